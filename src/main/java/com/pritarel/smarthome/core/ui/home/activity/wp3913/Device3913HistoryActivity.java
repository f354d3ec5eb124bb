/*
 * Shows a paged list of this device's history records fetched from the server by MAC address.
 * Pull-to-refresh reloads page 1 and pull-up loads the next page. The MAC comes from the launching
 * intent's "btAddress" extra and is written back to the saved state, so a recreated activity
 * queries the same device. queryRecordsByDay is the single request path: its success handler
 * clears the list on page 1, appends non-empty pages and advances mCurPage, and every response
 * stops both the refresh and load-more indicators.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3913;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3913RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice3913RecordsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device3913RecordAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3913HistoryActivity extends BaseActivity<ActivityDevice3913RecordsBinding> {

    /**
     * Next page to request, starting at 1. It advances only when a page returns records, and
     * refresh sets it back to 1.
     */
    private int mCurPage = 1;
    /**
     * Backing list given to the adapter; it is cleared and appended in place, and then
     * notifyDataSetChanged redraws it.
     */
    private List<Query3913RecordsBean.RecordBean> mDataList = new ArrayList<>();
    private Device3913RecordAdapter mAdapter;
    private String mDeviceMac;

    @Override
    public ActivityDevice3913RecordsBinding createViewBinding() {
        return ActivityDevice3913RecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3913_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the MAC from the intent extras. A recreated activity reads it from
        // the state written in onSaveInstanceState, defaulting to an empty string.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rvDevice3913Record.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device3913RecordAdapter();
        binding.rvDevice3913Record.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srlDevice3913Record.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the success handler clear the old rows before it adds the first
            // page.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
        binding.srlDevice3913Record.setOnLoadMoreListener(refreshLayout -> {
            // Requests mCurPage. For example, after pages 1 and 2 arrive mCurPage is 3; if page 3
            // comes back empty it stays 3, and the next pull asks for page 3 again.
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void queryRecordsByDay(int page, String btAddress) {
        // bindUntilEvent disposes the subscription on DESTROY, so no callback touches the binding
        // after the activity is destroyed.
        RetrofitClient.getApiService().querySjysRecordPage(page, btAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3913RecordsBean>>(this, false) {
                    @Override
                    public void onBusinessError(int retCode, String message) {
                        // A business error only stops the indicators; the list and mCurPage stay
                        // unchanged.
                        super.onBusinessError(retCode, message);
                        binding.srlDevice3913Record.finishRefresh();
                        binding.srlDevice3913Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3913RecordsBean> response) {
                        // Both indicators are stopped because this one handler serves both refresh
                        // and load-more requests.
                        binding.srlDevice3913Record.finishRefresh();
                        binding.srlDevice3913Record.finishLoadMore();
                        // A non-zero retCode or a null result still stops the indicators but
                        // leaves the list and page untouched.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean flag = page == 1;
                            if (flag) {
                                mDataList.clear();
                            }
                            List<Query3913RecordsBean.RecordBean> recordList = response.getResult().getRecordBeanList();
                            // An empty first page shows the no-records toast over the cleared
                            // list; an empty later page adds nothing and shows nothing.
                            if (isEmpty(recordList)) {
                                if (flag) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordList);
                            }
                            // Runs even when nothing was appended, so a cleared page-1 list is
                            // redrawn empty.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
