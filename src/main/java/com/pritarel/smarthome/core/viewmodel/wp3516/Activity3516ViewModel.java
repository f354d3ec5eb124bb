/*
 * Presents one device to the screen, reaching it either through a web service or over a BLE link
 * chosen by isWifiModeDevice. In WiFi mode, a lifecycle observer polls the home-page endpoint
 * every 10 seconds while the activity is resumed, and REST calls change switches, settings and
 * timers. In BLE mode, single-byte commands go out through sendDataToDevice, and replies return to
 * characteristicChange, which routes on the first hex field. Each reply updates shared state and
 * is published through LiveDataWithState holders. History records from the device are gathered in
 * memory, turned into upload beans, and sent to the server in paced batches of up to 30.
 */
package com.pritarel.smarthome.core.viewmodel.wp3516;

import logging.LogUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device3516HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.bean.Query3516SettingBean;
import com.pritarel.smarthome.core.bean.Upload8605RecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Extends LastBaseViewModel, which calls characteristicChange, instructDataToRealtimeData and
 * historyDataReply as device data arrives; each of those merges into the one home-page bean held
 * in mHomePageDataLiveData.
 */
public class Activity3516ViewModel extends LastBaseViewModel<Device3516HomeDataBean> {

    /**
     * Single source of home-page state; REST results replace it, while BLE replies take its
     * current value (or a fresh bean when empty), patch fields and post it back.
     */
    private final LiveDataWithState<Device3516HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();
    private final LiveDataWithState<Query3516SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();
    /**
     * Two-digit, zero-padded formatter with English symbols, so 5 becomes "05" with ASCII digits
     * whatever the device locale.
     */
    protected final DecimalFormat decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Reused buffer for building record timestamps; parseFeedRecords resets its length before each
     * record.
     */
    protected StringBuilder dateSb = new StringBuilder();
    /**
     * 查询历史数据
     */
    protected final List<String[]> mHisRecordsList = new ArrayList<>();
    /**
     * Reports the outcome of a history upload: success when there was nothing to send or all
     * batches were emitted, error when batching failed.
     */
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();
    /**
     * Handle of the current home-page poll, kept so stopIntervalHomePage can end it and a new poll
     * can replace it.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Delete-timer state for WiFi mode; its value is "-1" while loading and the timer number once
     * done.
     */
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();
    /**
     * Timer entries gathered between a "bd" start reply and its "ff" end reply.
     */
    private final List<AppointmentTimingBean> mAppointsList = new ArrayList<>();
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointsLiveData = new MutableLiveData<>();

    /**
     * Firmware version text built by parseBinVersionData; null until an "ef" reply of at least 7
     * fields arrives.
     */
    private String binVersion;

    /**
     * Add/update-timer result; on success the value is the timer number, on error 0 (bad length)
     * or 255 (too many timers).
     */
    private final LiveDataWithState<Integer> mAddUpdateAppointLiveData = new LiveDataWithState<>();
    /**
     * Delete-timer state for BLE mode; the value is -1 while the command is pending.
     */
    private final LiveDataWithState<Integer> mDeleteAppointLiveData = new LiveDataWithState<>();

    /**
     * Handle of the periodic current-data request, replaced each time intervalRequestCurData runs.
     */
    private Disposable mRequestCurDataDisposable;

    /**
     * Only registered in WiFi mode; polling runs from resume to pause, so no requests are sent
     * while the screen is hidden.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                startIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopIntervalHomePage();
            }
        }
    };

    /**
     * The mode is decided once here, so a device whose status changes later keeps the behaviour
     * chosen at construction.
     */
    public Activity3516ViewModel(@NonNull BaseActivity owner, DeviceInfoModel deviceInfo) {
        super(owner, deviceInfo);
        if (isWifiModeDevice()) {
            owner.getLifecycle()
                    .addObserver(mCurLifecycleObserver);
        } else {
            // BLE path: start the connection, sync the device clock each time it reports
            // connected, and fetch the server home page once after a 1000 ms delay.
            deviceBleConnection();
            getBleConnectStatus().observeForever(mDeviceConnectionObserver);
            getMainHandler()
                    .postDelayed(() -> {
                        querySwylHomepage();
                    }, 1000);
        }
    }

