/*
 * Drives one device's screen from HTTP calls rather than from parsed instruction data. It polls
 * the homepage endpoint into a home-data LiveData and loads settings, including the timed subs,
 * into a settings LiveData. Polling runs every 5 seconds while the host activity is resumed; a
 * lifecycle observer registered by the constructor and removed in onCleared starts and stops it.
 * Command methods first check the cached home data through deviceOfflineTips, and they refuse to
 * send while that data is missing or reports state 1. Request subscriptions go through
 * addDisposable, and successes report back through tip dialogs and fresh queries.
 */
package com.pritarel.smarthome.core.viewmodel.wp8661;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8661HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8661SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.home.fragment.wp8661.Device8661SetAppointFragment;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;


import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Typed with Object because the real-time data hooks below are stubs; this class keeps its state
 * in the two LiveData fields instead.
 */
public class Activity8661ViewModel extends LastBaseViewModel<Object> {

    private static final String DEBUG_TAG = "Activity8661ViewModel";

    /**
     * Fires the settings query once at construction, then registers the lifecycle observer. If the
     * activity is already resumed, the lifecycle registry replays ON_RESUME to the new observer,
     * so polling starts right away.
     */
    public Activity8661ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfo) {
        super(baseActivity, deviceInfo);
        queryBllyEquipment();
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void historyDataReply(String[] ss) {
    }

    @Override
    public boolean computeSaveTime(Object mRealTimeData) {
        return false;
    }

    /**
     * Returns null for every ss; home data reaches this class only through queryBllyHomepage.
     */
    @Override
    public Object instructDataToRealtimeData(String[] ss) {
        return null;
    }

    @Override
    public void deleteEquipment() {
        // Stops the polling timer first so that no further homepage query is scheduled for a
        // device that is being deleted.
        stopIntervalHomePage();
        super.deleteEquipment();
    }

    /**
     * Holds the latest homepage bean; deviceOfflineTips and updateBllyDuration also read it as a
     * cache.
     */
    private final LiveDataWithState<Device8661HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    public LiveDataWithState<Device8661HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    /**
     * Handle of the running poll timer, or null when polling is stopped; it is also handed to
     * addDisposable.
     */
    private Disposable mQueryHomeDataDisposable;

    private void intervalGetHomeRealTimeData(long initDelaySeconds, long intervalSeconds, TimeUnit seconds) {
        // Cancelling any previous timer first keeps at most one poll running, even when ON_RESUME
        // arrives repeatedly or a caller restarts polling.
        stopIntervalHomePage();
        // Observable.interval emits its first tick after initDelaySeconds and then one every
        // intervalSeconds in the given unit; each tick starts an independent homepage query.
        mQueryHomeDataDisposable = Observable.interval(initDelaySeconds, intervalSeconds, seconds)
                .subscribe((aLong) -> queryBllyHomepage());
        addDisposable(mQueryHomeDataDisposable);
    }

    public void stopIntervalHomePage() {
        // The null check lets stop run before any start, for example from deleteEquipment or a
        // first ON_PAUSE, and resetting to null makes a repeated stop a no-op.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    public void startIntervalHomePage() {
        // Delay 0 and period 5 give one query immediately, then one at 5 s, at 10 s, and so on.
        intervalGetHomeRealTimeData(0, 5, TimeUnit.SECONDS);
    }

    /**
     * Ties polling to the activity lifecycle: resume starts the 5-second poll and pause stops it,
     * so no queries run while the activity is paused.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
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
     * True until the first successful homepage response has been posted.
     */
    public boolean isNullHomePageLiveData() {
        return (getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null);
    }


    @Override
    protected void onCleared() {
        // Removing the observer keeps a later ON_RESUME on the activity from restarting polling
        // for a view model that has been cleared.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }


    public void updateBllyDuration(final int totalDuration) {
        // Guarded by deviceOfflineTips, so nothing is sent while home data is absent or reports
        // state 1.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateBllyDuration(getDeviceId(), totalDuration, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // On success the cached bean is patched with the new total and reposted
                        // instead of being refetched; if the cache is empty by then, a full
                        // homepage query rebuilds it. A non-zero code shows nothing.
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            Device8661HomeDataBean devicePumpHomePageItemDataBean = getHomePageDataLiveData().getValue();
                            if (devicePumpHomePageItemDataBean != null) {
                                devicePumpHomePageItemDataBean.setTotalDuration(totalDuration);
                                getHomePageDataLiveData().postValue(devicePumpHomePageItemDataBean);
                            } else {
                                queryBllyHomepage();
                            }
                            showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Puts the request's subscription into the same addDisposable store as the
                        // poll timer, as every request in this class does.
                        addDisposable(disposable);
                    }
                });
    }

    public void updateBllySterilize(final boolean mute) {
        if (!deviceOfflineTips()) {
            return;
        }
        // mute is sent as 1 when true and 0 when false.
        getNetworkService().updateSterilize(getDeviceId(), mute ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            // Unlike updateBllyDuration, which patches the cache, this rereads the
                            // home data from the server 500 ms after success.
                            getMainHandler().postDelayed(this::refreshHomepage, 500);
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    private void refreshHomepage() {
                        queryBllyHomepage();
                    }
                });
    }


    public void updateBllySterilizeIsOpen(final boolean open) {
        if (!deviceOfflineTips()) {
            return;
        }
        // Sends open as 1 or 0. No refresh follows, so the displayed home data changes only at the
        // next poll.
        getNetworkService().updateBllySterilizeIsOpen(getDeviceId(), open ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    // Returns true when a command may be sent; otherwise shows the offline tip
    private boolean deviceOfflineTips() {
        // Example: a bean with equipment state 0 or 2 passes. State 1, or no bean yet because no
        // homepage response has arrived, shows the WARN tip and blocks the command.
        Device8661HomeDataBean devicePumpHomePageItemDataBean = getHomePageDataLiveData().getValue();
        if (devicePumpHomePageItemDataBean != null && devicePumpHomePageItemDataBean.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }


    /**
     * Settings bean, including the list of timed subs, filled by queryBllyEquipment at
     * construction and after each successful sub add or change.
     */
    private final LiveDataWithState<Device8661SettingsBean> mSettingsLiveData = new LiveDataWithState<>();

    public LiveDataWithState<Device8661SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public void queryBllyHomepage() {
        // Queried by device MAC, while the commands and the settings query use the device id.
        getNetworkService().queryBllyHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8661HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8661HomeDataBean> homePageItemDataBeanDataResponse) {
                        // A response with a non-zero code or no result leaves both the LiveData
                        // and the device version unchanged.
                        if (homePageItemDataBeanDataResponse.getRetCode() == 0 && homePageItemDataBeanDataResponse.getResult() != null) {
                            Device8661HomeDataBean homePageItemDataBean = homePageItemDataBeanDataResponse.getResult();
                            // Version order: the server's value when non-empty, else the one
                            // stored in preferences under the device type and the MAC plus
                            // SP_DEV_DEFAULT_VERSION, else the version already held.
                            if (!TextUtils.isEmpty(homePageItemDataBean.getVersion())) {
                                getDeviceInfo().setDeviceVersion(homePageItemDataBean.getVersion());
                            } else {
                                String strVersion = ((String) PrefsUtils.readObjectFromPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat("SP_DEV_DEFAULT_VERSION")));
                                if (strVersion != null) {
                                    getDeviceInfo().setDeviceVersion(strVersion);
                                }
                            }
                            // postValue delivers the bean on the main thread whatever thread this
                            // callback runs on.
                            getHomePageDataLiveData().postValue(homePageItemDataBean);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    public void queryBllyEquipment() {
        // Loads settings by device id. It runs at construction and again after each sub is added
        // or modified, so mSettingsLiveData follows the server's list.
        getNetworkService().queryBllyEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8661SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8661SettingsBean> settingBeanDataResponse) {
                        if (settingBeanDataResponse.getRetCode() == 0 && settingBeanDataResponse.getResult() != null) {
                            getSettingsLiveData().postValue(settingBeanDataResponse.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Passes a null fragment, so either path takes the branch that shows a plain tip and requeries
     * settings without closing any fragment.
     */
    public void updatePumpSub(final Device8661SettingsBean.SubAppointBean subAppointBean, boolean add) {
        if (add) {
            addPumpSub(subAppointBean, null);
        } else {
            modifyPumpSub(subAppointBean, null);
        }
    }

    private String getDeviceVer() {
        return getDeviceInfo().getDeviceVersion();
    }

    /**
     * True only for a non-empty version that lacks _00. For example, 1.2_01 gives true, 1.2_00
     * gives false, and a missing version gives false.
     */
    public boolean showTotalDuration() {
        return !TextUtils.isEmpty(getDeviceVer()) && !getDeviceVer().contains("_00");
    }


    public void addPumpSub(final Device8661SettingsBean.SubAppointBean subAppointBean, final Device8661SetAppointFragment fragment) {
        // Type 0 marks an add here, while modifyPumpSub sends type 1. The number is put later,
        // once the existing subs are known.
        final Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        map.put("type", "0");
        map.put("isOpen", subAppointBean.getIsOpen());
        map.put("endTime", subAppointBean.getEndTime());
        map.put("openTime", subAppointBean.getOpenTime());
        map.put("week", subAppointBean.getWeek());
        // Load the existing subs to pick the next number, then save the new one
        getNetworkService().queryBllyEquipment(getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    // A failed settings load never reaches updateSterilizeSub. A synthetic
                    // response with code -1 is emitted instead, and onSuccess below ignores it.
                    if (response.getRetCode() == 0) {
                        String lastNumber = "0";
                        List<Device8661SettingsBean.SubAppointBean> listSub = response.getResult().getSub();
                        if (!ScheduleUtils.isListEmpty(listSub)) {
                            // Sorts by number parsed as an int, not as text, so 10 sorts after 9.
                            // Example: subs numbered 1, 3, 2 sort to 1, 2, 3; the last is 3, so
                            // the new sub gets 4. With no subs the number stays 0.
                            Collections.sort(listSub, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            int number = Integer.parseInt(listSub.get(listSub.size() - 1).getNumber());
                            lastNumber = String.valueOf(number + 1);
                        }
                        map.put("number", lastNumber);
                        return getNetworkService().updateSterilizeSub(map, getHttpRequestTag());
                    }
                    DataResponse<JSONObject> failResponse = new DataResponse<>();
                    failResponse.setRetCode(-1);
                    return Observable.just(failResponse);
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // With a fragment, settings are reloaded and the fragment removed inside
                        // the dialog's callback; without one, the reload starts at once alongside
                        // the tip.
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            if (fragment != null) {
                                //OK弹窗消失
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                        dialog -> {
                                            queryBllyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(fragment);
                                        });
                            } else {
                                queryBllyEquipment();
                                showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });

    }

    public void modifyPumpSub(final Device8661SettingsBean.SubAppointBean subAppointBean, final Device8661SetAppointFragment fragment) {
        // Sends the same fields as addPumpSub but with type 1. The number comes from the bean
        // itself, naming which existing sub to change, so no settings lookup is needed first.
        final Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        map.put("type", "1");
        map.put("isOpen", subAppointBean.getIsOpen());
        map.put("endTime", subAppointBean.getEndTime());
        map.put("openTime", subAppointBean.getOpenTime());
        map.put("week", subAppointBean.getWeek());
        map.put("number", subAppointBean.getNumber());
        getNetworkService().updateSterilizeSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // Same split as addPumpSub: with a fragment, the reload and the removal
                        // wait for the dialog callback; otherwise the tip shows and settings
                        // reload right away.
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            if (fragment != null) {
                                //OK弹窗消失
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH,
                                        dialog -> {
                                            queryBllyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(fragment);
                                        });
                            } else {
                                showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                queryBllyEquipment();
                            }

                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

}
