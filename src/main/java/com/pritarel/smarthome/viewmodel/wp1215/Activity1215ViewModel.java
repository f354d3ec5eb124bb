/*
 * Drives one BLE device identified by mac. It connects through BleConnectHelper, writes
 * single-byte commands and a time-sync frame, and reacts to device notifications in
 * characteristicChange. Record notifications are parsed on a two-thread pool, stored with
 * RecordDbHelper and pushed to observers as an upload bean. When the network is up, a record also
 * schedules uploadRunnable, which sends every stored record for the mac with one location fix and
 * deletes them only after a retCode 0 reply. The updateHistory flag, checked and set under
 * uploadLock, allows at most one upload to be queued or running at a time.
 */
package com.pritarel.smarthome.viewmodel.wp1215;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.pritarel.smarthome.bean.Records1215Table;
import com.pritarel.smarthome.bean.Upload1215RecordBean;
import com.pritarel.smarthome.ble.BleConnectHelper;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.LocationHelper;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.NetworkUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import core.util.log.Logger;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

public class Activity1215ViewModel extends ViewModel implements BleConnectHelper.BleConnectCallback {

    public static final String LOG_DEBUG = "Activity1215ViewModel";

    /**
     * This field is raw-typed, and only its state is ever changed: Loading, Success or Error for
     * the background upload.
     */
    private LiveDataWithState uploadHistoryFlagsLiveData = new LiveDataWithState();
    /**
     * Its value is true after the descriptor write and false while connecting, after a failure or
     * after a disconnect. The state runs Loading, Success or Error alongside it.
     */
    private LiveDataWithState<Boolean> connectBtStatusLiveData = new LiveDataWithState();
    private MutableLiveData<Boolean> syncDeviceTimeLiveData = new MutableLiveData();

    private MutableLiveData<Upload1215RecordBean> newUploadRecordLiveData = new MutableLiveData<>();

    private MutableLiveData<String> deviceName = new MutableLiveData<>();
    private MutableLiveData<Integer> deviceBatteryValueLiveData = new MutableLiveData();

    /**
     * True from the moment saveRecord schedules an upload until the runnable's finally block
     * clears it; volatile because these happen on different pool threads.
     */
    private volatile boolean updateHistory = false;
    /**
     * Both record parsing and uploading run here, so a record can still be saved while an upload
     * is blocked on location or the network.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(2);

    private Runnable uploadRunnable = null;

    private BleConnectHelper bleConnectHelper;
    private Object uploadLock = new Object();
    private Context context;
    /**
     * Upload values always get two decimals and a dot separator whatever the device locale, e.g.
     * 1.5 becomes "1.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
    private String mac;
    private ApiService service;

    /**
     * The model registers itself as the BLE callback but keeps only the application context. The
     * upload runnable is built once here and reused for every upload.
     */
    public Activity1215ViewModel(BaseActivity activity, String mac) {
        bleConnectHelper = new BleConnectHelper(activity);
        bleConnectHelper.registerCallback(this);
        context = activity.getApplicationContext();
        this.mac = mac;
        service = ApiClient.create(ApiService.class);
        initUpdateRunnable();
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" from hex fields 1 to 6 of a record frame, padding each to two
     * digits; e.g. an hour field "17" becomes 23 and a month field "05" becomes "05". It needs at
     * least 7 fields, and a non-hex field throws NumberFormatException.
     */
    private String getRecordDate(String[] data) {
        String resultDate = "";
        DecimalFormat format = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));

        // year
        int year = Integer.valueOf(data[1], 16);
        // The device sends the year as an offset from 2000, the same offset sendTimeInfoDevice
        // subtracts.
        year = year + 2000;
        resultDate = year + "-";

        // month
        long month = Long.valueOf(data[2], 16);
        resultDate += format.format(month) + "-";

        // day
        long day = Long.valueOf(data[3], 16);
        resultDate += format.format(day) + " ";

        // h
        long h = Long.valueOf(data[4], 16);
        resultDate += format.format(h) + ":";

        // min
        long min = Long.valueOf(data[5], 16);
        resultDate += format.format(min) + ":";

        // second
        long second = Long.valueOf(data[6], 16);
        resultDate += format.format(second);

