/*
 * Shows the pump's appointment list and is the entry point for adding or editing one. The list
 * comes from the activity-scoped Activity8689ViewModel: its appointments LiveData is observed,
 * sorted by number and handed to the adapter. Toggling a row's switch sends an update for that
 * appointment. Tapping a row or the add button stacks Device8689PumpSetAppointFragment on top.
 * Pull-to-refresh asks the view model to fetch again, and the spinner only stops when the observer
 * receives the new list. The device type is read from the arguments on first creation and from
 * saved state after recreation.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.pump;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8683ColorAppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import java.util.Collections;
import java.util.Comparator;

import androidx.annotation.NonNull;

@SuppressLint("NonConstantResourceId")
public class Device8689PumpAppointsFragment extends BaseFragment<FragmentDevice8621cAppointsBinding> {

    private Activity8689ViewModel mViewModel;
    private Wp8683ColorAppointsAdapter mAdapter;

    /**
     * Device type passed with every view-model request and to the edit form; it stays 0 if the
     * argument is absent.
     */
    private int mDeviceType = 0;

    @Override
    public FragmentDevice8621cAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means first creation, so the value comes from the arguments set by
        // newFragment; getArguments() must be non-null here. After recreation it comes from the
        // key written in onSaveInstanceState.
        if (savedInstanceState == null) {
            mDeviceType = getArguments().getInt("DEVICE_8686_DEVICE_TYPE", 0);
        } else {
            mDeviceType = savedInstanceState.getInt("mDeviceType", 0);
        }
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv8621cAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8683ColorAppointsAdapter(false, new Wp8683ColorAppointsAdapter.OnAppointItemListener() {
            @Override
            public void onSwitchChanged(int position, AppointmentTimingBean appointmentTiming, boolean isOpen) {
                // The switch writes "1" or "0" into the bean the adapter holds, then sends a clone
                // of it rather than the adapter's own object.
                appointmentTiming.setIsOpen(isOpen ? "1" : "0");
                mViewModel.addUpdateAppointOtherDevice(appointmentTiming.clone(), mDeviceType);
            }

            @Override
            public void onItemClick(int position, AppointmentTimingBean appointmentTiming) {
                goToAddTimingFragment(appointmentTiming);
            }
        });
        binding.rv8621cAppoints.setAdapter(mAdapter);
    }

    private void initViewModel() {
        // Scoping the provider to the activity gives this fragment and the edit form the same
        // view-model instance, so both read the same appointments LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8689ViewModel.class);
        mViewModel.getAppointsOtherLiveData().observe(this, appointmentTimings -> {
            if (appointmentTimings == null) {
                return;
            }
            // Sorts the delivered list in place by parsing each number as an int, so "3","1","2"
            // become 1,2,3; a non-numeric number throws NumberFormatException.
            if (!isEmpty(appointmentTimings)) Collections.sort(appointmentTimings,
                    Comparator.comparingInt(r -> Integer.parseInt(r.getNumber())));
            // Both spinners are stopped because any list arrival ends either kind of load.
            binding.srl8621cAppoints.finishRefresh();
            binding.srl8621cAppoints.finishLoadMore();
            mAdapter.setData(appointmentTimings);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.tv8621cAppointsBack).subscribe(a -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.tv8621cAppointsAdd).subscribe(v -> goToAddTimingFragment(null));
        binding.srl8621cAppoints.setOnRefreshListener(refreshLayout ->
                mViewModel.requestPumpAppointsOther(mDeviceType));
    }

    /**
     * Stores the device type under the same key initData reads.
     */
    public static Device8689PumpAppointsFragment newFragment(int deviceType) {
        Bundle args = new Bundle();
        args.putInt("DEVICE_8686_DEVICE_TYPE", deviceType);
        Device8689PumpAppointsFragment fragment = new Device8689PumpAppointsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null appointment puts the form into add mode. A non-null one is cloned so edits in the
     * form do not touch the adapter's row before saving.
     */
    private void goToAddTimingFragment(AppointmentTimingBean appoint) {
        AppointmentTimingBean clone = null;
        if (null != appoint) clone = appoint.clone();
        // The form is added rather than replaced, so this list stays underneath and shows again
        // when the form removes itself.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8689PumpSetAppointFragment.newFragment(clone, mDeviceType))
                .commit();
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
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written so initData can restore the device type after recreation.
        outState.putInt("mDeviceType", mDeviceType);
        super.onSaveInstanceState(outState);
    }
}
