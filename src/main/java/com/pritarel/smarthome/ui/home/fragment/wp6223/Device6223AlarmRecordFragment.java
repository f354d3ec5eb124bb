/*
 * Shows one device's alarm records as a paged list with pull-to-refresh. initData reads the device
 * MAC that newInstance stored in the arguments, builds the ViewModel through its Factory with that
 * MAC, attaches the adapter and layout manager to the RecyclerView, and starts observing. Each
 * PagedList the ViewModel emits goes to the adapter, while load results drive the refresh header.
 * A pull calls refreshData, which removes the load-result observers, clears the adapter and
 * observes again. initMoveRecordsViewModel and refreshData both depend on the adapter and
 * viewModel that initData creates.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6223;

import android.os.Bundle;
import android.os.Message;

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
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.model.LoadStatus;
import com.pritarel.smarthome.ui.home.adapter.Device6223AlarmRecordAdapter;
import com.pritarel.smarthome.viewmodel.wp6223.Device6223AlarmRecordViewModel;

public class Device6223AlarmRecordFragment extends BaseFragment {

    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";

    @BindView(R.id.rv_record_info)
    RecyclerView rvRecordInfo;

    @BindView(R.id.srl_record_info)
    SmartRefreshLayout srlRecordInfo;

    /**
     * Null if the fragment has no arguments, empty if the arguments lack the key. Either value is
     * passed unchanged to the ViewModel factory.
     */
    private String deviceMac;
    // ViewModel
    private Device6223AlarmRecordViewModel viewModel;
    // Adapter
    private Device6223AlarmRecordAdapter adapter;

    @Override
    public void initView() {

    }

    /**
     * Runs for every list the ViewModel emits and hands it to the adapter as the list to display.
     */
    private void submitRecords(PagedList list) {
        adapter.submitList(list);
    }

    private void initMoveRecordsViewModel() {
        // Clearing the adapter first empties the visible list. The observer added next receives
        // the LiveData's latest list once the fragment is active, then each later list.
        adapter.submitList(null);
        viewModel.getMoveRecordsPagedList().observe(this, this::submitRecords);
        viewModel.getMoveRecordsLoadResult().observe(this, new Observer<LoadResult>() {
            // Loading is ignored, so the header keeps refreshing until another status arrives. For
            // example, NotMore sets the no-more-data flag and then finishes the refresh normally.
            // Failed finishes it with false, reporting the refresh as failed, and leaves the flag
            // alone.
            @Override
            public void onChanged(LoadResult loadResult) {
                // Finish the pull-to-refresh once loading has ended
                if (loadResult.getStatus() == LoadStatus.Failed) {
                    srlRecordInfo.finishRefresh(false);
                } else if (loadResult.getStatus() != LoadStatus.Loading) {
                    if (loadResult.getStatus() == LoadStatus.NotMore) {
                        srlRecordInfo.setNoMoreData(true);
                    }
                    srlRecordInfo.finishRefresh();
                }
            }
        });
    }

    /**
     * The MAC travels in the arguments bundle, which the system restores when it recreates the
     * fragment. initData reads it back under the same key.
     */
    public static Device6223AlarmRecordFragment newInstance(String deviceMac) {
        Device6223AlarmRecordFragment fragment = new Device6223AlarmRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_DEVICE_MAC, deviceMac);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshData() {
        // initMoveRecordsViewModel observes the load state again, so the earlier observer goes first.
        viewModel.getMoveRecordsLoadResult().removeObservers(this);
        initMoveRecordsViewModel();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The "" default applies only when the bundle exists but has no entry for the key.
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
        }

        adapter = new Device6223AlarmRecordAdapter();
        // Using this as owner scopes the ViewModel to the fragment. If an instance already exists
        // for it, that instance is returned and the Factory, and so this MAC, is not used.
        viewModel = new ViewModelProvider(this, new Device6223AlarmRecordViewModel.Factory(deviceMac)).get(Device6223AlarmRecordViewModel.class);

        rvRecordInfo.setAdapter(adapter);
        rvRecordInfo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        initMoveRecordsViewModel();
    }

    @Override
    public void setListener() {
        // The refresh header is finished by the load-result observer in initMoveRecordsViewModel,
        // not here.
        srlRecordInfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6223_alarm_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

}
