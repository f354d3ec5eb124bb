/*
 * Runs one Bluetooth device's screen state. It connects 800 ms after creation and routes each
 * device reply by its first byte into LiveData for mode and state, countdown, stored settings and
 * timing results. Commands that go through handleBleInstructBySend show a loading state, which a
 * later reply turns into success or which times out into an error after 3.5 seconds. Device
 * history replies become local table rows, which are uploaded in batches of 30 with a location fix
 * and deleted only when the server accepted every batch. Timing entries can be checked for
 * overlapping days and times before they are written.
 */
package com.pritarel.smarthome.core.viewmodel.wp3912;

import logging.LogUtils;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Query3912SettingBean;
import com.pritarel.smarthome.core.bean.Records3912Table;
import com.pritarel.smarthome.core.bean.Upload3912RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 蓝牙3912设备的ViewModel类
 */
public class Activity3912ViewModel extends BaseGatewayViewModel<Records3912Table> {
    private static final String DEBUG_TAG = Activity3912ViewModel.class.getSimpleName();
    /**
     * 当前工作实时数据
     */
    private final MutableLiveData<RealtimeStatus> mCurrentRealtimeLiveData = new MutableLiveData<>();
    /**
     * Holds the last countdown reply. It is null until the first reply after a connection change,
     * and while it is null every realtime reply triggers a fresh countdown read.
     */
    private final MutableLiveData<CountDownStatus> mCountDownLiveData = new MutableLiveData<>();
    /**
     * 设备指令发送接收的状态LiveData
     */
    private final LiveDataWithState<Boolean> mBleInstructionStatusLiveData = new LiveDataWithState<>();
    /**
     * 设备设置数据LiveData
     */
    private final MutableLiveData<Query3912SettingBean> mSettingsLiveData = new MutableLiveData<>();
    /**
     * Carries the timing number from a delete result reply (operation 1), posted only when that
     * number is above zero.
     */
    private final MutableLiveData<Integer> mDeleteTimingNumberLive = new MutableLiveData<>();
    /**
     * Carries the timing number from a modify result reply (operation 0), including zero.
     */
    private final MutableLiveData<Integer> mModifyTimingNumberLive = new MutableLiveData<>();
    /**
     * Receives the stored entry that modifyTimingConflictFilter found overlapping, just before
     * that method returns true.
     */
    private final MutableLiveData<AppointmentTimingBean> mModifyTimingConflictLive = new MutableLiveData<>();
    /**
     * 本次上传中等待回复的请求、已被服务器接受的批次数与失败标记
     */
    private volatile CountDownLatch mUploadReplyLock;
    /**
     * Counts the batches of the current upload whose request reached onSuccess.
     * groupingUploadRecords resets it and compares it with the batch count.
     */
    private final AtomicInteger mAcceptedUploadCount = new AtomicInteger();
    /**
     * Volatile because the Rx callbacks set it while the blocked upload thread reads it after the
     * latches release.
     */
    private volatile boolean mUploadFailed;

