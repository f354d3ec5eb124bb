/*
 * Shows the device's colour appointments as a list sorted by number, with a master switch and a
 * switch on each item, and opens the editor for a new or existing appointment. The list, the
 * master switch and the end of pull-to-refresh are all driven by the settings LiveData of the view
 * model shared with the host activity. Refresh and switch changes only send requests to that view
 * model. The list data is replaced when the next settings arrive.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentColorAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8631cColorAppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 颜色预约列表
 */
@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class ColorAppointsFragment extends BaseFragment<FragmentColorAppointsBinding> {

    private Wp8631cColorAppointsAdapter mAdapter;
    private Activity8689wColorViewModel mViewModel;

    public ColorAppointsFragment() {
    }

    public static ColorAppointsFragment newInstance() {
        return new ColorAppointsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentColorAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorAppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.rvColorAppoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8631cColorAppointsAdapter(false, new Wp8631cColorAppointsAdapter.ColorAppointClickListener() {
            @Override
            public void onSwitchChanged(Device8621cColorSetBean.Sub sub, int pos, boolean isOpen) {
                // Writes "1" or "0" into the list's own item before sending it to the view model.
                sub.setIsOpen(isOpen ? "1" : "0");
                mViewModel.updateBlbjSubLampIsOpen(sub);
            }

            @Override
            public void onItemClick(Device8621cColorSetBean.Sub sub, int pos) {
                // Editing passes the result of sub.clone() rather than the list item, while the
                // add button passes null to the same editor.
                goToFragment(ColorSetAppointFragment.newInstance(sub.clone()));
            }
        });
        binding.rvColorAppoints.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        // 返回事件
        rxClickById(R.id.iv_color_appoints_back).subscribe(unit -> ScheduleUtils.removeFragmentWithAnimation(this));

        // 添加定时点击事件
        rxClickById(R.id.tv_color_appoint_add).subscribe(unit -> goToFragment(ColorSetAppointFragment.newInstance(null)));

        // 刷新事件
        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner stops when new settings arrive.
                mViewModel.queryBlbjLampEquipment();
            }
        });

        // 顶部预约开关
        binding.swbColorAppointTotalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.updateBlbjSubLampIsOpen(isChecked));
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    private void goToFragment(Fragment fragment) {
        // The editor is added into fl_8621c_set_color_top on top of this fragment, without a back
        // stack entry, so this fragment stays attached underneath.
        activity.getSupportFragmentManager().beginTransaction().
                setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_8621c_set_color_top, fragment).commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean bean) {
                setColorAppointViewUi(bean);
            }
        });
    }

    /**
     * 设置预约列表视图
     */
    private void setColorAppointViewUi(Device8686SettingsBean bean) {
        // Refresh and load-more are stopped on this path too, so the spinner ends even when no
        // list came back; the list and the master switch keep their old state.
        if (bean == null || bean.getRgbSub() == null) {
            binding.srlColorAppoints.finishRefresh();
            binding.srlColorAppoints.finishLoadMore();
            return;
        }
        // An isLamp of 1 turns the master switch on, and any other value turns it off.
        binding.swbColorAppointTotalSwitch.setChecked(bean.getIsLamp() == 1, false);
        List<Device8621cColorSetBean.Sub> rgbSub = bean.getRgbSub();
        if (!isEmpty(rgbSub)) {
            // Sorts the bean's own list in place by the integer value of number, so "10", "2", "1"
            // become 1, 2, 10 rather than text order. Every number must parse as an int, or
            // parseInt throws.
            Collections.sort(rgbSub, (s1, s2) -> Integer.valueOf(Integer.parseInt(s1.getNumber())).compareTo(Integer.parseInt(s2.getNumber())));
        }
        binding.srlColorAppoints.finishRefresh();
        binding.srlColorAppoints.finishLoadMore();
        // An empty list is still handed to the adapter, which clears the rows, and
        // notifyDataSetChanged then redraws the whole list.
        mAdapter.setData(rgbSub);
        mAdapter.notifyDataSetChanged();
    }

}
