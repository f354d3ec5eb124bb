/*
 * Lists touch records for one device, given by MAC in the fragment arguments, in a
 * pull-to-refresh, load-more list. initData fires the first request for page 1; refresh resets to
 * page 1 and load-more asks for mCurPage. queryRecordsByDay fetches a page through the API service
 * and, on success, replaces or extends mDataList, which the adapter was given in initView, and
 * then notifies the adapter.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1103TouchRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice1103TouchRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device1103TouchRecordAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device1103TouchRecordFragment extends BaseFragment<FragmentDevice1103TouchRecordBinding> {
    /**
     * Argument key under which newFragment stores the device MAC.
     */
    public static final String DEVICE_1103_TOUCH_RECORD_PARAMS_MAC = "DEVICE_1103_TOUCH_RECORD_PARAMS_MAC";
    private Device1103TouchRecordAdapter mAdapter;
    /**
     * Next page to request; starts at 1 and only grows after a page that returned records.
     */
    private int mCurPage = 1;
    private String mDeviceMac;
    private List<Query1103TouchRecordsBean.RecordBean> mDataList = new ArrayList<>();

    public static Device1103TouchRecordFragment newFragment(String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_1103_TOUCH_RECORD_PARAMS_MAC, deviceMac);
        Device1103TouchRecordFragment fragment = new Device1103TouchRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice1103TouchRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice1103TouchRecordBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing MAC entry becomes an empty string; with no arguments at all mDeviceMac
            // stays null and is sent as is.
            mDeviceMac = getArguments().getString(DEVICE_1103_TOUCH_RECORD_PARAMS_MAC, "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rvDevice1103Record.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new Device1103TouchRecordAdapter();
        binding.rvDevice1103Record.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srlDevice1103Record.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });

        // Load-more reuses mCurPage, which already points past the last non-empty page.
        binding.srlDevice1103Record.setOnLoadMoreListener(refreshLayout ->
                queryRecordsByDay(mCurPage, mDeviceMac));
    }

    private void queryRecordsByDay(int page, String deviceMac) {
        RetrofitClient.getApiService().queryYylsRecords(page, deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query1103TouchRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                        binding.srlDevice1103Record.finishRefresh();
                        binding.srlDevice1103Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query1103TouchRecordsBean> response) {
                        // Both indicators are stopped on every answer since the same method serves
                        // refresh and load-more.
                        binding.srlDevice1103Record.finishRefresh();
                        binding.srlDevice1103Record.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Page 1 means a refresh: old records are cleared before adding, e.g.
                            // after pages 1 and 2 are loaded, pulling to refresh rebuilds the list
                            // from page 1 alone.
                            final boolean isRefresh = 1 == page;
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            List<Query1103TouchRecordsBean.RecordBean> recordBeans = response.getResult().getRecordBeanList();
                            // An empty page leaves mCurPage unchanged and shows the empty-list
                            // toast only on a refresh.
                            if (isEmpty(recordBeans)) {
                                if (isRefresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // For example, page 1 with records moves mCurPage to 2 for the
                                // next load-more.
                                mCurPage++;
                                mDataList.addAll(recordBeans);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