    /**
     * 指令回复监测handle
     */
    private final Runnable mHandleBleInstructRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 3500 ms after a successful send unless a reply removes it first. It sets false
            // before the error state, so observers of the value never keep a stale true.
            getBleInstructStatusLiveData().setValue(false);
            getBleInstructStatusLiveData().postError();
        }
    };

    /**
     * Clears realtime and countdown data on every connection state change, so the next realtime
     * reply is treated as the first one and reads the countdown again.
     */
    private final Observer<LiveDataWithState.State> mConnectObserver = state -> {
        //连接状态变化时重置数据
        getCurrentRealtimeLiveData().setValue(null);
        getCountDownLiveData().setValue(null);
        // Also removes any pending reply timeout, so a command sent before the change can't report
        // an error afterwards.
        handleBleInstructByReply();
    };

    public Activity3912ViewModel(@NonNull BaseActivity baseActivity, BaseGatewayViewModel.DeviceInfo deviceInfo) {
        super(baseActivity, deviceInfo);

        // observeForever has no lifecycle owner, so the observer must be removed by hand in
        // onCleared.
        getCurrentBleConnectState().getStateLiveData().observeForever(mConnectObserver);
        deviceConnection();
    }

    @Override
    protected void onCleared() {
        // Pairs with the observeForever call in the constructor. Without it the observer would
        // outlive the ViewModel.
        getCurrentBleConnectState().getStateLiveData().removeObserver(mConnectObserver);
        super.onCleared();
    }

    /**
     * 设备连接ble
     */
    private void deviceConnection() {
        //延时连接
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main handler 800 ms after construction, not inside the constructor.
                connectBleDevice();
            }
        }, 800);
    }

    /**
     * 当设备特征发生改变，该函数会被调用。在这里处理设备反馈的数据
     * @param valueArray 由反馈的字节组成的字符串数组. 例：反馈的数据为 0x01,0x02,0x03,0x04, 则 valueArray为{"01", "02", "03", "04"}
     */
    @Override
    public void characteristicChange(String[] valueArray) {
        // The base class sees every reply before the switch below.
        super.characteristicChange(valueArray);
        LogUtils.debug(DEBUG_TAG, "characteristicChange " + Arrays.toString(valueArray));
        // Replies come as lower-case two-digit hex strings, as in the javadoc example. First bytes
        // not listed here fall through without any handling.
        switch (valueArray[0]) {
            case "0a":
                handleRealtimeDataReply(valueArray);
                break;
            case "0c":
            case "1d":
                // These replies only schedule a countdown read 300 ms later.
                readWorkCountDown();
                break;
            case "0d":
            case "0e":
                //保存设置参数之后发查询指令
                handleBleInstructByReply();
                // The first reply byte 0d or 0e acknowledges the pending command. Settings are
                // read again 300 ms later, so the settings LiveData is rebuilt from what the
                // device now holds.
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readDeviceSettings();
                    }
                }, 300);
                break;
            case "0f":
                //保存设置参数之后发查询指令
                handleTimingSettingsReply(valueArray);
                handleBleInstructByReply();
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readDeviceSettings();
                    }
                }, 300);
                break;
            case "1a":
            case "1b":
            case "1c":
                // Settings arrive as a sequence: one 1a header, then one 1b reply per timing
                // entry, then 1c to close and publish.
                handleSettingsReply(valueArray);
                break;
            case "1e":
                // A countdown reply also acknowledges the pending command.
                handleWorkCountTimeReply(valueArray);
                handleBleInstructByReply();
                break;
            case "1f":
                handlePressDeviceBtnReply(valueArray);
                break;
        }
    }

    /**
     * 处理实时数据回复
     */
    private void handleRealtimeDataReply(String[] valueArray) {
        // Mode and state sit at indices 7 and 8, so replies with fewer than 9 entries are dropped.
        if (valueArray.length >= 9) {
            int mode = Integer.parseInt(valueArray[7], 16);
            int state = Integer.parseInt(valueArray[8], 16);
            // Mode 7 is stored as 5, so observers never see the value 7.
            if(mode == 7){
                mode=5;
            }
            RealtimeStatus realtimeStatus = new RealtimeStatus(mode, state);
            // Reads the countdown only when no earlier data exists or when the state changed.
            if (isNeedReadCountDownTime(realtimeStatus)) {
                readWorkCountDown();

                //状态由非停止切换到停止的时候主动查询一下历史数据
                RealtimeStatus currentStatus = getCurrentRealtimeData();
                // Fires only on a change from a non-zero state to 0 with a known previous status,
                // so the first reply after a connection never requests history.
                if (currentStatus != null && realtimeStatus.getState() == 0 && currentStatus.getState() != 0) {
                    getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestHistoryDeviceInfo();
                        }
                    }, 800);
                }
            }
            // postValue hands the value to the main thread asynchronously, unlike the setValue
            // calls in handleSettingsReply, which LiveData only allows on the main thread.
            getCurrentRealtimeLiveData().postValue(realtimeStatus);
        }
    }

    /**
     * 是否需要读取最新的倒计时时间
     */
    private boolean isNeedReadCountDownTime(RealtimeStatus newestStatus) {
        // Missing countdown or realtime data forces a read. The only other case is a state change,
        // for example 1 to 0 returns true and 1 to 1 returns false.
        if (getCurrentCountDownData() == null || getCurrentRealtimeData() == null) {
            return true;
        }

        return newestStatus.getState() != getCurrentRealtimeData().getState();
    }

    /**
     * 处理下位机回复的查询设备保存的组合设置结果
     */
    private void handleSettingsReply(String[] valueArray) {
        switch (valueArray[0]) {
            case "1a":
                // A 1a reply replaces any earlier settings with a new bean: start time from index
                // 1, total timing switch from index 5, and an empty timing list that the 1b
                // replies fill.
                if (valueArray.length >= 6) {
                    int startTime = Integer.parseInt(valueArray[1], 16);
                    int timingOnOff = Integer.parseInt(valueArray[5], 16);
                    Query3912SettingBean settingBean = new Query3912SettingBean();
                    settingBean.setStartTime(startTime);
                    settingBean.setIsOpen(timingOnOff);
                    settingBean.setTimingList(new ArrayList<>());
                    getSettingsLiveData().setValue(settingBean);
                }
                break;
            case "1b":
                if (valueArray.length >= 8) {
                    Query3912SettingBean settingBean = getSettingsLiveData().getValue();
                    // A 1b reply without a preceding 1a header has no bean to add to, so it is
                    // ignored.
                    if (settingBean == null) {
                        return;
                    }
                    // Entry layout: number at 2, on/off at 3, week flags at 4, duration at 5, hour
                    // at 6, minute at 7. These are the same positions the 0xBA commands below
                    // write.
                    int number = Integer.parseInt(valueArray[2], 16);
                    int isOpen = Integer.parseInt(valueArray[3], 16);
                    int startDuration = Integer.parseInt(valueArray[5], 16);
                    int week = Integer.parseInt(valueArray[4], 16);
                    int hour = Integer.parseInt(valueArray[6], 16);
                    int minute = Integer.parseInt(valueArray[7], 16);
                    AppointmentTimingBean timingBean = new AppointmentTimingBean();

                    // The clock text built from hour and minute is then reshaped twice. A zero
                    // hour keeps only the text before the first colon, after a 00: prefix. A
                    // three-part result loses its last segment.
                    String time = SmartHomeUtils.formatSecondsAsClock((hour * 3600) + (minute * 60));
                    if (hour == 0) {
                        String fixFirst = time.split(":")[0];
                        time = "00:" + fixFirst;
                    }
                    String[] times = time.split(":");
                    if (times.length >= 3) {
                        time = time.substring(0, time.lastIndexOf(":"));
                    }
                    timingBean.setNumber(String.valueOf(number));
                    timingBean.setIsOpen(String.valueOf(isOpen));
                    timingBean.setStartDuration(String.valueOf(startDuration));
                    timingBean.setOpenTime(time);
                    // The single week byte is expanded into per-day flags and then into the bean's
                    // week string.
                    timingBean.setWeek(SmartHomeUtils.weekFlagsArrayToString(weekToArray(week)));

                    // Adds to the bean already held by the LiveData without notifying anyone.
                    // Observers see the full list only when 1c calls setValue.
                    settingBean.getTimingList().add(timingBean);
                }
                break;
            case "1c":
                Query3912SettingBean settingBean = getSettingsLiveData().getValue();
                if (settingBean != null) {
                    List<AppointmentTimingBean> timingList = settingBean.getTimingList();
                    if (!isEmpty(timingList)) {
                        // Sorts by the numeric value of number rather than by its text, so entry 2
                        // comes before entry 10.
                        Collections.sort(timingList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                        settingBean.setTimingList(timingList);
                    }
                    // Published even when the list is empty, so a device with no timing entries
                    // still updates observers.
                    getSettingsLiveData().setValue(settingBean);
                }
                break;
        }
    }

    /**
     * 工作倒计时
     * @param valueArray 回复字节数组
     */
    private void handleWorkCountTimeReply(String[] valueArray) {
        // Hours, minutes and seconds are single hex bytes at 1 to 3. For example
        // {"1e","01","1e","00"} gives 1 h 30 min 0 s.
        if (valueArray.length >= 4) {
            CountDownStatus countDownStatus = new CountDownStatus();
            countDownStatus.setHours(Integer.parseInt(valueArray[1], 16));
            countDownStatus.setMinutes(Integer.parseInt(valueArray[2], 16));
            countDownStatus.setSeconds(Integer.parseInt(valueArray[3], 16));
            getCountDownLiveData().postValue(countDownStatus);
        }
    }

    /**
     * 处理定时设置数据回复
     * @param valueArray 回复字节数组
     */
    private void handleTimingSettingsReply(String[] valueArray) {
        // The operation is at index 1 and the timing number at index 2. Operations other than 0
        // and 1 publish nothing.
        if (valueArray.length >= 8) {
            int operation = Integer.parseInt(valueArray[1], 16);
            int timingNumber = Integer.parseInt(valueArray[2], 16);
            if (operation == 1) {
                //删除操作
                if (timingNumber > 0) {
                    getDeleteTimingNumberLive().postValue(timingNumber);
                }
            } else if (operation == 0) {
                //修改操作
                getModifyTimingNumberLive().postValue(timingNumber);
            }
        }
    }

    /**
     * 处理设备上的操作后的返回数据
     */
    private void handlePressDeviceBtnReply(String[] valueArray) {
        // Index 4 carries the new total timing switch. The countdown is read again as well.
        // Without a loaded settings bean only the countdown read happens.
        if (valueArray.length >= 5) {
            readWorkCountDown();
            Query3912SettingBean settingBean = getSettingsLiveData().getValue();
            if (settingBean != null) {
                settingBean.setIsOpen(Integer.parseInt(valueArray[4], 16));
                getSettingsLiveData().setValue(settingBean);
            }
        }
    }

    /**
     * 等待指令回复，进行对应处理
     */
    private void handleBleInstructByReply() {
        //3.5秒内有回复代表修改成功
        getMainHandler().removeCallbacks(mHandleBleInstructRunnable);
        // The timeout is removed before this runs, so it can't switch the state to error later.
        // Success is posted through the main handler, so it also applies when a reply is handled
        // off the main thread.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                getBleInstructStatusLiveData().postSuccess();
                getBleInstructStatusLiveData().setValue(true);
            }
        });
    }

    /**
     * 发送指令检测，进行对应处理
     * @param sendResult 最新发送结果
     */
    private void handleBleInstructBySend(boolean sendResult) {
        // While disconnected, nothing is shown: no loading, no error and no timeout.
        if (!isConnected()) {
            return;
        }
        // Resets the value to false before each new send, so a previous true doesn't stay visible
        // during loading.
        getBleInstructStatusLiveData().setValue(false);
        if (sendResult) {
            //正在发送指令中
            getBleInstructStatusLiveData().postLoading();
            // The same Runnable instance is posted each time, so the removeCallbacks call in
            // handleBleInstructByReply cancels every queued copy.
            getMainHandler().postDelayed(mHandleBleInstructRunnable, 3500);
        } else {
            getBleInstructStatusLiveData().postError();
        }
    }

    @Override
    public boolean computeSaveTime(Records3912Table newTableItem) {
        // Always returns false for this device type.
        return false;
    }

    @Override
    public String getRecordDate(String[] valueArray) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Builds the date from indices 1 to 5, with the year offset by 2000. For example
        // 18,03,09,0e,05 gives 2024-03-09 14:05.
        return (Integer.valueOf(valueArray[1], 16) + 2000) +
                "-" +
                decimalFormat.format(Long.valueOf(valueArray[2], 16)) +
                "-" +
                decimalFormat.format(Long.valueOf(valueArray[3], 16)) +
                " " +
                decimalFormat.format(Long.valueOf(valueArray[4], 16)) +
                ":" +
                decimalFormat.format(Long.valueOf(valueArray[5], 16));
    }

    @Override
    public Records3912Table createRecordsTable(String[] valueArray) {
        // Needs 8 entries. Shorter replies give null and no row is created.
        if (valueArray.length >= 8) {
            Records3912Table table = new Records3912Table();
            table.setMac(getDeviceMac());
            // Adds seconds so the text matches the yyyy-MM-dd HH:mm:ss pattern parsed below.
            table.setStartTime(getRecordDate(valueArray) + ":00");
            // Work time is a two-byte big-endian count of minutes. For example "00" + "5a" is 90
            // minutes, stored as 5400 seconds, so the stop time is 1.5 h after the start.
            int workTime = Integer.parseInt(valueArray[6] + valueArray[7], 16);
            table.setWorkTime(workTime * 60);
            String stopTime = DateUtils.formatMillis(DateUtils.parseTimeMillis(table.getStartTime(), "yyyy-MM-dd HH:mm:ss") + table.getWorkTime() * 1000, "yyyy-MM-dd HH:mm:ss");
            table.setStopTime(stopTime);
            return table;
        }
        return null;
    }

    @Override
    public void deleteDeviceSuccess() {
        // Removes every local history row for this device's MAC once the device itself is deleted.
        List<Records3912Table> records = RecordQueryUtils.findRecords3912ByMac(getDeviceMac());
        if (!isEmpty(records)) {
            for (Records3912Table record : records) {
                RecordQueryUtils.deleteRecord(record);
            }
        }
    }

    @Override
    public boolean uploadHistoryRunnable() {
        //上传本地数据
        List<Records3912Table> tables = RecordQueryUtils.findRecords3912ByMac(getDeviceMac());
        // With no stored rows, nothing is uploaded and false is returned.
        if (tables == null || tables.isEmpty()) {
            return false;
        }

        List<Upload3912RecordsBean> recordsBeans = createUploadRecordsFromTable(tables);
        // Blocks the calling thread through the location lookup and every upload request.
        boolean uploadSuccess = uploadRecords(recordsBeans);
        if (!uploadSuccess) {
            return false;
        }

        // Local rows are deleted once uploadRecords returns true, which happens after the server
        // has accepted every batch.
        for (Records3912Table table : tables) {
            RecordQueryUtils.deleteRecord(table);
        }
        return true;
    }

    /**
     * 通过记录列表数据创建上传数据列表
     * @param recordsTables 设备记录数据列表
     * @return 上传数据列表
     */
    public List<Upload3912RecordsBean> createUploadRecordsFromTable(List<Records3912Table> recordsTables) {
        List<Upload3912RecordsBean> recordsBeans = new ArrayList<>();
        for (Records3912Table tableItem : recordsTables) {
            Upload3912RecordsBean uploadBean = new Upload3912RecordsBean();
            uploadBean.setDeviceMac(getDeviceMac());
            uploadBean.setStartTime(tableItem.getStartTime());
            uploadBean.setStopTime(tableItem.getStopTime());
            uploadBean.setWorkTime(tableItem.getWorkTime());
            // Each record gets the time zone offset current at upload time, not the one at the
            // time it was recorded.
            uploadBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            recordsBeans.add(uploadBean);
        }
        // A location is requested only when there is at least one record to upload.
        if (!recordsBeans.isEmpty()) {
            // Single-element arrays let the anonymous callbacks write results that this method
            // reads after the wait.
            String[] longitudeResult = new String[]{null};
            String[] latitudeResult = new String[]{null};
            CountDownLatch locationLock = new CountDownLatch(1);
            synchronized (locationLock) {
                // Either callback releases the latch, whether a fix arrives or the lookup fails.
                AmapLocationHelper locationHelper = new AmapLocationHelper(getApplication(), true) {
                    @Override
                    public void onLocationSuccess(Location location) {
                        longitudeResult[0] = String.valueOf(location.getLongitude());
                        latitudeResult[0] = String.valueOf(location.getLatitude());
                        locationLock.countDown();
                    }

                    @Override
                    public void onLocationFailed() {
                        locationLock.countDown();
                    }
                };
                try {
                    // Waits at most 4 seconds. A timeout or an interruption leaves the results
                    // null, and they are filled from the fallback below.
                    locationLock.await(4000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Stopped after every wait, whatever the outcome.
                locationHelper.stop();
            }

            // Falls back to the last stored longitude when no fix arrived in time. Latitude is
            // handled the same way separately.
            if (longitudeResult[0] == null) {
                //获取定位失败，直接取出最后一次的定位数据
                longitudeResult[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(), "location_longitude", ""));
            }

            if (latitudeResult[0] == null) {
                //获取定位失败，直接取出最后一次的定位数据
                latitudeResult[0] = String.valueOf( PrefsUtils.getDataPref(getApplication(), "location_latitude", ""));
            }

            // All records in one upload share the same coordinates.
            for (Upload3912RecordsBean recordsBean : recordsBeans) {
                recordsBean.setLongitude(longitudeResult[0]);
                recordsBean.setLatitude(latitudeResult[0]);
            }
        }
        return recordsBeans;
    }

    /**
     * 上传记录数据到服务器
     * @param recordsBeans 待上传的数据列表
     * @return 上传数据是否已全部被服务器接受
     */
    public boolean uploadRecords(List<Upload3912RecordsBean> recordsBeans) {
        // An empty list or no network returns false without any request, so the caller keeps its
        // local rows.
        if (recordsBeans == null || recordsBeans.isEmpty()) {
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }
        try {
            groupingUploadRecords(recordsBeans);
            // True only when the batch source completed without error and every batch request
            // reached onSuccess. An interruption gives false.
            return !mUploadFailed;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * 阻塞式分批上传记录数据列表
     * @param recordsBeans 待上传的数据列表
     * @throws InterruptedException 中断异常
     */
    private void groupingUploadRecords(List<Upload3912RecordsBean> recordsBeans) throws InterruptedException {
        // Released only by onError or onComplete of the batch stream, and waited on at the end of
        // this method.
        CountDownLatch networkLock = new CountDownLatch(1);
        synchronized (networkLock) {
            final int mSingleUploadSize = 30;
            // Ceiling division. For example 65 records give (65 + 29) / 30 = 3 batches.
            final int batchCount = (recordsBeans.size() + mSingleUploadSize - 1) / mSingleUploadSize;
            // Expects one countdown per batch request. Each request captures this latch when it is
            // sent.
            mUploadReplyLock = new CountDownLatch(batchCount);
            mAcceptedUploadCount.set(0);
            mUploadFailed = false;
            // 每批数据间隔500毫秒发出
            Observable.zip(Observable.<List<Upload3912RecordsBean>>create(emitter -> {
                final int totalSize = recordsBeans.size();
                // startIndex counts batches, not records. For 65 records the sublists are [0,30),
                // [30,60) and [60,65).
                for (int startIndex = 0, endIndex = 0; startIndex < (totalSize + mSingleUploadSize - 1) / mSingleUploadSize; startIndex++) {
                    int begin = startIndex * mSingleUploadSize;
                    // endIndex grows by 30 each pass and is capped at the list size, so the last
                    // batch may be shorter.
                    endIndex = Math.min(endIndex + mSingleUploadSize, totalSize);
                    LogUtils.debug(DEBUG_TAG, "开始位置：" + begin + "；结束位置：" + endIndex);
                    emitter.onNext(recordsBeans.subList(begin, endIndex));
                }
                emitter.onComplete();
            }), Observable.interval(500, TimeUnit.MILLISECONDS), (subBeans, aLong) -> subBeans)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload3912RecordsBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<Upload3912RecordsBean> uploadBeans) {
                    // Each batch starts its own request without waiting for the previous one to
                    // finish.
                    realUploadRecords(uploadBeans);
                }

                @Override
                public void onError(Throwable e) {
                    // A stream error marks the upload as failed and releases the wait. The reply
                    // latch is then not awaited.
                    mUploadFailed = true;
                    networkLock.countDown();
                }

                @Override
                public void onComplete() {
                    networkLock.countDown();
                }
            });
            // Blocks the calling thread until the batch source completes or fails, then until
            // every request has finished. A true result from uploadRecords therefore means the
            // server accepted every batch.
            networkLock.await();
            if (!mUploadFailed) {
                // Waits until every batch request has finished. With 3 batches and 2 successes,
                // the counts differ and the upload is marked failed.
                mUploadReplyLock.await();
                mUploadFailed = mAcceptedUploadCount.get() != batchCount;
            }
        }
    }

    /**
     * 真实上传记录数据到服务器
     * @param recordsBeans 待上传记录数据列表
     */
    private void realUploadRecords(List<Upload3912RecordsBean> recordsBeans) {
        String recordsJson = GsonUtils.getInstance().getGson().toJson(recordsBeans);
        String tag = getHttpRequestTag();
        // Captures the latch of the current upload, so a later upload's new latch is never counted
        // down by this request.
        CountDownLatch replyLock = mUploadReplyLock;
        // doFinally counts down after success, error or disposal, including disposal on activity
        // DESTROY, so the waiting thread is always released. Only onSuccess adds to the accepted
        // count.
        getNetworkService().saveWifiRecords(recordsJson, tag)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(replyLock::countDown)
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Registers the request with the ViewModel's disposables as well as the
                        // observer.
                        Activity3912ViewModel.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse data) {
                        // The only place the accepted count grows. Any other outcome leaves it
                        // short of the batch count.
                        mAcceptedUploadCount.incrementAndGet();
                    }
                });
    }

    /**
     * 获取当前实时数据LiveData
     */
    public MutableLiveData<RealtimeStatus> getCurrentRealtimeLiveData() {
        return mCurrentRealtimeLiveData;
    }

    /**
     * 获取工作倒计时LiveData
     */
    public MutableLiveData<CountDownStatus> getCountDownLiveData() {
        return mCountDownLiveData;
    }

    /**
     * 获取原设备更改指令发送接收的状态LiveData
     */
    public LiveDataWithState<Boolean> getBleInstructStatusLiveData() {
        return mBleInstructionStatusLiveData;
    }

    /**
     * 获取设备的设置参数LiveData
     */
    public MutableLiveData<Query3912SettingBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public MutableLiveData<Integer> getDeleteTimingNumberLive() {
        return mDeleteTimingNumberLive;
    }

    public MutableLiveData<Integer> getModifyTimingNumberLive() {
        return mModifyTimingNumberLive;
    }

    public MutableLiveData<AppointmentTimingBean> getModifyTimingConflictLive() {
        return mModifyTimingConflictLive;
    }
    /**
     * 获取当前实时状态
     */
    private RealtimeStatus getCurrentRealtimeData() {
        return getCurrentRealtimeLiveData().getValue();
    }

    /**
     * 获取当前倒计时数据
     */
    private CountDownStatus getCurrentCountDownData() {
        return getCountDownLiveData().getValue();
    }

    /**
     * 读取当前设备的选项参数。
     * 请确保蓝牙处于连接状态。
     * @return 是否发送指令成功
     */
    public boolean readDeviceSettings() {
        // Returns only whether the write was handed off. The reply arrives later through
        // characteristicChange, and no loading state or timeout is started.
        return sendDataToDevice(new byte[]{(byte) 0xBB});
    }

    public void readWorkCountDown() {
        // Sent 300 ms later on the main handler. The send result is ignored and no command state
        // is tracked.
        getMainHandler().postDelayed(() -> sendDataToDevice(new byte[]{(byte) 0xBC}), 300);
    }

    /**
     * 控制设备的臭氧启动时间
     */
    public boolean controlOzoneStartTime(int startTime) {
        // Only the low 8 bits are sent. For example 300 & 0xff gives 44.
        byte startTimeByte = (byte) (startTime & 0xff);
        boolean sendResult = sendDataToDevice(new byte[]{(byte) 0xAE, startTimeByte});
        handleBleInstructBySend(sendResult);
        return sendResult;
    }

    /**
     * 关闭或开启臭氧
     */
    public boolean controlOzoneSwitch() {
        // Without a realtime status nothing is sent and false is returned.
        if(getCurrentRealtimeData()==null) return false;
        int isOpen = getCurrentRealtimeData().getState();
        byte isOpenByte;
        // Toggles: state 0 sends 1, and any other state sends 0.
        if (isOpen == 0) {
            isOpenByte = 0x01;
        } else {
            isOpenByte = 0x00;
        }
        boolean sendResult = sendDataToDevice(new byte[]{(byte) 0xAD, (byte) (isOpenByte & 0xff)});
        handleBleInstructBySend(sendResult);
        return sendResult;
    }

    /**
     * 控制预约设置的总开关
     * @param turnOn 是否打开总开关
     */
    public boolean controlTimingTotalSwitch(boolean turnOn) {
        byte turnOnByte;
        if (turnOn) {
            turnOnByte = 0x01;
        } else {
            turnOnByte = 0x00;
        }

        // The total switch goes out as one byte, 1 for on and 0 for off, after the 0xAF command
        // byte.
        boolean sendResult = sendDataToDevice(new byte[]{(byte) 0xAF, (byte) (turnOnByte & 0xff)});
        handleBleInstructBySend(sendResult);
        return sendResult;
    }

    public boolean modifyTimingSettings(AppointmentTimingBean timingBean, boolean addOperation) {
        // Add and modify both send the 0xBA command with operation 0. They differ only in the
        // number byte.
        if (addOperation) {
            //增加操作
            return addTimingToDevice(timingBean);
        }
        return modifyTimingDevice(timingBean);
    }

    private boolean addTimingToDevice(AppointmentTimingBean timingBean) {
        // The fields must parse as integers, and openTime needs at least two colon-separated
        // parts. Otherwise NumberFormatException is thrown before anything is sent.
        final int timingStatus = Integer.parseInt(timingBean.getIsOpen());
        final int duration = Integer.parseInt(timingBean.getStartDuration());
        String time = timingBean.getOpenTime();
        final int hour = Integer.parseInt(time.split(":")[0]);
        final int second = Integer.parseInt(time.split(":")[1]);
        int[] weeks = SmartHomeUtils.parseWeekFlags(timingBean.getWeek());
        int week = arrayToWeek(weeks);
        // An add sends number 0 at index 2. The other fields use the same positions as a 1b entry
        // reply.
        byte[] data = new byte[]{
                (byte) 0xBA,
                (byte) 0x00,
                (byte) 0x00,
                (byte) (timingStatus & 0xff),
                (byte) (week & 0xff),
                (byte) (duration & 0xff),
                (byte) (hour & 0xff),
                (byte) (second & 0xff)
        };
        boolean sendResult = sendDataToDevice(data);
        handleBleInstructBySend(sendResult);

        return sendResult;
    }

    private boolean modifyTimingDevice(AppointmentTimingBean timingBean) {
        // Like an add, but the entry's own number goes at index 2, so the device can tell which
        // stored entry to change.
        final int number = Integer.parseInt(timingBean.getNumber());
        final int timingStatus = Integer.parseInt(timingBean.getIsOpen());
        final int duration = Integer.parseInt(timingBean.getStartDuration());
        String time = timingBean.getOpenTime();
        final int hour = Integer.parseInt(time.split(":")[0]);
        final int second = Integer.parseInt(time.split(":")[1]);
        int[] weeks = SmartHomeUtils.parseWeekFlags(timingBean.getWeek());
        int week = arrayToWeek(weeks);
        byte[] data = new byte[]{
                (byte) 0xBA,
                (byte) 0x00,
                (byte) (number & 0xff),
                (byte) (timingStatus & 0xff),
                (byte) (week & 0xff),
                (byte) (duration & 0xff),
                (byte) (hour & 0xff),
                (byte) (second & 0xff)
        };
        boolean sendResult = sendDataToDevice(data);
        handleBleInstructBySend(sendResult);
        return sendResult;
    }

    /**
     * Public entry point for deleting one timing entry on the device.
     */
    public boolean deleteTimingSettings(AppointmentTimingBean timingBean) {
        return deleteTimingDevice(timingBean);
    }

    private boolean deleteTimingDevice(AppointmentTimingBean timingBean) {
        final int deleteNumber = Integer.parseInt(timingBean.getNumber());
        final int timingStatus = Integer.parseInt(timingBean.getIsOpen());
        final int duration = Integer.parseInt(timingBean.getStartDuration());
        String time = timingBean.getOpenTime();
        final int hour = Integer.parseInt(time.split(":")[0]);
        final int second = Integer.parseInt(time.split(":")[1]);
        int[] weeks = SmartHomeUtils.parseWeekFlags(timingBean.getWeek());
        int week = arrayToWeek(weeks);
        // A delete uses operation byte 1 and still sends the entry's other fields. The result
        // arrives as a 0f reply with operation 1.
        byte[] data = new byte[]{
                (byte) 0xBA,
                (byte) 0x01,
                (byte) (deleteNumber & 0xff),
                (byte) (timingStatus & 0xff),
                (byte) (week & 0xff),
                (byte) (duration & 0xff),
                (byte) (hour & 0xff),
                (byte) (second & 0xff)
        };
        boolean sendResult = sendDataToDevice(data);
        handleBleInstructBySend(sendResult);
        return sendResult;
    }

    /**
     * 预约修改冲突检查
     * @param modifyTimingBean 即将修改的定时数据
     * @param isAddModify      是否是新增操作
     * @return 是否有冲突
     */
    public boolean modifyTimingConflictFilter(AppointmentTimingBean modifyTimingBean, boolean isAddModify) {
        // Without loaded settings no conflict can be found, so false is returned.
        Query3912SettingBean settingBean = getSettingsLiveData().getValue();
        if (settingBean == null || settingBean.getTimingList() == null) {
            return false;
        }
        //定时设置
        List<AppointmentTimingBean> timingList = new ArrayList<>(settingBean.getTimingList());

        //待存储的 week 转成 int 数组
        int[] newWeeks = SmartHomeUtils.parseWeekFlags(modifyTimingBean.getWeek());
        // An entry with no days selected is treated as selecting every day, both here and for
        // stored entries.
        if (arrayToWeek(newWeeks) == 0) {
            newWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }

        for (AppointmentTimingBean timingBean : timingList) {
            // When modifying, the entry with the same number is the one being replaced, so it is
            // skipped.
            if (!isAddModify && timingBean.getNumber().equals(modifyTimingBean.getNumber())) {
                continue;
            }
            //设备存储的 week 转成 int 数组
            int[] weeks = SmartHomeUtils.parseWeekFlags(timingBean.getWeek());
            if (arrayToWeek(weeks) == 0) {
                weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            boolean weekConflict = false;
            // The days overlap if any single day is set in both entries.
            for (int i = 0; i < weeks.length; i++) {
                if (weeks[i] != 1) {
                    continue;
                }
                if (newWeeks[i] != 1) {
                    continue;
                }
                weekConflict = true;
                break;
            }
            if (!weekConflict) {
                //星期无重叠
                continue;
            }

            //设备存储的时间数据
            String[] oldTimes = getTimingBeginEndTime(timingBean.getOpenTime(), Integer.parseInt(timingBean.getStartDuration()) + 1);
            //待检测的时间数据
            String[] newTimes = getTimingBeginEndTime(modifyTimingBean.getOpenTime(), Integer.parseInt(modifyTimingBean.getStartDuration()) + 1);
            // Time ranges come from inherited helpers, with each duration increased by one. A null
            // range skips the time comparison. The first conflicting entry is posted and ends the
            // search.
            if (oldTimes != null && newTimes != null && compareTimingTime(oldTimes[0], oldTimes[1], newTimes[0], newTimes[1])) {
                //时间冲突（时间大小比较）
                getModifyTimingConflictLive().postValue(timingBean);
                return true;
            }
        }
        return false;
    }

    /**
     * Mode and state from a 0a reply. The code treats state 0 as stopped: it is what
     * controlOzoneSwitch turns on from and what triggers a history request.
     */
    public static class RealtimeStatus {
        private int mode;
        private int state;

        public RealtimeStatus(int mode, int state) {
            this.mode = mode;
            this.state = state;
        }

        public int getMode() {
            return mode;
        }

        public int getState() {
            return state;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Hours, minutes and seconds from a 1e reply, each stored as the raw byte value.
     */
    public static class CountDownStatus {

        private int hours;
        private int minutes;
        private int seconds;

        public int getMinutes() {
            return minutes;
        }

        public int getSeconds() {
            return seconds;
        }

        public int getHours() {
            return hours;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

    }
}
