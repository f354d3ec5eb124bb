/*
 * A view model for one device screen. While the activity is resumed it polls the server for
 * home-page data every 10 seconds, and it exposes home data, settings, manual-feed status and
 * appointment data as LiveDataWithState holders. A lifecycle observer registered in the
 * constructor starts polling on ON_RESUME and stops it on ON_PAUSE, and onCleared unregisters it.
 * Each poll posts the home data and, until settings have been loaded once, also fetches settings.
 * The update methods send one request each. On a zero retCode they either patch the cached bean
 * and re-post it, or query the server again, and every subscription's Disposable is passed to
 * addDisposable.
 */
package com.pritarel.smarthome.core.viewmodel.wp8636;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8636AppointsDataBean;
import com.pritarel.smarthome.core.bean.Device8636HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8636ViewModel extends LastBaseViewModel<Object> {

    private static final String TAG = "Activity8636ViewModel";

    /**
     * 首页数据
     */
    private final LiveDataWithState<Device8636HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * 设置界面参数
     */
    private final LiveDataWithState<Device8636SettingsBean> mSettingsLiveData = new LiveDataWithState<>();

    /**
     * 手动喂食状态
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();

    private final LiveDataWithState<Device8636AppointsDataBean> mAppointsDataLiveData = new LiveDataWithState<>();

    /**
     * Handle of the running polling interval, or null when no interval is running.
     * stopIntervalHomePage disposes it and resets it to null, so at most one interval from this
     * view model is active at a time.
     */
    private Disposable mQueryHomeDataDisposable;

    public Activity8636ViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfoModel) {
        super(activity, deviceInfoModel);
        // Field initializers run before the constructor body, so mCurLifecycleObserver, although
        // declared at the bottom of the class, is already non-null here. Registering it here is
        // what ties polling to the activity's resume/pause cycle.
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    public LiveDataWithState<Device8636AppointsDataBean> getAppointsDataLiveData() {
        return mAppointsDataLiveData;
    }

    public LiveDataWithState<Device8636HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public LiveDataWithState<Device8636SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    /**
     * Returns null for every instruction, so this class builds no realtime object from
     * instructions. Its data comes only from the HTTP queries below.
     */
    @Override
    public Object instructDataToRealtimeData(String[] instruct) {
        return null;
    }

    @Override
    public void historyDataReply(String[] instruct) {

    }

    /**
     * Always returns false, whatever realTimeData is passed in.
     */
    @Override
    public boolean computeSaveTime(Object realTimeData) {
        return false;
    }

    /**
     * Builds the request parameters for a pump schedule without sending them. The type is "0" when
     * isGenerate is true and "1" otherwise, and channel is the outlet number. The remaining values
     * are copied from pumpBean unchanged. For example, isGenerate=false with outlet=2 gives type
     * "1" and channel 2.
     */
    public Map<String, Object> createPumpAppointMap(Device8621SettingsBean.PumpBean pumpBean, boolean isGenerate, int outlet) {
        Map<String, Object> paramsMap = new HashMap<>(7);
        paramsMap.put("id", getDeviceId());
        if (isGenerate) {
            paramsMap.put("type", "0");
        } else {
            paramsMap.put("type", "1");
        }
        paramsMap.put("channel", outlet);
        paramsMap.put("isOpen", pumpBean.getIsOpen());
        paramsMap.put("endTime", pumpBean.getEndTime());
        paramsMap.put("openTime", pumpBean.getOpenTime());
        paramsMap.put("week", pumpBean.getWeek());
        paramsMap.put("number", pumpBean.getNumber());
        return paramsMap;
    }

    /**
     * True until the first successful home-page query has posted a value. The null check on the
     * getter is defensive, because the field is final and initialized at construction.
     */
    public boolean isNullHomePageLiveData() {
        return getHomePageDataLiveData() == null ||
                getHomePageDataLiveData().getValue() == null;
    }

    /**
     * Treats equipmentState 0 as online. Before the first home data arrives this returns false, so
     * manualFeed and updateBlslFeedIsOpen silently do nothing until a poll has succeeded.
     */
    public boolean isOnline() {
        return mHomePageDataLiveData.getValue() != null && mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    /**
     * 手动喂食
     */
    public void manualFeed() {
        // Offline or not-yet-loaded devices get no request and no LiveData state change, so
        // observers stay in whatever state they had.
        if (!isOnline()) {
            return;
        }
        // Identifies the device by MAC, not by device id. Unlike the other requests here, this one
        // is also bound to the activity's DESTROY event, so it is dropped when the activity is
        // destroyed.
        getNetworkService().updateBlslFeed(getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // Runs after the base class has handled the error, so the UI sees an Error
                        // state for any transport failure.
                        getManualFeedLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Posted at subscription time, so observers see Loading before the result
                        // and then move to Success or Error.
                        getManualFeedLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        // A null response and a non-zero retCode are treated the same way, as a
                        // failed feed.
                        if (result == null || result.getRetCode() != 0) {
                            getManualFeedLiveData().postError();
                        } else {
                            getManualFeedLiveData().postSuccess();
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Removing the observer stops lifecycle events from calling this cleared view model. The
        // null check covers a base activity that is no longer available.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Fetches the settings by device id. Only a zero retCode with a non-null result is posted. A
     * failed or empty response leaves the previous settings value, possibly null, in place.
     */
    public void queryBlslEquipment() {
        getNetworkService().queryBlslEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8636SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8636SettingsBean> response) {
                        LogUtils.debug(TAG, response);
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null) {
                                getSettingsLiveData().postValue(response.getResult());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches home data by device MAC. It is called by the polling interval and after several
     * updates to refresh the on-screen state.
     */
    private void queryBlslHomepage() {
        getNetworkService().queryBlslHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8636HomeDataBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8636HomeDataBean> response) {
                        // The home value is replaced only on a zero retCode with a non-null
                        // result. Otherwise the last good data, and with it the online check,
                        // stays as it was.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getHomePageDataLiveData().postValue(response.getResult());
                        }
                        // Settings are loaded lazily here, whether or not the home query
                        // succeeded. Until a settings response succeeds, each 10-second poll
                        // issues both requests. After that, only the home query repeats.
                        if (getSettingsLiveData().getValue() == null) {
                            queryBlslEquipment();
                        }
                    }
                });
    }

    /**
     * Cancels any previous interval first, so repeated ON_RESUME events do not stack several
     * pollers. Observable.interval emits on RxJava's computation scheduler, and each tick starts a
     * new network subscription that switches threads through applyIoMainObservable.
     */
    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit unit) {
        stopIntervalHomePage();
        mQueryHomeDataDisposable = Observable.interval(delay, period, unit).subscribe(t -> queryBlslHomepage());
        addDisposable(mQueryHomeDataDisposable);
    }

    public void startIntervalHomePage() {
        // A zero initial delay makes the first query fire immediately on resume, followed by one
        // every 10 seconds.
        intervalGetHomeRealTimeData(0, 10L, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        // The null check makes stopping safe to call repeatedly, for example from ON_PAUSE and
        // again from intervalGetHomeRealTimeData.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * Changes only the temperature unit. sort=1 makes the private overload send tempUnit, and the
     * -1 temp and type values are never put into the request.
     */
    public void updateBlblTempCom(int unit) {
        updateBlblTempCom(-1, -1, unit, 1);
    }

    /**
     * sort decides which fields are sent and later patched. With 0 it sends temp and type; with 1
     * it sends tempUnit; any other value sends only mac and sort. On success, any non-zero sort
     * patches tempUnit, and home data is re-queried whether or not settings were cached.
     */
    private void updateBlblTempCom(final int temp, final int type, final int tempUnit, final int sort) {
        Map<String, Object> paramsMap = new HashMap<>(7);
        paramsMap.put("mac", getDeviceMac());
        paramsMap.put("sort", sort);
        if (sort == 0) {
            paramsMap.put("temp", temp);
            paramsMap.put("type", type);
        } else if (sort == 1) {
            paramsMap.put("tempUnit", tempUnit);
        }
        getNetworkService().updateBlblTempCom(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // The cached bean is changed in place and the same instance is
                            // re-posted, so observers are notified even though the reference is
                            // unchanged.
                            Device8636SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null) {
                                if (sort == 0) {
                                    settingsBean.setComTemperature(temp);
                                    settingsBean.setComType(type);
                                } else {
                                    settingsBean.setTempUnit(tempUnit);
                                }
                                getSettingsLiveData().postValue(settingsBean);
                            }
                            // Home data is refreshed after the settings change, presumably so
                            // readings shown there use the new unit or compensation.
                            queryBlslHomepage();
                        }
                    }
                });
    }

    /**
     * Sets the compensation temperature and type through sort=0. The -1 tempUnit is not sent.
     */
    public void updateBlblTempCom(int temp, int type) {
        updateBlblTempCom(temp, type, -1, 0);
    }

    /**
     * Converts minutes to seconds before sending, so 30 minutes becomes 1800. The same seconds
     * value is stored in the cached settings. state is sent as 1 or 0.
     */
    public void updateBlslEquipmentOutage(boolean state, int minute, int ofType) {
        int second = minute * 60;

        getNetworkService()
                .updateBlslEquipmentOutage(getDeviceId(), state ? 1 : 0, ofType, second, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            // The success dialog is shown before the cached settings are patched,
                            // and it appears even when no settings are cached.
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8636SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null) {
                                // ofType 0 to 3 selects AC outlets 1 to 4 and 4 selects the USB 5V
                                // output. Any other value changes nothing in the bean, but the
                                // bean is still re-posted.
                                switch (ofType) {
                                    case 0:
                                        settingsBean.setIsCloseAc1(state ? 1 : 0);
                                        settingsBean.setDurationCloseAc1(second);
                                        break;
                                    case 1:
                                        settingsBean.setIsCloseAc2(state ? 1 : 0);
                                        settingsBean.setDurationCloseAc2(second);
                                        break;
                                    case 2:
                                        settingsBean.setIsCloseAc3(state ? 1 : 0);
                                        settingsBean.setDurationCloseAc3(second);
                                        break;
                                    case 3:
                                        settingsBean.setIsCloseAc4(state ? 1 : 0);
                                        settingsBean.setDurationCloseAc4(second);
                                        break;
                                    case 4:
                                        settingsBean.setIsCloseUsb5v(state ? 1 : 0);
                                        settingsBean.setDurationCloseUsb5v(second);
                                        break;
                                }
                                getSettingsLiveData().postValue(settingsBean);
                            }
                        }
                    }
                });
    }

    /**
     * 定时模拟喂食开关
     *  @param isOpen 关闭/打开
     */
    public void updateBlslFeedIsOpen(boolean isOpen) {
        // Like manualFeed, this returns without a request when the device is offline or home data
        // has not loaded yet.
        if (!isOnline()) {
            return;
        }
        // The same "1" or "0" string is sent to the server and stored in the bean through
        // setIsFeed, so the cache keeps the string form.
        String status = isOpen ? "1" : "0";
        getNetworkService().updateFeedIsOpen(getDeviceId(), status, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8636SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null) {
                                settingsBean.setIsFeed(status);
                                getSettingsLiveData().postValue(settingsBean);
                            }
                        }
                    }
                });
    }

    /**
     * 模拟喂食控制
     */
    public void updateBlslFeedMode(boolean isOpen) {
        // There is no online check here, unlike updateBlslFeedIsOpen. The string is parsed back to
        // 1 or 0 for setModeFeed, so parseInt only ever sees these two values.
        String status = isOpen ? "1" : "0";
        getNetworkService().updateBlslFeedMode(getDeviceId(), status, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8636SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null) {
                                settingsBean.setModeFeed(Integer.parseInt(status));
                                getSettingsLiveData().postValue(settingsBean);
                            }
                        }
                    }
                });
    }

    /**
     * Sends a feed schedule built the same way as the pump maps, with type "0" when isGenerate is
     * true. Instead of patching the cache, a success re-queries the settings, so the displayed
     * schedule comes from the server.
     */
    public void updateBlslFeedSub(Device8621SettingsBean.BleyBean bleyBean, boolean isGenerate) {
        Map<String, Object> paramsMap = new HashMap<>(7);
        paramsMap.put("id", getDeviceId());
        if (isGenerate) {
            paramsMap.put("type", "0");
        } else {
            paramsMap.put("type", "1");
        }
        paramsMap.put("number", bleyBean.getNumber());
        paramsMap.put("isOpen", bleyBean.getIsOpen());
        paramsMap.put("openTime", bleyBean.getOpenTime());
        paramsMap.put("frequency", bleyBean.getFrequency());
        paramsMap.put("week", bleyBean.getWeek());
        getNetworkService().updateFeedSub(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlslEquipment();
                        }
                    }
                });
    }

    /**
     * Switches one home-page output. On success, type 0 to 3 patches AC1 to AC4, 4 patches USB 5V
     * and 5 patches the lamp; other types re-post an unchanged bean. The next poll replaces the
     * patched value with whatever the server reports.
     */
    public void updateBlslHomepageIsOpen(final int isOpen, final int type) {
        Map<String, Object> paramsMap = new HashMap<>(3);
        paramsMap.put("id", getDeviceId());
        paramsMap.put("isOpen", isOpen);
        paramsMap.put("type", type);
        getNetworkService().updateBlslHomepageIsOpen(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse result) {
                        if (result.getRetCode() == 0) {
                            Device8636HomeDataBean dataBean = getHomePageDataLiveData().getValue();
                            if (dataBean != null) {
                                switch (type) {
                                    case 0:
                                        dataBean.setIsAc1(isOpen);
                                        break;
                                    case 1:
                                        dataBean.setIsAc2(isOpen);
                                        break;
                                    case 2:
                                        dataBean.setIsAc3(isOpen);
                                        break;
                                    case 3:
                                        dataBean.setIsAc4(isOpen);
                                        break;
                                    case 4:
                                        dataBean.setIsUsb5v(isOpen);
                                        break;
                                    case 5:
                                        dataBean.setIsLamp(isOpen);
                                        break;
                                }
                                getHomePageDataLiveData().postValue(dataBean);
                            }
                        }
                    }
                });
    }

    /**
     * Logs the request map as JSON at error level before sending. A success shows a dialog and
     * re-queries settings rather than patching the cached interval.
     */
    public void updateBlslInterval(Device8621SettingsBean.IntervalBean intervalBean) {
        Map<String, Object> paramsMap = new HashMap<>(5);
        paramsMap.put("id", getDeviceId());
        paramsMap.put("isOpen", intervalBean.getIsOpen());
        paramsMap.put("openTime", intervalBean.getOpenTime());
        paramsMap.put("frequency", intervalBean.getFrequency());
        paramsMap.put("duration", intervalBean.getDuration());
        LogUtils.error("updateBlbjFeedInterval:" + GsonUtils.getInstance().getGson().toJson(paramsMap));
        getNetworkService().updateSubInterval(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryBlslEquipment();
                        }
                    }
                });
    }

    /**
     * No cache is patched here. A zero retCode triggers a fresh home-page query, so the outlet
     * state shown comes from the server.
     */
    public void updateBlslOutletIsOpen(final int outlet, int isOpen) {
        getNetworkService().updateBlslOutletIsOpen(getDeviceId(), outlet, isOpen, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse result) {
                        if (result.getRetCode() == 0) {
                            queryBlslHomepage();
                        }
                    }
                });
    }

    /**
     * Uses the same keys and type rule as createPumpAppointMap, but builds its own map and sends
     * it directly. A success shows a dialog and reloads the settings.
     */
    public void updateBlslOutletSub(Device8621SettingsBean.PumpBean pumpBean, boolean isGenerate, int outlet) {
        Map<String, Object> paramsMap = new HashMap<>(7);
        paramsMap.put("id", getDeviceId());
        if (isGenerate) {
            paramsMap.put("type", "0");
        } else {
            paramsMap.put("type", "1");
        }
        paramsMap.put("channel", outlet);
        paramsMap.put("number", pumpBean.getNumber());
        paramsMap.put("isOpen", pumpBean.getIsOpen());
        paramsMap.put("openTime", pumpBean.getOpenTime());
        paramsMap.put("endTime", pumpBean.getEndTime());
        paramsMap.put("week", pumpBean.getWeek());
        getNetworkService().updateBlslOutletSub(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlslEquipment();
                        }
                    }
                });
    }

    /**
     * temp is multiplied by 10 both in the request and in the cached bean. A temp of 25 is sent
     * and stored as 250, so proTemp in settings holds tenths of the entered value.
     */
    public void updateBlslProOutletTemp(int isOpen, int temp, int selectOutlet) {

        getNetworkService()
                .updateProOutletTemp(getDeviceId(), isOpen, temp * 10,
                        selectOutlet, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            Device8636SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null) {
                                settingsBean.setIsProTemp(isOpen);
                                settingsBean.setProTemp(temp * 10);
                                settingsBean.setProOutlet(selectOutlet);
                                getSettingsLiveData().postValue(settingsBean);
                            }
                        }
                    }
                });
    }

    /**
     * Kept as a field so that onCleared removes the same instance the constructor added. ON_RESUME
     * starts polling and ON_PAUSE stops it. Other events are ignored.
     */
    private final LifecycleObserver mCurLifecycleObserver =
            (LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    startIntervalHomePage();
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    stopIntervalHomePage();
                }
            };

}
