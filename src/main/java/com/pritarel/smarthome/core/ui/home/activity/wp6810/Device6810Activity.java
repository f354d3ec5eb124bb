/*
 * Drives one Bluetooth LE particulate sensor from a single screen. It connects through
 * BleConnectHelper, then runs a handshake: notification enables, a random six-digit password and a
 * clock frame. After that it decodes the 20-value frames the sensor pushes. Real-time frames are
 * folded into a running maximum and saved as one record once the stored last-save time is five
 * minutes old, to the server with a location or to the local database when offline. History frames
 * are collected one by one and uploaded in paced batches of 60 beans, and local rows are uploaded
 * at start and deleted only after every batch succeeds. Fragments get results as String[] or
 * Object[] EventBus events whose first element is one of the key constants.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6810;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.Records6810Table;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.ui.home.fragment.wp6810.Device6810RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6810.Device6810SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As the helper's listener it receives connection state, descriptor and characteristic callbacks;
 * it also subscribes to its own reconnect event.
 */
public class Device6810Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {
    private static final String TAG = "Device6810Activity";

    /**
     * isSaveRecord turns this into 5 * 60 * 1000 = 300000 ms between saved records.
     */
    private static final int UPLOAD_RECORD_INTERVAL_TIME = 5;  //上传记录间隔时间单位：分钟
    /**
     * Event keys; each is sent as element 0 of an array on the default EventBus, with any payload
     * in the elements after it.
     */
    public static final String RE_CONNECT_6810_DEVICE = "Device6810Activity.RE_CONNECT_6810_DEVICE";
    public static final String REALTIME_6810_DATA = "Device6810Activity.REALTIME_6810_DATA";
    public static final String REALTIME_6810_DATA_INTERVAL = "Device6810Activity.REALTIME_6810_DATA_INTERVAL";
    public static final String QUERY_6810_MOST_RECENTLY_DETAIL_RECORDS = "Device6810Activity.QUERY_6810_MOST_RECENTLY_DETAIL_RECORDS";
    public static final String DISCONNECT_6810_DEVICE = "Device6810Activity.DISCONNECT_6810_DEVICE";
    public static final String QUERY_6810_TODAY_RECORDS = "Device6810Activity.QUERY_6810_TODAY_RECORDS";
    public static final String CONNECT_6810_DEVICE_SUCCESS = "Device6810Activity.CONNECT_6810_DEVICE_SUCCESS";
    public static final String CONNECT_6810_DEVICE_FAILURE = "Device6810Activity.CONNECT_6810_DEVICE_FAILURE";
    public static final String SETTINGS_6810_UPDATE_DEVICE_NAME = "Device6810Activity.SETTINGS_6810_UPDATE_DEVICE_NAME";

    /**
     * These are final with literal values, so they are constant variables and can serve as case
     * labels in writeDescriptor as well as for characteristic lookup.
     */
    private final String UUID_FFE1 = "0000ffe1-0000-1000-8000-00805f9b34fb";
    private final String UUID_FFE3 = "0000ffe3-0000-1000-8000-00805f9b34fb";
    private final String UUID_FFE4 = "0000ffe4-0000-1000-8000-00805f9b34fb";
    private final String UUID_FFE5 = "0000ffe5-0000-1000-8000-00805f9b34fb";
    private final String UUID_FFF3 = "0000fff3-0000-1000-8000-00805f9b34fb";
    /**
     * The device id is appended, so each device keeps its own last-save time in milliseconds.
     */
    public static final String SP_6810_LAST_RECORD_TIME_KEY = "6810_last_record_save_time_";

    /**
     * All five are resolved together the first time writeDescriptor runs with a GATT, and stay
     * null until then.
     */
    private BluetoothGattCharacteristic mCharacteristicF3 = null;
    private BluetoothGattCharacteristic mCharacteristicE1 = null;
    private BluetoothGattCharacteristic mCharacteristicE3 = null;
    private BluetoothGattCharacteristic mCharacteristicE4 = null;
    private BluetoothGattCharacteristic mCharacteristicE5 = null;
    private BleConnectHelper mWp6810BleConnectHelper;

