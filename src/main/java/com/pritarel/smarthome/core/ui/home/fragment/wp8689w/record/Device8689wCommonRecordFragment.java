/*
 * Shows a paged list of one kind of device record, fetched from the server by Bluetooth address.
 * The factory methods store the address, the record type and an optional icon array as arguments,
 * and initData reads them back (from saved state after recreation) and requests the first page.
 * queryRecordsByDay maps the record type to one of three request methods. Each method's response
 * handler fills the shared mDataList using mCurPage: it clears the list on page 1, appends and
 * tags the records, moves to the next page and refreshes the adapter that initView attached to the
 * list.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pritarel.smarthome.core.databinding.FragmentDevice8686CommonRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8686CommonRecordAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8689wCommonRecordFragment extends BaseFragment<FragmentDevice8686CommonRecordBinding> {
    /**
     * Argument keys written by both newFragment overloads and read in initData; saved instance
     * state uses its own literal keys instead.
     */
    private final static String ARG_MAC_8686_PUMP_RECORD = "ARG_MAC_8686_PUMP_RECORD";
    private final static String ARG_8686_RECORD_TYPE = "ARG_8686_RECORD_TYPE";
    private final static String ARG_8686_OXY_FILTER_INFO = "ARG_8686_OXY_FILTER_INFO";

    /**
     * Bluetooth address passed as an argument to every record request.
     */
    private String mBtAddress;
    /**
     * Chooses the request in queryRecordsByDay and is stamped onto the fetched records; it must be
     * non-null, because a Java switch on a null String throws NullPointerException.
     */
    private String mRecordType;
    /**
     * Optional icon values; only index 1 (pump C) and index 3 (filter) are read, so a non-null
     * array for those types needs at least four entries. It is null when the fragment comes from
     * the two-argument factory, since Bundle.getStringArray returns null for an absent key.
     */
    private String[] oxyAndFilterInfo;
    /**
     * One-based page to request next. Refresh resets it to 1, and it only grows when a page
     * returns records, so an empty page leaves it unchanged and the next load-more asks for that
     * same page again.
     */
    private int mCurPage = 1;

    /**
     * 数据源
     */
    private final List<BaseVo> mDataList = new ArrayList<>();

    /**
     * 记录列表适配器
     */
    private Wp8686CommonRecordAdapter mWp8686WorkRecordAdapter;

    /**
     * 获取记录 fragment 对象
     *
     * @param macAddress 蓝牙mac地址
     * @param recordType 不同的记录类型
     * @return 添加bundle参数的fragment对象
     */
    public static Device8689wCommonRecordFragment newFragment(String macAddress, String recordType) {
        // No icon array is stored here, so pump and filter records keep whatever icon the server
        // sent.
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8686_PUMP_RECORD, macAddress);
        bundle.putString(ARG_8686_RECORD_TYPE, recordType);
        Device8689wCommonRecordFragment fragment = new Device8689wCommonRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice8686CommonRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8686CommonRecordBinding.inflate(inflater, container, false);
    }

    /**
     * 获取 过滤记录 或 制氧记录 fragment 对象
     *
     * @param macAddress        蓝牙mac地址
     * @param recordType        不同的记录类型
     * @param oxyAndFilterInfo  String[]
     *                          1  制氧图标
     *                          3  过滤图标
     * @return 添加bundle参数的fragment对象
     */
    public static Device8689wCommonRecordFragment newFragment(String macAddress, String recordType, String[] oxyAndFilterInfo) {
        // Also stores the icon array, whose entries at index 1 and 3 later override the icons on
        // pump C and filter records.
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8686_PUMP_RECORD, macAddress);
        bundle.putString(ARG_8686_RECORD_TYPE, recordType);
        bundle.putStringArray(ARG_8686_OXY_FILTER_INFO, oxyAndFilterInfo);
        Device8689wCommonRecordFragment fragment = new Device8689wCommonRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first creation reads the factory arguments, and getArguments() is dereferenced
        // directly, so the fragment must be built through newFragment. After recreation the values
        // come from the bundle that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            mBtAddress = getArguments().getString(ARG_MAC_8686_PUMP_RECORD);
            mRecordType = getArguments().getString(ARG_8686_RECORD_TYPE);
            oxyAndFilterInfo = getArguments().getStringArray(ARG_8686_OXY_FILTER_INFO);
        } else {
            // Defaults to empty strings; an empty record type matches no case in
            // queryRecordsByDay, so no request is sent.
            mBtAddress = savedInstanceState.getString("mBtAddress", "");
            mRecordType = savedInstanceState.getString("mRecordType", "");
            oxyAndFilterInfo = savedInstanceState.getStringArray("oxyAndFilterInfo");
        }
        // mCurPage is not saved, so it starts at 1 here and this call loads the first page even
        // after recreation.
        queryRecordsByDay();
    }

    @Override
    public void initView() {
        binding.rv8686WaterPumpRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp8686WorkRecordAdapter = new Wp8686CommonRecordAdapter();
        binding.rv8686WaterPumpRecord.setAdapter(mWp8686WorkRecordAdapter);
        // Responses change mDataList in place and then call notifyDataSetChanged on this adapter,
        // so the adapter is handed that same list.
        mWp8686WorkRecordAdapter.setData(mDataList);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the ones read in initData's savedInstanceState branch.
        outState.putString("mBtAddress", mBtAddress);
        outState.putString("mRecordType", mRecordType);
        outState.putStringArray("oxyAndFilterInfo", oxyAndFilterInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srl8686WaterPumpRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the response handler clear the old records before adding
            // the fresh ones.
            mCurPage = 1;
            Device8689wCommonRecordFragment.this.queryRecordsByDay();
        });

        // Load-more requests the current mCurPage unchanged; the response handler moves the page
        // forward.
        binding.srl8686WaterPumpRecord.setOnLoadMoreListener(refreshLayout -> Device8689wCommonRecordFragment.this.queryRecordsByDay());
    }

    /**
     * 根据 mRecordType 每种记录类型 分别去请求列表
     */
    private void queryRecordsByDay() {
        // Mapping: change water uses its own endpoint, light uses outlet type 4, feed left uses
        // feed type 0, pump C uses outlet type 0 and filter uses outlet type 1; any other type
        // sends nothing.
        switch (mRecordType) {
            case "RECORD_TYPE_8686_9_CHANGE_WATER":
                queryBlbjChangeWaterRecords();
                break;
            case "RECORD_TYPE_8686_7_LIGHT":
                queryBlbjOutletRecords(4);
                break;
            case "RECORD_TYPE_8686_2_FEED_LEFT":
                queryBlbjFeedRecords(0, mRecordType);
                break;
            case "RECORD_TYPE_8686_4_PUMP_C":
                queryBlbjOutletRecords(0);
                break;
            case "RECORD_TYPE_8686_5_FILTER":
                queryBlbjOutletRecords(1);
                break;
            default:
                break;
        }
    }

    /**
     * 请求换水记录
     */
    private void queryBlbjChangeWaterRecords() {
        // The request runs on the IO scheduler and is delivered on the main thread; it is bound
        // until the DESTROY event, so no callback reaches the binding after the fragment is
        // destroyed.
        RetrofitClient.getApiService().queryBlbjChangeWaterRecords(mCurPage, mBtAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        // Both indicators are stopped because the same call serves pull-to-refresh
                        // and load-more, and only one of them is active.
                        super.onBusinessError(code, msg);
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                        // Only a retCode of 0 with a non-null result touches the list; otherwise
                        // the indicators stop and the existing records stay.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            //判断是否是第一页
                            final boolean isFirstPage = mCurPage == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> data = response.getResult().getRecordBeanList();
                            // An empty first page shows a toast, and only while the fragment is
                            // visible; an empty later page just ends paging without a message.
                            if (isEmpty(data)) {
                                if (isFirstPage && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // Example: page 1 returns 20 records, so mCurPage becomes 2 and
                                // the next load-more asks for page 2.
                                mCurPage++;
                                for (Query8681CommonRecordsBean beans : data) {
                                    // Each item carries the record type it was fetched for, so
                                    // change-water entries can be told apart in the shared BaseVo
                                    // list.
                                    beans.setRecordType("RECORD_TYPE_8686_9_CHANGE_WATER");
                                    mDataList.add(beans);
                                }
                            }
                            mWp8686WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 请求喂食记录
     */
    private void queryBlbjFeedRecords(int feedType, String recordType) {
        // feedType selects the feed records on the server, and recordType (the caller passes
        // mRecordType) is stamped on each result.
        RetrofitClient.getApiService().queryBlbjFeedRecords(mCurPage, mBtAddress, feedType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            //判断是否是第一页
                            final boolean isFirstPage = mCurPage == 1;
                            if (isFirstPage) {
                                // On page 1 the previous list is replaced rather than extended.
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> data = response.getResult().getRecordBeanList();
                            if (isEmpty(data)) {
                                if (isFirstPage && isVisible()) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                for (Query8681CommonRecordsBean beans : data) {
                                    // Uses the parameter rather than mRecordType, although the
                                    // only caller passes mRecordType.
                                    beans.setRecordType(recordType);
                                    mDataList.add(beans);
                                }
                            }
                            mWp8686WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 请求 照明记录 RECORD_TYPE_8686_7_LIGHT
     *      制氧记录 RECORD_TYPE_8686_4_PUMP_C
     *      过滤记录 RECORD_TYPE_8686_5_FILTER
     * @param type 请求类型
     */
    private void queryBlbjOutletRecords(int type) {
        // type is the outlet code chosen in queryRecordsByDay (0, 1 or 4) and is also copied onto
        // every returned record.
        RetrofitClient.getApiService().queryOutletRecords(mCurPage, mBtAddress, type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            //判断是否是第一页
                            final boolean isFirstPage = mCurPage == 1;
                            if (isFirstPage) {
                                // On page 1 the previous list is replaced, exactly as in the other
                                // two handlers.
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> data = response.getResult().getRecordBeanList();
                            if (isEmpty(data)) {
                                if (isFirstPage && isVisible()) {
                                    // Shows the toast only for an empty first page while the
                                    // fragment is visible.
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // Advances the page only when records arrived, so a load-more
                                // after an empty page repeats the request.
                                mCurPage++;
                                for (Query8681CommonRecordsBean beans : data) {
                                    beans.setRecordType(mRecordType);
                                    // Pump C records take their icon from index 1 and filter
                                    // records from index 3; a null array or an empty entry leaves
                                    // the record's own icon. Light records never get an override.
                                    if (Objects.equals(mRecordType, "RECORD_TYPE_8686_4_PUMP_C")) {
                                        if (oxyAndFilterInfo != null && !TextUtils.isEmpty(oxyAndFilterInfo[1])) {
                                            beans.setIcoSelected(oxyAndFilterInfo[1]);
                                        }
                                    }
                                    if (Objects.equals(mRecordType, "RECORD_TYPE_8686_5_FILTER")) {
                                        if (oxyAndFilterInfo != null && !TextUtils.isEmpty(oxyAndFilterInfo[3])) {
                                            beans.setIcoSelected(oxyAndFilterInfo[3]);
                                        }
                                    }
                                    // Example: a filter request made with type 1 stamps 1 onto
                                    // every record on the page.
                                    beans.setType(type);
                                    mDataList.add(beans);
                                }
                            }
                            // Refreshes the whole list after any successful response, including an
                            // empty first page that has just been cleared.
                            mWp8686WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
