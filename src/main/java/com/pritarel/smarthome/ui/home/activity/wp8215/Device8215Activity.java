/*
 * Drives one device screen that reaches the device either over a BLE link or, when a gateway MAC
 * is supplied or the server reports the device online, through server queries. BLE replies arrive
 * in characteristicChange as arrays of two-character hex strings keyed by their first element.
 * Live frames are re-posted on EventBus and uploaded with a location fix when five minutes have
 * passed since the last save, while stored history frames are collected until an end marker and
 * uploaded in pages of 40 records, one page per 500 ms tick. Records that cannot be uploaded go to
 * the local database, and rows stored there are re-uploaded on start and deleted once every page
 * succeeds. The two tab fragments and this activity exchange String[] EventBus messages whose
 * first element is a tag constant, and the static connect type, switched by initData, the server
 * status query and the pop-ups, decides how polling and reconnects behave.
 */
package com.pritarel.smarthome.ui.home.activity.wp8215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import core.framework.base.Logger;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.bean.Records8215Table;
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
import com.pritarel.smarthome.lib.util.StatusBarUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.ui.home.fragment.wp8215.Device8215RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8215.Device8215SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import androidx.annotation.NonNull;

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
 * <pre>
 *
 *     desc   : 8215设备类
 * </pre>
 */
public class Device8215Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {

    /**
     * Tags for String[] EventBus messages: the first array element is one of these strings and the
     * remaining elements carry the arguments, as onEventMainThread reads them.
     */
    public static final String REALTIME_8215_DATA = "Device8215Activity.REALTIME_8215_DATA";
    public static final String REALTIME_8215_DATA_INTERVAL = "Device8215Activity.REALTIME_8215_DATA_INTERVAL";
    public static final String DISCONNECT_8215_DEVICE = "Device8215Activity.DISCONNECT_8215_DEVICE";
    public static final String RE_CONNECT_8215_DEVICE = "Device8215Activity.RE_CONNECT_8215_DEVICE";
    public static final String CONNECT_8215_DEVICE_SUCCESS = "Device8215Activity.CONNECT_8215_DEVICE_SUCCESS";
    public static final String CONNECT_8215_DEVICE_FAILURE = "Device8215Activity.CONNECT_8215_DEVICE_FAILURE";
    public static final String UPDATE_SETTINGS_8215_DATA = "Device8215Activity.UPDATE_SETTINGS_8215_DATA";
    public static final String QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS = "Device8215Activity.QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS";
    public static final String QUERY_8215_TODAY_RECORDS = "Device6810Activity.QUERY_8215_TODAY_RECORDS";
    //--------------------8215偏好设置模块----------------------------
    public static final String SETTINGS_8215_QEQUEST_DATA = "Device8215Activity.SETTINGS_8215_QEQUEST_DATA";
    public static final String FINISH_SETTINGS_8215_QEQUEST_DATA = "Device8215Activity.FINISH_SETTINGS_8215_QEQUEST_DATA";

    public static final String SHOW_8215_OFFLINE_POP = "Device8215Activity.SHOW_8215_OFFLINE_POP";
    public static final String SET_FRAMES_PHOTO = "DevicePhotoFramesActivity.SET_FRAMES_PHOTO";
    //调节相框距离间隔
    public static final String SET_PHOTO_COMMUN_DISTANCE = "DevicePhotoFramesActivity.SET_PHOTO_COMMUN_DISTANCE";
    public static final String SETTINGS_PHOTO_COMMUN_INSTANCE_INTERVAL = "Device8215Activity.SETTINGS_PHOTO_COMMUN_INSTANCE_INTERVAL";
    //设置相框亮度
    public static final String SET_PHOTO_LIGHT = "DevicePhotoFramesActivity.SET_PHOTO_LIGHT";
    /**
     * The tag string differs from the constant's name, and matching is by string value, so senders
     * and receivers must use this constant and not a string spelled after its name.
     */
    public static final String REQUEST_8215_LIGHT = "Device8215Activity.SETTINGS_8215_REQUEST_OFFLINE_SAVE_LIGHT";
    public static final String SETTINGS_8215_REQUEST_OFFLINE_SAVE_INTERVAL = "Device8215Activity.SETTINGS_8215_REQUEST_OFFLINE_SAVE_INTERVAL";
    public static final String SETTINGS_8215_SET_OFFLINE_SAVE_INTERVAL = "Device8215Activity.SETTINGS_8215_SET_OFFLINE_SAVE_INTERVAL";
    public static final String SETTINGS_8215_UPDATE_DEVICE_NAME = "Device8215Activity.SETTINGS_8215_UPDATE_DEVICE_NAME";

    //切换蓝牙到WIFI模式
    public static final String SWITCH_8215_BT_TO_WIFI = "DevicePhotoFramesActivity.SWITCH_8215_BT_TO_WIFI";
    /**
     * Posted as a plain String, not a String[], so it reaches String subscribers but not
     * onEventMainThread.
     */
    public static final String SWITCH_8215_BT_TO_WIFI_SUCCESS = "DevicePhotoFramesActivity.SWITCH_8215_BT_TO_WIFI_SUCCESS";

    /**
     * SpUtils keys; every SpUtils call in this class stores them per device under mDeviceId.
     */
    public static final String SP_8215_LAST_RECORD_SAVE_TIME_KEY = "8215_last_record_save_time";
    public static final String SP_8215_OFFLINE_SAVE_RECORD_INTERVAL = "8215_offline_save_record_interval";
    public static final String SP_PHOTO_DISTANCE_INTERVAL = "PHOTO_DISTANCE_INTERVAL";

