/*
 * Supplies ViewPager2 with one ShopListFragment per type entry, each created from that entry's
 * type id. The type list is copied on construction and by setData, where null keeps the current
 * contents.
 */
package com.pritarel.smarthome.core.ui.mall.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.ui.mall.fragment.ShopListFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopListStateFragmentAdapter extends FragmentStateAdapter {

    private List<QueryAirTypeListBean.AirTypeListBean> mData;

    public ShopListStateFragmentAdapter(@NonNull Fragment fragment, List<QueryAirTypeListBean.AirTypeListBean> dto) {
        super(fragment);
        mData = new ArrayList<>();
        if (dto != null) {
            mData.clear();
            mData.addAll(dto);
        }

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks only for positions below getItemCount, so get stays in range.
        return ShopListFragment.newInstance(mData.get(position).getTypeId());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Unlike createFragment, this checks bounds and returns null outside 0..size-1, for example
     * for -1 or size.
     */
    public QueryAirTypeListBean.AirTypeListBean getItemData(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        } else {
            return null;
        }

    }

    public void setData(List<QueryAirTypeListBean.AirTypeListBean> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
    }

}
