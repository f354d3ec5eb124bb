/*
 * Shows a paged list of records for the device whose address comes in the btAddress extra, sent to
 * the API as "mac". The first page loads on start, pull to refresh reloads page 1, and load more
 * asks for mCurPage. One shared list is cleared on page 1 replies, extended by later pages, and
 * then the adapter is notified. Both refresh and load-more indicators stop after every success or
 * business error reply.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3925;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3925RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice3925RecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3925RecordsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device3925RecordActivity extends BaseActivity<ActivityDevice3925RecordBinding> {
    private String mBtAddress;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty reply. For example,
     * page 1 with records moves it to 2, and an empty page 2 leaves it at 2 for the next try.
     */
    private int mCurPage = 1;
    private Wp3925RecordsAdapter mWp3925RecordsAdapter;
    /**
     * Handed to the adapter in initView and then changed in place by each reply.
     */
    private List<Query3925RecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    @Override
    public ActivityDevice3925RecordBinding createViewBinding() {
        return ActivityDevice3925RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.rvDevice3925RecordList.setLayoutManager(new LinearLayoutManager(this));
        mWp3925RecordsAdapter = new Wp3925RecordsAdapter();
        binding.rvDevice3925RecordList.setAdapter(mWp3925RecordsAdapter);
        mWp3925RecordsAdapter.setData(mDataList);
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3925_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getIntent().getExtras().getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice3925Record.setOnRefreshListener(refreshLayout -> {//刷新
            // Resetting to page 1 makes the reply clear the old records before adding new ones.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress, null);
        });
        binding.srlDevice3925Record.setOnLoadMoreListener(refreshLayout -> {//加载更多
            queryRecordsByDay(mCurPage, mBtAddress, null);
        });
    }

    // 获取3925记录
    private void queryRecordsByDay(int page, String mac, String time) {
        // The day filter is optional and only added when time is non-empty; each call in this
        // activity passes null, so requests hold only page and mac.
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", page);
        params.put("mac", mac);
        if (!TextUtils.isEmpty(time)) {
            params.put("day", time);
        }
        RetrofitClient.getApi().querySteRecordsNewAlias(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3925RecordsBean>>(this, false) {
                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                        // Both indicators are finished because the same query serves refresh and
                        // load more.
                        binding.srlDevice3925Record.finishRefresh();
                        binding.srlDevice3925Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3925RecordsBean> data) {
                        binding.srlDevice3925Record.finishRefresh();
                        binding.srlDevice3925Record.finishLoadMore();
                        // A nonzero retCode or a null result leaves the list and page counter
                        // untouched.
                        if (data.getRetCode() == 0 && data.getResult() != null) {
                            // Uses the requested page instead of mCurPage, which can already
                            // differ, to decide whether this reply replaces the list.
                            boolean refresh = page == 1;
                            if (refresh) {
                                mDataList.clear();
                            }
                            List<Query3925RecordsBean.RecordsListBean> recordsList = data.getResult().getRecordsList();
                            // An empty first page shows a toast over the cleared list; an empty
                            // later page is silent and keeps the page counter.
                            if (isEmpty(recordsList)) {
                                if (refresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordsList);
                            }
                            mWp3925RecordsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
