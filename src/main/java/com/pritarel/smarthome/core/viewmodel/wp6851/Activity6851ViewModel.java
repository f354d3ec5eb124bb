/*
 * Drives one Bluetooth air-quality device: it writes commands as short byte arrays to a single
 * write characteristic, decodes the frames the device sends back as arrays of two-digit hex
 * tokens, and publishes the results through LiveData. Frames enter through characteristicChange
 * and historyDataReply, which look at the leading tokens and either post page data (realtime
 * values, settings, schedule slots, command status) or save history and alarm rows locally. An
 * end-of-transfer marker or an interval frame starts a background upload that turns stored rows
 * into JSON batches for the server and deletes the rows only after the server accepts everything.
 * Connection changes drive the rest: on connect it syncs the clock, reads settings and starts
 * one-second realtime and 18-second battery polling; on disconnect it fills the home page from the
 * server's most recent records.
 */
package com.pritarel.smarthome.core.viewmodel.wp6851;

import logging.LogUtils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.bean.Record6851AlarmTable;
import com.pritarel.smarthome.core.bean.Records6851Table;
import com.pritarel.smarthome.core.bean.Upload6851AlarmRecordBean;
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
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import io.reactivex.functions.Function;

import java.io.IOException;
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * In this class, rows reach the local store only from interval frames ("dd") and from history and
 * alarm frames, because instructDataToRealtimeData returns null and computeSaveTime returns false.
 */
public class Activity6851ViewModel extends LastBaseViewModel<Records6851Table> {
    private final String LOG_TAG = "Activity6851ViewModel";

    /**
     * Filled by queryTodayRecord only when the server returns a non-empty list, so an empty answer
     * leaves the previously posted records in place.
     */
    private final MutableLiveData<List<QueryIntelligentRecordsBean.RecordsListBeanX>> mHomeTodayRecordLiveData = new MutableLiveData<>();

    /**
     * Two sources post here: decoded realtime frames while connected, and the server's latest
     * records after a disconnect; observers cannot tell which one produced a value.
     */
    private final MutableLiveData<HomePageData> mHomePageLiveData = new MutableLiveData<>();
    /**
     * Receives one SettingPageData per "bf" reply that has at least nine tokens.
     */
    private final MutableLiveData<SettingPageData> mSettingPageLiveData = new MutableLiveData<>();
    /**
     * Gets a copy of mAppointList when the device sends its end-of-list frame, not on each entry.
     */
    private final MutableLiveData<List<Device6851AppointBean>> mAppointLiveData = new MutableLiveData<>();

    /**
     * Set in writeDescriptor; every command method passes this field to sendDataToDevice, so a
     * command sent before writeDescriptor has run passes null.
     */
    private BluetoothGattCharacteristic mWriteGattCharacteristic;

    /**
     * Delete status: -1 with the loading state while waiting for the device, 0 with success, or
     * 255 with error once the "bc" reply arrives.
     */
    private final LiveDataWithState<Integer> mDeleteAppointStatusLiveData = new LiveDataWithState<>();

    /**
     * Set status: -1 with loading after a write, then either success with a value taken from the
     * reply, or error with 0 or 255 from a four-token reply.
     */
    private final LiveDataWithState<Integer> mSetAppointStatusLiveData = new LiveDataWithState<>();

    /**
     * Keeps at most one realtime poller per view model: intervalHomePageData disposes the old
     * subscription before storing a new one, and the poller clears the field itself once it finds
     * the device disconnected.
     */
    private Disposable mReadRealtimeDataDisposable;
    private Disposable mReadBatteryDataDisposable;
    /**
     * Written by the stream and request callbacks and read by the thread waiting in
     * groupingUploadRecords; volatile so that thread sees a failure set on another thread.
     */
    private volatile boolean mUploadFailed;
    /**
     * Latch of the upload run in progress; realUploadRecords reads it once when its request
     * starts, so each request counts down the latch of the run that started it.
     */
    private volatile CountDownLatch mUploadRequestLatch;

    /**
     * English symbols fix the decimal separator to '.', which matters because the formatted text
     * is parsed back with Float.parseFloat; in a locale that uses ',' the parse would throw
     * NumberFormatException.
     */
    private DecimalFormat mDecimalFormat3;
    private DecimalFormat mDecimalFormat1;

    public Activity6851ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        mDecimalFormat3 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
        mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        // The connection is started here; every change of getBleConnectStatus then reaches
        // mDeviceConnectionObserver.
        deviceBleConnection();

