/*
 * Shows a paged list of work records for one device, whose address comes from the "btAddress"
 * extra or from saved state after recreation. The first page loads in initData, pull-to-refresh
 * reloads from page 1, and load-more asks for the page held in mCurPage. A successful response
 * either replaces or extends the one list instance the adapter holds, then advances the page
 * counter if it brought rows. Requests run on IO, deliver on the main thread and are dropped when
 * the activity is destroyed.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3911;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3911WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice3911WifiWorkRecordsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device3911WiFiWorkRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3911WiFiRecordsActivity extends BaseActivity<ActivityDevice3911WifiWorkRecordsBinding> {

    /**
     * Next page to request; starts at 1 and goes up only after a non-empty page arrives, so after
     * pages 1 and 2 have loaded it holds 3.
     */
    private int mCurPage = 1;
    /**
     * The adapter gets this exact list in initView and it is changed in place before
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<Query3911WorkRecordsBean.RecordBean> mDataList = new ArrayList<>();
    private Device3911WiFiWorkRecordsAdapter mAdapter;
    private String mDeviceMac;

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3911_wifi_record;
    }

    @Override
    public ActivityDevice3911WifiWorkRecordsBinding createViewBinding() {
        return ActivityDevice3911WifiWorkRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On a first launch the address comes from the intent; after recreation it comes from what
        // onSaveInstanceState stored, with "" as the default in both cases.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    private void queryRecordsByDay(int page, String btAddress) {
        // The page number and address are sent as given; the request tag comes from the activity.
        RetrofitClient.getApiService()
                .querySterWifiRecords(page, btAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3911WorkRecordsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3911WorkRecordsBean> response) {
                        // 刷新和加载结束
                        binding.srlDevice3911WifiRecord.finishRefresh();
                        binding.srlDevice3911WifiRecord.finishLoadMore();
                        // A non-zero retCode or a null result changes neither the list nor
                        // mCurPage, but the refresh and load-more indicators have already been
                        // stopped above.
                        if (response.getRetCode() == 0
                                && response.getResult() != null) {
                            // Page 1 means a refresh: the old rows are cleared before the new ones
                            // go in. For example, a pull after three loaded pages resets mCurPage
                            // to 1, clears the list, adds page 1 and leaves mCurPage at 2.
                            final boolean isRefresh = page == 1;
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            List<Query3911WorkRecordsBean.RecordBean> list =
                                    response.getResult().getRecordBeanList();
                            // An empty first page shows the "no records" toast. An empty later
                            // page is silent and does not advance mCurPage, so the next load-more
                            // asks for that same page again.
                            if (isEmpty(list)) {
                                if (isRefresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(list);
                            }

                            // Runs even when nothing was added, so a refresh that returns no rows
                            // still clears the displayed list.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        // On a business error the list and page number are left as they were; only
                        // the indicators are stopped.
                        super.onBusinessError(code, msg);
                        // 刷新和加载结束
                        binding.srlDevice3911WifiRecord.finishRefresh();
                        binding.srlDevice3911WifiRecord.finishLoadMore();
                    }
                });
    }

    @Override
    public void initView() {
        binding.rvDevice3911WifiRecordList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Device3911WiFiWorkRecordsAdapter();
        binding.rvDevice3911WifiRecordList.setAdapter(mAdapter);
        // Hands over the shared list, so every later change to mDataList reaches the adapter
        // without calling setData again.
        mAdapter.setData(mDataList);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the address is saved; the page counter is not, so after recreation loading starts
        // again from page 1.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srlDevice3911WifiRecord.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1; // 重置页数为首页，重新请求网络数据
            queryRecordsByDay(mCurPage, mDeviceMac);
        });

        // Asks for whatever page mCurPage holds, which is 1 more than the last page that returned
        // rows.
        binding.srlDevice3911WifiRecord.setOnLoadMoreListener(refreshLayout ->
                queryRecordsByDay(mCurPage, mDeviceMac));
    }
}
