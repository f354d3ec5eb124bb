/*
 * Runs the screen for one Bluetooth device, identified by the btAddress extra. It connects through
 * BleConnectHelper, raises the MTU, sends the phone's clock, and then polls realtime data and
 * reads the device's history and timing settings. Device replies reach characteristicChange as
 * arrays of hex strings keyed by their first element, and are passed to the two fragments as
 * EventBus String[] messages whose first element is one of the constants below. The fragments send
 * requests back the same way, to onEventMainThread. History is uploaded to the server in 40-record
 * batches, one every 500 ms. When offline, records go to RecordDbHelper and are resent at the next
 * start.
 */
package com.pritarel.smarthome.ui.home.activity.wp1320;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Records1320Table;
import com.pritarel.smarthome.bean.Settings1320TimingBean;
import com.pritarel.smarthome.bean.Upload1320RecordBean;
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
import com.pritarel.smarthome.lib.util.LocationHelper;
import com.pritarel.smarthome.lib.util.NetworkUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.fragment.wp1320.Device1320RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp1320.Device1320SettingsFragment;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.viewmodel.wp1320.Activity1320ViewModel;

import core.util.log.Logger;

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
 * @Description 可提供给1320设备使用的Activity
 */
public class Device1320Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {
    private static final String TAG = Device1320Activity.class.getSimpleName();
    /**
     * Smallest MTU accepted in onMtuChanged. A smaller negotiated value shows an error, and the
     * clock is never sent, so the device never answers with its "aa" reply.
     */
    public static final int MTU_1320_NEED = 240;
    public static final String CONNECT_1320_DEVICE_FAILURE = "Device1320Activity.CONNECT_1320_DEVICE_FAILURE";
    public static final String CONNECT_1320_DEVICE_SUCCESS = "Device1320Activity.CONNECT_1320_DEVICE_SUCCESS";
    public static final String RE_CONNECT_1320_DEVICE = "Device1320Activity.RE_CONNECT_1320_DEVICE";
    public static final String DISCONNECT_1320_DEVICE = "Device1320Activity.DISCONNECT_1320_DEVICE";
    public static final String DEVICE_1320_PURIFICATION_COUNTDOWN_FINISH = "Device1320Activity.DEVICE_1320_PURIFICATION_COUNTDOWN_FINISH";
    public static final String DEVICE_1320_OPEN_CLOSE_STATE = "Device1320Activity.DEVICE_1320_OPEN_CLOSE_STATE";
    public static final String EXIT_1320_CURRENT_PAGE = "Device1320Activity.EXIT_1320_CURRENT_PAGE";
    public static final String REALTIME_1320_DATA = "Device1320Activity.REALTIME_1320_DATA";
    public static final String REALTIME_1320_SHOW_TIME = "Device1320Activity.REALTIME_1320_SHOW_TIME";
    public static final String START_OR_STOP_1320_DEVICE_VOICE = "Device1320Activity.START_OR_STOP_1320_DEVICE";
    public static final String START_OR_STOP_1320_DEVICE_VOICE_RESULT = "Device1320Activity.START_OR_STOP_1320_DEVICE_VOICE_RESULT";
    public static final String SP_SETTINGS_SINGLE_START_TIME_KEY = "Device1320Activity.SP_SETTINGS_SINGLE_START_TIME_KEY";
    public static final String SP_SETTINGS_SINGLE_START_MODE_KEY = "Device1320Activity.SP_SETTINGS_SINGLE_START_MODE_KEY";
    public static final String SP_SETTINGS_PURIFICATION_TIMING_PUSH_SWB = "Device1320Activity.SP_SETTINGS_PURIFICATION_TIMING_PUSH_SWB";
    public static final String SP_SETTINGS_PURIFICATION_TIMING_LIST_KEY = "Device1320Activity.SP_PURIFICATION_TIMING_LIST_KEY";

    public static final String SETTINGS_1320_REQUEST_PARAMETER = "Device1320Activity.SETTINGS_1320_REQUEST_PARAMETER";
    public static final String SETTINGS_1320_UPDATE_DEVICE_NAME = "Device1320Activity.SETTINGS_1320_UPDATE_DEVICE_NAME";
    public static final String SETTINGS_1320_PURIFICATION_TIME = "Device1320Activity.SETTINGS_1320_PURIFICATION_TIME";
    public static final String SETTINGS_1320_PURIFICATION_TIME_RESULT = "Device1320Activity.SETTINGS_1320_PURIFICATION_TIME_RESULT";
    public static final String SETTINGS_1320_PURIFICATION_TIMING_RESULT = "Device1320Activity.SETTINGS_1320_PURIFICATION_TIMING_RESULT";
    public static final String SETTINGS_1320_ADD_PURIFICATION_TIMING = "Device1320Activity.SETTINGS_1320_ADD_PURIFICATION_TIMING";
    public static final String SETTINGS_1320_EDIT_PURIFICATION_TIMING = "Device1320Activity.SETTINGS_1320_EDIT_PURIFICATION_TIMING";
    public static final String SETTINGS_1320_DELETE_PURIFICATION_TIMING = "Device1320Activity.SETTINGS_1320_DELETE_PURIFICATION_TIMING";
    public static final String SETTINGS_1320_OPEN_CLOSE_PURIFICATION_TIMING = "Device1320Activity.SETTINGS_1320_OPEN_CLOSE_PURIFICATION_TIMING";

