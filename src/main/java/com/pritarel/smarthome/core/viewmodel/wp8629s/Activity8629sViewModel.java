/*
 * ViewModel for one 8629s lamp device. It polls the device state from the network every 10 seconds
 * while the activity is resumed and publishes it through a settings LiveData. It sends home,
 * scene, channel and custom lamp changes through one shared request, and most successful writes
 * trigger a fresh state query. It adds and edits scheduled lamp entries, toggles the lamp
 * channels, and keeps custom colours in a local table keyed by device MAC. Changes to those local
 * colours are signalled through an integer LiveData: 2 after a save, 0 after one delete and 1
 * after deleting all.
 */
package com.pritarel.smarthome.core.viewmodel.wp8629s;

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
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The Object type argument and the three trivial overrides at the end show that this model does
 * not use the base class's realtime or instruction parsing.
 */
public class Activity8629sViewModel extends LastBaseViewModel<Object> {

    private static final String DEBUG_TAG = "Activity8629sViewModel";

    /**
     * Holds the latest device state posted by queryBlejsEquipment, and updateLampOpen patches it.
     * The offline check, the four-argument updateHomePageRgb and updateLampOpen all read this
     * cached value.
     */
    private final LiveDataWithState<Device8629sColorSetBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * Mirrors the channel RGB mode stored in preferences: the constructor seeds it and
     * saveChannelRgbMode updates it.
     */
    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();
    /**
     * Kept in a field so that onCleared removes the same observer instance that the constructor
     * registered.
     */
    private final LifecycleObserver mCurLifecycleObserver;

    /**
     * The preference key is the fixed prefix plus the device MAC, so each device keeps its own
     * mode in the shared "SP_FILE_DEVICE_8629s" file. A device that never saved a mode reads the
     * default 0.
     */
    public int getChannelRgbMode() {
        String key = "DEVICE_8629s_CHANNEL_MODE_" + getDeviceMac();
        return (int) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8629s", key, 0);
    }

    /**
     * Writes the preference first and then posts the mode, so observers and a later
     * getChannelRgbMode agree on the value.
     */
    public void saveChannelRgbMode(int mode) {
        String key = "DEVICE_8629s_CHANNEL_MODE_" + getDeviceMac();
        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8629s", key, mode);
        getChannelRgbModeLivaData().postValue(mode);
    }

    /**
     * Carries a code instead of data: 2 after a save, 0 after deleting one colour, 1 after
     * deleting all. Observers are expected to reload with readLocalColorLivaData.
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }


    /**
     * Handle of the running poll subscription; it is null whenever no polling is active.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Registers a lifecycle observer on the activity, so polling starts on every ON_RESUME and
     * stops on every ON_PAUSE without the activity calling these methods itself.
     */
    public Activity8629sViewModel(@NonNull BaseActivity application, DeviceInfoModel deviceInfoModel) {
        super(application, deviceInfoModel);

        mCurLifecycleObserver = (LifecycleEventObserver) (lifecycleOwner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        };

        // Seeds the channel mode from preferences so that the first observer gets the stored
        // value.
        getChannelRgbModeLivaData().postValue(getChannelRgbMode());
        application.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    protected void onCleared() {
        // Removes the observer so the activity lifecycle no longer starts polling on this cleared
        // model. The null check covers a base activity that is no longer available.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * A delay of 0 makes the first query run at once; after that one runs every 10 seconds.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Nulling the field makes repeated calls no-ops, and lets intervalGetHomeRealTimeData call
     * this first without harm.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }


    /**
     * Deleting the device also removes every locally saved custom colour stored under its MAC.
     */
    @Override
    public void deleteDeviceSuccess() {
        deleteAllLocalColorData();
    }


    public LiveDataWithState<Device8629sColorSetBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }

    /**
     * Returns true only when a state is cached and its equipmentState is not 1. A missing state or
     * state 1 shows the offline warning and returns false, so callers return early without
     * sending.
     */
    private boolean deviceOfflineTips() {
        Device8629sColorSetBean deviceBleDdColorSetBean = getSettingsLiveData().getValue();
        if (deviceBleDdColorSetBean != null && deviceBleDdColorSetBean.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit unit) {
        // Disposes any earlier interval first, so repeated resumes never leave two pollers running
        // in parallel.
        stopIntervalHomePage();
        // The subscription is stored for stopIntervalHomePage and also handed to addDisposable, so
        // the base class's cleanup can end it as well.
        addDisposable(mQueryHomeDataDisposable = Observable.interval(delay, period, unit)
                .subscribe(aLong -> queryBlejsEquipment()));

    }

    //查询家页面数据
    public void queryBlejsEquipment() {
        // Each tick and each successful write calls this. The state is posted only when retCode is
        // 0 and the result is non-null, so a failed query leaves the last known state in the
        // LiveData.
        Observable<DataResponse<Device8629sColorSetBean>> responseObservable = getNetworkService().queryColorEquipment2(getDeviceId(), getHttpRequestTag());
        responseObservable
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8629sColorSetBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8629sColorSetBean> dataResult) {
                        if (dataResult.getRetCode() == 0 && dataResult.getResult() != null) {
                            getSettingsLiveData().postValue(dataResult.getResult());
                        }
                    }
                });
    }


    /**
     * Home-page update sent as type 0. A luminance below 1 is raised to 1, so for example 0 or -5
     * is sent as 1.
     */
    public void updateHomePageRgb(int r, int g, int b, int y, int w, int luminance, int colourType) {
        if (luminance < 1) {
            luminance = 1;
        }
        Map<String, Object> mapParams = new HashMap<>(9);
        mapParams.put("mac", getDeviceMac());
        mapParams.put("type",  0);
        mapParams.put("r", r);
        mapParams.put("g", g);
        mapParams.put("b", b);
        mapParams.put("y", y);
        mapParams.put("w", w);
        mapParams.put("luminance", luminance);
        mapParams.put("colourType", colourType);
        updateBlejsLampType(mapParams);
    }
    /**
     * Keeps the device's current y and w channels from the cached state and changes only RGB and
     * luminance. Without a cached colour, y and w are sent as 0. colourType is always 0 here.
     */
    public void updateHomePageRgb(int r, int g, int b, int luminance) {
        Device8629sColorSetBean deviceBleDdColorSetBean = getSettingsLiveData().getValue();
        if (deviceBleDdColorSetBean != null && deviceBleDdColorSetBean.getColour() != null) {
            Device8629sColorSetBean.Colour colour = deviceBleDdColorSetBean.getColour();
            updateHomePageRgb(r, g, b, colour.getY(), colour.getW(), luminance,0);
        } else {
            updateHomePageRgb(r, g, b, 0, 0, luminance,0);
        }
    }

    /**
     * 修改通道页灯光
     */
    public void updateChannelPage(int r, int g, int b, int y, int w) {
        // Channel-page update sent as type 2 with the five channel values. Unlike the other modes
        // it has no luminance field and no clamping.
        Map<String, Object> mapParams = new HashMap<>(6);
        mapParams.put("mac", getDeviceMac());
        mapParams.put("type", 2);
        mapParams.put("r", r);
        mapParams.put("g", g);
        mapParams.put("b", b);
        mapParams.put("y", y);
        mapParams.put("w", w);
        updateBlejsLampType(mapParams);
    }

    /**
     * 修改场景
     */
    public void updateScenePage(int intensity, int circumstances) {
        // Raised to at least 1, then sent under the "luminance" key with type 1.
        if (intensity < 1) {
            intensity = 1;
        }
        Map<String, Object> mapParams = new HashMap<>(4);
        mapParams.put("mac", getDeviceMac());
        mapParams.put("type", 1);
        mapParams.put("luminance", intensity);
        mapParams.put("circumstances", circumstances);
        updateBlejsLampType(mapParams);
    }

    /**
     * 修改自定义控制灯
     *
     * @param luminance 用户控制强度
     * @param speed     用户控制速度
     */

    public void updateCustomPage(int pattern, int luminance, int speed, List<ColorBean> colorBeanList) {
        // Same clamp as the other modes: a luminance of 0 is sent as 1.
        if (luminance < 1) {
            luminance = 1;
        }

        // The colour list is sent as a JSON string without its mac and id fields.
        String colourJson = toJsonColorBeanList(colorBeanList);

        Map<String, Object> mapParams = new HashMap<>(6);
        mapParams.put("mac", getDeviceMac());
        mapParams.put("type", 3);
        mapParams.put("luminance", luminance);
        mapParams.put("speed", speed);
        mapParams.put("pattern", pattern);
        mapParams.put("colourJson", colourJson);

        updateBlejsLampType(mapParams);
    }


    /**
     * Shared sender for all lamp-type changes; the "type" entry in the map selects the mode. On
     * retCode 0 it shows the success tip and re-queries, so the settings LiveData shows the state
     * the server accepted.
     */
    public void updateBlejsLampType(Map<String, Object> mapParams) {
        LogUtils.debug(DEBUG_TAG, "updateBlejsLampType:" + GsonUtils.getInstance().getGson().toJson(mapParams));
        getNetworkService().updateBlejsLampType(mapParams, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResult) {
                        if (dataResult != null && dataResult.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            queryBlejsEquipment();
                        }
                    }
                });
    }

    /**
     * Sends the on/off state for the RGB, W and Y channels only when the device is online per
     * deviceOfflineTips.
     */
    public void updateLampOpen(int isRgbOpen, int isWOpen, int isYOpen) {
        if (!deviceOfflineTips()) return;
        Map<String, Object> paramMap = new HashMap<>(4);
        paramMap.put("id", getDeviceId());
        paramMap.put("rgbIsOpen", isRgbOpen);
        paramMap.put("wIsOpen", isWOpen);
        paramMap.put("yIsOpen", isYOpen);

        LogUtils.debug(DEBUG_TAG, "paramMap:" + GsonUtils.getInstance().getGson().toJson(paramMap));

        getNetworkService().updateBlejsIsOpen(paramMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResult) {
                        if (dataResult != null && dataResult.getRetCode() == 0) {
                            // Instead of re-querying, the cached bean is changed in place with the
                            // three flags just sent and then reposted, so observers see the change
                            // at once.
                            Device8629sColorSetBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setIsLampRgb(isRgbOpen);
                                value.setIsLampW(isWOpen);
                                value.setIsLampY(isYOpen);
                                getSettingsLiveData().postValue(value);
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 修改灯光 开关
     */
    public void updateLightAppointOpen(boolean isOpen) {
        if (!deviceOfflineTips()) return;

        // The boolean is sent as the string "1" for on and "0" for off.
        String type = isOpen ? "1" : "0";
        getNetworkService().updateLampIsOpen(getDeviceId(), type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResult) {
                        if (dataResult != null && dataResult.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 添加预约灯光
     */
    public void addBleyLampSub(Device8629sColorSetBean.Sub sub) {
        // Builds the add request (type "0"). Its "number" entry is overwritten below with a
        // freshly computed value.
        Map<String, Object> mapParams = createColorAppointMap(sub, true);


        // Fetches the current schedule list first so the new entry gets the next free number. The
        // list is sorted numerically and the largest number plus one is used; for example "0",
        // "2", "1" sort to 0, 1, 2 and give "3". An empty list gives "0". A non-numeric number
        // makes parseInt throw, and RxJava routes that to the observer's error path.
        Observable<DataResponse<JSONObject>> observable = getNetworkService().queryColorEquipment2(getDeviceId(), getHttpRequestTag()).flatMap(response -> {
            if (response.getRetCode() == 0) {
                Device8629sColorSetBean result = response.getResult();
                List<Device8629sColorSetBean.Sub> sublist = result.getSub();
                //默认值0
                String number = "0";
                if (!ScheduleUtils.isListEmpty(sublist)) {
                    //从小到大排
                    Collections.sort(sublist, (o1, o2) -> {
                        Integer number1 = Integer.parseInt(o1.getNumber());
                        Integer number2 = Integer.parseInt(o2.getNumber());
                        return number1.compareTo(number2);
                    });
                    Device8629sColorSetBean.Sub anSub = sublist.get(sublist.size() - 1);
                    //用最末尾的值+1
                    number = String.valueOf(Integer.parseInt(anSub.getNumber()) + 1);
                }

                mapParams.put("number", number);
                return getNetworkService().updateBlejsLampSub(mapParams, getHttpRequestTag());
            } else {
                // A failed query becomes a synthetic response with retCode -1, so onSuccess below
                // skips the success tip and the refresh.
                DataResponse<JSONObject> dataResponse = new DataResponse<JSONObject>();
                dataResponse.setRetCode(-1);
                return Observable.just(dataResponse);
            }
        });


        observable.compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResult) {
                        if (dataResult != null && dataResult.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                            queryBlejsEquipment();
                        }
                    }
                });
    }

    /**
     * 修改预约灯光
     */
    public void updateBlejsLampSub(Device8629sColorSetBean.Sub sub) {
        // Edit request (type "1") that keeps the entry's own number, so the server can match the
        // existing schedule.
        Map<String, Object> mapParams = createColorAppointMap(sub, false);

        getNetworkService().updateBlejsLampSub(mapParams, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResult) {
                        if (dataResult != null && dataResult.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlejsEquipment();
                        }
                    }
                });
    }


    /**
     * Copies the schedule fields from sub as they are. The only difference between add and edit is
     * "type", "0" for add and "1" for edit.
     */
    public Map<String, Object> createColorAppointMap(Device8629sColorSetBean.Sub sub, boolean isAdd) {
        Map<String, Object> mapParams = new HashMap<>(7);
        mapParams.put("id", getDeviceId());
        if (isAdd) {
            mapParams.put("type", "0");
        } else {
            mapParams.put("type", "1");
        }
        mapParams.put("number", sub.getNumber());
        mapParams.put("isOpen", sub.getIsOpen());
        mapParams.put("endTime", sub.getEndTime());
        mapParams.put("openTime", sub.getOpenTime());
        mapParams.put("week", sub.getWeek());
        mapParams.put("lampMode", sub.getLampMode());
        mapParams.put("r", sub.getR());
        mapParams.put("g", sub.getG());
        mapParams.put("b", sub.getB());
        mapParams.put("y", sub.getY());
        mapParams.put("w", sub.getW());

        return mapParams;
    }

    /**
     * Sends isAdd to the numbering flow (addBleyLampSub) and the rest to the plain edit.
     */
    public void updateBleyLampSub(Device8629sColorSetBean.Sub sub, boolean isAdd) {
        if (isAdd) {
            addBleyLampSub(sub);
        } else {
            updateBlejsLampSub(sub);
        }
    }

    /**
     * 重置自定义颜色，并删除本地颜色数据
     */
    public void resetAllColor(Device8629sColorSetBean.Custom custom, List<ColorBean> colorBeanList) {
        // Defaults of luminance 50, speed 50 and pattern 0 are used when no custom settings exist.
        // Otherwise the device's current values are kept and only the colour list is replaced.
        int luminance = 50;
        int speed = 50;
        int pattern = 0;

        if (custom != null) {
            luminance = custom.getLuminance();
            speed = custom.getSpeed();
            pattern = custom.getPattern();
        }

        if (luminance < 1) {
            luminance = 1;
        }
        String colourJson = toJsonColorBeanList(colorBeanList);

        Map<String, Object> paramsMap = new HashMap<>(5);
        paramsMap.put("mac", getDeviceMac());
        paramsMap.put("type",3);
        paramsMap.put("luminance", luminance);
        paramsMap.put("speed",speed);
        paramsMap.put("pattern",pattern);
        paramsMap.put("colourJson",colourJson);
        LogUtils.debug(DEBUG_TAG,"resetAllColor : "+paramsMap);
        // Sent directly rather than through updateBlejsLampType, because success must also clear
        // the local colours.
        getNetworkService().updateBlejsLampType(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResult) {
                        if (dataResult != null && dataResult.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            // Local colours are deleted only after the server confirms, so a
                            // failed reset keeps them. The reset then re-queries the state.
                            deleteAllLocalColorData();
                            queryBlejsEquipment();
                        }
                    }
                });
    }

    /**
     * Builds a new Gson on each call whose strategy skips every field named "mac" or "id" in any
     * class it serialises. An empty list gives "[]".
     */
    private String toJsonColorBeanList(List<ColorBean> colorBeanList) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                return fieldAttributes.getName().equals("mac") || fieldAttributes.getName().equals("id");
            }
            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        });
        Gson gson = gsonBuilder.create();
        return gson.toJson(colorBeanList);
    }

    @Override
    public boolean computeSaveTime(Object value) {
        // Always false; this model uses no save-time logic from the base class.
        return false;
    }

    @Override
    public Object instructDataToRealtimeData(String[] instrucs) {
        // Returns null, since this device's data comes from network queries, not instruction
        // strings.
        return null;
    }

    @Override
    public void historyDataReply(String[] instrucs) {

    }



    /**
     * 保存自定义颜色，在ColorBean数据表中
     */
    public void saveLocalColorData(CustomColorBean customColorBean) {
        // A clone is stored so the UI's ColorBean is not the persisted entity. The MAC is set so
        // findColorBeansByMac returns it for this device.
        ColorBean detachedEntity = customColorBean.getColorBean().clone();
        detachedEntity.setMac(getDeviceMac());
        RecordQueryUtils.saveRecord(detachedEntity);
        getLocalColorLivaData().postValue(2);
    }

    /**
     * 删除自定义颜色数据
     */
    public void deleteLocalColorData(CustomColorBean customColorBean) {
        // A missing bean or an id of 0 is treated as never stored, so nothing is deleted and no
        // change code is posted.
        if (customColorBean.getColorBean() == null || 0L == customColorBean.getColorBean().getId()) {
            return;
        }
        RecordQueryUtils.deleteRecord(customColorBean.getColorBean());
        getLocalColorLivaData().postValue(0);
    }

    /**
     * 删除本地所有颜色数据
     */
    public void deleteAllLocalColorData() {
        // When no colours exist for this MAC the method returns without posting, so observers get
        // code 1 only when something was deleted.
        List<ColorBean> list = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (ScheduleUtils.isListEmpty(list)) {
            return;
        }
        for (ColorBean colorBean : list) {
            RecordQueryUtils.deleteRecord(colorBean);
        }
        getLocalColorLivaData().postValue(1);
    }

    /**
     * 读取本地颜色数据
     */
    public List<CustomColorBean> readLocalColorData() {
        // Never returns null: with no stored colours the list is empty. Each stored ColorBean is
        // wrapped in a new CustomColorBean.
        List<CustomColorBean> data = new ArrayList<>();
        List<ColorBean> list = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (ScheduleUtils.isListEmpty(list)) return data;
        for (ColorBean colorBean : list) {
            CustomColorBean customColorBean = new CustomColorBean();
            customColorBean.setColorBean(colorBean);
            data.add(customColorBean);
        }
        return data;
    }
}
