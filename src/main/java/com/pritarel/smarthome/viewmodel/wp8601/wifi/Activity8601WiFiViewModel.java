/*
 * Backs a device screen: it polls the device's homepage data and today's records, loads and
 * changes the device's settings, and publishes each outcome through LiveData fields that the
 * screen observes. The constructor starts both polls, and each timer callback issues a fresh
 * request. Every request follows one pattern: a network service call,
 * RxSchedulers.applySchedulers() passed to r0, then a ResponseObserver subclass passed to b whose
 * onSubscribe registers the Disposable with addDisposable. Results are published only when retCode
 * is 0. All settings updates report into one shared update LiveData: false with a loading state
 * first, then true with success or false with error.
 */
package com.pritarel.smarthome.viewmodel.wp8601.wifi;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import core.logging.util.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8601HomeDataBean;
import com.pritarel.smarthome.bean.Query8601ValveRecordsBean;
import com.pritarel.smarthome.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.NetworkException;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.annotations.e_2;
import io.reactivex.disposables.Disposable;
import io.reactivex.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Extends BaseGatewayViewModel with Object as its type argument, so the overrides at the end take
 * and return plain Object values.
 */
public class Activity8601WiFiViewModel extends BaseGatewayViewModel<Object> {
    private static final String DEBUG_TAG = "Activity8601WiFiViewModel";

    /**
     * Holds the latest homepage state, written both by the polled homepage query and by
     * controlWaterValveSwitch, which posts the bean it sent once the switch call succeeds;
     * whichever post arrives last is what observers see.
     */
    private final LiveDataWithState<Device8601HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    /**
     * Today's records from queryRecordsByDay, always posted as a fresh ArrayList copy of the
     * response list.
     */
    private final LiveDataWithState<List<Query8601ValveRecordsBean.RecordsListBeanX>> mQueryHomeHistoryLiveData = new LiveDataWithState<>();
    /**
     * Settings loaded by queryWaterValveEquipment; the result's id is overwritten with this view
     * model's device id before it is posted.
     */
    private final LiveDataWithState<Query8601WiFiSettingBean> mQuerySettingLiveData = new LiveDataWithState<>();
    /**
     * Shared outcome stream for every settings update: false with a loading state on subscribe,
     * true with a success state on retCode 0, false with an error state on failure.
     */
    private final LiveDataWithState<Boolean> mUpdateSettingLiveData = new LiveDataWithState<>();
    /**
     * Carries the id of the timer entry being deleted, with its state; while a delete is loading
     * it holds the fixed string "-1" instead of an id.
     */
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();
    /**
     * Set to false at the start of each switch command, and to true only when that command fails
     * with a NetworkException whose retCode is 3001.
     */
    private final MutableLiveData<Boolean> mControlWaterValveLimitLive = new MutableLiveData<>();

    /** 轮询首页数据 */
    private Disposable mQueryHomeDataDisposable;
    /** 轮询历史数据 */
    private Disposable mQueryHistoryRecordsDisposable;


    /**
     * Starts both polls as soon as the view model exists: homepage data with initial delay 0 and
     * period 10 seconds, and the day's records with initial delay 0 and period 5 minutes.
     */
    public Activity8601WiFiViewModel(@NonNull BaseActivity baseActivity, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(baseActivity, deviceInfo);
        //轮询:查询首页数据
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
        //轮询:查询历史统计数据
        intervalGetHistoryRealTimeData(0, 5, TimeUnit.MINUTES);
    }

    //region 界面方法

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

    public LiveDataWithState<Boolean> getUpdateSettingLiveData() {
        return mUpdateSettingLiveData;
    }
    //endregion

    //region 业务接口方法

