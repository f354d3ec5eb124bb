/*
 * Alarm record list for one device, fetched page by page from the server by device MAC, with
 * pull-to-refresh and load-more. The MAC comes from the fragment arguments, and the first page is
 * requested as soon as data is initialised. Every request stops the refresh-layout animations. A
 * successful page 1 replaces the list handed to the adapter, and later pages append to it.
 * mCurPage advances only when a page returns records, so a later load-more asks for the same page
 * again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6831AlarmRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6831AlarmRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device6831AlarmRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 特殊记录
 */
@SuppressLint("NonConstantResourceId")
public class Device6831AlarmRecordFragment extends BaseFragment<FragmentDevice6831AlarmRecordBinding> {

    private static final String LOG_DEBUG = "Device6831AlarmRecordFragment";

    /**
     * Argument key under which newFragment stores the MAC and initData reads it back.
     */
    private static final String ARG_6831_ALARM_RECORD_MAC = "ARG_6831_ALARM_RECORD_MAC";
    /**
     * Next page to request; 1 means a refresh that clears existing records.
     */
    private int mCurPage = 1;
    private Device6831AlarmRecordsAdapter mAdapter;
    /**
     * The same list instance is given to the adapter in initView, and the response handler changes
     * it before calling notifyDataSetChanged.
     */
    private List<Query6831AlarmRecordsBean.RecordBean> mDataList = new ArrayList<>();
    private String mDeviceMac;

    public static Device6831AlarmRecordFragment newFragment(String deviceMac) {
        Device6831AlarmRecordFragment recordFragment = new Device6831AlarmRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_6831_ALARM_RECORD_MAC, deviceMac);
        recordFragment.setArguments(args);
        return recordFragment;
    }

    @Override
    public FragmentDevice6831AlarmRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6831AlarmRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments mDeviceMac stays null and the query is still sent.
            mDeviceMac = getArguments().getString(ARG_6831_ALARM_RECORD_MAC, "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    /**
     * 查询报警记录
     */
    private void queryRecordsByDay(int pageNo, String deviceMac) {
        RetrofitClient.getApiService()
                .queryLbsyAlarmList(pageNo, deviceMac,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6831AlarmRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        // Both spinners are stopped on error, whichever one started the request.
                        binding.srlRecordInfo.finishRefresh();
                        binding.srlRecordInfo.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query6831AlarmRecordsBean> dataResponse) {
                        LogUtils.debug(LOG_DEBUG, "querySpecialRecords:" + dataResponse);
                        binding.srlRecordInfo.finishRefresh();
                        binding.srlRecordInfo.finishLoadMore();
                        // Any non-zero return code or missing result leaves the list untouched;
                        // only the spinners are stopped.
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            // The page number sent decides the mode: page 1 clears the old records
                            // first, so a refresh never duplicates them.
                            boolean isRefresh = pageNo == 1;
                            if (isRefresh) {
                                // 清除全部数据
                                mDataList.clear();
                            }
                            List<Query6831AlarmRecordsBean.RecordBean> recordBeanList = dataResponse.getResult().getRecordBeanList();
                            // An empty page 1 shows a "no records" toast. An empty later page is
                            // silent and leaves mCurPage unchanged. For example, pages 1 and 2
                            // succeed, so mCurPage is 3, and an empty page 3 keeps it at 3.
                            if (isEmpty(recordBeanList)) {
                                if (isRefresh) {
                                    getUiDelegate().showShortToast(getString(R.string.alarm_records_empty));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordBeanList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        binding.rvRecordInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device6831AlarmRecordsAdapter();
        binding.rvRecordInfo.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srlRecordInfo.setOnRefreshListener(refreshLayout -> {
            // Resets paging so that the request below clears the list when it succeeds.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
        // Load-more requests mCurPage, which already points past the last page that returned
        // records.
        binding.srlRecordInfo.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }

}
