/*
 * Supplies a paging list with one device's medicine records for a single day, fetching numbered
 * pages from the server with blocking Retrofit calls and publishing each load's status through a
 * LiveData of LoadResult. loadInitial requests page 1 and passes 2 as the next key. loadAfter
 * requests the page it is given and returns that key plus one until the key exceeds the server's
 * total page count. Exceptions become a Failed status and are forwarded on the main thread to a
 * shared error handler. The nested Factory reuses one valid source, and its day only takes effect
 * in sources it builds after the current one is invalidated.
 */
package com.pritarel.smarthome.repository.wp1320;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query1320RecordsBean;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.model.LoadStatus;
import com.pritarel.smarthome.repository.wp8215.Device8215MoveRecordsDataSource;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Paged source of the device's medicine records for one day.
 */
public class Device1320MedicineRecordsDataSource
        extends PageKeyedDataSource<Integer, Query1320RecordsBean.RecordsListBean>
        implements DataSource.InvalidatedCallback
{

    /**
     * Three-second delay in milliseconds, in the form the retry helpers take as their time
     * argument.
     */
    private static final long RETRY_INTERVAL_TIEME = 3000L;

    private String mac;
    /**
     * Sent as the third argument of every medicine-records request, so all pages of one source
     * cover the same day.
     */
    private String day;
    private ApiService service;
    /**
     * Written only with postValue so background loads can update it; the flag in each LoadResult
     * is true for loadInitial statuses and false for loadAfter ones.
     */
    private MutableLiveData<LoadResult> loadResultLiveData = new MutableLiveData<>();
    /**
     * Set to null by onInvalidated, so every use checks for null.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public Device1320MedicineRecordsDataSource(String mac, String day) {
        this.mac = mac;
        this.day = day;
        this.service = ApiClient.create(ApiService.class);
        // Makes onInvalidated run once this source is invalidated.
        addInvalidatedCallback(this);
    }

    /**
     * Blocks the current thread for time milliseconds and then reruns loadInitial with the same
     * params and callback; it does nothing if the source is already invalid, and an interrupt
     * prints the trace and skips the reload.
     */
    private void retryLoadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query1320RecordsBean.RecordsListBean> callback, long time){
        if (!isInvalid()) {
            try {
                Thread.sleep(time);
                loadInitial(params, callback);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Works like retryLoadInitial but reruns loadAfter for the same page key after the sleep.
     */
    private void retryLoadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1320RecordsBean.RecordsListBean> callback, long time){
        if (!isInvalid()) {
            try {
                Thread.sleep(time);
                loadAfter(params, callback);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResultLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query1320RecordsBean.RecordsListBean> callback) {
        loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Loading));
        // Always asks for page 1 of the chosen day.
        Call<DataResponse<Query1320RecordsBean>> call = service.getMedicineRecords(mac,1, day);
        try {
            Response<DataResponse<Query1320RecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<Query1320RecordsBean> response = httpResponse.body();
                if (response != null) {
                    if (response.getResult() != null) {
                        List<Query1320RecordsBean.RecordsListBean> temp = new ArrayList<>();
                        if (response.getResult().getRecordsList() != null) {
                            temp.addAll(response.getResult().getRecordsList());
                        }
                        // A null or empty list reports Empty and skips onResult. Unlike the next
                        // branch, no NotMore is posted even for a single page; paging then stops
                        // when loadAfter's key check fails.
                        if (temp.isEmpty()) {
                            loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Empty));
                        } else {
                            loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Normal));
                            // Previous key 1 and next key 2.
                            callback.onResult(temp, 1, 2);
                        }
                        // Returning skips the Failed post, which is reached on an unsuccessful
                        // status, a null body or a null result.
                        return;
                    }
                }

            }
            loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Failed));

        } catch (Exception e) {
            loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Failed));
            // After invalidation the handler is gone and the error is not forwarded.
            if (mainHandler != null)
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run() {
                        Device8215MoveRecordsDataSource.handleNetError(e);
                    }
                });
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1320RecordsBean.RecordsListBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1320RecordsBean.RecordsListBean> callback) {
        loadResultLiveData.postValue(new LoadResult(false, LoadStatus.Loading));
        // params.key is the next key passed to the previous onResult.
        Call<DataResponse<Query1320RecordsBean>> call = service.getMedicineRecords(mac, params.key, day);
        try {
            Response<DataResponse<Query1320RecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<Query1320RecordsBean> response = httpResponse.body();
                if (response != null) {
                    if (response.getResult() != null) {
                        int totalPage = response.getResult().getTotalPage();
                        // Example: with totalPage 2, key 2 loads and key 3 posts NotMore without
                        // calling onResult, which ends the list.
                        if (totalPage < params.key) {
                            loadResultLiveData.postValue(new LoadResult(false, LoadStatus.NotMore));
                            return;
                        }
                        List<Query1320RecordsBean.RecordsListBean> temp = new ArrayList<>();
                        temp.addAll(response.getResult().getRecordsList());
                        loadResultLiveData.postValue(new LoadResult(false, LoadStatus.Normal));
                        // The next key is one past the page just loaded.
                        callback.onResult(temp, params.key + 1);
                        return;
                    }
                }
            }
            loadResultLiveData.postValue(new LoadResult(false, LoadStatus.Failed));

        } catch (Exception e) {
            loadResultLiveData.postValue(new LoadResult(false, LoadStatus.Failed));
            if (mainHandler != null)
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run() {
                        Device8215MoveRecordsDataSource.handleNetError(e);
                    }
                });
        }
    }

    @Override
    public void onInvalidated() {
        // Clears pending error callbacks so none run for a dead source.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    public static class Factory extends DataSource.Factory<Integer, Query1320RecordsBean.RecordsListBean> {

        private Device1320MedicineRecordsDataSource dataSource;
        private String mac;
        private String day;

        public Factory(String mac, String day) {
            this.mac = mac;
            this.day = day;
        }

        @Override
        public synchronized DataSource<Integer, Query1320RecordsBean.RecordsListBean> create() {
            if (dataSource != null) {
                if (!dataSource.isInvalid())
                    return dataSource;
                else
                    dataSource = null;
            }
            return (dataSource = new Device1320MedicineRecordsDataSource(mac, day));
        }

        /**
         * An existing valid source keeps its old day; the new value reaches only sources that
         * create builds afterwards.
         */
        public void setDay(String day){
            this.day = day;
        }
    }
}
