/*
 * Pages a shop list for one airTypeId from queryXiaomeiShopList for the paging library, sending
 * page numbers as strings, and reports progress as LoadResult values on a LiveData. Every status
 * goes through setLoadStatus, which sets the LiveData from runnables queued on mainHandler.
 * loadInitial asks for page 1 and gives next key 2. loadAfter asks for the page in its key and
 * passes key+1 on until the total page count falls below it. Request errors report Failed and hand
 * the exception to NetworkObserver.handleGlobalError on the main thread; the Factory keeps one
 * source until it is invalidated.
 */
package com.pritarel.smarthome.core.repository.shop;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritarel.smarthome.core.bean.QueryXiaoMeiShopBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.repository.model.LoadStatus;

import app.air.api.AirApi;
import result.LoadResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShopListDataSource extends PageKeyedDataSource<Integer, QueryXiaoMeiShopBean.MuseumObject> implements DataSource.InvalidatedCallback {

    private MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();
    private AirApi service;
    private String httpTag;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Sent unchanged with every page request for this source.
     */
    private String airTypeId;

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    public ShopListDataSource(String airTypeId,String httpTag) {
        this.httpTag = httpTag;
        this.airTypeId = airTypeId;
        service = RetrofitClient.getApiService();
        this.addInvalidatedCallback(this);
    }

    // Publishes the status from the main thread
    private void setLoadStatus(final boolean initialLoad, final LoadStatus status) {
        // Queued status posts run in order, but any not yet run at invalidation are dropped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // setValue on the main thread delivers each status, whereas several postValue
                // calls made before the main thread runs would leave only the last.
                loadResult.setValue(new LoadResult(initialLoad, status));
            }
        });
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, QueryXiaoMeiShopBean.MuseumObject> callback) {
        // Queued before the blocking execute(), which relies on the paging library calling this
        // off the main thread.
        setLoadStatus(true, LoadStatus.Loading);
        Call<DataResponse<QueryXiaoMeiShopBean>> call = service.queryXiaomeiShopList(airTypeId, String.valueOf(1),httpTag);
        try {
            Response<DataResponse<QueryXiaoMeiShopBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                List<QueryXiaoMeiShopBean.MuseumObject> list = new ArrayList<>();
                DataResponse<QueryXiaoMeiShopBean> response = httpResponse.body();
                // A non-2xx response, a null body or a null result falls through to Failed; a null
                // list counts as empty.
                if (response != null && response.getResult() != null) {
                    if (response.getResult().getMuseumObjectList() != null) {
                        list.addAll(response.getResult().getMuseumObjectList());
                    }
                    // No callback is made for an empty list, so no page or next key reaches the
                    // paging library.
                    if (list.isEmpty()) {
                        setLoadStatus(true, LoadStatus.Empty);
                    } else {

                        setLoadStatus(true, LoadStatus.Normal);

                        // totalPage is numeric here. With totalPage 1 the queue holds Loading,
                        // Normal, then NotMore, and observers see all three in that order; NotMore
                        // carries false like the loadAfter statuses.
                        if (response.getResult().getTotalPage() == 1) {
                            setLoadStatus(false, LoadStatus.NotMore);
                        }

                        // Next key 2 starts loadAfter at page 2; with totalPage 3, key 4 is the
                        // first to return NotMore.
                        callback.onResult(list, 1, 2);
                    }
                    return;
                }
            }
            setLoadStatus(true, LoadStatus.Failed);
        } catch (final Exception e) {
            setLoadStatus(true, LoadStatus.Failed);
            Handler handler = mainHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removed unrun if the source is invalidated first.
                        NetworkObserver.handleGlobalError(e);
                    }
                });
            }
        }

    }

    /**
     * Never calls the callback, so nothing is prepended.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, QueryXiaoMeiShopBean.MuseumObject> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, QueryXiaoMeiShopBean.MuseumObject> callback) {
        setLoadStatus(false, LoadStatus.Loading);
        Call<DataResponse<QueryXiaoMeiShopBean>> call = service.queryXiaomeiShopList(airTypeId, String.valueOf(params.key),httpTag);
        try {
            Response<DataResponse<QueryXiaoMeiShopBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<QueryXiaoMeiShopBean> response = httpResponse.body();
                if (response != null && response.getResult() != null) {
                    // A totalPage below the key means the end was passed: NotMore is set, with no
                    // callback and no next key, for example with totalPage 3 and key 4.
                    if (response.getResult().getTotalPage() < params.key) {
                        setLoadStatus(false, LoadStatus.NotMore);
                        return;
                    }

                    List<QueryXiaoMeiShopBean.MuseumObject> list = new ArrayList<>();
                    list.addAll(response.getResult().getMuseumObjectList());
                    setLoadStatus(false, LoadStatus.Normal);
                    // Page numbers advance by one per call: 2, 3, 4.
                    callback.onResult(list, params.key + 1);
                    return;
                }
            }
            setLoadStatus(false, LoadStatus.Failed);
        } catch (final Exception e) {
            setLoadStatus(false, LoadStatus.Failed);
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
        // The handler field stays set, so setLoadStatus can still queue runnables later.
        mainHandler.removeCallbacksAndMessages(null);

    }

    @SuppressWarnings("WeakerAccess")
    public static class Factory extends DataSource.Factory<Integer, QueryXiaoMeiShopBean.MuseumObject> {

        public Factory(String airTypeId,String httpTag) {
            this.httpTag = httpTag;
            this.airTypeId = airTypeId;
        }

        private String airTypeId;

        private ShopListDataSource dataSource;

        private String httpTag;

        // Reuses the current source until it has been invalidated
        @Override
        public synchronized DataSource<Integer, QueryXiaoMeiShopBean.MuseumObject> create() {
            // synchronized, so concurrent callers share one live source; an invalid one is
            // replaced with a new source for the same airTypeId and httpTag.
            if (dataSource != null) {
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            }
            dataSource = new ShopListDataSource(airTypeId,httpTag);
            return dataSource;
        }
    }
}
