/*
 * Shows a paged list of information or notice entries, filtered by a second row of device-type
 * tabs that comes from the server. initData requests the device types and the first page, and
 * builds the two top tabs. Tab changes, pull-to-refresh and load-more all call queryInformation,
 * using the shared fields mCurInfoType, mCurDeviceTypeId and mCurPage. The adapter holds mDataList
 * itself, and each response that still matches the current selection replaces or extends that
 * list. Tapping an entry opens its detail page with its id, title and cover image, and the search
 * bar opens a search screen.
 */
package com.pritarel.smarthome.ui.info.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.bean.QueryInformationBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.info.activity.InfoNoticeDetailActivity;
import com.pritarel.smarthome.ui.info.activity.SearchInfoActivity;
import com.pritarel.smarthome.ui.info.adapter.InfoNoticeAdapter;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 资讯、公告，选项卡可以切换显示资讯或公告，顶部分类TabLayout切换不同类型的设备信息。
 * 点击搜索框进入搜索页面。下拉刷新，上拉加载更多。点击某个item进入资讯、公告的详情页面。
 */

@SuppressLint("NonConstantResourceId")
public class InfoFragment extends BaseFragment {

    @BindView(R.id.tbl_info)
    TabLayout tblInfo;
    @BindView(R.id.tbl_info_device_type)
    TabLayout tblInfoDeviceType;
    @BindView(R.id.tv_info_search_tip)
    TextView tvInfoSearchTip;
    @BindView(R.id.srl_info)
    SmartRefreshLayout srlInfo;
    @BindView(R.id.rv_info)
    AutoLoadRecyclerView rvInfo;

    /**
     * Type code sent to the server: 1 for the first (information) tab and 0 for the second
     * (notice) tab. It starts at 1 to match the first tab.
     */
    private int mCurInfoType = 1;
    /**
     * "-1" is the id of the All device-type entry, and queryInformation leaves out the
     * equipmentType filter when it sees it.
     */
    private String mCurDeviceTypeId = "-1";
    /**
     * Next page to request. Each successful response adds one, so after page 1 loads this is 2 and
     * the next load-more asks for page 2.
     */
    private int mCurPage = 1;

