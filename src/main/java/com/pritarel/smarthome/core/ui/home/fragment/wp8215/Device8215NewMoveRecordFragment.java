/*
 * Shows a device's move records as a paged list fed by Device8215MoveRecordsViewModel, with
 * pull-to-refresh. initData reads the mac from the fragment arguments, builds the view model
 * through its factory with that mac and the request tag, attaches the paged adapter and starts
 * observing. The view model exposes two streams: the paged list, which goes straight into the
 * adapter, and a load result whose status decides how the refresh layout finishes. A refresh
 * removes the earlier load-result observers and runs the same setup again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8215MoveRecordsBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.home.adapter.Device8215MRPagedAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8215.Device8215MoveRecordsViewModel;

import result.LoadResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 8215 移动记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8215NewMoveRecordFragment extends BaseFragment<FragmentDevice8215MoveRecordsBinding> {

    /**
     * Argument key for the mac: newInstance writes it and initData reads it.
     */
    public static final String ARG_MAC_8215_MOVE_RECORD = "ARG_MAC_8215_MOVE_RECORD";
    private Device8215MoveRecordsViewModel viewModel;
    private Device8215MRPagedAdapter adapter;
    private String mac;

    @Override
    public FragmentDevice8215MoveRecordsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8215MoveRecordsBinding.inflate(inflater,container,false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        if(getArguments()!= null){
            // The mac defaults to an empty string when the key is absent, and stays null when
            // there are no arguments at all.
            mac = getArguments().getString(ARG_MAC_8215_MOVE_RECORD,"");
        }
        adapter = new Device8215MRPagedAdapter();
        // The factory passes the mac and request tag into the view model, which is scoped to this
        // fragment.
        viewModel = new ViewModelProvider(this, new Device8215MoveRecordsViewModel.Factory(mac,getHttpRequestTag()))
                .get(Device8215MoveRecordsViewModel.class);

        binding.rvRecordInfo.setAdapter(adapter);
        binding.rvRecordInfo.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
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
                refreshData();

            }
        });
    }

    private void refreshData(){
        // initMoveRecordsViewModel observes the load state again, so the earlier observer goes first.
        viewModel.getMoveRecordsLoadResult().removeObservers(this);
        initMoveRecordsViewModel();
    }

    private void initMoveRecordsViewModel() {
        // Passing null empties the adapter, so old rows disappear before the next paged list is
        // delivered.
        adapter.submitList(null);
        viewModel.getMoveRecordsPagedList().observe(this, pagedList -> adapter.submitList(pagedList));
        viewModel.getMoveRecordsLoadResult().observe(this, new Observer<LoadResult>() {
            @Override
            public void onChanged(LoadResult loadResult) {
                // Failed ends the refresh as unsuccessful and Loading is ignored. Any other status
                // ends it normally, and NotMore also marks the layout as having no more data.
                if(loadResult.getStatus() == LoadStatus.Failed){
                    binding.srlRecordInfo.finishRefresh(false);
                }else if(loadResult.getStatus() != LoadStatus.Loading){
                    if(loadResult.getStatus() == LoadStatus.NotMore){
                        binding.srlRecordInfo.setNoMoreData(true);
                    }
                    binding.srlRecordInfo.finishRefresh();
                }
            }
        });
    }

    /**
     * The mac is stored in the arguments, where initData looks it up by ARG_MAC_8215_MOVE_RECORD.
     */
    public static Device8215NewMoveRecordFragment newInstance(String mac){
        Bundle bundle = new Bundle();
        Device8215NewMoveRecordFragment fragment = new Device8215NewMoveRecordFragment();
        bundle.putString(ARG_MAC_8215_MOVE_RECORD,mac);
        fragment.setArguments(bundle);
        return fragment;
    }
}
