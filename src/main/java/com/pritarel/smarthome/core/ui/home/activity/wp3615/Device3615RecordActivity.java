/*
 * Shows a paged list of a device's work records, fetched from the server by device MAC. initData
 * loads page 1, pull-to-refresh reloads page 1, and load-more requests mCurPage. Each successful
 * non-empty response appends its records to mDataList, which the adapter shows, and advances
 * mCurPage. Both the refresh and load-more indicators are closed on every success and every
 * business error.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3615;

import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3615WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice8629RecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device3615RecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class Device3615RecordActivity extends BaseActivity<ActivityDevice8629RecordBinding> {
    /**
     * Next page to request. It starts at 1 and advances only after a page returns records.
     */
    private int mCurPage = 1;
    private String mDeviceMac;
    private Device3615RecordAdapter mAdapter;
    private List<Query3615WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8629_record;
    }

    @Override
    public ActivityDevice8629RecordBinding createViewBinding() {
        return ActivityDevice8629RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void initView() {
        binding.rvDevice8629RecordList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device3615RecordAdapter();
        binding.rvDevice8629RecordList.setAdapter(mAdapter);
        // The adapter is given mDataList once. Later responses change this list and then call
        // notifyDataSetChanged rather than passing a new list.
        mAdapter.setData(mDataList);

        setTitle("检测记录");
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
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srlDevice8629Record.setOnRefreshListener(refreshLayout -> {
            // Reset before the request, so a later load-more asks for page 1 again if this refresh
            // fails, or page 2 once it returns records.
            mCurPage = 1;
            queryRecordsByDay(1,mDeviceMac);
        });
        binding.srlDevice8629Record.setOnLoadMoreListener(refreshLayout -> {
            queryRecordsByDay(mCurPage,mDeviceMac);
        });
    }

    private void queryRecordsByDay(int curPage, String mac) {
        // With rxlifecycle's bindUntilEvent, no callback below runs after the activity is
        // destroyed, so none of them touch binding after that point.
        RetrofitClient.getApiService()
                .querySlywRecords(curPage, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3615WorkRecordsBean>>(this, false) {

                    @Override
                    public void onBusinessError(int errorCode, String message) {
                        super.onBusinessError(errorCode, message);
                        binding.srlDevice8629Record.finishRefresh();
                        binding.srlDevice8629Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3615WorkRecordsBean> response) {
                        // Both indicators are finished whichever gesture started the request,
                        // because one method serves both refresh and load-more.
                        binding.srlDevice8629Record.finishRefresh();
                        binding.srlDevice8629Record.finishLoadMore();
                        // A nonzero retCode or a null result leaves mDataList and mCurPage
                        // unchanged.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // curPage is the page that was requested, which may differ from the
                            // field mCurPage.
                            boolean isFirstPage = (curPage == 1);
                            /* 如果是第一页，则清空数据源 */
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query3615WorkRecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                            /* 处理请求成功和数据为空逻辑 */
                            if (BaseActivity.isEmpty(recordsList)) {
                                // Only an empty first page shows the toast; the list was cleared
                                // just above, so the screen ends up empty.
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // Example: page 1 returns 10 records, so mCurPage becomes 2 and 10
                                // are shown. Load-more asks for page 2 and gets 5, so mCurPage
                                // becomes 3 and 15 are shown. Page 3 returns nothing, so mCurPage
                                // stays 3, no toast appears, and the next load-more asks for page
                                // 3 again.
                                mCurPage = mCurPage + 1;
                                mDataList.addAll(recordsList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
