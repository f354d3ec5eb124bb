/*
 * Drives a device's settings screen. It fills switches, labels, a time-mode radio group and
 * interval rows from the settings that an activity-scoped view model publishes, and sends the
 * user's edits back through that view model. initData wires the observers, and initView builds a
 * reusable picker for the change-water period. The settings observer caches the latest bean in
 * mSettingsData, which gates opening the interval page. Sub-pages are added over this screen in
 * fl_top_layout through the parent fragment manager.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621pSettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8621p.Activity8621pViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8621pSettingsFragment extends BaseFragment<FragmentDevice8621pSettingsBinding> {
    /**
     * Obtained from ViewModelProvider(activity), so it is shared with the host activity and any
     * sibling fragments that use the same class.
     */
    private Activity8621pViewModel mViewModel;
    /**
     * Built once in initPickView and reused for every period selection; showSettingDialog does
     * nothing while it is null.
     */
    private OptionsPickerView mOpvSettings;
    /**
     * Holds the strings "1" to "60", so picker index n maps to a period of n + 1.
     */
    private final List<String> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Stays null until the settings LiveData first emits, so taps on the interval switch or card
     * do nothing before then.
     */
    private Device8621SettingsBean mSettingsData;
    /**
     * Set only by the picker callback and never from server data, so before any pick indexOf on it
     * gives -1.
     */
    private String mChangeWaterPeriod;
    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // The time-mode card is shown only for device type "86241"; any other value, null
        // included, hides it, since equals is called on the literal.
        if ("86241".equals(mViewModel.getDeviceType())) {
            getUiDelegate().showView(binding.cv8621WifiSettingsTimeMode);
        } else {
            getUiDelegate().goneView(binding.cv8621WifiSettingsTimeMode);
        }
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public FragmentDevice8621pSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621pSettingsBinding.inflate(inflater, container, false);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(v -> mViewModel.goToSharedPage());
        rxClickById(R.id.ll_8621p_location).subscribe(v -> mViewModel.goToLocationPage());
        rxClickById(R.id.cv_8621p_settings_info).subscribe(v -> mViewModel.goToInfoPage());
        rxClickById(binding.tv8621pSettingsDelete).subscribe(v -> mViewModel.settingPageDeleteDevice());
        // Passes the name currently shown on screen as the starting value for the edit.
        rxClickById(R.id.rl_8621p_settings_name).subscribe(v -> mViewModel.editDeviceName(binding.tv8621pSettingsName.getText().toString()));
        binding.swb8621pShort.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean checked) {
                // Sends the period read back from the label (0 if it is not a number) together
                // with the new switch state, so both fields travel in one update.
                mViewModel.updateBleyEquipment(getChangeTxViewPeriod(), checked);
            }
        });
        rxClickById(binding.ll8621pChangeWater).subscribe(v -> {
            showSettingDialog(mChangeWaterPeriodList, mChangeWaterPeriod);
        });
        // This listener also runs when setRelativeUi or onCancel calls check() from code.
        binding.rb8621WifiSettingsTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // Only ask for confirmation when the user switched the mode, not when it was set from code
            if (binding.rb8621WifiSettingsTimeMode1.isPressed() || binding.rb8621WifiSettingsTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setContent(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Mode 1 shows the interval card and hides the reverse card, mode
                                // 2 does the opposite, and updateBleyMode receives true only for
                                // mode 1.
                                boolean isFirst = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
                                binding.cv8621WifiSettingsInterval.setVisibility(isFirst ? View.VISIBLE : View.GONE);
                                binding.cv8621pSettingsReverse.setVisibility(isFirst ? View.GONE : View.VISIBLE);
                                mViewModel.updateBleyMode(isFirst);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // The group has two buttons, so on cancel the previous choice is
                                // the button that was not picked, and it is checked back.
                                if (checkedId == R.id.rb_8621_wifi_settings_time_mode1) {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
                                } else {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
                                }
                            }
                        })
                        .show();
            } else {
                // Changes made from code only sync card visibility and send nothing to the view
                // model.
                boolean isFirst = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
                binding.cv8621WifiSettingsInterval.setVisibility(isFirst ? View.VISIBLE : View.GONE);
                binding.cv8621pSettingsReverse.setVisibility(isFirst ? View.GONE : View.VISIBLE);
            }
        });

        // The switch itself is not toggled here; releasing it opens the interval page
        binding.sb8621WifiSettingsInterval.setOnTouchListener((v, event) -> {
            // Returning true consumes every touch event, so the switch never changes state on its
            // own and only shows the interval's open state.
            if (event.getAction() == MotionEvent.ACTION_UP && mSettingsData != null) {
                goToFragment(Device8621fSetIntervalFragment.newFragment(mSettingsData.getInterval()));
            }
            return true;
        });

        // Leads to the same page as releasing the switch, seeded with the cached interval bean.
        rxClickById(binding.cv8621WifiSettingsInterval).subscribe(v -> {
            if (mSettingsData == null) {
                return;
            }
            goToFragment(Device8621fSetIntervalFragment.newFragment(mSettingsData.getInterval()));
        });

        binding.swb8621pSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean checked) {
                // The feed on/off state goes straight to the view model with no confirmation.
                mViewModel.updateBleyFeedIsOpen(checked);
            }
        });

        rxClickById(binding.ll8621pSettingsTiming).subscribe(v -> {
            // When timing is switched off, a notice is shown and the appointment list is not
            // opened.
            if (showTimingLimitDialog(binding.swb8621pSettingTiming.isChecked())) {
                return;
            }
            goToFragment(Device8621pFeedAppointsFragment.newFragment());
        });

        rxClickById(R.id.cv_8621p_output_type)
                .subscribe(v -> goToFragment(Device8621pOutputTypeFragment.newFragment()));
    }

    /**
     * add rather than replace keeps this fragment underneath, and the sub-page slides in over it.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so the data survives this fragment being recreated and is shared
        // with the sub-pages.
        mViewModel = new ViewModelProvider(activity).get(Activity8621pViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> {
            binding.tv8621pSettingsName.setText(s);
        });
        // On a successful delete, the homepage is told to refresh through EventBus, and the
        // activity finishes when the toast dialog closes.
        mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, t -> activity.finish());
            }
        });
        // A SUCCESS state on the name LiveData marks a finished rename, which also triggers a
        // homepage refresh.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                        ToastDialog.Type.FINISH);
            }
        });
        mViewModel.getSettingsLiveData().observe(this, bean -> {
            mSettingsData = bean;
            setRelativeUi(bean);
        });
        // 如果是分享设备 显示退出分享
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            // The button is relabelled, but its click still calls settingPageDeleteDevice, and the
            // share entry is hidden.
            binding.tv8621pSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    public static Device8621pSettingsFragment newFragment() {
        return new Device8621pSettingsFragment();
    }

    private void setRelativeUi(Device8621SettingsBean mSettingsData) {
        if (mSettingsData == null) {
            return;
        }

        // Only 1 means on; any other value turns the switch off.
        boolean isOpen = mSettingsData.getIsMaterial() == 1;
        binding.swb8621pShort.setChecked(isOpen, false);
        int period = mSettingsData.getPeriod();
        // A zero or negative period leaves the label as it is, so getChangeTxViewPeriod keeps
        // returning the earlier value or 0.
        if (period > 0)
            binding.tv8621pChangePeriod.setText(String.valueOf(period));
        boolean isOpenFeed = mSettingsData.getIsFeed() == 1;
        binding.swb8621pSettingTiming.setChecked(isOpenFeed, false);
        // A null list counts as 0 timers.
        int bleyCount = mSettingsData.getBleyList() != null ? mSettingsData.getBleyList().size() : 0;
        binding.tv8621pTimingCount.setText(getString(R.string.format_count_reverse, String.valueOf(bleyCount)));
        showOutputDeviceType(String.valueOf(mSettingsData.getType()));
        // Mode 0 checks the second button and any other value checks the first, e.g. mode 1 checks
        // mode1. The resulting group callback takes the not-pressed branch and only updates card
        // visibility.
        if (mSettingsData.getMode() == 0) {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
        } else {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
        }

        Device8621SettingsBean.IntervalBean intervalBean = mSettingsData.getInterval();
        // Without an interval, all three labels show the placeholder, and the switch keeps
        // whatever state it had.
        if (intervalBean == null) {
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            return;
        }

        // isOpen is a string, and only "1" turns the switch on.
        binding.sb8621WifiSettingsInterval.setChecked("1".equals(intervalBean.getIsOpen()), false);
        binding.tv8621WifiSettingsIntervalTime.setText(intervalBean.getOpenTime());
        binding.tv8621WifiSettingsIntervalFre.setText(intervalBean.getFrequency());
        if (!TextUtils.isEmpty(intervalBean.getDuration())) {
            // The duration string is parsed to a long, e.g. "90" becomes 90, before being
            // formatted as days, hours and minutes.
            binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.valueOf(Long.parseLong(intervalBean.getDuration())), getContext()));
        } else {
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        }
    }

    /**
     * "0" maps to water pump and "2" to light; every other value, including "1", falls back to oxy
     * pump.
     */
    private void showOutputDeviceType(String type) {
        String outputType = getString(R.string.oxy_pump);
        if ("0".equals(type)) outputType = getString(R.string.water_pump);
        else if ("2".equals(type)) outputType = getString(R.string.light);
        binding.tv8621pOutputType.setText(outputType);
    }

    /**
     * Parses the period label; an empty or non-numeric text gives 0, while "15" gives 15.
     */
    private int getChangeTxViewPeriod() {
        String period = binding.tv8621pChangePeriod.getText().toString();
        int i = 0;
        try {
            i = Integer.parseInt(period);
        } catch (Exception ignored) {
        }
        return i;
    }

    private void initPickView() {
        // Runs i from 1 to 60, adding 60 entries.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i + "");
        }
        // options1 is the index of the chosen row, e.g. 14 gives "15". The label is set first
        // because getChangeTxViewPeriod reads the period back from it.
        mOpvSettings = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            mChangeWaterPeriod = mChangeWaterPeriodList.get(options1);
            binding.tv8621pChangePeriod.setText(mChangeWaterPeriod);
            mViewModel.updateBleyEquipment(getChangeTxViewPeriod(), binding.swb8621pShort.isChecked());
        }).isAlphaGradient(true).build();
    }

    private void showSettingDialog(List<String> list, String firstPeriod) {
        if (mOpvSettings != null) {
            mOpvSettings.setPicker(list);
            // Preselects the last picked period; before any pick the index passed is -1.
            mOpvSettings.setSelectOptions(list.indexOf(firstPeriod));
            mOpvSettings.show();
        }
    }
    /**
     * Returns true only when the timing switch is off and the host is a BaseActivity, after
     * showing the notice; otherwise it returns false and the caller goes on to open the list.
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        if (!isChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_limit_tips))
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
            return true;
        }
        return false;
    }
}
