/*
 * Keeps one Wi-Fi device screen in sync with the server. While the hosting activity is resumed it
 * re-queries the homepage data by MAC every 10 seconds and posts each result to a LiveData.
 * Control methods send one change each; on success they either patch the cached home or settings
 * bean in place and repost it, or trigger a fresh query. The lifecycle observer is attached in the
 * constructor and detached in onCleared. Every request subscription is handed to addDisposable.
 */
package com.pritarel.smarthome.core.viewmodel.wp8683w;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8683WifiHomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The base class's realtime and history hooks are filled with fixed no-op results, so this model
 * gets its data only from the HTTP queries below.
 */
public class Activity8683WifiViewModel extends LastBaseViewModel<Object> {

    private static final String TAG = "Activity8683WifiViewModel";

    /**
     * Pads integers to at least two digits with ASCII digits whatever the device locale; for
     * example 7 formats as "07" and 123 as "123".
     */
    protected final DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
    protected StringBuilder dateSb = new StringBuilder();

    /**
     * Written by each polling tick and by the update callbacks; those callbacks mutate the current
     * bean and post the same instance back rather than a copy.
     */
    private final LiveDataWithState<Device8683WifiHomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * Filled by queryBlbsEquipment and patched in place by updateBlblTempCom; it stays empty until
     * the first successful settings query.
     */
    private final LiveDataWithState<Device8683WifiSettingsBean> mSettingsLiveData = new LiveDataWithState<>();

    /**
     * Handle of the running interval, or null when not polling; stopIntervalHomePage disposes it
     * and resets it to null.
     */
    private Disposable mQueryHomeDataDisposable;

    public LiveDataWithState<Device8683WifiHomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Device8683WifiSettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    /**
     * Java runs the field initializers, including mCurLifecycleObserver, after super() and before
     * this body, so the observer is non-null when it is registered here.
     */
    public Activity8683WifiViewModel(@NonNull BaseActivity application, DeviceInfoModel deviceInfo) {
        super(application, deviceInfo);

        application.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    protected void onCleared() {
        // Without this removal the activity's lifecycle would keep calling start/stop polling on a
        // cleared model.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * Polling follows the foreground. ON_RESUME restarts the interval and ON_PAUSE stops it, so no
     * home queries run while the screen is paused.
     */
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startIntervalHomePage();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopIntervalHomePage();
        }
    };

