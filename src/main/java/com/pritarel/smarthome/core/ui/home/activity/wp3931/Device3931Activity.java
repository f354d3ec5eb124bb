/*
 * Drives one Bluetooth LE device that has a UV lamp, an anion unit and sensors. It connects, sets
 * the device clock, reads settings and history, polls live readings, and uploads records to a
 * server, keeping any that cannot be sent in local tables. Setup runs as a chain: writeDescriptor,
 * then an MTU request, then onMtuChanged, then the time frame, whose aa reply starts the settings
 * read, the history pass, the state query and the ten-second poll. characteristicChange dispatches
 * each reply by its first hex string into shared fields, the view model and EventBus String[]
 * events; commands arrive as String[] events in onEventMainThread and leave as byte frames.
 * History comes as record frames between end markers, each marker triggering the next request, and
 * mIsUploadHistory with the upload dialog keeps one pass running at a time.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3931;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityDeviceBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931AnionTimingFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931SettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931UvTimingFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3931.Activity3931ViewModel;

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
 * Describe：3931消杀紫外灯页面
 */
public class Device3931Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {

    private static final String TAG = "Device3931Activity";

    /**
     * Carries settings and schedule lists out of characteristicChange as LiveData; every write
     * uses postValue, so it does not depend on the calling thread.
     */
    private Activity3931ViewModel mActivity3931ViewModel;
    /**
     * Created in initData and set to null in releaseLocationBle; every command method checks it
     * for null, so commands issued after release send nothing.
     */
    private BleConnectHelper mWp3931BleConnectHelper;
    /**
     * Handle of the realtime poll; intervalGetRealTimeData replaces it, and disconnect and destroy
     * stop it.
     */
    private Disposable mGetRealTimeDataDisposable;
    /**
     * Pads each date field to two digits, so 5 becomes 05 while 12 stays 12.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Scratch buffer reused by getRecordDate on every call; only the returned String copy outlives
     * the call.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Last known UV lamp state, set from 2e and 3b frames and cleared by a countdown finish or a
     * disconnect; the toggle event uses it to choose between sending start and stop.
     */
    private boolean mUvState = false;
    /**
     * Last known anion state, set from 1a, 2f and 3b frames and cleared by a countdown finish or a
     * disconnect; it picks the value the anion toggle sends.
     */
    private boolean mAnionState = false;
    //紫外灯单次杀菌时间
    private int mUvSingleStartTime = 0;
    //负离子单次净化时间
    private int mAnionSingleStartTime = 0;
    //是否开启负离子
    private int mAnionOpen = 0;
    //TVOC工作间隔值
    private int mTvocWorkingInterval = 0;
    //是否正在上传历史记录
    private boolean mIsUploadHistory = false;
    //紫外灯与负离子历史记录集合
    private List<Upload3931UvAnionRecordBean> mUvAnionHistoryRecordsList = new ArrayList<>();
    //其它记录集合
    private List<UploadRecordBean> mOtherMoveHistoryRecordsList = new ArrayList<>();
    //紫外灯定时杀菌列表
    private List<Settings3931TimingBean> mUvTimingList = new ArrayList<>();
    //负离子定时净化列表
    private List<Settings3931TimingBean> mAnionTimingList = new ArrayList<>();
    /**
     * Minutes between two saved realtime records; saveOtherRecordIntervalTime turns 5 into 300000
     * ms.
     */
    private static final int UPLOAD_3931_RECORD_INTERVAL_TIME = 5;
    /**
     * Built lazily by showUploadDialog and set back to null by dismissUploadDialog, so each
     * history pass gets a fresh dialog.
     */
    private BaseDialog mUploadDialog;
    /**
     * Prefix of the preference key; the device id is appended, so each device keeps its own last
     * save time.
     */
    public static final String SP_3931_LAST_RECORD_SAVE_TIME_KEY = "3931_last_record_save_time_";
    /**
     * Non-null only while a location lookup for a realtime record is in progress;
     * saveOneOtherRecord returns at once while it is set.
     */
    private AmapLocationHelper mAmapLocationHelper;


