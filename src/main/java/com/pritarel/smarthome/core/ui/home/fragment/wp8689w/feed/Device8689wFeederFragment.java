/*
 * Shows the feeder settings for one side of the device and lets the user change them. initData
 * takes the view model shared with the host activity, observes its settings and starts a query.
 * Each settings emission goes through setRelativeUi, which caches the bean in mSettingsData and
 * refreshes the mode, interval and timing views. mLeftRightType, set from the selected tab,
 * decides which side's fields are read and written: 0 reads the l-prefixed getters and any other
 * value reads the r-prefixed ones. Listeners send mode and open-state changes to the view model,
 * or open child fragments over fl_top_layout.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.feed;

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

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8686FeederBinding;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 设备_投食机
 */
@SuppressLint("NonConstantResourceId")
public class Device8689wFeederFragment extends BaseFragment<FragmentDevice8686FeederBinding> {

    /**
     * Tab titles; the list is cleared before it is filled so a second initTab call does not
     * duplicate entries.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    /**
     * Side index taken from the selected tab position; it starts at 0, which selects the left-side
     * fields.
     */
    private int mLeftRightType;
    private Activity8689wViewModel mViewModel;
    /**
     * Last non-null settings bean from the view model; it stays null until the first emission, and
     * the listeners that need it do nothing until then.
     */
    private Device8686SettingsBean mSettingsData;

    public static Device8689wFeederFragment newFragment() {
        return new Device8689wFeederFragment();
    }

