/*
 * Runs a feeder with a left side (id 0) and a right side (id 1) either through the cloud HTTP
 * service or over a Bluetooth link, and isWifiModeDevice picks the path on each call. In network
 * mode, a lifecycle observer polls the homepage endpoint every 10 seconds while the activity is
 * resumed, and each result lands in a LiveDataWithState holder. In Bluetooth mode, commands go out
 * as short byte frames through sendDataToDevice. Replies come back in characteristicChange as
 * arrays of two-digit hex strings, and are parsed into the same holders. Several Bluetooth flows
 * chain themselves: a finished left schedule list triggers the right one, a manual-feed reply
 * starts a left-then-right history read, and the finished history is uploaded in batches of 30.
 * The dateSb buffer, mHisRecordsList and the two schedule lists are reused across calls, so each
 * parse resets them before writing.
 */
package com.pritarel.smarthome.core.viewmodel.wp8615;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8615HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Query8615SettingBean;
import com.pritarel.smarthome.core.bean.Upload8615RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import logging.LogUtils;

import org.json.JSONObject;

/**
 * The type argument is the realtime bean that the base class holds. instructDataToRealtimeData
 * fills it from Bluetooth frames, and queryBlywHomepage merges server times into the same
 * instance.
 */
public class Activity8615ViewModel extends LastBaseViewModel<Device8615HomeDataBean> {
    /**
     * 监听首页数据
     */
    private final LiveDataWithState<Device8615HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * 手动喂食的结果
     */
    private final LiveDataWithState<Boolean> mManualFeedLiveData = new LiveDataWithState<>();

    /**
     * 查询设备设置参数的结果
     */
    private final LiveDataWithState<Query8615SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();

    /**
     * Pads each value to at least two digits, so 5 becomes "05" and 12 stays "12". The English
     * symbols keep ASCII digits whatever the device locale is, so the result stays parseable as
     * yyyy-MM-dd HH:mm:ss.
     */
    protected final DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Scratch buffer shared by getLastFeedTime and parseFeedRecords. Each of them sets its length
     * to zero before appending, so text from one call never leaks into the next.
     */
    protected StringBuilder dateSb = new StringBuilder();

    /**
     * Collects raw "0b" history frames from both sides between the left-side start marker and the
     * right-side end marker. groupingUploadFeedRecords copies it and then clears it.
     */
    protected final List<String[]> mHisRecordsList = new ArrayList<>();
    //保存历史记录到服务器的状态
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();
    //删除单个的结果
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();

    //定时列表-左
    private final List<Device8621SettingsBean.BleyBean> mAppointsListLeft = new ArrayList<>();
    /**
     * Observers receive a fresh ArrayList copy of mAppointsListLeft when the list ends. Later
     * clears and adds to the working list therefore do not change what the UI already holds.
     */
    private final MutableLiveData<List<Device8621SettingsBean.BleyBean>> mAppointsLeftLiveData = new MutableLiveData<>();
    //定时列表-右
    private final List<Device8621SettingsBean.BleyBean> mAppointsListRight = new ArrayList<>();
    /**
     * Filled the same way as the left list, but from "bd" frames whose side byte is 1.
     */
    private final MutableLiveData<List<Device8621SettingsBean.BleyBean>> mAppointsRightLiveData = new MutableLiveData<>();
    //反馈添加或更新的结果
    private final LiveDataWithState<Integer> mAddUpdateAppointLiveData = new LiveDataWithState<>();
    //反馈删除定时的结果
    private final LiveDataWithState<Integer> mDeleteAppointLiveData = new LiveDataWithState<>();

    /**
     * mQueryHomeDataDisposable holds the homepage poll and mRequestCurDataDisposable holds the
     * current-data poll. Each one is disposed and replaced when its poll restarts, so at most one
     * subscription of each kind stays live.
     */
    private Disposable mQueryHomeDataDisposable, mRequestCurDataDisposable;


