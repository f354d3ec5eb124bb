/*
 * Lists information or notice entries, filtered by device type and loaded page by page. Two tab
 * rows choose the entry type and the device type, and choosing a tab resets paging and queries
 * again. Pull-to-refresh reloads page 1 and load-more asks for the next page. The device type tabs
 * are built once, from the first successful type list reply, with an "All" entry first. Replies
 * fill a list shared with the adapter, and a tapped row opens the detail screen with its id, title
 * and cover URL.
 */
package com.pritarel.smarthome.core.ui.info.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.bean.QueryInformationBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentInfoBinding;
import com.pritarel.smarthome.core.ui.info.activity.InfoNoticeDetailActivity;
import com.pritarel.smarthome.core.ui.info.activity.SearchInfoActivity;
import com.pritarel.smarthome.core.ui.info.adapter.InfoNoticeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class InfoFragment extends BaseFragment<FragmentInfoBinding> {

	private int mCurInfoType = 1;//1-资讯，0-公告

	private String mCurDeviceTypeId = "-1";//-1-全部

	/**
	 * Holds the next page to request: it starts at 1 and grows by one after each successful reply,
	 * so after the first page loads a load-more asks for page 2.
	 */
	private int mCurPage = 1;//当前页

	private List<String> mTblTitleList = new ArrayList<>();

	/**
	 * Tab positions in the device type row match indexes here, since tabs are added in list order
	 * with "All" at index 0.
	 */
	private List<QueryAirTypeListBean.AirTypeListBean> mTblDeviceTypeList = new ArrayList<>();

	/**
	 * This is the same list object the adapter displays; it is cleared and filled in place and not
	 * reassigned, so notifyDataSetChanged shows the change.
	 */
	private List<QueryInformationBean.InformationListBean> mDataList = new ArrayList<>();

	private InfoNoticeAdapter mInfoNoticeAdapter;

	/**
	 * Attached to the device type row only once its tabs have been added.
	 */
	private TabLayout.OnTabSelectedListener mTblDeviceTypeSelectListener;

	@Override
	public FragmentInfoBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
		return FragmentInfoBinding.inflate(inflater, container, false);
	}

	public static InfoFragment newFragment() {
		InfoFragment fragment = new InfoFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getTitleBarId() {
		return 0;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		queryAirTypeList();
		queryInformation(mCurInfoType, mCurPage, mCurDeviceTypeId);
		mTblTitleList.clear();
		mTblTitleList.add(getString(R.string.tab_info));
		mTblTitleList.add(getString(R.string.tab_notice));
		for (String title : mTblTitleList) {
			TabLayout.Tab tab = binding.tblInfo.newTab();
			tab.setText(title);
			binding.tblInfo.addTab(tab);
		}
	}

	@Override
	public void initView() {
		binding.rvInfo.setLayoutManager(new LinearLayoutManager(activity));
		mInfoNoticeAdapter = new InfoNoticeAdapter();
		mInfoNoticeAdapter.setData(mDataList);
		binding.rvInfo.setAdapter(mInfoNoticeAdapter);
	}

	@SuppressLint("CheckResult")
	@Override
	public void setListener() {
		binding.tblInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				binding.tvInfoSearchTip.setText(getString(tab.getPosition() == 0 ? R.string.input_search_info : R.string.input_search_notice));
				mCurPage = 1;
				// The first tab maps to type 1 and the second to type 0.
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
				// Position 0 selects "All", whose id "-1" leaves the device filter out of the
				// request.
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
		rxClickById(R.id.rl_info_search).subscribe(o -> startActivity(SearchInfoActivity.class));
		binding.srlInfo.setOnRefreshListener(refreshLayout -> {
			// The type list is requested again only when no tabs were built yet, for instance when
			// the first request failed.
			if (isEmpty(mTblDeviceTypeList)) queryAirTypeList();
			mCurPage = 1;
			// Page 1 is passed directly; its reply clears the list and moves mCurPage to 2.
			queryInformation(mCurInfoType, 1, mCurDeviceTypeId);
		});
		binding.srlInfo.setOnLoadMoreListener(refreshLayout -> queryInformation(mCurInfoType, mCurPage, mCurDeviceTypeId));
		mInfoNoticeAdapter.setOnItemClickListener((view, position, data) -> {
			Bundle bundle = new Bundle();
			bundle.putString("infoNoticeId", data.getId());
			bundle.putString("infoNoticeTitle", data.getTitle());
			// The cover object may be null, and then the detail screen gets a null picture URL.
			bundle.putString("infoNoticePic", data.getCoverImg() != null ? data.getCoverImg().getBig() : null);
			startActivity(InfoNoticeDetailActivity.class, bundle);
		});
	}

	private void queryAirTypeList() {
		// Bound to the fragment's destroy event, so no reply is delivered after the fragment is
		// destroyed.
		RetrofitClient.getApiService().queryAirTypeList("1003", getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
				.compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<QueryAirTypeListBean>>(activity, false) {
			@Override
			public void onSuccess(DataResponse<QueryAirTypeListBean> response) {
				// A second reply, from a refresh pulled before the first one came, adds no tabs.
				if (response.getRetCode() == 0 && isEmpty(mTblDeviceTypeList)) {
					mTblDeviceTypeList.clear();
					// 全部（-1）
					QueryAirTypeListBean.AirTypeListBean airTypeListBean = new QueryAirTypeListBean.AirTypeListBean();
					airTypeListBean.setTypeId("-1");
					airTypeListBean.setTypeName("全部");
					airTypeListBean.setTypeNameEn("All");
					mTblDeviceTypeList.add(airTypeListBean);
					List<QueryAirTypeListBean.AirTypeListBean> airTypeList = response.getResult().getAirTypeList();
					if (!isEmpty(airTypeList)) mTblDeviceTypeList.addAll(airTypeList);
					for (QueryAirTypeListBean.AirTypeListBean data : mTblDeviceTypeList) {
						TabLayout.Tab tab = binding.tblInfoDeviceType.newTab();
						tab.setText(SmartHomeUtils.isChineseLanguage() ? data.getTypeName() : data.getTypeNameEn());
						binding.tblInfoDeviceType.addTab(tab);
					}
					// Adding the first tab to an empty TabLayout selects it; attaching the
					// listener after the loop keeps that selection from sending another query.
					binding.tblInfoDeviceType.addOnTabSelectedListener(mTblDeviceTypeSelectListener);
				}
			}
		});
	}

	private void queryInformation(int type, int page, String equipmentType) {
		Map<String, Object> map = new HashMap<>(3);
		map.put("type", type);
		map.put("page", page);
		// For example, type 0 with device id "-1" sends only type and page; any other id also
		// sends equipmentType.
		if (!"-1".equals(equipmentType)) {
			map.put("equipmentType", equipmentType);
		}
		RetrofitClient.getApiService().queryInformation(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
				.compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<QueryInformationBean>>(activity, false) {
			@Override
			public void onSuccess(DataResponse<QueryInformationBean> response) {
				// A reply for a tab that is no longer chosen is dropped.
				if (type != mCurInfoType || !TextUtils.equals(equipmentType, mCurDeviceTypeId)) {
					return;
				}
				if (response.getRetCode() == 0) {
					// Page 1 replaces the list, while later pages append to it.
					if (page == 1) mDataList.clear();
					// The page counter advances even when the reply holds no entries, so the next
					// load-more asks for the page after it.
					mCurPage++;
					if (!isEmpty(response.getResult().getInformationList())) {
						mDataList.addAll(response.getResult().getInformationList());
					} else {
						getUiDelegate().showShortToast(getString(R.string.no_new_info));
					}
					binding.srlInfo.finishRefresh();
					binding.srlInfo.finishLoadMore();
					mInfoNoticeAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onBusinessError(int retCode, String errorMessage) {
				super.onBusinessError(retCode, errorMessage);
				// Both indicators are stopped because the failed request may have been either a
				// refresh or a load-more.
				binding.srlInfo.finishRefresh();
				binding.srlInfo.finishLoadMore();
			}
		});
	}
}
