/*
 * Drives one Bluetooth-connected device from a screen. It sends short byte commands, parses the
 * hex-string replies that arrive in characteristicChange, and publishes the results through
 * LiveData fields that the UI observes. Once the connection observer reports a link, it syncs the
 * device clock and polls realtime status every ten seconds until the link drops. When a poll shows
 * the device switching from on to off, it requests stored history and saves each work or
 * temperature record locally. The end-of-history reply starts a background upload in 30-record
 * batches, and local records are deleted only if every batch succeeded.
 */
package com.pritarel.smarthome.core.viewmodel.wp3211;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device3210HomeBean;
import com.pritarel.smarthome.core.bean.Device3210SettingsBean;
import com.pritarel.smarthome.core.bean.Device8613TimingBean;
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
import com.pritarel.smarthome.core.bean.Table3210TempRecord;
import com.pritarel.smarthome.core.bean.Table3210WorkRecord;
import com.pritarel.smarthome.core.bean.Upload3210RecordBean;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

/**
 * Tied to one device, identified by getDeviceMac(). Commands go out through sendDataToDevice, and
 * every reply comes back through characteristicChange or historyDataReply, which route it to the
 * instruct*Reply parsers below.
 */
public class Activity3211ViewModel extends LastBaseViewModel<Table3210WorkRecord> {

    private final String LOG_TAG = "Activity3211ViewModel";

    /**
     * Holds the latest realtime status parsed by instructDataToRealtimeData. That method also
     * reads the previous value back from here to detect an on-to-off change.
     */
    private final MutableLiveData<Device3210HomeBean> mHomePageLiveData = new MutableLiveData<>();

    private final MutableLiveData<Device3210SettingsBean> mSettingsLiveData = new MutableLiveData<>();

    /**
     * Receives a snapshot copy of mAppointList when the device signals the end of an appointment
     * listing.
     */
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointLiveData = new MutableLiveData<>();

    /**
     * Set to -1 with a loading state when a set command is sent. The reply parser then replaces it
     * with the appointment number on success, or with 0x00 or 0xFF on error.
     */
    private final LiveDataWithState<Integer> mSetAppointStatusLiveData = new LiveDataWithState<>();

    /**
     * Set to -1 with a loading state when a delete is sent. The reply parser then sets it to 0 on
     * success or 0xFF on error.
     */
    private final LiveDataWithState<Integer> mDeleteAppointStatusLiveData = new LiveDataWithState<>();

    /**
     * Carries the state of the last background work-record upload. The value is false while
     * loading or after failure, and true after success.
     */
    private final LiveDataWithState<Boolean> mWorkRecordUploadLiveData = new LiveDataWithState<>();

    /**
     * Carries the state of the last background temperature-record upload started by
     * startTempRecordUpload, with the same false, loading and true pattern as the work-record
     * field.
     */
    private final LiveDataWithState<Boolean> mMoveRecordUploadLiveData = new LiveDataWithState<>();

    private final LiveDataWithState<List<Query3210TempRecordsBean.RecordsListBeanX>> mWaterTempRecordsLiveData = new LiveDataWithState<>();

    /**
     * Accumulates appointment entries across several reply frames. It is published only as a copy,
     * and any unrecognised appointment status code clears it.
     */
    private final List<AppointmentTimingBean> mAppointList = new ArrayList<>();

    /**
     * The single active realtime polling subscription. intervalHomePageData disposes any previous
     * one before starting again, so polls never stack.
     */
    private Disposable mReadRealtimeDataDisposable;

    /**
     * Shared failure flag for the batch upload in progress. It is reset at the start of each
     * grouping call and set by stream errors or by any batch request that ends without onSuccess.
     * It is volatile because network callbacks write it while the uploading thread reads it.
     */
    private volatile boolean mUploadFailed;

    /**
     * Latch for the batch upload in progress, holding one count per batch. realUpload* methods
     * copy it when they start, so each request counts down the latch of the upload that created
     * it.
     */
    private volatile CountDownLatch mUploadRequestLatch;

