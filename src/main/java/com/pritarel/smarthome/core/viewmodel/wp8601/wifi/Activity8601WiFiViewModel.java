/*
 * Drives the Wi-Fi maintenance screen of an 8601 water valve: it sends network requests through
 * the gateway base's network service and publishes each result into a LiveData that the screen
 * observes. A lifecycle observer registered in the constructor starts a home-data poll every 10
 * seconds on resume and stops polling on pause. onCleared removes that observer again. Every
 * request is moved to IO and main threads by RxSchedulers, and its Disposable is passed to
 * addDisposable. All setting updates report through one shared Boolean LiveData with loading,
 * success and error states. The valve switch also raises a separate limit flag when the server
 * answers with code 3001.
 */
package com.pritarel.smarthome.core.viewmodel.wp8601.wifi;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8601HomeDataBean;
import com.pritarel.smarthome.core.bean.Query8601ValveRecordsBean;
import com.pritarel.smarthome.core.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkException;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 8601阀门 的维护 wifi
 */
public class Activity8601WiFiViewModel extends BaseGatewayViewModel<Object> {

    /**
     * Handle for the history-records poll. It is disposed and nulled by stopIntervalHomePage, and
     * also before a new history poll starts.
     */
    private Disposable mQueryHistoryRecordsDisposable;
    /**
     * Handle for the home-data poll started by intervalGetHomeRealTimeData. It is null whenever
     * that poll is not running.
     */
    private Disposable mQueryHomeDataDisposable;

    /**
     * Latest home-page data. Polling feeds it, and so does a successful valve switch, which posts
     * the caller's bean unchanged.
     */
    private final LiveDataWithState<Device8601HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Today's records list, posted as a fresh ArrayList copy of the response list.
     */
    private final LiveDataWithState<List<Query8601ValveRecordsBean.RecordsListBeanX>> mQueryHomeHistoryLiveData = new LiveDataWithState<>();
    /**
     * Device settings. The posted bean has the current device id stamped on it, and a code-0 reply
     * with no body yields an error state.
     */
    private final LiveDataWithState<Query8601WiFiSettingBean> mQuerySettingLiveData = new LiveDataWithState<>();
    /**
     * Shared by all update methods: false while loading and on error, true on success.
     */
    private final LiveDataWithState<Boolean>             mUpdateSettingLiveData      = new LiveDataWithState<>();
    /**
     * Carries the timing id that a delete concerned, or "-1" while a delete is in progress.
     */
    private final LiveDataWithState<String>              mDeleteSingleTimingLiveData = new LiveDataWithState<>();
    //控制 水阀时间片段限制
    private final MutableLiveData<Boolean> mControlWaterValveLimitLive = new MutableLiveData<>();

    /**
     * Ties polling to the activity lifecycle. ON_RESUME starts the home-data poll with no initial
     * delay, and ON_PAUSE stops both polls, so no poll requests run while the screen is paused.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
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

    public Activity8601WiFiViewModel(@NonNull BaseActivity baseActivity, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(baseActivity, deviceInfo);
        // LifecycleRegistry replays past events to a newly added observer. So if the activity is
        // already resumed, ON_RESUME arrives at once and polling starts.
        baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Base-class hook answered with false here. createRecordsTable likewise returns null and
     * uploadHistoryRunnable returns false.
     */
    @Override
    public boolean computeSaveTime(Object record) {
        return false;
    }

