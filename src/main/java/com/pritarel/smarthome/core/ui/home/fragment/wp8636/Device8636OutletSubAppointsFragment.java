/*
 * Shows and edits the timer schedules for one output port of the device, picked by inputPortType.
 * Settings come from an activity-scoped Activity8636ViewModel: the observer picks that port's
 * list, sorts it by number and gives it to the adapter. Toggling a row's switch sends that row
 * back through updateBlslOutletSub. Tapping a row opens Device8636OutletSubSetAppointFragment with
 * a copy of it, and the add button opens the same screen with null. While this fragment is
 * resumed, the view model's home-page polling is stopped.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636;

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
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8621PlusTimingAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import java.util.Collections;
import java.util.List;

/**
 * The type Device 8636 outlet sub appoints fragment.
 */
@SuppressLint("NonConstantResourceId")
public class Device8636OutletSubAppointsFragment extends BaseFragment<FragmentDevice8621cAppointsBinding> {

    /**
     * Arguments key written by newFragment. The saved-state key used in initData and
     * onSaveInstanceState is a separate literal.
     */
    private static final String INPUT_PORT_TYPE = "INPUT_PORT_TYPE";
    private Activity8636ViewModel mViewModel;


    @Override
    public FragmentDevice8621cAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8621cAppointsBinding.inflate(inflater, parent, false);
    }

    // 0-3: AC outlets 1-4, 4: USB 5V
    private int inputPortType = 4;


    private Wp8621PlusTimingAdapter mAdapter;

    /**
     * Stops the view model's home-page interval when this fragment resumes and starts it again
     * when it pauses. It is added in initData and removed in onDestroy.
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
     * Stores the port index in the arguments bundle so it is still there when the system recreates
     * the fragment.
     */
    public static Device8636OutletSubAppointsFragment newFragment(int inputPortType) {
        Bundle bundle = new Bundle();
        bundle.putInt(INPUT_PORT_TYPE, inputPortType);
        Device8636OutletSubAppointsFragment fragment = new Device8636OutletSubAppointsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A fresh start reads the port from the arguments. A recreated fragment reads the value
        // saved in onSaveInstanceState. Both fall back to 4 when the key is absent.
        if (savedInstanceState == null) {
            inputPortType = getArguments().getInt(INPUT_PORT_TYPE, 4);
        } else {
            inputPortType = savedInstanceState.getInt("inputPortType", 4);
        }
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
    }


    @Override
    public void initView() {
        binding.rv8621cAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621PlusTimingAdapter();
        binding.rv8621cAppoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8621PlusTimingAdapter.PlusTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.PumpBean bean, boolean isOpen) {
                // The flag is written into the adapter's own bean before sending, so the list
                // already shows the new state. The false argument is passed through unchanged.
                bean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateBlslOutletSub(bean, false, inputPortType);
            }

            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.PumpBean bean) {
                openAddTiming(bean);
            }
        });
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

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("inputPortType", inputPortType);
        super.onSaveInstanceState(outState);
    }

    /**
     * 打开设置定时
     *
     * @param equipmentBean 设置
     */
    private void openAddTiming(Device8621SettingsBean.PumpBean equipmentBean) {
        // Cloning gives the edit screen its own copy, so edits there do not touch the row in the
        // list. If clone throws, timerBean stays null and the screen opens the same way the add
        // button opens it.
        Device8621SettingsBean.PumpBean timerBean = null;
        if (equipmentBean != null) {
            try {
                timerBean = equipmentBean.clone();
            } catch (CloneNotSupportedException e) {
                // fall back to opening without a bean
            }
        }
        goToAddTimingFragment(timerBean);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.tv8621cAppointsBack).subscribe(object -> ScheduleUtils.removeFragmentWithAnimation(Device8636OutletSubAppointsFragment.this));
        rxClickById(binding.tv8621cAppointsAdd).subscribe(o -> goToAddTimingFragment(null));
        // Pull-to-refresh only asks the view model to query again. The refresh indicator is
        // stopped in the settings observer once new data arrives.
        binding.srl8621cAppoints.setOnRefreshListener(refreshLayout -> mViewModel.queryBlslEquipment());
    }

    /**
     * Init view model.
     */
    private void initViewModel() {
        // The provider is the host activity, so every fragment of that activity that asks for this
        // class gets the same instance and LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8636SettingsBean>() {
            @Override
            public void onChanged(Device8636SettingsBean bean) {
                if (bean != null) {
                    List<Device8621SettingsBean.PumpBean> pumpList = null;
                    // Maps the port index to a list. For example, 2 selects getAc3(). Any value
                    // outside 0 to 4 leaves pumpList null, and null is passed to the adapter.
                    if (inputPortType == 0) {
                        pumpList = bean.getAc1();
                    } else if (inputPortType == 1) {
                        pumpList = bean.getAc2();
                    } else if (inputPortType == 2) {
                        pumpList = bean.getAc3();
                    } else if (inputPortType == 3) {
                        pumpList = bean.getAc4();
                    } else if (inputPortType == 4) {
                        pumpList = bean.getUsb5v();
                    }
                    if (!isEmpty(pumpList)) {
                        // Sorts the bean's list in place by the integer value of getNumber. For
                        // example, "2" comes before "10", which plain string order would reverse.
                        // A number string that is not an integer makes parseInt throw.
                        Collections.sort(pumpList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                    }

                    // Runs on every non-null update, not only after a pull, so any pending refresh
                    // or load-more indicator is cleared.
                    binding.srl8621cAppoints.finishRefresh();
                    binding.srl8621cAppoints.finishLoadMore();
                    mAdapter.setData(pumpList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 跳转到添加定时的界面
     */
    private void goToAddTimingFragment(Device8621SettingsBean.PumpBean equipmentBean) {
        // Uses add rather than replace on fl_top_layout, so this list stays underneath the
        // set-appoint screen and its observer keeps receiving updates.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8636OutletSubSetAppointFragment.newFragment(equipmentBean, inputPortType)).commit();
    }


}