    private AmapLocationHelper mAmapLocationHelper;
    private BaseDialog mUploadDialog;
    /**
     * Running maximum of the current save interval; null means the next frame starts a new
     * interval.
     */
    private int[] mLastUploadDataArray;
    /**
     * Shared by getRecordDate, which is synchronized because it reuses this builder.
     */
    private StringBuilder mDateSb = new StringBuilder();
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Value at data[18] of the last accepted frame; a frame carrying the same value right after it
     * is dropped as a repeat.
     */
    private int mLastIndex = -1;
    /**
     * Time of the newest server record, sent to the sensor as the start point for history; 0 until
     * query6810MostRecentlyDetailRecords succeeds.
     */
    private long mLastRecordTime = 0L;
    /**
     * Latest server value per data type (1, 9, 10, 11, as built in getRecordList), replayed to
     * listeners when a connection fails.
     */
    private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(4);
    /**
     * Timeout for a history transfer; replaced each time another history frame is requested.
     */
    private Disposable mHistoryRecordsDisposable;
    /**
     * History frames received so far; cleared once they are uploaded or written to the local
     * database.
     */
    private List<int[]> mHistoryRecordsList = new ArrayList<>();
    /**
     * Local-database upload bookkeeping: batches in flight, whether any batch failed, and whether
     * all batches were emitted; deleteDbRecordsIfUploaded checks all three.
     */
    private int mDbUploadPending;
    private boolean mDbUploadFailed;
    private boolean mDbUploadCompleted;
    private boolean get135 = false;//是否收到过135数据
    private int[] do135Data;//135的数据
    private int do135Time = 0;//收到135的数据次数

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Index 1 is the settings tab, so back first returns to the realtime tab and only leaves
        // the screen from there, releasing location and Bluetooth as it goes.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both server calls need the MAC; the local upload also needs a network, and without one
        // the rows stay for a later start.
        if (!TextUtils.isEmpty(mDeviceMac)) {
            query6810MostRecentlyDetailRecords(mDeviceMac);
            if (NetworkUtils.isNetworkAvailable(this)) {
                uploadDbRecords(mDeviceMac);
            }
        }
        mWp6810BleConnectHelper = new BleConnectHelper(this);
        mWp6810BleConnectHelper.setConnectListener(this);
        // The first connect waits 1500 ms; the null check covers a release by back or destroy
        // within that delay.
        getMessageHandler().postDelayed(() -> {
            if (mWp6810BleConnectHelper != null) mWp6810BleConnectHelper.connect(mDeviceMac);
        }, 1500);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Intent extras take priority over saved state, so both fragments get the same arguments.
        Device6810RealtimeFragment realtimeFragment = Device6810RealtimeFragment.newFragment(bundle != null ? bundle : savedInstanceState);
        Device6810SettingsFragment settingsFragment = Device6810SettingsFragment.newFragment(bundle != null ? bundle : savedInstanceState);
        // The array order fixes the tab indexes used by setCurrentTab and onBackPressed: 0 is
        // realtime, 1 is settings. Only the realtime fragment is added here.
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Paired with the unregister in onDestroy; events reach onEventMainThread.
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(unused -> setCurrentTab(0));
        // The record tab opens a separate activity with the same extras instead of switching
        // fragments.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(unused -> startActivity(Device6810RecordActivity.class, getIntent().getExtras()));
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(unused -> setCurrentTab(1));
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        // Each recognized uuid triggers the next step, so the cases form a chain: fff4 enables
        // ffe3, ffe3 enables ffe4, ffe4 enables ffe1, and ffe1 ends it by sending the password.
        // Any other uuid, or a null GATT, does nothing.
        if (gatt != null) {
            // Characteristics are looked up once: ffe1, ffe3, ffe4 and ffe5 from service ffe0, and
            // fff3 from service fff0.
            if (mCharacteristicE1 == null) {
                BluetoothGattService serviceOne = gatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
                BluetoothGattService serviceTwo = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                mCharacteristicE1 = serviceOne.getCharacteristic(UUID.fromString(UUID_FFE1));
                mCharacteristicE3 = serviceOne.getCharacteristic(UUID.fromString(UUID_FFE3));
                mCharacteristicE4 = serviceOne.getCharacteristic(UUID.fromString(UUID_FFE4));
                mCharacteristicE5 = serviceOne.getCharacteristic(UUID.fromString(UUID_FFE5));
                mCharacteristicF3 = serviceTwo.getCharacteristic(UUID.fromString(UUID_FFF3));
            }
            if (mWp6810BleConnectHelper != null) {
                switch (uuid) {
                    case UUID_FFE3:
                        // 00002902 is the standard Client Characteristic Configuration descriptor,
                        // through which notifications for the characteristic are switched on.
                        mWp6810BleConnectHelper.enableNotificationPublic(mCharacteristicE4, "00002902-0000-1000-8000-00805f9b34fb");
                        return;
                    case UUID_FFE4:
                        mWp6810BleConnectHelper.enableNotificationPublic(mCharacteristicE1, "00002902-0000-1000-8000-00805f9b34fb");
                        return;
                    case UUID_FFE1:
                        sendPassToDevice();
                        return;
                    case "0000fff4-0000-1000-8000-00805f9b34fb":
                        mWp6810BleConnectHelper.enableNotificationPublic(mCharacteristicE3, "00002902-0000-1000-8000-00805f9b34fb");
                        return;
                }
            }
        }
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    @Override
    public void onConnectedSuccess() {
        // Only a NullPointerException from closing the dialog or posting is caught, and it is
        // logged as a service-discovery failure.
        try {
            LogUtils.debug(TAG, "设备蓝牙连接成功！");
            SmartHomeUtils.dismissCurrentActivityDialog();
            EventBus.getDefault().post(new String[]{CONNECT_6810_DEVICE_SUCCESS});
        } catch (NullPointerException e) {
            LogUtils.warn(TAG, "发现服务失败(servicesDiscovered)：NullPointerException");
        }
    }

