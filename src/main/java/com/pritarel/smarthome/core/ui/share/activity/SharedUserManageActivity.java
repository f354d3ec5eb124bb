/*
 * Lists the users a single device is shared with, lets the owner revoke a share by tapping an
 * entry, and starts the flow to share the device with someone new. The title and device id come
 * from the intent or the saved state. The device id drives queryEquipmentShare, which fills
 * SharedUserManageAdapter and switches between the member list and the empty view. Pull-to-refresh
 * and a successful cancel both call queryEquipmentShare again. Adding a share needs the device's
 * full list entry: it is taken from mCurData when cached, otherwise found by paging through the
 * equipment list with blocking calls, and then passed on to SharedSearchUserActivity.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentShareBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivitySharedUserManageBinding;
import com.pritarel.smarthome.core.ui.share.adapter.SharedUserManageAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;


import app.air.api.AirApi;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Response;


@SuppressLint("NonConstantResourceId")
public class SharedUserManageActivity extends BaseActivity<ActivitySharedUserManageBinding> {

    private SharedUserManageAdapter mAdapter;
    private String mTitle;
    /**
     * Device entry found by the page search, cached so later add clicks skip the lookup; only
     * goToAddShared sets it.
     */
    private QueryEquipmentListBean.EquipmentListBean mCurData;

    /**
     * Extra keys shared by the launching intent and the saved state.
     */
    public static final String ACTIVITY_SHARED_USER_MANAGE_TITLE = "ACTIVITY_SHARED_USER_MANAGE_TITLE";
    public static final String ACTIVITY_SHARED_USER_MANAGE_ID = "ACTIVITY_SHARED_USER_MANAGE_ID";
    private String mDeviceId;

    @Override
    public ActivitySharedUserManageBinding createViewBinding() {
        return ActivitySharedUserManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the intent; after recreation the values come from
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mTitle = intent.getStringExtra(ACTIVITY_SHARED_USER_MANAGE_TITLE);
            mDeviceId = intent.getStringExtra(ACTIVITY_SHARED_USER_MANAGE_ID);
        } else {
            mTitle = savedInstanceState.getString(ACTIVITY_SHARED_USER_MANAGE_TITLE);
            mDeviceId = savedInstanceState.getString(ACTIVITY_SHARED_USER_MANAGE_ID);
        }
        binding.tvTitleSharedUserManage.setText(mTitle);
        // Loads the share list as soon as the device id is known.
        queryEquipmentShare(mDeviceId);
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(ACTIVITY_SHARED_USER_MANAGE_TITLE, mTitle);
        outState.putString(ACTIVITY_SHARED_USER_MANAGE_ID, mDeviceId);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Pull-to-refresh reloads the same device's share list; the observer in
        // queryEquipmentShare ends the refresh animation.
        binding.srlSharedUserManage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryEquipmentShare(mDeviceId);
            }
        });
        binding.ivBackSharedUserManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rxClickById(R.id.btn_add_user_shared).subscribe(num -> {
            goToAddShared(mDeviceId);
        });
    }

    private void queryEquipmentShare(String id) {
        // Fetches the shares of one device; the subscription is bound to DESTROY so a late
        // response is not delivered to a destroyed screen.
        RetrofitClient.getApiService().queryEquipmentShare(id, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryEquipmentShareBean>>(this, false, getString(R.string.searching)) {
                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentShareBean> data) {
                        // Ends both the refresh and load-more states before checking the return
                        // code, so the spinner stops even when the server reports a failure;
                        // onError does the same.
                        binding.srlSharedUserManage.finishRefresh();
                        binding.srlSharedUserManage.finishLoadMore();
                        if (data.getRetCode() == 0) {
                            if (data.getResult() != null) {

                                List<QueryEquipmentShareBean.EquipmentShareList> shareLists = data.getResult().getShareLists();
                                // A non-empty list replaces the adapter data and shows the member
                                // section; an empty list clears the old entries and shows the
                                // empty view instead.
                                if (!isEmpty(shareLists)) {
                                    mAdapter.setData(shareLists);
                                    getUiDelegate().showView(binding.llMembersSharedUserManage);
                                    getUiDelegate().goneView(binding.llEmptySharedUserManage);
                                } else {
                                    mAdapter.getData().clear();
                                    getUiDelegate().showView(binding.llEmptySharedUserManage);
                                    getUiDelegate().goneView(binding.llMembersSharedUserManage);
                                }
                                // One refresh call covers both branches after the data has been
                                // replaced or cleared.
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        binding.srlSharedUserManage.finishRefresh();
                        binding.srlSharedUserManage.finishLoadMore();
                    }
                });
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mAdapter = new SharedUserManageAdapter();
        binding.rvSharedUserManage.setLayoutManager(layoutManager);
        binding.rvSharedUserManage.setAdapter(mAdapter);
        // Tapping an entry cancels that share, using the share id of the entry at the tapped
        // position.
        mAdapter.setOnItemListener(new SharedUserManageAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                QueryEquipmentShareBean.EquipmentShareList data = mAdapter.getData().get(position);
                if (data != null) {
                    // Entries without an id are ignored, since the cancel request needs it.
                    if (!TextUtils.isEmpty(data.getId())) {
                        String shareId = data.getId();
                        cancelShare(shareId);
                    }
                }
            }

        });
    }

    /**
     * Revokes one share by its id. On success a finishing toast is shown and the list is reloaded,
     * so the removed user disappears.
     */
    private void cancelShare(String shareId) {
        RetrofitClient.getApiService().cancelShare2(shareId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(this, false, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (data.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryEquipmentShare(mDeviceId);
                        }
                    }
                });
    }

    private void goToAddShared(String id) {
        // A cached entry skips the network lookup.
        if (mCurData != null) {
            List<QueryEquipmentListBean.EquipmentListBean> list = new ArrayList<>();
            list.add(mCurData);
            goToSharedSearch(list);
        } else {
            // Look the device up in the homepage equipment list off the main thread
            Observable.just(id)
                    .map(new Function<String, DataResponse<QueryEquipmentListBean.EquipmentListBean>>() {
                        @Override
                        public DataResponse<QueryEquipmentListBean.EquipmentListBean> apply(@NonNull String id) throws Exception {
                            QueryEquipmentListBean.EquipmentListBean bean = getAddSharedDevice(id);
                            DataResponse<QueryEquipmentListBean.EquipmentListBean> dataResponse = new DataResponse<>();
                            if (bean != null) {
                                dataResponse.setRetCode(0);
                                dataResponse.setResult(bean);
                                return dataResponse;
                            }
                            dataResponse.setRetCode(-1);
                            return dataResponse;
                        }

                    })
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<QueryEquipmentListBean.EquipmentListBean>>(this, false) {
                        @Override
                        public void onSuccess(DataResponse<QueryEquipmentListBean.EquipmentListBean> data) {
                            // A -1 code means the device was not found, and the click then does
                            // nothing.
                            if (data.getRetCode() == 0) {
                                mCurData = data.getResult();
                                List<QueryEquipmentListBean.EquipmentListBean> list = new ArrayList<>();
                                list.add(data.getResult());
                                goToSharedSearch(list);
                            }
                        }
                    });
        }
    }

    private void goToSharedSearch(List<QueryEquipmentListBean.EquipmentListBean> list) {
        if (!isEmpty(list)) {
            Bundle bundle = new Bundle();
            // Copies into an ArrayList because Bundle.putParcelableArrayList only accepts that
            // type.
            bundle.putParcelableArrayList("SHARED_SEARCH_USER_PARAM", new ArrayList<>(list));
            startActivity(SharedSearchUserActivity.class, bundle);
        }
    }

    /**
     * Blocking lookup of the device by id: execute() runs the request on the calling thread, so
     * this must not run on the main thread. Page 1 is fetched here to learn the page count, then
     * pages 2 onward are searched by the recursive overload. A failed HTTP status, an empty body
     * or a non-zero code yields null.
     */
    private QueryEquipmentListBean.EquipmentListBean getAddSharedDevice(String id) throws IOException {
        AirApi api = RetrofitClient.getApiService();
        Map<String, Object> map = new HashMap<>(1);
        map.put("page", 1);
        Response<DataResponse<QueryEquipmentListBean>> response = api.queryEquipmentList2(map, getHttpRequestTag()).execute();
        if (response.isSuccessful()) {
            DataResponse<QueryEquipmentListBean> data = response.body();
            if (data != null) {
                if (data.getRetCode() == 0) {
                    // The page count arrives as a string; a non-numeric value makes parseInt
                    // throw, which ends the search with an error.
                    int totalPage = Integer.parseInt(data.getResult().getTotalPage());
                    QueryEquipmentListBean.EquipmentListBean findData = findHomepageDevice(data.getResult().getEquipmentList(), id);
                    if (findData != null) {
                        return findData;
                    } else {
                        // Example: with totalPage "3" and the device on page 3, page 1 is fetched
                        // here, then pages 2 and 3. With totalPage "1" the overload returns null
                        // without another request.
                        return findHomepageDevice(2, totalPage, id);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Recursive page walk: one request per page from curPage up to totalPage, stopping at the
     * first match. It returns null once curPage passes totalPage or any page fails. Recursion
     * depth grows by one for each page searched.
     */
    private QueryEquipmentListBean.EquipmentListBean findHomepageDevice(int curPage, int totalPage, String id) throws IOException {
        AirApi api = RetrofitClient.getApiService();
        if (curPage <= totalPage) {
            Map<String, Object> map = new HashMap<>(1);
            map.put("page", curPage);
            Response<DataResponse<QueryEquipmentListBean>> response = api.queryEquipmentList2(map, getHttpRequestTag()).execute();
            if (response.isSuccessful()) {
                DataResponse<QueryEquipmentListBean> data = response.body();
                if (data != null) {
                    if (data.getRetCode() == 0) {
                        QueryEquipmentListBean.EquipmentListBean findData = findHomepageDevice(data.getResult().getEquipmentList(), id);
                        if (findData != null) {
                            return findData;
                        }
                        // Not on this page, continue with the next one
                        return findHomepageDevice(curPage + 1, totalPage, id);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Linear scan of one page for an entry whose id equals the given id; returns the first match
     * or null.
     */
    private QueryEquipmentListBean.EquipmentListBean findHomepageDevice(List<QueryEquipmentListBean.EquipmentListBean> findList, String id) {
        for (QueryEquipmentListBean.EquipmentListBean bean : findList) {
            // Calling equals on id rather than on bean.getId() means an entry with a null id
            // simply doesn't match.
            if (id.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }
}
