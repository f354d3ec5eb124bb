/*
 * Extends the BLE view model to save device records locally and upload them to a server. Frames
 * starting "0a" (live measurement) and "0b" (history entry) are turned into records by the
 * subclass on a six-thread pool. An "ac" frame followed by four "00" tokens, or a measurement that
 * computeSaveTime accepts, starts an upload. The upload reads stored records, converts them, calls
 * uploadRecords, deletes the local rows on success and reports progress through
 * mUploadHistoryStatusLiveData. A lock and the volatile updateHistory flag let only one upload run
 * at a time, and onCleared stops the pool before releasing the connection.
 */
package com.pritarel.smarthome.core.viewmodel.base;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import app.air.api.AirApi;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 由子类定义具体的数据表类型和上传类型
 *
 * @param <DbRecordTable> 数据库中的数据表类型
 * @param <UploadBean>    上传到服务器的实体类
 */
@Deprecated
public abstract class UploadHistoryBleBaseViewModel<DbRecordTable, UploadBean> extends BleBaseViewModel {
    public static final String LOG_DEBUG = "UploadHistoryBleBaseViewModel";
    protected ExecutorService executorService;
    /**
     * 当前测量得到的记录
     */
    private MutableLiveData<DbRecordTable> mCurrentShowRecordsLiveData = new MutableLiveData<>();
    /**
     * 特殊时间段
     */
    private MutableLiveData<DbRecordTable> mSpecialTimeIntervalLiveData = new MutableLiveData<>();
    /**
     * 历史数据的上传状态
     */
    private LiveDataWithState<Object> mUploadHistoryStatusLiveData = new LiveDataWithState<>();

    private final Object uploadHistoryLock = new Object();
    /**
     * Set under the lock and cleared in the worker's finally block; a request made while an upload
     * is running is dropped, not queued.
     */
    private volatile boolean updateHistory = false;
    public AirApi service;

    public UploadHistoryBleBaseViewModel(BaseActivity activity, String mac) {
        super(activity, mac);
        // With six threads, record tasks can run concurrently, so records may be saved in a
        // different order from their arrival.
        executorService = Executors.newFixedThreadPool(6);
        service = RetrofitClient.getApiService();
    }

