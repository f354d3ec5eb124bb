/*
 * Shows a paged list of work records for the device whose Bluetooth address arrives as
 * "btAddress". Pages are loaded from the API into one list that the adapter displays. initData
 * loads the first page, pull-to-refresh resets to page 1, and load-more requests mCurPage. A
 * successful page-1 response clears the list, non-empty pages are appended, and mCurPage advances
 * only then. An empty page therefore leaves the next load-more on the same page number.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3928;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3928RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice3928RecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3928RecordsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Work Records
 */
public class Device3928RecordActivity extends BaseActivity<ActivityDevice3928RecordBinding> {

    /**
     * Next page to request, starting at 1; advanced only after a page returns records.
     */
    private int mCurPage = 1;
    /**
     * Holds every loaded page; handed to the adapter in initView and cleared only by a successful
     * page-1 response.
     */
    private List<Query3928RecordsBean.RecordsListBean> mDataList = new ArrayList<>();
    private Wp3928RecordsAdapter mWp3928RecordsAdapter;
    private String mBtAddress;


    @Override
    public ActivityDevice3928RecordBinding createViewBinding() {
        return ActivityDevice3928RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3928_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Extras must be present, since the bundle is dereferenced without a check.
        mBtAddress = bundle.getString("btAddress");

        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    @Override
    public void initView() {
        binding.rvDevice3928RecordList.setLayoutManager(new LinearLayoutManager(this));
        mWp3928RecordsAdapter = new Wp3928RecordsAdapter();
        binding.rvDevice3928RecordList.setAdapter(mWp3928RecordsAdapter);
        mWp3928RecordsAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice3928Record.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the response handler clear the old records before adding the
            // new ones.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress, null);
        });

        binding.srlDevice3928Record.setOnLoadMoreListener(refreshLayout -> {
            // mCurPage already points past the last page that returned records.
            queryRecordsByDay(mCurPage, mBtAddress, null);
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * Queries one page of work records, optionally limited to a single day.
     */
    private void queryRecordsByDay(int page, String mac, String day) {
        // Sized for at most three keys. "day" is added only when non-empty, and every call in this
        // class passes null.
        Map<String, Object> arrayMap = new HashMap<>(3);
        arrayMap.put("page", page);
        arrayMap.put("mac", mac);
        if (!TextUtils.isEmpty(day)) {
            arrayMap.put("day", day);
        }

        // Results arrive on the main thread through applyIoMainObservable and stop after DESTROY
        // through bindUntilEvent.
        RetrofitClient.getApiService().querySteRecordsNew2(arrayMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3928RecordsBean>>(this, false) {
                    @Override
                    public void onBusinessError(int errorCode, String msgTips) {
                        super.onBusinessError(errorCode, msgTips);
                        // Both indicators are stopped because the handler does not know whether a
                        // refresh or a load-more started the request.
                        binding.srlDevice3928Record.finishRefresh();
                        binding.srlDevice3928Record.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3928RecordsBean> response) {
                        binding.srlDevice3928Record.finishRefresh();
                        binding.srlDevice3928Record.finishLoadMore();
                        // A nonzero retCode or a missing result leaves the list and mCurPage
                        // unchanged.
                        if (response.getRetCode() == 0 && response.getResult() != null) {

                            // Decided from the requested page argument, not from mCurPage.
                            boolean refresh = page == 1;

                            if (refresh) {//First page: clear the old data
                                mDataList.clear();
                            }

                            List<Query3928RecordsBean.RecordsListBean> recordsList = response.getResult().getRecordsList();
                            // An empty first page means there are no records at all; an empty
                            // later page only means there is nothing more to load.
                            if (isEmpty(recordsList)) {
                                if (refresh) {//No records at all
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordsList);
                            }

                            // Redraws after the list was cleared or appended.
                            mWp3928RecordsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
