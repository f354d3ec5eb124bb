/*
 * Shows a paged list of history records for one device, identified by the MAC passed as btAddress.
 * mDataList is handed to the adapter once in initView and is only changed in place after that,
 * with notifyDataSetChanged redrawing it. mCurPage holds the next page to load: pull to refresh
 * resets it to 1, load more requests it unchanged, and each non-empty result raises it by one. For
 * example, page 1 with items sets it to 2, so the next load more asks for page 2, and an empty
 * page 2 leaves it at 2.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8613s;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice8661RecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8613sRecordsAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8613sRecordActivity extends BaseActivity<ActivityDevice8661RecordBinding> {

    private int mCurPage = 1;
    private String mDeviceMac;
    private List<Query8613HistoryRecordsBean.RecordBean> mDataList = new ArrayList<>();

    private Device8613sRecordsAdapter mAdapter;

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
        // A fresh launch reads the MAC from the intent extras. After recreation it comes from the
        // bundle written in onSaveInstanceState. Both cases default to an empty string.
        if (null == savedInstanceState) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rvDevice8661Record.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device8613sRecordsAdapter();
        binding.rvDevice8661Record.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srlDevice8661Record.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });

        binding.srlDevice8661Record.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }

    private void queryRecordsByDay(int page, String mac) {
        // The call runs on an IO thread, delivers its result on the main thread and is disposed
        // when the activity reaches DESTROY, so the callbacks below no longer reach the views
        // after that.
        RetrofitClient.getApiService().queryWaterflowersRecords2(page, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8613HistoryRecordsBean>>(this, false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        // Both the refresh indicator and the load-more indicator are finished on
                        // either outcome, so neither spinner keeps running whichever gesture
                        // started the request.
                        super.onBusinessError(code, msg);
                        binding.srlDevice8661Record.finishRefresh();
                        binding.srlDevice8661Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8613HistoryRecordsBean> response) {
                        binding.srlDevice8661Record.finishRefresh();
                        binding.srlDevice8661Record.finishLoadMore();
                        // A non-zero retCode or a null result leaves both the list and mCurPage
                        // unchanged.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Whether this is a refresh comes from the page this request asked
                            // for, not from the current mCurPage.
                            boolean refresh = page == 1;
                            if (refresh) {
                                mDataList.clear();
                            }

                            //下载历史记录
                            List<Query8613HistoryRecordsBean.RecordBean> list = response.getResult().getRecordBeanList();
                            if (isEmpty(list)) {
                                // An empty first page means there are no records at all and shows
                                // a toast. An empty later page is not reported.
                                if (refresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;

                                mDataList.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
