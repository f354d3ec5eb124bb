/*
 * Lists the pump schedules held by the activity-scoped Activity8625dViewModel, sorted by number,
 * and opens Device8625dSetAppointFragment to add or edit one. Settings LiveData drives the list
 * and title, and pull-to-refresh asks the view model to query the device again. A lifecycle
 * observer stops the view model's home-page polling while this screen is resumed and restarts it
 * on pause. Switch toggles are written back through updatePumpSub.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625d;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621pAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621PlusTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8625d.Activity8625dViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8625dAppointsFragment extends BaseFragment<FragmentDevice8621pAppointsBinding> {
    /**
     * Taken from the hosting activity's ViewModelProvider, so it is the same instance the realtime
     * fragment uses.
     */
    private Activity8625dViewModel mViewModel;
    private Wp8621PlusTimingAdapter mAdapter;

    /**
     * Registered in initData and removed in onDestroy; the null checks cover events that arrive
     * before initViewModel has run.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME && mViewModel != null) {
                mViewModel.stopIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE && mViewModel != null) {
                mViewModel.startIntervalHomePage();
            }
        }
    };

    public static Device8625dAppointsFragment newFragment() {
        return new Device8625dAppointsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8621pPumpAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621PlusTimingAdapter();
        binding.rv8621pPumpAppoints.setAdapter(mAdapter);
        // Switch changes edit the bound item in place and then send it. Row taps open the editor
        // with a copy of the item.
        mAdapter.setOnItemClickListener(new Wp8621PlusTimingAdapter.PlusTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.PumpBean model, boolean isOpen) {
                // The bean keeps the state as a string flag: "1" for on, "0" for off.
                model.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updatePumpSub(model, false);
            }

            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.PumpBean model) {
                goToAddTimingFragment(model);
            }
        });
    }

    @Override
    public FragmentDevice8621pAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621pAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回
        rxClickById(binding.tv8621pPumpAppointsBack).subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(this));
        // 添加排程
        rxClickById(binding.tv8621pPumpAppointsAdd).subscribe(v -> goToAddTimingFragment(null));
        // The refresh spinner is stopped in the settings observer, so it stays visible until the
        // view model posts new settings.
        binding.srl8621pPumpAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.queryBleyEquipment();
            }
        });
    }

    /**
     * A null model opens the editor for a new schedule; a non-null model opens it for editing.
     */
    private void goToAddTimingFragment(Device8621SettingsBean.PumpBean model) {
        Device8621SettingsBean.PumpBean pumpBean = null;
        // The editor gets a clone, so its edits do not touch the adapter's item. If cloning fails,
        // the editor gets null, the same as the add button.
        try {
            pumpBean = model != null ? model.clone() : null;
        } catch (CloneNotSupportedException e) {
            pumpBean = null;
        }
        // Added on top of fl_top_layout rather than replacing it, so this list stays underneath
        // and is seen again when the editor is removed.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8625dSetAppointFragment.newFragment(pumpBean))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8625dViewModel.class);
        // Observed with the fragment as owner, so updates stop after onDestroy.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean data) {
                if (data == null) {
                    return;
                }
                List<Device8621SettingsBean.PumpBean> pumpList = data.getPumpList();
                String pumpDefaultTitle = getString(R.string.appointment_work);
                // Settings of type 2 use the light-schedule title; every other type uses the
                // default work title.
                String currentPumpTitle = data.getType() == 2
                        ? getString(R.string.appoint_open_light) : pumpDefaultTitle;
                binding.tv8621pPumpAppointsTitle.setText(currentPumpTitle);
                if (!isEmpty(pumpList)) {
                    // Sorts by the numeric value of getNumber, so "2" comes before "10". A plain
                    // string sort would put "10" first.
                    Collections.sort(pumpList, (prev, next) -> Integer.valueOf(Integer.parseInt(prev.getNumber()))
                            .compareTo(Integer.valueOf(Integer.parseInt(next.getNumber()))));
                }
                // Both the refresh and load-more states are finished on every settings update,
                // whether or not a refresh started it.
                binding.srl8621pPumpAppoints.finishRefresh();
                binding.srl8621pPumpAppoints.finishLoadMore();
                mAdapter.setData(pumpList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
