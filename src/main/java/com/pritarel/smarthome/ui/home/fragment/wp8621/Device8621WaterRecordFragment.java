/*
 * Presents one device's water records as a paged list that can be pulled to refresh or scrolled to
 * load more. The device MAC comes from the arguments set by newFragment, and initData triggers the
 * first query. Refresh and load-more both funnel into queryRecordsByDay, which reads and updates
 * the shared counter mCurPage. A page-1 reply replaces the contents of mDataList, and later pages
 * append to it. The adapter, bound to that list in initView, is told to redraw after each code-0
 * reply.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query8621WaterRecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.ui.home.adapter.Device8621WaterRecordAdapter;
import com.pritarel.smarthome.util.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 8621饮水记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8621WaterRecordFragment extends BaseFragment {
    private static final String ARG_MAC_8621_WATER_RECORD = "ARG_MAC_8621_WATER_RECORD";

    /**
     * Starts at 1. After pages 1 and 2 both return records it is 3, which is the page load-more
     * asks for next.
     */
    private int mCurPage = 1;

    @BindView(R.id.srl_8621_wifi_water_record)
    SmartRefreshLayout mSrl8621WiFiWaterRecord;

    @BindView(R.id.rv_8621_wifi_water_record)
    RecyclerView mRv8621WiFiWaterRecord;

    private Device8621WaterRecordAdapter mAdapter;
    /**
     * The adapter receives this list object in initView, so it is cleared and filled in place
     * rather than replaced.
     */
    private List<Query8621WaterRecordsBean.RecordBean> mDataList = new ArrayList<>();

    private String mDeviceMac;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8621_water_record;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 刷新records
     *
     * @param refreshLayout refreshLayout
     */
    private void refreshRecords(RefreshLayout refreshLayout) {
        // Going back to page 1 also tells onSuccess to drop the rows already shown.
        mCurPage = 1;
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    /**
     * 加载更多 records
     *
     * @param refreshLayout refreshLayout
     */
    private void loadMoreRecords(RefreshLayout refreshLayout) {
        // Relies on onSuccess having moved mCurPage past the last page that returned records.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    /**
     * 创建一个新实例，把参数构造进行传递
     */
    public static Device8621WaterRecordFragment newFragment(String macAddress) {
        Bundle nArgs = new Bundle();
        nArgs.putString(ARG_MAC_8621_WATER_RECORD, macAddress);
        Device8621WaterRecordFragment nDEFragment = new Device8621WaterRecordFragment();
        nDEFragment.setArguments(nArgs);
        return nDEFragment;
    }

    /**
     * 分页查询饮水记录
     */
    private void queryRecordsByDay(final int pageNumber, String deviceMac) {
        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
        // Tied to the fragment lifecycle: the request is disposed once the fragment reaches
        // DESTROY.
        apiService.query8621WaterRecords(pageNumber, deviceMac)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Query8621WaterRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8621WaterRecordsBean> response) {
                        // Stopping both indicators here, before the retCode check, ends the
                        // spinner even when the server reports an error code.
                        mSrl8621WiFiWaterRecord.finishRefresh();
                        mSrl8621WiFiWaterRecord.finishLoadMore();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // needClear follows the page this request was sent for, not whatever
                            // mCurPage holds when the reply comes back.
                            boolean needClear = pageNumber == 1;
                            if (needClear) {
                                mDataList.clear();
                            }
                            List<Query8621WaterRecordsBean.RecordBean> recordBeanList =
                                    response.getResult().getRecordBeanList();
                            // An empty page never advances mCurPage. The "no records" message is
                            // shown only for page 1, where the list was just emptied.
                            if (BaseFragment.isEmpty(recordBeanList)) {
                                if (needClear) {
                                    getUiDelegate().showMessage(getString(R.string.records_list_null));
                                }
                            } else {
                                // Advanced only here, so the counter moves once per page that
                                // actually contained records.
                                mCurPage++;
                                mDataList.addAll(recordBeanList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Only the indicators are reset after the base failure handling; mDataList
                        // keeps its rows and mCurPage keeps its value.
                        super.onFailure(code, message);
                        mSrl8621WiFiWaterRecord.finishRefresh();
                        mSrl8621WiFiWaterRecord.finishLoadMore();
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_MAC_8621_WATER_RECORD, "");
        }
        // The first query is sent whether or not arguments were present.
        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {
        mRv8621WiFiWaterRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621WaterRecordAdapter();
        mRv8621WiFiWaterRecord.setAdapter(mAdapter);
        // mAdapter has to exist before the first reply, since onSuccess notifies it.
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        // The handlers ignore the RefreshLayout passed in and work from mCurPage and mDeviceMac
        // alone.
        mSrl8621WiFiWaterRecord.setOnRefreshListener(this::refreshRecords);
        mSrl8621WiFiWaterRecord.setOnLoadMoreListener(this::loadMoreRecords);
    }
}
