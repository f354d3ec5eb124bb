/*
 * Shows a paged list of WP3210 work records fetched from the server for the Bluetooth address in
 * the fragment arguments. initData loads page 1. Pull-to-refresh and a REFRESH_3210_WORK_HISTORY
 * event reset the page counter to 1 and reload, while load-more requests the current counter. A
 * successful response clears the list on page 1, appends any non-empty page and advances the
 * counter, then notifies the adapter that was given the same list in initView. The fragment stays
 * registered on EventBus from initView until onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3210WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice3210WorkRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3210WorkRecordAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3210.Activity3210ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * WP3210设备工作记录页面
 */
public class Device3210WorkRecordFragment extends BaseFragment<FragmentDevice3210WorkRecordBinding> {

    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page is appended.
     */
    private int mCurPage = 1;

    private Activity3210ViewModel mViewModel;
    private String mBtAddress;

    private Wp3210WorkRecordAdapter mWp3210WorkRecordAdapter;
    /**
     * Cleared and appended in place, and handed to the adapter in initView.
     */
    private final List<Query3210WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice3210WorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3210WorkRecordBinding.inflate(inflater, container, false);
    }

    public static Device3210WorkRecordFragment newFragment(Bundle bundle) {
        Device3210WorkRecordFragment fragment = new Device3210WorkRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void queryRecordsByDay(int page, String btAddress) {
        // Bound to the DESTROY event, so the observer is disposed when the fragment is destroyed.
        RetrofitClient.getApi().queryWorkRecords(page, btAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210WorkRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                        // Both indicators are stopped on the error path and on the success path,
                        // so neither spinner keeps running.
                        binding.srlDevice3210WorkRecord.finishRefresh();
                        binding.srlDevice3210WorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3210WorkRecordsBean> dataResponse) {
                        binding.srlDevice3210WorkRecord.finishRefresh();
                        binding.srlDevice3210WorkRecord.finishLoadMore();
                        // A nonzero retCode or a null result returns here, leaving the list as it
                        // was.
                        if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null) {
                            return;
                        }

                        // Page 1 replaces the list and later pages append. For example, a refresh
                        // after three loaded pages clears the list, and a non-empty result then
                        // sets mCurPage to 2.
                        boolean isFirstPage = page == 1;
                        if (isFirstPage) {
                            mDataList.clear();
                        }

                        List<Query3210WorkRecordsBean.RecordsListBean> recordsList = dataResponse.getResult().getRecordsList();

                        // An empty page leaves mCurPage unchanged, so load-more asks for the same
                        // page again. The toast appears only when page 1 is empty.
                        if (isEmpty(recordsList)) {
                            if (isFirstPage) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        } else {
                            mCurPage++;
                            mDataList.addAll(recordsList);
                        }
                        mWp3210WorkRecordAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read without a null check, so newFragment must be given a bundle.
        mBtAddress = getArguments().getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding.rvDevice3210WorkRecordInfo.setLayoutManager(new LinearLayoutManager(activity));
        mWp3210WorkRecordAdapter = new Wp3210WorkRecordAdapter();
        binding.rvDevice3210WorkRecordInfo.setAdapter(mWp3210WorkRecordAdapter);
        mWp3210WorkRecordAdapter.setData(mDataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Only this exact string reloads from page 1; any other String event is ignored.
        switch (event) {
            case "REFRESH_3210_WORK_HISTORY":
                mCurPage = 1;
                queryRecordsByDay(mCurPage, mBtAddress);
                break;

            default:
                break;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        binding.srlDevice3210WorkRecord.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });

        // Load-more sends the current counter, which is already one past the last non-empty page
        // loaded.
        binding.srlDevice3210WorkRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mBtAddress));

    }
}
