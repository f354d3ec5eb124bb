/*
 * Lists one device's feed records, fetched from the server a page at a time for the MAC given at
 * creation. The first load and each pull-to-refresh request page 1 and replace the rows, while
 * load-more requests the page in mCurPage and appends it. The swipe listeners only choose the
 * page. The network callback alone advances mCurPage, fills mDataList and redraws the adapter.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621FeedRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621FeedRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621FeedRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: Device8621FeedRecordFragment</p>
 */
@SuppressLint("NonConstantResourceId")
public class Device8621FeedRecordFragment extends BaseFragment<FragmentDevice8621FeedRecordBinding> {

    private static final String ARG_MAC_8621_FEED_RECORD = "ARG_MAC_8621_FEED_RECORD";
    private String mDeviceMac;
    /**
     * Next page to request, counting from 1. It advances only after a page returns records, so an
     * empty or failed page is requested again on the next load-more.
     */
    private int mCurPage = 1;
    private Device8621FeedRecordAdapter mAdapter;
    private List<Query8621FeedRecordsBean.RecordBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice8621FeedRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621FeedRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The MAC travels in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static Device8621FeedRecordFragment newFragment(String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8621_FEED_RECORD, deviceMac);
        Device8621FeedRecordFragment fragment = new Device8621FeedRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // With no arguments mDeviceMac stays null, and with arguments lacking the key it becomes
        // an empty string; either value is still sent to the query.
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_MAC_8621_FEED_RECORD, "");
        }

        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {

        binding.rv8621WifiFeedRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621FeedRecordAdapter();
        binding.rv8621WifiFeedRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {

        binding.srl8621WifiFeedRecord.setOnRefreshListener(refreshLayout -> {

            // Reset before querying so the callback sees page 1 and clears the old rows, which
            // stay visible until that reply succeeds.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });

        // Sends mCurPage unchanged: after page 1 returned rows it is 2, and if page 2 comes back
        // empty it remains 2.
        binding.srl8621WifiFeedRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }


    /**
     * 查询记录
     *
     * @param page
     */
    private void queryRecordsByDay(int page, String deviceMac) {

        // The host activity must be a BaseActivity or the cast throws. bindUntilEvent(DESTROY)
        // disposes the subscription when the fragment is destroyed, so no callback touches binding
        // after that.
        RetrofitClient.getApiService().queryFeedRecords(page, deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621FeedRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8621FeedRecordsBean> feedRecordsBeanDataResponse) {

                        // Both spinners are stopped because the callback cannot tell which gesture
                        // started the request. This happens even for a nonzero retCode or a null
                        // result, which leave the list untouched.
                        binding.srl8621WifiFeedRecord.finishRefresh();
                        binding.srl8621WifiFeedRecord.finishLoadMore();
                        if (feedRecordsBeanDataResponse.getRetCode() == 0 && feedRecordsBeanDataResponse.getResult() != null) {
                            boolean isRefresh = page == 1;

                            if (isRefresh) {
                                mDataList.clear();
                            }

                            List<Query8621FeedRecordsBean.RecordBean> currentList
                                    = feedRecordsBeanDataResponse.getResult().getRecordBeanList();
                            // Only an empty first page shows the no-records toast; an empty later
                            // page is silent.
                            if (isEmpty(currentList)) {
                                if (isRefresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(currentList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                        binding.srl8621WifiFeedRecord.finishRefresh();
                        binding.srl8621WifiFeedRecord.finishLoadMore();
                    }
                });
    }
}
