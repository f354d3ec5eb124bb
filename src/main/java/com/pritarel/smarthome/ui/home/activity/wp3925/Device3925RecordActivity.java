/*
 * Shows a paged list of history records for one device, identified by the Bluetooth address passed
 * in the launching intent. initData loads page 1, and both pull-to-refresh and load-more on the
 * SmartRefreshLayout go through queryRecordsByDay, which sends page and mac to the records
 * service. Results land in mDataList, the same list handed to the adapter in initView, so the
 * response handler edits that list in place and then calls notifyDataSetChanged. mCurPage is the
 * shared cursor: refresh resets it to 1, and each page that returns records moves it forward by
 * one.
 */
package com.pritarel.smarthome.ui.home.activity.wp3925;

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
import com.pritarel.smarthome.bean.Query3925RecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp3925RecordsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device3925RecordActivity extends BaseActivity {

    @BindView(R.id.srl_device_3925_record)
    SmartRefreshLayout srlDevice3925Record;
    @BindView(R.id.rv_device_3925_record_list)
    RecyclerView rvDevice3925RecordList;

    private String mBtAddress;
    /**
     * Next page to request. It starts at 1 and advances only when a page returns records; for
     * example, after pages 1 and 2 both return rows it holds 3.
     */
    private int mCurPage = 1;
    private Wp3925RecordsAdapter mWp3925RecordsAdapter;
    /**
     * Backing list shared by reference with the adapter. It is cleared and appended in place and
     * never replaced, so the adapter keeps seeing it.
     */
    private List<Query3925RecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    /**
     * 下拉刷新历史记录
     */
    private void refreshRecords(RefreshLayout refreshLayout) {
        mCurPage = 1;
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    /**
     * 加载更多历史记录
     */
    private void loadMoreRecords(RefreshLayout refreshLayout) {
        // Reuses mCurPage, which already points past the last non-empty page. If that request
        // comes back empty the cursor does not move, so the next load-more asks for the same page
        // again.
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    private void queryRecordsByDay(final int page, String btAddress, String selectDate) {

        // The day key is added only for a non-empty selectDate. Every call in this class passes
        // null, so these requests carry only page and mac.
        Map<String, Object> map = new HashMap<>(3);
        map.put("page", page);
        map.put("mac", btAddress);
        if (!TextUtils.isEmpty(selectDate))
            map.put("day", selectDate);

        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .query3925Records(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3925RecordsBean>>(this,false) {
                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        // Both spinners are stopped whichever gesture started the request. On
                        // error the list keeps its current contents.
                        srlDevice3925Record.finishRefresh();
                        srlDevice3925Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3925RecordsBean> response) {
                        srlDevice3925Record.finishRefresh();
                        srlDevice3925Record.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // A page-1 result replaces the list instead of appending to it, so a
                            // refresh does not duplicate rows. The empty-list toast likewise
                            // appears only when page 1 is empty.
                            boolean isRefresh = page == 1;
                            if(isRefresh)
                                mDataList.clear();
                            List<Query3925RecordsBean.RecordsListBean> data = response.getResult().getRecordsList();
                            if (BaseActivity.isEmpty(data)){
                                if (isRefresh)
                                    getUiDelegate().showToast(getString(R.string.records_list_null));
                            }else {
                                mCurPage ++;
                                mDataList.addAll(data);
                            }
                            // Relies on the adapter created in initView already existing when any
                            // response arrives.
                            mWp3925RecordsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3925_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3925_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launching intent must carry a btAddress extra. If the intent has no extras bundle at
        // all, this line throws.
        mBtAddress = getIntent().getExtras().getString("btAddress");
        queryRecordsByDay(mCurPage,mBtAddress,null);
    }

    @Override
    public void initView() {
        rvDevice3925RecordList.setLayoutManager(new LinearLayoutManager(this));
        mWp3925RecordsAdapter = new Wp3925RecordsAdapter();
        rvDevice3925RecordList.setAdapter(mWp3925RecordsAdapter);
        mWp3925RecordsAdapter.setData(mDataList);

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        srlDevice3925Record.setOnRefreshListener(refreshLayout -> refreshRecords(refreshLayout));
        srlDevice3925Record.setOnLoadMoreListener(refreshLayout -> loadMoreRecords(refreshLayout));
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
