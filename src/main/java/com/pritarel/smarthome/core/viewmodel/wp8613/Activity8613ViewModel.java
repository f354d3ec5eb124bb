/*
 * Drives one watering device through two paths picked by the gateway connect mode: hex command
 * frames sent with sendDataToDevice when isConnected() is true or the mode is "3", and server
 * calls through getNetworkService when the mode is "0". Device replies arrive in
 * characteristicChange as arrays of hex strings. The handle methods parse them and publish the
 * results through LiveData fields the screen observes, and server replies publish into the same
 * fields. Reading settings is a chain: BB is sent, the bb reply posts the settings and sends BA,
 * the ba count clears mTimingDataList, each 0c entry is appended to it, and 0d publishes the list
 * and syncs it to the server. A gateway status observer registered in the constructor switches
 * between a delayed Bluetooth connect and interval polling of homepage data. A network open or
 * close command is confirmed by that polling, or reported as failed when a countdown ends.
 */
package com.pritarel.smarthome.core.viewmodel.wp8613;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8613RealtimeBean;
import com.pritarel.smarthome.core.bean.Device8613SettingBean;
import com.pritarel.smarthome.core.bean.Device8613TimingBean;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean;
import com.pritarel.smarthome.core.bean.Records8613Table;
import com.pritarel.smarthome.core.bean.Upload8613RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import logging.LogUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Records8613Table is the local run-record row that createRecordsTable builds from device frames
 * and that uploadHistoryRunnable later uploads and deletes.
 */
public class Activity8613ViewModel extends BaseGatewayViewModel<Records8613Table> {
    private static final String DEBUG_TAG = "Activity8613ViewModel";

    /**
     * Holds the latest realtime state, fed by parsed ab frames through postValue and by homepage
     * polling through setValue; updateWaterflowersKw changes the held bean in place before
     * reposting it.
     */
    private final MutableLiveData<Device8613RealtimeBean> mCurrentRealtimeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mDeleteTimingDataLiveData = new MutableLiveData<>(); // 删除定时数据
    private final MutableLiveData<Integer> mModifyTimingDataLiveData = new MutableLiveData<>(); // 修改定时数据

    /**
     * Collects timing entries from 0c frames between a ba count frame, which clears it, and the 0d
     * end frame; every publish posts a fresh ArrayList copy, so observers never hold the list that
     * the next read clears.
     */
    private final List<Device8613TimingBean> mTimingDataList = new CopyOnWriteArrayList<>();
    private final MutableLiveData<List<Device8613TimingBean>> mReadSettingDataLiveData = new MutableLiveData<>(); // 获取设备定时数据
    private final MutableLiveData<Device8613SettingBean> mDeviceSettingDataLiveData = new MutableLiveData<>(); // 获取设备配置信息
    private final LiveDataWithState<Query8613SettingsBean> mQuerySettingLiveData = new LiveDataWithState<>(); // 服务器配置信息
    private final MutableLiveData<Integer> mDeviceStartAndStopLiveData = new MutableLiveData<>(); // 设备开关机数据
    private final MutableLiveData<Integer> mDeviceBatteryDataLiveData = new MutableLiveData<>(); // 设备电量数据

    /**
     * Polling subscription for homepage data and countdown of a pending single open or close
     * command; each is disposed before it is replaced, so only one of each runs.
     */
    private Disposable mQueryHomeDataDisposable, mSingleExecuteTimeDisposable;
    /**
     * Kept as a field because it is registered with observeForever in the constructor and must be
     * removed with the same instance in onCleared.
     */
    private final Observer<String> mDeviceGatewayStatusObserver;
    /**
     * Mark a network open or close command still waiting for confirmation;
     * newFeatureSetWaterFlowers sets one and clears the other, and each is cleared by a
     * confirmation in handle24gSingleExecute or by showSingleExecuteFailedTips.
     */
    private boolean mSingleExecuteOpenFlags, mSingleExecuteCloseFlags;
    /**
     * Set when any group of the last history upload was not accepted by the server.
     */
    private volatile boolean mUploadRecordsFailed;

    /**
     * The observer is registered before the status is resolved, so the queried status or the
     * reposted current mode reaches deviceConnection; with an empty connect mode the status is
     * queried instead of assumed.
     */
    public Activity8613ViewModel(@NonNull BaseActivity baseActivity, DeviceInfo deviceInfo) {
        super(baseActivity, deviceInfo);
        // Each status change is stored on the device info first, so later mode checks such as
        // isDeviceOnline see it, and only then is the transport switched.
        mDeviceGatewayStatusObserver = s -> {
            getDeviceInfo().setConnectMode(s);
            deviceConnection(s);
        };
        mSingleExecuteOpenFlags = false;
        mSingleExecuteCloseFlags = false;
        getDeviceGatewayStatusLiveData().observeForever(mDeviceGatewayStatusObserver);
        if (TextUtils.isEmpty(deviceInfo.getConnectMode())) {
            queryGatewayEquipmentStatus();
        } else {
            getDeviceGatewayStatusLiveData().postValue(deviceInfo.getConnectMode());
        }
    }

