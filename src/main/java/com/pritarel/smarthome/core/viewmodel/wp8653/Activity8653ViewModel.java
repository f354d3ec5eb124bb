/*
 * Backs a device screen by polling the device's home-page data over HTTP and exposing it, along
 * with settings and today's temperature records, through three LiveDataWithState holders. The
 * constructor attaches a lifecycle observer to the activity so polling runs from ON_RESUME to
 * ON_PAUSE, with one interval timer at a time tracked in mQueryHomeDataDisposable. Each request
 * goes through RxSchedulers.applyIoMainObservable and a NetworkObserver, and every subscription is
 * handed to the base class's addDisposable. The write calls only touch cached data after a zero
 * return code. Some patch the cached home bean in place and repost it, while the schedule,
 * schedule-switch and type writes re-fetch settings through queryBlwsEquipment.
 */
package com.pritarel.smarthome.core.viewmodel.wp8653;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8653HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8653SettingsBean;
import com.pritarel.smarthome.core.bean.Query8653EnvironmentTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.LogUtils;

import org.json.JSONObject;

/**
 * wp8653 的ViewModel
 */
public class Activity8653ViewModel extends LastBaseViewModel<Object> {

    /**
     * Shared log tag, returned by getLogTag for the response logging in queryHomeRealTimeData.
     */
    private static final String TAG = "Activity8653ViewModel";

    /**
     * Latest home-page bean. It is written by the poll and by the in-place patches of the update
     * methods, and read by isOnline.
     */
    private final LiveDataWithState<Device8653HomeDataBean> mHomePageDataLiveData;

    /**
     * Today's temperature records; queryTodayRecord never posts an empty list here.
     */
    private final LiveDataWithState<List<Query8653EnvironmentTempRecordsBean.RecordsListBeanX>> mTempRecordsLiveData;

    /**
     * Settings bean, refreshed by queryBlwsEquipment, including after successful schedule,
     * schedule-switch and type updates.
     */
    private final LiveDataWithState<Device8653SettingsBean> mSettingsLiveData;

    /**
     * Kept in a field so onCleared can remove the same instance that the constructor added.
     */
    private final LifecycleObserver mCurLifecycleObserver;

