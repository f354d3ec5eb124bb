/*
 * Shows and edits the timing settings for one side of a feeder device, left or right, picked by an
 * int argument. The panel is stacked over a host container. It shares the activity-scoped
 * Activity8615ViewModel: each bean from its query-settings LiveData is rendered by
 * setViewSettingsStatus and cached in mSettingsData, which the master timing switch then edits and
 * sends back. A radio group switches between an interval card and an appointments card, asking for
 * confirmation only on a real tap. Taps on the interval row or the appointments row add child
 * fragments to the same container.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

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
import com.pritarel.smarthome.core.bean.Query8615SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8615SettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp8615.Activity8615ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8615TimingSettingsFragment extends BaseFragment<FragmentDevice8615SettingsBinding> {
    /**
     * Bundle key for the side; newFragment writes it and initData reads it.
     */
    private static final String ARG_8615_LEFT_RIGHT_TYPE = "ARG_8615_LEFT_RIGHT_TYPE";
    private Activity8615ViewModel mViewModel;
    /**
     * 0 selects the left side, any other value the right; it stays 0 when no arguments were set.
     */
    private int mLeftRightType;

    /**
     * Last bean received from the view model; null until the first emission, so every click
     * handler that reads it checks for null first and does nothing before data arrives.
     */
    private Query8615SettingBean mSettingsData;

    @Override
    public FragmentDevice8615SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8615SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Removes this panel with the slide animations; used by both the back icon and onBack.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    /**
     * Uses add rather than replace, so this panel stays in place beneath the child fragment.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so the view model instance and its LiveData are shared with
        // anything else using the same activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8615ViewModel.class);
        mViewModel.getQuerySettingLiveData().observe(this, this::setViewSettingsStatus);
        // Title: the left side shows the fish-feeder label when is8615S is true, otherwise the
        // left name; the right side always shows the right name.
        binding.tv8615WifiSettings.setText(getString(mLeftRightType == 0 ? mViewModel.is8615S() ? R.string.fish_feeder : R.string.txt_8606_realtime_left_name :
                R.string.txt_8606_realtime_right_name));
    }

    public static Device8615TimingSettingsFragment newFragment(int leftRightType) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_8615_LEFT_RIGHT_TYPE, leftRightType);
        Device8615TimingSettingsFragment fragment = new Device8615TimingSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Renders every section from one bean; a null bean leaves the screen untouched.
     */
    private void setViewSettingsStatus(Query8615SettingBean settingBean) {
        if (settingBean != null) {
            this.mSettingsData = settingBean;
            // Appointment count: in Wi-Fi mode it is the size of the side's list (a null list
            // counts as 0), otherwise the AppointNum field; for example a left list of 3 entries
            // shows 3.
            int reverse = 0;
            if (mLeftRightType == 0) {
                if (mViewModel.isWifiModeDevice()) {
                    reverse = settingBean.getlBlyw() != null ? settingBean.getlBlyw().size() : 0;
                } else {
                    reverse = settingBean.getlAppointNum();
                }
                binding.tv8615WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse, String.valueOf(reverse)));
                // Only the exact string "1" shows the switch as on; null or any other value shows
                // it off.
                binding.swb8615WifiTotalSettingTiming.setChecked("1".equals(settingBean.getlIsOpen()), false);
            } else {
                if (mViewModel.isWifiModeDevice()) {
                    reverse = settingBean.getrBlyw() != null ? settingBean.getrBlyw().size() : 0;
                } else {
                    reverse = settingBean.getrAppointNum();
                }
                binding.tv8615WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse, String.valueOf(reverse)));
                binding.swb8615WifiTotalSettingTiming.setChecked("1".equals(settingBean.getrIsOpen()), false);
            }
            // Mode 1 checks the first radio button and shows the interval card; any other mode
            // value checks the second and shows the appointments card instead.
            boolean timeMode1 = mLeftRightType == 0 ? settingBean.getlMode() == 1 : settingBean.getrMode() == 1;
            if (timeMode1) {
                binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
            } else {
                binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
            }
            binding.cv8621WifiSettingsInterval.setVisibility(timeMode1 ? View.VISIBLE : View.GONE);
            binding.cv8615WifiSettingsReverse.setVisibility(timeMode1 ? View.GONE : View.VISIBLE);

            Device8621SettingsBean.IntervalBean intervalBean = mLeftRightType == 0 ? settingBean.getlInterval() : settingBean.getrInterval();
            // Without an interval bean all three interval labels show the placeholder and the
            // method returns early, leaving the interval switch as it was.
            if (intervalBean == null) {
                binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
                binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                return;
            }
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(intervalBean.getIsOpen()), false);
            binding.tv8621WifiSettingsIntervalTime.setText(intervalBean.getOpenTime());
            binding.tv8621WifiSettingsIntervalFre.setText(intervalBean.getFrequency());
            // Duration is a numeric string parsed as a long and formatted into days, hours and
            // minutes; an empty or null value shows the placeholder, while a non-numeric one makes
            // parseLong throw.
            if (!TextUtils.isEmpty(intervalBean.getDuration())) {
                String time = SmartHomeUtils.formatDurationDhm(Long.valueOf(Long.parseLong(intervalBean.getDuration())), getContext());
                binding.tv8621WifiSettingsIntervalDuration.setText(time);
            } else {
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        }
    }

    /**
     * Shows a hint when timing is switched off; returns true if the hint was shown.
     */
    private boolean showTimingLimitDialog(boolean checked) {
        // Shows the hint only when timing is off and the host is a BaseActivity; in any other case
        // it returns false and the caller goes on.
        if (!checked && getActivity() instanceof BaseActivity) {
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
                    })
                    .show();
            // True tells the caller to stop instead of opening the appointments screen.
            return true;
        }
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read before initViewModel, because the title choice depends on the side.
            mLeftRightType = getArguments().getInt(ARG_8615_LEFT_RIGHT_TYPE, 0);
        }
        initViewModel();
    }

    @Override
    public void initView() {
        // The layout is shared with other settings screens, so the name, info and delete views are
        // hidden and the back icon and time-mode card are shown.
        getUiDelegate().goneView(binding.cv8615WifiSettingsDeviceName);
        getUiDelegate().goneView(binding.cv8615WifiSettingsInfo);
        getUiDelegate().goneView(binding.tv8615WifiSettingsDelete);
        getUiDelegate().showView(binding.iv8615WifiSettingBack);
        getUiDelegate().showView(binding.cv8621WifiSettingsTimeMode);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(binding.iv8615WifiSettingBack).subscribe(o -> backSelf());
        // isPressed separates real taps from the check() calls made in setViewSettingsStatus and
        // onCancel; only a tap asks for confirmation and reaches the view model.
        binding.rb8621WifiSettingsTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.rb8621WifiSettingsTimeMode1.isPressed() || binding.rb8621WifiSettingsTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // On confirm the cards are switched and the view model is told the
                                // side and whether interval mode was chosen.
                                boolean timeMode1 = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
                                binding.cv8621WifiSettingsInterval.setVisibility(timeMode1 ? View.VISIBLE : View.GONE);
                                binding.cv8615WifiSettingsReverse.setVisibility(timeMode1 ? View.GONE : View.VISIBLE);
                                mViewModel.updateBleyMode(mLeftRightType, timeMode1);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // On cancel the other button is checked again, undoing the user's
                                // choice on screen.
                                if (checkedId == R.id.rb_8621_wifi_settings_time_mode1) {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
                                } else {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
                                }
                            }
                        })
                        .show();
            } else {
                // Changes made by code only bring card visibility in line with the checked button;
                // nothing is sent.
                boolean timeMode1 = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
                binding.cv8621WifiSettingsInterval.setVisibility(timeMode1 ? View.VISIBLE : View.GONE);
                binding.cv8615WifiSettingsReverse.setVisibility(timeMode1 ? View.GONE : View.VISIBLE);
            }
        });
        // Returning true consumes every touch, so the switch never toggles itself; a finger lift
        // instead opens the interval editor with the current side's interval bean, which may be
        // null.
        binding.sb8621WifiSettingsInterval.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mSettingsData != null) {
                int leftRightType = mLeftRightType;
                goToFragment(Device8615SetIntervalFragment.newFragment(leftRightType,
                        leftRightType == 0 ? mSettingsData.getlInterval() : mSettingsData.getrInterval()));
            }
            return true;
        });
        // Tapping the interval card opens the same editor, but only once data has arrived.
        rxClickById(binding.cv8621WifiSettingsInterval).subscribe(o -> {
            if (mSettingsData == null) {
                return;
            }
            int leftRightType = mLeftRightType;
            goToFragment(Device8615SetIntervalFragment.newFragment(leftRightType,
                    leftRightType == 0 ? mSettingsData.getlInterval() : mSettingsData.getrInterval()));
        });
        // Writes "1" or "0" into the cached bean for the current side, then sends the whole bean
        // with the side to the view model.
        binding.swb8615WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton swb, boolean isChecked) {
                if (mSettingsData != null) {
                    if (mLeftRightType == 0) {
                        mSettingsData.setlIsOpen(isChecked ? "1" : "0");
                    } else {
                        mSettingsData.setrIsOpen(isChecked ? "1" : "0");
                    }
                    mViewModel.updateBlywFeedIsOpen(mSettingsData, mLeftRightType);
                }
            }
        });
        binding.ll8615WifiSettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While timing is off, the hint dialog is shown and the appointments screen is not
                // opened.
                if (showTimingLimitDialog(binding.swb8615WifiTotalSettingTiming.isChecked())) {
                    return;
                }
                // Asks for a fresh query before stacking the appointments list for this side over
                // the container.
                mViewModel.queryBlywEquipment();
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8615AppointsFragment.newFragment(mLeftRightType)).commit();
            }
        });
    }
}
