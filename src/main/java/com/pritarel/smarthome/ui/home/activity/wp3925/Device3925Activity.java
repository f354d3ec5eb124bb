/*
 * Runs the screen for one Bluetooth device and turns its notifications into events on the
 * EventBus, where the two fragments exchange data with the activity as String[] messages whose
 * first element is a tag. The BLE helper connects 500 ms after initData. When the notification
 * descriptor with the given UUID is written, the current clock is sent to the device. The device's
 * "aa" reply then starts the next steps: clearing or reading history, reading settings, checking
 * the on/off state, and polling real-time data every 10 seconds. History records read from the
 * device are uploaded to the server in batches of 60. Records that cannot be sent are kept in the
 * local database and uploaded again the next time the screen opens with a network connection.
 */
package com.pritarel.smarthome.ui.home.activity.wp3925;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import core.framework.log.Logger;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Records3925Table;
import com.pritarel.smarthome.bean.Settings3925TimingBean;
import com.pritarel.smarthome.bean.Upload3925RecordBean;
import com.pritarel.smarthome.ble.BleConnectHelper;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.NetworkUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.fragment.wp3925.Device3925RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3925.Device3925SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3925.Activity3925ViewModel;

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

// EventBus.getDefault().post()默认为POSTING模式
// 将事件的通知与发布放在同一个线程（默认情况）；
// POSTING模式不能进行耗时操作，耗时操作可能会阻塞发布线程，发布线程大多数为主线程，我们需要避免UI线程的阻塞。
// MAIN: 主线程直接回调事件处理函数，如果发布线程不是主线程，会通过Looper.getMainLooper()获取MainLooper，进行回调事件处理函数（不能进行耗时操作）。
//BACKGROUND: 通知线程负责回调事件处理函数,如果发布线程是主线程，将创建一个新后台线程，进行回调事件处理函数;如果发布线程不是主线程，它将在发布线程进行回调事件处理函数）。
public class Device3925Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {
    private static final String TAG = Device3925Activity.class.getSimpleName();

    /**
     * Tags used as element 0 of the String[] events that this activity and its fragments post and
     * receive on EventBus; some outgoing events add values after the tag, for example state,
     * remaining time and mode.
     */
    public static final String CONNECT_3925_DEVICE_SUCCESS = "Device3925Activity.CONNECT_3925_DEVICE_SUCCESS";
    public static final String CONNECT_3925_DEVICE_FAILURE = "Device3925Activity.CONNECT_3925_DEVICE_FAILURE";//连接3925设备失败
    public static final String RE_CONNECT_3925_DEVICE = "Device3925Activity.RE_CONNECT_3925_DEVICE";//重新连接3925设备
    public static final String REALTIME_3925_DATA = "Device3925Activity.REALTIME_3925_DATA";//实时数据
    public static final String DISCONNECT_3925_DEVICE = "Device3925Activity.DISCONNECT_3925_DEVICE";//断开3925设备的连接
    public static final String DEVICE_3925_DISINFECTION_COUNTDOWN_FINISH = "Device3925Activity.DEVICE_3925_DISINFECTION_COUNTDOWN_FINISH";//3925设备消毒结束
    public static final String SETTINGS_3925_UPDATE_DEVICE_NAME = "Device3925Activity.SETTINGS_3925_UPDATE_DEVICE_NAME";//修改3925设备的名称
    public static final String SETTINGS_3925_DISINFECTION_TIME = "Device3925Activity.SETTINGS_3925_DISINFECTION_TIME";//单次消毒时间设置
    public static final String SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING = "Device3925Activity.SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING";//预定消毒定时设置
    public static final String START_OR_STOP_3925_DEVICE = "Device3925Activity.START_OR_STOP_3925_DEVICE";//启动与停止设备
    public static final String DEVICE_3925_OPEN_CLOSE_STATE = "Device3925Activity.DEVICE_3925_OPEN_CLOSE_STATE";//设备开关状态
    /**
     * Created in initData and set to null by releaseLocationBle, so every command method checks it
     * for null before writing.
     */
    private BleConnectHelper mWp3925BleConnectHelper;
    /**
     * Pads each decoded date part to two digits, so a month of 3 becomes "03" in getRecordDate.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private BaseFragment[] mFragments;
    private int mFragmentIndex;
    /**
     * Reused by getRecordDate for every record; its length is reset to 0 before each date is
     * built.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Handle of the single real-time polling chain; it is disposed on restart and on disconnect,
     * so at most one poll loop runs.
     */
    private Disposable mGetRealTimeDataDisposable;

    /**
     * Becomes true only when a "2a" reply arrives; stopDeviceIfStateUnknown sends a stop command
     * if it is still false.
     */
    private boolean mIsGetCurrentStateSuccess = false;

