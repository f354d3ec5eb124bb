/*
 * Turns Bluetooth notifications from one device into live readings, locally stored records and
 * server uploads, and publishes the results through LiveData. Frames arrive as arrays of hex
 * strings. characteristicChange routes them to the reply handlers, and
 * saveRealtimeRecordsToDataBase validates a reading, tracks a running maximum and stores one
 * record per five-minute gap. uploadHistoryRunnable later converts the stored rows, stamps them
 * with one location, sends them in groups of 30 and deletes them once every group succeeds.
 * Connection-state changes and a finished upload trigger server queries, whose results feed the
 * curve and recent-records LiveData.
 */
package com.pritarel.smarthome.core.viewmodel.wp6820;

import logging.LogUtils;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.bean.RecentRecordsBean;
import com.pritarel.smarthome.core.bean.Records6820Table;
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
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Activity6820ViewModel extends BaseGatewayViewModel<Records6820Table> {
    private static final String DEBUG_TAG = Activity6820ViewModel.class.getSimpleName();

    /**
     * Holds the latest frame from handleRealtimeDataReply, which is posted without the range check
     * applied to stored records.
     */
    private final MutableLiveData<RealtimeData> mCurrentRealtimeLiveData = new MutableLiveData<>();

    /**
     * Time label to value pairs for the home page curve, rebuilt in full from each
     * queryRecordsToday response.
     */
    private final MutableLiveData<Map<String, Float>> mHomePageCurveLiveData = new MutableLiveData<>();
    private final MutableLiveData<RecentRecordsBean> mRecentRecordsLiveData = new MutableLiveData<>();

    /**
     * Last interval value the device reported in a "0d" or "0e" frame.
     */
    private final MutableLiveData<Integer> mSaveIntervalTimeLiveData = new MutableLiveData<>();
    /**
     * On ERROR it loads both the most recent server details and today's records, so the screen
     * still has data without the device. On SUCCESS it reloads only today's records.
     */
    private final Observer<LiveDataWithState.State> mConnectObserver = state -> {
        if (state == LiveDataWithState.State.ERROR) {
            queryRecentlyRecords();
            queryRecordsToday();
        } else if (state == LiveDataWithState.State.SUCCESS) {
            queryRecordsToday();
        }
    };

    /**
     * Largest value seen since the last stored record. Null means no reading has been counted in
     * the current window yet.
     */
    private Integer mFiveMinMaxCo2Value;

    /**
     * Set by groupingUploadRecords before any request starts and captured by each
     * realUploadRecords call, so every request counts down the latch of its own upload run.
     */
    private volatile CountDownLatch mUploadRequestLatch;
    /**
     * Cleared at the start of each upload run and set by a stream error or by any request that
     * ends without retCode 0. uploadRecords reads it after both waits.
     */
    private volatile boolean mUploadFailed;

    public Activity6820ViewModel(@NonNull BaseActivity activity, DeviceInfo deviceInfo) {
        super(activity, deviceInfo);
        // observeForever has no lifecycle owner, so onCleared must remove this observer or it
        // keeps the view model referenced.
        getCurrentBleConnectState().getStateLiveData().observeForever(mConnectObserver);
        // The connection attempt is posted to the main handler and runs 500 ms after construction,
        // not inside the constructor.
        deviceConnection();
    }

    /**
     * Uses only entries whose data type is 6. The LinkedHashMap keeps server order so the curve
     * points stay in time order.
     */
    private void addPictureShowData(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        Map<String, Float> res = new LinkedHashMap<>();
        for (QueryRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
            if (recordsListBeanX.getDataType() == 6) {
                List<QueryRecordsBean.RecordsListBeanX.RecordsListBean> records = recordsListBeanX.getRecordsList();
                if (records == null) {
                    continue;
                }

                for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : records) {
                    try {
                        // The key is characters 10 to 15 of the time string. A shorter string
                        // throws, the catch logs it, and that point is skipped. A repeated key
                        // overwrites the value but keeps its first position.
                        res.put(recordsListBean.getTime().substring(10, 16), recordsListBean.getValue());
                        // This runs after every put, so the map never exceeds 31 entries and the
                        // oldest key is dropped first. For example, putting the 32nd key removes
                        // the first one.
                        handleDetailRecordsCount(res, 31);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The map is posted even when it is empty, which clears the curve.
        getHomePageCurveLiveData().postValue(res);
    }

    /**
     * 检查各项参数是否异常
     *
     * @param check 需要检查的实体
     */
    private boolean checkTableParams(Records6820Table check) {
        // A null entry is treated as invalid, so callers just skip it.
        if (check == null) {
            return false;
        }

        boolean isTimeAvailable = DateUtils.isValidDate(check.getTime(), "yyyy-MM-dd HH:mm:ss");
        // The bounds are exclusive: 400 and 5000 fail, while 401 and 4999 pass.
        boolean isC02ValueAvailable = inRange(400, 5000, check.getValue());
        return isTimeAvailable && isC02ValueAvailable;
    }

    private void deviceConnection() {
        // Delays the connection by 500 ms on the main thread.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                connectBleDevice();
            }
        }, 500);
    }

    /**
     * Keeps the larger of the stored maximum and the new reading. The first reading in a window
     * becomes the maximum as it is.
     */
    private void getMaxUploadData(@NonNull Records6820Table table) {
        if (mFiveMinMaxCo2Value != null) {
            if (table.getValue() > mFiveMinMaxCo2Value) {
                mFiveMinMaxCo2Value = table.getValue();
            }
        } else {
            mFiveMinMaxCo2Value = table.getValue();
        }
    }

    /**
     * 将需要上传的数据每30条分为一组上传
     *
     * @param uploadRecords 需要上传的数据
     */
    private void groupingUploadRecords(List<UploadRecordBean> uploadRecords) throws InterruptedException {
        // Blocks the calling thread until onComplete or onError releases the latch, and then
        // until every request started by realUploadRecords has finished.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        mUploadFailed = false;
        // There is one count per group of 30. For example, 65 records give ceil(65/30) = 3 groups
        // and three countdowns.
        CountDownLatch requestLatch = new CountDownLatch((int) Math.ceil(uploadRecords.size() / 30f));
        mUploadRequestLatch = requestLatch;
        synchronized (countDownLatch) {
            // Zipping with a 500 ms interval paces the groups, so each one is emitted at least
            // half a second after the previous one. For 65 records the groups are [0,30), [30,60)
            // and [60,65).
            Observable.zip(Observable.create((ObservableEmitter<List<UploadRecordBean>> emitter) -> {
                        int maxSize = uploadRecords.size();
                        int loop = (int) Math.ceil(maxSize / 30f);
                        for (int i = 0; i < loop; i++) {
                            final int start = i * 30;
                            final int end = Math.min((i + 1) * 30, maxSize);
                            LogUtils.debug(DEBUG_TAG, "开始位置：" + start + "；结束位置：" + end);
                            // subList is a view of uploadRecords, so the caller must not change
                            // that list during the upload.
                            List<UploadRecordBean> subList = uploadRecords.subList(start, end);
                            emitter.onNext(subList);
                        }
                        emitter.onComplete();
                    }), Observable.interval(500, TimeUnit.MILLISECONDS),
                            (uploadRecordBeans, aLong) -> uploadRecordBeans)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<List<UploadRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UploadRecordBean> uploadRecordBeans) {
                            realUploadRecords(uploadRecordBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After an error some groups may never be requested, so their
                            // countdowns would never come and the second wait is skipped.
                            mUploadFailed = true;
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onComplete() {
                            // Completion only means every group has been handed to
                            // realUploadRecords. The requests may still be running, and the
                            // requestLatch wait below covers them.
                            countDownLatch.countDown();
                        }
                    });
            countDownLatch.await();
            // Requests already started keep running even when this wait is skipped. Their results
            // only set mUploadFailed.
            if (!mUploadFailed) {
                requestLatch.await();
            }
        }
    }

    /**
     * Removes keys in iteration order until no more than count remain. For a LinkedHashMap those
     * are the oldest insertions. A null or empty map is left as it is.
     */
    private void handleDetailRecordsCount(Map<String, Float> res, int count) {
        if (res != null && !res.isEmpty()) {
            ArrayList<String> keySet = new ArrayList<>(res.keySet());
            for (String key : keySet) {
                if (res.size() > count) {
                    res.remove(key);
                }
            }
        }
    }

    /**
     * Strict on both ends, so a value equal to min or max is out of range.
     */
    private boolean inRange(final int min, final int max, final int value) {
        return min < value && value < max;
    }

    private void realUploadRecords(List<UploadRecordBean> upload) {
        final String json = GsonUtils.getInstance().getGson().toJson(upload);
        // A failed request is not retried here; it marks the whole upload as failed.
        final CountDownLatch requestLatch = mUploadRequestLatch;
        // A one-element array lets the callbacks below write a local value. It stays false unless
        // a response arrives with retCode 0.
        final boolean[] succeeded = {false};
        getNetworkService().saveRecords(json, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, including disposal when the
                    // activity is destroyed. Any ending without a good response therefore fails
                    // the whole upload.
                    if (!succeeded[0]) {
                        mUploadFailed = true;
                    }
                    // This countdown always runs, so the requestLatch wait in
                    // groupingUploadRecords cannot hang on a request that errored or was disposed.
                    if (requestLatch != null) {
                        requestLatch.countDown();
                    }
                })
                .subscribe(new NetworkObserver<DataResponse>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse data) {
                        // A null body or a non-zero retCode counts as a failure.
                        succeeded[0] = data != null && data.getRetCode() == 0;
                    }
                });
    }

    public boolean calibrateOperate() {
        // Sends a one-byte command. The boolean result is passed through unchanged from
        // sendDataToDevice.
        return sendDataToDevice(new byte[]{(byte) 0xad});
    }

    @Override
    public void characteristicChange(String[] values) {
        super.characteristicChange(values);
        // Routes on the first hex token. Codes not listed here are only handled by the superclass
        // call above.
        switch (values[0]) {
            // 实时数据
            case "0a":
                handleRealtimeDataReply(values);
                break;
            case "0d":
            case "0e":
                handleSaveIntervalTimeReply(values);
                break;
        }
    }

    /**
     * 将数据库存储数据转换为上传类型
     *
     * @param src 需要转换的原数据
     */
    public List<UploadRecordBean> createUploadRecordsFromTable(List<Records6820Table> src) {
        // Every record gets the same MAC, data type "6" and the current UTC offset. The value is
        // sent as decimal text.
        List<UploadRecordBean> result = new ArrayList<>();

        for (Records6820Table table : src) {
            // Rows that fail the time format or the value range are left out of the upload.
            if (!checkTableParams(table)) {
                continue;
            }

            UploadRecordBean temp = new UploadRecordBean();
            temp.setMac(getDeviceMac());
            temp.setDataType("6");
            temp.setTime(table.getTime());
            temp.setValue(String.valueOf(table.getValue()));
            temp.setTimeZone(DateUtils.getUtcTimeZoneOffset());
            result.add(temp);
        }

        if (!result.isEmpty()) {
            // The arrays let the location callbacks write values that are read after the wait.
            final String[] sLongitude = {null}, sLatitude = {null};
            CountDownLatch countDownLatch = new CountDownLatch(1);
            synchronized (countDownLatch) {
                // Location is requested once per call and shared by every record in the result.
                AmapLocationHelper locationHelper = new AmapLocationHelper(getApplication(), true) {
                    @Override
                    public void onLocationSuccess(Location location) {
                        sLongitude[0] = String.valueOf(location.getLongitude());
                        sLatitude[0] = String.valueOf(location.getLatitude());
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onLocationFailed() {
                        countDownLatch.countDown();
                    }
                };
                try {
                    // Waits at most 4000 ms. A timeout or an interrupt falls through to the stored
                    // fallback below.
                    countDownLatch.await(4000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The helper is stopped whether it answered, failed or timed out.
                locationHelper.stop();
            }

            // A null here means no fix arrived in time, so the last coordinates saved in
            // preferences are used instead.
            if (sLongitude[0] == null) {
                sLongitude[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(), "location_longitude", ""));
            }

            if (sLatitude[0] == null) {
                sLatitude[0] = String.valueOf(PrefsUtils.getDataPref(getApplication(), "location_latitude", ""));
            }

            for (UploadRecordBean uploadRecordBean : result) {
                uploadRecordBean.setLongitude(sLongitude[0]);
                uploadRecordBean.setLatitude(sLatitude[0]);
            }
        }

        return result;
    }

    @Override
    public boolean computeSaveTime(@NonNull Records6820Table table) {
        // The last save time is stored per device MAC, so each device has its own five-minute
        // window.
        Object value = PrefsUtils.getDataPref(getApplication(), "6820_last_record_save_time_" + getDeviceMac(), 0L);
        // A missing or non-Long value becomes 0. A record with a normal current timestamp is then
        // far more than five minutes away and gets saved.
        long lastSaveTime = value instanceof Long ? (long) value : 0;

        long checkSaveTime = DateUtils.parseTimeMillis(table.getTime(), "yyyy-MM-dd HH:mm:ss");
        // abs also allows a save when the new time is five minutes or more before the last one.
        // For example, a last save at 10:00:00 gives false at 10:04:59 (299000 ms) and true at
        // 10:05:00 (300000 ms).
        boolean saveRecord = Math.abs(checkSaveTime - lastSaveTime) >= 5 * 60 * 1000;
        if (saveRecord) {
            // Only a saving record moves the window start. Skipped readings leave it alone.
            PrefsUtils.putDataPref(getApplication(), "6820_last_record_save_time_" + getDeviceMac(), checkSaveTime);
        }

        return saveRecord;
    }

    @Override
    public Records6820Table createRecordsTable(String[] values) {
        Records6820Table records6820Table = null;
        // Both frame types build the same record but read the value at different positions. Any
        // other first token returns null.
        switch (values[0]) {
            case "0a":
                if (values.length >= 10) {
                    records6820Table = new Records6820Table();
                    records6820Table.setMac(getDeviceMac());
                    records6820Table.setTime(getRecordDate(values));
                    // Two tokens are joined and read as one base-16 number. For example, "03" and
                    // "e8" give "03e8", which is 1000.
                    records6820Table.setValue(Integer.parseInt(values[8] + values[9], 16));
                    // An invalid time or out-of-range value discards the record, so callers see
                    // null exactly as they do for a short frame.
                    if (!checkTableParams(records6820Table)) {
                        records6820Table = null;
                    }
                }
                break;
            case "0b":
                if (values.length >= 9) {
                    records6820Table = new Records6820Table();
                    records6820Table.setMac(getDeviceMac());
                    records6820Table.setTime(getRecordDate(values));
                    // Frames of type "0b" carry the value one token earlier than "0a" frames.
                    records6820Table.setValue(Integer.parseInt(values[7] + values[8], 16));
                    if (!checkTableParams(records6820Table)) {
                        records6820Table = null;
                    }
                }
                break;
        }
        return records6820Table;
    }

    @Override
    public void deleteDeviceSuccess() {
        // Removes every locally stored record for this device's MAC, one row at a time.
        List<Records6820Table> records6820Tables = RecordQueryUtils.findRecords6820ByMac(getDeviceMac());
        if (!isEmpty(records6820Tables)) {
            for (Records6820Table records6820Table : records6820Tables) {
                RecordQueryUtils.deleteRecord(records6820Table);
            }
        }
    }

    public MutableLiveData<RealtimeData> getCurrentRealtimeLiveData() {
        return mCurrentRealtimeLiveData;
    }

    public MutableLiveData<Map<String, Float>> getHomePageCurveLiveData() {
        return mHomePageCurveLiveData;
    }

    public MutableLiveData<RecentRecordsBean> getRecentRecordsLiveData() {
        return mRecentRecordsLiveData;
    }

    public MutableLiveData<Integer> getSaveIntervalTimeLiveData() {
        return mSaveIntervalTimeLiveData;
    }

    private void handleRealtimeDataReply(String[] values) {
        if (values.length < 10) {
            return;
        }

        // Token 7 is the status and tokens 8 and 9 form the value as big-endian hex.
        final int waitCheckAlarmStatus = Integer.parseInt(values[7], 16);
        final int waitCheckAlarmValue = Integer.parseInt(values[8] + values[9], 16);
        // Status 7 is reported as 5. Every other status passes through unchanged.
        final int checkAlarmStatus = waitCheckAlarmStatus == 7 ? 5 : waitCheckAlarmStatus;
        RealtimeData realtimeData = new RealtimeData(checkAlarmStatus, waitCheckAlarmValue);
        getCurrentRealtimeLiveData().postValue(realtimeData);
    }

    private void handleSaveIntervalTimeReply(String[] values) {
        if (values.length < 2) {
            return;
        }
        // Token 1 is read as hex, so "1e" becomes 30.
        int value = Integer.parseInt(values[1], 16);
        getSaveIntervalTimeLiveData().postValue(value);
    }

    public boolean modifySaveIntervalTime(int time) {
        // Only the low 8 bits of time are sent. For example, 300 & 0xFF is 44, so values above 255
        // wrap.
        return sendDataToDevice(new byte[]{(byte) 0xaf, (byte) (time & 0xFF)});
    }

    @Override
    protected void onCleared() {
        // Must come before super.onCleared so the observer added with observeForever in the
        // constructor stops being called.
        getCurrentBleConnectState().getStateLiveData().removeObserver(mConnectObserver);
        super.onCleared();
    }

    public void queryRecentlyRecords() {
        String utcTimeZoneOffset = DateUtils.getUtcTimeZoneOffset();
        getNetworkService()
                .queryMostRecentDetails(utcTimeZoneOffset, getDeviceMac(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<RecentRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<RecentRecordsBean> s) {
                        LogUtils.debug(DEBUG_TAG, "queryRecentlyRecords:" + s);
                        // Any other response is ignored, so the LiveData keeps its previous value.
                        if (s.getRetCode() == 0 && s.getResult() != null) {
                            getRecentRecordsLiveData().postValue(s.getResult());
                        }
                    }
                });
    }

    public void queryRecordsToday() {
        HashMap<String, Object> maps = new HashMap<>(3);
        maps.put("mac", getDeviceMac());
        // A fixed timeType of 1 is sent with the device MAC and the current UTC offset.
        maps.put("timeType", 1);
        maps.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        getNetworkService()
                .queryRecords(maps, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSubscribe(@Nullable Disposable disposable) {
                        super.onSubscribe(disposable);
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> s) {
                        LogUtils.debug(DEBUG_TAG, "queryRecordsToday:" + s);
                        // Only a successful response with a result rebuilds the curve.
                        if (s.getRetCode() == 0 && s.getResult() != null) {
                            addPictureShowData(s.getResult().getRecordsList());
                        }
                    }
                });
    }

    public boolean readSaveIntervalTime() {
        // Sends a one-byte read request. The reply comes back later as a "0d" or "0e" frame.
        return sendDataToDevice(new byte[]{(byte) 0xae});
    }

    @Override
    public boolean saveRealtimeRecordsToDataBase(String[] values) {
        if (values == null || TextUtils.isEmpty(getDeviceMac())) {
            return false;
        }
        Records6820Table realRecord = createRecordsTable(values);
        if (realRecord == null) {
            return false;
        }

        // Every valid reading is published live, whether or not it is stored.
        getBleRealtimeLiveData().postValue(realRecord);
        // The running maximum must be updated before the save decision, so the reading that closes
        // a window also counts toward its maximum.
        getMaxUploadData(realRecord);
        boolean saveRecord = computeSaveTime(realRecord);
        if (saveRecord) {
            // The stored record carries the window maximum, not the current reading. For example,
            // readings 800, 950 and 900 followed by 850 at the five-minute mark store 950.
            realRecord.setValue(mFiveMinMaxCo2Value);
            // 保存后重新统计下一个时间段的最大值
            mFiveMinMaxCo2Value = null;
            getBleSpecialRealtimeDataLive().postValue(realRecord);
            RecordQueryUtils.saveRecord(realRecord);
            return true;
        }

        return false;
    }

    @Override
    public boolean uploadHistoryRunnable() {
        // Loads every stored row for this MAC. Nothing to send returns false.
        List<Records6820Table> records6820Tables = RecordQueryUtils.findRecords6820ByMac(getDeviceMac());
        if (records6820Tables == null || records6820Tables.isEmpty()) {
            return false;
        }

        // Rows failing checkTableParams are dropped here. This call can block for up to four
        // seconds while it waits for a location.
        List<UploadRecordBean> uploadRecordBeans = createUploadRecordsFromTable(records6820Tables);
        // This blocks until every group has finished.
        if (uploadRecords(uploadRecordBeans)) {
            queryRecordsToday();
            // Deletes every loaded row, including any that checkTableParams left out of the
            // upload.
            for (Records6820Table table : records6820Tables) {
                RecordQueryUtils.deleteRecord(table);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false for a null or empty list, when there is no network, when a request fails or
     * is cancelled, or when the wait is interrupted.
     */
    public boolean uploadRecords(List<UploadRecordBean> upload) {
        if (upload == null || upload.isEmpty()) {
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            return false;
        }

        // The result is read only after groupingUploadRecords has waited for every request it
        // started.
        try {
            groupingUploadRecords(upload);
            return !mUploadFailed;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * A plain holder for one realtime frame: the status after the 7 to 5 mapping, and the value.
     */
    public static class RealtimeData {
        private int mode;
        private int value;

        public RealtimeData(int mode, int value) {
            this.mode = mode;
            this.value = value;
        }

        public int getMode() {
            return mode;
        }

        public int getValue() {
            return value;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
