/*
 * Controls one connected device from a view model: it sends short byte commands, parses the
 * hex-string replies that characteristicChange routes by their first field, and publishes the
 * parsed state through the LiveData fields the screen observes. Each control command goes through
 * handleBleInstructBySend, which marks the instruction as pending and arms a 3.5 s timeout; a
 * reply then calls handleBleInstructByReply to cancel that timeout and report success. Settings
 * arrive as a run of frames (1a, any number of 1b, then 1c) that build one Query3912SettingBean
 * before it is republished. Stored work records for this MAC are read back from the local
 * database, uploaded in one request with location and time zone, and deleted only when the server
 * accepts them.
 */
package com.pritarel.smarthome.viewmodel.wp3912;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import c.f.b.a;

import com.pritarel.smarthome.bean.AppointmentTimingBean;
import com.pritarel.smarthome.bean.Query3912SettingBean;
import com.pritarel.smarthome.bean.Records3912Table;
import com.pritarel.smarthome.bean.Upload3912RecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.LocationHelper;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Response;

public class Activity3912ViewModel extends BaseGatewayViewModel<Records3912Table> {
    private static final String DEBUG_TAG = "Activity3912ViewModel";

    /**
     * Holds the latest work and switch state parsed from an 0a frame; it is null until the first
     * frame arrives and after every connection state change.
     */
    private final MutableLiveData<RealtimeData> mCurrentRealtimeLiveData = new MutableLiveData<>();
    /**
     * Holds the remaining day, hour and minute from a 1e frame; it is reset to null on connection
     * changes, which makes isNeedReadCountDownTime ask the device again.
     */
    private final MutableLiveData<WorkCountDown> mCountDownLiveData = new MutableLiveData<>();
    /**
     * Outcome of the last control command: false with an error or loading state while pending or
     * failed, true with success once a reply arrives.
     */
    private final LiveDataWithState<Boolean> mBleInstructionStatusLiveData = new LiveDataWithState<>();
    private final MutableLiveData<Query3912SettingBean> mSettingsLiveData = new MutableLiveData<>();
    /**
     * Receives the slot index from a delete reply (type 1); index 0 is never posted.
     */
    private final MutableLiveData<Integer> mDeleteTimingNumberLive = new MutableLiveData<>();
    /**
     * Receives the slot index from a modify or add reply (type 0), including index 0.
     */
    private final MutableLiveData<Integer> mModifyTimingNumberLive = new MutableLiveData<>();

    /**
     * Timing中有使用同时间的对象的时候
     */
    private final MutableLiveData<AppointmentTimingBean> mModifyTimingConflictLive = new MutableLiveData<>();

    /**
     * Timeout path for a sent command: handleBleInstructBySend schedules this 3500 ms after a
     * delivered write, and handleBleInstructByReply removes it, so it only runs when no reply came
     * in time.
     */
    private final Runnable mHandleBleInstructRunnable = new Runnable() {
        @Override
        public void run() {
            getBleInstructStatusLiveData().setValue(false);
            getBleInstructStatusLiveData().postError();
        }
    };

    /**
     * 监听蓝牙连接状态变化，状态变化时恢复到初始化状态
     */
    private final Observer<LiveDataWithState.State> mConnectObserver = this::onConnectStateChanged;

    /**
     * Any connection change, whether connecting or disconnecting, clears the cached readings so
     * that stale values are not shown, and also ends any pending instruction as a success.
     */
    private void onConnectStateChanged(LiveDataWithState.State state) {
        getCurrentRealtimeLiveData().setValue(null);
        getCountDownLiveData().setValue(null);

        handleBleInstructByReply();
    }

    /**
     * The observer is registered with observeForever, so it stays attached with no lifecycle owner
     * until onCleared removes it.
     */
    public Activity3912ViewModel(@NonNull BaseActivity application, DeviceInfo deviceInfo) {
        super(application, deviceInfo);
        getCurrentBleConnectState().getStateLiveData().observeForever(mConnectObserver);
        deviceConnection();
    }

