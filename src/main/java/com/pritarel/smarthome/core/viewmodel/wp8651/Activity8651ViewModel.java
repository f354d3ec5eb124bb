/*
 * Holds one device's home-page state as LiveData and keeps it current by polling a homepage
 * endpoint every ten seconds while the activity is resumed. The constructor registers a lifecycle
 * observer that starts polling on ON_RESUME and stops it on ON_PAUSE, and fires a one-off species
 * query. The update methods send one setting to the network service and, when retCode is 0, either
 * patch the cached home bean in place and repost it, or post the new value to its own LiveData.
 * When no bean is cached yet, a patching method runs a fresh home query instead. onCleared stops
 * polling and detaches the observer.
 */
package com.pritarel.smarthome.core.viewmodel.wp8651;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.pritarel.smarthome.core.bean.Device8651BlweSpeciesBean;
import com.pritarel.smarthome.core.bean.Device8651HomeDataBean;
import com.pritarel.smarthome.core.bean.Query8651WaterTempRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The type parameter is Object, and the realtime-data overrides below return null, false or
 * nothing, so device state reaches the UI only through the polled home page bean.
 */
public class Activity8651ViewModel extends LastBaseViewModel<Object> {
    private static final String TAG = "Activity8651ViewModel";
    /**
     * 首页的设备相关的数据
     */
    private final LiveDataWithState<Device8651HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * 获取的历史记录
     */
    private final LiveDataWithState<List<Query8651WaterTempRecordsBean.RecordsListBeanX>> mWaterTempRecordsLiveData = new LiveDataWithState<>();
    /**
     * 分类的数据
     */
    private final LiveDataWithState<Device8651BlweSpeciesBean> mSpeciesDataLiveData = new LiveDataWithState<>();
    /**
     * 调整的温度值
     */
    private final LiveDataWithState<Float> mCurSetTempDataLiveData = new LiveDataWithState<>();
    /**
     * 请求首页数据的间隔任务
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Kept as a field so onCleared can remove the same instance that the constructor added.
     */
    private final LifecycleObserver mCurLifecycleObserver;


