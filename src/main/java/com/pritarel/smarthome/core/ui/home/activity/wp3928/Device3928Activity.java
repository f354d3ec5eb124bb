/*
 * Drives the screen for one Bluetooth LE disinfection device. It connects through BleConnectHelper
 * and receives each notification in characteristicChange. Those notifications become String[]
 * EventBus messages and ViewModel LiveData for the realtime and settings fragments, and commands
 * go back to the device as byte arrays that start with an opcode byte. Fragments talk back by
 * posting String[] events keyed by the public constants, which onEventMainThread handles. Once the
 * helper reports the descriptor write for the fff4 UUID, the phone time is sent. The device's "aa"
 * reply then starts the state query, the settings or history read, and periodic live-data polling.
 * History read from the device and records kept in the local database are uploaded in batches of
 * up to 60, and a batch that fails or is disposed is written back to the database.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3928;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records3928Table;
import com.pritarel.smarthome.core.bean.Settings3928TimingBean;
import com.pritarel.smarthome.core.bean.Upload3928RecordBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.ui.home.fragment.wp3928.Device3928RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3928.Device3928SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3928.Activity3928ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;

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
 * description ：设备3928操作
 */
public class Device3928Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {
    private static final String TAG = "Device3928Activity";
    /**
     * Created in initData and nulled by releaseLocationBle. Every command writer checks it for
     * null, so writes after release are skipped.
     */
    private BleConnectHelper mWp3928BleConnectHelper;
    /**
     * Pads each timestamp field to two digits, so 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Buffer shared by every getRecordDate call. It is cleared at the start of each call, so a
     * result must be turned into a String before the next call.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Set by a "2a" reply. getCurrentState reads it 500 ms after its query to decide whether to
     * send a stop command.
     */
    private boolean mIsGetCurrentStateSuccess = false;
    /**
     * Local view of whether a disinfection is running. It is updated by "0d", "2a" and "1e"
     * replies, by the countdown-finish event and by disconnect, and it decides whether a toggle
     * sends start (1) or stop (0).
     */
    private boolean mDeviceState = false;
    /**
     * Lets only one history read run at a time. requestHistoryDeviceInfo sets it, and only
     * dismissUploadDialog clears it, which happens when an upload finishes, when the history is
     * empty, or when the link drops.
     */
    private boolean mIsUploadHistory = false;
    /**
     *发送的单次消毒时长
     */
    private int mSingleStartTime = 0;
    /**
     *存放历史数据
     */
    private List<Upload3928RecordBean> mHistoryRecordsList = new ArrayList<>();
    /**
     * Holds one entry per "1b" reply. requestSettingsParameter clears it before each 0xba read,
     * and it is published when the "1c" terminator arrives.
     */
    private List<Settings3928TimingBean> mTimingList = new ArrayList<>();
    /**
     * Polling subscription from intervalGetRealTimeData. It is disposed on disconnect, on destroy
     * and before a new one replaces it.
     */
    private Disposable mGetRealTimeDataDisposable;
    private Activity3928ViewModel mActivity3928ViewModel;
    /**
     * Built lazily by showUploadDialog and set to null on dismiss, so each upload gets a fresh
     * dialog.
     */
    private BaseDialog mUploadDialog;

