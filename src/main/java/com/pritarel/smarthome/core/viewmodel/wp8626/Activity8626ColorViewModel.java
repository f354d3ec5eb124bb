/*
 * Backs a lamp's colour screen: it turns UI choices into request maps for a network service, polls
 * the lamp's settings while the screen is resumed, and keeps a per-device list of saved custom
 * colours. Results reach the screen through LiveDataWithState holders. The settings holder, filled
 * by queryBlelLampEquipment, is the shared state that the offline check and the four-argument RGB
 * call both read. Most write calls follow one path: build a map keyed by the device MAC or id,
 * send it, register the subscription with addDisposable, and on a zero return code show a tip and
 * re-query the settings. The constructor ties polling to the hosting activity's lifecycle, and
 * onCleared undoes that.
 */
package com.pritarel.smarthome.core.viewmodel.wp8626;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * State lives in the LiveData fields, in preferences keyed by MAC and in local colour records
 * keyed by MAC; the realtime and history hooks inherited from the base class do no work here.
 */
public class Activity8626ColorViewModel extends LastBaseViewModel<Object> {

    private static final String DEBUG_TAG = "Activity8621cColorViewModel";
    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * Latest lamp settings from queryBlelLampEquipment. It stays null until the first successful
     * query, which makes deviceOfflineTips report offline, and it keeps its last value when a
     * query fails or returns a non-zero code.
     */
    private final LiveDataWithState<Device8621cColorSetBean> mSettingsLiveData = new LiveDataWithState<>();

    /**
     * Channel/RGB mode read from preferences in the constructor and posted again by
     * saveChannelRgbMode; 0 is the value isChannelRgbMode treats as channel mode.
     */
    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();

    /**
     * Event code posted after local colour records change: 2 after a save, 1 after deleting all, 0
     * after deleting one; observers can reload with readLocalColorData.
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();

    /**
     * Icon array from the single queryBlelIcoList call made in the constructor.
     */
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();

