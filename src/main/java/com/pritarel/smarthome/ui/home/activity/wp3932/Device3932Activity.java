/*
 * Drives one Bluetooth LE UV device screen. It connects through BleConnectHelper, writes short
 * command byte arrays, and parses each hex-string reply in characteristicChange to update UV
 * state, settings and history. Connection setup runs as a chain of callbacks: descriptor written,
 * MTU requested, clock sent, then settings, history and a 10-second status poll. Fragments and
 * this activity exchange EventBus String[] messages whose first element is one of the action
 * constants, and settings reach the UI through Activity3932ViewModel. Readings and history records
 * are uploaded in 60-record chunks paced 100 ms apart, and any chunk that fails or is cut off by
 * destroy goes into the local record database, which initData drains and resends the next time the
 * screen starts.
 */
package com.pritarel.smarthome.ui.home.activity.wp3932;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.ble.BleConnectHelper;
import com.pritarel.smarthome.ble.BleConnectHelper.BleConnectCallback;
import com.pritarel.smarthome.bean.Records3931OtherTable;
import com.pritarel.smarthome.bean.Records3931UvAnionTable;
import com.pritarel.smarthome.bean.Settings3931TimingBean;
import com.pritarel.smarthome.bean.Upload3931UvAnionRecordBean;
import com.pritarel.smarthome.bean.UploadRecordBean;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.ui.home.fragment.wp3932.Device3932RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3932.Device3932SettingsFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3932.Device3932UvTimingFragment;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.LocationHelper;
import com.pritarel.smarthome.lib.util.NetworkUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3932.Activity3932ViewModel;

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

import common.util.log.Logger;

/**
 * @description 紫外光
 */
@SuppressLint("NonConstantResourceId")
public class Device3932Activity extends BaseDeviceActivity implements BleConnectCallback {

    private static final String TAG = Device3932Activity.class.getSimpleName();

    /**
     * Each action constant travels as element 0 of a String[] posted on EventBus. This activity
     * both posts and receives several of them: it posts RE_CONNECT_3932_DEVICE from onDisConnected
     * and handles it in onEventMainThread. It also rewrites live readings to REALTIME_3932_DATA
     * before reposting them.
     */
    public static final String DISCONNECT_3932_DEVICE = "Device3932Activity.DISCONNECT_3932_DEVICE";
    public static final String RE_CONNECT_3932_DEVICE = "Device3932Activity.RE_CONNECT_3932_DEVICE";
    public static final String CONNECT_3932_DEVICE_FAILURE = "Device3932Activity.CONNECT_3932_DEVICE_FAILURE";
    public static final String CONNECT_3932_DEVICE_SUCCESS = "Device3932Activity.CONNECT_3932_DEVICE_SUCCESS";
    public static final String SETTINGS_3932_UPDATE_DEVICE_NAME = "Device3932Activity.SETTINGS_3932_UPDATE_DEVICE_NAME";
    public static final String SETTINGS_3932_UV_SINGLE_TIME_DURATION = "Device3932Activity.SETTINGS_3932_UV_SINGLE_TIME_DURATION";
    public static final String SETTINGS_3932_UV_APPOINTMENT_TIMING = "Device3932Activity.SETTINGS_3932_UV_APPOINTMENT_TIMING";
    public static final String DEVICE_3932_UV_COUNTDOWN_FINISH = "Device3932Activity.DEVICE_3932_UV_COUNTDOWN_FINISH";
    public static final String DEVICE_3932_UV_OPEN_CLOSE_STATE = "Device3932Activity.DEVICE_3932_UV_OPEN_CLOSE_STATE";
    public static final String START_OR_STOP_3932_UV = "Device3932Activity.START_OR_STOP_3932_UV";
    public static final String REALTIME_3932_DATA = "Device3932Activity.REALTIME_3932_DATA";

    //上传记录间隔分钟
    private static final int UPLOAD_3932_RECORD_INTERVAL_TIME = 5;
    //记录保存的key
    public static final String SP_3932_LAST_RECORD_SAVE_TIME_KEY = "3932_last_record_save_time_";
    /**
     * Bottom tab bar. It is shown again by showUvOrAnionFragment and hidden by
     * hideUvOrAnionFragment.
     */
    @BindView(R.id.ll_device_3932_bottom_bar)
    LinearLayout llDevice3932BottomBar;

    /**
     * Device MAC taken from the launch extras. It is used to connect, as the key for local record
     * rows, and as the mac field of every uploaded record.
     */
    private String mBtAddress;
    private BleConnectHelper mWp3932BleConnectHelper;
    private LocationHelper mAmapLocationHelper;
    private String mDeviceId;
    /**
     * Pads each decoded date field to two digits for getRecordDate, so 5 becomes "05" and 14 stays
     * "14".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Single buffer reused by every getRecordDate call. It is reset with setLength(0), and the
     * result is copied out with toString before it is returned.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Handle of the periodic status poll. It is disposed before a new poll starts and when the
     * link drops, so at most one poll runs at a time.
     */
    private Disposable mGetRealTimeDataDisposable;
    /**
     * Tracks whether the UV lamp is on. It is set from "3b" and "2e" replies and cleared on
     * countdown finish or disconnect. START_OR_STOP_3932_UV uses it to pick the byte that toggles
     * the lamp.
     */
    private boolean mUvState = false;
    private BaseFragment[] mFragments;
    /**
     * Index into mFragments of the tab now shown. setCurrentTab compares against it and
     * onBackPressed branches on it.
     */
    private int mFragmentIndex;
    private Activity3932ViewModel mActivity3932ViewModel;
    /**
     * Single-run duration as one 16-bit value parsed from the two hex bytes of a "1f" or "1b"
     * reply. It is posted to the ViewModel when a settings read ends.
     */
    private int mUvSingleStartTime = 0;
    /**
     * True from the moment a history read is requested until dismissUploadDialog resets it.
     * requestUvHistoryDeviceInfo refuses to start a second read while it is set.
     */
    private boolean mIsUploadHistory = false;
    /**
     * Buffers that collect history records from "0c", "0e" and "3d" replies. Both are cleared at
     * the start of each history read and uploaded after the "ae" end marker arrives.
     */
    private List<Upload3931UvAnionRecordBean> mUvAnionHistoryRecordsList = new ArrayList<>();
    private List<UploadRecordBean> mOtherMoveHistoryRecordsList = new ArrayList<>();
    /**
     * Created lazily by showUploadDialog and nulled by dismissUploadDialog, so each history read
     * builds a fresh dialog.
     */
    private BaseDialog mUploadDialog;
    /**
     * Filled by "2b" replies during a settings read and cleared by each new read. The ViewModel
     * receives this same list instance, so the next read clears what the UI holds.
     */
    private List<Settings3931TimingBean> mUvTimingList = new ArrayList<>();
    /**
     * Taken from the launch extras. When true, the first clock reply clears the device history
     * (0xee) instead of reading it. It is then set to false so this happens only once.
     */
    private boolean mIsFirstAdd;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3932;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Reads the device id, MAC and first-add flag from the intent extras. It builds all three tab
     * fragments up front, but only the realtime fragment is attached here; the others are added
     * the first time setCurrentTab shows them.
     */
    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        mIsFirstAdd = extras.getBoolean("isFirstAdd", false);
        mDeviceId = extras.getString("deviceId");
        mBtAddress = extras.getString("btAddress");

