/*
 * Runs one device screen that reaches the device over Bluetooth LE through BleConnectHelper or,
 * for the other connection types, through server queries, and publishes what it learns as String[]
 * events on EventBus. Over BLE, writing the fff4 descriptor triggers a time packet; the device's
 * "aa" reply starts a 15-second poll plus interval and history requests, and characteristicChange
 * turns the replies into dated readings. At most one reading per five minutes is uploaded with a
 * location, or kept in a local table when offline or when the upload fails. History packets are
 * gathered until an end marker and uploaded in 40-record batches spaced 500 ms apart. Local rows
 * left from earlier offline saves are uploaded the same way at start and deleted only if every
 * batch went through.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8215;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.core.bean.Records8215Table;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkException;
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
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivityDeviceBinding;
import com.pritarel.smarthome.core.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8215.Device8215RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8215.Device8215SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device8215Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {
    private static final String TAG = Device8215Activity.class.getSimpleName();

    /**
     * Event keys sent as element 0 of the String[] events posted on EventBus; onEventMainThread
     * switches on some of them, and the rest are only posted from here with any values in the
     * following elements.
     */
    public static final String CONNECT_8215_DEVICE_SUCCESS = "Device8215Activity.CONNECT_8215_DEVICE_SUCCESS";
    public static final String CONNECT_8215_DEVICE_FAILURE = "Device8215Activity.CONNECT_8215_DEVICE_FAILURE";
    public static final String DISCONNECT_8215_DEVICE = "Device8215Activity.DISCONNECT_8215_DEVICE";
    public static final String RE_CONNECT_8215_DEVICE = "Device8215Activity.RE_CONNECT_8215_DEVICE";
    public static final String SHOW_8215_OFFLINE_POP = "Device8215Activity.SHOW_8215_OFFLINE_POP";
    public static final String REALTIME_8215_DATA_INTERVAL = "Device8215Activity.REALTIME_8215_DATA_INTERVAL";
    public static final String REALTIME_8215_DATA = "Device8215Activity.REALTIME_8215_DATA";
    public static final String QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS = "Device8215Activity.QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS";
    public static final String SETTINGS_8215_QEQUEST_DATA = "Device8215Activity.SETTINGS_8215_QEQUEST_DATA";
    public static final String UPDATE_SETTINGS_8215_DATA = "Device8215Activity.UPDATE_SETTINGS_8215_DATA";
    public static final String FINISH_SETTINGS_8215_QEQUEST_DATA = "Device8215Activity.FINISH_SETTINGS_8215_QEQUEST_DATA";
    public static final String SETTINGS_8215_REQUEST_OFFLINE_SAVE_INTERVAL = "Device8215Activity.SETTINGS_8215_REQUEST_OFFLINE_SAVE_INTERVAL";
    public static final String SETTINGS_8215_SET_OFFLINE_SAVE_INTERVAL = "Device8215Activity.SETTINGS_8215_SET_OFFLINE_SAVE_INTERVAL";
    public static final String REQUEST_8215_LIGHT = "Device8215Activity.SETTINGS_8215_REQUEST_OFFLINE_SAVE_LIGHT";
    public static final String SETTINGS_8215_UPDATE_DEVICE_NAME = "Device8215Activity.SETTINGS_8215_UPDATE_DEVICE_NAME";
    public static final String SETTINGS_PHOTO_COMMUN_INSTANCE_INTERVAL = "Device8215Activity.SETTINGS_PHOTO_COMMUN_INSTANCE_INTERVAL";
    public static final String SWITCH_8215_BT_TO_WIFI = "DevicePhotoFramesActivity.SWITCH_8215_BT_TO_WIFI";
    public static final String SWITCH_8215_BT_TO_WIFI_SUCCESS = "DevicePhotoFramesActivity.SWITCH_8215_BT_TO_WIFI_SUCCESS";
    public static final String SET_PHOTO_LIGHT = "DevicePhotoFramesActivity.SET_PHOTO_LIGHT";
    public static final String SET_PHOTO_COMMUN_DISTANCE = "DevicePhotoFramesActivity.SET_PHOTO_COMMUN_DISTANCE";
    public static final String SET_FRAMES_PHOTO = "DevicePhotoFramesActivity.SET_FRAMES_PHOTO";
    public static final String QUERY_8215_TODAY_RECORDS = "Device6810Activity.QUERY_8215_TODAY_RECORDS";
    /**
     * Minutes that must pass between two readings that get saved; saveRecordIntervalTime
     * multiplies it out to 300000 ms.
     */
    private static final int UPLOAD_RECORD_INTERVAL_TIME = 5;
    /**
     * Preference key, stored under mDeviceId, holding the time in milliseconds of the last saved
     * reading; both the server query and saveRecordIntervalTime write it.
     */
    public static final String SP_8215_LAST_RECORD_SAVE_TIME_KEY = "8215_last_record_save_time";
    public static final String SP_8215_OFFLINE_SAVE_RECORD_INTERVAL = "8215_offline_save_record_interval";
    public static final String SP_PHOTO_DISTANCE_INTERVAL = "PHOTO_DISTANCE_INTERVAL";
    public Dialog dialog;
    /**
     * Created by startConnectBt and set back to null by relaseBle, which is why every BLE write
     * and delayed callback checks it for null first.
     */
    private BleConnectHelper mWp8215BleConnectHelper;
    /**
     * The running poll started by intervalGetRealTimeData; it is stopped before a new poll starts
     * and when the link drops or the activity is destroyed.
     */
    private Disposable mGetRealTimeDataDisposable;
    private PopupWindow mOfflinePop;
    private PopupWindow mConnectBtPop;
    private BaseDialog mUploadDialog;
    /**
     * Static, so one value is shared by every instance and outlives the activity; initFragment,
     * queryEquipmentOne and both popups set it, and the poll and reconnect handling branch on it.
     */
    public static Constant.VSON_DEVICE_CONNECT_TYPE vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT;
    /**
     * Pads each date field to two digits, so a parsed 5 prints as "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Buffer that getRecordDate reuses; it is emptied on each call, and callers keep only the
     * String it returns.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Latest server value per data type; only keys 2, 3, 13 and 15 are read back when the map is
     * posted.
     */
    private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(15);
    /**
     * Stored packets whose tag is "0b", collected from the device until the "ac" end marker
     * arrives.
     */
    private List<String[]> mHistoryRecordsList = new ArrayList<>();
    private QueryPhotoEquipmentBean queryPhotoEquipmentSettingsBean;
    /**
     * Non-null only while a reading is waiting for a location or for its upload; saveOneRecord
     * skips new readings while it is set.
     */
    private AmapLocationHelper mAmapLocationHelper;
    /**
     * Open steps of the local-table upload: 1 for the stream itself plus 1 for each batch still
     * waiting for its reply.
     */
    private int mDbUploadPending;
    /**
     * Set once any batch of the local-table upload fails, so that finishDbUploadStep keeps the
     * rows.
     */
    private boolean mDbUploadFailed;


    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * Writes null over the saved fragment state, so a recreated activity does not bring back old
     * fragments next to the ones initFragment adds again.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * On the settings tab (index 1) Back goes to the realtime tab. Otherwise the activity
     * finishes, the BLE and location helpers are released, and pending handler messages are
     * dropped so that no delayed connect or write runs afterwards.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
            return;
        }
        super.onBackPressed();
        relaseBle();
        getMessageHandler().removeAllMessages();

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
    }

    @Override
    public void initView() {

    }

    /**
     * Builds the realtime and settings fragments from the launch extras, or from the saved state
     * if there are no extras, and shows only the realtime one. It then picks the connection type
     * from mDeviceStatus.
     */
    @Override
    public void initFragment(@Nullable Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) bundle = savedInstanceState;
        Device8215RealtimeFragment realtimeFragment = Device8215RealtimeFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8215SettingsFragment.newFragment(bundle)
        };
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
        // Only status "3" selects BLE; any other value, including null, selects the 2.4 server
        // path.
        if (!"3".equals(mDeviceStatus)) {
            vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4;
        } else {
            vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT;
        }
        // Without a MAC, none of the server record queries or the local-table upload run, but the
        // connection step below still does.
        if (!TextUtils.isEmpty(mDeviceMac)) {
            query8215MostRecentlyDetailRecords(mDeviceMac);
            // 不是蓝牙连接才从服务器拿数据
            if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT != vsonDeviceConnectType) {
                query8215PhotoEquipment(mDeviceId);
            }
            // Rows saved while offline are sent only when a network is there; otherwise they stay
            // for a later launch.
            if (NetworkUtils.isNetworkAvailable(this)) {
                uploadDbRecords(mDeviceMac);
            }
        }
        // 启动蓝牙连接
        if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT == vsonDeviceConnectType) {
            startConnectBt();
        } else {
            // 查询单个设备
            queryEquipmentOne(mDeviceId);
        }
    }

    /**
     * Registers for EventBus and binds the bottom bar: realtime and settings switch tabs, and
     * record opens the record screen with the same extras.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        //底部导航条
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(unit -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(unit -> startActivity(Device8215RecordActivity.class, getIntent().getExtras()));
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(unit -> setCurrentTab(1));
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    /**
     * After announcing the failure, it posts the last server values for types 2, 3, 13 and 15, so
     * the realtime screen can still show something without a link. Any type not yet fetched is
     * sent as null.
     */
    @Override
    public void onConnectedFail() {
        LogUtils.debug(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_8215_DEVICE_FAILURE});
        if (mMostRecentlyDetailRecordsMap != null) {
            EventBus.getDefault().post(new String[]{
                    QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS,
                    mMostRecentlyDetailRecordsMap.get(2),
                    mMostRecentlyDetailRecordsMap.get(3),
                    mMostRecentlyDetailRecordsMap.get(13),
                    mMostRecentlyDetailRecordsMap.get(15)
            });
        }
    }

    /**
     * The light request goes out first and the distance request 100 ms later, so the two BLE
     * writes are not sent back to back.
     */
    @Override
    public void onConnectedSuccess() {
        LogUtils.debug(TAG, "设备蓝牙连接成功！");
        SmartHomeUtils.dismissCurrentActivityDialog();
        EventBus.getDefault().post(new String[]{CONNECT_8215_DEVICE_SUCCESS});
        requestPhotoLight();
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestCommunDistance();
            }
        }, 100);
    }

    /**
     * Stops the poll so that no request bytes are written to a closed link. When the helper will
     * reconnect by itself, RE_CONNECT is posted, and this same activity handles it in
     * onEventMainThread.
     */
    @Override
    public void onDisConnected() {
        LogUtils.debug(TAG, "设备蓝牙连接断开！");

        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().post(new String[]{DISCONNECT_8215_DEVICE});
        if (mWp8215BleConnectHelper != null && mWp8215BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_8215_DEVICE});
        }
    }

    /**
     * Runs on the main thread for every String[] posted on EventBus, this activity's own posts
     * included. Element 0 selects the action and element 1, when used, carries a JSON string or a
     * decimal number; Integer.parseInt throws if that number is not numeric.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] message) {
        switch (message[0]) {
            case UPDATE_SETTINGS_8215_DATA:
                // The settings arrive as JSON in element 1; parsing them and restarting the poll
                // with zero delay makes the new values visible at once.
                queryPhotoEquipmentSettingsBean = GsonUtils.getInstance().getGson().fromJson(message[1], QueryPhotoEquipmentBean.class);
                // 修改了设备的设置立即获取新数据，更新相关界面
                intervalGetRealTimeData(0, TimeUnit.SECONDS);
                break;
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case RE_CONNECT_8215_DEVICE:
                // Both BLE modes try to reconnect. A link that is not up is dropped first and
                // reconnected 1 s later, an open link just reports success again, and with no
                // helper the offline popup appears. Other modes ask the server again instead.
                if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT == vsonDeviceConnectType || vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT_2_4) {
                    if (mWp8215BleConnectHelper != null) {
                        if (!mWp8215BleConnectHelper.isConnected()) {
                            mWp8215BleConnectHelper.disconnect();
                            getMessageHandler().postDelayed(() -> {
                                mWp8215BleConnectHelper.connect(mDeviceMac);
                            }, 1000);
                        } else {
                            EventBus.getDefault().post(new String[]{CONNECT_8215_DEVICE_SUCCESS});
                        }
                    } else {
                        showOfflinePop(binding.flDevice);
                    }
                    return;
                }
                queryEquipmentOne(mDeviceId);
                break;
            case "ON_BACK_PRESSED_8215_SETTING":
                setCurrentTab(0);
                break;
            case SHOW_8215_OFFLINE_POP:
                showOfflinePop(binding.flDevice);
                break;
            // The interval, light and distance writes all need an open link; without one a warning
            // toast appears, and an empty value is ignored.
            case SETTINGS_8215_SET_OFFLINE_SAVE_INTERVAL:
                if (mWp8215BleConnectHelper != null && mWp8215BleConnectHelper.isConnected()) {
                    if (!TextUtils.isEmpty(message[1])) {
                        setMeasurementInterval(Integer.parseInt(message[1]));
                    }
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case SETTINGS_8215_QEQUEST_DATA:
                query8215PhotoEquipment(mDeviceId);
                break;
            case SWITCH_8215_BT_TO_WIFI:
                if (mWp8215BleConnectHelper != null && mWp8215BleConnectHelper.isConnected()) {
                    requestSwitchBt2Wifi();
                }else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case SET_PHOTO_LIGHT:
                if (mWp8215BleConnectHelper != null && mWp8215BleConnectHelper.isConnected()) {
                    if (!TextUtils.isEmpty(message[1])) {
                        setPhotoLight(Integer.parseInt(message[1]));
                    }
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case SET_PHOTO_COMMUN_DISTANCE:
                if (mWp8215BleConnectHelper != null && mWp8215BleConnectHelper.isConnected()) {
                    if (!TextUtils.isEmpty(message[1])) {
                        setPhotoCommunDistance(Integer.parseInt(message[1]));
                    }
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hands the result to the fragment currently in fl_device. If the user has just turned
     * Bluetooth on from the system prompt, it starts the connection that could not start before.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().findFragmentById(R.id.fl_device).onActivityResult(requestCode, resultCode, data);
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            if (mWp8215BleConnectHelper != null) {
                mWp8215BleConnectHelper.connect(mDeviceMac);
            }
        }
    }

    /**
     * Stops the poll, releases the BLE and location helpers, drops delayed messages and
     * unregisters from EventBus, so no callback reaches this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDisposable(mGetRealTimeDataDisposable);
        relaseBle();
        getMessageHandler().removeAllMessages();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any running poll is stopped first, so only one runs at a time. The period is 15 in the given
     * unit, so with SECONDS it fires after initialDelay and then every 15 s, and it stops on
     * destroy.
     */
    public void intervalGetRealTimeData(long initialDelay, TimeUnit timeUnit) {
        stopDisposable(mGetRealTimeDataDisposable);
        // 每15s拿一次数据
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, 15, timeUnit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // Only TYPE_BT polls the device by writing to it, and only while linked. Every
                    // other type, TYPE_BT_2_4 included, asks the server for the latest records.
                    if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT == vsonDeviceConnectType) {
                        if (mWp8215BleConnectHelper != null && mWp8215BleConnectHelper.isConnected()) {
                            requestCurrentDeviceInfo();
                        }
                    } else {
                        query8215MostRecentlyDetailRecords(mDeviceMac);
                    }
                });
    }

    /**
     * 调用服务器接口 查询设备
     */
    private void queryEquipmentOne(String id) {
        // An empty id ends the call with an error toast before any request is made.
        if (TextUtils.isEmpty(id)) {
            getUiDelegate().showToastDialog("查询设备失败，id错误", ToastDialog.Type.ERROR);
            return;
        }
        RetrofitClient.getApiService().queryEquipmentOne(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JsonObject>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> response) {
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null && response.getResult().get("id") != null) {
                                // id
                                String id = response.getResult().get("id").getAsString();
                                // devName
                                String devName = response.getResult().get("name").getAsString();
                                // mac
                                String mac = response.getResult().get("mac").getAsString();
                                // 设备类型
                                String type = response.getResult().get("type").getAsString();
                                //设备网络连接状态
                                String status = response.getResult().get("status").getAsString();
                                // Status "0" is treated as online: the connection type becomes
                                // TYPE_2_4, success is posted with the name from the server, and
                                // polling starts right away. Any other status opens the offline
                                // popup.
                                if ("0".equals(status)) {
                                    vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4;
                                    EventBus.getDefault().post(new String[]{CONNECT_8215_DEVICE_SUCCESS, devName});
                                    intervalGetRealTimeData(0, TimeUnit.SECONDS);
                                } else {
                                    showOfflinePop(binding.flDevice);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server for the latest records of this MAC, with the UTC offset added, and fills
     * mMostRecentlyDetailRecordsMap by data type.
     */
    private void query8215MostRecentlyDetailRecords(String deviceMac) {
        RetrofitClient.getApiService().queryMostRecentlyDetailRecords(DateUtils.getUtcTimeZoneOffset(), deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecentlyDetailRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> response) {

                        // 查询最新详细数据
                        if (response.getRetCode() == 0) {
                            List<MostRecentlyDetailRecordsBean.RecordsListBean> mRecordsList = response.getResult().getRecordsList();
                            if (!BaseActivity.isEmpty(mRecordsList)) {
                                // The time of the first record is stored as the last save time, so
                                // the five-minute check in saveRecordIntervalTime counts from the
                                // server's latest record.
                                long time = DateUtils.parseTimeMillis(mRecordsList.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                                PrefsUtils.putPref(Device8215Activity.this, mDeviceId, SP_8215_LAST_RECORD_SAVE_TIME_KEY, time);
                                for (MostRecentlyDetailRecordsBean.RecordsListBean recordsBean : mRecordsList) {
                                    mMostRecentlyDetailRecordsMap.put(recordsBean.getDataType(), recordsBean.getValue());
                                }
                                // 不是蓝牙连接才发送广播
                                if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT != vsonDeviceConnectType && mMostRecentlyDetailRecordsMap != null) {
                                    EventBus.getDefault().post(new String[]{
                                            QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS,
                                            mMostRecentlyDetailRecordsMap.get(2),
                                            mMostRecentlyDetailRecordsMap.get(3),
                                            mMostRecentlyDetailRecordsMap.get(13),
                                            mMostRecentlyDetailRecordsMap.get(15)
                                    });
                                }
                            }
                        }
                    }
                });
    }

    // 从Wifi或者2.4G服务器上查询到的数据
    private void query8215PhotoEquipment(String id) {
        // Loads the device settings from the server and keeps them in
        // queryPhotoEquipmentSettingsBean. It stores the offline saving time when there is one and
        // posts the whole bean as JSON with FINISH_SETTINGS_8215_QEQUEST_DATA.
        RetrofitClient.getApiService().queryPhotoEquipment(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryPhotoEquipmentBean>>(this, true, "") {
                    @Override
                    public void onSuccess(DataResponse<QueryPhotoEquipmentBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            queryPhotoEquipmentSettingsBean = response.getResult();
                            if (queryPhotoEquipmentSettingsBean.getOfflineSavingTime() != null) {
                                PrefsUtils.putPref(Device8215Activity.this, mDeviceId, SP_8215_OFFLINE_SAVE_RECORD_INTERVAL, queryPhotoEquipmentSettingsBean.getOfflineSavingTime());
                            }
                            EventBus.getDefault().post(new String[]{FINISH_SETTINGS_8215_QEQUEST_DATA, GsonUtils.getInstance().getGson().toJson(queryPhotoEquipmentSettingsBean)});
                        }
                    }
                });
    }

    /**
     * Both helpers are set to null after stopping, so the null checks in delayed callbacks and
     * location callbacks make them return without acting.
     */
    private void relaseBle() {
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.release();
            mWp8215BleConnectHelper = null;
        }
    }

    //////////////////////////////////////////////////WP8215蓝牙以下//////////////////////////////////////////////////

    public void requestCurrentDeviceInfo() {
        // Writes the single byte 0xAB. The poll sends it every 15 s over BLE, and the device
        // answers with "0a" packets that are handled in characteristicChange.
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.writeValue(new byte[]{(byte) 0xAB});
        }
    }

    /**
     * Writes 0xAE, 0x01 and the low byte of seconds, so only values 0 to 255 get through
     * unchanged; 300 would be sent as 44.
     */
    public void setMeasurementInterval(int seconds) {
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.writeValue(new byte[]{(byte) 0xAE, 0x01, (byte) (seconds & 0xFF)});
        }
    }

    /**
     * Writes 0xAE, 2. The reply comes back as an "ae" packet with "03" in element 1 and the value
     * in element 2.
     */
    public void requestMeasurementInterval() {
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.writeValue(new byte[]{(byte) 0xAE, 2});
        }
    }

    /**
     * Writes 0xAC to start the history transfer. Roughly 100 ms later the upload dialog is shown,
     * but only if some "0b" packets have arrived by then.
     */
    public void requestHistoryDeviceInfo() {
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.writeValue(new byte[]{(byte) 0xAC});

            getMessageHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!BaseActivity.isEmpty(mHistoryRecordsList)) {
                        showUploadDialog();
                    }
                }
            }, 100);
        }
    }

    public void requestPhotoLight() {
        // Writes 0xAF, 2; the device answers with an "af" packet that characteristicChange posts
        // as REQUEST_8215_LIGHT.
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.writeValue(new byte[]{(byte) 0xAF, 2});
        }
    }

    /**
     * Writes 0xFA, 0x01, 0x02; a matching "fa 01 02" reply posts SWITCH_8215_BT_TO_WIFI_SUCCESS.
     */
    public void requestSwitchBt2Wifi() {
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.writeValue(new byte[]{(byte) 0xFA, 0x01, 0x02});
        }
    }

    /**
     * Writes 0xB1, 0x02; a "b1" reply with "03" in element 1 carries the value, which is stored
     * and then posted.
     */
    public void requestCommunDistance() {
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.writeValue(new byte[]{(byte) 0xb1, 0x02});
        }
    }

    /**
     * Writes 0xAF, 0x01 and the low byte of lightStatus; set and read use the same first byte and
     * differ in the second.
     */
    public void setPhotoLight(int lightStatus) {
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.writeValue(new byte[]{(byte) 0xAF, 0x01, (byte) (lightStatus & 0xFF)});
        }
    }

    /**
     * Writes 0xB1, 0x01 and the low byte of distance, the same pattern as the light setting.
     */
    public void setPhotoCommunDistance(int distance) {
        if (mWp8215BleConnectHelper != null) {
            mWp8215BleConnectHelper.writeValue(new byte[]{(byte) 0xb1, 0x01, (byte) (distance & 0xFF)});
        }
    }

    /**
     * data holds the bytes of one BLE packet as two-digit hex strings, and element 0 is the tag.
     * Numbers are parsed in base 16, so "1e" gives 30.
     */
    @Override
    public void characteristicChange(String[] data) {
        switch (data[0]) {
            // The "aa" reply to the time packet starts the 15-second poll at once, reads the
            // interval after 200 ms and starts the history transfer after 700 ms, so the three
            // requests do not overlap.
            case "aa":
                intervalGetRealTimeData(0, TimeUnit.SECONDS);
                getMessageHandler().postDelayed(() -> {
                    requestMeasurementInterval();
                }, 200);
                getMessageHandler().postDelayed(() -> {
                    requestHistoryDeviceInfo();
                }, 700);

                break;
            case "ae":
                // Only three-element packets with "03" in element 1 carry a value; packets of any
                // other length or subcode are ignored.
                if (data.length == 3) {
                    if ("03".equals(data[1])) {
                        int measurementInterval = Integer.parseInt(data[2], 16);
                        PrefsUtils.putPref(Device8215Activity.this, mDeviceId, SP_8215_OFFLINE_SAVE_RECORD_INTERVAL, measurementInterval);
                        EventBus.getDefault().post(new String[]{SETTINGS_8215_REQUEST_OFFLINE_SAVE_INTERVAL, String.valueOf(measurementInterval)});
                    }
                }
                break;
            case "af":
                if (data.length == 3) {
                    if ("03".equals(data[1])) {
                        int light = Integer.parseInt(data[2], 16);
                        EventBus.getDefault().post(new String[]{REQUEST_8215_LIGHT, String.valueOf(light)});
                    }
                }
                break;
            case "b1":
                if (data.length == 3) {
                    if ("03".equals(data[1])) {
                        int distance = Integer.parseInt(data[2], 16);
                        PrefsUtils.putPref(Device8215Activity.this, mDeviceId, SP_PHOTO_DISTANCE_INTERVAL, distance);
                        EventBus.getDefault().post(new String[]{SETTINGS_PHOTO_COMMUN_INSTANCE_INTERVAL, String.valueOf(distance)});
                    }
                }
                break;
            case "fa":
                if (data.length == 3) {
                    if ("01".equals(data[1]) && "02".equals(data[2])) {
                        // This is posted as a plain String rather than a String[], so the String[]
                        // subscriber above does not receive it.
                        EventBus.getDefault().post(SWITCH_8215_BT_TO_WIFI_SUCCESS);
                    }
                }
                break;
            case "0a":
                // A "0a" packet is a live reading; its date and values are read by position, as
                // getRecordDate and getRecordList show.
                if (data.length > 1) {
                    saveRecordIntervalTime(getRecordDate(data), data);
                }
                // 上来先得到实时数据，给回调回去
                break;
            case "ac":
                // The end marker must be exactly five elements, "ac" followed by four "00". Any
                // other "ac" packet is ignored.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(data))) {
                    // 读取完成
                    LogUtils.debug(TAG, "读取历史数据完成");
                    if (isEmpty(mHistoryRecordsList)) {
                        dismissUploadDialog();
                        return;
                    }
                    // A copy is uploaded so that clearing the list right after does not empty the
                    // batch being sent; when nothing was collected, only the dialog is closed.
                    saveHistoryRecord(new ArrayList<>(mHistoryRecordsList));
                    mHistoryRecordsList.clear();
                }
                break;
            case "0b":
                // A "0b" packet with "00" in element 1 is dropped; all others are queued for the
                // history upload.
                if (!"00".equals(data[1])) {
                    if (mHistoryRecordsList != null) {
                        mHistoryRecordsList.add(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The second parameter is compared with the fff4 characteristic UUID, and the time packet is
     * sent only after that descriptor is written, so that the "aa" reply can be received.
     */
    @Override
    public void writeDescriptor(BluetoothGatt mBluetoothGatt, String mac) {
        if (mWp8215BleConnectHelper != null && "0000fff4-0000-1000-8000-00805f9b34fb".equals(mac)) {
            sendTimeInfoDevice();
        }
    }

    /**
     * 设置时间
     */
    private void sendTimeInfoDevice() {
        // Sends 0xAA followed by six bytes from the current calendar, each masked to 8 bits: the
        // year minus 2000, then field index 2 plus one, then day of month, hour, minute and
        // second.
        if (mWp8215BleConnectHelper != null) {
            Calendar calendar = Calendar.getInstance();
            // 初始化8215的时间
            byte[] msgs = new byte[]{(byte) 0xAA, (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF),
                    (byte) ((calendar.get(Calendar.MONDAY) + 1) & 0xFF), (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xFF),
                    (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xFF), (byte) (calendar.get(Calendar.MINUTE) & 0xFF),
                    (byte) (calendar.get(Calendar.SECOND) & 0xFF)};

            mWp8215BleConnectHelper.writeValue(msgs);
        }
    }

    /**
     * The helper is created only once and reused on later calls. The connect runs 200 ms later and
     * checks for null again, because relaseBle may have cleared the helper in between.
     */
    private void startConnectBt() {
        // 初始化蓝牙
        if (mWp8215BleConnectHelper == null) {
            mWp8215BleConnectHelper = new BleConnectHelper(this);
            mWp8215BleConnectHelper.setConnectListener(this);
        }
        getMessageHandler().postDelayed(() -> {
            if (mWp8215BleConnectHelper != null) {
                mWp8215BleConnectHelper.connect(mDeviceMac);
            }
        }, 200);
    }

    /**
     * The popup is built on the first call and shown again on later calls. Its dismiss listener
     * sets the window alpha back to 1, and a touch outside closes it.
     */
    private void showOfflinePop(View v) {
        if (mOfflinePop == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_8215_device_offline, null);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            mOfflinePop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
            mOfflinePop.setBackgroundDrawable(new BitmapDrawable());
            mOfflinePop.setOutsideTouchable(true);
            mOfflinePop.setFocusable(true);
            mOfflinePop.setTouchable(true);
            mOfflinePop.update();
            mOfflinePop.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        mOfflinePop.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOfflinePop != null) {
                        mOfflinePop.dismiss();
                    }
                    int id = view.getId();
                    // The back button switches to TYPE_BT_2_4 and posts a failure carrying the
                    // device name. The finish button opens the connection-type chooser for this
                    // home and closes this screen. The third button opens the Bluetooth prompt.
                    if (id == R.id.iv_8215_offline_back) {
                        // 返回列表
                        vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT_2_4;
                        EventBus.getDefault().post(new String[]{CONNECT_8215_DEVICE_FAILURE, mDeviceName});
                    } else if (id == R.id.bt_8215_offline_finish) {
                        // 更改连接方式
                        Bundle bundle = new Bundle();
                        bundle.putString("childDeviceName", mDeviceName);
                        bundle.putString("deviceType", "8215");
                        bundle.putString("homeId", mHomeId);
                        bundle.putString("btAddress", "");
                        startActivity(DeviceConnectTypeSelectActivity.class, bundle);
                        finish();
                    } else if (id == R.id.bt_8215_offline_connect_bt) {
                        // 连接蓝牙
                        showConnectBtPop(binding.flDevice);
                    }
                }
            };
            contentView.findViewById(R.id.iv_8215_offline_back).setOnClickListener(listener);
            contentView.findViewById(R.id.bt_8215_offline_finish).setOnClickListener(listener);
            contentView.findViewById(R.id.bt_8215_offline_connect_bt).setOnClickListener(listener);
            mOfflinePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        mOfflinePop.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Built once, like the offline popup. Its one button closes it, sets TYPE_BT_2_4 and starts a
     * BLE connection, which the reconnect handler then treats as a BLE mode.
     */
    private void showConnectBtPop(View v) {
        if (mConnectBtPop == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_8215_device_switch_bt, null);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            mConnectBtPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
            mConnectBtPop.setBackgroundDrawable(new BitmapDrawable());
            mConnectBtPop.setOutsideTouchable(true);
            mConnectBtPop.setFocusable(true);
            mConnectBtPop.setTouchable(true);
            mConnectBtPop.update();
            mConnectBtPop.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        mConnectBtPop.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    if (id == R.id.bt_8215_switch_bt_know) {
                        if (mConnectBtPop != null) {
                            mConnectBtPop.dismiss();
                        }
                        vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT_2_4;
                        startConnectBt();
                    }
                }
            };
            contentView.findViewById(R.id.bt_8215_switch_bt_know).setOnClickListener(listener);
            mConnectBtPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        mConnectBtPop.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds a dialog that the user cannot cancel when none exists, and shows it unless the
     * activity is finishing.
     */
    private void showUploadDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait)).create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        if (!isFinishing() && mUploadDialog != null) {
            mUploadDialog.show();
        }
    }

    /**
     * The reference is always cleared in finally, even when dismiss throws, so the next
     * showUploadDialog builds a new dialog.
     */
    private void dismissUploadDialog() {
        // 上传完毕关闭进度条
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("mUploadDialog:" + e.toString());
        } finally {
            mUploadDialog = null;
        }
    }

    /**
     * Reads elements 1 to 5 as year minus 2000, month, day, hour and minute, and always uses 00
     * for seconds. For example "0c","05","1e","0e" give "12-05 30 14"-style fields: month 12, day
     * 05, hour 30 becomes "30" and minute 14 becomes "14", each padded to two digits, with the
     * year added to 2000.
     */
    private String getRecordDate(String[] data) {
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        mDateSb.append(Integer.valueOf(data[1], 16) + 2000).append("-")
                .append(mDecimalFormat.format(Long.valueOf(data[2], 16))).append("-")
                .append(mDecimalFormat.format(Long.valueOf(data[3], 16))).append(" ")
                .append(mDecimalFormat.format(Long.valueOf(data[4], 16))).append(":")
                .append(mDecimalFormat.format(Long.valueOf(data[5], 16))).append(":")
                .append("00");
        return mDateSb.toString();
    }

    /**
     * A missing preference defaults to 0, so the first reading for a device is always saved.
     * Example: with the last save at T, a reading at T+299000 ms only updates the screen, while
     * one at T+300000 ms is saved and becomes the new T.
     */
    private void saveRecordIntervalTime(String date, String[] data) {
        long lastTime = (long) PrefsUtils.getPref(this, mDeviceId, SP_8215_LAST_RECORD_SAVE_TIME_KEY, 0L);
        long currentTime = DateUtils.parseTimeMillis(date, "yyyy-MM-dd HH:mm:ss");

        //一直5分钟
        if (currentTime - lastTime >= UPLOAD_RECORD_INTERVAL_TIME * 60 * 1000) {
            LogUtils.debug(TAG, "保存记录间隔时间到：保存记录！");
            // Element 0 of the caller's array is replaced with the event key, so subscribers get
            // the key followed by the packet bytes and can tell a saved reading from a
            // display-only one.
            data[0] = REALTIME_8215_DATA_INTERVAL;
            saveOneRecord(date, data);
            PrefsUtils.putPref(this, mDeviceId, SP_8215_LAST_RECORD_SAVE_TIME_KEY, currentTime);
        } else {
            data[0] = REALTIME_8215_DATA;
        }
        // 更新数据
        EventBus.getDefault().post(data);
    }

    /**
     * Online, it waits for a location, then uploads with coordinates, or without them if the
     * location fails. While an earlier save still holds mAmapLocationHelper, this reading is not
     * uploaded or stored. Offline, it goes straight to the local table.
     */
    private void saveOneRecord(String date, String[] data) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (mAmapLocationHelper != null) return;
            mAmapLocationHelper = new AmapLocationHelper(this, true) {
                @Override
                public void onLocationFailed() {
                    // A null helper means relaseBle or an earlier reply has already ended this
                    // save, so the late callback must not upload twice.
                    if (mAmapLocationHelper == null) {
                        //让定位请求立即停止
                        return;
                    }
                    //销毁掉定位
                    mAmapLocationHelper.stop();
                    mAmapLocationHelper = null;
                    // 上传记录
                    insert8215Record(getRecordList(data, date, null, null), date, data);
                }

                @Override
                public void onLocationSuccess(Location loc) {
                    LogUtils.debug(TAG, "saveOnRecord GET Location......");
                    if (mAmapLocationHelper == null) {
                        //让定位请求立即停止
                        return;
                    }
                    LogUtils.debug(TAG, "Location longitude:" + loc.getLongitude() + "---latitude:" + loc.getLatitude());
                    // 上传记录
                    insert8215Record(getRecordList(data, date, String.valueOf(loc.getLongitude()), String.valueOf(loc.getLatitude())), date, data);
                }
            };
        } else {
            saveToDb(date, data);
        }
    }

    /**
     * Element pairs 6-7 and 8-9 are read as 16-bit hex numbers divided by 10, so "01","2c" gives
     * 0x012c = 300, stored as 30.0; elements 10 and 11 are single bytes. Any parse or index error
     * is only printed, and the reading is lost.
     */
    private void saveToDb(String date, String[] data) {
        // 离线状态保存记录到数据包
        try {
            RecordQueryUtils.saveRecord(new Records8215Table(mDeviceMac,
                    DateUtils.parseTimeMillis(date, "yyyy-MM-dd HH:mm:ss"),
                    Integer.parseInt((data[6] + data[7]), 16) / 10f,
                    Integer.parseInt((data[8] + data[9]), 16) / 10f,
                    Integer.parseInt(data[10], 16),
                    Integer.parseInt(data[11], 16)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one reading as a JSON list. A transport error stops the location helper and keeps
     * the reading in the local table. A reply with code 0 shows a toast and ends the save by
     * clearing the helper.
     */
    private void insert8215Record(List<UploadRecordBean> recordList, String date, String[] data) {
        LogUtils.debug(TAG, GsonUtils.getInstance().getGson().toJson(recordList));
        RetrofitClient.getApiService().savePhotoRecords(GsonUtils.getInstance().getGson().toJson(recordList), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mAmapLocationHelper != null) {
                            //销毁掉定位
                            mAmapLocationHelper.stop();
                            mAmapLocationHelper = null;
                        }
                        saveToDb(date, data);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.record_saved_successfully));
                            if (mAmapLocationHelper != null) {
                                mAmapLocationHelper.stop();
                            }
                            mAmapLocationHelper = null;
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void saveHistoryRecord(List<String[]> dataList) {
        // Offline, each packet is dated and stored locally one by one, and the dialog is closed at
        // once.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Zipping with a 500 ms interval delays each batch emission by at least 500 ms.
            Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
                        // Each packet gives three or four records, as getRecordList builds them,
                        // before the list is split.
                        List<UploadRecordBean> allRecordList = new ArrayList<>();
                        for (String[] data : dataList) {
                            String date = getRecordDate(data);
                            allRecordList.addAll(getRecordList(data, date, null, null));
                        }
                        int totalSize = allRecordList.size();
                        int batchSize = 40;
                        // Ceiling division: 95 records with a batch of 40 give (95 + 39) / 40 = 3
                        // batches, covering 0-40, 40-80 and 80-95, and an empty list gives 0
                        // batches.
                        int batches = (totalSize + batchSize - 1) / batchSize;
                        for (int i = 0; i < batches; i++) {
                            int startIndex = i * batchSize;
                            int endIndex = Math.min((i + 1) * batchSize, totalSize);
                            LogUtils.debug(TAG, "开始位置：" + startIndex + "；结束位置：" + endIndex);
                            // 从主集合中获取子列表
                            List<UploadRecordBean> subList = allRecordList.subList(startIndex, endIndex);
                            emitter.onNext(subList);
                        }
                        // The zip stops when this stream completes; onComplete below therefore
                        // runs after the last batch has been sent, not after its reply has come
                        // back.
                        emitter.onComplete();
                    }), Observable.interval(500, TimeUnit.MILLISECONDS), (o, l) -> o)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<UploadRecordBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            showUploadDialog();
                        }

                        @Override
                        public void onNext(@NonNull List<UploadRecordBean> recordList) {
                            // 上传记录
                            insert8215HistoryRecords(recordList, dataList);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            LogUtils.debug(TAG, "上传完成");
                            getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                            // 发送刷新记录命令
                            EventBus.getDefault().post(new String[]{QUERY_8215_TODAY_RECORDS});
                            dismissUploadDialog();
                        }
                    });
        } else {
            for (String[] data : dataList) {
                String date = getRecordDate(data);
                saveToDb(date, data);
            }
            dismissUploadDialog();
        }
    }

    /**
     * dataList holds the raw BLE packets for history batches and is null for batches read from the
     * local table. The two cases differ only in what a failure does and in whether
     * finishDbUploadStep is called.
     */
    private void insert8215HistoryRecords(List<UploadRecordBean> recordList, List<String[]> dataList) {
        LogUtils.debug(TAG, "8215HistoryRecords:" + GsonUtils.getInstance().getGson().toJson(recordList));
        RetrofitClient.getApiService().savePhotoRecords(GsonUtils.getInstance().getGson().toJson(recordList), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onBusinessError(int retCode, String msg) {
                        // 数据库记录上传时没有原始数据列表
                        if (dataList != null) {
                            // On a business error, the raw packets of this batch (those whose
                            // time one of its records carries) are stored locally.
                            for (String[] data : dataList) {
                                String date = getRecordDate(data);
                                for (UploadRecordBean record : recordList) {
                                    // A packet goes to the local table when its date string is
                                    // equal to the time of any record in this batch; the break
                                    // stops it from being saved twice for the same batch.
                                    if (date.equals(record.getTime())) {
                                        saveToDb(date, data);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Rows from the local table are already stored, so a refused batch
                            // only marks the whole upload as failed, which keeps the rows.
                            mDbUploadFailed = true;
                        }
                        // dataList is a copy of the collected packets, so the clear below does
                        // not affect the local save above. The batch itself is a view of the
                        // whole upload list and is left as it is, so the later batches stay valid.
                        mHistoryRecordsList.clear();
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        // The reply code is read but nothing is done with it; failures are handled
                        // by onBusinessError and onError.
                        response.getRetCode();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // For local-table batches, every reply that ends normally closes one of
                        // the open steps counted in mDbUploadPending.
                        dismissUploadDialog();
                        if (dataList == null) {
                            finishDbUploadStep(mDeviceMac);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A local-table batch that fails also closes its step, but after setting
                        // the failure flag, so the rows are not deleted.
                        if (dataList == null) {
                            mDbUploadFailed = true;
                            finishDbUploadStep(mDeviceMac);
                        } else if (!(e instanceof NetworkException)) {
                            // A batch that fails in transport keeps its packets as a refused one.
                            onBusinessError(0, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Without both coordinates the records use the form that takes this activity; with them they
     * carry lon and lat. Element 11 decides whether type "12" is included.
     */
    private List<UploadRecordBean> getRecordList(String[] data, String date, String lon, String lat) {
        if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) {
            // When element 11 is 1, only types 2, 3 and 13 are built. Example: "00","fa" gives 250
            // / 10 = 25.0 for type 2, and "64" gives 100 for type 13.
            if (Integer.parseInt(data[11], 16) == 1) {
                return Arrays.asList(
                        new UploadRecordBean("2", mDeviceMac, String.valueOf(Integer.parseInt((data[6] + data[7]), 16) / 10f), date, this),
                        new UploadRecordBean("3", mDeviceMac, String.valueOf(Integer.parseInt((data[8] + data[9]), 16) / 10f), date, this),
                        new UploadRecordBean("13", mDeviceMac, String.valueOf(Integer.parseInt(data[10], 16)), date, this)
                );
            } else {
                // Otherwise a fourth record of type "12" is added, with value "1" when element 11
                // is 0 and "0" for any other value.
                return Arrays.asList(
                        new UploadRecordBean("2", mDeviceMac, String.valueOf(Integer.parseInt((data[6] + data[7]), 16) / 10f), date, this),
                        new UploadRecordBean("3", mDeviceMac, String.valueOf(Integer.parseInt((data[8] + data[9]), 16) / 10f), date, this),
                        new UploadRecordBean("12", mDeviceMac, Integer.parseInt((data[11]), 16) == 0 ? String.valueOf(1) : String.valueOf(0), date, this),
                        new UploadRecordBean("13", mDeviceMac, String.valueOf(Integer.parseInt(data[10], 16)), date, this)
                );
            }
        } else {
            if (Integer.parseInt(data[11], 16) == 1) {
                return Arrays.asList(
                        new UploadRecordBean("2", mDeviceMac, String.valueOf(Integer.parseInt((data[6] + data[7]), 16) / 10f), date, lon, lat),
                        new UploadRecordBean("3", mDeviceMac, String.valueOf(Integer.parseInt((data[8] + data[9]), 16) / 10f), date, lon, lat),
                        new UploadRecordBean("13", mDeviceMac, String.valueOf(Integer.parseInt(data[10], 16)), date, lon, lat)
                );
            } else {
                return Arrays.asList(
                        new UploadRecordBean("2", mDeviceMac, String.valueOf(Integer.parseInt((data[6] + data[7]), 16) / 10f), date, lon, lat),
                        new UploadRecordBean("3", mDeviceMac, String.valueOf(Integer.parseInt((data[8] + data[9]), 16) / 10f), date, lon, lat),
                        new UploadRecordBean("12", mDeviceMac, Integer.parseInt((data[11]), 16) == 0 ? String.valueOf(1) : String.valueOf(0), date, lon, lat),
                        new UploadRecordBean("13", mDeviceMac, String.valueOf(Integer.parseInt(data[10], 16)), date, lon, lat)
                );
            }
        }
    }

    /**
     * Called once when the stream completes and once for each batch reply. Example: with 3 batches
     * the count goes from 1 to 4, and the fourth call brings it to 0; only then, and only if no
     * batch failed, are the MAC's rows deleted.
     */
    private void finishDbUploadStep(String mac) {
        // Rows are deleted only after the stream and every upload reply have ended without failure.
        if (--mDbUploadPending == 0 && !mDbUploadFailed) {
            RecordQueryUtils.deleteRecords8215ByMac(mac);
        }
    }

    /**
     * Turns every stored row for this MAC into upload records and sends them in 40-record batches
     * spaced 500 ms apart, as in saveHistoryRecord, but with null raw packets. Deletion of the
     * rows is left to finishDbUploadStep.
     */
    @SuppressLint("CheckResult")
    private void uploadDbRecords(String mac) {
        Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
                    List<UploadRecordBean> allRecordList = new ArrayList<>();
                    // The rows are read inside the emitter, so the query runs on the subscribe
                    // scheduler that RxSchedulers applies, not in the calling method.
                    List<Records8215Table> records8215Tables = RecordQueryUtils.findRecords8215ByMac(mac);
                    for (Records8215Table record : records8215Tables) {
                        String date = DateUtils.formatMillis(record.getTime(), "yyyy-MM-dd HH:mm:ss");
                        allRecordList.add(new UploadRecordBean("2", mDeviceMac, String.valueOf(record.getTemperature()), date, this));
                        allRecordList.add(new UploadRecordBean("3", mDeviceMac, String.valueOf(record.getHumidity()), date, this));
                        // Type "12" is added only when the stored move value is 0, and always as
                        // "1", which matches the packets getRecordList handles when element 11 is
                        // 0.
                        if (record.getMove() == 0) {
                            allRecordList.add(new UploadRecordBean("12", mDeviceMac, "1", date, this));
                        }
                        allRecordList.add(new UploadRecordBean("13", mDeviceMac, String.valueOf(record.getBrightness()), date, this));
                    }
                    int totalSize = allRecordList.size();
                    int batchSize = 40;
                    int batches = (totalSize + batchSize - 1) / batchSize;
                    for (int i = 0; i < batches; i++) {
                        int startIndex = i * batchSize;
                        int endIndex = Math.min((i + 1) * batchSize, totalSize);
                        LogUtils.debug(TAG, "开始位置：" + startIndex + "；结束位置：" + endIndex);
                        // 从主集合中获取子列表
                        List<UploadRecordBean> subList = allRecordList.subList(startIndex, endIndex);
                        emitter.onNext(subList);
                    }
                    emitter.onComplete();
                }), Observable.interval(500, TimeUnit.MILLISECONDS), (o, l) -> o)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<UploadRecordBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The count starts at 1 for the stream itself, so the rows cannot be
                        // deleted before the stream has finished, however quickly the replies
                        // arrive.
                        mDbUploadPending = 1;
                        mDbUploadFailed = false;
                        showUploadDialog();
                    }

                    @Override
                    public void onNext(@NonNull List<UploadRecordBean> recordList) {
                        // 上传记录
                        mDbUploadPending++;
                        insert8215HistoryRecords(recordList, null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtils.debug(TAG, "上传完成");
                        // 发送刷新记录命令
                        EventBus.getDefault().post(new String[]{QUERY_8215_TODAY_RECORDS});
                        // Local rows for this MAC are deleted once the stream and all replies have
                        // completed without failure.
                        finishDbUploadStep(mac);
                        dismissUploadDialog();
                    }
                });
    }


}
