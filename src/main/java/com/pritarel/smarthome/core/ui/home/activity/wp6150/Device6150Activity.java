/*
 * Runs the screen for one Bluetooth air-quality device. It connects over BLE, syncs the phone
 * clock to the device, polls live readings every 10 seconds, pulls stored history frames from the
 * device, and pushes server-side settings back to it. Readings arrive as hex-string arrays in
 * characteristicChange and are decoded by fixed index into eight typed values. Those values go to
 * the server in batches of 40 beans, or to a local table when offline or when an upload fails.
 * Local rows are re-sent on a later launch and deleted only after every batch is accepted. Other
 * screens talk to it through EventBus String[] events whose element 0 names the event, and it
 * replies with events of the same shape.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6150;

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
import com.pritarel.smarthome.core.bean.MostRecently6150SettingsBean;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.Records6150Table;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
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
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.ActivityHolder;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.ui.home.fragment.wp6150.Device6150RealtimeFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp6150.Activity6150ViewModel;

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

/**
 * Implements the connection callbacks itself, so one BleConnectHelper drives the handshake: the
 * descriptor write for one characteristic triggers an MTU request, an MTU above 20 triggers the
 * time sync, and the device's "aa" reply starts history transfer and live polling. History frames
 * collect in a list until an end marker arrives, then go to upload or the local table.
 */
public class Device6150Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {
    private static final String TAG = Device6150Activity.class.getSimpleName();
    /**
     * Minutes between two live frames that are kept as records; saveRecordIntervalTime multiplies
     * it out to 300000 ms.
     */
    private static final int UPLOAD_RECORD_INTERVAL_TIME = 5;//单位：min
    /**
     * Prefix for the preference holding the last kept record's time in milliseconds; the device id
     * is appended, so each device has its own gate.
     */
    public static final String SP_6150_LAST_RECORD_SAVE_TIME_KEY = "6150_last_record_save_time_";
    /**
     * Fallback thresholds, as decimal strings, used by setBtServerSettings when the server bean
     * leaves a value empty; both are parsed with Integer.parseInt before sending.
     */
    public static final String DEFAULT_6150_PM25_VALUE = "40";
    public static final String DEFAULT_6150_HUM_VALUE = "60";
    /**
     * Every event name below starts with this prefix, and each is posted as element 0 of a
     * String[] so subscribers can switch on it.
     */
    private final static String DEVICE_6150_EVENT_PREFIX = "Device6150Activity.";
    public final static String CONNECT_6150_DEVICE_SUCCESS = DEVICE_6150_EVENT_PREFIX + "CONNECT_6150_DEVICE_SUCCESS";
    public final static String CONNECT_6150_DEVICE_FAILURE = DEVICE_6150_EVENT_PREFIX + "CONNECT_6150_DEVICE_FAILURE";
    public final static String DISCONNECT_6150_DEVICE = DEVICE_6150_EVENT_PREFIX + "DISCONNECT_6150_DEVICE";
    public final static String RE_CONNECT_6150_DEVICE = DEVICE_6150_EVENT_PREFIX + "RE_CONNECT_6150_DEVICE";
    /**
     * Element 0 of a live frame that is only displayed; REALTIME_6150_DATA_INTERVAL marks a frame
     * that also started a record save.
     */
    public final static String REALTIME_6150_DATA = DEVICE_6150_EVENT_PREFIX + "REALTIME_6150_DATA";
    public final static String REALTIME_6150_DATA_INTERVAL = DEVICE_6150_EVENT_PREFIX + "REALTIME_6150_DATA_INTERVAL";
    public final static String SETTINGS_6150_CORRECT = DEVICE_6150_EVENT_PREFIX + "SETTINGS_6150_CORRECT";
    public final static String SETTINGS_6150_UPDATE_DEVICE_NAME = DEVICE_6150_EVENT_PREFIX + "SETTINGS_6150_UPDATE_DEVICE_NAME";
    public final static String SETTINGS_6150_DELETE_DEVICE = DEVICE_6150_EVENT_PREFIX + "SETTINGS_6150_DELETE_DEVICE";
    /**
     * Posted with the eight latest server values for data types 1 to 8, in that order.
     */
    public final static String QUERY_6150_MOST_RECENTLY_DETAIL_RECORDS = DEVICE_6150_EVENT_PREFIX + "QUERY_6150_MOST_RECENTLY_DETAIL_RECORDS";
    public final static String QUERY_6150_TODAY_RECORDS = DEVICE_6150_EVENT_PREFIX + "QUERY_6150_TODAY_RECORDS";
    public final static String READ_6150_SET_OFFLINE_SAVE_INTERVAL = DEVICE_6150_EVENT_PREFIX + "READ_6150_SET_OFFLINE_SAVE_INTERVAL";
    public final static String SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL = DEVICE_6150_EVENT_PREFIX + "SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL";
    public final static String SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT = DEVICE_6150_EVENT_PREFIX + "SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT";
    /**
     * Progress dialog shared by both upload streams and the history request; nulled on dismiss, so
     * the next show builds a fresh one.
     */
    private BaseDialog mUploadDialog;
    /**
     * Null before initData and after relaseBle; every device command checks for null and then does
     * nothing.
     */
    private BleConnectHelper mWp6150BleConnectHelper;
    /**
     * Pads month, day, hour and minute to two digits in getRecordDate.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Reused buffer for getRecordDate, cleared at the start of each call; the String returned is
     * built from it by toString.
     */
    private StringBuilder mDateSb = new StringBuilder();
    /**
     * Settings from the server; setBtServerSettings pushes them to the device and the
     * settings-change event updates them in place.
     */
    private MostRecently6150SettingsBean mostRecently6150SettingsBean;
    /**
     * Latest server value per data type; a later record with the same type overwrites an earlier
     * one.
     */
    private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(8);
    /**
     * History frames ("0b") collected until the end marker arrives; a copy goes to upload and this
     * list is then cleared.
     */
    private List<String[]> mHistoryRecordsList = new ArrayList<>();
    /**
     * Non-null while a located record upload is in flight; saveOneRecord returns early while it is
     * set.
     */
    private AmapLocationHelper mAmapLocationHelper;
    /**
     * Value from elements 6 and 7 of the latest live or history frame divided by 100, e.g.
     * "04","e2" gives 0x04E2 = 1250 and 12.5; passed to the settings screen.
     */
    private float mCarVol;
    private Activity6150ViewModel activity6150ViewModel;
    private boolean doConnect = false;
    /**
     * True when the server settings still need to go to the device. A fresh settings fetch and
     * each disconnect set it, and a push clears it as it starts, so settings go out once per
     * connection.
     */
    private boolean doNeedSetParams = true;
    /**
     * The live-data poll; intervalGetRealTimeData replaces it rather than adding a second one, and
     * it is stopped on disconnect and on destroy.
     */
    private Disposable mGetRealTimeDataDisposable;
    /**
     * Local-table batches sent but not yet answered in uploadDbRecords.
     */
    private int mDbUploadPending;
    /**
     * Set by any rejected local-table batch; while true the local rows are kept.
     */
    private boolean mDbUploadFailed;
    /**
     * Set once every batch has been emitted; deletion waits for this and for the pending count to
     * reach zero.
     */
    private boolean mDbUploadCompleted;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no address the server lookups and the local re-upload are skipped, but the helper
        // is still built and asked to connect.
        if (!TextUtils.isEmpty(mBtAddress)) {
            query6150MostRecentlyDetailRecords(mBtAddress);
            query6150PurifierEquipment();
            // Local rows are re-sent only when online; otherwise they stay in the table for a
            // later launch.
            if (NetworkUtils.isNetworkAvailable(this)) {
                uploadDbRecords(mBtAddress);
            }
        }

