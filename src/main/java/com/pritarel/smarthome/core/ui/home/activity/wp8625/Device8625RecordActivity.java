/*
 * Shows a paged list of pump records for the device MAC, fetched from the server. initData takes
 * the MAC from the intent, or from saved state after recreation, and loads page 1. Pull-to-refresh
 * resets to page 1, while load-more asks for mCurPage. A successful non-empty page is appended and
 * advances the counter, and the adapter is notified after each success.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8625;

import android.annotation.SuppressLint;
import android.os.Bundle;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice8625RecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8625RecordAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8625RecordActivity extends BaseActivity<ActivityDevice8625RecordBinding> {

    private Device8625RecordAdapter mAdapter;
    /**
     * Next page to request. For example, after pages 1 and 2 return records it is 3; an empty page
     * 3 leaves it at 3, so the next load-more asks for page 3 again.
     */
    private int mCurPage = 1;
    private String mDeviceMac;
    /**
     * Handed to the adapter in initView and then changed in place, which is why each success ends
     * with notifyDataSetChanged.
     */
    private List<Query8621PumpRecordsBean.RecordBean> mDataList = new ArrayList<>();

    @Override
    public ActivityDevice8625RecordBinding createViewBinding() {
        return ActivityDevice8625RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8625_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After recreation the MAC comes from the bundle that onSaveInstanceState wrote, not from
        // the intent extras.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    private void queryRecordsByDay(int pageNo, String mac) {
        // The subscription is tied to the DESTROY event, so a response arriving after the activity
        // is destroyed does not touch the binding.
        RetrofitClient.getApiService().queryBleyPumpRecords(pageNo, mac, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621PumpRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query8621PumpRecordsBean> response) {
                        // Both indicators are stopped whichever gesture started the request,
                        // because one callback serves refresh and load-more.
                        binding.srlDevice8625Record.finishRefresh();
                        binding.srlDevice8625Record.finishLoadMore();
                        // On a non-zero retCode or null result this returns after finishing the
                        // refresh and load-more indicators.
                        if (response.getRetCode() != 0 || response.getResult() == null) {
                            return;
                        }
                        // Page 1 means a refresh: the list is cleared before the records are
                        // checked, so an empty first page leaves an empty list and shows a toast.
                        boolean hasRefresh = pageNo == 1;
                        if (hasRefresh) {
                            // 是刷新操作
                            mDataList.clear();
                        }
                        List<Query8621PumpRecordsBean.RecordBean> records = response.getResult().getRecordBeanList();
                        if (isEmpty(records)) {
                            if (hasRefresh) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        } else {
                            // The counter advances only when records arrive, so an empty later
                            // page ends paging without skipping a number.
                            mCurPage++;
                            mDataList.addAll(records);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onBusinessError(int retCode, String message) {
                        // On a business error the page counter and list stay as they were, and
                        // only the indicators are stopped.
                        super.onBusinessError(retCode, message);
                        binding.srlDevice8625Record.finishRefresh();
                        binding.srlDevice8625Record.finishLoadMore();
                    }
                });
    }

    @Override
    public void initView() {
        binding.rvDevice8625Record.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device8625RecordAdapter();
        binding.rvDevice8625Record.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The MAC is saved so a recreated activity can rebuild its query without the original
        // intent.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srlDevice8625Record.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 first makes the success handler treat the response as a refresh and
            // clear old rows.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
        // Load-more reuses mCurPage unchanged, and it is advanced only by a successful non-empty
        // response.
        binding.srlDevice8625Record.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }
}