    /**
     * Network devices get the lifecycle observer, which starts and stops polling on resume and
     * pause. Bluetooth devices start connecting and watch the connection status with
     * observeForever. onCleared removes both observers.
     */
    public Activity8615ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        if (isWifiModeDevice()) {
            baseActivity.getLifecycle().addObserver(mCurLifecycleObserver);
        } else {
            deviceBleConnection();
            getBleConnectStatus().observeForever(mDeviceConnectionObserver);
        }
    }

    /**
     * Reads a realtime-data frame of hex byte strings. [1] is power state, [2] is battery, [3..8]
     * is the left last-feed time, [9..14] is the right last-feed time, [15..20] is the
     * change-water time and [21] is the period. Returns null for a frame shorter than 22.
     */
    @Override
    public Device8615HomeDataBean instructDataToRealtimeData(String[] instructArr) {
        //获取实时数据
        if (instructArr.length >= 22) {
            int powerState = Integer.parseInt(instructArr[1], 16);
            int battery = Integer.parseInt(instructArr[2], 16);
            int period = Integer.parseInt(instructArr[21], 16);
            // getLastFeedTime adds 2000 to the year byte. All-zero bytes therefore come out as
            // "2000-00-00 00:00:00", which is the value checked next.
            String changeWaterTime = getLastFeedTime(instructArr[15], instructArr[16], instructArr[17], instructArr[18], instructArr[19], instructArr[20]);
            // An unset change-water time is replaced by the phone's current time, so the UI never
            // shows a zero date.
            if ("2000-00-00 00:00:00".equals(changeWaterTime)) {
                changeWaterTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            }
            String timeL = getLastFeedTime(instructArr[3], instructArr[4], instructArr[5], instructArr[6], instructArr[7], instructArr[8]);
            String timeR = getLastFeedTime(instructArr[9], instructArr[10], instructArr[11], instructArr[12], instructArr[13], instructArr[14]);
            // The bean already in LiveData is updated in place rather than rebuilt. Fields this
            // frame does not carry, such as the version that queryBlywHomepage reads, keep their
            // values.
            Device8615HomeDataBean realtimeData = getRealtimeLiveData().getValue();
            if (realtimeData == null) {
                realtimeData = new Device8615HomeDataBean();
            }
            realtimeData.setPowerState(powerState);
            realtimeData.setBattery(battery);
            realtimeData.setLastTimeL(timeL);
            realtimeData.setLastTimeR(timeR);
            realtimeData.setChangeWaterTime(changeWaterTime);
            realtimeData.setPeriod(period);
            return realtimeData;
        }
        return null;
    }

    /**
     * 上一次喂食时间
     */
    private synchronized String getLastFeedTime(String... values) {
        if (dateSb == null) {
            dateSb = new StringBuilder();
        } else {
            dateSb.setLength(0);
        }
        dateSb.append(Integer.parseInt(values[0], 16) + 2000).append("-")
                .append(decimalFormat.format(Long.valueOf(values[1], 16)))
                .append("-").append(decimalFormat.format(Long.valueOf(values[2], 16))).append(" ")
                .append(decimalFormat.format(Long.valueOf(values[3], 16))).append(":")
                .append(decimalFormat.format(Long.valueOf(values[4], 16))).append(":").append(decimalFormat.format(Long.valueOf(values[5], 16)));
        return dateSb.toString();
    }

    @Override
    public boolean computeSaveTime(Device8615HomeDataBean realtimeData) {
        // Returns false for every input.
        return false;
    }


    /**
     * 手动喂食
     */
    public void manualFeed(int id) {
        // On the Bluetooth path, loading is posted first. manualFeedIsOpen posts an error if the
        // write is refused. Success only arrives later, when characteristicChange receives the
        // "a2" or "a3" echo.
        if (!isWifiModeDevice()) {
            getManualFeedLiveData().postLoading();
            manualFeedIsOpen(id);
            return;
        }
        // deviceOfflineTips shows a warning and returns false when there is no homepage data yet
        // or the device reports equipment state 1. In either case no request is sent.
        if (!deviceOfflineTips()) {
            return;
        }
        // Bound to the activity's DESTROY event. A retCode of 0 posts success; a null body or any
        // other code posts an error.
        getNetworkService().updateBlywFeed(getDeviceMac(), id, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            getManualFeedLiveData().postSuccess();
                        } else {
                            getManualFeedLiveData().postError();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getManualFeedLiveData().postLoading();
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getManualFeedLiveData().postError();
                    }
                });
    }

    /**
     * 重置换水
     */
    public void resetChangeWater() {
        // Has no Bluetooth branch, because it is also called from the "a5" device reply to mirror
        // a reset to the server. A non-zero retCode shows nothing; only a thrown error shows the
        // failure tip.
        getNetworkService().updateBlywReset(getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.reset_operate)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> bean) {
                        if (bean != null && bean.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        showAlertDlgTips(getApplication().getString(R.string.reset_failed), ToastDialog.Type.ERROR);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 历史喂食记录的回复
     */
    @Override
    public void historyDataReply(String[] instructArr) {
        // [1] is the side ("00" left, "01" right) and [2] is a marker. "0a" clears the list only
        // for the left side, so right-side "0b" frames are added to the left ones. Left "ee ee"
        // asks the device for the right side. Right "ee ee" ends the read and uploads everything,
        // or reports success at once if nothing arrived.
        if (instructArr.length >= 4) {
            if ("0a".equals(instructArr[2]) && "00".equals(instructArr[1])) {//开始接收历史数据
                mHisRecordsList.clear();
            } else if ("0b".equals(instructArr[2])) {//接收到历史数据
                mHisRecordsList.add(instructArr);
            } else if ("ee".equals(instructArr[2]) && "ee".equals(instructArr[3])) {//接收完成
                if ("00".equals(instructArr[1])) {//接收L的历史数据完成
                    //开始接收R表的历史数据
                    requestDeviceHisData(1);
                } else if ("01".equals(instructArr[1])) {//接收R的历史数据完成
                    LogUtils.error("读取历史数据完成-->" + mHisRecordsList.size());
                    if (ScheduleUtils.isListEmpty(mHisRecordsList)) {
                        getSaveHistoryLiveData().postSuccess();
                    } else {
                        groupingUploadFeedRecords(mHisRecordsList);
                    }
                }
            }
        }
    }

    private void groupingUploadFeedRecords(List<String[]> feedRecordList) {
        if (!ScheduleUtils.isListEmpty(feedRecordList)) {
            // Copying and then clearing the shared list lets a new history read start filling it
            // without changing the batch being uploaded.
            List<String[]> records = new ArrayList<>(feedRecordList);
            feedRecordList.clear();
            // Records are parsed when the stream is subscribed and emitted as sublists of at most
            // 30. For example, 65 records give (65+29)/30 = 3 batches: [0,30), [30,60) and
            // [60,65).
            Observable.zip(Observable.<List<Upload8615RecordsBean>>create(emitter -> {
                List<Upload8615RecordsBean> recordsBeans = parseFeedRecords(records);
                int recordsBeansSize = recordsBeans.size();
                int uploadCount = (recordsBeansSize + 29) / 30;
                for (int i = 0; i < uploadCount; i++) {
                    int start = i * 30;
                    int end = Math.min((i + 1) * 30, recordsBeansSize);
                    LogUtils.error("开始位置：" + start + "；结束位置：" + end);
                    emitter.onNext(recordsBeans.subList(start, end));
                }
                // Zipping with a 500 ms interval releases at most one batch every half second. The
                // zip ends when this source completes, which stops the endless interval.
                emitter.onComplete();
            }), Observable.interval(500L, TimeUnit.MILLISECONDS),
                    (list, aLong) -> list).compose(RxSchedulers.applyIoMainObservable()).subscribe(new io.reactivex.Observer<List<Upload8615RecordsBean>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(List<Upload8615RecordsBean> upload8615RecordsBeans) {
                    realUploadFeedRecords(upload8615RecordsBeans);
                }

                @Override
                public void onError(Throwable throwable) {
                    getSaveHistoryLiveData().postError();
                }

                @Override
                public void onComplete() {
                    // Success is posted once the last batch has been handed to
                    // realUploadFeedRecords. Those upload requests run separately, and their
                    // results do not change this state.
                    getSaveHistoryLiveData().postSuccess();
                }
            });
        } else {
            getSaveHistoryLiveData().postSuccess();
        }
    }

    /**
     * Each record uses [1] as type, [3..8] as the year offset through the second, and [9] as the
     * value stored as frequency. Location index 0 is written as longitude and index 1 as latitude.
     */
    private List<Upload8615RecordsBean> parseFeedRecords(List<String[]> records) {
        String[] location = getLatLongitude();
        List<Upload8615RecordsBean> upload8615RecordsBeans = new ArrayList<>();
        for (String[] record : records) {
            if (record != null && record.length >= 9) {
                int type = Integer.parseInt(record[1], 16);
                int year = Integer.parseInt(record[3], 16);
                int month = Integer.parseInt(record[4], 16);
                int day = Integer.parseInt(record[5], 16);
                int hour = Integer.parseInt(record[6], 16);
                int minute = Integer.parseInt(record[7], 16);
                int second = Integer.parseInt(record[8], 16);
                int result = Integer.parseInt(record[9], 16);
                if (dateSb == null) {
                    dateSb = new StringBuilder();
                } else {
                    dateSb.setLength(0);
                }
                dateSb.append(2000 + year).append("-").append(decimalFormat.format(month)).append("-")
                        .append(decimalFormat.format(day)).append(" ").append(decimalFormat.format(hour))
                        .append(":").append(decimalFormat.format(minute)).append(":")
                        .append(decimalFormat.format(second));
                String time = dateSb.toString();
                // Records stamped later than DateUtils.getUtcTimeMillis are logged and dropped, so
                // they are never uploaded.
                if (DateUtils.getUtcTimeMillis() < DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss")) {
                    LogUtils.debug("历史记录时间异常：" + time + ",当前时间：" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    continue;
                }
                Upload8615RecordsBean recordsBean = new Upload8615RecordsBean();
                recordsBean.setType(type);
                recordsBean.setMac(getDeviceMac());
                recordsBean.setTime(time);
                recordsBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                recordsBean.setLongitude(location[0]);
                recordsBean.setLatitude(location[1]);
                recordsBean.setFrequency(result);
                upload8615RecordsBeans.add(recordsBean);
            }
        }
        return upload8615RecordsBeans;
    }

    private void realUploadFeedRecords(List<Upload8615RecordsBean> records) {
        // The batch is sent as one JSON array string built with the shared Gson instance.
        String json = GsonUtils.getInstance().getGson().toJson(records);
        getNetworkService().saveBlywFeedRecords(json, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse jsonObjectDataResponse) {
                        LogUtils.error("realUploadFeedRecords: " + json);
                        // Two seconds after a batch is saved, realtime data is re-read through the
                        // main handler so the home screen reflects the new state. With several
                        // batches this runs once per batch.
                        getMainHandler().postDelayed(this::readRealtime, 2000);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    private void readRealtime() {
                        readRealtimeData();
                    }
                });
    }

    /**
     * Needs at least 25 entries. [1]/[2] are the left/right schedule counts, [3]/[4] the open
     * flags, [5]/[6] the modes, [7..15] the left interval block and [16..24] the right one.
     * Shorter frames are ignored, and no value is posted.
     */
    private void parseSettingsData(String[] instructArr) {
        if (instructArr.length >= 25) {
            int lAppointNum = Integer.parseInt(instructArr[1], 16);
            int rAppointNum = Integer.parseInt(instructArr[2], 16);
            String lIsOpen = String.valueOf(Integer.parseInt(instructArr[3], 16));
            String rIsOpen = String.valueOf(Integer.parseInt(instructArr[4], 16));
            int lMode = Integer.parseInt(instructArr[5], 16);
            int rMode = Integer.parseInt(instructArr[6], 16);
            Device8621SettingsBean.IntervalBean lInterval = new Device8621SettingsBean.IntervalBean();
            Device8621SettingsBean.IntervalBean rInterval = new Device8621SettingsBean.IntervalBean();
            lInterval.setIsOpen(String.valueOf(Integer.parseInt(instructArr[7], 16)));
            lInterval.setOpenTime(ScheduleUtils.formatClock(Integer.parseInt(instructArr[8], 16), Integer.parseInt(instructArr[9], 16), Integer.parseInt(instructArr[10], 16)));
            // Four hex bytes are concatenated into one big-endian number. For example
            // "00","00","0e","10" gives "00000e10", which parses to 3600, stored as the string
            // "3600".
            lInterval.setDuration(String.valueOf(Long.parseLong(instructArr[11].concat(instructArr[12]).concat(instructArr[13]).concat(instructArr[14]), 16)));
            lInterval.setFrequency(String.valueOf(Integer.parseInt(instructArr[15], 16)));

            rInterval.setIsOpen(String.valueOf(Integer.parseInt(instructArr[16], 16)));
            rInterval.setOpenTime(ScheduleUtils.formatClock(Integer.parseInt(instructArr[17], 16), Integer.parseInt(instructArr[18], 16), Integer.parseInt(instructArr[19], 16)));
            rInterval.setDuration(String.valueOf(Long.parseLong(instructArr[20].concat(instructArr[21]).concat(instructArr[22]).concat(instructArr[23]), 16)));
            rInterval.setFrequency(String.valueOf(Integer.parseInt(instructArr[24], 16)));

            // The current settings object is changed in place and posted again, so fields this
            // frame does not carry stay as they were.
            Query8615SettingBean query8615SettingBean = getQuerySettingLiveData().getValue();
            if (query8615SettingBean == null) {
                query8615SettingBean = new Query8615SettingBean();
            }
            query8615SettingBean.setlAppointNum(lAppointNum);
            query8615SettingBean.setrAppointNum(rAppointNum);
            query8615SettingBean.setlMode(lMode);
            query8615SettingBean.setrMode(rMode);
            query8615SettingBean.setlIsOpen(lIsOpen);
            query8615SettingBean.setrIsOpen(rIsOpen);
            query8615SettingBean.setlInterval(lInterval);
            query8615SettingBean.setrInterval(rInterval);
            getQuerySettingLiveData().postValue(query8615SettingBean);
        }
    }

    /**
     * id 0 uses the left open flag from record and any other id uses the right one. Over
     * Bluetooth, the new state comes back later through the "a0"/"a1" echo. Over the network,
     * record itself is posted once retCode is 0.
     */
    public void updateBlywFeedIsOpen(Query8615SettingBean record, int id) {
        if (!isWifiModeDevice()) {
            updateBlywFeedIsOpen(id, id == 0 ? record.getlIsOpen() : record.getrIsOpen());
            return;
        }
        String msg = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateBlywFeedIsOpen(getDeviceId(), id == 0 ? record.getlIsOpen() : record.getrIsOpen(), id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, msg) {
            @Override
            public void onSuccess(DataResponse<JSONObject> baseBean) {
                if (baseBean.getRetCode() == 0) {
                    showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                    getQuerySettingLiveData().postValue(record);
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
     * 删除单个定时
     */
    public void deleteBlywSub(String deviceCalendarId, int id) {
        // The string value tells the UI which row the state belongs to. "-1" is posted while
        // loading, and the calendar id is posted on success or error. Each state is posted before
        // its value.
        getNetworkService().deleteBlywSub(getDeviceId(), deviceCalendarId, id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                getApplication().getString(R.string.deleting_device)) {
            @Override
            public void onSuccess(DataResponse<JSONObject> baseBean) {
                if (baseBean.getRetCode() == 0) {
                    getDeleteSingleTimingLiveData().postSuccess();
                    getDeleteSingleTimingLiveData().postValue(deviceCalendarId);
                }
            }

            @Override
            public void onSubscribe(@Nullable Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
                getDeleteSingleTimingLiveData().postLoading();
                getDeleteSingleTimingLiveData().postValue("-1");
            }

            @Override
            public void onError(@Nullable Throwable e) {
                super.onError(e);
                getDeleteSingleTimingLiveData().postError();
                getDeleteSingleTimingLiveData().postValue(deviceCalendarId);
            }
        });
    }

    /**
     * Each time the link reports true, the device clock is synced one second later on the main
     * handler. This gives the connection time to settle before the write.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = aBoolean -> {
        if (aBoolean) {
            getMainHandler().postDelayed(this::syncDeviceTime, 1000L);
        }
    };

    /**
     * Homepage polling runs only between ON_RESUME and ON_PAUSE, so no network calls are made
     * while the screen is hidden.
     */
    private final LifecycleObserver mCurLifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            startIntervalHomePage();
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopIntervalHomePage();
        }
    };

    public void startIntervalHomePage() {
        // A delay of 0 fires the first homepage query immediately, and later queries follow every
        // 10 seconds.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    private void intervalGetHomeRealTimeData(long delay, long period, TimeUnit unit) {
        // Stopping first keeps a repeated resume from leaving two polls running.
        stopIntervalHomePage();
        mQueryHomeDataDisposable = Observable.interval(delay, period, unit)
                .subscribe(aLong -> queryBlywHomepage());
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * Same replace-then-start pattern as the homepage poll, but each tick sends the 0xAB
     * current-data request to the device.
     */
    public void intervalRequestCurData(long delay, long period, TimeUnit unit) {
        if (mRequestCurDataDisposable != null) {
            mRequestCurDataDisposable.dispose();
            mRequestCurDataDisposable = null;
        }
        mRequestCurDataDisposable = Observable.interval(delay, period, unit)
                .subscribe(aLong -> requestDeviceCurData());
        addDisposable(mRequestCurDataDisposable);
    }

    /**
     * In Bluetooth mode the device frame supplies power and battery, while this server response
     * supplies the last-feed times, change-water time and period. They are merged into the shared
     * realtime bean. The raw result is posted to the homepage holder in both modes.
     */
    public void queryBlywHomepage() {
        getNetworkService().queryBlywHomepage(getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8615HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8615HomeDataBean> baseBean) {
                        if (baseBean.getRetCode() == 0 && baseBean.getResult() != null) {
                            if (!isWifiModeDevice()) {
                                Device8615HomeDataBean deviceHomeDataBean = getRealtimeLiveData().getValue();
                                if (deviceHomeDataBean == null) {
                                    deviceHomeDataBean = new Device8615HomeDataBean();
                                }
                                deviceHomeDataBean.setLastTimeL(baseBean.getResult().getLastTimeL());
                                deviceHomeDataBean.setLastTimeR(baseBean.getResult().getLastTimeR());
                                deviceHomeDataBean.setChangeWaterTime(baseBean.getResult().getChangeWaterTime());
                                deviceHomeDataBean.setPeriod(baseBean.getResult().getPeriod());
                                // The version comes from the bean if it has one. Otherwise it
                                // falls back to a preference stored under the device type with the
                                // key mac plus "SP_DEV_DEFAULT_VERSION", and a missing preference
                                // leaves the version unchanged.
                                if (!TextUtils.isEmpty(deviceHomeDataBean.getVersion())) {
                                    getDeviceInfo().setDeviceVersion(deviceHomeDataBean.getVersion());
                                } else {
                                    Object deviceVersion = PrefsUtils.readObjectFromPrefs(getBaseActivity(),
                                            getDeviceType(), getDeviceMac().concat("SP_DEV_DEFAULT_VERSION"));
                                    if (deviceVersion != null) {
                                        getDeviceInfo().setDeviceVersion((String) deviceVersion);
                                    }
                                }
                                getRealtimeLiveData().postValue(deviceHomeDataBean);
                            }
                            getHomePageDataLiveData().postValue(baseBean.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    @Override
    public void characteristicChange(String[] instructArr) {
        // The base class sees the frame first. The switch below then handles the frames specific
        // to this device by their first hex code.
        super.characteristicChange(instructArr);
        switch (instructArr[0]) {
            // Replies to the interval writes from updateBllwIntervalMode. Re-reading the settings
            // makes the "bf" reply refresh both interval blocks.
            case "a8":
            case "a9":
                requestDeviceSettings();
                break;
            case "a0"://设备左工作状态改变
                Query8615SettingBean query8615SettingBean1 = getQuerySettingLiveData().getValue();
                if (query8615SettingBean1 == null) {
                    query8615SettingBean1 = new Query8615SettingBean();
                }
                // [1] carries the new open flag as hex. For example "01" is stored as "1".
                query8615SettingBean1.setlIsOpen(String.valueOf(Integer.parseInt(instructArr[1], 16)));
                getQuerySettingLiveData().postValue(query8615SettingBean1);
                break;
            case "a1"://设备右工作状态改变
                Query8615SettingBean query8615SettingBean2 = getQuerySettingLiveData().getValue();
                if (query8615SettingBean2 == null) {
                    query8615SettingBean2 = new Query8615SettingBean();
                }

                query8615SettingBean2.setrIsOpen(String.valueOf(Integer.parseInt(instructArr[1], 16)));
                getQuerySettingLiveData().postValue(query8615SettingBean2);
                break;
            case "bb"://反馈添加或更新定时的结果
                parseAddOrUpdateAppointReply(instructArr);
                break;
            case "bc"://反馈删除定时的结果
                // Only a four-entry reply is handled. [3] equal to "ff" means failure; anything
                // else counts as success, and the lists are read again starting from the left
                // side.
                if (instructArr.length == 4) {
                    if ("ff".equals(instructArr[3])) {
                        getDeleteAppointLiveData().postError();
                    } else {
                        getDeleteAppointLiveData().postSuccess();
                        requestAppoints();
                    }
                }
                break;
            case "bd"://读取到的定时列表
                // [1] selects the side and [2] the phase. "fe" carries one entry, "ff" ends the
                // list, and any other value starts a new list by clearing it. A left "ff" asks for
                // the right list next, so one requestAppoints() call refreshes both sides.
                if (Integer.parseInt(instructArr[1], 16) == 1) {//右侧
                    switch (instructArr[2]) {
                        case "fe":
                            Device8621SettingsBean.BleyBean bean = parseAppointsData(instructArr);
                            if (bean != null) {
                                mAppointsListRight.add(bean);
                            }
                            break;
                        case "ff":
                            Query8615SettingBean query8615SettingBean = getQuerySettingLiveData().getValue();
                            if (query8615SettingBean == null) {
                                query8615SettingBean = new Query8615SettingBean();
                            }
                            // On a right "ff", the right count in the settings is replaced by the
                            // number of entries actually received, and nothing further is
                            // requested.
                            query8615SettingBean.setrAppointNum(mAppointsListRight.size());
                            getQuerySettingLiveData().postValue(query8615SettingBean);
                            getAppointsRightLiveData().postValue(new ArrayList<>(mAppointsListRight));
                            break;
                        default:
                            mAppointsListRight.clear();
                            break;
                    }
                } else {//左侧
                    switch (instructArr[2]) {
                        case "fe":
                            Device8621SettingsBean.BleyBean bean = parseAppointsData(instructArr);
                            if (bean != null) {
                                mAppointsListLeft.add(bean);
                            }
                            break;
                        case "ff":
                            Query8615SettingBean query8615SettingBean = getQuerySettingLiveData().getValue();
                            if (query8615SettingBean == null) {
                                query8615SettingBean = new Query8615SettingBean();
                            }
                            query8615SettingBean.setlAppointNum(mAppointsListLeft.size());
                            getQuerySettingLiveData().postValue(query8615SettingBean);
                            getAppointsLeftLiveData().postValue(new ArrayList<>(mAppointsListLeft));
                            // Reading the right list follows directly from the end of the left
                            // list.
                            requestAppoints(1);
                            break;
                        default:
                            mAppointsListLeft.clear();
                            break;
                    }
                }
                break;
            case "a7"://右工作模式改变
                Query8615SettingBean query8615SettingBean3 = getQuerySettingLiveData().getValue();
                if (query8615SettingBean3 == null) {
                    query8615SettingBean3 = new Query8615SettingBean();
                }
                query8615SettingBean3.setrMode(Integer.parseInt(instructArr[1], 16));
                getQuerySettingLiveData().postValue(query8615SettingBean3);
                break;
            case "a6"://设备左工作模式改变
                Query8615SettingBean query8615SettingBean4 = getQuerySettingLiveData().getValue();
                if (query8615SettingBean4 == null) {
                    query8615SettingBean4 = new Query8615SettingBean();
                }
                query8615SettingBean4.setlMode(Integer.parseInt(instructArr[1], 16));
                getQuerySettingLiveData().postValue(query8615SettingBean4);
                break;
            case "a2":
            case "a3":
                // The manual-feed echo counts as success. Half a second later a left-side history
                // read starts, which begins the historyDataReply chain and ends in an upload.
                getManualFeedLiveData().postSuccess();
                getMainHandler().postDelayed(() -> requestDeviceHisData(0), 500);
                break;
            case "a4":
                requestDeviceCurData();
                break;
            // Mirrors the reset to the server and refreshes current data from the device.
            case "a5"://重置成功
                resetChangeWater();
                requestDeviceCurData();
                break;
            case "bf":
                // Applies the settings frame and then asks for current data, so both stay in step.
                parseSettingsData(instructArr);
                requestDeviceCurData();
                break;
        }
    }

    private boolean requestAppoints(int id) {
        // 0xBD followed by a side byte. The no-argument overload sends side 0.
        return sendDataToDevice(new byte[]{(byte) 0xBD, (byte) id});
    }

    /**
     * 解析添加或更新定时的回复
     */
    private void parseAddOrUpdateAppointReply(String[] instructArr) {
        // A reply of exactly three entries is an error. "00" posts 0 and "ff" posts 255, while any
        // other code leaves the value as it was. Longer replies are success, and [2] is posted as
        // a number, for example "05" as 5.
        if (instructArr == null || instructArr.length < 3) {
            return;
        }
        if (instructArr.length == 3) {
            getAddUpdateAppointLiveData().postError();
            switch (instructArr[2]) {
                case "00":
                    getAddUpdateAppointLiveData().postValue(0);
                    break;
                case "ff":
                    getAddUpdateAppointLiveData().postValue(255);
                    break;
                default:
                    break;
            }
        } else {
            getAddUpdateAppointLiveData().postSuccess();
            getAddUpdateAppointLiveData().postValue(Integer.parseInt(instructArr[2], 16));
            // The settings re-read at 200 ms and the schedule re-read at 500 ms are staggered so
            // their replies do not overlap.
            getMainHandler().postDelayed(this::requestDeviceSettings, 200);
            getMainHandler().postDelayed(this::requestAppoints, 500);
        }
    }

    /**
     * Builds a 9-byte frame: 0xBB, side, number, open, week mask, hour, minute, a fixed 0 second,
     * and frequency. The openTime "07:30" gives hour 7 and minute 30. The method returns false
     * without sending when the link is down, and posts loading with -1 only if the write is
     * accepted.
     */
    public boolean addUpdateAppoint(Device8621SettingsBean.BleyBean appointBean, int feedSide) {
        if (!isConnected()) {
            return false;
        }

        int appointNumber = Integer.parseInt(appointBean.getNumber());
        int open = Integer.parseInt(appointBean.getIsOpen());
        int repeatWeek = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(appointBean.getWeek()));
        String[] time = appointBean.getOpenTime().split(":");
        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        int second = 0;
        int result = appointBean.getFrequency();
        boolean sendResult = sendDataToDevice(new byte[]{(byte) 0xBB, (byte) feedSide, (byte) (appointNumber & 0xff), (byte) (open & 0xff), (byte) (repeatWeek & 0xff), (byte) (hour & 0xff), (byte) (minute & 0xff), (byte) second, (byte) (result & 0xff)});
        if (sendResult) {
            getAddUpdateAppointLiveData().postLoading();
            getAddUpdateAppointLiveData().postValue(-1);
        }
        return sendResult;
    }

    /**
     * Reads the layout that addUpdateAppoint writes: [3] number, [4] open, [5] week mask, [6..8]
     * clock and [9] frequency. It returns null for frames shorter than 10, and the caller skips
     * those.
     */
    private Device8621SettingsBean.BleyBean parseAppointsData(String[] instructArr) {
        Device8621SettingsBean.BleyBean appointBean = null;
        if (instructArr.length >= 10) {
            int number = Integer.parseInt(instructArr[3], 16);
            int open = Integer.parseInt(instructArr[4], 16);
            int repeat = Integer.parseInt(instructArr[5], 16);
            int hour = Integer.parseInt(instructArr[6], 16);
            int minute = Integer.parseInt(instructArr[7], 16);
            int second = Integer.parseInt(instructArr[8], 16);
            int result = Integer.parseInt(instructArr[9], 16);
            appointBean = new Device8621SettingsBean.BleyBean();
            appointBean.setNumber(String.valueOf(number));
            appointBean.setIsOpen(String.valueOf(open));
            appointBean.setWeek(ScheduleUtils.toWeekString(repeat));
            appointBean.setOpenTime(ScheduleUtils.formatClock(hour, minute, second));
            appointBean.setFrequency(result);
            LogUtils.debug("appointBean-->" + appointBean);
        }
        return appointBean;
    }

    public void updateBleyMode(int id, boolean open) {
        // The boolean becomes "1" or "0". The Bluetooth path sends it as 1 or 0, and the network
        // path sends the string.
        String modeValue = open ? "1" : "0";
        if (!isWifiModeDevice()) {
            updateBllwFeedMode(id, Integer.parseInt(modeValue));
            return;
        }
        // On success only the chosen side's mode is changed in the cached settings, which are then
        // posted again.
        getNetworkService().updateMode(getDeviceId(), id, modeValue, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> baseBean) {
                        if (baseBean != null && baseBean.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Query8615SettingBean query8615SettingBean = getQuerySettingLiveData().getValue();
                            if (query8615SettingBean == null) {
                                query8615SettingBean = new Query8615SettingBean();
                            }
                            if (id == 0) {
                                query8615SettingBean.setlMode(Integer.parseInt(modeValue));
                            } else {
                                query8615SettingBean.setrMode(Integer.parseInt(modeValue));
                            }
                            getQuerySettingLiveData().postValue(query8615SettingBean);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public boolean updateBllwFeedMode(int id, int mode) {
        // 0xA6 sets the left mode and 0xA7 the right one. The device echoes the same code, and
        // characteristicChange stores it.
        return sendDataToDevice(new byte[]{(byte) (id == 0 ? 0xA6 : 0xA7), (byte) (mode & 0xff)});
    }

    /**
     * 设置间隔模式
     */
    public boolean updateBllwIntervalMode(int id, Device8621SettingsBean.IntervalBean appoints) {
        if (appoints == null) {
            return false;
        }
        String time = appoints.getOpenTime().split(" ")[1];
        String[] times = time.split(":");
        int hour = Integer.parseInt(times[0]);
        int minute = Integer.parseInt(times[1]);
        int second = Integer.parseInt(times[2]);
        int result = Integer.parseInt(appoints.getFrequency());
        long interval = Long.parseLong(appoints.getDuration());
        return sendDataToDevice(new byte[]{(byte) (id == 0 ? 0xA8 : 0xA9),
                (byte) (Integer.parseInt(appoints.getIsOpen()) & 0xff), (byte) (hour & 0xff), (byte) (minute & 0xff), (byte) (second & 0xff),
                (byte) (interval >> 24 & 0xff), (byte) (interval >> 16 & 0xff),
                (byte) (interval >> 8 & 0xff), (byte) (interval & 0xff), (byte) (result & 0xff)});
    }

    /**
     * 设置间隔时间段
     */
    public void updateBleyInterval(int id, Device8621SettingsBean.IntervalBean intervalBean) {
        if (!isWifiModeDevice()) {
            updateBllwIntervalMode(id, intervalBean);
            return;
        }
        // Network path. Once the server accepts the interval, the settings are queried again so
        // the screen shows what was saved.
        Map<String, Object> params = new HashMap<>(5);
        params.put("id", getDeviceId());
        params.put("type", id);
        params.put("isOpen", intervalBean.getIsOpen());
        params.put("openTime", intervalBean.getOpenTime());
        params.put("frequency", intervalBean.getFrequency());
        params.put("duration", intervalBean.getDuration());
        getNetworkService().updateBlywInterval(params, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, getApplication().getString(R.string.moving_room_device)) {
            @Override
            public void onSuccess(DataResponse<JSONObject> baseBean) {
                if (baseBean != null && baseBean.getRetCode() == 0) {
                    showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                    queryBlywEquipment();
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
     * Over Bluetooth, the settings are requested first and the schedules 400 ms later, so the two
     * replies arrive apart. Over the network, the settings holder goes through loading, then
     * success or error, with the server's bean as its value.
     */
    public void queryBlywEquipment() {
        if (!isWifiModeDevice()) {
            requestDeviceSettings();
            getMainHandler().postDelayed(this::requestAppoints, 400L);
            return;
        }
        getNetworkService().queryBlywEquipment(getDeviceId(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8615SettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8615SettingBean> baseBean) {
                        if (baseBean.getRetCode() == 0) {
                            getQuerySettingLiveData().postSuccess();
                            Query8615SettingBean query8615SettingBean = baseBean.getResult();
                            getQuerySettingLiveData().postValue(query8615SettingBean);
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

    public boolean manualFeedIsOpen(int id) {
        // 0xA2 feeds the left side and 0xA3 the right one. A refused write posts an error straight
        // away, because no echo will follow.
        boolean requestResult = sendDataToDevice(new byte[]{(byte) (id == 0 ? 0xA2 : 0xA3), 1});
        if (!requestResult) {
            getManualFeedLiveData().postError();
        }
        return requestResult;
    }

    public boolean updateBlywFeedIsOpen(int id, String isOpen) {
        // isOpen must be a decimal integer string such as "1". It is written as one byte after
        // 0xA0 (left) or 0xA1 (right).
        return sendDataToDevice(new byte[]{(byte) (id == 0 ? 0xA0 : 0xA1), (byte) (Integer.parseInt(isOpen) & 0xff)});
    }

    /**
     * Writes a second byte and then millis as four big-endian bytes with an unsigned shift. For
     * example 3600000 (0x36EE80) is sent as 00 36 EE 80.
     */
    public boolean updateBllwStartTime(int second, long millis, int id) {
        int sencond = second & 0xff;
        return sendDataToDevice(new byte[]{(byte) (id == 0 ? 0xA4 : 0xA5),
                (byte) sencond, (byte) (millis >>> 24 & 0xff), (byte) (millis >>> 16 & 0xff), (byte) (millis >>> 8 & 0xff), (byte) (millis & 0xff)});
    }

    /**
     * 查询设备设置参数
     */
    public boolean requestDeviceSettings() {
        // The device answers with a "bf" frame, which parseSettingsData reads.
        return sendDataToDevice(new byte[]{(byte) 0xBF, 0});
    }

    /**
     * 查询设备当前数据
     */
    public boolean requestDeviceCurData() {
        return sendDataToDevice(new byte[]{(byte) 0xAB});
    }


    public boolean requestAppoints() {
        // Starts with the left list. The right list follows when the left "ff" end marker arrives.
        return sendDataToDevice(new byte[]{(byte) 0xBD, 0});
    }


    public boolean deleteAppoint(int number, int feedSide) {
        // The frame is 0xBC, side and schedule number. The result arrives as a "bc" reply, and
        // loading with -1 is posted only if the write is accepted.
        boolean result = sendDataToDevice(new byte[]{(byte) 0xBC, (byte) feedSide, (byte) (number & 0xff)});
        if (result) {
            getDeleteAppointLiveData().postLoading();
            getDeleteAppointLiveData().postValue(-1);
        }
        return result;
    }

    public boolean is8615S() {
        // True when the stored version contains "_S", or the device type is exactly "86152" or
        // "86182".
        return (!TextUtils.isEmpty(getDeviceVer()) && getDeviceVer().contains("_S"))
                || Objects.equals(getDeviceType(), "86152") || Objects.equals(getDeviceType(), "86182");
    }


    private String getDeviceVer() {
        return getDeviceInfo().getDeviceVersion();
    }

    /**
     * 读取历史记录
     */
    public boolean requestDeviceHisData(int feedSide) {
        // The reply frames go to historyDataReply. Side 0 is requested first, and side 1 is
        // requested from there once the left read ends.
        return sendDataToDevice(new byte[]{(byte) 0xCC, (byte) (feedSide & 0xff)});
    }

    public boolean setChangeWaterPeriod(int period) {
        return sendDataToDevice(new byte[]{(byte) 0xA4, (byte) (period & 0xff)});
    }

    /**
     * Sends the phone's local time after 0xA5. The year is given as an offset from 2000, and the
     * month has 1 added because Calendar months start at 0. For example, 10 March 2024 becomes 24,
     * 3, 10.
     */
    public boolean setChangeWaterTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        return sendDataToDevice(new byte[]{(byte) 0xA5,
                (byte) ((year - 2000) & 0xff), (byte) ((month) & 0xff), (byte) ((day) & 0xff),
                (byte) (hour & 0xff), (byte) (minute & 0xff), (byte) (second & 0xff)});
    }

    /**
     * Over Bluetooth the period is written as one byte with 0xA4. Over the network it is sent as a
     * decimal string.
     */
    public void updateBlywPeriod(int changeWaterPeriod) {
        if (!isWifiModeDevice()) {
            setChangeWaterPeriod(changeWaterPeriod);
            return;
        }
        getNetworkService().updatePeriod(getDeviceId(), String.valueOf(changeWaterPeriod), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> baseBean) {
                        if (baseBean != null && baseBean.getRetCode() == 0) {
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
     * Returns false when device info is missing, when the status is empty, or when it equals "3".
     * Any other status selects the network path.
     */
    public boolean isWifiModeDevice() {
        if (getDeviceInfo() == null) {
            return false;
        }
        String connectMode = getDeviceInfo().getDeviceStatus();
        return !TextUtils.isEmpty(connectMode) && !"3".equals(connectMode);
    }

    /**
     * Bluetooth devices count as online while connected. Network devices count as online only when
     * homepage data exists and its equipment state is 0.
     */
    public boolean isOnline() {
        if (!isWifiModeDevice()) {
            return isConnected();
        }
        return !(mHomePageDataLiveData.getValue() == null) &&
                !(mHomePageDataLiveData.getValue().getEquipmentState() != 0);

    }

    /**
     * Returns true only when homepage data exists and its equipment state is not 1. Before the
     * first poll returns, the value is null, so the offline warning is shown.
     */
    public boolean deviceOfflineTips() {
        Device8615HomeDataBean value = getHomePageDataLiveData().getValue();
        if (value != null && value.getEquipmentState() != 1) {
            return true;
        }
        showAlertDlgTips(getApplication().getString(R.string.pop_txt_6013_offline_title), ToastDialog.Type.WARN);
        return false;
    }


    public LiveDataWithState<Device8615HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public MutableLiveData<List<Device8621SettingsBean.BleyBean>> getAppointsRightLiveData() {
        return mAppointsRightLiveData;
    }

    public LiveDataWithState<Boolean> getManualFeedLiveData() {
        return mManualFeedLiveData;
    }

    public LiveDataWithState<Query8615SettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointLiveData() {
        return mDeleteAppointLiveData;
    }

    @Override
    protected void onCleared() {
        // Both observers are removed whichever mode registered them. Removing an observer that was
        // never added does nothing in LiveData or Lifecycle.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
            getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        }
        super.onCleared();
    }

    public LiveDataWithState<Integer> getAddUpdateAppointLiveData() {
        return mAddUpdateAppointLiveData;
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData() {
        return mSaveHistoryLiveData;
    }

    public MutableLiveData<List<Device8621SettingsBean.BleyBean>> getAppointsLeftLiveData() {
        return mAppointsLeftLiveData;
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    @Override
    public void writeDescriptor(BluetoothGatt bluetoothGatt, String serviceUUID) {
        super.writeDescriptor(bluetoothGatt, serviceUUID);
        // After the base class writes the descriptor, it asks for an MTU of 30. The largest frame
        // built here is 10 bytes, from updateBllwIntervalMode.
        setMtu(30);
    }
}
