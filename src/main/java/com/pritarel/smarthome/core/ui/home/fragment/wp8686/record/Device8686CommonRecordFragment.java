/*
 * Shows a paged list of records for one device, where the record-type string given at creation
 * decides which of three server queries feeds the list. The address, record type and optional
 * string array are read in initData and kept across recreation through onSaveInstanceState, then
 * the first page is requested. Pull-to-refresh resets the page counter to 1, while load-more
 * reuses the current counter. Each successful response clears the shared list on page 1, appends
 * items tagged with the record type, advances the counter only when items arrived, and notifies
 * the adapter, which holds that same list from initView.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice8686CommonRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8686CommonRecordAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 8686设备通用记录列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8686CommonRecordFragment extends BaseFragment<FragmentDevice8686CommonRecordBinding> {

    /**
     * Bundle keys for the factory arguments only; the saved-state bundle uses its own literal
     * keys, written in onSaveInstanceState and read back in initData.
     */
    private static final String ARG_MAC_8686_PUMP_RECORD = "ARG_MAC_8686_PUMP_RECORD";

    private static final String ARG_8686_RECORD_TYPE = "ARG_8686_RECORD_TYPE";

    private static final String ARG_8686_OXY_FILTER_INFO = "ARG_8686_OXY_FILTER_INFO";

    /**
     * Device address sent with every query.
     */
    private String mBtAddress;

    /**
     * Chooses the branch in queryRecordsByDay and is stamped onto the records; a value matching
     * none of the case strings means no request is made.
     */
    private String mRecordType;

    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and incremented only after
     * a non-empty page. If page 1 returns 3 items it becomes 2, so load-more asks for page 2; an
     * empty page leaves it unchanged, so the same page is asked for again.
     */
    private int mCurPage = 1;

    private Wp8686CommonRecordAdapter mWp8686WorkRecordAdapter;

    /**
     * The adapter is given this same instance in initView, so the handlers change it in place and
     * then call notifyDataSetChanged; being final, the reference the adapter holds stays valid.
     */
    private final List<BaseVo> mDataList = new ArrayList<>();

    /**
     * Comes only from the three-argument factory and is null otherwise; only indexes 1 and 3 are
     * read, as icon overrides in queryBlblOutletRecords.
     */
    private String[] oxyAndFilterInfo;

    public Device8686CommonRecordFragment() {
    }

    /**
     * Leaves the array argument absent, so oxyAndFilterInfo stays null and no icon is replaced.
     */
    public static Device8686CommonRecordFragment newFragment(String btAddress, String recordType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8686_PUMP_RECORD, btAddress);
        bundle.putString(ARG_8686_RECORD_TYPE, recordType);
        Device8686CommonRecordFragment fragment = new Device8686CommonRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument factory, plus the array that enables icon overrides for the pump
     * and filter record types.
     */
    public static Device8686CommonRecordFragment newFragment(String btAddress, String recordType, String[] oxyAndFilterInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8686_PUMP_RECORD, btAddress);
        bundle.putString(ARG_8686_RECORD_TYPE, recordType);
        bundle.putStringArray(ARG_8686_OXY_FILTER_INFO, oxyAndFilterInfo);
        Device8686CommonRecordFragment fragment = new Device8686CommonRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice8686CommonRecordBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8686CommonRecordBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the factory arguments. After recreation the values come from the
        // saved state, with "" as the default for missing strings; an empty record type matches no
        // case, so nothing loads.
        if (savedInstanceState == null) {
            mBtAddress = getArguments().getString(ARG_MAC_8686_PUMP_RECORD);
            mRecordType = getArguments().getString(ARG_8686_RECORD_TYPE);
            oxyAndFilterInfo = getArguments().getStringArray(ARG_8686_OXY_FILTER_INFO);
        } else {
            mBtAddress = savedInstanceState.getString("mBtAddress", "");
            mRecordType = savedInstanceState.getString("mRecordType", "");
            oxyAndFilterInfo = savedInstanceState.getStringArray("oxyAndFilterInfo");
        }

        // The first page is fetched right away; mCurPage is 1 from its initializer, including
        // after recreation, since it is not saved.
        queryRecordsByDay();
    }

    @Override
    public void initView() {
        // The response handlers call notifyDataSetChanged on the adapter, so it must exist before
        // any query result is delivered.
        binding.rv8686WaterPumpRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp8686WorkRecordAdapter = new Wp8686CommonRecordAdapter();
        binding.rv8686WaterPumpRecord.setAdapter(mWp8686WorkRecordAdapter);
        mWp8686WorkRecordAdapter.setData(mDataList);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys must match those read in initData; the array may be null.
        outState.putString("mBtAddress", mBtAddress);
        outState.putString("mRecordType", mRecordType);
        outState.putStringArray("oxyAndFilterInfo",oxyAndFilterInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // Resetting to page 1 makes the success handler clear the old rows before adding the new
        // ones.
        binding.srl8686WaterPumpRecord.setOnRefreshListener(refreshLayout -> {
            this.mCurPage = 1;
            queryRecordsByDay();
        });
        // Load-more keeps mCurPage, which already points past the last non-empty page.
        binding.srl8686WaterPumpRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay());
    }

    /**
     * 按记录类型查询对应日志
     */
    private void queryRecordsByDay() {
        // Example: "RECORD_TYPE_8686_5_FILTER" leads to queryBlblOutletRecords(1), and
        // "RECORD_TYPE_8686_7_LIGHT" leads to queryBlblOutletRecords(4).
        switch (mRecordType) {
            //喂食日志
            case "RECORD_TYPE_8686_2_FEED_LEFT":
            case "RECORD_TYPE_8686_3_FEED_RIGHT":
                // Both feed types share one branch: the left type passes 0 and the right passes 1.
                // The type string is passed through so the items are tagged with it.
                queryBlblFeedRecords(mRecordType.equals("RECORD_TYPE_8686_2_FEED_LEFT") ? 0 : 1, mRecordType);
                break;
            //更换循环水泵日志
            case "RECORD_TYPE_8686_4_PUMP_C":
                queryBlblOutletRecords(0);
                break;
            //更换滤芯
            case "RECORD_TYPE_8686_5_FILTER":
                queryBlblOutletRecords(1);
                break;
            //更换杀菌灯
            case "RECORD_TYPE_8686_6_GERMICIDAL_LAMP":
                queryBlblOutletRecords(2);
                break;
            //风扇
            case "RECORD_TYPE_8686_8_FAN":
                queryBlblOutletRecords(3);
                break;
            //灯光
            case "RECORD_TYPE_8686_7_LIGHT":
                queryBlblOutletRecords(4);
                break;
            //驱动撤换水日志
            case "RECORD_TYPE_8686_9_CHANGE_WATER":
                queryBlblChangeWaterRecords();
                break;
            default:
                break;
        }

    }

    /**
     * 查询8686驱动撤换水日志
     */
    private void queryBlblChangeWaterRecords() {
        // Asks for page mCurPage. The work runs on the IO scheduler with results on the main
        // thread, and the subscription is bound to the DESTROY event so the handlers stop after
        // the fragment is destroyed.
        RetrofitClient.getApiService().queryBlblChangeWaterRecords(mCurPage, mBtAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        // Both indicators are finished whichever gesture started the request,
                        // because one handler serves refresh and load-more.
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                        // A non-zero retCode or a null result leaves the list and the page counter
                        // untouched.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Page 1 means an initial load or a refresh, so the old rows are
                            // dropped before the new ones are added.
                            boolean isRefreshing = mCurPage == 1;
                            if (isRefreshing) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> recordBeanList = response.getResult().getRecordBeanList();
                            // An empty first page shows a toast only while the fragment is
                            // visible. An empty later page changes nothing and does not advance
                            // the counter.
                            if (isEmpty(recordBeanList)) {
                                if (isRefreshing && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean item : recordBeanList) {
                                    // Every item in this branch gets the change-water type string
                                    // before it is added to the shared list.
                                    item.setRecordType("RECORD_TYPE_8686_9_CHANGE_WATER");
                                    mDataList.add(item);
                                }

                            }
                            // This also runs when the list was only cleared, so a refresh that
                            // returns nothing empties the view.
                            mWp8686WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        // Stops both indicators after the base class has handled the error; the
                        // list and page counter stay unchanged.
                        super.onBusinessError(errorCode, errorMsg);
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                    }
                });
    }

    /**
     * 查询8686喂食日志
     */
    private void queryBlblFeedRecords(int direction, String recordType) {
        // Same paging and list handling as the change-water query, with the direction code added
        // to the request.
        RetrofitClient.getApiService().queryFeedRecordsByType(mCurPage, mBtAddress, direction, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean isRefreshing = mCurPage == 1;
                            if (isRefreshing) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> recordBeanList = response.getResult().getRecordBeanList();
                            if (isEmpty(recordBeanList)) {
                                if (isRefreshing && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean item : recordBeanList) {
                                    // Tags items with the recordType argument; the caller passes
                                    // mRecordType, so the two are equal.
                                    item.setRecordType(recordType);
                                    mDataList.add(item);
                                }

                            }
                            mWp8686WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                    }
                });
    }

    /**
     * 查询8686出水口日志
     */
    private void queryBlblOutletRecords(int direction) {
        // The direction is the numeric code chosen in queryRecordsByDay, 0 to 4, depending on the
        // record type.
        RetrofitClient.getApiService().queryBlblOutletRecords(mCurPage, mBtAddress, direction, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean isRefreshing = mCurPage == 1;
                            if (isRefreshing) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> recordBeanList = response.getResult().getRecordBeanList();
                            if (isEmpty(recordBeanList)) {
                                if (isRefreshing && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean item : recordBeanList) {
                                    item.setRecordType(mRecordType);
                                    //如果是循环水泵，替换icon
                                    if (Objects.equals(mRecordType, "RECORD_TYPE_8686_4_PUMP_C") && oxyAndFilterInfo != null && !TextUtils.isEmpty(oxyAndFilterInfo[1])) {
                                        item.setIcoSelected(oxyAndFilterInfo[1]);
                                    }
                                    //如果是滤芯替换icon
                                    if (Objects.equals(mRecordType, "RECORD_TYPE_8686_5_FILTER") && oxyAndFilterInfo != null && !TextUtils.isEmpty(oxyAndFilterInfo[3])) {
                                        item.setIcoSelected(oxyAndFilterInfo[3]);
                                    }
                                    // The numeric code used in the request is also stored on each
                                    // item as its type.
                                    item.setType(direction);
                                    mDataList.add(item);
                                }

                            }
                            // Refreshes the adapter after the in-place changes to mDataList,
                            // covering both appended and cleared rows.
                            mWp8686WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        // As in the other queries, stops both indicators and leaves the list as it
                        // was.
                        super.onBusinessError(errorCode, errorMsg);
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                    }
                });
    }

}
