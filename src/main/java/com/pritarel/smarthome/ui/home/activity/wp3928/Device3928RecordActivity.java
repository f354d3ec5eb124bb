/*
 * Shows a paged list of records for one device, identified by the "btAddress" extra. initData asks
 * for page 1, pull-to-refresh asks for page 1 again, and load-more asks for mCurPage; all three go
 * through queryRecordsByDay. On success its handler clears mDataList for page 1, appends non-empty
 * pages, advances mCurPage and redraws the adapter. mCurPage and mDataList are the only paging
 * state, shared by the listeners and the response handler.
 */
package com.pritarel.smarthome.ui.home.activity.wp3928;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query3928RecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp3928RecordsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device3928RecordActivity extends BaseActivity {

    private Wp3928RecordsAdapter mWp3928RecordsAdapter;

    /**
     * Next page to request. It advances only after a non-empty page arrives, so once the first
     * page has rows it is 2 and load-more asks for page 2.
     */
    private int mCurPage = 1;

    /**
     * Read once in initData and sent as "mac" with every request.
     */
    private String mBtAddress;

    @BindView(R.id.srl_device_3928_record)
    SmartRefreshLayout srlDevice3928Record;
    @BindView(R.id.rv_device_3928_record_list)
    RecyclerView rvDevice3928RecordList;

    /**
     * Rows behind the list. It is handed to the adapter once in initView, and after that it is
     * only changed in place, each time followed by notifyDataSetChanged.
     */
    private List<Query3928RecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3928_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so the activity must be started with a bundle.
        mBtAddress = getIntent().getExtras().getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3928_record;
    }

    @Override
    public void initView() {

        rvDevice3928RecordList.setLayoutManager(new LinearLayoutManager(this));
        mWp3928RecordsAdapter = new Wp3928RecordsAdapter();
        rvDevice3928RecordList.setAdapter(mWp3928RecordsAdapter);

        mWp3928RecordsAdapter.setData(mDataList);
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        srlDevice3928Record.setOnRefreshListener(refreshLayout -> refreshRecords(refreshLayout));
        srlDevice3928Record.setOnLoadMoreListener(refreshLayout -> loadMoreRecords(refreshLayout));
    }

    /**
     * Resets paging before the request. The old rows stay on screen until page 1 succeeds and
     * clears them.
     */
    private void refreshRecords(RefreshLayout refreshLayout) {
        mCurPage = 1;
        queryRecordsByDay(1, mBtAddress, null);
    }

    /**
     * Leaves mCurPage as it is, so a failed or empty load-more asks for the same page next time.
     */
    private void loadMoreRecords(RefreshLayout refreshLayout) {
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    /**
     * day is optional and is added only when non-empty. Every caller here passes null, so requests
     * carry only page and mac.
     */
    private void queryRecordsByDay(int page, String mac, String day) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("page", page);
        map.put("mac", mac);
        if (!TextUtils.isEmpty(day)) {
            map.put("day", day);
        }

        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .query3928Records(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3928RecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3928RecordsBean> data) {
                        // Both finish calls run on every reply, so the indicator stops whichever
                        // gesture started the request.
                        srlDevice3928Record.finishRefresh();
                        srlDevice3928Record.finishLoadMore();
                        // Only retCode 0 with a result touches the list; any other reply leaves
                        // it as it is.
                        if (data.getRetCode() == 0 && data.getResult() != null) {
                            // page is the value captured when the request was made, not mCurPage,
                            // so a page-1 reply clears the list even if mCurPage has moved since.
                            if (page == 1) {
                                mDataList.clear();
                            }

                            List<Query3928RecordsBean.RecordsListBean> dataList = data.getResult().getRecordsList();
                            // An empty first page shows the no-records toast. An empty later page
                            // changes nothing except the redraw.
                            if (BaseActivity.isEmpty(dataList)) {
                                if (page == 1) {
                                    getUiDelegate().showToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // Example: page 1 with rows moves mCurPage from 1 to 2.
                                mCurPage++;
                                mDataList.addAll(dataList);
                            }
                            mWp3928RecordsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Stops both indicators after the base error handling. The list and
                        // mCurPage stay as they were.
                        super.onError(code, error);
                        srlDevice3928Record.finishRefresh();
                        srlDevice3928Record.finishLoadMore();
                    }
                });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
