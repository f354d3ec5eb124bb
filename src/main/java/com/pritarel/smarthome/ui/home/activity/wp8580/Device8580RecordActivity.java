/*
 * Lists paged movement records for one device, identified by its MAC, in a RecyclerView inside a
 * pull-to-refresh layout. initData builds the adapter and a view model keyed by the MAC. It then
 * observes two LiveData values: the paged list, passed to the adapter, and a load result, which
 * ends or fails the refresh animation. A pull to refresh removes the load-result observers, clears
 * the adapter and observes both again. The MAC survives recreation through onSaveInstanceState.
 */
package com.pritarel.smarthome.ui.home.activity.wp8580;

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
import com.pritarel.smarthome.ui.home.adapter.Device8580MouseRecordAdapter;
import com.pritarel.smarthome.viewmodel.wp8580.Device8580MouseRecordViewModel;

import androidx.annotation.NonNull;

@SuppressLint("NonConstantResourceId")
public class Device8580RecordActivity extends BaseActivity {
    @BindView(R.id.srl_device_8580_record)
    SmartRefreshLayout srlDevice8580Record;
    @BindView(R.id.rv_device_8580_record_list)
    RecyclerView rvDevice8580RecordList;

    private String deviceMac;
    private Device8580MouseRecordViewModel viewModel;

    private Device8580MouseRecordAdapter adapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        // On first start the MAC comes from the intent extras; after recreation it comes from the
        // bundle written in onSaveInstanceState. Either way the default is an empty string.
        if (savedInstanceState == null) {
            deviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            deviceMac = savedInstanceState.getString("btAddress", "");
        }
        adapter = new Device8580MouseRecordAdapter();
        // The activity-scoped provider gives back the same view model after recreation; the
        // factory gets the MAC and an empty string.
        viewModel = new ViewModelProvider(this, new Device8580MouseRecordViewModel.Factory(deviceMac,"")).get(Device8580MouseRecordViewModel.class);
        rvDevice8580RecordList.setAdapter(adapter);
        rvDevice8580RecordList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        initMoveRecordsViewModel();
    }

    private void initMoveRecordsViewModel() {
        // Submitting null empties the list before the paged list is observed, so a refresh starts
        // from an empty view.
        adapter.submitList(null);
        viewModel.getMoveRecordsPagedList().observe(this, this::submitRecords);
        viewModel.getMoveRecordsLoadResult().observe(this, this::handleLoadResult);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_8580_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_8580_record;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored here so initData can read the MAC back when the activity is recreated.
        outState.putString("btAddress", deviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // Each pull gesture calls refreshData, which removes the load-result observers and
        // observes again.
        srlDevice8580Record.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void refreshData() {
        // initMoveRecordsViewModel observes the load state again, so the earlier observer goes first.
        viewModel.getMoveRecordsLoadResult().removeObservers(this);
        initMoveRecordsViewModel();
    }

    private void submitRecords(PagedList records) {
        adapter.submitList(records);
    }

    /**
     * Failed ends the refresh with a failure flag. Loading leaves the indicator running. NotMore
     * marks that no more data exists and then ends the refresh. Any other status only ends the
     * refresh normally.
     */
    private void handleLoadResult(LoadResult loadResult) {
        if (loadResult.getStatus() == LoadStatus.Failed) {
            srlDevice8580Record.finishRefresh(false);
        } else if (loadResult.getStatus() != LoadStatus.Loading) {
            if (loadResult.getStatus() == LoadStatus.NotMore) {
                srlDevice8580Record.setNoMoreData(true);
            }
            srlDevice8580Record.finishRefresh();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        // Asks the base activity for dark status bar text.
        return true;
    }
}
