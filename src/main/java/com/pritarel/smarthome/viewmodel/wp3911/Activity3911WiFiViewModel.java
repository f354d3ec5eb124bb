/*
 * Polls a device's home-page data on a timer, sends on/off, power, mode, start-time and
 * whole-settings updates, and adds, edits and deletes the device's list of timed schedules. Each
 * request is an Rx chain from getNetworkService(). Its subscription is registered through
 * addDisposable, and its outcome is published to a LiveDataWithState field that the screen reads
 * through the getters. An on/off command is tracked across calls: controlSterWifiSwitch sets a
 * pending open or close flag and starts a countdown, and each poll result is checked by
 * handle24gSingleExecute. The pending flag is cleared by a confirming poll, by a device error
 * state, by a request error or by the countdown ending, whichever comes first, and each of these
 * changes the polling rate. Schedule conflict checks read the settings cached in
 * mQuerySettingLiveData, so querySterWifiEquipment must have delivered a value before
 * modifyTimingConflictFilter can report a conflict.
 */
package com.pritarel.smarthome.viewmodel.wp3911;

import androidx.lifecycle.MutableLiveData;

import common.util.log.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTimingBean;
import com.pritarel.smarthome.bean.Device3911HomeDataBean;
import com.pritarel.smarthome.bean.Query3911SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.library.utils.GsonUtils;
import com.pritarel.smarthome.library.utils.WeekUtils;
import com.pritarel.smarthome.library.utils.CountdownUtils;
import com.pritarel.smarthome.library.utils.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity3911WiFiViewModel extends BaseGatewayViewModel<Object> {
    private static final String DEBUG_TAG = Activity3911WiFiViewModel.class.getSimpleName();
    /**
     * Holds the latest home-page poll result. It is set on every successful poll, whether or not
     * an on/off command is pending.
     */
    private final LiveDataWithState<Device3911HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Holds the cached settings, including the schedule list. modifyTimingConflictFilter checks
     * against its current value, and deleteTimingSettings refreshes it after a delete.
     */
    private final LiveDataWithState<Query3911SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();
    /**
     * Shared by updateSterWifiEquipment and the four single-field updates. An observer sees false
     * with loading at the start, then true with success or false with error, and cannot tell which
     * call produced it.
     */
    private final LiveDataWithState<Boolean> mUpdateSettingLiveData = new LiveDataWithState<>();
    /**
     * Result of a schedule add or modify, from either updateSterWifiTiming or
     * setSterWifiSubWiFiTiming.
     */
    private final LiveDataWithState<Boolean> mUpdateTimingSettingResult = new LiveDataWithState<>();
    /**
     * Carries the number of the schedule being deleted, or "-1" while the delete request is in
     * flight.
     */
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();
    /**
     * Receives the existing schedule that overlaps a proposed one. It has no loading or error
     * state, only the conflicting entry.
     */
    private final MutableLiveData<AppointmentTimingBean> mModifyTimingConflictLive = new MutableLiveData<>();
    /**
     * The current polling subscription. intervalGetHomeRealTimeData disposes it before starting
     * another.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Countdown for the pending on/off command; when it ends without confirmation, failure is
     * reported.
     */
    private Disposable mSingleExecuteTimeDisposable;
    /**
     * Pending open and close flags. At most one is true: both are set together when the switch
     * request is subscribed, and each is cleared by confirmation or failure. They also guard
     * showSingleExecuteFailedTips, so a countdown that ends after confirmation does nothing.
     */
    private boolean mSingleExecuteOpenFlags = false;
    private boolean mSingleExecuteCloseFlags = false;

    public Activity3911WiFiViewModel(@androidx.annotation.NonNull BaseActivity application, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(application, deviceInfo);
        // Polling starts as soon as the model exists: the first query runs immediately, then one
        // every 10 seconds until a command changes the rate.
        intervalGetHomeRealTimeData(0, 10L, TimeUnit.SECONDS);
    }

    /**
     * This model opts out of the base class's record hooks: these three return false or null.
     */
    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }

    @Override
    public Object createRecordsTable(String[] owner) {
        return null;
    }

    @Override
    public boolean computeSaveTime(Object data) {
        return false;
    }

    /**
     * The tick count is ignored; each tick issues one home-page query.
     */
    private void onIntervalTick(Long aLong) throws Exception {
        querySterWifiHomepage();
    }

    // 新增时重新编号并追加，修改时替换同编号的定时，然后提交完整定时列表
    private ObservableSource buildSterWifiListRequest(boolean isAdd, AppointmentTimingBean bean, DataResponse response) throws Exception {
        // Only a zero return code from the settings query builds a list. Otherwise a response with
        // code -1 is emitted, and the subscriber's onResponse ignores it because it only acts on
        // zero.
        if (response.getRetCode() == 0) {
            Query3911SettingBean data = (Query3911SettingBean) response.getResult();
            List<AppointmentTimingBean> addList = new ArrayList<>();
            int i = 1;
            // Adding renumbers the existing entries 1..n in list order, changing those response
            // objects in place, and gives the new entry n+1. For example, existing numbers 2, 5, 7
            // become 1, 2, 3 and the new entry gets 4; a null or empty list gives the new entry 1.
            if (isAdd) {
                if (data.getSterWifiList() != null && data.getSterWifiList().size() > 0) {
                    for (AppointmentTimingBean it : data.getSterWifiList()) {
                        it.setNumber(String.valueOf(i));
                        addList.add(it);
                        i++;
                    }
                }
                bean.setNumber(String.valueOf(i));
            } else {
                if (data.getSterWifiList() != null) {
                    for (AppointmentTimingBean it : data.getSterWifiList()) {
                        if (!it.getNumber().equals(bean.getNumber())) {
                            addList.add(it);
                        }
                    }
                }
            }
            addList.add(bean);
            data.setSterWifiList(addList);
            // The full rebuilt list is serialized to one JSON array and sent with the device id,
            // not just the changed entry.
            String sterWifiList = GsonUtils.getInstance().getGson().toJson(data.getSterWifiList());
            return getNetworkService().l2(getDeviceId(), sterWifiList);
        }
        DataResponse res = new DataResponse();
        res.setRetCode(-1);
        return Observable.just(res);
    }

    // 返回 true 表示单次开关指令已有结果（成功或失败）
    private boolean handle24gSingleExecute(Device3911HomeDataBean newData) {
        // Returns false when nothing is pending, or when the poll shows neither the target state
        // nor the error state; the caller then keeps the current polling rate.
        boolean isHandle = false;
        if (mSingleExecuteOpenFlags || mSingleExecuteCloseFlags) {
            // An equipment state of 1 counts as failure for either pending command and ends it
            // through showSingleExecuteFailedTips.
            if (newData.getEquipmentState() == 1) {
                showSingleExecuteFailedTips();
                isHandle = true;
            } else {
                // Success needs isOpen to match the command: 1 for open, 0 for close. On a match
                // the flag is cleared and a success toast shown. The countdown keeps running, but
                // once the flag is clear its completion finds nothing pending.
                if (mSingleExecuteOpenFlags) {
                    if (newData.getIsOpen() == 1) {
                        mSingleExecuteOpenFlags = false;
                        isHandle = true;
                        showLongToast(getApplication().getString(R.string.startup_success));
                    }
                } else if (mSingleExecuteCloseFlags) {
                    if (newData.getIsOpen() == 0) {
                        mSingleExecuteCloseFlags = false;
                        isHandle = true;
                        showLongToast(getApplication().getString(R.string.shutdown_success));
                    }
                }
            }
        }
        return isHandle;
    }

    private void intervalGetHomeRealTimeData(long time, long interval, TimeUnit unit) {
        // Disposing first keeps a single timer running. Without this, each rate change would add
        // another poller and the home queries would multiply.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
        // Observable.interval emits on RxJava's computation scheduler by default. Each tick only
        // launches the query, and that query's own chain applies RxSchedulers.applySchedulers().
        addDisposable(mQueryHomeDataDisposable = Observable.interval(time, interval, unit).subscribe(this::onIntervalTick));
    }

    private void showSingleExecuteFailedTips() {
        // Acts only while a command is pending. A countdown end or error after success, or a
        // second failure report, therefore does nothing.
        if (mSingleExecuteOpenFlags || mSingleExecuteCloseFlags) {
            // Cancels the countdown so that a failure already reported by a poll or a request
            // error is not handled again when the countdown ends.
            if (mSingleExecuteTimeDisposable != null) {
                mSingleExecuteTimeDisposable.dispose();
                mSingleExecuteTimeDisposable = null;
            }
            if (mSingleExecuteOpenFlags) {
                mSingleExecuteOpenFlags = false;
                showAlertDlgTips(getApplication().getString(R.string.startup_failed), ToastDialog.Type.ERROR);
            } else if (mSingleExecuteCloseFlags) {
                mSingleExecuteCloseFlags = false;
                showAlertDlgTips(getApplication().getString(R.string.shutdown_fails), ToastDialog.Type.ERROR);
            }
            // After a failure, polling resumes immediately and then runs every 5 seconds.
            intervalGetHomeRealTimeData(0, 5, TimeUnit.SECONDS);
        }
    }

    private void startSingleCountTime(int count) {
        // The countdown starts only when showLoadingDlgTips returns true; otherwise no timeout is
        // armed for this command.
        if (showLoadingDlgTips(getApplication().getString(R.string.command_released))) {
            // A previous countdown is cancelled so that only the latest command can time out.
            if (mSingleExecuteTimeDisposable != null) {
                mSingleExecuteTimeDisposable.dispose();
                mSingleExecuteTimeDisposable = null;
            }

            CountdownUtils.countdown(count).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // The subscription is kept twice: registered for lifecycle cleanup, and stored
                    // so a later command or a failure can cancel it.
                    addDisposable(d);
                    mSingleExecuteTimeDisposable = d;
                }

                // Intermediate ticks are ignored; only the end of the countdown matters.
                @Override
                public void onNext(@NonNull Integer integer) {

                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // An error and a normal completion both report failure. If a poll has already
                    // confirmed the command, the cleared flags make this a no-op.
                    showSingleExecuteFailedTips();
                }

                @Override
                public void onComplete() {
                    showSingleExecuteFailedTips();
                }
            });
        }
    }

    public LiveDataWithState<Device3911HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Query3911SettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    public LiveDataWithState<Boolean> getUpdateSettingLiveData() {
        return mUpdateSettingLiveData;
    }

    public LiveDataWithState<Boolean> getUpdateTimingSettingResult() {
        return mUpdateTimingSettingResult;
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    public MutableLiveData<AppointmentTimingBean> getModifyTimingConflictLive() {
        return mModifyTimingConflictLive;
    }

    // 打开 or 关闭 设备
    public void controlSterWifiSwitch(Device3911HomeDataBean data) {
        // The timeout, with a count of 10, is armed before the request is sent. A command that
        // polling never confirms is therefore reported as failed.
        startSingleCountTime(10);
        // The state sent is the isOpen value of the passed data, as text. "1" marks an open
        // command, and any other value a close command.
        String state = String.valueOf(data.getIsOpen());
        String dialogText = getApplication().getString(R.string.moving_room_device);
        getNetworkService().x2(getDeviceId(), state).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, dialogText) {
                    @Override
                    public void onResponse(DataResponse<JSONObject> it) {
                        Logger.log(DEBUG_TAG, "controlSterWifiSwitch:" + it);
                        if (it.getRetCode() == 0) {
                            // A zero code switches polling to every 2 seconds, starting now, so
                            // the new state is seen quickly. A non-zero code changes nothing here,
                            // and the countdown later reports failure.
                            intervalGetHomeRealTimeData(0, 2, TimeUnit.SECONDS);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // The flags are set at subscription, before any response, so polls that
                        // arrive during the request already compare against the pending command.
                        if ("1".equals(state)) {
                            mSingleExecuteOpenFlags = true;
                            mSingleExecuteCloseFlags = false;
                        } else {
                            mSingleExecuteOpenFlags = false;
                            mSingleExecuteCloseFlags = true;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // A request error ends the pending command at once instead of waiting for
                        // the countdown.
                        showSingleExecuteFailedTips();
                    }
                });
    }

    public boolean modifyTimingConflictFilter(AppointmentTimingBean item, boolean isAdd) {
        // Works from the last settings value posted by querySterWifiEquipment. With no value or no
        // list, it reports no conflict.
        Query3911SettingBean deviceInfo = getQuerySettingLiveData().getValue();
        if (deviceInfo != null && deviceInfo.getSterWifiList() != null) {
            // Iterates a copy, so changes made to the cached list object during the loop do not
            // disturb it.
            List<AppointmentTimingBean> list = new ArrayList<>(deviceInfo.getSterWifiList());

            int[] targetWeekList = WeekUtils.weekToArray(item.getWeek());

            // A week that BaseGatewayViewModel.arrayToWeek turns into 0 is treated as all seven
            // days. This applies to the proposed entry and to each existing entry.
            if (BaseGatewayViewModel.arrayToWeek(targetWeekList) == 0) {
                targetWeekList = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            for (AppointmentTimingBean it : list) {
                // When adding, every existing entry is checked. When modifying, the entry with the
                // same number is skipped, so an entry never conflicts with its own old version.
                if (isAdd || !it.getNumber().equals(item.getNumber())) {
                    int[] weeks = WeekUtils.weekToArray(it.getWeek());
                    if (BaseGatewayViewModel.arrayToWeek(weeks) == 0) {
                        weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    for (int j = 0; j < weeks.length; j++) {
                        // Times are compared only on a day that both entries share. startTime is
                        // parsed with Integer.parseInt, so a non-numeric value throws
                        // NumberFormatException out of this method.
                        if (weeks[j] == 1 && targetWeekList[j] == 1) {

                            // getTimingBeginEndTime turns openTime and the parsed startTime into
                            // begin and end strings at index 0 and 1. A null result on either side
                            // skips the comparison for that day.
                            String[] validTimeStrings = BaseGatewayViewModel.getTimingBeginEndTime(it.getOpenTime(), Integer.parseInt(it.getStartTime()) + 0);
                            String[] targetTimeStrings = BaseGatewayViewModel.getTimingBeginEndTime(item.getOpenTime(), Integer.parseInt(item.getStartTime()) + 0);

                            if (validTimeStrings != null && targetTimeStrings != null &&
                                    BaseGatewayViewModel.compareTimingTime(validTimeStrings[0], validTimeStrings[1], targetTimeStrings[0], targetTimeStrings[1])) {
                                // 与原有定时存在冲突
                                getModifyTimingConflictLive().postValue(it);
                                // The first conflicting entry is posted and the search stops.
                                // postValue delivers the entry on the main thread later, after
                                // this method has already returned true.
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    // 查询设备设置（含定时列表）
    public void querySterWifiEquipment() {
        // The same request is reused by updateSterWifiTiming. Loading is posted at subscription,
        // and error on failure.
        getNetworkService().D2(getDeviceId()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<Query3911SettingBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getQuerySettingLiveData().postLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getQuerySettingLiveData().postError();
                    }

                    @Override
                    public void onResponse(DataResponse<Query3911SettingBean> it) {
                        Logger.log(DEBUG_TAG, "querySterWifiEquipment:" + it);
                        if (it.getRetCode() == 0) {
                            // Success is posted before the value, and the result is stamped with
                            // this device's id. A non-zero code posts neither, so the loading
                            // state stays in place.
                            getQuerySettingLiveData().postSuccess();
                            it.getResult().setId(getDeviceId());
                            getQuerySettingLiveData().postValue(it.getResult());
                        }
                    }
                });
    }

    // 查询首页数据
    public void querySterWifiHomepage() {
        // Queries by the device MAC rather than the id used by the other requests, and runs on
        // every polling tick.
        getNetworkService().T1(getDeviceMac()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<Device3911HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onResponse(DataResponse<Device3911HomeDataBean> it) {
                        Logger.log(DEBUG_TAG, "querySterWifiHomepage:" + it);
                        // A null result or a non-zero code leaves the previous home data in place.
                        if (it.getRetCode() == 0 && it.getResult() != null) {
                            Device3911HomeDataBean newData = it.getResult();
                            // When this poll resolves a pending on/off command, polling drops back
                            // to every 5 seconds after a 5-second delay, replacing the 2-second
                            // rate set after the command. The value is published in both cases.
                            boolean isSendFrequent = handle24gSingleExecute(newData);
                            if (isSendFrequent) {
                                getHomePageDataLiveData().setValue(newData);
                                intervalGetHomeRealTimeData(5, 5, TimeUnit.SECONDS);
                            } else {
                                getHomePageDataLiveData().setValue(newData);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the base handling runs. The polling timer keeps going, so the next
                        // tick retries.
                        super.onError(e);
                    }
                });
    }

    // 更新设备设置：开始时间、开关状态、模式、定时列表
    public void updateSterWifiEquipment(Query3911SettingBean item) {
        // All settings go in one request, with the schedule list serialized to JSON under the
        // sterwifi key.
        Map<String, Object> params = new HashMap<>();
        params.put("id", getDeviceId());
        params.put("startTime", item.getStartTime());
        params.put("isOpen", item.getIsOpen());
        params.put("mode", item.getMode());
        params.put("sterwifi", GsonUtils.getInstance().getGson().toJson(item.getSterWifiList()));
        getNetworkService().r1(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.updating_home)) {

                    @Override
                    public void onResponse(DataResponse<JSONObject> it) {
                        Logger.log(DEBUG_TAG, "updateSterWifiEquipment:" + it);
                        // A non-zero code leaves the loading state and the false value posted at
                        // subscription.
                        if (it.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // At subscription the LiveData goes to loading with false, so a true value
                        // only arrives with a zero return code.
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    // 更新设备开关状态
    public void updateSterWifiIsOpen(Query3911SettingBean item) {
        // Sends only the isOpen value as text, with the device id. Results share
        // mUpdateSettingLiveData with the other update calls.
        String dialogText = getApplication().getString(R.string.moving_room_device);
        getNetworkService().p1(getDeviceId(), String.valueOf(item.getIsOpen())).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, dialogText) {

                    @Override
                    public void onResponse(DataResponse<JSONObject> it) {
                        Logger.log(DEBUG_TAG, "updateSterWifiIsOpen:" + it);
                        if (it.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    // 更新设备功率
    public void updateSterPower(Query3911SettingBean item) {
        // Same pattern for power: a single field sent as text, with results on
        // mUpdateSettingLiveData.
        String dialogText = getApplication().getString(R.string.moving_room_device);
        getNetworkService().j3(getDeviceId(), String.valueOf(item.getPower())).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, dialogText) {

                    @Override
                    public void onResponse(DataResponse<JSONObject> it) {
                        Logger.log(DEBUG_TAG, "updateSterPower:" + it);
                        if (it.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    // 更新设备模式
    public void updateSterWifiMode(Query3911SettingBean item) {
        // Same pattern for mode: a single field sent as text, with results on
        // mUpdateSettingLiveData.
        String dialogText = getApplication().getString(R.string.moving_room_device);
        getNetworkService().Z1(getDeviceId(), String.valueOf(item.getMode())).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, dialogText) {

                    @Override
                    public void onResponse(DataResponse<JSONObject> it) {
                        Logger.log(DEBUG_TAG, "updateSterWifiIsOpen:" + it);
                        if (it.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    // 更新设备开始时间
    public void updateSterWifiStartTime(Query3911SettingBean item) {
        // Same pattern for the start time: a single field sent as text, with results on
        // mUpdateSettingLiveData.
        String dialogText = getApplication().getString(R.string.moving_room_device);
        getNetworkService().G0(getDeviceId(), String.valueOf(item.getStartTime())).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, dialogText) {

                    @Override
                    public void onResponse(DataResponse<JSONObject> it) {
                        Logger.log(DEBUG_TAG, "updateSterWifiIsOpen:" + it);
                        if (it.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    // 更新定时（新增或修改）
    @Deprecated
    public void updateSterWifiTiming(AppointmentTimingBean item, boolean isAdd) {
        String dialogText = getApplication().getString(R.string.moving_room_device);
        // A read-modify-write. The settings request used by querySterWifiEquipment runs first, and
        // flatMap replaces its reply with the request that submits the rebuilt whole list. Both
        // network calls run inside this one subscription.
        getNetworkService().D2(getDeviceId())
                .flatMap(it -> buildSterWifiListRequest(isAdd, item, it))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, dialogText) {

                    @Override
                    public void onResponse(DataResponse<JSONObject> it) {
                        // Only a zero code from the list submission shows a toast and publishes
                        // true. The -1 response built when the settings read fails is ignored
                        // here.
                        if (it.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                // The toast text depends on isAdd: an update message for a modify,
                                // or an add-timing message for a new entry. It is shown only while
                                // getBaseActivity() is non-null.
                                if (!isAdd) {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().e(getApplication()
                                                .getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                                    }
                                } else {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().e(getApplication()
                                                .getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                                    }
                                }
                            }
                            getUpdateTimingSettingResult().setSuccess();
                            getUpdateTimingSettingResult().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateTimingSettingResult().postError();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Starts as loading with false; only a zero-code response sets true.
                        getUpdateTimingSettingResult().postLoading();
                        getUpdateTimingSettingResult().setValue(false);
                    }
                });
    }

    public void setSterWifiSubWiFiTiming(AppointmentTimingBean item, boolean isAdd) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", getDeviceId());
        // Unlike updateSterWifiTiming, only the one entry is sent: type "0" with number "0" for an
        // add, or type "1" with the entry's own number for a modify.
        params.put("type", isAdd ? "0" : "1");
        params.put("number", !isAdd ? item.getNumber() : "0");
        params.put("isOpen", item.getIsOpen());
        params.put("startTime", item.getStartTime());
        params.put("openTime", item.getOpenTime());
        params.put("week", item.getWeek());
        getNetworkService().r2(params).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.updating_home)) {

                    @Override
                    public void onResponse(DataResponse<JSONObject> it) {
                        Logger.log(DEBUG_TAG, "setSterWifiSubWiFiTiming:" + it);
                        // Success feedback mirrors updateSterWifiTiming: a toast chosen by isAdd,
                        // then success with true on the shared schedule-result LiveData.
                        if (it.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                if (!isAdd) {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().e(getApplication()
                                                        .getString(R.string.update_home_successfully),
                                                ToastDialog.Type.FINISH);
                                    }
                                } else {
                                    if (getBaseActivity() != null) {
                                        getBaseActivity().getUiDelegate().e(getApplication()
                                                        .getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),

                                                ToastDialog.Type.FINISH);
                                    }
                                }
                            }
                            getUpdateTimingSettingResult().setSuccess();
                            getUpdateTimingSettingResult().setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUpdateTimingSettingResult().postError();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateTimingSettingResult().postLoading();
                        getUpdateTimingSettingResult().setValue(false);
                    }
                });
    }

    public void deleteTimingSettings(AppointmentTimingBean item) {
        // Deletes by the entry's number together with the device id.
        getNetworkService().C0(getDeviceId(), item.getNumber())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.deleting_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getDeleteSingleTimingLiveData().postLoading();
                        // "-1" is posted with loading so that observers do not take a previous
                        // number as the current result.
                        getDeleteSingleTimingLiveData().postValue("-1");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getDeleteSingleTimingLiveData().postError();
                        // On error the number is still posted, with error state, so the screen can
                        // tell which entry failed.
                        getDeleteSingleTimingLiveData().postValue(item.getNumber());
                    }

                    @Override
                    public void onResponse(DataResponse<JSONObject> it) {
                        Logger.log(DEBUG_TAG, "deleteTimingSettings:" + it);
                        if (it.getRetCode() == 0) {
                            getDeleteSingleTimingLiveData().postSuccess();
                            getDeleteSingleTimingLiveData().postValue(item.getNumber());
                            // After a successful delete the settings are queried again, so that
                            // modifyTimingConflictFilter's cached schedule list no longer contains
                            // the deleted entry.
                            querySterWifiEquipment();
                        }
                    }
                });
    }

}
