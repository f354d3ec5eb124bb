/*
 * Holds the screen state for one water-dispensing device, driven either by a network service
 * (Wi-Fi mode) or by byte commands and replies over a Bluetooth link (BLE mode). The constructor
 * picks the mode: Wi-Fi mode polls queryBllbHomepage every 10 seconds while the activity is
 * resumed, and BLE mode connects, syncs the device clock on connect and queries once after a
 * second. Device replies reach characteristicChange and historyDataReply as arrays of hex strings.
 * These are decoded into one shared Device8608HomeDataBean in mHomePageDataLiveData, into timer
 * slots buffered in mAppointsList, or into history rows buffered in mHisRecordsList that are
 * parsed and uploaded in pages of 30. Send methods return whether sendDataToDevice accepted the
 * bytes, and their results arrive later as LiveData updates.
 */
package com.pritarel.smarthome.core.viewmodel.wp8608;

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
import com.pritarel.smarthome.core.bean.Device8608HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.bean.Query8608SettingBean;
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

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;


import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Most parsers read the current value of getHomePageDataLiveData, change only the fields their
 * message carries and post the same object back, so fields from earlier messages survive. A new
 * bean is created only when nothing has been posted yet.
 */
public class Activity8608ViewModel extends LastBaseViewModel<Device8608HomeDataBean> {
    /**
     * Timer subscription from intervalRequestCurData; it is disposed before each restart so at
     * most one such timer runs.
     */
    private Disposable mRequestCurDataDisposable;

    /**
     * 版本信息
     */
    private String binVersion;
    /**
     * Polling subscription created by intervalGetHomeRealTimeData and disposed by
     * stopIntervalHomePage; it is null whenever no polling is active.
     */
    private Disposable mQueryHomeDataDisposable;
    /**
     * Shared home-screen state written by BLE reply parsers, by network responses and by the
     * update calls after a successful server reply.
     */
    private final LiveDataWithState<Device8608HomeDataBean> mHomePageDataLiveData = new LiveDataWithState<>();

    /**
     * 用于处理连ble之后发的命令
     */
    private final Observer<Boolean> mDeviceConnectionObserver;

    /**
     * 查询设备设置数据
     */
    private final LiveDataWithState<Query8608SettingBean> mQuerySettingLiveData = new LiveDataWithState<>();

    /**
     * Pads numbers to two digits, so 5 becomes "05". English symbols keep the digits ASCII
     * whatever the device locale, which parseFeedRecords needs for its yyyy-MM-dd HH:mm:ss
     * strings.
     */
    protected final DecimalFormat decimalFormat;

    /**
     * Raw history rows collected between the start and end markers in historyDataReply.
     * groupingUploadFeedRecords copies the rows and clears the buffer before uploading.
     */
    protected final List<String[]> mHisRecordsList;

    /**
     * 单独处理历史记录命令返回的数据
     */
    private final LiveDataWithState<Boolean> mSaveHistoryLiveData = new LiveDataWithState<>();
    /**
     * Carries the number of the slot being deleted on the server, or "-1" while loading, together
     * with the loading, success or error state.
     */
    private final LiveDataWithState<String> mDeleteSingleTimingLiveData = new LiveDataWithState<>();

    /**
     * 时控预约的数据
     */
    private final List<AppointmentTimingBean> mAppointsList = new ArrayList<>();
    /**
     * 时控预约数据
     */
    private final MutableLiveData<List<AppointmentTimingBean>> mAppointsLiveData = new MutableLiveData<>();
    /**
     * After an add or update reply, holds the slot byte from the device on success, or 0 or 255
     * with error state when the reply has only three fields.
     */
    private final LiveDataWithState<Integer> mAddUpdateAppointLiveData = new LiveDataWithState<>();
    /**
     * 通用删除预约
     */
    private final LiveDataWithState<Integer> mDeleteAppointLiveData = new LiveDataWithState<>();

    /**
     * 跟随Activity生命周期的查询当前数据，只有在Wi-Fi模式才会起作用
     */
    private final LifecycleObserver mCurLifecycleObserver;

