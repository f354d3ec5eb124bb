/*
 * Lists the device's appointment timers and lets the user toggle, add or open them. The
 * activity-scoped Activity8631ViewModel publishes the list through its appoint LiveData; each
 * emission is copied into a new list, handed to the adapter, and ends any pull-to-refresh in
 * progress. Switch toggles update the bean in place and send it at once. Item taps and the add
 * button open Device8631SetAppointFragment over this one in the parent's fl_top_layout container.
 * Closing asks the view model to reread settings before removing the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8631;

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
import com.pritarel.smarthome.core.databinding.Fragment8631AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8631AppointAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8631AppointsFragment extends BaseFragment<Fragment8631AppointsBinding> {
    private Activity8631ViewModel mViewModel;
    private Wp8631AppointAdapter mAdapter;

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8631ViewModel.class);
        mViewModel.getAppointLiveData().observe(this, new Observer<List<AppointmentTimingBean>>() {
            @Override
            public void onChanged(List<AppointmentTimingBean> data) {
                // A fresh list keeps the adapter from holding the LiveData's own list; null or
                // empty input yields an empty list, which clears the display.
                List<AppointmentTimingBean> listNew = new ArrayList<>();
                if (!isEmpty(data)) {
                    listNew.addAll(data);
                }
                // Both are finished whichever gesture started the load, so no spinner is left
                // running.
                binding.srl8631Appoints.finishRefresh();
                binding.srl8631Appoints.finishLoadMore();
                mAdapter.setData(listNew);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public static Device8631AppointsFragment newFragment() {
        return new Device8631AppointsFragment();
    }

    @Override
    public Fragment8631AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8631AppointsBinding.inflate(inflater, container, false);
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
        binding.rv8631Timing.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8631AppointAdapter();
        binding.rv8631Timing.setAdapter(mAdapter);
        // Item taps open the editor for that timer; switch changes are saved immediately without
        // opening it.
        mAdapter.setOnItemClickListener(new Wp8631AppointAdapter.AppointClickListener() {
            @Override
            public void onItemClick(View view, int pos, AppointmentTimingBean bean) {
                goToAddAppointFragment(bean);
            }

            @Override
            public void onSwitchChanged(View view, int pos, AppointmentTimingBean bean, boolean isOpen) {
                // Changes the adapter's own bean, so the row already shows the new state before
                // the view model confirms it.
                bean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.setAppoint(bean);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv8631AddTiming)
                .subscribe(unused -> goToAddAppointFragment(null));
        rxClickById(binding.iv8631BackTimingList)
                .subscribe(unused -> backSelf());
        binding.srl8631Appoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The result comes back through the observer above, which also stops the refresh
                // animation.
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
        // Asks for fresh settings so the screen underneath is up to date once this list is
        // removed.
        mViewModel.readSettings();
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * A null bean, as sent by the add button, opens the editor with no appointment.
     */
    private void goToAddAppointFragment(AppointmentTimingBean bean) {
        if (bean != null) {
            // Editing works on a copy, so changes in the editor do not alter the object held by
            // the adapter's list.
            bean = bean.clone();
        }
        // Requests a new appointment read as the editor opens; the observer updates this list when
        // it arrives.
        mViewModel.readAppoint();
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8631SetAppointFragment.newFragment(bean))
                .commit();
    }
}