        // observeForever is not tied to a lifecycle owner, which is why onCleared removes this
        // observer.
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }

    /**
     * Handles an "a8" frame. Indices up to 8 are read, so shorter frames are dropped. The row is
     * stored first and then an upload of all stored alarm rows for this device starts, so each
     * frame triggers its own upload attempt.
     */
    private void alarmRecordReply(String[] instruct) {
        if (instruct == null || instruct.length < 9)
            return;


        // The "00" pattern pads one-digit values: hex "05" gives "05", hex "0c" gives 12 and so
        // "12".
        DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        // [1..6] time, [7..8] HCHO
        Record6851AlarmTable record6851AlarmTable = new Record6851AlarmTable();
        // The year byte counts from 2000, and the other five bytes are padded to two digits, so
        // the text takes the yyyy-MM-dd HH:mm:ss form that uploadAlarmRecordRunnable later checks
        // with isValidDate.
        String year = String.valueOf(Integer.valueOf(instruct[1], 16) + 2000);
        String month = decimalFormat.format(Long.valueOf(instruct[2], 16));
        String day = decimalFormat.format(Long.valueOf(instruct[3], 16));
        String hour = decimalFormat.format(Long.valueOf(instruct[4], 16));
        String minute = decimalFormat.format(Long.valueOf(instruct[5], 16));
        String second = decimalFormat.format(Long.valueOf(instruct[6], 16));
        String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
        // The two HCHO tokens are joined big-endian, divided by 1000 and rounded to three
        // decimals: "00" + "7b" is 0x007b = 123, giving 0.123.
        String hchoValue = mDecimalFormat3.format(Integer.parseInt(instruct[7] + instruct[8], 16) / 1000F);
        float hcho = Float.parseFloat(hchoValue);

        record6851AlarmTable.setMac(getDeviceMac());
        record6851AlarmTable.setTime(time);
        record6851AlarmTable.setHcho(hcho);

        // Saved before the upload starts, so the upload's query already includes this row.
        RecordQueryUtils.saveRecord(record6851AlarmTable);
        startAlarmRecordUpload();
    }

    /**
     * generate History
     *
     * @param instruct historyDataReply() instruct length must > 18
     * @return History Records
     */
    private Records6851Table createHistoryReplyTable(String[] instruct) {
        // History frames carry two tokens before the timestamp, so every field sits two places
        // later than in an interval frame: time 3..8, HCHO 9..10, TVOC 11..12, CO2 13..14, AQI 15,
        // temperature 16..17, humidity 18.
        DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        Records6851Table records6851Table = new Records6851Table();
        records6851Table.setMac(getDeviceMac());
        String year = String.valueOf(Integer.valueOf(instruct[3], 16) + 2000);
        String month = decimalFormat.format(Long.valueOf(instruct[4], 16));
        String day = decimalFormat.format(Long.valueOf(instruct[5], 16));
        String hour = decimalFormat.format(Long.valueOf(instruct[6], 16));
        String minute = decimalFormat.format(Long.valueOf(instruct[7], 16));
        String second = decimalFormat.format(Long.valueOf(instruct[8], 16));
        String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
        // HCHO and TVOC use the same scale: two bytes big-endian divided by 1000, rounded to three
        // decimals.
        float hcho = Float.parseFloat(mDecimalFormat3.format(Integer.parseInt(instruct[9] + instruct[10], 16) / 1000F));
        float tvoc = Float.parseFloat(mDecimalFormat3.format(Integer.parseInt(instruct[11] + instruct[12], 16) / 1000F));
        // CO2 is an unscaled 16-bit value: "01" + "90" is 0x0190 = 400.
        int co2 = Integer.parseInt(instruct[13] + instruct[14], 16);
        int aqiLevel = Integer.parseInt(instruct[15]);
        // Temperature is in tenths: "00" + "fa" is 250, which becomes 25.0 after one-decimal
        // rounding.
        float temp = Float.parseFloat(mDecimalFormat1.format(Integer.parseInt(instruct[16] + instruct[17], 16) / 10F));
        // Humidity is a single byte, 0 to 255.
        int humidity = Integer.parseInt(instruct[18], 16);

        records6851Table.setTime(time);
        records6851Table.setHcho(hcho);
        records6851Table.setTvoc(tvoc);
        records6851Table.setCo2(co2);
        records6851Table.setAqiLevel(aqiLevel);
        records6851Table.setTemp(temp);
        records6851Table.setHumidity(humidity);

        return records6851Table;
    }

    /**
     * generate interval
     *
     * @param instruct characteristicChange() and length must be at least 17
     * @return History Records
     */
    private Records6851Table createIntervalReplyTable(String[] instruct) {
        DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        Records6851Table records6851Table = new Records6851Table();
        records6851Table.setMac(getDeviceMac());
        // Same layout as a history frame but shifted two places left, because an interval frame
        // has only the command token ahead of the timestamp; the highest index read is 16.
        String year = String.valueOf(Integer.valueOf(instruct[1], 16) + 2000);
        String month = decimalFormat.format(Long.valueOf(instruct[2], 16));
        String day = decimalFormat.format(Long.valueOf(instruct[3], 16));
        String hour = decimalFormat.format(Long.valueOf(instruct[4], 16));
        String minute = decimalFormat.format(Long.valueOf(instruct[5], 16));
        String second = decimalFormat.format(Long.valueOf(instruct[6], 16));
        String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
        float hcho = Float.parseFloat(mDecimalFormat3.format(Integer.parseInt(instruct[7] + instruct[8], 16) / 1000F));
        float tvoc = Float.parseFloat(mDecimalFormat3.format(Integer.parseInt(instruct[9] + instruct[10], 16) / 1000F));
        int co2 = Integer.parseInt(instruct[11] + instruct[12], 16);
        int aqiLevel = Integer.parseInt(instruct[13]);
        float temp = Float.parseFloat(mDecimalFormat1.format(Integer.parseInt(instruct[14] + instruct[15], 16) / 10F));
        int humidity = Integer.parseInt(instruct[16], 16);

        records6851Table.setTime(time);
        records6851Table.setHcho(hcho);
        records6851Table.setTvoc(tvoc);
        records6851Table.setCo2(co2);
        records6851Table.setAqiLevel(aqiLevel);
        records6851Table.setTemp(temp);
        records6851Table.setHumidity(humidity);

        return records6851Table;
    }

    /**
     * generate upload record
     *
     * @param latLongitude LongitudeAndLatitude value
     * @param time         record time.
     * @return upload record
     */
    private UploadRecordBean createUploadRecord(String[] latLongitude, String time, String dataType, String value) {
        // One bean carries one measurement; dataType tells the server which measurement it is, and
        // startUploadHistoryRunnable builds five beans per stored row.
        UploadRecordBean bean = new UploadRecordBean();
        bean.setMac(getDeviceMac());
        bean.setTime(time);
        // The phone's current UTC offset is attached, not the offset in effect when the row was
        // recorded.
        bean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
        // latLongitude must have at least two entries: index 0 is used as longitude and index 1 as
        // latitude.
        bean.setLongitude(latLongitude[0]);
        bean.setLatitude(latLongitude[1]);
        bean.setDataType(dataType);
        bean.setValue(value);
        return bean;
    }

    /**
     * Grouping upload, 30 records per group; blocks until the upload stream ends.
     *
     * @param records upload Records.
     */
    private void groupingUploadRecords(List<UploadRecordBean> records) throws InterruptedException {
        // The latch keeps this method from returning until the group stream ends through
        // onComplete or onError, so the calling thread waits until every group has been handed to
        // realUploadRecords, and then, unless a failure is already known, until every request has
        // finished.
        CountDownLatch downLatch = new CountDownLatch(1);
        // Reset before any request starts, so a failure from an earlier run does not carry over
        // into this one.
        mUploadFailed = false;
        // One count per group of 30, rounded up, matching the number of realUploadRecords calls;
        // each request counts down once when its stream ends.
        CountDownLatch requestLatch = new CountDownLatch((records.size() + 29) / 30);
        // Published before the stream starts, so that realUploadRecords picks up this run's latch.
        mUploadRequestLatch = requestLatch;
        synchronized (downLatch) {
            //create records Observable
            Observable<List<UploadRecordBean>> observable = Observable.create(emitter -> {
                //grouping upload
                final int groupLimit = 30;
                int totalRecords = records.size();
                // Ceiling division: 47 beans with a limit of 30 give 2 groups, [0, 30) and [30,
                // 47); an empty list gives 0 groups and completes at once.
                int group = (totalRecords + groupLimit - 1) / groupLimit;
                for (int index = 0; index < group; index++) {
                    int start = index * groupLimit;
                    int end = Math.min((index + 1) * groupLimit, totalRecords);
                    LogUtils.debug(LOG_TAG, "开始位置：" + start + "；结束位置：" + end);
                    // subList is a view backed by records, so records must not be structurally
                    // changed until each group has been serialized, or serialization throws
                    // ConcurrentModificationException.
                    emitter.onNext(records.subList(start, end));
                }
                emitter.onComplete();
            });
            //create the 500 ms pacing Observable
            Observable<Long> timerObs = Observable.interval(500, TimeUnit.MILLISECONDS);

            //start send
            Observable.zip(observable, timerObs, (lists, aLong) -> lists)
                    .compose(RxSchedulers.applyIoMainObservable()).subscribe(new io.reactivex.Observer<List<UploadRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<UploadRecordBean> uploadRecordBeans) {
                            // Starts the request and returns at once; its end is tracked through
                            // requestLatch, not here.
                            realUploadRecords(uploadRecordBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After a stream error some groups may never be sent, so their counts
                            // on requestLatch would never drop; the flag makes the code below skip
                            // that wait.
                            mUploadFailed = true;
                            downLatch.countDown();
                        }

                        @Override
                        public void onComplete() {
                            downLatch.countDown();
                        }
                    });

            // Blocks the calling thread until the stream ends, so this method must not be called
            // on the thread that delivers these callbacks, or countDown could never run.
            downLatch.await();
            if (!mUploadFailed) {
                // Waits until every request's doFinally has run; skipped once a failure is known,
                // since the result is false either way.
                requestLatch.await();
            }
        }
    }

    private void instructAppointReply(String[] instruct) {
        if (instruct == null || instruct.length < 3)
            return;
        // [3] slot, [4] mode, [5] switch state, [6] repeat days, [7..8] hour and minute
        if ("ff".equals(instruct[2])) { //结束
            // A copy is posted so that later clearing or filling of mAppointList does not change a
            // list that observers already hold.
            getAppointLiveData().postValue(new ArrayList<>(mAppointList));
        } else if ("fe".equals(instruct[2])) {
            // Each "fe" frame adds one slot; for example, hex "07" and "1e" at indices 7 and 8
            // give formatClock hour 7, minute 30 and second 0.
            Device6851AppointBean appointBean = new Device6851AppointBean();
            appointBean.setSlot(Integer.parseInt(instruct[3], 16));
            appointBean.setMode(Integer.parseInt(instruct[4], 16));
            appointBean.setSwitchState(Integer.parseInt(instruct[5], 16));
            appointBean.setRepeatDays(ScheduleUtils.toWeekString(Integer.parseInt(instruct[6], 16)));
            appointBean.setTime(ScheduleUtils.formatClock(Integer.parseInt(instruct[7], 16), Integer.parseInt(instruct[8], 16), 0));
            mAppointList.add(appointBean);
        } else {
            // Any frame that is neither the end marker nor an entry empties the list, dropping
            // entries left from an earlier read.
            mAppointList.clear();
        }
    }

    private void instructDeleteAppointReply(String[] instruct) {
        if (instruct == null || instruct.length < 4)
            return;
        // Index 3 carries the result: "00" means success and any other value is reported as an
        // error with 255.
        if ("00".equals(instruct[3])) {
            getDeleteAppointStatusLiveData().postSuccess();
            getDeleteAppointStatusLiveData().setValue(0);
            // The schedule is read again after 500 ms, so the appointment list is rebuilt from
            // what the device now holds.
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

    private void instructSetAppointReply(String[] instruct) {
        if (instruct == null || instruct.length < 4)
            return;

        // A reply of exactly four tokens sets the error state and takes its value from index 3; a
        // longer reply sets the success state and takes the hex value at index 2.
        if (instruct.length == 4) {
            getSetAppointStatusLiveData().postError();
            // A status other than "00" or "ff" leaves the error state set without posting a value.
            switch (instruct[3]) {
                case "00":
                    getSetAppointStatusLiveData().postValue(0);
                    break;
                case "ff":
                    getSetAppointStatusLiveData().postValue(255);
                    break;
            }
        } else {
            getSetAppointStatusLiveData().postSuccess();
            getSetAppointStatusLiveData().postValue(Integer.parseInt(instruct[2], 16));
            // Like a delete, a successful set re-reads the schedule 500 ms later.
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readAppoint();
                }
            }, 500);
        }

    }

    private void instructSettingsReply(String[] instruct) {
        // Indices 1 to 8 are read, so frames with fewer than nine tokens are ignored.
        if (instruct == null || instruct.length < 9)
            return;

        SettingPageData settingPageData = new SettingPageData();
        // Each field except the alarm value is a single hex byte stored as is.
        settingPageData.setBrightness(Integer.parseInt(instruct[1], 16));
        settingPageData.setSleepTime(Integer.parseInt(instruct[2], 16));
        settingPageData.setRecordInterval(Integer.parseInt(instruct[3], 16));
        settingPageData.setSoundEnabled(Integer.parseInt(instruct[4], 16));
        settingPageData.setAlarmEnabled(Integer.parseInt(instruct[5], 16));
        // The alarm threshold is two bytes big-endian, the same encoding setAlarmValue writes:
        // "01" + "2c" gives 300.
        settingPageData.setAlarmValue(Integer.parseInt(instruct[6] + instruct[7], 16));
        settingPageData.setVolume(Integer.parseInt(instruct[8], 16));
        getSettingPageDataLiveData().postValue(settingPageData);
    }

    private void intervalBatteryData(long initialDelay, long delay, TimeUnit unit) {
        // Disposing the old poller first keeps one battery poller running; calling this again
        // restarts the schedule from initialDelay.
        if (mReadBatteryDataDisposable != null) {
            mReadBatteryDataDisposable.dispose();
            mReadBatteryDataDisposable = null;
        }

        // Observable.interval emits on RxJava's computation scheduler by default, so each tick
        // runs off the main thread; while connected a tick only sends a read command.
        addDisposable(mReadBatteryDataDisposable = Observable.interval(initialDelay, delay, unit)
                .subscribe(aLong -> {
                    if (!isConnected()) {
                        // When a tick finds the device disconnected it posts the disposal to the
                        // main handler, where the field is cleared, and sends nothing.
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
                }));
    }

    /**
     * Same pattern as intervalBatteryData but for realtime frames; the connection observer starts
     * it with a one-second delay and a one-second period.
     */
    private void intervalHomePageData(long initialDelay, long delay, TimeUnit unit) {
        if (mReadRealtimeDataDisposable != null) {
            mReadRealtimeDataDisposable.dispose();
            mReadRealtimeDataDisposable = null;
        }

        addDisposable(mReadRealtimeDataDisposable = Observable.interval(initialDelay, delay, unit)
                .subscribe(aLong -> {
                    // A disconnected tick stops this poller; a later reconnect starts a new one
                    // through the connection observer.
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
                }));
    }

    private void realUploadRecords(List<UploadRecordBean> beans) {
        // Serializes one group of at most 30 beans as a JSON array.
        String strJson = GsonUtils.getInstance().getGson().toJson(beans);
        // Captured once, so if a later run replaces mUploadRequestLatch this request still counts
        // down the latch of its own run.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        // A one-element array lets the anonymous observer set a flag that doFinally reads.
        final boolean[] succeeded = {false};

        getNetworkService().saveRecordsIntelligent(5, strJson, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Success requires retCode 0; a reply with any other code leaves the flag
                        // false and the run is marked failed.
                        succeeded[0] = dataResponse.getRetCode() == 0;
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Registered with the view model so the request is disposed along with it;
                        // disposal also runs doFinally.
                        addDisposable(d);
                    }
                });
    }

    private void startAlarmRecordUpload() {
        // just("") only gives map a place to run the blocking upload on the scheduler that
        // applyIoMainObservable selects; any exception inside becomes false.
        Observable.just("").map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String s) throws Exception {
                        try {
                            return uploadAlarmRecordRunnable();
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Only a true result shows a tip; false, which also covers "no stored
                        // rows", is not reported.
                        if (aBoolean) {
                            showAlertDlgTips(getApplication().getString(R.string.alarm_upload_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    //start history data upload
    private void startUpload() {
        // The upload runs inside map; its exceptions are turned into false, so they reach
        // onSuccess rather than onError.
        Observable.just("").map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(@Nullable String s) throws Exception {
                try {
                    return startUploadHistoryRunnable();
                } catch (Exception e) {
                    return false;
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            // Today's server records are queried one second after a successful
                            // upload.
                            getMainHandler().postDelayed(() -> refreshTodayRecord(), 1000);

                            // A successful upload posts true with the success state; false posts
                            // false with the error state.
                            getUploadHistoryStatusLiveData().postValue(true);
                            getUploadHistoryStatusLiveData().postSuccess();
                        } else {
                            getUploadHistoryStatusLiveData().postValue(false);
                            getUploadHistoryStatusLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        // Errors that still reach the observer are reported the same way as a
                        // false result.
                        super.onError(e);
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Before the upload runs, the status becomes loading with the value false.
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postLoading();
                    }

                    private void refreshTodayRecord() {
                        queryTodayRecord();
                    }
                });
    }

    /**
     * synchronized on the view model, the same lock as uploadAlarmRecordRunnable, so history and
     * alarm uploads run one after another and two history runs cannot pick up the same rows.
     */
    private synchronized boolean startUploadHistoryRunnable() {
        // Only rows from this query are uploaded and later deleted.
        List<Records6851Table> records6851Tables = RecordQueryUtils.findRecords6851ByMac(getDeviceMac());
        if (ScheduleUtils.isListEmpty(records6851Tables))
            return false;

        final List<UploadRecordBean> historyDataList = new ArrayList<>();
        // The location is read once per run and shared by every bean.
        String[] LongitudeAndLatitude = getLatLongitude();
        for (Records6851Table table : records6851Tables) {
            String time = table.getTime();
            if (!DateUtils.isValidDate(time, "yyyy-MM-dd HH:mm:ss")) {
                //时间是否合法， 不合法则删除
                RecordQueryUtils.deleteRecord(table);
                continue;
            }
            final List<UploadRecordBean> uploadRecordBeans = new ArrayList<>();

            // Five beans per row, one per measurement, with type codes 5 HCHO, 4 TVOC, 6 CO2, 2
            // temperature and 3 humidity, the same codes queryRecentlyRecords reads back; 10 rows
            // give 50 beans, sent as 2 groups.
            UploadRecordBean hchoUploadRecord = createUploadRecord(LongitudeAndLatitude, time, String.valueOf(5), String.valueOf(table.getHcho()));
            UploadRecordBean tvocUploadRecord = createUploadRecord(LongitudeAndLatitude, time, String.valueOf(4), String.valueOf(table.getTvoc()));
            UploadRecordBean co2UploadRecord = createUploadRecord(LongitudeAndLatitude, time, String.valueOf(6), String.valueOf(table.getCo2()));
            UploadRecordBean tempUploadRecord = createUploadRecord(LongitudeAndLatitude, time, String.valueOf(2), String.valueOf(table.getTemp()));
            UploadRecordBean humidityUploadRecord = createUploadRecord(LongitudeAndLatitude, time, String.valueOf(3), String.valueOf(table.getHumidity()));

            uploadRecordBeans.add(hchoUploadRecord);
            uploadRecordBeans.add(tvocUploadRecord);
            uploadRecordBeans.add(co2UploadRecord);
            uploadRecordBeans.add(tempUploadRecord);
            uploadRecordBeans.add(humidityUploadRecord);

            historyDataList.addAll(uploadRecordBeans);
        }

        // Local rows are deleted only after uploadRecords returns true; on false they stay for the
        // next run. uploadRecords returns true only when the server accepted every group.
        if (historyDataList.isEmpty() || !uploadRecords(historyDataList))
            return false;

        // Rows saved while the upload was running are not in records6851Tables, so they stay for
        // the next run.
        for (Records6851Table table : records6851Tables) {
            RecordQueryUtils.deleteRecord(table);
        }
        return true;
    }

    /**
     * Same flow as the history upload, but with one bean per row holding only HCHO, sent in a
     * single synchronous request instead of paced groups.
     */
    private synchronized boolean uploadAlarmRecordRunnable() {
        List<Record6851AlarmTable> record6851Tables = RecordQueryUtils.findRecords6851AlarmByMac(getDeviceMac());
        if (ScheduleUtils.isListEmpty(record6851Tables))
            return false;

        List<Upload6851AlarmRecordBean> alarmDataList = new ArrayList<>();
        String[] LongitudeAndLatitude = getLatLongitude();
        for (Record6851AlarmTable table : record6851Tables) {
            String time = table.getTime();
            if (!DateUtils.isValidDate(time, "yyyy-MM-dd HH:mm:ss")) {
                //时间是否合法， 不合法则删除
                RecordQueryUtils.deleteRecord(table);
                continue;
            }
            Upload6851AlarmRecordBean recordBean = new Upload6851AlarmRecordBean();
            recordBean.setMac(getDeviceMac());
            recordBean.setTime(time);
            recordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            recordBean.setLongitude(LongitudeAndLatitude[0]);
            recordBean.setLatitude(LongitudeAndLatitude[1]);
            recordBean.setValue(String.valueOf(table.getHcho()));

            alarmDataList.add(recordBean);
        }

        // A false result leaves every valid row stored for the next attempt; only the rows with
        // invalid times were removed above.
        if (alarmDataList.isEmpty() || !uploadAlarmRecords(alarmDataList))
            return false;


        for (Record6851AlarmTable table : record6851Tables) {
            RecordQueryUtils.deleteRecord(table);
        }

        return true;
    }

    /**
     * Built up by "fe" schedule frames and posted as a copy on the end frame; it is changed only
     * by instructAppointReply.
     */
    private final List<Device6851AppointBean> mAppointList = new ArrayList<>();

    @Override
    public boolean calibrate() {
        // Single-byte command; the result is whatever sendDataToDevice reports, and nothing here
        // waits for a reply from the device.
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0xcb;
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    @Override
    public void characteristicChange(String[] instruct) {
        // The base class sees every frame before this dispatch.
        super.characteristicChange(instruct);
        // The first token selects the handler; cases compare against lowercase hex text such as
        // "a8", so tokens must arrive in that form. instruct must be non-null and non-empty here.
        switch (instruct[0]) {
            // These codes match the first bytes written by setSleepTime (a1), setBrightness (a3),
            // setAlarmValue (a4) and setRecordInterval (ca); their replies only show a success
            // tip.
            case "a1":
            case "a2":
            case "a3":
            case "a4":
            case "ca":
                showAlertDlgTips(getApplication().getString(R.string.settings_success), ToastDialog.Type.FINISH);
                break;
            case "a8":   //alarm record reply
                alarmRecordReply(instruct);
                break;
            case "bf": //读取设置
                instructSettingsReply(instruct);
                break;
            case "bb":
                instructSetAppointReply(instruct);
                break;
            case "bc":
                instructDeleteAppointReply(instruct);
                break;
            case "bd":
                instructAppointReply(instruct);
                break;
            // An interval frame is stored as a history row and then starts an upload of every
            // stored row; frames under 17 tokens are skipped because createIntervalReplyTable
            // reads index 16.
            case "dd": {
                if (instruct.length < 17)
                    break;
                RecordQueryUtils.saveRecord(createIntervalReplyTable(instruct));
                startUpload();
            }
            break;
        }
        // Every frame is logged after it is handled, including codes that no case matches.
        LogUtils.debug(LOG_TAG, Arrays.toString(instruct));
    }

    public boolean deleteAppoint(int slot) {
        // Frame layout: bc, 00, then the low byte of slot, so slot 258 would be sent as 2.
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xbc;
        bytes[1] = (byte) 0x00;
        bytes[2] = (byte) (slot & 0xff);

        boolean result = sendDataToDevice(mWriteGattCharacteristic, bytes);
        // The loading state and -1 are posted only when the write was handed off; the "bc" reply
        // replaces them with the result.
        if (result) {
            getDeleteAppointStatusLiveData().postLoading();
            getDeleteAppointStatusLiveData().postValue(-1);
        }
        return result;
    }

    @Override
    public void deleteDeviceSuccess() {
        // Removes only this device's stored history rows; stored alarm rows are left in place.
        List<Records6851Table> records6851Tables = RecordQueryUtils.findRecords6851ByMac(getDeviceMac());
        if (ScheduleUtils.isListEmpty(records6851Tables))
            return;

        for (Records6851Table table : records6851Tables) {
            RecordQueryUtils.deleteRecord(table);
        }
    }

    public MutableLiveData<List<Device6851AppointBean>> getAppointLiveData() {
        return mAppointLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointStatusLiveData() {
        return mDeleteAppointStatusLiveData;
    }

    public MutableLiveData<HomePageData> getHomePageDataLiveData() {
        return mHomePageLiveData;
    }

    public MutableLiveData<List<QueryIntelligentRecordsBean.RecordsListBeanX>> getHomeTodayRecordLiveData() {
        return mHomeTodayRecordLiveData;
    }

    public LiveDataWithState<Integer> getSetAppointStatusLiveData() {
        return mSetAppointStatusLiveData;
    }

    public MutableLiveData<SettingPageData> getSettingPageDataLiveData() {
        return mSettingPageLiveData;
    }

    /**
     * instructDataToRealtimeData returns null, so no realtime frame is saved here.
     */
    @Override
    public boolean computeSaveTime(Records6851Table record) {
        return false;
    }

    @Override
    public Records6851Table instructDataToRealtimeData(String[] instructionData) {
        // 18 tokens are needed because index 17 is read; shorter frames post nothing.
        if (instructionData != null && instructionData.length >= 18) {
            DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
            HomePageData homePageData = new HomePageData();
            String year = String.valueOf(Integer.valueOf(instructionData[1], 16) + 2000);
            String month = decimalFormat.format(Long.valueOf(instructionData[2], 16));
            String day = decimalFormat.format(Long.valueOf(instructionData[3], 16));
            String hour = decimalFormat.format(Long.valueOf(instructionData[4], 16));
            String minute = decimalFormat.format(Long.valueOf(instructionData[5], 16));
            String second = decimalFormat.format(Long.valueOf(instructionData[6], 16));
            String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
            // The realtime layout differs from interval frames: AQI sits at index 7, ahead of the
            // readings, and battery at index 14.
            int aqiLevel = Integer.parseInt(instructionData[7], 16);
            float hcho = Float.parseFloat(mDecimalFormat3.format(Integer.parseInt(instructionData[8] + instructionData[9], 16) / 1000F));
            float tvoc = Float.parseFloat(mDecimalFormat3.format(Integer.parseInt(instructionData[10] + instructionData[11], 16) / 1000F));
            int co2 = Integer.parseInt(instructionData[12] + instructionData[13], 16);
            int battery = Integer.parseInt(instructionData[14], 16);
            float temp = Float.parseFloat(mDecimalFormat1.format(Integer.parseInt(instructionData[15] + instructionData[16], 16) / 10F));
            int humidity = Integer.parseInt(instructionData[17], 16);

            homePageData.setTime(time);
            homePageData.setAqiLevel(aqiLevel);
            homePageData.setHcho(hcho);
            homePageData.setTvoc(tvoc);
            homePageData.setCo2(co2);
            homePageData.setBattery(battery);
            homePageData.setTemp(temp);
            homePageData.setHumidity(humidity);
            // postValue allows the call from any thread; the decoded values reach the page through
            // LiveData, not through the return value.
            getHomePageDataLiveData().postValue(homePageData);
        }
        return null;
    }

    @Override
    public void historyDataReply(String[] instruct) {
        // instruct[1] is parsed as hex and must hold a valid number, or parseInt throws.
        if (instruct == null || instruct.length < 3)
            return;
        // The second token chooses the record kind: 0 for history rows and 1 for alarm rows; other
        // values are ignored.
        switch (Integer.parseInt(instruct[1], 16)) {
            case 0: {
                // A full history row has at least 19 tokens, since index 18 is read; a shorter
                // frame whose tokens 2 and 3 are both "ee" marks the end of the transfer and
                // starts the upload.
                if (instruct.length >= 19) { //history data
                    RecordQueryUtils.saveRecord(createHistoryReplyTable(instruct));
                } else if (instruct.length >= 4) {
                    String flag = instruct[2].concat(instruct[3]);
                    if ("eeee".equals(flag)) {
                        startUpload(); //start upload.
                    }
                }
            }
            break;
            case 1: { //alarm record

                // Alarm frames need indices up to 10: the layout of an "a8" frame shifted two
                // places to the right.
                if (instruct.length >= 11) {
                    DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));

                    Record6851AlarmTable record6851AlarmTable = new Record6851AlarmTable();
                    String year = String.valueOf(Integer.valueOf(instruct[3], 16) + 2000);
                    String month = decimalFormat.format(Long.valueOf(instruct[4], 16));
                    String day = decimalFormat.format(Long.valueOf(instruct[5], 16));
                    String hour = decimalFormat.format(Long.valueOf(instruct[6], 16));
                    String minute = decimalFormat.format(Long.valueOf(instruct[7], 16));
                    String second = decimalFormat.format(Long.valueOf(instruct[8], 16));
                    String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                    String hchoValue = mDecimalFormat3.format(Integer.parseInt(instruct[9] + instruct[10], 16) / 1000F);
                    float hcho = Float.parseFloat(hchoValue);

                    record6851AlarmTable.setMac(getDeviceMac());
                    record6851AlarmTable.setTime(time);
                    record6851AlarmTable.setHcho(hcho);


                    // Rows are only stored here; the upload waits for the end-of-transfer marker.
                    RecordQueryUtils.saveRecord(record6851AlarmTable);
                } else if (instruct.length >= 4) {
                    String flag = instruct[2].concat(instruct[3]);
                    if ("eeee".equals(flag)) {
                        //alarm record upload
                        startAlarmRecordUpload();
                    }
                }
            }
            break;
        }
    }

    /**
     * On connect the steps are staggered: clock sync at once, then after 1.5 s a settings read and
     * realtime polling (first poll one second later), then after 2 s battery polling (first read
     * at once, then every 18 s); today's server records are queried at once.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = isConnected -> {
        if (isConnected) {
            syncDeviceTime();
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readSettings();
                    intervalHomePageData(1, 1, TimeUnit.SECONDS);
                }
            }, 1500);
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    intervalBatteryData(0, 18, TimeUnit.SECONDS);
                }
            }, 2000);
            queryTodayRecord();
        } else {
            // Without a device, the home page is filled from the server's latest records.
            queryRecentlyRecords();
        }
    };

    @Override
    protected void onCleared() {
        // The observer was added with observeForever in the constructor, so it has to be removed
        // here or it would outlive the view model.
        getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    public void queryRecentlyRecords() {
        String utcTimeZoneOffset = DateUtils.getUtcTimeZoneOffset();
        // The reply is used only when retCode is 0 and a result is present.
        getNetworkService().queryMostRecentlyDetailRecordsIntelligent("1", utcTimeZoneOffset, getDeviceMac(), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecentlyDetailRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> dataResponse) {
                        LogUtils.debug(LOG_TAG, "queryMostRecentlyRecords " + dataResponse);
                        if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null)
                            return;
                        List<MostRecentlyDetailRecordsBean.RecordsListBean> recordsList = dataResponse.getResult().getRecordsList();
                        HomePageData recordsListBean = new HomePageData();
                        // Each entry sets one field, chosen by its type code; values for codes 2,
                        // 3 and 6 are cast to int, so 25.7 becomes 25. Battery, AQI and time are
                        // never set here.
                        for (MostRecentlyDetailRecordsBean.RecordsListBean listBean : recordsList) {
                            float value = Float.parseFloat(listBean.getValue());
                            switch (listBean.getDataType()) {
                                case 5:
                                    recordsListBean.setHcho(value);
                                    break;
                                case 2:
                                    recordsListBean.setTemp((int) value);
                                    break;
                                case 3:
                                    recordsListBean.setHumidity((int) value);
                                    break;
                                case 4:
                                    recordsListBean.setTvoc(value);
                                    break;
                                case 6:
                                    recordsListBean.setCo2((int) value);
                                    break;
                            }
                            // The same object is posted after each entry, so it grows as the loop
                            // runs; a list with no entries posts nothing.
                            getHomePageDataLiveData().postValue(recordsListBean);
                        }
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void queryTodayRecord() {
        // Query keys: mac, timeType 1, the current UTC offset, and type 5, the code uploads use
        // for HCHO.
        Map<String, Object> map = new HashMap<>(3);
        map.put("mac", getDeviceMac());
        map.put("timeType", 1);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("type", 5);
        getNetworkService().queryIntelligentRecords(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryIntelligentRecordsBean>>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse<QueryIntelligentRecordsBean> dataResponse) {
                        LogUtils.debug(LOG_TAG, "queryTodayRecord " + dataResponse);
                        if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null)
                            return;
                        List<QueryIntelligentRecordsBean.RecordsListBeanX> recordsList = dataResponse.getResult().getRecordsList();
                        // An empty or null list leaves the last posted value unchanged.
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

    public boolean readAppoint() {
        // Replies arrive as "bd" frames and are collected by instructAppointReply.
        return sendDataToDevice(mWriteGattCharacteristic, new byte[]{(byte) 0xbd, (byte) 0x00});
    }

    @Override
    public boolean readBattery() {
        // Sent by the battery poller at each tick while connected.
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0xac;
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    @Override
    public boolean readHistory(int type) {
        // Only the low byte of type is sent.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xcc;
        bytes[1] = (byte) (type & 0xFF);
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    @Override
    public boolean readRealtimeData() {
        // Sent by the realtime poller every second while connected.
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0xab;
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    public boolean readSettings() {
        // The second byte stays 0 from array initialization; the reply arrives as a "bf" frame.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xbf;
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    @Override
    public boolean resetFactory() {
        // Single-byte command; nothing here clears local state or waits for a reply.
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0xee;
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    public boolean setAlarmValue(boolean isOpen, int value) {
        // value is sent big-endian in two bytes: 300 is 0x012c, giving 01 and 2c; bits above the
        // low 16 are dropped.
        byte[] bytes = new byte[4];
        bytes[0] = (byte) 0xa4;
        bytes[1] = (byte) ((isOpen ? 1 : 0) & 0xff);
        bytes[2] = (byte) (value >>> 8 & 0xff);
        bytes[3] = (byte) (value & 0xff);
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    public boolean setAppoint(Device6851AppointBean appointBean) {
        // Frame layout: bb, 00, slot, mode, switch state, repeat-day mask, hour, minute; each
        // value keeps only its low byte.
        byte[] bytes = new byte[8];
        bytes[0] = (byte) 0xbb;
        bytes[1] = (byte) 0x00;
        bytes[2] = (byte) (appointBean.getSlot() & 0xff);
        bytes[3] = (byte) (appointBean.getMode() & 0xff);
        bytes[4] = (byte) (appointBean.getSwitchState() & 0xff);
        bytes[5] = (byte) (ScheduleUtils.weekStringToValue(appointBean.getRepeatDays()) & 0xff);
        // getTime must be text with a colon between two numbers: "07:30" gives 7 and 30, while
        // null, a missing part or a non-number throws.
        bytes[6] = (byte) (Integer.parseInt(appointBean.getTime().split(":")[0]) & 0xff);
        bytes[7] = (byte) (Integer.parseInt(appointBean.getTime().split(":")[1]) & 0xff);
        // The status goes to loading with -1 only when the write was handed off; the "bb" reply
        // sets the result.
        boolean result = sendDataToDevice(mWriteGattCharacteristic, bytes);
        if (result) {
            getSetAppointStatusLiveData().postLoading();
            getSetAppointStatusLiveData().postValue(-1);
        }
        return result;
    }

    public boolean setBrightness(boolean isOpen, int brightness) {
        // brightness keeps only its low byte, so 300 is sent as 44.
        byte[] bytes = new byte[3];
        bytes[0] = (byte) 0xa3;
        bytes[1] = (byte) ((isOpen ? 1 : 0) & 0xFF);
        bytes[2] = (byte) (brightness & 0xFF);
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    public boolean setRecordInterval(int i) {
        // Only the low byte of i is sent; the "ca" reply just shows a success tip.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xca;
        bytes[1] = (byte) (i & 0xff);
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    public boolean setSleepTime(int sleepTime) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xa1;
        // sleepTime is cut to its low byte; the "a1" reply shows a success tip.
        bytes[1] = (byte) (sleepTime & 0xff);
        return sendDataToDevice(mWriteGattCharacteristic, bytes);
    }

    @Override
    public boolean syncDeviceTime() {
        // Uses the phone's default time zone and locale calendar.
        Calendar instance = Calendar.getInstance();

        byte[] timeBytes = new byte[7];
        timeBytes[0] = (byte) 0xaa;
        // The year is sent as an offset from 2000, the same base the frame decoders add back.
        timeBytes[1] = (byte) ((instance.get(Calendar.YEAR) - 2000) & 0xff);
        // Calendar months count from 0, so one is added to get 1 for January.
        timeBytes[2] = (byte) ((instance.get(Calendar.MONTH) + 1) & 0xff);
        timeBytes[3] = (byte) ((instance.get(Calendar.DAY_OF_MONTH)) & 0xff);
        timeBytes[4] = (byte) ((instance.get(Calendar.HOUR_OF_DAY)) & 0xff);
        timeBytes[5] = (byte) ((instance.get(Calendar.MINUTE)) & 0xff);
        timeBytes[6] = (byte) ((instance.get(Calendar.SECOND)) & 0xff);

        return sendDataToDevice(mWriteGattCharacteristic, timeBytes);
    }

    /**
     * Blocks on call.execute, so it has to run off the main thread; it returns true only for an
     * HTTP success whose body has retCode 0, and false for a null or empty list or an IOException.
     */
    public boolean uploadAlarmRecords(List<Upload6851AlarmRecordBean> alarmDataList) {
        if (alarmDataList != null && !alarmDataList.isEmpty()) {
            String strJson = GsonUtils.getInstance().getGson().toJson(alarmDataList);
            Call<DataResponse> call = getNetworkService().uploadAlarmRecords(strJson, getHttpRequestTag());
            LogUtils.debug(LOG_TAG, "uploadAlarmRecords : " + strJson);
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

    public boolean uploadRecords(List<UploadRecordBean> records) {
        // Returns false without trying when the list is null or empty or no network is reported.
        // Otherwise it blocks the calling thread until every group's request has finished.
        if (records == null || records.isEmpty() || !NetworkUtils.isNetworkAvailable(getApplication()))
            return false;
        try {
            groupingUploadRecords(records);
            // mUploadFailed was set by a stream error or by a request of this run that ended
            // without retCode 0.
            return !mUploadFailed;
        } catch (InterruptedException e) {
            // An interrupt while waiting ends the run with false; requests already sent are not
            // cancelled here.
            return false;
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt bluetoothGatt, String deviceName) {
        // The write characteristic is looked up by fixed service and characteristic UUIDs before
        // the base class runs, so it is set by the time the base class continues.
        if (bluetoothGatt != null) {
            //find write service
            BluetoothGattService service = bluetoothGatt.getService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"));
            mWriteGattCharacteristic = service.getCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"));
        }
        super.writeDescriptor(bluetoothGatt, deviceName);
    }

    /**
     * Plain holder posted to the home page; filled from realtime frames or, after a disconnect,
     * from server records, in which case battery, AQI and time keep their defaults.
     */
    public static class HomePageData {
        private int battery;
        private int co2;
        private float hcho;
        private int aqiLevel;
        private float tvoc;
        private int humidity;
        private float temp;
        private String time;
        private int preheatTime;

        public HomePageData() {
        }

        public int getPreheatTime() {
            return preheatTime;
        }

        public int getBattery() {
            return battery;
        }

        public int getCo2() {
            return co2;
        }

        public float getHcho() {
            return hcho;
        }

        public int getAqiLevel() {
            return aqiLevel;
        }

        public int getHumidity() {
            return humidity;
        }

        public float getTemp() {
            return temp;
        }

        public String getTime() {
            return time;
        }

        public float getTvoc() {
            return tvoc;
        }

        public void setAqiLevel(int aqiLevel) {
            this.aqiLevel = aqiLevel;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public void setCo2(int co2) {
            this.co2 = co2;
        }

        public void setHcho(float hcho) {
            this.hcho = hcho;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public void setTemp(float temp) {
            this.temp = temp;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTvoc(float tvoc) {
            this.tvoc = tvoc;
        }
    }

    /**
     * One schedule slot: built from "fe" frames, encoded by setAppoint, and able to be written to
     * and read from a Parcel.
     */
    public static class Device6851AppointBean implements Parcelable, Cloneable {
        private int slot;         //预约槽位
        private int mode;         //模式
        private int switchState;  //开关状态
        /**
         * Clock text that setAppoint splits on ':' into hour and minute.
         */
        private String time;         //时间
        /**
         * Text from ScheduleUtils.toWeekString; setAppoint turns it back into a mask with
         * weekStringToValue.
         */
        private String repeatDays;   //重复天数

        public Device6851AppointBean() {
        }

        /**
         * Fields must be read in the order writeToParcel writes them: slot, mode, switchState,
         * then repeatDays before time, which differs from the field declaration order.
         */
        protected Device6851AppointBean(Parcel parcel) {
            this.slot = parcel.readInt();
            this.mode = parcel.readInt();
            this.switchState = parcel.readInt();
            this.repeatDays = parcel.readString();
            this.time = parcel.readString();
        }

        public static final Creator<Device6851AppointBean> CREATOR = new Creator<Device6851AppointBean>() {
            @Override
            public Device6851AppointBean createFromParcel(Parcel in) {
                return new Device6851AppointBean(in);
            }

            @Override
            public Device6851AppointBean[] newArray(int size) {
                return new Device6851AppointBean[size];
            }
        };

        @Override
        @NonNull
        public Device6851AppointBean clone() throws CloneNotSupportedException {
            // Object.clone copies field values, so the copy shares the same String instances for
            // time and repeatDays.
            return (Device6851AppointBean) super.clone();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getSlot() {
            return slot;
        }

        public int getMode() {
            return mode;
        }

        public int getSwitchState() {
            return switchState;
        }

        public String getTime() {
            return time;
        }

        public void setSlot(int slot) {
            this.slot = slot;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setSwitchState(int switchState) {
            this.switchState = switchState;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRepeatDays() {
            return repeatDays;
        }

        public void setRepeatDays(String repeatDays) {
            this.repeatDays = repeatDays;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // This write order must stay the same as the read order in the Parcel constructor, or
            // the fields come back shifted.
            parcel.writeInt(slot);
            parcel.writeInt(mode);
            parcel.writeInt(switchState);
            parcel.writeString(repeatDays);
            parcel.writeString(time);
        }
    }

    /**
     * Decoded from a "bf" frame: each field holds a raw byte value, except alarmValue, which joins
     * two bytes.
     */
    public static class SettingPageData {
        private int brightness;
        private int sleepTime;
        private int recordInterval;
        private int soundEnabled;
        private int alarmEnabled; //警报使能
        private int alarmValue;
        private int volume;//音量
        private int screenState;

        public int getScreenState() {
            return screenState;
        }

        public int getAlarmValue() {
            return alarmValue;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getRecordInterval() {
            return recordInterval;
        }

        public int getAlarmEnabled() {
            return alarmEnabled;
        }

        public int getSleepTime() {
            return sleepTime;
        }

        public int getVolume() {
            return volume;
        }

        public int getSoundEnabled() {
            return soundEnabled;
        }

        public void setAlarmValue(int alarmValue) {
            this.alarmValue = alarmValue;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setRecordInterval(int recordInterval) {
            this.recordInterval = recordInterval;
        }

        public void setAlarmEnabled(int alarmEnabled) {
            this.alarmEnabled = alarmEnabled;
        }

        public void setSleepTime(int sleepTime) {
            this.sleepTime = sleepTime;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setSoundEnabled(int soundEnabled) {
            this.soundEnabled = soundEnabled;
        }
    }
}
