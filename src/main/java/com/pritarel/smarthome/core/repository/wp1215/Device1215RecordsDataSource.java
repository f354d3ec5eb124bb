/*
 * Loads a device's records one page at a time from the remote service for the Android Paging
 * library, keyed by page number starting at 1, and publishes the progress of each request as
 * LoadResult values through a LiveData that the UI can watch. Factory hands out one cached data
 * source per MAC and tag and builds a new one only after the old one is invalidated. Each load
 * calls the API synchronously, turns the response into a status of Loading, Normal, Empty, NotMore
 * or Failed, and gives the list to the paging callback. Network exceptions are handed to a shared
 * handler on the main thread until the source is invalidated.
 */
package com.pritarel.smarthome.core.repository.wp1215;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.air.api.AirApi;

import com.pritarel.smarthome.core.bean.Query1215RecordsBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.repository.wp8215.Device8215MoveRecordsDataSource;

import result.LoadResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Device1215RecordsDataSource extends PageKeyedDataSource<Integer, Query1215RecordsBean.RecordsListBean> implements DataSource.InvalidatedCallback{
    private String mac;
    private String httpTag;
    private MutableLiveData<LoadResult> loadResultLiveData = new MutableLiveData<>();
    /**
     * Main-thread handler used to pass caught exceptions to the shared error handler;
     * onInvalidated sets it to null once the source is dead.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private AirApi service;

    public Device1215RecordsDataSource(String mac, String httpTag) {
        this.mac = mac;
        this.httpTag = httpTag;
        service = RetrofitClient.getApiService();
        // Registers itself so that invalidation runs onInvalidated, which drops pending error
        // posts.
        addInvalidatedCallback(this);
    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResultLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query1215RecordsBean.RecordsListBean> callback) {
        // Loading is posted before the blocking request, and the first argument is true in this
        // initial-load path.
        loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Loading));
        Call<DataResponse<Query1215RecordsBean>> call = service.queryHighlighterRecordsList(mac,1,httpTag);
        try {
            // execute() is synchronous and blocks the thread the Paging library calls this method
            // on.
            Response<DataResponse<Query1215RecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()){

                List<Query1215RecordsBean.RecordsListBean> list = new ArrayList<>();
                DataResponse<Query1215RecordsBean> response = httpResponse.body();
                // A successful HTTP status with no body or no result still counts as Failed, and
                // the callback is not invoked.
                if (response == null || response.getResult() == null){
                    loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Failed));
                    return;
                }

                if (response.getResult().getRecordsList() != null){
                    list.addAll(response.getResult().getRecordsList());
                }
                // A null records list is treated as empty, so the Empty status is posted and no
                // page is handed to Paging.
                if (list.isEmpty()){
                    loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Empty));
                    return;
                }
                loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Normal));
                // When the server reports exactly one page, NotMore follows Normal at once.
                // Because postValue keeps only the latest pending value, observers may see just
                // NotMore.
                if (response.getResult().getTotalPage() == 1){
                    loadResultLiveData.postValue(new LoadResult(false,LoadStatus.NotMore));
                }
                // Page 1 is delivered with previous key 1 and next key 2, so the first loadAfter
                // asks for page 2.
                callback.onResult(list,1,2);
                return;
            }
            loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Failed));
        }catch (Exception e){
            loadResultLiveData.postValue(new LoadResult(true,LoadStatus.Failed));

            // The field is read into a local because onInvalidated may set it to null; once it is
            // null, the error is no longer forwarded.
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
     * Loading works only forward, so the previous key from loadInitial never triggers a request.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1215RecordsBean.RecordsListBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1215RecordsBean.RecordsListBean> callback) {
        loadResultLiveData.postValue(new LoadResult(false, LoadStatus.Loading));
        // params.key is the page number handed over by the previous onResult: 2 after the initial
        // load, then 3, 4 and so on.
        Call<DataResponse<Query1215RecordsBean>> call = service.queryHighlighterRecordsList(mac,params.key,httpTag);
        try {
            Response<DataResponse<Query1215RecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()){
                DataResponse<Query1215RecordsBean> response = httpResponse.body();
                if (response == null || response.getResult() == null){
                    loadResultLiveData.postValue(new LoadResult(false,LoadStatus.Failed));
                    return;
                }

                // Example: with totalPage 3, keys 2 and 3 deliver data, but key 4 posts NotMore
                // and returns without calling the callback, so Paging gets no further key.
                if (response.getResult().getTotalPage() < params.key){
                    loadResultLiveData.postValue(new LoadResult(false,LoadStatus.NotMore));
                    return;
                }

                List<Query1215RecordsBean.RecordsListBean> list = new ArrayList<>();
                list.addAll(response.getResult().getRecordsList());
                loadResultLiveData.postValue(new LoadResult(false,LoadStatus.Normal));
                // The next key is the current page plus one.
                callback.onResult(list,params.key+1);
                return;
            }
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
        // Drops any error posts not yet run, so nothing reaches the error handler after
        // invalidation.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }


    public static class Factory extends DataSource.Factory<Integer, Query1215RecordsBean.RecordsListBean>{
        private String mac;
        private String httpTag;
        private Device1215RecordsDataSource dataSource;

        public Factory(String mac, String httpTag) {
            this.mac = mac;
            this.httpTag = httpTag;
        }

        @NonNull
        @Override
        public synchronized DataSource<Integer, Query1215RecordsBean.RecordsListBean> create() {
            // Reuses the cached source while it is still valid and builds a new one only after
            // invalidation, which is the point where Paging calls create() again.
            if (dataSource == null || dataSource.isInvalid()){
                dataSource = new Device1215RecordsDataSource(mac,httpTag);
            }
            return dataSource;
        }
    }
}
