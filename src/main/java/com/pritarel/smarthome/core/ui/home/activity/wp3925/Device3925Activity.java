/*
 * Drives one Bluetooth LE device for this screen. It connects to mDeviceMac, sends the phone clock
 * once the descriptor for one service is written, and then handles each reply frame in
 * characteristicChange by its first hex byte string. Replies update shared state (mDeviceState,
 * mMode, mSingleStartTime, the history and timing lists) and reach the two fragments as String[]
 * events over EventBus or as ViewModel LiveData. The fragments send commands back as String[]
 * events, which onEventMainThread turns into byte commands. History read from the device is
 * uploaded in batches of 60 or kept in a local database, and uploadDbRecords resends stored rows
 * on the next start.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3925;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records3925Table;
import com.pritarel.smarthome.core.bean.Settings3925TimingBean;
import com.pritarel.smarthome.core.bean.Upload3925RecordBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.ui.home.fragment.wp3925.Device3925RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3925.Device3925SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3925.Activity3925ViewModel;

import io.reactivex.Observable;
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
 * Registered as the listener of its own BleConnectHelper, so connection events and notification
 * frames arrive in this class's callbacks.
 */
public class Device3925Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {

    private final static String TAG = "Device3925Activity";

    /**
     * Event keys go in element 0 of the String[] posted over EventBus, and the rest of the
     * elements are payload strings that the receiver parses.
     */
    public final static String SETTINGS_3925_DISINFECTION_TIME = TAG + ".SETTINGS_3925_DISINFECTION_TIME";

    public final static String SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING = TAG + ".SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING";

    public final static String SETTINGS_3925_UPDATE_DEVICE_NAME = TAG + ".SETTINGS_3925_UPDATE_DEVICE_NAME";

    public final static String CONNECT_3925_DEVICE_SUCCESS = TAG + ".CONNECT_3925_DEVICE_SUCCESS";

    public final static String CONNECT_3925_DEVICE_FAILURE = TAG + ".CONNECT_3925_DEVICE_FAILURE";

    public final static String DISCONNECT_3925_DEVICE = TAG + ".DISCONNECT_3925_DEVICE";

    public final static String RE_CONNECT_3925_DEVICE = TAG + ".RE_CONNECT_3925_DEVICE";

    public final static String START_OR_STOP_3925_DEVICE = TAG + ".START_OR_STOP_3925_DEVICE";

    public final static String DEVICE_3925_DISINFECTION_COUNTDOWN_FINISH = TAG + ".DEVICE_3925_DISINFECTION_COUNTDOWN_FINISH";

    /**
     * Posted with the raw 1d or 0a frame still in elements 1 onward, because element 0 is
     * overwritten with this key.
     */
    public final static String REALTIME_3925_DATA = TAG + ".REALTIME_3925_DATA";

    /**
     * Element 1 is the state byte ("01" when running). When present, elements 2 and 3 carry the
     * duration and the mode.
     */
    public final static String DEVICE_3925_OPEN_CLOSE_STATE = TAG + ".DEVICE_3925_OPEN_CLOSE_STATE";

    /**
     * Pads each date part to two digits for getRecordDate; for example, 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Reused by getRecordDate, which clears it on each call and returns a String built from it.
     */
    private StringBuilder mDateSb = new StringBuilder();

    private BleConnectHelper mWp3925BleConnectHelper;

    private Activity3925ViewModel mActivity3925ViewModel;

    /**
     * Handle of the polling subscription. It is replaced on each intervalGetRealTimeData call and
     * stopped on disconnect and in onDestroy.
     */
    private Disposable mGetRealTimeDataDisposable;
    /**
     * Built lazily in showUploadDialog. dismissUploadDialog nulls it, so each upload run builds a
     * new dialog.
     */
    private BaseDialog mUploadDialog;