    /**
     * These keys go in element 0 of String[] EventBus messages exchanged with the fragments. Some
     * are only posted here, some only handled here, and RE_CONNECT_3928_DEVICE is both posted and
     * handled here.
     */
    public static final String DEVICE_3928_OPEN_CLOSE_STATE ="Device3928Activity.DEVICE_3928_OPEN_CLOSE_STATE";
    public static final String START_OR_STOP_3928_DEVICE ="Device3928Activity.START_OR_STOP_3928_DEVICE";
    public static final String SETTINGS_3928_UPDATE_DEVICE_NAME ="Device3928Activity.SETTINGS_3928_UPDATE_DEVICE_NAME";
    public static final String SETTINGS_3928_DISINFECTION_TIME ="Device3928Activity.SETTINGS_3928_DISINFECTION_TIME";
    public static final String SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING ="Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING";
    public static final String RE_CONNECT_3928_DEVICE ="Device3928Activity.RE_CONNECT_3928_DEVICE";
    public static final String DISCONNECT_3928_DEVICE ="Device3928Activity.DISCONNECT_3928_DEVICE";
    public static final String CONNECT_3928_DEVICE_SUCCESS ="Device3928Activity.CONNECT_3928_DEVICE_SUCCESS";
    public static final String CONNECT_3928_DEVICE_FAILURE ="Device3928Activity.CONNECT_3928_DEVICE_FAILURE";
    public static final String REALTIME_3928_DATA ="Device3928Activity.REALTIME_3928_DATA";
    public static final String DEVICE_DISINFECTION_COUNTDOWN_FINISH = "Device3928Activity.DEVICE_DISINFECTION_COUNTDOWN_FINISH";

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
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // Records left in the database from earlier sessions are uploaded only when a MAC is known
        // and a network is available.
        if (!TextUtils.isEmpty(mDeviceMac)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                uploadDbRecords(mDeviceMac);//上传数据库数据
            }
        }

        //初始化蓝牙管理类
        mWp3928BleConnectHelper = new BleConnectHelper(this);
        mWp3928BleConnectHelper.setConnectListener(this);
        // The connect runs 500 ms later through the message handler. The lambda checks the helper
        // again because releaseLocationBle may have set it to null in the meantime.
        getMessageHandler().postDelayed(() -> {
            if (mWp3928BleConnectHelper != null) {
                mWp3928BleConnectHelper.connect(mDeviceMac);
            }
        }, 500);
    }

    @Override
    public void initViewModel() {
        // The ViewModel is scoped to this activity, so the same instance comes back to any caller
        // using this activity as the ViewModelStoreOwner.
        mActivity3928ViewModel = new ViewModelProvider(this).get(Activity3928ViewModel.class);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Extras from the launching Intent come first, and savedInstanceState is only a fallback.
        // Both fragments get the same bundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        Device3928RealtimeFragment realtimeFragment = Device3928RealtimeFragment.newFragment(bundle);

        mFragments = new BaseFragment[]{
                //实时数据界面， 索引 = 0
                realtimeFragment,
                //设置界面， 索引 = 1
                Device3928SettingsFragment.newFragment(bundle)
        };
        // Only the realtime fragment is added at start. The settings fragment is created but not
        // added here, and mFragmentIndex records index 0 as the visible tab.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device,
                realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The activity must be registered before fragments post their String[] events. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // 【实时数据】按钮监听
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(v -> setCurrentTab(0));
        // 【记录】按钮监听
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(v -> {
            //跳转到记录界面
            requestHistoryDeviceInfo();
            // The history request just before this line does nothing while another read is in
            // progress. Otherwise the upload it triggers keeps running while the record screen is
            // in front.
            startActivity(Device3928RecordActivity.class, getIntent().getExtras());
        });
        // 【设置】按钮监听
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(v -> setCurrentTab(1));
    }

    /**
     * EventBus delivers these events on the main thread. The extra elements are decimal strings
     * parsed with Integer.parseInt. The appointment event needs eight elements: the key, then
     * seven values passed in order to setTimingDisinfection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] data) {
        switch (data[0]) {
            //重新连接蓝牙
            case RE_CONNECT_3928_DEVICE:
            // The Bluetooth-on broadcast key shares the reconnect path. When not connected, the
            // helper is disconnected first and connect is retried after 1 s.
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
                if (mWp3928BleConnectHelper != null && !mWp3928BleConnectHelper.isConnected()) {
                    mWp3928BleConnectHelper.disconnect();
                    getMessageHandler().postDelayed(() -> mWp3928BleConnectHelper.connect(mDeviceMac), 1000);
                }
                break;
            case START_OR_STOP_3928_DEVICE:
                if (mWp3928BleConnectHelper != null && mWp3928BleConnectHelper.isConnected()) {
                    // A running device gets 0 (stop) and an idle one gets 1 (start). mDeviceState
                    // itself changes only when the device answers with "0d".
                    startOrStopDevice(mDeviceState ? 0 : 1);
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case SETTINGS_3928_DISINFECTION_TIME:
                // data[1] is a decimal string that becomes the single value byte of the 0xae
                // command.
                setDisinfectionTime(Integer.parseInt(data[1]));
                break;
            case SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING:
                setTimingDisinfection(Integer.parseInt(data[1]), Integer.parseInt(data[2])
                        , Integer.parseInt(data[3]), Integer.parseInt(data[4]),
                        Integer.parseInt(data[5]), Integer.parseInt(data[6]),
                        Integer.parseInt(data[7]));
                break;
            case DEVICE_DISINFECTION_COUNTDOWN_FINISH:
                //表示一次消毒完成
                mDeviceState = false;
                break;

            default:
                break;
        }
    }

    //年份以2000年为基准
    private String getRecordDate(String... data) {
        // Takes six two-digit hex strings (year offset, month, day, hour, minute, second) and
        // builds "yyyy-MM-dd HH:mm:ss". A year byte of "00" marks an empty slot and returns null.
        if ("00".equals(data[0])) {
            return null;
        }
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        // Each field is parsed as hex and then padded. Hour "09", minute "05" and second "1e"
        // become "09:05:30", and month "0c" becomes "12".
        mDateSb.append(Integer.parseInt(data[0], 16) + 2000).append("-")
                .append(mDecimalFormat.format(Integer.parseInt(data[1], 16))).append("-")
                .append(mDecimalFormat.format(Integer.parseInt(data[2], 16))).append(" ")
                .append(mDecimalFormat.format(Integer.parseInt(data[3], 16))).append(":")
                .append(mDecimalFormat.format(Integer.parseInt(data[4], 16))).append(":")
                .append(mDecimalFormat.format(Integer.parseInt(data[5], 16)));
        // Values that SmartHomeUtils.isDateTimeFormat rejects also return null, so callers treat
        // any bad timestamp like an empty slot.
        return SmartHomeUtils.isDateTimeFormat(mDateSb) ? mDateSb.toString() : null;
    }

    @Override
    public void characteristicChange(String[] data) {
        // data[0] is the reply code as a two-digit lowercase hex string, matching the case labels.
        // Each case reads fixed positions after it. UI work is wrapped in runOnUiThread and
        // LiveData is set with postValue, so nothing here assumes the main thread.
        switch (data[0]) {
            case "0a": //实时数据
            case "1d": //实时数据
                // The same array is reused as the event. Its code is replaced by
                // REALTIME_3928_DATA and the remaining hex strings are passed to subscribers
                // unchanged.
                data[0] = REALTIME_3928_DATA;
                EventBus.getDefault().post(data);
                break;
            case "2a": //获取当前消毒启动信息
                mIsGetCurrentStateSuccess = true;
                //判断当前消毒状态是否为开启
                if (Integer.parseInt(data[3],16) == 1){
                    mDeviceState = true;
                    EventBus.getDefault().post(new String[]{DEVICE_3928_OPEN_CLOSE_STATE, "01", String.valueOf(Integer.parseInt(data[1], 16)),String.valueOf(Integer.parseInt(data[2], 16))});
                }
                break;
            case "0b": //历史记录数据
                if (mHistoryRecordsList != null) {
                    // Bytes 1 to 6 are the start timestamp and bytes 7 to 12 the stop timestamp. A
                    // record is kept only if both parse and the stop is later. For example,
                    // 09:05:00 to 09:35:00 gives a duration of 1800 seconds.
                    String startTime = getRecordDate(data[1], data[2], data[3], data[4], data[5], data[6]);
                    String stopTime = getRecordDate(data[7], data[8], data[9], data[10], data[11], data[12]);
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(stopTime)) {
                        //计算时长
                        int duration = (int)((DateUtils.parseTimeMillis(stopTime, "yyyy-MM-dd HH:mm:ss") - DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss")) / 1000);
                        if (duration > 0) {
                            // Records build up until the "ac" terminator arrives;
                            // requestHistoryDeviceInfo clears the list before each read.
                            mHistoryRecordsList.add(new Upload3928RecordBean(mDeviceMac, startTime, stopTime, duration, this));
                        }
                    }

                }
                break;
            case "0d": //开始或停止信息
                // "01" means started and any other value means stopped. The event carries that raw
                // hex value plus mSingleStartTime in decimal, taken from the latest "0e" or "1a"
                // reply.
                mDeviceState = "01".equals((data[1]));
                EventBus.getDefault().post(new String[]{DEVICE_3928_OPEN_CLOSE_STATE, data[1], String.valueOf(mSingleStartTime)});
                break;
            case "0e": //单次消毒时间信息
                // The device answers 0xae with the stored duration. Posting it refreshes the
                // settings LiveData without waiting for a full settings read.
                mSingleStartTime = Integer.parseInt(data[1], 16);
                mActivity3928ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                //提示设置成功
                runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                break;
            case "0f": //预约消毒设置回复
                // data[1] "01" together with data[2] "00" is the only reply treated as a full
                // appointment table. Any other reply counts as success and triggers a new 0xba
                // read so the timing list is rebuilt.
                if ("01".equals(data[1]) && "00".equals(data[2])) {
                    //预约数量已满
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN));
                } else {
                    requestSettingsParameter();
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                }
                break;
            case "1a": //获取单次消毒时长
                // The value is only stored here. It is posted together with the timing list when
                // the "1c" terminator arrives.
                mSingleStartTime = Integer.parseInt(data[1], 16);
                break;
            case "1b": //获取预约消毒信息
                if (mTimingList!=null){
                    // All seven bytes are stored as decimal strings, so "0c" becomes "12".
                    Settings3928TimingBean timingBean = new Settings3928TimingBean(
                            String.valueOf(Integer.parseInt(data[1],16)),
                            String.valueOf(Integer.parseInt(data[2],16)),
                            String.valueOf(Integer.parseInt(data[3],16)),
                            String.valueOf(Integer.parseInt(data[4],16)),
                            String.valueOf(Integer.parseInt(data[5],16)),
                            String.valueOf(Integer.parseInt(data[6],16)),
                            String.valueOf(Integer.parseInt(data[7],16))
                    );
                    mTimingList.add(timingBean);
                }
            break;
            case "ee": //清除历史记录
                // Only a two-element reply carrying "00" counts as success. The settings are then
                // read again.
                if (data.length == 2 && "00".equals(data[1])) {
                    //清除历史记录成功
                    LogUtils.info(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            case "1c": //读取设置参数
                // The check compares the Arrays.toString form, so only a five-element packet of
                // "1c" followed by four "00" ends the read. The same list object is posted, and
                // requestSettingsParameter clears it in place before the next read.
                if ("[1c, 00, 00, 00, 00]".equals(Arrays.toString(data))) {
                    LogUtils.info(TAG, "读取设置参数完成");
                    //发送livedata
                    mActivity3928ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                    mActivity3928ViewModel.getAppointmentTimingData().postValue(mTimingList);
                }
            break;
            case "1e": //预约启动时间到
                LogUtils.info(TAG, "预约启动时间到");
                // This is ignored while a disinfection is already running. data[5] goes in the slot
                // that "0d" fills with the single disinfection time.
                if (!mDeviceState) {
                    runOnUiThread(() -> getUiDelegate().showShortToast(getString(R.string.appointment_of_disinfection_start)));
                    mDeviceState = true;
                    EventBus.getDefault().post(new String[]{DEVICE_3928_OPEN_CLOSE_STATE, "01", String.valueOf(Integer.parseInt(data[5], 16))});
                    // A non-repeating appointment has now run, so the entry whose number matches
                    // data[2] is disabled locally and the list is republished.
                    if (Integer.parseInt(data[3],16) == 0){//不循环说明执行完成后，需要将该条设置关闭
                        // The device reports the appointment number in hex, and it is converted to
                        // decimal here to match the stored decimal getNumber string.
                        String orderNum = String.valueOf(Integer.parseInt(data[2],16));
                        for (Settings3928TimingBean timingBean : mTimingList) {
                            if (orderNum.equals(timingBean.getNumber())){
                                timingBean.setEnable("0");
                                //通知更新界面UI
                                mActivity3928ViewModel.getAppointmentTimingData().postValue(mTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
            case "ac": //数据传输结束
                // Any "ac" packet that is not the all-zero terminator shows the upload dialog. The
                // dialog is built once and only shown if it is not already visible.
                if (!"[ac, 00, 00, 00, 00]".equals(Arrays.toString(data))) { //结束内容为全0
                    showUploadDialog();
                } else {
                    // 读取历史数据结束，开始参数上传
                    if (isEmpty(mHistoryRecordsList)) {
                        LogUtils.info(TAG, "读取历史数据为空");
                        //表示历史消息没有数据
                        dismissUploadDialog();
                    } else {
                        LogUtils.info(TAG, "读取历史数据完成：开始上传");
                        // saveHistoryRecord clears this list when its stream completes, and the
                        // dialog stays open until then.
                        saveHistoryRecord(mHistoryRecordsList);
                    }
                }
                break;
            case "aa": //设备回复时间
                LogUtils.info(TAG, "硬件回复时间：" + Arrays.toString(data));
                // mIsFirstAdd comes from the base class. On the first add, the device history is
                // erased with 0xee, and the "ee" success reply then triggers the settings read.
                // Otherwise settings are read now and history 2 s later. In both cases the state
                // query follows after 300 ms and polling starts after 1 s, then every 10 s.
                if (mIsFirstAdd) {
                    mIsFirstAdd = false;
                    clearHistoryDeviceInfo();
                } else {
                    //读取设备参数
                    requestSettingsParameter();
                    getMessageHandler().postDelayed(this::requestHistoryDeviceInfo, 2000);
                }
                getMessageHandler().postDelayed(this::getCurrentState, 300);
                intervalGetRealTimeData(1, 10, TimeUnit.SECONDS);
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏上传历史记录提示框
     */
    private void dismissUploadDialog() {
        // The finally block resets both the dialog and the history guard even if dismiss throws,
        // so a failed dismiss cannot block later history reads.
        try {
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

    @Override
    public void onConnectedSuccess() {
        LogUtils.info(TAG, "设备蓝牙连接成功！");
        //刷新UI以及显示当前连接的状态
        SmartHomeUtils.dismissCurrentActivityDialog();
        EventBus.getDefault().post(new String[]{CONNECT_3928_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        LogUtils.info(TAG, "设备蓝牙连接失败！");
        //刷新UI以及显示当前连接的状态
        EventBus.getDefault().post(new String[]{CONNECT_3928_DEVICE_FAILURE});
    }

    @Override
    public void onDisConnected() {
        LogUtils.info(TAG, "设备蓝牙连接断开！");
        // Stops polling, drops the upload dialog and its guard, and reports the device as stopped
        // ("00") and disconnected. When the helper auto-reconnects, the posted RE_CONNECT event
        // leads onEventMainThread to disconnect and reconnect after 1 s.
        stopDisposable(mGetRealTimeDataDisposable);
        dismissUploadDialog();
        mDeviceState = false;
        EventBus.getDefault().post(new String[]{DEVICE_3928_OPEN_CLOSE_STATE, "00"});
        //刷新UI以及显示当前连接的状态
        EventBus.getDefault().post(new String[]{DISCONNECT_3928_DEVICE});
        if (mWp3928BleConnectHelper != null && mWp3928BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_3928_DEVICE});
        }
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        // Time sync, and with it every later command sequence, starts only after the helper
        // reports the descriptor write for this UUID.
        if (mWp3928BleConnectHelper != null && "0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid) ){
            sendTimeInfoDevice();
        }
    }

    //设置设备当前时间
    private void sendTimeInfoDevice() {
        if (mWp3928BleConnectHelper != null) {
            Calendar instance = Calendar.getInstance();
            // The packet is 0xaa followed by the year minus 2000, then the month, day, hour,
            // minute and second. This is the same layout getRecordDate reads back. Calendar.MONTH
            // counts from 0, so the +1 sends a month index of 2 as byte 3.
            byte[] bytes = new byte[]{(byte) 0xaa,
                    (byte) ((instance.get(Calendar.YEAR) - 2000) & 0xff),
                    (byte) (((instance.get(Calendar.MONTH) + 1) & 0xff)),
                    (byte) ((instance.get(Calendar.DAY_OF_MONTH)) & 0xff),
                    (byte) ((instance.get(Calendar.HOUR_OF_DAY)) & 0xff),
                    (byte) ((instance.get(Calendar.MINUTE)) & 0xff),
                    (byte) ((instance.get(Calendar.SECOND)) & 0xff)
            };
            mWp3928BleConnectHelper.writeValue(bytes);
        }
    }

    //显示上传记录提示框
    private void showUploadDialog() {
        // Nothing is shown while the activity is finishing. The dialog cannot be cancelled by the
        // user, so only dismissUploadDialog closes it.
        if (!isFinishing()) {
            if (mUploadDialog == null) {
                mUploadDialog = new CommonDialog.Builder(this).setMessage(getString(R.string.uploading_data_wait)).create();
                mUploadDialog.setCanceledOnTouchOutside(false);
                mUploadDialog.setCancelable(false);
            }
            if (mUploadDialog != null && !mUploadDialog.isShowing()) {
                mUploadDialog.show();
            }
        }
    }

    //释放蓝牙资源
    private void releaseLocationBle() {
        if (mWp3928BleConnectHelper != null) {
            // Setting the helper to null turns later commands and event handlers into no-ops.
            // removeAllMessages also drops queued handler tasks, such as delayed connects and the
            // 500 ms state check.
            mWp3928BleConnectHelper.release();
            mWp3928BleConnectHelper = null;
        }
        getMessageHandler().removeAllMessages();
    }

    //读取设置参数
    public void requestSettingsParameter() {
        if (mWp3928BleConnectHelper != null) {
            if (!isEmpty(mTimingList)){
                // The list is cleared before 0xba so the "1b" replies rebuild it from scratch.
                mTimingList.clear();
            }
            mWp3928BleConnectHelper.writeValue(new byte[]{(byte) 0xba});
        }


    }

    @SuppressLint("CheckResult")
    private void uploadDbRecords(final String mac) {
        // The create block reads every stored row for the MAC and turns start and stop into
        // formatted strings. Rows are then emitted in sublists of up to 60. Zipping with a 100 ms
        // interval releases one batch per tick to insert3928Record. For example, 130 rows give
        // pageCount (130 + 59) / 60 = 3, with batches 0–60, 60–120 and 120–130.
        Observable.zip(Observable.<List<Upload3928RecordBean>>create(e -> {
            List<Upload3928RecordBean> recordList = new ArrayList<>();
            List<Records3928Table> dbRecordList = RecordQueryUtils.findRecords3928ByMac(mac);
            Records3928Table record;
            String startTime;
            String stopTime;
            for (int i = 0, len = dbRecordList.size(); i < len; i++) {
                record = dbRecordList.get(i);
                // A stored time that does not match the date-time format is parsed as epoch
                // milliseconds.
                startTime = SmartHomeUtils.isDateTimeFormat(record.getStartTime()) ? record.getStartTime() :
                        DateUtils.formatMillis(Long.parseLong(record.getStartTime()), "yyyy-MM-dd HH:mm:ss");
                stopTime = SmartHomeUtils.isDateTimeFormat(record.getStopTime()) ? record.getStopTime() :
                        DateUtils.formatMillis(Long.parseLong(record.getStopTime()), "yyyy-MM-dd HH:mm:ss");

                    recordList.add(new Upload3928RecordBean(mDeviceMac, startTime, stopTime, record.getDuration(), this));
            }
            // Rows are deleted before they are uploaded. A batch whose upload fails or is disposed
            // is written back through saveRecordsToDb.
            RecordQueryUtils.deleteRecords3928ByMac(mac);

            int len = recordList.size();
            final int size = 60;
            final int pageCount = (len + size - 1) / size;
            for (int i = 0; i < pageCount; i++) {
                int from = i * size;
                int to = (i + 1) * size;
                to = Math.min(to, len);
                LogUtils.info(TAG, "开始位置：" + from + "；结束位置：" + to);

                // 分批发送
                e.onNext(recordList.subList(from, to));
            }
            e.onComplete();
        }), Observable.interval(100, TimeUnit.MILLISECONDS), (s, aLong) -> s).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(list -> insert3928Record(list));
    }


    //针对手机断网
    private void saveHistoryRecord(List<Upload3928RecordBean> records) {
        // When online, the same 60-per-batch, 100 ms pacing is used. Each batch is copied into a
        // new ArrayList because records is the shared history list that onComplete clears. When
        // offline, every record goes to the database and the dialog closes.
        if (NetworkUtils.isNetworkAvailable(this)) {

            Observable.zip(Observable.<List<Upload3928RecordBean>>create(e -> {
                int len = records.size();
                final int size = 60;
                final int pageCount = (len + size - 1) / size;
                for (int i = 0; i < pageCount; i++) {
                    int from = i * size;
                    int to = (i + 1) * size;
                    to = Math.min(to, len);
                    LogUtils.info(TAG, "开始位置：" + from + "；结束位置：" + to);

                    // 分批发送
                    e.onNext(new ArrayList<>(records.subList(from, to)));
                }
                e.onComplete();
            }), Observable.interval(100, TimeUnit.MILLISECONDS), (s, aLong) -> s).compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<List<Upload3928RecordBean>>() {
                @Override
                public void onNext(List<Upload3928RecordBean> records) {
                    insert3928Record(records);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    LogUtils.info(TAG, "上传完成");
                    // onComplete runs once the last batch has been handed to insert3928Record, not
                    // when the server answers. The clear and the success toast happen at that
                    // point.
                    records.clear();
                    //隐藏提示框
                    dismissUploadDialog();
                    getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        } else {
            //保存到数据库
            saveRecordsToDb(records);
            //隐藏提示框
            dismissUploadDialog();
        }
    }


    private void insert3928Record(List<Upload3928RecordBean> records) {
        // The batch is sent as one JSON string. doOnDispose sits upstream of bindUntilEvent, so
        // disposal on DESTROY also saves the batch to the database for the next uploadDbRecords.
        RetrofitClient.getApiService().saveSteRecordsAlias(GsonUtils.getInstance().getGson().toJson(records),getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnDispose(() -> saveRecordsToDb(records))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this,false) {
            @Override
            public void onSuccess(DataResponse response) {
                response.getRetCode();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A rejected or unsent batch is kept in the database so a later upload can retry it.
                saveRecordsToDb(records);
            }
        });
    }
    //保存到数据库
    private void saveRecordsToDb(List<Upload3928RecordBean> records){
        // Each row is saved on its own. If one throws, it is printed and the loop still saves the
        // remaining rows.
        if (!isEmpty(records)) {

            //将这次未上传的记录保存数据库
            for (Upload3928RecordBean recordBean : records) {
                try {
                    RecordQueryUtils.saveRecord(new Records3928Table(
                            recordBean.getMac(),
                            recordBean.getStartTime(),
                            recordBean.getStopTime(),
                            recordBean.getDuration()));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        }
    }

    // 请求获取3928设备当前启动状态
    public void getCurrentState(){
        if (mWp3928BleConnectHelper != null) {
            // 0xca asks for the "2a" reply. If mIsGetCurrentStateSuccess is still false 500 ms
            // later, a stop command (0xad 00) is sent.
            mWp3928BleConnectHelper.writeValue(new byte[]{(byte) 0xca});
            //  500毫秒内未获取到当前状态，则停止设备
            getMessageHandler().postDelayed(() -> {
                if (!mIsGetCurrentStateSuccess) {
                    startOrStopDevice(0);
                }
            }, 500);
        }
    }

    // 请求获取3928设备当前信息
    public void requestCurrentDeviceInfo(){
        if (mWp3928BleConnectHelper != null) {
            mWp3928BleConnectHelper.writeValue(new byte[]{(byte) 0xab});
        }
    }
    //请求获取3928历史记录
    public void requestHistoryDeviceInfo(){
        // The list is cleared before 0xac so "0b" replies start fresh. Setting the guard keeps
        // repeated clicks and the delayed call after "aa" from starting a second read.
        if (mWp3928BleConnectHelper != null && !mIsUploadHistory) {
            if (!isEmpty(mHistoryRecordsList)) {
                mHistoryRecordsList.clear();
            }
            mIsUploadHistory = true;
            mWp3928BleConnectHelper.writeValue(new byte[]{(byte) 0xac});
        }
    }

    //清除历史记录
    public void clearHistoryDeviceInfo(){
        if (mWp3928BleConnectHelper != null) {
            mWp3928BleConnectHelper.writeValue(new byte[]{(byte) 0xee});
        }
    }


    //定时请求实时数据
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // The previous subscription is disposed so repeated "aa" replies do not stack timers.
        // Ticks while disconnected send nothing.
        stopDisposable(mGetRealTimeDataDisposable);
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, period, unit).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(l -> {
                    if (mWp3928BleConnectHelper != null && mWp3928BleConnectHelper.isConnected()) {
                        requestCurrentDeviceInfo();
                    }
                });

    }

    /**
     * 设置消毒时长
     */
    public void setDisinfectionTime( int centerType) {
        if (mWp3928BleConnectHelper != null) {
            // Only the low 8 bits are sent, so 300 goes out as 44.
            mWp3928BleConnectHelper.writeValue(new byte[]{
                    (byte) 0xae,
                    (byte) (centerType & 0xff),
            });
        }

    }

    public void setTimingDisinfection(int centerType, int month, int day, int hour, int minute, int second,  int cycle) {
        if (mWp3928BleConnectHelper != null) {
            // The eight bytes are 0xaf followed by the seven values in the order of the
            // appointment event, each cut to 8 bits.
            mWp3928BleConnectHelper.writeValue(new byte[]{
                    (byte) 0xaf,
                    (byte) (centerType & 0xff),
                    (byte) (month & 0xff),
                    (byte) (day & 0xff),
                    (byte) (hour & 0xff),
                    (byte) (minute & 0xff),
                    (byte) (second & 0xff),
                    (byte) (cycle & 0xff)
            });
        }

    }


    /**
     * 开始或者停止3928设备
     */
    public void startOrStopDevice(int state){
        if (mWp3928BleConnectHelper != null) {
            // 1 starts and 0 stops, as used by the toggle event and by the state check in
            // getCurrentState.
            mWp3928BleConnectHelper.writeValue(new byte[]{(byte) 0xad, (byte) (state & 0xff)});
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the Bluetooth enable request returns RESULT_OK, the connection is retried.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH) {
            if (resultCode == Activity.RESULT_OK) {
                //用户同意打开位置
                if (mWp3928BleConnectHelper != null) {
                    mWp3928BleConnectHelper.connect(mDeviceMac);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the settings tab returns to the realtime tab. Leaving the screen releases
        // Bluetooth right after the base handling.
        if (mFragmentIndex == 1) {    // 如果是设置界面，返回到实时数据界面
            setCurrentTab(0);
        } else {                      // 如果是实时数据界面，按返回键退出
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseLocationBle may already have run from onBackPressed. A second call finds the
        // helper null and only clears handler messages again.
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }
}
