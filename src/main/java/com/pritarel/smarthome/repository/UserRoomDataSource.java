/*
 * Pages one home's room list for the paging library: every queryRoomList request carries the
 * homeId fixed at construction plus a page number. loadInitial fetches page 1 and hands back next
 * key 2. loadAfter fetches its key's page and hands back key plus one until the server's total
 * page count is exceeded. Progress goes out as LoadResult values on a LiveData, and exceptions are
 * forwarded to Device8215MoveRecordsDataSource.handleNetError on the main thread. The nested
 * Factory reuses its live source and builds a new one, with the current homeId, after
 * invalidation.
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
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.model.LoadStatus;
import com.pritarel.smarthome.repository.wp8215.Device8215MoveRecordsDataSource;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserRoomDataSource extends PageKeyedDataSource<Integer, QueryRoomListBean.RoomListBean> implements DataSource.InvalidatedCallback {

    private ApiService service;
    private MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();
    /**
     * Fixed for the life of the instance; a different homeId only takes effect through a new
     * source from the Factory.
     */
    private String homeId;
    /**
     * Used only to run error handling on the main thread; onInvalidated empties it and sets it to
     * null.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserRoomDataSource(String homeId) {
        this.homeId = homeId;
        service = ApiClient.createService(ApiService.class);
        addInvalidatedCallback(this);
    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    /**
     * Empty and never calls the callback, so no rooms are prepended before page 1.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, QueryRoomListBean.RoomListBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, QueryRoomListBean.RoomListBean> callback) {
        // The false flag marks an append; loadInitial uses true for the same statuses.
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        Call<DataResponse<QueryRoomListBean>> resultCall = service.queryRoomList(homeId, params.key);
        try {
            Response<DataResponse<QueryRoomListBean>> response = resultCall.execute();
            if (response.isSuccessful()) {
                DataResponse<QueryRoomListBean> dataResponse = response.body();
                if (dataResponse != null && dataResponse.getResult() != null) {
                    // Parsed from a string, so a non-numeric count throws into the catch below and
                    // ends as Failed.
                    int totalPage = Integer.parseInt(dataResponse.getResult().getTotalPage());
                    // With totalPage 2, key 3 gives 2 < 3, so NotMore is posted and the callback
                    // is skipped; key 2 still loads and hands back key 3.
                    if (totalPage < params.key) {
                        loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                        return;
                    }

                    List<QueryRoomListBean.RoomListBean> list = new ArrayList<>();
                    list.addAll(dataResponse.getResult().getRoomList());
                    loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                    callback.onResult(list, params.key + 1);
                    return;
                }
            }
            // Covers a non-successful response and a missing body or result.
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
        } catch (final Exception e) {
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            // The local copy keeps the null check and the post on the same handler even if
            // onInvalidated nulls the field in between.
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
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, QueryRoomListBean.RoomListBean> callback) {
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));

        // Page 1 of the given home is requested whatever params holds.
        Call<DataResponse<QueryRoomListBean>> callResponse = service.queryRoomList(homeId, 1);
        try {
            Response<DataResponse<QueryRoomListBean>> response = callResponse.execute();
            if (response.isSuccessful()) {
                List<QueryRoomListBean.RoomListBean> roomListBeans = new ArrayList<>();
                DataResponse<QueryRoomListBean> dataResponse = response.body();
                if (dataResponse != null && dataResponse.getResult() != null) {
                    if (dataResponse.getResult().getRoomList() != null) {
                        roomListBeans.addAll(dataResponse.getResult().getRoomList());
                    }
                    // A null or empty room list reports Empty and gives the paging library no
                    // initial data.
                    if (roomListBeans.isEmpty()) {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    } else {
                        // Normal is posted before the page count is parsed, so a parse failure
                        // results in Normal followed by Failed.
                        loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                        int totalPage = Integer.parseInt(dataResponse.getResult().getTotalPage());
                        // setValue must run on the main thread, hence the runnable. The fresh
                        // Handler is not mainHandler, so onInvalidated does not remove it.
                        if (totalPage == 1) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    loadResult.setValue(new LoadResult(false, LoadStatus.NotMore));
                                }
                            });
                        }
                        // Hands back previous key 1, which loadBefore ignores, and next key 2 for
                        // the first loadAfter.
                        callback.onResult(roomListBeans, 1, 2);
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
        // A null token clears every queued runnable; nulling the field afterwards makes the catch
        // blocks skip error posting.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    /**
     * homeId is null until setHomeId is called. A new value only reaches a source built after the
     * cached one is invalidated.
     */
    public static class Factory extends DataSource.Factory<Integer, QueryRoomListBean.RoomListBean> {
        private String homeId;
        private UserRoomDataSource dataSource;

        @Override
        public synchronized DataSource<Integer, QueryRoomListBean.RoomListBean> create() {
            if (dataSource != null) {
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            }
            dataSource = new UserRoomDataSource(homeId);
            return dataSource;
        }

        public void setHomeId(String homeId) {
            this.homeId = homeId;
        }
    }
}
