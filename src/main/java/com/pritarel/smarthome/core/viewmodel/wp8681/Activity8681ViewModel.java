/*
 * Backs a device screen. While the host activity is resumed, it polls the home real-time data
 * every ten seconds, and it loads the device settings and a shared icon list. It also sends a long
 * series of switch, mode, duration and schedule updates. Nearly every request is built the same
 * way: a network service call, the io/main scheduler transform, a NetworkObserver subscriber, and
 * addDisposable so the ViewModel's cleanup can cancel it. On retCode 0, most updates patch the
 * cached home or settings bean in place and repost it, so the UI refreshes without a new fetch;
 * the others re-query the settings instead. Duration fields are divided by 60 when settings load
 * and multiplied by 60 when updates are sent.
 */
package com.pritarel.smarthome.core.viewmodel.wp8681;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.bean.Device8629HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8629SettingsBean;
import com.pritarel.smarthome.core.bean.Device8681HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.light.Device8681SetTrendsFragment;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * WP8681设备的ViewModel
 */

public class Activity8681ViewModel extends LastBaseViewModel<Object> {
    /**
     * Log tag, used only by the parameter dump in updateBlbyFeedInterval.
     */
    private static final String DEBUG_TAG = "Activity8681ViewModel";
    /**
     * Latest home real-time snapshot. It is filled by polling and patched in place by the
     * temperature, feed-period, hydro and homepage-switch updates. It stays null until the first
     * successful poll, and both deviceOfflineTips and isOnline treat null as offline.
     */
    private final LiveDataWithState<Device8681HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Settings snapshot, holding durations already divided by 60. It stays null until
     * queryBlbyEquipment succeeds. Before that, every update that patches settings sends its
     * request but skips the local patch.
     */
    private final LiveDataWithState<Device8681SettingsBean> mSettingsLiveData = new LiveDataWithState<>();
    /**
     * Progress of a manual feed, which is subType 0 of updateBlbyHomepageIsOpen. It goes to
     * loading when that request is subscribed, then to success or error.
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();

    /**
     * Progress of the device reset request in updateBlbyReset: loading on subscribe, error on
     * failure, success from onSuccess and onComplete.
     */
    private final LiveDataWithState<Boolean> mWaterSyncLiveData = new LiveDataWithState<>();
    /**
     * Icon entries published by queryBlelIcoList, which the constructor schedules once, one second
     * after creation.
     */
    private final LiveDataWithState<List<Device8626IconBean.ArrayBean>> mDeviceIconsLiveData = new LiveDataWithState<>();