    /**
     * Any non-empty status except "3" counts as WiFi; a missing device info or empty status falls
     * back to BLE.
     */
    public boolean isWifiModeDevice() {
        if (getDeviceInfo() == null) {
            return false;
        }
        String deviceType = getDeviceInfo().getDeviceStatus();
        return !TextUtils.isEmpty(deviceType) && !"3".equals(deviceType);
    }

    /**
     * Sends one batch as a JSON array, and on success re-reads the home page after 2000 ms so the
     * screen reflects the uploaded records.
     */
    private void realUploadFeedRecords(List<Upload8605RecordBean> uploadList) {
        final String json = GsonUtils.getInstance().getGson().toJson(uploadList);
        getNetworkService().saveSwylRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {

                    @Override
                    public void onSuccess(DataResponse result) {
                        LogUtils.error("realUploadFeedRecords: " + json);
                        getMainHandler().postDelayed(() -> requery(), 2000L);
                    }

                    private void requery() {
                        querySwylHomepage();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Fetches the home page by MAC and unpacks the packed battery byte before publishing; a
     * non-zero retCode or null result leaves the LiveData unchanged.
     */
    public void querySwylHomepage() {
        getNetworkService().querySwylHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device3516HomeDataBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Device3516HomeDataBean> result) {
                        if (result.getRetCode() == 0 && result.getResult() != null) {
                            final Device3516HomeDataBean homePageDataBean = result.getResult();
                            // The battery level is bits[1]*2 + bits[0], giving 0 to 3, for example
                            // bits[1]=1 and bits[0]=0 give 2; bit 7 is the charging flag and bit 6
                            // the power state, and the bean's battery field is overwritten with
                            // the decoded level.
                            final int[] batteryBits = ScheduleUtils.toBits(homePageDataBean.getBattery(), 8);
                            final int battery = batteryBits[1] * 2 + batteryBits[0];
                            final int isCharging = batteryBits[7];
                            final int powerState = batteryBits[6];
                            homePageDataBean.setBattery(battery);
                            homePageDataBean.setIsCharging(String.valueOf(isCharging));
                            homePageDataBean.setPowerState(powerState);
                            getHomePageDataLiveData().postValue(homePageDataBean);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * On each true emission from the BLE status, the device clock is synced; false is ignored.
     */
    private final Observer<Boolean> mDeviceConnectionObserver = connected -> {
        if (connected) {
            syncDeviceTime();
        }
    };

    /**
     * The base class is called first, then the reply is routed by its first hex field, which is
     * the command byte of the request, lower-cased (for example a request sent as 0xBD gets a "bd"
     * reply).
     */
    @Override
    public void characteristicChange(String[] dataArr) {
        super.characteristicChange(dataArr);
        final String instructType = dataArr[0];
        switch (instructType) {
            case "bf": // 查询已保存设置参数回复
                parseSettingsData(dataArr);
                // A settings reply triggers a current-data request, so
                // parseAddOrUpdateAppointReply's delayed settings request leads on to fresh live
                // data.
                requestDeviceCurData();
                break;
            case "a0":
                // 主副开关状态回复, 设置副开关状态回复, 设置主副开关回复
                final int isOpenSubNew = Integer.parseInt(dataArr[1], 16);
                Device3516HomeDataBean homePageDataBean2 = getHomePageDataLiveData().getValue();
                if (homePageDataBean2 == null) {
                    homePageDataBean2 = new Device3516HomeDataBean();
                }
                homePageDataBean2.setIsOpenSub(isOpenSubNew);
                getHomePageDataLiveData().postValue(homePageDataBean2);
                break;
            case "a2":
                Device3516HomeDataBean homePageDataBean4 = getHomePageDataLiveData().getValue();
                if (homePageDataBean4 == null) {
                    homePageDataBean4 = new Device3516HomeDataBean();
                }
                final int isOpenNew = Integer.parseInt(dataArr[1], 16);
                // When the main switch reports 0 (off), history records are requested with key 0
                // before the switch state is posted.
                final boolean getHisPageData = isOpenNew == 0;
                homePageDataBean4.setIsOpen(isOpenNew);
                if (getHisPageData) {
                    requestDeviceHisData(0);
                }
                getHomePageDataLiveData().postValue(homePageDataBean4);
                break;
            case "a3":
                Device3516HomeDataBean homePageDataBean5 = getHomePageDataLiveData().getValue();
                if (homePageDataBean5 == null) {
                    homePageDataBean5 = new Device3516HomeDataBean();
                }
                Integer.parseInt(dataArr[1], 16);
                getHomePageDataLiveData().postValue(homePageDataBean5);
                break;
            case "a4":
                Integer.parseInt(dataArr[1], 16);
                Long.parseLong((dataArr[2] + dataArr[3] + dataArr[4] + dataArr[5]), 16);
                Device3516HomeDataBean homePageDataBean6 = getHomePageDataLiveData().getValue();
                if (homePageDataBean6 == null) {
                    homePageDataBean6 = new Device3516HomeDataBean();
                }
                getHomePageDataLiveData().postValue(homePageDataBean6);
                break;
            case "bc": //删除定时数据回复
                // Only a 4-field reply is handled; "ff" in field 3 signals failure, otherwise the
                // timer list is read again so the screen drops the deleted entry.
                if (dataArr.length == 4) {
                    if ("ff".equals(dataArr[3])) {
                        getDeleteAppointLiveData().postError();
                    } else {
                        getDeleteAppointLiveData().postSuccess();
                        requestAppoints();
                    }
                }
                break;
            case "ba":
            case "bb": //新增/修改定时数据回复
                parseAddOrUpdateAppointReply(dataArr);
                break;
            case "bd": // 请求所有已设置定时数据回复, 数据返回结束回复
                // Field 2 marks the frame's role: "fe" carries one timer, "ff" ends the list, and
                // any other value starts a new list by clearing the old entries.
                switch (dataArr[2]) {
                    case "fe":
                        AppointmentTimingBean appointmentBean = parseAppointsData(dataArr);
                        if (appointmentBean != null) {
                            mAppointsList.add(appointmentBean);
                        }
                        break;
                    case "ff":
                        // 设置副开关定时数
                        Device3516HomeDataBean homePageDataBean = getHomePageDataLiveData().getValue();
                        if (homePageDataBean == null) {
                            homePageDataBean = new Device3516HomeDataBean();
                        }
                        // The sub-timer count is taken from the gathered list size, so a record
                        // that parseAppointsData rejected for being short is not counted.
                        homePageDataBean.setNumberSub(mAppointsList.size());
                        getHomePageDataLiveData().postValue(homePageDataBean);
                        // This posts a copy, so a later start reply that clears the list does not
                        // change the list that observers received.
                        getAppointsLiveData().postValue(new ArrayList<>(mAppointsList));
                        break;
                    default:
                        mAppointsList.clear();
                        break;
                }
                break;
            case "ef": // 固件版本回复
                parseBinVersionData(dataArr);
                break;
            default:
                break;
        }
    }

    /**
     * Bytes 3 to 8 are hex fields. Bytes 9 to 12 are concatenated into one big-endian count of
     * seconds, for example 00 00 0e 10 gives 3600. Returns null when fewer than 13 fields arrive.
     */
    private AppointmentTimingBean parseAppointsData(String[] dataArr) {
        if (dataArr.length >= 13) {
            final int number = Integer.parseInt(dataArr[3], 16); // 定时编号
            final int isOpen = Integer.parseInt(dataArr[4], 16); // 是否开启关闭
            final int week = Integer.parseInt(dataArr[5], 16); // 重复日期
            final int hour = Integer.parseInt(dataArr[6], 16); // 时
            final int minute = Integer.parseInt(dataArr[7], 16); // 分
            final int second = Integer.parseInt(dataArr[8], 16); // 秒
            final long startDuration = Long.parseLong((dataArr[9] + dataArr[10] + dataArr[11] + dataArr[12]), 16);
            AppointmentTimingBean timingBean = new Device8683AppointBean();
            timingBean.setNumber(String.valueOf(number));
            timingBean.setIsOpen(String.valueOf(isOpen));
            timingBean.setWeek(ScheduleUtils.toWeekString(week));
            timingBean.setOpenTime(ScheduleUtils.formatClock(hour, minute, second));
            timingBean.setStartDuration(String.valueOf(startDuration));
            // 结束时间 = 开启时间 + 持续秒数换算成的分钟
            float factors = startDuration * 1.0f / 60f;
            String endTime = DateUtils.getTimeAfterMinutes(timingBean.getOpenTime(), factors);
            timingBean.setEndTime(endTime);
            return timingBean;
        }
        return null;
    }

    /**
     * Replies of fewer than 3 fields are ignored; exactly 3 is an error whose code is in field 2,
     * and longer replies are success with the timer number in field 2.
     */
    private void parseAddOrUpdateAppointReply(String[] dataArr) {
        if (dataArr != null && dataArr.length >= 3) {
            if (dataArr.length == 3) { // 数据字节长度异常 或 超过最大设置
                // The error state is posted before the code, so observers see state error together
                // with value 0 or 255; any other code leaves just the error state.
                getAddUpdateAppointLiveData().postError();
                switch (dataArr[2]) {
                    case "00": // 数据字节长度异常
                        getAddUpdateAppointLiveData().postValue(0);
                        break;
                    case "ff": // 超过设置的定时器个数
                        getAddUpdateAppointLiveData().postValue(255);
                        break;
                    default:
                        break;
                }
            } else { // 修改成功
                getAddUpdateAppointLiveData().postSuccess();
                getAddUpdateAppointLiveData().postValue(Integer.parseInt(dataArr[2], 16)); // 定时编号
                // After success, settings are requested at 200 ms and the timer list at 500 ms, so
                // the settings reply and the list reply arrive apart.
                getMainHandler().postDelayed(() -> {
                    requestDeviceSettings();
                }, 200);
                getMainHandler().postDelayed(() -> {
                    requestAppoints();
                }, 500);
            }
        }
    }

    /**
     * Needs at least 10 fields; field 1 is the sub-timer count and field 2 the sub-switch state,
     * and only these two are written to the home-page bean.
     */
    private void parseSettingsData(String[] dataArr) {
        if (dataArr.length >= 10) {
            final int numberSub = Integer.parseInt(dataArr[1], 16);
            final int isOpenSub = Integer.parseInt(dataArr[2], 16);
            Integer.parseInt(dataArr[3], 16);
            final Long duration = Long.parseLong((dataArr[4] + dataArr[5] + dataArr[6] + dataArr[7]), 16);
            Device3516HomeDataBean homePageDataBean = getHomePageDataLiveData().getValue();
            if (homePageDataBean == null) {
                homePageDataBean = new Device3516HomeDataBean();
            }
            homePageDataBean.setNumberSub(numberSub);
            homePageDataBean.setIsOpenSub(isOpenSub);
            getHomePageDataLiveData().postValue(homePageDataBean);
        }
    }

    @Override
    public boolean computeSaveTime(Device3516HomeDataBean homePageBean) {
        return false;
    }

    @Override
    public Device3516HomeDataBean instructDataToRealtimeData(String[] dataArr) {
        if (dataArr.length >= 12) {
            final int flag = Integer.parseInt(dataArr[1], 16);
            final int[] bits = ScheduleUtils.toBits(flag, 8);
            // Here the level is bits[6]*2 + bits[7] and the flags sit at bits[0] and bits[1], the
            // opposite end of the byte from querySwylHomepage, so the two decoders are not
            // interchangeable.
            final int battery = bits[6] * 2 + bits[7];
            final int isCharging = bits[0];
            final int powerState = bits[1];
            final int isOpen = Integer.parseInt(dataArr[2], 16);
            final int duration = Integer.parseInt(dataArr[3] + dataArr[4] + dataArr[5] + dataArr[6], 16);
            final int warnType = Integer.parseInt(dataArr[7], 16);
            Device3516HomeDataBean homePageDataBean = getHomePageDataLiveData().getValue();
            if (homePageDataBean == null) {
                homePageDataBean = new Device3516HomeDataBean();
            }
            homePageDataBean.setBattery(battery);
            homePageDataBean.setIsCharging(String.valueOf(isCharging));
            homePageDataBean.setPowerState(powerState);
            homePageDataBean.setIsOpen(isOpen);
            getHomePageDataLiveData().postValue(homePageDataBean);
            return homePageDataBean;
        }
        return null;
    }

    @Override
    public void historyDataReply(String[] dataArr) {
        if (dataArr.length >= 4) {
            // A start frame has marker "0a" with field 1 "00", and drops records left over from an
            // earlier read.
            if ("0a".equals(dataArr[2]) && "00".equals(dataArr[1])) {
                mHisRecordsList.clear();
            } else if ("0b".equals(dataArr[2])) {
                mHisRecordsList.add(dataArr);
            } else if ("ee".equals(dataArr[2]) && "ee".equals(dataArr[3]) && "00".equals(dataArr[1])) {
                LogUtils.error("\u8bfb\u53d6\u5386\u53f2\u6570\u636e\u5b8c\u6210");
                if (ScheduleUtils.isListEmpty(mHisRecordsList)) {
                    getSaveHistoryLiveData().postSuccess();
                    return;
                }
                groupingUploadFeedRecords(mHisRecordsList);
            }
        }
    }

    /**
     * The records are copied and the shared list cleared first, so frames from a new read cannot
     * mix into the batches being sent.
     */
    private void groupingUploadFeedRecords(List<String[]> alcoholHisRecordsList) {
        if (!ScheduleUtils.isListEmpty(alcoholHisRecordsList)) {
            List<String[]> waitHandleData = new ArrayList<>(alcoholHisRecordsList);
            alcoholHisRecordsList.clear();
            final int splitStepCount = 30;

            // 每批最多30条记录，按500毫秒间隔逐批上传
            Observable.zip(Observable.<List<Upload8605RecordBean>>create(emitter -> {
                        final List<Upload8605RecordBean> allRecords = parseFeedRecords(waitHandleData);
                        final int hisSize = allRecords.size();
                        // Ceiling division: 65 records give (65 + 29) / 30 = 3 batches covering
                        // 0-30, 30-60 and 60-65.
                        final int forCount = (hisSize + splitStepCount - 1) / splitStepCount;
                        for (int i = 0; i < forCount; i++) {
                            final int start = i * splitStepCount;
                            final int end = Math.min((i + 1) * splitStepCount, hisSize);
                            LogUtils.error("\u5f00\u59cb\u4f4d\u7f6e\uff1a" + start + "\uff1b\u7ed3\u675f\u4f4d\u7f6e\uff1a" + end);
                            // Each batch is a subList view of allRecords and is serialized inside
                            // realUploadFeedRecords.
                            List<Upload8605RecordBean> uploadList = allRecords.subList(start, end);
                            emitter.onNext(uploadList);
                        }
                        emitter.onComplete();
                    }),
                            Observable.interval(500L, 500L, TimeUnit.MILLISECONDS),
                            (uploadList, integer) -> uploadList)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload8605RecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<Upload8605RecordBean> uploadList) {
                            realUploadFeedRecords(uploadList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getSaveHistoryLiveData().postError();
                        }

                        @Override
                        public void onComplete() {
                            getSaveHistoryLiveData().postSuccess();
                        }
                    });
        } else {
            getSaveHistoryLiveData().postSuccess();
        }
    }

    /**
     * Turns record frames of at least 13 fields into upload beans, skipping shorter frames and
     * records dated after now; all beans share the one location read at the start.
     */
    private List<Upload8605RecordBean> parseFeedRecords(List<String[]> hisRecords) {
        final String[] latitudeLongitude = getLatLongitude();
        List<Upload8605RecordBean> feedRecords = new ArrayList<>();
        for (String[] strings : hisRecords) {
            if (strings != null && strings.length >= 13) {
                final int type = Integer.parseInt(strings[1], 16);
                // Year is an offset from 2000; fields 18 03 05 0e 1e 00 build "2024-03-05
                // 14:30:00".
                final int year = Integer.parseInt(strings[3], 16);
                final int month = Integer.parseInt(strings[4], 16);
                final int day = Integer.parseInt(strings[5], 16);
                final int hour = Integer.parseInt(strings[6], 16);
                final int min = Integer.parseInt(strings[7], 16);
                final int sed = Integer.parseInt(strings[8], 16);
                // Duration is four fields joined as one big-endian hex number, for example 00 00
                // 01 2c gives 300.
                final int duration = Integer.parseInt((strings[9] + strings[10] + strings[11] + strings[12]), 16);
                if (dateSb == null) {
                    dateSb = new StringBuilder();
                } else {
                    dateSb.setLength(0);
                }
                dateSb.append(2000 + year).append("-")
                        .append(decimalFormat.format(month)).append("-")
                        .append(decimalFormat.format(day)).append(" ")
                        .append(decimalFormat.format(hour)).append(":")
                        .append(decimalFormat.format(min)).append(":")
                        .append(decimalFormat.format(sed));

                final String feedTime = dateSb.toString();
                final long curTime = DateUtils.getUtcTimeMillis();
                final long recordTime = DateUtils.parseTimeMillis(feedTime, "yyyy-MM-dd HH:mm:ss");
                // Records timestamped after the current time are logged and left out of the
                // upload.
                if (curTime < recordTime) {
                    LogUtils.warn("\u5386\u53f2\u8bb0\u5f55\u65f6\u95f4\u5f02\u5e38\uff1a" + feedTime
                            + ",\u5f53\u524d\u65f6\u95f4\uff1a" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    continue;
                }
                Upload8605RecordBean recordBean = new Upload8605RecordBean();
                recordBean.setType(type);
                recordBean.setDuration(duration);
                recordBean.setMac(getDeviceMac());
                recordBean.setTime(feedTime);
                recordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                // The location pair is read with index 0 as longitude and index 1 as latitude.
                recordBean.setLongitude(latitudeLongitude[0]);
                recordBean.setLatitude(latitudeLongitude[1]);

                feedRecords.add(recordBean);
            }
        }

        return feedRecords;
    }

    /**
     * Stops any running poll first, so repeated resumes never leave two timers querying the
     * server.
     */
    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        stopIntervalHomePage();
        Disposable mQueryHomeDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                .subscribe(mainThreadVO -> {
                    querySwylHomepage();
                });
        // Registered with the base container so it ends with the view model, and also kept in the
        // field so it can be stopped on pause.
        addDisposable(mQueryHomeDataDisposable);
        this.mQueryHomeDataDisposable = mQueryHomeDataDisposable;
    }

    /**
     * Type "2" marks the request as a delete; the value posted is "-1" while loading and the timer
     * number on success or failure, so the screen can tell which row finished.
     */
    public void deleteSwylSub(AppointmentTimingBean timer) {
        String type = "2";
        final Map<String, Object> uploadParam = getUploadServerTimingMap(timer, type);
        getNetworkService().updateSwylSub(uploadParam, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        // A non-zero retCode posts nothing, so the state stays at loading.
                        if (result.getRetCode() == 0) {
                            getDeleteSingleTimingLiveData().postSuccess();
                            getDeleteSingleTimingLiveData().postValue(timer.getNumber());
                            querySwylHomepage();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getDeleteSingleTimingLiveData().postError();
                        getDeleteSingleTimingLiveData().postValue(timer.getNumber());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getDeleteSingleTimingLiveData().postLoading();
                        getDeleteSingleTimingLiveData().postValue("-1");
                    }
                });
    }

    public Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean timer, String type) {
        return getUploadServerTimingMap(timer, timer.getNumber(), type);
    }

    /**
     * Builds the eight-entry server form of a timer; startTime carries the timer's duration in
     * seconds, and number may differ from the timer's own so a caller can send it under another
     * slot.
     */
    public Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean timer, String subNumber, String type) {
        final int size = 8;
        final Map<String, Object> uploadParam = new HashMap<>(size);
        uploadParam.put("id", getDeviceId());
        uploadParam.put("type", type);
        uploadParam.put("isOpen", timer.getIsOpen());
        uploadParam.put("startTime", timer.getStartDuration());
        uploadParam.put("openTime", timer.getOpenTime());
        uploadParam.put("endTime", timer.getEndTime());
        uploadParam.put("week", timer.getWeek());
        uploadParam.put("number", subNumber);
        return uploadParam;
    }

