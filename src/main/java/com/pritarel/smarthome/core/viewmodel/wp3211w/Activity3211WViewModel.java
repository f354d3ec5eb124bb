/*
 * Drives one device's control screen. It polls homepage state every 10 seconds while the activity
 * is resumed, and that day's water temperature records 3 seconds after each poll, exposing these,
 * the equipment settings and the schedule save result through LiveDataWithState fields. Most
 * control requests go straight to the network service and, on a zero retCode, patch the cached
 * beans in place and repost them. Temperature and wind changes are debounced: each is posted to
 * the main handler as a SetTempTask or SetWindTask 2 seconds out, and a newer change cancels the
 * queued one. While such a change waits, doSaveDelay keeps poll results from overwriting the value
 * already shown, until a temperature or wind callback reports success.
 */
package com.pritarel.smarthome.core.viewmodel.wp3211w;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device3211HomeDataBean;
import com.pritarel.smarthome.core.bean.Device3211SettingsBean;
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity3211WViewModel extends LastBaseViewModel<Object> {

    private static final String DEBUG_TAG = "Activity3211WViewModel";

    /**
     * Latest homepage bean. Polls replace it, and the control callbacks mutate the same instance
     * in place and then repost it.
     */
    private final LiveDataWithState<Device3211HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Filled by querySeyyEquipment. The mode, unit and compensation callbacks edit this bean in
     * place.
     */
    private final LiveDataWithState<Device3211SettingsBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * Set to true and marked successful after a schedule add or edit succeeds; nothing in this
     * class sets it back to false.
     */
    private final LiveDataWithState<Boolean> mSaveAppointLiveData = new LiveDataWithState<>();
    /**
     * Today's records. Only non-empty lists are posted, so an empty reply keeps the previous list
     * on screen.
     */
    private final LiveDataWithState<List<Query3210TempRecordsBean.RecordsListBeanX>> mWaterTempRecordsLiveData = new LiveDataWithState<>();

    /**
     * Handle of the running poll timer. It is null whenever polling is stopped, which lets
     * stopIntervalHomePage be called any number of times.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Holds the last posted temperature task. Wind tasks are kept in mSaveWindRunnable, so a
     * change of one kind does not cancel a pending send of the other. Neither is ever reset to
     * null, so every change after the first one of its kind takes the early-update path.
     */
    private Runnable mSaveRunnable;
    private Runnable mSaveWindRunnable;

    /**
     * Ties polling to the activity: each resume starts the timer and each pause stops it, so a
     * backgrounded screen gets no further poll ticks.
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
     * Shared by the temperature and wind paths. It is set after an early update and cleared by
     * either success handler, so a wind success also releases polls held back for a pending
     * temperature change.
     */
    private boolean doSaveDelay = false;

    public Activity3211WViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        querySeyyEquipment();
        // An androidx observer added while the activity is already resumed is replayed the events
        // up to that state, so in that case polling starts at once.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Stops any earlier timer first, so repeated resumes never leave two timers ticking. With
     * startIntervalHomePage's 0 and 10 seconds, ticks at 0, 10 and 20 s send homepage queries
     * then, and records queries follow at 3, 13 and 23 s.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long delay, TimeUnit unit) {
        stopIntervalHomePage();
        // Observable.interval emits on RxJava's computation scheduler, so each tick starts its
        // homepage request from there. The handle is kept so that this timer alone can be stopped.
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, delay, unit).subscribe(aLong -> {
            querySeyyHomepage();
            // The date is formatted on every tick, so after midnight the next tick already asks
            // for the new day.
            getMainHandler().postDelayed(() -> queryRecordsByDay(DateUtils.formatNow("yyyy-MM-dd"), getDeviceMac()), 3000);
        }));
    }

    /**
     * Writes the wind speed into the cached bean and reposts it. It serves both as the early
     * update and as the success handler reached through applyWindSpeed. It always clears
     * doSaveDelay.
     */
    private void updatSeyyWindSuccess(int wind) {
        Device3211HomeDataBean bean = getHomePageDataLiveData().getValue();
        if (bean != null) {
            bean.setWindSpeed(wind);
            getHomePageDataLiveData().postValue(bean);
        }
        doSaveDelay = false;
    }

    /**
     * Temperature twin of updatSeyyWindSuccess: it sets setTemp on the cached bean, reposts it and
     * always clears doSaveDelay.
     */
    private void updateSeyyTempSuccess(float temp) {
        Device3211HomeDataBean bean = getHomePageDataLiveData().getValue();
        if (bean != null) {
            bean.setSetTemp(temp);
            getHomePageDataLiveData().postValue(bean);
        }
        doSaveDelay = false;
    }

    /**
     * Adds a schedule in two steps. It first re-reads the equipment to learn the existing schedule
     * numbers, then sends the new entry with the next free number.
     */
    public void addPumpSub(AppointmentTimingBean model) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        params.put("type", "0");
        params.put("isOpen", model.getIsOpen());
        params.put("endTime", model.getEndTime());
        params.put("openTime", model.getOpenTime());
        params.put("week", model.getWeek());
        getNetworkService().queryEquipment(getDeviceId(), getHttpRequestTag()).flatMap(deviceResultBeanDataResponse -> {
            if (deviceResultBeanDataResponse.getRetCode() == 0) {
                final List<AppointmentTimingBean> sub = deviceResultBeanDataResponse.getResult().getSub();
                String number;
                // Numbers are compared as integers, not strings, so "10" sorts after "9". Example:
                // "0", "2", "1" sort to 0, 1, 2 and give "3". A number that does not parse throws
                // inside flatMap and ends the chain with an error instead of a success.
                if (!ScheduleUtils.isListEmpty(sub)) {
                    Collections.sort(sub, (o1, o2) -> {
                        Integer number1 = Integer.parseInt(o1.getNumber());
                        Integer number2 = Integer.parseInt(o2.getNumber());
                        return number1.compareTo(number2);
                    });
                    // Only the maximum counts, so gaps are not filled: existing "0" and "5" give
                    // "6".
                    number = String.valueOf(Integer.parseInt(sub.get(sub.size() - 1).getNumber()) + 1);
                } else {
                    number = "0";
                }
                params.put("number", number);
                return getNetworkService().updateSeyySubscription(params, getHttpRequestTag());
            } else {
                // A failed lookup becomes a synthetic response with retCode -1. The chain still
                // completes, no update request is sent, and onSuccess skips its success branch.
                DataResponse<JSONObject> dataResponse = new DataResponse<>();
                dataResponse.setRetCode(-1);
                return Observable.just(dataResponse);
            }
        }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
            @Override
            public void onSuccess(DataResponse<JSONObject> dataResponse) {
                if (dataResponse != null && dataResponse.getRetCode() == 0) {
                    showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                    // Re-reads the equipment so the settings LiveData reflects the server's state
                    // after the add.
                    querySeyyEquipment();
                    getSaveAppointLiveData().setValue(true);
                    getSaveAppointLiveData().postSuccess();
                }
            }

            @Override
            public void onSubscribe(@Nullable Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }


    @Override
    public boolean computeSaveTime(Object value) {
        return false;
    }

    /**
     * Gate for the control methods. It returns true only when a homepage bean exists and its
     * equipmentState is not 1. Otherwise, including before the first poll result arrives, it shows
     * the offline tip and the caller sends nothing.
     */
    public boolean deviceOnlineTips() {
        Device3211HomeDataBean value = getHomePageDataLiveData().getValue();
        if (value != null && value.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    public LiveDataWithState<Device3211HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Boolean> getSaveAppointLiveData() {
        return mSaveAppointLiveData;
    }

    public LiveDataWithState<Device3211SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<List<Query3210TempRecordsBean.RecordsListBeanX>> getWaterTempRecordsLiveData() {
        return mWaterTempRecordsLiveData;
    }

    @Override
    public void historyDataReply(String[] msg) {

    }

    @Override
    public Object instructDataToRealtimeData(String[] command) {
        return null;
    }

    /**
     * Edits an existing schedule. Unlike addPumpSub it sends type "1" and keeps the entry's own
     * number, so no equipment lookup is needed first.
     */
    public void modifyPumpSub(AppointmentTimingBean model) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        params.put("type", "1");
        params.put("isOpen", model.getIsOpen());
        params.put("endTime", model.getEndTime());
        params.put("openTime", model.getOpenTime());
        params.put("week", model.getWeek());
        params.put("number", model.getNumber());
        getNetworkService().updateSeyySubscription(params, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
            @Override
            public void onSuccess(DataResponse<JSONObject> dataResponse) {
                if (dataResponse != null && dataResponse.getRetCode() == 0) {
                    showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                    querySeyyEquipment();
                    getSaveAppointLiveData().setValue(true);
                    getSaveAppointLiveData().postSuccess();
                }
            }

            @Override
            public void onSubscribe(@Nullable Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }

    @Override
    protected void onCleared() {
        // Polling is stopped and the observer removed before the base cleanup, so a later
        // ON_RESUME of the same activity cannot restart a timer for a cleared view model.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Asks for one day's records, using the day string passed as beginTime and the offset
     * DateUtils.getUtcTimeZoneOffset reports. The polling timer passes today in yyyy-MM-dd form.
     */
    public void queryRecordsByDay(String beginTime, String mac) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", mac);
        params.put("dataType", 2);
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", beginTime);
        getNetworkService().querySeyyTempRecords(params, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(
                new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> NumDataResponse) {
                        if (NumDataResponse.getRetCode() == 0) {
                            if (NumDataResponse.getResult() != null) {
                                List<Query3210TempRecordsBean.RecordsListBeanX> recordsList = NumDataResponse.getResult()
                                        .getRecordsList();
                                if (!ScheduleUtils.isListEmpty(recordsList)) {
                                    getWaterTempRecordsLiveData().postValue(recordsList);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads the equipment settings. It is called once from the constructor and again after each
     * successful schedule add or edit.
     */
    public void querySeyyEquipment() {
        getNetworkService().queryEquipment(getDeviceId(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(
                new NetworkObserver<DataResponse<Device3211SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device3211SettingsBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            if (dataResponse.getResult() != null) {
                                // For device type "32121", the set temperature from the latest
                                // homepage poll replaces the settings bean's value, so both
                                // LiveData carry the same number. With no homepage bean yet, the
                                // server's value stays.
                                if ("32121".equals(getDeviceType())) {
                                    Device3211HomeDataBean bean = getHomePageDataLiveData().getValue();
                                    if (bean != null) {
                                        dataResponse.getResult().setSetTemp(bean.getSetTemp());
                                    }
                                }
                                getSettingsLiveData().postValue(dataResponse.getResult());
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

    public void querySeyyHomepage() {
        getNetworkService().querySeyyHomepage(getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(
                new NetworkObserver<DataResponse<Device3211HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device3211HomeDataBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            if (dataResponse.getResult() != null) {
                                // Skipped while doSaveDelay is set, so a poll that still returns
                                // the device's old value cannot undo an early temperature or wind
                                // update that is waiting to be sent.
                                if (!doSaveDelay) {
                                    getHomePageDataLiveData().postValue(dataResponse.getResult());
                                }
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

    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            // Clearing the handle makes a second call a no-op and lets the next start create a
            // fresh timer.
            mQueryHomeDataDisposable = null;
        }

    }

    /**
     * Sends 1 for on and 0 for off. The cached bean changes only after the server accepts, unlike
     * the debounced temperature and wind paths.
     */
    public void updatSeyyLamp(boolean lamp) {
        if (!deviceOnlineTips()) {
            return;
        }
        getNetworkService().updateSeyyLamp(getDeviceId(), lamp ? 1 : 0, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(
                new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            Device3211HomeDataBean bean = getHomePageDataLiveData().getValue();
                            if (bean != null) {
                                bean.setLampIsOpen(lamp
                                        ? 1 : 0);
                                getHomePageDataLiveData().postValue(bean);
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
     * On success the mode is written into both cached beans, since each LiveData carries its own
     * mode field.
     */
    public void updatSeyyMode(int mode) {
        if (!deviceOnlineTips()) {
            return;
        }
        getNetworkService().updateSeyyMode(getDeviceId(), mode, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(
                new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            Device3211HomeDataBean bean = getHomePageDataLiveData().getValue();
                            if (bean != null) {
                                bean.setMode(mode);
                                getHomePageDataLiveData().postValue(bean);
                            }

                            Device3211SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setMode(mode);
                                getSettingsLiveData().postValue(value);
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
     * Debounces temperature changes, and the request is sent 2 s after the last call. Example, on
     * the very first calls of 40, 41 and 42 within 2 s: 40 is only queued; 41 and 42 each cancel
     * the queued task, are shown at once and set doSaveDelay; and only 42 reaches the server.
     */
    public void updatSeyyTemp(float temp, int type) {
        if (!deviceOnlineTips()) {
            return;
        }
        if (mSaveRunnable != null) {
            getMainHandler().removeCallbacks(mSaveRunnable);
            // 预先更新温度
            updateSeyyTempSuccess(temp);
            // Set after the early update, because updateSeyyTempSuccess clears the flag.
            doSaveDelay = true;
        }
        mSaveRunnable = new SetTempTask(this, temp, type);
        // The type is passed through untouched to the task, which sends it with the temperature.
        getMainHandler().postDelayed(mSaveRunnable, 2000);
    }

    /**
     * Writes the unit into both cached beans, then re-polls at once instead of waiting up to 10 s
     * for the next tick.
     */
    public void updatSeyyTempUnit(int unit) {
        if (!deviceOnlineTips()) {
            return;
        }
        getNetworkService().updateTempUnit(getDeviceId(), unit, getHttpRequestTag()).compose(
                RxSchedulers.applyIoMainObservable()).subscribe(
                new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            Device3211HomeDataBean bean = getHomePageDataLiveData().getValue();
                            Device3211SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (bean != null) {
                                bean.setTempUnit(unit);
                                getHomePageDataLiveData().postValue(bean);
                            }
                            if (settingsBean != null) {
                                settingsBean.setTempUnit(unit);
                                getSettingsLiveData().postValue(settingsBean);
                            }
                            // 刷新最新数据
                            querySeyyHomepage();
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
     * Only 0 to 4 pass the range check. For example, 5 shows the upper-limit tip and -1 the
     * lower-limit tip, and neither queues a request. Past the check it debounces exactly like
     * updatSeyyTemp, but through its own task field.
     */
    public void updatSeyyWind(int wind) {
        if (!deviceOnlineTips()) {
            return;
        }
        if (wind > 4) {
            showAlertDlgTips("风速最大为5", ToastDialog.Type.WARN);
            return;
        } else if (wind < 0) {
            showAlertDlgTips("风速最小为1", ToastDialog.Type.WARN);
            return;
        }
        if (mSaveWindRunnable != null) {
            getMainHandler().removeCallbacks(mSaveWindRunnable);
            // 预先更新风速
            updatSeyyWindSuccess(wind);
            // As in updatSeyyTemp, the flag is set after the early update, which clears it.
            doSaveDelay = true;
        }
        mSaveWindRunnable = new SetWindTask(this, wind);
        getMainHandler().postDelayed(mSaveWindRunnable, 2000);
    }

    /**
     * Sends 1 or 0. On success it stores the same value as isOpen in the cached bean and shows the
     * success tip.
     */
    public void updateSeyyIsOpen(boolean open) {
        if (!deviceOnlineTips()) {
            return;
        }
        getNetworkService().updateSeyyIsOpen(getDeviceId(), open ? 1 : 0, getHttpRequestTag()).compose(
                RxSchedulers.applyIoMainObservable()).subscribe(
                new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            Device3211HomeDataBean bean = getHomePageDataLiveData().getValue();
                            if (bean != null) {
                                bean.setIsOpen(open
                                        ? 1 : 0);
                                getHomePageDataLiveData().postValue(bean);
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
     * Routes to addPumpSub, which picks a new number, or to modifyPumpSub, which keeps the entry's
     * number.
     */
    public void updateSeyySub(AppointmentTimingBean appointmentTimingBean, boolean isAdd) {
        if (isAdd) {
            addPumpSub(appointmentTimingBean);
        } else {
            modifyPumpSub(appointmentTimingBean);
        }
    }

    /**
     * Only shows a tip on success; neither cached bean is changed.
     */
    public void updateSeyySubIsOpen(boolean open) {
        if (!deviceOnlineTips()) {
            return;
        }
        getNetworkService().updateSeyySubIsOpen(getDeviceId(), open ? 1 : 0, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(
                new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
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
     * Unlike the other setters, it does not call deviceOnlineTips and addresses the device by MAC.
     * On success it stores both compensation values in the settings bean.
     */
    public void updateSeyyTempCom(int temp, int type) {
        getNetworkService().updateSeyyTempCom(getDeviceMac(), temp, type, getHttpRequestTag()).compose(
                RxSchedulers.applyIoMainObservable()).subscribe(
                new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device3211SettingsBean bean = getSettingsLiveData().getValue();
                            if (bean != null) {
                                bean.setComTemperature(temp);
                                bean.setComType(type);
                                getSettingsLiveData().postValue(bean);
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
     * Package-level bridges to the private success handlers, called by SetWindCallback and
     * SetTempCallback, which are separate classes in this package.
     */
    static void applyWindSpeed(Activity3211WViewModel model, int wind) {
        model.updatSeyyWindSuccess(wind);
    }

    static void applySetTemp(Activity3211WViewModel model, float temp) {
        model.updateSeyyTempSuccess(temp);
    }

    /**
     * These three overrides re-declare base members here. Protected members declared in a base
     * class from another package are not reachable through a view model reference from the task
     * and callback classes; once re-declared in this package, they are.
     */
    @Override
    protected BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    /**
     * Re-declared for the same package-access reason; the tasks pass this tag with their requests.
     */
    @Override
    protected String getHttpRequestTag() {
        return super.getHttpRequestTag();
    }

    /**
     * Re-declared so both callbacks can register their subscriptions here.
     */
    @Override
    protected void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
