/*
 * Base view model for BLE devices that turns incoming characteristic data into database records of
 * the subclass's DbRecordTable type. Arrays starting with "0a" are live measurements: they are
 * posted for display and saved only when computeSaveTime approves. Arrays starting with "0b" are
 * saved as history on a six-thread pool. An exact "ac, 00, 00, 00, 00" marker waits for those
 * saves, then calls readHistoryOver and posts true. The class also wraps the device delete and
 * rename API calls and a dialog helper, and shuts the pool down in onCleared.
 */
package com.pritarel.smarthome.core.viewmodel.base;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.air.api.AirApi;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RecordQueryUtils;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.RecordQueryHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class ActivityBleBaseViewModel<DbRecordTable> extends BleBaseViewModel{
    private MutableLiveData<DbRecordTable> mCurrentShowRecordsLiveData = new MutableLiveData<>();
    private MutableLiveData<DbRecordTable> mSpecialTimeIntervalLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mUploadHistoryStatusLiveData = new MutableLiveData<>();

    /**
     * Six worker threads run measurement handling, history saves, the end-marker wait and anything
     * passed to executeRunnable, so these tasks may finish in any order relative to each other.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(6);

    /**
     * History save tasks not yet awaited by an end marker.
     */
    private final List<Future<?>> mPendingHistory = Collections.synchronizedList(new ArrayList<Future<?>>());

    public AirApi service = RetrofitClient.getApiService();

    /**
     * 清空设备的数据库记录表
     * @param clz 数据表（类）
     * @param mac 设备mac
     * @param columnName 保存mac的列名
     * @param typePrefix 偏好设置键的前缀
     * @param <T> 数据表类型
     */
    public static <T> void clearDeviceTableRecords(Class<T> clz,String mac, String columnName,String typePrefix){
        // Resets the preference keyed by typePrefix followed by the mac to 0, then deletes every
        // row whose columnName equals the mac.
        PrefsUtils.putDataPref(AppContext.getInstance(), typePrefix.concat(mac), 0L);
        RecordQueryHelper.deleteRecordsByValue(clz, mac,columnName);
    }

    public ActivityBleBaseViewModel(BaseActivity mBaseActivity, String mTag) {
        super(mBaseActivity,mTag);
    }

    /**
     * 获取实时显示的记录表
     */
    public LiveData<DbRecordTable> getCurrentShowRecordsLiveData(){
        return mCurrentShowRecordsLiveData;
    }

    public LiveData<DbRecordTable> getSpecialTimeIntervalLiveData(){
        return mSpecialTimeIntervalLiveData;
    }

    /**
     * 获取历史数据上传的状态
     */
    public LiveData<Boolean> getHistoryUploadLiveData(){
        return mUploadHistoryStatusLiveData;
    }

    /**
     * 设备连接后接收数据
     * @param stringArray 接收到的数据
     */
    @Override
    public void characteristicChange(String[] stringArray) {
        super.characteristicChange(stringArray);

        // 主命令
        String mainCommand = stringArray[0];
        // Only the first element picks the branch, so stringArray must hold at least one item;
        // other commands reach only the superclass.
        switch (mainCommand){
            case "ac":
                // 历史数据结束标识
                if("[ac, 00, 00, 00, 00]".equals(Arrays.toString(stringArray))){
                    final List<Future<?>> pending;
                    // The list is copied and cleared under its own lock, so history that arrives
                    // after the marker starts a new batch instead of being awaited here.
                    synchronized (mPendingHistory) {
                        pending = new ArrayList<>(mPendingHistory);
                        mPendingHistory.clear();
                    }
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            for (Future<?> future : pending) {
                                try {
                                    // The wait runs on a pool thread, so the BLE callback is not
                                    // blocked. A failed save surfaces as an ExecutionException,
                                    // which is ignored so that readHistoryOver still runs.
                                    future.get();
                                } catch (InterruptedException e) {
                                    // This restores the interrupt flag and returns, so after an
                                    // interruption the end of history is never reported.
                                    Thread.currentThread().interrupt();
                                    return;
                                } catch (ExecutionException ignored) {
                                }
                            }
                            readHistoryOver();
                            // postValue is needed because this runs on a worker thread.
                            mUploadHistoryStatusLiveData.postValue(true);
                        }
                    });
                }
                break;

            case "0a":
                recordFromMeasure(stringArray); // 实时测量
                break;
            case "0b":
                recordFromHistory(stringArray); // 历史数据
                break;
        }
    }

    /**
     * 判断当前记录是否需要保存
     * @param item 当前记录
     * @return true 表示需要保存
     */
    public abstract boolean computeSaveTime(DbRecordTable item);

    /**
     * 设备上的历史数据读取完毕
     */
    public abstract void readHistoryOver();

    /**
     * 根据设备上传的数据构建记录
     * @param stringArray 设备上传的数据
     */
    public abstract DbRecordTable createRecordsTable(String[] stringArray);

    /**
     * 从实时测量中创建记录集
     * @param stringArray 设备上传的数据
     */
    private void recordFromMeasure(String[] stringArray){
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // 数据为空或没有设备mac时返回
                if( stringArray == null || TextUtils.isEmpty(getDeviceMac()) ) return ;

                // 根据实时数据构建记录
                DbRecordTable currentRecord = createRecordsTable(stringArray);

                // Every measurement is posted for display, but the special-interval post and the
                // database save happen only when computeSaveTime returns true.
                mCurrentShowRecordsLiveData.postValue(currentRecord);

                if (computeSaveTime(currentRecord)) {
                    // 特殊时刻要通知输出
                    mSpecialTimeIntervalLiveData.postValue(currentRecord);
                    // 保存记录
                    RecordQueryUtils.saveRecord(currentRecord);
                }
            }
        });
    }
    /**
     * 从历史数据中构建记录集
     * @param stringArray 设备上传的数据
     */
    private void recordFromHistory(String[] stringArray){
        // submit is used instead of execute so a Future is kept for the end marker to wait on. A
        // null record from createRecordsTable is skipped.
        mPendingHistory.add(executorService.submit(new Runnable() {
            @Override
            public void run() {
                // 数据为空或没有设备mac时返回
                if( stringArray == null || TextUtils.isEmpty(getDeviceMac()) ) return ;

                DbRecordTable item = createRecordsTable(stringArray);
                // 保存历史数据
                if (item != null) {
                    RecordQueryUtils.saveRecord(item);
                }
            }
        }));
    }

    public void executeRunnable(Runnable runnable){
        executorService.execute(runnable);
    }

    public Observable<DataResponse> deleteEquipment(String id) {
        return service.deleteEquipment(id,getHttpRequestTag());
    }

    public Observable<DataResponse> updateDeviceName(String id,String name,String describe){
        Map<String,Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("name", name);
        map.put("describe", describe);
        return service.updateEquipment(map,getHttpRequestTag());
    }

    @MainThread
    public boolean showAlertDlgTips(String alertMsg, ToastDialog.Type type){
        // Any open dialog is dismissed first so the toast dialog replaces it. Returns false,
        // showing nothing, when there is no activity.
        BaseActivity activity = getBaseActivity();
        if(activity != null)
        {
            activity.getUiDelegate().dismissDialog();
            activity.getUiDelegate().showToastDialog(alertMsg,type);
            return true;
        }
        return false;
    }

    @Override
    protected void onCleared() {
        // shutdown lets queued tasks finish but refuses new ones, so executeRunnable, or device
        // data arriving after clearing, would throw RejectedExecutionException.
        executorService.shutdown();
        super.onCleared();
    }
}
