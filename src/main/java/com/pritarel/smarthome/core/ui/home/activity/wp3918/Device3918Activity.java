/*
 * Runs the screen for one Bluetooth device, found by MAC. Commands go out as short byte frames.
 * Replies come back in characteristicChange as hex-string arrays, and state is passed to the
 * fragments through EventBus String[] messages and the view model's live data. initData connects
 * after 500 ms. When the descriptor write calls sendTimeInfoDevice, the device's "aa" reply starts
 * one of two paths: a history clear, or reads of settings and history. Either path then queries
 * the current state and starts a 10-second polling loop. History frames collect in
 * mHistoryRecordsList until a terminator frame arrives, then upload in pages of 60. Pages that
 * fail or cannot be sent are stored in the database, and a later initData with network uploads
 * them again.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3918;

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
import com.pritarel.smarthome.core.bean.Records3918Table;
import com.pritarel.smarthome.core.bean.Settings3918TimingBean;
import com.pritarel.smarthome.core.bean.Upload3918RecordBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.ble.BleScanner;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.ui.home.fragment.wp3918.Device3918RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3918.Device3918SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3918.Activity3918ViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the BleConnectListener of the helper made in initData, so connection
 * changes, descriptor writes and device data all come back to this class.
 */
public class Device3918Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectListener {

    /**
     * These tags go in element 0 of the String[] messages posted on EventBus. Later elements carry
     * the payload, e.g. DEVICE_3918_OPEN_CLOSE_STATE followed by "01" and a time value.
     */
    public static final String CONNECT_3918_DEVICE_FAILURE = "Device3918Activity.CONNECT_3918_DEVICE_FAILURE";
    public static final String CONNECT_3918_DEVICE_SUCCESS = "Device3918Activity.CONNECT_3918_DEVICE_SUCCESS";
    public static final String DEVICE_3918_OPEN_CLOSE_STATE = "Device3918Activity.DEVICE_3918_OPEN_CLOSE_STATE";
    public static final String DEVICE_3918_PURIFICATION_COUNTDOWN_FINISH = "Device3918Activity.DEVICE_3918_PURIFICATION_COUNTDOWN_FINISH";
    public static final String DISCONNECT_3918_DEVICE = "Device3918Activity.DISCONNECT_3918_DEVICE";
    public static final String REALTIME_3918_DATA = "Device3918Activity.REALTIME_3918_DATA";
    public static final String RE_CONNECT_3918_DEVICE = "Device3918Activity.RE_CONNECT_3918_DEVICE";
    public static final String SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING = "Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING";
    public static final String SETTINGS_3918_PURIFICATION_TIME = "Device3918Activity.SETTINGS_3918_PURIFICATION_TIME";
    public static final String SETTINGS_3918_UPDATE_DEVICE_NAME = "Device3918Activity.SETTINGS_3918_UPDATE_DEVICE_NAME";
    public static final String START_OR_STOP_3918_DEVICE = "Device3918Activity.START_OR_STOP_3918_DEVICE";

    private static final String TAG = "Device3918Activity";

    private Activity3918ViewModel mActivity3918ViewModel;

    //通信模块
    private BleConnectHelper mWp3918BleConnectHelper;
    /**
     * Holds the polling subscription made by intervalGetRealTimeData. It is disposed before each
     * restart, on disconnect and in onDestroy.
     */
    private Disposable mGetRealTimeDataDisposable;
    /**
     * Pads each date field to two digits, e.g. 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Buffer reused by getRecordDate and cleared on each call.
     */
    private StringBuilder mDateSb = new StringBuilder();

    /**
     * Set only by a "2a" status reply. getCurrentState checks it 500 ms after sending its query.
     * Once true it stays true, so later checks never send the stop command.
     */
    private boolean mIsGetCurrentStateSuccess = false;

    /**
     * 设备开关状态
     */
    private boolean mDeviceState = false;

    /**
     * 记录当前是否正在上传历史记录
     */
    private boolean mIsUploadHistory = false;

