/*
 * Backs a colour-lamp device screen. It polls the device's settings from the network service into
 * LiveData, and it sends colour, scene, channel, custom, schedule, switch and name changes. It
 * also keeps this device's custom colours and a channel mode locally. A lifecycle observer
 * registered in the constructor starts the poll on ON_RESUME and stops it on ON_PAUSE, so the
 * settings LiveData refreshes every 10 seconds while the screen is resumed. Most write calls, on a
 * zero retCode, show a success tip and then call queryBleyCEquipment, so the settings LiveData
 * soon reflects the change. The three switch commands first check the last polled settings and
 * stop early when the device looks offline, and every network subscription is handed to
 * addDisposable.
 */
package com.pritarel.smarthome.core.viewmodel.wp8621c;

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

public class Activity8621cColorViewModel extends LastBaseViewModel<Object> {
    private static final String DEBUG_TAG = "Activity8621cColorViewModel";
    private final LiveDataWithState<Device8621HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * Holds the latest settings from queryBleyCEquipment. It stays null until the first successful
     * poll, and deviceOfflineTips and the four-argument updateHomePageRgb read it, so both behave
     * differently before that poll.
     */
    private final LiveDataWithState<Device8621cColorSetBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * Carries the channel mode stored in preferences. The constructor posts it once, and each
     * saveChannelRgbMode posts it again.
     */
    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();
    /**
     * Signals a change to the locally stored colours with a code: 2 after a save, 0 after deleting
     * one colour, and 1 after deleting all colours for this device.
     */
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();
    /**
     * Filled once by queryBlelIcoList from the constructor, and only when the icon query returns
     * retCode 0 with a result.
     */
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();

    /**
     * Holds the running poll subscription, or null when no poll runs. Keeping it in its own field
     * lets the poll be stopped and restarted without touching the other disposables.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Ties polling to the screen's visibility: resuming starts a fresh poll, and pausing disposes
     * it, so no queries are sent while the screen is paused.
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
     * The instruction-set hooks from LastBaseViewModel are no-op stubs here. Device state reaches
     * this model through the network service queries below.
     */
    @Override
    public Object instructDataToRealtimeData(String[] instructSet) {
        return null;
    }

