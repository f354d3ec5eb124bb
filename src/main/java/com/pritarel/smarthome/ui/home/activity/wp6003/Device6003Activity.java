/*
 * Drives the detail screen for one Bluetooth air-quality sensor: it connects through
 * BleConnectHelper, syncs the device clock, polls live readings and turns the device's byte-array
 * replies into uploads or local rows. Replies arrive in characteristicChange keyed by their first
 * hex string; "0a" live frames go through a five-minute gate that keeps the per-field maximum and
 * saves one record, and "0b" history frames are buffered until the end frame and then uploaded in
 * chunks. Each reading becomes four UploadRecordBean entries for data types 2, 4, 5 and 6; uploads
 * that fail are written to the local record table, and stored rows are re-sent on the next start
 * while the network is available. Screen events arrive as String[] arrays whose first element is
 * one of the tag constants below. Two fragments, realtime and settings, share the frame and are
 * swapped by setCurrentTab.
 */
package com.pritarel.smarthome.ui.home.activity.wp6003;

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

import common.logging.util.Logger;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.bean.Records6003Table;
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
import com.pritarel.smarthome.ui.home.fragment.wp6003.Device6003RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6003.Device6003SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp6003.Activity6003ViewModel;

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

public class Device6003Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {

    /**
     * Event tags carried as element 0 of String[] event arrays; onEventMainThread switches on that
     * element, and the payload, if any, follows from index 1.
     */
    public static final String RE_CONNECT_6003_DEVICE = "Device6003Activity.RE_CONNECT_6003_DEVICE";
    public static final String CONNECT_6003_DEVICE_SUCCESS = "Device6003Activity.CONNECT_6003_DEVICE_SUCCESS";
    public static final String CONNECT_6003_DEVICE_FAILURE = "Device6003Activity.CONNECT_6003_DEVICE_FAILURE";
    public static final String DISCONNECT_6003_DEVICE = "Device6003Activity.DISCONNECT_6003_DEVICE";
    public static final String QUERY_6003_TODAY_RECORDS = "Device6003Activity.QUERY_6003_TODAY_RECORDS";
    public static final String REALTIME_6003_DATA = "Device6003Activity.REALTIME_6003_DATA";
    public static final String REALTIME_6003_DATA_INTERVAL = "Device6003Activity.REALTIME_6003_DATA_INTERVAL";
    public static final String QUERY_6003_MOST_RECENTLY_DETAIL_RECORDS = "Device6003Activity.QUERY_6003_MOST_RECENTLY_DETAIL_RECORDS";
    public static final String SETTINGS_6003_CORRECT = "Device6003Activity.SETTINGS_6003_CORRECT";
    public static final String SETTINGS_6003_UPDATE_DEVICE_NAME = "Device6003Activity.SETTINGS_6003_UPDATE_DEVICE_NAME";
    public static final String SETTINGS_6003_SET_OFFLINE_SAVE_INTERVAL = "Device6003Activity.SETTINGS_6003_SET_OFFLINE_SAVE_INTERVAL";
    /**
     * Prefix for the shared-preferences key holding the last saved record time in milliseconds;
     * the device id is appended, so each device has its own five-minute gate.
     */
    public static final String SP_6003_LAST_RECORD_SAVE_TIME_KEY = "6003_last_record_save_time_";

    private static final String TAG = Device6003Activity.class.getSimpleName();

    /**
     * Running per-field maximum across live frames since the last saved record; null means the
     * window has just started.
     */
    private String[] mLastUploadDataArray;
    private boolean mIsFirstAdd;
    /**
     * Both ids come from the launching intent's extras in initView; mBtAddress also tags every
     * upload bean and local row.
     */
    private String mDeviceId;
    private String mBtAddress;
    private BleConnectHelper mWp6003BleConnectHelper;
    /**
     * Minutes between saved records; saveRecordIntervalTime multiplies it to 300000 ms.
     */
    private static final int UPLOAD_6003_RECORD_INTERVAL_TIME = 5;
    /**
     * Index 0 is the realtime fragment and index 1 the settings fragment; mFragmentIndex tracks
     * which one is shown.
     */
    private BaseFragment[] mFragments;
    private int mFragmentIndex;
    private LocationHelper mAmapLocationHelper;
    /**
     * Pads each date field to two digits, so 5 becomes "05" in getRecordDate.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Most recent server values keyed by data type; onConnectedFail reads types 2, 4, 5 and 6 from
     * it.
     */
    private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(4);
    private Activity6003ViewModel mActivity6003ViewModel;
    /**
     * Collects history frames until the end marker arrives. It is cleared after an upload pass or
     * after the frames are stored locally.
     */
    private List<String[]> mHistoryRecordsList = new ArrayList<>();
    private BaseDialog mUploadDialog;
    /**
     * Stored-row batches still awaiting a reply, and whether one of them failed.
     */
    private int mPendingDbBatches;
    private boolean mDbUploadFailed;
    /**
     * Handle of the current polling timer, kept so a new timer or a disconnect can stop the
     * previous one.
     */
    private Disposable mGetRealTimeDataDisposable;

