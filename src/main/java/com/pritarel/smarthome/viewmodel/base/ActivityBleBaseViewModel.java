/*
 * Base for device screens that receive Bluetooth messages, turn them into database rows of the
 * subclass's record type, and store them. characteristicChange dispatches on the first message
 * field. Live readings go through a six-thread pool, are posted for display, and are saved only
 * when computeSaveTime allows; history rows are saved unconditionally on a single thread. The
 * end-of-history message is queued on that same thread, so readHistoryOver and the upload-status
 * post run after every history row received before it. Subclasses supply createRecordsTable,
 * computeSaveTime and readHistoryOver.
 */
package com.pritarel.smarthome.viewmodel.base;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.lib.util.RecordDbHelper;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.viewmodel.DbQueryHelper;

import io.reactivex.z;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ActivityBleBaseViewModel<DbRecordTable> extends BleBaseViewModel {

    /**
     * Latest live record, posted for every live message whether or not it is saved. postValue from
     * worker threads is delivered on the main thread, and only the latest pending value arrives if
     * several are posted at once.
     */
    private MutableLiveData<DbRecordTable> mCurrentShowRecordsLiveData = new MutableLiveData<>();

    /**
     * Live records that passed computeSaveTime and were saved.
     */
    private MutableLiveData<DbRecordTable> mSpecialTimeIntervalLiveData = new MutableLiveData<>();

    /**
     * Set to true once the end-of-history message has been handled.
     */
    private MutableLiveData<Boolean> mUploadHistoryStatusLiveData = new MutableLiveData<>();

    public ApiService service;

    /**
     * Pool for live readings and executeRunnable tasks; with six threads, live records may be
     * built and posted out of arrival order.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(6);

    /**
     * History rows and the end-of-history action run here in arrival order.
     */
    private ExecutorService historyExecutor = Executors.newSingleThreadExecutor();

    public ActivityBleBaseViewModel(BaseActivity activity, String deviceMac) {
        super(activity, deviceMac);
        service = ApiClient.createService(ApiService.class);
    }

    /**
     * 清空某个表的具体某个设备的所有数据
     *
     * @param table    表
     * @param deviceId 设备
     */
    public static <T> void clearDeviceTableRecords(Class<T> table, String deviceId, String userId, String relativeStoreLastTimeSpUtilsKey) {
        // Resets the stored last-save time to 0 under the key prefix plus device id, then deletes
        // the device's rows for the user. For example, prefix "lastTime" and device "d1" give the
        // key "lastTimed1".
        SpUtils.putLong(AppContext.getInstance(), relativeStoreLastTimeSpUtilsKey.concat(deviceId), 0);
        DbQueryHelper.deleteRecords(table, deviceId, userId);
    }

    /**
     * 历史数据直接保存，不会受到保存间隔时间的限制
     */
    private void recordFromHistory(String[] rawMsg) {
        historyExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Skipped when the message is null or the device MAC is empty; a null record from
                // createRecordsTable is also skipped below.
                if (rawMsg == null || TextUtils.isEmpty(getDeviceMac())) {
                    return;
                }
                DbRecordTable recordsTable = createRecordsTable(rawMsg);
                if (recordsTable == null) {
                    return;
                }
                RecordDbHelper.saveRecord(recordsTable);
            }
        });
    }

    /**
     * 通过蓝牙直接获取的数据，会受到设定的时间间隔限制保存进去
     */
    private void recordFromMeasure(String[] rawMsg) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (rawMsg == null || TextUtils.isEmpty(getDeviceMac())) {
                    return;
                }

                DbRecordTable recordsTable = createRecordsTable(rawMsg);

                mCurrentShowRecordsLiveData.postValue(recordsTable);

                // The subclass alone decides whether this reading is saved, so any interval rule
                // lives in computeSaveTime.
                if (computeSaveTime(recordsTable)) {
                    mSpecialTimeIntervalLiveData.postValue(recordsTable);
                    RecordDbHelper.saveRecord(recordsTable);
                }

            }
        });

    }

    /**
     * 根据蓝牙返回的数据,创建数据库记录
     */
    public abstract DbRecordTable createRecordsTable(String[] rawMsg);

    /**
     * 在收到蓝牙发送来的数据时直接回调
     */
    @Override
    public void characteristicChange(String[] msg) {
        super.characteristicChange(msg);
        // msg must be non-null with at least one element; first values other than these three are
        // ignored.
        switch (msg[0]) {
            case "0a":
                // 实时数据
                recordFromMeasure(msg);
                break;
            case "0b":
                recordFromHistory(msg);
                // 历史数据
                break;
            case "ac":
                // 历史数据读取结束
                if ("[ac, 00, 00, 00, 00]".equals(Arrays.toString(msg))) {
                    // Queued on the history thread so it runs after the history rows already
                    // queued there.
                    historyExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            readHistoryOver();
                            mUploadHistoryStatusLiveData.postValue(true);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 读取历史记录结束后回调
     */
    public abstract void readHistoryOver();


    /**
     * true 表示保存，false 表示不保存
     */
    public abstract boolean computeSaveTime(DbRecordTable tables);

    public LiveData<DbRecordTable> getCurrentShowRecordsLiveData() {
        return mCurrentShowRecordsLiveData;
    }

    public LiveData<Boolean> getHistoryUploadLiveData() {
        return mUploadHistoryStatusLiveData;
    }

    public LiveData<DbRecordTable> getSpecialTimeIntervalLiveData() {
        return mSpecialTimeIntervalLiveData;
    }

    public z<DataResponse> updateDeviceName(String id,String name, String introduction) {
        // Request keys are id, name and describe, with the introduction sent under describe.
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", id);
        params.put("name", name);
        params.put("describe", introduction);
        return service.updateDevice(params);
    }

    public z<DataResponse> deleteEquipment(String id) {
        return service.deleteDevice(id);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets queued tasks finish but rejects new ones with RejectedExecutionException,
        // so messages arriving after clearing are not accepted.
        executorService.shutdown();
        historyExecutor.shutdown();
    }

    /**
     * Runs the task on the shared six-thread pool, alongside live-reading work.
     */
    public void executeRunnable(Runnable runnable) {
        executorService.execute(runnable);
    }
}
