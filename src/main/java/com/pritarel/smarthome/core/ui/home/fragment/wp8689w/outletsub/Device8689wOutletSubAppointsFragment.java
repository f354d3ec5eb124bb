/*
 * Lists the timing entries of one outlet port from the shared activity view model and opens the
 * edit screen to add or change one. inputPortType comes from newFragment's arguments or from saved
 * state. On each settings update it selects the pump list (0) or the filter list (1), and that
 * list is sorted by number and given to the adapter. The view model's home-page polling is stopped
 * while this screen is resumed and started again when it pauses. Toggling an entry's switch sends
 * that entry to updatePumpSub at once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.outletsub;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621PlusTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8689wOutletSubAppointsFragment extends BaseFragment<FragmentDevice8621cAppointsBinding> {

    private Activity8689wViewModel mViewModel;
    private Wp8621PlusTimingAdapter mAdapter;
    /**
     * 0 selects pump entries and 1 selects filter entries; any other value gives the adapter a
     * null list.
     */
    private int inputPortType = 0;
    private static final String INPUT_PORT_TYPE = "INPUT_PORT_TYPE";

    /**
     * Registered in initData after the view model is set, and removed in onDestroy.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            //onResume 后，说明这个 fragment 或者 activity 重新可见
            if (event == Lifecycle.Event.ON_RESUME && mViewModel != null) {
                //停止查询主页数据
                mViewModel.stopIntervalHomePage();
            }
            if (event == Lifecycle.Event.ON_PAUSE && mViewModel != null) {
                //开始查询主页数据
                mViewModel.startIntervalHomePage();
            }
        }
    };

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8621cAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cAppointsBinding.inflate(inflater, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv8621cAppointsBack).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.tv8621cAppointsAdd).subscribe(o -> goToAddTimingFragment(null));

        // Asks the view model to query the device again; the spinner stops only when the settings
        // observer receives non-null data.
        binding.srl8621cAppoints.setOnRefreshListener(refreshLayout -> mViewModel.queryBlbjEquipment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments are read only on a fresh start; after recreation the value comes from
        // onSaveInstanceState under its own key.
        if (savedInstanceState == null) {
            inputPortType = getArguments().getInt(INPUT_PORT_TYPE, 0);
        } else {
            inputPortType = savedInstanceState.getInt("inputPortType", 0);
        }
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("inputPortType", inputPortType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        binding.rv8621cAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621PlusTimingAdapter();
        binding.rv8621cAppoints.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new Wp8621PlusTimingAdapter.PlusTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int pos, Device8621SettingsBean.PumpBean pumpBean, boolean isChecked) {
                // The new state is written into the bean from the adapter before that bean is
                // sent, with false as updatePumpSub's third argument.
                pumpBean.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updatePumpSub(pumpBean, inputPortType, false);
            }

            @Override
            public void onItemClick(View view, int pos, Device8621SettingsBean.PumpBean pumpBean) {
                goToAddTimingFragment(pumpBean);
            }
        });
    }

    /**
     * A null argument, as from the add button, opens an empty edit screen; otherwise the edit
     * screen gets the entry's clone, and if cloning throws it falls back to null as for a new
     * entry.
     */
    private void goToAddTimingFragment(Device8621SettingsBean.PumpBean data) {
        Device8621SettingsBean.PumpBean pumpBean = null;
        if (data != null) {
            try {
                pumpBean = data.clone();
            } catch (CloneNotSupportedException ignored) {
            }
        }

        Device8689wOutletSubSetAppointFragment addFragment = Device8689wOutletSubSetAppointFragment.newFragment(pumpBean, inputPortType);
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // The edit screen is added on top in fl_top_layout instead of replacing this list, so the
        // list stays in the parent manager underneath it.
        fragmentTransaction.setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, addFragment).commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689wViewModel.class);
        // Bound to this fragment's lifecycle, so updates arrive only while the fragment is at
        // least started.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean data) {
                if (data != null) {
                    List<Device8621SettingsBean.PumpBean> pumps = null;
                    if (inputPortType == 0) {
                        pumps = data.getPump();
                    } else if (inputPortType == 1) {
                        pumps = data.getFilter();
                    }

                    if (!BaseFragment.isEmpty(pumps)) {
                        // Sorts the list in place by the integer value of number, so "2" comes
                        // before "10", which a text sort would reverse; every number has to parse
                        // as an int.
                        Collections.sort(pumps, (bean1, bean2) -> {
                            String number1 = bean1.getNumber();
                            String number2 = bean2.getNumber();
                            return Integer.valueOf(Integer.parseInt(number1)).compareTo(Integer.parseInt(number2));
                        });
                    }

                    binding.srl8621cAppoints.finishRefresh();
                    binding.srl8621cAppoints.finishLoadMore();
                    // Null data leaves the adapter and the refresh state unchanged, while a null
                    // list from an unmatched port type is still passed to the adapter.
                    mAdapter.setData(pumps);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Stores the port type under INPUT_PORT_TYPE, the key that initData reads on a fresh start.
     */
    public static Device8689wOutletSubAppointsFragment newFragment(int inputPortType) {
        Bundle args = new Bundle();
        args.putInt(INPUT_PORT_TYPE, inputPortType);
        Device8689wOutletSubAppointsFragment fragment = new Device8689wOutletSubAppointsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
