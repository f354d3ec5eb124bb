/*
 * Shows one device's work records as a paged list, requesting pages by number with the "btAddress"
 * argument sent as "mac". initData loads page 1, pull-to-refresh goes back to page 1, and
 * load-more asks for mCurPage. mDataList is the same list the adapter holds, so each response
 * clears or appends to it and then calls notifyDataSetChanged. mCurPage moves forward only when a
 * page comes back with records.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8651WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8651WorkRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8651WorkRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: 工作记录
 */
public class Device8651WorkRecordFragment extends BaseFragment<FragmentDevice8651WorkRecordBinding> {
    /**
     * This list object is given to the adapter in initView and is never replaced, so every change
     * made here shows once the adapter is notified.
     */
    private final List<Query8651WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();
    private Wp8651WorkRecordAdapter mWp8651WorkRecordAdapter;
    /**
     * Next page to request, starting at 1. For example, after pages 1 and 2 have loaded it is 3.
     * An empty reply leaves it as it is, so the next load-more asks for the same page again.
     */
    private int mCurPage = 1;
    private String mBtAddress;

    public static Device8651WorkRecordFragment newFragment(Bundle bundle) {
        Device8651WorkRecordFragment fragment = new Device8651WorkRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8651WorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8651WorkRecordBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle arguments = getArguments();
        // getArguments() is only set when the fragment is built through newFragment, and that
        // bundle must carry "btAddress".
        mBtAddress = arguments.getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        binding.rvDevice8651WorkRecordInfo.setLayoutManager(new LinearLayoutManager(activity));
        mWp8651WorkRecordAdapter = new Wp8651WorkRecordAdapter();
        binding.rvDevice8651WorkRecordInfo.setAdapter(mWp8651WorkRecordAdapter);
        // The adapter gets mDataList itself, so later clear and addAll calls change the rows it
        // shows.
        mWp8651WorkRecordAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice8651WorkRecord.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes onSuccess clear the old rows before adding new ones.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });

        binding.srlDevice8651WorkRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mBtAddress));
    }

    /**
     * 分页查询工作记录
     */
    private void queryRecordsByDay(int page, String mac) {
        // The server takes a 1-based "page" and the device "mac".
        Map<String, Object> params = new HashMap<>(2);
        params.put("page", page);
        params.put("mac", mac);

        RetrofitClient.getApiService()
                .queryWorkRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8651WorkRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int errorCode, String errorMessage) {
                        super.onBusinessError(errorCode, errorMessage);
                        // The same callback serves both refresh and load-more, so both spinners
                        // are stopped.
                        binding.srlDevice8651WorkRecord.finishRefresh();
                        binding.srlDevice8651WorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8651WorkRecordsBean> dataResponse) {

                        binding.srlDevice8651WorkRecord.finishRefresh();
                        binding.srlDevice8651WorkRecord.finishLoadMore();
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            // This uses the page that was requested, not mCurPage, so the choice
                            // to clear follows the request this reply belongs to.
                            boolean refresh = page == 1;
                            if (refresh) {
                                mDataList.clear();
                            }

                            List<Query8651WorkRecordsBean.RecordsListBean> recordsList = dataResponse.getResult().getRecordsList();

                            // An empty first page shows a toast. An empty later page stops quietly
                            // and does not advance mCurPage.
                            if (isEmpty(recordsList)) {
                                if (refresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordsList);
                            }

                            // This runs even after an empty refresh, so the cleared list is shown.
                            mWp8651WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
