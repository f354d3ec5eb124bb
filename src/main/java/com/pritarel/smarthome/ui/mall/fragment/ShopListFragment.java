/*
 * Shows the goods of one product type as a two-column staggered paged list, with pull-to-refresh
 * and an empty-state image. initData reads the type id, builds the adapter and a ShopListViewModel
 * keyed by that id, and then starts a refresh. A refresh runs through onRefreshRequested and
 * refreshData into initViewModel, which clears the list and observes the view model's paged list
 * and load state. onLoadStateChanged ends the refresh and toggles the empty view, and tapping an
 * item opens ShopDetailActivity. setListener dereferences mAdapter, so it relies on initData
 * having run first.
 */
package com.pritarel.smarthome.ui.mall.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryXiaoMeiShopBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.model.LoadStatus;
import com.pritarel.smarthome.ui.mall.activity.ShopDetailActivity;
import com.pritarel.smarthome.ui.mall.adapter.ShopListAdapter;
import com.pritarel.smarthome.viewmodel.shop.ShopListViewModel;

@SuppressLint("NonConstantResourceId")
public class ShopListFragment extends BaseFragment {
    private final static String PARAMS_ARI_TYPE_ID = "airTypeId";

    @BindView(R.id.rv_shop)
    RecyclerView mRecycleViewShop;

    @BindView(R.id.srl_shop)
    SmartRefreshLayout mSrlShop;

    @BindView(R.id.iv_no_goods)
    ImageView mIvNoGoods;

    @BindView(R.id.ll_empty_data)
    View mEmptyDataView;

    /**
     * Holds "-1" whenever no usable type id was given, the same id ShopFragment uses for its "All"
     * tab.
     */
    private String mAirTypeId;

    private ShopListViewModel mShopViewModel;
    private ShopListAdapter mAdapter;

    private void onPagedListChanged(PagedList pagedList) {
        mAdapter.submitList(pagedList);
    }

    /**
     * Loading is ignored, so the refresh indicator keeps running. Failed ends the refresh as
     * unsuccessful and leaves the empty view as it was. Every other status ends the refresh
     * normally: NotMore also marks that no more data is coming, and only Empty shows the empty
     * view.
     */
    private void onLoadStateChanged(LoadResult loadResult) {
        if (loadResult.getStatus() == LoadStatus.Failed) {
            mSrlShop.finishRefresh(false);
        } else if (loadResult.getStatus() != LoadStatus.Loading) {
            if (loadResult.getStatus() ==LoadStatus.NotMore) {
                mSrlShop.setNoMoreData(true);
            }
            if (loadResult.getStatus() ==LoadStatus.Empty) {
                getUiDelegate().visible(mEmptyDataView);
            } else {
                getUiDelegate().gone(mEmptyDataView);
            }
            mSrlShop.finishRefresh();
        }
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_list_layout;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    private void onShopClicked(View view, int position, QueryXiaoMeiShopBean.MuseumObject data) {
        Bundle bundle = new Bundle();
        // The clicked item's object id is the only value passed to ShopDetailActivity, under the
        // key "params_shop_id".
        bundle.putString("params_shop_id", data.getObjectId());
        startActivity(ShopDetailActivity.class, bundle);
    }

    private void initEmptyLayout() {
        // Loads the no-goods drawable through Glide, scaled to a square whose side is the dp_150
        // dimension.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_no_goods, null))
                .override(getResources().getDimensionPixelSize(R.dimen.dp_150), getResources().getDimensionPixelSize(R.dimen.dp_150))
                .into(mIvNoGoods);
    }

    private void initViewModel() {
        // Empties the adapter first, so the previous pages disappear before the observers deliver
        // the view model's list.
        mAdapter.submitList(null);
        mShopViewModel.getShopInfoPagedList().observe(this, this::onPagedListChanged);
        mShopViewModel.getShopInfoResult().observe(this, this::onLoadStateChanged);
    }

    public static ShopListFragment newInstance(@NonNull String airTypeId) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ARI_TYPE_ID, airTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshData() {
        initViewModel();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mAirTypeId = getArguments().getString(PARAMS_ARI_TYPE_ID);
        }

        // A missing or empty argument falls back to "-1", so newInstance("") behaves like the
        // all-types list.
        if (TextUtils.isEmpty(mAirTypeId)) {
            mAirTypeId = "-1";
        }

        mAdapter = new ShopListAdapter();
        mRecycleViewShop.setAdapter(mAdapter);
        mRecycleViewShop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // "-1" reaches the factory as "", while any other id is passed unchanged; for example "5"
        // stays "5". The provider is scoped to this fragment, so later lookups return the same
        // view model.
        mShopViewModel = new ViewModelProvider(this,
                new ShopListViewModel.Factory(mAirTypeId.equals("-1") ? "" : mAirTypeId)).get(ShopListViewModel.class);

        // Starts a refresh, which is handled by onRefreshRequested once setListener has registered
        // it.
        mSrlShop.autoRefresh(1);
    }

    @Override
    public void initView() {
        initEmptyLayout();
    }

    @Override
    public void setListener() {
        mSrlShop.setOnRefreshListener(this::onRefreshRequested);
        mAdapter.setOnShopListener(this::onShopClicked);
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
