/*
 * Drives a Bluetooth heater/fan unit and mirrors its state into LiveData for the screens. Commands
 * go out as short byte frames through sendDataToDevice. Replies arrive as hex-string tokens in
 * characteristicChange, which routes them by their first token to the parsers for realtime,
 * settings and appointment data. On each connection the view model syncs the device clock and then
 * polls realtime data every 10 seconds. History replies are stored locally, uploaded in pages of
 * 30, and deleted once every page succeeds; the two upload paths share mUploadFailed and
 * mUploadRequestLatch, so only one may run at a time.
 */
package com.pritarel.smarthome.core.viewmodel.wp3210;

import logging.LogUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device3210HomeBean;
import com.pritarel.smarthome.core.bean.Device3210SettingsBean;
import com.pritarel.smarthome.core.bean.Device8613TimingBean;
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
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public class Activity3210ViewModel extends LastBaseViewModel<Table3210WorkRecord> {
    private final String LOG_TAG = "Activity3210ViewModel";
    private final MutableLiveData<Device3210HomeBean> mHomePageLiveData;
    private final MutableLiveData<Device3210SettingsBean> mSettingsLiveData;
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointLiveData;
    private final LiveDataWithState<Integer> mSetAppointStatusLiveData;
    private final LiveDataWithState<Integer> mDeleteAppointStatusLiveData;
    private final LiveDataWithState<Boolean> mWorkRecordUploadLiveData;
    private final LiveDataWithState<Boolean> mMoveRecordUploadLiveData;
    private final Observer<Boolean> mDeviceConnectionObserver;
    private final List<AppointmentTimingBean> mAppointList;
    /**
     * Holds the single polling subscription; intervalHomePageData disposes any earlier one before
     * storing a new one, so at most one poll loop runs.
     */
    private Disposable mReadRealtimeDataDisposable;
    /**
     * Shared failure flag for the running upload. It is reset when grouping starts, set by any
     * page request or stream error, and read by uploadTempRecords or uploadWorkRecords after
     * grouping returns.
     */
    private volatile boolean mUploadFailed;
    /**
     * Latch for the upload now running, with one count per page. Each page request captures it
     * when it starts, so a later upload that swaps in a new latch cannot disturb requests already
     * in flight.
     */
    private volatile CountDownLatch mUploadRequestLatch;


    /**
     * Builds every LiveData before starting the BLE connection, so the connection observer and the
     * reply parsers always find their targets already created.
     */
    public Activity3210ViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel deviceInfo) {
        super(baseActivity, deviceInfo);
        mHomePageLiveData = new MutableLiveData<>();
        mSettingsLiveData = new MutableLiveData<>();
        mAppointLiveData = new MutableLiveData<>();
        mSetAppointStatusLiveData = new LiveDataWithState<>();
        mDeleteAppointStatusLiveData = new LiveDataWithState<>();
        mWorkRecordUploadLiveData = new LiveDataWithState<>();
        mMoveRecordUploadLiveData = new LiveDataWithState<>();
        mAppointList = new ArrayList<>();
        // Runs on every connection-status change; a false value does nothing here, because the
        // polling loop stops itself once isConnected() turns false.
        mDeviceConnectionObserver = deviceConnection -> {
            if (deviceConnection) {
                // The clock is synced before polling starts, so records read later carry device
                // times that match the phone.
                syncDeviceTime();
                // 延迟1.5s后发起数据读取
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A zero delay with a 10-second period means the first realtime read is
                        // sent at once and then repeats every 10 seconds.
                        intervalHomePageData(0, 10, TimeUnit.SECONDS);
                    }
                }, 1500);
            }
        };
        // The status observer is attached with observeForever, so it is not bound to any lifecycle
        // and must be removed in onCleared.
        deviceBleConnection();
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }

    /**
     * Converts the string-based appointment into the numeric timing bean. For an open time of
     * "07:30", hour is 7, minute is 30 and seconds are fixed at 0. Any parse or split failure,
     * such as a missing colon or a non-numeric number, returns null, and
     * modifyDeviceTimingSettings then refuses to send.
     */
    private Device8613TimingBean create8613TimingBean(AppointmentTimingBean appointmentTimingBean) {
        try {
            final Device8613TimingBean timingBean = new Device8613TimingBean();
            timingBean.setNumber(Integer.parseInt(appointmentTimingBean.getNumber()));
            timingBean.setHour(Integer.parseInt(appointmentTimingBean.getOpenTime().split(":")[0]));
            timingBean.setMinute(Integer.parseInt(appointmentTimingBean.getOpenTime().split(":")[1]));
            timingBean.setSeconds(0);
            // The week text is parsed into flags twice: once packed into the byte sent to the
            // device, and once turned into display names.
            timingBean.setOriginWeek(BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(appointmentTimingBean.getWeek())));
            timingBean.setWeekTime(SmartHomeUtils.getWeekdayNames(SmartHomeUtils.parseWeekFlags(appointmentTimingBean.getWeek())));
            timingBean.setSwitchMode(Integer.parseInt(appointmentTimingBean.getIsOpen()));
            // The duration is parsed as a long and then narrowed to int to fit the four-byte
            // work-time field of the command frame.
            timingBean.setWorkTime((int) Long.parseLong(appointmentTimingBean.getStartDuration()));
            return timingBean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the two hex tokens after the timestamp as one tenths value; tokens "01" and "2c" give
     * 0x012c = 300, which is stored as 30.0.
     */
    private Table3210TempRecord createMoveRecord(String[] dataComponents) {
        String dataTime = LastBaseViewModel.getRecordDate(dataComponents);
        String originValue = dataComponents[9].concat(dataComponents[10]);
        float digitalValue = Integer.parseInt(originValue, 16) / 10f;
        final Table3210TempRecord tempRecord = new Table3210TempRecord();
        tempRecord.setMac(getDeviceMac());
        tempRecord.setValue(String.valueOf(digitalValue));
        tempRecord.setTime(dataTime);
        return tempRecord;
    }

    /**
     * A work record holds a one-byte mode followed by a four-byte big-endian duration in seconds.
     * Tokens "00","00","0e","10" give 3600, so the stop time falls one hour after the parsed start
     * time.
     */
    private Table3210WorkRecord createWorkRecord(String[] dataComponents) {
        String startTime = getRecordDate(dataComponents);
        final int type = Integer.parseInt(dataComponents[9], 16);
        final String durationStr = dataComponents[10].concat(dataComponents[11].concat(dataComponents[12]).concat(dataComponents[13]));
        final int duration = Integer.parseInt(durationStr, 16);
        final long endTimeMillis = DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss");
        // Converts seconds to milliseconds before adding them to the start instant; the result is
        // then formatted back into the same pattern used to parse the start.
        final long stopTimeMillis = endTimeMillis + (duration * 1000);
        final String stopTime = DateUtils.formatMillis(stopTimeMillis, "yyyy-MM-dd HH:mm:ss");
        LogUtils.debug("startTime:" + startTime + ",mode：" + type + "，durationStr：" + durationStr + "，stopTime：" + stopTime);
        final Table3210WorkRecord workRecord = new Table3210WorkRecord();
        workRecord.setMac(getDeviceMac());
        workRecord.setStartTime(startTime);
        workRecord.setDuration(duration);
        workRecord.setStopTime(stopTime);
        workRecord.setType(type);
        return workRecord;
    }

    /**
     * Blocks the calling thread until every page has been sent and answered. Example: 65 records
     * give a latch count of 3, with pages [0,30), [30,60) and [60,65). The first latch releases
     * when the emitter stream ends; the second waits for each page request's doFinally. The second
     * wait is skipped if the stream itself failed.
     */
    private void groupingUploadTempRecords(List<UploadRecordBean> waitUploadList) throws InterruptedException {
        final CountDownLatch waitReply = new CountDownLatch(1);
        mUploadFailed = false;
        // The count must match the number of pages the emitter produces, (n + 29) / 30, or the
        // second await would never release or would release early.
        final CountDownLatch requestLatch = new CountDownLatch((waitUploadList.size() + 30 - 1) / 30);
        mUploadRequestLatch = requestLatch;
        synchronized (waitReply) {
            // Zipping each page with a 500 ms interval tick holds back the next page until the
            // next tick, so pages are sent at least half a second apart. The zip completes as soon
            // as the page source completes.
            final Observable<List<UploadRecordBean>> intervalObservable = Observable.zip(
                            Observable.<List<UploadRecordBean>>create(
                                    r -> {
                                        // 每组30条数据
                                        final int dataSize = 30;
                                        final int originSize = waitUploadList.size();
                                        final int totalPage = (originSize + dataSize - 1) / dataSize;
                                        for (int pageNumber = 0; pageNumber < totalPage; pageNumber++) {
                                            int start = pageNumber * dataSize;
                                            int end = Math.min((pageNumber + 1) * dataSize, originSize);
                                            LogUtils.debug(LOG_TAG, start + "" + end);
                                            // 一次上传30条数据
                                            final List<UploadRecordBean> uploadList = waitUploadList.subList(start, end);
                                            r.onNext(uploadList);
                                        }
                                        r.onComplete();
                                    }
                            ),
                            Observable.interval(500, TimeUnit.MILLISECONDS),
                            (t, aLong) -> t
                    )
                    .compose(RxSchedulers.applyIoMainObservable())
                    ;
            intervalObservable.subscribe(new io.reactivex.Observer<List<UploadRecordBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<UploadRecordBean> uploadRecordBeans) {
                    realUploadTempRecords(uploadRecordBeans);
                }

                @Override
                public void onError(Throwable e) {
                    mUploadFailed = true;
                    waitReply.countDown();
                }

                @Override
                public void onComplete() {
                    waitReply.countDown();
                }
            });
            // Waits only for the pages to be handed to realUploadTempRecords, not for their
            // network replies; the request latch below covers those.
            waitReply.await();
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    /**
     * Same paging, pacing and two-latch waiting as the temperature upload, but each page is sent
     * through realUploadWorkRecords.
     */
    private void groupingUploadWorkRecords(List<Upload3210RecordBean> uploadList) throws InterruptedException {
        final CountDownLatch waitReply = new CountDownLatch(1);
        mUploadFailed = false;
        // One count per page of 30, matching the loop below; for example, 31 records need 2
        // requests.
        final CountDownLatch requestLatch = new CountDownLatch((uploadList.size() + 30 - 1) / 30);
        mUploadRequestLatch = requestLatch;
        synchronized (waitReply) {
            final Observable<List<Upload3210RecordBean>> intervalObservable = Observable.zip(
                            Observable.<List<Upload3210RecordBean>>create(
                                    r -> {
                                        // 每组30条数据
                                        final int dataSize = 30;
                                        final int originSize = uploadList.size();
                                        final int totalPage = (originSize + dataSize - 1) / dataSize;
                                        for (int pageNumber = 0; pageNumber < totalPage; pageNumber++) {
                                            int start = pageNumber * dataSize;
                                            int end = Math.min((pageNumber + 1) * dataSize, originSize);
                                            LogUtils.debug(LOG_TAG, start + "" + end);
                                            // 一次上传30条数据
                                            final List<Upload3210RecordBean> pageList = uploadList.subList(start, end);
                                            r.onNext(pageList);
                                        }
                                        r.onComplete();
                                    }
                            ),
                            Observable.interval(500, TimeUnit.MILLISECONDS),
                            (t, aLong) -> t
                    )
                    .compose(RxSchedulers.applyIoMainObservable())
                    ;
            intervalObservable.subscribe(new io.reactivex.Observer<List<Upload3210RecordBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<Upload3210RecordBean> uploadRecordBeans) {
                    realUploadWorkRecords(uploadRecordBeans);
                }

                @Override
                public void onError(Throwable e) {
                    mUploadFailed = true;
                    waitReply.countDown();
                }

                @Override
                public void onComplete() {
                    waitReply.countDown();
                }
            });
            // The request latch is awaited only when the stream ended normally; after a stream
            // error the caller reads mUploadFailed, which is already true.
            waitReply.await();
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    /**
     * Builds the appointment list one reply at a time. An "ff" token ends a read and publishes the
     * collected entries. An entry reply adds one appointment. Any other value in that position
     * clears the list, so a new read starts empty.
     */
    private void instructAppointReply(String[] split) {
        if (split == null || split.length < 3) {
            return;
        }
        if ("ff".equals(split[2])) {
            // 读取完成
            getAppointLiveData().postValue(new ArrayList<>(mAppointList));
            return;
        }
        if ("".equals(split[2])) {
            final AppointmentTimingBean timingBean = new AppointmentTimingBean();
            timingBean.setNumber(String.valueOf(Integer.parseInt(split[3], 16)));
            timingBean.setIsOpen(String.valueOf(Integer.parseInt(split[4], 16)));
            // The week byte is a bitmask, turned into the bean's week text; the next three tokens
            // are hour, minute and second.
            timingBean.setWeek(ScheduleUtils.toWeekString(Integer.parseInt(split[5], 16)));
            timingBean.setOpenTime(ScheduleUtils.formatClock(Integer.parseInt(split[6], 16), Integer.parseInt(split[7], 16), Integer.parseInt(split[8], 16)));
            // Four hex tokens form a big-endian duration, the same layout that
            // modifyDeviceTimingSettings writes; "00","00","01","2c" gives 300.
            long dur = Long.parseLong(split[9].concat(split[10]).concat(split[11]).concat(split[12]), 16);
            timingBean.setStartDuration(String.valueOf(dur));
            mAppointList.add(timingBean);
            return;
        }
        mAppointList.clear();
    }

    /**
     * Only the fourth token carries the result. "00" reports status 0 and schedules a fresh
     * appointment read 500 ms later, so the list reflects the deletion. Any other value reports
     * 255 with an error state.
     */
    private void instructDeleteAppointReply(String[] split) {
        if (split == null || split.length < 4) {
            return;
        }
        if ("00".equals(split[3])) {
            getDeleteAppointStatusLiveData().postSuccess();
            // 0 表示删除成功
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
     * A reply of exactly three tokens means the device rejected the appointment: "00" posts 0,
     * "ff" posts 255, and any other code only sets the error state. A longer reply is a success;
     * its third token is posted as the slot number, and the list is re-read after 500 ms.
     */
    private void instructSetAppointReply(String[] split) {
        if (split == null || split.length < 3) {
            return;
        }
        if (split.length == 3) {
            getSetAppointStatusLiveData().postError();
            switch (split[2]) {
                case "00": {
                    // 0 表示添加失败
                    getSetAppointStatusLiveData().postValue(0);
                    return;
                }
                case "ff": {
                    getSetAppointStatusLiveData().postValue(255);
                    return;
                }
            }
            return;
        }
        getSetAppointStatusLiveData().postSuccess();
        getSetAppointStatusLiveData().postValue(Integer.parseInt(split[2], 16));
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                readAppoint();
            }
        }, 500);
    }

    /**
     * Only a seven-token reply is accepted. The last two tokens are the save interval in seconds,
     * stored in whole minutes: "02","58" gives 600 s, which is 10 minutes. Integer division
     * truncates, so 90 s becomes 1 minute.
     */
    private void instructSettingsReply(String[] split) {
        if (split == null || split.length != 7) {
            return;
        }
        final Device3210SettingsBean settingsBean = new Device3210SettingsBean();
        settingsBean.setAppointMaster(Integer.parseInt(split[1], 16));
        settingsBean.setAppointCount(Integer.parseInt(split[2], 16));
        settingsBean.setAutoCloseFan(Integer.parseInt(split[3], 16));
        settingsBean.setAutoClosePump(Integer.parseInt(split[4], 16));
        String saveTime = split[5].concat(split[6]);
        int saveTimeOfSecond = Integer.parseInt(saveTime, 16);
        int saveTimeOfMinute = saveTimeOfSecond / 60;
        settingsBean.setSaveIntervalValue(saveTimeOfMinute);
        getSettingsLiveData().postValue(settingsBean);
    }

    /**
     * Replaces any running poll with a new interval. Each tick reads realtime data while
     * connected. On the first disconnected tick the loop disposes itself, posted to the main
     * handler, and the constructor's observer starts a new loop on reconnection.
     */
    private void intervalHomePageData(long delay, long period, TimeUnit unit) {
        if (mReadRealtimeDataDisposable != null) {
            mReadRealtimeDataDisposable.dispose();
            mReadRealtimeDataDisposable = null;
        }
        mReadRealtimeDataDisposable = Observable.interval(delay, period, unit)
                .subscribe(aLong -> {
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
        // Registering the disposable with the base class ties the poll loop to the view model's
        // cleanup as well as to the self-stop on disconnect.
        addDisposable(mReadRealtimeDataDisposable);
    }

    /**
     * Sends one page of temperature records as JSON. The latch is read into a local first, so this
     * request counts down the latch of the upload that started it.
     */
    private void realUploadTempRecords(List<UploadRecordBean> uploadList) {
        final String json = GsonUtils.getInstance().getGson().toJson(uploadList);
        final CountDownLatch requestLatch = mUploadRequestLatch;
        // A one-element array gives the callbacks a mutable flag that the lambdas can capture.
        final boolean[] succeeded = {false};
        // doFinally runs on success, error or disposal. Any outcome without onSuccess, including
        // the request being cut off by the activity's DESTROY event, marks the whole upload as
        // failed before the page count is released.
        getNetworkService().saveTempRecords(json, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY)).doFinally(() -> {
            if (!succeeded[0]) {
                mUploadFailed = true;
            }
            requestLatch.countDown();
        }).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
            @Override
            public void onSuccess(DataResponse value) {
                succeeded[0] = true;
                LogUtils.debug(LOG_TAG, "realUploadMoveRecords: " + json);
            }

            @Override
            public void onSubscribe(@Nullable Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }

    /**
     * Same request pattern as the temperature page upload, but sent through saveSeylRecords with
     * work-record beans.
     */
    private void realUploadWorkRecords(List<Upload3210RecordBean> uploadList) {
        final String json = GsonUtils.getInstance().getGson().toJson(uploadList);
        final CountDownLatch requestLatch = mUploadRequestLatch;
        final boolean[] succeeded = {false};
        // Marking failure before counting down matters: the grouping thread reads mUploadFailed as
        // soon as the last count is released.
        getNetworkService().saveSeylRecords(json, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY)).doFinally(() -> {
            if (!succeeded[0]) {
                mUploadFailed = true;
            }
            requestLatch.countDown();
        }).subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
            @Override
            public void onSuccess(DataResponse value) {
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
     * Runs the blocking temperature upload inside map and reports its outcome through the upload
     * LiveData. Subscribing posts false plus a loading state; the result posts true with success
     * or false with error. Exceptions thrown by the upload are turned into false inside map.
     */
    private void startTempRecordUpload() {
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
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Boolean value) {
                        if (value) {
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
     * Both upload runners synchronize on the view model, so temperature and work uploads never
     * overlap; they must not, because they share mUploadFailed and mUploadRequestLatch.
     */
    private synchronized boolean startUploadTempRecordRunnable() {
        final List<Table3210TempRecord> tempRecords = RecordQueryUtils.findTempRecords3210ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(tempRecords)) {
            final List<UploadRecordBean> uploadList = new ArrayList<>();
            // Location is read once and reused for every record; index 0 is stored as longitude
            // and index 1 as latitude.
            final String[] location = getLatLongitude();
            for (Table3210TempRecord tempRecord : tempRecords) {
                final UploadRecordBean uploadRecordBean = new UploadRecordBean();
                uploadRecordBean.setMac(getDeviceMac());
                // Temperature records are tagged with data type "2".
                uploadRecordBean.setDataType("2");
                uploadRecordBean.setValue(tempRecord.getValue());
                uploadRecordBean.setTime(tempRecord.getTime());
                uploadRecordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                uploadRecordBean.setLongitude(location[0]);
                uploadRecordBean.setLatitude(location[1]);
                uploadList.add(uploadRecordBean);
            }
            if (uploadList.isEmpty()) {
                return false;
            }
            // Local rows are deleted only when every page succeeded. A partial failure keeps all
            // rows, so the next upload resends the records that were already accepted.
            boolean successful = uploadTempRecords(uploadList);
            if (successful) {
                for (Table3210TempRecord tempRecord : tempRecords) {
                    RecordQueryUtils.deleteRecord(tempRecord);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Builds upload beans from the stored work records, sends them in pages, and deletes the local
     * rows only after a fully successful upload. Returns false when there are no records, no
     * network, or a failure.
     */
    private synchronized boolean startUploadWorkRecordRunnable() {
        final List<Table3210WorkRecord> workRecords = RecordQueryUtils.findWorkRecords3210ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(workRecords)) {
            final List<Upload3210RecordBean> uploadList = new ArrayList<>();
            final String[] location = getLatLongitude();
            for (Table3210WorkRecord workRecord : workRecords) {
                final Upload3210RecordBean recordBean = new Upload3210RecordBean();
                recordBean.setMac(getDeviceMac());
                recordBean.setStartTime(workRecord.getStartTime());
                recordBean.setStopTime(workRecord.getStopTime());
                recordBean.setDuration(workRecord.getDuration());
                recordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                recordBean.setLongitude(location[0]);
                recordBean.setLatitude(location[1]);
                recordBean.setType(workRecord.getType());
                uploadList.add(recordBean);
            }
            if (uploadList.isEmpty()) {
                return false;
            }
            boolean successful = uploadWorkRecords(uploadList);
            if (successful) {
                for (Table3210WorkRecord workRecord : workRecords) {
                    RecordQueryUtils.deleteRecord(workRecord);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same reporting pattern as the temperature upload, but it feeds getWorkRecordUploadLiveData.
     */
    private void startWorkRecordUpload() {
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
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Boolean value) {
                        if (value) {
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
     * Because & binds tighter than ?:, true sends 0 and false sends 1 after opcode 0xcb.
     */
    public boolean autoCloseFan(boolean autoCloseFan) {
        return sendDataToDevice(new byte[]{(byte) 0xcb, (byte) (autoCloseFan ? 0 : 1 & 0xff)});
    }

    /**
     * Same encoding as the fan switch, under opcode 0xce: true sends 0, false sends 1.
     */
    public boolean autoClosePump(boolean autoClosePump) {
        return sendDataToDevice(new byte[]{(byte) 0xce, (byte) (autoClosePump ? 0 : 1 & 0xff)});
    }

    /**
     * split[0] is the reply opcode. Echoes of the control commands (f1 to f5) trigger a fresh
     * realtime read, and echoes of the settings writes (f6, ca) trigger a settings read, so the UI
     * reflects the device's accepted values. Appointment and settings data replies go to their
     * parsers.
     */
    @Override
    public void characteristicChange(String[] split) {
        super.characteristicChange(split);
        switch (split[0]) {
            case "f1":
            case "f2":
            case "f3":
            case "f4":
            case "f5": {
                // 实时数据
                readRealtimeData();
                break;
            }
            case "f6":
            case "ca": {
                // 参数设置
                readSettings();
                break;
            }
            case "bb": {
                // 设置约定
                instructSetAppointReply(split);
                break;
            }
            case "bc": {
                // 删除约定
                instructDeleteAppointReply(split);
                break;
            }
            case "bd": {
                // 约定数据
                instructAppointReply(split);
                break;
            }
            case "bf": {
                // 设置数据
                instructSettingsReply(split);
                break;
            }
        }
    }

    /**
     * Marks the delete status as loading with value -1 only when sending succeeded. The final
     * status arrives later through the bc reply.
     */
    public boolean deleteAppoint(int appointNumber) {
        boolean sendSuccess = sendDataToDevice(new byte[]{});
        if (sendSuccess) {
            getDeleteAppointStatusLiveData().postLoading();
            getDeleteAppointStatusLiveData().postValue(-1);
        }
        return sendSuccess;
    }

    @Override
    public Table3210WorkRecord instructDataToRealtimeData(String[] arrays) {
        if (arrays == null || arrays.length < 7) {
            return null;
        }
        final Device3210HomeBean homeBean = new Device3210HomeBean();
        homeBean.setIsDeviceOn(Integer.parseInt(arrays[1], 16));
        homeBean.setSetTemp(Integer.parseInt(arrays[2], 16));
        homeBean.setSetMode(Integer.parseInt(arrays[3], 16));
        homeBean.setSetWindSpeed(Integer.parseInt(arrays[4], 16));
        homeBean.setLight(Integer.parseInt(arrays[5], 16));
        homeBean.setAmbientTemp(Integer.parseInt(arrays[6].concat(arrays[7]), 16) / 10.0f);
        homeBean.setCoolingPlateOr3211WaterTemp(Integer.parseInt(arrays[8].concat(arrays[9]), 16) / 10.0f);
        homeBean.setRadiatorTemp(Integer.parseInt(arrays[10].concat(arrays[11]), 16) / 10.0f);

        final Device3210HomeBean originData = getHomePageDataLiveData().getValue();
        // A change from on (1) in the last posted state to off (0) in this reply starts a history
        // read at index 0.
        if (Integer.parseInt(arrays[1], 16) == 0 && originData != null && originData.getIsDeviceOn() == 1) {
            readHistory(0);
        }
        getHomePageDataLiveData().postValue(homeBean);
        // Always returns null; the parsed state reaches the UI only through the home page
        // LiveData.
        return null;
    }

    @Override
    public boolean computeSaveTime(Table3210WorkRecord workRecord) {
        return false;
    }

    /**
     * Removes every locally stored work and temperature record for this device's MAC after the
     * device is deleted.
     */
    @Override
    public void deleteDeviceSuccess() {
        final List<Table3210WorkRecord> records = RecordQueryUtils.findWorkRecords3210ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(records)) {
            for (Table3210WorkRecord workRecord : records) {
                RecordQueryUtils.deleteRecord(workRecord);
            }
        }
        final List<Table3210TempRecord> tempRecords = RecordQueryUtils.findTempRecords3210ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(tempRecords)) {
            for (Table3210TempRecord tempRecord : tempRecords) {
                RecordQueryUtils.deleteRecord(tempRecord);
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

    public LiveDataWithState<Boolean> getWorkRecordUploadLiveData() {
        return mWorkRecordUploadLiveData;
    }

    /**
     * History replies follow this order: readHistory(0) streams work records ("00") until an "ee"
     * marker, which requests history 1 and uploads the work records. The temperature records
     * ("01") then stream until their own "ee", which uploads them. Any parse exception drops that
     * reply silently.
     */
    @Override
    public void historyDataReply(String[] split) {
        try {
            if (split == null) {
                return;
            }
            if (split.length < 4) {
                return;
            }
            if ("".equals(split[2])) {
                // Data replies need at least ten tokens before the timestamp and value parsers
                // run.
                if (split.length < 10) {
                    return;
                }
                if ("00".equals(split[1])) {
                    // 使用记录
                    final Table3210WorkRecord workRecord = createWorkRecord(split);
                    RecordQueryUtils.saveRecord(workRecord);
                } else if ("01".equals(split[1])) {
                    // 温度记录
                    final Table3210TempRecord moveRecord = createMoveRecord(split);
                    RecordQueryUtils.saveRecord(moveRecord);
                }
            } else if ("ee".equals(split[2])) {
                if ("00".equals(split[1])) {
                    // 使用记录读取完毕
                    readHistory(1);
                    startWorkRecordUpload();
                } else if ("01".equals(split[1])) {
                    // 温度记录读取完毕
                    startTempRecordUpload();
                }
            }
        } catch (Exception ignoredException) {
        }
    }

    /**
     * Frame layout: 0xbb, 0, slot, switch, week mask, hour, minute, second, then work time as four
     * big-endian bytes. For example, 3600 is sent as 00 00 0e 10, the same layout
     * instructAppointReply parses back.
     */
    public boolean modifyDeviceTimingSettings(Device8613TimingBean timingBean) {
        if (timingBean == null) {
            return false;
        }
        return sendDataToDevice(new byte[]{(byte) 0xbb, (byte) 0,
                (byte) (timingBean.getNumber() & 0xff),
                (byte) (timingBean.getSwitchMode() & 0xff),
                (byte) (timingBean.getOriginWeek() & 0xff),
                (byte) (timingBean.getHour() & 0xff),
                (byte) (timingBean.getMinute() & 0xff),
                (byte) (timingBean.getSeconds() & 0xff),
                (byte) (timingBean.getWorkTime() >>> 24 & 0xff),
                (byte) (timingBean.getWorkTime() >>> 16 & 0xff),
                (byte) (timingBean.getWorkTime() >>> 8 & 0xff),
                (byte) (timingBean.getWorkTime() >>> 0 & 0xff)
        });
    }

    /**
     * Refuses to send while disconnected; otherwise converts the appointment and writes it. A
     * failed conversion yields null, so the method returns false.
     */
    public boolean modifySingleTimingSettings(AppointmentTimingBean targetTimingBean) {
        if (!isConnected()) {
            return false;
        }
        if (!isConnected() && !"3".equals(getDeviceInfo().getDeviceType())) {
            return false;
        }
        Device8613TimingBean timingBean = create8613TimingBean(targetTimingBean);
        return modifyDeviceTimingSettings(timingBean);
    }

    @Override
    protected void onCleared() {
        // The observer was added with observeForever, so it must be removed here or the connection
        // LiveData would keep this view model reachable.
        getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    public boolean readAppoint() {
        return sendDataToDevice(new byte[]{});
    }

    public boolean readSettings() {
        return sendDataToDevice(new byte[]{(byte) 0xbf, (byte) 0});
    }

    /**
     * Works on a copy, so the caller's bean keeps its number. A number of "-1" marks a new
     * appointment and is sent as slot 0. On a successful send the status becomes loading with
     * value -1 until the bb reply arrives.
     */
    public boolean setAppoint(AppointmentTimingBean appointmentTimingBean) {
        if (!isConnected()) {
            return false;
        }
        final AppointmentTimingBean adjustTimingBean = new AppointmentTimingBean();
        adjustTimingBean.setNumber(appointmentTimingBean.getNumber());
        adjustTimingBean.setIsOpen(appointmentTimingBean.getIsOpen());
        adjustTimingBean.setOpenTime(appointmentTimingBean.getOpenTime());
        adjustTimingBean.setWeek(appointmentTimingBean.getWeek());
        adjustTimingBean.setStartDuration(appointmentTimingBean.getStartDuration());
        boolean timingIsSuccess;
        if (!"-1".equals(adjustTimingBean.getNumber())) {
            timingIsSuccess = modifySingleTimingSettings(adjustTimingBean);
        } else {
            adjustTimingBean.setNumber("0");
            Device8613TimingBean timingBean = create8613TimingBean(adjustTimingBean);
            timingIsSuccess = modifyDeviceTimingSettings(timingBean);
        }
        if (timingIsSuccess) {
            getSetAppointStatusLiveData().postLoading();
            getSetAppointStatusLiveData().postValue(-1);
        }
        return timingIsSuccess;
    }

    public boolean setAppointSwitch(boolean appointSwitch) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean setDeviceMode(int workMode) {
        return sendDataToDevice(new byte[]{(byte) 0xf2, (byte) (workMode & 0xff)});
    }

    /**
     * Clamps the target to 0..45 before sending opcode 0xf1; for example, 50 is sent as 45.
     */
    public boolean setTemp(int tempValue) {
        if (tempValue < 0) {
            tempValue = 0;
        }
        if (tempValue > 45) {
            tempValue = 45;
        }
        return sendDataToDevice(new byte[]{(byte) 0xf1, (byte) (tempValue & 0xff)});
    }

    public boolean setTempDif(int tempDifValue) {
        return sendDataToDevice(new byte[]{(byte) 0xf6, (byte) (tempDifValue & 0xff)});
    }

    /**
     * Clamps the speed to 0..4 before sending opcode 0xf5; for example, -2 is sent as 0.
     */
    public boolean setWindSpeed(int windSpeed) {
        if (windSpeed < 0) {
            windSpeed = 0;
        }
        if (windSpeed > 4) {
            windSpeed = 4;
        }
        return sendDataToDevice(new byte[]{(byte) 0xf5, (byte) (windSpeed & 0xff)});
    }

    /**
     * Returns false when no activity is attached. Otherwise it closes any open dialog before
     * showing the toast.
     */
    public boolean showShortToast(String message) {
        final BaseActivity baseActivity = getBaseActivity();
        if (baseActivity == null) {
            return false;
        }
        baseActivity.getUiDelegate().dismissDialog();
        baseActivity.getUiDelegate().showShortToast(message);
        return true;
    }

    public boolean turnOnDevice(boolean onStatus) {
        return sendDataToDevice(new byte[]{});
    }

    public boolean turnOnLight(boolean onStatus) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * Returns false for a null or empty list, with no network, or on interrupt. Otherwise it
     * blocks through every page and returns the inverse of the shared failure flag.
     */
    public boolean uploadTempRecords(List<UploadRecordBean> uploadList) {
        if (uploadList == null || uploadList.isEmpty()) {
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }
        try {
            groupingUploadTempRecords(uploadList);
            return !mUploadFailed;
        } catch (InterruptedException ignore) {
            return false;
        }
    }

    /**
     * Same rules as the temperature upload; it blocks the calling thread until every page request
     * has finished.
     */
    public boolean uploadWorkRecords(List<Upload3210RecordBean> uploadList) {
        if (uploadList == null || uploadList.isEmpty()) {
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }
        try {
            groupingUploadWorkRecords(uploadList);
            return !mUploadFailed;
        } catch (InterruptedException ignore) {
            return false;
        }
    }

    /**
     * Sends opcode 0xca with two value bytes. The device's ca echo makes characteristicChange
     * re-read the settings.
     */
    public boolean writeSaveTime(int seconds) {
        String targetSeconds = String.format("", seconds);
        return sendDataToDevice(new byte[]{(byte) 0xca, (byte) (Integer.parseInt(targetSeconds.substring(0, 2), 16) & 0xff),
                (byte) (Integer.parseInt(targetSeconds.substring(2, 4), 16) & 0xff)
        });
    }
}
