/*
 * Pages through a device's medicine records for one day, fetching them from the remote service for
 * the Android Paging library. Page keys start at 1, and the status of each request is published as
 * LoadResult values on a LiveData. Factory keeps one cached data source and builds a new one,
 * using the current MAC, day and tag, only after the previous source has been invalidated. Each
 * load calls the API synchronously, maps the response to Loading, Normal, Empty, NotMore or
 * Failed, and gives the records to the paging callback. Exceptions are handed to a shared
 * network-error handler on the main thread until invalidation.
 */
package com.pritarel.smarthome.core.repository.wp1320;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.air.api.AirApi;

import com.pritarel.smarthome.core.bean.Query1320RecordsBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.repository.wp8215.Device8215MoveRecordsDataSource;

import result.LoadResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Device1320MedicineRecordsDataSource extends PageKeyedDataSource<Integer, Query1320RecordsBean.RecordsListBean> implements DataSource.InvalidatedCallback{

    /**
     * 重试间隔时间(ms)
     */
    private static final long RETRY_INTERVAL_TIEME = 3000;

    private String mac;
    /**
     * The day sent with every request. It is fixed for the lifetime of this source, and a
     * different day needs a new source from the Factory.
     */
    private String day;
    private String httpTag;
    private MutableLiveData<LoadResult> loadResultLiveData = new MutableLiveData<>();
    /**
     * Handler used to post caught exceptions to the main thread. onInvalidated sets it to null,
     * which stops further error forwarding.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private AirApi service;

    public Device1320MedicineRecordsDataSource(String mac, String day, String httpTag) {
        this.mac = mac;
        this.day = day;
        this.httpTag = httpTag;
        service = RetrofitClient.getApiService();
        // Registers itself so that invalidation runs onInvalidated and clears pending posts on the
        // handler.
        addInvalidatedCallback(this);
    }


    private void retryLoadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1320RecordsBean.RecordsListBean> callback, long time){
        if (!isInvalid()){
            try {
                Thread.sleep(time);
                loadAfter(params,callback);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void retryLoadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query1320RecordsBean.RecordsListBean> callback, long time){
        if (!isInvalid()){
            try {
                Thread.sleep(time);
                loadInitial(params,callback);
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
        // Loading is posted before the request, and the first argument is true on this
        // initial-load path.
        loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Loading));
        Call<DataResponse<Query1320RecordsBean>> call = service.queryMedicineRecords(mac,1,day,httpTag);
        try {
            // The call blocks the current thread, which is the thread the Paging library calls
            // loadInitial on.
            Response<DataResponse<Query1320RecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()){
                DataResponse<Query1320RecordsBean> response = httpResponse.body();
                // A successful HTTP status with a missing body or result counts as Failed, and no
                // callback is made.
                if (response == null || response.getResult() == null){
                    loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Failed));
                    return;
                }

                List<Query1320RecordsBean.RecordsListBean> list = new ArrayList<>();
                if (response.getResult().getRecordsList() != null){
                    list.addAll(response.getResult().getRecordsList());
                }
                // A null records list becomes an empty list here, so the Empty status is posted
                // and Paging receives nothing.
                if (list.isEmpty()){
                    loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Empty));
                    return;
                }
                // No NotMore is posted here, even for a single page. The end is detected only when
                // loadAfter asks for a page beyond totalPage.
                loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Normal));
                // Page 1 is returned with previous key 1 and next key 2, and only the next key is
                // used, because loadBefore does nothing.
                callback.onResult(list,1,2);
                return;
            }
            loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Failed));
        }catch (Exception e){
            loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Failed));
            // Local copy of the field, because invalidation may set it to null. After that, errors
            // are only reported through the Failed status.
            Handler handler = mainHandler;
            if (handler != null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Device8215MoveRecordsDataSource.handleNetError(e);
                    }
                });
            }
        }
    }

    /**
     * Only forward paging is supported, so this method requests nothing and never calls the
     * callback.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1320RecordsBean.RecordsListBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1320RecordsBean.RecordsListBean> callback) {
        loadResultLiveData.postValue(new LoadResult(false, LoadStatus.Loading));
        // Requests the page named by params.key for the same MAC and day, starting at 2 after the
        // initial load.
        Call<DataResponse<Query1320RecordsBean>> call = service.queryMedicineRecords(mac,params.key,day,httpTag);
        try {
            Response<DataResponse<Query1320RecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()){
                DataResponse<Query1320RecordsBean> response = httpResponse.body();
                if (response == null || response.getResult() == null){
                    loadResultLiveData.postValue(new LoadResult(false,LoadStatus.Failed));
                    return;
                }

                // Example: with totalPage 2, key 2 returns records with next key 3, and then key 3
                // posts NotMore and returns without calling the callback, which ends paging for
                // this source.
                if (response.getResult().getTotalPage() < params.key){
                    loadResultLiveData.postValue(new LoadResult(false,LoadStatus.NotMore));
                    return;
                }

                List<Query1320RecordsBean.RecordsListBean> list = new ArrayList<>();
                list.addAll(response.getResult().getRecordsList());
                loadResultLiveData.postValue(new LoadResult(false,LoadStatus.Normal));
                // Advances the key by one page for the next loadAfter.
                callback.onResult(list,params.key+1);
                return;
            }
            // A non-2xx HTTP status is reported as Failed for a later page.
            loadResultLiveData.postValue(new LoadResult(false,LoadStatus.Failed));
        }catch (Exception e){
            loadResultLiveData.postValue(new LoadResult(false,LoadStatus.Failed));

            Handler handler = mainHandler;
            if (handler != null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Device8215MoveRecordsDataSource.handleNetError(e);
                    }
                });
            }
        }
    }

    @Override
    public void onInvalidated() {
        // Removes queued error posts before the handler is discarded, so none of them run after
        // invalidation.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    public static class Factory extends DataSource.Factory<Integer, Query1320RecordsBean.RecordsListBean>{

        private String mac;
        private String day;
        private String httpTag;
        private Device1320MedicineRecordsDataSource dataSource;

        public Factory(String mac, String day, String httpTag) {
            this.mac = mac;
            this.day = day;
            this.httpTag = httpTag;
        }

        /**
         * Changing the day affects only sources built later. The cached source keeps its own day
         * until it is invalidated and create() runs again.
         */
        public void setDay(String day) {
            this.day = day;
        }

        @NonNull
        @Override
        public synchronized DataSource<Integer, Query1320RecordsBean.RecordsListBean> create() {
            // Returns the cached source while it is valid, and builds a new one with the current
            // day once Paging invalidates the old one.
            if (dataSource == null || dataSource.isInvalid()){
                dataSource = new Device1320MedicineRecordsDataSource(mac,day,httpTag);
            }
            return dataSource;
        }
    }

}
