/*
 * Shows a paged list of water records for one device, fetched from the server by its MAC.
 * newFragment puts the MAC in the arguments, and initData reads it and asks for page 1 straight
 * away. Pull-to-refresh resets to page 1 and load-more requests mCurPage. Each successful response
 * clears or extends mDataList, which the adapter from initView shows, and moves mCurPage forward.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621WaterRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621WaterRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621WaterRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 8618 饮水记录展示
 */
@SuppressLint("NonConstantResourceId")
public class Device8618WaterRecordFragment extends BaseFragment<FragmentDevice8621WaterRecordBinding> {

    private static final String ARG_MAC_8621_WATER_RECORD = "ARG_MAC_8621_WATER_RECORD";

    private String mDeviceMac;
    /**
     * Next page to fetch, counted from 1. It grows only when a page returns rows: after pages 1
     * and 2 both return rows it is 3. An empty reply keeps it, so the same page is retried on the
     * next load-more.
     */
    private int mCurPage = 1;
    /**
     * Rows gathered across pages. The list is emptied only when a successful page-1 reply arrives.
     */
    private List<Query8621WaterRecordsBean.RecordBean> mDataList = new ArrayList<>();
    private Device8621WaterRecordAdapter mAdapter;

    /**
     * Stores the MAC in the argument bundle so it survives the fragment being recreated from its
     * arguments.
     */
    public static Device8618WaterRecordFragment newFragment(String deviceMac) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8621_WATER_RECORD, deviceMac);
        Device8618WaterRecordFragment fragment = new Device8618WaterRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8621WaterRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621WaterRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments the MAC stays null. A bundle without the key yields an empty string.
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_MAC_8621_WATER_RECORD, "");
        }
        // The first request goes out here with no delay. Its handler later uses binding and
        // mAdapter.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rv8621WifiWaterRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621WaterRecordAdapter();
        binding.rv8621WifiWaterRecord.setAdapter(mAdapter);
        // The adapter is given the same list field the response handler clears and appends to.
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {

        binding.srl8621WifiWaterRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the next successful reply clear the list before adding rows.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });

        // Load-more reuses mCurPage, which already points past the last page that returned rows.
        binding.srl8621WifiWaterRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }

    /**
     * 查询记录
     *
     * @param page page
     */
    private void queryRecordsByDay(int page, String deviceMac) {
        // The callback captures page, so the first-page check uses the page requested, not
        // mCurPage at reply time.
        RetrofitClient.getApiService()
                .queryBleyChangeWaterRecords(page, deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621WaterRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onBusinessError(int retCode, String message) {
                        super.onBusinessError(retCode, message);
                        // Both indicators are closed, since either gesture may have started this
                        // request.
                        binding.srl8621WifiWaterRecord.finishRefresh();
                        binding.srl8621WifiWaterRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8621WaterRecordsBean> response) {
                        binding.srl8621WifiWaterRecord.finishRefresh();
                        binding.srl8621WifiWaterRecord.finishLoadMore();
                        // A non-zero code or a null result changes neither the list nor mCurPage,
                        // but the indicators have already stopped.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean isFirstPage = page == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query8621WaterRecordsBean.RecordBean> records = response.getResult().getRecordBeanList();
                            // When page 1 is empty, the cleared list stays empty and a toast is
                            // shown. A later empty page changes nothing silently.
                            if (BaseFragment.isEmpty(records)) {
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(records);
                            }

                            // Redraws the whole list after any clear or append. initView must
                            // already have created mAdapter.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