    /**
     * Pads a number to two digits, so 5 becomes "05" and 30 stays "30". It is used for the dates,
     * times and timing hours and minutes built in this class.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Buffer reused by every getRecordDate call. It is cleared at the start of each call, so a
     * caller must take the returned string before the next call.
     */
    private StringBuilder mDateSb = new StringBuilder();

    /**
     * Not null while a single-record upload waits for a location fix or a server reply.
     * saveOneRecord also uses it as a busy flag.
     */
    private LocationHelper mAmapLocationHelper;

    /**
     * Index 0 is the realtime fragment and index 1 the settings fragment. mFragmentIndex holds the
     * index of the one currently shown.
     */
    private BaseFragment[] mFragments;
    private int mFragmentIndex;
    /**
     * Set to null in onBackPressed and onDestroy. Most senders check for null, so commands after
     * release do nothing.
     */
    private BleConnectHelper mWp1320BleConnectHelper;
    private Activity1320ViewModel device1320ViewModel;

    private String mBtAddress;
    /**
     * Whether the device is currently started. Device replies write it in characteristicChange,
     * and the toggle in onEventMainThread writes it too, so it is volatile.
     */
    private volatile boolean mDeviceVoiceState = false;

    /**
     * Read from the intent. On the first "aa" reply it makes the screen clear the device history
     * instead of reading it, and is then reset so later replies read history.
     */
    private boolean mIsFirstAdd;

