/*
 * Drives one device's screen. While the hosting activity is resumed, it polls the home-page data
 * every 10 seconds into a LiveData. Once, 300 ms after construction, it fetches the device version
 * to decide whether rotate-speed control is offered. User actions call network endpoints for the
 * pump, feeding, mode, interval and timed schedules, report success through dialogs, and usually
 * refresh the settings through queryBleyEquipment. The polled home data is shared state:
 * deviceOfflineTips reads it to gate commands and updateBleyPump patches it locally, so gated
 * commands are refused until the first poll has delivered data.
 */
package com.pritarel.smarthome.core.viewmodel.wp8621;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8623RotateUrlBean;
import com.pritarel.smarthome.core.bean.DeviceHomeRoomBean;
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
 * Uses Object as the realtime data type because the realtime hooks required by the base class are
 * left inert here and all live data comes from HTTP polling.
 */
public class Activity8621WiFiViewModel extends LastBaseViewModel<Object> {

    /**
     * Log tag used by the parameter dump in updateBleyInterval.
     */
    private static final String DEBUG_TAG = "Activity8621WiFiViewModel";
    //设备版本号包含此前缀时支持转速设置
    public static final String MODE_ROTATE_SPEED_VERSION_PREFIX = "WP8623ZK";
    /**
     * Handle of the running polling timer, null whenever polling is stopped; the null state lets
     * stopIntervalHomePage be called repeatedly and lets intervalGetHomeRealTimeData replace an
     * earlier timer.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Latest home-page snapshot from the poll; besides feeding the screen it is read back by
     * deviceOfflineTips as the online gate and rewritten by updateBleyPump after a successful pump
     * change.
     */
    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Settings posted by queryBleyEquipment, with the duration already converted to minutes as
     * described there.
     */
    private final LiveDataWithState<Device8621SettingsBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * Carries only the loading, success and error states of manualFeed rather than a meaningful
     * value.
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();
    /**
     * True when the reported version contains MODE_ROTATE_SPEED_VERSION_PREFIX; it is set by
     * queryEquipmentVersion, which runs once per model instance.
     */
    private final LiveDataWithState<Boolean> mHasRotateSpeedLiveData = new LiveDataWithState<>();
    /**
     * Raw version string, posted together with the rotate-speed flag from the same response.
     */
    private final LiveDataWithState<String> mDeviceVersionLiveData = new LiveDataWithState<>();

    /**
     * Filled by queryBleyRotateUrl, and only on a successful response with a result.
     */
    private final LiveDataWithState<String> mRotateUrlLiveData = new LiveDataWithState<>();


    public LiveDataWithState<Boolean> getHasRotateSpeedLiveData() {
        return mHasRotateSpeedLiveData;
    }

    public LiveDataWithState<String> getDeviceVersionLiveData() {
        return mDeviceVersionLiveData;
    }

    public LiveDataWithState<String> getRotateUrl() {
        return mRotateUrlLiveData;
    }

