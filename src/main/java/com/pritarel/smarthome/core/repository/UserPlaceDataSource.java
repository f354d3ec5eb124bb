/*
 * Pages the home list from queryHomeList for the paging library and reports progress as LoadResult
 * values on a LiveData. loadInitial fetches page 1 and hands back next key 2. loadAfter fetches
 * the page in its key and passes key+1 on until the server's total page count is below the key.
 * Requests run synchronously, and exceptions go to Device8215MoveRecordsDataSource.handleNetError
 * on the main thread. The Factory reuses one source until it is invalidated.
 */
package com.pritarel.smarthome.core.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.repository.wp8215.Device8215MoveRecordsDataSource;

import app.air.api.AirApi;
import result.LoadResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserPlaceDataSource extends PageKeyedDataSource<Integer, QueryHomeListBean.HomeListBean> implements DataSource.InvalidatedCallback {

    /**
     * Each source has its own LiveData, so after invalidation observers must read getLoadResult
     * from the Factory's new source.
     */
    private MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();
    private AirApi service;
    private String httpTag;
    /**
     * onInvalidated empties this handler's queue and sets it to null, so the catch blocks check it
     * before posting.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    public UserPlaceDataSource(String httpTag) {
        this.httpTag = httpTag;
        service = RetrofitClient.getApiService();
        this.addInvalidatedCallback(this);
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, QueryHomeListBean.HomeListBean> callback) {
        // postValue is used because this runs off the main thread; several posts made before the
        // main thread runs deliver only the last.
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));
        Call<DataResponse<QueryHomeListBean>> call = service.queryHomeList(1, httpTag);
        try {
            // execute() blocks, so this relies on the paging library calling it off the main
            // thread.
            Response<DataResponse<QueryHomeListBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                List<QueryHomeListBean.HomeListBean> list = new ArrayList<>();
                DataResponse<QueryHomeListBean> response = httpResponse.body();
                // A non-2xx response, a null body or a null result falls through to Failed; a null
                // home list counts as empty.
                if (response != null && response.getResult() != null) {
                    if (response.getResult().getHomeList() != null) {
                        list.addAll(response.getResult().getHomeList());
                    }
                    // No callback is made for an empty list, so the paging library gets no page
                    // and no next key.
                    if (list.isEmpty()) {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    } else {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Normal));

                        // totalPage is a string; a non-numeric value throws, and the catch then
                        // posts Failed after Normal.
                        if (Integer.parseInt(response.getResult().getTotalPage()) == 1) {
                            // setValue from the main thread keeps NotMore from replacing the
                            // pending Normal, as a second postValue could; a new Handler is used,
                            // so onInvalidated does not cancel it.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    loadResult.setValue(new LoadResult(false, LoadStatus.NotMore));
                                }
                            });
                        }

                        // Keys 1 and 2: with totalPage 3, loadAfter loads pages 2 and 3, and key 4
                        // ends with NotMore.
                        callback.onResult(list, 1, 2);
                    }
                    return;
                }
            }
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
        } catch (final Exception e) {
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            // The handler is cleared once the source is invalidated
            Handler handler = mainHandler;
            // Read into a local because onInvalidated may null the field between the check and the
            // post.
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

    /**
     * Never calls the callback, so no page is prepended.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, QueryHomeListBean.HomeListBean> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, QueryHomeListBean.HomeListBean> callback) {
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        Call<DataResponse<QueryHomeListBean>> call = service.queryHomeList(params.key, httpTag);
        try {
            Response<DataResponse<QueryHomeListBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<QueryHomeListBean> response = httpResponse.body();
                if (response != null && response.getResult() != null) {
                    // Past the last page, NotMore is posted and the callback is skipped, so no
                    // later key is issued.
                    if (Integer.parseInt(response.getResult().getTotalPage()) < params.key) {
                        loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                        return;
                    }

                    List<QueryHomeListBean.HomeListBean> list = new ArrayList<>();
                    list.addAll(response.getResult().getHomeList());
                    loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                    callback.onResult(list, params.key + 1);
                    return;
                }
            }
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
        } catch (final Exception e) {
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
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
        // Drops every queued runnable, such as pending error reports, before the field is cleared.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    @SuppressWarnings("WeakerAccess")
    public static class Factory extends DataSource.Factory<Integer, QueryHomeListBean.HomeListBean> {

        public Factory(String httpTag) {
            this.httpTag = httpTag;
        }

        private String mac;

        private UserPlaceDataSource dataSource;

        private String httpTag;

        // Reuses the current source until it has been invalidated
        @Override
        public synchronized DataSource<Integer, QueryHomeListBean.HomeListBean> create() {
            // synchronized, so concurrent callers get one source; an invalidated one is replaced
            // by a new source with the same httpTag.
            if (dataSource != null) {
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            }
            dataSource = new UserPlaceDataSource(httpTag);
            return dataSource;
        }
    }
}
