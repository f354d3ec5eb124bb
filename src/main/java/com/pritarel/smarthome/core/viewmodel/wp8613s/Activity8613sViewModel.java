/*
 * Manages one watering device with a valve through HTTP calls, and publishes the results to the
 * screen through LiveData. While the hosting activity is resumed, the homepage query is polled
 * every 10 seconds to refresh the realtime snapshot, and polling stops on pause. An on/off command
 * arms an open or close flag and a countdown. Each later homepage poll checks that flag and shows
 * a success toast once the device reports the expected state; if the countdown ends first, a
 * failure dialog is shown. Timing entries are added, changed or deleted on the server, and the
 * settings are then queried again so mQuerySettingLiveData stays current. Most public modify*
 * methods first require isDeviceOnline(), so they return false until a homepage response has
 * arrived.
 */
package com.pritarel.smarthome.core.viewmodel.wp8613s;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8613RealtimeBean;
import com.pritarel.smarthome.core.bean.Device8613TimingBean;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8613sViewModel extends LastBaseViewModel<Object> {
    /**
     * Latest realtime snapshot from the homepage query. It stays null until the first successful
     * response, and isDeviceOnline() and isSensorPlug() read it through getCurrentRealtimeData().
     */
    private final MutableLiveData<Device8613RealtimeBean> mCurrentRealtimeLiveData = new MutableLiveData<>();
    /**
     * Ties polling to the activity lifecycle: ON_RESUME starts the 10-second homepage poll and
     * ON_PAUSE disposes it. It is added in the constructor and removed in onCleared, so the
     * observer does not outlive this view model.
     */
    @SuppressWarnings({"all"})
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME)
            startIntervalHomePage();
        if (event == Lifecycle.Event.ON_PAUSE)
            stopIntervalHomePage();
    };
    /**
     * Receives 1 after a timing is deleted with retCode 0, and 0 when the delete request errors. A
     * non-zero retCode posts nothing.
     */
    private final MutableLiveData<Integer> mDeleteTimingDataLiveData = new MutableLiveData<>();
    /**
     * Receives the timing number after a successful add or modify. When adding fails with an error
     * it receives 0, which no valid number can be because new numbers start at 1.
     */
    private final MutableLiveData<Integer> mModifyTimingDataLiveData = new MutableLiveData<>();
    /**
     * Besides the settings value, carries a loading, success or error state: loading is posted on
     * subscribe, success on any response (even a non-zero retCode) and error on failure.
     */
    private final LiveDataWithState<Query8613SettingsBean> mQuerySettingLiveData = new LiveDataWithState<>();
    /**
     * Handle of the running poll, or null when no poll runs. It is disposed before each restart,
     * so at most one interval runs at a time.
     */
    private Disposable mQueryHomeDataDisposable;
    @SuppressWarnings("unused")
    private static final String DEBUG_TAG = Activity8613sViewModel.class.getSimpleName();
    /**
     * Set when an open command is subscribed. It stays true until the device reports it is
     * working, the device reports equipment state 0x01, or the countdown ends. The two flags are
     * set exclusively, so at most one of them is true.
     */
    private boolean mSingleExecuteOpenFlags = false;
    /**
     * Counterpart of the open flag for a close command. It is cleared once the device reports work
     * state 0x00.
     */
    private boolean mSingleExecuteCloseFlags = false;
    /**
     * Countdown started by startSingleCountTime. It is disposed when a failure is shown or a new
     * countdown starts, so an older timer cannot report a failure for a newer command.
     */
    private Disposable mSingleExecuteTimeDisposable;

    public Activity8613sViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfo) {
        super(activity, deviceInfo);
        // Registering here means a resume that follows creation starts polling without any
        // explicit call from the activity.
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * 添加定时
     */
    private void addTimingToServer(final Query8613SettingsBean.WaterFlowersTiming timing) {
        final String msg = getApplication().getString(R.string.moving_room_device);
        // Reads the current settings first, so the new timing gets a number one above the highest
        // existing number.
        getNetworkService().queryWaterflowersSettings(getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    // A failed query is turned into a synthetic response with retCode -1, so
                    // onSuccess skips it and no add request is sent.
                    if (response.getRetCode() != 0) {
                        DataResponse<JSONObject> response1 = new DataResponse<>();
                        response1.setRetCode(-1);
                        return Observable.just(response1);
                    }
                    int number = 0;
                    Query8613SettingsBean bean8613 = response.getResult();
                    if (!ScheduleUtils.isListEmpty(bean8613.getWaterFlowersList())) {
                        List<Query8613SettingsBean.WaterFlowersTiming> waterFlowersTimingList = bean8613.getWaterFlowersList();
                        // Sorts in place by the numeric value of each number, not by string order.
                        // For example "10","2","9" sort as 2, 9, 10, not "10","2","9". A
                        // non-numeric number throws here and reaches onError.
                        Collections.sort(waterFlowersTimingList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));

                        // Takes the number of the last entry after sorting, which is the largest.
                        // An empty or null list leaves number at 0.
                        number = Integer.parseInt(waterFlowersTimingList.get(waterFlowersTimingList.size() - 1).getNumber());
                    }
                    // Example: existing numbers 1, 3 and 2 give a maximum of 3, so the new timing
                    // becomes "4". With no timings it becomes "1". This mutates the passed timing;
                    // modifyTimingSetting passes a copy for that reason.
                    timing.setNumber(String.valueOf(number + 1));
                    // Sends the single entry with type "0" to add it, rather than uploading the
                    // whole list.
                    return getNetworkService().setWaterflowersSub(getUploadServerTimingMap(timing, true), getHttpRequestTag());
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "addTimingToServer " + response);
                        if (response.getRetCode() == 0) {
                            // Posts the assigned number so observers can tell which entry was
                            // created.
                            getModifyTimingDataLiveData().postValue(Integer.parseInt(timing.getNumber()));
                            // Re-queries the settings after 1000 ms, unlike modifyTimingToServer,
                            // which re-queries at once.
                            getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryWaterFlowersSettings();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // Posts 0 so the screen can leave its pending state when adding fails.
                        getModifyTimingDataLiveData().postValue(0);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Returns the seconds from startTime to endTime, both given as "HH:mm" on today's date. When
     * the end is earlier than the start, a day is added. For example, 22:00 to 06:00 gives -57600
     * + 86400 = 28800. Equal times return a full day of 86400. Any parse failure, such as a missing ":" or a
     * non-numeric part, returns -1.
     */
    public static long calculateStartEndTimeInterval(String startTime, String endTime) {
        // Stays -1 when any parse in the try block throws, which is the documented failure value.
        long interval = -1;
        try {
            Date now = new Date();
            Calendar startDetail = Calendar.getInstance();
            startDetail.setTime(now);
            startDetail.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTime.split(":")[0]));
            startDetail.set(Calendar.MINUTE, Integer.parseInt(startTime.split(":")[1]));

            Date endnow = new Date();
            Calendar endDetail = Calendar.getInstance();
            endDetail.setTime(endnow);
            endDetail.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTime.split(":")[0]));
            endDetail.set(Calendar.MINUTE, Integer.parseInt(endTime.split(":")[1]));

            Date startDate = startDetail.getTime();
            Date endDate = endDetail.getTime();
            long startMillis = startDate.getTime();
            long endMillis = endDate.getTime();
            // Integer division truncates to whole seconds. Both calendars keep the current seconds
            // and milliseconds of the moment they were built, and only the hour and minute are
            // overwritten.
            interval = (endMillis - startMillis) / 1000;
            if (0 == interval) {
                interval = 24 * 60 * 60;
            } else if (interval < 0) {
                interval = (interval + (24 * 60 * 60));
            }
        } catch (Exception ignored) {
        }
        return interval;
    }

    /**
     * Converts a server timing into the device timing bean: the openTime "HH:mm" gives hour and
     * minute, seconds are fixed at 0, isOpen gives the switch mode and startTime gives the work
     * time.
     */
    private Device8613TimingBean create8613TimingBean(Query8613SettingsBean.WaterFlowersTiming timing) {
        try {
            Device8613TimingBean bean = new Device8613TimingBean();
            bean.setNumber(Integer.parseInt(timing.getNumber()));
            bean.setHour(Integer.parseInt(timing.getOpenTime().split(":")[0]));
            bean.setMinute(Integer.parseInt(timing.getOpenTime().split(":")[1]));
            bean.setSeconds(0);
            // The week string is parsed twice, once for the original week value and once for the
            // weekday display names.
            bean.setOriginWeek(BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(timing.getWeek())));
            bean.setWeekTime(SmartHomeUtils.getWeekdayNames(SmartHomeUtils.parseWeekFlags(timing.getWeek())));
            bean.setSwitchMode(Integer.parseInt(timing.getIsOpen()));

            bean.setWorkTime(Integer.parseInt(timing.getStartTime()));
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the body for setWaterflowersSub from the device id and the five timing fields. Values
     * are sent as the strings the timing holds.
     */
    private Map<String, Object> getUploadServerTimingMap(Query8613SettingsBean.WaterFlowersTiming timing, boolean addOperation) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", getDeviceId());
        // The value "0" means add and "1" means modify. Both addTimingToServer and
        // modifyTimingToServer use the same endpoint with this flag.
        map.put("type", addOperation ? "0" : "1");
        map.put("isOpen", timing.getIsOpen());
        map.put("startTime", timing.getStartTime());
        map.put("openTime", timing.getOpenTime());
        map.put("week", timing.getWeek());
        map.put("number", timing.getNumber());
        return map;
    }

    /**
     * Checks a fresh homepage snapshot against a pending open or close command. It returns true
     * when the command has been decided, either failed or succeeded, and false when nothing is
     * pending or the expected state has not appeared yet.
     */
    private boolean handle24gSingleExecute(Device8613RealtimeBean bean) {
        if (mSingleExecuteOpenFlags || mSingleExecuteCloseFlags) {
            // Equipment state 0x01 ends either pending command with the failure dialog.
            // isDeviceOnline() requires 0x00.
            if (bean.getEquipmentState() == 0x01) {
                showSingleExecuteFailedTips();
                return true;
            }
            // An open command succeeds as soon as isWork() reports true. The countdown is not
            // disposed here, but once the flag is cleared its later completion finds both flags
            // false and shows nothing.
            if (mSingleExecuteOpenFlags) {
                if (bean.isWork()) {
                    mSingleExecuteOpenFlags = false;
                    String msg = getApplication().getString(R.string.startup_success);
                    showLongToast(msg);
                    return true;
                }
            } else if (mSingleExecuteCloseFlags) {
                // A close command succeeds when the work state is 0x00.
                if (bean.getWorkState() == 0x00) {
                    mSingleExecuteCloseFlags = false;
                    String msg = getApplication().getString(R.string.shutdown_success);
                    showLongToast(msg);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 处理24g电池电量百分比
     * 注意：未确认的值暂返回提供的值
     * @param battery 电池电量百分比
     * @return 处理后的电量百分比
     */
    private int handleBattery(int battery) {
        return battery;
    }

    /**
     * Restarts polling: any previous interval is disposed first, then a new one fires after
     * delayTime and every duration. Each tick only triggers queryWaterFlowersHomepage, which does
     * its own scheduling.
     */
    private void intervalGetHomeRealTimeData(long delayTime, long duration, TimeUnit timeUnit) {
        stopGetHomeRealTimeData();
        Observable<Long> observable = Observable.interval(delayTime, duration, timeUnit);
        // The tick count is ignored; each tick starts a full homepage query.
        mQueryHomeDataDisposable = observable.subscribe(tick -> queryWaterFlowersHomepage());
        // Also registered with the base disposables, so clearing the view model stops the poll
        // even without a pause event.
        addDisposable(mQueryHomeDataDisposable);
    }

    private void stopGetHomeRealTimeData() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 修改定时
     */
    private void modifyTimingToServer(Query8613SettingsBean.WaterFlowersTiming timing) {
        final String msg = getApplication().getString(R.string.moving_room_device);
        // Sends only the changed entry with type "1", keeping the number the timing already has.
        getNetworkService().setWaterflowersSub(getUploadServerTimingMap(timing, false), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "modifyTimingToServer " + response);
                        if (response.getRetCode() == 0) {
                            // Posts the edited number and refreshes the settings at once. onError
                            // is not overridden here, so on failure the modify LiveData gets no
                            // value.
                            getModifyTimingDataLiveData().postValue(Integer.parseInt(timing.getNumber()));
                            queryWaterFlowersSettings();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    private void queryDeviceSettingsFromServer() {
        final String msg = getApplication().getString(R.string.moving_room_device);
        // The observer is built with false instead of true, unlike the add and modify calls, and
        // takes the same message string.
        getNetworkService().queryWaterflowersSettings(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8613SettingsBean>>(getBaseActivity(), false, msg) {
                    @Override
                    public void onSuccess(DataResponse<Query8613SettingsBean> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        // Marks success whenever a response arrives. The value is posted only when
                        // retCode is 0, so a rejected query ends with the old value still in
                        // place.
                        getQuerySettingLiveData().postSuccess();
                        if (response.getRetCode() == 0) {
                            getQuerySettingLiveData().postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getQuerySettingLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading is posted on subscribe, before the request completes, so
                        // observers see loading, then success or error.
                        getQuerySettingLiveData().postLoading();
                    }
                });
    }

    /**
     * Shared failure path for the countdown's completion or error, the device's 0x01 state, and a
     * failed network call. It does nothing once both flags are clear, which makes repeated calls
     * harmless after a result has been shown.
     */
    private void showSingleExecuteFailedTips() {
        if (mSingleExecuteOpenFlags || mSingleExecuteCloseFlags) {
            // Stops the countdown so it cannot report a second failure for the same command.
            if (mSingleExecuteTimeDisposable != null) {
                mSingleExecuteTimeDisposable.dispose();
                mSingleExecuteTimeDisposable = null;
            }
            if (mSingleExecuteOpenFlags) {
                mSingleExecuteOpenFlags = false;
                String msg = getApplication().getString(R.string.startup_failed);
                showAlertDlgTips(msg, ToastDialog.Type.ERROR);
            } else if (mSingleExecuteCloseFlags) {
                mSingleExecuteCloseFlags = false;
                String msg = getApplication().getString(R.string.shutdown_fails);
                showAlertDlgTips(msg, ToastDialog.Type.ERROR);
            }
        }
    }

    /**
     * Shows the "command released" loading dialog and starts a countdown of maxDuration. If the
     * countdown finishes before a homepage poll confirms the command, the failure dialog is shown.
     */
    private void startSingleCountTime(int maxDuration) {
        String msg = getApplication().getString(R.string.command_released);
        // When the loading dialog cannot be shown, no countdown is started. The caller still sends
        // its request and sets the flags.
        if (!showLoadingDlgTips(msg)) {
            return;
        }
        // Drops any earlier countdown so only the latest command has a timer.
        if (mSingleExecuteTimeDisposable != null) {
            mSingleExecuteTimeDisposable.dispose();
            mSingleExecuteTimeDisposable = null;
        }
        // Individual ticks are ignored; only the end of the countdown matters.
        CountdownUtils.countdown(maxDuration).subscribe(new Observer<Integer>() {
            @Override
            public void onNext(@Nullable Integer integer) {

            }

            @Override
            public void onComplete() {
                // Completing the countdown while a flag is still set means no homepage poll
                // confirmed the command in time.
                showSingleExecuteFailedTips();
            }

            @Override
            public void onError(@Nullable Throwable e) {
                showSingleExecuteFailedTips();
            }

            @Override
            public void onSubscribe(@Nullable Disposable d) {
                addDisposable(d);
                // Stored so showSingleExecuteFailedTips and the next startSingleCountTime can
                // dispose it. It is also added to the base disposables for cleanup.
                mSingleExecuteTimeDisposable = d;
            }
        });
    }

    /**
     * Uploads the full device settings in the background: network flag, single run time, total
     * switch, communication interval and the whole timing list. No dialog is shown, and the result
     * is only logged.
     */
    private void updateBleSettingsToServer(Query8613SettingsBean bean) {
        if (bean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", getDeviceId());
        map.put("isNetwork", bean.getIsNetwork());
        map.put("startTime", bean.getSingleStartTime());
        map.put("isOpen", bean.getTotalSwitchIsOpen());
        map.put("commTime", bean.getCommTime());
        // The timing list travels as one JSON array string produced by Gson, not as separate map
        // entries.
        map.put("waterflowers", GsonUtils.getInstance().getGson().toJson(bean.getWaterFlowersList()));
        getNetworkService().updateWaterflowersEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateBleSettingsToServer " + response);
                        response.getRetCode();
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    @Deprecated
    private void updateDeviceSettingsToServer(Query8613SettingsBean bean) {
        if (bean == null) {
            return;
        }
        final String msg = getApplication().getString(R.string.moving_room_device);
        Map<String, Object> map = new HashMap<>();
        map.put("id", getDeviceId());
        map.put("isNetwork", bean.getIsNetwork());
        map.put("startTime", bean.getSingleStartTime());
        map.put("isOpen", bean.getTotalSwitchIsOpen());
        map.put("commTime", bean.getCommTime());
        map.put("waterflowers", GsonUtils.getInstance().getGson().toJson(bean.getWaterFlowersList()));
        getNetworkService().updateWaterflowersEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateDeviceSettingsToServer " + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success),
                                        ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean computeSaveTime(Object realtimeData) {
        return false;
    }

    /**
     * Sends an open ("1") or close ("0") command through newFeatureSetWaterFlowers. It returns
     * false when the device is offline; true only means the command was sent, not that it worked.
     */
    public boolean controlWaterValveSwitch(boolean isOpen) {
        if (!isDeviceOnline()) return false;
        // isDeviceOnline() already requires status "0".
        if ("0".equals(getDeviceInfo().getDeviceStatus())) {
            newFeatureSetWaterFlowers(String.valueOf(isOpen ? 1 : 0));
            return true;
        }
        return false;
    }

    /**
     * Deletes a timing by its number. It has no online check itself; deleteTimingSetting adds that
     * check.
     */
    public void deleteTimeWaterValve(String number) {
        getNetworkService().deleteTimeWaterflowers(getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        // A non-zero retCode returns without posting, so observers get neither 1
                        // nor 0 for a rejected delete.
                        if (response.getRetCode() != 0)
                            return;
                        queryWaterFlowersSettings();
                        // The settings refresh is started before 1 is posted, but that refresh
                        // completes later, so observers see the deletion flag first.
                        getDeleteTimingDataLiveData().postValue(1);
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getDeleteTimingDataLiveData().postValue(0);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Online wrapper around deleteTimeWaterValve that passes the timing's number.
     */
    public boolean deleteTimingSetting(Query8613SettingsBean.WaterFlowersTiming timing) {
        if (!isDeviceOnline()) return false;
        if ("0".equals(getDeviceInfo().getDeviceStatus())) {
            deleteTimeWaterValve(timing.getNumber());
            return true;
        }
        return false;
    }

    /**
     * Sends a state command and, only if it succeeds, fetches the homepage snapshot in the same
     * chain, so the published snapshot reflects the device just after the command.
     */
    public void featureSetWaterFlowers(final String waterFlowerState) {
        final String msg = getApplication().getString(R.string.moving_room_device);
        getNetworkService().setWaterflowerFeature(getDeviceId(), waterFlowerState, getHttpRequestTag())
                .flatMap(response -> {
                    // A failed command yields a synthetic retCode -1 response, so the homepage is
                    // not queried and the snapshot is left unchanged.
                    if (response.getRetCode() != 0) {
                        DataResponse<Device8613RealtimeBean> response1 = new DataResponse<>();
                        response1.setRetCode(-1);
                        return Observable.just(response1);
                    }
                    // The homepage is looked up by MAC address, while the command uses the device
                    // id.
                    return getNetworkService().queryWaterflowersHomepage(getDeviceMac(), getHttpRequestTag());
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8613RealtimeBean>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<Device8613RealtimeBean> response) {
                        LogUtils.debug(DEBUG_TAG, "featureSetWaterFlowers:" + response);
                        if (response.getRetCode() == 0) {
                            Device8613RealtimeBean realtimeBean = response.getResult();
                            // When the device reports equipment state 0x00 and work state 0x01,
                            // the remaining work time is seeded from singleWorkTime. An empty
                            // singleWorkTime leaves it unchanged, and a non-numeric one throws.
                            if (realtimeBean.getEquipmentState() == 0x00) {
                                if (realtimeBean.getWorkState() == 0x01) {
                                    if (!TextUtils.isEmpty(realtimeBean.getSingleWorkTime()))
                                        realtimeBean.setRemainWorkTime(Integer.parseInt(realtimeBean.getSingleWorkTime()));
                                }
                            }
                            // setValue is used because RxSchedulers.applyIoMainObservable delivers
                            // this callback on the main thread.
                            getCurrentRealtimeLiveData().setValue(realtimeBean);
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
     * Returns null until the first homepage response has been published.
     */
    public Device8613RealtimeBean getCurrentRealtimeData() {
        return getCurrentRealtimeLiveData().getValue();
    }

    public MutableLiveData<Device8613RealtimeBean> getCurrentRealtimeLiveData() {
        return mCurrentRealtimeLiveData;
    }

    public MutableLiveData<Integer> getDeleteTimingDataLiveData() {
        return mDeleteTimingDataLiveData;
    }

    public MutableLiveData<Integer> getModifyTimingDataLiveData() {
        return mModifyTimingDataLiveData;
    }

    public LiveDataWithState<Query8613SettingsBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    @Override
    public void historyDataReply(String[] instructs) {

    }

    @Override
    public Object instructDataToRealtimeData(String[] instructs) {
        return null;
    }

    /**
     * All three conditions must hold: device status "0", a snapshot present, and equipment state
     * 0x00. Before the first poll returns, this is false, so every guarded modify method returns
     * false.
     */
    public boolean isDeviceOnline() {
        return "0".equals(getDeviceInfo().getDeviceStatus()) && getCurrentRealtimeData() != null && (getCurrentRealtimeData().getEquipmentState() == 0x00);
    }

    /**
     * Returns true only when a snapshot exists and its isSensor value is 1; with no snapshot it
     * returns false.
     */
    public boolean isSensorPlug() {
        Device8613RealtimeBean realtimeData = getCurrentRealtimeData();
        if (realtimeData != null) {
            return realtimeData.getIsSensor() == 1;
        }
        return false;
    }

    /**
     * Returns false when the device is offline or its status is "3"; otherwise it sends the new
     * communication interval and returns true.
     */
    public boolean modifyConInterval(int interval) {
        if (!isDeviceOnline()) return false;
        if ("3".equals(getDeviceInfo().getDeviceStatus())) {
            return false;
        } else {
            updateDeviceCommTimeToServer(interval);
        }
        return true;
    }

    /**
     * Online wrapper for updateWaterflowersStartTime that requires status "0".
     */
    public boolean modifySingleTimeLength(int startTime) {
        if (!isDeviceOnline()) return false;
        if ("0".equals(getDeviceInfo().getDeviceStatus())) {
            updateWaterflowersStartTime(startTime);
            return true;
        }
        return false;
    }

    /**
     * Online wrapper for updateWaterflowersStartTimeIsOpen that requires status "0".
     */
    public boolean modifySingleTimeSwitch(int isOpen) {
        if (!isDeviceOnline()) return false;
        if ("0".equals(getDeviceInfo().getDeviceStatus())) {
            updateWaterflowersStartTimeIsOpen(isOpen);
            return true;
        }
        return false;
    }

    /**
     * Online wrapper for modifyTimingToServer that requires status "0".
     */
    public boolean modifySingleTimingSettings(Query8613SettingsBean.WaterFlowersTiming timing) {
        if (!isDeviceOnline()) return false;
        if ("0".equals(getDeviceInfo().getDeviceStatus())) {
            modifyTimingToServer(timing);
            return true;
        }
        return false;
    }


    /**
     * Single entry point for saving a timing from the editor. A number of "-1" marks a new timing
     * to add, and any other number edits an existing one.
     */
    public boolean modifyTimingSetting(Query8613SettingsBean.WaterFlowersTiming timing) {
        if (!isDeviceOnline()) return false;
        // Copies the five fields into a fresh object, so numbering the timing in addTimingToServer
        // does not change the caller's instance.
        Query8613SettingsBean.WaterFlowersTiming uploadTiming = new Query8613SettingsBean.WaterFlowersTiming();
        uploadTiming.setNumber(timing.getNumber());
        uploadTiming.setIsOpen(timing.getIsOpen());
        uploadTiming.setOpenTime(timing.getOpenTime());
        uploadTiming.setWeek(timing.getWeek());
        uploadTiming.setStartTime(timing.getStartTime());
        // An existing timing goes through modifySingleTimingSettings, which checks the status
        // again. A new timing is added only when the status is "0".
        if (!"-1".equals(uploadTiming.getNumber())) {
            return modifySingleTimingSettings(uploadTiming);
        } else {
            if ("0".equals(getDeviceInfo().getDeviceStatus())) {
                addTimingToServer(uploadTiming);
                return true;
            }
            return false;
        }
    }

    /**
     * Online wrapper that turns every timing on or off together through updateWaterflowersIsOpen.
     */
    public boolean modifyTotalTimingSwitch(int isOpen) {
        if (!isDeviceOnline()) return false;
        if ("0".equals(getDeviceInfo().getDeviceStatus())) {
            updateWaterflowersIsOpen(isOpen);
            return true;
        }
        return false;
    }

    /**
     * Sends an open ("1") or close command without waiting for the result. The outcome is decided
     * later by handle24gSingleExecute on homepage polls, or by the countdown.
     */
    public void newFeatureSetWaterFlowers(final String waterFlowerState) {
        // The countdown length is 20 for device type "86132" and 10 for all others. It starts
        // before the request is subscribed.
        startSingleCountTime("86132".equals(getDeviceInfo().getDeviceType()) ? 20 : 10);
        getNetworkService().setWaterflowerFeature(getDeviceId(), waterFlowerState, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "newFeatureSetWaterFlowers:" + response);
                        if (response.getRetCode() == 0) {
                            // After a 2000 ms delay, one homepage query is made, so the device's
                            // new state can be checked before the next regular poll.
                            getMainHandler().postDelayed(this::refreshHomepage, 2000);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // A failed request shows the failure dialog at once and stops the
                        // countdown.
                        showSingleExecuteFailedTips();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Any state other than "1" is treated as a close command. The flags are
                        // set on subscribe, so they are in place before any response or poll can
                        // check them.
                        if ("1".equals(waterFlowerState)) {
                            mSingleExecuteOpenFlags = true;
                            mSingleExecuteCloseFlags = false;
                        } else {
                            mSingleExecuteOpenFlags = false;
                            mSingleExecuteCloseFlags = true;
                        }
                    }

                    private void refreshHomepage() {
                        queryWaterFlowersHomepage();
                    }
                });
    }

    @Override
    protected void onCleared() {
        // The activity may already be gone, so the observer is removed only when it is still
        // available.
        if (getBaseActivity() != null)
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        super.onCleared();
    }

    /**
     * Fetches the realtime snapshot by MAC and publishes it. Every call, polled or direct, also
     * settles any pending open or close command through handle24gSingleExecute.
     */
    public void queryWaterFlowersHomepage() {
        getNetworkService().queryWaterflowersHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8613RealtimeBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8613RealtimeBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device8613RealtimeBean realtimeBean = response.getResult();
                            // The pending-command check runs first, on the same snapshot, before
                            // the snapshot is published.
                            if (handle24gSingleExecute(realtimeBean)) {
                                response.getResult().setBattery(handleBattery(realtimeBean.getBattery()));
                                getCurrentRealtimeLiveData().setValue(realtimeBean);
                            }
                            // The battery value is passed through handleBattery before publishing.
                            response.getResult().setBattery(handleBattery(realtimeBean.getBattery()));
                            getCurrentRealtimeLiveData().setValue(realtimeBean);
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
     * Public name for the settings refresh, used after each timing change and by the screen.
     */
    public void queryWaterFlowersSettings() {
        queryDeviceSettingsFromServer();
    }

    /**
     * Zero delay makes the first query immediate; later queries follow every 10 seconds.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Disposes the poll and clears the handle, so a later startIntervalHomePage starts a new
     * interval.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    //更新设备轮询时长到服务器

    public void updateDeviceCommTimeToServer(int commTimeValue) {
        final String msg = getApplication().getString(R.string.moving_room_device);
        // Sends the new communication interval and shows a success toast only when retCode is 0
        // and the activity still exists.
        getNetworkService().updateWaterflowersCommTime(getDeviceId(), commTimeValue, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateDeviceCommTimeToServer:" + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 添加/修改定时
     */
    @Deprecated
    public void updateTimingSettingsToServer(final Query8613SettingsBean.WaterFlowersTiming timing, boolean addTimeSettingOperation) {
        final String msg = getApplication().getString(R.string.moving_room_device);
        // Rewrites the whole timing list rather than sending one entry: it reads the current
        // settings, builds a new list, and uploads it as JSON.
        getNetworkService().queryWaterflowersSettings(getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() != 0) {
                        DataResponse<JSONObject> response1 = new DataResponse<>();
                        response1.setRetCode(-1);
                        return Observable.just(response1);
                    }
                    Query8613SettingsBean bean8613 = response.getResult();
                    List<Query8613SettingsBean.WaterFlowersTiming> newTimings = new ArrayList<>();
                    // Adding renumbers the existing timings 1..n in server order and gives the new
                    // one n+1. For example, existing numbers 2, 5 and 7 become 1, 2 and 3, and the
                    // new timing gets 4; with no timings it gets 1.
                    if (addTimeSettingOperation) {
                        List<Query8613SettingsBean.WaterFlowersTiming> timings = bean8613.getWaterFlowersList();
                        int number = 1;
                        if (timings != null && bean8613.getWaterFlowersList().size() > 0) {
                            for (Query8613SettingsBean.WaterFlowersTiming waterFlowersTiming : bean8613.getWaterFlowersList()) {
                                waterFlowersTiming.setNumber(String.valueOf(number));
                                newTimings.add(waterFlowersTiming);
                                number++;
                            }
                        }
                        timing.setNumber(String.valueOf(number));
                    } else if (bean8613.getWaterFlowersList() != null) {
                        for (Query8613SettingsBean.WaterFlowersTiming waterFlowersTiming : bean8613.getWaterFlowersList()) {
                            if (!waterFlowersTiming.getNumber().equals(timing.getNumber())) {
                                newTimings.add(waterFlowersTiming);
                            }
                        }
                    }
                    // Applies to both branches: the passed timing is always appended to the list.
                    newTimings.add(timing);
                    bean8613.setWaterFlowersList(newTimings);
                    String json = GsonUtils.getInstance().getGson().toJson(bean8613.getWaterFlowersList());
                    return getNetworkService().updateWaterFlowersSub(getDeviceId(), json, getHttpRequestTag());
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateTimingSettingsToServer " + response);
                        if (response.getRetCode() == 0) {
                            getModifyTimingDataLiveData().postValue(Integer.parseInt(timing.getNumber()));
                            queryWaterFlowersSettings();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // Only a failed add posts 0; a failed modify posts nothing.
                        if (addTimeSettingOperation) {
                            getModifyTimingDataLiveData().postValue(0);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateWaterflowersIsOpen(int isOpen) {
        final String msg = getApplication().getString(R.string.moving_room_device);
        // Sets the total switch for all timings. The integer is sent as its string form.
        getNetworkService().updateWaterFlowersOpen(getDeviceId(), String.valueOf(isOpen), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateWaterflowersIsOpen:" + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //更新设置功率的值
    public void updateWaterflowersKw(int powerKw) {
        // Does nothing while offline, without giving the caller any result.
        if (!isDeviceOnline()) return;
        // This endpoint is addressed by MAC, unlike most other updates, which use the device id.
        getNetworkService().updateWaterflowersKw(getDeviceMac(), powerKw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getRetCode() == 0) {
                            // On success the cached snapshot is changed in place and reposted, so
                            // the screen shows the new power value before the next poll. With no
                            // snapshot, only the dialog is shown.
                            Device8613RealtimeBean realtimeBean = getCurrentRealtimeData();
                            if (realtimeBean != null) {
                                realtimeBean.setKw(powerKw);
                                getCurrentRealtimeLiveData().postValue(realtimeBean);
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
     * 水泵控制
     */

    public void updateWaterflowersPumpIsOpen(int isPump) {
        final String msg = getApplication().getString(R.string.moving_room_device);
        // Sets the pump flag on the server, then reflects it in the cached settings without
        // re-querying.
        getNetworkService().updateWaterFlowersPumpIsOpen(getDeviceId(), String.valueOf(isPump), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateWaterflowersStartTimeIsOpen : " + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                // When no settings are cached yet, a fresh bean is created. It
                                // carries only the pump flag, so observers may see defaults in its
                                // other fields until the next settings query.
                                Query8613SettingsBean bean8613 = getQuerySettingLiveData().getValue();
                                if (bean8613 == null) {
                                    bean8613 = new Query8613SettingsBean();
                                }
                                bean8613.setIsPump(isPump);
                                getQuerySettingLiveData().postValue(bean8613);
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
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

    //更新设置单一队形水阀开启时长

    public void updateWaterflowersStartTime(int startTime) {
        final String msg = getApplication().getString(R.string.moving_room_device);
        // Sends the single run duration. The value is passed as the integer the caller gave.
        getNetworkService().updateWaterflowersStartTime(getDeviceId(), startTime, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateWaterflowersStartTime:" + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 是否启用单一队形设置
     */

    public void updateWaterflowersStartTimeIsOpen(int isOpen) {
        final String msg = getApplication().getString(R.string.moving_room_device);
        // Sends the enable flag for the single run setting as a string and shows the success toast
        // only when retCode is 0 and the activity still exists.
        getNetworkService().updateStartTimeOpen(getDeviceId(), String.valueOf(isOpen), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateWaterflowersStartTimeIsOpen : " + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }
}
