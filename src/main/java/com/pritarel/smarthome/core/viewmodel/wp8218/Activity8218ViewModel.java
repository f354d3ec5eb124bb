/*
 * Drives a device screen by fetching home-page and settings data over the network and by sending
 * brightness, lighting and settings changes. Results are published to LiveDataWithState holders
 * that the screen observes. A lifecycle observer on the activity starts a 10-second polling timer
 * for home data and queries gateway status on each resume, and it stops the timer on each pause,
 * so polling runs only while the screen is in front. Each write first passes deviceOfflineTips,
 * and every request is bound to the activity's DESTROY event with its Disposable added through
 * addDisposable.
 */
package com.pritarel.smarthome.core.viewmodel.wp8218;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8218HomeBean;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Activity8218ViewModel extends LastBaseViewModel<Object> {

    /**
     * Filled by queryBeybPhotoHomePage on each poll, but only when the reply has retCode 0 and a
     * non-null result.
     */
    private final LiveDataWithState<Query8218HomeBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Filled by querySettingPage, which also runs after a successful updateBeybPhotoEquipment.
     */
    private final LiveDataWithState<QueryPhotoEquipmentBean> mSettingPageDataLiveData = new LiveDataWithState<>();
    /**
     * Holds the brightness posted after a successful updateEquipmentBrightness, as the parsed
     * integer of the string that was sent.
     */
    private final LiveDataWithState<Integer> mHomeLevelLiveData = new LiveDataWithState<>();
    /**
     * Holds the lighting mode posted after a successful lampEquipment call.
     */
    private final LiveDataWithState<Integer> mHomeLampLiveData = new LiveDataWithState<>();
    /**
     * Handle of the current polling timer. It is null when no timer runs, which lets
     * stopIntervalHomePage be called any number of times.
     */
    private Disposable mQueryHomeDataDisposable;


    public Activity8218ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfo) {
        super(baseActivity, deviceInfo);
        // mCurLifecycleObserver is declared below the constructor, but field initializers run
        // before the constructor body, so it is already set here.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    protected void onCleared() {
        // Removing the observer when the view model is cleared stops the activity's lifecycle from
        // calling into it afterwards; the null check covers a base activity that is no longer
        // held.
        if (null != getBaseActivity()) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * This screen does not parse instruction data, so the three realtime and history hooks of the
     * base class do nothing: they produce no realtime object, no save and no history reply.
     */
    @Override
    public Object instructDataToRealtimeData(String[] data) {
        return null;
    }

    @Override
    public boolean computeSaveTime(Object realTime) {
        return false;
    }

    @Override
    public void historyDataReply(String[] instruct) {

    }

    /**
     * 设备离线提示
     */
    private boolean deviceOfflineTips() {
        // Returns true to let a caller send its request. A non-empty MAC containing "60:15" passes
        // straight away. Otherwise, a non-null device whose status is anything other than "1"
        // passes. In the remaining cases the offline warning dialog is shown and false is
        // returned, so the caller sends nothing.
        DeviceInfoModel deviceInfoModel = getDeviceInfo();
        if (!TextUtils.isEmpty(getDeviceInfo().getMac())
                && getDeviceInfo().getMac().contains("60:15")){
            return true;
        }
        if (deviceInfoModel != null && !"1".equals(deviceInfoModel.getDeviceStatus())) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit timeUnit) {
        // Stopping first keeps at most one timer running, even if a resume arrives twice without a
        // pause in between.
        stopIntervalHomePage();
        // Observable.interval emits on RxJava's computation scheduler. With delay 0 and a period
        // of 10 seconds, the first query runs at once and then at 10 s, 20 s and so on until it is
        // disposed.
        mQueryHomeDataDisposable = Observable.interval(delay, period, timeUnit)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        queryBeybPhotoHomePage();
                    }
                });
        // Registering the timer with the base class lets it be disposed along with the other
        // requests, in addition to the explicit stop on pause.
        addDisposable(mQueryHomeDataDisposable);
    }

    public LiveDataWithState<Integer> getHomeLampLiveData() {
        return mHomeLampLiveData;
    }

    public LiveDataWithState<Integer> getHomeLevelLiveData() {
        return mHomeLevelLiveData;
    }

    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Only ON_RESUME and ON_PAUSE matter here; every other lifecycle event is ignored.
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
                queryGatewayEquipmentStatus();
            }

            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        }
    };

    public LiveDataWithState<Query8218HomeBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<QueryPhotoEquipmentBean> getSettingPageDataLiveData() {
        return mSettingPageDataLiveData;
    }

    public void queryBeybPhotoHomePage() {
        // The MAC identifies the device in this call, while querySettingPage and
        // updateEquipmentBrightness use the device id instead. The IO/main scheduler pair delivers
        // onSuccess on the main thread.
        getNetworkService().queryPhotoHomePage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8218HomeBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8218HomeBean> dataResponse) {
                        LogUtils.debug("Activity8218ViewModel", dataResponse);
                        // A non-zero retCode or a null result leaves the previous value in place,
                        // so observers see no change after a failed poll.
                        if (dataResponse.getRetCode() == 0) {
                            if (null != dataResponse.getResult()) {
                                getHomePageDataLiveData().postValue(dataResponse.getResult());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Each poll adds another Disposable to the base class, so an in-flight
                        // request can still be cut off when the view model is cleared.
                        addDisposable(d);
                    }
                });
    }

    public void querySettingPage() {
        getNetworkService().queryPhotoEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryPhotoEquipmentBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<QueryPhotoEquipmentBean> dataResponse) {
                        LogUtils.debug("Activity8218ViewModel", dataResponse);
                        if (dataResponse.getRetCode() == 0) {
                            if (null != dataResponse.getResult()) {
                                getSettingPageDataLiveData().postValue(dataResponse.getResult());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * state must be a decimal integer string, because on success it is parsed with
     * Integer.parseInt. For example, "3" is stored in the device info as "3" and posted as 3.
     */
    public void updateEquipmentBrightness(String state) {
        if (!deviceOfflineTips()) return;
        getNetworkService().updateEquipmentBrightness(getDeviceId(), state, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false, " ") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        LogUtils.debug("Activity8218ViewModel", dataResponse);
                        if (dataResponse.getRetCode() == 0) {
                            // The cached device info changes only after the server accepts the
                            // change, so a failed request keeps the old brightness.
                            getDeviceInfo().setBrightness(state);
                            getHomeLevelLiveData().postValue(Integer.parseInt(state));
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 照明控制
     */
    public void lampEquipment(String mode) {
        // Like state above, mode must parse as an integer; it is posted as the new lamp value only
        // on retCode 0.
        if (!deviceOfflineTips()) return;
        getNetworkService().lampEquipment(mode, getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false, " ") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        LogUtils.debug("Activity8218ViewModel", dataResponse);
                        if (dataResponse.getRetCode() == 0) {
                            getHomeLampLiveData().postValue(Integer.parseInt(mode));
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateBeybPhotoEquipment(int commTime, int mode, int backlightTime) {
        if (!deviceOfflineTips()) return;
        // The request body carries the device id and current name alongside the three edited
        // values, five keys in all.
        Map<String, Object> map = new HashMap<>(5);
        map.put("id", getDeviceId());
        map.put("name", getDeviceInfo().getDeviceName());
        map.put("commTime", commTime);
        map.put("mode", mode);
        map.put("backlightTime", backlightTime);
        getNetworkService().updateBeybPhotoEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false, " ") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        LogUtils.debug("Activity8218ViewModel", dataResponse);
                        if (dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            // Reloading the settings page makes mSettingPageDataLiveData show the
                            // values the server now holds, rather than the ones just sent.
                            querySettingPage();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void startIntervalHomePage() {
        // Queries at once and then repeats every 10 seconds; this is called on each resume.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        if (null != mQueryHomeDataDisposable) {
            // Disposing ends the timer, and clearing the field makes the next start or stop call
            // see no running timer.
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }
}
