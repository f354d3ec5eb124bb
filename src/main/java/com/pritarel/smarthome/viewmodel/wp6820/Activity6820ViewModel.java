/*
 * Drives a Bluetooth CO2 detector: it connects shortly after creation, decodes device replies into
 * realtime readings and save-interval values, and sends calibrate and interval commands. Each
 * valid reading is posted at once, while only the highest reading of each five-minute window is
 * written to the local record table. Stored rows are later uploaded with the phone's coordinates
 * and deleted once the upload succeeds. Connection-state changes and successful uploads trigger
 * server queries that fill the recent-records and today's-curve LiveData. The connection observer
 * added in the constructor is removed in onCleared.
 */
package com.pritarel.smarthome.viewmodel.wp6820;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import c.f.b.a;

import com.pritarel.smarthome.bean.QueryRecordsBean;
import com.pritarel.smarthome.bean.RecentRecordsBean;
import com.pritarel.smarthome.bean.Records6820Table;
import com.pritarel.smarthome.bean.UploadRecordBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.core.util.GsonUtils;
import com.pritarel.smarthome.core.util.LocationHelper;
import com.pritarel.smarthome.core.util.RecordDbHelper;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.core.util.SpUtils;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Response;

public class Activity6820ViewModel extends BaseGatewayViewModel<Records6820Table> {
    private static final String DEBUG_TAG = "Activity6820ViewModel";

    /**
     * Prefix of the shared-preferences key holding the last save time; the device MAC is appended,
     * so each device keeps its own timer.
     */
    private final static String LAST_RECORD_SAVE_TIME = "6820_last_record_save_time_";

    //最近记录
    private final MutableLiveData<RecentRecordsBean> mRecentRecordsLiveData = new MutableLiveData<>();

    //首页曲线数据
    private final MutableLiveData<Map<String, Float>> mHomePageCurveLiveData = new MutableLiveData<>();

    //当前实时数据
    private final MutableLiveData<RealtimeData> mCurrentRealtimeLiveData = new MutableLiveData<>();

    //保存的时间间隔
    private final MutableLiveData<Integer> mSaveIntervalTimeLiveData = new MutableLiveData<>();
    /**
     * Running maximum of the current five-minute window; null means no reading has arrived since
     * the last save.
     */
    private Integer mFiveMinMaxCo2Value;

    /**
     * A decoded realtime reply: the mode byte and the combined two-byte value.
     */
    public static class RealtimeData {
        private int mode; //模式
        private int value; //数值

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

    private final Observer<LiveDataWithState.State> mConnectObserver = this::onConnectStateChanged;

    public Activity6820ViewModel(@NonNull BaseActivity application, DeviceInfo deviceInfo) {
        super(application, deviceInfo);
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        getCurrentBleConnectState().getStateLiveData().observeForever(mConnectObserver);
        deviceConnection();
    }

