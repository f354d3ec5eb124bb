/*
 * Pages a device's history records from the server into the Paging library. loadInitial fetches
 * page 1 and gives page 2 as the next key; loadAfter fetches the page its key names and gives the
 * key plus one. Calls run synchronously with execute() on the caller's thread, each outcome is
 * posted to loadResult, and exceptions are forwarded to NetworkObserver on the main looper through
 * mainHandler. Factory keeps a single source alive until invalidation, when onInvalidated drops
 * queued handler messages and clears the handler.
 */
package com.pritarel.smarthome.core.repository.wp8613;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.air.api.AirApi;

import com.pritarel.smarthome.core.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.repository.model.LoadStatus;

import result.LoadResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Device8613RecordsDataSource extends PageKeyedDataSource<Integer, Query8613HistoryRecordsBean.RecordBean> implements DataSource.InvalidatedCallback {
    private String deviceMac;
    private String httpTag;

    private AirApi service;
    /**
     * Only postValue is used, since loading happens off the main thread; consecutive posts can
     * collapse so observers see just the last value, as with Normal then NotMore.
     */
    private final MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();
    private Handler mainHandler = null;


    public Device8613RecordsDataSource(String deviceMac, String httpTag) {
        this.deviceMac = deviceMac;
        this.httpTag = httpTag;
        this.mainHandler = new Handler(Looper.getMainLooper());
        service = RetrofitClient.getApiService();

        // Makes invalidation of this source call onInvalidated below.
        addInvalidatedCallback(this);

    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }


    /**
     * Does nothing, so only forward paging happens; key 1 from loadInitial as the previous key
     * never leads to a fetch.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> loadParams, @NonNull LoadCallback<Integer, Query8613HistoryRecordsBean.RecordBean> loadCallback) {
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> loadInitialParams, @NonNull LoadInitialCallback<Integer, Query8613HistoryRecordsBean.RecordBean> loadInitialCallback) {
        // The true flag is used on the initial-load path, except the NotMore signal; loadAfter
        // always posts false.
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));

        int pageNum = 1;
        Call<DataResponse<Query8613HistoryRecordsBean>> call = service.queryWaterflowersRecords(pageNum, deviceMac, httpTag);
        try {
            Response<DataResponse<Query8613HistoryRecordsBean>> waterflowersRecordsResponse = call.execute();
            if (waterflowersRecordsResponse.isSuccessful()) {
                List<Query8613HistoryRecordsBean.RecordBean> list = new ArrayList<>();
                DataResponse<Query8613HistoryRecordsBean> dataResponse = waterflowersRecordsResponse.body();
                // A 2xx response whose body or result is null is reported as Failed without
                // invoking the callback.
                if (null == dataResponse || dataResponse.getResult() == null) {
                    loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
                    return;
                }
                if (null != dataResponse.getResult().getRecordBeanList()) {
                    list.addAll(dataResponse.getResult().getRecordBeanList());
                }

                // An absent record list leaves the list empty and lands here as well; Empty is
                // posted and the callback is skipped.
                if (list.isEmpty()) {
                    loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    return;
                }

                loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                // Example: getTotalPage 1 posts NotMore now; loadAfter with key 2 would find 1 < 2
                // and post NotMore again.
                if (dataResponse.getResult().getTotalPage() == 1) {
                    loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                }
                // Passes position 1 and next key 2, which becomes loadParams.key for the first
                // loadAfter.
                loadInitialCallback.onResult(list, 1, pageNum + 1);
            } else {
                loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            }
        } catch (Exception e) {
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            // One read of the field keeps the null check and the post on the same reference, even
            // if onInvalidated sets it to null meanwhile.
            Handler handler = mainHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        NetworkObserver.handleGlobalError(e);
                    }
                });
            }
        }
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> loadParams, @NonNull LoadCallback<Integer, Query8613HistoryRecordsBean.RecordBean> loadCallback) {
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        // The key is the page number handed on by the previous load.
        Call<DataResponse<Query8613HistoryRecordsBean>> call = service.queryWaterflowersRecords(loadParams.key, deviceMac, httpTag);
        try {
            Response<DataResponse<Query8613HistoryRecordsBean>> waterflowersRecordsResponse = call.execute();
            if (waterflowersRecordsResponse.isSuccessful()) {
                DataResponse<Query8613HistoryRecordsBean> dataResponse = waterflowersRecordsResponse.body();
                if (null == dataResponse || dataResponse.getResult() == null) {
                    loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
                    return;
                }
                // Example: getTotalPage 2 lets key 2 load and pass 3 on; key 3 is over 2, so
                // NotMore is posted and the callback is not called.
                if (dataResponse.getResult().getTotalPage() < loadParams.key) {
                    loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                    return;
                } else {
                    List<Query8613HistoryRecordsBean.RecordBean> list = new ArrayList<>();
                    list.addAll(dataResponse.getResult().getRecordBeanList());
                    loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                    // Passing key + 1 makes the next loadAfter request the following page.
                    loadCallback.onResult(list, loadParams.key + 1);
                }
            }
            else {
                loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            }
        } catch (Exception e) {
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            Handler handler = mainHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        NetworkObserver.handleGlobalError(e);
                    }
                });
            }
        }

    }

    @Override
    public void onInvalidated() {
        // Null removes every queued runnable on the handler; clearing the field then stops later
        // catch blocks from posting a report.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    public static class Factory extends DataSource.Factory<Integer, Query8613HistoryRecordsBean.RecordBean> {
        private String mac;
        private String httpTag;
        private Device8613RecordsDataSource dataSource;

        public Factory(String mac, String httpTag) {
            this.mac = mac;
            this.httpTag = httpTag;
        }

        /**
         * Synchronized so only one source is built at a time; a valid instance is returned as is,
         * an invalidated one is replaced using the stored mac and httpTag.
         */
        @Override
        public synchronized DataSource<Integer, Query8613HistoryRecordsBean.RecordBean> create() {
            if (dataSource != null) {
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            }
            dataSource = new Device8613RecordsDataSource(mac, httpTag);
            return dataSource;
        }
    }
}
