/*
 * Lists a device's appointments and lets the user switch them on or off, edit them or add new
 * ones. All data comes from Activity8626ViewModel, taken from the activity's ViewModelProvider.
 * Each emission of the appointments LiveData picks the list that matches the current input port
 * type, sorts it by number and shows it. Switch changes go back through updateAppoint. A refresh
 * calls queryBlelEquipment, and its result comes back through the same LiveData. Item taps and the
 * add button stack Device8626SetAppointFragment on top of this page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8626AppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;

import java.util.Collections;
import java.util.List;

/**
 * 8626预约设置界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8626AppointsFragment extends BaseFragment<FragmentDevice8626AppointsBinding> {

    /**
     * Scoped to the activity, so the activity and its other fragments share this same instance and
     * its data.
     */
    private Activity8626ViewModel mViewModel;
    private Wp8626AppointsAdapter mAdapter;

    @Override
    public FragmentDevice8626AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626AppointsBinding.inflate(inflater, container, false);
    }

    public static Device8626AppointsFragment newFragment() {
        return new Device8626AppointsFragment();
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
        binding.rv8626Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8626AppointsAdapter();
        binding.rv8626Appoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8626AppointsAdapter.OnAppointClickListener() {
            @Override
            public void onSwitchChanged(View caller, int position, Device8626AppointsDataBean.AppointBean appointBean, boolean isChecked) {
                // The state is stored as the string "1" or "0" on the bean the adapter is showing.
                // The list therefore reflects the switch at once, before updateAppoint has any
                // reply.
                appointBean.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateAppoint(appointBean);
            }

            @Override
            public void onItemClick(View caller, int position, Device8626AppointsDataBean.AppointBean appointBean) {
                goToAddTimingFragment(appointBean);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back text and onBack both close the page through the same animated removal helper.
        rxClickById(binding.tv8626AppointsBack)
                .subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_8626_appoints_add)
                .subscribe(unit -> goToAddTimingFragment(null));
        // The refresh indicator is not stopped here; notifyAdapterUpdate stops it when the
        // LiveData emits.
        binding.srl8626Appoints.setOnRefreshListener(refreshLayout -> mViewModel.queryBlelEquipment());
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 切换到预约时间设置界面
     *
     * @param appointBean 预约对象
     */
    private void goToAddTimingFragment(Device8626AppointsDataBean.AppointBean appointBean) {
        // temp stays null both for the add button and when cloning fails, so in either case the
        // set page receives null. An existing bean is cloned so edits there do not change the row
        // shown here.
        Device8626AppointsDataBean.AppointBean temp = null;
        if (appointBean != null) {
            try {
                temp = appointBean.clone();
            } catch (CloneNotSupportedException e) {
                // open the page without a copy
                temp = null;
            }
        }
        // The page is added, not replaced, into fl_top_layout, so this fragment stays underneath
        // it and is shown again when the set page is removed.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8626SetAppointFragment.newFragment(temp))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);
        // The fragment is the lifecycle owner, so LiveData delivers values only while it is at
        // least started and drops the observer when it is destroyed.
        mViewModel.getAppointsDataLiveData().observe(this, this::notifyAdapterUpdate);
    }

    private void notifyAdapterUpdate(Device8626AppointsDataBean bean) {
        // A null value is ignored entirely, and the refresh indicator is left as it is.
        if (bean != null) {
            List<Device8626AppointsDataBean.AppointBean> appoints = null;
            // INPUT_PORT_TYPE_5V shows pumpC, INPUT_PORT_TYPE_24V1 shows pump and
            // INPUT_PORT_TYPE_24V2 shows sterilize. Any other type leaves appoints null, which is
            // passed to the adapter as is.
            int inputPortType = mViewModel.getInputPortType();
            switch (inputPortType) {
                case Activity8626ViewModel.INPUT_PORT_TYPE_5V:
                    appoints = bean.getPumpC();
                    break;
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V1:
                    appoints = bean.getPump();
                    break;
                case Activity8626ViewModel.INPUT_PORT_TYPE_24V2:
                    appoints = bean.getSterilize();
                    break;
                default:
                    break;
            }
            if (!isEmpty(appoints)) {
                // Compares number as integers, so "2" sorts before "10", unlike a string
                // comparison. A non-numeric number throws NumberFormatException. The sort reorders
                // the bean's own list in place.
                Collections.sort(appoints, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                        .compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
            }
            // Both indicators are stopped because this one path serves the first load and every
            // refresh.
            binding.srl8626Appoints.finishRefresh();
            binding.srl8626Appoints.finishLoadMore();
            mAdapter.setData(appoints);
            mAdapter.notifyDataSetChanged();
        }
    }

}
