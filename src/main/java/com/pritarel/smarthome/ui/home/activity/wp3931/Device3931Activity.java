/*
 * Runs the screen for one Bluetooth LE device: it hosts four tab fragments, sends single-byte
 * command codes through BleConnectHelper, and turns hex-string replies into UI events, ViewModel
 * values and uploaded or locally cached records. Connection setup is a chain. The descriptor
 * callback requests an MTU of 30, an MTU above 20 triggers the clock write, and the device's "aa"
 * reply starts the settings load, the history download and the 10-second realtime poll. Fragments
 * and this activity exchange String[] messages over EventBus whose first element is one of the
 * public constants, and this activity also receives its own posts. History and periodic records go
 * to the server in 60-item chunks spaced 100 ms apart, and a chunk whose upload fails is written
 * to the local database for the upload that initData starts.
 */
package com.pritarel.smarthome.ui.home.activity.wp3931;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import common.framework.log.Logger;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Records3931OtherTable;
import com.pritarel.smarthome.bean.Records3931UvAnionTable;
import com.pritarel.smarthome.bean.Settings3931TimingBean;
import com.pritarel.smarthome.bean.Upload3931UvAnionRecordBean;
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
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931AnionTimingFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931SettingsFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931UvTimingFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3931.Activity3931ViewModel;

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
 * Implements BleConnectHelper.BleConnectCallback, so connect results, disconnects, descriptor
 * writes, MTU changes and parsed replies arrive through the overridden callbacks below. The helper
 * is created in initData and set to null in releaseLocationBle, which is why every command method
 * checks it first.
 */
public class Device3931Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {

    private static final String TAG = Device3931Activity.class.getSimpleName();

    @BindView(R.id.ll_device_3931_bottom_bar)
    LinearLayout llDevice3931BottomBar;

    /**
     * Indexed as 0 realtime, 1 settings, 2 UV timing and 3 anion timing; setCurrentTab,
     * onBackPressed and showUvOrAnionFragment all rely on this order.
     */
    private BaseFragment[] mFragments;
    /**
     * Index of the fragment now shown. setCurrentTab hides mFragments[mFragmentIndex] before
     * showing the new one, so this must match what is on screen.
     */
    private int mFragmentIndex;

    private String mDeviceId;
    private String mBtAddress;
    /**
     * Read from the intent extras. When true, the "aa" reply erases the device's stored history
     * instead of downloading it.
     */
    private boolean mIsFirstAdd;

    private BleConnectHelper mWp3931BleConnectHelper;
    /**
     * EventBus keys. Each one is the first element of a String[] event, and any further elements
     * carry the payload as strings.
     */
    public static final String RE_CONNECT_3931_DEVICE = "Device3931Activity.RE_CONNECT_3931_DEVICE";
    public static final String DISCONNECT_3931_DEVICE = "Device3931Activity.DISCONNECT_3931_DEVICE";
    public static final String CONNECT_3931_DEVICE_SUCCESS = "Device3931Activity.CONNECT_3931_DEVICE_SUCCESS";
    public static final String CONNECT_3931_DEVICE_FAILURE = "Device3931Activity.CONNECT_3931_DEVICE_FAILURE";

    /**
     * Posted with the device's raw reply array itself, after saveOtherRecordIntervalTime
     * overwrites the opcode slot with this key.
     */
    public static final String REALTIME_3931_DATA = "Device3931Activity.REALTIME_3931_DATA";
    public static final String DEVICE_3931_ANION_OPEN_CLOSE_STATE = "Device3931Activity.DEVICE_3931_ANION_OPEN_CLOSE_STATE";
    public static final String DEVICE_3931_UV_OPEN_CLOSE_STATE = "Device3931Activity.DEVICE_3931_UV_OPEN_CLOSE_STATE";

    public static final String DEVICE_3931_UV_COUNTDOWN_FINISH = "Device3931Activity.DEVICE_3931_UV_COUNTDOWN_FINISH";
    public static final String DEVICE_3931_ANION_COUNTDOWN_FINISH = "Device3931Activity.DEVICE_3931_ANION_COUNTDOWN_FINISH";

    public static final String SETTINGS_3931_UV_APPOINTMENT_TIMING = "Device3931Activity.SETTINGS_3931_UV_APPOINTMENT_TIMING";
    public static final String SETTINGS_3931_ANION_APPOINTMENT_TIMING = "Device3931Activity.SETTINGS_3931_ANION_APPOINTMENT_TIMING";

    public static final String SETTINGS_3931_UV_SINGLE_TIME_DURATION = "Device3931Activity.SETTINGS_3931_UV_SINGLE_TIME_DURATION";
    public static final String SETTINGS_3931_ANION_SINGLE_TIME_DURATION = "Device3931Activity.SETTINGS_3931_ANION_SINGLE_TIME_DURATION";
    public static final String SETTINGS_3931_ANION_OPEN = "Device3931Activity.SETTINGS_3931_ANION_OPEN";

    public static final String START_OR_STOP_3931_UV = "Device3931Activity.START_OR_STOP_3931_UV";
    public static final String START_OR_STOP_3931_ANION = "Device3931Activity.START_OR_STOP_3931_ANION";

    public static final String SETTINGS_3931_CORRECT_TVOC = "Device3931Activity.SETTINGS_3931_CORRECT_TVOC";
    public static final String SETTINGS_3931_TVOC_WORKING_INTERVAL = "Device3931Activity.SETTINGS_3931_TVOC_WORKING_INTERVAL";

    public static final String SETTINGS_3931_UPDATE_DEVICE_NAME = "Device3931Activity.SETTINGS_3931_UPDATE_DEVICE_NAME";

    /**
     * Pads each date part to two digits for the yyyy-MM-dd HH:mm:ss strings built by
     * getRecordDate; 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * One buffer reused by every getRecordDate call. Callers get a String built from it, so
     * resetting it does not change earlier results.
     */
    private StringBuilder mDateSb = new StringBuilder();

    /**
     * Local mirror of the device's on/off states, updated from the "3b", "2e", "2f" and "1a"
     * replies and from countdown events. The START_OR_STOP handlers send the opposite of these
     * values.
     */
    private boolean mUvState = false;
    private boolean mAnionState = false;
    /**
     * Parameter values cached from the "1f", "1b", "1c" and "3c" replies. Both anion values are
     * kept because the 0xBC command carries the time and the open flag together, so changing one
     * must resend the other.
     */
    private int mUvSingleStartTime = 0;
    private int mAnionSingleStartTime = 0;
    /**
     * When this equals 1, START_OR_STOP_3931_ANION and opening tab 3 are refused with a warning
     * instead of acting.
     */
    private int mAnionOpen = 0;
    private int mTvocWorkingInterval = 0;

    /**
     * Prefix for the SpUtils key. mDeviceId is appended so that each device keeps its own
     * last-save timestamp in milliseconds.
     */
    public static final String SP_3931_LAST_RECORD_SAVE_TIME_KEY = "3931_last_record_save_time_";

