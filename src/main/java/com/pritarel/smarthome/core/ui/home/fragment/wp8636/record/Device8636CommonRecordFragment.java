/*
 * Shows one device's records as a paged list, choosing the backend query from a record-type string
 * passed in the arguments. initData reads the address and type, from the arguments or from saved
 * state, and requests the first page. Pull-to-refresh resets the page counter to 1 and queries
 * again, and load-more queries with the current counter. Both query methods share mCurPage and
 * mDataList: a successful first-page reply clears the list, each non-empty page appends its items
 * and advances the counter, and the adapter is notified. Both the refresh and load-more indicators
 * are stopped on success and on a business error.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.record;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice8686CommonRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8636CommonRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

@SuppressLint("NonConstantResourceId")
public class Device8636CommonRecordFragment extends BaseFragment<FragmentDevice8686CommonRecordBinding> {

    /**
     * Bundle key for the device address, read back in initData on first creation.
     */
    private static final String ARG_MAC_8636_PUMP_RECORD = "ARG_MAC_8636_PUMP_RECORD";

    private static final String ARG_8636_RECORD_TYPE = "ARG_8636_RECORD_TYPE";

    private String mBtAddress;

    /**
     * One-based number of the next page to request. It advances only when a page returns records
     * and is reset to 1 only by pull-to-refresh. For example, after pages 1 and 2 return data it
     * is 3; if page 3 comes back empty it stays 3, so the next load-more asks for page 3 again.
     */
    private int mCurPage = 1;

    /**
     * 记录类型
     */
    private String mRecordType;

    /**
     * Created in initView. Both onSuccess callbacks call notifyDataSetChanged on it, so it must
     * exist before any reply arrives.
     */
    private Wp8636CommonRecordAdapter mWp8636WorkRecordAdapter;

    /**
     * Rows gathered across pages. They are cleared only when a successful first-page reply
     * arrives, so during a refresh the old rows stay until the new page lands.
     */
    private final List<BaseVo> mDataList = new ArrayList<>();

    /**
     * 获取实例
     *
     * @param macAddress 设备地址
     * @param recordType 记录类型
     * @return 实例
     */
    public static Device8636CommonRecordFragment newFragment(String macAddress, String recordType) {
        // Stores both values in the arguments so that initData can read them when the fragment is
        // first created.
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8636_PUMP_RECORD, macAddress);
        bundle.putString(ARG_8636_RECORD_TYPE, recordType);
        Device8636CommonRecordFragment fragment = new Device8636CommonRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests one page of outlet records for a channel type chosen in queryRecordsByDay. That
     * type is also stamped on every returned item, together with mRecordType.
     */
    private void queryBlbjOutletRecords(final int type) {
        // Runs on an IO thread and delivers on the main thread. bindUntilEvent(DESTROY) ends the
        // stream when the fragment is destroyed, so no callback runs after that.
        RetrofitClient.getApiService()
                .queryOutletRecords(mCurPage, mBtAddress, type, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {

                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        // A business error must still stop both indicators, otherwise the refresh
                        // or load-more spinner keeps showing.
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> dataResponse) {
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                        // A non-zero code or a null result leaves the list and the page counter
                        // unchanged; the indicators were already stopped above.
                        if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null) {
                            return;
                        }
                        // Read before the counter is advanced, so it tells whether this reply
                        // answers page 1.
                        boolean isFirstPage = (mCurPage == 1);
                        if (isFirstPage) {
                            // Clearing only here means a refresh replaces the rows while load-more
                            // appends to them.
                            mDataList.clear();
                        }
                        List<Query8681CommonRecordsBean> recordBeanList = dataResponse
                                .getResult()
                                .getRecordBeanList();
                        // An empty page does not advance the counter. The "no records" toast
                        // appears only for page 1 while the fragment is visible.
                        if (isEmpty(recordBeanList)) {
                            if (isFirstPage && isVisible()) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        } else {
                            mCurPage += 1;
                            for (Query8681CommonRecordsBean recordBean : recordBeanList) {
                                recordBean.setRecordType(mRecordType);
                                recordBean.setType(type);
                                mDataList.add(recordBean);
                            }
                        }
                        // Runs on every successful path, including an empty first page just after
                        // clearing, so the old rows leave the screen.
                        mWp8636WorkRecordAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Follows the same flow as the outlet query but requests feed records without a channel type.
     * Items get only the recordType argument, which queryRecordsByDay passes as mRecordType.
     */
    private void queryBlslFeedRecords(final  String recordType) {
        RetrofitClient.getApiService()
                .queryBlslFeedRecords(mCurPage, mBtAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {

                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> dataResponse) {
                        binding.srl8686WaterPumpRecord.finishRefresh();
                        binding.srl8686WaterPumpRecord.finishLoadMore();
                        if (dataResponse.getRetCode() != 0 || dataResponse.getResult() == null) {
                            return;
                        }
                        boolean isFirstPage = (mCurPage == 1);
                        if (isFirstPage) {
                            mDataList.clear();
                        }
                        List<Query8681CommonRecordsBean> recordBeanList = dataResponse
                                .getResult()
                                .getRecordBeanList();
                        if (isEmpty(recordBeanList)) {
                            if (isFirstPage && isVisible()) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        } else {
                            mCurPage += 1;
                            for (Query8681CommonRecordsBean recordBean : recordBeanList) {
                                recordBean.setRecordType(recordType);
                                mDataList.add(recordBean);
                            }
                        }
                        mWp8636WorkRecordAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Maps the record type to a request: LIGHT goes to outlet type 5, AC1–AC4 to 0–3, 5V to 4, and
     * FEED to the feed query. For example, "RECORD_TYPE_8636_5_AC3" calls
     * queryBlbjOutletRecords(2). Any other string sends no request.
     */
    private void queryRecordsByDay() {
        switch (mRecordType) {
            case "RECORD_TYPE_8636_2_LIGHT":
                queryBlbjOutletRecords(5);
                break;
            case "RECORD_TYPE_8636_5_AC1":
                queryBlbjOutletRecords(0);
                break;
            case "RECORD_TYPE_8636_5_AC2":
                queryBlbjOutletRecords(1);
                break;
            case "RECORD_TYPE_8636_5_AC3":
                queryBlbjOutletRecords(2);
                break;
            case "RECORD_TYPE_8636_5_AC4":
                queryBlbjOutletRecords(3);
                break;
            case "RECORD_TYPE_8636_4_5V":
                queryBlbjOutletRecords(4);
                break;
            case "RECORD_TYPE_8636_3_FEED":
                queryBlslFeedRecords(mRecordType);
                break;
        }
    }

    @Override
    public FragmentDevice8686CommonRecordBinding createViewBinding(LayoutInflater inflater,
                                                                   ViewGroup container) {
        return FragmentDevice8686CommonRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh instance reads the arguments. A recreated one reads the saved bundle and
        // defaults to "". Either way a request for the current page follows.
        if (savedInstanceState == null) {
            mBtAddress = getArguments().getString(ARG_MAC_8636_PUMP_RECORD);
            mRecordType = getArguments().getString(ARG_8636_RECORD_TYPE);
        } else {
            mBtAddress = savedInstanceState.getString("mBtAddress", "");
            mRecordType = savedInstanceState.getString("mRecordType", "");
        }
        queryRecordsByDay();
    }

    @Override
    public void initView() {
        binding.rv8686WaterPumpRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp8636WorkRecordAdapter = new Wp8636CommonRecordAdapter();
        binding.rv8686WaterPumpRecord.setAdapter(mWp8636WorkRecordAdapter);
        mWp8636WorkRecordAdapter.setData(mDataList);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the address and type are saved. The counter and rows are not, so a recreated
        // fragment starts again from page 1.
        outState.putString("mBtAddress", mBtAddress);
        outState.putString("mRecordType", mRecordType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.srl8686WaterPumpRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the reply count as the first page, so it clears the old rows.
            mCurPage = 1;
            queryRecordsByDay();
        });
        // Load-more reuses mCurPage, which already points past the last page that returned data.
        binding.srl8686WaterPumpRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay());
    }
}
