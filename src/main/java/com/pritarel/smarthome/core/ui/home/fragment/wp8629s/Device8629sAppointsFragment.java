/*
 * Shows the light's colour appointment entries as a list and lets the user switch them on or off,
 * edit one, add one or refresh. It gets its data by observing the settings LiveData of the view
 * model shared with the host activity. Each emission is sorted by entry number and pushed into the
 * adapter, and it also ends any pull-to-refresh. Switch toggles are written back through the same
 * view model. Edit and add screens are layered on top of this fragment in the activity's
 * container.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8629sColorAppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

import java.util.Collections;
import java.util.List;

/**
 * 彩光预约状态列表
 */
@SuppressLint("NonConstantResourceId")
public class Device8629sAppointsFragment extends BaseFragment<FragmentDevice8629sAppointsBinding> {

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance other fragments of
     * that activity use.
     */
    private Activity8629sViewModel mViewModel;

    public static Device8629sAppointsFragment newInstance() {
        return new Device8629sAppointsFragment();
    }

    @Override
    public FragmentDevice8629sAppointsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8629sAppointsBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
        // Observed with this fragment as owner, so updates stop when the fragment's lifecycle
        // ends.
        mViewModel.getSettingsLiveData().observe(this, this::setColorAppointViewUi);
    }

    @Override
    public void initView() {
        binding.rv8629sColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8629sColorAppointsAdapter(new Wp8629sColorAppointsAdapter.ColorSubClickListener() {
            @Override
            public void onSwitchChanged(Device8629sColorSetBean.Sub sub, int i,  boolean isChecked) {
                // The entry stores its on/off state as the strings "1" and "0", not as a boolean.
                sub.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBleyLampSub(sub, false);
            }

            @Override
            public void onItemClick(Device8629sColorSetBean.Sub sub, int i) {
                // Hands the edit screen sub.clone() rather than the object held by the adapter.
                goToFragment(Device8629sColorSetAppointFragment.newInstance(sub.clone()));
            }
        });
        binding.rv8629sColorAppoints.setAdapter(mAdapter);
    }

    private Wp8629sColorAppointsAdapter mAdapter;

    /**
     * Runs on every settings emission; a null bean or null entry list is ignored, leaving the
     * current list and any refresh spinner as they are.
     */
    private void setColorAppointViewUi(Device8629sColorSetBean colorSet) {
        if (colorSet == null || colorSet.getSub() == null) {
            return;
        }
        List<Device8629sColorSetBean.Sub> subs = colorSet.getSub();
        // Sorts in place the list that getSub returns, comparing numerically: numbers "10" and "2"
        // end up as 2, 10 rather than string order. A number that is not an integer makes parseInt
        // throw.
        if (!isEmpty(subs)) Collections.sort(subs,
                (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
        // A refresh started from setListener ends here, when new settings arrive.
        binding.srl8629sColorAppoints.finishRefresh();
        binding.srl8629sColorAppoints.finishLoadMore();
        mAdapter.setData(subs);
        mAdapter.notifyDataSetChanged();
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
        rxClickById(R.id.iv_8629s_color_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        // Opens the same editor with null instead of an existing entry.
        rxClickById(R.id.tv_8629s_color_appoint_add).subscribe(o -> goToFragment(Device8629sColorSetAppointFragment.newInstance(null)));
        binding.srl8629sColorAppoints.setOnRefreshListener(layout -> mViewModel.queryBlejsEquipment());
    }

    private void goToFragment(Fragment fragment) {
        // Uses add, not replace, so this list stays underneath the new fragment. No back-stack
        // entry is added, and back presses are handled through onBack.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }


}
