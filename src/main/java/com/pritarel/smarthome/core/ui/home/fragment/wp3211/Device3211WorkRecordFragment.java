/*
 * Shows a paged list of work records for the device whose "btAddress" comes in the fragment
 * arguments, loaded over the network into a RecyclerView. initData loads page 1. Pull-to-refresh
 * and the "REFRESH_3210_WORK_HISTORY" EventBus message also reset to page 1, while load-more asks
 * for the current mCurPage. Each query ends both swipe-layout animations. A successful page
 * replaces or extends mDataList, and then the adapter is told to redraw. mCurPage moves forward
 * only when a page actually returns records.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3210WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query3210WorkRecordsBean.RecordsListBean;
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
 * 3211工作记录
 */
public class Device3211WorkRecordFragment extends BaseFragment<FragmentDevice3210WorkRecordBinding> {

    /**
     * Next page to request. It starts at 1 and goes up by one after each non-empty page, so after
     * pages 1 and 2 both return records it is 3, and load-more then asks for page 3.
     */
    private int mCurPage = 1;
    /**
     * Changed in place by queryRecordsByDay. initView hands this same instance to the adapter's
     * setData, and later changes are followed only by notifyDataSetChanged.
     */
    private final List<RecordsListBean> mDataList = new ArrayList<>();
    private Wp3210WorkRecordAdapter mWp3210WorkRecordAdapter;
    private String mBtAddress;
    private Activity3210ViewModel mViewModel;

    @Override
    public FragmentDevice3210WorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3210WorkRecordBinding.inflate(inflater, container, false);
    }

    public static Device3211WorkRecordFragment newFragment(Bundle bundle) {
        Device3211WorkRecordFragment device3211WorkRecordFragment = new Device3211WorkRecordFragment();
        device3211WorkRecordFragment.setArguments(bundle);
        return device3211WorkRecordFragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Expects arguments from newFragment carrying a "btAddress" entry. The value is reused by
        // every later query.
        mBtAddress = bundle.getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy, so events are received only while the fragment
        // exists.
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

    /**
     * Runs on the main thread because it touches the list and views. Any message other than the
     * refresh string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        switch (message) {
            case "REFRESH_3210_WORK_HISTORY":
                mCurPage = 1;
                queryRecordsByDay(mCurPage, mBtAddress);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice3210WorkRecord.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });
        // Does not reset the page, so it requests mCurPage as last advanced by a non-empty
        // response.
        binding.srlDevice3210WorkRecord.setOnLoadMoreListener(refreshLayout ->
                queryRecordsByDay(mCurPage, mBtAddress));
    }

    private void queryRecordsByDay(int page, String btAddress) {
        // Computed from the requested page before the call, so the response knows whether to
        // replace or append, whatever mCurPage becomes meanwhile.
        boolean isClearData = page == 1;
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so no
        // callback reaches the binding afterwards.
        RetrofitClient.getApiService().queryWorkRecords(page, btAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3210WorkRecordsBean>>(activity, false) {

                    @Override
                    public void onBusinessError(int responseCode, String msg) {
                        super.onBusinessError(responseCode, msg);
                        // Both indicators are stopped because the same method serves refresh and
                        // load-more.
                        binding.srlDevice3210WorkRecord.finishRefresh();
                        binding.srlDevice3210WorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3210WorkRecordsBean> response) {
                        binding.srlDevice3210WorkRecord.finishRefresh();
                        binding.srlDevice3210WorkRecord.finishLoadMore();
                        // A non-zero retCode or a null result leaves the list and the page counter
                        // unchanged.
                        if (response.getRetCode() == 0) {
                            Query3210WorkRecordsBean result = response.getResult();
                            if (result != null) {
                                // Old rows are cleared only once a usable first-page result
                                // arrives, so a failed refresh keeps what was shown.
                                if (isClearData) {
                                    mDataList.clear();
                                }
                                List<RecordsListBean> recordsListBeanList = result.getRecordsList();
                                // An empty load-more page leaves mCurPage as it is, so the next
                                // load-more asks for the same page again. An empty first page
                                // leaves the list cleared and shows a toast.
                                if (!isEmpty(recordsListBeanList)) {
                                    mCurPage ++;
                                    mDataList.addAll(recordsListBeanList);
                                } else if (isClearData) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                                mWp3210WorkRecordAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
