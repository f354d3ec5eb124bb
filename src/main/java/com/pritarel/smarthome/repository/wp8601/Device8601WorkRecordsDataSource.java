/*
 * Pages the work records of the device given by deviceMac from the server into the Paging library,
 * with page numbers as keys starting at 1. loadInitial requests page 1 and loadAfter requests each
 * following page. Each runs its Retrofit call synchronously on the Paging worker thread and posts
 * the outcome to a LoadResult LiveData read through getLoadResult. Exceptions are passed to
 * ResponseObserver on the main thread through mainHandler. Factory keeps returning the same
 * instance until it is invalidated, then creates a new one.
 */
package com.pritarel.smarthome.repository.wp8601;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query8601WorkRecordsBean;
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
 * description：8601工作记录
 */
public class Device8601WorkRecordsDataSource extends PageKeyedDataSource<Integer, Query8601WorkRecordsBean.RecordBean> implements DataSource.InvalidatedCallback {

    /**
     * Load status for both loads, set with postValue since loading happens off the main thread.
     * Each new source from the Factory has a separate stream, so the UI must observe the current
     * instance's stream.
     */
    private final MutableLiveData<LoadResult> loadResult;
    private ApiService service;
    private String deviceMac;
    /**
     * Main-thread handler used only to deliver exception reports. onInvalidated clears its queue
     * but keeps the handler, so it stays non-null for the life of the instance.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public Device8601WorkRecordsDataSource(String deviceMac) {
        this.loadResult = new MutableLiveData<>();
        this.deviceMac = deviceMac;
        service = ApiClient.create(ApiService.class);
        // Listens to its own invalidation, so queued reports are cleared when the source is
        // invalidated.
        addInvalidatedCallback(this);
    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    /**
     * Does nothing, so the list only grows forward; the previous key 1 from loadInitial is never
     * loaded.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query8601WorkRecordsBean.RecordBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query8601WorkRecordsBean.RecordBean> callback) {
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        // The key is the page number to fetch: the first append gets key 2 from loadInitial, and
        // later appends get the key that the previous append returned.
        Call<DataResponse<Query8601WorkRecordsBean>> call = service
                .queryWorkRecords8601(params.key, deviceMac);
        try {
            Response<DataResponse<Query8601WorkRecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<Query8601WorkRecordsBean> response = httpResponse.body();
                if (response != null && response.getResult() != null) {
                    // With totalPage 4, key 4 still returns data, but key 5 posts NotMore without
                    // calling the callback, so appending stops there.
                    if (response.getResult().getTotalPage() < params.key) {
                        loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                    } else {
                        List<Query8601WorkRecordsBean.RecordBean> list = new ArrayList<>();
                        list.addAll(response.getResult().getRecordBeanList());
                        loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                        // The next key is the current one plus one, so a load of page 3 schedules
                        // page 4.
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
            // Because onInvalidated here only clears what is already queued, a report posted after
            // invalidation still runs on the main thread.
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
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query8601WorkRecordsBean.RecordBean> callback) {
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));
        // Always starts at page 1, without reading the load size in params.
        Call<DataResponse<Query8601WorkRecordsBean>> call = service.queryWorkRecords8601(1, deviceMac);
        try {
            Response<DataResponse<Query8601WorkRecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                List<Query8601WorkRecordsBean.RecordBean> list = new ArrayList<>();
                DataResponse<Query8601WorkRecordsBean> response = httpResponse.body();
                if (response != null && response.getResult() != null) {
                    if (response.getResult().getRecordBeanList() != null) {
                        list.addAll(response.getResult().getRecordBeanList());
                    }
                    // No records on the first page means Empty is posted and callback.onResult is
                    // not called.
                    if (list.isEmpty()) {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    } else {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                        // When the server reports one page in total, NotMore follows Normal, with
                        // false as its first argument, while the other loadInitial statuses use
                        // true.
                        if (response.getResult().getTotalPage() == 1) {
                            loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                        }
                        // Page 1 is given previous key 1 and next key 2. As loadBefore is empty,
                        // only key 2 is used, as the first loadAfter request.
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
        // Removes every pending report runnable on this handler so none run after invalidation.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Supplies sources to a PagedList for one mac. create is synchronized so two callers cannot
     * each build their own instance.
     */
    public static class Factory extends DataSource.Factory<Integer, Query8601WorkRecordsBean.RecordBean> {
        private Device8601WorkRecordsDataSource dataSource;
        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @NonNull
        @Override
        public synchronized DataSource<Integer, Query8601WorkRecordsBean.RecordBean> create() {
            // Keeps returning the valid cached source, so its LoadResult stream is shared. Once
            // the source is invalid it is discarded, because Paging needs a new source after
            // invalidation.
            if (dataSource != null) {
                if (dataSource.isInvalid()) {
                    dataSource = null;
                } else {
                    return dataSource;
                }
            }
            // Builds the replacement for the stored mac.
            dataSource = new Device8601WorkRecordsDataSource(mac);
            return dataSource;
        }
    }
}