    /**
     * Handle of the running poll loop, set by intervalGetHomeRealTimeData and cleared by
     * stopIntervalHomePage. Non-null only while a loop is active, which keeps it to at most one
     * loop.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Ties polling to the host activity's lifecycle so no home queries are sent while the screen
     * is paused. Starting always stops any earlier loop first, so repeated ON_RESUME events never
     * stack loops.
     */
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        //页面重新激活时拉取实时数据
        if (event == Lifecycle.Event.ON_RESUME) {
            startIntervalHomePage();
        }
        //当页面失去焦点时停止10s轮询实时数据
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopIntervalHomePage();
        }
    };

    /**
     * Polling does not start here; it starts when the registered observer sees the first
     * ON_RESUME. The icon query is posted to the main handler with a 1000 ms delay instead of
     * being called at once.
     */
    public Activity8681ViewModel(@NonNull BaseActivity application, DeviceInfoModel deviceInfoModel) {
        super(application, deviceInfoModel);
        //延迟一秒执行
        getMainHandler().postDelayed(() -> queryBlelIcoList(), 1000);
        application.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Read from device info. queryHomeRealTimeData overwrites it from each response, or from
     * preferences when the response has no version. The feature flags show5VRgb, showPumpC and
     * showHeat all test this value.
     */
    private String getDeviceVer() {
        return getDeviceInfo().getDeviceVersion();
    }

    /**
     * Restarts polling by disposing any earlier loop first. Observable.interval then emits its
     * first tick after initialDelay and another every period, and each tick fires a fresh home
     * query. With (0, 10, SECONDS) the queries go out at 0 s, 10 s, 20 s and so on. The handle is
     * also added to the shared disposables, so ViewModel cleanup ends the loop too.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        stopIntervalHomePage();
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(aLong -> queryHomeRealTimeData()));
    }

    public LiveDataWithState<List<Device8626IconBean.ArrayBean>> getDeviceIconsLiveData() {
        return mDeviceIconsLiveData;
    }

    public LiveDataWithState<Device8681HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public LiveDataWithState<Device8681SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public LiveDataWithState<Boolean> getWaterSyncLiveData() {
        return mWaterSyncLiveData;
    }

    @Override
    public void historyDataReply(String[] strings) {

    }

    @Override
    public Object instructDataToRealtimeData(String[] strings) {
        return null;
    }

    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    /**
     * 查询主页的设备实时数据
     */
    private void queryHomeRealTimeData() {
        // Home data is keyed by the device MAC, unlike the settings query, which uses the device
        // ID. This runs on every poll tick and after some updates.
        getNetworkService()
                .queryHomepageData(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8681HomeDataBean>>(getBaseActivity(),false) {
                    @Override
                    public void onSuccess(DataResponse<Device8681HomeDataBean> response) {
                        // Only a retCode of 0 with a non-null result is published. A failed poll
                        // leaves the previous snapshot in place, so the screen keeps showing the
                        // last good data.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device8681HomeDataBean homeData = response.getResult();
                            //限制范围
                            homeData.setPumpKw(Math.min(Math.max(homeData.getPumpKw(), 20), 100));
                            homeData.setPumpSKw(Math.min(Math.max(homeData.getPumpSKw(), 20), 100));
                            // A non-empty version from the device replaces the stored one. When it
                            // is empty, the version saved in preferences under the device type and
                            // the key MAC plus the fixed suffix is used. If nothing is saved, the
                            // version already in device info is kept.
                            if (!TextUtils.isEmpty(homeData.getVersion())) {
                                //保存当前版本号
                                getDeviceInfo().setDeviceVersion(homeData.getVersion());
                            } else {
                                //取出保存的数据
                                String storedVersion = (String) PrefsUtils.readObjectFromPrefs(getBaseActivity(),getDeviceType(), getDeviceMac().concat("SP_DEV_DEFAULT_VERSION"));
                                if (storedVersion != null) {
                                    getDeviceInfo().setDeviceVersion(storedVersion);
                                }
                            }
                            // postValue hands the bean to observers asynchronously, and several
                            // posts made before the main thread runs collapse into the last one.
                            getHomePageDataLiveData().postValue(homeData);
                        }
                    }

                    // Registering the disposable lets ViewModel cleanup cancel a request that is
                    // still in flight; every observer below repeats this.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * First query goes out at once, then one every 10 seconds, until stopIntervalHomePage runs or
     * the activity pauses.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Can be called repeatedly. Nulling the field marks that no loop is active, which
     * intervalGetHomeRealTimeData relies on before starting a new one.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 检查设备是否在线
     * @return true 在线
     */
    public boolean deviceOfflineTips() {
        // Guard used by several update methods before they send anything. Missing home data and an
        // equipment state of 1 both count as offline and show a warning dialog. Every other state
        // passes, so a state of 2 passes here even though isOnline, which accepts only 0, reports
        // it as offline.
        Device8681HomeDataBean value = getHomePageDataLiveData().getValue();
        //判断是否离线
        if (value == null || value.getEquipmentState() == 1) {
            //设备离线
            showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title),ToastDialog.Type.WARN);
            return false;
        }
        return true;
    }

    /**
     * 查询设备设置信息
     */
    public void queryBlbyEquipment() {
        // Settings are keyed by device ID. The result has its duration fields divided by 60 before
        // it is published.
        getNetworkService()
                .queryBlbyEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8681SettingsBean>>(getBaseActivity(),false) {
                    @Override
                    public void onSuccess(DataResponse<Device8681SettingsBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device8681SettingsBean deviceHistoryDataBean = response.getResult();
                            if (null != deviceHistoryDataBean) {
                                // Converts each duration from the server's unit to the local one
                                // by dividing by 60, so 120 becomes 2. The update methods below
                                // send minutes times 60 but patch the bean with the plain minutes,
                                // which keeps the cached bean in this divided unit.
                                deviceHistoryDataBean.setDurationClosePump(((deviceHistoryDataBean.getDurationClosePump()) / 60));
                                deviceHistoryDataBean.setDurationClosePumpC(((deviceHistoryDataBean.getDurationClosePumpC()) / 60));
                                deviceHistoryDataBean.setOutageStartDuration((deviceHistoryDataBean.getOutageStartDuration()) / 60);
                                deviceHistoryDataBean.setOutageEndDuration((deviceHistoryDataBean.getOutageEndDuration()) / 60);
                                deviceHistoryDataBean.setExternalStartDuration(deviceHistoryDataBean.getExternalStartDuration() / 60);
                                deviceHistoryDataBean.setExternalEndDuration(deviceHistoryDataBean.getExternalEndDuration() / 60);
                                response.getResult().setDurationS(deviceHistoryDataBean.getDurationS());
                            }
                            // Publishes the bean instance that the update methods later read back,
                            // mutate and repost.
                            getSettingsLiveData().postValue(deviceHistoryDataBean);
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
     * 查询icon列表
     */
    public void queryBlelIcoList() {
        // The icon list is not tied to a device; the request carries only the HTTP tag. Only the
        // result's array is published.
        getNetworkService().queryIconList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8626IconBean>>(getBaseActivity(),false) {
                    @Override
                    public void onSuccess(DataResponse<Device8626IconBean> bleHighIcoBeanDataResponse) {
                        if (bleHighIcoBeanDataResponse.getRetCode() == 0 && bleHighIcoBeanDataResponse.getResult() != null) {
                            getDeviceIconsLiveData().postValue(bleHighIcoBeanDataResponse.getResult().getArray());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 修改投喂周期与饲料提醒
     *
     * @param period               喂料间隔时期
     * @param isMaterialRemind     是否打开饲料提醒
     */
    public void updateBlbyFeedEquipment(final int period, final boolean isMaterialRemind) {
        // The boolean travels as the string "1" or "0". After success, the same string is parsed
        // back to the int 1 or 0 to store the reminder flag.
        final String isMr = isMaterialRemind ? "1" : "0";
        getNetworkService().updateFeedEquipment(getDeviceId(), String.valueOf(period), isMr, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            // Period and reminder are patched on the home snapshot, not on
                            // settings, because that is where this screen reads them.
                            Device8681HomeDataBean value = getHomePageDataLiveData().getValue();
                            if (value != null) {
                                value.setPeriod(period);
                                value.setIsMaterialRemind(Integer.parseInt(isMr));
                                getHomePageDataLiveData().postValue(value);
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
     * 设置水泵关闭开关及时长
     * @param isClose true 关闭
     * @param currentItem 时长（分钟）
     */
    public void updateBlbyEquipmentOutage(boolean isClose ,int currentItem) {
        // Converts minutes to the server unit: 5 becomes 300. The switch goes as "1" or "0", and
        // both values are sent as strings.
        int itemCount = currentItem * 60;
        LogUtils.debug("updateBlbyEquipmentOutage--->" + (isClose ? 1 : 0)+"--"+itemCount);
         getNetworkService().updateBlbyEquipmentOutage(getDeviceId(),
                                                  String.valueOf(isClose ? 1 : 0),
                                                  String.valueOf(itemCount),
                                                  getHttpRequestTag())
                 .compose(RxSchedulers.applyIoMainObservable())
                 .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true,getApplication().getString(R.string.moving_room_device)) {
                     @Override
                     public void onSuccess(DataResponse<JSONObject> response) {
                         if (response != null && response.getRetCode() == 0) {
                             showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                             Device8681SettingsBean value = getSettingsLiveData().getValue();
                             if (value != null) {
                                 value.setIsClosePump(isClose ? 1 : 0);
                                 // Stores the plain minutes, not itemCount, matching the divided
                                 // unit that queryBlbyEquipment produces.
                                 value.setDurationClosePump(currentItem);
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
     * 设置S泵开关及时长
     * @param isOpen true 打开
     * @param currentItem 时长（分钟）
     */
    public void updateBlbyPumpSIsOpen(boolean isOpen ,int currentItem) {
        // Sends the duration times 60, but on success patches only the S pump switch flag in
        // settings; the cached duration is left as it was.
        getNetworkService().updateBlbyPumpS(getDeviceId(),
                isOpen ? 1 : 0,
                currentItem*60,
                getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true,getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setHydrIsPumpS(isOpen ? 1 : 0);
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
     * 设置外接设备的开始与结束时长
     * @param isOpen 开始时长（分钟）
     * @param currentItem 结束时长（分钟）
     */
    public void updateBlbyAirpump(int isOpen ,int currentItem) {
        // Both ints are durations in minutes, the first being the start per the javadoc. Each is
        // multiplied by 60, so 3 and 10 go out as 180 and 600, and 3 and 10 are what the cached
        // bean receives.
        getNetworkService().updateAirpumpDuration(getDeviceId(),
                isOpen *60,
                currentItem*60,
                getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true,getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setExternalStartDuration(isOpen);
                                value.setExternalEndDuration(currentItem);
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
     * 设置C泵断电开关、模式与时长
     * @param isOpen true 打开
     * @param modePumpC 模式
     * @param start 开始时长（分钟）
     * @param end 结束时长（分钟）
     */
    public void updateBlbyAirpumpOutage(boolean isOpen,int modePumpC,int start ,int end) {
        // Request body as a map of five entries: ID, the switch as 1 or 0, mode, and start and end
        // durations each multiplied by 60. On success, the cached bean gets the switch, the mode
        // and the plain minutes.
        final Map<String, Object> json = new HashMap<>(7);
        json.put("id", getDeviceId());
        json.put("isCloseOutage", isOpen ? 1 : 0);
        json.put("type", modePumpC);
        json.put("startDuration", start*60);
        json.put("endDuration", end*60);
        getNetworkService().updateBlbyAirpumpOutage(json,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true,getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setIsPumpC(isOpen ? 1 : 0);
                                value.setModePumpC(modePumpC);
                                value.setOutageStartDuration(start);
                                value.setOutageEndDuration(end);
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
     * 设置不同时间段的自定义模式
     * @param type 类型
     * @param warm 暖灯亮度
     * @param white 白灯亮度
     * @param bright 亮度
     */
    public void updateBlbyCustom(int type,int warm, int white, int bright) {
        // Offline check comes first; when it fails, a warning dialog has been shown and no request
        // is sent.
        if (!deviceOfflineTips()) {
            return;
        }

        // Warm and white are capped at 100, so 130 becomes 100. Values below 0 are not raised, and
        // bright is not capped.
        if (warm >= 100){
            warm = 100;
        }

        if (white >= 100){
            white = 100;
        }
        LogUtils.debug("updateBlbyCustom-->"+type+"--"+warm+"--"+white+"--"+bright);
        // Effectively final copies are required because warm and white are reassigned above and
        // the anonymous observer captures them.
        int finalWarm = warm;
        int finalWhite = white;
        // Keyed by device MAC, and sends the capped warm and white with bright as given.
        getNetworkService().updateBlbyCustom(getDeviceMac(),type,warm,white,bright, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                // Type is stored for every value. Only 13, 14 and 15 also pick a
                                // custom slot, namely customOne, customTwo and customThree, whose
                                // warm, white and bright are overwritten; any other type changes
                                // only the type field.
                                value.setType(type);
                                // The custom slot type is the nested type declared in the home
                                // data bean of another device family.
                                Device8629HomeDataBean.QueryBlejSetDtoArray currentItem = null;
                                switch (type){
                                    case 13:
                                        currentItem = value.getCustomOne();
                                        break;
                                    case 14:
                                        currentItem = value.getCustomTwo();
                                        break;
                                    case 15:
                                        currentItem = value.getCustomThree();
                                        break;
                                    default:
                                        break;
                                }
                                // A slot missing from the cached settings is skipped, but the bean
                                // with its new type is still reposted.
                                if (null != currentItem) {
                                    currentItem.setWarm(finalWarm);
                                    currentItem.setWhite(finalWhite);
                                    currentItem.setBright(bright);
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
     * 跟新气压泵模式
     * @param modePumpC 模式
     */
    public void updateBlByAirpumpMode(int modePumpC) {
        // Stores the mode in modePumpCA, a different field from the modePumpC that
        // updateBlbyAirpumpOutage writes.
        getNetworkService().updateAirpumpMode(getDeviceId(),
                        modePumpC,
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true,getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setModePumpCA(modePumpC);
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
     * 跟新设备投饲模式
     * @param isOpen ture  开启
     */
    public void updateBlByFeedMode(boolean isOpen) {
        // The mode travels as the string "1" or "0" and is stored as the int parsed from that
        // string.
        final String isFm = isOpen ? "1" : "0";
        getNetworkService().updateFeedMode(getDeviceId(),isFm, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setMode(Integer.parseInt(isFm));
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
     * 清洁度是否为100
     */
    public boolean isExsiccosis() {
        // True only when home data exists and its cleanliness equals exactly 100. For example, 99
        // gives false, and so does no data yet.
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        return mHomePageDataLiveData.getValue().getCleanliness() == 100;
    }

    /**
     * The getter returns a final field, so in practice only the value check decides. It is true
     * until the first successful poll publishes data.
     */
    public boolean isNullHomePageLiveData() {
        return getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null;
    }

    /**
     * Accepts only an equipment state of 0 as online, and returns false while no home data has
     * arrived.
     */
    public boolean isOnline() {
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    /**
     * 添加或修改投喂定时
     *
     * @param bleyBean 定时数据
     */
    public void updateBlbyFeedSub(Device8621SettingsBean.BleyBean bleyBean, boolean isAdd) {
        // Dispatches to addBlbyFeedSub, which works out a new number, or to modifyBlbyFeedSub,
        // which reuses the bean's number.
        if (isAdd) {
            addBlbyFeedSub(bleyBean);
        } else {
            modifyBlbyFeedSub(bleyBean);
        }
    }

    public void updatePumpSub(Device8621SettingsBean.PumpBean bleyBean, boolean isAdd) {
        if (!isAdd) {
            modifyPumpSub(bleyBean);
        }
    }

    public void updateBleyCPumpSub(Device8621SettingsBean.PumpBean bleyBean, boolean isAdd) {
        if (!isAdd) {
            modifyCPumpSub(bleyBean);
        }
    }

    /**
     * 设置目标温度
     *
     * @param currentTemp 温度
     */
    public void updatBlbyTemp(float currentTemp) {
        // No offline guard and no success dialog. On retCode 0, only the home snapshot's target
        // temperature is patched.
        getNetworkService().updatBlbyTemp(getDeviceId(), currentTemp,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(),false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            Device8681HomeDataBean value = getHomePageDataLiveData().getValue();
                            if (value != null) {
                                value.setSetTemp(currentTemp);
                                getHomePageDataLiveData().postValue(value);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /*
     * 添加定时请求
     * @param bleyBean
     */
    public void addBlbyFeedSub(Device8621SettingsBean.BleyBean bleyBean) {
        // Type "0" marks an add, and "1" marks a modify in modifyBlbyFeedSub and the appoint map
        // builders. The number key is filled in later, inside the flatMap, once the existing
        // timers are known.
        final Map<String, Object> paramsMap = new HashMap<>(7);
        paramsMap.put("id", getDeviceId());
        paramsMap.put("type", "0");
        paramsMap.put("isOpen", bleyBean.getIsOpen());
        paramsMap.put("frequency", bleyBean.getFrequency());
        paramsMap.put("openTime", bleyBean.getOpenTime());
        paramsMap.put("week", bleyBean.getWeek());
        // Two chained requests: first fetch the settings to read the existing feed timers, then
        // send the add with a number derived from them.
        getNetworkService().queryBlbyEquipment(getDeviceId(), getHttpRequestTag())
                //先查询已有定时，取最大number加一后再添加
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        final List<Device8621SettingsBean.BleyBean> bleyBeans = response.getResult().getBlbyFeed();
                        String number = "0";
                        // Sorts the timers by their numeric number and takes the last one plus 1.
                        // For example, numbers "2", "0" and "7" sort to 0, 2, 7, giving "8", while
                        // an empty or null list gives "0". A number that is not numeric makes
                        // parseInt throw, which ends the chain through onError.
                        if (!ScheduleUtils.isListEmpty(bleyBeans)) {
                            Collections.sort(bleyBeans,
                                             (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                                                .compareTo(Integer.parseInt(o2.getNumber())));
                            int id = Integer.parseInt(bleyBeans.get(bleyBeans.size() - 1).getNumber()) + 1;
                            number = String.valueOf(id);
                        }

                        paramsMap.put("number", number);
                        return getNetworkService().updateBlbyFeedSub(paramsMap, getHttpRequestTag());
                    }
                    // When the settings query fails, the add is not sent. A substitute response
                    // with retCode -1 flows on instead, so onSuccess shows no dialog and does not
                    // refresh.
                    final DataResponse<JSONObject> jsonObjectDataResponse = new DataResponse<>();
                    jsonObjectDataResponse.setRetCode(-1);
                    return Observable.just(jsonObjectDataResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                             ToastDialog.Type.FINISH);
                            // Re-fetches the settings so the timer list shows the new entry with
                            // its server-side number.
                            queryBlbyEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 修改投喂定时
     *
     * @param bleyBean 定时数据
     */
    public void modifyBlbyFeedSub(Device8621SettingsBean.BleyBean bleyBean) {
        // Type "1" marks a modify. The bean's own number identifies which existing timer is
        // changed.
        final Map<String, Object> paramsMap = new HashMap<>(7);
        paramsMap.put("id", getDeviceId());
        paramsMap.put("type", "1");
        paramsMap.put("isOpen", bleyBean.getIsOpen());
        paramsMap.put("frequency", bleyBean.getFrequency());
        paramsMap.put("openTime", bleyBean.getOpenTime());
        paramsMap.put("week", bleyBean.getWeek());
        paramsMap.put("number", bleyBean.getNumber());
        getNetworkService()
                .updateBlbyFeedSub(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH);
                            queryBlbyEquipment();
                        }
                    }

                    // Shows a failure dialog after the base error handling. Among the schedule
                    // updates, only this one adds such a dialog.
                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        showAlertDlgTips(getApplication().getString(R.string.operate_failed_try_again),
                                ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Builds the lamp schedule request: type "0" for an add or "1" for a modify, then number,
     * switch, start and end time, week, lamp mode and the three brightness values. The map grows
     * past its initial capacity of 7 as needed.
     */
    public Map<String, Object> createColorAppointMap(Device8629SettingsBean.SubAppointBean subAppointBean, boolean isAddAppoint) {
        final Map<String, Object> paramsMap = new HashMap<>(7);
        paramsMap.put("id", getDeviceId());
        if (isAddAppoint) {
            paramsMap.put("type", "0");
        } else {
            paramsMap.put("type", "1");
        }
        paramsMap.put("number", subAppointBean.getNumber());
        paramsMap.put("isOpen", subAppointBean.getIsOpen());
        paramsMap.put("endTime", subAppointBean.getEndTime());
        paramsMap.put("openTime", subAppointBean.getOpenTime());
        paramsMap.put("week", subAppointBean.getWeek());
        paramsMap.put("lampMode", subAppointBean.getLampMode());
        paramsMap.put("warm", subAppointBean.getWarm());
        paramsMap.put("white", subAppointBean.getWhite());
        paramsMap.put("bright", subAppointBean.getBright());
        return paramsMap;
    }

    public void updateBlejSub(Device8629SettingsBean.SubAppointBean subAppointBean, boolean isAddAppoint) {
        if (!isAddAppoint) {
            updateBlbyLampSub(subAppointBean);
        }
    }

    /**
     * 修改灯光设备子命令
     *
     * @param subAppointBean subAppointBean
     */
    public void updateBlbyLampSub(Device8629SettingsBean.SubAppointBean subAppointBean) {
        // Always built as a modify, so the bean's existing number selects which lamp schedule
        // changes. On success, the settings are re-fetched rather than patched.
        Map<String,Object> json = createColorAppointMap(subAppointBean,false);
        getNetworkService()
                .updateBlbyLampSub(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true,getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH);
                            queryBlbyEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Pump schedule request using the same "0" for add and "1" for modify convention, with switch,
     * start and end time, week and number.
     */
    public Map<String, Object> createPumpAppointMap(Device8621SettingsBean.PumpBean pumpBean, boolean isAddAppoint) {
        final Map<String, Object> paramsMap = new HashMap<>(7);
        paramsMap.put("id", getDeviceId());
        if (isAddAppoint) {
            paramsMap.put("type", "0");
        } else {
            paramsMap.put("type", "1");
        }
        paramsMap.put("isOpen", pumpBean.getIsOpen());
        paramsMap.put("endTime", pumpBean.getEndTime());
        paramsMap.put("openTime", pumpBean.getOpenTime());
        paramsMap.put("week", pumpBean.getWeek());
        paramsMap.put("number", pumpBean.getNumber());
        return paramsMap;
    }

    public void modifyCPumpSub(Device8621SettingsBean.PumpBean pumpBean) {

    }

    public void modifyPumpSub(Device8621SettingsBean.PumpBean pumpBean) {
        // Always sent as a modify. On success it shows a dialog and re-fetches the settings.
        Map<String,Object> json = createPumpAppointMap(pumpBean,false);
        getNetworkService()
                .updateBlbyPumpSub(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getBaseActivity().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success),
                                             ToastDialog.Type.FINISH);
                            queryBlbyEquipment();
                        }
                    }
                });
    }

    /**
     * 判断设备版本
     * @return  true  版本包含WP8681_06
     */
    public boolean show5VRgb(){
        // Feature flag from the stored version string. It is false when the version is null or
        // empty, and otherwise true when the literal appears anywhere in it.
        return !TextUtils.isEmpty(getDeviceVer())&&
                (getDeviceVer().contains("WP8681_06"));
    }

    /**
     * 判断设备版本
     * @return  true  版本包含_B
     */
    public boolean showPumpC(){
        // True when "_B" appears anywhere in the version, so a version such as "X_B2" also
        // qualifies.
        return !TextUtils.isEmpty(getDeviceVer())&&
                (getDeviceVer().contains("_B"));
    }

    /**
     * 判断设备版本
     * @return  true  版本包含_24或_25
     */
    public boolean showHeat(){
        // True when either "_24" or "_25" appears in the version; null or empty gives false.
        return !TextUtils.isEmpty(getDeviceVer())&&
                (getDeviceVer().contains("_24")||getDeviceVer().contains("_25"));
    }

    /**
     * 加热棒是否接入
     * @return 始终为true
     */
    public boolean isDeviceHeatingRodPlug() {
        Device8681HomeDataBean value = getHomePageDataLiveData().getValue();
        return true;
    }

    /**
     * 水泵是否接入
     * @return 始终为true
     */
    public boolean isDevicePumpPlug() {
        Device8681HomeDataBean value = getHomePageDataLiveData().getValue();
        return true;
    }

    /**
     * S泵是否接入
     * @return 始终为true
     */
    public boolean isDevicePumpSPlug() {
        Device8681HomeDataBean value = getHomePageDataLiveData().getValue();
        return true;
    }

    /**
     * 设置灯光子命令开关
     */
    public void updateBlbyLampIsOpen(boolean isOpen) {
        // Lamp master switch, guarded by the offline check. On success, the cached isLampSub is
        // set to 1 or 0.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService()
                .updateBlbyLampIsOpen(getDeviceId(), isOpen ? 1 : 0, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);

                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setIsLampSub(isOpen ? 1 : 0);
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
     * Sends hour, minute and second, keyed by MAC. Only on success are the settings re-fetched, a
     * dialog shown and the given fragment removed with an animation. On failure the fragment stays
     * open.
     */
    public void updateBlbySunrise(int hour, int minute, int second, Device8681SetTrendsFragment fragment) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService()
                .updateBlbySunrise(getDeviceMac(), hour, minute, second, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            queryBlbyEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);
                            ScheduleUtils.removeFragmentWithAnimation(fragment);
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
     * Same flow as the sunrise update: guard, request keyed by MAC, then on success re-fetch, show
     * a dialog and close the fragment.
     */
    public void updateBlbyAllWeather(String longitude, int temperature, String weather, Device8681SetTrendsFragment fragment) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService()
                .updateAllWeather(getDeviceMac(), longitude, temperature, weather, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            queryBlbyEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);
                            ScheduleUtils.removeFragmentWithAnimation(fragment);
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
     * 设置水泵功率 (type 0 main pump, 1 spare pump)
     */
    public void updateBlbyPumpKw(int type, int kw) {
        // The request takes kw before type. Nothing is patched locally; the new power reaches the
        // screen through the next home poll, clamped to the range 20 to 100 there.
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService()
                .updateBlbyPumpKw(getDeviceMac(), kw, type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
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
     * 设置灯光模式
     */
    public void updateBlbyLampMode(int progress) {
        // The lamp mode value is stored in the settings type field, the same field
        // updateBlbyCustom writes for its slots 13 to 15.
        if (!deviceOfflineTips()) {
            return;
        }
        LogUtils.debug("updateBlbyLampMode -->"+ progress);
        getNetworkService()
                .updateLampMode2(getDeviceMac(), progress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setType(progress);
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
     * 设置水泵开关
     */
    public void updateBlbyPumpIsOpen(boolean isOpen) {
        // Updates isPump on the settings bean. Subtype 1 of updateBlbyHomepageIsOpen writes isPump
        // on the home snapshot instead.
        if (!deviceOfflineTips()) {
            return;
        }
        final String isFm = isOpen ? "1" : "0";
        getNetworkService()
                .updatePumpOpen(getDeviceId(), isFm, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success),
                                    ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setIsPump(Integer.parseInt(isFm));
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
     * 跟新设备投饲开关
     * @param isOpen ture  开启
     */
    public void updateBlbyFeedIsOpen(boolean isOpen) {
        // Guarded by the offline check. The switch travels as "1" or "0" and is stored as the
        // parsed int in isFeed.
        if (!deviceOfflineTips()) {
            return;
        }
        final String isFm = isOpen ? "1" : "0";
        getNetworkService().updateFeedOpen(getDeviceId(),isFm,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setIsFeed(Integer.parseInt(isFm));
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
     * 跟新设备水循环机 开关
     * @param isOpen ture  开启
     */
    public void updateBlbyHydroIsOpen(boolean isOpen) {
        // No offline guard. On success both caches get the new isHydro value, so the home page and
        // the settings page agree without a re-fetch.
        final String ishy = isOpen ? "1" : "0";
        getNetworkService().updateBlbyHydroIsOpen(getDeviceId(),ishy, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setIsHydro(isOpen ? 1 : 0);
                                getSettingsLiveData().postValue(value);
                            }
                            Device8681HomeDataBean homeData = getHomePageDataLiveData().getValue();
                            if (homeData != null) {
                                homeData.setIsHydro(isOpen ? 1 : 0);
                                getHomePageDataLiveData().postValue(homeData);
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
     * 设置温度补偿
     * @param num 补偿温度
     * @param type 补偿类型
     */
    public void updateBlbyTempCom(int num, int type) {
        // Keyed by MAC, with no success dialog. On retCode 0 the cached compensation value and
        // type are replaced.
        getNetworkService().updateLampTempCom(getDeviceMac(),num, type,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(),false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {

                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setComTemperature(num);
                                value.setComType(type);
                                getSettingsLiveData().postValue(value);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 首页开关控制，subType为0时为手动投料
     *
     * @param subType 0.手动投料 1.水泵 2.C泵 3.灯 4.S泵 5.加热器 6.RGB灯
     */
    public void updateBlbyHomepageIsOpen(int isOpen, int subType) {
        // Captured once so the error, success and subscribe callbacks all agree on whether this
        // call is a manual feed.
        final boolean isManualFeed = subType == 0;
        getNetworkService()
                .updateBlbyHomepageIsOpen(getDeviceId(), isOpen, subType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(),false) {
                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // Only a manual feed reports errors through its LiveData; the other
                        // subtypes rely on the base observer's handling.
                        if (isManualFeed) {
                            getManualFeedLiveData().postError();
                        }
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            final Device8681HomeDataBean value = getHomePageDataLiveData().getValue();
                            if (value != null) {
                                // The isOpen int is copied unchanged into the home field that the
                                // subtype selects. Subtype 0 changes no field and only reports the
                                // feed's success, and subtypes outside 0 to 6 change nothing.
                                switch (subType) {
                                    case 0:
                                        if (response.getRetCode() == 0) {
                                            getManualFeedLiveData().postSuccess();
                                        } else {
                                            getManualFeedLiveData().postError();
                                        }
                                        break;
                                    case 1:
                                        value.setIsPump(isOpen);
                                        break;
                                    case 2:
                                        value.setIsCPump(isOpen);
                                        break;

                                    case 3:
                                        value.setIsLamp(isOpen);
                                        break;

                                    case 4:
                                        value.setIsSPump(isOpen);
                                        break;

                                    case 5:
                                        value.setIsHeater(isOpen);
                                        break;
                                    case 6:
                                        value.setIsLampRgb(isOpen);
                                        break;
                                    default:
                                        break;
                                }
                                // Reposts for every subtype, including 0, where the bean is
                                // unchanged.
                                getHomePageDataLiveData().postValue(value);
                            } else {
                                // With no home data cached, the switch is not recorded locally.
                                // Fresh home data is queried instead, and for subType 0 the
                                // manual feed is reported as done.
                                if (isManualFeed) {
                                    getManualFeedLiveData().postSuccess();
                                }
                                queryHomeRealTimeData();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        // Loading is posted at subscription, before any result arrives, so the UI
                        // can show progress for the feed.
                        if (isManualFeed) {
                            getManualFeedLiveData().postLoading();
                        }

                    }
                });
    }

    /**
     * 修改S泵名称
     */
    public void updateBlbyPumpSName(String pumpSName, int number, boolean pullDeviceInfo) {
        // When pullDeviceInfo is true, the whole settings bean is re-fetched after success.
        // Otherwise only the cached pumpSName object gets the new name and number, and only if
        // that object exists.
        getNetworkService().updateBlbyPumpSName(getDeviceId(), pumpSName, number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            //如果拉取设备配置
                            if (pullDeviceInfo) {
                                queryBlbyEquipment();
                                return;
                            }
                            //更新本地数据
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null && value.getPumpSName() != null) {
                                value.getPumpSName().setName(pumpSName);
                                value.getPumpSName().setNumber(number);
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
     * 设备复位
     */
    public void updateBlbyReset() {
        // Keyed by MAC. Progress goes through the water sync LiveData: loading on subscribe, error
        // on failure, and success from both onSuccess and onComplete. Only a retCode of 0 shows
        // the dialog and triggers an immediate home refresh.
        getNetworkService().updateBlbyReset(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        getWaterSyncLiveData().postSuccess();
                        if (response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success),
                                    ToastDialog.Type.FINISH);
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
                        getWaterSyncLiveData().postError();
                        super.onError(t);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        getWaterSyncLiveData().postLoading();
                    }
                });
    }

    /**
     * Same flow as updateBlbySunrise, with a different endpoint: guard, send hour, minute and
     * second by MAC, then on success re-fetch, show a dialog and close the fragment.
     */
    public void updateBlbySunset(int hour, int minute, int second, Device8681SetTrendsFragment fragment) {
        if (!deviceOfflineTips()) {
            return;
        }
        getNetworkService()
                .updateSunset(getDeviceMac(), hour, minute, second, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            queryBlbyEquipment();
                            showAlertDlgTips(getApplication().getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH);
                            ScheduleUtils.removeFragmentWithAnimation(fragment);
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
     * 设置S泵开关与时长
     */
    public void updateBlbyPumpS(boolean  isOpen, int currentTime) {
        // The duration is sent exactly as given, without multiplying by 60. The same value is
        // stored in durationS together with the switch flag.
        getNetworkService().updateBlbyPumpS(getDeviceId(),isOpen?1:0,currentTime, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setIsPumpS(isOpen ? 1 : 0);
                                value.setDurationS(currentTime);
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
     * 跟新设备喂饲间隔
     * @param modelBean 请求数据
     */
    public void updateBlbyFeedInterval(Device8621SettingsBean.IntervalBean modelBean) {
        // Interval request of five entries: ID, switch, open time, frequency and duration. It is
        // logged as JSON through Gson, and on success the settings are re-fetched.
        final Map<String, Object> paramsMap = new HashMap<>(5);
        paramsMap.put("id", getDeviceId());
        paramsMap.put("isOpen", modelBean.getIsOpen());
        paramsMap.put("openTime", modelBean.getOpenTime());
        paramsMap.put("frequency",  modelBean.getFrequency());
        paramsMap.put("duration", modelBean.getDuration());
        LogUtils.debug(DEBUG_TAG, "updateBlbyFeedInterval:" + GsonUtils.getInstance().getGson().toJson(paramsMap));
        getNetworkService()
                .updateBlbyFeedInterval( paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success),
                                    ToastDialog.Type.FINISH);
                            queryBlbyEquipment();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * 设置设备显示参数
     * @param subType 设置项
     */
    public void updateBlbyDeviceDisplay(Device8681SettingsBean sscBean, int subType) {
        // "sort" tells the server which display setting changes, and only that setting's value is
        // added from the bean. For example, subType 4 adds both open and end times, while an
        // unknown subType sends only ID and sort. The settings LiveData is not reposted here.
        final Map<String, Object> json = new HashMap<>(7);
        json.put("id", getDeviceId());
        json.put("sort", subType);
        switch (subType) {
            case 0:
                json.put("type", sscBean.getDisplayType());
                break;
            case 1:
                json.put("bright", sscBean.getDisplayBright());
                break;
            case 2:
                json.put("isOpen", sscBean.getDisplayIsOpen());
                break;
            case 3:
                json.put("tempUnit", sscBean.getTempUnit());
                break;
            case 4:
                json.put("openTime", sscBean.getDisplayOpenTime());
                json.put("endTime", sscBean.getDisplayEndTime());
                break;
            default:
                break;
        }
        getNetworkService().updateBlbyDeviceDisplay(json,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true,getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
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
     * 设置C泵关闭开关及时长
     */
    public void updateBlbyCEquipmentOutage(boolean isOpen, int closeType) {
        // Sends the switch as "1" or "0" and the minutes times 60 as a string, so 10 goes out as
        // "600". The cached bean stores the plain 10.
        getNetworkService()
                .updateBlbyCEquipmentOutage(getDeviceId(),String.valueOf(isOpen?1:0),String.valueOf(closeType*60), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true,getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8681SettingsBean value = getSettingsLiveData().getValue();
                            if (value != null) {
                                value.setIsClosePumpC(isOpen ? 1 : 0);
                                value.setDurationClosePumpC(closeType);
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

}
