/*
 * Drives one device's screen: it polls a home snapshot, loads the device settings and an icon
 * list, and sends each user change as its own network request. Results reach the view through five
 * LiveDataWithState holders. Most write requests, on success, patch the cached settings or home
 * bean in place and post it again rather than refetching; some fall back to a full query when
 * nothing is cached, and schedule edits always refetch settings. Polling follows the hosting
 * activity: resume starts a 10-second loop, pause disposes it, and onCleared detaches that
 * observer. Several writes first pass through deviceOfflineTips and return early when it shows the
 * offline alert.
 */
package com.pritarel.smarthome.core.viewmodel.wp8686;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.bean.Device8686HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Device data reaches this class only through HTTP requests. The instruction, save-time and
 * history hooks that LastBaseViewModel requires return null, return false or do nothing.
 */
public class Activity8686ViewModel extends LastBaseViewModel<Object> {
    /**
     * Holds the latest home snapshot from polling. Many success handlers change fields on this
     * same object and post it again, so observers receive the same instance with new field values.
     */
    private final LiveDataWithState<Device8686HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Cached settings. After queryBlblEquipment runs, the two pump-close durations in it are in
     * minutes, and updateBlblEquipmentOutage writes minutes back into them.
     */
    private final LiveDataWithState<Device8686SettingsBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * Carries loading, success and error for manual feeding. updateBlblHomepageIsOpen also uses it
     * for loading and error while the pump (type 0) is toggled.
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();
    /**
     * Reports the loading, success and error states of the reset request sent by updateBlblReset.
     */
    private final LiveDataWithState<Boolean> mWaterSyncLiveData = new LiveDataWithState<>();
    /**
     * Filled once from queryBlelIcoList with the array inside the icon response.
     */
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();
    /**
     * Only the current polling loop is kept here; the field is null while polling is stopped.
     * Keeping it apart from the shared disposables lets a pause cancel the loop alone, without
     * touching other in-flight requests.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Used only by the debug log in updateBlblFeedInterval.
     */
    private static final String DEBUG_TAG = Activity8686ViewModel.class.getSimpleName();
    /**
     * Kept in a field so that onCleared can remove the same observer instance the constructor
     * added.
     */
    private final LifecycleObserver mCurLifecycleObserver;

