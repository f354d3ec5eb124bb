/*
 * Runnable that updatSeyyTemp posts with a 2 s delay. When it runs, it sends the queued
 * temperature and hands the reply to a SetTempCallback. Once the activity is gone or finishing it
 * does nothing, so a change queued just before leaving is dropped.
 */
package com.pritarel.smarthome.core.viewmodel.wp3211w;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;

class SetTempTask implements Runnable {

    final Activity3211WViewModel viewModel;

    final float temp;
    final int type;

    SetTempTask(final Activity3211WViewModel viewModel, final float temp, final int type) {
        super();
        this.viewModel = viewModel;
        this.temp = temp;
        this.type = type;
    }

    @Override  // java.lang.Runnable
    public void run() {
        if(this.viewModel.getBaseActivity() == null || this.viewModel.getBaseActivity().isFinishing()) {
            return;
        }

        SetTempCallback callback = new SetTempCallback(this, this.viewModel.getBaseActivity(), false, this.viewModel.getApplication().getString(R.string.moving_room_device));
        // Device type "3211" uses the int endpoint, so the temperature is truncated, e.g. 40.7 is
        // sent as 40. Other types send the float unchanged through updatSeyyTemp.
        if(this.viewModel.getDeviceType().equals("3211")) {
            this.viewModel.getNetworkService().updateSeyyTemp(this.viewModel.getDeviceId(), ((int)this.temp), this.type, this.viewModel.getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(callback);
            return;
        }

        this.viewModel.getNetworkService().updatSeyyTemp(this.viewModel.getDeviceId(), this.temp, this.type, this.viewModel.getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(callback);
    }
}
