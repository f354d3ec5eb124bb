/*
 * Backs a device screen. While the activity is resumed, it polls the device's home-page status
 * every 10 seconds. It also fetches settings and an icon list, and sends user changes through the
 * network service. Results go into five LiveDataWithState holders that the screen observes. The
 * home-data and settings holders act as a shared cache: after a zero return code, most update
 * callbacks patch the cached bean in place and repost it, or re-query when the server state is
 * wanted. A lifecycle observer is registered in the constructor and removed in onCleared, and it
 * ties polling to resume and pause.
 */
package com.pritarel.smarthome.core.viewmodel.wp8689w;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.bean.Device8686HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8689wViewModel extends LastBaseViewModel<Object> {

    /**
     * Tag for the debug log written by updateBlbjFeedInterval.
     */
    private static final String DEBUG_TAG = "Activity8689wViewModel";
    /**
     * Handle of the running polling loop, or null when none runs. Only intervalGetHomeRealTimeData
     * sets it and stopIntervalHomePage clears it, so at most one loop is referenced at a time.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Latest home-page status. queryHomeRealTimeData fills it, and update callbacks patch it after
     * retCode 0. deviceOfflineTips and isOnline read its equipment state, so commands are refused
     * until the first successful poll.
     */
    private final LiveDataWithState<Device8686HomeDataBean> mHomePageDataLiveData = new LiveDataWithState();
    /**
     * Latest settings from queryBlbjEquipment, with the two close-pump durations already in
     * minutes. Update callbacks mutate this cached bean and repost it so observers redraw.
     */
    private final LiveDataWithState<Device8686SettingsBean> mSettingsLiveData = new LiveDataWithState();
    /**
     * Loading, success and error state for updateBlbjFeed. The pump toggle in
     * updateBlbjHomepageIsOpen (isType 0) reports through this same holder.
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState();
    /**
     * Loading, success and error state of the reset request sent by updateBlbjReset.
     */
    private final LiveDataWithState<Boolean> mWaterSyncLiveData = new LiveDataWithState();
    /**
     * Icon list from queryBlelIcoList, which is first requested one second after construction.
     */
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState();

    /**
     * Kept in a field so that onCleared can remove the exact instance that the constructor added
     * to the activity lifecycle.
     */
    private final LifecycleObserver mCurLifecycleObserver;

    /**
     * Sends temperature and type with sort 0. The -1 passed for tempUnit never reaches the
     * request, because only sort 1 adds that key.
     */
    public void updateBlbjTempCom(int comTemp, int comType) {
        updateBlbjTempCom(comTemp, comType, -1, 0);
    }

    /**
     * Sends only the temperature unit with sort 1. The -1 placeholders for temp and type are never
     * put into the map.
     */
    public void updateBlbjTempCom(int tempUnit) {
        updateBlbjTempCom(-1, -1, tempUnit, 1);
    }

    /**
     * sort decides which keys the request carries. With 0 it sends temp and type, with 1 it sends
     * tempUnit, and any other value sends only mac and sort. The success callback splits the same
     * way, except that every non-zero sort takes the tempUnit branch.
     */
    private void updateBlbjTempCom(int comTemp, int comType, int tempUnit, int sort) {
        Map<String, Object> hashMap = new HashMap(7);
        hashMap.put("mac", getDeviceMac());
        hashMap.put("sort", sort);
        // Example: updateBlbjTempCom(28, 1) builds {mac, sort=0, temp=28, type=1};
        // updateBlbjTempCom(1) builds {mac, sort=1, tempUnit=1}.
        if(sort == 0){
            hashMap.put("temp", comTemp);
            hashMap.put("type", comType);
        }else if(sort == 1){
            hashMap.put("tempUnit", tempUnit);
        }

        getNetworkService().updateBlbjTempCom(hashMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // super runs first so that NetworkObserver keeps its own subscription
                        // handling. addDisposable then records the request among the view model's
                        // disposables. The same pattern repeats in the observers below.
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Only retCode 0 counts as success here. Other codes change nothing
                        // locally and trigger no reload.
                        if (dataResponse.getRetCode() == 0) {
                            // The cached bean is mutated in place and reposted. If settings were
                            // never loaded, only the home-data reload below runs.
                            Device8686SettingsBean data = getSettingsLiveData().getValue();
                            if (data != null) {
                                if(sort == 0){
                                    data.setComTemperature(comTemp);
                                    data.setComType(comType);
                                }else{
                                    data.setTempUnit(tempUnit);
                                }
                                getSettingsLiveData().postValue(data);
                            }
                            // The outer instance is passed explicitly because inside the anonymous
                            // observer, this refers to the observer.
                            reloadHomeRealTimeData(Activity8689wViewModel.this);
                        }
                    }
                });
    }

    public Activity8689wViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        // Polling runs only between ON_RESUME and ON_PAUSE. Resume starts the 10-second query loop
        // and pause disposes it, so no status queries are sent while the screen is paused.
        mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        };
        // The icon list is requested once, 1000 ms after construction, through the main handler.
        // Nothing in this class repeats the request.
        getMainHandler().postDelayed(() -> queryBlelIcoList(),1000);
        // If the activity is already resumed when the observer is added, the lifecycle replays the
        // events up to the current state, including ON_RESUME, so polling starts at once.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Reads the version held in device info. queryHomeRealTimeData refreshes it on each successful
     * poll, and is8689WS tests it.
     */
    private String getDeviceVer() {
        return getDeviceInfo().getDeviceVersion();
    }

    /**
     * stopIntervalHomePage runs first so that a repeated start replaces the running loop instead
     * of stacking a second one. Observable.interval ticks on RxJava's computation scheduler by
     * default, and each tick starts an independent home-data request. The subscription goes both
     * to addDisposable and to mQueryHomeDataDisposable, so it can be stopped alone while other
     * requests continue.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long delay, TimeUnit unit) {
        stopIntervalHomePage();
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, delay, unit)
                .subscribe(aLong -> queryHomeRealTimeData()));
    }

    /**
     * Static helper that the request observers use to run one immediate home-data query outside
     * the polling schedule.
     */
    static void reloadHomeRealTimeData(Activity8689wViewModel activity8689wViewModel) {
        activity8689wViewModel.queryHomeRealTimeData();
    }

    /**
     * Posts only when retCode is 0 and the result is non-null. A failed or empty poll leaves the
     * previous home data in place, and the next tick tries again.
     */
    private void queryHomeRealTimeData() {
        getNetworkService().queryBlbjHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8686HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8686HomeDataBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            Device8686HomeDataBean homeDataBean = dataResponse.getResult();
                            // Keep power levels within the supported range
                            homeDataBean.setPumpKw(Math.min(Math.max(homeDataBean.getPumpKw(), 20), 100));
                            // Worked example: a reported filterKw of 5 becomes max(5, 20) = 20,
                            // then min(20, 100) = 20, and 140 becomes 100. The fan floor is 30, so
                            // a fanKw of 25 is shown as 30.
                            homeDataBean.setFilterKw(Math.min(Math.max(homeDataBean.getFilterKw(), 20), 100));
                            homeDataBean.setFanKw(Math.min(Math.max(homeDataBean.getFanKw(), 30), 100));

                            // A non-empty version from the response replaces the one in device
                            // info. Otherwise the code falls back to a value saved in preferences
                            // under the device type, keyed by the MAC followed by
                            // SP_DEV_DEFAULT_VERSION. If that value is absent, the version is left
                            // as it was.
                            if (!TextUtils.isEmpty(homeDataBean.getVersion())) {
                                getDeviceInfo().setDeviceVersion(homeDataBean.getVersion());
                            } else {
                                Object object = PrefsUtils.readObjectFromPrefs(getBaseActivity(), getDeviceType(), getDeviceMac().concat("SP_DEV_DEFAULT_VERSION"));
                                if (object != null) {
                                    getDeviceInfo().setDeviceVersion(((String) object));
                                }
                            }
                            // The whole bean is replaced. Local edits that earlier update
                            // callbacks made to the previous bean give way to what the server
                            // reports.
                            getHomePageDataLiveData().postValue(homeDataBean);
                        }
                    }
                });
    }

    @Override
    public boolean computeSaveTime(Object bean) {
        return false;
    }

    /**
     * Builds the body of an outlet schedule request. type is "0" for pump parameters and "1"
     * otherwise, outletType selects the outlet, and the other keys are copied from the PumpBean
     * getters without conversion.
     */
    public Map<String, Object> createPumpAppointMap(Device8621SettingsBean.PumpBean item, int outletType, boolean isPumpParam) {
        Map<String, Object> hashMap = new HashMap(7);
        hashMap.put("id", getDeviceId());
        if (isPumpParam) {
            hashMap.put("type", "0");
        } else {
            hashMap.put("type", "1");
        }
        hashMap.put("isOpen", item.getIsOpen());
        hashMap.put("endTime", item.getEndTime());
        hashMap.put("openTime", item.getOpenTime());
        hashMap.put("week", item.getWeek());
        hashMap.put("number", item.getNumber());
        hashMap.put("outletType", outletType);
        return hashMap;
    }

    /**
     * Gate for commands. It returns true only when home data is loaded and its equipmentState is
     * not 1. Otherwise it shows the offline warning and returns false, and guarded callers return
     * early. Before the first poll answers, every guarded command is refused.
     */
    public boolean deviceOfflineTips() {
        Device8686HomeDataBean value = getHomePageDataLiveData().getValue();
        // Example: equipmentState 0 passes. State 1, or no data at all, shows the warning.
        if (value != null && value.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    public LiveDataWithState<Device8686HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public LiveDataWithState<Device8686SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Boolean> getWaterSyncLiveData() {
        return mWaterSyncLiveData;
    }

    @Override
    public void historyDataReply(String[] strArr) {

    }

    @Override
    public Object instructDataToRealtimeData(String[] strArr) {
        return null;
    }

    /**
     * True when the device version is non-empty and contains "_S". The version comes from device
     * info, which the polling keeps updated from the response or the saved preference.
     */
    public boolean is8689WS() {
        return !TextUtils.isEmpty(getDeviceVer()) && getDeviceVer().contains("_S");
    }

    /**
     * True until a home-data result has been posted to the holder.
     */
    public boolean isNullHomePageLiveData() {
        return getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null;
    }

    /**
     * Online means equipmentState 0, and with no home data the device counts as offline.
     * deviceOfflineTips uses a different test, state not equal to 1.
     */
    public boolean isOnline() {
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    /**
     * Saves a schedule taken from a BleyBean. index is sent as leftRightType and type is fixed to
     * "1". On success the settings are re-fetched with queryBlbjEquipment instead of patched
     * locally, so the cache holds what the server stored.
     */
    public void modifyBlbjFeedSub(Device8621SettingsBean.BleyBean bleyBean, int index) {
        Map<String, Object> hashMap = new HashMap(7);
        hashMap.put("id", getDeviceId());
        hashMap.put("leftRightType", index);
        hashMap.put("type", "1");
        hashMap.put("isOpen", bleyBean.getIsOpen());
        hashMap.put("frequency", bleyBean.getFrequency());
        hashMap.put("openTime", bleyBean.getOpenTime());
        hashMap.put("week", bleyBean.getWeek());
        hashMap.put("number", bleyBean.getNumber());
        getNetworkService().updateFeedSub2(hashMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlbjEquipment();
                            return;
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        // The base observer handles the error first, then the retry tip is shown.
                        super.onError(throwable);
                        showAlertDlgTips(getApplication().getString(R.string.operate_failed_try_again), ToastDialog.Type.ERROR);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Removing the observer keeps later lifecycle events from restarting polling on a cleared
        // view model. The null check skips removal when getBaseActivity returns null.
        if(getBaseActivity() != null){
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Fetches settings by device id and replaces the settings holder. On a non-zero code or a null
     * result, the previous settings stay.
     */
    public void queryBlbjEquipment() {
        getNetworkService().queryBlbjEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8686SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);

                    }

                    @Override
                    public void onSuccess(DataResponse<Device8686SettingsBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device8686SettingsBean settingsBean = response.getResult();
                            // Both durations are divided by 60, the inverse of the
                            // minute-to-second step in updateBlbjEquipmentOutage. For example, 900
                            // becomes 15, and integer division turns 90 into 1.
                            settingsBean.setDurationClosePump(settingsBean.getDurationClosePump() / 60);
                            settingsBean.setDurationClosePumpC(settingsBean.getDurationClosePumpC() / 60);
                            getSettingsLiveData().postValue(settingsBean);
                        }
                    }
                });
    }

    /**
     * Only the array part of the icon response is posted. A failed request leaves the holder
     * unchanged.
     */
    public void queryBlelIcoList() {
        getNetworkService().queryIconList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8626IconBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8626IconBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            getDeviceIconsLiveData().postValue(dataResponse.getResult().getArray());
                        }
                    }
                });
    }

    /**
     * With an initial delay of 0, the first query fires immediately. Later queries follow every 10
     * seconds until stopIntervalHomePage runs or polling is restarted.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Disposing and then nulling the handle makes a second call do nothing.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * Sends the target temperature by MAC. On retCode 0 it writes the value as setTemp into the
     * cached home data, so the screen shows it before the next poll reports it.
     */
    public void updatBlbjTemp(float tempTarget) {
        getNetworkService().updateBjTemp(getDeviceMac(), tempTarget, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse rp) {
                        if (rp.getRetCode() == 0) {
                            Device8686HomeDataBean data = getHomePageDataLiveData().getValue();
                            if (data != null) {
                                data.setSetTemp(tempTarget);
                                getHomePageDataLiveData().postValue(data);
                            }
                        }
                    }
                });
    }

    /**
     * Refused while offline. Speeds above 100 are capped, so 130 is sent as 100; lower values,
     * negatives included, are sent unchanged.
     */
    public void updateBlbjCustom(int statePump, int speedPump, int speedOutletPump, int ledState) {
        if (!deviceOfflineTips()) {
            return;
        }
        if (speedPump >= 100) {
            speedPump = 100;
        }
        if (speedOutletPump >= 100) {
            speedOutletPump = 100;
        }
        LogUtils.info("updateBlbjCustom-->" + statePump + "--" + speedPump + "--" + speedOutletPump + "--" + ledState);
        getNetworkService().updateBlbjCustom(getDeviceMac(), statePump, speedPump, speedOutletPump, ledState, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // On success the settings bean is reposted unchanged, which only
                        // re-notifies observers. None of the sent values are written into it.
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean settings = getSettingsLiveData().getValue();
                            if (settings != null) {
                                getSettingsLiveData().postValue(settings);
                            }
                            return;
                        }
                    }
                });
    }

    /**
     * minute is converted to seconds for the request, so 15 minutes is sent as "900", and isClose
     * is sent as "1" or "0".
     */
    public void updateBlbjEquipmentOutage(int pumpType, boolean isClose, int minute) {
        int second = minute * 60;
        LogUtils.info("updateBlbjEquipmentOutage--->" + pumpType + "--" + (isClose ? 1 : 0) + "--" + second);
        getNetworkService().updateEquipmentOutage(getDeviceId(), pumpType, String.valueOf(isClose ? 1 : 0), String.valueOf(second), getHttpRequestTag())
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
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean data = getSettingsLiveData().getValue();
                            if (data != null) {
                                // pumpType 0 updates the fields ending in C, and any other value
                                // updates the plain fields. Durations are stored back in minutes,
                                // the same unit queryBlbjEquipment produces, so the cache matches
                                // a later re-fetch.
                                if (pumpType == 0) {
                                    data.setIsClosePumpC(isClose ? 1 : 0);
                                    data.setDurationClosePumpC(minute);
                                } else {
                                    data.setIsClosePump(isClose ? 1 : 0);
                                    data.setDurationClosePump(minute);
                                }
                                getSettingsLiveData().postValue(data);
                            }
                            return;
                        }
                    }
                });
    }

    public void updateBlbjFanMode(boolean open) {
        // The mode is sent as the string "1" or "0" and parsed back to an int for setModeFan.
        String mode = open ? "1" : "0";
        getNetworkService().updateBlbjFanMode(getDeviceId(), mode, getHttpRequestTag())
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
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean data = getSettingsLiveData().getValue();
                            if (data != null) {
                                data.setModeFan(Integer.parseInt(mode));
                                getSettingsLiveData().postValue(data);
                            }
                            return;
                        }
                    }
                });
    }

    /**
     * Sends the fan temperature by MAC. On retCode 0 it stores the value as tempFan in the cached
     * settings.
     */
    public void updateBlbjFanTemp(int temp) {
        getNetworkService().setFanTemperature(getDeviceMac(), temp, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8686SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setTempFan(temp);
                                getSettingsLiveData().postValue(value);
                            }
                        }
                    }
                });
    }

    /**
     * The eat value is sent by MAC. On retCode 0 with cached home data, success is posted and the
     * home data is reposted unchanged; eat itself is not written into it.
     */
    public void updateBlbjFeed(int eat) {
        getNetworkService().updateFeedType(getDeviceMac(), eat, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        // Loading is posted at subscription, before the request completes, so the
                        // screen can show progress at once.
                        getManualFeedLiveData().postLoading();
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
                        // The base handling runs first, then the feed state turns to error so the
                        // screen can leave its loading display.
                        getManualFeedLiveData().postError();
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8686HomeDataBean value = getHomePageDataLiveData().getValue();
                            if (value != null) {
                                if (dataResponse.getRetCode() == 0) {
                                    getManualFeedLiveData().postSuccess();
                                } else {
                                    getManualFeedLiveData().postError();
                                }
                                getHomePageDataLiveData().postValue(value);
                                return;
                            }
                            // When no home data is cached, success is posted and a reload is
                            // triggered.
                            getManualFeedLiveData().postSuccess();
                            reloadHomeRealTimeData(Activity8689wViewModel.this);
                        }
                    }
                });
    }

    /**
     * Schedules interval feeding. feedType is sent as type, and the IntervalBean fields are sent
     * as returned. Gson serializes the map only for the debug log; the service receives the map
     * itself. On success the settings are re-fetched.
     */
    public void updateBlbjFeedInterval(int feedType, Device8621SettingsBean.IntervalBean intervalBean) {
        Map<String, Object> hashMap = new HashMap(5);
        hashMap.put("id", getDeviceId());
        hashMap.put("type", feedType);
        hashMap.put("isOpen", intervalBean.getIsOpen());
        hashMap.put("openTime", intervalBean.getOpenTime());
        hashMap.put("frequency", intervalBean.getFrequency());
        hashMap.put("duration", intervalBean.getDuration());
        LogUtils.debug(DEBUG_TAG, "updateBlbjFeedInterval:" + GsonUtils.getInstance().getGson().toJson(hashMap));
        getNetworkService().updateBlbjFeedInterval(hashMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBlbjEquipment();
                            return;
                        }
                    }
                });
    }

    /**
     * Refused while offline. isOpen travels as the string "1" or "0" and is stored in the cache in
     * the same string form.
     */
    public void updateBlbjFeedIsOpen(boolean open, int leftRightType) {
        if (!deviceOfflineTips()) {
            return;
        }
        String isOpen = open ? "1" : "0";
        getNetworkService().updateBlbjFeedIsOpen(getDeviceId(), isOpen, leftRightType, getHttpRequestTag())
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
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean settings = getSettingsLiveData().getValue();
                            if (settings != null) {
                                // leftRightType 0 writes the left flag through setlIsOpen, and any
                                // other value writes the right flag.
                                if (leftRightType == 0) {
                                    settings.setlIsOpen(isOpen);
                                } else {
                                    settings.setrIsOpen(isOpen);
                                }
                                getSettingsLiveData().postValue(settings);
                            }
                            return;
                        }
                    }
                });
    }

    /**
     * type 0 sets the left mode and any other type sets the right mode. The "1" or "0" string is
     * parsed back to an int for storage.
     */
    public void updateBlbjFeedMode(int type, boolean open) {
        String mode = open ? "1" : "0";
        getNetworkService().updateBlbjFeedMode(getDeviceId(), type, mode, getHttpRequestTag())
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
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean settings = getSettingsLiveData().getValue();
                            if (settings != null) {
                                if (type == 0) {
                                    settings.setlMode(Integer.parseInt(mode));
                                } else {
                                    settings.setrMode(Integer.parseInt(mode));
                                }
                                getSettingsLiveData().postValue(settings);
                            }
                            return;
                        }
                    }
                });
    }

    /**
     * accDisplay lives in both cached beans, so both are patched and reposted. Each is skipped on
     * its own when it has not been loaded.
     */
    public void updateBlbjHomepageAccDisplay(int accDisplay) {
        getNetworkService().updateBlbjHomepageAccDisplay(getDeviceId(), accDisplay, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8686SettingsBean settings = getSettingsLiveData().getValue();
                            if (settings != null) {
                                settings.setAccDisplay(accDisplay);
                                getSettingsLiveData().postValue(settings);
                            }

                            Device8686HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                            if (homeDataBean != null) {
                                homeDataBean.setAccDisplay(accDisplay);
                                getHomePageDataLiveData().postValue(homeDataBean);
                            }
                        }
                    }
                });
    }

    /**
     * isType picks the outlet: 0 pump, 1 filter, 2 sterilizer lamp, 3 fan, 4 lamp. Other values
     * patch nothing, but the bean is still reposted. Only the pump reports loading and error
     * through mManualFeedLiveData.
     */
    public void updateBlbjHomepageIsOpen(int isOpen, int isType) {
        boolean isPump = isType == 0;
        getNetworkService().updateBlbjHomepageIsOpen(getDeviceId(), isOpen, isType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        if (isPump) {
                            getManualFeedLiveData().postLoading();
                        }
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8686HomeDataBean data = getHomePageDataLiveData().getValue();
                            if (data != null) {
                                switch (isType) {
                                    case 0:
                                        data.setIsPump(isOpen);
                                        break;
                                    case 1:
                                        data.setIsFilter(isOpen);
                                        // Switching the filter also sends a second request that
                                        // sets filter power to 100 whenever the cached value
                                        // differs. That request goes through the offline check in
                                        // updateBlbjKw and, on success, writes 100 into the cached
                                        // home data.
                                        if (data.getFilterKw() != 100) {
                                            updateBlbjKw(1, 100);
                                        }
                                        break;
                                    case 2:
                                        data.setIsSterilizerLamp(isOpen);
                                        break;
                                    case 3:
                                        data.setIsFan(isOpen);
                                        break;
                                    case 4:
                                        data.setIsLamp(isOpen);
                                        break;
                                }
                                getHomePageDataLiveData().postValue(data);
                                return;
                            }

                            // When no home data is cached, the whole status is queried again
                            // instead of patched.
                            reloadHomeRealTimeData(Activity8689wViewModel.this);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
                        if (isPump) {
                            // Only the pump toggle, isType 0, turns the shared feed state to
                            // error. Failures for other outlets go only through the base handling.
                            getManualFeedLiveData().postError();
                        }
                    }
                });
    }

    /**
     * Refused while offline. kw is sent as given; the clamp to 20 or 30 up to 100 applies only to
     * values that a later poll reads back.
     */
    public void updateBlbjKw(int type, int kw) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService().updateBlbjKw(getDeviceMac(), kw, type, getHttpRequestTag())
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
                            Device8686HomeDataBean data = getHomePageDataLiveData().getValue();
                            if (data != null) {
                                // type 0 updates the pump, 1 the filter and 3 the fan. Any other
                                // type changes no field, but the bean is still reposted.
                                switch (type) {
                                    case 0:
                                        data.setPumpKw(kw);
                                        break;
                                    case 1:
                                        data.setFilterKw(kw);
                                        break;
                                    case 3:
                                        data.setFanKw(kw);
                                        break;
                                }
                                getHomePageDataLiveData().postValue(data);
                            }
                            return;
                        }
                    }
                });
    }

    /**
     * Refused while offline. On success the settings are reposted unchanged, which only
     * re-notifies observers.
     */
    public void updateBlbjLampMode(int lampMode) {
        if (!deviceOfflineTips()) {
            return;
        }
        LogUtils.info("updateBlbjLampMode -->" + lampMode);
        getNetworkService().updateBlbjLampMode(getDeviceMac(), lampMode, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean settings = getSettingsLiveData().getValue();
                            if (settings != null) {
                                getSettingsLiveData().postValue(settings);
                            }
                            return;
                        }
                    }
                });
    }

    /**
     * Refused while offline. The flag is sent as "1" or "0" and parsed to an int for the cache.
     */
    public void updateBlbjOutletIsOpen(boolean open, int outletType) {
        if (!deviceOfflineTips()) {
            return;
        }
        String isOpen = open ? "1" : "0";
        getNetworkService().updateBlbjOutletIsOpen(getDeviceId(), isOpen, outletType, getHttpRequestTag())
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
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean settings = getSettingsLiveData().getValue();
                            if (settings != null) {
                                // outletType 0 to 3 maps to the pump, filter, sterilizer lamp and
                                // fan flags of the settings. Unlike updateBlbjHomepageIsOpen,
                                // there is no lamp case 4 here.
                                switch (outletType) {
                                    case 0:
                                        settings.setIsPump(Integer.parseInt(isOpen));
                                        break;
                                    case 1:
                                        settings.setIsFilter(Integer.parseInt(isOpen));
                                        break;
                                    case 2:
                                        settings.setIsSterilizerLamp(Integer.parseInt(isOpen));
                                        break;
                                    case 3:
                                        settings.setIsFan(Integer.parseInt(isOpen));
                                        break;
                                }
                                getSettingsLiveData().postValue(settings);
                            } else {
                                // Without cached settings, a full settings query runs instead of a
                                // patch.
                                queryBlbjEquipment();
                            }
                            return;
                        }
                    }
                });
    }

    /**
     * createPumpAppointMap is called with isPumpParam false, so this request always carries type
     * "1". On success the settings are re-fetched rather than patched.
     */
    public void updateBlbjOutletSub(Device8621SettingsBean.PumpBean item, int outletType) {
        Map<String, Object> pumpBeanMap = createPumpAppointMap(item, outletType, false);
        getNetworkService().updateBlbjOutletSub(pumpBeanMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getBaseActivity().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlbjEquipment();
                            return;
                        }
                    }
                });
    }

    /**
     * filterPeriod is sent as a string. On success it is written as period into the cached home
     * data.
     */
    public void updateBlbjPeriod(int filterPeriod) {
        getNetworkService().updateBlbjPeriod(getDeviceId(), String.valueOf(filterPeriod), getHttpRequestTag())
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
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686HomeDataBean data = getHomePageDataLiveData().getValue();
                            if (data != null) {
                                data.setPeriod(filterPeriod);
                                getHomePageDataLiveData().postValue(data);
                            }
                            return;
                        }
                    }
                });
    }

    /**
     * When reQuery is true, the settings are fetched again. When it is false, the cache is
     * patched: feedType 0 updates pumpName and 1 updates filterName, and other feedType values
     * repost the settings unchanged.
     */
    public void updateBlbjPumpSName(String name, int isLeft, int feedType, boolean reQuery) {
        getNetworkService().updateBlbjPumpName(getDeviceId(), name, isLeft, feedType, getHttpRequestTag())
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
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            if (reQuery) {
                                queryBlbjEquipment();
                            } else {
                                Device8686SettingsBean settings = getSettingsLiveData().getValue();
                                if (settings != null) {
                                    if (feedType == 0) {
                                        Device8621HomeDataBean.PumpNameBean pumpNameBean = settings.getPumpName();
                                        // If the cache holds no name bean yet, a new one is
                                        // created, so the first rename still reaches the screen.
                                        // isLeft is stored as the bean's number.
                                        if (pumpNameBean == null) {
                                            pumpNameBean = new Device8621HomeDataBean.PumpNameBean();
                                        }
                                        pumpNameBean.setName(name);
                                        pumpNameBean.setNumber(isLeft);
                                        settings.setPumpName(pumpNameBean);
                                    } else if (feedType == 1) {
                                        Device8621HomeDataBean.PumpNameBean filterNameBean = settings.getFilterName();
                                        if (filterNameBean == null) {
                                            filterNameBean = new Device8621HomeDataBean.PumpNameBean();
                                        }
                                        filterNameBean.setName(name);
                                        filterNameBean.setNumber(isLeft);
                                        settings.setFilterName(filterNameBean);
                                    }
                                    getSettingsLiveData().postValue(settings);
                                }
                                return;
                            }
                            return;
                        }
                    }
                });
    }

    /**
     * Tracks the reset in mWaterSyncLiveData: loading on subscribe and error on failure. Only
     * retCode 0 shows the success tip and reloads home data.
     */
    public void updateBlbjReset() {
        getNetworkService().updateBlbjReset(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        getWaterSyncLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Success is posted for any response that arrives, whatever its code, so
                        // the loading state ends even when the server rejects the reset.
                        getWaterSyncLiveData().postSuccess();
                        if (dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            reloadHomeRealTimeData(Activity8689wViewModel.this);
                        }
                    }

                    @Override
                    public void onComplete() {
                        getWaterSyncLiveData().postSuccess();
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getWaterSyncLiveData().postError();
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Forwards to updateBlbjOutletSub only when decline is false. With decline true, nothing is
     * sent.
     */
    public void updatePumpSub(Device8621SettingsBean.PumpBean pumpBean, int outletType, boolean decline) {
        if (!decline) {
            updateBlbjOutletSub(pumpBean, outletType);
        }
    }
}
