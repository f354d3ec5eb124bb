/*
 * Lists the total-dose alarm records for one device, found by its Bluetooth address, one page at a
 * time in a pull-to-refresh list. A single query method serves the first load, pull-to-refresh,
 * load-more and an EventBus reload string. Page 1 replaces the list and later pages append to it.
 * mCurPage moves forward only when a page returns records.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6632AlarmRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6632TotalDoseAlarmRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp6632DoseAlarmRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class Device6632TotalDoseAlarmRecordFragment extends BaseFragment<FragmentDevice6632TotalDoseAlarmRecordBinding> {

    /**
     * Next page to request. It starts at 1, goes back to 1 on any refresh, and goes up by one for
     * each non-empty page.
     */
    private int mCurPage = 1;
    private String mBtAddress;
    /**
     * The list handed to the adapter in initView; it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private final List<Query6632AlarmRecordsBean.RecordBean> mDataList = new ArrayList<>();
    private Wp6632DoseAlarmRecordAdapter mWp6632WorkRecordAdapter;

    @Override
    public FragmentDevice6632TotalDoseAlarmRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6632TotalDoseAlarmRecordBinding.inflate(inflater, container, false);
    }

    public static Device6632TotalDoseAlarmRecordFragment newFragment(Bundle bundle) {
        Device6632TotalDoseAlarmRecordFragment fragment = new Device6632TotalDoseAlarmRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The Bluetooth address must come in the arguments bundle from newFragment; every query
        // uses it.
        mBtAddress = getArguments().getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    /**
     * Requests one page for the address, with a fixed "1" parameter, and is unsubscribed on
     * DESTROY so late responses cannot reach the binding.
     */
    private void queryRecordsByDay(int page, String btAddress) {
        RetrofitClient.getApiService()
                .queryLlseDoseAlarmRecords(page, btAddress, "1", getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6632AlarmRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int code, String message) {
                        // Both spinners are stopped whichever action started the request; the page
                        // and list stay unchanged.
                        super.onBusinessError(code, message);
                        binding.srlDevice6632TotalDoseAlarmRecord.finishRefresh();
                        binding.srlDevice6632TotalDoseAlarmRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query6632AlarmRecordsBean> response) {
                        binding.srlDevice6632TotalDoseAlarmRecord.finishRefresh();
                        binding.srlDevice6632TotalDoseAlarmRecord.finishLoadMore();
                        // A response with a nonzero code or no result only stops the spinners.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // The list is cleared only once a page-1 response arrives, so old rows
                            // stay visible while a refresh is in flight.
                            boolean isRefresh = page == 1;
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            List<Query6632AlarmRecordsBean.RecordBean> recordBeanList = response.getResult().getRecordBeanList();
                            // An empty page leaves mCurPage unchanged, so the next load-more asks
                            // for the same page again; the toast appears only when a refresh finds
                            // nothing.
                            if (isEmpty(recordBeanList)) {
                                if (isRefresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // Example: page 1 returns records, so mCurPage becomes 2 and the
                                // next load-more requests page 2.
                                mCurPage++;
                                mDataList.addAll(recordBeanList);
                            }
                            mWp6632WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        binding.rvDevice6632TotalDoseAlarm.setLayoutManager(new LinearLayoutManager(activity));
        mWp6632WorkRecordAdapter = new Wp6632DoseAlarmRecordAdapter();
        binding.rvDevice6632TotalDoseAlarm.setAdapter(mWp6632WorkRecordAdapter);
        mWp6632WorkRecordAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice6632TotalDoseAlarmRecord.setOnRefreshListener(refreshLayout -> {
            // Resets to page 1 so the response clears the list before adding records.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });
        binding.srlDevice6632TotalDoseAlarmRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mBtAddress));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String type) {
        switch (type) {
            case "REFRESH_6632_ALARM_HISTORY":
                mCurPage = 1;
                queryRecordsByDay(mCurPage, mBtAddress);
                break;
            default:
                break;
        }
    }
}
