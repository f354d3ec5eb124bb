/*
 * Runs the detail screen for one BLE air-quality device: it connects through BleConnectHelper,
 * sends the phone's clock on the notify descriptor write, and reacts to the device's time reply by
 * polling live readings every 10 seconds and reading or clearing the device history. Incoming
 * frames are string arrays keyed by their first element and handled in characteristicChange;
 * results go out as EventBus String arrays tagged with the constants below, and the activity also
 * receives some of its own posts. A live frame is stored at most once per 5 minutes, keeping the
 * peak readings seen since the last save. It is uploaded with location when online, and it falls
 * back to the local database on failure. At start, rows already in the database are uploaded in
 * 60-bean batches and deleted only when every batch has succeeded, tracked by mDbUploadPending,
 * mDbUploadFailed and mDbUploadCompleted.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6003;

import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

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
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.Records6003Table;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.ui.home.fragment.wp6003.Device6003RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6003.Device6003SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6003.Activity6003ViewModel;

import io.reactivex.Observer;
import io.reactivex.Observable;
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
 * The activity is its own BleConnectHelper listener. Frames arrive as arrays of two-character hex
 * strings, and element 0 picks the handler.
 */
public class Device6003Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {
    private static final String TAG = Device6003Activity.class.getSimpleName();
    /**
     * Prefix only: mDeviceId is appended to form the real key. The value is the epoch millis of
     * the last saved record, written by saveRecordIntervalTime and
     * query6003MostRecentlyDetailRecords.
     */
    public static final String SP_6003_LAST_RECORD_SAVE_TIME_KEY = "6003_last_record_save_time_";//6003上次保存记录的时间
    /*连接设备成功*/
    public static final String CONNECT_6003_DEVICE_SUCCESS = "Device6003Activity.CONNECT_6003_DEVICE_SUCCESS";
    /*连接设备失败*/
    public static final String CONNECT_6003_DEVICE_FAILURE = "Device6003Activity.CONNECT_6003_DEVICE_FAILURE";
    /*设备断开连接*/
    public static final String DISCONNECT_6003_DEVICE = "Device6003Activity.DISCONNECT_6003_DEVICE";
    /*重新连接设备*/
    public static final String RE_CONNECT_6003_DEVICE = "Device6003Activity.RE_CONNECT_6003_DEVICE";
    /*实时数据*/
    public static final String REALTIME_6003_DATA = "Device6003Activity.REALTIME_6003_DATA";
    /*间隔时间保存记录*/
    public static final String REALTIME_6003_DATA_INTERVAL = "Device6003Activity.REALTIME_6003_DATA_INTERVAL";
    /*查询最新的详细记录*/
    public static final String QUERY_6003_MOST_RECENTLY_DETAIL_RECORDS = "Device6003Activity.QUERY_6003_MOST_RECENTLY_DETAIL_RECORDS";
    /*更新设备名称*/
    public static final String SETTINGS_6003_UPDATE_DEVICE_NAME = "Device6003Activity.SETTINGS_6003_UPDATE_DEVICE_NAME";
    /*修正TVOC*/
    public static final String SETTINGS_6003_CORRECT = "Device6003Activity.SETTINGS_6003_CORRECT";
    /*设置离线保存数据周期*/
    public static final String SETTINGS_6003_SET_OFFLINE_SAVE_INTERVAL = "Device6003Activity.SETTINGS_6003_SET_OFFLINE_SAVE_INTERVAL";
    /*查询6003今天的历史记录*/
    public static final String QUERY_6003_TODAY_RECORDS = "Device6003Activity.QUERY_6003_TODAY_RECORDS";
    /*上传数据的时长*/
    private static final int UPLOAD_6003_RECORD_INTERVAL_TIME = 5;
    private Activity6003ViewModel mActivity6003ViewModel;
    /**
     * Pads the decimal value of one hex field to two digits, e.g. "0f" becomes 15 and "03" becomes
     * "03".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Reusable buffer for getRecordDate. Every caller shares it, which is why that method is
     * synchronized.
     */
    private StringBuilder mDateSb = new StringBuilder();
    private BleConnectHelper mWp6003BleConnectHelper;
    /**
     * Polling subscription. It is replaced in intervalGetRealTimeData and stopped on disconnect
     * and in onDestroy.
     */
    private Disposable mGetRealTimeDataDisposable;
    /**
     * Non-null while a location lookup and its upload are in progress. saveOneRecord refuses to
     * start a second one while this is set.
     */
    private AmapLocationHelper mAmapLocationHelper;
    /*接收前一个数据*/
    private String[] mLastUploadDataArray;
    /**
     * Keyed by server dataType: 2 temperature, 4 TVOC, 5 HCHO, 6 CO2. Filled by
     * query6003MostRecentlyDetailRecords and replayed in onConnectedFail.
     */
    private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(4);//存储最新一条记录的map
    /**
     * Raw "0b" history frames collected until the "ac" end frame arrives. It is cleared after they
     * are saved.
     */
    private List<String[]> mHistoryRecordsList = new ArrayList<>();//历史记录
    /**
     * Built lazily by showUploadDialog and set back to null on dismiss, so the next show builds a
     * fresh dialog.
     */
    private BaseDialog mUploadDialog;
    /**
     * Number of database batches sent but not yet answered. It rises in uploadDbRecords.onNext and
     * falls in insert6003HistoryRecords.
     */
    private int mDbUploadPending;
    /**
     * Set by any failed database batch. Nothing shown resets it, so deletion is blocked for the
     * rest of this activity's life.
     */
    private boolean mDbUploadFailed;
    /**
     * Set once the database emitter has handed out its last batch. Deletion waits for this so that
     * pending reaching 0 between batches, which are 100 ms apart, is not taken as finished.
     */
    private boolean mDbUploadCompleted;


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initViewModel() {
        mActivity6003ViewModel = new ViewModelProvider(this).get(Activity6003ViewModel.class);
    }

