/*
 * Backs a device screen with server data for one device. While the owning activity is resumed it
 * polls the homepage status every ten seconds. It also loads the appointment list and the icon
 * list, and sends switch, power, temperature, name, reset, period and schedule changes. Each
 * request goes through the network service, composes RxSchedulers.applyIoMainObservable, and hands
 * its Disposable to addDisposable from the base class. Results land in four LiveDataWithState
 * holders that the screen observes. On retCode 0, most write calls either patch the cached
 * homepage bean in place and repost it, or re-query the appointment data.
 */
package com.pritarel.smarthome.core.viewmodel.wp8626;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.bean.Device8626HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8626ViewModel extends LastBaseViewModel<Object> {

    private static final String TAG = "Activity8626ViewModel";

    /**
     * Values for mInputPortType; updateAppoint routes schedules by them: 1 goes to the C pump
     * endpoint, 2 to the pump endpoint, and 3 sends nothing.
     */
    public static final int INPUT_PORT_TYPE_5V = 1;
    public static final int INPUT_PORT_TYPE_24V1 = 2;
    public static final int INPUT_PORT_TYPE_24V2 = 3;

    /**
     * Handle of the running polling timer, or null when none runs; stopIntervalHomePage disposes
     * and nulls it, so starting again never stacks a second timer on top of the first.
     */
    private Disposable mQueryHomeDataDisposable;// 首页数据发布管理器
    /**
     * Starts as 5V until setInputPortType is called, so by default updateAppoint sends schedules
     * to the C pump subscription endpoint.
     */
    private int mInputPortType = INPUT_PORT_TYPE_5V;

    /**
     * Java runs field initializers, including mCurLifecycleObserver and the LiveData holders
     * declared below, before this body, so the observer is non-null when registered and the icon
     * response has a holder to post into. Registering here means each resume of the activity
     * starts polling and each pause stops it, with no extra call from the screen.
     */
    public Activity8626ViewModel(@NonNull BaseActivity context, DeviceInfoModel deviceInfoModel) {
        super(context, deviceInfoModel);
        context.getLifecycle().addObserver(mCurLifecycleObserver);
        queryBlelIcoList();
    }

    /**
     * Acts as the local copy of device status: several update methods read its current value,
     * mutate that object and post it back, and every polling tick replaces it with fresh server
     * data.
     */
    private final LiveDataWithState<Device8626HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Written only by queryBlelEquipment, which the type, switch and schedule calls re-run after a
     * successful write.
     */
    private final LiveDataWithState<Device8626AppointsDataBean> mAppointsDataLiveData = new LiveDataWithState<>();
    /**
     * Tracks only the reset request from updateBlelReset: loading on subscribe, success on a
     * response or on completion, error on failure.
     */
    private final LiveDataWithState<Boolean> mWaterSyncLiveData = new LiveDataWithState<>();
    /**
     * Filled by queryBlelIcoList, which the constructor calls once.
     */
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();

    public LiveDataWithState<Device8626HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Device8626AppointsDataBean> getAppointsDataLiveData() {
        return mAppointsDataLiveData;
    }

    public LiveDataWithState<Boolean> getWaterSyncLiveData() {
        return mWaterSyncLiveData;
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    /**
     * Calls stop first so only one interval exists at a time. Each tick starts a separate
     * queryBlelHomepage request, so a slow response can overlap the next tick. The interval handle
     * is kept in the field for stopIntervalHomePage and is also given to addDisposable.
     */
    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit unit) {
        stopIntervalHomePage();
        mQueryHomeDataDisposable = Observable.interval(delay, period, unit)
                .subscribe(aLong -> {
                    queryBlelHomepage();
                });
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * Fetches status by MAC address. Only a retCode of 0 with a non-null result is posted; any
     * other reply leaves the previous homepage value in place.
     */
    private void queryBlelHomepage() {
        getNetworkService()
                .queryBlelHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8626HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8626HomeDataBean> homeDataList) {
                        if (homeDataList.getRetCode() == 0 && homeDataList.getResult() != null) {
                            // Both pump power values are clamped into 20..100 before posting: 5
                            // becomes 20, 150 becomes 100 and 60 stays 60, so values arriving
                            // through polling always sit in that range.
                            int processKw = homeDataList.getResult().getPumpKw();
                            homeDataList.getResult().setPumpKw(Math.min(Math.max(processKw, 20), 100));
                            int processSKw = homeDataList.getResult().getPumpSKw();
                            homeDataList.getResult().setPumpSKw(Math.min(Math.max(processSKw, 20), 100));
                            getHomePageDataLiveData().postValue(homeDataList.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Every observer in this class overrides onSubscribe the same way to pass
                        // its Disposable to addDisposable.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Loads appointments by device id rather than MAC; a non-zero retCode or a null result leaves
     * the previous appointment value unchanged.
     */
    public void queryBlelEquipment() {
        getNetworkService()
                .queryAppointEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8626AppointsDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8626AppointsDataBean> homeDataList) {
                        LogUtils.debug(TAG, homeDataList);
                        if (homeDataList.getRetCode() == 0 && homeDataList.getResult() != null) {
                            getAppointsDataLiveData().postValue(homeDataList.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void queryBlelIcoList() {
        getNetworkService()
                .queryIconList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8626IconBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8626IconBean> homeDataList) {
                        LogUtils.debug(TAG, homeDataList);
                        if (homeDataList.getRetCode() == 0 && homeDataList.getResult() != null) {
                            // Only the array inside the result is posted, so observers receive the
                            // list rather than the wrapping bean.
                            getDeviceIconsLiveData().postValue(homeDataList.getResult().getArray());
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
     * On retCode 0 it writes type into the cached bean and reposts it, then reloads appointments.
     * If no homepage data has arrived yet, only the reload happens.
     */
    public void resetBlelType(int type) {
        getNetworkService()
                .resetBlelType(getDeviceMac(), type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        if (homeDataList.getRetCode() == 0) {
                            Device8626HomeDataBean dataBean = getHomePageDataLiveData().getValue();
                            if (dataBean != null) {
                                dataBean.setType(type);
                                getHomePageDataLiveData().postValue(dataBean);
                            }
                            queryBlelEquipment();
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
     * Sends the pump switch by device id and does not touch the cached homepage bean; on retCode 0
     * it only reloads appointments so the server's state is shown.
     */
    public void updateBlelPumpIsOpen(int isPumpOpen) {
        getNetworkService()
                .updateBlelPumpIsOpen(getDeviceId(), isPumpOpen, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        if (homeDataList.getRetCode() == 0) {
                            queryBlelEquipment();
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
     * Same flow as updateBlelPumpIsOpen, sent to the C pump endpoint.
     */
    public void updateBlelCPumpIsOpen(int isKicMacOpen) {
        getNetworkService()
                .updateBlelCPumpIsOpen(getDeviceId(), isKicMacOpen, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        if (homeDataList.getRetCode() == 0) {
                            queryBlelEquipment();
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
     * Same flow again, sent to the sterilize lamp endpoint.
     */
    public void updateBlelSterilizeLampIsOpen(int isOpen) {
        getNetworkService()
                .updateBlelSterilizeLampIsOpen(getDeviceId(), isOpen, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        if (homeDataList.getRetCode() == 0) {
                            queryBlelEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    // type: 0 pump, 1 C pump, 2 lamp, 3 sterilize
    public void updateBlelIsOpen(int isCheck, int onLineSwitch) {
        // The payload holds mac, isOpen and type, and the map is sized for those three entries.
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", getDeviceMac());
        map.put("isOpen", isCheck);
        map.put("type", onLineSwitch);
        getNetworkService()
                .updateBlelIsOpen(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        if (homeDataList.getRetCode() == 0) {
                            Device8626HomeDataBean dataBean = getHomePageDataLiveData().getValue();
                            if (dataBean != null) {
                                // The patched field follows the type mapping noted above the
                                // method. Any other value leaves the bean unchanged, but it is
                                // still reposted.
                                switch (onLineSwitch) {
                                    case 0:
                                        dataBean.setIsPump(isCheck);
                                        break;
                                    case 1:
                                        dataBean.setIsCPump(isCheck);
                                        break;
                                    case 2:
                                        dataBean.setIsLamp(isCheck);
                                        break;
                                    case 3:
                                        dataBean.setIsSterilize(isCheck);
                                        break;
                                    default:
                                        break;
                                }
                                // The same instance is posted after being changed in place;
                                // posting it again is what tells observers about the change.
                                getHomePageDataLiveData().postValue(dataBean);
                            }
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
     * The three power setters share one shape: post by MAC, then on retCode 0 write the sent value
     * into the cached bean. The value is stored as passed, without the 20..100 clamp of
     * queryBlelHomepage, until the next poll replaces the bean.
     */
    public void updateBlelSterilizeKw(int processKw) {
        getNetworkService()
                .updateBlelSterilizeKw(getDeviceMac(), processKw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        if (homeDataList.getRetCode() == 0) {
                            Device8626HomeDataBean dataBean = getHomePageDataLiveData().getValue();
                            if (dataBean != null) {
                                dataBean.setSterilizeKw(processKw);
                                getHomePageDataLiveData().postValue(dataBean);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateBlelPumpKw(int processKw) {
        getNetworkService()
                .updateBlelPumpKw(getDeviceMac(), processKw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        if (homeDataList.getRetCode() == 0) {
                            Device8626HomeDataBean dataBean = getHomePageDataLiveData().getValue();
                            if (dataBean != null) {
                                dataBean.setPumpKw(processKw);
                                getHomePageDataLiveData().postValue(dataBean);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateBlelPumpSKw(int processKw) {
        getNetworkService()
                .updateBlelPumpSKw(getDeviceMac(), processKw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        if (homeDataList.getRetCode() == 0) {
                            Device8626HomeDataBean dataBean = getHomePageDataLiveData().getValue();
                            if (dataBean != null) {
                                dataBean.setPumpSKw(processKw);
                                getHomePageDataLiveData().postValue(dataBean);
                            }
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
     * After a retCode 0 reply, low is stored as comTemperature and high as comType on the cached
     * bean; with no cached bean yet, nothing is stored locally.
     */
    public void updateBlelTempCom(int low, int high) {
        getNetworkService()
                .updateBlelTempCom(getDeviceMac(), low, high, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        if (homeDataList.getRetCode() == 0) {
                            Device8626HomeDataBean dataBean = getHomePageDataLiveData().getValue();
                            if (dataBean != null) {
                                dataBean.setComTemperature(low);
                                dataBean.setComType(high);
                                getHomePageDataLiveData().postValue(dataBean);
                            }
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
     * Sends mac, name, number (taken from connectionType) and type. On success it shows a dialog
     * and runs one homepage fetch at once instead of waiting for the next polling tick.
     */
    public void updateBlelName(String name, int connectionType, int mType) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", getDeviceMac());
        map.put("name", name);
        map.put("number", connectionType);
        map.put("type", mType);
        getNetworkService()
                .updateBlelName(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlelHomepage();// 重刷刷新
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
     * The water sync holder goes to loading in onSubscribe and to success in onSuccess before
     * retCode is checked, so a non-zero retCode still ends in success. onComplete posts success
     * again, and only onError posts error. The dialog and the homepage refetch happen only for
     * retCode 0.
     */
    public void updateBlelReset() {
        getNetworkService()
                .resetBlelDevice(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse homeDataList) {
                        getWaterSyncLiveData().postSuccess();
                        if (homeDataList.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBlelHomepage();// 重刷刷新
                        }
                    }

                    @Override
                    public void onComplete() {
                        getWaterSyncLiveData().postSuccess();
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getWaterSyncLiveData().postError();
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getWaterSyncLiveData().postLoading();
                    }

                });
    }

    /**
     * The period is sent keyed by device id as its decimal string, so 30 becomes "30". On success
     * only a dialog appears; no local state changes.
     */
    public void updateBlelPeriod(int period) {
        getNetworkService()
                .updateBlelPeriod(getDeviceId(), String.valueOf(period), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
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
     * Routes a schedule by the current input port type: 5V goes to the C pump subscription and
     * 24V1 to the pump subscription. 24V2 or any other value sends nothing and gives no feedback.
     */
    public void updateAppoint(Device8626AppointsDataBean.AppointBean bean) {
        switch (getInputPortType()) {
            case INPUT_PORT_TYPE_5V:    //5V供电
                updateBlelCPumpSub(bean);
                break;
            case INPUT_PORT_TYPE_24V1:    //24V供电
                updateBlelPumpSub(bean);
                break;
            case INPUT_PORT_TYPE_24V2:    //24V供电
            default:
                break;
        }
    }

    /**
     * Builds the payload with isAdd false, so type is "1". On success it shows a dialog and
     * reloads appointments.
     */
    public void updateBlelPumpSub(Device8626AppointsDataBean.AppointBean bean) {
        Map<String, Object> map = createPumpAppointMap(bean, false);
        getNetworkService()
                .updateBlelPumpSubscription(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlelEquipment();// 重刷刷新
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
     * Same payload and success handling as updateBlelPumpSub, sent to the C pump subscription
     * endpoint; updateAppoint uses this one for the 5V port.
     */
    public void updateBlelCPumpSub(Device8626AppointsDataBean.AppointBean bean) {
        Map<String, Object> map = createPumpAppointMap(bean, false);
        getNetworkService()
                .updateBlelCPumpSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlelEquipment();// 重刷刷新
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
     * Builds the schedule payload. id is the device id, type is "0" when isAdd is true and "1"
     * otherwise, and the other five entries copy the bean's getters as they are. bean must be
     * non-null, since its getters are called directly.
     */
    public Map<String, Object> createPumpAppointMap(Device8626AppointsDataBean.AppointBean bean, boolean isAdd) {
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        if (isAdd)
            map.put("type", "0");
        else
            map.put("type", "1");
        map.put("isOpen", bean.getIsOpen());
        map.put("endTime", bean.getEndTime());
        map.put("openTime", bean.getOpenTime());
        map.put("week", bean.getWeek());
        map.put("number", bean.getNumber());
        return map;
    }


    /**
     * Reports true until a homepage value has been set, which the polling or the setters below do.
     */
    public boolean isNullHomePageLiveData() {
        return getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null;
    }

    /**
     * Set by the screen with no range check; a value outside the three constants makes
     * updateAppoint send nothing.
     */
    public int getInputPortType() {
        return mInputPortType;
    }

    public void setInputPortType(int mInputPortType) {
        this.mInputPortType = mInputPortType;
    }

    // 开始获取首页数据
    public void startIntervalHomePage() {
        // A zero delay makes the first fetch fire immediately, followed by one every ten seconds.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    // 停止获取首页数据
    public void stopIntervalHomePage() {
        // Nulling after dispose lets this null check and the next start tell a stopped timer apart
        // from a running one.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }


    /**
     * Resume starts polling and pause stops it, so no homepage requests are issued between a pause
     * and the next resume; other lifecycle events are ignored.
     */
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startIntervalHomePage();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopIntervalHomePage();
        }
    };

    /**
     * Hooks required by LastBaseViewModel that this screen leaves inert: no save-time check,
     * realtime parsing returns null, and history replies are ignored.
     */
    @Override
    public boolean computeSaveTime(Object data) {
        return false;
    }

    @Override
    public Object instructDataToRealtimeData(String[] data) {
        return null;
    }

    @Override
    public void historyDataReply(String[] data) {

    }

    @Override
    protected void onCleared() {
        // Removes the lifecycle observer so the activity stops calling into this view model once
        // it is cleared; this is skipped when there is no base activity.
        if (getBaseActivity() != null)
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        super.onCleared();
    }

    public boolean isOnline() {
        // Reads the cached bean. With no data yet the device counts as offline; otherwise an
        // equipmentState of 0 means online and any other value offline.
        if (mHomePageDataLiveData.getValue() == null)
            return false;
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }
}
