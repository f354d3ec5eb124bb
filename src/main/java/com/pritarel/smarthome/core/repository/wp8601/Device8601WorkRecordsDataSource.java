/*
 * Loads a device's work records from the server page by page for the Paging library. loadInitial
 * fetches page 1 and hands on page 2 as the next key, and loadAfter fetches the page named by its
 * key and hands on the key plus one. Each Retrofit call runs synchronously on the calling thread,
 * and the outcome is posted to the loadResult LiveData, with exceptions also reported to
 * NetworkObserver on the main looper through mainHandler. Factory returns the same source until it
 * becomes invalid, and onInvalidated clears the handler's queued messages.
 */
package com.pritarel.smarthome.core.repository.wp8601;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.air.api.AirApi;

import com.pritarel.smarthome.core.bean.Query8601WorkRecordsBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.repository.model.LoadStatus;

import result.LoadResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Device8601WorkRecordsDataSource extends PageKeyedDataSource<Integer, Query8601WorkRecordsBean.RecordBean> implements DataSource.InvalidatedCallback {
    private String deviceMac;
    private String httpTag;

    private AirApi service;
    /**
     * Updated with postValue from the loading thread; values posted back to back may reach
     * observers as the last one only, so Normal followed by NotMore can show as NotMore.
     */
    private final MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();
    private Handler mainHandler = null;


    public Device8601WorkRecordsDataSource(String deviceMac, String httpTag) {
        this.deviceMac = deviceMac;
        this.httpTag = httpTag;
        this.mainHandler = new Handler(Looper.getMainLooper());
        service = RetrofitClient.getApiService();

        // Ties onInvalidated below to this source's invalidation.
        addInvalidatedCallback(this);

    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }


    /**
     * Left empty, so the list only grows forward; the previous key handed over by loadInitial
     * never triggers a fetch.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> loadParams, @NonNull LoadCallback<Integer, Query8601WorkRecordsBean.RecordBean> loadCallback) {
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> loadInitialParams, @NonNull LoadInitialCallback<Integer, Query8601WorkRecordsBean.RecordBean> loadInitialCallback) {
        // The true flag marks the initial-load path; loadAfter posts its states with false.
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));
        int pageNum = 1;
        Call<DataResponse<Query8601WorkRecordsBean>> call = service.queryWatervalveYieldRecords2(pageNum, deviceMac, httpTag);
        try {
            Response<DataResponse<Query8601WorkRecordsBean>> workRecordsResponse = call.execute();
            if (workRecordsResponse.isSuccessful()) {
                List<Query8601WorkRecordsBean.RecordBean> list = new ArrayList<>();
                DataResponse<Query8601WorkRecordsBean> dataResponse = workRecordsResponse.body();
                // A successful HTTP status with an empty body or no result is still reported as
                // Failed, and no items are delivered.
                if (null == dataResponse || dataResponse.getResult() == null) {
                    loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
                    return;
                }
                if (null != dataResponse.getResult().getRecordBeanList()) {
                    list.addAll(dataResponse.getResult().getRecordBeanList());
                }

                // Covers both an empty list and a null one, since nothing was copied in that case;
                // the callback is never called.
                if (list.isEmpty()) {
                    loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    return;
                }

                loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                // Example: getTotalPage 1 posts NotMore here, and the key 2 passed on below later
                // meets 1 < 2 in loadAfter, which posts NotMore again.
                if (dataResponse.getResult().getTotalPage() == 1) {
                    loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                }
                // Position 1 and next key pageNum + 1 = 2 seed the page sequence that loadAfter
                // continues.
                loadInitialCallback.onResult(list, 1, pageNum + 1);
            } else {
                loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            }
        } catch (Exception e) {
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            // Covers network and parsing exceptions alike; the error goes to NetworkObserver on
            // the main looper, not on this thread.
            if (mainHandler != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        NetworkObserver.handleGlobalError(e);
                    }
                });
            }
        }
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> loadParams, @NonNull LoadCallback<Integer, Query8601WorkRecordsBean.RecordBean> loadCallback) {
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        // loadParams.key is the page number the previous load handed on as its next key.
        Call<DataResponse<Query8601WorkRecordsBean>> call = service.queryWatervalveYieldRecords2(loadParams.key, deviceMac, httpTag);
        try {
            Response<DataResponse<Query8601WorkRecordsBean>> workRecordsResponse = call.execute();
            if (workRecordsResponse.isSuccessful()) {
                DataResponse<Query8601WorkRecordsBean> dataResponse = workRecordsResponse.body();
                if (null == dataResponse || dataResponse.getResult() == null) {
                    loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
                    return;
                }
                // A key beyond the total page count ends paging: NotMore is posted and the
                // callback is not invoked, so nothing is appended.
                if (dataResponse.getResult().getTotalPage() < loadParams.key) {
                    loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                    return;
                } else {
                    List<Query8601WorkRecordsBean.RecordBean> list = new ArrayList<>();
                    list.addAll(dataResponse.getResult().getRecordBeanList());
                    loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                    // Example: key 3 with getTotalPage 5 delivers page 3 and hands on 4.
                    loadCallback.onResult(list, loadParams.key + 1);
                }
            }
            else {
                loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            }
        } catch (Exception e) {
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            if (mainHandler != null) {
                mainHandler.post(new Runnable() {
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
        // Null as the token removes every pending runnable; the field itself stays set, so a load
        // that fails afterwards still posts its report.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public static class Factory extends DataSource.Factory<Integer, Query8601WorkRecordsBean.RecordBean> {
        private String mac;
        private Device8601WorkRecordsDataSource dataSource;
        private String httpTag;

        public Factory(String mac, String httpTag) {
            this.mac = mac;
            this.httpTag = httpTag;
        }

        /**
         * Synchronized so two callers never both construct a source; a still-valid instance is
         * reused and an invalidated one is replaced with a fresh one.
         */
        @Override
        public synchronized DataSource<Integer, Query8601WorkRecordsBean.RecordBean> create() {
            if (dataSource != null) {
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            }
            dataSource = new Device8601WorkRecordsDataSource(mac, httpTag);
            return dataSource;
        }
    }
}
