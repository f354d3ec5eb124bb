/*
 * Shows a device's backlight records as a paged list with pull-to-refresh and load-more. The
 * device MAC goes from newFragment through the fragment arguments into mDeviceMac, and initData
 * then requests the first page. Refresh and load-more both call queryRecordsByDay with the page
 * counter. A successful reply clears the list on page 1, appends any non-empty page, advances the
 * counter and tells the adapter to redraw. mDataList is the list handed to the adapter in
 * initView, and it is the list each reply edits before notifyDataSetChanged.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8218;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8218BackLightRecord;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.Fragment8218BackLightRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8218BackLightAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8218BackLightRecordFragment extends BaseFragment<Fragment8218BackLightRecordBinding> {

    private static final String ARG_MAC_8218_BACK_LIGHT_RECORD = "ARG_MAC_8218_BACK_LIGHT_RECORD";

    private String mDeviceMac;
    private Device8218BackLightAdapter mAdapter;
    /**
     * Next page to request, starting at 1. It advances only after a page returns records: once
     * pages 1 and 2 have loaded it is 3, and a refresh sets it back to 1.
     */
    private int mCurPage = 1;
    /**
     * Records gathered from all loaded pages. It is cleared only when a page-1 reply succeeds, so
     * a failed refresh keeps the old rows.
     */
    private List<String> mDataList = new ArrayList<>();

    @Override
    public Fragment8218BackLightRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8218BackLightRecordBinding.inflate(inflater, container, false);
    }

    public static Device8218BackLightRecordFragment newFragment(String mac) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8218_BACK_LIGHT_RECORD, mac);
        Device8218BackLightRecordFragment fragment = new Device8218BackLightRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches one page of records for the MAC. The scheduler transformer delivers results on the
     * main thread, and binding to DESTROY stops delivery once the fragment is destroyed.
     */
    private void queryRecordsByDay(String mac, int page) {
        RetrofitClient.getApiService()
                .queryPhotoLevelList(mac, page, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8218BackLightRecord>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onBusinessError(int code, String error) {
                        super.onBusinessError(code, error);
                        // Both indicators are stopped because refresh and load-more use the same
                        // call, and the code does not track which one started it.
                        binding.srl8218BackLightRecord.finishRefresh();
                        binding.srl8218BackLightRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8218BackLightRecord> response) {
                        binding.srl8218BackLightRecord.finishRefresh();
                        binding.srl8218BackLightRecord.finishLoadMore();
                        // Only a retCode of 0 with a non-null result changes the list.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Page 1 means a fresh load, so the old rows are dropped before the
                            // new ones are added.
                            boolean isFirstPage = (page == 1);
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<String> pageList = response.getResult().getRecordsList();
                            // An empty page leaves mCurPage unchanged, so the next load-more asks
                            // for the same page again. The empty-list toast appears only when that
                            // page is the first.
                            if (isEmpty(pageList)) {
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(pageList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing key gives an empty MAC. With no arguments at all, mDeviceMac stays null
            // and is still sent.
            mDeviceMac = getArguments().getString(ARG_MAC_8218_BACK_LIGHT_RECORD, "");
        }
        queryRecordsByDay(mDeviceMac, mCurPage);
    }

    @Override
    public void initView() {
        binding.rv8218BackLightRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8218BackLightAdapter();
        binding.rv8218BackLightRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl8218BackLightRecord.setOnRefreshListener(layout -> {
            // Setting the page to 1 makes the reply clear the list instead of appending to it.
            mCurPage = 1;
            queryRecordsByDay(mDeviceMac, mCurPage);
        });
        // Load-more requests mCurPage, which already points one past the last page that returned
        // records.
        binding.srl8218BackLightRecord.setOnLoadMoreListener(layout -> queryRecordsByDay(mDeviceMac, mCurPage));
    }
}
