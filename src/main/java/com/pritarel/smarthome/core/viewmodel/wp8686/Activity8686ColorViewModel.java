/*
 * A view model for a colour-lamp device screen. While the host activity is resumed, it polls the
 * lamp configuration over HTTP every 10 seconds and publishes it through a settings LiveData. It
 * also sends writes for the home RGB, scene, channel and custom colour modes, for the sub-lamp
 * switch and schedule, and for the RGBW switch. After a successful write it shows a success
 * dialog, and it either re-queries the configuration or patches the cached settings bean and
 * reposts it. Custom colours are saved in a local record store keyed by device MAC, and the
 * channel/RGB mode choice is persisted per MAC in preferences and mirrored into its own LiveData.
 */
package com.pritarel.smarthome.core.viewmodel.wp8686;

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

/**
 * Uses Object as the realtime data type; the record and instruction hooks below return defaults or
 * do nothing, and this screen's data comes from the HTTP polling instead.
 */
public class Activity8686ColorViewModel extends LastBaseViewModel<Object> {

    private static final String DEBUG_TAG = "Activity8621cColorViewModel";

    /**
     * Handle of the running polling timer, or null when polling is stopped; stopIntervalHomePage
     * disposes it and nulls it out.
     */
    private Disposable mQueryHomeDataDisposable;

    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Acts as the shared cache for the lamp configuration: polling posts fresh values here, and
     * the switch updates read the current bean from here, change it in place and repost it.
     */
    private final LiveDataWithState<Device8686SettingsBean> mSettingsLiveData = new LiveDataWithState<>();


    /**
     * 通道和Rgb模式切换
     */
    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();

    /**
     * 本地彩光数据变化，0: 删除单条，1: 删除全部，2: 保存
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();

    /**
     * 设备Icon的集合
     */
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();


    public Activity8686ColorViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        // Publishes the persisted mode right away, so observers get an initial value even before
        // saveChannelRgbMode is ever called.
        getChannelRgbModeLivaData().postValue(getChannelRgbMode());
        // Field initializers run after super(...) returns and before this body, so
        // mCurLifecycleObserver is already assigned here; if the activity is already resumed, the
        // lifecycle replays ON_RESUME and polling starts at once.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Ties polling to the visible period of the activity: ON_RESUME starts the 10-second query
     * loop and ON_PAUSE disposes it, so no queries run in the background.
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

    public void startIntervalHomePage() {
        // A delay of 0 makes the first query fire immediately, then every 10 seconds after that,
        // at 0 s, 10 s, 20 s and so on.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    private void intervalGetHomeRealTimeData(long delayTime, long intervalTime, TimeUnit timeUnit) {
        // Disposing any existing timer first means a repeated resume still leaves only one
        // interval running.
        stopIntervalHomePage();
        // Observable.interval ticks on RxJava's computation scheduler; each query then moves onto
        // its own io/main schedulers through compose.
        mQueryHomeDataDisposable = Observable
                .interval(delayTime, intervalTime, timeUnit)
                .subscribe(aLong -> queryBlblLampEquipment());
        // The timer is also registered through addDisposable, alongside the per-request
        // subscriptions.
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * Turns a colour list into a JSON array string for the colourJson request field, dropping
     * every field named mac, id or y. For example, a bean with mac, id, r, g and b fields is
     * written with only r, g and b. Gson writes a null list as the text "null".
     */
    private String toJsonColorBeanList(List<ColorBean> colorBeans) {
        final String fakeMac = "mac";
        final String fakeId = "id";
        //序列化时忽略 mac、id、y 字段。
        ExclusionStrategy strategy = new ExclusionStrategy() {

            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // The match is by field name alone, so a field named mac, id or y in any class
                // reached during serialization is skipped, not only in ColorBean.
                return fakeMac.equals(f.getName()) || fakeId.equals(f.getName()) || "y".equals(f.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(strategy);
        Gson gson = builder.create();
        return gson.toJson(colorBeans);
    }

    @Override
    protected void onCleared() {
        // Stops the timer before the view model goes away.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            // The lifecycle holds this observer, and the observer refers back to this view model.
            // Removing it keeps a later resume from restarting polling on a cleared instance.
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    @Override
    public boolean computeSaveTime(Object instructTime) {
        return false;
    }

    @Override
    public void historyDataReply(String[] data) {

    }

    @Override
    public Object instructDataToRealtimeData(String[] dataArr) {
        return null;
    }

    @Override
    public void deleteDeviceSuccess() {
        // When the device is deleted, every locally saved colour for its MAC is removed too; this
        // posts 1 only if there were any.
        deleteAllLocalColorData();
    }

    /**
     * 查询彩光灯的设备配置详情
     */
    public void queryBlblLampEquipment() {
        // Fetches the configuration by device id. The result is posted only when retCode is 0 and
        // the result is non-null, so a failed or empty reply leaves the previous settings value in
        // place.
        getNetworkService().queryLampEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8686SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Each request's subscription is registered so it can be disposed together
                        // with the view model's other subscriptions.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8686SettingsBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device8686SettingsBean result = response.getResult();
                            getSettingsLiveData().postValue(result);
                        }
                    }
                });
    }