    /**
     * On Error the recent-records summary is also fetched from the server, while on Success only
     * today's curve is refreshed.
     */
    private void onConnectStateChanged(LiveDataWithState.State state) {
        if (LiveDataWithState.State.Error == state) {
            queryRecentlyRecords();
            queryRecordsToday();
        } else if (LiveDataWithState.State.Success == state) {
            queryRecordsToday();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getCurrentBleConnectState().getStateLiveData().removeObserver(mConnectObserver);
    }

    /**
     * 创建后连接设备 延迟
     */
    private void deviceConnection() {
        // Delays connectBleDevice by 500 ms on the main handler instead of connecting inside the
        // constructor.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                connectBleDevice();
            }
        }, 500);
    }

    @Override
    public boolean uploadHistoryRunnable() {
        // Returns true only when stored rows exist and the upload succeeded. After a successful
        // upload every queried row is deleted, including rows that failed validation and were
        // therefore not uploaded.
        List<Records6820Table> tmpTables = RecordDbHelper.query6820Records(getDeviceMac());
        if (tmpTables != null && !tmpTables.isEmpty()) {
            List<UploadRecordBean> uploadRecordBeanList = createUploadRecordsFromTable(tmpTables);
            //开始上传
            if (uploadRecords(uploadRecordBeanList)) {
                // Refreshes today's curve so it includes the data just uploaded.
                queryRecordsToday();
                //删除已经上传了的数据
                for (Records6820Table table : tmpTables) {
                    RecordDbHelper.delete6820Record(table);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void characteristicChange(String[] realValues) {
        // The base class handles the reply first; here only types 0a, 0d and 0e are decoded
        // further, and any other type is ignored.
        super.characteristicChange(realValues);
        switch (realValues[0]) {
            case "0a":
                handleRealtimeDataReply(realValues);
                break;
            case "0d":
            case "0e":
                handleSaveIntervalTimeReply(realValues);
                break;
        }
    }

    public boolean calibrateOperate() {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0xAD;
        // Each command is a single opcode byte sent through sendDataToDevice. The boolean result
        // comes from that call.
        return sendDataToDevice(bytes);
    }

    public boolean readSaveIntervalTime() {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0xAE;
        return sendDataToDevice(bytes);
    }

    public boolean modifySaveIntervalTime(int newIntervalTime) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0xAF;
        // Only the low eight bits are sent, so the interval must fit 0 to 255; for example 300 &
        // 0xFF sends 44.
        bytes[1] = (byte) (newIntervalTime & 0xFF);
        return sendDataToDevice(bytes);
    }

    @Override
    public void deleteDeviceSuccess() {
        // Clears this device's local records once the device has been removed.
        List<Records6820Table> tmpTables = RecordDbHelper.query6820Records(getDeviceMac());
        if (!isEmpty(tmpTables)) {
            for (Records6820Table table : tmpTables) {
                RecordDbHelper.delete6820Record(table);
            }
        }
    }

    @Override
    public boolean saveRealtimeRecordsToDataBase(String[] realValues) {
        if (realValues == null || TextUtils.isEmpty(getDeviceMac())) {
            return false;
        }
        // Returns false for a null packet, an empty MAC, or a packet that createRecordsTable
        // rejects.
        Records6820Table table = createRecordsTable(realValues);
        if (table == null) {
            return false;
        }
        //发送实时数据包括普通实时数据
        getBleRealtimeLiveData().postValue(table);
        //找出5分钟内最大值
        getMaxUploadData(table);
        // Every valid reading is posted and folded into the window maximum. For readings 800, 950
        // and 700 in one window, the row stored when the window closes carries 950, not the latest
        // value.
        if (computeSaveTime(table)) {
            // The stored row keeps the closing reading's time but the window's maximum value.
            table.setValue(mFiveMinMaxCo2Value);
            getBleSpecialRealtimeDataLive().postValue(table);
            RecordDbHelper.insert6820Record(table);
            //开始统计下一个5分钟内的最大值
            mFiveMinMaxCo2Value = null;
            return true;
        }
        return false;
    }

    /**
     * 找出5分钟内的二氧化碳最大的值
     */
    private void getMaxUploadData(Records6820Table records6820Table) {
        if (mFiveMinMaxCo2Value != null) {
            //比较五分钟内最大的二氧化碳值
            if (records6820Table.getValue() > mFiveMinMaxCo2Value) {
                mFiveMinMaxCo2Value = records6820Table.getValue();
            }
        } else {
            mFiveMinMaxCo2Value = records6820Table.getValue();
        }
    }

    /**
     * 计算保存间隔时间, 距离上次保存不小于五分钟，那么就保存
     */
    @Override
    public boolean computeSaveTime(Records6820Table realtimeRecords) {
        // 上次保存时间
        Object lastTimeObj = SpUtils.get(getApplication(), LAST_RECORD_SAVE_TIME.concat(getDeviceMac()), 0L);
        // Falls back to 0 when the stored value is not a Long. With 0, any real timestamp passes
        // the five-minute test, so the first reading after install is saved.
        long lastTime = lastTimeObj instanceof Long ? ((long) lastTimeObj) : 0L;
        long start = DateUtils.parseTimeMillis(realtimeRecords.getTime(), "yyyy-MM-dd HH:mm:ss");
        //间隔不小于5分钟才保存
        boolean isValidTime = Math.abs(start - lastTime) >= 5 * 60 * 1000;
        if (isValidTime) {
            // The new time is stored only when a save is due, so the window is measured from the
            // last save rather than the last reading.
            SpUtils.put(getApplication(), LAST_RECORD_SAVE_TIME.concat(getDeviceMac()), start);
        }
        return isValidTime;
    }

    /**
     * 解析实时数据回复（模式和数值）
     *
     * @param realValues 回复的数据
     */
    private void handleRealtimeDataReply(String[] realValues) {
        // Needs at least ten hex fields. The mode is at index 7, and indexes 8 and 9 form a
        // big-endian value, so "01" and "f4" give 0x01f4 = 500.
        if (realValues.length >= 10) { //entire length at least 10
            int mode = Integer.parseInt(realValues[7], 16); //模式
            int value = Integer.parseInt(realValues[8].concat(realValues[9]), 16); //数值
            //模式7按模式5处理
            if (mode == 7) {
                mode = 5;
            }
            RealtimeData realtimeData = new RealtimeData(mode, value);
            getCurrentRealtimeLiveData().postValue(realtimeData);
        }
    }

    private void handleSaveIntervalTimeReply(String[] strResults) {
        if (strResults.length >= 2) {
            // The interval is one hex field at index 1, so it is posted as 0 to 255.
            int time = Integer.parseInt(strResults[1], 16); //间隔时间
            getSaveIntervalTimeLiveData().postValue(time);
        }
    }

    /**
     * 把设备回复的数据包解析为记录对象
     * 0a: realValues[8]+realValues[9] 表示二氧化碳的值
     * 0b: realValues[7]+realValues[8] 表示二氧化碳的值
     */
    @Override
    public Records6820Table createRecordsTable(String[] realValues) {
        // Returns null for any other packet type, a packet too short for its type, or a reading
        // that fails checkTableParams. Integer.parseInt throws on a non-hex field instead of
        // returning null.
        switch (realValues[0]) {
            case "0a":
                if (realValues.length >= 10) {
                    Records6820Table table = new Records6820Table();
                    table.setMac(getDeviceMac());
                    table.setTime(getRecordDate(realValues));
                    table.setValue(Integer.parseInt(realValues[8].concat(realValues[9]), 16));
                    if (checkTableParams(table)) {
                        return table;
                    }
                }
                break;
            case "0b":
                if (realValues.length >= 9) {
                    Records6820Table table2 = new Records6820Table();
                    table2.setMac(getDeviceMac());
                    table2.setTime(getRecordDate(realValues));
                    table2.setValue(Integer.parseInt(realValues[7].concat(realValues[8]), 16));
                    if (checkTableParams(table2)) {
                        return table2;
                    }
                }
                break;
        }
        return null;
    }

    private boolean checkTableParams(Records6820Table table) {
        if (table == null) {
            return false;
        }
        boolean isValidTime = DateUtils.isValidDate(table.getTime(), "yyyy-MM-dd HH:mm:ss");
        // Both bounds are exclusive, so 400 and 5000 are rejected, while 401 to 4999 are accepted.
        boolean isValidVal = inRange(400, 5000, table.getValue());
        return isValidTime && isValidVal;
    }

    /**
     * Rows failing validation are skipped. Data type "6" matches the type that addPictureShowData
     * keeps when drawing today's curve.
     */
    public List<UploadRecordBean> createUploadRecordsFromTable(List<Records6820Table> tmpTables) {
        List<UploadRecordBean> list = new ArrayList<>();
        for (Records6820Table table : tmpTables) {
            if (!checkTableParams(table)) {
                continue;
            }
            UploadRecordBean uploadRecordBean = new UploadRecordBean();
            uploadRecordBean.setMac(getDeviceMac());
            uploadRecordBean.setDataType("6");
            uploadRecordBean.setTime(table.getTime());
            uploadRecordBean.setValue(String.valueOf(table.getValue()));
            uploadRecordBean.setTimeZone(DateUtils.getTimeZone(false, false));
            list.add(uploadRecordBean);
        }

        // The location lookup runs only when there is something to upload; an empty list is
        // returned without waiting.
        if (!list.isEmpty()) {
            // Single-element arrays let the anonymous callbacks write results back into this
            // method.
            final String[] longitude = {null};
            final String[] latitude = {null};
            final CountDownLatch latch = new CountDownLatch(1);
            synchronized (latch) {
                LocationHelper locationHelper = new LocationHelper(getApplication(), true) {
                    @Override
                    public void onLocationSuccess(Location location) {
                        longitude[0] = String.valueOf(location.getLongitude());
                        latitude[0] = String.valueOf(location.getLatitude());
                        latch.countDown();
                    }

                    @Override
                    public void onLocationFailed() {
                        latch.countDown();
                    }
                };
                try {
                    // Blocks the calling thread for up to 4000 ms while holding the latch's
                    // monitor, then stops location updates. Whatever coordinates the callbacks
                    // have written by then are used.
                    latch.wait(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                locationHelper.stopLocation();
            }
            if (longitude[0] == null) {
                // When no fix arrived, the coordinates stored under location_longitude and
                // location_latitude are used. A missing value falls back to an empty string.
                longitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_longitude", ""));
            }
            if (latitude[0] == null) {
                latitude[0] = String.valueOf(SpUtils.get(getApplication(), "location_latitude", ""));
            }
            // Every record in one batch gets the same coordinates.
            for (UploadRecordBean bean : list) {
                bean.setLongitude(longitude[0]);
                bean.setLatitude(latitude[0]);
            }
        }

        return list;
    }

    /**
     * 上传历史数据
     */
    public boolean uploadRecords(List<UploadRecordBean> uploadRecords) {
        if (uploadRecords == null || uploadRecords.isEmpty()) {
            return false;
        }

        // The whole batch is serialized into one JSON string for a single request.
        String json = GsonUtils.getInstance().getGson().toJson(uploadRecords);
        Call<DataResponse> call = getNetworkService().uploadRecords(json);
        try {
            // Retrofit's execute is a blocking call, so this method must run off the main thread.
            // It returns true only for an HTTP success whose body reports retCode 0. An
            // IOException yields false.
            Response<DataResponse> r = call.execute();
            if (r.isSuccessful() && r.body().getRetCode() == 0) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    //最近记录
    public MutableLiveData<RecentRecordsBean> getRecentRecordsLiveData() {
        return mRecentRecordsLiveData;
    }

    //首页曲线数据
    public MutableLiveData<Map<String, Float>> getHomePageCurveLiveData() {
        return mHomePageCurveLiveData;
    }

    //获取最新数据
    public MutableLiveData<RealtimeData> getCurrentRealtimeLiveData() {
        return mCurrentRealtimeLiveData;
    }

    public MutableLiveData<Integer> getSaveIntervalTimeLiveData() {
        return mSaveIntervalTimeLiveData;
    }

    /**
     * 查询最近记录
     */
    public void queryRecentlyRecords() {
        String time = DateUtils.getTimeZone(false, false);
        getNetworkService().queryRecentRecords(time, getDeviceMac())
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<DataResponse<RecentRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<RecentRecordsBean> recentRecordsBeanDataResponse) {
                        a.f(DEBUG_TAG, "queryRecentlyRecords:" + recentRecordsBeanDataResponse);
                        if (recentRecordsBeanDataResponse.getRetCode() == 0 && recentRecordsBeanDataResponse.getResult() != null) {
                            // The LiveData is updated only when retCode is 0 and a result is
                            // present. On failure the previous value stays in place.
                            getRecentRecordsLiveData().postValue(recentRecordsBeanDataResponse.getResult());
                        }
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Registers the subscription with the base class's addDisposable, not only
                        // with the observer.
                        addDisposable(d);
                    }
                });
    }


    /**
     * 查询今天的记录
     */
    public void queryRecordsToday() {
        //mac: 设备mac地址
        //timeType: 时间类型，1今天
        //timeZone：时区
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", getDeviceMac());
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        getNetworkService().queryRecords(params).compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<DataResponse<QueryRecordsBean>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBean> queryRecordsBeanDataResponse) {
                        a.f(DEBUG_TAG, "queryRecordsToday:" + queryRecordsBeanDataResponse);
                        if (queryRecordsBeanDataResponse.getRetCode() == 0 && queryRecordsBeanDataResponse.getResult() != null) {
                            // Posts the built map even when it is empty. If the result has a null
                            // records list, the loop below throws.
                            addPictureShowData(queryRecordsBeanDataResponse.getResult().getRecordsList());
                        }
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    private void addPictureShowData(List<QueryRecordsBean.RecordsListBeanX> recordsList) {
        Map<String, Float> results = new LinkedHashMap<>();
        // Only groups of data type 6 with a non-null list contribute points.
        for (QueryRecordsBean.RecordsListBeanX recordsListBeanX : recordsList) {
            if (recordsListBeanX.getDataType() != 6 || recordsListBeanX.getRecordsList() == null) {
                continue;
            }
            List<QueryRecordsBean.RecordsListBeanX.RecordsListBean> recordsList1 = recordsListBeanX.getRecordsList();
            for (QueryRecordsBean.RecordsListBeanX.RecordsListBean recordsListBean : recordsList1) {
                try {
                    //only get HH:mm
                    results.put(recordsListBean.getTime().substring(10, 16), recordsListBean.getValue());
                    // Trimming after each insert keeps the map at 31 entries at most, always the
                    // most recently inserted keys.
                    handleDetailRecordsCount(results, 31); //limit 31
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        getHomePageCurveLiveData().postValue(results);
    }

    private void handleDetailRecordsCount(Map<String, Float> det, int limit) {
        if (det == null || det.isEmpty()) {
            return;
        }
        // The keys are copied so that entries can be removed while iterating. Because the map is a
        // LinkedHashMap, the oldest keys come first and are dropped until the size reaches the
        // limit; with 33 entries and a limit of 31, the first two are removed.
        List<String> keys = new ArrayList<>(det.keySet());
        for (String key : keys) {
            if (det.size() > limit) {
                det.remove(key);
            }
        }
    }


    private boolean inRange(int lo, int high, int value) {
        return lo < value && value < high;
    }
}