    /**
     * Handle of the current polling subscription; null whenever polling is stopped, so
     * stopIntervalHomePage can be called any number of times.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Resume starts polling and pause stops it, so settings are refreshed only while the screen is
     * in the foreground; each resume restarts with an immediate query.
     */
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startIntervalHomePage();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopIntervalHomePage();
        }
    };

    public Activity8626ColorViewModel(@NonNull final BaseActivity context, DeviceInfoModel deviceInfoModel) {
        super(context, deviceInfoModel);

        // Seeds the mode holder from stored prefs so observers get a value before any save; with
        // nothing stored this is 0.
        getChannelRgbModeLivaData().postValue(getChannelRgbMode());

        // Registered against the activity and removed again in onCleared, so the view model stops
        // receiving lifecycle events once it is cleared.
        context.getLifecycle().addObserver(mCurLifecycleObserver);

        // Icons are fetched once per view model, not on each resume.
        queryBlelIcoList();
    }

    /**
     * 设备离线提示，False表示离线
     */
    private boolean deviceOfflineTips() {
        Device8621cColorSetBean setBean = getSettingsLiveData().getValue();
        // A missing settings value (no successful query yet) and an equipment state of 1 both show
        // the offline warning and return false; every other state returns true. Callers return
        // early on false, so no request is sent.
        if (setBean == null || setBean.getEquipmentState() == 1) {
            showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
            return false;
        }
        return true;
    }

    /**
     * 设置定时刷新主页状态
     */
    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit timeUnit) {
        // Disposes any earlier timer first, so repeated resumes never leave two timers running.
        stopIntervalHomePage();
        // interval emits 0, 1, 2 and so on, on RxJava's computation scheduler. With delay 0 and
        // period 10 seconds, the first query starts at once and then repeats every 10 seconds; the
        // tick value is ignored.
        mQueryHomeDataDisposable = Observable.interval(delay, period, timeUnit)
                .subscribe(aLong -> queryBlelLampEquipment());
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * Gson生成Json数组字符串时排除字段
     */
    private String toJsonColorBeanList(List<ColorBean> list) {
        GsonBuilder builder = new GsonBuilder();
        // The strategy applies to every class Gson walks, so any field named mac, id or y is left
        // out at any depth, not only in ColorBean. For example, a bean holding mac, id and y plus
        // other fields serialises with only the other fields.
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                String name = fieldAttributes.getName();
                return "mac".equals(name) || "id".equals(name) || "y".equals(name);
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        });
        // A new Gson is built on every call; the resulting string is sent as colourJson by
        // updateCustomPage and resetAllColor.
        return builder.create().toJson(list);
    }

    @Override
    public void historyDataReply(String[] data) {
    }

    @Override
    public Object instructDataToRealtimeData(String[] data) {
        return null;
    }

    @Override
    protected void onCleared() {
        // Polling is stopped and the lifecycle observer removed before the base class clears, so a
        // later resume cannot start a new timer on a cleared model.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Device8621cColorSetBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    @Override
    public void deleteDeviceSuccess() {
        // After the device is deleted, its locally saved colours, keyed by its MAC, are removed
        // too.
        deleteAllLocalColorData();
    }

    /**
     * 查询灯中定时列表等信息，用于刷新页面
     */
    public void queryBlelLampEquipment() {
        // Fetches settings by device id. Polling, the lifecycle observer and most successful write
        // calls run this to refresh mSettingsLiveData.
        getNetworkService()
                .queryLampColorSet(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621cColorSetBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8621cColorSetBean> response) {
                        // Only a zero return code with a non-null result updates the holder;
                        // otherwise the last known settings stay.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getSettingsLiveData().postValue(response.getResult());
                        }
                    }
                });
    }

    /**
     * 开始定时刷新首页数据
     */
    public void startIntervalHomePage() {
        // Calling this again restarts the timer, because the helper stops the old one first.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * 停止定时刷新首页数据
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 获取ICON列表
     */
    public void queryBlelIcoList() {
        // The icon query needs no device id; only the array inside the result is posted.
        getNetworkService()
                .queryIconList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8626IconBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8626IconBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getDeviceIconsLiveData().postValue(response.getResult().getArray());
                        }
                    }
                });
    }

    /**
     * 修改设备名称
     */
    public void updateBlelName(String name, int number, int type) {
        // Keyed by MAC, unlike the settings query, which uses the device id; number and type pass
        // through unchanged.
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", getDeviceMac());
        map.put("name", name);
        map.put("number", number);
        map.put("type", type);
        getNetworkService()
                .updateBlelName(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            // Re-queries so the settings holder reflects the change.
                            queryBlelLampEquipment();
                        }
                    }
                });
    }

    /**
     * 点亮灯中某路灯，单独控制
     */
    public void updateChannelPage(int r, int g, int b, int w) {
        // Type 2 is the request type this method uses; the request carries only the four channel
        // values and no luminance.
        Map<String, Object> map = new HashMap<>(6);
        map.put("mac", getDeviceMac());
        map.put("type", 2);
        map.put("r", r);
        map.put("g", g);
        map.put("b", b);
        map.put("w", w);
        updateBlelLampType(map);
    }

    /**
     * 点亮灯中某路灯，自定义模式
     */
    public void updateCustomPage(int playMode, int luminance, int speed, List<ColorBean> list) {
        // Luminance is raised to at least 1, so 0 or -5 become 1. There is no upper bound here,
        // and speed and playMode pass unchanged.
        if (luminance < 1) {
            luminance = 1;
        }
        // Colours are serialised without their mac, id and y fields before being placed in the
        // map.
        String json = toJsonColorBeanList(list);

        Map<String, Object> map = new HashMap<>(6);
        map.put("mac", getDeviceMac());
        // Type 3 is the same request type resetAllColor sends.
        map.put("type", 3);
        map.put("luminance", luminance);
        map.put("speed", speed);
        map.put("pattern", playMode);
        map.put("colourJson", json);
        updateBlelLampType(map);
    }

    /**
     * 点亮灯中某路灯，场景模式
     */
    public void updateScenePage(int luminance, int circumstances) {
        // Same lower clamp to 1 as the other mode setters.
        if (luminance < 1) {
            luminance = 1;
        }
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", getDeviceMac());
        map.put("type", 1);
        map.put("luminance", luminance);
        map.put("circumstances", circumstances);
        updateBlelLampType(map);
    }

    /**
     * 点亮灯中某路灯，rgb模式，某个颜色点亮
     */
    public void updateHomePageRgb(int r, int g, int b, int w, int luminance) {
        // Passes colourType 1 with an explicit w; the four-argument overload passes 0 instead.
        updateHomePageRgb(r, g, b, w, luminance, 1);
    }

    /**
     * 点亮灯中某路灯
     */
    public void updateHomePageRgb(int r, int g, int b, int luminance) {
        // Keeps the white value the lamp last reported, falling back to 0 when no settings or
        // colour are known. For example, with a reported w of 120, a call with (10, 20, 30, 80)
        // sends r 10, g 20, b 30, w 120, luminance 80 and colourType 0.
        Device8621cColorSetBean device8621cColorSetBean = mSettingsLiveData.getValue();
        if (device8621cColorSetBean != null && device8621cColorSetBean.getColour() != null) {
            updateHomePageRgb(r, g, b, device8621cColorSetBean.getColour().getW(), luminance, 0);
        } else {
            updateHomePageRgb(r, g, b, 0, luminance, 0);
        }
    }

    /**
     * 点亮灯中某路灯，rgb模式
     */
    public void updateHomePageRgb(int r, int g, int b, int w, int luminance, int colourType) {
        if (luminance < 1) {
            luminance = 1;
        }

        // Type 0 carries all four colour values, the luminance and colourType in one request.
        Map<String, Object> map = new HashMap<>(8);
        map.put("mac", getDeviceMac());
        map.put("type", 0);
        map.put("r", r);
        map.put("g", g);
        map.put("b", b);
        map.put("w", w);
        map.put("luminance", luminance);
        map.put("colourType", colourType);
        updateBlelLampType(map);
    }

    /**
     * 保存通道/rgb 模式
     */
    public void saveChannelRgbMode(int channelRgbMode) {
        // The key includes the MAC, so each device keeps its own mode in the shared prefs file.
        String key = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8621C", key, channelRgbMode);
        // Posting after the write keeps the holder equal to what getChannelRgbMode will read.
        getChannelRgbModeLivaData().postValue(channelRgbMode);
    }

    public int getChannelRgbMode() {
        String key = "DEVICE_8626_CHANNEL_MODE_" + getDeviceMac();
        // Defaults to 0 when nothing has been stored for this MAC.
        return (Integer) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8621C", key, 0);
    }

    /**
     * 是否通道
     */
    public boolean isChannelRgbMode() {
        // True for a stored 0, including the unsaved default.
        return getChannelRgbMode() == 0;
    }

    /**
     * 灯中设置
     */
    public void updateBlelLampType(Map<String, Object> map) {
        LogUtils.debug(DEBUG_TAG, "updateBlelLampType : " + map);
        // Shared sender for all four mode setters. Success shows a tip and re-queries so the
        // settings holder reflects the new mode; a failure leaves the holder unchanged.
        getNetworkService()
                .updateLampModel(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            queryBlelLampEquipment();
                        }
                    }
                });
    }

    /**
     * 重置灯中某个状态
     */
    public void resetBlelLampType(int type) {
        // Sent by MAC with the given type; the success callback does nothing, so no tip or
        // re-query follows.
        getNetworkService()
                .resetBlelLampType(getDeviceMac(), type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {

                    }
                });
    }

    /**
     * 更新定时开关状态
     */
    public void updateBlelLampSub(boolean open) {
        // The offline check runs first; when it fails, the warning is already shown and nothing is
        // sent.
        if (!deviceOfflineTips()) {
            return;
        }
        // The flag goes as the string "1" or "0". Unlike most write calls, success shows a tip but
        // does not re-query.
        getNetworkService()
                .updateBlelLampIsOpen(getDeviceId(), open ? "1" : "0", getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 更新灯色彩开关状态
     */
    public void updateBlelColourLightIsOpen(boolean homeIsOpen, boolean lightIsOpen) {
        if (!deviceOfflineTips()) {
            return;
        }
        // Both flags go as the ints 1 or 0; settings are re-queried before the tip is shown.
        getNetworkService()
                .updateBlelColourLightIsOpen(getDeviceId(), homeIsOpen ? 1 : 0, lightIsOpen ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            queryBlelLampEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    public Map<String, Object> createColorAppointMap(Device8621cColorSetBean.Sub sub, boolean add) {
        // Builds the timing request from a Sub. The type is the string "0" when adding and "1"
        // when updating, and the record is identified by device id rather than MAC.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        if (add) {
            map.put("type", "0");
        } else {
            map.put("type", "1");
        }
        // For additions, addBlelLampSub replaces this number with one derived from the server
        // list.
        map.put("number", sub.getNumber());
        map.put("isOpen", sub.getIsOpen());
        map.put("endTime", sub.getEndTime());
        map.put("openTime", sub.getOpenTime());
        map.put("week", sub.getWeek());
        map.put("lampMode", sub.getLampMode());

        map.put("r", sub.getR());
        map.put("g", sub.getG());
        map.put("b", sub.getB());
        map.put("w", sub.getW());
        return map;
    }

    /**
     * 添加定时
     */
    public void addBlelLampSub(Device8621cColorSetBean.Sub sub) {
        final Map<String, Object> map = createColorAppointMap(sub, true);
        // Reads the current settings first so the new timing's number can be derived, then sends
        // the update in the same chain, so only one subscription is made.
        getNetworkService().queryLampColorSet(getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Device8621cColorSetBean colorBeanDevice = response.getResult();
                        List<Device8621cColorSetBean.Sub> list = colorBeanDevice.getSub();
                        // With no existing timings, the new one gets number "0".
                        String number = "0";
                        if (!ScheduleUtils.isListEmpty(list)) {
                            // Sorts numerically, not as strings, so "10" comes after "9"; this
                            // also reorders the list inside the fetched result. A non-numeric
                            // number makes parseInt throw, which ends the chain with an error.
                            Collections.sort(list, (o1, o2) -> {
                                int n1 = Integer.parseInt(o1.getNumber());
                                int n2 = Integer.parseInt(o2.getNumber());
                                return Integer.valueOf(n1).compareTo(n2);
                            });
                            //最后一个的number +1 为 新定时的number
                            Device8621cColorSetBean.Sub asub = list.get(list.size() - 1);
                            // For example, existing numbers "3", "1" and "7" sort to 1, 3, 7, so
                            // the new timing gets "8".
                            number = String.valueOf(Integer.parseInt(asub.getNumber()) + 1);
                        }
                        map.put("number", number);
                        return getNetworkService()
                                .updateLampSub(map, getHttpRequestTag());
                    } else {
                        // A failed settings query becomes a synthetic response with code -1, so
                        // onSuccess shows no tip and nothing is re-queried.
                        DataResponse<JSONObject> response2 = new DataResponse<>();
                        response2.setRetCode(-1);
                        return Observable.just(response2);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                            queryBlelLampEquipment();
                        }
                    }
                });
    }

    /**
     * 设置定时
     */
    public void updateBlelLampSub(final Device8621cColorSetBean.Sub sub) {
        // Keeps the Sub's own number so the server updates that record.
        Map<String, Object> map = createColorAppointMap(sub, false);
        getNetworkService()
                .updateLampSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlelLampEquipment();
                        }
                    }
                });
    }

    /**
     * 设置定时或者修改定时
     */
    public void updateBlelLampSub(final Device8621cColorSetBean.Sub sub, boolean add) {
        // Dispatches to the add path, which fetches a fresh number, or to the update path, which
        // keeps the given one.
        if (add) {
            addBlelLampSub(sub);
        } else {
            updateBlelLampSub(sub);
        }
    }

    /**
     * 将所有色彩设置到灯中
     */
    public void resetAllColor(Device8621cColorSetBean.Custom customStatus, List<ColorBean> list) {
        // Defaults of 50, 50 and 0 are used when no custom status is given; a status with
        // luminance 0 still ends up at 1 after the clamp.
        int luminance = 50;
        int speed = 50;
        int playMode = 0;
        if (customStatus != null) {
            luminance = customStatus.getLuminance();
            speed = customStatus.getSpeed();
            playMode = customStatus.getPattern();
        }
        if (luminance < 1) {
            luminance = 1;
        }
        String json = toJsonColorBeanList(list);

        Map<String, Object> map = new HashMap<>(5);
        map.put("mac", getDeviceMac());
        map.put("type", 3);
        map.put("luminance", luminance);
        map.put("speed", speed);
        map.put("pattern", playMode);
        map.put("colourJson", json);
        LogUtils.debug(DEBUG_TAG, "resetAllColor : " + map);

        // Same request as updateCustomPage, but sent here directly so that success can also clear
        // the local colours before re-querying.
        getNetworkService().updateLampModel(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            // Once the colours are on the lamp, the per-device local list is
                            // emptied, and observers get code 1 if anything was removed.
                            deleteAllLocalColorData();
                            queryBlelLampEquipment();
                        }
                    }
                });
    }

    /**
     * 读取已经保存的色彩
     */
    public List<CustomColorBean> readLocalColorData() {
        List<CustomColorBean> localColors = new ArrayList<>();
        //保存的数据
        List<ColorBean> colorBeans = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(colorBeans)) {
            for (ColorBean bean : colorBeans) {
                CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(bean);
                localColors.add(customColorBean);
            }
        }
        return localColors;
    }

    /**
     * 保存本地自定义的色彩数据
     */
    public void saveLocalColorData(CustomColorBean customColorBean) {
        // The MAC is set on the result of clone() rather than on the caller's bean before saving.
        ColorBean colorBean = customColorBean.getColorBean().clone();
        colorBean.setMac(getDeviceMac());
        RecordQueryUtils.saveRecord(colorBean);
        // Code 2 signals a save.
        getLocalColorLivaData().postValue(2);
    }

    /**
     * 删除所有本地保存的色彩集合
     */
    public void deleteAllLocalColorData() {
        // Records are found by MAC and deleted one by one.
        List<ColorBean> colorBeans = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(colorBeans)) {
            for (ColorBean colorBean : colorBeans) {
                RecordQueryUtils.deleteRecord(colorBean);
            }

            // Posted only when at least one record was found, so an empty list posts nothing.
            getLocalColorLivaData().postValue(1);
        }
    }

    /**
     * 删除本地保存的某个色彩
     */
    public void deleteLocalColorData(CustomColorBean customColorBean) {
        // A missing bean or an id of 0 returns without deleting anything or posting.
        if (customColorBean.getColorBean() == null || customColorBean.getColorBean().getId() == 0) {
            return;
        }

        RecordQueryUtils.deleteRecord(customColorBean.getColorBean());
        // Code 0 signals a single deletion.
        getLocalColorLivaData().postValue(0);
    }
}
