/*
 * Shows the lamp's colour schedule entries as a list, with a master switch for the whole lamp
 * feature, and keeps both in step with the colour view model that the activity owns. Each settings
 * update sorts the entries by their number and rebinds the adapter. It also sets the master switch
 * and ends any pull-to-refresh in progress. Pulling to refresh asks the view model to query the
 * device again, and the answer comes back through the same settings stream. Toggling a row or the
 * master switch sends that change straight to the view model. Tapping a row or the add button
 * stacks a ColorSetAppointFragment over this one.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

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
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentColorAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8631cColorAppointsAdapter;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class ColorAppointsFragment extends BaseFragment<FragmentColorAppointsBinding> {

    private Wp8631cColorAppointsAdapter mAdapter;
    private Activity8683ColorViewModel mViewModel;

    @Override
    public FragmentColorAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // The view model is shared with the activity, so settings loaded by the activity or a
        // sibling fragment also refresh this list.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683WifiSettingsBean>() {
            @Override
            public void onChanged(Device8683WifiSettingsBean bean) {
                setColorAppointViewUi(bean);
            }
        });
    }

    @Override
    public void initView() {
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8631cColorAppointsAdapter(false, new Wp8631cColorAppointsAdapter.ColorAppointClickListener() {

            @Override
            public void onSwitchChanged(Device8621cColorSetBean.Sub sub, int position, boolean isCheck) {
                // The adapter's own sub object is changed before it is sent, so the row keeps the
                // new state without waiting for a refresh.
                sub.setIsOpen(isCheck ? "1" : "0");
                mViewModel.updateBlbsLampSub(sub);
            }

            @Override
            public void onItemClick(Device8621cColorSetBean.Sub sub, int position) {
                // The editor receives sub.clone() rather than the listed instance. A new entry is
                // opened with null instead.
                goToFragment(ColorSetAppointFragment.newInstance(sub.clone()));
            }
        });
        binding.rvColorAppoints.setAdapter(mAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_color_appoints_back).subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(R.id.tv_color_appoint_add).subscribe(unit -> goToFragment(ColorSetAppointFragment.newInstance(null)));
        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is stopped only when the next settings update reaches
                // setColorAppointViewUi.
                mViewModel.queryBlesEquipment();

            }
        });
        binding.swbColorAppointTotalSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                // The master switch sends the checked state with 0 as the second argument.
                mViewModel.updateBlbsLampSub(isChecked, 0);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Back removes only this fragment, leaving the host screen underneath.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    public static ColorAppointsFragment newInstance() {
        return new ColorAppointsFragment();
    }

    /**
     * A null bean or a null sub list leaves the switch and the list unchanged and ends the refresh.
     */
    private void setColorAppointViewUi(final Device8683WifiSettingsBean bean) {
        if (bean == null || bean.getRgbSub() == null) {
            binding.srlColorAppoints.finishRefresh();
            binding.srlColorAppoints.finishLoadMore();
            return;
        }
        // The master switch is checked only when isLamp equals exactly 1, and any other value
        // shows it off.
        binding.swbColorAppointTotalSwitch.setChecked(bean.getIsLamp() == 1, false);
        List<Device8621cColorSetBean.Sub> subList = bean.getRgbSub();
        if (!isEmpty(subList)) {
            // The list is sorted in place as integers, so numbers "10", "2" and "9" come out as 2,
            // 9, 10 rather than in string order. Every number must parse as a decimal int, or
            // parseInt throws NumberFormatException.
            Collections.sort(subList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
        }
        // Both the refresh and the load-more indicators are ended on every update, whichever of
        // them started.
        binding.srlColorAppoints.finishRefresh();
        binding.srlColorAppoints.finishLoadMore();
        mAdapter.setData(subList);
        mAdapter.notifyDataSetChanged();
    }

    private void goToFragment(Fragment fragment) {
        // The editor is added on top rather than replacing this fragment, so the list stays alive
        // underneath. No back-stack entry is added, so the editor must remove itself.
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into,
                R.anim.fragment_translate_out).add(R.id.fl_8621c_set_color_top, fragment).commit();
    }


}
