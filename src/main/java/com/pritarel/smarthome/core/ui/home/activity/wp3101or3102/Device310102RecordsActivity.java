/*
 * Lists a device's work records page by page from a network query keyed by page number and MAC.
 * mCurPage holds the next page to ask for. Pull-to-refresh resets it to 1, and load-more reuses
 * its current value. A successful first page clears the accumulated list. Any non-empty page is
 * appended and advances mCurPage, and the adapter is then notified to redraw.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3101or3102;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3101And3102WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice31013102WorkRecordsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device3101And3102WorkRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device310102RecordsActivity extends BaseActivity<ActivityDevice31013102WorkRecordsBinding> {
    /**
     * Next page to request, starting at 1. It advances only when a page returns records and is
     * reset to 1 on pull-to-refresh.
     */
    private int mCurPage = 1;
    private String mDeviceMac;
    /**
     * Accumulates all loaded pages. It is handed to the adapter in initView, and
     * notifyDataSetChanged is called after each change.
     */
    private List<Query3101And3102WorkRecordsBean.RecordBean> mDataList = new ArrayList<>();
    private Device3101And3102WorkRecordsAdapter mAdapter;

    @Override
    public ActivityDevice31013102WorkRecordsBinding createViewBinding() {
        return ActivityDevice31013102WorkRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3101_3102_wifi_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rvDevice31013102WifiRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device3101And3102WorkRecordsAdapter();
        binding.rvDevice31013102WifiRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srlDevice31013102WifiRecord.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
        // Load-more requests mCurPage as it stands, which already points one past the last
        // non-empty page.
        binding.srlDevice31013102WifiRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    private void queryRecordsByDay(int page, String mac) {
        RetrofitClient.getApi().queryMosquitoRecords(page, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3101And3102WorkRecordsBean>>(this, false) {
                    @Override
                    public void onBusinessError(int error, String msg) {
                        super.onBusinessError(error, msg);
                        // Both indicators are stopped whichever gesture started the request,
                        // because refresh and load-more share this method.
                        binding.srlDevice31013102WifiRecord.finishRefresh();
                        binding.srlDevice31013102WifiRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3101And3102WorkRecordsBean> response) {
                        binding.srlDevice31013102WifiRecord.finishRefresh();
                        binding.srlDevice31013102WifiRecord.finishLoadMore();
                        // A non-zero return code or a missing result leaves the list and the page
                        // counter unchanged.
                        if (response.getRetCode() != 0) {
                            return;
                        }
                        if (response.getResult() == null) {
                            return;
                        }

                        // Example: a refresh fetches page 1 with records, so the list is cleared
                        // and refilled and mCurPage becomes 2. A later load-more asks for page 2.
                        // If that page is empty, mCurPage stays 2 and the next load-more asks for
                        // page 2 again.
                        boolean isRefresh = page == 1;
                        if (isRefresh) {
                            mDataList.clear();
                        }
                        List<Query3101And3102WorkRecordsBean.RecordBean> recordBeanList = response.getResult().getRecordBeanList();
                        // An empty first page shows a toast and leaves the list empty after the
                        // clear; an empty later page changes nothing.
                        if (BaseActivity.isEmpty(recordBeanList)) {
                            if (isRefresh) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        } else {
                            mCurPage++;
                            mDataList.addAll(recordBeanList);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
