/*
 * Polls a remote service for a 3615 device's home data (including its state) and sends setting
 * changes back to it. A lifecycle observer added in the constructor starts polling every 10
 * seconds on resume and stops it on pause; onCleared stops polling and removes the observer. Each
 * poll or update subscription is registered through addDisposable and bound to activity
 * destruction. updateSlywEquipment runs only when the last received home data passes
 * deviceOfflineTips, and a successful update triggers an immediate refresh.
 */
package com.pritarel.smarthome.core.viewmodel.wp3615;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3615HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity3615ViewModel extends LastBaseViewModel<Object> {

    private final static String DEBUG_TAG = "Activity3615ViewModel";

    /**
     * 设备详情数据(包括设备状态等)
     */
    private final LiveDataWithState<Device3615HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * 主页数据定时刷新的订阅
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Ties polling to the activity's foreground time, so no requests are made while it is paused.
     */
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startIntervalHomePage();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopIntervalHomePage();
        }
    };

    public Activity3615ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        // Registered here and removed in onCleared, so the observer does not keep referring to
        // this view model after it is cleared.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * 提示设备离线
     */
    private boolean deviceOfflineTips() {
        // Returns true only when data has arrived and its state is not 1; missing data counts as
        // offline and shows the warning.
        Device3615HomeDataBean homePageData = getHomePageDataLiveData().getValue();
        if (homePageData != null && homePageData.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getBaseActivity().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    /**
     * 删除设备
     */
    @Override
    public void deleteEquipment() {
        // Polling stops before the base deletion, so no further query runs for the removed device.
        stopIntervalHomePage();
        super.deleteEquipment();
    }

    /**
     * 查询主页数据(包括设备状态)
     */
    public void querySlywHomepage() {
        getNetworkService()
                .querySlywHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device3615HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device3615HomeDataBean> response) {
                        // A nonzero code or empty result leaves the previous home data in place.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Activity3615ViewModel.this.getHomePageDataLiveData().postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Adding the subscription to the view model's disposables lets it be
                        // cancelled when the view model is cleared.
                        Activity3615ViewModel.this.addDisposable(d);
                    }
                });
    }

    /**
     * 开启定时更新主页数据(包括设备状态)
     */
    public void startIntervalHomePage() {
        // An initial delay of 0 sends the first query at once, then one every 10 seconds.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * 关闭定时更新主页数据(包括设备状态)
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposing any earlier timer first keeps only one poll running, even across repeated
        // resumes.
        stopIntervalHomePage();
        // The timer is kept in its own field as well as in the shared disposables, so
        // stopIntervalHomePage can cancel just this one.
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(count -> querySlywHomepage()));
    }

    /**
     * 是否在线
     */
    public boolean isOnline(){
        // With no data received yet, the device counts as offline.
        if (mHomePageDataLiveData.getValue() == null){
            return false;
        }

        // Only state 0 counts as online here, which is a stricter test than the one in
        // deviceOfflineTips.
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    public LiveDataWithState<Device3615HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    /**
     * 设置界面数据变更
     */
    public void updateSlywEquipment(boolean isOpen, int equipmentMode) {
        // The offline warning has already been shown by deviceOfflineTips when this returns early.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService()
                .updateSlywEquipment(getDeviceId(), isOpen ? 1 : 0, equipmentMode, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // On success the home data is fetched again at once rather than waiting
                        // for the next poll, then the success tip is shown.
                        if (response != null && response.getRetCode() == 0) {
                            Activity3615ViewModel.this.querySlywHomepage();
                            Activity3615ViewModel.this.showAlertDlgTips(Activity3615ViewModel.this.getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        Activity3615ViewModel.this.addDisposable(d);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // The timer is stopped and the observer removed before the base class releases its own
        // resources.
        stopIntervalHomePage();
        if (getBaseActivity() != null){
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    @Override
    public boolean computeSaveTime(Object recordsTable) {
        return false;
    }

    @Override
    public void historyDataReply(String[] protocol) {

    }

    @Override
    public Object instructDataToRealtimeData(String[] protocol) {
        return null;
    }
}