        mWp6150BleConnectHelper = new BleConnectHelper(this);
        mWp6150BleConnectHelper.setConnectListener(this);
        // Connect runs 200 ms later on the handler, so the ViewModel assigned below already exists
        // when a callback reads it; the null check covers a release in between.
        getMessageHandler().postDelayed(() -> {
            if (mWp6150BleConnectHelper != null) {
                mWp6150BleConnectHelper.connect(mBtAddress);
            }
        }, 200L);

        activity6150ViewModel = new ViewModelProvider(this).get(Activity6150ViewModel.class);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Intent extras are preferred and savedInstanceState is the fallback; if both are null the
        // fragment gets null.
        Bundle b = getIntent().getExtras();
        if (b == null) {
            b = savedInstanceState;
        }
        Device6150RealtimeFragment realtimeFragment = Device6150RealtimeFragment.newFragment(b);
        // Only one fragment exists, so the tab index is always 0.
        mFragments = new BaseFragment[]{realtimeFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewModel() {

    }

    /**
     * Fetches the latest server value for each data type, stores the newest record's time as the
     * start of the 5-minute save gate, and broadcasts the values to subscribers.
     */
    private void query6150MostRecentlyDetailRecords(String btAddress) {
        RetrofitClient.getApiService()
                .queryMostRecentlyDetailRecords(DateUtils.getUtcTimeZoneOffset(), btAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecentlyDetailRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> dataResponse) {
                        // Only return code 0 is handled; other codes and empty lists leave the map
                        // and the gate untouched.
                        if (dataResponse.getRetCode() == 0) {
                            List<MostRecentlyDetailRecordsBean.RecordsListBean> listBeans = dataResponse.getResult().getRecordsList();
                            if (!isEmpty(listBeans)) {
                                //查询记录里面保存最新的数据的时间，以记录的时间(分钟整数)为准
                                long currentTimeMillis = DateUtils.parseTimeMillis(listBeans.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                                // Writing this time means a live frame less than 5 minutes after
                                // the newest server record is not saved again.
                                PrefsUtils.putDataPref(Device6150Activity.this, SP_6150_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), currentTimeMillis);
                                for (MostRecentlyDetailRecordsBean.RecordsListBean listBean : listBeans) {
                                    mMostRecentlyDetailRecordsMap.put(listBean.getDataType(), listBean.getValue());
                                }

                                if (mMostRecentlyDetailRecordsMap != null) {
                                    // Positions 1 to 8 follow data types 1 to 8; a type the server
                                    // did not return is posted as null.
                                    EventBus.getDefault().post(new String[]{QUERY_6150_MOST_RECENTLY_DETAIL_RECORDS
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
     * Loads the device's saved settings and pushes them at once if already connected; otherwise
     * setBtServerSettings runs again when the history end marker arrives.
     */
    private void query6150PurifierEquipment() {
        RetrofitClient.getApiService()
                .queryPurifierEquipment(mDeviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecently6150SettingsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecently6150SettingsBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            mostRecently6150SettingsBean = dataResponse.getResult();
                            // Reset so fresh settings are pushed even if an earlier push already
                            // cleared the flag on this connection.
                            doNeedSetParams = true;
                            setBtServerSettings();
                        }
                    }
                });
    }

    /**
     * Uploads one live record. On success the location helper is stopped and nulled, which lets
     * saveOneRecord start the next located save.
     */
    private void insert6150Record(final List<UploadRecordBean> records, final String recordTime, final String[] responseData) {
        LogUtils.debug(TAG, GsonUtils.getInstance().getGson().toJson(records));
        RetrofitClient.getApiService()
                .savePurifierRecords(GsonUtils.getInstance().getGson().toJson(records), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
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
                        // the record falls back to the local table.
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.stop();
                            mAmapLocationHelper = null;
                        }
                        saveToDb(recordTime, responseData);
                    }
                });
    }

    /**
     * Posts one batch of history beans. A null hisRecords marks a batch from the local table,
     * whose replies drive the pending counter and the delete check. A non-null list marks device
     * frames, where only a business error matters and stores those source frames locally.
     */
    private void insert6150HistoryRecords(final List<UploadRecordBean> records, final List<String[]> hisRecords) {
        LogUtils.debug(TAG, "6150HistoryRecords:" + GsonUtils.getInstance().getGson().toJson(records));
        RetrofitClient.getApiService()
                .savePurifierRecords(GsonUtils.getInstance().getGson().toJson(records), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (hisRecords == null) {
                            // Decremented on each reply so the last one sees zero; a non-zero
                            // return code marks the run failed and keeps the local rows.
                            mDbUploadPending--;
                            mDbUploadFailed |= dataResponse.getRetCode() != 0;
                            deleteDbRecordsIfUploaded();
                        }
                    }

                    @Override
                    public void onBusinessError(int errCode, String errMsg) {
                        // A rejected local-table batch counts as answered and blocks deletion;
                        // nothing is re-saved because the rows are still in the table.
                        if (hisRecords == null) {
                            mDbUploadPending--;
                            mDbUploadFailed = true;
                            return;
                        }
                        // Device frames from a rejected batch go to the local table, to be re-sent
                        // by uploadDbRecords on a later launch.
                        for (String[] his : hisRecords) {
                            saveToDb(getRecordDate(his), his);
                        }
                    }
                });
    }

