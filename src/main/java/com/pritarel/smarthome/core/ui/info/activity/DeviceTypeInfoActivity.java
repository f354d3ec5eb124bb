/*
 * Shows a paged, pull-to-refresh list of info items for the device type passed in the extras. Each
 * request, whether from initData, refresh or load-more, goes through queryInformation. It sends
 * the current page and, on success, appends the results to mDataList, the list given to the
 * adapter. mCurPage is shared state: refresh resets it to 1, and each successful reply advances it
 * so the next load-more asks for the following page. Tapping an item opens
 * InfoNoticeDetailActivity, and the search bar opens SearchInfoActivity with the same extras.
 */
package com.pritarel.smarthome.core.ui.info.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryInformationBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDeviceTypeInfoBinding;
import com.pritarel.smarthome.core.ui.info.adapter.InfoNoticeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceTypeInfoActivity extends BaseActivity<ActivityDeviceTypeInfoBinding> {

    private String mDeviceTypeId;
    private InfoNoticeAdapter mInfoNoticeAdapter;
    /**
     * Next page to request; starts at 1 and moves forward only after a successful reply.
     */
    private int mCurPage = 1;
    private List<QueryInformationBean.InformationListBean> mDataList = new ArrayList<>();

    /**
     * 获取设备相关资讯
     * @param deviceType 设备类型ID
     * @param page 请求页码
     */
    private void queryInformation(String deviceType, int page) {
        // No request is made for a null or empty device type.
        if (!TextUtils.isEmpty(deviceType)) {
            Map<String, Object> params = new HashMap<>(3);
            // Fixed type value 1, the same value SearchInfoActivity uses for its first tab.
            params.put("type", 1);
            params.put("equipmentType", deviceType);
            params.put("page", page);
            RetrofitClient.getApiService().queryInformation(params, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<QueryInformationBean>>(this, false) {
                        @Override
                        public void onSuccess(DataResponse<QueryInformationBean> response) {
                            if (response.getRetCode() == 0) {
                                // Clearing only when the reply arrives keeps the old items on
                                // screen while a refresh is running.
                                if (page == 1) {
                                    mDataList.clear();
                                }

                                // Example: page 1 succeeds, mCurPage becomes 2, and the next
                                // load-more asks for page 2. A non-zero code or a business error
                                // leaves it unchanged, so the same page is requested again.
                                mCurPage++;

                                if (!isEmpty(response.getResult().getInformationList())) {
                                    mDataList.addAll(response.getResult().getInformationList());
                                }

                                // Both indicators are finished, whichever one started the request.
                                binding.srlDeviceTypeInfo.finishRefresh();
                                binding.srlDeviceTypeInfo.finishLoadMore();

                                mInfoNoticeAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onBusinessError(int retCode, String errorMessage) {
                            // Stops the indicators on a business error and leaves the list and
                            // mCurPage as they were.
                            super.onBusinessError(retCode, errorMessage);
                            binding.srlDeviceTypeInfo.finishRefresh();
                            binding.srlDeviceTypeInfo.finishLoadMore();
                        }
                    });
        }
    }

    @Override
    public ActivityDeviceTypeInfoBinding createViewBinding() {
        return ActivityDeviceTypeInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDeviceTypeId = bundle.getString("deviceTypeId");
        }
        // mCurPage is still 1 here, so the first page is requested.
        queryInformation(mDeviceTypeId, mCurPage);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        binding.rvDeviceTypeInfo.setLayoutManager(new LinearLayoutManager(this));
        mInfoNoticeAdapter = new InfoNoticeAdapter();
        // The adapter is handed mDataList, and every later change to that list is followed by
        // notifyDataSetChanged; the raw cast is what the unchecked warning covers.
        mInfoNoticeAdapter.setData((List) mDataList);
        binding.rvDeviceTypeInfo.setAdapter(mInfoNoticeAdapter);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //打开搜索页面
        rxClickById(R.id.rl_device_type_info_search)
                .subscribe(s -> startActivity(SearchInfoActivity.class, getIntent().getExtras()));

        binding.srlDeviceTypeInfo.setOnRefreshListener(refreshLayout -> {
            // Resetting the page before the request makes the reply clear the list instead of
            // appending to it.
            mCurPage = 1;
            queryInformation(mDeviceTypeId, mCurPage);
        });

        binding.srlDeviceTypeInfo.setOnLoadMoreListener(refreshLayout -> queryInformation(mDeviceTypeId, mCurPage));

        //适配器点击事件
        mInfoNoticeAdapter.setOnItemClickListener((view, position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putString("infoNoticeId", data.getId());
            bundle.putString("infoNoticeTitle", data.getTitle());
            // A null cover image passes a null picture extra instead of failing.
            bundle.putString("infoNoticePic", data.getCoverImg()!=null?data.getCoverImg().getBig():null);
            startActivity(InfoNoticeDetailActivity.class, bundle);
        });
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_type_info;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
