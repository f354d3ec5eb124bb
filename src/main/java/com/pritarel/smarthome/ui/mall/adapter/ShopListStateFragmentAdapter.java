/*
 * Gives a ViewPager2 one page per type entry, each page a ShopListFragment built from that entry's
 * type id. The adapter keeps its own copy of the entries, and a null list leaves the copy
 * unchanged. getItemData returns null for positions outside the list.
 */
package com.pritarel.smarthome.ui.mall.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pritarel.smarthome.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.ui.mall.fragment.ShopListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页面的导航适配器
 */
public class ShopListStateFragmentAdapter extends FragmentStateAdapter {
	
	private List<QueryAirTypeListBean.AirTypeListBean> mData = new ArrayList<>();
	
	public ShopListStateFragmentAdapter(@NonNull Fragment fragment, List<QueryAirTypeListBean.AirTypeListBean> data) {
		super(fragment);
		if (data != null) {
			this.mData.clear();
			this.mData.addAll(data);
		}
	}
	
	@NonNull
	@Override
	public Fragment createFragment(int position) {
		// FragmentStateAdapter calls this when a page is needed, with a position below
		// getItemCount.
		return ShopListFragment.newInstance(mData.get(position).getTypeId());
	}
	
	@Override
	public int getItemCount() {
		return mData.size();
	}
	
	/**
	 * 获取指定位置的数据
	 *
	 * @param position 位置
	 * @return 数据
	 */
	public QueryAirTypeListBean.AirTypeListBean getItemData(int position) {
		// Example: with 3 entries, positions 0 to 2 return data and position 3 or -1 returns null.
		if (position < 0 || position >= mData.size()) return null;
		return mData.get(position);
	}
	
	/**
	 * 设置数据
	 *
	 * @param data 数据列表
	 */
	public void setData(List<QueryAirTypeListBean.AirTypeListBean> data) {
		// Clearing first means the new list replaces the old entries instead of adding to them.
		if (data!=null){
			this.mData.clear();
			this.mData.addAll(data);
		}
	}
}
