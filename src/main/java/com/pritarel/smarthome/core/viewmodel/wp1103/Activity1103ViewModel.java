/*
 * Controls one Bluetooth LE device from a view model. It writes short command byte arrays to a
 * single write characteristic, decodes the device's hex-string replies in characteristicChange by
 * their first code, and publishes the results through LiveData fields that a screen observes. On
 * each connection it syncs the device clock and then reads totals, settings, realtime data, work
 * mode and battery at staggered times; after a disconnect it retries a limited number of times.
 * Finished sessions, whether from history replies or from the end-of-hit reply, are saved as local
 * rows and then uploaded in batches of 30. The local rows are deleted only when uploadRecords
 * reports success, and separate server calls fetch and update a target number and today's hit
 * total.
 */
package com.pritarel.smarthome.core.viewmodel.wp1103;

import logging.LogUtils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Records1103Table;
import com.pritarel.smarthome.core.bean.Upload1103RecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Records1103Table is the local row type: one row per finished session, holding its start, stop,
 * duration and count, saved here and read back for upload.
 */
public class Activity1103ViewModel extends LastBaseViewModel<Records1103Table> {
    private final String LOG_TAG = "Activity1103ViewModel";

    /**
     * The holders below are written from reply handlers and network callbacks, mostly through
     * postValue, so observers receive the values on the main thread.
     */
    private final MutableLiveData<SettingPageData> mSettingPageLiveData;
    private final MutableLiveData<Integer> mWorkModeLiveData;
    private final MutableLiveData<HomePageData> mHomePageLiveData;
    private final MutableLiveData<Integer> mTodayHitTotalLiveData;
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointLiveData;
    /**
     * These two holders pair a state (loading, success, error) with an Integer: -1 while a command
     * is pending, then 0, 255 or an appointment id. Read the state to tell success from failure,
     * because a set reply of "00" posts 0 together with the error state.
     */
    private final LiveDataWithState<Integer> mDeleteAppointStatusLiveData;
    private final LiveDataWithState<Integer> mSetAppointStatusLiveData;
    private final MutableLiveData<Integer> mHitCountIntervalLiveData;
    /**
     * Assigned in writeDescriptor and passed to every send method in this class.
     */
    private BluetoothGattCharacteristic mWriteGattCharacteristic;

    /**
     * Automatic reconnect attempts left. It is reset to 3 on each successful connection.
     */
    private int mReconnectCount = 3;
    /**
     * Stays true until the first realtime reply has been handled, so that reply leaves the today
     * total untouched and only later replies adjust it.
     */
    private boolean isFirstHomePageRead = true;
    /**
     * Written by network callbacks and read by the thread that blocks in uploadRecords; volatile
     * makes each write visible across those threads.
     */
    private volatile boolean mUploadFailed;
    /**
     * Latch of the upload now running. realUploadRecords copies it when a batch is sent, so each
     * batch counts down the latch it belongs to.
     */
    private volatile CountDownLatch mUploadBatchLatch;

    /**
     * Starts a connection immediately and observes the connection status with observeForever. The
     * observer has no lifecycle owner, which is why onCleared must remove it.
     */
    public Activity1103ViewModel(@NonNull BaseActivity application, DeviceInfoModel deviceInfoModel) {
        super(application, deviceInfoModel);
        mSettingPageLiveData = new MutableLiveData<>();
        mWorkModeLiveData = new MutableLiveData<>();
        mHomePageLiveData = new MutableLiveData<>();
        mTodayHitTotalLiveData = new MutableLiveData<>();
        mAppointLiveData = new MutableLiveData<>();
        mDeleteAppointStatusLiveData = new LiveDataWithState<>();
        mSetAppointStatusLiveData = new LiveDataWithState<>();
        mHitCountIntervalLiveData = new MutableLiveData<>();

        deviceBleConnection();
        // mDeviceConnectionObserver is declared below the constructor, but field initializers run
        // before the constructor body, so it is already non-null here.
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }

