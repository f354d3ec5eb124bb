/*
 * Pages the home list query for the paging library, fetching each page with a blocking request and
 * reporting progress as LoadResult values on a LiveData. loadInitial fetches page 1 and hands back
 * next key 2. Each loadAfter fetches the page its key names and hands back key plus one, until the
 * server's total page count is passed. On an exception, Failed is posted and the exception goes to
 * Device8215MoveRecordsDataSource.handleNetError on the main thread. The nested Factory keeps one
 * live instance and builds a new one only after invalidation, which also empties and drops the
 * instance's main-thread handler.
 */
package com.pritarel.smarthome.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryHomeListBean;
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
 * Page keys are 1-based page numbers passed to queryHomeList; nothing is ever prepended because
 * loadBefore is empty.
 */
public class UserPlaceDataSource extends PageKeyedDataSource<Integer, QueryHomeListBean.HomeListBean> implements DataSource.InvalidatedCallback {

    private ApiService service;
    /**
     * Each load posts Loading first and then its outcome; the first LoadResult argument is true in
     * loadInitial and false in loadAfter.
     */
    private MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();
    /**
     * onInvalidated empties this handler's queue and then sets it to null, which is why the catch
     * blocks copy and null-check it before posting.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserPlaceDataSource() {
        service = ApiClient.createService(ApiService.class);
        addInvalidatedCallback(this);
    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    /**
     * Does nothing and never calls the callback, so a previous page key never produces data.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, QueryHomeListBean.HomeListBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, QueryHomeListBean.HomeListBean> callback) {
        // postValue is used because this load runs off the main thread, where setValue is not
        // allowed.
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        // params.key is the next key handed back by the previous onResult, for example 2 right
        // after the initial load.
        Call<DataResponse<QueryHomeListBean>> resultCall = service.queryHomeList(params.key);
        try {
            Response<DataResponse<QueryHomeListBean>> response = resultCall.execute();
            if (response.isSuccessful()) {
                DataResponse<QueryHomeListBean> dataResponse = response.body();
                if (dataResponse != null && dataResponse.getResult() != null) {
                    // The total page count arrives as a string; a non-numeric value makes parseInt
                    // throw, and the catch below then reports Failed.
                    int totalPage = Integer.parseInt(dataResponse.getResult().getTotalPage());
                    // Past the last page: with totalPage 3, key 4 gives 3 < 4, so NotMore is
                    // posted and the callback is not called; key 3 still loads and hands back key
                    // 4.
                    if (totalPage < params.key) {
                        loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                        return;
                    }

                    List<QueryHomeListBean.HomeListBean> list = new ArrayList<>();
                    list.addAll(dataResponse.getResult().getHomeList());
                    loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                    callback.onResult(list, params.key + 1);
                    return;
                }
            }
            // Reached on a non-successful response or a missing body or result; the callback is
            // not called.
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
        } catch (final Exception e) {
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            // Reads the field once, so an onInvalidated that nulls it between the check and the
            // post cannot cause a NullPointerException.
            Handler handler = mainHandler;
            if (handler != null) {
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
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, QueryHomeListBean.HomeListBean> callback) {
        // Page 1 is requested whatever params holds.
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));

        Call<DataResponse<QueryHomeListBean>> callResponse = service.queryHomeList(1);
        try {
            Response<DataResponse<QueryHomeListBean>> response = callResponse.execute();
            if (response.isSuccessful()) {
                List<QueryHomeListBean.HomeListBean> slaveListBeans = new ArrayList<>();
                DataResponse<QueryHomeListBean> dataResponse = response.body();
                if (dataResponse != null && dataResponse.getResult() != null) {
                    if (dataResponse.getResult().getHomeList() != null) {
                        slaveListBeans.addAll(dataResponse.getResult().getHomeList());
                    }
                    // A successful response with a null or empty list yields Empty, and the
                    // callback is not called.
                    if (slaveListBeans.isEmpty()) {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    } else {
                        int totalPage = Integer.parseInt(dataResponse.getResult().getTotalPage());
                        // For a single page, Normal and NotMore are both set in one main-thread
                        // runnable, because two postValue calls in a row can drop the first value
                        // before it is dispatched. This Handler is not mainHandler, so
                        // onInvalidated does not remove it.
                        if (totalPage == 1) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    loadResult.setValue(new LoadResult(true, LoadStatus.Normal));
                                    loadResult.setValue(new LoadResult(false, LoadStatus.NotMore));
                                }
                            });
                        } else {
                            loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                        }
                        // Previous key 1 and next key 2: loadBefore ignores the former, and the
                        // first loadAfter requests page 2.
                        callback.onResult(slaveListBeans, 1, 2);
                    }
                    return;
                }
            }
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
        } catch (final Exception e) {
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            Handler handler = mainHandler;
            if (handler != null) {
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
        // A null token removes every pending runnable and message, including queued handleNetError
        // calls. The field is then nulled so the load methods stop posting.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    /**
     * Returns the cached source while it is still valid and builds a new one only after
     * invalidation. create is synchronized so concurrent calls cannot build two instances.
     */
    public static class Factory extends DataSource.Factory<Integer, QueryHomeListBean.HomeListBean> {
        private UserPlaceDataSource dataSource;
        private String mac;

        @Override
        public synchronized DataSource<Integer, QueryHomeListBean.HomeListBean> create() {
            if (dataSource != null) {
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            }
            dataSource = new UserPlaceDataSource();
            return dataSource;
        }
    }
}
