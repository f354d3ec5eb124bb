/*
 * Searches info items or notices by text and shows the results in a paged, refreshable list. Every
 * search, whether from the keyboard's search key, a tab change, refresh or load-more, goes through
 * seekInformation with the field text, mCurType and mCurPage. Without a device type in the extras,
 * two tabs are built and selecting one sets mCurType. With a device type, no tabs are built,
 * mCurType stays 1, and the id is sent as equipmentType. Replies for a type that is no longer
 * current only stop the indicators.
 */
package com.pritarel.smarthome.core.ui.info.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryInformationBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivitySearchInfoBinding;
import com.pritarel.smarthome.core.ui.info.adapter.InfoNoticeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchInfoActivity extends BaseActivity<ActivitySearchInfoBinding> {
    private String mDeviceTypeId;
    /**
     * 1 for the first tab and 0 for the second; tab 0 maps to 1, so this default matches the tab
     * shown first.
     */
    private int mCurType = 1;
    /**
     * Next page to request; reset to 1 by a new search, a refresh or a tab change, and advanced by
     * each successful reply.
     */
    private int mCurPage = 1;
    private InfoNoticeAdapter mInfoNoticeAdapter;
    private List<String> mTblTitleList = new ArrayList<>();
    private List<QueryInformationBean.InformationListBean> mDataList = new ArrayList<>();

    /**
     * 资讯搜索
     * @param content 搜索内容
     * @param type 内容类型
     * @param page 请求页码
     * @param equipmentType 设备类型
     */
    private void seekInformation(String content, int type, int page, String equipmentType) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("content", content);
        // Type and page are sent as strings here, while DeviceTypeInfoActivity sends them as
        // numbers.
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        // equipmentType is added only for a non-empty device type, so a search from the tab view
        // has no device filter.
        if (!TextUtils.isEmpty(equipmentType)) {
            params.put("equipmentType", equipmentType);
        }

        RetrofitClient.getApiService().seekInformation(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryInformationBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryInformationBean> response) {
                        // A reply for a tab that is no longer chosen only ends the indicators.
                        if (type != mCurType) {
                            binding.srlSearchInfo.finishRefresh();
                            binding.srlSearchInfo.finishLoadMore();
                            return;
                        }
                        // Past the type check, handling matches DeviceTypeInfoActivity: page 1
                        // clears the list, mCurPage advances, and results are appended.
                        if (response.getRetCode() == 0) {
                            if (page == 1) {
                                mDataList.clear();
                            }

                            // Example: a search on page 1 succeeds, mCurPage becomes 2, and
                            // load-more then asks for page 2 with the same type.
                            mCurPage++;

                            if (!isEmpty(response.getResult().getInformationList())) {
                                mDataList.addAll(response.getResult().getInformationList());
                            }

                            binding.srlSearchInfo.finishRefresh();
                            binding.srlSearchInfo.finishLoadMore();

                            mInfoNoticeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String errorMessage) {
                        // A business error leaves the list and mCurPage unchanged.
                        super.onBusinessError(retCode, errorMessage);
                        binding.srlSearchInfo.finishRefresh();
                        binding.srlSearchInfo.finishLoadMore();
                    }
                });
    }

    @Override
    public ActivitySearchInfoBinding createViewBinding() {
        return ActivitySearchInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDeviceTypeId = bundle.getString("deviceTypeId");
        }

        // Tabs are built only when there is no device type: tab 0 gets the info title and tab 1
        // the notice title.
        if (TextUtils.isEmpty(mDeviceTypeId)) {
            getUiDelegate().showView(binding.tblSearchInfo);
            // Cleared before adding, so the list holds exactly the two titles.
            mTblTitleList.clear();
            mTblTitleList.add(getString(R.string.tab_info));
            mTblTitleList.add(getString(R.string.tab_notice));
            for (String title : mTblTitleList) {
                TabLayout.Tab tab = binding.tblSearchInfo.newTab();
                tab.setText(title);
                binding.tblSearchInfo.addTab(tab);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        binding.rvSearchInfo.setLayoutManager(new LinearLayoutManager(this));
        mInfoNoticeAdapter = new InfoNoticeAdapter();
        // The adapter is handed mDataList, the list every search reply fills; the raw cast is what
        // the unchecked warning covers.
        mInfoNoticeAdapter.setData((List) mDataList);
        binding.rvSearchInfo.setAdapter(mInfoNoticeAdapter);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //返回关闭页面
        rxClickById(R.id.iv_search_info_back).subscribe(s -> finish());

        //键盘回车事件
        binding.cetSearchInfo.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is handled; other editor actions pass through untouched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyBoard();

                // Reset even when the field is empty and no request is sent.
                mCurPage = 1;
                if (editContentIsNull(binding.cetSearchInfo)) {
                    // mCurType 0 is the notice tab, so the prompt asks for notice text; any other
                    // value asks for info text.
                    if (mCurType == 0) {
                        getUiDelegate().showShortToast(getString(R.string.input_search_notice_content));
                    } else {
                        getUiDelegate().showShortToast(getString(R.string.input_search_info_content));
                    }
                } else {
                    seekInformation(getEditTextString(binding.cetSearchInfo), mCurType, mCurPage, mDeviceTypeId);
                }
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return false;
        });

        //内容变化监听
        binding.cetSearchInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field empties the results at once without a request; mCurPage is
                // not changed here.
                if (s.length() == 0) {
                    mDataList.clear();
                    mInfoNoticeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //取消事件
        rxClickById(R.id.tv_search_info_cancel).subscribe(s -> finish());

        //TabLayout监听
        binding.tblSearchInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurPage = 1;
                // Example: tab 0 gives type 1 and the info hint, and tab 1 gives type 0 and the
                // notice hint.
                mCurType = tab.getPosition() == 0?1:0;
                binding.cetSearchInfo.setHint(getString(tab.getPosition() == 0?R.string.input_search_info_content:R.string.input_search_notice_content));
                // With text present, the new type is searched at once from page 1; with an empty
                // field, only the hint changes.
                if (!editContentIsNull(binding.cetSearchInfo)) {
                    seekInformation(getEditTextString(binding.cetSearchInfo), mCurType, mCurPage, mDeviceTypeId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //刷新加载监听
        binding.srlSearchInfo.setOnRefreshListener(refreshLayout -> {
            // An empty field shows the prompt and ends the refresh indicator without sending a
            // request.
            if (editContentIsNull(binding.cetSearchInfo)) {
                if (mCurType == 0) {
                    getUiDelegate().showShortToast(getString(R.string.input_search_notice_content));
                } else {
                    getUiDelegate().showShortToast(getString(R.string.input_search_info_content));
                }
                binding.srlSearchInfo.finishRefresh();
            } else {
                mCurPage = 1;
                seekInformation(getEditTextString(binding.cetSearchInfo), mCurType, mCurPage, mDeviceTypeId);
            }
        });

        // Load-more reuses the field text as it stands, with the current type and the next page.
        binding.srlSearchInfo.setOnLoadMoreListener(refreshLayout -> seekInformation(getEditTextString(binding.cetSearchInfo), mCurType, mCurPage, mDeviceTypeId));

        //适配器item点击事件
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
        // Returns 0, where the other screens in this package return a toolbar id.
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
