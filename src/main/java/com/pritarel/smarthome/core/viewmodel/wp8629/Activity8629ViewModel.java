/*
 * A view model for one lighting device that keeps two LiveData streams current: live home-page
 * data polled every 10 seconds, and a settings snapshot holding the timer sub-entries and related
 * options. A lifecycle observer on the owning activity starts the polling on ON_RESUME and stops
 * it on ON_PAUSE, so the home page is only queried while the screen is in front. Each control
 * command first checks the cached home data for an offline state, then sends one network request
 * and, on a zero return code, shows a success tip. After that it either patches the cached home
 * bean and re-posts it, or re-queries the server for fresh home or settings data. Every
 * subscription is passed to addDisposable, which keeps it with the view model's other
 * subscriptions.
 */
package com.pritarel.smarthome.core.viewmodel.wp8629;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8629SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.ui.home.fragment.wp8629.Device8629SetTrendsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8661.Device8661SetAppointFragment;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;


import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity8629ViewModel extends LastBaseViewModel<Object> {
    private static final String DEBUG_TAG = "Activity8629ViewModel";

    /**
     * 首页数据LiveData
     */
    private final LiveDataWithState<Device8629HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * 实时查询首页数据订阅器
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * 设置数据LiveData
     */
    private final LiveDataWithState<Device8629SettingsBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * 当前页面生命周期监听器
     */
    private final LifecycleObserver mCurLifecycleObserver;

    /**
     * Sets up the pause and resume observer, requests the settings once, and only then registers
     * the observer. With the standard Lifecycle API, a newly added observer is replayed the events
     * up to the owner's current state. An activity that is already resumed therefore starts
     * polling at once.
     */
    public Activity8629ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfo) {
        super(baseActivity, deviceInfo);

        // Only ON_RESUME and ON_PAUSE are handled; every other lifecycle event falls through both
        // checks and does nothing.
        mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        };
        // Loads the settings snapshot, including the timer sub-entries, so settings observers get
        // data without waiting for any user action.
        queryBlejEquipment();
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }


    /**
     * Returns null and never reads the strings; realtime values for this device reach the UI
     * through the queryBlejHomepage polling and mHomePageDataLiveData instead.
     */
    @Override
    public Object instructDataToRealtimeData(String[] strings) {
        return null;
    }

    /**
     * Left empty, so any history reply handed to this view model is discarded.
     */
    @Override
    public void historyDataReply(String[] strings) {

    }

    /**
     * Always returns false whatever object is passed in.
     */
    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    @Override
    public void deleteEquipment() {
        // Polling is cancelled before the base deletion runs, so the interval cannot fire another
        // home-page query for the device while it is being removed.
        stopIntervalHomePage();
        super.deleteEquipment();
    }

    @Override
    protected void onCleared() {
        // Stops the poller and detaches the observer before super.onCleared(). The activity can
        // outlive this view model, and without the removal a later resume would start polling on a
        // cleared instance.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * 添加子设备
     *
     * @param subAppointBean 定时Bean
     * @param fragment       预约界面
     */
    public void addBlejSub(Device8629SettingsBean.SubAppointBean subAppointBean, Device8661SetAppointFragment fragment) {
        // The map is built with isAdd true, so its type is "0". The number copied from the bean is
        // only a placeholder, because it is overwritten once the current sub-list has been
        // fetched.
        Map<String, Object> addMap = createColorAppointMap(subAppointBean, true);
        //查询当前的子设备信息
        getNetworkService().queryBlejEquipment(getDeviceId(), getHttpRequestTag())
                .flatMap(deviceBleLResponse -> {
                    // A fresh settings query supplies the existing sub-entries, so the new number
                    // is computed from server data rather than from the cached mSettingsLiveData
                    // value.
                    if (deviceBleLResponse.getRetCode() == 0) {
                        List<Device8629SettingsBean.SubAppointBean> subList = deviceBleLResponse.getResult().getSub();
                        // Default number when there are no sub-entries. Otherwise the list is
                        // sorted by its numbers parsed as integers, and the last one plus one is
                        // used: numbers "3", "1", "2" sort to 1, 2, 3, giving "4". A number that
                        // does not parse throws inside flatMap and ends the chain with an error
                        // instead of a success.
                        String addNumber = "0";
                        if (!ScheduleUtils.isListEmpty(subList)) {
                            //按number排序
                            Collections.sort(subList, (bean1, bean2) -> Integer.valueOf(Integer.parseInt(bean1.getNumber())).compareTo(Integer.parseInt(bean2.getNumber())));
                            //增加number为最大number+1
                            addNumber = String.valueOf(Integer.parseInt(subList.get(subList.size() - 1).getNumber()) + 1);
                        }
                        addMap.put("number", addNumber);
                        return getNetworkService().updateBlejSub(addMap, getHttpRequestTag());
                    } else {
                        // When the lookup fails, a response with return code -1 is emitted in
                        // place of calling updateBlejSub. No add request is sent, and onSuccess
                        // shows nothing because its code check fails.
                        DataResponse<JSONObject> response = new DataResponse<>();
                        response.setRetCode(-1);
                        return (Observable.just(response));
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only a zero return code counts as success; a null response or any other
                        // code gives no tip and no refresh.
                        if (response != null && response.getRetCode() == 0) {
                            if (fragment != null) {
                                // With a fragment, the settings refresh and the fragment removal
                                // wait until the success dialog is dismissed, so the user sees the
                                // tip before the appointment page closes.
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        queryBlejEquipment();
                                        ScheduleUtils.removeFragmentWithAnimation(fragment);
                                    }
                                });
                            } else {
                                // Without a fragment, as when called from updateBlejSub, the
                                // settings are re-queried at once and a plain success tip is
                                // shown.
                                queryBlejEquipment();
                                showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Registering the request's Disposable here lets it be cancelled together
                        // with the rest when the view model is cleared.
                        addDisposable(d);
                    }
                });

    }

    /**
     * 修改子设备
     *
     * @param subAppointBean 定时Bean
     * @param fragment       预约界面
     */
    public void modifyBlejSub(Device8629SettingsBean.SubAppointBean subAppointBean, Device8661SetAppointFragment fragment) {
        // Modification sends the bean's own number with type "1". There is no lookup first, so the
        // number must already identify an existing sub-entry.
        Map<String, Object> updateMap = createColorAppointMap(subAppointBean, false);
        getNetworkService().updateBlejSub(updateMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            if (fragment != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        queryBlejEquipment();
                                        ScheduleUtils.removeFragmentWithAnimation(fragment);
                                    }
                                });
                            } else {
                                // Same outcome as the add path without a fragment: a direct tip
                                // and a settings refresh, only in the reverse order.
                                showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                queryBlejEquipment();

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
     * 创建color类型定时参数
     */
    public Map<String, Object> createColorAppointMap(Device8629SettingsBean.SubAppointBean subAppointBean, boolean isAdd) {
        // Builds the request body shared by add and modify from the bean's timer and colour
        // fields. The device id goes under "id", and "type" tells the server which of the two
        // operations to perform.
        Map<String, Object> map = new HashMap<>(7);
        //设备id
        map.put("id", getDeviceId());
        //添加/修改 子设备
        if (isAdd) {
            // "0" marks an add and "1" a modification; addBlejSub and modifyBlejSub rely on these
            // two codes.
            map.put("type", "0");
        } else {
            map.put("type", "1");
        }
        //子设备number
        map.put("number", subAppointBean.getNumber());
        //是否开启定时
        map.put("isOpen", subAppointBean.getIsOpen());
        //结束时间
        map.put("endTime", subAppointBean.getEndTime());
        //开启时间
        map.put("openTime", subAppointBean.getOpenTime());
        //周
        map.put("week", subAppointBean.getWeek());
        //灯状态
        map.put("lampMode", subAppointBean.getLampMode());
        //色温值
        map.put("warm", subAppointBean.getWarm());
        //白光
        map.put("white", subAppointBean.getWhite());
        //亮度
        map.put("bright", subAppointBean.getBright());
        return map;
    }

    /**
     * 开始实时查询首页
     */
    public void startIntervalHomePage() {
        // The initial delay of zero fires the first home-page query immediately, followed by one
        // every 10 seconds until stopIntervalHomePage is called.
        intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
    }

    /**
     * 结束实时查询首页
     */
    public void stopIntervalHomePage() {
        // Safe to call repeatedly: a null field means no poller is running. Nulling the field
        // after dispose keeps a second call from acting on the old subscription.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 开启定时器定时获取首页数据
     */
    private void intervalGetHomeRealTimeData(long timeInterval, long interval, TimeUnit timeUnit) {
        //停止之前的轮询器
        stopIntervalHomePage();
        // Any earlier poller has already been stopped, so at most one interval feeds
        // queryBlejHomepage. The subscription is stored in the field for individual cancellation
        // and also registered with addDisposable for cleanup on clear. Each tick starts a separate
        // query whose result is posted to mHomePageDataLiveData.
        addDisposable(mQueryHomeDataDisposable = Observable.interval(timeInterval, interval, timeUnit)
                .subscribe(n -> queryBlejHomepage())
        );
    }

    /**
     * 获取设备是否在线
     */
    public boolean isOnline() {
        // Reports true only when home data has been received and its equipment state is exactly 0;
        // before the first successful poll it returns false.
        return mHomePageDataLiveData.getValue() == null ? false : mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    /**
     * 判断设备是否离线,离线弹窗提示
     */
    private boolean deviceOfflineTips() {
        // The guard used by every control command. No cached home data, or an equipment state of
        // 1, counts as offline and shows a warning tip. Any other state lets the command proceed.
        Device8629HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
        boolean isOnline = homeDataBean != null && homeDataBean.getEquipmentState() != 1;
        if (!isOnline) {
            showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        }
        return isOnline;
    }

    /**
     * 首页功能点
     */
    public void updateBlejIsOpen(boolean isOpen) {
        // Returns without any request when the device is treated as offline; deviceOfflineTips has
        // already shown the warning.
        if (!deviceOfflineTips()) return;
        // The switch state is sent as 1 for on and 0 for off, addressed by MAC rather than by
        // device id.
        this.getNetworkService().updateBlejIsOpen(getDeviceMac(), isOpen ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            // On success the cached bean is updated in place and re-posted, so the
                            // switch reflects the change before the next 10-second poll. If
                            // nothing is cached yet, a full home-page query fills it instead.
                            Device8629HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
                            if (homeDataBean != null) {
                                homeDataBean.setIsOpen(isOpen ? 1 : 0);
                                mHomePageDataLiveData.postValue(homeDataBean);
                            } else {
                                queryBlejHomepage();
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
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
     * 修改灯自定义模式
     *
     * @param type   状态
     * @param warm   色温
     * @param white  白光
     * @param bright 亮度
     */
    public void updateBlejCustom(int type, int warm, int white, int bright) {
        // Unlike the other colour commands, success here does not patch the cache; it triggers a
        // home-page query so all the colour values come back from the server.
        if (!deviceOfflineTips()) return;
        //保证最大值为100,超过则强行赋值为100。
        warm = warm >= 100 ? 100 : warm;
        white = white >= 100 ? 100 : white;
        // By this point warm and white are at most 100: warm 150 and white 100 are both sent as
        // 100, and a warm of 80 stays 80. Bright is passed on exactly as received.
        this.getNetworkService().updateCustomLightColor(getDeviceMac(), type, warm, white, bright, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            queryBlejHomepage();
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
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
     * 修改灯亮度
     *
     * @param type       状态
     * @param brightness 亮度
     */
    public void updateBlejBright(int type, int brightness) {
        if (!deviceOfflineTips()) return;
        this.getNetworkService().updateBlejBright(getDeviceMac(), type, brightness, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            // Type and luminance are patched in the cached bean and re-posted.
                            // When nothing is cached no refresh is triggered, and the next poll
                            // supplies the data.
                            Device8629HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
                            if (homeDataBean != null) {
                                homeDataBean.setType(type);
                                homeDataBean.setLuminance(brightness);
                                mHomePageDataLiveData.postValue(homeDataBean);
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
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
     * 修改模式
     */
    public void resetBlejType(int type) {
        if (!deviceOfflineTips()) return;
        // The request is only sent when there is no cached data or the mode differs from the
        // cached type. Choosing the mode already shown sends nothing and shows no tip.
        if (mHomePageDataLiveData == null || mHomePageDataLiveData.getValue() == null || type != mHomePageDataLiveData.getValue().getType()) {
            getNetworkService().resetBlejType(getDeviceMac(), type, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                        @Override
                        public void onSuccess(DataResponse<JSONObject> response) {
                            if (response != null && response.getRetCode() == 0) {
                                // Only the type field of the cached bean changes; the next poll
                                // replaces the whole bean with server data anyway.
                                Device8629HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
                                if (homeDataBean != null) {
                                    homeDataBean.setType(type);
                                    mHomePageDataLiveData.postValue(homeDataBean);
                                }
                                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            }
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            super.onSubscribe(d);
                            addDisposable(d);
                        }
                    });
        }
    }

    /**
     * 修改日出模式
     */
    public void updateBlejSunrise(int time, int bright, int state, Device8629SetTrendsFragment fragment) {
        // Time, brightness and state are sent for the sunrise setting; the fragment passed in is
        // closed only after a successful reply.
        if (!deviceOfflineTips()) return;
        this.getNetworkService().updateBlejSunrise(getDeviceMac(), time, bright, state, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            Device8629HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
                            // The sunrise sub-object is patched in place when both it and the bean
                            // are cached. Otherwise a full home-page query is made, since there is
                            // nothing local to update.
                            if (homeDataBean != null && homeDataBean.getSunriseCustom() != null) {
                                Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray blejSunriseCustom = homeDataBean.getSunriseCustom();
                                blejSunriseCustom.setTime(time);
                                blejSunriseCustom.setBright(bright);
                                blejSunriseCustom.setState(state);
                                mHomePageDataLiveData.postValue(homeDataBean);
                            } else {
                                queryBlejHomepage();
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            // Runs on every successful reply whichever cache branch was taken, so
                            // the trend page closes even when the data still has to be re-queried.
                            ScheduleUtils.removeFragmentWithAnimation(fragment);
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
     * 修改日落模式
     */
    public void updateBlejSunset(int time, int bright, int state, Device8629SetTrendsFragment fragment) {
        // Mirrors updateBlejSunrise but targets the sunset sub-object and the sunset endpoint; the
        // patching, fallback and fragment handling are the same.
        if (!deviceOfflineTips()) return;
        this.getNetworkService().updateBlejSunset(getDeviceMac(), time, bright, state, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            Device8629HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
                            if (homeDataBean != null && homeDataBean.getSunsetCustom() != null) {
                                Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray blejSunsetCustom = homeDataBean.getSunsetCustom();
                                blejSunsetCustom.setTime(time);
                                blejSunsetCustom.setBright(bright);
                                blejSunsetCustom.setState(state);
                                mHomePageDataLiveData.postValue(homeDataBean);
                            } else {
                                queryBlejHomepage();
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            ScheduleUtils.removeFragmentWithAnimation(fragment);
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
     * 修改日出日落模式
     */
    public void updateBlejAllWeather(String riseTime, int bright, String fadeTime, Device8629SetTrendsFragment fragment) {
        // Unlike sunrise and sunset, the two times are passed as strings together with one
        // brightness shared by both.
        if (!deviceOfflineTips()) return;
        this.getNetworkService().updateBlejAllWeather(getDeviceMac(), riseTime, bright, fadeTime, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            Device8629HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
                            // riseTime goes into the sunrise field and fadeTime into the sunset
                            // field of the cached all-weather object; when either the bean or that
                            // object is missing, the home page is re-queried instead.
                            if (homeDataBean != null && homeDataBean.getAllWeather() != null) {
                                Device8629HomeDataBean.QueryBlejAllWeatherDtoArray queryBlejAllWeatherDtoArray = homeDataBean.getAllWeather();
                                queryBlejAllWeatherDtoArray.setSunriseTime(riseTime);
                                queryBlejAllWeatherDtoArray.setSunsetTime(fadeTime);
                                queryBlejAllWeatherDtoArray.setBright(bright);
                                mHomePageDataLiveData.postValue(homeDataBean);
                            } else {
                                queryBlejHomepage();
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            ScheduleUtils.removeFragmentWithAnimation(fragment);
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
     * 添加或修改定时
     */
    public void updateBlejSub(Device8629SettingsBean.SubAppointBean subAppointBean, boolean isAdd) {
        // Passing a null fragment selects the direct-tip branch of addBlejSub and modifyBlejSub,
        // with no dialog-dismiss callback and no fragment to remove.
        if (isAdd) {
            addBlejSub(subAppointBean, null);
        } else {
            modifyBlejSub(subAppointBean, null);
        }
    }

    /**
     * 修改定时开关状态
     */
    public void updateBlejSubIsOpen(boolean isOpen) {
        // The timer on or off flag is sent by device id, not MAC. On success only a tip is shown:
        // neither the settings nor the home data are re-queried or patched locally.
        if (!deviceOfflineTips()) return;
        this.getNetworkService().updateBlejSubIsOpen(getDeviceId(), isOpen ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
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
     * 修改超频业务
     */
    public void updateBlejOverclock(boolean isOverclock) {
        if (!deviceOfflineTips()) return;
        // The overclock flag goes out as 1 or 0. Success refreshes the settings snapshot rather
        // than the home data, because that query carries the overclock option.
        this.getNetworkService().updateBlejOverclock(getDeviceMac(), isOverclock ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            queryBlejEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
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
     * 获取首页数据
     */
    public void queryBlejHomepage() {
        // No offline check here, since this is the poll that learns the device state. It also
        // backs the fallback refresh used by several commands.
        this.getNetworkService().queryJsHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8629HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8629HomeDataBean> response) {

                        // Only a zero code with a non-null result replaces the LiveData value. A
                        // failed poll leaves the last good data in place, so the offline checks
                        // keep using it.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            mHomePageDataLiveData.postValue(response.getResult());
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
     * 查询设备信息,包括定时,超频业务等
     */
    public void queryBlejEquipment() {
        // Fetches the settings snapshot used by the constructor, after timer changes and after
        // overclock updates. Its result is posted whole, replacing the earlier snapshot.
        this.getNetworkService().queryBlejEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8629SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8629SettingsBean> response) {
                        // As with the home-page query, an error code or an empty result keeps the
                        // previous settings value.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getSettingsLiveData().postValue(response.getResult());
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
     * Returns the same instance every time. Observers see each post from polling and from local
     * patches, including re-posts of the same bean object after in-place edits.
     */
    public LiveDataWithState<Device8629HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    /**
     * Also used internally by queryBlejEquipment to post results, so external observers and the
     * view model share this single instance.
     */
    public LiveDataWithState<Device8629SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }
}