    public Activity8651ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        // The cast gives the lambda a target type with a single method, since LifecycleObserver
        // itself declares none.
        mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                // Polling restarts with zero initial delay, so each return to the foreground
                // fetches data at once.
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                // Disposing the interval here means no home requests are issued while the activity
                // is paused.
                stopIntervalHomePage();
            }
        };
        // A newly added observer receives the events up to the lifecycle's current state, so if
        // the activity is already resumed, polling starts right here.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
        // Species data is fetched once per ViewModel and is not part of the polling loop.
        queryBlweSpecies();
    }

    /**
     * 当前设置的温度
     */
    public LiveDataWithState<Float> getCurSetTempDataLiveData() {
        return mCurSetTempDataLiveData;
    }

    /**
     * 首页数据
     */
    public LiveDataWithState<Device8651HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    /**
     * 获取分类数据的 data
     */
    public LiveDataWithState<Device8651BlweSpeciesBean> getSpeciesDataLiveData() {
        return mSpeciesDataLiveData;
    }

    /**
     * 获取历史记录
     */
    public LiveDataWithState<List<Query8651WaterTempRecordsBean.RecordsListBeanX>> getWaterTempRecordsLiveData() {
        return mWaterTempRecordsLiveData;
    }

    /**
     * 是否处于缺水
     */
    public boolean isExsiccosis() {
        // The value is null until the first successful home query has been posted, so this reports
        // false instead of throwing.
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        // Only the value 1 counts as water shortage; 0 or any other value gives false.
        return mHomePageDataLiveData.getValue().getIsExsiccosis() == 1;
    }

    /**
     * 设备首页的数据是否为空
     */
    public boolean isNullHomePageLiveData() {
        // True until the first successful home query has posted a bean.
        return getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null;
    }

    /**
     * 设备是否在线
     *
     * @return true 在线 ，false 离线
     */
    public boolean isOnline() {
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        // An equipmentState of 0 means online; any other state, or missing data, reads as offline.
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    @Override
    public Object instructDataToRealtimeData(String[] parameters) {
        return null;
    }

    @Override
    public boolean computeSaveTime(Object xxDeviceRealTimeDataBo) {
        return false;
    }

    @Override
    public void historyDataReply(String[] parameters) {

    }


    /**
     * Stopping first means repeated starts, such as two ON_RESUME events, never leave two
     * intervals running.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        stopIntervalHomePage();
        // Each tick starts a new request without waiting for the previous one, so a reply slower
        // than the period can overlap the next request.
        mQueryHomeDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                .subscribe(aLong -> queryHomeRealTimeData());
        // Also registered with the base class so it is disposed with the ViewModel; the field copy
        // lets it be stopped on its own.
        addDisposable(mQueryHomeDataDisposable);
    }

    @Override
    protected void onCleared() {
        // Polling is stopped before the observer is detached and before the base class clears its
        // disposables.
        stopIntervalHomePage();
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * 获取历史记录
     */
    public void queryTodayRecord() {
        // Sends the device MAC, the fixed timeType and type codes, and the UTC offset from
        // DateUtils.
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", getDeviceMac());
        map.put("timeType", 1);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("type", 5);
        getNetworkService().queryBlweTempRecords(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8651WaterTempRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8651WaterTempRecordsBean> stringDataResponse) {
                        // A non-zero retCode or a null result leaves the records LiveData
                        // unchanged.
                        if (stringDataResponse.getRetCode() == 0 && stringDataResponse.getResult() != null) {
                            List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsListBeanX = stringDataResponse.getResult().getRecordsList();
                            // When ScheduleUtils.isListEmpty reports the list empty, nothing is
                            // posted, so observers keep the previous records rather than being
                            // cleared.
                            if (!ScheduleUtils.isListEmpty(recordsListBeanX)) {
                                getWaterTempRecordsLiveData().postValue(recordsListBeanX);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription lets the base class cancel an in-flight
                        // request when the ViewModel is cleared.
                        addDisposable(d);
                    }
                });
    }

    /**
     * 获取物种类数据
     */
    private void queryBlweSpecies() {
        getNetworkService().queryBlweSpecies(getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8651BlweSpeciesBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8651BlweSpeciesBean> stringDataResponse) {
                        if (stringDataResponse.getRetCode() == 0 && stringDataResponse.getResult() != null) {
                            // The species bean is posted as a whole; a failed call leaves any
                            // earlier value in place.
                            getSpeciesDataLiveData().postValue(stringDataResponse.getResult());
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
     * 获取首页实时数据
     */
    private void queryHomeRealTimeData() {
        // This is the request each polling tick makes; the device is identified by its MAC.
        getNetworkService().queryHomepageWe(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8651HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8651HomeDataBean> stringDataResponse) {
                        // The full response is logged before retCode is checked, so failed replies
                        // appear in the log too.
                        LogUtils.debug(TAG, stringDataResponse);
                        if (stringDataResponse.getRetCode() == 0 && stringDataResponse.getResult() != null) {
                            // Each successful poll replaces the whole bean, so local patches made
                            // by the update methods are overwritten with server state at the next
                            // tick.
                            getHomePageDataLiveData().postValue(stringDataResponse.getResult());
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
     * 刷新数据
     */
    public void startIntervalHomePage() {
        // With delay 0 and period 10 seconds, requests go out at 0 s, 10 s, 20 s and so on until
        // stopped.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * 停止刷新数据
     */
    public void stopIntervalHomePage() {
        // The null check makes stopping idempotent, and clearing the field afterwards means a
        // second call does nothing.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 更新开关状态
     */
    public void updateBlweIsOpen(int isOpen) {
        // This request identifies the device by its id, while the temperature calls use the MAC.
        getNetworkService().updateBlweIsOpen(getDeviceId(), isOpen, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // The cached bean is mutated in place and the same instance is
                            // reposted, so observers redraw without waiting for the next poll.
                            Device8651HomeDataBean device8651HomeDataBean = getHomePageDataLiveData().getValue();
                            if (device8651HomeDataBean != null) {
                                device8651HomeDataBean.setIsOpen(isOpen);
                                getHomePageDataLiveData().postValue(device8651HomeDataBean);
                            } else {
                                // With no cached bean there is nothing to patch, so the full state
                                // is fetched instead.
                                queryHomeRealTimeData();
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
     * 更新物种
     */
    public void updateBlweSpecies(String species, String speciesTemp) {
        // Species and its temperature are sent as strings and stored in the bean as given.
        getNetworkService().updateBlweSpecies(getDeviceId(), species, speciesTemp, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8651HomeDataBean device8651HomeDataBean = getHomePageDataLiveData().getValue();
                            if (device8651HomeDataBean != null) {
                                device8651HomeDataBean.setSpecies(species);
                                device8651HomeDataBean.setSpeciesTemp(speciesTemp);
                                getHomePageDataLiveData().postValue(device8651HomeDataBean);
                            } else {
                                queryHomeRealTimeData();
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


    public void updateBlweTemp(float setTempData) {
        // On success the value goes to a separate LiveData; the home bean is untouched, so the
        // next poll decides what the home page shows.
        getNetworkService().updateBlweTemp(getDeviceMac(), setTempData, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // For example, a call with 25.5 makes observers of
                            // getCurSetTempDataLiveData receive 25.5 only after the server answers
                            // with retCode 0.
                            getCurSetTempDataLiveData().postValue(setTempData);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateBlweTempCom(int comTemperature, int comType) {
        // The same MAC-based path as the target temperature, but the result is patched into the
        // home bean rather than a separate LiveData.
        getNetworkService().updateTempCom2(getDeviceMac(), comTemperature, comType, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // comTemperature is written into the bean's comTemperature
                            // together with comType.
                            Device8651HomeDataBean device8651HomeDataBean = getHomePageDataLiveData().getValue();
                            if (device8651HomeDataBean != null) {
                                device8651HomeDataBean.setComTemperature(comTemperature);
                                device8651HomeDataBean.setComType(comType);
                                getHomePageDataLiveData().postValue(device8651HomeDataBean);
                            } else {
                                queryHomeRealTimeData();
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

    public void updateBlweTempAlarm(int isOpenHTem, int isOpenLTem, double HTem,
                                    double LTem) {
        // Capacity 5 matches the five entries: the MAC, the two switch flags and the two
        // thresholds.
        Map<String, Object> map = new HashMap<>(5);
        map.put("mac", getDeviceMac());
        map.put("isOpenHTem", isOpenHTem);
        map.put("isOpenLTem", isOpenLTem);
        map.put("hTem", HTem);
        map.put("lTem", LTem);
        getNetworkService().updateBlweTempAlarm(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Device8651HomeDataBean device8651HomeDataBean = getHomePageDataLiveData().getValue();
                            // Both the bean and its alarm sub-object are needed for the patch; if
                            // either is missing, the full state is fetched instead.
                            if (device8651HomeDataBean == null || device8651HomeDataBean.getAlarm() == null) {
                                queryHomeRealTimeData();
                                return;
                            }
                            Device8651HomeDataBean.AlarmBean alarm = device8651HomeDataBean.getAlarm();
                            alarm.setIsOpenHTem(isOpenHTem);
                            alarm.setIsOpenLTem(isOpenLTem);
                            // Thresholds are stored as text from String.valueOf on a double, so 30
                            // becomes "30.0" and 28.5 becomes "28.5".
                            alarm.setHTem(String.valueOf(HTem));
                            alarm.setLTem(String.valueOf(LTem));
                            getHomePageDataLiveData().postValue(device8651HomeDataBean);
                        }
                    }
                });
    }

}
