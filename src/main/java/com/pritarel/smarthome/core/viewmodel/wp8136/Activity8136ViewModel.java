/*
 * Drives one Bluetooth device from an Android view model: it reacts to link changes, polls
 * realtime status, and turns reply frames into LiveData for the home, settings and appointment
 * screens. Reply frames arrive as arrays of two-digit hex strings, with element 0 as the command
 * code; characteristicChange and historyDataReply route each frame to a parser. History frames are
 * saved as local records, and an end-of-history frame uploads them to the network service in
 * batches of 30. Stored rows are deleted only when every batch succeeds. The grouping and
 * realUpload methods share mUploadFailed and mUploadRequestLatch, so only one upload run at a time
 * may use them.
 */
package com.pritarel.smarthome.core.viewmodel.wp8136;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Table8136MoveRecord;
import com.pritarel.smarthome.core.bean.Table8136WorkRecord;
import com.pritarel.smarthome.core.bean.UploadMoveRecordBean;
import com.pritarel.smarthome.core.bean.UploadWorkDurationBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import androidx.annotation.Nullable;

import io.reactivex.functions.Function;

import logging.LogUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Activity8136ViewModel extends LastBaseViewModel<Object> {

    private final String LOG_TAG = "Activity8136ViewModel";
    /**
     * Holds the latest realtime snapshot; instructDataToRealtimeData reads its previous value to
     * detect the work status changing from 1 to 0.
     */
    private final MutableLiveData<RealtimeData> mHomePageLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mLastSterilizedTimeLiveData = new MutableLiveData<>();
    /**
     * Upload status for work records: false while loading or after failure, true with success
     * state after every batch and the local delete succeed.
     */
    private final LiveDataWithState<Boolean> mWorkRecordUploadLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Boolean> mMoveRecordUploadLiveData = new LiveDataWithState<>();

    private final MutableLiveData<SettingsData> mSettingsPageLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointLiveData = new MutableLiveData<>();
    /**
     * Set-appointment result: -1 while a command is pending, then 0, 0xFF or the parsed reply code
     * once the device answers.
     */
    private final LiveDataWithState<Integer> mSetAppointStatusLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Integer> mDeleteAppointStatusLiveData = new LiveDataWithState<>();
    /**
     * The only active polling subscription; intervalHomePageData replaces it, and it is cleared on
     * the main thread when a tick finds the link down.
     */
    private Disposable mReadRealtimeDataDisposable;
    /**
     * Reset to false at the start of each grouped upload, and set true by a stream error or by any
     * request that ends without onSuccess; uploadXRecords reads it after both waits finish. It is
     * volatile because main-thread callbacks write it while a blocked thread reads it.
     */
    private volatile boolean mUploadFailed;
    /**
     * Latch of the current upload run, counted from the number of 30-item batches; each realUpload
     * call captures it when called and counts it down once in doFinally.
     */
    private volatile CountDownLatch mUploadRequestLatch;
    /**
     * Only a true value acts: device time is synced at once, 1-second polling starts after 1500 ms
     * and the last sterilized time is requested after 2000 ms, so the three requests go out one
     * after another; a false value does nothing because polling stops itself when isConnected
     * fails.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = enabled -> {
        if (enabled) {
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
                    readLastSterilizedTime();
                }
            }, 2000);
        }
    };

    /**
     * Starts the BLE connection and registers the connection observer with observeForever, which
     * stays attached until onCleared removes it.
     */
    public Activity8136ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfoModel) {
        super(baseActivity, deviceInfoModel);
        deviceBleConnection();
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }

    /**
     * Only the device MAC and the timestamp decoded by getRecordDate are kept for a move record.
     */
    private Table8136MoveRecord createMoveRecord(String[] dAtas) {
        String time = getRecordDate(dAtas);
        Table8136MoveRecord record = new Table8136MoveRecord();
        record.setMac(getDeviceMac());
        record.setTime(time);
        return record;
    }

    /**
     * Elements 9 to 12 are joined big-endian, so "00","00","0e","10" gives 0x0e10 = 3600 seconds,
     * and the stop time is one hour after the start. A value above Integer.MAX_VALUE, or a frame
     * shorter than 13 elements, throws here, and the catch in historyDataReply drops that frame.
     */
    private Table8136WorkRecord createWorkRecord(String[] dAtas) {
        String time = getRecordDate(dAtas);
        // 取出运行时间(秒)
        int runningTime = Integer.parseInt(dAtas[9] + dAtas[10] + dAtas[11] + dAtas[12], 16);
        String stopTimeStr = DateUtils.formatMillis(DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss") + runningTime * 1000, "yyyy-MM-dd HH:mm:ss");
        Table8136WorkRecord record = new Table8136WorkRecord();
        record.setMac(getDeviceMac());
        record.setStartTime(time);
        record.setDuration(runningTime);
        record.setStopTime(stopTimeStr);
        return record;
    }

    /**
     * Element 1 is the year offset from 2000; elements 2 to 6 are month, day, hour, minute and
     * second, each printed as two digits, so "0e" for the hour becomes "14". Only elements 1 to 6
     * are read, but frames shorter than 11 elements are ignored. postValue is used because replies
     * may arrive off the main thread.
     */
    private void getLastSterilizedTime(String[] dAtas) {
        if (dAtas == null || dAtas.length < 11) return;
        // The English symbols keep the digits ASCII whatever the device locale; the "00" pattern
        // pads 5 to "05".
        DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));

        String datetime = Integer.valueOf(dAtas[1], 16) + 2000 + "/"
                + decimalFormat.format(Long.valueOf(dAtas[2], 16)) + "/"
                + decimalFormat.format(Long.valueOf(dAtas[3], 16)) + " "
                + decimalFormat.format(Long.valueOf(dAtas[4], 16)) + ":"
                + decimalFormat.format(Long.valueOf(dAtas[5], 16)) + ":"
                + decimalFormat.format(Long.valueOf(dAtas[6], 16));
        if (!"".equals(Arrays.toString(dAtas))) {
            getLastSterilizedTimeLiveData().postValue(datetime);
        }


    }

    /**
     * Splits the beans into batches of 30 and sends one batch per realUploadMoveRecords call, then
     * blocks the calling thread until the stream ends and, unless it failed, until every request
     * has finished.
     */
    private void groupingUploadMoveRecords(List<UploadMoveRecordBean> beans) throws InterruptedException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        mUploadFailed = false;
        // Holds one count per batch: 65 beans give (65 + 29) / 30 = 3 batches of 30, 30 and 5.
        CountDownLatch requestLatch = new CountDownLatch((beans.size() + 29) / 30);
        // Published before the stream starts so that each realUploadMoveRecords call captures this
        // run's latch.
        mUploadRequestLatch = requestLatch;
        synchronized (countDownLatch) {
            Observable.zip(Observable.create(new ObservableOnSubscribe<List<UploadMoveRecordBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<UploadMoveRecordBean>> emitter) throws Exception {
                            int capacity = 30;
                            int size = beans.size();
                            // Same ceiling division as the latch count; with 65 beans the subList
                            // views are [0,30), [30,60) and [60,65) of the caller's list.
                            int times = (size + capacity - 1) / capacity;
                            for (int i = 0; i < times; i++) {
                                LogUtils.debug(LOG_TAG, ""
                                        + (i * capacity) + ""
                                        + Math.min((i + 1) * capacity, size));
                                emitter.onNext(beans.subList(i * capacity,
                                        Math.min((i + 1) * capacity, size)));
                            }
                            emitter.onComplete();
                        }
                    }),

                    Observable.interval(500, TimeUnit.MILLISECONDS),
                    new BiFunction<List<UploadMoveRecordBean>, Long, List<UploadMoveRecordBean>>() {
                        @Override
                        public List<UploadMoveRecordBean> apply(List<UploadMoveRecordBean> uploadReconds, Long aLong) throws Exception {
                            // The tick value is ignored; the tick only sets the pace.
                            return uploadReconds;
                        }
                    })
                    .compose(RxSchedulers.<List<UploadMoveRecordBean>>applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<UploadMoveRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadMoveRecordBean> uploadBeans) {
                            // Fires the request without waiting for it, so a request slower than
                            // 500 ms overlaps with the next batch.
                            realUploadMoveRecords(uploadBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Releases the waiter marked as failed; the request latch is then
                            // skipped, because unsent batches would never count it down.
                            mUploadFailed = true;
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onComplete() {
                            countDownLatch.countDown();
                        }
                    });
            countDownLatch.await();
            if (!mUploadFailed) {
                // Waits for the doFinally of every batch request, so mUploadFailed reflects all
                // responses when the caller reads it.
                requestLatch.await();
            }
        }
    }

    /**
     * Same batching, pacing and two-latch wait as groupingUploadMoveRecords, but for work-duration
     * beans sent through realUploadWorkRecords.
     */
    private void groupingUploadWorkRecords(List<UploadWorkDurationBean> beans) throws InterruptedException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        mUploadFailed = false;
        CountDownLatch requestLatch = new CountDownLatch((beans.size() + 29) / 30);
        mUploadRequestLatch = requestLatch;
        synchronized (countDownLatch) {
            Observable.zip(Observable.create(new ObservableOnSubscribe<List<UploadWorkDurationBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<UploadWorkDurationBean>> emitter) throws Exception {
                            int capacity = 30;
                            int size = beans.size();
                            int times = (size + capacity - 1) / capacity;
                            for (int i = 0; i < times; i++) {
                                LogUtils.debug(LOG_TAG, ""
                                        + (i * capacity) + ""
                                        + Math.min((i + 1) * capacity, size));
                                emitter.onNext(beans.subList(i * capacity,
                                        Math.min((i + 1) * capacity, size)));
                            }
                            emitter.onComplete();
                        }
                    }),
                    Observable.interval(500, TimeUnit.MILLISECONDS),
                    new BiFunction<List<UploadWorkDurationBean>, Long, List<UploadWorkDurationBean>>() {
                        @Override
                        public List<UploadWorkDurationBean> apply(List<UploadWorkDurationBean> uploadReconds, Long aLong) throws Exception {
                            return uploadReconds;
                        }
                    })
                    .compose(RxSchedulers.<List<UploadWorkDurationBean>>applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<UploadWorkDurationBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadWorkDurationBean> uploadBeans) {
                            realUploadWorkRecords(uploadBeans);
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
            countDownLatch.await();
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    /**
     * Appointment entries arrive one frame at a time into mAppointList. An "ff" in element 2 ends
     * the list and posts a copy, so later clears or adds never change the posted value. Any other
     * unmatched code clears the list and starts a fresh read.
     */
    private void instructAppointReply(String[] dAtas) {
        if (dAtas == null || dAtas.length < 3) return;

        if ("ff".equals(dAtas[2])) {
            getAppointLiveData().postValue(new ArrayList<>(mAppointList));

        } else if ("".equals(dAtas[2])) {
            AppointmentTimingBean bookTimingInfo = new AppointmentTimingBean();
            // Number, on flag and week mask come from single bytes. The clock is built from
            // elements 6 to 8, and the start duration from four bytes parsed as a long, so
            // "00","00","01","2c" gives 300.
            bookTimingInfo.setNumber("" + Integer.parseInt(dAtas[3], 16));
            bookTimingInfo.setIsOpen("" + Integer.parseInt(dAtas[4], 16));
            bookTimingInfo.setWeek(ScheduleUtils.toWeekString(Integer.parseInt(dAtas[5], 16)));
            bookTimingInfo.setOpenTime(ScheduleUtils.formatClock(
                    Integer.parseInt(dAtas[6], 16),
                    Integer.parseInt(dAtas[7], 16),
                    Integer.parseInt(dAtas[8], 16)));
            bookTimingInfo.setStartDuration("" + Long.parseLong(dAtas[9] + dAtas[10] + dAtas[11] + dAtas[12], 16));
            mAppointList.add(bookTimingInfo);
        } else {
            mAppointList.clear();
        }
    }

    /**
     * Status "00" in element 3 means success. The list is then read again after 500 ms so that it
     * shows the deletion. Any other status posts error state with 0xFF. setValue must run on the
     * main thread.
     */
    private void instructDeleteAppointReply(String[] dAtas) {
        if (dAtas == null || dAtas.length < 4) return;

        if ("00".equals(dAtas[3])) {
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
            getDeleteAppointStatusLiveData().setValue(0xFF);
        }

    }

    /**
     * A three-element frame is a bare status: error state is always posted, with value 0 for "00",
     * 0xFF for "ff", and no value otherwise. A longer frame posts success with element 2 parsed as
     * hex, so "03" gives 3, and reads the list again after 500 ms.
     */
    private void instructSetAppointReply(String[] dAtas) {

        if (dAtas == null || dAtas.length < 3) return;

        if (dAtas.length == 3) {
            getSetAppointStatusLiveData().postError();
            switch (dAtas[2]) {
                case "00":
                    getSetAppointStatusLiveData().postValue(0);
                    break;
                case "ff":
                    getSetAppointStatusLiveData().postValue(0xFF);
                    break;
                default:
                    break;
            }
        } else {
            getSetAppointStatusLiveData().postSuccess();
            getSetAppointStatusLiveData().postValue(Integer.parseInt(dAtas[2], 16));
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readAppoint();
                }
            }, 500);
        }
    }

    /**
     * Elements 4–5 and 7–8 are two-byte big-endian values, so "01","2c" gives 300 seconds. The
     * other settings are single bytes, and frames shorter than 9 elements are ignored.
     */
    private void instructSettingsReply(String[] dAtas) {
        if (dAtas == null || dAtas.length < 9) return;

        SettingsData data = new SettingsData();
        data.setManualTime(Integer.parseInt(dAtas[1], 16));
        data.setLedEnabled(Integer.parseInt(dAtas[2], 16));
        data.setTimeMode(Integer.parseInt(dAtas[3], 16));
        data.setIntervalSeconds(Integer.parseInt(dAtas[4] + dAtas[5], 16));
        data.setBrightness(Integer.parseInt(dAtas[6], 16));
        data.setDelaySeconds(Integer.parseInt(dAtas[7] + dAtas[8], 16));

        getSettingPageLiveData().postValue(data);
    }

    /**
     * Disposes any previous poll so that only one runs. Observable.interval ticks on RxJava's
     * computation scheduler, so the field is cleared by posting to the main handler. Ticks that
     * arrive before that disposal runs just return early.
     */
    private void intervalHomePageData(long initialDelay, long period, TimeUnit timeUnit) {
        if (mReadRealtimeDataDisposable != null) {
            mReadRealtimeDataDisposable.dispose();
            mReadRealtimeDataDisposable = null;
        }
        addDisposable(mReadRealtimeDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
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
                    }
                }));
    }

    /**
     * The latch is captured now, so a later run that replaces mUploadRequestLatch cannot receive
     * this request's count-down.
     */
    private void realUploadMoveRecords(List<UploadMoveRecordBean> beans) {
        String json = GsonUtils.getInstance().getGson().toJson(beans);
        final CountDownLatch requestLatch = mUploadRequestLatch;
        // A one-element array gives the callbacks a mutable flag that the lambda can still
        // capture.
        final boolean[] succeeded = {false};
        getNetworkService().saveMoveRecords(json,
                getHttpRequestTag())
                .compose(RxSchedulers.<DataResponse>applyIoMainObservable())
                .compose(getBaseActivity().<DataResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        succeeded[0] = true;
                        LogUtils.debug(LOG_TAG, "realUploadMoveRecords: " + json);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Registering the disposable lets clearing the view model cancel the
                        // request; that cancel still reaches doFinally.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Same per-batch request as realUploadMoveRecords, but through saveRecords; the latch and
     * failure flag are handled the same way.
     */
    private void realUploadWorkRecords(List<UploadWorkDurationBean> beans) {
        String json = GsonUtils.getInstance().getGson().toJson(beans);
        final CountDownLatch requestLatch = mUploadRequestLatch;
        final boolean[] succeeded = {false};
        getNetworkService().saveRecords(json,
                getHttpRequestTag())
                .compose(RxSchedulers.<DataResponse>applyIoMainObservable())
                .compose(getBaseActivity().<DataResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        succeeded[0] = true;
                        LogUtils.debug(LOG_TAG, "realUploadWorkRecords: " + json);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Runs the blocking upload inside a one-item stream, and any exception becomes false.
     * Observers first see loading with false, then true with success, or false with error. An
     * empty local table also returns false and is reported as an error.
     */
    private void startMoveRecordUpload() {
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String data) throws Exception {
                        try {
                            //上传移动记录
                            return startUploadMoveRecordRunnable();
                        } catch (Exception e) {
                            return false;
                        }
                    }
                })
                .compose(RxSchedulers.<Boolean>applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (success) {
                            getMoveRecordUploadLiveData().postValue(true);
                            getMoveRecordUploadLiveData().postSuccess();
                        } else {
                            getMoveRecordUploadLiveData().postValue(false);
                            getMoveRecordUploadLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getMoveRecordUploadLiveData().postValue(false);
                        getMoveRecordUploadLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getMoveRecordUploadLiveData().postValue(false);
                        getMoveRecordUploadLiveData().postLoading();
                    }
                });
    }

    /**
     * synchronized on this, so move and work uploads of one view model run one after another,
     * since both share mUploadFailed and mUploadRequestLatch. Every bean gets the same location
     * pair (index 0 longitude, index 1 latitude) and the current UTC offset.
     */
    private synchronized boolean startUploadMoveRecordRunnable() {
        List<Table8136MoveRecord> beans = RecordQueryUtils.findMoveRecords8136ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(beans)) {
            List<UploadMoveRecordBean> uploadBeans = new ArrayList<>();
            String[] addressInfo = getLatLongitude();
            for (Table8136MoveRecord bean : beans) {
                UploadMoveRecordBean uploadBean = new UploadMoveRecordBean();
                uploadBean.setMac(getDeviceMac());
                uploadBean.setTime(bean.getTime());
                uploadBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                uploadBean.setLongitude(addressInfo[0]);
                uploadBean.setLatitude(addressInfo[1]);
                uploadBeans.add(uploadBean);
            }
            // Local rows are deleted only if all batches succeed; any failure keeps every row, so
            // the next run resends batches that had already gone through.
            if (!uploadBeans.isEmpty() && uploadMoveRecords(uploadBeans)) {
                for (Table8136MoveRecord bean : beans) {
                    RecordQueryUtils.deleteRecord(bean);
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Mirrors startUploadMoveRecordRunnable for work records, adding start, stop and duration from
     * each stored row.
     */
    private synchronized boolean startUploadWorkRecordRunnable() {
        List<Table8136WorkRecord> beans = RecordQueryUtils.findWorkRecords8136ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(beans)) {
            List<UploadWorkDurationBean> uploadBeans = new ArrayList<>();
            String[] addressInfo = getLatLongitude();

            for (Table8136WorkRecord bean : beans) {
                UploadWorkDurationBean uploadBean = new UploadWorkDurationBean();
                uploadBean.setMac(getDeviceMac());
                uploadBean.setStartTime(bean.getStartTime());
                uploadBean.setStopTime(bean.getStopTime());
                uploadBean.setDuration(bean.getDuration());
                uploadBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                uploadBean.setLongitude(addressInfo[0]);
                uploadBean.setLatitude(addressInfo[1]);

                uploadBeans.add(uploadBean);
            }
            if (!uploadBeans.isEmpty() && uploadWorkRecords(uploadBeans)) {
                for (Table8136WorkRecord bean : beans) {
                    RecordQueryUtils.deleteRecord(bean);
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Same wrapper and LiveData sequence as startMoveRecordUpload, but for work records and
     * getWorkRecordUploadLiveData.
     */
    private void startWorkRecordUpload() {
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String data) throws Exception {
                        try {
                            //上传工作记录
                            return startUploadWorkRecordRunnable();
                        } catch (Exception e) {
                            return false;
                        }
                    }
                })
                .compose(RxSchedulers.<Boolean>applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (success) {
                            getWorkRecordUploadLiveData().postValue(true);
                            getWorkRecordUploadLiveData().postSuccess();
                        } else {
                            getWorkRecordUploadLiveData().postValue(false);
                            getWorkRecordUploadLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        getWorkRecordUploadLiveData().postValue(false);
                        getWorkRecordUploadLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getWorkRecordUploadLiveData().postValue(false);
                        getWorkRecordUploadLiveData().postLoading();
                    }
                });
    }


    /**
     * Runs the base handling first, then dispatches on the command code in data[0], so data must
     * hold at least one element. Codes "ba", "a1", "a0" and "a3" only show the settings-success
     * dialog.
     */
    @Override
    public void characteristicChange(String[] data) {
        super.characteristicChange(data);

        switch (data[0]) {
            case "a2": // 上次消毒时间
                getLastSterilizedTime(data);
                break;
            case "ba":
            case "a1":
            case "a0":
            case "a3":
                showAlertDlgTips(getApplication().getString(com.pritarel.smarthome.core.R.string.settings_success), ToastDialog.Type.FINISH);
                break;

            case "bd":
                instructAppointReply(data);
                break;
            case "bf":
                instructSettingsReply(data);
                break;
            case "bb":  // 设置预约
                instructSetAppointReply(data);
                break;
            case "bc":  // 删除预约
                instructDeleteAppointReply(data);
                break;
            default:
                break;
        }
        if (!data[0].equals("")) {
            LogUtils.debug(LOG_TAG, "characteristicChange " + Arrays.toString(data));
        }
    }

    @Override
    public boolean computeSaveTime(Object instructData) {
        return false;
    }

    /**
     * Pending state (-1 with loading) is posted only when the send succeeds;
     * instructDeleteAppointReply later replaces it.
     */
    public boolean deleteAppoint(int index) {
        boolean result = sendDataToDevice(new byte[]{});
        if (result) {
            getDeleteAppointStatusLiveData().postLoading();
            getDeleteAppointStatusLiveData().postValue(-1);
        }
        return result;
    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointLiveData() {
        return mAppointLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointStatusLiveData() {
        return mDeleteAppointStatusLiveData;
    }

    public MutableLiveData<RealtimeData> getHomePageDataLiveData() {
        return mHomePageLiveData;
    }

    public MutableLiveData<String> getLastSterilizedTimeLiveData() {
        return mLastSterilizedTimeLiveData;
    }

    /**
     * Element 1 picks the record type: "00" for work, "01" for move. An "ee" in element 2 ends the
     * transfer and starts the upload of that type. Any exception drops the frame without reporting
     * it.
     */
    @Override
    public void historyDataReply(String[] dAtas) {

        try {
            if (dAtas == null || dAtas.length < 3) return;
            // A record frame must hold at least 9 elements before it is turned into a stored row.
            if ("".equals(dAtas[2]) && dAtas.length >= 9) {
                switch (dAtas[1]) {
                    case "00":
                        //保存工作记录
                        RecordQueryUtils.saveRecord(createWorkRecord(dAtas));
                        break;
                    case "01":
                        //保存移动记录
                        RecordQueryUtils.saveRecord(createMoveRecord(dAtas));
                        break;
                }
            } else if ("ee".equals(dAtas[2])) {
                switch (dAtas[1]) {
                    case "00":
                        startWorkRecordUpload();
                        break;
                    case "01":
                        startMoveRecordUpload();
                        break;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Status comes from element 1, duration from elements 2–5 big-endian ("00","00","00","5a"
     * gives 90 seconds), and level from element 6. The result is delivered only through LiveData,
     * so null is returned in every case.
     */
    @Override
    public Object instructDataToRealtimeData(String[] dAtas) {
        if (dAtas == null || dAtas.length < 7) return null;

        RealtimeData realtimeData = new RealtimeData();

        realtimeData.setWorkStatus(Integer.parseInt(dAtas[1], 16));

        realtimeData.setDurationSeconds(Integer.parseInt(dAtas[2] + dAtas[3] + dAtas[4] + dAtas[5], 16));
        realtimeData.setDurationText(SmartHomeUtils.formatSecondsAsClock(realtimeData.getDurationSeconds()));
        realtimeData.setLevel(Integer.parseInt(dAtas[6], 16));
        // getValue returns the last value already applied on the main thread. When the previous
        // status is 1 and the new one is 0, history index 0 is requested, and the sterilized time
        // after 500 ms.
        RealtimeData old = getHomePageDataLiveData().getValue();
        if (Integer.parseInt(dAtas[1], 16) == 0) {
            if (null != old && old.getWorkStatus() == 1) {
                readHistory(0);
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readLastSterilizedTime();
                    }
                }, 500);
            }
        }

        getHomePageDataLiveData().postValue(realtimeData);
        return null;
    }


    @Override
    protected void onCleared() {
        // Removes the forever observer registered in the constructor before the base class clears
        // its disposables.
        getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    public boolean readAppoint() {
        return sendDataToDevice(new byte[]{});

    }

    /**
     * Sends 0xCC followed by the low byte of index, so 0x1FF sends 0xFF; nothing is sent while
     * disconnected.
     */
    @Override
    public boolean readHistory(int index) {
        if (!isConnected()) return false;
        byte[] datas = new byte[]{(byte) 0xCC, (byte) (index & 0xFF)};
        return sendDataToDevice(datas);
    }

    public boolean readLastSterilizedTime() {
        return sendDataToDevice(new byte[]{});

    }

    /**
     * Uses the same code 0xBF that characteristicChange routes to instructSettingsReply; returns
     * false without sending while disconnected.
     */
    public boolean readSettings() {
        if (!isConnected()) return false;
        return sendDataToDevice(new byte[]{(byte) 0xBF, 0});
    }


    /**
     * Number, on flag and start duration must be decimal strings, and openTime must contain a
     * colon; otherwise the parse throws to the caller before anything is sent. Pending state -1 is
     * posted only when the send succeeds.
     */
    public boolean setAppoint(
            AppointmentTimingBean bean) {
        int index = Integer.parseInt(bean.getNumber());
        int open = Integer.parseInt(bean.getIsOpen());
        int week = ScheduleUtils.weekStringToValue(bean.getWeek());
        int hour = Integer.parseInt(bean.getOpenTime().split(":")[0]);
        int min = Integer.parseInt(bean.getOpenTime().split(":")[1]);
        long since = Long.parseLong(bean.getStartDuration());

        boolean result = sendDataToDevice(new byte[]{});
        if (result) {
            getSetAppointStatusLiveData().postLoading();
            getSetAppointStatusLiveData().postValue(-1);
        }
        return result;
    }


    public boolean setAppointSwitch(boolean enable) {
        return sendDataToDevice(new byte[]{});
    }


    public boolean setHomePageWork(boolean go) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean setSettingPageDeviceLed(boolean enable) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean setSettingPageManualTime(int timeMinutes) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean setSettingPageTime(int timeMode) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * Returns false for null, empty or offline input without touching the shared latches.
     * Otherwise it blocks until the grouped upload ends, and an interruption also returns false.
     */
    public boolean uploadMoveRecords(List<UploadMoveRecordBean> beans) {

        if (beans == null || beans.isEmpty() || !NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }
        try {
            groupingUploadMoveRecords(beans);
            return !mUploadFailed;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * Same checks and blocking wait as uploadMoveRecords, but for work-duration beans.
     */
    public boolean uploadWorkRecords(List<UploadWorkDurationBean> beans) {

        if (beans == null || beans.isEmpty() || !NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }

        try {
            groupingUploadWorkRecords(beans);
            return !mUploadFailed;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * Snapshot posted on each realtime reply; durationText is the clock text derived from
     * durationSeconds.
     */
    public static class RealtimeData {
        private int workStatus;
        /**
         * 工作时长（文本）
         */
        private String durationText;
        /**
         * 工作时长 （秒）
         */
        private int durationSeconds;

        /**
         * Taken from element 6 of the realtime frame.
         */
        private int level;

        public int getLevel() {
            return level;
        }

        public String getDurationText() {
            return durationText;
        }

        public int getDurationSeconds() {
            return durationSeconds;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setDurationText(String durationText) {
            this.durationText = durationText;
        }

        public void setDurationSeconds(int durationSeconds) {
            this.durationSeconds = durationSeconds;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }
    }
    /**
     * Values filled from a settings reply; interval and delay come from two-byte fields, the rest
     * from single bytes.
     */
    public static class SettingsData {
        private int manualTime;
        private int timeMode;
        private int ledEnabled;
        private int brightness;
        private int delaySeconds;
        /**
         * 时间间隔
         */
        private int intervalSeconds;

        public int getManualTime() {
            return manualTime;
        }

        public int getLedEnabled() {
            return ledEnabled;
        }

        public int getBrightness() {
            return brightness;
        }

        public int getDelaySeconds() {
            return delaySeconds;
        }

        public int getTimeMode() {
            return timeMode;
        }

        public int getIntervalSeconds() {
            return intervalSeconds;
        }

        public void setManualTime(int manualTime) {
            this.manualTime = manualTime;
        }

        public void setLedEnabled(int ledEnabled) {
            this.ledEnabled = ledEnabled;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public void setDelaySeconds(int delaySeconds) {
            this.delaySeconds = delaySeconds;
        }

        public void setTimeMode(int timeMode) {
            this.timeMode = timeMode;
        }

        public void setIntervalSeconds(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }


    }

    public MutableLiveData<SettingsData> getSettingPageLiveData() {
        return mSettingsPageLiveData;
    }

    public LiveDataWithState<Integer> getSetAppointStatusLiveData() {
        return mSetAppointStatusLiveData;
    }

    public LiveDataWithState<Boolean> getWorkRecordUploadLiveData() {
        return mWorkRecordUploadLiveData;
    }

    public LiveDataWithState<Boolean> getMoveRecordUploadLiveData() {
        return mMoveRecordUploadLiveData;
    }

    /**
     * Collects appointment entries between a reset frame and the terminating frame; only
     * instructAppointReply changes it, and it posts a copy.
     */
    private final List<AppointmentTimingBean> mAppointList = new ArrayList<>();
}
