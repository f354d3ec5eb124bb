/*
 * Runnable that calls AppContext.navigateAfterLogin with its callback's settings activity and
 * true; DeleteDeviceCallback schedules it after a successful delete.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6150;

import com.pritarel.smarthome.core.AppContext;

class BackToHomeTask implements Runnable {

    final DeleteDeviceCallback callback;

    BackToHomeTask(final DeleteDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppContext.getInstance().navigateAfterLogin(callback.activity, true);
    }

}