    /**
     * 更新子灯开关
     */
    public void updateBlblSubLampIsOpen(boolean checked) {
        // The switch state is sent as the text "1" or "0", and the same text is parsed back into
        // the cached bean on success, so checked=true stores isLamp 1.
        String openValue = checked ? "1" : "0";
        getNetworkService()
                .updateBlblSubLampIsOpen(getDeviceId(), openValue, getHttpRequestTag())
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
                            // This patches the cached bean instead of re-querying. If no settings
                            // have loaded yet, only the dialog appears and nothing is reposted.
                            Device8686SettingsBean deviceSetBean = getSettingsLiveData().getValue();
                            if (deviceSetBean != null) {
                                deviceSetBean.setIsLamp(Integer.parseInt(openValue));
                                getSettingsLiveData().postValue(deviceSetBean);
                            }
                        }
                    }
                });
    }


    /**
     * 更新子灯的预约设置
     */
    public void updateBlblSubLampIsOpen(Device8621cColorSetBean.Sub subBean) {
        // Passing false makes the request type "1", which is an update of an existing sub-lamp
        // schedule. A successful reply triggers a fresh configuration query.
        Map<String, Object> stringObjectMap = createColorAppointMap(subBean, false);
        getNetworkService()
                .updateBlblLampSub(stringObjectMap, getHttpRequestTag())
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
                            queryBlblLampEquipment();
                        }
                    }
                });
    }

    /**
     * 生成网络灯某一个子项的参数
     *
     * @param isCreate true 时 type 为 "0"，否则为 "1"
     */
    public Map<String, Object> createColorAppointMap(Device8621cColorSetBean.Sub subDataBean, boolean isCreate) {
        // The map carries the device id plus the sub bean's number, on/off flag, open and end
        // times, week, lamp mode and r, g, b, w values, all copied as they are.
        Map<String, Object> mParams = new HashMap<>(7);
        mParams.put("id", getDeviceId());
        if (isCreate) {
            mParams.put("type", "0");
        } else {
            mParams.put("type", "1");
        }
        mParams.put("number", subDataBean.getNumber());
        mParams.put("isOpen", subDataBean.getIsOpen());
        mParams.put("endTime", subDataBean.getEndTime());
        mParams.put("openTime", subDataBean.getOpenTime());
        mParams.put("week", subDataBean.getWeek());
        mParams.put("lampMode", subDataBean.getLampMode());
        mParams.put("r", subDataBean.getR());
        mParams.put("g", subDataBean.getG());
        mParams.put("b", subDataBean.getB());
        mParams.put("w", subDataBean.getW());
        return mParams;
    }

    /**
     * 更新RGB首页数据
     */
    public void updateHomePageRgb(int r, int g, int b, int w, int luminance) {
        // Shorter form that sends colourType 1; the four-argument overload further down sends
        // colourType 0.
        updateHomePageRgb(r, g, b, w, luminance, 1);
    }

    public void updateHomePageRgb(int r, int g, int b, int w, int luminance, int mode) {
        // Luminance is clamped to at least 1, so 0 or -5 becomes 1 while 80 stays 80.
        if (luminance < 1) {
            luminance = 1;
        }

        // These mode writes are keyed by MAC rather than device id, and the numeric "type" selects
        // the payload kind: 0 home RGB, 1 scene, 2 channel, 3 custom.
        Map<String, Object> tempMap = new HashMap<>(8);
        tempMap.put("mac", getDeviceMac());
        tempMap.put("type", 0);
        tempMap.put("r", r);
        tempMap.put("g", g);
        tempMap.put("b", b);
        tempMap.put("w", w);
        tempMap.put("luminance", luminance);
        tempMap.put("colourType", mode);
        updateBlblLampRgbwType(tempMap);
    }

    /**
     * 更新场景数据
     *
     * @param mLuminance   亮度，小于1时按1处理
     * @param circumstance 场景效果
     */
    public void updateScenePage(int mLuminance, int circumstance) {
        // The same lower bound of 1 applies to scene luminance.
        if (mLuminance < 1) {
            mLuminance = 1;
        }
        Map<String, Object> mParams = new HashMap<>(4);
        mParams.put("mac", getDeviceMac());
        mParams.put("type", 1);
        mParams.put("luminance", mLuminance);
        mParams.put("circumstances", circumstance);
        updateBlblLampRgbwType(mParams);
    }

    /**
     * 更新信道页面的数据
     */
    public void updateChannelPage(int r, int g, int b, int w) {
        // The channel payload has no luminance at all, so no clamping is done here.
        Map<String, Object> tempMap = new HashMap<>(6);
        tempMap.put("mac", getDeviceMac());
        tempMap.put("type", 2);
        tempMap.put("r", r);
        tempMap.put("g", g);
        tempMap.put("b", b);
        tempMap.put("w", w);
        updateBlblLampRgbwType(tempMap);
    }

    /**
     * 更新自定义页面数据
     *
     * @param pattern      模式
     * @param mLuminance   亮度，小于1时按1处理
     * @param speed        速度
     * @param colorBeanLit 彩光的集合
     */
    public void updateCustomPage(int pattern, int mLuminance, int speed, List<ColorBean> colorBeanLit) {
        if (mLuminance < 1) {
            mLuminance = 1;
        }
        // The colour list goes into the map as one JSON string under colourJson, not as a nested
        // object.
        String colorCustomJson = toJsonColorBeanList(colorBeanLit);
        Map<String, Object> mParams = new HashMap<>(6);
        mParams.put("mac", getDeviceMac());
        mParams.put("type", 3);
        mParams.put("luminance", mLuminance);
        mParams.put("speed", speed);
        mParams.put("pattern", pattern);
        mParams.put("colourJson", colorCustomJson);
        updateBlblLampRgbwType(mParams);
    }


    /**
     * Shared sender for the mode-update maps built above. On retCode 0 it shows a success dialog
     * and re-queries, so the settings LiveData reflects what the server now holds.
     */
    public void updateBlblLampRgbwType(Map<String, Object> tempMap) {
        LogUtils.debug(DEBUG_TAG, "updateBlelLampType : " + tempMap);
        getNetworkService().updateBlblLampRgbwType(tempMap, getHttpRequestTag())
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
                            queryBlblLampEquipment();
                        }
                    }
                });

    }

    /**
     * 更新RGBW开启和关闭
     */
    public void updateBlblLampRgbwIsOpen(boolean checked) {
        // Sends 1 or 0 for the switch state together with the fixed extra argument 4 and the
        // device id.
        getNetworkService()
                .updateHomepageIsOpen(getDeviceId(), checked ? 1 : 0, 4, getHttpRequestTag())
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
                            Device8686SettingsBean deviceSetBean = getSettingsLiveData().getValue();
                            if (deviceSetBean != null) {
                                // Locally, the RGBW switch is set and typeRgb is reset to 0
                                // without a re-query. The next successful poll replaces this bean
                                // with server data.
                                deviceSetBean.setIsLampRgb(checked ? 1 : 0);
                                deviceSetBean.setTypeRgb(0);
                                getSettingsLiveData().postValue(deviceSetBean);
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    public int getChannelRgbMode() {
        // The preference key ends with the device MAC, so each lamp keeps its own mode. When
        // nothing is stored, the default is 0.
        String channelRgbMode = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        return (int) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8621C", channelRgbMode, 0);
    }

    public void saveChannelRgbMode(int mode) {
        String channelRgbMode = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        // The mode is written to preferences before it is posted, so observers and later
        // getChannelRgbMode calls see the same value.
        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8621C", channelRgbMode, mode);
        getChannelRgbModeLivaData().postValue(mode);
    }

    public boolean isChannelRgbMode() {
        // True for the stored value 0, which is also what a device with nothing saved reads as.
        return getChannelRgbMode() == 0;
    }

    /**
     * 重置所有彩光，成功后删除本地彩光数据
     */
    public void resetAllColor(Device8621cColorSetBean.Custom customBean, List<ColorBean> colorData) {
        // Defaults of luminance 50, speed 50 and pattern 0 are used when no custom bean is given.
        // The clamp below still applies, so a bean with luminance 0 sends 1.
        int luminance = 50;
        int speed = 50;
        int mode = 0;
        if (customBean != null) {
            luminance = customBean.getLuminance();
            speed = customBean.getSpeed();
            mode = customBean.getPattern();
        }

        if (luminance < 1) {
            luminance = 1;
        }

        // Sends colorData as the custom colour list, with the same type 3 payload as
        // updateCustomPage but its own success handling.
        String colorCustomJson = toJsonColorBeanList(colorData);
        Map<String, Object> mParams = new HashMap<>(5);
        mParams.put("mac", getDeviceMac());
        mParams.put("type", 3);
        mParams.put("luminance", luminance);
        mParams.put("speed", speed);
        mParams.put("pattern", mode);
        mParams.put("colourJson", colorCustomJson);
        LogUtils.debug(DEBUG_TAG, "resetAllColor : " + mParams);
        getNetworkService().updateBlblLampRgbwType(mParams, getHttpRequestTag())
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
                            // 删除所有的
                            deleteAllLocalColorData();
                            queryBlblLampEquipment();
                        }
                    }
                });
    }


    public void updateHomePageRgb(int r, int g, int b, int brightness) {
        // The cached colour's white value is reused, and 0 is sent when settings or their colour
        // are not loaded. If the cached w is 120, the call sends w=120 with colourType 0.
        Device8686SettingsBean value = mSettingsLiveData.getValue();
        if(value == null || value.getColour() == null){
            updateHomePageRgb(r, g, b, 0, brightness, 0);
        }else {
            updateHomePageRgb(r, g, b, value.getColour().getW(), brightness, 0);
        }
    }