    /**
     * Collects "0b" history frames until the "ac" end marker arrives. The list is emptied after
     * every "ac" frame.
     */
    private List<String[]> mHistoryRecordsList = new ArrayList<>();
    /**
     * Rebuilt in place on every "ba" reply. The same instance is posted to the view model and
     * returned by getTimingList.
     */
    private List<Settings1320TimingBean> mTimingList = new ArrayList<>();
    private String operationTimingName = "";
    /**
     * Set before an open/close timing command so that the matching "0f" reply chooses no toast. It
     * is reset when that reply arrives.
     */
    private boolean doOpenClosePurificationTiming = false;
    /**
     * The current realtime poll. It is replaced in intervalGetRealTimeData and disposed on
     * disconnect.
     */
    private Disposable mGetRealTimeDataDisposable;
    private BaseDialog mUploadDialog;
    private String deviceId;
    /**
     * Stored-record batches still awaiting a reply, and whether one of them failed.
     */
    private int mPendingDbBatches;
    private boolean mDbUploadFailed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Stored records are resent here only if mBtAddress is already set and the network is
        // available. Otherwise they stay in the database until a later start.
        if (!TextUtils.isEmpty(mBtAddress)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                uploadDbRecords(mBtAddress);
            }
        }
        device1320ViewModel = new ViewModelProvider(this).get(Activity1320ViewModel.class);
        mWp1320BleConnectHelper = new BleConnectHelper(this);
        mWp1320BleConnectHelper.setCallback(this);
        // The first connect attempt is posted 500 ms later rather than made at once.
        getMessageHandler().postDelayed(this::reconnectBleDevice, 500);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() must not be null here, because there is no null check before reading from
        // the bundle.
        mIsFirstAdd = bundle.getBoolean("isFirstAdd", false);
        mBtAddress = bundle.getString("btAddress");
        deviceId = bundle.getString("deviceId");
        //实时数据fragment
        BaseFragment realtimeFragment = Device1320RealtimeFragment.newFragment(bundle);
        // The settings fragment is created now but only added to the container the first time
        // setCurrentTab switches to index 1.
        mFragments = new BaseFragment[]{realtimeFragment, Device1320SettingsFragment.newFragment(bundle)};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    private void reconnectBleDevice() {
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.connect(mBtAddress);
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy. It delivers the String[] events to
        // onEventMainThread.
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(this::switchToRealtimeTab);
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(this::openRecordActivity);
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(this::switchToSettingsTab);
    }

    private void switchToRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    private void openRecordActivity(Object o) throws Exception {
        startActivity(NewDevice1320RecordActivity.class, getIntent().getExtras());
    }

    private void switchToSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }

    /**
     * Disposes any earlier poll first, so only one interval runs at a time. The "aa" reply calls
     * this with a 1 s delay and a 10 s period.
     */
    public void intervalGetRealTimeData(long initDelay, long period, TimeUnit unit) {
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        mGetRealTimeDataDisposable = Observable.interval(initDelay, period, unit).
                compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::requestCurrentInfoIfConnected);
    }

    /**
     * A tick while disconnected sends nothing. The interval keeps running until onDisConnected
     * disposes it or the activity is destroyed.
     */
    private void requestCurrentInfoIfConnected(Long aLong) throws Exception {
        if (mWp1320BleConnectHelper != null && mWp1320BleConnectHelper.isConnected()) {
            requestCurrentDeviceInfo();
        }
    }

    /**
     * index must be 0 or 1. Choosing the tab already shown does nothing. The current fragment is
     * hidden, and the target is added on its first use before it is shown.
     */
    public void setCurrentTab(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[index]);
            }
            try {
                // mFragmentIndex is updated before the commit, so it already points at the new tab
                // if the commit throws and the error is only logged.
                mFragmentIndex = index;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }


    /**
     * Saves one record. When offline it goes straight to the database. When online a location
     * lookup starts, and the upload happens from its callback. A call made while a lookup is still
     * pending returns without saving anything.
     */
    private void saveOneRecord(final long timeInMillis, final int status) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            saveToDb(timeInMillis, status);
            return;
        }
        if (mAmapLocationHelper != null) {
            return;
        }
        mAmapLocationHelper = new LocationHelper(this, true) {
            @Override
            public void onLocationChanged(Location location) {
                Logger.d(TAG, "saveOnRecord GET Location......");
                // A callback that arrives after the helper was stopped and set to null is ignored.
                if (mAmapLocationHelper == null) {
                    return;
                }
                Logger.d(TAG, "Location longitude:" + location.getLongitude() + "---" + "latitude:" + location.getLatitude());
                // Uploads with coordinates. The helper stays set until insert1320Record's reply
                // stops it and sets it to null.
                insert1320Record(Arrays.asList(new Upload1320RecordBean(mBtAddress,
                        DateUtils.formatDate(timeInMillis, "yyyy-MM-dd HH:mm:ss"),
                        String.valueOf(status),
                        String.valueOf(location.getLongitude()),
                        String.valueOf(location.getLatitude()))), false);
            }

            @Override
            public void onLocationFailed() {
                if (mAmapLocationHelper == null) {
                    return;
                }
                // The helper is stopped and cleared before the upload, so further location
                // callbacks hit the null guard. The upload then goes out without coordinates.
                mAmapLocationHelper.stop();
                mAmapLocationHelper = null;
                insert1320Record(Arrays.asList(new Upload1320RecordBean(mBtAddress,
                        DateUtils.formatDate(timeInMillis, "yyyy-MM-dd HH:mm:ss"),
                        String.valueOf(status),
                        Device1320Activity.this)), false);
            }
        };
    }

    /**
     * Gets a copy of the frames collected before "ac". Offline, each frame is written to the
     * database and the upload dialog is closed. Online, they are sent to the server in paced
     * batches.
     */
    private void saveHistoryRecord(final List<String[]> historyList) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            for (String[] data : historyList) {
                // Offline status is 0 when field 6 is "00" and 1 for any other value, while the
                // online path below parses field 6 as hex.
                saveToDb(DateUtils.parseDate(getRecordDate(data), "yyyy-MM-dd HH:mm:ss"), Integer.parseInt("00".equals(data[6]) ? "0" : "1"));
            }
            dismissUploadDialog();
            return;
        }
        // 每隔500毫秒发出一批数据
        Observable.zip(Observable.<List<Upload1320RecordBean>>create(emitter -> emitRecordBatches(historyList, emitter)),
                        Observable.interval(500, TimeUnit.MILLISECONDS),
                        (records, tick) -> records)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<List<Upload1320RecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Upload1320RecordBean> value) {
                        insert1320Record(value, false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Runs once every batch has been handed to insert1320Record, not once the
                    // server has answered them. So the toast can appear before the replies arrive.
                    @Override
                    public void onComplete() {
                        Logger.d(TAG, "上传完成");
                        getUiDelegate().toast(getString(R.string.history_record_saved_successfully));
                        dismissUploadDialog();
                    }
                });
    }

    /**
     * Reads this device's stored database rows and uploads them with the same 40-per-500 ms
     * pacing. dbRecords=true, so each reply is counted by onDbBatchResult.
     */
    @SuppressLint("CheckResult")
    private void uploadDbRecords(String macAddress) {
        // 每隔500毫秒发出一批数据
        Observable.zip(Observable.<List<Upload1320RecordBean>>create(emitter -> emitDbRecordBatches(macAddress, emitter)),
                        Observable.interval(500, TimeUnit.MILLISECONDS),
                        (records, tick) -> records)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::insertRecords);
    }

    private void emitDbRecordBatches(String macAddress, ObservableEmitter<List<Upload1320RecordBean>> emitter) throws Exception {
        List<Upload1320RecordBean> newList = new ArrayList<>();
        for (Records1320Table record : RecordDbHelper.queryRecords(macAddress)) {
            newList.add(new Upload1320RecordBean(mBtAddress,
                    DateUtils.formatDate(record.getTime(), "yyyy-MM-dd HH:mm:ss"),
                    String.valueOf(record.getStatus()),
                    this));
        }
        int newSize = newList.size();
        // 计算出批次数量
        int pageCount = (newSize + 40 - 1) / 40;
        // Local rows stay until every batch has been accepted (see onDbBatchResult).
        mPendingDbBatches = pageCount;
        mDbUploadFailed = false;

        // With no stored rows nothing is emitted, and onDbBatchResult never runs, so no delete is
        // attempted.
        for (int i = 0; i < pageCount; i++) {
            // 计算出开始位置和结束位置
            int index = i * 40;
            // The last batch is cut short at the list size. For 95 rows the ranges are 0–40, 40–80
            // and 80–95.
            int endIndex = Math.min(index + 40, newSize);
            Logger.d(TAG, "开始位置：" + index + "；结束位置：" + endIndex);
            // 传送出需要上传的数据列表
            emitter.onNext(newList.subList(index, endIndex));
        }
        emitter.onComplete();
    }

    private void emitRecordBatches(List<String[]> historyList, ObservableEmitter<List<Upload1320RecordBean>> emitter) throws Exception {
        List<Upload1320RecordBean> newList = new ArrayList<>();
        for (String[] data : historyList) {
            newList.add(new Upload1320RecordBean(mBtAddress,
                    getRecordDate(data),
                    String.valueOf(Integer.parseInt(data[6], 16)),
                    this));
        }
        int newSize = newList.size();
        // 计算出批次数量
        int pageCount = (newSize + 40 - 1) / 40;

        for (int i = 0; i < pageCount; i++) {
            // 计算出开始位置和结束位置
            int index = i * 40;
            int endIndex = Math.min(index + 40, newSize);
            Logger.d(TAG, "开始位置：" + index + "；结束位置：" + endIndex);
            // 传送出需要上传的数据列表
            emitter.onNext(newList.subList(index, endIndex));
        }
        emitter.onComplete();
    }

    private void insertRecords(List<Upload1320RecordBean> records) throws Exception {
        insert1320Record(records, true);
    }

    /**
     * Sends the batch as a JSON array. dbRecords marks batches read from the database, so their
     * replies decide whether the stored rows get deleted. Either reply also stops any pending
     * location helper.
     */
    private void insert1320Record(List<Upload1320RecordBean> uploadBeanList, boolean dbRecords) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .insertRecordsRemote(GsonUtils.getInstance().getGson().toJson(uploadBeanList))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dbRecords) {
                            // A reply with a non-zero retCode counts as a failed batch, just as a
                            // transport failure does.
                            onDbBatchResult(dataResponse.getRetCode() == 0);
                        }
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().toast(getString(R.string.record_saved_successfully));
                            if (mAmapLocationHelper != null) {
                                mAmapLocationHelper.stop();
                                mAmapLocationHelper = null;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (dbRecords) {
                            onDbBatchResult(false);
                        }
                        if (mAmapLocationHelper == null) {
                            return;
                        }
                        mAmapLocationHelper.stop();
                        mAmapLocationHelper = null;
                    }
                });
    }

    /**
     * Stored rows are deleted once the last stored-record batch is accepted and none failed.
     */
    private void onDbBatchResult(boolean success) {
        // Every reply counts down the total set in emitDbRecordBatches. For example, with 3
        // batches where the second fails, the count goes 2, 1, 0, but the failure flag stops the
        // delete, so all rows are kept for the next start.
        if (!success) {
            mDbUploadFailed = true;
        }
        if (--mPendingDbBatches == 0 && !mDbUploadFailed) {
            RecordDbHelper.deleteRecords(mBtAddress);
        }
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:00" from hex fields 1–5 of a history frame. Field 1 is the year
     * after 2000, and hex "0f" and "1e" give day 15 and minute 30. Seconds are always 00.
     */
    private String getRecordDate(String[] data) {
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        mDateSb.append(Integer.parseInt(data[1], 16) + 2000).append("-")
                .append(mDecimalFormat.format(Integer.parseInt(data[2], 16))).append("-")
                .append(mDecimalFormat.format(Integer.parseInt(data[3], 16))).append(" ")
                .append(mDecimalFormat.format(Integer.parseInt(data[4], 16))).append(":")
                .append(mDecimalFormat.format(Integer.parseInt(data[5], 16))).append(":00");
        return mDateSb.toString();
    }

    /**
     * A failed insert is only printed, and the caller goes on with the next record.
     */
    private void saveToDb(long timeInMillis, int status) {
        try {
            RecordDbHelper.insert(new Records1320Table(mBtAddress, timeInMillis, status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectedSuccess() {
        Logger.d(TAG, "设备蓝牙连接成功！");
        WeekUtils.refresh();
        EventBus.getDefault().post(new String[]{CONNECT_1320_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        Logger.d(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_1320_DEVICE_FAILURE});
    }

    @Override
    public void onDisConnected() {
        Logger.d(TAG, "设备蓝牙连接断开！");
        // Stops the realtime poll so that no commands are sent while disconnected.
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        // Tells listeners the device is off (state "00") before reporting the disconnect. A
        // reconnect event follows only when the helper asks for one.
        EventBus.getDefault().post(new String[]{DEVICE_1320_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_1320_DEVICE});
        if (mWp1320BleConnectHelper != null && mWp1320BleConnectHelper.shouldReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_1320_DEVICE});
        }
    }

    @Override
    public void onMtuChanged(int mtu) {
        // This is the step after setMtu in setBtMtu2Device. A large enough MTU leads to the clock
        // being sent, and the device answers that with "aa".
        if (mtu >= MTU_1320_NEED) {
            sendTimeInfoDevice();
        } else {
            getUiDelegate().showToastDialog("蓝牙参数设置失败，请退出重试", ToastDialog.Type.ERROR);
        }
    }

    @Override
    public void characteristicChange(String[] values) {
        // values[0] is the reply's opcode as a lowercase hex string, and the rest are its payload
        // bytes in the same form.
        switch (values[0]) {
            case "0b":       //历史数据
                if (mHistoryRecordsList != null) {
                    mHistoryRecordsList.add(values);
                }
                break;
            case "ab":       //实时数据
                if (values.length > 1) {
                    // The frame is reused as the event: its first element becomes the
                    // REALTIME_1320_DATA key, and the payload is left as it is.
                    values[0] = REALTIME_1320_DATA;
                    EventBus.getDefault().post(values);
                }
                break;
            case "ac":       //历史数据结束标识
                // The end marker counts only when it is exactly five fields of "ac" followed by
                // four "00". Any other "ac" frame still empties the collected list without saving
                // it.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    Logger.d(TAG, "读取历史数据完成");
                    if (BaseActivity.isEmpty(mHistoryRecordsList)) {
                        dismissUploadDialog();
                    } else {
                        // A copy is passed on because saveHistoryRecord works asynchronously,
                        // while the original list is cleared right after.
                        List<String[]> saveList = new ArrayList<>();
                        saveList.addAll(mHistoryRecordsList);
                        saveHistoryRecord(saveList);
                    }
                }
                mHistoryRecordsList.clear();
                break;
            case "0c":       //启动或停止设备的响应
                if (values.length > 1) {
                    EventBus.getDefault().post(new String[]{Device1320Activity.START_OR_STOP_1320_DEVICE_VOICE_RESULT, values[1]});
                    // "00" means stopped. The settings are requested again, and 1 s later the
                    // device history is read.
                    if ("00".equals(values[1])) {
                        mDeviceVoiceState = false;
                        EventBus.getDefault().post(new String[]{SETTINGS_1320_REQUEST_PARAMETER});
                        getMessageHandler().postDelayed(this::requestHistoryOnStart, 1000);
                    } else {
                        mDeviceVoiceState = true;
                    }
                }
                break;
            case "bb":      //启动或停止指令的响应
                if (values.length > 1) {
                    EventBus.getDefault().post(new String[]{Device1320Activity.START_OR_STOP_1320_DEVICE_VOICE_RESULT, values[1]});
                    if ("00".equals(values[1])) {
                        EventBus.getDefault().post(new String[]{SETTINGS_1320_REQUEST_PARAMETER});
                        mDeviceVoiceState = false;
                    } else {
                        mDeviceVoiceState = true;
                    }
                }
                break;
            case "ba":      //定时消毒数据结果
                // The list is emptied even if the reply carries no entries, so stale timings are
                // never kept.
                mTimingList.clear();
                if (values.length > 1) {
                    // values[1] is the entry count, and each entry takes 5 fields from index 2.
                    // For example, entry 1 uses values[7..11] as number, open flag, week, hour and
                    // minute.
                    int num = Integer.parseInt(values[1], 16);
                    if (mTimingList != null) {
                        for (int i = 0; i < num; i++) {
                            int offset = i * 5;
                            int week = Integer.parseInt(values[offset + 4], 16);
                            Settings1320TimingBean bean = new Settings1320TimingBean();
                            bean.setName("name" + i);
                            bean.setNumber(String.valueOf(Integer.parseInt(values[offset + 2], 16)));
                            bean.setIsOpen(String.valueOf(Integer.parseInt(values[offset + 3], 16)));
                            bean.setWeek(String.valueOf(week));
                            bean.setOpenTime(mDecimalFormat.format(Integer.parseInt(values[offset + 5], 16)) + ":" +
                                    mDecimalFormat.format(Integer.parseInt(values[offset + 6], 16)));
                            mTimingList.add(bean);
                        }
                        device1320ViewModel.getSettingsData().postValue(mTimingList);
                    }
                }

                //获取当前时间
                Calendar calendar = Calendar.getInstance();
                // Converts Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7, because Sunday
                // becomes 0 and is then set to 7.
                int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                if (day == 0) {
                    day = 7;
                }

                // Finds the earliest enabled timing still ahead today. Week "0" matches every day.
                // Otherwise the decimal week value's digits must contain today's number, so "135"
                // matches day 3.
                List<Settings1320TimingBean> timingBeans = mTimingList;
                if (timingBeans != null && !timingBeans.isEmpty()) {
                    String nowTime = DateUtils.formatNow("HH:mm").replace(":", "");
                    int nearDay = -1;
                    int time = 0;
                    Settings1320TimingBean timingBean = null;
                    for (int i = 0; i < mTimingList.size(); i++) {
                        if ("0".equals(mTimingList.get(i).getIsOpen())) {
                            continue;
                        }
                        timingBean = mTimingList.get(i);
                        int itemTime = Integer.parseInt(timingBean.getOpenTime().replace(":", ""));
                        String itemDays = timingBean.getWeek();
                        // A timing earlier than the current HH:mm is skipped. One at the same
                        // minute is kept and gives a countdown of zero or less.
                        if ((!itemDays.contains(String.valueOf(day)) && !"0".equals(itemDays)) || (itemTime < Integer.parseInt(nowTime))) {
                            continue;
                        }

                        if (-1 == nearDay || itemTime < time) {
                            nearDay = i;
                            time = itemTime;
                        }
                    }

                    if (-1 != nearDay) {
                        int nowSec = Integer.parseInt(DateUtils.formatNow("ss"));
                        nowTime = DateUtils.formatNow("HH:mm").replace(":", "");
                        int nowHour = Integer.parseInt(nowTime) / 100;
                        int nowMin = Integer.parseInt(nowTime) % 100;
                        // Seconds until the chosen timing. At 14:20:30 with a timing at 1530, this
                        // gives (15−14)·3600 + (30−20)·60 − 30 = 4170.
                        time = (time / 100 - nowHour) * 60 * 60 + (time % 100 - nowMin) * 60 - nowSec;
                        EventBus.getDefault().post(new String[]{REALTIME_1320_SHOW_TIME, String.valueOf(time)});
                    } else {
                        // 0 is posted when no enabled timing is left today. Nothing is posted when
                        // the list is empty.
                        EventBus.getDefault().post(new String[]{REALTIME_1320_SHOW_TIME, String.valueOf(0)});
                    }
                }
                // This is posted after every "ba" reply, whether or not any timings were parsed.
                EventBus.getDefault().post(new String[]{Device1320Activity.SETTINGS_1320_PURIFICATION_TIMING_RESULT});
                break;
            case "0f":      //定时消毒设置结果
                if (values.length > 1) {
                    String msg = null;
                    // values[1] is the operation ("00" add, "01" delete), and a count of 0 in
                    // values[2] means the device rejected it.
                    int num = Integer.parseInt(values[2], 16);
                    if (doOpenClosePurificationTiming) {
                    } else {
                        if ("00".equals(values[1])) {
                            //添加
                            if (num == 0) {
                                msg = getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL);
                            } else {
                                msg = getString(R.string.settings_success);
                            }
                        } else if ("01".equals(values[1])) {
                            //删除
                            if (num == 0) {
                                msg = getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL);
                            } else {
                                msg = getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS);
                            }
                        }
                    }

                    // After any "0f" reply the flag is reset and the timing list is read again, so
                    // the shown list follows the device.
                    doOpenClosePurificationTiming = false;
                    requestSettingsParameter();
                    if (!TextUtils.isEmpty(msg)) {
                        final String finalMsg = msg;
                        // The toast is shown through runOnUiThread.
                        runOnUiThread(() -> showFinishToast(finalMsg));
                    }
                }
                break;
            case "ee":      //清除历史数据结果回复
                if (values.length == 2 && "01".equals(values[1])) {
                    Logger.d(TAG, "清除历史记录成功！");
                }
                break;
            case "aa":      //硬件回复时间
                Logger.d(TAG, "硬件回复时间：" + Arrays.toString(values));
                // The first "aa" after adding the device clears its history after 100 ms. Later
                // ones read the history after 2 s. The settings request at 200 ms and the 1 s poll
                // start are spread out so these commands are not all sent at once.
                if (mIsFirstAdd) {
                    getMessageHandler().postDelayed(this::clearHistory, 100);
                    mIsFirstAdd = false;
                } else {
                    getMessageHandler().postDelayed(this::requestHistoryRecords, 2000);
                }
                getMessageHandler().postDelayed(this::requestSettings, 200);
                intervalGetRealTimeData(1, 10, TimeUnit.SECONDS);
                break;
            default:
                break;
        }
    }

    private void requestSettings() {
        requestSettingsParameter();
    }

    private void clearHistory() {
        clearHistoryDeviceInfo();
    }

    private void requestHistoryRecords() {
        requestHistoryDeviceInfo();
    }

    private void requestHistoryOnStart() {
        requestHistoryDeviceInfo();
    }

    private void dismissUploadDialog() {

        try {
            // Dismiss errors are logged. The field is always set to null in finally, so the next
            // showUploadDialog builds a new dialog.
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception en) {
            Logger.e("mUploadDialog:" + en.toString());
        } finally {
            mUploadDialog = null;
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        if (mWp1320BleConnectHelper != null) {
            // Only a descriptor write for this characteristic uuid starts the MTU request. That is
            // the step after connecting and before the time is sent.
            if ("0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
                setBtMtu2Device();
            }
        }
    }

    private void setBtMtu2Device() {
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.setMtu(MTU_1320_NEED);
        }
    }

    //发送时间到硬件
    private void sendTimeInfoDevice() {
        if (mWp1320BleConnectHelper != null) {
            // Frame 0xAA, then the year minus 2000, month, day, hour, minute and second, one byte
            // each. Calendar.MONTH is zero-based, so the +1 sends January as 1.
            Calendar calendar = Calendar.getInstance();
            byte[] data = new byte[7];
            data[0] = (byte) 0xAA;
            data[1] = (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF);
            data[2] = (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xFF);
            data[3] = (byte) (calendar.get(Calendar.DATE) & 0xFF);
            data[4] = (byte) ((calendar.get(Calendar.HOUR_OF_DAY)) & 0xFF);
            data[5] = (byte) (calendar.get(Calendar.MINUTE) & 0xFF);
            data[6] = (byte) (calendar.get(Calendar.SECOND) & 0xFF);
            mWp1320BleConnectHelper.sendCommand(data);
        }
    }

    /**
     * Single-byte requests follow. 0xAC reads history, answered by "0b" frames and then "ac". 0xEE
     * clears it, answered by "ee". 0xAB reads realtime data, answered by "ab". 0xBA reads timings,
     * answered by "ba".
     */
    public void requestHistoryDeviceInfo() {
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.sendCommand(new byte[]{(byte) 0xAC});
        }
    }

    public void clearHistoryDeviceInfo() {
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.sendCommand(new byte[]{(byte) 0xEE});
        }
    }

    public void requestCurrentDeviceInfo() {
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.sendCommand(new byte[]{(byte) 0xAB});
        }
    }

    public void requestSettingsParameter() {
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.sendCommand(new byte[]{(byte) 0xBA});
        }
    }

    /**
     * Sends frame 0xAF followed by six argument bytes. Each is masked to its low 8 bits, so 300
     * would be sent as 44. type 0 is used for add, edit and open/close, and 1 for delete. The
     * device answers with "0f".
     */
    public void setTimingDisinfection(int type, int num, int isOpenClose, int isOpen, int week, int timeIndex) {
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.sendCommand(new byte[]{(byte) 0xAF, (byte) (type & 0xFF), (byte) (num & 0xFF), (byte) (isOpenClose & 0xFF),
                    (byte) (isOpen & 0xFF), (byte) (week & 0xFF), (byte) (timeIndex & 0xFF)});
        }
    }

    /**
     * Sends 0xBB with 1 to start or 0 to stop. The device answers with "bb".
     */
    public void startOrStopDeviceVoice(int state) {
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.sendCommand(new byte[]{(byte) 0xBB, (byte) (state & 0xFF)});
        }
    }

    public List<Settings1320TimingBean> getTimingList() {
        return mTimingList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request code 10086 returns RESULT_OK, the activity connects again to the same
        // address.
        if (requestCode == 10086) {
            if (resultCode == RESULT_OK) {
                if (mWp1320BleConnectHelper != null) {
                    mWp1320BleConnectHelper.connect(mBtAddress);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resources are released here and again in onDestroy. The null checks make the second
        // release do nothing.
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.release();
            mWp1320BleConnectHelper = null;
        }
        getMessageHandler().removeAllMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (mWp1320BleConnectHelper != null) {
            mWp1320BleConnectHelper.release();
            mWp1320BleConnectHelper = null;
        }
        getMessageHandler().removeAllMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] values) {
        // values[0] is the event key, and the later elements are decimal strings parsed with
        // Integer.parseInt.
        switch (values[0]) {
            case Device1320Activity.START_OR_STOP_1320_DEVICE_VOICE: //启动或停止
                if (mWp1320BleConnectHelper != null && mWp1320BleConnectHelper.isConnected()) {
                    // The state flips at once, before the device confirms. The "0c" or "bb" reply
                    // then sets it to the device's real state.
                    if (mDeviceVoiceState) {
                        mDeviceVoiceState = false;
                        startOrStopDeviceVoice(0);
                    } else {
                        mDeviceVoiceState = true;
                        startOrStopDeviceVoice(1);
                    }
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case Device1320Activity.SETTINGS_1320_REQUEST_PARAMETER:
                requestSettingsParameter();
                break;
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case Device1320Activity.RE_CONNECT_1320_DEVICE:
                // If not connected, the activity scans and tries to connect after 1 s. If already
                // connected, it reposts the success event so listeners refresh their state.
                if (mWp1320BleConnectHelper != null && !mWp1320BleConnectHelper.isConnected()) {
                    mWp1320BleConnectHelper.scanDevices();
                    getMessageHandler().postDelayed(this::reconnectBleDeviceRetry, 1000);
                } else {
                    EventBus.getDefault().post(new String[]{CONNECT_1320_DEVICE_SUCCESS});
                }
                break;
            case Device1320Activity.SETTINGS_1320_ADD_PURIFICATION_TIMING://新增定时
                // Add uses number 0 and open/close byte 1. values[1..3] are the open flag, week
                // and time index, and values[4] is the name kept in operationTimingName.
                setTimingDisinfection(0, 0, 1,
                        Integer.parseInt(values[1]),
                        Integer.parseInt(values[2]),
                        Integer.parseInt(values[3]));
                operationTimingName = values[4];
                break;
            case Device1320Activity.SETTINGS_1320_EDIT_PURIFICATION_TIMING://修改定时
                setTimingDisinfection(0,
                        Integer.parseInt(values[1]),
                        Integer.parseInt(values[2]),
                        Integer.parseInt(values[3]),
                        Integer.parseInt(values[4]),
                        Integer.parseInt(values[5]));
                operationTimingName = values[6];
                break;
            case Device1320Activity.SETTINGS_1320_OPEN_CLOSE_PURIFICATION_TIMING://打开或关闭定时
                // The flag is set before the command, so the "0f" reply for this open/close shows
                // no toast.
                doOpenClosePurificationTiming = true;
                setTimingDisinfection(0,
                        Integer.parseInt(values[1]),
                        Integer.parseInt(values[2]),
                        Integer.parseInt(values[3]),
                        Integer.parseInt(values[4]),
                        Integer.parseInt(values[5])
                );
                break;
            case Device1320Activity.SETTINGS_1320_DELETE_PURIFICATION_TIMING:   //删除定时
                // Delete is type 1 with the open/close byte fixed at 0. values[1] is the timing
                // number.
                setTimingDisinfection(1,
                        Integer.parseInt(values[1]),
                        0,
                        Integer.parseInt(values[2]),
                        Integer.parseInt(values[3]),
                        Integer.parseInt(values[4])
                );
                break;

            default:
                break;
        }
    }

    private void reconnectBleDeviceRetry() {
        mWp1320BleConnectHelper.connect(mBtAddress);
    }

    private void showFinishToast(String msg) {
        getUiDelegate().showToastDialog(msg, ToastDialog.Type.FINISH);
    }

    private void showUploadDialog() {
        // Returns early while finishing, so no dialog is shown for an activity that is closing.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and cannot be cancelled by the back key or an outside touch.
        // Only dismissUploadDialog closes it.
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait)).create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        if (mUploadDialog != null) {
            mUploadDialog.show();
        }
    }

    private static final String MEDICINE_NUMBER = "number";     //定时编号
    private static final String ISOPEN = "isOpen";          //是否开启
    private static final String NAME = "name";          //定时名称
    private static final String WEEK = "week";          //重复日期
    private static final String OPEN_TIME = "openTime";      //开始时间

    /**
     * On retCode 0, SETTINGS_1320_PURIFICATION_TIMING_RESULT is posted so listeners reload. A
     * failure does nothing.
     */
    private void update1320MedicineEquipment(String macAddress, String name, String medicine) {
        Logger.e("--" + macAddress + "--" + name + "--" + medicine);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateMedicineEquipment(macAddress, name, medicine)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Logger.e("update1320MedicineEquipment--->>ok");
                            EventBus.getDefault().post(new String[]{SETTINGS_1320_PURIFICATION_TIMING_RESULT});
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }

    /**
     * Same flow as update1320MedicineEquipment: on retCode 0 the timing result event is posted,
     * and a failure does nothing.
     */
    private void delete1320MedicineTimeSet(String macAddress, String medicine) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteMedicineTime(macAddress, medicine)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            Logger.e("delete1320MedicineTimeSet--->>ok");
                            EventBus.getDefault().post(new String[]{SETTINGS_1320_PURIFICATION_TIMING_RESULT});
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }

    private void query1320MedicineEquipment(String macAddress) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryMedicineEquipment(macAddress)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JsonObject>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> dataResponse) {
                        // Each item of the "medicine" array is read into a Settings1320TimingBean
                        // by the field-name constants above. The week field is read only for
                        // logging.
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            JsonObject jsonObject = dataResponse.getResult();
                            if (jsonObject.get("medicine") != null) {
                                List<Settings1320TimingBean> dataBeans = new ArrayList<>();
                                GsonUtils.getInstance().getGson();
                                JsonArray jsonElements = jsonObject.get("medicine").getAsJsonArray();
                                for (int i = 0; i < jsonElements.size(); i++) {
                                    JsonObject object = jsonElements.get(i).getAsJsonObject();
                                    Settings1320TimingBean dataBean = new Settings1320TimingBean();
                                    dataBean.setIsOpen(object.get(ISOPEN).getAsString());
                                    dataBean.setName(object.get(NAME).getAsString());
                                    dataBean.setOpenTime(object.get(OPEN_TIME).getAsString());
                                    dataBean.setNumber(object.get(MEDICINE_NUMBER).getAsString());
                                    Logger.e("week:" + object.get(WEEK).toString().replaceAll(",", "&"));
                                    Logger.e("week:" + object.get(WEEK).getAsString());
                                    Logger.e("week:" + object.get(WEEK).getAsJsonArray());
                                    dataBeans.add(dataBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }
}
