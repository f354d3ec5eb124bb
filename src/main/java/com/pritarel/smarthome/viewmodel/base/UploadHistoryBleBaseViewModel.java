/*
 * Adds local storage and server upload of device records to the BLE view model, with the record
 * and upload types left to subclasses. A measurement reply ("0a") becomes a record that is always
 * shown; it is stored, and starts a silent upload, only when the subclass's computeSaveTime
 * accepts it. A history reply ("0b") is only stored, and an all-zero "ac" reply starts an upload
 * that reports its status. An upload reads unsent records through the subclass, converts and sends
 * them, and deletes the records it read only after the send succeeds. All of this runs on a
 * six-thread pool that onCleared shuts down, and two methods pass device requests on to the API
 * service.
 */
package com.pritarel.smarthome.viewmodel.base;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.lib.util.NetworkUtils;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import io.reactivex.z;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Deprecated
public abstract class UploadHistoryBleBaseViewModel<DbRecordTable, UploadBean> extends BleBaseViewModel {
    public static final String LOG_DEBUG = "UploadHistoryBleBaseViewModel";
    /**
     * Shared by record saving, measurement handling and uploads; it is shut down in onCleared.
     */
    protected ExecutorService executorService = Executors.newFixedThreadPool(6);
    /**
     * Guards the check and set of updateHistory, so two callers cannot both start an upload.
     */
    private final Object uploadHistoryLock = new Object();

    private MutableLiveData<DbRecordTable> mCurrentShowRecordsLiveData = new MutableLiveData<>();

    /**
     * Receives only records that computeSaveTime accepted and that were stored.
     */
    private MutableLiveData<DbRecordTable> mSpecialTimeIntervalLiveData = new MutableLiveData<>();

    /**
     * Gets loading, success or error only from uploads started with ui set to true.
     */
    private LiveDataWithState<Object> mUploadHistoryStatusLiveData = new LiveDataWithState<>();

    public ApiService service = ApiClient.create(ApiService.class);

    public UploadHistoryBleBaseViewModel(BaseActivity activity, String mac) {
        super(activity, mac);
    }

    private void saveRecord(final String[] result) {
        // Skips a null reply, an empty MAC, and any reply the subclass turns into no record.
        if (result == null || TextUtils.isEmpty(getDeviceMac())) {
            return;
        }
        DbRecordTable value = createRecordsTable(result);
        if (value == null) {
            return;
        }
        RecordDbHelper.insert(value);
    }

    @Override
    public void characteristicChange(String[] result) {
        // Runs the base routing first, so its LiveData updates before records are built.
        super.characteristicChange(result);
        switch (result[0]) {
            case "0a": { // 当前测量数据返回
                recordFromMeasure(result);
                break;
            }
            case "0b": { // 历史记录数据返回
                recordFromHistory(result);
                break;
            }
            case "ac": { // 历史记录请求指令返回
                // Compares the text form, so only exactly ["ac","00","00","00","00"] starts an
                // upload; other "ac" replies are ignored.
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(result))) {
                    executeUploadHistoryRunnable(true);
                }
                break;
            }
            default: break;
        }
    }

    public z<DataResponse> deleteEquipment(String mac) {
        return service.deleteEquipment(mac);
    }

    /**
     * Returning true makes a measurement record get stored, posted as a timed record, and start an
     * upload.
     */
    public abstract boolean computeSaveTime(DbRecordTable record);

    public abstract DbRecordTable createRecordsTable(String[] result);

    /**
     * 从未上传的数据中创建上传的数据
     *
     * @param records 从本地读取的数据表
     *
     */
    public abstract List<UploadBean> createUploadRecordsFromTable(List<DbRecordTable> records) throws Exception;

    /**
     * Only one upload runs at a time. A call made while one is running is dropped, not queued, and
     * without a network the call returns before any status is posted, even when ui is true.
     */
    public void executeUploadHistoryRunnable(final boolean ui) {
        synchronized (uploadHistoryLock) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) { // 网络未连接，取消上传
                return;
            }
            if (!updateHistory) {
                updateHistory = true;
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                            List<DbRecordTable> records = readRecordTableFromDatabase();
                            // With nothing to upload, ui callers still get success so their
                            // loading state can end.
                            if (records == null || records.isEmpty()) { // 本地数据库无记录，上传结束
                                if (ui)
                                    mUploadHistoryStatusLiveData.postSuccess();
                                return;
                            }
                            if (ui) mUploadHistoryStatusLiveData.postLoading();
                            List<UploadBean> uploadBeanList = createUploadRecordsFromTable(records);
                            // Deletes only the records read above. On failure they stay in the
                            // database for the next upload.
                            if (uploadRecords(uploadBeanList)) {
                                for(DbRecordTable record : records) {
                                    RecordDbHelper.delete(record);
                                }
                                if (ui) mUploadHistoryStatusLiveData.postSuccess();
                            } else {
                                if (ui) mUploadHistoryStatusLiveData.postError();
                            }
                        } catch (Exception e) {
                            // The error handler is run on the main thread, while the status error
                            // is posted from this worker.
                            getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ResponseObserver.handleError(e);
                                }
                            });
                            if (ui) mUploadHistoryStatusLiveData.postError();
                        } finally {
                            // Runs on every exit, including the early return, so a later call can
                            // start a new upload.
                            updateHistory = false;
                        }
                    }
                });
            }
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
        super.onCleared();
        // Interrupts running tasks, including an upload in its 100 ms sleep.
        executorService.shutdownNow();
    }

    public void recordFromHistory(String[] result) {
        // History records are stored but never posted for display and never start an upload.
        executorService.execute(() -> saveRecord(result));
    }

    protected void recordFromMeasure(final String[] result) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The copy is passed to the subclass in place of the shared reply array.
                String[] dup = Arrays.copyOfRange(result, 0, result.length); // 复制一份
                if (dup == null || TextUtils.isEmpty(getDeviceMac())) {
                    return;
                }
                DbRecordTable value = createRecordsTable(dup);
                if (value == null) {
                    return;
                }
                // Every parsed measurement is shown, whether or not it gets stored.
                mCurrentShowRecordsLiveData.postValue(value);
                if (computeSaveTime(value)) {
                    mSpecialTimeIntervalLiveData.postValue(value);
                    RecordDbHelper.insert(value);
                    // Runs with ui false, so this upload changes no status LiveData.
                    executeUploadHistoryRunnable(false);
                }
            }
        });
    }

    /**
     * 从手机上读取未上传的数据表
     */
    public abstract List<DbRecordTable> readRecordTableFromDatabase();

    public z<DataResponse> updateDeviceName(String mac, String name, String change) {
        // The MAC is sent as "id" and the change text as "describe".
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", mac);
        params.put("name", name);
        params.put("describe", change);
        return service.updateDeviceInfo(params);
    }

    public abstract boolean uploadRecords(List<UploadBean> beans) throws Exception;

    /**
     * Volatile because a pool thread clears it in finally while other threads check it.
     */
    private volatile boolean updateHistory = false;
}