    /**
     * Zero initial delay, so the first query fires at once, then at 10 s, 20 s, and so on.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * Stopping first means repeated resumes replace the interval instead of stacking a second one.
     * Each tick starts a new request without waiting for the last, so slow replies can overlap.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        stopIntervalHomePage();
        addDisposable(
                mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit)
                        .subscribe(aLong -> queryHomeRealTimeData())
        );
    }

    /**
     * Returns true when cached home data exists and equipmentState is not 1, for example 0 or 2.
     * When the state is 1 or nothing has been loaded yet, it shows the offline warning and returns
     * false.
     */
    public boolean deviceOfflineTips() {
        Device8683WifiHomeDataBean mHomePageDataBean = getHomePageDataLiveData().getValue();
        if (mHomePageDataBean != null) {
            if (mHomePageDataBean.getEquipmentState() != 1) {
                return true;
            }
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }

    /**
     * Same test as deviceOfflineTips but without the dialog: true only for cached data whose
     * equipmentState is not 1.
     */
    public boolean isDevicePumpCPlug() {
        Device8683WifiHomeDataBean mHomePageDataBean = getHomePageDataLiveData().getValue();
        if (mHomePageDataBean != null) {
            if (mHomePageDataBean.getEquipmentState() != 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only equipmentState 0 counts here; a null value or any other state gives false.
     */
    public boolean isOnline(){
        if(mHomePageDataLiveData.getValue()==null) return false;
        return mHomePageDataLiveData.getValue().getEquipmentState()==0;
    }

    /**
     * True until the first successful poll has posted a value.
     */
    public boolean isNullHomePageLiveData() {
        return getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null;
    }

    /**
     * Nothing is saved from realtime data on this path.
     */
    @Override
    public boolean computeSaveTime(Object object) {
        return false;
    }

    @Override
    public Object instructDataToRealtimeData(String[] data) {
        return null;
    }

    @Override
    public void historyDataReply(String[] data) {

    }


    /**
     * Queried by MAC. Only retCode 0 with a non-null result replaces the LiveData value; other
     * codes and null results leave the last value in place.
     */
    private void queryHomeRealTimeData() {
        getNetworkService().queryBlbsWifiHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8683WifiHomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8683WifiHomeDataBean> baseData) {
                        if (baseData.getRetCode() == 0) {
                            if (baseData.getResult() == null) return;
                            Device8683WifiHomeDataBean homeDataBean = baseData.getResult();
                            getHomePageDataLiveData().postValue(homeDataBean);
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
     * The server gets the device id, value and type. On success the matching flag on the cached
     * bean is set; a type outside 0 to 2 reposts the bean unchanged. With no cached bean it
     * re-queries the homepage instead.
     */
    public void updateBlbsHomepageIsOpen(int value, int type) {
        getNetworkService().updateBlbsHomepageIsOpen2(getDeviceId(), value, type, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
            @Override
            public void onSuccess(DataResponse baseData) {
                if (baseData.getRetCode() == 0) {
                    Device8683WifiHomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                    if (homeDataBean != null) {
                        switch (type) {
                            case 0: // 灯光
                                homeDataBean.setIsLamp(value);
                                break;
                            case 1: // 水泵
                                homeDataBean.setIsPump(value);
                                break;
                            case 2: // 加热
                                homeDataBean.setIsHeating(value);
                                break;
                        }
                        getHomePageDataLiveData().postValue(homeDataBean);
                    } else {
                        refreshHomeRealTimeData(Activity8683WifiViewModel.this);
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
     * Patches setTemp only when home data is cached; unlike updateBlbsHomepageIsOpen, it does not
     * re-query when nothing is cached.
     */
    public void updatBlbsTemp(float temp) {
        getNetworkService().updateTempValue(getDeviceId(), temp, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
            @Override
            public void onSuccess(DataResponse baseData) {
                if (baseData.getRetCode() == 0) {
                    Device8683WifiHomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                    if (homeDataBean != null) {
                        homeDataBean.setSetTemp(temp);
                        getHomePageDataLiveData().postValue(homeDataBean);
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
     * Settings are fetched by device id, while the homepage poll uses the MAC. Only retCode 0 with
     * a non-null result is posted.
     */
    public void queryBlbsEquipment() {
        getNetworkService().queryWifiSettings(getDeviceId(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<Device8683WifiSettingsBean>>(getBaseActivity(), false) {
            @Override
            public void onSuccess(DataResponse<Device8683WifiSettingsBean> deviceBeanBaseData) {
                if (deviceBeanBaseData.getRetCode() == 0) {
                    if (deviceBeanBaseData.getResult() == null) return;
                    Device8683WifiSettingsBean defaultSettingsBean = deviceBeanBaseData.getResult();
                    getSettingsLiveData().postValue(defaultSettingsBean);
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
     * Builds the request with isHeat false, so "type" is "1". On success it shows a confirmation
     * and reloads settings so the settings LiveData reflects the stored schedule.
     */
    public void updateBlbsPumpSub(AppointmentTimingBean appointmentTimingBean) {
        Map<String, Object> param = createAppointMap(appointmentTimingBean, false);
        getNetworkService().updateBlbsPumpSub(param, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            queryBlbsEquipment();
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
     * The boolean goes to the server as the string "1" or "0". The int is passed through as given.
     * Success only shows a dialog; no cached bean is changed.
     */
    public void updateBlbsLampSub(boolean isOpen, int mac) {
        String status;
        if (isOpen) {
            status = "1";
        } else {
            status = "0";
        }
        getNetworkService().updateBlbsSubIsOpen(getDeviceId(), status, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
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
     * Sent by MAC. On retCode 0 the cached home bean's kw is set to the sent value and reposted;
     * with no cached bean the result is dropped.
     */
    public void updateBlbsKw(int value) {
        getNetworkService().updateBlbsKw(getDeviceMac(), value, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            Device8683WifiHomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                            if (homeDataBean == null) return;
                            homeDataBean.setKw(value);
                            getHomePageDataLiveData().postValue(homeDataBean);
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
     * A compare-temperature change, sent with sort 0; the -1 tempUnit is not put in the request
     * for this sort.
     */
    public void updateBlblTempCom(int temperature, int type) {
        updateBlblTempCom(temperature, type, -1, 0);
    }

    /**
     * A unit change, sent with sort 1; the -1 temperature and type are not put in the request for
     * this sort.
     */
    public void updateBlblTempCom(int tempUnit){
        updateBlblTempCom(-1, -1, tempUnit, 1);
    }

    /**
     * Builds {mac, sort} plus the fields for that sort. For example (25, 1, -1, 0) sends {mac,
     * sort=0, temp=25, type=1}, and (-1, -1, 1, 1) sends {mac, sort=1, tempUnit=1}. The two public
     * overloads are the only callers, so sort is always 0 or 1.
     */
    private void updateBlblTempCom(int temperature, int type, int tempUnit, int sort) {
        Map<String, Object> param = new HashMap<>(7);
        param.put("mac", getDeviceMac());
        param.put("sort", sort);
        if (sort == 0) {
            param.put("temp", temperature);
            param.put("type", type);
        } else if (sort == 1) {
            param.put("tempUnit", tempUnit);
        }
        getNetworkService().updateBlblTempCom(param, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8683WifiSettingsBean defaultSettingsBean = getSettingsLiveData().getValue();
                            if (defaultSettingsBean != null) {
                                // Mirrors the request: sort 0 stores temperature and type, any
                                // other sort stores only the unit.
                                if (sort == 0) {
                                    defaultSettingsBean.setComTemperature(temperature);
                                    defaultSettingsBean.setComType(type);
                                } else {
                                    defaultSettingsBean.setTempUnit(tempUnit);
                                }
                                getSettingsLiveData().postValue(defaultSettingsBean);
                            }
                            // The home data is re-queried on every retCode 0, even when no
                            // settings bean is cached.
                            refreshHomeRealTimeData(Activity8683WifiViewModel.this);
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
     * The success dialog is shown before the cached-bean check, so it appears even when there is
     * no home data to patch.
     */
    public void updateBlbsPeripType(int type) {
        getNetworkService().updateBlbsPeripType(getDeviceId(), type, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null && dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8683WifiHomeDataBean dataBean = getHomePageDataLiveData().getValue();
                            if (dataBean == null) return;
                            dataBean.setType(type);
                            getHomePageDataLiveData().postValue(dataBean);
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
     * The period is sent as a string but stored on the bean as the int that was passed in.
     */
    public void updateBlesPeriod(int period) {
        getNetworkService().updateBlbsPeriod(getDeviceId(), String.valueOf(period), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8683WifiHomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                            if (homeDataBean == null) return;
                            homeDataBean.setPeriod(period);
                            getHomePageDataLiveData().postValue(homeDataBean);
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
     * isHeat true gives "type" "0" and false gives "1". The remaining fields are copied from the
     * bean as returned by its getters, and "id" is the current device id.
     */
    public Map<String, Object> createAppointMap(AppointmentTimingBean appointmentHeatBean, boolean isHeat) {
        Map<String, Object> appointMap = new HashMap<>(7);
        appointMap.put("id", getDeviceId());
        if (isHeat) {
            appointMap.put("type", "0");
        } else {
            appointMap.put("type", "1");
        }
        appointMap.put("number", appointmentHeatBean.getNumber());
        appointMap.put("isOpen", appointmentHeatBean.getIsOpen());
        appointMap.put("endTime", appointmentHeatBean.getEndTime());
        appointMap.put("openTime", appointmentHeatBean.getOpenTime());
        appointMap.put("week", appointmentHeatBean.getWeek());
        return appointMap;
    }

    /**
     * Tracks the change-water request: loading on subscribe, success on reply or completion, error
     * on failure.
     */
    private final LiveDataWithState<Boolean> mWaterSyncLiveData = new LiveDataWithState<>();

    public LiveDataWithState<Boolean> getWaterSyncLiveData() {
        return mWaterSyncLiveData;
    }

    /**
     * The dialog and the home refresh happen only on retCode 0. The LiveData state, however, does
     * not depend on the code.
     */
    public void updateChangeWater() {
        getNetworkService().updateChangeWater(getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Success is posted before the retCode check, so a non-zero code still
                        // leaves the LiveData in the success state.
                        getWaterSyncLiveData().postSuccess();
                        if (dataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            refreshHomeRealTimeData(Activity8683WifiViewModel.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getWaterSyncLiveData().postError();
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // A normal reply reaches both onSuccess and onComplete, so observers can
                        // receive success twice.
                        getWaterSyncLiveData().postSuccess();
                        super.onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading is posted after the disposable is registered, so it reaches
                        // observers before any reply state.
                        getWaterSyncLiveData().postLoading();
                    }

                });
    }

    /**
     * Lets the anonymous observers above start a one-off homepage query on the outer instance,
     * separate from the polling interval.
     */
    static void refreshHomeRealTimeData(Activity8683WifiViewModel mainViewModel) {
        mainViewModel.queryHomeRealTimeData();
    }

    private final LiveDataWithState<Integer> mChannelRgbModeLivaData = new LiveDataWithState<>();
    private final LiveDataWithState<Integer> mLocalColorLivaData = new LiveDataWithState<>();

}
