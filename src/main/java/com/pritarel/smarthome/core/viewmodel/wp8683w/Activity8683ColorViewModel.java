/*
 * ViewModel for a color lamp screen that sends lighting changes to the server and keeps LiveData
 * in step with the replies. A lifecycle observer starts a settings poll every 10 seconds while the
 * activity is resumed and stops it on pause. Each update method builds a request map; on success
 * it shows a dialog and re-queries the settings and the home page data. The channel mode is kept
 * in shared preferences per device MAC. Custom colors are stored locally per MAC, and a LiveData
 * event code is posted after each save or delete.
 */
package com.pritarel.smarthome.core.viewmodel.wp8683w;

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
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.bean.Device8683WifiHomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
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

public class Activity8683ColorViewModel extends LastBaseViewModel<Object> {
    private static final String DEBUG_TAG = "Activity8621cColorViewModel";

    /**
     * Filled only by queryHomeRealTimeData, on a reply with retCode 0 and a non-null result. A
     * failed or empty reply leaves the previous value in place.
     */
    private final LiveDataWithState<Device8683WifiHomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * Holds the latest settings from queryBlesEquipment. The four-argument updateHomePageRgb reads
     * the white value from its colour, and updateBlbsHomepageIsOpen edits the bean in place and
     * posts it again.
     */
    private final LiveDataWithState<Device8683WifiSettingsBean> mSettingsLiveData = new LiveDataWithState<>();

    /**
     * Mirrors the preference-backed channel mode. The constructor seeds it from the stored value,
     * and saveChannelRgbMode posts each new mode.
     */
    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();

    /**
     * Carries event codes for changes to the local color store: 2 after a save, 1 after deleting
     * all colors, 0 after deleting a single color.
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();

    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();

    /**
     * Ties polling to the screen's visibility, so no settings requests are scheduled while the
     * activity is paused or in the background.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                //在显示的时候开始查询。
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                //在消失的时候停止查询。
                stopIntervalHomePage();
            }
        }
    };

    /**
     * Holds the running poll subscription on its own so stopIntervalHomePage can cancel just the
     * loop. It is null whenever no loop is running.
     */
    private Disposable mQueryHomeDataDisposable;