    /**
     * Set by any "2a" reply. getCurrentState checks it 500 ms after sending 0xca and sends a stop
     * command if it is still false.
     */
    private boolean mIsGetCurrentStateSuccess = false;
    /**
     * Local running flag. It is set by replies 0d, 2a and 1e and cleared by disconnect and the
     * countdown-finish event. It picks start (0x01) or stop (0x00) when the user toggles.
     */
    private boolean mDeviceState = false;
    /**
     * Guards requestHistoryDeviceInfo so that only one history read runs at a time. Only
     * dismissUploadDialog clears it.
     */
    private boolean mIsUploadHistory = false;
    /**
     * Single-run duration taken from replies 1a or 0e. It is sent as element 2 of the 0d state
     * events.
     */
    private int mSingleStartTime = 0;
    /**
     * Stays -1 until a 1a or 0e reply sets it, and while it is -1 the mode check on 1d frames is
     * skipped.
     */
    private int mMode = -1;
    /**
     * Filled by 0b frames during a history read. It is cleared before each new read and after
     * every batch of an online upload has been handed off.
     */
    private List<Upload3925RecordBean> mHistoryRecordsList = new ArrayList<>();
    /**
     * Filled by 1b frames and cleared before each settings request, so after the 1c end frame it
     * holds the entries of the latest read.
     */
    private List<Settings3925TimingBean> mTimingList = new ArrayList<>();

