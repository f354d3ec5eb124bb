/*
 * Lists the device's work records page by page, fetching them with the Bluetooth address given in
 * the fragment arguments. mCurPage holds the next page to fetch: initData and pull-to-refresh
 * request page 1, load-more requests mCurPage, and each non-empty response advances it by one. A
 * page 1 response replaces the contents of mDataList, later pages append to it, and every
 * successful response ends with notifyDataSetChanged on the adapter that received this list in
 * initView.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8653WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8653WorkRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8653WorkRecordAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8653.Activity8653ViewModel;

import java.util.ArrayList;
import java.util.List;

public class Device8653WorkRecordFragment extends BaseFragment<FragmentDevice8653WorkRecordBinding> {

    /**
     * The bundle must carry a "btAddress" string; initData reads the arguments without a null
     * check, so a null bundle fails there.
     */
    public static Device8653WorkRecordFragment newFragment(Bundle bundle) {
        Device8653WorkRecordFragment device8653WorkRecordFragment = new Device8653WorkRecordFragment();
        device8653WorkRecordFragment.setArguments(bundle);
        return device8653WorkRecordFragment;
    }

    private Activity8653ViewModel mViewModel;
    private Wp8653WorkRecordAdapter mWp8653WorkRecordAdapter;
    /**
     * 1-based index of the next page to request; it only advances when a page brings at least one
     * record.
     */
    private int mCurPage = 1;
    /**
     * Final and only changed in place, so the list handed to the adapter in initView is the one
     * being filled.
     */
    private final List<Query8653WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();
    private String mBtAddress;


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8653WorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8653WorkRecordBinding.inflate(inflater, container, false);
    }


    @Override
    public void initView() {
        binding.rvDevice8653WorkRecordInfo.setLayoutManager(new LinearLayoutManager(activity));
        mWp8653WorkRecordAdapter = new Wp8653WorkRecordAdapter();
        binding.rvDevice8653WorkRecordInfo.setAdapter(mWp8653WorkRecordAdapter);
        mWp8653WorkRecordAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice8653WorkRecord.setOnRefreshListener(refreshLayout -> {
            // Reset before the query so its response counts as page 1 and clears the old records.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });
        // Load-more reuses mCurPage as is; if the previous request came back empty, the same page
        // is requested again.
        binding.srlDevice8653WorkRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mBtAddress));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        mBtAddress = bundle.getString("btAddress");

        queryRecordsByDay(mCurPage, mBtAddress);
    }

    private void queryRecordsByDay(int page, String wifiMac) {
        RetrofitClient.getApiService().queryBlwsRecords(page, wifiMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8653WorkRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String message) {
                        // Stops both indicators but leaves the list and mCurPage untouched.
                        super.onBusinessError(retCode, message);
                        binding.srlDevice8653WorkRecord.finishRefresh();
                        binding.srlDevice8653WorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8653WorkRecordsBean> response) {
                        // Both indicators are stopped whichever gesture started the request, since
                        // one callback serves refresh and load-more.
                        binding.srlDevice8653WorkRecord.finishRefresh();
                        binding.srlDevice8653WorkRecord.finishLoadMore();
                        // A non-zero retCode or a null result changes nothing beyond stopping the
                        // indicators.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Example: page 1 with 10 records clears the list, adds 10 and sets
                            // mCurPage to 2; page 2 with no records appends nothing and mCurPage
                            // stays 2.
                            boolean hasNewData = page == 1;
                            if (hasNewData) mDataList.clear();
                            List<Query8653WorkRecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                            if (isEmpty(recordsList)) {
                                // Only an empty first page shows the "no records" toast; an empty
                                // later page is silent.
                                if (hasNewData) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordsList);
                            }
                            // Runs even when nothing changed, such as after an empty later page.
                            mWp8653WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
