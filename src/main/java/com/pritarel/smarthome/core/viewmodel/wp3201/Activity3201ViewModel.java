/*
 * Drives the screen for one gateway device: it polls home-page data every 10 seconds while the
 * activity is resumed, sends fan and settings commands, and adds, updates and deletes timing
 * schedules. Results reach the UI through LiveData fields, and the cached home data doubles as the
 * online check, because every command method first requires a home result whose equipment state is
 * 0. Fan power and fan speed commands go through a PollingTask: the command is sent, polling
 * speeds up to every 2 seconds, and each poll is compared with the requested value until it
 * matches or a 10-second countdown fails the task. Every network request is bound to the
 * activity's DESTROY event and handed to addDisposable.
 */
package com.pritarel.smarthome.core.viewmodel.wp3201;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.core.bean.Device3201HomeDataBean;
import com.pritarel.smarthome.core.bean.Query3201SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity3201ViewModel extends BaseGatewayViewModel<Object> {

    /**
     * Latest home-page result; it is also what checkOnlineStatus reads, so until the first
     * successful poll arrives every command is refused as offline.
     */
    private final LiveDataWithState<Device3201HomeDataBean> mHomePageLiveData = new LiveDataWithState<>();
    /**
     * Latest settings-page result, refreshed by querySettingsPageData and again after each
     * successful timing add, update or delete.
     */
    private final LiveDataWithState<Query3201SettingsBean> mSettingsPageLiveData = new LiveDataWithState<>();

    /**
     * Outcome of adding a timing: TRUE after a zero return code, FALSE from onError; a non-zero
     * return code sets nothing.
     */
    private final MutableLiveData<Boolean> mAddTimingLiveData = new MutableLiveData<>();

    /**
     * Outcome of updating a timing, with the same TRUE / FALSE / nothing rule as the add result.
     */
    private final MutableLiveData<Boolean> mUpdateTimingLiveData = new MutableLiveData<>();

    /**
     * Outcome of deleting a timing, with the same TRUE / FALSE / nothing rule as the add result.
     */
    private final MutableLiveData<Boolean> mDeleteTimingLiveData = new MutableLiveData<>();


    //执行风机操作
    private PollingTask<Integer, Integer> mFanPowerRunnable;

    //执行风机操作
    private PollingTask<List<Integer>, List<Integer>> mFanSpeedExecute;


    /**
     * Builds the pending fan-speed task for the pair [type, value] and shows the loading dialog;
     * it must run before the request is subscribed, because onSubscribe starts this task's
     * timeout.
     */
    private void createFanSpeedExecute(int type, int value) {
        List<Integer> list = new ArrayList<>();
        list.add(type);
        list.add(value);
        mFanSpeedExecute = new PollingTask<List<Integer>, List<Integer>>(list) {
            @Override
            public boolean matchesResult(List<Integer> result) {
                // Both the reported type and the reported fan level must equal the requested ones;
                // for example, requesting [1, 3] while the device reports [1, 2] keeps the task
                // pending.
                if (result.get(0).equals(this.value.get(0)) && result.get(1).equals(this.value.get(1))) {
                    onSuccess();
                    return true;
                }
                return false;
            }

            @Override
            public void onFailure() {
                // The super call cancels the countdown first, so a failure raised by a failed
                // request does not fire a second time when the timer would have run out.
                super.onFailure();
                //操作失败
                showAlertDlgTips(getApplication().getString(R.string.operate_failed_try_again), ToastDialog.Type.ERROR);
                // Drops back from the fast 2-second confirmation polling to the normal 10-second
                // cadence.
                intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
                // Clearing the field sends later polls down the plain publish branch of
                // queryHomePageData again.
                mFanSpeedExecute = null;
            }

            @Override
            public void onSuccess() {
                // Cancels the countdown so the timeout cannot report a failure after the match.
                super.onSuccess();
                //操作成功
                showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                mFanSpeedExecute = null;
            }
        };
        showLoadingDlgTips(getApplication().getString(R.string.moving_room_device));
    }

    /**
     * Builds the pending fan-power task for the requested power value and shows the loading
     * dialog; like the speed task, it must exist before the request's onSubscribe runs.
     */
    private void createFanPowerExecute(int value) {
        mFanPowerRunnable = new PollingTask<Integer, Integer>(value) {
            @Override
            public boolean matchesResult(Integer result) {
                // Compares with equals on the boxed value, so 1 requested and 1 reported match
                // even when the Integer objects differ.
                if (this.value.equals(result)) {
                    onSuccess();
                    return true;
                }
                return false;
            }

            @Override
            public void onFailure() {
                super.onFailure();
                //操作失败
                showAlertDlgTips(getApplication().getString(R.string.operate_failed_try_again), ToastDialog.Type.ERROR);
                intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
                mFanPowerRunnable = null;
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                //操作成功
                showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                mFanPowerRunnable = null;
            }
        };
        showLoadingDlgTips(getApplication().getString(R.string.moving_room_device));
    }

    /**
     * Ties polling to the activity: ON_RESUME starts the 10-second poll and ON_PAUSE stops it, so
     * no home data is fetched while the screen is paused and a pending fan task can then only end
     * through its timeout.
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
     * Registers the lifecycle observer on the activity; onCleared removes it again.
     */
    public Activity3201ViewModel(@NonNull BaseActivity activity, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(activity, deviceInfo);
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * The three history hooks of the base class are stubs here: no upload runnable, no table built
     * from the records, and no save-time computation.
     */
    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }

    @Override
    public Object createRecordsTable(String[] historyRecords) {
        return null;
    }

    @Override
    public boolean computeSaveTime(Object tables) {
        return false;
    }

    public LiveDataWithState<Device3201HomeDataBean> getHomePageLiveData() {
        return mHomePageLiveData;
    }

    public LiveDataWithState<Query3201SettingsBean> getSettingsPageLiveData() {
        return mSettingsPageLiveData;
    }

    public MutableLiveData<Boolean> getAddTimingLiveData() {
        return mAddTimingLiveData;
    }

    public MutableLiveData<Boolean> getDeleteTimingLiveData() {
        return mDeleteTimingLiveData;
    }

    public MutableLiveData<Boolean> getUpdateTimingLiveData() {
        return mUpdateTimingLiveData;
    }


    /**
     * Fetches the home page once; it is called by the interval timer and is where pending fan
     * tasks are confirmed.
     */
    public void queryHomePageData() {
        getNetworkService().querySelyHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device3201HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device3201HomeDataBean> pDeviceHomeDataBeanDataResponse) {
                        // Responses with a non-zero return code or no result are ignored, so the
                        // LiveData keeps its previous value.
                        if (pDeviceHomeDataBeanDataResponse.getRetCode() == 0 && pDeviceHomeDataBeanDataResponse.getResult() != null) {
                            Device3201HomeDataBean result = pDeviceHomeDataBeanDataResponse.getResult();
                            // A pending power task takes precedence: while it waits, only a
                            // matching result is published. Example: power 1 requested, device
                            // still reports 0, nothing is published and the 2-second poll
                            // continues until it reports 1 or the 10-second timeout fails the
                            // task.
                            if (mFanPowerRunnable != null) {
                                // On a match, matchesResult has already run onSuccess, which
                                // cleared the field and showed the success dialog before the value
                                // is published here.
                                if (mFanPowerRunnable.matchesResult(result.getPower())) {
                                    getHomePageLiveData().setValue(result);
                                    // Restarts polling at the normal 10-second period after the
                                    // fast confirmation polling.
                                    intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
                                }
                            } else if (mFanSpeedExecute != null) {
                                // Packs type and fan level in the same order as
                                // createFanSpeedExecute so the pairwise comparison lines up.
                                List<Integer> list = new ArrayList<>();
                                list.add(result.getType());
                                list.add(result.getFan());
                                if (mFanSpeedExecute.matchesResult(list)) {
                                    getHomePageLiveData().setValue(result);
                                    intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
                                }
                            } else {
                                // With no pending task every valid result is published.
                                getHomePageLiveData().postValue(result);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * The single active polling subscription; held so it can be replaced or stopped.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Replaces any running poll, so only one interval exists at a time. With an initial delay of 0
     * the first query runs at once, then once per period; RxJava's interval ticks on its
     * computation scheduler by default.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long periodTime, TimeUnit unit) {
        stopIntervalHomePage();
        mQueryHomeDataDisposable = Observable.interval(initialDelay, periodTime, unit).subscribe(aLong -> queryHomePageData());
        addDisposable(mQueryHomeDataDisposable);
    }

    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * Sends a fan on/off command and confirms it by polling. Nothing is sent when the device is
     * not known to be online.
     */
    public void controlHomePageFanSwitch(int power) {
        if (checkOnlineStatus()) {
            // Created before the request so that onSubscribe below finds the task and starts its
            // timeout.
            createFanPowerExecute(power);
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().updateSelyFanIsOpen(getDeviceMac(), power, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, relaxStr) {

                        @Override
                        public void onSuccess(DataResponse<JSONObject> pJsonObjectDataResponse) {
                            if (pJsonObjectDataResponse.getRetCode() == 0) {
                                // An accepted command only means the server took it; polling every
                                // 2 seconds then waits for the device to report the new power.
                                intervalGetHomeRealTimeData(0L, 2L, TimeUnit.SECONDS);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                            // The field may already be cleared, for example when the timeout has
                            // failed the task first, hence the null check.
                            if (mFanPowerRunnable != null) {
                                mFanPowerRunnable.onFailure();
                            }
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                            // The 10-second countdown starts when the request is subscribed, so it
                            // covers both the request itself and the later confirmation by
                            // polling.
                            mFanPowerRunnable.startTimeout(10);
                        }
                    });
        }
    }

    /**
     * Sends a fan type and speed command; it follows the same pattern as the power switch, with
     * the confirmation comparing the pair of type and fan level.
     */
    public void controlHomePageFanSpeed(int type, int fan) {
        if (checkOnlineStatus()) {
            createFanSpeedExecute(type, fan);
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().updateSelyFan(getDeviceMac(), type, fan, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, relaxStr) {

                        @Override
                        public void onSuccess(DataResponse<JSONObject> pJsonObjectDataResponse) {
                            if (pJsonObjectDataResponse.getRetCode() == 0) {
                                // Speeds polling up to every 2 seconds until the reported pair
                                // matches or the task times out.
                                intervalGetHomeRealTimeData(0L, 2L, TimeUnit.SECONDS);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                            if (mFanSpeedExecute != null) {
                                mFanSpeedExecute.onFailure();
                            }
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                            mFanSpeedExecute.startTimeout(10);
                        }
                    });
        }
    }

    /******************************page设置页面****************************/
    public void querySettingsPageData() {
        // Loads the settings page by device id, unlike the home page, which is queried by MAC
        // address.
        getNetworkService().querySelyEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3201SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query3201SettingsBean> pQueryDataBeanDataResponse) {
                        if (pQueryDataBeanDataResponse.getRetCode() == 0 && pQueryDataBeanDataResponse.getResult() != null) {
                            // Only successful results with a body reach the settings LiveData.
                            getSettingsPageLiveData().postValue(pQueryDataBeanDataResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Sets the opening mode by device id; unlike the other settings commands, it shows the loading
     * dialog itself before sending.
     */
    public void controlSettingsPageType(int type) {
        if (checkOnlineStatus()) {
            showLoadingDlgTips(getApplication().getString(R.string.moving_room_device));
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().updateSelyOpenMode(getDeviceId(), type, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> response) {
                            if (response.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);

                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);

                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }

    /**
     * Sends the lamp value by device id and shows a success dialog on a zero return code; other
     * return codes show nothing here.
     */
    public void controlSettingsPageLamp(int value) {
        if (checkOnlineStatus()) {
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().updateSelyEquipment(getDeviceId(), value, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> pJsonObjectDataResponse) {
                            if (pJsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }

    /**
     * Resets the filter, addressed by MAC address; a zero return code shows the success dialog.
     */
    public void controlSettingsResetFilter() {
        if (checkOnlineStatus()) {
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().updateSelyResetFilter(getDeviceMac(), getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {

                        @Override
                        public void onSuccess(DataResponse<JSONObject> pJsonObjectDataResponse) {
                            if (pJsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);

                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }

    /**
     * Sends the timing on/off value by device id; success is reported only for a zero return code.
     */
    public void controlSettingsReverseSwitch(int value) {
        if (checkOnlineStatus()) {
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            String deviceId = getDeviceId();
            getNetworkService().updateSelyTimingIsOpen(deviceId, value, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }

    /**
     * Starts sensor calibration, addressed by MAC address; like the other settings commands, it
     * refreshes no data afterwards.
     */
    public void controlSettingsCalibrate() {

        if (checkOnlineStatus()) {
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().updateSelySensorCorrection(getDeviceMac(), getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }

    public void controlSettingPageCo2(int isOpen, int co2Value, int underCo2Value) {
        if (checkOnlineStatus()) {
            // The four parameters go to the server under these exact key names; the capacity
            // matches the four entries.
            Map<String, Object> paramsMap = new HashMap<>(4);
            paramsMap.put("id", getDeviceId());
            paramsMap.put("isOpen", isOpen);
            paramsMap.put("underCo2Value", underCo2Value);
            paramsMap.put("co2Value", co2Value);
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().updateCo2(paramsMap, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }

    /**
     * Routes to the add path or the private update overload; the overloads differ only in their
     * parameter lists.
     */
    public void updateTimingSettings(AppointmentTiming2Bean timingBean, boolean isAdd) {
        if (isAdd) {
            addTimingSettings(timingBean);
        } else {
            updateTimingSettings(timingBean);
        }
    }


    /**
     * Adds a timing in two chained requests: it reads the current settings to find the next free
     * number, then uploads the new timing with that number.
     */
    private void addTimingSettings(AppointmentTiming2Bean addBean) {
        if (checkOnlineStatus()) {
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().querySelyEquipment(getDeviceId(), getHttpRequestTag())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(
                            response -> {
                                // The new timing gets the next number after the highest existing one
                                if (response.getRetCode() == 0) {
                                    // The result is read without a null check, unlike
                                    // querySettingsPageData; the return code is the only guard
                                    // here.
                                    List<AppointmentTiming2Bean> timingList = response.getResult().getTimingList();
                                    String resultNumber;
                                    // With no existing timings the numbering starts from "0", so
                                    // the first timing gets number 1.
                                    if (!isEmpty(timingList)) {
                                        // Sorts the server list in place by the numeric value of
                                        // each number; a number that does not parse throws inside
                                        // flatMap, which RxJava delivers to onError, so the add
                                        // reports FALSE.
                                        Collections.sort(timingList,
                                                (bean, t1) -> Integer.valueOf(Integer.parseInt(bean.getNumber()))
                                                        .compareTo(Integer.parseInt(t1.getNumber())));
                                        // After the ascending sort the last entry holds the
                                        // highest number. Example: numbers "1", "3", "2" sort to
                                        // 1, 2, 3 and "3" is taken.
                                        resultNumber = timingList.get(timingList.size() - 1).getNumber();
                                    } else {
                                        resultNumber = "0";
                                    }
                                    int number = Integer.parseInt(resultNumber);
                                    // Continuing the example, 3 + 1 gives "4"; with an empty list,
                                    // 0 + 1 gives "1".
                                    resultNumber = String.valueOf(number + 1);
                                    try {
                                        // The number is set on the object returned by clone(), not
                                        // on addBean itself.
                                        AppointmentTiming2Bean newBean = addBean.clone();
                                        newBean.setNumber(resultNumber);
                                        // Built with isAdd true, so the request carries type "0".
                                        Map<String, Object> timingMap = getUploadServerTimingMap(newBean, true);
                                        return getNetworkService().updateSelySub(timingMap, getHttpRequestTag());
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                DataResponse<JSONObject> dataResponse = new DataResponse<>();
                                dataResponse.setRetCode(-1);
                                return Observable.just(dataResponse);
                            }
                    )
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                // Refreshes the settings page so the new timing appears in the
                                // list.
                                querySettingsPageData();
                                getAddTimingLiveData().setValue(Boolean.TRUE);
                                showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                            // Only request errors reach here; a non-zero return code sets nothing.
                            getAddTimingLiveData().setValue(Boolean.FALSE);
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }

    /**
     * Deletes one timing by device id and its number parsed as an int; a non-numeric number throws
     * before any request is made.
     */
    public void deleteTimingSettings(AppointmentTiming2Bean timingBean) {
        if (checkOnlineStatus()) {
            String relaxStr = getApplication().getString(R.string.deleting_device);
            getNetworkService().deleteTimeSely(getDeviceId(), Integer.parseInt(timingBean.getNumber()), getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                // Reloads the settings so the deleted timing leaves the list, then
                                // reports TRUE.
                                querySettingsPageData();
                                getDeleteTimingLiveData().setValue(Boolean.TRUE);
                                showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                            // Request errors report FALSE; a non-zero return code sets nothing.
                            getDeleteTimingLiveData().setValue(Boolean.FALSE);
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }


    /**
     * Updates an existing timing in one request; the bean keeps its own number, unlike the add
     * path, which assigns one.
     */
    private void updateTimingSettings(AppointmentTiming2Bean bean) {
        if (checkOnlineStatus()) {
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            // Built with isAdd false, so the request carries type "1".
            Map<String, Object> timingMap = getUploadServerTimingMap(bean, false);
            getNetworkService().updateSelySub(timingMap, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                // Reloads the settings so the edited timing is shown with its new
                                // values.
                                querySettingsPageData();
                                getUpdateTimingLiveData().setValue(Boolean.TRUE);
                                showAlertDlgTips(getApplication().getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                            getUpdateTimingLiveData().setValue(Boolean.FALSE);
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }

    /**
     * Builds the shared request body for add and update; the seven keys match the capacity given
     * to the map.
     */
    private Map<String, Object> getUploadServerTimingMap(AppointmentTiming2Bean bean, boolean isAdd) {
        Map<String, Object> resultMap = new HashMap<>(7);
        resultMap.put("id", getDeviceId());
        // "0" marks an add and "1" an update, both sent as strings.
        resultMap.put("type", isAdd ? "0" : "1");
        resultMap.put("isOpen", bean.getIsOpen());
        resultMap.put("endTime", bean.getEndTime());
        resultMap.put("openTime", bean.getOpenTime());
        resultMap.put("week", bean.getWeek());
        resultMap.put("number", bean.getNumber());
        return resultMap;
    }

    /**
     * Uploads the automatic-start rules; the nine parameters match the map's capacity.
     */
    public void updateSelfStartingEquipment(Query3201SettingsBean.SelfStartingBean bean) {
        if (checkOnlineStatus()) {
            Map<String, Object> paramsMap = new HashMap<>(9);
            paramsMap.put("id", getDeviceId());
            paramsMap.put("co2IsOpen", bean.getCo2IsOpen());
            paramsMap.put("underCo2AlarmValue", bean.getUnderCo2AlarmValue());
            paramsMap.put("highCo2AlarmValue", bean.getHighCo2AlarmValue());
            paramsMap.put("pm25IsOpen", bean.getPm25IsOpen());
            paramsMap.put("underPm25AlarmValue", bean.getUnderPm25AlarmValue());
            paramsMap.put("highPm25AlarmValue", bean.getHighPm25AlarmValue());
            paramsMap.put("co2Fan", bean.getCo2Fan());
            paramsMap.put("pm25Fan", bean.getPm25Fan());
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().updateSelySelfStartingEquipment(paramsMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }

    /**
     * Uploads the push alarm thresholds, a high and a low flag and value for each of temperature,
     * humidity, PM2.5 and CO2, plus the id: 17 entries, the map's capacity.
     */
    public void updateSelfPushEquipment(Query3201SettingsBean.PushBean bean) {
        if (checkOnlineStatus()) {
            Map<String, Object> paramsMap = new HashMap<>(17);
            paramsMap.put("id", getDeviceId());
            paramsMap.put("isHighTemAlarm", bean.getIsHighTemAlarm());
            paramsMap.put("isLowTemAlarm", bean.getIsLowTemAlarm());
            paramsMap.put("highTemAlarmValue", bean.getHighTemAlarmValue());
            paramsMap.put("lowTemAlarmValue", bean.getLowTemAlarmValue());
            paramsMap.put("isHighHumAlarm", bean.getIsHighHumAlarm());
            paramsMap.put("isLowHumAlarm", bean.getIsLowHumAlarm());
            paramsMap.put("highHumAlarmValue", bean.getHighHumAlarmValue());
            paramsMap.put("lowHumAlarmValue", bean.getLowHumAlarmValue());
            paramsMap.put("isHighPm25Alarm", bean.getIsHighPm25Alarm());
            paramsMap.put("isLowPm25Alarm", bean.getIsLowPm25Alarm());
            paramsMap.put("highPm25AlarmValue", bean.getHighPm25AlarmValue());
            paramsMap.put("lowPm25AlarmValue", bean.getLowPm25AlarmValue());
            paramsMap.put("isHighCo2Alarm", bean.getIsHighCo2Alarm());
            paramsMap.put("isLowCo2Alarm", bean.getIsLowCo2Alarm());
            paramsMap.put("highCo2AlarmValue", bean.getHighCo2AlarmValue());
            paramsMap.put("lowCo2AlarmValue", bean.getLowCo2AlarmValue());
            String relaxStr = getApplication().getString(R.string.moving_room_device);
            getNetworkService().updateSelfPushEquipment(paramsMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                    .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, relaxStr) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                            if (jsonObjectDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onError(@Nullable Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onSubscribe(@Nullable Disposable disposable) {
                            super.onSubscribe(disposable);
                            addDisposable(disposable);
                        }
                    });
        }
    }


    /**
     * Gate used by every command method: it returns true only when home data has been loaded and
     * its equipment state is 0, and otherwise shows the offline warning.
     */
    private boolean checkOnlineStatus() {
        boolean isOnLine = false;
        Device3201HomeDataBean homeData = getHomePageData();
        if (homeData != null) {
            // A null home value, before the first poll succeeds, leaves the flag false, so the
            // device is treated as offline.
            isOnLine = homeData.getEquipmentState() == 0;
        }
        if (!isOnLine) {
            // The warning is shown on every refused command, so the caller need not show its own.
            showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        }
        return isOnLine;
    }

    /**
     * Returns the last published home result, or null if none has arrived yet.
     */
    public Device3201HomeDataBean getHomePageData() {
        return getHomePageLiveData().getValue();
    }

    @Override
    protected void onCleared() {
        // Removes the observer added in the constructor; the null check covers a base activity
        // that is no longer available.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Waits for the device to report the expected value; fails when the timeout runs out first.
     */
    public abstract static class PollingTask<E, D> {
        /**
         * The expected value; subclasses compare it with the value the device reports in
         * matchesResult.
         */
        protected E value;
        /**
         * The running countdown, or null when none is running or it has been cancelled by
         * onSuccess or onFailure.
         */
        private Disposable disposable;

        /**
         * E is the type of the requested value and D the type of the reported one; the two
         * subclasses here use the same type for both.
         */
        public PollingTask(E value) {
            this.value = value;
        }

        @MainThread
        public void startTimeout(int second) {
            // Cancels an earlier countdown so that restarting the timer never leaves two timeouts
            // that could both call onFailure.
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
            // Either the end of the countdown or an error in it fails the task; ticks are ignored.
            CountdownUtils.countdown(second).subscribe(new Observer<Integer>() {
                @Override
                public void onNext(Integer integer) {

                }

                @Override
                public void onComplete() {
                    // The countdown ran out before a match, so the task fails through the
                    // subclass's onFailure.
                    PollingTask.this.onFailure();
                }

                @Override
                public void onError(Throwable e) {
                    // An error in the countdown is treated the same as the timeout running out.
                    PollingTask.this.onFailure();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Keeps the handle so onSuccess or onFailure can cancel the countdown.
                    disposable = d;
                }
            });
        }

        /**
         * Must call onSuccess itself on a match and return true, as both subclasses do, so that
         * the caller only has to publish the data.
         */
        @MainThread
        public abstract boolean matchesResult(D result);

        /**
         * Subclasses must call this super method, or the countdown keeps running after the task
         * has already ended.
         */
        @MainThread
        public void onFailure() {
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
        }

        /**
         * Subclasses must call this super method so the countdown cannot fail a task that has
         * already matched.
         */
        @MainThread
        public void onSuccess() {
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
        }
    }
}
