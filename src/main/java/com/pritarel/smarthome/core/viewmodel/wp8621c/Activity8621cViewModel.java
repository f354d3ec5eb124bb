/*
 * Backs the device screen for this model. While the hosting activity is resumed, it polls
 * home-page status every ten seconds, loads settings and an icon list, and sends control, schedule
 * and rename requests through the network service, with results observed on the main thread.
 * Results reach the screen through LiveDataWithState holders. A successful toggle patches the
 * cached home-page bean in place and re-posts it, while schedule and mode changes reload settings
 * through queryBleyEquipment. Many control calls first run deviceOfflineTips, which reads the last
 * polled home data. Every subscription is passed to addDisposable so it is released with the view
 * model.
 */
package com.pritarel.smarthome.core.viewmodel.wp8621c;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 描述：WP8621C设备页面ViewModel
 */
public class Activity8621cViewModel extends LastBaseViewModel<Object> {

    /**
     * Tag passed to every LogUtils.debug call in this class, so all request and response logs from
     * this screen can be filtered together.
     */
    private static final String DEBUG_TAG = "Activity8621cViewModel";

    /**
     * Port type values held in mInputPortType. Only the 5V value makes isOxyAppointPage true and
     * sends appointments to the C-pump endpoints; any other value, 24V included, routes them to
     * the water-pump endpoints.
     */
    public static final int INPUT_PORT_TYPE_5V = 1;//5V输入口
    public static final int INPUT_PORT_TYPE_24V = 2;//24V输入口

    /**
     * Latest home-page bean. Each successful poll replaces it, and successful pump, lamp and power
     * changes mutate and re-post it. deviceOfflineTips, isOnline and isNullHomePageLiveData read
     * it, so it stays null until the first poll with retCode 0 and a non-null result.
     */
    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>(); //首页数据
    /**
     * Carries the manual feed request state: loading when the request subscribes, then success, or
     * error on a non-zero code or a thrown error.
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>(); //手动喂食
    /**
     * Settings bean from queryBleyEquipment, posted only after its duration fields have gone
     * through the seconds-to-minutes rule there.
     */
    private final LiveDataWithState<Device8621SettingsBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * Icon entries taken from the array inside the icon response. The constructor requests them
     * once; they are not polled.
     */
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();
    /**
     * Handle of the running poll; null whenever polling is stopped. stopIntervalHomePage disposes
     * and clears it, and intervalGetHomeRealTimeData replaces it.
     */
    private Disposable mQueryHomeDataDisposable;


    /**
     * 输入端口类型
     */
    private int mInputPortType = INPUT_PORT_TYPE_5V;

    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    /**
     * Read by isOxyAppointPage, which decides where pump appointments are sent.
     */
    public int getInputPortType() {
        return mInputPortType;
    }

    /**
     * Stores the value without checking it against the two port constants. Any value other than
     * INPUT_PORT_TYPE_5V behaves like 24V for appointment routing.
     */
    public void setInputPortType(int inputPortType) {
        this.mInputPortType = inputPortType;
    }

