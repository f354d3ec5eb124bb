/*
 * Shows and edits the feeder settings for one of two sides, left or right, chosen by a tab.
 * Settings come from an activity-scoped Activity8686ViewModel: its LiveData observer passes each
 * bean to setRelativeUi, which caches it in mSettingsData and redraws the mode radio group, the
 * interval card and the timing card for the side in mLeftRightType. User actions read that cached
 * bean and the side index. They either send changes back through the view model's update methods
 * or push the interval or appointment sub-fragment over this one into fl_top_layout.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.feed;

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
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 8686 喂食
 */
@SuppressLint("NonConstantResourceId")
public class Device8686FeederFragment extends BaseFragment<FragmentDevice8686FeederBinding> {
    /**
     * Side index taken from the tab position: 0 selects the l-prefixed getters (left), any other
     * value the r-prefixed ones.
     */
    private int mLeftRightType;
    private Activity8686ViewModel mViewModel;
    private final List<String> mTblTitleList = new ArrayList<>();
    /**
     * Last non-null bean drawn by setRelativeUi; stays null until the first emission, and the
     * handlers use that null to ignore input.
     */
    private Device8686SettingsBean mSettingsData;

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public int getTitleBarId() {
       return 0;
    }

    @Override
    public FragmentDevice8686FeederBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8686FeederBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        initTab();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       initViewModel();
    }

    private void initTab() {

        // Clearing first keeps the title list from growing if this runs again; the add order makes
        // tab 0 left and tab 1 right, matching mLeftRightType.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.txt_8615_realtime_left_name));
        mTblTitleList.add(getString(R.string.txt_8615_realtime_right_name));
        for (String tab : mTblTitleList) {
            TabLayout.Tab newTab = binding.tb8686Record.newTab();
            newTab.setText(tab);
            binding.tb8686Record.addTab(newTab);
        }
    }

    /**
     * Uses add rather than replace, so this fragment stays underneath and is shown again when the
     * pushed fragment is removed.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment).commit();
    }

    @Override
    public void onBack() {
        // Restores the light status bar before removing itself with the slide animation.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(Device8686FeederFragment.this);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {

        rxClickById(R.id.iv_8686_feeder_back).subscribe(unit -> onBack());
        binding.tb8686Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The side is stored before redrawing so setRelativeUi reads the new side; if no
                // settings have arrived yet the redraw returns at once.
                mLeftRightType = tab.getPosition();
                setRelativeUi(mSettingsData);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        binding.rg8686FeederTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // isPressed separates a user tap from the programmatic check() calls in setRelativeUi
            // and onCancel. Only a tap asks for confirmation and reaches the view model; other
            // changes just swap the visible card.
            if (binding.rb8686FeederTimeMode1.isPressed() || binding.rb8686FeederTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setPositiveButton(getString(R.string.dialog_confirm))
                        .setNegativeButton(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // True for mode1 (interval feeding). The same flag picks the card
                                // to show and is sent as the feed mode for the current side.
                                boolean isVisible = R.id.rb_8686_feeder_time_mode1 == checkedId;
                                binding.cv8686FeederInterval.setVisibility(isVisible? View.VISIBLE : View.GONE);
                                binding.cv8686FeederTiming.setVisibility(isVisible? View.GONE: View.VISIBLE);
                                mViewModel.updateBlblFeedMode(mLeftRightType, isVisible);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancelling re-selects the other button, which undoes the change
                                // the user tapped and fires this listener again.
                                if (checkedId == R.id.rb_8686_feeder_time_mode1) {
                                    binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode2);
                                } else {
                                    binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode1);
                                }
                            }
                        }).show();
            } else {
                boolean isVisible = R.id.rb_8686_feeder_time_mode1 == checkedId;
                binding.cv8686FeederInterval.setVisibility(isVisible? View.VISIBLE : View.GONE);
                binding.cv8686FeederTiming.setVisibility(isVisible? View.GONE: View.VISIBLE);
            }
        });

        // Returning true for every event consumes the touch, so the switch is never toggled
        // directly. Lifting the finger opens the interval editor for the current side, for example
        // passing getrInterval() while the right tab is selected.
        binding.swb8686FeederInterval.setOnTouchListener((v, event) -> {
            if (event.getAction() ==  MotionEvent.ACTION_UP) {
                int leftRightType = mLeftRightType;
                Device8686SettingsBean bean = mSettingsData;
                if (bean == null) {
                    return true;
                }
                goToFragment(Device8686SetIntervalFragment.newFragment(leftRightType,
                        leftRightType == 0 ? bean.getlInterval() : bean.getrInterval()));
            }

            return true;
        });

        // Tapping the interval card does the same as lifting a finger on its switch, and is also
        // ignored until settings exist.
        rxClickById(binding.cv8686FeederInterval).subscribe(unit -> {
            int leftRightType = mLeftRightType;
            Device8686SettingsBean bean = mSettingsData;
            if (bean == null) {
                return;
            }
            goToFragment(Device8686SetIntervalFragment.newFragment(leftRightType,
                    leftRightType == 0 ? bean.getlInterval() : bean.getrInterval()));
        });

        // Ignored until settings have arrived; after that every change sends the new open state
        // for the current side.
        binding.swb8686FeederTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSettingsData == null) return;
            mViewModel.updateBlblFeedIsOpen(isChecked, mLeftRightType);
        });
        binding.ll8686FeederTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the timing switch is off, a limit dialog is shown and navigation stops.
                // Otherwise the settings are queried again and the appointment list opens for the
                // current side.
                if (showTimingLimitDialog(binding.swb8686FeederTiming.isChecked())) return;
                mViewModel.queryBlblEquipment();
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8686FeedAppointsFragment.newFragment(mLeftRightType)).commit();
            }
        });
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares the instance with anything else using
        // the activity as owner, and the instance outlives this fragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, bean -> {
            setRelativeUi(bean);
        });
        // The result arrives through the observer above, not as a return value.
        mViewModel.queryBlblEquipment();
    }

    /**
     * Returns on null without touching mSettingsData, so the last good bean stays cached.
     */
    private void setRelativeUi(Device8686SettingsBean bean) {
        if (bean == null) return;
        mSettingsData = bean;
        // Mode 1 means interval feeding. For example, left tab with lMode 1 checks mode1 and shows
        // the interval card; any other value checks mode2 and shows the timing card.
        boolean isTimeMode = (mLeftRightType == 0? bean.getlMode() : bean.getrMode()) == 1;
        if (isTimeMode) {
            // A programmatic check is not a press, so the mode listener only swaps the cards and
            // shows no dialog.
            binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode1);
        } else {
            binding.rg8686FeederTimeMode.check(R.id.rb_8686_feeder_time_mode2);
        }
        binding.cv8686FeederInterval.setVisibility(isTimeMode? View.VISIBLE : View.GONE);
        binding.cv8686FeederTiming.setVisibility(isTimeMode? View.GONE: View.VISIBLE);
        Device8621SettingsBean.IntervalBean intervalBean = mLeftRightType == 0? bean.getlInterval() : bean.getrInterval();
        // With no interval data, the three texts show the select prompt and the interval switch
        // keeps whatever state it had.
        if (intervalBean == null) {
            binding.tv8686FeederIntervalTime.setText(R.string.settings_please_select);
            binding.tv8686FeederIntervalFre.setText(R.string.settings_please_select);
            binding.tv8686FeederIntervalDuration.setText(R.string.settings_please_select);
        } else {
            binding.swb8686FeederInterval.setChecked("1".equals(intervalBean.getIsOpen()), false);
            binding.tv8686FeederIntervalTime.setText(intervalBean.getOpenTime());
            binding.tv8686FeederIntervalFre.setText(intervalBean.getFrequency());
            // Duration is held as a numeric string and formatted by
            // SmartHomeUtils.formatDurationDhm; an empty value shows the select prompt instead.
            if (!TextUtils.isEmpty(intervalBean.getDuration())) {
                binding.tv8686FeederIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(intervalBean.getDuration()), getContext()));
            } else {
                binding.tv8686FeederIntervalDuration.setText(R.string.settings_please_select);
            }
        }

        // Counts the feeding entries for the current side, treating a null list as 0; the timing
        // switch is checked only when the side's isOpen is "1".
        int size;
        if (mLeftRightType == 0) {
            size = bean.getlFeed() != null? bean.getlFeed().size() : 0;
            binding.swb8686FeederTiming.setChecked("1".equals(bean.getlIsOpen()), false) ;
        } else {
            size = bean.getrFeed() != null? bean.getrFeed().size() : 0;
            binding.swb8686FeederTiming.setChecked("1".equals(bean.getrIsOpen()), false);
        }
        binding.tv8686FeederTimingCount.setText(String.valueOf(size));
    }

    /**
     * Takes no arguments: the side is chosen later by tab, not at creation.
     */
    public static Device8686FeederFragment newFragment() {
        return new Device8686FeederFragment();
    }

    /** 是否显示定时限制提示 */
    private boolean showTimingLimitDialog(boolean toastEnable) {
        // The argument is the timing switch state. When it is off and the host is a BaseActivity,
        // the limit dialog is shown and true tells the caller to stop. Otherwise it returns false,
        // including with any other host.
        if (!toastEnable && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setPositiveButton(getString(R.string.permission_disagree_confirm))
                    .setNegativeButton("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {  }

                        @Override
                        public void onCancel(Dialog dialog) {
                           // Cancelling dismisses the dialog; confirming does nothing here.
                           dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }

}