    private LocationHelper mAmapLocationHelper;
    /**
     * Minutes between periodic records; saveOtherRecordIntervalTime requires a gap of 5 * 60 *
     * 1000 = 300000 ms.
     */
    private static final int UPLOAD_3931_RECORD_INTERVAL_TIME = 5;
    /**
     * Set when a history download starts and cleared only by dismissUploadDialog, so a second
     * download cannot start while one is running.
     */
    private boolean mIsUploadHistory = false;
    /**
     * Collect history records from the "0c"/"0d" and "0e"/"3d" replies until the "ae" terminator
     * starts the upload. requestUvHistoryDeviceInfo empties both lists before each new download.
     */
    private List<Upload3931UvAnionRecordBean> mUvAnionHistoryRecordsList = new ArrayList<>();
    private List<UploadRecordBean> mOtherMoveHistoryRecordsList = new ArrayList<>();
    /**
     * Filled from the "2b" and "2c" replies while settings load. requestSettingsParameter empties
     * them first so that a reload does not duplicate entries.
     */
    private List<Settings3931TimingBean> mUvTimingList = new ArrayList<>();
    private List<Settings3931TimingBean> mAnionTimingList = new ArrayList<>();
    private Activity3931ViewModel mActivity3931ViewModel;
    /**
     * Subscription of the realtime poll. It is disposed on disconnect and replaced each time
     * intervalGetRealTimeData runs.
     */
    private Disposable mGetRealTimeDataDisposable;
    /**
     * Created lazily by showUploadDialog and set back to null by dismissUploadDialog.
     */
    private BaseDialog mUploadDialog;