    /**
     * 阀门开关
     */
    public void controlWaterValveSwitch(Device8601HomeDataBean homeDataBean) {
        // Resets the limit flag before each attempt, so observers see false unless this very
        // request fails with code 3001.
        getControlWaterValveLimitLive().postValue(false);

        String msg = getApplication().getString(R.string.moving_room_device);

        // The bean's isOpen value is sent as a string. On success the same bean is posted as home
        // data without re-querying, so it must already hold the target state.
        getNetworkService().featureSetWatervalve(getDeviceId(), String.valueOf(homeDataBean.getIsOpen()), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        // Only code 0 updates home data; any other code leaves the last posted
                        // data in place.
                        if (data.getRetCode() == 0) {
                            getHomePageDataLiveData().postValue(homeDataBean);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        // Code 3001 bypasses the base observer's error handling. The progress
                        // dialog is dismissed by hand (when an activity is held) and the limit
                        // flag becomes true. All other errors go to super.onError.
                        if (throwable instanceof NetworkException && ((NetworkException) throwable).retCode == 3001) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().dismissDialog();
                            }
                            getControlWaterValveLimitLive().postValue(true);
                        } else {
                            super.onError(throwable);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Registers the request with the base class's disposable list, as every
                        // request in this class does.
                        addDisposable(d);
                    }
                });
    }

    /**
     * 删除单个定时
     */
    public void deleteTimeWaterValve(String timeId) {

        String msg = getApplication().getString(R.string.deleting_device);

        getNetworkService().deleteTimeWatervalve(getDeviceId(), timeId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data.getRetCode() == 0) {
                            // State is posted first and then the timing id, so the observer can
                            // tell which deleted item succeeded.
                            getDeleteSingleTimingLiveData().postSuccess();
                            getDeleteSingleTimingLiveData().postValue(timeId);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        // Errors post the timing id too, so the observer knows which delete
                        // failed.
                        super.onError(throwable);
                        getDeleteSingleTimingLiveData().postError();
                        getDeleteSingleTimingLiveData().postValue(timeId);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // "-1" marks that a delete is in flight before any reply has come back.
                        getDeleteSingleTimingLiveData().postLoading();
                        getDeleteSingleTimingLiveData().postValue("-1");
                    }
                });

    }

    /**
     * 查询8601 WiFi 的所有设置
     */
    public void queryWaterValveEquipment() {
        getNetworkService().queryWaterValveEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8601WiFiSettingBean>>(getBaseActivity(),false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601WiFiSettingBean> data) {
                        // A code-0 reply without a result counts as an error. A non-zero code
                        // posts nothing, which leaves the state at loading.
                        if (data.getRetCode() == 0 && data.getResult() == null) {
                            getQuerySettingLiveData().postError();
                        } else if (data.getRetCode() == 0) {
                            getQuerySettingLiveData().postSuccess();
                            // Stamps the current device id onto the settings before they are
                            // published.
                            data.getResult().setId(getDeviceId());
                            getQuerySettingLiveData().postValue(data.getResult());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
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
     * 重启水阀
     */
    public void restartWaterValve() {
        String msg = getApplication().getString(R.string.moving_room_device);
        getNetworkService().restartWatervalve(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data.getRetCode() == 0) {
                            // After a successful restart, one home-data query refreshes the screen
                            // right away instead of waiting for the next poll tick.
                            queryWaterValveHomepage();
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
     * 开始轮训设备首页
     */
    public void startIntervalHomePage() {
        // Uses a zero initial delay and a 10-second period, so after resume queries fire at 0 s,
        // 10 s, 20 s and so on.
        intervalGetHomeRealTimeData(0L, 10L, TimeUnit.SECONDS);
    }

    /**
     * 停止轮训设备首页
     */
    public void stopIntervalHomePage() {
        // Stops both the history poll and the home poll. Each handle is nulled after dispose, so a
        // repeated call does nothing.
        if (mQueryHistoryRecordsDisposable != null) {
            mQueryHistoryRecordsDisposable.dispose();
            mQueryHistoryRecordsDisposable = null;
        }
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 移除生命周期观察者
     */
    @Override
    protected void onCleared() {
        // Unregisters the lifecycle observer so that later resume or pause events no longer start
        // or stop polling on this cleared instance. This is skipped when no activity is held.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
        }
        super.onCleared();


    }



    /**
     * Base-class hook; this class returns null.
     */
    @Override
    public Object createRecordsTable(String[] columns) {
        return null;
    }

    @Override
    public boolean uploadHistoryRunnable() {
        return false;
    }





    /**
     * 轮询 首页历史记录数据
     */
    private void intervalGetHistoryRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposes any running history poll first, so that only one history interval exists at a
        // time.
        if (mQueryHistoryRecordsDisposable != null) {
            mQueryHistoryRecordsDisposable.dispose();
            mQueryHistoryRecordsDisposable = null;
        }
       // Each tick triggers queryRecordsByDay. The handle is kept for stopping and is also given
       // to addDisposable.
       addDisposable(mQueryHistoryRecordsDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(aLong -> queryRecordsByDay()));
    }

    /**
     * 轮询 首页实时数据
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Stopping first cancels both polls, so repeated resumes never stack several home-data
        // intervals.
        stopIntervalHomePage();
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(aLong -> queryWaterValveHomepage()));
    }

    /**
     * 查询8601 WiFi 首页数据
     */
     public void queryWaterValveHomepage() {
         // Unlike the other requests, which use the device id, this one is keyed by the device
         // MAC. bindUntilEvent ends the request when the activity reaches DESTROY.
         getNetworkService().queryWatervalveHomepage(getDeviceMac(), getHttpRequestTag())
                 .compose(RxSchedulers.applyIoMainObservable())
                 .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                 .subscribe(new NetworkObserver<DataResponse<Device8601HomeDataBean>>(getBaseActivity(),false) {
                     @Override
                     public void onSuccess(DataResponse<Device8601HomeDataBean> data) {
                         // A non-zero code or a null result posts nothing, so the screen keeps its
                         // last home data.
                         if (data.getRetCode() == 0) {
                             if (data.getResult() != null) {
                                 getHomePageDataLiveData().postValue(data.getResult());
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
     * 获取8601 WiFi 首页历史记录数据
     */
    private void queryRecordsByDay() {
        // Today's date formatted as yyyy-MM-dd. Together with the UTC offset below, it selects the
        // current day's records.
        String day = DateUtils.formatNow("yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", getDeviceMac());
        map.put("timeType",5);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("day",day);
        getNetworkService().queryValveRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8601ValveRecordsBean>>(getBaseActivity(),false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601ValveRecordsBean> data) {
                        if (data.getRetCode() == 0) {
                            if (data.getResult() != null) {
                                if (data.getResult().getRecordsList() != null) {
                                    // Copying into a new ArrayList gives observers a list object
                                    // that is separate from the response bean.
                                    ArrayList<Query8601ValveRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(data.getResult().getRecordsList());
                                    getQueryHomeHistoryLiveData().postValue(recordsList);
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
     * 修改8601 WiFi 设备时间窗，水阀窗口大小 是否限制
     */
    public void updateWatervalveAstrict(Query8601WiFiSettingBean bean) {
        String msg = getApplication().getString(R.string.moving_room_device);
        // Sends the limit value and the limit on/off flag. This method and the three update
        // methods below share one pattern: loading posts false, code 0 posts success with true,
        // and an error posts false. A non-zero code posts nothing after loading.
        getNetworkService().updateWatervalveAstrict(getDeviceId(),bean.getAstrictValue(),bean.getIsAstrict(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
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
     * 修改8601 WiFi  水阀 开始闭合时间
     */
    public void updateWatervalveStartTime(Query8601WiFiSettingBean bean) {
        // Sends only the start time from the bean. Results are reported through the shared update
        // LiveData.
        String msg = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateWatervalveStartTime(getDeviceId(),bean.getStartTime(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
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
     * 修改8601 WiFi  水阀 开始时间是否开启
     */
    public void updateWaterValveStartTimeIsOpen(Query8601WiFiSettingBean bean) {
        // Sends only the bean's start-time on/off value.
        String msg = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateWatervalveStartTimeIsOpen(getDeviceId(),bean.getStartTimeIsOpen(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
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
     * 修改8601 WiFi  水阀 是否开启
     */
    public void updateWatervalveIsOpen(Query8601WiFiSettingBean bean) {
        // Sends only the bean's isOpen value, through updateWaterValveOpen rather than the switch
        // endpoint used by controlWaterValveSwitch.
        String msg = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateWaterValveOpen(getDeviceId(),bean.getIsOpen(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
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
     * 修改8601 WiFi 所有设置（时间窗、水阀的list列表）
     */
    @Deprecated
    public void updateWaterValveEquipment(Query8601WiFiSettingBean bean) {
        // Sends every setting in one request. The id, limit flag and limit value go as plain
        // fields, and the valve list is serialized to a JSON string with Gson under "watervalve".
        Map<String, Object> map = new HashMap<>(4);
        map.put("id", getDeviceId());
        map.put("isAstrict", bean.getIsAstrict());
        map.put("astrictValue", bean.getAstrictValue());
        map.put("watervalve", GsonUtils.getInstance().getGson().toJson(bean.getWaterValveList()));
        getNetworkService().updateWatervalveEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(),true, getApplication().getString(R.string.updating_home)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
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
     * True only after a valve switch that was rejected with code 3001.
     */
    public MutableLiveData<Boolean> getControlWaterValveLimitLive() {
        return mControlWaterValveLimitLive;
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    public LiveDataWithState<Device8601HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<List<Query8601ValveRecordsBean.RecordsListBeanX>> getQueryHomeHistoryLiveData() {
        return mQueryHomeHistoryLiveData;
    }

    public LiveDataWithState<Query8601WiFiSettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    /**
     * Every update method writes here, so an observer cannot tell from this LiveData which update
     * produced a result.
     */
    public LiveDataWithState<Boolean> getUpdateSettingLiveData() {
        return mUpdateSettingLiveData;
    }

}
