/*
 * Shows a paged list of alarm records for one device, identified by a MAC string passed in the
 * fragment arguments. newFragment stores the MAC and initData reads it back. initView attaches the
 * adapter to mDataList, and setListener wires pull-to-refresh and load-more before starting an
 * automatic refresh. Both gestures call queryRecordsByDay, whose success callback either replaces
 * or extends mDataList and advances mCurPage. The page counter is shared state: a refresh resets
 * it to 1, and each non-empty page moves it forward by one.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6003cAlarmRecordBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Device6003cAlarmRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device6003cAlarmRecordFragment extends BaseFragment {

    /**
     * Bundle key under which newFragment stores the device MAC and initData reads it back.
     */
    private static final String ARG_6003C_ALARM_RECORD_MAC = "ARG_6003C_ALARM_RECORD_MAC";
    @BindView(R.id.srl_record_info)
    SmartRefreshLayout mSrl6003cAlarmRecord;
    @BindView(R.id.rv_record_info)
    RecyclerView mRv6003cAlarmRecord;
    private String mDeviceMac;
    /**
     * Next page to request. It starts at 1, a refresh sets it back to 1, and it rises only after a
     * non-empty page arrives, so a failed or empty load-more asks for the same page again.
     */
    private int mCurPage = 1;
    /**
     * The same list instance is handed to the adapter in initView and is changed in place, never
     * replaced, so notifyDataSetChanged picks up every change.
     */
    private final List<Query6003cAlarmRecordBean.RecordBean> mDataList = new ArrayList<>();
    private Device6003cAlarmRecordsAdapter mAdapter;

    private void refreshRecords(RefreshLayout refreshLayout) {
        // Resetting before the query makes the success handler see page 1 and clear the old rows.
        mCurPage = 1;
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    private void loadMoreRecords(RefreshLayout refreshLayout) {
        // Requests the page mCurPage points to; after pages 1 and 2 have loaded it is 3.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    public static Device6003cAlarmRecordFragment newFragment(String deviceMac) {
        Device6003cAlarmRecordFragment recordFragment = new Device6003cAlarmRecordFragment();
        Bundle arg = new Bundle();
        arg.putString(ARG_6003C_ALARM_RECORD_MAC, deviceMac);
        recordFragment.setArguments(arg);
        return recordFragment;
    }

    /**
     * The first argument is sent to the API as the page number and is also compared with 1 to
     * decide whether the result replaces or extends the list.
     */
    private void queryRecordsByDay(int day, String deviceMac) {
        // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so no callback
        // runs against views after that.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query6003cAlarmRecords(day, deviceMac)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query6003cAlarmRecordBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        super.onFailure(errorCode, errorMessage);
                        // Both indicators are finished because one query serves both refresh and
                        // load-more, and the callback cannot tell which one started it.
                        mSrl6003cAlarmRecord.finishRefresh();
                        mSrl6003cAlarmRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query6003cAlarmRecordBean> response) {
                        mSrl6003cAlarmRecord.finishRefresh();
                        mSrl6003cAlarmRecord.finishLoadMore();
                        // The indicators are closed before these early returns, so a non-zero
                        // return code or a null result still stops the spinners and leaves the
                        // list unchanged.
                        if (response.getRetCode() != 0) return;
                        if (response.getResult() == null) return;
                        // A refresh is page 1: page 1 clears the existing rows first, while page 3
                        // appends to them.
                        boolean isRefresh = day == 1;
                        if (isRefresh) {
                            mDataList.clear();
                        }
                        List<Query6003cAlarmRecordBean.RecordBean> recordBeanList = response.getResult().getRecordBeanList();
                        // An empty page after a refresh shows the empty-list message. An empty
                        // page after load-more shows nothing and leaves mCurPage where it was.
                        if (isEmpty(recordBeanList)) {
                            if (isRefresh) {
                                // 提示列表为空
                                getUiDelegate().showMessage(getString(R.string.records_list_null));
                            }
                        } else {
                            mCurPage += 1;
                            mDataList.addAll(recordBeanList);
                        }

                        // This runs even for an empty refresh, so the cleared list is redrawn.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6003c_alarm_record;
    }

    @Override
    public void initData(Bundle bundle) {
        // With no arguments mDeviceMac stays null; a missing key gives "".
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_6003C_ALARM_RECORD_MAC, "");
        }
    }

    @Override
    public void initView() {
        mRv6003cAlarmRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device6003cAlarmRecordsAdapter();
        mRv6003cAlarmRecord.setAdapter(mAdapter);
        // mAdapter must exist before any response arrives, because onSuccess calls
        // notifyDataSetChanged on it.
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        mSrl6003cAlarmRecord.setOnRefreshListener(this::refreshRecords);
        mSrl6003cAlarmRecord.setOnLoadMoreListener(this::loadMoreRecords);
        // Starts the first page load through the refresh listener, so both listeners must be
        // registered first.
        mSrl6003cAlarmRecord.autoRefresh();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }
}
