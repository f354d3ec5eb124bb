/*
 * Lists a device's history records page by page, for the MAC and type passed in the extras. The
 * initial auto refresh and each pull run refreshData, which clears the list and re-subscribes to
 * the view model's paged list and load-result streams. Load statuses are mapped to ending the
 * refresh, setting the no-more-data flag or showing an empty toast. The MAC and type are saved on
 * teardown and read back when the activity is recreated.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8613;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.Activity8613RecordBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.home.adapter.Device8613HistoryRecordsAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8613.Device8613HistoryRecordsViewModel;

/**
 * 设备历史记录
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device8613RecordActivity extends BaseActivity<Activity8613RecordBinding> {
    private Device8613HistoryRecordsAdapter mAdapter;
    private Device8613HistoryRecordsViewModel mViewModel;
    /**
     * Passed to the view model factory as the key for loading records.
     */
    private String mDeviceMac;//设备macId
    private String mType;
    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public Activity8613RecordBinding createViewBinding() {
        return Activity8613RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8613_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Keys match those put by Device8613Activity; an absent key yields an empty string.
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mType = getIntent().getExtras().getString("mType", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mType = savedInstanceState.getString("mType", "");
        }
        // The adapter flag is true only when the type string equals "86131".
        mAdapter = new Device8613HistoryRecordsAdapter("86131".equals(mType));
        mViewModel = new ViewModelProvider(this, new Device8613HistoryRecordsViewModel.Factory(mDeviceMac))
                .get(Device8613HistoryRecordsViewModel.class);

        binding.rvDevice8613RecordList.setAdapter(mAdapter);
        // After the list is set up, the refresh layout starts a refresh 500 ms later, which
        // reaches refreshData through the listener.
        binding.rvDevice8613RecordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //刷新数据
        binding.srlDevice8613Record.autoRefresh(500);
    }

    @Override
    public void initView() {

    }

    private void initMoveRecordsViewModel() {
        // Empties the list so records from the previous refresh are not shown while new pages
        // load.
        mAdapter.submitList(null);
        mViewModel.getHistoryRecordsPagedList().observe(this, recordsDeviceInfos -> mAdapter.submitList(recordsDeviceInfos));
        //监听加载结果并刷新页面
        mViewModel.getHistoryRecordsLoadResult().removeObservers(this);
        mViewModel.getHistoryRecordsLoadResult().observe(this, loadResult -> {
            // Failed ends the refresh as unsuccessful; Loading leaves it running; any other status
            // ends it normally, and NotMore also sets no-more-data while Empty also shows a toast.
            if (loadResult.getStatus() == LoadStatus.Failed) {
                //请求失败
                binding.srlDevice8613Record.finishRefresh(false);
            } else if (loadResult.getStatus() == LoadStatus.Loading) {
                //正在请求

            } else {
                //请求成功
                if (loadResult.getStatus() == LoadStatus.NotMore) {
                    //无更多数据
                    binding.srlDevice8613Record.setNoMoreData(true);
                } else if (loadResult.getStatus() == LoadStatus.Empty) {
                    //空数据
                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                }
                binding.srlDevice8613Record.finishRefresh();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Same keys initData reads when savedInstanceState is not null.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("mType", mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // Each refresh, whether pulled or started by autoRefresh, rebuilds the observers.
        binding.srlDevice8613Record.setOnRefreshListener(refreshLayout -> refreshData());
    }

    private void refreshData() {
        initMoveRecordsViewModel();
    }
}