    /**
     * 上传提示对话框
     */
    private BaseDialog mUploadDialog;

    /**
     * 单次启动时间
     */
    private int mSingleStartTime = 0;
    /**
     * 记录设备使用历史记录列表
     */
    private List<Upload3918RecordBean> mHistoryRecordsList = new ArrayList<>();

    /**
     * Cleared by requestSettingsParameter, filled by "1b" replies, published when the "1c"
     * terminator arrives, and edited in place by "1e".
     */
    private List<Settings3918TimingBean> mTimingList = new ArrayList<>();

    private void dismissUploadDialog() {
        // The finally block resets the dialog reference and the upload flag even if dismiss
        // throws. The next showUploadDialog then builds a new dialog, and requestHistoryDeviceInfo
        // can send its request again.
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

    /**
     * 格式化日期时间字符串
     *
     * @param values 年月日时分秒对应的十六进制字符串
     */
    private String getRecordDate(String... values) {
        // A "00" year field marks an empty slot. The method returns null, and the "0b" handler
        // then drops the record.
        if ("00".equals(values[0])) {
            return null;
        }
        if (mDateSb == null) {
            mDateSb = new StringBuilder();
        } else {
            mDateSb.setLength(0);
        }
        // Each field is hex text. The year is its value plus 2000, and the rest are padded
        // decimals, e.g. month "0a" gives "10" and minute "05" gives "05".
        mDateSb.append(Integer.parseInt(values[0], 16) + 2000)
                .append("-")
                .append(mDecimalFormat.format(Integer.parseInt(values[1], 16)))
                .append("-")
                .append(mDecimalFormat.format(Integer.parseInt(values[2], 16)))
                .append(" ")
                .append(mDecimalFormat.format(Integer.parseInt(values[3], 16)))
                .append(":")
                .append(mDecimalFormat.format(Integer.parseInt(values[4], 16)))
                .append(":")
                .append(mDecimalFormat.format(Integer.parseInt(values[5], 16)));
        String dateStr = mDateSb.toString();
        // If the assembled text fails isDateTimeFormat, null is returned so the record is dropped.
        return SmartHomeUtils.isDateTimeFormat(dateStr) ? mDateSb.toString() : null;
    }


    private void insert3918Record(List<Upload3918RecordBean> records) {
        // Posts one page as JSON. If the subscription is disposed before a result, for example
        // because the activity reached DESTROY, doOnDispose stores the page in the database
        // instead.
        RetrofitClient
                .getApiService()
                .saveSteRecords(GsonUtils.getInstance().getGson().toJson(records), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnDispose(() -> saveRecordsToDb(records))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Keeps a rejected or unsent page locally so that uploadDbRecords sends it
                        // again on a later start with network.
                        saveRecordsToDb(records);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        // On success only the return code is read, and the page is not written to
                        // the database.
                        response.getRetCode();
                    }
                });
    }

    private void releaseLocationBle() {
        // Nulling the helper turns every command method into a no-op through its null check.
        // Removing queued handler messages stops pending connect, state and history tasks from
        // running after release.
        if (mWp3918BleConnectHelper != null) {
            mWp3918BleConnectHelper.release();
            mWp3918BleConnectHelper = null;
        }
        getMessageHandler().removeAllMessages();
    }

    /**
     * 保存使用历史记录至服务器，无网络时保存至数据库
     */
    private void saveHistoryRecord(List<Upload3918RecordBean> records) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Zipping the page stream with a 100 ms interval sends at most one page per tick, so
            // each page's request starts at least 100 ms after the previous one.
            Observable
                    .zip(
                            Observable.create(emitter -> {
                                int totalSize = records.size();
                                // Ceiling division into pages of 60, e.g. 130 records give
                                // (130+59)/60 = 3 pages: 0-60, 60-120 and 120-130. An empty list
                                // gives 0 pages and goes straight to onComplete.
                                int pageSize = (totalSize + 60 - 1) / 60;
                                for (int i = 0; i < pageSize; ) {
                                    int from = i * 60;
                                    // ++i moves the loop on and also gives the page's end index,
                                    // capped at totalSize.
                                    int to = Math.min(++i * 60, totalSize);
                                    LogUtils.info(TAG, "开始位置：" + from + "；结束位置：" + to);
                                    // Each page is copied into a separate list, not a subList
                                    // view backed by records.
                                    List<Upload3918RecordBean> itemList = new ArrayList<>(records.subList(from, to));
                                    emitter.onNext(itemList);
                                }
                                emitter.onComplete();
                            }),
                            Observable.interval(100L, TimeUnit.MILLISECONDS),
                            (new BiFunction<List<Upload3918RecordBean>, Long, List<Upload3918RecordBean>>() {
                                @Override
                                public List<Upload3918RecordBean> apply(@NonNull List<Upload3918RecordBean> values, @NonNull Long aLong) throws Exception {
                                    return values;
                                }
                            }))
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<Upload3918RecordBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<Upload3918RecordBean> list) {
                            insert3918Record(list);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            LogUtils.info(TAG, "上传完成");
                            // This runs once the last page is emitted, not when the uploads
                            // finish, because each insert3918Record request runs on its own. The
                            // list cleared here is mHistoryRecordsList when called from the "ac"
                            // handler.
                            records.clear();
                            dismissUploadDialog();
                            getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                        }
                    });
        } else {
            // Without network the whole list goes to the database, and uploadDbRecords sends it
            // later.
            saveRecordsToDb(records);
            dismissUploadDialog();
        }
    }

    private void saveRecordsToDb(List<Upload3918RecordBean> list) {
        // Each record is saved in its own try, so one failed insert does not stop the rest.
        if (!isEmpty(list)) {
            for (Upload3918RecordBean bean : list) {
                try {
                    RecordQueryUtils.saveRecord(new Records3918Table(bean.getMac(), bean.getStartTime(), bean.getStopTime(), bean.getDuration()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 发送时间信息至设备
     */
    private void sendTimeInfoDevice() {
        if (mWp3918BleConnectHelper != null) {
            Calendar calendar = Calendar.getInstance();
            // Frame 0xAA is followed by one byte each for year minus 2000, month, day, hour,
            // minute and second. Calendar.MONTH counts from 0, hence the +1. The device answers
            // with an "aa" frame.
            byte[] data = new byte[] {
                    (byte) 0xAA,
                    /*年*/(byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xff),
                    /*月*/(byte) ((calendar.get(Calendar.MONTH) + 1) & 0xff),
                    /*日*/(byte) ((calendar.get(Calendar.DAY_OF_MONTH)) & 0xff),
                    /*时*/(byte) ((calendar.get(Calendar.HOUR_OF_DAY)) & 0xff),
                    /*分*/(byte) ((calendar.get(Calendar.MINUTE)) & 0xff),
                    /*秒*/(byte) ((calendar.get(Calendar.SECOND) & 0xff))
            };
            mWp3918BleConnectHelper.writeValue(data);
        }
    }

    private void showUploadDialog() {
        // Skipped while finishing. The dialog is built once and made non-cancelable, so the user
        // cannot dismiss it while records are transferred.
        if (!isFinishing()) {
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
    }

    @SuppressLint("CheckResult")
    private void uploadDbRecords(String deviceMac) {
        // Reads the stored rows for this MAC, converts them to upload beans and deletes them, then
        // emits pages of 60 paced like saveHistoryRecord. Rows whose page upload fails come back
        // through insert3918Record's error path.
        Observable
                .zip(
                        //处理耗时任务（创建被观察者）
                        Observable.create(emitter -> {
                            //读取数据库数据，生成Upload3918RecordBean数据列表
                            List<Upload3918RecordBean> dbDatas = new ArrayList<>();
                            List<Records3918Table> records3918Tables = RecordQueryUtils.findRecords3918ByMac(deviceMac);
                            for (Records3918Table records3918Table : records3918Tables) {
                                // A stored time may be formatted text or epoch milliseconds as
                                // text. The latter is parsed with Long.parseLong and formatted.
                                String startTime = SmartHomeUtils.isDateTimeFormat(records3918Table.getStartTime()) ? records3918Table.getStartTime() : DateUtils.formatMillis(Long.parseLong(records3918Table.getStartTime()), "yyyy-MM-dd HH:mm:ss");
                                String stopTime = SmartHomeUtils.isDateTimeFormat(records3918Table.getStopTime()) ? records3918Table.getStopTime() : DateUtils.formatMillis(Long.parseLong(records3918Table.getStopTime()), "yyyy-MM-dd HH:mm:ss");
                                dbDatas.add(new Upload3918RecordBean(mDeviceMac, startTime, stopTime, records3918Table.getDuration(), this));
                            }
                            //清空数据库记录
                            RecordQueryUtils.deleteRecords3918ByMac(deviceMac);
                            //将数据列表拆分，方便后续分页处理
                            int totalSize = dbDatas.size();
                            int pageSize = (totalSize + 60 - 1) / 60;
                            int from, to;
                            for (int i = 0; i < pageSize; ) {
                                from = i * 60;
                                to = Math.min(++i * 60, totalSize);
                                LogUtils.info(TAG, "开始位置：" + from + "；结束位置：" + to);
                                // Unlike saveHistoryRecord, this page is a subList view of
                                // dbDatas, not a copy.
                                List<Upload3918RecordBean> itemList = dbDatas.subList(from, to);
                                emitter.onNext(itemList);
                            }
                            emitter.onComplete();
                        }),
                        //延迟一段时间再处理本次请求
                        Observable.interval(100L, TimeUnit.MILLISECONDS),
                        //合并两个被观察者事件
                        (BiFunction<List<Upload3918RecordBean>, Long, List<Upload3918RecordBean>>) (dbRecords, aLong) -> dbRecords
                )
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(list -> insert3918Record(list));
    }


    /**
     * 处理设备蓝牙返回数据
     **/
    @Override
    public void characteristicChange(String[] array) {
        // array[0] is the reply type as a lowercase two-digit hex string. Each case reads its
        // fields by index and parses them as base 16.
        switch (array[0]) {
            case "2a":
                // This status reply confirms the state query. Only the running case (array[3]
                // equal to 1) posts an update, sending array[1] and array[2] as decimal strings.
                mIsGetCurrentStateSuccess = true;
                if (Integer.parseInt(array[3], 16) == 0x01) {
                    //设备状态为启动
                    mDeviceState = true;
                    //发广播，更新UI
                    int startTime = Integer.parseInt(array[1], 16);
                    int existTime = Integer.parseInt(array[2], 16);
                    EventBus.getDefault().post(new String[]{Device3918Activity.DEVICE_3918_OPEN_CLOSE_STATE, "01", String.valueOf(startTime), String.valueOf(existTime)});
                }
                break;
            case "ee":
                // Confirms the 0xEE clear command. A fresh settings read follows.
                if (array.length == 2 && "00".equals(array[1])) {
                    LogUtils.info(TAG, "清除历史记录成功！");
                    requestSettingsParameter();
                }
                break;
            case "ac":
                // The exact five-element frame [ac, 00, 00, 00, 00] ends a history transfer. Any
                // other "ac" frame marks the transfer as running, so the wait dialog is shown.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(array))) {
                    if (isEmpty(mHistoryRecordsList)) {
                        LogUtils.info(TAG, "读取历史数据为空");
                        dismissUploadDialog();
                    } else {
                        LogUtils.info(TAG, "读取历史数据完成：开始上传");
                        // Passes the shared list itself, which saveHistoryRecord clears on
                        // completion.
                        saveHistoryRecord(mHistoryRecordsList);
                    }
                } else {
                    //弹出上传提示
                    showUploadDialog();
                }
                break;
            case "0b":
                if (mHistoryRecordsList != null) {
                    // Elements 1-6 hold the start date-time and 7-12 the stop date-time, both in
                    // getRecordDate's order.
                    String startTime = getRecordDate(array[1], array[2], array[3], array[4], array[5], array[6]);
                    String stopTime = getRecordDate(array[7], array[8], array[9], array[10], array[11], array[12]);
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(stopTime)) {
                        // Duration in seconds, e.g. a start of 10:00:00 and a stop of 10:30:00
                        // give 1800000 ms / 1000 = 1800. Records with zero or negative duration
                        // are skipped.
                        int duration = (int) ((DateUtils.parseTimeMillis(stopTime, "yyyy-MM-dd HH:mm:ss") - DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd HH:mm:ss")) / 1000L);
                        if (duration > 0) {
                            mHistoryRecordsList.add(new Upload3918RecordBean(mDeviceMac, startTime, stopTime, duration, this));
                        }
                    }
                }
                break;
            case "0d"://开关设备状态：0x00: 关闭；0x01: 开启
                // Any value other than "01" counts as off. The last known single start time is
                // sent with the state.
                mDeviceState = "01".equals(array[1]);
                //发送广播：开启状态
                EventBus.getDefault().post(new String[]{Device3918Activity.DEVICE_3918_OPEN_CLOSE_STATE, array[1], String.valueOf(mSingleStartTime)});
                break;
            case "0e":
                // Confirms setDisinfectionTime. postValue and runOnUiThread let this run from a
                // thread other than main.
                mSingleStartTime = Integer.parseInt(array[1], 16);
                mActivity3918ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                break;
            case "0f":
                // Reply to setTimingDisinfection. Only "01" followed by "00" means the slots are
                // full. Anything else refreshes the settings and reports success.
                if ("01".equals(array[1]) && "00".equals(array[2])) {
                    //预约定时满了
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.appointment_timing_num_is_full), ToastDialog.Type.WARN));
                } else {
                    //重新获取设置参数
                    requestSettingsParameter();
                    runOnUiThread(() -> getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH));
                }
                break;
            case "1a":
                // Only stores the value. It is published when the "1c" terminator arrives.
                mSingleStartTime = Integer.parseInt(array[1], 16);
                break;
            case "1b":
                // Each of the seven fields goes from hex to a decimal string, e.g. "0c" becomes
                // "12".
                if (mTimingList != null) {
                    //添加预约定时数据
                    mTimingList.add(new Settings3918TimingBean(String.valueOf(Integer.parseInt(array[1], 16)), String.valueOf(Integer.parseInt(array[2], 16)), String.valueOf(Integer.parseInt(array[3], 16)), String.valueOf(Integer.parseInt(array[4], 16)), String.valueOf(Integer.parseInt(array[5], 16)), String.valueOf(Integer.parseInt(array[6], 16)), String.valueOf(Integer.parseInt(array[7], 16))));
                }
                break;
            case "1c":
                // The terminator of a settings read. Both the single start time and the timing
                // list built from "1b" frames are published then.
                if (("[1c, 00, 00, 00, 00]").equals(Arrays.toString(array))) {
                    LogUtils.info(TAG, "读取设置参数完成");
                    //解析数据，更新数据UI
                    mActivity3918ViewModel.getSingleStartTime().postValue(mSingleStartTime);
                    mActivity3918ViewModel.getAppointmentTimingData().postValue(mTimingList);
                }
                break;
            case "1e":
                LogUtils.info(TAG, "预约启动时间到");
                // Ignored when the device is already marked on. array[5] gives the start time.
                // When array[3] is 0, the timing entry whose number equals array[2] in decimal
                // (e.g. "03" gives "3") is disabled and the list is posted again.
                if (!mDeviceState) {
                    runOnUiThread(() -> getUiDelegate().showShortToast(getString(R.string.appointment_of_purification_start)));
                    mDeviceState = true;
                    //发送广播：开启状态
                    int singleStartTime = Integer.parseInt(array[5], 16);
                    EventBus.getDefault().post(new String[]{Device3918Activity.DEVICE_3918_OPEN_CLOSE_STATE, "01", String.valueOf(singleStartTime)});
                    //定时状态改为0：关闭
                    if (Integer.parseInt(array[3], 16) == 0) {
                        String itemPosition = String.valueOf(Integer.parseInt(array[2], 16));
                        for (Settings3918TimingBean bean : mTimingList) {
                            if (itemPosition.equals(bean.getNumber())) {
                                bean.setEnable("0");
                                //更新预约数据UI
                                mActivity3918ViewModel.getAppointmentTimingData().postValue(mTimingList);
                                break;
                            }
                        }
                    }
                }
                break;
            case "aa"://返回时间即表示蓝牙连接成功
                LogUtils.info(TAG, "硬件回复时间：" + Arrays.toString(array));
                // When mIsFirstAdd is set, the device history is cleared, and its "ee" reply then
                // starts the settings read. Otherwise settings are read at once and history 2000
                // ms later.
                if (mIsFirstAdd) {
                    mIsFirstAdd = false;
                    clearHistoryDeviceInfo();
                } else {
                    requestSettingsParameter();
                    getMessageHandler().postDelayed(this::requestHistoryDeviceInfo, 2000L);
                }
                // The state query follows 300 ms later. Polling starts after 1 second and repeats
                // every 10 seconds.
                getMessageHandler().postDelayed(this::getCurrentState, 300L);
                //定时获取设备实时数据
                intervalGetRealTimeData(1L, 10L, TimeUnit.SECONDS);
                break;
            case "1d":
                // "1d" and "0a" frames are posted again with the tag swapped in, so subscribers
                // get the raw hex fields from index 1 on.
                array[0] = REALTIME_3918_DATA;
                EventBus.getDefault().post(array);
                break;
            case "0a":
                array[0] = REALTIME_3918_DATA;
                EventBus.getDefault().post(array);
                break;
        }
    }

    public void clearHistoryDeviceInfo() {
        if (mWp3918BleConnectHelper != null) {
            // The device confirms with an "ee" frame holding "00", handled in
            // characteristicChange.
            byte[] data = new byte[] {(byte) 0xEE};
            mWp3918BleConnectHelper.writeValue(data);
        }
    }

    /**
     * 获取当前状态(编码：0xCA)
     */
    public void getCurrentState() {
        if (mWp3918BleConnectHelper != null) {
            byte[] data = new byte[] {(byte) 0xCA};
            mWp3918BleConnectHelper.writeValue(data);
            //一段时间内没有收到设备状态返回数据，则主动向设备发送关闭指令
            getMessageHandler().postDelayed(() -> {
                if (!mIsGetCurrentStateSuccess) {
                    startOrStopDevice(0);
                }
            }, 500L);
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //上传数据库中的数据
        if (!TextUtils.isEmpty(mDeviceMac) && NetworkUtils.isNetworkAvailable(this)) {
            uploadDbRecords(mDeviceMac);
        }
        mWp3918BleConnectHelper = new BleConnectHelper(this);
        mWp3918BleConnectHelper.setConnectListener(this);
        getMessageHandler().postDelayed(() -> {
            if (mWp3918BleConnectHelper != null) {
                mWp3918BleConnectHelper.connect(mDeviceMac);
            }
        }, 500L);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        //添加首页
        Device3918RealtimeFragment device3918RealtimeFragment = Device3918RealtimeFragment.newFragment(bundle);
        // Both fragments are made, but only the realtime one is added here. mFragmentIndex 0
        // records it as the tab on screen.
        mFragments = new BaseFragment[] {device3918RealtimeFragment, Device3918SettingsFragment.newFragment(bundle)};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, device3918RealtimeFragment).show(device3918RealtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewModel() {
        mActivity3918ViewModel = new ViewModelProvider(this).get(Activity3918ViewModel.class);
    }

    /**
     * 定时获取设备实时数据
     */
    public void intervalGetRealTimeData(long startTime, long delayed, TimeUnit timeUnit) {
        // Disposing the previous loop keeps one poller at a time. Each tick sends 0xAB only while
        // the helper reports a connection.
        stopDisposable(mGetRealTimeDataDisposable);
        mGetRealTimeDataDisposable = Observable.interval(startTime, delayed, timeUnit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    if (mWp3918BleConnectHelper != null && mWp3918BleConnectHelper.isConnected()) {
                        requestCurrentDeviceInfo();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries the connection after the user enables Bluetooth from the system request.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            if (mWp3918BleConnectHelper != null) {
                mWp3918BleConnectHelper.connect(mDeviceMac);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the settings tab (index 1) returns to the realtime tab. From the realtime tab
        // it leaves and releases the Bluetooth helper.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
            releaseLocationBle();
        }
    }

    @Override
    public void onConnectedFail() {
        LogUtils.info(TAG, "设备蓝牙连接失败！");
        EventBus.getDefault().post(new String[]{CONNECT_3918_DEVICE_FAILURE});
    }

    @Override
    public void onConnectedSuccess() {
        LogUtils.info(TAG, "设备蓝牙连接成功！");
        SmartHomeUtils.dismissCurrentActivityDialog();
        EventBus.getDefault().post(new String[]{CONNECT_3918_DEVICE_SUCCESS});
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDisposable(mGetRealTimeDataDisposable);
        // Matches the register call in setListener.
        EventBus.getDefault().unregister(this);
        releaseLocationBle();
    }

    @Override
    public void onDisConnected() {
        //当前关闭状态
        LogUtils.info(TAG, "设备蓝牙连接断开！");
        // Stops polling and drops the upload dialog, which also clears mIsUploadHistory so history
        // can be requested again. Then marks the device off and posts the off and disconnect
        // messages. The reconnect message is posted only when the helper reports auto-reconnect.
        stopDisposable(mGetRealTimeDataDisposable);
        dismissUploadDialog();
        mDeviceState = false;
        EventBus.getDefault().post(new String[]{Device3918Activity.DEVICE_3918_OPEN_CLOSE_STATE, "00"});
        EventBus.getDefault().post(new String[]{DISCONNECT_3918_DEVICE});
        if (mWp3918BleConnectHelper != null && mWp3918BleConnectHelper.isAutoReconnect()) {
            EventBus.getDefault().post(new String[]{RE_CONNECT_3918_DEVICE});
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] msg) {
        // msg[0] is the tag. A Bluetooth-on broadcast shares the reconnect path: scan for 1000 ms,
        // then connect 1000 ms later.
        switch (msg[0]) {
            case "BluetoothStateReceiver.BLUETOOTH_STATE_ON":
            case Device3918Activity.RE_CONNECT_3918_DEVICE:
                if (mWp3918BleConnectHelper != null && !mWp3918BleConnectHelper.isConnected()) {
                    new BleScanner(this, mDeviceMac).doScan(1000L, false);
                    getMessageHandler().postDelayed(() -> mWp3918BleConnectHelper.connect(mDeviceMac), 1000L);
                }
                break;
            case Device3918Activity.START_OR_STOP_3918_DEVICE:
                if (mWp3918BleConnectHelper != null && mWp3918BleConnectHelper.isConnected()) {
                    // Toggles the device: stop (0) when marked on, start (1) when marked off.
                    startOrStopDevice(mDeviceState ? 0 : 1);
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                }
                break;
            case Device3918Activity.DEVICE_3918_PURIFICATION_COUNTDOWN_FINISH:
                mDeviceState = false;
                break;
            case Device3918Activity.SETTINGS_3918_PURIFICATION_TIME:
                // msg[1] holds the minutes as decimal text.
                setDisinfectionTime(Integer.parseInt(msg[1]));
                break;
            case Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING:
                // msg[1] to msg[7] map in order to order, onOff, hour, minute, week, value and
                // repeatEnable, all as decimal text.
                setTimingDisinfection(Integer.parseInt(msg[1]), Integer.parseInt(msg[2]), Integer.parseInt(msg[3]), Integer.parseInt(msg[4]), Integer.parseInt(msg[5]), Integer.parseInt(msg[6]), Integer.parseInt(msg[7]));
                break;
        }
    }

    @Override
    public void onMtuChanged(int mtu) {

    }

    /**
     * 请求设备当前信息(编码：0xAB)
     */
    public void requestCurrentDeviceInfo() {
        if (mWp3918BleConnectHelper != null) {
            byte[] data = new byte[] {(byte) 0xAB};
            mWp3918BleConnectHelper.writeValue(data);
        }
    }

    /**
     * 请求设备历史使用时长(编码：0xAC)
     */
    public void requestHistoryDeviceInfo() {
        // mIsUploadHistory makes a second request during a transfer do nothing.
        // dismissUploadDialog clears it.
        if (mWp3918BleConnectHelper != null && !mIsUploadHistory) {
            if (!isEmpty(mHistoryRecordsList)) {
                mHistoryRecordsList.clear();
            }
            mIsUploadHistory = true;
            //获取设备运行记录
            byte[] data = new byte[] {(byte) 0xAC};
            mWp3918BleConnectHelper.writeValue(data);
        }
    }

    /**
     * 获取设备的设置参数：单次启动时间、预约启动时间(编码：0xBA)
     */
    public void requestSettingsParameter() {
        if (mWp3918BleConnectHelper != null) {
            // Clearing first lets the "1b" replies rebuild the timing list from scratch.
            if (!isEmpty(mTimingList)) {
                mTimingList.clear();
            }
            byte[] data = new byte[] {(byte) 0xBA};
            mWp3918BleConnectHelper.writeValue(data);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Must run before any device reply posts events, so this activity gets its own reconnect
        // and settings messages.
        EventBus.getDefault().register(this);

        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(o -> setCurrentTab(0));

        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> {
                    // Starts a history read before opening the record screen.
                    requestHistoryDeviceInfo();
                    startActivity(Device3918RecordActivity.class, getIntent().getExtras());
                });

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(o -> setCurrentTab(1));
    }

    /**
     * 消毒(设置单次启动时间)(编码：0xAE)
     *
     * @param minute 消毒时长
     */
    public void setDisinfectionTime(int minute) {
        if (mWp3918BleConnectHelper != null) {
            // Only the low byte is sent, so values above 255 wrap, e.g. 300 becomes 44.
            byte[] data = new byte[] {(byte) 0xAE, (byte) (minute & 0xff)};
            mWp3918BleConnectHelper.writeValue(data);
        }
    }

    /**
     * 消毒(设置预约启动时间)(编码：0xAF)
     */
    public void setTimingDisinfection(int order, int onOff, int hour, int minute, int week, int value, int repeatEnable) {
        if (mWp3918BleConnectHelper != null) {
            // Each argument is cut to one byte in the order the frame expects after 0xAF.
            byte[] data = new byte[] {(byte) 0xAF, (byte) (order & 0xff), (byte) (onOff & 0xff), (byte) (hour & 0xff), (byte) (minute & 0xff), (byte) (week & 0xff), (byte) (value & 0xff), (byte) (repeatEnable & 0xff)};
            mWp3918BleConnectHelper.writeValue(data);
        }
    }

    /**
     * 开启/关闭设备指令(编码：0xAD)
     *
     * @param state: 0x00: 关闭设备；0x01: 启动设备
     */
    public void startOrStopDevice(int state) {
        if (mWp3918BleConnectHelper != null) {
            // State 0 stops the device and 1 starts it. Other values are sent as their low byte.
            byte[] data = new byte[] {(byte) 0xAD, (byte) (state & 0xff)};
            mWp3918BleConnectHelper.writeValue(data);
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        if (mWp3918BleConnectHelper != null) {
            // The time sync is sent only after the descriptor for this characteristic UUID is
            // written, and it leads to the "aa" reply that starts the session.
            if ("0000fff4-0000-1000-8000-00805f9b34fb".equals(uuid)) {
                //发送同步时间信息至设备
                sendTimeInfoDevice();
            }
        }
    }
}
