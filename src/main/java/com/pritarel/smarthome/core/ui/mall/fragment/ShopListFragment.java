/*
 * Shows the goods of one category as a two-column staggered grid with pull-to-refresh. newInstance
 * stores the category id in the arguments. initData reads it, creates a ShopListViewModel for it
 * and starts a refresh. The refresh listener from setListener calls initViewModel, which clears
 * the list and observes the paged items and the load status. The load status settles the refresh
 * indicator, the no-more-data flag and the empty view. setListener uses mAdapter, so initData must
 * have run before it.
 */
package com.pritarel.smarthome.core.ui.mall.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentShopListLayoutBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.mall.activity.ShopDetailActivity;
import com.pritarel.smarthome.core.ui.mall.adapter.ShopListAdapter;
import com.pritarel.smarthome.core.viewmodel.shop.ShopListViewModel;

/**
 * 设备列表
 */
@SuppressLint("NonConstantResourceId")
public class ShopListFragment extends BaseFragment<FragmentShopListLayoutBinding> {
    private static final String PARAMS_ARI_TYPE_ID = "airTypeId";
    /**
     * Holds "-1" when the fragment should list goods of every category, matching the "All" tab
     * built in ShopFragment.
     */
    private String mAirTypeId;
    private ShopListViewModel mShopViewModel;
    private ShopListAdapter mAdapter;

    @Override
    public FragmentShopListLayoutBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShopListLayoutBinding.inflate(inflater, container, false);
    }

    public static ShopListFragment newInstance(@NonNull String airTypeId) {
        ShopListFragment shopListFragment = new ShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ARI_TYPE_ID, airTypeId);
        shopListFragment.setArguments(bundle);
        return shopListFragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mAirTypeId = getArguments().getString(PARAMS_ARI_TYPE_ID);
        }
        // Covers both missing arguments and an empty id, so mAirTypeId is never null past this
        // point.
        if (TextUtils.isEmpty(mAirTypeId)) {
            mAirTypeId = "-1";
        }
        mAdapter = new ShopListAdapter();
        binding.rvShop.setAdapter(mAdapter);
        binding.rvShop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The "-1" id is sent to the ViewModel as an empty string, while any other id is passed as
        // is. ViewModelProvider reuses an existing ViewModel for this fragment, so the factory's
        // arguments only take effect when it is first created.
        mShopViewModel = new ViewModelProvider(this,
            new ShopListViewModel.Factory(mAirTypeId.equals("-1") ? "" : mAirTypeId, getHttpRequestTag()))
            .get(ShopListViewModel.class);
        // Starts the first load through the refresh listener, which calls initViewModel, so that
        // listener has to be registered before the refresh fires.
        binding.srlShop.autoRefresh(1);
    }

    @Override
    public void initView() {
        initEmptyLayout();
    }

    private void initEmptyLayout() {
        // Glide scales the "no goods" image to a dp_150 square for the empty-data layout.
        Glide.with(this)
            .load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_no_goods, null))
            .override(getResources().getDimensionPixelSize(R.dimen.dp_150), getResources().getDimensionPixelSize(R.dimen.dp_150))
            .into(binding.ivNoGoods);
    }

    @Override
    public void setListener() {
        binding.srlShop.setOnRefreshListener(refreshLayout -> refreshData());
        // Tapping a product opens its detail screen with the product's objectId under
        // "params_shop_id".
        mAdapter.setOnShopListener((v, position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putString("params_shop_id", data.getObjectId());
            startActivity(ShopDetailActivity.class, bundle);
        });
    }

    private void initViewModel() {
        // Clears the items on screen before observing again, so the old page does not stay visible
        // while the new data loads.
        mAdapter.submitList(null);

        mShopViewModel.getShopInfoPagedList().observe(this, items -> mAdapter.submitList(items));
        // A failed load ends the refresh as unsuccessful, and Loading changes nothing. Every other
        // status ends the refresh normally after updating the no-more flag and the empty view.
        mShopViewModel.getShopInfoResult().observe(this, netInfo -> {
            if (netInfo.getStatus() == LoadStatus.Failed) {
                binding.srlShop.finishRefresh(false);
            } else {
                if (netInfo.getStatus() != LoadStatus.Loading) {
                    if (netInfo.getStatus() == LoadStatus.NotMore) {
                        binding.srlShop.setNoMoreData(true);
                    }
                    // Only Empty shows the empty view; any other settled status, NotMore included,
                    // hides it.
                    if (netInfo.getStatus() == LoadStatus.Empty) {
                        getUiDelegate().showView(binding.llEmptyData);
                    } else {
                        getUiDelegate().goneView(binding.llEmptyData);
                    }
                    binding.srlShop.finishRefresh();
                }
            }
        });
    }

    private void refreshData() {
        initViewModel();
    }
}
