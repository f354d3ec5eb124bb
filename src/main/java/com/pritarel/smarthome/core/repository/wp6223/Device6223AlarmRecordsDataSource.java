/*
 * Pages alarm records for one detector, identified by mac, from a page-numbered server query, and
 * reports the state of each load through a LiveData. The paging library calls loadInitial once for
 * page 1, then calls loadAfter with each next key it was handed. Both methods run the blocking
 * network call on the calling thread and post a LoadResult, so main-thread observers see Loading
 * and then Normal, Empty, NotMore or Failed. Network exceptions go to the static error handler of
 * the motion-records source on the main thread. The nested Factory keeps one live instance and
 * builds a new one after the old one is invalidated.
 */
package com.pritarel.smarthome.core.repository.wp6223;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.air.api.AirApi;

import com.pritarel.smarthome.core.bean.Query6223DetectorAlarmBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.repository.wp8215.Device8215MoveRecordsDataSource;

import result.LoadResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Device6223AlarmRecordsDataSource extends PageKeyedDataSource<Integer, Query6223DetectorAlarmBean.RecordBean> implements DataSource.InvalidatedCallback {
    private AirApi service;
    private String mac;
    private String httpTag;
    private MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();//开放给外部的刷新状态

    /**
     * Used only to run error UI on the main thread; onInvalidated sets it to null, so later
     * failures are no longer reported to the UI.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    {
        // Runs before the constructor body, so every instance has the API service and is
        // registered for its own invalidation callback.
        service = RetrofitClient.getApiService();
        addInvalidatedCallback(this);
    }


    public Device6223AlarmRecordsDataSource(String mac, String httpTag) {
        this.mac = mac;
        this.httpTag = httpTag;

    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query6223DetectorAlarmBean.RecordBean> callback) {
        // postValue is used rather than setValue because this method runs on a paging background
        // thread; false marks a follow-up page, not the first.
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        Call<DataResponse<Query6223DetectorAlarmBean>> call;

        call = service.queryDetectorAlarmList(mac, params.key, httpTag);
        try {
            Response<DataResponse<Query6223DetectorAlarmBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<Query6223DetectorAlarmBean> response = httpResponse.body();
                if (null != response && null != response.getResult()) {
                    // Once the requested page passes the total, callback is not called, which ends
                    // paging. With 3 pages, key 3 returns records and next key 4; key 4 gives 3 <
                    // 4, so NotMore is posted.
                    if (response.getResult().getTotalPage() < params.key) {
                        loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                        return;//已经没有更多数据了,不再回调加载下一页
                    }
                    List<Query6223DetectorAlarmBean.RecordBean> list = new ArrayList<>();
                    list.addAll(response.getResult().getRecordBeanList());
                    loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                    // The next key goes back to the paging library, which passes it in as
                    // params.key on the next loadAfter.
                    callback.onResult(list, params.key + 1);
                } else loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            } else loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
        } catch (Exception e) {
                loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
                // Copied to a local because onInvalidated can clear the field between the check
                // and the post.
                Handler handler = mainHandler;
                if (null != handler)
                    handler.post(() -> {
                        Device8215MoveRecordsDataSource.handleNetError(e);
                    });
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Query6223DetectorAlarmBean.RecordBean> callback) {
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Query6223DetectorAlarmBean.RecordBean> callback) {
        // true marks results of the first page, so observers can tell an initial refresh from a
        // later page.
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));
        Call<DataResponse<Query6223DetectorAlarmBean>> call;
        call = service.queryDetectorAlarmList(mac, 1, httpTag);
        try {
            Response<DataResponse<Query6223DetectorAlarmBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                List<Query6223DetectorAlarmBean.RecordBean> list = new ArrayList<>();
                DataResponse<Query6223DetectorAlarmBean> response = httpResponse.body();
                if (null != response && null != response.getResult()) {
                    if (response.getResult().getRecordBeanList() != null)
                        list.addAll(response.getResult().getRecordBeanList());
                    // An empty first page posts Empty and never calls the callback, so no list is
                    // delivered.
                    if (list.isEmpty()) {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    } else {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                        // With only one page, NotMore follows Normal so the footer shows no more
                        // data; it uses false because it concerns later pages.
                        if (response.getResult().getTotalPage() == 1)
                            loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                        // The previous key is null because nothing comes before page 1, and 2 is
                        // the key of the first loadAfter.
                        callback.onResult(list, 1, 2);
                    }
                } else loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            } else loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
        } catch (Exception e) {
            loadResult.postValue(new LoadResult(true, LoadStatus.Failed));
            Handler handler = mainHandler;
            if (null != handler)
                handler.post(() -> {
                    Device8215MoveRecordsDataSource.handleNetError(e);
                });
        }
    }


    @Override
    public void onInvalidated() {
        // Drops queued error posts and nulls the handler, which the catch blocks check before
        // posting.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    public static class Factory extends DataSource.Factory<Integer, Query6223DetectorAlarmBean.RecordBean> {
        private String mac;
        private String httpTag;
        //用来缓存创建的dataSource
        private Device6223AlarmRecordsDataSource dataSource;

        public Factory(String mac, String httpTag) {
            this.mac = mac;
            this.httpTag = httpTag;

        }

        @Override
        public synchronized DataSource<Integer, Query6223DetectorAlarmBean.RecordBean> create() {
            if (null != dataSource)
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            dataSource = new Device6223AlarmRecordsDataSource(mac, httpTag);
            return dataSource;
        }
    }


}
