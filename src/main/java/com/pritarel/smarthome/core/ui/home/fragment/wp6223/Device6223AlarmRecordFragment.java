/*
 * Shows a device's alarm records as a paged vertical list with pull-to-refresh. newInstance stores
 * the device MAC in the arguments, and initData reads it back, builds the adapter and a view model
 * keyed on that MAC, then subscribes to two streams: the paged list feeds the adapter and the load
 * status drives the refresh layout. A pull refresh removes the load-status observer and subscribes
 * again, clearing the list first.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223;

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
import com.pritarel.smarthome.core.ui.home.adapter.Device6223AlarmRecordAdapter;
import com.pritarel.smarthome.core.viewmodel.wp6223.Device6223AlarmRecordViewModel;

import result.LoadResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class Device6223AlarmRecordFragment extends BaseFragment<FragmentDevice6223AlarmRecordBinding> {
  /**
   * Bundle key that newInstance writes and initData reads; the two must agree.
   */
  public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";

  private String deviceMac;
  private Device6223AlarmRecordAdapter adapter;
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
      // A missing key gives an empty string, but with no arguments at all deviceMac stays null and
      // goes to the factory as null.
      deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
    }

    adapter = new Device6223AlarmRecordAdapter();

    // The factory runs only when this fragment has no view model of this class yet, so the MAC is
    // fixed at first creation.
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
        Device6223AlarmRecordFragment.refreshFragment(Device6223AlarmRecordFragment.this);
      }
    });
  }

  private void initMoveRecordsViewModel() {
    // Clearing the adapter first means a refresh starts from an empty list until the paged list
    // emits again.
    adapter.submitList(null);
    viewModel.getMoveRecordsPagedList().observe(this, moveRecords -> adapter.submitList(moveRecords));

    viewModel.getMoveRecordsLoadResult().observe(this, new Observer<LoadResult>() {
      @Override
      public void onChanged(LoadResult loadResult) {
        // Failed ends the refresh as unsuccessful and Loading leaves it running. Any other status
        // ends it normally, and NotMore also marks the layout as having no more data.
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
   * Passing the MAC through arguments rather than a field keeps it when the system recreates the
   * fragment, since arguments are restored.
   */
  public static Device6223AlarmRecordFragment newInstance(String deviceMac) {
    Bundle args = new Bundle();
    args.putString(ARGUMENT_DEVICE_MAC, deviceMac);
    Device6223AlarmRecordFragment fragment = new Device6223AlarmRecordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The anonymous refresh listener calls this static hook, which forwards to the private
   * refreshData.
   */
  static void refreshFragment(Device6223AlarmRecordFragment fragment) {
    fragment.refreshData();
  }

  private void refreshData() {
    // initMoveRecordsViewModel observes the load state again, so the earlier observer goes first.
    viewModel.getMoveRecordsLoadResult().removeObservers(this);
    initMoveRecordsViewModel();
  }
}
