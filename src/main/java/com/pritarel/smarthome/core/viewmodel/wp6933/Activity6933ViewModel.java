/*
 * Drives a Bluetooth measuring device and uploads its readings. characteristicChange routes tagged
 * hex-string frames, and recordFromMeasure turns measurement frames into Records6933Table rows.
 * uploadMeasureData keeps a per-field maximum across samples and saves one merged record once the
 * sample time is at least five minutes from the last saved time. When the connection state turns
 * true, the connection observer syncs the clock and starts repeating warm-status and battery
 * reads, which stop themselves after a disconnect. Uploads turn each stored row into four items,
 * stamp one location on all items, and send them in groups of 30 spaced half a second apart,
 * blocking the caller until every request ends.
 */
package com.pritarel.smarthome.core.viewmodel.wp6933;

import logging.LogUtils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.bean.Device6933SettingBean;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.bean.Records6933Table;
import com.pritarel.smarthome.core.bean.UploadRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.viewmodel.base.UploadHistoryBleBaseViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds the upload base class to Records6933Table as the local record type and UploadRecordBean as
 * the item type sent to the server.
 */
public class Activity6933ViewModel extends UploadHistoryBleBaseViewModel<Records6933Table, UploadRecordBean> {

    public static final String LOG_DEBUG = "Activity6933ViewModel";


    /**
     * 设备设置实体数据LiveData
     */
    private final MutableLiveData<Device6933SettingBean> settingModelMutableLiveData = new MutableLiveData<>();

    /**
     * 设备加热状态
     */
    private final MutableLiveData<Integer> deviceWarmStatusLiveData = new MutableLiveData<>();

    /**
     * Holds the running maximum of the measurement fields since the last saved record, as hex
     * strings in frame layout. Null means no sample has been collected yet. uploadMeasureData
     * resets it to null after each save.
     */
    private String[] mLastUploadDataArray;

    /**
     * 写数据特征值
     */
    private BluetoothGattCharacteristic mWriteGattCharacteristic;

    /**
     * 设备类型
     */
    private final String mDeviceType;

    /**
     * Copy-on-write, so destroyDisposable can walk the list while upload and polling callbacks on
     * other threads are still adding to it.
     */
    private final List<Disposable> mDisposableList = new CopyOnWriteArrayList<>();

    /**
     * The current battery poll. It is replaced on each intervalBatteryData call and cleared when a
     * tick finds the device disconnected.
     */
    private Disposable mReadBatteryDataDisposable;
    /**
     * Volatile because doFinally and onError callbacks set it on other threads, while the thread
     * blocked in groupingUploadRecords reads it.
     */
    private volatile boolean mUploadFailed;
    /**
     * A new latch is made for each upload run with one count per group. realUploadRecords captures
     * it at call time, so each request counts down the run it belongs to.
     */
    private volatile CountDownLatch mUploadRequestLatch;

    /**
     * The current warm-status poll. It is disposed when the device reports progress 0, when a tick
     * finds the device disconnected, or when a new poll replaces it.
     */
    private Disposable mReadWarmDataDisposable;


    // @formatter:off

