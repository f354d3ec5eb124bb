/*
 * Shows a paged list of one category of device records for a Bluetooth address. The record type
 * string given at creation picks one of four server queries: a shared outlet query with a numeric
 * type code, or a dedicated feed, shortage or water-change query. Every reply lands in mDataList,
 * the list handed to the adapter. A reply for page 1 replaces the rows and later pages append to
 * them. mCurPage advances only when a page brings records. Pull-to-refresh resets it to 1 and
 * load-more requests whatever page it currently names.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683cCommonRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8681CommonRecordAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

public class Device8683cCommonRecordFragment extends BaseFragment<FragmentDevice8683cCommonRecordBinding> {
    /**
     * Argument keys used by newFragment and initData; the saved-state bundle uses its own keys,
     * "mBtAddress" and "mRecordType".
     */
    private static final String ARG_MAC_8681_PUMP_RECORD = "ARG_MAC_8681_PUMP_RECORD";
    private static final String ARG_8681_RECORD_TYPE = "ARG_8681_RECORD_TYPE";

    /**
     * Sent as the address parameter of every query below.
     */
    private String mBtAddress;
    /**
     * Selects the query in queryRecordsByDay and must be non-null there, because switching on a
     * null String throws NullPointerException.
     */
    private String mRecordType;

    //分页查询数据
    private int mCurPage = 1;
    /**
     * Handed to the adapter in initView; the query callbacks clear or append to this list in place
     * and then call notifyDataSetChanged.
     */
    private final List<BaseVo> mDataList = new ArrayList<>();
    private Wp8681CommonRecordAdapter mWp8681WorkRecordAdapter;

    @Override
    public FragmentDevice8683cCommonRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8683cCommonRecordBinding.inflate(inflater, container, false);
    }

    /**
     * Both values travel in the arguments Bundle so initData can read them back on first creation.
     */
    public static Device8683cCommonRecordFragment newFragment(String BTaddress, String recordType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8681_PUMP_RECORD, BTaddress);
        bundle.putString(ARG_8681_RECORD_TYPE, recordType);

        Device8683cCommonRecordFragment fragment = new Device8683cCommonRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On first creation the values come from the arguments; after a restore they come from the
        // keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            mBtAddress = getArguments().getString(ARG_MAC_8681_PUMP_RECORD);
            mRecordType = getArguments().getString(ARG_8681_RECORD_TYPE);
        } else {
            mBtAddress = savedInstanceState.getString("mBtAddress", "");
            mRecordType = savedInstanceState.getString("mRecordType", "");
        }

        // The first load runs with mCurPage still at 1, so its reply replaces any rows.
        queryRecordsByDay();
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightStatusBar(activity);

        binding.rv8681WaterPumpRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp8681WorkRecordAdapter = new Wp8681CommonRecordAdapter();
        binding.rv8681WaterPumpRecord.setAdapter(mWp8681WorkRecordAdapter);
        // The adapter is given mDataList, which the query callbacks fill later.
        mWp8681WorkRecordAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon reuses onBack, so it behaves like the back key handling enabled by
        // monitorBackKey.
        rxClickById(R.id.iv_8683c_common_record_back).subscribe(unit -> onBack());

        binding.srl8683cCommonRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 before querying makes the reply clear the old rows instead of
            // appending.
            mCurPage = 1;
            queryRecordsByDay();
        });
        // No page change is needed here because mCurPage already names the next unloaded page
        // after each non-empty reply.
        binding.srl8683cCommonRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay());
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Restores the light status bar before the fragment is removed with its animation.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in initData.
        outState.putString("mBtAddress", mBtAddress);
        outState.putString("mRecordType", mRecordType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Maps the record type to a request for page mCurPage. Six types share queryBlbyOutletRecords
     * with codes 0 to 5 (pump 0, pump C 1, light 2, pump S 3, heat 4, light 24 5). Feed, feed
     * shortage and water change use their own queries. For any other string nothing is requested,
     * so no callback stops the refresh or load-more indicator.
     */
    private void queryRecordsByDay() {
        switch (mRecordType) {
            case "RECORD_TYPE_8681_2_PUMP_C":
                queryBlbyOutletRecords(1);
                break;
            case "RECORD_TYPE_8681_1_PUMP":
                queryBlbyOutletRecords(0);
                break;
            case "RECORD_TYPE_8681_3_LIGHT":
                queryBlbyOutletRecords(2);
                break;
            case "RECORD_TYPE_8681_3_LIGHT_24":
                queryBlbyOutletRecords(5);
                break;
            case "RECORD_TYPE_8681_0_FEED":
                queryBlbsCFeedRecords();
                break;
            case "RECORD_TYPE_8681_6_SHORT_FEED":
                queryBlbyMaterialsShortageRecords();
                break;
            case "RECORD_TYPE_8681_7_CHANGE_WATER":
                queryBlbyChangeWaterRecords();
                break;
            case "RECORD_TYPE_8681_10_HEAT":
                queryBlbyOutletRecords(4);
                break;
            case "RECORD_TYPE_8681_9_PUMP_S":
                queryBlbyOutletRecords(3);
                break;
        }
    }

    //询喂食机喂食记录
    private void queryBlbsCFeedRecords() {
        // The request carries page, address and request tag. It is bound to the fragment's DESTROY
        // event, so the subscription ends when the fragment is destroyed.
        RetrofitClient.getApiService().queryBlbsCFeedRecords(mCurPage, mBtAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        // Stops both indicators because the code does not track whether the
                        // request came from refresh or load-more.
                        super.onBusinessError(retCode, retMsg);
                        binding.srl8683cCommonRecord.finishRefresh();
                        binding.srl8683cCommonRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> queryRecordsBaseBean) {
                        // Both indicators stop on every reply, even one without a result.
                        // Business errors stop them in onBusinessError.
                        binding.srl8683cCommonRecord.finishRefresh();
                        binding.srl8683cCommonRecord.finishLoadMore();
                        // A reply with a nonzero retCode or no result leaves the list and mCurPage
                        // untouched; only the indicators were stopped.
                        if (queryRecordsBaseBean.getRetCode() == 0 && queryRecordsBaseBean.getResult() != null) {
                            // Read before mCurPage is incremented below. For example, a refresh
                            // sets mCurPage to 1, so clean is true and the old rows are dropped
                            // even if the new page is empty.
                            boolean clean = mCurPage == 1;
                            if (clean) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> recordBeanList = queryRecordsBaseBean.getResult().getRecordBeanList();
                            // On an empty page mCurPage is not advanced, so the next load-more
                            // asks for the same page again. The toast appears only for an empty
                            // first page while the fragment is visible.
                            if (isEmpty(recordBeanList)) {
                                if (clean && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // Advances only after a non-empty page. Two full pages from page 1
                                // leave mCurPage at 3, which the next load-more requests.
                                mCurPage++;
                                for (Query8681CommonRecordsBean recordsBean : recordBeanList) {
                                    // Each bean is tagged with the same type string that routed
                                    // the request here.
                                    recordsBean.setRecordType("RECORD_TYPE_8681_0_FEED");
                                    mDataList.add(recordsBean);
                                }
                            }
                            // Runs for an empty first page too, so the cleared list is redrawn.
                            mWp8681WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //工作记录
    private void queryBlbyOutletRecords(int type) {
        // Same flow as the feed query, plus the numeric type code chosen in queryRecordsByDay.
        RetrofitClient.getApiService().queryOutletRecords(mCurPage, mBtAddress, type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        // Calls the base handling first, then stops both indicators.
                        super.onBusinessError(retCode, retMsg);
                        binding.srl8683cCommonRecord.finishRefresh();
                        binding.srl8683cCommonRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> queryRecordsBaseBean) {
                        binding.srl8683cCommonRecord.finishRefresh();
                        binding.srl8683cCommonRecord.finishLoadMore();
                        // Non-success replies change nothing beyond the indicators already
                        // stopped.
                        if (queryRecordsBaseBean.getRetCode() == 0 && queryRecordsBaseBean.getResult() != null) {
                            // True only for the first page of a load or refresh, and captured
                            // before the increment.
                            boolean clean = mCurPage == 1;
                            if (clean) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> recordBeanList = queryRecordsBaseBean.getResult().getRecordBeanList();
                            // An empty page keeps mCurPage unchanged; the toast shows only for an
                            // empty first page while visible.
                            if (isEmpty(recordBeanList)) {
                                if (clean && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean recordsBean : recordBeanList) {
                                    // Six record types share this endpoint, so each bean keeps
                                    // both the record type string and the numeric code it was
                                    // queried with.
                                    recordsBean.setRecordType(mRecordType);
                                    recordsBean.setType(type);
                                    mDataList.add(recordsBean);
                                }
                            }
                            // Redraws after both replace and append, including a cleared empty
                            // first page.
                            mWp8681WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //查询换水记录
    private void queryBlbyChangeWaterRecords() {
        // Water-change records follow the same page, replace and append rules as the feed query.
        RetrofitClient.getApiService().queryBlbsChangeWaterRecords(mCurPage, mBtAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        // Stops both indicators after the base error handling.
                        super.onBusinessError(retCode, retMsg);
                        binding.srl8683cCommonRecord.finishRefresh();
                        binding.srl8683cCommonRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> queryRecordsBaseBean) {
                        binding.srl8683cCommonRecord.finishRefresh();
                        binding.srl8683cCommonRecord.finishLoadMore();
                        if (queryRecordsBaseBean.getRetCode() == 0 && queryRecordsBaseBean.getResult() != null) {
                            // Page 1 replaces the rows; later pages append.
                            boolean clean = mCurPage == 1;
                            if (clean) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> recordBeanList = queryRecordsBaseBean.getResult().getRecordBeanList();
                            // An empty page leaves mCurPage as it is, so load-more repeats that
                            // page.
                            if (isEmpty(recordBeanList)) {
                                if (clean && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean recordsBean : recordBeanList) {
                                    // Tagged with the water-change type string that routed the
                                    // request here.
                                    recordsBean.setRecordType("RECORD_TYPE_8681_7_CHANGE_WATER");
                                    mDataList.add(recordsBean);
                                }
                            }
                            mWp8681WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //缺粮记录
    private void queryBlbyMaterialsShortageRecords() {
        // Feed-shortage records follow the same paging flow as the other dedicated queries.
        RetrofitClient.getApiService().queryBlbyMaterialsShortageRecords(mCurPage, mBtAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        // Stops both indicators after the base error handling.
                        super.onBusinessError(retCode, retMsg);
                        binding.srl8683cCommonRecord.finishRefresh();
                        binding.srl8683cCommonRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> queryRecordsBaseBean) {
                        binding.srl8683cCommonRecord.finishRefresh();
                        binding.srl8683cCommonRecord.finishLoadMore();
                        if (queryRecordsBaseBean.getRetCode() == 0 && queryRecordsBaseBean.getResult() != null) {
                            // Page 1 replaces the rows; later pages append.
                            boolean clean = mCurPage == 1;
                            if (clean) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> recordBeanList = queryRecordsBaseBean.getResult().getRecordBeanList();
                            // An empty page leaves mCurPage as it is; the toast shows only for an
                            // empty first page while visible.
                            if (isEmpty(recordBeanList)) {
                                if (clean && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean recordsBean : recordBeanList) {
                                    // Tagged with the shortage type string that routed the request
                                    // here.
                                    recordsBean.setRecordType("RECORD_TYPE_8681_6_SHORT_FEED");
                                    mDataList.add(recordsBean);
                                }
                            }
                            // Redraws the list after the replace or append.
                            mWp8681WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