    /**
     * On true, it syncs the clock and schedules the reads. On false, it reconnects only while
     * attempts remain.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = bConnected -> {
        if(bConnected) {
            mReconnectCount = 3;
            // The time sync goes out at once, before any of the delayed reads below.
            syncDeviceTime();

            // The reads are posted at 1000, 1200, 1500, 1800 and 2000 ms, so they go out one at a
            // time in this order instead of all together.
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readDeviceTotalNumber();
                }
            }, 1000);

            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readSettings();
                }
            }, 1200);

            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readRealtimeData();
                }
            }, 1500);

            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readWorkMode();
                }
            }, 1800);
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readBattery();
                }
            }, 2000);

            // A server request, not a Bluetooth command, so it runs right away alongside the
            // delayed reads.
            queryYylsTarget();
        } else {
            // Trace: starting from 3, disconnects seen at 3, 2 and 1 each start a reconnect. From
            // 0 onward none does, and the count keeps falling below zero until the next connection
            // resets it.
            if(mReconnectCount > 0) {
                deviceBleConnection();
            }
            mReconnectCount--;
        }
    };

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String macAddress) {
        if(gatt != null) {
            BluetoothGattService service = gatt.getService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"));
            mWriteGattCharacteristic = service.getCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"));
        }
        super.writeDescriptor(gatt, macAddress);
    }

    @Override
    public void characteristicChange(String[] bytes) {
        super.characteristicChange(bytes);
        switch (bytes[0]) {
            case "be":
                // A second value of 1 confirms a reset; any other value shows nothing.
                if(Integer.parseInt(bytes[1], 16) == 1) {
                    showAlertDlgTips(getApplication().getString(R.string.reset_success), ToastDialog.Type.FINISH);
                }
                break;
            case "bd":
                instructAppointReply(bytes);
                break;
            case "bf":
                doSettingInstruct(bytes);
                break;
            case "cf":
            case "ba":
            // These codes match the commands sent by setDeviceVolume (0xCF), setAppointSwitch
            // (0xBA) and setCommIntervalSingleTime (0xCD), and each only shows a success tip.
            case "cd":
                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                break;
            case "ca":
            // Replies to readWorkMode and setWorkMode both carry the current mode in the second
            // value.
            case "cb":
                getWorkModeLiveData().postValue(Integer.parseInt(bytes[1], 16));
                break;
            case "bc":
                instructDeleteAppointReply(bytes);
                break;
            case "bb":
                instructSetAppointReply(bytes);
                break;
            case "ab":
                doHomePageInstruct(bytes);
                break;
            case "ad":
                doHitEndInstruct(bytes);
                break;
            case "ae":
                // Four values form one 32-bit count, for example "00","00","01","2c" gives
                // "0000012c", which is 300. That count is added to the server's figure for today.
                if(bytes.length >= 5) {
                    queryTodayHitTotalNumber(Integer.parseInt(bytes[1].concat(bytes[2]).concat(bytes[3]).concat(bytes[4])
                            , 16));
                }
                break;
        }
        LogUtils.debug(LOG_TAG, Arrays.toString(bytes));
    }

    @Override
    public void historyDataReply(String[] bytes) {
        if(bytes != null && bytes.length >= 3) {
            if(bytes.length >= 19) {
                //获取到历史记录
                RecordQueryUtils.saveRecord(createTable(bytes));
            } else {
                if("eeee".equals(bytes[2].concat(bytes[3]))) {
                    startUpload();
                }
            }
        }
    }

    @Override
    protected void onCleared() {
        getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    private Records1103Table createTable(String[] bytes) {
        // The begin date is decoded by the base class. This method decodes the end date from
        // values 9 to 14 and the hit count from values 15 to 18.
        String beginDate = getRecordDate(bytes);
        int hitCount = Integer.parseInt(bytes[15].concat(bytes[16]).concat(bytes[17]).concat(bytes[18]), 16);
        int year = Integer.valueOf(bytes[9], 16);
        int month = Integer.valueOf(bytes[10], 16);
        int day = Integer.valueOf(bytes[11], 16);
        int hour = Integer.valueOf(bytes[12], 16);
        int minute = Integer.valueOf(bytes[13], 16);
        int second = Integer.valueOf(bytes[14], 16);
        // The "00" pattern pads each field to two digits, for example 7 gives "07". English
        // symbols keep the digits ASCII whatever the default locale is, which the "yyyy-MM-dd
        // HH:mm:ss" parsing needs.
        NumberFormat numberFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        String endDate = (year + 2000) + "-" + numberFormat.format(month) + '-' + numberFormat.format(day) + ' ' + numberFormat.format(hour)
                + ':' + numberFormat.format(minute) + ':' + numberFormat.format(second);
        // The duration is the number of seconds between the decoded begin date and end date.
        long duration = DateUtils.getDiffSeconds(endDate, beginDate, "yyyy-MM-dd HH:mm:ss");
        Records1103Table table = new Records1103Table();
        table.setMac(getDeviceMac());
        table.setStartTime(beginDate);
        table.setStopTime(endDate);
        table.setDuration(duration);
        table.setNumber(hitCount);
        return table;
    }

    /**
     * {@link #readSettings()} 的响应
     *
     * @param bytes 硬件响应的指令byte数组
     */
    private void doSettingInstruct(String[] bytes) {
        // Values up to index 8 are read, so shorter replies are ignored instead of causing an
        // index error.
        if(!(bytes.length >= 9)) {
            return;
        }
        SettingPageData data = new SettingPageData();
        // Layout: brightness, keep time (2 values), interval, threshold (2 values), mode, volume.
        // For example "01","2c" gives a keep time of 300.
        int lightValue = Integer.parseInt(bytes[1], 16);
        int keepTime = Integer.parseInt(bytes[2].concat(bytes[3]), 16);
        int interval = Integer.parseInt(bytes[4], 16);
        int minThreshold = Integer.parseInt(bytes[5].concat(bytes[6]), 16);
        int mode = Integer.parseInt(bytes[7], 16);
        int volume = Integer.parseInt(bytes[8], 16);
        data.setBrightness(lightValue);
        data.setDurationSeconds(keepTime);
        data.setInterval(interval);
        data.setThreshold(minThreshold);
        data.setMode(mode);
        data.setVolume(volume);
        getSettingPageDataLiveData().postValue(data);
    }

