/*
 * Shows the device's feeding settings and lets the user switch between interval mode and timed
 * mode. It observes the settings LiveData of the activity-scoped Activity8689ViewModel, and
 * setRelativeUi shows either the interval card or the timing card to match the stored mode. A
 * manual mode change asks for confirmation first, then writes the new mode through the view model.
 * The interval card opens Device8689SetIntervalFragment with the current interval bean. The timing
 * row opens the appointments list after requesting appointments, but only when the device is
 * online and the timing switch is on. Child screens are stacked over fl_top_layout, and back
 * removes this screen with the same slide animations.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.feed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8689FeederBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689Activity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

/**
 * 设备8689 喂食设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8689FeederFragment extends BaseFragment<FragmentDevice8689FeederBinding> {

    /**
     * Obtained from the activity scope, so Device8689SetIntervalFragment gets this same instance
     * and saves into it; the listeners set in setListener read this field whenever they fire.
     */
    private Activity8689ViewModel mViewModel;

    public static Device8689FeederFragment newFragment() {
        return new Device8689FeederFragment();
    }

    @Override
    public FragmentDevice8689FeederBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8689FeederBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * Restores the light status bar before the animated removal, since the screen underneath
     * expects it.
     */
    @Override
    public void onBack() {
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8689_feeder_back)
                .subscribe(rxView -> onBack());
        // 喂食模式切换
        binding.rg8689FeederTimeMode.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // 排除非手动点击
            if (!(binding.rb8689FeederTimeMode1.isPressed() || binding.rb8689FeederTimeMode2.isPressed())) {
                binding.cv8689FeederInterval.setVisibility(R.id.rb_8689_feeder_time_mode1 == checkedId ? View.VISIBLE : View.GONE);
                binding.cv8689FeederTiming.setVisibility(R.id.rb_8689_feeder_time_mode1 == checkedId ? View.GONE : View.VISIBLE);
                return;
            }
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setTitle(getString(R.string.dialog_title_prompt)).setContent(getString(R.string.feeding_time_mode_switch_tip))
                    .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel)).setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            binding.cv8689FeederInterval.setVisibility(R.id.rb_8689_feeder_time_mode1 == checkedId ? View.VISIBLE : View.GONE);
                            binding.cv8689FeederTiming.setVisibility(R.id.rb_8689_feeder_time_mode1 == checkedId ? View.GONE : View.VISIBLE);
                            // Mode 1 is interval and 0 is timed, the same coding that
                            // setRelativeUi reads back from getMode().
                            mViewModel.updateFeedMode(R.id.rb_8689_feeder_time_mode1 == checkedId ? 1 : 0);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            // Cancelling reverts the group by checking the opposite button; that
                            // programmatic check re-enters the listener without a press and only
                            // restores card visibility.
                            if (checkedId == R.id.rb_8689_feeder_time_mode1) {
                                binding.rg8689FeederTimeMode.check(R.id.rb_8689_feeder_time_mode2);
                            } else {
                                binding.rg8689FeederTimeMode.check(R.id.rb_8689_feeder_time_mode1);
                            }
                        }
                    }).show();

        });

        // 定时间隔配置
        binding.swb8689FeederInterval.setOnTouchListener((view, event) -> {
            // Returning true consumes every touch, so the switch never toggles here; lifting the
            // finger opens the interval editor instead, and the on/off state is only changed and
            // saved there. Nothing happens until settings have loaded.
            if (event.getAction() == MotionEvent.ACTION_UP && mViewModel.getSettingsLiveData().getValue() != null) {
                // getInterval() may be null; the editor then starts with placeholders and a fresh
                // bean.
                goToFragment(Device8689SetIntervalFragment.newFragment(mViewModel.getSettingsLiveData().getValue().getInterval()));
            }
            return true;
        });
        rxClickById(binding.cv8689FeederInterval)
                .subscribe(rxView -> {
                    if (mViewModel.getSettingsLiveData().getValue() != null) {
                        goToFragment(Device8689SetIntervalFragment.newFragment(mViewModel.getSettingsLiveData().getValue().getInterval()));
                    }
                });
        // 喂食时间开关
        binding.swb8689FeederTiming.setOnCheckedChangeListener((compoundButton, b) -> {
            if (isOnLine()) {
                // The open flag travels as the string "1" or "0"; when offline, isOnLine shows the
                // offline dialog and nothing is sent.
                mViewModel.updateFeedIsOpen(b ? "1" : "0");
            }
        });
        rxClickById(R.id.ll_8689_feeder_timing).subscribe(rxView -> {
            // With the timing switch off, a tip dialog is shown and the list is not opened;
            // otherwise appointments are requested before the list fragment is added.
            if (showTimingLimitDialog(binding.swb8689FeederTiming.isChecked())) return;
            if (isOnLine()) {
                mViewModel.requestFeedAppoints();
                goToFragment(Device8689FeedAppointsFragment.newFragment());
            }

        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
    }

    private void goToFragment(Fragment fragment) {
        // Children are added rather than replaced in the parent manager, so this fragment stays
        // underneath and is visible again when the child removes itself.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_top_layout, fragment).commit();
    }

    private boolean isOnLine() {
        // Casts the host to Device8689Activity to show its offline dialog; callers treat false as
        // "do not send".
        if (!mViewModel.isConnected()) {
            ((Device8689Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * Runs on every settings emission; the calls to check() here land in the radio listener's
     * unpressed branch, so re-rendering never prompts the user.
     */
    private void setRelativeUi(Device8689SettingsBean settingsBean) {
        binding.tv8689FeederTimingCount.setText(String.valueOf(settingsBean.getFeedAppointsNum()));
        if (settingsBean.getMode() == 1) {
            binding.rg8689FeederTimeMode.check(R.id.rb_8689_feeder_time_mode1);
            Device8621SettingsBean.IntervalBean interval = settingsBean.getInterval();
            binding.cv8689FeederInterval.setVisibility(View.VISIBLE);
            binding.cv8689FeederTiming.setVisibility(View.GONE);
            // With no interval data the three values show "please select", and the early return
            // leaves the interval switch as it was.
            if (interval == null) {
                binding.tv8689FeederIntervalTime.setText(R.string.settings_please_select);
                binding.tv8689FeederIntervalFre.setText(R.string.settings_please_select);
                binding.tv8689FeederIntervalDuration.setText(R.string.settings_please_select);
                return;
            }
            binding.swb8689FeederInterval.setChecked("1".equals(interval.getIsOpen()), false);
            binding.tv8689FeederIntervalTime.setText(interval.getOpenTime());
            binding.tv8689FeederIntervalFre.setText(interval.getFrequency());
            if (!TextUtils.isEmpty(interval.getDuration())) {
                // Duration is a count of seconds, the same unit the interval editor's picker
                // writes, for example "5400" for 1 hour 30 minutes.
                long duration = Long.parseLong(interval.getDuration());
                binding.tv8689FeederIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(duration, getContext()));
            } else {
                binding.tv8689FeederIntervalDuration.setText(R.string.settings_please_select);
            }
        } else {
            binding.cv8689FeederInterval.setVisibility(View.GONE);
            binding.cv8689FeederTiming.setVisibility(View.VISIBLE);
            // isFeed equal to 1 means timed feeding is on.
            binding.swb8689FeederTiming.setChecked(settingsBean.getIsFeed() == 1, false);
            binding.rg8689FeederTimeMode.check(R.id.rb_8689_feeder_time_mode2);
        }
    }

    /**
     * Returns true when it has shown the tip, which happens only if the switch is off and the host
     * is a BaseActivity; the caller then stops. The dialog has an empty cancel text and its
     * confirm does nothing here.
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        if (!isChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity()).setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }
}
