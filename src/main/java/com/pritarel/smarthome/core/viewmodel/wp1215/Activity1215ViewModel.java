/*
 * Connects to a single Bluetooth LE device by its MAC address and turns its notifications into
 * LiveData that the screen observes: connection state, battery level, time-sync acknowledgement
 * and the newest measurement. Each measurement frame is written to the local record table on a
 * two-thread pool, and the latest record is posted to the screen. When the network is up, an
 * upload task is queued that sends every stored record for the MAC in batches of 30 and deletes
 * them only if every batch succeeds. The volatile updateHistory flag is checked and set under
 * uploadLock, so at most one upload task runs at a time. The activity is held weakly. onCleared
 * disposes network subscriptions, interrupts the pool and releases the Bluetooth helper.
 */
package com.pritarel.smarthome.core.viewmodel.wp1215;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.bean.Records1215Table;
import com.pritarel.smarthome.core.bean.Upload1215RecordBean;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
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
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import app.air.api.AirApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import androidx.annotation.Nullable;

import logging.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The Bluetooth callbacks arrive here because the constructor registers this instance as the
 * helper's connect listener.
 */
public class Activity1215ViewModel extends ViewModel implements BleConnectHelper.BleConnectListener {

    public static final String LOG_DEBUG = "Activity1215ViewModel";

    /**
     * Set under uploadLock just before an upload task is queued and cleared in that task's finally
     * block, so saves that arrive while an upload runs do not queue another one.
     */
    private volatile boolean updateHistory = false;  //是否正在上传历史记录

    /**
     * Shared failure flag for one upload pass: reset in uploadRecords, then set by a stream error,
     * a missing activity or any batch that does not end with retCode 0.
     */
    private volatile boolean mUploadFailed;
    /**
     * Latch for the current upload pass, counted down once per finished batch; realUploadRecords
     * copies it into a local when called.
     */
    private volatile CountDownLatch mUploadBatchLatch;

    private LiveDataWithState uploadHistoryFlagsLiveData = new LiveDataWithState(); //历史数据上传状态

    private LiveDataWithState<Boolean> connectBtStatusLiveData = new LiveDataWithState<>(); //设备连接返回状态

    private MutableLiveData<Boolean> syncDeviceTimeLiveData = new MutableLiveData<>(); //同步手机时间返回状态

    private MutableLiveData<Upload1215RecordBean> newUploadRecordLiveData = new MutableLiveData<>(); //最新历史记录

    private MutableLiveData<String> deviceName = new MutableLiveData<>(); //设备名称

    private MutableLiveData<Integer> deviceBatteryValueLiveData = new MutableLiveData<>(); //电池电量

    /**
     * Two threads: a long upload task can block one of them while measurement saves keep running
     * on the other.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(2);

    private Runnable uploadRunnable = null;

    private Object uploadLock = new Object();

    private AirApi service;

    /**
     * English symbols keep '.' as the decimal separator in any locale; for example 300 / 100
     * formats as "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * 保存订阅事件，销毁时统一结束
     */
    private final List<Disposable> mDisposableList = new CopyOnWriteArrayList<>();
    /**
     * Weak so the ViewModel does not keep a destroyed activity alive; uploads treat a cleared
     * reference as a failed batch.
     */
    private final WeakReference<BaseActivity> mBaseActivity;
    private BleConnectHelper bleConnectHelper;
    private String mac;
    /**
     * Application context, used for preferences, network checks and location, so it stays valid
     * after the activity is gone.
     */
    private Context context;


    /**
     * Normally created through Factory; initUpdateRunnable must run here so uploadRunnable is set
     * before any saveRecord can queue it.
     */
    public Activity1215ViewModel(BaseActivity baseActivity, String mac) {
        mBaseActivity = new WeakReference<>(baseActivity);
        this.bleConnectHelper = new BleConnectHelper(baseActivity);
        bleConnectHelper.setConnectListener(this);
        context = baseActivity.getApplicationContext();
        this.mac = mac;
        this.service= RetrofitClient.getApiService();
        initUpdateRunnable();
    }

    /**
     * Disposes each subscription that is still live; the list itself is not emptied.
     */
    private void destroyDisposable(){
        for (int i = 0; i < mDisposableList.size(); i++) {
            Disposable disposable = mDisposableList.get(i);
            if(disposable!=null&& !disposable.isDisposed()){
                disposable.dispose();
            }
        }
    }


    public LiveData<Upload1215RecordBean> getNewUploadRecordLiveData() {
        return newUploadRecordLiveData;
    }

