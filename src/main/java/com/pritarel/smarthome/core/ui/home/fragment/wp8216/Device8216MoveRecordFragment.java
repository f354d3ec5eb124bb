/*
 * Shows a device's movement records as a paged list that can be refreshed by pulling down.
 * newInstance stores the device MAC in the arguments. initData combines it with the request tag to
 * build a fragment-scoped Device8215MoveRecordsViewModel. That view model's paged list feeds
 * Device8215MRPagedAdapter, and its load-result LiveData ends the refresh animation. A pull to
 * refresh clears the adapter and attaches the observers again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8216MoveRecordsBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.home.adapter.Device8215MRPagedAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8215.Device8215MoveRecordsViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8216MoveRecordFragment extends BaseFragment<FragmentDevice8216MoveRecordsBinding> {
    /**
     * Bundle key under which newInstance stores the MAC and from which initData reads it back.
     */
    public static final String ARG_MAC_8215_MOVE_RECORD = "ARG_MAC_8215_MOVE_RECORD";
    /**
     * Stays null when the fragment has no arguments. Arguments without the key yield an empty
     * string.
     */
    private String mac;

    private Device8215MRPagedAdapter adapter;
    private Device8215MoveRecordsViewModel viewModel;

    private void initMoveRecordsViewModel() {
        // Clearing the adapter first means the list is drawn again only from whatever the paged
        // LiveData delivers next.
        adapter.submitList(null);
        viewModel.getMoveRecordsPagedList().observe(this, resources -> adapter.submitList(resources));
        viewModel.getMoveRecordsLoadResult().observe(this, loadResult -> {
            // Failed ends the refresh with a failure flag, and Loading leaves the indicator
            // running. Any other status ends the refresh normally, and NotMore also marks that no
            // further data exists.
            if (loadResult.getStatus() == LoadStatus.Failed) {
                binding.srlDevice8216RecordInfo.finishRefresh(false);
            } else if (loadResult.getStatus() != LoadStatus.Loading) {
                if (loadResult.getStatus() == LoadStatus.NotMore) {
                    binding.srlDevice8216RecordInfo.setNoMoreData(true);
                }
                binding.srlDevice8216RecordInfo.finishRefresh();
            }
        });
    }

    public static Device8216MoveRecordFragment newInstance(String mac) {
        Bundle args = new Bundle();
        Device8216MoveRecordFragment fragment = new Device8216MoveRecordFragment();
        args.putString(ARG_MAC_8215_MOVE_RECORD, mac);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshData() {
        // initMoveRecordsViewModel observes the load state again, so the earlier observer goes first.
        viewModel.getMoveRecordsLoadResult().removeObservers(this);
        initMoveRecordsViewModel();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mac = getArguments().getString(ARG_MAC_8215_MOVE_RECORD, "");
        }
        adapter = new Device8215MRPagedAdapter();
        // The factory passes the MAC and request tag into the view model. Scoping it to this
        // fragment gives each instance its own records.
        viewModel = new ViewModelProvider(this, new Device8215MoveRecordsViewModel.Factory(mac, getHttpRequestTag())).get(Device8215MoveRecordsViewModel.class);
        binding.rvDevice8216RecordInfo.setAdapter(adapter);
        binding.rvDevice8216RecordInfo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        initMoveRecordsViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.srlDevice8216RecordInfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    public FragmentDevice8216MoveRecordsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8216MoveRecordsBinding.inflate(inflater, container, false);
    }
}