    private List<String> mTblTitleList = new ArrayList<>();
    /**
     * Backs the second tab row index for index. Position 0 is the All entry added in
     * queryAirTypeList, so a tab position maps straight to an element here.
     */
    private List<QueryAirTypeListBean.AirTypeListBean> mTblDeviceTypeList = new ArrayList<>();
    /**
     * Kept in a field so that queryAirTypeList can attach it only after the device-type tabs
     * exist.
     */
    private TabLayout.OnTabSelectedListener mTblDeviceTypeSelectListener;
    /**
     * Given to the adapter by reference in initView; responses clear it or append to it and then
     * notify the adapter.
     */
    private List<QueryInformationBean.InformationListBean> mDataList = new ArrayList<>();
    private InfoNoticeAdapter mInfoNoticeAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both requests start at once. The first page loads unfiltered because mCurDeviceTypeId
        // stays "-1" until a device-type tab is chosen.
        queryAirTypeList();
        queryInformation(mCurInfoType, mCurPage, mCurDeviceTypeId);
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.tab_info));
        mTblTitleList.add(getString(R.string.tab_notice));
        // Tab order matters: the selection listener treats position 0 as information and position
        // 1 as notice.
        for (String tabTitle : mTblTitleList) {
            TabLayout.Tab tab = tblInfo.newTab();
            tab.setText(tabTitle);
            tblInfo.addTab(tab);
        }
    }

    @Override
    public void initView() {
        rvInfo.setLayoutManager(new LinearLayoutManager(activity));
        mInfoNoticeAdapter = new InfoNoticeAdapter();
        mInfoNoticeAdapter.setData(mDataList);
        rvInfo.setAdapter(mInfoNoticeAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        tblInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The search hint follows the chosen tab, and switching tabs restarts paging at
                // page 1 with the current device filter.
                tvInfoSearchTip.setText(getString(tab.getPosition() == 0 ? R.string.input_search_info : R.string.input_search_notice));
                mCurPage = 1;
                mCurInfoType = tab.getPosition() == 0 ? 1 : 0;
                queryInformation(mCurInfoType, mCurPage, mCurDeviceTypeId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mTblDeviceTypeSelectListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurPage = 1;
                // Relies on mTblDeviceTypeList and the tab row being filled in the same order,
                // with the All entry at position 0.
                mCurDeviceTypeId = mTblDeviceTypeList.get(tab.getPosition()).getTypeId();
                queryInformation(mCurInfoType, mCurPage, mCurDeviceTypeId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // rxClickById comes from the base class; each click it emits opens the search screen.
        rxClickById(R.id.rl_info_search).subscribe(this::openSearch);
        srlInfo.setOnRefreshListener(this::refreshInfo);
        srlInfo.setOnLoadMoreListener(this::loadMoreInfo);
        mInfoNoticeAdapter.setOnItemClickListener(this::onInfoItemClick);
    }

    private void openSearch(Object o) throws Exception {
        startActivity(SearchInfoActivity.class);
    }

    private void refreshInfo(RefreshLayout refreshLayout) {
        // An empty device-type list means the earlier type request did not fill it, so
        // pull-to-refresh requests it again.
        if (isEmpty(mTblDeviceTypeList)) {
            queryAirTypeList();
        }
        // Page 1 is passed directly and the counter is reset, so the response clears mDataList
        // before adding the fresh entries.
        mCurPage = 1;
        queryInformation(mCurInfoType, 1, mCurDeviceTypeId);
    }

    private void loadMoreInfo(RefreshLayout refreshLayout) {
        // Uses the counter as the last successful response left it, which already points one past
        // the last page shown.
        queryInformation(mCurInfoType, mCurPage, mCurDeviceTypeId);
    }

    private void onInfoItemClick(View view, int position, QueryInformationBean.InformationListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("infoNoticeId", bean.getId());
        bundle.putString("infoNoticeTitle", bean.getTitle());
        // An entry without a cover image passes a null picture instead of calling getBig on null.
        bundle.putString("infoNoticePic", bean.getCoverImg() == null ? null : bean.getCoverImg().getBig());
        startActivity(InfoNoticeDetailActivity.class, bundle);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public static InfoFragment newFragment() {
        InfoFragment fragment = new InfoFragment();
        // The arguments bundle is empty; the fragment gets all its content from the server.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void queryAirTypeList() {
        // bindUntilEvent disposes the request when the fragment is destroyed, so the callback does
        // not run against its views after that.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryAirTypeList("1003")
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryAirTypeListBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryAirTypeListBean> dataResponse) {
                        // Tabs are built only while the list is empty, so a second successful
                        // response, such as a refresh retry, cannot add a duplicate row of tabs.
                        if (dataResponse.getRetCode() == 0 && isEmpty(mTblDeviceTypeList)) {
                            mTblDeviceTypeList.clear();
                            // This first entry stands for all device types. Its id "-1" is what
                            // queryInformation reads as no filter.
                            QueryAirTypeListBean.AirTypeListBean all = new QueryAirTypeListBean.AirTypeListBean();
                            all.setTypeId("-1");
                            all.setTypeName("全部");
                            all.setTypeNameEn("All");
                            mTblDeviceTypeList.add(all);
                            List<QueryAirTypeListBean.AirTypeListBean> banList = dataResponse.getResult().getAirTypeList();
                            if (!isEmpty(banList)) {
                                mTblDeviceTypeList.addAll(banList);
                            }
                            // Each label uses the Chinese name when WeekUtils.isChinese returns
                            // true for the activity, and the English name otherwise.
                            for (QueryAirTypeListBean.AirTypeListBean tabTitle : mTblDeviceTypeList) {
                                TabLayout.Tab tab = tblInfoDeviceType.newTab();
                                tab.setText(WeekUtils.isChinese(activity) ? tabTitle.getTypeName() : tabTitle.getTypeNameEn());
                                tblInfoDeviceType.addTab(tab);
                            }
                            // The listener is attached after the tabs, so the automatic selection
                            // of the first added tab does not send a request.
                            tblInfoDeviceType.addOnTabSelectedListener(mTblDeviceTypeSelectListener);
                        }
                    }
                });
    }

    private void queryInformation(int type, final int page, String equipmentType) {
        // A capacity of 3 fits the possible keys: type, page and, when a filter is set,
        // equipmentType.
        Map<String, Object> body = new HashMap<>(3);
        body.put("type", type);
        body.put("page", page);
        if (!"-1".equals(equipmentType)) {
            body.put("equipmentType", equipmentType);
        }
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryInformation(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryInformationBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryInformationBean> dataResponse) {
                        // Both spinners stop first, so any successful callback ends the refresh or
                        // load-more indicator, even one that is discarded or has a nonzero code.
                        srlInfo.finishRefresh();
                        srlInfo.finishLoadMore();
                        // Drops a stale response whose selection no longer matches because the
                        // user switched tabs or device types while the request was running. For
                        // example, a type 1 request that returns after the user switched to the
                        // notice tab (type 0) is ignored.
                        if (type != mCurInfoType || !TextUtils.equals(equipmentType, mCurDeviceTypeId)) {
                            return;
                        }
                        if (dataResponse.getRetCode() == 0) {
                            // Page 1 replaces the list; later pages are added to the end.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            // The counter advances even when the page comes back empty, so each
                            // later load-more asks for a higher page number.
                            mCurPage++;
                            if (!isEmpty(dataResponse.getResult().getInformationList())) {
                                mDataList.addAll(dataResponse.getResult().getInformationList());
                            } else {
                                // An empty page shows a no-new-information message and leaves the
                                // list unchanged.
                                getUiDelegate().showMessage(getString(R.string.no_new_info));
                            }
                            mInfoNoticeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
