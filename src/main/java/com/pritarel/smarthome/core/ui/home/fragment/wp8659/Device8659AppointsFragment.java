/*
 * Shows the device's appointment timers in a pull-to-refresh list and opens an editor for adding
 * or changing one. Data arrives through the activity-scoped view model's settings LiveData: each
 * non-null settings bean is sorted, handed to the adapter and ends any refresh in progress. Row
 * taps open the editor over fl_top_layout, switch toggles are sent back through the view model at
 * once, and pulling to refresh asks the view model to query the equipment again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8659SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8659AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8659AppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8659.Activity8659ViewModel;

import java.util.Collections;
import java.util.List;

/**
 * @description wp8659预约定时
 */
@SuppressLint("NonConstantResourceId")
public class Device8659AppointsFragment extends BaseFragment<FragmentDevice8659AppointsBinding> {

    private Activity8659ViewModel mViewModel;
    private Wp8659AppointsAdapter mAdapter;

    @Override
    public FragmentDevice8659AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8659AppointsBinding.inflate(inflater, container, false);
    }

    /**
     * 跳转添加定时
     *
     * @param bean 数据
     */
    private void goToAddTimingFragment(AppointmentTimingBean bean) {
        // The editor receives clone() of the row's bean rather than the adapter's own instance; a
        // null bean opens the form for a new timer.
        AppointmentTimingBean newBean = bean != null ? bean.clone() : null;
        // The editor is added on top rather than replacing this fragment, so the list stays
        // underneath while the editor is open.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8659SetAppointFragment.newFragment(newBean))
                .commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one view model instance with any other
        // fragment of the same activity that requests it, such as the realtime page.
        mViewModel = new ViewModelProvider(activity).get(Activity8659ViewModel.class);

        mViewModel.getSettingsDataLiveData().observe(this, (Device8659SettingsBean settingsBean) -> {
            if (settingsBean != null) {
                List<AppointmentTimingBean> subList = settingsBean.getSub();
                if (!isEmpty(subList)) {
                    // Sorts in place by the integer value of each number, so "10" follows "9"
                    // instead of landing before "2" as a text sort would.
                    Collections.sort(subList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                }
                // Both indicators are stopped only here, when a non-null settings bean arrives.
                binding.srl8659Appoints.finishRefresh();
                binding.srl8659Appoints.finishLoadMore();

                // mAdapter is created in initView, so this observer relies on initView having run
                // before the first value is delivered.
                mAdapter.setData(subList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public static Device8659AppointsFragment newFragment() {
        return new Device8659AppointsFragment();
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
        binding.rv8659Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8659AppointsAdapter();
        binding.rv8659Appoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8659AppointsAdapter.OnAppointClickListener() {

            @Override
            public void onTimeClick(View view, int pos, AppointmentTimingBean bean) {
                goToAddTimingFragment(bean);
            }

            @Override
            public void onSwitchToggle(View view, int pos, AppointmentTimingBean bean, boolean isOpen) {
                // The row's own bean is changed in place, with the open state written as "1" or
                // "0", before it is sent to updateBlwbSub.
                bean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateBlwbSub(bean);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Same removal as the header back button in setListener, so both ways of leaving behave
        // alike.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv8659AppointsBack).subscribe(unused -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_8659_appoints_add).subscribe(unused -> goToAddTimingFragment(null));

        // Only the refresh callback is set here; its spinner stops when the settings observer next
        // fires.
        binding.srl8659Appoints.setOnRefreshListener(refreshLayout -> mViewModel.queryBlwbEquipment());
    }
}
