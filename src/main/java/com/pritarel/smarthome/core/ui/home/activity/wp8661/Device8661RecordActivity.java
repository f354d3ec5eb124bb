/*
 * Shows a paged, pull-to-refresh list of a device's history records, fetched from the API by
 * device address. initData reads the address from the launch extras or from saved state and
 * requests page 1. initView gives mDataList to the adapter, and later responses change that list
 * and redraw it. Refresh resets paging to page 1 and load-more requests mCurPage. Each successful
 * response with records appends them and moves mCurPage up by one.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8661;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice8661RecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8661RecordAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

@SuppressLint("NonConstantResourceId")
public class Device8661RecordActivity extends BaseActivity<ActivityDevice8661RecordBinding> {

    /**
     * This is the next page to request, starting at 1. It grows only when a response carries
     * records, so after an empty page a load-more asks for the same page again.
     */
    private int mCurPage = 1;
    private String mDeviceMac;
    private Device8661RecordAdapter mAdapter;
    /**
     * Passed to the adapter in initView. Responses clear or extend this list and then call
     * notifyDataSetChanged instead of handing the adapter new data.
     */
    private List<Query8621PumpRecordsBean.RecordBean> mDataList = new ArrayList<>();

    @Override
    public ActivityDevice8661RecordBinding createViewBinding() {
        return ActivityDevice8661RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8661_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On a fresh start the address comes from the intent extras. After recreation it comes
        // from the bundle written in onSaveInstanceState. An empty string is the fallback in both
        // cases.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rvDevice8661Record.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new Device8661RecordAdapter();
        binding.rvDevice8661Record.setAdapter(mAdapter);

        mAdapter.setData(mDataList);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the address is saved. mCurPage and mDataList are not, so a recreated screen reloads
        // from page 1.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srlDevice8661Record.setOnRefreshListener(refreshLayout -> {
            // The counter is reset before querying so that, once page 1 returns records, the next
            // load-more asks for page 2.
            mCurPage = 1;
            queryRecordsByDay(1, mDeviceMac);
        });
        binding.srlDevice8661Record.setOnLoadMoreListener(refreshLayout
                -> queryRecordsByDay(mCurPage, mDeviceMac));
    }

    /**
     * 按天查询历史记录
     *
     * @param page 页码数
     */
    private void queryRecordsByDay(int page, String btAddress) {
        // bindUntilEvent(ActivityEvent.DESTROY) ends the subscription when the activity is
        // destroyed, so no callback touches binding after that.
        RetrofitClient.getApiService().queryBllyRecords(page, btAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621PumpRecordsBean>>(this, false) {
                    @Override
                    public void onBusinessError(int retCode, String errorMsg) {
                        super.onBusinessError(retCode, errorMsg);
                        // Both indicators are stopped on errors as well as on success, because
                        // either a refresh or a load-more may have started this request.
                        binding.srlDevice8661Record.finishRefresh();
                        binding.srlDevice8661Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8621PumpRecordsBean> responseBean) {
                        binding.srlDevice8661Record.finishRefresh();
                        binding.srlDevice8661Record.finishLoadMore();
                        // A response with a non-zero retCode leaves the list as it is. The
                        // indicators were already stopped above.
                        if (responseBean.getRetCode() == 0) {
                            // 数据返回正常
                            if (responseBean.getResult() == null) {
                                return;
                            }

                            // page is the value captured when the request was made, not the
                            // current mCurPage, and page 1 means a refresh that replaces the list.
                            // Example: on refresh the list is cleared, and if page 1 returns 10
                            // records those 10 become the list and mCurPage becomes 2.
                            boolean refresh = (page == 1);
                            if (refresh) {
                                mDataList.clear();
                            }

                            List<Query8621PumpRecordsBean.RecordBean> recordBeanList = responseBean.getResult().getRecordBeanList();
                            // An empty first page shows a toast, and the cleared list is still
                            // redrawn below. An empty later page just means there are no more
                            // records, so nothing is shown.
                            if (isEmpty(recordBeanList)) {
                                // 没有数据
                                if (refresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // 列表中还有数据
                                mCurPage += 1;
                                mDataList.addAll(recordBeanList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
