/*
 * Lists the lamp's timed schedules from the shared Activity8689ViewModel, sorted by number, and
 * lets the user toggle, edit, add or refresh them and flip a master switch. Item callbacks pass
 * clones onward: toggles go to addUpdateAppoint, and a tap opens ColorSetAppointFragment over the
 * activity container. Pull-to-refresh calls requestLampAppoints, and the reply arrives through
 * getLampAppointsLiveData, which also ends the refresh animation. The master switch mirrors
 * isLampSub from the settings LiveData and writes back through appointAllSwitch.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentColorAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8683ColorAppointsAdapter;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 定时列表界面
 */
@SuppressLint("NonConstantResourceId")
public class ColorAppointsFragment extends BaseFragment<FragmentColorAppointsBinding> {
    private Activity8689ViewModel mViewModel;
    private Wp8683ColorAppointsAdapter mAdapter;

    @Override
    public FragmentColorAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8683ColorAppointsAdapter(true, new Wp8683ColorAppointsAdapter.OnAppointItemListener() {
            @Override
            public void onSwitchChanged(int position, AppointmentTimingBean appointBean, boolean isChecked) {
                // The flag is written into the adapter's own item, and then a clone of that item
                // is sent.
                appointBean.setIsOpen(isChecked ? "1" : "0");
                // The cast requires every adapter item to be a Device8683AppointBean; any other
                // type throws ClassCastException.
                Device8683AppointBean bean = (Device8683AppointBean) appointBean;
                mViewModel.addUpdateAppoint(bean.clone());
            }

            @Override
            public void onItemClick(int position, AppointmentTimingBean appointBean) {
                Device8683AppointBean bean = (Device8683AppointBean) appointBean;
                // The detail screen gets a clone, so its edits work on a copy and not on the
                // adapter's item.
                goToFragment(ColorSetAppointFragment.newInstance(bean.clone()));
            }
        });
        binding.rvColorAppoints.setAdapter(mAdapter);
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
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_color_appoints_back)
                .subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_color_appoint_add)
                .subscribe(v -> goToFragment(ColorSetAppointFragment.newInstance(null)));
        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.requestLampAppoints();
            }
        });
        binding.swbColorAppointTotalSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Sends 1 for on and 0 for off.
                mViewModel.appointAllSwitch(isChecked ? 1 : 0);
            }
        });
    }

    private void goToFragment(Fragment fragment) {
        // add rather than replace keeps this list underneath the new fragment; the container id
        // belongs to the host activity's layout.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out);
        transaction.add(R.id.fl_8621c_set_color_top, fragment);
        transaction.commit();
    }

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        mViewModel.getSettingsLiveData().observe(this, this::setColorAppointViewUi);
        mViewModel.getLampAppointsLiveData().observe(this, list -> {
            if (list != null) {
                if (!isEmpty(list)) {
                    // Sorts numerically, so "10" comes after "9"; a non-numeric number throws
                    // NumberFormatException. The sort changes the LiveData's own list in place.
                    Collections.sort(list, Comparator.comparingInt(o -> Integer.parseInt(o.getNumber())));
                }
                // The refresh and load-more animations end only when a non-null list arrives.
                binding.srlColorAppoints.finishRefresh();
                binding.srlColorAppoints.finishLoadMore();
                // The adapter gets its own copy, so later changes to the LiveData list do not
                // alter it.
                mAdapter.setData(new ArrayList<>(list));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setColorAppointViewUi(Device8689SettingsBean bean) {
        if (bean == null) {
            return;
        }
        // The switch is checked only when isLampSub equals 1.
        binding.swbColorAppointTotalSwitch.setChecked(bean.getIsLampSub() == 1, false);
    }

    /**
     * Takes no arguments; the schedules come from the shared view model.
     */
    public static ColorAppointsFragment newInstance() {
        return new ColorAppointsFragment();
    }
}
