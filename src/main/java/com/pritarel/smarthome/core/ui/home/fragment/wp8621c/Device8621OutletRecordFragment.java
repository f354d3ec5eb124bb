/*
 * Loads a device's outlet records from the server one page at a time and shows them in a list with
 * pull-to-refresh and load-more. The device MAC is passed in through the arguments by newFragment.
 * initData fetches page 1, a refresh fetches page 1 again, and load-more fetches mCurPage.
 * mCurPage moves forward only when a page returns records. mDataList is the one list the adapter
 * shows: it is cleared by a successful page-1 result and appended to otherwise.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621OutletRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621OutletRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621OutletRecordAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8621OutletRecordFragment extends BaseFragment<FragmentDevice8621OutletRecordBinding> {

    private static final String ARG_MAC_8621_OUTLET_RECORD = "ARG_MAC_8621_OUTLET_RECORD";

    private Device8621OutletRecordAdapter mAdapter;

    /**
     * Number of the next page to request; starts at 1 and is raised only after a page with records
     * arrives.
     */
    private int mCurPage = 1;

    /**
     * The same object is given to the adapter in initView, so results are applied by mutating it
     * and notifying. Replacing the reference would leave the adapter on the old list.
     */
    private List<Query8621OutletRecordsBean.RecordBean> mDataList = new ArrayList<>();

    private String mDeviceMac;

    @Override
    public FragmentDevice8621OutletRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621OutletRecordBinding.inflate(inflater, container, false);
    }

    public static Device8621OutletRecordFragment newFragment(String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8621_OUTLET_RECORD, deviceMac);
        Device8621OutletRecordFragment fragment = new Device8621OutletRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing key gives ""; if there are no arguments at all, mDeviceMac stays null and
            // null is sent to the query.
            mDeviceMac = getArguments().getString(ARG_MAC_8621_OUTLET_RECORD, "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rv8621OutletRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621OutletRecordAdapter();
        binding.rv8621OutletRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl8621OutletRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting here means that after a refresh whose page 1 has records, mCurPage becomes
            // 2 and the next load-more asks for page 2.
            mCurPage = 1;
            queryRecordsByDay(1, mDeviceMac);
        });
        // If the last load-more returned no records, mCurPage was not advanced, so the same page
        // is requested again.
        binding.srl8621OutletRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }

    private void queryRecordsByDay(int page, String deviceMac) {
        // bindUntilEvent ends the stream at the fragment's DESTROY event, so callbacks that touch
        // binding and mAdapter no longer run after that.
        RetrofitClient.getApiService().queryOutletRecords(page, deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621OutletRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                        // Both indicators are stopped because the same call serves refresh and
                        // load-more, and either one may be running.
                        binding.srl8621OutletRecord.finishRefresh();
                        binding.srl8621OutletRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8621OutletRecordsBean> response) {
                        binding.srl8621OutletRecord.finishRefresh();
                        binding.srl8621OutletRecord.finishLoadMore();
                        // A non-zero retCode or a null result leaves the list untouched; the
                        // indicators were already stopped above.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Refresh is decided by the requested page, not by mCurPage, so a
                            // page-1 result always replaces the list.
                            boolean isOnRefresh = page == 1;
                            // Clearing only after a successful response keeps the old records
                            // visible when a refresh fails.
                            if (isOnRefresh) mDataList.clear();
                            List<Query8621OutletRecordsBean.RecordBean> list = response.getResult().getRecordBeanList();
                            if (isEmpty(list)) {
                                // The toast appears only when page 1 is empty. An empty later page
                                // just means there is nothing more to load.
                                if (isOnRefresh)
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            } else {
                                // Example: page 1 returns records, so mCurPage goes from 1 to 2
                                // and those records become the whole list. Page 2 then appends,
                                // and mCurPage goes to 3.
                                mCurPage++;
                                mDataList.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