    /**
     * In BLE mode the timer list is asked of the device instead, and the answer comes back through
     * the "bd" replies rather than the settings LiveData.
     */
    public void querySwylEquipment() {
        if (!isWifiModeDevice()) {
            requestAppoints();
            return;
        }
        getNetworkService().querySwylSettings(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query3516SettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query3516SettingBean> result) {
                        // Value is posted before the success state, so an observer that reacts to
                        // the state already sees the new settings.
                        if (result.getRetCode() == 0) {
                            final Query3516SettingBean list = result.getResult();
                            getQuerySettingLiveData().postValue(list);
                            getQuerySettingLiveData().postSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        getQuerySettingLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getQuerySettingLiveData().postLoading();
                    }
                });
    }

    /**
     * WiFi only; isOpen is sent just when type is "1" (main switch), other types send only id and
     * type.
     */
    public void updateSwylHomepageIsOpen(String type, int isOpen) {
        if (!isWifiModeDevice()) {
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("id", getDeviceId());
        params.put("type", type);
        if ("1".equals(type)) {
            params.put("isOpen", isOpen);
        }
        String message = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateSwylHomepageIsOpen(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            final Device3516HomeDataBean homePageData = getHomePageDataLiveData().getValue();
                            if (homePageData != null) {
                                if (type.equals("1")) {
                                    // 1 主开关
                                    homePageData.setIsOpen(isOpen);
                                }
                            }
                            // The current bean is posted again so observers refresh, even when
                            // only a type other than "1" was changed.
                            getHomePageDataLiveData().postValue(homePageData);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * BLE devices are online while the link is connected; WiFi devices are online when the last
     * home page shows equipmentState 0, and a missing home page counts as offline.
     */
    public boolean isOnline() {
        if (!isWifiModeDevice()) {
            return isConnected();
        } else {
            if (mHomePageDataLiveData.getValue() == null) {
                return false;
            }
            return mHomePageDataLiveData.getValue()
                    .getEquipmentState() == 0;
        }
    }

    /**
     * Two-byte main-switch command; only the low byte of isOpen is sent, and the device answers
     * with an "a2" reply.
     */
    public boolean updateSwylHomepageIsOpenBle(int isOpen) {
        final byte[] instructBytes = new byte[]{(byte) 0xA2, (byte) (isOpen & 0xFF)};
        return sendDataToDevice(instructBytes);
    }

    /**
     * Two-byte sub-switch command, answered with an "a0" reply.
     */
    public boolean updateSwylSubIsOpenBle(int isOpen) {
        final byte[] instructBytes = new byte[]{(byte) 0xA0, (byte) (isOpen & 0xFF)};
        return sendDataToDevice(instructBytes);
    }

    /**
     * Flow values above 255 wrap, since only the low byte is sent.
     */
    public boolean updateSwylFlow(int flow) {
        final byte[] instructBytes = new byte[]{(byte) 0xA3, (byte) (flow & 0xFF)};
        return sendDataToDevice(instructBytes);
    }

    /**
     * On success, the fields sent are copied into the cached bean, except isOpenWorkTemp, which is
     * only sent; nothing is posted when no home page has been loaded yet.
     */
    public void updateSwylHomepage(int isOpen, int isOpenSub, int setAirPressure, int setMaxAirPressure, int setMaterialDistance,
                                   int setDuration, int isOpenWorkTemp) {
        String message = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateSwylHomepage(getDeviceId(), isOpen, isOpenSub, setAirPressure, setMaxAirPressure, setMaterialDistance,
                        setDuration, isOpenWorkTemp, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true, message) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result.getRetCode() == 0) {
                            final Device3516HomeDataBean homePageData = getHomePageDataLiveData().getValue();
                            if (homePageData != null) {
                                homePageData.setIsOpen(isOpen);
                                homePageData.setIsOpenSub(isOpenSub);
                                homePageData.setSetAirPressure(setAirPressure);
                                homePageData.setSetMaxAirPressure(setMaxAirPressure);
                                homePageData.setIsMaterialRemind(setMaterialDistance);
                                homePageData.setSetDuration(setDuration);
                                getHomePageDataLiveData().postValue(homePageData);
                            }
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public boolean requestDeviceVersion() {
        final byte[] bytes = {(byte) 0xEF};
        return sendDataToDevice(bytes);
    }

    /**
     * Fields from 7 up to the one before the last are read as character codes, and field 1 is
     * appended unchanged as hex text; with 7 or 8 fields only field 1 ends up in the string.
     */
    private void parseBinVersionData(String[] dataArr) {
        if (dataArr != null && dataArr.length >= 7) {
            StringBuilder binBuilder = new StringBuilder();
            binBuilder.setLength(0);
            for (int i = 7; i < dataArr.length - 1; i++) {
                binBuilder.append((char) Integer.parseInt(dataArr[i], 16));
            }
            binBuilder.append(dataArr[1]);
            binVersion = binBuilder.toString();
        } else {
            binVersion = null;
        }
    }

    public String getBinVersion() {
        return binVersion;
    }

    /**
     * Starts a "bd" exchange whose frames fill mAppointsList and end in getAppointsLiveData.
     */
    public boolean requestAppoints() {
        final byte[] mRequestTimersBytes = {(byte) 0xBD, (byte) 0x00};
        return sendDataToDevice(mRequestTimersBytes);
    }

    public boolean requestDeviceSettings() {
        final byte[] bytes = {(byte) 0xBF, (byte) 0x00};
        return sendDataToDevice(bytes);
    }

    public boolean requestDeviceCurData() {
        final byte[] bytes = {(byte) 0xAB};
        return sendDataToDevice(bytes);
    }

    /**
     * Only the low byte of inputKey is sent, so 256 goes out as 0.
     */
    public boolean requestDeviceHisData(int inputKey) {
        final int hisTime = (inputKey & 0xFF);
        final byte[] bytes = new byte[]{(byte) 0xCC, (byte) hisTime};
        return sendDataToDevice(bytes);
    }

    /**
     * Returns false without sending when the BLE link is down; the open time must split on ":"
     * into at least hour and minute, and a non-numeric field throws NumberFormatException.
     */
    public boolean addUpdateAppoint(AppointmentTimingBean timer) {
        if (!isConnected()) {
            return false;
        }
        int b = 0x00;
        final int number = Integer.parseInt(timer.getNumber());
        final int isOpen = Integer.parseInt(timer.getIsOpen());
        final int week = BaseGatewayViewModel.arrayToWeek(SmartHomeUtils.parseWeekFlags(timer.getWeek()));
        final String[] openTime = timer.getOpenTime().split(":");
        final int hour = Integer.parseInt(openTime[0]);
        final int minute = Integer.parseInt(openTime[1]);
        final int millis = Integer.parseInt(timer.getStartDuration());
        // 12-byte frame: BB, 00, number, isOpen, week mask, hour, minute, seconds fixed at 00,
        // then the duration in big-endian order, so 3600 seconds goes out as 00 00 0e 10.
        final byte[] mAddOrUpdateTimerBytes = new byte[]{(byte) 0xBB, (byte) b, (byte) (number & 0xFF),
                (byte) (isOpen & 0xFF), (byte) (week & 0xFF), (byte) (hour & 0xFF),
                (byte) (minute & 0xFF), (byte) b,
                (byte) (millis >>> 24 & 0xFF),
                (byte) (millis >>> 16 & 0xFF),
                (byte) (millis >>> 8 & 0xFF),
                (byte) (millis & 0xFF)};
        return sendDataToDevice(mAddOrUpdateTimerBytes);
    }

    /**
     * Loading is posted only when the command was sent; the result then arrives as a "bc" reply.
     */
    public boolean deleteAppoint(int number) {
        final byte[] mRemoveTimerBytes = {(byte) 0xBC, (byte) 0x00, (byte) (number & 0xFF)};
        boolean sendToDevice = sendDataToDevice(mRemoveTimerBytes);
        if (sendToDevice) {
            getDeleteAppointLiveData().postLoading();
            getDeleteAppointLiveData().postValue(-1);
        }
        return sendToDevice;
    }

    public LiveDataWithState<Device3516HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData() {
        return mSaveHistoryLiveData;
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    public LiveDataWithState<Query3516SettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    /**
     * Replaces any earlier current-data poll, so calling this again changes the rate instead of
     * adding a second timer.
     */
    public void intervalRequestCurData(long initialDelay, long period, TimeUnit timeUnit) {
        if (mRequestCurDataDisposable != null) {
            mRequestCurDataDisposable.dispose();
            mRequestCurDataDisposable = null;
        }
        Disposable mRequestCurDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                .subscribe(mainThreadVO -> requestDeviceCurData());
        addDisposable(mRequestCurDataDisposable);
        this.mRequestCurDataDisposable = mRequestCurDataDisposable;
    }

    public LiveDataWithState<Integer> getAddUpdateAppointLiveData() {
        return mAddUpdateAppointLiveData;
    }

    public LiveDataWithState<Integer> getDeleteAppointLiveData() {
        return mDeleteAppointLiveData;
    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointsLiveData() {
        return mAppointsLiveData;
    }

    @Override
    protected void onCleared() {
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle()
                    .removeObserver(mCurLifecycleObserver);
            getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        }
        super.onCleared();
    }

    /**
     * Polls at once and then every 10 seconds.
     */
    public void startIntervalHomePage() {
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Safe to call when no poll runs; the field is cleared so the next start begins fresh.
     */
    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }
}
