/*
 * Shows a paged, pull-to-refresh list of information items filtered by a device type id. Tapping
 * an item opens its detail screen, and a search view opens a search screen. initData reads the
 * device type id and requests page 1. initView gives mDataList to an adapter; queryInformation
 * fills that list and calls notifyDataSetChanged. mCurPage holds the next page to fetch: refresh
 * resets it to 1, load-more reuses it, and each successful response advances it.
 */
package com.pritarel.smarthome.ui.info.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryInformationBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.info.adapter.InfoNoticeAdapter;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 机型资讯页
 */
public class DeviceTypeInfoActivity extends BaseActivity {

    @BindView(R.id.rv_device_type_info)
    AutoLoadRecyclerView rvDeviceTypeInfo;

    @BindView(R.id.srl_device_type_info)
    SmartRefreshLayout srlDeviceTypeInfo;

    private InfoNoticeAdapter mInfoNoticeAdapter;

    private String mDeviceTypeId;

    /**
     * Always the page the next load-more will request, starting at 1.
     */
    private int mCurPage = 1;

    /**
     * Cleared when page 1 returns and appended to for later pages.
     */
    private List<QueryInformationBean.InformationListBean> mDataList = new ArrayList<>();

    private void openSearch(Object o) throws Exception {
        // Passes this activity's own extras, including deviceTypeId, on to the search screen.
        startActivity(SearchInfoActivity.class, getIntent().getExtras());
    }

    private void refreshInfo(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response clear the list before adding items.
        mCurPage = 1;
        queryInformation(mDeviceTypeId, mCurPage);
    }

    private void loadMoreInfo(RefreshLayout refreshLayout) {
        // For example, after the first successful load mCurPage is 2, so this requests page 2.
        queryInformation(mDeviceTypeId, mCurPage);
    }

    private void onItemClick(View view, int position, QueryInformationBean.InformationListBean data) {

        Bundle bundle = new Bundle();
        bundle.putString("infoNoticeId", data.getId());
        bundle.putString("infoNoticeTitle", data.getTitle());
        // Items without a cover image pass a null picture.
        bundle.putString("infoNoticePic", data.getCoverImg() != null ? data.getCoverImg().getBig() : null);
        startActivity(InfoNoticeDetailActivity.class, bundle);
    }

    private void queryInformation(String deviceTypeId, int page) {


        // With a null or empty id no request is sent, so the onSuccess code below, including the
        // finishRefresh and finishLoadMore calls, does not run.
        if (!TextUtils.isEmpty(deviceTypeId)) {
            Map<String, Object> hashMap = new HashMap<>(3);
            hashMap.put("type", 1);
            hashMap.put("equipmentType", deviceTypeId);
            hashMap.put("page", page);
            ApiClient.create(Constant.SERVER_URL, ApiService.class).queryInformation(hashMap)
                    .compose(RxSchedulers.ioMain())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ResponseObserver<DataResponse<QueryInformationBean>>(this, false) {

                        @Override
                        public void onSuccess(DataResponse<QueryInformationBean> dataResponse) {

                            if (dataResponse.getRetCode() == 0) {

                                // This tests the requested page captured in the call, not
                                // mCurPage, which has already changed by the time a later response
                                // arrives.
                                if (page == 1) {
                                    mDataList.clear();
                                }
                                // The counter advances even when a page holds no items. For
                                // example, an empty page 3 still leaves mCurPage at 4.
                                mCurPage++;

                                if (!isEmpty(dataResponse.getResult().getInformationList())) {
                                    mDataList.addAll(dataResponse.getResult().getInformationList());
                                }


                                // Both indicators are finished because the response does not
                                // record whether a refresh or a load-more started it. The else
                                // branch repeats this so the spinners also stop on a nonzero code.
                                srlDeviceTypeInfo.finishRefresh();
                                srlDeviceTypeInfo.finishLoadMore();

                                mInfoNoticeAdapter.notifyDataSetChanged();
                            } else {
                                srlDeviceTypeInfo.finishRefresh();
                                srlDeviceTypeInfo.finishLoadMore();
                            }
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_type_info;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_type_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDeviceTypeId = bundle.getString("deviceTypeId");
        }

        // First load, with mCurPage still 1.
        queryInformation(mDeviceTypeId, mCurPage);
    }

    @Override
    public void initView() {
        rvDeviceTypeInfo.setLayoutManager(new LinearLayoutManager(this));
        mInfoNoticeAdapter = new InfoNoticeAdapter();
        // The adapter is created here, and setListener dereferences it, so initView must run
        // before setListener.
        mInfoNoticeAdapter.setData(mDataList);
        rvDeviceTypeInfo.setAdapter(mInfoNoticeAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        this.rxClickById(R.id.rl_device_type_info_search)
                .subscribe(this::openSearch);

        srlDeviceTypeInfo.setOnRefreshListener(this::refreshInfo);
        srlDeviceTypeInfo.setOnLoadMoreListener(this::loadMoreInfo);

        mInfoNoticeAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
