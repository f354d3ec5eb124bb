/*
 * Runnable that updatSeyyWind posts with a 2 s delay. When run, it sends the queued wind speed and
 * passes the reply to a SetWindCallback. The two guards drop the request when the activity is
 * missing or finishing.
 */
package com.pritarel.smarthome.core.viewmodel.wp3211w;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;

class SetWindTask implements Runnable {

    final Activity3211WViewModel viewModel;

    final int windSpeed;

    SetWindTask(final Activity3211WViewModel viewModel, final int windSpeed) {
        super();
        this.viewModel = viewModel;
        this.windSpeed = windSpeed;
    }

    @Override  // java.lang.Runnable
    public void run() {
        if(this.viewModel.getBaseActivity() == null) {
            return;
        }

        if(this.viewModel.getBaseActivity().isFinishing()) {
            return;
        }

        this.viewModel.getNetworkService().updateSeyyWind(this.viewModel.getDeviceId(), this.windSpeed, this.viewModel.getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new SetWindCallback(this, this.viewModel.getBaseActivity(), false, this.viewModel.getApplication().getString(R.string.moving_room_device)));
    }
}
