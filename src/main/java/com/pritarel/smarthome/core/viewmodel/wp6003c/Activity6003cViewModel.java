/*
 * Backs a CO2 device screen. It fetches and updates the device's alarm settings through the
 * network service and publishes the results as LiveData, and the settings calls also post loading,
 * success and error states. While the activity is resumed, it polls the most recent record every
 * 10 seconds and today's records every 5 minutes. Today's records become a time-keyed curve of at
 * most 31 points. A lifecycle observer registered in the constructor starts and stops these
 * timers, and onCleared unregisters it. Each request's Disposable is handed to addDisposable.
 */
package com.pritarel.smarthome.core.viewmodel.wp6003c;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.bean.Query6003cSettingBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.bean.RecentRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.LogUtils;

import org.json.JSONObject;

/**
 * 二氧化碳ViewModel
 */
public class Activity6003cViewModel extends BaseGatewayViewModel<Object> {

    private static final String DEBUG_TAG = "Activity6003cViewModel";

    // 首页设备设置数据
    private final LiveDataWithState<Query6003cSettingBean> mQuerySettingLiveData = new LiveDataWithState<>();
    // 修改设备设置数据
    private final LiveDataWithState<Boolean> mUpdateSettingLiveData = new LiveDataWithState<>();
    // 首页曲线数据
    private final MutableLiveData<Map<String, Float>> mHomePageCurveLiveData = new MutableLiveData<>();
    // 最新一次记录数据
    private final MutableLiveData<RecentRecordsBean> mRecentRecordsLiveData = new MutableLiveData<>();

    /**
     * Ties polling to the screen: ON_RESUME restarts both timers and ON_PAUSE disposes them, so
     * nothing polls while the activity is in the background.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        }
    };
    
    /**
     * Each of these two fields is null whenever its timer is not running. Every dispose is
     * followed by setting the field back to null.
     */
    private Disposable mQueryHistoryRecordsDisposable; // 首页历史数据定时器
    private Disposable mQueryHomeDataDisposable; // 首页实时数据定时器
    
