/*
 * Runs the screen for a Bluetooth device that reports PM2.5, temperature, humidity, TVOC, HCHO,
 * CO2, pressure and elevation. It connects through BleConnectHelper, writes byte commands, parses
 * hex-string reply frames in characteristicChange, and hands results on as String[] events whose
 * element 0 is one of the key constants. After a connection, a descriptor write leads to an MTU
 * request, then a time sync, then an "aa" reply. That reply starts the history read (or a clear on
 * first add), a 10-second poll of current readings and a read of the measurement interval.
 * Readings are uploaded as eight typed UploadRecordBean items per frame in 40-item batches; frames
 * that cannot be uploaded go to the RecordDbHelper table, which initData re-sends on a later
 * start. Server settings cached in mostRecently6150SettingsBean are pushed to the device once per
 * doNeedSetParams cycle, with writes spaced 200 ms apart.
 */
package com.pritarel.smarthome.ui.home.activity.wp6150;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import common.log.util.Logger;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.MostRecently6150SettingsBean;
import com.pritarel.smarthome.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.bean.Records6150Table;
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
import com.pritarel.smarthome.library.util.ActivityStack;
import com.pritarel.smarthome.library.util.DateUtils;
import com.pritarel.smarthome.library.util.GsonUtils;
import com.pritarel.smarthome.library.util.LocationHelper;
import com.pritarel.smarthome.library.util.NetworkUtils;
import com.pritarel.smarthome.library.util.RecordDbHelper;
import com.pritarel.smarthome.library.util.RxSchedulers;
import com.pritarel.smarthome.library.util.SpUtils;
import com.pritarel.smarthome.library.util.WeekUtils;
import com.pritarel.smarthome.ui.home.fragment.wp6150.Device6150RealtimeFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp6150.Activity6150ViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.b0;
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
 * Implements BleConnectHelper.BleConnectCallback, so the helper created in initData reports
 * connection state, descriptor writes, MTU changes and reply frames back to the methods of this
 * class.
 */
public class Device6150Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {

    private static final String TAG = Device6150Activity.class.getSimpleName();
    /**
     * The keys below go in element 0 of the String[] given to EventBus, and any values follow,
     * e.g. [SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT, interval].
     */
    public static final String CONNECT_6150_DEVICE_SUCCESS = "Device6150Activity.CONNECT_6150_DEVICE_SUCCESS";
    public static final String CONNECT_6150_DEVICE_FAILURE = "Device6150Activity.CONNECT_6150_DEVICE_FAILURE";
    public static final String DISCONNECT_6150_DEVICE = "Device6150Activity.DISCONNECT_6150_DEVICE";
    public static final String RE_CONNECT_6150_DEVICE = "Device6150Activity.RE_CONNECT_6150_DEVICE";
    public static final String REALTIME_6150_DATA = "Device6150Activity.REALTIME_6150_DATA";
    public static final String REALTIME_6150_DATA_INTERVAL = "Device6150Activity.REALTIME_6150_DATA_INTERVAL";
    public static final String READ_6150_SET_OFFLINE_SAVE_INTERVAL = "Device6150Activity.READ_6150_SET_OFFLINE_SAVE_INTERVAL";
    public static final String SETTINGS_6150_CORRECT = "Device6150Activity.SETTINGS_6150_CORRECT";
    public static final String SETTINGS_6150_DELETE_DEVICE = "Device6150Activity.SETTINGS_6150_DELETE_DEVICE";
    public static final String SETTINGS_6150_UPDATE_DEVICE_NAME = "Device6150Activity.SETTINGS_6150_UPDATE_DEVICE_NAME";
    public static final String SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL = "Device6150Activity.SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL";
    public static final String SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT = "Device6150Activity.SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT";
    public static final String QUERY_6150_TODAY_RECORDS = "Device6150Activity.QUERY_6150_TODAY_RECORDS";
    public static final String QUERY_6150_MOST_RECENTLY_DETAIL_RECORDS = "Device6150Activity.QUERY_6150_MOST_RECENTLY_DETAIL_RECORDS";
    /**
     * Prefix of the SpUtils key that holds the epoch-millisecond time of the last saved record;
     * mDeviceId is appended to it.
     */
    public static final String SP_6150_LAST_RECORD_SAVE_TIME_KEY = "6150_last_record_save_time_";
    /**
     * Fallbacks used by setBtServerSettings when the server gives an empty humidity or PM2.5
     * value.
     */
    public static final String DEFAULT_6150_HUM_VALUE = "60";
    public static final String DEFAULT_6150_PM25_VALUE = "40";

    /**
     * Index into mFragments of the fragment now shown; mFragments holds only index 0, so
     * setCurrentTab(0) from the bottom bar returns at once while that fragment is visible.
     */
    private int mFragmentIndex;
    private BaseFragment[] mFragments;
    /**
     * ble connect helper
     */
    private BleConnectHelper mWp6150BleConnectHelper;
    /**
     * Pads month, day, hour and minute to two digits in getRecordDate, so 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Reused by getRecordDate, which empties it before building each date string.
     */
    private StringBuilder mDateSb = new StringBuilder();

    private Activity6150ViewModel activity6150ViewModel;
    /**
     * Car voltage in volts, refreshed from elements 6 and 7 of each 0a or 0b frame and passed to
     * the settings screen.
     */
    private float mCarVol;
    private String mBtType;
    private String mDeviceId;
    private String mBtAddress;  // 蓝牙地址
    /**
     * Latest server value for each data type 1 to 8, filled by query6150MostRecentlyDetailRecords.
     */
    private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(8);
    /**
     * Collects raw 0b history frames until the frame [ac, 00, 00, 00, 00] arrives; a copy is then
     * saved and this list is cleared.
     */
    private List<String[]> mHistoryRecordsList = new ArrayList<>();
    /**
     * Built lazily by showUploadDialog and set back to null by dismissUploadDialog, so each show
     * after a dismiss creates a new dialog.
     */
    private BaseDialog mUploadDialog;
    /**
     * When true, the "aa" reply clears the device's history instead of reading it.
     */
    private boolean mIsFirstAdd; //设备是否第一次添加
    private String mDeviceName = "";
    private boolean doConnect = false;