    @Override
    public void historyDataReply(String[] instructSet) {

    }

    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    /**
     * Posts the stored channel mode first so observers have a value before any network reply
     * arrives. If the activity is already resumed, androidx replays lifecycle events up to the
     * current state when the observer is added, so polling starts right away. The icon list is
     * then requested once.
     */
    public Activity8621cColorViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        getChannelRgbModeLivaData().postValue(getChannelRgbMode());
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
        queryBlelIcoList();
    }

    /**
     * Returns true only when settings are known and equipmentState is not 1. Otherwise it shows
     * the offline warning and returns false. For example, before the first poll the value is null,
     * so every switch command is blocked.
     */
    private boolean deviceOfflineTips() {
        final Device8621cColorSetBean bean = getSettingsLiveData().getValue();
        if (bean == null || bean.getEquipmentState() == 1) {
            showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
            return false;
        }
        return true;
    }

    public LiveDataWithState<Integer> getLocalColorLivaData() {
        return mLocalColorLivaData;
    }

    public LiveDataWithState<Device8621cColorSetBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Device8621HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Integer> getChannelRgbModeLivaData() {
        return mChannelRgbModeLivaData;
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    /**
     * Disposes any earlier poll first, so repeated ON_RESUME events never stack several intervals.
     * With startIntervalHomePage's delay of 0, the first query fires at once and then repeats
     * every period.
     */
    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit unit) {
        stopIntervalHomePage();
        mQueryHomeDataDisposable = Observable.interval(delay, period, unit)
                .subscribe(aLong -> queryBleyCEquipment());
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * Posts the settings only when retCode is 0 and the result is non-null. A failed or empty
     * reply leaves the previous value in place, so offline checks keep using the last known
     * settings.
     */
    public void queryBleyCEquipment() {
        getNetworkService().queryBleyCEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8621cColorSetBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8621cColorSetBean> result) {
                        if (result.getRetCode() == 0 && result.getResult() != null) {
                            getSettingsLiveData().postValue(result.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Loads the icon list and posts its array. Nothing is posted on a non-zero retCode or a null
     * result.
     */
    public void queryBlelIcoList() {
        getNetworkService().queryIconList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8626IconBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8626IconBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            getDeviceIconsLiveData()
                                    .postValue(dataResponse.getResult().getArray());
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
     * Edits an existing schedule entry. The parameters carry type "1" and the sub's own number. On
     * retCode 0 it shows the update tip and re-queries the settings.
     */
    public void updateBleyLampSub(Device8621cColorSetBean.Sub sub) {
        Map<String, Object> params = createColorAppointMap(sub, false);
        getNetworkService().updateBleyLampSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponseBooleanDataResponse) {
                        if (null != dataResponseBooleanDataResponse) {
                            if (dataResponseBooleanDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                queryBleyCEquipment();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Adds a schedule entry. It first fetches the current settings, then derives the next entry
     * number from the sub list the server returns, and only then sends the write. Chaining both
     * calls in one flatMap means the number comes from the server's list at the moment of adding.
     */
    public void addBleyLampSub(Device8621cColorSetBean.Sub sub) {
        Map<String, Object> params = createColorAppointMap(sub, true);
        getNetworkService().queryBleyCEquipment(getDeviceId(), getHttpRequestTag())
                .flatMap(dataResponse -> {
                    if (dataResponse.getRetCode() == 0) {
                        Device8621cColorSetBean bean = dataResponse.getResult();
                        List<Device8621cColorSetBean.Sub> subList = bean.getSub();
                        // the new entry takes the number after the highest existing one
                        String number = "0";
                        if (!ScheduleUtils.isListEmpty(subList)) {
                            // The comparator compares the numbers as integers, not as strings. For
                            // example, "2", "10", "9" sort to 2, 9, 10, so the new number is "11".
                            // A string sort would end on "9" and produce "10", a number already in
                            // use.
                            Collections.sort(subList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            number = String.valueOf(Integer.parseInt(subList.get(subList.size() - 1).getNumber()) + 1);
                        }
                        // Replaces the number that createColorAppointMap copied from the sub. With
                        // an empty list the number is "0".
                        params.put("number", number);
                        return getNetworkService().updateBleyLampSub(params, getHttpRequestTag());
                    } else {
                        // When the fetch fails, a synthetic reply with retCode -1 flows
                        // downstream. onSuccess then shows no tip and starts no refresh.
                        DataResponse<JSONObject> responseEmpty = new DataResponse<>();
                        responseEmpty.setRetCode(-1);
                        return Observable.just(responseEmpty);
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponseBooleanDataResponse) {
                        if (null != dataResponseBooleanDataResponse) {
                            if (dataResponseBooleanDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                                queryBleyCEquipment();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }


    /**
     * Sends a lamp type reset by MAC. The reply is ignored, so no tip is shown and no refresh
     * follows.
     */
    public void resetBleyLampType(int colourType) {
        getNetworkService().resetLampType(getDeviceMac(), colourType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponseBooleanDataResponse) {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });

    }

    /**
     * Acts as the shared sender for updateHomePageRgb, updateChannelPage, updateScenePage and
     * updateCustomPage. It logs the map it sends, and on retCode 0 it shows the settings tip and
     * re-queries the settings.
     */
    public void updateBleyLampType(Map<String, Object> params) {
        LogUtils.debug(DEBUG_TAG, "updateBleyLampType : " + params);
        getNetworkService().updateLampType(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (null != result) {
                            if (result.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                                queryBleyCEquipment();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }


    /**
     * Sends the switch state as 1 or 0, along with the given colourType. On success it refreshes
     * the settings before showing the tip.
     */
    public void updateBleyLightIsOpen(boolean isOpen, int colourType) {
        if (!deviceOfflineTips()) {
            return;
        }
        int isOpenI = isOpen ? 1 : 0;
        getNetworkService().updateBleyLightIsOpen(getDeviceId(), isOpenI, colourType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (null != result) {
                            if (result.getRetCode() == 0) {
                                queryBleyCEquipment();
                                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }


    /**
     * Sends both flags as 1 or 0. It is blocked by the same offline check as the other switch
     * commands.
     */
    public void updateBleyColourLightIsOpen(boolean isOpen, boolean isSync) {
        if (!deviceOfflineTips()) {
            return;
        }
        int isOpenI = isOpen ? 1 : 0;
        int isSyncI = isSync ? 1 : 0;
        getNetworkService().updateBleyColourLightIsOpen(getDeviceId(), isOpenI, isSyncI, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (null != result) {
                            if (result.getRetCode() == 0) {
                                queryBleyCEquipment();
                                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Unlike the other switches, this one sends the flag as the string "1" or "0". It does not
     * re-query after success, so the settings LiveData picks up the change only at the next poll
     * tick.
     */
    public void updateBleyLightSubIsOpen(boolean isOpen) {
        if (!deviceOfflineTips()) {
            return;
        }
        String isOpenI = isOpen ? "1" : "0";
        getNetworkService().updateLightSubOpen(getDeviceId(), isOpenI, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (null != result) {
                            if (result.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Routes to addBleyLampSub when isAddType is true, and otherwise to the single-argument
     * updateBleyLampSub.
     */
    public void updateBleyLampSub(Device8621cColorSetBean.Sub sub, boolean isAddType) {
        if (isAddType) {
            addBleyLampSub(sub);
        } else {
            updateBleyLampSub(sub);
        }
    }

    /**
     * Builds the schedule request from the sub. The type is "0" for an add and "1" for an edit.
     * The device id goes in as "id", and the sub's time, week, mode and r, g, b, w values are
     * copied field by field.
     */
    public Map<String, Object> createColorAppointMap(Device8621cColorSetBean.Sub sub, boolean isAddType) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("id", getDeviceId());
        if (isAddType) {
            params.put("type", "0");
        } else {
            params.put("type", "1");
        }
        params.put("number", sub.getNumber());
        params.put("isOpen", sub.getIsOpen());
        params.put("endTime", sub.getEndTime());
        params.put("openTime", sub.getOpenTime());
        params.put("week", sub.getWeek());
        params.put("lampMode", sub.getLampMode());
        params.put("r", sub.getR());
        params.put("g", sub.getG());
        params.put("b", sub.getB());
        params.put("w", sub.getW());
        return params;
    }

    /**
     * Sends colourType 0. It keeps the current white channel from the last polled colour when one
     * exists, and falls back to 0 otherwise. For example, with no settings yet, the call
     * updateHomePageRgb(255, 0, 0, 40) sends w 0.
     */
    public void updateHomePageRgb(int r, int g, int b, int luminance) {
        final Device8621cColorSetBean settingsBean = getSettingsLiveData().getValue();
        if (settingsBean != null && settingsBean.getColour() != null) {
            updateHomePageRgb(r, g, b, settingsBean.getColour().getW(), luminance, 0);
        } else {
            updateHomePageRgb(r, g, b, 0, luminance, 0);
        }
    }

    /**
     * Sends an explicit white value with colourType 1.
     */
    public void updateHomePageRgb(int r, int g, int b, int w, int luminance) {
        updateHomePageRgb(r, g, b, w, luminance, 1);
    }

    /**
     * Builds a type 0 request keyed by the device MAC and passes it to updateBleyLampType.
     */
    public void updateHomePageRgb(int r, int g, int b, int w, int luminance, int colourType) {
        // Luminance is raised to at least 1 before sending. For example, 0 or -5 becomes 1, while
        // 37 is sent unchanged.
        if (luminance < 1) {
            luminance = 1;
        }
        Map<String, Object> map = new HashMap<>(8);
        map.put("mac", getDeviceMac());
        map.put("type", 0);
        map.put("r", r);
        map.put("g", g);
        map.put("b", b);
        map.put("w", w);
        map.put("luminance", luminance);
        map.put("colourType", colourType);
        updateBleyLampType(map);
    }

    /**
     * Sends type 2 with only the four channel values. No luminance is sent, so no clamping applies
     * here.
     */
    public void updateChannelPage(int r, int g, int b, int w) {
        Map<String, Object> map = new HashMap<>(6);
        map.put("mac", getDeviceMac());
        map.put("type", 2);
        map.put("r", r);
        map.put("g", g);
        map.put("b", b);
        map.put("w", w);
        updateBleyLampType(map);
    }

    /**
     * Sends type 1 with the chosen circumstances value and a luminance of at least 1.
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
        updateBleyLampType(map);
    }

    /**
     * Sends type 3. The colour list is serialised by toJsonColorBeanList, and the fields mac, id
     * and y are left out of that JSON.
     */
    public void updateCustomPage(int pattern, int luminance, int speed, List<ColorBean> data) {
        if (luminance < 1) {
            luminance = 1;
        }
        String colourJson = toJsonColorBeanList(data);
        Map<String, Object> map = new HashMap<>(6);
        map.put("mac", getDeviceMac());
        map.put("type", 3);
        map.put("luminance", luminance);
        map.put("speed", speed);
        map.put("pattern", pattern);
        map.put("colourJson", colourJson);
        updateBleyLampType(map);
    }


    /**
     * Starts polling at once and then every 10 seconds. Any earlier poll is replaced.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Clears the field after disposing it, so extra calls, such as ON_PAUSE followed by onCleared,
     * do nothing.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * When the device is deleted, the custom colours stored locally for its MAC are removed as
     * well.
     */
    @Override
    public void deleteDeviceSuccess() {
        deleteAllLocalColorData();
    }

    /**
     * Stops the poll and unregisters the observer, so the activity's later lifecycle events no
     * longer call into this cleared model.
     */
    @Override
    protected void onCleared() {
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Wraps each colour stored for this device's MAC in a CustomColorBean. It returns an empty
     * list, never null, when none are stored.
     */
    public List<CustomColorBean> readLocalColorData() {
        final List<CustomColorBean> result = new ArrayList<>();
        List<ColorBean> colorBeans = RecordQueryUtils.findColorBeansByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(colorBeans)) {
            for (ColorBean colorBean : colorBeans) {
                CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(colorBean);
                result.add(customColorBean);
            }
        }
        return result;
    }

    /**
     * Saves a clone of the colour stamped with this device's MAC, so reads by MAC find it. It then
     * posts code 2.
     */
    public void saveLocalColorData(CustomColorBean colorBean) {
        ColorBean clone = colorBean.getColorBean().clone();
        clone.setMac(getDeviceMac());
        RecordQueryUtils.saveRecord(clone);
        getLocalColorLivaData().postValue(2);
    }

    /**
     * Deletes only a colour that has a non-zero id. Anything else is skipped without posting a
     * code.
     */
    public void deleteLocalColorData(CustomColorBean colorBean) {
        if (colorBean.getColorBean() != null && colorBean.getColorBean().getId() != 0) {
            RecordQueryUtils.deleteRecord(colorBean.getColorBean());
            getLocalColorLivaData().postValue(0);
        }
    }

    /**
     * Deletes every colour stored for this device's MAC. Code 1 is posted only if at least one
     * colour existed.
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
     * Sends a type 3 request built from the given colours. The luminance, speed and pattern come
     * from customBean, or default to 50, 50 and 0 when it is null.
     */
    public void resetAllColor(Device8621cColorSetBean.Custom customBean, List<ColorBean> data) {
        int luminance = 50;
        int speed = 50;
        int pattern = 0;
        if (customBean != null) {
            luminance = customBean.getLuminance();
            speed = customBean.getSpeed();
            pattern = customBean.getPattern();
        }
        // Applies the same minimum as the other senders. For example, a stored luminance of 0 is
        // sent as 1.
        if (luminance < 1) {
            luminance = 1;
        }
        String colourJson = toJsonColorBeanList(data);
        Map<String, Object> reset = new HashMap<>(5);
        reset.put("mac", getDeviceMac());
        reset.put("type", 3);
        reset.put("luminance", luminance);
        reset.put("speed", speed);
        reset.put("pattern", pattern);
        reset.put("colourJson", colourJson);
        LogUtils.debug(DEBUG_TAG, "resetAllColor : " + reset);
        getNetworkService().updateLampType(reset, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (null != result) {
                            if (result.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                                // Local colours are cleared only after the server accepts the
                                // reset, and the settings are then re-queried.
                                deleteAllLocalColorData();
                                queryBleyCEquipment();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Sends the new name keyed by MAC, along with the given colour count as number and the model
     * as type. On success it shows the update tip and re-queries the settings.
     */
    public void updateBleyName(String newName, int colourNum, int model) {
        Map<String, Object> body = new HashMap<>(4);
        body.put("mac", getDeviceMac());
        body.put("name", newName);
        body.put("number", colourNum);
        body.put("type", model);
        getNetworkService().updateDeviceName(body, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponseBooleanDataResponse) {
                        if (null != dataResponseBooleanDataResponse) {
                            if (dataResponseBooleanDataResponse.getRetCode() == 0) {
                                showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                queryBleyCEquipment();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Stores the mode per device by adding the MAC to the key, so each lamp keeps its own mode.
     * The new value is also posted to observers.
     */
    public void saveChannelRgbMode(int mode) {
        String key = "DEVICE_8621C_CHANNEL_MODE_" + getDeviceMac();
        PrefsUtils.putPref(getApplication(), "SP_FILE_DEVICE_8621C", key, mode);
        getChannelRgbModeLivaData().postValue(mode);
    }

    /**
     * Returns true only for a stored mode of 0. That is also the default, so a device with no
     * saved mode reports true.
     */
    public boolean isChannelRgbMode() {
        return getChannelRgbMode() == 0;
    }

    /**
     * Reads the per-device mode from the same file and key that saveChannelRgbMode writes, and
     * returns 0 when nothing is stored.
     */
    public int getChannelRgbMode() {
        String deviceChannelRgbModeKey = "DEVICE_8621C_CHANNEL_MODE_" + getDeviceMac();
        return (int) PrefsUtils.getPref(getApplication(), "SP_FILE_DEVICE_8621C", deviceChannelRgbModeKey, 0);
    }

    private String toJsonColorBeanList(List<ColorBean> data) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The exclusion works by field name for every class Gson walks, nested ones included, so
        // any field called mac, id or y is left out of the JSON.
        gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                String name = f.getName();
                if ("mac".equals(name) ||
                        "id".equals(name) ||
                        "y".equals(name)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        Gson gson = gsonBuilder.create();
        return gson.toJson(data);
    }
}
