/*
 * Lists the device's appointments from the settings LiveData of an activity-scoped
 * Activity8653ViewModel, sorted by their numeric number. Tapping a row opens
 * Device8653SetAppointFragment over fl_top_layout with a copy of that row, and tapping add opens
 * it with null. Toggling a row's switch writes "1" or "0" into isOpen and sends the row through
 * updateBlwsSub. Pull-to-refresh only asks the view model to query again, and the spinner stops
 * when the observer receives new settings.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8653SettingsBean;
import com.pritarel.smarthome.core.bean.Device8653SettingsBean.AppointBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8653AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8653AppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8653.Activity8653ViewModel;

import java.util.Collections;
import java.util.List;

/**
 * @describe: 预约列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8653AppointsFragment extends BaseFragment<FragmentDevice8653AppointsBinding> {

    private Wp8653AppointsAdapter mAdapter;
    /**
     * The view model is scoped to the activity, so this fragment reads the same settings LiveData
     * as other users of that activity's model.
     */
    private Activity8653ViewModel mViewModel;

    public static Device8653AppointsFragment newFragment() {
        return new Device8653AppointsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8653AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8653AppointsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv8653Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8653AppointsAdapter();
        binding.rv8653Appoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8653AppointsAdapter.AppointsClickListener() {
            @Override
            public void onItemClick(View view, int position, Device8653SettingsBean.AppointBean data) {
                goToAddTimingFragment(data);

            }

            @Override
            public void onSwitchChanged(View view, int position, Device8653SettingsBean.AppointBean data, boolean isChecked) {
                // This changes the bean held in the adapter's list directly, then sends that same
                // bean.
                data.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBlwsSub(data);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Both the back view and the back key remove this fragment with its animation.
        rxClickById(binding.tv8653AppointsBack).subscribe(it -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_8653_appoints_add).subscribe(it -> goToAddTimingFragment(null));

        // Refresh only starts a query. The spinner is stopped in the LiveData observer once
        // non-null settings arrive.
        binding.srl8653Appoints.setOnRefreshListener(refreshLayout -> mViewModel.queryBlwsEquipment());
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }


    /**
     * 去添加定时器
     *
     * @param data 预约详情数据；null: 新增；对象：修改
     */
    private void goToAddTimingFragment(Device8653SettingsBean.AppointBean data) {
        // The form is given the result of clone() instead of the listed bean. If cloning throws,
        // clone stays null, and the documented meaning of null is a new appointment.
        AppointBean clone = null;
        if (data != null) {
            try {
                clone = data.clone();
            } catch (CloneNotSupportedException e) {
                clone = null;
            }
        }

        // The form is added over this fragment rather than replacing it, so the list stays
        // underneath. No back-stack entry is recorded.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8653SetAppointFragment.newFragment(clone))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8653ViewModel.class);
        // The observer is tied to this fragment's lifecycle.
        mViewModel.getSettingsLiveData().observe(this, settingsBean -> {
            if (settingsBean != null) {
                List<AppointBean> appointBeans = settingsBean.getSub();
                if (!isEmpty(appointBeans)) {
                    // The settings list is sorted in place by parsing number as an int, so "9"
                    // comes before "10", unlike string order. A non-numeric number makes parseInt
                    // throw.
                    Collections.sort(appointBeans, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                            .compareTo(Integer.parseInt(o2.getNumber())));
                }

                // Both loaders are finished on every non-null emission, whatever started it.
                binding.srl8653Appoints.finishRefresh();
                binding.srl8653Appoints.finishLoadMore();
                mAdapter.setData(appointBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
