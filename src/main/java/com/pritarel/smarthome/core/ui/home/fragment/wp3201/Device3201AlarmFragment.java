/*
 * Shows one device's alarm records as a paged list with pull-to-refresh and load-more. newFragment
 * stores the device MAC in the argument bundle, and initData reads it back and requests page 1.
 * Each response stops both swipe indicators, then replaces mDataList on page 1 or appends to it on
 * later pages, and notifies the adapter. mCurPage holds the next page to ask for: it moves forward
 * only when a page brings records, and a refresh sets it back to 1. The response handler uses
 * binding and mAdapter, so initView must have run before any response arrives.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryAlarmRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice3201AlarmRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device3201AlarmRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3201AlarmFragment extends BaseFragment<FragmentDevice3201AlarmRecordBinding> {

    private static final String BOUND_PARAMS_MAC_KEY_3201_ALARM = "BOUND_PARAMS_MAC_KEY_3201_ALARM";



    private String mDeviceMac;
    /**
     * Next 1-based page to request; starting at 1 makes the first query a refresh.
     */
    private int mCurPage = 1;

    private Device3201AlarmRecordsAdapter mAdapter;
    /**
     * Holds records from every page loaded so far; initView passes it to the adapter's setData.
     */
    private List<QueryAlarmRecordsBean.RecordBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice3201AlarmRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3201AlarmRecordBinding.inflate(inflater, container, false);
    }


    /**
     * The MAC is kept in the arguments so initData can read it once the fragment is running.
     */
    public static Device3201AlarmFragment newFragment(String masterMac) {
        Device3201AlarmFragment fragment = new Device3201AlarmFragment();
        Bundle args = new Bundle();
        args.putString(BOUND_PARAMS_MAC_KEY_3201_ALARM, masterMac);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches one page; pageNumber decides whether the result replaces the list or extends it.
     */
    private void queryRecordsByDay(int pageNumber, String deviceId) {
        // bindUntilEvent(DESTROY) disposes the subscription when the fragment is destroyed, so the
        // callbacks below do not run against a destroyed view.
        RetrofitClient.create()
                .querySelyAlarmList(pageNumber, deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryAlarmRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        // Both indicators are finished because the failed call may have come from
                        // either a refresh or a load-more.
                        binding.srl3201AlarmRecord.finishRefresh();
                        binding.srl3201AlarmRecord.finishLoadMore();
                    }
                    @Override
                    public void onSuccess(DataResponse<QueryAlarmRecordsBean> response) {
                        LogUtils.debug("Device3201AlarmFragment", response);
                        // The indicators are stopped before the checks below so that the early
                        // returns still end the spinner.
                        binding.srl3201AlarmRecord.finishRefresh();
                        binding.srl3201AlarmRecord.finishLoadMore();
                        if (response.getRetCode() != 0) {
                            return;
                        }
                        if (response.getResult() == null) {
                            return;
                        }
                        // Example: a pull-to-refresh sends 1, so isRefresh is true and old rows
                        // are cleared; a load-more after two non-empty pages sends 3 and appends.
                        boolean isRefresh = pageNumber == 1;
                        if (isRefresh) {
                            mDataList.clear();
                        }
                        List<QueryAlarmRecordsBean.RecordBean> newRecords = response.getResult().getRecordBeanList();
                        // An empty page leaves mCurPage unchanged, so the next load-more asks for
                        // the same page again; the empty toast appears only on page 1.
                        if (isEmpty(newRecords)) {
                            if (isRefresh) {
                                getUiDelegate().showShortToast(getString(R.string.alarm_records_empty));
                            }
                        } else {
                            // Example: page 1 returns records, so mCurPage becomes 2 for the next
                            // load-more.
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
            // Falls back to "" when the key is missing; with no arguments at all mDeviceMac stays
            // null.
            mDeviceMac = getArguments().getString(BOUND_PARAMS_MAC_KEY_3201_ALARM, "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);

    }

    @Override
    public void initView() {
        binding.rv3201AlarmRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device3201AlarmRecordsAdapter();
        binding.rv3201AlarmRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl3201AlarmRecord.setOnRefreshListener(
                refreshLayout -> {
                    // Resetting to 1 makes the response clear the list instead of appending.
                    mCurPage = 1;
                    queryRecordsByDay(mCurPage, mDeviceMac);
                });

        binding.srl3201AlarmRecord.setOnLoadMoreListener(
                refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }
}