    /**
     * 设备连接状态发生改变时的观察者
     */
    private final Observer<Boolean> mDeviceConnectionObserver = connect -> {
        // On connect, the device clock is synced first. Polling then starts 1.5 seconds later,
        // with its first read at once and further reads every 10 seconds. A disconnect does
        // nothing here, because the polling loop stops itself once isConnected() turns false.
        if (connect) {
            syncDeviceTime();
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    intervalHomePageData(0L, 10L, TimeUnit.SECONDS);
                }
            }, 1500L);
        }
    };

    public Activity3211ViewModel(@NonNull BaseActivity activity, DeviceInfoModel infoModel) {
        super(activity, infoModel);
        // The observer is registered with observeForever, which is not tied to a lifecycle.
        // onCleared must remove it, or the view model would stay referenced after the screen is
        // gone.
        deviceBleConnection();
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }

    /**
     * 8613设备定时设置实体bean
     *
     * @param bean
     * @return
     */
    private Device8613TimingBean create8613TimingBean(AppointmentTimingBean bean) {
        // Converts the UI bean, whose fields are all strings, into the numeric frame fields. For
        // openTime "07:30", hour is 7, minute 30 and seconds 0. Any parse or split failure returns
        // null, which modifyDeviceTimingSettings rejects by returning false.
        try {
            Device8613TimingBean deviceTimingBean = new Device8613TimingBean();
            deviceTimingBean.setNumber(Integer.parseInt(bean.getNumber()));
            deviceTimingBean.setHour(Integer.parseInt(bean.getOpenTime().split(":")[0]));
            deviceTimingBean.setMinute(Integer.parseInt(bean.getOpenTime().split(":")[1]));
            deviceTimingBean.setSeconds(0);
            // The same week string is parsed twice: once into the bitmask that is sent to the
            // device, and once into the weekday names kept on the bean.
            deviceTimingBean.setOriginWeek(BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(bean.getWeek())));
            int[] array = SmartHomeUtils.parseWeekFlags(bean.getWeek());
            deviceTimingBean.setWeekTime(SmartHomeUtils.getWeekdayNames(array));
            deviceTimingBean.setSwitchMode(Integer.parseInt(bean.getIsOpen()));
            // The duration is parsed as long and then narrowed to int. Values above
            // Integer.MAX_VALUE therefore wrap instead of throwing.
            deviceTimingBean.setWorkTime((int) Long.parseLong(bean.getStartDuration()));
            return deviceTimingBean;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * 根据设备返回的数据，生成温度记录
     *
     * @param data
     * @return
     */
    private Table3210TempRecord createMoveRecord(String[] data) {
        // The temperature is two hex fields read big-endian in tenths of a degree. For example,
        // "01" and "2c" give 0x012c, which is 300, giving 30.0.
        String time = getRecordDate(data);
        float result = Integer.parseInt(data[9].concat(data[10]), 16) / 10.0f;

        Table3210TempRecord record = new Table3210TempRecord();
        record.setMac(getDeviceMac());
        record.setValue(result + "");
        record.setTime(time);

        return record;
    }

    /**
     * 根据设备返回的数据，生成工作记录
     *
     * @param data
     * @return
     */
    private Table3210WorkRecord createWorkRecord(String[] data) {
        String startTime = getRecordDate(data);
        // The type is one hex field. The duration is four hex fields joined big-endian. For
        // example, "00","00","0e","10" give 0x00000e10, which is 3600. The stop time is then the
        // start time plus 3600 × 1000 ms. A joined value above 7fffffff makes Integer.parseInt
        // throw, and historyDataReply's catch drops that record.
        int type = Integer.parseInt(data[9], 16);
        int duration = Integer.parseInt(data[10].concat(data[11].concat(data[12]).concat(data[13])), 16);
        long timeMillis = DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtils.formatMillis(timeMillis + duration * 1000, "yyyy-MM-dd HH:mm:ss");

        Table3210WorkRecord workRecord = new Table3210WorkRecord();
        workRecord.setMac(getDeviceMac());
        workRecord.setStartTime(startTime);
        workRecord.setDuration(duration);
        workRecord.setStopTime(endTime);
        workRecord.setType(type);
        return workRecord;
    }

    /**
     * 分批上传温度记录数据
     *
     * @param recordBeans
     */
    private void groupingUploadTempRecords(List<UploadRecordBean> recordBeans) throws InterruptedException {
        // For n records, ceil(n / 30) batches are emitted. For 65 records, that gives three
        // batches of indices 0–30, 30–60 and 60–65, and requestLatch starts at 3. The calling
        // thread blocks on two waits. First, countDownLatch waits until the batching stream
        // completes or fails. Then, if nothing failed so far, requestLatch waits until every batch
        // request has finished.
        final int LIMIT = 30;
        CountDownLatch countDownLatch = new CountDownLatch(1);
        mUploadFailed = false;
        CountDownLatch requestLatch = new CountDownLatch((recordBeans.size() + LIMIT - 1) / LIMIT);
        mUploadRequestLatch = requestLatch;
        synchronized (countDownLatch) {
            // Zipping with a 500 ms interval paces the batches, so each batch is released at most
            // once every half second instead of all at once.
            Observable.zip(
                            Observable.<List<UploadRecordBean>>create(emitter -> {
                                int totalSize = recordBeans.size();
                                int count = (totalSize + LIMIT - 1) / LIMIT;
                                for (int i = 0; i < count; i++) {
                                    int fromIndex = i * LIMIT;
                                    int toIndex = Math.min((i + 1) * LIMIT, totalSize);
                                    LogUtils.debug(LOG_TAG, fromIndex + "" + toIndex);
                                    // subList is a view of the caller's list. It is serialized in
                                    // realUploadTempRecords before the list could change.
                                    List<UploadRecordBean> subList = recordBeans.subList(fromIndex, toIndex);
                                    emitter.onNext(subList);
                                }
                                emitter.onComplete();
                            }),
                            Observable.interval(500, TimeUnit.MILLISECONDS),
                            (observable, interval) -> observable
                    ).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<UploadRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<UploadRecordBean> list) {
                            realUploadTempRecords(list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After a stream error, requestLatch is not awaited because some
                            // batches were never sent, and their counts would never drop.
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
     * 分批上传工作记录
     *
     * @param recordBeans
     */
    private void groupingUploadWorkRecords(List<Upload3210RecordBean> recordBeans) throws InterruptedException {
        // Mirrors groupingUploadTempRecords for work records. It shares the same batch size, the
        // 500 ms pacing, the two-latch wait and the mUploadFailed flag. The synchronized
        // startUpload*Runnable callers are what keep the two uploads from running at the same time
        // and overwriting each other's shared state.
        final int LIMIT = 30;
        CountDownLatch countDownLatch = new CountDownLatch(1);
        mUploadFailed = false;
        CountDownLatch requestLatch = new CountDownLatch((recordBeans.size() + LIMIT - 1) / LIMIT);
        mUploadRequestLatch = requestLatch;
        synchronized (countDownLatch) {
            Observable.zip(Observable.<List<Upload3210RecordBean>>create(emitter -> {
                        int totalSize = recordBeans.size();
                        int count = (totalSize + LIMIT - 1) / LIMIT;
                        for (int i = 0; i < count; i++) {
                            int fromIndex = i * LIMIT;
                            int toIndex = Math.min((i + 1) * LIMIT, totalSize);
                            LogUtils.debug(LOG_TAG, fromIndex + "" + toIndex);
                            List<Upload3210RecordBean> subList = recordBeans.subList(fromIndex, toIndex);
                            emitter.onNext(subList);
                        }
                        emitter.onComplete();
                    }),
                    Observable.interval(500, TimeUnit.MILLISECONDS),
                    (observable, interval) -> observable
            ).compose(RxSchedulers.applyIoMainObservable()).subscribe(new io.reactivex.Observer<List<Upload3210RecordBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<Upload3210RecordBean> list) {
                    realUploadWorkRecords(list);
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
     * 处理读取预约时间的响应
     *
     * @param data
     */
    private void instructAppointReply(String[] data) {
        if (data == null || data.length < 3) {
            return;
        }

        // A third field of "ff" ends the listing. A copy is posted so that later adds or clears of
        // mAppointList cannot change the list observers already hold.
        if ("ff".equals(data[2])) {
            List<AppointmentTimingBean> copyList = new ArrayList<>(mAppointList);
            getAppointLiveData().postValue(copyList);
            return;
        }

        if ("".equals(data[2])) {
            AppointmentTimingBean timingBean = new AppointmentTimingBean();
            timingBean.setNumber(Integer.parseInt(data[3], 16) + "");
            timingBean.setIsOpen(Integer.parseInt(data[4], 16) + "");
            timingBean.setWeek(ScheduleUtils.toWeekString(Integer.parseInt(data[5], 16)));
            timingBean.setOpenTime(ScheduleUtils.formatClock(Integer.parseInt(data[6], 16),
                    Integer.parseInt(data[7], 16), Integer.parseInt(data[8], 16)));
            timingBean.setStartDuration(Long.parseLong(data[9]
                    .concat(data[10])
                    .concat(data[11])
                    .concat(data[12]), 16) + "");
            mAppointList.add(timingBean);
            return;
        }

        //其他预约状态的时候，清空当前的预约列表
        mAppointList.clear();
    }

    /**
     * 处理删除预约时间的响应
     *
     * @param data
     */
    private void instructDeleteAppointReply(String[] data) {
        if (data == null || data.length < 4) {
            return;
        }

        // The fourth field "00" means the delete succeeded. After 500 ms the appointments are read
        // again, so mAppointLiveData reflects the device. setValue, unlike postValue, applies the
        // value immediately, and LiveData requires it to be called on the main thread.
        if ("00".equals(data[3])) {
            getDeleteAppointStatusLiveData().postSuccess();
            getDeleteAppointStatusLiveData().setValue(0);
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    readAppoint();
                }
            }, 500L);
        } else {
            getDeleteAppointStatusLiveData().postError();
            getDeleteAppointStatusLiveData().setValue(0xFF);
        }

    }

    /**
     * 处理设置预约时间的响应
     *
     * @param data
     */
    private void instructSetAppointReply(String[] data) {
        if (data == null || data.length < 3) {
            return;
        }
        // A reply of exactly three fields is treated as a failure. 0x00 or 0xFF is published as
        // the code, and any other third field leaves only the error state.
        if (data.length == 3) {
            getSetAppointStatusLiveData().postError();
            switch (data[2]) {
                case "00":
                    getSetAppointStatusLiveData().postValue(0x00);
                    break;
                case "ff":
                    getSetAppointStatusLiveData().postValue(0xFF);
                    break;
                default:
                    break;
            }
            return;
        }

        // A longer reply counts as success. The hex third field is the appointment number, so "03"
        // publishes 3, and the list is re-read after 500 ms.
        getSetAppointStatusLiveData().postSuccess();
        int appointNumber = Integer.parseInt(data[2], 16);
        getSetAppointStatusLiveData().postValue(appointNumber);
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                readAppoint();
            }
        }, 500L);

    }

    /**
     * 处理读取设置的响应
     *
     * @param data
     */
    private void instructSettingsReply(String[] data) {
        // Only a seven-field reply is parsed. The save interval is two hex fields divided by 60
        // with integer division. For example, "00","b4" give 180, which becomes 3, and 90 would
        // become 1.
        if (data == null || data.length != 7) {
            return;
        }

        Device3210SettingsBean bean = new Device3210SettingsBean();
        bean.setAppointMaster(Integer.parseInt(data[1], 16));
        bean.setAppointCount(Integer.parseInt(data[2], 16));
        bean.setAutoCloseFan(Integer.parseInt(data[3], 16));
        bean.setAutoClosePump(Integer.parseInt(data[4], 16));
        bean.setSaveIntervalValue(Integer.parseInt(data[5].concat(data[6]), 16) / 60);
        getSettingsLiveData().postValue(bean);
    }


    /**
     * 轮询获取主页数据
     *
     * @param interval
     * @param periodTime
     */
    private void intervalHomePageData(long interval, long periodTime, TimeUnit timeUnit) {
        if (mReadRealtimeDataDisposable != null) {
            mReadRealtimeDataDisposable.dispose();
            mReadRealtimeDataDisposable = null;
        }

        // The emissions run on RxJava's computation scheduler, not the main thread. When the
        // connection is gone, the disposal is posted to the main handler so the field is changed
        // from the same thread as elsewhere. The connection observer restarts polling on the next
        // connect.
        this.mReadRealtimeDataDisposable = Observable.interval(interval, periodTime, timeUnit).subscribe((aLong) -> {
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
        // Registered with the base view model as well, so it is also released when the view
        // model's disposables are cleared.
        addDisposable(mReadRealtimeDataDisposable);
    }

    /**
     * 上传水温数据
     *
     * @param records
     */
    private void realUploadTempRecords(List<UploadRecordBean> records) {
        String json = GsonUtils.getInstance().getGson().toJson(records);
        // The latch is copied now, so this request counts down the latch of the grouping call that
        // started it, even if the field is replaced later.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        // A one-element array serves as a mutable flag that the doFinally lambda can read.
        final boolean[] succeeded = {false};
        getNetworkService().saveTempRecords(json, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        succeeded[0] = true;
                        LogUtils.debug(LOG_TAG, "realUploadMoveRecords: " + json);
                    }

                });
    }

    /**
     * 上传工作记录
     *
     * @param records
     */
    private void realUploadWorkRecords(List<Upload3210RecordBean> records) {
        String json = GsonUtils.getInstance().getGson().toJson(records);
        // Same flow as realUploadTempRecords, but it posts the serialized work-record batch
        // through saveSeylRecords.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        final boolean[] succeeded = {false};
        getNetworkService().saveSeylRecords(json, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        succeeded[0] = true;
                        LogUtils.debug(LOG_TAG, "realUploadWorkRecords: " + json);
                    }
                });
    }

    /**
     * 上传后台温度记录
     */
    private void startTempRecordUpload() {
        // Runs the blocking upload inside map, so that the latch waits happen on the thread that
        // map runs on. Any exception from the upload becomes a false result instead of an error
        // signal.
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String s) throws Exception {
                        try {
                            return startUploadTempRecordRunnable();
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // The value is reset to false and loading is signalled as soon as the
                        // subscription starts, before any upload work runs.
                        getMoveRecordUploadLiveData().postValue(false);
                        getMoveRecordUploadLiveData().postLoading();
                    }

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
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        getMoveRecordUploadLiveData().postValue(false);
                        getMoveRecordUploadLiveData().postError();
                    }
                });
    }

    /**
     * 上传水温记录的处理处理任务
     *
     * @return
     */
    private synchronized boolean startUploadTempRecordRunnable() {
        // Synchronized on this view model, so the temperature and work uploads run one at a time
        // and never share mUploadFailed or mUploadRequestLatch at once. Local records are deleted
        // only after uploadTempRecords reports that every batch succeeded. Otherwise they stay for
        // the next attempt.
        List<Table3210TempRecord> records = RecordQueryUtils.findTempRecords3210ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(records)) {
            List<UploadRecordBean> recordBeans = new ArrayList<>();
            // Index 0 of the location is stored as longitude and index 1 as latitude.
            String[] location = getLatLongitude();
            for (Table3210TempRecord record : records) {
                UploadRecordBean uploadRecordBean = new UploadRecordBean();
                uploadRecordBean.setMac(getDeviceMac());
                uploadRecordBean.setDataType("2");
                uploadRecordBean.setValue(record.getValue());
                uploadRecordBean.setTime(record.getTime());
                uploadRecordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                uploadRecordBean.setLongitude(location[0]);
                uploadRecordBean.setLatitude(location[1]);
                recordBeans.add(uploadRecordBean);
            }

            if (!recordBeans.isEmpty()) {
                if (uploadTempRecords(recordBeans)) {
                    for (Table3210TempRecord record : records) {
                        RecordQueryUtils.deleteRecord(record);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 后台上传工作记录
     */
    private void startWorkRecordUpload() {
        // Same pattern as startTempRecordUpload, but it runs the work-record upload and reports
        // through getWorkRecordUploadLiveData.
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String s) throws Exception {
                        try {
                            return startUploadWorkRecordRunnable();
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getWorkRecordUploadLiveData().postValue(false);
                        getWorkRecordUploadLiveData().postLoading();
                    }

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
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        getWorkRecordUploadLiveData().postValue(false);
                        getWorkRecordUploadLiveData().postError();
                    }
                });

    }

    /**
     * 上传工作记录线程任务
     *
     * @return
     */
    private synchronized boolean startUploadWorkRecordRunnable() {
        // Converts every stored work record for this device into an upload bean that carries time
        // zone and location. The local records are deleted only when uploadWorkRecords returns
        // true.
        List<Table3210WorkRecord> workRecords = RecordQueryUtils.findWorkRecords3210ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(workRecords)) {
            List<Upload3210RecordBean> recordBeans = new ArrayList<>();
            String[] location = getLatLongitude();
            for (Table3210WorkRecord record : workRecords) {
                Upload3210RecordBean uploadRecordBean = new Upload3210RecordBean();
                uploadRecordBean.setMac(getDeviceMac());
                uploadRecordBean.setStartTime(record.getStartTime());
                uploadRecordBean.setStopTime(record.getStopTime());
                uploadRecordBean.setDuration(record.getDuration());
                uploadRecordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                uploadRecordBean.setLongitude(location[0]);
                uploadRecordBean.setLatitude(location[1]);
                uploadRecordBean.setType(record.getType());
                recordBeans.add(uploadRecordBean);
            }

            if (!recordBeans.isEmpty()) {
                if (uploadWorkRecords(recordBeans)) {
                    for (Table3210WorkRecord record : workRecords) {
                        RecordQueryUtils.deleteRecord(record);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 打开自动关风机
     *
     * @param isOpen
     * @return
     */
    public boolean autoCloseFan(boolean isOpen) {
        // The sent value is inverted: isOpen true sends 0 and false sends 1. The device's "cb"
        // echo has no case in characteristicChange, so it triggers no re-read.
        byte value = 1;
        if (isOpen) {
            value = 0;
        }
        return sendDataToDevice(new byte[]{(byte) 0xCB, value});
    }

    /**
     * 自动关水泵
     *
     * @param isOpen
     * @return
     */
    public boolean autoClosePump(boolean isOpen) {
        // Uses the same inverted value as autoCloseFan, with opcode 0xCE.
        byte value = 1;
        if (isOpen) {
            value = 0;
        }
        return sendDataToDevice(new byte[]{(byte) 0xCE, value});
    }

    /**
     * Dispatches on the first field, which echoes the opcode of the command being answered. Echoes
     * of the temperature, mode and wind-speed setters (f1, f2, f5) and other f-series frames
     * trigger a realtime re-read. Echoes of the temperature-difference and save-time setters (f6,
     * ca) trigger a settings re-read.
     */
    @Override
    public void characteristicChange(String[] data) {
        super.characteristicChange(data);
        switch (data[0]) {
            case "f1":
            case "f2":
            case "f3":
            case "f4":
            case "f5":
                readRealtimeData();
                break;
            case "f6":
            case "ca":
                readSettings();
                break;
            case "bd":
                instructAppointReply(data);
                break;
            case "bc":
                instructDeleteAppointReply(data);
                break;
            case "bb":
                instructSetAppointReply(data);
                break;
            case "bf":
                instructSettingsReply(data);
                break;
            default:
                break;
        }
    }

    /**
     * 删除一条预约
     *
     * @param id
     * @return
     */
    public boolean deleteAppoint(int id) {
        // Only when the send is accepted is the delete marked as loading with value -1.
        // instructDeleteAppointReply later replaces both.
        boolean result = sendDataToDevice(new byte[]{});
        if (result) {
            getDeleteAppointStatusLiveData().postLoading();
            getDeleteAppointStatusLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * When the device is removed, every locally stored work and temperature record for its MAC is
     * deleted, so none of them is uploaded later.
     */
    @Override
    public void deleteDeviceSuccess() {
        //删除工作记录和温度记录
        List<Table3210WorkRecord> workRecords = RecordQueryUtils.findWorkRecords3210ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(workRecords)) {
            for (Table3210WorkRecord workRecord : workRecords) {
                RecordQueryUtils.deleteRecord(workRecord);
            }
        }

        List<Table3210TempRecord> tempRecords = RecordQueryUtils.findTempRecords3210ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(tempRecords)) {
            for (Table3210TempRecord record : tempRecords) {
                RecordQueryUtils.deleteRecord(record);
            }
        }

    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointLiveData() {
        return mAppointLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointStatusLiveData() {
        return mDeleteAppointStatusLiveData;
    }

    public MutableLiveData<Device3210HomeBean> getHomePageDataLiveData() {
        return mHomePageLiveData;
    }

    public LiveDataWithState<Boolean> getMoveRecordUploadLiveData() {
        return mMoveRecordUploadLiveData;
    }

    public LiveDataWithState<Integer> getSetAppointStatusLiveData() {
        return mSetAppointStatusLiveData;
    }

    public MutableLiveData<Device3210SettingsBean> getSettingsLiveData() {
        return mSettingsLiveData;
    }

    /**
     * 水温温度数据
     *
     * @return
     */
    public LiveDataWithState<List<Query3210TempRecordsBean.RecordsListBeanX>> getWaterTempRecordsLiveData() {
        return mWaterTempRecordsLiveData;
    }

    public LiveDataWithState<Boolean> getWorkRecordUploadLiveData() {
        return mWorkRecordUploadLiveData;
    }

    /**
     * Handles history frames. In the second field, "00" marks work records and "01" temperature
     * records. The third field "ee" ends a listing. The end of the work listing immediately
     * requests the temperature history (readHistory(1)) and uploads the work records, and the end
     * of the temperature listing uploads the temperatures. Any parse exception silently drops the
     * frame.
     */
    @Override
    public void historyDataReply(String[] data) {
        try {
            if (data == null || data.length < 4) {
                return;
            }
            if ("".equals(data[2])) {
                if (data.length < 10) {
                    return;
                }
                if ("00".equals(data[1])) {
                    Table3210WorkRecord workRecord = createWorkRecord(data);
                    RecordQueryUtils.saveRecord(workRecord);
                } else if ("01".equals(data[1])) {
                    Table3210TempRecord moveRecord = createMoveRecord(data);
                    RecordQueryUtils.saveRecord(moveRecord);
                }
            } else if ("ee".equals(data[2])) {
                if ("00".equals(data[1])) {
                    readHistory(1);
                    startWorkRecordUpload();
                } else if ("01".equals(data[1])) {
                    startTempRecordUpload();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 修改设备定时设置
     *
     * @param bean
     * @return
     */
    public boolean modifyDeviceTimingSettings(Device8613TimingBean bean) {
        if (bean == null) {
            return false;
        }

        // Builds a 12-byte 0xBB frame: slot number, switch mode, week bitmask, hour, minute and
        // second, then work time as four big-endian bytes. For example, 3600 is sent as 00 00 0E
        // 10. The device's "bb" reply is handled by instructSetAppointReply.
        byte[] data = new byte[12];
        data[0] = (byte) 0xBB;
        data[1] = 0;
        data[2] = (byte) (bean.getNumber() & 0xFF);
        data[3] = (byte) (bean.getSwitchMode() & 0xFF);
        data[4] = (byte) (bean.getOriginWeek() & 0xFF);
        data[5] = (byte) (bean.getHour() & 0xFF);
        data[6] = (byte) (bean.getMinute() & 0xFF);
        data[7] = (byte) (bean.getSeconds() & 0xFF);
        data[8] = (byte) ((bean.getWorkTime() >>> 24) & 0xFF);
        data[9] = (byte) ((bean.getWorkTime() >>> 16) & 0xFF);
        data[10] = (byte) ((bean.getWorkTime() >>> 8) & 0xFF);
        data[11] = (byte) (bean.getWorkTime() & 0xFF);

        return sendDataToDevice(data);
    }

    /**
     * 修改一条定时
     *
     * @param bean
     * @return
     */
    public boolean modifySingleTimingSettings(AppointmentTimingBean bean) {
        boolean result = false;
        if (!isConnected()) {
            return result;
        }

        if (!isConnected() && !"3".equals(getDeviceInfo().getDeviceType())) {
            return result;
        }

        // A null bean from a failed parse makes modifyDeviceTimingSettings return false.
        Device8613TimingBean deviceTimingBean = create8613TimingBean(bean);
        result = modifyDeviceTimingSettings(deviceTimingBean);
        return result;

    }

    /**
     * Removes the forever-observer added in the constructor before the base class clears the
     * remaining disposables.
     */
    @Override
    protected void onCleared() {
        getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    /**
     * 查询指定日期的水温记录数据
     *
     * @param mac
     * @param curTime
     */
    public void queryRecordsByDay(String curTime, String mac) {
        // The argument order is day first, then MAC. The map starts at capacity 4 but grows to
        // hold the five query keys.
        Map<String, Object> map = new HashMap<>(4);
        map.put("mac", mac);
        map.put("dataType", 2);
        map.put("timeType", 1);
        map.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        map.put("day", curTime);
        getNetworkService().querySeylTempRecords(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210TempRecordsBean>>(getBaseActivity(),
                        false) {
                    @Override
                    public void onSuccess(DataResponse<Query3210TempRecordsBean> dataResponse) {
                        // The records are posted only for retCode 0, a non-null result and a
                        // non-empty list. In every other case the LiveData is left untouched and
                        // no error state is set.
                        if (dataResponse.getRetCode() == 0) {
                            if (dataResponse.getResult() == null) {
                                return;
                            }
                            List<Query3210TempRecordsBean.RecordsListBeanX> recordsList = dataResponse.getResult().getRecordsList();
                            if (!ScheduleUtils.isListEmpty(recordsList)) {
                                getWaterTempRecordsLiveData().postValue(recordsList);
                            }
                        }
                    }
                });
    }

    /**
     * 读取预约时间
     *
     * @return
     */
    public boolean readAppoint() {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 读取设备设置
     *
     * @return
     */
    public boolean readSettings() {
        // Its "bf" reply is parsed by instructSettingsReply into mSettingsLiveData.
        return sendDataToDevice(new byte[]{(byte) 0xBF, 0});
    }

    /**
     * 设置一个预约时间
     *
     * @param bean
     * @return
     */
    public boolean setAppoint(AppointmentTimingBean bean) {
        boolean result = false;
        if (!isConnected()) {
            return result;
        }

        // The bean is copied so that rewriting the number does not change the caller's object.
        AppointmentTimingBean appoint = new AppointmentTimingBean();
        appoint.setNumber(bean.getNumber());
        appoint.setIsOpen(bean.getIsOpen());
        appoint.setOpenTime(bean.getOpenTime());
        appoint.setWeek(bean.getWeek());
        appoint.setStartDuration(bean.getStartDuration());

        // A number of "-1" is sent as slot 0 directly, without the connection and type checks in
        // modifySingleTimingSettings.
        if ("-1".equals(appoint.getNumber())) {
            appoint.setNumber("0");
            Device8613TimingBean deviceTimingBean = create8613TimingBean(appoint);
            result = modifyDeviceTimingSettings(deviceTimingBean);
        } else {
            result = modifySingleTimingSettings(appoint);
        }

        // Only when the frame was accepted is the state set to loading with value -1, until the
        // "bb" reply arrives.
        if (result) {
            getSetAppointStatusLiveData().postLoading();
            getSetAppointStatusLiveData().postValue(-1);
        }
        return result;
    }

    /**
     * 设置预约开关
     *
     * @param isOpen
     * @return
     */
    public boolean setAppointSwitch(boolean isOpen) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 设置设备模式
     *
     * @param mode
     * @return
     */
    public boolean setDeviceMode(int mode) {
        return sendDataToDevice(new byte[]{(byte) 0xF2, (byte) (mode & 0xFF)});
    }

    /**
     * 设置温度
     *
     * @param val 0-45 低于0按照0来处理，高于45按照45处理
     * @return
     */
    public boolean setTemp(int val) {
        // Clamped before masking, so 50 is sent as 45 and -3 as 0.
        if (val < 0) {
            val = 0;
        }
        if (val > 45) {
            val = 45;
        }
        byte value = (byte) (val & 0xFF);
        return sendDataToDevice(new byte[]{(byte) 0xF1, value});
    }

    /**
     * 设置温差
     *
     * @param val
     * @return
     */
    public boolean setTempDif(int val) {
        // Not clamped: only the low byte is sent, so 300 is sent as 44 (300 & 0xFF).
        return sendDataToDevice(new byte[]{(byte) 0xF6, (byte) (val & 0xFF)});
    }

    /**
     * 设置风速
     *
     * @param val 0-4 低于0按照0来处理，高于4按照4处理
     * @return
     */
    public boolean setWindSpeed(int val) {
        // Clamped to 0–4 before sending, so 7 is sent as 4.
        if (val < 0) {
            val = 0;
        }
        if (val > 4) {
            val = 4;
        }
        byte value = (byte) (val & 0xFF);
        return sendDataToDevice(new byte[]{(byte) 0xF5, value});
    }

    public boolean showShortToast(String msg) {
        // Any open dialog is dismissed before the toast is shown. The method returns false without
        // showing anything when no activity is attached.
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.getUiDelegate().dismissDialog();
            baseActivity.getUiDelegate().showShortToast(msg);
            return true;
        }
        return false;
    }

    /**
     * 打开设备
     *
     * @param isOn
     * @return
     */
    public boolean turnOnDevice(boolean isOn) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 打开灯
     *
     * @param isOn
     * @return
     */
    public boolean turnOnLight(boolean isOn) {
        return sendDataToDevice(new byte[]{});
    }

    @Override
    public Table3210WorkRecord instructDataToRealtimeData(String[] data) {
        // Fields are hex. The on flag, set temperature, mode, wind speed and light are single
        // fields. The three temperatures are two-field big-endian tenths, so "00","fa" give 25.0.
        if (data == null || data.length < 7) {
            return null;
        }
        Device3210HomeBean homePageData = new Device3210HomeBean();
        homePageData.setIsDeviceOn(Integer.parseInt(data[1], 16));
        homePageData.setSetTemp(Integer.parseInt(data[2], 16));
        homePageData.setSetMode(Integer.parseInt(data[3], 16));
        homePageData.setSetWindSpeed(Integer.parseInt(data[4], 16));
        homePageData.setLight(Integer.parseInt(data[5], 16));
        homePageData.setAmbientTemp((Integer.parseInt(data[6].concat(data[7]), 16)) / 10.0f);
        homePageData.setCoolingPlateOr3211WaterTemp(Integer.parseInt(data[8].concat(data[9]), 16) / 10.0f);
        homePageData.setRadiatorTemp((Integer.parseInt(data[10].concat(data[11]), 16)) / 10.0f);
        // The previous value is compared with the new on flag. A change from on (1) to off (0)
        // requests work history with readHistory(0), which starts the history and upload chain in
        // historyDataReply.
        Device3210HomeBean value = getHomePageDataLiveData().getValue();
        if (Integer.parseInt(data[1], 16) == 0) {
            if (value != null && value.getIsDeviceOn() == 1) {
                readHistory(0);
            }
        }
        getHomePageDataLiveData().postValue(homePageData);
        // Always returns null. The parsed status is delivered only through mHomePageLiveData.
        return null;
    }

    /**
     * 上传温度记录
     *
     * @param records
     */
    public boolean uploadTempRecords(List<UploadRecordBean> records) {
        // Returns false at once for a null or empty list or when no network is available. In those
        // cases no batch is sent, and startUploadTempRecordRunnable keeps the local records.
        if (records == null || records.isEmpty() || !NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }
        try {
            groupingUploadTempRecords(records);
        } catch (InterruptedException interruptedException) {
            return false;
        }
        // An interruption during the latch waits also returns false, so local records are kept and
        // retried later.
        return !mUploadFailed;
    }

    /**
     * 上传工作记录
     *
     * @param recordBeans
     */
    public boolean uploadWorkRecords(List<Upload3210RecordBean> recordBeans) {
        // Same contract as uploadTempRecords: it returns true only if the batch stream and every
        // batch request finished without failure.
        if (recordBeans == null || recordBeans.isEmpty() || !NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }

        try {
            groupingUploadWorkRecords(recordBeans);
        } catch (InterruptedException interruptedException) {
            return false;
        }
        return !mUploadFailed;
    }

    /**
     * 写入水温存储时间
     *
     * @param time
     * @return
     */
    public boolean writeSaveTime(int time) {
        String hexTime = String.format("", time);

        return sendDataToDevice(new byte[]{
                (byte) 0xCA, (byte) (Integer.parseInt(hexTime.substring(0, 2), 16) & 0xFF),
                (byte) (Integer.parseInt(hexTime.substring(2, 4), 16) & 0xFF)
        });
    }

    /**
     * Always returns false, whatever the record.
     */
    @Override
    public boolean computeSaveTime(Table3210WorkRecord workRecord) {
        return false;
    }
}
