/*
 * Loads and shows a paged list of records for one device, chosen by an address and a record-kind
 * string passed in the fragment arguments. initData restores both values, then calls the
 * dispatcher. The refresh and load-more listeners call that same dispatcher, and it picks one of
 * four request methods by kind. Every request method shares the same paging logic over mCurPage
 * and mDataList. A first page clears the list, a non-empty page is appended and advances the page
 * counter, and the adapter is then told to redraw. Success and business-error callbacks both stop
 * the refresh and load-more indicators.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.base.BaseVo;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8681CommonRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8681CommonRecordAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8681CommonRecordFragment extends BaseFragment<FragmentDevice8681CommonRecordBinding> {


    /**
     * Argument keys written by newFragment; the saved-state bundle uses the separate literal keys
     * "mBtAddress" and "mRecordType" instead.
     */
    private static final String ARG_MAC_8681_PUMP_RECORD = "ARG_MAC_8681_PUMP_RECORD";
    private static final String ARG_8681_RECORD_TYPE = "ARG_8681_RECORD_TYPE";

    /**
     * Sent with every query request to select the device whose records are listed.
     */
    private String mBtAddress;
    /**
     * Chooses the query in queryRecordsByDay, and queryBlbyOutletRecords copies it onto each
     * returned bean.
     */
    private String mRecordType;
    /**
     * Created in initView and notified after each successful page so the list redraws from
     * mDataList.
     */
    private Wp8681CommonRecordAdapter mWp8681WorkRecordAdapter;

    //当前页
    private int mCurPage = 1;

    //数据集合
    private final List<BaseVo> mDataList = new ArrayList<>();


    @Override
    public FragmentDevice8681CommonRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attach-to-parent, as fragment views are attached to the container by
        // the framework rather than by inflate.
        return FragmentDevice8681CommonRecordBinding.inflate(inflater, container, false);
    }

    /**
     * Stores address and kind in the arguments bundle so they are restored when the fragment is
     * recreated; recordType must not be null, because switching on a null String throws a
     * NullPointerException.
     */
    public static Device8681CommonRecordFragment newFragment(String btAddress, String recordType) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8681_PUMP_RECORD, btAddress);
        args.putString(ARG_8681_RECORD_TYPE, recordType);
        Device8681CommonRecordFragment fragment = new Device8681CommonRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read only on a fresh start. After recreation the saved values are used,
        // and a missing key gives the empty string, which matches no case in the dispatcher and so
        // sends no request.
        if (savedInstanceState == null) {
            mBtAddress = getArguments().getString(ARG_MAC_8681_PUMP_RECORD);
            mRecordType = getArguments().getString(ARG_8681_RECORD_TYPE);
        } else {
            mBtAddress = savedInstanceState.getString("mBtAddress", "");
            mRecordType = savedInstanceState.getString("mRecordType", "");
        }
        // mCurPage is not saved, so a recreated fragment always starts again from page 1.
        queryRecordsByDay();
    }

    @Override
    public void initView() {
        binding.rv8681WaterPumpRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp8681WorkRecordAdapter = new Wp8681CommonRecordAdapter();
        binding.rv8681WaterPumpRecord.setAdapter(mWp8681WorkRecordAdapter);

        // The adapter is given mDataList, the same list that every onSuccess below clears and
        // appends to.
        mWp8681WorkRecordAdapter.setData(mDataList);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves only address and kind under the keys initData reads back; the page counter and
        // loaded records are not saved.
        outState.putString("mBtAddress", mBtAddress);
        outState.putString("mRecordType", mRecordType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srl8681WaterPumpRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the next successful response clear the list before adding,
            // which replaces rather than extends the shown records.
            mCurPage = 1;
            queryRecordsByDay();
        });
        binding.srl8681WaterPumpRecord.setOnLoadMoreListener(refreshLayout -> {
            // mCurPage is left as is: after each non-empty page it already points at the next page
            // to fetch.
            queryRecordsByDay();
        });
    }

    //按记录类型查询记录
    private void queryRecordsByDay() {
        // Six kinds go to the outlet query with a channel type: PUMP 0, PUMP_C 1, LIGHT 2, PUMP_S
        // 3, HEAT 4 and LIGHT_24 5. For example "RECORD_TYPE_8681_3_LIGHT_24" requests type 5.
        // Feed, change-water and short-feed have their own requests, and any other string sends
        // nothing.
        switch (mRecordType) {
            case "RECORD_TYPE_8681_0_FEED":
                queryBlbyFeedRecords();
                break;
            case "RECORD_TYPE_8681_1_PUMP":
                queryBlbyOutletRecords(0);
                break;
            case "RECORD_TYPE_8681_2_PUMP_C":
                queryBlbyOutletRecords(1);
                break;
            case "RECORD_TYPE_8681_7_CHANGE_WATER":
                queryBlbyChangeWaterRecords();
                break;
            case "RECORD_TYPE_8681_3_LIGHT":
                queryBlbyOutletRecords(2);
                break;
            case "RECORD_TYPE_8681_3_LIGHT_24":
                queryBlbyOutletRecords(5);
                break;
            case "RECORD_TYPE_8681_6_SHORT_FEED":
                queryBlbyMaterialsShortageRecords();
                break;
            case "RECORD_TYPE_8681_9_PUMP_S":
                queryBlbyOutletRecords(3);
                break;
            case "RECORD_TYPE_8681_10_HEAT":
                queryBlbyOutletRecords(4);
                break;
            default:
                break;
        }
    }

    //type为插座通道类型
    private void queryBlbyOutletRecords(int type) {
        // The request carries page, address, channel type and a request tag. The io-to-main
        // scheduler lets onSuccess touch views, and bindUntilEvent disposes the subscription when
        // the fragment is destroyed.
        RetrofitClient.getApiService().queryOutletRecords(mCurPage, mBtAddress, type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        // Both indicators are finished because the callback cannot tell whether a
                        // refresh or a load-more started this request.
                        binding.srl8681WaterPumpRecord.finishRefresh();
                        binding.srl8681WaterPumpRecord.finishLoadMore();
                        // A nonzero retCode or a null result leaves the list and page unchanged;
                        // only the indicators are stopped.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Evaluated before mCurPage is incremented below, so only a response
                            // to a page-1 request clears the list.
                            boolean refresh = mCurPage == 1;
                            if (refresh) {
                                mDataList.clear();
                            }

                            List<Query8681CommonRecordsBean> recordBeanList = response.getResult().getRecordBeanList();
                            // An empty page does not advance mCurPage, so the next load-more asks
                            // for the same page again. The empty-list toast appears only for a
                            // first page while the fragment is visible.
                            if (isEmpty(recordBeanList)) {
                                if (refresh && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // Example: page 1 returns records, mCurPage becomes 2, and the
                                // next load-more requests page 2.
                                mCurPage++;
                                for (Query8681CommonRecordsBean recordBean : recordBeanList) {
                                    // Each bean is stamped with the kind and channel type it was
                                    // fetched for, as the response itself does not set them here.
                                    recordBean.setRecordType(mRecordType);
                                    recordBean.setType(type);
                                    mDataList.add(recordBean);
                                }
                            }
                            // A full-list notify covers both the cleared-and-refilled and the
                            // appended cases.
                            mWp8681WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String msg) {
                        // The base observer handles the error first; the indicators are then
                        // stopped so the layout does not stay in its loading state.
                        super.onBusinessError(retCode, msg);
                        binding.srl8681WaterPumpRecord.finishRefresh();
                        binding.srl8681WaterPumpRecord.finishLoadMore();
                    }
                });
    }

    /**
     * Feed records use the same paging as the outlet query but send no channel type.
     */
    private void queryBlbyFeedRecords() {
        RetrofitClient.getApiService().queryBlbyFeedRecords(mCurPage, mBtAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        binding.srl8681WaterPumpRecord.finishRefresh();
                        binding.srl8681WaterPumpRecord.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean refresh = mCurPage == 1;
                            if (refresh) {
                                mDataList.clear();
                            }

                            List<Query8681CommonRecordsBean> recordBeanList = response.getResult().getRecordBeanList();
                            if (isEmpty(recordBeanList)) {
                                if (refresh && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean recordBean : recordBeanList) {
                                    // The fixed kind string equals the dispatcher case that routes
                                    // here, so it matches mRecordType.
                                    recordBean.setRecordType("RECORD_TYPE_8681_0_FEED");
                                    mDataList.add(recordBean);
                                }
                            }
                            mWp8681WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String msg) {
                        // Stops both indicators after the base observer has handled the error, as
                        // in the outlet query.
                        super.onBusinessError(retCode, msg);
                        binding.srl8681WaterPumpRecord.finishRefresh();
                        binding.srl8681WaterPumpRecord.finishLoadMore();
                    }
                });
    }

    /**
     * Change-water records use the same paging logic, with no channel type in the request.
     */
    private void queryBlbyChangeWaterRecords() {
        RetrofitClient.getApiService().queryBlbyChangeWaterRecords(mCurPage, mBtAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        binding.srl8681WaterPumpRecord.finishRefresh();
                        binding.srl8681WaterPumpRecord.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean refresh = mCurPage == 1;
                            if (refresh) {
                                mDataList.clear();
                            }

                            List<Query8681CommonRecordsBean> recordBeanList = response.getResult().getRecordBeanList();
                            if (isEmpty(recordBeanList)) {
                                if (refresh && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean recordBean : recordBeanList) {
                                    // The stamped kind equals the dispatcher case that calls this
                                    // method.
                                    recordBean.setRecordType("RECORD_TYPE_8681_7_CHANGE_WATER");
                                    mDataList.add(recordBean);
                                }
                            }
                            mWp8681WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String msg) {
                        super.onBusinessError(retCode, msg);
                        binding.srl8681WaterPumpRecord.finishRefresh();
                        binding.srl8681WaterPumpRecord.finishLoadMore();
                    }
                });
    }

    /**
     * Short-feed records use the same paging logic, requested by page, address and tag only.
     */
    private void queryBlbyMaterialsShortageRecords() {
        RetrofitClient.getApiService().queryBlbyMaterialsShortageRecords(mCurPage, mBtAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        binding.srl8681WaterPumpRecord.finishRefresh();
                        binding.srl8681WaterPumpRecord.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean refresh = mCurPage == 1;
                            if (refresh) {
                                mDataList.clear();
                            }

                            List<Query8681CommonRecordsBean> recordBeanList = response.getResult().getRecordBeanList();
                            if (isEmpty(recordBeanList)) {
                                if (refresh && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean recordBean : recordBeanList) {
                                    // The stamped kind equals the dispatcher case that routes
                                    // short-feed requests here.
                                    recordBean.setRecordType("RECORD_TYPE_8681_6_SHORT_FEED");
                                    mDataList.add(recordBean);
                                }
                            }
                            mWp8681WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String msg) {
                        // Like the other queries, the indicators are finished after the base error
                        // handling.
                        super.onBusinessError(retCode, msg);
                        binding.srl8681WaterPumpRecord.finishRefresh();
                        binding.srl8681WaterPumpRecord.finishLoadMore();
                    }
                });
    }
}
