/*
 * Drives a Bluetooth LE disinfection device from one screen. It connects through BleConnectHelper,
 * requests a 240-byte MTU, sends the phone clock, then polls live data and reads the timers and
 * stored history. Every device reply is relayed to the two fragments as a String[] EventBus event
 * whose first element is one of the keys declared here. Fragments reach back the same way, posting
 * String[] events that onEventMainThread turns into command frames, while device replies arrive in
 * characteristicChange keyed by their first hex byte. History rows go to the server in chunks of
 * 40 when a network is up and to the local Records1320Table otherwise, and cached rows are
 * uploaded when the screen opens.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1320;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Records1320Table;
import com.pritarel.smarthome.core.bean.Settings1320TimingBean;
import com.pritarel.smarthome.core.bean.Upload1320RecordBean;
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
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.ui.home.fragment.wp1320.Device1320RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp1320.Device1320SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp1320.Activity1320ViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 1320设备详情页面
 */
public class Device1320Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {
    private static final String TAG = Device1320Activity.class.getSimpleName();
    /**
     * Pads each value to two ASCII digits, e.g. 7 becomes "07" and 12 stays "12"; English symbols
     * keep the digits Latin in any default locale, which matters because the HH:mm strings built
     * with it are parsed back into integers.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00",new DecimalFormatSymbols(Locale.ENGLISH));
    //所需的MTU大小
    public static final int MTU_1320_NEED = 240;
    /**
     * Owns the BLE link; created in initData and set to null by onBackPressed or onDestroy after
     * release, so every command method checks it for null and sends nothing once it is gone.
     */
    private BleConnectHelper mWp1320BleConnectHelper;
    /**
     * The single realtime poll started after the device answers the time frame;
     * intervalGetRealTimeData and onDisConnected dispose it before anything replaces it, so two
     * polls do not run side by side.
     */
    private Disposable mGetRealTimeDataDisposable ;
    /**
     * Non-null only while saveOneRecord waits for a location fix or its upload; cleared on
     * response, failure, back or destroy, and the location callbacks return early once it is null.
     */
    private AmapLocationHelper mAmapLocationHelper;
    /**
     * Built lazily by showUploadDialog and set to null by dismissUploadDialog, so each show after
     * a dismiss builds a new dialog.
     */
    private BaseDialog mUploadDialog;
    /**
     * Carries the parsed timer list to observers through its settings LiveData after each 'ba'
     * reply.
     */
    private Activity1320ViewModel device1320ViewModel;
    /**
     * Reused buffer for getRecordDate; its length is reset to zero on each call instead of
     * allocating a new builder.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Mirrors whether the device is running: flipped locally when the start/stop event is sent,
     * then overwritten by the device's 'bb' or '0c' reply, where "00" means stopped.
     */
    private volatile boolean mDeviceVoiceState = false;
    /**
     * 历史记录数据集合
     */
    private List<String[]> mHistoryRecordsList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each 'ba' reply; getTimingList hands out this same instance, so
     * callers see it change in place.
     */
    private List<Settings1320TimingBean> mTimingList = new ArrayList<>();
    /**
     * Timer name carried by the last add or edit event, taken from data[4] for an add and data[6]
     * for an edit.
     */
    private String operationTimingName = "";
    /**
     * Set just before an open/close timer frame is sent so that the next '0f' reply shows no
     * toast; the '0f' handler resets it whatever the reply says.
     */
    private boolean doOpenClosePurificationTiming = false;
    /**
     * 连接1320设备失败
     */
    public static final String CONNECT_1320_DEVICE_FAILURE = "Device1320Activity.CONNECT_1320_DEVICE_FAILURE";
    /**
     * 连接1320设备成功
     */
    public static final String CONNECT_1320_DEVICE_SUCCESS = "Device1320Activity.CONNECT_1320_DEVICE_SUCCESS";
    /**
     * 断开连接1320设备
     */
    public static final String DISCONNECT_1320_DEVICE = "Device1320Activity.DISCONNECT_1320_DEVICE";
    /**
     * 重新连接1320设备
     */
    public static final String RE_CONNECT_1320_DEVICE = "Device1320Activity.RE_CONNECT_1320_DEVICE";
    /**
     * 1320实时数据
     */
    public static final String REALTIME_1320_DATA = "Device1320Activity.REALTIME_1320_DATA";
    /**
     * 1320实时界面显示时间
     */
    public static final String REALTIME_1320_SHOW_TIME = "Device1320Activity.REALTIME_1320_SHOW_TIME";
    /**
     * 1320空气净化时间
     */
    public static final String SETTINGS_1320_PURIFICATION_TIME = "Device1320Activity.SETTINGS_1320_PURIFICATION_TIME";
    /**
     * 1320开始或停止空气净化
     */
    public static final String START_OR_STOP_1320_DEVICE_VOICE = "Device1320Activity.START_OR_STOP_1320_DEVICE";
    /**
     * Posted with the device's run-state byte from a 'bb' or '0c' reply as data[1].
     */
    public static final String START_OR_STOP_1320_DEVICE_VOICE_RESULT = "Device1320Activity.START_OR_STOP_1320_DEVICE_VOICE_RESULT";
    public static final String SETTINGS_1320_PURIFICATION_TIME_RESULT = "Device1320Activity.SETTINGS_1320_PURIFICATION_TIME_RESULT";
    /**
     * 1320定时消毒开关
     */
    public static final String SP_SETTINGS_PURIFICATION_TIMING_PUSH_SWB = "Device1320Activity.SP_SETTINGS_PURIFICATION_TIMING_PUSH_SWB";
    /**
     * 1320空气净化定时结果
     */
    public static final String SETTINGS_1320_PURIFICATION_TIMING_RESULT = "Device1320Activity.SETTINGS_1320_PURIFICATION_TIMING_RESULT";
    /**
     * 1320删除空气净化定时
     */
    public static final String SETTINGS_1320_DELETE_PURIFICATION_TIMING = "Device1320Activity.SETTINGS_1320_DELETE_PURIFICATION_TIMING";
    /**
     * 1320编辑空气净化定时
     */
    public static final String SETTINGS_1320_EDIT_PURIFICATION_TIMING = "Device1320Activity.SETTINGS_1320_EDIT_PURIFICATION_TIMING";
    /**
     * 1320添加空气净化定时
     */
    public static final String SETTINGS_1320_ADD_PURIFICATION_TIMING = "Device1320Activity.SETTINGS_1320_ADD_PURIFICATION_TIMING";
    /**
     * 1320打开、关闭空气净化定时
     */
    public static final String SETTINGS_1320_OPEN_CLOSE_PURIFICATION_TIMING = "Device1320Activity.SETTINGS_1320_OPEN_CLOSE_PURIFICATION_TIMING";
    public static final String SP_SETTINGS_PURIFICATION_TIMING_LIST_KEY = "Device1320Activity.SP_PURIFICATION_TIMING_LIST_KEY";
    /**
     * 1320修改设备名称
     */
    public static final String SETTINGS_1320_UPDATE_DEVICE_NAME = "Device1320Activity.SETTINGS_1320_UPDATE_DEVICE_NAME";
    /**
     * 1320请求设备数据
     */
    public static final String SETTINGS_1320_REQUEST_PARAMETER = "Device1320Activity.SETTINGS_1320_REQUEST_PARAMETER";
    /**
     * 退出1320当前界面
     */
    public static final String EXIT_1320_CURRENT_PAGE = "Device1320Activity.EXIT_1320_CURRENT_PAGE";
    /**
     * 1320开关状态
     */
    public static final String DEVICE_1320_OPEN_CLOSE_STATE = "Device1320Activity.DEVICE_1320_OPEN_CLOSE_STATE";
    /**
     * 单次模式
     */
    public static final String SP_SETTINGS_SINGLE_START_MODE_KEY = "Device1320Activity.SP_SETTINGS_SINGLE_START_MODE_KEY";
    public static final String SP_SETTINGS_SINGLE_START_TIME_KEY = "Device1320Activity.SP_SETTINGS_SINGLE_START_TIME_KEY";
    /**
     * 1320定时倒计时结束
     */
    public static final String DEVICE_1320_PURIFICATION_COUNTDOWN_FINISH = "Device1320Activity.DEVICE_1320_PURIFICATION_COUNTDOWN_FINISH";

