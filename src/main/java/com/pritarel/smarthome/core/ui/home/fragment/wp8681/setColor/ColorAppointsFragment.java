/*
 * Shows a device's scheduled colour appointments and a master switch for them. Both are fed by the
 * settings LiveData of a view model shared with the host activity. initData subscribes to that
 * data. initView builds the list adapter, whose callbacks either write one item's on/off state
 * back through the view model or open the edit screen. setListener wires the back and add buttons,
 * pull-to-refresh to a fresh device query, and the master switch to a group-wide update. Each
 * settings emission sorts the appointments by number and replaces the adapter's data.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentColorAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8631cColorAppointsAdapter;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class ColorAppointsFragment extends BaseFragment<FragmentColorAppointsBinding> {
    private Wp8631cColorAppointsAdapter mAdapter;
    private Activity8681ColorViewModel mViewModel;
    private static final String ARG_IS_5V_RGB = "is5VRgb";
    /**
     * Set by the private constructor and then re-read from the arguments in initView, so it is
     * still correct when the fragment is recreated through the public no-argument constructor.
     */
    private boolean is5VRgb;

    public ColorAppointsFragment() {
    }

    private ColorAppointsFragment(boolean is5VRgb) {
        super();
        this.is5VRgb = is5VRgb;
    }

    /**
     * Adds on top of this fragment rather than replacing it, so this list stays underneath and is
     * shown again when the child screen is removed.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment).commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one view model instance with anything
        // else that uses the activity as owner.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8681SettingsBean>() {
            @Override
            public void onChanged(Device8681SettingsBean setting) {
                setColorAppointViewUi(setting);
            }
        });
    }

    public static ColorAppointsFragment newInstance(boolean is5VRgb) {
        ColorAppointsFragment fragment = new ColorAppointsFragment(is5VRgb);
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_5V_RGB, is5VRgb);
        fragment.setArguments(args);
        return fragment;
    }

    private void setColorAppointViewUi(Device8681SettingsBean setting) {
        // Even with no usable data, the refresh and load-more spinners are stopped so a
        // pull-to-refresh does not hang; the adapter keeps its previous list.
        if (setting == null || setting.getRgbSub() == null) {
            binding.srlColorAppoints.finishRefresh();
            binding.srlColorAppoints.finishLoadMore();
            return;
        }
        // Only a value of 1 checks the switch; any other value leaves it unchecked.
        binding.swbColorAppointTotalSwitch.setChecked(setting.getIsLampRgbSub() == 1, false);

        List<Device8621cColorSetBean.Sub> data = setting.getRgbSub();
        // Sorts in place the list held by the settings bean, comparing numbers as integers, so "2"
        // comes before "10". A non-numeric number makes parseInt throw.
        if (!BaseFragment.isEmpty(data))
            Collections.sort(data, (sub1, sub2) -> Integer.valueOf(Integer.parseInt(sub1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(sub2.getNumber()))));
        binding.srlColorAppoints.finishRefresh();
        binding.srlColorAppoints.finishLoadMore();
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentColorAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentColorAppointsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            is5VRgb = getArguments().getBoolean(ARG_IS_5V_RGB, is5VRgb);
        }
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the inverse of is5VRgb.
        mAdapter = new Wp8631cColorAppointsAdapter(!is5VRgb, new Wp8631cColorAppointsAdapter.ColorAppointClickListener() {
            @Override
            public void onSwitchChanged(Device8621cColorSetBean.Sub item, int position, boolean isChecked) {
                // Updates the item in place as "1" or "0" before sending it, so the list already
                // shows the new state.
                item.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBlbyLampRgbwSubIsOpen(item);
            }

            @Override
            public void onItemClick(Device8621cColorSetBean.Sub item, int position) {
                // Passes a clone, so edits on the child screen work on a copy rather than on the
                // list item itself.
                goToFragment(ColorSetAppointFragment.newInstance(item.clone(), is5VRgb));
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
        rxClickById(R.id.iv_color_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        // A null item asks the edit screen to create a new appointment.
        rxClickById(R.id.tv_color_appoint_add).subscribe(o -> goToFragment(ColorSetAppointFragment.newInstance(null, is5VRgb)));
        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is only stopped when the resulting settings emission reaches
                // setColorAppointViewUi.
                mViewModel.queryBlbyEquipment();
            }
        });
        binding.swbColorAppointTotalSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The boolean overload updates the whole appointment group, unlike the per-item
                // overload used by the adapter.
                mViewModel.updateBlbyLampRgbwSubIsOpen(isChecked);
            }
        });
    }
}