    @Override
    public FragmentDevice8686FeederBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8686FeederBinding.inflate(inflater, container, false);
    }


    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Restores the light status bar before the fragment removes itself with its exit
        // animation.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void initView() {
        initTab();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {

        rxClickById(R.id.iv_8686_feeder_back)
                .subscribe(unused -> onBack());

        binding.tb8686Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The new side is stored before re-rendering so setRelativeUi reads that side from
                // the cached bean; if nothing is cached yet, setRelativeUi returns at once.
                mLeftRightType = tab.getPosition();
                setRelativeUi(mSettingsData);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This fires for user taps and also for programmatic check() calls from setRelativeUi and
        // onCancel. isPressed separates the two, so a programmatic check only syncs card
        // visibility, without a dialog or a mode update.
        binding.rg8686FeederTimeMode.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (binding.rb8686FeederTimeMode1.isPressed() || binding.rb8686FeederTimeMode2.isPressed()) {
                new ConfirmDialog.Builder(((BaseActivity) getActivity()))
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setContent(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {

                                // On confirm, mode 1 shows the interval card and mode 2 the timing
                                // card, then the chosen mode is sent for the current side.
                                boolean isMode1 = R.id.rb_8686_feeder_time_mode1 == checkedId;
                                binding.cv8686FeederInterval.setVisibility(isMode1 ? View.VISIBLE : View.GONE);
                                binding.cv8686FeederTiming.setVisibility(isMode1 ? View.GONE : View.VISIBLE);

                                mViewModel.updateBlbjFeedMode(mLeftRightType, isMode1);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancelling re-checks the other button to revert the choice. That
                                // fires this listener again with no button pressed, so the else
                                // branch only restores card visibility.
                                if (checkedId == R.id.rb_8686_feeder_time_mode1) {
                                    binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode2);
                                } else {
                                    binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode1);
                                }
                            }
                        })
                        .show();
            } else {
                boolean isMode1 = R.id.rb_8686_feeder_time_mode1 == checkedId;
                binding.cv8686FeederInterval.setVisibility(isMode1 ? View.VISIBLE : View.GONE);
                binding.cv8686FeederTiming.setVisibility(isMode1 ? View.GONE : View.VISIBLE);
            }
        });

        // Returning true consumes every touch, so the switch never toggles itself. On finger lift,
        // once settings are loaded, it opens the interval editor with the current side's interval
        // bean, which may be null.
        binding.swb8686FeederInterval.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && mSettingsData != null) {
                goToFragment(Device8689wSetIntervalFragment.newFragment(mLeftRightType, mLeftRightType == 0 ? mSettingsData.getlInterval() : mSettingsData.getrInterval()));
            }
            return true;
        });

        // Clicking the interval card opens the same editor as lifting a finger on the switch.
        rxClickById(binding.cv8686FeederInterval)
                .subscribe(unused -> {
                    if (mSettingsData != null) {
                        goToFragment(Device8689wSetIntervalFragment.newFragment(mLeftRightType, mLeftRightType == 0 ? mSettingsData.getlInterval() : mSettingsData.getrInterval()));
                    }
                });

        // Sends the timing open state for the current side, but only after settings have been
        // loaded.
        binding.swb8686FeederTiming.setOnCheckedChangeListener((button, isChecked) -> {
            if (mSettingsData != null) {
                mViewModel.updateBlbjFeedIsOpen(isChecked, mLeftRightType);
            }
        });

        binding.ll8686FeederTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the timing switch is off, showTimingLimitDialog shows its notice and
                // returns true, which stops the navigation. Otherwise settings are re-queried and
                // the appointment list for this side is added on top.
                boolean isOn = binding.swb8686FeederTiming.isChecked();
                if (showTimingLimitDialog(isOn)) return;

                mViewModel.queryBlbjEquipment();

                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8689wFeedAppointsFragment.newFragment(mLeftRightType))
                        .commit();
            }
        });
    }

    /**
     * Only one title is added, so only one tab is created here and its position, 0, is the side
     * used by the listeners.
     */
    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.fish_feeder));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8686Record.newTab();
            tab.setText(title);
            binding.tb8686Record.addTab(tab);
        }
    }

    private void initViewModel() {
        // Scoped to the activity, so other fragments asking for this class in the same activity
        // get the same instance and settings data.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wViewModel.class);
        // Observation is bound to this fragment's lifecycle; the query result arrives through this
        // observer.
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        mViewModel.queryBlbjEquipment();
    }

    private void setRelativeUi(Device8686SettingsBean settingsBean) {
        // Null emissions are ignored and the previously cached bean is kept.
        if (settingsBean == null) return;
        this.mSettingsData = settingsBean;

        int mode = mLeftRightType == 0 ? settingsBean.getlMode() : settingsBean.getrMode();
        // Only mode value 1 selects mode 1; any other value picks mode 2. For example, with side 0
        // and getlMode() returning 2, the mode 2 button is checked and the timing card is shown.
        boolean isMode1 = mode == 1;

        if (isMode1) {
            binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode1);
        } else {
            binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode2);
        }
        binding.cv8686FeederInterval.setVisibility(isMode1 ? View.VISIBLE : View.GONE);
        binding.cv8686FeederTiming.setVisibility(isMode1 ? View.GONE : View.VISIBLE);

        Device8621SettingsBean.IntervalBean intervalBean = mLeftRightType == 0 ? settingsBean.getlInterval() : settingsBean.getrInterval();
        // With no interval bean, all three fields show the placeholder and the interval switch
        // keeps its current state.
        if (intervalBean == null) {
            binding.tv8686FeederIntervalTime.setText(R.string.settings_please_select);
            binding.tv8686FeederIntervalFre.setText(R.string.settings_please_select);
            binding.tv8686FeederIntervalDuration.setText(R.string.settings_please_select);
        } else {
            // An isOpen value of exactly "1" means on; anything else, including null, means off.
            binding.swb8686FeederInterval.setChecked("1".equals(intervalBean.getIsOpen()), false);
            binding.tv8686FeederIntervalTime.setText(intervalBean.getOpenTime());
            binding.tv8686FeederIntervalFre.setText(intervalBean.getFrequency());
            // The duration is a numeric string parsed with Long.parseLong, so non-numeric text
            // throws NumberFormatException; an empty or null duration shows the placeholder
            // instead.
            if (!TextUtils.isEmpty(intervalBean.getDuration())) {
                binding.tv8686FeederIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(intervalBean.getDuration()), getContext()));
            } else {
                binding.tv8686FeederIntervalDuration.setText(R.string.settings_please_select);
            }
        }

        // Counts the scheduled feed entries for the chosen side; a null list counts as 0.
        int feedSize = 0;
        if (mLeftRightType == 0) {
            if (settingsBean.getlFeed() != null) {
                feedSize = settingsBean.getlFeed().size();
            }
            binding.swb8686FeederTiming.setChecked("1".equals(settingsBean.getlIsOpen()), false);
        } else {
            if (settingsBean.getrFeed() != null) {
                feedSize = settingsBean.getrFeed().size();
            }
            binding.swb8686FeederTiming.setChecked("1".equals(settingsBean.getrIsOpen()), false);
        }
        binding.tv8686FeederTimingCount.setText(String.valueOf(feedSize));
    }

    private boolean showTimingLimitDialog(boolean isOn) {
        // The notice appears only when the switch is off and the host is a BaseActivity; in every
        // other case this returns false and the caller goes on.
        if (!isOn && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder(((BaseActivity) getActivity()))
                    .setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            // Only the cancel path dismisses the dialog here; onConfirm has no
                            // body.
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    private void goToFragment(Fragment intervalFragment) {
        // Adds the fragment over this one in the parent manager's fl_top_layout without replacing
        // it, so this fragment stays underneath; addToBackStack is not called in this transaction.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, intervalFragment)
                .commit();
    }
}
