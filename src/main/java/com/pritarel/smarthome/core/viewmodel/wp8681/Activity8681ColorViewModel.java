/*
 * Backs a device's lamp colour screen. While the hosting activity is resumed, it polls the device
 * settings every ten seconds and publishes them through the settings live data, after dividing
 * several duration fields by 60. Each page action (RGB, scene, channel, custom) builds a parameter
 * map tagged with a numeric type and sends it through a shared update call. On success, that call
 * shows a tip and queries the settings again. Custom colours are stored locally per device MAC
 * with an integer code posted on each change, the channel mode lives in shared preferences under a
 * MAC-based key, and every network subscription is handed to addDisposable as it starts.
 */
package com.pritarel.smarthome.core.viewmodel.wp8681;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Uses Object as the base type argument. The realtime and history hooks near the end return fixed
 * values, so device settings reach observers through the polling query instead.
 */
public class Activity8681ColorViewModel extends LastBaseViewModel<Object> {

    private final static String DEBUG_TAG = "Activity8621cColorViewModel";
    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Device8681SettingsBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * Mirrors the channel mode stored in preferences. It is seeded in the constructor and updated
     * by saveChannelRgbMode.
     */
    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();
    /**
     * Carries a code for the last local colour change: 2 after a save, 0 after a single delete, 1
     * after deleting all colours for the device.
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();
    /**
     * Holds only the current polling subscription, so polling can be stopped without touching
     * other disposables. It is null whenever polling is not running.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Ties polling to the screen's visibility: ON_RESUME starts it and ON_PAUSE stops it. All
     * other lifecycle events are ignored.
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

    public Activity8681ColorViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfoModel) {
        super(activity, deviceInfoModel);
        // Publishes the stored channel mode at once, so observers get a value before any user
        // change.
        getChannelRgbModeLivaData().postValue(getChannelRgbMode());
        // A newly added AndroidX observer is brought up to the owner's current state, so if the
        // activity is already resumed, polling starts right away. The observer is removed again in
        // onCleared.
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    private void intervalGetHomeRealTimeData(long initialDelay, long intervalTime, TimeUnit unit) {
        // Stops any earlier interval first, so a repeated resume never leaves two timers querying
        // in parallel.
        stopIntervalHomePage();
        mQueryHomeDataDisposable = Observable.interval(initialDelay, intervalTime, unit)
                .subscribe(aLong -> {
                    queryBlbyEquipment();
                });
        // Also registered with the base view model, so the interval is released even if
        // stopIntervalHomePage is never reached.
        addDisposable(mQueryHomeDataDisposable);
    }

    @Override
    protected void onCleared() {
        // Polling is stopped and the lifecycle observer removed before the base class clears, so
        // no tick or resume can reach a cleared view model.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    public LiveDataWithState<Device8681SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }

    /**
     * Wraps each stored ColorBean for this device's MAC in a CustomColorBean. When nothing is
     * stored it returns an empty list, never null.
     */
    public List<CustomColorBean> readLocalColorData() {
        List<CustomColorBean> customColorBeans = new ArrayList<>();
        List<ColorBean> colorBeans = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(colorBeans)) {
            for (ColorBean colorBean : colorBeans) {
                CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(colorBean);
                customColorBeans.add(customColorBean);
            }
        }
        return customColorBeans;
    }

    public void saveLocalColorData(CustomColorBean bean) {
        // Stores a clone tagged with this device's MAC rather than the passed bean, then posts
        // code 2.
        ColorBean cloneColorBean = bean.getColorBean().clone();
        cloneColorBean.setMac(getDeviceMac());
        RecordQueryUtils.saveRecord(cloneColorBean);
        getLocalColorLivaData().postValue(2);
    }

    public void deleteLocalColorData(CustomColorBean bean) {
        // An id of 0 is treated as never saved. Such beans are skipped and no code is posted.
        if (bean.getColorBean() != null && bean.getColorBean().getId() != 0) {
            RecordQueryUtils.deleteRecord(bean.getColorBean());
            getLocalColorLivaData().postValue(0);
        }
    }

    public void deleteAllLocalColorData() {
        // Code 1 is posted only when at least one record was found and deleted.
        List<ColorBean> colorBeans = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(colorBeans)) {
            for (ColorBean colorBean : colorBeans) {
                RecordQueryUtils.deleteRecord(colorBean);
            }
            getLocalColorLivaData().postValue(1);
        }
    }

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }

    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    @Override
    public void deleteDeviceSuccess() {
        // When the device is deleted, its locally stored custom colours are removed too.
        deleteAllLocalColorData();
    }

    public void queryBlbyEquipment() {
        getNetworkService().queryBlbyEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8681SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8681SettingsBean> response) {
                        // Only a zero retCode with a non-null result updates the settings. Any
                        // other response leaves the previously posted value in place.
                        if (response.getRetCode() == 0 &&
                                response.getResult() != null) {
                            Device8681SettingsBean settingsBean = response.getResult();
                            if (settingsBean != null) {
                                // Six duration fields are divided by 60 before posting, so a raw
                                // 300 is shown as 5. The same bean object is changed in place
                                // through either reference.
                                settingsBean.setDurationClosePump(settingsBean.getDurationClosePump()/60);
                                settingsBean.setDurationClosePumpC(settingsBean.getDurationClosePumpC()/60);
                                response.getResult().setOutageStartDuration(settingsBean.getOutageStartDuration()/60);
                                response.getResult().setOutageEndDuration(settingsBean.getOutageEndDuration()/60);
                                response.getResult().setExternalStartDuration(settingsBean.getExternalStartDuration()/60);
                                response.getResult().setExternalEndDuration(settingsBean.getExternalEndDuration()/60);
                                response.getResult().setDurationS(settingsBean.getDurationS());
                            }

                            getSettingsLiveData().postValue(settingsBean);
                        }
                    }
                });
    }

    /**
     * 修改
     */
    public void updateBlbyLampRgbwIsOpen(boolean isLampRgb, boolean isLampW) {
        // The two switches are sent as 1 or 0.
        getNetworkService().updateLampRgbwOpen(getDeviceId(), (isLampRgb ? 1 : 0), (isLampW ? 1 : 0), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null || response.getRetCode() != 0) return;
                        // Instead of querying again, the cached settings bean is patched in place.
                        // The lamp flags are copied and typeRgb is reset to 0, then the same
                        // object is reposted so observers refresh.
                        Device8681SettingsBean settingsBean = getSettingsLiveData().getValue();
                        if (settingsBean != null) {
                            settingsBean.setIsLampRgb(isLampRgb ? 1 : 0);
                            settingsBean.setIsLampW(isLampW ? 1 : 0);
                            settingsBean.setTypeRgb(0);

                            getSettingsLiveData().postValue(settingsBean);
                        }
                        showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                    }
                });
    }

        /**
         * 修改
         */
        public void updateBlbyLampRgbwSubIsOpen(boolean isOpen) {
            // This call sends its flag as the string "1" or "0", while the neighbouring calls send
            // numbers.
            String isOpenFlag = isOpen ? "1" : "0";
            getNetworkService().updateBlbyLampRgbwSubIsOpen(getDeviceId(), isOpenFlag, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                        @Override
                        public void onSubscribe(@Nullable Disposable d) {
                            super.onSubscribe(d);
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(DataResponse<JSONObject> response) {
                            if (response == null || response.getRetCode() != 0) return;
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    });
        }

    /**
     * 修改
     */
    public void updateBlbyLampRgbwSubIsOpen(com.pritarel.smarthome.core.bean.Device8621cColorSetBean.Sub setColorBean) {
        // Passes false, so the map's type is "1". A successful update triggers a fresh settings
        // query.
        Map<String, Object> stringObjectMap = createColorAppointMap(setColorBean, false);
        getNetworkService().updateLampRgbwSubscription(stringObjectMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null || response.getRetCode() != 0) return;
                        showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        queryBlbyEquipment();
                    }
                });
    }

    /**
     * Type is "0" for timing-rule RGB and "1" otherwise. The remaining entries are copied from the
     * Sub bean unchanged.
     */
    public Map<String, Object> createColorAppointMap(Device8621cColorSetBean.Sub subBean, boolean isTimingRulesRgb) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        params.put("type", isTimingRulesRgb ? "0" : "1");
        params.put("number", subBean.getNumber());
        params.put("isOpen", subBean.getIsOpen());
        params.put("endTime", subBean.getEndTime());
        params.put("openTime", subBean.getOpenTime());
        params.put("week", subBean.getWeek());
        params.put("lampMode", subBean.getLampMode());
        params.put("r", subBean.getR());
        params.put("g", subBean.getG());
        params.put("b", subBean.getB());
        params.put("w", subBean.getW());
        return params;
    }

    public void updateHomePageRgb(int r, int g, int b, int luminance) {
        // Keeps the white channel from the last polled settings, or 0 if none have arrived yet.
        // This overload sends colourType 0.
        Device8681SettingsBean settingsBean = mSettingsLiveData.getValue();
        if (settingsBean != null && settingsBean.getColour() != null) {
            updateHomePageRgb(r, g, b, settingsBean.getColour().getW(), luminance, 0);
        } else {
            updateHomePageRgb(r, g, b, 0, luminance, 0);
        }
    }

    /**
     * RGB 界面修改
     */
    public void updateHomePageRgb(int r, int g, int b, int w, int luminance, int colourType) {
        // Luminance is clamped to at least 1: 0 or -5 become 1, while larger values pass through
        // with no upper bound.
        int newLuminance = luminance < 1 ? 1 : luminance;
        Map<String, Object> map = new HashMap<>(8);
        map.put("mac", getDeviceMac());
        // Type 0 marks the RGB page; the scene, channel and custom senders below use 1, 2 and 3.
        map.put("type", 0);
        map.put("r", r);
        map.put("g", g);
        map.put("b", b);
        map.put("w", w);
        map.put("luminance", newLuminance);
        map.put("colourType", colourType);
        updateBlbyLampRgbwType(map);
    }

    /**
     * RGB 界面修改
     */
    public void updateHomePageRgb(int r, int g, int b, int w, int luminance) {
        // Unlike the four-argument overload, this one sends colourType 1.
        updateHomePageRgb(r, g, b, w, luminance, 1);
    }

    /**
     * 通道 界面修改
     */
    public void updateChannelPage(int r, int g, int b, int w) {
        // The channel page sends raw r, g, b and w with type 2 and no luminance.
        Map<String, Object> map = new HashMap<>(6);
        map.put("mac", getDeviceMac());
        map.put("type", 2);
        map.put("r", r);
        map.put("g", g);
        map.put("b", b);
        map.put("w", w);
        updateBlbyLampRgbwType(map);
    }

    /**
     * 情景 界面修改
     */
    public void updateScenePage(int luminance, int scene) {
        int newLuminance = luminance < 1 ? 1 : luminance;
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", getDeviceMac());
        map.put("type", 1);
        map.put("luminance", newLuminance);
        map.put("circumstances", scene);
        updateBlbyLampRgbwType(map);
    }

    /**
     * 自定义 界面修改
     */
    public void updateCustomPage(int pattern, int luminance, int speed, List<ColorBean> colorJson) {
        int newLuminance = luminance < 1 ? 1 : luminance;
        // The colour list travels as a JSON string, built without the mac, id and y fields.
        String json = toJsonColorBeanList(colorJson);
        Map<String, Object> map = new HashMap<>(6);
        map.put("mac", getDeviceMac());
        map.put("type", 3);
        map.put("luminance", newLuminance);
        map.put("speed", speed);
        map.put("pattern", pattern);
        map.put("colourJson", json);
        updateBlbyLampRgbwType(map);
    }

    /**
     * 自定义 界面修改
     */
    public void resetAllColor(Device8621cColorSetBean.Custom customPageBean, List<ColorBean> colorJson) {
        // With no custom page bean, it falls back to pattern 0, luminance 50 and speed 50 before
        // clamping.
        int pattern, luminance, speed;
        if (customPageBean != null) {
            pattern = customPageBean.getPattern();
            luminance = customPageBean.getLuminance();
            speed = customPageBean.getSpeed();
        } else {
            pattern = 0;
            luminance = 50;
            speed = 50;
        }
        int newLuminance = luminance < 1 ? 1 : luminance;
        String json = toJsonColorBeanList(colorJson);
        Map<String, Object> map = new HashMap<>(5);
        map.put("mac", getDeviceMac());
        map.put("type", 3);
        map.put("luminance", newLuminance);
        map.put("speed", speed);
        map.put("pattern", pattern);
        map.put("colourJson", json);

        LogUtils.debug(DEBUG_TAG, "resetAllColor : " + map);
        // The request is sent directly rather than through updateBlbyLampRgbwType, so a success
        // can also wipe the local colours before querying again.
        getNetworkService().updateBlbyLampRgbwType(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null || response.getRetCode() != 0)
                            return;
                        showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        deleteAllLocalColorData();
                        queryBlbyEquipment();
                    }
                });
    }

    public boolean isChannelRgbMode() {
        // Mode 0 counts as channel RGB mode. Since 0 is also the default passed for a missing key,
        // a device with no saved mode is in this mode.
        return getChannelRgbMode() == 0;
    }

    public int getChannelRgbMode() {
        String key = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        // The key includes the device MAC, so each device keeps its own mode in the shared
        // preference file.
        return (int) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8621C", key, 0);
    }

    public void saveChannelRgbMode(int mode) {
        String key = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        // The preference is written before posting, so a read triggered by the posted value sees
        // the new mode.
        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8621C", key, mode);
        getChannelRgbModeLivaData().postValue(mode);
    }

    private String toJsonColorBeanList(List<ColorBean> colorBeanList) {
        // 设置排除规则
        GsonBuilder builder = new GsonBuilder();
        // Any field named mac, id or y is skipped in every serialized class. For example, a
        // ColorBean is written with its colour fields only.
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                String fieldName = f.getName();
                return "mac".equals(fieldName) || "id".equals(fieldName) || "y".equals(fieldName);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        Gson gson = builder.create();
        return gson.toJson(colorBeanList);
    }


    /************************ 模板 **************************/
    public void updateBlbyLampRgbwType(Map<String, Object> params) {
        // Shared sender for all page updates. A non-zero retCode or null response returns
        // silently. A success shows the tip and queries again, so the settings live data reflects
        // what the device accepted.
        LogUtils.debug(DEBUG_TAG, "updateBlelLampType : " + params);
        getNetworkService().updateBlbyLampRgbwType(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null || response.getRetCode() != 0)
                            return;
                        showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        queryBlbyEquipment();
                    }
                });
    }

    @Override
    public Object instructDataToRealtimeData(String[] result) {
        return null;
    }

    @Override
    public void historyDataReply(String[] result) {

    }

    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    public void startIntervalHomePage() {
        // With zero initial delay, the first query fires immediately and then every 10 seconds.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        // The null check lets this run safely when polling never started. Resetting to null makes
        // repeated calls, such as pause followed by onCleared, harmless.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }
}
