/*
 * Shows the device's timed appointments and lets the user switch them on or off, edit them, add
 * new ones and refresh the list. It shares the activity-scoped Activity3211ViewModel with the
 * activity's other fragments. Switch taps and pull-to-refresh send requests through that
 * ViewModel, and the appointment LiveData observer redraws the list whenever results arrive.
 * Editing opens Device3211SetAppointFragment as an overlay in fl_top_layout. Leaving asks the
 * ViewModel to re-read settings and then removes only this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3210AppointBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3210TimingAdapter;
import com.pritarel.smarthome.core.viewmodel.wp3211.Activity3211ViewModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * @Description 定时设置
 */
@SuppressLint("NonConstantResourceId")
public class Device3211AppointFragment extends BaseFragment<FragmentDevice3210AppointBinding> {
    /**
     * Holds the rows shown in rv3210Appoint; each appointment LiveData emission replaces its whole
     * data set.
     */
    private Wp3210TimingAdapter mAdapter;
    /**
     * Obtained with the host activity as owner, so fragments that request it from the same
     * activity get one shared instance.
     */
    private Activity3211ViewModel mViewModel;

    public static Device3211AppointFragment newFragment() {
        return new Device3211AppointFragment();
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
            public void onTimeClick(View v, int position, AppointmentTimingBean bean) {
                goToAddAppointFragment(bean);
            }

            @Override
            public void onSwitchClick(View v, int position, AppointmentTimingBean bean, boolean isOpen) {
                // The bean stores its state as the string "1" (on) or "0" (off), and the adapter's
                // own bean is changed and sent, so the row's object changes before any reply
                // arrives.
                bean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.setAppoint(bean);
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3211ViewModel.class);
        // Each emission rebuilds the list from scratch. A null or empty result becomes an empty
        // list, so the adapter is cleared instead of keeping old rows. Both the refresh and
        // load-more indicators are finished whether or not data came back.
        mViewModel.getAppointLiveData().observe(this, timings -> {
            final List<AppointmentTimingBean> list = new ArrayList<>();
            if (!isEmpty(timings)) {
                list.addAll(timings);
            }
            binding.srl3210Appoints.finishRefresh();
            binding.srl3210Appoints.finishLoadMore();
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 跳转到设置定时
     */
    private void goToAddAppointFragment(AppointmentTimingBean bean) {
        // Edit taps pass on the result of clone() instead of the adapter's instance; the add
        // button passes null, which is forwarded unchanged.
        if (bean != null) {
            bean = bean.clone();
        }
        // Requests a fresh appointment read before the editor opens, then adds the editor on top,
        // so this list stays in the fragment manager underneath it.
        mViewModel.readAppoint();
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(com.pritarel.smarthome.core.R.id.fl_top_layout, Device3211SetAppointFragment.newFragment(bean)).commit();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.tv3210AddAppoint).subscribe(o -> goToAddAppointFragment(null));
        rxClickById(binding.iv3210BackAppoint).subscribe(o -> backSelf());
        // Pull-to-refresh only requests a re-read; the spinner is stopped later by the LiveData
        // observer set up in initViewModel.
        binding.srl3210Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.readAppoint();
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void backSelf() {
        // Asks the ViewModel to re-read settings first, then removes only this fragment with the
        // slide animation.
        mViewModel.readSettings();
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(com.pritarel.smarthome.core.R.anim.fragment_translate_into, com.pritarel.smarthome.core.R.anim.fragment_translate_out).remove(this).commit();
    }
}