    /**
     * Handle of the running poll timer, or null when no poll is active; stopIntervalHomePage
     * disposes and clears it.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * 构造方法
     *
     * @param activity      当前 Activity
     * @param deviceModel   当前设备
     */
    public Activity8653ViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceModel) {
        super(activity, deviceModel);
        mHomePageDataLiveData = new LiveDataWithState<>();
        mTempRecordsLiveData = new LiveDataWithState<>();
        mSettingsLiveData = new LiveDataWithState<>();
        // Ties polling to the activity's resumed period: each resume restarts the 10-second poll
        // and each pause disposes it, so no new timer ticks occur while the activity is paused.
        mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME){
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE){
                stopIntervalHomePage();
            }
        };
        // A newly added lifecycle observer is brought up to the owner's current state, so if the
        // activity is already resumed it receives ON_RESUME and the poll starts at once.
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * 开启轮询查询设备首页数据
     * @param delay         第一次开启轮询查询所需要延迟的时间
     * @param period        每次查询的间隔时长
     * @param timeUnit      时间单位(秒，毫秒等)
     */
    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit timeUnit){
        // Stopping first keeps only one timer alive. Without it, two resumes in a row would leave
        // the first interval ticking with no handle left to stop it.
        stopIntervalHomePage();

        // Observable.interval emits first after delay and then every period. With
        // startIntervalHomePage's arguments (0, 10, SECONDS), requests go out at 0 s, 10 s, 20 s
        // and so on. Each tick starts a separate request, so a slow response can overlap the next
        // one.
        mQueryHomeDataDisposable = Observable.interval(delay, period, timeUnit).subscribe(
                        aLong -> {
                            queryHomeRealTimeData();
                        }
                );
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * 获得当前 ViewModel 的日志 Tag
     */
    static String getLogTag(){
        return TAG;
    }

    /**
     * 查询实时设备数据
     */
    private void queryHomeRealTimeData(){
        // Looks the device up by MAC address. A non-zero return code or a null result is ignored,
        // leaving the previous home data in place.
        getNetworkService().queryWsHomepage(getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8653HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8653HomeDataBean> response) {
                        LogUtils.debug(getLogTag(), response);
                        if (response.getRetCode() == 0 && response.getResult() != null){
                            getHomePageDataLiveData().postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Each request's subscription is passed to the ViewModel's addDisposable;
                        // every request method in this class repeats this pattern.
                        Activity8653ViewModel.this.addDisposable(disposable);
                    }
                });
    }

    @Override
    public Object instructDataToRealtimeData(String[] instructData) {
        return null;
    }

    @Override
    public boolean computeSaveTime(Object data) {
        return false;
    }

    @Override
    public void historyDataReply(String[] data) {
        // 什么也不做, over
    }

    /**
     * 创建预约数据的Map
     * @param data      定时数据
     * @param isOpen    为 true 时 type 为 "0", 否则为 "1"
     */
    public Map<String, Object> createAppointMap(Device8653SettingsBean.AppointBean data, boolean isOpen){
        // Builds the request body for a schedule update. The type key depends only on the isOpen
        // argument, not on data.getIsOpen(): createAppointMap(d, true) gives type "0" and
        // createAppointMap(d, false) gives "1". The bean's own isOpen value goes under the
        // separate isOpen key. The id comes from the current device, and the other five values are
        // copied from the bean unchanged.
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        if (isOpen) {
            params.put("type", "0");
        } else {
            params.put("type", "1");
        }
        params.put("number", data.getNumber());
        params.put("isOpen", data.getIsOpen());
        params.put("endTime", data.getEndTime());
        params.put("openTime", data.getOpenTime());
        params.put("week", data.getWeek());

        return params;
    }

    public LiveDataWithState<Device8653HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Device8653SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<List<Query8653EnvironmentTempRecordsBean.RecordsListBeanX>> getTempRecordsLiveData() {
        return mTempRecordsLiveData;
    }

    /**
     * Treats equipmentState 0 as online. While no home data has been posted yet the value is null,
     * and this returns false.
     */
    public boolean isOnline() {
        if (mHomePageDataLiveData.getValue() == null){
            return false;
        }
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    @Override
    protected void onCleared() {
        // getBaseActivity is checked for null before the observer is removed. super.onCleared runs
        // afterward in either case.
        if (getBaseActivity() != null){
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * 查询设备设置信息
     */
    public void queryBlwsEquipment(){
        // Settings are looked up by device id, unlike the home data, which uses the MAC. This is
        // called directly and again after successful schedule, schedule-switch and type updates.
        getNetworkService().queryBlwsEquipment(getDeviceId(),
                        getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<Device8653SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8653SettingsBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null){
                            getSettingsLiveData().postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        Activity8653ViewModel.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * 查询今日温度记录
     */
    public void queryTodayRecord(){
        // Requests today's records for the device MAC, with the current UTC offset from DateUtils.
        // timeType and type are fixed at 1 and 5.
        Map<String, Object> param = new HashMap<>(3);
        param.put("mac", getDeviceMac());
        param.put("timeType", 1);
        param.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        param.put("type", 5);

        getNetworkService().queryBlwsTempRecords(param, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8653EnvironmentTempRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8653EnvironmentTempRecordsBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null){
                            List<Query8653EnvironmentTempRecordsBean.RecordsListBeanX> recordsList = response.getResult().getRecordsList();
                            // When ScheduleUtils.isListEmpty reports the list empty, nothing is
                            // posted, so observers keep the earlier records.
                            if (ScheduleUtils.isListEmpty(recordsList)) {
                                return;
                            }
                            getTempRecordsLiveData().postValue(recordsList);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        Activity8653ViewModel.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * 开启轮询
     */
    public void startIntervalHomePage(){
        // Public so callers can restart polling outside the lifecycle callbacks; any running poll
        // is replaced, not duplicated.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * 停止轮询
     */
    public void stopIntervalHomePage(){
        // Does nothing when no poll is running, so repeated pauses or a stop before the first
        // start are harmless.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 更新设置开关
     * @param isOpen                开关
     */
    public void updateBlwsIsOpen(int isOpen){
        // On success the cached home bean is patched in place with the new switch value and
        // reposted, so the screen updates before the next poll. With no cached bean yet, only the
        // server state changes. A non-zero return code leaves the cache untouched.
        getNetworkService().updateWsIsOpen(getDeviceId(), isOpen, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() != 0){
                            return;
                        }
                        Device8653HomeDataBean value = getHomePageDataLiveData().getValue();
                        if (value != null) {
                            value.setIsOpen(isOpen);
                            getHomePageDataLiveData().postValue(value);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        Activity8653ViewModel.this.addDisposable(disposable);
                    }
                });
    }

    /**
     *  更新功率设置
     * @param kw            功率
     */
    public void updateBlwsKw(int kw){
        // Same pattern as updateBlwsIsOpen: after a zero return code, kw is patched into the
        // cached bean and reposted. Otherwise the cache stays as it was.
        getNetworkService().updateBlwsKw(getDeviceId(), kw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() != 0){
                            return;
                        }
                        Device8653HomeDataBean value = getHomePageDataLiveData().getValue();
                        if (value != null) {
                            value.setKw(kw);
                            getHomePageDataLiveData().postValue(value);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        Activity8653ViewModel.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * 更新预约设置, 成功后重新查询设置
     * @param data          数据
     */
    public void updateBlwsSub(Device8653SettingsBean.AppointBean data){
        // createAppointMap is given false here, so every schedule update is sent with type "1".
        // This observer is built with true and a string resource, where the other requests pass
        // false. On success a completion tip is shown and settings are re-queried, so the new
        // schedule is read back from the server rather than patched locally.
        Map<String, Object> params = createAppointMap(data, false);

        getNetworkService().updateBlwsSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Unlike the other handlers, this one also returns early on a null
                        // response.
                        if (response == null || response.getRetCode() != 0){
                            return;
                        }
                        showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);

                        queryBlwsEquipment();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        Activity8653ViewModel.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * 更新 Sub 开关状态, 成功后重新查询设置
     * @param isOpen        开关状态
     */
    public void updateBlwsSubIsOpen(int isOpen){
        // No local patch here; the new switch state is picked up by re-reading settings after a
        // zero return code.
        getNetworkService().updateSubIsOpen(getDeviceId(), isOpen, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() != 0){
                            return;
                        }
                        queryBlwsEquipment();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        Activity8653ViewModel.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * 更新设定温度
     * @param temp          温度
     */
    public void updateBlwsTemp(int temp){
        // The set temperature is sent by MAC, not device id, and stored in the bean as text, so a
        // temp of 55 becomes "55".
        getNetworkService().updateWsTemp(getDeviceMac(), temp, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() != 0){
                            return;
                        }
                        Device8653HomeDataBean value = getHomePageDataLiveData().getValue();
                        if (value != null) {
                            value.setSetTemperature(String.valueOf(temp));
                            getHomePageDataLiveData().postValue(value);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        Activity8653ViewModel.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * 更新类型
     * @param type          类型
     */
    public void updateBlwsType(int type){
        // Type is the only write that both patches the cached home bean and re-queries settings,
        // so both holders reflect the change. The settings query still runs when no home bean is
        // cached.
        getNetworkService().updateBlwsType(getDeviceId(), type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() != 0){
                            return;
                        }
                        Device8653HomeDataBean value = getHomePageDataLiveData().getValue();
                        if (value != null) {
                            value.setType(type);
                            getHomePageDataLiveData().postValue(value);
                        }
                        queryBlwsEquipment();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        Activity8653ViewModel.this.addDisposable(disposable);
                    }
                });
    }
}
