/*
 * Shows a paged list of this device's records fetched from the server, keyed by the MAC address
 * passed in the launching intent's "btAddress" extra. The view is built first with the adapter
 * bound to mDataList, and initData fires the first request for page 1. Pull-to-refresh resets to
 * page 1, and pull-up asks for the current mCurPage. Every response goes through
 * queryRecordsByDay's observer, which clears the list on page 1, appends non-empty pages, advances
 * mCurPage and stops both indicators.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3918;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3918RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice3918RecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3918RecordsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device3918RecordActivity extends BaseActivity<ActivityDevice3918RecordBinding> {

    /**
     * Next page to request. It grows only when a page returns records and is reset to 1 by
     * refresh.
     */
    private int mCurPage = 1;
    /**
     * Backing list given to the adapter, changed in place before each notifyDataSetChanged.
     */
    private List<Query3918RecordsBean.RecordsListBean> mDataList = new ArrayList<>();
    private Wp3918RecordsAdapter mWp3918RecordsAdapter;
    /**
     * Read only from the intent extras in initData and not written to saved instance state.
     */
    private String mBtAddress;

    @Override
    public ActivityDevice3918RecordBinding createViewBinding() {
        return ActivityDevice3918RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3918_record;
    }

    private void queryRecordsByDay(int page, String btAddress, String day) {
        // Sized for the three possible keys. "day" is added only when non-empty, and every call
        // shown passes null, so these requests carry only page and mac.
        Map<String, Object> params = new HashMap<>(3);
        params.put("page", page);
        params.put("mac", btAddress);
        if (!TextUtils.isEmpty(day)) {
            params.put("day", day);
        }
        // bindUntilEvent disposes the subscription on DESTROY, so the observer never runs after
        // the activity is destroyed.
        RetrofitClient.getApiService().querySteRecordsNew(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3918RecordsBean>>(this, false) {
                    @Override
                    public void onBusinessError(int retCode, String message) {
                        // A business error only stops the indicators; the list and mCurPage stay
                        // as they were.
                        super.onBusinessError(retCode, message);
                        binding.srlDevice3918Record.finishRefresh();
                        binding.srlDevice3918Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3918RecordsBean> response) {
                        // Both indicators are stopped because the same observer serves both
                        // refresh and load-more requests.
                        binding.srlDevice3918Record.finishRefresh();
                        binding.srlDevice3918Record.finishLoadMore();
                        // A non-zero retCode or a null result skips every list and page update.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean flag = page == 1;
                            if (flag) {
                                mDataList.clear();
                            }
                            List<Query3918RecordsBean.RecordsListBean> recordList = response.getResult().getRecordsList();
                            // An empty first page shows the no-records toast over the cleared
                            // list; an empty later page is silent and leaves mCurPage unchanged.
                            if (isEmpty(recordList)) {
                                if (flag) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // Advances only on data. After pages 1 and 2 load, mCurPage is 3,
                                // and an empty page 3 keeps it at 3 for the next pull.
                                mCurPage++;
                                mDataList.addAll(recordList);
                            }
                            // Runs even when nothing was appended, so a cleared first page is
                            // redrawn empty.
                            mWp3918RecordsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getIntent().getExtras().getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    @Override
    public void initView() {
        binding.rvDevice3918RecordList.setLayoutManager(new LinearLayoutManager(this));
        mWp3918RecordsAdapter = new Wp3918RecordsAdapter();
        binding.rvDevice3918RecordList.setAdapter(mWp3918RecordsAdapter);
        mWp3918RecordsAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Pull down to refresh
        binding.srlDevice3918Record.setOnRefreshListener(refreshLayout -> {
            // Setting the page to 1 makes the success handler clear old rows before it adds fresh
            // ones.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress, null);
        });

        // Pull up to load more
        binding.srlDevice3918Record.setOnLoadMoreListener(refreshLayout -> {
            // Asks for mCurPage, which already points past the last page that returned records.
            queryRecordsByDay(mCurPage, mBtAddress, null);
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

}
