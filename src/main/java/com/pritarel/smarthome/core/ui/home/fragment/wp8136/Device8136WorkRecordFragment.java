/*
 * Lists the work records of one device, identified by a MAC address taken from the fragment
 * arguments, one server page at a time. initData loads page 1. Pull-to-refresh resets the page to
 * 1, and load-more requests whatever mCurPage holds. Each response stops both refresh indicators.
 * A first page replaces mDataList and later pages are appended, and the adapter shares that list.
 * mCurPage advances only when a page returns records.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8136WorkRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.Fragment8136WorkRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8136WorkRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device8136WorkRecordFragment extends BaseFragment<Fragment8136WorkRecordBinding> {
    /**
     * Next page to request; starts at 1.
     */
    private int mCurPage = 1;
    private static final String ARG_MAC_8136_WORK_RECORD = "ARG_MAC_8136_WORK_RECORD";
    private String mDeviceMac;
    private Device8136WorkRecordAdapter mAdapter;
    /**
     * The same instance is handed to the adapter in initView. It is changed in place and then
     * notifyDataSetChanged is called, so it must never be reassigned.
     */
    private List<Query8136WorkRecordBean.RecordBean> mDataList = new ArrayList<>();

    public static Device8136WorkRecordFragment newFragment(String deviceMac) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8136_WORK_RECORD, deviceMac);
        Device8136WorkRecordFragment fragment = new Device8136WorkRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment8136WorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8136WorkRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Defaults to "" when the key is absent. Without any arguments, mDeviceMac stays null
            // and is sent as is.
            mDeviceMac = getArguments().getString(ARG_MAC_8136_WORK_RECORD, "");
        }
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        binding.rv8136WorkRecord.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new Device8136WorkRecordAdapter();
        binding.rv8136WorkRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl8136WorkRecord.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1, so its response clears the list before adding records.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
        // Load-more reuses mCurPage, which already points past the last non-empty page loaded.
        binding.srl8136WorkRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }

    /**
     * 分页查询设备的工作记录
     *
     * @param page int
     */
    private void queryRecordsByDay(int page, String mac) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("page", page);
        map.put("mac", mac);
        RetrofitClient.getApiService().queryByslRecords(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8136WorkRecordBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMessage) {
                        super.onBusinessError(retCode, retMessage);
                        // Both indicators are stopped because the error could answer either a
                        // refresh or a load-more.
                        binding.srl8136WorkRecord.finishRefresh();
                        binding.srl8136WorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8136WorkRecordBean> t) {
                        binding.srl8136WorkRecord.finishRefresh();
                        binding.srl8136WorkRecord.finishLoadMore();
                        // Any other retCode, or a null result, leaves the list and page counter
                        // untouched.
                        if (t.getRetCode() == 0 && t.getResult() != null) {

                            // Uses the captured request page, not mCurPage, to decide whether to
                            // clear. For example, a refresh asks for page 1 and gets 10 records,
                            // so the list is replaced and mCurPage becomes 2. If page 2 later
                            // comes back empty, mCurPage stays 2 and the next load-more asks for
                            // page 2 again.
                            boolean isFirstPage = page == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }

                            List<Query8136WorkRecordBean.RecordBean> recordBeanList = t.getResult().getRecordBeanList();
                            if (BaseFragment.isEmpty(recordBeanList)) {
                                // An empty first page shows a toast, while an empty later page is
                                // silent.
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordBeanList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
