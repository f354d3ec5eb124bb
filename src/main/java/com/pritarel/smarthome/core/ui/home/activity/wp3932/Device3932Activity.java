/*
 * Runs the control screen for one Bluetooth LE disinfection device. It connects through
 * BleConnectHelper, negotiates the MTU and sends the phone clock, then exchanges commands that
 * each start with a command byte. Replies arrive in characteristicChange as arrays of two-digit
 * hex strings. Replies fan out three ways: state changes are posted on EventBus as String arrays
 * keyed by the constants below, and settings go to Activity3932ViewModel. Records are uploaded in
 * batches of 60, or kept in the local database when offline or when an upload fails. History is
 * read as a chain of request and end-marker pairs (UV, then movement, then other), guarded by
 * mIsUploadHistory until the upload dialog is dismissed.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3932;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records3931OtherTable;
import com.pritarel.smarthome.core.bean.Records3931UvAnionTable;
import com.pritarel.smarthome.core.bean.Settings3931TimingBean;
import com.pritarel.smarthome.core.bean.Upload3931UvAnionRecordBean;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.databinding.ActivityDeviceBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3932.Device3932RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3932.Device3932SettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3932.Device3932UvTimingFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3932.Activity3932ViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * WP3932 设备控制页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3932Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {

    private static final String TAG = "Device3932Activity";

    /**
     * Event keys: each is the first element of a String[] posted on or received from EventBus, and
     * any further elements carry that event's values as strings.
     */
    public static final String START_OR_STOP_3932_UV = "Device3932Activity.START_OR_STOP_3932_UV";

    /**
     * Received by onEventMainThread: the appointment key carries eight integer strings in
     * setUvTimingDisinfection's parameter order, and the duration key carries one.
     */
    public static final String SETTINGS_3932_UV_APPOINTMENT_TIMING = "Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING";
    public static final String SETTINGS_3932_UV_SINGLE_TIME_DURATION = "Device3932Activity.SETTINGS_3932_UV_SINGLE_TIME_DURATION";
    public static final String SETTINGS_3932_UPDATE_DEVICE_NAME = "Device3932Activity.SETTINGS_3932_UPDATE_DEVICE_NAME";

    /**
     * The open/close key is posted with the lamp state ("01", "00" or the device's byte) and, when
     * known, a remaining time as the third element.
     */
    public static final String DEVICE_3932_UV_OPEN_CLOSE_STATE = "Device3932Activity.DEVICE_3932_UV_OPEN_CLOSE_STATE";
    public static final String DEVICE_3932_UV_COUNTDOWN_FINISH = "Device3932Activity.DEVICE_3932_UV_COUNTDOWN_FINISH";

    /**
     * Posted from the BLE listener callbacks; RE_CONNECT_3932_DEVICE is also handled by this
     * class's own subscriber, which retries the connection.
     */
    public static final String CONNECT_3932_DEVICE_SUCCESS = "Device3932Activity.CONNECT_3932_DEVICE_SUCCESS";
    public static final String CONNECT_3932_DEVICE_FAILURE = "Device3932Activity.CONNECT_3932_DEVICE_FAILURE";
    /**
     * Replaces the "0b" code at index 0 of a realtime frame before the frame is re-posted, so
     * subscribers get the raw hex fields at their original indexes.
     */
    public static final String REALTIME_3932_DATA = "Device3932Activity.REALTIME_3932_DATA";
    public static final String DISCONNECT_3932_DEVICE = "Device3932Activity.DISCONNECT_3932_DEVICE";
    public static final String RE_CONNECT_3932_DEVICE = "Device3932Activity.RE_CONNECT_3932_DEVICE";

    /**
     * Prefix of the preference key, completed with mDeviceId, that stores the device-clock time in
     * milliseconds of the last realtime record saved.
     */
    public static final String SP_3932_LAST_RECORD_SAVE_TIME_KEY = "3932_last_record_save_time_";
    /**
     * 上传记录时间间隔时间为 5 分钟
     */
    private static final int UPLOAD_3932_RECORD_INTERVAL_TIME = 5;

    /**
     * Polling timer, replaced by each intervalGetRealTimeData call and stopped on disconnect and
     * on destroy.
     */
    private Disposable mGetRealTimeDataDisposable;

    /**
     * Pads each date field to two digits, so 5 becomes "05"; used with mDateSb by getRecordDate.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Reused buffer for getRecordDate, emptied on each call, so its content is only valid until
     * the next call.
     */
    private StringBuilder mDateSb = new StringBuilder();

    private Activity3932ViewModel mActivity3932ViewModel;

    /**
     * WP3932 BLE 蓝牙连接操作类
     */
    private BleConnectHelper mWp3932BleConnectHelper;

    /**
     * Last known UV lamp state: set from "3b" and "2e" replies, cleared on disconnect and at
     * countdown end, and read to choose on or off when the toggle event arrives.
     */
    private boolean mUvState = false;
    /**
     * Single disinfection duration decoded from "1b" and "1f" replies and published to the
     * ViewModel.
     */
    private int mUvSingleStartTime = 0;

    /**
     * 高德地图定位
     */
    private AmapLocationHelper mAmapLocationHelper;

    /**
     * True from the moment a history read starts until dismissUploadDialog, so a second request
     * (for example from the record button) neither restarts the read nor clears the lists
     * mid-transfer.
     */
    private boolean mIsUploadHistory = false;
    /**
     * 上传紫外线历史记录列表
     */
    private List<Upload3931UvAnionRecordBean> mUvAnionHistoryRecordsList = new ArrayList<>();
    /**
     * 上传其它及移动历史记录列表
     */
    private List<UploadRecordBean> mOtherMoveHistoryRecordsList = new ArrayList<>();
    /**
     * 紫外线定时消毒信息列表
     */
    private List<Settings3931TimingBean> mUvTimingList = new ArrayList<>();

    /**
     * Created lazily by showUploadDialog and set back to null on dismiss, so each history upload
     * gets a new dialog.
     */
    private BaseDialog mUploadDialog;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewModel() {
        // Activity-scoped ViewModel that receives the single duration and the timing list parsed
        // from settings replies.
        mActivity3932ViewModel = new ViewModelProvider(this).get(Activity3932ViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Stored records are pushed first, whatever the connection state. The connect is posted
        // 500 ms later on the message handler, so removeAllMessages in releaseLocationBle cancels
        // it if the screen closes first; the lambda also rechecks the helper.
        if (!TextUtils.isEmpty(mDeviceMac)) {
            uploadUvAnionDbRecords(mDeviceMac);
        }
        mWp3932BleConnectHelper = new BleConnectHelper(this);
        mWp3932BleConnectHelper.setConnectListener(this);
        getMessageHandler().postDelayed(() -> {
            if (mWp3932BleConnectHelper != null) {
                mWp3932BleConnectHelper.connect(mDeviceMac);
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the system Bluetooth-enable request; a connect is retried only if the user
        // turned Bluetooth on.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH) {
            if (resultCode == RESULT_OK) {
                if (mWp3932BleConnectHelper != null) {
                    mWp3932BleConnectHelper.connect(mDeviceMac);
                }
            }
        }
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Launch extras take precedence over saved state. All three fragments get the same bundle,
        // but only the realtime fragment is added at start, and index 0 marks it current.
        Bundle bundle = savedInstanceState;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle = extras;
        }

        Device3932RealtimeFragment realtimeFragment = Device3932RealtimeFragment.newFragment(bundle);
        Device3932SettingsFragment settingsFragment = Device3932SettingsFragment.newFragment(bundle);
        Device3932UvTimingFragment uvTimingFragment = Device3932UvTimingFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment, uvTimingFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void onBackPressed() {
        // Index 1 (settings) returns to realtime and index 2 (UV timing) returns to settings with
        // the bar shown. Only other indexes close the activity, and the location helper and BLE
        // link are released after super.onBackPressed.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else if (mFragmentIndex == 2 || mFragmentIndex == 3) {
            hideUvOrAnionFragment();
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    /**
     * 返回设置页并显示底部导航栏
     */
    public void hideUvOrAnionFragment() {
        // Returns to settings (index 1) and shows the bottom bar that showUvOrAnionFragment hid.
        setCurrentTab(1);
        getUiDelegate().showView(binding.llDeviceBottomBar);
    }

    /**
     * 切换到指定页面并隐藏底部导航栏
     *
     * @param index 页面下标 0~2
     */
    public void showUvOrAnionFragment(int index) {
        // Indexes outside 0 to 2 are ignored, leaving the page and the bar unchanged.
        if (index >= 0 && index <= 2) {
            setCurrentTab(index);
            getUiDelegate().goneView(binding.llDeviceBottomBar);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Pairs with the unregister in onDestroy; onEventMainThread receives events only while
        // this class is registered.
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        // The record button first asks the device for history, which does nothing when not
        // connected or when a read is already running. It then opens the record screen with the
        // same extras.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            requestUvHistoryDeviceInfo();
            startActivity(Device3932RecordActivity.class, getIntent().getExtras());
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll timer, then releaseLocationBle cancels pending handler tasks, so no
        // delayed BLE write runs after destroy.
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }

    @Override
    public void onConnectedSuccess() {
        LogUtils.info(TAG, "设备蓝牙连接成功！");
        SmartHomeUtils.dismissCurrentActivityDialog();
        // Setup of MTU and clock continues from writeDescriptor and onMtuChanged; this only
        // reports the link.
        EventBus.getDefault().post(new String[]{CONNECT_3932_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        LogUtils.info(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_3932_DEVICE_FAILURE});
    }

    @Override
    public void onDisConnected() {
        LogUtils.info(TAG, "设备蓝牙连接断开！");
        // Stops polling and closes the upload dialog, which also clears mIsUploadHistory so the
        // next connection can read history again. The lamp is reported off with "00".
        stopDisposable(mGetRealTimeDataDisposable);
        dismissUploadDialog();
        mUvState = false;
        EventBus.getDefault().post(new String[]{DEVICE_3932_UV_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_3932_DEVICE});
        // When the helper reconnects automatically, the posted key comes back to
        // onEventMainThread, which disconnects and reconnects after one second.
        if (mWp3932BleConnectHelper != null && mWp3932BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_3932_DEVICE});
        }
    }

    @Override
    public void onMtuChanged(int mtuValue) {
        // A negotiated size above 20 continues setup by sending the phone clock; the device's "aa"
        // reply then starts the state, settings and history reads. A value of 20 or less stops
        // setup with an error dialog.
        if (mtuValue > 20) {
            sendTimeInfoDevice();
        } else {
            getUiDelegate().showToastDialog("蓝牙参数设置失败，请退出重试", ToastDialog.Type.ERROR);
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String charUuid) {
        if (mWp3932BleConnectHelper != null) {
            // Only the descriptor write for this characteristic triggers the MTU request; other
            // characteristics are ignored.
            if ("0000fff4-0000-1000-8000-00805f9b34fb".equals(charUuid)) {
                setBtMtu2Device();
            }
        }
    }

    @Override
    public void characteristicChange(String[] valueStrings) {
        // valueStrings holds one two-digit lowercase hex string per received byte, with the reply
        // code at index 0. Each case reads fields by fixed index, so a frame shorter than a case
        // expects throws from the array access or from parseInt.
        switch (valueStrings[0]) {
            case "aa":
                // 固件回复接收到设置的日期信息
                LogUtils.info(TAG, "硬件回复时间：" + Arrays.toString(valueStrings));
                // mIsFirstAdd comes from the base class. A newly added device has its stored
                // history erased instead of read, and the "ee" reply then loads settings.
                if (mIsFirstAdd) {
                    // 设备刚添加，清除设备历史记录
                    mIsFirstAdd = false;
                    clearHistoryDeviceInfo();
                } else {
                    // 正常获取相关历史记录
                    requestSettingsParameter();
                    // Settings (0xbf) are requested now and history (0xac) 2 s later;
                    // requestUvHistoryDeviceInfo does nothing if a read is already running.
                    getMessageHandler().postDelayed(this::requestUvHistoryDeviceInfo, 2000);
                }
                // Both branches ask for the full state after 300 ms, answered by "3b".
                getMessageHandler().postDelayed(this::getCurrentState, 300);
                // 隔1秒开启间隔10s获取实时数据
                intervalGetRealTimeData(1, 10, TimeUnit.SECONDS);
                break;

            case "0c":
                // 设备回复紫外线历史记录数据
                showUploadDialog();
                if (mUvAnionHistoryRecordsList != null) {
                    // Type "1" labels the record. Frames with an invalid start or stop date, or a
                    // duration that is not positive, yield null and are skipped.
                    Upload3931UvAnionRecordBean anionRecord = getUvAnionRecord(valueStrings, "1");
                    if (anionRecord != null) {
                        mUvAnionHistoryRecordsList.add(anionRecord);
                    }
                }
                break;
            case "ac":
                // 紫外线历史数据读取完成
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(valueStrings))) {
                    LogUtils.info(TAG, "读取紫外灯历史数据完成");
                    requestMoveHistoryDeviceInfo();
                }
                break;
            case "0e":
                // 设备回复其它历史记录数据
                showUploadDialog();
                if (mOtherMoveHistoryRecordsList != null) {
                    // Fields 1 to 6 are the record time. An invalid date drops the whole frame;
                    // otherwise six typed values from fields 7 to 17 are appended.
                    String recordDate = getRecordDate(valueStrings[1], valueStrings[2], valueStrings[3], valueStrings[4], valueStrings[5], valueStrings[6]);
                    if (!TextUtils.isEmpty(recordDate)) {
                        mOtherMoveHistoryRecordsList.addAll(getOtherRecordList(valueStrings, recordDate));
                    }
                }
                break;
            case "3d":
                // 移动历史记录数据
                showUploadDialog();
                // Movement frames must have exactly eight fields: six date bytes and one value
                // byte, stored in decimal as type "12"; for example "1a" becomes "26".
                if (mOtherMoveHistoryRecordsList != null && valueStrings.length == 8) {
                    String recordDate = getRecordDate(valueStrings[1], valueStrings[2], valueStrings[3], valueStrings[4], valueStrings[5], valueStrings[6]);
                    if (!TextUtils.isEmpty(recordDate)) {
                        String value = String.valueOf(Integer.parseInt(valueStrings[7], 16));
                        mOtherMoveHistoryRecordsList.add(new UploadRecordBean("12", mDeviceMac, value, recordDate, this));
                    }
                }
                break;
            case "dd":
                // The movement end marker chains to the other-history read (0xae), the last of the
                // three steps.
                if ("[dd, 00, 00, 00, 00]".equals(Arrays.toString(valueStrings))) {
                    LogUtils.info(TAG, "读取移动历史数据完成");
                    requestHistoryDeviceInfo();
                }
                break;
            case "ae":
                // 其它历史数据读取完成
                if ("[ae, 00, 00, 00, 00]".equals(Arrays.toString(valueStrings))) {
                    LogUtils.info(TAG, "读取其它历史数据完成");
                    // Upload order: when UV records exist they go first, and their completion
                    // uploads other records. If only other records exist they go straight up. If
                    // neither exists, the dialog is closed, which also re-enables history reads.
                    boolean uvEmpty = isEmpty(mUvAnionHistoryRecordsList);
                    boolean otherEmpty = isEmpty(mOtherMoveHistoryRecordsList);
                    if (uvEmpty && otherEmpty) {
                        dismissUploadDialog();
                    } else if (uvEmpty) {
                        saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
                    } else {
                        // 先上传紫外线数据
                        saveUvAnionHistoryRecord(mUvAnionHistoryRecordsList);
                    }
                }
                break;
            case "ee":
                // 清除历史记录回复
                if (valueStrings.length == 2 && "00".equals(valueStrings[1])) {
                    LogUtils.info(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            case "1d":
            case "1e":
                // 设置定时参数回复
                if ("01".equals(valueStrings[1]) && "00".equals(valueStrings[2])) {
                    // 定时预约数量达到上限
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN));
                } else {
                    // 重新读取参数设置数据
                    getMessageHandler().postDelayed(this::requestSettingsParameter, 100);
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                }
                break;
            case "bf":
                // 参数设置读取完成回复
                if ("[bf, 00, 00, 00, 00]".equals(Arrays.toString(valueStrings))) {
                    LogUtils.info(TAG, "读取参数设置完成");
                    mActivity3932ViewModel.getUvSingleStartTime().postValue(mUvSingleStartTime);
                    mActivity3932ViewModel.getUvTimingData().postValue(mUvTimingList);
                }
                break;
            case "1b":
                // 设置紫外线单次消毒时间返回
                mUvSingleStartTime = Integer.parseInt(valueStrings[1].concat(valueStrings[2]), 16);
                runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                mActivity3932ViewModel.getUvSingleStartTime().postValue(mUvSingleStartTime);
                break;
            case "1f":
                // 紫外线单次消毒时长
                mUvSingleStartTime = Integer.parseInt(valueStrings[1].concat(valueStrings[2]), 16);
                break;
            case "2b":
                // 定时消毒数据
                if (mUvTimingList != null) {
                    mUvTimingList.add(new Settings3931TimingBean(
                            String.valueOf(Integer.parseInt(valueStrings[1], 16)),
                            String.valueOf(Integer.parseInt(valueStrings[2], 16)),
                            String.valueOf(Integer.parseInt(valueStrings[3], 16)),
                            String.valueOf(Integer.parseInt(valueStrings[4], 16)),
                            String.valueOf(Integer.parseInt(valueStrings[5].concat(valueStrings[6]), 16)),
                            String.valueOf(Integer.parseInt(valueStrings[7], 16)),
                            String.valueOf(Integer.parseInt(valueStrings[8], 16)),
                            String.valueOf(Integer.parseInt(valueStrings[9], 16))
                    ));
                }
                break;
            case "0f":
                // 请求设备当前状态
                getCurrentState();
                break;
            case "2e":
                // 定时预约消毒开始
                if (!mUvState) {
                    runOnUiThread(() -> getUiDelegate().showShortToast(getString(R.string.appointment_of_disinfection_start)));
                    mUvState = true;
                    // Remaining time is field 5 times 60 plus field 6: "1e","00" gives 1800.
                    int time = Integer.parseInt(valueStrings[5], 16) * 60 + Integer.parseInt(valueStrings[6], 16);
                    EventBus.getDefault().post(new String[]{DEVICE_3932_UV_OPEN_CLOSE_STATE, "01", String.valueOf(time)});
                    // Field 3 of zero marks a one-time appointment. The entry whose number matches
                    // field 2 is disabled locally and the list is republished; only the first
                    // match is changed.
                    if (Integer.parseInt(valueStrings[3], 16) == 0) {
                        // 单次预约已执行，列表中对应定时改为关闭状态
                        String number = String.valueOf(Integer.parseInt(valueStrings[2], 16));
                        for (Settings3931TimingBean timingBean : mUvTimingList) {
                            if (number.equals(timingBean.getNumber())) {
                                timingBean.setEnable("0");
                                mActivity3932ViewModel.getUvTimingData().postValue(mUvTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
            case "3b":
                // 紫外线开关状态及剩余时间
                mUvState = "01".equals(valueStrings[3]);
                int time = Integer.parseInt(valueStrings[1], 16) * 60 + Integer.parseInt(valueStrings[2], 16);
                EventBus.getDefault().post(new String[]{DEVICE_3932_UV_OPEN_CLOSE_STATE, valueStrings[3], String.valueOf(time)});
                break;
            case "0b":
                // 设备实时数据，按间隔保存记录
                if (valueStrings.length > 1) {
                    saveOtherRecordIntervalTime(valueStrings);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 开始定时获取相关实时数据
     *
     * @param initialDelay 初始化延迟
     * @param period       间隔
     * @param unit         单位
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposing first keeps a single polling timer, since each "aa" reply calls this again.
        stopDisposable(mGetRealTimeDataDisposable);
        // The first tick comes after initialDelay and then one every period. Each tick writes 0xab
        // only while connected, and the timer ends on destroy through bindUntilEvent.
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, period, unit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    if (mWp3932BleConnectHelper != null && mWp3932BleConnectHelper.isConnected()) {
                        requestCurrentDeviceInfo();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] strings) {
        // Events arrive on the main thread; strings[0] is the key, and later elements are parsed
        // as each case needs.
        switch (strings[0]) {
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case RE_CONNECT_3932_DEVICE:
                // 自动连接
                if (mWp3932BleConnectHelper != null) {
                    // An already connected helper is left alone. Otherwise it is disconnected
                    // first and reconnected after 1 s through the handler, whose pending tasks
                    // releaseLocationBle clears.
                    if (!mWp3932BleConnectHelper.isConnected()) {
                        mWp3932BleConnectHelper.disconnect();
                        getMessageHandler().postDelayed(() -> mWp3932BleConnectHelper.connect(mDeviceMac), 1000);
                    }
                }
                break;
            case START_OR_STOP_3932_UV:
                // 开启关闭紫外线
                if (mWp3932BleConnectHelper != null && mWp3932BleConnectHelper.isConnected()) {
                    // Sends 1 when the lamp is believed off and 0 when on. mUvState is not changed
                    // here; "3b" and "2e" replies update it.
                    startOrStopUvDevice(!mUvState ? 1 : 0);
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case SETTINGS_3932_UV_APPOINTMENT_TIMING:
                // 设置或修改紫外线预约定时数据
                setUvTimingDisinfection(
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
            case SETTINGS_3932_UV_SINGLE_TIME_DURATION:
                // The duration string is sent by setUvParameter as a two-byte big-endian value.
                setUvParameter(Integer.parseInt(strings[1]));
                break;
            case DEVICE_3932_UV_COUNTDOWN_FINISH:
                // 实时数据界面倒计时结束
                mUvState = false;
                break;
            default:
                break;

        }
    }

    /**
     * 开启或关闭相关设备
     *
     * @param openOrClose 0 or 1，1：打开 0：关闭
     */
    public void startOrStopUvDevice(int openOrClose) {
        if (mWp3932BleConnectHelper != null) {
            // Two-byte command: 0xaf, then the state, with & 0xff keeping only the low byte of
            // openOrClose.
            byte[] byteArray = new byte[]{
                    (byte) 0xaf,
                    (byte) (openOrClose & 0xff)
            };
            mWp3932BleConnectHelper.writeValue(byteArray);
        }
    }

    /**
     * 固件回复日期格式错误，过滤掉
     *
     * @param dateSource 传入日期数据
     * @return 格式化后的日期，无效时为 null
     */
    private String getRecordDate(String... dateSource) {
        // A year byte of "00" marks an empty record, so it is rejected before any parsing.
        if ("00".equals(dateSource[0])) {
            return null;
        }

        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        // Each field is hex. The first plus 2000 gives the year, and the rest are padded to two
        // digits, so "0c" becomes "12" and "05" stays "05", giving "yyyy-MM-dd HH:mm:ss".
        mDateSb.append(Integer.parseInt(dateSource[0], 16) + 2000);
        mDateSb.append("-").append(mDecimalFormat.format(Integer.parseInt(dateSource[1], 16)));
        mDateSb.append("-").append(mDecimalFormat.format(Integer.parseInt(dateSource[2], 16)));
        mDateSb.append(" ").append(mDecimalFormat.format(Integer.parseInt(dateSource[3], 16)));
        mDateSb.append(":").append(mDecimalFormat.format(Integer.parseInt(dateSource[4], 16)));
        mDateSb.append(":").append(mDecimalFormat.format(Integer.parseInt(dateSource[5], 16)));

        // Out-of-range fields still parse as hex, so the text is checked by
        // SmartHomeUtils.isDateTimeFormat, and null is returned when the check fails.
        if (SmartHomeUtils.isDateTimeFormat(mDateSb)) {
            return mDateSb.toString();
        } else {
            return null;
        }
    }
    /**
     * 设置紫外线定时消毒内容
     *
     * @param number              序列号
     * @param enable              编辑使能
     * @param cycle               循环
     * @param effectiveDate       有效期
     * @param timeDuration        时长
     * @param openOrCloseDeviceOr 开关状态及设备选择
     * @param parameterLamp       灯状态参数
     * @param reserveValue        预留值
     */
    public void setUvTimingDisinfection(int number, int enable, int cycle, int effectiveDate, int timeDuration, int openOrCloseDeviceOr,
                                        int parameterLamp, int reserveValue) {
        if (mWp3932BleConnectHelper != null) {
            // The duration becomes four hex digits split into a high and a low byte: 300 gives
            // "012c", sent as 0x01 then 0x2c. Only values up to 65535 fit in the two bytes.
            String hexTimeDuration = String.format("%04x", timeDuration);
            // Ten-byte frame whose layout the "2b" settings reply mirrors field for field.
            byte[] byteArray = new byte[]{
                    (byte) 0xbd,
                    (byte) (number & 0xff),
                    (byte) (enable & 0xff),
                    (byte) (cycle & 0xff),
                    (byte) (effectiveDate & 0xff),
                    (byte) (Integer.parseInt(hexTimeDuration.substring(0, 2), 16) & 0xff),
                    (byte) (Integer.parseInt(hexTimeDuration.substring(2, 4), 16) & 0xff),
                    (byte) (openOrCloseDeviceOr & 0xff),
                    (byte) (parameterLamp & 0xff),
                    (byte) (reserveValue & 0xff)
            };
            mWp3932BleConnectHelper.writeValue(byteArray);
        }
    }

    /**
     * 设置紫外线消毒的工作时长
     *
     * @param timeDuration 工作时长
     */
    public void setUvParameter(int timeDuration) {
        if (mWp3932BleConnectHelper != null) {
            // Same two-byte big-endian encoding as the timing duration; the device answers with
            // "1b".
            String hexTimeDuration = String.format("%04x", timeDuration);
            byte[] byteArray = new byte[]{
                    (byte) 0xbb,
                    (byte) (Integer.parseInt(hexTimeDuration.substring(0, 2), 16) & 0xff),
                    (byte) (Integer.parseInt(hexTimeDuration.substring(2, 4), 16) & 0xff)
            };
            mWp3932BleConnectHelper.writeValue(byteArray);
        }
    }

    /**
     * 请求获取定时预约模式参数
     */
    public void requestSettingsParameter() {
        if (mWp3932BleConnectHelper != null) {
            // Clearing before the request lets the following "2b" frames rebuild the list from
            // scratch, with "bf" marking the end.
            if (mUvTimingList != null) {
                mUvTimingList.clear();
            }
            mWp3932BleConnectHelper.writeValue(new byte[]{(byte) 0xbf});
        }
    }

    /**
     * 清除设备相关历史记录
     */
    public void clearHistoryDeviceInfo() {
        if (mWp3932BleConnectHelper != null) {
            // The device answers "ee", which characteristicChange turns into a settings reload.
            mWp3932BleConnectHelper.writeValue(new byte[]{(byte) 0xee});
        }
    }

    /**
     * 请求获取其它相关历史记录
     *
     * @see #requestMoveHistoryDeviceInfo()
     * @see #requestUvHistoryDeviceInfo()
     */
    public void requestHistoryDeviceInfo() {
        if (mWp3932BleConnectHelper != null) {
            // Third step of the history chain, sent after the movement end marker; records arrive
            // as "0e" and end with "ae".
            mWp3932BleConnectHelper.writeValue(new byte[]{(byte) 0xae});
        }
    }

    /**
     * 请求获取移动历史记录
     */
    public void requestMoveHistoryDeviceInfo() {
        if (mWp3932BleConnectHelper != null) {
            // Second step, sent after the UV end marker; records arrive as "3d" and end with "dd".
            mWp3932BleConnectHelper.writeValue(new byte[]{(byte) 0xdd});
        }
    }

    /**
     * 请求获取紫外线历史记录
     */
    public void requestUvHistoryDeviceInfo() {
        // First step of the history chain, skipped when not connected or when a read is in
        // progress. Both lists are emptied and the flag is set before the write, so frames from
        // this read start on empty lists.
        if (mWp3932BleConnectHelper != null && mWp3932BleConnectHelper.isConnected() && !mIsUploadHistory) {
            // 清空历史数据列表
            if (mUvAnionHistoryRecordsList != null) {
                mUvAnionHistoryRecordsList.clear();
            }
            if (mOtherMoveHistoryRecordsList != null) {
                mOtherMoveHistoryRecordsList.clear();
            }
            mIsUploadHistory = true;
            mWp3932BleConnectHelper.writeValue(new byte[]{(byte) 0xac});
        }
    }
    /**
     * 获取当前所有状态
     */
    public void getCurrentState() {
        if (mWp3932BleConnectHelper != null) {
            // Answered by "3b" with the lamp state and remaining time; also sent when the device
            // itself sends "0f".
            mWp3932BleConnectHelper.writeValue(new byte[]{(byte) 0xdb});
        }
    }

    /**
     * 请求获取当前设备数据
     */
    public void requestCurrentDeviceInfo() {
        if (mWp3932BleConnectHelper != null) {
            // Answered by a "0b" realtime frame.
            mWp3932BleConnectHelper.writeValue(new byte[]{(byte) 0xab});
        }
    }

    /**
     * 返回紫外线上传历史记录
     *
     * @param otherParams 数据数组
     * @param type        记录类型
     * @return 解析处理后的记录，无效时为 null
     */
    private Upload3931UvAnionRecordBean getUvAnionRecord(String[] otherParams, String type) {
        // Needs at least 13 fields: start time in fields 1 to 6 and stop time in fields 7 to 12.
        String startTime = getRecordDate(otherParams[1], otherParams[2], otherParams[3], otherParams[4], otherParams[5], otherParams[6]);
        String stopTime = getRecordDate(otherParams[7], otherParams[8], otherParams[9], otherParams[10], otherParams[11], otherParams[12]);
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(stopTime)) {
            return null;
        }
        // Duration is stop minus start in whole seconds, so 10:00:00 to 10:30:00 gives 1800. Zero
        // or negative durations are rejected.
        int duration = (int) ((DateUtils.parseTimeMillis(stopTime, "yyyy-MM-dd HH:mm:ss") - DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss")) / 1000);
        if (duration <= 0) {
            return null;
        }
        return new Upload3931UvAnionRecordBean(type, mDeviceMac, startTime, stopTime, duration, this);
    }

    /**
     * 单条设备相关参数保存记录，间隔 5 分钟保存一次
     *
     * @param dateSource 设备返回数据
     */
    private void saveOtherRecordIntervalTime(String[] dateSource) {
        // The timestamp comes from the device frame, not the phone clock.
        String time = getRecordDate(dateSource[1], dateSource[2], dateSource[3], dateSource[4], dateSource[5], dateSource[6]);
        if (!TextUtils.isEmpty(time)) {
            // A missing preference defaults to 0, so the first valid frame for a device is saved.
            long lastSaveTime = (long) PrefsUtils.getDataPref(this, SP_3932_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), 0L);
            long dateTimeMillis = DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss");
            // Saves when at least 300000 ms (5 minutes) of device time has passed since the stored
            // mark. The mark is updated as soon as the save starts, whatever the upload's outcome.
            if (dateTimeMillis - lastSaveTime >= 5 * 60 * 1000) {
                // 当大于间隔时间时，保存记录
                LogUtils.info(TAG, "保存记录间隔时间到：保存记录！");
                saveOneOtherRecord(getOtherRecordList(dateSource, time));
                PrefsUtils.putDataPref(this, SP_3932_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), dateTimeMillis);
            }
            // Overwrites the code in the caller's array and re-posts it; frames with an invalid
            // date are neither saved nor posted.
            dateSource[0] = REALTIME_3932_DATA;
            EventBus.getDefault().post(dateSource);
        }
    }

    /**
     * 解析设备数据为各项记录，"0b" 数据与其它数据的字段位置不同
     *
     * @param valueStrings 设备数据数组
     * @param recordDate   记录时间
     * @return 返回初步处理后的数据集合
     */
    private List<UploadRecordBean> getOtherRecordList(String[] valueStrings, String recordDate) {
        String r1, r2, r3, r4, r5, ozone;
        // In a "0b" frame the values sit three positions later than in "0e" (indexes 10-20 instead
        // of 7-17). Two-byte values are big-endian. r1 and r2 are divided by 10 ("01","f4" gives
        // 500, then 50.0); r1, the temperature, is signed ("ff","9c" gives -10.0). r3 and r4 are
        // divided by 1000. r5 is taken raw. Ozone is the byte times 5 ("0a" gives 50).
        if ("0b".equals(valueStrings[0])) {
            r1 = String.valueOf((short) Integer.parseInt(valueStrings[10].concat(valueStrings[11]), 16) / 10f);
            r2 = String.valueOf(Integer.parseInt(valueStrings[12].concat(valueStrings[13]), 16) / 10f);
            r3 = String.valueOf(Integer.parseInt(valueStrings[14].concat(valueStrings[15]), 16) / 1000f);
            r4 = String.valueOf(Integer.parseInt(valueStrings[16].concat(valueStrings[17]), 16) / 1000f);
            r5 = String.valueOf(Integer.parseInt(valueStrings[18].concat(valueStrings[19]), 16));
            ozone = String.valueOf(Integer.parseInt(valueStrings[20], 16) * 5);
        } else {
            r1 = String.valueOf((short) Integer.parseInt(valueStrings[7].concat(valueStrings[8]), 16) / 10f);
            r2 = String.valueOf(Integer.parseInt(valueStrings[9].concat(valueStrings[10]), 16) / 10f);
            r3 = String.valueOf(Integer.parseInt(valueStrings[11].concat(valueStrings[12]), 16) / 1000f);
            r4 = String.valueOf(Integer.parseInt(valueStrings[13].concat(valueStrings[14]), 16) / 1000f);
            r5 = String.valueOf(Integer.parseInt(valueStrings[15].concat(valueStrings[16]), 16));
            ozone = String.valueOf(Integer.parseInt(valueStrings[17], 16) * 5);
        }
        // Arrays.asList gives a fixed-size list; callers only iterate it or copy it with addAll.
        // Types "2" to "6" and "14" label r1 to r5 and ozone.
        List<UploadRecordBean> otherRecordList = Arrays.asList(
                new UploadRecordBean("2", mDeviceMac, r1, recordDate, this),
                new UploadRecordBean("3", mDeviceMac, r2, recordDate, this),
                new UploadRecordBean("4", mDeviceMac, r3, recordDate, this),
                new UploadRecordBean("5", mDeviceMac, r4, recordDate, this),
                new UploadRecordBean("6", mDeviceMac, r5, recordDate, this),
                new UploadRecordBean("14", mDeviceMac, ozone, recordDate, this)
        );
        return otherRecordList;
    }

    /**
     * 保存其它记录至本地数据库
     */
    private void saveOtherRecordsToDb(List<UploadRecordBean> dateList) {
        // Each record is saved in its own try, so one failed insert does not stop the rest.
        if (!isEmpty(dateList)) {
            for (UploadRecordBean uploadBean : dateList) {
                try {
                    RecordQueryUtils.saveRecord(new Records3931OtherTable(mDeviceMac,
                            uploadBean.getDataType(),
                            uploadBean.getTime(),
                            uploadBean.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 保存紫外线记录至本地数据库
     */
    private void saveUvAnionRecordsToDb(List<Upload3931UvAnionRecordBean> dateList) {
        // Same per-record handling as saveOtherRecordsToDb, keyed by the MAC stored in each bean.
        if (!isEmpty(dateList)) {
            for (Upload3931UvAnionRecordBean uploadBean : dateList) {
                try {
                    RecordQueryUtils.saveRecord(new Records3931UvAnionTable(uploadBean.getMac(),
                            uploadBean.getType(),
                            uploadBean.getStartTime(),
                            uploadBean.getStopTime(),
                            uploadBean.getDuration()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 发送相关时间信息至对应设备
     */
    private void sendTimeInfoDevice() {
        if (mWp3932BleConnectHelper != null) {
            // Calendar.MONTH is zero-based, hence the +1. DAY_OF_WEEK runs from 1 (Sunday) to 7,
            // so subtracting 1 gives 0 to 6. The year is sent as an offset from 2000, matching
            // getRecordDate's decoding.
            Calendar instance = Calendar.getInstance();
            // 获取当前时间、日期等相关的信息
            byte[] byteArray = new byte[]{
                    (byte) 0xaa,
                    (byte) ((instance.get(Calendar.YEAR) - 2000) & 0xff),
                    (byte) ((instance.get(Calendar.MONTH) + 1) & 0xff),
                    (byte) (instance.get(Calendar.DATE) & 0xff),
                    (byte) (instance.get(Calendar.HOUR_OF_DAY) & 0xff),
                    (byte) (instance.get(Calendar.MINUTE) & 0xff),
                    (byte) (instance.get(Calendar.SECOND) & 0xff),
                    (byte) ((instance.get(Calendar.DAY_OF_WEEK) - 1) & 0xff)
            };
            mWp3932BleConnectHelper.writeValue(byteArray);
        }
    }
    /**
     * 设置设备 BT mtu，成功回调 {@link #onMtuChanged(int)}
     */
    private void setBtMtu2Device() {
        if (mWp3932BleConnectHelper != null) {
            // Requests an MTU of 30; the result arrives in onMtuChanged.
            mWp3932BleConnectHelper.requestMtu(30);
        }
    }
    /**
     * 显示上传数据中..弹窗
     */
    private void showUploadDialog() {
        // Skipped while the activity is finishing, so no dialog is shown on a closing window.
        if (isFinishing()) {
            return;
        }
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        if (mUploadDialog != null) {
            mUploadDialog.show();
        }
    }
    /**
     * 消失上传数据中..弹窗
     */
    private void dismissUploadDialog() {
        try {
            // The finally block runs even if dismiss throws, so the dialog reference and the
            // history flag are always reset.
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("dismissUploadDialog():" + e.toString());
        } finally {
            mUploadDialog = null;
            mIsUploadHistory = false;
        }
    }
    /**
     * 释放定位及蓝牙连接
     */
    private void releaseLocationBle() {
        // Called from both the back press and onDestroy. The fields are nulled, so a second call
        // only clears the handler.
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (mWp3932BleConnectHelper != null) {
            mWp3932BleConnectHelper.release();
            mWp3932BleConnectHelper = null;
        }
        // 移除等待中的定时任务
        getMessageHandler().removeAllMessages();
    }
    /**
     * 单次记录上传，带定位信息
     */
    private void saveOneOtherRecord(List<UploadRecordBean> uploadRecordList) {
        // Offline, records go straight to the database without a location. Online, a location
        // lookup is started and the upload happens in its callback.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A non-null helper means a lookup or its upload is still pending; the call then
            // returns without handling this list.
            if (mAmapLocationHelper != null) {
                return;
            }
            mAmapLocationHelper = new AmapLocationHelper(this, true) {
                @Override
                public void onLocationSuccess(Location location) {
                    LogUtils.info(TAG, "saveOnRecord GET Location......");
                    // Rechecked because releaseLocationBle may have cleared the field while the
                    // lookup was running.
                    if (mAmapLocationHelper == null) {
                        return;
                    }

                    String lon = String.valueOf(location.getLongitude());
                    String lat = String.valueOf(location.getLatitude());
                    LogUtils.info(TAG, "Location longitude:" + lon + "---latitude:" + lat);
                    // Every record in the batch gets the same coordinates. The helper stays alive
                    // until insert3932OneOtherRecord's response stops it.
                    for (UploadRecordBean record : uploadRecordList) {
                        record.setLongitude(lon);
                        record.setLatitude(lat);
                    }
                    insert3932OneOtherRecord(uploadRecordList);
                }

                @Override
                public void onLocationFailed() {
                    if (mAmapLocationHelper == null) {
                        return;
                    }
                    // Cleared before the upload, so later saves are not blocked by this failed
                    // lookup.
                    mAmapLocationHelper.stop();
                    mAmapLocationHelper = null;
                    // 定位失败，不带位置上传
                    insert3932OneOtherRecord(uploadRecordList);
                }
            };
        } else {
            saveOtherRecordsToDb(uploadRecordList);
        }
    }
    /**
     * 紫外线历史记录上传，完成后继续上传其它历史记录
     *
     * @see #saveOtherHistoryRecord(List)
     */
    private void saveUvAnionHistoryRecord(List<Upload3931UvAnionRecordBean> uvAnionHistoryRecordsListTemp) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // zip pairs each 60-record chunk with a 100 ms interval tick, so chunks go out at most
            // one per 100 ms, and the zip completes when the chunk source does. 130 records give
            // (130+59)/60 = 3 chunks of 60, 60 and 10; an empty list emits nothing and goes
            // straight to onComplete.
            Observable.zip(Observable.create(new ObservableOnSubscribe<List<Upload3931UvAnionRecordBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<Upload3931UvAnionRecordBean>> emitter) throws Exception {
                            int size = uvAnionHistoryRecordsListTemp.size();
                            int loopCount = (size + 60 - 1) / 60;  // 向上取整
                            for (int i = 0; i < loopCount; i++) {
                                int fromIndex = i * 60;
                                int toIndex = Math.min((i + 1) * 60, size);
                                // Each chunk is copied out of the list, so the clear in onComplete
                                // does not affect chunks already handed on.
                                List<Upload3931UvAnionRecordBean> list = new ArrayList<>(uvAnionHistoryRecordsListTemp.subList(fromIndex, toIndex));
                                emitter.onNext(list);
                            }
                            emitter.onComplete();
                        }
                    }), Observable.interval(100, TimeUnit.MILLISECONDS),
                            (list, aLong) -> {
                                return list;
                            })
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<Upload3931UvAnionRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Upload3931UvAnionRecordBean> list) {
                            // Each chunk is a separate API call that onNext does not wait for, so
                            // onComplete can run while uploads are still pending.
                            insert3932UvAnionRecord(list);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The parameter is the mUvAnionHistoryRecordsList member itself, so
                            // this empties the member too. The chunks were copied out of that
                            // same list.
                            uvAnionHistoryRecordsListTemp.clear();
                            if (isEmpty(mOtherMoveHistoryRecordsList)) {
                                dismissUploadDialog();
                                getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                            } else {
                                saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
                            }
                        }
                    });
        } else {
            // Offline, the records go to the database in one pass, and the chain continues to
            // other records as the online completion does.
            saveUvAnionRecordsToDb(uvAnionHistoryRecordsListTemp);
            if (isEmpty(mOtherMoveHistoryRecordsList)) {
                dismissUploadDialog();
                getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
            } else {
                saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
            }
        }
    }
    /**
     * 其它历史记录上传，不包括紫外线记录
     */
    private void saveOtherHistoryRecord(List<UploadRecordBean> mOtherMoveHistoryRecordsListTemp) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(Observable.create(new ObservableOnSubscribe<List<UploadRecordBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<UploadRecordBean>> emitter) throws Exception {
                            int size = mOtherMoveHistoryRecordsListTemp.size();
                            // Same 60-record batching and 100 ms pacing as the UV upload.
                            int loopCount = (size + 60 - 1) / 60;  // 向上取整
                            for (int i = 0; i < loopCount; i++) {
                                int fromIndex = i * 60;
                                int toIndex = Math.min((i + 1) * 60, size);
                                List<UploadRecordBean> list = new ArrayList<>(mOtherMoveHistoryRecordsListTemp.subList(fromIndex, toIndex));
                                emitter.onNext(list);
                            }
                            emitter.onComplete();
                        }
                    }), Observable.interval(100, TimeUnit.MILLISECONDS), (list, aLong) -> list)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<UploadRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadRecordBean> list) {
                            insert3932OtherRecord(list);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Clears the passed list (mOtherMoveHistoryRecordsList at both call
                            // sites) and closes the dialog, which ends the history read.
                            mOtherMoveHistoryRecordsListTemp.clear();
                            dismissUploadDialog();
                            getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                        }
                    });
        } else {
            // The offline path stores everything and ends the history read the same way.
            saveOtherRecordsToDb(mOtherMoveHistoryRecordsListTemp);
            dismissUploadDialog();
            getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
        }
    }
    /**
     * 调用接口保存紫外线记录信息
     *
     * @param dateList 紫外线上传记录信息
     */
    private void insert3932UvAnionRecord(List<Upload3931UvAnionRecordBean> dateList) {
        LogUtils.info(TAG, "insert3932UvAnionRecord:" + GsonUtils.getInstance().getGson().toJson(dateList));
        // Sends the batch as a JSON string. doOnDispose stores the batch locally when the request
        // is disposed, for example when bindUntilEvent cuts it on destroy.
        RetrofitClient.getApiService().saveTootStartRecords(GsonUtils.getInstance().getGson().toJson(dateList), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnDispose(() -> saveUvAnionRecordsToDb(dateList))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {

                    }

                    // A failed upload (business or network error) stores the batch locally. A
                    // success response is not inspected.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 上传失败，保存至本地
                        saveUvAnionRecordsToDb(dateList);
                    }
                });
    }

    /**
     * 调用接口保存其它相关记录信息
     *
     * @param dateList 其它相关记录参数信息
     */
    private void insert3932OtherRecord(List<UploadRecordBean> dateList) {
        LogUtils.info(TAG, "insert3932OtherRecord:" + GsonUtils.getInstance().getGson().toJson(dateList));
        // Same as the UV upload: JSON body, local save on dispose or error, and the success
        // response not inspected.
        RetrofitClient.getApiService().saveTootRecords(GsonUtils.getInstance().getGson().toJson(dateList), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnDispose(() -> saveOtherRecordsToDb(dateList))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 上传失败，保存至本地
                        saveOtherRecordsToDb(dateList);
                    }
                });
    }
    /**
     * 调用接口保存其它相关记录信息，存在经纬度信息
     *
     * @param dateList 其它相关记录参数信息
     */
    private void insert3932OneOtherRecord(List<UploadRecordBean> dateList) {
        LogUtils.info(TAG, "insert3932OneOtherRecord:" + GsonUtils.getInstance().getGson().toJson(dateList));
        // Unlike the batch uploads, success is checked here. A retCode of 0 shows a toast and
        // frees the location helper; on error the helper is freed and the batch stored locally.
        RetrofitClient.getApiService().saveTootRecords(GsonUtils.getInstance().getGson().toJson(dateList), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                            if (mAmapLocationHelper != null) {
                                mAmapLocationHelper.stop();
                                mAmapLocationHelper = null;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.stop();
                            mAmapLocationHelper = null;
                        }
                        // 上传失败，保存至本地
                        saveOtherRecordsToDb(dateList);
                    }
                });
    }
    /**
     * 从本地数据库取出紫外线记录上传，完成后上传其它记录
     */
    @SuppressLint("CheckResult")
    private void uploadUvAnionDbRecords(String mac) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Runs from initData when online: builds upload beans from the stored UV rows for this
            // MAC.
            Observable.zip(Observable.<List<Upload3931UvAnionRecordBean>>create(emitter -> {
                        List<Upload3931UvAnionRecordBean> setList = new ArrayList<>();
                        List<Records3931UvAnionTable> recordTables = RecordQueryUtils.findRecords3931UvAnionByMac(mac);
                        for (Records3931UvAnionTable uvAnionTable : recordTables) {
                            setList.add(new Upload3931UvAnionRecordBean(
                                    uvAnionTable.getType(),
                                    uvAnionTable.getMac(),
                                    uvAnionTable.getStartTime(),
                                    uvAnionTable.getStopTime(),
                                    uvAnionTable.getDuration(),
                                    this));
                        }
                        // Local rows are deleted right after they are read, before any upload.
                        // Batches whose upload fails or is disposed are written back by
                        // insert3932UvAnionRecord.
                        RecordQueryUtils.deleteRecords3931UvAnionByMac(mac);

                        int size = setList.size();
                        int loopCount = (size + 60 - 1) / 60;  // 向上取整
                        for (int i = 0; i < loopCount; i++) {
                            int fromIndex = i * 60;
                            int toIndex = Math.min((i + 1) * 60, size);
                            // Unlike the history uploads, chunks are subList views of setList,
                            // which is not modified after this point.
                            List<Upload3931UvAnionRecordBean> list = setList.subList(fromIndex, toIndex);
                            emitter.onNext(list);
                        }
                        emitter.onComplete();
                    }), Observable.interval(100, TimeUnit.MILLISECONDS),
                            (list, aLong) -> {
                                return list;
                            })
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<Upload3931UvAnionRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Upload3931UvAnionRecordBean> list) {
                            insert3932UvAnionRecord(list);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Stored other records are uploaded only once every UV chunk has been
                            // emitted; an error in the UV chain skips this step because onError is
                            // empty.
                            uploadOtherDbRecords(mDeviceMac);
                        }
                    });
        }
    }
    /**
     * 从本地数据库取出其它记录上传
     */
    @SuppressLint("CheckResult")
    private void uploadOtherDbRecords(String mac) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Same read, delete, 60-record chunking and 100 ms pacing as the UV pass, with each
            // chunk sent through insert3932OtherRecord.
            Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
                List<UploadRecordBean> setList = new ArrayList<>();
                List<Records3931OtherTable> recordTables = RecordQueryUtils.findRecords3931OtherByMac(mac);
                for (Records3931OtherTable otherRecordTable : recordTables) {
                    setList.add(new UploadRecordBean(
                            otherRecordTable.getDataType(),
                            otherRecordTable.getMac(),
                            otherRecordTable.getValue(),
                            otherRecordTable.getTime(),
                            this));
                }
                // Rows are deleted before the upload; batches whose upload fails or is disposed
                // are written back by insert3932OtherRecord.
                RecordQueryUtils.deleteRecords3931OtherByMac(mac);
                int size = setList.size();
                int loopCount = (size + 60 - 1) / 60;  // 向上取整
                for (int i = 0; i < loopCount; i++) {
                    int fromIndex = i * 60;
                    int toIndex = Math.min((i + 1) * 60, size);
                    List<UploadRecordBean> list = setList.subList(fromIndex, toIndex);
                    emitter.onNext(list);
                }
                emitter.onComplete();
            }), Observable.interval(100, TimeUnit.MILLISECONDS),
                            (list, aLong) -> {
                                return list;
                            })
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(list -> {
                        insert3932OtherRecord(list);
                    });
        }
    }

}
