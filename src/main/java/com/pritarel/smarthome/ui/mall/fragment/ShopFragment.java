/*
 * Shows the mall as tabs over a ViewPager2, with one page per product type. initView creates a
 * ShopListStateFragmentAdapter with no data and attaches a TabLayoutMediator that names each tab.
 * queryAirTypeList fills the adapter with the types fetched from ApiService. parseAirTypeResponse
 * and handleAirTypeData put a locally built "All" entry with type id "-1" at the head of that
 * list. The query runs from initData and again each time the fragment becomes visible, and each
 * success replaces the adapter's data.
 */
package com.pritarel.smarthome.ui.mall.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.mall.adapter.ShopListStateFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城
 */
@SuppressLint("NonConstantResourceId")
public class ShopFragment extends BaseFragment {
    @BindView(R.id.tb_mall_title)
    TabLayout mTabLayoutContainer;
    @BindView(R.id.v_page2_mall_container)
    ViewPager2 mViewPage2Mall;

    private ShopListStateFragmentAdapter mMyAdapter;
    private TabLayoutMediator mTabMediator;

    /**
     * The mediator calls this for each tab; while the adapter holds no item at the position, such
     * as before the first response, the tab keeps no text.
     */
    private void bindTabText(TabLayout.Tab tab, int position) {
        if (mMyAdapter.getItemData(position) != null) {
            tab.setText(mMyAdapter.getItemData(position).getTypeName());
        }
    }

    /**
     * The result is cast to QueryAirTypeListBean, so a result of any other type throws
     * ClassCastException out of this method rather than reaching onSuccess.
     */
    @SuppressWarnings("all")
    private List parseAirTypeResponse(DataResponse dataResponse) throws Exception {
        return handleAirTypeData((QueryAirTypeListBean) dataResponse.getResult());
    }


    /**
     * Always returns at least one entry: "All" first, then the server's types in their order. A
     * server list of two types gives three tabs; a null or empty server list gives only "All".
     */
    private List<QueryAirTypeListBean.AirTypeListBean> handleAirTypeData(QueryAirTypeListBean originalData) {
        List<QueryAirTypeListBean.AirTypeListBean> airTypeListBeans = new ArrayList<>();
        airTypeListBeans.clear();

        //加一个全部类型
        QueryAirTypeListBean.AirTypeListBean airTypeListBean = new QueryAirTypeListBean.AirTypeListBean();
        airTypeListBean.setTypeId("-1");
        airTypeListBean.setTypeName("全部");
        airTypeListBean.setTypeNameEn("All");
        airTypeListBeans.add(airTypeListBean);

        //获取数据
        List<QueryAirTypeListBean.AirTypeListBean> originalList = originalData.getAirTypeList();
        if (BaseFragment.isEmpty(originalList)) {
            return airTypeListBeans;
        }
        airTypeListBeans.addAll(originalList);

        return airTypeListBeans;
    }


    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_layout;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 查询空气类型产品列表
     */
    private void queryAirTypeList() {
        // The request goes through RxSchedulers.applySchedulers() and
        // bindUntilEvent(FragmentEvent.DESTROY), is mapped by parseAirTypeResponse, and ends in a
        // ResponseObserver built with the host activity.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryAirTypeList("1002")
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .z3(this::parseAirTypeResponse).b(new ResponseObserver<List<QueryAirTypeListBean.AirTypeListBean>>(activity, false, " ") {
            @Override
            public void onSuccess(List<QueryAirTypeListBean.AirTypeListBean> data) {
                if (!BaseFragment.isEmpty(data)) {
                    mMyAdapter.setData(data);
                    mMyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        queryAirTypeList();
    }

    @Override
    public void initView() {
        //初始化ViewPage2 Adapter Tablayout
        mMyAdapter = new ShopListStateFragmentAdapter(this, null);
        mViewPage2Mall.setAdapter(mMyAdapter);
        // Passing true makes the mediator rebuild the tabs when the adapter reports a data change,
        // so notifyDataSetChanged in onSuccess also re-runs bindTabText for every position.
        mTabMediator = new TabLayoutMediator(mTabLayoutContainer, mViewPage2Mall, true, (tab, position) -> {
            bindTabText(tab, position);
        });
        mTabMediator.attach();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void handleMessage(Message msg) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment refetches the types, so the tabs follow server changes
        // without recreating the fragment.
        if (!hidden) {
            queryAirTypeList();
        }
    }
}
