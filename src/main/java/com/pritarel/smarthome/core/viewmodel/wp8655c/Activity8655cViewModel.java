/*
 * Drives a device screen by combining one species lookup made at construction with polling of the
 * home-page data every 10 seconds while the activity is resumed. Edits to on/off state, set
 * temperature, unit, comType/comTemperature and species are sent to the network service. Each
 * successful edit is mirrored into the cached home-page bean or triggers a re-query. The home-page
 * LiveData is shared state: every device update except species reads the current values from it
 * and does nothing until a poll has filled it. Set-temperature edits are delayed 2 seconds, and
 * doSaveDelay blocks poll results from overwriting the locally edited value while a save is
 * pending.
 */
package com.pritarel.smarthome.core.viewmodel.wp8655c;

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
import com.pritarel.smarthome.core.commons.utils.TemperatureConverter;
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

public class Activity8655cViewModel extends LastBaseViewModel<Object> {
    private static final String TAG = "Activity8655cViewModel";

    /**
     * Holds the latest home-page bean; the update methods read it to fill unchanged fields and
     * patch it in place after a successful save.
     */
    private final LiveDataWithState<Device8651HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    
    private final LiveDataWithState<List<Query8651WaterTempRecordsBean.RecordsListBeanX>> mWaterTempRecordsLiveData = new LiveDataWithState<>();

    private final LiveDataWithState<Device8651BlweSpeciesBean> mSpeciesDataLiveData = new LiveDataWithState<>();

    private final LiveDataWithState<Float> mCurSetTempDataLiveData = new LiveDataWithState<>();

    public LiveDataWithState<Float> getCurSetTempDataLiveData() {
        return mCurSetTempDataLiveData;
    }

    /**
     * Handle of the running polling timer, kept separately from the shared disposables so polling
     * can be stopped and restarted on its own; null when no timer is running.
     */
    private Disposable mQueryHomeDataDisposable;

    public LiveDataWithState<Device8651HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Device8651BlweSpeciesBean> getSpeciesDataLiveData() {
        return mSpeciesDataLiveData;
    }

    public LiveDataWithState<List<Query8651WaterTempRecordsBean.RecordsListBeanX>> getWaterTempRecordsLiveData() {
        return mWaterTempRecordsLiveData;
    }

    /**
     * Set while a delayed temperature save is pending so that poll responses are dropped instead
     * of overwriting the value the user just chose; cleared when the save runnable runs.
     */
    private boolean doSaveDelay = false;

