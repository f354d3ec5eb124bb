/*
 * Drives a 6933 or 6918P air-quality device over BLE and syncs its data with the server.
 * characteristicChange routes settings replies and warm-status replies into LiveData. Measurement
 * packets go through recordFromMeasure onto the executor, where they are merged into per-interval
 * maxima. Once five minutes separate a packet's time from the last saved time, the merged sample
 * is stored in the database and the base upload runnable starts. For upload, each stored row
 * expands into four UploadRecordBeans stamped with one location fix. mDeviceType chooses 6918P
 * behaviour, which changes upload types, query types and preference keys.
 */
package com.pritarel.smarthome.viewmodel.wp6933;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import common.framework.log.Logger;

import com.pritarel.smarthome.bean.Device6933SettingBean;
import com.pritarel.smarthome.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.bean.Records6933Table;
import com.pritarel.smarthome.bean.UploadRecordBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.core.util.GsonUtils;
import com.pritarel.smarthome.core.util.LocationHelper;
import com.pritarel.smarthome.core.util.RecordDbHelper;
import com.pritarel.smarthome.core.util.SpUtils;
import com.pritarel.smarthome.viewmodel.base.UploadHistoryBleBaseViewModel;

import io.reactivex.z;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import retrofit2.s;

/**
 * Activity6933ViewModel
 * 6933 / 6918P 的ViewModel
 */
public class Activity6933ViewModel extends UploadHistoryBleBaseViewModel<Records6933Table, UploadRecordBean>  {
    public static final String LOG_DEBUG = "Activity6933ViewModel";
    private final String mDeviceType;
    private final MutableLiveData<Device6933SettingBean> settingModelMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the one-byte value from "bc" packets.
     */
    private final MutableLiveData<Integer> deviceWarmStatusLiveData = new MutableLiveData<>();
    /**
     * Accumulates the highest readings seen since the last saved record. It is null when no
     * interval is open.
     */
    private String[] mLastUploadDataArray;
    public Activity6933ViewModel(BaseActivity baseActivity, String deviceMac, String deviceType) {
        super(baseActivity, deviceMac);
        mDeviceType = deviceType;
    }

    public LiveData<Integer> getDeviceWarmStatusLiveData() {
        return deviceWarmStatusLiveData;
    }

    /**
     * 获取6933的设置数据
     * @return LiveData<Device6933SettingBean>
     */
    public LiveData<Device6933SettingBean> getSettingModelLiveData() {
        return settingModelMutableLiveData;
    }

    /**
     * True only for the exact string "6918". Any other type, including null, is handled as 6933.
     */
    public boolean isDevice6918P () {
        return "6918".equals(mDeviceType);
    }

    @Override
    public void characteristicChange(String[] data) {
        // The base class sees the packet first; only then is data[0] read as the command type.
        // Codes other than "0e" and "bc" do nothing here.
        super.characteristicChange(data);
        String commandType = data[0];
        switch (commandType) {
            case "0e":
                parseSettingData(data);
                break;
            case "bc":
                // data[1] is parsed as one hex byte, so "01" posts 1.
                deviceWarmStatusLiveData.postValue(Integer.parseInt(data[1], 16));
                break;
        }
    }

    private void parseSettingData(String[] data) {
        // Needs at least nine elements; shorter packets are dropped without posting. Two-byte
        // fields join their hex strings before parsing, so "01" and "f4" give 0x01f4 = 500.
        if (data != null && data.length > 8) {
            int hchoAlarmStatus = Integer.parseInt(data[1], 16); // 甲醛报警状态   1个字节
            int hchoAlarmValue = Integer.parseInt(data[2].concat(data[3]), 16);//甲醛报警值	  2 个字节	        大端
            int backLightValue = Integer.parseInt(data[4], 16); // 液晶背光亮度 1个字节
            int shutdownTimeValue = Integer.parseInt(data[5].concat(data[6]), 16); // 无人关机时间     2 个字节	大端
            int measureSpeedValue = Integer.parseInt(data[7].concat(data[8]), 16); //检测速度	   2 个字节	大端
            settingModelMutableLiveData.postValue(new Device6933SettingBean(hchoAlarmStatus, hchoAlarmValue, backLightValue, shutdownTimeValue, measureSpeedValue));
        }
    }

