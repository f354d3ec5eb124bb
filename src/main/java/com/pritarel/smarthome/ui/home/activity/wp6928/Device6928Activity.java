/*
 * Drives a Bluetooth LE session with one device from a two-tab screen: it connects through
 * BleConnectHelper, sets the device clock, polls for live readings, and turns the device's reply
 * frames into ViewModel updates, EventBus events and stored records. Replies arrive in
 * characteristicChange as arrays of hex byte strings whose first element picks the handler, and
 * replies that span several frames (timing entries, history records) collect in list fields until
 * an all-zero end frame arrives. Each reading becomes four UploadRecordBean values posted to the
 * server as JSON; when offline, or when the upload fails, they go to a local table instead, and
 * initData uploads that table in pages of 60 once the network is available. A per-device
 * preference holds the time of the last saved live reading, so live readings are kept at most once
 * per five minutes of device time.
 */
package com.pritarel.smarthome.ui.home.activity.wp6928;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.bean.Records6928Table;
import com.pritarel.smarthome.bean.Settings6928TimingBean;
import com.pritarel.smarthome.bean.UploadRecordBean;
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
import com.pritarel.smarthome.lib.util.LocationHelper;
import com.pritarel.smarthome.lib.util.NetworkUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.fragment.wp6928.Device6928RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6928.Device6928SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp6928.Activity6928ViewModel;

import core.framework.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Is the callback target of its own BleConnectHelper and an EventBus subscriber for String[]
 * events, some of which it also posts to itself.
 */
public class Device6928Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {

    private static final String TAG = Device6928Activity.class.getSimpleName();

    /**
     * Used only to set the live-data polling period, which is twice this value: 10 seconds.
     */
    private static final int UPLOAD_RECORD_INTERVAL_TIME = 5;

    /**
     * Prefix for a preference key; the device id is appended, and the key stores the millisecond
     * time of the last saved live reading.
     */
    public static final String SP_6928_LAST_RECORD_TIME_KEY = "6928_last_record_save_time_";

    /**
     * Set to null by releaseLocationBle, so every method that sends a command checks for null
     * first.
     */
    private BleConnectHelper mWp6928BleConnectHelper;

    /**
     * Non-null only while a location lookup or the upload that follows it is pending; saveRecord
     * uses this to allow one lookup at a time.
     */
    private LocationHelper mAmapLocationHelper;

    /**
     * Index 0 holds the realtime fragment and index 1 the settings fragment; mFragmentIndex is the
     * one currently shown.
     */
    private BaseFragment[] mFragments;
    private int mFragmentIndex;

    /**
     * When true, the device's reply to the time frame leads to clearing its stored history instead
     * of reading settings and history.
     */
    private boolean mIsFirstAdd;

    private String mDeviceId;
    private String mBtAddress;

    /**
     * Pads each date and time field to two digits, so 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    private Activity6928ViewModel mActivity6928ViewModel;

    /**
     * Reused by getRecordDate for every frame instead of building a new builder each time.
     */
    private java.lang.StringBuilder mDateSb = new StringBuilder();

    /**
     * Set when a history request is sent and cleared only by dismissUploadDialog, so a second
     * request cannot start while one upload is running.
     */
    private boolean mIsUploadHistory = false;

    private BaseDialog mUploadDialog;

    /**
     * Holds the newest server value for each data type (keys 1, 9, 10 and 11), filled by
     * query6928MostRecentlyDetailRecords and reposted when the connection fails.
     */
    private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(4);

    /**
     * The live-data polling timer; disposed on disconnect and replaced each time polling restarts.
     */
    private Disposable mGetRealTimeDataDisposable;

    /**
     * Event tags: each is the first element of a String[] posted on EventBus, and the elements
     * after it carry the values.
     */
    public static final String SETTINGS_6928_OFF_LINE_WORK_MODE = "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_MODE";
    public static final String SETTINGS_6928_OFF_LINE_WORK_SWITCH = "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_SWITCH";
    public static final String SETTINGS_6928_OFF_LINE_WORK_TIMING = "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING";
    public static final String SETTINGS_6928_OFF_LINE_WORK_INTERVAL = "Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_INTERVAL";
    public static final String SETTINGS_6928_UPDATE_DEVICE_NAME = "Device6928Activity.SETTINGS_6928_UPDATE_DEVICE_NAME";
    public static final String REALTIME_6928_DATA = "Device6928Activity.REALTIME_6928_DATA";
    public static final String REALTIME_6928_DATA_INTERVAL = "Device6928Activity.REALTIME_6928_DATA_INTERVAL";
    public static final String CONNECT_6928_DEVICE_SUCCESS = "Device6928Activity.CONNECT_6928_DEVICE_SUCCESS";
    public static final String CONNECT_6928_DEVICE_FAILURE = "Device6928Activity.CONNECT_6928_DEVICE_FAILURE";
    public static final String DISCONNECT_6928_DEVICE = "Device6928Activity.DISCONNECT_6928_DEVICE";
    public static final String RE_CONNECT_6928_DEVICE = "Device6928Activity.RE_CONNECT_6928_DEVICE";
    public static final String QUERY_6928_MOST_RECENTLY_DETAIL_RECORDS = "Device6928Activity.QUERY_6928_MOST_RECENTLY_DETAIL_RECORDS";
    public static final String QUERY_6928_TODAY_RECORDS = "Device6928Activity.QUERY_6928_TODAY_RECORDS";