    public Activity8683ColorViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfoModel) {
        super(activity, deviceInfoModel);
        // postValue delivers the stored mode asynchronously, so observers registered after
        // construction still receive it. The lifecycle observer added next is removed in
        // onCleared.
        getChannelRgbModeLivaData().postValue(getChannelRgbMode());
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Lets the anonymous network observers below trigger a home data refresh through the enclosing
     * instance.
     */
    static void refreshHomeRealTimeData(Activity8683ColorViewModel colorViewModel) {
        colorViewModel.queryHomeRealTimeData();
    }


    /**
     * @param initialDelay The initial delay of this sequence in the given time unit, times before subscription
     * @param period       The period time interval between cycle occurrence of timer.
     * @param unit         The time unit.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Cancels any earlier loop first, so repeated ON_RESUME events never stack two timers.
        stopIntervalHomePage();
        // Observable.interval first fires after initialDelay and then every period. With
        // startIntervalHomePage's values (0, 10 seconds), settings are queried at once and then at
        // 10 s, 20 s, and so on. The subscription also goes into the shared disposables, so it
        // ends when the model is cleared.
        addDisposable((mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(aLong -> {
                    queryBlesEquipment();
                })));
    }

    /**
     * Queried by device MAC with a quiet observer (false flag). It runs only after successful
     * updates, not from the poll loop.
     */
    private void queryHomeRealTimeData() {

        getNetworkService().queryBlbsWifiHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8683WifiHomeDataBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse<Device8683WifiHomeDataBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device8683WifiHomeDataBean bean = response.getResult();
                            getHomePageDataLiveData().postValue(bean);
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
     * Builds the colourJson payload with Gson, skipping any field named mac, id or y in every
     * serialized class. The MAC stamped by saveLocalColorData and the record id checked in
     * deleteLocalColorData therefore never reach the server.
     */
    private String toJsonColorBeanList(List<ColorBean> list) {
        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(new ExclusionStrategy() {
            //判断是否序列化Class类
            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }

            //判断是否序列化自定义Field
            @Override
            public boolean shouldSkipField(FieldAttributes f) {

                if ("mac".equals(f.getName()) || "id".equals(f.getName()) || "y".equals(f.getName())) {
                    return true;
                }
                return false;
            }
        });
        Gson gson = builder.create();
        return gson.toJson(list);
    }


    /**
     * Always returns false for any bean.
     */
    @Override
    public boolean computeSaveTime(Object mInstructBean) {
        return false;
    }

    public void updateBlbsLampSub(boolean isOpen, int number) {

        // Encodes the switch as "1" for open and "0" for closed. On success only the dialog is
        // shown; no data is re-queried afterwards.
        String isOpenStr = isOpen ? "1" : "0";
        getNetworkService().updateBlbsSubIsOpen(getDeviceId(), isOpenStr, number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {

                        if (response != null && response.getRetCode() == 0) {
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


    public void updateBlbsLampSub(Device8621cColorSetBean.Sub subBean) {

        // Passing false yields type "1" in the map. This call passes true to NetworkObserver,
        // unlike the other senders, and re-queries settings once the server confirms.
        Map<String, Object> requestMap = createColorAppointMap(subBean, false);

        getNetworkService().updateLampSub(requestMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {

                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlesEquipment();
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
     * 料号 1级页面更新
     * 料号 色盘服务器状态更新
     *
     * @param red
     * @param green
     * @param blue
     * @param white
     * @param luminance
     * @param type
     */
    public void updateHomePageRgb(int red, int green, int blue, int white, int luminance, int type) {
        // Clamps brightness to a minimum of 1, so 0 or -5 is sent as 1. There is no upper bound.
        if (luminance < 1) {
            luminance = 1;
        }

        Map<String, Object> requestMap = new HashMap<>(8);
        requestMap.put("mac", getDeviceMac());
        // Type 0 marks a color page request. colourType records which overload called: 1 from the
        // five-argument form, 0 from the four-argument form, unless a caller passes its own value.
        requestMap.put("type", 0);
        requestMap.put("r", red);
        requestMap.put("g", green);
        requestMap.put("b", blue);
        requestMap.put("w", white);
        requestMap.put("luminance", luminance);
        requestMap.put("colourType", type);

        updateBlbsLampRgbwType(requestMap);
    }

    /**
     * 料号 1级页面更新
     * 料号 色盘服务器状态更新
     *
     * @param red
     * @param green
     * @param blue
     * @param white
     * @param luminance
     */
    public void updateHomePageRgb(int red, int green, int blue, int white, int luminance) {

        updateHomePageRgb(red, green, blue, white, luminance, 1);
    }

    public void updateHomePageRgb(int red, int green, int blue, int luminance) {

        // Keeps the white level the device already reports, taking it from the last polled
        // settings. If no settings or colour have arrived yet, white falls back to 0.
        Device8683WifiSettingsBean settingsBean = getSettingsLiveData().getValue();

        if (settingsBean != null && settingsBean.getColour() != null) {

            updateHomePageRgb(red, green, blue, settingsBean.getColour().getW(), luminance, 0);

        } else {

            updateHomePageRgb(red, green, blue, 0, luminance, 0);
        }


    }

    public void updateChannelPage(int channelOne, int channelTwo, int channelThr, int channelFour) {
        // Type 2 sends the four channel values as r, g, b and w, unclamped and without luminance.
        Map<String, Object> requestMap = new HashMap<>(6);
        requestMap.put("mac", getDeviceMac());
        requestMap.put("type", 2);
        requestMap.put("r", channelOne);
        requestMap.put("g", channelTwo);
        requestMap.put("b", channelThr);
        requestMap.put("w", channelFour);

        updateBlbsLampRgbwType(requestMap);
    }


    /**
     * TYPE:1
     * luminance:亮度(最小为1)
     * circumstances:情景
     */
    public void updateMainLampMode(int luminance, int circumstances) {
        // Same brightness floor as the color page: any value below 1 becomes 1.
        if (luminance < 1) {
            luminance = 1;
        }
        Map<String, Object> requestMap = new HashMap<>(4);
        requestMap.put("mac", getDeviceMac());
        requestMap.put("type", 1);
        requestMap.put("luminance", luminance);
        requestMap.put("circumstances", circumstances);

        updateBlbsLampRgbwType(requestMap);
    }


    public void updateMainLampMode(int type) {
        Map<String, Object> requestMap = new HashMap<>(4);
        requestMap.put("mac", getDeviceMac());
        requestMap.put("type", type);
    }

    /**
     * TYPE:3
     * pattern:模式
     * luminance:亮度(最小为1)
     * speed:速度
     * colourJson:色库(自定义颜色合集)
     */
    public void updateCustomPage(int pattern, int luminance, int speed, List<ColorBean> colorBeanList) {
        // Applies the brightness floor, then serializes the color list for type 3, the custom
        // page.
        if (luminance < 1) {
            luminance = 1;
        }

        String colourJson = toJsonColorBeanList(colorBeanList);

        Map<String, Object> requestMap = new HashMap<>(6);
        requestMap.put("mac", getDeviceMac());
        requestMap.put("type", 3);
        requestMap.put("luminance", luminance);
        requestMap.put("speed", speed);
        requestMap.put("pattern", pattern);
        requestMap.put("colourJson", colourJson);

        updateBlbsLampRgbwType(requestMap);
    }

    /**
     * Shared sender for the type 0 to 3 maps. On retCode 0 it shows the dialog and refreshes both
     * settings and home data, so both LiveData values reflect the change. A failed reply changes
     * neither.
     */
    public void updateBlbsLampRgbwType(Map<String, Object> requestMap) {

        LogUtils.debug(DEBUG_TAG, "updateBlelLampType : " + requestMap);

        getNetworkService().updateLampRgbwType(requestMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {

                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            queryBlesEquipment();
                            refreshHomeRealTimeData(Activity8683ColorViewModel.this);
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
     * Copies every schedule field from subBean, which must not be null. isOpen true gives type "0"
     * and false gives "1". The map's own "isOpen" entry comes from the bean, not from this
     * parameter.
     */
    public Map<String, Object> createColorAppointMap(Device8621cColorSetBean.Sub subBean, boolean isOpen) {

        Map<String, Object> requestMap = new HashMap<>(7);

        requestMap.put("id", getDeviceId());

        if (isOpen) {
            requestMap.put("type", "0");
        } else {
            requestMap.put("type", "1");
        }
        requestMap.put("number", subBean.getNumber());

        requestMap.put("isOpen", subBean.getIsOpen());
        requestMap.put("endTime", subBean.getEndTime());
        requestMap.put("openTime", subBean.getOpenTime());
        requestMap.put("week", subBean.getWeek());
        requestMap.put("lampMode", subBean.getLampMode());
        requestMap.put("r", subBean.getR());
        requestMap.put("g", subBean.getG());
        requestMap.put("b", subBean.getB());
        requestMap.put("w", subBean.getW());
        return requestMap;
    }

    /**
     * Sends the same type 3 request as updateCustomPage, but takes luminance, speed and pattern
     * from customBean. When customBean is null it uses luminance 50, speed 50 and pattern 0.
     */
    public void resetAllColor(Device8621cColorSetBean.Custom customBean, List<ColorBean> colorBeanList) {
        int luminance, speed, pattern;

        if (customBean != null) {
            luminance = customBean.getLuminance();
            speed = customBean.getSpeed();
            pattern = customBean.getPattern();

        } else {
            luminance = 50;
            speed = 50;
            pattern = 0;
        }

        // The floor also applies to stored values: a customBean luminance of 0 is sent as 1.
        if (luminance < 1) {
            luminance = 1;
        }
        String colourJson = toJsonColorBeanList(colorBeanList);
        Map<String, Object> requestMap = new HashMap<>(5);
        requestMap.put("mac", getDeviceMac());
        requestMap.put("type", 3);
        requestMap.put("luminance", luminance);
        requestMap.put("speed", speed);
        requestMap.put("pattern", pattern);
        requestMap.put("colourJson", colourJson);

        LogUtils.debug(DEBUG_TAG, "resetAllColor : " + requestMap);

        getNetworkService().updateLampRgbwType(requestMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {

                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            // Local colors are wiped only after the server accepts the reset, so a
                            // failed reset keeps them.
                            deleteAllLocalColorData();
                            queryBlesEquipment();
                            refreshHomeRealTimeData(Activity8683ColorViewModel.this);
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
     * Does nothing with incoming history replies.
     */
    @Override
    public void historyDataReply(String[] strings) {
    }

    @Override
    public Object instructDataToRealtimeData(String[] strings) {
        // Always returns null for any input.
        return null;
    }

    @Override
    protected void onCleared() {
        // Stops polling and detaches the lifecycle observer before super.onCleared, so a later
        // resume of the activity no longer restarts polling for this cleared model.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    public void queryBlesEquipment() {
        // Queried by device id, not MAC. Both the 10-second loop and the successful update paths
        // call it.
        getNetworkService()
                .queryWifiSettings(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8683WifiSettingsBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse<Device8683WifiSettingsBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device8683WifiSettingsBean settingsBean = response.getResult();
                            getSettingsLiveData().postValue(settingsBean);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public LiveDataWithState<Device8683WifiHomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }


    /**
     * Zero initial delay makes the first query run as soon as the screen resumes.
     */
    public void startIntervalHomePage() {
        //定时获取记录(周期请求每10秒)
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }


    public void stopIntervalHomePage() {
        // Nulling the field makes a second call a no-op, and lets intervalGetHomeRealTimeData call
        // this unconditionally.
        if (null != mQueryHomeDataDisposable) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    public void updateBlbsHomepageIsOpen(boolean isLampRgb, boolean isLampW) {
        // Sends the RGB switch as 1 or 0, with the next argument fixed at 0. isLampW is used only
        // when the cached settings are updated on success.
        getNetworkService().updateHomepageIsOpen(getDeviceId(), isLampRgb ? 1 : 0, 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {

                        if (response != null && response.getRetCode() == 0) {
                            // Patches the cached settings in place so observers see both flags
                            // right away. If settings were never loaded, only the dialog and the
                            // home refresh happen.
                            Device8683WifiSettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null) {
                                settingsBean.setIsLampRgb(isLampRgb ? 1 : 0);
                                settingsBean.setIsLampW(isLampW ? 1 : 0);
                                getSettingsLiveData().postValue(settingsBean);
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            refreshHomeRealTimeData(Activity8683ColorViewModel.this);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }


    public LiveDataWithState<Device8683WifiSettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }


    public void saveChannelRgbMode(int mode) {
        // The key is the prefix plus the device MAC, so each device keeps its own mode within the
        // shared preference file.
        String prefixKey = "DEVICE_8626_CHANNEL_MODE_";

        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8621C", prefixKey + getDeviceMac(), mode);

        getChannelRgbModeLivaData().postValue(mode);
    }

    public int getChannelRgbMode() {
        String prefixKey = "DEVICE_8626_CHANNEL_MODE_";

        // Returns 0 for a device that has never saved a mode. The cast expects an Integer stored
        // under this key.
        return (Integer) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8621C", prefixKey + getDeviceMac(), 0);
    }

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }


    public boolean isChannelRgbMode() {
        // Mode 0 counts as channel RGB mode, so a device with no saved mode reports true.
        return getChannelRgbMode() == 0;
    }

    public List<CustomColorBean> readLocalColorData() {
        // Wraps each ColorBean stored under this MAC in a CustomColorBean. The result is empty,
        // never null, when nothing is stored.
        List<CustomColorBean> colorBeanList = new ArrayList<>();

        List<ColorBean> localColor = RecordQueryUtils.findColorBeansByMac(getDeviceMac());

        if (!ScheduleUtils.isListEmpty(localColor)) {

            for (ColorBean colorBean : localColor) {
                CustomColorBean customColorBean = new CustomColorBean();

                customColorBean.setColorBean(colorBean);

                colorBeanList.add(customColorBean);
            }
        }

        return colorBeanList;
    }


    public void saveLocalColorData(CustomColorBean customColorBean) {

        // Works on a clone so stamping the MAC leaves the caller's bean as it was. The stamped MAC
        // is what findColorBeansByMac later matches on.
        ColorBean colorBean = customColorBean.getColorBean().clone();

        colorBean.setMac(getDeviceMac());

        RecordQueryUtils.saveRecord(colorBean);

        getLocalColorLivaData().postValue(2);
    }

    public void deleteAllLocalColorData() {

        // Deletes the records one at a time. Event 1 is posted only if at least one record
        // existed, so an empty store triggers no event.
        List<ColorBean> localColor = RecordQueryUtils.findColorBeansByMac(getDeviceMac());

        if (!ScheduleUtils.isListEmpty(localColor)) {

            for (ColorBean colorBean : localColor) {

                RecordQueryUtils.deleteRecord(colorBean);
            }

            getLocalColorLivaData().postValue(1);
        }
    }

    public void deleteLocalColorData(CustomColorBean customColorBean) {

        // A missing bean, or one with id 0, is skipped without posting any event.
        if (customColorBean.getColorBean() == null || customColorBean.getColorBean().getId() == 0) {
            return;
        }

        RecordQueryUtils.deleteRecord(customColorBean.getColorBean());
        getLocalColorLivaData().postValue(0);
    }

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }

    @Override
    public void deleteDeviceSuccess() {
        // When the device is removed, the colors stored under its MAC are dropped as well.
        deleteAllLocalColorData();
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }
}
