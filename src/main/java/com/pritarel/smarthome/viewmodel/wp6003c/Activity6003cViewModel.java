/*
 * Drives a CO2 device screen from server queries and exposes their results and request states as
 * LiveData. The constructor builds two z.d3-based subscriptions. One calls queryRecentlyRecords
 * and posts the latest records. The other calls queryRecordsToday, keeps only type 6 records and
 * trims them into an ordered time-to-value map for the home curve. queryAirCo2Equipment and
 * updateAirCo2Equipment are single requests that report loading, success or error through
 * LiveDataWithState holders. Every subscription, both the scheduled ones and each request, is
 * passed to the base class's addDisposable.
 */
package com.pritarel.smarthome.viewmodel.wp6003c;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import common.foundation.base.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6003cSettingBean;
import com.pritarel.smarthome.bean.QueryRecordsBean;
import com.pritarel.smarthome.bean.RecentRecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.library.util.DateUtils;
import com.pritarel.smarthome.library.util.RxSchedulers;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Activity6003cViewModel extends BaseGatewayViewModel<Object> {

    private static final String DEBUG_TAG = Activity6003cViewModel.class.getSimpleName();

    /**
     * These holders receive both a value and state calls (postLoading, postSuccess, postError), so
     * a screen can follow a request's progress as well as its result.
     */
    private final LiveDataWithState<Query6003cSettingBean> mQuerySettingLiveData;
    private final LiveDataWithState<Boolean> mUpdateSettingLiveData;

    /**
     * 实时数据：主页曲线数据
     */
    private final MutableLiveData<Map<String, Float>> mHomePageCurveLiveData;

    /**
     * 实时数据：较新记录数据
     */
    private final MutableLiveData<RecentRecordsBean> mRecentRecordsLiveData;

    /**
     * Each interval method disposes the subscription held here before storing a new one, so a
     * repeated call replaces it rather than adding a second. The new subscription is also
     * registered with addDisposable.
     */
    private Disposable mQueryHomeDataDisposable;

    private Disposable mQueryHistoryRecordsDisposable;

    /**
     * The home job gets 0L, 10L and SECONDS, and the history job gets 0L, 5L and MINUTES. These
     * values are forwarded unchanged to z.d3 as soon as the ViewModel is built.
     */
    public Activity6003cViewModel(@NonNull BaseActivity baseActivity, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(baseActivity, deviceInfo);
        mQuerySettingLiveData = new LiveDataWithState<>();
        mUpdateSettingLiveData = new LiveDataWithState<>();

        mHomePageCurveLiveData = new MutableLiveData<>();
        mRecentRecordsLiveData = new MutableLiveData<>();

        intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
        intervalGetHistoryRealTimeData(0L, 5L, TimeUnit.MINUTES);
    }

    @Override
    public boolean computeSaveTime(final Object o) {
        return false;
    }

    @Override
    public Object createRecordsTable(final String[] strings) {
        return null;
    }

    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }

    /**
     * 添加主页曲线显示数据
     *
     * @param recordsList 历史数据
     */
    private void addPictureShowData(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        // LinkedHashMap keeps insertion order, which handleDetailRecordsCount relies on to drop
        // the earliest entries first. A fresh map is built on every call, so the curve reflects
        // only the current response.
        Map<String, Float> dataMap = new LinkedHashMap<>();
        for (QueryRecordsBean.RecordsListBeanX bean : recordsList) {
            if (bean.getDataType() != 6) {
                // 曲线分析只需要类型为6的数据
                continue;
            }
            if (bean.getRecordsList() == null) {
                continue;
            }
            for (QueryRecordsBean.RecordsListBeanX.RecordsListBean detailBean : bean.getRecordsList()) {
                try {
                    // The key is characters 10 to 15 of the record time. A time that is null or
                    // shorter than 16 characters throws, and the catch skips just that record. Two
                    // records with the same key leave one entry holding the later value, still in
                    // the first record's position.
                    dataMap.put(detailBean.getTime().substring(10, 16), detailBean.getValue());
                    // Trimming after every put keeps the map at 31 entries or fewer, so when more
                    // arrive the oldest are dropped and the newest 31 are kept.
                    handleDetailRecordsCount(dataMap, 31);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The map is posted even when no type 6 record was found, so the curve is then replaced by
        // an empty map. postValue may be called from any thread.
        getHomePageCurveLiveData().postValue(dataMap);
    }

    /**
     * The Long argument is ignored; each call issues one queryRecordsToday request, just as
     * pollRecentRecords issues one queryRecentlyRecords request.
     */
    private void pollRecordsToday(Long aLong) throws Exception {
        queryRecordsToday();
    }

    private void pollRecentRecords(Long aLong) throws Exception {
        queryRecentlyRecords();
    }

    /**
     * Walks a copy of the keys in insertion order and removes each key while the map is larger
     * than count. The copy avoids a ConcurrentModificationException from removing during iteration
     * over keySet. Example with count 31 and 33 entries: the first key goes (33 > 31), then the
     * second (32 > 31), and the rest stay once the size is 31. Null or empty maps are left
     * unchanged.
     */
    private void handleDetailRecordsCount(Map<String, Float> recordsList, int count) {
        if (recordsList != null && !recordsList.isEmpty()) {
            ArrayList<String> keyList = new ArrayList<>(recordsList.keySet());
            for (String key : keyList) {
                int size = recordsList.size();
                if (size > count) {
                    recordsList.remove(key);
                }
            }
        }
    }

    /**
     * Routes to pollRecordsToday, which feeds the home curve map, and keeps its subscription in
     * mQueryHistoryRecordsDisposable.
     */
    private void intervalGetHistoryRealTimeData(long delay, long time, TimeUnit timeUnit) {
        if (mQueryHistoryRecordsDisposable != null) {
            mQueryHistoryRecordsDisposable.dispose();
            mQueryHistoryRecordsDisposable = null;
        }
        mQueryHistoryRecordsDisposable = z.d3(delay, time, timeUnit)
                .D5(this::pollRecordsToday);
        addDisposable(mQueryHistoryRecordsDisposable);
    }

    /**
     * Uses the same dispose-then-register steps as intervalGetHistoryRealTimeData, but routes to
     * pollRecentRecords and keeps its own field.
     */
    private void intervalGetHomeRealTimeData(long delay, long time, TimeUnit timeUnit) {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
        mQueryHomeDataDisposable = z.d3(delay, time, timeUnit)
                .D5(this::pollRecentRecords);
        addDisposable(mQueryHomeDataDisposable);
    }

    private void queryRecordsToday() {
        // The device MAC, timeType 1 and the time zone string from DateUtils.getTimeZone(false,
        // false) form the request; the capacity of 3 matches these three entries.
        Map<String, Object> paramsMap = new HashMap<>(3);
        paramsMap.put("mac", getDeviceMac());
        paramsMap.put("timeType", 1);
        paramsMap.put("timeZone", DateUtils.getTimeZone(false, false));
        getNetworkService()
                .queryRecords(paramsMap)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<QueryRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onResponse(final DataResponse<QueryRecordsBean> dataResponse) {
                        Logger.debug(DEBUG_TAG, "queryRecordsToday:" + dataResponse);
                        // A non-zero code or a missing result leaves the curve holding its last
                        // posted map.
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            addPictureShowData(dataResponse.getResult().getRecordsList());
                        }
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Each request's Disposable is registered with addDisposable, like the
                        // scheduled subscriptions.
                        addDisposable(d);
                    }
                });
    }

    public MutableLiveData<Map<String, Float>> getHomePageCurveLiveData() {
        return mHomePageCurveLiveData;
    }

    public LiveDataWithState<Query6003cSettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    public MutableLiveData<RecentRecordsBean> getRecentRecordsLiveData() {
        return mRecentRecordsLiveData;
    }

    public LiveDataWithState<Boolean> getUpdateSettingLiveData() {
        return mUpdateSettingLiveData;
    }

    /**
     * 查询空气二氧化碳设备
     */
    public void queryAirCo2Equipment() {
        // Reports through mQuerySettingLiveData in order: loading on subscribe, then either
        // success followed by the bean, or error.
        getNetworkService().queryAirCo2Equipment(getDeviceId())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<Query6003cSettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onResponse(final DataResponse<Query6003cSettingBean> dataResponse) {
                        Logger.debug(DEBUG_TAG, "queryAirCo2Equipment:" + dataResponse);
                        // For a non-zero code this override posts neither success nor a value.
                        if (dataResponse.getRetCode() == 0) {
                            getQuerySettingLiveData().postSuccess();

                            // The device id is set on the result before it is posted, so observers
                            // receive a bean that carries it, after postSuccess has run.
                            dataResponse.getResult().setDeviceId(getDeviceId());
                            getQuerySettingLiveData().postValue(dataResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        super.onError(t);
                        getQuerySettingLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Loading is posted as soon as the request is subscribed, before any
                        // response arrives.
                        getQuerySettingLiveData().postLoading();
                    }
                });
    }

    public void queryRecentlyRecords() {
        // The time zone string from DateUtils.getTimeZone(false, false) is passed as the first
        // argument under the local name dateTime, together with the device MAC.
        String dateTime = DateUtils.getTimeZone(false, false);
        getNetworkService().queryRecentlyRecords(dateTime, getDeviceMac())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<RecentRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onResponse(final DataResponse<RecentRecordsBean> dataResponse) {
                        Logger.debug(DEBUG_TAG, "queryRecentlyRecords:" + dataResponse);
                        // Only a zero code with a result updates mRecentRecordsLiveData; any other
                        // response keeps the previous value.
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            getRecentRecordsLiveData().postValue(dataResponse.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * @param bean 更新后的设备信息
     */
    public void updateAirCo2Equipment(Query6003cSettingBean bean) {
        // Only the id and these four alarm fields are put in the request map, so other fields of
        // bean are not sent by this call.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", getDeviceId());
        paramMap.put("isCo2Push", bean.getIsCo2Push());
        paramMap.put("co2AlarmValue", bean.getCo2AlarmValue());
        paramMap.put("isUnderCo2Push", bean.getIsUnderCo2Push());
        paramMap.put("underCo2AlarmValue", bean.getUnderCo2AlarmValue());

        getNetworkService().updateAirCo2Equipment(paramMap)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.updating_home)) {
                    @Override
                    public void onResponse(final DataResponse<JSONObject> dataResponse) {
                        Logger.debug(DEBUG_TAG, "updateAirCo2Equipment:" + dataResponse);
                        if (dataResponse.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            // The Boolean value mirrors the outcome: it is false on subscribe and
                            // on error, and true only after a zero return code.
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        super.onError(t);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);

                        getUpdateSettingLiveData().postLoading();
                        // Resetting the value to false at subscribe time keeps a true from an
                        // earlier update from lingering while this request is in flight.
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

}
