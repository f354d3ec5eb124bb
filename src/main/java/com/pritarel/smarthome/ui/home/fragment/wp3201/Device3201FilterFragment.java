/*
 * Shows a paged list of filter usage records for one device, plus a used-time header, with the MAC
 * address taken from the fragment arguments. initData sends the first request, pull-to-refresh
 * resets to page one, and load-more asks for mCurPage; all three go through queryFilterRecords. On
 * success, page one clears the list. A non-empty page appends its records, advances mCurPage and
 * rewrites the header from the server's time value, and then the adapter is told to redraw.
 * Failures and bad replies only stop the refresh and load-more indicators.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.foundation.log.Logger;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query3201FilterUsedRecords;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Device3201FilterRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3201FilterFragment extends BaseFragment {

    /**
     * Key used by both newFragment and initData for the MAC address.
     */
    private static final String BOUND_PARAMS_MAC_KEY_3201_FILTER = "BOUND_PARAMS_MAC_KEY_3201_ALARM";
    @BindView(R.id.srl_3201_filter_record)
    SmartRefreshLayout mSrl3201FilterRecord;
    @BindView(R.id.rv_3201_filter_record)
    RecyclerView mRv3201FilterRecord;
    @BindView(R.id.tv_used_time_filter_record)
    TextView mTvUsedTimeFilterRecord;
    private Device3201FilterRecordsAdapter mAdapter;
    /**
     * Next page to request, starting at 1 and raised only after a page that has records.
     */
    private int mCurPage = 1;
    private String mDeviceMac;
    /**
     * Given to the adapter in initView; the success handler edits it in place before calling
     * notifyDataSetChanged.
     */
    private List<Query3201FilterUsedRecords.UsedRecords> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3201_filter_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Resetting mCurPage makes a later load-more continue from page 2 once page 1 comes back with
     * records.
     */
    private void refreshRecords(RefreshLayout refreshLayout) {
        mCurPage = 1;
        queryFilterRecords(1, mDeviceMac);
    }

    private void loadMoreRecords(RefreshLayout refreshLayout) {
        queryFilterRecords(mCurPage, mDeviceMac);
    }

    public static Device3201FilterFragment newFragment(String macAddress) {
        Device3201FilterFragment fragment = new Device3201FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BOUND_PARAMS_MAC_KEY_3201_FILTER, macAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The call runs on the RxSchedulers schedulers and is dropped when the fragment reaches
     * DESTROY. For example, page 1 with records clears the list, fills it, sets the header and
     * makes mCurPage 2. A load-more that gets an empty page 2 keeps mCurPage at 2, keeps the list
     * and the header, and shows no toast.
     */
    private void queryFilterRecords(int targetPageIndex, String deviceMac) {
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryFilterUsedRecords(targetPageIndex, deviceMac)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query3201FilterUsedRecords>>(((BaseActivity) getActivity()), false) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        mSrl3201FilterRecord.finishRefresh();
                        mSrl3201FilterRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3201FilterUsedRecords> dataResponse) {
                        Logger.logObject("Device3201FilterFragment", dataResponse);
                        mSrl3201FilterRecord.finishRefresh();
                        mSrl3201FilterRecord.finishLoadMore();
                        // A nonzero code or a null result returns after the indicators are
                        // finished, with the list, header and page left as they were.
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

                        List<Query3201FilterUsedRecords.UsedRecords> recordBeans = dataResponse.getResult().getRecordsList();
                        // The empty toast is shown only for page 1, which has just cleared the
                        // list.
                        if (isEmpty(recordBeans)) {
                            if (isFirstPage) {
                                getUiDelegate().showToast(getString(R.string.filter_used_records_empty));
                            }
                        } else {
                            // The header is built by WeekUtils.formatUsedTime from the service
                            // time of the latest non-empty page.
                            int serverTime = dataResponse.getResult().getServiceTime();
                            mTvUsedTimeFilterRecord.setText(WeekUtils.formatUsedTime(getContext(), serverTime));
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
            // A missing key gives an empty string; with no arguments mDeviceMac stays null and the
            // request below goes out anyway.
            mDeviceMac = bundle.getString(BOUND_PARAMS_MAC_KEY_3201_FILTER, "");
        }
        queryFilterRecords(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        mRv3201FilterRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device3201FilterRecordsAdapter();
        mRv3201FilterRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        mSrl3201FilterRecord.setOnRefreshListener(this::refreshRecords);
        mSrl3201FilterRecord.setOnLoadMoreListener(this::loadMoreRecords);
    }
}
