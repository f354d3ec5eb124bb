/*
 * A settings screen for one side of a two-sided feeding device. It reads that side from its
 * arguments and shares the activity's Activity8618ViewModel. It observes the view model's home
 * page data to show the feeding mode, the interval fields and the total timing switch. User
 * actions either send updates back through the view model or stack a child fragment onto
 * fl_top_layout through the parent fragment manager. initViewModel writes to the binding, so the
 * binding must already be inflated when initData runs.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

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
import com.pritarel.smarthome.core.bean.Device8618HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8618SettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp8618.Activity8618ViewModel;

/**
 * The listener compares checkedId against R.id constants, which lint flags when resource ids are
 * not final.
 */
@SuppressLint("NonConstantResourceId")
public class Device8618TimingSettingsFragment extends BaseFragment<FragmentDevice8618SettingsBinding> {
    /**
     * Argument key written by newFragment and read in initData.
     */
    private static final String ARG_8618_LEFT_RIGHT_TYPE = "ARG_8618_LEFT_RIGHT_TYPE";

    /**
     * Obtained with the activity as owner, so sibling fragments of the same activity share this
     * instance and its data.
     */
    private Activity8618ViewModel mViewModel;
    /**
     * A value of 0 selects the first side and its title; any other value selects the right-side
     * title. The total switch and the reverse count are handled only for 0.
     */
    private int mLeftRightType;
    /**
     * Latest non-null snapshot from the LiveData. It stays null until the first emission, so the
     * total switch listener does nothing before then.
     */
    private Device8618HomeDataBean device8618HomeDataBean;

