/*
 * Shows a paged list of alarm records for one device, whose MAC address arrives through the
 * fragment arguments. initData reads the address and requests page one, pull-to-refresh requests
 * page one again, and load-more requests mCurPage. Every request goes through queryRecordsByDay.
 * Its success handler clears the list on page one, appends non-empty pages, advances mCurPage and
 * then tells the adapter to redraw. The adapter is handed mDataList in initView, and the handler
 * edits that same list.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.foundation.log.Logger;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryAlarmRecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Device3201AlarmRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3201AlarmFragment extends BaseFragment {
    /**
     * Key under which newFragment stores the MAC address and initData reads it back.
     */
    private static final String BOUND_PARAMS_MAC_KEY_3201_ALARM = "BOUND_PARAMS_MAC_KEY_3201_ALARM";
    @BindView(R.id.srl_3201_alarm_record)
    SmartRefreshLayout mSrl3201AlarmRecord;
    @BindView(R.id.rv_3201_alarm_record)
    RecyclerView mRv3201AlarmRecord;
    /**
     * Next page to request, starting at 1; it grows only when a page brings records, so an empty
     * page is asked for again on the next load-more.
     */
    private int mCurPage = 1;
    private String mDeviceMac;
    private Device3201AlarmRecordsAdapter mAdapter;
    /**
     * Passed to the adapter through setData in initView; the success handler edits it in place and
     * then calls notifyDataSetChanged.
     */
    private List<QueryAlarmRecordsBean.RecordBean> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3201_alarm_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Resets paging so that the reply to page 1 clears the list before adding records.
     */
    private void refreshRecords(RefreshLayout refreshLayout) {
        mCurPage = 1;
        queryRecordsByDay(1, mDeviceMac);
    }

    /**
     * Asks for mCurPage, which the previous non-empty reply already moved past the page it loaded.
     */
    private void loadMoreRecords(RefreshLayout refreshLayout) {
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    public static Device3201AlarmFragment newFragment(String macAddress) {
        Device3201AlarmFragment fragment = new Device3201AlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BOUND_PARAMS_MAC_KEY_3201_ALARM, macAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs the request on the schedulers from RxSchedulers and drops it once the fragment is
     * destroyed. Both callbacks finish the refresh and load-more indicators, whichever one was
     * active. For example, the first load asks for page 1 and, if it has records, sets mCurPage to
     * 2. Load-more then asks for page 2 and, with records, sets it to 3. If page 3 is empty,
     * mCurPage stays 3 and no toast shows.
     */
    private void queryRecordsByDay(int targetPageIndex, String deviceMac) {
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryAlarmRecords(targetPageIndex, deviceMac)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryAlarmRecordsBean>>(((BaseActivity) getActivity()), false) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        mSrl3201AlarmRecord.finishRefresh();
                        mSrl3201AlarmRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryAlarmRecordsBean> dataResponse) {
                        Logger.logObject("Device3201AlarmFragment", dataResponse);
                        mSrl3201AlarmRecord.finishRefresh();
                        mSrl3201AlarmRecord.finishLoadMore();
                        // A nonzero code or a null result returns here, after the indicators are
                        // finished, leaving the list and mCurPage unchanged.
                        if (dataResponse.getRetCode() != 0) {
                            return;
                        }
                        if (dataResponse.getResult() == null) {
                            return;
                        }

                        boolean isFirstPage = targetPageIndex == 1;
                        if (isFirstPage) {
                            mDataList.clear();
                        }

                        List<QueryAlarmRecordsBean.RecordBean> recordBeans = dataResponse.getResult().getRecordBeanList();
                        // Only an empty first page shows the empty toast; an empty later page
                        // leaves the list as it was.
                        if (isEmpty(recordBeans)) {
                            if (isFirstPage) {
                                getUiDelegate().showToast(getString(R.string.alarm_records_empty));
                            }
                        } else {
                            mCurPage++;
                            mDataList.addAll(recordBeans);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // A missing key gives an empty string; with no arguments at all mDeviceMac stays null,
            // and the request below is still sent.
            mDeviceMac = bundle.getString(BOUND_PARAMS_MAC_KEY_3201_ALARM, "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        mRv3201AlarmRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device3201AlarmRecordsAdapter();
        mRv3201AlarmRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        mSrl3201AlarmRecord.setOnRefreshListener(this::refreshRecords);
        mSrl3201AlarmRecord.setOnLoadMoreListener(this::loadMoreRecords);
    }
}
