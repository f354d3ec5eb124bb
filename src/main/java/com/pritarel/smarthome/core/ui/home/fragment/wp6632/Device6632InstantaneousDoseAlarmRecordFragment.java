/*
 * Shows a paged list of instantaneous-dose alarm records for the device whose "btAddress" comes in
 * the fragment arguments. initData loads page 1, and pull-to-refresh and the
 * REFRESH_6632_ALARM_HISTORY EventBus string both go back to page 1. Load-more requests mCurPage.
 * A successful response clears the shared list when it answers page 1, appends any records it
 * returns and advances the page counter, then redraws the adapter. The success path relies on the
 * adapter that initView creates.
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
import com.pritarel.smarthome.core.databinding.FragmentDevice6632InstantaneousDoseAlarmRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp6632DoseAlarmRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device6632InstantaneousDoseAlarmRecordFragment extends BaseFragment<FragmentDevice6632InstantaneousDoseAlarmRecordBinding> {

    /**
     * The next page to request. It starts at 1 and only advances after a non-empty page, so
     * load-more after an empty page asks for that same page again.
     */
    private int mCurPage = 1;
    /**
     * Final and handed to the adapter's setData in initView, so it is only cleared and appended in
     * place, never replaced.
     */
    private final List<Query6632AlarmRecordsBean.RecordBean> mDataList = new ArrayList<>();
    private Wp6632DoseAlarmRecordAdapter mWp6632WorkRecordAdapter;
    private String mBtAddress;

    public static Device6632InstantaneousDoseAlarmRecordFragment newFragment(Bundle args) {
        Device6632InstantaneousDoseAlarmRecordFragment fragment = new Device6632InstantaneousDoseAlarmRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice6632InstantaneousDoseAlarmRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6632InstantaneousDoseAlarmRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs an arguments bundle. If the fragment is built without one, this call throws.
        this.mBtAddress = getArguments().getString("btAddress");
        queryRecordsByDay(mCurPage,mBtAddress);

    }

    private void queryRecordsByDay(int page,String btAddress) {
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so
        // callbacks stop touching binding after that.
        RetrofitClient.getApiService().queryLlseDoseAlarmRecords(page, btAddress, "0",
                getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query6632AlarmRecordsBean>>(activity,false) {
                    @Override
                    public void onBusinessError(int retCode, String message) {
                        super.onBusinessError(retCode, message);
                        //结束刷新和加载
                        binding.srlDevice6632InstantaneousDoseAlarmRecord.finishRefresh();
                        binding.srlDevice6632InstantaneousDoseAlarmRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query6632AlarmRecordsBean> queryParamRecordsBeanDataResponse) {
                        // Both indicators are stopped whichever gesture started the request,
                        // because one callback serves refresh and load-more alike.
                        binding.srlDevice6632InstantaneousDoseAlarmRecord.finishRefresh();
                        binding.srlDevice6632InstantaneousDoseAlarmRecord.finishLoadMore();
                        // A non-zero retCode or a null result leaves the list and the page counter
                        // unchanged, and only the indicators stop.
                        if (queryParamRecordsBeanDataResponse.getRetCode() == 0 && queryParamRecordsBeanDataResponse.getResult() != null) {
                            // Uses the page captured when the request was made, not mCurPage, so a
                            // page-1 response still clears the list.
                            boolean isHead = page == 1;
                            if (isHead) {
                                mDataList.clear();
                            }
                            List<Query6632AlarmRecordsBean.RecordBean> data = queryParamRecordsBeanDataResponse.getResult().getRecordBeanList();
                            // Example: page 1 returns nothing, so the list is cleared, the toast
                            // shows and mCurPage stays 1. Page 3 returns 10 records, so they are
                            // appended and mCurPage becomes 4.
                            if (isEmpty(data)) {
                                if (isHead) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage += 1;
                                mDataList.addAll(data);
                            }
                            mWp6632WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events reach the fragment only while
        // it exists.
        EventBus.getDefault().register(this);
        binding.rvDevice6632InstantaneousDoseAlarmRecordInfo.setLayoutManager(new LinearLayoutManager(activity));
        mWp6632WorkRecordAdapter = new Wp6632DoseAlarmRecordAdapter();
        binding.rvDevice6632InstantaneousDoseAlarmRecordInfo.setAdapter(mWp6632WorkRecordAdapter);
        mWp6632WorkRecordAdapter.setData(mDataList);
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice6632InstantaneousDoseAlarmRecord.setOnRefreshListener(refreshLayout -> {
            // Reset before requesting so the response counts as page 1 and replaces the list
            // instead of appending to it.
            mCurPage = 1;
            queryRecordsByDay(mCurPage,mBtAddress);
        });
        // Reuses mCurPage, which already points one past the last non-empty page loaded.
        binding.srlDevice6632InstantaneousDoseAlarmRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage,mBtAddress));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventType) {
        switch (eventType) {
            // Any other string is ignored. This one reloads from page 1 the same way a
            // pull-to-refresh does.
            case "REFRESH_6632_ALARM_HISTORY":
                mCurPage = 1;
                queryRecordsByDay(mCurPage, mBtAddress);
                break;
        }
    }

}
