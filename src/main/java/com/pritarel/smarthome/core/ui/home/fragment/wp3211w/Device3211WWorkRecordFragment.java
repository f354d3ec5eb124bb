/*
 * Shows one device's work records as a paged list fetched from the server by Bluetooth address,
 * with pull-to-refresh and load-more on a single refresh layout. initView reads the address and
 * type from the arguments and binds the adapter to the shared mDataList. initData then asks for
 * the first page. Refresh resets the page counter to 1, while load-more asks for whatever page the
 * counter holds. The success callback either replaces or extends mDataList and advances the
 * counter, so each callback both stops the refresh indicators and decides the next page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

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

public class Device3211WWorkRecordFragment extends BaseFragment<FragmentDevice3210WorkRecordBinding> {

    private String mBtAddress;
    private String deviceType;

    private Activity3210ViewModel mViewModel;

    /**
     * Next page to request, starting at 1, and raised only when a page comes back non-empty. After
     * pages 1 and 2 load it is 3; if page 3 comes back empty it stays 3, so the next load-more
     * asks for page 3 again.
     */
    private int mCurPage = 1;
    private Wp3210WorkRecordAdapter mWp3210WorkRecordAdapter;
    /**
     * The adapter is given this same list in initView, so the list is only changed in place and
     * then followed by notifyDataSetChanged rather than replaced.
     */
    private final List<Query3210WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    public static Device3211WWorkRecordFragment newFragment(Bundle bundle) {
        Device3211WWorkRecordFragment fragment = new Device3211WWorkRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice3210WorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice3210WorkRecordBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on initView having already read mBtAddress from the arguments.
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice3210WorkRecord.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes the success handler clear the old rows instead of
            // appending to them.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });
        binding.srlDevice3210WorkRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mBtAddress));
    }

    @Override
    public void initView() {
        mBtAddress = getArguments().getString("btAddress");
        deviceType = getArguments().getString("type");
        binding.rvDevice3210WorkRecordInfo.setLayoutManager(new LinearLayoutManager(activity));
        mWp3210WorkRecordAdapter = new Wp3210WorkRecordAdapter(deviceType);
        binding.rvDevice3210WorkRecordInfo.setAdapter(mWp3210WorkRecordAdapter);
        mWp3210WorkRecordAdapter.setData(mDataList);
    }

    private void queryRecordsByDay(int page, String btMac) {
        // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so a late reply
        // cannot reach the callbacks and their binding calls.
        RetrofitClient.getApiService().queryWorkRecords(page, btMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210WorkRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int currentErrorCode, String errorMsg) {
                        super.onBusinessError(currentErrorCode, errorMsg);
                        // Both indicators are stopped because the caller may be either the refresh
                        // or the load-more gesture.
                        binding.srlDevice3210WorkRecord.finishRefresh();
                        binding.srlDevice3210WorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3210WorkRecordsBean> response) {
                        binding.srlDevice3210WorkRecord.finishRefresh();
                        binding.srlDevice3210WorkRecord.finishLoadMore();
                        // Any other retCode, or a null result, leaves the list untouched.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // The first page replaces the list, later pages are appended
                            boolean isFirstPage = page == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query3210WorkRecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                            // On an empty first page the list was already cleared, so the user
                            // sees an empty list plus a toast; an empty later page just leaves the
                            // counter and the rows as they are.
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
                    }
                });
    }
}