    private static final int UPLOAD_RECORD_INTERVAL_TIME = 5;//记录上传时间间隔，5分钟;

    /**
     * Set only while a saveOneRecord location lookup and its upload are in progress; while it is
     * set, saveOneRecord starts no second lookup.
     */
    private LocationHelper mAmapLocationHelper;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // In the bottom bar, realtime selects tab 0, while record and settings open their own
        // activities with this screen's extras.
        EventBus.getDefault().v(this);
        // realtime
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .D5(this::switchToRealtimeTab);
        // record
        rxClickById(R.id.rl_device_bottom_bar_record)
                .D5(this::openRecordActivity);
        // settings
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .D5(this::openSettingsActivity);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // btName is read from the intent directly; the other values come from the extras bundle,
        // which is also passed whole to the realtime fragment.
        mDeviceName = getIntent().getStringExtra("btName");
        mDeviceId = bundle.getString("deviceId");
        mIsFirstAdd = bundle.getBoolean("isFirstAdd", false);
        mBtAddress = bundle.getString("btAddress");
        mBtType = bundle.getString("btType");

        Device6150RealtimeFragment realtimeFragment = Device6150RealtimeFragment.newFragment(bundle);

        mFragments = new BaseFragment[]{realtimeFragment};

        // 添加显示第一个fragment
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();

        mFragmentIndex = 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a Bluetooth address, no server query or stored-row upload starts, but the device
        // connection below is still attempted.
        if (!TextUtils.isEmpty(mBtAddress)) {
            query6150MostRecentlyDetailRecords(mBtAddress);
            query6150PurifierEquipment();
            if (NetworkUtils.isNetworkAvailable(this)) {//有网络才上传数据
                uploadDbRecords(mBtAddress);
            }
        }
        // The helper reports back through the callback methods of this activity.
        mWp6150BleConnectHelper = new BleConnectHelper(this);
        mWp6150BleConnectHelper.setConnectCallback(this);
        // The first connect is deferred by 200 ms through the message handler.
        getMessageHandler().postDelayed(this::connectBtDevice, 200);

