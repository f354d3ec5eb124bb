/*
 * Supplies a paging list with one device's records, fetching numbered pages from the server
 * through blocking Retrofit calls and reporting progress through a LiveData of LoadResult beside
 * the pages themselves. loadInitial requests page 1 and gives the paging library 2 as the next
 * key. loadAfter requests the page it is handed and returns that key plus one, stopping once the
 * key passes the server's total page count. Network exceptions become a Failed status and are also
 * passed, on the main thread, to a shared error handler. The nested Factory keeps reusing one
 * source until it is invalidated, and invalidation clears and drops the source's handler.
 */
package com.pritarel.smarthome.repository.wp1215;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query1215RecordsBean;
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
 * Paged source of the device's records, loaded page by page from the server.
 */
public class Device1215RecordsDataSource
        extends PageKeyedDataSource<Integer, Query1215RecordsBean.RecordsListBean>
        implements DataSource.InvalidatedCallback
{

    /**
     * Passed as the first argument of every records request.
     */
    private String mac;
    private ApiService service;
    /**
     * Status stream for the UI, set only with postValue so it can be written from the background
     * threads the paging library loads on; the boolean in each LoadResult is true for statuses
     * from loadInitial and false for those from loadAfter.
     */
    private MutableLiveData<LoadResult> loadResultLiveData = new MutableLiveData<>();
    /**
     * Moves error handling onto the main thread; onInvalidated sets it to null, which is why each
     * use checks for null first.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public Device1215RecordsDataSource(String mac) {
        this.mac = mac;
        this.service = ApiClient.create(ApiService.class);
        // Registers this source so that onInvalidated runs once the source is invalidated.
        addInvalidatedCallback(this);
    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResultLiveData;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query1215RecordsBean.RecordsListBean> callback) {
        // Loading is posted before the blocking request so the UI can show progress while it runs.
        loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Loading));

        Call<DataResponse<Query1215RecordsBean>> call = service.getRecords1215(mac, 1);
        try {
            // execute() blocks the calling thread, and any I/O or parsing exception lands in the
            // catch below.
            Response<DataResponse<Query1215RecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                List<Query1215RecordsBean.RecordsListBean> recordsListBeans = new ArrayList<>();
                DataResponse<Query1215RecordsBean> response = httpResponse.body();
                if (response != null) {
                    if (response.getResult() != null) {
                        if (response.getResult().getRecordsList() != null) {
                            recordsListBeans.addAll(response.getResult().getRecordsList());
                        }
                        // A successful reply whose list is null or empty reports Empty and never
                        // calls onResult, so the list stays empty.
                        if (recordsListBeans.isEmpty()) {
                            loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Empty));
                        } else {
                            loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Normal));
                            // With a single page the UI gets Normal and then NotMore; the key-2
                            // load that follows is also stopped by loadAfter's page check.
                            if (response.getResult().getTotalPage() == 1)
                                loadResultLiveData.postValue(new LoadResult(false, LoadStatus.NotMore));
                            // Previous key 1 and next key 2, so the first loadAfter asks for page
                            // 2.
                            callback.onResult(recordsListBeans, 1, 2);
                        }
                        // Returning here skips the Failed post, which is reached only on an
                        // unsuccessful HTTP status, a null body or a null result.
                        return;
                    }
                }
            }
            loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Failed));

        } catch (Exception e) {
            loadResultLiveData.postValue(new LoadResult(true, LoadStatus.Failed));
            // After invalidation the handler is null and the error is not forwarded.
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
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1215RecordsBean.RecordsListBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query1215RecordsBean.RecordsListBean> callback) {
        loadResultLiveData.postValue(new LoadResult(false, LoadStatus.Loading));
        Call<DataResponse<Query1215RecordsBean>> call = service.getRecords1215(mac, params.key);
        try {
            Response<DataResponse<Query1215RecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<Query1215RecordsBean> response = httpResponse.body();
                if (response != null) {
                    if (response.getResult() != null) {
                        int totalPage = response.getResult().getTotalPage();
                        // Example: with totalPage 3, keys 2 and 3 load, while key 4 posts NotMore
                        // and skips onResult, which ends paging.
                        if (totalPage < params.key) {
                            loadResultLiveData.postValue(new LoadResult(false, LoadStatus.NotMore));
                            return;
                        }
                        List<Query1215RecordsBean.RecordsListBean> temp = new ArrayList<>();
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
        // Drops any error callbacks still queued so they don't run after the source is gone.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    /**
     * Returns the same source while it is valid and builds a fresh one for the same mac once it is
     * invalidated; create is synchronized so concurrent callers share one instance.
     */
    public static class Factory extends DataSource.Factory<Integer, Query1215RecordsBean.RecordsListBean> {

        private Device1215RecordsDataSource dataSource;
        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @Override
        public synchronized DataSource<Integer, Query1215RecordsBean.RecordsListBean> create() {
            if (dataSource != null) {
                if (!dataSource.isInvalid())
                    return dataSource;
                else
                    dataSource = null;
            }
            return (dataSource = new Device1215RecordsDataSource(mac));
        }
    }
}