    @Override
    public void initData(Bundle bundle) {
        // The server query runs before the upload so that the last-save-time pref reflects the
        // server's newest record.
        super.initData(bundle);
        if (!TextUtils.isEmpty(mDeviceMac)) {
            query6003MostRecentlyDetailRecords(mDeviceMac);
            //上传数据
            if (NetworkUtils.isNetworkAvailable(this)) {
                uploadDbRecords(mDeviceMac);
            }
        }
        //连接蓝牙
        mWp6003BleConnectHelper = new BleConnectHelper(this);
        mWp6003BleConnectHelper.setConnectListener(this);
        getMessageHandler().postDelayed(() -> {
            //连接蓝牙设备
            if (mWp6003BleConnectHelper != null) {
                mWp6003BleConnectHelper.connect(mDeviceMac);
            }
        }, 500);
    }

    @Override
    public void initFragment(Bundle bundle) {
        super.initFragment(bundle);
        // Intent extras, when present, win over the bundle passed in.
        Bundle newBundle = getIntent().getExtras();
        if (newBundle != null) {
            bundle = newBundle;
        }
        Device6003RealtimeFragment realtimeFragment = Device6003RealtimeFragment.newFragment(bundle);
        // Index 0 is realtime and index 1 is settings, matching setCurrentTab(0) and
        // setCurrentTab(1) in setListener and onBackPressed.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device6003SettingsFragment.newFragment(bundle)
        };

