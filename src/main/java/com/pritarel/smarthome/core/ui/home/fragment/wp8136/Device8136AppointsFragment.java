/*
 * Lists the device's appointments and opens the editor for adding or changing one. It uses an
 * Activity8136ViewModel scoped to the host activity: the observer in initViewModel copies each
 * emitted appointment list into the adapter, and pull-to-refresh only calls readAppoint and waits
 * for that observer. Tapping a row or the add button stacks Device8136SetAppointFragment over this
 * one, passing a clone of the row's bean or null. A row's switch edits that bean's open flag and
 * sends it with setAppoint. The back key reloads settings before this fragment is removed, while
 * the back icon only removes it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8136AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8136AppointAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8136.Activity8136ViewModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Device8136AppointsFragment，wp8136预约
 */
@SuppressLint("NonConstantResourceId")
public class Device8136AppointsFragment extends BaseFragment<FragmentDevice8136AppointsBinding> {
    /**
     * Taken from the host activity's ViewModelProvider, so any fragment that asks that activity
     * for Activity8136ViewModel gets this same instance and its LiveData.
     */
    private Activity8136ViewModel mViewModel;
    private Wp8136AppointAdapter mAdapter;

    /**
     * 启动添加或编辑预约界面
     */
    private void goToAddAppointFragment(AppointmentTimingBean appointmentTimingBean) {
        // The editor receives a clone instead of the adapter's own bean, and null when a new
        // appointment is being added.
        AppointmentTimingBean clone = appointmentTimingBean != null ? appointmentTimingBean.clone() : null;
        //获取预约定时详情
        mViewModel.readAppoint();
        // The editor is added with add(), not replace(), so this list stays underneath it in
        // fl_top_layout and is visible again when the editor is removed.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8136SetAppointFragment.newFragment(clone))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8136ViewModel.class);

        // The observer is tied to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        mViewModel.getAppointLiveData().observe(this, new Observer<List<AppointmentTimingBean>>() {
            @Override
            public void onChanged(List<AppointmentTimingBean> appointmentTimingBean) {
                // Copying into a new list turns a null or empty emission into an empty list and
                // keeps the adapter off the LiveData's own list object.
                List<AppointmentTimingBean> temp = new ArrayList<>();
                if (!isEmpty(appointmentTimingBean)) {
                    temp.addAll(appointmentTimingBean);
                }
                // Both indicators are closed because the same emission ends either a
                // pull-to-refresh or a load-more.
                binding.srl8136Appoints.finishRefresh();
                binding.srl8136Appoints.finishLoadMore();
                mAdapter.setData(temp);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public static Device8136AppointsFragment newFragment() {
        return new Device8136AppointsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8136AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8136AppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv8136Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8136AppointAdapter();
        binding.rv8136Appoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8136AppointAdapter.AppointListener() {
            @Override
            public void onItemClick(View view, int position, AppointmentTimingBean data) {
                goToAddAppointFragment(data);
            }

            @Override
            public void onSwitchChanged(View view, int position, AppointmentTimingBean data, boolean isChecked) {
                // The flag is stored as the string "1" or "0". The data object is the adapter's
                // row item, so the row is changed in place before the whole bean is sent with
                // setAppoint.
                data.setIsOpen(isChecked ? "1" : "0");
                mViewModel.setAppoint(data);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Only the back key reloads settings; the back icon below removes the fragment without
        // this call.
        mViewModel.readSettings();
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.iv8136AppointsBack)
                .subscribe(o -> {
                    ScheduleUtils.removeFragmentWithAnimation(this);
                });
        rxClickById(binding.tv8136AppointsAdd)
                .subscribe(o -> {
                    goToAddAppointFragment(null);
                });
        binding.srl8136Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is not closed here; it closes when the appointment LiveData next
                // emits and the observer in initViewModel runs.
                mViewModel.readAppoint();
            }
        });
    }
}
