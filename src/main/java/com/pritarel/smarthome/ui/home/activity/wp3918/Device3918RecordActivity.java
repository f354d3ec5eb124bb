/*
 * Paged history list of 3918 records for one device MAC. initData loads page 1. Pull-to-refresh
 * resets to page 1, and load-more requests mCurPage. Each successful non-empty response appends to
 * mDataList and advances the page. The adapter was given that same list in initView and is told to
 * redraw after each success.
 */
package com.pritarel.smarthome.ui.home.activity.wp3918;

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
import com.pritarel.smarthome.bean.Query3918RecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.rx.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp3918RecordsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：设备3918记录历史列表页
 */
public class Device3918RecordActivity extends BaseActivity {
    @BindView(R.id.srl_device_3918_record)
    SmartRefreshLayout srlDevice3918Record;
    @BindView(R.id.rv_device_3918_record_list)
    RecyclerView rvDevice3918RecordList;

    /**
     * Holds mDataList by reference from initView, so responses change the list in place and then
     * only notify it.
     */
    private Wp3918RecordsAdapter mWp3918RecordsAdapter;
    /**
     * 当前页码
     */
    private int mCurPage = 1;

    private String mBtAddress;

    /**
     * The list shared with the adapter. Page 1 clears it, and later pages append to it.
     */
    private List<Query3918RecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3918_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3918_record;
    }

    @Override
    public void initView() {
        rvDevice3918RecordList.setLayoutManager(new LinearLayoutManager(this));
        mWp3918RecordsAdapter = new Wp3918RecordsAdapter();
        rvDevice3918RecordList.setAdapter(mWp3918RecordsAdapter);
        mWp3918RecordsAdapter.setData(mDataList);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The MAC from the launching intent is the device filter for every query.
        mBtAddress = getIntent().getExtras().getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    /**
     * 根据日期查询记录
     *
     * @param page   页码
     * @param device 设备
     * @param day    日期
     */
    private void queryRecordsByDay(final int page, String device, String day) {
        // The day filter is sent only when non-empty. Every caller here passes null, so queries
        // are by MAC and page only.
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", page);
        params.put("mac", device);
        if (!TextUtils.isEmpty(day)) {
            params.put("day", day);
        }
        // The request is bound to ActivityEvent.DESTROY, so the observer is not called once the
        // activity is destroyed.
        ApiClient.create(Constant.BASE_URL, ApiService.class).query3918Records(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query3918RecordsBean>>(Device3918RecordActivity.this, false) {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Both refresh and load-more indicators are stopped, because either
                        // gesture may have started the request.
                        srlDevice3918Record.finishRefresh();
                        srlDevice3918Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3918RecordsBean> response) {
                        srlDevice3918Record.finishRefresh();
                        srlDevice3918Record.finishLoadMore();
                        // A non-zero retCode or a missing result leaves the list and page counter
                        // unchanged.
                        if (response.getRetCode() != 0 || response.getResult() == null) {
                            return;
                        }
                        // Uses the page captured for this request, not mCurPage, to decide whether
                        // to replace or append.
                        boolean firstPage = page == 1;
                        if (firstPage) {
                            mDataList.clear();
                        }
                        List<Query3918RecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                        // An empty page means the end of the list; the toast appears only when
                        // there are no records at all. For example, with pages 1 and 2 loaded,
                        // mCurPage is 3, and an empty third page leaves it at 3, so the next
                        // load-more asks for page 3 again.
                        if (isEmpty(recordsList)) {
                            //最后一页
                            if (firstPage) {
                                getUiDelegate().showToast(getString(R.string.records_list_null));
                            }
                        } else {
                            //不为空
                            mCurPage++;
                            mDataList.addAll(recordsList);
                        }
                        mWp3918RecordsAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        srlDevice3918Record.setOnRefreshListener(this::onRefresh);
        srlDevice3918Record.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 first means a successful refresh advances mCurPage to 2 for the next
        // load-more.
        mCurPage = 1;
        queryRecordsByDay(1, mBtAddress, null);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
