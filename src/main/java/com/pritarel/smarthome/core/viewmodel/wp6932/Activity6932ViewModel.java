/*
 * Drives a Bluetooth LE sensor device from a view model. It writes one- to seven-byte command
 * frames to a single write characteristic, parses the hex-token replies into realtime, settings
 * and history values, and publishes them through LiveData. When the connection status turns true,
 * it syncs the device clock and starts interval polls for realtime data and battery; when it turns
 * false, it shows the latest values fetched from the server instead. History records from the
 * device are stored locally by MAC, expanded into one upload bean per reading, and sent to the
 * server in paced slices of 30, with mUploadFailed and mUploadRequestLatch shared between the
 * slicing method and each request. writeDescriptor must run before any command is sent, because it
 * is what sets the write characteristic.
 */
package com.pritarel.smarthome.core.viewmodel.wp6932;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.bean.Records6932Table;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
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

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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

import io.reactivex.functions.Function;

import logging.LogUtils;

public class Activity6932ViewModel
        extends LastBaseViewModel<Records6932Table> {


    private final String LOG_TAG = "Activity6932ViewModel";

    /**
     * Carries the latest RealtimeData, posted either from a parsed device frame or from the
     * server's most recent records, so the home page reads one source of values in both connection
     * states.
     */
    private final MutableLiveData<RealtimeData> mHomePageLiveData = new MutableLiveData<>();

    /**
     * Receives a new SettingsData each time a reply whose first token is bf is parsed by
     * instructSettingsReply.
     */
    private final MutableLiveData<SettingsData> mSettingPageLiveData = new MutableLiveData<>();
    /**
     * Holds today's record list from the server; it is only posted when the list is non-empty, so
     * an empty answer keeps the previous list on screen.
     */
    private final MutableLiveData<List<QueryIntelligentRecordsBean.RecordsListBeanX>> mHomeTodayRecordLiveData = new MutableLiveData<>();

    /**
     * Target of every command frame; it stays null until writeDescriptor finds it on the GATT
     * service, so any command sent earlier passes null to sendDataToDevice.
     */
    private BluetoothGattCharacteristic mWriteGattCharacteristic;
    /**
     * Handles of the three polling timers; each interval method disposes its old handle before
     * starting a new one, and a timer clears its own handle on the main handler once the device is
     * disconnected.
     */
    private Disposable mReadRealtimeDataDisposable, mReadHistoryDataDisposable, mReadBatteryDataDisposable;
    /**
     * Set by an error in the slice stream or by any slice request that ends without onSuccess, and
     * read after the waits in groupingUploadRecords; volatile because the writers and the waiting
     * reader are on different threads.
     */
    private volatile boolean mUploadFailed;
    /**
     * Latch of the current upload pass, counted down once per finished slice request;
     * realUploadRecords copies it at call time, so each request releases the latch of its own
     * pass.
     */
    private volatile CountDownLatch mUploadRequestLatch;
    /**
     * Formats to exactly three decimals with English symbols, so the decimal separator is a dot
     * that Float.parseFloat accepts in every locale; e.g. 123 / 1000 formats as 0.123.
     */
    DecimalFormat mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Always reports false for this device.
     */
    @Override
    public boolean computeSaveTime(Records6932Table records6932Table) {
        return false;
    }


    /**
     * Parses a realtime frame of at least 14 hex tokens. Token 0 is not read, tokens 1, 2 and 13
     * are single-byte values, and each two-token pair is joined big-endian before parsing; e.g.
     * tokens 01 and 2c give hex 012c = 300. The result reaches the home page through postValue, so
     * this method can run off the main thread, and it always returns null.
     */
    @Override
    public Records6932Table instructDataToRealtimeData(String[] instructDataHex) {
        if (instructDataHex == null || instructDataHex.length < 14) return null;
        RealtimeData realtimeData = new RealtimeData();
        int temperature = Integer.parseInt(instructDataHex[1], 16);
        int humidity = Integer.parseInt(instructDataHex[2], 16);
        int pm1 = Integer.parseInt(instructDataHex[3].concat(instructDataHex[4]), 16);
        int pm25 = Integer.parseInt(instructDataHex[5].concat(instructDataHex[6]), 16);
        int pm10 = Integer.parseInt(instructDataHex[7].concat(instructDataHex[8]), 16);
        int ch2o = Integer.parseInt(instructDataHex[9].concat(instructDataHex[10]), 16);
        int tvoc = Integer.parseInt(instructDataHex[11].concat(instructDataHex[12]), 16);
        int aqi = Integer.parseInt(instructDataHex[13], 16);

        realtimeData.setTemperature(temperature);
        realtimeData.setHumidity(humidity);
        realtimeData.setPm1(pm1);
        realtimeData.setPm25(pm25);
        realtimeData.setPm10(pm10);
        // ch2o arrives in thousandths: a raw 123 becomes 0.123 after the three-decimal format and
        // reparse.
        realtimeData.setCh2o(Float.parseFloat(mDecimalFormat2.format((float) ch2o / 1000)));
        // tvoc is scaled the same way, then rounded once more through thousandths: raw 1234 gives
        // 1.234, times 1000 rounds to 1234, and the float division by 1000 gives 1.234 again.
        realtimeData.setTvoc((float) Math.round(Float.parseFloat(mDecimalFormat2.format((float) tvoc / 1000)) * 1000)/1000);
        realtimeData.setAqi(aqi);
        getHomePageDataLiveData().postValue(realtimeData);
        return null;
    }

    /**
     * Starts polling the device once connected, otherwise loads the latest records from the server
     */
    private final Observer<Boolean> mDeviceConnectionObserver = connect -> {
        // On connect, the clock sync is written at once. Realtime polling starts 1.5 s later and
        // ticks every second, battery polling starts 2 s later and ticks every 18 s, and today's
        // server records are requested right away.
        if (connect) {
            syncDeviceTime();
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    intervalHomePageData(0, 1, TimeUnit.SECONDS);
                }
            }, 1500);

            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    intervalBatteryData(0, 18, TimeUnit.SECONDS);
                }
            }, 2000);

            // query today record
            queryTodayRecord();
        } else {
            // Without a device link, the home page is filled from the server's most recent records
            // for this MAC.
            queryRecentlyRecords();
        }
    };

    /**
     * Starts the connection before observing its status. observeForever has no lifecycle owner, so
     * the observer stays attached until onCleared removes it.
     */
    public Activity6932ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);

        deviceBleConnection();
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }


    /**
     * Builds a local history row from a frame of at least 20 hex tokens, a length both callers
     * check. Tokens 1 to 6 form the timestamp text, 7 and 8 are single bytes, pairs 9-10 through
     * 17-18 are joined big-endian, and token 19 is the aqi.
     */
    private Records6932Table createTable(String[] instructDataHex) {
        // Pads each time part to two digits, so a day token of hex 9 is written as 09 and the text
        // can pass the yyyy-MM-dd HH:mm:ss check done before upload.
        DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        Records6932Table records6932Table = new Records6932Table();
        records6932Table.setMac(getDeviceMac());
        // The year token counts from 2000, so the stored year is 2000 plus its parsed value; the
        // remaining tokens give month, day, hour, minute and second in that order.
        String time = (Integer.valueOf(instructDataHex[1], 16) + 2000)
                + "-"
                + decimalFormat.format(Long.valueOf(instructDataHex[2], 16))
                + "-"
                + decimalFormat.format(Long.valueOf(instructDataHex[3], 16))
                + " "
                + decimalFormat.format(Long.valueOf(instructDataHex[4], 16))
                + ":"
                + decimalFormat.format(Long.valueOf(instructDataHex[5], 16))
                + ":"
                + decimalFormat.format(Long.valueOf(instructDataHex[6], 16));
        records6932Table.setTime(time);
        records6932Table.setTemp(Integer.parseInt(instructDataHex[7], 16));
        records6932Table.setHumidity(Integer.parseInt(instructDataHex[8], 16));
        records6932Table.setPm1(Integer.parseInt(instructDataHex[9].concat(instructDataHex[10]), 16));
        records6932Table.setPm25(Integer.parseInt(instructDataHex[11].concat(instructDataHex[12]), 16));
        records6932Table.setPm10(Integer.parseInt(instructDataHex[13].concat(instructDataHex[14]), 16));
        // As on the realtime path, ch2o and tvoc are stored as the raw value divided by 1000, cut
        // to three decimals.
        records6932Table.setCh2o(Float.parseFloat(mDecimalFormat2.format((float) Integer.parseInt(instructDataHex[15].concat(instructDataHex[16]), 16) / 1000)));
        records6932Table.setTvoc(Float.parseFloat(mDecimalFormat2.format((float) Integer.parseInt(instructDataHex[17].concat(instructDataHex[18]), 16) / 1000)));
        records6932Table.setAqi(Integer.parseInt(instructDataHex[19], 16));

        return records6932Table;
    }

    /**
     * Builds one server reading. latLongitude[0] is stored as longitude and latLongitude[1] as
     * latitude, dt is the numeric data type code and vs is the value as text. The UTC offset is
     * read again for each bean.
     */
    private UploadRecordBean createUploadRecord(String[] latLongitude, String time, String dt, String vs) {
        UploadRecordBean uploadRecord = new UploadRecordBean();
        uploadRecord.setMac(getDeviceMac());
        uploadRecord.setTime(time);
        uploadRecord.setTimeZone(DateUtils.getUtcTimeZoneOffset());
        uploadRecord.setLongitude(latLongitude[0]);
        uploadRecord.setLatitude(latLongitude[1]);
        uploadRecord.setDataType(dt);
        uploadRecord.setValue(vs);
        return uploadRecord;
    }

    /**
     * Once the device is removed, every locally stored history row for its MAC is deleted, so none
     * of them can be uploaded later.
     */
    @Override
    public void deleteDeviceSuccess() {
        List<Records6932Table> records6932Tables = RecordQueryUtils.findRecords6932ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(records6932Tables)) {
            for (Records6932Table records6932Table : records6932Tables) {
                RecordQueryUtils.deleteRecord(records6932Table);
            }
        }
    }

    /**
     * Sends the one-byte 0xCB frame and returns the result of sendDataToDevice unchanged.
     */
    @Override
    public boolean calibrate() {
        final byte[] orderBytes = {(byte) 0xCB};
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    /**
     * Dispatches notification frames by their first token after the base class has seen them. The
     * a0 to a9 and ca acknowledgements match the opcodes of the setters below, from setScreenTime
     * (a0) to setRecordInterval (ca), and all of them show the same success dialog.
     */
    @Override
    public void characteristicChange(String[] instructDataHex) {
        super.characteristicChange(instructDataHex);
        LogUtils.debug(LOG_TAG, Arrays.toString(instructDataHex));
        // Tokens are compared as lower-case strings, so a frame whose first token is in upper case
        // matches no case.
        switch (instructDataHex[0]) {
            case "bf":
                instructSettingsReply(instructDataHex);
                break;
            // setting replies
            case "a0":
            case "a1":
            case "a2":
            case "a3":
            case "a4":
            case "a5":
            case "a6":
            case "a7":
            case "a8":
            case "a9":
            case "ca":
                // success
                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                break;
            case "dd":
                // A dd frame carries one history record; shorter frames are dropped before
                // createTable, which reads up to token 19.
                if (instructDataHex.length < 20) return;
                // history data
                Records6932Table records6932Table = createTable(instructDataHex);
                RecordQueryUtils.saveRecord(records6932Table);
                // start upload historical data
                startUpload();
                break;
        }
        if (instructDataHex[0].equals("ab")) {
            // no extra handling for the realtime data reply
        }
    }

    /**
     * history data reply
     */
    @Override
    public void historyDataReply(String[] instructDataHex) {
        // Frames of 20 or more tokens are history records and are only stored. Shorter frames of
        // at least 4 tokens are checked for eeee in tokens 2 and 3, and that is the point at which
        // the stored rows are uploaded.
        if (instructDataHex == null || instructDataHex.length < 4) return;

        if (instructDataHex.length >= 20) {
            Records6932Table records6932Table = createTable(instructDataHex);
            RecordQueryUtils.saveRecord(records6932Table);
            return;
        }

        String nextSumStr = instructDataHex[2].concat(instructDataHex[3]);
        if ("eeee".equals(nextSumStr)) {
            // start upload historical data
            startUpload();
        }
    }

    /**
     * Uploads the records in slices of 30, one slice every 500 ms, and blocks the calling thread
     * until the slice stream ends and, unless a failure is already known, every slice's request
     * has finished. For 65 records, groupCount is (65 + 29) / 30 = 3, giving slices
     * [0,30), [30,60) and [60,65).
     */
    private void groupingUploadRecords(List<UploadRecordBean> lightRecords)
            throws InterruptedException {

        // Released once, by either onComplete or onError of the slice stream.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // Reset for each pass, so a failure from an earlier pass does not carry over.
        mUploadFailed = false;
        // One count per slice, using the same ceiling division as the emitter, so it reaches zero
        // only after every slice request has finished; e.g. 80 beans give 3.
        CountDownLatch requestLatch = new CountDownLatch((lightRecords.size() + 30 - 1) / 30);
        // Published through the field because realUploadRecords only receives the slice and must
        // count this latch down.
        mUploadRequestLatch = requestLatch;

        synchronized (countDownLatch) {
            // Emits the records in groups of 30, one group every 500 ms
            Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
                        int maxSize = lightRecords.size();
                        int groupCount = (maxSize + 30 - 1) / 30;

                        for (int i = 0; i < groupCount; i++) {
                            int start = i * 30;
                            // The last slice is cut at maxSize; e.g. with 80 beans the third slice
                            // runs from 60 to 80.
                            int end = Math.min((i + 1) * 30, maxSize);
                            LogUtils.debug(LOG_TAG, "开始位置：" + start + "；结束位置：" + end);
                            // subList is a view over lightRecords, so the caller's list must not
                            // be changed structurally while slices are still being serialized.
                            List<UploadRecordBean> group = lightRecords.subList(start, end);
                            emitter.onNext(group);
                        }
                        emitter.onComplete();
                    }), Observable.interval(500, TimeUnit.MILLISECONDS),
                            (group, tick) -> group)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<UploadRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadRecordBean> uploadRecordBeans) {
                            // This only starts the request; its completion is tracked by
                            // requestLatch, not by this stream.
                            realUploadRecords(uploadRecordBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A stream error means some slices were never sent, so their
                            // count-downs may never come; marking the failure here is what lets
                            // the request-latch wait be skipped.
                            mUploadFailed = true;
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onComplete() {
                            // Completion only means every slice was handed to realUploadRecords;
                            // the requests may still be running.
                            countDownLatch.countDown();
                        }
                    });

            // Wait until the counting completes
            countDownLatch.await();
            if (!mUploadFailed) {
                // Blocks until every slice request has finished, successfully or not; the
                // doFinally in realUploadRecords guarantees each count-down.
                requestLatch.await();
            }
        }
    }

    /**
     * Parses a settings reply of at least 16 tokens. Tokens 1 to 4 are single-byte values, 5 to 8
     * are the alarm thresholds, 9 to 13 are the sensor adjustments, and 14-15 hold the big-endian
     * record interval.
     */
    private void instructSettingsReply(String[] instructDataHex) {
        if (instructDataHex == null || instructDataHex.length < 16) return;

        SettingsData settingsData = new SettingsData();
        settingsData.setShutdownTime(Integer.parseInt(instructDataHex[1], 16));
        settingsData.setMeasureSpeed(Integer.parseInt(instructDataHex[2], 16));
        settingsData.setBrightness(Integer.parseInt(instructDataHex[3], 16));
        settingsData.setScreenTime(Integer.parseInt(instructDataHex[4], 16));

        alarmParams(instructDataHex, settingsData);

        sensorSettings(instructDataHex, settingsData);
        // record interval is reported in seconds, stored in minutes
        settingsData.setRecordInterval(Integer.parseInt(instructDataHex[14].concat(instructDataHex[15]), 16) / 60);
        getSettingPageDataLiveData().postValue(settingsData);
    }

    /**
     * Token 12 goes to pm25Bias through setPm25Bias2, and token 13 goes to pm25FineTuning.
     */
    private void sensorSettings(String[] instructDataHex, SettingsData settingsData) {
        SettingsData.SensorSettingsBean sensorSettingsBean = new SettingsData.SensorSettingsBean();
        sensorSettingsBean.setFormaldehydeFineTuning(Integer.parseInt(instructDataHex[9], 16));
        sensorSettingsBean.setFormaldehydeSensorBias(Integer.parseInt(instructDataHex[10], 16));
        sensorSettingsBean.setTempSensorBias(Integer.parseInt(instructDataHex[11], 16));
        sensorSettingsBean.setPm25Bias2(Integer.parseInt(instructDataHex[12], 16));
        sensorSettingsBean.setPm25FineTuning(Integer.parseInt(instructDataHex[13], 16));
        settingsData.setSensorSettings(sensorSettingsBean);
    }

    /**
     * Reads the thresholds from tokens 5 to 8 in the same order that setAlarmParams writes them
     * after opcode a4.
     */
    private void alarmParams(String[] instructDataHex, SettingsData settingsData) {
        SettingsData.AlarmParamsBean alarmParamsBean = new SettingsData.AlarmParamsBean();
        alarmParamsBean.setFirstThreshold(Integer.parseInt(instructDataHex[5], 16));
        alarmParamsBean.setSecondThreshold(Integer.parseInt(instructDataHex[6], 16));
        alarmParamsBean.setThirdThreshold(Integer.parseInt(instructDataHex[7], 16));
        alarmParamsBean.setFourthThreshold(Integer.parseInt(instructDataHex[8], 16));
        settingsData.setAlarmParams(alarmParamsBean);
    }

    public MutableLiveData<RealtimeData> getHomePageDataLiveData() {
        return mHomePageLiveData;
    }

    public MutableLiveData<SettingsData> getSettingPageDataLiveData() {
        return mSettingPageLiveData;
    }

    public MutableLiveData<List<QueryIntelligentRecordsBean.RecordsListBeanX>> getHomeTodayRecordLiveData() {
        return mHomeTodayRecordLiveData;
    }

    /**
     * Starts a new realtime poll; the old timer is disposed first, so reconnecting never leaves
     * two timers writing 0xAB. Observable.interval ticks on RxJava's computation scheduler, so the
     * disconnect branch hands the disposal to the main handler and returns without writing.
     */
    private void intervalHomePageData(long initialDelay, long period, TimeUnit unit) {
        if (mReadRealtimeDataDisposable != null) {
            mReadRealtimeDataDisposable.dispose();
            mReadRealtimeDataDisposable = null;
        }
        mReadRealtimeDataDisposable = Observable.interval(initialDelay, period,
                        unit).subscribe(aLong -> {
                    // Each tick checks the link first; once it is down, the timer stops itself
                    // instead of sending a request.
                    if (!isConnected()) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (mReadRealtimeDataDisposable != null) {
                                    mReadRealtimeDataDisposable.dispose();
                                    mReadRealtimeDataDisposable = null;
                                }
                            }
                        });
                        return;
                    }
                    readRealtimeData();
                });
        addDisposable(mReadRealtimeDataDisposable);
    }

    /**
     * Follows the same pattern as intervalHomePageData, but each tick requests history with a
     * count of 0 through readHistory.
     */
    private void intervalHistoryData(long initialDelay, long period, TimeUnit unit) {
        if (mReadHistoryDataDisposable != null) {
            mReadHistoryDataDisposable.dispose();
            mReadHistoryDataDisposable = null;
        }
        mReadHistoryDataDisposable = Observable.interval(initialDelay, period,
                        unit).subscribe(aLong -> {
                    if (!isConnected()) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (mReadHistoryDataDisposable != null) {
                                    mReadHistoryDataDisposable.dispose();
                                    mReadHistoryDataDisposable = null;
                                }
                            }
                        });
                        return;
                    }
                    readHistory(0);
                });
        addDisposable(mReadHistoryDataDisposable);
    }

    /**
     * Follows the same pattern again and writes the battery request 0xAC on each tick; the connect
     * observer runs it every 18 s.
     */
    private void intervalBatteryData(long initialDelay, long period, TimeUnit unit) {
        if (mReadBatteryDataDisposable != null) {
            mReadBatteryDataDisposable.dispose();
            mReadBatteryDataDisposable = null;
        }
        mReadBatteryDataDisposable = Observable.interval(initialDelay, period,
                        unit).subscribe(aLong -> {
                    if (!isConnected()) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (mReadBatteryDataDisposable != null) {
                                    mReadBatteryDataDisposable.dispose();
                                    mReadBatteryDataDisposable = null;
                                }
                            }
                        });
                        return;
                    }
                    readBattery();
                });
        addDisposable(mReadBatteryDataDisposable);
    }


    @Override
    public boolean readBattery() {
        final byte[] orderBytes = {(byte) 0xAC};
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    /**
     * Only the low byte of sum is sent, so 256 goes out as 0 and 300 as 44.
     */
    @Override
    public boolean readHistory(int sum) {
        final byte[] orderBytes = {(byte) 0xCC, (byte) (sum & 0xFF)};
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    @Override
    public boolean readRealtimeData() {
        final byte[] orderBytes = {(byte) 0xAB};
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    /**
     * The frame is two bytes, and array initialization leaves the second at zero. The device
     * answers with a bf frame, which instructSettingsReply parses.
     */
    public boolean readSettings() {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xbf;
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    @Override
    public boolean resetFactory() {
        final byte[] orderBytes = new byte[1];
        orderBytes[0] = (byte) 0xee;
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    /**
     * Sends the four thresholds after opcode a4, each reduced to its low byte; the device's a4
     * acknowledgement triggers the success dialog in characteristicChange.
     */
    public boolean setAlarmParams(SettingsData.AlarmParamsBean et) {
        final byte[] orderBytes = new byte[5];
        orderBytes[0] = (byte) 0xa4;
        orderBytes[1] = (byte) (et.getFirstThreshold() & 0xFF);
        orderBytes[2] = (byte) (et.getSecondThreshold() & 0xFF);
        orderBytes[3] = (byte) (et.getThirdThreshold() & 0xFF);
        orderBytes[4] = (byte) (et.getFourthThreshold() & 0xFF);
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    public boolean setBrightness(int brightness) {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xa3;
        orderBytes[1] = (byte) (brightness & 0xFF);
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }


    /**
     * The plain byte cast keeps the low 8 bits just as the masked setters do, so -1 is sent as
     * 0xFF, while instructSettingsReply reads that byte back as 255.
     */
    public boolean setFormaldehydeBias(int i) {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xa6;
        orderBytes[1] = (byte) i;
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    public boolean setFormaldehydeTuning(int i) {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xa5;
        orderBytes[1] = (byte) i;
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    public boolean setMeasureSpeed(int i) {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xa2;
        orderBytes[1] = (byte) (i & 0xFF);
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    public boolean setPm25Bias(int i) {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xa8;
        orderBytes[1] = (byte) i;
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    public boolean setPm25Tuning(int i) {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xa9;
        orderBytes[1] = (byte) i;
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    /**
     * The interval goes out big-endian in two bytes; e.g. 300 becomes 0x01 0x2C, and values above
     * 65535 lose their high bits. instructSettingsReply reads the same pair back and divides it by
     * 60.
     */
    public boolean setRecordInterval(int i) {
        final byte[] orderBytes = new byte[3];
        orderBytes[0] = (byte) 0xca;
        orderBytes[1] = (byte) (i >>> 8 & 0xFF);
        orderBytes[2] = (byte) (i & 0xFF);
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    public boolean setScreenTime(int screenTime) {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xa0;
        orderBytes[1] = (byte) (screenTime & 0xFF);
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    public boolean setShutdownTime(int i) {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xa1;
        orderBytes[1] = (byte) (i & 0xFF);
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    public boolean setTempBias(int i) {
        final byte[] orderBytes = new byte[2];
        orderBytes[0] = (byte) 0xa7;
        orderBytes[1] = (byte) i;
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    /**
     * Sends the phone's local time as six bytes after 0xaa: the year minus 2000, then the month
     * (Calendar's value is zero-based, so 1 is added), day, hour 0 to 23, minute and second; e.g.
     * 14:05:09 gives 0x0E 0x05 0x09.
     */
    @Override
    public boolean syncDeviceTime() {
        Calendar calendar = Calendar.getInstance();
        final byte[] orderBytes = new byte[7];
        orderBytes[0] = (byte) 0xaa;
        orderBytes[1] = (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF);
        orderBytes[2] = (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xFF);
        orderBytes[3] = (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xFF);
        orderBytes[4] = (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xFF);
        orderBytes[5] = (byte) (calendar.get(Calendar.MINUTE) & 0xFF);
        orderBytes[6] = (byte) (calendar.get(Calendar.SECOND) & 0xFF);
        return sendDataToDevice(mWriteGattCharacteristic, orderBytes);
    }

    /**
     * Returns false without sending anything when the list is null or empty or when the network
     * is unavailable, and also when the wait is interrupted or a request fails or is cancelled.
     */
    public boolean uploadRecords(List<UploadRecordBean> uploadRecords) {
        if (uploadRecords == null
                || uploadRecords.isEmpty()
                || !NetworkUtils.isNetworkAvailable(getApplication())) return false;

        try {
            groupingUploadRecords(uploadRecords);
        } catch (InterruptedException e) {
            return false;
        }

        // True only if the slice stream did not error and every slice request reached onSuccess.
        return !mUploadFailed;
    }

    /**
     * Runs an upload pass inside a one-item Observable, so it can be moved off the caller's thread
     * and reported through NetworkObserver. Any exception from the pass becomes false rather than
     * an error.
     */
    private void startUpload() {
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String unused) throws Exception {
                        try {
                            return startUploadHistoryRunnable();
                        } catch (Exception e) {
                            return false;
                        }
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(),
                        true,
                        getApplication().getString(R.string.uploading_data_wait)) {
                    @Override
                    public void onSuccess(Boolean success) {
                        // After a successful pass, today's records are fetched again so the home
                        // page reflects the uploaded data, then the status LiveData moves to
                        // success.
                        if (success) {
                            queryTodayRecord();
                            getUploadHistoryStatusLiveData().postValue(true);
                            getUploadHistoryStatusLiveData().postSuccess();
                        } else {
                            // A false result covers every case: nothing stored, no valid row, or a
                            // failed or interrupted upload.
                            getUploadHistoryStatusLiveData().postValue(false);
                            getUploadHistoryStatusLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // The status switches to loading as soon as the pass is subscribed, before
                        // any row is read.
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postLoading();
                    }
                });
    }

    /**
     * Sends one slice as a JSON array of UploadRecordBean to saveRecordsIntelligent and reports
     * back only through mUploadFailed and the pass latch.
     */
    private void realUploadRecords(List<UploadRecordBean> uploadRecords) {
        String json = GsonUtils.getInstance()
                .getGson()
                .toJson(uploadRecords);
        // Captured now because the next pass replaces the field; counting down a newer latch would
        // release that pass too early.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        // A one-element array, so the success callback and the doFinally lambda share a mutable
        // flag.
        final boolean[] succeeded = {false};
        getNetworkService().saveRecordsIntelligent(1, json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse result) {
                        succeeded[0] = true;
                        LogUtils.debug(LOG_TAG, "realUploadRecords json：" + json);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Loads every stored row for the device, turns each valid row into eight upload beans, and
     * uploads them all in one pass; e.g. 10 rows give 80 beans, sent as slices of 30, 30 and 20.
     * It returns false when nothing is stored, no valid row remains or the upload fails. Because
     * the method is synchronized, passes started by several dd frames run one at a time.
     */
    private synchronized boolean startUploadHistoryRunnable() {
        List<Records6932Table> records6932Tables = RecordQueryUtils.findRecords6932ByMac(getDeviceMac());
        if (ScheduleUtils.isListEmpty(records6932Tables)) return false;

        List<UploadRecordBean> uploadRecords = new ArrayList<>();
        String[] latLongitude = getLatLongitude();
        for (Records6932Table records6932Table : records6932Tables) {
            String time = records6932Table.getTime();
            // Rows whose time text does not parse as yyyy-MM-dd HH:mm:ss are deleted at once, even
            // if the upload later fails.
            if (!DateUtils.isValidDate(time, "yyyy-MM-dd HH:mm:ss")) {
                RecordQueryUtils.deleteRecord(records6932Table);
                continue;
            }

            List<UploadRecordBean> childUploadRecords = new ArrayList<>();
            // pm2.5
            UploadRecordBean pm25Record = createUploadRecord(latLongitude, time, String.valueOf(1), String.valueOf(records6932Table.getPm25()));
            // tvoc
            UploadRecordBean tvocRecord = createUploadRecord(latLongitude, time, String.valueOf(4), String.valueOf(records6932Table.getTvoc()));
            // pm1
            UploadRecordBean pm1Record = createUploadRecord(latLongitude, time, String.valueOf(9), String.valueOf(records6932Table.getPm1()));
            // pm10
            UploadRecordBean pm10Record = createUploadRecord(latLongitude, time, String.valueOf(10), String.valueOf(records6932Table.getPm10()));
            // ch2o
            UploadRecordBean ch2oRecord = createUploadRecord(latLongitude, time, String.valueOf(5), String.valueOf(records6932Table.getCh2o()));
            //aqi
            UploadRecordBean aqiRecord = createUploadRecord(latLongitude, time, String.valueOf(14), String.valueOf(records6932Table.getAqi()));
            // 温度
            UploadRecordBean temperatureRecord = createUploadRecord(latLongitude, time, String.valueOf(2), String.valueOf(records6932Table.getTemp()));
            // 湿度
            UploadRecordBean humidityRecord = createUploadRecord(latLongitude, time, String.valueOf(3), String.valueOf(records6932Table.getHumidity()));


            childUploadRecords.add(pm25Record);
            childUploadRecords.add(tvocRecord);
            childUploadRecords.add(pm1Record);
            childUploadRecords.add(pm10Record);
            childUploadRecords.add(ch2oRecord);
            childUploadRecords.add(aqiRecord);
            childUploadRecords.add(temperatureRecord);
            childUploadRecords.add(humidityRecord);
            uploadRecords.addAll(childUploadRecords);
        }

        // This list is empty when every stored row had an invalid time.
        if (uploadRecords.isEmpty()) return false;


        // On failure every loaded row is kept, so the next pass uploads it again together with any
        // newer rows.
        if (!uploadRecords(uploadRecords)) return false;

        // Only the rows loaded at the start are deleted, so records saved while this upload was
        // running stay for the next pass. This point is reached once the server has accepted
        // every slice.
        for (Records6932Table records6932Table : records6932Tables) {
            RecordQueryUtils.deleteRecord(records6932Table);
        }
        return true;

    }

    /**
     * query records
     */
    public void queryRecentlyRecords() {
        // Asks the server for the most recent readings of this MAC, using the phone's UTC offset;
        // the reply uses the same data type codes that startUploadHistoryRunnable sends.
        String utcTimeZoneOffset = DateUtils.getUtcTimeZoneOffset();
        getNetworkService().queryMostRecentlyDetailRecordsIntelligent("1", utcTimeZoneOffset, getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecentlyDetailRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> result) {
                        LogUtils.debug(LOG_TAG, "queryMostRecentlyRecords " + result);
                        // A non-zero retCode or a missing result leaves the home page unchanged.
                        if (result.getRetCode() != 0 || result.getResult() == null) return;

                        List<MostRecentlyDetailRecordsBean.RecordsListBean> recordsList = result.getResult().getRecordsList();
                        RealtimeData realtimeData = new RealtimeData();
                        for (MostRecentlyDetailRecordsBean.RecordsListBean recordsListBean : recordsList) {
                            // Values arrive as text; integer fields keep only the whole part, so
                            // 23.7 becomes 23, and codes not listed below are ignored.
                            float v = Float.parseFloat(recordsListBean.getValue());
                            switch (recordsListBean.getDataType()) {
                                case 1:
                                    realtimeData.setPm25((int)v);
                                    break;
                                case 2:
                                    realtimeData.setTemperature((int)v);
                                    break;
                                case 3:
                                    realtimeData.setHumidity((int)v);
                                    break;
                                case 4:
                                    realtimeData.setTvoc(v);
                                    break;
                                case 5:
                                    realtimeData.setCh2o(v);
                                    break;
                                case 9:
                                    realtimeData.setPm1((int)v);
                                    break;
                                case 10:
                                    realtimeData.setPm10((int)v);
                                    break;
                                case 14:
                                    realtimeData.setAqi((int)v);
                                    break;
                            }
                            // The same object is posted after every entry, so the last post
                            // carries every field that was present.
                            getHomePageDataLiveData().postValue(realtimeData);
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
     * query today records
     */
    public void queryTodayRecord() {
        // Asks for this MAC's records with timeType 1 and type 1, using the phone's UTC offset,
        // and publishes them only when the list is non-empty.
        Map<String, Object> maps = new HashMap<>(3);
        maps.put("mac", getDeviceMac());
        maps.put("timeType", 1);
        maps.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        maps.put("type", 1);

        getNetworkService().queryIntelligentRecords(maps, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> result) {
                        LogUtils.debug(LOG_TAG, "queryTodayRecord " + result);
                        // A non-zero retCode or a missing result is ignored, which keeps the
                        // previous list.
                        if (result.getRetCode() != 0 || result.getResult() == null) return;

                        List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = result.getResult().getRecordsList();
                        if (!ScheduleUtils.isListEmpty(recordsList)) {
                            getHomeTodayRecordLiveData().postValue(recordsList);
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
     * Looks up the write characteristic before the base class handles the descriptor; a null gatt
     * leaves the previous characteristic in place.
     */
    @Override
    public void writeDescriptor(BluetoothGatt mBluetoothGatt, String uuid) {
        if (mBluetoothGatt != null) {
            BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"));
            mWriteGattCharacteristic = service.getCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"));
        }
        super.writeDescriptor(mBluetoothGatt, uuid);
    }

    /**
     * Removes the forever observer added in the constructor before the base class cleans up.
     */
    @Override
    protected void onCleared() {
        getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    /**
     * Settings read back from a bf frame. recordInterval is held in minutes, and the other values
     * are kept exactly as the device sent them.
     */
    public static class SettingsData {
        private int shutdownTime;
        private int recordInterval;
        private int brightness;
        private int screenTime;
        private int measureSpeed;
        private SettingsData.AlarmParamsBean alarmParams;
        private SettingsData.SensorSettingsBean sensorSettings;

        public int getRecordInterval() {
            return recordInterval;
        }

        public SettingsData.AlarmParamsBean getAlarmParams() {
            return alarmParams;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getMeasureSpeed() {
            return measureSpeed;
        }

        public int getScreenTime() {
            return screenTime;
        }

        public SettingsData.SensorSettingsBean getSensorSettings() {
            return sensorSettings;
        }


        public int getShutdownTime() {
            return shutdownTime;
        }

        public void setAlarmParams(SettingsData.AlarmParamsBean alarmParams) {
            this.alarmParams = alarmParams;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setMeasureSpeed(int measureSpeed) {
            this.measureSpeed = measureSpeed;
        }

        public void setRecordInterval(int recordInterval) {
            this.recordInterval = recordInterval;
        }

        public void setScreenTime(int screenTime) {
            this.screenTime = screenTime;
        }

        public void setSensorSettings(SettingsData.SensorSettingsBean sensorSettings) {
            this.sensorSettings = sensorSettings;
        }

        public void setShutdownTime(int shutdownTime) {
            this.shutdownTime = shutdownTime;
        }

        /**
         * The four thresholds from tokens 5 to 8, which setAlarmParams writes back in the same
         * order.
         */
        public static class AlarmParamsBean {
            private int firstThreshold, thirdThreshold, fourthThreshold;
            private int secondThreshold;

            public int getFirstThreshold() {
                return firstThreshold;
            }

            public int getFourthThreshold() {
                return fourthThreshold;
            }

            public int getSecondThreshold() {
                return secondThreshold;
            }

            public int getThirdThreshold() {
                return thirdThreshold;
            }

            public void setFirstThreshold(int firstThreshold) {
                this.firstThreshold = firstThreshold;
            }

            public void setFourthThreshold(int fourthThreshold) {
                this.fourthThreshold = fourthThreshold;
            }

            public void setSecondThreshold(int secondThreshold) {
                this.secondThreshold = secondThreshold;
            }

            public void setThirdThreshold(int thirdThreshold) {
                this.thirdThreshold = thirdThreshold;
            }
        }

        /**
         * Sensor adjustments from tokens 9 to 13. setPm25Bias2 is the setter of pm25Bias, whose
         * getter is getPm25Bias.
         */
        public static class SensorSettingsBean {
            private int pm25Bias, formaldehydeSensorBias, tempSensorBias, formaldehydeFineTuning, pm25FineTuning;

            public int getFormaldehydeFineTuning() {
                return formaldehydeFineTuning;
            }

            public int getFormaldehydeSensorBias() {
                return formaldehydeSensorBias;
            }

            public int getPm25Bias() {
                return pm25Bias;
            }

            public int getPm25FineTuning() {
                return pm25FineTuning;
            }

            public int getTempSensorBias() {
                return tempSensorBias;
            }

            public void setFormaldehydeFineTuning(int formaldehydeFineTuning) {
                this.formaldehydeFineTuning = formaldehydeFineTuning;
            }

            public void setFormaldehydeSensorBias(int formaldehydeSensorBias) {
                this.formaldehydeSensorBias = formaldehydeSensorBias;
            }

            public void setPm25Bias2(int pm25Bias) {
                this.pm25Bias = pm25Bias;
            }

            public void setPm25FineTuning(int pm25FineTuning) {
                this.pm25FineTuning = pm25FineTuning;
            }

            public void setTempSensorBias(int tempSensorBias) {
                this.tempSensorBias = tempSensorBias;
            }

            @Override
            public String toString() {
                return "SensorSetBean{" +
                        "formaldehydeFineTuning=" + formaldehydeFineTuning +
                        ", formaldehydeSensorBias=" + formaldehydeSensorBias +
                        ", tempSensorBias=" + tempSensorBias +
                        ", pm25Bias=" + pm25Bias +
                        ", pm25FineTuning=" + pm25FineTuning +
                        '}';
            }
        }
    }

    /**
     * Readings shown on the home page, filled from a device frame or from server records. ch2o and
     * tvoc are floats equal to the raw device value divided by 1000; the other fields are whole
     * numbers.
     */
    public static class RealtimeData {
        private int temperature;
        private int humidity;
        private int pm25;
        private int pm1;
        private int pm10;
        private float ch2o;
        private float tvoc;
        private int aqi;

        public int getAqi() {
            return aqi;
        }

        public float getCh2o() {
            return ch2o;
        }

        public int getHumidity() {
            return humidity;
        }

        public int getPm1() {
            return pm1;
        }

        public int getPm10() {
            return pm10;
        }

        public int getPm25() {
            return pm25;
        }

        public int getTemperature() {
            return temperature;
        }

        public float getTvoc() {
            return tvoc;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public void setCh2o(float ch2o) {
            this.ch2o = ch2o;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public void setPm1(int pm1) {
            this.pm1 = pm1;
        }

        public void setPm10(int pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(int pm25) {
            this.pm25 = pm25;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public void setTvoc(float tvoc) {
            this.tvoc = tvoc;
        }
    }
}
