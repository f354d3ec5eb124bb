/*
 * Receives the reply to a wind request sent by SetWindTask. On a zero retCode it writes the task's
 * speed into the cached homepage bean through applyWindSpeed, which also clears doSaveDelay. Its
 * subscription is handed to the view model's addDisposable.
 */
package com.pritarel.smarthome.core.viewmodel.wp3211w;

import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;

import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import org.json.JSONObject;

class SetWindCallback extends NetworkObserver<DataResponse<JSONObject>> {

    final SetWindTask task;

    SetWindCallback(final SetWindTask task, BaseActivity activity, boolean showLoading, String message) {
        super(activity, showLoading, message);
        this.task = task;
    }

    @Override
    public void onSuccess(DataResponse<JSONObject> dataResponse) {
        if (dataResponse != null && dataResponse.getRetCode() == 0) {
            Activity3211WViewModel.applyWindSpeed(this.task.viewModel, this.task.windSpeed);
        }
    }

    @Override
    public void onSubscribe(@Nullable Disposable d) {
        super.onSubscribe(d);
        this.task.viewModel.addDisposable(d);
    }
}
