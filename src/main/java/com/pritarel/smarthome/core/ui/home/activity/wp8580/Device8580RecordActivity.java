/*
 * Shows one device's mouse records as a paged list with pull-to-refresh. The MAC comes from the
 * launch intent or the saved state and keys the view model, built through a factory with an empty
 * second argument. The paged list feeds the adapter, while the load result drives the refresh
 * indicator. A refresh drops the load-result observers and runs the same setup again.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8580;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.Activity8580RecordBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.home.adapter.Device8580MouseRecordAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8580.Device8580MouseRecordViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8580RecordActivity extends BaseActivity<Activity8580RecordBinding> {

    private String deviceMac;
    private Device8580MouseRecordAdapter adapter;
    private Device8580MouseRecordViewModel viewModel;

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8580_record;
    }

    @Override
    public Activity8580RecordBinding createViewBinding() {
        return Activity8580RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null) {
            deviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            deviceMac = bundle.getString("btAddress", "");
        }
        adapter = new Device8580MouseRecordAdapter();
        // ViewModelProvider scoped to this activity returns the same view model after recreation,
        // so the factory runs only when none exists yet.
        viewModel = new ViewModelProvider(this, new Device8580MouseRecordViewModel.Factory(deviceMac, "")).get(Device8580MouseRecordViewModel.class);
        binding.rvDevice8580RecordList.setAdapter(adapter);
        binding.rvDevice8580RecordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initMoveRecordsViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.srlDevice8580Record.setOnRefreshListener(refreshLayout -> refreshData());
    }

    private void initMoveRecordsViewModel() {
        // Clears the shown items so the list is empty until the next paged list arrives.
        adapter.submitList(null);
        viewModel.getMoveRecordsPagedList().observe(this, adapter::submitList);
        // Failed stops the refresh as unsuccessful; Loading leaves it running; NotMore marks the
        // end of data and then stops it; any other status just stops it.
        viewModel.getMoveRecordsLoadResult().observe(this, loadResult -> {
            //请求失败，停止刷新
            if (loadResult.getStatus() == LoadStatus.Failed) {
                binding.srlDevice8580Record.finishRefresh(false);
            } else if (loadResult.getStatus() != LoadStatus.Loading) {
                //加载状态不是加载中时停止刷新数据列表
                if (loadResult.getStatus() == LoadStatus.NotMore) {
                    binding.srlDevice8580Record.setNoMoreData(true);
                }
                binding.srlDevice8580Record.finishRefresh();
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void refreshData() {
        // initMoveRecordsViewModel observes the load state again, so the earlier observer goes first.
        viewModel.getMoveRecordsLoadResult().removeObservers(this);
        // LiveData hands its latest value to a new observer at once, so if the last load already
        // finished the refresh indicator stops right away.
        initMoveRecordsViewModel();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Same key that initData reads when the bundle is not null.
        outState.putString("btAddress", deviceMac);
        super.onSaveInstanceState(outState);
    }
}