    @Override
    public void initViewModel() {
        // Obtained with this activity as owner, so the same instance outlives configuration
        // changes of the activity.
        mActivity3925ViewModel = new ViewModelProvider(this).get(Activity3925ViewModel.class);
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
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // Resends rows kept locally from earlier runs before any connection is made. It is skipped
        // when there is no MAC or no network.
        if (!TextUtils.isEmpty(mDeviceMac) && NetworkUtils.isNetworkAvailable(this)) uploadDbRecords(mDeviceMac);
        mWp3925BleConnectHelper = new BleConnectHelper(this);
        mWp3925BleConnectHelper.setConnectListener(this);
        // Connection starts 500 ms later through the message handler. The null check covers the
        // helper being released by back press or destroy in the meantime.
        getMessageHandler().postDelayed(() -> {
            if (mWp3925BleConnectHelper != null) mWp3925BleConnectHelper.connect(mDeviceMac);
        }, 500);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Pairs with unregister in onDestroy. The activity also receives String[] events that it
        // posts itself, such as RE_CONNECT_3925_DEVICE.
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(o -> setCurrentTab(0));

        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> {
                    // Starts a history read before opening the record screen. The call does
                    // nothing when not connected or when a read is already running.
                    requestHistoryDeviceInfo();
                    startActivity(Device3925RecordActivity.class, getIntent().getExtras());
                });

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(o -> setCurrentTab(1));
    }

    @Override
    public void initFragment(@Nullable Bundle bundle) {
        super.initFragment(bundle);
        Bundle extras = getIntent().getExtras();
        Device3925RealtimeFragment realtimeFragment = Device3925RealtimeFragment.newFragment(extras);
        Device3925SettingsFragment settingsFragment = Device3925SettingsFragment.newFragment(extras);
        // Index 0 is the realtime tab and index 1 the settings tab, matching setCurrentTab(0) and
        // setCurrentTab(1) in setListener.
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Only the realtime fragment is added at first, and index 0 records it as the tab shown.
        mFragmentIndex = 0;
    }

    @Override
    public void onBackPressed() {
        // Back on the settings tab returns to the realtime tab instead of leaving the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            // Releases the helper straight away. The later call in onDestroy then finds it null
            // and only clears handler messages.
            releaseLocationBle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The poll is stopped here as well as through its bindUntilEvent(DESTROY).
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String serviceUUID) {
        // Only a descriptor write for this one service UUID starts the time sync. The device's
        // "aa" reply to it then starts the rest of the session.
        if (mWp3925BleConnectHelper == null || !"0000fff4-0000-1000-8000-00805f9b34fb".equals(serviceUUID)) return;
        sendTimeInfoDevice();
    }

    @Override
    public void onConnectedSuccess() {
        LogUtils.info(TAG, "设备蓝牙连接成功！");
        SmartHomeUtils.dismissCurrentActivityDialog();
        // Fragments learn the connection outcome only through these events.
        EventBus.getDefault().post(new String[]{CONNECT_3925_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        LogUtils.info(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_3925_DEVICE_FAILURE});
    }

    @Override
    public void onDisConnected() {
        LogUtils.info(TAG, "设备蓝牙连接断开！");
        // Stops polling and closes any upload dialog, which also frees the history guard. It then
        // tells the fragments that the state is "00" before posting the disconnect.
        stopDisposable(mGetRealTimeDataDisposable);
        dismissUploadDialog();
        mDeviceState = false;
        EventBus.getDefault().post(new String[]{DEVICE_3925_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_3925_DEVICE});
        // The reconnect event comes back to onEventMainThread, which retries only if the link is
        // still down.
        if (mWp3925BleConnectHelper != null && mWp3925BleConnectHelper.isAutoReconnect())
            EventBus.getDefault().post(new String[]{RE_CONNECT_3925_DEVICE});
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    @Override
    public void characteristicChange(String[] strings) {
        // Element 0 is the reply type and later elements are payload bytes, each a two-digit hex
        // string like the case labels. Types not listed are ignored.
        switch (strings[0]) {
            case "aa":
                LogUtils.info(TAG, "硬件回复时间：" + Arrays.toString(strings));
                // mIsFirstAdd comes from the base class. On that first connection the device
                // history is wiped with 0xee instead of read, and the "ee" success reply then
                // requests the settings. Otherwise the settings are read now and the history 2 s
                // later.
                if (mIsFirstAdd) {
                    mIsFirstAdd = false;
                    clearHistoryDeviceInfo();
                } else {
                    requestSettingsParameter();
                    getMessageHandler().postDelayed(this::requestHistoryDeviceInfo, 2000);
                }
                // Queries the state 300 ms after the time reply. Polling starts 1 s later and
                // repeats every 10 s.
                getMessageHandler().postDelayed(this::getCurrentState, 300);
                intervalGetRealTimeData(1, 10, TimeUnit.SECONDS);
                break;
            case "ac":
                // Compares the whole frame as text, so only [ac, 00, 00, 00, 00] ends the dump.
                // Any other ac frame means records are coming and shows the wait dialog.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(strings))) {
                    if (isEmpty(mHistoryRecordsList)) {
                        LogUtils.info(TAG, "读取历史数据为空");
                        dismissUploadDialog();
                    } else {
                        LogUtils.info(TAG, "读取历史数据完成：开始上传");
                        // Passes the live list itself, which saveHistoryRecord clears once every
                        // online batch has been sent.
                        saveHistoryRecord(mHistoryRecordsList);
                    }
                } else {
                    showUploadDialog();
                }
                break;
            case "0b":
                if (mHistoryRecordsList != null) {
                    // Each 0b frame holds two six-byte timestamps: bytes 1-6 are the start and
                    // bytes 7-12 the stop.
                    String startTime = getRecordDate(strings[1], strings[2], strings[3], strings[4], strings[5], strings[6]);
                    String stopTime = getRecordDate(strings[7], strings[8], strings[9], strings[10], strings[11], strings[12]);
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(stopTime)) {
                        // Duration is in whole seconds; for example, 10:00:00 to 10:30:15 on the
                        // same day gives 1815. Records with an unreadable time or a duration of
                        // zero or less are dropped.
                        int duration = (int) ((DateUtils.parseTimeMillis(stopTime, "yyyy-MM-dd HH:mm:ss") - DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss")) / 1000);
                        if (duration > 0)
                            mHistoryRecordsList.add(new Upload3925RecordBean(mDeviceMac, startTime, stopTime, duration, this));
                    }
                }
                break;
            case "0d":
                // Only "01" marks running, and any other byte counts as stopped. The event also
                // carries the latest duration and mode.
                mDeviceState = "01".equals(strings[1]);
                EventBus.getDefault().post(new String[]{DEVICE_3925_OPEN_CLOSE_STATE, strings[1], String.valueOf(mSingleStartTime), String.valueOf(mMode)});
                break;
            case "0f":
                // Bytes 01 00 trigger the full-list warning. Any other value counts as success and
                // rereads the settings so the timing list refreshes.
                if ("01".equals(strings[1]) && "00".equals(strings[2])) {
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN));
                } else {
                    requestSettingsParameter();
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                }
                break;
            case "2a":
                // Any 2a reply satisfies getCurrentState's check, even when the device is idle.
                // Only byte 3 equal to 1 marks running, and bytes 1-2 form a big-endian value; for
                // example, 00 3c gives 60.
                mIsGetCurrentStateSuccess = true;
                if (Integer.parseInt(strings[3], 16) == 0x01) {
                    mDeviceState = true;
                    EventBus.getDefault().post(new String[]{DEVICE_3925_OPEN_CLOSE_STATE, "01", String.valueOf(Integer.parseInt(strings[1] + strings[2], 16)), String.valueOf(mMode)});
                }
                break;
            case "1a":
                // Only four-element frames are used. Byte 3 is parsed in base 10 as the mode.
                // Modes 1-3 set the fixed values 19, 60 and 180, mode 4 reads bytes 1-2 as hex (01
                // 2c gives 300), and other modes keep the previous value.
                if (strings.length == 4) {
                    mMode = Integer.parseInt(strings[3]);
                    switch (mMode) {
                        case 0x01:
                            mSingleStartTime = 19;
                            break;
                        case 0x02:
                            mSingleStartTime = 60;
                            break;
                        case 0x03:
                            mSingleStartTime = 60 * 3;
                            break;
                        case 0x04:
                            mSingleStartTime = Integer.parseInt(strings[1] + strings[2], 16);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "0e":
                if (strings.length == 4) {
                    // Byte 3 is parsed in base 10 as the mode, and bytes 1-2 are a big-endian hex
                    // duration. Both go to the ViewModel with postValue, and the toast goes
                    // through runOnUiThread.
                    mMode = Integer.parseInt(strings[3]);
                    mSingleStartTime = Integer.parseInt(strings[1] + strings[2], 16);
                    mActivity3925ViewModel.getSingleStartMode().postValue(mMode);
                    mActivity3925ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                }
                break;
            case "1c":
                // Acts as the end-of-settings marker. Only then are the mode, the duration and the
                // 1b entries collected so far pushed to the ViewModel, so observers get the list
                // as one whole.
                if ("[1c, 00, 00, 00, 00]".equals(Arrays.toString(strings))) {
                    LogUtils.info(TAG, "读取设置参数完成");
                    mActivity3925ViewModel.getSingleStartMode().postValue(mMode);
                    mActivity3925ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                    mActivity3925ViewModel.getAppointmentTimingData().postValue(mTimingList);
                }
                break;
            case "1b":
                if (mTimingList != null) {
                    // One appointment per frame. Bytes 1-4 and 7-9 are single hex bytes and bytes
                    // 5-6 are one 16-bit value, all turned into decimal strings in the bean's
                    // argument order.
                    mTimingList.add(new Settings3925TimingBean(
                            String.valueOf(Integer.parseInt(strings[1], 16)),
                            String.valueOf(Integer.parseInt(strings[2], 16)),
                            String.valueOf(Integer.parseInt(strings[3], 16)),
                            String.valueOf(Integer.parseInt(strings[4], 16)),
                            String.valueOf(Integer.parseInt(strings[5] + strings[6], 16)),
                            String.valueOf(Integer.parseInt(strings[7], 16)),
                            String.valueOf(Integer.parseInt(strings[8], 16)),
                            String.valueOf(Integer.parseInt(strings[9], 16))
                    ));
                }
                break;
            case "1e":
                LogUtils.info(TAG, "预约启动时间到");
                // Ignored while already running. Otherwise it marks the device running and sends
                // bytes 5-6 as the duration. When byte 3 is 00, the entry whose number matches
                // byte 2 is disabled locally; for example, byte 0a disables entry "10".
                if (!mDeviceState) {
                    runOnUiThread(() -> getUiDelegate().showShortToast(getString(R.string.appointment_of_disinfection_start)));
                    mDeviceState = true;
                    EventBus.getDefault().post(new String[]{DEVICE_3925_OPEN_CLOSE_STATE, "01", String.valueOf(Integer.parseInt(strings[5] + strings[6], 16)), String.valueOf(mMode)});
                    if (Integer.parseInt(strings[3], 16) == 0x00) {
                        String number = String.valueOf(Integer.parseInt(strings[2], 16));
                        for (Settings3925TimingBean b : mTimingList) {
                            if (number.equals(b.getNumber())) {
                                b.setEnable("0");
                                mActivity3925ViewModel.getAppointmentTimingData().postValue(mTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
            case "1d":
                // A mode in byte 9 that differs from the known mode triggers a settings reread.
                // The same array is then relabelled and posted.
                if (mMode != -1 && mMode != Integer.parseInt(strings[9], 16)) requestSettingsParameter();
                strings[0] = REALTIME_3925_DATA;
                EventBus.getDefault().post(strings);
                break;
            case "0a":
                strings[0] = REALTIME_3925_DATA;
                EventBus.getDefault().post(strings);
                break;
            case "ee":
                // Accepted only as a two-element frame ending in 00, which is the reply expected
                // after clearHistoryDeviceInfo.
                if (strings.length == 2 && "00".equals(strings[1])) {
                    LogUtils.info(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. Element 0 is the key, and the payload elements are parsed as
     * decimal integers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] strings) {
        switch (strings[0]) {
            case SETTINGS_3925_DISINFECTION_TIME://设置消杀分钟、分钟
                setDisinfectionTime(Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
                break;
            case SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING://设置消杀预约
                setTimingDisinfection(
                        Integer.parseInt(strings[1]),
                        Integer.parseInt(strings[2]),
                        Integer.parseInt(strings[3]),
                        Integer.parseInt(strings[4]),
                        Integer.parseInt(strings[5]),
                        Integer.parseInt(strings[6]),
                        Integer.parseInt(strings[7]),
                        Integer.parseInt(strings[8])
                );
                break;
            case DEVICE_3925_DISINFECTION_COUNTDOWN_FINISH://单次倒计时结束
                mDeviceState = false;
                break;
            case START_OR_STOP_3925_DEVICE://启动&暂停
                if (mWp3925BleConnectHelper != null && mWp3925BleConnectHelper.isConnected()) {
                    // Sends the opposite of the local flag: 0x01 when stopped and 0x00 when
                    // running. mDeviceState itself changes only when the device replies.
                    startOrStopDevice(!mDeviceState ? 0x01 : 0x00);
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case RE_CONNECT_3925_DEVICE:
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
                // Covers both reconnect keys. Only when the link is down is the old connection
                // torn down and a new attempt made 1 s later.
                if (mWp3925BleConnectHelper != null && !mWp3925BleConnectHelper.isConnected()) {
                    mWp3925BleConnectHelper.disconnect();
                    getMessageHandler().postDelayed(() -> mWp3925BleConnectHelper.connect(mDeviceMac), 1000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Connects again only when the Bluetooth-enable request returns RESULT_OK.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            if (mWp3925BleConnectHelper != null) mWp3925BleConnectHelper.connect(mDeviceMac);
        }
    }

    //拼接记录时间
    private String getRecordDate(String... strings) {
        // A year byte of 00 marks an empty timestamp and yields null.
        if ("00".equals(strings[0])) return null;
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        // Each part is a hex byte: the year adds 2000 and the other parts are padded. For example,
        // hour 0e, minute 05 and second 09 give 14:05:09.
        mDateSb.append(Integer.parseInt(strings[0], 16) + 2000).append("-")
                .append(mDecimalFormat.format(Integer.parseInt(strings[1], 16))).append("-")
                .append(mDecimalFormat.format(Integer.parseInt(strings[2], 16))).append(" ")
                .append(mDecimalFormat.format(Integer.parseInt(strings[3], 16))).append(":")
                .append(mDecimalFormat.format(Integer.parseInt(strings[4], 16))).append(":")
                .append(mDecimalFormat.format(Integer.parseInt(strings[5], 16)));
        // Returns null when the built text fails the date-time format check.
        if (SmartHomeUtils.isDateTimeFormat(mDateSb)) return mDateSb.toString();
        return null;
    }

    private void releaseLocationBle() {
        if (mWp3925BleConnectHelper != null) {
            mWp3925BleConnectHelper.release();
            mWp3925BleConnectHelper = null;
        }
        // Also drops every pending handler message, which cancels delayed connects and delayed
        // requests.
        getMessageHandler().removeAllMessages();
    }

    //间隔获取设备实时数据
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Stops any earlier poll first, so repeated "aa" replies do not stack timers.
        stopDisposable(mGetRealTimeDataDisposable);
        mGetRealTimeDataDisposable = Observable
                .interval(initialDelay, period, unit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // Each tick sends 0xab only while connected. Ticks stop at DESTROY through
                    // bindUntilEvent.
                    if (mWp3925BleConnectHelper != null && mWp3925BleConnectHelper.isConnected())
                        requestCurrentDeviceInfo();
                });
    }

    //获取当前状态
    public void getCurrentState() {
        if (mWp3925BleConnectHelper != null) {
            mWp3925BleConnectHelper.writeValue(new byte[]{(byte) 0xca});
            // If no 2a reply has set the flag within 500 ms, a stop command is sent.
            getMessageHandler().postDelayed(() -> {
                if (!mIsGetCurrentStateSuccess) startOrStopDevice(0x00);
            }, 500);
        }
    }

    //请求当前设备信息
    public void requestCurrentDeviceInfo() {
        if (mWp3925BleConnectHelper != null)
            mWp3925BleConnectHelper.writeValue(new byte[]{(byte) 0xab});
    }

    //请求历史设备信息
    public void requestHistoryDeviceInfo() {
        if (mWp3925BleConnectHelper != null && mWp3925BleConnectHelper.isConnected() && !mIsUploadHistory) {
            // Clears leftovers and sets the guard before sending 0xac. The guard is released only
            // by dismissUploadDialog.
            if (!isEmpty(mHistoryRecordsList)) mHistoryRecordsList.clear();
            mIsUploadHistory = true;
            mWp3925BleConnectHelper.writeValue(new byte[]{(byte) 0xac});
        }
    }

    //清空历史设备信息
    public void clearHistoryDeviceInfo() {
        if (mWp3925BleConnectHelper != null) {
            mWp3925BleConnectHelper.writeValue(new byte[]{(byte) 0xee});
        }
    }

    //请求设置参数
    public void requestSettingsParameter() {
        if (mWp3925BleConnectHelper != null) {
            // Clears the timing list before sending 0xba, so the 1b frames of this read replace
            // the old entries.
            if (!isEmpty(mTimingList)) mTimingList.clear();
            mWp3925BleConnectHelper.writeValue(new byte[]{(byte) 0xba});
        }
    }

    //启动&暂停
    public void startOrStopDevice(int data) {
        if (mWp3925BleConnectHelper != null) {
            // Two-byte command: 0xad followed by the low byte of data.
            mWp3925BleConnectHelper.writeValue(new byte[]{(byte) 0xad, (byte) (data & 0xff)});
        }
    }

    //发送设备时间信息
    private void sendTimeInfoDevice() {
        if (mWp3925BleConnectHelper != null) {
            Calendar c = Calendar.getInstance();
            // Seven bytes: 0xaa, then the year minus 2000, the month as 1-12 because Calendar
            // months start at 0, the day, the 24-hour hour, the minute and the second, each cut to
            // one byte.
            byte[] bytes = new byte[]{
                    (byte) 0xaa,
                    (byte) ((c.get(Calendar.YEAR) - 2000) & 0xff),
                    (byte) ((c.get(Calendar.MONTH) + 1) & 0xff),
                    (byte) (c.get(Calendar.DATE) & 0xff),
                    (byte) (c.get(Calendar.HOUR_OF_DAY) & 0xff),
                    (byte) (c.get(Calendar.MINUTE) & 0xff),
                    (byte) (c.get(Calendar.SECOND) & 0xff)
            };
            mWp3925BleConnectHelper.writeValue(bytes);
        }
    }

    //设置消杀分钟、分钟
    public void setDisinfectionTime(int time, int startData) {
        if (mWp3925BleConnectHelper != null) {
            // Splits the duration big-endian through a four-digit hex string; for example, 300
            // becomes "012c" and is sent as 0x01, 0x2c.
            String hexStr = String.format("%04x", time);
            byte[] bytes = new byte[]{
                    (byte) 0xae,
                    (byte) ((Integer.parseInt(hexStr.substring(0, 2), 16)) & 0xff),
                    (byte) ((Integer.parseInt(hexStr.substring(2, 4), 16)) & 0xff),
                    (byte) (startData & 0xff)
            };
            mWp3925BleConnectHelper.writeValue(bytes);
        }
    }

    //设置消杀预约
    public void setTimingDisinfection(int number, int enable, int switchData, int year, int month, int day, int time, int timeSwitch) {
        if (mWp3925BleConnectHelper != null) {
            // Sends month as two big-endian bytes the same way; for example, 12 becomes "000c" and
            // is sent as 0x00, 0x0c. The other fields are single low bytes.
            String hexStr = String.format("%04x", month);
            byte[] bytes = new byte[]{
                    (byte) 0xaf,
                    (byte) (number & 0xff),
                    (byte) (enable & 0xff),
                    (byte) (switchData & 0xff),
                    (byte) (year & 0xff),
                    (byte) ((Integer.parseInt(hexStr.substring(0, 2), 16)) & 0xff),
                    (byte) ((Integer.parseInt(hexStr.substring(2, 4), 16)) & 0xff),
                    (byte) (day & 0xff),
                    (byte) (time & 0xff),
                    (byte) (timeSwitch & 0xff)
            };
            mWp3925BleConnectHelper.writeValue(bytes);
        }
    }

    //保存历史记录到数据库
    private void saveRecordsToDb(List<Upload3925RecordBean> records) {
        // Saves each record on its own, so a failure is printed and the rest still get saved.
        if (isEmpty(records)) return;
        for (Upload3925RecordBean b : records) {
            try {
                RecordQueryUtils.saveRecord(new Records3925Table(b.getMac(), b.getStartTime(), b.getStopTime(), b.getDuration()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //上传数据库未成功上传的记录
    @SuppressLint("CheckResult")
    private void uploadDbRecords(String mac) {
        // Zipping with a 100 ms interval sends at most one batch every 100 ms. The combiner keeps
        // the batch and drops the tick.
        Observable.zip(
                Observable.<List<Upload3925RecordBean>>create(
                        emitter -> {
                            List<Upload3925RecordBean> list = new ArrayList<>();
                            List<Records3925Table> tableList = RecordQueryUtils.findRecords3925ByMac(mac);
                            for (Records3925Table t : tableList) {
                                // Stored times are either formatted text or epoch milliseconds as
                                // a string, and the latter are reformatted before upload.
                                String startTime = SmartHomeUtils.isDateTimeFormat(t.getStartTime()) ? t.getStartTime() : DateUtils.formatMillis(Long.parseLong(t.getStartTime()), "yyyy-MM-dd HH:mm:ss");
                                String stopTime = SmartHomeUtils.isDateTimeFormat(t.getStopTime()) ? t.getStopTime() : DateUtils.formatMillis(Long.parseLong(t.getStopTime()), "yyyy-MM-dd HH:mm:ss");
                                list.add(new Upload3925RecordBean(mDeviceMac, startTime, stopTime, t.getDuration(), this));
                            }
                            // Local rows are deleted before uploading. Records whose upload fails
                            // are written back by insert3925Record.
                            RecordQueryUtils.deleteRecords3925ByMac(mac);
                            int cyc = 60;
                            int listSize = list.size();
                            // Ceiling division into pages of 60; for example, 130 rows give the
                            // ranges 0-60, 60-120 and 120-130. An empty table emits nothing and
                            // completes.
                            int pageCount = (listSize + cyc - 1) / cyc;
                            int start, end;
                            for (int i = 0; i < pageCount; i++) {
                                start = i * cyc;
                                end = Math.min((i + 1) * cyc, listSize);
                                LogUtils.info(TAG, "开始位置：" + start + "；结束位置：" + end);
                                emitter.onNext(list.subList(start, end));
                            }
                            emitter.onComplete();
                        }
                ),
                Observable.interval(100, TimeUnit.MILLISECONDS),
                (objects, aLong) -> objects
        )
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(list -> insert3925Record(list));
    }

    //保存历史记录
    @SuppressLint("CheckResult")
    private void saveHistoryRecord(List<Upload3925RecordBean> records) {
        // With no network the dump goes straight to the database, for uploadDbRecords to resend on
        // a later start.
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(
                    Observable.<List<Upload3925RecordBean>>create(
                            emitter -> {
                                int cyc = 60;
                                int listSize = records.size();
                                // Uses the same paging of 60 as uploadDbRecords, so 61 records
                                // give the batches 0-60 and 60-61.
                                int pageCount = (listSize + cyc - 1) / cyc;
                                int start, end;
                                for (int i = 0; i < pageCount; i++) {
                                    start = i * cyc;
                                    end = Math.min((i + 1) * cyc, listSize);
                                    LogUtils.info(TAG, "开始位置：" + start + "；结束位置：" + end);
                                    emitter.onNext(new ArrayList<>(records.subList(start, end)));
                                }
                                emitter.onComplete();
                            }
                    ),
                    Observable.interval(100, TimeUnit.MILLISECONDS),
                    (objects, aLong) -> objects
            )
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<Upload3925RecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Upload3925RecordBean> list) {
                            // Each batch is its own request, so a failure keeps only that batch
                            // locally.
                            insert3925Record(list);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            LogUtils.info(TAG, "上传完成");
                            // records is the same list as mHistoryRecordsList, so clearing it
                            // empties the buffer for the next dump. Batches are copies, so
                            // clearing does not affect them. The dialog dismissal also
                            // re-allows requestHistoryDeviceInfo.
                            records.clear();
                            dismissUploadDialog();
                            getUiDelegate().showShortToast(Device3925Activity.this.getString(R.string.record_saved_successfully));
                        }
                    });
        } else {
            // Leaves mHistoryRecordsList as it is; the next requestHistoryDeviceInfo clears it
            // before reading.
            saveRecordsToDb(records);
            dismissUploadDialog();
        }
    }

    private void insert3925Record(List<Upload3925RecordBean> records) {
        // The batch goes to the server as one JSON array string.
        LogUtils.info(TAG, "insert3925Record:" + GsonUtils.getInstance().getGson().toJson(records));
        // doOnDispose sits before bindUntilEvent, so a request cut off by DESTROY still saves its
        // batch to the database.
        RetrofitClient.getApiService().saveSteRecords2(GsonUtils.getInstance().getGson().toJson(records), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnDispose(() -> saveRecordsToDb(records))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // On success only the return code is read, and nothing is stored locally.
                        response.getRetCode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a business or network error the batch is kept locally, so it is
                        // retried by uploadDbRecords.
                        saveRecordsToDb(records);
                    }
                });
    }

    private void showUploadDialog() {
        // Not shown once the activity is finishing.
        if (isFinishing()) return;
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            // The user cannot cancel it; it closes only through dismissUploadDialog.
            mUploadDialog.setCancelable(false);
        }
        if (mUploadDialog != null && !mUploadDialog.isShowing())
            mUploadDialog.show();
    }

    private void dismissUploadDialog() {
        try {
            // The finally block nulls the dialog and frees the history guard even when dismiss
            // throws.
            if (mUploadDialog != null && mUploadDialog.isShowing()) mUploadDialog.dismiss();
        } catch (Exception e) {
            LogUtils.error("dismissUploadDialog():" + e.toString());
        } finally {
            mUploadDialog = null;
            mIsUploadHistory = false;
        }
    }
}
