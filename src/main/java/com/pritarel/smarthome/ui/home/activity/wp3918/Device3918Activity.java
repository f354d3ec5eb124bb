/*
 * Runs the control screen for one BLE disinfection device. It reads the device address and a
 * first-add flag from the launching intent, hosts a realtime tab and a settings tab, and connects
 * through BleConnectHelper. Outgoing commands are short byte arrays whose first byte selects the
 * command. Replies reach characteristicChange as arrays of hex strings keyed by element 0, and
 * each one updates cached state, posts a String[] on EventBus, or posts LiveData on
 * Activity3918ViewModel. After the descriptor callback the clock is sent, and the device's clock
 * reply starts the settings, history, state and periodic realtime requests. History records are
 * sent to the server in batches of 60, or stored in the local database when no network is
 * available and uploaded from there by initData.
 */
package com.pritarel.smarthome.ui.home.activity.wp3918;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import core.log.util.Logger;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Records3918Table;
import com.pritarel.smarthome.bean.Settings3918TimingBean;
import com.pritarel.smarthome.bean.Upload3918RecordBean;
import com.pritarel.smarthome.ble.BleConnectHelper;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.NetworkUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.ui.home.fragment.wp3918.Device3918RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3918.Device3918SettingsFragment;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.viewmodel.wp3918.Activity3918ViewModel;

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

/**
 * 首页WP-3918设备页面
 */
public class Device3918Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {

    private static final String TAG = Device3918Activity.class.getSimpleName();
    /**
     * Index into mFragments of the tab now shown: 0 is the realtime tab and 1 the settings tab.
     * setCurrentTab and onBackPressed both branch on it.
     */
    private int mFragmentIndex;
    /**
     * Built in initView. Only the realtime fragment is attached at start; the settings fragment is
     * attached the first time setCurrentTab(1) runs.
     */
    private BaseFragment[] mFragments;
    /**
     * Taken from the "btAddress" extra. It is used for every connect call, is stamped on each
     * history record, and is the key for the local record table.
     */
    private String mBtAddress;
    private boolean mIsFirstAdd; // 是否是第一次添加该设备
    /**
     * Set to null by releaseLocationBle, which is why most command senders check it before
     * writing.
     */
    private BleConnectHelper mWp3918BleConnectHelper;
    /**
     * Handle of the periodic realtime poll. intervalGetRealTimeData replaces it and onDisConnected
     * disposes it, so at most one poll started here is running.
     */
    private Disposable mGetRealTimeDataDisposable;
    /**
     * Pads each date field to two digits, e.g. 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Reused by getRecordDate for every record. Its contents are valid only until the next call,
     * so callers take toString immediately.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /** 是否获取当前状态成功 */
    private boolean mIsGetCurrentStateSuccess = false;
    /** 设备的启停状态，true=启动状态，false=停止状态 */
    private boolean mDeviceState = false;

    /**
     * Created in initData. characteristicChange publishes the single start time and the timing
     * list into its LiveData with postValue, which may be called from any thread.
     */
    private Activity3918ViewModel mActivity3918ViewModel;

    /** 是否正在读取历史记录 */
    private boolean mIsUploadHistory = false;
    /** 消毒时长（单次启动时长） */
    private int mSingleStartTime = 0;
    /** 读取的历史记录 */
    private List<Upload3918RecordBean> mHistoryRecordsList = new ArrayList<>();
    /** 预约定时集合 */
    private List<Settings3918TimingBean> mTimingList = new ArrayList<>();

    /** 上传历史数据dialog */
    private BaseDialog mUploadDialog;

