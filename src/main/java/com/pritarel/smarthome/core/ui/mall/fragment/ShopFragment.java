/*
 * Shows the device mall as tabs over a ViewPager2, where each page is one product category and
 * each tab's text comes from the adapter's item at that position. initView creates the empty
 * adapter and attaches the TabLayoutMediator. initData, and every return from the hidden state,
 * calls queryAirTypeList, which fetches the categories and puts a synthetic "全部"/"All" entry with
 * id "-1" first. It then hands the list to the adapter. The response writes into mMyAdapter, so
 * initView must have created it before a result arrives.
 */
package com.pritarel.smarthome.core.ui.mall.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayoutMediator;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentShopLayoutBinding;
import com.pritarel.smarthome.core.ui.mall.adapter.ShopListStateFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 设备商城
 *
 */
@SuppressLint("NonConstantResourceId")
public class ShopFragment extends BaseFragment<FragmentShopLayoutBinding> {
    /**
     * Created with no data in initView; queryAirTypeList replaces its data on each successful
     * fetch.
     */
    private ShopListStateFragmentAdapter mMyAdapter;
    private TabLayoutMediator mTabMediator;

    @Override
    public FragmentShopLayoutBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShopLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        queryAirTypeList();
    }

    @Override
    public void initView() {
        mMyAdapter = new ShopListStateFragmentAdapter(this, null);
        binding.vPage2MallContainer.setAdapter(mMyAdapter);
        // The third argument turns on auto refresh, so the mediator rebuilds the tabs whenever the
        // adapter reports a data change.
        mTabMediator =
            new TabLayoutMediator(binding.tbMallTitle, binding.vPage2MallContainer, true,
                (tab, position) -> {
                    // The adapter may have no item for this position yet, so the tab is left
                    // without text rather than dereferencing null.
                    if (mMyAdapter.getItemData(position) != null) {
                        tab.setText(mMyAdapter.getItemData(position).getTypeName());
                    }
                });
        mTabMediator.attach();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Refetches the categories each time the fragment is shown again after being hidden.
            queryAirTypeList();
        }
    }

    /**
     * Builds a new list whose first entry is always the "All" category with id "-1", followed by
     * the server's categories in their given order. For example, three categories from the server
     * give four tabs, with "All" at index 0. A null or empty server list gives only the "All"
     * entry.
     */
    private List<QueryAirTypeListBean.AirTypeListBean> handleAirTypeData(QueryAirTypeListBean airTypeBean) {
        List<QueryAirTypeListBean.AirTypeListBean> mData = new ArrayList<>();
        mData.clear();

        QueryAirTypeListBean.AirTypeListBean airTypeOfAll = new QueryAirTypeListBean.AirTypeListBean();
        // "-1" is the id ShopListFragment treats as "no category filter".
        airTypeOfAll.setTypeId("-1");
        airTypeOfAll.setTypeName("全部");
        airTypeOfAll.setTypeNameEn("All");
        mData.add(airTypeOfAll);

        List<QueryAirTypeListBean.AirTypeListBean> airTypeList = airTypeBean.getAirTypeList();
        if (!isEmpty(airTypeList)) {
            mData.addAll(airTypeList);
        }

        return mData;
    }

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    /**
     * 查询分类
     */
    private void queryAirTypeList() {
        // The response is turned into the tab list by handleAirTypeData inside map, before the
        // observer sees it. bindUntilEvent ends the stream when the fragment is destroyed, so
        // onSuccess does not run after that.
        RetrofitClient.getApiService().queryAirTypeList("1002", getHttpRequestTag())
            .compose(RxSchedulers.applyIoMainObservable())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .map(response -> {
                QueryAirTypeListBean airTypeListBean = response.getResult();
                return handleAirTypeData(airTypeListBean);
            })
            .subscribe(new NetworkObserver<List<QueryAirTypeListBean.AirTypeListBean>>(activity, false, " ") {

                @Override
                public void onSuccess(List<QueryAirTypeListBean.AirTypeListBean> data) {
                    if (!isEmpty(data)) {
                        // notifyDataSetChanged also makes the auto-refreshing TabLayoutMediator
                        // rebuild the tab titles from the new items.
                        mMyAdapter.setData(data);
                        mMyAdapter.notifyDataSetChanged();
                    }
                }
            });
    }
}
