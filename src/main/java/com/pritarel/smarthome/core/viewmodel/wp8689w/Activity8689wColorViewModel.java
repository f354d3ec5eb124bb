/*
 * Holds the state behind a lamp's color screen and sends the lamp's color, scene, channel and
 * custom-pattern settings to the server. While the activity is resumed, it polls the lamp's
 * settings every 10 seconds. Each successful poll posts the settings to mSettingsLiveData, which
 * the update methods also read and change. The setting writers build a parameter map with a
 * numeric "type": 0 for RGB, 1 for scene, 2 for channel and 3 for custom. Most of them go through
 * updateBlbjLampRgbwType, which re-queries the lamp after a successful write. Custom colors saved
 * on the phone are kept per device mac, and each change to them is reported through
 * mLocalColorLivaData as a small code.
 */
package com.pritarel.smarthome.core.viewmodel.wp8689w;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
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

public class Activity8689wColorViewModel extends LastBaseViewModel<Object> {
    private static final String DEBUG_TAG = "Activity8621cColorViewModel";
    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Device8686SettingsBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * 通道和rgb 模式
     */
    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();
    /**
     * Carries an event code rather than a color: 0 after one saved color is deleted, 1 after all
     * of this device's saved colors are deleted, 2 after a color is saved.
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();
    /**
     * Handle of the running polling timer, or null when polling is stopped; stopIntervalHomePage
     * disposes it and clears it.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Ties polling to the activity lifecycle: it starts on ON_RESUME and stops on ON_PAUSE, so
     * requests are sent only while the screen is in the foreground.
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
     * Sends the on/off flag as the string "1" or "0". On success, it writes the same value back as
     * an int into the current settings bean and re-posts that bean, so observers update without
     * waiting for the next poll.
     */
    public void updateBlbjSubLampIsOpen(boolean isOpen) {
        String openString = isOpen ? "1" : "0";
        getNetworkService().updateBlbjSubLampIsOpen(getDeviceId(), openString, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t == null) {
                            return;
                        }
                        if (t.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            //设置成功 更新
                            Device8686SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                // The settings bean is changed in place and then re-posted, so any
                                // holder of the previous value sees the change too.
                                value.setIsLamp(Integer.parseInt(openString));
                                getSettingsLiveData().postValue(value);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Registers the request's subscription with the view model through
                        // addDisposable, the same as every other request in this class.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Changes only the RGB part of the color. White is taken from the last polled settings, or 0
     * if none have arrived yet, and colorType is 0. For example, with polled w=120, calling
     * (255,0,0,80) sends r=255, g=0, b=0, w=120, luminance=80, colourType=0.
     */
    public void updateHomePageRgb(int r, int g, int b,int luminance) {
        LiveDataWithState<Device8686SettingsBean> liveData = getSettingsLiveData();
        Device8686SettingsBean value = liveData.getValue();
        if (value != null&&value.getColour()!=null) {
            int w  = value.getColour().getW();
            updateHomePageRgb(r,g,b,w,luminance,0);
        }else {
            updateHomePageRgb(r,g,b,0,luminance,0);
        }
    }

    /**
     * Writes a sub-lamp's schedule and color. It builds the map with isOpenLightNeedOpen=false, so
     * "type" is sent as "1", and on success it re-queries the lamp so the settings reflect the
     * change.
     */
    public void updateBlbjSubLampIsOpen(Device8621cColorSetBean.Sub subBean) {
        Map<String, Object> map = createColorAppointMap(subBean, false);
        //开始设置
        getNetworkService().updateLampSub2(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t == null) {
                            return;
                        }
                        if (t.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            //设置成功 重新获取设备状态
                            queryBlbjLampEquipment();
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
     * Same as the six-argument form, but colourType is fixed at 1. The four-argument form sends 0
     * instead.
     */
    public void updateHomePageRgb(int r, int g, int b,int colorW,int luminance) {
        updateHomePageRgb(r,g,b,colorW,luminance,1);
    }

    /**
     * 更新rgb亮度
     *
     * @param r r值
     * @param g g值
     * @param b b值
     * @param colorW 白光
     */
    public void updateHomePageRgb(int r, int g, int b,int colorW,int luminance,int colorType) {
        // Raises luminance to a minimum of 1, with no upper bound. For example, 0 or -5 is sent as
        // 1, and 300 is sent unchanged.
        if (luminance < 1) {
            luminance = 1;
        }
        Map<String, Object> map = new HashMap<>(8);
        map.put("mac", getDeviceMac());
        map.put("type", 0);
        map.put("r", r);
        map.put("g", g);
        map.put("b", b);
        map.put("w", colorW);
        map.put("luminance", luminance);
        map.put("colourType", colorType);
        updateBlbjLampRgbwType(map);
    }


    /**
     * The saved channel/RGB mode is posted before the lifecycle observer is registered, so the
     * screen has a mode even before polling has returned any data.
     */
    public Activity8689wColorViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfoModel) {
        super(activity, deviceInfoModel);
        getChannelRgbModeLivaData().postValue(getChannelRgbMode());
        activity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Any existing timer is stopped first, so repeated resumes never leave two timers polling at
     * once. With an initial delay of 0, the first query starts immediately, and each tick after
     * that sends a new request.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        stopIntervalHomePage();
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, period, timeUnit).subscribe(aLong -> queryBlbjLampEquipment()));
    }

    /**
     * @param colorList 由颜色组成的集合
     * @return color的json
     */
    private String toJsonColorBeanList(List<ColorBean> colorList) {
        /**
         *  需要排除不需要上传字段
         * */
        GsonBuilder builder = new GsonBuilder();
        // The strategy applies to every serialized class. Any field named mac, id or y is left out
        // of the JSON, including in nested objects, while other fields are kept.
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }

            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                String name = f.getName();
                //不增加存储单个颜色集合 的  mac id 字段
                return "mac".equals(name)
                        || "id".equals(name)
                        ||"y".equals(name)
                        ;
            }
        });
        Gson gson = builder.create();
        return gson.toJson(colorList);
    }


    /**
     * These three overrides take no part in this screen: computeSaveTime always returns false,
     * historyDataReply does nothing, and instructDataToRealtimeData returns null.
     */
    @Override
    public boolean computeSaveTime(Object temperatureBean) {
        return false;
    }

    @Override
    public void historyDataReply(String[] params) {
    }

    @Override
    public Object instructDataToRealtimeData(String[] params) {
        return null;
    }

    /**
     * Copies the sub-lamp's number, on flag, times, week, lamp mode and RGBW values, keyed by
     * device id. "type" is the string "0" when isOpenLightNeedOpen is true and "1" otherwise,
     * unlike the integer types used in the RGBW maps.
     */
    public Map<String, Object> createColorAppointMap(Device8621cColorSetBean.Sub mSelectSubDevice, boolean isOpenLightNeedOpen) {
        Map<String, Object> subDeviceMap = new HashMap<>(7);
        subDeviceMap.put("id", getDeviceId());
        if (isOpenLightNeedOpen) {
            subDeviceMap.put("type", "0");
        } else {
            subDeviceMap.put("type", "1");
        }
        subDeviceMap.put("number", mSelectSubDevice.getNumber());
        subDeviceMap.put("isOpen", mSelectSubDevice.getIsOpen());
        subDeviceMap.put("endTime", mSelectSubDevice.getEndTime());
        subDeviceMap.put("openTime", mSelectSubDevice.getOpenTime());
        subDeviceMap.put("week", mSelectSubDevice.getWeek());
        subDeviceMap.put("lampMode", mSelectSubDevice.getLampMode());
        subDeviceMap.put("r", mSelectSubDevice.getR());
        subDeviceMap.put("g", mSelectSubDevice.getG());
        subDeviceMap.put("b", mSelectSubDevice.getB());
        subDeviceMap.put("w", mSelectSubDevice.getW());
        return subDeviceMap;
    }

    /**
     * Removes every saved color stored under this device's mac. It posts 1 only if at least one
     * record existed, so an empty list produces no event.
     */
    public void deleteAllLocalColorData() {
        List<ColorBean> colorBeans = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(colorBeans)) {
            for (ColorBean colorBean : colorBeans) {
                RecordQueryUtils.deleteRecord(colorBean);
            }
            getLocalColorLivaData().postValue(1);
        }
    }

    /**
     * When the device is deleted, its saved colors are cleared as well, so they do not remain
     * stored under a mac that no longer exists.
     */
    @Override
    public void deleteDeviceSuccess() {
        deleteAllLocalColorData();
    }

    public void deleteLocalColorData(CustomColorBean data) {
        // A missing bean or an id of 0 is treated as a color that was never stored, so nothing is
        // deleted and no event is posted.
        if (data.getColorBean() == null || data.getColorBean().getId() == 0) {
            return;
        }
        RecordQueryUtils.deleteRecord(data.getColorBean());
        getLocalColorLivaData().postValue(0);
    }

    /**
     * Reads the mode from a per-device key, made by appending the mac to a fixed prefix, and
     * defaults to 0 when nothing is saved. saveChannelRgbMode writes to the same file and key.
     */
    public int getChannelRgbMode() {
        String key = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        return (int) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8621C"
                , key, 0);
    }

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }

    public LiveDataWithState<Device8686SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    /**
     * Mode 0, which is also the default for a device with no saved mode, counts as channel/RGB
     * mode.
     */
    public boolean isChannelRgbMode() {
        return getChannelRgbMode() == 0;
    }

    @Override
    protected void onCleared() {
        stopIntervalHomePage();
        // Removes the observer so the activity no longer holds on to this view model after it is
        // cleared.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Fetches the lamp's current settings. The polling timer calls it, and so does each successful
     * write, so the settings LiveData follows the device state.
     */
    public void queryBlbjLampEquipment() {
        getNetworkService().queryBlbjLampEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8686SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8686SettingsBean> response) {

                        // A nonzero return code or a null result leaves the previous settings in
                        // place rather than posting empty data.
                        if (response.getRetCode() != 0) {
                            return;
                        }
                        Device8686SettingsBean data = response.getResult();
                        if ( data != null) {
                            getSettingsLiveData().postValue(data);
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
     * Wraps each stored ColorBean for this mac in a new CustomColorBean. It returns an empty list,
     * not null, when nothing is stored.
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

    /**
     * Sends the custom-pattern settings (type 3) directly, not through updateBlbjLampRgbwType.
     * Without a customBean, it uses luminance 50, speed 50 and pattern 0. On success, it deletes
     * all locally saved colors, which posts 1 if any existed, and then re-queries the lamp.
     */
    public void resetAllColor(Device8621cColorSetBean.Custom customBean, List<ColorBean> colorBeans) {
        //更新自定义页面
        int luminance = customBean != null ? customBean.getLuminance() : 50;
        int speed = customBean != null ? customBean.getSpeed() : 50;
        int pattern = customBean != null ? customBean.getPattern() : 0;

        if (luminance < 1) {
            luminance = 1;
        }
        // The colors are sent as one JSON string with the mac, id and y fields removed, as done in
        // toJsonColorBeanList.
        String colorJson = toJsonColorBeanList(colorBeans);
        Map<String, Object> map = new HashMap<>(5);
        map.put("mac", getDeviceMac());
        map.put("type", 3);
        map.put("luminance", luminance);
        map.put("speed", speed);
        map.put("pattern", pattern);
        map.put("colourJson", colorJson);
        LogUtils.debug(DEBUG_TAG,"resetAllColor : " + map);
        getNetworkService().updateLampRgbwType3(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t == null) {
                            return;
                        }
                        if (t.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            deleteAllLocalColorData();
                            queryBlbjLampEquipment();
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
     * The mode is saved first and then posted, so getChannelRgbMode returns the new value to
     * anyone reacting to the post.
     */
    public void saveChannelRgbMode(int mode) {
        String key = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8621C"
                , key, mode);
        getChannelRgbModeLivaData().postValue(mode);
    }

    public void saveLocalColorData(CustomColorBean data) {
        // The mac is set on the bean that gets stored, because readLocalColorData and
        // deleteAllLocalColorData find records by this device's mac.
        ColorBean colorBean = data.getColorBean().clone();
        colorBean.setMac(getDeviceMac());
        RecordQueryUtils.saveRecord(colorBean);
        getLocalColorLivaData().postValue(2);
    }


    /**
     * The initial delay is 0 and the period is 10 seconds, so the first refresh happens as soon as
     * the screen resumes.
     */
    public void startIntervalHomePage() {
        //10秒请求一次
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Safe to call when polling is already stopped; the field is cleared so the next start creates
     * a new timer.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }


    /**
     * Switches the lamp's RGB output on or off. On success, it sets isLampRgb to 1 or 0 and
     * typeRgb to 0 on the cached settings and re-posts them. The success tip is shown even if no
     * settings have been polled yet.
     */
    public void updateBlbjLampRgbwIsOpen(boolean isOpen) {
         getNetworkService().updateBlbjHomepageIsOpen(getDeviceId(), isOpen ? 1 : 0, 4, getHttpRequestTag())
                 .compose(RxSchedulers.applyIoMainObservable())
                 .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                     @Override
                     public void onSuccess(DataResponse<JSONObject> t) {
                         if (t == null) {
                             return;
                         }
                         if (t.getRetCode() == 0) {
                             //设置成功 更新
                             Device8686SettingsBean value = getSettingsLiveData().getValue();
                             if (value != null) {
                                 value.setIsLampRgb ( isOpen ? 1 : 0);
                                 value.setTypeRgb(0);
                                 getSettingsLiveData().postValue(value);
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
     * 无论那一页 更新
     */
    public void updateBlbjLampRgbwType(Map<String, Object> map) {
        LogUtils.debug(DEBUG_TAG,"updateBlelLampType : " + map );
        getNetworkService().updateLampRgbwType3(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> t) {
                        if (t == null) {
                            return;
                        }
                        if (t.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            //设置成功 重新获取设备状态
                            queryBlbjLampEquipment();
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
     * 更新通到页面
     */
    public void updateChannelPage(int r, int g, int b, int w) {
        Map<String, Object> map = new HashMap<>(6);
        map.put("mac", getDeviceMac());
        map.put("type", 2);
        map.put("r", r);
        map.put("g", g);
        map.put("b", b);
        map.put("w", w);
        updateBlbjLampRgbwType(map);

    }

    /**
     * 更新自定义页面
     */
    public void updateCustomPage(int pattern, int luminance, int speed, List<ColorBean> colorBeans) {
        if (luminance < 1) {
            luminance = 1;
        }
        String colorJson = toJsonColorBeanList(colorBeans);
        Map<String, Object> map = new HashMap<>(6);
        map.put("mac", getDeviceMac());
        map.put("type", 3);
        map.put("luminance", luminance);
        map.put("speed", speed);
        map.put("pattern", pattern);
        map.put("colourJson", colorJson);
        updateBlbjLampRgbwType(map);
    }

    /**
     * 更新情景页面
     */
    public void updateScenePage(int luminance, int circumstances) {
        if (luminance < 1) {
            luminance = 1;
        }
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", getDeviceMac());
        map.put("type", 1);
        map.put("luminance", luminance);
        map.put("circumstances", circumstances);
        updateBlbjLampRgbwType(map);
    }
}
