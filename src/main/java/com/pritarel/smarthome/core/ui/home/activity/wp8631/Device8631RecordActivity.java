/*
 * Lists the stored records of one 8631 device, loaded page by page from the records API with
 * pull-to-refresh and load-more. initData gets the device MAC and requests page 1. The refresh
 * listener restarts from page 1 and the load-more listener requests mCurPage. Results accumulate
 * in mDataList, the list handed to the adapter in initView, and the adapter redraws after each
 * accepted response.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8631;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8631RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice8631RecordsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8631RecordAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8631RecordActivity extends BaseActivity<ActivityDevice8631RecordsBinding> {

    private String mDeviceMac;

    /**
     * Next page to request. It rises only after a non-empty page, so an empty load-more leaves it
     * unchanged and the next load-more asks for the same page again.
     */
    private int mCurPage = 1;
    private List<Query8631RecordsBean.RecordBean> mDataList = new ArrayList<>();

    private Device8631RecordAdapter mAdapter;

    @Override
    public ActivityDevice8631RecordsBinding createViewBinding() {
        return ActivityDevice8631RecordsBinding.inflate(getLayoutInflater());
    }

    /**
     * The subscription is bound to the DESTROY event, so a response arriving after the activity is
     * destroyed is not delivered to these callbacks.
     */
    private void queryRecordsByDay(int page, String deviceMac) {
        RetrofitClient.getApiService().queryBlsyRecords(page , deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8631RecordsBean>>(this, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        binding.srlDevice8631Record.finishRefresh();
                        binding.srlDevice8631Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8631RecordsBean> dataResponse) {
                        binding.srlDevice8631Record.finishRefresh();
                        binding.srlDevice8631Record.finishLoadMore();
                        // Responses with a nonzero code or no result leave the list and the page
                        // counter untouched.
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {

                            // The first page is decided by the requested page, not by mCurPage.
                            // Example: a refresh asks for page 1 and gets 20 records, so the list
                            // is cleared, the 20 are added and mCurPage becomes 2. A load-more for
                            // page 2 that returns nothing leaves mCurPage at 2 and shows no toast,
                            // while an empty page 1 shows the no-records toast.
                            boolean isFirstPage = page == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }

                            List<Query8631RecordsBean.RecordBean> list = dataResponse.getResult().getRecordBeanList();
                            if (isEmpty(list)) {
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage= mCurPage + 1;
                                mDataList.addAll(list);
                            }
                            // mDataList is changed in place, so the adapter is refreshed as a
                            // whole after each change.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8631_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceMac = this.getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rvDevice8631Record.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device8631RecordAdapter();
        binding.rvDevice8631Record.setAdapter(mAdapter);
        // The adapter is given mDataList once; later loads change this same list object.
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        // Refresh resets mCurPage to 1 before requesting, so a later load-more continues from page
        // 2 once page 1 returns records.
        binding.srlDevice8631Record.setOnRefreshListener(l -> {
            mCurPage = 1;
            queryRecordsByDay(1, mDeviceMac);
        });
        binding.srlDevice8631Record.setOnLoadMoreListener(l -> queryRecordsByDay(mCurPage, mDeviceMac));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the MAC is saved; a recreated activity starts again from page 1 with an empty list.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }
}
