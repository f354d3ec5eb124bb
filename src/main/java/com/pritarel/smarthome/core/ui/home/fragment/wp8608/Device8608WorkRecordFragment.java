/*
 * Shows the device's work records as a paged list loaded from queryBllbRecords for the MAC address
 * given at creation. mDataList is handed to the adapter in initView; each successful response
 * clears it on page 1 or appends to it, then notifies the adapter. mCurPage holds the next page to
 * request: the first load and pull-to-refresh ask for page 1, and load-more asks for the current
 * value. mCurPage advances only when a page returns records. Requests are bound to the fragment
 * until DESTROY.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601WifiWorkRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8605WorkRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 8608 工作记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8608WorkRecordFragment extends BaseFragment<FragmentDevice8601WifiWorkRecordBinding> {

    /**
     * Argument key under which newFragment stores the MAC address and initData reads it back.
     */
    private static final String ARG_MAC_8601_WIFI_WORK_RECORD = "ARG_MAC_8601_WIFI_WORK_RECORD";

    /**
     * Read from the arguments in initData. It is "" if the key is missing and stays null if there
     * is no argument bundle.
     */
    private String mBtAddress;
    private Wp8605WorkRecordsAdapter mAdapter;

    /**
     * 1-based page to request next. After a non-empty first page it is 2, so load-more asks for
     * page 2.
     */
    private int mCurPage = 1;

    private final List<Query8681CommonRecordsBean> mDataList = new ArrayList<>();

    /**
     * Puts only the MAC address into the argument bundle.
     */
    public static Device8608WorkRecordFragment newFragment(String macAddress, int mType) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8601_WIFI_WORK_RECORD, macAddress);
        Device8608WorkRecordFragment fragment = new Device8608WorkRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDevice8601WifiWorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601WifiWorkRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.rv8601WifiWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // 设置adapter
        mAdapter = new Wp8605WorkRecordsAdapter();
        binding.rv8601WifiWorkRecord.setAdapter(mAdapter);
        // The adapter gets mDataList, which queryRecordsByDay later clears or extends before it
        // calls notifyDataSetChanged.
        mAdapter.setData(mDataList);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mBtAddress = getArguments().getString(ARG_MAC_8601_WIFI_WORK_RECORD, "");
        }
        // Loads the first page once the address has been read.
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void setListener() {

        binding.srl8601WifiWorkRecord.setOnRefreshListener(refresh -> {
            // Refresh goes back to page 1, so the response replaces the list instead of adding to
            // it.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });
        binding.srl8601WifiWorkRecord.setOnLoadMoreListener(load -> {
            // Load-more requests mCurPage without changing it. Only the success handler advances
            // it, so an empty page is requested again on the next load-more.
            queryRecordsByDay(mCurPage, mBtAddress);
        });

    }

    /**
     * 查询记录列表
     */
    private void queryRecordsByDay(int page, String address) {
        // The request is bound to the fragment until DESTROY, so its callbacks no longer update
        // this fragment's views after that.
        RetrofitClient.getApiService().queryBllbRecords(page, address, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        // A business error stops both the refresh and load-more indicators and
                        // leaves the list unchanged.
                        binding.srl8601WifiWorkRecord.finishRefresh();
                        binding.srl8601WifiWorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        binding.srl8601WifiWorkRecord.finishRefresh();
                        binding.srl8601WifiWorkRecord.finishLoadMore();
                        // Any other return code, or a missing result, only stops the indicators
                        // and leaves the list as it was.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Uses the requested page, not mCurPage, to decide whether to replace
                            // the list.
                            boolean isRefresh = page == 1;
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> list = response.getResult().getRecordBeanList();
                            if (isEmpty(list)) {
                                // An empty first page shows a toast and leaves the list empty. An
                                // empty later page changes nothing, and mCurPage stays the same.
                                if (isRefresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
