/*
 * Shows the pump schedules from the settings LiveData of the activity-scoped view model, sorted by
 * their number, with a title chosen by the bean's type. Toggling an item's switch updates that
 * schedule's open state through the view model. Tapping an item, or the add button, opens
 * Device8621pSetAppointFragment in fl_top_layout, passing a clone of the item or null.
 * Pull-to-refresh asks the view model to query the equipment again, and the spinner stops when new
 * settings arrive through the observer. While this fragment is resumed, the view model's home-page
 * interval is stopped; it is restarted on pause.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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
import com.pritarel.smarthome.core.viewmodel.wp8621p.Activity8621pViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8621pAppointsFragment extends BaseFragment<FragmentDevice8621pAppointsBinding> {

    private Activity8621pViewModel mViewModel;
    private Wp8621PlusTimingAdapter mAdapter;
    /**
     * Stops the home-page interval when the fragment resumes and starts it again when it pauses.
     * The null checks cover events that arrive before initData has set mViewModel.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (mViewModel != null) mViewModel.stopIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null) mViewModel.startIntervalHomePage();
            }
        }
    };

    @Override
    public FragmentDevice8621pAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8621pAppointsBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // Registered after initViewModel so that lifecycle events find a view model.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8621pPumpAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621PlusTimingAdapter();
        binding.rv8621pPumpAppoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8621PlusTimingAdapter.PlusTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.PumpBean model, boolean isOpen) {
                // The open state is stored as "1" or "0" on the item before it is sent to the view
                // model.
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
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The back key and the back button both close the fragment through the same helper.
        ScheduleUtils.removeFragmentWithAnimation(Device8621pAppointsFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in initData.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv8621pPumpAppointsBack)
                .subscribe(unused -> ScheduleUtils.removeFragmentWithAnimation(Device8621pAppointsFragment.this));
        rxClickById(binding.tv8621pPumpAppointsAdd)
                .subscribe(unused -> goToAddTimingFragment(null));
        binding.srl8621pPumpAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // No result is handled here; the refresh indicator is finished in the settings
                // observer once new data arrives.
                mViewModel.queryBleyEquipment();
            }
        });
    }

    private void goToAddTimingFragment(Device8621SettingsBean.PumpBean pumpData) {
        Device8621SettingsBean.PumpBean cloneData = null;
        // A null pumpData comes from the add button, so the edit screen opens empty for a new
        // schedule.
        if (pumpData != null) {
            try {
                cloneData = pumpData.clone();
            } catch (CloneNotSupportedException exception) {
                // If cloning fails, the edit screen also opens empty, as it does for adding a
                // schedule.
                cloneData = null;
            }
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8621pSetAppointFragment.newFragment(cloneData))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621pViewModel.class);
        // Uses the fragment as lifecycle owner, so updates stop once it is destroyed.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(Device8621SettingsBean bean) {
                if (bean != null) {
                    List<Device8621SettingsBean.PumpBean> pumpList = bean.getPumpList();
                    String title = getString(R.string.appointment_work);
                    // Type 2 gets the light-schedule title; every other type keeps the
                    // work-schedule title.
                    if (bean.getType() == 2) {
                        title = getString(R.string.appoint_open_light);
                    }
                    binding.tv8621pPumpAppointsTitle.setText(title);
                    if (!BaseFragment.isEmpty(pumpList)) {
                        // Sorts in place by the number parsed as an integer, so "2" comes before
                        // "10", unlike string order.
                        Collections.sort(pumpList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                    }
                    // Both indicators are finished on every settings update, whether or not a
                    // refresh was started here.
                    binding.srl8621pPumpAppoints.finishRefresh();
                    binding.srl8621pPumpAppoints.finishLoadMore();
                    mAdapter.setData(pumpList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public static Device8621pAppointsFragment newFragment() {
        return new Device8621pAppointsFragment();
    }
}
