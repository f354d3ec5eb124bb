/*
 * Drives one BLE device screen: it connects through BleConnectHelper, syncs the clock, polls live
 * readings, and turns reply frames into records, settings and EventBus posts for its two
 * fragments. After connecting, the writeDescriptor callback for one UUID sends the time frame; the
 * device's "aa" reply then starts settings and history reads and a 10-second poll. Live frames are
 * saved at most once per five minutes, per device, using a timestamp kept in prefs. Saving tries
 * the server with location first; offline or failed uploads go to the local database, which the
 * next start uploads in 60-record batches.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6928;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.Records6928Table;
import com.pritarel.smarthome.core.bean.Settings6928TimingBean;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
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
import com.pritarel.smarthome.core.ui.home.fragment.wp6928.Device6928RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6928.Device6928SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6928.Activity6928ViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * <pre>
 *     desc   : 6928设备蓝牙连接详情页面
 * </pre>
 */
public class Device6928Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {
    private static final String TAG = "Device6928Activity";
    /**
     * Tags placed in element 0 of the String[] payloads sent over EventBus; this class both posts
     * them and, for the reconnect and settings tags, receives them in onEventMainThread.
     */
    public static final String REALTIME_6928_DATA = "Device6928Activity.REALTIME_6928_DATA";
    public static final String REALTIME_6928_DATA_INTERVAL = "Device6928Activity.REALTIME_6928_DATA_INTERVAL";
    public static final String QUERY_6928_TODAY_RECORDS = "Device6928Activity.QUERY_6928_TODAY_RECORDS";
    public static final String QUERY_6928_MOST_RECENTLY_DETAIL_RECORDS = "Device6928Activity.QUERY_6928_MOST_RECENTLY_DETAIL_RECORDS";
    public static final String RE_CONNECT_6928_DEVICE = "Device6928Activity.RE_CONNECT_6928_DEVICE";
    public static final String CONNECT_6928_DEVICE_SUCCESS = "Device6928Activity.CONNECT_6928_DEVICE_SUCCESS";
    public static final String DISCONNECT_6928_DEVICE = "Device6928Activity.DISCONNECT_6928_DEVICE";
    public static final String CONNECT_6928_DEVICE_FAILURE = "Device6928Activity.CONNECT_6928_DEVICE_FAILURE";
    public static final String SETTINGS_6928_OFF_LINE_WORK_MODE = "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_MODE";
    public static final String SETTINGS_6928_OFF_LINE_WORK_SWITCH = "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_SWITCH";
    public static final String SETTINGS_6928_OFF_LINE_WORK_TIMING = "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING";
    public static final String SETTINGS_6928_OFF_LINE_WORK_INTERVAL = "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_INTERVAL";
    public static final String SETTINGS_6928_UPDATE_DEVICE_NAME = "Device6928Activity.SETTINGS_6928_UPDATE_DEVICE_NAME";
    private static final int UPLOAD_RECORD_INTERVAL_TIME = 5;
    /**
     * Joined with mDeviceId to form a per-device prefs key that holds the time of the last saved
     * live record, in epoch milliseconds.
     */
    public static final String SP_6928_LAST_RECORD_TIME_KEY = "6928_last_record_save_time_";
    private BleConnectHelper mWp6928BleConnectHelper;
    private Disposable mGetRealTimeDataDisposable;
    /**
     * Pads each date field to two digits, so 5 becomes "05" in getRecordDate.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private BaseDialog mUploadDialog;
    /**
     * Reused by getRecordDate for every frame; that method is synchronized because it clears and
     * refills this shared builder.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Stays true from the history request until dismissUploadDialog runs, so
     * requestHistoryDeviceInfo cannot start a second read over one that is still running.
     */
    private boolean mIsUploadHistory = false;
    private AmapLocationHelper mAmapLocationHelper;
    /**
     * Keyed by record data type (1, 9, 10, 11) with the server's latest value for each; filled by
     * query6928MostRecentlyDetailRecords and replayed to the fragments when connecting fails.
     */
    private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(4);
    /**
     * Collects the records from each "0b" history frame until the "ac" end frame arrives.
     */
    private List<UploadRecordBean> mHistoryRecordsList = new ArrayList<>();
    /**
     * Rebuilt from the "1b" frames after each settings request and published whole on the "1c" end
     * frame.
     */
    private List<Settings6928TimingBean> mTimingList = new ArrayList<>();
    private Activity6928ViewModel mActivity6928ViewModel;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // The base class runs first because mDeviceMac and mDeviceId, used below, are not set in
        // this class.
        super.initData(bundle);
        // Without a MAC there is nothing to query or upload; the later connect call still runs.
        if (!TextUtils.isEmpty(mDeviceMac)) {
            query6928MostRecentlyDetailRecords(mDeviceMac);
            // Records stored while offline are only pushed when a network is available now;
            // otherwise they stay in the database for a later start.
            if (NetworkUtils.isNetworkAvailable(Device6928Activity.this)) {
                uploadDbRecords(mDeviceMac);
            }
        }
        mActivity6928ViewModel = new ViewModelProvider(this).get(Activity6928ViewModel.class);
        mWp6928BleConnectHelper = new BleConnectHelper(this);
        mWp6928BleConnectHelper.setConnectListener(this);
        // The connect is deferred 500 ms and checks for null because releaseLocationBle may
        // already have cleared the helper if the screen closed first.
        getMessageHandler().postDelayed(() -> {
            if (mWp6928BleConnectHelper != null) {
                mWp6928BleConnectHelper.connect(mDeviceMac);
            }
        }, 500);
    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initFragment(Bundle bundle) {
        super.initFragment(bundle);
        // Intent extras, when present, replace the bundle passed in, so both fragments get the
        // device data the screen was opened with.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            bundle = extras;
        }
        Device6928RealtimeFragment realtimeFragment = Device6928RealtimeFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device6928SettingsFragment.newFragment(bundle)};
        // Only the realtime fragment is added here; mFragmentIndex 0 records it as the visible tab
        // for setCurrentTab and onBackPressed.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy; this class receives both outside events
        // and its own posted tags.
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(view -> setCurrentTab(0));
        // The record tab opens a separate activity with the same extras instead of switching
        // fragments.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(view -> startActivity(Device6928RecordActivity.class, getIntent().getExtras()));
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(view -> setCurrentTab(1));
    }

    @Override
    public void onConnectedSuccess() {
        LogUtils.debug(TAG, "设备蓝牙连接成功！");
        // Closes whatever dialog the current activity shows before notifying the fragments.
        SmartHomeUtils.dismissCurrentActivityDialog();
        EventBus.getDefault().post(new String[]{CONNECT_6928_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        LogUtils.debug(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_6928_DEVICE_FAILURE});
        if (mMostRecentlyDetailRecordsMap != null) {
            // Sends the last server values in type order 9, 10, 1, 11, which is charging state,
            // battery, robot state and area as built in getRecordList, so the fragments can show
            // data while offline; entries the query has not filled come through as null.
            EventBus.getDefault().post(new String[]{QUERY_6928_MOST_RECENTLY_DETAIL_RECORDS, mMostRecentlyDetailRecordsMap.get(9), mMostRecentlyDetailRecordsMap.get(10), mMostRecentlyDetailRecordsMap.get(1), mMostRecentlyDetailRecordsMap.get(11)});
        }
    }

    @Override
    public void onDisConnected() {
        LogUtils.debug(TAG, "设备蓝牙连接断开！");
        // Stops polling first so no request is written while the link is down.
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().post(new String[]{DISCONNECT_6928_DEVICE});
        // With auto-reconnect on, the RE_CONNECT tag is delivered back to onEventMainThread here,
        // which disconnects and connects again after one second.
        if (mWp6928BleConnectHelper != null && mWp6928BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_6928_DEVICE});
        }
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        if (mWp6928BleConnectHelper == null) {
            return;
        }

        // Only the descriptor with this UUID starts the session; sending the time frame leads to
        // the "aa" reply that starts everything else.
        if ("0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
            sendTimeInfoDevice();
        }
    }

    /**
     * Called from both onBackPressed and onDestroy; nulling each field makes the second call a
     * no-op and makes the null checks elsewhere skip any later writes or location callbacks.
     */
    private void releaseLocationBle() {
        if (mWp6928BleConnectHelper != null) {
            mWp6928BleConnectHelper.release();
            mWp6928BleConnectHelper = null;
        }
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        // Drops pending delayed tasks such as the deferred connect and the two-second history
        // request.
        getMessageHandler().removeAllMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }

    @Override
    public void onBackPressed() {
        // On the settings tab, back returns to the realtime tab instead of leaving the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    /**
     * 处理设备回复的数据，data[0]为命令码
     */
    @Override
    public void characteristicChange(String[] data) {
        // The code in data[0] picks the handler; the other elements are two-digit hex strings read
        // with Integer.parseInt(x, 16).
        switch (data[0]) {
            case "0a":
                handleRealTimeRecordData(data);
                break;
            case "aa":
                LogUtils.debug(TAG, "硬件回复时间：" + Arrays.toString(data));
                // mIsFirstAdd comes from the base class; when set, the device's stored history is
                // cleared once, and the "ee" reply then loads settings; otherwise settings load
                // now and history two seconds later.
                if (mIsFirstAdd) {
                    mIsFirstAdd = false;
                    clearHistoryDeviceInfo();
                } else {
                    requestSettingsParameter();
                    getMessageHandler().postDelayed(this::requestHistoryDeviceInfo, 2000);
                }
                // Restarting the poll on each time reply is harmless because
                // intervalGetRealTimeData disposes any earlier timer first.
                intervalGetRealTimeData(1, 10, TimeUnit.SECONDS);
                break;
            case "ee":
                // Only a two-element reply whose status is "00" counts as success.
                if (data.length == 2 && "00".equals(data[1])) {
                    LogUtils.debug(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            case "0b":
                if (mHistoryRecordsList != null) {
                    String recordDate = getRecordDate(data);
                    // Each history frame adds four records, one per data type, all stamped with
                    // the frame's own date.
                    mHistoryRecordsList.addAll(getRecordList(data, recordDate));
                }
                break;
            case "ac":
                // A frame of four zero bytes after "ac" marks the end of the history read; other
                // "ac" frames are ignored.
                if (Arrays.toString(data).equals("[ac, 00, 00, 00, 00]")) {
                    LogUtils.debug(TAG, "读取其它历史数据完成");
                    // With nothing collected, the dialog is dismissed, which also clears
                    // mIsUploadHistory so a later time reply can read again.
                    if (isEmpty(mHistoryRecordsList)) {
                        dismissUploadDialog();
                        break;
                    }
                    saveHistoryRecord(mHistoryRecordsList);
                }
                break;
            case "1c":
                if (Arrays.toString(data).equals("[1c, 00, 00, 00, 00]")) {
                    LogUtils.debug(TAG, "读取设置参数完成");
                    // postValue lets the LiveData hand the list to its main-thread observers.
                    mActivity6928ViewModel.getOffLineWorkTimingData().postValue(mTimingList);
                }
                break;
            case "1b":
                if (mTimingList != null) {
                    // Each field is converted from hex to a decimal string, e.g. "0c" becomes
                    // "12", in the order the Settings6928TimingBean constructor takes them.
                    mTimingList.add(new Settings6928TimingBean(
                            String.valueOf(Integer.parseInt(data[1], 16)),
                            String.valueOf(Integer.parseInt(data[2], 16)),
                            String.valueOf(Integer.parseInt(data[3], 16)),
                            String.valueOf(Integer.parseInt(data[4], 16)),
                            String.valueOf(Integer.parseInt(data[5], 16)),
                            String.valueOf(Integer.parseInt(data[6], 16)),
                            String.valueOf(Integer.parseInt(data[7], 16))));
                }

                break;
            case "1a":
                // A single frame carries all three settings: the switch in data[1], the mode in
                // data[2] and the interval in data[3].
                mActivity6928ViewModel.getOffLineWorkMode().postValue(Integer.parseInt(data[2], 16));
                mActivity6928ViewModel.getOffLineWorkInterval().postValue(Integer.parseInt(data[3], 16));
                mActivity6928ViewModel.getOffLineWorkSwitchState().postValue(Integer.parseInt(data[1], 16));
                break;
            case "1e":
                LogUtils.debug(TAG, "预约启动时间到");
                runOnUiThread(() -> getUiDelegate().showShortToast(getString(R.string.appointment_of_detect_start)));
                // When data[3] is zero, the timing entry whose number equals data[2] is marked
                // disabled; the number is compared as a decimal string, so "0a" matches "10".
                if (Integer.parseInt(data[3], 16) == 0) {
                    String number = String.valueOf(Integer.parseInt(data[2], 16));
                    for (Settings6928TimingBean timingBean : mTimingList) {
                        if (number.equals(timingBean.getNumber())) {
                            timingBean.setEnable("0");
                            // Only the first match is changed and published, then the loop stops.
                            mActivity6928ViewModel.getOffLineWorkTimingData().postValue(mTimingList);
                            break;
                        }
                    }
                }
                break;
            case "0d":
                if (data.length == 2) {
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                }
                break;
            case "0f":
                // The pair "01","00" is reported as a full timing table; any other reply reloads
                // the settings so the new entry appears and shows success.
                if ("01".equals(data[1]) && "00".equals(data[2])) {
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN));
                    break;
                }
                requestSettingsParameter();
                runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                break;
            case "1f":
                if (data.length == 2) {
                    mActivity6928ViewModel.getOffLineWorkMode().postValue(Integer.parseInt(data[1], 16));
                }
                break;
            case "0e":
                if (data.length == 2) {
                    mActivity6928ViewModel.getOffLineWorkInterval().postValue(Integer.parseInt(data[1], 16));
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:00" from hex fields 1 to 5, with the year stored as an offset from
     * 2000; for example "18","0c","1f","17","3b" gives 2024-12-31 23:59:00.
     */
    private synchronized String getRecordDate(String[] data) {
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        mDateSb.append(Integer.valueOf(data[1], 16) + 2000).append("-")
                .append(mDecimalFormat.format(Long.valueOf(data[2], 16))).append("-")
                .append(mDecimalFormat.format(Long.valueOf(data[3], 16))).append(" ")
                .append(mDecimalFormat.format(Long.valueOf(data[4], 16))).append(":")
                .append(mDecimalFormat.format(Long.valueOf(data[5], 16))).append(":00");
        return mDateSb.toString();
    }

    /**
     * Live "0a" frames and history "0b" frames hold the same three values at different offsets,
     * each as two hex bytes read together, so "01" and "2c" become 0x012C, which is 300.
     */
    private List<UploadRecordBean> getRecordList(String[] data, String currentDay) {
        String chargingState;
        String batteryCapacity;
        String robotState;
        if ("0a".equals(data[0])) {
            chargingState = String.valueOf(Integer.parseInt(data[9].concat(data[10]), 16));
            batteryCapacity = String.valueOf(Integer.parseInt(data[13].concat(data[14]), 16));
            robotState = String.valueOf(Integer.parseInt(data[11].concat(data[12]), 16));
        } else {
            chargingState = String.valueOf(Integer.parseInt(data[6].concat(data[7]), 16));
            batteryCapacity = String.valueOf(Integer.parseInt(data[10].concat(data[11]), 16));
            robotState = String.valueOf(Integer.parseInt(data[8].concat(data[9]), 16));
        }
        // Derived from the robot state value with truncation toward zero; for example 2 gives 2 ×
        // 6250 × 3.53 / 1000 = 44.125, stored as 44.
        int area = (int) (Integer.parseInt(robotState) * 6250 * 3.53 / 1000);
        String areaId = String.valueOf(area);
        // Produces four records for data types 1, 9, 10 and 11; the same type numbers key
        // mMostRecentlyDetailRecordsMap.
        return Arrays.asList(
                new UploadRecordBean("1", mDeviceMac, robotState, currentDay, this),
                new UploadRecordBean("9", mDeviceMac, chargingState, currentDay, this),
                new UploadRecordBean("10", mDeviceMac, batteryCapacity, currentDay, this),
                new UploadRecordBean("11", mDeviceMac, areaId, currentDay, this));
    }

    /**
     * Uses the device's own clock from the frame, not the phone's, to decide whether the
     * five-minute interval has passed.
     */
    private void handleRealTimeRecordData(String[] data) {
        String currentDay = getRecordDate(data);
        if (isSaveRecord(currentDay)) {
            LogUtils.debug(TAG, "保存记录间隔时间到：保存记录！");
            List<UploadRecordBean> recordList = getRecordList(data, currentDay);
            saveRecord(recordList);
            // The saved time is written right after saving, so the next frames in the same five
            // minutes only update the display.
            PrefsUtils.putDataPref(this, SP_6928_LAST_RECORD_TIME_KEY.concat(mDeviceId), DateUtils.parseTimeMillis(currentDay, "yyyy-MM-dd HH:mm:ss"));
            // The frame array itself becomes the event, with its code replaced by a tag telling
            // subscribers whether this reading was saved.
            data[0] = REALTIME_6928_DATA_INTERVAL;
        } else {
            data[0] = REALTIME_6928_DATA;
        }
        EventBus.getDefault().post(data);
    }

    /**
     * 是否保存间隔记录
     */
    private boolean isSaveRecord(String currentDay) {
        // With no stored time the default 0 makes the first frame always save.
        long lastTime = (long) PrefsUtils.getDataPref(this, SP_6928_LAST_RECORD_TIME_KEY.concat(mDeviceId), 0L);
        // 5 × 60 × 1000 = 300000 ms, so a frame at 10:05:00 after a save at 10:00:00 saves again,
        // while one at 10:04:00 does not.
        return DateUtils.parseTimeMillis(currentDay, "yyyy-MM-dd HH:mm:ss") - lastTime >= 5 * 60 * 1000;
    }

    /**
     * 发送时间请求设备信息
     */
    private void sendTimeInfoDevice() {
        if (mWp6928BleConnectHelper != null) {
            Calendar calendar = Calendar.getInstance();
            // The frame is the 0xAA header, then the year minus 2000, the month plus one because
            // Calendar months start at zero, and then day, hour, minute and second; 2024-03-05
            // 14:07:09 becomes AA 18 03 05 0E 07 09.
            byte[] dataByte = new byte[]{(byte) 0XAA,
                    (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF),
                    (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xFF),
                    (byte) (calendar.get(Calendar.DATE) & 0xFF),
                    (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xFF),
                    (byte) (calendar.get(Calendar.MINUTE) & 0xFF),
                    (byte) (calendar.get(Calendar.SECOND) & 0xFF),};
            mWp6928BleConnectHelper.writeValue(dataByte);
        }
    }

    /**
     * 保存实时记录数据，无网络时保存到数据库，否则定位后上传
     */
    private void saveRecord(List<UploadRecordBean> recordList) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            saveRecordsToDb(recordList);
            return;
        }
        // A non-null helper means a location lookup and upload are still running; this call then
        // returns without saving this list.
        if (mAmapLocationHelper != null) {
            return;
        }
        mAmapLocationHelper = new AmapLocationHelper(this, true) {
            @Override
            public void onLocationSuccess(Location location) {
                LogUtils.debug(TAG, "saveOnRecord GET Location......");
                // Null here means releaseLocationBle or an earlier upload result already reset the
                // helper, so this late callback does nothing.
                if (mAmapLocationHelper == null) {
                    return;
                }
                LogUtils.debug(TAG, "Location longitude:" + location.getLongitude() + "---latitude:" + location.getLatitude());
                for (UploadRecordBean recordBean : recordList) {
                    recordBean.setLongitude(String.valueOf(location.getLongitude()));
                    recordBean.setLatitude(String.valueOf(location.getLatitude()));
                }
                // The helper is left running here; insert6928Record's result callbacks stop it and
                // clear the field, which lets the next saveRecord start a new lookup.
                insert6928Record(recordList);
            }

            @Override
            public void onLocationFailed() {
                if (mAmapLocationHelper == null) {
                    return;
                }
                // A failed lookup still uploads the records, just without coordinates.
                mAmapLocationHelper.stop();
                mAmapLocationHelper = null;
                insert6928Record(recordList);
            }
        };
    }

    /**
     * 保存记录到数据库中
     *
     * @param recordList 保存记录
     */
    private void saveRecordsToDb(List<UploadRecordBean> recordList) {
        // Each record is saved on its own so one failing insert does not stop the rest.
        if (!isEmpty(recordList)) {
            for (UploadRecordBean recordBean : recordList) {
                try {
                    Records6928Table recordTable = new Records6928Table(mDeviceMac, recordBean.getDataType(), recordBean.getTime(), recordBean.getValue());
                    RecordQueryUtils.saveRecord(recordTable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 查询最近的详细记录，更新最后保存记录的时间
     */
    private void query6928MostRecentlyDetailRecords(String mac) {
        RetrofitClient.getApiService()
                .queryMostRecentlyDetailRecords(DateUtils.getUtcTimeZoneOffset(), mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecentlyDetailRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> response) {
                        // Only a zero return code updates the stored time and the map; other
                        // results leave the previous values in place.
                        if (response.getRetCode() == 0) {
                            List<MostRecentlyDetailRecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                            if (BaseActivity.isEmpty(recordsList)) {
                                // An empty list resets the last save time to 0, so the next live
                                // frame is saved at once.
                                PrefsUtils.putDataPref(Device6928Activity.this, SP_6928_LAST_RECORD_TIME_KEY.concat(mDeviceId), 0L);
                                return;
                            }
                            // The first record's time is used as the last save time for this
                            // device.
                            long lastTime = DateUtils.parseTimeMillis(recordsList.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                            PrefsUtils.putDataPref(Device6928Activity.this, SP_6928_LAST_RECORD_TIME_KEY.concat(mDeviceId), lastTime);
                            for (MostRecentlyDetailRecordsBean.RecordsListBean recordsBean : recordsList) {
                                mMostRecentlyDetailRecordsMap.put(recordsBean.getDataType(), recordsBean.getValue());
                            }
                        }
                    }
                });
    }

    /**
     * 上传记录到网络
     *
     * @param recordList 保存记录
     */
    private void insert6928Record(List<UploadRecordBean> recordList) {
        // The JSON is built now, before the request runs, so later changes to recordList do not
        // alter what is sent.
        LogUtils.debug(TAG, "insert6928Record:" + GsonUtils.getInstance().getGson().toJson(recordList));
        // Copied now, since a caller may clear the list it passed before the response arrives.
        List<UploadRecordBean> pendingList = new ArrayList<>(recordList);
        RetrofitClient.getApiService()
                .savePmRecords(GsonUtils.getInstance().getGson().toJson(recordList),
                        getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    // Set once the records have gone back to the database, so a second failure
                    // callback cannot save the same list twice.
                    private boolean mRestored;

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                            // Any success or failure clears the location helper, which ends the
                            // single-upload guard in saveRecord.
                            if (mAmapLocationHelper != null) {
                                mAmapLocationHelper.stop();
                            }
                            mAmapLocationHelper = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then this one.
                        super.onError(e);
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.stop();
                            mAmapLocationHelper = null;
                        }
                        restoreRecords();
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        // Any failed upload falls back to the database, including batch uploads
                        // from uploadDbRecords and saveHistoryRecord.
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.stop();
                            mAmapLocationHelper = null;
                        }
                        restoreRecords();
                    }

                    private void restoreRecords() {
                        if (!mRestored) {
                            mRestored = true;
                            saveRecordsToDb(pendingList);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void uploadDbRecords(String mac) {
        // Records are read and removed from the database on the subscribing thread; any batch
        // whose upload fails is saved back by insert6928Record.
        Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
            List<UploadRecordBean> dbRecordList = new ArrayList<>();
            for (Records6928Table table : RecordQueryUtils.findRecords6928ByMac(mac)) {
                dbRecordList.add(new UploadRecordBean(table.getDataType(), table.getMac(), table.getValue(), table.getTime(), this));
            }
            RecordQueryUtils.deleteRecords6928ByMac(mac);
            int num = 60;
            int size = dbRecordList.size();
            // Rounds up to whole batches of 60: 130 records give (130 + 59) / 60 = 3 batches,
            // [0,60), [60,120) and [120,130); 0 records give no batch and go straight to
            // completion.
            int number = (size + num - 1) / num;
            for (int i = 0; i < number; i++) {
                int fromIndex = num * i;
                int toIndex = Math.min(num * (i + 1), size);
                LogUtils.debug(TAG, "开始位置：" + fromIndex + "；结束位置：" + toIndex);
                emitter.onNext(dbRecordList.subList(fromIndex, toIndex));
            }
            emitter.onComplete();
        }), Observable.interval(100, TimeUnit.MILLISECONDS), (list, time) -> list)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<List<UploadRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UploadRecordBean> recordBeans) {
                        insert6928Record(recordBeans);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtils.debug(TAG, "上传完成");
                        // Tells the fragments to reload today's records once every batch has been
                        // handed off; the uploads themselves may still be in flight.
                        EventBus.getDefault().post(new String[]{QUERY_6928_TODAY_RECORDS});
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void saveHistoryRecord(List<UploadRecordBean> recordList) {
        // Offline, the whole history goes to the database, and the list is cleared so the next
        // history read starts empty.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            saveRecordsToDb(recordList);
            recordList.clear();
            dismissUploadDialog();
            return;
        }
        // Batches are subList views of recordList; each one is copied by insert6928Record when it
        // is received, before onComplete clears the list.
        Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
            int num = 60;
            int size = recordList.size();
            // Same rounding as in uploadDbRecords: 61 records give two batches of 60 and 1.
            int number = (size + num - 1) / num;
            for (int i = 0; i < number; i++) {
                int fromIndex = num * i;
                int toIndex = Math.min(num * (i + 1), size);
                LogUtils.debug(TAG, "开始位置：" + fromIndex + "；结束位置：" + toIndex);
                emitter.onNext(recordList.subList(fromIndex, toIndex));
            }
            emitter.onComplete();
        }), Observable.interval(100, TimeUnit.MILLISECONDS), (list, time) -> list)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<UploadRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UploadRecordBean> recordBeans) {
                        insert6928Record(recordBeans);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtils.debug(TAG, "历史记录上传完成");
                        recordList.clear();
                        EventBus.getDefault().post(new String[]{QUERY_6928_TODAY_RECORDS});
                        // Dismissing also clears mIsUploadHistory, allowing the next time reply to
                        // request history again.
                        dismissUploadDialog();
                        getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                    }
                });
    }

    /**
     * 间隔获取实时数据
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposing the previous timer first ensures only one poll loop runs; with (1, 10,
        // SECONDS) requests go out at 1 s, 11 s, 21 s and so on.
        stopDisposable(mGetRealTimeDataDisposable);
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, period, unit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // Ticks while disconnected are skipped rather than ending the timer.
                    if (mWp6928BleConnectHelper != null && mWp6928BleConnectHelper.isConnected()) {
                        requestCurrentDeviceInfo();
                    }
                });
    }

    /**
     * 获取当前设备信息
     */
    public void requestCurrentDeviceInfo() {
        if (mWp6928BleConnectHelper != null) {
            // The device answers with "0a" frames, handled by handleRealTimeRecordData.
            byte[] dataByte = new byte[]{(byte) 0xAB};
            mWp6928BleConnectHelper.writeValue(dataByte);
        }
    }

    /**
     * 获取历史设备信息
     */
    public void requestHistoryDeviceInfo() {
        if (mWp6928BleConnectHelper != null && !mIsUploadHistory) {
            // The list is emptied before the request so "0b" frames from this read are not mixed
            // with an earlier one.
            if (!isEmpty(mHistoryRecordsList)) {
                mHistoryRecordsList.clear();
            }
            mIsUploadHistory = true;
            byte[] dataByte = new byte[]{(byte) 0xAC};
            mWp6928BleConnectHelper.writeValue(dataByte);
        }
    }

    /**
     * 获取设置参数
     */
    public void requestSettingsParameter() {
        if (mWp6928BleConnectHelper != null) {
            // Clearing first means the "1c" end frame publishes only entries from this read.
            if (!isEmpty(mTimingList)) {
                mTimingList.clear();
            }
            byte[] dataByte = new byte[]{(byte) 0xBA};
            mWp6928BleConnectHelper.writeValue(dataByte);
        }
    }

    /**
     * 清除设备端历史记录
     */
    public void clearHistoryDeviceInfo() {
        if (mWp6928BleConnectHelper != null) {
            // Success comes back as "ee" with status "00", which then reloads settings.
            byte[] dataByte = new byte[]{(byte) 0xEE};
            mWp6928BleConnectHelper.writeValue(dataByte);
        }
    }

    /**
     * 设置离线工作模式
     *
     * @param mode 工作模式
     */
    public void setOffLineWorkMode(int mode) {
        if (mWp6928BleConnectHelper != null) {
            // Only the low eight bits are sent, so a value of 300 goes out as 300 & 0xFF = 44.
            byte[] dataByte = new byte[]{(byte) 0xBB, (byte) (mode & 0xFF)};
            mWp6928BleConnectHelper.writeValue(dataByte);
        }
    }

    /**
     * 设置定时配置
     */
    public void setOffLineWorkTiming(int state, int zone, int time, int power, int once, int unknow, int weekOfDays) {
        if (mWp6928BleConnectHelper != null) {
            // The seven values follow the 0xAF header in parameter order, each cut to one byte.
            byte[] dataByte = new byte[]{(byte) 0xAF,
                    (byte) (state & 0xFF), (byte) (zone & 0xFF), (byte) (time & 0xFF),
                    (byte) (power & 0xFF), (byte) (once & 0xFF), (byte) (unknow & 0xFF),
                    (byte) (weekOfDays & 0xFF)};
            mWp6928BleConnectHelper.writeValue(dataByte);
        }
    }

    /**
     * 设置工作开关状态
     *
     * @param state 工作开关状态
     */
    public void setOffLineWorkState(int state) {
        if (mWp6928BleConnectHelper != null) {
            byte[] dataByte = new byte[]{(byte) 0xAD, (byte) (state & 0xFF)};
            mWp6928BleConnectHelper.writeValue(dataByte);
        }
    }

    /**
     * 设置离线工作间隔
     *
     * @param interval 间隔
     */
    public void setOffLineWorkInterval(int interval) {
        if (mWp6928BleConnectHelper != null) {
            byte[] dataByte = new byte[]{(byte) 0xAE, (byte) (interval & 0xFF)};
            mWp6928BleConnectHelper.writeValue(dataByte);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] params) {
        // Settings tags carry decimal strings in the following elements, parsed in base 10 and
        // passed to the matching writer.
        switch (params[0]) {
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case Device6928Activity.RE_CONNECT_6928_DEVICE:
                // A connected link is left alone; otherwise it is torn down and a connect is tried
                // one second later.
                if (mWp6928BleConnectHelper != null && !mWp6928BleConnectHelper.isConnected()) {
                    mWp6928BleConnectHelper.disconnect();
                    getMessageHandler().postDelayed(() -> mWp6928BleConnectHelper.connect(mDeviceMac), 1000);
                }
                break;
            case SETTINGS_6928_OFF_LINE_WORK_MODE:
                setOffLineWorkMode(Integer.parseInt(params[1]));
                break;
            case SETTINGS_6928_OFF_LINE_WORK_INTERVAL:
                setOffLineWorkInterval(Integer.parseInt(params[1]));
                break;
            case SETTINGS_6928_OFF_LINE_WORK_SWITCH:
                setOffLineWorkState(Integer.parseInt(params[1]));
                break;
            case SETTINGS_6928_OFF_LINE_WORK_TIMING:
                // Expects params[1] to params[7] in the order state, zone, time, power, once,
                // unknow, weekOfDays.
                setOffLineWorkTiming(Integer.parseInt(params[1]),
                        Integer.parseInt(params[2]),
                        Integer.parseInt(params[3]),
                        Integer.parseInt(params[4]),
                        Integer.parseInt(params[5]),
                        Integer.parseInt(params[6]),
                        Integer.parseInt(params[7]));
                break;
            default:
                break;
        }
    }

    /**
     * 显示上传中的Dialog
     */
    private void showUploadDialog() {
        // No dialog is shown for a finishing activity; the dialog is built once and cannot be
        // dismissed by the user.
        if (!isFinishing()) {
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
    }

    private void dismissUploadDialog() {
        // Dismiss errors are only logged; the finally block still drops the dialog and clears the
        // history-read flag, so a failed dismiss cannot block later history reads.
        try {
            if (mUploadDialog != null) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("dismissUploadDialog():" + e.toString());
        } finally {
            mUploadDialog = null;
            mIsUploadHistory = false;
        }
    }
}
