/*
 * Shows the pump timing appointments of one input port from the activity-scoped
 * Activity8681ViewModel, taking the port type from the arguments or from saved state. Each
 * settings emission picks the list for that port, sorts it by number and hands it to the adapter.
 * Toggling a row's switch sends an update at once, while tapping a row or the add button opens
 * Device8681PumpSetAppointFragment above this screen. Pull-to-refresh asks the ViewModel to query
 * the equipment again, and home page polling is stopped while this fragment is resumed and
 * restarted when it pauses.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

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
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621PlusTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8681PumpAppointsFragment extends BaseFragment<FragmentDevice8621cAppointsBinding> {

    /**
     * Taken from the activity's ViewModelProvider, so the same instance and settings LiveData are
     * shared with the other fragments of that activity.
     */
    private Activity8681ViewModel mViewModel;
    private Wp8621PlusTimingAdapter mAdapter;
    private static final String INPUT_PORT_TYPE = "INPUT_PORT_TYPE";
    public static final int INPUT_PORT_TYPE_OXY_5V = 1;
    public static final int INPUT_PORT_TYPE_PUMP_24V = 2;
    public static final int INPUT_PORT_TYPE_24V_PUMP_SPARE = 3;
    //输入网口类型
    private int inputPortType = INPUT_PORT_TYPE_PUMP_24V;

    @Override
    public FragmentDevice8621cAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the type that newFragment put in the arguments; a recreated fragment
        // reads the value written in onSaveInstanceState under its own key.
        if (savedInstanceState == null) {
            inputPortType = getArguments().getInt(INPUT_PORT_TYPE, INPUT_PORT_TYPE_PUMP_24V);
        } else {
            inputPortType = savedInstanceState.getInt("inputPortType", INPUT_PORT_TYPE_PUMP_24V);
        }
        initViewModel();
        // Registered after initViewModel, though the observer also checks mViewModel for null on
        // each event.
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void initView() {
        binding.rv8621cAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621PlusTimingAdapter();
        binding.rv8621cAppoints.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new Wp8621PlusTimingAdapter.PlusTimingClickListener() {

            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.PumpBean timingItem, boolean isSelect) {
                // Changes the adapter's own item in place before sending it, so the row already
                // holds the new state.
                timingItem.setIsOpen(isSelect ? "1" : "0");
                // Only the 5V oxygen port uses the C-pump update; the 24V pump and spare types
                // both go through updatePumpSub.
                if (inputPortType == INPUT_PORT_TYPE_OXY_5V) {
                    mViewModel.updateBleyCPumpSub(timingItem, false);
                } else {
                    mViewModel.updatePumpSub(timingItem, false);
                }
            }

            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.PumpBean timingItem) {
                goToAddTimingFragment(timingItem);
            }
        });
    }

    /**
     * A null argument opens the editor for a new appointment. An existing item is cloned so edits
     * in the editor do not touch the shown row, and if cloning fails the item stays null, so the
     * editor opens as for a new one.
     */
    private void goToAddTimingFragment(Device8621SettingsBean.PumpBean timingItem) {
        Device8621SettingsBean.PumpBean item = null;
        if (timingItem != null) {
            try {
                item = timingItem.clone();
            } catch (CloneNotSupportedException ignored) {
            }
        }
        // Uses add rather than replace, so this list stays under the editor in fl_top_layout and
        // is shown again when the editor is removed.
        getParentFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
            .add(R.id.fl_top_layout, Device8681PumpSetAppointFragment.newFragment(item, inputPortType))
            .commit();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.tv8621cAppointsBack).subscribe(o -> {
            ScheduleUtils.removeFragmentWithAnimation(Device8681PumpAppointsFragment.this);
        });
        rxClickById(binding.tv8621cAppointsAdd).subscribe(o -> {
            goToAddTimingFragment(null);
        });
        // The spinner is stopped in the settings observer, so it only ends when the ViewModel
        // posts a non-null bean.
        binding.srl8621cAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.queryBlbyEquipment();
            }
        });
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8681SettingsBean>() {
            @Override
            public void onChanged(Device8681SettingsBean oxygenSettingsBean) {
                // Returning here also leaves any running refresh spinner going.
                if (oxygenSettingsBean == null) {
                    return;
                }
                // Only the 5V and 24V types pick a list; for the spare type the list stays null
                // and the adapter is given null.
                List<Device8621SettingsBean.PumpBean> list = null;
                if (inputPortType == INPUT_PORT_TYPE_OXY_5V) {
                    list = oxygenSettingsBean.getPumpCList();
                } else if (inputPortType == INPUT_PORT_TYPE_PUMP_24V) {
                    list = oxygenSettingsBean.getPump();
                }
                if (!isEmpty(list)) {
                    // Compares the parsed numbers, so "9" comes before "10", where string order
                    // would put "10" first. A non-numeric number throws NumberFormatException, and
                    // the sort reorders the bean's own list in place.
                    Collections.sort(list, (pumpA, pumpB) -> Integer.valueOf(Integer.parseInt(pumpA.getNumber())).compareTo(Integer.parseInt(pumpB.getNumber())));
                }
                binding.srl8621cAppoints.finishRefresh();
                binding.srl8621cAppoints.finishLoadMore();
                mAdapter.setData(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * While this screen is in front the home page polling is paused, and it starts again as soon
     * as the fragment pauses, for example when the app goes to the background.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (mViewModel != null) {
                    mViewModel.stopIntervalHomePage();
                }
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null) {
                    mViewModel.startIntervalHomePage();
                }
            }
        }
    };

    /**
     * Factory that stores the port type in the arguments, where initData reads it on a first
     * start.
     */
    public static Device8681PumpAppointsFragment newFragment(int inputPortType) {
        Device8681PumpAppointsFragment fragment = new Device8681PumpAppointsFragment();
        Bundle args = new Bundle();
        args.putInt(INPUT_PORT_TYPE, inputPortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses a key separate from the argument key, and initData reads it back only when the
        // state bundle is not null.
        outState.putInt("inputPortType", inputPortType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initData, so it gets no further lifecycle events once the
        // fragment is destroyed.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }
}
