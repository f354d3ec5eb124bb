/*
 * Pages motion-record times for one device, identified by mac, as plain strings, using the same
 * page-keyed scheme and LoadResult reporting as the alarm-records source. It also holds the static
 * network error handler that both sources post to the main thread. loadInitial requests page 1 and
 * passes 2 as the next key; loadAfter keeps requesting params.key and stops, without calling back,
 * once that key passes the server's total page count. handleNetError maps server return codes to
 * dialogs on the current activity. A nested Factory caches one live instance and replaces it after
 * invalidation.
 */
package com.pritarel.smarthome.core.repository.wp8215;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.air.api.AirApi;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MoveRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkException;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.ActivityHolder;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import result.LoadResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Device8215MoveRecordsDataSource extends PageKeyedDataSource<Integer, String> implements DataSource.InvalidatedCallback {
    private AirApi service;
    private String mac;
    private String httpTag;
    private MutableLiveData<LoadResult> loadResult = new MutableLiveData<>();//开放给外部的刷新状态

    /**
     * Only used to run handleNetError on the main thread; onInvalidated nulls it so no error UI is
     * posted for an abandoned source.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    {
        service = RetrofitClient.getApiService();
        addInvalidatedCallback(this);
    }


    public Device8215MoveRecordsDataSource(String mac, String httpTag) {
        this.mac = mac;
        this.httpTag = httpTag;

    }

    public LiveData<LoadResult> getLoadResult() {
        return loadResult;
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, String> callback) {
        // Posted from the paging background thread; false marks a later page rather than the
        // first.
        loadResult.postValue(new LoadResult(false, LoadStatus.Loading));
        Call<DataResponse<MoveRecordsBean>> call;

        call = service.queryPhotoMoveList(mac, params.key, httpTag);
        try {
            Response<DataResponse<MoveRecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                DataResponse<MoveRecordsBean> response = httpResponse.body();
                if (null != response && null != response.getResult()) {
                    // With 2 total pages, key 2 returns records and next key 3. Key 3 gives 2 < 3,
                    // so NotMore is posted and callback is skipped, which stops further loadAfter
                    // calls.
                    if (response.getResult().getTotalPage() < params.key) {
                        loadResult.postValue(new LoadResult(false, LoadStatus.NotMore));
                        return;//已经没有更多数据了,不再回调加载下一页
                    }
                    List<String> list = new ArrayList<>();
                    list.addAll(response.getResult().getTime());
                    loadResult.postValue(new LoadResult(false, LoadStatus.Normal));
                    // Each successful page moves the key forward by one.
                    callback.onResult(list, params.key + 1);
                } else loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
            } else loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
        } catch (Exception e) {
                loadResult.postValue(new LoadResult(false, LoadStatus.Failed));
                // Copied to a local because onInvalidated can null the field between the check and
                // the post.
                Handler handler = mainHandler;
                if (null != handler)
                    handler.post(() -> {
                        handleNetError(e);
                    });
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, String> callback) {
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, String> callback) {
        loadResult.postValue(new LoadResult(true, LoadStatus.Loading));
        Call<DataResponse<MoveRecordsBean>> call;
        call = service.queryPhotoMoveList(mac, 1, httpTag);
        try {
            Response<DataResponse<MoveRecordsBean>> httpResponse = call.execute();
            if (httpResponse.isSuccessful()) {
                List<String> list = new ArrayList<>();
                DataResponse<MoveRecordsBean> response = httpResponse.body();
                if (null != response && null != response.getResult()) {
                    if (response.getResult().getTime() != null)
                        list.addAll(response.getResult().getTime());
                    // An empty first page reports Empty and skips the callback, so the list stays
                    // empty.
                    if (list.isEmpty()) {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Empty));
                    } else {
                        loadResult.postValue(new LoadResult(true, LoadStatus.Normal));
                        // A single page posts NotMore right after Normal, using the later-page
                        // flag because it tells the footer there is nothing after this page.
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
                    handleNetError(e);
                });
        }
    }
    /**
     * Runs on the main thread because it shows dialogs and starts activities. It acts only when
     * the activity from ActivityHolder is a BaseActivity: any open dialog is dismissed first, and
     * only a NetworkException produces a message, so other exceptions just close the dialog.
     */
    public static void handleNetError(Throwable e) {
        Activity activity = ActivityHolder.getInstance().getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.getUiDelegate().dismissDialog();
            if (e instanceof NetworkException) {
                NetworkException networkException = (NetworkException) e;
                // 1003 sends the user back to login after the dialog closes, and 1007, 1008 and
                // 1009 show fixed localized messages.
                switch (networkException.retCode) {
                    case 1003:
                        baseActivity.getUiDelegate().showToastDialog(baseActivity.getString(R.string.account_abnormal_re_register), ToastDialog.Type.ERROR, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent intent = new Intent(baseActivity, LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK empties the back stack so the login
                                // screen is the only activity left.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                baseActivity.startActivity(intent);
                                baseActivity.finish();
                            }
                        });
                        break;
                    case 1008:
                        baseActivity.getUiDelegate().showToastDialog(baseActivity.getString(R.string.pd_error), ToastDialog.Type.ERROR);
                        break;
                    case 1009:
                        baseActivity.getUiDelegate().showToastDialog(baseActivity.getString(R.string.original_pd_error), ToastDialog.Type.ERROR);
                        break;
                    case 1007:
                        baseActivity.getUiDelegate().showToastDialog(baseActivity.getString(R.string.account_does_not_exist), ToastDialog.Type.ERROR);
                        break;
                    // Code 1 is split by exact errorMessage text. The first text shows nothing,
                    // the second is handled like 1003, and the third shows a generic server error.
                    // Any other text falls through to the default case and shows the message as
                    // is.
                    case 1:
                        if ("页面失效，请重新刷新页面扫码".equals(networkException.errorMessage)) {
                            // Leaves the switch at once, so this message produces no dialog.
                            break;
                        } else if (networkException.retCode == 1 && "null--------e:java.lang.NullPointerException".equals(networkException.errorMessage)) {
                            baseActivity.getUiDelegate().showToastDialog(baseActivity.getString(R.string.account_abnormal_re_register), ToastDialog.Type.ERROR, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    Intent intent = new Intent(baseActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    baseActivity.startActivity(intent);
                                    baseActivity.finish();
                                }
                            });
                            break;
                        } else if (networkException.retCode == 1 && "message:null--------e:java.lang.NullPointerException".equals(networkException.errorMessage)) {
                            baseActivity.getUiDelegate().showToastDialog(baseActivity.getString(R.string.server_exception), ToastDialog.Type.ERROR);
                            break;
                        }
                    // Reached directly for unlisted codes, and by fall-through from case 1 when no
                    // text matched; it shows the server's own errorMessage.
                    default:
                        baseActivity.getUiDelegate().showToastDialog(networkException.errorMessage, ToastDialog.Type.ERROR);

                }
            }
        }
    }

    /**
     * In milliseconds, so 3000 is three seconds.
     */
    private static final long RETRY_INTERVAL_TIEME = 3000L;//重试间隔时间

    /**
     * Blocks the calling thread for retryInterval, then reruns loadAfter with the same params and
     * callback. It is skipped if the source is already invalid, and an interrupt during the sleep
     * abandons the retry.
     */
    private void retryLoadAfter(LoadParams<Integer> params, LoadCallback<Integer, String> callback, long retryInterval) {
        {
            if (!isInvalid()) {
                try {
                    Thread.sleep(retryInterval);
                    loadAfter(params, callback);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Same as retryLoadAfter but for the first page; invalidity is checked only before sleeping.
     */
    private void retryLoadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, String> callback, long retryInterval) {
        if (!isInvalid()) {
            try {
                Thread.sleep(retryInterval);
                loadInitial(params, callback);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onInvalidated() {
        // Clears queued error posts; nulling the field makes the null checks in the catch blocks
        // skip any later error UI.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    public static class Factory extends DataSource.Factory<Integer, String> {
        private String mac;
        private String httpTag;
        //用来缓存创建的dataSource
        private Device8215MoveRecordsDataSource dataSource;

        public Factory(String mac, String httpTag) {
            this.mac = mac;
            this.httpTag = httpTag;

        }

        @Override
        public synchronized DataSource<Integer, String> create() {
            if (null != dataSource)
                if (!dataSource.isInvalid()) {
                    return dataSource;
                } else {
                    dataSource = null;
                }
            dataSource = new Device8215MoveRecordsDataSource(mac, httpTag);
            return dataSource;
        }
    }


}
