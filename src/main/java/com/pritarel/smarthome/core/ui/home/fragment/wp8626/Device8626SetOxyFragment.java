/*
 * Shows and controls the aerator pump of the device held by Device8626Activity: one on/off button,
 * a timer switch, and a count of timer entries that opens the timer list. It reads and writes the
 * activity-scoped Activity8626ViewModel, observing home-page data for the IsCPump state and
 * appointment data for IsPumpC and the PumpC list. Changes reach the device only through
 * view-model calls, and each of these is gated by isOnLine, which shows the activity's offline
 * dialog when the view model reports offline. Opening the list needs the timer switch to be
 * checked; it then sets input port type 1 and stacks Device8626AppointsFragment over
 * fl_top_layout.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626SetOxyBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626Activity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;

import java.util.List;

/**
 * 增氧机设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8626SetOxyFragment extends BaseFragment<FragmentDevice8626SetOxyBinding> {

    /**
     * Assigned in initViewModel, which initData calls here; the click and switch listeners read
     * it.
     */
    private Activity8626ViewModel mViewModel;

    @Override
    public FragmentDevice8626SetOxyBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626SetOxyBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // 当前页被作为fragment承载在首页上，点击返回按钮，应消除自身。
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * Adds the target over fl_top_layout in the parent manager, leaving this fragment in place
     * underneath.
     */
    private void goToFragment(Fragment targetFragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, targetFragment).commit();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回键
        rxClickById(binding.iv8626SetOxyBack).subscribe(v -> {
            // 当前页被作为fragment承载在首页上，点击返回按钮，应消除自身。
            ScheduleUtils.removeFragmentWithAnimation(this);
        });

        // 微泵开关控制
        rxClickById(binding.iv8626SetOxySwitch).subscribe(v -> {
            if (!isOnLine()) {
                return;
            }

            // A null home-page value or IsCPump 0 gives 1 (turn on); otherwise 0, so IsCPump 1
            // sends 0. It is sent with 1 as the second argument, where the sterilize screen passes
            // 3.
            int pumpSwitch = mViewModel.isNullHomePageLiveData()
                    || mViewModel.getHomePageDataLiveData().getValue().getIsCPump() == 0 ? 1 : 0;
            // 微泵控制IsCPump(0=关、1=开)
            mViewModel.updateBlelIsOpen(pumpSwitch, 1);
        });

        // 是否开启微泵定时
        binding.swb8626SetOxyAppoint
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // When offline, the switch keeps its new position on screen, but
                    // updateBlelCPumpIsOpen is not sent.
                    if (isOnLine()) {
                        mViewModel.updateBlelCPumpIsOpen(isChecked ? 1 : 0);
                    }
                });

        // 跳转到定时页
        rxClickById(R.id.ll_8626_set_oxy_appoint).subscribe(v -> {
            // If the timer switch is unchecked, the tip is shown and the list is not opened.
            if (showTimingLimitDialog(binding.swb8626SetOxyAppoint.isChecked())) {
                return;
            }
            // Port type 1 is set on the shared view model before the timer list is added.
            mViewModel.setInputPortType(1);
            goToFragment(Device8626AppointsFragment.newFragment());
        });
    }

    /**
     * 获取ViewModel并监听数据
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);

        // Only IsCPump == 1 shows the open icon and text; any other value shows the closed ones.
        mViewModel.getHomePageDataLiveData().observe(this, data -> {
            if (data != null) {
                if (data.getIsCPump() == 1) {
                    binding.iv8626SetOxySwitch
                            .setImageDrawable(ContextCompat.getDrawable(getContext(),
                                    R.mipmap.ic_zeng_yang_pump_open));
                    binding.tv8626SetOxySwitch
                            .setText(getString(R.string.oxy_been_turned_on_click_close));
                } else {
                    binding.iv8626SetOxySwitch
                            .setImageDrawable(ContextCompat.getDrawable(getContext(),
                                    R.mipmap.ic_zeng_yang_pump_close));
                    binding.tv8626SetOxySwitch
                            .setText(getString(R.string.oxy_been_turned_off_click_open));
                }
            }
        });

        // 微泵定时
        mViewModel.getAppointsDataLiveData().observe(this, data -> {
            if (data != null) {
                // The timer switch follows IsPumpC from the appointment data, while the on/off
                // button above follows IsCPump from the home-page data.
                binding.swb8626SetOxyAppoint
                                .setChecked(data.getIsPumpC() == 1, false);
                List<Device8626AppointsDataBean.AppointBean> pumpC = data.getPumpC();
                // An empty PumpC list shows the zero text; otherwise the entry count is shown,
                // e.g. 2 entries fill format_count_reverse with "2".
                if (isEmpty(pumpC)) {
                    binding.tv8626SetOxyAppointCount.setText(getString(R.string.zero_count_reserve));
                } else {
                    binding.tv8626SetOxyAppointCount
                            .setText(getString(R.string.format_count_reverse,
                                    String.valueOf(pumpC.size())));
                }
            }
        });
    }

    /**
     * 显示定时受限提示
     *
     * @param canClick 能否点击列表
     * @return 是否被拦截
     */
    private boolean showTimingLimitDialog(boolean canClick) {
        // Intercepts only when the timer is off and the host is a BaseActivity; a true result
        // tells the caller to stop.
        if (!canClick && getActivity() instanceof BaseActivity) {
            ConfirmDialog.Builder dialogBuilder = new ConfirmDialog.Builder((BaseActivity) getActivity());

            dialogBuilder
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();

            return true;
        }

        return false;
    }

    /**
     * 检查设备是否在线， 在线返回：true,离线返回：false
     */
    private boolean isOnLine() {
        // Offline shows the host's offline dialog before returning false; the cast requires the
        // host to be a Device8626Activity.
        boolean isDeviceConnected = mViewModel.isOnline();
        if (!isDeviceConnected) {
            // 弹出设备离线弹窗
            ((Device8626Activity) getActivity()).showOfflineDialog(true);
        }
        return isDeviceConnected;
    }

    public static Device8626SetOxyFragment newFragment() {
        return new Device8626SetOxyFragment();
    }

}