    /**
     * 连接设备
     */
    public void connectBle() {
        // Only starts a connection when there is none; the status goes to loading with value false
        // until writeDescriptor reports true.
        if(bleConnectHelper!=null&&!bleConnectHelper.isConnected()){
            connectBtStatusLiveData.postLoading();
            connectBtStatusLiveData.setValue(false);
            bleConnectHelper.connect(mac);
        }
    }

    public LiveData<Integer> getDeviceBatteryLiveData() {
        return deviceBatteryValueLiveData;
    }



    public LiveDataWithState<Object> getUploadHistoryFlagsLiveData() {
        return uploadHistoryFlagsLiveData;
    }


    public MutableLiveData<String> getDeviceName() {
        return deviceName;
    }



    public LiveDataWithState<Boolean> getConnectBleStatusLiveData() {
        return connectBtStatusLiveData;
    }

    public LiveData<Boolean> getSyncDeviceTimeLiveData() {
        return syncDeviceTimeLiveData;
    }


    /**
     * 获取设备历史信息
     */
    public void readHistoryDeviceInfo(){
        // Measurements sent back by the device after this request arrive in characteristicChange
        // as "0a" or "0b" frames.
        requestHistoryDeviceInfo();
    }

    /**
     * 读取设备的当前电池信息
     */
    public void readDeviceBatteryInfo(){
        if (bleConnectHelper != null) {
            // The battery level comes back as an "ab" frame handled in characteristicChange.
            bleConnectHelper.writeValue(new byte[]{-85});
        }
    }

    protected BaseActivity getBaseActivity(){
        return mBaseActivity.get();
    }

    /**
     * Null disposables are skipped; the subscriptions collected here are cancelled in onCleared.
     */
    protected void addDisposable(Disposable disposable){
        if(disposable!=null){
            mDisposableList.add(disposable);
        }
    }



    @Override
    public void onMtuChanged(int mtu) {

    }

    /**
     * 连接成功回调
     */
    @Override
    public void onConnectedSuccess() {
        // Only the dialog is dismissed here; the connected status stays false until
        // writeDescriptor runs.
        SmartHomeUtils.dismissCurrentActivityDialog();
    }

    /**
     * 连接失败回调
     */
    @Override
    public void onConnectedFail() {
        connectBtStatusLiveData.setValue(false);
        connectBtStatusLiveData.postError();
    }

    /**
     * 连接断开回调
     */
    @Override
    public void onDisConnected() {
        connectBtStatusLiveData.setValue(false);
        connectBtStatusLiveData.postError();
    }


    @Override
    public void writeDescriptor(BluetoothGatt gatt, String deviceMac) {
        // Connection status becomes true only at this point, after the descriptor write, rather
        // than in onConnectedSuccess.
        LogUtils.debug(LOG_DEBUG, "writeDescriptor");
        connectBtStatusLiveData.setValue(true);
        connectBtStatusLiveData.postSuccess();
    }


    @Override
    protected void onCleared() {
        destroyDisposable();
        // shutdownNow interrupts a running upload task; its await then throws
        // InterruptedException, which the task's catch reports as an upload error.
        executorService.shutdownNow();
        bleConnectHelper.release();
    }

    @Override
    public void characteristicChange(String[] data) {
        // data[0] is the frame type as a hex string; types not listed are ignored.
        switch (data[0]) {
            case "0a":
            case "0b":
                saveRecord(data);
                break;
            case "aa": //同步时间
                syncDeviceTimeLiveData.postValue(true);
                break;
            case "ab": //设备信息
                // The level is parsed as hex: "64" becomes 100. Frames of any other length are
                // dropped.
                if (data.length == 2) {
                    //data[1]==> 10进制电池电量值
                    deviceBatteryValueLiveData.postValue(Integer.parseInt(data[1], 16));
                }
                break;
        }
    }

    /**
     * 保存当前数据到数据库,并进行上传操作
     */
    private void saveRecord(String[] data) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The frame is copied so the task works on its own array, not the caller's.
                String[] tmp = Arrays.copyOfRange(data, 0, data.length);
                LogUtils.debug(LOG_DEBUG, "saveRecord data." + Arrays.toString(tmp));
                // Nine fields are read below: type, six date fields and two value bytes. Shorter
                // frames or a missing MAC are skipped without saving.
                if (tmp == null || tmp.length < 9 || TextUtils.isEmpty(mac)) {
                    return;
                }

