/*
 * Shows a device's alarm records as a paged list with pull-to-refresh. newFragment stores the MAC
 * in the arguments, and initData reads it and loads the first page. The refresh and load-more
 * gestures both call queryRecordsByDay with mCurPage. The request callback appends each non-empty
 * page to mDataList, which the adapter displays, and advances mCurPage so that it names the next
 * page to fetch.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.log.util.Logger;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6831AlarmRecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Device6831AlarmRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device6831AlarmRecordFragment extends BaseFragment {

    private static final String LOG_DEBUG = Device6831AlarmRecordFragment.class.getSimpleName();

    private static final String ARG_6831_ALARM_RECORD_MAC = "ARG_6831_ALARM_RECORD_MAC";

    /**
     * 设备MAC
     */
    private String mDeviceMac;
    @BindView(R.id.srl_record_info)
    SmartRefreshLayout mSrl6831AlarmRecord;
    @BindView(R.id.rv_record_info)
    RecyclerView mRv6831AlarmRecord;
    /**
     * Created in initView and used by every successful response, so initView must run before the
     * first query returns.
     */
    private Device6831AlarmRecordsAdapter mAdapter;
    /**
     * 数据集合
     */
    private List<Query6831AlarmRecordsBean.RecordBean> mDataList = new ArrayList<>();
    /**
     * 当前页
     */
    private int mCurPage = 1;

    /**
     * Resetting to 1 makes the response treat the result as a refresh and clear the list; the old
     * rows stay on screen until that response arrives.
     */
    private void refreshRecords(RefreshLayout refreshLayout) {
        mCurPage = 1;
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    /**
     * There is no increment here because mCurPage was already advanced by the last non-empty page.
     * For example, after page 1 returns items mCurPage is 2, so this call fetches page 2.
     */
    private void loadMoreRecords(RefreshLayout refreshLayout) {
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6831_alarm_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public static Device6831AlarmRecordFragment newFragment(String deviceMac) {
        Device6831AlarmRecordFragment fragment = new Device6831AlarmRecordFragment();
        Bundle arg = new Bundle();
        // Read back in initData; the fragment must be built through this method for the MAC to
        // reach the query.
        arg.putString(ARG_6831_ALARM_RECORD_MAC, deviceMac);
        fragment.setArguments(arg);
        return fragment;
    }

    private void queryRecordsByDay(int pageNum, String deviceMac) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query6831AlarmRecords(pageNum, deviceMac)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query6831AlarmRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Both spinners are stopped because the callback cannot tell whether a
                        // refresh or a load-more started the request.
                        mSrl6831AlarmRecord.finishRefresh();
                        mSrl6831AlarmRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query6831AlarmRecordsBean> response) {
                        Logger.log(LOG_DEBUG, "querySpecialRecords:" + response);
                        mSrl6831AlarmRecord.finishRefresh();
                        mSrl6831AlarmRecord.finishLoadMore();
                        // A non-zero retCode or a missing result leaves the list and the page
                        // unchanged, so the next gesture retries the same page.
                        if(response.getRetCode() == 0 && response.getResult() != null) {
                            //刷新时需要清空列表
                            boolean isRefresh = pageNum == 1;
                            // isRefresh comes from the requested page, not from mCurPage, so it
                            // reflects the call that made this request.
                            if(isRefresh) {
                                mDataList.clear();
                            }
                            List<Query6831AlarmRecordsBean.RecordBean> tempList = response.getResult().getRecordBeanList();
                            // An empty page ends paging without advancing mCurPage; the user is
                            // told there are no records only when the first page is empty.
                            if(isEmpty(tempList)) {
                                if(isRefresh) {
                                    getUiDelegate().d(getString(R.string.alarm_records_empty));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(tempList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            // A missing key yields an empty MAC; with no arguments at all, mDeviceMac stays null
            // and is still sent.
            mDeviceMac = getArguments().getString(ARG_6831_ALARM_RECORD_MAC, "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        mRv6831AlarmRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device6831AlarmRecordsAdapter();
        mRv6831AlarmRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        mSrl6831AlarmRecord.setOnRefreshListener(this::refreshRecords);
        mSrl6831AlarmRecord.setOnLoadMoreListener(this::loadMoreRecords);
    }

}
