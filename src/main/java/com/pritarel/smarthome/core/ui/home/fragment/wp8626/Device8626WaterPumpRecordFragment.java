/*
 * Shows a paged list of water pump work records fetched from the server for one device address.
 * newFragment puts the address in the arguments, and initData reads it and requests page 1.
 * initView hands mDataList to the adapter. Pull-to-refresh resets paging to page 1, and load-more
 * requests mCurPage. The response callback clears the list for page 1, appends any returned
 * records, advances mCurPage only when records arrive, and then redraws the adapter.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8626WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626WaterPumpRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8626WorkRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水泵工作记录页.
 */

@SuppressLint("NonConstantResourceId")
public class Device8626WaterPumpRecordFragment extends BaseFragment<FragmentDevice8626WaterPumpRecordBinding> {

    /**
     * Next page to request. It starts at 1 and is reset to 1 by refresh. It advances only after a
     * non-empty page is appended, so a load-more after an empty page asks for the same page again.
     */
    private int mCurPage = 1;
    /**
     * Handed to the adapter in initView. The response handler clears and appends to this same list
     * and then calls notifyDataSetChanged.
     */
    private final List<Query8626WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    private Wp8626WorkRecordAdapter mWp8626WorkRecordAdapter;
    /**
     * 设备蓝牙地址
     */
    private String mBtAddress;

    /**
     * Bundle key that newFragment writes and initData reads back.
     */
    private static final String ARG_MAC_8626_PUMP_RECORD = "ARG_MAC_8626_PUMP_RECORD";

    @Override
    public FragmentDevice8626WaterPumpRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626WaterPumpRecordBinding.inflate(inflater, container, false);
    }

    /**
     * initData reads the address from the arguments, so the fragment should be created through
     * this method.
     */
    public static Device8626WaterPumpRecordFragment newFragment(String macAddress) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8626_PUMP_RECORD, macAddress);
        Device8626WaterPumpRecordFragment fragment = new Device8626WaterPumpRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle intentBundle) {
        mBtAddress = getArguments().getString(ARG_MAC_8626_PUMP_RECORD);
        //发送网络请求，获取设备工作记录
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        binding.rv8626WaterPumpRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp8626WorkRecordAdapter = new Wp8626WorkRecordAdapter();
        binding.rv8626WaterPumpRecord.setAdapter(mWp8626WorkRecordAdapter);

        mWp8626WorkRecordAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl8626WaterPumpRecord.setOnRefreshListener(refreshLayout -> {
            // Restarts paging from the first page. The list is only cleared when the page-1
            // response arrives, so the old rows stay visible until then.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });

        // Needs no increment here, because mCurPage already points one past the last page that
        // returned data.
        binding.srl8626WaterPumpRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mBtAddress));
    }

    /**
     * 请求服务器，查询8626的工作记录列表
     *
     * @param page        要加载第几页的数据
     * @param mMacAddress 设备物理地址
     */
    private void queryRecordsByDay(int page, String mMacAddress) {
        // Request parameters are the page number and the device address under the key "mac".
        Map<String, Object> map = new HashMap<>(2);
        map.put("page", page);
        map.put("mac", mMacAddress);
        // The request runs on an IO thread and is observed on the main thread. It is disposed when
        // the fragment is destroyed, so callbacks do not touch the binding afterwards.
        RetrofitClient.getApiService().queryBlelPumpRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8626WorkRecordsBean>>(activity, false) {

                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        // Both indicators are stopped on every outcome, because either refresh or
                        // load-more may have started this request.
                        binding.srl8626WaterPumpRecord.finishRefresh();
                        binding.srl8626WaterPumpRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8626WorkRecordsBean> response) {
                        binding.srl8626WaterPumpRecord.finishRefresh();
                        binding.srl8626WaterPumpRecord.finishLoadMore();
                        // A non-zero retCode or a null result leaves the list and page untouched,
                        // and only the indicators stop.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Uses the page captured for this request, not mCurPage. A refresh
                            // therefore sets mCurPage to 1, requests page 1, and clears the list
                            // here.
                            boolean isRefresh = (page == 1);
                            if (isRefresh) {
                                mDataList.clear();
                            }

                            List<Query8626WorkRecordsBean.RecordsListBean> recordsListBeans = response.getResult().getRecordsList();
                            // An empty page shows a toast only on refresh. A load-more that
                            // returns nothing stays silent, and mCurPage does not move.
                            if (BaseFragment.isEmpty(recordsListBeans)) {
                                if (isRefresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // For example, page 1 returning ten records moves mCurPage to 2,
                                // so the next load-more requests page 2.
                                mCurPage++;
                                mDataList.addAll(recordsListBeans);
                            }
                            mWp8626WorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
