/*
 * Drives one Bluetooth device model from the screen that owns it. It polls the device for live
 * status and battery level, parses the hex-string reply fields into LiveData for the UI, and keeps
 * the appointment list in step with device replies. Replies enter through characteristicChange,
 * which dispatches on the first field to parsers that post to the matching LiveData; after a
 * change it often schedules a re-read. Work records sent by the device are saved to the local
 * database, then posted to a server in pages of 30, and local rows are deleted only after every
 * page succeeds. Polling starts when the connection LiveData reports connected, and each loop
 * stops itself on a tick that finds the device disconnected.
 */
package com.pritarel.smarthome.core.viewmodel.wp3913;

import logging.LogUtils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Records3913Table;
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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public class Activity3913ViewModel extends LastBaseViewModel<Records3913Table> {

    private final String LOG_TAG = "Activity3913ViewModel";
    /*主页定时数据读取的Disposable-用于读取设备数据*/
    private Disposable mReadRealtimeDataDisposable;
    /*主页定时数据读取的Disposable-用于读取设备电池数据*/
    private Disposable mReadBatteryDataDisposable;
    /**
     * Reset at the start of each upload run and set by a failed page stream or by any failed
     * request. It is read after both latches release. It is volatile because callbacks write it
     * while the thread blocked in groupingUploadRecords reads it.
     */
    private volatile boolean mUploadFailed;
    /**
     * Holds the latch for the current upload run, with one count per page request.
     * realUploadRecords copies it when a request starts.
     */
    private volatile CountDownLatch mUploadRequestLatch;
    /**
     * Latest parsed live status; instructDataToRealtimeData also reads the previous value to
     * detect a state change.
     */
    private final MutableLiveData<HomePageStatus> mHomePageLiveData;
    /**
     * Loading with false while a single-run command is pending; success with true once the f2
     * reply arrives.
     */
    private final LiveDataWithState<Boolean> mHomeSingleStatusLiveData;
    private final MutableLiveData<SettingsInfo> mSettingsLiveData;
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointLiveData;
    /**
     * Holds -1 while a set request is pending. After the reply it holds the new appointment number
     * on success, or 0 or 0xFF on failure.
     */
    private final LiveDataWithState<Integer> mSetAppointStatusLiveData;
    /**
     * Holds -1 while pending, 0 after a successful delete and 0xFF after a refused one.
     */
    private final LiveDataWithState<Integer> mDeleteAppointStatusLiveData;
    /**
     * Kept in a field so that onCleared can remove the same instance that was registered with
     * observeForever.
     */
    private final Observer<Boolean> mDeviceConnectionObserver;
    /**
     * Builds up appointment rows across successive replies. It is published as a copy on the
     * closing reply and cleared by any reply it does not recognise.
     */
    private final List<AppointmentTimingBean> mAppointList;

    public Activity3913ViewModel(@NonNull BaseActivity application, DeviceInfoModel deviceInfoModel) {
        super(application, deviceInfoModel);
        mHomePageLiveData = new MutableLiveData<>();
        mHomeSingleStatusLiveData = new LiveDataWithState<>();
        mSettingsLiveData = new MutableLiveData<>();
        mAppointLiveData = new MutableLiveData<>();
        mSetAppointStatusLiveData = new LiveDataWithState<>();
        mDeleteAppointStatusLiveData = new LiveDataWithState<>();
        // Acts only on connected. On disconnect nothing is done here, because each polling loop
        // stops itself on its next tick.
        mDeviceConnectionObserver = isConnected -> {
            if (isConnected) {
                syncDeviceTime();
                // Live-status polling starts 1.5 s after the clock sync and then runs every
                // second. Battery polling starts at 2 s and runs every 5 s, so the first reads
                // follow the time sync instead of racing it.
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intervalHomePageData( 0, 1, TimeUnit.SECONDS);
                    }
                }, 1500);
                /*延时启动电量数据的定时读取，每5秒读取一次*/
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intervalBatteryData( 0, 5, TimeUnit.SECONDS);
                    }
                }, 2000);
            }
        };
        mAppointList = new ArrayList<>();
        //绑定设备蓝牙连接事件
        deviceBleConnection();
        // observeForever ignores lifecycle, so this registration lives until onCleared removes it.
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }

    /**
     * 处理主页实时数据的读取响应
     */
    @Override
    public Records3913Table instructDataToRealtimeData(String[] instructDatas) {
        // Needs at least 7 fields. Index 1 is the state, index 2 the mode, and indices 3 to 6 are
        // joined into one big-endian hex number. For example 00,00,0e,10 becomes 00000e10, which
        // is 3600.
        if (
                instructDatas != null&&instructDatas.length>=7
        ) {
            HomePageStatus status = new HomePageStatus();

            status.setState(Integer.parseInt(instructDatas[1], 16));
            status.setMode(Integer.parseInt(instructDatas[2], 16));
            status.setRemainingTime(Integer.parseInt(instructDatas[3].concat(instructDatas[4])
                    .concat(instructDatas[5]).concat(instructDatas[6]), 16));
            //当前状态为0且之前的状态为1时，读取历史数据
            HomePageStatus oldBean = getHomePageDataLiveData().getValue();
            // Only a change from state 1 to state 0 triggers a history read. Repeated 0 replies,
            // or the first reply with no earlier value, do not.
            if (Integer.parseInt(instructDatas[1], 16) == 0 && oldBean != null && oldBean.getState() == 1) {
                readHistory(0);
            }
            getHomePageDataLiveData().postValue(status);
        }
        // Returns null; the parsed status reaches the UI only through the LiveData.
        return null;
    }

    @Override
    public boolean computeSaveTime(Records3913Table data) {
        // Returns false for every record, whatever its content.
        return false;
    }

    @Override
    public void characteristicChange(String[] instructDatas) {
        // The base class handles the reply first; the device-specific dispatch runs after it.
        super.characteristicChange(instructDatas);
        // Codes not listed here are ignored by this method.
        switch (instructDatas[0]) {
            case "ad":
            case "ba":
            case "be":
            case "f0":
            case "f1":
                // Each of these five codes triggers a fresh readSettings, whose bf reply updates
                // the settings LiveData.
                readSettings();
                break;
            case "bb":
                instructSetAppointReply(instructDatas);
                break;
            case "bc":
                instructDeleteAppointReply(instructDatas);
                break;
            case "bd":
                instructAppointReply(instructDatas);
                break;
            case "bf":
                instructSettingsReply(instructDatas);
                break;
            case "f2":
                // State first, then value. This mirrors homePageSingleStart, which posts loading
                // and false.
                getHomeSingleStatusLiveData().postSuccess();
                getHomeSingleStatusLiveData().postValue(true);
                Integer.parseInt(instructDatas[1], 16);
                break;
        }
    }

    @Override
    public void historyDataReply(String[] instructDatas) {
        // Needs at least 3 fields. The third field chooses between storing one record and starting
        // the upload of all stored records.
        if (instructDatas != null && instructDatas.length >= 3) {
            if ("".equals(instructDatas[2])) {
                // createTable reads fields up to index 12, so shorter rows are dropped without
                // saving.
                if (instructDatas.length >= 13) {
                    RecordQueryUtils.saveRecord(createTable(instructDatas));
                }
            } else if ("ee".equals(instructDatas[2])) {
                // The ee marker starts the upload of every stored row for this device, not only
                // the rows from this reply.
                startUpload();
            }
        }
    }

    /**
     * 设置设备工作模式
     */
    public boolean setDeviceMode(int mode) {
        // Builds a two-byte command: the opcode, then the mode masked to its low 8 bits. A mode of
        // 257 is sent as 0x01.
        return sendDataToDevice(new byte[]{
                (byte) 0xf1,
                (byte) (mode & 0xFF),
        });
    }

    /**
     * 读取设备工作信息和设置参数
     */
    public boolean readSettings() {
        // The answer comes back through characteristicChange under code bf and is parsed by
        // instructSettingsReply.
        return sendDataToDevice(new byte[]{
                (byte) 0xbf,
                0x00
        });
    }

    /**
     * 设置智能模式
     */
    public boolean setIntelligentMode(int mode, int autoTime) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 设置单次工作时间
     */
    public boolean settingsSingleStart(boolean onOff, int time) {

        return sendDataToDevice(new byte[]{});
    }

    /**
     * 单次运行开始
     */
    public boolean homePageSingleStart(boolean onOff) {
        // The pending state is posted only when the send was accepted, so a failed send leaves the
        // previous status in place.
        boolean send = sendDataToDevice(new byte[]{});
        if (send) {
            getHomeSingleStatusLiveData().postLoading();
            getHomeSingleStatusLiveData().postValue(false);
        }
        return send;
    }

    /**
     * 读取设备预约信息
     */
    public boolean readAppoint() {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 读取设备预约信息 响应
     */
    private void instructAppointReply(String[] instructDatas) {
        // Needs at least 3 fields, and the third field selects the action. A row reply reads
        // fields through index 12: the number, the open flag, the weekday mask and three clock
        // fields, then a 4-byte duration.
        if (instructDatas != null && instructDatas.length >= 3) {
            // A copy is published, so later adds or clears do not change the list that observers
            // already hold.
            if ("ff".equals(instructDatas[2])) {
                //读取完毕，发布读取到的设备预约数据
                getAppointLiveData().postValue(new ArrayList<>(mAppointList));
            } else if ("".equals(instructDatas[2])) {
                //解析一条预约数据
                AppointmentTimingBean timingBean = new AppointmentTimingBean();
                //1、编号
                timingBean.setNumber(Integer.parseInt(instructDatas[3], 16) + "");
                //2、开启状态
                timingBean.setIsOpen(Integer.parseInt(instructDatas[4], 16) + "");
                //3、星期
                timingBean.setWeek(ScheduleUtils.toWeekString(Integer.parseInt(instructDatas[5], 16)));
                //4、打开的时间
                timingBean.setOpenTime(ScheduleUtils.formatClock(
                        Integer.parseInt(instructDatas[6], 16),
                        Integer.parseInt(instructDatas[7], 16),
                        Integer.parseInt(instructDatas[8], 16)
                ));
                //5、打开时长，由秒换算为分钟
                timingBean.setStartDuration(
                        Long.parseLong(instructDatas[9].concat(instructDatas[10])
                                .concat(instructDatas[11]).concat(instructDatas[12]), 16) / 60 + ""
                );
                // Rows stay in the list until a reply the parser does not recognise clears it. A
                // new read therefore relies on such a reply to start from empty. Duration example:
                // 00,00,0e,10 is 3600 s, and 3600 / 60 gives "60" minutes. Integer division
                // truncates, so 90 s becomes "1".
                mAppointList.add(timingBean);
            } else {
                //其余情况清空数据
                mAppointList.clear();
            }
        }
    }

    /**
     * 删除预约
     */
    public boolean deleteAppoint(int time) {
        // -1 marks the request as pending until instructDeleteAppointReply posts 0 or 0xFF.
        boolean send = sendDataToDevice(new byte[]{});
        if (send) {
            getDeleteAppointStatusLiveData().postLoading();
            getDeleteAppointStatusLiveData().postValue(-1);
        }
        return send;
    }

    /**
     * 删除预约 响应
     */
    private void instructDeleteAppointReply(String[] instructDatas) {
        // Needs at least 4 fields. A fourth field of 00 means success; any other value is an
        // error.
        if (instructDatas != null && instructDatas.length >= 4) {
            if ("00".equals(instructDatas[3])) {
                getDeleteAppointStatusLiveData().postSuccess();
                // setValue stores the value at once instead of posting it, and LiveData requires
                // setValue to be called on the main thread.
                getDeleteAppointStatusLiveData().setValue(0);
                // The appointment list is re-read 500 ms later, so that the published list no
                // longer shows the deleted entry.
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
    }

    /**
     * 设置预约信息
     */
    public boolean setAppoint(AppointmentTimingBean bean) {
        // Parses the bean before sending. The open time is split on a colon: "07:30" gives 7 and
        // 30. The duration in minutes becomes seconds: "60" gives 3600. A non-numeric field throws
        // NumberFormatException before anything is sent or posted.
        int index = Integer.parseInt(bean.getNumber());
        int openStatus = Integer.parseInt(bean.getIsOpen());
        int week = ScheduleUtils.weekStringToValue(bean.getWeek());
        int hous = Integer.parseInt(bean.getOpenTime().split(":")[0]);
        int minuite = Integer.parseInt(bean.getOpenTime().split(":")[1]);
        long startTime = Long.parseLong(bean.getStartDuration()) * 60;
        boolean send = sendDataToDevice(new byte[]{});
        if (send) {
            getSetAppointStatusLiveData().postLoading();
            getSetAppointStatusLiveData().postValue(-1);
        }
        return send;
    }

    /**
     * 设置预约信息 响应
     */
    private void instructSetAppointReply(String[] instructDatas) {
        // On failure the third field 00 posts 0 and ff posts 255. Any other code posts error state
        // but leaves the value as it was.
        if (instructDatas != null && instructDatas.length >= 3) {
            //如果返回数据长度是3说明是失败
            if (instructDatas.length == 3) {
                getSetAppointStatusLiveData().postError();
                switch (instructDatas[2]) {
                    case "00": getSetAppointStatusLiveData().postValue(0); break;
                    case "ff": getSetAppointStatusLiveData().postValue(0xFF); break;
                }
            } else { /*设置成功，存在预约编号*/
                getSetAppointStatusLiveData().postSuccess();
                // On success the value is the new appointment number read as hex, so 0a posts 10.
                // The list is then refreshed after 500 ms.
                getSetAppointStatusLiveData().postValue(Integer.parseInt(instructDatas[2], 16));
                getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        readAppoint();
                    }
                }, 500);
            }
        }
    }

    /**
     * 设置预约总开关
     */
    public boolean setAppointSwitch(boolean open) {
        return sendDataToDevice(new byte[]{

        });
    }

    /**
     * 根据历史数据创建工作记录
     */
    private Records3913Table createTable(String[] instructDatas) {
        // The start time comes from the reply through getRecordDate. The stop time is derived from
        // it: a duration of 5400 s adds 5,400,000 ms, so the stop time is 1 h 30 min after the
        // start, in the same format.
        String startTime = getRecordDate(instructDatas);
        //设备工作时长，单位秒
        int workTime = Integer.parseInt(
                instructDatas[9].concat(instructDatas[10])
                        .concat(instructDatas[11]).concat(instructDatas[12])
                , 16);
        //结束时间 = 开始时间 + 持续时长
        String stopTime = DateUtils.formatMillis(DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss") + workTime * 1000, "yyyy-MM-dd HH:mm:ss");
        Records3913Table table = new Records3913Table();
        // The MAC ties the row to this device, so that findRecords3913ByMac and
        // deleteDeviceSuccess can find it.
        table.setMac(getDeviceMac());
        table.setStartTime(startTime);
        table.setDuration(workTime);
        table.setStopTime(stopTime);
        return table;
    }

    /**
     * 上传数据到服务器
     * 每隔500毫秒上传30条数据,同步块执行
     */
    public boolean uploadRecords(List<UploadWorkDurationBean> list) {
        // Blocks the calling thread until every page request has finished, so it must not run on
        // the main thread. Returns false for a null or empty list, no network, or an interrupted
        // wait. Otherwise it returns true only if no page and no request failed.
        if (list == null || list.isEmpty()) {
            return false;
        }
        Context application = getApplication();
        if (!NetworkUtils.isNetworkAvailable(application)) {
            return false;
        }
        try {
            groupingUploadRecords(list);
            return !mUploadFailed;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * 切分数据 上传
     */
    private void groupingUploadRecords(List<UploadWorkDurationBean> list) throws InterruptedException {
        // Uses two latches. The first releases when the page stream completes or fails; the second
        // needs one count per page. For 61 records, (61 + 29) / 30 gives 3 pages of 30, 30 and 1.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        mUploadFailed = false;
        CountDownLatch requestLatch = new CountDownLatch((list.size() + 29) / 30);
        mUploadRequestLatch = requestLatch;
        synchronized (countDownLatch) {
            // zip pairs each page with a 500 ms interval tick, so at most one request starts per
            // tick. The zipped stream completes when the page source completes, which also ends
            // the endless interval.
            Observable.zip(Observable.create(new ObservableOnSubscribe<List<UploadWorkDurationBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<UploadWorkDurationBean>> emitter) throws Exception {
                    //每次处理的数量
                    final int DEAL_SIZE = 30;
                    //数据的总量
                    int size = list.size();
                    //返回的页数
                    int page = (size + (DEAL_SIZE - 1)) / DEAL_SIZE;
                    for (int i = 0; i < page; i++) {
                        int startIndex = i * DEAL_SIZE;
                        int endIndex = Math.min((i + 1) * DEAL_SIZE, size);
                        LogUtils.debug(LOG_TAG, startIndex + "" + endIndex);
                        // subList returns a view backed by the caller's list, so that list must
                        // not change structurally until the upload returns.
                        emitter.onNext(list.subList(startIndex, endIndex));
                    }
                    emitter.onComplete();
                }
            }), Observable.interval(500, TimeUnit.MILLISECONDS), new BiFunction<List<UploadWorkDurationBean>, Long, List<UploadWorkDurationBean>>() {
                @Override
                public List<UploadWorkDurationBean> apply(List<UploadWorkDurationBean> durationBeans, Long aLong) throws Exception {
                    // The tick value only sets the pace and is dropped.
                    return durationBeans;
                }
            }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new io.reactivex.Observer<List<UploadWorkDurationBean>>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<UploadWorkDurationBean> uploadWorkDurationBeans) {
                    // Starts the request without waiting for it. Completion is tracked only
                    // through the request latch.
                    realUploadRecords(uploadWorkDurationBeans);
                }

                @Override
                public void onError(Throwable e) {
                    // A stream error releases the first latch and marks the run failed, so the
                    // wait that follows does not hang.
                    mUploadFailed = true;
                    countDownLatch.countDown();
                }

                @Override
                public void onComplete() {
                    countDownLatch.countDown();
                }
            });
            countDownLatch.await();
            // After a stream error the request latch is not awaited, because pages that were never
            // emitted would never count it down.
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    /**
     * 上传数据到服务器
     */
    private void realUploadRecords(List<UploadWorkDurationBean> list) {
        String requestData = GsonUtils.getInstance().getGson().toJson(list);
        // Copies the latch when the request starts, so this request counts down the run that
        // created it even if a later run replaces the field.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        // A one-element array gives the lambda and the anonymous observer one mutable flag they
        // can both reach.
        final boolean[] succeeded = {false};
        getNetworkService()
                .saveSjysRecords(requestData, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    // doFinally also runs on error and on dispose, for example when the activity
                    // is destroyed through bindUntilEvent. Any outcome other than a response with
                    // retCode 0 marks the run failed.
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    // Always counts down, so the thread waiting in groupingUploadRecords wakes up
                    // whatever the outcome.
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Registered with the view model's disposables, so that clearing it can
                        // cancel an in-flight request.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only a return code of 0 counts as success; a delivered response with any
                        // other code still fails the run.
                        succeeded[0] = response.getRetCode() == 0;
                    }
                });
    }

    /**
     * 开始上传历史数据
     */
    private void startUpload() {
        // The blocking upload runs inside map, on the thread chosen by applyIoMainObservable. Any
        // exception is turned into false, so the observer always gets a result rather than an
        // error from this step.
        Observable.just("").map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(@Nullable String s) throws Exception {
                try {
                    return startUploadHistoryRunnable();
                } catch (Exception ex) {
                    return false;
                }
            }
        })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        // Marks the upload as pending before any result arrives. Both the success
                        // and the error paths post a final value and state afterwards.
                        getUploadHistoryStatusLiveData().postValue(false);
                        getUploadHistoryStatusLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            getUploadHistoryStatusLiveData().postValue(true);
                            getUploadHistoryStatusLiveData().postSuccess();
                        } else {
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
                });
    }

    /**
     * 数据上传的任务方法，使用同步方法保证线程安全
     */
    private synchronized boolean startUploadHistoryRunnable() {
        /*先读取数据库的数据，根据Mac地址查询，然后上传数据到服务器，上传成功则删除数据*/
        List<Records3913Table> dates = RecordQueryUtils.findRecords3913ByMac(getDeviceMac());
        // When no rows are stored for this device, nothing is sent and the result is false.
        if (!ScheduleUtils.isListEmpty(dates)) {
            List<UploadWorkDurationBean> list = new ArrayList<>();
            // One location lookup serves every row. Index 0 becomes the longitude and index 1 the
            // latitude.
            String[] longitudeAndLatitude = getLatLongitude();
            for (Records3913Table data : dates) {
                UploadWorkDurationBean bean = new UploadWorkDurationBean();
                bean.setMac(getDeviceMac());
                bean.setStartTime(data.getStartTime());
                bean.setStopTime(data.getStopTime());
                bean.setDuration(data.getDuration());
                bean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                bean.setLongitude(longitudeAndLatitude[0]);
                bean.setLatitude(longitudeAndLatitude[1]);
                list.add(bean);
            }
            if (!list.isEmpty()) {
                //数据上传成功后删除本地数据库的数据
                boolean isUpload = uploadRecords(list);
                // Rows are deleted only when all pages succeeded. After any failure every row
                // stays, to be sent again on the next ee reply.
                if (isUpload) {
                    for (Records3913Table data : dates) {
                        RecordQueryUtils.deleteRecord(data);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除设备成功的操作
     */
    @Override
    public void deleteDeviceSuccess() {
        // Removes every local record for this device's MAC without uploading it.
        List<Records3913Table> tables = RecordQueryUtils.findRecords3913ByMac(getDeviceMac());
        if (!ScheduleUtils.isListEmpty(tables)) {
            for (Records3913Table table : tables) {
                RecordQueryUtils.deleteRecord(table);
            }
        }
    }

    /**
     * 获取主页面的数据
     */
    public MutableLiveData<HomePageStatus> getHomePageDataLiveData() {
        return mHomePageLiveData;
    }

    /**
     * 获取主页面的单次模式状态
     */
    public LiveDataWithState<Boolean> getHomeSingleStatusLiveData() {
        return mHomeSingleStatusLiveData;
    }

    /**
     * 获取设备设置参数LiveData
     */
    public MutableLiveData<SettingsInfo> getSettingsLiveData() {
        // Fed by instructSettingsReply each time a bf reply is parsed.
        return mSettingsLiveData;
    }

    /**
     * 获取设备预约时间参数LiveData
     */
    public MutableLiveData<List<AppointmentTimingBean>> getAppointLiveData() {
        // Fed with a fresh copy of the accumulated rows each time an ff-terminated appointment
        // read completes.
        return mAppointLiveData;
    }

    /**
     * 获取设置预约的状态
     */
    public LiveDataWithState<Integer> getSetAppointStatusLiveData() {
        return mSetAppointStatusLiveData;
    }

    /**
     * 获取删除预约的状态
     */
    public LiveDataWithState<Integer> getDeleteAppointStatusLiveData() {
        return mDeleteAppointStatusLiveData;
    }

    /**
     * 首页数据定时拉取数据
     */
    private void intervalHomePageData( long initialDelay, long period, TimeUnit timeUnit) {
        // Any earlier loop is disposed first, so repeated connect events do not stack several
        // polling loops.
        if (mReadRealtimeDataDisposable != null) {
            mReadRealtimeDataDisposable.dispose();
            mReadRealtimeDataDisposable = null;
        }
        // The assignment inside the call stores and registers the same Disposable, so both the
        // field and the view model's clearing can stop it.
        addDisposable(mReadRealtimeDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                .subscribe(aLong -> {
                    // Observable.interval ticks on the computation scheduler, so each read is sent
                    // from that thread.
                    if (isConnected()) {
                        readRealtimeData();
                    } else {
                        //设备断开时停止当前轮询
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
                }));
    }

    /**
     * 定时拉取电量数据
     */
    private void intervalBatteryData( long initialDelay, long period, TimeUnit timeUnit) {
        // Mirrors intervalHomePageData with readBattery, using its own field so the two loops
        // start and stop independently.
        if (mReadBatteryDataDisposable != null) {
            mReadBatteryDataDisposable.dispose();
            mReadBatteryDataDisposable = null;
        }
        addDisposable(mReadBatteryDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                .subscribe(aLong -> {
                    if (isConnected()) {
                        readBattery();
                    } else {
                        //设备断开时停止当前轮询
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
                }));
    }

    /**
     * 移除蓝牙连接状态的观察
     */
    @Override
    protected void onCleared() {
        // The observer is removed before super runs, so a late connect event cannot restart
        // polling on a cleared view model.
        getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    /**
     * 主页面显示信息bean
     */
    public static class HomePageStatus {
        /*状态*/
        private int state;
        /*工作模式*/
        private int mode;
        /*剩余工作时间*/
        private int remainingTime;

        /**
         * A state of 1 followed by a state of 0 is what triggers readHistory in
         * instructDataToRealtimeData.
         */
        public int getState() {
            return state;
        }

        public int getRemainingTime() {
            return remainingTime;
        }

        public int getMode() {
            return mode;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setRemainingTime(int remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * 解析设备设置参数
     */
    private void instructSettingsReply(String[] instructDatas) {
        // Needs at least 14 fields, mapped from index 1 to index 13. Single work time and auto
        // mode time each join four hex bytes: 00,00,07,08 becomes 1800.
        if (instructDatas != null && instructDatas.length >= 14) {
            SettingsInfo info = new SettingsInfo();
            //预约总开关
            info.setAppointMaster(Integer.parseInt(instructDatas[1], 16));
            //单次开启状态
            info.setSingleOnOff(Integer.parseInt(instructDatas[2], 16));
            //单次设置的时长
            info.setSingleWorkTime(Integer.parseInt(
                    instructDatas[3].concat(instructDatas[4])
                            .concat(instructDatas[5]).concat(instructDatas[6]), 16));
            //预约个数
            info.setAppointCount(Integer.parseInt(instructDatas[7], 16));
            //当前模式
            info.setMode(Integer.parseInt(instructDatas[8], 16));
            //智能模式时长
            info.setAutoModeTime(Integer.parseInt(
                    instructDatas[9].concat(instructDatas[10])
                            .concat(instructDatas[11]).concat(instructDatas[12]), 16));
            info.setAutoModeValve(Integer.parseInt(instructDatas[13], 16));
            // The 15th field is optional. When it is absent, extraValue keeps its default of 0.
            if (instructDatas.length >= 15) {
                info.setExtraValue(Integer.parseInt(instructDatas[14], 16));
            }
            // Posted as a new object on every reply, so observers never see a half-filled one.
            getSettingsLiveData().postValue(info);
        }
    }

    /**
     * 设备参数bean
     */
    public static class SettingsInfo {
        /*单次开启状态*/
        private int singleOnOff;
        /*当前模式*/
        private int mode;
        /*单次设置的时长*/
        private int singleWorkTime;
        /*智能模式时长*/
        private int autoModeTime;
        /*预约总开关*/
        private int appointMaster;
        /*预约个数*/
        private int appointCount;
        private int autoModeValve;
        /**
         * Stays 0 when the reply has only 14 fields.
         */
        private int extraValue;

        public int getAppointCount() {
            return appointCount;
        }

        public int getAppointMaster() {
            return appointMaster;
        }

        public int getAutoModeTime() {
            return autoModeTime;
        }

        public int getAutoModeValve() {
            return autoModeValve;
        }

        public int getExtraValue() {
            return extraValue;
        }

        public int getMode() {
            return mode;
        }

        public int getSingleOnOff() {
            return singleOnOff;
        }

        public int getSingleWorkTime() {
            return singleWorkTime;
        }

        public void setAppointCount(int appointCount) {
            this.appointCount = appointCount;
        }

        public void setAppointMaster(int appointMaster) {
            this.appointMaster = appointMaster;
        }

        public void setAutoModeTime(int autoModeTime) {
            this.autoModeTime = autoModeTime;
        }

        public void setAutoModeValve(int autoModeValve) {
            this.autoModeValve = autoModeValve;
        }

        public void setExtraValue(int extraValue) {
            this.extraValue = extraValue;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setSingleOnOff(int singleOnOff) {
            this.singleOnOff = singleOnOff;
        }

        public void setSingleWorkTime(int singleWorkTime) {
            this.singleWorkTime = singleWorkTime;
        }

        @Override
        public String toString() {
            return "Device3913SettingsBean{" +
                    "appointMaster=" + appointMaster +
                    ", singleOnOff=" + singleOnOff +
                    ", singleWorkTime=" + singleWorkTime +
                    ", appointCount=" + appointCount +
                    ", mode=" + mode +
                    ", autoModeTime=" + autoModeTime +
                    ", autoModeValve=" + autoModeValve +
                    '}';
        }
    }
}