    private boolean mDeviceState = false;//设备的开关状态
    /**
     * When true, the "aa" time reply clears the device history instead of reading it, and the
     * settings are read after the "ee" reply confirms the clear.
     */
    private boolean mIsFirstAdd;
    private String mBtAddress;
    /**
     * Length of a single run in minutes: 19, 60 or 180 for modes 1 to 3, or the custom value the
     * device reports.
     */
    private int mSingleStartTime = 0;//单次开始时间
    /**
     * Stays -1 until a "1a" or "0e" reply is parsed; the "1d" handler skips the settings refresh
     * while it is -1.
     */
    private int mMode = -1;// （1:19分钟；2:1小时；3:3小时；4:自定义）
    /**
     * Cleared by requestSettingsParameter and refilled with one bean per "1b" row; it is published
     * to the view model when the "1c" terminator arrives.
     */
    private List<Settings3925TimingBean> mTimingList = new ArrayList<>();
    private Activity3925ViewModel mActivity3925ViewModel;
    /**
     * Collects the "0b" history rows until the "ac" terminator; requestHistoryDeviceInfo clears it
     * before each new read.
     */
    private List<Upload3925RecordBean> mHistoryRecordsList = new ArrayList<>();//历史数据
    private BaseDialog mUploadDialog; //上传时的弹窗
    /**
     * Set when a history read starts and reset in dismissUploadDialog, so a second history request
     * is ignored while one is in progress.
     */
    private boolean mIsUploadHistory = false;//是否在上传历史

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model is shared with the fragments through the LiveData values posted in
        // characteristicChange.
        mActivity3925ViewModel = new ViewModelProvider(this).get(Activity3925ViewModel.class);
        // Uploads records kept locally from earlier sessions; this runs only when a device address
        // is known and the network is up.
        if (!TextUtils.isEmpty(mBtAddress) && NetworkUtils.isNetworkConnected(this)) {
            uploadDbRecords(mBtAddress);
        }

