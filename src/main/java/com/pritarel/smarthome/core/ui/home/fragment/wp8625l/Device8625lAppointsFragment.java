/*
 * Lists the schedule entries (Sub) of a colour-settings bean from the activity-scoped
 * Activity8621cColorViewModel, sorted by their number. Toggling an entry's switch edits that entry
 * and sends it through updateBleyLampSub. Tapping an entry or the add button opens
 * ColorSetAppointFragment over fl_8621c_set_color_top. Pull-to-refresh asks the view model to
 * query the device. The refresh indicator is stopped only when the settings live data next
 * delivers a bean with a non-null sub list.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625l;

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
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8625lAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8631cColorAppointsAdapter;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.ColorSetAppointFragment;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 开始时间列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8625lAppointsFragment extends BaseFragment<FragmentDevice8625lAppointsBinding> {

    /**
     * Assigned in initView; setColorAppointViewUi replaces its data on every settings update.
     */
    private Wp8631cColorAppointsAdapter mAdapter;
    private Activity8621cColorViewModel mViewModel;

    @Override
    public FragmentDevice8625lAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8625lAppointsBinding.inflate(inflater, parent, false);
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
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8631cColorAppointsAdapter(new Wp8631cColorAppointsAdapter.ColorAppointClickListener() {
            @Override
            public void onSwitchChanged(Device8621cColorSetBean.Sub data, int position, boolean isChecked) {
                // The entry object held by the adapter is changed in place to "1" or "0" before it
                // is sent.
                data.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBleyLampSub(data, false);
            }

            @Override
            public void onItemClick(Device8621cColorSetBean.Sub data, int position) {
                // The editor receives data.clone() rather than the object held in the adapter's
                // list.
                goToFragment(ColorSetAppointFragment.newInstance(data.clone()));
            }
        });
        binding.rvColorAppoints.setAdapter(mAdapter);
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_color_appoints_back)
                .subscribe(view -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_color_appoint_add)
                .subscribe(view -> goToFragment(ColorSetAppointFragment.newInstance(null)));

        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The query result arrives through the settings observer, which is where the
                // spinner is finished.
                mViewModel.queryBleyCEquipment();
            }
        });
    }

    /**
     * Returning true routes the back key to onBack, so back removes this fragment with the same
     * animation as the back icon.
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }


    /**
     * Uses the activity's fragment manager instead of the parent manager, and adds over the
     * current content rather than replacing it.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }


    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean bean) {
                setColorAppointViewUi(bean);
            }
        });
    }

    public static Device8625lAppointsFragment newInstance() {
        return new Device8625lAppointsFragment();
    }

    /**
     * Returns early on a null bean or a null sub list, so in those cases a running refresh
     * indicator is not finished.
     */
    private void setColorAppointViewUi(Device8621cColorSetBean settingsBean) {
        if (settingsBean == null) {
            return;
        }
        if (settingsBean.getSub() == null) {
            return;
        }
        List<Device8621cColorSetBean.Sub> subList = settingsBean.getSub();
        if(!isEmpty(subList)) {
            // Sorts the bean's own list in place by number parsed as an int, so "2" comes before
            // "10", unlike string order.
            Collections.sort(subList, (o1, o2) -> {
                Integer num1 = Integer.parseInt(o1.getNumber());
                Integer num2 = Integer.parseInt(o2.getNumber());
                return num1.compareTo(num2);
            });
        }

        // Both the refresh and the load-more indicators are ended, whichever one started the
        // update.
        binding.srlColorAppoints.finishRefresh();
        binding.srlColorAppoints.finishLoadMore();
        // The whole list is replaced and redrawn with a full notify instead of item-level changes.
        mAdapter.setData(subList);
        mAdapter.notifyDataSetChanged();
    }
}
