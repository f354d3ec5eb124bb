/*
 * Shows a device's pump records as a list filled page by page from the server, for the MAC
 * supplied through newFragment. Page 1 is requested on the first load and on every
 * pull-to-refresh, and it replaces the list contents. Load-more asks for the page held in mCurPage
 * and adds it to the end. Only the query callback moves mCurPage forward and changes mDataList,
 * after which it refreshes the adapter.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621bRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621PumpRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: Device8621RecordFragment</p>
 */
@SuppressLint("NonConstantResourceId")
public class Device8621RecordFragment extends BaseFragment<FragmentDevice8621bRecordBinding> {

    private static final String ARG_MAC_8621_PUMP_RECORD = "ARG_MAC_8621_PUMP_RECORD";
    private String mDeviceMac;
    /**
     * Holds the page the next load-more will request. A refresh sets it back to 1 and each
     * non-empty reply raises it by one.
     */
    private int mCurPage = 1;
    private Device8621PumpRecordAdapter mAdapter;
    /**
     * Handed to the adapter in initView and later cleared or extended in place by the callback,
     * never replaced by a new list.
     */
    private List<Query8621PumpRecordsBean.RecordBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice8621bRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621bRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    public static Device8621RecordFragment newFragment(String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8621_PUMP_RECORD, deviceMac);
        Device8621RecordFragment fragment = new Device8621RecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_MAC_8621_PUMP_RECORD, "");
        }

        // On first creation mCurPage is still 1 here, so the callback treats this first load as a
        // refresh.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {

        binding.rv8621PumpRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621PumpRecordAdapter();
        binding.rv8621PumpRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {

        binding.srl8621PumpRecord.setOnRefreshListener(refreshLayout -> {

            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });

        // There is no reset here, so the request continues from the page after the last one that
        // returned rows.
        binding.srl8621PumpRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }


    /**
     * 查询记录
     *
     * @param page
     */
    private void queryRecordsByDay(int page, String deviceMac) {

        RetrofitClient.getApiService().queryBleyPumpRecords(page, deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621PumpRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8621PumpRecordsBean> response) {

                        binding.srl8621PumpRecord.finishRefresh();
                        binding.srl8621PumpRecord.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Refresh is judged from the page captured when the request was made,
                            // not from mCurPage, which a later swipe may already have changed.
                            boolean isRefresh = page == 1;

                            if (isRefresh) {
                                mDataList.clear();
                            }

                            // Example: with 10 rows shown and mCurPage at 2, a reply of 5 rows
                            // makes the list 15 and mCurPage 3; an empty reply keeps both.
                            List<Query8621PumpRecordsBean.RecordBean> currentList = response.getResult().getRecordBeanList();
                            if (isEmpty(currentList)) {
                                if (isRefresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(currentList);
                            }
                            // Runs after every accepted reply, including an empty refresh, so a
                            // list cleared above is redrawn empty.
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        // The base observer handles the error first. The spinners are then stopped
                        // here because onSuccess is not reached. mCurPage is untouched, so
                        // load-more retries the same page.
                        super.onBusinessError(code, message);
                        binding.srl8621PumpRecord.finishRefresh();
                        binding.srl8621PumpRecord.finishLoadMore();
                    }
                });
    }
}
