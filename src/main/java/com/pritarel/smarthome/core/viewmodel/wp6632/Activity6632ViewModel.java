/*
 * Drives one Bluetooth dose meter from a view model: it writes short command frames to a write
 * characteristic, parses reply frames that arrive as arrays of two-digit hex strings, and
 * publishes the results through LiveData for the screens. When the connection observer sees a
 * connect, it schedules a day query against the server, a settings read, a one-second real-time
 * poll and an eighteen-second battery poll. History records are saved to local tables; each
 * end-of-history marker requests the next history kind and starts a batch upload. Live alarm
 * frames are saved, shown and uploaded at once. Uploads block the thread running them, send
 * records in groups of thirty 500 ms apart, and delete local rows only after the server accepts
 * them.
 */
package com.pritarel.smarthome.core.viewmodel.wp6632;

import logging.LogUtils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6632DoseRecordsBean;
import com.pritarel.smarthome.core.bean.Table6632AlarmDoseRecord;
import com.pritarel.smarthome.core.bean.Table6632MeasureDoseRecord;
import com.pritarel.smarthome.core.bean.Upload6632AlarmRecordBean;
import com.pritarel.smarthome.core.bean.Upload6632MainDoseRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.greenDao.Table6632AlarmDoseRecordDao;
import com.pritarel.smarthome.core.greenDao.Table6632MeasureDoseRecordDao;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

/**
 * 6632 指令迭代方案
 */
public class Activity6632ViewModel extends LastBaseViewModel<Object> {
    private static final String TAG = Activity6632ViewModel.class.getSimpleName();
    /**
     * Handles of the real-time and battery polls. Each start disposes the previous handle, so at
     * most one of each runs, and the stop methods set them back to null.
     */
    private Disposable mQueryHomeDataDisposable,mReadBatteryDataDisposable;
    /**
     * Set by any failed group request or stream error of the current grouped upload and reset when
     * that upload starts; the public upload methods turn it into their boolean result.
     */
    private volatile boolean mUploadFailed;
    /**
     * Latch of the grouped upload in progress, counted down once per finished group request; each
     * request copies it when the request is started.
     */
    private volatile CountDownLatch mUploadRequestLatch;
    /**
     * Latest real-time reading, rebuilt from each real-time reply and only posted, never stored.
     */
    private final MutableLiveData<Table6632MeasureDoseRecord> mHomePageLiveData = new MutableLiveData<>();
    /**
     * Device settings parsed from the bf and b0 replies; changeDoseTypeToServerType reads its
     * value, which stays null until the first reply.
     */
    private final MutableLiveData<Device6632SettingBean> mSettingPageLiveData = new MutableLiveData<>();
    /**
     * Alarm record from each live de or df frame, posted after the row has been saved.
     */
    private final MutableLiveData<Table6632AlarmDoseRecord> mAlarmLiveData = new MutableLiveData<>();
    /**
     * Write characteristic found in writeDescriptor; every command sender except the two history
     * reads passes it explicitly.
     */
    private BluetoothGattCharacteristic mWriteGattCharacteristic;
    /**
     * Upload state of main measure records: false with loading when a batch starts, then true with
     * success or false with error.
     */
    private final LiveDataWithState<Boolean> mMainMeasureRecordUploadLiveData = new LiveDataWithState<>();
    /**
     * Same states for alarm uploads, fed by both the batch upload and the single-record upload;
     * the single-record one posts no loading state.
     */
    private final LiveDataWithState<Boolean> mAlarmDoseRecordUploadLiveData = new LiveDataWithState<>();
    /**
     * Server records for the current day, refreshed by the query that reschedules itself 5 seconds
     * after each answer.
     */
    private final LiveDataWithState<List<Query6632DoseRecordsBean.RecordsListBeanX>> mMainDoseRecordsLiveData = new LiveDataWithState<>();
    /**
     * The single pending record query. It is removed before each post so only one chain runs.
     */
    private final Runnable mQueryRecordsRunnable = () ->
            queryRecordsByDay(DateUtils.formatNow("yyyy-MM-dd"),getDeviceMac());

    /**
     * Field initializers, including the connection observer and query runnable declared further
     * down, run before this body, so the observer passed to observeForever is not null.
     * observeForever has no lifecycle owner, which is why onCleared removes the observer.
     */
    public Activity6632ViewModel(@NonNull BaseActivity application, DeviceInfoModel deviceMode) {
        super(application, deviceMode);
        deviceBleConnection();
        getBleConnectStatus().observeForever(mDeviceConnectionObserver);
    }

    /**
     * 蓝牙连接状态观察者
     */
    private final Observer<Boolean> mDeviceConnectionObserver = isConnect -> {
       // Only a connect starts work; a disconnect schedules nothing here, and the battery poll
       // stops itself when it finds no connection. The offsets spread the day query, settings read
       // and two polls over two seconds.
       if (isConnect){
           //查询当前日期的数据
           getMainHandler().removeCallbacks(mQueryRecordsRunnable);
           // Removing first keeps one pending query when connects repeat. At 200 ms this runs
           // before the settings reply to the read at 500 ms, so unless settings are already held,
           // changeDoseTypeToServerType sends type 0.
           getMainHandler().postDelayed(mQueryRecordsRunnable,200);
           //读取当前参数设置
           getMainHandler().postDelayed(this::readSettings,500);
           //开始轮询查询实时数据
           getMainHandler().postDelayed(this::startIntervalHomePage,1500);
           //轮询查询剩余电量
           getMainHandler().postDelayed(this::startIntervalBatteryData,2000);
       }
    };

