/*
 * Shows the device's timed appointments in a pull-to-refresh list and lets the user add, edit or
 * toggle them. The list data comes from the appointment LiveData of Activity1103ViewModel, which
 * is taken from the activity, so the other screens of that activity share it. A row click or the
 * add button opens Device1103SetAppointFragment on top of this list. A switch toggle sends the
 * changed bean back through setAppoint, and a refresh asks readAppoint for new data. Leaving
 * through the back icon or the back key asks readSettings to reload, then removes this fragment
 * from its parent manager.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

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
import com.pritarel.smarthome.core.databinding.Fragment1103AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp1103AppointAdapter;
import com.pritarel.smarthome.core.viewmodel.wp1103.Activity1103ViewModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 描述：设备1103的定时提醒列表Fragment
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device1103AppointsFragment extends BaseFragment<Fragment1103AppointsBinding> {
    /**设备1103的ViewModel*/
    private Activity1103ViewModel mViewModel;
    /**定时列表RecyclerView的适配器*/
    private Wp1103AppointAdapter mAdapter;

    public static Device1103AppointsFragment newFragment(){
        return new Device1103AppointsFragment();
    }

    @Override
    public Fragment1103AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment1103AppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rv1103Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp1103AppointAdapter();
        binding.rv1103Appoints.setAdapter(mAdapter);
        // Both callbacks receive the bean held by the adapter, so the switch handler changes that
        // same object before sending it.
        mAdapter.setOnItemClickListener(new Wp1103AppointAdapter.AppointClickListener() {
            @Override
            public void onItemClick(View view, int position, AppointmentTimingBean bean) {
                goToAddAppointFragment(bean);
            }

            @Override
            public void onSwitchChanged(View view, int position, AppointmentTimingBean bean, boolean isOpen) {
                // The open flag is stored as the string "1" for on and "0" for off. The bean is
                // edited in place, so the adapter's object already carries the new state when
                // setAppoint is called.
                bean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.setAppoint(bean);
            }
        });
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
    public void onBack() {
        // The back key and the back icon both go through backSelf, so either way settings are
        // re-read before the fragment is removed.
        backSelf();
    }

    /**
     * The add button opens the editor with a null bean, which marks a new appointment, while row
     * clicks pass the tapped bean.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //点击事件监听
        rxClickById(binding.tvAdd1103Appoints).subscribe(unused -> goToAddAppointFragment(null));
        rxClickById(binding.ivBack1103Appoints).subscribe(v -> backSelf());
        //刷新
        binding.srl1103Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This only requests a reload. The refresh spinner is stopped by the LiveData
                // observer when the new list arrives.
                mViewModel.readAppoint();
            }
        });
    }

    /**
    * 初始化ViewModel
    */
    private void initViewModel() {
        //获取的ViewModel是Activity作用域，不是Fragment作用域
        mViewModel = new ViewModelProvider(activity).get(Activity1103ViewModel.class);
        // The observer is tied to this fragment's lifecycle, while the ViewModel lives with the
        // activity. Each update is copied into a fresh list, and a null or empty list becomes an
        // empty one, so the adapter never receives null. Both the refresh and load-more indicators
        // are finished on every update, then the whole adapter is redrawn.
        mViewModel.getAppointLiveData().observe(this, new Observer<List<AppointmentTimingBean>>() {
            @Override
            public void onChanged(List<AppointmentTimingBean> list) {
                List<AppointmentTimingBean> data = new ArrayList<>();
                if(!isEmpty(list)){
                    data.addAll(list);
                }
                binding.srl1103Appoints.finishRefresh();
                binding.srl1103Appoints.finishLoadMore();
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 返回事件处理
     */
    private void backSelf(){
        // Settings are re-read through the shared ViewModel before the removal. The removal uses
        // the same slide animations as the transaction that opens the editor.
        mViewModel.readSettings();
        //退出当前界面
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    /**
     * 跳转到添加定时提醒的事件处理
     */
    private void goToAddAppointFragment(AppointmentTimingBean bean){
        // A clone goes to the editor, so edits there work on a copy and leave the row's bean
        // untouched. It stays null for a new appointment.
        AppointmentTimingBean oldBean = null;
        if(bean != null){
            oldBean = bean.clone();
        }
        // Appointments are re-read as the editor opens. The editor is added into fl_top_layout
        // instead of replacing this fragment, so this list stays underneath and keeps observing
        // the LiveData.
        mViewModel.readAppoint();
        //切换到添加定时提醒界面
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device1103SetAppointFragment.newFragment(oldBean)).commit();

    }
}
