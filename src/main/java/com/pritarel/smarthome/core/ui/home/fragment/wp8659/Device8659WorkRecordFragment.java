/*
 * Shows a paged list of one device's work records, fetched from the server by the Bluetooth
 * address passed in the arguments under "btAddress". initData reads that address and loads page 1.
 * Pull-to-refresh resets mCurPage to 1 and reloads, while load-more requests whatever mCurPage
 * currently holds. Every response goes through the single observer in queryRecordsByDay. That
 * observer closes both indicators, clears mDataList on page 1 or appends to it otherwise, and
 * advances mCurPage only when a page returned records. mDataList is given to the adapter once in
 * initView, and notifyDataSetChanged is called after each successful response.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8659WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8659WorkRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8659WorkRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device8659WorkRecordFragment extends BaseFragment<FragmentDevice8659WorkRecordBinding> {

    /**
     * Next page to request. It only advances after a non-empty page, so a load-more after an empty
     * page asks for the same page again. For example, after pages 1 and 2 both return records, it
     * holds 3.
     */
    private int mCurPage = 1;

    /**
     * Records from every page loaded so far. It is cleared only when a page-1 response succeeds,
     * so a failed refresh keeps the old rows.
     */
    private final List<Query8659WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    private Wp8659WorkRecordAdapter mWp8659WorkRecordAdapter;

    private String mBtAddress;

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice8659WorkRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the success handler see page 1 and clear the old list before
            // adding.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });
        // No increment here, because mCurPage already points one past the last non-empty page
        // loaded.
        binding.srlDevice8659WorkRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mBtAddress));
    }

    @Override
    public void initData(Bundle bundle) {
        // Kept in a field so that refresh and load-more query the same device later.
        mBtAddress = getArguments().getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        binding.rvDevice8659WorkRecordInfo.setLayoutManager(new LinearLayoutManager(activity));
        mWp8659WorkRecordAdapter = new Wp8659WorkRecordAdapter();
        binding.rvDevice8659WorkRecordInfo.setAdapter(mWp8659WorkRecordAdapter);
        //设置适配器的列表
        mWp8659WorkRecordAdapter.setData(mDataList);
    }

    public static Device8659WorkRecordFragment newFragment(Bundle bundle) {
        Device8659WorkRecordFragment workRecordFragment = new Device8659WorkRecordFragment();
        workRecordFragment.setArguments(bundle);
        return workRecordFragment;
    }

    @Override
    public FragmentDevice8659WorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8659WorkRecordBinding.inflate(inflater,container,false);
    }

    /**
     * 获取记录列表
     *
     * @param page 页码
     */
    private void queryRecordsByDay(int page, String mac) {
        // The request body has two keys: the page number and the device's Bluetooth address under
        // "mac".
        Map<String, Object> map = new HashMap<>(2);
        map.put("page", page);
        //设备蓝牙地址
        map.put("mac", mac);
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback runs after that.
        RetrofitClient.getApiService()
                .queryBlwbRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8659WorkRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        // Both indicators are finished because this one observer serves refresh
                        // and load-more alike.
                        binding.srlDevice8659WorkRecord.finishRefresh();
                        binding.srlDevice8659WorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8659WorkRecordsBean> dataResponse) {
                        binding.srlDevice8659WorkRecord.finishRefresh();
                        binding.srlDevice8659WorkRecord.finishLoadMore();
                        // A nonzero retCode or a null result only stops the indicators; the list
                        // and mCurPage stay as they were.
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            // This uses the page argument of the call rather than mCurPage, so the
                            // decision matches the page this response answers.
                            boolean firstPage = page == 1;
                            if (firstPage) {
                                mDataList.clear();
                            }
                            //解析返回的结果
                            List<Query8659WorkRecordsBean.RecordsListBean> recordsList = dataResponse.getResult().getRecordsList();
                            // An empty first page shows a toast. An empty later page just ends
                            // loading silently and leaves mCurPage unchanged.
                            if (isEmpty(recordsList)) {
                                if (firstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordsList);
                            }
                            mWp8659WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
