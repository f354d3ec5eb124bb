/*
 * Lists the work records of a 3911 device page by page, fetched from the server by MAC address.
 * The first page loads in initData, pull-to-refresh reloads from page 1, and load-more asks for
 * mCurPage. Each success stops both the refresh and load-more indicators, appends to mDataList
 * (clearing it first for page 1) and redraws the adapter. mCurPage advances only when a page
 * returns records.
 */
package com.pritarel.smarthome.ui.home.activity.wp3911;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.a.f_2;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query3911WorkRecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.ui.home.adapter.Device3911WiFiWorkRecordsAdapter;
import com.pritarel.smarthome.util.rx.RxSchedulers;

import e.b.a.d_2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3911WiFiRecordsActivity extends BaseActivity {

    @BindView(R.id.srl_device_3911_wifi_record)
    SmartRefreshLayout mSrlDevice3911WiFiRecord;
    @BindView(R.id.rv_device_3911_wifi_record_list)
    RecyclerView mRvDevice3911WiFiRecordList;


    private Device3911WiFiWorkRecordsAdapter mAdapter;
    /**
     * Next page to request; reset to 1 on refresh and raised by one after each non-empty page.
     */
    private int mCurPage = 1;
    private List<Query3911WorkRecordsBean.RecordBean> mDataList = new ArrayList<>();
    private String mDeviceMac;

    private void onRefresh(f_2 refreshLayout) {
        mCurPage = 1;
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    private void onLoadMore(f_2 refreshLayout) {
        // Example: after pages 1 and 2 each return records, mCurPage is 3 and this asks for page
        // 3; an empty page 3 leaves it at 3, so the next pull asks for page 3 again.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    private void queryRecordsByDay(int curPage, String mac) {
        ApiClient.of(Constant.SERVER_URL, ApiService.class)
                .query3911WorkRecords(curPage, mac)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3911WorkRecordsBean>>(this, false) {

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Both indicators are stopped because either gesture may have started this
                        // request.
                        mSrlDevice3911WiFiRecord.finishRefresh();
                        mSrlDevice3911WiFiRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3911WorkRecordsBean> response) {
                        mSrlDevice3911WiFiRecord.finishRefresh();
                        mSrlDevice3911WiFiRecord.finishLoadMore();
                        // A non-zero return code or a null result only stops the indicators; the
                        // list stays as it was.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Uses the page this call asked for, not mCurPage, which a refresh may
                            // have reset by the time the reply arrives.
                            boolean isRefresh = curPage == 1;
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            List<Query3911WorkRecordsBean.RecordBean> recordList = response.getResult().getRecordBeanList();
                            if (BaseActivity.isEmpty(recordList)) {
                                if (isRefresh) {
                                    // The empty-list toast appears only for page 1; an empty later
                                    // page leaves the list as it is and only triggers the redraw.
                                    getUiDelegate().showToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3911_wifi_record;
    }

    @Override
    public void initView() {
        mRvDevice3911WiFiRecordList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device3911WiFiWorkRecordsAdapter();
        mRvDevice3911WiFiRecordList.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            // Only the MAC survives recreation; the page counter and the list start over, so a
            // restored screen loads page 1 again.
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        mSrlDevice3911WiFiRecord.setOnRefreshListener(this::onRefresh);
        mSrlDevice3911WiFiRecord.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3911_wifi_work_records;
    }

    @Override
    public void handleMessage(Message msg) {

    }

}