                String date = getRecordDate(tmp);
                // The two value bytes are joined and read as one hex number: "01" and "2c" give
                // "012c" = 300.
                int value = Integer.parseInt(tmp[7].concat(tmp[8]), 16);
                Records1215Table records1215Table = new Records1215Table(mac, date, value);
                RecordQueryUtils.saveRecord(records1215Table);
                Upload1215RecordBean recordBean = new Upload1215RecordBean();
                recordBean.setMac(mac);
                // Position comes from the values stored in preferences, defaulting to an empty
                // string when none is stored.
                recordBean.setLatitude(String.valueOf(PrefsUtils.getDataPref(context, "location_latitude","")));
                recordBean.setLongitude(String.valueOf(PrefsUtils.getDataPref(context, "location_longitude","")));
                recordBean.setTime(records1215Table.getDate());
                recordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                // Clamps to 0..999 before dividing by 100, so the displayed value lies between
                // "0.00" and "9.99"; for example 1200 becomes 999, which gives "9.99".
                double dfValue = records1215Table.getValue()<0?0d:records1215Table.getValue()>999?999d:records1215Table.getValue();
                recordBean.setValue(df.format(dfValue / 100));
                //发送新的数据到界面
                newUploadRecordLiveData.postValue(recordBean);
                // This logs the row count for the MAC.
                LogUtils.debug(LOG_DEBUG, "saveRecord data size:"+RecordQueryUtils.findRecords1215ByMac(mac).size());
                // No upload is queued while offline; saved rows stay in the table until a later
                // save finds the network up.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    //上传历史记录到服务器
                    synchronized (uploadLock) {
                        // Check and set happen under the lock so two saves that run at once queue
                        // only one upload task.
                        if (!updateHistory) {
                            updateHistory = true;
                            executorService.execute(uploadRunnable);
                        }
                    }
                }

            }
        });
    }

    /**
     * Each field is a hex byte: the year is an offset from 2000 and the other fields are
     * zero-padded to two digits, so "0c" gives "12" and "05" stays "05", giving the layout
     * yyyy-MM-dd HH:mm:ss.
     */
    private String getRecordDate(String[] data) {
        DecimalFormat format = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        int year = Integer.valueOf(data[1], 16) + 2000;
        String month = format.format(Long.valueOf(data[2], 16));
        String day = format.format(Long.valueOf(data[3], 16));
        String hour = format.format(Long.valueOf(data[4], 16));
        String minute = format.format(Long.valueOf(data[5], 16));
        String second = format.format(Long.valueOf(data[6], 16));
        return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
    }

    /**
     * 是否上传历史数据到服务器
     */
    private boolean uploadRecords(List<Upload1215RecordBean> uploadRecord) throws InterruptedException {
        // Returns false without uploading when the list is empty or null or when there is no
        // network, so the caller keeps the rows.
        if (uploadRecord == null || uploadRecord.isEmpty() || !NetworkUtils.isNetworkAvailable(context))
            return false;
        mUploadFailed = false;
        groupingUploadRecords(uploadRecord);
        return !mUploadFailed;
    }

    /**
     * 分组累积上传数据
     */
    private void groupingUploadRecords(List<Upload1215RecordBean> uploadRecord) throws InterruptedException {
        // Blocks the calling thread until the batch stream completes or errors and, unless a
        // failure is already known, every batch request has finished, so this must run on a pool
        // thread.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // One count per batch of 30, rounded up: 65 records give (65 + 29) / 30 = 3.
        final CountDownLatch batchLatch = new CountDownLatch((uploadRecord.size() + 29) / 30);
        mUploadBatchLatch = batchLatch;
        synchronized (countDownLatch) {
            // Zipping the batches with a 500 ms interval releases one batch per tick, so requests
            // start at least half a second apart.
            Observable.zip(Observable.create(new ObservableOnSubscribe<List<Upload1215RecordBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Upload1215RecordBean>> emitter) throws Exception {
                    int batchSize = 30;
                    int totalItems = uploadRecord.size();
                    // Same rounding as above: 65 items give three sublists, [0,30), [30,60) and
                    // [60,65). The sublists are views of uploadRecord, so that list must not
                    // change while the stream runs.
                    int numBatches = (totalItems + batchSize - 1) / batchSize;
                    for (int i = 0; i < numBatches; i++) {
                        int startIndex = i * batchSize;
                        int endIndex = Math.min((i + 1) * batchSize, totalItems);
                        LogUtils.debug(LOG_DEBUG,"开始位置："+startIndex+"；结束位置："+endIndex);
                        List<Upload1215RecordBean> batch = uploadRecord.subList(startIndex, endIndex);
                        emitter.onNext(batch);
                    }
                    emitter.onComplete();
                }
            }), Observable.interval(500, TimeUnit.MILLISECONDS), new BiFunction<List<Upload1215RecordBean>, Long, List<Upload1215RecordBean>>() {
                @Override
                public List<Upload1215RecordBean> apply(List<Upload1215RecordBean> upload1215RecordBeans, Long aLong) throws Exception {
                    return upload1215RecordBeans;
                }
            })
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new Observer<List<Upload1215RecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<Upload1215RecordBean> list) {
                            // Each batch starts its own request; its result is reported through
                            // mUploadFailed and the batch latch, not here.
                            realUploadRecords(list);
                        }

                        @Override
                        public void onComplete() {
                            // The stream has finished emitting. The requests may still be running,
                            // and the batch latch waits for them.
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After a stream error the batch latch is not awaited, because some
                            // batches may never have been sent.
                            mUploadFailed = true;
                            countDownLatch.countDown();
                        }
                    });
            // The first wait covers emitting all batches; the second waits until every request has
            // counted down.
            countDownLatch.await();
            if (!mUploadFailed) {
                batchLatch.await();
            }
        }
    }

    /**
     * 上传服务器操作
     */
    private void realUploadRecords(List<Upload1215RecordBean> uploadRecord) {
        // The whole batch is sent as one JSON array string, with the activity's simple class name
        // as the second argument.
        String records = GsonUtils.getInstance().getGson().toJson(uploadRecord);
        LogUtils.debug(LOG_DEBUG, "realUploadRecords json:"+records);
        BaseActivity activity = getBaseActivity();
        // Read into a local so this batch counts down the latch of the pass that emitted it.
        final CountDownLatch batchLatch = mUploadBatchLatch;
        // Without an activity no request can be made, so the batch still counts down to keep the
        // waiting thread from blocking forever.
        if (activity == null) {
            mUploadFailed = true;
            batchLatch.countDown();
            return;
        }
        service.saveHighlighterRecords(records,activity.getClass().getSimpleName())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse>(activity,false) {
                    // Stays false unless onSuccess sees retCode 0, so an error or an empty
                    // response marks the batch as failed.
                    private boolean mSucceeded;

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        mSucceeded = dataResponse.getRetCode() == 0;
                    }

                    @Override
                    public void onError(@Nullable Throwable throwable) {
                        super.onError(throwable);
                        finishBatch();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishBatch();
                    }

                    // Called from both onError and onComplete; it records a failure when needed
                    // and releases this batch's count.
                    private void finishBatch() {
                        if (!mSucceeded) {
                            mUploadFailed = true;
                        }
                        batchLatch.countDown();
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Builds the task that saveRecord queues. It reads all rows for the MAC, waits briefly for a
     * fresh location, uploads in batches, and then deletes the rows or posts an error.
     */
    private void initUpdateRunnable() {
        uploadRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Takes a snapshot: only these rows are uploaded and later deleted, so rows
                    // saved during the upload stay for a later pass.
                    List<Records1215Table> records = RecordQueryUtils.findRecords1215ByMac(mac);
                    LogUtils.debug(LOG_DEBUG, "UpdateRunnable");
                    if (records != null && !records.isEmpty()) {
                        uploadHistoryFlagsLiveData.postLoading();
                        LogUtils.debug(LOG_DEBUG, "UpdateRunnable records size: " + records.size());
                        final String[] latitude = {null};
                        final String[] longitude = {null};
                        // The single-element arrays let the location callbacks hand their values
                        // back to this thread.
                        final CountDownLatch amapLatch = new CountDownLatch(1);
                        synchronized (amapLatch) {
                            AmapLocationHelper amapLocationHelper = new AmapLocationHelper(context, true) {
                                @Override
                                public void onLocationSuccess(Location location) {
                                    longitude[0] = String.valueOf(location.getLongitude());
                                    latitude[0] = String.valueOf(location.getLatitude());
                                    amapLatch.countDown();
                                }

                                @Override
                                public void onLocationFailed() {
                                    amapLatch.countDown();
                                }
                            };
                            // Pauses up to 4000 ms while the location callbacks may fill the
                            // arrays, then stops the helper in either case.
                            amapLatch.wait(4000);
                            amapLocationHelper.stop();
                        }
                        // When no fresh fix was received, the values stored in preferences are
                        // used instead.
                        if (longitude[0] == null) {
                            longitude[0] = String.valueOf(PrefsUtils.getDataPref(context, "location_longitude", ""));
                        }
                        if(latitude[0]==null){
                            latitude[0] = String.valueOf(PrefsUtils.getDataPref(context, "location_latitude", ""));
                        }
                        final List<Upload1215RecordBean> uploadRecord = new ArrayList<>();
                        final List<Records1215Table> recordsTmp = records;
                        LogUtils.debug(LOG_DEBUG, "UpdateRunnable uploadRecord size:" + recordsTmp.size());
                        for (Records1215Table item : recordsTmp) {
                            Upload1215RecordBean recordBean = new Upload1215RecordBean();
                            recordBean.setMac(mac);
                            recordBean.setLatitude(latitude[0]);
                            recordBean.setLongitude(longitude[0]);
                            recordBean.setTime(item.getDate());
                            // Uses the same 0..999 clamp and division by 100 as saveRecord; unlike
                            // saveRecord, every row here shares the location obtained above.
                            recordBean.setValue(df.format(( item.getValue()<0?0f:item.getValue()>999?999f:(float) item.getValue()) / 100));
                            recordBean.setTimeZone(DateUtils.getUtcTimeZoneOffset());
                            uploadRecord.add(recordBean);
                        }
                        // Blocks this pool thread until every batch has finished or the stream
                        // fails.
                        boolean success = uploadRecords(uploadRecord);
                        if (success) {
                            // Rows are deleted only after every batch succeeded; after any failure
                            // all of them are kept and sent again next time.
                            for (Records1215Table records1215Table : recordsTmp) {
                                RecordQueryUtils.deleteRecord(records1215Table);
                            }
                            uploadHistoryFlagsLiveData.postSuccess();
                            LogUtils.debug(LOG_DEBUG, "UpdateRunnable upload success:"+RecordQueryUtils.findRecords1215ByMac(mac).size());
                        } else {
                            uploadHistoryFlagsLiveData.postError();
                            LogUtils.debug(LOG_DEBUG, "UpdateRunnable upload failed");
                        }
                    }else{
                        LogUtils.debug(LOG_DEBUG, "UpdateRunnable records size: 0 " );
                    }
                } catch (Exception e) {
                    // This also covers the InterruptedException thrown when onCleared shuts the
                    // pool down.
                    uploadHistoryFlagsLiveData.postError();
                    LogUtils.debug(LOG_DEBUG, "UpdateRunnable error." + e.getMessage());
                } finally {
                    // Always cleared, so the next saveRecord can queue a new upload even after an
                    // error.
                    updateHistory = false;
                }
            }
        };
    }

    private void requestHistoryDeviceInfo() {
        if (bleConnectHelper != null) {
            // This single command byte asks the device for its stored history.
            bleConnectHelper.writeValue(new byte[]{-84});
        }
    }

    public void syncDeviceTime(){
        // Only sent while connected; the device's "aa" reply posts true to syncDeviceTimeLiveData.
        if(bleConnectHelper!=null&&bleConnectHelper.isConnected()){
            sendTimeInfoDevice();
        }
    }

    private void sendTimeInfoDevice() {
        if (bleConnectHelper != null) {
            Calendar calendar = Calendar.getInstance();
            // The layout is a command byte, then year minus 2000, month, day, hour, minute and
            // second, one byte each.
            byte[] bytes = new byte[7];
            bytes[0] = (byte) -86;
            bytes[1] = (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0xFF);
            // Calendar months start at 0, so March (2) is sent as 3.
            bytes[2] = (byte) ((calendar.get(Calendar.MONTH) + 1) & 0xFF);
            bytes[3] = (byte) (calendar.get(Calendar.DATE) & 0xFF);
            bytes[4] = (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xFF);
            bytes[5] = (byte) (calendar.get(Calendar.MINUTE) & 0xFF);
            bytes[6] = (byte) (calendar.get(Calendar.SECOND) & 0xFF);
            bleConnectHelper.writeValue(bytes);
        }
    }


    public void clearHistoryDeviceInfo() {
        if (bleConnectHelper != null) {
            //清除记录
            bleConnectHelper.writeValue(new byte[]{-18});
        }
    }

    /**
     * Passes the activity and MAC to the ViewModel constructor, because the default factory can
     * only call a no-argument one.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private BaseActivity activity;
        private String mac;

        public Factory(BaseActivity activity, String mac) {
            this.activity = activity;
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (Activity1215ViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // Calls the (BaseActivity, String) constructor through reflection; any failure
                    // is rethrown unchecked with the class name.
                    return modelClass.getConstructor(BaseActivity.class, String.class).newInstance(activity, mac);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            // Any other ViewModel class falls back to the default no-argument creation.
            return super.create(modelClass);
        }
    }
}