        return resultDate;
    }

    private void initUpdateRunnable() {
        uploadRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads everything stored for this mac, so records from several saveRecord
                    // calls go up together in one request.
                    List<Records1215Table> uploadRecord = RecordDbHelper.getRecords(mac);
                    Logger.log(LOG_DEBUG, "UpdateRunnable");
                    if (uploadRecord != null && !uploadRecord.isEmpty()) {
                        uploadHistoryFlagsLiveData.postLoading();
                        Logger.log(LOG_DEBUG, "UpdateRunnable records size: " + uploadRecord.size());

                        // One-element arrays let the anonymous LocationHelper hand its results
                        // back to this thread.
                        final String[] locationArray = new String[]{null};
                        final String[] longitudeArray = new String[]{null};
                        CountDownLatch latch = new CountDownLatch(1);
                        // The runnable holds the latch's monitor and waits on it for up to 4
                        // seconds before stopping location updates. The arrays are read afterwards
                        // and may still be null.
                        synchronized (latch) {
                            LocationHelper locationHelper = new LocationHelper(context, true) {
                                @Override
                                public void onLocationChanged(Location location) {
                                    longitudeArray[0] = String.valueOf(location.getLongitude());
                                    locationArray[0] = String.valueOf(location.getLatitude());
                                    latch.countDown();
                                }

                                @Override
                                public void onLocationFailed() {
                                    latch.countDown();
                                }
                            };
                            latch.wait(4000L);
                            locationHelper.stop();
                        }

                        // Without a fix, each coordinate falls back to the value stored in
                        // preferences, or the default given to SpUtils.
                        if (longitudeArray[0] == null) {
                            longitudeArray[0] = String.valueOf(SpUtils.get(context, "location_longitude", ""));
                        }
                        if (locationArray[0] == null) {
                            locationArray[0] = String.valueOf(SpUtils.get(context, "location_latitude", ""));
                        }

                        List<Upload1215RecordBean> uploadRecords = new ArrayList<>();
                        Logger.log(LOG_DEBUG, "UpdateRunnable uploadRecord size:" + uploadRecord.size());
                        // All records in one batch share the same coordinates and the current time
                        // zone.
                        for (Records1215Table r : uploadRecord) {
                            Upload1215RecordBean bean = new Upload1215RecordBean();
                            bean.setMac(mac);
                            bean.setLatitude(locationArray[0]);
                            bean.setLongitude(longitudeArray[0]);
                            bean.setTime(r.getDate());

                            float value = r.getValue();
                            // The raw value is clamped to 0..999 and divided by 100, so the sent
                            // value lies between 0.00 and 9.99; e.g. raw 1234 is sent as "9.99"
                            // and raw 256 as "2.56".
                            if (value < 0) {
                                value = 0.0f;
                            } else if (value > 999) {
                                value = 999.0f;
                            }

                            float real = value / 100.0f;
                            bean.setValue(df.format(real));
                            bean.setTimeZone(DateUtils.getTimeZone(false, false));
                            uploadRecords.add(bean);
                        }

                        // upload records
                        if (uploadRecords(uploadRecords)) {
                            //upload success.
                            for (Records1215Table r : uploadRecord) {
                                // Only the rows read at the start are deleted, so a record saved
                                // during the upload is not among them and stays for the next run.
                                RecordDbHelper.delete(r);
                            }
                            uploadHistoryFlagsLiveData.postSuccess();
                            Logger.log(LOG_DEBUG, "UpdateRunnable upload success:" + RecordDbHelper.getRecords(mac).size());
                        } else {
                            // upload failed.
                            uploadHistoryFlagsLiveData.postError();
                            Logger.log(LOG_DEBUG, "UpdateRunnable upload failed");
                        }
                    } else {
                        Logger.log(LOG_DEBUG, "UpdateRunnable records size: 0 ");
                    }
                } catch (Exception e) {
                    // Any exception, including an interrupted wait, reports Error. Records not yet
                    // deleted stay stored for a later attempt.
                    uploadHistoryFlagsLiveData.postError();
                    Logger.log(LOG_DEBUG, "UpdateRunnable error." + e.getMessage());
                } finally {
                    // The flag is cleared on success, failure or an empty table, so the next saved
                    // record can schedule another upload.
                    updateHistory = false;
                }
            }
        };
    }

    private void requestHistoryDeviceInfo() {
        if (bleConnectHelper != null) {
            // Sends the single command byte 0xAC; readHistoryDeviceInfo is the public way to reach
            // it.
            byte[] writeBytes = new byte[]{(byte) 0xAC};
            bleConnectHelper.writeBytes(writeBytes);
        }
    }

    private void saveRecord(String[] data) {
        // Parsing, storage and scheduling happen on the pool rather than in the BLE callback that
        // delivered the frame.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                String[] dataArray = Arrays.copyOfRange(data, 0, data.length);
                Logger.log(LOG_DEBUG, "saveRecord data." + Arrays.toString(dataArray));

                // A frame needs at least 9 fields: the code, six date fields and a two-field
                // value. A shorter frame, or an empty mac, is dropped without notice.
                if (dataArray == null || dataArray.length < 9 || TextUtils.isEmpty(mac)) {
                    return;
                }
                String date = getRecordDate(dataArray);
                // The two value fields are joined high byte first, e.g. "01" and "2c" give 0x012c
                // = 300, which is later shown and sent as "3.00".
                int value = Integer.parseInt(dataArray[7].concat(dataArray[8]), 16);
                Records1215Table records1215Table = new Records1215Table(mac, date, value);
                RecordDbHelper.save(records1215Table);

                // A bean for observers is built at once from the coordinates in preferences,
                // without the location wait the upload uses.
                Upload1215RecordBean bean = new Upload1215RecordBean();
                bean.setMac(mac);
                bean.setLatitude(String.valueOf(SpUtils.get(context, "location_latitude", "")));
                bean.setLongitude(String.valueOf(SpUtils.get(context, "location_longitude", "")));
                bean.setTime(records1215Table.getDate());
                bean.setTimeZone(DateUtils.getTimeZone(false, false));

                // Applies the same 0..999 clamp and /100 scale as the upload runnable.
                double real = records1215Table.getValue();
                if (real < 0) real = 0;
                else if (real > 999) real = 999;

                real = real / 100.0;
                bean.setValue(df.format(real));

                newUploadRecordLiveData.postValue(bean);

                Logger.log(LOG_DEBUG, "saveRecord data size:" + RecordDbHelper.getRecords(mac).size());

                // An upload is scheduled only when a network is available; otherwise the record
                // waits in the database until a later save finds one.
                boolean isNet = NetworkUtils.isNetworkAvailable(context);
                if (isNet) {
                    // Checking and setting the flag under the lock keeps two concurrent saves from
                    // both queuing the runnable.
                    synchronized (uploadLock) {
                        if (!updateHistory) {
                            updateHistory = true;
                            executorService.execute(uploadRunnable);
                        }
                    }
                }
            }
        });
    }

    private void sendTimeInfoDevice() {
        if (bleConnectHelper != null) {
            Calendar instance = Calendar.getInstance();
            // Year goes out as an offset from 2000, which getRecordDate adds back on records.
            int year = instance.get(Calendar.YEAR) - 2000;
            // Calendar.MONTH counts from 0, so +1 gives 1 to 12.
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            int minutes = instance.get(Calendar.MINUTE);
            int second = instance.get(Calendar.SECOND);

            // The frame is 0xAA followed by one byte each for year, month, day, hour, minute and
            // second; every field fits in a byte, and the mask keeps only the low 8 bits.
            byte[] writeBytes = new byte[]{
                    (byte) 0xAA,
                    ((byte) (year & 0xFF)),
                    ((byte) (month & 0xFF)),
                    ((byte) (day & 0xFF)),
                    ((byte) (hour & 0xFF)),
                    ((byte) (minutes & 0xFF)),
                    ((byte) (second & 0xFF))
            };
            bleConnectHelper.writeBytes(writeBytes);
        }
    }

    /**
     * Sends the batch as one JSON string in a blocking Retrofit call on the calling thread. It
     * returns true only for an HTTP success whose body has retCode 0. Empty input, another code or
     * an IOException give false, while other exceptions reach the caller.
     */
    private boolean uploadRecords(List<Upload1215RecordBean> recordBeans) {
        if (recordBeans != null && !recordBeans.isEmpty()) {
            Gson gson = GsonUtils.getInstance().getGson();
            String json = gson.toJson(recordBeans);
            Logger.log(LOG_DEBUG, "uploadRecords json:" + json);
            Call<DataResponse> call = service.uploadRecords1215(json);
            try {
                Response<DataResponse> response = call.execute();
                if (response.isSuccessful()) {
                    DataResponse data = response.body();
                    if (data.getRetCode() == 0) {
                        return true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void characteristicChange(String[] data) {
        // Dispatches on the first field, a lowercase hex code: "0a" and "0b" carry records handed
        // to saveRecord. Every branch publishes with postValue, which works from any thread.
        String code = data[0];
        switch (code) {
            case "0a":
            case "0b":
                saveRecord(data);
                break;
            case "aa"://同步成功
                syncDeviceTimeLiveData.postValue(true);
                break;
            case "ab"://上传电量
                //数据长度2，16进制
                if (data.length == 2) {
                    // A battery frame must have exactly two fields; e.g. "ab","5a" posts 90.
                    int dV = Integer.parseInt(data[1], 16);
                    deviceBatteryValueLiveData.postValue(dV);
                }
                break;
            default:
                break;
        }
    }

    public void clearHistoryDeviceInfo() {
        if (bleConnectHelper != null) {
            // Writes the single byte 0xEE; characteristicChange has no case that tracks a result
            // for it.
            byte[] writeBytes = new byte[]{(byte) 0xEE};
            bleConnectHelper.writeBytes(writeBytes);
        }
    }

    public void connectBle() {
        // Does nothing while already connected. The Loading state is posted and applied later,
        // while the false value is set at once, which needs the main thread.
        if (bleConnectHelper != null && !bleConnectHelper.isConnected()) {
            connectBtStatusLiveData.postLoading();
            connectBtStatusLiveData.setValue(false);
            bleConnectHelper.connect(mac);
        }
    }

    public LiveDataWithState<Boolean> getConnectBleStatusLiveData() {
        return connectBtStatusLiveData;
    }

    public LiveData<Integer> getDeviceBatteryLiveData() {
        return deviceBatteryValueLiveData;
    }

    public MutableLiveData<String> getDeviceName() {
        return deviceName;
    }

    public LiveData<Upload1215RecordBean> getNewUploadRecordLiveData() {
        return newUploadRecordLiveData;
    }

    public LiveData<Boolean> getSyncDeviceTimeLiveData() {
        return syncDeviceTimeLiveData;
    }

    /**
     * Exposes the raw-typed field as LiveDataWithState<Object>; observers use its state, since no
     * value is ever set on it here.
     */
    public LiveDataWithState<Object> getUploadHistoryFlagsLiveData() {
        return uploadHistoryFlagsLiveData;
    }

    @Override
    protected void onCleared() {
        Logger.log(LOG_DEBUG, "onCleared");
        // shutdownNow interrupts a running upload, which then ends through its catch block. Queued
        // saves are dropped before the BLE link is closed.
        executorService.shutdownNow();
        bleConnectHelper.close();
    }

    @Override
    public void onConnectedFail() {
        Logger.log(LOG_DEBUG, "onConnectedFail");
        // setValue is only allowed on the main thread, while the Error state is posted and applied
        // afterwards.
        connectBtStatusLiveData.setValue(false);
        connectBtStatusLiveData.postError();
    }

    @Override
    public void onConnectedSuccess() {
        Logger.log(LOG_DEBUG, "onConnectedSuccess");
        // Connecting alone does not mark the status Success; that waits for writeDescriptor.
        WeekUtils.sync();
    }

    @Override
    public void onDisConnected() {
        Logger.log(LOG_DEBUG, "onDisConnected");
        connectBtStatusLiveData.setValue(false);
        // A disconnect gives the same false value and Error state as a failed connection.
        connectBtStatusLiveData.postError();
    }

    @Override
    public void onMtuChanged(int mtu) {
    }

    public void readDeviceBatteryInfo() {
        if (bleConnectHelper != null) {
            byte[] writeBytes = new byte[]{(byte) 0xAB};
            // Writes 0xAB; an "ab" notification, handled in characteristicChange, posts the
            // battery level.
            bleConnectHelper.writeBytes(writeBytes);
        }
    }

    public void readHistoryDeviceInfo() {
        requestHistoryDeviceInfo();
    }

    public void syncDeviceTime() {
        // Skips silently when not connected, so syncDeviceTimeLiveData then receives nothing.
        if (bleConnectHelper != null && bleConnectHelper.isConnected()) {
            sendTimeInfoDevice();
        }
    }

    @Override
    public void writeDescriptor(BluetoothGatt gatt, String uuid) {
        Logger.log(LOG_DEBUG, "writeDescriptor");
        // The completed descriptor write is treated as the point the link is usable: the value
        // becomes true and the state Success. The gatt and uuid arguments are ignored.
        connectBtStatusLiveData.setValue(true);
        connectBtStatusLiveData.postSuccess();
    }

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
            // Only this class or a subclass gets the (BaseActivity, String) constructor; anything
            // else falls back to NewInstanceFactory. The activity goes to BleConnectHelper, and
            // the model itself keeps only its application context.
            if (Activity1215ViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    //noinspection unchecked
                    return (T) modelClass.getConstructor(BaseActivity.class, String.class).newInstance(activity, mac);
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
            return super.create(modelClass);
        }
    }
}
