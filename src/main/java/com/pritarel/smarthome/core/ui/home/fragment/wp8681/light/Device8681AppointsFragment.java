/*
 * Shows the device's lamp appointments and lets the user open, add or toggle them. initData
 * attaches an observer to the settings of the activity-scoped Activity8681ViewModel. Each emitted
 * bean has its lampSub list sorted by number and pushed into the adapter. Row taps and the add
 * button open Device8681SetAppointFragment in the activity's container, and switch toggles send
 * the changed appointment straight to the view model. Pull-to-refresh asks the view model to query
 * the equipment again, and the result comes back through the same observer.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629SettingsBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8629AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8629AppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class Device8681AppointsFragment extends BaseFragment<Fragment8629AppointsBinding> {
    private Activity8681ViewModel mViewModel;
    private Wp8629AppointsAdapter mAdapter;

    public static Device8681AppointsFragment newInstance() {
        return new Device8681AppointsFragment();
    }

    @Override
    public Fragment8629AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return Fragment8629AppointsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8629AppointsAdapter(new Wp8629AppointsAdapter.SubAppointClickListener() {
            @Override
            public void onItemClick(Device8629SettingsBean.SubAppointBean data, int position) {
                // The editor receives data.clone() rather than the row object.
                goToFragment(Device8681SetAppointFragment.newInstance(data.clone()));
            }

            @Override
            public void onSwitchChanged(Device8629SettingsBean.SubAppointBean data, int position, boolean isChecked) {
                // The row's own bean is changed in place and then sent; the list is not redrawn
                // here.
                data.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBlejSub(data, false);
            }
        });
        binding.rvColorAppoints.setAdapter(mAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        // Observed with this fragment as lifecycle owner, so updates stop once it is destroyed.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8681SettingsBean>() {
            @Override
            public void onChanged(Device8681SettingsBean device8629SettingsBean) {
                setColorAppointViewUi(device8629SettingsBean);
            }
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_color_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));

        // A null argument makes the editor start a new appointment.
        rxClickById(R.id.tv_color_appoint_add).subscribe(o -> goToFragment(Device8681SetAppointFragment.newInstance(null)));
        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The query result comes back through the settings observer, which also ends the
                // refresh animation.
                mViewModel.queryBlbyEquipment();
            }
        });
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
     * Adds the fragment over this one in the activity's fl_device_8629 container; this list stays
     * in place underneath.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_device_8629, fragment)
                .commit();
    }

    private void setColorAppointViewUi(Device8681SettingsBean value) {
        if (value == null)
            return;

        // The list is updated and the refresh and load-more indicators are finished only when
        // lampSub is non-null; a null list leaves both as they are.
        if (value.getLampSub() != null) {
            List<Device8629SettingsBean.SubAppointBean> data = value.getLampSub();
            if (!isEmpty(data)) {
                // Sorts the bean's own list in place by numeric number, so "10" and "2" come out
                // as 2, 10 rather than the text order 10, 2; a non-numeric number throws
                // NumberFormatException.
                Collections.sort(data, (o1, o2) -> {
                    return Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(
                            Integer.valueOf(Integer.parseInt(o2.getNumber())));
                });
            }
            binding.srlColorAppoints.finishRefresh();
            binding.srlColorAppoints.finishLoadMore();
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }
    }
}
