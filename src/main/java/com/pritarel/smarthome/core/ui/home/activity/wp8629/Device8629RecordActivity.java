/*
 * Shows a paged list of records for one device address, fetched from the API service and displayed
 * through Device8629RecordAdapter. The address comes from the intent or saved state, and the first
 * page is requested at once. Pull-to-refresh restarts at page 1, and load-more asks for mCurPage.
 * Each response stops both the refresh and load-more indicators, and successful pages are added to
 * mDataList, which the adapter shares, before the adapter is told to redraw.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8629;

import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice8629RecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8629RecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class Device8629RecordActivity extends BaseActivity<ActivityDevice8629RecordBinding> {

    private String mDeviceMac;
    /**
     * Next page to request; it only advances when a page comes back with records, so after an
     * empty page load-more asks for the same page again. Example: pages 1 and 2 return rows, so
     * mCurPage is 3; an empty page 3 leaves it at 3.
     */
    private int mCurPage = 1;
    /**
     * The same list object is handed to the adapter in initView and is only cleared or appended
     * to, never replaced, so notifyDataSetChanged reflects its changes.
     */
    private List<Query8621PumpRecordsBean.RecordBean> mDataList = new ArrayList<>();
    private Device8629RecordAdapter mAdapter;

    @Override
    public ActivityDevice8629RecordBinding createViewBinding() {
        return ActivityDevice8629RecordBinding.inflate(getLayoutInflater());
    }

    private void queryRecordsByDay(int pageNum, String macOrId) {
        RetrofitClient.getApiService().queryBleyPumpRecords(pageNum, macOrId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621PumpRecordsBean>>(this,false) {
                    @Override
                    public void onBusinessError(int retCode, String retMessage) {
                        super.onBusinessError(retCode, retMessage);
                        // Both indicators are stopped because the same request serves refresh and
                        // load-more.
                        binding.srlDevice8629Record.finishRefresh();
                        binding.srlDevice8629Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8621PumpRecordsBean> response) {
                        binding.srlDevice8629Record.finishRefresh();
                        binding.srlDevice8629Record.finishLoadMore();
                        // Non-zero codes or a missing result leave the list untouched, though the
                        // indicators above were already stopped.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Page 1 replaces the list, which is how a refresh drops stale rows;
                            // later pages append.
                            boolean isFirstPage = pageNum == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            Query8621PumpRecordsBean data = response.getResult();
                            List<Query8621PumpRecordsBean.RecordBean> recordBeanList = data.getRecordBeanList();
                            if (BaseActivity.isEmpty(recordBeanList)) {
                                // An empty first page means there are no records at all, so only
                                // then is a toast shown; an empty later page ends the list
                                // silently.
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordBeanList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8629_record;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        else
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        // Starts at page 1 because mCurPage is 1 on a fresh instance; the list itself is not
        // saved, so a recreated screen fetches again.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rvDevice8629RecordList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device8629RecordAdapter();
        binding.rvDevice8629RecordList.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srlDevice8629Record.setOnRefreshListener(refreshLayout -> {
            // Reset before the request so that once page 1 arrives mCurPage becomes 2 for the next
            // load-more.
            mCurPage = 1;
            queryRecordsByDay(1, mDeviceMac);
        });
        binding.srlDevice8629Record.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }
}
