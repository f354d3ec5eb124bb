/*
 * Lists the light's schedule entries (the bean's Sub items) from the view model shared with the
 * host activity, sorted by number. A row's switch writes its open flag back through the view
 * model. Tapping a row, or the add button, slides a ColorSetAppointFragment over this one in the
 * host's top container. Pull-to-refresh asks the view model to query again, and the reply arrives
 * through the same settings LiveData. The master switch toggles every entry at once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentColorAppointsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cSetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8631cColorAppointsAdapter;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 光线点单列表
 *
 */
@SuppressLint("NonConstantResourceId")
public class ColorAppointsFragment extends BaseFragment<FragmentColorAppointsBinding> {
    private Activity8621cColorViewModel mViewModel;
    private Wp8631cColorAppointsAdapter mAdapter;

    @Override
    public FragmentColorAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup viewContainer) {
        return FragmentColorAppointsBinding.inflate(inflater, viewContainer, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    /**
     * Reached from the back key; it only acts when the host is Device8621cSetColorActivity.
     */
    private void backHomePage() {
        if (activity instanceof Device8621cSetColorActivity) { //灯8621c
            ((Device8621cSetColorActivity) activity).setCurShowItem(0, false);
        }
    }


    /**
     * The method uses add, not replace, so this list stays beneath the new page. No back-stack
     * entry is added.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        // Each settings emission rebuilds the list and ends any running refresh.
        mViewModel.getSettingsLiveData().observe(this, this::setColorAppointViewUi);
    }

    public static ColorAppointsFragment newInstance() {
        return new ColorAppointsFragment();
    }


    @Override
    public void initView() {
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8631cColorAppointsAdapter(new Wp8631cColorAppointsAdapter.ColorAppointClickListener() {
            @Override
            public void onSwitchChanged(Device8621cColorSetBean.Sub sub, int pos, boolean isSelected) {
                // The open flag is stored as the string "1" or "0".
                sub.setIsOpen(isSelected ? "1" : "0");
                mViewModel.updateBleyLampSub(sub, false);
            }

            @Override
            public void onItemClick(Device8621cColorSetBean.Sub sub, int pos) {
                // The edit page gets the result of clone() rather than the listed object itself.
                goToFragment(ColorSetAppointFragment.newInstance(sub.clone()));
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
        backHomePage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon removes this fragment with an animation, while the back key goes through
        // backHomePage instead.
        rxClickById(R.id.iv_color_appoints_back).subscribe(view -> ScheduleUtils.removeFragmentWithAnimation(this));

        // A null Sub opens the edit page for a new entry.
        rxClickById(R.id.tv_color_appoint_add).subscribe(view -> goToFragment(ColorSetAppointFragment.newInstance(null)));

        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.queryBleyCEquipment();
            }
        });


        //所有光线定时开关
        binding.swbColorAppointTotalSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton b, boolean isChecked) {
                mViewModel.updateBleyLightSubIsOpen(isChecked);
            }
        });
    }


    //设置显示界面
    private void setColorAppointViewUi(Device8621cColorSetBean color8621cBean) {
        // Refresh and load-more are finished even when there is no list, so the spinner stops on
        // an empty or failed reply.
        if (color8621cBean == null || color8621cBean.getSub() == null) {
            binding.srlColorAppoints.finishRefresh();
            binding.srlColorAppoints.finishLoadMore();
            return;
        }

        // The master switch is checked only when getIsLamp() equals 1.
        binding.swbColorAppointTotalSwitch.setChecked(color8621cBean.getIsLamp() == 1, false);
        List<Device8621cColorSetBean.Sub> subList = color8621cBean.getSub();
        if (!isEmpty(subList)) { //光线点单
            // The numbers are compared as integers, so "2" sorts before "10". Each number must
            // parse as an int, and the bean's own list is sorted in place.
            Collections.sort(subList, (first, second) -> {
                int n1 = Integer.parseInt(first.getNumber());
                int n2 = Integer.parseInt(second.getNumber());
                return Integer.valueOf(n1).compareTo(n2);
            });
        }
        binding.srlColorAppoints.finishRefresh();
        binding.srlColorAppoints.finishLoadMore();
        mAdapter.setData(subList);
        // The full data set is redrawn after each update, not just the changed rows.
        mAdapter.notifyDataSetChanged();
    }
}