        activity6150ViewModel = ViewModelProviders.of(this).get(Activity6150ViewModel.class);

    }

    /**
     * Sends stored rows to the server and deletes them only when every batch is accepted. The
     * source is combined by W7 with f3(500 ms), and the combiner returns its first argument, so
     * observers get the batches themselves. mPendingDbBatches counts outstanding work. With two
     * batches it is 1 at subscribe and 3 after both onNext calls. It then drops by one for each
     * server reply and once in onComplete. The call that brings it to 0 deletes the rows unless a
     * reply failed.
     */
    @SuppressLint("CheckResult")
    private void uploadDbRecords(String mBtAddress) {
        Observable.W7(Observable.<List<UploadRecordBean>>q1(emitter -> emitDbRecordBatches(mBtAddress, emitter)),
                Observable.f3(500L, TimeUnit.MILLISECONDS),
                (o1, o2) -> o1)
                .compose(RxSchedulers.applySchedulers())
                .b(new Observer<List<UploadRecordBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // One pending count is held until every batch has been emitted.
                        mPendingDbBatches = 1;
                        mDbUploadFailed = false;
                        showUploadDialog();
                    }

                    @Override
                    public void onNext(List<UploadRecordBean> uploadRecordBeanList) {
                        // Counted before the request starts, so a fast reply cannot bring the
                        // count to 0 while further batches or onComplete are still due.
                        mPendingDbBatches++;
                        // null marks the batch as stored rows, which onHistoryBatchResult tracks
                        // through the counter instead of saving them again.
                        insert6150HistoryRecords(uploadRecordBeanList, null);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.log(TAG, "上传完成");
                        EventBus.getDefault().q(new String[]{QUERY_6150_TODAY_RECORDS});
                        // Local rows are deleted only after every batch has been accepted by the
                        // server. Any failed batch keeps them for a later start.
                        onHistoryBatchResult(true, null);
                        dismissUploadDialog();
                    }
                });
    }

    /**
     * Turns every stored row into eight beans, then emits subList views of 40 beans, which is five
     * rows per batch. The batch count is a ceiling division: 3 rows give 24 beans and (24 + 39) /
     * 40 = 1 batch, while 11 rows give 88 beans and batches of 40, 40 and 8. With no rows, only
     * onComplete is sent.
     */
    private void emitDbRecordBatches(String btAddress, b0<List<UploadRecordBean>> emitter) throws Exception {
        List<UploadRecordBean> uploadRecordBeanList = new ArrayList<>();
        List<Records6150Table> records6150TableList = RecordDbHelper.queryRecords(btAddress);
        for (Records6150Table records6150Table : records6150TableList) {
            String date = DateUtils.formatMillis(records6150Table.getTime(), "yyyy-MM-dd HH:mm:ss");
            // Type codes 1 to 8 and their order match getRecordList, so records built from stored
            // rows and from live frames carry the same types.
            uploadRecordBeanList.add(new UploadRecordBean("1", mBtAddress, String.valueOf(records6150Table.getPm25()), date, this));
            uploadRecordBeanList.add(new UploadRecordBean("2", mBtAddress, String.valueOf(records6150Table.getTemperature()), date, this));
            uploadRecordBeanList.add(new UploadRecordBean("3", mBtAddress, String.valueOf(records6150Table.getHumidity()), date, this));
            uploadRecordBeanList.add(new UploadRecordBean("4", mBtAddress, String.valueOf(records6150Table.getTvoc()), date, this));
            uploadRecordBeanList.add(new UploadRecordBean("5", mBtAddress, String.valueOf(records6150Table.getHcho()), date, this));
            uploadRecordBeanList.add(new UploadRecordBean("6", mBtAddress, String.valueOf(records6150Table.getCo2()), date, this));
            uploadRecordBeanList.add(new UploadRecordBean("7", mBtAddress, String.valueOf(records6150Table.getPressure()), date, this));
            uploadRecordBeanList.add(new UploadRecordBean("8", mBtAddress, String.valueOf(records6150Table.getElevation()), date, this));
        }
        int n = 40;
        int batchCount = (uploadRecordBeanList.size() + n - 1) / n;
        for (int i = 0; i < batchCount; i++) {
            int start = i * n;
            int end = Math.min((i + 1) * n, uploadRecordBeanList.size());
            Logger.log(TAG, "开始位置：" + start + "；结束位置：" + end);
            emitter.onNext(uploadRecordBeanList.subList(start, end));
        }
        emitter.onComplete();
    }

    /**
     * Settings values are added only when the server settings have loaded with an id; otherwise
     * the settings screen gets the launch extras alone. The connection flag passes on whether the
     * helper reports a connection.
     */
    private void openSettingsActivity(Object o) throws Exception {
        Bundle bundle = getIntent().getExtras();
        if (mostRecently6150SettingsBean != null && !TextUtils.isEmpty(mostRecently6150SettingsBean.getId())) {
            bundle.putString("id", mostRecently6150SettingsBean.getId());
            bundle.putString("isHumid", mostRecently6150SettingsBean.getIsHumid());
            bundle.putString("humidValue", mostRecently6150SettingsBean.getHumidValue());
            bundle.putString("isAnion", mostRecently6150SettingsBean.getIsAnion());
            bundle.putString("pm25Value", mostRecently6150SettingsBean.getPm25Value());
            bundle.putString("isLowVoltage", mostRecently6150SettingsBean.getIsLowVoltage());
            bundle.putString("lowVoltageValue", mostRecently6150SettingsBean.getLowVoltageValue());
            bundle.putString("btName", mDeviceName);
            bundle.putFloat("mCarVol", mCarVol);
            bundle.putBoolean("argument_device_connect_state", mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected());
        }
        startActivity(Device6150SettingsActivity.class, bundle);
    }

    private void openRecordActivity(Object o) throws Exception {
        startActivity(Device6150RecordActivity.class, getIntent().getExtras());
    }

    private void switchToRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    /**
     * Fragment切换
     *
     * @param tabIndex 要切换的Fragment的下标。
     */
    public void setCurrentTab(int tabIndex) {
        // Re-selecting the visible tab does nothing, so the same fragment is not hidden and shown
        // again.
        if (tabIndex == mFragmentIndex) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);

        // A fragment is added to the container the first time it is shown; later switches only
        // hide and show.
        if (!mFragments[tabIndex].isAdded()) {
            transaction.add(R.id.fl_device, mFragments[tabIndex]);
        }

        try {
            mFragmentIndex = tabIndex;
            transaction.show(mFragments[mFragmentIndex]).commit();
        } catch (Exception e) {
            Logger.logError(e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().A(this);
        // relaseBle null-checks and clears each field, so a second call after onBackPressed does
        // nothing.
        relaseBle();
    }

    /**
     * Destroys any pending location lookup and releases the Bluetooth helper. Every write method
     * checks the helper for null, so after this call they send nothing.
     */
    private void relaseBle() {
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.destroy();
            mAmapLocationHelper = null;
        }
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.release();
            mWp6150BleConnectHelper = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        relaseBle();

    }

    @Override
    public void onConnectedSuccess() {
        Logger.log(TAG, "设备蓝牙连接成功！");
        WeekUtils.onConnected();
        EventBus.getDefault().q(new String[]{CONNECT_6150_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        Logger.log(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().q(new String[]{CONNECT_6150_DEVICE_FAILURE});
    }

    @Override
    public void onDisConnected() {
        Logger.log(TAG, "设备蓝牙连接断开！");
        // Marks the server settings for another push, which setBtServerSettings makes after the
        // next history read ends.
        doNeedSetParams = true;
        // Stops the 10-second poll; the next "aa" reply starts a new one.
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        EventBus.getDefault().q(new String[]{DISCONNECT_6150_DEVICE});
        // RE_CONNECT_6150_DEVICE is also a case in onEventMainThread, which disconnects and
        // connects again after 1000 ms.
        if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().q(new String[]{RE_CONNECT_6150_DEVICE});
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        if (mWp6150BleConnectHelper != null) {
            // Only a descriptor write for this UUID leads to the MTU request; the chain continues
            // in onMtuChanged.
            if ("0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
                setBtMtu2Device();
            }
        }
    }

    @Override
    public void onMtuChanged(int mtu) {
        // An MTU of 20 or less after asking for 30 counts as a failure: no time sync is written
        // and only an error toast is shown.
        if (mtu > 20) {
            sendTimeInfoDevice();
        } else {
            getUiDelegate().showTypedToast("蓝牙参数设置失败，请退出重试", ToastDialog.Type.ERROR);
        }
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }

    /**
     * Current poll subscription; it is replaced by intervalGetRealTimeData and disposed on
     * disconnect.
     */
    private Disposable mGetRealTimeDataDisposable;

    /**
     * Frames arrive as arrays of two-digit hex strings, and the cases match lowercase hex in
     * element 0. Each case checks the length before reading an index; for example, 0a needs more
     * than 21 elements because it reads up to index 21.
     */
    @Override
    public void characteristicChange(String[] hexString) {
        if (hexString == null || hexString.length == 0) {
            return;
        }
        switch (hexString[0]) {
            case "aa":
                // On first add, the device history is cleared instead of uploaded; otherwise it is
                // requested 700 ms later.
                if (mIsFirstAdd) {
                    clearHistoryDeviceInfo();
                } else {
                    getMessageHandler().postDelayed(this::delayRequestHistoryDeviceInfo, 700);
                }
                // Polls current readings at once and then every 10 seconds.
                intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
                // The measurement-interval read goes out 200 ms later, so it does not share the
                // moment of the first poll write.
                getMessageHandler().postDelayed(this::delayRequestMeasurementInterval, 200);
                break;
            case "ac":
                // Arrays.toString joins elements with ", ", so only the exact five-element frame
                // ac 00 00 00 00 matches; other ac frames are ignored.
                if (Arrays.toString(hexString).equals("[ac, 00, 00, 00, 00]")) {
                    if (isEmpty(mHistoryRecordsList)) {
                        dismissUploadDialog();
                    } else {
                        // A copy is passed because the list is cleared right after, while
                        // saveHistoryRecord reads its argument later, in the Rx source and in
                        // onNext.
                        saveHistoryRecord(new ArrayList<>(mHistoryRecordsList));
                        mHistoryRecordsList.clear();
                    }
                    // Server settings are pushed once the history read has ended.
                    setBtServerSettings();
                }
                break;
            case "ad":
                if (hexString.length == 2) {
                    if ("01".equals(hexString[1])) {
                        // showFreshEnvironmentDialog builds a dialog, which has to happen on the
                        // UI thread.
                        runOnUiThread(this::showFreshEnvironmentDialog);
                    }
                }
                break;
            case "ae":
                if (hexString.length < 2) {
                    break;
                }
                if ("00".equals(hexString[1])) {
                    Logger.log(TAG, "关闭自动加湿成功！");
                } else if ("01".equals(hexString[1])) {
                    Logger.log(TAG, "设置自动加湿成功！");
                } else if ("02".equals(hexString[1])) {
                    Logger.log(TAG, "读取自动加湿成功！");
                }
                break;
            case "af":
                if (hexString.length < 2) {
                    break;
                }
                if ("00".equals(hexString[1])) {
                    Logger.log(TAG, "关闭负离子成功！");
                } else if ("01".equals(hexString[1])) {
                    Logger.log(TAG, "设置负离子成功！");
                } else if ("02".equals(hexString[1])) {
                    Logger.log(TAG, "读取负离子成功！");
                }
                break;
            case "b1":
                if (hexString.length < 2) {
                    break;
                }
                if ("00".equals(hexString[1])) {
                    Logger.log(TAG, "关闭汽车报警电压成功！");
                } else if ("01".equals(hexString[1])) {
                    Logger.log(TAG, "设置汽车报警电压成功！");
                } else if ("02".equals(hexString[1])) {
                    Logger.log(TAG, "读取汽车报警电压成功！");
                }
                break;
            case "b2":
                if (hexString.length == 3) {
                    if ("02".equals(hexString[1]) || "03".equals(hexString[1])) {
                        // The third element is the interval in hex, so "0a" gives 10, which is
                        // passed on as a decimal string.
                        int offlineStorageInterval = Integer.parseInt(hexString[2], 16);
                        EventBus.getDefault().q(new String[]{SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT, String.valueOf(offlineStorageInterval)});
                    }
                }
                break;
            case "0a":
                if (hexString.length > 21) {
                    // Elements 6 and 7 form a big-endian value in hundredths of a volt: "04", "d8"
                    // is 0x04d8 = 1240, or 12.4.
                    mCarVol = (Integer.parseInt(hexString[6].concat(hexString[7]), 16)) / 100F;
                    // Elements 14 and 15, the elevation pair in saveToDb, are capped at 0x1388 =
                    // 5000 before the frame is saved or passed on.
                    if (Integer.parseInt(hexString[14].concat(hexString[15]), 16) > 5000) {
                        hexString[14] = "13";
                        hexString[15] = "88";
                    }
                    // saveRecordIntervalTime overwrites element 0 with an event key before passing
                    // the frame on, so later code must not expect "0a" there.
                    saveRecordIntervalTime(getRecordDate(hexString), hexString);
                    if (hexString.length > 22 && hexString[22] != null) {
                        // Index 22 is parsed as decimal, not hex; a value of 1 posts false, and
                        // any other value posts true.
                        activity6150ViewModel.getWaterStatusLiveData().postValue(Integer.parseInt(hexString[22]) != 1);
                    }

                }

                break;
            case "0b":
                // A 0b frame with 00 in element 1 is skipped; the others are kept raw until the
                // closing ac frame.
                if (hexString.length > 21 && !"00".equals(hexString[1]) && mHistoryRecordsList != null) {
                    mCarVol = (Integer.parseInt(hexString[6].concat(hexString[7]), 16)) / 100F;
                    mHistoryRecordsList.add(hexString);
                }
                break;

            case "ee":
                if (hexString.length == 2) {
                    if ("00".equals(hexString[1])) {
                        Logger.log(TAG, "清除历史记录成功！");
                    }
                }
                break;
            default:
                break;
        }
    }

    public void correctTVOC() {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-83};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    public void requestCurrentDeviceInfo() {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-85};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    /**
     * The upload dialog is shown 100 ms later, and only if 0b frames have been collected by then.
     */
    public void requestHistoryDeviceInfo() {//请求历史记录
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-84};
            mWp6150BleConnectHelper.write(cmd);
            getMessageHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isEmpty(mHistoryRecordsList)) {
                        showUploadDialog();
                    }
                }
            }, 100);
        }
    }

    public void clearHistoryDeviceInfo() {//清除历史记录
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-18};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    public void queryCurrentAlarmVoltageState() {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-79, 2};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    /**
     * The voltage goes out as hundredths in two big-endian bytes: 12.0 becomes 1200, "04b0", so
     * bytes 0x04 and 0xb0. The int cast truncates, so 11.999 gives 1199.
     */
    public void setAlarmVoltageBelowValue(float voltage) {
        if (mWp6150BleConnectHelper != null) {
            String voltageStr = String.format("%04x", (int) (voltage * 100));
            byte[] cmd = new byte[]{-79, 1, (byte) (Integer.parseInt(voltageStr.substring(0, 2), 16) & 0xff), (byte) (Integer.parseInt(voltageStr.substring(2, 4), 16) & 0xff)};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    public void setAlarmVoltageState() {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-79, 0};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    public void queryCurrentHumiState() {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-82, 2};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    /**
     * Only the low eight bits of humi are sent, so 60 becomes 0x3c.
     */
    public void setHumiBelowValue(int humi) {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-82, 1, (byte) (humi & 0xff)};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    public void closeHumiState() {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-82, 0};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    public void queryCurrentPm25State() {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-81, 2};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    /**
     * Uses the same two-byte big-endian split as the voltage: 40 becomes "0028", so bytes 0x00 and
     * 0x28.
     */
    public void setAnionPurifyValue(int pm25) {
        if (mWp6150BleConnectHelper != null) {
            String pm25Str = String.format("%04x", pm25);
            byte[] cmd = new byte[]{-81, 1, (byte) (Integer.parseInt(pm25Str.substring(0, 2), 16) & 0xff), (byte) (Integer.parseInt(pm25Str.substring(2, 4), 16) & 0xff)};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    public void closeAnionPurifyState() {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-81, 0};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    /**
     * Only the low eight bits of time are sent, so 300 would go out as 44.
     */
    public void setMeasurementInterval(int time) {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-78, 1, (byte) (time & 0xff)};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    public void requestMeasurementInterval() {
        if (mWp6150BleConnectHelper != null) {
            byte[] cmd = new byte[]{-78, 2};
            mWp6150BleConnectHelper.write(cmd);
        }
    }

    /**
     * 发送时间戳信息到蓝牙设备中
     */
    private void sendTimeInfoDevice() {
        if (mWp6150BleConnectHelper != null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so it is raised by one in the command; the year goes
            // out as the number of years after 2000.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            byte[] timeCommands = new byte[]{-86, (byte) ((year - 2000) & 0xff),
                    (byte) ((month + 1) & 0xff), (byte) ((day & 0xff)), (byte) ((hour & 0xff)), (byte) ((minute & 0xff))
                    , (byte) ((second & 0xff))};
            mWp6150BleConnectHelper.write(timeCommands);
        }
    }

    /**
     * Asks for an MTU of 30; the result arrives in onMtuChanged.
     */
    private void setBtMtu2Device() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.requestMtu(30);
        }
    }

    /**
     * Runs at most once per doNeedSetParams cycle: the flag is cleared here and set again on
     * disconnect and on each successful settings query. It needs a connection, loaded settings and
     * a non-empty isHumid. The three writes go out at 0, 200 and 400 ms on the message handler.
     */
    private void setBtServerSettings() {
        if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
            if (mostRecently6150SettingsBean != null && doNeedSetParams && !TextUtils.isEmpty(mostRecently6150SettingsBean.getIsHumid())) {
                doNeedSetParams = false;
                // A flag of "0" turns humidity control on at the stored or default level; any
                // other value sends no humidity command, while the anion and voltage steps below
                // send an off command.
                if ("0".equals(mostRecently6150SettingsBean.getIsHumid())) {
                    setHumiBelowValue(Integer.parseInt(TextUtils.isEmpty(mostRecently6150SettingsBean.getHumidValue()) ? DEFAULT_6150_HUM_VALUE : mostRecently6150SettingsBean.getHumidValue()));
                }
                getMessageHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(mostRecently6150SettingsBean.getIsAnion())) {
                            setAnionPurifyValue(Integer.parseInt(TextUtils.isEmpty(mostRecently6150SettingsBean.getPm25Value()) ? DEFAULT_6150_PM25_VALUE : mostRecently6150SettingsBean.getPm25Value()));
                        } else {
                            closeAnionPurifyState();
                        }

                    }
                }, 200);
                getMessageHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(mostRecently6150SettingsBean.getIsLowVoltage())) {
                            setAlarmVoltageBelowValue(Float.parseFloat(TextUtils.isEmpty(mostRecently6150SettingsBean.getLowVoltageValue()) ? "12" : mostRecently6150SettingsBean.getLowVoltageValue()));
                        } else {
                            setAlarmVoltageState();
                        }
                    }
                }, 400);
            }
        }
    }

    /**
     * Starts true, so the first connection pushes settings once they have loaded.
     */
    private boolean doNeedSetParams = true;

    /**
     * Decides for each 0a frame whether it is saved, by the frame's own timestamp. A frame is
     * saved only when at least 5 minutes (300000 ms) have passed since the last saved record. With
     * a last save at 10:00:00, a frame stamped 10:04:00 is only passed on, while one stamped
     * 10:05:00 is saved and becomes the new last save time.
     */
    private void saveRecordIntervalTime(String recordDate, String[] recordArray) {
        long lastSaveTime = (Long) SpUtils.get(this, SP_6150_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), 0L);
        long recordSaveTime = DateUtils.parseToMillis(recordDate, "yyyy-MM-dd HH:mm:ss");
        boolean isUploadTime = recordSaveTime - lastSaveTime >= UPLOAD_RECORD_INTERVAL_TIME * 60 * 1000;
        if (isUploadTime) {
            Logger.log(TAG, "保存记录间隔时间到：保存记录！");
            // Element 0 becomes the event key, so subscribers can tell a saved frame from a
            // display-only one.
            recordArray[0] = REALTIME_6150_DATA_INTERVAL;
            saveOneRecord(recordDate, recordArray);
            SpUtils.put(Device6150Activity.this, SP_6150_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), recordSaveTime);
        } else {
            recordArray[0] = REALTIME_6150_DATA;
        }
        EventBus.getDefault().q(recordArray);
    }

    /**
     * With network, frames become beans in 40-bean batches, and each batch is uploaded on its own;
     * the frames of a rejected batch are written to the local table by onHistoryBatchResult.
     * Without network, every frame goes straight to the table.
     */
    @SuppressLint("CheckResult")
    private void saveHistoryRecord(List<String[]> historyRecordsList) {
        if (NetworkUtils.isNetworkAvailable(this)) {//网络可用
            Observable.W7(Observable.<List<UploadRecordBean>>q1(emitter -> emitRecordBatches(historyRecordsList, emitter)),
                    Observable.f3(500L, TimeUnit.MILLISECONDS),
                    (o1, o2) -> o1)
                    .compose(RxSchedulers.applySchedulers())
                    .b(new Observer<List<UploadRecordBean>>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            showUploadDialog();
                        }

                        // Counts the frames already covered by earlier batches; each observer
                        // instance keeps its own count.
                        private int mFrameOffset;

                        @Override
                        public void onNext(List<UploadRecordBean> uploadRecordBeanList) {
                            // Each frame gives eight beans, so a batch covers the next size / 8 frames.
                            int frameCount = uploadRecordBeanList.size() / 8;
                            // With 7 frames there are 56 beans, sent as 40 and then 16, so the
                            // first batch maps to frames 0 to 5 and the second to frames 5 to 7.
                            insert6150HistoryRecords(uploadRecordBeanList, historyRecordsList.subList(mFrameOffset, mFrameOffset + frameCount));
                            mFrameOffset += frameCount;
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {
                            Logger.log(TAG, "上传完成");
                            dismissUploadDialog();
                            getUiDelegate().showToast(getString(R.string.history_record_saved_successfully));
                            EventBus.getDefault().q(new String[]{QUERY_6150_TODAY_RECORDS});
                        }
                    });
        } else {//网络不可用
            for (String[] recordArray : historyRecordsList) {
                String recordDate = getRecordDate(recordArray);
                saveToDb(recordDate, recordArray);
            }
            dismissUploadDialog();
        }
    }

    /**
     * Batches like emitDbRecordBatches, with beans built from raw frames without location. Each
     * frame gives eight beans and 40 is a multiple of eight, so no frame is split across two
     * batches; the frame mapping in saveHistoryRecord depends on this.
     */
    private void emitRecordBatches(List<String[]> historyRecordsList, b0<List<UploadRecordBean>> emitter) throws Exception {
        List<UploadRecordBean> totalUploadRecordBeanList = new ArrayList<>();
        for (String[] recordArray : historyRecordsList) {
            String recordDate = getRecordDate(recordArray);
            totalUploadRecordBeanList.addAll(getRecordList(recordArray, recordDate, null, null));
        }
        int n = 40;
        int batchCount = (totalUploadRecordBeanList.size() + n - 1) / n;
        for (int i = 0; i < batchCount; i++) {
            int start = i * n;
            int end = Math.min((i + 1) * n, totalUploadRecordBeanList.size());
            Logger.log(TAG, "开始位置：" + start + "；结束位置：" + end);
            emitter.onNext(totalUploadRecordBeanList.subList(start, end));
        }
        emitter.onComplete();
    }

    private void delayRequestHistoryDeviceInfo() {
        requestHistoryDeviceInfo();
    }

    private void delayRequestMeasurementInterval() {
        requestMeasurementInterval();
    }

    /**
     * With network, the upload waits for a location result, so PM2.5, TVOC, HCHO, CO2, pressure
     * and elevation can carry coordinates; without network, the frame goes to the local table.
     */
    private void saveOneRecord(String recordDate, String[] recordArray) {
        if (NetworkUtils.isNetworkAvailable(this)) {//网络可用
            if (mAmapLocationHelper != null) return;
            mAmapLocationHelper = new LocationHelper(this, true) {
                @Override
                public void onLocationChanged(Location location) {
                    Logger.log(TAG, "saveOnRecord GET Location......");
                    // Returns without uploading once relaseBle or a finished upload has cleared
                    // the helper.
                    if(mAmapLocationHelper == null)return;
                    Logger.log(TAG, "Location longitude:" + location.getLongitude() + "---latitude:" + location.getLatitude());
                    insert6150Record(getRecordList(recordArray, recordDate, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude())), recordDate, recordArray);
                }

                @Override
                public void onLocationFailed() {
                    if(mAmapLocationHelper == null)return;
                    mAmapLocationHelper.destroy();
                    mAmapLocationHelper = null;
                    insert6150Record(getRecordList(recordArray, recordDate, null, null), recordDate, recordArray);
                }
            };
        } else {//网络不可用
            saveToDb(recordDate, recordArray);
        }
    }

    /**
     * Decodes the same element positions as getRecordList into a table row keyed by Bluetooth
     * address and frame time. Any exception from parsing or insertion is caught and printed, and
     * that frame is not stored.
     */
    private void saveToDb(String recordDate, String[] recordArray) {
        try {
            Records6150Table records6150Table = new Records6150Table(mBtAddress,
                    DateUtils.parseToMillis(recordDate, "yyyy-MM-dd HH:mm:ss"),
                    Integer.parseInt(recordArray[18].concat(recordArray[19]), 16),//pm2.5
                    Integer.parseInt(recordArray[20], 16) * 1F,//温度
                    Integer.parseInt(recordArray[21], 16) * 1F,//湿度
                    Integer.parseInt(recordArray[10].concat(recordArray[11]), 16) / 1000F,//tvoc
                    Integer.parseInt(recordArray[8].concat(recordArray[9]), 16) / 1000F,//hcho
                    Integer.parseInt(recordArray[12].concat(recordArray[13]), 16),//co2
                    Integer.parseInt(recordArray[16].concat(recordArray[17]), 16) * 1F,//气压
                    Integer.parseInt(recordArray[14].concat(recordArray[15]), 16) * 1F//海拔
            );
            RecordDbHelper.insertRecord(records6150Table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Element positions: PM2.5 18-19, temperature 20, humidity 21, TVOC 10-11 and HCHO 8-9 in
     * thousandths, CO2 12-13, pressure 16-17, elevation 14-15, with pairs read big-endian. For
     * example, TVOC "01", "f4" is 0x01f4 = 500, sent as "0.5". Coordinates are attached only when
     * both are non-empty, and even then not to types 2 and 3.
     */
    private List<UploadRecordBean> getRecordList(String[] recordArray, String date, String longitude, String latitude) {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            return Arrays.asList(
                    new UploadRecordBean("1", mBtAddress, String.valueOf(Integer.parseInt(recordArray[18].concat(recordArray[19]), 16)), date, this),
                    new UploadRecordBean("2", mBtAddress, String.valueOf(Integer.parseInt(recordArray[20], 16)), date, this),
                    new UploadRecordBean("3", mBtAddress, String.valueOf(Integer.parseInt(recordArray[21], 16)), date, this),
                    new UploadRecordBean("4", mBtAddress, String.valueOf(Integer.parseInt(recordArray[10].concat(recordArray[11]), 16) / 1000F), date, this),
                    new UploadRecordBean("5", mBtAddress, String.valueOf(Integer.parseInt(recordArray[8].concat(recordArray[9]), 16) / 1000F), date, this),
                    new UploadRecordBean("6", mBtAddress, String.valueOf(Integer.parseInt(recordArray[12].concat(recordArray[13]), 16)), date, this),
                    new UploadRecordBean("7", mBtAddress, String.valueOf(Integer.parseInt(recordArray[16].concat(recordArray[17]), 16)), date, this),
                    new UploadRecordBean("8", mBtAddress, String.valueOf(Integer.parseInt(recordArray[14].concat(recordArray[15]), 16)), date, this));
        }
        return Arrays.asList(
                new UploadRecordBean("1", mBtAddress, String.valueOf(Integer.parseInt(recordArray[18].concat(recordArray[19]), 16)), date, longitude, latitude),
                new UploadRecordBean("2", mBtAddress, String.valueOf(Integer.parseInt(recordArray[20], 16)), date, this),
                new UploadRecordBean("3", mBtAddress, String.valueOf(Integer.parseInt(recordArray[21], 16)), date, this),
                new UploadRecordBean("4", mBtAddress, String.valueOf(Integer.parseInt(recordArray[10].concat(recordArray[11]), 16) / 1000F), date, longitude, latitude),
                new UploadRecordBean("5", mBtAddress, String.valueOf(Integer.parseInt(recordArray[8].concat(recordArray[9]), 16) / 1000F), date, longitude, latitude),
                new UploadRecordBean("6", mBtAddress, String.valueOf(Integer.parseInt(recordArray[12].concat(recordArray[13]), 16)), date, longitude, latitude),
                new UploadRecordBean("7", mBtAddress, String.valueOf(Integer.parseInt(recordArray[16].concat(recordArray[17]), 16)), date, longitude, latitude),
                new UploadRecordBean("8", mBtAddress, String.valueOf(Integer.parseInt(recordArray[14].concat(recordArray[15]), 16)), date, longitude, latitude)
        );
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:00" from elements 1 to 5: the year value plus 2000, then month,
     * day, hour and minute, each parsed as hex and padded to two digits. Hour "0e" and minute "05"
     * give "14:05:00", and the seconds are always 00.
     */
    private String getRecordDate(String[] hexString) {
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }

        mDateSb.append((Integer.valueOf(hexString[1], 16)) + 2000)
                .append("-")
                .append(mDecimalFormat.format(Long.valueOf(hexString[2], 16)))
                .append("-")
                .append(mDecimalFormat.format(Long.valueOf(hexString[3], 16)))
                .append(" ")
                .append(mDecimalFormat.format(Long.valueOf(hexString[4], 16)))
                .append(":")
                .append(mDecimalFormat.format(Long.valueOf(hexString[5], 16)))
                .append(":00");

        return mDateSb.toString();
    }

    /**
     * Posts one batch as JSON. Both onSuccess and onFailure end in onHistoryBatchResult with the
     * batch's frames, or with null for stored rows. The request is bound to the DESTROY event, so
     * after destruction no result is reported.
     */
    private void insert6150HistoryRecords(List<UploadRecordBean> uploadRecordBeanList, List<String[]> recordRecordList) {
        Logger.log(TAG, "6150HistoryRecords:" + GsonUtils.getInstance().getGson().toJson(uploadRecordBeanList));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .insertRecords(GsonUtils.getInstance().getGson().toJson(uploadRecordBeanList))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse result) {
                        onHistoryBatchResult(result.getRetCode() == 0, recordRecordList);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        onHistoryBatchResult(false, recordRecordList);
                    }
                });
    }

    private int mPendingDbBatches;
    private boolean mDbUploadFailed;

    /**
     * Stored rows are deleted once the last stored-row batch is accepted and none failed. History
     * frames of a failed batch are kept in the local table.
     */
    private void onHistoryBatchResult(boolean success, List<String[]> recordRecordList) {
        if (recordRecordList == null) {
            if (!success) {
                mDbUploadFailed = true;
            }
            // Every stored-row result decrements the count, success or not, so it reaches 0 once
            // all replies and onComplete are in; one failure blocks the delete for this run.
            if (--mPendingDbBatches == 0 && !mDbUploadFailed) {
                RecordDbHelper.deleteRecords(mBtAddress);
            }
        } else if (!success) {
            for (String[] recordArray : recordRecordList) {
                saveToDb(getRecordDate(recordArray), recordArray);
            }
        }
    }

    /**
     * Uploads one live reading. On success with retCode 0, a toast is shown and the location
     * helper is released, so the next saveOneRecord can start a lookup. On failure, the frame is
     * stored locally only while the helper is still set, and the helper is released then too.
     */
    private void insert6150Record(List<UploadRecordBean> uploadRecordBeanList, String recordDate, String[] recordArray) {
        Logger.log(TAG, GsonUtils.getInstance().getGson().toJson(uploadRecordBeanList));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .insertRecords(GsonUtils.getInstance().getGson().toJson(uploadRecordBeanList))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // upload failed: keep the record locally
                        if (mAmapLocationHelper == null) {
                            return;
                        }
                        mAmapLocationHelper.destroy();
                        mAmapLocationHelper = null;
                        saveToDb(recordDate, recordArray);
                    }

                    @Override
                    public void onSuccess(DataResponse result) {
                        if (result.getRetCode() == 0) {
                            Device6150Activity.this.getUiDelegate().showToast(Device6150Activity.this.getString(R.string.record_saved_successfully));
                            if (mAmapLocationHelper != null) {
                                mAmapLocationHelper.destroy();
                                mAmapLocationHelper = null;
                            }
                        }
                    }
                });
    }

    /**
     * Passes the date string from DateUtils and the address to the server. The first returned
     * record's time becomes the last-save time, so the 5-minute gate in saveRecordIntervalTime
     * counts from it. The event carries types 1 to 8 in order after the key, with null for any
     * type not returned.
     */
    private void query6150MostRecentlyDetailRecords(String equipmentId) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryMostRecentlyDetailRecords(DateUtils.getNowDateString(false, false),
                        equipmentId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<MostRecentlyDetailRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> result) {
                        int retCode = result.getRetCode();
                        if (retCode == 0) {
                            List<MostRecentlyDetailRecordsBean.RecordsListBean> recordsListBean = result.getResult().getRecordsList();
                            if (!BaseActivity.isEmpty(recordsListBean)) {
                                long lastSavedRecordTime = DateUtils.parseToMillis(recordsListBean.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                                SpUtils.put(Device6150Activity.this, SP_6150_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), lastSavedRecordTime);
                                for (MostRecentlyDetailRecordsBean.RecordsListBean recordsBean : recordsListBean) {
                                    mMostRecentlyDetailRecordsMap.put(recordsBean.getDataType(), recordsBean.getValue());
                                }
                                if (mMostRecentlyDetailRecordsMap != null) {
                                    EventBus.getDefault().q(new String[]{QUERY_6150_MOST_RECENTLY_DETAIL_RECORDS
                                            , mMostRecentlyDetailRecordsMap.get(1)
                                            , mMostRecentlyDetailRecordsMap.get(2)
                                            , mMostRecentlyDetailRecordsMap.get(3)
                                            , mMostRecentlyDetailRecordsMap.get(4)
                                            , mMostRecentlyDetailRecordsMap.get(5)
                                            , mMostRecentlyDetailRecordsMap.get(6)
                                            , mMostRecentlyDetailRecordsMap.get(7)
                                            , mMostRecentlyDetailRecordsMap.get(8)});
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds the dialog only when none exists and makes it impossible to dismiss by touch or back,
     * so it stays until dismissUploadDialog; nothing is shown while the activity is finishing.
     */
    private void showUploadDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        if (!this.isFinishing() && mUploadDialog != null) {
            mUploadDialog.show();
        }
    }

    /**
     * The field is cleared in finally even when dismiss throws, so the next show starts from a new
     * dialog.
     */
    private void dismissUploadDialog() {
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.logError("mUploadDialog:" + e.toString());
        } finally {
            mUploadDialog = null;
        }
    }

    /**
     * Shows the notice over whichever BaseActivity is on top of ActivityStack, so it appears even
     * while another screen is open; if no BaseActivity is on top, nothing is shown.
     */
    private void showFreshEnvironmentDialog() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof BaseActivity) {
            new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.device_in_fresh_environment))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(null)
                    .show();
        }
    }

    /**
     * Disposing the old subscription first keeps at most one poll running; the subscription also
     * ends when the activity is destroyed.
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, period, unit)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .D5(this::requestCurrentDeviceInfoIfConnected);
    }

    /**
     * Each tick writes only while connected, so ticks during a reconnect send nothing.
     */
    private void requestCurrentDeviceInfoIfConnected(Long aLong) throws Exception {
        if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
            requestCurrentDeviceInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (mWp6150BleConnectHelper != null) {
                mWp6150BleConnectHelper.connect(mBtAddress);
            }
        }

    }

    private void connectBtDevice() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.connect(mBtAddress);
        }
    }

    private void reconnectBtDevice() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.connect(mBtAddress);
        }
    }

    /**
     * keys[0] picks the action and must not be null, since a switch on a null String throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] keys) {
        switch (keys[0]) {
            case SETTINGS_6150_CORRECT:
                if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
                    correctTVOC();
                } else {
                    getUiDelegate().showTypedToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            // Key layout: [key, humidity flag, humidity value, anion flag, PM2.5 value, voltage
            // flag, voltage]. A flag of "0" enables the feature. The cached settings bean, when
            // present, is updated to match, so openSettingsActivity shows the new values.
            case "DEVICE_6150_SETTINGS_CHANGE":
                if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
                    if (keys[1].equals("0")) {
                        setHumiBelowValue(Integer.parseInt(keys[2]));
                    } else {
                        closeHumiState();
                    }
                    if (mostRecently6150SettingsBean != null) {
                        mostRecently6150SettingsBean.setIsHumid(keys[1].equals("0") ? "0" : "1");
                        mostRecently6150SettingsBean.setHumidValue(keys[2]);
                    }
                    // Writes are spaced 200 ms apart, as in setBtServerSettings; the delayed
                    // runnables read the captured keys array.
                    getMessageHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (keys[3].equals("0")) {
                                setAnionPurifyValue(Integer.parseInt(keys[4]));
                            } else {
                                closeAnionPurifyState();
                            }
                            if (mostRecently6150SettingsBean != null) {
                                mostRecently6150SettingsBean.setIsAnion(keys[3].equals("0") ? "0" : "1");
                                mostRecently6150SettingsBean.setPm25Value(keys[4]);
                            }
                        }
                    }, 200);
                    getMessageHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (keys[5].equals("0")) {
                                setAlarmVoltageBelowValue(Float.parseFloat(keys[6]));
                            } else {
                                setAlarmVoltageState();
                            }
                            if (mostRecently6150SettingsBean != null) {
                                mostRecently6150SettingsBean.setIsLowVoltage(keys[5].equals("0") ? "0" : "1");
                                mostRecently6150SettingsBean.setLowVoltageValue(keys[6]);
                            }
                        }
                    }, 400);
                } else {
                    getUiDelegate().showTypedToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            // Bluetooth turning on and the reconnect key take the same path: when not connected,
            // the helper disconnects and a connect follows 1000 ms later.
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case RE_CONNECT_6150_DEVICE:
                if (mWp6150BleConnectHelper != null && !mWp6150BleConnectHelper.isConnected()) {
                    mWp6150BleConnectHelper.disconnect();
                    getMessageHandler().postDelayed(this::reconnectBtDevice, 1000);
                }
                break;
            case SETTINGS_6150_DELETE_DEVICE:
                // Goes through onBackPressed, so the Bluetooth helper is released as the screen
                // closes.
                onBackPressed();
                break;
            case SETTINGS_6150_UPDATE_DEVICE_NAME:
                mDeviceName = keys[1];
                break;
            case SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL:
                if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
                    // An empty interval value is ignored and nothing is written.
                    if (!TextUtils.isEmpty(keys[1])) {
                        setMeasurementInterval(Integer.parseInt(keys[1]));
                    }
                } else {
                    getUiDelegate().showTypedToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case READ_6150_SET_OFFLINE_SAVE_INTERVAL:
                // The read is deferred by 200 ms through the message handler.
                getMessageHandler().postDelayed(this::scheduleMeasurementIntervalRequest, 200);
                break;
            default:
                break;
        }
    }

    private void scheduleMeasurementIntervalRequest() {
        requestMeasurementInterval();
    }

    /**
     * Server settings for this device, null until query6150PurifierEquipment succeeds;
     * onEventMainThread updates it in place when the settings change.
     */
    private MostRecently6150SettingsBean mostRecently6150SettingsBean;

    /**
     * On retCode 0, stores the settings and tries to push them at once. If the device is not
     * connected yet, setBtServerSettings does nothing now and runs again after the next history
     * read ends.
     */
    private void query6150PurifierEquipment() {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryPurifierEquipment(mDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<MostRecently6150SettingsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecently6150SettingsBean> result) {
                        int retCode = result.getRetCode();
                        if (retCode == 0) {
                            mostRecently6150SettingsBean = result.getResult();
                            doNeedSetParams = true;
                            setBtServerSettings();
                        }
                    }
                });
    }
}