    // ===================================================== override =====================================================

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3931;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // The extras must be present. deviceId, btAddress and isFirstAdd drive the connection, the
        // record keys and the first-add branch, and the same bundle is handed to every fragment.
        Bundle bundle = getIntent().getExtras();
        mIsFirstAdd = bundle.getBoolean("isFirstAdd", false);
        mDeviceId = bundle.getString("deviceId");
        mBtAddress = bundle.getString("btAddress");
        Device3931RealtimeFragment realtimeFragment = Device3931RealtimeFragment.newFragment(bundle);
        Device3931SettingsFragment settingsFragment = Device3931SettingsFragment.newFragment(bundle);

        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment,
                Device3931UvTimingFragment.newFragment(bundle), Device3931AnionTimingFragment.newFragment(bundle)};
        // Only the realtime fragment is added now. setCurrentTab adds each of the others the first
        // time it is shown.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device_3931, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Initialize the tab of the page bottom column
        mFragmentIndex = 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mActivity3931ViewModel = new ViewModelProvider(this).get(Activity3931ViewModel.class);
        // Records cached in earlier sessions are sent before connecting: the UV/anion table first,
        // then the other-record table once the first stage completes.
        if (!TextUtils.isEmpty(mBtAddress)) {
            uploadUvAnionDbRecords(mBtAddress);
        }
        mWp3931BleConnectHelper = new BleConnectHelper(this);
        mWp3931BleConnectHelper.setBleConnectCallback(this);
        // The connection starts after a 500 ms delay through the message handler.
        // releaseLocationBle removes pending messages, so leaving the screen early cancels it, and
        // connectBleOnInit also checks for a released helper.
        getMessageHandler().postDelayed(this::connectBleOnInit, 500);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy. onEventMainThread then receives every
        // String[] posted, including the ones this activity posts itself.
        EventBus.getDefault().register(this);
        // The bottom bar has three buttons but there are four fragments. Tabs 2 and 3 open only
        // through showUvOrAnionFragment.
        rxClickById(R.id.rl_device_3931_bottom_bar_realtime)
                .subscribe(this::showRealtimeTab);
        rxClickById(R.id.rl_device_3931_bottom_bar_record)
                .subscribe(this::openRecordPage);
        rxClickById(R.id.rl_device_3931_bottom_bar_setting)
                .subscribe(this::showSettingsTab);
    }

    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    // ===================================================== rx click =====================================================

    private void showRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    /**
     * Starts a history download before opening the record page. requestUvHistoryDeviceInfo does
     * nothing when the device is disconnected or a download is already running, and the page opens
     * either way.
     */
    private void openRecordPage(Object o) throws Exception {
        // request history data before opening the record page
        requestUvHistoryDeviceInfo();
        startActivity(Device3931RecordActivity.class, getIntent().getExtras());
    }

    private void showSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }

    /**
     * Moves every cached other-record row for mac into memory, deletes the rows, then emits pages
     * of 60. A failed chunk upload writes its rows back through saveOtherRecordsToDb. For example,
     * 130 rows give (130 + 59) / 60 = 3 pages covering 0-60, 60-120 and 120-130, while zero rows
     * emit only onComplete.
     */
    private void emitOtherRecordChunks(String mac, ObservableEmitter<List<UploadRecordBean>> emitter) throws Exception {
        List<UploadRecordBean> otherRecordList = new ArrayList<>();
        List<Records3931OtherTable> otherTables = RecordDbHelper.queryOtherRecords(mac);
        for (Records3931OtherTable records : otherTables) {
            otherRecordList.add(new UploadRecordBean(records.getDataType(),
                    records.getMac(), records.getValue(),
                    records.getTime(),this));
        }
        // The rows are deleted before any upload starts. Until each chunk's response arrives, they
        // exist only in memory.
        RecordDbHelper.deleteOtherRecords(mac);
        int pageSize = 60;
        int size = otherRecordList.size();
        int pageTotal = (size + pageSize - 1) / pageSize;
        for (int pageIndex = 0; pageIndex < pageTotal; pageIndex++) {
            int start = pageIndex * pageSize;
            int end = Math.min((pageIndex + 1) * pageSize, size);
            emitter.onNext(otherRecordList.subList(start, end));
        }
        emitter.onComplete();
    }

    /**
     * Runs once per paced chunk. A successful upload needs nothing further, and a failed one
     * re-caches the chunk.
     */
    private void uploadOtherRecordChunk(List<UploadRecordBean> records) throws Exception {
        insert3931OtherRecord(records);
    }

    /**
     * Applies the same move, delete and page steps as emitOtherRecordChunks to the UV/anion table.
     */
    private void emitUvAnionRecordChunks(String mac, ObservableEmitter<List<Upload3931UvAnionRecordBean>> emitter) throws Exception {
        List<Upload3931UvAnionRecordBean> uvAnionRecordList = new ArrayList<>();
        List<Records3931UvAnionTable> uvTables = RecordDbHelper.queryUvAnionRecords(mac);
        for (Records3931UvAnionTable records : uvTables) {
            uvAnionRecordList.add(new Upload3931UvAnionRecordBean(records.getType(), records.getMac(),
                    records.getStartTime(), records.getStopTime(), records.getDuration(),this));
        }
        RecordDbHelper.deleteUvAnionRecords(mac);
        int pageSize = 60;
        int size = uvAnionRecordList.size();
        int pageTotal = (size + pageSize - 1) / pageSize;
        for (int pageIndex = 0; pageIndex < pageTotal; pageIndex++) {
            int start = pageIndex * pageSize;
            int end = Math.min((pageIndex + 1) * pageSize, size);
            emitter.onNext(uvAnionRecordList.subList(start, end));
        }
        emitter.onComplete();
    }

    // ===================================================== ui =====================================================

    private void showPurificationStartToast() {
        getUiDelegate().showToast(getString(R.string.appointment_of_purification_start));
    }

    /**
     * Shown for the "3a" reply when its status element is "01".
     */
    private void showFreshEnvironmentDialog() {
        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.device_in_fresh_environment))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(null)
                .show();
    }

    /**
     * Also ends the history-download state. The finally block clears mUploadDialog and
     * mIsUploadHistory even if dismiss throws, which lets requestUvHistoryDeviceInfo start again.
     */
    private void dismissUploadDialog() {
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.error("dismissUploadDialog():" + e.toString());
        } finally {
            mUploadDialog = null;
            mIsUploadHistory = false;
        }
    }

    private void showTvocSettingsSuccessToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    private void showUvSettingsSuccessToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    /**
     * Decodes six measurements from one record reply into six beans that share recordTime, with
     * data types "2" to "6" and "14". Periodic "0b" replies hold the fields three positions later
     * than history "0e" replies, so the two branches read the same layout at different offsets.
     * Two-byte fields are joined as hex text: "01"+"f4" gives 0x01f4 = 500, which becomes "50.0"
     * for the /10 fields and "0.5" for the /1000 fields. The final single byte is multiplied by 5,
     * so "0c" gives "60".
     */
    private List<UploadRecordBean> getOtherRecordList(String[] array, String recordTime) {
        String value1;
        String value2;
        String value3;
        String value4;
        String value5;
        String value6;
        if ("0b".equals(array[0])) {
            value1 = String.valueOf((float) Integer.parseInt(array[10].concat(array[11]), 16) / 10);
            value2 = String.valueOf((float) Integer.parseInt(array[12].concat(array[13]), 16) / 10);
            value3 = String.valueOf((float) Integer.parseInt(array[14].concat(array[15]), 16) / 1000);
            value4 = String.valueOf((float) Integer.parseInt(array[16].concat(array[17]), 16) / 1000);
            value5 = String.valueOf(Integer.parseInt(array[18].concat(array[19]), 16));
            value6 = String.valueOf(Integer.parseInt(array[20], 16) * 5);
        } else {
            value1 = String.valueOf((float) Integer.parseInt(array[7].concat(array[8]), 16) / 10);
            value2 = String.valueOf((float) Integer.parseInt(array[9].concat(array[10]), 16) / 10);
            value3 = String.valueOf((float) Integer.parseInt(array[11].concat(array[12]), 16) / 1000);
            value4 = String.valueOf((float) Integer.parseInt(array[13].concat(array[14]), 16) / 1000);
            value5 = String.valueOf(Integer.parseInt(array[15].concat(array[16]), 16));
            value6 = String.valueOf(Integer.parseInt(array[17], 16) * 5);
        }
        // The returned list is fixed-size. The callers here only iterate it, set fields on its
        // elements or addAll it into another list.
        return Arrays.asList(
                new UploadRecordBean("2", mBtAddress, value1, recordTime, this),
                new UploadRecordBean("3", mBtAddress, value2, recordTime, this),
                new UploadRecordBean("4", mBtAddress, value3, recordTime, this),
                new UploadRecordBean("5", mBtAddress, value4, recordTime, this),
                new UploadRecordBean("6", mBtAddress, value5, recordTime, this),
                new UploadRecordBean("14", mBtAddress, value6, recordTime, this));
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" from six hex bytes. The first byte is the number of years after
     * 2000; the others are month, day, hour, minute and second, each parsed from hex and padded,
     * so "0a" becomes "10". A first byte of "00" returns null, and every caller treats null as no
     * valid record.
     */
    private String getRecordDate(String... date) {
        if ("00".equals(date[0])) return null;
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        mDateSb.append(Integer.parseInt(date[0], 16) + 2000)
                .append("-").append(mDecimalFormat.format(Integer.parseInt(date[1], 16)))
                .append("-").append(mDecimalFormat.format(Integer.parseInt(date[2], 16)))
                .append(" ").append(mDecimalFormat.format(Integer.parseInt(date[3], 16)))
                .append(":").append(mDecimalFormat.format(Integer.parseInt(date[4], 16)))
                .append(":").append(mDecimalFormat.format(Integer.parseInt(date[5], 16)));
        return WeekUtils.isNotEmpty(mDateSb) ? mDateSb.toString() : null;
    }

    /**
     * Reads the start time from elements 1-6 and the stop time from elements 7-12, then keeps the
     * difference in whole seconds; a stop 30 minutes after the start gives 1800. Returns null when
     * either time is missing or the duration is zero or negative, and callers then drop the reply.
     */
    private Upload3931UvAnionRecordBean getUvAnionRecord(String[] array, String type) {
        String startTime = getRecordDate(array[1], array[2], array[3], array[4], array[5], array[6]);
        String stopTime = getRecordDate(array[7], array[8], array[9], array[10], array[11], array[12]);
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(stopTime)) {
            int duration = (int) ((DateUtils.stringToMillis(stopTime, "yyyy-MM-dd HH:mm:ss")
                    - DateUtils.stringToMillis(startTime, "yyyy-MM-dd HH:mm:ss")) / 1000);
            if (duration > 0) {
                 return new Upload3931UvAnionRecordBean(type, mBtAddress, startTime, stopTime, duration,this);
            }
        }
        return null;
    }

    private void showAnionSettingsSuccessToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    /**
     * Uploads the location-tagged record set from saveOneOtherRecord as one JSON array.
     * bindUntilEvent ends the request stream when the activity is destroyed.
     */
    private void insert3931OneOtherRecord(List<UploadRecordBean> recordList) {
        Logger.debug(TAG, "insert3931OneOtherRecord:" + GsonUtils.getInstance().getGson().toJson(recordList));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .uploadOtherRecords(GsonUtils.getInstance().getGson().toJson(recordList))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    // The helper, if still set, is released before caching; this frees
                    // saveOneOtherRecord for the next record.
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.destroy();
                            mAmapLocationHelper = null;
                        }
                        saveOtherRecordsToDb(recordList);
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // A retCode of 0 marks success; only then is the toast shown. The
                        // helper is released in either case.
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToast(getString(R.string.record_saved_successfully));
                        }
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.destroy();
                            mAmapLocationHelper = null;
                        }
                    }
                });
    }

    /**
     * Used for paced chunks. A successful upload is silent, and a failed one writes the chunk back
     * to the other-record table for a later upload from initData.
     */
    private void insert3931OtherRecord(List<UploadRecordBean> recordList) {
        Logger.debug(TAG, "insert3931OtherRecord:" + GsonUtils.getInstance().getGson().toJson(recordList));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .uploadOtherRecords(GsonUtils.getInstance().getGson().toJson(recordList))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        saveOtherRecordsToDb(recordList);
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                    }
                });
    }

    /**
     * UV/anion counterpart of insert3931OtherRecord. A failed chunk returns to the UV/anion table.
     */
    private void insert3931UvAnionRecord(List<Upload3931UvAnionRecordBean> recordList) {
        Logger.debug(TAG, "insert3931UvAnionRecord:" + GsonUtils.getInstance().getGson().toJson(recordList));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .uploadUvAnionRecords(GsonUtils.getInstance().getGson().toJson(recordList))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        saveUvAnionRecordsToDb(recordList);
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                    }
                });
    }

    private void showTimingFullToast() {
        getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN);
    }

    /**
     * Posted 100 ms after a successful "1d"/"1e" reply so that settings, including both timing
     * lists, are read again from the device.
     */
    private void reloadSettingsParameter() {
        requestSettingsParameter();
    }

    private void showParameterSettingsSuccessToast() {
        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
    }

    private void showDisinfectionStartToast() {
        getUiDelegate().showToast(getString(R.string.appointment_of_disinfection_start));
    }

    /**
     * Runs from both onBackPressed and onDestroy, so it can run twice. Its null checks leave only
     * the handler cleanup for a second call.
     */
    private void releaseLocationBle() {
        // amap locate release
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.destroy();
            mAmapLocationHelper = null;
        }
        // release Bluetooth connection
        if (mWp3931BleConnectHelper != null) {
            // close Bluetooth connection
            mWp3931BleConnectHelper.release();
            mWp3931BleConnectHelper = null;
        }
        // remove all delay handler
        getMessageHandler().removeAllMessages();
    }

    /**
     * Target of the 500 ms delayed post in initData.
     */
    private void connectBleOnInit() {
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.connect(mBtAddress);
        }
    }

    /**
     * Uploads one periodic record set tagged with the phone's location. With no network, the set
     * goes straight to the database. Otherwise a LocationHelper is created and the upload happens
     * in its callback. While a lookup is pending, later calls return at once and their records are
     * neither uploaded nor cached.
     */
    private void saveOneOtherRecord(List<UploadRecordBean> recordList) {
        if (NetworkUtils.isNetworkAvailable(this)){
            if (mAmapLocationHelper != null) return;
            mAmapLocationHelper = new LocationHelper(this, true) {
                @Override
                public void onLocationChanged(Location location) {
                    Logger.debug(TAG, "saveOnRecord GET Location......");
                    // A null helper means an earlier upload already finished and released it, so a
                    // late location update does nothing.
                    if (mAmapLocationHelper == null) return;
                    String longitude = String.valueOf(location.getLongitude());
                    String latitude = String.valueOf(location.getLatitude());
                    Logger.debug(TAG, "Location longitude:" + longitude + "---latitude:" + latitude);
                    for (UploadRecordBean record : recordList) {
                        record.setLongitude(longitude);
                        record.setLatitude(latitude);
                    }
                    insert3931OneOtherRecord(recordList);
                }

                @Override
                public void onLocationFailed() {
                    if (mAmapLocationHelper == null) return;
                    mAmapLocationHelper.destroy();
                    mAmapLocationHelper = null;
                    // When no location is available, the records are uploaded without coordinates.
                    insert3931OneOtherRecord(recordList);
                }
            };
        } else {
            saveOtherRecordsToDb(recordList);
        }
    }

    /**
     * Uploads downloaded history in 60-item chunks. zip pairs each chunk with a 100 ms interval
     * tick, so one request goes out per tick, and the stream ends once the page source completes.
     * onComplete empties the shared list, closes the upload dialog and shows the success toast.
     * Each chunk's own failure path re-caches that chunk. Offline, every record goes to the
     * database and the same dialog and toast steps follow.
     */
    private void saveOtherHistoryRecord(List<UploadRecordBean> recordList) {
        if (NetworkUtils.isNetworkAvailable(this)){
            Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> {
                        int pageSize = 60;
                        int size = recordList.size();
                        int pageTotal = (size + pageSize - 1) / pageSize;
                        for (int pageIndex = 0; pageIndex < pageTotal; pageIndex++) {
                            int start = pageIndex * pageSize;
                            int end = Math.min((pageIndex + 1) * pageSize, size);
                            // Each page is copied, so clearing recordList in onComplete does not
                            // change a chunk that an upload callback still refers to.
                            emitter.onNext(new ArrayList<>(recordList.subList(start, end)));
                        }
                        emitter.onComplete();
                    }),
                    Observable.interval(100, TimeUnit.MILLISECONDS),
                    (records, aLong) -> records)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<List<UploadRecordBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadRecordBean> records) {
                            // Each chunk is uploaded on its own, and its result does not affect
                            // when onComplete runs.
                            insert3931OtherRecord(records);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // clear history record
                            recordList.clear();
                            dismissUploadDialog();
                            getUiDelegate().showToast(getString(R.string.record_saved_successfully));
                        }
                    });
        } else {
            saveOtherRecordsToDb(recordList);
            dismissUploadDialog();
            getUiDelegate().showToast(getString(R.string.record_saved_successfully));
        }
    }

    /**
     * save other record interval time
     */
    private void saveOtherRecordIntervalTime(String[] array) {
        // Saves at most one periodic record set per 5 minutes of device time by comparing the
        // reply's own timestamp with the last one saved for this device. A last save at 10:00:00
        // and a reply at 10:04:59 differ by 299000 ms, below 300000, so only the realtime event is
        // posted. The stored time is updated as soon as the save starts, whether or not the upload
        // later succeeds. A reply with a "00" year is ignored entirely.
        String recordTime = getRecordDate(array[1], array[2], array[3], array[4],array[5], array[6]);
        if (!TextUtils.isEmpty(recordTime)) {
            long lastSaveTime = (long) SpUtils.get(this, SP_3931_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), 0L);
            long saveTime = DateUtils.stringToMillis(recordTime, "yyyy-MM-dd HH:mm:ss");
            boolean canReq = saveTime - lastSaveTime >= UPLOAD_3931_RECORD_INTERVAL_TIME * 60 * 1000;
            if (canReq) {
                Logger.debug(TAG, "保存记录间隔时间到：保存记录！");
                saveOneOtherRecord(getOtherRecordList(array, recordTime));
                SpUtils.put(this, SP_3931_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), saveTime);
            }
            // The reply array is reused as the event payload. Its opcode slot is replaced by
            // REALTIME_3931_DATA before posting, and this activity's own subscriber ignores that
            // key.
            array[0] = REALTIME_3931_DATA;
            EventBus.getDefault().post(array);
        }
    }

    /**
     * Each row is stored under mBtAddress. An insert that throws is logged and skipped so that the
     * remaining rows are still stored.
     */
    private void saveOtherRecordsToDb(List<UploadRecordBean> recordList) {
        if (!BaseActivity.isEmpty(recordList)) {
            for (UploadRecordBean record : recordList) {
                try {
                    RecordDbHelper.insert(new Records3931OtherTable(mBtAddress, record.getDataType(),
                            record.getTime(), record.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * First stage of the history upload. UV/anion chunks are sent 100 ms apart. After the last
     * one, or at once when offline after caching to the database, the other-record list goes to
     * saveOtherHistoryRecord if it is non-empty; otherwise the dialog is closed and the success
     * toast shown here.
     */
    private void saveUvAnionHistoryRecord(List<Upload3931UvAnionRecordBean> recordList) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(Observable.<List<Upload3931UvAnionRecordBean>>create(emitter -> {
                        int pageSize = 60;
                        int size = recordList.size();
                        int pageTotal = (size + pageSize - 1) / pageSize;
                        for (int pageIndex = 0; pageIndex < pageTotal; pageIndex++) {
                            int start = pageIndex * pageSize;
                            int end = Math.min((pageIndex + 1) * pageSize, size);
                            emitter.onNext(recordList.subList(start, end));
                        }
                        emitter.onComplete();
                    }),
                    Observable.interval(100, TimeUnit.MILLISECONDS),
                    (records, aLong) -> records)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<List<Upload3931UvAnionRecordBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Upload3931UvAnionRecordBean> records) {
                            insert3931UvAnionRecord(records);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // clear history record
                            recordList.clear();
                            // The second stage reads the mOtherMoveHistoryRecordsList field rather
                            // than a parameter, so it uploads whatever the "0e" and "3d" replies
                            // collected.
                            if (BaseActivity.isEmpty(mOtherMoveHistoryRecordsList)) {
                                dismissUploadDialog();
                                getUiDelegate().showToast(getString(R.string.record_saved_successfully));
                            } else {
                                saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
                            }
                        }
                    });
        } else {
            saveUvAnionRecordsToDb(recordList);
            if (BaseActivity.isEmpty(mOtherMoveHistoryRecordsList)) {
                dismissUploadDialog();
                getUiDelegate().showToast(getString(R.string.record_saved_successfully));
            } else {
                saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
            }
        }
    }

    /**
     * Rows keep each record's own mac as stored in the bean.
     */
    private void saveUvAnionRecordsToDb(List<Upload3931UvAnionRecordBean> recordList) {
        if (!BaseActivity.isEmpty(recordList)) {
            for (Upload3931UvAnionRecordBean record : recordList) {
                try {
                    RecordDbHelper.insert(new Records3931UvAnionTable(record.getMac(), record.getType(),
                            record.getStartTime(), record.getStopTime(), record.getDuration()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the phone clock as eight bytes: opcode 0xAA, then year minus 2000, month, day, hour,
     * minute, second and day of week. Calendar months start at 0, hence the + 1, and DAY_OF_WEEK
     * counts from SUNDAY = 1, so the - 1 sends 0 for Sunday through 6 for Saturday. The device
     * answers with an "aa" reply, which starts the rest of the session.
     */
    private void sendTimeInfoDevice() {
        if (mWp3931BleConnectHelper != null) {
            Calendar calendar = Calendar.getInstance();
            byte[] bytes = new byte[8];
            bytes[0] = (byte) 0xAA;
            bytes[1] = (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF);
            bytes[2] = (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xFF);
            bytes[3] = (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xFF);
            bytes[4] = (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xFF);
            bytes[5] = (byte) (calendar.get(Calendar.MINUTE) & 0xFF);
            bytes[6] = (byte) (calendar.get(Calendar.SECOND) & 0xFF);
            bytes[7] = (byte) ((calendar.get(Calendar.DAY_OF_WEEK) - 1) & 0xFF);
            mWp3931BleConnectHelper.writeData(bytes);
        }
    }

    /**
     * Requested once the notification descriptor has been written. onMtuChanged continues the
     * setup.
     */
    private void setBtMtu2Device() {
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.requestMtu(30);
        }
    }

    /**
     * Called for each history record reply, so the dialog is built once and then kept. The user
     * cannot dismiss it, and it closes only through dismissUploadDialog. Nothing is shown while
     * the activity is finishing.
     */
    private void showUploadDialog() {
        if (!isFinishing()) {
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
    }

    /**
     * Poll tick. It sends 0xAB only while connected, so ticks that fall during a reconnect are
     * dropped rather than queued.
     */
    private void requestCurrentInfoTick(Long aLong) throws Exception {
        if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected()) {
            requestCurrentDeviceInfo();
        }
    }

    /**
     * Second stage of the startup cache upload, started from the UV/anion stage's onComplete.
     * Offline it does nothing, and the rows stay in the table.
     */
    @SuppressLint("CheckResult")
    private void uploadOtherDbRecords(String mac) {
        // Upload the records cached in the local database to the server
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(Observable.<List<UploadRecordBean>>create(emitter -> emitOtherRecordChunks(mac, emitter)),
                    Observable.interval(100, TimeUnit.MILLISECONDS),
                    (records, aLong) -> records)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::uploadOtherRecordChunk);
        }
    }

    /**
     * Runs from initData. Offline, neither table is touched. Online, the chain to
     * uploadOtherDbRecords starts only after every UV/anion chunk has been emitted.
     */
    @SuppressLint("CheckResult")
    private void uploadUvAnionDbRecords(String mac) {
        // Upload the records cached in the local database to the server
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(Observable.<List<Upload3931UvAnionRecordBean>>create(emitter -> emitUvAnionRecordChunks(mac, emitter)),
                    Observable.interval(100, TimeUnit.MILLISECONDS),
                    (records, aLong) -> records)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<List<Upload3931UvAnionRecordBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Upload3931UvAnionRecordBean> records) {
                            insert3931UvAnionRecord(records);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            uploadOtherDbRecords(mBtAddress);
                        }
                    });
        }
    }

    /**
     * Runs 1 s after the helper's disconnect() in onEventMainThread. releaseLocationBle clears
     * pending handler messages, which cancels it when the screen closes.
     */
    private void reconnectBle() {
        mWp3931BleConnectHelper.connect(mBtAddress);
    }

    /**
     * Dispatches each device reply by its first element. The "aa" clock reply starts a session.
     * "0c", "0d", "3d" and "0e" are history records, and each history phase ends with a
     * five-element terminator whose first byte names the phase. "2b", "2c", "1f" and "bf" load
     * settings, and the other cases acknowledge commands or report state. Elements are two-digit
     * lowercase hex strings, so they are matched as text and parsed with radix 16.
     */
    @Override
    public void characteristicChange(String[] array) {
        switch (array[0]) {
            case "aa":
                Logger.debug(TAG, "硬件回复时间：" + Arrays.toString(array));
                // A newly added device has its stored history erased with 0xEE, and settings load
                // after the "ee" reply. Otherwise settings load now and the history download
                // starts 2 s later. In both cases the current state is requested after 300 ms, and
                // polling starts after 1 s and repeats every 10 s.
                if (mIsFirstAdd) {
                    clearHistoryDeviceInfo();
                } else {
                    requestSettingsParameter();
                    getMessageHandler().postDelayed(this::requestUvHistoryDeviceInfo, 2000);
                }
                getMessageHandler().postDelayed(this::getCurrentState, 300);
                intervalGetRealTimeData(1, 10, TimeUnit.SECONDS);
                break;
            case "0b":
                // 0b 【保存记录间隔时间】，每隔5分钟取一次数据保存记录
                if (array.length > 1) {
                    // The length check only excludes a bare opcode; the parser reads elements up
                    // to index 20.
                    saveOtherRecordIntervalTime(array);
                }
                break;
            case "0c":
                // "0c" records are stored with type "1" and "0d" records with type "0". Records
                // with a missing time or a non-positive duration are dropped.
                showUploadDialog();
                if (mUvAnionHistoryRecordsList != null) {
                    Upload3931UvAnionRecordBean record = getUvAnionRecord(array, "1");
                    if (record != null) mUvAnionHistoryRecordsList.add(record);
                }
                break;
            case "0d":
                showUploadDialog();
                if (mUvAnionHistoryRecordsList != null) {
                    Upload3931UvAnionRecordBean record = getUvAnionRecord(array, "0");
                    if (record != null) mUvAnionHistoryRecordsList.add(record);
                }
                break;
            case "0e":
                showUploadDialog();
                // Each "0e" record yields six beans, read at the history offsets in
                // getOtherRecordList.
                if (mOtherMoveHistoryRecordsList != null) {
                    String recordTime = getRecordDate(array[1], array[2], array[3], array[4], array[5], array[6]);
                    if (!TextUtils.isEmpty(recordTime)) {
                        mOtherMoveHistoryRecordsList.addAll(getOtherRecordList(array, recordTime));
                    }
                }
                break;
            case "0f":
                getCurrentState();
                break;
            case "3d":
                showUploadDialog();
                // Only eight-element replies are accepted: six time bytes and one value byte,
                // stored as data type "12", so "1e" becomes "30".
                if (mOtherMoveHistoryRecordsList != null && array.length == 8) {
                    String recordTime = getRecordDate(array[1], array[2], array[3], array[4], array[5], array[6]);
                    if (!TextUtils.isEmpty(recordTime)) {
                        mOtherMoveHistoryRecordsList.add(new UploadRecordBean("12", mBtAddress,
                                String.valueOf(Integer.parseInt(array[7], 16)), recordTime, this));
                    }
                }
                break;
            // Terminators are matched on the whole array as printed by Arrays.toString, so a
            // different length or a non-zero byte is ignored. The phases form a fixed chain: "ac"
            // requests 0xAD, "ad" requests 0xDD, "dd" requests 0xAE, and "ae" starts the upload.
            case "ad":
                if ("[ad, 00, 00, 00, 00]".equals(Arrays.toString(array))) {
                    Logger.debug(TAG, "读取负离子历史数据完成");
                    requestMoveHistoryDeviceInfo();
                }
                break;
            case "ac":
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(array))) {
                    Logger.debug(TAG, "读取紫外灯历史数据完成");
                    requestAnionHistoryDeviceInfo();
                }
                break;
            case "dd":
                if ("[dd, 00, 00, 00, 00]".equals(Arrays.toString(array))) {
                    Logger.debug(TAG, "读取移动历史数据完成");
                    requestHistoryDeviceInfo();
                }
                break;
            case "ae":
                if ("[ae, 00, 00, 00, 00]".equals(Arrays.toString(array))) {
                    Logger.debug(TAG, "读取其它历史数据完成");
                    // UV/anion records upload first, and saveUvAnionHistoryRecord then chains to
                    // saveOtherHistoryRecord. When both lists are empty there is nothing to send,
                    // and only the dialog state is reset.
                    boolean isAnionHistoryEmpty = BaseActivity.isEmpty(mUvAnionHistoryRecordsList);
                    boolean isOtherHistoryEmpty = BaseActivity.isEmpty(mOtherMoveHistoryRecordsList);
                    if (isAnionHistoryEmpty && isOtherHistoryEmpty) {
                        dismissUploadDialog();
                    } else {
                        if (isAnionHistoryEmpty) {
                            saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
                        } else {
                            saveUvAnionHistoryRecord(mUvAnionHistoryRecordsList);
                        }
                    }
                }
                break;
            // State report. Element 3 is the UV flag and elements 1-2 its remaining time, so
            // "00","78" gives 120. The anion state is only ever set to on here, when element 6
            // equals 1; any other value leaves mAnionState as it was. The UV event carries three
            // elements and the anion event four, the last being the parsed element 5.
            case "3b":
                // 0x3b
                mUvState = "01".equals(array[3]);
                int uvSpareTime = Integer.parseInt(array[1].concat(array[2]), 16);
                EventBus.getDefault().post(new String[]{DEVICE_3931_UV_OPEN_CLOSE_STATE, array[3], String.valueOf(uvSpareTime)});
                if (Integer.parseInt(array[6], 16) == 1) {
                    mAnionState = true;
                    int anionSpareTime = Integer.parseInt(array[4], 16);
                    int anionTvocState = Integer.parseInt(array[5], 16);
                    EventBus.getDefault().post(new String[]{DEVICE_3931_ANION_OPEN_CLOSE_STATE, "01", String.valueOf(anionSpareTime), String.valueOf(anionTvocState)});
                }
                break;
            // UV start notice. It is acted on only while mUvState is false, so a repeated notice
            // shows no second toast. Element 3 equal to 0 marks a run started by the stored timing
            // entry whose number is in element 2. That entry's enable flag is set to "0" and the
            // whole list is posted again. The number is compared as a decimal string, so "0a"
            // matches "10".
            case "2e":
                // 0x2e
                if (!mUvState) {
                    runOnUiThread(this::showDisinfectionStartToast);
                    mUvState = true;
                    int spareTime = Integer.parseInt(array[5].concat(array[6]), 16);
                    EventBus.getDefault().post(new String[]{DEVICE_3931_UV_OPEN_CLOSE_STATE, "01", String.valueOf(spareTime)});
                    // 如果是预约定时，则去掉定时列表里刚执行的定时开关
                    if (Integer.parseInt(array[3], 16) == 0) {
                        String timingNumber = String.valueOf(Integer.parseInt(array[2], 16));
                        for (Settings3931TimingBean timing : mUvTimingList) {
                            if (timingNumber.equals(timing.getNumber())) {
                                timing.setEnable("0");
                                mActivity3931ViewModel.getUvTimingData().postValue(mUvTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
            // Same handling as "2e", applied to the anion state, the anion toast and the anion
            // timing list.
            case "2f":
                // 0x2f
                if (!mAnionState) {
                    runOnUiThread(this::showPurificationStartToast);
                    mAnionState = true;
                    int spareTime = Integer.parseInt(array[5].concat(array[6]), 16);
                    EventBus.getDefault().post(new String[]{DEVICE_3931_ANION_OPEN_CLOSE_STATE, "01", String.valueOf(spareTime)});
                    // 如果是预约定时，则去掉定时列表里刚执行的定时开关
                    if (Integer.parseInt(array[3], 16) == 0) {
                        String timingNumber = String.valueOf(Integer.parseInt(array[2], 16));
                        for (Settings3931TimingBean timing : mAnionTimingList) {
                            if (timingNumber.equals(timing.getNumber())) {
                                timing.setEnable("0");
                                mActivity3931ViewModel.getAnionTimingData().postValue(mAnionTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
            // Stores the reported time from elements 1-2 and the open flag from element 3. Only
            // the time is posted to the ViewModel here.
            case "1c":
                // 0x1c
                mAnionSingleStartTime = Integer.parseInt(array[1].concat(array[2]), 16);
                mAnionOpen = Integer.parseInt(array[3], 16);
                runOnUiThread(this::showAnionSettingsSuccessToast);
                mActivity3931ViewModel.getAnionSingleStartTime().postValue(mAnionSingleStartTime);
                break;
            case "1b":
                // 0x1b
                mUvSingleStartTime = Integer.parseInt(array[1].concat(array[2]), 16);
                runOnUiThread(this::showUvSettingsSuccessToast);
                mActivity3931ViewModel.getUvSingleStartTime().postValue(mUvSingleStartTime);
                break;
            // Anion on/off report. The event uses the cached mAnionSingleStartTime as its time
            // value, not a value taken from the reply.
            case "1a":
                mAnionState = "01".equals(array[1]);
                EventBus.getDefault().post(new String[]{DEVICE_3931_ANION_OPEN_CLOSE_STATE, array[1], String.valueOf(mAnionSingleStartTime)});
                break;
            // These values are only cached here. They reach the ViewModel when the "bf" terminator
            // arrives, after the "2b"/"2c" timing entries have also been collected.
            case "1f":
                // all parameter settings in one reply
                mUvSingleStartTime = Integer.parseInt(array[1].concat(array[2]), 16);
                mAnionSingleStartTime = Integer.parseInt(array[3].concat(array[4]), 16);
                mAnionOpen = Integer.parseInt(array[5], 16);
                mTvocWorkingInterval = Integer.parseInt(array[6], 16);
                break;
            // Ends the settings load started by requestSettingsParameter by publishing every
            // cached value and both timing lists at once.
            case "bf":
                if ("[bf, 00, 00, 00, 00]".equals(Arrays.toString(array))) {
                    Logger.debug(TAG, "读取参数设置完成");
                    // 0x1b
                    mActivity3931ViewModel.getUvSingleStartTime().postValue(mUvSingleStartTime);
                    // 0x2b
                    mActivity3931ViewModel.getUvTimingData().postValue(mUvTimingList);
                    // 0x1c
                    mActivity3931ViewModel.getAinonOpen().postValue(mAnionOpen);
                    mActivity3931ViewModel.getAnionSingleStartTime().postValue(mAnionSingleStartTime);
                    // 0x2c
                    mActivity3931ViewModel.getAnionTimingData().postValue(mAnionTimingList);
                    // 0x3c
                    mActivity3931ViewModel.getTvocWorkingInterval().postValue(mTvocWorkingInterval);
                }
                break;
            case "3c":
                // 0x3c
                mTvocWorkingInterval = Integer.parseInt(array[1], 16);
                mActivity3931ViewModel.getTvocWorkingInterval().postValue(mTvocWorkingInterval);
                runOnUiThread(this::showTvocSettingsSuccessToast);
                break;
            // Elements "01","00" show the timing-full warning. Any other content counts as success
            // and reloads settings after 100 ms so that the timing lists are read again.
            case "1d":
            case "1e":
                // 0x1d 0x1e
                if ("01".equals(array[1]) && "00".equals(array[2])) {
                    runOnUiThread(this::showTimingFullToast);
                } else {
                    getMessageHandler().postDelayed(this::reloadSettingsParameter, 100);
                    runOnUiThread(this::showParameterSettingsSuccessToast);
                }
                break;
            // Adds one timing entry per reply. Elements 5-6 form a two-byte value and the other
            // seven are single bytes, all kept as decimal strings, so "01","2c" becomes "300".
            case "2b":
                // 0x2b
                if (mUvTimingList != null) {
                    mUvTimingList.add(new Settings3931TimingBean(
                            String.valueOf(Integer.parseInt(array[1], 16)),
                            String.valueOf(Integer.parseInt(array[2], 16)),
                            String.valueOf(Integer.parseInt(array[3], 16)),
                            String.valueOf(Integer.parseInt(array[4], 16)),
                            String.valueOf(Integer.parseInt(array[5].concat(array[6]), 16)),
                            String.valueOf(Integer.parseInt(array[7], 16)),
                            String.valueOf(Integer.parseInt(array[8], 16)),
                            String.valueOf(Integer.parseInt(array[9], 16))));
                }
                break;
            case "2c":
                // 0x2c
                if (mAnionTimingList != null) {
                    mAnionTimingList.add(new Settings3931TimingBean(
                            String.valueOf(Integer.parseInt(array[1], 16)),
                            String.valueOf(Integer.parseInt(array[2], 16)),
                            String.valueOf(Integer.parseInt(array[3], 16)),
                            String.valueOf(Integer.parseInt(array[4], 16)),
                            String.valueOf(Integer.parseInt(array[5].concat(array[6]), 16)),
                            String.valueOf(Integer.parseInt(array[7], 16)),
                            String.valueOf(Integer.parseInt(array[8], 16)),
                            String.valueOf(Integer.parseInt(array[9], 16))));
                }
                break;
            // Reply to the 0xEE clear sent for a first add. A "00" status continues into the
            // settings load.
            case "ee":
                if (array.length == 2 && "00".equals(array[1])) {
                    Logger.debug(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            case "3a":
                if (array.length == 2 && "01".equals(array[1])) {
                    Logger.debug(TAG, "启动传感器校准");
                    runOnUiThread(this::showFreshEnvironmentDialog);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sent instead of a history download when mIsFirstAdd is set.
     */
    public void clearHistoryDeviceInfo() {
        if (mWp3931BleConnectHelper != null) {
            // clear history data
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xEE});
        }
    }

    public void correctTVOC() {
        if (mWp3931BleConnectHelper != null) {
            // correct TVOC
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xDA});
        }
    }

    /**
     * Asks the device for a state report. It is sent 300 ms after "aa" and on every "0f" reply.
     */
    public void getCurrentState() {
        if (mWp3931BleConnectHelper != null) {
            // getCurrentState
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xDB});
        }
    }

    /**
     * Leaves a timing tab for the settings tab and restores the bottom bar that
     * showUvOrAnionFragment hid.
     */
    public void hideUvOrAnionFragment() {
        setCurrentTab(1);
        getUiDelegate().visible(llDevice3931BottomBar);
    }

    /**
     * Replaces any running poll, so a second call restarts the schedule instead of adding a second
     * poll. With (1, 10, SECONDS) the ticks come at 1 s, 11 s, 21 s and so on.
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, period, unit)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::requestCurrentInfoTick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the connection
        // untouched.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (mWp3931BleConnectHelper != null) {
                mWp3931BleConnectHelper.connect(mBtAddress);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the tabs. Settings returns to realtime, a timing tab returns to
        // settings with the bar restored, and only the realtime tab closes the screen, after which
        // location and Bluetooth are released at once.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else if (mFragmentIndex != 2 && mFragmentIndex != 3) {
            super.onBackPressed();
            releaseLocationBle();
        } else {
            hideUvOrAnionFragment();
        }
    }

    @Override
    public void onConnectedFail() {
        Logger.debug(TAG, "设备蓝牙连接失败！");
        // Fragments receive connection results as single-element events.
        EventBus.getDefault().post(new String[]{CONNECT_3931_DEVICE_FAILURE});
    }

    @Override
    public void onConnectedSuccess() {
        Logger.debug(TAG, "设备蓝牙连接成功！");
        WeekUtils.onDeviceConnected();
        EventBus.getDefault().post(new String[]{CONNECT_3931_DEVICE_SUCCESS});
    }

    @Override
    protected void onDestroy() {
        // releaseLocationBle may already have run from onBackPressed; its null checks leave only
        // handler cleanup for this call.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }

    /**
     * Resets the session on disconnect. It stops the poll, marks both outputs off, ends any
     * history download through dismissUploadDialog, and sends fragments off events that carry no
     * time element. When auto-reconnect is on, the RE_CONNECT event posted here comes back to this
     * activity's own subscriber, which schedules the reconnect.
     */
    @Override
    public void onDisConnected() {
        Logger.debug(TAG, "设备蓝牙连接断开！");
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        mUvState = false;
        mAnionState = false;
        runOnUiThread(this::dismissUploadDialog);
        EventBus.getDefault().post(new String[]{DEVICE_3931_UV_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DEVICE_3931_ANION_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_3931_DEVICE});
        if (mWp3931BleConnectHelper!=null && mWp3931BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_3931_DEVICE});
        }
    }

    /**
     * Handles commands from fragments on the main thread. Numeric payloads arrive as decimal
     * strings and are parsed with Integer.parseInt, so a non-numeric element throws a
     * NumberFormatException here. Keys not listed, including the state events this activity posts
     * itself, fall through to default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] array) {
        switch (array[0]) {
            case SETTINGS_3931_UV_SINGLE_TIME_DURATION:
                setUvParameter(Integer.parseInt(array[1]));
                break;
            case SETTINGS_3931_ANION_SINGLE_TIME_DURATION:
                // 0xBC carries both the time and the open flag, so each of these two settings
                // resends the other from its cached value.
                setAnionParameter(Integer.parseInt(array[1]), mAnionOpen);
                break;
            case SETTINGS_3931_ANION_OPEN:
                setAnionParameter(mAnionSingleStartTime, Integer.parseInt(array[1]));
                break;
            case SETTINGS_3931_UV_APPOINTMENT_TIMING:
                setUvTimingDisinfection(Integer.parseInt(array[1]), Integer.parseInt(array[2]),
                        Integer.parseInt(array[3]), Integer.parseInt(array[4]), Integer.parseInt(array[5]),
                        Integer.parseInt(array[6]), Integer.parseInt(array[7]), Integer.parseInt(array[8]));
                break;
            case SETTINGS_3931_ANION_APPOINTMENT_TIMING:
                setAnionTimingDisinfection(Integer.parseInt(array[1]), Integer.parseInt(array[2]),
                        Integer.parseInt(array[3]), Integer.parseInt(array[4]), Integer.parseInt(array[5]),
                        Integer.parseInt(array[6]), Integer.parseInt(array[7]), Integer.parseInt(array[8]));
                break;
            case START_OR_STOP_3931_UV:
                if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected()) {
                    // Toggle that sends 0 when the cached state is on and 1 otherwise. The cached
                    // state is updated later from the device's reply, not here.
                    startOrStopUvDevice(mUvState ? 0 : 1);
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected),
                            ToastDialog.Type.WARN);
                }
                break;
            case START_OR_STOP_3931_ANION:
                if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected()) {
                    if (mAnionOpen == 1) {
                        getUiDelegate().showToastDialog(getString(R.string.anion_purification_is_close),
                                ToastDialog.Type.WARN);
                    } else {
                        startOrStopAnionDevice(mAnionState ? 0 : 1);
                    }
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected),
                            ToastDialog.Type.WARN);
                }
                break;
            case SETTINGS_3931_TVOC_WORKING_INTERVAL:
                setTvocWorkingInterval(Integer.parseInt(array[1]));
                break;
            case SETTINGS_3931_CORRECT_TVOC:
                if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected()) {
                    correctTVOC();
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected),
                            ToastDialog.Type.WARN);
                }
                break;
            case RE_CONNECT_3931_DEVICE:
            // A reconnect runs only when the device is not connected. The helper is disconnected
            // first, and connect is retried 1 s later.
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
                if (mWp3931BleConnectHelper != null && !mWp3931BleConnectHelper.isConnected()) {
                    mWp3931BleConnectHelper.disconnect();
                    getMessageHandler().postDelayed(this::reconnectBle, 1000);
                }
                break;
            // Countdown ends reported by fragments reset the cached state, so the next toggle
            // sends a start.
            case DEVICE_3931_UV_COUNTDOWN_FINISH:
                mUvState = false;
                break;
            case DEVICE_3931_ANION_COUNTDOWN_FINISH:
                mAnionState = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onMtuChanged(int mtu) {
        // The clock write needs an MTU above 20. Otherwise an error toast is shown and setup stops
        // here.
        if (mtu > 20) {
            sendTimeInfoDevice();
        } else {
            getUiDelegate().showToastDialog("蓝牙参数设置失败，请退出重试", ToastDialog.Type.ERROR);
        }
    }

    /**
     * Second history phase, sent after the "ac" terminator.
     */
    public void requestAnionHistoryDeviceInfo() {
        if (mWp3931BleConnectHelper != null) {
            // get Anion-history
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xAD});
        }
    }

    public void requestCurrentDeviceInfo() {
        if (mWp3931BleConnectHelper != null) {
            // get_realtime_data
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xAB});
        }
    }

    /**
     * Last history phase, sent after the "dd" terminator; its "ae" terminator triggers the upload.
     */
    public void requestHistoryDeviceInfo() {
        if (mWp3931BleConnectHelper != null) {
            // get_history_data
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xAE});
        }
    }

    /**
     * Third history phase, sent after the "ad" terminator.
     */
    public void requestMoveHistoryDeviceInfo() {
        if (mWp3931BleConnectHelper != null) {
            // get Move-history
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xDD});
        }
    }

    /**
     * Clears both timing lists before sending 0xBF, because the "2b"/"2c" replies append to them
     * until the "bf" terminator publishes them.
     */
    public void requestSettingsParameter() {
        if (mWp3931BleConnectHelper != null) {
            if (mUvTimingList != null) {
                mUvTimingList.clear();
            }
            if (mAnionTimingList != null) {
                mAnionTimingList.clear();
            }
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xBF});
        }
    }

    /**
     * Starts the history chain with 0xAC. It needs a live connection and no download in progress.
     * It empties both record lists and sets mIsUploadHistory, which stays set until
     * dismissUploadDialog runs after the upload, on disconnect, or when the "ae" terminator finds
     * nothing to send.
     */
    public void requestUvHistoryDeviceInfo() {
        if (mWp3931BleConnectHelper != null && mWp3931BleConnectHelper.isConnected() && !mIsUploadHistory) {
            if (mUvAnionHistoryRecordsList != null) {
                mUvAnionHistoryRecordsList.clear();
            }
            if (mOtherMoveHistoryRecordsList != null) {
                mOtherMoveHistoryRecordsList.clear();
            }
            mIsUploadHistory = true;
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xAC});
        }
    }

    /**
     * Encodes the time as two big-endian bytes through a four-digit hex string, followed by the
     * open flag; 300 becomes "012c" and is sent as 0x01 and 0x2C. Only 0 to 65535 fit in four
     * digits. A larger or negative value formats longer, and only its first four digits are sent.
     */
    public void setAnionParameter(int anionTime, int anionOpen) {
        if (mWp3931BleConnectHelper != null) {
            // set_anion_work_time_parameter
            String hexString = String.format("%04x", anionTime);
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xBC,
                    (byte) (Integer.parseInt(hexString.substring(0, 2), 16) & 0xFF),
                    (byte) (Integer.parseInt(hexString.substring(2, 4), 16) & 0xFF),
                    (byte) (anionOpen & 0xFF)});
        }
    }

    /**
     * Sends 0xBE and nine bytes: hour, minute, week and work day; the time as two big-endian
     * bytes, encoded as in setAnionParameter; then the open/close, on and repeat flags. Each
     * single-byte field is cut to its low eight bits.
     */
    public void setAnionTimingDisinfection(int hour, int mInute, int week, int workDay, int time,
                                           int openOrClose, int on, int repeat) {
        if (mWp3931BleConnectHelper != null) {
            // set_anion_timing_parameter
            String hexString = String.format("%04x", time);
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xBE,
                    (byte) (hour & 0xFF),
                    (byte) (mInute & 0xFF),
                    (byte) (week & 0xFF),
                    (byte) (workDay & 0xFF),
                    (byte) (Integer.parseInt(hexString.substring(0, 2), 16) & 0xFF),
                    (byte) (Integer.parseInt(hexString.substring(2, 4), 16) & 0xFF),
                    (byte) (openOrClose & 0xFF),
                    (byte) (on & 0xFF),
                    (byte) (repeat & 0xFF)});
        }
    }

    /**
     * Hides the current fragment and shows the one at index, adding it to the container the first
     * time. Selecting the current tab does nothing. mFragmentIndex is updated before commit, so if
     * commit throws, the index already names the new tab.
     */
    public void setCurrentTab(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device_3931, mFragments[index]);
            }
            try {
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    /**
     * Sends 0xDC with the low byte of the interval. Values above 255 wrap, so 300 is sent as 44.
     */
    public void setTvocWorkingInterval(int interval) {
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xDC,
                    (byte) (interval & 0xFF)});
        }
    }

    /**
     * Uses the same two-byte hex encoding as setAnionParameter, without the open flag.
     */
    public void setUvParameter(int uvTime) {
        if (mWp3931BleConnectHelper != null) {
            String hexString = String.format("%04x", uvTime);
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xBB,
                    (byte) (Integer.parseInt(hexString.substring(0, 2), 16) & 0xFF),
                    (byte) (Integer.parseInt(hexString.substring(2, 4), 16) & 0xFF)});
        }
    }

    /**
     * Same ten-byte layout as setAnionTimingDisinfection, with opcode 0xBD.
     */
    public void setUvTimingDisinfection(int hour, int mInute, int week, int workDay, int time,
                                        int openOrClose, int on, int repeat) {
        if (mWp3931BleConnectHelper != null) {
            String hexString = String.format("%04x", time);
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xBD,
                    (byte) (hour & 0xFF),
                    (byte) (mInute & 0xFF),
                    (byte) (week & 0xFF),
                    (byte) (workDay & 0xFF),
                    (byte) (Integer.parseInt(hexString.substring(0, 2), 16) & 0xFF),
                    (byte) (Integer.parseInt(hexString.substring(2, 4), 16) & 0xFF),
                    (byte) (openOrClose & 0xFF),
                    (byte) (on & 0xFF),
                    (byte) (repeat & 0xFF)});
        }
    }

    /**
     * Opens timing tab 2 or 3 and hides the bottom bar. Tab 3 is refused while mAnionOpen is 1,
     * and the current tab stays in place.
     */
    public void showUvOrAnionFragment(int index) {
        if (index == 3 && mAnionOpen == 1) {
            getUiDelegate().showToastDialog(getString(R.string.anion_purification_is_close),
                    ToastDialog.Type.WARN);
        } else {
            setCurrentTab(index);
            getUiDelegate().gone(llDevice3931BottomBar);
        }
    }

    /**
     * Sends 0xBA with 1 to start or 0 to stop, the value the toggle in onEventMainThread chooses.
     */
    public void startOrStopAnionDevice(int on) {
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xBA,
                    (byte) (on & 0xFF)});
        }
    }

    /**
     * UV counterpart of startOrStopAnionDevice, with opcode 0xAF.
     */
    public void startOrStopUvDevice(int on) {
        if (mWp3931BleConnectHelper != null) {
            mWp3931BleConnectHelper.writeData(new byte[]{(byte) 0xAF,
                    (byte) (on & 0xFF)});
        }
    }

    /**
     * Setup continues only for the descriptor of one specific characteristic UUID; writes for any
     * other characteristic are ignored here.
     */
    @Override
    public void writeDescriptor(BluetoothGatt gatt, String cu) {
        if (mWp3931BleConnectHelper != null &&
                "0000fff4-0000-1000-8000-00805f9b34fb".equals(cu)) {
            setBtMtu2Device();
        }
    }
}