    // 设备蓝牙已连接成功
    public static final String CONNECT_3918_DEVICE_SUCCESS = "Device3918Activity.CONNECT_3918_DEVICE_SUCCESS";
    // 设备蓝牙连接失败
    public static final String CONNECT_3918_DEVICE_FAILURE = "Device3918Activity.CONNECT_3918_DEVICE_FAILURE";
    // 唤醒设备（开始/停止消毒）
    public static final String START_OR_STOP_3918_DEVICE = "Device3918Activity.START_OR_STOP_3918_DEVICE";
    // 保存消毒时间
    public static final String SETTINGS_3918_PURIFICATION_TIME = "Device3918Activity.SETTINGS_3918_PURIFICATION_TIME";
    // 开启预约消毒
    public static final String SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING = "Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING";
    // 修改设备名称
    public static final String SETTINGS_3918_UPDATE_DEVICE_NAME = "Device3918Activity.SETTINGS_3918_UPDATE_DEVICE_NAME";
    // 修改设备状态（消毒中、关闭消毒）
    public static final String DEVICE_3918_OPEN_CLOSE_STATE = "Device3918Activity.DEVICE_3918_OPEN_CLOSE_STATE";
    // 消毒倒计时完成
    public static final String DEVICE_3918_PURIFICATION_COUNTDOWN_FINISH = "Device3918Activity.DEVICE_3918_PURIFICATION_COUNTDOWN_FINISH";
    // 实时上传数据
    public static final String REALTIME_3918_DATA = "Device3918Activity.REALTIME_3918_DATA";
    // 断开设备连接
    public static final String DISCONNECT_3918_DEVICE = "Device3918Activity.DISCONNECT_3918_DEVICE";
    // 重新连接设备
    public static final String RE_CONNECT_3918_DEVICE = "Device3918Activity.RE_CONNECT_3918_DEVICE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    /**
     * Nothing is handled here; delayed work goes through getMessageHandler().postDelayedTask
     * instead.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Gives the base class the address of the device this screen controls.
     */
    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }

    @Override
    public void initData(Bundle bundle) {
        // Scoped to this activity's ViewModelStore, so it survives configuration changes together
        // with the activity.
        mActivity3918ViewModel = new ViewModelProvider(this).get(Activity3918ViewModel.class);
        // Stored records are pushed to the server only when an address is already known and a
        // network is up; otherwise they stay in the database.
        if (!TextUtils.isEmpty(mBtAddress) && NetworkUtils.isNetworkAvailable(this)) {
            uploadDbRecords(mBtAddress);
        }
        // The helper reports connection events and device replies back through the
        // BleConnectCallback methods implemented below.
        mWp3918BleConnectHelper = new BleConnectHelper(this);
        mWp3918BleConnectHelper.setConnectCallback(this);
        // The first connect attempt is delayed 500 ms. releaseLocationBle removes such pending
        // tasks, so a quick exit cancels it.
        getMessageHandler().postDelayedTask(this::connectBleDevice, 500);
    }

    @Override
    public void initView() {
        // Precondition: the launching intent carries extras. When absent in the bundle, isFirstAdd
        // defaults to false and btAddress to null.
        Bundle bundle = getIntent().getExtras();
        mIsFirstAdd = bundle.getBoolean("isFirstAdd", false);
        mBtAddress = bundle.getString("btAddress");
        // Both fragments receive the same bundle, so they see the same address and flags as this
        // activity.
        Device3918RealtimeFragment realtimeFragment = Device3918RealtimeFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device3918SettingsFragment.newFragment(bundle)
        };
        // Only the realtime fragment is added here, which matches mFragmentIndex being set to 0.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    /**
     * Registers this activity on EventBus, which onDestroy undoes, and binds the three bottom-bar
     * clicks to their handlers.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 给当前 Activity 注册 EventBus 事件
        EventBus.getDefault().register(this);

        // 底部 Bar - 实时 Fragment 页面
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(this::showRealtimeTab);
        // 底部 Bar - 记录页面
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(this::openRecordActivity);
        // 底部 Bar - 设置 Fragment 页面
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(this::showSettingsTab);
    }

    /**
     * 显示实时 Fragment 页面
     * @param o o
     * @throws Exception Exception
     */
    private void showRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    /**
     * 打开记录页面
     * @param o o
     * @throws Exception Exception
     */
    private void openRecordActivity(Object o) throws Exception {
        // 跳转记录页面前会向硬件请求一次历史记录
        requestHistoryDeviceInfo();
        // The history request goes out before the record screen opens. requestHistoryDeviceInfo
        // ignores it while a previous read is still in progress.
        startActivity(Device3918RecordActivity.class, getIntent().getExtras());
    }

    /**
     * 显示设置 Fragment 页面
     * @param o o
     * @throws Exception Exception
     */
    private void showSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }

    /**
     * 设置当前Tab
     * @param index 要显示的Fragment索引
     */
    public void setCurrentTab(int index) {
        // Nothing happens when the requested tab is already shown, which also prevents adding a
        // fragment twice.
        if (index != mFragmentIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The current fragment is hidden, not removed, so its view state survives tab
            // switches.
            ft.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                ft.add(R.id.fl_device, mFragments[index]);
            }
            // A failing commit, such as one after the activity state has been saved, is logged and
            // not rethrown.
            try {
                mFragmentIndex = index;
                ft.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10086 triggers a connect; other results are
        // only passed to super.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            // 连接设备
            if (mWp3918BleConnectHelper != null) {
                mWp3918BleConnectHelper.connect(mBtAddress);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 从设置页面返回到实时页面
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            // Release also runs in onDestroy. releaseLocationBle nulls the helper, so the second
            // call skips it.
            releaseLocationBle();
        }
    }

    /**
     * EventBus主线程事件，接收广播或其他地方发出的事件
     * @param data data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] data) {
        // Every event is a String[] whose element 0 is the event name and whose other elements are
        // decimal string arguments; a non-numeric argument makes parseInt throw. Events this class
        // posts itself, such as REALTIME_3918_DATA, also arrive here and fall to default.
        switch (data[0]) {
            // 设置消毒时间
            case SETTINGS_3918_PURIFICATION_TIME:
                // data[1] is the duration. setDisinfectionTime keeps only its low 8 bits, so 300
                // is sent as 44.
                int time = Integer.parseInt(data[1]);
                setDisinfectionTime(time);
                break;
            // 设置定时消毒时间
            case SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING: {
                // data[1] to data[7] go, in that order, into setTimingDisinfection's seven
                // parameters, and each is cut to one byte there.
                int num = Integer.parseInt(data[1]);
                int hour = Integer.parseInt(data[2]);
                int min = Integer.parseInt(data[3]);
                int runTime = Integer.parseInt(data[4]);
                int monday = Integer.parseInt(data[5]);
                int tuesday = Integer.parseInt(data[6]);
                int wednesday = Integer.parseInt(data[7]);
                setTimingDisinfection(num, hour, min, runTime, monday, tuesday, wednesday);
                break;
            }
            // 启动消毒/关闭消毒
            case START_OR_STOP_3918_DEVICE:
                // Toggles from the cached mDeviceState: a running device is sent 0 and a stopped
                // one 1. The cache is not changed here; replies such as '0d' update it.
                if (mWp3918BleConnectHelper != null && mWp3918BleConnectHelper.isConnected()) {
                    // 1 = 启动消毒, 0 = 关闭消毒
                    int state = mDeviceState ? 0 : 1;
                    startOrStopDevice(state);
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            // 消毒倒计时完成
            case DEVICE_3918_PURIFICATION_COUNTDOWN_FINISH:
                // Only the cached state is cleared; no command is sent to the device.
                mDeviceState = false;
                break;
            // 重新连接蓝牙设备
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            // The Bluetooth-on broadcast and the explicit reconnect event share this path.
            case RE_CONNECT_3918_DEVICE:
                // Skipped while connected, so repeated events do not tear down a working link.
                if (mWp3918BleConnectHelper != null && !mWp3918BleConnectHelper.isConnected()) {
                    // 先断开设备连接，延迟后再重新连接
                    mWp3918BleConnectHelper.disconnect();
                    // The reconnect runs 1000 ms after the disconnect call instead of immediately.
                    getMessageHandler().postDelayedTask(this::reconnectBleDevice,  1000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void characteristicChange(String[] data) {
        // Each reply is an array of two-digit hex strings with the reply code in data[0]. Fields
        // are read with parseInt(..., 16), so "1e" gives 30; unknown codes are ignored.
        switch (data[0]) {
            // 设备上传实时数据
            case "1d":
                // The array is relabelled in place and forwarded, so subscribers get the device's
                // raw hex fields after the event name.
                data[0] = REALTIME_3918_DATA;
                EventBus.getDefault().post(data);
                break;
            // 预约启动时间到
            case "1e":
                Logger.debug(TAG, "预约启动时间到");
                // A scheduled start is handled only when the device is not already marked running,
                // so a repeated notification toasts only once.
                if (!mDeviceState) {
                    runOnUiThread(this::showPurificationStartedToast);
                    // 将设备状态设置为 开启消毒状态
                    mDeviceState = true;
                    // The third element is data[5] converted from hex to decimal text, e.g. "0f"
                    // becomes "15".
                    EventBus.getDefault().post(new String[]{
                            DEVICE_3918_OPEN_CLOSE_STATE,
                            "01",
                            String.valueOf(Integer.parseInt(data[5], 16))
                    });
                    // When data[3] is zero, the timing numbered by data[2] is disabled locally.
                    // For example, "03" matches number "3", because '1b' stores numbers as decimal
                    // strings.
                    if (Integer.parseInt(data[3], 16) == 0) {
                        String number = String.valueOf(Integer.parseInt(data[2], 16));
                        // 将对应编号的预约定时设为关闭，并更新列表UI
                        for (Settings3918TimingBean timingBean : mTimingList) {
                            if (number.equals(timingBean.getNumber())) {
                                timingBean.setEnable("0");
                                // Only the first matching timing changes, and the whole list is
                                // reposted so observers redraw it.
                                mActivity3918ViewModel.getAppointmentTimingData().postValue(mTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
            // 单次启动时长
            case "1a":
                // Cached for the '0d' state event and for the post that ends a settings read.
                mSingleStartTime = Integer.parseInt(data[1], 16);
                break;
            // 设备当前状态回复
            case "2a":
                // Records that a state reply arrived, which stops stopDeviceIfStateUnknown from
                // sending a stop.
                mIsGetCurrentStateSuccess = true;
                // Only a running state (data[3] == 1) is forwarded. A stopped reply leaves
                // mDeviceState as it was.
                if (Integer.parseInt(data[3], 16) == 1) {
                    // 将状态设置为开启消毒
                    mDeviceState = true;
                    // Time and week-hour are posted as decimal text after the running flag "01".
                    int time = Integer.parseInt(data[1], 16);
                    int weekHour = Integer.parseInt(data[2], 16);
                    EventBus.getDefault().post(new String[]{
                            DEVICE_3918_OPEN_CLOSE_STATE,
                            "01",
                            String.valueOf(time),
                            String.valueOf(weekHour)
                    });
                }
                break;
            // 设备读取历史工作记录
            case "0b":
                // Each '0b' reply is one record. data[1..6] hold the start and data[7..12] the
                // stop, each as hex year offset, month, day, hour, minute and second.
                if (mHistoryRecordsList != null) {
                    String startDate = getRecordDate(data[1], data[2], data[3], data[4], data[5], data[6]);
                    String stopDate = getRecordDate(data[7], data[8], data[9], data[10], data[11], data[12]);
                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(stopDate)) {
                        long startTime = DateUtils.parseMillis(startDate, "yyyy-MM-dd HH:mm:ss");
                        long stopTime = DateUtils.parseMillis(stopDate, "yyyy-MM-dd HH:mm:ss");
                        // Duration is in whole seconds, e.g. 10:00:00 to 10:05:30 gives 330.
                        // Records with an unreadable date, or whose stop is not after the start,
                        // are dropped.
                        int duration = (int) ((stopTime - startTime) / 1000L);
                        if (duration > 0) {
                            mHistoryRecordsList.add(new Upload3918RecordBean(mBtAddress, startDate, stopDate, duration, this));
                        }
                    }
                }
                break;
            // 设备读取历史数据 ac 00 00 00 00
            case "ac":
                // Only the exact five-element array [ac, 00, 00, 00, 00] matches this text and
                // ends the history stream. Any other 'ac' reply just shows the upload dialog.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(data))) {
                    // With no records collected, the dialog is closed, which also clears
                    // mIsUploadHistory so a later request can read again.
                    if (isEmpty(mHistoryRecordsList)) {
                        Logger.debug(TAG, "读取历史数据为空");
                        dismissUploadDialog();
                        break;
                    }
                    Logger.debug(TAG, "读取历史数据完成：开始上传");
                    // 网络连接可用：向服务器上传数据
                    // 网络连接不可用：保存数据到数据库
                    saveHistoryRecord(mHistoryRecordsList);
                } else {
                    // The dialog is built and shown on the UI thread because this callback may not
                    // run there.
                    runOnUiThread(this::showUploadDialog);
                }
                break;
            // 清除历史数据 ee 00
            case "ee":
                // Only the exact two-element reply 'ee 00' counts as a successful clear.
                if (data.length == 2 && "00".equals(data[1])) {
                    Logger.debug(TAG, "清除历史记录成功！");
                    // 清除完历史数据之后，再重新获取设置参数（时长、预约）
                    requestSettingsParameter();
                }
                break;
            // 设备启停状态
            case "0d":
                // 01 表示启动状态
                mDeviceState = "01".equals(data[1]);
                // Any value other than "01" means stopped. The event carries the raw state string
                // and the cached single start time in decimal.
                EventBus.getDefault().post(new String[]{DEVICE_3918_OPEN_CLOSE_STATE, data[1], String.valueOf(mSingleStartTime)});
                break;
            // 设置定时消毒
            case "0f":
                // 01 00 表示预约定时已满
                if ("01".equals(data[1]) && "00".equals(data[2])) {
                    // The pair '01 00' means no free timing slot and shows a warning. Every other
                    // '0f' reply counts as saved and re-reads the settings.
                    runOnUiThread(this::showAppointmentFullToast);
                } else {
                    // 向硬件请求最新的设置参数（时长、预约）
                    requestSettingsParameter();
                    runOnUiThread(this::showSettingsSavedToast);
                }
                break;
            // 设置消毒时长的回复
            case "0e":
                // The device echoes the saved duration in hex, e.g. "1e" gives 30. It replaces the
                // cached value before being posted.
                mSingleStartTime = Integer.parseInt(data[1], 16);
                mActivity3918ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                runOnUiThread(this::showSettingsSuccessToast);
                break;
            // 时钟，硬件回复时间
            case "aa":
                // The clock reply is where the start-up request sequence begins.
                Logger.debug(TAG, "硬件回复时间：" + Arrays.toString(data));
                // 如果是第一次添加设备到APP，则删除硬件历史记录
                if (mIsFirstAdd) {
                    // On a first add the device history is cleared instead of read. The 'ee 00'
                    // reply then requests settings, so settings are read on both paths but history
                    // only on this else path.
                    clearHistoryDeviceInfo();
                } else {
                    // 向硬件请求设置参数（时长、预约）
                    requestSettingsParameter();
                    // History is requested 2000 ms after the settings request.
                    getMessageHandler().postDelayedTask(this::requestHistoryDeviceInfo, 2 * 1000);
                }
                // 获取设备当前状态
                getMessageHandler().postDelayedTask(this::getCurrentState, 300);
                // 延迟1秒后每10秒请求一次实时数据
                intervalGetRealTimeData(1L, 10L, TimeUnit.SECONDS);

                break;
            // 设置参数中的一条预约定时
            case "1b":
                // Each '1b' reply adds one timing, converted field by field from hex to decimal
                // strings. requestSettingsParameter empties the list before each read, so it holds
                // only the latest read.
                if (mTimingList != null) {
                    mTimingList.add(
                            new Settings3918TimingBean(
                                    String.valueOf(Integer.parseInt(data[1], 16)),
                                    String.valueOf(Integer.parseInt(data[2], 16)),
                                    String.valueOf(Integer.parseInt(data[3], 16)),
                                    String.valueOf(Integer.parseInt(data[4], 16)),
                                    String.valueOf(Integer.parseInt(data[5], 16)),
                                    String.valueOf(Integer.parseInt(data[6], 16)),
                                    String.valueOf(Integer.parseInt(data[7], 16))
                            )
                    );
                }
                break;
            // 设备上传实时数据
            case "0a":
                // '0a' is forwarded exactly like '1d'.
                data[0] = REALTIME_3918_DATA;
                EventBus.getDefault().post(data);
                break;
            // 设置参数读取结束
            case "1c":
                // Only the exact [1c, 00, 00, 00, 00] ends a settings read. The collected duration
                // and timing list are then posted together.
                if ("[1c, 00, 00, 00, 00]".equals(Arrays.toString(data))) {
                    Logger.debug(TAG, "读取设置参数完成");
                    mActivity3918ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                    mActivity3918ViewModel.getAppointmentTimingData().postValue(mTimingList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 将十六进制的年、月、日、时、分、秒转换为日期字符串
     * @param year 年
     * @param month 月
     * @param day 日
     * @param hour 小时
     * @param minute 分钟
     * @param second 秒
     * @return String
     */
    private String getRecordDate(String year, String month, String day, String hour, String minute, String second) {
        // A year field of "00" is treated as an empty record and yields null.
        if ("00".equals(year)) {
            return null;
        }
        // The builder is cleared and reused, so each returned String must be built before the next
        // call, which toString does.
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        // The year is an offset from 2000. For example, fields 18 03 09 0e 1e 05 give "2024-03-09
        // 14:30:05".
        mDateSb.append(Integer.parseInt(year, 16) + 2000).append("-")
                .append(mDecimalFormat.format(Integer.parseInt(month, 16))).append("-")
                .append(mDecimalFormat.format(Integer.parseInt(day, 16))).append(" ")
                .append(mDecimalFormat.format(Integer.parseInt(hour, 16))).append(":")
                .append(mDecimalFormat.format(Integer.parseInt(minute, 16))).append(":")
                .append(mDecimalFormat.format(Integer.parseInt(second, 16)));
        // 检查日期格式，符合才返回日期，否则返回null
        if (WeekUtils.isDateFormat(mDateSb)) {
            return mDateSb.toString();
        } else {
            return null;
        }
    }

    /**
     * 未获取到设备当前状态时停止设备
     */
    private void stopDeviceIfStateUnknown() {
        // Runs 500 ms after getCurrentState sends its query. If no '2a' reply has set the flag by
        // then, a stop command is sent.
        if (!mIsGetCurrentStateSuccess) {
            startOrStopDevice(0);
        }
    }

    /**
     * 保存历史数据到服务器或本地数据库
     * @param historyData 历史数据
     */
    private void saveHistoryRecord(final List<Upload3918RecordBean> historyData) {
        // 如果当前网络有效，则向服务器上传记录数据，否则保存数据到数据库，待下次网络有效时上传
        if (NetworkUtils.isNetworkAvailable(this)) {
            // 拆分为每次上传 60 条数据
            Observable.zip(Observable.<List<Upload3918RecordBean>>create(emitter -> {
                        // Splits the records into batches of 60 by ceiling division. For 130
                        // records, (130 + 59) / 60 = 3 batches: [0,60), [60,120) and [120,130). An
                        // empty list gives 0 batches and completes at once. Each batch is a
                        // copy of a range of historyData.
                        int dataCount = historyData.size();
                        int size = (dataCount + 60 - 1) / 60;
                        for (int i = 0; i < size; i++) {
                            int start = i * 60;
                            int end = Math.min((i + 1) * 60, dataCount);
                            Logger.debug(TAG, "开始位置：" + start + "；结束位置：" + end);
                            emitter.onNext(new ArrayList<>(historyData.subList(start, end)));
                        }
                        emitter.onComplete();
                    }), Observable.interval(100, TimeUnit.MILLISECONDS), (list, tick) -> list)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<List<Upload3918RecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<Upload3918RecordBean> recordBeans) {
                            // Each batch becomes its own server request. Zipping with the 100 ms
                            // interval spaces the batch emissions at least 100 ms apart.
                            insert3918Record(recordBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            Logger.debug(TAG, "上传完成");
                            // From the 'ac' handler, historyData is mHistoryRecordsList itself, so
                            // this empties the shared cache. onComplete follows the last emitted
                            // batch, not the server replies, which arrive later in
                            // insert3918Record.
                            historyData.clear();
                            // 关闭Dialog
                            dismissUploadDialog();
                            getUiDelegate().showToast(getString(R.string.history_record_saved_successfully));
                        }
                    });
        } else {
            // Without a network, every record goes to the database in one pass, and the dialog
            // closes right away.
            saveRecordsToDb(historyData);
            // 关闭Dialog
            dismissUploadDialog();
        }
    }

    /**
     * 向硬件请求设置参数（时长、预约）
     */
    public void requestSettingsParameter() {
        if (mWp3918BleConnectHelper != null) {
            // 在请求获取设置参数（时长、预约）之前，清空已缓存的预约定时
            if (!isEmpty(mTimingList)) {
                // Cleared before the request so the '1b' replies rebuild the list from scratch.
                mTimingList.clear();
            }
            // The request is the single byte 0xBA, with no arguments.
            mWp3918BleConnectHelper.writeData(new byte[]{(byte)0xBA});
        }
    }

    /** 向硬件请求历史记录由硬件回复 */
    public void requestHistoryDeviceInfo() {
        // 防止多次调用，重复读取历史数据
        if (mWp3918BleConnectHelper != null && !mIsUploadHistory) {
            // 在请求获取历史数据之前，清空已缓存的历史记录
            if (!isEmpty(mHistoryRecordsList)) {
                mHistoryRecordsList.clear();
            }
            // The flag is set before writing and is cleared only by dismissUploadDialog. Until
            // then, further history requests are ignored.
            mIsUploadHistory = true;
            mWp3918BleConnectHelper.writeData(new byte[]{(byte)0xAC});
        }
    }

    /** 清除硬件历史记录 */
    public void clearHistoryDeviceInfo() {
        if (mWp3918BleConnectHelper != null) {
            // The single byte 0xEE; success is reported by the 'ee 00' reply handled in
            // characteristicChange.
            mWp3918BleConnectHelper.writeData(new byte[]{(byte)0xEE});
        }
    }

    @Override
    public void onConnectedFail() {
        Logger.debug(TAG, "设备蓝牙连接失败！");
        // Failure is only broadcast; no retry is scheduled here.
        EventBus.getDefault().post(new String[]{ CONNECT_3918_DEVICE_FAILURE });
    }

    @Override
    public void onConnectedSuccess() {
        Logger.debug(TAG, "设备蓝牙连接成功！");
        WeekUtils.reset();
        // Subscribers learn of the connection through this event only. The device requests start
        // later, from the clock reply.
        EventBus.getDefault().post(new String[]{ CONNECT_3918_DEVICE_SUCCESS });
    }

    @Override
    public void onDisConnected() {
        Logger.debug(TAG, "设备蓝牙连接断开！");
        // The poll stops so that no 0xAB requests go out while disconnected. The next clock reply
        // starts a new one.
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        mDeviceState = false;
        // This state event has only two elements and carries no duration, unlike the ones from
        // '0d' and '2a'.
        EventBus.getDefault().post(new String[]{DEVICE_3918_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_3918_DEVICE});
        // 需要重新连接时，发出重新连接设备事件
        if (mWp3918BleConnectHelper != null && mWp3918BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_3918_DEVICE});
        }
    }

    /** 开始连接设备蓝牙 */
    private void connectBleDevice() {
        if (mWp3918BleConnectHelper != null) {
            mWp3918BleConnectHelper.connect(mBtAddress);
        }
    }

    /** 重新连接设备 */
    private void reconnectBleDevice() {
        // Runs through the delayed task posted by the reconnect event.
        mWp3918BleConnectHelper.connect(mBtAddress);
    }

    /**
     * 开始/停止消毒
     * @param state 0=停止，1=开始
     */
    public void startOrStopDevice(int state) {
        if (mWp3918BleConnectHelper != null) {
            // Command 0xAD followed by the state byte, 0 or 1. mDeviceState is not changed here.
            mWp3918BleConnectHelper.writeData(new byte[]{(byte)0xAD, (byte)state});
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        // The clock is sent only for this descriptor UUID. The resulting 'aa' reply, handled in
        // characteristicChange, starts the other requests.
        if (mWp3918BleConnectHelper != null && "0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
            // 向硬件同步当前时间
            sendTimeInfoDevice();
        }
    }

    @Override
    public void onMtuChanged(int newMtu) {

    }

    /**
     * 释放 BLE 连接、读取历史记录 Handler 等
     */
    private void releaseLocationBle() {
        // Can run more than once: the helper is nulled after release, and every pending delayed
        // task is removed, including a queued connect or state check.
        if (mWp3918BleConnectHelper != null) {
            mWp3918BleConnectHelper.release();
            mWp3918BleConnectHelper = null;
        }
        getMessageHandler().removeAllTasks();
    }

    /**
     * 保存记录数据到数据库
     * @param recordBeans 当前设备的记录数据
     */
    private void saveRecordsToDb(List<Upload3918RecordBean> recordBeans) {
        // Null or empty input does nothing. Each row is inserted on its own, so one failing insert
        // does not stop the rest.
        if (BaseActivity.isEmpty(recordBeans)) {
            return;
        }
        for (Upload3918RecordBean bean : recordBeans) {
            try {
                Records3918Table table = new Records3918Table(
                        bean.getMac(),
                        bean.getStartTime(),
                        bean.getStopTime(),
                        bean.getDuration()
                );
                RecordDbHelper.insert(table);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 释放不需要的资源，停止没用的操作
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps further events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }

    private void showPurificationStartedToast() {
        getUiDelegate().showToast(getString(R.string.appointment_of_purification_start));
    }

    private void showAppointmentFullToast() {
        getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN);
    }

    private void showSettingsSuccessToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    private void showSettingsSavedToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    private void showUploadDialog() {
        // Nothing is shown once the activity is finishing. The dialog is built once and reused
        // until dismissUploadDialog drops it.
        if (!isFinishing()) {
            if (mUploadDialog == null) {
                mUploadDialog = new CommonDialog.Builder(this)
                        .setMessage(getString(R.string.uploading_data_wait))
                        .create();
                // The user cannot cancel it, so it stays until the history read ends or turns out
                // to be empty.
                mUploadDialog.setCanceledOnTouchOutside(false);
                mUploadDialog.setCancelable(false);
            }
            if (mUploadDialog != null && !mUploadDialog.isShowing()) {
                mUploadDialog.show();
            }
        }
    }

    private void dismissUploadDialog() {
        // The finally block resets the dialog field and the read flag even when dismiss throws, so
        // a new history request is possible afterwards.
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.error("dismissUploadDialog():" + e.toString());
        } finally {
            mUploadDialog = null;
            mIsUploadHistory = false;
        }
    }

    /**
     * 向硬件发送当前时间信息
     */
    private void sendTimeInfoDevice() {
        if (mWp3918BleConnectHelper != null) {
            // Fields come from the local calendar, and MONTH is zero-based, hence the +1. For
            // example, 2024-03-09 14:30:05 is sent as AA 18 03 09 0E 1E 05.
            Calendar month = Calendar.getInstance();
            byte[] value = new byte[7];
            value[0] = (byte) 0xAA; // Command
            value[1] = (byte) (month.get(Calendar.YEAR) - 2000 & 0xFF); // year, 0, 255
            value[2] = (byte) (month.get(Calendar.MONTH) + 1 & 0xFF);   // month, 1, 12
            value[3] = (byte) (month.get(Calendar.DATE) & 0xFF);        // day, 1, 31
            value[4] = (byte) (month.get(Calendar.HOUR_OF_DAY) & 0xFF); // hour, 0, 23
            value[5] = (byte) (month.get(Calendar.MINUTE) & 0xFF);      // minute, 0, 59
            value[6] = (byte) (month.get(Calendar.SECOND) & 0xFF);      // second, 0, 59
            mWp3918BleConnectHelper.writeData(value);
        }
    }

    /**
     * 从数据库读取记录数据并删除，再按每批 60 条发出
     * @param emitter emitter
     * @throws Exception Exception
     */
    private void emitRecordsFromDb(String mac, ObservableEmitter<List<Upload3918RecordBean>> emitter) throws Exception {
        // Rows hold times either as formatted dates or as epoch millis in text, and the latter are
        // formatted to the same pattern. A value that is neither makes Long.parseLong throw, which
        // Observable.create routes to the emitter as an error.
        List<Records3918Table> recordsList = RecordDbHelper.queryByMac(mac);
        List<Upload3918RecordBean> uploadBeans = new ArrayList<>();
        for (Records3918Table table : recordsList) {
            String startTime = WeekUtils.isDateFormat(table.getStartTime()) ? table.getStartTime() : DateUtils.formatMillis(Long.parseLong(table.getStartTime()), "yyyy-MM-dd HH:mm:ss");
            String stopTime = WeekUtils.isDateFormat(table.getStopTime()) ? table.getStopTime() : DateUtils.formatMillis(Long.parseLong(table.getStopTime()), "yyyy-MM-dd HH:mm:ss");
            uploadBeans.add(
                    new Upload3918RecordBean(mBtAddress, startTime, stopTime, table.getDuration(), this)
            );
        }
        // The rows are deleted as soon as they are read, before any upload finishes. A batch that
        // fails to upload, or whose upload is disposed, is written back by insert3918Record, so it
        // is retried on a later start.
        RecordDbHelper.deleteByMac(mac);

        // 拆分为每次上传 60 条数据
        int dataCount = uploadBeans.size();
        // Batches are subList views of uploadBeans, whereas saveHistoryRecord copies each range.
        // For 61 rows this gives batches [0,60) and [60,61).
        int size = (dataCount + 60 - 1) / 60;
        for (int i = 0; i < size; i++) {
            int start = i * 60;
            int end = Math.min((i + 1) * 60, dataCount);
            Logger.debug(TAG, "开始位置：" + start + "；结束位置：" + end);
            emitter.onNext(uploadBeans.subList(start, end));
        }
        emitter.onComplete();
    }

    /**
     * 将数据库中的记录上传到服务器
     * @param deviceMac 蓝牙 mac 地址
     */
    @SuppressLint("CheckResult")
    private void uploadDbRecords(String deviceMac) {
        // Zip pairs each batch with a 100 ms tick, so at most one batch goes out per 100 ms.
        Observable.zip(Observable.<List<Upload3918RecordBean>>create(emitter -> {
            emitRecordsFromDb(deviceMac, emitter);
        }), Observable.interval(100, TimeUnit.MILLISECONDS), (list, tick) -> list)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::insertRecordBatch);
    }

    /**
     * Takes a raw List so it fits the subscribe consumer. The list is passed on unchanged as
     * Upload3918RecordBean records.
     */
    private void insertRecordBatch(List list) throws Exception {
        insert3918Record(list);
    }

    /**
     * 把历史数据上传到服务器
     * @param historyData 记录数据
     */
    private void insert3918Record(final List<Upload3918RecordBean> historyData) {
        // The whole batch is sent as one JSON string. If the request fails, or is disposed,
        // including by bindUntilEvent when the activity is destroyed, the same batch is written
        // back to the database.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .upload3918Records(GsonUtils.getInstance().getGson().toJson(historyData))
                .compose(RxSchedulers.applySchedulers())
                .doOnDispose(() -> saveRecordsToDb(historyData))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onFailure(int responseCode, String error) {
                        super.onFailure(responseCode, error);
                        saveRecordsToDb(historyData);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        response.getRetCode();
                    }
                });
    }

    /**
     * 定时获取3918x的实时数据
     * @param initialDelay 第一次延时时间
     * @param period 每次间隔时间
     * @param unit 时间单位
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Any earlier poll is disposed first, so repeated clock replies never stack polls.
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        // For example, (1, 10, SECONDS) ticks at 1 s, 11 s, 21 s and so on, until disposed or the
        // activity is destroyed.
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, period, unit)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onRealtimeTick);
    }

    /**
     * 定时请求实时数据
     * @param value value
     * @throws Exception Exception
     */
    private void onRealtimeTick(Long value) throws Exception {
        // Ticks while disconnected send nothing.
        if (mWp3918BleConnectHelper != null && mWp3918BleConnectHelper.isConnected()) {
            requestCurrentDeviceInfo();
        }
    }

    /** 向硬件请求实时数据 */
    public void requestCurrentDeviceInfo() {
        if (mWp3918BleConnectHelper != null) {
            mWp3918BleConnectHelper.writeData(new byte[]{(byte)0xAB});
        }
    }

    /**
     * 获取设备当前状态
     */
    public void getCurrentState() {
        if (mWp3918BleConnectHelper != null) {
            // Command 0xCA also schedules stopDeviceIfStateUnknown 500 ms later.
            mWp3918BleConnectHelper.writeData(new byte[]{(byte)0xCA});
            getMessageHandler().postDelayedTask(this::stopDeviceIfStateUnknown, 500);
        }
    }

    /**
     * 设置消毒时长
     */
    public void setDisinfectionTime(int variable){
        if (mWp3918BleConnectHelper != null) {
            // Only the low byte is sent, so values above 255 wrap, e.g. 256 becomes 0.
            mWp3918BleConnectHelper.writeData(new byte[]{(byte)0xAE, (byte)(variable & 0xFF)});
        }
    }

    /**
     * 设置预约定时消毒
     */
    public void setTimingDisinfection(int number, int week, int hour, int minute, int value, int disinfectionHour, int disinfectionMinute){
        if (mWp3918BleConnectHelper != null) {
            // Eight bytes: 0xAF, then each argument cut to its low byte, in parameter order.
            mWp3918BleConnectHelper.writeData(new byte[]{(byte)0xAF,
                    (byte)(number & 0xFF),
                    (byte)(week & 0xFF),
                    (byte)(hour & 0xFF),
                    (byte)(minute & 0xFF),
                    (byte)(value & 0xFF),
                    (byte)(disinfectionHour & 0xFF),
                    (byte)(disinfectionMinute & 0xFF)});
        }
    }

}