    /**
     * Collects records from "0b" frames until the "ac" end frame, then is uploaded or stored and
     * cleared.
     */
    private List<UploadRecordBean> mHistoryRecordsList = new ArrayList<>();

    /**
     * Collects timing entries from "1b" frames until the "1c" end frame publishes the whole list
     * to the ViewModel.
     */
    private List<Settings6928TimingBean> mTimingList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no address there is no server query and no upload of stored records; BLE setup
        // still happens below.
        if (!TextUtils.isEmpty(mBtAddress)) {
            // Loads the latest server values and the time of the last server record, which sets
            // when the next live reading is saved.
            query6928MostRecentlyDetailRecords(mBtAddress);
            //当网络可以使用则
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Records stored while offline are sent now; emitDbRecords removes them from the
                // table before paging them out.
                uploadDbRecords(mBtAddress);
            }

        }
        mActivity6928ViewModel = new ViewModelProvider(this).get(Activity6928ViewModel.class);
        mWp6928BleConnectHelper = new BleConnectHelper(this);
        // Registers this activity for connection events and reply frames before any connection is
        // attempted.
        mWp6928BleConnectHelper.setBleConnectCallback(this);
        // Connects after 500 ms through the message handler, so releaseLocationBle can cancel the
        // connect by clearing that handler.
        getMessageHandler().postDelayed(this::connectBleDevice, 500L);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * The finally block resets both fields even if dismiss throws, so a later
     * requestHistoryDeviceInfo is never blocked by a stale flag.
     */
    private void dismissUploadDialog() {
        try {
            if (mUploadDialog != null) {
                mUploadDialog.dismiss();
            }
        } catch (Exception exception) {
            Logger.error("dismissUploadDialog():" + exception.toString());
        } finally {
            mUploadDialog = null;
            mIsUploadHistory = false;
        }
    }

    /**
     * Builds the dialog once and reuses it, and makes it impossible to cancel by touch or back, so
     * only dismissUploadDialog closes it.
     */
    private void showUploadDialog() {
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

    private void showSettingsSuccessToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    private void showIntervalSetSuccessToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    private void showDetectStartToast() {
        getUiDelegate().showToast(getString(R.string.appointment_of_detect_start));
    }

    private void showTimingFullToast() {
        getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN);
    }

    @Override
    public void
    initView() {
        Bundle extras = getIntent().getExtras();

        // The extras are also passed to both fragments and to the record page, so they must carry
        // the device id and Bluetooth address.
        mIsFirstAdd = extras.getBoolean("isFirstAdd", false);
        mDeviceId = extras.getString("deviceId");
        mBtAddress = extras.getString("btAddress");

        BaseFragment realtimeFragment = Device6928RealtimeFragment.newFragment(extras);
        BaseFragment statisticFragment = Device6928SettingsFragment.newFragment(extras);
        mFragments = new BaseFragment[]{realtimeFragment, statisticFragment};

        // Only the realtime fragment is added here; setCurrentTab adds the settings fragment the
        // first time it is shown.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment).show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }

    /**
     * Hides the current fragment and shows the target in one transaction, so the fragments keep
     * their state across tab switches; asking for the tab already shown does nothing.
     */
    public void setCurrentTab(int index) {

        if (index != mFragmentIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments[mFragmentIndex]);
            // Adding a fragment that is already added would throw, so it is added only the first
            // time it is shown.
            if (!mFragments[index].isAdded()) {
                trx.add(R.id.fl_device, mFragments[index]);
            }
            try {
                mFragmentIndex = index;
                trx.show(mFragments[index]).commit();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registration is undone in onDestroy; without it neither the settings events nor this
        // activity's own reconnect event would arrive.
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(this::selectRealtimeTab);

        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(this::openRecordPage);

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(this::selectSettingsTab);

    }

    /**
     * Disposes any running timer first, so at most one polling loop runs; the new one also stops
     * when the activity is destroyed.
     */
    public void intervalGetRealTimeData(long delayInit, long interval, TimeUnit timeUnit) {
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        // Each tick calls onRealTimeTick, which sends a read request only while connected.
        mGetRealTimeDataDisposable = Observable.interval(delayInit, interval, timeUnit)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onRealTimeTick);
    }

    private void selectSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }

    private void selectRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    /**
     * Opens the record screen with the same extras, so it sees the same device id and address.
     */
    private void openRecordPage(Object o) throws Exception {

        startActivity(Device6928RecordActivity.class, getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {
        // Back from the settings tab returns to the realtime tab; only back from the realtime tab
        // leaves the screen and releases BLE and location.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    @Override
    public void onConnectedSuccess() {
        Logger.debug(TAG, "设备蓝牙连接成功！");
        WeekUtils.onDeviceConnected();
        EventBus.getDefault().post(new String[]{CONNECT_6928_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        Logger.debug(TAG, "设备蓝牙连接失败！");
        // After the failure event, subscribers get the last server values in a fixed order: types
        // 9, 10, 1, then 11; a type the server did not return is posted as null.
        EventBus.getDefault().post(new String[]{CONNECT_6928_DEVICE_FAILURE});

        if (mMostRecentlyDetailRecordsMap != null) {
            EventBus.getDefault().post(new String[]{QUERY_6928_MOST_RECENTLY_DETAIL_RECORDS,
                    mMostRecentlyDetailRecordsMap.get(9), mMostRecentlyDetailRecordsMap.get(10),
                    mMostRecentlyDetailRecordsMap.get(1), mMostRecentlyDetailRecordsMap.get(11)});
        }
    }

    /**
     * Stops polling first so no read command goes out on a dead link, then asks for a reconnect if
     * the helper wants one.
     */
    @Override
    public void onDisConnected() {
        Logger.debug(TAG, "设备蓝牙连接断开！");
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        EventBus.getDefault().post(new String[]{DISCONNECT_6928_DEVICE});
        if (mWp6928BleConnectHelper != null && mWp6928BleConnectHelper.isNeedReconnect()) {
            // This event comes back to onEventMainThread in this same activity, which disconnects
            // and reconnects after one second.
            EventBus.getDefault().post(new String[]{RE_CONNECT_6928_DEVICE});
        }
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    /**
     * Sending the time frame is the first step of the session: the device's "aa" reply starts the
     * settings and history reads and the polling loop.
     */
    @Override
    public void writeDescriptor(BluetoothGatt gatt, String characterUuid) {
        if (mWp6928BleConnectHelper == null) {
            return;
        }

        if ("0000fff4-0000-1000-8000-00805f9b34fb".equals(characterUuid)) {
            sendTimeInfoDevice();
        }

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Each element of valueArray is one byte as a two-digit hex string, and the first element is
     * the frame type; the caller is a BLE callback, so UI work is posted with runOnUiThread and
     * LiveData values with postValue.
     */
    @Override
    public void characteristicChange(String[] valueArray) {
        switch (valueArray[0]) {
            case "0a":
                // Live reading, the reply to the 0xAB poll.
                handleRealTimeRecordData(valueArray);
                break;
            case "0b":
                // One history record; records pile up in mHistoryRecordsList until the "ac" end
                // frame.
                insertHistoryData(valueArray);
                break;
            case "0d":
                if (2 == valueArray.length) {
                    runOnUiThread(this::showSettingsSuccessToast);
                }
                break;
            case "0e":
                if (2 == valueArray.length) {
                    // The echoed interval is hex, so "0a" posts 10.
                    mActivity6928ViewModel.getOffLineWorkInterval().postValue(Integer.parseInt(valueArray[1], 16));
                    runOnUiThread(this::showIntervalSetSuccessToast);
                }
                break;
            case "0f":
                // A reply of "01" then "00" means the device took no new timing entry; any other
                // reply re-reads all settings so the list shown matches the device.
                if ("01".equals(valueArray[1]) && "00".equals(valueArray[2])) {
                    runOnUiThread(this::showTimingFullToast);
                } else {
                    requestSettingsParameter();
                    runOnUiThread(this::showSettingsSavedToast);
                }
                break;
            case "1a":
                // Element 1 is the switch state, 2 the work mode and 3 the interval, each parsed
                // from hex.
                mActivity6928ViewModel.getOffLineWorkMode().postValue(Integer.parseInt(valueArray[2], 16));
                mActivity6928ViewModel.getOffLineWorkInterval().postValue(Integer.parseInt(valueArray[3], 16));
                mActivity6928ViewModel.getOffLineWorkSwitchState().postValue(Integer.parseInt(valueArray[1], 16));
                break;
            case "1b":
                if (mTimingList != null) {
                    // Seven hex fields become decimal strings, for example "0c" becomes "12";
                    // requestSettingsParameter clears the list beforehand so entries from an
                    // earlier read are not repeated.
                    Settings6928TimingBean settings6928TimingBean = new Settings6928TimingBean(String.valueOf(Integer.parseInt(valueArray[1], 16)),
                            String.valueOf(Integer.parseInt(valueArray[2], 16)),
                            String.valueOf(Integer.parseInt(valueArray[3], 16)),
                            String.valueOf(Integer.parseInt(valueArray[4], 16)),
                            String.valueOf(Integer.parseInt(valueArray[5], 16)),
                            String.valueOf(Integer.parseInt(valueArray[6], 16)),
                            String.valueOf(Integer.parseInt(valueArray[7], 16)));
                    mTimingList.add(settings6928TimingBean);
                }
                break;
            case "1c":
                // Arrays.toString writes "[1c, 00, 00, 00, 00]", so only this exact five-element
                // all-zero frame marks the end; other "1c" frames are ignored.
                if ("[1c, 00, 00, 00, 00]".equals(Arrays.toString(valueArray))) {
                    Logger.debug(TAG, "读取设置参数完成");
                    mActivity6928ViewModel.getOffLineWorkTimingData().postValue(mTimingList);
                }

                break;
            case "1e":
                Logger.debug(TAG, "预约启动时间到");
                runOnUiThread(this::showDetectStartToast);
                // When element 3 is zero, the first timing entry whose number matches element 2
                // (hex converted to decimal) is marked disabled and the list is posted again.
                if (0 == Integer.parseInt(valueArray[3], 16)) {
                    String number = String.valueOf(Integer.parseInt(valueArray[2], 16));
                    for (Settings6928TimingBean settings6928TimingBean : mTimingList) {
                        if (!number.equals(settings6928TimingBean.getNumber())) continue;
                        settings6928TimingBean.setEnable("0");
                        mActivity6928ViewModel.getOffLineWorkTimingData().postValue(mTimingList);
                        break;
                    }
                }
                break;
            case "1f":
                if (2 == valueArray.length) {
                    mActivity6928ViewModel.getOffLineWorkMode().postValue(Integer.parseInt(valueArray[1], 16));
                }
                break;
            case "aa":
                Logger.debug(TAG, "硬件回复时间：" + Arrays.toString(valueArray));
                // The reply to the time frame: a first-time device has its history cleared,
                // otherwise settings are read now and history two seconds later, so the two
                // replies do not overlap.
                if (mIsFirstAdd) {
                    clearHistoryDeviceInfo();
                } else {
                    requestSettingsParameter();
                    getMessageHandler().postDelayed(this::requestHistoryDeviceInfo, 2000L);
                }

                // Starts polling one second from now and then every 10 seconds.
                intervalGetRealTimeData(1, UPLOAD_RECORD_INTERVAL_TIME * 2, TimeUnit.SECONDS);
                break;
            case "ac":
                // End of the history read: with no records only the dialog state is reset,
                // otherwise the collected records are uploaded or stored.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(valueArray))) {
                    Logger.debug(TAG, "读取其它历史数据完成");
                    if (BaseActivity.isEmpty(mHistoryRecordsList)) {
                        dismissUploadDialog();
                    } else {
                        saveHistoryRecord(mHistoryRecordsList);
                    }
                }
                break;
            case "ee":
                // A successful history clear is followed by a settings read, the same step a known
                // device takes directly on the time reply.
                if (2 == valueArray.length && "00".equals(valueArray[1])) {
                    Logger.debug(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            default:
                break;
        }
    }

    private void showSettingsSavedToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    /**
     * Adds all four records made from one "0b" frame to the history list.
     */
    private void insertHistoryData(String[] valueArray) {
        if (mHistoryRecordsList != null) {
            String recordDate = getRecordDate(valueArray);
            mHistoryRecordsList.addAll(getRecordList(valueArray, recordDate));
        }
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" from hex elements 1 to 5: the year gets 2000 added, the other
     * fields are padded to two digits (for example "0e" becomes "14"), and seconds are always
     * "00". It is synchronized because every call shares mDateSb.
     */
    private synchronized String getRecordDate(String[] valueArray) {
        if (mDateSb == null) {
            mDateSb = new java.lang.StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        mDateSb.append(Integer.valueOf(valueArray[1], 16) + 2000).append("-")
                .append(mDecimalFormat.format(Long.valueOf(valueArray[2], 16))).append("-")
                .append(mDecimalFormat.format(Long.valueOf(valueArray[3], 16))).append(" ")
                .append(mDecimalFormat.format(Long.valueOf(valueArray[4], 16))).append(":")
                .append(mDecimalFormat.format(Long.valueOf(valueArray[5], 16))).append(":")
                .append("00");
        return mDateSb.toString();
    }

    /**
     * @param valueArray 蓝牙数据
     * @return 真正的数据
     */
    private List<UploadRecordBean> getRecordList(String[] valueArray, String recordDate) {
        String cleanAds, pm, temp, vmoc;
        if ("0a".equals(valueArray[0])) {
            cleanAds = String.valueOf(Integer.parseInt(valueArray[9].concat(valueArray[10]), 16));
            pm = String.valueOf(Integer.parseInt(valueArray[13].concat(valueArray[14]), 16));
            temp = String.valueOf(Integer.parseInt(valueArray[11].concat(valueArray[12]), 16));
        } else {
            cleanAds = String.valueOf(Integer.parseInt(valueArray[6].concat(valueArray[7]), 16));
            pm = String.valueOf(Integer.parseInt(valueArray[10].concat(valueArray[11]), 16));
            temp = String.valueOf(Integer.parseInt(valueArray[8].concat(valueArray[9]), 16));
        }
        // Derived from temp and truncated: temp 10 gives 10 * 6250 * 3.53 / 1000 = 220.625, stored
        // as "220".
        vmoc = String.valueOf((int) (Integer.parseInt(temp) * 6250 * 3.53 / 1000.0));

        // Always four records sharing one time and address, with data types 1 (temp), 9
        // (cleanAds), 10 (pm) and 11 (vmoc); the list is fixed-size, so callers copy it rather
        // than add to it.
        return Arrays.asList(
                new UploadRecordBean(
                        "1",
                        mBtAddress,
                        temp,
                        recordDate,
                        this
                )
                , new UploadRecordBean(
                        "9",
                        mBtAddress,
                        cleanAds,
                        recordDate,
                        this
                )
                , new UploadRecordBean(
                        "10",
                        mBtAddress,
                        pm,
                        recordDate,
                        this
                )
                , new UploadRecordBean(
                        "11",
                        mBtAddress,
                        vmoc,
                        recordDate,
                        this
                )
        );
    }

    /**
     * 处理自动检测数据回复的数据
     *
     * @param valueArray 回复的数据
     */
    private void handleRealTimeRecordData(String[] valueArray) {
        // Reads the date and values while element 0 still holds "0a", since getRecordList picks
        // its offsets from that element and it is overwritten below.
        String recordDate = getRecordDate(valueArray);
        boolean isSaved = isSaveRecord(recordDate);
        if (isSaved) {
            Logger.debug(TAG, "保存记录间隔时间到：保存记录！");
            saveRecord(getRecordList(valueArray, recordDate));
            // Stores the record's device time, not the phone's clock, so the five-minute gap is
            // measured in device time.
            SpUtils.put(this, SP_6928_LAST_RECORD_TIME_KEY.concat(mDeviceId), DateUtils.parseToMillis(recordDate, "yyyy-MM-dd HH:mm:ss"));
            // The frame type is replaced in place with an event tag, so subscribers can tell a
            // reading that was saved from one that was only shown.
            valueArray[0] = REALTIME_6928_DATA_INTERVAL;
        } else {
            valueArray[0] = REALTIME_6928_DATA;
        }
        EventBus.getDefault().post(valueArray);
    }

    /**
     * With no stored time the default 0 makes the first reading saved; after that a reading is
     * saved once its time is at least 300000 ms (five minutes) after the last saved one.
     */
    private boolean isSaveRecord(String date) {
        long lastTime = (Long) SpUtils.get(this, SP_6928_LAST_RECORD_TIME_KEY.concat(mDeviceId), 0L);
        return DateUtils.parseToMillis(date, "yyyy-MM-dd HH:mm:ss") - lastTime >= 5 * 1000 * 60;
    }

    private void saveRecord(List<UploadRecordBean> records) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            saveRecordsToDb(records);
        } else {
            // Allows one location lookup at a time; while one is pending, a new call returns at
            // once.
            if (mAmapLocationHelper != null) return;
            // Location is needed only for uploads; the records are uploaded with coordinates if a
            // location arrives, or without them if the lookup fails.
            mAmapLocationHelper = new LocationHelper(this, true) {
                @Override
                public void onLocationFailed() {
                    // Destroys the helper and clears the field before uploading, so saveRecord can
                    // start a new lookup.
                    if (null == mAmapLocationHelper) return;
                    mAmapLocationHelper.destroy();
                    mAmapLocationHelper = null;
                    insert6928Record(records);

                }

                @Override
                public void onLocationChanged(Location location) {
                    Logger.debug(TAG, "saveOnRecord GET Location......");
                    // Ignores callbacks that arrive after the helper was released; the helper
                    // itself is released once the upload finishes.
                    if (mAmapLocationHelper == null) return;
                    Logger.debug(TAG, "Location longitude:" + location.getLongitude() + "---latitude:" + location.getLatitude());
                    for (UploadRecordBean bean : records) {
                        bean.setLongitude(String.valueOf(location.getLongitude()));
                        bean.setLatitude(String.valueOf(location.getLatitude()));
                    }
                    insert6928Record(records);

                }
            };
        }
    }

    /**
     * Sends the whole list as one JSON body; a network failure or a non-zero retCode puts the same
     * records in the local table, so nothing is dropped when the server refuses them.
     */
    private void insert6928Record(final List<UploadRecordBean> records) {
        Logger.debug(TAG, "insert6928Record:" + GsonUtils.getInstance().getGson().toJson(records));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .insertRecords(GsonUtils.getInstance().getGson().toJson(records))
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        // Releases the pending location helper whichever way the upload ends, so
                        // the next live reading can start a new lookup.
                        if (null != mAmapLocationHelper) {
                            mAmapLocationHelper.destroy();
                            mAmapLocationHelper = null;
                        }
                        //这里保存不成功再将存储的数据保存到数据库
                        saveRecordsToDb(records);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToast(getString(R.string.record_saved_successfully));
                        } else {
                            saveRecordsToDb(records);
                        }
                        if (null == mAmapLocationHelper) return;
                        mAmapLocationHelper.destroy();
                        mAmapLocationHelper = null;
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void saveHistoryRecord(final List<UploadRecordBean> records) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            saveRecordsToDb(records);
            // Clears the shared history list and resets the upload flag, so a later history
            // request starts empty.
            records.clear();
            dismissUploadDialog();
            return;
        }
        // Zipping with a 100 ms interval spaces the pages out: each page waits for the next tick,
        // and the result keeps only the page.
        Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
            int size = records.size();
            // For 130 records maxIndex is 129 and maxPage is (129 + 60) / 60 = 3, giving pages
            // 0-60, 60-120 and 120-130; for 0 records maxPage is 59 / 60 = 0 and nothing is sent.
            int maxIndex = size - 1;
            // 每页条数
            int limit = 60;
            // 最大页数
            int maxPage = (maxIndex + limit) / limit;
            for (int currentPage = 0; currentPage < maxPage; currentPage++) {
                // 每页的开始索引
                int startIndex = (currentPage) * limit;

                // 每页结束索引
                int endIndex = Math.min(limit * (currentPage + 1), size);
                Logger.debug(TAG, "开始位置：" + startIndex + "；结束位置：" + endIndex);
                // Emits views into the list, not copies.
                emitter.onNext(records.subList(startIndex, endIndex));

            }
            emitter.onComplete();
        }), Observable.interval(100, TimeUnit.MILLISECONDS), (list, aLong) -> list).compose(RxSchedulers.ioToMain())
                .subscribe(new Observer<List<UploadRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UploadRecordBean> records) {
                        // The page is copied because it is a view into the history list, which
                        // onComplete clears while uploads may still be running.
                        insert6928Record(new ArrayList<>(records));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.debug(TAG, "历史记录上传完成");
                        // Runs when all pages have been handed to insert6928Record, not when the
                        // server has answered them.
                        records.clear();
                        // Tells the other screens to reload today's records now that the history
                        // has been handed on.
                        EventBus.getDefault().post(new String[]{QUERY_6928_TODAY_RECORDS});
                        dismissUploadDialog();
                        getUiDelegate().showToast(getString(R.string.history_record_saved_successfully));
                    }
                });

    }

    /**
     * Each record is inserted on its own, so one failing insert does not stop the rest; only
     * address, data type, time and value are stored, and coordinates are lost.
     */
    private void saveRecordsToDb(List<UploadRecordBean> records) {
        if (!BaseActivity.isEmpty(records)) {
            for (UploadRecordBean record : records) {
                try {
                    RecordDbHelper.insert(
                            new Records6928Table(
                                    mBtAddress,
                                    record.getDataType(),
                                    record.getTime(),
                                    record.getValue()));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases here as well as on back, since the activity can be destroyed without pressing
        // back.
        releaseLocationBle();
    }

    /**
     * Nulls each helper after releasing it, so the null checks in the command methods and BLE
     * callbacks stop further work; clearing the message handler cancels delayed connects and
     * history requests.
     */
    private void releaseLocationBle() {
        if (mWp6928BleConnectHelper != null) {
            mWp6928BleConnectHelper.release();
            mWp6928BleConnectHelper = null;
        }
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.destroy();
            mAmapLocationHelper = null;
        }
        getMessageHandler().removeAll();
    }

    @SuppressLint("CheckResult")
    private void uploadDbRecords(String finalAddr) {
        // Uploads the stored records for this address in pages of 60, one page every 100 ms, and
        // tells the other screens to reload today's records at the end.
        Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> emitDbRecords(finalAddr, emitter)),
                        Observable.interval(100, TimeUnit.MILLISECONDS), (list, aLong) -> list)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Observer<List<UploadRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UploadRecordBean> values) {
                        // A page that fails is written back to the table by insert6928Record, so
                        // it is sent again on the next upload.
                        insert6928Record(values);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.debug(TAG, "上传完成");
                        EventBus.getDefault().post(new String[]{QUERY_6928_TODAY_RECORDS});
                    }
                });

    }

    /**
     * Loads every stored row for the address, converts each row back into an UploadRecordBean,
     * then deletes the rows before any page is uploaded.
     */
    private void emitDbRecords(String artBtAddress, ObservableEmitter<List<UploadRecordBean>> emitter) throws Exception {
        List<Records6928Table> records6928Tables = RecordDbHelper.queryByMac(artBtAddress);
        List<UploadRecordBean> list = new ArrayList<>();
        for (Records6928Table records6928Table : records6928Tables) {
            list.add(new UploadRecordBean(
                    records6928Table.getDataType(),
                    records6928Table.getMac(),
                    records6928Table.getValue(),
                    records6928Table.getTime(),
                    this
            ));
        }
        RecordDbHelper.deleteByMac(artBtAddress);
        int size = list.size();
        int maxIndex = size - 1;
        // 每页条数
        int limit = 60;
        // 最大页数
        int maxPage = (maxIndex + limit) / limit;
        // Same paging as saveHistoryRecord: 130 rows give pages 0-60, 60-120 and 120-130, and an
        // empty table completes at once.
        for (int currentPage = 0; currentPage < maxPage; currentPage++) {
            // 每页的开始索引
            int startIndex = (currentPage) * limit;
            // 每页结束索引
            int endIndex = Math.min(limit * (currentPage + 1), size);
            Logger.debug(TAG, "开始位置：" + startIndex + "；结束位置：" + endIndex);
            emitter.onNext(list.subList(startIndex, endIndex));
        }
        emitter.onComplete();
    }

    /**
     * Asks the server for the latest records for this address, using the current time.
     */
    private void query6928MostRecentlyDetailRecords(String finalAddr) {

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryMostRecentlyDetailRecords(DateUtils.getCurrentTime(false, false), finalAddr)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<MostRecentlyDetailRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> dataResponseObject) {
                        if (dataResponseObject.getRetCode() == 0) {
                            List<MostRecentlyDetailRecordsBean.RecordsListBean> recentlyDetailRecordsList = dataResponseObject.getResult().getRecordsList();
                            if (BaseActivity.isEmpty(recentlyDetailRecordsList)) {
                                // With no server records the last-save time is reset to 0, so the
                                // next live reading is saved at once.
                                SpUtils.put(Device6928Activity.this, SP_6928_LAST_RECORD_TIME_KEY.concat(mDeviceId), 0L);
                                return;
                            }

                            // The first record's time becomes the last-save time, so a live
                            // reading is saved only five minutes after the newest server record.
                            long recentlyDate = DateUtils.parseToMillis(recentlyDetailRecordsList.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                            SpUtils.put(Device6928Activity.this, SP_6928_LAST_RECORD_TIME_KEY.concat(mDeviceId), recentlyDate);
                            for (MostRecentlyDetailRecordsBean.RecordsListBean recordsList : recentlyDetailRecordsList) {
                                mMostRecentlyDetailRecordsMap.put(recordsList.getDataType(), recordsList.getValue());
                            }
                        }

                    }
                });

    }

    /**
     * Frame 0xAA followed by year minus 2000, month, day, hour, minute and second, the same layout
     * getRecordDate reads; the month gets 1 added because Calendar months start at 0.
     */
    private void sendTimeInfoDevice() {
        if (mWp6928BleConnectHelper != null) {
            Calendar instance = Calendar.getInstance();
            byte[] value = new byte[]{
                    (byte) 0xAA,
                    (byte) ((instance.get(Calendar.YEAR) - 2000) & 0xff),
                    (byte) ((instance.get(Calendar.MONTH) + 1) & 0xff),
                    (byte) (instance.get(Calendar.DAY_OF_MONTH) & 0xff),
                    (byte) (instance.get(Calendar.HOUR_OF_DAY) & 0xff),
                    (byte) (instance.get(Calendar.MINUTE) & 0xff),
                    (byte) (instance.get(Calendar.SECOND) & 0xff)};
            mWp6928BleConnectHelper.writeData(value);
        }
    }

    private void connectBleDevice() {
        if (mWp6928BleConnectHelper != null) {
            mWp6928BleConnectHelper.connect(mBtAddress);
        }
    }

    /**
     * Has no null check of its own; it is posted from onEventMainThread only after the helper was
     * checked there.
     */
    private void connectBleDeviceDelayed() {
        mWp6928BleConnectHelper.connect(mBtAddress);
    }

    /**
     * Skips the read request while disconnected, so ticks before the connection is up send
     * nothing.
     */
    private void onRealTimeTick(Long aLong) throws Exception {
        if (mWp6928BleConnectHelper != null && mWp6928BleConnectHelper.isConnected()) {

            requestCurrentDeviceInfo();
        }
    }

    /**
     * 清除硬件历史记录
     */
    public void clearHistoryDeviceInfo() {
        if (mWp6928BleConnectHelper != null) {
            byte[] bytes = new byte[1];
            bytes[0] = (byte) 0xEE;
            mWp6928BleConnectHelper.writeData(bytes);
        }
    }

    /**
     * 请求显示的数据
     */
    public void requestCurrentDeviceInfo() {
        if (mWp6928BleConnectHelper != null) {
            byte[] bytes = new byte[1];
            bytes[0] = (byte) 0xAB;
            mWp6928BleConnectHelper.writeData(bytes);
        }
    }

    /**
     * 请求设置显示的数据
     */
    public void requestSettingsParameter() {
        if (mWp6928BleConnectHelper != null) {
            if (!BaseActivity.isEmpty(mTimingList)) {
                mTimingList.clear();
            }
            byte[] bytes = new byte[1];
            bytes[0] = (byte) 0xBA;
            mWp6928BleConnectHelper.writeData(bytes);
        }
    }

    /**
     * 请求历史记录
     */
    public void requestHistoryDeviceInfo() {
        if (mWp6928BleConnectHelper != null) {
            if (mIsUploadHistory) {
                return;
            }
            if (!BaseActivity.isEmpty(mHistoryRecordsList)) {
                // Old records are dropped so the list holds only the frames of this read, up to
                // the "ac" end frame.
                mHistoryRecordsList.clear();
            }
            mIsUploadHistory = true;
            byte[] bytes = new byte[1];
            bytes[0] = (byte) 0xAC;
            mWp6928BleConnectHelper.writeData(bytes);
        }
    }

    public void setOffLineWorkMode(int mode) {
        if (mWp6928BleConnectHelper != null) {
            byte[] bytes = new byte[2];
            bytes[0] = (byte) 0xBB;
            // Only the low 8 bits are sent, so 256 becomes 0.
            bytes[1] = (byte) (0xff & mode);
            mWp6928BleConnectHelper.writeData(bytes);
        }
    }

    public void setOffLineWorkState(int mode) {
        if (mWp6928BleConnectHelper != null) {
            byte[] bytes = new byte[2];
            bytes[0] = (byte) 0xAD;
            bytes[1] = (byte) (0xff & mode);
            mWp6928BleConnectHelper.writeData(bytes);
        }
    }

    /**
     * Frame of 8 bytes: 0xAF, the entry number, then the six day arguments in the order given;
     * each is cut to its low 8 bits, so 300 becomes 44.
     */
    public void setOffLineWorkTiming(int number, int sunday, int monday, int tuesday, int wednesday, int thursday, int friday) {
        if (mWp6928BleConnectHelper != null) {
            byte[] bytes = new byte[8];
            int i = 0;
            bytes[i++] = (byte) 0xAF;
            bytes[i++] = (byte) (0xff & number);
            bytes[i++] = (byte) (0xff & sunday);
            bytes[i++] = (byte) (0xff & monday);
            bytes[i++] = (byte) (0xff & tuesday);
            bytes[i++] = (byte) (0xff & wednesday);
            bytes[i++] = (byte) (0xff & thursday);
            bytes[i] = (byte) (0xff & friday);
            mWp6928BleConnectHelper.writeData(bytes);
        }
    }

    public void setOffLineWorkInterval(int interval) {
        if (mWp6928BleConnectHelper != null) {
            byte[] bytes = new byte[2];
            bytes[0] = (byte) 0xAE;
            bytes[1] = (byte) (0xff & interval);
            mWp6928BleConnectHelper.writeData(bytes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] str) {
        switch (str[0]) {
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case RE_CONNECT_6928_DEVICE:
                // Disconnects first and reconnects after one second, and only when not connected,
                // so a live connection is never torn down.
                if (mWp6928BleConnectHelper != null && !mWp6928BleConnectHelper.isConnected()) {
                    mWp6928BleConnectHelper.disconnect();
                    getMessageHandler().postDelayed(this::connectBleDeviceDelayed, 1000L);
                }
                break;
            case SETTINGS_6928_OFF_LINE_WORK_MODE:
                setOffLineWorkMode(Integer.parseInt(str[1]));
                break;
            case SETTINGS_6928_OFF_LINE_WORK_SWITCH:

                setOffLineWorkState(Integer.parseInt(str[1]));
                break;
            case SETTINGS_6928_OFF_LINE_WORK_TIMING:
                // Expects seven values after the tag, in the order setOffLineWorkTiming takes
                // them.
                setOffLineWorkTiming(
                        Integer.parseInt(str[1]),
                        Integer.parseInt(str[2]),
                        Integer.parseInt(str[3]),
                        Integer.parseInt(str[4]),
                        Integer.parseInt(str[5]),
                        Integer.parseInt(str[6]),
                        Integer.parseInt(str[7])
                );
                break;
            case SETTINGS_6928_OFF_LINE_WORK_INTERVAL:
                setOffLineWorkInterval(Integer.parseInt(str[1]));
                break;
            default:
                break;
        }
    }
}