    public Activity8655cViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        // Registered before the first resume so polling starts on ON_RESUME; removed again in
        // onCleared.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
        queryBlwwSpecies();
    }

    /**
     * Ties polling to visibility: ON_RESUME restarts the 10-second timer with an immediate first
     * query, and ON_PAUSE disposes it, so no requests are made while the screen is paused.
     */
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startIntervalHomePage();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopIntervalHomePage();
        }
    };

    @Override
    protected void onCleared() {
        // Stops the timer and detaches the lifecycle observer before the base class clears its
        // state.
        stopIntervalHomePage();
        if (getBaseActivity() != null)
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        super.onCleared();
    }

    /**
     * 查询种类
     */
    private void queryBlwwSpecies() {
        getNetworkService().queryBlweSpecies(
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8651BlweSpeciesBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8651BlweSpeciesBean> response) {
                        // A non-zero retCode or a null result leaves any previously posted species
                        // data unchanged.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getSpeciesDataLiveData().postValue(response.getResult());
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
     * 查询首页数据
     */
    private void queryHomeRealTimeData() {
        getNetworkService().queryBlwwHomepage(getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8651HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8651HomeDataBean> response) {
                        // Discards this response while a delayed temperature save is pending,
                        // otherwise the server's older set temperature would replace the user's
                        // edit.
                        if (doSaveDelay) {
                            return;
                        }
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getHomePageDataLiveData().postValue(response.getResult());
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
     * 间隔查询首页数据
     *
     * @param initialDelay 初始值
     * @param period       间隔值
     * @param unit         单位
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposes any previous timer first, so repeated resumes never leave two timers polling at
        // once.
        stopIntervalHomePage();
        // The tick value is ignored; each tick only fires a new home-page request, and the first
        // fires after initialDelay (0 from startIntervalHomePage).
        mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(l -> queryHomeRealTimeData());
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * Last scheduled temperature save; it is replaced on every call and never reset to null, so
     * after the first call every later call takes the cancel-and-update branch.
     */
    private Runnable mSaveRunnable;

    //修改设置温度
    public void updateBlwwTemp(float setTemp) {
        if (isNullHomePageLiveData()) {
            return;
        }
        // Cancels the pending save and shows the new value locally at once; doSaveDelay then
        // blocks poll results until the rescheduled runnable runs.
        if (mSaveRunnable != null) {
            getMainHandler().removeCallbacks(mSaveRunnable);
            //即刻改变里面的数值
            Device8651HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
            if (homeDataBean != null) {
                homeDataBean.setSetTemperature(setTemp);
                getHomePageDataLiveData().postValue(homeDataBean);
            } else {
                queryHomeRealTimeData();
            }
            doSaveDelay = true;
        }

        // Reads the other fields from the cached bean when it runs, not when it was scheduled, so
        // any changes made in between are included. Sends nothing if the activity is gone or
        // finishing.
        mSaveRunnable = () -> {
            doSaveDelay = false;
            if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                Device8651HomeDataBean bean = getHomePageDataLiveData().getValue();
                updateBlwwTempCom(
                        false,
                        bean.getIsOpen(),
                        setTemp,//设置的温度
                        bean.getTempUnit(),//单位
                        bean.getComType(),
                        bean.getComTemperature());
            }
        };
        //延迟两秒发送
        getMainHandler().postDelayed(mSaveRunnable, 2000);
    }

    //修改是否开启
    public void updateBlwwIsOpen(int isOpen) {
        if (isNullHomePageLiveData()) {
            return;
        }
        Device8651HomeDataBean bean = getHomePageDataLiveData().getValue();
        updateBlwwTempCom(
                false,
                isOpen,
                bean.getSetTemperature(),//设置的温度
                bean.getTempUnit(),//单位
                bean.getComType(),
                bean.getComTemperature());
    }

    //修改类型与温度
    public void updateBlwwTempCom(int comTemperature, int comType) {
        if (isNullHomePageLiveData()) {
            return;
        }
        Device8651HomeDataBean bean = getHomePageDataLiveData().getValue();
        updateBlwwTempCom(
                false,
                bean.getIsOpen(),
                bean.getSetTemperature(),//设置的温度
                bean.getTempUnit(),//单位
                comType,
                comTemperature);
    }

    //更新单位
    public void updateBlwwTempUnit(int unit) {
        if (isNullHomePageLiveData()) {
            return;
        }
        Device8651HomeDataBean bean = getHomePageDataLiveData().getValue();
        float setTemperature = bean.getSetTemperature();
        if (unit != bean.getTempUnit()) {
            if (unit == 0) {
                setTemperature = TemperatureConverter.fahrenheitToCelsius(setTemperature);
            } else {
                setTemperature = TemperatureConverter.celsiusToFahrenheit(setTemperature);
            }
        }
        // Passes true so that a successful save re-queries the server instead of patching the bean
        // locally.
        updateBlwwTempCom(true, bean.getIsOpen(), setTemperature, unit, bean.getComType(), bean.getComTemperature());
    }

    //更新开关、温度、单位与类型
    private void updateBlwwTempCom(boolean isOnlyUpdateTempUnit, int isOpen, float setTemp, int tempUnit, int comType, int comTemperature) {
        getNetworkService().updateBlwwEquipment(getDeviceMac(),
                        isOpen,
                        setTemp,//设置的温度
                        tempUnit,//单位
                        comType,
                        comTemperature,
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            Device8651HomeDataBean value = getHomePageDataLiveData().getValue();
                            if (value != null && !isOnlyUpdateTempUnit) {
                                value.setIsOpen(isOpen);
                                value.setTempUnit(tempUnit);
                                value.setComTemperature(comTemperature);
                                value.setSetTemperature(setTemp);
                                value.setComType(comType);
                                getHomePageDataLiveData().postValue(value);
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

    //更新种类
    public void updateBlwwSpecies(String species, String speciesTemp) {
        getNetworkService().updateBlwwSpecies(getDeviceId(),
                        species,
                        speciesTemp,
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            Device8651HomeDataBean value = getHomePageDataLiveData().getValue();
                            if (value != null) {
                                value.setSpecies(species);
                                value.setSpeciesTemp(speciesTemp);
                                getHomePageDataLiveData().postValue(value);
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

    @Override
    public void historyDataReply(String[] split) {

    }

    @Override
    public boolean computeSaveTime(Object o) {
        return false;
    }

    @Override
    public Object instructDataToRealtimeData(String[] split) {
        return null;
    }

    //是否在线
    public boolean isOnline() {
        Device8651HomeDataBean value = mHomePageDataLiveData.getValue();
        if (value == null) {
            return false;
        }
        return value.getEquipmentState() == 0;
    }

    /**
     * Returns false without data; otherwise it is true only when getIsExsiccosis() returns 1.
     */
    public boolean isExsiccosis() {
        Device8651HomeDataBean value = mHomePageDataLiveData.getValue();
        if (value == null) {
            return false;
        }
        return value.getIsExsiccosis() == 1;
    }

    /**
     * 查询今天记录
     */
    public void queryTodayRecord() {
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", getDeviceMac());
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("type", 5);
        getNetworkService().queryWaterTempRecords2(
                        params,
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8651WaterTempRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8651WaterTempRecordsBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Query8651WaterTempRecordsBean result = response.getResult();
                            List<Query8651WaterTempRecordsBean.RecordsListBeanX> recordsList = result.getRecordsList();
                            // An empty or null list is not posted, so observers keep whatever
                            // records they last received.
                            if (!ScheduleUtils.isListEmpty(recordsList)) {
                                getWaterTempRecordsLiveData().postValue(recordsList);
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
     * Guard used by the device update methods: true while no home-page bean has been posted yet.
     */
    public boolean isNullHomePageLiveData() {
        return getHomePageDataLiveData() == null || getHomePageDataLiveData().getValue() == null;
    }

    public void startIntervalHomePage() {
        // Zero initial delay gives fresh data immediately on resume, then a new query every 10
        // seconds.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Safe to call repeatedly; nulling the handle makes later calls do nothing until a new timer
     * is started.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }
}
