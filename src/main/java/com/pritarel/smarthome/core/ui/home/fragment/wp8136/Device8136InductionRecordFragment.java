/*
 * Shows a paged list of sensing-record time strings for one device, identified by the MAC passed
 * in the arguments. initData reads the MAC and loads page 1. queryRecordsByDay sends the page
 * number and MAC to queryMoveList, with work on IO, results on the main thread, and disposal at
 * DESTROY. Results are cleared or appended into mDataList, which initView gave to the adapter.
 * mCurPage holds the next page to request: refresh resets it to 1, load-more asks for it, and it
 * advances only when a page comes back non-empty.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8136MoveRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.Fragment8136InductionRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8136MoveRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device8136InductionRecordFragment，wp8136感应记录界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8136InductionRecordFragment extends BaseFragment<Fragment8136InductionRecordBinding> {
    /**
     * Bundle key that newFragment writes and initData reads for the device MAC.
     */
    private static final String ARG_MAC_8136_INDUCTION_RECORD = "ARG_MAC_8136_INDUCTION_RECORD";

    private String mDeviceMac;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page, so after an
     * empty page the same number is requested again.
     */
    private int mCurPage = 1;

    /**
     * The list passed to the adapter in initView; queryRecordsByDay clears or appends to it and
     * then calls notifyDataSetChanged.
     */
    private List<String> mDataList = new ArrayList<>();
    private Wp8136MoveRecordAdapter mWp3931MoveRecordAdapter;

    public static Device8136InductionRecordFragment newFragment(String mac) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8136_INDUCTION_RECORD, mac);
        Device8136InductionRecordFragment fragment = new Device8136InductionRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public Fragment8136InductionRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8136InductionRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to "" when the key is missing. With no arguments at all, mDeviceMac stays
            // null and null is sent as the mac parameter.
            mDeviceMac = getArguments().getString(ARG_MAC_8136_INDUCTION_RECORD, "");
        }

        // The first load uses page 1, because mCurPage starts at 1.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        // 初始化列表
        binding.rv8136InductionRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp3931MoveRecordAdapter = new Wp8136MoveRecordAdapter();
        binding.rv8136InductionRecord.setAdapter(mWp3931MoveRecordAdapter);
        mWp3931MoveRecordAdapter.setData(mDataList);

    }

    /**
     * 查询wp8136感应记录
     */
    private void queryRecordsByDay(int page, String mac) {
        // The capacity is 2 because exactly two parameters are put.
        Map<String, Object> params = new HashMap<>(2);
        params.put("page", page);
        params.put("mac", mac);
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback runs on a destroyed fragment.
        RetrofitClient.getApiService().queryMoveList(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8136MoveRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String message) {
                        // Calling super first keeps the base observer's own error handling before
                        // the indicators are closed.
                        super.onBusinessError(retCode, message);
                        //刷新失败也需要关闭刷新UI
                        binding.srl8136InductionRecord.finishRefresh();
                        binding.srl8136InductionRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8136MoveRecordsBean> info) {
                        // Business errors close the indicators in onBusinessError.
                        binding.srl8136InductionRecord.finishRefresh();
                        binding.srl8136InductionRecord.finishLoadMore();
                        // When retCode is non-zero or the result is null, only the indicators are
                        // closed and the list stays unchanged.
                        if (info.getRetCode() == 0) {
                            if (info.getResult() != null) {
                                // This uses the captured page argument, not mCurPage. For example,
                                // a refresh sends 1 and clears the list; 20 items arrive and
                                // mCurPage becomes 2; load-more asks for page 2 and appends to the
                                // list.
                                boolean isRefresh = page == 1;
                                if (isRefresh) {
                                    mDataList.clear();  // 如果是刷新,清空数据
                                }

                                List<String> timeList = info.getResult().getTimeList();
                                if (isEmpty(timeList)) {
                                    //首页没有数据直接置空
                                    if (isRefresh) {
                                        // Only an empty first page shows this toast; an empty
                                        // later page leaves the list and the page counter as they
                                        // were, with no message.
                                        getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                    }
                                } else {
                                    // The counter is incremented, not set to page + 1, so it
                                    // depends on mCurPage having been reset to 1 on refresh.
                                    mCurPage++;
                                    mDataList.addAll(timeList);
                                }
                                mWp3931MoveRecordAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void setListener() {
        binding.srl8136InductionRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting before the request makes a non-empty page 1 move the counter to 2 instead
            // of past the old page count.
            mCurPage = 1;
            queryRecordsByDay(1, mDeviceMac);
        });
        binding.srl8136InductionRecord.setOnLoadMoreListener(refreshLayout -> {
            // There is no end-of-data flag, so each load-more after an empty page repeats the same
            // mCurPage request.
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
    }
}
