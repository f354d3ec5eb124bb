/*
 * Shows a paged list of work records for one device address, fetched from the server with
 * querySwylRecords. initData loads page 1 using the address stored in the arguments,
 * pull-to-refresh resets mCurPage to 1 and reloads, and load-more asks for mCurPage. Each
 * successful page adds its rows to mDataList, the same list the adapter was given in initView, so
 * notifyDataSetChanged redraws straight from it. Every response, success or business error, first
 * stops the refresh and load-more animations.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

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
import com.pritarel.smarthome.core.ui.home.adapter.Wp3516WorkRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3516WorkRecordFragment extends BaseFragment<FragmentDevice8601WifiWorkRecordBinding> {
    private static final String ARG_MAC_8601_WIFI_WORK_RECORD = "ARG_MAC_8601_WIFI_WORK_RECORD";

    /**
     * Page the next load-more asks for. It starts at 1 and grows by one only after a page that
     * returned records.
     */
    private int mCurPage = 1;

    private String mBtAddress;

    private Wp3516WorkRecordsAdapter mAdapter;

    /**
     * Owned by this fragment and handed to the adapter once, so it is cleared and filled in place
     * rather than replaced.
     */
    private final List<Query8681CommonRecordsBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice8601WifiWorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601WifiWorkRecordBinding.inflate(inflater, container, false);
    }

    /**
     * Stores only macAddress in the argument bundle, under the key initData reads back.
     */
    public static Device3516WorkRecordFragment newFragment(String macAddress, int count) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8601_WIFI_WORK_RECORD, macAddress);
        Device3516WorkRecordFragment fragment = new Device3516WorkRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onSuccess uses mAdapter, so initView must have run before a response arrives.
     */
    private void queryRecordsByDay(int page, String mac) {
        RetrofitClient.getApi()
            .querySwylRecords(page, mac, getHttpRequestTag())
            .compose(RxSchedulers.applyIoMainObservable())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>
                (activity, false) {
                @Override
                public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                    binding.srl8601WifiWorkRecord.finishRefresh();
                    binding.srl8601WifiWorkRecord.finishLoadMore();
                    // A non-zero retCode or a null result leaves the list and mCurPage untouched;
                    // only the animations were stopped above.
                    if (response.getRetCode() == 0 && response.getResult() != null) {
                        // Decided from the page sent, not from mCurPage: a refresh sends 1 and
                        // clears old rows first, while a load-more with page 3 appends after them.
                        boolean isRefresh = page == 1;
                        if (isRefresh) {
                            mDataList.clear();
                        }
                        List<Query8681CommonRecordsBean> recordBeanList = response.getResult().getRecordBeanList();
                        // An empty page leaves mCurPage as it was, so the next load-more asks for
                        // the same page again. After a refresh the list is already cleared, so the
                        // user gets a toast and an empty list.
                        if (BaseFragment.isEmpty(recordBeanList)) {
                            if (isRefresh) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        } else {
                            // the next load-more request asks for the following page
                            mCurPage++;
                            mDataList.addAll(recordBeanList);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onBusinessError(int errorCode, String errorMessage) {
                    super.onBusinessError(errorCode, errorMessage);
                    binding.srl8601WifiWorkRecord.finishRefresh();
                    binding.srl8601WifiWorkRecord.finishLoadMore();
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
            // A missing key gives an empty string, but with no arguments at all mBtAddress stays
            // null and the request is sent with null.
            mBtAddress = getArguments().getString(ARG_MAC_8601_WIFI_WORK_RECORD, "");
        }
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        binding.rv8601WifiWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new Wp3516WorkRecordsAdapter();
        binding.rv8601WifiWorkRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl8601WifiWorkRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting before the call makes onSuccess treat the result as page 1 and clear the
            // old rows. The success that follows moves mCurPage on to 2.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });
        binding.srl8601WifiWorkRecord.setOnLoadMoreListener(refreshLayout -> {
            queryRecordsByDay(mCurPage, mBtAddress);
        });
    }
}