    @Override
    public void onConnectedFail() {
        LogUtils.debug(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_6810_DEVICE_FAILURE});
        // The cached server values for types 1, 9, 10 and 11 are posted so the realtime view still
        // shows data; a type missing from the map is sent as null.
        if (mMostRecentlyDetailRecordsMap != null) {
            EventBus.getDefault().post(new String[]{QUERY_6810_MOST_RECENTLY_DETAIL_RECORDS
                    , mMostRecentlyDetailRecordsMap.get(1), mMostRecentlyDetailRecordsMap.get(9), mMostRecentlyDetailRecordsMap.get(10)
                    , mMostRecentlyDetailRecordsMap.get(11)});
        }
    }

    @Override
    public void onDisConnected() {
        LogUtils.debug(TAG, "设备蓝牙连接断开！");
        EventBus.getDefault().post(new String[]{DISCONNECT_6810_DEVICE});
        // The reconnect event is handled by onEventMainThread in this same class.
        if (mWp6810BleConnectHelper != null && mWp6810BleConnectHelper.isAutoReconnect())
            EventBus.getDefault().post(new String[]{RE_CONNECT_6810_DEVICE});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] eventData) {
        // A Bluetooth-on broadcast is handled the same way as a reconnect request.
        if (RE_CONNECT_6810_DEVICE.equals(eventData[0]) || "BluetoothStateReceiver.BLUETOOTH_STATE_ON".equals(eventData[0])) {
            // Only a helper that is not connected is reset; disconnect clears the old link before
            // the next connect 1000 ms later.
            if (mWp6810BleConnectHelper != null && !mWp6810BleConnectHelper.isConnected()) {
                mWp6810BleConnectHelper.disconnect();
                getMessageHandler().postDelayed(() -> mWp6810BleConnectHelper.connect(mDeviceMac), 1000L);
            }
        }
    }

    @Override
    public void characteristicChange(String[] value) {
        // Frames arrive as hex strings and are told apart by length: 20 values are a data record;
        // 8, 1 and 2 values are control messages.
        switch (value.length) {
            case 20:
                parseBleDevData(value);
                break;
            case 8:
                // When the first or last of the eight bytes is nonzero, history since
                // mLastRecordTime is requested 6000 ms later, if the helper still exists then.
                if (Integer.parseInt(value[0], 16) != 0 || Integer.parseInt(value[7], 16) != 0) {
                    getMessageHandler().postDelayed(() -> {
                        if (mWp6810BleConnectHelper != null) {
                            checkIfHaveHistoryData(mLastRecordTime);
                        }
                    }, 6000L);
                }
                break;
            case 1:
                // 0x78 starts the history download.
                if (Integer.parseInt(value[0], 16) == 0x78) {
                    requestHitoryData();
                }
                break;
            case 2:
                // 01 01 asks for the clock frame; 02 19 (19 hex is 25) marks the end of history.
                if (Integer.parseInt(value[0], 16) == 0x01 && Integer.parseInt(value[1], 16) == 0x01) {
                    sendTimeInfoDevice();
                } else if (Integer.parseInt(value[0], 16) == 0x02 && Integer.parseInt(value[1], 16) == 0x19) {
                    LogUtils.debug(TAG, "收到25，读取历史数据完成");
                    // Disposing the timeout first keeps its onComplete from saving the same list a
                    // second time.
                    stopDisposable(mHistoryRecordsDisposable);
                    if (isEmpty(mHistoryRecordsList)) {
                        dismissUploadDialog();
                        return;
                    }
                    saveHistoryRecord(mHistoryRecordsList);
                }
                break;
        }
    }

    private void requestHitoryData() {
        // Writing 0x03 to fff3 is the history start request.
        if (mWp6810BleConnectHelper != null)
            mWp6810BleConnectHelper.writeCharacteristicValue(mCharacteristicF3, new byte[]{0x03});
    }

    public void checkIfHaveHistoryData(long lastSaveTime) {
        if (mWp6810BleConnectHelper != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromMillis(lastSaveTime, "yyyy-MM-dd HH:mm:ss"));
            // Command 1, then the year offset from 2000, month, day, hour and minute of
            // lastSaveTime, written to ffe5. Calendar months are zero-based, hence the +1.
            // Subtraction binds tighter than &, so the year byte is (year - 2000) & 0xff.
            byte[] bytes = new byte[]{
                    (byte) 1,
                    (byte) (calendar.get(Calendar.YEAR) - 2000 & 0xff),
                    (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xff),
                    (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xff),
                    (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xff),
                    (byte) (calendar.get(Calendar.MINUTE) & 0xff)
            };
            mWp6810BleConnectHelper.writeCharacteristicValue(mCharacteristicE5, bytes);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The history timeout is stopped here as well, before the bus is unregistered and the
        // helpers are released.
        stopDisposable(mHistoryRecordsDisposable);
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reconnects only after the user accepts the enable-Bluetooth request.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            if (mWp6810BleConnectHelper != null) {
                mWp6810BleConnectHelper.connect(mDeviceMac);
            }
        }
    }

    /**
     * 释放定位及蓝牙对象
     */
    private void releaseLocationBle() {
        // Used by both back and destroy. Nulling the fields makes a second call a no-op, and
        // clearing handler messages cancels any delayed connect or history request.
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (mWp6810BleConnectHelper != null) {
            mWp6810BleConnectHelper.release();
            mWp6810BleConnectHelper = null;
        }
        getMessageHandler().removeAllMessages();
    }

    private void showUploadDialog() {
        // The dialog is built once and reused while it shows, so a stream of history frames opens
        // a single dialog; the user cannot dismiss it.
        if (isFinishing()) return;
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        if (mUploadDialog != null && !mUploadDialog.isShowing()) mUploadDialog.show();
    }

    private void dismissUploadDialog() {
        try {
            // The finally block nulls the dialog even if dismiss throws, so the next
            // showUploadDialog builds a fresh one.
            if (mUploadDialog != null && mUploadDialog.isShowing()) mUploadDialog.dismiss();
        } catch (Exception e) {
            LogUtils.error("dismissUploadDialog:" + e.toString());
        } finally {
            mUploadDialog = null;
        }
    }

    private void sendTimeInfoDevice() {
        if (mWp6810BleConnectHelper != null) {
            Calendar cal = Calendar.getInstance();
            // Eleven bytes: year offset from 2000, month (1-based), day, hour, minute, second, a
            // week byte of 0, then the constants 1600 and 30, each as two bytes in the order
            // shortToBytes gives.
            byte yearL = (byte) (cal.get(Calendar.YEAR) - 2000 & 0xff);
            byte month = (byte) ((cal.get(Calendar.MONTH) + 1) & 0xff);
            byte day = (byte) (cal.get(Calendar.DAY_OF_MONTH) & 0xff);
            byte hour = (byte) (cal.get(Calendar.HOUR_OF_DAY) & 0xff);
            byte minute = (byte) (cal.get(Calendar.MINUTE) & 0xff);
            byte second = (byte) (cal.get(Calendar.SECOND) & 0xff);
            byte week = (byte) 0x00;
            byte[] period = SmartHomeUtils.shortToBytes((short) 1600);
            byte[] filament = SmartHomeUtils.shortToBytes((short) 30);

            byte[] data = new byte[]{yearL, month, day, hour, minute, second, week, period[0], period[1], filament[0], filament[1]};
            mWp6810BleConnectHelper.writeValue(data);
        }
    }

    private void sendPassToDevice() {
        if (mWp6810BleConnectHelper != null) {
            // nextDouble is in [0, 1), so the factor is in [1, 10) and the cast gives a six-digit
            // number from 100000 to 999999; for example, 0.5 gives 5.5 * 100000 = 550000.
            double password = (new SecureRandom().nextDouble() * 9d + 1d) * 100000;
            byte[] passwordBytes = String.valueOf((int) password).getBytes();
            // Layout: 0x00, 0x01, the six ASCII digits at 2..7, then zeros up to 18 bytes.
            byte[] data = new byte[18];
            data[0] = (byte) 0x00;
            data[1] = (byte) 0x01;
            for (int i = 2; i < passwordBytes.length + 2; i++) {
                data[i] = passwordBytes[i - 2];
            }
            for (int j = passwordBytes.length + 2; j < data.length; j++) {
                data[j] = (byte) 0x00;
            }
            mWp6810BleConnectHelper.writeValue(data);
        }
    }

    public void parseBleDevData(String[] value) {
        // Layout used below: 0..4 are year offset, month, day, hour and minute. 5-6, 7-8 and 9-10
        // are 16-bit high/low pairs, with 5-6 the PM2.5 value. 18 is a frame index, and 19 is 0
        // for history and 1 for real time.
        int[] data = SmartHomeUtils.parseHexArray(value);
        String recordDate = getRecordDate(data);
        // An all-zero date formats to this string and marks an empty frame.
        if ("2000-00-00 00:00:00".equals(recordDate)) return;
        // Only back-to-back repeats are dropped; an index seen earlier but not just before is
        // accepted again.
        if (mLastIndex != data[18]) {//New round of data
            mLastIndex = data[18];
        } else {//Same block, throw it away
            return;
        }
        // PM2.5 above 1000 is discarded; for example, bytes 4, 0 give 1024.
        if ((data[5] * 256 + data[6]) > 1000) return;
        // Each history frame is kept and at once triggers the request for the next one, which also
        // restarts the timeout.
        if (data[19] == 0) {
            showUploadDialog();
            mHistoryRecordsList.add(data);
            requestHistoryDataOneByOne();
            return;
        }
        if (data[19] == 1) {//Real-time data
            // data[6] is the low byte of PM2.5, and a frame whose low byte is 135 is held, not
            // processed. At the next other frame, if exactly one was held, the held frame is
            // posted raw and processed, and the current frame is dropped: 135 then 40 records the
            // 135 frame. After two or more held frames, as in 135, 135, 40, the hold is reset and
            // only 40 is processed.
            int index = data[6];
            if (index == 135) {//单独处理值为135的实时数据
                get135 = true;
                do135Time++;
                do135Data = data;
                return;
            } else {
                if (get135) {
                    if (do135Time == 1) {
                        EventBus.getDefault().post(do135Data);
                        doAfter135(recordDate, do135Data);
                        do135Time = 0;
                        get135 = false;
                        return;
                    } else {
                        do135Time = 0;
                        get135 = false;
                    }
                }

            }
            //135以外的数据
            doAfter135(recordDate, data);

        }
    }

    /**
     * 最后135也是普通数据发送
     */
    private void doAfter135(String recordDate, int[] data) {
        //Save the data and upload it to the server
        LogUtils.debug(TAG, "保存记录间隔时间到：保存记录！111 " + recordDate + ",value:" + Arrays.toString(data));
        // The maximum is updated before the time check, so a saved record covers every frame of
        // the interval, this one included.
        getMaxUploadData(data);
        // When due, a copy of the maximum is saved, the interval restarts and the record date
        // becomes the new last-save time; otherwise the raw frame goes to listeners as a live
        // value.
        if (isSaveRecord(recordDate)) {
            LogUtils.debug(TAG, "保存记录间隔时间到：保存记录！222 " + getRecordDate(mLastUploadDataArray) + ",value:" + Arrays.toString(mLastUploadDataArray));
            // This is a separate array, so the saved and posted values stay fixed. The running
            // maximum starts again with the next frame.
            int[] intervalData = Arrays.copyOfRange(mLastUploadDataArray, 0, mLastUploadDataArray.length);
            mLastUploadDataArray = null;
            saveOnRecord(recordDate, intervalData);
            // The frame's own date is stored, not the phone clock, so the next isSaveRecord check
            // measures in the sensor's time.
            PrefsUtils.putDataPref(this, SP_6810_LAST_RECORD_TIME_KEY + mDeviceId, DateUtils.parseTimeMillis(recordDate, "yyyy-MM-dd HH:mm:ss"));
            EventBus.getDefault().post(new Object[]{REALTIME_6810_DATA_INTERVAL, intervalData});
        } else {
            EventBus.getDefault().post(new Object[]{REALTIME_6810_DATA, data});
        }
    }


    //Take the max value
    private void getMaxUploadData(int[] data) {
        // The first frame of an interval is kept as given. Later frames can only raise the three
        // 16-bit pairs, each compared as high * 256 + low and replaced as a pair, while date,
        // index and other fields stay those of the first frame. For example, stored 0, 80 and new
        // 0, 100 at bytes 5-6 gives 0, 100.
        if (mLastUploadDataArray != null) {
            int pmTagFirst = data[5], pmTagSecond = data[6], pmTagFirstTag = 5, pmTagSecondTag = 6;
            int pm10Tag = data[9] * 256 + data[10];
            int pmklTag = data[7] * 256 + data[8];
            int lastPmTag = mLastUploadDataArray[pmTagFirstTag] * 256 + mLastUploadDataArray[pmTagSecondTag];
            int lastPm10Tag = mLastUploadDataArray[9] * 256 + mLastUploadDataArray[10];
            int lastPmklTag = mLastUploadDataArray[7] * 256 + mLastUploadDataArray[8];
            if ((pmTagFirst * 256 + pmTagSecond) > lastPmTag) {
                mLastUploadDataArray[pmTagFirstTag] = pmTagFirst;
                mLastUploadDataArray[pmTagSecondTag] = pmTagSecond;
            }
            if (pm10Tag > lastPm10Tag) {
                mLastUploadDataArray[9] = data[9];
                mLastUploadDataArray[10] = data[10];
            }
            if (pmklTag > lastPmklTag) {
                mLastUploadDataArray[7] = data[7];
                mLastUploadDataArray[8] = data[8];
            }
        } else {
            mLastUploadDataArray = data;
        }
    }

    private boolean isSaveRecord(String recordDate) {
        // With no stored time, the default 0 makes the first frame due at once. A gap of 299999 ms
        // returns false, and a gap of 300000 ms returns true.
        long uploadTimeMillis = (long) PrefsUtils.getDataPref(this, SP_6810_LAST_RECORD_TIME_KEY + mDeviceId, 0L);
        return DateUtils.parseTimeMillis(recordDate, "yyyy-MM-dd HH:mm:ss") - uploadTimeMillis >= 1000 * 60 * UPLOAD_RECORD_INTERVAL_TIME;
    }

    public void requestHistoryDataOneByOne() {
        if (mWp6810BleConnectHelper != null) {
            // 0x0F on fff3 requests the next history frame.
            mWp6810BleConnectHelper.writeCharacteristicValue(mCharacteristicF3, new byte[]{0x0F});
            stopDisposable(mHistoryRecordsDisposable);
            // Each request restarts a countdown of 4 from CountdownUtils. If it completes before
            // the 02 19 end frame arrives, the frames collected so far are saved as if the
            // transfer had ended. It is also cut off by the activity's destroy event.
            CountdownUtils.countdown(4).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onComplete() {
                            LogUtils.debug(TAG, "定时完成没收到25，读取历史数据完成");
                            if (isEmpty(mHistoryRecordsList)) {
                                dismissUploadDialog();
                                return;
                            }
                            saveHistoryRecord(mHistoryRecordsList);
                        }

                        @Override
                        public void onNext(Integer val) {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so the end frame or the next request can cancel this countdown.
                            mHistoryRecordsDisposable = d;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    private void saveHistoryRecord(List<int[]> historyRecordsList) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Each frame becomes four beans, and the beans are split into batches of 60, which is
            // 15 frames.
            Observable.zip(Observable.create((ObservableOnSubscribe<List<UploadRecordBean>>) emitter -> {
                List<UploadRecordBean> listAll = new ArrayList<>();
                for (int[] data : historyRecordsList) {
                    listAll.addAll(getRecordList(data, getRecordDate(data), null, null));
                }
                int startPosition;
                int endPosition;
                int maxSize = 60;
                int size = listAll.size();
                // Ceiling division: 100 beans give (100 + 59) / 60 = 2 batches, covering 0..60 and
                // 60..100.
                int listSize = (size + maxSize - 1) / maxSize;
                for (int i = 0; i < listSize; i++) {
                    startPosition = i * maxSize;
                    endPosition = Math.min((i + 1) * maxSize, size);
                    LogUtils.debug(TAG, "开始位置：" + startPosition + "；结束位置：" + endPosition);
                    emitter.onNext(listAll.subList(startPosition, endPosition));
                }
                // zip pairs each batch with a tick of the 100 ms interval, so at most one batch is
                // released per tick, and the stream completes once the batches run out.
                emitter.onComplete();
            }), Observable.interval(100, TimeUnit.MILLISECONDS), (uploadRecordBean, aLong) -> uploadRecordBean).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<UploadRecordBean>>() {
                        @Override
                        public void onComplete() {
                            LogUtils.debug(TAG, "历史记录上传完成");
                            // Clearing here is safe for the uploads still running because onNext
                            // passed each of them its own copy of its slice.
                            historyRecordsList.clear();
                            EventBus.getDefault().post(new String[]{QUERY_6810_TODAY_RECORDS});
                            dismissUploadDialog();
                            getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                        }

                        private int batchIndex;

                        @Override
                        public void onNext(List<UploadRecordBean> uploadRecordBean) {
                            // Each batch of 60 beans holds 15 frames of 4 types.
                            int from = Math.min(batchIndex++ * 15, historyRecordsList.size());
                            // Batch n maps back to frames n * 15 up to n * 15 + 15. The slice is
                            // copied because onComplete clears the list while this batch's request
                            // may still be running, and the error path writes these frames to the
                            // local database.
                            insert6810HistoryRecords(uploadRecordBean, new ArrayList<>(historyRecordsList.subList(from, Math.min(from + 15, historyRecordsList.size()))));
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else {
            // Offline, every frame goes straight to the local database, where uploadDbRecords
            // picks it up on a later start with network.
            for (int[] data : historyRecordsList) {
                saveToDb(getRecordDate(data), data);
            }
            historyRecordsList.clear();
            dismissUploadDialog();
        }
    }

    /**
     * Formats data[0..4] as yyyy-MM-dd HH:mm with seconds fixed at 00. The year field goes through
     * the two-digit format, is parsed back and offset by 2000, so 0 gives 2000.
     */
    private synchronized String getRecordDate(int[] data) {
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        mDateSb.append(Integer.parseInt(mDecimalFormat.format((data[0]))) + 2000).append("-")
                .append(mDecimalFormat.format(data[1])).append("-")
                .append(mDecimalFormat.format(data[2])).append(" ")
                .append(mDecimalFormat.format(data[3])).append(":")
                .append(mDecimalFormat.format(data[4])).append(":").append("00");
        return mDateSb.toString();
    }


    private void saveOnRecord(String recordDate, int[] data) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // While a location helper exists a save is already under way, and this record is
            // skipped, not queued.
            if (mAmapLocationHelper != null) return;
            // The helper is cleared here on location failure, or by insert6810Record when the
            // upload fails or returns code 0, and only then can the next interval start a new
            // lookup. The null checks ignore callbacks that arrive after release.
            mAmapLocationHelper = new AmapLocationHelper(this, true) {
                @Override
                public void onLocationSuccess(Location location) {
                    LogUtils.debug(TAG, "saveOnRecord GET Location......");
                    if (mAmapLocationHelper == null) {
                        return;
                    }
                    LogUtils.debug(TAG, "Location longitude:" + location.getLongitude() + "---latitude:" + location.getLatitude());
                    insert6810Record(getRecordList(data, recordDate, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude())), recordDate, data);
                }

                @Override
                public void onLocationFailed() {
                    if (mAmapLocationHelper == null) {
                        return;
                    }
                    mAmapLocationHelper.stop();
                    mAmapLocationHelper = null;
                    insert6810Record(getRecordList(data, recordDate, null, null), recordDate, data);
                }
            };
        } else {
            saveToDb(recordDate, data);
        }
    }

    private void saveToDb(String recordDate, int[] data) {
        try {
            // Only PM2.5 is read from the frame; the other three values are derived from it.
            int pm25 = data[5] * 256 + data[6];
            int pm1 = computeHistoryPm1Value(pm25);
            int pm10 = computeHistoryPm10Value(pm25);
            int pmkl = computeHistoryParticleValue(pm25);
            RecordQueryUtils.saveRecord(new Records6810Table(mDeviceMac, DateUtils.parseTimeMillis(recordDate, "yyyy-MM-dd HH:mm:ss"), pm25, pm1, pm10, pmkl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void query6810MostRecentlyDetailRecords(String macAddress) {
        // Asks the server for the newest records of this MAC, passing the UTC offset.
        RetrofitClient.getApiService().queryMostRecentlyDetailRecords(DateUtils.getUtcTimeZoneOffset(), macAddress
                , getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecentlyDetailRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> response) {
                        // Only retCode 0 is used; any other code changes nothing.
                        if (response.getRetCode() == 0) {
                            List<MostRecentlyDetailRecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                            // With no server records, the preference gets the value
                            // mLastRecordTime held so far (0 if nothing was loaded), and
                            // mLastRecordTime then becomes the current time, which
                            // checkIfHaveHistoryData later sends as the history start point.
                            if (isEmpty(recordsList)) {
                                PrefsUtils.putDataPref(Device6810Activity.this, SP_6810_LAST_RECORD_TIME_KEY + mDeviceId, mLastRecordTime);
                                mLastRecordTime = DateUtils.getCurrentTimeMillis();
                                return;
                            }
                            // The first record's time is taken as the newest; it becomes both the
                            // history start point and the last-save time used by isSaveRecord.
                            mLastRecordTime = DateUtils.parseTimeMillis(recordsList.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                            PrefsUtils.putDataPref(Device6810Activity.this, SP_6810_LAST_RECORD_TIME_KEY + mDeviceId, mLastRecordTime);
                            for (MostRecentlyDetailRecordsBean.RecordsListBean recordsBean : recordsList) {
                                mMostRecentlyDetailRecordsMap.put(recordsBean.getDataType(), recordsBean.getValue());
                            }
                        }
                    }
                });
    }

    private void insert6810HistoryRecords(List<UploadRecordBean> data, List<int[]> hisRecords) {
        LogUtils.debug(TAG, "6810HistoryRecords:" + GsonUtils.getInstance().getGson().toJson(data));
        RetrofitClient.getApiService().savePmRecords(GsonUtils.getInstance().getGson().toJson(data), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        response.getRetCode();
                        // A null hisRecords marks a batch from uploadDbRecords, which is counted
                        // down here and may trigger deletion of the local rows; a batch from
                        // saveHistoryRecord needs nothing on success.
                        if (hisRecords == null) {
                            mDbUploadPending--;
                            deleteDbRecordsIfUploaded();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed local-database batch blocks deletion of the local rows for the
                        // rest of this activity; a failed history batch writes its frames to the
                        // local database instead.
                        if (hisRecords == null) {
                            mDbUploadPending--;
                            mDbUploadFailed = true;
                            return;
                        }
                        for (int[] his : hisRecords) {
                            saveToDb(getRecordDate(his), his);
                        }
                    }
                });
    }

    private void deleteDbRecordsIfUploaded() {
        // Called both after each batch succeeds and when the stream completes, since either can
        // come last. Rows are deleted only when all batches were emitted, none is in flight and
        // none failed.
        if (mDbUploadCompleted && mDbUploadPending == 0 && !mDbUploadFailed) {
            RecordQueryUtils.deleteRecords6810ByMac(mDeviceMac);
        }
    }

    private void insert6810Record(List<UploadRecordBean> data, String recordDate, int[] recordData) {
        LogUtils.debug(TAG, "insert6810Record:" + GsonUtils.getInstance().getGson().toJson(data));
        RetrofitClient.getApiService().savePmRecords(GsonUtils.getInstance().getGson().toJson(data), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        // Stopping the helper here is what lets saveOnRecord accept the next
                        // record.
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
                        // The helper is stopped if it is still set, and the record falls back to
                        // the local database.
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.stop();
                            mAmapLocationHelper = null;
                        }
                        saveToDb(recordDate, recordData);
                    }
                });
    }

    private List<UploadRecordBean> getRecordList(int[] data, String recordDate, String longitude, String latitude) {
        // Bean types 1, 9, 10 and 11 carry PM2.5, the derived PM1.0 and PM10, and the
        // computeHistoryParticleValue result; onConnectedFail reads these same keys from the
        // server map.
        int pm25 = data[5] * 256 + data[6];
        int pm1 = computeHistoryPm1Value(pm25);
        int pm10 = computeHistoryPm10Value(pm25);
        int pmkl = computeHistoryParticleValue(pm25);
        // Coordinates are attached only when both are non-empty; otherwise the constructor that
        // takes this activity is used.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            return Arrays.asList(
                    new UploadRecordBean("1", mDeviceMac, String.valueOf(pm25), recordDate, longitude, latitude)
                    , new UploadRecordBean("9", mDeviceMac, String.valueOf(pm1), recordDate, longitude, latitude)
                    , new UploadRecordBean("10", mDeviceMac, String.valueOf(pm10), recordDate, longitude, latitude)
                    , new UploadRecordBean("11", mDeviceMac, String.valueOf(pmkl), recordDate, longitude, latitude)
            );
        } else {
            return Arrays.asList(
                    new UploadRecordBean("1", mDeviceMac, String.valueOf(pm25), recordDate, this)
                    , new UploadRecordBean("9", mDeviceMac, String.valueOf(pm1), recordDate, this)
                    , new UploadRecordBean("10", mDeviceMac, String.valueOf(pm10), recordDate, this)
                    , new UploadRecordBean("11", mDeviceMac, String.valueOf(pmkl), recordDate, this));
        }
    }

    //PM2.5 => PM1.0
    private int computeHistoryPm1Value(int pm25) {
        // The result is PM2.5 scaled by 38/50 plus a random offset. nextInt() may be negative, so
        // % 2 gives -1..1 and % 5 gives -4..4. Which range applies depends on the scaled value.
        // For example, 100 becomes 76 with an offset of -1..1.
        Random random = new Random();
        // Integer division truncates, so 33 becomes 1254 / 50 = 25 before the offset.
        int pm1 = pm25 * (38) / 50;
        pm1 += pm1 < 100 ? random.nextInt() % 2 : random.nextInt() % 5;
        return pm1;
    }


    //PM2.5 => PM10
    private int computeHistoryPm10Value(int pm25) {
        // The result is PM2.5 scaled by 58/50 with the same random offset rule. For example, 100
        // becomes 116 with an offset of -4..4.
        Random random = new Random();
        int pm1 = pm25 * (58) / 50;
        pm1 += pm1 < 100 ? random.nextInt() % 2 : random.nextInt() % 5;
        return pm1;
    }

    //PM2.5 =>particleValue
    private int computeHistoryParticleValue(int pm25) {
        // pm25 * 6250 is done in int before the double math, so the result is pm25 * 22.0625
        // truncated; for example, 10 gives 220.
        return (int) (pm25 * 6250 * 3.53 / 1000);
    }

    @SuppressLint("CheckResult")
    private void uploadDbRecords(String macAddress) {
        int maxSize = 60;
        // Same batching as saveHistoryRecord, over every locally stored row for this MAC: four
        // beans per row, 60 beans per batch, at most one batch per 100 ms tick.
        Observable.zip(Observable.create((ObservableOnSubscribe<List<UploadRecordBean>>) emitter -> {
            List<UploadRecordBean> list = new ArrayList<>();
            for (Records6810Table table : RecordQueryUtils.findRecords6810ByMac(macAddress)) {
                // Times are stored as milliseconds and formatted back to the server's pattern.
                String time = DateUtils.formatMillis(table.getTime(), "yyyy-MM-dd HH:mm:ss");
                list.add(new UploadRecordBean("1"
                        , mDeviceMac
                        , String.valueOf(table.getPm25())
                        , time
                        , this));
                list.add(new UploadRecordBean("9"
                        , mDeviceMac
                        , String.valueOf(table.getPm1())
                        , time
                        , this));
                list.add(new UploadRecordBean("10"
                        , mDeviceMac
                        , String.valueOf(table.getPm10())
                        , time
                        , this));
                list.add(new UploadRecordBean("11"
                        , mDeviceMac
                        , String.valueOf(table.getPmkl())
                        , time
                        , this));
            }
            int startPosition;
            int endPosition;
            int size = list.size();
            int listSize = (size + maxSize - 1) / maxSize;
            for (int i = 0; i < listSize; i++) {
                startPosition = i * maxSize;
                endPosition = Math.min((i + 1) * maxSize, size);
                LogUtils.debug(TAG, "开始位置：" + startPosition + "；结束位置：" + endPosition);
                emitter.onNext(list.subList(startPosition, endPosition));
            }
            emitter.onComplete();
        }), Observable.interval(100, TimeUnit.MILLISECONDS), (uploadRecordBean, aLong) -> uploadRecordBean).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<UploadRecordBean>>() {
                    @Override
                    public void onComplete() {
                        LogUtils.debug(TAG, "上传完成");
                        // Listeners are asked to reload today's records once all batches are sent,
                        // even though replies may still be outstanding. With an empty local table
                        // no batch is sent, and deleteDbRecordsIfUploaded runs at once with
                        // nothing pending.
                        EventBus.getDefault().post(new String[]{QUERY_6810_TODAY_RECORDS});
                        // Local rows are removed once every batch has been saved.
                        mDbUploadCompleted = true;
                        deleteDbRecordsIfUploaded();
                    }

                    @Override
                    public void onNext(List<UploadRecordBean> uploadRecordBean) {
                        // Counted up before the request is made and counted down in its reply, so
                        // the pending count covers every batch in flight.
                        mDbUploadPending++;
                        insert6810HistoryRecords(uploadRecordBean, null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
