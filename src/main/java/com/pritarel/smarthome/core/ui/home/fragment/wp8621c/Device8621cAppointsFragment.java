/*
 * Shows a device's pump appointments, or its pump C appointments when the ViewModel reports the
 * oxy appointment page, from a ViewModel scoped to the host activity. While this page is resumed,
 * a lifecycle observer stops the ViewModel's home-page polling, and it starts the polling again on
 * pause. Pull-to-refresh asks the ViewModel to query the device again. The answer comes back
 * through the same settings LiveData, whose observer stops the refresh indicator, sorts the list
 * by number and feeds the adapter. Switch changes go to updatePumpOrOxyAppoint, and taps or the
 * add button stack the set-appointment page with a clone of the bean or null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621PlusTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8621cAppointsFragment extends BaseFragment<FragmentDevice8621cAppointsBinding> {

    private Wp8621PlusTimingAdapter mAdapter;
    /**
     * Shared with the activity and set in initViewModel, so the switch and refresh handlers must
     * not run before initData.
     */
    private Activity8621cViewModel mViewModel;

    @Override
    public FragmentDevice8621cAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cAppointsBinding.inflate(inflater, container, false);
    }

    // stops home-page polling while this page is in front and restarts it when it leaves
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // The null checks cover events that arrive before initViewModel has run.
            if (event == Lifecycle.Event.ON_RESUME) {
                if (mViewModel != null)
                    mViewModel.stopIntervalHomePage();
            }
            // ON_PAUSE also comes when the host activity pauses, so polling is started again then
            // as well, not only when this page is removed.
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null)
                    mViewModel.startIntervalHomePage();
            }
        }
    };

    public static Device8621cAppointsFragment newFragment() {
        return new Device8621cAppointsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // Added after initViewModel so mViewModel is set. A newly added observer is sent the
        // lifecycle events up to the current state, so a page that is already resumed still stops
        // polling.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8621cAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621PlusTimingAdapter();
        binding.rv8621cAppoints.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new Wp8621PlusTimingAdapter.PlusTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.PumpBean pumpBean, boolean isChecked) {
                // Written as the string "1" or "0" into the bean the adapter already holds.
                pumpBean.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updatePumpOrOxyAppoint(pumpBean, false);
            }

            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.PumpBean pumpBean) {
                goToAddTimingFragment(pumpBean);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Same removal as the back button in setListener, so the hardware back key and the
        // on-screen back act alike.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.tv8621cAppointsBack).subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.tv8621cAppointsAdd).subscribe(v -> {
            goToAddTimingFragment(null);
        });
        binding.srl8621cAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator is not stopped here; it is stopped when the query result comes
                // back through the settings observer.
                mViewModel.queryBleyEquipment();
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean settingsBean) {
                if (settingsBean != null) {
                    List<Device8621SettingsBean.PumpBean> pumpList;
                    // The list is chosen each time a value is emitted, so it follows the
                    // ViewModel's isOxyAppointPage flag at that moment.
                    if (mViewModel.isOxyAppointPage()) {
                        pumpList = settingsBean.getPumpCList();
                    } else {
                        pumpList = settingsBean.getPumpList();
                    }
                    if (!isEmpty(pumpList)) {
                        // Sorts the bean's own list in place by integer value, so "10", "2" become
                        // 2, 10. A number that is not an integer makes parseInt throw.
                        Collections.sort(pumpList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                    }
                    // Both indicators are finished on every non-null emission, whether or not a
                    // refresh started it.
                    binding.srl8621cAppoints.finishRefresh();
                    binding.srl8621cAppoints.finishLoadMore();
                    // The adapter is given the bean's list object itself, which may be empty.
                    mAdapter.setData(pumpList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * A null argument opens the page for a new appointment. Otherwise a clone is passed, so edits
     * there are not made on the bean shown in this list.
     */
    private void goToAddTimingFragment(Device8621SettingsBean.PumpBean clickPumpBean) {
        Device8621SettingsBean.PumpBean cloneBean = null;
        try {
            if (clickPumpBean != null) {
                cloneBean = clickPumpBean.clone();
            }
        } catch (CloneNotSupportedException e) {
            // cloneBean stays null, the next page then adds a new appointment
        }
        // Uses add rather than replace, so this list stays in fl_top_layout beneath the set page
        // and its lifecycle observer keeps running.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8621cSetAppointFragment.newFragment(cloneBean))
                .commit();
    }
}