    /**
     * Ties polling to the foreground: ON_RESUME starts it and ON_PAUSE stops it, so no poll
     * requests go out while the activity is paused, and returning to the screen triggers an
     * immediate fetch because the timer's initial delay is zero.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        }
    };

    /**
     * Registers the lifecycle observer before anything else so the activity's next resume starts
     * polling, then schedules the one-off version query 300 ms later on the main handler.
     */
    public Activity8621WiFiViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfo) {
        super(activity, deviceInfo);
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
        getMainHandler().postDelayed(this::queryEquipmentVersion, 300);
    }

    /**
     * First tick fires at once, then every 10 seconds; resuming at t=0 therefore queries at 0, 10,
     * 20 s and so on until the next pause.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Disposing and nulling together keeps this idempotent: a second call finds the field null and
     * does nothing.
     */
    public void stopIntervalHomePage() {
        if (this.mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    @Override
    protected void onCleared() {
        // Stops the timer and detaches the observer so a later lifecycle event cannot restart
        // polling on a cleared model; the null check covers a model whose activity reference is
        // gone.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            LogUtils.debug("onCleared---99999->");
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }


    /**
     * 查询设备版本信息，判断是否支持转速设置
     */
    private void queryEquipmentVersion() {
        getNetworkService().queryEquipmentHomeRoom(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DeviceHomeRoomBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<DeviceHomeRoomBean> t) {
                        // Only a zero retCode with a non-null result updates the LiveData; any
                        // other response leaves both version LiveData untouched.
                        if (t.getRetCode() == 0 && t.getResult() != null) {
                            String version = t.getResult().getEquipmenVersion();
                            // The prefix is matched anywhere in the string, not just at its start,
                            // so "XWP8623ZK" also counts, while a null or empty version yields
                            // false.
                            boolean hasRotateSpeed = !TextUtils.isEmpty(version) && version.contains(MODE_ROTATE_SPEED_VERSION_PREFIX);
                            getHasRotateSpeedLiveData().postValue(hasRotateSpeed);
                            getDeviceVersionLiveData().postValue(version);
                        }
                    }
                });


    }

    /**
     * Stops any earlier timer first, so repeated resumes never leave two timers running.
     * Observable.interval emits on RxJava's computation scheduler; each tick only starts a
     * request, which switches threads through its own transformer.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long interval, TimeUnit unit) {
        stopIntervalHomePage();
        // The same Disposable is stored in the field, where stopIntervalHomePage can dispose it,
        // and is also passed to addDisposable.
        this.addDisposable(this.mQueryHomeDataDisposable = Observable.interval(initialDelay, interval, unit)
                .subscribe(s -> queryBleyHomepage()));
    }

    /**
     * Each tick issues an independent request keyed by the device MAC; if a response is slow it
     * can overlap the next tick, and whichever response is posted last becomes the LiveData value.
     */
    private void queryBleyHomepage() {
        getNetworkService().queryBleyHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8621HomeDataBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse<Device8621HomeDataBean> t) {
                        // Non-zero retCodes and null results are dropped, so the LiveData keeps
                        // the previous snapshot and deviceOfflineTips keeps judging by it.
                        if (t.getRetCode() == 0 && t.getResult() != null) {
                            getHomePageDataLiveData().postValue(t.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Registers each poll request through addDisposable in addition to the
                        // DESTROY binding applied above.
                        addDisposable(d);
                    }
                });
    }

    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }


    /**
     * Left empty; history replies are ignored by this model.
     */
    @Override
    public void historyDataReply(String[] values) {

    }

    /**
     * Always returns null; realtime data reaches this model through queryBleyHomepage instead.
     */
    @Override
    public Object instructDataToRealtimeData(String[] values) {
        return null;
    }

    @Override
    public String getDeviceType() {
        // Delegates to the device info supplied at construction.
        return this.getDeviceInfo().getDeviceType();
    }

    /**
     * Returns false for every input.
     */
    @Override
    public boolean computeSaveTime(Object data) {
        return false;
    }

    /**
     * Fetches the full settings by device id; it is also called after each successful schedule,
     * mode, interval or delete request so the settings LiveData reflects what the server stored.
     */
    public void queryBleyEquipment() {
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8621SettingsBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse<Device8621SettingsBean> t) {
                        LogUtils.debug("DEBUG_TAG", t);
                        if (t.getRetCode() == 0 && t.getResult() != null){
                            int duration = t.getResult().getDuration();
                            // Durations above 30 are treated as seconds and turned into whole
                            // minutes by integer division: 600 becomes 10 and 90 becomes 1, while
                            // 30 or less passes unchanged. This is the reverse of
                            // updateBleyEquipmentPump, which multiplies minutes by 60 before
                            // sending.
                            if(duration > 30){
                                t.getResult().setDuration(duration / 60);
                            }
                            getSettingsLiveData().postValue(t.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public LiveDataWithState<Device8621SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    /**
     * 更新泵开关
     */
    public void updateBleyPumpIsOpen(boolean checked) {
        // deviceOfflineTips already shows the offline warning when it returns false, so returning
        // here needs no further message.
        if (!deviceOfflineTips()) return;
        // The flag goes out as the integer 1 or 0 for this endpoint, whereas updateBleyFeedIsOpen
        // sends it as the string "1" or "0".
        getNetworkService().updateBleyPumpIsOpen(getDeviceId(), checked ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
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
     * 更新投喂开关
     */
    public void updateBleyFeedIsOpen(boolean checked) {
        if (!deviceOfflineTips()) return;
        // String form of the flag, as this endpoint takes it.
        String value = checked ? "1" : "0";
        getNetworkService().updateBleyFeedIsOpen(getDeviceId(), value, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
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
     * 更新泵状态
     */
    public void updateBleyPump(int isOpen) {
        if (!deviceOfflineTips()) return;
        // Identifies the device by MAC, like the polling request, rather than by device id.
        getNetworkService().updateBleyPump(getDeviceMac(), isOpen, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            // On success the cached home snapshot is patched with the new pump
                            // state and reposted, so the screen shows it before the next poll; if
                            // no poll has arrived yet there is nothing to patch, and the next poll
                            // replaces the patch with server data.
                            Device8621HomeDataBean data = getHomePageDataLiveData().getValue();
                            if (data != null) {
                                data.setIsPump(isOpen);
                                getHomePageDataLiveData().postValue(data);
                            }
                        }
                    }
                });
    }

    /**
     * 更新泵功率
     */
    public void updateBleyPumpKw(int val) {
        if (!deviceOfflineTips()) return;
        // The power value is passed through exactly as given.
        getNetworkService().updateBleyPumpKw(getDeviceMac(), val, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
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
     * 更新泵开关及时长（分钟转换为秒）
     */
    public void updateBleyEquipmentPump(boolean checked, int val) {
        // The duration is taken in minutes and sent in seconds: val 5 goes out as 300.
        getNetworkService().updateBleyEquipmentPump(getDeviceId(), checked ? 1 : 0, val * 60, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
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
     * 添加泵定时
     */
    public void addPumpSub(Device8621SettingsBean.PumpBean bean) {
        // Type "0" marks an add here, whereas modifyPumpSub sends "1"; the number entry is left
        // out until the next free number is known.
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        params.put("type", "0");
        params.put("isOpen", bean.getIsOpen());
        params.put("endTime", bean.getEndTime());
        params.put("openTime", bean.getOpenTime());
        params.put("week", bean.getWeek());

        // Fetches the current settings first to find the next free schedule number, then chains
        // the save request inside flatMap; the scheduling transformer is applied after flatMap so
        // it covers the chained request too.
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(t -> {
                    String num;
                    if (t.getRetCode() == 0) {
                        // Sorts the list in place by numeric value, not text, and adds one to the
                        // largest: numbers "0", "2", "10" sort to 0, 2, 10 and give "11", while an
                        // empty list gives "0". A number that is not an integer makes parseInt
                        // throw, which ends the chain in onError.
                        List<Device8621SettingsBean.PumpBean> list = t.getResult().getPumpList();
                        if (!ScheduleUtils.isListEmpty(list)) {
                            Collections.sort(list, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            Device8621SettingsBean.PumpBean pumpBean = list.get(list.size() - 1);
                            num = String.valueOf(Integer.parseInt(pumpBean.getNumber()) + 1);
                        } else {
                            num = "0";
                        }
                        params.put("number", num);
                        return getNetworkService().updatePumpSub(params, getHttpRequestTag());
                    }
                    // A failed settings fetch becomes a synthetic response with retCode -1, so
                    // onSuccess below skips both the refresh and the dialog.
                    DataResponse<JSONObject> response = new DataResponse<>();
                    response.setRetCode(-1);
                    return Observable.just(response);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
                            // Refreshes settings so the new schedule appears with its assigned
                            // number.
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
     * 修改泵定时
     */
    public void modifyPumpSub(Device8621SettingsBean.PumpBean bean) {
        // Reuses the bean's own number so the server updates that entry instead of creating one;
        // type "1" marks it as a modification.
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        params.put("type", "1");
        params.put("isOpen", bean.getIsOpen());
        params.put("endTime", bean.getEndTime());
        params.put("openTime", bean.getOpenTime());
        params.put("week", bean.getWeek());
        params.put("number", bean.getNumber());
        getNetworkService().updatePumpSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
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
     * 删除某个定时
     */
    public void deleteTimeBley(String number) {
        // Removes the schedule with the given number and refreshes the settings on success.
        getNetworkService().deleteTimeBley(getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH);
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
     * isAdd picks between addPumpSub, which assigns a new number, and modifyPumpSub, which keeps
     * the bean's number.
     */
    public void updatePumpSub(Device8621SettingsBean.PumpBean bean, boolean isAdd) {
        if (isAdd) {
            addPumpSub(bean);
        } else {
            modifyPumpSub(bean);
        }
    }

    /**
     * 更新模式
     */
    public void updateBleyMode(boolean isMode1) {
        // Encodes the choice as "1" when isMode1 is true and "0" otherwise, then reloads settings
        // on success.
        String mode = isMode1 ? "1" : "0";
        getNetworkService().updateBleyMode(getDeviceId(), mode, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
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
     * 开启或关闭指定编号
     */
    public void updateBleyEquipment(int number, boolean device_state) {
        String state = device_state ? "1" : "0";
        // The numbered entry and its on/off state are both sent as strings.
        getNetworkService().updateBleyEquipment(getDeviceId(), String.valueOf(number), state, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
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
     * 添加定时
     */
    public void addBleySub(Device8621SettingsBean.BleyBean shutter) {
        // Same scheme as addPumpSub, but it sends frequency instead of endTime, numbers entries
        // against the other schedule list in the settings, and saves through updateSubscription.
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        params.put("type", "0");
        params.put("isOpen", shutter.getIsOpen());
        params.put("frequency", shutter.getFrequency());
        params.put("openTime", shutter.getOpenTime());
        params.put("week", shutter.getWeek());
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(t -> {
                    String num;
                    if (t.getRetCode() == 0) {
                        // Next number is one above the numerically largest existing number, or "0"
                        // for an empty list; a failed fetch yields the synthetic retCode -1 below.
                        List<Device8621SettingsBean.BleyBean> list = t.getResult().getBleyList();
                        if (!ScheduleUtils.isListEmpty(list)) {
                            Collections.sort(list, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            Device8621SettingsBean.BleyBean myTimingTask = list.get(list.size() - 1);
                            num = String.valueOf(Integer.parseInt(myTimingTask.getNumber()) + 1);
                        } else {
                            num = "0";
                        }
                        params.put("number", num);
                        return getNetworkService().updateSubscription(params, getHttpRequestTag());
                    }
                    DataResponse<JSONObject> response = new DataResponse<>();
                    response.setRetCode(-1);
                    return Observable.just(response);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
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
     * 修改定时
     */
    public void modifyBleySub(Device8621SettingsBean.BleyBean bean) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        params.put("type", "1");
        params.put("isOpen", bean.getIsOpen());
        params.put("frequency", bean.getFrequency());
        params.put("openTime", bean.getOpenTime());
        params.put("week", bean.getWeek());
        // Keeps the bean's existing number so the matching entry is updated.
        params.put("number", bean.getNumber());
        getNetworkService().updateSubscription(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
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
     * true adds with a newly computed number, false modifies the entry the bean already carries.
     */
    public void updateBleySub(Device8621SettingsBean.BleyBean bean, boolean type) {
        if (type) {
            addBleySub(bean);
        } else {
            modifyBleySub(bean);
        }
    }

    /**
     * 更新间隔设置
     */
    public void updateBleyInterval(Device8621SettingsBean.IntervalBean bean) {
        Map<String, Object> params = new HashMap<>(5);
        params.put("id", getDeviceId());
        params.put("isOpen", bean.getIsOpen());
        params.put("openTime", bean.getOpenTime());
        params.put("frequency", bean.getFrequency());
        params.put("duration", bean.getDuration());
        // Logs the request parameters serialized as JSON before sending them.
        LogUtils.debug(DEBUG_TAG, "updateBleyInterval:" + GsonUtils.getInstance().getGson().toJson(params));
        getNetworkService().updateBleyInterval(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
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
     * 手动投喂一次
     */
    public void manualFeed() {
        if (!deviceOfflineTips()) return;
        // Reports progress through getManualFeedLiveData instead of dialogs: loading when
        // subscribed, success on retCode 0, and error for any other response or a failed request.
        getNetworkService().updateFeed(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
                            getManualFeedLiveData().postSuccess();
                        } else {
                            getManualFeedLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        getManualFeedLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading is posted at subscription, before any result can arrive, so
                        // observers always see it first.
                        getManualFeedLiveData().postLoading();
                    }
                });
    }

    public boolean deviceOfflineTips() {
        Device8621HomeDataBean bean = getHomePageDataLiveData().getValue();
        // Returns true only when a home snapshot exists and its equipment state is not 1; with no
        // snapshot yet, or state 1, it shows the offline warning and returns false, and callers
        // return early.
        if (bean != null && bean.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public void resetChangeWater() {
        if (!deviceOfflineTips()) return;
        // Shows a success dialog on retCode 0 and an error dialog only when the request itself
        // fails; a non-zero retCode shows neither.
        getNetworkService().updateChangeWater(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.reset_operate)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        showAlertDlgTips(getApplication().getString(R.string.reset_failed), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }


    public void updateBleyRotateSpeed(int speed) {
        if (!deviceOfflineTips()) return;
        // Sends the speed as given; this method itself does not consult getHasRotateSpeedLiveData.
        getNetworkService().updateRotateSpeed(getDeviceId(), speed, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t != null && t.getRetCode() == 0) {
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

    public void queryBleyRotateUrl() {
        // Posts the URL only for a zero retCode with a result; otherwise the LiveData keeps any
        // earlier value.
        getNetworkService().queryBleyRotateUrl(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8623RotateUrlBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8623RotateUrlBean> t) {
                        if (t != null && t.getRetCode() == 0 && t.getResult() != null) {
                            getRotateUrl().postValue(t.getResult().getUrl());
                        }
                    }

                });
    }
}