    /**
     * {@link #readRealtimeData()} 的响应
     *
     * @param bytes 硬件响应的指令byte数组
     */
    private void doHomePageInstruct(String[] bytes) {
        // Layout: a 4-value hit count, then year offset, month, day, hour, minute and second of
        // the session start.
        if(bytes.length >= 11) {
            int frequency = Integer.parseInt(bytes[1].concat(bytes[2]).concat(bytes[3]).concat(bytes[4]), 16);
            int year = Integer.valueOf(bytes[5], 16);
            int month = Integer.valueOf(bytes[6], 16);
            int day = Integer.valueOf(bytes[7], 16);
            int hour = Integer.valueOf(bytes[8], 16);
            int minute = Integer.valueOf(bytes[9], 16);
            int second = Integer.valueOf(bytes[10], 16);

            // 用于补0
            NumberFormat numberFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
            String dateTime = (year + 2000) + "-" + numberFormat.format(month) + '-' + numberFormat.format(day) + ' ' + numberFormat.format(hour)
                    + ':' + numberFormat.format(minute) + ':' + numberFormat.format(second);

            HomePageData data = new HomePageData();
            data.setStartTime(dateTime);
            data.setHitCount(frequency);
            // A year value of 0 means no session is running. In that case the today total and the
            // hit duration are left alone.
            data.setWorking(year != 0);

            if(year != 0) {
                Integer value = getTodayHitTotalLiveData().getValue();
                // Once a total is known, a larger device count replaces it, and otherwise the
                // total goes up by one. For example, total 3 and frequency 5 gives 5; total 120
                // and frequency 5 gives 121.
                if(value != null && !isFirstHomePageRead) {
                    if(value < frequency) {
                        getTodayHitTotalLiveData().postValue(frequency);
                    } else {
                        value += 1;
                        getTodayHitTotalLiveData().postValue(value);
                    }
                }

                // The elapsed time is now minus the start, and anything over 86400 seconds is
                // shown as 0. For example, a start 90 seconds ago gives 90.
                if(DateUtils.isValidDate(dateTime, "yyyy-MM-dd HH:mm:ss")) {
                    long seconds = DateUtils.getDiffSeconds(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), dateTime, "yyyy-MM-dd HH:mm:ss");
                    long secondsMax = 24 * 60 * 60;
                    if (seconds > secondsMax) {
                        seconds = 0;
                    }
                    data.setHitDuration((int) seconds);
                }
            }

            // The threshold comes from the last settings reply. Without one, settings are
            // requested and this update carries a threshold of 0.
            SettingPageData settingPageData = getSettingPageDataLiveData().getValue();
            if(settingPageData != null) {
                data.setThreshold(settingPageData.getThreshold());
            } else {
                //如果没有门限值 需要请求下门限值和其它设置
                readSettings();
            }

            getHomePageLiveData().postValue(data);
            // Cleared only after the first post, so only the first realtime reply skips the total
            // adjustment.
            isFirstHomePageRead = false;
        }
    }

    public LiveDataWithState<Integer> getDeleteAppointStatusLiveData() {
        return mDeleteAppointStatusLiveData;
    }

    public LiveDataWithState<Integer> getSetAppointStatusLiveData() {
        return mSetAppointStatusLiveData;
    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointLiveData() {
        return mAppointLiveData;
    }

    /**
     * 主页实时数据
     */
    public MutableLiveData<HomePageData> getHomePageLiveData() {
        return mHomePageLiveData;
    }

    /**
     * 附带发送了上传的一些请求
     * @param bytes 硬件响应的指令byte数组
     */
    private void doHitEndInstruct(String[] bytes) {
        // Works on a clone, so the object already posted is not changed. A session that was
        // running is saved and uploaded, and every observer then sees working set to false.
        HomePageData data = getHomePageLiveData().getValue();
        if(data != null) {
            HomePageData newData;
            try {
                newData = data.clone();
                if(newData.isWorking()) {
                    saveHomeDataToTable(newData, bytes);
                    startUpload();
                }
                newData.setWorking(false);
                getHomePageLiveData().postValue(newData);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects appointment entries across several "bd" replies. It is cleared by a reply whose
     * third value is neither "fe" nor "ff", filled by "fe" replies, and published when "ff"
     * arrives.
     */
    private final List<AppointmentTimingBean> mAppointList = new ArrayList<>();

    /**
     * {@link #readAppoint()} 的响应
     * @param bytes 响应的byte数组
     */
    private void instructAppointReply(String[] bytes) {
        if(bytes == null || bytes.length < 3) {
            return;
        }
        if("ff".equals(bytes[2])) {
            // A copy is posted so that clearing or filling the list later does not change what
            // observers already hold.
            getAppointLiveData().postValue(new ArrayList<>(mAppointList));
            return;
        }

        if("fe".equals(bytes[2])) {
            AppointmentTimingBean timingBean = new AppointmentTimingBean();
            // Entry layout: id, open flag, week bitmask, hour, minute, second, then a 4-value run
            // duration, so a reply of at least 13 values is expected.
            timingBean.setNumber(Integer.parseInt(bytes[3], 16) + "");
            timingBean.setIsOpen(Integer.parseInt(bytes[4], 16) + "");
            timingBean.setWeek(ScheduleUtils.toWeekString(Integer.parseInt(bytes[5], 16)));
            //开始时间
            timingBean.setOpenTime(ScheduleUtils.formatClock(Integer.parseInt(bytes[6], 16),
                    Integer.parseInt(bytes[7], 16), Integer.parseInt(bytes[8], 16)));
            //运行时长
            timingBean.setStartDuration(Integer.parseInt(bytes[9].concat(bytes[10]).concat(bytes[11]).concat(bytes[12]), 16) + "");
            mAppointList.add(timingBean);
        } else {
            mAppointList.clear();
        }
    }

    /**
     * {@link #deleteAppoint(int)} 的响应
     *
     * @param bytes 响应的byte数组
     */
    private void instructDeleteAppointReply(String[] bytes) {
        if(bytes == null || bytes.length < 4) {
            return;
        }
        // A fourth value of "00" means the delete succeeded, and the list is read again after 500
        // ms so observers get the updated appointments.
        if("00".equals(bytes[3])) {
            getDeleteAppointStatusLiveData().postSuccess();
            getDeleteAppointStatusLiveData().setValue(0);
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readAppoint();
                }
            }, 500);
        } else {
            getDeleteAppointStatusLiveData().postError();
            getDeleteAppointStatusLiveData().setValue(255);
        }
    }

    /**
     * {@link #setAppoint(AppointmentTimingBean)} 的响应
     *
     * @param bytes 响应的byte数组
     */
    private void instructSetAppointReply(String[] bytes) {
        if(bytes == null || bytes.length < 3) {
            return;
        }
        // A reply of exactly three values is a failure, and its third value ("00" or "ff") becomes
        // the posted code. A longer reply means success and carries the appointment id, which is
        // followed by a refresh after 500 ms.
        if(bytes.length == 3) {
            getSetAppointStatusLiveData().postError();
            switch (bytes[2]) {
                case "00":
                    getSetAppointStatusLiveData().postValue(0);
                    break;
                case "ff":
                    getSetAppointStatusLiveData().postValue(255);
                    break;
            }
        } else {
            getSetAppointStatusLiveData().postSuccess();
            getSetAppointStatusLiveData().postValue(Integer.parseInt(bytes[2], 16));
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readAppoint();
                }
            }, 500);
        }
    }

    /**
     * Builds one upload bean per stored row for this device, adding the time zone and location. It
     * blocks while uploadRecords runs and deletes the rows only when that returns true, so rows
     * from a failed upload stay for the next attempt.
     */
    private synchronized boolean startUploadHistoryRunnable() throws InterruptedException {
        List<Records1103Table> records = RecordQueryUtils.findRecords1103ByMac(getDeviceMac());
        if(!ScheduleUtils.isListEmpty(records)) {
            List<Upload1103RecordBean> uploadList = new ArrayList<>();
            // Index 0 is used as the longitude and index 1 as the latitude.
            String[] latLong = getLatLongitude();
            for (Records1103Table table : records) {
                Upload1103RecordBean bean = new Upload1103RecordBean();
                bean.setMac(getDeviceMac());
                bean.setStartTime(table.getStartTime());
                bean.setStopTime(table.getStopTime());
                bean.setNumber(table.getNumber());
                bean.setDuration(table.getDuration());
                bean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                bean.setLongitude(latLong[0]);
                bean.setLatitude(latLong[1]);
                uploadList.add(bean);
            }
            if(!uploadList.isEmpty() && uploadRecords(uploadList)) {
                for (Records1103Table record : records) {
                    RecordQueryUtils.deleteRecord(record);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean readHistory(int pageNumber) {
        // The page number is sent as one byte, so 256 wraps to 0 and 300 becomes 44.
        byte[] commands = {(byte) 0xCC, (byte) (pageNumber & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    @Override
    public boolean readRealtimeData() {
        // Each read command is a single code byte or a code followed by 0x00. The reply arrives
        // later in characteristicChange, not as this return value.
        byte[] commands = {(byte) 0xAB};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    public boolean readWorkMode() {
        byte[] commands = {(byte) 0xCA};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    @Override
    public boolean readBattery() {
        byte[] commands = {(byte) 0xAC};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    /**
     * 读取当前的设置中的数据
     *
     * @return 发送结果 true 表示成功 反之
     */
    public boolean readSettings() {
        byte[] commands = {(byte) 0xBF, 0x00};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    public boolean readDeviceTotalNumber() {
        byte[] commands = {(byte) 0xAE};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    public boolean readAppoint() {
        byte[] commands = {(byte) 0xBD, 0x00};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    /**
     * 设置工作模式
     *
     * @param mode 工作模式
     * @return 发送结果 true 表示成功 反之
     */
    public boolean setWorkMode(int mode) {
        // Only the low 8 bits of the mode are sent. The device's reply ("cb") is posted to the
        // work mode holder.
        byte[] commands = {(byte) 0xCB, (byte) (mode & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    /**
     * 设置间隔和单次时长
     *
     * @param current  时长
     * @param interval 间隔
     * @return 发送结果 true 表示成功 反之
     */
    public boolean setCommIntervalSingleTime(int current, int interval) {
        // The wire order is interval first, then duration, which is the reverse of the parameter
        // order. Each is 2 bytes, high byte first, so an interval of 300 goes out as 0x01, 0x2C.
        byte[] commands = {(byte) 0xCD, (byte) (interval >>> 8 & 0xFF),
                (byte) (interval & 0xFF),
                (byte) (current >>> 8 & 0xFF), (byte) (current & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    /**
     * 设置提示音量
     *
     * @param volume 音量
     * @return 返回发送结果 true 表示成功
     */
    public boolean setDeviceVolume(int volume) {
        byte[] commands = {(byte) 0xCF, (byte) (volume & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    @Override
    public boolean syncDeviceTime() {
        Calendar calendar = Calendar.getInstance();

        // The year is sent as an offset from 2000 in one byte. The month is shifted by one because
        // Calendar months count from 0.
        byte year = (byte) (calendar.get(Calendar.YEAR) - 2000 & 0xFF);
        byte month = (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xFF);
        byte day = (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xFF);
        byte hour = (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xFF);
        byte minute = (byte) (calendar.get(Calendar.MINUTE) & 0xFF);
        byte second = (byte) (calendar.get(Calendar.SECOND) & 0xFF);

        byte[] commands = {(byte) 0xAA, year, month, day, hour, minute, second};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    /**
     * 重置整机
     *
     * @return true 表示发送成功 反之失败
     */
    @Override
    public boolean resetFactory() {
        byte[] commands = {(byte) 0xEE};
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    /**
     * 删除指定id的预约信息
     *
     * @param number 需要删除的id
     * @return true 表示发送成功 反之失败
     */
    public boolean deleteAppoint(int number) {
        byte[] commands = new byte[3];
        commands[0] = (byte) 0xBC;
        commands[1] = 0x00;
        // Only the low 8 bits of the id are sent.
        commands[2] = (byte) (number & 0xFF);

        boolean ret = sendDataToDevice(mWriteGattCharacteristic, commands);
        // The pending state is posted only when the write was handed off, so a failed send leaves
        // the previous status unchanged.
        if (ret) {
            getDeleteAppointStatusLiveData().postLoading();
            getDeleteAppointStatusLiveData().postValue(-1);
        }
        return ret;
    }

    /**
     * 设置预约功能
     *
     * @param timingBean 预约功能的数据
     * @return true 表示发送成功 反之失败
     */
    public boolean setAppoint(AppointmentTimingBean timingBean) {
        // The fields are text and are parsed here, so non-numeric values throw
        // NumberFormatException. The open time must contain "H:M" with a colon, or the split index
        // throws.
        int id = Integer.parseInt(timingBean.getNumber());
        int switcher = Integer.parseInt(timingBean.getIsOpen());
        int weekFlag = ScheduleUtils.weekStringToValue(timingBean.getWeek());
        int hour = Integer.parseInt(timingBean.getOpenTime().split(":")[0]);
        int minute = Integer.parseInt(timingBean.getOpenTime().split(":")[1]);
        long duration = Long.parseLong(timingBean.getStartDuration());

        byte[] commands = new byte[12];
        commands[0] = (byte) 0xBB;
        commands[1] = (byte) 0x00;

        commands[2] = (byte) (id & 0xFF); // 预约id
        commands[3] = (byte) (switcher & 0xFF);//开关
        commands[4] = (byte) (weekFlag & 0xFF);//星期标志位
        commands[5] = (byte) (hour & 0xFF);//时
        commands[6] = (byte) (minute & 0xFF);//分
        // The start seconds are always sent as 0.
        commands[7] = (byte) (0x00);//秒

        // The duration is written big-endian in 4 bytes, for example 3600 goes out as 00 00 0E 10.
        commands[8] = (byte) (duration >>> 24 & 0xFF);//持续时长 4byte
        commands[9] = (byte) (duration >>> 16 & 0xFF);
        commands[10] = (byte) (duration >>> 8 & 0xFF);
        commands[11] = (byte) (duration & 0xFF);

        boolean ret = sendDataToDevice(mWriteGattCharacteristic, commands);
        if (ret) {
            getSetAppointStatusLiveData().postLoading();
            getSetAppointStatusLiveData().postValue(-1);
        }
        return ret;
    }

    /**
     * 设置预约功能的开关
     * @param open true 表示打开预约功能 反之
     * @return true 表示发送成功 反之失败
     */
    public boolean setAppointSwitch(boolean open) {
        byte[] commands = new byte[2];
        commands[0] = (byte) 0xBA; //指令类型
        // Sends 1 to switch appointments on and 0 to switch them off. The device answers with
        // "ba".
        commands[1] = (byte) ((open ? 1 : 0) & 0xFF); //预约功能的开关 1 表示打开
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    private void saveHomeDataToTable(HomePageData newData, String[] bytes) {
        // The end-of-hit reply uses the same layout as the realtime reply: count in values 1 to 4
        // and a timestamp in values 5 to 10, which here is the stop time.
        if(!(bytes.length >= 11)) {
            return;
        }

        int hitCount = Integer.parseInt(bytes[1].concat(bytes[2]).concat(bytes[3]).concat(bytes[4]),16);
        int currentYear = Integer.valueOf(bytes[5], 16);
        int currentMonth = Integer.valueOf(bytes[6], 16);
        int currentDay = Integer.valueOf(bytes[7], 16);
        int currentHour = Integer.valueOf(bytes[8], 16);
        int currentMinute = Integer.valueOf(bytes[9], 16);
        int currentSecond = Integer.valueOf(bytes[10], 16);

        // 用于补0
        NumberFormat numberFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        String endTime = (currentYear + 2000) + "-"
                + numberFormat.format(currentMonth) + '-'
                + numberFormat.format(currentDay) + ' '
                + numberFormat.format(currentHour) + ':'
                + numberFormat.format(currentMinute) + ':'
                + numberFormat.format(currentSecond);

        // The start time comes from the last realtime reply, so the stored duration runs from that
        // start to the timestamp in this reply.
        String startTime = newData.getStartTime();

        long duration = DateUtils.getDiffSeconds(endTime, startTime, "yyyy-MM-dd HH:mm:ss");

        Records1103Table table = new Records1103Table();
        table.setMac(getDeviceMac());
        table.setStartTime(startTime);
        table.setStopTime(endTime);
        table.setDuration(duration);
        table.setNumber(hitCount);

        RecordQueryUtils.saveRecord(table);
    }

    @Override
    public boolean computeSaveTime(Records1103Table table) {
        return false;
    }

    @Override
    public Records1103Table instructDataToRealtimeData(String[] instructBytes) {
        return null;
    }

    @Override
    public void deleteDeviceSuccess() {
        // Removes every locally stored row for this device's MAC, whether uploaded or not.
        List<Records1103Table> records1103Tables = RecordQueryUtils.findRecords1103ByMac(getDeviceMac());
        if(!ScheduleUtils.isListEmpty(records1103Tables)) {
            for (Records1103Table table : records1103Tables) {
                RecordQueryUtils.deleteRecord(table);
            }
        }
    }

    private void startUpload() {
        // Moves the blocking upload off the calling thread. Any exception inside it is caught and
        // turned into false, so observers see an error state instead of a crash.
        Observable.just("")
                .map(str -> {
                    try {
                        return startUploadHistoryRunnable();
                    }catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return false;
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is registered so it can be disposed with the view
                        // model's other work.
                        addDisposable(d);
                        // Observers first see false with the loading state, then true with success
                        // or false with error.
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postLoading();
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postError();
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if(aBoolean) {
                            getUploadHistoryStatusLiveData().postValue(true);
                            getUploadHistoryStatusLiveData().postSuccess();
                        } else {
                            getUploadHistoryStatusLiveData().postValue(false);
                            getUploadHistoryStatusLiveData().postError();
                        }
                    }
                });
    }

    public void queryTodayHitTotalNumber(int deviceTotalNumber) {
        // Asks the server for today's maximum between 00:00:00 and 23:59:59 local date.
        Map<String, Object> params = new HashMap<>(3);
        String today = DateUtils.formatNow("yyyy-MM-dd");
        params.put("mac", getDeviceMac());
        params.put("startTime", today.concat(" 00:00:00"));
        params.put("stopTime", today.concat(" 23:59:59"));

        getNetworkService().queryMaxYield(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.debug(LOG_TAG, "queryTodayRecord " + response);
                        if(response.getRetCode() == 0 && response.getResult() != null) {
                            int hitCount = 0;
                            try {
                                JSONObject jsonObject = new JSONObject(String.valueOf(response.getResult()));
                                if(jsonObject.has("value")) {
                                    // The server value may be fractional and is rounded, so 150.6
                                    // becomes 151. A missing key or bad JSON leaves 0.
                                    hitCount = (int) Math.round(jsonObject.getDouble("value"));
                                }
                            }catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            // Posts the server count plus the device count, for example 151 + 40 =
                            // 191. A nonzero return code posts nothing.
                            getTodayHitTotalLiveData().postValue(hitCount + deviceTotalNumber);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    public MutableLiveData<Integer> getWorkModeLiveData() {
        return mWorkModeLiveData;
    }

    /**
     * 设置页面实时数据
     */
    public MutableLiveData<SettingPageData> getSettingPageDataLiveData() {
        return mSettingPageLiveData;
    }

    /**
     * Returns true only when the server has accepted every batch, so the caller deletes the local
     * rows only then. It returns false when a batch fails or does not finish, and, with nothing
     * sent, for a null or empty list or when no network is available.
     */
    public boolean uploadRecords(List<Upload1103RecordBean> records) throws InterruptedException {
        if(records == null || records.isEmpty() || !NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }
        // Reset before each run, because the flag is shared and was left set by any earlier failed
        // upload.
        mUploadFailed = false;
        groupingUploadRecords(records);
        return !mUploadFailed;
    }

    /**
     * Splits the list into batches of 30. For example, 65 records give count (65+29)/30 = 3
     * batches: [0,30), [30,60) and [60,65). The latches block the calling thread until the stream
     * reports onComplete or onError and, unless a failure is already known, every batch request
     * has finished.
     */
    private void groupingUploadRecords(List<Upload1103RecordBean> wateredRecords) throws InterruptedException {
        final int per_limit = 30;
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // One count per batch, matching the number of batches the emitter below will produce.
        CountDownLatch batchLatch = new CountDownLatch((wateredRecords.size() + per_limit - 1) / per_limit);
        // Published before any batch is sent, so realUploadRecords always finds this run's latch.
        mUploadBatchLatch = batchLatch;
        synchronized (countDownLatch) {
            // 分批上传，每批之间间隔500毫秒
            Observable.zip(Observable.create(emitter -> {
                int size = wateredRecords.size();
                int count = (size + per_limit - 1) / per_limit;
                for(int i = 0; i < count;i++) {
                    int start = i * per_limit;
                    int end = Math.min((i + 1) * per_limit, size);
                    LogUtils.debug(LOG_TAG, "开始位置：" + start + "；结束位置：" + end);
                    emitter.onNext(wateredRecords.subList(start, end));
                }
                emitter.onComplete();
            }), Observable.interval(500, TimeUnit.MILLISECONDS), (List<Upload1103RecordBean> list, Long aLong) -> list)
            .compose(RxSchedulers.applyIoMainObservable())
            .subscribe(new io.reactivex.Observer<List<Upload1103RecordBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<Upload1103RecordBean> list) {
                    realUploadRecords(list);
                }

                @Override
                public void onError(Throwable e) {
                    // A stream failure marks the whole upload as failed and releases the waiting
                    // thread.
                    mUploadFailed = true;
                    countDownLatch.countDown();
                }

                @Override
                public void onComplete() {
                    countDownLatch.countDown();
                }
            });
            // Waits until every batch has been emitted or the stream has failed.
            countDownLatch.await();
            if(!mUploadFailed) {
                // Then waits until each batch request has finished. This step is skipped when a
                // failure is already known.
                batchLatch.await();
            }
        }
    }

    private void realUploadRecords(List<Upload1103RecordBean> list) {
        String json = GsonUtils.getInstance().getGson().toJson(list);
        LogUtils.debug(LOG_TAG, "realUploadRecords json:" + json);
        // A local copy of the latch, so a later upload replacing the field cannot redirect this
        // batch's countdown.
        final CountDownLatch batchLatch = mUploadBatchLatch;
        getNetworkService().saveYylsRecords(json, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    // mSucceeded becomes true only for a response with return code 0. mFinished
                    // ensures the latch is counted down once per batch even if both onError and
                    // onComplete run.
                    private boolean mSucceeded;
                    private boolean mFinished;

                    @Override
                    public void onSuccess(DataResponse response) {
                        mSucceeded = response.getRetCode() == 0;
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
                        finishBatch();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishBatch();
                    }

                    private void finishBatch() {
                        if(mFinished) {
                            return;
                        }
                        mFinished = true;
                        // An error or a nonzero return code marks the whole upload failed, so
                        // uploadRecords returns false and no local rows are deleted.
                        if(!mSucceeded) {
                            mUploadFailed = true;
                        }
                        batchLatch.countDown();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 查询应用服务器获取当前的目标设置
     */
    public void queryYylsTarget() {
        getNetworkService().queryYylsTarget(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.debug(LOG_TAG, "queryYylsTarget " + response);
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Defaults to 999 when the response lacks "number" or cannot be
                            // parsed. A nonzero return code posts nothing.
                            int target = 999;
                            try {
                                JSONObject jsonObject = new JSONObject(String.valueOf(response.getResult()));
                                if (jsonObject.has("number")) {
                                    target = jsonObject.getInt("number");
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            getHitCountIntervalLiveData().postValue(target);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    public void updateYylsTarget(int target) {
        getNetworkService().updateYylsTarget(getDeviceMac(), target, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // On success it shows a tip and queries the target again, so the holder
                        // shows the value stored on the server.
                        if(jsonObjectDataResponse.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                            queryYylsTarget();
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }

    public MutableLiveData<Integer> getHitCountIntervalLiveData() {
        return mHitCountIntervalLiveData;
    }

    /**
     * 今日撞击总数
     */
    public MutableLiveData<Integer> getTodayHitTotalLiveData() {
        return mTodayHitTotalLiveData;
    }

    public boolean homePageReset() {
        // The device answers with "be", and a second value of 1 shows the reset success tip.
        byte[] commands = new byte[2];
        commands[0] = (byte) 0xBE; //指令类型
        commands[1] = 0x00;
        return sendDataToDevice(mWriteGattCharacteristic, commands);
    }

    /**
     * Settings decoded from a "bf" reply. The home page also reads its threshold from here.
     */
    public static class SettingPageData {
        private int interval; //频率
        private int brightness; //屏幕亮度
        private int threshold; //门限值
        private int durationSeconds; //持续时间
        /**
         * Keeps 2 until the first settings reply arrives, while every other field starts at 0.
         */
        private int volume = 2; //音量
        private int mode; //模式

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public int getInterval() {
            return interval;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getThreshold() {
            return threshold;
        }

        public int getDurationSeconds() {
            return durationSeconds;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }

        public void setDurationSeconds(int durationSeconds) {
            this.durationSeconds = durationSeconds;
        }
    }

    /**
     * Snapshot of the realtime reply shown on the home page. The end-of-hit handler copies it
     * before changing it.
     */
    public static class HomePageData implements Cloneable {
        private int threshold; //门限值
        private int hitDuration; //撞击的时间
        private String startTime; //开始撞击时间
        private int hitCount; //撞击次数
        private boolean working; //是否在工作

        public int getThreshold() {
            return threshold;
        }

        public int getHitCount() {
            return hitCount;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getHitDuration() {
            return hitDuration;
        }

        public boolean isWorking() {
            return working;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }

        public void setWorking(boolean working) {
            this.working = working;
        }

        public void setHitCount(int hitCount) {
            this.hitCount = hitCount;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setHitDuration(int hitDuration) {
            this.hitDuration = hitDuration;
        }

        @NonNull
        @Override
        public HomePageData clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy. All fields are primitives or an immutable String,
            // so the copy shares no mutable state with the original.
            return ((HomePageData) super.clone());
        }
    }
}
