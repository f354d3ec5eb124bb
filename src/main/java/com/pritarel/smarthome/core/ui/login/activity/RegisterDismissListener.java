/*
 * Once the success dialog closes, this logs in through the activity with the mobile and password
 * that RegisterCallback stored.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.content.DialogInterface;

class RegisterDismissListener implements DialogInterface.OnDismissListener {

    final RegisterCallback callback;

    RegisterDismissListener(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.activity.loginAfterRegister(callback.mobile, callback.password);
    }
}
