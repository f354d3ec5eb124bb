/*
 * Shows the paged records for one device address with pull-to-refresh, and opens the detail screen
 * for a tapped record. The address is read from the intent or from saved state and passed to the
 * view model factory. initData subscribes the adapter to the view model, so it relies on initView
 * having created the adapter first. A refresh clears the list and subscribes again, and the load
 * state ends or fails the pull-to-refresh.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1215;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;


import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1215RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice1215HistoryBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.home.adapter.Device1215RecordAdapter;
import com.pritarel.smarthome.core.viewmodel.wp1215.Activity1215HistoryRecordViewModel;

import result.LoadResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 1215
 * 记录数据列表
 */
@SuppressLint("NonConstantResourceId")
public class Device1215HistoryActivity extends BaseActivity<ActivityDevice1215HistoryBinding> {

    /**
     * Created in initView and used by initRecordsViewModel and setListener, so it must exist
     * before either of them runs.
     */
    private Device1215RecordAdapter recordAdapter;
    private Activity1215HistoryRecordViewModel viewModel;
    /**
     * The device address, stored under the key "btAddress" in both the intent and the saved
     * bundle.
     */
    private String mBtAddress;

    @Override
    public ActivityDevice1215HistoryBinding createViewBinding() {
        return ActivityDevice1215HistoryBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        // Points the base class at this screen's toolbar view.
        return R.id.tb_device_1215_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A first launch reads the address from the intent, and a recreated activity reads the
        // copy written in onSaveInstanceState.
        if (savedInstanceState == null) {
            mBtAddress = getIntent().getExtras().getString("btAddress");
        } else {
            mBtAddress = savedInstanceState.getString("btAddress");
        }
        // ViewModelProvider gives back the same view model instance after a configuration change,
        // and the factory supplies the address when it creates a new one.
        viewModel = new ViewModelProvider(this, new Activity1215HistoryRecordViewModel.Factory(mBtAddress))
                .get(Activity1215HistoryRecordViewModel.class);
        initRecordsViewModel();
    }

    @Override
    public void initView() {
        recordAdapter = new Device1215RecordAdapter();
        binding.rvDevice1215RecordList.setAdapter(recordAdapter);
        binding.rvDevice1215RecordList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mBtAddress);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // recycleView list 点击
        recordAdapter.setOnItemClickListener(new Device1215RecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Query1215RecordsBean.RecordsListBean recordsListBean) {
                Bundle intentBundle = new Bundle();
                // Passes the tapped record's id under the detail screen's own key, which that
                // screen reads in initData.
                intentBundle.putString(Device1215DetailInfoActivity.ARGUMENT_DEVICE_INFO_ID, recordsListBean.getId());
                startActivity(Device1215DetailInfoActivity.class, intentBundle);
            }
        });

        binding.srlRecordInfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /*
     * 刷新数据
     */
    private void refreshData(){
        // A refresh clears the shown list and subscribes to the paged records and load state
        // again, so the earlier load-state observer goes first.
        viewModel.getMoveRecordsLoadResult().removeObservers(this);
        initRecordsViewModel();
    }

    /**
     * 搬运记录，观察viewModel
     */
    private void initRecordsViewModel() {
        // 配置recordAdapter 搬运记录数据，先提交空列表
        recordAdapter.submitList(null);
        // 观察搬运记录，然后提交更新记录
        viewModel.getMoveRecordsPagedList()
                .observe(this, recordAdapter::submitList);

        // 观察刷新状态
        viewModel.getMoveRecordsLoadResult()
                .observe(this, new Observer<LoadResult>() {
                    @Override
                    public void onChanged(LoadResult loadResult) {
                        //网络请求失败
                        if (loadResult.getStatus() == LoadStatus.Failed) {
                            // A failed load ends the pull-to-refresh with its failed state.
                            binding.srlRecordInfo.finishRefresh(false);
                        } else if (loadResult.getStatus() != LoadStatus.Loading) {
                            //没有更多记录
                            if (loadResult.getStatus() == LoadStatus.NotMore) {
                                binding.srlRecordInfo.setNoMoreData(true);
                            }
                            // Any status other than Loading or Failed ends the refresh as a
                            // success; NotMore also marks that there is no more data to load.
                            binding.srlRecordInfo.finishRefresh();
                        }
                    }
                });

    }


}
