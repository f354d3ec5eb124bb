/*
 * Shows a paged, pull-to-refresh list of CO2 alarm records for one device, identified by a MAC
 * passed in the fragment arguments. newFragment stores the MAC, initData reads it back, initView
 * hands the shared mDataList to the adapter, and setListener wires refresh and load-more to
 * queryRecordsByDay and then starts an initial refresh. Each successful response either replaces
 * the list (page 1) or appends to it, and a non-empty page advances mCurPage so the next load-more
 * requests the following page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6003cAlarmRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6003cAlarmRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device6003cAlarmRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 6003c 报警记录列表
 */
@SuppressLint("NonConstantResourceId")
public class Device6003cAlarmRecordFragment extends BaseFragment<FragmentDevice6003cAlarmRecordBinding> {

    /**
     * Bundle key written by newFragment and read by initData; both sides must use this same
     * constant.
     */
    private static final String ARG_6003C_ALARM_RECORD_MAC = "ARG_6003C_ALARM_RECORD_MAC";
    /**
     * Next page to request on load-more. Refresh resets it to 1, and only a non-empty response
     * increments it: after page 1 returns records it becomes 2, so the next load-more asks for
     * page 2.
     */
    private int mCurPage = 1;
    private Device6003cAlarmRecordsAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<Query6003cAlarmRecordBean.RecordBean> mDataList = new ArrayList<>();
    /**
     * Stays null when the fragment has no arguments, and is empty when the key is missing.
     */
    private String mDeviceMac;

    /**
     * The MAC reaches initData only through the arguments bundle set here, so instances should
     * come from this factory.
     */
    public static Device6003cAlarmRecordFragment newFragment(String deviceMac) {
        Device6003cAlarmRecordFragment fragment = new Device6003cAlarmRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_6003C_ALARM_RECORD_MAC, deviceMac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice6003cAlarmRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6003cAlarmRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_6003C_ALARM_RECORD_MAC, "");
        }
    }

    @Override
    public void initView() {
        binding.rvRecordInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device6003cAlarmRecordsAdapter();
        binding.rvRecordInfo.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srlRecordInfo.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts paging; the response for page 1 clears the list before adding, so
            // old rows are replaced rather than duplicated.
            mCurPage = 1;
            queryRecordsByDay(1, mDeviceMac);
        });
        // Uses mCurPage as already advanced by the last non-empty page.
        binding.srlRecordInfo.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
        // autoRefresh runs the refresh listener registered above, which loads page 1, so it must
        // come after setOnRefreshListener.
        binding.srlRecordInfo.autoRefresh();
    }

    /**
     * page is captured so the callback knows whether this response is for page 1, regardless of
     * later changes to mCurPage.
     */
    private void queryRecordsByDay(final int page, String mac) {
        RetrofitClient.getApiService().queryAirCo2AlarmList(page, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6003cAlarmRecordBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onBusinessError(int retCode, String errMessage) {
                        super.onBusinessError(retCode, errMessage);
                        // One observer serves both refresh and load-more, so both indicators are
                        // stopped whichever one started the request.
                        binding.srlRecordInfo.finishRefresh();
                        binding.srlRecordInfo.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query6003cAlarmRecordBean> bean) {
                        binding.srlRecordInfo.finishRefresh();
                        binding.srlRecordInfo.finishLoadMore();
                        // A nonzero retCode or a null result leaves the list and mCurPage
                        // unchanged; the indicators were already stopped above.
                        if (bean.getRetCode() == 0 && bean.getResult() != null) {
                            List<Query6003cAlarmRecordBean.RecordBean> recordBeanList;
                            boolean isFirstPage = (page == 1);
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            recordBeanList = bean.getResult().getRecordBeanList();
                            // An empty page does not advance mCurPage, so the next load-more asks
                            // for the same page again; on page 1 the list is already cleared and a
                            // toast says there are no records.
                            if (isEmpty(recordBeanList)) {
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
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
}