    public Activity8686ViewModel(@NonNull BaseActivity application, DeviceInfoModel deviceInfo) {
        super(application, deviceInfo);
        // Resume and pause are the only events handled. Every resume restarts polling with an
        // immediate first request, and every pause cancels it, so no requests run while the screen
        // is in the background.
        mCurLifecycleObserver = new LifecycleEventObserver() {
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
        // The icon list is requested once, one second after construction, on the main handler.
        // Home polling does not start here; it waits for the first ON_RESUME event.
        getMainHandler().postDelayed(this::queryBlelIcoList, 1000);
        // The observer is attached to the activity's lifecycle, so polling follows the activity's
        // own resume and pause.
        application.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    @Override
    public Object instructDataToRealtimeData(String[] instrucs) {
        return null;
    }

    /**
     * Reads the version from the shared device info. Each successful home poll overwrites that
     * version, so version checks use the most recent snapshot.
     */
    private String getDeviceVer() {
        return getDeviceInfo().getDeviceVersion();
    }


    /**
     * 是否 8686设备A07之后
     *
     * @return true A07 之后的 ，false 老固件
     */
    public boolean is8686AfterA07() {
        // Takes the text after the first "_A_" marker, parses it as an integer and compares it
        // with 6. Example: "xx_A_07" splits into "xx" and "07", and 7 > 6 gives true. "xx_A_06"
        // gives false. An empty version, or one without the marker, gives false before any parsing
        // happens.
        return !TextUtils.isEmpty(getDeviceVer()) && getDeviceVer().contains("_A_") && Integer.parseInt(getDeviceVer().split("_A_")[1]) > 6;
    }


    @Override
    public void historyDataReply(String[] instructResultData) {

    }


    /**
     * 间隔获取首页数据
     *
     * @param initialDelay 初始延迟
     * @param interval     间隔时间
     * @param unit         时间单位
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long interval, TimeUnit unit) {
        // Cancelling first means repeated resumes never stack polling loops; at most one loop
        // stays alive.
        stopIntervalHomePage();
        // The subscription is held both in the field and through addDisposable. The field lets
        // stopIntervalHomePage cancel just this loop, and the shared registration covers teardown
        // with the other requests. Each tick fires one home query and ignores the tick count. With
        // initialDelay 0, the first query goes out immediately.
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, interval, unit).subscribe(aLong -> queryHomeRealTimeData()));
    }

    /**
     * Fetches one home snapshot by device MAC. It runs on every polling tick and also as a refresh
     * after several writes: feed, reset, home switches and temperature changes.
     */
    private void queryHomeRealTimeData() {
        getNetworkService().queryBlblHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8686HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8686HomeDataBean> dataResponse) {
                        // A nonzero code or a missing result leaves the previous snapshot
                        // untouched, so the screen keeps showing the last good data.
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            Device8686HomeDataBean homeDataBean = dataResponse.getResult();
                            // The three power levels are clamped before posting. Pump and filter
                            // stay in 20..100, and the fan stays in 30..100. Example: pump 15
                            // becomes 20, filter 120 becomes 100, and fan 25 becomes 30.
                            homeDataBean.setPumpKw(Math.min(Math.max(homeDataBean.getPumpKw(), 20), 100));
                            homeDataBean.setFilterKw(Math.min(Math.max(homeDataBean.getFilterKw(), 20), 100));
                            homeDataBean.setFanKw(Math.min(Math.max(homeDataBean.getFanKw(), 30), 100));
                            // The version is written back to device info before posting, so
                            // observers that call is8686AfterA07 while handling this value already
                            // see the new version.
                            getDeviceInfo().setDeviceVersion(homeDataBean.getVersion());
                            getHomePageDataLiveData().postValue(homeDataBean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calling super first keeps NetworkObserver's own subscribe handling. Most
                        // requests in this class then register their disposable through
                        // addDisposable, as this one does.
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 停止 间隔获取首页数据
     */
    public void stopIntervalHomePage() {
        // Does nothing when polling is already stopped. Clearing the field marks polling as idle
        // for the next start.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 开始 间隔获取数据
     */
    public void startIntervalHomePage() {
        // Polls every 10 seconds, and the first request goes out without delay.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Passes only when a home snapshot exists and its equipment state is not 1. When no snapshot
     * has arrived yet, the device is treated as offline: the warning is shown and false is
     * returned. Callers return early on false, so no request is sent.
     */
    public boolean deviceOfflineTips() {
        Device8686HomeDataBean value = getHomePageDataLiveData().getValue();
        if (value != null && value.getEquipmentState() != 1) {
            return true;
        }
        // This warning shows both when the equipment state is 1 and when no snapshot exists yet.
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }


    /**
     * 设置补光灯模式
     *
     * @param model 模式
     */
    public void updateBlblLampMode(int model) {
        // A device judged offline gets the warning and no request.
        if (!deviceOfflineTips()) return;
        LogUtils.debug("updateBlblLampMode -->" + model);
        getNetworkService().updateBlblLampMode(getDeviceMac(), model, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        // On success the settings bean is posted again unchanged. This only
                        // notifies observers; the lamp mode itself is not stored in the cache.
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                getSettingsLiveData().postValue(value);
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
     * 自定义设置，第二、三个值最大为 100
     */
    public void updateBlblCustom(int type, int firstValue, int secondValue, int thirdValue) {
        if (!deviceOfflineTips()) return;
        // Only the first and second values are capped, at 100. The third value is sent exactly as
        // given. Example: values 150, 80 and 200 are sent as 100, 80 and 200.
        if (firstValue >= 100) {
            firstValue = 100;
        }
        if (secondValue >= 100) {
            secondValue = 100;
        }
        LogUtils.debug("updateBlblCustom-->" + type + "--" + firstValue + "--" + secondValue + "--" + thirdValue);
        getNetworkService().updateLampCustom(getDeviceMac(), type, firstValue, secondValue, thirdValue, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                getSettingsLiveData().postValue(value);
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
     * 8686 设置应急供电状态
     *
     * @param durationMin 时长,分
     */
    public void updateBlblEquipmentOutage(int type, boolean isClosePump, int durationMin) {
        // The server receives seconds and the cache keeps minutes. Example: 5 minutes is sent as
        // "300".
        final int durationSecond = durationMin * 60;
        LogUtils.debug("updateBlblEquipmentOutage--->" + type + "--" + (isClosePump ? 1 : 0) + "--" + durationSecond);
        // This request is addressed by device id, not MAC. The pump-close flag is sent as the
        // string "1" or "0".
        getNetworkService().updateBlblEquipmentOutage(getDeviceId(), type, isClosePump ? "1" : "0", String.valueOf(durationSecond), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                // Type 0 updates the C-suffixed pump-close fields and any other
                                // type updates the plain fields. Both store the minutes the caller
                                // passed, matching the unit that queryBlblEquipment leaves in the
                                // cache.
                                if (type == 0) {
                                    value.setIsClosePumpC(isClosePump ? 1 : 0);
                                    value.setDurationClosePumpC(durationMin);
                                } else {
                                    value.setIsClosePump(isClosePump ? 1 : 0);
                                    value.setDurationClosePump(durationMin);
                                }
                                getSettingsLiveData().postValue(value);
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
     * 修改风机模式
     *
     * @param mode 模式
     */
    public void updateBlblFanMode(boolean mode) {
        // The boolean mode is sent as "1" or "0", and the same string is parsed back into the
        // cached int on success.
        String modeVale = mode ? "1" : "0";
        getNetworkService().updateBlblFanMode(getDeviceId(), modeVale, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                // The cached fan mode becomes 1 or 0 without a refetch.
                                value.setModeFan(Integer.parseInt(modeVale));
                                getSettingsLiveData().postValue(value);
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
     * 手动喂食
     *
     * @param type 喂食类型
     */
    public void updateBlblFeed(int type) {
        // Reports progress through the manual feed LiveData: loading on subscribe, error on a
        // thrown failure, and success when the response code is 0. A response with a nonzero code
        // posts nothing further, so that LiveData stays at loading.
        getNetworkService().updateBlblFeed(getDeviceMac(), type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // Success is posted whether or not a home snapshot exists. Without
                            // one, a home query is issued as well.
                            Device8686HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
                            if (homeDataBean != null) {
                                if (dataResponse.getRetCode() == 0) {
                                    getManualFeedLiveData().postSuccess();
                                } else {
                                    getManualFeedLiveData().postError();
                                }
                                // The existing snapshot is posted again unchanged, which prompts
                                // the home UI to re-render.
                                getHomePageDataLiveData().postValue(homeDataBean);
                            } else {
                                getManualFeedLiveData().postSuccess();
                                queryHomeRealTimeData();
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        // Called for thrown failures, such as transport errors. Server-side codes
                        // arrive in onSuccess instead.
                        getManualFeedLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading is posted after the disposable is registered, so observers see
                        // loading before any result can arrive.
                        getManualFeedLiveData().postLoading();
                    }
                });
    }

    /**
     * 修改定时喂食
     */
    public void modifyBlblFeedSub(Device8621SettingsBean.BleyBean bean, int leftRightType) {
        // Builds the schedule payload. type is fixed to "1", leftRightType comes from the caller,
        // and the other fields are copied from the bean unchanged.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        map.put("leftRightType", leftRightType);
        map.put("type", "1");
        map.put("isOpen", bean.getIsOpen());
        map.put("frequency", bean.getFrequency());
        map.put("openTime", bean.getOpenTime());
        map.put("week", bean.getWeek());
        map.put("number", bean.getNumber());
        getNetworkService().updateBlblFeedSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            // The whole settings bean is fetched again after a schedule edit
                            // instead of being patched locally.
                            queryBlblEquipment();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        // A thrown failure shows a retry prompt. A nonzero response code shows
                        // nothing.
                        showAlertDlgTips(getApplication().getString(R.string.operate_failed_try_again), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateBlblPumpS(boolean open, int type) {
    }


    /**
     * Fetches the icon catalog. Only the array inside the response is posted, and only when the
     * code is 0 and a result exists.
     */
    public void queryBlelIcoList() {
        getNetworkService().queryIconList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8626IconBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8626IconBean> icoListDataResponse) {
                        if (icoListDataResponse.getRetCode() == 0 && icoListDataResponse.getResult() != null) {
                            Device8626IconBean result = icoListDataResponse.getResult();
                            getDeviceIconsLiveData().postValue(result.getArray());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updatePumpSub(Device8621SettingsBean.PumpBean pumpSubBean, int type, boolean isTest) {
        // A test request sends nothing here. Only a real edit goes to updateBlblOutletSub.
        if (!isTest) {
            updateBlblOutletSub(pumpSubBean, type);
        }

    }

    /**
     * 修改出水口的定时
     */
    public void updateBlblOutletSub(Device8621SettingsBean.PumpBean bean, int number) {
        // The map is built with isTest false, so type is sent as "1". On success the settings are
        // fetched again.
        Map<String, Object> map = createPumpAppointMap(bean, number, false);
        getNetworkService().updateBlblOutletSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getBaseActivity().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlblEquipment();
                        }
                    }

                });
    }

    /**
     * 创建出水口定时参数
     *
     * @param isTest true 测试
     */
    public Map<String, Object> createPumpAppointMap(Device8621SettingsBean.PumpBean bean, int number, boolean isTest) {
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", getDeviceId());
        // A test request sends type "0" and a real schedule sends "1".
        map.put("type", isTest ? "0" : "1");
        map.put("isOpen", bean.getIsOpen());
        map.put("endTime", bean.getEndTime());
        map.put("openTime", bean.getOpenTime());
        map.put("week", bean.getWeek());
        map.put("number", bean.getNumber());
        // outletType comes from the number argument, while the "number" key is copied from the
        // bean, so the two fields can differ.
        map.put("outletType", number);
        return map;
    }

    /**
     * Loads the full settings for the device by id. It is the refresh used after schedule edits,
     * sub-name edits, and switch changes that find no cached settings.
     */
    public void queryBlblEquipment() {
        getNetworkService()
                .queryBlblEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8686SettingsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8686SettingsBean> device8686SettingsBeanDataResponse) {
                        if (device8686SettingsBeanDataResponse.getRetCode() == 0 && device8686SettingsBeanDataResponse.getResult() != null) {
                            Device8686SettingsBean result = device8686SettingsBeanDataResponse.getResult();
                            //接口返回的是秒，UI显示是分钟，这里做一次转换
                            result.setDurationClosePump(result.getDurationClosePump() / 60);
                            // Integer division drops the leftover seconds. Example: 150 seconds
                            // becomes 2 minutes, and 59 seconds becomes 0.
                            result.setDurationClosePumpC(result.getDurationClosePumpC() / 60);
                            getSettingsLiveData().postValue(result);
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
     * Sends a reset by MAC and reports its state through the water-sync LiveData: loading on
     * subscribe and error on a thrown failure.
     */
    public void updateBlblReset() {
        getNetworkService().updateBlblReset(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Success is posted on every response, whatever its code. onComplete posts
                        // success again.
                        getWaterSyncLiveData().postSuccess();
                        // The success alert and the home refresh happen only when the response
                        // code is 0.
                        if (dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryHomeRealTimeData();
                        }
                    }

                    @Override
                    public void onComplete() {
                        getWaterSyncLiveData().postSuccess();
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is posted before the base handler runs, so observers leave the
                        // loading state before any base handling.
                        getWaterSyncLiveData().postError();
                        super.onError(t);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getWaterSyncLiveData().postLoading();
                    }
                });
    }

    /**
     * 修改水泵滤网的名称
     */
    public void updateBlblPumpSName(String name, int number, int type, boolean isSub) {
        // When isSub is true, the settings are fetched again after the rename. Otherwise the
        // cached name bean selected by type is patched in place.
        getNetworkService()
                .updateBlblPumpName(getDeviceId(), name, number, type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            if (isSub) {
                                queryBlblEquipment();
                            } else {
                                Device8686SettingsBean value = getSettingsLiveData().getValue();
                                if (value != null) {
                                    // Type 0 renames the pump and type 1 renames the filter. Any
                                    // other type posts the settings unchanged.
                                    if (type == 0) {
                                        Device8621HomeDataBean.PumpNameBean pumpName = value.getPumpName();
                                        // When no name bean is cached yet, a new one is created so
                                        // the rename can still be shown without a refetch.
                                        if (pumpName == null) {
                                            pumpName = new Device8621HomeDataBean.PumpNameBean();
                                        }
                                        pumpName.setName(name);
                                        pumpName.setNumber(number);
                                        value.setPumpName(pumpName);
                                    } else if (type == 1) {
                                        Device8621HomeDataBean.PumpNameBean filterName = value.getFilterName();
                                        if (filterName == null) {
                                            filterName = new Device8621HomeDataBean.PumpNameBean();
                                        }
                                        filterName.setName(name);
                                        filterName.setNumber(number);
                                        value.setFilterName(filterName);
                                    }
                                    getSettingsLiveData().postValue(value);
                                }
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
     * 设置 首页 温度 显示
     *
     * @param value 值
     */
    public void updateBlblHomepageAccDisplay(int value) {
        // On code 0 the display value is written into both caches, settings and home, so both
        // screens agree without waiting for the next poll.
        getNetworkService().updateBlblHomepageAccDisplay(getDeviceId(), value, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8686SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null) {
                                settingsBean.setAccDisplay(value);
                                getSettingsLiveData().postValue(settingsBean);
                            }
                            // When either cache is missing, only that cache is skipped; the other
                            // is still updated.
                            Device8686HomeDataBean homePageData = mHomePageDataLiveData.getValue();
                            if (homePageData != null) {
                                homePageData.setAccDisplay(value);
                                getHomePageDataLiveData().postValue(homePageData);
                            }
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
     * 修改首页设备开关
     *
     * @param isOpen 1 开  0 关
     * @param type   0 水泵   1过滤    2紫外灯    3排气扇   4补光灯
     */
    public void updateBlblHomepageIsOpen(int isOpen, int type) {
        // Only pump toggles (type 0) reuse the manual feed LiveData, and only for loading and
        // error. Success is never posted there; a successful pump toggle ends through the home
        // snapshot instead.
        boolean isLoading = type == 0;
        getNetworkService().updateHomepageIsOpen(getDeviceId(), isOpen, type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8686HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
                            if (homeDataBean != null) {
                                // The type selects which switch flag in the home snapshot receives
                                // isOpen. Types 0 to 4 are handled.
                                switch (type) {
                                    case 0: // 泵
                                        homeDataBean.setIsPump(isOpen);
                                        break;
                                    case 1:// 滤
                                        homeDataBean.setIsFilter(isOpen);
                                        break;
                                    case 2:// 紫外灯
                                        homeDataBean.setIsSterilizerLamp(isOpen);
                                        break;
                                    case 3:// 排气扇
                                        homeDataBean.setIsFan(isOpen);
                                        break;
                                    case 4:// 补光灯
                                        homeDataBean.setIsLamp(isOpen);
                                        break;
                                    // An unknown type changes no field, but the snapshot is still
                                    // posted.
                                    default:
                                }
                                getHomePageDataLiveData().postValue(homeDataBean);
                            } else {
                                // When no snapshot is cached yet, a full home query runs instead
                                // of a local patch.
                                queryHomeRealTimeData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error is posted only for pump toggles, matching the loading posted
                        // in onSubscribe.
                        if (isLoading) {
                            getManualFeedLiveData().postError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        if (isLoading) {
                            getManualFeedLiveData().postLoading();
                        }
                    }
                });
    }


    /**
     * 修改出水口的开关
     *
     * @param isOpen 状态 true 开，false 关
     */
    public void updateBlblOutletIsOpen(boolean isOpen, int type) {
        // Switches outlets on the settings screen after the offline check. Unlike
        // updateBlblHomepageIsOpen, it patches the settings bean rather than the home snapshot.
        if (!deviceOfflineTips()) return;
        // The string "1" or "0" is sent, and the same string is parsed back into the cached int.
        String result = isOpen ? "1" : "0";
        getNetworkService().updateBlblOutletIsOpen(getDeviceId(), result, type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                // Types 0 to 3 are handled here. Any other type posts the settings
                                // without changes.
                                switch (type) {
                                    case 0:// 泵
                                        value.setIsPump(Integer.parseInt(result));
                                        break;
                                    case 1:// 滤
                                        value.setIsFilter(Integer.parseInt(result));
                                        break;
                                    case 2:// 紫外灯
                                        value.setIsSterilizerLamp(Integer.parseInt(result));
                                        break;
                                    case 3:// 排气扇
                                        value.setIsFan(Integer.parseInt(result));
                                        break;
                                    default:
                                }
                                getSettingsLiveData().postValue(value);
                            } else {
                                // When no settings are cached yet, the full settings are queried
                                // instead.
                                queryBlblEquipment();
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
     * 设置定时间隔
     *
     * @param type 类型
     */
    public void updateBlblFeedInterval(int type, Device8621SettingsBean.IntervalBean bean) {
        // Builds the payload with six entries: id, type, and four fields copied from the interval
        // bean.
        Map<String, Object> params = new HashMap<>(5);
        params.put("id", getDeviceId());
        params.put("type", type);
        params.put("isOpen", bean.getIsOpen());
        params.put("openTime", bean.getOpenTime());
        params.put("frequency", bean.getFrequency());
        params.put("duration", bean.getDuration());
        // Logs the payload as JSON before sending, so the exact request body is visible in debug
        // output.
        LogUtils.debug(DEBUG_TAG, "updateBlblFeedInterval:" + GsonUtils.getInstance().getGson().toJson(params));
        getNetworkService().updateBlblFeedInterval(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            // The interval is not patched locally. A full settings query follows a
                            // successful update.
                            queryBlblEquipment();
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
     * 修改首页 泵、滤、风机 kw
     *
     * @param leftRightType 0-泵kw, 1-滤kw, 3-风机kw
     * @param kw            kw值
     */
    public void updateBlblKw(int leftRightType, int kw) {
        // After the offline check, sends the new power level by MAC and patches the home snapshot
        // on success.
        if (!deviceOfflineTips()) return;
        getNetworkService().updateBlblKw(getDeviceMac(), kw, leftRightType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        // A null response or a nonzero code leaves the cache untouched.
                        if (dataResponse == null || dataResponse.getRetCode() != 0) return;
                        Device8686HomeDataBean home8621HomeDataBean = mHomePageDataLiveData.getValue();
                        if (home8621HomeDataBean != null) {
                            // Code 0 selects pump, 1 selects filter and 3 selects fan. Any other
                            // value, including 2, changes nothing before the repost.
                            switch (leftRightType) {
                                case 0:// 泵
                                    // The value is stored without the clamp that polling applies.
                                    // The next poll replaces it with the clamped server value.
                                    // Example: 10 stays until that poll, which turns it into 20.
                                    home8621HomeDataBean.setPumpKw(kw);
                                    break;
                                case 1:// 滤
                                    home8621HomeDataBean.setFilterKw(kw);
                                    break;
                                case 3:// 风机
                                    home8621HomeDataBean.setFanKw(kw);
                                    break;
                                default:
                            }
                            getHomePageDataLiveData().postValue(home8621HomeDataBean);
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
     * 修改周期
     *
     * @param value 值
     */
    public void updateBlblPeriod(int value) {
        // The period is sent as a string and stored as an int in the home snapshot once the code
        // is 0.
        getNetworkService().updateBlblPeriod(getDeviceId(), String.valueOf(value), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686HomeDataBean homeDataBean = mHomePageDataLiveData.getValue();
                            if (homeDataBean != null) {
                                homeDataBean.setPeriod(value);
                                getHomePageDataLiveData().postValue(homeDataBean);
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
     * 设置温度 8686
     *
     * @param temp 温度
     */
    public void updatBlblTemp(float temp) {
        // The temperature is sent as a float by MAC. On code 0 it becomes the set temperature in
        // the home snapshot.
        getNetworkService().updateBlblTemp(getDeviceMac(), temp, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8686HomeDataBean device8686HomeDataBean = mHomePageDataLiveData.getValue();
                            if (device8686HomeDataBean != null) {
                                device8686HomeDataBean.setSetTemp(temp);
                                getHomePageDataLiveData().postValue(device8686HomeDataBean);
                            }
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
     * 设置风机温度 8686
     *
     * @param fanTemp 风机温度
     */
    public void updateBlblFanTemp(int fanTemp) {
        // On code 0 the fan temperature is written into the settings cache, not into the home
        // snapshot.
        getNetworkService().updateFanTemperature(getDeviceMac(), fanTemp, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8686SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null) {
                                settingsBean.setTempFan(fanTemp);
                                getSettingsLiveData().postValue(settingsBean);
                            }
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
     * 设置左右模式
     *
     * @param number    0 左，其他 右
     * @param automatic 模式
     */
    public void updateBlblFeedMode(int number, boolean automatic) {
        // The boolean is sent as "1" or "0". Number 0 is the left side and every other number is
        // the right side.
        String mode = automatic ? "1" : "0";
        getNetworkService().updateBlblFeedMode(getDeviceId(), number, mode, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse == null || dataResponse.getRetCode() != 0)
                            return;
                        showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                        Device8686SettingsBean settingsBean = getSettingsLiveData().getValue();
                        if (settingsBean != null) {
                            if (number == 0) {
                                // The string is parsed back to 1 or 0 for the int mode fields.
                                settingsBean.setlMode(Integer.parseInt(mode));
                            } else {
                                settingsBean.setrMode(Integer.parseInt(mode));
                            }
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

    /**
     * 设置左右开关
     *
     * @param isOpen 设备开启状态
     * @param number 0 左，其他 右
     */
    public void updateBlblFeedIsOpen(boolean isOpen, int number) {
        // Sends the left or right switch after the offline check. Number 0 is the left side and
        // every other number is the right side.
        if (!deviceOfflineTips()) return;
        String result = isOpen ? "1" : "0";
        getNetworkService().updateFeedOpenByType(getDeviceId(), result, number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8686SettingsBean settingsBean = getSettingsLiveData().getValue();
                            if (settingsBean != null) {
                                if (number == 0) {
                                    // The open flags are stored as the "1" or "0" string itself,
                                    // not parsed into an int.
                                    settingsBean.setlIsOpen(result);
                                } else {
                                    settingsBean.setrIsOpen(result);
                                }
                                getSettingsLiveData().postValue(settingsBean);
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

    public boolean isNullHomePageLiveData() {
        // True until the first home snapshot has been posted.
        return getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null;
    }


    /**
     * 设备是否在线
     *
     * @return true 在线，false 不在线
     */
    public boolean isOnline() {
        // Without a snapshot the device is reported offline.
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        // Only equipment state 0 counts as online here, while deviceOfflineTips lets any state
        // except 1 pass.
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public LiveDataWithState<Device8686SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Boolean> getWaterSyncLiveData() {
        return mWaterSyncLiveData;
    }

    public LiveDataWithState<Device8686HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    public void updateBlblTempCom(int comTemper, int comType) {
        // Changes the temperature and its type; sort 0 means tempUnit is not sent.
        updateBlblTempCom(comTemper, comType, -1, 0);
    }

    public void updateBlblTempCom(int tempUnit) {
        // Changes only the temperature unit; sort 1 means the -1 temperature and type values are
        // not sent.
        updateBlblTempCom(-1, -1, tempUnit, 1);
    }

    /**
     * 修改温度或温度单位
     *
     * @param sort 0 修改温度与类型，1 修改温度单位
     */
    private void updateBlblTempCom(int comTemper, int comType, int tempUnit, int sort) {
        Map<String, Object> params = new HashMap<>(7);
        params.put("mac", getDeviceMac());
        params.put("sort", sort);
        // Only the keys for the chosen sort are added. Sort 0 adds temp and type, sort 1 adds
        // tempUnit, and any other sort sends just mac and sort.
        if (sort == 0) {
            params.put("temp", comTemper);
            params.put("type", comType);
        } else if (sort == 1) {
            params.put("tempUnit", tempUnit);
        }

        getNetworkService().updateBlblTempCom(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8686SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                // Every sort other than 0 writes tempUnit, so callers must pass 1
                                // for a unit change. Both overloads do this.
                                if (sort == 0) {
                                    value.setComTemperature(comTemper);
                                    value.setComType(comType);
                                } else {
                                    value.setTempUnit(tempUnit);
                                }
                                getSettingsLiveData().postValue(value);
                            }
                            // The home snapshot is queried again after the local settings patch,
                            // whether or not settings were cached.
                            queryHomeRealTimeData();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Removes the lifecycle observer before the base teardown, so a later resume cannot
        // restart polling in a cleared view model.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }
}
