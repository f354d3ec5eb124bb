/*
 * Shows the fish-feeder settings screen of the 8636 device and sends the user's changes back
 * through a view model it shares with its host activity. Each non-null settings bean from the view
 * model's LiveData is cached in mSettingsData and redrawn by setRelativeUi into the mode radio
 * group, the interval card and the timing card. Mode changes and the timing switch go straight to
 * the view model. The interval card, its switch and the timing row open child screens in
 * R.id.fl_top_layout. The interval editor receives the cached interval bean. Listeners check
 * mSettingsData for null, because it stays null until the first settings arrive.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.feed;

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
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8686FeederBinding;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fish feeder settings of the 8636 device.
 */
@SuppressLint("NonConstantResourceId")
public class Device8636FeederFragment extends BaseFragment<FragmentDevice8686FeederBinding> {
    /**
     * Taken from the activity's ViewModelProvider, so the interval editor reaches the same
     * instance when it asks the activity for this class.
     */
    private Activity8636ViewModel mViewModel;

    /**
     * The latest non-null settings received from the LiveData; null until the first emission.
     */
    private Device8636SettingsBean mSettingsData;

    /**
     * Tab titles; the list is cleared before filling so it holds just the one feeder title however
     * often initTab runs.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    public static Device8636FeederFragment newFragment() {
        return new Device8636FeederFragment();
    }

    @Override
    public FragmentDevice8686FeederBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8686FeederBinding.inflate(inflater, container, false);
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
     * Adds the child on top of this fragment instead of replacing it, so this screen and its
     * LiveData observer stay alive underneath. No back-stack entry is recorded, so the child has
     * to remove itself.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    @Override
    public void initView() {
        initTab();
    }

    /**
     * Builds one TabLayout tab per title; with the single title the tab bar shows only the feeder
     * tab.
     */
    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.fish_feeder));
        for (String mTabTitle : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8686Record.newTab();
            tab.setText(mTabTitle);
            binding.tb8686Record.addTab(tab);
        }
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8636ViewModel.class);
        // Observes with this fragment as lifecycle owner, so updates reach setRelativeUi only
        // while the fragment's lifecycle is active.
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        // The query is issued after the observer is attached.
        mViewModel.queryBlslEquipment();
    }

    private void setRelativeUi(Device8636SettingsBean settingsBean) {
        // A null bean leaves the screen and the cached data as they were.
        if (settingsBean == null) {
            return;
        }
        mSettingsData = settingsBean;
        // Only a feed mode of 1 counts as interval mode; 0, or any other value, shows the timing
        // card instead.
        boolean isIntervalMode = settingsBean.getModeFeed() == 1;
        if (isIntervalMode) {
            // Checking from code fires the radio group listener with neither button pressed, so it
            // only swaps the cards and shows no confirm dialog.
            binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode1);
        } else {
            binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode2);
        }
        binding.cv8686FeederInterval.setVisibility(isIntervalMode ? View.VISIBLE : View.GONE);
        binding.cv8686FeederTiming.setVisibility(isIntervalMode ? View.GONE : View.VISIBLE);

        // With no interval bean all three interval fields show the placeholder text, and the
        // interval switch keeps its current state.
        Device8621SettingsBean.IntervalBean interval = settingsBean.getInterval();
        if (interval == null) {
            binding.tv8686FeederIntervalTime.setText(R.string.settings_please_select);
            binding.tv8686FeederIntervalFre.setText(R.string.settings_please_select);
            binding.tv8686FeederIntervalDuration.setText(R.string.settings_please_select);
        } else {
            // Only the string "1" turns the switch on; null or any other value leaves it off.
            binding.swb8686FeederInterval.setChecked("1".equals(interval.getIsOpen()), false);
            binding.tv8686FeederIntervalTime.setText(interval.getOpenTime());
            binding.tv8686FeederIntervalFre.setText(interval.getFrequency());
            // The duration holds a count of seconds, formatted as days/hours/minutes; an empty or
            // null value shows the placeholder.
            if (!TextUtils.isEmpty(interval.getDuration())) {
                binding.tv8686FeederIntervalDuration.setText(SmartHomeUtils
                        .formatDurationDhm(Long.parseLong(interval.getDuration()), getContext()));
            } else {
                binding.tv8686FeederIntervalDuration.setText(R.string.settings_please_select);
            }
        }
        // The count shown is the number of feed entries, 0 when the list is null.
        int feedCount = settingsBean.getFeed() != null ? settingsBean.getFeed().size() : 0;
        binding.swb8686FeederTiming.setChecked("1".equals(settingsBean.getIsFeed()), false);
        binding.tv8686FeederTimingCount.setText(String.valueOf(feedCount));
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Restores the light status bar before this screen is removed.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8686_feeder_back).subscribe(v -> onBack());
        binding.tb8686Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Redraws from the cached bean; before the first settings arrive the null check in
                // setRelativeUi makes this do nothing.
                setRelativeUi(mSettingsData);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Fires for both user taps and programmatic check() calls; isPressed tells them apart.
        binding.rg8686FeederTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // A mode change made by the user has to be confirmed; changes from code only update the cards.
            if (binding.rb8686FeederTimeMode1.isPressed() || binding.rb8686FeederTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // The new mode follows the checked id: mode1 is interval, anything
                                // else is timing.
                                boolean isIntervalMode = R.id.rb_8686_feeder_time_mode1 == checkedId;
                                binding.cv8686FeederInterval.setVisibility(isIntervalMode ? View.VISIBLE : View.GONE);
                                binding.cv8686FeederTiming.setVisibility(isIntervalMode ? View.GONE : View.VISIBLE);
                                mViewModel.updateBlslFeedMode(isIntervalMode);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Reverts the selection to the other button; that check re-enters
                                // this listener, and with no button pressed then it only swaps the
                                // cards back.
                                if (checkedId == R.id.rb_8686_feeder_time_mode1) {
                                    binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode2);
                                } else {
                                    binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode1);
                                }
                            }
                        }).show();
            } else {
                boolean isIntervalMode = R.id.rb_8686_feeder_time_mode1 == checkedId;
                binding.cv8686FeederInterval.setVisibility(isIntervalMode ? View.VISIBLE : View.GONE);
                binding.cv8686FeederTiming.setVisibility(isIntervalMode ? View.GONE : View.VISIBLE);
            }
        });
        // Returning true consumes every touch, so the switch never toggles by itself. Lifting the
        // finger opens the interval editor with the cached interval, or null if no settings have
        // arrived.
        this.binding.swb8686FeederInterval.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                goToFragment(Device8636SetIntervalFragment.newFragment(
                        mSettingsData != null ? mSettingsData.getInterval() : null));
            }
            return true;
        });
        // Tapping the interval card opens the same editor with the same argument as the switch.
        rxClickById(binding.cv8686FeederInterval)
                .subscribe(v -> goToFragment(Device8636SetIntervalFragment.newFragment(
                        mSettingsData != null ? mSettingsData.getInterval() : null)));
        // The timing on/off change is only sent once settings have been received.
        binding.swb8686FeederTiming.setOnCheckedChangeListener((v, isChecked) -> {
            if (mSettingsData != null) {
                mViewModel.updateBlslFeedIsOpen(isChecked);
            }
        });
        binding.ll8686FeederTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The appointments list only opens when the timing switch is on; otherwise the
                // limit dialog is shown and the click ends here.
                if (showTimingLimitDialog(binding.swb8686FeederTiming.isChecked())) {
                    return;
                }
                // Re-queries the settings before adding the appointments list over this screen.
                mViewModel.queryBlslEquipment();
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8636FeedAppointsFragment.newFragment())
                        .commit();
            }
        });
    }

    /**
     * Returns true only when the switch is off and the host is a BaseActivity, so a dialog was
     * shown. When the host is some other activity, it returns false even with the switch off, and
     * the caller goes on to open the list.
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        if (!isChecked) {
            if (getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                new ConfirmDialog.Builder(baseActivity)
                        .setMessage(getString(R.string.timing_limit_tips))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {

                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancel closes the dialog; confirm does nothing in this listener.
                                dialog.dismiss();
                            }
                        }).show();
                return true;
            }
        }
        return false;
    }
}
