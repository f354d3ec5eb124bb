/*
 * Pages the history records of the device given by deviceMac from the server into the Paging
 * library, keyed by page number from 1 upward. loadInitial fetches page 1 and loadAfter fetches
 * each page after it. Each calls the Retrofit service synchronously on the thread Paging uses and
 * posts its status to a LoadResult LiveData exposed by getLoadResult. Exceptions are sent to
 * ResponseObserver on the main thread through mainHandler, which is cleared and set to null when
 * the source is invalidated. Factory caches one instance and replaces it only after it becomes
 * invalid.
 */
package com.pritarel.smarthome.repository.wp8613;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.model.LoadStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description：设备历史记录
 */
public class Device8613RecordsDataSource extends PageKeyedDataSource<Integer, Query8613HistoryRecordsBean.RecordBean> implements DataSource.InvalidatedCallback {

    /**
     * Status for both loads, updated with postValue because the loads run on a background thread.
     * Every new source has its own stream, so the UI has to observe the current one.
     */
    private final MutableLiveData<LoadResult> loadResult;
    private ApiService service;
    /**
     * Only used to post exception reports to the main thread. It becomes null after onInvalidated,
     * hence the null checks in the catch blocks.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String deviceMac;

    public Device8613RecordsDataSource(String deviceMac) {
        this.loadResult = new MutableLiveData<>();
        this.deviceMac = deviceMac;
        service = ApiClient.create(ApiService.class);
        // Registers the instance as its own invalidation listener so that onInvalidated runs on
        // invalidation.
        addInvalidatedCallback(this);
    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    /**
     * Empty, so loading only moves forward; the previous key 1 from loadInitial is never
     * requested.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query8613HistoryRecordsBean.RecordBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query8613HistoryRecordsBean.RecordBean> callback) {
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        // The key is used directly as the page number: 2 on the first append, then whatever the
        // last append returned.
        Call<DataResponse<Query8613HistoryRecordsBean>> call = service.queryHistoryRecords8613(params.key, deviceMac);
        try {
            Response<DataResponse<Query8613HistoryRecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<Query8613HistoryRecordsBean> response = httpResponse.body();
                if (response != null && response.getResult() != null) {
                    // With totalPage 2, key 2 still loads, while key 3 posts NotMore and returns
                    // no page, ending the appends.
                    if (response.getResult().getTotalPage() < params.key) {
                        loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                    } else {
                        List<Query8613HistoryRecordsBean.RecordBean> list = new ArrayList<>();
                        list.addAll(response.getResult().getRecordBeanList());
                        loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                        // Delivers the page with the next key set one higher, so page 2 leads to
                        // page 3.
                        callback.onResult(list, params.key + 1);
                    }
                } else {
                    loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
                }
            } else {
                loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            }
        } catch (final Exception e) {
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            // Read into a local once because onInvalidated may set the field to null at any
            // moment.
            Handler handler = this.mainHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseObserver.report(e);
                    }
                });
            }
        }
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query8613HistoryRecordsBean.RecordBean> callback) {
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));
        // The initial request is fixed at page 1, regardless of the requested load size.
        Call<DataResponse<Query8613HistoryRecordsBean>> call = service.queryHistoryRecords8613(1, deviceMac);
        try {
            Response<DataResponse<Query8613HistoryRecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                List<Query8613HistoryRecordsBean.RecordBean> list = new ArrayList<>();
                DataResponse<Query8613HistoryRecordsBean> response = httpResponse.body();
                if (response != null && response.getResult() != null) {
                    if (response.getResult().getRecordBeanList() != null) {
                        list.addAll(response.getResult().getRecordBeanList());
                    }
                    // If page 1 holds no records, Empty is posted and callback.onResult is never
                    // reached.
                    if (list.isEmpty()) {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    } else {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                        // A single page in total adds NotMore after Normal; this status uses false
                        // as its first argument, whereas the rest of loadInitial uses true.
                        if (response.getResult().getTotalPage() == 1) {
                            loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                        }
                        // Page 1 gets previous key 1 and next key 2. With loadBefore empty, only
                        // the 2 is used, by the first append.
                        callback.onResult(list, 1, 2);
                    }
                } else {
                    loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
                }
            } else {
                loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            }
        } catch (final Exception e) {
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            Handler handler = this.mainHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseObserver.report(e);
                    }
                });
            }
        }
    }

    @Override
    public void onInvalidated() {
        // Clears any queued reports so they do not run after invalidation, then sets the handler
        // to null so later exceptions are not reported.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    /**
     * Creates sources for a PagedList. create is synchronized so concurrent callers get the same
     * instance.
     */
    public static class Factory extends DataSource.Factory<Integer, Query8613HistoryRecordsBean.RecordBean> {
        private Device8613RecordsDataSource dataSource;
        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @NonNull
        @Override
        public synchronized DataSource<Integer, Query8613HistoryRecordsBean.RecordBean> create() {
            // Returns the cached source while it is valid, keeping one LoadResult stream. An
            // invalid source is dropped, since Paging needs a new source after invalidation.
            if (dataSource != null) {
                if (dataSource.isInvalid()) {
                    dataSource = null;
                } else {
                    return dataSource;
                }
            }
            // Builds the replacement source for the same mac.
            dataSource = new Device8613RecordsDataSource(mac);
            return dataSource;
        }
    }
}
