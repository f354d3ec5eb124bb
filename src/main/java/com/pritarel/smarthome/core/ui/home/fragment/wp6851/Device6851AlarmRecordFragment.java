/*
 * Shows a paged list of alarm records for one device, identified by the MAC passed in through
 * newFragment. initView hands mDataList to the adapter, initData reads the MAC and requests page
 * 1, and the refresh and load-more listeners call queryRecordsByDay again. The request's success
 * callback updates the shared mDataList and mCurPage, then tells the adapter to redraw. Refresh
 * and load-more share the same request path and differ only in whether mCurPage is first reset to
 * 1.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryAlarmRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6851AlarmRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device6851AlarmRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 6851告警记录
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class Device6851AlarmRecordFragment extends BaseFragment<FragmentDevice6851AlarmRecordBinding> {
    private final static String LOG_DEBUG = "Device6851AlarmRecordFragment";
    private List<QueryAlarmRecordBean.RecordBean> mDataList;

    private Device6851AlarmRecordAdapter mAdapter;

    private String mDeviceMac;
    /**
     * Next page to request: it starts at 1 and goes up by one after each non-empty page, so after
     * pages 1 and 2 have loaded it holds 3.
     */
    private int mCurPage;

    /**
     * 告警记录参数，设备mac
     */
    public final static String DEVICE_6851_ALARM_RECORD_PARAMS_MAC = "DEVICE_6851_ALARM_RECORD_PARAMS_MAC";

    /**
     * Setting the page and creating the list here means they exist before initView passes the list
     * to the adapter.
     */
    public Device6851AlarmRecordFragment() {
        this.mCurPage = 1;
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice6851AlarmRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6851AlarmRecordBinding.inflate(inflater, container, false);
    }

    /**
     * The MAC travels in the arguments Bundle, so the fragment can read it in initData without a
     * constructor parameter.
     */
    public static Device6851AlarmRecordFragment newFragment(String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_6851_ALARM_RECORD_PARAMS_MAC, deviceMac);
        Device6851AlarmRecordFragment fragment = new Device6851AlarmRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The subscription is bound to the DESTROY event, so a reply that arrives after the fragment
     * is destroyed does not reach these callbacks or the binding.
     */
    private void queryRecordsByDay(int page, String deviceMac) {
        RetrofitClient.getApiService().queryAlarmRecordsByDay(page, deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryAlarmRecordBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        // One request can come from either a pull-to-refresh or a load-more, so
                        // both indicators are stopped whatever the outcome.
                        binding.srlRecordInfo.finishRefresh();
                        binding.srlRecordInfo.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryAlarmRecordBean> response) {
                        LogUtils.debug(LOG_DEBUG, "queryRecordsByDay:" + response);
                        binding.srlRecordInfo.finishRefresh();
                        binding.srlRecordInfo.finishLoadMore();
                        // A non-zero code or a null result stops the indicators but leaves the
                        // list and page counter as they were.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean isFirstPage = page == 1;
                            if (isFirstPage) {
                                // Page 1 replaces the list, whether it comes from the first load
                                // or a pull-to-refresh; later pages are appended.
                                mDataList.clear();
                            }

                            List<QueryAlarmRecordBean.RecordBean> recordBeanList = response.getResult().getRecordBeanList();
                            if (BaseFragment.isEmpty(recordBeanList)) {
                                // An empty later page only means there is nothing more to load, so
                                // the toast appears only when page 1 itself is empty.
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(Device6851AlarmRecordFragment.this.getString(R.string.alarm_records_empty));
                                }
                            } else {
                                // The counter does not advance on an empty page, so the next
                                // load-more asks for the same page again.
                                mCurPage++;
                                mDataList.addAll(recordBeanList);
                            }
                            // mAdapter must already exist here, because initView creates it and
                            // this line dereferences it.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A Bundle that lacks the key gives an empty string, but with no Bundle at all
            // mDeviceMac stays null and the request is sent with null.
            mDeviceMac = getArguments().getString(DEVICE_6851_ALARM_RECORD_PARAMS_MAC, "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rvRecordInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device6851AlarmRecordAdapter();
        binding.rvRecordInfo.setAdapter(mAdapter);
        // The adapter is given mDataList itself, and the success callback changes that list in
        // place before calling notifyDataSetChanged.
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srlRecordInfo.setOnRefreshListener(refreshLayout -> {
            // The counter is reset before the request, so a refresh after pages 1–2 have loaded
            // asks for page 1, which clears the list and leaves the counter at 2.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });

        binding.srlRecordInfo.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests whatever mCurPage currently holds, and the success callback
            // advances it.
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
    }
}
