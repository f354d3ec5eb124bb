/*
 * Lists a device's alarm records in a paged vertical list that can be pulled to refresh. It uses
 * the 6223e adapter with the 6223 view model and layout binding. The device MAC goes into the
 * arguments in newInstance, and initData reads it to key the view model. initMoveRecordsViewModel
 * then links the paged list to the adapter and the load status to the refresh layout. A pull
 * refresh drops the load-status observer and repeats that setup.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6223AlarmRecordBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.home.adapter.Device6223eAlarmRecordAdapter;
import com.pritarel.smarthome.core.viewmodel.wp6223.Device6223AlarmRecordViewModel;

import result.LoadResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class Device6223eAlarmRecordFragment extends BaseFragment<FragmentDevice6223AlarmRecordBinding> {
  /**
   * Argument key for the device MAC, written by newInstance and read in initData.
   */
  public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";

  private String deviceMac;
  private Device6223eAlarmRecordAdapter adapter;
  private Device6223AlarmRecordViewModel viewModel;

  @Override
  public FragmentDevice6223AlarmRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
    return FragmentDevice6223AlarmRecordBinding.inflate(inflater, container, false);
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if (getArguments() != null) {
      // Absent key yields an empty string, while absent arguments leave deviceMac null for the
      // factory.
      deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
    }

    adapter = new Device6223eAlarmRecordAdapter();

    // The view model is scoped to this fragment, and its factory is consulted only on first
    // creation, so later MAC changes are not seen.
    viewModel = new ViewModelProvider(this, new Device6223AlarmRecordViewModel.Factory(deviceMac)).get(Device6223AlarmRecordViewModel.class);

    binding.rvRecordInfo.setAdapter(adapter);
    binding.rvRecordInfo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    initMoveRecordsViewModel();
  }

  @Override
  public void initView() {

  }

  @Override
  public void setListener() {
    binding.srlRecordInfo.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Device6223eAlarmRecordFragment.refreshFragment(Device6223eAlarmRecordFragment.this);
      }
    });
  }

  private void initMoveRecordsViewModel() {
    // The adapter is emptied before observing, so rows from a previous load are not shown during a
    // refresh.
    adapter.submitList(null);
    viewModel.getMoveRecordsPagedList().observe(this, moveRecords -> adapter.submitList(moveRecords));

    viewModel.getMoveRecordsLoadResult().observe(this, new Observer<LoadResult>() {
      @Override
      public void onChanged(LoadResult loadResult) {
        // Status mapping: Failed gives finishRefresh(false), Loading does nothing, and any other
        // status gives finishRefresh(). NotMore additionally calls setNoMoreData(true) before
        // finishing.
        if (loadResult.getStatus() == LoadStatus.Failed) {
          binding.srlRecordInfo.finishRefresh(false);
        } else {
          if (loadResult.getStatus() != LoadStatus.Loading) {
            if (loadResult.getStatus() == LoadStatus.NotMore) {
              binding.srlRecordInfo.setNoMoreData(true);
            }
            binding.srlRecordInfo.finishRefresh();
          }
        }
      }
    });
  }

  /**
   * Factory method that puts the MAC into restorable arguments instead of passing it to a
   * constructor.
   */
  public static Device6223eAlarmRecordFragment newInstance(String deviceMac) {
    Bundle args = new Bundle();
    args.putString(ARGUMENT_DEVICE_MAC, deviceMac);
    Device6223eAlarmRecordFragment fragment = new Device6223eAlarmRecordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Package-level static hook that the refresh listener uses to reach private refreshData.
   */
  static void refreshFragment(Device6223eAlarmRecordFragment fragment) {
    fragment.refreshData();
  }

  private void refreshData() {
    // initMoveRecordsViewModel observes the load state again, so the earlier observer goes first.
    viewModel.getMoveRecordsLoadResult().removeObservers(this);
    initMoveRecordsViewModel();
  }
}
