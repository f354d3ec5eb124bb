/*
 * Drives one Bluetooth LE device by writing short byte commands whose first byte is an opcode, and
 * turns its replies into LiveData for the screens; the replies arrive as arrays of two-character
 * hex strings keyed by the first element. When the connection status turns true it syncs the
 * clock, then polls realtime data every second and battery every 18 seconds until a tick finds the
 * link down. A realtime reply whose work state drops from 1 to 0 requests history. History packets
 * are saved locally, and the end-of-history packet starts an upload in pages of 30, after which
 * the uploaded local records are deleted. Every command is written to the characteristic stored by
 * writeDescriptor.
 */
package com.pritarel.smarthome.core.viewmodel.wp8631;

import logging.LogUtils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Records8631Table;
import com.pritarel.smarthome.core.bean.UploadWorkDurationBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public class Activity8631ViewModel extends LastBaseViewModel<Records8631Table> {
    private final String LOG_TAG = "Activity8631ViewModel";

    /**
     * In these status channels, the send methods post loading only when the write went out, and
     * characteristicChange posts success when the matching acknowledgement tag arrives.
     */
    private final LiveDataWithState<Boolean> mHomeSingleStatusLiveData;
    private final LiveDataWithState<Boolean> mHomeOperateStatusLiveData;
    /**
     * Integer codes: -1 while waiting for the reply, 0 for a successful delete, 255 for a failure
     * reply; a successful set instead carries the parsed reply byte.
     */
    private final LiveDataWithState<Integer> mDeleteAppointStatusLiveData;
    private final LiveDataWithState<Integer> mSetAppointStatusLiveData;
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointLiveData;
    private final MutableLiveData<HomePageData> mHomePageLiveData;
    private final MutableLiveData<SettingsBean> mSettingsLiveData;
    /**
     * Registered with observeForever in the constructor and removed in onCleared.
     */
    private final Observer<Boolean> mDeviceConnectionObserver;

    /**
     * Appointment rows gathered from consecutive 'fe' replies; the 'ff' terminator posts a copy,
     * and any other 'bd' reply empties it.
     */
    private final List<AppointmentTimingBean> mAppointList;
    /**
     * Written by the paging stream's error path and by each request's doFinally, and read by the
     * thread blocked in groupingUploadRecords; volatile so that thread sees those writes.
     */
    private volatile boolean mUploadFailed;
    /**
     * Latch of the upload in progress, one count per page; realUploadRecords copies it at call
     * time so each request counts down the latch it was started under.
     */
    private volatile CountDownLatch mUploadRequestLatch;

    /**
     * Held so a repeated connection event disposes the running poll before starting a new one.
     */
    private Disposable mReadRealtimeDataDisposable;
    private Disposable mReadBatteryDataDisposable;

    /**
     * Null until writeDescriptor resolves it from a non-null GATT.
     */
    private BluetoothGattCharacteristic mWriteGattCharacteristic;

    public Activity8631ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        mHomeSingleStatusLiveData = new LiveDataWithState<>();
        mHomeOperateStatusLiveData = new LiveDataWithState<>();
        mDeleteAppointStatusLiveData = new LiveDataWithState<>();
        mSetAppointStatusLiveData = new LiveDataWithState<>();
        mAppointLiveData = new MutableLiveData<>();
        mHomePageLiveData = new MutableLiveData<>();
        mSettingsLiveData = new MutableLiveData<>();
        // On a false status nothing is done here, because the pollers stop themselves on their
        // next tick; on true the clock sync goes out at once, realtime polling starts 1.5 s later
        // and battery polling 2 s later.
        mDeviceConnectionObserver = aBoolean -> {
            if (aBoolean) {
                syncDeviceTime();
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intervalHomePageData(0L, 1L, TimeUnit.SECONDS);
                    }
                }, 1500L);
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intervalBatteryData(0L, 18L, TimeUnit.SECONDS);
                    }
                }, 2000L);
            }
        };
        mAppointList = new ArrayList<>();

        // observeForever delivers the current status at once if one is already set, so an
        // already-connected device starts polling right away.
        deviceBleConnection();
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }

    /**
     * Builds one history record from a '0b' packet. The start time comes from getRecordDate, and
     * the duration in seconds comes from fields 9 to 12 read as one big-endian hex number. The
     * stop time is start plus duration: fields 00 00 01 2c give 0x12c = 300 seconds, so a start of
     * 10:00:00 yields a stop of 10:05:00.
     */
    private Records8631Table createTable(String[] dataArray) {
        String startTime = getRecordDate(dataArray);
        String partSToS = dataArray[9].concat(dataArray[10]).concat(dataArray[11]).concat(dataArray[12]);
        // Eight hex digits above 7fffffff do not fit an int, so parseInt throws; historyDataReply
        // catches that and the packet is dropped.
        int duration = Integer.parseInt(partSToS, 16);
        String stopTime = DateUtils.formatMillis(DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss") + duration * 1000, "yyyy-MM-dd HH:mm:ss");

        Records8631Table table = new Records8631Table();
        table.setMac(getDeviceMac());
        table.setStartTime(startTime);
        table.setDuration(duration);
        table.setStopTime(stopTime);
        return table;
    }

    /**
     * Blocks the calling thread until every page has been handed to realUploadRecords or the
     * stream fails and, unless a failure is already known, until every page's request has
     * finished.
     */
    private void groupingUploadRecords(final List<UploadWorkDurationBean> uploadBeans) throws InterruptedException {
        // Released exactly once, by onComplete or onError of the paging stream.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // Reset so a failure from an earlier batch does not carry into this one.
        mUploadFailed = false;
        // One count per page, the ceiling of size over 30: 65 records give (65 + 29) / 30 = 3
        // pages, covering indices 0-29, 30-59 and 60-64.
        final CountDownLatch requestLatch = new CountDownLatch((uploadBeans.size() + 30 - 1) / 30);
        // Published before the stream starts so every realUploadRecords call of this batch picks
        // up this latch.
        mUploadRequestLatch = requestLatch;
        synchronized (countDownLatch) {
            // Upload in pages of 30 records, one page every 500 ms
            Observable.zip(Observable.<List<UploadWorkDurationBean>>create(e -> {
                        // zip pairs page i with interval tick i, so page i is emitted about 500 ms
                        // × (i + 1) after subscription. Once this source completes, zip completes
                        // as well and the endless interval is dropped.
                        int size = uploadBeans.size();
                        int page = (size + 30 - 1) / 30;
                        for (int i = 0; i < page; i++) {
                            int start = i * 30;
                            int end = Math.min((i + 1) * 30, size);
                            LogUtils.debug(LOG_TAG, "开始位置：" + start + "；结束位置：" + end);
                            // subList is a view of the caller's list, so that list must stay
                            // unchanged until the pages have been serialized.
                            e.onNext(uploadBeans.subList(start, end));
                        }
                        e.onComplete();
                    }),
                    Observable.interval(500L, TimeUnit.MILLISECONDS), (strings, interval) -> strings)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<UploadWorkDurationBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadWorkDurationBean> uploadBeans) {
                            // Only starts the request; its completion is counted on the request
                            // latch, not here.
                            realUploadRecords(uploadBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mUploadFailed = true;
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onComplete() {
                            countDownLatch.countDown();
                        }
                    });
            // Returns once every page has been emitted or the stream has failed.
            countDownLatch.await();
            // After a stream failure the page requests are not awaited, since pages that were
            // never started would never count down.
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    /**
     * Handles 'bd' replies one packet at a time, with field 2 choosing between a row ('fe'), the
     * terminator ('ff') and anything else, which starts the list over. A row reads number [3],
     * enabled flag [4], week value [5], hour, minute and second [6..8], and start duration
     * [9..12].
     */
    private void instructAppointReply(String[] dataArray) {
        if (dataArray == null ||
                dataArray.length < 3) {
            return;
        }
        if ("ff".equals(dataArray[2])) {// 结束符
            // Posts a copy so that a later clear or add does not change the list observers already
            // received.
            getAppointLiveData().postValue(new ArrayList<>(mAppointList));
        } else if ("fe".equals(dataArray[2])) { // 第i条预约
            AppointmentTimingBean bean = new AppointmentTimingBean();
            bean.setNumber("" + Integer.parseInt(dataArray[3], 16));
            bean.setIsOpen("" + Integer.parseInt(dataArray[4], 16));
            bean.setWeek(ScheduleUtils.toWeekString(Integer.parseInt(dataArray[5], 16)));
            bean.setOpenTime(ScheduleUtils.formatClock(Integer.parseInt(dataArray[6], 16),
                    Integer.parseInt(dataArray[7], 16), Integer.parseInt(dataArray[8], 16)));
            String s = dataArray[9].concat(dataArray[10]).concat(dataArray[11]).concat(dataArray[12]);
            // Parsed as long, so all eight hex digits fit; 00 00 0e 10 gives 3600.
            bean.setStartDuration("" + Long.parseLong(s, 16));
            mAppointList.add(bean);
        } else {
            mAppointList.clear();
        }
    }

    /**
     * Handles 'bc' replies: '00' in field 3 means the appointment was deleted, and any other value
     * is a failure.
     */
    private void instructDeleteAppointReply(String[] dataArray) {
        if (dataArray == null ||
                dataArray.length < 4) {
            return;
        }
        if ("00".equals(dataArray[3])) {
            getDeleteAppointStatusLiveData().postSuccess();
            getDeleteAppointStatusLiveData().setValue(0);
            // The list is reread 500 ms later so the appointment LiveData reflects the deletion.
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readAppoint();
                }
            }, 500L);
        } else {
            getDeleteAppointStatusLiveData().postError();
            getDeleteAppointStatusLiveData().setValue(255);
        }
    }

    /**
     * Handles 'bb' replies. A three-field reply is an error whose field 2 is forwarded as 0 for
     * '00' or 255 for 'ff'; other values post only the error state. A longer reply is a success
     * carrying field 2 as a number ('03' gives 3), and the list is reread 500 ms later.
     */
    private void instructSetAppointReply(String[] dataArray) {
        if (dataArray == null ||
                dataArray.length < 3) {
            return;
        }
        if (dataArray.length == 3) {// error
            getSetAppointStatusLiveData().postError();
            String dataString = dataArray[2];
            switch (dataString) {
                case "00":
                    getSetAppointStatusLiveData().postValue(0);
                    break;
                case "ff":
                    getSetAppointStatusLiveData().postValue(255);
                    break;
            }
        } else {
            getSetAppointStatusLiveData().postSuccess();
            getSetAppointStatusLiveData().postValue(Integer.parseInt(dataArray[2], 16));
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readAppoint();
                }
            }, 500L);
        }
    }

    /**
     * Handles 'bf' replies, which need fields 1-7. Sound fields 8-11 are read only when at least
     * 12 fields arrive, and volume only with 13; otherwise they stay 0. Single work time is fields
     * 3-6 as one 32-bit number, and list setup is fields 10-11 as 16 bits, so 01 2c gives 300.
     */
    private void instructSettingsReply(String[] dataArray) {
        if (dataArray == null ||
                dataArray.length < 8) {
            return;
        }
        SettingsBean bean = new SettingsBean();
        bean.setAppointMaster(Integer.parseInt(dataArray[1], 16));
        bean.setSingleOnOff(Integer.parseInt(dataArray[2], 16));
        String singleWorkTime = dataArray[3].concat(dataArray[4]).concat(dataArray[5]).concat(dataArray[6]);
        bean.setSingleWorkTime(Integer.parseInt(singleWorkTime, 16));
        bean.setAppointCount(Integer.parseInt(dataArray[7], 16));

        if (dataArray.length >= 12) {
            bean.setSoundMaster(Integer.parseInt(dataArray[8], 16));
            bean.setSoundIntervalTime(Integer.parseInt(dataArray[9], 16));
            String listSetup = dataArray[10].concat(dataArray[11]);
            bean.setSoundListSetup(Integer.parseInt(listSetup, 16));
            if (dataArray.length >= 13) {
                bean.setSoundVolume(Integer.parseInt(dataArray[12], 16));
            }
        }
        getSettingsLiveData().postValue(bean);
        LogUtils.debug(LOG_TAG, "instructSettingsReply " + bean);
    }

    /**
     * Polls the battery. Any previous poll is disposed first so timers never stack. Ticks of
     * Observable.interval run on RxJava's computation scheduler; a tick that finds the link down
     * hands the disposal to the main handler, so the poller ends itself and restarts only on the
     * next true connection status.
     */
    private void intervalBatteryData(long initialDelay, long interval, TimeUnit timeUnit) {
        if (mReadBatteryDataDisposable != null) {
            mReadBatteryDataDisposable.dispose();
            mReadBatteryDataDisposable = null;
        }
        mReadBatteryDataDisposable = Observable.interval(initialDelay, interval, timeUnit).subscribe(aLong -> {
            if (isConnected()) {
                readBattery();
            } else {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mReadBatteryDataDisposable != null) {
                            mReadBatteryDataDisposable.dispose();
                            mReadBatteryDataDisposable = null;
                        }
                    }
                });
            }
        });
        addDisposable(mReadBatteryDataDisposable);
    }

    /**
     * Same pattern as intervalBatteryData, but sends the realtime-data request on each tick; the
     * connection observer runs it once per second.
     */
    private void intervalHomePageData(long initialDelay, long interval, TimeUnit timeUnit) {
        if (mReadRealtimeDataDisposable != null) {
            mReadRealtimeDataDisposable.dispose();
            mReadRealtimeDataDisposable = null;
        }
        mReadRealtimeDataDisposable = Observable.interval(initialDelay, interval, timeUnit).subscribe(aLong -> {
            if (isConnected()) {
                readRealtimeData();
            } else {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mReadRealtimeDataDisposable != null) {
                            mReadRealtimeDataDisposable.dispose();
                            mReadRealtimeDataDisposable = null;
                        }
                    }
                });
            }
        });
        addDisposable(mReadRealtimeDataDisposable);
    }

    /**
     * Parses a realtime reply: work state [1], elapsed time [2..5] as a 32-bit number, level [6],
     * volume [7] and remaining time [8] plus one, so '04' shows as 5. Always returns null, so no
     * record is built from realtime data; the values reach only the home-page LiveData.
     */
    @Override
    public Records8631Table instructDataToRealtimeData(String[] dataArray) {
        if (dataArray == null ||
                dataArray.length < 9) {
            return null;
        }
        HomePageData homePageData = new HomePageData();
        homePageData.setWorkState(Integer.parseInt(dataArray[1], 16));

        String sTime = dataArray[2].concat(dataArray[3]).concat(dataArray[4]).concat(dataArray[5]);
        homePageData.setElapsedTime(Integer.parseInt(sTime, 16));
        homePageData.setLevel(Integer.parseInt(dataArray[6], 16));
        homePageData.setVolume(Integer.parseInt(dataArray[7], 16));
        homePageData.setRemainingTime(Integer.parseInt(dataArray[8], 16) + 1);

        // Read before the new value is posted, so it holds the previously delivered state for
        // comparison.
        HomePageData oldData = getHomePageDataLiveData().getValue();

        // Work just stopped: fetch the new history record
        if (Integer.parseInt(dataArray[1], 16) == 0 &&
                null != oldData && oldData.getWorkState() == 1) {
            // Only a 1 to 0 change triggers the request; repeated 0 readings, or a 0 with no
            // earlier data, do not.
            readHistory(0);
        }
        getHomePageDataLiveData().postValue(homePageData);
        return null;
    }

    @Override
    public boolean computeSaveTime(Records8631Table records8631Table) {
        return false;
    }

    /**
     * Lets the base class see every notification first, then dispatches on the tag in field 0.
     * Acknowledgements 'a0' and 'a1' (light, buzzer) and 'f2' (work) end their loading state. The
     * tags of setAppointSwitch, settingsSingleStart, setSound and setSoundVolume trigger a
     * settings reread, whose 'bf' reply is parsed below. Unlisted tags get no handling here.
     */
    @Override
    public void characteristicChange(String[] dataArray) {
        String dataInfo = GsonUtils.getInstance().getGson().toJson(dataArray);
        LogUtils.debug("ddd", "characteristicChange:" + dataInfo);
        super.characteristicChange(dataArray);
        String dataTag = dataArray[0];
        switch (dataTag) {
            case "a1":
            case "a0":
                getHomeOperateStatusLiveData().postSuccess();
                getHomeOperateStatusLiveData().postValue(true);
                break;
            case "f2":
                getHomeSingleStatusLiveData().postSuccess();
                getHomeSingleStatusLiveData().postValue(true);
                Integer.parseInt(dataArray[1], 16);
                break;
            case "ba":
            case "be":
            case "a6":
            case "a3":
                readSettings();
                break;
            case "bf":
                String dataInfo2 = GsonUtils.getInstance().getGson().toJson(dataArray);
                LogUtils.debug("DDD", "setting dataArray:" + dataInfo2);
                instructSettingsReply(dataArray);
                break;
            case "bd":
                instructAppointReply(dataArray);
                break;
            case "bc"://删除预约
                instructDeleteAppointReply(dataArray);
                break;
            case "bb"://设置预约
                instructSetAppointReply(dataArray);
                break;
        }
    }

    /**
     * Removes every locally stored record for this device's MAC once the device itself is deleted.
     */
    @Override
    public void deleteDeviceSuccess() {
        List<Records8631Table> tables = RecordQueryUtils.findRecords8631ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(tables)) {
            for (Records8631Table table : tables) {
                RecordQueryUtils.deleteRecord(table);
            }
        }
    }

    /**
     * observeForever has no lifecycle owner, so without this removal the observer would keep
     * starting pollers and keep this view model reachable after it is cleared.
     */
    @Override
    protected void onCleared() {
        getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    /**
     * Single-byte requests follow: 0xAC battery, 0xAB realtime data, 0xEE factory reset; each
     * returns what sendDataToDevice reports.
     */
    @Override
    public boolean readBattery() {
        final byte[] dataBytes = {(byte) 0xAC};
        return sendDataToDevice(mWriteGattCharacteristic, dataBytes);
    }

    @Override
    public boolean readRealtimeData() {
        final byte[] dataBytes = {(byte) 0xAB};
        return sendDataToDevice(mWriteGattCharacteristic, dataBytes);
    }

    @Override
    public boolean resetFactory() {
        final byte[] dataBytes = {(byte) 0xEE};
        return sendDataToDevice(mWriteGattCharacteristic, dataBytes);
    }

    /**
     * Sends 0xAA followed by year minus 2000, month, day, hour, minute and second, one byte each.
     * Calendar months count from 0, hence the + 1 (which binds before & 0xFF), so January goes out
     * as 1.
     */
    @Override
    public boolean syncDeviceTime() {
        Calendar calendar = Calendar.getInstance();
        final byte[] dataBytes = {(byte) 0xAA,
                (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF),
                (byte) (calendar.get(Calendar.MONTH) + 1 & 0xFF),
                (byte) (calendar.get(Calendar.DATE) & 0xFF),
                (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xFF),
                (byte) (calendar.get(Calendar.MINUTE) & 0xFF),
                (byte) (calendar.get(Calendar.SECOND) & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, dataBytes);
    }

    /**
     * Sends 0xCC plus the low byte of index, so 256 would go out as 0.
     */
    @Override
    public boolean readHistory(int index) {
        final byte[] dataBytes = {(byte) 0xCC, (byte) (index & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, dataBytes);
    }

    /**
     * A '0b' packet in field 2 is a record, saved only when at least 13 fields arrived, since
     * createTable reads up to field 12; 'ee' ends the history and starts the upload. Any parsing
     * exception drops the packet without saving or uploading.
     */
    @Override
    public void historyDataReply(String[] dataArray) {
        try {
            if (dataArray == null ||
                    dataArray.length < 3) {
                return;
            }

            if ("0b".equals(dataArray[2])) {
                if (dataArray.length >= 13) {
                    Records8631Table table = createTable(dataArray);

                    RecordQueryUtils.saveRecord(table);
                }
            } else if ("ee".equals(dataArray[2])) {// 历史记录发送完毕
                startUpload();
            }
        } catch (Exception e) {
            // malformed history packets are ignored
        }
    }

    /**
     * Replies come back as a series of 'bd' packets handled by instructAppointReply.
     */
    public boolean readAppoint() {
        final byte[] dataByte = {(byte) 0xBD, 0x00};
        return sendDataToDevice(mWriteGattCharacteristic, dataByte);
    }

    /**
     * Loading and -1 are posted only when the write went out, so a failed send leaves the previous
     * status in place.
     */
    public boolean deleteAppoint(int number) {
        final byte[] dataByte = {(byte) 0xBC, 0x00, (byte) (number & 0xFF)};
        boolean success = sendDataToDevice(mWriteGattCharacteristic, dataByte);
        if (success) {
            getDeleteAppointStatusLiveData().postLoading();
            getDeleteAppointStatusLiveData().postValue(-1);
        }
        return success;
    }

    /**
     * Encodes one appointment as 0xBB, 0x00, number, enabled flag, week value, hour, minute, a
     * zero seconds byte and the start duration as four big-endian bytes (3600 becomes 00 00 0E
     * 10). openTime must be "hours:minutes" and the other bean fields numeric strings, or a
     * NumberFormatException reaches the caller before anything is sent.
     */
    public boolean setAppoint(AppointmentTimingBean timingBean) {
        int number = Integer.parseInt(timingBean.getNumber());
        int isOpen = Integer.parseInt(timingBean.getIsOpen());
        int week = ScheduleUtils.weekStringToValue(timingBean.getWeek());
        int hour = Integer.parseInt(timingBean.getOpenTime().split(":")[0]);
        int minute = Integer.parseInt(timingBean.getOpenTime().split(":")[1]);
        long duration = Long.parseLong(timingBean.getStartDuration());
        final byte[] dataByte = {
                (byte) 0xBB, 0x00,
                (byte) (number & 0xFF),
                (byte) (isOpen & 0xFF),
                (byte) (week & 0xFF),
                (byte) (hour & 0xFF),
                (byte) (minute & 0xFF),
                (byte) (0 & 0xFF),
                (byte) ((duration >>> 24) & 0xFF),
                (byte) ((duration >>> 16) & 0xFF),
                (byte) ((duration >>> 8) & 0xFF),
                (byte) (duration & 0xFF),
        };
        boolean success = sendDataToDevice(mWriteGattCharacteristic, dataByte);
        if (success) {
            getSetAppointStatusLiveData().postLoading();
            getSetAppointStatusLiveData().postValue(-1);
        }
        return success;
    }

    /**
     * Its 'ba' acknowledgement makes characteristicChange reread the settings.
     */
    public boolean setAppointSwitch(boolean isOpen) {
        final byte[] dataByte = {(byte) 0xBA,
                (byte) ((isOpen ? 1 : 0) & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, dataByte);
    }

    /**
     * The 'bf' reply is parsed by instructSettingsReply.
     */
    public boolean readSettings() {
        final byte[] dataByte = {(byte) 0xBF, 0x00};
        return sendDataToDevice(mWriteGattCharacteristic, dataByte);
    }

    /**
     * Sends 0xBE, the on/off byte, then singleWorkTime as four big-endian bytes, the same 32-bit
     * form instructSettingsReply reads back.
     */
    public boolean settingsSingleStart(boolean isOpen, int singleWorkTime) {
        final byte[] dataByte = {(byte) 0xBE,
                (byte) ((isOpen ? 1 : 0) & 0xFF),
                (byte) ((singleWorkTime >>> 24) & 0xFF),
                (byte) ((singleWorkTime >>> 16) & 0xFF),
                (byte) ((singleWorkTime >>> 8) & 0xFF),
                (byte) (singleWorkTime & 0xFF),
        };
        return sendDataToDevice(mWriteGattCharacteristic, dataByte);
    }

    /**
     * Reads the bean's fields directly and sends list setup as two big-endian bytes, so 300 goes
     * out as 01 2C; the bean's volume is not sent here, setSoundVolume does that.
     */
    public boolean setSound(SettingsBean settingsBean) {
        int soundMaster = settingsBean.soundMaster;
        int soundIntervalTime = settingsBean.soundIntervalTime;
        int soundListSetup = settingsBean.soundListSetup;
        final byte[] dataByte = {(byte) 0xa6,
                (byte) (soundMaster & 0xFF),
                (byte) (soundIntervalTime & 0xFF),
                (byte) ((soundListSetup >>> 8) & 0xFF),
                (byte) (soundListSetup & 0xFF),
        };
        return sendDataToDevice(mWriteGattCharacteristic, dataByte);
    }

    /**
     * Only the low byte of volume is sent.
     */
    public boolean setSoundVolume(int volume) {
        final byte[] dataByte = {(byte) 0xA3, (byte) (volume & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, dataByte);
    }

    /**
     * Values of one realtime reply as filled in by instructDataToRealtimeData; remainingTime
     * already includes the + 1 added there.
     */
    public static class HomePageData {
        private int workState;
        private int elapsedTime;
        private int level;
        private int volume;
        private int remainingTime;

        public int getLevel() {
            return level;
        }

        public int getVolume() {
            return volume;
        }

        public int getElapsedTime() {
            return elapsedTime;
        }

        public int getRemainingTime() {
            return remainingTime;
        }

        public int getWorkState() {
            return workState;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setElapsedTime(int elapsedTime) {
            this.elapsedTime = elapsedTime;
        }

        public void setRemainingTime(int remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setWorkState(int workState) {
            this.workState = workState;
        }
    }

    /**
     * characteristicChange has no 'a2' case, so unlike the other home-page commands no loading or
     * success state is posted for this one.
     */
    public boolean homePageSetLevel(int level) {
        final byte[] dataByte = {(byte) 0xA2, (byte) (level & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, dataByte);
    }

    /**
     * Marks the work status as loading with false; the 'f2' acknowledgement sets it to true with
     * success.
     */
    public boolean homePageOpenWork(boolean isOpenWork) {
        final byte[] dataBytes = {(byte) 0xF2, (byte) ((isOpenWork ? 1 : 0) & 0xFF)};
        boolean success = sendDataToDevice(mWriteGattCharacteristic, dataBytes);
        if (success) {
            getHomeSingleStatusLiveData().postLoading();
            getHomeSingleStatusLiveData().postValue(false);
        }
        return success;
    }

    /**
     * Light and buzzer share the operate status, and either acknowledgement ('a0' or 'a1')
     * completes it, so overlapping light and buzzer commands cannot be told apart there.
     */
    public boolean homePageOpenLight(boolean isOpenLight) {
        final byte[] dataBytes = {(byte) 0xA0, (byte) (isOpenLight ? 1 : 0)};
        boolean success = sendDataToDevice(mWriteGattCharacteristic, dataBytes);
        if (success) {
            getHomeOperateStatusLiveData().postLoading();
            getHomeOperateStatusLiveData().postValue(false);
        }
        return success;
    }

    public boolean homePageBuzzerOpen(boolean isBuzzerOpen) {
        final byte[] dataBytes = {(byte) 0xA1, (byte) (isBuzzerOpen ? 1 : 0)};
        boolean success = sendDataToDevice(mWriteGattCharacteristic, dataBytes);
        if (success) {
            getHomeOperateStatusLiveData().postLoading();
            getHomeOperateStatusLiveData().postValue(false);
        }
        return success;
    }

    /**
     * Blocks until the paged upload finishes. Returns false without uploading for a null or empty
     * list or with no network, and false if the wait is interrupted; otherwise true only if no
     * page request failed.
     */
    public boolean uploadRecords(List<UploadWorkDurationBean> uploadBeans) {
        if (null == uploadBeans ||
                uploadBeans.isEmpty() ||
                !NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }
        try {
            groupingUploadRecords(uploadBeans);
            return !mUploadFailed;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * Sends one page as a JSON array. succeeded is a one-element array so the subscriber callback
     * can set it, and it becomes true only for a response with retCode 0.
     */
    private void realUploadRecords(List<UploadWorkDurationBean> uploadBeans) {
        String jsonParam = GsonUtils.getInstance().getGson().toJson(uploadBeans);
        final CountDownLatch requestLatch = mUploadRequestLatch;
        final boolean[] succeeded = {false};

        getNetworkService().saveBlsyRecords(jsonParam, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .doFinally(() -> {
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse newsResp) {
                        succeeded[0] = newsResp.getRetCode() == 0;
                    }
                });
    }

    /**
     * Runs startUploadHistoryRunnable inside map, where it blocks while waiting for the uploads,
     * and turns any exception from it into false. The upload-history status shows loading with
     * false on subscribe, then true with success or false with error.
     */
    private void startUpload() {
        Observable.just("").map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(@NonNull String s) throws Exception {
                try {
                    return startUploadHistoryRunnable();
                } catch (Exception e) {
                    return false;
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        if (success) {
                            getUploadHistoryStatusLiveData().postValue(true);
                            getUploadHistoryStatusLiveData().postSuccess();
                        } else {
                            getUploadHistoryStatusLiveData().postValue(false);
                            getUploadHistoryStatusLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postError();
                    }
                });
    }

    /**
     * Synchronized, so overlapping end-of-history replies upload one after the other, and the
     * second reads only records the first left behind. Each stored record for the MAC is converted
     * with the current time-zone offset and location, longitude from index 0 and latitude from
     * index 1.
     */
    private synchronized boolean startUploadHistoryRunnable() {
        boolean isSuccess = false;
        List<Records8631Table> dataList = RecordQueryUtils.findRecords8631ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(dataList)) {
            List<UploadWorkDurationBean> uploadBeans = new ArrayList<>();
            String[] latLongitude = getLatLongitude();
            for (Records8631Table table : dataList) {
                UploadWorkDurationBean durationBean = new UploadWorkDurationBean();
                durationBean.setMac(getDeviceMac());
                durationBean.setStartTime(table.getStartTime());
                durationBean.setStopTime(table.getStopTime());
                durationBean.setDuration(table.getDuration());
                durationBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                durationBean.setLongitude(latLongitude[0]);
                durationBean.setLatitude(latLongitude[1]);

                uploadBeans.add(durationBean);
            }
            if (!uploadBeans.isEmpty()) {
                isSuccess = uploadRecords(uploadBeans);
                // Only the rows read at the start are deleted, so records saved while the upload
                // ran stay for the next one; on any failure every row is kept and sent again
                // later.
                if (isSuccess) {
                    // 删除所有已经上传成功的数据
                    for (Records8631Table table : dataList) {
                        RecordQueryUtils.deleteRecord(table);
                    }
                }
            }
        }
        return isSuccess;
    }

    public LiveDataWithState<Boolean> getHomeSingleStatusLiveData() {
        return mHomeSingleStatusLiveData;
    }

    public MutableLiveData<HomePageData> getHomePageDataLiveData() {
        return mHomePageLiveData;
    }

    public LiveDataWithState<Boolean> getHomeOperateStatusLiveData() {
        return mHomeOperateStatusLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointStatusLiveData() {
        return mDeleteAppointStatusLiveData;
    }

    public LiveDataWithState<Integer> getSetAppointStatusLiveData() {
        return mSetAppointStatusLiveData;
    }

    public MutableLiveData<SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointLiveData() {
        return mAppointLiveData;
    }

    /**
     * Resolves the write characteristic (service 0000ae30, characteristic 0000ae01, short UUIDs on
     * the Bluetooth base UUID) before the base class handles the descriptor. With a null GATT the
     * previous characteristic is kept.
     */
    @Override
    public void writeDescriptor(BluetoothGatt bluetoothGatt, String dataInfo) {
        if (bluetoothGatt != null) {
            mWriteGattCharacteristic = bluetoothGatt.getService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"))
                    .getCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"));
        }
        super.writeDescriptor(bluetoothGatt, dataInfo);
    }

    /**
     * Settings parsed from a 'bf' reply and read by setSound; fields that a short reply lacks stay
     * 0.
     */
    public static class SettingsBean {
        /*
         * 预约总开关
         */
        private int appointMaster;
        /*
         * 单次工时开关
         */
        private int singleOnOff;
        /*
         * 单次工时
         */
        private int singleWorkTime;
        /*
         * 开启的预约数量
         */
        private int appointCount;
        /*
         * 声音模块是否开启
         */
        private int soundMaster;
        /*
         * 声音模块监听设置
         */
        private int soundListSetup;
        /*
         * 循环播放时间
         */
        private int soundIntervalTime;
        /*
         * 音量值
         */
        private int soundVolume;

        public int getAppointCount() {
            return appointCount;
        }

        public int getAppointMaster() {
            return appointMaster;
        }

        public int getSingleOnOff() {
            return singleOnOff;
        }

        public int getSingleWorkTime() {
            return singleWorkTime;
        }

        public int getSoundIntervalTime() {
            return soundIntervalTime;
        }

        public int getSoundListSetup() {
            return soundListSetup;
        }

        public int getSoundMaster() {
            return soundMaster;
        }

        public int getSoundVolume() {
            return soundVolume;
        }

        public void setAppointCount(int appointCount) {
            this.appointCount = appointCount;
        }

        public void setAppointMaster(int appointMaster) {
            this.appointMaster = appointMaster;
        }

        public void setSingleOnOff(int singleOnOff) {
            this.singleOnOff = singleOnOff;
        }

        public void setSingleWorkTime(int singleWorkTime) {
            this.singleWorkTime = singleWorkTime;
        }

        public void setSoundIntervalTime(int soundIntervalTime) {
            this.soundIntervalTime = soundIntervalTime;
        }

        public void setSoundListSetup(int soundListSetup) {
            this.soundListSetup = soundListSetup;
        }

        public void setSoundMaster(int soundMaster) {
            this.soundMaster = soundMaster;
        }

        public void setSoundVolume(int soundVolume) {
            this.soundVolume = soundVolume;
        }

        /**
         * Printed by the debug log in instructSettingsReply.
         */
        @Override
        public String toString() {
            return "Device8631SettingBean{" +
                    "appointMaster=" + appointMaster +
                    ", singleOnOff=" + singleOnOff +
                    ", singleWorkTime=" + singleWorkTime +
                    ", appointCount=" + appointCount +
                    ", soundMaster=" + soundMaster +
                    ", soundListSetup=" + soundListSetup +
                    ", soundIntervalTime=" + soundIntervalTime +
                    ", soundVolume=" + soundVolume +
                    '}';
        }
    }
}
