/*
 * Drives a colour lamp device screen: it sends mode, colour, schedule and switch requests through
 * the network service, polls the lamp settings every 10 seconds while the activity is resumed, and
 * keeps custom colours saved locally per device MAC. Results reach the UI through
 * LiveDataWithState fields: lamp settings from queryBlslLampEquipment, channel RGB mode from
 * shared preferences, and small integer codes after local colour saves and deletes. Most update
 * requests, on retCode 0, show a success dialog and then re-query the settings so the settings
 * LiveData follows the device. Two of the switch updates patch the cached settings bean in place
 * instead. Polling is started and stopped by a lifecycle observer that the constructor registers
 * and onCleared removes.
 */
package com.pritarel.smarthome.core.viewmodel.wp8636;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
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

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8636ColorViewModel extends LastBaseViewModel<Object> {
    private static final String DEBUG_TAG = "Activity8621cColorViewModel";
    /**
     * 主界面
     */

    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * Latest lamp settings, posted by queryBlslLampEquipment; the switch updates also mutate this
     * same bean and re-post it, so readers see their change without a new query.
     */
    private final LiveDataWithState<Device8621cColorSetBean> mSettingsLiveData = new LiveDataWithState<>();

    /**
     * Channel RGB mode, read from preferences in the constructor and re-posted by
     * saveChannelRgbMode; per isChannelRgbMode, 0 means channel RGB mode.
     */
    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();

    /**
     * Receives a code after each local colour change: 0 after a single delete, 1 after deleting
     * all of a device's colours, 2 after a save.
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();

    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();

    /**
     * Ties polling to the activity: ON_RESUME starts the 10 second query interval and ON_PAUSE
     * disposes it, so no queries run while the screen is paused.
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
     * Current polling subscription, or null when not polling; keeping it lets a restart dispose
     * the old interval instead of running two.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Sends one sub-lamp schedule entry as the non-standard type "1" built by
     * createColorAppointMap; on retCode 0 it shows the update-success dialog and re-queries the
     * settings.
     */
    public void updateBlslSubLampIsOpen(Device8621cColorSetBean.Sub subBean) {
        Map<String, Object> params = createColorAppointMap(subBean, false);
        getNetworkService().updateBlslLampSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH);
                            queryBlslLampEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Each request in this class registers its subscription through
                        // addDisposable in the same way.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Keeps the white channel the device currently reports, or 0 when no settings or colour are
     * cached yet, and sends colourType 0; e.g. with cached w = 120, (255, 0, 0, 80) is sent as r
     * 255, g 0, b 0, w 120, luminance 80, colourType 0.
     */
    public void updateHomePageRgb(int r, int g, int b, int brightness100) {
        Device8621cColorSetBean colorSetBean = getSettingsLiveData().getValue();
        if (colorSetBean == null || colorSetBean.getColour() == null) {
            updateHomePageRgb(r, g, b, 0, brightness100, 0);
        } else {
            updateHomePageRgb(r, g, b, colorSetBean.getColour().getW(), brightness100, 0);
        }
    }

    /**
     * Turns the sub-lamp on or off by device id with "1" or "0"; on success the same string is
     * parsed back into the cached bean's isLamp, giving 1 or 0.
     */
    public void updateBlslSubLampIsOpen(boolean openLamp) {
        String isOpen = openLamp ? "1" : "0";
        getNetworkService().updateBlslSubLampIsOpen(getDeviceId(), isOpen, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);
                            Device8621cColorSetBean setBean = getSettingsLiveData().getValue();
                            if (setBean != null) {
                                setBean.setIsLamp(Integer.parseInt(isOpen));
                                getSettingsLiveData().postValue(setBean);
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
     * Same request as the six-argument overload, but with an explicit white value and colourType
     * 1.
     */
    public void updateHomePageRgb(int r, int g, int b, int w, int brightness100) {
        updateHomePageRgb(r, g, b, w, brightness100, 1);
    }

    public void updateHomePageRgb(int r, int g, int b, int w, int brightness100, int colourType) {
        // Luminance is at least 1: brightness 0 or a negative value is sent as 1, while 75 stays
        // 75.
        int luminance = brightness100 < 1 ? 1 : brightness100;
        Map<String, Object> params = new HashMap<>(8);
        params.put("mac", getDeviceMac());
        // Type 0 is the home page colour request; updateScenePage sends type 1, updateChannelPage
        // type 2, and updateCustomPage and resetAllColor type 3, all to the same endpoint.
        params.put("type", 0);
        params.put("r", r);
        params.put("g", g);
        params.put("b", b);
        params.put("w", w);
        params.put("luminance", luminance);
        params.put("colourType", colourType);
        updateBlslLampType(params);
    }

    /**
     * Posts the stored channel mode at once so observers get a value before any request. When the
     * observer is added while the activity is already resumed, the lifecycle replays ON_RESUME to
     * it and polling starts immediately.
     */
    public Activity8636ColorViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfoModel) {
        super(activity, deviceInfoModel);
        getChannelRgbModeLivaData().postValue(getChannelRgbMode());
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * @return true 不需要显示离线
     */
    private boolean deviceOfflineTips() {
        // Returns true only when settings are cached and equipmentState is not 1. With no cached
        // settings, or with state 1, it shows the offline warning and returns false, so callers
        // must stop on false.
        Device8621cColorSetBean settingsBean = getSettingsLiveData().getValue();
        if (settingsBean != null && settingsBean.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title),
                ToastDialog.Type.WARN);
        return false;
    }

    /**
     * Disposes any earlier interval first, so only one poll runs at a time. With (0, 10, SECONDS)
     * the first query fires at once and then every 10 seconds. Ticks arrive on RxJava's
     * computation scheduler, and each query applies its own io/main scheduling.
     */
    private void intervalGetHomeRealTimeData(long initialDelay,
                                             long period,
                                             TimeUnit unit) {
        stopIntervalHomePage();
        mQueryHomeDataDisposable = Observable
                .interval(initialDelay, period, unit)
                .subscribe(aLong -> {
                    queryBlslLampEquipment();
                });
        // Registered with addDisposable as well as kept in the field, so it can be stopped either
        // by stopIntervalHomePage or with the view model's other subscriptions.
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * Serialises the colour list with Gson and drops every field named mac, id or y in any class
     * it reaches, so only the colour payload goes into colourJson.
     */
    private String toJsonColorBeanList(List<ColorBean> data) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                String fieldName = f.getName();
                return "mac".equals(fieldName)
                        || "id".equals(fieldName)
                        || "y".equals(fieldName);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // No whole class is skipped; only the three field names above are filtered.
                return false;
            }
        });
        return gsonBuilder.create().toJson(data);
    }

    /**
     * Returns false for every bean.
     */
    @Override
    public boolean computeSaveTime(Object bean) {
        return false;
    }

    /**
     * Builds a schedule request keyed by device id rather than MAC: standardType true sends type
     * "0", false sends "1", and the number, switch state, times, week, lamp mode and r, g, b, w
     * all come from the sub bean.
     */
    public Map<String, Object> createColorAppointMap(Device8621cColorSetBean.Sub subBean,
                                                     boolean standardType) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        if (standardType) {
            params.put("type", "0");
        } else {
            params.put("type", "1");
        }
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

    /**
     * 删除设备成功
     */
    @Override
    public void deleteDeviceSuccess() {
        // After the device is deleted, its locally saved colours are removed too, so none remain
        // under its MAC.
        deleteAllLocalColorData();
    }

    /**
     * Deletes every colour record saved for this MAC and posts 1 only if at least one existed; an
     * empty or missing list posts nothing.
     */
    public void deleteAllLocalColorData() {
        List<ColorBean> list = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(list)) {
            for (ColorBean colorBean : list) {
                RecordQueryUtils.deleteRecord(colorBean);

            }
            getLocalColorLivaData().postValue(1);
        }
    }

    public void deleteLocalColorData(CustomColorBean customColorBean) {
        // Only a colour with a non-null bean and a non-zero id is deleted, because id 0 marks a
        // colour that was never stored; posts 0 on delete.
        if (customColorBean.getColorBean() != null && customColorBean.getColorBean().getId() != 0) {
            RecordQueryUtils.deleteRecord(customColorBean.getColorBean());
            getLocalColorLivaData().postValue(0);
        }
    }

    /**
     * The key is per device, e.g. "DEVICE_8626_CHANNEL_MODE_" plus the MAC, in the preference file
     * SP_FILE_DEVICE_8621C, and it gives 0 when nothing has been saved.
     */
    public int getChannelRgbMode() {
        String mac = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        return (int) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8621C", mac, 0);
    }

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }

    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }

    public LiveDataWithState<Device8621cColorSetBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    /**
     * 历史数据回复
     */
    @Override
    public void historyDataReply(String[] listData) {

    }

    /**
     * 数据转换：指令数据转实时数据
     */
    @Override
    public Object instructDataToRealtimeData(String[] listData) {
        // Gives null for any input.
        return null;
    }

    /**
     * True only for mode 0, which is also the default when no mode is saved; any other stored
     * value gives false.
     */
    public boolean isChannelRgbMode() {
        return getChannelRgbMode() == 0;
    }

    @Override
    protected void onCleared() {
        // Stops polling and detaches the observer so later lifecycle events of the activity cannot
        // restart queries for a cleared view model; the null check covers a missing activity.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Fetches lamp settings by device id and posts them only when retCode is 0 and a result is
     * present; a failed or empty reply leaves the last settings in place. Polling and the
     * successful updates both come through here.
     */
    public void queryBlslLampEquipment() {
        getNetworkService()
                .queryBlslLampColorSet(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621cColorSetBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8621cColorSetBean> data) {
                        if (data.getRetCode() == 0 && data.getResult() != null) {
                            getSettingsLiveData().postValue(data.getResult());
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
     * Wraps each saved colour for this MAC in a new CustomColorBean; with nothing saved the result
     * is an empty list, never null.
     */
    public List<CustomColorBean> readLocalColorData() {
        List<CustomColorBean> result = new ArrayList<>();
        List<ColorBean> list = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(list)) {
            for (ColorBean colorBean : list) {
                CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(colorBean);
                result.add(customColorBean);
            }
        }
        return result;
    }

    /**
     * Sends the given colour list as custom mode type 3. Without a custom bean it uses luminance
     * 50, speed 50 and pattern 0, and luminance below 1 is raised to 1. On success it deletes all
     * local colours (posting 1) and then re-queries the settings.
     */
    public void resetAllColor(Device8621cColorSetBean.Custom customBean, List<ColorBean> colorList) {
        int luminance;
        int speed;
        int pattern;
        if (customBean != null) {
            luminance = customBean.getLuminance();
            speed = customBean.getSpeed();
            pattern = customBean.getPattern();
        } else {
            luminance = 50;
            speed = 50;
            pattern = 0;
        }
        if (luminance < 1) {
            luminance = 1;
        }
        String colourJson = toJsonColorBeanList(colorList);
        Map<String, Object> params = new HashMap<>(5);
        params.put("mac", getDeviceMac());
        params.put("type", 3);
        params.put("luminance", luminance);
        params.put("speed", speed);
        params.put("pattern", pattern);
        params.put("colourJson", colourJson);
        LogUtils.debug(DEBUG_TAG, "resetAllColor : " + params);

        getNetworkService().updateBlslLampRgbwType(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);
                            deleteAllLocalColorData();
                            queryBlslLampEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    @Deprecated
    public void resetBlslLampType(int type) {

    }

    /**
     * Saves under the same per-MAC key that getChannelRgbMode reads, then posts the mode so the UI
     * updates without reading preferences again.
     */
    public void saveChannelRgbMode(int mode) {
        String macKey = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8621C", macKey, mode);
        getChannelRgbModeLivaData().postValue(mode);
    }

    public void saveLocalColorData(CustomColorBean customColorBean) {
        // Stores a clone of the bean stamped with this device's MAC, so findColorBeansByMac
        // returns it later; the caller's bean must hold a non-null ColorBean. Posts 2.
        ColorBean newBean = customColorBean.getColorBean().clone();
        newBean.setMac(getDeviceMac());
        RecordQueryUtils.saveRecord(newBean);
        getLocalColorLivaData().postValue(2);
    }

    /**
     * Polls immediately and then every 10 seconds.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Does nothing when no polling runs; nulling the field lets repeated calls skip disposal.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * @param colourIsOpen 彩灯开关
     * @param whiteIsOpen  白灯开关
     */
    public void updateBlslColourLightIsOpen(boolean colourIsOpen, boolean whiteIsOpen) {
        // Returns without a request when the offline check fails, since that check has already
        // shown the warning.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService()
                .updateBlslLampRgbwIsOpen(getDeviceId(), colourIsOpen ? 1 : 0, whiteIsOpen ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            queryBlslLampEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);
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
     * @param rgbOpen          彩灯开关
     * @param whiteOpen        白灯打开
     */
    public void updateBlslLampRgbwIsOpen(boolean rgbOpen, boolean whiteOpen) {

        // Same endpoint as updateBlslColourLightIsOpen but without the offline check. On success
        // it writes both flags into the cached settings bean and re-posts it instead of querying
        // again.
        getNetworkService()
                .updateBlslLampRgbwIsOpen(getDeviceId(), rgbOpen ? 1 : 0, whiteOpen ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse data) {
                        if (data != null && data.getRetCode() == 0) {
                            Device8621cColorSetBean bean = getSettingsLiveData().getValue();
                            if (bean != null) {
                                bean.setIsLampRgb(rgbOpen ? 1 : 0);
                                bean.setIsLampW(whiteOpen ? 1 : 0);
                                getSettingsLiveData().postValue(bean);
                            }

                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);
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
     * Shared sender for the mode requests of types 0 to 3: it logs the parameters, and on retCode
     * 0 it shows the success dialog and re-queries the settings.
     */
    public void updateBlslLampType(Map<String, Object> params) {
        LogUtils.debug(DEBUG_TAG, "updateBlslLampType : " + params);

        getNetworkService()
                .updateBlslLampRgbwType(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data != null && data.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);
                            queryBlslLampEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateChannelPage(int r, int g, int b, int w) {
        // If any channel is 0 the product is 0 and white is forced to 1; e.g. (255, 0, 0, 0) is
        // sent with w 1, and (10, 20, 30, 0) also gets w 1, while (10, 20, 30, 40) is sent
        // unchanged.
        if (r * g * b * w == 0) {
            w = 1;
        }
        Map<String, Object> params = new HashMap<>(6);
        params.put("mac", getDeviceMac());
        params.put("type", 2);
        params.put("r", r);
        params.put("g", g);
        params.put("b", b);
        params.put("w", w);
        updateBlslLampType(params);
    }

    /**
     * Custom mode type 3: the model becomes pattern, the colours go through the same Gson
     * filtering as resetAllColor, and luminance below 1 is raised to 1.
     */
    public void updateCustomPage(int model, int homePageLuminance, int speed, List<ColorBean> data) {
        if (homePageLuminance < 1) {
            homePageLuminance = 1;
        }
        String colourJson = toJsonColorBeanList(data);
        Map<String, Object> params = new HashMap<>(6);
        params.put("mac", getDeviceMac());
        params.put("type", 3);
        params.put("luminance", homePageLuminance);
        params.put("speed", speed);
        params.put("pattern", model);
        params.put("colourJson", colourJson);
        updateBlslLampType(params);
    }

    /**
     * Scene mode type 1: the scene goes in as circumstances, and luminance below 1 is raised to 1,
     * e.g. 0 becomes 1.
     */
    public void updateScenePage(int homePageLuminance, int scene) {
        if (homePageLuminance < 1) {
            homePageLuminance = 1;
        }
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", getDeviceMac());
        params.put("type", 1);
        params.put("luminance", homePageLuminance);
        params.put("circumstances", scene);
        updateBlslLampType(params);
    }

}
