/*
 * Shows a device's filter usage records as a paged list with pull-to-refresh and load-more, and
 * shows the total service time in a text field. newFragment stores the device MAC in the argument
 * bundle, and initData reads it and asks for page 1. Each response stops both swipe indicators,
 * clears mDataList on page 1, appends any new records, updates the service-time text and notifies
 * the adapter. mCurPage holds the next page to request: it advances only on a non-empty page and
 * is reset to 1 by a refresh. The response handler touches binding and mAdapter, so initView must
 * have set them before a response arrives.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3201FilterUsedRecords;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3201FilterRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device3201FilterRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3201FilterFragment extends BaseFragment<FragmentDevice3201FilterRecordBinding> {

    private static final String BOUND_PARAMS_MAC_KEY_3201_FILTER = "BOUND_PARAMS_MAC_KEY_3201_ALARM";
    private String mDeviceMac;
    /**
     * Next 1-based page to request; starts at 1 so the first call clears and fills the list.
     */
    private int mCurPage = 1;

    private Device3201FilterRecordsAdapter mAdapter;
    /**
     * Accumulates records from every loaded page; initView passes it to the adapter's setData.
     */
    private List<Query3201FilterUsedRecords.UsedRecords> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice3201FilterRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3201FilterRecordBinding.inflate(inflater, container, false);
    }


    /**
     * initData reads the MAC back from these arguments.
     */
    public static Device3201FilterFragment newFragment(String masterMac) {
        Device3201FilterFragment fragment = new Device3201FilterFragment();
        Bundle args = new Bundle();
        args.putString(BOUND_PARAMS_MAC_KEY_3201_FILTER, masterMac);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Loads one page; pageNumber 1 replaces the list, any other number appends to it.
     */
    private void queryFilterRecords(int pageNumber, String deviceId) {
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so the
        // callbacks do not run on a destroyed view.
        RetrofitClient.create()
                .querySelyFilterUsingRecords(pageNumber, deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3201FilterUsedRecords>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        // Both indicators stop because the failed request may have been a refresh
                        // or a load-more.
                        binding.srl3201FilterRecord.finishRefresh();
                        binding.srl3201FilterRecord.finishLoadMore();
                    }
                    @Override
                    public void onSuccess(DataResponse<Query3201FilterUsedRecords> response) {
                        // Stopping the indicators first means the early returns below still end
                        // the spinner.
                        binding.srl3201FilterRecord.finishRefresh();
                        binding.srl3201FilterRecord.finishLoadMore();
                        if (response.getRetCode() != 0) {
                            return;
                        }
                        if (response.getResult() == null) {
                            return;
                        }
                        // Example: a refresh sends page 1, so old rows are dropped; a load-more
                        // after one non-empty page sends 2 and appends.
                        boolean isRefresh = pageNumber == 1;
                        if (isRefresh) {
                            mDataList.clear();
                        }
                        List<Query3201FilterUsedRecords.UsedRecords> newRecords = response.getResult().getRecordsList();
                        // On an empty page mCurPage stays put, so a later load-more retries the
                        // same page; the empty toast shows only for page 1, and the service-time
                        // text keeps its last value.
                        if (isEmpty(newRecords)) {
                            if (isRefresh) {
                                getUiDelegate().showShortToast(getString(R.string.filter_used_records_empty));
                            }
                        } else {
                            // The service time is multiplied by 60 before formatting; for example,
                            // 90 becomes 5400. It is rewritten on every non-empty page, so the
                            // newest response's value is shown.
                            int total = response.getResult().getServiceTime() * 60;
                            binding.tvUsedTimeFilterRecord.setText(SmartHomeUtils.formatDurationVerbose(getContext(), total));
                            // Example: page 1 returned records, so the next load-more asks for
                            // page 2.
                            mCurPage++;
                            mDataList.addAll(newRecords);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            // A missing key gives ""; if there are no arguments, mDeviceMac stays null.
            mDeviceMac = getArguments().getString(BOUND_PARAMS_MAC_KEY_3201_FILTER, "");
        }
        queryFilterRecords(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rv3201FilterRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device3201FilterRecordsAdapter();
        binding.rv3201FilterRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl3201FilterRecord.setOnRefreshListener(
                refreshLayout -> {
                    // Setting page 1 makes the response clear the list before adding the fresh
                    // records.
                    mCurPage = 1;
                    queryFilterRecords(mCurPage, mDeviceMac);
                });

        binding.srl3201FilterRecord.setOnLoadMoreListener(
                refreshLayout -> {
                    // Asks for mCurPage, which is the page after the last non-empty one.
                    queryFilterRecords(mCurPage, mDeviceMac);
                });
    }
}