    /**
     * Mode "3" stops homepage polling and connects Bluetooth after a 500 ms delay on the main
     * handler; any other mode, null included, starts polling at once and then every 5 seconds (10
     * for extra info "86131", see intervalGetHomeRealTimeData).
     */
    private void deviceConnection(String connectMode) {
        if ("3".equals(connectMode)) { // 蓝牙模式
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopGetHomeRealTimeData();
                    connectBleDevice();
                }
            }, 500);
        } else {
            intervalGetHomeRealTimeData(0, 5, TimeUnit.SECONDS);
        }
    }

    public LiveData<List<Device8613TimingBean>> getReadSettingDataLiveData() {
        return mReadSettingDataLiveData;
    }

    public LiveDataWithState<Query8613SettingsBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    public LiveData<Device8613SettingBean> getDeviceSettingDataLiveData() {
        return mDeviceSettingDataLiveData;
    }

    public MutableLiveData<Device8613RealtimeBean> getCurrentRealtimeLiveData() {
        return mCurrentRealtimeLiveData;
    }

    public LiveData<Integer> getDeviceStartStopLiveData() {
        return mDeviceStartAndStopLiveData;
    }

    public LiveData<Integer> getDeviceBatteryDataLiveData() {
        return mDeviceBatteryDataLiveData;
    }

    public MutableLiveData<Integer> getDeleteTimingDataLiveData() {
        return mDeleteTimingDataLiveData;
    }

    public MutableLiveData<Integer> getModifyTimingDataLiveData() {
        return mModifyTimingDataLiveData;
    }

    /**
     * Returns the value last set on the LiveData, so a value passed to postValue but not yet
     * applied on the main thread is not seen.
     */
    public Device8613RealtimeBean getCurrentRealtimeData() {
        return mCurrentRealtimeLiveData.getValue();
    }

    /**
     * Maps a raw battery reading to a level from 0 to 6, except for extra info "86131", whose
     * reading passes through unchanged. The thresholds are strict: 85 gives 5, 80 gives 4, 11
     * gives 1, 10 gives 0, and 255 or more gives 6.
     */
    private int handleBattery(int battery){
        if ("86131".equals(getDeviceInfo().getExtraInfo())) {
            return battery;
        }
        if (battery >= 0xFF) {
            return 6;
        } else if (battery > 80) {
            return 5;
        } else if (battery > 60) {
            return 4;
        } else if (battery > 40) {
            return 3;
        } else if (battery > 20) {
            return 2;
        } else if (battery > 10) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean uploadHistoryRunnable() {
        // Uploads every locally stored record for this MAC and deletes those rows only when
        // uploadRecords reports success, so a failed or interrupted upload keeps them for a later
        // run. The calling thread blocks through the location lookup and the grouped upload.
        List<Records8613Table> records8613Tables = RecordQueryUtils.findRecords8613ByMac(getDeviceMac());
        if (records8613Tables != null && !records8613Tables.isEmpty()) {
            if (uploadRecords(createUploadRecordsFromTable(records8613Tables))) {
                for (Records8613Table records8613Table : records8613Tables) {
                    RecordQueryUtils.deleteRecord(records8613Table);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 上传记录数据
     */
    public boolean uploadRecords(List<Upload8613RecordsBean> uploadRecordsBeans) {
        // Returns false without sending when the list is null or empty or no network is available;
        // uploadHistoryRunnable then keeps the stored rows.
        if (uploadRecordsBeans == null || uploadRecordsBeans.isEmpty() || !NetworkUtils.isNetworkAvailable(getApplication()))
            return false;
        // An interrupt while waiting, or any group not accepted by the server, makes this false.
        try {
            groupingUploadRecords(uploadRecordsBeans);
        } catch (InterruptedException e) {
            return false;
        }
        return !mUploadRecordsFailed;
    }

    /**
     * 分组排序上传
     */
    private void groupingUploadRecords(List<Upload8613RecordsBean> uploadRecordsBeans) throws InterruptedException {
        // The latch is released by either onError or onComplete, and await blocks the calling
        // thread until the whole group stream ends. Each group's upload request is part of the
        // stream, and any failed group is recorded in mUploadRecordsFailed.
        mUploadRecordsFailed = false;
        // A count of one is enough because only the first terminal event matters: an error ends
        // the stream, so onComplete does not also run.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        synchronized (countDownLatch) {
            Observable<List<Upload8613RecordsBean>> groups = Observable.create(emitter -> {
                int size = uploadRecordsBeans.size();
                int groupSize = 30;  // 每组的数量
                // Ceiling division, so a partial last group still goes out: 65 records give (65 +
                // 29) / 30 = 3 groups, covering indexes 0 to 30, 30 to 60 and 60 to 65.
                int groupCount = (size + groupSize - 1) / groupSize;  // 计算分组的数量

                for (int i = 0; i < groupCount; i++) {
                    int start = i * groupSize;
                    int end = Math.min((i + 1) * groupSize, size);
                    LogUtils.debug(DEBUG_TAG, "开始位置：" + start + "；结束位置：" + end);
                    // Each group is a subList view of the caller's list, so that list must not be
                    // changed structurally until the upload has ended.
                    emitter.onNext(uploadRecordsBeans.subList(start, end));
                }
                emitter.onComplete();
            });
            Observable<Long> interval = Observable.interval(500, TimeUnit.MILLISECONDS); //间隔一段时间
            // zip pairs each group with one 500 ms tick, so groups are released no faster than one
            // per half second. concatMap sends each group as a JSON array only after the previous
            // request has finished, which keeps the groups in order. An error from any request
            // ends the whole stream, so later groups are not sent.
            Observable.zip(groups, interval, (upload8613RecordsBean, aLong) -> upload8613RecordsBean)
                    .concatMap(group -> getNetworkService().saveWaterflowersRecords(GsonUtils.getInstance().getGson().toJson(group), getHttpRequestTag()))
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<DataResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(DataResponse response) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mUploadRecordsFailed = true;
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onComplete() {
                            countDownLatch.countDown();
                        }
                    });
            // Blocks the caller until the stream ends; an interrupt propagates to uploadRecords,
            // which then returns false.
            countDownLatch.await();
        }
    }

    @Override
    public Records8613Table createRecordsTable(String[] startRecords) {
        // Frames with fewer than 9 fields give no record; the start time comes from getRecordDate
        // and the run time from field 7 onward.
        if (startRecords == null || startRecords.length < 9) return null;
        Records8613Table records8613Table = new Records8613Table();
        records8613Table.setMac(getDeviceMac());
        records8613Table.setStartTime(getRecordDate(startRecords));
        // Eleven or more fields carry a four-byte run time in fields 7 to 10, otherwise a two-byte
        // one in fields 7 and 8; for example "00","3c" joins to "003c", which is 60 seconds.
        if (startRecords.length >= 11) {
            records8613Table.setWorkTime(Integer.parseInt(startRecords[7].concat(startRecords[8]).concat(startRecords[9]).concat(startRecords[10]), 16)); //当前运行时间，单位：秒
        } else {
            records8613Table.setWorkTime(Integer.parseInt(startRecords[7].concat(startRecords[8]), 16)); //当前运行时间，单位：秒
        }
        // Stop time is start time plus run time: 08:00:00 plus 60 s gives 08:01:00. The long
        // multiplier keeps the millisecond product from overflowing an int.
        long endTime = DateUtils.parseTimeMillis(records8613Table.getStartTime(), "yyyy-MM-dd HH:mm:ss") + records8613Table.getWorkTime() * 1000L;
        records8613Table.setStopTime(DateUtils.formatMillis(endTime, "yyyy-MM-dd HH:mm:ss"));
        return records8613Table;
    }

    @Override
    public void characteristicChange(String[] value) {
        // The base class sees every frame first; value[0] then selects a handler by its lowercase
        // two-digit hex code, and codes with no case are ignored.
        super.characteristicChange(value);
        LogUtils.debug(DEBUG_TAG, "characteristicChange:" + Arrays.toString(value));
        switch (value[0]) {
            case "ab": // 实时数据
                handleRealtimeData(value);
                break;
            case "0c": // 读取定时设置
                handleReadTimingSettings(value);
                break;
            case "0d": // 读取定时设置结束
                handleReadTimingOver();
                break;
            case "af": // 修改/删除 定时设置
                handleModifyTimingSettings(value);
                break;
            case "b1": // 设置上报间隔
                readDeviceSettingArg(); // 设定间隔时间后立即获取
                break;
            case "ba": // 实时定时数量
                handleRealTimingSettingsCount(value);
                break;
            case "bb": // 设置配置
                handleDeviceSettingArg(value);
                break;
            case "bc": // 设置定时总开关
            case "bd": // 设置单次运行时间
                readDeviceSettingArg(); // 设定后立即获取
                break;
            case "be": // 实时设备开关机
                handleDeviceStartAndStop(value);
                break;
            case "bf": // 读取当前电池电量
                handleBatteryData(value);
                break;
        }
    }

    /**
     * 处理电池数据
     */
    private void handleBatteryData(String[] value) {
        if (value == null || value.length < 2) return;
        // Field 1 is one hex byte; it is published through handleBattery, so it arrives as a 0 to
        // 6 level unless the extra info is "86131".
        int battery = Integer.parseInt(value[1], 16);
        mDeviceBatteryDataLiveData.postValue(handleBattery(battery));
    }

    /**
     * 处理设备开关机
     */
    private void handleDeviceStartAndStop(String[] value) {
        // Field 1 is published exactly as parsed from hex, with no mapping.
        if (value.length < 2) return;
        int deviceStartStop = Integer.parseInt(value[1], 16);
        mDeviceStartAndStopLiveData.postValue(deviceStartStop);
    }

    /**
     * 处理设备返回的配置数据
     */
    private void handleDeviceSettingArg(String[] value) {
        // Two layouts. Nine or more fields carry a four-byte single run time and a single-run
        // switch in field 8; six to eight fields carry a two-byte run time and no switch. Example:
        // bb 01 00 00 01 2c 02 03 01 gives switch 1, run time 300 s, interval 2, 3 timings and
        // single-run switch 1.
        if (value.length < 6) return;
        int switchOpen = Integer.parseInt(value[1], 16);
        int singleWorkTime, communicateInterval, timingNumber, singleTimeOpen;
        if (value.length >= 9) {
            singleWorkTime = Integer.parseInt(value[2].concat(value[3]).concat(value[4]).concat(value[5]), 16); // 单次运行时间
            communicateInterval = Integer.parseInt(value[6], 16); // 通讯时间
            timingNumber = Integer.parseInt(value[7], 16); // 定时数量
            singleTimeOpen = Integer.parseInt(value[8], 16); // 单次浇水开关

        } else {
            singleWorkTime = Integer.parseInt(value[2].concat(value[3]), 16); // 单次运行时间
            communicateInterval = Integer.parseInt(value[4], 16); // 通讯时间
            timingNumber = Integer.parseInt(value[5], 16); // 定时数量
            singleTimeOpen = 0; // 数据中没有单次浇水开关，默认关闭
        }
        Device8613SettingBean setting = new Device8613SettingBean();
        setting.setMasterSwitch(switchOpen);
        setting.setSingleWorkTime(singleWorkTime);
        setting.setCommInterval(communicateInterval);
        setting.setTimingCount(timingNumber);
        setting.setSingleTimeEnable(singleTimeOpen);
        mDeviceSettingDataLiveData.postValue(setting);

        // The same values are copied into the server-shaped bean that the settings screen
        // observes; its timing list is filled in later by handleDeviceTimingListToServer.
        Query8613SettingsBean settingsBean = new Query8613SettingsBean();
        settingsBean.setDeviceId(getDeviceId());
        settingsBean.setCommTime(setting.getCommInterval());
        settingsBean.setTotalSwitchIsOpen(setting.getMasterSwitch());
        settingsBean.setSingleStartTime(setting.getSingleWorkTime());
        settingsBean.setStartTimeIsOpen(setting.getSingleTimeEnable());
        settingsBean.setDeviceId(getDeviceId());
        getQuerySettingLiveData().postValue(settingsBean);
        // Continues the read chain: BA asks for the timing count, which is answered by a ba frame
        // and then by 0c entries ended with 0d.
        readDeviceTimingSettings();
    }

    /**
     * 处理实时定时数据，判断有几条定时
     */
    private void handleRealTimingSettingsCount(String[] value) {
        // A ba frame starts a new read, so entries from an earlier read are dropped. With a count
        // of zero an empty list is published and synced at once; otherwise the list waits for 0c
        // entries and the 0d frame.
        mTimingDataList.clear();
        int count = Integer.parseInt(value[1], 16);
        if (count == 0) {
            List<Device8613TimingBean> timingBeans = new ArrayList<>(mTimingDataList);
            mReadSettingDataLiveData.postValue(timingBeans);
            handleDeviceTimingListToServer(timingBeans);
        }
    }

    /**
     * 实时定时数据全部获取完毕
     */
    private void handleReadTimingOver() {
        mReadSettingDataLiveData.postValue(new ArrayList<>(mTimingDataList));
        handleDeviceTimingListToServer(new ArrayList<>(mTimingDataList));
    }

    /**
     * 读取设定
     * 处理实时定时数据
     */
    private void handleReadTimingSettings(String[] value) {
        // Needs at least 9 fields. Field 3 is the raw week byte, kept as originWeek so
        // modifyDeviceTimingSettings can send it back unchanged, and also expanded into day names
        // for display.
        if (value.length < 9) return;
        int timingNumber = Integer.parseInt(value[1], 16);
        int switchOpen = Integer.parseInt(value[2], 16);
        int week = Integer.parseInt(value[3], 16);
        int hour = Integer.parseInt(value[4], 16);
        int minute = Integer.parseInt(value[5], 16);
        int seconds = Integer.parseInt(value[6], 16);
        int workTime;
        if (value.length >= 11) {
            workTime = Integer.parseInt(value[7].concat(value[8]).concat(value[9]).concat(value[10]), 16); // 运行时间，单位：秒
        } else {
            workTime = Integer.parseInt(value[7].concat(value[8]), 16); // 运行时间，单位：秒
        }
        Device8613TimingBean timingBean = new Device8613TimingBean();
        timingBean.setNumber(timingNumber);
        timingBean.setSwitchMode(switchOpen);
        timingBean.setOriginWeek(week);
        timingBean.setHour(hour);
        timingBean.setMinute(minute);
        timingBean.setSeconds(seconds);
        timingBean.setWorkTime(workTime);
        timingBean.setWeekTime(SmartHomeUtils.getWeekdayNames(weekToArray(week)));
        // Derives an HH:mm open time by formatting the time of day as a duration. Hour 8 and
        // minute 30 total 30600 s, which formats as "08:30:00" and gives "08:30". With hour 0 the
        // formatter returns "mm:ss" or "00:ss", so its first part is taken as minutes: minute 5
        // gives "05:00" and then "00:05", while 30 seconds alone gives "00:30" and then "00:00".
        String remain = handleWorkTimeRemain(hour * 3600 + minute * 60 + seconds);
        if (hour == 0) {
            remain = "00:" + remain.split(":")[0];
        }
        timingBean.setOpenTime(MessageFormat.format("{0}:{1}", remain.split(":")[0], remain.split(":")[1]));
        // Entries are appended in arrival order; the list is published only by
        // handleReadTimingOver or by a zero count.
        mTimingDataList.add(timingBean);
    }

    /**
     * 处理定时设置
     */
    private void handleModifyTimingSettings(String[] value) {
        // Field 1 is the kind of acknowledgement and field 2 the timing number it refers to; any
        // kind other than 0 or 1 posts nothing.
        int type = Integer.parseInt(value[1], 16);
        if (type == 0) { // 添加/修改定时
            mModifyTimingDataLiveData.postValue(Integer.parseInt(value[2], 16));
        } else if (type == 1) {// 删除定时
            mDeleteTimingDataLiveData.postValue(Integer.parseInt(value[2], 16));
        }
    }

    /**
     * 处理实时数据
     */
    private void handleRealtimeData(String[] value) {
        // The field count selects the layout: 8 or more fields carry a four-byte remaining time in
        // fields 4 to 7, fewer fields a two-byte one in 4 and 5. Only the four-byte parse is
        // guarded, so a value that does not fit an int, such as "ffffffff", becomes 0.
        int realTimingNumber = value.length;
        int battery = Integer.parseInt(value[1], 16); // 电池电量
        int waterState = Integer.parseInt(value[2], 16); // 浇水状态
        int runningState = Integer.parseInt(value[3], 16); // 运行状态。0-关机，1-开机
        int remainRunningTime;
        if (realTimingNumber >= 8) {
            remainRunningTime = 0;
            try {
                remainRunningTime = Integer.parseInt(value[4].concat(value[5].concat(value[6]).concat(value[7])), 16); // 剩余/已运行时间，单位：秒
            } catch (NumberFormatException e) {
                // 解析失败时按 0 处理
            }
        } else {
            remainRunningTime = Integer.parseInt(value[4].concat(value[5]), 16); // 剩余/已运行时间，单位：秒
        }
        // Battery is mapped the same way here as in handleBatteryData and homepage polling, so all
        // three sources publish on one scale.
        int handleBattery = handleBattery(battery);
        Device8613RealtimeBean currentRealtimeBean = new Device8613RealtimeBean();
        currentRealtimeBean.setBattery(handleBattery); // 电池电量
        currentRealtimeBean.setWaterState(waterState); // 浇水状态
        currentRealtimeBean.setWorkState(runningState); // 0-关机，1-开机
        currentRealtimeBean.setRemainWorkTime(remainRunningTime); // 剩余运行时间
        mCurrentRealtimeLiveData.postValue(currentRealtimeBean);
    }

    /**
     * 创建WiFi上传时间表
     */
    public List<Upload8613RecordsBean> createUploadRecordsFromTable(List<Records8613Table> recordsTables) {
        // Copies each row with this device's MAC and the current UTC offset, then stamps every
        // bean with the same location. The caller blocks for up to 4 seconds while a location is
        // requested; an empty input returns an empty list with no lookup.
        List<Upload8613RecordsBean> newUploadRecordsBeans = new ArrayList<>();
        for (Records8613Table recordsTable : recordsTables) {
            Upload8613RecordsBean uploadRecordsBean = new Upload8613RecordsBean();
            uploadRecordsBean.setDeviceMac(getDeviceMac());
            uploadRecordsBean.setStartTime(recordsTable.getStartTime());
            uploadRecordsBean.setStopTime(recordsTable.getStopTime());
            uploadRecordsBean.setWorkTime(recordsTable.getWorkTime());
            uploadRecordsBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            newUploadRecordsBeans.add(uploadRecordsBean);
        }
        if (!newUploadRecordsBeans.isEmpty()) {
            // One-element arrays let the anonymous callbacks write the coordinates back into this
            // method.
            final String[] latitude = {null};
            final String[] longitude = {null};
            CountDownLatch countDownLatch = new CountDownLatch(1);
            synchronized (countDownLatch) {
                AmapLocationHelper amapLocationHelper = new AmapLocationHelper(getApplication(), true) {
                    @Override
                    public void onLocationSuccess(Location location) {
                        longitude[0] = String.valueOf(location.getLongitude());
                        latitude[0] = String.valueOf(location.getLatitude());
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onLocationFailed() {
                        countDownLatch.countDown();
                    }
                };
                try {
                    // Waits on the latch's monitor for at most 4000 ms and then stops the helper
                    // whatever the outcome; any coordinates a callback has written by then are
                    // used.
                    countDownLatch.wait(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                amapLocationHelper.stop();
            }
            // Without a fix, each coordinate falls back to the value stored in preferences under
            // location_longitude or location_latitude.
            if (null == longitude[0]) {
                longitude[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(), "location_longitude", ""));
            }
            if (null == latitude[0]) {
                latitude[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(), "location_latitude", ""));
            }
            for (Upload8613RecordsBean recordsBean : newUploadRecordsBeans) {
                recordsBean.setLatitude(latitude[0]);
                recordsBean.setLongitude(longitude[0]);
            }
        }
        return newUploadRecordsBeans;
    }

    @Override
    public synchronized boolean computeSaveTime(Records8613Table recordsTables) {
        return false;
    }

    /**
     * Takes "HH:mm" strings and places both on today's date, then returns the gap in seconds. If
     * the end is earlier, a day is added. Equal times return a full day of 86400, and malformed
     * input returns -1.
     * Examples: 08:00 to 09:30 gives 5400. 22:00 to 06:00 gives -57600 + 86400 = 28800.
     */
    public static long calculateStartEndTimeInterval(String timeStart, String timeEnd) {
        long interval = -1;
        try {
            Date curDate = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(curDate);
            int startHour = Integer.parseInt(timeStart.split(":")[0]);
            int startMinute = Integer.parseInt(timeStart.split(":")[1]);
            c.set(Calendar.HOUR_OF_DAY, startHour);
            c.set(Calendar.MINUTE, startMinute);

            Calendar endC = Calendar.getInstance();
            Date endDate = new Date();
            endC.setTime(endDate);
            int endHour = Integer.parseInt(timeEnd.split(":")[0]);
            int endMinute = Integer.parseInt(timeEnd.split(":")[1]);
            endC.set(Calendar.HOUR_OF_DAY, endHour);
            endC.set(Calendar.MINUTE, endMinute);

            Date stime = c.getTime();
            Date etime = endC.getTime();
            // Both calendars keep the seconds and milliseconds of the moment each was created, and
            // the integer division truncates the gap to whole seconds.
            long time = etime.getTime() - stime.getTime();
            interval = time / 1000L;
            if (0L == interval) {
                interval = 24 * 60 * 60;
            } else if (interval < 0) {
                interval += 24 * 60 * 60;
            }
        } catch (Exception e) {
        }
        return interval;
    }

    /**
     * Formats a second count as zero-padded "00:ss" below a minute, "mm:ss" below an hour and
     * "HH:mm:ss" above that, so the number of parts depends on the size: 7 gives "00:07", 125
     * gives "02:05" and 3725 gives "01:02:05". Callers that split on ':' must handle both two and
     * three parts, as handleReadTimingSettings does.
     */
    public static String handleWorkTimeRemain(int workTime) {
        StringBuilder builder = new StringBuilder();
        if (workTime < 60) {
            builder.append("00:");
            if (workTime < 10) {
                builder.append(MessageFormat.format("0{0}", workTime));
            } else builder.append(MessageFormat.format("{0}", workTime));
        } else if (workTime < 60 * 60) {
            int m = workTime / 60;
            int s = workTime % 60;
            if (m < 10) {
                builder.append(MessageFormat.format("0{0}", m));
            } else builder.append(MessageFormat.format("{0}", m));
            builder.append(":");
            if (s < 10) {
                builder.append(MessageFormat.format("0{0}", s));
            } else builder.append(MessageFormat.format("{0}", s));
        } else {
            // Hours do not wrap at 24, so 90000 s gives "25:00:00".
            int h = workTime / (60 * 60);
            int m = (workTime % (60 * 60)) / 60;
            int s = workTime % (60 * 60) % 60;
            if (h < 10) {
                builder.append(MessageFormat.format("0{0}", h));
            } else builder.append(MessageFormat.format("{0}", h));
            builder.append(":");
            if (m < 10) {
                builder.append(MessageFormat.format("0{0}", m));
            } else builder.append(MessageFormat.format("{0}", m));
            builder.append(":");
            if (s < 10) {
                builder.append(MessageFormat.format("0{0}", s));
            } else builder.append(MessageFormat.format("{0}", s));
        }
        return builder.toString();
    }

    /**
     * 发送命令，读取设备配置信息 BB
     */
    public boolean readDeviceSettingArg() {
        // This single byte starts the settings read chain; handleDeviceSettingArg handles the bb
        // reply.
        return sendDataToDevice(new byte[]{(byte) 0xBB});
    }

    /**
     * 单次提交
     * 修改设备定时总开关 BC
     */
    public boolean modifyDeviceTotalTimingSwitch(int isOpen) {
        // Only the low byte of isOpen is sent; the bc reply triggers a fresh BB read, so the
        // settings LiveData shows the result.
        return sendDataToDevice(new byte[]{(byte) 0xBC, (byte) (isOpen & 0xFF)});
    }

    /**
     * 单次提交
     * 修改设备单次运行秒数 BD
     */
    public boolean modifyDeviceSingleTime(int second) {
        // The seconds go out as four big-endian bytes, so 300 becomes BD 00 00 01 2C; a bd reply
        // triggers a fresh BB read.
        return sendDataToDevice(new byte[]{(byte) 0xBD, (byte) (second >>> 24 & 0xFF),
                (byte) (second >>> 16 & 0xFF),
                (byte) (second >>> 8 & 0xFF),
                (byte) (second & 0xFF)
        });
    }

    /**
     * 单次提交
     * 控制设备单次浇水开关 C0
     */
    public boolean controlSingleTimeSwitch(int isOpen) {
        return sendDataToDevice(new byte[]{(byte) 0xC0, (byte) (isOpen & 0xFF)});
    }

    /**
     * 控制设备手动开关 BE
     */
    public boolean controlStartAndStop(int singleTime) {
        // Only the low byte is sent; be frames coming back are published unchanged by
        // handleDeviceStartAndStop.
        return sendDataToDevice(new byte[]{(byte) 0xBE, (byte) (singleTime & 0xFF)});
    }

    /**
     * 添加/修改定时设置
     * 修改设备定时开关 AF
     */
    public boolean modifyDeviceTimingSettings(Device8613TimingBean timingBean) {
        // Builds a twelve-byte frame: AF, 00 for add or modify, the timing number, switch mode,
        // raw week byte, hour, minute and seconds, then the run time as four big-endian bytes. A
        // null bean, which create8613TimingBean returns on bad input, sends nothing and returns
        // false.
        if (timingBean == null) return false;
        return sendDataToDevice(new byte[]{(byte) 0xAF, 0x00, (byte) (timingBean.getNumber() & 0xFF), // 需要修改的定时位置
                (byte) (timingBean.getSwitchMode() & 0xFF), // 开关模式
                (byte) (timingBean.getOriginWeek() & 0xFF), (byte) (timingBean.getHour() & 0xFF), // 时
                (byte) (timingBean.getMinute() & 0xFF), (byte) (timingBean.getSeconds() & 0xFF), // 分、秒
                (byte) (timingBean.getWorkTime() >>> 24 & 0xFF),
                (byte) (timingBean.getWorkTime() >>> 16 & 0xFF),
                (byte) (timingBean.getWorkTime() >>> 8 & 0xFF),
                (byte) (timingBean.getWorkTime() & 0xFF), // 单次运行时间，单位S
        });
    }

    /**
     * 删除定时设置
     * 修改设备定时开关 AF
     */
    public boolean deleteDeviceTimingSetting(int timingNumber) {
        // Builds a three-byte frame: AF, 01 for delete, and the timing number; an af reply of kind
        // 1 posts the number to the delete LiveData.
        return sendDataToDevice(new byte[]{(byte) 0xAF, 0x01, (byte) (timingNumber & 0xFF) // 需要修改的定时位置
        });
    }

    /**
     * 读取所有定时设置 BA
     */
    public boolean readDeviceTimingSettings() {
        // Answered by a ba count frame and then 0c entries ended with 0d, which
        // handleRealTimingSettingsCount, handleReadTimingSettings and handleReadTimingOver
        // assemble into one list.
        return sendDataToDevice(new byte[]{(byte) 0xBA});
    }

    /**
     * 读取当前电池电量BF
     */
    public boolean readBatteryData() {
        return sendDataToDevice(new byte[]{(byte) 0xBF});
    }

    /**
     * 修改设备上报间隔 B1
     */
    public boolean modifyDeviceInterval(int hour) {
        // Second byte 01 writes the interval held in the third byte, while readDeviceInterval
        // sends 02 with no value; either b1 reply triggers a BB settings read.
        return sendDataToDevice(new byte[]{(byte) 0xB1, (byte) 0x01, (byte) (hour & 0xFF)});
    }

    /**
     * 查询设备上报间隔 B1
     */
    public boolean readDeviceInterval() {
        return sendDataToDevice(new byte[]{(byte) 0xB1, (byte) 0x02});
    }

    /**
     * 控制设备浇水开关
     */
    public boolean controlWaterValveSwitch(boolean isOpen) {
        // Shared routing for the setters below: nothing is sent unless isDeviceOnline passes. With
        // a connected link or mode "3" a device frame is sent and its send result returned. Mode
        // "0" calls the server and returns true before any answer arrives, and any other mode
        // returns false.
        if (!isDeviceOnline()){
            return false;
        }
        if (isConnected() || "3".equals(getDeviceInfo().getConnectMode())){
            return controlStartAndStop(isOpen ? 1 : 0);
        } else if ("0".equals(getDeviceInfo().getConnectMode())){
            // Over the network the switch is sent as "1" or "0" and confirmed later by polling;
            // see newFeatureSetWaterFlowers.
            newFeatureSetWaterFlowers(String.valueOf(isOpen ? 1 : 0));
            return true;
        }
        return false;
    }

    /**
     * @param isOpen 定时总开关
     */
    public boolean modifyTotalTimingSwitch(int isOpen) {
        if (!isDeviceOnline()){
            return false;
        }
        if (isConnected() || "3".equals(getDeviceInfo().getConnectMode())){
            return modifyDeviceTotalTimingSwitch(isOpen);
        } else if ("0".equals(getDeviceInfo().getConnectMode())){
            updateWaterflowersIsOpen(isOpen);
            return true;
        }
        return false;
    }

    public boolean deleteTimingSetting(Query8613SettingsBean.WaterFlowersTiming timing) {
        if (!isDeviceOnline()){
            return false;
        }
        if (isConnected() || "3".equals(getDeviceInfo().getConnectMode())){
            // Timing numbers are strings in the server bean and are parsed here; a non-numeric
            // number throws NumberFormatException to the caller.
            return deleteDeviceTimingSetting(Integer.parseInt(timing.getNumber()));
        } else if ("0".equals(getDeviceInfo().getConnectMode())){
            deleteTimeWaterValve(timing.getNumber());
            return true;
        }
        return false;
    }

    public boolean modifySingleTimingSettings(Query8613SettingsBean.WaterFlowersTiming timing) {
        if (!isDeviceOnline()){
            return false;
        }
        if (isConnected() || "3".equals(getDeviceInfo().getConnectMode())){
            // create8613TimingBean returns null for a malformed timing, in which case nothing is
            // sent and false is returned.
            return modifyDeviceTimingSettings(create8613TimingBean(timing));
        } else if ("0".equals(getDeviceInfo().getConnectMode())){
            modifyTimingToServer(timing);
            return true;
        }
        return false;
    }

    public boolean modifyConInterval(int second) {
        if (!isDeviceOnline()){
            return false;
        }
        // Unlike the other setters, every mode except "3" goes to the server, even while a link is
        // connected; mode "3" returns false.
        if (!"3".equals(getDeviceInfo().getConnectMode())){
            updateDeviceCommTimeToServer(second);
            return true;
        }
        return false;
    }

    public boolean modifySingleTimeSwitch(int isOpen) {
        if (!isDeviceOnline()){
            return false;
        }
        if (isConnected() || "3".equals(getDeviceInfo().getConnectMode())){
            return controlSingleTimeSwitch(isOpen);
        } else if ("0".equals(getDeviceInfo().getConnectMode())){
            updateWaterflowersStartTimeIsOpen(isOpen);
            return true;
        }
        return false;
    }

    public boolean modifySingleTimeLength(int minute) {
        if (!isDeviceOnline()){
            return false;
        }
        if (isConnected() || "3".equals(getDeviceInfo().getConnectMode())){
            return modifyDeviceSingleTime(minute);
        } else if ("0".equals(getDeviceInfo().getConnectMode())){
            updateWaterflowersStartTime(minute);
            return true;
        }
        return false;
    }

    public boolean modifyTimingSetting(Query8613SettingsBean.WaterFlowersTiming timing) {
        if (!isDeviceOnline()){
            return false;
        }
        // Works on a copy, so the caller's timing keeps its number when the number is reassigned
        // below.
        Query8613SettingsBean.WaterFlowersTiming modifyTiming = new Query8613SettingsBean.WaterFlowersTiming();
        modifyTiming.setNumber(timing.getNumber());
        modifyTiming.setIsOpen(timing.getIsOpen());
        modifyTiming.setOpenTime(timing.getOpenTime());
        modifyTiming.setWeek(timing.getWeek());
        modifyTiming.setStartTime(timing.getStartTime());

        Query8613SettingsBean.WaterFlowersTiming finalModifyTiming = modifyTiming;
        // A number other than "-1" edits an existing timing. "-1" marks a new one: the device path
        // sends it as number 0, and the server path picks the highest number plus one in
        // addTimingToServer.
        if (!"-1".equals(modifyTiming.getNumber())) {
            return modifySingleTimingSettings(modifyTiming);
        }else if (isConnected() || "3".equals(getDeviceInfo().getConnectMode())){
            finalModifyTiming.setNumber("0");
            return modifyDeviceTimingSettings(create8613TimingBean(finalModifyTiming));
        } else if ("0".equals(getDeviceInfo().getConnectMode())){
            addTimingToServer(finalModifyTiming);
            return true;
        }
        return false;
    }

    /**
     * 查询设备配置数据
     */
    public void queryWaterFlowersSettings() {
        // 先蓝牙，再服务器
        if (isConnected()) {
            readDeviceSettingArg();
        } else {
            queryDeviceSettingsFromServer();
        }
    }

    /**
     * 网络方式设置浇水开关，成功后查询实时数据
     */
    public void featureSetWaterFlowers(String whether){
        // The set request leads to a homepage query only when it returns retCode 0; otherwise a
        // made-up response with retCode -1 is passed on, and onSuccess ignores it.
        String message = getApplication().getString(R.string.moving_room_device);
        getNetworkService().setWaterflowerFeature(getDeviceId(), whether, getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        return getNetworkService().queryWaterflowersHomepage(getDeviceMac(), getHttpRequestTag());
                    }
                    DataResponse<Device8613RealtimeBean> failedResult = new DataResponse<>();
                    failedResult.setRetCode(-1);
                    return Observable.just(failedResult);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8613RealtimeBean>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<Device8613RealtimeBean> response) {
                        LogUtils.debug(DEBUG_TAG, "featureSetWaterFlowers:" + response);
                        if (response.getRetCode() == 0) {
                            Device8613RealtimeBean realtimeBean = response.getResult();
                            // While the device reports equipment state 0 and work state 1, the
                            // server's single run time string is shown as the remaining time; an
                            // empty string leaves the remaining time as received.
                            if (realtimeBean.getEquipmentState() == 0 && realtimeBean.getWorkState() == 1) {
                                if (!TextUtils.isEmpty(realtimeBean.getSingleWorkTime())) {
                                    realtimeBean.setRemainWorkTime(Integer.parseInt(realtimeBean.getSingleWorkTime()));
                                }
                            }
                            getCurrentRealtimeLiveData().setValue(realtimeBean);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void newFeatureSetWaterFlowers(String whether) {
        // 开关执行命令后，一定时间内没有收到返回值，则提示失败
        startSingleCountTime("86131".equals(getDeviceInfo().getExtraInfo()) ? 20 : 10);
        getNetworkService().setWaterflowerFeature(getDeviceId(), whether, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "newFeatureSetWaterFlowers:" + response);
                        if (response.getRetCode() == 0) {
                            // An accepted command switches to faster polling, first after 1 s and
                            // then every 2 s, so handle24gSingleExecute can see the state change;
                            // the "86131" rule in intervalGetHomeRealTimeData still forces a
                            // period of 10.
                            intervalGetHomeRealTimeData(1, 2, TimeUnit.SECONDS);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);

                        showSingleExecuteFailedTips();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);

                        // The flags are set on subscribe, before the request completes, and
                        // exactly one of them ends up true; any value other than "1" counts as a
                        // close.
                        if ("1".equals(whether)) {
                            mSingleExecuteOpenFlags = true;
                            mSingleExecuteCloseFlags = false;
                        } else {
                            mSingleExecuteCloseFlags = true;
                            mSingleExecuteOpenFlags = false;
                        }
                    }
                });
    }

    private void addTimingToServer(Query8613SettingsBean.WaterFlowersTiming newTiming) {
        // Fetches the current settings, sorts the server's timing list by number, and gives the
        // new timing the highest number plus one, or 1 when the list is empty; numbers 1, 4 and 2
        // give 5. The timing is then sent as an add with type "0".
        String loadingMessage = getApplication().getString(R.string.moving_room_device);
        getNetworkService().queryWaterflowersSettings(getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Query8613SettingsBean modifyEntity = response.getResult();
                        List<Query8613SettingsBean.WaterFlowersTiming> timingList = modifyEntity.getWaterFlowersList();
                        String maxNumber;
                        if (!isEmpty(timingList)){
                            // Numbers are compared as integers, so "10" sorts after "9"; a
                            // non-numeric number makes the sort throw, and the request then ends
                            // in onError.
                            Collections.sort(timingList, (timing1, timing2) -> {
                                return Integer.valueOf(Integer.parseInt(timing1.getNumber())).compareTo(Integer.parseInt(timing2.getNumber()));
                            });
                            maxNumber = timingList.get(timingList.size() - 1).getNumber();
                        } else {
                            maxNumber = "0";
                        }
                        newTiming.setNumber(String.valueOf(Integer.parseInt(maxNumber) + 1));
                        Map<String, Object> newTimingMap = getUploadServerTimingMap(newTiming, true);
                        return getNetworkService().setWaterflowersSub(newTimingMap, getHttpRequestTag());
                    }
                    DataResponse<JSONObject> failedResult = new DataResponse<>();
                    failedResult.setRetCode(-1);
                    return Observable.just(failedResult);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "addTimingToServer " + response);
                        if (response.getRetCode() == 0) {
                            // The new number tells observers which entry was added; the settings
                            // are read again 1 second later.
                            getModifyTimingDataLiveData().postValue(Integer.parseInt(newTiming.getNumber()));
                            getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    queryWaterFlowersSettings();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // Posts 0 as the failure signal on a stream error. A settings fetch that
                        // returns a non-zero retCode does not arrive here; it ends in onSuccess
                        // with -1 and posts nothing.
                        getModifyTimingDataLiveData().postValue(0);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    private void modifyTimingToServer(Query8613SettingsBean.WaterFlowersTiming modifyTiming) {
        String loadingMessage = getApplication().getString(R.string.moving_room_device);
        // Sent as a modify with type "1", keyed by the timing's existing number; success posts
        // that number and reads the settings again at once.
        Map<String, Object> modifyTimingMap = getUploadServerTimingMap(modifyTiming, false);
        getNetworkService().setWaterflowersSub(modifyTimingMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "modifyTimingToServer " + response);
                        if (response.getRetCode() == 0) {
                            int modifyIndex = Integer.parseInt(modifyTiming.getNumber());
                            getModifyTimingDataLiveData().postValue(modifyIndex);
                            queryWaterFlowersSettings();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    private Map<String, Object> getUploadServerTimingMap(Query8613SettingsBean.WaterFlowersTiming modifyTiming, boolean add) {
        // The add ("0") and modify ("1") maps differ only in their type field; number must already
        // be set, which addTimingToServer does before it calls here.
        Map<String, Object> modifyTimingMap = new HashMap<>();
        modifyTimingMap.put("id", getDeviceId());
        modifyTimingMap.put("type", add ? "0" : "1"); // type 0-添加，1-修改
        modifyTimingMap.put("isOpen", modifyTiming.getIsOpen());
        modifyTimingMap.put("startTime", modifyTiming.getStartTime());
        modifyTimingMap.put("openTime", modifyTiming.getOpenTime());
        modifyTimingMap.put("week", modifyTiming.getWeek());
        modifyTimingMap.put("number", modifyTiming.getNumber());
        return modifyTimingMap;
    }


    /**
     * 将设备定时列表转为服务器数据
     */
    private void handleDeviceTimingListToServer(List<Device8613TimingBean> timingList) {
        // Merges the device timings into the settings value held at the moment; if no settings
        // value has been set yet, it returns without syncing.
        Query8613SettingsBean modifyEntity = getQuerySettingLiveData().getValue();
        if (modifyEntity == null || timingList == null) return;
        List<Query8613SettingsBean.WaterFlowersTiming> newTimingList = new ArrayList<>();
        for (Device8613TimingBean timing8613Timing : timingList) {
            Query8613SettingsBean.WaterFlowersTiming newTiming = new Query8613SettingsBean.WaterFlowersTiming();
            newTiming.setNumber(String.valueOf(timing8613Timing.getNumber()));
            // The device's run time in seconds goes into the server field startTime, and the raw
            // week byte becomes the server's week string.
            newTiming.setStartTime(String.valueOf(timing8613Timing.getWorkTime()));
            newTiming.setIsOpen(String.valueOf(timing8613Timing.getSwitchMode()));
            newTiming.setWeek(SmartHomeUtils.weekFlagsToString(timing8613Timing.getOriginWeek()));
            newTiming.setOpenTime(timing8613Timing.getOpenTime());
            newTimingList.add(newTiming);
        }
        modifyEntity.setWaterFlowersList(newTimingList);
        // isNetwork is "0" when isConnected() is true or the mode is "3", and "1" otherwise.
        if (isConnected() || "3".equals(getDeviceInfo().getConnectMode())){
            modifyEntity.setIsNetwork("0");
        } else {
            modifyEntity.setIsNetwork("1");
        }
        getQuerySettingLiveData().postValue(modifyEntity);
        // Posts the merged bean for the screen, then uploads it so the server holds what the
        // device reported.
        updateBleSettingsToServer(modifyEntity);
    }

    /**
     * 将蓝牙读取的配置同步到服务器
     */
    private void updateBleSettingsToServer(Query8613SettingsBean settingsBean) {
        if (settingsBean == null) return;
        // Runs without a loading dialog and ignores the result; the timing list is sent as a JSON
        // string under the key waterflowers.
        Map<String, Object> settingsMap = new HashMap<>();
        settingsMap.put("id", getDeviceId());
        settingsMap.put("isNetwork", settingsBean.getIsNetwork());
        settingsMap.put("startTime", settingsBean.getSingleStartTime());
        settingsMap.put("isOpen", settingsBean.getTotalSwitchIsOpen());
        settingsMap.put("commTime", settingsBean.getCommTime());
        settingsMap.put("waterflowers", GsonUtils.getInstance().getGson().toJson(settingsBean.getWaterFlowersList()));
        getNetworkService().updateWaterflowersEquipment(settingsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateBleSettingsToServer " + response);
                        response.getRetCode();
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 更新设备配置到服务器
     */
    @Deprecated
    private void updateDeviceSettingsToServer(Query8613SettingsBean settingsBean) {
        if (settingsBean == null) return;
        // Sends the same payload as updateBleSettingsToServer, but shows a loading dialog and a
        // success toast for retCode 0.
        String loadingMessage = getApplication().getString(R.string.moving_room_device);
        Map<String, Object> settingsMap = new HashMap<>();
        settingsMap.put("id", getDeviceId());
        settingsMap.put("isNetwork", settingsBean.getIsNetwork());
        settingsMap.put("startTime", settingsBean.getSingleStartTime());
        settingsMap.put("isOpen", settingsBean.getTotalSwitchIsOpen());
        settingsMap.put("commTime", settingsBean.getCommTime());
        settingsMap.put("waterflowers", GsonUtils.getInstance().getGson().toJson(settingsBean.getWaterFlowersList()));
        getNetworkService().updateWaterflowersEquipment(settingsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateDeviceSettingsToServer " + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 从服务器获取设备配置
     */
    private void queryDeviceSettingsFromServer() {
        String loadingMessage = getApplication().getString(R.string.moving_room_device);
        getNetworkService().queryWaterflowersSettings(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8613SettingsBean>>(getBaseActivity(), false, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<Query8613SettingsBean> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        // Success state is posted before retCode is checked, so a non-zero retCode
                        // ends the loading state and keeps the old value.
                        getQuerySettingLiveData().postSuccess();
                        if (response.getRetCode() == 0) {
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
                        getQuerySettingLiveData().postLoading();
                        addDisposable(d);
                    }
                });
    }

    /**
     * 更新设备定时设置到服务器
     *
     * @param needAppend 是否需要重新排序、增加id标记为最新添加，修改无需加到末尾
     */
    @Deprecated
    public void updateTimingSettingsToServer(Query8613SettingsBean.WaterFlowersTiming timingBean, boolean needAppend) {
        // Rewrites the whole timing list on the server. When appending, existing entries are
        // renumbered 1 to n in server order and the new one gets n + 1: numbers 2 and 5 become 1
        // and 2, and the new entry is 3. When modifying, the entry with the same number is dropped
        // and the replacement is appended at the end.
        String loadingMessage = getApplication().getString(R.string.moving_room_device);
        getNetworkService().queryWaterflowersSettings(getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Query8613SettingsBean modifyEntity = response.getResult();
                        List<Query8613SettingsBean.WaterFlowersTiming> newTimingList = new ArrayList<>();
                        if (needAppend) {
                            int newTimingNumber = 1;
                            if (modifyEntity.getWaterFlowersList() != null && modifyEntity.getWaterFlowersList().size() > 0) {
                                for (Query8613SettingsBean.WaterFlowersTiming waterFlowersTiming : modifyEntity.getWaterFlowersList()) {
                                    waterFlowersTiming.setNumber(String.valueOf(newTimingNumber));
                                    newTimingList.add(waterFlowersTiming);
                                    newTimingNumber++;
                                }
                            }
                            timingBean.setNumber(String.valueOf(newTimingNumber));
                        } else {
                            if (modifyEntity.getWaterFlowersList() != null) {
                                for (Query8613SettingsBean.WaterFlowersTiming waterFlowersTiming : modifyEntity.getWaterFlowersList()) {
                                    if (!waterFlowersTiming.getNumber().equals(timingBean.getNumber())) {
                                        newTimingList.add(waterFlowersTiming);
                                    }
                                }
                            }
                        }
                        // 添加修改后的定时数据到列表对应位置，更新数据到服务器
                        newTimingList.add(timingBean);
                        modifyEntity.setWaterFlowersList(newTimingList);
                        String waterFlowersListJson = GsonUtils.getInstance().getGson().toJson(modifyEntity.getWaterFlowersList());
                        return getNetworkService().updateWaterFlowersSub(getDeviceId(), waterFlowersListJson, getHttpRequestTag());
                    }
                    DataResponse<JSONObject> failedResult = new DataResponse<>();
                    failedResult.setRetCode(-1);
                    return Observable.just(failedResult);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, loadingMessage) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateTimingSettingsToServer " + response);
                        if (response.getRetCode() == 0) {
                            int modifyIndex = Integer.parseInt(timingBean.getNumber());
                            getModifyTimingDataLiveData().postValue(modifyIndex);
                            queryWaterFlowersSettings();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        // Only an add reports failure with 0; a failed modify posts nothing.
                        if (needAppend) {
                            getModifyTimingDataLiveData().postValue(0);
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
     * 命令执行成功后，回调查询
     */
    public void deleteTimeWaterValve(String uid) {
        String message = getApplication().getString(R.string.deleting_device);
        // Deletes by the timing's number string. Success starts a settings read and then posts 1,
        // a network error posts 0, and a non-zero retCode posts nothing.
        getNetworkService().deleteTimeWaterflowers(getDeviceId(), uid, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, response);
                        if (response.getRetCode() == 0) {
                            queryWaterFlowersSettings();
                            getDeleteTimingDataLiveData().postValue(1);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getDeleteTimingDataLiveData().postValue(0);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateDeviceCommTimeToServer(int commTime) {
        String message = getApplication().getString(R.string.moving_room_device);
        // Server-only update with a loading dialog; retCode 0 shows a success toast while the
        // activity exists, and any other retCode is silent.
        getNetworkService().updateWaterflowersCommTime(getDeviceId(), commTime, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateDeviceCommTimeToServer:" + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateWaterflowersStartTime(int startTime) {
        String message = getApplication().getString(R.string.moving_room_device);
        // Same pattern as updateDeviceCommTimeToServer, for the single run time.
        getNetworkService().updateWaterflowersStartTime(getDeviceId(), startTime, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateWaterflowersStartTime:" + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateWaterflowersIsOpen(int isOpen) {
        String message = getApplication().getString(R.string.moving_room_device);
        // Same pattern, for the master timing switch sent as a string.
        getNetworkService().updateWaterFlowersOpen(getDeviceId(), String.valueOf(isOpen), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateWaterflowersIsOpen:" + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateWaterflowersStartTimeIsOpen(int isOpen) {
        String message = getApplication().getString(R.string.moving_room_device);
        // Same pattern, for the single-run switch sent as a string.
        getNetworkService().updateStartTimeOpen(getDeviceId(), String.valueOf(isOpen), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateWaterflowersStartTimeIsOpen : " + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 命令执行成功后，回调查询
     */
    public void updateWaterflowersKw(int kw) {
        // Requires isDeviceOnline and sends the MAC rather than the device id. On success the
        // cached realtime bean is changed in place and reposted, so observers redraw with the new
        // kw.
        if (!isDeviceOnline()){
            return;
        }
        String message = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateWaterflowersKw(getDeviceMac(), kw, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            Device8613RealtimeBean realtimeData = getCurrentRealtimeData();
                            if (realtimeData != null) {
                                realtimeData.setKw(kw);
                                getCurrentRealtimeLiveData().postValue(realtimeData);
                            }
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void updateWaterflowersPumpIsOpen(int isOpen) {
        String message = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateWaterFlowersPumpIsOpen(getDeviceId(), String.valueOf(isOpen), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        LogUtils.debug(DEBUG_TAG, "updateWaterflowersStartTimeIsOpen : " + response);
                        if (response.getRetCode() == 0) {
                            if (getBaseActivity() != null) {
                                // The pump flag is written into the cached settings bean, or into
                                // a new bean when none is held, but only while the activity is
                                // still present.
                                Query8613SettingsBean queryEntity = getQuerySettingLiveData().getValue();
                                if (queryEntity == null) {
                                    queryEntity = new Query8613SettingsBean();
                                }
                                queryEntity.setIsPump(isOpen);
                                getQuerySettingLiveData().postValue(queryEntity);
                                getBaseActivity().getUiDelegate().showToastDialog(getApplication().getString(R.string.update_device_success), ToastDialog.Type.FINISH);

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
     * 删除设备时查找对应记录文件，删除其数据
     */
    @Override
    public void deleteDeviceSuccess() {
        // Removes every locally stored record for this MAC, so none of them is uploaded after the
        // device is gone.
        List<Records8613Table> records8613List = RecordQueryUtils.findRecords8613ByMac(getDeviceMac());
        if (!isEmpty(records8613List)) {
            for (Records8613Table records8613Table : records8613List) {
                RecordQueryUtils.deleteRecord(records8613Table);
            }
        }
    }

    private Device8613TimingBean create8613TimingBean(Query8613SettingsBean.WaterFlowersTiming waterFlowersTiming) {
        // Converts a server timing to the device form: openTime "HH:mm" gives the hour and minute
        // with seconds set to 0, the week flags become the raw week byte, and startTime becomes
        // the run time in seconds. Any parse error, including a null field or a missing ':',
        // returns null.
        try {
            Device8613TimingBean newBean = new Device8613TimingBean();
            newBean.setNumber(Integer.parseInt(waterFlowersTiming.getNumber()));
            newBean.setHour(Integer.parseInt(waterFlowersTiming.getOpenTime().split(":")[0]));
            newBean.setMinute(Integer.parseInt(waterFlowersTiming.getOpenTime().split(":")[1]));
            newBean.setSeconds(0);
            newBean.setOriginWeek(arrayToWeek(SmartHomeUtils.parseWeekFlags(waterFlowersTiming.getWeek())));
            newBean.setWeekTime(SmartHomeUtils.getWeekdayNames(SmartHomeUtils.parseWeekFlags(waterFlowersTiming.getWeek())));
            newBean.setSwitchMode(Integer.parseInt(waterFlowersTiming.getIsOpen()));
            newBean.setWorkTime(Integer.parseInt(waterFlowersTiming.getStartTime()));
            return newBean;
        } catch (Exception e) {
            return null;
        }
    }

    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        // Replaces any running poll. Extra info "86131" forces the period to 10 in the given unit
        // whatever the caller asked for, so a 2-second request becomes 10 seconds.
        stopGetHomeRealTimeData();
        if ("86131".equals(getDeviceInfo().getExtraInfo())) {
            period = 10;
        }
        addDisposable(mQueryHomeDataDisposable = Observable.interval(initialDelay, period, timeUnit).subscribe(aLong -> {
            // 若正在蓝牙连接则不进行网络请求
            if (isConnected()) return;
            queryWaterFlowersHomepage();
        }));
    }

    private void stopGetHomeRealTimeData() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 设备是否在线，没有在线时请求相关数据，如果没有获取到新状态，则按照旧有状态
     */
    private boolean isDeviceOnline() {
        // With a connected link or mode "3", online means isConnected(), so mode "3" without a
        // link counts as offline. In mode "0" it means the last realtime data shows equipment
        // state 0, and with no data yet it is offline. Any other mode is offline, and every
        // offline result calls queryGatewayEquipmentStatus before returning.
        boolean isDeviceOnline = false;
        if (isConnected() || "3".equals(getDeviceInfo().getConnectMode())){
            isDeviceOnline = isConnected();
        } else if ("0".equals(getDeviceInfo().getConnectMode())) {
            isDeviceOnline = "0".equals(getDeviceInfo().getConnectMode()) && getCurrentRealtimeData() != null && getCurrentRealtimeData().getEquipmentState() == 0;
        }
        if (!isDeviceOnline) {
            queryGatewayEquipmentStatus();
        }
        return isDeviceOnline;
    }

    /**
     * 网络方式获取实时数据
     */
    public void queryWaterFlowersHomepage() {
        getNetworkService().queryWaterflowersHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Device8613RealtimeBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device8613RealtimeBean> response) {
                        // Each polling tick arrives here; a null result or a non-zero retCode
                        // changes nothing, and battery is converted exactly once in either branch.
                        if (response.getRetCode() == 0) {
                            if (response.getResult() == null) return;
                            Device8613RealtimeBean realtimeBean = response.getResult();
                            // When a pending single command is settled, polling drops back to
                            // every 5 seconds after a 5-second delay; this replaces the immediate
                            // restart that showSingleExecuteFailedTips may have just scheduled.
                            if (handle24gSingleExecute(realtimeBean)) {
                                response.getResult().setBattery(handleBattery(realtimeBean.getBattery())); // 电池电量
                                getCurrentRealtimeLiveData().setValue(realtimeBean);
                                intervalGetHomeRealTimeData(5, 5, TimeUnit.SECONDS);
                                // 电量已换算，不再重复处理
                                return;
                            }

                            response.getResult().setBattery(handleBattery(realtimeBean.getBattery())); // 电池电量
                            getCurrentRealtimeLiveData().setValue(realtimeBean);
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    private boolean handle24gSingleExecute(Device8613RealtimeBean realtimeBean) {
        // Returns true when a pending single command is settled: equipment state 1 reports
        // failure, an open is confirmed by isWork() and a close by work state 0. It returns false
        // when nothing is pending or the expected state has not shown yet, which leaves the
        // decision to the countdown.
        if (mSingleExecuteOpenFlags || mSingleExecuteCloseFlags){ // 单次执行命令，如果设备在线，则需要回调验证
            if (realtimeBean.getEquipmentState() == 1){ // 设备离线
                showSingleExecuteFailedTips();
                return true;
            } else {
                if (mSingleExecuteOpenFlags){
                    if (realtimeBean.isWork()){
                        mSingleExecuteOpenFlags = false;
                        showLongToast(getApplication().getString(R.string.startup_success));
                        return true;
                    }
                } else if (mSingleExecuteCloseFlags){
                    if (realtimeBean.getWorkState() == 0){
                        mSingleExecuteCloseFlags = false;
                        showLongToast(getApplication().getString(R.string.shutdown_success));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 单次开关执行指令，一定时间检测变更，失败则弹出提示
     */
    private void startSingleCountTime(int second) {
        if (!showLoadingDlgTips(getApplication().getString(R.string.command_released))) return;
        // The previous countdown is disposed first, so an older timer cannot report failure for
        // this command.
        if (mSingleExecuteTimeDisposable != null){
            mSingleExecuteTimeDisposable.dispose();
            mSingleExecuteTimeDisposable = null;
        }
        CountdownUtils.countdown(second)
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        addDisposable(d);
                        mSingleExecuteTimeDisposable = d;
                    }

                    @Override
                    public void onNext(@Nullable Integer next) {

                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        showSingleExecuteFailedTips();
                    }

                    @Override
                    public void onComplete() {
                        // Both the end of the countdown and an error report failure;
                        // showSingleExecuteFailedTips does nothing if the command has already been
                        // confirmed.
                        showSingleExecuteFailedTips();
                    }
                });
    }

    private void showSingleExecuteFailedTips() {
        // With no pending command there is nothing to report, so late calls from the countdown or
        // from a network error do nothing.
        if (!mSingleExecuteOpenFlags && !mSingleExecuteCloseFlags) return;
        if (mSingleExecuteTimeDisposable != null){
            mSingleExecuteTimeDisposable.dispose();
            mSingleExecuteTimeDisposable = null;
        }
        // Open is checked first; newFeatureSetWaterFlowers never leaves both flags set.
        if (mSingleExecuteOpenFlags){
            mSingleExecuteOpenFlags = false;
            showAlertDlgTips(getApplication().getString(R.string.startup_failed), ToastDialog.Type.ERROR);
        } else if (mSingleExecuteCloseFlags){
            mSingleExecuteCloseFlags = false;
            showAlertDlgTips(getApplication().getString(R.string.shutdown_fails), ToastDialog.Type.ERROR);
        }

        // Restores normal polling, at once and then every 5 seconds, in place of the faster
        // polling used while a command was pending.
        intervalGetHomeRealTimeData(0, 5, TimeUnit.SECONDS);
    }

    @Override
    protected void onCleared() {
        // The observer was added with observeForever, so it stays registered until it is removed
        // here.
        getDeviceGatewayStatusLiveData().removeObserver(mDeviceGatewayStatusObserver);

        super.onCleared();
    }
}
