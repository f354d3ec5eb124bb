/*
 * Shows a paged list of history records for one Bluetooth device, whose address comes from the
 * launching intent's extras or from saved state. The view model emits paged lists into the record
 * adapter, and its load-result stream drives the refresh layout's finish and no-more-data states.
 * initView creates the adapter, which initData and setListener both use, so initView must run
 * first. Tapping a record opens the detail screen with that record's id, and pulling down rebuilds
 * the view-model observation.
 */
package com.pritarel.smarthome.ui.home.activity.wp1215;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query1215RecordsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.repository.model.LoadStatus;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.ui.home.adapter.Device1215RecordAdapter;
import com.pritarel.smarthome.viewmodel.wp1215.Activity1215HistoryRecordViewModel;

import e.b.a.d_2;

/**
 * 1215 历史记录 Activity
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device1215HistoryActivity extends BaseActivity {
    @BindView(R.id.rv_device_1215_record_list)
    RecyclerView recordRecyclerView;
    @BindView(R.id.srl_record_info)
    SmartRefreshLayout recordRefreshLayout;

    /**
     * Created in initView; initRecordsViewModel and setListener call it without a null check.
     */
    private Device1215RecordAdapter recordAdapter;
    /**
     * Read from the "btAddress" extra on first launch and written back in onSaveInstanceState, so
     * it survives activity recreation.
     */
    private String mBtAddress;
    /**
     * Built from a factory that carries mBtAddress; ViewModelProvider hands back the same instance
     * after a configuration change.
     */
    private Activity1215HistoryRecordViewModel viewModel;

    /**
     * Messages sent to this activity are ignored.
     */
    @Override
    public void handleMessage(Message message) {

    }

    /**
     * 更新历史记录详情列表
     * @param records 历史记录列表实体
     */
    private void updateRecords(PagedList records) {
        // Each paged list the view model emits replaces the list shown by the adapter.
        recordAdapter.submitList(records);
    }

    /**
     * 初始化获取历史记录的相关 ViewModel
     */
    private void initRecordsViewModel() {
        // Empties the list first, so earlier rows are not shown while the next paged list is
        // awaited.
        recordAdapter.submitList(null);
        // Lifecycle-bound observation: updates reach updateRecords only while the activity is
        // active.
        viewModel.getMoveRecordsPagedList().observe(this, this::updateRecords);
        viewModel.getMoveRecordsLoadResult().observe(this, new Observer<LoadResult>() {
            @Override
            public void onChanged(LoadResult result) {
                // A failed load ends the refresh animation with its success flag set to false.
                if (result.getStatus() == LoadStatus.Failed) {
                    recordRefreshLayout.finishRefresh(false);
                } else if (result.getStatus() == LoadStatus.Loading) {

                } else {
                    // NotMore marks the layout as having no more data and then still falls through
                    // to finishRefresh.
                    if (result.getStatus() == LoadStatus.NotMore) {
                        recordRefreshLayout.setNoMoreData(true);
                    }

                    // Any status other than Failed or Loading ends the refresh as a success;
                    // Loading leaves the spinner running.
                    recordRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // A pull-to-refresh reruns the whole view-model setup instead of calling a separate
        // reload.
        // initRecordsViewModel observes the load state again, so the earlier observer goes first.
        viewModel.getMoveRecordsLoadResult().removeObservers(this);
        initRecordsViewModel();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh launch; the intent must carry extras, or getExtras() returns
        // null and this line throws.
        if (savedInstanceState == null) {
            // 获取设备蓝牙地址
            mBtAddress = getIntent().getExtras().getString("btAddress");
        } else {
            // 恢复设备蓝牙地址
            mBtAddress = savedInstanceState.getString("btAddress");
        }

        // 获取 ViewModel
        Activity1215HistoryRecordViewModel.Factory factory = new Activity1215HistoryRecordViewModel.Factory(mBtAddress);
        // On recreation the provider returns the existing view model, so the factory's address
        // only matters the first time.
        viewModel = new ViewModelProvider(this, factory).get(Activity1215HistoryRecordViewModel.class);

        // Needs viewModel and recordAdapter to be set already.
        initRecordsViewModel();
    }

    @Override
    public void initView() {
        // 初始化控件
        Device1215RecordAdapter adapter = new Device1215RecordAdapter();
        recordAdapter = adapter;
        recordRecyclerView.setAdapter(adapter);
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // Stored before the super call so initData finds it under the same key when the activity
        // is rebuilt.
        outState.putString("btAddress", mBtAddress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // The record's id goes to the detail activity under the key "argument_device_info_id".
        recordAdapter.setOnItemClickListener(new Device1215RecordAdapter.OnRecordClickListener() {
            @Override
            public void onItemClick(View view, Query1215RecordsBean.RecordsListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("argument_device_info_id", bean.getId());
                // 历史记录详情
                startActivity(Device1215DetailInfoActivity.class, bundle);
            }
        });

        // 下拉刷新
        recordRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh runs the same setup as initData, with the old load-result
                // observer removed first.
                refreshData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout must contain the views bound by id above.
        return R.layout.activity_device_1215_history;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_1215_record;
    }
}
