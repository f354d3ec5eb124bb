/*
 * Shows the device's timer entries in a pull-to-refresh list, fed by the settings LiveData of a
 * view model shared with the host activity. Each settings update sorts the entries by number,
 * stops the refresh indicators and redraws the adapter. Tapping an entry opens the edit screen
 * with a clone of it, while the add button opens the same screen with null. A row switch writes
 * its new state into the listed entry and sends it through the view model, and a pull-down asks
 * the view model to query the equipment again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8629AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8629AppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8629.Activity8629ViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 定时器列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8629AppointsFragment extends BaseFragment<Fragment8629AppointsBinding> {

    private Wp8629AppointsAdapter mAdapter;
    /**
     * Obtained from the activity's ViewModelProvider, so this fragment and the screens it opens
     * share one instance.
     */
    private Activity8629ViewModel mViewModel;

    @Override
    public int getTitleBarId() {
        // Zero means no title bar id is supplied to the base fragment.
        return 0;
    }

    @Override
    public Fragment8629AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8629AppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8629AppointsAdapter(new Wp8629AppointsAdapter.SubAppointClickListener() {
            @Override
            public void onItemClick(Device8629SettingsBean.SubAppointBean bean, int position) {
                // The edit screen gets a clone, not the entry held by the adapter.
                goToFragment(Device8629SetAppointFragment.newInstance(bean.clone()));
            }

            @Override
            public void onSwitchChanged(Device8629SettingsBean.SubAppointBean bean, int position, boolean isOpen) {
                // The state is stored as the string "1" for on or "0" for off, and the listed
                // entry itself is changed before it is sent.
                bean.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateBlejSub(bean, false);
            }
        });
        binding.rvColorAppoints.setAdapter(mAdapter);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_color_appoints_back).subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));
        // Passing null opens the edit screen without an existing entry, the case for adding one.
        rxClickById(R.id.tv_color_appoint_add).subscribe(unit -> goToFragment(Device8629SetAppointFragment.newInstance(null)));
        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.queryBlejEquipment();
            }
        });
    }

    /**
     * Uses add rather than replace, so this fragment stays under the new one inside the
     * fl_device_8629 container.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_device_8629, fragment)
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8629ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8629SettingsBean>() {
            @Override
            public void onChanged(Device8629SettingsBean bean) {
                setColorAppointViewUi(bean);
            }
        });
    }

    public static Device8629AppointsFragment newInstance() {
        return new Device8629AppointsFragment();
    }

    private void setColorAppointViewUi(Device8629SettingsBean bean) {
        // A null bean or null entry list leaves the list and the refresh indicators untouched.
        if (bean != null && bean.getSub() != null) {
            List<Device8629SettingsBean.SubAppointBean> sub = bean.getSub();
            if (!isEmpty(sub)) {
                // Sorts the bean's own list in place by the integer value of each number. For
                // example, "10", "2", "3" become 2, 3, 10, not the string order. A number that is
                // not a decimal integer makes parseInt throw.
                Collections.sort(sub, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
            }
            // Stopping both refresh and load-more here ends the spinner started by a pull-down
            // once data arrives.
            binding.srlColorAppoints.finishRefresh();
            binding.srlColorAppoints.finishLoadMore();
            mAdapter.setData(sub);
            mAdapter.notifyDataSetChanged();
        }
    }
}