    public List<Settings1320TimingBean> getTimingList() {
        return mTimingList;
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
    public void initData(Bundle savedInstanceState) {
        // Cached local records are uploaded first, but only when a MAC is known and a network is
        // available; the BLE helper is created afterwards.
        super.initData(savedInstanceState);
        if (!TextUtils.isEmpty(mDeviceMac) && NetworkUtils.isNetworkAvailable(this)) {
            uploadDbRecords(mDeviceMac);
        }
        mWp1320BleConnectHelper = new BleConnectHelper(this);
        mWp1320BleConnectHelper.setConnectListener(this);
        // Connect is deferred by 500 ms through the message handler; the task rechecks the field
        // because back or destroy may have released the helper in between.
        getMessageHandler().postDelayed(() -> {
            if (null != mWp1320BleConnectHelper) {
                mWp1320BleConnectHelper.connect(mDeviceMac);
            }
        }, 500);

    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // The launching intent's extras are preferred and the saved state is the fallback, so both
        // fragments are built from the same bundle; only the realtime fragment is added and shown,
        // and mFragmentIndex 0 records it as current.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        Device1320RealtimeFragment real = Device1320RealtimeFragment.newFragment(bundle);
        Device1320SettingsFragment set = Device1320SettingsFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{real, set};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, real)
                .show(real)
                .commit();
        mFragmentIndex = 0;

    }