    /**
     * Used by the reconnect event after the helper has already been checked non-null there.
     */
    private void connectBleDeviceDelayed() {
        mWp6003BleConnectHelper.connect(this.mBtAddress);
    }

    private void scheduleMeasurementIntervalRequest() {
        requestMeasurementInterval();
    }

    private void showFreshEnvironmentDialog() {
            new ConfirmDialog.ConfirmDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.device_in_fresh_environment))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(null)
                    .show();
    }

    /**
     * Click handler for the realtime bottom-bar item; the argument is the click event and is
     * ignored.
     */
    private void showRealtimeTab(Object _it) throws Exception {
        setCurrentTab(0);
    }

    @SuppressLint("CheckResult")
    private void saveHistoryRecord(List<String[]> dataList) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Every frame yields four beans, and the list is cut into chunks of at most 60 beans,
            // that is 15 frames each.
            Observable.W7(Observable.<List<UploadRecordBean>>create(emitter -> {
                List<UploadRecordBean> beans = new ArrayList<>();
                for (String[] value : dataList) {
                    String recordDate = getRecordDate(value);
                    List<UploadRecordBean> recordList = getRecordList(value, recordDate, null, null);
                    beans.addAll(recordList);
                }
                // Ceiling division: 130 beans give (130 + 59) / 60 = 3 chunks, covering 0-60,
                // 60-120 and 120-130.
                int size60 = (beans.size() + 60 - 1) / 60;
                for (int i = 0; i < size60; i++) {
                    int startPositon = i * 60;
                    int endPositon = (i + 1) * 60;
                    if (endPositon > beans.size()) {
                        endPositon = beans.size();
                    }
                    Logger.debug(TAG, "开始位置：" + startPositon + "；结束位置：" + endPositon);
                    emitter.onNext(beans.subList(startPositon, endPositon));
                }
                emitter.onComplete();
            }), Observable.f3(100L, TimeUnit.MILLISECONDS), (list, aLong) -> list).compose(RxSchedulers.applySchedulers())
                    .b(new Observer<List<UploadRecordBean>>() {
                        // Counts delivered chunks so each chunk can be matched back to the frames
                        // it was built from.
                        private int batchIndex;

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadRecordBean> beans) {
                            // A chunk that fails keeps its 15 readings locally.
                            int from = Math.min(batchIndex++ * 15, dataList.size());
                            // Chunk n holds frames n*15 to n*15+15 because 15 frames make 60
                            // beans; with 40 frames the third chunk maps to frames 30-40. The
                            // sublist is copied because dataList is cleared in onComplete, before
                            // these upload replies arrive.
                            insert6003HistoryRecords(beans, new ArrayList<>(dataList.subList(from, Math.min(from + 15, dataList.size()))));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            Logger.debug(TAG, "历史记录上传完成");
                            // dataList is the mHistoryRecordsList field itself, so this empties
                            // the shared buffer for the next history read.
                            dataList.clear();
                            EventBus.getDefault().q(new String[]{QUERY_6003_TODAY_RECORDS});
                            dismissUploadDialog();
                            getUiDelegate().showSuccessToast(getString(R.string.history_record_saved_successfully));
                        }
                    });
        } else {
            // Offline: each frame is converted to a row with its own timestamp and stored for
            // uploadDbRecords to send later.
            for (String[] value : dataList) {
                String recordDate = getRecordDate(value);
                saveToDb(recordDate, value);
            }
            dataList.clear();
            dismissUploadDialog();
        }
    }

    // 批量保存到服务端
    private void insert6003HistoryRecords(List<UploadRecordBean> uploadRecordBeans, List<String[]> hisRecords) {
        Logger.debug(TAG, "6003HistoryRecords:" + GsonUtils.getInstance().getGson().toJson(uploadRecordBeans));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .uploadRecords(GsonUtils.getInstance().getGson().toJson(uploadRecordBeans))
                .compose(RxSchedulers.applySchedulers())
                .compose(Device6003Activity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(Device6003Activity.this, false) {
                    @Override
                    public void onFailure(int statusCode, String reason) {
                        // Stored-row batch: a failure only marks the pass as failed, because those
                        // rows are still in the table.
                        if (hisRecords == null) {
                            onDbBatchResult(false);
                            return;
                        }
                        // Fresh history chunk: its frames are kept locally so a later
                        // uploadDbRecords pass can resend them.
                        for (String[] value : hisRecords) {
                            saveToDb(getRecordDate(value), value);
                        }
                    }

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (hisRecords == null) {
                            // A reply with a non-zero return code counts as a failed batch, just
                            // like a transport failure.
                            onDbBatchResult(dataResponse.getRetCode() == 0);
                        } else if (dataResponse.getRetCode() != 0) {
                            // A non-zero return code is routed through onFailure so the chunk's
                            // frames are stored locally.
                            onFailure(dataResponse.getRetCode(), null);
                        }
                    }
                });
    }

    /**
     * Stored rows are deleted once the last stored-row batch is accepted and none failed.
     */
    private void onDbBatchResult(boolean success) {
        // Example with three batches: replies count the counter 3, 2, 1, 0, and the rows are
        // removed only at 0 if none failed; one failed batch keeps every row for the next pass.
        if (!success) {
            mDbUploadFailed = true;
        }
        if (--mPendingDbBatches == 0 && !mDbUploadFailed) {
            RecordDbHelper.deleteRecords(mBtAddress);
        }
    }

    /**
     * Folds the incoming live frame into mLastUploadDataArray so the saved record carries the
     * highest value seen in the window; each field is a two-byte hex pair compared as a raw parsed
     * integer.
     */
    private void getMaxUploadData(String[] value) {
        if (null != mLastUploadDataArray) {
            // Two hex strings are joined and parsed base 16, e.g. "01" and "f4" give 0x01f4 = 500.
            int nowHchoData = Integer.parseInt(value[12].concat(value[13]), 16);
            int nowCo2Data = Integer.parseInt(value[16].concat(value[17]), 16);
            int nowTemperatureData = Integer.parseInt(value[6].concat(value[7]), 16);
            int nowTvocData = Integer.parseInt(value[10].concat(value[11]), 16);

            int lastHchoData = Integer.parseInt(mLastUploadDataArray[12].concat(mLastUploadDataArray[13]), 16);
            int lastCo2Data = Integer.parseInt(mLastUploadDataArray[16].concat(mLastUploadDataArray[17]), 16);
            int lastTemperatureData = Integer.parseInt(mLastUploadDataArray[6].concat(mLastUploadDataArray[7]), 16);
            int lastTvocData = Integer.parseInt(mLastUploadDataArray[10].concat(mLastUploadDataArray[11]), 16);
            // A stored value of 16383 is always replaced by the current pair, whatever the current
            // value is; the CO2 and temperature pairs have no such case and only take larger
            // values.
            if (lastTvocData == 16383) {
                mLastUploadDataArray[10] = value[10];
                mLastUploadDataArray[11] = value[11];
            } else if (nowTvocData > lastTvocData) {
                //把最大值存入mLastUploadDataArray
                mLastUploadDataArray[10] = value[10];
                mLastUploadDataArray[11] = value[11];
            }
            if (lastHchoData == 16383) {
                mLastUploadDataArray[12] = value[12];
                mLastUploadDataArray[13] = value[13];
            } else if (nowHchoData > lastHchoData) {
                //把最大值存入mLastUploadDataArray
                mLastUploadDataArray[12] = value[12];
                mLastUploadDataArray[13] = value[13];
            }
            if (nowCo2Data > lastCo2Data) {
                //把最大值存入mLastUploadDataArray
                mLastUploadDataArray[16] = value[16];
                mLastUploadDataArray[17] = value[17];
            }
            if (nowTemperatureData > lastTemperatureData) {
                //把最大值存入mLastUploadDataArray
                mLastUploadDataArray[6] = value[6];
                mLastUploadDataArray[7] = value[7];
            }
        } else {
            // The first frame of a window becomes the maximum as it is, and the same array object
            // is kept rather than a copy.
            mLastUploadDataArray = value;
        }
    }

    @Override
    protected boolean statusBarDarkFont() { return false; }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // Reads the device identity and the first-add flag from the extras; only the realtime
        // fragment is added now, and the settings fragment is added the first time setCurrentTab
        // shows it.
        Bundle bundle = getIntent().getExtras();
        mDeviceId = bundle.getString("deviceId");
        mIsFirstAdd = bundle.getBoolean("isFirstAdd", false);
        mBtAddress = bundle.getString("btAddress");
        BaseFragment realTimeFragment = Device6003RealtimeFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{realTimeFragment, Device6003SettingsFragment.newFragment(bundle)};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realTimeFragment)
                .show(realTimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mBtAddress is set in initView, so that method must have run before this one.
        mActivity6003ViewModel = new ViewModelProvider(Device6003Activity.this).get(Activity6003ViewModel.class);
        if (!TextUtils.isEmpty(mBtAddress)) {
            // The latest server record fills the cached values and seeds the five-minute save
            // gate.
            query6003MostRecentlyDetailRecords(mBtAddress);
            // 对已存入数据库的记录进行上传
            if (NetworkUtils.isNetworkAvailable(this)) {
                // 上传数据库记录
                uploadDbRecords(mBtAddress);
            }
        }
        // The helper reports back through this activity's callback methods; the first connect is
        // deferred 500 ms through the message handler.
        mWp6003BleConnectHelper = new BleConnectHelper(this);
        mWp6003BleConnectHelper.setConnectCallback(this);
        getMessageHandler().runDelayed(this::connectBleDevice, 500);
    }

    /**
     * Fetches the latest server record for this device and keeps it in two places: its time in
     * shared preferences and its values in mMostRecentlyDetailRecordsMap.
     */
    private void query6003MostRecentlyDetailRecords(String btAddress) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryMostRecentlyDetailRecords(DateUtils.getDateString(false, false), btAddress)
                .compose(RxSchedulers.applySchedulers())
                .compose(Device6003Activity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<MostRecentlyDetailRecordsBean>>(Device6003Activity.this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            if (dataResponse.getResult() != null) {
                                List<MostRecentlyDetailRecordsBean.RecordsListBean> list = dataResponse.getResult().getRecordsList();
                                if (!BaseActivity.isEmpty(list)) {
                                    // The first entry's time is taken as the last saved time;
                                    // saveRecordIntervalTime compares new frames against it, so a
                                    // fresh frame within five minutes of it is not saved again.
                                    String recordSaveTime = list.get(0).getTime();
                                    //存入sp中
                                    long recordSaveLongTime = DateUtils.parseMillis(recordSaveTime, "yyyy-MM-dd HH:mm:ss");
                                    SpUtils.put(Device6003Activity.this, SP_6003_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), recordSaveLongTime);
                                    //将list装换成map 方便检索
                                    for (MostRecentlyDetailRecordsBean.RecordsListBean value: list) {
                                        // A later entry with the same data type overwrites an
                                        // earlier one in the map.
                                        mMostRecentlyDetailRecordsMap.put(value.getDataType(), value.getValue());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Null check because releaseLocationBle can clear the helper before the 500 ms delay from
     * initData runs out.
     */
    private void connectBleDevice() {
        if (null != mWp6003BleConnectHelper) {
            mWp6003BleConnectHelper.connect(mBtAddress);
        }
    }

    @Override
    public void onConnectedSuccess() {
        Logger.debug(TAG, "设备蓝牙连接成功！");
        WeekUtils.refresh();
        EventBus.getDefault().q(new String[]{CONNECT_6003_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        Logger.debug(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().q(new String[]{CONNECT_6003_DEVICE_FAILURE});
        if (mMostRecentlyDetailRecordsMap != null) {
            // Gives the screen the cached server values for types 2, 4, 5 and 6 in that order; a
            // type the server did not return appears as a null element.
            EventBus.getDefault().q(new String[]{QUERY_6003_MOST_RECENTLY_DETAIL_RECORDS,
                    mMostRecentlyDetailRecordsMap.get(2),
                    mMostRecentlyDetailRecordsMap.get(4),
                    mMostRecentlyDetailRecordsMap.get(5),
                    mMostRecentlyDetailRecordsMap.get(6)
            });
        }
    }

    @Override
    public void onDisConnected() {
        Logger.debug(TAG, "设备蓝牙连接断开！");
        // Stops polling so no read commands are written while disconnected; the "aa" reply after
        // the next connect starts a new timer.
        if (null != mGetRealTimeDataDisposable) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        EventBus.getDefault().q(new String[]{DISCONNECT_6003_DEVICE});
        // 重连
        if (null != mWp6003BleConnectHelper && mWp6003BleConnectHelper.shouldReconnect()) {
            // Reconnect is requested only when the helper says so, and the reconnect case in
            // onEventMainThread handles it.
            EventBus.getDefault().q(new String[]{RE_CONNECT_6003_DEVICE});
        }
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    @Override
    public void writeDescriptor(BluetoothGatt mBluetoothGatt, String uuid) {
        // 同步时间
        if (null != mWp6003BleConnectHelper) {
            // The clock sync is sent only when the descriptor for the 16-bit id fff4, expanded
            // with the Bluetooth base UUID, is written; other descriptors are ignored.
            if (("0000" + "fff4" + "-0000-1000-8000-00805f9b34fb").equals(uuid)) {
                sendTimeInfoDevice();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        EventBus.getDefault().v(this);
        // Realtime and settings swap tabs inside this activity, while the record button opens
        // Device6003RecordActivity with the same extras.
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(this::showRealtimeTab);
        rxClickById(R.id.rl_device_bottom_bar_record).D5(this::openRecordActivity);
        rxClickById(R.id.rl_device_bottom_bar_setting).D5(this::showSettingsTab);
    }

    private void showSettingsTab(Object _it) throws Exception {
        setCurrentTab(1);
    }

    private void openRecordActivity(Object _it) throws Exception {
        startActivity(Device6003RecordActivity.class, getIntent().getExtras());
    }

    /**
     * Disposes any earlier timer first, so only one polling loop runs; with (0, 10, SECONDS) the
     * first poll is immediate and then every 10 seconds until a disconnect or DESTROY.
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        if (null != mGetRealTimeDataDisposable) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        // 连接上后 定时获取设备信息
        mGetRealTimeDataDisposable = Observable.interval(initialDelay, period, timeUnit)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .D5(this::requestCurrentDeviceInfoIfConnected);
    }

    /**
     * Ticks while disconnected are skipped rather than queued.
     */
    private void requestCurrentDeviceInfoIfConnected(Long v) throws Exception {
        if (null != mWp6003BleConnectHelper && mWp6003BleConnectHelper.isConnected()) {
            requestCurrentDeviceInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code retries the connection.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (null != mWp6003BleConnectHelper) {
                mWp6003BleConnectHelper.connect(mBtAddress);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the settings tab returns to the realtime tab instead of closing; otherwise the
        // activity closes and the location and Bluetooth helpers are released.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] value) {
        // The Bluetooth-on case has no break, so it falls into the reconnect case.
        switch (value[0]) {
            // 打开蓝牙
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
                // 重连
            case RE_CONNECT_6003_DEVICE:
                if (null != mWp6003BleConnectHelper) {
                    // A stale link is torn down first and the new connect is scheduled 1000 ms
                    // later; an already connected device is left alone.
                    if (!mWp6003BleConnectHelper.isConnected()) {
                        mWp6003BleConnectHelper.disconnect();
                        getMessageHandler().runDelayed(this::connectBleDeviceDelayed, 1000);
                    }
                }
                break;
            // 矫正TVOC
            case SETTINGS_6003_CORRECT:
                if (null != mWp6003BleConnectHelper && mWp6003BleConnectHelper.isConnected()) {
                    correctTVOC();
                } else {
                    getUiDelegate().showToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            // 设置离线记录存储时间
            case SETTINGS_6003_SET_OFFLINE_SAVE_INTERVAL:
                if (null != mWp6003BleConnectHelper && mWp6003BleConnectHelper.isConnected()) {
                    if (!TextUtils.isEmpty(value[1])) {
                        // The interval arrives as a decimal string here, while the device's "ae"
                        // reply is parsed as hex in characteristicChange.
                        setMeasurementInterval(Integer.parseInt(value[1]));
                    }
                } else {
                    getUiDelegate().showToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
        }
    }

    /**
     * Switching to the shown tab does nothing; otherwise the current fragment is hidden and the
     * target is added on first use, then shown.
     */
    public void setCurrentTab(int i) {
        if (i != mFragmentIndex) {
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            mFragmentTransaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[i].isAdded()) {
                mFragmentTransaction.add(R.id.fl_device, mFragments[i]);
            }
            try {
                // The index is updated before commit; a commit exception is only logged.
                mFragmentIndex = i;
                mFragmentTransaction.show(mFragments[i]).commit();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    //上传数据
    @SuppressLint("CheckResult")
    private void uploadDbRecords(String btAddress) {
        Observable.W7(Observable.<List<UploadRecordBean>>create(emitter -> emitDbRecordChunks(btAddress, emitter)), Observable.f3(100L, TimeUnit.MILLISECONDS), (list, aLong) -> list).compose(RxSchedulers.applySchedulers())
                .b(new Observer<List<UploadRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<UploadRecordBean> beans) {
                        // null selects the stored-row mode of insert6003HistoryRecords, so each
                        // reply counts down mPendingDbBatches.
                        insert6003HistoryRecords(beans, null);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.debug(TAG, "上传完成");
                        EventBus.getDefault().q(new String[]{QUERY_6003_TODAY_RECORDS});
                    }
                });
    }

    /**
     * Turns every stored row into four beans with type codes 2, 4, 5 and 6, in that order, and
     * emits them 60 at a time, so each chunk covers 15 rows.
     */
    private void emitDbRecordChunks(String btAddress, ObservableEmitter<List<UploadRecordBean>> emitter) throws Exception {
        List<UploadRecordBean> beans = new ArrayList<>();
        List<Records6003Table> tableList = RecordDbHelper.queryRecords(btAddress);
        for (Records6003Table records6003Table : tableList) {
            String recordDate = DateUtils.formatMillis(records6003Table.getTime(), "yyyy-MM-dd HH:mm:ss");
            UploadRecordBean uploadRecordBeanTemperature = new UploadRecordBean("2",
                    mBtAddress, String.valueOf(records6003Table.getTemperature()),
                    recordDate, this);
            UploadRecordBean uploadRecordBeanTvoc = new UploadRecordBean("4",
                    mBtAddress, String.valueOf(records6003Table.getTvoc()),
                    recordDate, this);
            UploadRecordBean uploadRecordBeanHcho = new UploadRecordBean("5",
                    mBtAddress, String.valueOf(records6003Table.getHcho()),
                    recordDate, this);
            UploadRecordBean uploadRecordBeanCo2 = new UploadRecordBean("6",
                    mBtAddress, String.valueOf(records6003Table.getCo2()),
                    recordDate, this);
            beans.add(uploadRecordBeanTemperature);
            beans.add(uploadRecordBeanTvoc);
            beans.add(uploadRecordBeanHcho);
            beans.add(uploadRecordBeanCo2);
        }
        int size60 = (beans.size() + 60 - 1) / 60;
        // Rows stay until every chunk has been accepted (see onDbBatchResult).
        mPendingDbBatches = size60;
        mDbUploadFailed = false;
        for (int i = 0; i < size60; i++) {
            int startPosition = i * 60;
            int endPosition = (i + 1) * 60;
            if (endPosition > beans.size()) {
                endPosition = beans.size();
            }
            Logger.debug(TAG, "开始位置：" + startPosition + "；结束位置：" + endPosition);
            emitter.onNext(beans.subList(startPosition, endPosition));
        }
        emitter.onComplete();
    }

    /**
     * Called from both onBackPressed and onDestroy; each field is nulled after release, so a
     * second call skips them.
     */
    private void releaseLocationBle() {
        if (null != mAmapLocationHelper) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (null != mWp6003BleConnectHelper) {
            mWp6003BleConnectHelper.release();
            mWp6003BleConnectHelper = null;
        }
        getMessageHandler().removeAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().A(this);
        releaseLocationBle();
    }

    /**
     * Dispatches each device reply by its first hex string.
     */
    @Override
    public void characteristicChange(String[] value) {
        switch (value[0]) {
            case "0a":
                if (value.length > 1) {
                    // Live frame: bytes 1-5 hold the timestamp, which feeds the five-minute save
                    // gate.
                    String recordDate = getRecordDate(value);
                    saveRecordIntervalTime(recordDate, value);
                }
                break;
            case "0b":
                // History frames whose second element is "00" are not buffered.
                if (!"00".equals(value[1])) {
                    if (null != mHistoryRecordsList) {
                        mHistoryRecordsList.add(value);
                    }
                }
                break;
            case "ac":
                // Only the exact five-element frame ac 00 00 00 00 ends a history read; an "ac"
                // frame with any other content is ignored.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(value))) {
                    Logger.debug(TAG, "读取历史数据完成");
                    if (!BaseActivity.isEmpty(mHistoryRecordsList)) {
                        saveHistoryRecord(mHistoryRecordsList);
                    } else {
                        dismissUploadDialog();
                    }
                }
                break;
            case "aa": // 写入时间回复
                // The clock reply starts the session: a first-add device gets its history cleared,
                // otherwise history is requested 1500 ms later, and polling and the interval query
                // follow.
                Logger.debug(TAG, "硬件回复时间：" + Arrays.toString(value));
                // 获取设备信息
                if (mIsFirstAdd) {
                    clearHistoryDeviceInfo();
                    // Reset so a later clock reply on this screen requests history instead of
                    // clearing it again.
                    mIsFirstAdd = false;
                } else {
                    getMessageHandler().runDelayed(this::scheduleHistoryRequest, 1500);
                }
                intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
                // 间隔时间
                getMessageHandler().runDelayed(this::scheduleMeasurementIntervalRequest, 200);
                break;
            case "ad":
                if (value.length == 2) {
                    if ("01".equals(value[1])) {
                        // 新风环境运行
                        runOnUiThread(this::showFreshEnvironmentDialog);
                    }
                }
                break;
            case "ee":
                if (value.length == 2) {
                    if ("00".equals(value[1])) {
                        Logger.debug(TAG, "清除历史记录成功！");
                    }
                }
                break;
            case "ae":// 读取/设置时间间隔
                if (value.length == 3) {
                    if ("03".equals(value[1])) {
                        // Third element parsed as hex, e.g. "0f" gives 15, and posted to the
                        // shared view model for the settings screen.
                        int measurementInterval = Integer.parseInt(value[2], 16);
                        mActivity6003ViewModel.getOfflineSaveRecordInterval().postValue(measurementInterval);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog field is nulled in every case, even when dismiss throws.
     */
    private void dismissUploadDialog() {
        try {
            if (null != mUploadDialog) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.error("dismissUploadDialog:" + e.toString());
        } finally {
            mUploadDialog = null;
        }
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:00" from hex bytes 1-5: a year byte of "0a" gives 2000 + 10, and a
     * month byte of "09" gives "09"; seconds are always "00". It reuses the shared builder, hence
     * synchronized, and toString copies the text before the next reset.
     */
    private synchronized String getRecordDate(String[] value) {
        if (null == mDateSb) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        return mDateSb
                .append(Integer.valueOf(value[1], 16) + 2000)
                .append("-").append(mDecimalFormat.format(Long.valueOf(value[2], 16)))
                .append("-").append(mDecimalFormat.format(Long.valueOf(value[3], 16)))
                .append(" ").append(mDecimalFormat.format(Long.valueOf(value[4], 16)))
                .append(":").append(mDecimalFormat.format(Long.valueOf(value[5], 16)))
                .append(":").append("00").toString();
    }

    /**
     * Live-frame gate: with a last save at minute 0, a frame at minute 4 is 240000 ms later, under
     * 300000, so it is only forwarded as realtime; a frame at minute 5 reaches 300000 and saves
     * the window's maximum.
     */
    private void saveRecordIntervalTime(String recordDate, String[] value) {
        long lastRecordSaveTime = (long) SpUtils.get(Device6003Activity.this, SP_6003_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), 0L);
        long currentRecordSaveTime = DateUtils.parseMillis(recordDate, "yyyy-MM-dd HH:mm:ss");
        boolean sendDataFlag = currentRecordSaveTime - lastRecordSaveTime >= UPLOAD_6003_RECORD_INTERVAL_TIME * 60 * 1000;
        // Runs before the branch, so mLastUploadDataArray is never null below and includes this
        // frame.
        getMaxUploadData(value);
        // 5分钟保存到服务端
        if (sendDataFlag) {
            // The tag and timestamp fields are overwritten so the saved record carries this
            // frame's time and the realtime tag used for interval saves.
            mLastUploadDataArray[0] = REALTIME_6003_DATA_INTERVAL;
            // 重置保存记录时间
            for (int i = 1; i < 6; i++) {
                mLastUploadDataArray[i] = value[i];
            }
            Logger.debug(TAG, "保存记录间隔时间到：保存记录！111 " + recordDate + ",value:" + Arrays.toString(value));
            Logger.debug(TAG, "保存记录间隔时间到：保存记录！222 " + getRecordDate(mLastUploadDataArray) + ",value:" + Arrays.toString(mLastUploadDataArray));
            saveOneRecord(recordDate, mLastUploadDataArray);
            // The new time moves the gate forward five minutes from this frame.
            SpUtils.put(Device6003Activity.this, SP_6003_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), currentRecordSaveTime);
            EventBus.getDefault().q(mLastUploadDataArray);
            // Cleared so the next window starts its maximum from its own first frame.
            mLastUploadDataArray = null;
        } else {
            // The incoming array itself is retagged, so element 0 no longer holds "0a".
            value[0] = REALTIME_6003_DATA;
            EventBus.getDefault().q(value);
        }
    }

    /**
     * Online, the record is uploaded with a location fix or, if none comes, without one; offline
     * it goes straight to the local table. While a location helper is still pending, another call
     * returns without saving.
     */
    private void saveOneRecord(String recordDate, final String[] value) {
        if (NetworkUtils.isNetworkAvailable(this)) {// 有网络
            if (null != mAmapLocationHelper) {
                return;
            }
            mAmapLocationHelper = new LocationHelper(this, true) {
                @Override
                public void onLocationReceived(Location location) {
                    Logger.debug(TAG, "saveOnRecord GET Location......");
                    // The helper field is nulled once an upload reply arrives or the location
                    // fails, and a callback arriving after that is dropped.
                    if (null == mAmapLocationHelper) return;
                    Logger.debug(TAG, "Location longitude:" + location.getLongitude() + "---latitude:" + location.getLatitude());
                    List<UploadRecordBean> uploadRecordBeans = getRecordList(value, recordDate, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                    insert6003Record(uploadRecordBeans, recordDate,  value);
                }

                @Override
                public void onLocationFailed() {
                    // Without a fix the beans are built with the context constructor instead of
                    // coordinates.
                    if (null != mAmapLocationHelper) {
                        mAmapLocationHelper.stop();
                        mAmapLocationHelper = null;
                        List<UploadRecordBean> uploadRecordBeans = getRecordList(value, recordDate, null, null);
                        insert6003Record(uploadRecordBeans, recordDate, value);
                    }
                }
            };
        } else {
            saveToDb(recordDate, value);
        }
    }

    /**
     * Uploads one saved record; any reply stops the location helper, and a failure writes the
     * record to the local table only when the helper is still set at that moment.
     */
    private void insert6003Record(List<UploadRecordBean> uploadRecordBeans, String recordDate, final String[] value) {
        Logger.debug(TAG, GsonUtils.getInstance().getGson().toJson(uploadRecordBeans));
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .uploadRecords(GsonUtils.getInstance().getGson().toJson(uploadRecordBeans))
                .compose(RxSchedulers.applySchedulers())
                .compose(Device6003Activity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(Device6003Activity.this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        int retCode = dataResponse.getRetCode();
                        if (retCode == 0) {
                            getUiDelegate().showSuccessToast(getString(R.string.record_saved_successfully));
                            // 取消获取地址
                            if (null != mAmapLocationHelper) {
                                mAmapLocationHelper.stop();
                                mAmapLocationHelper = null;
                            }
                        } else if (null != mAmapLocationHelper) {
                            mAmapLocationHelper.stop();
                            mAmapLocationHelper = null;
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String reason) {
                        if (null == mAmapLocationHelper) return;
                        // 取消获取地址
                        mAmapLocationHelper.stop();
                        mAmapLocationHelper = null;
                        saveToDb(recordDate, value);
                    }
                });
    }

    private void saveToDb(String recordDate, final String[] value) {
        // The same hex pairs as getRecordList; TVOC and HCHO are divided by 1000, e.g. raw 250
        // gives 0.25, and a raw 16383 is stored as 0. Any exception while building or inserting
        // the row is only printed.
        int nowTvocData = Integer.parseInt(value[10].concat(value[11]), 16);
        int nowHchoData = Integer.parseInt(value[12].concat(value[13]), 16);
        int nowCo2Data = Integer.parseInt(value[16].concat(value[17]), 16);
        float nowTemperatureData = Activity6003ViewModel.handleNegativeTemp(Integer.parseInt(value[6].concat(value[7]), 16));
        try {
            // 将未上传的保存到数据库
            Records6003Table records6003Table = new Records6003Table(mBtAddress,
                    DateUtils.parseMillis(recordDate, "yyyy-MM-dd HH:mm:ss"),
                    nowTemperatureData,
                    nowTvocData == 16383 ? 0 : (nowTvocData / 1000f),
                    nowHchoData == 16383 ? 0 : (nowHchoData / 1000f),
                    Integer.parseInt(Activity6003ViewModel.handleCo2RealtimeData(nowTvocData == 16383 ? 0 : nowTvocData / 1000f, nowCo2Data)));
            RecordDbHelper.insert(records6003Table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the four beans in type order 2, 4, 5, 6 from one frame; CO2 is derived from the
     * scaled TVOC value and the raw CO2 pair. Arrays.asList gives a fixed-size list, so callers
     * copy from it rather than add to it.
     */
    private List<UploadRecordBean> getRecordList(String[] value, String recordDate, String longitude, String latitude) {
        int nowTvocData = Integer.parseInt(value[10].concat(value[11]), 16);
        int nowHchoData = Integer.parseInt(value[12].concat(value[13]), 16);
        int nowCo2Data = Integer.parseInt(value[16].concat(value[17]), 16);
        float nowTemperatureData = Activity6003ViewModel.handleNegativeTemp(Integer.parseInt(value[6].concat(value[7]), 16));
        List<UploadRecordBean> uploadRecordBeans;
        // Coordinates are attached only when both are non-empty; otherwise the constructor taking
        // the activity is used.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            uploadRecordBeans = Arrays.asList(
                    new UploadRecordBean("2",
                            mBtAddress, String.valueOf(nowTemperatureData),
                            recordDate, longitude, latitude),
                    new UploadRecordBean("4",
                            mBtAddress,
                            String.valueOf(nowTvocData == 16383 ? 0 : nowTvocData / 1000f),
                            recordDate, longitude, latitude),
                    new UploadRecordBean("5",
                            mBtAddress,
                            String.valueOf(nowHchoData == 16383 ? 0 : nowHchoData / 1000f),
                            recordDate, longitude, latitude),
                    new UploadRecordBean("6",
                            mBtAddress,
                            Activity6003ViewModel.handleCo2RealtimeData(nowTvocData == 16383 ? 0 : nowTvocData / 1000f,
                                    nowCo2Data),
                            recordDate, longitude, latitude));
        } else {
            uploadRecordBeans = Arrays.asList(
                    new UploadRecordBean("2",
                            mBtAddress, String.valueOf(nowTemperatureData),
                            recordDate, this),
                    new UploadRecordBean("4",
                            mBtAddress,
                            String.valueOf(nowTvocData == 16383 ? 0 : nowTvocData / 1000f),
                            recordDate, this),
                    new UploadRecordBean("5",
                            mBtAddress,
                            String.valueOf(nowHchoData == 16383 ? 0 : nowHchoData / 1000f),
                            recordDate, this),
                    new UploadRecordBean("6",
                            mBtAddress,
                            Activity6003ViewModel.handleCo2RealtimeData(nowTvocData == 16383 ? 0 : nowTvocData / 1000f,
                                    nowCo2Data),
                            recordDate, this)
            );
        }
        return uploadRecordBeans;
    }

    private void scheduleHistoryRequest() {
        requestHistoryDeviceInfo();
    }

    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }

    private void showUploadDialog() {
        if (isFinishing()) {
            return;
        }
        if (mUploadDialog == null) {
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

    /*** 硬件交互 ***/

    /**
     * 校正TVOC
     */
    public void correctTVOC() {
        if (null != mWp6003BleConnectHelper) {
            // Each command below is written as raw bytes through the helper, and a write without a
            // helper does nothing.
            mWp6003BleConnectHelper.write(new byte[]{(byte) 0xAD});
        }
    }

    /**
     * 获取设备当前信息
     */
    public void requestCurrentDeviceInfo() {
        if (null != mWp6003BleConnectHelper) {
            mWp6003BleConnectHelper.write(new byte[]{(byte) 0xAB});
        }
    }

    /**
     * 清除历史记录
     */
    public void clearHistoryDeviceInfo() {
        if (null != mWp6003BleConnectHelper) {
            mWp6003BleConnectHelper.write(new byte[]{(byte) 0xEE});
        }
    }

    /**
     * 获取历史记录
     */
    public void requestHistoryDeviceInfo() {
        if (null != mWp6003BleConnectHelper) {
            mWp6003BleConnectHelper.write(new byte[]{(byte) 0xAC});
        }
    }

    private void sendTimeInfoDevice() {
        if (null != mWp6003BleConnectHelper) {
            Calendar instance = Calendar.getInstance();
            // Clock command 0xAA followed by year minus 2000, month plus 1 because Calendar months
            // start at 0, then day, hour, minute and second, one byte each.
            byte[] timeOrder = new byte[]{
                    (byte) 0xAA,
                    (byte) ((instance.get(Calendar.YEAR) - 2000) & 0xFF),
                    (byte) ((instance.get(Calendar.MONTH) + 1) & 0xFF),
                    (byte) ((instance.get(Calendar.DAY_OF_MONTH)) & 0xFF),
                    (byte) ((instance.get(Calendar.HOUR_OF_DAY)) & 0xFF),
                    (byte) ((instance.get(Calendar.MINUTE)) & 0xFF),
                    (byte) ((instance.get(Calendar.SECOND)) & 0xFF)
            };
            mWp6003BleConnectHelper.write(timeOrder);
        }
    }

    /**
     * 间隔时间
     */
    public void requestMeasurementInterval() {
        if (null != mWp6003BleConnectHelper) {
            // 0xAE 0x02 requests the interval; the answer arrives as an "ae" reply and is handled
            // in characteristicChange.
            mWp6003BleConnectHelper.write(new byte[]{(byte) 0xAE, (byte) 0x02});
        }
    }

    /**
     * 间隔时间
     */
    public void setMeasurementInterval(int interval) {
        if (null != mWp6003BleConnectHelper) {
            // Only the low byte is sent, so an interval of 300 goes out as 300 & 0xFF = 44.
            mWp6003BleConnectHelper.write(new byte[]{(byte) 0xAE, (byte) 0x01, (byte) (interval & 0xFF)});
        }
    }
}
