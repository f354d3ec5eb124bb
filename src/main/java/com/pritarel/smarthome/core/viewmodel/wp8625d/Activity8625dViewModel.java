/*
 * View model for a pump and feeder device screen, which holds two cached beans: home-page status
 * and device settings. The constructor loads the settings once and registers a lifecycle observer,
 * and onCleared removes that observer. While the activity is resumed, the home page is polled
 * every ten seconds; pausing stops the polling. Feed, pump and schedule commands first check the
 * cached home data for the device state where they call deviceOfflineTips. On success they show a
 * tip and then either patch the cached beans in place or re-query the settings.
 */
package com.pritarel.smarthome.core.viewmodel.wp8625d;

import logging.LogUtils;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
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
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8625dViewModel extends LastBaseViewModel<Object> {

    /**
     * Tag passed to every LogUtils.debug call in this class.
     */
    private static final String DEBUG_TAG = "Activity8625dViewModel";

    /**
     * Latest home-page status from queryBleyHomepage, or a copy patched locally after a pump
     * command succeeds; deviceOfflineTips reads it to decide whether commands may run.
     */
    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * Latest settings from queryBleyEquipment, with both durations already scaled down when they
     * exceed 30.
     */
    private final LiveDataWithState<Device8621SettingsBean> mSettingsLiveData = new LiveDataWithState<>();

    /**
     * Current polling subscription; it is null while polling is stopped. Only
     * intervalGetHomeRealTimeData assigns it, and only stopIntervalHomePage clears it.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Starts the settings query before the observer is added, so the settings load even if the
     * activity never resumes.
     */
    public Activity8625dViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfoModel) {
        super(activity, deviceInfoModel);
        queryBleyEquipment();
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Returns true, meaning the command may proceed, only when home data has loaded and its
     * equipment state is not 1. Both a missing bean and state 1 show the offline tip and return
     * false.
     */
    private boolean deviceOfflineTips() {
        Device8621HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
        if (homeDataBean != null && homeDataBean.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    /**
     * Stops any running poll first, so at most one interval subscription calls the server at a
     * time.
     */
    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit timeUnit) {
        stopIntervalHomePage();
        // Observable.interval waits the delay, then emits every period until disposed; each tick
        // triggers a home-page query.
        mQueryHomeDataDisposable = Observable.interval(delay, period, timeUnit)
                .subscribe(aLong -> refreshHomePage(this));
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * Shared entry point for the polling tick and the post-feed refresh.
     */
    static void refreshHomePage(Activity8625dViewModel viewModel) {
        viewModel.queryBleyHomepage();
    }

    @SuppressLint("CheckResult")
    private void queryBleyHomepage() {
        // Queries by device MAC. A non-zero retCode or a null result leaves the cached bean
        // unchanged.
        getNetworkService().queryBleyHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Each request's disposable is also handed to the base class, alongside
                        // the polling one.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8621HomeDataBean> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getHomePageDataLiveData().postValue(response.getResult());
                        }
                    }
                });
    }

    /**
     * Ties polling to the visible activity: ON_RESUME starts it with no initial delay, and
     * ON_PAUSE disposes it. Other events are ignored.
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

    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Device8621SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    @Override
    protected void onCleared() {
        stopIntervalHomePage();
        // The observer is removed only when the activity is still reachable; otherwise the removal
        // is skipped.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    @SuppressLint("CheckResult")
    public void queryBleyEquipment() {
        // Queries settings by device id, not MAC, unlike the home-page query.
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8621SettingsBean> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            int duration = response.getResult().getDuration();
                            // Values above 30 are divided by 60 using integer division. For
                            // example, 120 becomes 2, 90 becomes 1 and 45 becomes 0, while 30 or
                            // less is kept as is. A value written by updateBleyEquipmentPump as
                            // pumpTime * 60 therefore reads back as pumpTime once it exceeds 30.
                            if (duration > 30) {
                                response.getResult().setDuration(duration / 60);
                            }
                            // The second duration gets the same rule independently.
                            int durationC = response.getResult().getDurationC();
                            if (durationC > 30) {
                                response.getResult().setDurationC(durationC / 60);
                            }
                            getSettingsLiveData().postValue(response.getResult());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void manualFeed() {
        // Nothing is sent when the device is offline or home data has not loaded; the tip has
        // already been shown.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateFeed(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        // Refreshes the home page after any successful delivery, whatever its
                        // retCode, so the displayed state catches up without waiting for the next
                        // tick.
                        refreshHomePage(Activity8625dViewModel.this);
                    }
                });
    }

    /**
     * Chooses between creating a new schedule entry and editing an existing one identified by its
     * number.
     */
    public void updatePumpSub(Device8621SettingsBean.PumpBean pumpBean, boolean isAdd) {
        if (isAdd) {
            addPumpSub(pumpBean);
        } else {
            modifyPumpSub(pumpBean);
        }
    }

    @SuppressLint("CheckResult")
    public void addPumpSub(Device8621SettingsBean.PumpBean pumpBean) {
        // Sized for the seven entries this map ends up holding once "number" is added inside
        // flatMap.
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        // Type "0" marks a new entry; modifyPumpSub sends "1" with the entry's own number.
        params.put("type", "0");
        params.put("isOpen", pumpBean.getIsOpen());
        params.put("endTime", pumpBean.getEndTime());
        params.put("openTime", pumpBean.getOpenTime());
        params.put("week", pumpBean.getWeek());
        // Re-reads the settings from the server so the new number comes from the current list, not
        // the possibly stale cached bean.
        getNetworkService().queryLampEquipment3(getDeviceId(), getHttpRequestTag())
                .flatMap(dataResponse -> {
                    if (dataResponse.getRetCode() == 0) {
                        List<Device8621SettingsBean.PumpBean> pumpList = dataResponse.getResult().getPumpList();
                        String number = "0";
                        if (!ScheduleUtils.isListEmpty(pumpList)) {
                            // Sorts the fetched list in place by numeric value; every number must
                            // parse as an int.
                            Collections.sort(pumpList, (pumpBean1, pumpBean2) ->
                                    Integer.valueOf(Integer.parseInt(pumpBean1.getNumber()))
                                            .compareTo(Integer.parseInt(pumpBean2.getNumber())));
                            // The new number is the largest existing number plus one, or "0" when
                            // the list is empty. For example, existing numbers "0", "2" and "1"
                            // sort to 0, 1, 2, and the new entry gets "3".
                            number = String.valueOf(Integer.parseInt(pumpList.get(pumpList.size() - 1).getNumber()) + 1);
                        }
                        params.put("number", number);
                        return getNetworkService().updateBleyPumpSub(params, getHttpRequestTag());
                    }
                    // A failed settings read becomes a synthetic response with retCode -1, so the
                    // chain still completes and onSuccess skips the success branch.
                    DataResponse<JSONObject> dataResponse1 = new DataResponse<>();
                    dataResponse1.setRetCode(-1);
                    return Observable.just(dataResponse1);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            // Re-queries the settings so the added entry appears in the settings
                            // data.
                            queryBleyEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void modifyPumpSub(Device8621SettingsBean.PumpBean pumpBean) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        params.put("type", "1");
        params.put("isOpen", pumpBean.getIsOpen());
        params.put("endTime", pumpBean.getEndTime());
        params.put("openTime", pumpBean.getOpenTime());
        params.put("week", pumpBean.getWeek());
        // The existing number tells the server which entry to overwrite.
        params.put("number", pumpBean.getNumber());
        getNetworkService().updateBleyPumpSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            // Reloads the settings so the edited entry is reflected.
                            queryBleyEquipment();
                        }
                    }
                });
    }

    /**
     * No offline check here, unlike the other pump commands. The device id is used, the flag is
     * sent as 1 or 0, and pumpTime is multiplied by 60; for example, 5 is sent as 300.
     */
    @SuppressLint("CheckResult")
    public void updateBleyEquipmentPump(boolean isClose, int pumpTime) {
        getNetworkService().updateBleyEquipmentPump(getDeviceId(), isClose ? 1 : 0, pumpTime * 60, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            // Patches the cached home bean instead of waiting for the next poll;
                            // when home data has not loaded yet, nothing is patched.
                            Device8621HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                            if (homeDataBean != null) {
                                homeDataBean.setIsClosePump(isClose ? 1 : 0);
                                getHomePageDataLiveData().postValue(homeDataBean);
                            }
                            // The settings value is skipped if it has not loaded yet. It is posted
                            // only when the close flag actually
                            // changes.
                            Device8621SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null && settingsBean.getIsClosePump() != (isClose ? 1 : 0)) {
                                settingsBean.setIsClosePump(isClose ? 1 : 0);
                                getSettingsLiveData().postValue(settingsBean);
                            }
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateBleyPump(boolean isOpen) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateBleyPump(getDeviceMac(), isOpen ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            Device8621HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                            if (homeDataBean != null) {
                                homeDataBean.setIsPump(isOpen ? 1 : 0);
                                getHomePageDataLiveData().postValue(homeDataBean);
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateBleyPumpIsOpen(boolean isOpen) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateBleyPumpIsOpen(getDeviceId(), isOpen ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateBleyPumpKw(int kw) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateBleyPumpKw(getDeviceMac(), kw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * Always returns false for any input.
     */
    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    @Override
    public void historyDataReply(String[] strings) {
    }

    @Override
    public Object instructDataToRealtimeData(String[] strings) {
        return null;
    }

    /**
     * A zero delay runs the first query immediately; later queries follow every 10 seconds.
     * Calling it while polling restarts the schedule instead of adding a second one.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Nulling the field makes repeated calls no-ops, so pause and onCleared can both call it
     * safely in any order.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

}