    /**
     * Deletes every local row for this address, so it waits until all batches were emitted, all
     * replies arrived and none failed. Both the stream's completion and each reply call it, and
     * whichever comes last performs the delete.
     */
    private void deleteDbRecordsIfUploaded() {
        if (mDbUploadCompleted && mDbUploadPending == 0 && !mDbUploadFailed) {
            RecordQueryUtils.deleteRecords6150ByMac(mBtAddress);
        }
    }

    @SuppressLint("CheckResult")
    private void uploadDbRecords(final String btAddress) {
        // Turns each local row into eight beans and emits them in batches of 40. Zipping with a
        // 500 ms interval releases one batch per tick; the combiner keeps the batch and drops the
        // tick count.
        Observable.zip(
                Observable.<List<UploadRecordBean>>create(emitter -> {
                    List<UploadRecordBean> recordBeans = new ArrayList<>();

                    List<Records6150Table> tableList = RecordQueryUtils.findRecords6150ByMac(btAddress);

                    for (Records6150Table table : tableList) {
                        String recordTime = DateUtils.formatMillis(table.getTime(), "yyyy-MM-dd HH:mm:ss");
                        // Type codes follow the table getters: 1 getPm25, 2 getTemperature, 3
                        // getHumidity, 4 getTvoc, 5 getHcho, 6 getCo2, 7 getPressure, 8
                        // getElevation.
                        recordBeans.add(new UploadRecordBean("1", mBtAddress, String.valueOf(table.getPm25()), recordTime, Device6150Activity.this));
                        recordBeans.add(new UploadRecordBean("2", mBtAddress, String.valueOf(table.getTemperature()), recordTime, Device6150Activity.this));
                        recordBeans.add(new UploadRecordBean("3", mBtAddress, String.valueOf(table.getHumidity()), recordTime, Device6150Activity.this));
                        recordBeans.add(new UploadRecordBean("4", mBtAddress, String.valueOf(table.getTvoc()), recordTime, Device6150Activity.this));
                        recordBeans.add(new UploadRecordBean("5", mBtAddress, String.valueOf(table.getHcho()), recordTime, Device6150Activity.this));
                        recordBeans.add(new UploadRecordBean("6", mBtAddress, String.valueOf(table.getCo2()), recordTime, Device6150Activity.this));
                        recordBeans.add(new UploadRecordBean("7", mBtAddress, String.valueOf(table.getPressure()), recordTime, Device6150Activity.this));
                        recordBeans.add(new UploadRecordBean("8", mBtAddress, String.valueOf(table.getElevation()), recordTime, Device6150Activity.this));
                    }


                    int size = recordBeans.size();
                    // Ceiling division: 85 beans give (85 + 39) / 40 = 3 batches, [0,40), [40,80)
                    // and [80,85); zero beans give zero batches and the source completes at once.
                    int count = (size + 39) / 40; // 计算分批次数

                    for (int i = 0; i < count; i++) {
                        int fromIndex = i * 40;
                        int toIndex = Math.min((i + 1) * 40, size);
                        LogUtils.debug(TAG, "开始位置：" + fromIndex + "；结束位置：" + toIndex);
                        // Each batch is a subList view of recordBeans, which is not changed after
                        // this point.
                        emitter.onNext(recordBeans.subList(fromIndex, toIndex));
                    }

                    emitter.onComplete();
                }), Observable.interval(500, TimeUnit.MILLISECONDS), (contents, times) -> contents
        )
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<UploadRecordBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog shows on subscribe, even when there are no local rows, and
                        // closes in onComplete.
                        showUploadDialog();
                    }