    @Override
    public void initViewModel() {
        device1320ViewModel= new ViewModelProvider(this).get(Activity1320ViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy; every String[] event, including those
        // this class posts itself, reaches onEventMainThread while registered.
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        // The record tab opens NewDevice1320RecordActivity with the same extras instead of
        // switching fragments.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> startActivity(NewDevice1320RecordActivity.class,getIntent().getExtras()));
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));
    }

    /**
     * 定时请求设备当前数据
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposing the previous poll first keeps a single timer when the 'aa' reply arrives
        // again, for example after a reconnect.
        stopDisposable(mGetRealTimeDataDisposable);
        // First tick after initialDelay, then one every period; bound to DESTROY so the timer ends
        // with the activity.
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, period, unit).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(aLong -> {
                    // Ticks while the link is down are skipped instead of writing to a closed
                    // connection.
                    if (null != mWp1320BleConnectHelper && mWp1320BleConnectHelper.isConnected()) {
                        requestCurrentDeviceInfo();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the Bluetooth enable request with RESULT_OK, the same device MAC is connected again.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            if (null != mWp1320BleConnectHelper) {
                mWp1320BleConnectHelper.connect(mDeviceMac);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Location and BLE are released right after finishing, and pending delayed tasks such as
        // the deferred connect or history requests are dropped; onDestroy repeats this cleanup,
        // and the null assignments make the repeat skip what is already released.
        if (null != mAmapLocationHelper) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (null != mWp1320BleConnectHelper) {
            mWp1320BleConnectHelper.release();
            mWp1320BleConnectHelper = null;
        }
        getMessageHandler().removeAllMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll and leaves EventBus before releasing the same resources as onBackPressed,
        // for the case where that path did not run.
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().unregister(this);
        if (null != mAmapLocationHelper) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (null != mWp1320BleConnectHelper) {
            mWp1320BleConnectHelper.release();
            mWp1320BleConnectHelper = null;
        }
        getMessageHandler().removeAllMessages();
    }

    /**
     * 发送当前时间到设备
     */
    private void sendTimeInfoDevice(){
        if (null != mWp1320BleConnectHelper) {
            // Frame is 0xAA followed by year minus 2000, month converted from Calendar's
            // zero-based MONTH to 1–12, day, 24-hour hour, minute and second, one byte each; e.g.
            // 9:05:30 in December gives month byte 12, hour 9, minute 5 and second 30.
            Calendar calendar = Calendar.getInstance();
            byte[] timeBytes = {
                    (byte) 0xAA,
                    (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF),
                    (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xFF),
                    (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xFF),
                    (byte) ((calendar.get(Calendar.HOUR_OF_DAY)) & 0xFF),
                    (byte) ((calendar.get(Calendar.MINUTE)) & 0xFF),
                    (byte) ((calendar.get(Calendar.SECOND)) & 0xFF)
            };

            // The 'aa' reply to this frame is what characteristicChange uses to start the history,
            // settings and polling requests.
            mWp1320BleConnectHelper.writeValue(timeBytes);
        }
    }

    @Override
    public void onConnectedSuccess() {
        LogUtils.debug(TAG,"设备蓝牙连接成功！");
        // Closes any dialog on the current activity, then tells the fragments the link is up.
        SmartHomeUtils.dismissCurrentActivityDialog();
        EventBus.getDefault().post(new String[]{CONNECT_1320_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        LogUtils.debug(TAG,"设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_1320_DEVICE_FAILURE});
    }

    @Override
    public void onDisConnected() {
        LogUtils.debug(TAG,"设备蓝牙连接断开！");
        // Stops polling, reports the device as off with "00" and as disconnected, and, when the
        // helper will auto-reconnect, posts RE_CONNECT_1320_DEVICE, which onEventMainThread in
        // this class answers by reconnecting after 1 s.
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().post(new String[]{DEVICE_1320_OPEN_CLOSE_STATE,"00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_1320_DEVICE});
        if(null != mWp1320BleConnectHelper){
            boolean isReconnect = mWp1320BleConnectHelper.isAutoReconnect();
            if(isReconnect) EventBus.getDefault().post(new String[]{RE_CONNECT_1320_DEVICE});
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String characteristicUuid) {
        // Only characteristic 0000fff4 triggers the MTU request, whose outcome comes back through
        // onMtuChanged.
        if(mWp1320BleConnectHelper != null && "0000fff4-0000-1000-8000-00805f9b34fb".equals(characteristicUuid)){
            setBtMtu2Device();
        }
    }
    /**
     * 读取历史数据完成后保存到网络或者数据库
     */
    private void saveHistoryRecord(List<String[]> list) {
        // Online, rows become upload beans and are posted in timed chunks; offline, each row goes
        // to the local table, where uploadDbRecords picks it up on a later visit.
        if (NetworkUtils.isNetworkAvailable(this)) {
            //list切割为每40条组成一个列表
            Observable.zip(Observable.<List<Upload1320RecordBean>>create(emitter -> {
                // Element 6 of each row is the status, sent as its decimal value, e.g. "01"
                // becomes "1"; elements 1 to 5 give the timestamp through getRecordDate.
                List<Upload1320RecordBean> beanList = new ArrayList<>();
                for (String[] strings : list) {
                    beanList.add(new Upload1320RecordBean(mDeviceMac, getRecordDate(strings), String.valueOf(Integer.parseInt(strings[6], 16)), this));
                }
                int total = beanList.size();
                int chunkSize = 40;
                // Ceiling division: 95 beans give (95 + 39) / 40 = 3 chunks covering 0–40, 40–80
                // and 80–95, while zero beans give no chunk.
                int totalChunks = (total + chunkSize - 1) / chunkSize;
                for (int i = 0; i < totalChunks; i++) {
                    int start = i * chunkSize;
                    int end = Math.min(start + chunkSize, total);
                    LogUtils.debug(TAG, "开始位置："+start+"；结束位置："+end);
                    emitter.onNext(beanList.subList(start, end));
                }
                // Zipping each chunk with a 500 ms interval tick spaces the uploads at least half
                // a second apart; the zip completes after the last chunk, so with no rows
                // onComplete runs at once.
                emitter.onComplete();
            }), Observable.interval(500L, TimeUnit.MILLISECONDS), (chunk, aLong) -> chunk).compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<List<Upload1320RecordBean>>() {
                        @Override
                        public void onNext(List<Upload1320RecordBean> list) {
                            // Each chunk is its own request; its outcome is handled inside
                            // insert1320Record and does not stop the remaining chunks.
                            insert1320Record(list);
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.debug(TAG, "上传完成");
                            // The toast and the dialog dismissal come once all chunks have been
                            // handed to insert1320Record, not when the server has answered them.
                            getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                            dismissUploadDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        } else {
            for (String[] strings : list) {
                // Offline status collapses to 0 for "00" and to 1 for anything else, and the date
                // string is parsed back to milliseconds for the local row.
                saveToDb(DateUtils.parseTimeMillis(getRecordDate(strings), "yyyy-MM-dd HH:mm:ss"),Integer.parseInt("00".equals(strings[6]) ? "0" : "1"));
            }
            dismissUploadDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] data) {
        // data[0] selects the action; the remaining elements are decimal strings read with
        // Integer.parseInt and placed into the timer frame in a fixed order.
        switch (data[0]) {
            case RE_CONNECT_1320_DEVICE:
            // The adapter-on key shares the reconnect path.
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
                // A stale link is closed first and connect is retried after 1 s; when already
                // connected, the success event is posted again instead so the fragments refresh.
                if (null != mWp1320BleConnectHelper && !mWp1320BleConnectHelper.isConnected()) {
                    mWp1320BleConnectHelper.disconnect();
                    getMessageHandler().postDelayed(() -> mWp1320BleConnectHelper.connect(mDeviceMac), 1000);
                } else {
                    EventBus.getDefault().post(new String[]{CONNECT_1320_DEVICE_SUCCESS});
                }
                break;
            case START_OR_STOP_1320_DEVICE_VOICE:
                if (null != mWp1320BleConnectHelper && mWp1320BleConnectHelper.isConnected()) {
                    // Sends the opposite of the cached state, 1 to start when stopped and 0 to
                    // stop when running; the device's reply later confirms or overrides the cache.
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
            case SETTINGS_1320_OPEN_CLOSE_PURIFICATION_TIMING:
                // The open/close payload is data[1..5] = number, enable, week, hour, minute with
                // operation 0, the same frame layout as an edit.
                doOpenClosePurificationTiming = true;
                setTimingDisinfection(0, Integer.parseInt(data[1]), Integer.parseInt(data[2]), Integer.parseInt(data[3]), Integer.parseInt(data[4]), Integer.parseInt(data[5]));
                break;
            case SETTINGS_1320_DELETE_PURIFICATION_TIMING:
                // Delete uses operation 1 with enable 0; data[1] is the number and data[2..4] are
                // week, hour and minute.
                setTimingDisinfection(1, Integer.parseInt(data[1]), 0, Integer.parseInt(data[2]), Integer.parseInt(data[3]), Integer.parseInt(data[4]));
                break;
            case SETTINGS_1320_EDIT_PURIFICATION_TIMING:
                setTimingDisinfection(0, Integer.parseInt(data[1]), Integer.parseInt(data[2]), Integer.parseInt(data[3]), Integer.parseInt(data[4]), Integer.parseInt(data[5]));
                operationTimingName = data[6];
                break;
            case SETTINGS_1320_ADD_PURIFICATION_TIMING:
                // Add sends operation 0 with number 0 and enable 1; data[1..3] give week, hour and
                // minute, and data[4] the name.
                setTimingDisinfection(0, 0, 1, Integer.parseInt(data[1]), Integer.parseInt(data[2]), Integer.parseInt(data[3]));
                operationTimingName = data[4];
                break;
            case SETTINGS_1320_REQUEST_PARAMETER:
                requestSettingsParameter();
                break;
        }
    }

    private void setBtMtu2Device() {
        if (null != mWp1320BleConnectHelper) {
            mWp1320BleConnectHelper.requestMtu(MTU_1320_NEED);
        }
    }

    /**
     * Does nothing once the activity is finishing; the dialog ignores outside touches and back, so
     * only dismissUploadDialog closes it.
     */
    private void showUploadDialog() {
        if (!isFinishing()) {
            if (mUploadDialog == null) {
                mUploadDialog = new CommonDialog.Builder(this).setMessage(getString(R.string.uploading_data_wait)).build();
                mUploadDialog.setCanceledOnTouchOutside(false);
                mUploadDialog.setCancelable(false);
            }
            if (null != mUploadDialog) mUploadDialog.show();
        }
    }
    private void dismissUploadDialog() {
        // Dismiss errors are logged instead of thrown, and the field is cleared in finally in
        // every case.
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("mUploadDialog:"+e.toString());
        }finally {
            mUploadDialog = null;
        }
    }

    /**
     * Reads elements 1 to 5 as hex year offset, month, day, hour and minute and returns
     * "yyyy-MM-dd HH:mm:00", with seconds always zero; e.g. month "0c" gives "12" and minute "05"
     * gives "05", padded by mDecimalFormat.
     */
    private String getRecordDate(String... data) {
        if (null == mDateSb) {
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
     * 读取数据回调
     */
    @Override
    public void characteristicChange(String[] value) {
        // value[0] is the reply code as a lower-case hex string; the later elements are the
        // remaining bytes as hex strings, read with radix 16 where numbers are needed.
        switch (value[0]) {
            case "aa":  //硬件回复时间
                LogUtils.debug(TAG,"硬件回复时间："+Arrays.toString(value));
                // When mIsFirstAdd is set, it is cleared and the device history is erased with
                // 0xEE after 100 ms instead of being read; otherwise history is requested with
                // 0xAC after 2 s, after the settings request sent at 200 ms.
                if(mIsFirstAdd){
                    getMessageHandler().postDelayed(this::clearHistoryDeviceInfo,100);
                    mIsFirstAdd = false;
                }else{
                    getMessageHandler().postDelayed(this::requestHistoryDeviceInfo,2000);
                }
                getMessageHandler().postDelayed(this::requestSettingsParameter,200);
                // Polling starts 1 s after the time reply and repeats every 10 s.
                intervalGetRealTimeData(1L,10L,TimeUnit.SECONDS);
                return;
            case "ab": //当前数据
                if (value.length > 1) {
                    // The array is reused with the reply code replaced by the realtime key, so
                    // subscribers get the device bytes unchanged from index 1.
                    value[0] = Device1320Activity.REALTIME_1320_DATA;
                    EventBus.getDefault().post(value);
                }
                break;
            case "ba": //定时消毒
                // Emptied even when the reply carries no count, which leaves an empty list and
                // skips the countdown below.
                mTimingList.clear();
                if (value.length > 1) {
                    // value[1] is the timer count; entry i occupies value[2+5i] to value[6+5i] as
                    // number, enabled flag, week, hour and minute, e.g. with a count of 2 the
                    // second entry is value[7..11].
                    int length = Integer.parseInt(value[1], 16);
                    if (null != mTimingList) {
                        for (int i = 0; i < length; i++) {
                            int index = 5 * i;
                            int week = Integer.parseInt(value[4 + index], 16);
                            Settings1320TimingBean bean = new Settings1320TimingBean();
                            // Device entries carry no names, so a placeholder built from the
                            // position is used.
                            bean.setName("name" +  i);
                            bean.setNumber(String.valueOf(Integer.parseInt(value[2 + index], 16)));
                            bean.setIsOpen(String.valueOf(Integer.parseInt(value[3 + index], 16)));
                            bean.setWeek(String.valueOf(week));
                            // Hour 0x07 and minute 0x1e give the openTime "07:30".
                            bean.setOpenTime(mDecimalFormat.format(Integer.parseInt(value[5 + index], 16)).concat(":").concat(mDecimalFormat.format(Integer.parseInt(value[6 + index], 16))));
                            mTimingList.add(bean);
                        }
                        // postValue delivers the list on the main thread whichever thread runs
                        // this callback.
                        device1320ViewModel.getSettingsData().postValue(mTimingList);
                    }
                }
                if (mTimingList != null && !mTimingList.isEmpty()) {
                    // Converts Calendar's Sunday=1..Saturday=7 numbering to Monday=1..Sunday=7:
                    // Sunday gives 0 and is mapped to 7.
                    int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
                    if (week == 0) week = 7;
                    // Times are compared as HHmm integers, e.g. 14:30 becomes 1430.
                    String currentTime = DateUtils.formatNow("HH:mm").replace(":", "");
                    int shortestTime = 0;
                    int index = -1;
                    for (int i = 0; i < mTimingList.size(); i++) {
                        // Looks for the earliest enabled timer still ahead today: a timer matches
                        // when its week string contains today's digit or is "0", and its time is
                        // not before the current minute.
                        if (!"0".equals(mTimingList.get(i).getIsOpen())) {
                            Settings1320TimingBean data = mTimingList.get(i);
                            int bleTime = Integer.parseInt(data.getOpenTime().replace(":", ""));
                            String bleWeek = data.getWeek();
                            if ((bleWeek.contains(String.valueOf(week)) || "0".equals(bleWeek))) {
                                if (bleTime >= Integer.parseInt(currentTime)) {
                                    if (index == -1 || bleTime < shortestTime) {
                                        shortestTime = bleTime;
                                        index = i;
                                    }
                                }
                            }
                        }
                    }
                    if (-1 != index) {
                        int nowSeconds = Integer.parseInt(DateUtils.formatNow("ss"));
                        int nowTime = Integer.parseInt(DateUtils.formatNow("HH:mm").replace(":", ""));
                        // Seconds until that timer: with the timer at 1430 and the clock at
                        // 12:05:20, (14 - 12) * 3600 + (30 - 5) * 60 - 20 = 8680; hours and
                        // minutes are subtracted separately, so the HHmm value is never turned
                        // into minutes.
                        long countdown = (shortestTime / 100 - nowTime / 100) * 60 * 60 + (shortestTime % 100 - nowTime % 100) * 60 - nowSeconds;
                        EventBus.getDefault().post(new String[]{Device1320Activity.REALTIME_1320_SHOW_TIME, String.valueOf(countdown)});
                    } else {
                        // With no timer left today the countdown is posted as 0.
                        EventBus.getDefault().post(new String[]{Device1320Activity.REALTIME_1320_SHOW_TIME, String.valueOf(0)});
                    }
                }
                // Posted after every 'ba' reply, including one with no timers.
                EventBus.getDefault().post(new String[]{SETTINGS_1320_PURIFICATION_TIMING_RESULT});
                return;
            case "bb": //空气净化
                if (value.length > 1) {
                    EventBus.getDefault().post(new String[]{START_OR_STOP_1320_DEVICE_VOICE_RESULT,value[1]});
                    // "00" means the device has stopped, so the cached state is cleared and the
                    // timer list is read again.
                    if ("00".equals(value[1])) {
                        EventBus.getDefault().post(new String[]{SETTINGS_1320_REQUEST_PARAMETER});
                        mDeviceVoiceState=false;
                    } else {
                        mDeviceVoiceState=true;
                    }
                    return;
                }
                break;
            case "0c"://消毒
                if (value.length > 1) {
                    EventBus.getDefault().post(new String[]{START_OR_STOP_1320_DEVICE_VOICE_RESULT,value[1]});
                    if ("00".equals(value[1])) {
                        mDeviceVoiceState = false;
                        EventBus.getDefault().post(new String[]{SETTINGS_1320_REQUEST_PARAMETER});
                        // Handled like 'bb', and a stop also requests history after 1 s so that
                        // new rows reach saveHistoryRecord.
                        getMessageHandler().postDelayed(this::requestHistoryDeviceInfo,1000);
                    }else{
                        mDeviceVoiceState=true;
                    }
                    return;
                }
                break;
            case "ac": //历史数据读取结束
                // Only the exact five-element all-zero reply counts as the end of history; a copy
                // is saved so that later '0b' rows cannot change the batch being uploaded, and the
                // list is cleared after any 'ac' reply.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(value))) {
                    LogUtils.debug(TAG, "读取历史数据完成");
                    // Nothing to save, so only the upload dialog is closed.
                    if(BaseActivity.isEmpty(mHistoryRecordsList)){
                        dismissUploadDialog();
                    }else{
                        List<String[]> list = new ArrayList<>();
                        list.addAll(mHistoryRecordsList);
                        saveHistoryRecord(list);
                    }
                }
                mHistoryRecordsList.clear();
                break;
            case "0b": //后台历史记录提取
                // Each history row is kept whole, code at index 0, matching the indices that
                // getRecordDate and saveHistoryRecord read.
                if(mHistoryRecordsList != null)
                    mHistoryRecordsList.add(value);
                break;
            case "ee": //清除历史记录
                // Only logs; a reply other than "01" is ignored.
                if (value.length == 2) {
                    if ("01".equals(value[1])) {
                        LogUtils.debug(TAG, "清除历史记录成功！");
                    }
                }
                break;
            case "0f":  //设置定时消毒
                if (value.length > 1) {
                    String toast = null;
                    // value[1] echoes the operation (00 add or edit, 01 delete) and value[2] of
                    // zero selects the failure message, e.g. [0f, 01, 00] gives the delete-failed
                    // toast and [0f, 00, 01] the settings-success toast.
                    int haveMember = Integer.parseInt(value[2], 16);
                    if (!doOpenClosePurificationTiming) {
                        if ("00".equals(value[1])) {
                            if (haveMember == 0) {
                                toast = getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL);
                            } else {
                                toast = getString(R.string.settings_success);
                            }
                        } else if ("01".equals(value[1])) {
                            if (haveMember == 0) {
                                toast = getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL);
                            } else {
                                toast = getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS);
                            }
                        }
                    }
                    if ("01".equals(value[1])) {

                    }
                    doOpenClosePurificationTiming = false;
                    // The flag is reset and the timer list requested again after every reply, so
                    // the settings screen refreshes whether or not a toast appears.
                    requestSettingsParameter();
                    if (!TextUtils.isEmpty(toast)) {
                        String finalToast = toast;
                        // Copied into an effectively final local for the lambda and shown on the
                        // UI thread.
                        runOnUiThread(() -> getUiDelegate().showToastDialog(finalToast, ToastDialog.Type.FINISH));
                    }
                }
                break;
        }
    }

    @Override
    public void onMtuChanged(int mtu) {
        // At 240 bytes or more the time frame starts the chain of requests; below that an error
        // dialog is shown and the time frame is never sent, so none of the later requests start.
        if(mtu >= MTU_1320_NEED){
            sendTimeInfoDevice();
        }else{
            getUiDelegate().showToastDialog("蓝牙参数设置失败，请退出重试",ToastDialog.Type.ERROR);
        }
    }

    /**
     * Single-byte 0xAC request; the '0b' rows and the 'ac' end marker that follow are collected by
     * characteristicChange.
     */
    public void requestHistoryDeviceInfo() {
        if (null != mWp1320BleConnectHelper) {
            mWp1320BleConnectHelper.writeValue(new byte[]{(byte) 0xAC});
        }
    }

    /**
     * Single-byte 0xEE request; the 'ee' reply carries "01" when the device reports success.
     */
    public void clearHistoryDeviceInfo() {
        if (null != mWp1320BleConnectHelper) {
            mWp1320BleConnectHelper.writeValue(new byte[]{(byte) 0xEE});
        }
    }



    /**
     * 请求设备当前数据
     */
    public void requestCurrentDeviceInfo() {
        // Single-byte 0xAB request; 'ab' replies are forwarded as realtime data.
        if (null != mWp1320BleConnectHelper) {
            mWp1320BleConnectHelper.writeValue(new byte[]{(byte) 0xAB});
        }
    }

    /**
     * 请求设备设置参数
     */
    public void requestSettingsParameter() {
        // Single-byte 0xBA request; the 'ba' reply rebuilds mTimingList and recomputes the
        // countdown.
        if (null != mWp1320BleConnectHelper) {
            mWp1320BleConnectHelper.writeValue(new byte[]{(byte) 0xBA});
        }
    }

    /**
     * 开始或停止设备
     *
     * @param type：00 关闭；01 开启
     */
    public void startOrStopDeviceVoice(int type) {
        // Frame is 0xBB followed by the type byte, so 1 starts the device and 0 stops it.
        if (null != mWp1320BleConnectHelper) {
            mWp1320BleConnectHelper.writeValue(new byte[]{
                    (byte) 0xBB,
                    (byte) (type & 0xFF)
            });
        }
    }

    // 设置定时消毒：操作类型、编号、开关、星期、时、分
    public void setTimingDisinfection(int operationCommand, int num, int enable, int week, int hour, int minute) {
        // Seven-byte 0xAF frame; each int is masked to its low byte, e.g. 300 becomes 44, so
        // callers must keep values within 0–255.
        if (null != mWp1320BleConnectHelper) {
            mWp1320BleConnectHelper.writeValue(new byte[]{
                    (byte) 0xAF,
                    (byte) (operationCommand & 0xFF),
                    (byte) (num & 0xFF),
                    (byte) (enable & 0xFF),
                    (byte) (week & 0xFF),
                    (byte) (hour & 0xFF),
                    (byte) (minute & 0xFF)
            });
        }
    }

    private void saveToDb(long time,int status) {
        // Errors are printed and not rethrown, so the offline loop in saveHistoryRecord goes on
        // with the next row.
        try {
            RecordQueryUtils.saveRecord(new Records1320Table(mDeviceMac, time, status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 保存到服务器
     */
    private void insert1320Record( List<Upload1320RecordBean> list) {
        // The whole bean list is serialized as one JSON string parameter of a single request.
        String msg = GsonUtils.getInstance().getGson().toJson(list);
        RetrofitClient.getApiService().saveMedicineRecords(msg, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only a zero retCode counts as saved; success and business error both
                        // stop and clear the location helper that saveOneRecord may have started.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                            if (null != mAmapLocationHelper) {
                                mAmapLocationHelper.stop();
                                mAmapLocationHelper = null;
                            }
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String message) {
                        if (null == mAmapLocationHelper) return;
                        mAmapLocationHelper.stop();
                        mAmapLocationHelper = null;
                    }
                });
    }


    /**
     * Online, the upload waits for a location fix so the record carries longitude and latitude;
     * offline, it is stored locally.
     */
    private void saveOneRecord(long time, int status) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (null == mAmapLocationHelper) {
                // A helper is created only when none is pending, so a call made while a lookup is
                // running records nothing.
                mAmapLocationHelper= new AmapLocationHelper(this,true) {
                    @Override
                    public void onLocationSuccess(Location location) {
                        LogUtils.debug(TAG, "saveOnRecord GET Location......");
                        // Returns if the helper was already cleared elsewhere; otherwise the
                        // helper stays until the response inside insert1320Record clears it.
                        if (null == mAmapLocationHelper) return;
                        LogUtils.debug(TAG,"Location longitude:" + location.getLongitude() + "---latitude:" + location.getLatitude());
                        insert1320Record(
                                Arrays.asList(new Upload1320RecordBean(mDeviceMac, DateUtils.formatMillis(time, "yyyy-MM-dd HH:mm:ss"),
                                        String.valueOf(status), String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude())))
                        );
                    }

                    @Override
                    public void onLocationFailed() {
                        // On failure the helper is cleared first and the record is uploaded
                        // without coordinates.
                        if (null == mAmapLocationHelper) return;
                        mAmapLocationHelper.stop();
                        mAmapLocationHelper = null;
                        insert1320Record(
                                Arrays.asList(new Upload1320RecordBean(mDeviceMac, DateUtils.formatMillis(time, "yyyy-MM-dd HH:mm:ss"),
                                        String.valueOf(status), Device1320Activity.this))
                        );
                    }
                };
            }
        }else{
            saveToDb(time,status);
        }
    }

    /**
     * 上传本地数据库中的缓存数据
     */
    @SuppressLint("CheckResult")
    private void uploadDbRecords(String deviceMac) {
        // Cached local records for this MAC are read, then uploaded in chunks of 40 like
        // saveHistoryRecord.
        Observable.zip(Observable.<List<Upload1320RecordBean>>create(emitter -> {
            // Each cached row is converted using its stored millisecond time and status.
            List<Upload1320RecordBean> beanList = new ArrayList<>();
            for (Records1320Table table : RecordQueryUtils.findRecords1320ByMac(deviceMac)) {
                beanList.add(new Upload1320RecordBean(mDeviceMac, DateUtils.formatMillis(table.getTime(), "yyyy-MM-dd HH:mm:ss"), String.valueOf(table.getStatus()), this));
            }
            // The rows stay in the local table until every chunk has been accepted by the server.
            int total = beanList.size();
            int chunkSize = 40;
            int totalChunks = (total + chunkSize - 1) / chunkSize;
            for (int i = 0; i < totalChunks; i++) {
                int startIndex = i * chunkSize;
                int endIndex = Math.min(startIndex + chunkSize, total);
                LogUtils.debug(TAG, "开始位置：" + startIndex + "；结束位置：" + endIndex);
                emitter.onNext(beanList.subList(startIndex, endIndex));
            }
            emitter.onComplete();
        }), Observable.interval(500L, TimeUnit.MILLISECONDS), (list, aLong) -> list)
                .concatMap(list -> RetrofitClient.getApiService().saveMedicineRecords(GsonUtils.getInstance().getGson().toJson(list), getHttpRequestTag()))
                .map(response -> response.getRetCode() == 0)
                .reduce((allSaved, saved) -> allSaved && saved)
                .toObservable()
                .doOnNext(allSaved -> {
                    // With no cached rows, reduce emits nothing, so neither the delete nor the
                    // toast runs; an error anywhere in the chain also skips the delete and is only
                    // printed.
                    if (allSaved) RecordQueryUtils.deleteRecords1320ByMac(deviceMac);
                })
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(allSaved -> {
                    if (allSaved) getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                }, Throwable::printStackTrace);
    }

    /**
     * 删除1320药剂定时
     *
     * @param mac  设备mac
     * @param name 设置定时名称
     */
    private void delete1320MedicineTimeSet(String mac,String name){
        // Deletes a named timer on the server; on retCode 0 the timing-result event lets
        // subscribers refresh.
        RetrofitClient.getApiService().deleteMedicineTimeSet(mac,name, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            LogUtils.debug("delete1320MedicineTimeSet--->>ok");
                            EventBus.getDefault().post(new String[]{SETTINGS_1320_PURIFICATION_TIMING_RESULT});
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String message) {

                    }
                });
    }

    /**
     * 修改单个药剂
     */
    private void update1320MedicineEquipment(String oldName,String name,String remarks){
        LogUtils.debug("--"+oldName+"--"+name+"--"+remarks);
        // Renames an entry on the server from oldName to name with remarks; on retCode 0 the
        // timing-result event lets subscribers refresh.
        RetrofitClient.getApiService().updateMedicineEquipment(oldName,name,remarks, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            LogUtils.debug("update1320MedicineEquipment--->>ok");
                            EventBus.getDefault().post(new String[]{SETTINGS_1320_PURIFICATION_TIMING_RESULT});
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String message) {

                    }
                });
    }
    /**
     * 查询1320药剂设备
     */
    private void query1320MedicineEquipment(String mac){
        // Reads the "medicine" array and builds one bean per entry from isOpen, name, openTime and
        // number; week is only logged, and the beans stay in a local list.
        RetrofitClient.getApiService().queryMedicineEquipment2(mac, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<JsonObject>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            JsonObject result = response.getResult();
                            if(result.get("medicine") != null)
                            {
                                List<Settings1320TimingBean> medicines = new ArrayList<>();
                                GsonUtils.getInstance().getGson();
                                JsonArray medicineBeans = result.get("medicine").getAsJsonArray();
                                for (int i = 0; i < medicineBeans.size(); i++) {
                                    JsonObject json = medicineBeans.get(i).getAsJsonObject();
                                    Settings1320TimingBean bean = new Settings1320TimingBean();
                                    bean.setIsOpen(json.get("isOpen").getAsString());
                                    bean.setName(json.get("name").getAsString());
                                    bean.setOpenTime(json.get("openTime").getAsString());
                                    bean.setNumber(json.get("number").getAsString());
                                    LogUtils.debug("week:" + json.get("week").toString().replaceAll(",", "&"));
                                    LogUtils.debug("week:" + json.get("week").getAsString());
                                    LogUtils.debug("week:" + json.get("week").getAsJsonArray());
                                    medicines.add(bean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String message) {

                    }
                });
    }



}
