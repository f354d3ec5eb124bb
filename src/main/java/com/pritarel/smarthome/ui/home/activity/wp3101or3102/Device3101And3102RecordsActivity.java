/*
 * Shows the device's work records as a paged list fetched from the server by MAC. mDataList is
 * handed to the adapter once, then changed in place and announced with notifyDataSetChanged.
 * mCurPage holds the next page to request: refresh resets it to 1, load-more requests it, and it
 * grows only when a page returns rows. Both spinners are stopped on success and on failure.
 */
package com.pritarel.smarthome.ui.home.activity.wp3101or3102;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query3101And3102WorkRecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.ui.home.adapter.Device3101And3102WorkRecordsAdapter;
import com.pritarel.smarthome.util.rx.RxSchedulers;

import e.b.a.d_2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3101And3102RecordsActivity extends BaseActivity {

    @BindView(R.id.srl_device_3101_3102_wifi_record)
    SmartRefreshLayout mSrlDevice3101And3102WiFiRecord;

    @BindView(R.id.rv_device_3101_3102_wifi_record)
    RecyclerView mRvDevice3101And3102WiFiRecord;

    private Device3101And3102WorkRecordsAdapter mAdapter;

    private String mDeviceMac; // 设备 Mac
    /**
     * Example: pages 1 and 2 each return rows, so mCurPage is 3 and load-more asks for page 3. If
     * page 3 is empty, it stays 3 and the next load-more asks for page 3 again.
     */
    private int mCurPage = 1; // 当前分页
    /**
     * Final, so the reference given to the adapter in initView never changes. All updates mutate
     * this list.
     */
    private final List<Query3101And3102WorkRecordsBean.RecordBean> mDataList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3101_3102_work_records;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3101_3102_wifi_record;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        // The first load always asks for page 1, which also clears the list on success.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        mRvDevice3101And3102WiFiRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device3101And3102WorkRecordsAdapter();
        mRvDevice3101And3102WiFiRecord.setAdapter(mAdapter);
        // Rows appear once queryRecordsByDay fills mDataList and calls notifyDataSetChanged.
        mAdapter.setData(mDataList);
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {

        mSrlDevice3101And3102WiFiRecord.setOnRefreshListener(this::onRefresh);
        mSrlDevice3101And3102WiFiRecord.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The list itself is cleared only when the page-1 response succeeds, so a failed refresh
        // keeps the old rows.
        mCurPage = 1;
        queryRecordsByDay(1, mDeviceMac);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        queryRecordsByDay(mCurPage, mDeviceMac);
    }


    /**
     * page decides what to request and also whether a successful response replaces or extends
     * mDataList.
     */
    private void queryRecordsByDay(int page, String deviceMac) {
        // 网络请求
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .query3101And3102WorkRecords(page, deviceMac)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3101And3102WorkRecordsBean>>(this, false) {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        super.onFailure(errorCode, errorMessage);
                        // Both are stopped because either gesture may have issued this request.
                        mSrlDevice3101And3102WiFiRecord.finishRefresh();
                        mSrlDevice3101And3102WiFiRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3101And3102WorkRecordsBean> response) {

                        mSrlDevice3101And3102WiFiRecord.finishRefresh();
                        mSrlDevice3101And3102WiFiRecord.finishLoadMore();
                        // A non-zero retCode or a null result changes neither the list nor
                        // mCurPage.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean isFirstPage = page == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query3101And3102WorkRecordsBean.RecordBean> list = response.getResult().getRecordBeanList();
                            // An empty page 1 shows a message. An empty later page just leaves
                            // mCurPage where it is.
                            if (isEmpty(list)) {
                                if (isFirstPage) {
                                    getUiDelegate().showMessage(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(list);
                            }
                            // The adapter is notified even when nothing was added, so a cleared
                            // page 1 with no records shows an empty list.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