        mWp3925BleConnectHelper = new BleConnectHelper(this);
        mWp3925BleConnectHelper.setConnectCallback(this);
        //开始连接设备
        getMessageHandler().postDelayed(() -> reconnectBleDeviceIfPresent(), 500);
    }

    private void reconnectBleDeviceIfPresent() {
        if (null != mWp3925BleConnectHelper) {
            mWp3925BleConnectHelper.connect(mBtAddress);
        }
    }

    @Override
    public void initView() {
        Bundle arguments = getIntent().getExtras();
        // Both values come from the launching intent; mBtAddress is used for every connect and
        // every record.
        mIsFirstAdd = arguments.getBoolean("isFirstAdd", false);
        mBtAddress = arguments.getString("btAddress");
        Device3925RealtimeFragment mFragment3925Realtime = Device3925RealtimeFragment.newFragment(arguments);
        Device3925SettingsFragment mFragment3925Settings = Device3925SettingsFragment.newFragment(arguments);
        // Index 0 is the real-time tab and index 1 is the settings tab, matching the indices
        // passed to setCurrentTab.
        mFragments = new BaseFragment[]{mFragment3925Realtime, mFragment3925Settings};
        // Only the real-time fragment is added here; the settings fragment is added the first time
        // setCurrentTab shows it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, mFragment3925Realtime).show(mFragment3925Realtime).commit();
        mFragmentIndex = 0;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Registration is paired with unregister in onDestroy; it is needed for onEventMainThread
        // to receive the String[] events.
        EventBus.getDefault().register(this);
        // Each bottom-bar item maps to a handler; the record item opens a separate activity
        // instead of switching fragments.
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(this::switchToRealtimeTab);
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(this::openRecordTab);
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(this::switchToSettingsTab);
    }

    @SuppressLint("CheckResult")
    private void switchToRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    @SuppressLint("CheckResult")
    private void openRecordTab(Object o) throws Exception {
        //请求历史信息
        requestHistoryDeviceInfo();
        Bundle bundle = getIntent().getExtras();
        startActivity(Device3925RecordActivity.class, bundle);
    }

    @SuppressLint("CheckResult")
    private void switchToSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }


    @Override
    public void characteristicChange(String[] tagArray) {
        switch (tagArray[0]) {
            case "0a"://实时数据通知广播
                // The array is forwarded as it is, with element 0 replaced by the event tag so
                // that subscribers can recognise it.
                tagArray[0] = REALTIME_3925_DATA;
                EventBus.getDefault().post(tagArray);
                break;
            case "0d"://设备状态通知广播
                // Byte "01" means on; the event also carries the configured run time and mode so
                // the real-time view can show them.
                mDeviceState = "01".equals(tagArray[1]);
                EventBus.getDefault().post(new String[]{DEVICE_3925_OPEN_CLOSE_STATE, tagArray[1], String.valueOf(mSingleStartTime), String.valueOf(mMode)});
                break;
            case "0b"://历史通知广播
                if (null != mHistoryRecordsList) {
                    // Bytes 1-6 encode the start time and bytes 7-12 the end time as year-2000,
                    // month, day, hour, minute and second in hex.
                    String beginTime = getRecordDate(tagArray[1], tagArray[2], tagArray[3], tagArray[4], tagArray[5], tagArray[6]);
                    String endTime = getRecordDate(tagArray[7], tagArray[8], tagArray[9], tagArray[10], tagArray[11], tagArray[12]);
                    if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                        // Duration in seconds; for example 10:00:00 to 10:19:00 gives 1140. Rows
                        // with an unreadable date or a duration that is not positive are dropped.
                        int longTime = (int) ((DateUtils.parseToMillis(endTime, "yyyy-MM-dd HH:mm:ss") - DateUtils.parseToMillis(beginTime, "yyyy-MM-dd HH:mm:ss")) / 1000);
                        if (longTime > 0) {
                            mHistoryRecordsList.add(new Upload3925RecordBean(mBtAddress, beginTime, endTime, longTime, this));
                        }
                    }
                }
                break;
            case "ac"://历史数据广播接收完毕
                // Only the all-zero "ac" frame marks the end of the history; any other "ac" frame
                // shows the blocking upload dialog while rows are still arriving.
                if (Arrays.toString(tagArray).equals("[ac, 00, 00, 00, 00]")) {
                    if (BaseActivity.isEmpty(mHistoryRecordsList)) {
                        Logger.debug(TAG, "读取历史数据为空");
                        dismissUploadDialog();
                    } else {
                        Logger.debug(TAG, "读取历史数据完成：开始上传");
                        // Sends the collected rows to the server, or keeps them locally when
                        // offline; either way the dialog closes and the in-progress flag resets.
                        saveHistoryRecord(mHistoryRecordsList);
                    }
                } else {
                    showUploadDialog();
                }
                break;
            case "ee"://清除历史记录
                // Follows the clear sent for a first-time add; once the clear succeeds the
                // settings are read, the same as on the normal path.
                if (tagArray.length == 2 && "00".equals(tagArray[1])) {
                    Logger.debug(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            case "2a"://读取设备的当前状态
                mIsGetCurrentStateSuccess = true;
                // Byte 3 equal to 1 means running; bytes 1 and 2 form a big-endian remaining time,
                // for example "00","3c" gives 60. An "off" reply still counts as a success, so no
                // stop command follows.
                if (Integer.parseInt(tagArray[3], 16) == 1) {//开
                    mDeviceState = true;
                    int residueTime = Integer.parseInt(tagArray[1].concat(tagArray[2]), 16);
                    EventBus.getDefault().post(new String[]{DEVICE_3925_OPEN_CLOSE_STATE, "01", String.valueOf(residueTime), String.valueOf(mMode)});
                }
                break;
            case "1d"://单次模式-当前状态：/预约模式-当前状态
                // Byte 9 holds the device's current mode; if it differs from the cached mode the
                // settings are read again, so the cached values follow changes made on the device.
                int state = Integer.parseInt(tagArray[9], 16);
                if (mMode != -1 && mMode != state) {//开始时mode为-1不需要请求设置参数
                    requestSettingsParameter();
                }
                tagArray[0] = REALTIME_3925_DATA;
                EventBus.getDefault().post(tagArray);
                break;
            case "aa"://硬件回复时间
                Logger.debug(TAG, "硬件回复时间：" + Arrays.toString(tagArray));
                // Reply to the clock sync sent from sendTimeInfoDevice; from here the rest of the
                // startup runs in order.
                if (mIsFirstAdd) {
                    clearHistoryDeviceInfo();
                } else {
                    requestSettingsParameter();
                    // The 2-second delay lets the settings read finish before the history read
                    // starts.
                    getMessageHandler().postDelayed(this::requestHistoryDeviceInfo, 2000);
                }
                // The state query runs 300 ms later; getCurrentState then allows a further 500 ms
                // for the "2a" reply.
                getMessageHandler().postDelayed(this::getCurrentState, 300);
                // Polling starts 1 s after this and repeats every 10 s until disconnect or
                // destroy.
                intervalGetRealTimeData(1, 10, TimeUnit.SECONDS);
                break;
            case "1a": //读取启动设置
                if (tagArray.length == 4) {
                    // The mode byte is read with a plain decimal parse; for the fixed modes 1 to 3
                    // the run length is derived here, and only mode 4 takes it from bytes 1 and 2.
                    mMode = Integer.parseInt(tagArray[3]);
                    switch (mMode) {
                        case 1:
                            mSingleStartTime = 19;
                            break;
                        case 2:
                            mSingleStartTime = 60;
                            break;
                        case 3:
                            mSingleStartTime = 180;
                            break;
                        case 4:
                            mSingleStartTime = Integer.parseInt(tagArray[1].concat(tagArray[2]), 16);
                            break;
                    }
                }
                break;
            case "1b":
                // Each "1b" row becomes a timing bean with its bytes decoded from hex; bytes 5 and
                // 6 together form one two-byte value.
                if (null != mTimingList) {
                    mTimingList.add(new Settings3925TimingBean(String.valueOf(Integer.parseInt(tagArray[1], 16)),
                            String.valueOf(Integer.parseInt(tagArray[2], 16)),
                            String.valueOf(Integer.parseInt(tagArray[3], 16)),
                            String.valueOf(Integer.parseInt(tagArray[4], 16)),
                            String.valueOf(Integer.parseInt(tagArray[5].concat(tagArray[6]), 16)),
                            String.valueOf(Integer.parseInt(tagArray[7], 16)),
                            String.valueOf(Integer.parseInt(tagArray[8], 16)),
                            String.valueOf(Integer.parseInt(tagArray[9], 16))));
                }
                break;
            case "1c":
                // The all-zero "1c" frame ends the settings read; only then are the mode, the time
                // and the full timing list published together.
                if ("[1c, 00, 00, 00, 00]".equals(Arrays.toString(tagArray))) {
                    Logger.debug(TAG, "读取设置参数完成");
                    mActivity3925ViewModel.getSingleStartMode().postValue(mMode);
                    mActivity3925ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                    mActivity3925ViewModel.getAppointmentTimingData().postValue(mTimingList);
                }
                break;
            case "0e"://读取单次启动设置
                // Reply to setDisinfectionTime; the new mode and time are published and a success
                // toast is shown.
                if (tagArray.length == 4) {
                    mMode = Integer.parseInt(tagArray[3]);
                    mSingleStartTime = Integer.parseInt(tagArray[1].concat(tagArray[2]), 16);
                    mActivity3925ViewModel.getSingleStartMode().postValue(mMode);
                    mActivity3925ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                    // The toast runs through runOnUiThread, so it reaches the main thread
                    // whichever thread delivers this callback.
                    runOnUiThread(this::showSettingsSuccessToast);
                }
                break;
            case "0f"://设置单次/预约消毒时间回复
                // "01","00" shows the warning that the appointment slots are full; any other reply
                // refreshes the settings and reports success.
                if ("01".equals(tagArray[1]) && "00".equals(tagArray[2])) {
                    runOnUiThread(this::showAppointmentFullToast);
                } else {
                    requestSettingsParameter();
                    runOnUiThread(this::showSettingsSavedToast);
                }
                break;
            case "1e"://接收预约启动时间回复
                Logger.debug(TAG, "预约启动时间到");
                // The reply is handled only while the app believes the device is off; it then
                // marks the device on and posts the remaining time from bytes 5 and 6.
                if (!mDeviceState) {
                    runOnUiThread(this::showAppointmentStartToast);
                    mDeviceState = true;
                    int residueTime = Integer.parseInt(tagArray[5].concat(tagArray[6]), 16);
                    EventBus.getDefault().post(new String[]{DEVICE_3925_OPEN_CLOSE_STATE, "01", String.valueOf(residueTime), String.valueOf(mMode)});
                    // For a one-time appointment, the timing entry whose number matches byte 2 is
                    // disabled locally and the list is published again.
                    if (Integer.parseInt(tagArray[3], 16) == 0) {//0代表一次性预约，把该预约设为不使能
                        String number = String.valueOf(Integer.parseInt(tagArray[2], 16));
                        for (Settings3925TimingBean set3925TimingBean : mTimingList) {
                            if (number.equals(set3925TimingBean.getNumber())) {
                                set3925TimingBean.setEnable("0");
                                mActivity3925ViewModel.getAppointmentTimingData().postValue(mTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * 初始化并启动获取实时数据
     */
    public void intervalGetRealTimeData(long delayTime, long intervalTime, TimeUnit timeUnit) {
        // Any earlier poll chain is disposed first, so calling this again restarts the timing and
        // does not add a second loop.
        if (null != mGetRealTimeDataDisposable) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        // bindUntilEvent ends the loop on destroy; each tick sends a 0xab request only while the
        // device is connected.
        mGetRealTimeDataDisposable = Observable.interval(delayTime, intervalTime, timeUnit)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::requestDeviceInfoIfConnected);
    }

    private void showSettingsSuccessToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    private void showAppointmentFullToast() {
        getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN);
    }

    private void showSettingsSavedToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    private void showAppointmentStartToast() {
        getUiDelegate().showToast(getString(R.string.appointment_of_disinfection_start));
    }

    private void dismissUploadDialog() {
        // Dismiss is wrapped in try because the dialog may be closed after the window is gone; the
        // finally block always resets the dialog and the upload flag.
        try {
            if (null != mUploadDialog && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.error("dismissUploadDialog():" + e.toString());
        } finally {
            mUploadDialog = null;
            mIsUploadHistory = false;
        }
    }

    private void showUploadDialog() {
        // The dialog is built once, cannot be cancelled, and is not shown again while it is
        // already visible.
        if (!isFinishing()) {
            if (null == mUploadDialog) {
                mUploadDialog = new CommonDialog.Builder(this).setMessage(getString(R.string.uploading_data_wait)).create();
                mUploadDialog.setCanceledOnTouchOutside(false);
                mUploadDialog.setCancelable(false);
            }
            if (null != mUploadDialog && !mUploadDialog.isShowing()) {
                mUploadDialog.show();
            }
        }
    }

    private String getRecordDate(String... timeStr) {
        // A year byte of "00" marks an empty timestamp and yields null.
        if ("00".equals(timeStr[0])) return null;
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        // For example "18","03","0f","0a","1e","05" builds "2024-03-15 10:30:05"; the year is
        // offset by 2000, as in sendTimeInfoDevice.
        mDateSb.append(Integer.parseInt(timeStr[0], 16) + 2000).append("-").append(mDecimalFormat.format(Integer.parseInt(timeStr[1], 16))).append("-").append(mDecimalFormat.format(Integer.parseInt(timeStr[2], 16)))
                .append(" ").append(mDecimalFormat.format(Integer.parseInt(timeStr[3], 16))).append(":").append(mDecimalFormat.format(Integer.parseInt(timeStr[4], 16))).append(":").append(mDecimalFormat.format(Integer.parseInt(timeStr[5], 16)));
        // The built string is returned only if WeekUtils.isDateTime accepts it; otherwise null,
        // and the caller drops the row.
        return WeekUtils.isDateTime(mDateSb) ? mDateSb.toString() : null;
    }

    private void stopDeviceIfStateUnknown() {
        // Called 500 ms after the 0xca query; if no "2a" reply has arrived by then, a stop command
        // (0xad 0) is sent to the device.
        if (!mIsGetCurrentStateSuccess) {
            startOrStopDevice(0);//默认为关闭状态
        }
    }


    @SuppressLint("CheckResult")
    private void uploadDbRecords(String mac) {
        //将数据按60条保存
        Observable.zip( //合并数据
                Observable.<List<Upload3925RecordBean>>create(e -> //创建数据源
                        emitDbRecordsInBatches(mac, e)), //按60条切割
                Observable.interval(100, TimeUnit.MILLISECONDS), (list, aLong) -> list) //每100毫秒取一批
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::insertRecordsFromList);
    }

    /**
     * 批量提取并准备上传本地数据库的记录，并按每批60条进行分页处理
     * <p>
     * 该方法通过Mac地址从本地数据库中提取记录，将它们转换为待上传的数据格式，
     * 随后将这些记录分为每批最多60条数据，以防止一次性上传过多数据导致的问题。
     * 处理后的数据批次通过发射器(e)提交以供进一步处理。
     *
     * @param mac 设备的Mac地址，用于标识特定的数据集合
     * @param e   发射器对象，用于发送处理后的数据批次
     * @throws Exception 如果执行过程中发生异常则抛出
     */
    private void emitDbRecordsInBatches(String mac, ObservableEmitter<List<Upload3925RecordBean>> e) throws Exception {
        // 创建一个空的上传记录列表
        List<Upload3925RecordBean> records = new ArrayList<>();

        // 从数据库中查询并转换每条记录
        for (Records3925Table table : RecordDbHelper.queryByMac(mac)) {
            // 已是日期字符串则直接使用，否则按时间戳格式化
            String beginTime = WeekUtils.isDateTime(table.getStartTime()) ? table.getStartTime() : DateUtils.formatMillis(Long.parseLong(table.getStartTime()), "yyyy-MM-dd HH:mm:ss");
            String endTime = WeekUtils.isDateTime(table.getStopTime()) ? table.getStopTime() : DateUtils.formatMillis(Long.parseLong(table.getStopTime()), "yyyy-MM-dd HH:mm:ss");

            // 将处理后的记录添加到列表中
            records.add(new Upload3925RecordBean(mBtAddress, beginTime, endTime, table.getDuration(), this));
        }

        // 清除数据库中该设备的记录
        RecordDbHelper.deleteByMac(mac);

        // 初始化分页参数
        int page = 0;
        int unitSize = 60; // 每批数据的最大大小
        int size = records.size();
        // Rounds up; for example 130 records give (130+59)/60 = 3 batches: [0,60), [60,120) and
        // [120,130). Zero records give zero batches and an immediate completion.
        int totalPages = (size + unitSize - 1) / unitSize; // 计算总批次数

        // 遍历所有批次，准备数据以供上传
        while (page < totalPages) {
            // 计算当前批次的数据范围
            int startIndex = page * unitSize;
            int endIndex = Math.min((++page) * unitSize, size);
            // 日志记录当前批次的数据范围
            Logger.debug(TAG, "开始位置：" + (startIndex) + "；结束位置：" + (endIndex));
            // 通过发射器提交当前批次的数据
            e.onNext(records.subList(startIndex, endIndex));
        }
        e.onComplete();

    }

    @SuppressLint("CheckResult")
    private void insert3925Record(List<Upload3925RecordBean> records) {
        Logger.debug(TAG, "insert3925Record:" + GsonUtils.getInstance().getGson().toJson(records));
        ApiClient.create(Constant.SERVER_URL, ApiService.class).upload3925Records(GsonUtils.getInstance().getGson().toJson(records))
                .compose(RxSchedulers.ioToMain())
                .doOnDispose(() -> saveRecordsToDb(records))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        super.onFailure(retCode, retMsg);
                        // Failed batches go back to the local database; success needs no action,
                        // because the rows were already removed.
                        saveRecordsToDb(records);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        response.getRetCode();
                    }
                });
    }

    /**
     * 保存历史记录的方法
     * <p>
     * 该方法用于将设备的历史数据分批次发送到服务器。由于设备数据量可能较大，
     * 因此需要将数据分批处理，以避免一次性发送过多数据导致的问题。
     * 无网络时保存到本地数据库。
     *
     * @param historyRecordsList 设备历史数据列表，每个元素代表一条记录
     * @see Upload3925RecordBean 设备数据的Bean对象，用于封装历史数据的结构
     */
    private void saveHistoryRecord(List<Upload3925RecordBean> historyRecordsList) {
        // 判断网络
        boolean isOnline = NetworkUtils.isNetworkConnected(this);
        if (isOnline) {
            // Same batching as emitDbRecordsInBatches: batches of 60 released every 100 ms, each
            // uploaded separately by insert3925Record.
            Observable.zip( // 合并数据
                            Observable.<List<Upload3925RecordBean>>create(e -> { // 创建数据源
                                        int page = 0; // 当前页数
                                        int unitSize = 60; // 一页的大小
                                        int size = historyRecordsList.size(); // 集合的大小
                                        int totalPages = (size + unitSize - 1) / unitSize; // 计算一共有多少页
                                        while (page < totalPages) { // 逐页发送
                                            int iStart = page * unitSize;
                                            //最后一页的结束位置为集合个数，其他页为unitSize的整数倍
                                            int iEnd = Math.min((++page) * unitSize, size);
                                            Logger.debug(TAG, "开始位置：" + (iStart) + "；结束位置：" + (iEnd));
                                            // Each batch is copied, because onComplete clears
                                            // historyRecordsList while uploads may still be
                                            // running.
                                            e.onNext(new ArrayList<>(historyRecordsList.subList(iStart, iEnd)));
                                        }
                                        e.onComplete();
                                    }
                            ), // 创建数据源结束
                            Observable.interval(100, TimeUnit.MILLISECONDS), (list, aLong) -> list) //每100毫秒取一批
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new Observer<List<Upload3925RecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Upload3925RecordBean> list) {
                            insert3925Record(list);
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {
                            Logger.debug(TAG, "上传完成");
                            // Runs after all batches have been handed to insert3925Record, not
                            // after the server has answered; clearing here empties the list for
                            // the next history read.
                            historyRecordsList.clear();
                            dismissUploadDialog();
                            getUiDelegate().showToast(getString(R.string.record_saved_successfully));
                        }
                    });
        } else {
            // Offline: all rows go straight into the database and are uploaded by uploadDbRecords
            // on a later launch with a network connection.
            saveRecordsToDb(historyRecordsList);
            dismissUploadDialog();
        }
    }

    private void saveRecordsToDb(List<Upload3925RecordBean> records) {
        // Each row is inserted on its own, so a failed insert skips only that row.
        if (!BaseActivity.isEmpty(records)) {
            for (Upload3925RecordBean dataBean : records) {
                try {
                    Records3925Table table = new Records3925Table(dataBean.getMac(), dataBean.getStartTime(), dataBean.getStopTime(), dataBean.getDuration());
                    RecordDbHelper.insert(table);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void insertRecordsFromList(List list) throws Exception {
        // Adapter with a raw List type so it can be used as the subscriber for the database batch
        // stream.
        insert3925Record(list);
    }


    /**
     * 设置当前显示的Tab页
     * <p>
     * 该方法用于切换底部导航栏的选中Tab，并且更新页面内容
     *
     * @param index 要设置为当前显示的Tab的索引
     */
    public void setCurrentTab(int index) {
        // 检查要设置的Tab是否已经是当前显示的
        if (index == mFragmentIndex) {
            return;
        }

        // 获取支持库中的Fragment管理器
        FragmentManager fm = getSupportFragmentManager();

        // 开始事务
        FragmentTransaction transaction = fm.beginTransaction();

        // 隐藏当前显示的Fragment
        transaction.hide(mFragments[mFragmentIndex]);

        // 如果要显示的Fragment还未添加到容器中，则添加它
        if (!mFragments[index].isAdded()) {
            transaction.add(R.id.fl_device, mFragments[index]);
        }

        try {
            // 更新当前Fragment的索引
            mFragmentIndex = index;

            // 显示指定的Fragment，并提交事务
            transaction.show(mFragments[index]).commit();
        } catch (Exception e) {
            // 如果在显示或提交过程中发生异常，则记录错误日志
            Logger.error(e.toString());
        }
    }


    /**
     * 连接设备成功调用的方法
     */
    @Override
    public void onConnectedSuccess() {
        Logger.debug(TAG, "设备蓝牙连接成功！");
        // WeekUtils is reset on every new connection before the success event is posted.
        WeekUtils.reset();
        EventBus.getDefault().post(new String[]{CONNECT_3925_DEVICE_SUCCESS});
    }

    /**
     * 连接设备失败调用的方法
     */
    @Override
    public void onConnectedFail() {
        Logger.debug(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_3925_DEVICE_FAILURE});
    }


    /**
     * 手机与设备连接断开时调用的方法
     */
    @Override
    public void onDisConnected() {
        Logger.debug(TAG, "设备蓝牙连接断开！");
        // Polling stops so no 0xab writes go to a disconnected device; a new "aa" reply starts it
        // again after reconnecting.
        if (null != mGetRealTimeDataDisposable) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        mDeviceState = false;
        // Subscribers first get an off state, then the disconnect event, then a reconnect request
        // if the helper reports auto-reconnect; the last is handled in onEventMainThread.
        EventBus.getDefault().post(new String[]{DEVICE_3925_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_3925_DEVICE});
        if (null != mWp3925BleConnectHelper && mWp3925BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_3925_DEVICE});
        }
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        // Writing this descriptor is the moment the clock is sent, which leads to the "aa" reply
        // that starts the rest of the startup.
        if (null != mWp3925BleConnectHelper && "0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
            sendTimeInfoDevice();
        }
    }

    /**
     * 根据Android系统日历信息返回日期给设备
     */
    private void sendTimeInfoDevice() {
        if (null == mWp3925BleConnectHelper) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Seven bytes: command 0xaa, then year-2000, month (Calendar months start at 0, hence +1),
        // day, hour, minute and second; for example 2024 becomes 24.
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0xaa;
        bytes[1] = (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xff);
        bytes[2] = (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xff);
        bytes[3] = (byte) (calendar.get(Calendar.DATE) & 0xff);
        bytes[4] = (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xff);
        bytes[5] = (byte) (calendar.get(Calendar.MINUTE) & 0xff);
        bytes[6] = (byte) (calendar.get(Calendar.SECOND) & 0xff);
        mWp3925BleConnectHelper.write(bytes);
    }

    /**
     * 请求读取设备的当前状态信息
     */
    public void getCurrentState() {
        if (null != mWp3925BleConnectHelper) {
            byte[] cmd = new byte[1];
            cmd[0] = (byte) 0xca;
            mWp3925BleConnectHelper.write(cmd);
            // Sets the 500 ms window in which the "2a" reply must arrive before
            // stopDeviceIfStateUnknown sends a stop.
            getMessageHandler().postDelayed(() -> stopDeviceIfStateUnknown(), 500);
        }
    }

    /**
     * 已连接时请求设备当前数据
     */
    private void requestDeviceInfoIfConnected(Long aLong) throws Exception {
        // Poll ticks are skipped while disconnected, so the loop can keep running without writing.
        if (null != mWp3925BleConnectHelper && mWp3925BleConnectHelper.isConnected()) {
            requestCurrentDeviceInfo();
        }
    }

    /**
     * 请求读取设备的当前使用状态
     */
    public void requestCurrentDeviceInfo() {
        if (null != mWp3925BleConnectHelper) {
            byte[] cmd = new byte[1];
            cmd[0] = (byte) 0xab;
            mWp3925BleConnectHelper.write(cmd);
        }
    }

    /**
     * 请求读取设备的历史数据
     */
    public void requestHistoryDeviceInfo() {
        if (null != mWp3925BleConnectHelper && mWp3925BleConnectHelper.isConnected()) {
            // Ignored while a history read or upload is running; dismissUploadDialog clears the
            // flag when that read finishes.
            if (!mIsUploadHistory) {
                if (!BaseActivity.isEmpty(mHistoryRecordsList)) {
                    mHistoryRecordsList.clear();
                }
                mIsUploadHistory = true;
                byte[] cmd = new byte[1];
                cmd[0] = (byte) 0xac;
                mWp3925BleConnectHelper.write(cmd);
            }
        }
    }

    /**
     * 请求读取设备的设置项数据（单次/预约）
     */
    public void requestSettingsParameter() {
        if (null != mWp3925BleConnectHelper) {
            // The list is cleared before the read so that the "1b" rows that follow rebuild it
            // without duplicates.
            if (!BaseActivity.isEmpty(mTimingList)) {
                mTimingList.clear();
            }
            byte[] cmd = new byte[1];
            cmd[0] = (byte) 0xba;
            mWp3925BleConnectHelper.write(cmd);
        }
    }

    /**
     * 清除设备的历史记录
     */
    public void clearHistoryDeviceInfo() {
        if (null != mWp3925BleConnectHelper) {
            byte[] cmd = new byte[1];
            // The device answers with an "ee" frame; "00" means success and starts a settings
            // read.
            cmd[0] = (byte) 0xee;
            mWp3925BleConnectHelper.write(cmd);
        }
    }

    /**
     * 设置单次消毒时间指令
     *
     * @param time 需要设置的消毒时间
     * @param mode 模式（1:19分钟；2:1小时；3:3小时；4:自定义）
     */
    public void setDisinfectionTime(int time, int mode) {
        if (null != mWp3925BleConnectHelper) {
            byte[] bytes = new byte[4];
            bytes[0] = (byte) 0xae;
            // The time goes out as two big-endian bytes; for example 300 becomes "012c", giving
            // 0x01 and 0x2c. The two bytes cover 0 to 65535.
            bytes[1] = (byte) (Integer.parseInt(String.format("%04x", time).substring(0, 2), 16) & 0xff);
            bytes[2] = (byte) (Integer.parseInt(String.format("%04x", time).substring(2, 4), 16) & 0xff);
            bytes[3] = (byte) (mode & 0xff);
            mWp3925BleConnectHelper.write(bytes);
        }
    }

    /**
     * 设置定时（预定）消毒值
     *
     * @param number         定时（预定）组号
     * @param enable         是否使能
     * @param endDisinfect   是否结束消毒
     * @param weekSequence   星期序列
     * @param disinfectTime  消毒时间（占两个字节）
     * @param scheduledHours 定时小时
     * @param workMode       工作模式
     * @param customTime     自定义时间
     */
    public void setTimingDisinfection(int number, int enable, int endDisinfect, int weekSequence, int disinfectTime, int scheduledHours, int workMode, int customTime) {
        if (null != mWp3925BleConnectHelper) {
            // Ten bytes: command 0xaf, then number, enable, end flag, week sequence, the two-byte
            // time, hours, work mode and custom time, each masked to one byte.
            byte[] bytes = new byte[10];
            bytes[0] = (byte) 0xaf;
            bytes[1] = (byte) (number & 0xff);
            bytes[2] = (byte) (enable & 0xff);
            bytes[3] = (byte) (endDisinfect & 0xff);
            bytes[4] = (byte) (weekSequence & 0xff);
            bytes[5] = (byte) (Integer.parseInt(String.format("%04x", disinfectTime).substring(0, 2), 16) & 0xff);
            bytes[6] = (byte) (Integer.parseInt(String.format("%04x", disinfectTime).substring(2, 4), 16) & 0xff);
            bytes[7] = (byte) (scheduledHours & 0xff);
            bytes[8] = (byte) (workMode & 0xff);
            bytes[9] = (byte) (customTime & 0xff);
            mWp3925BleConnectHelper.write(bytes);
        }
    }

    /**
     * 启动与停止设备
     */
    public void startOrStopDevice(int operation) {
        if (null != mWp3925BleConnectHelper) {
            byte[] bytes = new byte[2];
            bytes[0] = (byte) 0xad;
            // 0 stops and 1 starts; onEventMainThread picks the value from mDeviceState, so the
            // same event toggles the device.
            bytes[1] = (byte) (operation & 0xff);
            mWp3925BleConnectHelper.write(bytes);
        }
    }

    /**
     * 获取设备对应的mac地址
     *
     * @return 3925的mac地址
     */
    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On RESULT_OK the connection to the stored address is tried again.
            case 10086:
                if (resultCode == RESULT_OK) {
                    if (null != mWp3925BleConnectHelper) {
                        mWp3925BleConnectHelper.connect(mBtAddress);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the settings tab returns to the real-time tab; only back from the real-time
        // tab closes the screen and releases Bluetooth.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    private void releaseLocationBle() {
        if (null != mWp3925BleConnectHelper) {
            // Releases the connection and sets the helper to null, so later command calls do
            // nothing; pending tasks on the message handler are also removed.
            mWp3925BleConnectHelper.release();
            mWp3925BleConnectHelper = null;
        }
        getMessageHandler().removeAllMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters here to match the registration in setListener; the helper is then released
        // as well.
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] arr) {
        switch (arr[0]) {
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case RE_CONNECT_3925_DEVICE:
                // Reconnects only while not connected: it disconnects first, then calls connect
                // again after 1 s.
                if (null != mWp3925BleConnectHelper && !mWp3925BleConnectHelper.isConnected()) {
                    mWp3925BleConnectHelper.disconnect();
                    getMessageHandler().postDelayed(() -> reconnectBleDevice(), 1000);
                }
                break;
            case START_OR_STOP_3925_DEVICE:
                if (null != mWp3925BleConnectHelper && mWp3925BleConnectHelper.isConnected()) {
                    // Sends the opposite of the known state; without a connection a warning is
                    // shown and nothing is written.
                    startOrStopDevice(mDeviceState ? 0 : 1);
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case DEVICE_3925_DISINFECTION_COUNTDOWN_FINISH:
                // The countdown ending on the UI side marks the device as off, so the next toggle
                // sends a start.
                mDeviceState = false;
                break;
            case SETTINGS_3925_DISINFECTION_TIME:
                setDisinfectionTime(Integer.parseInt(arr[1]), Integer.parseInt(arr[2]));
                break;
            case SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING:
                // Elements 1 to 8 map in order to the eight parameters of setTimingDisinfection.
                setTimingDisinfection(Integer.parseInt(arr[1]), Integer.parseInt(arr[2]), Integer.parseInt(arr[3]), Integer.parseInt(arr[4]),
                        Integer.parseInt(arr[5]), Integer.parseInt(arr[6]), Integer.parseInt(arr[7]), Integer.parseInt(arr[8]));
                break;
        }
    }

    private void reconnectBleDevice() {
        // Called from the 1-second delayed task set up in onEventMainThread, after the earlier
        // disconnect.
        mWp3925BleConnectHelper.connect(mBtAddress);
    }
}