    /**
     * 设备连接状态
     */
    private final Observer<Boolean> mDeviceConnectionObserver = isConnect -> {
        // Runs only on a change to connected. A disconnect does nothing here, because each polling
        // loop checks isConnected on every tick and stops itself.
        if (isConnect) {
            // 同步时间
            syncDeviceTime();
            // 延迟1.5秒开始每秒读取一次加热状态
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An initial delay of 0 makes the first read fire right after the 1.5 s post
                    // delay, then once per second.
                    intervalReadWarmData(0, 1, TimeUnit.SECONDS);
                }
            }, 1500);
            // 延迟2秒执行5秒一次的电池数据下发
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Battery reads start 0.5 s after the warm reads begin and repeat every 5 s.
                    intervalBatteryData(0, 5, TimeUnit.SECONDS);
                }
            }, 2000);
        }
    };

    // @formatter:on

    /**
     * @param baseActivity BaseActivity
     * @param deviceType   区分6933、6918P、6919设备类型
     */
    public Activity6933ViewModel(BaseActivity baseActivity, String deviceMac, String deviceType) {
        super(baseActivity, deviceMac);
        // isDevice6918P and isDevice6919 compare this string with "6918" and "6919". Any other
        // value, null included, takes the default branches. The observer added next is registered
        // with observeForever, so onCleared has to remove it.
        mDeviceType = deviceType;
        // bleStateLiveData
        getCurrentBleConnectState().observeForever(mDeviceConnectionObserver);
    }

    @Override
    public boolean uploadRecords(List<UploadRecordBean> uploadRecords) {
        // Returns false without sending anything when there is nothing to upload or no network is
        // available.
        if (uploadRecords == null || uploadRecords.isEmpty() || !NetworkUtils.isNetworkAvailable(getContext())) {
            return false;
        }
        try {
            // Blocks until the grouped requests end. The catch below turns an interrupt during the
            // wait into a failed result.
            groupingUploadRecords(uploadRecords);
        } catch (InterruptedException e) {
            // 上传失败，直接结束任务
            return false;
        }
        // True means the server accepted every group.
        return !mUploadFailed;
    }

    @Override
    public Records6933Table createRecordsTable(String[] values) {
        float hcho;
        float tvoc;
        int co2;
        int aqi;
        int aqiLevel;
        // Fields are hex byte strings, and two-byte values are read high byte first: "01" + "f4"
        // parses as 0x01f4 = 500. Frames with more than 15 fields carry a two-byte AQI in 13-14
        // and the level in 15. Shorter frames carry a one-byte AQI in 13 and the level in 14, so
        // they need at least 15 fields.
        if (values.length > 15) {
            hcho = Integer.parseInt(values[7].concat(values[8]), 16);
            tvoc = Integer.parseInt(values[9].concat(values[10]), 16);
            co2 = Integer.parseInt(values[11].concat(values[12]), 16);
            aqi = Integer.parseInt(values[13].concat(values[14]), 16);
            aqiLevel = Integer.parseInt(values[15], 16);
        } else {
            hcho = Integer.parseInt(values[7].concat(values[8]), 16);
            tvoc = Integer.parseInt(values[9].concat(values[10]), 16);
            co2 = Integer.parseInt(values[11].concat(values[12]), 16);
            aqi = Integer.parseInt(values[13], 16);
            aqiLevel = Integer.parseInt(values[14], 16);
        }
        // Raises low CO2 readings to a floor of 400, for example raw 0x012c = 300 is stored as
        // 400.
        if (co2 < 400) {
            co2 = 400;
        }
        // A raw value of 16383 (0x3FFF) for hcho or tvoc is stored as 0 before scaling.
        if (hcho == 16383) {
            hcho = 0f;
        }
        if (tvoc == 16383) {
            tvoc = 0f;
        }
        Records6933Table records6933Table = new Records6933Table();
        records6933Table.setMac(getDeviceMac());
        records6933Table.setTime(getRecordDate(values));
        // Float division by 1000, so raw 500 is stored as 0.5.
        records6933Table.setHcho(hcho / 1000);
        records6933Table.setTvoc(tvoc / 1000);
        records6933Table.setCo2(co2);
        records6933Table.setAqi(aqi);
        records6933Table.setAqiLevel(aqiLevel);
        return records6933Table;
    }

    @Override
    public synchronized boolean computeSaveTime(Records6933Table records) {
        return computeSaveTime(records.getTime());
    }

    /**
     * Null is ignored. Every collected disposable is disposed in onCleared through
     * destroyDisposable.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mDisposableList.add(disposable);
        }
    }

    private void parseSettingData(String[] values) {
        // Frames with fewer than 9 fields are dropped silently. Field 0 is the "0e" tag checked by
        // characteristicChange. The fields after it are alarm status, a two-byte alarm value,
        // backlight, a two-byte unattended time and a two-byte save interval. writeDeviceSettings
        // sends them in this same order.
        if (values == null || values.length <= 8) {
            return;
        }
        int hchoAlarm = Integer.parseInt(values[1], 16);
        int hchoValue = Integer.parseInt(values[2].concat(values[3]), 16);
        int backlightBrightness = Integer.parseInt(values[4], 16);
        int unattendedTime = Integer.parseInt(values[5].concat(values[6]), 16);
        int saveInterval = Integer.parseInt(values[7].concat(values[8]), 16);
        settingModelMutableLiveData.postValue(new Device6933SettingBean(hchoAlarm, hchoValue, backlightBrightness, unattendedTime, saveInterval));
    }

    /**
     * 记录待上传数据的json日志并上传
     */
    private void realUploadRecords(List<UploadRecordBean> updateRecords) {
        String json = GsonUtils.getInstance().getGson().toJson(updateRecords);
        LogUtils.debug(LOG_DEBUG, "realUploadRecords json:" + json);
        // The same device-type-to-code mapping appears in queryTodayRecord and
        // queryMostRecentlyRecords.
        int type;
        if (isDevice6918P()) {
            type = 3;
        } else if (isDevice6919()) {
            type = 4;
        } else {
            type = 2;
        }
        // Captured into a local so that this request counts down its own run's latch even if
        // mUploadRequestLatch is later replaced.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        // A one-element array, so the lambda and the anonymous observer can both write the flag.
        final boolean[] succeeded = {false};
        service
                .saveRecordsIntelligent(type, json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .doFinally(() -> {
                    // doFinally runs once, after success, error or dispose. Each group therefore
                    // releases its latch count exactly once, and any outcome other than retCode 0
                    // marks the whole run as failed.
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    requestLatch.countDown();
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only retCode 0 counts as accepted. Any other code leaves the flag false,
                        // which doFinally turns into a failure.
                        succeeded[0] = response.getRetCode() == 0;
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Tracked so that onCleared can cancel an in-flight request. Disposing
                        // still runs doFinally, which frees the waiting uploader.
                        Activity6933ViewModel.this.addDisposable(d);
                    }
                });
    }

    /**
     * Splits the records into groups of 30 and blocks the calling thread until the group stream
     * completes or fails and, unless a failure is already known, every group's request has
     * finished. The latch is released only by onComplete or onError. If neither arrives, this
     * thread stays blocked. Calling this on the thread that delivers those callbacks would never
     * return.
     */
    private void groupingUploadRecords(List<UploadRecordBean> allUploadRecords) throws InterruptedException {
        // countDownLatch tracks the group stream. requestLatch tracks the server responses.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        mUploadFailed = false;
        // One count per group, using ceiling division: 65 records give (65 + 29) / 30 = 3.
        // uploadRecords never calls this with an empty list.
        CountDownLatch requestLatch = new CountDownLatch((allUploadRecords.size() + 29) / 30);
        mUploadRequestLatch = requestLatch;
        synchronized (countDownLatch) {
            // 定义每组的数量
            final int groupSize = 30;
            // Pairing each group with a 500 ms interval tick spaces the groups at least half a
            // second apart: three groups leave at about 0.5 s, 1 s and 1.5 s. Completion follows
            // once the last group has been paired.
            Observable
                    .zip(Observable.<List<UploadRecordBean>>create(emitter -> {
                        int total = allUploadRecords.size();
                        int numGroups = (total + groupSize - 1) / groupSize; // 向上取整计算组数
                        for (int i = 0; i < numGroups; i++) {
                            int start = i * groupSize;
                            // For 65 records the ranges are 0-30, 30-60 and 60-65.
                            int end = Math.min((i + 1) * groupSize, total);
                            LogUtils.debug(LOG_DEBUG, "开始位置：" + start + "；结束位置：" + end);
                            // subList returns views of allUploadRecords, so that list must not
                            // change until realUploadRecords has serialized each group.
                            emitter.onNext(allUploadRecords.subList(start, end));
                        }
                        emitter.onComplete();
                    }), Observable.interval(500, TimeUnit.MILLISECONDS), (emitAllUploadRecords, emitForDelay) -> emitAllUploadRecords)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<UploadRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadRecordBean> records) {
                            // Starts the request and returns without waiting. The per-request
                            // latch tracks the response.
                            realUploadRecords(records);
                        }

                        @Override
                        public void onComplete() {
                            // Completion means every group has been dispatched, not that every
                            // group has been answered.
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A stream error counts as failure, which skips the wait for
                            // per-request responses below.
                            mUploadFailed = true;
                            countDownLatch.countDown();
                        }
                    });
            // Two-stage wait: first until all groups are dispatched, then, unless a failure is
            // already known, until every request's doFinally has run.
            countDownLatch.await();
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    private void intervalBatteryData(long initialDelay, long delay, TimeUnit unit) {
        // Any earlier poll is disposed first, so repeated connects never stack parallel loops.
        if (mReadBatteryDataDisposable != null) {
            mReadBatteryDataDisposable.dispose();
            mReadBatteryDataDisposable = null;
        }
        // Observable.interval ticks on RxJava's computation scheduler. Each tick sends a 0xBA
        // battery read while the device is connected.
        Disposable disposable = Observable.interval(initialDelay, delay, unit).subscribe(aLong -> {
            if (!isConnected()) {
                // The stop is posted to the main handler, the same thread the connection observer
                // uses to start the poll, so the field is cleared there.
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mReadBatteryDataDisposable != null) {
                            mReadBatteryDataDisposable.dispose();
                            mReadBatteryDataDisposable = null;
                        }
                    }
                });
            } else {
                readDeviceBatteryValue();
            }
        });
        mReadBatteryDataDisposable = disposable;
        addDisposable(disposable);
    }

    private void intervalReadWarmData(long initialDelay, long delay, TimeUnit unit) {
        // Same pattern as intervalBatteryData for the 0xBC warm-status read. characteristicChange
        // also ends this poll when the reported progress reaches 0.
        if (mReadWarmDataDisposable != null) {
            mReadWarmDataDisposable.dispose();
            mReadWarmDataDisposable = null;
        }
        Disposable disposable = Observable.interval(initialDelay, delay, unit).subscribe(aLong -> {
            if (!isConnected()) {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mReadWarmDataDisposable != null) {
                            mReadWarmDataDisposable.dispose();
                            mReadWarmDataDisposable = null;
                        }
                    }
                });
            } else {
                readDeviceWarmStatus();
            }
        });
        mReadWarmDataDisposable = disposable;
        addDisposable(disposable);
    }

    /**
     * Synchronized because recordFromMeasure runs it on executorService tasks, and
     * mLastUploadDataArray together with the stored save time must be updated one sample at a
     * time.
     */
    private synchronized void uploadMeasureData(String[] values) {
        // The maxima are merged before the time check, so a saved record carries the peak values
        // of the whole window, including the current sample.
        getMaxUploadData(values);
        boolean computeSaveTime = computeSaveTime(createRecordsTable(values));
        LogUtils.debug(LOG_DEBUG, "uploadMeasureData " + computeSaveTime);
        if (computeSaveTime) {
            // Fields 1 to 6 are taken from the current sample. Fields 7 and above keep the window
            // maxima.
            for (int i = 1; i < 7; i++) {
                mLastUploadDataArray[i] = values[i];
            }
            Records6933Table records = createRecordsTable(mLastUploadDataArray);
            // Clearing the array starts the next window from the next sample.
            mLastUploadDataArray = null;
            // 回到主线程中
            getSpecialTimeIntervalLiveData().postValue(records);
            // 保存测量数据
            RecordQueryUtils.saveRecord(records);
            // 开始上传
            executeUploadHistoryRunnable(false);
        }
    }

    private void getMaxUploadData(String[] values) {
        // The first sample's array is adopted as is. Later samples raise each field on its own: if
        // the old hcho is 0x0064 = 100 and the new one is 0x00c8 = 200, fields 7-8 are replaced,
        // while a lower tvoc leaves fields 9-10 unchanged.
        if (mLastUploadDataArray == null) {
            mLastUploadDataArray = values;
        } else {
            // 需要按数据长度分别处理，否则会数组越界
            if (values.length > 15) {
                int hcho = Integer.parseInt(values[7].concat(values[8]), 16);
                int tvoc = Integer.parseInt(values[9].concat(values[10]), 16);
                int co2 = Integer.parseInt(values[11].concat(values[12]), 16);
                int aqi = Integer.parseInt(values[13].concat(values[14]), 16);

                int hchoOld = Integer.parseInt(mLastUploadDataArray[7].concat(mLastUploadDataArray[8]), 16);
                int tvocOld = Integer.parseInt(mLastUploadDataArray[9].concat(mLastUploadDataArray[10]), 16);
                int co2Old = Integer.parseInt(mLastUploadDataArray[11].concat(mLastUploadDataArray[12]), 16);
                int aqiOld = Integer.parseInt(mLastUploadDataArray[13].concat(mLastUploadDataArray[14]), 16);

                if (hcho > hchoOld) {
                    mLastUploadDataArray[7] = values[7];
                    mLastUploadDataArray[8] = values[8];
                }
                if (tvoc > tvocOld) {
                    mLastUploadDataArray[9] = values[9];
                    mLastUploadDataArray[10] = values[10];
                }
                if (co2 > co2Old) {
                    mLastUploadDataArray[11] = values[11];
                    mLastUploadDataArray[12] = values[12];
                }
                if (aqi > aqiOld) {
                    mLastUploadDataArray[13] = values[13];
                    mLastUploadDataArray[14] = values[14];
                }
            } else {
                // In short frames the AQI is a single byte in field 13. In both layouts the level
                // field is not compared, so it keeps the value of the window's first sample.
                int hcho = Integer.parseInt(values[7].concat(values[8]), 16);
                int tvoc = Integer.parseInt(values[9].concat(values[10]), 16);
                int co2 = Integer.parseInt(values[11].concat(values[12]), 16);
                int aqi = Integer.parseInt(values[13], 16);

                int hchoOld = Integer.parseInt(mLastUploadDataArray[7].concat(mLastUploadDataArray[8]), 16);
                int tvocOld = Integer.parseInt(mLastUploadDataArray[9].concat(mLastUploadDataArray[10]), 16);
                int co2Old = Integer.parseInt(mLastUploadDataArray[11].concat(mLastUploadDataArray[12]), 16);
                int aqiOld = Integer.parseInt(mLastUploadDataArray[13], 16);
                if (hcho > hchoOld) {
                    mLastUploadDataArray[7] = values[7];
                    mLastUploadDataArray[8] = values[8];
                }
                if (tvoc > tvocOld) {
                    mLastUploadDataArray[9] = values[9];
                    mLastUploadDataArray[10] = values[10];
                }
                if (co2 > co2Old) {
                    mLastUploadDataArray[11] = values[11];
                    mLastUploadDataArray[12] = values[12];
                }
                if (aqi > aqiOld) {
                    mLastUploadDataArray[13] = values[13];
                }
            }
        }
    }

    private void destroyDisposable() {
        // Disposes every tracked subscription that is still live. The list itself is not cleared.
        for (int i = 0; i < mDisposableList.size(); i++) {
            Disposable disposable = mDisposableList.get(i);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    protected void onCleared() {
        // Subscriptions are disposed first and the forever observer is removed next, so no new
        // polling can start during teardown. Base cleanup runs last.
        destroyDisposable();
        getCurrentBleConnectState().removeObserver(mDeviceConnectionObserver);
        super.onCleared();
    }

    @Override
    public List<Records6933Table> readRecordTableFromDatabase() {
        return RecordQueryUtils.findRecords6933ByMac(getDeviceMac());
    }

    @Override
    public List<UploadRecordBean> createUploadRecordsFromTable(List<Records6933Table> localRecords) throws InterruptedException {
        List<UploadRecordBean> allUploadRecords = new ArrayList<>();
        for (Records6933Table recordTable : localRecords) {
            if (DateUtils.isValidDate(recordTable.getTime(), "yyyy-MM-dd HH:mm:ss")) {
                allUploadRecords.addAll(createUploadRecordBeansFromRecord(recordTable));
            } else {
                // 时间为无效数据
                RecordQueryUtils.deleteRecord(recordTable);
            }
        }
        // The location is looked up only when there is something to upload.
        if (!allUploadRecords.isEmpty()) {
            // 获取当前位置，最多等待4秒，失败时使用本地保存的经纬度
            String[] longitude = new String[]{null};
            String[] latitude = new String[]{null};
            CountDownLatch cdl = new CountDownLatch(1);
            synchronized (cdl) {
                AmapLocationHelper amapLocationHelper = new AmapLocationHelper(getContext(), true) {
                    @Override
                    public void onLocationSuccess(Location location) {
                        longitude[0] = String.valueOf(location.getLongitude());
                        latitude[0] = String.valueOf(location.getLatitude());
                        cdl.countDown();
                    }

                    @Override
                    public void onLocationFailed() {
                        cdl.countDown();
                    }
                };
                // Waits on cdl's monitor for up to 4000 ms and then stops the location helper.
                // Coordinates delivered by then are used. This wait is why the method declares
                // InterruptedException.
                cdl.wait(4000);
                amapLocationHelper.stop();
            }
            // Missing coordinates fall back to the values stored in preferences, with an empty
            // string as the default.
            if (longitude[0] == null) {
                longitude[0] = String.valueOf(PrefsUtils.getDataPref(getContext(), "location_longitude", ""));
            }
            if (latitude[0] == null) {
                latitude[0] = String.valueOf(PrefsUtils.getDataPref(getContext(), "location_latitude", ""));
            }
            // Every item in this upload gets the same coordinates.
            for (UploadRecordBean uploadRecord : allUploadRecords) {
                uploadRecord.setLongitude(longitude[0]);
                uploadRecord.setLatitude(latitude[0]);
            }
        }

        return allUploadRecords;
    }

    /**
     * Builds four items that share the record's mac and time, one each for hcho, tvoc, CO2 and
     * AQI. Only the AQI item's type code depends on the device type.
     */
    private List<UploadRecordBean> createUploadRecordBeansFromRecord(Records6933Table records) {
        UploadRecordBean formaldehydeRecord = new UploadRecordBean("5", records.getMac(), String.valueOf(records.getHcho()), records.getTime(), getContext());
        UploadRecordBean tvocRecord = new UploadRecordBean("4", records.getMac(), String.valueOf(records.getTvoc()), records.getTime(), getContext());
        UploadRecordBean co2Record = new UploadRecordBean("6", records.getMac(), String.valueOf(records.getCo2()), records.getTime(), getContext());
        if (isDevice6918P()) {
            UploadRecordBean aqiRecord = new UploadRecordBean("1", records.getMac(), String.valueOf(records.getAqi()), records.getTime(), getContext());
            return Arrays.asList(formaldehydeRecord, tvocRecord, co2Record, aqiRecord);
        } else {
            UploadRecordBean aqiRecord = new UploadRecordBean("14", records.getMac(), String.valueOf(records.getAqi()), records.getTime(), getContext());
            return Arrays.asList(formaldehydeRecord, tvocRecord, co2Record, aqiRecord);
        }
    }

    @Override
    public void characteristicChange(String[] values) {
        super.characteristicChange(values);
        LogUtils.debug(LOG_DEBUG, Arrays.toString(values));
        // Field 0 is the frame tag. values must be non-null and non-empty, and tags other than
        // "0e" and "bc" get only the base class handling above.
        switch (values[0]) {
            case "0e":
                //  设备设置状态
                parseSettingData(values);
                break;
            case "bc":
                // 加热算法进度
                int deviceHChoWarmProgress = Integer.parseInt(values[1], 16);
                deviceWarmStatusLiveData.postValue(deviceHChoWarmProgress);
                // A progress of 0 ends the one-second warm polling that the connection observer
                // started.
                if (deviceHChoWarmProgress == 0) {
                    // 停止定时读取加热状态
                    if (mReadWarmDataDisposable != null) {
                        mReadWarmDataDisposable.dispose();
                        mReadWarmDataDisposable = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void recordFromMeasure(String[] values) {
        // Runs on executorService so that parsing and saving stay off the caller's thread. A null
        // frame or an empty device mac is dropped.
        executorService.execute(() -> {
            if (values == null || TextUtils.isEmpty(getDeviceMac())) {
                return;
            }
            // Every sample is published for display. uploadMeasureData decides whether it is also
            // saved and uploaded.
            Records6933Table recordRecords = createRecordsTable(values);
            getCurrentShowRecordsLiveData().postValue(recordRecords);
            // 上传数据计算
            uploadMeasureData(values);
        });
    }

    /**
     * 同步时间，一般在连接成功后直接就同步处理了。
     */
    @Override
    public boolean syncDeviceTime() {
        Calendar calendar = Calendar.getInstance();
        // The frame is 0xAA followed by year minus 2000, month, day, hour, minute and second, one
        // byte each. The month gets +1 because Calendar months start at 0, and a time of 14:05:09
        // is sent as 0x0E, 0x05, 0x09.
        int year = calendar.get(Calendar.YEAR) - 2000;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        byte[] data = new byte[]{
                (byte) 0xAA,
                (byte) (year & 0xFF),
                (byte) (month & 0xFF),
                (byte) (day & 0xFF),
                (byte) (hour & 0xFF),
                (byte) (minute & 0xFF),
                (byte) (second & 0xFF),
        };
        // Uses the write characteristic found in writeDescriptor when there is one, otherwise the
        // base class's default send. Every command method below chooses the same way.
        if (mWriteGattCharacteristic != null) {
            return sendDataToDevice(mWriteGattCharacteristic, data);
        } else {
            return sendDataToDevice(data);
        }
    }

    /**
     * 读取设备电量值
     *
     * @return 是否下发成功
     */
    @Override
    public boolean readDeviceBatteryValue() {
        byte[] data = new byte[]{(byte) 0xBA};
        if (mWriteGattCharacteristic != null) {
            return sendDataToDevice(mWriteGattCharacteristic, data);
        } else {
            return sendDataToDevice(data);
        }
    }

    @Override
    public boolean correctTVOC() {
        byte[] data = new byte[]{(byte) 0xAD};
        if (mWriteGattCharacteristic != null) {
            return sendDataToDevice(mWriteGattCharacteristic, data);
        } else {
            return sendDataToDevice(data);
        }
    }

    /**
     * 请求加热状态，返回值 bc + 加热值，加热值为0时停止定时读取加热状态
     *
     * @return 是否下发成功
     */
    public boolean readDeviceWarmStatus() {
        byte[] data = new byte[]{(byte) 0xBC};
        if (mWriteGattCharacteristic != null) {
            return sendDataToDevice(mWriteGattCharacteristic, data);
        } else {
            return sendDataToDevice(data);
        }
    }

    /**
     * 读取设备设置，设备以 0e 开头回传设置数据
     *
     * @return 是否下发成功
     */
    public boolean readDeviceSettings() {
        // The device answers with a frame tagged "0e", which parseSettingData turns into
        // settingModelMutableLiveData.
        byte[] data = new byte[]{(byte) 0xB0, 0x01};
        if (mWriteGattCharacteristic != null) {
            return sendDataToDevice(mWriteGattCharacteristic, data);
        } else {
            return sendDataToDevice(data);
        }
    }

    public boolean writeDeviceSettings(@NonNull Device6933SettingBean settingBean) {
        // Returns false without sending when disconnected. The 9-byte frame follows
        // parseSettingData's field order, and 16-bit values go high byte first: an alarm value of
        // 300 is sent as 0x01, 0x2C. Bits above 16 are dropped by the masks.
        if (!isConnected()) {
            return false;
        }
        byte[] data = new byte[]{
                (byte) 0xAE,
                (byte) (settingBean.getHchoAlarmStatus() & 0xFF),
                (byte) (settingBean.getHchoAlarmValue() >>> 8 & 0xFF),
                (byte) (settingBean.getHchoAlarmValue() & 0xFF),
                (byte) (settingBean.getBackLightValue() & 0xFF),
                (byte) (settingBean.getShutdownTimeValue() >>> 8 & 0xFF),
                (byte) (settingBean.getShutdownTimeValue() & 0xFF),
                (byte) (settingBean.getMeasureSpeedValue() >>> 8 & 0xFF),
                (byte) (settingBean.getMeasureSpeedValue() & 0xFF)
        };
        if (mWriteGattCharacteristic != null) {
            return sendDataToDevice(mWriteGattCharacteristic, data);
        } else {
            return sendDataToDevice(data);
        }
    }

    /**
     * 请求设备历史数据
     *
     * @return 是否下发成功
     */
    @Override
    public boolean requestHistoryDeviceInfo() {
        byte[] data = new byte[]{(byte) 0xAC};
        if (mWriteGattCharacteristic != null) {
            return sendDataToDevice(mWriteGattCharacteristic, data);
        } else {
            return sendDataToDevice(data);
        }
    }

    @Override
    public boolean clearHistoryDeviceInfo() {
        byte[] data = new byte[]{(byte) 0xEE};
        if (mWriteGattCharacteristic != null) {
            return sendDataToDevice(mWriteGattCharacteristic, data);
        } else {
            return sendDataToDevice(data);
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String value) {

        if (gatt != null) {
            // Caches the write characteristic before the base class handles the descriptor. If
            // gatt or the service is missing, the characteristic from an earlier call is kept.
            BluetoothGattService service = gatt.getService(UUID.fromString("0000ae30-0000-1000-8000-00805f9b34fb"));
            if (service != null) {
                mWriteGattCharacteristic = service.getCharacteristic(UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb"));
            }
        }

        super.writeDescriptor(gatt, value);
    }

    /**
     * 查询当天的设备记录
     *
     * @return 设备记录
     */
    public Observable<DataResponse<QueryIntelligentRecordsBean>> queryTodayRecord() {
        Map<String, Object> queryMap = new HashMap<>(3);
        queryMap.put("mac", getDeviceMac());
        queryMap.put("timeType", 1);
        queryMap.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        // Same device-type code mapping as realUploadRecords.
        if (isDevice6918P()) {
            queryMap.put("type", 3);
        } else if (isDevice6919()) {
            queryMap.put("type", 4);
        } else {
            queryMap.put("type", 2);
        }
        return service.queryIntelligentRecords(queryMap, getHttpRequestTag());
    }

    public Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyRecords() {
        // The same device-type mapping, passed to the service as a string.
        String deviceClassesType;
        if (isDevice6918P()) {
            deviceClassesType = String.valueOf(3);
        } else if (isDevice6919()) {
            deviceClassesType = String.valueOf(4);
        } else {
            deviceClassesType = String.valueOf(2);
        }
        String mac = getDeviceMac();
        String timeZone = DateUtils.getUtcTimeZoneOffset();
        return service.queryMostRecentlyDetailRecordsIntelligent(deviceClassesType, timeZone, mac, getHttpRequestTag());
    }

    /**
     * 获取设备设置信息
     *
     * @param mac 设备mac值
     * @return 设备设置信息
     */
    public Observable<DataResponse<Device6933SettingBean>> queryDevice6933Setting(@NonNull String mac) {
        // Queries the mac given by the caller, not this view model's device mac.
        return service.queryIntelligentEquipment(mac, getHttpRequestTag());
    }

    /**
     * 修改设备设置信息
     *
     * @param settingBean 设置信息实体bean
     * @return 请求Observable
     */
    public Observable<DataResponse> updateDevice6933Setting(@NonNull Device6933SettingBean settingBean) {
        // Maps the bean's fields onto the request keys expected by updateIntelligentEquipment. The
        // keys differ from the bean's getter names.
        Map<String, Object> modifyMap = new HashMap<>();
        modifyMap.put("id", settingBean.getDeviceId());
        modifyMap.put("name", settingBean.getDeviceName());
        modifyMap.put("isOpenAlarm", settingBean.getHchoAlarmStatus());
        modifyMap.put("hchoAlarmValue", settingBean.getHchoAlarmValue());
        modifyMap.put("backlightBrightness", settingBean.getBackLightValue());
        modifyMap.put("unattendedTime", settingBean.getShutdownTimeValue());
        modifyMap.put("saveInterval", settingBean.getMeasureSpeedValue());
        return service.updateIntelligentEquipment(modifyMap, getHttpRequestTag());
    }

    /**
     * 暴露当前设备获取到的设置实体LiveData
     */
    public LiveData<Device6933SettingBean> getSettingModelLiveData() {
        return settingModelMutableLiveData;
    }

    public LiveData<Integer> getDeviceWarmStatusLiveData() {
        return deviceWarmStatusLiveData;
    }

    /**
     * 是否为6918P
     *
     * @return true:6918P
     */
    public boolean isDevice6918P() {
        // True only when the type string is exactly "6918". A null type gives false.
        return "6918".equals(mDeviceType);
    }

    public boolean isDevice6919() {
        return "6919".equals(mDeviceType);
    }

    /**
     * 与上次保存时间相差5分钟及以上时返回true，并记录本次保存时间
     */
    private boolean computeSaveTime(String recordTime) {
        // Keys are per device type and per mac, so each device keeps its own last-save time.
        String key;
        if (isDevice6918P()) {
            key = "6918P_last_record_save_time_";
        } else if (isDevice6919()) {
            key = "6919_last_record_save_time_";
        } else {
            key = "6933_last_record_save_time_";
        }
        // With nothing stored, the default 0L is used, so a record time far from the epoch counts
        // as due.
        long lastSaveTime = (Long) PrefsUtils.getDataPref(getContext(), key.concat(getDeviceMac()), 0L);
        long currentRecordTimeLong = DateUtils.parseTimeMillis(recordTime, "yyyy-MM-dd HH:mm:ss");
        // 300000 ms is five minutes, and the absolute difference also accepts records older than
        // the stored time. If the last save was 10:00:00, a record at 10:04:59 differs by 299000
        // ms and is skipped, while one at 10:05:00 is accepted and becomes the new stored time.
        boolean isSaveTime = Math.abs(currentRecordTimeLong - lastSaveTime) >= 300000L;
        if (isSaveTime) {
            PrefsUtils.putDataPref(getContext(), key.concat(getDeviceMac()), currentRecordTimeLong);
        }
        return isSaveTime;
    }

    /**
     * Passes the activity, mac and device type to the three-argument constructor of the requested
     * class when it is Activity6933ViewModel or a subclass. Any other class falls back to the
     * default no-argument creation.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private BaseActivity activity;
        private String mac;
        private String deviceType;

        public Factory(BaseActivity activity, String mac, String deviceType) {
            this.activity = activity;
            this.mac = mac;
            this.deviceType = deviceType;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (Activity6933ViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // getConstructor finds only public constructors, so a subclass needs a public
                    // (BaseActivity, String, String) constructor or creation fails with a
                    // RuntimeException.
                    Constructor<T> constructor = modelClass.getConstructor(BaseActivity.class, String.class, String.class);
                    return constructor.newInstance(activity, mac, deviceType);
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException |
                         InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }
    }
}
