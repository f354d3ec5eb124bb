/*
 * Lists the light's timed colour schedules and lets the user toggle, edit, add and refresh them.
 * Schedules arrive through the shared Activity8683ViewModel's appoints LiveData, are sorted by
 * number and handed to Wp8683ColorAppointsAdapter. Row switches and the master switch report back
 * to the view model, while row clicks and the add button open ColorSetAppointFragment on top of
 * this one. The master switch mirrors getIsLampSub() from the settings LiveData.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentColorAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8683ColorAppointsAdapter;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 颜色定时列表 Fragment
 */
@SuppressLint("NonConstantResourceId")
public class ColorAppointsFragment extends BaseFragment<FragmentColorAppointsBinding> {

    private Activity8683ViewModel mViewModel;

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
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8683ColorAppointsAdapter(true, new Wp8683ColorAppointsAdapter.OnAppointItemListener() {
            @Override
            public void onSwitchChanged(int i, AppointmentTimingBean bean, boolean b) {
                // The adapter's own item is changed in place so the row keeps its new state, while
                // the view model receives a clone. "1" and "0" are the string forms of on and off.
                bean.setIsOpen(b ? "1" : "0");
                // Each item is cast to Device8683AppointBean; an item of any other
                // AppointmentTimingBean subtype would throw ClassCastException.
                Device8683AppointBean ownerBean = (Device8683AppointBean) bean;
                mViewModel.addUpdateAppoint(ownerBean.clone());
            }

            @Override
            public void onItemClick(int i, AppointmentTimingBean bean) {
                Device8683AppointBean ownerBean = (Device8683AppointBean) bean;
                goToFragment(ColorSetAppointFragment.newInstance(ownerBean.clone()));
            }
        });
        binding.rvColorAppoints.setAdapter(mAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_color_appoints_back)
                .subscribe(vo -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_color_appoint_add)
                .subscribe(vo -> {
                    // The add button passes null where a row click passes a clone of that row's
                    // bean.
                    goToFragment(ColorSetAppointFragment.newInstance(null));
                });

        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh only sends a request; the new list and the end of the refresh
                // animation both come from the appoints observer.
                mViewModel.requestAppoints();
            }
        });
        binding.swbColorAppointTotalSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean b) {
                // Sends 1 for checked and 0 for unchecked; setColorAppointViewUi also sets this
                // switch from the settings.
                mViewModel.appointAllSwitch(b ? 1 : 0);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The back key removes this fragment the same way the back icon does.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    public static ColorAppointsFragment newInstance() {
        return new ColorAppointsFragment();
    }

    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683SettingsBean>() {
            @Override
            public void onChanged(Device8683SettingsBean device8683SettingsBean) {
                setColorAppointViewUi(device8683SettingsBean);
            }
        });

        mViewModel
                .getAppointsLiveData()
                .observe(this, appointmentTimingBeans -> {
                    // A null list is skipped entirely, including the refresh-finish calls.
                    if (appointmentTimingBeans != null) {
                        if (!isEmpty(appointmentTimingBeans)) {
                            // Sorted numerically by getNumber, so "10", "2", "1" come out as 1, 2,
                            // 10 rather than in string order. A number that is not an integer
                            // string makes parseInt throw NumberFormatException. The sort reorders
                            // the delivered list itself.
                            Collections.sort(appointmentTimingBeans, Comparator.comparingInt(o -> Integer.parseInt(
                                    o.getNumber()
                            )));
                        }
                        binding.srlColorAppoints.finishRefresh();
                        binding.srlColorAppoints.finishLoadMore();
                        // The adapter gets its own copy, so the view model's list and the shown
                        // rows change together only on a new delivery.
                        mAdapter.setData(new ArrayList<>(appointmentTimingBeans));
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 打开新 Fragment
     *
     * @param fragment 新 Fragment 实例
     */
    private void goToFragment(Fragment fragment) {
        // The new fragment is added over this one in fl_8621c_set_color_top rather than replacing
        // it, and addToBackStack is not called.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void setColorAppointViewUi(Device8683SettingsBean bean) {
        if (bean == null) {
            return;
        }
        // Checked only when getIsLampSub() is 1; any other value unchecks it.
        binding.swbColorAppointTotalSwitch.setChecked(bean.getIsLampSub() == 1, false);
    }
}
