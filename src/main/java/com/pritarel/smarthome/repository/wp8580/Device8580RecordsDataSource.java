/*
 * Pages the records of the device given by deviceMac from the server into the Paging library,
 * keyed by page number starting at 1. loadInitial fetches page 1 and loadAfter fetches each later
 * page. Both run the Retrofit call synchronously on the thread Paging calls them from, and post
 * each outcome to a LoadResult LiveData that getLoadResult exposes. Exceptions from a load are
 * reported through ResponseObserver on the main thread via mainHandler, which onInvalidated
 * clears. Factory hands back one cached instance until that instance is invalidated, and only then
 * builds a new one.
 */
package com.pritarel.smarthome.repository.wp8580;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query8580MouseRecordsBean;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.model.LoadStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description：设备使用记录
 */
public class Device8580RecordsDataSource extends PageKeyedDataSource<Integer, Query8580MouseRecordsBean.RecordBean> implements DataSource.InvalidatedCallback {

    /**
     * Status stream for both loads. It is written only with postValue because the load methods run
     * off the main thread. Each instance owns its own stream, so observers must subscribe again
     * after the Factory builds a new source.
     */
    private final MutableLiveData<LoadResult> loadResult;
    private ApiService service;
    private String deviceMac;
    private String day;
    /**
     * Main-thread handler used only to forward exceptions. onInvalidated empties its queue and
     * sets it to null, which is why the catch blocks check it before posting.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public Device8580RecordsDataSource(String deviceMac, String day) {
        this.loadResult = new MutableLiveData<>();
        this.deviceMac = deviceMac;
        this.day = day;
        service = ApiClient.create(ApiService.class);
        // Registers the instance as its own invalidation listener, so onInvalidated runs when this
        // source is invalidated.
        addInvalidatedCallback(this);
    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    /**
     * Left empty, so pages are only ever appended; the previous key 1 handed out by loadInitial
     * never triggers a load.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query8580MouseRecordsBean.RecordBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query8580MouseRecordsBean.RecordBean> callback) {
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        // The page number comes straight from the key: the first append sees key 2 from
        // loadInitial, and each later append sees the key returned by the one before. The third
        // argument is always an empty string here.
        Call<DataResponse<Query8580MouseRecordsBean>> call = service.queryRecords8580(params.key, deviceMac, "");
        try {
            Response<DataResponse<Query8580MouseRecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<Query8580MouseRecordsBean> response = httpResponse.body();
                if (response != null && response.getResult() != null) {
                    // Stops once the key passes the server's page count. With totalPage 3, key 3
                    // still loads, but key 4 posts NotMore and passes no page to the callback, so
                    // no further append follows.
                    if (response.getResult().getTotalPage() < params.key) {
                        loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                    } else {
                        List<Query8580MouseRecordsBean.RecordBean> list = new ArrayList<>();
                        list.addAll(response.getResult().getRecordBeanList());
                        loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                        // Passes the page on and sets the next key one higher, so after page 2 the
                        // next request is for page 3.
                        callback.onResult(list, params.key + 1);
                    }
                } else {
                    loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
                }
            } else {
                loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            }
        } catch (final Exception e) {
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            // Copied to a local before the null check because onInvalidated may set the field to
            // null in the meantime.
            Handler handler = this.mainHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseObserver.report(e);
                    }
                });
            }
        }
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query8580MouseRecordsBean.RecordBean> callback) {
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));
        // The first request is always for page 1, whatever load size params asks for.
        Call<DataResponse<Query8580MouseRecordsBean>> call = service.queryRecords8580(1, deviceMac, "");
        try {
            Response<DataResponse<Query8580MouseRecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                List<Query8580MouseRecordsBean.RecordBean> list = new ArrayList<>();
                DataResponse<Query8580MouseRecordsBean> response = httpResponse.body();
                if (response != null && response.getResult() != null) {
                    if (response.getResult().getRecordBeanList() != null) {
                        list.addAll(response.getResult().getRecordBeanList());
                    }
                    // An empty first page posts Empty and skips callback.onResult entirely.
                    if (list.isEmpty()) {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    } else {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                        // A result with a single page posts NotMore right after Normal; this
                        // status carries false as its first argument, unlike the other statuses in
                        // loadInitial.
                        if (response.getResult().getTotalPage() == 1) {
                            loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                        }
                        // The keys around page 1 are 1 before and 2 after. Since loadBefore does
                        // nothing, only the 2 matters, and it becomes the first key loadAfter
                        // sees.
                        callback.onResult(list, 1, 2);
                    }
                } else {
                    loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
                }
            } else {
                loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            }
        } catch (final Exception e) {
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            Handler handler = this.mainHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseObserver.report(e);
                    }
                });
            }
        }
    }

    @Override
    public void onInvalidated() {
        // Drops any report posts still queued on this source's handler so none run after
        // invalidation. The field is then set to null so later catch blocks skip reporting.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    /**
     * Supplies data sources to a PagedList. create is synchronized so that concurrent calls share
     * one instance.
     */
    public static class Factory extends DataSource.Factory<Integer, Query8580MouseRecordsBean.RecordBean> {
        private Device8580RecordsDataSource dataSource;
        private String mac;
        private String day;

        public Factory(String mac, String day) {
            this.mac = mac;
            this.day = day;
        }

        @NonNull
        @Override
        public synchronized DataSource<Integer, Query8580MouseRecordsBean.RecordBean> create() {
            // Returns the live instance so its LoadResult stream stays the same. An invalidated
            // instance is dropped, because Paging needs a fresh source after invalidation.
            if (dataSource != null) {
                if (dataSource.isInvalid()) {
                    dataSource = null;
                } else {
                    return dataSource;
                }
            }
            // The new instance carries the mac and day given to this Factory.
            dataSource = new Device8580RecordsDataSource(mac, day);
            return dataSource;
        }
    }
}
