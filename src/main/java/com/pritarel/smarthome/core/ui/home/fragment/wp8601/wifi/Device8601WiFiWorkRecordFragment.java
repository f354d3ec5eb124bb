/*
 * Shows a device's work records as a paged list inside a pull-to-refresh layout. The device MAC
 * comes from the fragment arguments set by newFragment and is handed to the view model factory, so
 * the view model is built for that device and owned by this fragment. One observer feeds each new
 * paged list to the adapter. Another follows the load state to end the refresh, mark the end of
 * data and check for an empty list.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601WifiWorkRecordBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.home.adapter.Device8601WiFiWorkRecordsAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8601.wifi.Device8601WorkRecordsViewModel;

/**
 * Description: 阀控WiFi数据记录界面
 */
@SuppressLint("NonConstantResourceId")

 public class Device8601WiFiWorkRecordFragment extends BaseFragment<FragmentDevice8601WifiWorkRecordBinding> {

    private final static String ARG_MAC_8601_WIFI_WORK_RECORD = "ARG_MAC_8601_WIFI_WORK_RECORD";

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8601WifiWorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601WifiWorkRecordBinding.inflate(inflater, container, false);
    }

    private String mDeviceMac;
    private Device8601WiFiWorkRecordsAdapter mAdapter;
    private Device8601WorkRecordsViewModel mViewModel;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments mDeviceMac stays null; with arguments but no MAC key it becomes an
        // empty string.
        if (getArguments() != null) {
            mDeviceMac = getArguments().getString(ARG_MAC_8601_WIFI_WORK_RECORD, "");
        }
        mAdapter = new Device8601WiFiWorkRecordsAdapter();
        // The view model is owned by this fragment, and the Factory passes the MAC in when the
        // view model is first created.
        mViewModel = new ViewModelProvider(this ,new Device8601WorkRecordsViewModel.Factory(mDeviceMac)).get(Device8601WorkRecordsViewModel.class);

        binding.rv8601WifiWorkRecord.setAdapter(mAdapter);
        binding.rv8601WifiWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initViewModel();
    }

    private void initViewModel() {
        // Clears the adapter first, so on a refresh the old rows are dropped before the next paged
        // list arrives.
        mAdapter.submitList(null);
        mViewModel.getWorkRecordsPagedList().observe(this, items -> mAdapter.submitList(items));
        mViewModel.getWorkRecordsLoadResult().observe(this, result -> {
            // Failed ends the refresh marked as unsuccessful, and Loading is ignored. Every other
            // status counts as a finished load.
            if (result.getStatus() == LoadStatus.Failed) {
                binding.srl8601WifiWorkRecord.finishRefresh(false);
            } else if (result.getStatus() == LoadStatus.Loading) {
            } else {
                // NotMore also tells the layout that no further pages exist, then takes the same
                // finishing steps as other finished loads.
                if (result.getStatus() == LoadStatus.NotMore) {
                    binding.srl8601WifiWorkRecord.setNoMoreData(true);
                }
                // Hands the adapter's current rows to the base fragment's empty check.
                isEmpty(mAdapter.getCurrentList());
                binding.srl8601WifiWorkRecord.finishRefresh();
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * Stores the MAC in the arguments so it is kept with the fragment and read back in initData.
     */
    public static Device8601WiFiWorkRecordFragment newFragment(String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8601_WIFI_WORK_RECORD, deviceMac);
        Device8601WiFiWorkRecordFragment workRecordFragment = new Device8601WiFiWorkRecordFragment();
        workRecordFragment.setArguments(bundle);
        return workRecordFragment;
    }
    
    @Override
    public void setListener() {
        binding.srl8601WifiWorkRecord.setOnRefreshListener(refreshLayout -> refreshData());
    }

    private void refreshData() {
        // Refreshing reruns the whole observation setup rather than asking the ViewModel to
        // reload. initViewModel observes the load state again, so the earlier observer goes first.
        mViewModel.getWorkRecordsLoadResult().removeObservers(this);
        initViewModel();
    }
}