    @Override
    public boolean uploadRecords(List<UploadRecordBean> records) throws IOException{
        // Returns false without any network call when the list is null or empty.
        boolean uploadSuccess = false;
        if (records != null && !records.isEmpty()) {
            String json = GsonUtils.getInstance().getGson().toJson(records);
            Logger.log("Activity6933ViewModel", "uploadRecords json:" + json);
            // Uses the same type mapping as queryTodayRecord and queryMostRecentlyRecords: 3 for
            // 6918P, 2 otherwise.
            int uploadType = isDevice6918P() ? 3 : 2;
            s<DataResponse> s6933 = service.uploadRecords(uploadType, json).S();
            // Counts as success only when the g() check passes, a() returns a non-null
            // DataResponse, and its retCode is 0. IOException is declared rather than caught.
            if (s6933.g() && s6933.a() != null) {
                DataResponse response6933 = s6933.a();
                uploadSuccess = response6933.getRetCode() == 0;
            }
        }
        return uploadSuccess;
    }

    @Override
    public List<UploadRecordBean> createUploadRecordsFromTable(List<Records6933Table> recordsTable) throws InterruptedException {
        // Each table row becomes four beans, so 3 rows yield 12 upload records.
        List<UploadRecordBean> uploadRecords = new ArrayList<>();
        for (Records6933Table item : recordsTable) {
            uploadRecords.addAll(createUploadRecordBeansFromRecord(item));
        }

        // A location is looked up only when there is something to upload.
        if (!uploadRecords.isEmpty()) {
            // One-element arrays let the anonymous callback write the coordinates back into this
            // method.
            final String[] latitude = {null};
            final String[] longitude = {null};
            CountDownLatch countDownLatch = new CountDownLatch(1);
            synchronized (countDownLatch) {
                // Both callbacks count the latch down; a failed fix leaves both coordinates null.
                LocationHelper locationHelper = new LocationHelper(getContext(), true) {
                    @Override
                    public void onLocationResult(Location location) {
                        longitude[0] = String.valueOf(location.getLongitude());
                        latitude[0] = String.valueOf(location.getLatitude());
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onLocationFailed() {
                        countDownLatch.countDown();
                    }
                };
                // Blocks the calling thread on the latch's monitor for at most 4000 ms, then stops
                // location updates whether or not a fix arrived.
                countDownLatch.wait(4000);
                locationHelper.stopLocation();
            }
            // 定位失败时使用上次保存的经纬度
            if (longitude[0] == null) {
                // Each coordinate falls back on its own, read from preferences and turned into a
                // string.
                longitude[0] = String.valueOf(SpUtils.get(getContext(), "location_longitude", ""));
            }
            if (latitude[0] == null) {
                latitude[0] = String.valueOf(SpUtils.get(getContext(), "location_latitude", ""));
            }
            // Every record in the batch gets the same coordinates from one lookup.
            for (UploadRecordBean item : uploadRecords) {
                item.setLongitude(longitude[0]);
                item.setLatitude(latitude[0]);
            }
        }
        return uploadRecords;
    }

    /**
     * Always returns four beans that share the row's MAC and time: HCHO with type "5", TVOC with
     * "4", CO2 with "6", and AQI. The AQI code is "1" for 6918P and "14" otherwise. The list from
     * Arrays.asList is fixed-size, and the caller copies it with addAll.
     */
    private List<UploadRecordBean> createUploadRecordBeansFromRecord(Records6933Table records6933Table) {
        UploadRecordBean hchoRecord = new UploadRecordBean("5",
                records6933Table.getMac(), String.valueOf(records6933Table.getHcho())
                , records6933Table.getTime(), getContext());
        UploadRecordBean tvocRecord = new UploadRecordBean("4",
                records6933Table.getMac(), String.valueOf(records6933Table.getTvoc())
                , records6933Table.getTime(), getContext());
        UploadRecordBean co2Record = new UploadRecordBean("6",
                records6933Table.getMac(), String.valueOf(records6933Table.getCo2())
                , records6933Table.getTime(), getContext());
        if (isDevice6918P()) {
            UploadRecordBean aqiRecord = new UploadRecordBean("1",
                    records6933Table.getMac(), String.valueOf(records6933Table.getAqi())
                    , records6933Table.getTime(), getContext());
            return Arrays.asList(hchoRecord, tvocRecord, co2Record, aqiRecord);
        } else {
            UploadRecordBean aqiRecord = new UploadRecordBean("14",
                    records6933Table.getMac(), String.valueOf(records6933Table.getAqi())
                    , records6933Table.getTime(), getContext());
            return Arrays.asList(hchoRecord, tvocRecord, co2Record, aqiRecord);
        }
    }

    @Override
    public List<Records6933Table> readRecordTableFromDatabase() {
        // Rows are selected by this device's MAC.
        return RecordDbHelper.queryRecords6933(getDeviceMac());
    }

    public boolean readDeviceWarmStatus() {
        // Returns sendDataToDevice's result directly; unlike writeDeviceSettings, no connection
        // check is made here.
        return sendDataToDevice(new byte[]{-68});
    }

    /**
     * 读取6933的设置
     */
    public boolean readDeviceSettings() {
        return sendDataToDevice(new byte[]{-80, 1});
    }

    /**
     * 写入数据到设备
     * @param deviceSettingBean 6933 设置数据
     */
    public boolean writeDeviceSettings(Device6933SettingBean deviceSettingBean) {
        // Returns false without sending when the device is not connected.
        boolean success = false;
        if (isConnected()) {
            // Nine bytes in the order parseSettingData reads: status, alarm value high/low,
            // backlight, shutdown time high/low, speed high/low. For example, an alarm value of
            // 500 is sent as 0x01 then 0xF4, and bits above the low 16 are dropped.
            byte[] command = new byte[9];
            command[0] = -82;
            command[1] = (byte) (deviceSettingBean.getHchoAlarmStatus() & 0xFF);//甲醛报警状态
            command[2] = (byte) ((deviceSettingBean.getHchoAlarmValue() >>> 8) & 0xFF);//甲醛报警值
            command[3] = (byte) (deviceSettingBean.getHchoAlarmValue() & 0xFF);
            command[4] = (byte) (deviceSettingBean.getBackLightValue() & 0xFF);//液晶背光亮度
            command[5] = (byte) ((deviceSettingBean.getShutdownTimeValue() >>> 8) & 0xFF);//无人关机时间
            command[6] = (byte) (deviceSettingBean.getShutdownTimeValue() & 0xFF);//无人关机时间
            command[7] = (byte) ((deviceSettingBean.getMeasureSpeedValue() >>> 8) & 0xFF);//检测速度
            command[8] = (byte) (deviceSettingBean.getMeasureSpeedValue() & 0xFF);//检测速度
            success = sendDataToDevice(command);
        }
        return success;
    }

    public z<DataResponse<Device6933SettingBean>> queryDevice6933Setting(String deviceMac) {
        return service.queryDevice6933Setting(deviceMac);
    }

    /**
     *  更新6933 的修改数据
     * @param deviceSettingBean 6933 设备设置
     * @return 上传服务器
     */
    public z<DataResponse> updateDevice6933Setting(Device6933SettingBean deviceSettingBean) {
        // Maps bean fields to server keys; measure speed is sent as saveInterval and shutdown time
        // as unattendedTime.
        Map<String, Object> params = new HashMap<>();
        params.put("id", deviceSettingBean.getDeviceId());
        params.put("name", deviceSettingBean.getDeviceName());
        params.put("isOpenAlarm", deviceSettingBean.getHchoAlarmStatus());
        params.put("hchoAlarmValue", deviceSettingBean.getHchoAlarmValue());
        params.put("backlightBrightness", deviceSettingBean.getBackLightValue());
        params.put("unattendedTime", deviceSettingBean.getShutdownTimeValue());
        params.put("saveInterval", deviceSettingBean.getMeasureSpeedValue());
        return service.updateDevice6933Setting(params);
    }

    public z<DataResponse<QueryIntelligentRecordsBean>> queryTodayRecord() {
        // Sends the MAC, timeType 1 and the device's time zone, with type set by the 3/2 device
        // mapping.
        Map<String, Object> params = new HashMap<>(3);
        params.put("mac", getDeviceMac());
        params.put("timeType", 1);
        params.put("timeZone", DateUtils.getTimeZone(false, false));
        if (isDevice6918P()) {
            params.put("type", 3);
        } else {
            params.put("type", 2);
        }
        return service.queryIntelligentRecords(params);
    }

    public z<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyRecords() {
        String recordsType = isDevice6918P() ? String.valueOf(3) : String.valueOf(2);
        String mac = getDeviceMac();
        String timeZone = DateUtils.getTimeZone(false, false);
        return service.queryMostRecentlyRecords(recordsType, timeZone, mac);
    }

    @Override
    protected void recordFromMeasure(String[] data) {
        // Parsing, posting and any database write run on executorService, off the thread that
        // delivered the packet.
        executorService.execute(() -> handleMeasureData(data));
    }

    private void handleMeasureData(String[] data) {
        // Packets are ignored when data is null or the device MAC is empty.
        if (data != null && !TextUtils.isEmpty(getDeviceMac())) {
            Records6933Table records6933Table = createRecordsTable(data);
            // The live reading is posted for every packet, whether or not it is later saved.
            getCurrentShowRecordsLiveData().postValue(records6933Table);
            uploadMeasureData(data);
        }
    }

    @Override
    public Records6933Table createRecordsTable(String[] data) {
        float hcho, tvoc;
        int co2, aqi, aqiLevel;
        // Packets longer than 15 elements carry a two-byte AQI at 13-14 and the level at 15.
        // Shorter ones carry a one-byte AQI at 13 and the level at 14, so at least 15 elements are
        // needed either way.
        if (data.length > 15) {
            hcho = Integer.parseInt(data[7].concat(data[8]), 16);//甲醛值
            tvoc = Integer.parseInt(data[9].concat(data[10]), 16);//TVOC值
            co2 = Integer.parseInt(data[11].concat(data[12]), 16);//CO2值
            aqi = Integer.parseInt(data[13].concat(data[14]), 16);//AQI值
            aqiLevel = Integer.parseInt(data[15], 16);
        } else {
            hcho = Integer.parseInt(data[7].concat(data[8]), 16);//甲醛值
            tvoc = Integer.parseInt(data[9].concat(data[10]), 16);//TVOC值
            co2 = Integer.parseInt(data[11].concat(data[12]), 16);//CO2值
            aqi = Integer.parseInt(data[13], 16);//AQI值
            aqiLevel = Integer.parseInt(data[14], 16);
        }
        // 16383 为无效值
        if (hcho == 16383.0F) {
            hcho = 0;
        }
        if (tvoc == 16383.0F) {
            tvoc = 0;
        }
        // CO2 readings below 400 are raised to 400.
        if (co2 < 400) {
            co2 = 400;
        }
        Records6933Table recordsModel = new Records6933Table();
        recordsModel.setMac(getDeviceMac());
        recordsModel.setTime(getRecordDate(data));
        // Raw HCHO and TVOC are divided by 1000: "00","7b" parses to 123 and is stored as 0.123.
        recordsModel.setHcho(hcho / 1000f);
        recordsModel.setTvoc(tvoc / 1000f);
        recordsModel.setCo2(co2);
        recordsModel.setAqi(aqi);
        recordsModel.setAqiLevel(aqiLevel);
        return recordsModel;
    }

    /**
     * 判断时间间隔， 是否上传
     * @param recordsModel 测量数据
     * @return true 上传， false 过滤掉
     */
    @Override
    public synchronized boolean computeSaveTime(Records6933Table recordsModel) {
        // Compares using the record's own time string, not the wall clock.
        return computeSaveTime(recordsModel.getTime());
    }

    private boolean computeSaveTime(String time) {
        String preferenceName;
        if (isDevice6918P()) {
            // The key combines device type and MAC, so each device keeps its own last save time.
            preferenceName = "6918P_last_record_save_time_" + getDeviceMac();
        } else {
            preferenceName = "6933_last_record_save_time_" + getDeviceMac();
        }
        // A missing key reads as 0L, so a device's first record with a current time passes.
        long lastTime = (long) SpUtils.get(getContext(), preferenceName, 0L);
        long nowTime = DateUtils.parseToMillis(time, "yyyy-MM-dd HH:mm:ss");
        // 间隔至少 5 分钟
        boolean commit = Math.abs(nowTime - lastTime) >= 300000L;
        if (commit) {
            // The time is stored only on commit, so skipped packets don't move the window forward.
            SpUtils.put(getContext(), preferenceName, nowTime);
        }
        return commit;
    }

    private synchronized void uploadMeasureData(String[] data) {
        // Merging comes first, so the packet that closes the interval also competes for the
        // maxima.
        getMaxUploadData(data);
        boolean commit = computeSaveTime(createRecordsTable(data));
        if (commit) {
            // Elements 1 to 6 come from the newest packet, while elements 7 onward keep the
            // interval maxima.
            for (int i = 1; i < 7; i++) {
                mLastUploadDataArray[i] = data[i];
            }
            Records6933Table recordsTable = createRecordsTable(mLastUploadDataArray);
            // Cleared so that the next packet opens a new interval.
            mLastUploadDataArray = null;
            getSpecialTimeIntervalLiveData().postValue(recordsTable);
            RecordDbHelper.insertRecord6933(recordsTable);
            // The base-class upload runs only after the row has been inserted.
            executeUploadHistoryRunnable(false);
        }
    }

    /**
     * 保留上传间隔内各项测量值的最大值
     */
    private void getMaxUploadData(String[] uploadData) {
        int hchoNew, tvocNew, co2New, aqiNew, hchoOld, tvocOld, co2Old ,aqiOld;
        // On the first packet its array itself becomes the accumulator, with no copy, so later
        // merges write into that same array.
        if (mLastUploadDataArray != null) {
            // The new packet's length decides the layout used to read both arrays.
            if (uploadData.length > 15) {
                hchoNew = Integer.parseInt(uploadData[7].concat(uploadData[8]), 16);//甲醛值
                tvocNew = Integer.parseInt(uploadData[9].concat(uploadData[10]), 16);//TVOC值
                co2New = Integer.parseInt(uploadData[11].concat(uploadData[12]), 16);//CO2值
                aqiNew = Integer.parseInt(uploadData[13].concat(uploadData[14]), 16);//AQI值
                hchoOld = Integer.parseInt(mLastUploadDataArray[7].concat(mLastUploadDataArray[8]), 16);//甲醛值
                tvocOld = Integer.parseInt(mLastUploadDataArray[9].concat(mLastUploadDataArray[10]), 16);//TVOC值
                co2Old = Integer.parseInt(mLastUploadDataArray[11].concat(mLastUploadDataArray[12]), 16);//CO2值
                aqiOld = Integer.parseInt(mLastUploadDataArray[13].concat(mLastUploadDataArray[14]), 16);//AQI值
                // Each field keeps its larger value by copying the raw hex pair. An old "00","64"
                // (100) against a new "00","c8" (200) takes the new pair, and ties keep the old
                // one.
                if (hchoNew > hchoOld) {
                    mLastUploadDataArray[7] = uploadData[7];
                    mLastUploadDataArray[8] = uploadData[8];
                }
                if (tvocNew > tvocOld) {
                    mLastUploadDataArray[9] = uploadData[9];
                    mLastUploadDataArray[10] = uploadData[10];
                }
                if (co2New > co2Old) {
                    mLastUploadDataArray[11] = uploadData[11];
                    mLastUploadDataArray[12] = uploadData[12];
                }
                if (aqiNew > aqiOld) {
                    mLastUploadDataArray[13] = uploadData[13];
                    mLastUploadDataArray[14] = uploadData[14];
                }

            } else {
                hchoNew = Integer.parseInt(uploadData[7].concat(uploadData[8]), 16);//甲醛值
                tvocNew = Integer.parseInt(uploadData[9].concat(uploadData[10]), 16);//TVOC值
                co2New = Integer.parseInt(uploadData[11].concat(uploadData[12]), 16);//CO2值
                aqiNew = Integer.parseInt(uploadData[13], 16);//AQI值
                hchoOld = Integer.parseInt(mLastUploadDataArray[7].concat(mLastUploadDataArray[8]), 16);//甲醛值
                tvocOld = Integer.parseInt(mLastUploadDataArray[9].concat(mLastUploadDataArray[10]), 16);//TVOC值
                co2Old = Integer.parseInt(mLastUploadDataArray[11].concat(mLastUploadDataArray[12]), 16);//CO2值
                aqiOld = Integer.parseInt(mLastUploadDataArray[13], 16);//AQI值
                if (hchoNew > hchoOld) {
                    mLastUploadDataArray[7] = uploadData[7];
                    mLastUploadDataArray[8] = uploadData[8];
                }
                if (tvocNew > tvocOld) {
                    mLastUploadDataArray[9] = uploadData[9];
                    mLastUploadDataArray[10] = uploadData[10];
                }
                if (co2New > co2Old) {
                    mLastUploadDataArray[11] = uploadData[11];
                    mLastUploadDataArray[12] = uploadData[12];
                }
                if (aqiNew > aqiOld) {
                    mLastUploadDataArray[13] = uploadData[13];
                }
            }
        } else {
            mLastUploadDataArray = uploadData;
        }
    }

    /**
     * Passes the activity, MAC and device type into the ViewModel, which has no no-argument
     * constructor.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private BaseActivity activity;
        private String mac;
        private String deviceType;
        public Factory(BaseActivity baseActivity, String mac, String deviceType) {
            this.activity = baseActivity;
            this.mac = mac;
            this.deviceType = deviceType;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class or subclass must declare a public (BaseActivity, String, String)
            // constructor. Any reflection failure is rethrown as a RuntimeException naming the
            // class.
            if (Activity6933ViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(BaseActivity.class, String.class, String.class).newInstance(activity, mac, deviceType);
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
            // Classes outside this hierarchy go to NewInstanceFactory.
            return super.create(modelClass);
        }
    }




}