    /**
     * Tested on every call, so changing the port type later redirects the next appointment request
     * at once.
     */
    public boolean isOxyAppointPage() {
        return getInputPortType() == INPUT_PORT_TYPE_5V;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public LiveDataWithState<Device8621SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    /**
     * Registers the lifecycle observer so polling follows the activity's resume and pause, then
     * requests the icon list once for the life of this view model.
     */
    public Activity8621cViewModel(@NonNull BaseActivity context, DeviceInfoModel deviceInfo) {
        super(context, deviceInfo);
        // Instance field initializers run as soon as super returns, so mCurLifecycleObserver is
        // already assigned here even though it is declared further down.
        context.getLifecycle().addObserver(mCurLifecycleObserver);
        queryBlelIcoList();
    }

    /**
     * Starts polling on ON_RESUME and stops it on ON_PAUSE; every other event is ignored.
     * onCleared removes this observer from the activity's lifecycle.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event.equals(Lifecycle.Event.ON_RESUME)) {
                startIntervalHomePage();
            }
            if (event.equals(Lifecycle.Event.ON_PAUSE)) {
                stopIntervalHomePage();
            }
        }
    };

    //region 轮询获取实时数据

    /**
     * 开始间隔获取首页信息
     */
    public void startIntervalHomePage() {
        // A zero initial delay fires the first home-page query immediately, then one follows every
        // 10 seconds, e.g. at 0 s, 10 s and 20 s after resume.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * 结束间隔获取首页信息
     */
    public void stopIntervalHomePage() {
        // The null check makes repeated calls, or a call before polling ever started, do nothing.
        // Clearing the field records that no poll is active.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Stopping first ensures that a second resume, or a direct call to startIntervalHomePage,
        // never leaves two intervals firing queries.
        stopIntervalHomePage();
        // Each tick starts an independent request without waiting for the previous one, so a reply
        // slower than 10 s can overlap the next query. The interval handle is kept both in the
        // field and in the shared disposable set.
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit).subscribe(aLong -> queryBleyHomepage()));
    }

    //endregion