    //disconnect device
    public static final String DISCONNECT_3931_DEVICE = "Device3931Activity.DISCONNECT_3931_DEVICE";
    //connect device success
    public static final String CONNECT_3931_DEVICE_SUCCESS =
            "Device3931Activity.CONNECT_3931_DEVICE_SUCCESS";
    //connect device failure
    public static final String CONNECT_3931_DEVICE_FAILURE =
            "Device3931Activity.CONNECT_3931_DEVICE_FAILURE";
    //re connect device
    public static final String RE_CONNECT_3931_DEVICE =
            "Device3931Activity.RE_CONNECT_3931_DEVICE";
    //start or stop 3931 uv
    public static final String START_OR_STOP_3931_UV =
            "Device3931Activity.START_OR_STOP_3931_UV";
    //更新设备名称
    public static final String SETTINGS_3931_UPDATE_DEVICE_NAME =
            "Device3931Activity.SETTINGS_3931_UPDATE_DEVICE_NAME";
    //紫外灯单次定时时长
    public static final String SETTINGS_3931_UV_SINGLE_TIME_DURATION =
            "Device3931Activity.SETTINGS_3931_UV_SINGLE_TIME_DURATION";
    //预约定时杀菌
    public static final String SETTINGS_3931_UV_APPOINTMENT_TIMING =
            "Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING";
    //start or stop 3931 anion
    public static final String START_OR_STOP_3931_ANION =
            "Device3931Activity.START_OR_STOP_3931_ANION";
    //负离子单次定时时长
    public static final String SETTINGS_3931_ANION_SINGLE_TIME_DURATION =
            "Device3931Activity.SETTINGS_3931_ANION_SINGLE_TIME_DURATION";
    //负离子定时净化
    public static final String SETTINGS_3931_ANION_APPOINTMENT_TIMING =
            "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING";
    //是否开启负离子灯
    public static final String SETTINGS_3931_ANION_OPEN =
            "Device3931Activity.SETTINGS_3931_ANION_OPEN";
    //TVOC工作间隔值
    public static final String SETTINGS_3931_TVOC_WORKING_INTERVAL =
            "Device3931Activity.SETTINGS_3931_TVOC_WORKING_INTERVAL";
    //realtime 3931 data
    public static final String REALTIME_3931_DATA = "Device3931Activity.REALTIME_3931_DATA";
    //3931 tvoc 传感器校准
    public static final String SETTINGS_3931_CORRECT_TVOC =
            "Device3931Activity.SETTINGS_3931_CORRECT_TVOC";
    //3931 紫外灯杀菌倒记时结束
    public static final String DEVICE_3931_UV_COUNTDOWN_FINISH =
            "Device3931Activity.DEVICE_3931_UV_COUNTDOWN_FINISH";
    //3931 负离子灯净化倒记时结束
    public static final String DEVICE_3931_ANION_COUNTDOWN_FINISH =
            "Device3931Activity.DEVICE_3931_ANION_COUNTDOWN_FINISH";
    //3931 紫外灯开关状态
    public static final String DEVICE_3931_UV_OPEN_CLOSE_STATE =
            "Device3931Activity.DEVICE_3931_UV_OPEN_CLOSE_STATE";
    //3931 负离子灯开关状态
    public static final String DEVICE_3931_ANION_OPEN_CLOSE_STATE =
            "Device3931Activity.DEVICE_3931_ANION_OPEN_CLOSE_STATE";

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Records left from earlier sessions without network are uploaded first; with an empty MAC
        // this step is skipped.
        if (!TextUtils.isEmpty(mDeviceMac)) uploadUvAnionDbRecords(mDeviceMac);
        mWp3931BleConnectHelper = new BleConnectHelper(this);
        mWp3931BleConnectHelper.setConnectListener(this);
        // The connection starts 500 ms later; the null check covers a release in between, such as
        // an early back press.
        getMessageHandler().postDelayed(() -> {
            if (mWp3931BleConnectHelper != null) mWp3931BleConnectHelper.connect(mDeviceMac);
        }, 500);
    }

    /**
     * Reads every stored UV and anion row for the device, deletes them, and uploads them in chunks
     * of 60, then starts the same pass for the other-record table. Without a network nothing runs
     * and the rows stay in the table.
     */
    @SuppressLint("CheckResult")
    private void uploadUvAnionDbRecords(final String deviceMac) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // zip pairs each chunk with one tick of a 100 ms interval, and the combiner keeps only
            // the chunk, so uploads go out about 100 ms apart instead of all at once.
            Observable.zip(
                Observable.create((ObservableEmitter<List<Upload3931UvAnionRecordBean>> emitter) -> {
                    final List<Upload3931UvAnionRecordBean> taskList = new ArrayList<>();
                    final List<Records3931UvAnionTable> uvAnionRecords =
                        RecordQueryUtils.findRecords3931UvAnionByMac(deviceMac);
                    for (Records3931UvAnionTable tmp : uvAnionRecords) {
                        final Upload3931UvAnionRecordBean record = new Upload3931UvAnionRecordBean(tmp.getType(),
                            tmp.getMac(),
                            tmp.getStartTime(),
                            tmp.getStopTime(),
                            tmp.getDuration(),
                            this);
                        taskList.add(record);
                    }
                    // Rows are deleted before the upload. A chunk whose upload fails or is disposed
                    // is inserted again by insert3931UvAnionRecord.
                    RecordQueryUtils.deleteRecords3931UvAnionByMac(deviceMac);
                    // The chunk count is size divided by 60, rounded up: 130 rows give mode 10 and
                    // loop 3, with slices 0..60, 60..120 and 120..130. An empty table gives loop
                    // 0, so only onComplete is emitted.
                    final int size = taskList.size();
                    final int portion = 60;
                    final int mode = size % portion;
                    int loop;
                    if (mode == 0) {
                        loop = size / portion;
                    } else {
                        loop = size / portion + 1;
                    }
                    for (int i = 0; i < loop; i++) {
                        int fromIndex = i * portion;
                        int toIndex = Math.min(i * portion + portion, size);
                        emitter.onNext(taskList.subList(fromIndex, toIndex));
                    }
                    emitter.onComplete();
                }),
                Observable.interval(100L, TimeUnit.MILLISECONDS),
                (list, aLong) -> list
            ).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<List<Upload3931UvAnionRecordBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<Upload3931UvAnionRecordBean> list) {
                    insert3931UvAnionRecord(list);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // The other-record pass starts only after this source completes; an error ends
                    // the chain without it.
                    uploadOtherDbRecords(mDeviceMac);
                }
            });
        }
    }

    /**
     * Same delete-then-upload pass for the sensor table, with each chunk sent by
     * insert3931OtherRecord; no step follows it.
     */
    @SuppressLint("CheckResult")
    private void uploadOtherDbRecords(final String deviceMac) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(
                Observable.create((ObservableEmitter<List<UploadRecordBean>> emitter) -> {
                    final List<UploadRecordBean> taskList = new ArrayList<>();
                    final List<Records3931OtherTable> otherRecords =
                        RecordQueryUtils.findRecords3931OtherByMac(deviceMac);
                    for (Records3931OtherTable tmp : otherRecords) {
                        final UploadRecordBean record = new UploadRecordBean(tmp.getDataType(),
                            tmp.getMac(),
                            tmp.getValue(),
                            tmp.getTime(),
                            this);
                        taskList.add(record);
                    }
                    // Rows are deleted before the upload. A chunk whose upload fails or is disposed
                    // is stored again by insert3931OtherRecord.
                    RecordQueryUtils.deleteRecords3931OtherByMac(deviceMac);
                    final int size = taskList.size();
                    final int portion = 60;
                    final int mode = size % portion;
                    int loop;
                    if (mode == 0) {
                        loop = size / portion;
                    } else {
                        loop = size / portion + 1;
                    }
                    for (int i = 0; i < loop; i++) {
                        int fromIndex = i * portion;
                        int toIndex = Math.min(i * portion + portion, size);
                        emitter.onNext(taskList.subList(fromIndex, toIndex));
                    }
                    emitter.onComplete();
                }),
                Observable.interval(100L, TimeUnit.MILLISECONDS),
                (list, aLong) -> list
            ).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::insert3931OtherRecord);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewModel() {
        mActivity3931ViewModel = new ViewModelProvider(this).get(Activity3931ViewModel.class);
    }

    /**
     * Registers this activity on EventBus, which onDestroy reverses, and wires the bottom bar: tab
     * 0 shows live data and tab 1 shows settings. The record button first sends 0xae so the device
     * reports stored records, then opens the record screen with the same extras.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            requestHistoryDeviceInfo();
            startActivity(Device3931RecordActivity.class, getIntent().getExtras());
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));
    }

    /**
     * Fragment slots are fixed by position: 0 realtime, 1 settings, 2 UV timing and 3 anion
     * timing, which onBackPressed and showUvOrAnionFragment rely on. Intent extras win, and saved
     * state is used only when the intent carries none; only the realtime fragment is added here.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Bundle arguments = getIntent().getExtras();
        if (arguments == null) {
            arguments = savedInstanceState;
        }
        final Device3931RealtimeFragment realtimeFragment = Device3931RealtimeFragment.newFragment(arguments);
        mFragments = new BaseFragment[]{realtimeFragment,
                                        Device3931SettingsFragment.newFragment(arguments),
                                        Device3931UvTimingFragment.newFragment(arguments),
                                        Device3931AnionTimingFragment.newFragment(arguments)};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment)
            .commit();
        mFragmentIndex = 0;
    }

    /**
     * Handles String[] events whose first element names the action; the remaining elements are
     * decimal strings read with Integer.parseInt, which throws on anything else. Start, stop and
     * calibration check for a live connection and warn otherwise; settings writes rely only on the
     * helper null checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] args) {
        switch (args[0]) {
            case START_OR_STOP_3931_UV:
                if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected()) {
                    // Sends the opposite of the cached state, 1 when the lamp is believed off and
                    // 0 when on; mUvState changes only when the device reports back.
                    startOrStopUvDevice(!mUvState ? 1 : 0);
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case START_OR_STOP_3931_ANION:
                if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected()) {
                    // A cached flag of 1 blocks starting the anion unit and shows a warning
                    // instead.
                    if (1 == mAnionOpen) {
                        getUiDelegate().showToastDialog(getString(R.string.anion_purification_is_close),
                                ToastDialog.Type.WARN);
                    } else {
                        startOrStopAnionDevice(!mAnionState ? 1 : 0);
                    }
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case RE_CONNECT_3931_DEVICE:
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
                // Reconnects only when not already connected; the old connection is closed first
                // and the new attempt waits one second.
                if (mWp3931BleConnectHelper != null && !mWp3931BleConnectHelper.isConnected()) {
                    mWp3931BleConnectHelper.closeConnection();
                    getMessageHandler().postDelayed(() -> mWp3931BleConnectHelper.connect(mDeviceMac), 1000);
                }
                break;
            case SETTINGS_3931_UV_SINGLE_TIME_DURATION:
                int uvTimeMinute = Integer.parseInt(args[1]);
                setUvParameter(uvTimeMinute);
                break;
            case SETTINGS_3931_UV_APPOINTMENT_TIMING:
                // Eight values in frame order: slot number, week repeat, hour, minute, duration,
                // then three one-byte options; setUvTimingDisinfection packs them into a 0xbd
                // frame.
                int number = Integer.parseInt(args[1]);
                int repeat_week = Integer.parseInt(args[2]);
                int repeat_time_hour = Integer.parseInt(args[3]);
                int repeat_time_minute = Integer.parseInt(args[4]);
                int uv_time = Integer.parseInt(args[5]);
                int standby_lamp = Integer.parseInt(args[6]);
                int cooling_time = Integer.parseInt(args[7]);
                int anion_start = Integer.parseInt(args[8]);
                setUvTimingDisinfection(number,
                                        repeat_week,
                                        repeat_time_hour,
                                        repeat_time_minute,
                                        uv_time,
                                        standby_lamp,
                                        cooling_time,
                                        anion_start);
                break;
            case SETTINGS_3931_ANION_SINGLE_TIME_DURATION:
                int anionTimeMinute = Integer.parseInt(args[1]);
                // The 0xbc frame carries both the duration and the open flag, so the cached flag
                // is resent with the new duration; SETTINGS_3931_ANION_OPEN below resends the
                // cached duration with a new flag.
                setAnionParameter(anionTimeMinute, mAnionOpen);
                break;
            case SETTINGS_3931_ANION_APPOINTMENT_TIMING:
                int numberAnion = Integer.parseInt(args[1]);
                int repeat_weekAnion = Integer.parseInt(args[2]);
                int repeat_time_hourAnion = Integer.parseInt(args[3]);
                int repeat_time_minuteAnion = Integer.parseInt(args[4]);
                int anion_time = Integer.parseInt(args[5]);
                int anionWidth = Integer.parseInt(args[6]);
                int anionOutput = Integer.parseInt(args[7]);
                int anionSwitch = Integer.parseInt(args[8]);
                setAnionTimingDisinfection(numberAnion,
                                           repeat_weekAnion,
                                           repeat_time_hourAnion,
                                           repeat_time_minuteAnion,
                                           anion_time,
                                           anionWidth,
                                           anionOutput,
                                           anionSwitch);
                break;
            case SETTINGS_3931_ANION_OPEN:
                int open = Integer.parseInt(args[1]);
                setAnionParameter(mAnionSingleStartTime, open);
                break;
            case SETTINGS_3931_TVOC_WORKING_INTERVAL:
                int tvocWorkingInterval = Integer.parseInt(args[1]);
                setTvocWorkingInterval(tvocWorkingInterval);
                break;
            case SETTINGS_3931_CORRECT_TVOC:
                if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected()) {
                    correctTVOC();
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            // Countdown ends only reset the cached state; no frame is sent to the device.
            case DEVICE_3931_UV_COUNTDOWN_FINISH:
                mUvState = false;
                break;
            case DEVICE_3931_ANION_COUNTDOWN_FINISH:
                mAnionState =  false;
                break;
        }
    }

    /**
     * The MTU request from writeDescriptor ends here. A size above 20 lets the time frame go out,
     * and its aa reply starts the rest of the setup; a smaller size stops the chain with an error
     * toast.
     */
    @Override
    public void onMtuChanged(int mtu) {
        if (mtu > 20) {
            sendTimeInfoDevice();//校准设备无线模块时间
        } else {
            getUiDelegate().showToastDialog("蓝牙参数设置失败，请退出重试", ToastDialog.Type.ERROR);
        }
    }

    /**
     * Back steps out of inner tabs first: settings returns to realtime, either timing tab returns
     * to settings with the bottom bar shown, and only on realtime does the activity finish and
     * release location and Bluetooth.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentIndex == 1) {//如果没有显示第一个fragment，则先显示第一个，然后再退出
            setCurrentTab(0);
        } else if (mFragmentIndex == 2 || mFragmentIndex == 3) {
            hideUvOrAnionFragment();
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    /**
     * 释放定位与蓝牙连接
     */
    private void releaseLocationBle() {
        // Both helpers are stopped and set to null; the null checks make a second call, as from
        // onDestroy after onBackPressed, do nothing.
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.release();
            mWp3931BleConnectHelper = null;
        }
        // Queued delayed tasks, such as a reconnect or a history request, are dropped so they do
        // not run after the helper is gone.
        getMessageHandler().removeAllMessages();
    }

    @Override
    public void onConnectedSuccess() {
        LogUtils.debug(TAG, "设备蓝牙连接成功！");
        // Closes whatever dialog the current activity shows, then tells listeners the link is up.
        SmartHomeUtils.dismissCurrentActivityDialog();
        EventBus.getDefault().post(new String[]{CONNECT_3931_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        LogUtils.debug(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_3931_DEVICE_FAILURE});
    }

    @Override
    public void onDisConnected() {
        LogUtils.debug(TAG, "设备蓝牙连接断开！");
        // Stops polling and ends any history pass through dismissUploadDialog, which also clears
        // mIsUploadHistory, then reports both units as off with 00 before the disconnect event.
        stopDisposable(mGetRealTimeDataDisposable);
        dismissUploadDialog();
        mUvState = false;
        mAnionState = false;
        EventBus.getDefault().post(new String[]{DEVICE_3931_UV_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DEVICE_3931_ANION_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_3931_DEVICE});
        // A reconnect event follows only when the helper has auto reconnect on; onEventMainThread
        // then closes and reconnects.
        if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_3931_DEVICE});
        }
    }

    @Override
    public void writeDescriptor(final BluetoothGatt gatt, final String uuid) {
        if (mWp3931BleConnectHelper != null) {
            // Once the helper reports a descriptor write for this UUID, a 30-byte MTU is
            // requested, and onMtuChanged continues the setup.
            if ("0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) setBtMtu2Device();
        }
    }

    /**
     * Dispatches each device frame by its first hex string. Later fields are two-digit hex
     * strings, and pairs such as values[5]+values[6] form a big-endian 16-bit value, so 01 and 2c
     * give 300. A frame shorter than its case reads throws ArrayIndexOutOfBoundsException. Toasts
     * go through runOnUiThread and LiveData through postValue, so the handler does not need the
     * main thread.
     */
    @Override
    public void characteristicChange(String[] values) {
        switch (values[0]) {
            case "aa"://读取硬件时间
                LogUtils.debug(TAG, "硬件回复时间：" + Arrays.toString(values));
                // On first add the device history is cleared with 0xee, and the ee reply then
                // starts the settings read. Otherwise settings are read now and the history pass
                // starts two seconds later.
                if (mIsFirstAdd) {
                    mIsFirstAdd = false;
                    clearHistoryDeviceInfo();
                } else {
                    requestSettingsParameter(); //读取硬件参数
                    getMessageHandler().postDelayed(this::requestUvHistoryDeviceInfo, 2000);
                }
                // Both paths query the current state after 300 ms and start the realtime poll:
                // first request after one second, then every ten seconds.
                getMessageHandler().postDelayed(this::getCurrentState, 300);
                intervalGetRealTimeData(1, 10, TimeUnit.SECONDS); //读取实时数据
                break;
            case "2b"://紫外定时
                // Each 2b frame adds one UV schedule. Fields 1 to 9 map to the bean in order, with
                // 5 and 6 joined into one 16-bit duration, the same layout setUvTimingDisinfection
                // writes. The list is cleared by requestSettingsParameter and published at the bf
                // end marker.
                if (mUvTimingList != null)
                    mUvTimingList.add(new Settings3931TimingBean(String.valueOf(Integer.parseInt(values[1], 16)),
                                                                 String.valueOf(Integer.parseInt(values[2], 16)),
                                                                 String.valueOf(Integer.parseInt(values[3], 16)),
                                                                 String.valueOf(Integer.parseInt(values[4], 16)),
                                                                 String.valueOf(Integer
                                                                                    .parseInt(values[5] + values[6],
                                                                                              16)),
                                                                 String.valueOf(Integer.parseInt(values[7], 16)),
                                                                 String.valueOf(Integer.parseInt(values[8], 16)),
                                                                 String.valueOf(Integer.parseInt(values[9], 16))));
                break;
            case "2c"://负离子定时
                if (mAnionTimingList != null)
                    mAnionTimingList.add(new Settings3931TimingBean(String.valueOf(Integer.parseInt(values[1], 16)),
                                                                    String.valueOf(Integer.parseInt(values[2], 16)),
                                                                    String.valueOf(Integer.parseInt(values[3], 16)),
                                                                    String.valueOf(Integer.parseInt(values[4], 16)),
                                                                    String.valueOf(Integer
                                                                                       .parseInt(values[5] + values[6],
                                                                                                 16)),
                                                                    String.valueOf(Integer.parseInt(values[7], 16)),
                                                                    String.valueOf(Integer.parseInt(values[8], 16)),
                                                                    String.valueOf(Integer.parseInt(values[9], 16))));
                break;
            case "bf":
                // The all-zero bf frame ends the settings read. By then 1f and any 2b or 2c frames
                // have filled the caches, and all six values are pushed to the view model
                // together.
                if ("[bf, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    LogUtils.debug(TAG, "读取参数设置完成");
                    mActivity3931ViewModel.getUvSingleStartTime().postValue(mUvSingleStartTime);
                    mActivity3931ViewModel.getUvTimingData().postValue(mUvTimingList);
                    mActivity3931ViewModel.getAinonOpen().postValue(mAnionOpen);
                    mActivity3931ViewModel.getAnionSingleStartTime().postValue(mAnionSingleStartTime);
                    mActivity3931ViewModel.getAnionTimingData().postValue(mAnionTimingList);
                    mActivity3931ViewModel.getTvocWorkingInterval().postValue(mTvocWorkingInterval);
                }
                break;
            case "ad":
                // End of anion history; the movement history request follows.
                if ("[ad, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    LogUtils.debug(TAG, "读取负离子历史数据完成");
                    requestMoveHistoryDeviceInfo();
                }
                break;
            case "dd":
                // End of movement history; the other-history request follows, and its ae marker
                // ends the pass.
                if ("[dd, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    LogUtils.debug(TAG, "读取移动历史数据完成");
                    requestHistoryDeviceInfo();
                }
                break;
            case "ae":
                if ("[ae, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    LogUtils.debug(TAG, "读取其它历史数据完成");
                    // With both lists empty there is nothing to upload, so the dialog closes and
                    // the pass ends. When UV and anion records exist they go first and
                    // saveUvAnionHistoryRecord chains to the other list; otherwise only the other
                    // list is uploaded.
                    boolean uvAnionHistoryIsEmpty = isEmpty(mUvAnionHistoryRecordsList);
                    boolean otherHistoryIsEmpty = isEmpty(mOtherMoveHistoryRecordsList);
                    if (uvAnionHistoryIsEmpty && otherHistoryIsEmpty) {
                        dismissUploadDialog();
                        return;
                    }
                    if (uvAnionHistoryIsEmpty) saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
                    else saveUvAnionHistoryRecord(mUvAnionHistoryRecordsList);
                }
                break;
            case "ee":
                // A clear succeeded only for the two-element reply ee 00; settings are then read
                // fresh.
                if (values.length == 2 && "00".equals(values[1])) {
                    LogUtils.debug(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            case "ac"://读取紫外灯历史记录完成
                // The history pass runs in a fixed order: the ac marker requests anion history, ad
                // requests movement history, dd requests other history, and ae starts the upload.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    LogUtils.debug(TAG, "读取紫外灯历史数据完成");
                    requestAnionHistoryDeviceInfo();
                }
                break;
            case "0b": //实时数据
                // Reply to the 0xab poll; saveOtherRecordIntervalTime posts it as
                // REALTIME_3931_DATA and saves one record per five minutes.
                if (values.length > 1) {
                    saveOtherRecordIntervalTime(values);
                }
                break;
            case "0c":
                // Every history record frame calls show again; the dialog is built once per pass,
                // so repeat calls only re-show it.
                showUploadDialog();
                if (mUvAnionHistoryRecordsList != null) {
                    // 0c frames become type 1 records and 0d frames type 0. A frame with an
                    // invalid date or a duration of zero or less yields null and is skipped.
                    final Upload3931UvAnionRecordBean uvHistoryRecord = getUvAnionRecord(values, "1");
                    if (uvHistoryRecord != null) mUvAnionHistoryRecordsList.add(uvHistoryRecord);
                }
                break;
            case "0d":
                showUploadDialog();
                if (mUvAnionHistoryRecordsList != null) {
                    final Upload3931UvAnionRecordBean anionHistoryRecord = getUvAnionRecord(values, "0");
                    if (anionHistoryRecord != null) mUvAnionHistoryRecordsList.add(anionHistoryRecord);
                }
                break;
            case "0e"://历史其它记录返回
                showUploadDialog();
                if (mOtherMoveHistoryRecordsList != null) {
                    // 0e frames use the history layout in getOtherRecordList, with the date in
                    // fields 1 to 6, and each frame adds six records.
                    final String recordDate =
                        getRecordDate(values[1], values[2], values[3], values[4], values[5], values[6]);
                    if (!TextUtils.isEmpty(recordDate)) {
                        mOtherMoveHistoryRecordsList.addAll(getOtherRecordList(values, recordDate));
                    }
                }
                break;
            case "0f":
                getCurrentState();
                break;
            case "1a"://负离子开关状态
                // Only 01 counts as on; the raw field and the cached anion duration go out in the
                // event.
                mAnionState = "01".equals(values[1]);
                EventBus.getDefault().post(new String[]{DEVICE_3931_ANION_OPEN_CLOSE_STATE,
                                            values[1],
                                            String.valueOf(mAnionSingleStartTime)});
                break;
            case "3d":
                showUploadDialog();
                // 3d frames must have exactly eight fields: a date in fields 1 to 6 and one value
                // in field 7, stored as data type 12.
                if (mOtherMoveHistoryRecordsList != null && values.length == 8) {
                    final String recordDate =
                        getRecordDate(values[1], values[2], values[3], values[4], values[5], values[6]);
                    if (!TextUtils.isEmpty(recordDate)) {
                        final UploadRecordBean record = new UploadRecordBean("12",
                            mDeviceMac,
                            String.valueOf(Integer.parseInt(values[7], 16)),
                            recordDate,
                            this);
                        mOtherMoveHistoryRecordsList.add(record);
                    }
                }
                break;
            case "2e"://紫外灯启动
                // A start report is handled once per run, so repeated 2e frames are ignored while
                // mUvState is true. The event carries the 16-bit duration from fields 5 and 6.
                if (!mUvState) {
                    runOnUiThread(() -> getUiDelegate().showShortToast(getString(R.string.appointment_of_disinfection_start)));
                    mUvState = true;
                    EventBus.getDefault().post(new String[]{DEVICE_3931_UV_OPEN_CLOSE_STATE,
                                                "01",
                                                String.valueOf(Integer.parseInt(values[5] + values[6], 16))});
                    // When field 3 is 0, the schedule numbered by field 2 is marked disabled in
                    // the cache and the list is published again. The return only ends the method,
                    // since nothing follows the switch.
                    if (Integer.parseInt(values[3], 16) == 0) {
                        final String number = String.valueOf(Integer.parseInt(values[2], 16));
                        for (Settings3931TimingBean bean : mUvTimingList) {
                            if (number.equals(bean.getNumber())) {
                                bean.setEnable("0");
                                mActivity3931ViewModel.getUvTimingData().postValue(mUvTimingList);
                                return;
                            }
                        }
                    }
                }
                break;
            case "2f"://负离子启动
                if (!mAnionState) {
                    runOnUiThread(() -> getUiDelegate().showShortToast(getString(R.string.appointment_of_purification_start)));
                    mAnionState = true;
                    EventBus.getDefault().post(new String[]{DEVICE_3931_ANION_OPEN_CLOSE_STATE,
                                                "01",
                                                String.valueOf(Integer.parseInt(values[5] + values[6], 16))});
                    if (Integer.parseInt(values[3], 16) == 0) {
                        final String number = String.valueOf(Integer.parseInt(values[2], 16));
                        for (Settings3931TimingBean bean : mAnionTimingList) {
                            if (number.equals(bean.getNumber())) {
                                bean.setEnable("0");
                                mActivity3931ViewModel.getAnionTimingData().postValue(mAnionTimingList);
                                return;
                            }
                        }
                    }
                }
                break;
            case "1d":
            case "1e": {
                // 01 00 表示预约定时数量已满
                if ("01".equals(values[1]) && "00".equals(values[2])) {
                    runOnUiThread(() -> {
                        getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN);
                    });
                } else {
                    // Any other reply to a schedule write reads all settings again after 100 ms,
                    // so the cached lists match the device.
                    getMessageHandler().postDelayed(this::requestSettingsParameter, 100);
                    runOnUiThread(() -> {
                        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
                    });
                }
                break;
            }
            case "1b": {
                // Reply to the 0xbb write: fields 1 and 2 rebuild the duration that setUvParameter
                // split, so 01 2c gives 300.
                mUvSingleStartTime = Integer.parseInt(values[1] + values[2], 16);
                runOnUiThread(() -> {
                    getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
                });
                mActivity3931ViewModel.getUvSingleStartTime().postValue(mUvSingleStartTime);
                break;
            }
            case "1c":
                // Reply to the 0xbc write, which updates both the anion duration and the open
                // flag; only the duration is posted here.
                mAnionSingleStartTime = Integer.parseInt(values[1] + values[2], 16);
                mAnionOpen = Integer.parseInt(values[3], 16);
                runOnUiThread(() -> {
                    getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
                });
                mActivity3931ViewModel.getAnionSingleStartTime().postValue(mAnionSingleStartTime);
                break;
            case "1f":
                // 1f carries every scalar setting during the settings read; the values are cached
                // here and posted only at the bf end marker.
                mUvSingleStartTime = Integer.parseInt(values[1] + values[2], 16);
                mAnionSingleStartTime = Integer.parseInt(values[3] + values[4], 16);
                mAnionOpen = Integer.parseInt(values[5], 16);
                mTvocWorkingInterval = Integer.parseInt(values[6], 16);
                break;
            case "3b":
                // State reply: field 3 is the UV on flag and fields 1 and 2 its 16-bit value.
                // Field 6 can only set mAnionState to true here, never back to false.
                mUvState = "01".equals(values[3]);
                EventBus.getDefault().post(new String[]{DEVICE_3931_UV_OPEN_CLOSE_STATE,
                                            values[3],
                                            String.valueOf(Integer.parseInt(values[1] + values[2], 16))});
                if (Integer.parseInt(values[6], 16) == 1) {
                    mAnionState = true;
                    EventBus.getDefault().post(new String[]{DEVICE_3931_ANION_OPEN_CLOSE_STATE,
                                                "01",
                                                String.valueOf(Integer.parseInt(values[4], 16)),
                                                String.valueOf(Integer.parseInt(values[5], 16))});
                }
                break;
            case "3c":
                // Reply to the 0xdc write; the one-byte interval is cached and posted.
                mTvocWorkingInterval = Integer.parseInt(values[1], 16);
                mActivity3931ViewModel.getTvocWorkingInterval().postValue(mTvocWorkingInterval);
                runOnUiThread(() -> {
                    getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
                });
                break;
            case "3a":
                // The two-element reply 3a 01 to the 0xda calibration command opens a prompt that
                // has no listener.
                if (values.length == 2 && "01".equals(values[1])) {
                    LogUtils.debug(TAG, "启动传感器校准");
                    runOnUiThread(() -> {
                        new ConfirmDialog.Builder(this).setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.device_in_fresh_environment))
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setListener(null)
                            .show();
                    });
                }
                break;
        }
    }

    /**
     * Turns a 0b frame into an event and saves one record once at least five minutes have passed
     * since the last save for this device. The stored time defaults to 0, so the first valid frame
     * always saves. Example: after a save at 10:00:00, a frame at 10:04:59 is 299000 ms later and
     * skipped, while one at 10:05:00 is saved. The save time is written before the upload result
     * is known.
     */
    private void saveOtherRecordIntervalTime(final String[] values) {
        final String recordDate = getRecordDate(values[1], values[2], values[3], values[4], values[5], values[6]);
        if (!TextUtils.isEmpty(recordDate)) {
            final long lastRecordTime = (long) PrefsUtils.getDataPref(this,
                SP_3931_LAST_RECORD_SAVE_TIME_KEY + mDeviceId,
                0L);
            final long timeInterval = DateUtils.parseTimeMillis(recordDate,
                "yyyy-MM-dd HH:mm:ss") - lastRecordTime;
            if (timeInterval >= UPLOAD_3931_RECORD_INTERVAL_TIME * 60 * 1000L) {
                LogUtils.debug(TAG, "保存记录间隔时间到：保存记录！");
                final List<UploadRecordBean> recordList = getOtherRecordList(values, recordDate);
                saveOneOtherRecord(recordList);
                PrefsUtils.putDataPref(this,
                    SP_3931_LAST_RECORD_SAVE_TIME_KEY + mDeviceId,
                    DateUtils.parseTimeMillis(recordDate, "yyyy-MM-dd HH:mm:ss"));
            }
            // The first element is overwritten in place, so the caller's array now carries the
            // event key. A frame with an invalid date is neither saved nor posted.
            values[0] = REALTIME_3931_DATA;
            EventBus.getDefault().post(values);
        }
    }

    /**
     * Tags one set of realtime records with the current location before uploading it. Without a
     * network the set goes straight to the local table. While a lookup is already pending, the
     * call returns and this set is not kept.
     */
    private void saveOneOtherRecord(final List<UploadRecordBean> list) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (mAmapLocationHelper != null) return;
            mAmapLocationHelper = new AmapLocationHelper(this, true) {
                @Override
                public void onLocationSuccess(Location location) {
                    LogUtils.debug(TAG, "saveOnRecord GET Location......");
                    // A null helper means the lookup was already finished or released, so a late
                    // callback is ignored.
                    if (mAmapLocationHelper == null) return;
                    final String longitude = String.valueOf(location.getLongitude());
                    final String latitude = String.valueOf(location.getLatitude());
                    LogUtils.debug(TAG, "Location longitude:" + longitude + "---latitude:" + latitude);
                    for (UploadRecordBean record : list) {
                        record.setLongitude(longitude);
                        record.setLatitude(latitude);
                    }
                    insert3931OneOtherRecord(list);
                }

                @Override
                public void onLocationFailed() {
                    if (mAmapLocationHelper == null) return;
                    mAmapLocationHelper.stop();
                    mAmapLocationHelper = null;
                    // The upload goes ahead without coordinates after a failed lookup.
                    insert3931OneOtherRecord(list);
                }
            };
        } else saveOtherRecordsToDb(list);
    }

    /**
     * Sends one record set as JSON. Return code 0 shows a toast and ends the location lookup; an
     * error ends it too and stores the set locally, where uploadOtherDbRecords picks it up later.
     */
    private void insert3931OneOtherRecord(final List<UploadRecordBean> list) {
        LogUtils.debug(TAG, "insert3931OneOtherRecord:" + GsonUtils.getInstance().getGson().toJson(list));
        RetrofitClient.getApiService().saveTootRecords(GsonUtils.getInstance().getGson().toJson(list), getHttpRequestTag())
            .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new NetworkObserver<DataResponse>(this, false) {
                @Override
                public void onSuccess(DataResponse response) {
                    if (response.getRetCode() == 0) {
                        getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                        if (mAmapLocationHelper != null) mAmapLocationHelper.stop();
                        mAmapLocationHelper = null;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (mAmapLocationHelper != null) mAmapLocationHelper.stop();
                    mAmapLocationHelper = null;
                    saveOtherRecordsToDb(list);
                }
            });
    }

    private void saveOtherRecordsToDb(final List<UploadRecordBean> list) {
        // Each record becomes one row; a failing row is logged and skipped so the rest are still
        // stored. When isEmpty reports the list empty, nothing is written.
        if (!isEmpty(list)) {
            for (UploadRecordBean record : list) {
                try {
                    RecordQueryUtils.saveRecord(new Records3931OtherTable(mDeviceMac,
                        record.getDataType(),
                        record.getTime(),
                        record.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A "0b" realtime frame has its sensor fields at 10..20; history frames start them at 7.
     * Temperature (signed, "ff9c" gives -10.0) and humidity are /10 ("00fa" = 250 gives 25.0), UV
     * is /1000 ("04d2" = 1234 gives 1.234), CO2 is raw, and TVOC is x5 ("0a" gives 50).
     */
    private List<UploadRecordBean> getOtherRecordList(final String[] hexDataArray, final String recordDate) {
        String temperature, humidity, uv1, uv2, co2, tvoc;
        if ("0b".equals(hexDataArray[0])) {
            temperature = String.valueOf((short) Integer.parseInt(hexDataArray[10] + hexDataArray[11], 16) / 10f);
            humidity = String.valueOf(Integer.parseInt(hexDataArray[12] + hexDataArray[13], 16) / 10f);
            uv1 = String.valueOf(Integer.parseInt(hexDataArray[14] + hexDataArray[15], 16) / 1000f);
            uv2 = String.valueOf(Integer.parseInt(hexDataArray[16] + hexDataArray[17], 16) / 1000f);
            co2 = String.valueOf(Integer.parseInt(hexDataArray[18] + hexDataArray[19], 16));
            tvoc = String.valueOf(Integer.parseInt(hexDataArray[20], 16) * 5);
        } else {
            temperature = String.valueOf((short) Integer.parseInt(hexDataArray[7] + hexDataArray[8], 16) / 10f);
            humidity = String.valueOf(Integer.parseInt(hexDataArray[9] + hexDataArray[10], 16) / 10f);
            uv1 = String.valueOf(Integer.parseInt(hexDataArray[11] + hexDataArray[12], 16) / 1000f);
            uv2 = String.valueOf(Integer.parseInt(hexDataArray[13] + hexDataArray[14], 16) / 1000f);
            co2 = String.valueOf(Integer.parseInt(hexDataArray[15] + hexDataArray[16], 16));
            tvoc = String.valueOf(Integer.parseInt(hexDataArray[17], 16) * 5);
        }
        // Each frame yields six records with the same date: data types 2 to 6 for temperature,
        // humidity, both UV readings and CO2, and 14 for TVOC.
        return Arrays.asList(new UploadRecordBean("2", mDeviceMac, temperature, recordDate, this),
                             new UploadRecordBean("3", mDeviceMac, humidity, recordDate, this),
                             new UploadRecordBean("4", mDeviceMac, uv1, recordDate, this),
                             new UploadRecordBean("5", mDeviceMac, uv2, recordDate, this),
                             new UploadRecordBean("6", mDeviceMac, co2, recordDate, this),
                             new UploadRecordBean("14", mDeviceMac, tvoc, recordDate, this));
    }

    /**
     * Start time is in fields 1 to 6 and stop time in fields 7 to 12; the duration is their
     * difference in whole seconds, so 10:00:00 to 10:15:30 gives 930. Either date invalid, or a
     * duration of zero or less, returns null.
     */
    private Upload3931UvAnionRecordBean getUvAnionRecord(final String[] values, final String type) {
        final String startTime = getRecordDate(values[1], values[2], values[3], values[4], values[5], values[6]);
        final String stopTime = getRecordDate(values[7], values[8], values[9], values[10], values[11], values[12]);
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(stopTime)) return null;
        int distance =
            (int) ((DateUtils.parseTimeMillis(stopTime, "yyyy-MM-dd HH:mm:ss") - DateUtils.parseTimeMillis(startTime,
                "yyyy-MM-dd HH:mm:ss")) / 1000);
        if (distance <= 0) return null;
        return new Upload3931UvAnionRecordBean(type, mDeviceMac, startTime, stopTime, distance, this);
    }

    /**
     * Builds yyyy-MM-dd HH:mm:ss from six hex fields. The year is the field value plus 2000 and
     * the other fields are padded to two digits, so month 0c becomes 12. A year field of 00
     * returns null at once, as does any text isDateTimeFormat rejects, so callers test the result
     * for empty.
     */
    @Nullable
    private String getRecordDate(String... strings) {
        if ("00".equals(strings[0])) return null;
        if (null == mDateSb) mDateSb = new StringBuilder();
        else mDateSb.setLength(0);
        mDateSb.append(Integer.parseInt(strings[0], 16) + 2000)
            .append("-")
            .append(mDecimalFormat.format(Integer.parseInt(strings[1], 16)))
            .append("-")
            .append(mDecimalFormat.format(Integer.parseInt(strings[2], 16)))
            .append(" ")
            .append(mDecimalFormat.format(Integer.parseInt(strings[3], 16)))
            .append(":")
            .append(mDecimalFormat.format(Integer.parseInt(strings[4], 16)))
            .append(":")
            .append(mDecimalFormat.format(Integer.parseInt(strings[5], 16)));
        if (SmartHomeUtils.isDateTimeFormat(mDateSb)) return mDateSb.toString();
        return null;
    }

    public void getCurrentState() {
        // One-byte 0xdb query, sent after setup and again whenever a 0f frame arrives.
        if (mWp3931BleConnectHelper != null) mWp3931BleConnectHelper.writeValue(new byte[]{(byte) 0xdb});
    }

    /**
     * 校准设备无线模块时间
     */
    private void sendTimeInfoDevice() {
        if (mWp3931BleConnectHelper == null) return;
        // Fields follow the 0xaa frame order: year minus 2000, month plus 1 because Calendar
        // months start at 0, day, 24-hour hour, minute, second, then weekday minus 1. Sunday,
        // which Calendar numbers 1, goes out as 0, and Saturday as 6.
        final Calendar mCalendar = Calendar.getInstance();
        final byte[] timeArray = new byte[]{(byte) 0xaa,
                                            (byte) ((mCalendar.get(Calendar.YEAR) - 2000) & 0xff),
                                            (byte) ((mCalendar.get(Calendar.MONTH) + 1) & 0xff),
                                            (byte) (mCalendar.get(Calendar.DAY_OF_MONTH) & 0xff),
                                            (byte) (mCalendar.get(Calendar.HOUR_OF_DAY) & 0xff),
                                            (byte) (mCalendar.get(Calendar.MINUTE) & 0xff),
                                            (byte) (mCalendar.get(Calendar.SECOND) & 0xff),
                                            (byte) ((mCalendar.get(Calendar.DAY_OF_WEEK) - 1) & 0xff)};
        mWp3931BleConnectHelper.writeValue(timeArray);
    }

    private void setBtMtu2Device() {
        // onMtuChanged receives the size the link settles on.
        if (mWp3931BleConnectHelper != null) mWp3931BleConnectHelper.requestMtu(30);
    }

    /**
     * Start or stop 3931.
     *
     * @param onOff ====0时：关闭   其它值：打开
     */
    public void startOrStopUvDevice(int onOff) {
        if (mWp3931BleConnectHelper != null) {
            final byte[] startOrStop = new byte[]{(byte) 0xaf, (byte) (onOff & 0xff)};
            mWp3931BleConnectHelper.writeValue(startOrStop);
        }
    }

    /**
     * Start or stop 3931.
     *
     * @param onOff ====0时：关闭   其它值：打开
     */
    public void startOrStopAnionDevice(int onOff) {
        if (mWp3931BleConnectHelper != null) {
            final byte[] startOrStop = new byte[]{(byte) 0xba, (byte) (onOff & 0xff)};
            mWp3931BleConnectHelper.writeValue(startOrStop);
        }
    }

    /**
     * Asks for other history, either at the end of the history chain or from the record button;
     * the ae end marker triggers the upload of whatever the lists hold.
     */
    public void requestHistoryDeviceInfo() {
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.writeValue(new byte[]{(byte) 0xae});//读取其它历史数据
        }
    }

    public void clearHistoryDeviceInfo() {
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.writeValue(new byte[]{(byte) 0xee});//清空历史数据
        }
    }

    /**
     * Poll sent by intervalGetRealTimeData; replies arrive as 0b frames.
     */
    public void requestCurrentDeviceInfo() {
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.writeValue(new byte[]{(byte) 0xab});//读取实时数据
        }
    }

    /**
     * Starts a pass only when connected and no pass is running. Both lists are cleared and
     * mIsUploadHistory stays true until dismissUploadDialog, so a second call during a pass does
     * nothing.
     */
    public void requestUvHistoryDeviceInfo() {
        if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected() && !mIsUploadHistory) {
            if (mUvAnionHistoryRecordsList != null) mUvAnionHistoryRecordsList.clear();
            if (mOtherMoveHistoryRecordsList != null) mOtherMoveHistoryRecordsList.clear();
            mIsUploadHistory = true;
            mWp3931BleConnectHelper.writeValue(new byte[]{(byte) 0xac});//读取紫外线历史数据
        }
    }

    private void showUploadDialog() {
        // Returns while the activity is finishing, so no dialog is shown on a closing window.
        if (isFinishing()) return;
        if (null == mUploadDialog) {
            mUploadDialog = new CommonDialog.Builder(this).setMessage(getString(R.string.uploading_data_wait)).create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        if (null != mUploadDialog) mUploadDialog.show();
    }

    private void dismissUploadDialog() {
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) mUploadDialog.dismiss();
        } catch (Exception e) {
            LogUtils.error("dismissUploadDialog():" + e.toString());
        } finally {
            // The finally block resets the dialog and the pass flag even when dismiss throws, so
            // the next history pass can start.
            mUploadDialog = null;
            mIsUploadHistory = false;
        }
    }

    public void requestAnionHistoryDeviceInfo() {
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.writeValue(new byte[]{(byte) 0xad});//读取负离子历史数据
        }
    }

    public void intervalGetRealTimeData(long delay, long period, TimeUnit timeUnit) {
        // Only one poll runs, because the old subscription is stopped before the new one starts.
        // Ticks while disconnected send nothing, and the poll ends with the activity.
        stopDisposable(mGetRealTimeDataDisposable);
        mGetRealTimeDataDisposable = Observable.interval(delay, period, timeUnit).compose(RxSchedulers.
                applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(o -> {
            if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected()) {//连接状态才去读取实时数据
                requestCurrentDeviceInfo();
            }
        });
    }

    /**
     * Uploads the other-history list in chunks of 60 records about 100 ms apart, then clears the
     * list, closes the dialog and shows a toast. Without a network the whole list goes to the
     * local table and ends the same way. Each chunk is a subList view of this list, which is why
     * insert3931OtherRecord copies it.
     */
    private void saveOtherHistoryRecord(final List<UploadRecordBean> list) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(
                Observable.create((ObservableEmitter<List<UploadRecordBean>> emitter) -> {
                    final int size = list.size();
                    final int portion = 60;
                    final int mode = size % portion;
                    int loop;
                    if (mode == 0) {
                        loop = size / portion;
                    } else {
                        loop = size / portion + 1;
                    }
                    for (int i = 0; i < loop; i++) {
                        int fromIndex = i * portion;
                        int toIndex = Math.min(i * portion + portion, size);
                        emitter.onNext(list.subList(fromIndex, toIndex));
                    }
                    emitter.onComplete();
                }),
                Observable.interval(100L, TimeUnit.MILLISECONDS),
                (chunk, aLong) -> chunk
            ).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<List<UploadRecordBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<UploadRecordBean> list) {
                    insert3931OtherRecord(list);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    list.clear();
                    dismissUploadDialog();
                    // The toast follows emission of all chunks, not the server replies; chunks
                    // that fail are kept locally by insert3931OtherRecord.
                    getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                }
            });
        } else {
            saveOtherRecordsToDb(list);
            list.clear();
            dismissUploadDialog();
            getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
        }
    }

    /**
     * Copies the chunk first, because it is a view into a list cleared after emission, and the
     * fallback writes the copy. If the lifecycle binding disposes the call before it ends,
     * doOnDispose stores the copy locally, and onError does the same for failures. A successful
     * response needs no action.
     */
    private void insert3931OtherRecord(List<UploadRecordBean> list) {
        final List<UploadRecordBean> records = new ArrayList<>(list);
        LogUtils.debug(TAG, "insert3931OtherRecord:" + GsonUtils.getInstance().getGson().toJson(list));
        RetrofitClient.getApiService().saveTootRecords(GsonUtils.getInstance().getGson().toJson(list), getHttpRequestTag())
            .compose(RxSchedulers.applyIoMainObservable()).doOnDispose(() -> saveOtherRecordsToDb(records))
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new NetworkObserver<DataResponse>(this, false) {
                @Override
                public void onSuccess(DataResponse respon) {
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A chunk the server rejects or that is not sent is written back to the local
                    // table for a later upload.
                    saveOtherRecordsToDb(records);
                }
            });
    }

    /**
     * Same chunked upload for UV and anion history. When it finishes, the other-history list
     * follows through saveOtherHistoryRecord, or the pass ends if that list is empty.
     */
    private void saveUvAnionHistoryRecord(final List<Upload3931UvAnionRecordBean> list) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(
                Observable.create((ObservableEmitter<List<Upload3931UvAnionRecordBean>> emitter) -> {
                    final int size = list.size();
                    final int portion = 60;
                    final int mode = size % portion;
                    int loop;
                    if (mode == 0) {
                        loop = size / portion;
                    } else {
                        loop = size / portion + 1;
                    }
                    for (int i = 0; i < loop; i++) {
                        int fromIndex = i * portion;
                        int toIndex = Math.min(i * portion + portion, size);
                        emitter.onNext(list.subList(fromIndex, toIndex));
                    }
                    emitter.onComplete();
                }),
                Observable.interval(100L, TimeUnit.MILLISECONDS),
                (chunk, aLong) -> chunk
            ).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<List<Upload3931UvAnionRecordBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<Upload3931UvAnionRecordBean> list) {
                    insert3931UvAnionRecord(list);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    list.clear();
                    // Both the online and offline branches end here the same way, so the other
                    // list is never skipped.
                    if (isEmpty(mOtherMoveHistoryRecordsList)) {
                        dismissUploadDialog();
                        getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                    } else saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
                }
            });
        } else {
            saveUvAnionRecordsToDb(list);
            list.clear();
            if (isEmpty(mOtherMoveHistoryRecordsList)) {
                dismissUploadDialog();
                getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
            } else saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
        }
    }

    /**
     * Same copy and fallback rule as insert3931OtherRecord, sent to the start-record endpoint and
     * written back to the UV and anion table.
     */
    private void insert3931UvAnionRecord(List<Upload3931UvAnionRecordBean> list) {
        final List<Upload3931UvAnionRecordBean> records = new ArrayList<>(list);
        LogUtils.debug(TAG, "insert3931UvAnionRecord:" + GsonUtils.getInstance().getGson().toJson(list));
        RetrofitClient.getApiService().saveTootStartRecords(GsonUtils.getInstance().getGson().toJson(list), getHttpRequestTag())
            .compose(RxSchedulers.applyIoMainObservable()).doOnDispose(() -> saveUvAnionRecordsToDb(records))
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new NetworkObserver<DataResponse>(this, false) {
                @Override
                public void onSuccess(DataResponse respon) {
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A chunk the server rejects or that is not sent is written back to the local
                    // table for a later upload.
                    saveUvAnionRecordsToDb(records);
                }
            });
    }

    private void saveUvAnionRecordsToDb(final List<Upload3931UvAnionRecordBean> list) {
        if (!isEmpty(list)) {
            for (Upload3931UvAnionRecordBean record : list) {
                try {
                    // Each row keeps the MAC stored in the bean rather than the current device's;
                    // failing rows are logged and skipped.
                    RecordQueryUtils.saveRecord(new Records3931UvAnionTable(record.getMac(),
                        record.getType(),
                        record.getStartTime(),
                        record.getStopTime(),
                        record.getDuration()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void requestMoveHistoryDeviceInfo() {
        // Its dd end marker leads on to requestHistoryDeviceInfo.
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.writeValue(new byte[]{(byte) 0xdd});//读取移动历史数据
        }
    }

    public void hideUvOrAnionFragment() {
        // Goes from a timing tab back to settings and shows the bottom bar that
        // showUvOrAnionFragment hid.
        setCurrentTab(1);
        getUiDelegate().showView(binding.llDeviceBottomBar);
    }

    public void showUvOrAnionFragment(final int index) {
        // Index 2 opens UV timing and 3 anion timing; anion timing is refused with a warning while
        // the cached open flag is 1.
        if (index == 3 && 1 == mAnionOpen) {
            getUiDelegate().showToastDialog(getString(R.string.anion_purification_is_close), ToastDialog.Type.WARN);
        } else {
            setCurrentTab(index);
            getUiDelegate().hideView(binding.llDeviceBottomBar);
        }
    }

    public void requestSettingsParameter() {
        if (mWp3931BleConnectHelper != null) {
            // Both schedule caches are emptied before 0xbf goes out, so the 2b and 2c replies
            // rebuild them and entries do not pile up across reads.
            if (mUvTimingList != null) mUvTimingList.clear();
            if (mAnionTimingList != null) mAnionTimingList.clear();
            mWp3931BleConnectHelper.writeValue(new byte[]{(byte) 0xbf});//读取参数设置
        }
    }

    /**
     * 紫外灯定时消杀
     */
    public void setUvTimingDisinfection(int number,
                                        int repeat_week,
                                        int repeat_hour,
                                        int repeat_minute,
                                        int uv_time,
                                        int standby_lamp,
                                        int cooling_time,
                                        int anion_start) {
        if (mWp3931BleConnectHelper != null) {
            // The duration is split into a high and a low byte through four hex digits: 300
            // formats as 012c, giving 01 and 2c. Only values from 0 to 65535 fit that split.
            final String time = String.format("%04x", uv_time);
            final byte hour = (byte) (Integer.parseInt(time.substring(0, 2), 16) & 0xff);
            final byte minute = (byte) (Integer.parseInt(time.substring(2, 4), 16) & 0xff);
            // This ten-byte 0xbd layout matches the fields read back from 2b frames.
            final byte[] data = new byte[]{(byte) 0xbd,
                                           (byte) (number & 0xff),
                                           (byte) (repeat_week & 0xff),
                                           (byte) (repeat_hour & 0xff),
                                           (byte) (repeat_minute & 0xff),
                                           hour,
                                           minute,
                                           (byte) (standby_lamp & 0xff),
                                           (byte) (cooling_time & 0xff),
                                           (byte) (anion_start & 0xff)};
            mWp3931BleConnectHelper.writeValue(data);
        }
    }

    /**
     * 负离子定时净化
     */
    public void setAnionTimingDisinfection(int number,
                                           int repeat_week,
                                           int repeat_hour,
                                           int repeat_minute,
                                           int uv_time,
                                           int anion_width,
                                           int anion_output,
                                           int anion_switch) {
        if (mWp3931BleConnectHelper != null) {
            final String time = String.format("%04x", uv_time);
            final byte hour = (byte) (Integer.parseInt(time.substring(0, 2), 16) & 0xff);
            final byte minute = (byte) (Integer.parseInt(time.substring(2, 4), 16) & 0xff);
            // Same layout as the UV schedule frame, with the last three fields holding the anion
            // options; 2c frames read it back.
            final byte[] data = new byte[]{(byte) 0xbe,
                                           (byte) (number & 0xff),
                                           (byte) (repeat_week & 0xff),
                                           (byte) (repeat_hour & 0xff),
                                           (byte) (repeat_minute & 0xff),
                                           hour,
                                           minute,
                                           (byte) (anion_width & 0xff),
                                           (byte) (anion_output & 0xff),
                                           (byte) (anion_switch & 0xff)};
            mWp3931BleConnectHelper.writeValue(data);
        }
    }

    /**
     * 紫外灯单次定时时长
     */
    public void setUvParameter(int time) {
        if (mWp3931BleConnectHelper != null) {
            // Sends bb followed by the high and low byte; 90 formats as 005a and goes out as bb 00
            // 5a. A 1b frame confirms it.
            final String uv_single_time = String.format("%04x", time);
            final byte hour = (byte) (Integer.parseInt(uv_single_time.substring(0, 2), 16) & 0xff);
            final byte minute = (byte) (Integer.parseInt(uv_single_time.substring(2, 4), 16) & 0xff);
            final byte[] data = new byte[]{(byte) 0xbb, hour, minute};
            mWp3931BleConnectHelper.writeValue(data);
        }
    }

    /**
     * 负离子单次定时时长
     */
    public void setAnionParameter(int time, int open) {
        if (mWp3931BleConnectHelper != null) {
            final String anion_single_time = String.format("%04x", time);
            final byte hour = (byte) (Integer.parseInt(anion_single_time.substring(0, 2), 16) & 0xff);
            final byte minute = (byte) (Integer.parseInt(anion_single_time.substring(2, 4), 16) & 0xff);
            // The open flag travels with the duration, so both are written every time; a 1c frame
            // confirms them.
            final byte[] data = new byte[]{(byte) 0xbc, hour, minute, (byte) (open & 0xff)};
            mWp3931BleConnectHelper.writeValue(data);//负离子单独控制
        }
    }

    /**
     * TVOC传感器校准
     */
    public void correctTVOC() {
        if (mWp3931BleConnectHelper != null) {
            // The device answers with a 3a frame, which opens the prompt in characteristicChange.
            final byte[] data = new byte[]{(byte) 0xda};
            mWp3931BleConnectHelper.writeValue(data);
        }
    }

    /**
     * 设置TVOC的工作间隔值
     */
    public void setTvocWorkingInterval(int number) {
        if (mWp3931BleConnectHelper != null) {
            // The interval goes out as a single byte, so only 0 to 255 arrive unchanged; 300 &
            // 0xff sends 44.
            final byte[] data = new byte[]{(byte) 0xdc, (byte) (number & 0xff)};
            mWp3931BleConnectHelper.writeValue(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Connects again only for the Bluetooth enable request with RESULT_OK.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            if (mWp3931BleConnectHelper != null) mWp3931BleConnectHelper.connect(mDeviceMac);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll and EventBus delivery before releasing the helpers; releaseLocationBle
        // does nothing more if onBackPressed already ran it.
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }
}
