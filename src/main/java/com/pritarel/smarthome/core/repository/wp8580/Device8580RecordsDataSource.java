/*
 * Supplies the Paging library with a device's records, fetched page by page from the server
 * through AirApi. loadInitial always requests page 1 and passes page 2 on as the next key, and
 * loadAfter requests whatever page number it receives and then advances it by one. Both run the
 * Retrofit call synchronously on the calling thread and report progress through the loadResult
 * LiveData. Exceptions are handed to NetworkObserver on the main looper through mainHandler. The
 * nested Factory keeps one instance until it is invalidated, and onInvalidated drops any reports
 * still queued on that handler.
 */
package com.pritarel.smarthome.core.repository.wp8580;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.air.api.AirApi;

import com.pritarel.smarthome.core.bean.Query8580MouseRecordsBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.repository.model.LoadStatus;

import result.LoadResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Device8580RecordsDataSource extends PageKeyedDataSource<Integer, Query8580MouseRecordsBean.RecordBean>
        implements DataSource.InvalidatedCallback {
    private String deviceMac;
    private String day;
    private String httpTag;

    private AirApi service;
    /**
     * Written only with postValue because the load methods call execute() and so run off the main
     * thread; if several values are posted before the main thread runs, observers see only the
     * last, so Normal followed at once by NotMore may arrive as NotMore alone.
     */
    private MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();

    private Handler mainHandler = null;


    public Device8580RecordsDataSource(String mac, String day, String httpTag) {
        this.deviceMac = mac;
        this.day = day;
        this.httpTag = httpTag;
        this.mainHandler = new Handler(Looper.getMainLooper());
        service = RetrofitClient.getApiService();

        // Registers itself so that invalidating this source runs onInvalidated below.
        addInvalidatedCallback(this);
    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query8580MouseRecordsBean.RecordBean> callback) {
        // The first LoadResult argument is true on every path of this method except the NotMore
        // signal, and false throughout loadAfter.
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));
        int pageNum = 1;
        Call<DataResponse<Query8580MouseRecordsBean>> call = service.queryMouseRecords(pageNum, deviceMac, "", httpTag);
        try {
            Response<DataResponse<Query8580MouseRecordsBean>> mouseRecordsBeanResponse = call.execute();
            if (mouseRecordsBeanResponse.isSuccessful()) {
                List<Query8580MouseRecordsBean.RecordBean> list = new ArrayList<>();
                DataResponse<Query8580MouseRecordsBean> dataResponse = mouseRecordsBeanResponse.body();
                // A 2xx reply with no body or no result counts as a failure; the callback is not
                // invoked, so no page is delivered.
                if (null == dataResponse || dataResponse.getResult() == null) {
                    loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
                    return;
                }
                if (null != dataResponse.getResult().getRecordBeanList()) {
                    list.addAll(dataResponse.getResult().getRecordBeanList());
                }

                // A null record list ends up here too, because the list above stays empty; Empty
                // is posted and the callback is skipped.
                if (list.isEmpty()) {
                    loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    return;
                }

                loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                // With one page in total the end is announced now; loadAfter would still receive
                // key 2 and, since 1 < 2, would answer NotMore as well.
                if (dataResponse.getResult().getTotalPage() == 1) {
                    loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                }
                // Previous key 1 only ever reaches the empty loadBefore, and next key 2 becomes
                // params.key in the first loadAfter.
                callback.onResult(list, 1, pageNum + 1);
            } else {
                loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            }
        } catch (Exception e) {
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            // Reading the field once means the null check and the post use the same reference,
            // even if onInvalidated clears the field in between.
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
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query8580MouseRecordsBean.RecordBean> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query8580MouseRecordsBean.RecordBean> callback) {
        //LoadParams.key此处为page数
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        Call<DataResponse<Query8580MouseRecordsBean>> call = service.queryMouseRecords(params.key, deviceMac, "", httpTag);
        try {
            Response<DataResponse<Query8580MouseRecordsBean>> mouseRecordsBeanResponse = call.execute();
            if (mouseRecordsBeanResponse.isSuccessful()) {
                DataResponse<Query8580MouseRecordsBean> dataResponse = mouseRecordsBeanResponse.body();
                if (null == dataResponse || dataResponse.getResult() == null) {
                    loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
                    return;
                }
                // Example: with getTotalPage 3, keys 2 and 3 load and pass 3 and 4 on; key 4
                // exceeds 3, so NotMore is posted and no callback runs.
                if (dataResponse.getResult().getTotalPage() < params.key) {
                    loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                    return;
                } else {
                    List<Query8580MouseRecordsBean.RecordBean> list = new ArrayList<>();
                    list.addAll(dataResponse.getResult().getRecordBeanList());
                    loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                    callback.onResult(list, params.key + 1);
                }
            }
            else {
                loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            }
        } catch (Exception e) {
            loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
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
        // Passing null removes every pending runnable on this handler; nulling the field then
        // makes later catch blocks skip the report.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    public static class Factory extends DataSource.Factory<Integer, Query8580MouseRecordsBean.RecordBean> {
        private String mac;
        private String day;
        private Device8580RecordsDataSource dataSource;
        private String httpTag;

        public Factory(String mac, String day, String httpTag) {
            this.mac = mac;
            this.day = day;
            this.httpTag = httpTag;
        }
        /**
         * Synchronized so concurrent callers share one instance; an invalidated source is
         * discarded and a new one is built from the stored mac and httpTag.
         */
        @Override
        public synchronized DataSource<Integer, Query8580MouseRecordsBean.RecordBean> create() {
            if (dataSource != null) {
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            }
            dataSource = new Device8580RecordsDataSource(mac, "", httpTag);
            return dataSource;
        }
    }


}