        // Only the realtime fragment is added here, so mFragmentIndex starts at 0.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Paired with unregister in onDestroy. Without it, RE_CONNECT_6003_DEVICE posted by
        // onDisConnected would never reach onEventMainThread.
        EventBus.getDefault().register(this);
        //底部导航栏监听
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));

        // The record tab opens another activity with the same extras instead of switching tabs, so
        // mFragmentIndex is unchanged.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> startActivity(Device6003RecordActivity.class, this.getIntent().getExtras()));

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));
    }


    /**
     * 监听EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        // Tags not listed here, including this activity's own data posts, fall through with no
        // action.
        switch (event[0]) {
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON"://监听蓝牙状态变化
            case RE_CONNECT_6003_DEVICE://重新连接6003设备
                // Acts only when not connected. An old connection is torn down first, then a new
                // connect is tried 1000 ms later.
                if (mWp6003BleConnectHelper != null && !mWp6003BleConnectHelper.isConnected()) {
                    mWp6003BleConnectHelper.disconnect();//重新连接之前先断开已有的连接
                    getMessageHandler().postDelayed(() -> {
                        mWp6003BleConnectHelper.connect(mDeviceMac);
                    }, 1000);
                }
                break;
            case SETTINGS_6003_CORRECT://修正TVOC
                // Device commands are only written while connected. Otherwise the user gets a
                // warning toast.
                if (mWp6003BleConnectHelper != null && mWp6003BleConnectHelper.isConnected()) {
                    correctTVOC();
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case SETTINGS_6003_SET_OFFLINE_SAVE_INTERVAL://设置离线保存记录间隔时间
                if (mWp6003BleConnectHelper != null && mWp6003BleConnectHelper.isConnected()) {
                    if (!TextUtils.isEmpty(event[1])) {
                        // event[1] is read as decimal. setMeasurementInterval then sends only its
                        // low byte, e.g. 10 goes out as 0x0A.
                        int interval = Integer.parseInt(event[1]);
                        setMeasurementInterval(interval);
                    }
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful return for the Bluetooth enable request, connecting is tried again.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            if (mWp6003BleConnectHelper != null) {
                mWp6003BleConnectHelper.connect(mDeviceMac);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back on the settings tab returns to the realtime tab instead of leaving.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            // Releases BLE and location as the screen closes. onDestroy calls this again, and the
            // null checks make that second pass only clear handler messages.
            releaseLocationBle();
        }
    }


    /*********
     * 下面处理设备蓝牙接口相关事件
     **********/


    /*设备已连接*/
    @Override
    public void onConnectedSuccess() {
        LogUtils.debug(TAG, "设备蓝牙连接成功！");
        SmartHomeUtils.dismissCurrentActivityDialog();
        // Fragments subscribed to EventBus update their connection state from this tag.
        EventBus.getDefault().post(new String[]{CONNECT_6003_DEVICE_SUCCESS});//发送连接成功事件
    }

    /*设备连接失败*/
    @Override
    public void onConnectedFail() {
        LogUtils.debug(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_6003_DEVICE_FAILURE});//发送连接设备失败的事件
        if (mMostRecentlyDetailRecordsMap != null) {
            // Lets the UI show the server's latest values while offline. Data types not yet
            // fetched are posted as null elements.
            EventBus.getDefault().post(new String[]{
                    QUERY_6003_MOST_RECENTLY_DETAIL_RECORDS,
                    mMostRecentlyDetailRecordsMap.get(2),//温度
                    mMostRecentlyDetailRecordsMap.get(4),//TVOC
                    mMostRecentlyDetailRecordsMap.get(5),//HCHO
                    mMostRecentlyDetailRecordsMap.get(6),//CO2
            });
        }
    }

    /*设备断开连接*/
    @Override
    public void onDisConnected() {
        LogUtils.debug(TAG, "设备蓝牙连接断开！");
        // Polling stops here and restarts only after the next "aa" time reply.
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().post(new String[]{DISCONNECT_6003_DEVICE});//发送连接断开事件
        if (mWp6003BleConnectHelper != null && mWp6003BleConnectHelper.isAutoReconnect()) {
            // Reconnection goes through this activity's own EventBus handler, which disconnects
            // and then connects after 1000 ms.
            EventBus.getDefault().post(new String[]{RE_CONNECT_6003_DEVICE});//重新连接设备
        }
    }

    /*监听mtu更新*/
    @Override
    public void onMtuChanged(int mtu) {

    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        //通知描述符写入后同步设备时间
        if (mWp6003BleConnectHelper != null && "0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
            // The device answers this frame with "aa", and that reply drives the rest of the
            // session in characteristicChange.
            sendTimeInfoDevice();
        }
    }

    /**
     * 蓝牙设备数据响应
     */
    @Override
    public void characteristicChange(String[] value) {
        // Commands are compared as lowercase strings, and unknown commands are ignored.
        switch (value[0]) {
            case "aa"://设备回复时间
                LogUtils.debug(TAG, "硬件回复时间：" + Arrays.toString(value));
                // mIsFirstAdd comes from the base class. On the first add the device history is
                // cleared instead of read; otherwise the history is requested 1500 ms later.
                if (mIsFirstAdd) {
                    mIsFirstAdd = false;
                    clearHistoryDeviceInfo();//清除设备历史记录
                } else {
                    getMessageHandler().postDelayed(() -> requestHistoryDeviceInfo(), 1500);
                }
                //实时更新数据
                intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
                // The answer comes back as an "ae" frame, handled below.
                getMessageHandler().postDelayed(() -> requestMeasurementInterval(), 200);//请求测量间隔
                break;
            case "0b"://读取历史记录
                // Element 1 is the field getRecordDate reads as the year minus 2000. Frames with
                // "00" there are skipped.
                if (!"00".equals(value[1]) && mHistoryRecordsList != null) {
                    mHistoryRecordsList.add(value);
                }
                break;
            case "ac"://读取历史记录已完成
                // The end marker must match exactly five elements, all "00", in the
                // Arrays.toString form with ", " separators.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(value))) {
                    LogUtils.debug(TAG, "读取历史数据完成");
                    if (isEmpty(mHistoryRecordsList)) {
                        dismissUploadDialog();
                    } else {
                        saveHistoryRecord(mHistoryRecordsList);
                    }
                }
                break;
            case "0a"://实时数据回复
                // A frame with only its command is ignored. Elements 1 to 5 hold the timestamp.
                if (value.length > 1) {
                    String recordDate = getRecordDate(value);
                    saveRecordIntervalTime(recordDate, value);
                }
                break;
            case "ad"://设备检测到设备处于新鲜的环境中
                if (value.length == 2 && "01".equals(value[1])) {
                    //提示弹窗
                    runOnUiThread(() -> new ConfirmDialog.Builder(this)
                            .setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.device_in_fresh_environment))
                            .setPositiveButton(getString(R.string.dialog_confirm))
                            .setNegativeButton(null)
                            .show());
                }
                break;
            case "ae"://读取离线保存间隔时间
                if (value.length == 3 && "03".equals(value[1])) {
                    // Hex to int, e.g. "0a" becomes 10. postValue lets the LiveData take the value
                    // from any thread.
                    int interval = Integer.parseInt(value[2], 16);
                    mActivity6003ViewModel.getOfflineSaveRecordInterval().postValue(interval);
                }
                break;
            case "ee"://清除设备历史记录
                if (value.length == 2 && "00".equals(value[1])) {
                    LogUtils.debug(TAG, "清除历史记录成功！");
                }
                break;
        }
    }


    /**
     * 获取数据
     */
    public void requestCurrentDeviceInfo() {
        if (mWp6003BleConnectHelper != null) {
            // One-byte request. The device answers with an "0a" live frame.
            mWp6003BleConnectHelper.writeValue(new byte[]{(byte) 0xAB});
        }
    }

    /**
     * 获取历史记录数据
     */
    public void requestHistoryDeviceInfo() {
        if (mWp6003BleConnectHelper != null) {
            // The device answers with "0b" frames followed by the "ac" end frame.
            mWp6003BleConnectHelper.writeValue(new byte[]{(byte) 0xAC});
        }
    }

    /**
     * 清除历史记录
     */
    public void clearHistoryDeviceInfo() {
        if (mWp6003BleConnectHelper != null) {
            // The device answers with "ee". A second element of "00" is logged as success.
            mWp6003BleConnectHelper.writeValue(new byte[]{(byte) 0xEE});
        }
    }

    /**
     * 修正TVOC
     */
    public void correctTVOC() {
        if (mWp6003BleConnectHelper != null) {
            mWp6003BleConnectHelper.writeValue(new byte[]{(byte) 0xAD});
        }
    }

    /**
     * 获取间隔多长时间保存一次记录
     */
    public void requestMeasurementInterval() {
        if (mWp6003BleConnectHelper != null) {
            // Read request. The answer is "ae", "03" and the interval in hex.
            mWp6003BleConnectHelper.writeValue(new byte[]{(byte) 0xAE, (byte) 0x02});
        }
    }

    /**
     * 设置间隔多长时间保存一次记录
     */
    public void setMeasurementInterval(int interval) {
        if (mWp6003BleConnectHelper != null) {
            // Write request. Only the low 8 bits of the interval are sent, e.g. 300 (0x12C)
            // becomes 0x2C.
            mWp6003BleConnectHelper.writeValue(new byte[]{(byte) 0xAE, (byte) 0x01, (byte) (interval & 0xFF)});
        }
    }

    /**
     * 实时获取设备数据
     */
    public void intervalGetRealTimeData(long initialDelay, long period, final TimeUnit unit) {
        // Stopping the old subscription first keeps repeated time replies from stacking several
        // pollers.
        stopDisposable(mGetRealTimeDataDisposable);
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, period, unit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // Ticks while disconnected are skipped, not ended. The subscription is also
                    // ended on DESTROY.
                    if (mWp6003BleConnectHelper != null && mWp6003BleConnectHelper.isConnected()) {
                        requestCurrentDeviceInfo();
                    }
                });
    }


    /**
     * 解析数据中记录的时间
     */
    private synchronized String getRecordDate(String[] data) {
        // Either recreates the buffer or empties it for reuse.
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        // Element 1 in hex plus 2000 gives the year. Elements 2 to 5 become two-digit month, day,
        // hour and minute, e.g. "0f" becomes "15". Seconds are always ":00".
        mDateSb.append(Integer.valueOf(data[1], 16) + 2000)
                .append("-")
                .append(mDecimalFormat.format(Long.valueOf(data[2], 16)))
                .append("-")
                .append(mDecimalFormat.format(Long.valueOf(data[3], 16)))
                .append(" ")
                .append(mDecimalFormat.format(Long.valueOf(data[4], 16)))
                .append(":")
                .append(mDecimalFormat.format(Long.valueOf(data[5], 16)))
                .append(":00");
        return mDateSb.toString();
    }

    /**
     * 发送时间信息到设备
     */
    private void sendTimeInfoDevice() {
        if (mWp6003BleConnectHelper != null) {
            // The current local time is split into one byte per field.
            Calendar mCalendar = Calendar.getInstance();
            byte[] time_data = new byte[7];
            time_data[0] = (byte) 0xAA;
            // The layout mirrors what getRecordDate reads: year minus 2000, then month, day, hour
            // and minute, with seconds added. Calendar months start at 0, hence the +1.
            time_data[1] = (byte) ((mCalendar.get(Calendar.YEAR) - 2000) & 0xFF);
            time_data[2] = (byte) ((mCalendar.get(Calendar.MONTH) + 1) & 0xFF);
            time_data[3] = (byte) (mCalendar.get(Calendar.DAY_OF_MONTH) & 0xFF);
            time_data[4] = (byte) (mCalendar.get(Calendar.HOUR_OF_DAY) & 0xFF);
            time_data[5] = (byte) (mCalendar.get(Calendar.MINUTE) & 0xFF);
            time_data[6] = (byte) (mCalendar.get(Calendar.SECOND) & 0xFF);
            mWp6003BleConnectHelper.writeValue(time_data);
        }
    }


    /**
     * 保存记录时间间隔
     */
    private void saveRecordIntervalTime(String time, String[] value) {
        // The default is 0, so with no stored time the first frame is saved at once.
        long saveTime = (long) PrefsUtils.getDataPref(this, SP_6003_LAST_RECORD_SAVE_TIME_KEY + mDeviceId, 0L);
        // The frame's own minute-precision time, from the device clock synced by
        // sendTimeInfoDevice, is compared with the stored time.
        long currentTime = DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss");
        // 300 * 1000 ms is 5 minutes. A frame saves when at least that long has passed since the
        // stored time.
        boolean isRightTime = (currentTime - saveTime) >= 300 * 1000;

        // Merged before the branch, so the frame that triggers a save also counts toward the
        // peaks.
        getMaxUploadData(value);

        if (isRightTime) {
            // Re-tags the merged array and copies this frame's timestamp fields into it. The saved
            // record then carries the current time while keeping the window's peak readings.
            mLastUploadDataArray[0] = REALTIME_6003_DATA_INTERVAL;
            for (int i = 1; i < 6; i++) {
                mLastUploadDataArray[i] = value[i];
            }
            LogUtils.debug(TAG, "保存记录间隔时间到：保存记录！111 " + time + ",value:" + Arrays.toString(value));
            LogUtils.debug(TAG, "保存记录间隔时间到：保存记录！222 " + getRecordDate(mLastUploadDataArray) + ",value:" + Arrays.toString(mLastUploadDataArray));
            saveOneRecord(time, mLastUploadDataArray);
            // The stored time moves forward as soon as the save starts, whether the later upload
            // succeeds or falls back to the database.
            PrefsUtils.putDataPref(this, SP_6003_LAST_RECORD_SAVE_TIME_KEY + mDeviceId, currentTime);
            EventBus.getDefault().post(mLastUploadDataArray);
            // Ending the window: the next frame starts a new merge. The array already handed to
            // saveOneRecord and EventBus is unaffected.
            mLastUploadDataArray = null;
        } else {
            //将实时数据添加到事件中
            value[0] = REALTIME_6003_DATA;
            EventBus.getDefault().post(value);
        }
    }


    /**
     * 获取data数据里面的最大值
     */
    private void getMaxUploadData(String[] data) {
        // Each reading is a pair of elements read as one big-endian hex number, e.g. "01" and "2c"
        // give 0x012C = 300. Each larger reading replaces the stored pair.
        if (mLastUploadDataArray != null) {
            int maxHcho = Integer.parseInt(data[12] + data[13], 16);//甲醛
            int maxCo2 = Integer.parseInt(data[16] + data[17], 16);//二氧化碳
            int maxTemp = Integer.parseInt(data[6] + data[7], 16);//温度
            int maxTvoc = Integer.parseInt(data[10] + data[11], 16);//tvoc
            int lastHcho = Integer.parseInt(mLastUploadDataArray[12] + mLastUploadDataArray[13], 16);//甲醛
            int lastCo2 = Integer.parseInt(mLastUploadDataArray[16] + mLastUploadDataArray[17], 16);//二氧化碳
            int lastTemp = Integer.parseInt(mLastUploadDataArray[6] + mLastUploadDataArray[7], 16);//温度
            int lastTvoc = Integer.parseInt(mLastUploadDataArray[10] + mLastUploadDataArray[11], 16);//tvoc
            // A stored TVOC or HCHO of 0x3FFF is always replaced by the new pair, even a smaller
            // one. CO2 and temperature have no such case.
            if (lastTvoc == 0x3FFF) {
                mLastUploadDataArray[10] = data[10];
                mLastUploadDataArray[11] = data[11];
            } else if (maxTvoc > lastTvoc) {
                mLastUploadDataArray[10] = data[10];
                mLastUploadDataArray[11] = data[11];
            }

            if (lastHcho == 0x3FFF) {
                mLastUploadDataArray[12] = data[12];
                mLastUploadDataArray[13] = data[13];
            } else if (maxHcho > lastHcho) {
                mLastUploadDataArray[12] = data[12];
                mLastUploadDataArray[13] = data[13];
            }

            if (maxCo2 > lastCo2) {
                mLastUploadDataArray[16] = data[16];
                mLastUploadDataArray[17] = data[17];
            }

            // Temperatures are compared as raw unsigned values. handleNegativeTemp is applied only
            // when the record is built.
            if (maxTemp > lastTemp) {
                mLastUploadDataArray[6] = data[6];
                mLastUploadDataArray[7] = data[7];
            }
        } else {
            // The first frame of a window becomes the merge target by reference.
            mLastUploadDataArray = data;
        }
    }

    /**
     * 通过解析获取上传列表
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    private List<UploadRecordBean> getRecordList(String[] data, String time, String longitude, String latitude) {
        // Builds four beans per frame, with data types matching the map keys. TVOC and HCHO turn
        // 0x3FFF into 0 and divide by 1000, e.g. 0x01F4 = 500 becomes 0.5.
        int tvocValue = Integer.parseInt(data[10] + data[11], 16);//tvoc
        int hchoValue = Integer.parseInt(data[12] + data[13], 16);//甲醛
        int tempValue = Integer.parseInt(data[6] + data[7], 16);
        float temperature = Activity6003ViewModel.handleNegativeTemp(tempValue);
        // Both coordinates must be non-empty to use the located constructor. Otherwise the
        // constructor that takes this activity is used.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            UploadRecordBean uploadTemperatureBean = new UploadRecordBean(
                    "2",
                    mDeviceMac,
                    String.valueOf(temperature),//温度数据
                    time, longitude, latitude);

            UploadRecordBean uploadTvocBean = new UploadRecordBean(
                    "4",
                    mDeviceMac,
                    String.valueOf((tvocValue == 0x3FFF ? 0 : tvocValue) / 1000f),//TVOC
                    time, longitude, latitude);

            UploadRecordBean uploadHchoBean = new UploadRecordBean(
                    "5",
                    mDeviceMac,
                    String.valueOf((hchoValue == 0x3FFF ? 0 : hchoValue) / 1000f),//HCHO
                    time, longitude, latitude);

            // CO2 is not read directly. handleCo2RealtimeData gets the scaled TVOC and the raw
            // CO2, and its string is stored as is.
            UploadRecordBean uploadCo2Bean = new UploadRecordBean(
                    "6",
                    mDeviceMac,
                    Activity6003ViewModel.handleCo2RealtimeData((tvocValue == 0x3FFF ? 0 : tvocValue) / 1000f,
                            Integer.parseInt(data[16] + data[17], 16)),//CO2
                    time, longitude, latitude);

            // The fixed order temperature, TVOC, HCHO, CO2, four beans per frame, is what lets
            // saveHistoryRecord map each 60-bean batch back to 15 frames.
            return Arrays.asList(uploadTemperatureBean, uploadTvocBean, uploadHchoBean, uploadCo2Bean);
        } else {
            UploadRecordBean uploadTemperatureBean = new UploadRecordBean(
                    "2",
                    mDeviceMac,
                    String.valueOf(temperature),//温度数据
                    time, this);

            UploadRecordBean uploadTvocBean = new UploadRecordBean(
                    "4",
                    mDeviceMac,
                    String.valueOf((tvocValue == 0x3FFF ? 0 : tvocValue) / 1000f),//TVOC
                    time, this);

            UploadRecordBean uploadHchoBean = new UploadRecordBean(
                    "5",
                    mDeviceMac,
                    String.valueOf((hchoValue == 0x3FFF ? 0 : hchoValue) / 1000f),//HCHO
                    time, this);

            UploadRecordBean uploadCo2Bean = new UploadRecordBean(
                    "6",
                    mDeviceMac,
                    Activity6003ViewModel.handleCo2RealtimeData((tvocValue == 0x3FFF ? 0 : tvocValue) / 1000f,
                            Integer.parseInt(data[16] + data[17], 16)),//CO2
                    time, this);

            return Arrays.asList(uploadTemperatureBean, uploadTvocBean, uploadHchoBean, uploadCo2Bean);
        }

    }

    /**
     * 上传记录到服务器
     */
    private void insert6003Record(List<UploadRecordBean> uploadRecordList, String time, String[] data) {
        LogUtils.debug(TAG, GsonUtils.getInstance().getGson().toJson(uploadRecordList));
        // The whole list is sent as one JSON string.
        RetrofitClient.getApiService()
                .saveRecords(GsonUtils.getInstance().getGson().toJson(uploadRecordList), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only retCode 0 shows the toast and ends the location lookup.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                            if (mAmapLocationHelper != null) {
                                mAmapLocationHelper.stop();
                            }
                            mAmapLocationHelper = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error (network or business) stops the helper if it is still set, and
                        // the record falls back to the local database.
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.stop();
                            mAmapLocationHelper = null;
                        }
                        // On any error the raw frame goes to the local database, to be uploaded by
                        // uploadDbRecords on a later start.
                        saveToDb(time, data);
                    }
                });
    }

    /**
     * 保存记录到数据库
     */
    private void saveToDb(String time, String[] data) {
        // Same decoding as getRecordList, so a stored row matches what would have been uploaded.
        int tvocValue = Integer.parseInt(data[10] + data[11], 16);//tvoc
        int hchoValue = Integer.parseInt(data[12] + data[13], 16);//甲醛
        int co2Value = Integer.parseInt(data[16] + data[17], 16);//CO2
        int tempValue = Integer.parseInt(data[6] + data[7], 16);
        float temperature = Activity6003ViewModel.handleNegativeTemp(tempValue);
        try {
            // The CO2 string from handleCo2RealtimeData is parsed back to int. A parse or database
            // failure is only printed, and the record is not stored.
            Records6003Table records6003Table = new Records6003Table(
                    mDeviceMac, DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss"),
                    temperature,
                    (tvocValue == 0x3FFF ? 0 : tvocValue) / 1000f,
                    (hchoValue == 0x3FFF ? 0 : hchoValue) / 1000f,
                    Integer.parseInt(Activity6003ViewModel.handleCo2RealtimeData((tvocValue == 0x3FFF ? 0 : tvocValue) / 1000f, co2Value)));
            RecordQueryUtils.saveRecord(records6003Table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存一条记录
     */
    private void saveOneRecord(String time, String[] data) {
        //保存记录，有网络时上传到服务器，否则将记录保存到数据库中
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Only one lookup may run at a time. A record due while one is pending returns here
            // without being uploaded or stored.
            if (mAmapLocationHelper != null) {
                return;
            }
            // The callbacks capture this call's data and time.
            mAmapLocationHelper = new AmapLocationHelper(this, true) {
                @Override
                public void onLocationSuccess(Location location) {
                    LogUtils.debug(TAG, "saveOnRecord GET Location......");
                    // The field may already be cleared by release or by an earlier callback, and a
                    // late callback then does nothing.
                    if (mAmapLocationHelper == null) {
                        return;
                    }
                    LogUtils.debug(TAG, "Location longitude:" + location.getLongitude() + "---latitude:" + location.getLatitude());
                    // On success the helper keeps running until insert6003Record's response stops
                    // it.
                    List<UploadRecordBean> list = getRecordList(data, time, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                    insert6003Record(list, time, data);
                }

                @Override
                public void onLocationFailed() {
                    if (mAmapLocationHelper == null) {
                        return;
                    }
                    // Stopped and cleared before uploading. The null coordinates select the bean
                    // constructor that takes this activity.
                    mAmapLocationHelper.stop();
                    mAmapLocationHelper = null;
                    //定位失败则不带位置信息上传
                    List<UploadRecordBean> list = getRecordList(data, time, null, null);
                    insert6003Record(list, time, data);
                }
            };
        } else {
            // Without a network, the record goes straight to the database.
            saveToDb(time, data);
        }
    }

    /**
     * 将历史记录保存到服务器
     */
    @SuppressLint("CheckResult")
    private void saveHistoryRecord(List<String[]> historyList) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // zip pairs each batch with a 100 ms tick, so batches are released no faster than one
            // every 100 ms. The zip ends when the emitter completes, and the combiner keeps only
            // the batch.
            Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
                        List<UploadRecordBean> allList = new ArrayList<>();
                        for (String[] item : historyList) {
                            String time = getRecordDate(item);
                            List<UploadRecordBean> list = getRecordList(item, time, null, null);
                            allList.addAll(list);
                        }

                        //分批次上传
                        int batchSize = 60;//每次上传60条数据
                        int listSize = allList.size();
                        // Ceiling division. For example, 37 frames give 148 beans, so (148 + 59) /
                        // 60 = 3 batches: 0 to 60, 60 to 120 and 120 to 148.
                        int batchCount = (listSize + batchSize - 1) / batchSize;
                        for (int i = 0; i < batchCount; i++) {
                            int fromIndex = i * batchSize;
                            int toIndex = Math.min((i + 1) * batchSize, listSize);
                            LogUtils.debug(TAG, "开始位置：" + fromIndex + "；结束位置：" + toIndex);
                            List<UploadRecordBean> batch = allList.subList(fromIndex, toIndex);
                            emitter.onNext(batch);
                        }
                        emitter.onComplete();
                    }),
                    Observable.interval(100, TimeUnit.MILLISECONDS),
                    (o1, o2) -> o1)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<UploadRecordBean>>() {
                        private int batchIndex;

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadRecordBean> recordList) {
                            // Each batch of 60 beans holds 15 frames of 4 types.
                            int from = Math.min(batchIndex++ * 15, historyList.size());
                            // For 37 frames, batchIndex 2 gives frames 30 to 37. Copying the slice
                            // keeps it valid after onComplete clears historyList, which the error
                            // path still iterates.
                            insert6003HistoryRecords(recordList, new ArrayList<>(historyList.subList(from, Math.min(from + 15, historyList.size()))));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Runs once every batch has been handed to insert6003HistoryRecords,
                            // not when their responses arrive. Clearing the list prepares it for
                            // the next history read.
                            LogUtils.debug(TAG, "历史记录上传完成");
                            historyList.clear();
                            //查询数据
                            EventBus.getDefault().post(new String[]{QUERY_6003_TODAY_RECORDS});
                            dismissUploadDialog();
                            getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                        }
                    });
        } else {
            // Offline, each frame is decoded and stored locally, then the list is cleared the same
            // way.
            for (String[] item : historyList) {
                String time = getRecordDate(item);
                saveToDb(time, item);
            }
            historyList.clear();
            dismissUploadDialog();
        }
    }

    /**
     * 上传历史数据到服务器
     */
    private void insert6003HistoryRecords(List<UploadRecordBean> uploadRecordList, List<String[]> hisRecords) {
        // A null hisRecords marks a batch from uploadDbRecords. A non-null one carries the device
        // frames behind a history batch.
        LogUtils.debug(TAG, "6003HistoryRecords:" + GsonUtils.getInstance().getGson().toJson(uploadRecordList));
        RetrofitClient.getApiService()
                .saveRecords(GsonUtils.getInstance().getGson().toJson(uploadRecordList), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        response.getRetCode();
                        // Database batch answered. When the count reaches 0 after the emitter has
                        // finished, the rows are deleted.
                        if (hisRecords == null) {
                            mDbUploadPending--;
                            deleteDbRecordsIfUploaded();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Database batch failed. The flag blocks deletion, so the rows remain for
                        // a later upload.
                        if (hisRecords == null) {
                            mDbUploadPending--;
                            mDbUploadFailed = true;
                            return;
                        }
                        // A failed history batch is kept locally, frame by frame, with the time
                        // rebuilt from each frame.
                        for (String[] item : hisRecords) {
                            saveToDb(getRecordDate(item), item);
                        }
                    }
                });
    }

    /**
     * Called after each database batch response and once from onComplete, so whichever comes last
     * performs the delete. For example, with 3 batches all answered before onComplete, the
     * deletion happens in onComplete.
     */
    private void deleteDbRecordsIfUploaded() {
        if (mDbUploadCompleted && mDbUploadPending == 0 && !mDbUploadFailed) {
            // Removes every stored row for this MAC.
            RecordQueryUtils.deleteRecords6003ByMac(mDeviceMac);
        }
    }

    /**
     * 上传db中的记录到服务器
     */
    @SuppressLint("CheckResult")
    private void uploadDbRecords(String mac) {
        Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
            List<UploadRecordBean> uploadRecords = new ArrayList<>();
            // Rows already hold decoded values, so they become beans without the hex parsing used
            // for frames.
            List<Records6003Table> records6003 = RecordQueryUtils.findRecords6003ByMac(mac);
            for (Records6003Table item : records6003) {
                float temperature = item.getTemperature();//温度
                float tvoc = item.getTvoc();//TVOC
                float hcho = item.getHcho();//hcho
                int co2 = item.getCo2();//CO2
                String time = DateUtils.formatMillis(item.getTime(), "yyyy-MM-dd HH:mm:ss");
                UploadRecordBean temperatureRecord = new UploadRecordBean("2", mDeviceMac, String.valueOf(temperature), time, this);
                UploadRecordBean tvocRecord = new UploadRecordBean("4", mDeviceMac, String.valueOf(tvoc), time, this);//tvoc
                UploadRecordBean hchoRecord = new UploadRecordBean("5", mDeviceMac, String.valueOf(hcho), time, this);//hcho
                UploadRecordBean co2Record = new UploadRecordBean("6", mDeviceMac, String.valueOf(co2), time, this);//co2
                uploadRecords.add(temperatureRecord);
                uploadRecords.add(tvocRecord);
                uploadRecords.add(hchoRecord);
                uploadRecords.add(co2Record);
            }
            int listSize = uploadRecords.size();
            //分批次上传
            int batchSize = 60;//每次上传60条数据
            // An empty table gives 0 batches. onComplete then runs at once with nothing pending,
            // and the delete runs over no rows.
            int batchCount = (listSize + batchSize - 1) / batchSize;
            for (int i = 0; i < batchCount; i++) {
                int fromIndex = i * batchSize;
                int toIndex = Math.min((i + 1) * batchSize, listSize);
                LogUtils.debug(TAG, "开始位置：" + fromIndex + "；结束位置：" + toIndex);
                List<UploadRecordBean> batch = uploadRecords.subList(fromIndex, toIndex);
                emitter.onNext(batch);
            }
            emitter.onComplete();
        }), Observable.interval(100, TimeUnit.MILLISECONDS), (o1, o2) -> o1)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<UploadRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<UploadRecordBean> recordList) {
                        // Counted before the request so that pending always covers the requests in
                        // progress.
                        mDbUploadPending++;
                        insert6003HistoryRecords(recordList, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.debug(TAG, "上传完成");
                        EventBus.getDefault().post(new String[]{QUERY_6003_TODAY_RECORDS});
                        // Local rows are removed once every batch has been saved.
                        mDbUploadCompleted = true;
                        // If every response has already arrived, the deletion happens here.
                        deleteDbRecordsIfUploaded();
                    }
                });
    }

    /**
     * 查询最新的监测记录
     */
    private void query6003MostRecentlyDetailRecords(String mac) {
        RetrofitClient.getApiService()
                .queryMostRecentlyDetailRecords(DateUtils.getUtcTimeZoneOffset(), mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecentlyDetailRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> response) {
                        // Only retCode 0 with a result updates the stored time and the map.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            List<MostRecentlyDetailRecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                            if (!isEmpty(recordsList)) {
                                // The first item's time becomes the last save time, so the
                                // 5-minute window counts from the server's newest record instead
                                // of the local one.
                                String time = recordsList.get(0).getTime();
                                long lastSaveRecordTime = DateUtils.parseTimeMillis(time, "yyyy-MM-dd HH:mm:ss");
                                //存储最新的记录时间
                                PrefsUtils.putDataPref(Device6003Activity.this, SP_6003_LAST_RECORD_SAVE_TIME_KEY + mDeviceId, lastSaveRecordTime);
                                for (MostRecentlyDetailRecordsBean.RecordsListBean item : recordsList) {
                                    // Repeated data types overwrite each other, and the last item
                                    // wins.
                                    mMostRecentlyDetailRecordsMap.put(item.getDataType(), item.getValue());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 释放位置和蓝牙相关资源
     */
    private void releaseLocationBle() {
        // Stops any location lookup so its callbacks do nothing further.
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (mWp6003BleConnectHelper != null) {
            // Releases the BLE connection. Setting the field to null makes later callbacks and
            // delayed tasks skip their writes.
            mWp6003BleConnectHelper.release();
            mWp6003BleConnectHelper = null;
        }
        // Drops pending delayed connects and history requests so they cannot run after release.
        getMessageHandler().removeAllMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling is also bound to DESTROY. Stopping it here as well is harmless.
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }


    /**
     * 展示上传提示
     */
    private void showUploadDialog() {
        // No dialog while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (mUploadDialog == null) {
            // Built once and not cancelable by touch or back, so only dismissUploadDialog closes
            // it.
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .build();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        if (mUploadDialog != null && !mUploadDialog.isShowing()) {
            mUploadDialog.show();
        }
    }

    /**
     * 隐藏上传提示
     */
    private void dismissUploadDialog() {
        // Dismiss errors are caught and logged. finally clears the field either way, so the next
        // show builds a new dialog.
        try {

            if (mUploadDialog != null) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("dismissUploadDialog:" + e.toString());
        } finally {
            mUploadDialog = null;
        }
    }
}