    /**
     * 获取首页数据
     */
    private void queryBleyHomepage() {
        // Home data is looked up by device MAC, while the settings and many control calls use the
        // device id.
        getNetworkService().queryBleyHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8621HomeDataBean> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        // Only a zero retCode with a non-null result replaces the cached bean. A
                        // failed or empty reply leaves the last good value in place, so offline
                        // checks keep using it.
                        if (data.getRetCode() == 0 && data.getResult() != null) {
                            // postValue can be called from any thread and hands the value to
                            // observers on the main thread.
                            getHomePageDataLiveData().postValue(data.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Registering the request subscription lets view model teardown cancel an
                        // in-flight poll reply.
                        addDisposable(d);
                    }
                });
    }

    /**
     * 设备离线时弹出提示，返回是否可以操作
     */
    public boolean deviceOfflineTips() {
        // Treats two cases as offline: no home data yet because no poll has succeeded, and
        // equipmentState 1. In both cases it shows a warning dialog and returns false. Any other
        // state, e.g. 0 or 2, returns true; isOnline, by contrast, counts only 0 as online.
        boolean canOperate = true;
        Device8621HomeDataBean homeBean = getHomePageDataLiveData().getValue();
        if (homeBean == null || homeBean.getEquipmentState() == 1) {
            String message = getApplication().getString(R.string.pop_txt_6013_offline_title);
            showAlertDlgTips(message, ToastDialog.Type.WARN);
            //离线 不允许操作
            canOperate = false;
        }
        return canOperate;
    }

    /**
     * 获取控制图标列表
     */
    public void queryBlelIcoList() {
        // The icon list request carries only the request tag and no device identifier.
        getNetworkService().queryIconList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8626IconBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8626IconBean> data) {
                        if (data.getRetCode() == 0 && data.getResult() != null) {
                            // Only the inner array is posted; the wrapping bean is dropped.
                            getDeviceIconsLiveData().postValue(data.getResult().getArray());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 获取设置数据
     */
    public void queryBleyEquipment() {
        // Settings are fetched by device id. The add-appointment methods call the same endpoint to
        // read the existing slot numbers.
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8621SettingsBean> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data.getRetCode() == 0 && data.getResult() != null) {
                            // A duration above 30 is taken as seconds and converted to whole
                            // minutes by integer division: 1800 becomes 30 and 90 becomes 1, while
                            // 30 or less is left as minutes. The two update methods that take a
                            // duration multiply by 60 to send seconds back.
                            int duration = data.getResult().getDuration();
                            if (duration > 30) {
                                data.getResult().setDuration(duration / 60);  //服务器存的是秒 换算成分钟的时候，注意数据发生变更，要同时变更接口请求的地方
                            }
                            // Same rule for the C-pump duration: 600 becomes 10, 45 becomes 0 by
                            // integer division, and 25 stays 25.
                            int durationC = data.getResult().getDurationC();
                            if (durationC > 30) {
                                data.getResult().setDurationC(durationC / 60);//服务器存的是秒 换算成分钟的时候，注意数据发生变更，要同时变更接口请求的地方
                            }
                            // The result bean itself was modified above, so observers receive
                            // minutes, not the raw server values.
                            getSettingsLiveData().postValue(data.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //region 手动喂食

    /**
     * 手动喂食
     */
    public void manualFeed() {
        // Refuses to send anything while the device counts as offline or no home data exists; the
        // warning has already been shown by deviceOfflineTips.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateFeed(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        // A null or non-zero reply posts error. onError below also posts error, so
                        // the state never stays on loading once a reply or failure arrives.
                        if (data != null && data.getRetCode() == 0) {
                            getManualFeedLiveData().postSuccess();
                        } else {
                            getManualFeedLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getManualFeedLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading is posted when the request subscribes, before any reply, so the
                        // screen can show progress straight away.
                        getManualFeedLiveData().postLoading();
                    }
                });
    }

    //endregion

    //region 炸氧 充氧 打水

    /**
     * 打水开关
     *
     * @param open 开 true 关闭 false
     */
    public void updateBleyPump(boolean open) {
        if (!deviceOfflineTips()) {
            return;
        }
        // Single-argument water pump switch, keyed by MAC, with open sent as 1 and closed as 0.
        getNetworkService().updateBleyPump(getDeviceMac(), open ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            // Patching the cached bean and re-posting it updates the screen
                            // immediately; the next successful poll overwrites it with server
                            // data. Nothing is patched when no poll has succeeded yet.
                            Device8621HomeDataBean object = getHomePageDataLiveData().getValue();
                            if (object != null) {
                                object.setIsPump(open ? 1 : 0);
                                getHomePageDataLiveData().postValue(object);
                            }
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
     * 炸氧
     *
     * @param open 开 true 关闭 false
     */
    public void updateBleyCEquipmentOutage(boolean open, int duration) {
        // No offline check here. The duration argument is in minutes and multiplied by 60 for the
        // request, e.g. 5 becomes 300, which mirrors the conversion done in queryBleyEquipment.
        getNetworkService().updatePumpCEquipmentOutage(getDeviceId(), open ? 1 : 0, duration * 60, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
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
     * 充氧
     *
     * @param open 开 true 关闭 false
     */
    public void updateBleyEquipmentPump(boolean open, int duration) {
        // Same shape as the call above: keyed by device id, open sent as 1 or 0, and duration
        // minutes times 60 sent as seconds, with no offline check and no cache update.
        getNetworkService().updateBleyEquipmentPump(getDeviceId(), open ? 1 : 0, duration * 60, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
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


    //endregion

    /**
     * 复位 换水设置
     */
    public void resetChangeWater() {
        if (!deviceOfflineTips()) {
            return;
        }
        // Uses the reset text and true as the observer's flag, unlike the switch calls above, and
        // reports reset success rather than settings success.
        getNetworkService().updateChangeWater(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.reset_operate)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //region 灯光

    /**
     * 灯光开关
     */
    public void updateBleyLightIsOpen(boolean open, int state) {
        if (!deviceOfflineTips()) {
            return;
        }
        // Sends both the open flag, as 1 or 0, and a separate state. On success the cached bean's
        // isLamp is set to that state value, not to the open flag.
        getNetworkService().updateBleyLightIsOpen(getDeviceId(), open ? 1 : 0, state, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            Device8621HomeDataBean object = getHomePageDataLiveData().getValue();
                            if (object != null) {
                                object.setIsLamp(state);
                                getHomePageDataLiveData().postValue(object);
                            }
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

    //endregion

    //region 模式

    /**
     * 模式更新
     *
     * @param mode true 传1 false 传0
     */
    public void updateBleyMode(boolean mode) {
        // This endpoint takes the flag as the string "1" or "0" rather than an int.
        String state = mode ? "1" : "0";
        getNetworkService().updateBleyMode(getDeviceId(), state, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            // Reloads settings after a successful change so mSettingsLiveData
                            // reflects the server's new values.
                            queryBleyEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //endregion

    //region 设备及喂食开关

    /**
     * 设备控制
     *
     * @param up true 传1 false 传0
     */
    public void updateBleyEquipment(int time, boolean up) {
        String state = up ? "1" : "0";
        // Both the time and the up flag are sent as strings; there is no offline check and no
        // cache update.
        getNetworkService().updateBleyEquipment(getDeviceId(), String.valueOf(time), state, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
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
     * 喂食开关
     *
     * @param open true 代表开 false代表关
     */
    public void updateBleyFeedIsOpen(boolean open) {
        if (!deviceOfflineTips()) {
            return;
        }
        String state = open ? "1" : "0";
        // The feed switch is keyed by device id and sends the flag as the string "1" or "0".
        getNetworkService().updateBleyFeedIsOpen(getDeviceId(), state, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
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

    //endregion

    //region 水泵

    /**
     * 水泵开关
     *
     * @param open 开 true 关闭 false
     */
    public void updateBleyPumpIsOpen(boolean open) {
        if (!deviceOfflineTips()) {
            return;
        }
        // Keyed by device id. It does not patch the cached home bean, so the screen waits for the
        // next poll to show the change.
        getNetworkService().updateBleyPumpIsOpen(getDeviceId(), open ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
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
     * 水泵开关及模式
     *
     * @param open 开 true 关闭 false
     */
    public void updateBleyPump(boolean open, int model) {
        if (!deviceOfflineTips()) {
            return;
        }
        // Overload that also sends a model value by MAC. Only isPump is patched in the cache; the
        // model is not stored locally.
        getNetworkService().updateBleyPump(getDeviceMac(), open ? 1 : 0, model, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            Device8621HomeDataBean object = getHomePageDataLiveData().getValue();
                            if (object != null) {
                                object.setIsPump(open ? 1 : 0);
                                getHomePageDataLiveData().postValue(object);
                            }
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
     * 水泵功率
     */
    public void updateBleyPumpKw(int kw) {
        if (!deviceOfflineTips()) {
            return;
        }
        // Sends the pump power by MAC. On success the same kw value is written into the cached
        // bean's pumpKw.
        getNetworkService().updateBleyPumpKw(getDeviceMac(), kw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            Device8621HomeDataBean object = getHomePageDataLiveData().getValue();
                            if (object != null) {
                                object.setPumpKw(kw);
                                getHomePageDataLiveData().postValue(object);
                            }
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

    //endregion

    //region 间隔设置 C泵

    /**
     * 更新间隔设置
     */
    public void updateBleyInterval(Device8621SettingsBean.IntervalBean intervalBean) {
        // The interval fields are passed through as they are, with the device id. The duration is
        // not converted here, so the caller supplies it in whatever unit the server expects.
        Map<String, Object> map = new HashMap<>(5);
        map.put("id", getDeviceId());
        map.put("isOpen", intervalBean.getIsOpen());
        map.put("openTime", intervalBean.getOpenTime());
        map.put("frequency", intervalBean.getFrequency());
        map.put("duration", intervalBean.getDuration());
        // Logs the exact request map serialised to JSON with the shared Gson instance.
        LogUtils.debug(DEBUG_TAG, "updateBleyInterval:" + GsonUtils.getInstance().getGson().toJson(map));
        getNetworkService().updateBleyInterval(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            // Reloads settings so the interval section shows the saved values.
                            queryBleyEquipment();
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
     * C泵开关状态
     */
    public void updateBleyCPumpIsOpen(boolean isOpen) {
        if (!deviceOfflineTips()) {
            return;
        }
        // C-pump on/off status by device id, sent as 1 or 0, with no cache update.
        getNetworkService().updateBleyCPumpIsOpen(getDeviceId(), isOpen ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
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
     * C泵开关
     *
     * @param open 开 true 关闭 false
     */
    public void updateBleyCPump(boolean open) {
        if (!deviceOfflineTips()) {
            return;
        }
        // C-pump switch by MAC. On success the cached isCPump flag is patched to 1 or 0 to match.
        getNetworkService().updateBleyCPump(getDeviceMac(), open ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            Device8621HomeDataBean object = getHomePageDataLiveData().getValue();
                            if (object != null) {
                                object.setIsCPump(open ? 1 : 0);
                                getHomePageDataLiveData().postValue(object);
                            }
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
     * C泵功率
     */
    public void updateBleyCPumpKw(int kw) {
        if (!deviceOfflineTips()) {
            return;
        }
        // The C-pump power goes to updatePumpCKw, and on success is stored in the cached bean's
        // pumpSKw field.
        getNetworkService().updatePumpCKw(getDeviceMac(), kw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            Device8621HomeDataBean object = getHomePageDataLiveData().getValue();
                            if (object != null) {
                                object.setPumpSKw(kw);
                                getHomePageDataLiveData().postValue(object);
                            }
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
     * Edits an existing C-pump appointment: type "1", and the number taken from the bean
     * identifies the slot.
     */
    public void updateBleyCPumpSub(Device8621SettingsBean.PumpBean pumpBean) {
        Map<String, Object> map = createPumpAppointMap(pumpBean, false);
        getNetworkService().updateBleyCPumpSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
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
     * Adds a C-pump appointment in two chained requests. It first fetches settings to find the
     * next free slot number, then sends the add, and reports success only when the second request
     * returns 0.
     */
    public void addCPumpSub(Device8621SettingsBean.PumpBean pumpBean) {
        Map<String, Object> map = createPumpAppointMap(pumpBean, true);
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .flatMap(blocked -> {
                    if (blocked.getRetCode() == 0) {
                        // Reads the pump list from the fetched settings, the same list addPumpSub
                        // reads, so both add paths number from one sequence.
                        List<Device8621SettingsBean.PumpBean> list = blocked.getResult().getPumpList();
                        String number = "0";
                        if (!ScheduleUtils.isListEmpty(list)) {
                            // Sorts the fetched list in place by numeric value, so "10" ranks
                            // after "9". Only the last element is used afterwards.
                            Collections.sort(list, (lhs, rhs) -> {
                                Integer leftScreenPos = Integer.parseInt(lhs.getNumber());
                                Integer rightScreenPos = Integer.parseInt(rhs.getNumber());
                                return leftScreenPos.compareTo(rightScreenPos);
                            });
                            // Next number is the highest plus one: existing "0", "2", "5" give
                            // "6", and an empty or missing list keeps "0". A number that is not an
                            // integer makes parseInt throw, and RxJava routes that throw to the
                            // observer's onError.
                            number = String.valueOf(Integer.parseInt(list.get(list.size() - 1).getNumber()) + 1);
                        }
                        // Replaces the number that createPumpAppointMap copied from the bean.
                        map.put("number", number);
                        return getNetworkService().updateBleyCPumpSub(map, getHttpRequestTag());
                    } else {
                        DataResponse<JSONObject> response = new DataResponse<>();
                        response.setRetCode(-1);
                        // A failed settings fetch becomes a synthetic reply with retCode -1, so
                        // onSuccess shows nothing and no add request is sent.
                        return Observable.just(response);
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            // Settings are reloaded before the success dialog is shown.
                            queryBleyEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }


    //endregion

    //region 预约新增修改

    //按当前输入端口类型选择充氧预约或水泵预约
    public void updatePumpOrOxyAppoint(Device8621SettingsBean.PumpBean pumpBean, boolean isAddSub) {
        // The single entry point for saving a pump appointment. The port type picks the C-pump
        // endpoints for 5V and the water-pump endpoints otherwise, and isAddSub picks add or
        // modify within each.
        if (isOxyAppointPage()) {
            updateBleyCPumpSub(pumpBean, isAddSub);
        } else {
            updatePumpSub(pumpBean, isAddSub);
        }
    }


    /**
     * For the C-pump path, an add goes through the numbering fetch and an edit goes straight to
     * the update endpoint.
     */
    public void updateBleyCPumpSub(Device8621SettingsBean.PumpBean pumpBean, boolean isAddSub) {
        if (isAddSub) {
            addCPumpSub(pumpBean);
        } else {
            updateBleyCPumpSub(pumpBean);
        }
    }

    /**
     * Shared by both pump paths. The type is "0" for add and "1" for modify, and the other fields
     * are copied from the bean. On the add path, "number" is later overwritten with the computed
     * value.
     */
    public Map<String, Object> createPumpAppointMap(Device8621SettingsBean.PumpBean subBean, boolean isAddSub) {
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        if (isAddSub) {
            map.put("type", "0");
        } else {
            map.put("type", "1");
        }
        map.put("isOpen", subBean.getIsOpen());
        map.put("endTime", subBean.getEndTime());
        map.put("openTime", subBean.getOpenTime());
        map.put("week", subBean.getWeek());
        map.put("number", subBean.getNumber());
        return map;
    }

    /**
     * Same flow as addCPumpSub, but the final request goes to updatePumpSub: fetch settings, take
     * the highest pump number plus one, or "0" when the list is empty, then add.
     */
    public void addPumpSub(Device8621SettingsBean.PumpBean pumpBean) {
        Map<String, Object> map = createPumpAppointMap(pumpBean, true);
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .flatMap(blocked -> {
                    if (blocked.getRetCode() == 0) {
                        List<Device8621SettingsBean.PumpBean> list = blocked.getResult().getPumpList();
                        String number = "0";
                        if (!ScheduleUtils.isListEmpty(list)) {
                            Collections.sort(list, (lhs, rhs) -> {
                                Integer leftScreenPos = Integer.parseInt(lhs.getNumber());
                                Integer rightScreenPos = Integer.parseInt(rhs.getNumber());
                                return leftScreenPos.compareTo(rightScreenPos);
                            });
                            // With existing numbers "1" and "3", the new appointment gets "4".
                            number = String.valueOf(Integer.parseInt(list.get(list.size() - 1).getNumber()) + 1);
                        }
                        map.put("number", number);
                        return getNetworkService().updatePumpSub(map, getHttpRequestTag());
                    } else {
                        DataResponse<JSONObject> response = new DataResponse<>();
                        response.setRetCode(-1);
                        // retCode -1 keeps onSuccess from reporting success when the settings
                        // fetch failed.
                        return Observable.just(response);
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            queryBleyEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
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
     * Water-pump counterpart of the C-pump dispatcher: add computes a new number, modify reuses
     * the bean's number.
     */
    public void updatePumpSub(Device8621SettingsBean.PumpBean pumpBean, boolean isAddSub) {
        if (isAddSub) {
            addPumpSub(pumpBean);
        } else {
            modifyPumpSub(pumpBean);
        }
    }

    /**
     * Sends type "1" with the bean's own number, then reloads settings on success.
     */
    public void modifyPumpSub(Device8621SettingsBean.PumpBean subBean) {
        Map<String, Object> map = createPumpAppointMap(subBean, false);
        getNetworkService().updatePumpSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //endregion

    //region 定时

    /**
     * 新增或修改定时
     */
    public void updateBleySub(Device8621SettingsBean.BleyBean subBean, boolean isAddSub) {
        // Timer save entry point: add computes the next number from the timer list, while modify
        // keeps the number the bean already has.
        if (isAddSub) {
            addBleySub(subBean);
        } else {
            modifyBleySub(subBean);
        }
    }

    /**
     * Builds the timer request with type "0" but without a number. The number is filled in once
     * the current timer list has been fetched.
     */
    public void addBleySub(Device8621SettingsBean.BleyBean subBean) {
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        map.put("type", "0");
        map.put("isOpen", subBean.getIsOpen());
        map.put("frequency", subBean.getFrequency());
        map.put("openTime", subBean.getOpenTime());
        map.put("week", subBean.getWeek());
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .flatMap(blocked -> {
                    if (blocked.getRetCode() == 0) {
                        // Timers are numbered from the timer list, separately from the pump
                        // appointments' list.
                        List<Device8621SettingsBean.BleyBean> list = blocked.getResult().getBleyList();
                        String number = "0";
                        if (!ScheduleUtils.isListEmpty(list)) {
                            Collections.sort(list, (lhs, rhs) -> {
                                Integer leftScreenPos = Integer.parseInt(lhs.getNumber());
                                Integer rightScreenPos = Integer.parseInt(rhs.getNumber());
                                return leftScreenPos.compareTo(rightScreenPos);
                            });
                            // E.g. existing timers "0" and "1" give "2"; with no timers the new
                            // one is "0".
                            number = String.valueOf(Integer.parseInt(list.get(list.size() - 1).getNumber()) + 1);
                        }
                        map.put("number", number);
                        // The computed number is in the map at this point, so the add goes out
                        // complete.
                        return getNetworkService().updateSubscription(map, getHttpRequestTag());
                    } else {
                        DataResponse<JSONObject> response = new DataResponse<>();
                        response.setRetCode(-1);
                        return Observable.just(response);
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            queryBleyEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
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
     * Modify sends type "1" and the bean's existing number, so the server updates that slot
     * instead of creating a new one.
     */
    public void modifyBleySub(Device8621SettingsBean.BleyBean subBean) {
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        map.put("type", "1");
        map.put("isOpen", subBean.getIsOpen());
        map.put("frequency", subBean.getFrequency());
        map.put("openTime", subBean.getOpenTime());
        map.put("week", subBean.getWeek());
        map.put("number", subBean.getNumber());
        getNetworkService().updateSubscription(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        LogUtils.debug(DEBUG_TAG, data);
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBleyEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //endregion

    /**
     * 修改名称
     */
    public void updateBleyName(String name, int number, int tag) {
        // Renames by device MAC. The number and tag select what is renamed, sent as "number" and
        // "type"; no settings reload follows.
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", getDeviceMac());
        map.put("name", name);
        map.put("number", number);
        map.put("type", tag);
        getNetworkService().updateDeviceName(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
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
     * Left empty for this device type, so history data replies are ignored.
     */
    @Override
    public void historyDataReply(String[] dataInfo) {

    }

    @Override
    public Object instructDataToRealtimeData(String[] instructData) {
        // No realtime data is built from instruction data; this always returns null.
        return null;
    }

    @Override
    public boolean computeSaveTime(Object realTimeData) {
        // Always false, so no realtime data is reported as needing to be saved.
        return false;
    }

    @Override
    protected void onCleared() {
        // Stops polling before the observer is removed and the base class clears its disposables,
        // so no further ticks start requests.
        stopIntervalHomePage();
        // Removing the observer keeps the activity's lifecycle from calling into this cleared view
        // model. The null check covers a missing activity reference.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    @Override
    public String getDeviceType() {
        // Passes through the device type held by the device info given to the constructor.
        return getDeviceInfo().getDeviceType();
    }

    /**
     * True until the first poll with retCode 0 and a non-null result has posted home data.
     */
    public boolean isNullHomePageLiveData() {
        return getHomePageDataLiveData() == null
                || getHomePageDataLiveData().getValue() == null;
    }

    /**
     * Online only when home data exists and equipmentState is exactly 0. No data yet means
     * offline, as in deviceOfflineTips.
     */
    public boolean isOnline() {
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }
}