    /**
     * In BLE mode the constructor starts the connection and registers an observeForever observer,
     * which must be removed in onCleared. In Wi-Fi mode it only attaches the lifecycle observer.
     */
    public Activity8608ViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfoModel) {
        super(activity, deviceInfoModel);
        decimalFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        dateSb = new StringBuilder();
        mHisRecordsList = new ArrayList<>();
        // Polling follows the activity: it restarts on every resume and stops on every pause, so
        // no network queries run while the screen is in the background.
        mCurLifecycleObserver = new LifecycleEventObserver() {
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

        // The clock is synced each time the connection status turns true, including after a
        // reconnect.
        mDeviceConnectionObserver = aBoolean -> {
            if (aBoolean) {//获取连接状态
                syncDeviceTime();//同步时间
            }
        };
        // isWifiModeDevice reads the device status once here, so a device that changes mode later
        // keeps the wiring chosen at construction.
        if (isWifiModeDevice()) {//联网模式
            activity.getLifecycle().addObserver(mCurLifecycleObserver);
        } else {
            deviceBleConnection();//启动连接
            getBleConnectStatus().observeForever(mDeviceConnectionObserver);
            //时间同步完之后继续查询
            getMainHandler().postDelayed(this::queryBllbHomepage, 1000);
        }
    }

    /**
     * Decodes a real-time data reply of at least 12 fields and returns null for shorter arrays.
     * Indices 1 to 7 are read as hex, the updated shared bean is posted, and the same bean is
     * returned.
     */
    @Override
    public Device8608HomeDataBean instructDataToRealtimeData(String[] datas) {
        int length = datas.length;
        if (length >= 12) {
            // Byte 1 packs several flags. The 8 bits from ScheduleUtils.toBits give the battery
            // level as the element at index 6 times 2 plus the element at index 7, so bits ending
            // 1,0 give level 2. Index 0 is the charging flag and index 1 the power state.
            int batteryByte = Integer.parseInt(datas[1], 16);
            //大于等于128需要特殊处理
            int[] batteryArray = ScheduleUtils.toBits(batteryByte, 8);
            //前2位表示是电池电量
            int battery = (batteryArray[6] * 2) + batteryArray[7];
            int isCharging = batteryArray[0];//bit7位表示是否充电
            int powerState = batteryArray[1];//bit6位电源状态
            int isOpen = Integer.parseInt(datas[2], 16);
            // Four bytes are joined into one 8-digit hex number, for example "00","00","01","2c"
            // gives 0x12c = 300. Integer.parseInt throws NumberFormatException when the top byte
            // is 0x80 or higher.
            long isOpenDuration = Integer.parseInt(datas[3].concat(datas[4]).concat(datas[5]).concat(datas[6]),
                    16);
            int flow = Integer.parseInt(datas[7], 16);
            Device8608HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
            if (homeDataBean == null) {
                homeDataBean = new Device8608HomeDataBean();
            }
            homeDataBean.setBattery(battery);
            homeDataBean.setIsCharging(String.valueOf(isCharging));
            homeDataBean.setPowerState(powerState);
            homeDataBean.setIsOpen(isOpen);
            homeDataBean.setIsOpenDuration((int) isOpenDuration);
            homeDataBean.setFlow(flow);
            getHomePageDataLiveData().postValue(homeDataBean);
            return homeDataBean;
        }

        return null;
    }

    /**
     * Always returns false, whatever the bean.
     */
    @Override
    public boolean computeSaveTime(Device8608HomeDataBean bean) {
        return false;
    }

    /**
     * c9接口缺省参数
     *
     * @param bean 需要用的的参数
     */
    public Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean bean, String operationType) {
        // Uses the bean's own slot number. The other overload lets a caller send a different
        // number with the same bean fields.
        return getUploadServerTimingMap(bean, bean.getNumber(), operationType);
    }

    /**
     * c9接口缺省参数
     *
     * @param bean 需要用的的参数
     */
    public Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean bean, String number, String operationType) {
        // Builds the request body for updateBllbSub. operationType selects the server action, and
        // deleteBllbSub passes "2". The week, open time and end time are passed through as the
        // bean already formats them.
        Map<String, Object> params = new HashMap<>(8);
        params.put("", getDeviceId());
        params.put("type", operationType);
        params.put("isOpen", bean.getIsOpen());
        params.put("startTime", bean.getStartDuration());
        params.put("openTime", bean.getOpenTime());
        params.put("endTime", bean.getEndTime());
        params.put("", bean.getWeek());
        params.put("number", number);
        return params;
    }

    /**
     * 开始定时查询首页数据，Wi-Fi模式会在{@link #mCurLifecycleObserver observer 生命周期}恢复到前台时重新查询
     */
    public void startIntervalHomePage() {
        // Initial delay 0 means the first query runs at once, and then every 10 seconds.
        intervalGetHomeRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    public void stopIntervalHomePage() {
        if (mQueryHomeDataDisposable != null) {
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    private void intervalGetHomeRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        // Stops any earlier timer first, so repeated resumes never stack several polling loops.
        stopIntervalHomePage();
        // Observable.interval ticks on RxJava's computation scheduler, so each queryBllbHomepage
        // call starts from that thread and relies on the network chain's own scheduler switch.
        mQueryHomeDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                .subscribe(aLong
                        -> queryBllbHomepage());
        addDisposable(mQueryHomeDataDisposable);
    }

    /**
     * 定时查询当前数据
     *
     * @param initialDelay 第一次延迟执行时间
     * @param period       间隔时间
     * @param unit         执行时间单位
     */
    public void intervalRequestCurData(long initialDelay, long period, TimeUnit unit) {
        // Same restart rule as the home-page timer: dispose the old subscription before creating a
        // new one.
        if (mRequestCurDataDisposable != null) {
            mRequestCurDataDisposable.dispose();
            mRequestCurDataDisposable = null;
        }
        mRequestCurDataDisposable = Observable.interval(initialDelay, period, unit)
                .subscribe(aLong -> requestDeviceCurData());
        addDisposable(mRequestCurDataDisposable);
    }

    @Override
    public void characteristicChange(String[] res) {
        super.characteristicChange(res);
        // Calls super first so the base class sees every notification. Dispatch is on the first
        // field, the message type as lowercase hex. Types with no case here are ignored by this
        // method.
        switch (res[0]) {
            case "a0"://模式设置信息主动上报
                Device8608HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                if (homeDataBean == null) {
                    homeDataBean = new Device8608HomeDataBean();
                }
                // The mode byte is stored as a decimal string, so "0a" becomes "10".
                homeDataBean.setIsOpenSub(String.valueOf(Integer.parseInt(res[1], 16)));
                getHomePageDataLiveData().postValue(homeDataBean);
                break;
            case "a2"://开关状态设备上报
                homeDataBean = getHomePageDataLiveData().getValue();
                if (homeDataBean == null) {
                    homeDataBean = new Device8608HomeDataBean();
                }
                // Only state 0 counts as the device coming online. It sets the open duration to 1
                // and asks for history from index 0, so records stored while offline get pulled
                // and uploaded.
                int isOpen = Integer.parseInt(res[1], 16);
                boolean deviceOnline = isOpen == 0;
                homeDataBean.setIsOpen(isOpen);
                if (deviceOnline) {//设备上线
                    homeDataBean.setIsOpenDuration(1);
                }
                if (deviceOnline) {
                    requestDeviceHisData(0);
                }
                getHomePageDataLiveData().postValue(homeDataBean);
                break;
            case "a3"://流量更新
                homeDataBean = getHomePageDataLiveData().getValue();
                if (homeDataBean == null) {
                    homeDataBean = new Device8608HomeDataBean();
                }
                int flow = Integer.parseInt(res[1], 16);
                homeDataBean.setFlow(flow);
                getHomePageDataLiveData().postValue(homeDataBean);
                break;
            case "a4"://设置出水开关
                // Byte 1 is the setting flag, and bytes 2 to 5 form a duration that is stored
                // divided by 60 with integer division. For example 0x0000012c = 300 gives 5, and
                // 330 also gives 5.
                int setIsOpenDuration = Integer.parseInt(res[1], 16);
                long setDuration = Long.parseLong(res[2].concat(res[3])
                        .concat(res[4])
                        .concat(res[5]), 16);
                homeDataBean = getHomePageDataLiveData().getValue();
                if (homeDataBean == null) {
                    homeDataBean = new Device8608HomeDataBean();
                }
                homeDataBean.setSetIsOpenDuration(setIsOpenDuration);
                homeDataBean.setIsOpenDuration((int) (setDuration / 60));
                getHomePageDataLiveData().postValue(homeDataBean);
                break;
            case "ba"://添加定时任务
            case "bb"://更新定时任务
                parseAddOrUpdateAppointReply(res);
                break;
            case "bc"://删除定时数据
                // A delete reply must have exactly 4 fields or it is dropped. "ff" in the last
                // field marks failure. On success the timer list is requested again so the screen
                // shows what the device now holds.
                if (res.length != 4) {
                    break;
                }
                if ("ff".equals(res[3])) {
                    getDeleteAppointLiveData().postError();
                } else {
                    getDeleteAppointLiveData().postSuccess();
                    requestAppoints();
                }
                break;
            case "bd":
                // The timer listing arrives as several messages, and field 2 is the marker. One
                // marker appends a parsed slot to mAppointsList, "ff" ends the listing, and any
                // other marker clears the buffer.
                switch (res[2]) {
                    case "":
                        AppointmentTimingBean appointmentTimingBean = parseAppointsData(res);
                        if (appointmentTimingBean != null) {
                            mAppointsList.add(appointmentTimingBean);
                        }
                        break;
                    // At the end of the listing the slot count goes to the home bean, and a copy
                    // of the buffer is posted, so later clears or appends do not change the list
                    // observers already hold.
                    case "ff":
                        homeDataBean = getHomePageDataLiveData().getValue();
                        if (homeDataBean == null) {
                            homeDataBean = new Device8608HomeDataBean();
                        }
                        homeDataBean.setNumberSub(mAppointsList.size());
                        getHomePageDataLiveData().postValue(homeDataBean);
                        getAppointsLiveData().postValue(new ArrayList<>(mAppointsList));
                        break;
                    default:
                        mAppointsList.clear();
                        break;
                }
                break;
            case "bf":
                parseSettingsData(res);
                // After the settings are parsed, a current-data request is sent at once so the
                // real-time fields match the new settings.
                requestDeviceCurData();//强制刷新实时数据
                break;
            case "ef":
                parseBinVersionData(res);
                break;
        }
    }

    /**
     * Handles history replies of at least 4 fields and ignores shorter ones. A start marker with
     * field 1 "00" empties mHisRecordsList, the same marker with another field 1 appends the row,
     * and "ee","ee" with field 1 "00" ends the transfer.
     */
    @Override
    public void historyDataReply(String[] res) {
        if (res.length >= 4) {
            if ("".equals(res[2]) && "00".equals(res[1])) {//设备返回的历史记录
                mHisRecordsList.clear();
            } else if ("".equals(res[2])) {
                mHisRecordsList.add(res);
            } else if ("ee".equals(res[2]) && "ee".equals(res[3]) && "00".equals(res[1])) {
                LogUtils.debug("读取历史数据完成");
                // An empty transfer still posts success, so the screen leaves its waiting state
                // without a network call.
                if (ScheduleUtils.isListEmpty(mHisRecordsList)) {
                    getSaveHistoryLiveData().postSuccess();
                } else {
                    groupingUploadFeedRecords(mHisRecordsList);
                }
            }
        }
    }

    /**
     * 对设备上报的饮水记录进行分组上传
     *
     * @param hisRecordsList 原始历史饮水记录
     */
    private void groupingUploadFeedRecords(List<String[]> hisRecordsList) {
        // Guards direct calls. With no rows there is nothing to upload, so success is reported at
        // once.
        if (ScheduleUtils.isListEmpty(hisRecordsList)) {
            getSaveHistoryLiveData().postSuccess();
            return;
        }
        // The rows are copied and the shared buffer is cleared before the background parse starts,
        // so rows from a new transfer never mix into this upload.
        List<String[]> list = new ArrayList<>(hisRecordsList);
        hisRecordsList.clear();
        Observable<List<Upload8605RecordBean>> observable = Observable.create(
                (ObservableOnSubscribe<List<Upload8605RecordBean>>) observableEmitter -> {
                    List<Upload8605RecordBean> parseList = parseFeedRecords(list);
                    int totalCount = parseList.size();
                    // Ceiling division into pages of 30: 65 records give (65 + 29) / 30 = 3 pages,
                    // covering 0-30, 30-60 and 60-65. Zero records give zero pages and only
                    // onComplete.
                    int pages = (totalCount + 30 - 1) / 30;
                    for (int i = 0; i < pages; i++) {
                        int start = i * 30;
                        int end = Math.min((i + 1) * 30, totalCount);
                        LogUtils.debug("" + start + end);
                        observableEmitter.onNext(parseList.subList(start, end));
                    }
                    observableEmitter.onComplete();
                });
        // Zipping with a 500 ms interval releases one page per tick, so pages are sent at most
        // twice a second instead of all at once. The zip completes when the page source completes.
        Observable<Long> intervalObservable = Observable.interval(500, TimeUnit.MILLISECONDS);
        Observable.zip(observable, intervalObservable,
                        (uploadRecordBeans, time) -> uploadRecordBeans)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new io.reactivex.Observer<List<Upload8605RecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Upload8605RecordBean> uploadRecordBeans) {
                        realUploadFeedRecords(uploadRecordBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getSaveHistoryLiveData().postError();
                    }

                    @Override
                    public void onComplete() {
                        // Success is posted once every page has been handed to
                        // realUploadFeedRecords, whose network calls are asynchronous, and not
                        // when the server has answered each one.
                        getSaveHistoryLiveData().postSuccess();
                    }
                });
    }

    /**
     * 解析饮水记录
     *
     * @param datasList 设备上报的饮水记录
     * @return 服务器上传格式数据
     */
    private List<Upload8605RecordBean> parseFeedRecords(List<String[]> datasList) {
        // Turns raw history rows into upload beans. Fields 1 and 3 to 12 are read as hex: type,
        // year offset, month, day, hour, minute, second and a 4-byte duration. Device MAC, time
        // zone and location are added from this view model.
        String[] latLongitude = getLatLongitude();
        List<Upload8605RecordBean> recordBeans = new ArrayList<>();
        Upload8605RecordBean recordBean;
        for (String[] res : datasList) {
            if (res != null && res.length >= 9) {
                int type = Integer.parseInt(res[1], 16);
                int year = Integer.parseInt(res[3], 16);
                int month = Integer.parseInt(res[4], 16);
                int day = Integer.parseInt(res[5], 16);
                int hour = Integer.parseInt(res[6], 16);
                int minute = Integer.parseInt(res[7], 16);
                int second = Integer.parseInt(res[8], 16);
                int duration = Integer.parseInt(res[9].concat(res[10])
                        .concat(res[11])
                        .concat(res[12]), 16);
                // The shared builder is reused across rows and emptied with setLength(0) so each
                // timestamp starts clean. It is recreated if null.
                if (dateSb == null) {
                    dateSb = new StringBuilder();
                } else {
                    dateSb.setLength(0);
                }
                // The year byte is an offset from 2000, and every other part is zero-padded, so
                // month 3 and minute 7 become "03" and "07". The result has the yyyy-MM-dd
                // HH:mm:ss form parsed just below.
                dateSb.append(year + 2000).append("-")
                        .append(decimalFormat.format(month)).append("-")
                        .append(decimalFormat.format(day)).append(" ")
                        .append(decimalFormat.format(hour)).append(":")
                        .append(decimalFormat.format(minute)).append(":")
                        .append(decimalFormat.format(second));
                String startTime = dateSb.toString();
                // Records whose timestamp is later than the phone's current time are logged and
                // skipped, not uploaded.
                if (DateUtils.getCurrentTimeMillis() < DateUtils.parseTimeMillis(startTime,
                        "yyyy-MM-dd HH:mm:ss")) {
                    LogUtils.info("" + startTime +
                            DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    continue;
                }
                recordBean = new Upload8605RecordBean();
                recordBean.setType(type);
                recordBean.setDuration(duration);
                recordBean.setMac(getDeviceMac());
                recordBean.setTime(startTime);
                recordBean.setTimeZone(DateUtils.getTimeZone());
                // Element 0 of getLatLongitude goes to longitude and element 1 to latitude.
                recordBean.setLongitude(latLongitude[0]);
                recordBean.setLatitude(latLongitude[1]);
                recordBeans.add(recordBean);
            }
        }
        return recordBeans;
    }

    /**
     * 上传饮水记录
     *
     * @param recordBeans 饮水记录
     */
    private void realUploadFeedRecords(List<Upload8605RecordBean> recordBeans) {
        // One page of up to 30 records is sent as a single JSON array. The request is bound to the
        // activity's DESTROY event.
        String json = GsonUtils.getInstance().getGson().toJson(recordBeans);
        getNetworkService().saveBllbRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        LogUtils.debug("realUploadFeedRecords: " + json);
                        // After a successful upload, the home page is refreshed two seconds later
                        // through the main handler, not at once.
                        getMainHandler().postDelayed(this::refreshHomepage, 2000);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    private void refreshHomepage() {
                        queryBllbHomepage();
                    }
                });
    }

    public LiveDataWithState<Device8608HomeDataBean> getHomePageDataLiveData() {
        return mHomePageDataLiveData;
    }

    /**
     * 查询设备当前数据
     */
    public boolean requestDeviceCurData() {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * 查询历史记录
     */
    public boolean requestDeviceHisData(int index) {
        // The index is cut to one byte, so 300 is sent as 300 & 0xFF = 44, and negative values
        // wrap the same way.
        return sendDataToDevice(new byte[]{(byte) 0xCC,
                (byte) (index & 0xFF)});
    }

    public boolean requestAppoints() {
        // Starts a timer listing. The replies arrive as a series of bd messages handled in
        // characteristicChange.
        return sendDataToDevice(new byte[]{(byte) 0xBD, (byte) 0x00});
    }

    /**
     * 查询设备设置
     *
     * @return 是否可以发送
     */
    public boolean requestDeviceSettings() {
        // The bf reply is decoded by parseSettingsData, which also triggers a current-data
        // request.
        return sendDataToDevice(new byte[]{(byte) 0xBF, (byte) 0x00});
    }

    /**
     * 获取版本信息
     *
     * @return 是否可以发送
     */
    public boolean requestDeviceVersion() {
        return sendDataToDevice(new byte[]{});
    }

    public LiveDataWithState<Boolean> getSaveHistoryLiveData() {
        return mSaveHistoryLiveData;
    }

    public LiveDataWithState<String> getDeleteSingleTimingLiveData() {
        return mDeleteSingleTimingLiveData;
    }

    public boolean isWifiModeDevice() {
        if (getDeviceInfo() == null) {
            return false;
        }
        String wifiMode = getDeviceInfo().getDeviceStatus();
        // Wi-Fi mode means a non-empty device status other than "3". A missing device info, an
        // empty status or "3" all mean BLE mode.
        return !TextUtils.isEmpty(wifiMode) && !"3".equals(wifiMode);
    }

    public boolean isOnline() {
        // BLE devices count as online while connected. Wi-Fi devices count as online only when a
        // home bean exists and its equipment state is 0, so before the first poll result they are
        // reported offline.
        if (!isWifiModeDevice()) {
            return isConnected();
        }
        if (mHomePageDataLiveData.getValue() == null) {
            return false;
        }
        return mHomePageDataLiveData.getValue().getEquipmentState() == 0;
    }

    /**
     * 更新出水流量
     */
    public boolean updateBllbFlow(int powerFlow) {
        // Flow is cut to one byte, so 256 is sent as 0.
        return sendDataToDevice(new byte[]{(byte) 0xA3,
                (byte) (powerFlow & 0xFF)});
    }

    /**
     * 更新模式信息
     */
    public boolean updateBllbSubIsOpenBle(String operatingMode) {
        // operatingMode must be a decimal integer string, or Integer.parseInt throws. The value is
        // then cut to one byte.
        return sendDataToDevice(new byte[]{(byte) 0xA0,
                (byte) (Integer.parseInt(operatingMode) & 0xFF)});
    }

    public boolean updateBllbHomepageIsOpenBle(int
                                                       isOpen) {
        return sendDataToDevice(new byte[]{(byte) 0xA2, (byte) (isOpen & 0xFF)});
    }

    public boolean updateBllbStartTimeBle(int
                                                  operationTime, long waterVolume) {
        return sendDataToDevice(new byte[]{});
    }

    /**
     * Server update for Wi-Fi mode. isOpenSub must be a decimal integer string. On a zero return
     * code the shared bean takes the same values, with setDuration kept in the caller's units.
     */
    public void updateBllbHomepage(int flow,
                                   String isOpenSub, int setIsOpenDuration, int setDuration) {
        String title = getApplication().getString(R.string.moving_room_device);
        // setDuration is multiplied by 60 before sending, the reverse of the division by 60 in
        // queryBllbHomepage, so 5 goes to the server as 300.
        getNetworkService().updateBllbHomepage(getDeviceId(), flow,
                        Integer.parseInt(isOpenSub)
                        , setIsOpenDuration,
                        setDuration * 60,
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        title) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8608HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                            if (homeDataBean != null) {
                                homeDataBean.setFlow(flow);
                                homeDataBean.setIsOpenSub(isOpenSub);
                                homeDataBean.setSetIsOpenDuration(setIsOpenDuration);
                                homeDataBean.setSetDuration(setDuration);
                            }
                            getHomePageDataLiveData().postValue(homeDataBean);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }
    public void updateBllbHomepageIsOpen(int isOpen) {
        // BLE devices get the A2 byte command instead, and no success dialog or bean update
        // happens on that path.
        if (!isWifiModeDevice()) {
            updateBllbHomepageIsOpenBle(isOpen);
            return;
        }
        String title = getApplication().getString(R.string.moving_room_device);
        getNetworkService().updateBllbHomepageIsOpen(getDeviceId(), isOpen,
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        title) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            showAlertDlgTips(getApplication().getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            Device8608HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
                            if (homeDataBean != null) {
                                homeDataBean.setIsOpen(isOpen);
                            }
                            getHomePageDataLiveData().postValue(homeDataBean);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * 查询饮水机定时信息
     */
    public void queryBllbEquipment() {
        if (!isWifiModeDevice()) {
            requestAppoints();
            return;
        }
        // Wi-Fi path: the settings LiveData goes to loading on subscribe, then gets the value
        // followed by success on return code 0, or error on failure. A non-zero return code leaves
        // it in loading.
        getNetworkService().queryBllbEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query8608SettingBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8608SettingBean> response) {
                        if (response.getRetCode() == 0) {
                            Query8608SettingBean settingBean =
                                    response.getResult();
                            getQuerySettingLiveData().postValue(settingBean);
                            getQuerySettingLiveData().postSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        getQuerySettingLiveData().postError();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        getQuerySettingLiveData().postLoading();
                    }
                });
    }

    public void queryBllbHomepage() {
        // Used by both modes and by the polling timer. The request is bound to the activity's
        // DESTROY event, so replies after that are dropped.
        getNetworkService().queryBllbHomepage(getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8608HomeDataBean>>(getBaseActivity(),
                        false) {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<Device8608HomeDataBean> response) {
                        // A non-zero return code or a null result leaves the current home state
                        // unchanged.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            Device8608HomeDataBean homeDataBean = response.getResult();
                            // The server's battery field packs bits like device byte 1. Here the
                            // level is element 0 plus element 1 times 2, charging is element 7 and
                            // power state is element 6 of the toBits array, so a level value of 2
                            // needs element 1 set.
                            int[] binArray = ScheduleUtils.toBits(homeDataBean.getBattery(), 8);
                            LogUtils.info("batteryArray-->" + Arrays.toString(binArray));

                            //前2位表示是电池电量
                            int battery = binArray[0] + (binArray[1] * 2);
                            int isCharging = binArray[7];//bit7位表示是否充电
                            int powerState = binArray[6];//bit6位电源状态

                            homeDataBean.setBattery(battery);
                            homeDataBean.setIsCharging(String.valueOf(isCharging));
                            homeDataBean.setPowerState(powerState);
                            // The server's duration is divided by 60 to match the units
                            // updateBllbHomepage multiplies by 60 before sending.
                            homeDataBean.setSetDuration(homeDataBean.getSetDuration() / 60);
                            getHomePageDataLiveData().postValue(homeDataBean);
                        }
                    }
                });
    }

    public LiveDataWithState<Integer> getAddUpdateAppointLiveData() {
        return mAddUpdateAppointLiveData;
    }

    public MutableLiveData<List<AppointmentTimingBean>> getAppointsLiveData() {
        return mAppointsLiveData;
    }

    /**
     * 删除指定位置的定时预约
     *
     * @param index 从0开始
     */
    public boolean deleteAppoint(int index) {
        // Loading and -1 are posted only when the command was accepted. The final success or error
        // comes from the bc reply in characteristicChange.
        boolean isSend = sendDataToDevice(new byte[]{});
        if (isSend) {
            getDeleteAppointLiveData().postLoading();
            getDeleteAppointLiveData().postValue(-1);
        }
        return isSend;
    }

    /**
     * 通用删除预约回执
     */
    public LiveDataWithState<Integer> getDeleteAppointLiveData() {
        return mDeleteAppointLiveData;
    }

    /**
     * 删除服务器上的定时预约
     */
    public void deleteBllbSub(AppointmentTimingBean bean) {
        // Operation type "2" sends this bean's slot number to updateBllbSub. After a zero return
        // code the home page is queried again.
        getNetworkService().updateBllbSub(getUploadServerTimingMap(bean, "2"), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(getBaseActivity(), true,
                        getApplication().getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            getDeleteSingleTimingLiveData().postSuccess();
                            getDeleteSingleTimingLiveData().postValue(bean.getNumber());
                            queryBllbHomepage();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        getDeleteSingleTimingLiveData().postError();
                        getDeleteSingleTimingLiveData().postValue(bean.getNumber());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                        getDeleteSingleTimingLiveData().postLoading();
                        // "-1" stands for no slot while loading. Success and error both post the
                        // real slot number, so observers can tell which row finished.
                        getDeleteSingleTimingLiveData().postValue("-1");
                    }
                });
    }


    private void parseSettingsData(String[] res) {
        int length = res.length;
        // Settings replies need at least 10 fields: slot count, mode, close-duration flag and a
        // 4-byte duration in fields 4 to 7. Shorter replies are ignored.
        if (length >= 10) {
            int numberSub = Integer.parseInt(res[1], 16);
            String isOpenSub = String.valueOf(Integer.parseInt(res[2], 16));
            int closeDuration = Integer.parseInt(res[3], 16);
            long setDuration = Long.parseLong(res[4].concat(res[5])
                    .concat(res[6])
                    .concat(res[7]), 16);
            Device8608HomeDataBean homeDataBean = getHomePageDataLiveData().getValue();
            if (homeDataBean == null) {
                homeDataBean = new Device8608HomeDataBean();
            }
            homeDataBean.setNumberSub(numberSub);
            homeDataBean.setIsOpenSub(isOpenSub);
            homeDataBean.setSetIsOpenDuration(closeDuration);
            // Same seconds-to-minutes step as the a4 message: 0x00000258 = 600 gives 10.
            homeDataBean.setIsOpenDuration((int) (setDuration / 60));
            getHomePageDataLiveData().postValue(homeDataBean);
        }
    }

    /**
     * 泡饮机8608对应的模式配置接口
     */
    public LiveDataWithState<Query8608SettingBean> getQuerySettingLiveData() {
        return mQuerySettingLiveData;
    }

    /**
     * 解析预约时间,带起止时间计算功能的
     */
    private AppointmentTimingBean parseAppointsData(String[] datas) {
        // Reads one timer slot from a bd message and returns null when it has fewer than 10
        // fields. Fields 3 to 8 give slot number, on-off, week bitmask and hour, minute, second,
        // and fields 9 to 12 give a duration.
        int length = datas.length;
        int number;
        int isOpen;
        int week;
        int hour;
        int minute;
        int second;
        long timingDuration;
        if (length >= 10) {
            number = Integer.parseInt(datas[3], 16);
            isOpen = Integer.parseInt(datas[4], 16);
            week = Integer.parseInt(datas[5], 16);
            hour = Integer.parseInt(datas[6], 16);
            minute = Integer.parseInt(datas[7], 16);
            second = Integer.parseInt(datas[8], 16);
            timingDuration = Long.parseLong(datas[9].concat(datas[10])
                    .concat(datas[11])
                    .concat(datas[12]), 16);
            // Builds the slot as a Device8683AppointBean, the subtype this parser fills in.
            AppointmentTimingBean bean = new Device8683AppointBean();
            bean.setNumber(String.valueOf(number));
            bean.setIsOpen(String.valueOf(isOpen));
            bean.setWeek(ScheduleUtils.toWeekString(week));
            bean.setOpenTime(ScheduleUtils.formatClock(hour, minute, second));
            bean.setStartDuration(String.valueOf(timingDuration));
            // The end time is the open time plus the duration in minutes, using float division so
            // seconds are not cut off: 90 gives 1.5 minutes. The raw duration is kept as
            // startDuration.
            bean.setEndTime(DateUtils.getTimeAfterMinutes(bean.getOpenTime(),
                    timingDuration / 60f));
            return bean;
        }
        return null;
    }

    /**
     * 更新时控预约
     */
    public boolean addUpdateAppoint(AppointmentTimingBean bean) {
        // Returns false without reading the bean when the BLE link is down.
        if (!isConnected()) {
            return false;
        }
        int number;
        int isOpen;
        int week;
        int hour;
        int minute;
        int duration;
        String[] timingRecorder;
        // Number, on-off and startDuration must be decimal integer strings, and openTime must
        // contain ":" with numeric hour and minute parts. Otherwise parseInt or the array index
        // throws.
        number = Integer.parseInt(bean.getNumber());
        isOpen = Integer.parseInt(bean.getIsOpen());
        // The week text becomes per-day flags, then a single bitmask through
        // BaseGatewayViewModel.arrayToWeek.
        int[] weekArray = SmartHomeUtils.parseWeekFlags(bean.getWeek());
        week = BaseGatewayViewModel.arrayToWeek(weekArray);
        timingRecorder = bean.getOpenTime().split(":");
        hour = Integer.parseInt(timingRecorder[0]);
        minute = Integer.parseInt(timingRecorder[1]);
        duration = Integer.parseInt(bean.getStartDuration());
        return sendDataToDevice(new byte[]{});
    }

    public String getBinVersion() {
        return binVersion;
    }

    /**
     * Shared by add (ba) and update (bb) replies, and ignores null or replies shorter than 3
     * fields. A 3-field reply is a failure whose field 2 is posted as 0 or 255. Any other value
     * there posts error state only.
     */
    private void parseAddOrUpdateAppointReply(String[] res) {
        if (res == null || res.length < 3) {
            return;
        }
        if (res.length == 3) {
            getAddUpdateAppointLiveData().postError();
            switch (res[2]) {
                case "00":
                    getAddUpdateAppointLiveData().postValue(0);
                    break;
                case "ff":
                    getAddUpdateAppointLiveData().postValue(255);
                    break;
            }
        } else {
            getAddUpdateAppointLiveData().postSuccess();
            // On success the slot byte is posted as hex, and settings and timers are re-queried
            // 200 ms and 500 ms later, so the two queries go out in that order.
            getAddUpdateAppointLiveData().postValue(Integer.parseInt(res[2], 16));
            //发送查询命令
            getMainHandler().postDelayed(this::requestDeviceSettings, 200);
            getMainHandler().postDelayed(this::requestAppoints, 500);
        }
    }

    @Override
    protected void onCleared() {
        // observeForever registrations are not removed automatically, so both observers are
        // removed here. Removing one that was never added, as in the mode not chosen, has no
        // effect.
        if (getBaseActivity() != null) {
            getBaseActivity().getLifecycle().removeObserver(mCurLifecycleObserver);
            getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        }
        super.onCleared();
    }

    /**
     * Reusable timestamp builder for parseFeedRecords, set up in the constructor.
     */
    protected StringBuilder dateSb;

    private void parseBinVersionData(String[] res) {
        // Replies with fewer than 7 fields reset the version to null.
        if (res == null || res.length < 7) {
            binVersion = null;
            return;
        }
        StringBuilder versionSb = new StringBuilder();
        versionSb.setLength(0);
        // Fields from index 7 up to, but not including, the last are read as hex character codes
        // and joined into text.
        for (int i = 7; i < res.length - 1; i++) {
            char c = (char) Integer.parseInt(res[i], 16);
            versionSb.append(c);
        }
        // Field 1 is appended as raw hex text after the decoded characters, forming the stored
        // version string.
        binVersion = versionSb.append(res[1]).toString();
    }
}