    public Activity6003cViewModel(@NonNull BaseActivity baseActivity, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(baseActivity, deviceInfo);
        // From now on the observer receives lifecycle events. If the activity is already resumed,
        // Lifecycle replays ON_RESUME and polling starts at once. onCleared removes the observer
        // again.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Builds a fresh curve map from records whose data type is 6 and posts it, even when it is
     * empty. Records with a null inner list are skipped. A null time or one shorter than 16
     * characters throws inside the try, so only that record is dropped. A repeated time replaces
     * the value but keeps its first position in the LinkedHashMap.
     */
    private void addPictureShowData(List<QueryRecordsBean.RecordsListBeanX> recordList) {
        Map<String, Float> curvePictureShowLiveData = new LinkedHashMap<>();
        for (QueryRecordsBean.RecordsListBeanX recordsBeanX : recordList) {
            if (recordsBeanX.getDataType() != 6) continue;
            List<QueryRecordsBean.RecordsListBeanX.RecordsListBean> recordsList = recordsBeanX.getRecordsList();
            if (recordsList == null) continue;
            for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsList) {
                String time = "";
                try {
                    // Characters 10 through 15 of the time string, six in all, become the curve
                    // key.
                    time = recordsListBean.getTime().substring(10, 16);
                    curvePictureShowLiveData.put(time, recordsListBean.getValue());
                    // Trimming after every put keeps at most 31 entries and drops the earliest
                    // inserted keys, so the posted curve holds the last 31 distinct times.
                    handleDetailRecordsCount(curvePictureShowLiveData, 31);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        getHomePageCurveLiveData().postValue(curvePictureShowLiveData);
    }

    /**
     * Removes keys in insertion order while the map holds more than count entries. Iterating over
     * a copied key list avoids a ConcurrentModificationException during removal. Example: with 33
     * entries and count 31, the first two keys go and the rest of the loop changes nothing.
     */
    private void handleDetailRecordsCount(Map<String, Float> pictureShowMap, int count) {
        if (pictureShowMap == null || pictureShowMap.isEmpty()) return;
        List<String> keys = new ArrayList<>(pictureShowMap.keySet());
        for (String key : keys) {
            if (pictureShowMap.size() > count) {
                pictureShowMap.remove(key);
            }
        }
    }

    /**
     * 定时请求历史数据
     * @param initialDelay 延迟多久开始启动
     * @param period 间隔时间
     * @param unit 时间单位
     */
    private void intervalGetHistoryRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposing a running history timer first keeps a repeated call from leaving two timers
        // calling queryRecordsToday.
        if (mQueryHistoryRecordsDisposable != null) {
            mQueryHistoryRecordsDisposable.dispose();
            mQueryHistoryRecordsDisposable = null;
        }
        // interval emits on RxJava's computation scheduler by default. With initialDelay 0 it
        // fires at once and then every period.
        mQueryHistoryRecordsDisposable = Observable.interval(initialDelay, period, unit).subscribe(aLong -> queryRecordsToday());
        addDisposable(mQueryHistoryRecordsDisposable);
    }

    /**
     * 定时请求首页实时数据
     * @param initialDelay 延迟多久开始启动
     * @param period 间隔时间
     * @param unit 时间单位
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // This call also disposes the history timer, which is why startIntervalHomePage must start
        // the home timer before the history timer.
        stopIntervalHomePage();
        mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit).subscribe(aLong -> queryRecentlyRecords());
        addDisposable(mQueryHomeDataDisposable);
    }

    public LiveDataWithState<Query6003cSettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    public LiveDataWithState<Boolean> getUpdateSettingLiveData() {
        return mUpdateSettingLiveData;
    }

    public MutableLiveData<Map<String, Float>> getHomePageCurveLiveData() {
        return mHomePageCurveLiveData;
    }

    public MutableLiveData<RecentRecordsBean> getRecentRecordsLiveData() {
        return mRecentRecordsLiveData;
    }

    @Override
    protected void onCleared() {
        // The null check covers a missing activity. Removing the observer stops lifecycle
        // callbacks from reaching a cleared model.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();
    }

    /**
     * 获取二氧化碳设备数据
     */
    public void queryAirCo2Equipment() {
        // onSubscribe posts loading before the request runs. On success the device id is set on
        // the result before it is posted, so observers receive the settings already tagged with
        // this device.
        getNetworkService().queryAirCo2Equipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query6003cSettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query6003cSettingBean> response) {
                        LogUtils.info(DEBUG_TAG, "queryAirCo2Equipment:" + response);
                        // Only retCode 0 with a result posts success. Anything else leaves the
                        // loading state that onSubscribe posted.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getQuerySettingLiveData().postSuccess();
                            response.getResult().setDeviceId(getDeviceId());
                            getQuerySettingLiveData().postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getQuerySettingLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getQuerySettingLiveData().postLoading();
                    }
                });
    }

    /**
     * 最新记录信息
     */
    public void queryRecentlyRecords() {
        // Sends the current UTC offset and the device MAC, and runs every 10 seconds while the
        // home timer is active. A non-zero retCode or null result posts nothing, so the last
        // record stays displayed.
        String tmezone = DateUtils.getUtcTimeZoneOffset();
        getNetworkService().queryMostRecentDetails(tmezone, getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<RecentRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<RecentRecordsBean> response) {
                        LogUtils.info(DEBUG_TAG, "queryRecentlyRecords:" + response);
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getRecentRecordsLiveData().postValue(response.getResult());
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
     * 5分钟轮询一次数据，用来绘制首页折线图
     */
    private void queryRecordsToday() {
        // Parameters are the MAC, timeType 1 and the UTC offset, and the map is sized for exactly
        // these three entries. A retCode 0 response with a result replaces the whole curve through
        // addPictureShowData.
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", getDeviceMac());
        map.put("timeType", 1);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        getNetworkService().queryRecords(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(getBaseActivity(), false) {
            @Override
            public void onSuccess(DataResponse<QueryRecordsBean> response) {
                LogUtils.info(DEBUG_TAG, "queryRecordsToday:" + response);
                if (response.getRetCode() == 0 && response.getResult() != null) {
                    addPictureShowData(response.getResult().getRecordsList());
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
     * 修改设备数据
     * @param bean Query6003cSettingBean
     */
    public void updateAirCo2Equipment(Query6003cSettingBean bean) {
        // Only the id and four CO2 alarm fields from bean are sent, and a null bean throws before
        // any request is made. onSubscribe posts loading with false, retCode 0 posts success with
        // true, and an error posts error with false. Any other retCode leaves loading and false in
        // place.
        Map<String, Object> params = new HashMap<>();
        params.put("id", getDeviceId());
        params.put("isCo2Push", bean.getIsCo2Push());
        params.put("co2AlarmValue", bean.getCo2AlarmValue());
        params.put("isUnderCo2Push", bean.getIsUnderCo2Push());
        params.put("underCo2AlarmValue", bean.getUnderCo2AlarmValue());
        getNetworkService().updateCo2Equipment(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(
                        getBaseActivity(), true, getApplication().getString(com.pritarel.smarthome.core.R.string.updating_home)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.info(DEBUG_TAG, "updateAirCo2Equipment:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    /**
     * These three base-class hooks return constant results in this model: false, null and false.
     */
    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }

    @Override
    public Object createRecordsTable(String[] detail) {
        return null;
    }

    @Override
    public boolean computeSaveTime(Object queryRecordsBean) {
        return false;
    }

    /**
     * 启动定时器
     */
    public void startIntervalHomePage() {
        // Both timers start immediately. Order matters because intervalGetHomeRealTimeData calls
        // stopIntervalHomePage, which would dispose a history timer started before it.
        intervalGetHomeRealTimeData(0L, 10, TimeUnit.SECONDS);
        intervalGetHistoryRealTimeData(0L, 5, TimeUnit.MINUTES);
    }

    /**
     * 关闭轮询
     */
    public void stopIntervalHomePage() {
        // Each timer is disposed only if set and is then nulled, so a repeated call, such as
        // ON_PAUSE after an earlier stop, does nothing.
        if (mQueryHistoryRecordsDisposable != null) {
            mQueryHistoryRecordsDisposable.dispose();
            mQueryHistoryRecordsDisposable = null;
        }
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }
}
