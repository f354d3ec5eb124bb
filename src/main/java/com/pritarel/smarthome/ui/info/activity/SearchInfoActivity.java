/*
 * Lets the user search information or notice items by text and shows the results in a paged,
 * pull-to-refresh list. initData reads an optional device type id and fills the tab bar with an
 * info tab and a notice tab only when that id is empty. initView hands mDataList to the adapter,
 * and setListener wires the keyboard search key, tab switches, refresh and load-more to
 * seekInformation. seekInformation sends the text, type, page and optional device type to the
 * server, and its success callback rewrites mDataList and advances mCurPage, the state shared by
 * all these entry points. Tapping a result opens InfoNoticeDetailActivity.
 */
package com.pritarel.smarthome.ui.info.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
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
import com.pritarel.smarthome.view.ClearEditText;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc：搜索信息
 */
public class SearchInfoActivity extends BaseActivity {
    /**
     * 搜索输入框
     */
    @BindView(R.id.cet_search_info)
    ClearEditText cetSearchInfo;
    /**
     * 信息通知分类布局
     */
    @BindView(R.id.tbl_search_info)
    TabLayout tblSearchInfo;
    /**
     * 刷新加载布局
     */
    @BindView(R.id.srl_search_info)
    SmartRefreshLayout srlSearchInfo;
    /**
     * 数据列表
     */
    @BindView(R.id.rv_search_info)
    AutoLoadRecyclerView rvSearchInfo;
    /**
     * 通知 0，信息 1
     */
    private int mCurType = 1;
    /**
     * 当前页数
     */
    private int mCurPage = 1;
    /**
     * tab选项标题列表
     */
    private List<String> mTblTitleList = new ArrayList<>();
    /**
     * 信息通知数据列表
     */
    private List<QueryInformationBean.InformationListBean> mDataList = new ArrayList<>();
    /**
     * 信息通知适配器
     */
    private InfoNoticeAdapter mInfoNoticeAdapter;
    /**
     * 设备类型ID
     */
    private String mDeviceTypeId;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras may be absent, leaving mDeviceTypeId null, which the check below treats the
        // same as an empty id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDeviceTypeId = bundle.getString("deviceTypeId");
        }
        // 无设备类型ID时显示tab选项
        if (TextUtils.isEmpty(mDeviceTypeId)) {
            getUiDelegate().show(tblSearchInfo);
            // 设置tab选项
            mTblTitleList.clear();
            // The info tab is added first, so position 0 means info (type 1) and position 1 means
            // notice (type 0), which onTabSelected relies on.
            mTblTitleList.add(getString(R.string.tab_info));
            mTblTitleList.add(getString(R.string.tab_notice));
            for (String title : mTblTitleList) {
                TabLayout.Tab tab = tblSearchInfo.newTab();
                tab.setText(title);
                tblSearchInfo.addTab(tab);
            }
        }
    }

    @Override
    public void initView() {
        rvSearchInfo.setLayoutManager(new LinearLayoutManager(this));
        mInfoNoticeAdapter = new InfoNoticeAdapter();
        // From here on the search code changes only mDataList and then calls notifyDataSetChanged
        // on this adapter.
        mInfoNoticeAdapter.setData(mDataList);
        rvSearchInfo.setAdapter(mInfoNoticeAdapter);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回
        rxClickById(R.id.iv_search_info_back)
                .subscribe(this::onBackClick);
        // 软键盘搜索键
        cetSearchInfo.setOnEditorActionListener(this::onEditorAction);
        // 输入框监听
        cetSearchInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box empties the results at once without a server request; mCurPage
                // stays as it was until the next search resets it.
                if (s.length() == 0) {
                    // 输入框清空时，清空数据列表
                    mDataList.clear();
                    mInfoNoticeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 取消
        rxClickById(R.id.tv_search_info_cancel)
                .subscribe(this::onCancelClick);
        // tab选项监听
        tblSearchInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 设置当前页，当前tab类型，输入框填入对应的提示
                mCurPage = 1;
                // Maps the tab index to the server type: index 0 becomes 1 (info) and index 1
                // becomes 0 (notice).
                mCurType = tab.getPosition() == 0 ? 1 : 0;
                cetSearchInfo.setHint(getString(tab.getPosition() == 0 ? R.string.input_search_info_content
                        : R.string.input_search_notice_content));
                // 输入内容不为空时查询信息通知
                if (!editContentIsNull(cetSearchInfo)) {
                    // Switching tabs with text present reruns the search from page 1 for the new
                    // type; with empty text only the hint changes.
                    seekInformation(getEditTextString(cetSearchInfo), mCurType, mCurPage, mDeviceTypeId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 刷新，加载
        srlSearchInfo.setOnRefreshListener(this::onRefresh);
        // Load-more asks for mCurPage, which the last successful response has already advanced
        // past the page it loaded.
        srlSearchInfo.setOnLoadMoreListener(this::onLoadMore);
        // 列表子项点击
        mInfoNoticeAdapter.setOnItemClickListener((view, position, informationBean) -> onItemClick(view, position, informationBean));
    }

    /**
     * 列表子项的点击
     */
    private void onItemClick(View view, int position, QueryInformationBean.InformationListBean informationBean) {
        Bundle bundle = new Bundle();
        bundle.putString("infoNoticeId", informationBean.getId());
        bundle.putString("infoNoticeTitle", informationBean.getTitle());
        // Passes the big cover image when the item has a cover, otherwise null.
        bundle.putString("infoNoticePic", informationBean.getCoverImg() != null ? informationBean.getCoverImg().getBig() : null);
        startActivity(InfoNoticeDetailActivity.class, bundle);
    }

    /**
     * 上拉加载
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a search for page 1 succeeds, mCurPage is 2, so this requests page 2 and
        // its results are appended.
        seekInformation(getEditTextString(cetSearchInfo), mCurType, mCurPage, mDeviceTypeId);
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (editContentIsNull(cetSearchInfo)) {
            // The toast text follows mCurType, naming notices when it is 0 and information
            // otherwise, which matches the hint of the selected tab.
            getUiDelegate().showToast(getString(mCurType == 0 ? R.string.input_search_notice_content
                    : R.string.input_search_info_content));
            // Ends the refresh animation here, because no request will run to end it.
            srlSearchInfo.finishRefresh();
        } else {
            mCurPage = 1;
            seekInformation(getEditTextString(cetSearchInfo), mCurType, mCurPage, mDeviceTypeId);
        }
    }

    /**
     * 点击取消
     */
    private void onCancelClick(Object object) throws Exception {
        finish();
    }

    /**
     * 软键盘搜索
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏键盘
            hideSoftKeyBoard();
            // The page is reset before the empty check, so even a rejected search makes the next
            // load-more start from page 1.
            mCurPage = 1;
            // 判断输入内容是否为空
            if (editContentIsNull(cetSearchInfo)) {
                getUiDelegate().showToast(getString(mCurType == 0 ? R.string.input_search_notice_content
                        : R.string.input_search_info_content));
            } else {
                // 查询信息通知
                seekInformation(getEditTextString(cetSearchInfo), mCurType, mCurPage, mDeviceTypeId);
            }
        }
        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        return false;
    }

    /**
     * 点击返回
     */
    private void onBackClick(Object object) throws Exception {
        finish();
    }

    /**
     * 查询信息通知
     */
    private void seekInformation(String content, int type, int page, String deviceTypeId) {
        // type and page are sent as strings; content is put in as given.
        Map<String, Object> paramsMap = new HashMap<>(2);
        paramsMap.put("content", content);
        paramsMap.put("type", String.valueOf(type));
        paramsMap.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(deviceTypeId)) {
            // The device type filter is added only when the screen was opened with a non-empty id.
            paramsMap.put("equipmentType", deviceTypeId);
        }
        // The request is bound to the activity's lifecycle, so its callbacks stop once the
        // activity is destroyed and never touch released views.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryInformation(paramsMap)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryInformationBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryInformationBean> response) {
                        // Only retCode 0 changes data; any other code just stops the refresh and
                        // load indicators, leaving the list and mCurPage untouched.
                        if (response.getRetCode() == 0) {
                            // 更新数据
                            if (page == 1) {
                                // Uses the page that was requested, not mCurPage, so a first page
                                // replaces the old results and later pages append.
                                mDataList.clear();
                            }
                            // Advances even when the result list is empty, so repeated load-more
                            // calls keep asking for higher pages.
                            mCurPage++;
                            if (!BaseActivity.isEmpty(response.getResult().getInformationList())) {
                                mDataList.addAll(response.getResult().getInformationList());
                            }
                            // Both indicators are finished because the same callback serves
                            // refresh, load-more, keyboard searches and tab searches.
                            srlSearchInfo.finishRefresh();
                            srlSearchInfo.finishLoadMore();
                            mInfoNoticeAdapter.notifyDataSetChanged();
                        } else {
                            srlSearchInfo.finishRefresh();
                            srlSearchInfo.finishLoadMore();
                        }
                    }
                });
    }
}
