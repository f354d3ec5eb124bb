/*
 * Hosts a device's realtime and settings tabs and runs the whole Bluetooth conversation with that
 * device. After a delayed connect, writing the matching descriptor triggers a clock sync (0xAA).
 * The device's "aa" reply then starts settings and history reads, a state check and a 10-second
 * poll. Replies arrive in characteristicChange, which turns them into EventBus posts and
 * view-model updates. Fragments talk back through String[] events handled in onEventMainThread,
 * which become byte commands. History records, from the device or from the local database, are
 * uploaded to the server in pages of 60, and pages that fail to upload go back to the database.
 */
package com.pritarel.smarthome.ui.home.activity.wp3928;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Records3928Table;
import com.pritarel.smarthome.bean.Settings3928TimingBean;
import com.pritarel.smarthome.bean.Upload3928RecordBean;
import com.pritarel.smarthome.ble.BleConnectHelper;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.NetworkUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.fragment.wp3928.Device3928RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3928.Device3928SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3928.Activity3928ViewModel;

import core.framework.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device3928Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {
    /**
     * Event keys are sent as element 0 of a String[] over EventBus; onEventMainThread and the
     * fragments switch on that first element, and the rest of the array carries the payload as
     * strings.
     */
    public static final String DEVICE_3928_OPEN_CLOSE_STATE = "Device3928Activity.DEVICE_3928_OPEN_CLOSE_STATE";
    public static final String SETTINGS_3928_DISINFECTION_TIME =
            "Device3928Activity.SETTINGS_3928_DISINFECTION_TIME";
    public static final String START_OR_STOP_3928_DEVICE =
            "Device3928Activity.START_OR_STOP_3928_DEVICE";
    public static final String REALTIME_3928_DATA = "Device3928Activity.REALTIME_3928_DATA";
    public static final String SETTINGS_3928_UPDATE_DEVICE_NAME = "Device3928Activity.SETTINGS_3928_UPDATE_DEVICE_NAME";
    public static final String CONNECT_3928_DEVICE_SUCCESS = "Device3928Activity.CONNECT_3928_DEVICE_SUCCESS";
    public static final String CONNECT_3928_DEVICE_FAILURE = "Device3928Activity.CONNECT_3928_DEVICE_FAILURE";
    public static final String DISCONNECT_3928_DEVICE = "Device3928Activity.DISCONNECT_3928_DEVICE";
    public static final String RE_CONNECT_3928_DEVICE = "Device3928Activity.RE_CONNECT_3928_DEVICE";
    public static final String SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING = "Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING";
    public static final String DEVICE_DISINFECTION_COUNTDOWN_FINISH = "Device3928Activity.DEVICE_DISINFECTION_COUNTDOWN_FINISH";
    private static final String TAG = Device3928Activity.class.getSimpleName();
    /**
     * Holds the realtime fragment at index 0 and the settings fragment at index 1; mFragmentIndex
     * is the index of the one currently shown.
     */
    private BaseFragment[] mFragments;
    private BleConnectHelper mWp3928BleConnectHelper;
    private String mBtAddress;
    private int mFragmentIndex;
    /**
     * Pads hour, minute, second, month and day to two digits, so a parsed value of 9 becomes "09"
     * in getRecordDate.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * One builder reused by getRecordDate, which resets its length before each record rather than
     * allocating a new one.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Set by the "2a" state reply; stopDeviceIfStateUnknown reads it 500 ms after the 0xCA request
     * to decide whether to send a stop.
     */
    private boolean mIsGetCurrentStateSuccess = false;
    /**
     * Local belief of whether the device is running; START_OR_STOP_3928_DEVICE sends the opposite
     * of this, and a "1e" reply is acted on only while it is false.
     */
    private boolean mDeviceState = false;
    private Disposable mGetRealTimeDataDisposable;
    private Activity3928ViewModel mActivity3928ViewModel;
    private boolean mIsFirstAdd;
    /**
     * Guards requestHistoryDeviceInfo against a second 0xAC request while a history read or upload
     * is running; only dismissUploadDialog resets it.
     */
    private boolean mIsUploadHistory = false;
    private BaseDialog mUploadDialog;
    /**
     * Single-run disinfection time as parsed from hex in the "0e" and "1a" replies, later
     * forwarded with the "0d" open/close event.
     */
    private int mSingleStartTime = 0;
    /**
     * Collects records from "0b" replies between the 0xAC request and the terminating "ac" frame,
     * then becomes the input of saveHistoryRecord.
     */
    private List<Upload3928RecordBean> mHistoryRecordsList = new ArrayList<>();
    /**
     * Rebuilt from "1b" replies after each 0xBA request and published to the view model when the
     * "1c" terminator arrives.
     */
    private List<Settings3928TimingBean> mTimingList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // Requires intent extras; the "isFirstAdd" flag later decides whether the device's history
        // is cleared or read after the clock sync.
        Bundle bundle = getIntent().getExtras();
        mIsFirstAdd = bundle.getBoolean("isFirstAdd", false);
        mBtAddress = bundle.getString("btAddress");

        BaseFragment realtimeFragment = Device3928RealtimeFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{realtimeFragment,
                Device3928SettingsFragment.newFragment(bundle)};

        // Only the realtime fragment is added here; setCurrentTab adds the settings fragment the
        // first time it is shown.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mActivity3928ViewModel = new ViewModelProvider(this).get(Activity3928ViewModel.class);

        // Retries uploading records that earlier uploads left in the local database, but only with
        // a known address and a network connection.
        if (!TextUtils.isEmpty(mBtAddress) && NetworkUtils.isNetworkAvailable(this)) {
            uploadDbRecords(mBtAddress);
        }
        mWp3928BleConnectHelper = new BleConnectHelper(this);
        mWp3928BleConnectHelper.setConnectCallback(this);

        // Connects after a 500 ms delay on the message handler; releaseLocationBle clears that
        // handler, so leaving the screen first cancels the connect.
        getMessageHandler().postDelayed(() -> connectToDevice(), 500);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The activity also subscribes to its own posts, for example RE_CONNECT_3928_DEVICE from
        // onDisConnected; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe((rtn) -> onRealtimeTabClick(rtn));

        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe((list) -> onRecordTabClick(list));

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe((discover) -> onSettingsTabClick(discover));
    }


    private void onRecordTabClick(Object rtn) throws Exception {
        // Starts a history read and upload from the device (skipped if one is already running)
        // before opening the record screen with the same extras.
        requestHistoryDeviceInfo();
        startActivity(Device3928RecordActivity.class, getIntent().getExtras());
    }

    private void onRealtimeTabClick(Object rtn) throws Exception {
        setCurrentTab(0);
    }

    private void onSettingsTabClick(Object discover) throws Exception {
        setCurrentTab(1);
    }

    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    // 定时请求实时数据
    public void intervalGetRealTimeData(long initialDelay, long period,
                                        TimeUnit unit) {
        // Disposes any earlier timer, so that each "aa" reply restarts polling instead of adding a
        // second parallel timer.
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }

        // With the (1, 10, SECONDS) arguments used on "aa", the first poll fires after 1 s and
        // then every 10 s until disconnect or destroy.
        mGetRealTimeDataDisposable =
                Observable.interval(initialDelay, period, unit)
                        .compose(RxSchedulers
                                .applySchedulers())
                        .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe((tick) -> onRealtimePoll(tick));

    }

    private void onRealtimePoll(Long tick) throws Exception {
        // Skips ticks while disconnected, so the timer can keep running without writing to a
        // closed connection.
        if (mWp3928BleConnectHelper != null && mWp3928BleConnectHelper.isConnected()) {
            requestCurrentDeviceInfo();
        }
    }

    @SuppressLint("CheckResult")
    private void uploadDbRecords(String mac) {
        // Zipping each page with a 100 ms interval tick releases the pages no faster than one per
        // 100 ms; the zipper drops the tick and keeps the page.
        Observable.zip(Observable.<List<Upload3928RecordBean>>create((emitter) -> emitRecordsFromDb(mac, emitter)),
                // 每隔100毫秒发送一批记录
                Observable.interval(100, TimeUnit.MILLISECONDS),
                (o, o2) -> {
                    return o;
                }).compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((list) -> insertRecords(list));
    }

    private void emitRecordsFromDb(String mac,
                                   ObservableEmitter<List<Upload3928RecordBean>> emitter) throws Exception {
        List<Upload3928RecordBean> records = new ArrayList();
        // Stored start and stop times are either formatted date-time strings, which are kept as
        // they are, or epoch-millisecond strings, which are parsed and formatted.
        List<Records3928Table> recordsList = RecordDbHelper.queryRecords(mac);
        for (Records3928Table table : recordsList) {
            String startDateTime;
            // 如果是日期格式，不转换
            if (WeekUtils.isDateTime(table.getStartTime())) {
                startDateTime = table.getStartTime();
            } else {
                String startTime = table.getStartTime();
                long startTimeLong = Long.parseLong(startTime);
                startDateTime = DateUtils.formatTime(startTimeLong,
                        "yyyy-MM-dd HH:mm:ss");
            }

            String endDateTime;
            // 如果是日期格式，不转换
            if (WeekUtils.isDateTime(table.getStopTime())) {
                endDateTime = table.getStopTime();
            } else {
                String endTime = table.getStopTime();
                long endTimeLong = Long.parseLong(endTime);
                endDateTime = DateUtils.formatTime(endTimeLong,
                        "yyyy-MM-dd HH:mm:ss");
            }

            records.add(new Upload3928RecordBean(mBtAddress,
                    startDateTime,
                    endDateTime,
                    table.getDuration(), this));
        }

        // Rows are deleted before any upload, so a page that fails is written back only through
        // the onFailure path of insert3928Record.
        RecordDbHelper.deleteRecords(mac);

        int totalCount = records.size();

        // Ceiling division into pages of 60: for 130 records pageCount is 3, with ranges 0–60,
        // 60–120 and 120–130; for no records it is 0 and only onComplete is emitted.
        int pageCount = (totalCount + 60 - 1) / 60; // 计算页数
        for (int i = 0; i < pageCount; i++) {
            // 起始位置
            int startCursor = i * 60;
            // 结束位置
            int endCursor = Math.min((i + 1) * 60,
                    totalCount);
            Logger.info(TAG, "开始位置：" + startCursor + "；结束位置：" + endCursor);
            emitter.onNext(records.subList(startCursor, endCursor));
        }
        emitter.onComplete();
    }

    private void insertRecords(List<Upload3928RecordBean> list) throws Exception {
        insert3928Record(list);
    }

    private void showAppointmentFullToast() {
        getUiDelegate().showToast(getString(R.string.appointment_timing_num_is_full),
                ToastDialog.Type.WARN);
    }

    private void showDisinfectionStartedToast() {
        getUiDelegate().showMessage(getString(R.string.appointment_of_disinfection_start));
    }

    private void showSettingsSuccessToast() {
        getUiDelegate().showToast(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    private void showSettingsSavedToast() {
        getUiDelegate().showToast(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    /**
     * 0a 3928实时信息返回
     * 1b 预约设置返回信息
     * 2a 设备状态返回
     * 0d 启动或停止设备返回
     * 0e 单次消毒模式设置返回
     */
    @Override
    public void characteristicChange(String[] valueArray) {
        // Element 0 is the reply's opcode as two-digit lowercase hex and the following elements
        // are its payload bytes in the same form; every numeric read below parses them with radix
        // 16.
        switch (valueArray[0]) {
            case "0a":
                // The opcode slot is overwritten in place with the event key, and the same array
                // is forwarded, so subscribers read the payload from index 1 on.
                valueArray[0] = REALTIME_3928_DATA;
                EventBus.getDefault().post(valueArray);
                break;
            case "0b":
                if (mHistoryRecordsList == null) {
                    return;
                }

                // Bytes 1–6 hold the start and bytes 7–12 the stop time; getRecordDate returns
                // null for an unset or invalid time, and such records are dropped.
                String startDate = getRecordDate(valueArray[1],valueArray[2],valueArray[3],valueArray[4],valueArray[5],valueArray[6]);
                String stopDate = getRecordDate(valueArray[7],valueArray[8],valueArray[9],valueArray[10],valueArray[11],valueArray[12]);
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(stopDate)) {
                    // Duration in seconds from the two parsed times, e.g. 10:00:00 to 10:30:00
                    // gives 1,800,000 ms / 1000 = 1800; zero or negative durations are not kept.
                    int duration = (int) ((DateUtils.parseTime(stopDate, "yyyy-MM-dd HH:mm:ss") - DateUtils.parseTime(startDate, "yyyy-MM-dd HH:mm:ss")) / 1000);
                    if (duration > 0) {
                        mHistoryRecordsList.add(new Upload3928RecordBean(mBtAddress, startDate, stopDate, duration, this));
                    }
                }

                break;
            case "0d":
                // 设备状态 启动或停止设备返回
                mDeviceState = "01".equals(valueArray[1]);

                EventBus.getDefault().post(new String[]{DEVICE_3928_OPEN_CLOSE_STATE,
                        valueArray[1],
                        String.valueOf(mSingleStartTime)});

                break;
            case "0e":
                // 单次消毒模式设置返回
                mSingleStartTime = Integer.parseInt(valueArray[1], 16);
                mActivity3928ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                runOnUiThread(() -> showSettingsSuccessToast());
                break;
            case "0f":
                // A payload of 01 then 00 means the timing slots are full; any other reply counts
                // as accepted, and settings are read again so the displayed list matches the
                // device.
                if ("01".equals(valueArray[1]) && "00".equals(valueArray[2])) {
                    // 预约定时数量已满
                    runOnUiThread(() -> showAppointmentFullToast());
                } else {

                    requestSettingsParameter();
                    // 设置成功！
                    runOnUiThread(() -> showSettingsSavedToast());
                }
                break;
            case "1a":
                // 单次消毒模式时间
                mSingleStartTime = Integer.parseInt(valueArray[1], 16);
                break;
            case "1b":
                // 预约设置返回信息
                if (mTimingList != null) {
                    mTimingList.add(new Settings3928TimingBean(
                            String.valueOf(Integer.parseInt(valueArray[1], 16)),
                            String.valueOf(Integer.parseInt(valueArray[2], 16)),
                            String.valueOf(Integer.parseInt(valueArray[3], 16)),
                            String.valueOf(Integer.parseInt(valueArray[4], 16)),
                            String.valueOf(Integer.parseInt(valueArray[5], 16)),
                            String.valueOf(Integer.parseInt(valueArray[6], 16)),
                            String.valueOf(Integer.parseInt(valueArray[7], 16))
                    ));
                }
                break;
            case "1c":
                // Matches the whole array through its Arrays.toString form, so only the exact
                // terminator frame publishes the collected values; any other "1c" frame is
                // ignored.
                if ("[1c, 00, 00, 00, 00]".equals(Arrays.toString(valueArray))) {
                    // 返回的数据为上面的时候说明是结束消息
                    Logger.info(TAG, "读取设置参数完成");
                    // 更新 单次消毒模式时间
                    mActivity3928ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                    // 更新 预约设置信息
                    mActivity3928ViewModel.getAppointmentTimingData().postValue(mTimingList);
                }
                break;
            case "1d":
                valueArray[0] = REALTIME_3928_DATA;
                EventBus.getDefault().post(valueArray);
                break;
            case "1e":
                Logger.info(TAG, "预约启动时间到");
                // 预约时间到，开始消毒
                if (mDeviceState == false) {
                    runOnUiThread(() -> showDisinfectionStartedToast());
                    mDeviceState = true;
                    EventBus.getDefault()
                            .post(new String[]{DEVICE_3928_OPEN_CLOSE_STATE,
                                    "01",
                                    String.valueOf(Integer.parseInt(valueArray[5], 16))});
                    // 关闭对应序号的预约定时
                    if (Integer.parseInt(valueArray[3], 16) == 0) {
                        String tab = String.valueOf(Integer.parseInt(valueArray[2], 16));
                        for (Settings3928TimingBean item : mTimingList) {
                            if (tab.equals(item.getNumber())) {
                                item.setEnable("0");
                                mActivity3928ViewModel.getAppointmentTimingData().postValue(mTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
            case "2a":
                // Any "2a" reply suppresses the delayed stop from getCurrentState; only byte 3
                // equal to 1 marks the device running and forwards time and count.
                mIsGetCurrentStateSuccess = true;
                if (Integer.parseInt(valueArray[3], 16) == 1) {
                    mDeviceState = true;

                    int time = Integer.parseInt(valueArray[1], 16);
                    int count = Integer.parseInt(valueArray[2], 16);

                    EventBus.getDefault()
                            .post(new String[]{DEVICE_3928_OPEN_CLOSE_STATE,
                                    "01",
                                    String.valueOf(time),
                                    String.valueOf(count)
                            });
                }
                break;
            case "ee":
                // A two-element reply with 00 confirms the history clear that the first-add path
                // sends, and is followed by the settings read that the other path starts directly.
                if (valueArray.length == 2 && "00".equals(valueArray[1])) {
                    Logger.info(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            case "aa":
                Logger.info(TAG, "硬件回复时间：" + Arrays.toString(valueArray));
                // A device added for the first time has its stored history cleared (0xEE);
                // otherwise settings are read now and history 2 s later, which keeps the two reply
                // streams apart.
                if (mIsFirstAdd == true) {
                    clearHistoryDeviceInfo();
                } else {
                    requestSettingsParameter();
                    getMessageHandler().postDelayed(() -> requestHistoryDeviceInfo(), 2000);
                }
                // State is checked 300 ms after the clock reply, which gives the 500 ms watchdog
                // in getCurrentState time before polling settles in.
                getMessageHandler().postDelayed(() -> getCurrentState(), 300);
                intervalGetRealTimeData(1,
                        10, TimeUnit.SECONDS);
                break;
            case "ac":
                // The terminator frame ends the history read and either uploads the collected list
                // or closes the dialog; any other "ac" frame only shows the non-cancelable wait
                // dialog.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(valueArray))) {
                    // 返回的数据为上面的时候说明是结束消息

                    if (BaseActivity.isEmpty(mHistoryRecordsList)) {
                        Logger.info(TAG, "读取历史数据为空");
                        dismissUploadDialog();
                    } else {
                        Logger.info(TAG, "读取历史数据完成：开始上传");
                        saveHistoryRecord(mHistoryRecordsList);
                    }
                } else {
                    // 显示上传等待对话框
                    showUploadDialog();
                }
                break;
            default:

                break;
        }
    }

    /**
     * Uploads the device history in pages when online; offline, the whole list goes to the
     * database for uploadDbRecords on a later launch, and the dialog is closed either way.
     */
    private void saveHistoryRecord(List<Upload3928RecordBean> records) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(Observable.<List<Upload3928RecordBean>>create((emitter) -> {
                int totalCount = records.size();

                int pageCount = (totalCount + 60 - 1) / 60; // 计算页数
                for (int i = 0; i < pageCount; i++) {
                    // 起始位置
                    int startCursor = i * 60;
                    // 结束位置
                    int endCursor = Math.min((i + 1) * 60,
                            totalCount);
                    Logger.info(TAG, "开始位置：" + startCursor + "；结束位置：" + endCursor);
                    emitter.onNext(records.subList(startCursor, endCursor));
                }
                emitter.onComplete();
            }), Observable.interval(100, TimeUnit.MILLISECONDS),
                    // 每隔100毫秒发送一批记录
                    (o, o2) -> {
                        return o;
                    }).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<List<Upload3928RecordBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<Upload3928RecordBean> list) {
                    // Each page is copied because subList pages are views over records, which
                    // onComplete clears; the copy also stays valid for the database fallback if
                    // that page's upload fails.
                    insert3928Record(new ArrayList<>(list));
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    Logger.info(TAG, "上传完成");
                    // Clearing the shared list here empties mHistoryRecordsList for the next read;
                    // dismissUploadDialog then lets requestHistoryDeviceInfo run again.
                    records.clear();
                    dismissUploadDialog();
                    getUiDelegate().showMessage(getString(R.string.record_saved_successfully));
                }
            });
        } else {
            saveRecordsToDb(records);
            dismissUploadDialog();
        }
    }

    private void dismissUploadDialog() {
        try {
            if (mUploadDialog != null) {
                if (mUploadDialog.isShowing()) {
                    mUploadDialog.dismiss();
                }
            }
        } catch (Exception e) {
            Logger.error("dismissUploadDialog():" + e.toString());
        } finally {
            // Resets both fields even if dismiss throws, so the history guard never stays stuck
            // on.
            mUploadDialog = null;
            mIsUploadHistory = false;
        }
    }

    // 保存记录 到数据库
    private void saveRecordsToDb(List<Upload3928RecordBean> list) {
        if (!BaseActivity.isEmpty(list)) {
            for (Upload3928RecordBean t : list) {
                // Each insert has its own try, so one failing row does not stop the remaining rows
                // from being saved.
                try {
                    RecordDbHelper.insertRecord(new Records3928Table(t.getMac(), t.getStartTime(),
                            t.getStopTime(), t.getDuration()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void insert3928Record(List<Upload3928RecordBean> list) {
        // Sends the page as one JSON array string; the call is bound to the activity's DESTROY
        // event.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .add3928Records(GsonUtils.getInstance()
                        .getGson()
                        .toJson(list))
                .compose(RxSchedulers
                        .applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        response.getRetCode();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // 这里如果上传失败，保存到数据库
                        saveRecordsToDb(list);
                    }
                });
    }

    // 切换底部标签页
    public void setCurrentTab(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hides the current fragment instead of removing it, so both fragments keep their
            // state across tab switches.
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[index]);
            }
            try {
                // The index changes before commit, so it already points at the new tab even if
                // commit throws and the error is only logged.
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
            } catch (Exception ex) {
                Logger.error(ex.toString());
            }
        }
    }

    private void reconnectToDevice() {
        mWp3928BleConnectHelper.connect(mBtAddress);
    }

    /**
     * 连接设备
     */
    private void connectToDevice() {
        if (mWp3928BleConnectHelper != null) {
            mWp3928BleConnectHelper.connect(mBtAddress);
        }
    }

    /**
     * 发送时间信息
     */
    private void sendTimeInfoDevice() {
        if (mWp3928BleConnectHelper != null) {
            Calendar instance = Calendar.getInstance();

            // Clock sync frame 0xAA followed by year, month, day, hour, minute and second, each
            // cut to one byte by & 0xFF.
            byte[] values = new byte[]{(byte) 0xAA,
                    (byte) (getYear(instance) & 0xFF),
                    (byte) (getMonth(instance) & 0xFF),
                    (byte) (getDay(instance) & 0xFF),
                    (byte) (getHour(instance) & 0xFF),
                    (byte) (getMinute(instance) & 0xFF),
                    (byte) (getSecond(instance) & 0xFF)};
            mWp3928BleConnectHelper.write(values);
        }
    }

    private int getSecond(Calendar instance) {
        return instance.get(Calendar.SECOND);
    }

    private int getMinute(Calendar instance) {
        return instance.get(Calendar.MINUTE);
    }

    private int getHour(Calendar instance) {
        return instance.get(Calendar.HOUR_OF_DAY);
    }

    private int getDay(Calendar instance) {
        return instance.get(Calendar.DAY_OF_MONTH);
    }

    private int getMonth(Calendar instance) {
        // Calendar months start at 0, so January becomes 1 in the frame.
        return instance.get(Calendar.MONTH) + 1;
    }

    private int getYear(Calendar instance) {
        // Only the offset from 2000 is sent, so the year fits in one byte; getRecordDate adds 2000
        // back when it reads records.
        return instance.get(Calendar.YEAR) - 2000;
    }

    private void releaseLocationBle() {
        if (mWp3928BleConnectHelper != null) {
            // Nulling the helper turns every write and connect method in this class into a no-op;
            // clearing the handler drops pending delayed connects, state checks and history
            // requests.
            mWp3928BleConnectHelper.release();
            mWp3928BleConnectHelper = null;
        }

        getMessageHandler().clear();
    }

    // 停止设备 传递0，开启设备传递1
    public void startOrStopDevice(int mode) {
        if (mWp3928BleConnectHelper != null) {
            // Sends 0xAD followed by the mode byte, 0 to stop and 1 to start; the device answers
            // with "0d".
            mWp3928BleConnectHelper.write(new byte[]{(byte) 0xAD, (byte) (mode & 0xFF)});
        }
    }


    public void setTimingDisinfection(int number, int week1, int week2, int week3, int week4,
                                      int week5, int week6) {
        if (mWp3928BleConnectHelper != null) {
            // 0xAF followed by the slot number and six values; each is masked to its low byte, so
            // for example 300 would be sent as 44.
            mWp3928BleConnectHelper.write(new byte[]{(byte) 0xAF, (byte) (number & 0xFF), (byte) (week1 & 0xFF), (byte) (week2 & 0xFF),
                    (byte) (week3 & 0xFF), (byte) (week4 & 0xFF), (byte) (week5 & 0xFF), (byte) (week6 & 0xFF)});
        }
    }

    private String getRecordDate(String... times) {
        // A year byte of "00" marks an unset time, so null is returned and the caller drops the
        // record.
        if ("00".equals(times[0])) {
            return null;
        }

        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }

        // Builds a "yyyy-MM-dd HH:mm:ss" string from hex bytes: the year byte plus 2000, then the
        // other fields padded, e.g. "0c" gives month 12 and "1e" gives 30 minutes; the result is
        // returned only if WeekUtils accepts it as a date-time.
        mDateSb.append(Integer.parseInt(times[0], 16) + 2000)
                .append("-")
                .append(mDecimalFormat.format(Integer.parseInt(times[1], 16)))
                .append("-")
                .append(mDecimalFormat.format(Integer.parseInt(times[2], 16)))
                .append(" ")
                .append(mDecimalFormat.format(Integer.parseInt(times[3], 16)))
                .append(":")
                .append(mDecimalFormat.format(Integer.parseInt(times[4], 16)))
                .append(":")
                .append(mDecimalFormat.format(Integer.parseInt(times[5], 16)));

        if(WeekUtils.isDateTime(mDateSb)) {
            return mDateSb.toString();
        }

        return null;
    }

    public void getCurrentState() {
        if (mWp3928BleConnectHelper != null) {
            // Sends 0xCA and, 500 ms later, sends a stop unless a "2a" reply has arrived in the
            // meantime.
            mWp3928BleConnectHelper.write(new byte[]{(byte) 0xCA});
            getMessageHandler().postDelayed(() -> stopDeviceIfStateUnknown(), 500);
        }
    }

    private void stopDeviceIfStateUnknown() {
        if(!mIsGetCurrentStateSuccess) {
            startOrStopDevice(0);
        }
    }

    public void requestCurrentDeviceInfo() {
        if (mWp3928BleConnectHelper != null) {
            mWp3928BleConnectHelper.write(new byte[]{(byte) 0xAB});
        }
    }

    public void requestHistoryDeviceInfo() {
        if (mWp3928BleConnectHelper != null && !mIsUploadHistory) {
            if (!BaseActivity.isEmpty(mHistoryRecordsList)) {
                // Empties the list before the new read, so "0b" records from earlier reads are not
                // uploaded twice.
                mHistoryRecordsList.clear();
            }
            mIsUploadHistory = true;
            // 获取历史记录
            mWp3928BleConnectHelper.write(new byte[]{(byte) 0xAC});
        }
    }

    public void requestSettingsParameter() {
        if (mWp3928BleConnectHelper != null) {
            if (!BaseActivity.isEmpty(mTimingList)) {
                // Emptied before 0xBA, so the "1b" replies rebuild the timing list rather than
                // append to stale entries.
                mTimingList.clear();
            }
            // 请求所有的设置参数
            mWp3928BleConnectHelper.write(new byte[]{(byte) 0xBA});
        }
    }

    public void clearHistoryDeviceInfo() {
        if (mWp3928BleConnectHelper != null) {
            // 清除历史记录
            mWp3928BleConnectHelper.write(new byte[]{(byte) 0xEE});
        }
    }


    public void setDisinfectionTime(int time) {
        if (mWp3928BleConnectHelper != null) {
            // Sends 0xAE followed by the time masked to one byte; the device answers with "0e".
            mWp3928BleConnectHelper.write(new byte[]{(byte) 0xAE, (byte) (time & 0xFF)});
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        if (mWp3928BleConnectHelper != null) {
            // The clock sync, and with it the whole "aa" start-up sequence, begins only after this
            // one descriptor has been written.
            if ("0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
                sendTimeInfoDevice();
            }
        }
    }

    @Override
    public void onConnectedSuccess() {
        Logger.info(TAG, "设备蓝牙连接成功！");
        WeekUtils.reset();
        EventBus.getDefault()
                .post(new String[]{CONNECT_3928_DEVICE_SUCCESS});
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    @Override
    public void onDisConnected() {
        Logger.info(TAG, "设备蓝牙连接断开！");
        // Stops polling, resets the running flag and tells listeners the device is off (00) and
        // disconnected before any reconnect is asked for.
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        mDeviceState = false;
        EventBus.getDefault()
                .post(new String[]{DEVICE_3928_OPEN_CLOSE_STATE, "00"
                });

        EventBus.getDefault().post(new String[]{DISCONNECT_3928_DEVICE});

        // 重连
        if (mWp3928BleConnectHelper != null && mWp3928BleConnectHelper.isAutoReconnect()) {
            // The activity receives this event itself in onEventMainThread, where it disconnects
            // and reconnects after a second.
            EventBus.getDefault().post(new String[]{RE_CONNECT_3928_DEVICE});
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back from the settings tab returns to the realtime tab; otherwise the screen closes and
        // the Bluetooth connection is released.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Also runs after onBackPressed has already released; by then the helper is null and only
        // the handler is cleared again.
        releaseLocationBle();
    }

    private void showUploadDialog() {
        // The dialog is built once and reused; it cannot be cancelled, so only dismissUploadDialog
        // closes it and resets the history guard.
        if (!isFinishing()) {
            if (mUploadDialog == null) {
                mUploadDialog =
                        new CommonDialog.Builder(this).setMessage(getString(R.string.uploading_data_wait))
                                .create();
                mUploadDialog.setCanceledOnTouchOutside(false);
                mUploadDialog.setCancelable(false);
            }
            if (mUploadDialog != null && !mUploadDialog.isShowing()) {
                mUploadDialog.show();
            }
        }
    }

    @Override
    public void onConnectedFail() {
        Logger.info(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault()
                .post(new String[]{CONNECT_3928_DEVICE_FAILURE});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 连接设备
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (mWp3928BleConnectHelper != null) {
                mWp3928BleConnectHelper.connect(mBtAddress);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] args) {
        String key = args[0];

        switch (key) {
            case SETTINGS_3928_DISINFECTION_TIME:
                setDisinfectionTime(Integer.parseInt(args[1]));
                break;
            case START_OR_STOP_3928_DEVICE:
                if (mWp3928BleConnectHelper != null && mWp3928BleConnectHelper.isConnected()) {
                    // Sends the opposite of the local running flag: stop (0) when running, start
                    // (1) otherwise; when not connected, only a warning toast is shown.
                    startOrStopDevice(mDeviceState ? 0 : 1);
                } else {
                    getUiDelegate().showToast(getString(R.string.no_device_connected),
                            ToastDialog.Type.WARN);
                }
                break;
            case SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING:
                setTimingDisinfection(Integer.parseInt(args[1]),
                        Integer.parseInt(args[2]),
                        Integer.parseInt(args[3]),
                        Integer.parseInt(args[4]),
                        Integer.parseInt(args[5]),
                        Integer.parseInt(args[6]),
                        Integer.parseInt(args[7]));
                break;
            case RE_CONNECT_3928_DEVICE:
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
                // Resets a connection that is not connected and retries after 1 s; a connection
                // that is already up is left alone.
                if (mWp3928BleConnectHelper != null && !mWp3928BleConnectHelper.isConnected()) {
                    mWp3928BleConnectHelper.disconnect();
                    getMessageHandler().postDelayed(() -> reconnectToDevice(), 1000);
                }
                break;
            case DEVICE_DISINFECTION_COUNTDOWN_FINISH:
                mDeviceState = false;
                break;
            default:
                break;
        }
    }
}