                    @Override
                    public void onNext(List<UploadRecordBean> uploadRecordBeans) {
                        // Counted before sending; each reply to this batch decrements it.
                        mDbUploadPending++;
                        insert6150HistoryRecords(uploadRecordBeans, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.debug(TAG, "上传完成");
                        EventBus.getDefault().post(new String[]{QUERY_6150_TODAY_RECORDS});
                        // Set after emission ends; if replies are still pending, the last reply's
                        // onSuccess performs the delete instead.
                        mDbUploadCompleted = true;
                        deleteDbRecordsIfUploaded();
                        dismissUploadDialog();
                    }
                });
    }

    /**
     * Decodes one device frame into eight beans. Each value is a hex byte or a big-endian pair of
     * hex bytes: types 1, 6, 7 and 8 use pairs (18,19), (12,13), (16,17) and (14,15); types 2 and
     * 3 use single bytes 20 and 21; types 4 and 5 use pairs (10,11) and (8,9) divided by 1000, so
     * "03","e8" gives 1000 and "1.0". Coordinates, when both are present, go on every type but 2
     * and 3, which use the context constructor in both branches.
     */
    private List<UploadRecordBean> getRecordList(String[] responseData, String recordTime, String longitude, String latitude) {
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            return Arrays.asList(
                    new UploadRecordBean("1", mBtAddress, String.valueOf(Integer.parseInt(responseData[18].concat(responseData[19]), 16)), recordTime, longitude, latitude),
                    new UploadRecordBean("2", mBtAddress, String.valueOf(Integer.parseInt(responseData[20], 16)), recordTime, this),
                    new UploadRecordBean("3", mBtAddress, String.valueOf(Integer.parseInt(responseData[21], 16)), recordTime, this),
                    new UploadRecordBean("4", mBtAddress, String.valueOf((Integer.parseInt(responseData[10].concat(responseData[11]), 16)) / 1000f), recordTime, longitude, latitude),
                    new UploadRecordBean("5", mBtAddress, String.valueOf((Integer.parseInt(responseData[8].concat(responseData[9]), 16)) / 1000f), recordTime, longitude, latitude),
                    new UploadRecordBean("6", mBtAddress, String.valueOf(Integer.parseInt(responseData[12].concat(responseData[13]), 16)), recordTime, longitude, latitude),
                    new UploadRecordBean("7", mBtAddress, String.valueOf(Integer.parseInt(responseData[16].concat(responseData[17]), 16)), recordTime, longitude, latitude),
                    new UploadRecordBean("8", mBtAddress, String.valueOf(Integer.parseInt(responseData[14].concat(responseData[15]), 16)), recordTime, longitude, latitude)
            );
        }
        return Arrays.asList(
                new UploadRecordBean("1", mBtAddress, String.valueOf(Integer.parseInt(responseData[18].concat(responseData[19]), 16)), recordTime, this),
                new UploadRecordBean("2", mBtAddress, String.valueOf(Integer.parseInt(responseData[20], 16)), recordTime, this),
                new UploadRecordBean("3", mBtAddress, String.valueOf(Integer.parseInt(responseData[21], 16)), recordTime, this),
                new UploadRecordBean("4", mBtAddress, String.valueOf((Integer.parseInt(responseData[10].concat(responseData[11]), 16)) / 1000f), recordTime, this),
                new UploadRecordBean("5", mBtAddress, String.valueOf((Integer.parseInt(responseData[8].concat(responseData[9]), 16)) / 1000f), recordTime, this),
                new UploadRecordBean("6", mBtAddress, String.valueOf(Integer.parseInt(responseData[12].concat(responseData[13]), 16)), recordTime, this),
                new UploadRecordBean("7", mBtAddress, String.valueOf(Integer.parseInt(responseData[16].concat(responseData[17]), 16)), recordTime, this),
                new UploadRecordBean("8", mBtAddress, String.valueOf(Integer.parseInt(responseData[14].concat(responseData[15]), 16)), recordTime, this)
        );
    }

    /**
     * Asks for a 30-byte MTU; onMtuChanged continues the handshake.
     */
    private void setBtMtu2Device() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.requestMtu(30);
        }
    }

    //把服务端保存的设置下发到设备
    private void setBtServerSettings() {
        // Does nothing unless connected, the bean is loaded, the flag is set and the humidity flag
        // is non-empty. The flag is cleared at once, so a second trigger on the same connection
        // sends nothing. The three commands go out 0, 200 and 400 ms apart, and a humidity flag
        // other than "0" sends no humidity command.
        if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
            if (mostRecently6150SettingsBean != null && doNeedSetParams && !TextUtils.isEmpty(mostRecently6150SettingsBean.getIsHumid())) {
                doNeedSetParams = false;
                if ("0".equals(mostRecently6150SettingsBean.getIsHumid())) {
                    setHumiBelowValue(Integer.parseInt(TextUtils.isEmpty(mostRecently6150SettingsBean.getHumidValue())
                            ? DEFAULT_6150_HUM_VALUE : mostRecently6150SettingsBean.getHumidValue()));
                }

                // The delayed tasks read the bean when they run, so a settings change made in the
                // meantime is what gets sent.
                getMessageHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(mostRecently6150SettingsBean.getIsAnion())) {
                            setAnionPurifyValue(Integer.parseInt(TextUtils.isEmpty(mostRecently6150SettingsBean.getPm25Value())
                                    ? DEFAULT_6150_PM25_VALUE : mostRecently6150SettingsBean.getPm25Value()));
                        } else {
                            closeAnionPurifyState();
                        }
                    }
                }, 200);

                getMessageHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(mostRecently6150SettingsBean.getIsLowVoltage())) {
                            // The voltage falls back to "12" when empty.
                            setAlarmVoltageBelowValue(Float.parseFloat(TextUtils.isEmpty(mostRecently6150SettingsBean.getLowVoltageValue())
                                    ? "12" : mostRecently6150SettingsBean.getLowVoltageValue()));
                        } else {
                            setAlarmVoltageState();
                        }
                    }
                }, 400);
            }
        }
    }

    /**
     * Frame: 0xAA, then year minus 2000, month, day, hour, minute and second, one byte each, from
     * the phone's local calendar.
     */
    private void sendTimeInfoDevice() {
        if (mWp6150BleConnectHelper != null) {
            Calendar ca = Calendar.getInstance();
            int year = ca.get(Calendar.YEAR);//获取年份
            // Calendar.MONTH counts from 0, hence the + 1.
            int month = ca.get(Calendar.MONTH) + 1;//获取月份
            int day = ca.get(Calendar.DATE);//获取日
            int hour = ca.get(Calendar.HOUR_OF_DAY);//小时
            int minute = ca.get(Calendar.MINUTE);//分
            int second = ca.get(Calendar.SECOND);//秒
            byte[] bytes = {(byte) 0xAA, (byte) ((year - 2000) & 0xff), (byte) (month & 0xff), (byte) (day & 0xff), (byte) (hour & 0xff), (byte) (minute & 0xff), (byte) (second & 0xff)};
            mWp6150BleConnectHelper.writeValue(bytes);
        }
    }

    /**
     * Called from both onBackPressed and onDestroy; nulling the fields makes the second call and
     * any pending handler task do nothing.
     */
    private void relaseBle() {
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.release();
            mWp6150BleConnectHelper = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(rxBase -> {
                    setCurrentTab(0);
                });
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(rxBase -> startActivity(Device6150RecordActivity.class, getIntent().getExtras()));
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(rxBase -> {
                    // The settings extras are added only when the server bean has an id; otherwise
                    // the screen opens with the intent extras alone.
                    Bundle b = getIntent().getExtras();
                    if (mostRecently6150SettingsBean != null && !TextUtils.isEmpty(mostRecently6150SettingsBean.getId())) {
                        b.putString("id", mostRecently6150SettingsBean.getId());
                        b.putString("isHumid", mostRecently6150SettingsBean.getIsHumid());
                        b.putString("humidValue", mostRecently6150SettingsBean.getHumidValue());
                        b.putString("isAnion", mostRecently6150SettingsBean.getIsAnion());
                        b.putString("pm25Value", mostRecently6150SettingsBean.getPm25Value());
                        b.putString("isLowVoltage", mostRecently6150SettingsBean.getIsLowVoltage());
                        b.putString("lowVoltageValue", mostRecently6150SettingsBean.getLowVoltageValue());
                        b.putString("btName", mDeviceName);
                        b.putFloat("mCarVol", mCarVol);
                        // Reports the connection state at the moment of the click.
                        b.putBoolean("argument_device_connect_state", mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected());
                    }
                    startActivity(Device6150SettingsActivity.class, b);
                });

    }

    /**
     * Handles events this class posts itself and events from other screens, on the main thread,
     * keyed on element 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final String[] eventParams) {
        switch (eventParams[0]) {
            case RE_CONNECT_6150_DEVICE:
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
                // Acts only when not connected: drops the old link, then reconnects after 1000 ms;
                // the null check covers a release during the wait.
                if (mWp6150BleConnectHelper != null && !mWp6150BleConnectHelper.isConnected()) {
                    mWp6150BleConnectHelper.disconnect();
                    getMessageHandler()
                            .postDelayed(() -> {
                                if (mWp6150BleConnectHelper != null) {
                                    mWp6150BleConnectHelper.connect(mBtAddress);
                                }
                            }, 1000);
                }
                break;
            // Params: [1] humidity flag, [2] humidity value, [3] anion flag, [4] PM2.5 value, [5]
            // low-voltage flag, [6] voltage, where "0" means enabled. The cached bean, when present,
            // is updated to match, so later reconnect pushes and the settings screen use the new values.
            case "DEVICE_6150_SETTINGS_CHANGE":
                // Without a connection nothing is sent and the bean is left unchanged; only a
                // warning dialog shows.
                if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
                    if (eventParams[1].equals("0")) {
                        setHumiBelowValue(Integer.parseInt(eventParams[2]));
                    } else {
                        closeHumiState();
                    }
                    if (mostRecently6150SettingsBean != null) {
                        mostRecently6150SettingsBean.setIsHumid(eventParams[1].equals("0") ? "0" : "1");
                        mostRecently6150SettingsBean.setHumidValue(eventParams[2]);
                    }

                    // The three commands go out 0, 200 and 400 ms apart, the same spacing
                    // setBtServerSettings uses.
                    getMessageHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (eventParams[3].equals("0")) {
                                setAnionPurifyValue(Integer.parseInt(eventParams[4]));
                            } else {
                                closeAnionPurifyState();
                            }
                            if (mostRecently6150SettingsBean != null) {
                                mostRecently6150SettingsBean.setIsAnion(eventParams[3].equals("0") ? "0" : "1");
                                mostRecently6150SettingsBean.setPm25Value(eventParams[4]);
                            }
                        }
                    }, 200);

                    getMessageHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (eventParams[5].equals("0")) {
                                setAlarmVoltageBelowValue(Float.parseFloat(eventParams[6]));
                            } else {
                                setAlarmVoltageState();
                            }
                            if (mostRecently6150SettingsBean != null) {
                                mostRecently6150SettingsBean.setIsLowVoltage(eventParams[5].equals("0") ? "0" : "1");
                                mostRecently6150SettingsBean.setLowVoltageValue(eventParams[6]);
                            }
                        }
                    }, 400);
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case SETTINGS_6150_CORRECT:
                // Sends the single-byte 0xAD frame; the device's "ad" reply with "01" opens the
                // prompt dialog in characteristicChange.
                if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
                    correctTVOC();
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case SETTINGS_6150_UPDATE_DEVICE_NAME:
                // Kept so the next launch of the settings screen passes the new name.
                mDeviceName = eventParams[1];
                break;
            case SETTINGS_6150_DELETE_DEVICE:
                // Leaves the screen, which also releases the Bluetooth link.
                onBackPressed();
                break;
            case READ_6150_SET_OFFLINE_SAVE_INTERVAL:
                // The device replies with "b2", which characteristicChange re-posts as
                // SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT.
                getMessageHandler().postDelayed(() -> requestMeasurementInterval(), 200);
                break;
            case SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL:
                if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
                    // An empty value is ignored; the number is sent as one byte.
                    if (!TextUtils.isEmpty(eventParams[1])) {
                        setMeasurementInterval(Integer.parseInt(eventParams[1]));
                    }
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
        }
    }

    @Override
    public void onMtuChanged(int mtu) {
        // Only an MTU above 20 continues to the time sync; otherwise an error dialog asks the user
        // to leave and retry.
        if (mtu > 20) {
            sendTimeInfoDevice();
        } else {
            getUiDelegate().showToastDialog("蓝牙参数设置失败，请退出重试", ToastDialog.Type.ERROR);
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        // Only the descriptor write for this UUID triggers the MTU request; writes for other UUIDs
        // are ignored.
        if (mWp6150BleConnectHelper != null && "0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
            setBtMtu2Device();
        }
    }

    @Override
    public void onConnectedSuccess() {
        LogUtils.debug(TAG, "设备蓝牙连接成功！");
        // Closes any dialog the current screen shows, then tells subscribers.
        SmartHomeUtils.dismissCurrentActivityDialog();
        EventBus.getDefault().post(new String[]{CONNECT_6150_DEVICE_SUCCESS});
    }

    @Override
    public void onConnectedFail() {
        LogUtils.debug(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_6150_DEVICE_FAILURE});
    }

    @Override
    public void onDisConnected() {
        LogUtils.debug(TAG, "设备蓝牙连接断开！");
        // Re-arms the settings push for the next connection and stops polling.
        doNeedSetParams = true;
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().post(new String[]{DISCONNECT_6150_DEVICE});
        // With auto-reconnect on, this event reaches onEventMainThread, which reconnects after
        // 1000 ms.
        if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_6150_DEVICE});
        }
    }

    /**
     * Restarts the poll, disposing the old one first so only one runs. The first tick fires after
     * delay, then one every period; ticks while disconnected send nothing. The poll ends with the
     * activity.
     */
    public void intervalGetRealTimeData(long delay, long period, TimeUnit unit) {
        stopDisposable(mGetRealTimeDataDisposable);
        mGetRealTimeDataDisposable = Observable.interval(delay, period, unit)
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    if (mWp6150BleConnectHelper != null && mWp6150BleConnectHelper.isConnected()) {
                        requestCurrentDeviceInfo();
                    }
                });
    }

    @Override
    public void characteristicChange(String[] data) {
        // Element 0 is the reply's first byte as two-character lowercase hex, as the case labels
        // show; the other elements are the following bytes.
        switch (data[0]) {
            // For "b1", "ae" and "af", element 1 of "00", "01" or "02" only logs; these replies
            // change no state.
            case "b1":
                //汽车报警电压
                if ("00".equals(data[1])) {
                    LogUtils.debug(TAG, "关闭汽车报警电压成功！");
                } else if ("01".equals(data[1])) {
                    LogUtils.debug(TAG, "设置汽车报警电压成功！");
                } else if ("02".equals(data[1])) {
                    LogUtils.debug(TAG, "读取汽车报警电压成功！");
                }
                break;
            case "ae":
                //自动加湿
                if ("00".equals(data[1])) {
                    LogUtils.debug(TAG, "关闭自动加湿成功！");
                } else if ("01".equals(data[1])) {
                    LogUtils.debug(TAG, "设置自动加湿成功！");
                } else if ("02".equals(data[1])) {
                    LogUtils.debug(TAG, "读取自动加湿成功！");
                }
                break;
            case "af":
                //负离子
                if ("00".equals(data[1])) {
                    LogUtils.debug(TAG, "关闭负离子成功！");
                } else if ("01".equals(data[1])) {
                    LogUtils.debug(TAG, "设置负离子成功！");
                } else if ("02".equals(data[1])) {
                    LogUtils.debug(TAG, "读取负离子成功！");
                }
                break;
            case "aa":
                // "aa" answers the time sync. On a first add the stored history is cleared;
                // otherwise history is requested after 700 ms. Either way the 10 s poll starts at
                // once and the interval is read after 200 ms.
                if (mIsFirstAdd) {
                    mIsFirstAdd = false;
                    clearHistoryDeviceInfo();
                } else {
                    getMessageHandler().postDelayed(() -> {
                        requestHistoryDeviceInfo();
                    }, 700);
                }
                intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
                getMessageHandler().postDelayed(() -> requestMeasurementInterval(), 200);
                break;
            case "ac":
                // The end-of-history marker is matched by its exact string form, so a frame of any
                // other length or content is ignored. Pending frames are copied before clearing
                // because the upload reads them later.
                if (Arrays.toString(data).equals("[ac, 00, 00, 00, 00]")) {
                    if (isEmpty(mHistoryRecordsList)) {
                        // An empty list means nothing to upload, so only the dialog closes.
                        dismissUploadDialog();
                    } else {
                        saveHistoryRecord(new ArrayList<>(mHistoryRecordsList));
                        mHistoryRecordsList.clear();
                    }

                    // Settings are pushed here as well as after the server fetch, so whichever
                    // comes last while connected sends them.
                    setBtServerSettings();
                }
                break;
            case "ad":
                if (data.length == 2 && "01".equals(data[1])) {
                    // The dialog is built on the top activity from ActivityHolder, so it shows
                    // over whichever screen is in front; a top activity that is not a BaseActivity
                    // gets nothing.
                    this.runOnUiThread(() -> {
                        Activity activity = ActivityHolder.getInstance().getActivity();
                        if (!(activity instanceof BaseActivity)) {
                            return;
                        }
                        new ConfirmDialog.Builder((BaseActivity) activity)
                                .setTitle(getString(R.string.dialog_title_prompt))
                                .setMessage(getString(R.string.device_in_fresh_environment))
                                .setConfirmText(getString(R.string.dialog_confirm))
                                .setCancelText(null)
                                .show();
                    });
                }
                break;
            case "b2":
                // Replies of mode "02" or "03" carry the interval as hex in element 2, e.g. "0a"
                // is posted as "10".
                if (data.length == 3 && ("02".equals(data[1]) || "03".equals(data[1]))) {
                    EventBus.getDefault().post(new String[]{SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT, String.valueOf(Integer.parseInt(data[2], 16))});
                }
                break;
            case "ee":
                if (data.length == 2 && "00".equals(data[1])) {
                    LogUtils.debug(TAG, "清除历史记录成功！");
                }
                break;
            case "0b":
                //历史数据
                if (!"00".equals(data[1])) {
                    // Frames whose element 1 is "00" are skipped; others are kept whole for later
                    // decoding and upload.
                    if (null != mHistoryRecordsList) {
                        mCarVol = Integer.parseInt(data[6].concat(data[7]), 16) / 100f;
                        mHistoryRecordsList.add(data);
                    }
                }
                break;
            case "0a":
                if (data.length > 1) {//说明是实时数据
                    mCarVol = Integer.parseInt(data[6].concat(data[7]), 16) / 100f;

                    // The pair at 14 and 15 is capped at 5000 by rewriting it to "13","88"
                    // (0x1388), so every later decode sees the capped value.
                    int tvoc = Integer.parseInt(data[14].concat(data[15]), 16);
                    if (tvoc > 5000) {//如果TVOC的值大于5000，则限定为5000(0x1388)
                        data[14] = "13";
                        data[15] = "88";
                    }

                    // The record time comes from elements 1 to 5 of the frame itself, not from the
                    // phone clock.
                    saveRecordIntervalTime(getRecordDate(data), data);

                    if (data[22] != null) {
                        // Element 22 is read as decimal; any value other than 1 posts true to the
                        // water LiveData.
                        boolean isWaterLack = Integer.parseInt(data[22]) != 1;
                        activity6150ViewModel.getWaterStatusLiveData().postValue(isWaterLack);
                    }
                }
                break;
        }
    }

    /**
     * Decides whether a live frame also becomes a stored record, then always posts it for display.
     * With no stored time the default 0 makes the first frame save. Example: last save at 10:00:00
     * and a frame at 10:04:59 gives 299000 < 300000, display only; a frame at 10:05:00 reaches
     * 300000 and is saved.
     */
    private void saveRecordIntervalTime(String recordTime, String[] responseData) {
        long saveTimeMillis = (long) PrefsUtils.getDataPref(this, SP_6150_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), 0L);

        long currentTimeMillis = DateUtils.parseTimeMillis(recordTime, "yyyy-MM-dd HH:mm:ss");
        if (((currentTimeMillis - saveTimeMillis) >= UPLOAD_RECORD_INTERVAL_TIME * 60 * 1000)) {//间隔时间到，保存历史记录
            LogUtils.debug(TAG, "保存记录间隔时间到：保存记录！");
            // Overwrites element 0, the "0a" code, with the event name, so the posted array itself
            // is the event.
            responseData[0] = REALTIME_6150_DATA_INTERVAL;
            saveOneRecord(recordTime, responseData);
            // The time is stored when the save starts, not when the upload succeeds, so a failed
            // upload still restarts the 5-minute gate.
            PrefsUtils.putDataPref(Device6150Activity.this, SP_6150_LAST_RECORD_SAVE_TIME_KEY.concat(mDeviceId), currentTimeMillis);
        } else {
            responseData[0] = REALTIME_6150_DATA;
        }
        EventBus.getDefault().post(responseData);
    }

    @SuppressLint("CheckResult")
    private void saveHistoryRecord(List<String[]> hisRecords) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Observable.zip(
                    Observable.<List<UploadRecordBean>>create(emitter -> {
                        List<UploadRecordBean> recordBeans = new ArrayList<>();

                        for (String[] his : hisRecords) {
                            // Coordinates are null, so these beans are built with the context
                            // constructor only.
                            recordBeans.addAll(getRecordList(his, getRecordDate(his), null, null));
                        }

                        int size = recordBeans.size();
                        // Same ceiling split as uploadDbRecords: 5 frames make 40 beans and one
                        // batch.
                        int count = (size + 39) / 40; // 计算分批次数

                        for (int i = 0; i < count; i++) {
                            int fromIndex = i * 40;
                            int toIndex = Math.min((i + 1) * 40, size);
                            LogUtils.debug(TAG, "开始位置：" + fromIndex + "；结束位置：" + toIndex);
                            emitter.onNext(recordBeans.subList(fromIndex, toIndex));
                        }

                        emitter.onComplete();
                    }), Observable.interval(500, TimeUnit.MILLISECONDS), (contents, times) -> contents
            )
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<UploadRecordBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            showUploadDialog();
                        }

                        // Counts batches so each maps back to its source frames.
                        private int batchIndex;

                        @Override
                        public void onNext(List<UploadRecordBean> uploadRecordBeans) {
                            // Each batch of 40 beans holds 5 frames of 8 types.
                            int from = Math.min(batchIndex++ * 5, hisRecords.size());
                            // Example: 12 frames make 96 beans in 3 batches; batch 2 starts at
                            // frame 10 and takes frames 10 and 11.
                            insert6150HistoryRecords(uploadRecordBeans, hisRecords.subList(from, Math.min(from + 5, hisRecords.size())));
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.debug(TAG, "上传完成");
                            dismissUploadDialog();
                            // The toast shows on completion, while batch replies may still be
                            // pending.
                            getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                            EventBus.getDefault().post(new String[]{QUERY_6150_TODAY_RECORDS});
                        }
                    });
        } else {
            for (String[] his : hisRecords) {
                saveToDb(getRecordDate(his), his);
            }
            dismissUploadDialog();
        }
    }

    /**
     * When online, uploads one record with the phone's location. A non-null helper means a located
     * save is already in flight, and this call returns without saving. When offline, the frame
     * goes to the local table.
     */
    private void saveOneRecord(final String recordTime, final String[] responseData) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (mAmapLocationHelper != null) {
                return;
            } else {
                // Both callbacks return early once the helper is cleared, so after relaseBle or a
                // finished upload a late fix or failure does nothing.
                mAmapLocationHelper = new AmapLocationHelper(this, true) {
                    @Override
                    public void onLocationSuccess(Location location) {
                        LogUtils.debug(TAG, "saveOnRecord GET Location......");
                        if (mAmapLocationHelper == null) {
                            return;
                        }
                        LogUtils.debug(TAG, "Location longitude:" + location.getLongitude() + "---latitude:" + location.getLatitude());
                        // The helper stays set until insert6150Record answers, so saves requested
                        // meanwhile return early.
                        insert6150Record(getRecordList(responseData, recordTime, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()))
                                , recordTime, responseData);
                    }

                    @Override
                    public void onLocationFailed() {
                        if (mAmapLocationHelper == null) {
                            return;
                        }

                        // Clears the helper before uploading without coordinates.
                        mAmapLocationHelper.stop();
                        mAmapLocationHelper = null;

                        insert6150Record(getRecordList(responseData, recordTime, null, null),
                                recordTime, responseData);
                    }
                };
            }
        } else {
            saveToDb(recordTime, responseData);
        }
    }

    /**
     * Decodes the same index pairs and scales as getRecordList into one row keyed by address and
     * time. Any parse failure, such as a short or non-hex frame, is caught and printed, and no row
     * is stored.
     */
    private void saveToDb(final String recordTime, final String[] responseData) {
        try {
            RecordQueryUtils.saveRecord(new Records6150Table(mBtAddress,
                    DateUtils.parseTimeMillis(recordTime, "yyyy-MM-dd HH:mm:ss"),
                    (Integer.parseInt(responseData[18].concat(responseData[19]), 16)),
                    (Integer.parseInt(responseData[20], 16) * 1.0f),
                    (Integer.parseInt(responseData[21], 16) * 1.0f),
                    ((Integer.parseInt(responseData[10].concat(responseData[11]), 16)) / 1000f),
                    ((Integer.parseInt(responseData[8].concat(responseData[9]), 16)) / 1000f),
                    ((Integer.parseInt(responseData[12].concat(responseData[13]), 16))),
                    (Integer.parseInt(responseData[16].concat(responseData[17]), 16) * 1.0f),
                    (Integer.parseInt(responseData[14].concat(responseData[15]), 16) * 1.0f)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:00" from hex elements 1 to 5: the year byte plus 2000, then month,
     * day, hour and minute padded to two digits, e.g. "0c" gives "12" and "05" gives "05". Seconds
     * are always 00.
     */
    private String getRecordDate(String[] responseData) {
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        mDateSb.append(Integer.valueOf(responseData[1], 16) + 2000)
                .append("-")
                .append(mDecimalFormat.format(Long.valueOf(responseData[2], 16)))
                .append("-")
                .append(mDecimalFormat.format(Long.valueOf(responseData[3], 16)))
                .append(" ")
                .append(mDecimalFormat.format(Long.valueOf(responseData[4], 16)))
                .append(":")
                .append(mDecimalFormat.format(Long.valueOf(responseData[5], 16)))
                .append(":00");
        return mDateSb.toString();
    }

    private void dismissUploadDialog() {
        try {
            if ((mUploadDialog != null) && (mUploadDialog.isShowing())) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mUploadDialog:" + e.toString());
        } finally {
            // Nulled in finally, even if dismiss throws, so the next show builds a new dialog.
            mUploadDialog = null;
        }
    }

    private void showUploadDialog() {
        // An existing dialog is reused, so calls from both upload paths and the history request
        // share one dialog.
        if (null == mUploadDialog) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .build();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(false);
        }
        // Not shown while the activity is finishing.
        if (!isFinishing() && null != mUploadDialog) {
            mUploadDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The poll and the event subscription end before the link is released.
        stopDisposable(mGetRealTimeDataDisposable);
        EventBus.getDefault().unregister(this);
        relaseBle();
    }

    @Override
    public void onBackPressed() {
        // Releases the link before onDestroy runs, which then finds nothing left to release.
        super.onBackPressed();
        relaseBle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reconnects after the user turns Bluetooth on from the system prompt; other results are
        // ignored.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            if (mWp6150BleConnectHelper != null) {
                mWp6150BleConnectHelper.connect(mBtAddress);
            }
        }
    }

    /**
     * The AE, AF, B1 and B2 frames share one layout: command byte, then 0x00 to turn off, 0x01 to
     * set or 0x02 to read, then any value bytes; every command does nothing after release.
     */
    public void requestMeasurementInterval() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xB2, 0x02});
        }
    }

    public void queryCurrentHumiState() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xAE, 0x02});
        }
    }

    public void queryCurrentPm25State() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xAF, 0x02});
        }
    }

    public void queryCurrentAlarmVoltageState() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xB1, 0x02});
        }
    }

    public void requestCurrentDeviceInfo() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xAB});
        }
    }

    /**
     * After 100 ms the dialog shows only if frames have already arrived; otherwise the end marker
     * decides between upload and dismiss.
     */
    public void requestHistoryDeviceInfo() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xAC});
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

    /**
     * Sent instead of a history request on a first add; the device answers "ee" with "00".
     */
    public void clearHistoryDeviceInfo() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xEE});
        }
    }

    public void correctTVOC() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xAD});
        }
    }

    public void closeHumiState() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xAE, 0x00});
        }
    }

    /**
     * The value is one byte, so only its low 8 bits are sent; 60 becomes 0x3C.
     */
    public void setHumiBelowValue(int humiValue) {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xAE, 0x01, (byte) (humiValue & 0xff)});
        }
    }

    public void setAlarmVoltageState() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xB1, 0x00});
        }
    }

    /**
     * Sends the value times 100 as a 16-bit big-endian pair: 12.5 gives 1250, "04e2", bytes 0x04
     * and 0xE2. The int cast truncates, so 12.345 sends 1234.
     */
    public void setAlarmVoltageBelowValue(float voltageValue) {
        if (mWp6150BleConnectHelper != null) {
            String hexStr = String.format("%04x", (int) (voltageValue * 100));
            byte[] bytes = {(byte) 0xB1, 0x01, (byte) (Integer.parseInt(hexStr.substring(0, 2), 16) & 0xff), (byte) (Integer.parseInt(hexStr.substring(2, 4), 16) & 0xff)};
            mWp6150BleConnectHelper.writeValue(bytes);
        }
    }

    public void closeAnionPurifyState() {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xAF, 0x00});
        }
    }

    /**
     * Same two-byte layout without scaling: 40 gives "0028", bytes 0x00 and 0x28.
     */
    public void setAnionPurifyValue(int pm25Value) {
        if (mWp6150BleConnectHelper != null) {
            String hexStr = String.format("%04x", pm25Value);
            byte[] bytes = {(byte) 0xAF, 0x01, (byte) (Integer.parseInt(hexStr.substring(0, 2), 16) & 0xff), (byte) (Integer.parseInt(hexStr.substring(2, 4), 16) & 0xff)};
            mWp6150BleConnectHelper.writeValue(bytes);
        }
    }

    /**
     * The interval goes out as one byte, the low 8 bits of the value.
     */
    public void setMeasurementInterval(int measurementTime) {
        if (mWp6150BleConnectHelper != null) {
            mWp6150BleConnectHelper.writeValue(new byte[]{(byte) 0xB2, 0x01, (byte) (measurementTime & 0xff)});
        }
    }
}