////////////////////////////////////本地数据相关////////////////////////////////////////

    public LiveDataWithState<Device8686SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }


    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    /**
     * 获取本地数据的集合
     */
    public List<CustomColorBean> readLocalColorData() {
        // Wraps each stored ColorBean for this MAC in a CustomColorBean and returns a new list,
        // which is empty when nothing is stored.
        List<CustomColorBean> customColorBeans = new ArrayList<>();
        List<ColorBean> colors = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(colors)) {
            for (ColorBean colorBean : colors) {
                CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(colorBean);
                customColorBeans.add(customColorBean);
            }
        }
        return customColorBeans;
    }

    /**
     * 保存到本地数据
     */
    public void saveLocalColorData(CustomColorBean customColorBean) {
        // The saved record is tagged with this device's MAC, so findColorBeansByMac returns it for
        // this lamp. Observers then receive 2.
        ColorBean colorBean = customColorBean.getColorBean().clone();
        colorBean.setMac(getDeviceMac());
        RecordQueryUtils.saveRecord(colorBean);
        getLocalColorLivaData().postValue(2);
    }

    /**
     * 删除本地数据
     */
    public void deleteLocalColorData(CustomColorBean customColorBean) {
        if (customColorBean.getColorBean() != null) {
            // A bean with id 0 is skipped, and nothing is posted for it; only beans with a
            // non-zero id are deleted, followed by a post of 0.
            if (customColorBean.getColorBean().getId() != 0) {
                RecordQueryUtils.deleteRecord(customColorBean.getColorBean());
                getLocalColorLivaData().postValue(0);
            }
        }
    }

    /**
     * 删除所有的本地彩灯数据
     */
    public void deleteAllLocalColorData() {
        // Deletes the MAC's records one by one and posts 1 only when at least one record existed,
        // so an empty store produces no notification.
        List<ColorBean> colorBeans = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(colorBeans)) {
            for (ColorBean colorBean : colorBeans) {
                RecordQueryUtils.deleteRecord(colorBean);
            }
            getLocalColorLivaData().postValue(1);
        }
    }

}