    private void deviceConnection() {
        // The connect attempt is deferred by 800 ms instead of running inside the constructor.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                connectBleDevice();
            }
        }, 800);
    }

    /**
     * Removes every locally stored record for this device's MAC, so records that were never
     * uploaded are lost along with the device.
     */
    @Override
    public void deleteDeviceSuccess() {
        //查询与该设备相关的数据库并删除
        List<Records3912Table> dbFilter = RecordDbHelper.queryRecordsByMac(getDeviceMac());
        if (!isEmpty(dbFilter)) {
            for (Records3912Table sqlTable : dbFilter) {
                RecordDbHelper.deleteRecord(sqlTable);
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Observers added with observeForever are not removed automatically, so without this line
        // the view model would stay referenced by the connection state LiveData.
        getCurrentBleConnectState().getStateLiveData().removeObserver(mConnectObserver);
    }

    /**
     * Sends the one-byte command 0xBC; the device answers with a 1e frame that
     * handleWorkCountTimeReply parses.
     */
    private void sendWorkCountDownQuery() {
        sendDataToDevice(new byte[]{(byte) 0xBC});
    }

    private WorkCountDown getCurrentCountDownData() {
        return getCountDownLiveData().getValue();
    }

    private RealtimeData getCurrentRealtimeData() {
        return getCurrentRealtimeLiveData().getValue();
    }

    /**
     * Removing the timeout first keeps a late mHandleBleInstructRunnable from overwriting the
     * success with an error. The updates are posted rather than run inline, so they happen on the
     * main handler after the current message.
     */
    private void handleBleInstructByReply() {
        getMainHandler().removeCallbacks(mHandleBleInstructRunnable);
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                getBleInstructStatusLiveData().postSuccess();
                getBleInstructStatusLiveData().setValue(true);
            }
        });
    }

    /**
     * Does nothing while disconnected, so the status LiveData is left unchanged. A failed write
     * reports an error at once; a delivered write shows loading and waits for a reply or for the
     * 3500 ms timeout.
     */
    private void handleBleInstructBySend(boolean deliverySuccess) {
        if (!isConnected()) {
            return;
        }

        getBleInstructStatusLiveData().setValue(false);
        if (!deliverySuccess) {
            getBleInstructStatusLiveData().postError();
        } else {
            getBleInstructStatusLiveData().postLoading();
            getMainHandler().postDelayed(mHandleBleInstructRunnable, 3500);
        }
    }

    /**
     * Field 4 carries the new isOpen value in hex. The same bean instance is modified and set
     * again, so observers are notified even though the reference does not change. With no settings
     * loaded yet, only the countdown is re-read.
     */
    private void handlePressDeviceBtnReply(String[] values) {
        if (values.length >= 5) {
            readWorkCountDown();
            Query3912SettingBean settingBean = getSettingsLiveData().getValue();
            if (settingBean != null) {
                settingBean.setIsOpen(Integer.parseInt(values[4], 16));
                getSettingsLiveData().setValue(settingBean);
            }

        }
    }

    /**
     * Fields 7 and 8 are the work and switch states in hex, for example "03" and "01" give 3 and
     * 1; a work state of 7 is stored as 5. The new value is posted only at the end, so the
     * comparisons below still see the previous reading.
     */
    private void handleRealtimeDataReply(String[] values) {
        if (values.length >= 9) {
            int workState = Integer.parseInt(values[7], 16);
            int switchState = Integer.parseInt(values[8], 16);
            workState = workState == 7 ? 5 : workState;

            RealtimeData currentData = new RealtimeData(workState, switchState);
            // The countdown is re-read when nothing is cached yet or when the switch state has
            // changed since the last frame.
            if (isNeedReadCountDownTime(currentData)) {
                readWorkCountDown();

                RealtimeData lastValue = getCurrentRealtimeData();
                // A switch change from non-zero to 0 also triggers a history request 800 ms later;
                // the first frame after a reset never does this, because lastValue is null.
                if (lastValue != null && currentData.getSwitchState() == 0 && lastValue.getSwitchState() != 0) {
                    getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestHistoryDeviceInfo();
                        }
                    }, 800);
                }
            }

            getCurrentRealtimeLiveData().postValue(currentData);
        }
    }

    /**
     * Frame order matters: 1a replaces the bean with an empty timing list, each 1b appends one
     * timing to whichever bean is current without notifying, and 1c sorts and publishes. A 1b that
     * arrives before any 1a is dropped.
     */
    private void handleSettingsReply(String[] values) {
        switch (values[0]) {
            case "1a":
                if (values.length >= 6) {
                    // In a 1a frame, field 1 is the start time and field 5 is the on/off flag,
                    // both in hex.
                    int defaultBindWord = Integer.parseInt(values[1], 16);
                    int isOpen = Integer.parseInt(values[5], 16);
                    Query3912SettingBean settingBeans = new Query3912SettingBean();
                    settingBeans.setStartTime(defaultBindWord);
                    settingBeans.setIsOpen(isOpen);
                    settingBeans.setTimingList(new ArrayList<>());
                    getSettingsLiveData().setValue(settingBeans);
                }
                break;

            case "1b":
                if (values.length >= 8) {
                    Query3912SettingBean settingBean = getSettingsLiveData().getValue();
                    if (settingBean != null) {
                        // Fields 2 to 7 of a 1b frame hold the slot number, on/off flag, week
                        // mask, start time, hour and minute, each a hex byte.
                        int number = Integer.parseInt(values[2], 16);
                        int isOpen = Integer.parseInt(values[3], 16);
                        int defaultBindWord = Integer.parseInt(values[5], 16);
                        int arrayWeek = Integer.parseInt(values[4], 16);
                        int hour = Integer.parseInt(values[6], 16);
                        int minute = Integer.parseInt(values[7], 16);

                        AppointmentTimingBean timingBean = new AppointmentTimingBean();
                        // The hour and minute are turned into seconds for WeekUtils.secondsToTime,
                        // for example 7:30 gives 27000 s. When the hour is 0, the first field of
                        // the formatted string is prefixed with "00:", and any third field is then
                        // cut off so that only two fields remain.
                        int openTime = hour * 60 * 60 + minute * 60;
                        String time = WeekUtils.secondsToTime(openTime);
                        if (hour == 0) {
                            String[] times = time.split(":");
                            time = "00:" + times[0];
                        }
                        if (time.split(":").length >= 3) {
                            time = time.substring(0, time.lastIndexOf(":"));
                        }
                        timingBean.setNumber(String.valueOf(number));
                        timingBean.setIsOpen(String.valueOf(isOpen));
                        timingBean.setStartTime(String.valueOf(defaultBindWord));
                        timingBean.setOpenTime(time);
                        timingBean.setWeek(WeekUtils.fromWeekArray(weekToArray(arrayWeek)));
                        settingBean.getTimingList().add(timingBean);
                    }
                }
                break;

            // The 1c frame ends the list: the timings are sorted by their numeric slot number, so
            // "10" sorts after "9", and the bean is published even when the list is empty.
            case "1c":
                Query3912SettingBean settingBean = getSettingsLiveData().getValue();
                if (settingBean != null) {
                    List<AppointmentTimingBean> copyList = settingBean.getTimingList();
                    if (!isEmpty(copyList)) {
                        Collections.sort(copyList, (o1, o2) -> {
                            Integer index1 = Integer.parseInt(o1.getNumber());
                            Integer index2 = Integer.parseInt(o2.getNumber());
                            return index1.compareTo(index2);
                        });
                        settingBean.setTimingList(copyList);
                    }

                    getSettingsLiveData().setValue(settingBean);
                }
                break;
        }
    }

    /**
     * Field 1 selects the operation and field 2 the slot index. The slot is posted with postValue,
     * so observers get it asynchronously on the main thread.
     */
    private void handleTimingSettingsReply(String[] values) {
        if (values.length >= 8) {
            int type = Integer.parseInt(values[1], 16);
            int index = Integer.parseInt(values[2], 16);
            if (type == 1) {//删除预约时间
                if (index > 0) {
                    getDeleteTimingNumberLive().postValue(index);
                }
            } else if (type == 0) {//修改预约时间
                getModifyTimingNumberLive().postValue(index);
            }
        }
    }

    @Override
    public String getRecordDate(String[] arr) {
        // Fields 1 to 5 are year, month, day, hour and minute in hex; the year gets 2000 added and
        // the other fields are padded to two digits, so a month field of "03" prints as 03 and
        // "0c" as 12.
        DecimalFormat df = new DecimalFormat("00");
        return Integer.valueOf(arr[1], 16) + 2000 + "-" + df.format(Long.valueOf(arr[2], 16)) + "-"
                + df.format(Long.valueOf(arr[3], 16)) + " " + df.format(Long.valueOf(arr[4], 16))
                + ":" + df.format(Long.valueOf(arr[5], 16));
    }

    @Override
    public Records3912Table createRecordsTable(String[] arr) {
        if (arr.length >= 8) {
            Records3912Table recordsTable = new Records3912Table();

            recordsTable.setMac(getDeviceMac());
            String startTime = getRecordDate(arr) + ":00";
            recordsTable.setStartTime(startTime);
            // Fields 6 and 7 are joined as high and low hex bytes giving minutes, which are stored
            // as seconds. For example "01" and "2c" give 0x012c = 300 minutes = 18000 s. Each
            // field is parsed on its own, so a single hex digit in either field also works.
            recordsTable.setWorkTime(((Integer.parseInt(arr[6], 16) << 8) | Integer.parseInt(arr[7], 16)) * 60);
            // The stop time is the start time plus the work time in milliseconds, for example a
            // start of 08:00:00 with 18000 s gives 13:00:00.
            long stopStamp = DateUtils.parseTime(recordsTable.getStartTime(),
                    "yyyy-MM-dd HH:mm:ss") + recordsTable.getWorkTime() * 1000;
            recordsTable.setStopTime(DateUtils.formatTime(stopStamp,
                    "yyyy-MM-dd HH:mm:ss"));
            return recordsTable;
        }

        // Frames with fewer than eight fields give null instead of a record.
        return null;
    }

    @Override
    public boolean computeSaveTime(Records3912Table recordsTable) {
        // Always returns false for this device.
        return false;
    }

    /**
     * Fields 1 to 3 are the days, hours and minutes in hex, for example "02", "0a" and "1e" give 2
     * days, 10 hours and 30 minutes.
     */
    private void handleWorkCountTimeReply(String[] values) {
        if (values.length >= 4) {
            WorkCountDown countDown = new WorkCountDown();
            countDown.setDay(Integer.parseInt(values[1], 16));
            countDown.setHour(Integer.parseInt(values[2], 16));
            countDown.setMinute(Integer.parseInt(values[3], 16));
            getCountDownLiveData().postValue(countDown);
        }
    }

    @Override
    public void characteristicChange(String[] values) {
        super.characteristicChange(values);
        a.f(DEBUG_TAG, "characteristicChange " + Arrays.toString(values));
        // values[0] is the frame type as a lowercase hex string, so the cases must use the same
        // spelling, for example "0a" and not "0A".
        switch (values[0]) {
            case "0a":
                handleRealtimeDataReply(values);
                break;

            // A timing reply finishes the pending instruction, and 300 ms later the whole settings
            // list is re-read with 0xBB, so the 1a/1b/1c sequence rebuilds the list with the
            // change included.
            case "0f":
                handleTimingSettingsReply(values);
                handleBleInstructByReply();

                // 上一个指令接收到回复，读取新的参数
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
                handleSettingsReply(values);
                break;

            case "1f": {
                handlePressDeviceBtnReply(values);
                break;
            }
            // Replies of these types only acknowledge a command; the settings are then re-read 300
            // ms later in the same way as for 0f.
            case "0d":
            case "0e":
                handleBleInstructByReply();

                // 上一个指令接收到回复，读取新的参数
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readDeviceSettings();
                    }
                }, 300);
                break;

            // These frame types only trigger a countdown read; the frame's own fields are not
            // used.
            case "0c":
            case "1d":
                readWorkCountDown();
                break;

            // A 1e frame both updates the countdown and counts as the reply to a pending
            // instruction.
            case "1e": {
                handleWorkCountTimeReply(values);
                handleBleInstructByReply();
                break;
            }

        }
    }

    /**
     * Runs the upload synchronously through uploadRecords, whose call.execute blocks, so this must
     * not run on the main thread. Local rows are deleted only after a successful upload, so after
     * a failure they stay for a later call.
     */
    @Override
    public boolean uploadHistoryRunnable() {
        List<Records3912Table> dbFilter = RecordDbHelper.queryRecordsByMac(getDeviceMac());
        if (dbFilter == null || dbFilter.isEmpty()) {
            return false;
        }

        boolean flag = uploadRecords(createUploadRecordsFromTable(dbFilter));
        if (flag) {
            for (Records3912Table sqlTable : dbFilter) {
                RecordDbHelper.deleteRecord(sqlTable);
            }
        }

        return flag;
    }

    /**
     * Copies each stored row into an upload bean with this device's MAC and the current time zone;
     * all records share a single location read afterwards.
     */
    public List<Upload3912RecordsBean> createUploadRecordsFromTable(List<Records3912Table> dbFilter) {
        List<Upload3912RecordsBean> newRecords = new ArrayList<>();
        for (Records3912Table dbRecord : dbFilter) {
            Upload3912RecordsBean newRecord = new Upload3912RecordsBean();
            newRecord.setDeviceMac(getDeviceMac());
            newRecord.setStartTime(dbRecord.getStartTime());
            newRecord.setStopTime(dbRecord.getStopTime());
            newRecord.setWorkTime(dbRecord.getWorkTime());

            //时区
            String timeZone = DateUtils.getTimeZone(false, false);
            newRecord.setTimeZone(timeZone);

            newRecords.add(newRecord);
        }

        //获取经纬度
        if (!newRecords.isEmpty()) {
            final String[] longitude = {null};
            final String[] latitude = {null};

            // The callbacks only fill the one-element arrays and count down the latch; once the
            // wait returns, location updates are stopped, whether or not a result arrived.
            CountDownLatch latch = new CountDownLatch(1);
            synchronized (latch) {
                LocationHelper locationHelper = new LocationHelper(getApplication(), true) {
                    @Override
                    public void onLocationResult(Location location) {
                        longitude[0] = String.valueOf(location.getLongitude());
                        latitude[0] = String.valueOf(location.getLatitude());
                        latch.countDown();
                    }

                    @Override
                    public void onLocationFailed() {
                        latch.countDown();
                    }
                };
                try {
                    latch.wait(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                locationHelper.stop();
            }

            // Whenever no fix was received, the longitude and latitude fall back to the values
            // saved under location_longitude and location_latitude, or to an empty string.
            if (longitude[0] == null) {
                longitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_longitude", ""));
            }
            if (latitude[0] == null) {
                latitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_latitude", ""));
            }

            for (Upload3912RecordsBean record : newRecords) {
                record.setLongitude(longitude[0]);
                record.setLatitude(latitude[0]);
            }
        }

        return newRecords;
    }

    /**
     * The whole list is sent as one JSON string. The result is true only for an HTTP success whose
     * body has retCode 0; an IOException, a null input or an empty list gives false.
     */
    public boolean uploadRecords(List<Upload3912RecordsBean> records) {
        if (records != null && !records.isEmpty()) {
            String jsonStr = GsonUtils.getInstance().getGson().toJson(records);
            Call<DataResponse> call = getNetworkService().upload3912Records(jsonStr);
            try {
                Response<DataResponse> response = call.execute();
                if (response.isSuccessful() && response.body().getRetCode() == 0) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * True when the countdown or the realtime cache is empty, or when newData has a different
     * switch state from the cached reading.
     */
    private boolean isNeedReadCountDownTime(RealtimeData newData) {
        return getCurrentCountDownData() == null || getCurrentRealtimeData() == null ||
                newData.getSwitchState() != getCurrentRealtimeData().getSwitchState();
    }

    /**
     * Sends 0xBB without touching the instruction status; the replies arrive as the 1a, 1b and 1c
     * frames.
     */
    public boolean readDeviceSettings() {
        boolean deliverySuccess = sendDataToDevice(new byte[]{(byte) 0xBB});
        return deliverySuccess;
    }

    /**
     * Each call schedules its own send 300 ms later, so several calls within that window send
     * several queries.
     */
    public void readWorkCountDown() {
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendWorkCountDownQuery();
            }
        }, 300);
    }

    public boolean controlOzoneStartTime(int delayTime) {
        // Only the low byte of delayTime is sent, for example 300 & 0xFF gives 44.
        boolean deliverySuccess = sendDataToDevice(new byte[]{(byte) 0xAE, (byte) (delayTime & 0xFF)});
        handleBleInstructBySend(deliverySuccess);
        return deliverySuccess;
    }

    public boolean controlTimingTotalSwitch(boolean open) {
        boolean discoverySuccess = sendDataToDevice(new byte[]{(byte) 0xAF, (byte) (open ? 1 : 0)});
        handleBleInstructBySend(discoverySuccess);
        return discoverySuccess;
    }

    /**
     * Toggles the switch from the cached reading: a switch state of 0 sends 1 and any other value
     * sends 0. With no 0a frame received yet, it returns false without sending.
     */
    public boolean controlOzoneSwitch() {
        if (getCurrentRealtimeData() == null) return false;

        boolean open = getCurrentRealtimeData().getSwitchState() == 0;
        boolean discoverySuccess = sendDataToDevice(new byte[]{(byte) 0xAD, (byte) (open ? 1 : 0)});
        handleBleInstructBySend(discoverySuccess);
        return discoverySuccess;
    }

    /**
     * Frame layout: 0xBA, operation 0, slot index, on/off, week mask, start time, hour, minute.
     * The open time must be "H:m" text, for example "07:30" gives hour 7 and minute 30; other text
     * throws NumberFormatException.
     */
    private boolean modifyTimingDevice(AppointmentTimingBean bean) {
        int index = Integer.parseInt(bean.getNumber());
        int isOpen = Integer.parseInt(bean.getIsOpen());
        int defaultBindWord = Integer.parseInt(bean.getStartTime());
        int hour = Integer.parseInt(bean.getOpenTime().split(":")[0]);
        int minute = Integer.parseInt(bean.getOpenTime().split(":")[1]);

        boolean discoverySuccess = sendDataToDevice(new byte[]{(byte) 0xBA, (byte) 0x00, (byte) (index & 0xFF),
                (byte) (isOpen & 0xFF), (byte) (arrayToWeek(WeekUtils.toWeekArray(bean.getWeek())) & 0xFF),
                (byte) (defaultBindWord & 0xFF), (byte) (hour & 0xFF), (byte) (minute & 0xFF)});
        handleBleInstructBySend(discoverySuccess);
        return discoverySuccess;
    }

    /**
     * Same frame as a modify, but with slot index 0.
     */
    private boolean addTimingToDevice(AppointmentTimingBean bean) {
        int isOpen = Integer.parseInt(bean.getIsOpen());
        int defaultBindWord = Integer.parseInt(bean.getStartTime());
        int hour = Integer.parseInt(bean.getOpenTime().split(":")[0]);
        int minute = Integer.parseInt(bean.getOpenTime().split(":")[1]);

        boolean discoverySuccess = sendDataToDevice(new byte[]{(byte) 0xBA, (byte) 0x00,
                (byte) 0x00, (byte) (isOpen & 0xFF), (byte) (arrayToWeek(WeekUtils.toWeekArray(bean.getWeek())) & 0xFF),
                (byte) (defaultBindWord & 0xFF), (byte) (hour & 0xFF), (byte) (minute & 0xFF)});
        handleBleInstructBySend(discoverySuccess);
        return discoverySuccess;
    }

    /**
     * Same layout as a modify, but with operation byte 1 and the existing slot's fields.
     */
    private boolean deleteTimingDevice(AppointmentTimingBean bean) {
        int index = Integer.parseInt(bean.getNumber());
        int isOpen = Integer.parseInt(bean.getIsOpen());
        int defaultBindWord = Integer.parseInt(bean.getStartTime());
        int hour = Integer.parseInt(bean.getOpenTime().split(":")[0]);
        int minute = Integer.parseInt(bean.getOpenTime().split(":")[1]);

        boolean discoverySuccess = sendDataToDevice(new byte[]{(byte) 0xBA, (byte) 0x01,//表示删除定时
                (byte) (index & 0xFF), (byte) (isOpen & 0xFF), (byte) (arrayToWeek(WeekUtils.toWeekArray(bean.getWeek())) & 0xFF),
                (byte) (defaultBindWord & 0xFF), (byte) (hour & 0xFF), (byte) (minute & 0xFF)});
        handleBleInstructBySend(discoverySuccess);
        return discoverySuccess;
    }

    public boolean deleteTimingSettings(AppointmentTimingBean bean) {
        return deleteTimingDevice(bean);
    }

    /**
     * The add flag chooses between slot 0 (a new timing) and the bean's own number (an edit of an
     * existing slot).
     */
    public boolean modifyTimingSettings(AppointmentTimingBean bean, boolean add) {
        if (add) {
            return addTimingToDevice(bean);
        }

        return modifyTimingDevice(bean);
    }

    public LiveDataWithState<Boolean> getBleInstructStatusLiveData() {
        return mBleInstructionStatusLiveData;
    }

    public MutableLiveData<Query3912SettingBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public MutableLiveData<Integer> getDeleteTimingNumberLive() {
        return mDeleteTimingNumberLive;
    }

    public MutableLiveData<Integer> getModifyTimingNumberLive() {
        return mModifyTimingNumberLive;
    }

    public MutableLiveData<RealtimeData> getCurrentRealtimeLiveData() {
        return mCurrentRealtimeLiveData;
    }

    public MutableLiveData<WorkCountDown> getCountDownLiveData() {
        return mCountDownLiveData;
    }

    public MutableLiveData<AppointmentTimingBean> getModifyTimingConflictLive() {
        return mModifyTimingConflictLive;
    }

    /**
     * 检查定时是否与已有定时的时段冲突，冲突时通过 getModifyTimingConflictLive 发出冲突的定时
     */
    public boolean modifyTimingConflictFilter(AppointmentTimingBean newData, boolean isAdd) {
        Query3912SettingBean settingBean = getSettingsLiveData().getValue();
        if (settingBean == null || settingBean.getTimingList() == null) {
            return false;
        }

        List<AppointmentTimingBean> copyList = new ArrayList<>(settingBean.getTimingList());
        int[] newArrayWeek = WeekUtils.toWeekArray(newData.getWeek());
        if (arrayToWeek(newArrayWeek) == 0) {
            //如果是空，则为7天都打开
            newArrayWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
        }

        for (AppointmentTimingBean data : copyList) {
            if (!isAdd && data.getNumber().equals(newData.getNumber())) {
                continue;
            }

            int[] arrayWeek = WeekUtils.toWeekArray(data.getWeek());
            if (arrayToWeek(arrayWeek) == 0) {
                //如果是空，则为7天都打开
                arrayWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            boolean hasWeekRepeat = false;
            for (int index = 0; index < arrayWeek.length; index++) {
                if (arrayWeek[index] == 1 && newArrayWeek[index] == 1) {
                    hasWeekRepeat = true;
                    break;
                }
            }

            if (hasWeekRepeat) {
                // Each timing's stored start-time value plus one is passed as the second argument,
                // and a null range from getTimingBeginEndTime means no conflict is reported for
                // this pair.
                String[] originTimeRange = getTimingBeginEndTime(data.getOpenTime(), Integer.parseInt(data.getStartTime()) + 1);
                String[] newTimeRange = getTimingBeginEndTime(newData.getOpenTime(), Integer.parseInt(newData.getStartTime()) + 1);

                if (originTimeRange != null && newTimeRange != null && compareTimingTime(originTimeRange[0],
                        originTimeRange[1], newTimeRange[0], newTimeRange[1])) {
                    // 冲突了
                    getModifyTimingConflictLive().postValue(data);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 剩余天数，小时，分钟
     */
    public static class WorkCountDown {
        /**
         * Fields are filled one by one from the 1e frame; a new instance is built for every reply,
         * so observers never see a half-updated object.
         */
        private int hour;
        private int minute;
        private int day;

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getDay() {
            return day;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }

    /**
     * A snapshot built from one 0a frame; the switch state here decides both the toggle value in
     * controlOzoneSwitch and when the countdown is re-read.
     */
    public static class RealtimeData {
        // 工作状态
        private int workState;
        // 开关状态
        private int switchState;

        public RealtimeData(int workState, int switchState) {
            this.workState = workState;
            this.switchState = switchState;
        }

        public int getWorkState() {
            return workState;
        }

        public int getSwitchState() {
            return switchState;
        }

        public void setWorkState(int workState) {
            this.workState = workState;
        }

        public void setSwitchState(int switchState) {
            this.switchState = switchState;
        }
    }

}
