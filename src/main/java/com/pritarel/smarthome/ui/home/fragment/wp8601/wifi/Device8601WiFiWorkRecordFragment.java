/*
 * Shows a paged list of work records for one device, identified by a MAC string passed in the
 * fragment arguments. newFragment stores the MAC; initData reads it back, builds the adapter and a
 * ViewModel created by a Factory given that MAC, attaches the adapter to a vertical RecyclerView,
 * and starts observing. The ViewModel exposes two LiveData streams: paged records go straight to
 * the adapter, and load results drive the refresh layout's spinner. A pull to refresh clears the
 * list and subscribes to both streams again on the same ViewModel.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.repository.model.LoadStatus;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.ui.home.adapter.Device8601WiFiWorkRecordsAdapter;
import com.pritarel.smarthome.viewmodel.wp8601.wifi.Device8601WorkRecordsViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8601WiFiWorkRecordFragment extends BaseFragment {

    // fragment参数
    private static final String ARG_MAC_8601_WIFI_WORK_RECORD = "ARG_MAC_8601_WIFI_WORK_RECORD";

    /* 设备Mac地址 */
    private String mDeviceMac;

    // ViewModel
    private Device8601WorkRecordsViewModel mViewModel;

    // Adapter
    private Device8601WiFiWorkRecordsAdapter mAdapter;

    // UI
    @BindView(R.id.rv_8601_wifi_work_record)
    RecyclerView mRv8601WiFiWorkRecord;
    @BindView(R.id.srl_8601_wifi_work_record)
    SmartRefreshLayout mSrl8601WiFiWorkRecord;

    /**
     * 准备Fragment实例
     *
     * @return 当前设备的工作记录页面Fragment
     */
    public static Device8601WiFiWorkRecordFragment newFragment(String deviceMac) {
        // The MAC travels in the arguments Bundle, so initData can read it back when Android
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8601_WIFI_WORK_RECORD, deviceMac);
        Device8601WiFiWorkRecordFragment fragment = new Device8601WiFiWorkRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8601_wifi_work_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取设备Mac地址
        if (getArguments() != null) {
            // A missing key yields an empty string. If there are no arguments at all, mDeviceMac
            // stays null and the Factory receives null.
            mDeviceMac = getArguments().getString(ARG_MAC_8601_WIFI_WORK_RECORD, "");
        }
        // 初始化Adapter实例
        mAdapter = new Device8601WiFiWorkRecordsAdapter();
        // 初始化ViewModel实例
        mViewModel = new ViewModelProvider(this, new Device8601WorkRecordsViewModel.Factory(mDeviceMac)).get(Device8601WorkRecordsViewModel.class);
        // 设置Adapter和必要的Manager
        mRv8601WiFiWorkRecord.setAdapter(mAdapter);
        // Vertical and not reversed, so the first record is at the top.
        mRv8601WiFiWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // 初始化ViewModel
        initViewModel();
    }

    /**
     * Each pull-down gesture goes to onRefresh, which ignores the layout argument and calls
     * refreshData.
     */
    @Override
    public void setListener() {
        // 刷新监听
        mSrl8601WiFiWorkRecord.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void initView() {
    }

    @Override
    public void handleMessage(Message message) {
    }

    /**
     * 刷新的监听回调
     *
     * @param refreshLayout Refresh和Load动作的管理类
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // 刷新数据
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // 刷新时重新初始化ViewModel
        // initViewModel observes the load state again, so the earlier observer goes first.
        mViewModel.getWorkRecordsLoadResult().removeObservers(this);
        // Runs after the removal, so the load-result stream keeps a single observer from this
        // fragment.
        initViewModel();
    }

    /**
     * 初始化ViewModel，
     * 每次刷新数据时都要调用一次
     */
    private void initViewModel() {
        // 初始化ViewModel时, 先将RecyclerView绑定的数据清除
        mAdapter.submitList(null);
        // 设置监听
        mViewModel.getWorkRecordsPagedList().observe(this, this::submitRecords);
        // Load results arrive here. Until one that is neither Loading nor Failed arrives, the
        // refresh spinner keeps running.
        mViewModel.getWorkRecordsLoadResult().observe(this, this::handleLoadResult);
    }

    /**
     * 提交数据
     */
    private void submitRecords(PagedList workRecords) {
        // The raw PagedList from the ViewModel replaces whatever list the adapter holds.
        // initViewModel passes null first so the old rows vanish before new ones arrive.
        mAdapter.submitList(workRecords);
    }

    /**
     * 处理加载结果
     */
    private void handleLoadResult(LoadResult result) {
        // 判断结果
        if (result.getStatus() == LoadStatus.Failed) {
            // 失败
            mSrl8601WiFiWorkRecord.finishRefresh(false);
        } else if (result.getStatus() != LoadStatus.Loading) {
            // 判断是否已经加载完所有数据，主要处理是否展示“加载已完成”
            if (result.getStatus() == LoadStatus.NotMore) {
                // Outcomes in handleLoadResult: Failed ends the refresh marked as failed; Loading
                // changes nothing; any other status ends it normally. NotMore also sets the
                // no-more-data flag, and nothing shown here clears that flag again.
                mSrl8601WiFiWorkRecord.setNoMoreData(true);
            }
            // 判断列表是否为空（结果未使用）
            isEmpty(mAdapter.getCurrentList());
            // 完成加载
            mSrl8601WiFiWorkRecord.finishRefresh();
        }
    }
}
