/*
 * Shows one kind of device record in a paged list with pull-to-refresh and load-more. The factory
 * methods pack the device id, Bluetooth address and record-type string into arguments, and
 * initData reads them back. Each refresh or load-more goes through queryRecordsByDay, which picks
 * one of three network queries by record type. All queries share mCurPage and mDataList, which the
 * adapter renders: page 1 replaces the list and later pages append to it. For the fish record type
 * an add button is shown, and both it and item edits open Device8683SetFishRecordActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.record;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.Query8683CommonRecordsBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.base.BaseVo;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8681CommonRecordBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetFishRecordActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8683CommonRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * 通用记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8683CommonRecordFragment extends BaseFragment<FragmentDevice8681CommonRecordBinding> {

    /**
     * Bundle keys for the factory arguments; the Bluetooth address travels under
     * ARG_MAC_8681_PUMP_RECORD and the device id under ARG_MAC_8683_DEVICE_ID.
     */
    private static final String ARG_MAC_8681_PUMP_RECORD = "ARG_MAC_8681_PUMP_RECORD";
    private static final String ARG_8681_RECORD_TYPE = "ARG_8681_RECORD_TYPE";
    private static final String ARG_8681_OUT_DEVICE_TYPE = "ARG_8681_OUT_DEVICE_TYPE";
    private static final String ARG_MAC_8683_DEVICE_ID = "ARG_MAC_8683_DEVICE_ID";

    /**
     * Next page to request, starting at 1. A refresh resets it to 1 and each non-empty page
     * advances it by one, so an empty page leaves it unchanged and the next load-more asks for
     * that same page again.
     */
    private int mCurPage = 1;
    private String mDeviceId;
    /**
     * Given to the adapter in initView; the query callbacks change this list and then notify the
     * adapter.
     */
    private final List<BaseVo> mDataList = new ArrayList<>();
    // 用于查询记录的蓝牙MAC地址
    private String mBtAddress;
    /**
     * One of the RECORD_TYPE_8683_* strings; it picks the query in queryRecordsByDay and is copied
     * onto records loaded by queryBlbsRecords.
     */
    private String mRecordType;
    private Wp8683CommonRecordAdapter mWp8683WorkRecordAdapter;
    /**
     * Type shown on pump-C records in place of the queried type 1. It reads as 0 when the fragment
     * was built with the three-argument factory, since Bundle.getInt returns 0 for a missing key.
     */
    private int mOutDeviceType;

    @Override
    public FragmentDevice8681CommonRecordBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8681CommonRecordBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Builds the fragment without an outside device type, so mOutDeviceType reads back as 0.
     */
    public static Device8683CommonRecordFragment newFragment(String deviceId, String btAddress, String recordType) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_MAC_8683_DEVICE_ID, deviceId);
        arguments.putString(ARG_MAC_8681_PUMP_RECORD, btAddress);
        arguments.putString(ARG_8681_RECORD_TYPE, recordType);
        Device8683CommonRecordFragment fragment = new Device8683CommonRecordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Same as the other factory, but it also stores the device type that is later shown on pump-C
     * records.
     */
    public static Device8683CommonRecordFragment newFragment(String deviceId, int outDevice, String btAddress, String recordType) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_MAC_8683_DEVICE_ID, deviceId);
        arguments.putString(ARG_MAC_8681_PUMP_RECORD, btAddress);
        arguments.putInt(ARG_8681_OUT_DEVICE_TYPE, outDevice);
        arguments.putString(ARG_8681_RECORD_TYPE, recordType);
        Device8683CommonRecordFragment fragment = new Device8683CommonRecordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Loads one page of water-change records by Bluetooth address and tags each one as
     * RECORD_TYPE_8683_4_CHANGE_WATER; results are observed on the main thread and dropped once
     * the fragment is destroyed.
     */
    private void queryBlbsChangeWaterRecords() {
        RetrofitClient.getApiService()
            .queryBlbsChangeWaterRecords(mCurPage, mBtAddress, getHttpRequestTag())
            .compose(RxSchedulers.applyIoMainObservable())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                @Override
                public void onBusinessError(int errCode, String msg) {
                    super.onBusinessError(errCode, msg);
                    // Both the refresh and the load-more spinners are stopped, since either
                    // gesture may have started this request.
                    binding.srl8681WaterPumpRecord.finishRefresh();
                    binding.srl8681WaterPumpRecord.finishLoadMore();
                }

                @Override
                public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> dataResponse) {
                    binding.srl8681WaterPumpRecord.finishRefresh();
                    binding.srl8681WaterPumpRecord.finishLoadMore();
                    // A non-zero return code or a missing result leaves the list and the page
                    // number untouched; the spinners are already stopped above.
                    if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null) {
                        return;
                    }
                    // Page 1 means a refresh, so the old rows are cleared before the new ones are
                    // added.
                    boolean isRefresh = mCurPage == 1;
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    List<Query8681CommonRecordsBean> recordBeans = dataResponse.getResult().getRecordBeanList();
                    // An empty page shows a toast only on a refresh while the fragment is visible;
                    // on load-more it ends silently. For example, pages 1 and 2 return rows, so
                    // mCurPage becomes 3, and an empty page 3 leaves it at 3.
                    if (isEmpty(recordBeans)) {
                        if (isRefresh && isVisible()) {
                            getUiDelegate().showShortToast(getString(R.string.records_list_null));
                        }
                    } else {
                        mCurPage += 1;
                        for (Query8681CommonRecordsBean recordsBean : recordBeans) {
                            recordsBean.setRecordType("RECORD_TYPE_8683_4_CHANGE_WATER");
                            mDataList.add(recordsBean);
                        }
                    }
                    // Called even when nothing was added, so a list cleared on refresh is redrawn
                    // empty.
                    mWp8683WorkRecordAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Loads fish-farming records by device id rather than by Bluetooth address and tags them
     * RECORD_TYPE_8683_5_FISH_RECORD; paging and error handling match queryBlbsChangeWaterRecords.
     */
    private void queryBlbsPiscicultureList() {
        RetrofitClient.getApiService()
            .queryBlbsPiscicultureList(mCurPage, mDeviceId, getHttpRequestTag())
            .compose(RxSchedulers.applyIoMainObservable())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8683CommonRecordsBean>>>(activity, false) {
                @Override
                public void onBusinessError(int errCode, String msg) {
                    super.onBusinessError(errCode, msg);
                    binding.srl8681WaterPumpRecord.finishRefresh();
                    binding.srl8681WaterPumpRecord.finishLoadMore();
                }

                @Override
                public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8683CommonRecordsBean>> dataResponse) {
                    binding.srl8681WaterPumpRecord.finishRefresh();
                    binding.srl8681WaterPumpRecord.finishLoadMore();
                    if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null) {
                        return;
                    }
                    boolean isRefresh = mCurPage == 1;
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    List<Query8683CommonRecordsBean> recordBeans = dataResponse.getResult().getRecordBeanList();
                    if (isEmpty(recordBeans)) {
                        if (isRefresh && isVisible()) {
                            getUiDelegate().showShortToast(getString(R.string.records_list_null));
                        }
                    } else {
                        mCurPage += 1;
                        // Elements are handled through the Query8681CommonRecordsBean type, which
                        // they are assignable to.
                        for (Query8681CommonRecordsBean recordsBean : recordBeans) {
                            recordsBean.setRecordType("RECORD_TYPE_8683_5_FISH_RECORD");
                            mDataList.add(recordsBean);
                        }
                    }
                    mWp8683WorkRecordAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * 按类型查询记录
     */
    private void queryBlbsRecords(int type) {
        // Loads records of one numeric type by Bluetooth address; queryRecordsByDay passes 1 for
        // pump C and 0 for the 24-hour light.
        RetrofitClient.getApiService()
            .queryFeedRecordsByType(mCurPage, mBtAddress, type, getHttpRequestTag())
            .compose(RxSchedulers.applyIoMainObservable())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                @Override
                public void onBusinessError(int errCode, String msg) {
                    super.onBusinessError(errCode, msg);
                    binding.srl8681WaterPumpRecord.finishRefresh();
                    binding.srl8681WaterPumpRecord.finishLoadMore();
                }

                @Override
                public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> dataResponse) {
                    binding.srl8681WaterPumpRecord.finishRefresh();
                    binding.srl8681WaterPumpRecord.finishLoadMore();
                    if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null) {
                        return;
                    }
                    boolean isRefresh = mCurPage == 1;
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    List<Query8681CommonRecordsBean> recordBeans = dataResponse.getResult().getRecordBeanList();
                    if (isEmpty(recordBeans)) {
                        if (isRefresh && isVisible()) {
                            getUiDelegate().showShortToast(getString(R.string.records_list_null));
                        }
                    } else {
                        mCurPage += 1;
                        // Each record gets the fragment's record type, and for pump C its type
                        // field is replaced by mOutDeviceType. For example, with mOutDeviceType 3,
                        // a pump-C record queried as type 1 is stored as type 3, while a light
                        // record keeps type 0.
                        final boolean isPumpC = ("RECORD_TYPE_8683_1_PUMP_C").equals(mRecordType);
                        for (Query8681CommonRecordsBean recordsBean : recordBeans) {
                            recordsBean.setRecordType(mRecordType);
                            // 水泵C的类型用传入的类型展示,其他用查询的类型
                            recordsBean.setType(isPumpC ? mOutDeviceType : type);
                            mDataList.add(recordsBean);
                        }
                    }
                    mWp8683WorkRecordAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * 根据记录类型选择查询接口
     */
    private void queryRecordsByDay() {
        // Record types other than the four cases start no query.
        final String recordType = mRecordType;
        switch (recordType) {
            case "RECORD_TYPE_8683_5_FISH_RECORD":
                queryBlbsPiscicultureList();
                break;
            case "RECORD_TYPE_8683_4_CHANGE_WATER":
                queryBlbsChangeWaterRecords();
                break;
            case "RECORD_TYPE_8683_1_PUMP_C":
                queryBlbsRecords(1);
                break;
            case "RECORD_TYPE_8683_2_LIGHT_24":
                queryBlbsRecords(0);
                break;
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On first creation the values come from the factory arguments; after recreation they come
        // from onSaveInstanceState, with empty strings and 0 as defaults.
        if (savedInstanceState == null) {
            mDeviceId = getArguments().getString(ARG_MAC_8683_DEVICE_ID);
            mBtAddress = getArguments().getString(ARG_MAC_8681_PUMP_RECORD);
            mRecordType = getArguments().getString(ARG_8681_RECORD_TYPE);
            mOutDeviceType = getArguments().getInt(ARG_8681_OUT_DEVICE_TYPE);
        } else {
            mDeviceId = savedInstanceState.getString("mDeviceId", "");
            mBtAddress = savedInstanceState.getString("mBtAddress", "");
            mRecordType = savedInstanceState.getString("mRecordType", "");
            mOutDeviceType = savedInstanceState.getInt("mOutDeviceType");
        }
        // Only the fish-record list shows the add button.
        if ("RECORD_TYPE_8683_5_FISH_RECORD".equals(mRecordType)) {
            getUiDelegate().showView(binding.btn8683GrowRecordsAdd);
        }
    }

    @Override
    public void initView() {
        binding.rv8681WaterPumpRecord.setLayoutManager(new LinearLayoutManager(activity));
        // The query callbacks notify this adapter, so it must exist before any refresh runs.
        mWp8683WorkRecordAdapter = new Wp8683CommonRecordAdapter();
        binding.rv8681WaterPumpRecord.setAdapter(mWp8683WorkRecordAdapter);
        mWp8683WorkRecordAdapter.setData(mDataList);
        mWp8683WorkRecordAdapter.setOnItemClickListener(new Wp8683CommonRecordAdapter.OnRecordEditListener() {
            @Override
            public void onEdit(View itemView, int position, Query8683CommonRecordsBean bean) {
                // Guards against a stale position. The bean itself comes from the adapter and is
                // passed to the edit screen as a Parcelable, along with the device id.
                if (mDataList.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", mDeviceId);
                    bundle.putParcelable("PARAMS_8611_SET_GROW_RECORD_DEVICE_ID", bean);
                    Intent intent = new Intent(activity, Device8683SetFishRecordActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the return from the add or edit screen, requests a refresh with
        // a 200 delay; the refresh listener from setListener then resets to page 1 and reloads.
        binding.srl8681WaterPumpRecord.autoRefresh(200);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the four values that initData's else branch restores; mCurPage and the list are
        // not saved and are rebuilt by the refresh on resume.
        outState.putString("mDeviceId", mDeviceId);
        outState.putString("mBtAddress", mBtAddress);
        outState.putString("mRecordType", mRecordType);
        outState.putInt("mOutDeviceType", mOutDeviceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srl8681WaterPumpRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the callback clear the list before adding rows.
            mCurPage = 1;
            queryRecordsByDay();
        });
        // Load-more reuses the current mCurPage, which the previous non-empty page has already
        // advanced.
        binding.srl8681WaterPumpRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay());
        binding.btn8683GrowRecordsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View btnView) {
                // Unlike the edit path, only the device id is passed, so the opened screen gets no
                // record to edit.
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceId);
                Intent intent = new Intent(activity, Device8683SetFishRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
