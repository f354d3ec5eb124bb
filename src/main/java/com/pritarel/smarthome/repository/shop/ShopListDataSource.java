/*
 * Pages the shop list query for one airTypeId, sending page numbers as strings. Every status
 * change goes through setLoadStatus, which queues its own setValue on mainHandler, so back-to-back
 * statuses such as Normal then NotMore both reach observers. loadInitial fetches page 1 and hands
 * back next key 2. loadAfter fetches its key's page and hands back key plus one until the total
 * page count is passed. Exceptions are forwarded to ResponseObserver.handleError on the main
 * thread, and invalidation drops every queued status and error runnable.
 */
package com.pritarel.smarthome.repository.shop;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryXiaoMeiShopBean;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.model.LoadStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShopListDataSource extends PageKeyedDataSource<Integer, QueryXiaoMeiShopBean.MuseumObject> implements DataSource.InvalidatedCallback {

    private ApiService service;
    private MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();
    /**
     * Sent unchanged with every page request; it comes from the Factory that creates the instance.
     */
    private String airTypeId;
    /**
     * Carries both status updates and error handling, so their relative order matches the order
     * they were queued in.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public ShopListDataSource(String airTypeId) {
        this.airTypeId = airTypeId;
        service = ApiClient.createService(ApiService.class);
        addInvalidatedCallback(this);
    }

    /**
     * Each update is queued on the main looper before setValue, so updates run in the order they
     * were posted. Any still queued when onInvalidated runs are discarded.
     */
    private void setLoadStatus(final boolean initial, final LoadStatus status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadResult.setValue(new LoadResult(initial, status));
            }
        });
    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    /**
     * Empty and never calls the callback, so nothing is loaded before page 1.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, QueryXiaoMeiShopBean.MuseumObject> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull final LoadCallback<Integer, QueryXiaoMeiShopBean.MuseumObject> callback) {
        setLoadStatus(false, LoadStatus.Loading);
        // The integer key is sent as a decimal string, for example key 2 becomes "2".
        Call<DataResponse<QueryXiaoMeiShopBean>> resultCall = service.queryShopList(airTypeId, String.valueOf(params.key));
        try {
            Response<DataResponse<QueryXiaoMeiShopBean>> response = resultCall.execute();
            if (response.isSuccessful()) {
                DataResponse<QueryXiaoMeiShopBean> dataResponse = response.body();
                if (dataResponse != null && dataResponse.getResult() != null) {
                    // Here the total page count is already numeric. With totalPage 2 and key 3,
                    // NotMore is queued and the callback is not called.
                    if (dataResponse.getResult().getTotalPage() < params.key) {
                        setLoadStatus(false, LoadStatus.NotMore);
                        return;
                    }

                    List<QueryXiaoMeiShopBean.MuseumObject> list = new ArrayList<>();
                    list.addAll(dataResponse.getResult().getMuseumObjectList());
                    setLoadStatus(false, LoadStatus.Normal);
                    callback.onResult(list, params.key + 1);
                    return;
                }
            }
            // Reached on a non-successful response or a missing body or result; no page is
            // delivered.
            setLoadStatus(false, LoadStatus.Failed);
        } catch (final Exception e) {
            setLoadStatus(false, LoadStatus.Failed);
            if (mainHandler != null) {
                // Queued on the same handler after the Failed status, so observers see Failed
                // before the error is handled.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseObserver.handleError(e);
                    }
                });
            }
        }
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, QueryXiaoMeiShopBean.MuseumObject> callback) {
        setLoadStatus(true, LoadStatus.Loading);

        // Page 1 is requested whatever params holds.
        Call<DataResponse<QueryXiaoMeiShopBean>> resultCall = service.queryShopList(airTypeId, String.valueOf(1));
        try {
            Response<DataResponse<QueryXiaoMeiShopBean>> response = resultCall.execute();
            if (response.isSuccessful()) {
                List<QueryXiaoMeiShopBean.MuseumObject> list = new ArrayList<>();
                DataResponse<QueryXiaoMeiShopBean> dataResponse = response.body();
                if (dataResponse != null && dataResponse.getResult() != null) {
                    if (dataResponse.getResult().getMuseumObjectList() != null) {
                        list.addAll(dataResponse.getResult().getMuseumObjectList());
                    }
                    // A null or empty shop list reports Empty and gives the paging library no
                    // initial data.
                    if (list.isEmpty()) {
                        setLoadStatus(true, LoadStatus.Empty);
                    } else {
                        setLoadStatus(true, LoadStatus.Normal);
                        // For a single page, Normal (initial) and then NotMore (append) are queued
                        // in that order; each is its own setValue, so neither replaces the other.
                        if (dataResponse.getResult().getTotalPage() == 1) {
                            setLoadStatus(false, LoadStatus.NotMore);
                        }
                        // Previous key 1 is ignored by loadBefore; next key 2 drives the first
                        // loadAfter.
                        callback.onResult(list, 1, 2);
                    }
                    return;
                }
            }
            setLoadStatus(true, LoadStatus.Failed);
        } catch (final Exception e) {
            setLoadStatus(true, LoadStatus.Failed);
            if (mainHandler != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseObserver.handleError(e);
                    }
                });
            }
        }
    }

    @Override
    public void onInvalidated() {
        // Removes all queued status and error runnables; the handler itself stays in place, so
        // later setLoadStatus calls still post.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * airTypeId is fixed at construction, so every source it builds queries the same type. The
     * cached source is reused until it is invalid, and create is synchronized against concurrent
     * calls.
     */
    public static class Factory extends DataSource.Factory<Integer, QueryXiaoMeiShopBean.MuseumObject> {
        private String airTypeId;
        private ShopListDataSource dataSource;

        public Factory(String airTypeId) {
            this.airTypeId = airTypeId;
        }

        @Override
        public synchronized DataSource<Integer, QueryXiaoMeiShopBean.MuseumObject> create() {
            if (dataSource != null) {
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            }
            dataSource = new ShopListDataSource(airTypeId);
            return dataSource;
        }
    }
}