    /**
     * 向服务器请求当日记录，完成后每5秒重新查询
     *
     * @param currentDay yyyy-MM-dd
     * @param mac        设备mac
     */
    private void queryRecordsByDay(String currentDay,String mac) {
        // One day of this device's records is requested; the day string and the current UTC offset
        // go with it so the server can place the day in the phone's zone.
        Map<String, Object> params = new HashMap<>(4);
        params.put("mac", mac);
        params.put("timeType", 1);
        //时区
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        params.put("day", currentDay);
        //查询的记录类型
        params.put("type", changeDoseTypeToServerType());
        // The request is bound to the activity's DESTROY event, so destroying the activity ends it
        // without an answer and the polling chain stops.
        getNetworkService().queryDoseRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6632DoseRecordsBean>>(getBaseActivity(),false) {

                    @Override
                    public void onSuccess(DataResponse<Query6632DoseRecordsBean> response) {
                        // A non-zero code, a null result or an empty list leaves the previously
                        // posted list in place, so the screen keeps the last records it had.
                        if (response.getRetCode() == 0 && response.getResult() != null){
                            List<Query6632DoseRecordsBean.RecordsListBeanX> recordsListBeans = response.getResult().getRecordsList();
                            if (!ScheduleUtils.isListEmpty(recordsListBeans)){
                                getMainDoseRecordsLiveData().postValue(recordsListBeans);
                            }
                        }
                        // The next query is scheduled only from an answer, not from the completion
                        // that the activity's destroy sends. It re-reads today's date, so polling
                        // moves to the new day after midnight.
                        getMainHandler().removeCallbacks(mQueryRecordsRunnable);
                        getMainHandler().postDelayed(mQueryRecordsRunnable,5000);
                    }
                });
    }


    /**
     * 读取剩余电量
     */
    @Override
    public boolean readBattery() {
        // One-byte command written to the stored write characteristic; the boolean from
        // sendDataToDevice is passed back, and the reply arrives later through the characteristic
        // callbacks.
        byte[] writeBuffer = new byte[]{(byte) 0xAC};
        return sendDataToDevice(mWriteGattCharacteristic,writeBuffer);
    }

    /**
     * 读取实时数据
     */
    @Override
    public boolean readRealtimeData() {
        // Sent every second by the real-time poll, in the same one-byte form.
        byte[] writeBuffer = new byte[]{(byte) 0xAB};
        return sendDataToDevice(mWriteGattCharacteristic,writeBuffer);
    }

    @Override
    public boolean computeSaveTime(Object deviceTimeZone) {
        return false;
    }

    /**
     * 指令内数据转实时显示的数据(实时指令是一个整体)
     * 返回的是null，数据通过LiveData通知到界面
     */
    @Override
    public Object instructDataToRealtimeData(String[] responseData) {
        // Parsed only with at least 26 fields, indexes 0 to 25; shorter frames post nothing. Each
        // field is one byte; multi-byte values are joined most significant first and divided by
        // 100 for two decimals: fields 01 and f4 give 0x01f4 = 500, so 5.00 µSv/h.
        if (responseData != null && responseData.length >= 26){
            float dataUSV = Integer.parseInt(responseData[1].concat(responseData[2]), 16) / 100f;
            float dataUSVAverage = Integer.parseInt(responseData[7].concat(responseData[8]), 16) / 100f;
            float dataUSVMax = Integer.parseInt(responseData[9].concat(responseData[10]), 16) / 100f;
            float dataCountMountMicroSv = Integer.parseInt(responseData[15].concat(responseData[16]).concat(responseData[17])
                    .concat(responseData[18]), 16) / 100f;
            // The µGy/h values copy the µSv/h values and mR/h is µSv/h divided by 10, so 5.00
            // µSv/h gives 0.5 mR/h.
            float usvGY = dataUSV;
            float usvGYMax = dataUSVMax;
            float dataRE = dataUSV / 10f;
            float dataREMax = dataUSVMax/10;
            // The year is stored as an offset from 2000 and month and day as single bytes, so a
            // year field of n becomes 2000 + n.
            String countDate = String.format("%s-%02d-%02d", Integer.parseInt(responseData[19], 16) + 2000,
                    Integer.parseInt(responseData[20], 16), Integer.parseInt(responseData[21], 16));
            // Fields 22 to 25 are a 32-bit count of seconds that DateUtils.formatSecondsToTime
            // turns into a time string; it is also joined after the date to form the start time.
            String countSecond = DateUtils.formatSecondsToTime(Integer.parseInt(responseData[22].concat(responseData[23])
                    .concat(responseData[24]).concat(responseData[25]), 16));
            // A new record is built from every frame and only posted to the home page LiveData;
            // the method itself returns null.
            Table6632MeasureDoseRecord measureDoseRecord = new Table6632MeasureDoseRecord(getDeviceMac());
            measureDoseRecord.setStartTime(countDate.concat(" ").concat(countSecond));
            measureDoseRecord.setUsvH(dataUSV);
            measureDoseRecord.setCps(Integer.parseInt(responseData[3].concat(responseData[4]), 16));
            measureDoseRecord.setCpm(Integer.parseInt(responseData[5].concat(responseData[6]), 16));
            measureDoseRecord.setUsvHAverage(dataUSVAverage);
            measureDoseRecord.setUsvHMax(dataUSVMax);
            measureDoseRecord.setCpsMax(Integer.parseInt(responseData[11].concat(responseData[12]), 16));
            measureDoseRecord.setCpmMax(Integer.parseInt(responseData[13].concat(responseData[14]), 16));
            measureDoseRecord.setUsvCount(dataCountMountMicroSv);
            measureDoseRecord.setCountTime(countSecond);
            measureDoseRecord.setCountDate(countDate);
            measureDoseRecord.setUgyH(usvGY);
            measureDoseRecord.setmRH(dataRE);
            measureDoseRecord.setUgyHMax(usvGYMax);
            measureDoseRecord.setmRHMax(dataREMax);
            getHomePageDataLiveData().postValue(measureDoseRecord);
        }
        return null;
    }

    /**
     * 读取参数设置指令
     */
    public boolean readSettings() {
        // Two-byte read command; the device answers with a frame starting bf that
        // characteristicChange hands to doSettingInstruct.
        byte[] writeBuffer = new byte[]{(byte) 0xBF,0x00};
        return sendDataToDevice(mWriteGattCharacteristic,writeBuffer);
    }

    /**
     * 保存参数设置指令
     */
    public boolean setSettings(Device6632SettingBean bean) {
        // Thresholds go out as hundredths in four big-endian bytes, the same form
        // doSettingInstruct reads back: 2.5 becomes 250, sent as 00 00 00 FA. The int cast drops
        // any fraction left after multiplying.
        int realTime = (int) (bean.getUsvHRealTimeAlarm()*100);
        int count = (int) (bean.getUsvHCountAlarm()*100);
        // The frame is 13 bytes: command, two four-byte thresholds, then unit, language and the
        // two alarm switches one byte each, each masked to its low 8 bits.
        byte[] writeBuffer = new byte[]{(byte) 0xA4,
                (byte) ((realTime>>24) & 0xFF),(byte) ((realTime>>16) & 0xFF),(byte) ((realTime>>8) & 0xFF),(byte) (realTime & 0xFF),
                (byte) ((count>>24) & 0xFF),(byte) ((count>>16) & 0xFF),(byte) ((count>>8) & 0xFF),(byte) (count & 0xFF),
                (byte) (bean.getUnit() & 0xFF),(byte) (bean.getLanguage() & 0xFF),(byte) (bean.getRealTimeAlarmOpen() & 0xFF),(byte) (bean.getCountAlarmOpen() & 0xFF)
        };
        return sendDataToDevice(mWriteGattCharacteristic,writeBuffer);
    }

    /**
     * 清空累积量指令
     */
    public boolean clearTotalDose() {
        // A reply starting cb makes characteristicChange show the cleared-dose message.
        byte[] writeBuffer = new byte[]{(byte) 0xCB};
        return sendDataToDevice(mWriteGattCharacteristic,writeBuffer);
    }

    /**
     * 蓝牙连接上后写死参数
     * 特征服务、特征值
     */
    @Override
    public void writeDescriptor(BluetoothGatt gatt, String address) {
        //设备已连接
        if (gatt != null){
            //写数据的特征
            mWriteGattCharacteristic = gatt.getService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"))
                    .getCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"));
        }
        //设置mtu
        setMtu(255);
        // By this point the write characteristic has been looked up by its fixed service and
        // characteristic UUIDs and an MTU of 255 requested; a null gatt leaves any earlier
        // characteristic in place. Storing it before the base call means commands sent after
        // connection use it.
        super.writeDescriptor(gatt,address);
    }

    /**
     * 设置mtu回调
     */
    @Override
    public void onMtuChanged(int mtu) {
        // An MTU above 20 is taken as success and starts the device time sync; 20 or less shows an
        // error toast asking the user to leave and retry, and no sync is sent.
        if (mtu > 20){
            syncDeviceTime();
        }else {
            BaseActivity baseActivity = getBaseActivity();
            if (baseActivity!=null){
                baseActivity.getUiDelegate().showToastDialog("蓝牙参数设置失败，请退出重试", ToastDialog.Type.ERROR);
            }
        }
    }

    /**
     * 读历史数据指令
     */
    @Override
    public void historyDataReply(String[] value) {
       // Frames of nine or more fields are records keyed by field 0; frames of four to eight
       // fields are end markers when field 2 is ee. Any parse exception is swallowed, so a
       // malformed frame is dropped without stopping the frames after it.
       try {
           if (value == null || value.length < 4){
               return;
           }
           // Record frames: a cc record is saved only with 26 or more fields, while ce and cf
           // records are saved whenever they reach this branch.
           if (value.length >= 9){
               if ("cc".equals(value[0])){
                   //历史数据主页面测量数据指令
                   if (value.length >= 26){
                       RecordQueryUtils.saveRecord(createMeasureDoseRecord(value));
                   }
               }else if ("ce".equals(value[0])){
                   //历史记录瞬时剂量记录
                   RecordQueryUtils.saveRecord(createInstantaneousDoseRecord(value));
               }else if ("cf".equals(value[0])){
                   //历史记录累计剂量记录
                   RecordQueryUtils.saveRecord(createTotalDoseRecord(value));
               }
           }else {
               // End markers chain the history read: cc ends the measure history, requests the
               // instantaneous history and uploads measure rows; ce requests the total history and
               // uploads type 0 alarms; cf uploads type 1 alarms and ends the chain. Each upload
               // starts while the next history kind is still arriving.
               if ("ee".equals(value[2])){
                   //空记录
                   if ("cc".equals(value[0])){
                       //主页面测量数据发送完毕指令
                       readInstantaneousDoseHistory();
                       startMainMeasureRecordUpload();
                   }else if ("ce".equals(value[0])){
                       //瞬时剂量报警数据发送完毕指令
                       readTotalDoseHistory();
                       startAlarmDoseRecordUpload(0);
                   }else if ("cf".equals(value[0])){
                       //累积剂量报警数据发送完毕指令
                       startAlarmDoseRecordUpload(1);
                   }
               }
           }
       }catch (Exception e){}
    }

    @Override
    protected void onCleared() {
        // The two polls are disposed and the forever observer removed, because no lifecycle owner
        // detaches it.
        stopIntervalBatteryData();
        stopIntervalHomePage();
        getBleConnectStatus().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    /**
     * 指令数据转界面显示对象
     */
    @Override
    public void characteristicChange(String[] value) {
        // The base class handles the frame first; then field 0 picks the command, and unknown
        // commands do nothing. value must be non-null with at least one field.
        super.characteristicChange(value);
        switch (value[0]){
            case "bf":
                doSettingInstruct(value);
                break;
            // Real-time record entries share the layout of history cc records and are saved to the
            // table, not posted.
            case "dd":
                //实时地址条目记录指令
                if (value.length >= 26){
                    RecordQueryUtils.saveRecord(createMeasureDoseRecord(value));
                }
                break;
            // A live instantaneous alarm is saved, shown through the alarm LiveData and uploaded
            // alone at once. If that upload fails the row stays in the table and goes up with the
            // type 0 batch after the next ce end marker.
            case "de":
                Table6632AlarmDoseRecord instantaneous = createInstantaneousDoseRecord(value);
                //新增数据，进行保存，并进行报警展示
                RecordQueryUtils.saveRecord(instantaneous);
                getAlarmLiveData().postValue(instantaneous);
                startOneAlarmDoseRecordUpload(instantaneous);
                break;
            // A live total-dose alarm is handled like de, but built with type 1 and a four-byte
            // value.
            case "df":
                Table6632AlarmDoseRecord total = createTotalDoseRecord(value);
                RecordQueryUtils.saveRecord(total);
                getAlarmLiveData().postValue(total);
                startOneAlarmDoseRecordUpload(total);
                break;
            // Both bf and b0 replies carry the settings layout.
            case "b0":
                doSettingInstruct(value);
                break;
            case "cb":
                showAlertDlgTips(getBaseActivity().getString(R.string.device_6632_settings_clear_total_dose), ToastDialog.Type.FINISH);
                break;
            // History records and end markers of the two alarm kinds that arrive here are passed
            // on to historyDataReply.
            case "ce":
            case "cf":
                historyDataReply(value);
                break;
        }
    }

    /**
     * 上传单条告警记录
     */
    private void startOneAlarmDoseRecordUpload(Table6632AlarmDoseRecord alarmDoseRecord){
        // Observable.just with a dummy value only gives the blocking upload a chain to run in; the
        // map result sets the LiveData state, and any exception inside becomes false.
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String s) throws Exception {
                        try {
                            //数据重组
                            return startUploadOneAlarmDoseRecordRunnable(alarmDoseRecord);
                        }catch (Exception e){}
                        return false;
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(),false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Unlike the batch uploads, no loading state is posted before this result.
                        if (aBoolean){
                            getAlarmDoseRecordUploadLiveData().postValue(true);
                            getAlarmDoseRecordUploadLiveData().postSuccess();
                        }else {
                            getAlarmDoseRecordUploadLiveData().postValue(false);
                            getAlarmDoseRecordUploadLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        getAlarmDoseRecordUploadLiveData().postValue(false);
                        getAlarmDoseRecordUploadLiveData().postError();
                    }
                });
    }

    /**
     * 将未上传和已失败的警告记录上传
     */
    private void startAlarmDoseRecordUpload(int wpType){
        // Runs the stored-alarm upload for one type, 0 for instantaneous and 1 for total, through
        // the same dummy-value chain; loading is posted on subscribe and true or false with the
        // final state afterwards.
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String s) throws Exception {
                        try {
                            //数据重组
                            return startUploadAlarmDoseRecordRunnable(wpType);
                        }catch (Exception e){}
                        return false;
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(),false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getAlarmDoseRecordUploadLiveData().postValue(false);
                        getAlarmDoseRecordUploadLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean){
                            getAlarmDoseRecordUploadLiveData().postValue(true);
                            getAlarmDoseRecordUploadLiveData().postSuccess();
                        }else {
                            getAlarmDoseRecordUploadLiveData().postValue(false);
                            getAlarmDoseRecordUploadLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        getAlarmDoseRecordUploadLiveData().postValue(false);
                        getAlarmDoseRecordUploadLiveData().postError();
                    }
                });
    }

    /**
     * 将未上传和已失败的主界面测量记录上传
     */
    private void startMainMeasureRecordUpload(){
        // The same pattern for measure records, started by the cc end marker.
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@Nullable String s) throws Exception {
                        try {
                            //数据重组
                            return startUploadMainMeasureRecordRunnable();
                        }catch (Exception e){}
                        return false;
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<Boolean>(getBaseActivity(),false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                        getMainMeasureRecordUploadLiveData().postValue(false);
                        getMainMeasureRecordUploadLiveData().postLoading();
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean){
                            getMainMeasureRecordUploadLiveData().postValue(true);
                            getMainMeasureRecordUploadLiveData().postSuccess();
                        }else {
                            getMainMeasureRecordUploadLiveData().postValue(false);
                            getMainMeasureRecordUploadLiveData().postError();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        super.onError(t);
                        getMainMeasureRecordUploadLiveData().postValue(false);
                        getMainMeasureRecordUploadLiveData().postError();
                    }
                });
    }

    private boolean startUploadMainMeasureRecordRunnable(){
        // The view model's monitor serializes the three upload runnables, because each grouped
        // upload resets and reads the shared mUploadFailed and mUploadRequestLatch; two running
        // together would mix their results.
        synchronized (this){
            //查询当前设备所有的记录
            List<Table6632MeasureDoseRecord> uploadNonRecords = RecordQueryUtils.queryByConditions(Table6632MeasureDoseRecord.class,
                    Table6632MeasureDoseRecordDao.Properties.Mac.eq(getDeviceMac())
            );
            // Every stored row of this device is sent, since rows are removed only after a
            // successful upload.
            if (!ScheduleUtils.isListEmpty(uploadNonRecords)){
                List<Upload6632MainDoseRecordBean> mainDoseRecordBeans = new ArrayList<>();
                // The first two entries of getLatLongitude are read once and sent as latitude and
                // longitude on every row, together with the current UTC offset from DateUtils.
                String[] latLongitude = getLatLongitude();
                for (Table6632MeasureDoseRecord nonUploadRecord: uploadNonRecords){
                    mainDoseRecordBeans.add(new Upload6632MainDoseRecordBean(nonUploadRecord.getMac(),nonUploadRecord.getStartTime(),
                            DateUtils.getUtcTimeZoneOffset(), latLongitude[0], latLongitude[1], nonUploadRecord.getUsvH(),
                            nonUploadRecord.getCps(), nonUploadRecord.getCpm()));
                }
                if (!mainDoseRecordBeans.isEmpty()){
                    // Local rows are deleted only when the upload reports true. With no network,
                    // an empty list, an interruption or a request that fails they stay in the
                    // table. They are retried the next time the measure history end marker arrives.
                    if (uploadMainMeasureRecords(mainDoseRecordBeans)){
                        for (Table6632MeasureDoseRecord upload: uploadNonRecords){
                            RecordQueryUtils.deleteRecord(upload);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean startUploadAlarmDoseRecordRunnable(int wpType){
        // Works like the measure upload but also filters by type, so a type 0 batch never deletes
        // type 1 rows.
        synchronized (this){
            //查询当前设备所有的记录
            List<Table6632AlarmDoseRecord> uploadNonRecords = RecordQueryUtils.queryByConditions(Table6632AlarmDoseRecord.class,
                    Table6632AlarmDoseRecordDao.Properties.Mac.eq(getDeviceMac()),
                    Table6632AlarmDoseRecordDao.Properties.Type.eq(wpType)
                    );
            if (!ScheduleUtils.isListEmpty(uploadNonRecords)){
                List<Upload6632AlarmRecordBean> mainDoseRecordBeans = new ArrayList<>();
                String[] latLongitude = getLatLongitude();
                for (Table6632AlarmDoseRecord nonUploadRecord: uploadNonRecords){
                    // The type is sent as a string and the value as String.valueOf of the float,
                    // so 5.00 is sent as 5.0.
                    mainDoseRecordBeans.add(new Upload6632AlarmRecordBean(String.valueOf(wpType),nonUploadRecord.getMac(),
                            String.valueOf(nonUploadRecord.getValue()),nonUploadRecord.getStartTime(), latLongitude[0], latLongitude[1]));
                }
                if (!mainDoseRecordBeans.isEmpty()){
                    if (uploadAlarmDoseRecords(mainDoseRecordBeans)){
                        for (Table6632AlarmDoseRecord upload: uploadNonRecords){
                            RecordQueryUtils.deleteRecord(upload);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean startUploadOneAlarmDoseRecordRunnable(Table6632AlarmDoseRecord alarmDoseRecords){
        // A null record returns false before the monitor is taken.
        if (alarmDoseRecords == null){
            return false;
        }
        // Shares the monitor with the batch uploads, so a live alarm upload waits for any batch in
        // progress. On success only this row is deleted; on failure it stays for the next batch of
        // its type.
        synchronized (this){
                List<Upload6632AlarmRecordBean> mainDoseRecordBeans = new ArrayList<>();
                String[] latLongitude = getLatLongitude();
                mainDoseRecordBeans.add(new Upload6632AlarmRecordBean(String.valueOf(alarmDoseRecords.getType()),alarmDoseRecords.getMac(),
                        String.valueOf(alarmDoseRecords.getValue()),alarmDoseRecords.getStartTime(), latLongitude[0], latLongitude[1]));
                if (uploadAlarmDoseRecords(mainDoseRecordBeans)){
                    RecordQueryUtils.deleteRecord(alarmDoseRecords);
                    return true;
                }
        }
        return false;
    }

    /**
     * 读历史瞬时剂量数据
     */
    public boolean readInstantaneousDoseHistory() {
        // Instantaneous-history read, sent through the sendDataToDevice overload that takes no
        // characteristic; requested after the cc end marker.
        byte[] writeBuffer = new byte[]{(byte) 0xCE,0x00};
        return sendDataToDevice(writeBuffer);
    }

    /**
     * 读历史累计剂量数据
     */
    public boolean readTotalDoseHistory() {
        // Total-history read, requested after the ce end marker.
        byte[] writeBuffer = new byte[]{(byte) 0xCF,0x00};
        return sendDataToDevice(writeBuffer);
    }

    /**
     * 开始每隔一段时间查询实时数据
     */
    public void startIntervalHomePage(){
        // Reads at once and then every second; any earlier poll is stopped first.
        intervalGetHomeRealTimeData(0,1, TimeUnit.SECONDS);
    }

    /**
     * 开始每隔一段时间查询剩余电量数据
     */
    public void startIntervalBatteryData(){
        // Reads the battery at once and then every 18 seconds.
        intervalBatteryData(0,18,TimeUnit.SECONDS);
    }

    /**
     * Disposing and clearing the handle makes a second call do nothing.
     */
    public void stopIntervalBatteryData(){
        if (mReadBatteryDataDisposable!=null){
            mReadBatteryDataDisposable.dispose();
            mReadBatteryDataDisposable = null;
        }
    }

    /**
     * Same as stopIntervalBatteryData, for the real-time poll handle.
     */
    public void stopIntervalHomePage(){
        if (mQueryHomeDataDisposable!=null){
            mQueryHomeDataDisposable.dispose();
            mQueryHomeDataDisposable = null;
        }
    }

    /**
     * 设备剂量单位值转服务器剂量单位值
     */
    public int changeDoseTypeToServerType(){
        // Unit 3 maps to server type 1 and unit 4 to type 2; any other unit, or no settings
        // received yet, gives 0.
        if (getSettingPageDataLiveData()!= null && getSettingPageDataLiveData().getValue() != null){
            Device6632SettingBean deviceBean = getSettingPageDataLiveData().getValue();
            if (deviceBean.getUnit() == 3){
                return 1;
            }else if (deviceBean.getUnit() == 4){
                return 2;
            }
        }
        return 0;
    }

    /**
     * 分批次上传告警记录
     */
    private void groupingUploadAlarmDoseRecords(List<Upload6632AlarmRecordBean> dataBeans) throws InterruptedException{
        // Blocks the calling thread until the grouped stream completes or fails and, unless a
        // failure is already known, every group's request has finished, so the caller's true
        // result comes only after the server has accepted every group.
        // If the observer callbacks were delivered on the thread waiting here, await would never
        // return.
        CountDownLatch downLatch = new CountDownLatch(1);
        // Reset before the stream starts, so a failure from an earlier upload cannot leak into
        // this result.
        mUploadFailed = false;
        // One count per group of 30: 65 records give (65 + 29) / 30 = 3 groups, and each group's
        // request counts down once when it finishes.
        CountDownLatch requestLatch = new CountDownLatch((dataBeans.size() + 30 - 1) / 30);
        // Published through the field so realUploadAlarmDoseRecords can copy it as each group is
        // sent.
        mUploadRequestLatch = requestLatch;
        synchronized (downLatch){
            Observable<List<Upload6632AlarmRecordBean>> observable = Observable.create(emitter -> {
                int totalSize = dataBeans.size();
                int groupSize = 30; // 每组最大元素数
                // Groups are subList views over the caller's list, so that list must not change
                // until the stream completes. For 65 records the ranges are 0 to 30, 30 to 60 and
                // 60 to 65.
                int numGroups = (totalSize + groupSize - 1) / groupSize; // 计算需要的组数
                // 循环处理每个分组
                for (int i = 0; i < numGroups; i++) {
                    int startIndex = i * groupSize;
                    int endIndex = Math.min((i + 1) * groupSize, totalSize);
                    LogUtils.error("开始位置："+startIndex+"；结束位置："+endIndex);
                    // 提取分组数据
                    List<Upload6632AlarmRecordBean> group = dataBeans.subList(startIndex, endIndex);
                    // 发射数据给观察者
                    emitter.onNext(group);
                }
                // 通知观察者数据发送完成
                emitter.onComplete();
            });
            // 间隔上传数据
            Observable.zip(observable, Observable.interval(500, TimeUnit.MILLISECONDS), (group, tick) -> group)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload6632AlarmRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(List<Upload6632AlarmRecordBean> groupData) {
                            // onNext only starts the request, whose outcome arrives later through
                            // doFinally; stream completion alone does not mean the requests
                            // finished, which is what the request latch waits for.
                            realUploadAlarmDoseRecords(groupData);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A stream error marks failure and releases the first latch; the
                            // request latch is then not awaited, since the result is already
                            // false.
                            mUploadFailed = true;
                            downLatch.countDown();
                        }

                        @Override
                        public void onComplete() {
                            // zip pairs each group with a 500 ms interval tick, so groups go out
                            // 500 ms apart, the first after 500 ms, and three groups complete
                            // after about 1.5 s.
                            downLatch.countDown();
                        }
                    });
            // The second wait runs only when no failure is known at this point; a group request
            // that has already failed set the flag and skips it.
            downLatch.await();
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    /**
     * 分批次上传主界面记录
     */
    private void groupingUploadMainMeasureRecords(List<Upload6632MainDoseRecordBean> dataBeans) throws InterruptedException{
        // Same latches as the alarm upload: the caller waits here until the grouped stream
        // completes or fails and, unless a failure is already known, every group's request has
        // finished.
        CountDownLatch downLatch = new CountDownLatch(1);
        // Reset, count and publish as in the alarm version: 31 records give 2 groups, of 30 and 1.
        mUploadFailed = false;
        CountDownLatch requestLatch = new CountDownLatch((dataBeans.size() + 30 - 1) / 30);
        mUploadRequestLatch = requestLatch;
        synchronized (downLatch){
            Observable<List<Upload6632MainDoseRecordBean>> observable = Observable.create(emitter -> {
                int totalSize = dataBeans.size();
                int groupSize = 30; // 每组最大元素数
                // Same ceiling division as the latch count above, so the group count and the latch
                // count always agree.
                int numGroups = (totalSize + groupSize - 1) / groupSize; // 计算需要的组数
                // 循环处理每个分组
                for (int i = 0; i < numGroups; i++) {
                    int startIndex = i * groupSize;
                    int endIndex = Math.min((i + 1) * groupSize, totalSize);
                    LogUtils.error("开始位置："+startIndex+"；结束位置："+endIndex);
                    // 提取分组数据
                    List<Upload6632MainDoseRecordBean> group = dataBeans.subList(startIndex, endIndex);
                    // 发射数据给观察者
                    emitter.onNext(group);
                }
                // 通知观察者数据发送完成
                emitter.onComplete();
            });
            // 间隔上传数据
            Observable.zip(observable, Observable.interval(500, TimeUnit.MILLISECONDS), (group, tick) -> group)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<Upload6632MainDoseRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(List<Upload6632MainDoseRecordBean> groupData) {
                            // Each group goes to saveLlseRecords through
                            // realUploadMainMeasureRecords.
                            realUploadMainMeasureRecords(groupData);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // As in the alarm version, a stream error marks failure and skips the
                            // request wait.
                            mUploadFailed = true;
                            downLatch.countDown();
                        }

                        @Override
                        public void onComplete() {
                            downLatch.countDown();
                        }
                    });
            // The caller's thread stays here until completion or error, and then, if nothing has
            // failed, until every group request has finished.
            downLatch.await();
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    /**
     * 上传一组告警记录到服务器
     */
    private void realUploadAlarmDoseRecords(List<Upload6632AlarmRecordBean> groupData) {
        // The group is sent as one JSON array string.
        String json = GsonUtils.getInstance().getGson().toJson(groupData);
        // Copied when the request starts, so a later upload replacing the field cannot change
        // which latch this request counts down.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        // A one-element array lets the doFinally lambda and the anonymous observer share a flag
        // they can both change.
        final boolean[] succeeded = {false};
        getNetworkService().saveDoseAlarmRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, including the end caused by
                    // the activity's DESTROY. Anything but a success marks the upload failed, and
                    // the latch is counted down each time so the waiting upload thread is
                    // released.
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(),false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Reaching onSuccess is what counts as accepted for this group.
                        succeeded[0] = true;
                        LogUtils.error("realUploadWorkRecords: " + json);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 上传一组主界面记录到服务器
     */
    private void realUploadMainMeasureRecords(List<Upload6632MainDoseRecordBean> groupData) {
        String json = GsonUtils.getInstance().getGson().toJson(groupData);
        // Same latch copy as the alarm request, for the same reason.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        final boolean[] succeeded = {false};
        getNetworkService().saveLlseRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    // Same finish rule as the alarm request: no success marks failure, and the
                    // latch is counted down in every case.
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(),false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        succeeded[0] = true;
                        LogUtils.error("realUploadWorkRecords: " + json);
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * 上传告警记录
     */
    public boolean uploadAlarmDoseRecords(List<Upload6632AlarmRecordBean> dataBeans) {
        // A null or empty list is refused before any latch is built, so the caller's rows stay in
        // the table.
        if (dataBeans == null || dataBeans.isEmpty()){
            return false;
        }
        // 判断网络是否已连接
        if (!NetworkUtils.isNetworkAvailable(getApplication())){
            return false;
        }
        try {
            // Blocks until the grouped upload ends; an interrupt while waiting gives false.
            groupingUploadAlarmDoseRecords(dataBeans);
            // True means the server accepted every group.
            return !mUploadFailed;
        }catch (InterruptedException interruptedException){
        }
        return false;
    }

    /**
     * 上传主界面检测记录
     */
     public boolean uploadMainMeasureRecords(List<Upload6632MainDoseRecordBean> dataBeans) {
         if (dataBeans == null || dataBeans.isEmpty()){
             return false;
         }
         // 判断网络是否已连接
         if (!NetworkUtils.isNetworkAvailable(getApplication())){
             return false;
         }
        try {
            groupingUploadMainMeasureRecords(dataBeans);
            // True only when no group request and no stream error set the failure flag.
            return !mUploadFailed;
        }catch (InterruptedException interruptedException){
        }
        return false;
    }


    private void intervalBatteryData(long delay,long period, TimeUnit timeUnit) {
        // Disposes any previous battery poll so only one runs.
        if (mReadBatteryDataDisposable!=null){
            mReadBatteryDataDisposable.dispose();
            mReadBatteryDataDisposable = null;
        }
        // No scheduler is composed, so ticks run on the default scheduler of Observable.interval;
        // stopping is posted to the main handler so the handle is cleared on the main thread.
        addDisposable(mReadBatteryDataDisposable = Observable.interval(delay,period,timeUnit)
                .subscribe(aLong -> {
                    // A tick while disconnected stops the poll; the next connect starts it again.
                    if (!isConnected()){
                        getMainHandler().post(this::stopIntervalBatteryData);
                        return;
                    }
                    readBattery();
                }));
    }

    private void intervalGetHomeRealTimeData(long delay,long period, TimeUnit timeUnit) {
        stopIntervalHomePage();
        // Sends a read every second without checking the connection, until stopped, restarted or
        // cleared in onCleared.
        addDisposable(mQueryHomeDataDisposable = Observable.interval(delay,period,timeUnit)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(aLong -> readRealtimeData()));
    }

    /**
     * 解析参数设置指令
     */
    private void doSettingInstruct(String[] value) {
        if (value.length >= 10){
            // Thresholds are four-byte hundredths read through BigInteger, converted with
            // floatValue and divided by 100: 00 00 00 fa gives 250, so 2.5. The fields after them
            // are single bytes: unit, language and the two alarm switches.
            float usvHRealTimeAlarm = new BigInteger(value[1].concat(value[2]).concat(value[3]).concat(value[4]),16).floatValue() / 100;
            float usvHCountAlarm = new BigInteger(value[5].concat(value[6]).concat(value[7]).concat(value[8]),16).floatValue() / 100;
            int unit = Integer.parseInt(value[9],16);
            int language = Integer.parseInt(value[10],16);
            Device6632SettingBean bean = new Device6632SettingBean();
            bean.setUsvHRealTimeAlarm(usvHRealTimeAlarm);
            bean.setUsvHCountAlarm(usvHCountAlarm);
            bean.setUnit(unit);
            bean.setLanguage(language);
            bean.setRealTimeAlarmOpen(Integer.parseInt(value[11],16));
            bean.setCountAlarmOpen(Integer.parseInt(value[12],16));
            // A new bean is posted on each reply; changeDoseTypeToServerType and the settings
            // screen read the latest one.
            getSettingPageDataLiveData().postValue(bean);
            LogUtils.debug(TAG,"Device6632SettingBean:"+bean.toString());
        }
    }

    private Table6632MeasureDoseRecord createMeasureDoseRecord(String[] measureDoseRecordBytes){
        // Record frames start with a six-byte timestamp in fields 1 to 6, which moves every
        // reading field six places later than in the real-time frame; the last field read is 31.
        Table6632MeasureDoseRecord measureDoseRecord = new Table6632MeasureDoseRecord(getDeviceMac());
        //时间
        String startTime = get6632RecordDate(measureDoseRecordBytes);
        //单位uSv/h
        float usvH = Integer.parseInt(measureDoseRecordBytes[7].concat(measureDoseRecordBytes[8]), 16) / 100f;
        //cps
        int cps =  Integer.parseInt(measureDoseRecordBytes[9].concat(measureDoseRecordBytes[10]), 16);
        //cpm
        int cpm = Integer.parseInt(measureDoseRecordBytes[11].concat(measureDoseRecordBytes[12]), 16);
        // "瞬时累积Avg"  带两个小数
        float usvHAverage = Integer.parseInt(measureDoseRecordBytes[13].concat(measureDoseRecordBytes[14]), 16) / 100f;
        //"瞬时累积max"   带两个小数
        float usvHMax = Integer.parseInt(measureDoseRecordBytes[15].concat(measureDoseRecordBytes[16]), 16) / 100f;
        //"累积测试cps"
        int cpsMax = Integer.parseInt(measureDoseRecordBytes[17].concat(measureDoseRecordBytes[18]), 16);
        //"累积测试cpm"
        int cpmMax = Integer.parseInt(measureDoseRecordBytes[19].concat(measureDoseRecordBytes[20]), 16);
        //"累积值"   带两个小数
        float usvCount =  Integer.parseInt(measureDoseRecordBytes[21].concat(measureDoseRecordBytes[22]).concat(measureDoseRecordBytes[23]).concat(measureDoseRecordBytes[24]),16) / 100f;
        //"累积测试日期",
        String countDate = String.format("%s-%02d-%02d", Integer.parseInt(measureDoseRecordBytes[25], 16) + 2000, Integer.parseInt(measureDoseRecordBytes[26], 16), Integer.parseInt(measureDoseRecordBytes[27], 16));
        //"累积测试秒数"
        String countSecond = DateUtils.formatSecondsToTime(Integer.parseInt(measureDoseRecordBytes[28].concat(measureDoseRecordBytes[29]).concat(measureDoseRecordBytes[30]).concat(measureDoseRecordBytes[31]), 16));
        //换算成  "单位 μGy/h",  "单位 mR/h"
        float usvGY = usvH;
        // µGy/h mirrors µSv/h and mR/h is a tenth of it, as in the real-time decoding.
        float usvGYMax = usvHMax;
        float dataRE = usvH/ 10f;
        float dataREMax = usvHMax/ 10f;
        measureDoseRecord.setStartTime(startTime);
        measureDoseRecord.setUsvH(usvH);
        measureDoseRecord.setCps(cps);
        measureDoseRecord.setCpm(cpm);
        measureDoseRecord.setUsvHAverage(usvHAverage);
        measureDoseRecord.setUsvHMax(usvHMax);
        measureDoseRecord.setCpsMax(cpsMax);
        measureDoseRecord.setCpmMax(cpmMax);
        measureDoseRecord.setUsvCount(usvCount);
        measureDoseRecord.setCountTime(countSecond);
        measureDoseRecord.setCountDate(countDate);
        measureDoseRecord.setUgyH(usvGY);
        measureDoseRecord.setmRH(dataRE);
        measureDoseRecord.setUgyHMax(usvGYMax);
        measureDoseRecord.setmRHMax(dataREMax);
        return measureDoseRecord;
    }

    /**
     * 成型瞬时剂量记录
     */
    private Table6632AlarmDoseRecord createInstantaneousDoseRecord(String[] countDoseRecordBytes){
        //瞬时剂量记录
        Table6632AlarmDoseRecord instantaneousRecord = new Table6632AlarmDoseRecord(getDeviceMac(), 0);
        // Type 0 given to the constructor is what the stored-alarm upload filters on after the ce
        // end marker. Fields 1 to 6 are year offset from 2000, month, day, hour, minute and
        // second, one byte each, printed with two digits.
        String dateTime = String.format("%s-%02d-%02d %02d:%02d:%02d",
                Integer.parseInt(countDoseRecordBytes[1], 16)+2000,
                Integer.parseInt(countDoseRecordBytes[2], 16),
                Integer.parseInt(countDoseRecordBytes[3], 16),
                Integer.parseInt(countDoseRecordBytes[4], 16),
                Integer.parseInt(countDoseRecordBytes[5], 16),
                Integer.parseInt(countDoseRecordBytes[6], 16)
                );
        // A two-byte value in hundredths: 03 e8 gives 1000, so 10.00.
        float value = Integer.parseInt(countDoseRecordBytes[7].concat(countDoseRecordBytes[8]), 16) / 100f;
        instantaneousRecord.setStartTime(dateTime);
        instantaneousRecord.setValue(value);
        return instantaneousRecord;
    }

    /**
     * 成型累积剂量记录
     */
    private Table6632AlarmDoseRecord createTotalDoseRecord(String[] countDoseRecordBytes){
        //累计剂量记录
        Table6632AlarmDoseRecord totalDoseRecord = new Table6632AlarmDoseRecord(getDeviceMac(), 1);
        // Type 1 given to the constructor, with the same timestamp layout as the instantaneous
        // record.
        String dateTime = String.format("%s-%02d-%02d %02d:%02d:%02d",
                Integer.parseInt(countDoseRecordBytes[1], 16)+2000,
                Integer.parseInt(countDoseRecordBytes[2], 16),
                Integer.parseInt(countDoseRecordBytes[3], 16),
                Integer.parseInt(countDoseRecordBytes[4], 16),
                Integer.parseInt(countDoseRecordBytes[5], 16),
                Integer.parseInt(countDoseRecordBytes[6], 16)
                );
        // A four-byte value in hundredths: 00 01 86 a0 gives 100000, so 1000.00.
        float value = Integer.parseInt(countDoseRecordBytes[7].concat(countDoseRecordBytes[8]).concat(countDoseRecordBytes[9]).concat(countDoseRecordBytes[10]), 16) / 100f;
        totalDoseRecord.setStartTime(dateTime);
        totalDoseRecord.setValue(value);
        return totalDoseRecord;
    }

    /**
     * 解析记录时间，格式 yyyy-MM-dd HH:mm:ss
     */
    private String get6632RecordDate(String[] dateTime) {
        // English symbols keep ASCII digits under any default locale, and the pattern pads to two
        // digits, so 0x09 gives 09. The year is not padded: a field of n gives 2000 + n, added as
        // numbers before the first dash is appended.
        DecimalFormat df = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        return Integer.valueOf(dateTime[1], 16) + 2000 + "-" +
                df.format(Long.valueOf(dateTime[2], 16)) + "-" +
                df.format(Long.valueOf(dateTime[3], 16)) + " " +
                df.format(Long.valueOf(dateTime[4], 16)) + ":" +
                df.format(Long.valueOf(dateTime[5], 16)) + ":" +
                df.format(Long.valueOf(dateTime[6], 16));
    }

    /**
     * 6632 设备当前设置对象
     */
    public class Device6632SettingBean{
        /**
         * An inner class that is not static, so each instance holds a reference to its view model.
         * This is the real-time alarm threshold in µSv/h, sent as hundredths by setSettings.
         */
        private float usvHRealTimeAlarm;
        /**
         * Count alarm threshold, read and sent in the same hundredths form.
         */
        private float usvHCountAlarm;
        /**
         * 单位
         */
        private int unit;
        /**
         * 语言
         */
        private int language;
        /**
         * 瞬时剂量输出
         */
        private int realTimeAlarmOpen;
        /**
         * 累积剂量输出
         */
        private int countAlarmOpen;

        public int getCountAlarmOpen() {
            return countAlarmOpen;
        }

        public int getLanguage() {
            return language;
        }

        public int getRealTimeAlarmOpen() {
            return realTimeAlarmOpen;
        }

        /**
         * Values 3 and 4 are the ones changeDoseTypeToServerType maps to server types.
         */
        public int getUnit() {
            return unit;
        }

        public float getUsvHCountAlarm() {
            return usvHCountAlarm;
        }

        public float getUsvHRealTimeAlarm() {
            return usvHRealTimeAlarm;
        }

        public void setCountAlarmOpen(int countAlarmOpen) {
            this.countAlarmOpen = countAlarmOpen;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setRealTimeAlarmOpen(int realTimeAlarmOpen) {
            this.realTimeAlarmOpen = realTimeAlarmOpen;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setUsvHCountAlarm(float usvHCountAlarm) {
            this.usvHCountAlarm = usvHCountAlarm;
        }

        public void setUsvHRealTimeAlarm(float usvHRealTimeAlarm) {
            this.usvHRealTimeAlarm = usvHRealTimeAlarm;
        }

        @Override
        public String toString() {
            return "Device6632SettingBean{" +
                    "μsvHRealTimeAlarm=" + usvHRealTimeAlarm +
                    ", μsvHCountAlarm=" + usvHCountAlarm +
                    ", unit=" + unit +
                    ", language=" + language +
                    ", realTimeAlarmOpen=" + realTimeAlarmOpen +
                    ", countAlarmOpen=" + countAlarmOpen +
                    '}';
        }
    }

    /**
     * Posted from decoding code with postValue, so observers get the latest value on the main
     * thread.
     */
    public MutableLiveData<Table6632MeasureDoseRecord> getHomePageDataLiveData(){
        return mHomePageLiveData;
    }

    public MutableLiveData<Device6632SettingBean> getSettingPageDataLiveData(){
        return mSettingPageLiveData;
    }

    /**
     * 告警数据
     */
    public MutableLiveData<Table6632AlarmDoseRecord> getAlarmLiveData() {
        return mAlarmLiveData;
    }

    public LiveDataWithState<Boolean> getMainMeasureRecordUploadLiveData() {
        return mMainMeasureRecordUploadLiveData;
    }

    public LiveDataWithState<Boolean> getAlarmDoseRecordUploadLiveData() {
        return mAlarmDoseRecordUploadLiveData;
    }

    /**
     * Replaced only by non-empty server lists from the polling day query.
     */
    public LiveDataWithState<List<Query6632DoseRecordsBean.RecordsListBeanX>> getMainDoseRecordsLiveData() {
        return mMainDoseRecordsLiveData;
    }
}