        Device3932RealtimeFragment device3932RealtimeFragment = Device3932RealtimeFragment.newFragment(extras);
        mFragments = new BaseFragment[]{
                device3932RealtimeFragment,
                Device3932SettingsFragment.newFragment(extras),
                Device3932UvTimingFragment.newFragment(extras),
        };
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device_3932, device3932RealtimeFragment).show(device3932RealtimeFragment).commit();
        // The index must match the fragment just shown, because setCurrentTab hides
        // mFragments[mFragmentIndex] on the first switch.
        mFragmentIndex = 0;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Before any connection, the records left in the local database by earlier failed uploads
        // are sent, starting with the UV/anion table.
        mActivity3932ViewModel = new ViewModelProvider(this).get(Activity3932ViewModel.class);
        if (!TextUtils.isEmpty(mBtAddress)) {
            uploadUvAnionDbRecords(mBtAddress);
        }
        mWp3932BleConnectHelper = new BleConnectHelper(this);
        mWp3932BleConnectHelper.setCallback(this);
        // The connect runs 500 ms later through the message handler, so releaseLocationBle's
        // removeAllMessages cancels it if the screen closes first.
        getMessageHandler().postDelayed(this::connectBleDevice, 500);
    }

    @SuppressLint("CheckResult")
    private void uploadUvAnionDbRecords(String deviceMac) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Zipping with a 100 ms interval releases one chunk per tick. For example, 3 chunks go
            // out at about 100, 200 and 300 ms instead of all at once, and the zip completes after
            // the last chunk is paired.
            Observable.zip(
                            Observable.<List<Upload3931UvAnionRecordBean>>create(emitter -> emitUvAnionRecordChunks(deviceMac, emitter)),
                            Observable.interval(100, TimeUnit.MILLISECONDS),
                            (list, interval) -> list
                    )
                    .compose(RxSchedulers.io())
                    .subscribe(new Observer<List<Upload3931UvAnionRecordBean>>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<Upload3931UvAnionRecordBean> uvAnionList) {
                            // Each chunk is sent as its own request. If that request fails or is
                            // disposed, insert3932UvAnionRecord writes the chunk back to the
                            // database.
                            insert3932UvAnionRecord(uvAnionList);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Chains the second table's upload; it starts only after every
                            // UV/anion chunk has been emitted.
                            uploadOtherDbRecords(mBtAddress);
                        }
                    });
        }
    }

    /**
     * Same flow as uploadUvAnionDbRecords, applied to the other-records table: read all rows,
     * delete them, then upload 60 per request, one chunk every 100 ms.
     */
    @SuppressLint("CheckResult")
    private void uploadOtherDbRecords(String deviceMac) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(
                            Observable.<List<UploadRecordBean>>create(emitter -> {
                                List<UploadRecordBean> list = new ArrayList<>();
                                List<Records3931OtherTable> tables = RecordDbHelper.queryOtherRecords(deviceMac);
                                for (Records3931OtherTable table : tables) {
                                    list.add(new UploadRecordBean(table.getDataType(), table.getMac(), table.getValue(), table.getTime(), this));
                                }
                                // Rows are deleted as soon as they are copied into memory. From
                                // here on, a chunk survives only through the save-back in
                                // insert3932OtherRecord's failure or dispose handling.
                                RecordDbHelper.deleteOtherRecords(deviceMac);
                                int pageSize = 60;
                                int size = list.size();
                                // Ceiling division gives the page count. For example, 125 rows
                                // give (125+59)/60 = 3 pages: [0,60), [60,120) and [120,125). Zero
                                // rows give no pages, and only onComplete is sent.
                                int pages = (size + pageSize - 1) / pageSize;
                                for (int i = 0; i < pages; i++) {
                                    emitter.onNext(list.subList(i * pageSize, Math.min((i + 1) * pageSize, size)));
                                }
                                emitter.onComplete();
                            }),
                            Observable.interval(100, TimeUnit.MILLISECONDS),
                            (list, interval) -> list
                    )
                    .compose(RxSchedulers.io())
                    .subscribe(this::insertOtherRecords);
        }
    }

    /**
     * Method-reference target for the subscribe call in uploadOtherDbRecords; it passes each chunk
     * straight to the upload.
     */
    private void insertOtherRecords(List<UploadRecordBean> list) throws Exception {
        insert3932OtherRecord(list);
    }

    /**
     * 将本地uv anion表中的数据取出并删除，每60条一批发出
     */
    private void emitUvAnionRecordChunks(String deviceMac, ObservableEmitter<List<Upload3931UvAnionRecordBean>> emitter) throws Exception {
        // Converts every stored row into an upload bean before deleting the table contents. Each
        // emitted chunk is a subList view of this local list, which is never modified afterwards.
        List<Upload3931UvAnionRecordBean> list = new ArrayList<>();
        List<Records3931UvAnionTable> tables = RecordDbHelper.queryUvAnionRecords(deviceMac);
        for (Records3931UvAnionTable table : tables) {
            list.add(new Upload3931UvAnionRecordBean(table.getType(), table.getMac(), table.getStartTime(), table.getStopTime(), table.getDuration(), this));
        }
        RecordDbHelper.deleteUvAnionRecords(deviceMac);
        int pageSize = 60;
        int size = list.size();
        // Same ceiling division as the other table: 60 rows give 1 page, 61 rows give 2 pages, the
        // second holding a single row.
        int pages = (size + pageSize - 1) / pageSize;
        for (int i = 0; i < pages; i++) {
            emitter.onNext(list.subList(i * pageSize, Math.min((i + 1) * pageSize, size)));
        }
        emitter.onComplete();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Registers for the String[] events handled in onEventMainThread. onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Each bottom-bar tab maps to one handler. Realtime and settings switch fragments, while
        // record triggers a device history read and opens a separate activity.
        rxClickById(R.id.rl_device_3932_bottom_bar_realtime)
                .subscribe(this::onRealtimeTabClicked);
        rxClickById(R.id.rl_device_3932_bottom_bar_record)
                .subscribe(this::onRecordTabClicked);
        rxClickById(R.id.rl_device_3932_bottom_bar_setting)
                .subscribe(this::onSettingsTabClicked);
    }

    public void startOrStopUvDevice(int state) {
        if (mWp3932BleConnectHelper != null) {
            // Two-byte command: the 0xaf opcode followed by the low byte of state.
            // START_OR_STOP_3932_UV passes 1 when mUvState is false and 0 when it is true.
            mWp3932BleConnectHelper.write(new byte[]{(byte) 0xaf, (byte) (state & 0xff)});
        }
    }

    //获取设备当前的状态
    public void getCurrentState() {
        // Sends the single 0xdb byte. It is scheduled 300 ms after the clock reply and is also
        // sent when the device reports "0f".
        if (mWp3932BleConnectHelper != null) {
            mWp3932BleConnectHelper.write(new byte[]{(byte) 0xdb});
        }
    }

    public void clearHistoryDeviceInfo() {
        if (mWp3932BleConnectHelper != null) {
            // Sends 0xee. A reply of exactly ["ee", "00"] then triggers a settings read.
            mWp3932BleConnectHelper.write(new byte[]{(byte) 0xee});
        }
    }

    /**
     * Only indexes 0 to 2 are accepted, matching the three entries of mFragments. Any other value
     * leaves the current tab and bar unchanged.
     */
    public void showUvOrAnionFragment(int index) {
        if (index >= 0 && index <= 2) {
            setCurrentTab(index);
            getUiDelegate().showView(llDevice3932BottomBar);
        }
    }

    public void hideUvOrAnionFragment() {
        // Returns to the settings tab and hides the bottom bar. onBackPressed calls this when
        // leaving tab 2.
        setCurrentTab(1);
        getUiDelegate().hideView(llDevice3932BottomBar);
    }

    /**
     * Switching to the current index is a no-op. Otherwise the current fragment is hidden and the
     * target is added on its first use, then shown in the same transaction.
     */
    public void setCurrentTab(int tabIndex) {
        if (tabIndex != mFragmentIndex) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[tabIndex].isAdded()) {
                fragmentTransaction.add(R.id.fl_device_3932, mFragments[tabIndex]);
            }
            try {
                // The index is updated before commit, so when commit throws and the exception is
                // only logged, mFragmentIndex already points at the new tab.
                mFragmentIndex = tabIndex;
                fragmentTransaction.show(mFragments[tabIndex]).commit();
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
    }

    /**
     * Back steps down through the tabs: settings goes to realtime, tab 2 goes to settings with the
     * bar hidden, and only realtime closes the screen and releases BLE and location.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else if (mFragmentIndex == 2 || mFragmentIndex == 3) {
            hideUvOrAnionFragment();
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    private void onRealtimeTabClicked(Object o) throws Exception {
        setCurrentTab(0);
    }

    private void onSettingsTabClicked(Object o) throws Exception {
        setCurrentTab(1);
    }

    private void onRecordTabClicked(Object o) throws Exception {
        // The history read is requested before the record screen opens. It silently does nothing
        // when disconnected or when a read is already running.
        requestUvHistoryDeviceInfo();
        startActivity(Device3932RecordActivity.class, getIntent().getExtras());
    }

    public void requestCurrentDeviceInfo() {
        if (mWp3932BleConnectHelper != null) {
            mWp3932BleConnectHelper.write(new byte[]{(byte) 0xab});
        }
    }

    public void requestSettingsParameter() {
        if (mWp3932BleConnectHelper != null) {
            if (mUvTimingList != null) {
                // Clearing first means the "2b" replies to this request rebuild the timing list
                // from empty rather than appending to the previous read.
                mUvTimingList.clear();
            }
            mWp3932BleConnectHelper.write(new byte[]{(byte) 0xbf});
        }
    }

    public void requestHistoryDeviceInfo() {
        if (mWp3932BleConnectHelper != null) {
            mWp3932BleConnectHelper.write(new byte[]{(byte) 0xae});
        }
    }

    public void requestMoveHistoryDeviceInfo() {
        if (mWp3932BleConnectHelper != null) {
            mWp3932BleConnectHelper.write(new byte[]{(byte) 0xdd});
        }
    }

    public void requestUvHistoryDeviceInfo() {
        // The guard lets only one history read run at a time and only while connected. The read
        // begins with 0xac, whose end marker triggers 0xdd, whose end marker triggers 0xae.
        if (mWp3932BleConnectHelper != null && mWp3932BleConnectHelper.isConnected() && !mIsUploadHistory) {
            if (mUvAnionHistoryRecordsList != null) {
                mUvAnionHistoryRecordsList.clear();
            }
            if (mOtherMoveHistoryRecordsList != null) {
                mOtherMoveHistoryRecordsList.clear();
            }
            // Cleared only by dismissUploadDialog, which runs when the upload finishes, when
            // nothing was collected, or when the link drops.
            mIsUploadHistory = true;
            mWp3932BleConnectHelper.write(new byte[]{(byte) 0xac});
        }
    }

    public void setUvParameter(int timeInterval) {
        if (mWp3932BleConnectHelper != null) {
            // Splits the value into two big-endian bytes through a four-digit hex string. For
            // example, 300 becomes "012c", which gives bytes 0x01 and 0x2c. The value must fit in
            // 16 bits for the split to hold.
            String hexTimeInterval = String.format("%04x", timeInterval);
            byte[] writeData = new byte[3];
            writeData[0] = (byte) 0xbb;
            writeData[1] = (byte) (Integer.parseInt(hexTimeInterval.substring(0, 2), 16) & 0xff);
            writeData[2] = (byte) (Integer.parseInt(hexTimeInterval.substring(2, 4), 16) & 0xff);
            mWp3932BleConnectHelper.write(writeData);
        }
    }

    /**
     * Builds the 10-byte timing command: opcode 0xbd, then one byte each for number, weekDay, hour
     * and minute, the 16-bit time split high byte first, then timeType, repeat and isEnabled. Its
     * arguments come from the SETTINGS_3932_UV_APPOINTMENT_TIMING event.
     */
    public void setUvTimingDisinfection(int number, int weekDay,
                                        int hour, int minute,
                                        int time, int timeType,
                                        int repeat, int isEnabled) {
        if (mWp3932BleConnectHelper != null) {
            String hexTimeInterval = String.format("%04x", time);
            byte[] writeData = new byte[10];
            writeData[0] = (byte) 0xbd;
            writeData[1] = (byte) (number & 0xff);
            writeData[2] = (byte) (weekDay & 0xff);
            writeData[3] = (byte) (hour & 0xff);
            writeData[4] = (byte) (minute & 0xff);
            writeData[5] = (byte) (Integer.parseInt(hexTimeInterval.substring(0, 2), 16) & 0xff);
            writeData[6] = (byte) (Integer.parseInt(hexTimeInterval.substring(2, 4), 16) & 0xff);
            writeData[7] = (byte) (timeType & 0xff);
            writeData[8] = (byte) (repeat & 0xff);
            writeData[9] = (byte) (isEnabled & 0xff);
            mWp3932BleConnectHelper.write(writeData);
        }
    }

    private void setBtMtu2Device() {
        if (mWp3932BleConnectHelper != null) {
            // The MTU request is answered in onMtuChanged, which sends the clock only when the
            // granted MTU is above 20.
            mWp3932BleConnectHelper.requestMtu(30);
        }
    }

    /**
     * Sends the phone's local time as 8 bytes: opcode 0xaa, then year, month, day, hour, minute,
     * second and weekday. The device's "aa" reply starts the rest of the setup.
     */
    private void sendTimeInfoDevice() {
        if (mWp3932BleConnectHelper != null) {
            Calendar calendar = Calendar.getInstance();
            byte[] writeData = new byte[8];
            writeData[0] = (byte) 0xaa;
            // The year is sent as an offset from 2000, and getRecordDate adds 2000 back when
            // decoding device dates.
            writeData[1] = (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xff);
            // Calendar.MONTH is zero-based, so 1 is added to send January as 1.
            writeData[2] = (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xff);
            writeData[3] = (byte) (calendar.get(Calendar.DATE) & 0xff);
            writeData[4] = (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xff);
            writeData[5] = (byte) (calendar.get(Calendar.MINUTE) & 0xff);
            writeData[6] = (byte) (calendar.get(Calendar.SECOND) & 0xff);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 sends Sunday as 0
            // and Saturday as 6.
            writeData[7] = (byte) ((calendar.get(Calendar.DAY_OF_WEEK) - 1) & 0xff);
            mWp3932BleConnectHelper.write(writeData);
        }
    }

    /**
     * Runs on the main thread for every String[] posted on EventBus, including those this activity
     * posts itself. values[0] selects the action, and each later element is parsed as a decimal
     * integer where the case needs one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(@NonNull String[] values) {
        switch (values[0]) {
            case DEVICE_3932_UV_COUNTDOWN_FINISH:
                mUvState = false;
                break;

            case SETTINGS_3932_UV_APPOINTMENT_TIMING:
                int timeNumber = Integer.parseInt(values[1]);
                int weekVal = Integer.parseInt(values[2]);
                int hourVal = Integer.parseInt(values[3]);
                int minuteVal = Integer.parseInt(values[4]);
                int timeVal = Integer.parseInt(values[5]);
                int timeType = Integer.parseInt(values[6]);
                int repeatTimes = Integer.parseInt(values[7]);
                int isEnabled = Integer.parseInt(values[8]);
                setUvTimingDisinfection(timeNumber, weekVal, hourVal, minuteVal, timeVal, timeType, repeatTimes, isEnabled);
                break;

            case SETTINGS_3932_UV_SINGLE_TIME_DURATION:
                int timeInterval = Integer.parseInt(values[1]);
                setUvParameter(timeInterval);
                break;

            case START_OR_STOP_3932_UV:
                if (mWp3932BleConnectHelper != null && mWp3932BleConnectHelper.isConnected()) {
                    // Sends 1 when the lamp is believed off and 0 when on. The device then
                    // confirms the new state through later replies.
                    startOrStopUvDevice(mUvState ? 0 : 1);
                } else {
                    getUiDelegate()
                            .showToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;

            // Both Bluetooth turning on and the self-posted reconnect event restart scanning. A
            // connect attempt follows 1 s later if the link is still down.
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case RE_CONNECT_3932_DEVICE:
                if (mWp3932BleConnectHelper != null && !mWp3932BleConnectHelper.isConnected()) {
                    mWp3932BleConnectHelper.startScan();
                    getMessageHandler().postDelayed(this::connectBleDeviceOnRetry, 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives each device reply as an array of two-digit hex strings, with the opcode in
     * values[0]. Several cases detect an end-of-list marker by comparing the whole array with a
     * fixed string such as "[bf, 00, 00, 00, 00]", so a marker only matches when it has exactly
     * four zero bytes.
     */
    @Override
    public void characteristicChange(@NonNull String[] values) {
        Logger.log("jdoe", "硬件回复：" + Arrays.toString(values));
        switch (values[0]) {
            //BLE硬件返回时间信息
            case "aa":
                Logger.d(TAG, "硬件回复时间：" + Arrays.toString(values));
                // A newly added device has its history cleared instead of read. The "ee" reply
                // then loads settings, so that path skips the 2-second history read.
                if (mIsFirstAdd) {
                    mIsFirstAdd = false;
                    clearHistoryDeviceInfo();
                } else {
                    requestSettingsParameter();
                    getMessageHandler().postDelayed(this::requestUvHistoryDeviceInfo, 2000);
                }
                // Both paths also query the current state 300 ms later and start the status poll:
                // first request after 1 s, then one every 10 s.
                getMessageHandler().postDelayed(this::getCurrentState, 300);
                intervalGetRealTimeData(1, 10, TimeUnit.SECONDS);
                break;
            //当前状态
            case "0f":
                getCurrentState();
                break;
            //UV紫外灯，状态，剩余时间
            case "3b": {
                mUvState = "01".equals(values[3]);
                // Remaining time = first byte × 60 + second byte. For example, "02" and "1e" give
                // 2×60+30 = 150. This value is forwarded as a decimal string with the on/off byte.
                int uvTimeVal = Integer.parseInt(values[1], 16) * 60 + Integer.parseInt(values[2], 16);
                EventBus.getDefault().post(new String[]{DEVICE_3932_UV_OPEN_CLOSE_STATE, values[3], String.valueOf(uvTimeVal)});
                break;
            }
            //实时检测到的信息,如果上次保存记录的时间距离当前时间已经超过5分钟，则将本次信息上传到服务器中
            case "0b":
                // A bare "0b" with no payload is ignored. Otherwise the reading may be saved and
                // is always reposted to the UI when its date is valid.
                if (values.length > 1) {
                    saveOtherRecordIntervalTime(values);
                }
                break;
            //获取设置的数据
            case "bf":
                // Marks the end of a settings read. The duration and timing list collected from
                // the preceding "1f" and "2b" replies are published together.
                if ("[bf, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    Logger.d(TAG, "读取参数设置完成");
                    mActivity3932ViewModel.getUvSingleStartTime().postValue(mUvSingleStartTime);
                    mActivity3932ViewModel.getUvTimingData().postValue(mUvTimingList);
                }
                break;
            //读取移动历史数据
            case "dd":
                // End of the second history stage, which moves on to the third request (0xae).
                if ("[dd, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    Logger.d(TAG, "读取移动历史数据完成");
                    requestHistoryDeviceInfo();
                }
                break;
            //清除所有历史记录成功
            case "ee":
                // Confirms the history clear sent for a newly added device; only a reply of
                // exactly two elements with "00" counts.
                if (values.length == 2 && "00".equals(values[1])) {
                    Logger.d(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            //紫外灯历史数据读取完成
            case "ac":
                // End of the first history stage, which asks for the next one (0xdd).
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    Logger.d(TAG, "读取紫外灯历史数据完成");
                    requestMoveHistoryDeviceInfo();
                }
                break;
            // End of the last history stage. The collected lists are uploaded, and
            // saveUvAnionHistoryRecord chains into saveOtherHistoryRecord when both hold records,
            // so UV/anion always goes first. With nothing collected, only the dialog is closed,
            // which also clears mIsUploadHistory.
            case "ae":
                if ("[ae, 00, 00, 00, 00]".equals(Arrays.toString(values))) {
                    Logger.d(TAG, "读取其它历史数据完成");
                    boolean isUvAnionHistoryEmpty = isEmpty(mUvAnionHistoryRecordsList);
                    boolean isOtherHistoryEmpty = isEmpty(mOtherMoveHistoryRecordsList);
                    if (!isUvAnionHistoryEmpty && !isOtherHistoryEmpty) {
                        //移动和紫外记录都不为空
                        saveUvAnionHistoryRecord(mUvAnionHistoryRecordsList);
                    } else if (!isUvAnionHistoryEmpty) {
                        //紫外记录不为空,移动记录为空
                        saveUvAnionHistoryRecord(mUvAnionHistoryRecordsList);
                    } else if (!isOtherHistoryEmpty) {
                        //紫外记录为空,移动记录不为空
                        saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
                    } else {
                        //均为空
                        dismissUploadDialog();
                    }
                }
                break;
            //紫外灯在线预约
            case "1d":
            case "1e":
                // ["01", "00"] after the opcode is the reply shown as a full-appointment warning.
                // Any other reply counts as success and reloads the settings 100 ms later so the
                // list reflects the change.
                if ("01".equals(values[1]) && "00".equals(values[2])) {
                    runOnUiThread(this::showAppointmentFullToast);
                } else {
                    getMessageHandler().postDelayed(this::reloadSettings, 100);
                    runOnUiThread(this::showSettingsSuccessTip);
                }
                break;
            //紫外灯单次照射时间
            case "1f":
                // The two hex bytes are joined before parsing. For example, "01" and "2c" form
                // "012c", which is 300.
                mUvSingleStartTime = Integer.parseInt(values[1].concat(values[2]), 16);
                break;
            //紫外灯定时杀菌
            case "2b":
                if (mUvTimingList != null) {
                    // Each field is converted from hex to a decimal string. The number field
                    // therefore reads "10" for "0a", which is the form the "2e" case compares
                    // against. values[5] and values[6] join into one 16-bit time.
                    mUvTimingList.add(new Settings3931TimingBean(
                            String.valueOf(Integer.parseInt(values[1], 16)),
                            String.valueOf(Integer.parseInt(values[2], 16)),
                            String.valueOf(Integer.parseInt(values[3], 16)),
                            String.valueOf(Integer.parseInt(values[4], 16)),
                            String.valueOf(Integer.parseInt(values[5].concat(values[6]), 16)),
                            String.valueOf(Integer.parseInt(values[7], 16)),
                            String.valueOf(Integer.parseInt(values[8], 16)),
                            String.valueOf(Integer.parseInt(values[9], 16))));
                }
                break;
            //紫外灯单次照射
            case "1b":
                // Same decoding as "1f", but this reply follows a change, so the new value is
                // posted straight away with a success toast.
                mUvSingleStartTime = Integer.parseInt(values[1].concat(values[2]), 16);
                runOnUiThread(this::showSettingsSuccessToast);
                mActivity3932ViewModel.getUvSingleStartTime().postValue(mUvSingleStartTime);
                break;
            //主动上报紫外灯状态
            case "2e":
                // Acts only on the off-to-on transition; a repeated report while mUvState is
                // already true changes nothing.
                if (!mUvState) {
                    runOnUiThread(this::showDisinfectionStartToast);
                    mUvState = true;
                    // Remaining time here comes from values[5] and values[6], decoded as first ×
                    // 60 + second, as in the "3b" case.
                    int uvTimeVal = Integer.parseInt(values[5], 16) * 60 + Integer.parseInt(values[6], 16);
                    EventBus.getDefault().post(new String[]{DEVICE_3932_UV_OPEN_CLOSE_STATE, "01", String.valueOf(uvTimeVal)});
                    // When values[3] is zero, the timing entry whose number equals values[2]
                    // (converted to decimal) is marked disabled. Only the first match is changed
                    // and republished.
                    if (Integer.parseInt(values[3], 16) == 0) {
                        String meetingCount = String.valueOf(Integer.parseInt(values[2], 16));
                        for (Settings3931TimingBean bean : mUvTimingList) {
                            if (meetingCount.equals(bean.getNumber())) {
                                bean.setEnable("0");
                                mActivity3932ViewModel.getUvTimingData().postValue(mUvTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
            case "0c":
                showUploadDialog();
                if (mUvAnionHistoryRecordsList != null) {
                    // Type "1" is stamped on every record from this reply. Records whose start or
                    // stop date is invalid, or whose duration is not positive, are dropped.
                    Upload3931UvAnionRecordBean uvAnionRecord = getUvAnionRecord(values, "1");
                    if (uvAnionRecord != null) {
                        mUvAnionHistoryRecordsList.add(uvAnionRecord);
                    }
                }
                break;
            case "0e":
                showUploadDialog();
                if (mOtherMoveHistoryRecordsList != null) {
                    // One "0e" reply carries a timestamp and six readings, and it expands into six
                    // upload records sharing that time. A year byte of "00" means the whole reply
                    // is skipped.
                    String recordDate = getRecordDate(values[1], values[2], values[3], values[4], values[5], values[6]);
                    if (!TextUtils.isEmpty(recordDate)) {
                        List<UploadRecordBean> uploadRecordList = getOtherRecordList(values, recordDate);
                        mOtherMoveHistoryRecordsList.addAll(uploadRecordList);
                    }
                }
                break;
            case "3d":
                showUploadDialog();
                // Exactly 8 elements are required: opcode, six date bytes and one value byte,
                // stored as type "12" with the value converted to decimal.
                if (mOtherMoveHistoryRecordsList != null && values.length == 8) {
                    String recordDate = getRecordDate(values[1], values[2], values[3], values[4], values[5], values[6]);
                    if (!TextUtils.isEmpty(recordDate)) {
                        mOtherMoveHistoryRecordsList.add(new UploadRecordBean("12", mBtAddress, String.valueOf(Integer.parseInt(values[7], 16)), recordDate, this));
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onMtuChanged(int mtu) {
        // Only an MTU above 20 continues setup by sending the clock. Otherwise an error toast is
        // shown and setup stops there.
        if (mtu > 20) {
            sendTimeInfoDevice();
        } else {
            getUiDelegate()
                    .showToast("蓝牙参数设置失败，请退出重试", ToastDialog.Type.ERROR);
        }
    }

    /**
     * Decodes six readings from a reply whose layout depends on the opcode. A "0b" reply has its
     * readings from index 10 to 20; any other opcode has them from index 7 to 17. It returns six
     * records of types "2" to "6" and "14" that share the given date.
     */
    private List<UploadRecordBean> getOtherRecordList(String[] values, String recordDate) {
        String uvVal, anionVal, pressureVal, temperatureVal, humidityVal, pmVal;
        String length = values[0];
        if ("0b".equals(length)) {
            // Two-byte values are joined and divided by a scale. For example, "00" and "7b" give
            // 123 / 10 = 12.3 here, while pressure and temperature divide by 1000.
            uvVal = String.valueOf(Integer.parseInt(values[10].concat(values[11]), 16) / 10.0f);
            anionVal = String.valueOf(Integer.parseInt(values[12].concat(values[13]), 16) / 10.0f);
            pressureVal = String.valueOf(Integer.parseInt(values[14].concat(values[15]), 16) / 1000.0f);
            temperatureVal = String.valueOf(Integer.parseInt(values[16].concat(values[17]), 16) / 1000.0f);
            pmVal = String.valueOf(Integer.parseInt(values[18].concat(values[19]), 16));
            // Humidity is one byte times 5. For example, "0c" gives 12 × 5 = 60.
            humidityVal = String.valueOf(Integer.parseInt(values[20], 16) * 5);
        } else {
            uvVal = String.valueOf(Integer.parseInt(values[7].concat(values[8]), 16) / 10.0f);
            anionVal = String.valueOf(Integer.parseInt(values[9].concat(values[10]), 16) / 10.0f);
            pressureVal = String.valueOf(Integer.parseInt(values[11].concat(values[12]), 16) / 1000.0f);
            temperatureVal = String.valueOf(Integer.parseInt(values[13].concat(values[14]), 16) / 1000.0f);
            pmVal = String.valueOf(Integer.parseInt(values[15].concat(values[16]), 16));
            humidityVal = String.valueOf(Integer.parseInt(values[17], 16) * 5);
        }
        // Arrays.asList returns a fixed-size list. Callers only set fields on its elements, or
        // copy it with addAll.
        return Arrays.asList(
                new UploadRecordBean("2", mBtAddress, uvVal, recordDate, this),
                new UploadRecordBean("3", mBtAddress, anionVal, recordDate, this),
                new UploadRecordBean("4", mBtAddress, pressureVal, recordDate, this),
                new UploadRecordBean("5", mBtAddress, temperatureVal, recordDate, this),
                new UploadRecordBean("6", mBtAddress, pmVal, recordDate, this),
                new UploadRecordBean("14", mBtAddress, humidityVal, recordDate, this));
    }

    @Override
    public void onConnectedSuccess() {
        Logger.d(TAG, "设备蓝牙连接成功！");
        WeekUtils.onDeviceConnected();
        EventBus.getDefault().post(new String[]{CONNECT_3932_DEVICE_SUCCESS});
    }


    @Override
    public void onConnectedFail() {
        Logger.d(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_3932_DEVICE_FAILURE});

    }

    /**
     * Stops the poll, marks the lamp off, and closes any history upload dialog. It tells listeners
     * the link is down. If the helper wants a reconnect, it posts RE_CONNECT_3932_DEVICE, which
     * this activity's own handler turns into a scan and a delayed connect.
     */
    @Override
    public void onDisConnected() {
        Logger.d(TAG, "设备蓝牙连接断开！");
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        mUvState = false;
        if (mIsUploadHistory) {
            runOnUiThread(this::dismissUploadDialog);
        }
        // This state message has only two elements, with no remaining-time value, unlike the ones
        // built from "3b" and "2e".
        EventBus.getDefault().post(new String[]{DEVICE_3932_UV_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_3932_DEVICE});
        if (mWp3932BleConnectHelper != null) {
            if (mWp3932BleConnectHelper.shouldReconnect()) {
                EventBus.getDefault().post(new String[]{RE_CONNECT_3932_DEVICE});
            }
        }
    }


    @Override
    public void writeDescriptor(BluetoothGatt gatt, String serviceUUIDStr) {
        // Setup continues only for this one characteristic UUID; descriptor writes for any other
        // UUID are ignored.
        if (mWp3932BleConnectHelper != null && "0000fff4-0000-1000-8000-00805f9b34fb".equals(serviceUUIDStr)) {
            setBtMtu2Device();
        }
    }

    private void connectBleDevice() {
        if (mWp3932BleConnectHelper != null) {
            mWp3932BleConnectHelper.connect(mBtAddress);
        }
    }

    /**
     * Unlike connectBleDevice, this has no null check. It runs only from the delayed post in the
     * reconnect branch, and releaseLocationBle removes pending messages before nulling the helper.
     */
    private void connectBleDeviceOnRetry() {
        mWp3932BleConnectHelper.connect(mBtAddress);
    }

    /**
     * Restarts the status poll. Any earlier subscription is disposed first, so a repeated clock
     * reply never leaves two polls running. bindUntilEvent ends the poll on destroy.
     */
    public void intervalGetRealTimeData(long delayTime, long intervalTime, TimeUnit timeUnit) {
        if (mGetRealTimeDataDisposable != null) {
            mGetRealTimeDataDisposable.dispose();
            mGetRealTimeDataDisposable = null;
        }
        mGetRealTimeDataDisposable = Observable.interval(delayTime, intervalTime, timeUnit)
                .compose(RxSchedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onRealtimeTick);
    }

    /**
     * Each tick sends the 0xab request only while connected. Ticks during a disconnect send
     * nothing.
     */
    private void onRealtimeTick(Long i) throws Exception {
        if (mWp3932BleConnectHelper != null && mWp3932BleConnectHelper.isConnected()) {
            requestCurrentDeviceInfo();
        }
    }

    /**
     * Turns six hex strings into "yyyy-MM-dd HH:mm:ss", adding 2000 to the year. For example, a
     * day of "0a" becomes "10" and an hour of "0e" becomes "14". A year byte of "00" returns null,
     * and callers treat that as no record.
     */
    @Nullable
    private String getRecordDate(String... param) {
        String year = param[0];
        if ("00".equals(year)) {
            return null;
        } else {
            String month = param[1];
            String day = param[2];
            String hour = param[3];
            String minute = param[4];
            String second = param[5];

            // The shared buffer is cleared rather than reallocated, so the returned String must be
            // copied out, which the toString below does, before the next call.
            if (mDateSb == null) {
                mDateSb = new StringBuilder();
            } else {
                mDateSb.setLength(0);
            }
            mDateSb.append(Integer.parseInt(year, 16) + 2000).append("-")
                    .append(mDecimalFormat.format(Integer.parseInt(month, 16))).append("-")
                    .append(mDecimalFormat.format(Integer.parseInt(day, 16))).append(" ")
                    .append(mDecimalFormat.format(Integer.parseInt(hour, 16))).append(":")
                    .append(mDecimalFormat.format(Integer.parseInt(minute, 16))).append(":")
                    .append(mDecimalFormat.format(Integer.parseInt(second, 16)));
            return WeekUtils.isNotBlank(mDateSb) ? mDateSb.toString() : null;
        }
    }

    /**
     * Reads a start date from values[1..6] and a stop date from values[7..12]. It returns a record
     * only when both dates are valid and stop is after start.
     */
    @Nullable
    private Upload3931UvAnionRecordBean getUvAnionRecord(String[] values, String uvAnionType) {
        long startTime, stopTime;
        String startRecordDate = getRecordDate(values[1], values[2], values[3], values[4], values[5], values[6]);
        String stopRecordDate = getRecordDate(values[7], values[8], values[9], values[10], values[11], values[12]);
        if (!TextUtils.isEmpty(startRecordDate) && !TextUtils.isEmpty(stopRecordDate)) {
            startTime = DateUtils.parseTime(startRecordDate, "yyyy-MM-dd HH:mm:ss");
            stopTime = DateUtils.parseTime(stopRecordDate, "yyyy-MM-dd HH:mm:ss");
            // The duration is in seconds. For example, 10:00:00 to 10:05:30 on the same day gives
            // 330. Zero or a negative value drops the record.
            int timeConsuming = (int) ((stopTime - startTime) / 1000);
            //去除无效的记录
            if (timeConsuming > 0) {
                return new Upload3931UvAnionRecordBean(uvAnionType, mBtAddress, startRecordDate, stopRecordDate, (int) ((stopTime - startTime) / 1000), this);
            }
        }
        return null;
    }

    /**
     * Runs on back and on destroy; the null checks make the second call do nothing. Clearing
     * handler messages cancels pending connects, state queries and history requests that would
     * otherwise run after release.
     */
    private void releaseLocationBle() {
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (mWp3932BleConnectHelper != null) {
            mWp3932BleConnectHelper.release();
            mWp3932BleConnectHelper = null;
        }
        getMessageHandler().removeAllMessages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10086 triggers a new connect attempt.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (mWp3932BleConnectHelper != null) {
                mWp3932BleConnectHelper.connect(mBtAddress);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This runs after unregistering, so no EventBus event can restart scanning on a helper
        // that is being released.
        releaseLocationBle();
    }

    private void insert3932OtherRecord(List<UploadRecordBean> recordBeanList) {
        Logger.d(TAG, "insert3932OtherRecord:" + GsonUtils.getInstance().getGson().toJson(recordBeanList));
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        // Uploads one chunk as JSON. On failure the chunk is written back to the local table. The
        // dispose hook also saves it when bindUntilEvent cancels the request on destroy, so the
        // next start resends it.
        apiService.uploadOtherRecords(GsonUtils.getInstance().getGson().toJson(recordBeanList))
                .compose(RxSchedulers.io())
                .doOnDispose(() -> saveOtherRecordsToDb(recordBeanList))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        saveOtherRecordsToDb(recordBeanList);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                    }
                });
    }

    private void insert3932UvAnionRecord(List<Upload3931UvAnionRecordBean> recordBeanList) {
        Logger.d(TAG, "insert3932UvAnionRecord:" + GsonUtils.getInstance().getGson().toJson(recordBeanList));
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        // Same save-back rules as insert3932OtherRecord, applied to the UV/anion table.
        apiService.uploadUvAnionRecords(GsonUtils.getInstance().getGson().toJson(recordBeanList))
                .compose(RxSchedulers.io())
                .doOnDispose(() -> saveUvAnionRecordsToDb(recordBeanList))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        saveUvAnionRecordsToDb(recordBeanList);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                    }
                });
    }

    //拿到实时最新数据
    private void saveOneOtherRecord(List<UploadRecordBean> recordBeanList) {
        // Offline, the readings go straight to the database. Online, a location lookup runs first
        // and the upload happens in its callback.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // While a lookup or its upload is still pending, the helper is non-null and a new
            // reading returns here, neither uploaded nor stored.
            if (mAmapLocationHelper != null) {
                return;
            }
            mAmapLocationHelper = new LocationHelper(this, true) {
                @Override
                public void onLocationFailed() {
                    if (mAmapLocationHelper == null) {
                        return;
                    }
                    mAmapLocationHelper.stop();
                    mAmapLocationHelper = null;

                    // On a location failure, the readings are still uploaded, just without
                    // coordinates.
                    insert3932OneOtherRecord(recordBeanList);
                }

                @Override
                public void onLocationChanged(Location amapLocation) {
                    Logger.d(TAG, "saveOnRecord GET Location......");
                    if (mAmapLocationHelper == null) {
                        return;
                    }
                    String longitude = String.valueOf(amapLocation.getLongitude());
                    String latitude = String.valueOf(amapLocation.getLatitude());
                    Logger.d(TAG, "Location longitude:" + longitude + "---latitude:" + latitude);
                    // Every record in the batch gets the same coordinates before upload.
                    for (UploadRecordBean recordBean : recordBeanList) {
                        recordBean.setLongitude(longitude);
                        recordBean.setLatitude(latitude);
                    }
                    insert3932OneOtherRecord(recordBeanList);
                }
            };
        } else {
            saveOtherRecordsToDb(recordBeanList);
        }
    }

    private void insert3932OneOtherRecord(List<UploadRecordBean> recordBeanList) {
        Logger.d(TAG, "insert3932OneOtherRecord:" + GsonUtils.getInstance().getGson().toJson(recordBeanList));
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        // Unlike the chunk uploads, this request has no dispose hook; a failure stores the
        // readings, and the location helper is nulled on either outcome so saveOneOtherRecord can
        // accept the next reading.
        apiService.uploadOtherRecords(GsonUtils.getInstance().getGson().toJson(recordBeanList))
                .compose(RxSchedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, false) {

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.stop();
                            mAmapLocationHelper = null;
                        }

                        saveOtherRecordsToDb(recordBeanList);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        // A retCode of 0 is the only case that shows the saved tip; the helper is
                        // released regardless.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showTip(getString(R.string.record_saved_successfully));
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
     * Uploads the collected history in 60-record chunks, 100 ms apart. On completion it clears the
     * list and closes the dialog. Offline, it stores everything locally and still shows the saved
     * tip.
     */
    private void saveOtherHistoryRecord(List<UploadRecordBean> otherRecordBeanList) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(
                            Observable.<List<UploadRecordBean>>create(emitter -> {
                                int pageSize = 60;
                                int size = otherRecordBeanList.size();
                                int pages = (size + pageSize - 1) / pageSize;
                                for (int i = 0; i < pages; i++) {
                                    // Each chunk is copied because onComplete clears the source
                                    // list, while the failure and dispose handlers may use the
                                    // chunk later.
                                    emitter.onNext(new ArrayList<>(otherRecordBeanList.subList(i * pageSize, Math.min((i + 1) * pageSize, size))));
                                }
                                emitter.onComplete();
                            }),
                            Observable.interval(100, TimeUnit.MILLISECONDS),
                            (list, interval) -> list
                    ).compose(RxSchedulers.io())
                    .subscribe(new Observer<List<UploadRecordBean>>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<UploadRecordBean> otherList) {

                            insert3932OtherRecord(otherList);

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // This clears mOtherMoveHistoryRecordsList itself, since
                            // saveUvAnionHistoryRecord and the "ae" case pass the field in.
                            otherRecordBeanList.clear();
                            dismissUploadDialog();
                            getUiDelegate().showTip(getString(R.string.record_saved_successfully));
                        }
                    });
        } else {
            saveOtherRecordsToDb(otherRecordBeanList);
            dismissUploadDialog();
            getUiDelegate().showTip(getString(R.string.record_saved_successfully));
        }
    }

    /**
     * Uploads the UV/anion history first. When the other-history list is non-empty, it then hands
     * off to saveOtherHistoryRecord, which closes the dialog; otherwise it closes the dialog
     * itself.
     */
    private void saveUvAnionHistoryRecord(List<Upload3931UvAnionRecordBean> uvAnionRecordBeanList) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(
                            Observable.<List<Upload3931UvAnionRecordBean>>create(emitter -> {
                                int pageSize = 60;
                                int size = uvAnionRecordBeanList.size();
                                int pages = (size + pageSize - 1) / pageSize;
                                for (int i = 0; i < pages; i++) {
                                    emitter.onNext(new ArrayList<>(uvAnionRecordBeanList.subList(i * pageSize, Math.min((i + 1) * pageSize, size))));
                                }
                                emitter.onComplete();
                            }),
                            Observable.interval(100, TimeUnit.MILLISECONDS),
                            (list, interval) -> list
                    ).compose(RxSchedulers.io())
                    .subscribe(new Observer<List<Upload3931UvAnionRecordBean>>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<Upload3931UvAnionRecordBean> uvAnionList) {

                            insert3932UvAnionRecord(uvAnionList);

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Clearing is safe here because each emitted chunk was copied into its
                            // own ArrayList.
                            uvAnionRecordBeanList.clear();
                            if (isEmpty(mOtherMoveHistoryRecordsList)) {
                                dismissUploadDialog();
                                getUiDelegate().showTip(getString(R.string.record_saved_successfully));
                            } else {
                                saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
                            }
                        }
                    });
        } else {
            // Offline, the records go to the database and the list is not cleared;
            // requestUvHistoryDeviceInfo clears it before the next read.
            saveUvAnionRecordsToDb(uvAnionRecordBeanList);
            if (isEmpty(mOtherMoveHistoryRecordsList)) {
                dismissUploadDialog();
                getUiDelegate().showTip(getString(R.string.record_saved_successfully));
            } else {
                saveOtherHistoryRecord(mOtherMoveHistoryRecordsList);
            }
        }

    }


    /**
     * Uses the reading's own device timestamp, not the phone clock, to decide whether 5 minutes
     * have passed since the last saved reading for this device id.
     */
    private void saveOtherRecordIntervalTime(String[] values) {
        String recordDate = getRecordDate(values[1], values[2], values[3], values[4], values[5], values[6]);
        if (!TextUtils.isEmpty(recordDate)) {
            // The per-device key defaults to 0, so the first valid reading after install always
            // passes the interval check.
            long saveTime = (long) SpUtils.get(this, SP_3932_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), 0L);
            long currentTime = DateUtils.parseTime(recordDate, "yyyy-MM-dd HH:mm:ss");
            // 5 × 60 × 1000 = 300000 ms. For example, a reading 299 s after the last save is
            // skipped, and one 300 s after is saved.
            boolean spaceTime = currentTime - saveTime >= UPLOAD_3932_RECORD_INTERVAL_TIME * 60 * 1000;
            if (spaceTime) {
                Logger.d(TAG, "保存记录间隔时间到：保存记录！");
                saveOneOtherRecord(getOtherRecordList(values, recordDate));
                SpUtils.put(this, SP_3932_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), currentTime);
            }
            // This must come after getOtherRecordList, which reads values[0] to choose the layout.
            // The caller's array is changed in place and then reposted to the UI under the
            // realtime action.
            values[0] = REALTIME_3932_DATA;
            EventBus.getDefault().post(values);
        }
    }

    //保存移动模式数据到本地
    private void saveOtherRecordsToDb(List<UploadRecordBean> otherRecordsList) {
        // Each row is inserted separately, so one failing insert is printed and skipped while the
        // rest are still stored.
        if (!isEmpty(otherRecordsList)) {
            for (UploadRecordBean otherRecordsBean : otherRecordsList) {
                try {
                    RecordDbHelper.insert(new Records3931OtherTable(
                            mBtAddress,
                            otherRecordsBean.getDataType(),
                            otherRecordsBean.getTime(),
                            otherRecordsBean.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    //保存紫外和负离子模式数据到本地
    private void saveUvAnionRecordsToDb(List<Upload3931UvAnionRecordBean> uvAnionRecordsList) {
        // Same per-row insert as saveOtherRecordsToDb, applied to the UV/anion table.
        if (!isEmpty(uvAnionRecordsList)) {
            for (Upload3931UvAnionRecordBean uvAnionRecordsBean : uvAnionRecordsList) {
                try {
                    RecordDbHelper.insert(new Records3931UvAnionTable(
                            uvAnionRecordsBean.getMac(),
                            uvAnionRecordsBean.getType(),
                            uvAnionRecordsBean.getStartTime(),
                            uvAnionRecordsBean.getStopTime(),
                            uvAnionRecordsBean.getDuration()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void reloadSettings() {
        requestSettingsParameter();
    }

    private void showDisinfectionStartToast() {
        getUiDelegate().showTip(getString(R.string.appointment_of_disinfection_start));
    }

    //显示上传数据进程条
    private void showUploadDialog() {
        // Called for every history record reply. The dialog is built once and cannot be cancelled
        // by touch or back, so it stays until dismissUploadDialog runs.
        if (!isFinishing()) {
            if (mUploadDialog == null) {
                mUploadDialog = new CommonDialog.Builder(this)
                        .setMessage(getString(R.string.uploading_data_wait))
                        .create();
                mUploadDialog.setCanceledOnTouchOutside(false);
                mUploadDialog.setCancelable(false);
            }
            if (mUploadDialog != null) {
                mUploadDialog.show();
            }
        }

    }

    //隐藏上传数据进程条
    private void dismissUploadDialog() {
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.e("dismissUploadDialog():" + e.toString());
        } finally {
            // The reset happens in finally, so even a failing dismiss drops the dialog reference
            // and allows the next history read.
            mUploadDialog = null;
            mIsUploadHistory = false;
        }

    }

    private void showSettingsSuccessTip() {
        getUiDelegate().showToast(
                getString(R.string.settings_success),
                ToastDialog.Type.FINISH);
    }

    private void showAppointmentFullToast() {
        getUiDelegate().showToast(
                getString(R.string.appointment_timing_num_is_full),
                ToastDialog.Type.WARN);
    }


    private void showSettingsSuccessToast() {
        getUiDelegate().showToast(
                getString(R.string.settings_success),
                ToastDialog.Type.FINISH);
    }


    /**
     * Supplies the base class with the MAC passed in the launch extras.
     */
    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }
}
