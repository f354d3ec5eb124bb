/*
 * Shows the history records of one device, identified by the MAC under btAddress, in a paged
 * vertical list with pull-to-refresh. initData builds the adapter and a view model keyed by that
 * MAC, then autoRefresh fires the refresh listener from setListener, which calls refreshData. Each
 * refresh clears the adapter, subscribes to the paged list and replaces the load-result observer.
 * handleLoadResult then ends or keeps the refresh animation depending on the load status.
 */
package com.pritarel.smarthome.ui.home.activity.wp8613;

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
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.repository.model.LoadStatus;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.ui.home.adapter.Device8613HistoryRecordsAdapter;
import com.pritarel.smarthome.viewmodel.wp8613.Device8613HistoryRecordsViewModel;

import annotations.lang.nullness.NotNull;

@SuppressLint("NonConstantResourceId")
public class Device8613RecordActivity extends BaseActivity {

    @BindView(R.id.srl_device_8613_record)
    SmartRefreshLayout srlDevice8613Record;
    @BindView(R.id.rv_device_8613_record_list)
    RecyclerView rvDevice8613RecordList;

    private String mDeviceMac;
    private Device8613HistoryRecordsViewModel mViewModel;
    private Device8613HistoryRecordsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_8613_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8613_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The MAC comes from intent extras on a fresh launch and from the saved bundle after
        // recreation, falling back to empty when absent.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        mAdapter = new Device8613HistoryRecordsAdapter();
        // The factory receives the MAC only when no retained view model exists, so the records
        // always belong to the device first shown.
        mViewModel = new ViewModelProvider(this, new Device8613HistoryRecordsViewModel.Factory(mDeviceMac)).get(Device8613HistoryRecordsViewModel.class);
        rvDevice8613RecordList.setAdapter(mAdapter);
        rvDevice8613RecordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts a refresh after a 500 ms delay, which reaches refreshData through the listener
        // set in setListener.
        srlDevice8613Record.autoRefresh(500);
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void setListener() {
        srlDevice8613Record.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void initMoveRecordsViewModel() {
        // Clearing the list first leaves it empty until the new paged list arrives.
        mAdapter.submitList(null);
        mViewModel.getHistoryRecordsPagedList().observe(this, this::submitHistoryList);
        // Dropping earlier load-result observers leaves one handler per refresh, so a status is
        // not handled more than once.
        mViewModel.getHistoryRecordsLoadResult().removeObservers(this);
        mViewModel.getHistoryRecordsLoadResult().observe(this, this::handleLoadResult);
    }

    private void submitHistoryList(PagedList pagedList) {
        mAdapter.submitList(pagedList);
    }

    /**
     * 处理列表通用结果
     */
    private void handleLoadResult(LoadResult loadResult) {
        // Failed ends the refresh as unsuccessful and Loading leaves it running. Any other status
        // ends it, after NotMore disables further loading and Empty shows the no-records toast.
        if (loadResult.getStatus() == LoadStatus.Failed) {
            // 刷新失败
            srlDevice8613Record.finishRefresh(false);
        } else if (loadResult.getStatus() != LoadStatus.Loading) {
            if (loadResult.getStatus() == LoadStatus.NotMore) {
                srlDevice8613Record.setNoMoreData(true);
            } else if (loadResult.getStatus() == LoadStatus.Empty) {
                // 提示暂无数据
                getUiDelegate().showToast(getString(R.string.records_list_null));
            }
            srlDevice8613Record.finishRefresh();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        initMoveRecordsViewModel();
    }
}
