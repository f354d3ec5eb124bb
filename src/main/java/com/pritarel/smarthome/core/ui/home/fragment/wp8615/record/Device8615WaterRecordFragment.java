/*
 * Shows a paginated list of water records for one device, fetched from the backend by page number
 * and device address. initData reads the address and requests the first page directly. initView
 * binds mDataList to the adapter, and setListener wires pull-to-refresh (restart at page 1) and
 * load-more (request mCurPage). Each successful response replaces the list on page 1 or appends to
 * it, and moves mCurPage on by one when records arrived.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615.record;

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

@SuppressLint("NonConstantResourceId")
public class Device8615WaterRecordFragment extends BaseFragment<FragmentDevice8621WaterRecordBinding> {
    private static final String ARG_MAC_8621_WATER_RECORD = "ARG_MAC_8621_WATER_RECORD";

    /**
     * Page the next load-more will ask for. It begins at 1 and advances only after a non-empty
     * page.
     */
    private int mCurPage = 1;
    private Device8621WaterRecordAdapter mAdapter;
    /**
     * Allocated in the constructor so initView can pass a non-null list to the adapter. onSuccess
     * mutates this same object before notifying the adapter.
     */
    private List<Query8621WaterRecordsBean.RecordBean> mDataList;
    private String mDeviceMac;

    /**
     * The address goes into the arguments Bundle, which initData reads back.
     */
    public static Device8615WaterRecordFragment newFragment(String mac) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8621_WATER_RECORD, mac);
        Device8615WaterRecordFragment fragment = new Device8615WaterRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Device8615WaterRecordFragment() {
        mDataList = new ArrayList<>();
    }

    @Override
    public FragmentDevice8621WaterRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621WaterRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing key yields an empty string. With no arguments, mDeviceMac remains null and
            // is passed to the query as null.
            mDeviceMac = getArguments().getString(ARG_MAC_8621_WATER_RECORD, "");
        }

        // On a fresh fragment mCurPage is 1 here, so this first request takes the clear-and-fill
        // path in onSuccess.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rv8621WifiWaterRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621WaterRecordAdapter();
        binding.rv8621WifiWaterRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    /**
     * 分页查询加水记录
     * @param curPage 当前页
     * @param mac     设备mac
     */
    private void queryRecordsByDay(int curPage, String mac) {
        // Work runs on an IO thread, results arrive on the main thread, and the stream is cut off
        // at fragment DESTROY, so no callback touches the binding after the view is gone.
        RetrofitClient.getApiService().queryChangeWaterRecords(curPage, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621WaterRecordsBean>>((BaseActivity) getActivity(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                        // A failed request still stops whichever indicator started it, refresh or
                        // load-more, so neither keeps spinning.
                        binding.srl8621WifiWaterRecord.finishRefresh();
                        binding.srl8621WifiWaterRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8621WaterRecordsBean> dataResponse) {
                        binding.srl8621WifiWaterRecord.finishRefresh();
                        binding.srl8621WifiWaterRecord.finishLoadMore();
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            // This compares the page the call was made with, captured as a
                            // parameter, rather than the mCurPage field.
                            boolean isFirstPage = curPage == 1;

                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query8621WaterRecordsBean.RecordBean> recordBeanList = dataResponse.getResult().getRecordBeanList();

                            // Example: pages 1 and 2 return records, so mCurPage goes 1 to 2 to 3.
                            // If page 3 is empty, it stays 3 and the next load-more repeats page
                            // 3. An empty first page leaves the cleared list empty and shows a
                            // toast.
                            if (isEmpty(recordBeanList)) {
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordBeanList);
                            }

                            // This is called even when nothing was added, so a list emptied by a
                            // refresh is redrawn.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void setListener() {
        binding.srl8621WifiWaterRecord.setOnRefreshListener(refreshLayout -> {
            // The reset comes first so the request carries page 1, and its success clears the old
            // rows instead of appending.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
        binding.srl8621WifiWaterRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }

}