    @Override
    public FragmentDevice8618SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8618SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // With no arguments, or no key, the side stays 0.
            mLeftRightType = getArguments().getInt(ARG_8618_LEFT_RIGHT_TYPE, 0);
        }
        // Must run after the side is read, because initViewModel picks the title from
        // mLeftRightType.
        initViewModel();
    }

    @Override
    public void initView() {
        // The shared settings layout is reused here: the device name, info and delete rows are
        // hidden, and the back button and time mode card are shown.
        getUiDelegate().goneView(binding.cv8618WifiSettingsDeviceName);
        getUiDelegate().goneView(binding.cv8618WifiSettingsInfo);
        getUiDelegate().goneView(binding.tv8618WifiSettingsDelete);

        getUiDelegate().showView(binding.iv8618SettingBack);
        getUiDelegate().showView(binding.cv8621WifiSettingsTimeMode);

    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(binding.iv8618SettingBack).subscribe(v -> backSelf());
        // This fires for user taps and also for programmatic check() calls from
        // setViewSettingsStatus and onCancel. isPressed separates a real tap, which needs
        // confirmation, from a data refresh.
        binding.rb8621WifiSettingsTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.rb8621WifiSettingsTimeMode1.isPressed() || binding.rb8621WifiSettingsTimeMode2.isPressed()) {
                // 加水喂鱼时间模式切换前确认
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // checkedId is captured from the change event. Mode 1 shows the
                                // interval card and hides the reverse row; mode 2 does the
                                // opposite.
                                boolean isMode1 = (R.id.rb_8621_wifi_settings_time_mode1 == checkedId);
                                binding.cv8621WifiSettingsInterval.setVisibility(isMode1 ? View.VISIBLE : View.GONE);
                                binding.cv8618WifiSettingsReverse.setVisibility(isMode1 ? View.GONE : View.VISIBLE);
                                // Only a confirmed user switch sends the new mode to the device,
                                // together with the current snapshot.
                                mViewModel.updateBleyMode(isMode1, device8618HomeDataBean);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // The group has two buttons, so checking the other one restores
                                // the previous choice. No radio button is pressed at that moment,
                                // so the listener takes the else branch and only resyncs
                                // visibility, without another dialog.
                                if (checkedId == R.id.rb_8621_wifi_settings_time_mode1) {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
                                } else {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
                                }
                            }
                        }).show();
            } else {
                // A programmatic change only syncs visibility, so rendering incoming data never
                // sends an update back.
                boolean isMode1 = (R.id.rb_8621_wifi_settings_time_mode1 == checkedId);
                binding.cv8621WifiSettingsInterval.setVisibility(isMode1 ? View.VISIBLE : View.GONE);
                binding.cv8618WifiSettingsReverse.setVisibility(isMode1 ? View.GONE : View.VISIBLE);
            }
        });

        // 时间间隔 开关
        binding.sb8621WifiSettingsInterval.setOnTouchListener((v, event) -> {
            // Returning true consumes every touch, so the switch never toggles itself. Its state
            // changes only when data arrives in setViewSettingsStatus.
            if (event.getAction() == MotionEvent.ACTION_UP) {// 需要限制一下事件，否则会调用两次，ACTION_DOWN时会触发，ACTION_UP时也会触发
                goToFragment(Device8618SetIntervalFragment.newFragment(mLeftRightType));
            }
            return true;
        });

        // Tapping the whole card opens the same interval editor as the switch.
        rxClickById(binding.cv8621WifiSettingsInterval).subscribe(v -> {
            goToFragment(Device8618SetIntervalFragment.newFragment(mLeftRightType));
        });

        binding.swb8618WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (device8618HomeDataBean != null) {
                    // Only side 0 stores the new state in the bean. For the other side the bean is
                    // sent unchanged, together with the side type.
                    if (mLeftRightType == 0) {
                        device8618HomeDataBean.setIsOpenSub(isChecked ? 1 : 0);
                    }
                    mViewModel.updateBlybFeedIsOpen(device8618HomeDataBean, mLeftRightType);
                }
            }
        });

        // 应约
        binding.ll8618WifiSettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the total timing switch is off, a notice is shown and navigation stops.
                if (showTimingLimitDialog(binding.swb8618WifiTotalSettingTiming.isChecked())) {
                    return;
                }

                // Asks the view model to query the equipment before the appointments screen is
                // stacked on top.
                mViewModel.queryBlybEquipment();
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8618AppointsFragment.newFragment(mLeftRightType))
                        .commit();
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        // Opts this fragment into back-key handling, which onBack answers by removing itself.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void backSelf() {
        // Nothing is put on the back stack, so this screen closes by removing itself with the same
        // slide animations.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,
                        R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void goToFragment(Fragment fragment) {
        // Uses add rather than replace, so this screen stays underneath the child. Nothing is
        // added to the back stack.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,
                        R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8618ViewModel.class);
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. Each emission
        // re-renders the whole screen.
        mViewModel.getHomePageDataLiveData().observe(this, device8618HomeDataBean -> setViewSettingsStatus(device8618HomeDataBean));
        // The title depends on the side: the feeder name for 0, the right-side name otherwise.
        binding.tv8618WifiSettings.setText(getString(mLeftRightType == 0 ? R.string.fish_feeder : R.string.txt_8606_realtime_right_name));
    }

    private void setViewSettingsStatus(Device8618HomeDataBean device8618HomeDataBean) {
        if (device8618HomeDataBean != null) {
            this.device8618HomeDataBean = device8618HomeDataBean;
            // Used only for the reverse count text of side 0.
            int number = device8618HomeDataBean.getNumberSub();

            if (mLeftRightType == 0) {
                // 总开关
                binding.tv8618WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse, String.valueOf(number)));
                binding.swb8618WifiTotalSettingTiming.setChecked(device8618HomeDataBean.getIsOpenSub() == 1, false);
            }
            // mode 1=循环喂鱼，否则定时喂鱼
            boolean isModelOne = device8618HomeDataBean.getMode() == 1;
            if (isModelOne) {
                binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
            } else {
                binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
            }
            binding.cv8621WifiSettingsInterval.setVisibility(isModelOne ? View.VISIBLE : View.GONE);
            binding.cv8618WifiSettingsReverse.setVisibility(isModelOne ? View.GONE : View.VISIBLE);
            // With no start time, all three interval fields show a "please select" prompt. The
            // early return leaves the interval switch at its earlier state.
            if (TextUtils.isEmpty(device8618HomeDataBean.getStartTime())) {
                binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
                binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                return;
            }

            binding.sb8621WifiSettingsInterval.setChecked(device8618HomeDataBean.getIsOpen() == 1, false);
            binding.tv8621WifiSettingsIntervalTime.setText(device8618HomeDataBean.getStartTime());
            binding.tv8621WifiSettingsIntervalFre.setText(String.valueOf(device8618HomeDataBean.getFrequency()));
            if (!TextUtils.isEmpty(device8618HomeDataBean.getTime())) {
                // The time is stored as numeric text, parsed to a long and formatted for display
                // by SmartHomeUtils.formatDurationDhm. An empty value falls back to the prompt
                // instead.
                String durationDay = SmartHomeUtils.formatDurationDhm(Long.valueOf(Long.parseLong(device8618HomeDataBean.getTime())), getContext());
                binding.tv8621WifiSettingsIntervalDuration.setText(durationDay);
            } else {
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        }
    }

    // 定时开关关闭时，弹窗提示
    private boolean showTimingLimitDialog(boolean open) {
        // Blocks only when the switch is off and the host is a BaseActivity, which the dialog
        // builder needs. Otherwise it returns false and the caller carries on.
        if (!open && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
            // true tells the caller to abort its action.
            return true;
        }
        return false;
    }

    /**
     * The side is stored in the arguments bundle rather than a field, so it is still available
     * when the fragment is recreated from saved state.
     */
    public static Device8618TimingSettingsFragment newFragment(int leftRightType) {
        Bundle args = new Bundle();
        args.putInt(ARG_8618_LEFT_RIGHT_TYPE, leftRightType);
        Device8618TimingSettingsFragment fragment = new Device8618TimingSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
