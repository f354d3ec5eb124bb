/*
 * Lists the device's colour appointments (the rgbSub entries) from the activity-scoped
 * Activity8686ColorViewModel, sorted by their numeric number. Each settings update refreshes the
 * adapter and ends any pull-to-refresh. A pull-to-refresh calls queryBlblLampEquipment, and the
 * two switches set the master or per-item state through updateBlblSubLampIsOpen. Tapping an item,
 * or the add button, stacks ColorSetAppointFragment over the shared top container, and back
 * removes this fragment with an animation.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentColorAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8631cColorAppointsAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

import java.util.Collections;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressLint("NonConstantResourceId")
public class ColorAppointsFragment extends BaseFragment<FragmentColorAppointsBinding> {

    private Activity8686ColorViewModel mViewModel;
    private Wp8631cColorAppointsAdapter mAdapter;

    @Override
    public FragmentColorAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColorAppointsBinding.inflate(inflater, container, false);
    }

    public ColorAppointsFragment() {}

    /**
     * Uses add rather than replace, so this list stays underneath the new fragment, and no
     * back-stack entry is recorded.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setColorAppointViewUi);
    }

    public static ColorAppointsFragment newInstance() {
        return new ColorAppointsFragment();
    }

    private void setColorAppointViewUi(Device8686SettingsBean deviceSettingInfo) {
        if (deviceSettingInfo == null || deviceSettingInfo.getRgbSub() == null) {
            // Refresh and load-more are ended here too, so the spinner stops even when the
            // settings carry no appointment list.
            binding.srlColorAppoints.finishRefresh();
            binding.srlColorAppoints.finishLoadMore();
            return;
        }

        // Master switch is on only when isLamp is exactly 1.
        binding.swbColorAppointTotalSwitch.setChecked(deviceSettingInfo.getIsLamp() == 1, false);
        List<Device8621cColorSetBean.Sub> appoints = deviceSettingInfo.getRgbSub();
        if (!isEmpty(appoints)) {
            // Sorts the bean's own list in place by parsing each number as an int, so "2" comes
            // before "10"; a number that is not an integer makes parseInt throw.
            Collections.sort(appoints, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                    .compareTo(Integer.parseInt(o2.getNumber())));
        }
        binding.srlColorAppoints.finishRefresh();
        binding.srlColorAppoints.finishLoadMore();
        mAdapter.setData(appoints);
        mAdapter.notifyDataSetChanged();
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
        // The listener is created before data arrives, so its callbacks rely on mViewModel already
        // being set in initData.
        mAdapter = new Wp8631cColorAppointsAdapter(false, new Wp8631cColorAppointsAdapter.ColorAppointClickListener() {
            @Override
            public void onSwitchChanged(Device8621cColorSetBean.Sub subBean, int mode, boolean isChecked) {
                // Marks the list item itself as "1" or "0" before sending it, so the row keeps the
                // new state without waiting for a reload.
                subBean.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBlblSubLampIsOpen(subBean);
            }

            @Override
            public void onItemClick(Device8621cColorSetBean.Sub subBean, int mode) {
                // The editor gets the result of clone() instead of the adapter's own item; add
                // passes null instead, which opens a new appointment.
                goToFragment(ColorSetAppointFragment.newInstance(subBean.clone()));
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
        // Back key and back icon use the same animated removal.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // 预约列表 - 返回
        rxClickById(R.id.iv_color_appoints_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));

        // 预约列表 - 添加
        rxClickById(R.id.tv_color_appoint_add).subscribe(o -> ColorAppointsFragment.this.goToFragment(ColorSetAppointFragment.newInstance(null)));

        // 预约列表 - 刷新
        binding.srlColorAppoints.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only starts the query; the refresh indicator is ended in setColorAppointViewUi
                // when settings arrive.
                mViewModel.queryBlblLampEquipment();
            }
        });

        // 预约列表 - 切换预约开关
        binding.swbColorAppointTotalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.updateBlblSubLampIsOpen(isChecked));
    }
}
