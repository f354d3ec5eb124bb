/*
 * Shows one device's movement records as a paged list with pull-to-refresh. The device is picked
 * by a mac string passed in the fragment arguments. initData reads the mac, builds the adapter and
 * a view model keyed by that mac, attaches the RecyclerView, and then starts observing the view
 * model. Each paged list the view model emits goes straight to the adapter. Load-status updates
 * either end the refresh spinner or mark that no more data exists. A pull-to-refresh removes the
 * status observer and runs the observing step again, which first empties the adapter.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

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
import com.pritarel.smarthome.ui.home.adapter.Device8215MRPagedAdapter;
import com.pritarel.smarthome.viewmodel.wp8215.Device8215MoveRecordsViewModel;

public class Device8215NewMoveRecordFragment extends BaseFragment {

    /**
     * Bundle key that newInstance writes the mac under and initData reads it back from, so the two
     * must stay in step.
     */
    public static final String ARGUMENT_MAC = "argument_mac";

    @BindView(R.id.srl_record_info)
    SmartRefreshLayout srl_record_info;
    @BindView(R.id.rv_record_info)
    RecyclerView rv_record_info;

    private Device8215MRPagedAdapter adapter;

    private Device8215MoveRecordsViewModel viewModel;

    private void submitMoveRecords(PagedList list) {
        adapter.submitList(list);
    }

    /**
     * Stays null when the fragment has no arguments, and becomes "" when the arguments lack
     * ARGUMENT_MAC; either value goes unchanged into the view model factory.
     */
    private String mac;

    /**
     * Requires adapter and viewModel to be set already, so it runs only after initData has built
     * them. Submitting null first clears rows left from an earlier load. Both observers use this
     * fragment as lifecycle owner, so they stop delivering once the fragment is destroyed.
     */
    private void initMoveRecordsViewModel() {
        adapter.submitList(null);
        viewModel.getMoveRecordsPagedList().observe(this, this::submitMoveRecords);
        viewModel.getMoveRecordsLoadResult().observe(this, new Observer<LoadResult>() {
            @Override
            public void onChanged(LoadResult loadResult) {
                // Failed ends the refresh as unsuccessful, and Loading leaves the spinner running.
                // NotMore raises the no-more-data flag and then ends the refresh. Any other status
                // only ends it: for example, NotMore calls setNoMoreData(true) followed by
                // finishRefresh().
                if (loadResult.getStatus() == LoadStatus.Failed) {
                    srl_record_info.finishRefresh(false);
                } else if (loadResult.getStatus() != LoadStatus.Loading) {
                    if (loadResult.getStatus() == LoadStatus.NotMore) {
                        srl_record_info.setNoMoreData(true);
                    }
                    srl_record_info.finishRefresh();
                }
            }
        });
    }

    /**
     * The mac goes into the arguments bundle rather than a field, so the platform restores it if
     * it recreates the fragment.
     */
    public static Device8215NewMoveRecordFragment newInstance(String mac) {
        Bundle bundle = new Bundle();
        Device8215NewMoveRecordFragment fragment = new Device8215NewMoveRecordFragment();
        bundle.putString(ARGUMENT_MAC, mac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device8215_move_records;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mac = getArguments().getString(ARGUMENT_MAC, "");
        }
        // The adapter must exist before initMoveRecordsViewModel calls submitList on it.
        // ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so the factory's mac only takes effect on first creation.
        adapter = new Device8215MRPagedAdapter();
        viewModel = new ViewModelProvider(this, new Device8215MoveRecordsViewModel.Factory(mac)).get(Device8215MoveRecordsViewModel.class);
        rv_record_info.setAdapter(adapter);
        rv_record_info.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        initMoveRecordsViewModel();
    }

    @Override
    public void setListener() {
        // Each pull on the refresh layout ends in refreshData, which reattaches the status
        // observer that later ends this refresh.
        srl_record_info.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // initMoveRecordsViewModel observes the load state again, so the earlier observer goes first.
        viewModel.getMoveRecordsLoadResult().removeObservers(this);
        initMoveRecordsViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message message) {

    }
}