    /**
     * 控制开关
     */
    public void controlWaterValveSwitch(Device8601HomeDataBean bean) {
        // Clears the limit flag before each attempt so a 3001 result from an earlier attempt does
        // not linger for the screen.
        getControlWaterValveLimitLive().postValue(false);
        final String message = getApplication().getString(R.string.moving_room_device);
        // Sends the requested state as the string form of bean.getIsOpen(); the observer is built
        // with the flag true and the moving_room_device message, like the other user-triggered
        // commands.
        getNetworkService().control8601WaterValveSwitch(getDeviceId(), String.valueOf(bean.getIsOpen()))
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, response);
                        if (response.getRetCode() == 0) {
                            // On success the bean that was sent is posted as the new homepage
                            // data, so the screen shows the requested state before the next poll
                            // replaces it with server data.
                            getHomePageDataLiveData().postValue(bean);
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        // Error code 3001 skips super.onError entirely: the activity's loading UI
                        // is hidden here (only if the activity is still available) and the limit
                        // flag is raised for the screen. Any other error goes to the default
                        // handling.
                        if (e instanceof NetworkException && ((NetworkException) e).retCode == 3001) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().hideLoading();
                            }
                            getControlWaterValveLimitLive().postValue(true);
                            return;
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        // Registers the subscription with the view model's collected Disposables,
                        // as each request and both polls in this class do.
                        addDisposable(d);
                    }
                });
    }

    /**
     * 删除单个定时
     */
    public void deleteTimeWaterValve(final String id) {
        // Deletes one timer entry of this device by its id; the id is captured final so all three
        // callbacks can post it back to the screen.
        getNetworkService().delete8601TimeWaterValve(getDeviceId(), id)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, response);
                        if (response.getRetCode() == 0) {
                            // State is posted before the value, the order every LiveDataWithState
                            // write in this class follows.
                            getDeleteSingleTimingLiveData().postSuccess();
                            getDeleteSingleTimingLiveData().postValue(id);
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        // After the default error handling, the same id is posted with an error
                        // state so the screen knows which entry failed to delete.
                        super.onError(e);
                        getDeleteSingleTimingLiveData().postError();
                        getDeleteSingleTimingLiveData().postValue(id);
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getDeleteSingleTimingLiveData().postLoading();
                        // During loading the value is "-1", not the id being deleted.
                        getDeleteSingleTimingLiveData().postValue("-1");
                    }
                });
    }

    /**
     * 查询统计历史
     */
    private void queryRecordsByDay() {
        // Requests records for the current local day only, formatted yyyy-MM-dd, so each poll sees
        // just that day.
        final String day = DateUtils.getCurrentDate("yyyy-MM-dd");

        Map<String, Object> paramsMap = new HashMap<>(4);
        paramsMap.put("mac", getDeviceMac());
        // timeType is sent as the fixed value 5, alongside the device MAC, the time zone from
        // DateUtils.getTimeZone(false, false) and the day string.
        paramsMap.put("timeType", 5);
        paramsMap.put("timeZone",DateUtils.getTimeZone(false, false));
        paramsMap.put("day",day);

        getNetworkService().query8601ValveRecords(paramsMap)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<Query8601ValveRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601ValveRecordsBean> response) {
                        Logger.log(DEBUG_TAG, response);
                        // A response with a null result or a null records list is ignored, leaving
                        // the previously posted list in place.
                        if (response.getRetCode() == 0
                                && response.getResult() != null
                                &&  response.getResult().getRecordsList() != null) {
                            // Copies the records into a new ArrayList before posting, so observers
                            // hold their own list rather than the response's.
                            ArrayList<Query8601ValveRecordsBean.RecordsListBeanX> recordsList = new ArrayList<>(response.getResult().getRecordsList());
                            getQueryHomeHistoryLiveData().postValue(recordsList);
                        }
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 查询设备
     */
    public void queryWaterValveEquipment() {
        // Loads the device's settings by device id; observers see a loading state on subscribe,
        // then success with the settings or an error state.
        getNetworkService().query8601WaterValveEquipment(getDeviceId())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<Query8601WiFiSettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8601WiFiSettingBean> response) {
                        Logger.log(DEBUG_TAG, response);
                        if (response.getRetCode() == 0) {
                            getQuerySettingLiveData().postSuccess();
                            response.getResult().setId(getDeviceId());
                            getQuerySettingLiveData().postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                        getQuerySettingLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getQuerySettingLiveData().postLoading();
                    }
                });
    }

    /**
     * 查询首页数据
     */
    public void queryWaterValveHomepage() {
        // Queries homepage data by the device MAC, not the device id; called by the home poll and
        // after a successful restart. Responses with a non-zero retCode or a null result are
        // dropped, so the last posted data stays.
        getNetworkService().query8601WaterValveHomepage(getDeviceMac())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<Device8601HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8601HomeDataBean> response) {
                        Logger.log(DEBUG_TAG, response);
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            getHomePageDataLiveData().postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 重启设备
     */
    public void restartWaterValve() {
        final String message = getApplication().getString(R.string.moving_room_device);
        // Restarts the device by id with the same loading message as the switch command.
        getNetworkService().restart8601WaterValve(getDeviceId())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, response);
                        if (response.getRetCode() == 0) {
                            // Refreshes homepage data right after a successful restart rather than
                            // waiting for the next poll.
                            queryWaterValveHomepage();//查询首页数据
                        }
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 更新阀门设置
     */
    @Deprecated
    public void updateWaterValveEquipment(Query8601WiFiSettingBean bean) {
        // Sends the whole settings bean in one request: device id, isAstrict and astrictValue as
        // plain map entries.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", getDeviceId());
        paramsMap.put("isAstrict", bean.getIsAstrict());
        paramsMap.put("astrictValue", bean.getAstrictValue());
        // The water valve list is sent as one JSON string under the key watervalve, serialized
        // with GsonUtils' shared Gson instance.
        paramsMap.put("watervalve", GsonUtils.getInstance().getGson().toJson(bean.getWaterValveList()));

        getNetworkService().update8601WaterValveEquipment(paramsMap)
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.updating_home)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            // Writes the field directly instead of through
                            // getUpdateSettingLiveData(); both refer to the same object.
                            mUpdateSettingLiveData.postSuccess();
                            mUpdateSettingLiveData.postValue(true);
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                        mUpdateSettingLiveData.postError();
                        mUpdateSettingLiveData.postValue(false);
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        mUpdateSettingLiveData.postLoading();
                        mUpdateSettingLiveData.postValue(false);
                    }
                });
    }

    /**
     * 单独 控制是否启用定时
     */
    public void updateWaterValveStartTimeIsOpen(Query8601WiFiSettingBean query8601WiFiSettingBean) {
        final String message = getApplication().getString(R.string.moving_room_device);
        // Changes only the timer enable flag, read from the bean's getStartTimeIsOpen(); the
        // bean's other fields are not sent.
        getNetworkService().update8601WaterValveStartTimeIsOpen(getDeviceId(), query8601WiFiSettingBean.getStartTimeIsOpen())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "updateWaterValveStartTimeIsOpen:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        // Posting false while loading replaces any true left by an earlier update,
                        // so observers never see a stale success while this request is pending.
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    /**
     * 单独 控制限制用水时长
     */
    public void updateWatervalveAstrict(Query8601WiFiSettingBean query8601WiFiSettingBean) {
        final String message = getApplication().getString(R.string.moving_room_device);
        // Sends the limit value and the limit on/off flag together in one request, both read from
        // the bean.
        getNetworkService().update8601WaterValveAstrict(getDeviceId(), query8601WiFiSettingBean.getAstrictValue(), query8601WiFiSettingBean.getIsAstrict())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "updateWatervalveAstrict:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }

                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    /**
     * 单独更新开启状态
     */
    public void updateWatervalveIsOpen(Query8601WiFiSettingBean query8601WiFiSettingBean) {
        final String message = getApplication().getString(R.string.moving_room_device);
        // Sends only the bean's open flag; unlike controlWaterValveSwitch, the result goes to the
        // shared update stream, not the homepage LiveData.
        getNetworkService().update8601WaterValveIsOpen(getDeviceId(), query8601WiFiSettingBean.getIsOpen())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "updateWatervalveAstrict:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }

    /**
     * 单独设置定时开始时间
     */
    public void updateWatervalveStartTime(Query8601WiFiSettingBean query8601WiFiSettingBean) {
        final String message = getApplication().getString(R.string.moving_room_device);
        // Sends only the bean's start time; because the single-field setters share one update
        // stream, an observer cannot tell which setter produced a given true or false.
        getNetworkService().update8601WaterValveStartTime(getDeviceId(), query8601WiFiSettingBean.getStartTime())
                .r0(RxSchedulers.applySchedulers())
                .b(new ResponseObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        Logger.log(DEBUG_TAG, "updateWatervalveStartTime:" + response);
                        if (response.getRetCode() == 0) {
                            getUpdateSettingLiveData().postSuccess();
                            getUpdateSettingLiveData().postValue(true);
                        }
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        super.onError(e);
                        getUpdateSettingLiveData().postError();
                        getUpdateSettingLiveData().postValue(false);
                    }

                    @Override
                    public void onSubscribe(@e_2 Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUpdateSettingLiveData().postLoading();
                        getUpdateSettingLiveData().postValue(false);
                    }
                });
    }


    //region 轮询

    /**
     * 轮询
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposes any home poll already running and clears the field, so calling this again
        // replaces the poll instead of adding a second one.
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
        // The new Disposable is stored in the field for the check above and also registered
        // through addDisposable.
        addDisposable(mQueryHomeDataDisposable = z.d3(initialDelay, period, unit)
                .D5(this::onHomeTimerTick));
    }

    /**
     * The Long argument is unused; each call just issues a new homepage query.
     */
    private void onHomeTimerTick(Long aLong) throws Exception {
        //轮询请求网络，查询首页数据
        queryWaterValveHomepage();
    }

    private void intervalGetHistoryRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Same replace-then-start pattern as the home poll, kept in its own field so the two polls
        // can be restarted independently.
        if (mQueryHistoryRecordsDisposable != null) {
            mQueryHistoryRecordsDisposable.dispose();
            mQueryHistoryRecordsDisposable = null;
        }
        addDisposable(mQueryHistoryRecordsDisposable = z.d3(initialDelay, period, unit)
                .D5(this::onHistoryTimerTick));
    }

    /**
     * Ignores its argument and reloads today's records.
     */
    private void onHistoryTimerTick(Long aLong) throws Exception {
        //查询阀门记录 Records
        queryRecordsByDay();

    }


    //endregion

    //endregion

    //region 抽象类实现方法

    @Override
    public Object createRecordsTable(String[] items) {
        // This view model builds no records table from the given items; it returns null.
        return null;
    }

    @Override
    public boolean computeSaveTime(Object bean) {
        return false;
    }

    @Override
    public boolean uploadHistoryRunnable() {
        // Returns false, so no history upload is run from here.
        return false;
    }
    //endregion

}
