/*
 * Shows a paged list of pump records for one device MAC. The MAC comes from the launching intent
 * or from saved state, and page 1 is queried at once. Pull-to-refresh resets to page 1, and
 * load-more requests mCurPage. Each reply stops both the refresh and load-more indicators,
 * replaces the list for page 1 or appends for later pages, and advances mCurPage only when records
 * came back. mDataList is handed to the adapter in initView, and the reply handler edits it and
 * then calls notifyDataSetChanged.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8625d;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice8625dRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621PumpRecordAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8625dRecordActivity extends BaseActivity<ActivityDevice8625dRecordBinding> {

    // 当前显示第几页
    private int mCurPage = 1;
    // 显示的数据
    private List<Query8621PumpRecordsBean.RecordBean> mDataList = new ArrayList<>();
    // 设备mac
    private String mDeviceMac;
    // Adapter
    private Device8621PumpRecordAdapter mAdapter;

    @Override
    public ActivityDevice8625dRecordBinding createViewBinding() {
        return ActivityDevice8625dRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8625d_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A fresh start reads the MAC from the intent extras, and a recreated activity reads
            // it back under the key onSaveInstanceState writes; both fall back to an empty string.
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        // 初始化时要自动刷新数据
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rvDevice8625dRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device8621PumpRecordAdapter();
        binding.rvDevice8625dRecord.setAdapter(mAdapter);
        // The list is given to the adapter once here; later changes reach the screen through
        // notifyDataSetChanged in the reply handler.
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srlDevice8625dRecord.setOnRefreshListener(refreshLayout -> {
            // Resets the page so the reply for page 1 clears the old list; after a successful
            // refresh with records mCurPage becomes 2.
            mCurPage = 1;
            queryRecordsByDay(1, mDeviceMac);
        });
        // mCurPage already names the next unread page, because it is only incremented after a page
        // returns records; if page 3 comes back empty it stays 3, and the next load-more asks for
        // page 3 again.
        binding.srlDevice8625dRecord.setOnLoadMoreListener(refreshLayout ->
                queryRecordsByDay(mCurPage, mDeviceMac));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Same key initData reads on recreation.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    /**
     * 根据mac 查询设备数据
     */
    private void queryRecordsByDay(int dimension, String deviceMac) {
        // The first argument is the page number, and page 1 also means the list is cleared.
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no
        // callback touches binding after that.
        RetrofitClient.getApiService()
                .queryBleyPumpRecords(dimension, deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621PumpRecordsBean>>(this, false) {
                    @Override
                    public void onBusinessError(int retCode, String errMsg) {
                        // On a business error both indicators are stopped, whichever one started
                        // the request; the list and mCurPage stay as they were.
                        super.onBusinessError(retCode, errMsg);
                        binding.srlDevice8625dRecord.finishRefresh();
                        binding.srlDevice8625dRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8621PumpRecordsBean> response) {
                        // Stops both indicators before anything else, so they stop even when the
                        // checks below reject the reply.
                        binding.srlDevice8625dRecord.finishRefresh();
                        binding.srlDevice8625dRecord.finishLoadMore();
                        // A non-zero retCode or a null result leaves the list and page counter
                        // untouched.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Page 1 means a fresh list, so earlier entries are dropped before
                            // adding the new ones.
                            boolean needClearList = dimension == 1;
                            if (needClearList) {
                                mDataList.clear();
                            }
                            Query8621PumpRecordsBean queryBleyCRecordsBean = response.getResult();
                            List<Query8621PumpRecordsBean.RecordBean> dataList = queryBleyCRecordsBean.getRecordBeanList();
                            // An empty page 1 leaves the list cleared and shows a toast; an empty
                            // later page adds nothing and gives no message.
                            if (isEmpty(dataList)) {
                                if (needClearList) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // Moves to the next page only when records arrived; for example,
                                // page 1 with records sets mCurPage to 2.
                                mCurPage++;
                                mDataList.addAll(dataList);
                            }
                            // 数据变更
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