    @Override
    public void characteristicChange(String[] strings) {
        // The base handling runs first, so its LiveData updates precede record processing.
        super.characteristicChange(strings);
        switch (strings[0]) {
            case "0a":
                recordFromMeasure(strings);
                break;
            case "0b":
                recordFromHistory(strings);
                break;
            case BleProtocolConstants.TAG_AC:
                // 历史记录传输结束，上传历史记录。
                if (Arrays.toString(strings).equals("[ac, 00, 00, 00, 00]")) {
                    executeUploadHistoryRunnable(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断该条记录是否需要保存
     */
    public abstract boolean computeSaveTime(DbRecordTable dbRecordTable);

    /**
     * 根据接收到的数据来保存到数据库中去
     */
    public abstract DbRecordTable createRecordsTable(String[] strings);

    public abstract List<UploadBean> createUploadRecordsFromTable(List<DbRecordTable> dbRecordTables) throws Exception;

    public Observable<DataResponse> deleteEquipment(String mac) {
        return service.deleteEquipment(mac, getHttpRequestTag());
    }

    /**
     * 将数据库中的历史记录上传到服务器，上传成功后删除本地记录
     *
     * @param isHttpRequestImmediately 未在方法中使用；上传任务总会先等待1s再执行。
     */
    public void executeUploadHistoryRunnable(boolean isHttpRequestImmediately) {
        synchronized (uploadHistoryLock) {
            // Without a network, it returns before setting the flag, so a later call can still
            // start an upload.
            if (!NetworkUtils.isNetworkAvailable(getContext()) || updateHistory) {
                return;
            }
            updateHistory = true;
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // shutdownNow interrupts this sleep; the InterruptedException is caught
                        // below and posted as an error.
                        Thread.sleep(1000);
                        List<DbRecordTable> deviceCommunicateRecords = readRecordTableFromDatabase();
                        // An empty table is reported as success without ever posting loading.
                        if (deviceCommunicateRecords == null || deviceCommunicateRecords.isEmpty()) {
                            mUploadHistoryStatusLiveData.postSuccess();
                            return;
                        }

                        mUploadHistoryStatusLiveData.postLoading();
                        List<UploadBean> deviceCommunicateDtos = createUploadRecordsFromTable(deviceCommunicateRecords);
                        boolean uploadStatus = uploadRecords(deviceCommunicateDtos);

                        if (uploadStatus) {
                            // Rows are deleted only after uploadRecords returns true; after a
                            // failure they remain for the next attempt.
                            for (DbRecordTable dbRecordTable : deviceCommunicateRecords) {
                                RecordQueryUtils.deleteRecord(dbRecordTable);
                            }
                            mUploadHistoryStatusLiveData.postSuccess();
                        } else {
                            mUploadHistoryStatusLiveData.postError();
                        }
                    } catch (Exception e) {
                        // The global error handler runs on the main thread; the error status is
                        // posted from this worker.
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                NetworkObserver.handleGlobalError(e);
                            }
                        });
                        mUploadHistoryStatusLiveData.postError();
                    } finally {
                        // Runs on every exit, including the early return for an empty table, so
                        // later uploads are not blocked.
                        updateHistory = false;
                    }
                }
            });
        }
    }

    public MutableLiveData<DbRecordTable> getCurrentShowRecordsLiveData() {
        return mCurrentShowRecordsLiveData;
    }

    public MutableLiveData<DbRecordTable> getSpecialTimeIntervalLiveData() {
        return mSpecialTimeIntervalLiveData;
    }

    public LiveDataWithState<Object> getUploadHistoryStateLiveData() {
        return mUploadHistoryStatusLiveData;
    }

    @Override
    protected void onCleared() {

        // 当前的线程池中不在进行任务调度
        executorService.shutdownNow();

        super.onCleared();
    }

    /**
     * 由子类从数据库中读取需要上传的记录。
     */
    public abstract List<DbRecordTable> readRecordTableFromDatabase();

    /**
     * 历史数据记录中的每一条数据
     */
    public void recordFromHistory(String[] params) {
        executorService.execute(() -> {
            if (params == null || TextUtils.isEmpty(getDeviceMac())) {
                return;
            }
            DbRecordTable dbRecordTable = createRecordsTable(params);
            if (dbRecordTable == null) {
                return;
            }
            RecordQueryUtils.saveRecord(dbRecordTable);
        });
    }

    /**
     * 通过蓝牙传过来的数据处理设备接收到的数据
     */
    protected void recordFromMeasure(String[] params) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The copy is made when the task runs, not when it is queued.
                String[] copy = Arrays.copyOfRange(params, 0, params.length);
                if (copy == null || TextUtils.isEmpty(getDeviceMac())) {
                    return;
                }
                DbRecordTable dbRecordTable = createRecordsTable(copy);
                if (dbRecordTable == null) {
                    return;
                }
                // Every parsed measurement is shown, but only those computeSaveTime accepts are
                // saved, posted as special and uploaded.
                mCurrentShowRecordsLiveData.postValue(dbRecordTable);
                boolean isSpecialTime = computeSaveTime(dbRecordTable);
                if (isSpecialTime) {
                    mSpecialTimeIntervalLiveData.postValue(dbRecordTable);
                    RecordQueryUtils.saveRecord(dbRecordTable);
                    // Dropped if an upload is already running; the saved record then waits for the
                    // next upload.
                    executeUploadHistoryRunnable(false);
                }
            }
        });
    }

    public Observable<DataResponse> updateDeviceName(String mac, String deviceName, String desc) {
        Map<String, Object> map = new HashMap<>(3);
        // The MAC is sent to the server as the equipment id.
        map.put("id", mac);
        map.put("name", deviceName);
        map.put("describe", desc);
        return service.updateEquipment(map, getHttpRequestTag());
    }

    public abstract boolean uploadRecords(List<UploadBean> list) throws Exception;
}
