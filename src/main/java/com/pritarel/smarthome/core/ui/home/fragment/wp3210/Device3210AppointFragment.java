/*
 * Shows the device's appointment timings in a refreshable list, lets the user switch each one on
 * or off, and opens an editor for an existing or new timing. It shares an Activity3210ViewModel
 * with the hosting activity. readAppoint results flow through the appointment LiveData into the
 * adapter. A switch toggle calls setAppoint, and a SUCCESS state on the status LiveData triggers
 * readAppoint again, so the list is re-read after each accepted change.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3210AppointBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3210TimingAdapter;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3210.Activity3210ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description wp3210预约页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3210AppointFragment extends BaseFragment<FragmentDevice3210AppointBinding> {

    /**
     * Obtained with the hosting activity as owner, so other fragments of the same activity get
     * this same instance and its data.
     */
    private Activity3210ViewModel mViewModel;
    private Wp3210TimingAdapter mAdapter;

    public static Device3210AppointFragment newFragment(){
        return new Device3210AppointFragment();
    }

    @Override
    public FragmentDevice3210AppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3210AppointBinding.inflate(inflater, container, false);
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
        binding.rv3210Appoint.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp3210TimingAdapter();
        binding.rv3210Appoint.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp3210TimingAdapter.Timing3210Listener() {
            @Override
            public void onTimeClick(View v, int position, AppointmentTimingBean timingBean) {
                goToAddAppointFragment(timingBean);
            }

            @Override
            public void onSwitchClick(View v, int position, AppointmentTimingBean timingBean, boolean isOpen) {
                // The open flag is kept as the string "1" or "0" on the bean, which is then sent
                // whole to the view model.
                timingBean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.setAppoint(timingBean);
            }
        });
    }

    private void initViewModel(){
        mViewModel = new ViewModelProvider(activity).get(Activity3210ViewModel.class);
        mViewModel.getAppointLiveData().observe(this, new Observer<List<AppointmentTimingBean>>() {
            @Override
            public void onChanged(List<AppointmentTimingBean> appointmentTimingBeans) {
                // A new list is filled on each update, so a null or empty result clears the
                // adapter instead of leaving old rows.
                List<AppointmentTimingBean> data = new ArrayList<>();
                if (!isEmpty(appointmentTimingBeans)){
                    data.addAll(appointmentTimingBeans);
                }
                // Both the pull-to-refresh and load-more indicators are stopped whenever a new
                // list arrives, whichever one started the read.
                binding.srl3210Appoints.finishRefresh();
                binding.srl3210Appoints.finishLoadMore();
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // The list is re-read only on SUCCESS; any other state leaves the shown data as it
                // was.
                if (state == LiveDataWithState.State.SUCCESS){
                    //刷新
                    mViewModel.readAppoint();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv3210AddAppoint)
            .subscribe(o -> { //添加预约
                // Passing null makes the editor start a new appointment instead of editing one.
                goToAddAppointFragment(null);
            });
        rxClickById(binding.iv3210BackAppoint)
            .subscribe(o -> { //返回上级界面
                backSelf();
            });
        // Pulling down re-reads the appointment list, and the result arrives through the observer
        // above.
        binding.srl3210Appoints.setOnRefreshListener(refreshLayout -> mViewModel.readAppoint());
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void backSelf(){
        // Settings are requested again before this fragment removes itself.
        mViewModel.readSettings();
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    private void goToAddAppointFragment(AppointmentTimingBean timingBean){
        // The editor gets a clone, so changes made there do not alter the bean held by the list
        // adapter.
        AppointmentTimingBean appointmentTimingBean = timingBean != null ? timingBean.clone() : null;
        mViewModel.readAppoint();
        // The editor is added on top inside fl_top_layout rather than replacing this fragment, so
        // this list stays underneath it.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3210SetAppointFragment.newFragment(appointmentTimingBean))
                .commit();
    }
}