    private static final String TAG = Device8215Activity.class.getSimpleName();
    /**
     * 上报记录间隔时间：5分钟
     */
    private static final int UPLOAD_RECORD_INTERVAL_TIME = 5;
    public Dialog dialog;
    @BindView(R.id.fl_device)
    FrameLayout containerLayout;
    private String btName;
    private String mHomeId;
    private String gateWayMac;
    private int mFragmentIndex;
    private BaseFragment[] mFragments;
    /**
     * Subscription of the polling timer; intervalGetRealTimeData replaces it and onDisConnected
     * disposes it.
     */
    private Disposable mGetRealTimeDataDisposable;
    private BleConnectHelper mWp8215BleConnectHelper;
    /**
     * Pads each date part to two digits for getRecordDate.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Reused by getRecordDate for every frame; toString returns a new String, so earlier results
     * are not changed by later reuse.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Latest server value per data type, filled by query8215MostRecentlyDetailRecords and read
     * back for types 2, 3, 13 and 15.
     */
    private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(15);
    /**
     * History frames gathered from replies starting with "0b" until the "ac" end marker hands a
     * copy to saveHistoryRecord.
     */
    private List<String[]> mHistoryRecordsList = new ArrayList<>();
    /**
     * Outstanding steps of a database re-upload: one for the whole stream plus one per page sent;
     * finishDbUploadStep counts down and deletes the rows at zero.
     */
    private int mDbUploadPending;
    /**
     * Set when any page of the database re-upload fails, which keeps the stored rows.
     */
    private boolean mDbUploadFailed;
    private BaseDialog mUploadDialog;
    /**
     * Non-null while a location lookup for a live record is pending; saveOneRecord starts no new
     * lookup until it is cleared.
     */
    private LocationHelper mAmapLocationHelper;
    private PopupWindow mOfflinePop;
    private PopupWindow mConnectBtPop;
    /**
     * Static, so it outlives this instance. initData and pollRealTimeData treat only TYPE_BT as
     * BLE, while the reconnect event also treats TYPE_BT_2_4 as BLE.
     */
    public static Constant.VSON_DEVICE_CONNECT_TYPE vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT;
    private QueryPhotoEquipmentBean queryPhotoEquipmentSettingsBean;

    private String mDeviceId;
    private String mBtType;
    private String mBtAddress;
    /**
     * Taken from the settings bean, 1 when the bean carries no value.
     */
    private int commTime = 1;

    /**
     * Method-reference wrappers that the "aa" reply hands to postDelayed.
     */
    private void requestMeasurementIntervalDeferred() {
        requestMeasurementInterval();
    }

    private void requestHistoryDeviceInfoDeferred() {
        requestHistoryDeviceInfo();
    }

    /**
     * Dismisses the upload dialog when shown and drops the reference in every case, so the next
     * showUploadDialog builds a new one; a failing dismiss is only logged.
     */
    private void dismissUploadDialog() {
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.error("mUploadDialog:" + e.toString());
        } finally {
            mUploadDialog = null;
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    /**
     * The base class gets the BLE address that initView read from the intent.
     */
    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }

    /**
     * Reads the fields initView fills from the extras. A gateway MAC selects gateway mode,
     * otherwise BLE. With an address it loads the latest server values, in gateway mode also the
     * frame settings, and re-uploads stored rows when the network is up. BLE mode then starts a
     * connection, and gateway mode asks the server whether the device is online.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //有网关Mac，说明是走的网关方式连接设备；没有网关Mac说明直接蓝牙连接
        if (!TextUtils.isEmpty(gateWayMac)) {
            vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4;
        } else {
            vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT;
        }
        if (!TextUtils.isEmpty(mBtAddress)) {
            query8215MostRecentlyDetailRecords(mBtAddress);
            if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT != vsonDeviceConnectType) {
                query8215PhotoEquipment(mDeviceId);
            }
            final boolean connected = NetworkUtils.isNetworkAvailable(this);
            if (connected) {
                uploadDbRecords(mBtAddress);
            }
        }
        if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT == vsonDeviceConnectType) {
            startConnectBt();
        } else {
            queryEquipmentOne(mDeviceId);
        }
    }


    /**
     * Builds "yyyy-MM-dd HH:mm:00" from a frame: chars[1] is a hex offset added to 2000, chars[2]
     * to chars[5] are hex month, day, hour and minute padded to two digits, and seconds are always
     * 00. For example chars[2] = "0c" and chars[5] = "2d" give month "12" and minute "45". A
     * non-hex element throws NumberFormatException.
     */
    private String getRecordDate(String[] chars) {
        final StringBuilder dateSb;
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
            dateSb = mDateSb;
        } else {
            dateSb = mDateSb;
            dateSb.setLength(0);
        }
        return dateSb.append(Integer.valueOf(chars[1], 16) + 2000)
                .append("-").append(mDecimalFormat.format(Long.valueOf(chars[2], 16)))
                .append("-").append(mDecimalFormat.format(Long.valueOf(chars[3], 16)))
                .append(" ").append(mDecimalFormat.format(Long.valueOf(chars[4], 16)))
                .append(":").append(mDecimalFormat.format(Long.valueOf(chars[5], 16)))
                .append(":00")
                .toString();
    }

    /**
     * Turns one frame into upload records: type 2 from hex chars[6]+chars[7] divided by 10, type 3
     * from chars[8]+chars[9] divided by 10, type 13 from chars[10], and type 12 only when
     * chars[11] is not 1. For example "01" and "0f" give 0x010f = 271, sent as "27.1". Without
     * both coordinates the constructor taking the context is used; otherwise every record carries
     * the coordinates.
     */
    private List<UploadRecordBean> getRecordList(String[] chars, String time, String longitude, String latitude) {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            if (Integer.parseInt(chars[11], 16) == 1) {//人存在
                return Arrays.asList(
                        new UploadRecordBean("2", mBtAddress, String.valueOf(Integer.parseInt(chars[6].concat(chars[7]), 16) / 10.0f), time, this),
                        new UploadRecordBean("3", mBtAddress, String.valueOf(Integer.parseInt(chars[8].concat(chars[9]), 16) / 10.0f), time, this),
                        new UploadRecordBean("13", mBtAddress, String.valueOf(Integer.parseInt(chars[10], 16)), time, this));
            } else {//人不存在
                // Type 12 is 1 when chars[11] is 0 and 0 for any other value apart from 1.
                return Arrays.asList(
                        new UploadRecordBean("2", mBtAddress, String.valueOf(Integer.parseInt(chars[6].concat(chars[7]), 16) / 10.0f), time, this),
                        new UploadRecordBean("3", mBtAddress, String.valueOf(Integer.parseInt(chars[8].concat(chars[9]), 16) / 10.0f), time, this),
                        new UploadRecordBean("12", mBtAddress, String.valueOf(Integer.parseInt(chars[11], 16) == 0 ? 1 : 0), time, this),
                        new UploadRecordBean("13", mBtAddress, String.valueOf(Integer.parseInt(chars[10], 16)), time, this));
            }
        } else {
            if (Integer.parseInt(chars[11], 16) == 1) {//人存在
                return Arrays.asList(
                        new UploadRecordBean("2", mBtAddress, String.valueOf(Integer.parseInt(chars[6].concat(chars[7]), 16) / 10.0f), time, longitude, latitude),
                        new UploadRecordBean("3", mBtAddress, String.valueOf(Integer.parseInt(chars[8].concat(chars[9]), 16) / 10.0f), time, longitude, latitude),
                        new UploadRecordBean("13", mBtAddress, String.valueOf(Integer.parseInt(chars[10], 16)), time, longitude, latitude));
            } else {//人不存在
                return Arrays.asList(
                        new UploadRecordBean("2", mBtAddress, String.valueOf(Integer.parseInt(chars[6].concat(chars[7]), 16) / 10.0f), time, longitude, latitude),
                        new UploadRecordBean("3", mBtAddress, String.valueOf(Integer.parseInt(chars[8].concat(chars[9]), 16) / 10.0f), time, longitude, latitude),
                        new UploadRecordBean("12", mBtAddress, String.valueOf(Integer.parseInt(chars[11], 16) == 0 ? 1 : 0), time, longitude, latitude),
                        new UploadRecordBean("13", mBtAddress, String.valueOf(Integer.parseInt(chars[10], 16)), time, longitude, latitude));
            }
        }
    }

    /**
     * Flattens all frames into records without coordinates and emits them in pages of 40, then
     * completes. With 25 frames of four records, 100 records give (100 + 39) / 40 = 3 pages
     * covering 0–40, 40–80 and 80–100; an empty list emits nothing and just completes.
     */
    private void emitRecordChunks(List chunks, ObservableEmitter emitter) throws Exception {
        List list = new ArrayList();
        for (String[] chars : (List<String[]>) chunks) {
            list.addAll(getRecordList(chars, getRecordDate(chars), null, null));
        }
        final int size = list.size();
        final int CHUNK_SIZE = 40;
        int pageCount = (size + CHUNK_SIZE - 1) / CHUNK_SIZE;
        int start, end;
        for (int i = 0; i < pageCount; i++) {
            start = i * CHUNK_SIZE;
            end = Math.min(start + CHUNK_SIZE, size);
            Logger.debug(TAG, "开始位置：" + start + "；结束位置：" + end);
            emitter.onNext(new ArrayList<>(list.subList(start, end)));
        }
        emitter.onComplete();
    }

    /**
     * Uploads one page of records. chunks is the full frame list for a history upload and null for
     * a database re-upload, which decides what failure does and whether the completion hooks count
     * down mDbUploadPending.
     */
    private void insert8215HistoryRecords(List<UploadRecordBean> list, List<String[]> chunks) {
        Logger.debug(TAG, "8215HistoryRecords:" + GsonUtils.getInstance().getGson().toJson(list));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .uploadRecords(GsonUtils.getInstance().getGson().toJson(list))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // A reply with a non-zero retCode is handled as a failure.
                        if (dataResponse.getRetCode() != 0) {
                            onFailure(dataResponse.getRetCode(), null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        //上传失败，将历史记录保存到本地数据库
                        if (chunks != null) {
                            // If a page fails, the history frames of that page (those whose time
                            // one of its records carries) are written to the database. When
                            // chunks is null, as in the database re-upload, the stored rows are
                            // kept instead.
                            for (String[] chars : chunks) {
                                // Frame times and record times are both built by getRecordDate,
                                // which is what lets equals find the match.
                                String date = getRecordDate(chars);
                                for (UploadRecordBean record : list) {
                                    if (date.equals(record.getTime())) {
                                        saveToDb(date, chars);
                                        // Stops at the first match so each frame is saved once per
                                        // failed page.
                                        break;
                                    }
                                }
                            }
                        } else {
                            mDbUploadFailed = true;
                        }
                        // The page is a copy, so clearing it leaves the later pages as they are.
                        list.clear();
                        // mHistoryRecordsList is shared with the BLE reply handler, so frames
                        // collected after the copy was taken are dropped here as well.
                        mHistoryRecordsList.clear();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Each finished page closes the upload dialog.
                        dismissUploadDialog();
                        if (chunks == null) {
                            // In a database re-upload, this page's reply counts down one pending
                            // step.
                            finishDbUploadStep(mBtAddress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (chunks == null) {
                            finishDbUploadStep(mBtAddress);
                        }
                    }
                });
    }

    /**
     * Uploads the records of one live frame; success shows a toast and releases the location
     * helper, and failure stores the frame in the database.
     */
    private void insert8215Record(List<UploadRecordBean> records, String date, String[] chars) {
        Logger.debug(TAG, GsonUtils.getInstance().getGson().toJson(records));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .uploadRecords(GsonUtils.getInstance().getGson().toJson(records))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showSuccessToast(getString(R.string.record_saved_successfully));
                            if (null != mAmapLocationHelper) {
                                mAmapLocationHelper.destroy();
                                mAmapLocationHelper = null;
                            }
                        } else {
                            onFailure(dataResponse.getRetCode(), null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The record goes to the database, also when a failed lookup has already
                        // cleared the helper. Clearing the helper also lets the next saveOneRecord
                        // start a new lookup.
                        if (null != mAmapLocationHelper) {
                            mAmapLocationHelper.destroy();
                            mAmapLocationHelper = null;
                        }
                        saveToDb(date, chars);
                    }
                });

    }

    /**
     * Bottom-bar click handlers subscribed in setListener; the record button opens the record
     * screen with this activity's extras.
     */
    private void showRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    private void openRecordActivity(Object o) throws Exception {
        startActivity(Device8215RecordActivity.class, getIntent().getExtras());
    }

    private void showSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }

    /**
     * Reads the device identifiers from the intent extras, which must be present, and gives both
     * fragments the same extras. Only the realtime fragment is added here; setCurrentTab adds the
     * settings fragment the first time it is shown.
     */
    @Override
    public void initView() {
        Bundle args = getIntent().getExtras();

        mBtAddress = args.getString("btAddress"); //蓝牙地址
        gateWayMac = args.getString("gateWayMac");
        mDeviceId = args.getString("deviceId");//设备ID
        mBtType = args.getString("btType");//蓝牙类型
        btName = args.getString("btName");
        mHomeId = args.getString("homeId");

        BaseFragment realtimeFragment = Device8215RealtimeFragment.newFragment(args);
        BaseFragment settingsFragment = Device8215SettingsFragment.newFragment(args);
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    /**
     * Restarts polling, disposing any earlier timer first so only one runs. The first tick comes
     * after i units and later ones every 15 units of the same unit, so (0, SECONDS) polls at 0,
     * 15, 30 s and so on until destroy.
     */
    public void intervalGetRealTimeData(long i, TimeUnit unit) {
        if (null != this.mGetRealTimeDataDisposable) {
            this.mGetRealTimeDataDisposable.dispose();
            this.mGetRealTimeDataDisposable = null;
        }
        this.mGetRealTimeDataDisposable = Observable.interval(i, 15L, unit)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::pollRealTimeData);
    }


    /**
     * BLE mode writes the request only while connected; every other connect type, TYPE_BT_2_4
     * included, fetches the latest server values instead.
     */
    private void pollRealTimeData(Long aLong) throws Exception {
        if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT == vsonDeviceConnectType) {
            if (null != mWp8215BleConnectHelper && mWp8215BleConnectHelper.isConnected()) {
                requestCurrentDeviceInfo();//获取实时数据
            }
        } else {
            query8215MostRecentlyDetailRecords(mBtAddress);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results also go to the fragment found in the container.
        getSupportFragmentManager().findFragmentById(R.id.fl_device).onActivityResult(requestCode, resultCode, data);
        // Request code 10086 with RESULT_OK retries the BLE connection.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (mWp8215BleConnectHelper != null) {
                mWp8215BleConnectHelper.connect(mBtAddress);
            }
        }
    }

    private void reconnectBleDelayed() {
        mWp8215BleConnectHelper.connect(mBtAddress);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onBackPressed() {
        // Back on the settings tab returns to the realtime tab instead of leaving.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            // Leaving releases BLE and removes queued delayed tasks so none runs after the screen
            // is gone.
            relaseBle();
            getMessageHandler().removeAll();
        }
    }

    /**
     * Destroys the location lookup and releases the BLE helper, nulling both; callbacks and
     * commands that check for null then do nothing.
     */
    private void relaseBle() {
        if (null != mAmapLocationHelper) {
            mAmapLocationHelper.destroy();
            mAmapLocationHelper = null;
        }
        if (null != mWp8215BleConnectHelper) {
            mWp8215BleConnectHelper.release();
            mWp8215BleConnectHelper = null;
        }
    }

    /**
     * Dispatches a BLE reply by its first element, a two-character lowercase hex string.
     * Three-element replies with "03" as second element carry a value in the third, parsed as hex
     * and, for two of them, cached in SpUtils before being posted.
     */
    @Override
    public void characteristicChange(String[] characteristicChars) {
        switch (characteristicChars[0]) {
            case "0a": //请求温湿度数据
                // A one-element live reply carries nothing to parse.
                if (characteristicChars.length > 1) {
                    saveRecordIntervalTime(getRecordDate(characteristicChars), characteristicChars);
                }
                break;
            case "0b": //请求历史存储数据
                // History frames whose second element is "00" are skipped.
                if (!"00".equals(characteristicChars[1])) {
                    if (null != mHistoryRecordsList) {
                        mHistoryRecordsList.add(characteristicChars);
                    }
                }
                break;
            case "aa"://请求设备信息
                // This reply starts live polling at once; the interval and history requests are
                // written 200 ms and 700 ms later, not together with the poll.
                intervalGetRealTimeData(0, TimeUnit.SECONDS);
                getMessageHandler().postDelayed(this::requestMeasurementIntervalDeferred, 200L);
                getMessageHandler().postDelayed(this::requestHistoryDeviceInfoDeferred, 700L);
                break;
            case "ac"://请求历史存储设备信息
                // Only the exact reply [ac, 00, 00, 00, 00] ends the history; other "ac" replies
                // are ignored.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(characteristicChars))) {
                    Logger.debug(TAG, "读取历史数据完成");
                    if (BaseActivity.isEmpty(mHistoryRecordsList)) {
                        dismissUploadDialog();
                        return;
                    }
                    // A copy is handed over because the list is cleared right after, while the
                    // upload still runs.
                    saveHistoryRecord(new ArrayList<>(mHistoryRecordsList));
                    mHistoryRecordsList.clear();
                }
                break;
            case "ae": //请求离线时间间隔
                if (characteristicChars.length == 3 && "03".equals(characteristicChars[1])) {
                    // Parsed as hex, so "1e" becomes 30.
                    int retCode = Integer.parseInt(characteristicChars[2], 16);
                    SpUtils.put(this, mDeviceId,
                            SP_8215_OFFLINE_SAVE_RECORD_INTERVAL, retCode);
                    EventBus.getDefault().post(new String[]{Device8215Activity.SETTINGS_8215_REQUEST_OFFLINE_SAVE_INTERVAL, String.valueOf(retCode)});
                }
                break;
            case "af": //请求相框亮度
                if (characteristicChars.length == 3 && "03".equals(characteristicChars[1])) {
                    int retCode = Integer.parseInt(characteristicChars[2], 16);
                    EventBus.getDefault().post(new String[]{Device8215Activity.REQUEST_8215_LIGHT, String.valueOf(retCode)});
                }
                break;
            case "b1": //请求相框通讯间隔
                if (characteristicChars.length == 3 && "03".equals(characteristicChars[1])) {
                    int retCode = Integer.parseInt(characteristicChars[2], 16);
                    SpUtils.put(this, mDeviceId, SP_PHOTO_DISTANCE_INTERVAL,
                            retCode);
                    EventBus.getDefault().post(new String[]{Device8215Activity.SETTINGS_PHOTO_COMMUN_INSTANCE_INTERVAL, String.valueOf(retCode)});
                }
                break;
            case "fa"://开启wifi
                // Success is reported only for the exact reply fa 01 02.
                if (characteristicChars.length == 3 && "01".equals(characteristicChars[1]) && "02".equals(characteristicChars[2])) {
                    EventBus.getDefault().post(SWITCH_8215_BT_TO_WIFI_SUCCESS);
                }
                break;
        }
    }

    /**
     * With a network, zip pairs each page from emitRecordChunks with one 500 ms tick, so pages go
     * out no faster than one per half second; completion comes once the last page is emitted,
     * while replies may still be pending. Without a network every frame goes straight to the
     * database.
     */
    @SuppressLint("CheckResult")
    private void saveHistoryRecord(List<String[]> chunks) {
        final boolean connected = NetworkUtils.isNetworkAvailable(this);
        if (connected) {
            // 每 500 毫秒上传一批记录
            Observable<List<UploadRecordBean>> zip = Observable.zip(
                    Observable.<List<UploadRecordBean>>create(emitter -> emitRecordChunks(chunks, emitter)),
                    Observable.interval(500L, TimeUnit.MILLISECONDS),
                    (o, o2) -> o
            );
            zip = zip.compose(RxSchedulers.applySchedulers());
            zip.subscribe(new Observer<List<UploadRecordBean>>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSubscribe(Disposable d) {
                    // The dialog shows when the stream is subscribed, before the first page.
                    showUploadDialog();
                }

                @Override
                public void onComplete() {
                    Logger.debug(TAG, "上传完成");
                    getUiDelegate().showSuccessToast(getString(R.string.history_record_saved_successfully));
                    EventBus.getDefault().post(new String[]{QUERY_8215_TODAY_RECORDS});
                    dismissUploadDialog();
                }

                @Override
                public void onNext(List<UploadRecordBean> list) {
                    insert8215HistoryRecords(list, chunks);
                }
            });
        } else {
            for (String[] chars : chunks) {
                saveToDb(getRecordDate(chars), chars);
            }
            dismissUploadDialog();
        }
    }

    /**
     * Decides whether a live frame is stored: it is uploaded when its device time is at least five
     * minutes after the stored last save time. A last save at 10:00:00 and a frame at 10:04:00
     * differ by 240000 ms, below 300000, so the frame is only shown. chars[0] is overwritten with
     * a tag and the same array is posted, so subscribers get REALTIME_8215_DATA or
     * REALTIME_8215_DATA_INTERVAL.
     */
    private void saveRecordIntervalTime(String time, String[] chars) {

        final long lastRecordSaveTime = (long) SpUtils.get(this, mDeviceId,
                SP_8215_LAST_RECORD_SAVE_TIME_KEY, 0L);
        final long curSaveTime = DateUtils.parseTime(time, "yyyy-MM-dd HH:mm:ss");
        final long distanceTime = 1000 * 60 * UPLOAD_RECORD_INTERVAL_TIME;
        final boolean needSave = curSaveTime - lastRecordSaveTime >= distanceTime;
        if (needSave) {
            Logger.debug(TAG, "保存记录间隔时间到：保存记录！");
            chars[0] = REALTIME_8215_DATA_INTERVAL;
            saveOneRecord(time, chars);
            // The stored time advances when the save starts, so the next five minutes count from
            // this frame.
            SpUtils.put(this, mDeviceId,
                    SP_8215_LAST_RECORD_SAVE_TIME_KEY, curSaveTime);
        } else {
            chars[0] = REALTIME_8215_DATA;
        }
        EventBus.getDefault().post(chars);
    }

    /**
     * Online, a location lookup starts and its result or failure uploads the frame with or without
     * coordinates; a frame arriving while a lookup is pending is not stored. Offline the frame
     * goes to the database.
     */
    private void saveOneRecord(final String time, final String[] chars) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (null != mAmapLocationHelper) {
                return;
            }
            mAmapLocationHelper = new LocationHelper(this, true) {
                @Override
                public void onLocationChanged(Location location) {
                    Logger.debug(TAG, "saveOnRecord GET Location......");
                    // The helper may already be released by relaseBle or an upload result, in
                    // which case the callback does nothing.
                    if (null == mAmapLocationHelper) {
                        return;
                    }
                    Logger.debug(TAG, "Location longitude:" + location.getLongitude()
                            + "---latitude:" + location.getLatitude());
                    insert8215Record(getRecordList(chars, time,
                            String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude())), time, chars);
                }

                @Override
                public void onLocationFailed() {
                    if (null == mAmapLocationHelper) {
                        return;
                    }
                    mAmapLocationHelper.destroy();
                    mAmapLocationHelper = null;
                    insert8215Record(getRecordList(chars, time, null, null), time, chars);
                }
            };
        } else {
            saveToDb(time, chars);
        }
    }

    /**
     * Once the descriptor write for this UUID is reported, the phone's clock is sent to the
     * device.
     */
    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        if (null != mWp8215BleConnectHelper && "0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
            sendTimeInfoDevice();
        }
    }

    /**
     * Writes 0xaa followed by year minus 2000, month, day, hour, minute and second, one byte each.
     * Calendar months start at 0, hence the +1, so the twelfth month goes out as 0x0c.
     */
    private void sendTimeInfoDevice() {
        if (mWp8215BleConnectHelper != null) {
            Calendar cal = Calendar.getInstance();
            final byte[] date = {(byte) 0xaa,
                    (byte) ((cal.get(Calendar.YEAR) - 2000) & 0xFF),
                    (byte) ((cal.get(Calendar.MONTH) + 1) & 0xFF),
                    (byte) (cal.get(Calendar.DAY_OF_MONTH) & 0xFF),
                    (byte) (cal.get(Calendar.HOUR_OF_DAY) & 0xFF),
                    (byte) (cal.get(Calendar.MINUTE) & 0xFF),
                    (byte) (cal.get(Calendar.SECOND) & 0xFF)};
            mWp8215BleConnectHelper.write(date);
        }
    }

    /**
     * Stores one frame as a row with the same scaling as getRecordList, keeping chars[10] and
     * chars[11] as raw integers. Any parse or insert error is printed and the frame is dropped.
     */
    private void saveToDb(String time, String[] chars) {
        try {
            Records8215Table Records8215Table = new Records8215Table(
                    mBtAddress, DateUtils.parseTime(time, "yyyy-MM-dd HH:mm:ss"), Integer.parseInt(chars[6].concat(chars[7]), 16) / 10.0f,
                    Integer.parseInt(chars[8].concat(chars[9]), 16) / 10.0f,
                    Integer.parseInt(chars[10], 16),
                    Integer.parseInt(chars[11], 16));
            RecordDbHelper.insert(Records8215Table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds upload records from every stored row for the address and pages them by 40 like
     * emitRecordChunks. A row with move 0 adds a type 12 record with value 1; other rows give
     * three records. No rows means no pages and an immediate completion.
     */
    private void emitDbRecordChunks(String btAddress, ObservableEmitter emitter) throws Exception {
        List list = new ArrayList();
        for (Records8215Table records8215Table : RecordDbHelper.queryByMac(btAddress)) {
            String tempTime = DateUtils.formatTime(records8215Table.getTime(), "yyyy-MM-dd HH:mm:ss");
            list.add(new UploadRecordBean("2", mBtAddress, String.valueOf(records8215Table.getTemperature()), tempTime, this));
            list.add(new UploadRecordBean("3", mBtAddress, String.valueOf(records8215Table.getHumidity()), tempTime, this));
            if (records8215Table.getMove() == 0) { //0:无人
                list.add(new UploadRecordBean("12", mBtAddress, String.valueOf(1), tempTime, this));
            }
            list.add(new UploadRecordBean("13", mBtAddress, String.valueOf(records8215Table.getBrightness()), tempTime, this));
        }
        final int size = list.size();
        final int CHUNK_SIZE = 40;
        int pageCount = (size + CHUNK_SIZE - 1) / CHUNK_SIZE;
        int start, end;
        for (int i = 0; i < pageCount; i++) {
            start = i * CHUNK_SIZE;
            end = Math.min(start + CHUNK_SIZE, size);
            Logger.debug(TAG, "开始位置：" + start + "；结束位置：" + end);
            emitter.onNext(new ArrayList<>(list.subList(start, end)));
        }
        emitter.onComplete();
    }

    /**
     * Re-uploads stored rows one page per 500 ms tick. onSubscribe sets pending to 1 for the
     * stream, each page adds one, and each reply's completion plus the stream's completion count
     * down. With 3 pages pending rises to 4, and the rows are deleted only when the fourth step
     * ends with no failed page.
     */
    @SuppressLint("CheckResult")
    private void uploadDbRecords(String btAddress) {
        Observable<List<UploadRecordBean>> zip = Observable.zip(
                Observable.<List<UploadRecordBean>>create(emitter -> emitDbRecordChunks(btAddress, emitter)),
                Observable.interval(500L, TimeUnit.MILLISECONDS),
                (list, aLong) -> list)
                .compose(RxSchedulers.applySchedulers());
        zip.subscribe(new Observer<List<UploadRecordBean>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                mDbUploadPending = 1;
                mDbUploadFailed = false;
                showUploadDialog();
            }

            @Override
            public void onComplete() {
                Logger.debug(TAG, "上传完成");
                EventBus.getDefault().post(new String[]{QUERY_8215_TODAY_RECORDS});
                // All stored rows for this address are deleted once every page has been emitted
                // and every reply has ended without failure.
                finishDbUploadStep(btAddress);
                dismissUploadDialog();
            }

            @Override
            public void onNext(List<UploadRecordBean> list) {
                mDbUploadPending++;
                insert8215HistoryRecords(list, null);
            }
        });
    }

    /**
     * Counts down one step; at zero, with no failed page, every stored row for the address is
     * deleted.
     */
    private void finishDbUploadStep(String btAddress) {
        if (--mDbUploadPending == 0 && !mDbUploadFailed) {
            RecordDbHelper.deleteByMac(btAddress);
        }
    }

    /**
     * Besides the failure event, posts the cached server values for types 2, 3, 13 and 15; a type
     * the server did not return is posted as null.
     */
    @Override
    public void onConnectedFail() {
        Logger.debug(TAG, "设备蓝牙连接失败！");

        EventBus.getDefault().post(new String[]{CONNECT_8215_DEVICE_FAILURE});
        if (null != mMostRecentlyDetailRecordsMap) {
            EventBus.getDefault().post(new String[]{Device8215Activity.QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS,
                    mMostRecentlyDetailRecordsMap.get(2),
                    mMostRecentlyDetailRecordsMap.get(3),
                    mMostRecentlyDetailRecordsMap.get(13),
                    mMostRecentlyDetailRecordsMap.get(15)});
        }
    }

    /**
     * Resets WeekUtils, announces the connection, then reads the frame brightness now and the
     * distance interval 100 ms later.
     */
    @Override
    public void onConnectedSuccess() {
        Logger.debug(TAG, "设备蓝牙连接成功！");
        WeekUtils.reset();

        EventBus.getDefault().post(new String[]{CONNECT_8215_DEVICE_SUCCESS});
        requestPhotoLight();//请求相框亮度
        getMessageHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestCommunDistance();//请求相框间隔
            }
        }, 100);
    }

    /**
     * Stops polling, announces the disconnect and, when the helper reports that a reconnect is
     * needed, posts RE_CONNECT_8215_DEVICE for onEventMainThread to handle.
     */
    @Override
    public void onDisConnected() {

        Logger.debug(TAG, "设备蓝牙连接断开！");
        if (null != mGetRealTimeDataDisposable) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        EventBus.getDefault().post(new String[]{DISCONNECT_8215_DEVICE});
        if (mWp8215BleConnectHelper != null && mWp8215BleConnectHelper.needReconnect()) {
            EventBus.getDefault().post(new String[]{Device8215Activity.RE_CONNECT_8215_DEVICE});
        }
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    /**
     * Registers for EventBus before wiring the bottom bar; onDestroy unregisters.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(this::showRealtimeTab);
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(this::openRecordActivity);
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(this::showSettingsTab);
    }

    /**
     * Same release as leaving through back, plus the EventBus unregister.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        relaseBle();
        getMessageHandler().removeAll();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 在主线程处理 EventBus 消息
     *
     * @param events 第一个元素为消息标识，其余为参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] events) {
        switch (events[0]) {
            // Bluetooth being switched on is handled like a reconnect request.
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case RE_CONNECT_8215_DEVICE: {//重新连接
                // Gateway modes ask the server for the device status; TYPE_BT and TYPE_BT_2_4 work
                // on the BLE helper.
                if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT != vsonDeviceConnectType &&
                        vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT_2_4) {//蓝牙的情况下，不查询网关信息
                    queryEquipmentOne(mDeviceId);
                } else {
                    if (null != mWp8215BleConnectHelper) {
                        if (!mWp8215BleConnectHelper.isConnected()) {
                            // A stale link is closed before a new connect is tried 1 s later.
                            mWp8215BleConnectHelper.disconnect();
                            //尝试连接设备
                            getMessageHandler().postDelayed(this::reconnectBleDelayed, 1000L);
                        } else {
                            EventBus.getDefault().post(new String[]{CONNECT_8215_DEVICE_SUCCESS});
                        }
                    } else {
                        // The helper exists only after startConnectBt, so in gateway mode the
                        // offline pop-up offers the choices.
                        showOfflinePop(containerLayout);
                    }
                }
                break;
            }
            case "ON_BACK_PRESSED_8215_SETTING": {
                setCurrentTab(0);
                break;
            }
            case SETTINGS_8215_QEQUEST_DATA: {//请求相关设置信息
                query8215PhotoEquipment(mDeviceId);
                break;
            }
            case UPDATE_SETTINGS_8215_DATA: {
                // events[1] holds the settings as JSON; commTime falls back to 1 and polling
                // restarts at once.
                this.queryPhotoEquipmentSettingsBean = GsonUtils.getInstance().getGson().fromJson(events[1], QueryPhotoEquipmentBean.class);
                if (null != queryPhotoEquipmentSettingsBean) {
                    this.commTime = queryPhotoEquipmentSettingsBean.getCommTime() != null ?
                            queryPhotoEquipmentSettingsBean.getCommTime().intValue() : 1;
                }
                intervalGetRealTimeData(0L, TimeUnit.SECONDS);
                break;
            }
            case SHOW_8215_OFFLINE_POP:
                showOfflinePop(containerLayout);
                break;

            case SET_PHOTO_COMMUN_DISTANCE: { //设置相框间隔
                // Each device command below needs a live BLE link; without one a warning toast
                // shows and the handler returns.
                if (mWp8215BleConnectHelper == null || !mWp8215BleConnectHelper.isConnected()) {
                    getUiDelegate().showToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                    return;
                }
                if (!TextUtils.isEmpty(events[1])) {
                    // events[1] must be a decimal integer, and only its low byte reaches the
                    // device.
                    setPhotoCommunDistance(Integer.parseInt(events[1]));
                }
                break;
            }
            case SET_PHOTO_LIGHT: { //设置相框亮度
                if (mWp8215BleConnectHelper == null || !mWp8215BleConnectHelper.isConnected()) {
                    getUiDelegate().showToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                    return;
                }
                if (!TextUtils.isEmpty(events[1])) {
                    setPhotoLight(Integer.parseInt(events[1]));
                }
                break;
            }
            case SETTINGS_8215_SET_OFFLINE_SAVE_INTERVAL: {//保存离线间隔时间
                if (mWp8215BleConnectHelper == null || !mWp8215BleConnectHelper.isConnected()) {
                    getUiDelegate().showToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                    return;
                }
                if (!TextUtils.isEmpty(events[1])) {
                    setMeasurementInterval(Integer.parseInt(events[1]));
                }
                break;
            }
            case SWITCH_8215_BT_TO_WIFI: {//开启wifi
                if (mWp8215BleConnectHelper == null || !mWp8215BleConnectHelper.isConnected()) {
                    getUiDelegate().showToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                    return;
                }
                requestSwitchBt2Wifi();
                break;
            }
        }
    }

    /**
     * Drops the saved fragment state so a recreated activity does not restore old fragments next
     * to the ones initView adds.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * The reply comes back through characteristicChange under "b1".
     */
    public void requestCommunDistance() {
        if (null != mWp8215BleConnectHelper) {
            final byte[] date = {(byte) 0xb1, (byte) 0x02};
            mWp8215BleConnectHelper.write(date);
        }
    }

    /**
     * Asks for stored history; 100 ms later the upload dialog opens if frames have already
     * arrived. Frames and the end marker come back as "0b" and "ac" replies.
     */
    public void requestHistoryDeviceInfo() {
        if (null != mWp8215BleConnectHelper) {
            final byte[] aclist = {(byte) 0xac};
            mWp8215BleConnectHelper.write(aclist);
            getMessageHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!BaseActivity.isEmpty(mHistoryRecordsList)) {
                        showUploadDialog();
                    }
                }
            }, 100L);
        }
    }

    /**
     * Requests use second byte 0x02 and the setters 0x01 with the same command byte;
     * characteristicChange accepts replies carrying "03".
     */
    public void requestMeasurementInterval() {
        if (null != mWp8215BleConnectHelper) {
            final byte[] date = {(byte) 0xae, (byte) 0x02};
            mWp8215BleConnectHelper.write(date);
        }
    }

    public void requestPhotoLight() {
        if (null != mWp8215BleConnectHelper) {
            final byte[] date = {(byte) 0xaf, (byte) 0x02};
            mWp8215BleConnectHelper.write(date);
        }
    }

    /**
     * Written on every BLE poll tick while connected.
     */
    public void requestCurrentDeviceInfo() {
        if (null != mWp8215BleConnectHelper) {
            final byte[] ab = {(byte) 0xab};
            mWp8215BleConnectHelper.write(ab);
        }
    }

    public void requestSwitchBt2Wifi() {
        if (null != mWp8215BleConnectHelper) {
            final byte[] fa = {(byte) 0xfa, (byte) 0x01, (byte) 0x02};
            mWp8215BleConnectHelper.write(fa);
        }
    }

    /**
     * Switches tabs by hiding the current fragment and showing the target, adding it on first use;
     * asking for the current index does nothing. The index is updated before commit, and the
     * status bar style follows the new tab.
     */
    public void setCurrentTab(int index) {
        if (index != mFragmentIndex) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[index]);
            }
            try {
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
                // 设置页与其它页使用不同的状态栏样式
                if (mFragmentIndex == 1) {
                    StatusBarUtils.applySettingsStyle(this);
                } else {
                    StatusBarUtils.applyDefaultStyle(this);
                }
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    /**
     * 设置离线保存间隔
     *
     * @param time 间隔
     */
    public void setMeasurementInterval(int time) {
        if (null != mWp8215BleConnectHelper) {
            // The value is masked to one byte, so 300 is sent as 300 & 0xff = 44.
            final byte[] data = {(byte) 0xae, (byte) 0x01, (byte) (time & (0xff))};
            mWp8215BleConnectHelper.write(data);
        }
    }

    public void setPhotoCommunDistance(int communDistance) {
        if (null != mWp8215BleConnectHelper) {
            final byte[] data = {(byte) 0xb1, (byte) 0x01, (byte) (communDistance & (0xff))};
            mWp8215BleConnectHelper.write(data);
        }
    }

    public void setPhotoLight(int light) {
        if (null != mWp8215BleConnectHelper) {
            final byte[] data = {(byte) 0xaf, (byte) 0x01, (byte) (light & (0xff))};
            mWp8215BleConnectHelper.write(data);
        }
    }

    /**
     * Fetches the latest server values for the date DateUtils.getTodayDate returns. The first
     * record's time becomes the last save time that saveRecordIntervalTime compares against, so a
     * recent server record delays the next live upload. Values are cached by data type and posted
     * at once only outside TYPE_BT mode.
     */
    private void query8215MostRecentlyDetailRecords(String mBtAddress) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryMostRecentlyDetailRecords(DateUtils.getTodayDate(false, false), mBtAddress)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<MostRecentlyDetailRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> dataResponse) {
                        if (dataResponse.getRetCode() != 0) {
                            return;
                        }
                        List<MostRecentlyDetailRecordsBean.RecordsListBean> records = dataResponse.getResult().getRecordsList();
                        if (BaseActivity.isEmpty(records)) {
                            return;
                        }
                        final long recordSaveTime = DateUtils.parseTime(records.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                        SpUtils.put(Device8215Activity.this, mDeviceId, SP_8215_LAST_RECORD_SAVE_TIME_KEY, recordSaveTime);
                        for (MostRecentlyDetailRecordsBean.RecordsListBean record : records) {
                            mMostRecentlyDetailRecordsMap.put(record.getDataType(), record.getValue());
                        }
                        if (Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT == vsonDeviceConnectType) {
                            return;
                        }
                        if (null != mMostRecentlyDetailRecordsMap) {
                            EventBus.getDefault().post(new String[]{Device8215Activity.QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS,
                                    mMostRecentlyDetailRecordsMap.get(2),
                                    mMostRecentlyDetailRecordsMap.get(3),
                                    mMostRecentlyDetailRecordsMap.get(13),
                                    mMostRecentlyDetailRecordsMap.get(15)});
                        }
                    }
                });
    }

    //查询相框设置
    private void query8215PhotoEquipment(String mDeviceId) {
        // Caches the server's frame settings, stores the offline save time when present, and posts
        // the settings as JSON for subscribers.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryPhotoEquipment(mDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryPhotoEquipmentBean>>(this, true, "") {
                    @Override
                    public void onSuccess(DataResponse<QueryPhotoEquipmentBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            if (dataResponse.getResult() == null) {
                                return;
                            }
                            queryPhotoEquipmentSettingsBean = dataResponse.getResult();
                            if (queryPhotoEquipmentSettingsBean.getOfflineSavingTime() != null) {
                                SpUtils.put(Device8215Activity.this, Device8215Activity.this.mDeviceId, SP_8215_OFFLINE_SAVE_RECORD_INTERVAL,
                                        queryPhotoEquipmentSettingsBean.getOfflineSavingTime());
                            }
                            EventBus.getDefault().post(new String[]{FINISH_SETTINGS_8215_QEQUEST_DATA,
                                    GsonUtils.getInstance().getGson().toJson(queryPhotoEquipmentSettingsBean)});
                        }
                    }
                });
    }

    /**
     * Asks the server for the device record: status "0" switches to gateway mode, announces the
     * device name and starts polling, and any other status opens the offline pop-up. A missing
     * result or id ends quietly.
     */
    private void queryEquipmentOne(String mDeviceId) {
        if (TextUtils.isEmpty(mDeviceId)) {
            getUiDelegate().showToast("查询设备失败，id错误", ToastDialog.Type.ERROR);
            return;
        }
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryEquipmentOne(mDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JsonObject>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            if (dataResponse.getResult() == null) {
                                return;
                            }
                            if (dataResponse.getResult().get("id") == null) {
                                return;
                            }


                            dataResponse.getResult().get("id").getAsString();
                            String name = dataResponse.getResult().get("name").getAsString();
                            dataResponse.getResult().get("mac").getAsString();
                            dataResponse.getResult().get("type").getAsString();
                            String status = dataResponse.getResult().get("status").getAsString();
                            //在线，则通过网关定时获取实时数据
                            if ("0".equals(status)) {
                                vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4;

                                EventBus.getDefault().post(new String[]{Device8215Activity.CONNECT_8215_DEVICE_SUCCESS, name});
                                if (null != queryPhotoEquipmentSettingsBean) {
                                    commTime = queryPhotoEquipmentSettingsBean.getCommTime() != null ?
                                            queryPhotoEquipmentSettingsBean.getCommTime().intValue() : 1;
                                }
                                intervalGetRealTimeData(0L, TimeUnit.SECONDS);
                            } else {
                                //离线，弹出离线提示框
                                showOfflinePop(containerLayout);
                            }
                        }
                    }
                });
    }

    /**
     * 尝试连接蓝牙设备
     */
    private void startConnectBt() {
        // The helper is created once and reused; the connect itself runs 200 ms later through the
        // message handler.
        if (null == mWp8215BleConnectHelper) {
            mWp8215BleConnectHelper = new BleConnectHelper(Device8215Activity.this);
            mWp8215BleConnectHelper.setConnectCallback(this);
        }
        //尝试连接设备
        getMessageHandler().postDelayed(() -> reconnectBle(), 200L);
    }

    private void reconnectBle() {
        if (null != mWp8215BleConnectHelper) {
            mWp8215BleConnectHelper.connect(mBtAddress);
        }
    }


    /**
     * Built on first use and reused; the window is dimmed to 0.5 alpha when the pop-up is built
     * and set back to 1 on each dismiss. A touch outside closes it.
     */
    private void showOfflinePop(View containerLayout) {
        if (null == mOfflinePop) {
            View v = LayoutInflater.from(this).inflate(R.layout.pop_8215_device_offline, null);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            mOfflinePop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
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
                public void onClick(View v) {
                    if (null != mOfflinePop) {
                        mOfflinePop.dismiss();
                    }
                    // Every button closes the pop-up first. Back switches to TYPE_BT_2_4 and
                    // reports a failure with the device name, finish opens the connect type screen
                    // with an empty address and closes this one, and the BLE button opens the
                    // second pop-up.
                    switch (v.getId()) {
                        case R.id.iv_8215_offline_back:
                            vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT_2_4;
                            EventBus.getDefault().post(new String[]{Device8215Activity.CONNECT_8215_DEVICE_FAILURE, btName});
                            break;
                        case R.id.bt_8215_offline_finish:
                            Bundle bundle = new Bundle();
                            bundle.putString("childDeviceName", btName);
                            bundle.putString("deviceType", "8215");
                            bundle.putString("homeId", mHomeId);
                            bundle.putString("btAddress", "");
                            startActivity(DeviceConnectTypeSelectActivity.class, bundle);
                            finish();
                            break;
                        case R.id.bt_8215_offline_connect_bt:
                            showConnectBtPop(Device8215Activity.this.containerLayout);
                            break;
                        default:
                            break;
                    }
                }
            };
            v.findViewById(R.id.iv_8215_offline_back).setOnClickListener(listener);
            v.findViewById(R.id.bt_8215_offline_finish).setOnClickListener(listener);
            v.findViewById(R.id.bt_8215_offline_connect_bt).setOnClickListener(listener);

            mOfflinePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        mOfflinePop.showAtLocation(containerLayout, Gravity.CENTER, 0, 0);
    }


    /**
     * Same lazy build and dimming as the offline pop-up; its button switches to TYPE_BT_2_4 and
     * starts a BLE connection, which the reconnect event then also treats as BLE.
     */
    private void showConnectBtPop(View containerLayout) {
        if (null == mConnectBtPop) {
            View v = LayoutInflater.from(this).inflate(R.layout.pop_8215_device_switch_bt, null);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            mConnectBtPop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            mConnectBtPop.setBackgroundDrawable(new BitmapDrawable());
            mConnectBtPop.setOutsideTouchable(true);
            mConnectBtPop.setFocusable(true);
            mConnectBtPop.setTouchable(true);
            mConnectBtPop.update();
            mConnectBtPop.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        mConnectBtPop.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.bt_8215_switch_bt_know:
                            if (null != mConnectBtPop) {
                                mConnectBtPop.dismiss();
                            }
                            vsonDeviceConnectType = Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT_2_4;//表示目前是用蓝牙连接8215
                            startConnectBt();//开始连接蓝牙
                            break;
                        default:
                            break;
                    }
                }
            };
            v.findViewById(R.id.bt_8215_switch_bt_know).setOnClickListener(listener);

            mConnectBtPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        mConnectBtPop.showAtLocation(containerLayout, Gravity.CENTER, 0, 0);
    }


    /**
     * Built once per dismiss cycle and not cancelable by the user; it is not shown while the
     * activity is finishing.
     */
    private void showUploadDialog() {
        if (null == mUploadDialog) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait)).create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        if (!(this.isFinishing()) && null != mUploadDialog) {
            this.mUploadDialog.show();
        }
    }
}
