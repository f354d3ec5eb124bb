/*
 * Shows and edits the device's feeding schedule, which is either a repeating interval or a list of
 * timers. The activity-scoped Activity8683cViewModel is shared with the editor fragments opened
 * from here, and its settings LiveData drives setRelativeUi. Edits made in those editors return as
 * AppointsShowAndSetEvent posts, which onEventMainThread turns into view-model add, modify, delete
 * or interval calls. The EventBus registration in initView is paired with the unregistration in
 * onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683c;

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
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.AppointsShowAndSetEvent;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8683cSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseAppointsFragment;
import com.pritarel.smarthome.core.commons.base.BaseFeedSetIntervalFragment;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683cFeederWhiteBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683c.Activity8683cViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
public class FeedTimerSettingsFragment extends BaseFragment<FragmentDevice8683cFeederWhiteBinding> {

    private Activity8683cViewModel mViewModel;
    /**
     * Cleared and refilled from every settings emission, so it mirrors the latest timer list.
     */
    private List<AppointmentTimingBean> blbsFeed = new ArrayList<>();


    @Override
    public FragmentDevice8683cFeederWhiteBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8683cFeederWhiteBinding.inflate(inflater, container, false);
    }

    /**
     * 跳转下一个页面
     */
    private void goToFragment(Fragment fragment) {
        // Uses add rather than replace, so this fragment stays underneath the opened page in
        // fl_top_layout.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initViewModel() {
        // Scoping to the activity gives every fragment on it the same view model, so changes saved
        // by the editor pages reach this observer.
        mViewModel = new ViewModelProvider(activity).get(Activity8683cViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        // Starts a query whose result is expected to arrive through the settings LiveData observed
        // above.
        mViewModel.queryBlbsFeedEquipment();
    }

    public static FeedTimerSettingsFragment newFragment() {
        return new FeedTimerSettingsFragment();
    }

    private void setRelativeUi(Device8683cSettingsBean bean) {
        // Rebuilt on every emission instead of appended, so no timers are duplicated. For a bean
        // with 3 timers the count label reads "3"; with no list it reads "0".
        blbsFeed.clear();
        int size = 0;
        if (bean.getBlbsFeed() != null) {
            size = bean.getBlbsFeed().size();
            blbsFeed.addAll(bean.getBlbsFeed());
        }
        binding.tv8683cFeederTimingCount.setText(String.valueOf(size));

        int mode = bean.getMode();
        // Mode 1 means interval feeding; every other mode value shows the timer card.
        if (mode == 1) {
            // This programmatic check fires the group's listener, but no radio button is pressed,
            // so only the card visibility is updated and no dialog appears.
            binding.rg8683cFeederTimeMode.check(R.id.rb_8683c_feeder_time_mode1);
            Device8621SettingsBean.IntervalBean interval = bean.getInterval();
            binding.cv8683cFeederInterval.setVisibility(View.VISIBLE);
            binding.cv8683cFeederTiming.setVisibility(View.GONE);

            // With no interval the three labels show a placeholder and the switch keeps its
            // previous state.
            if (interval == null) {
                binding.tv8683cFeederIntervalTime.setText(R.string.settings_please_select);
                binding.tv8683cFeederIntervalFre.setText(R.string.settings_please_select);
                binding.tv8683cFeederIntervalDuration.setText(R.string.settings_please_select);
                return;
            }
            binding.swb8683cFeederInterval.setChecked("1".equals(interval.getIsOpen()), false);
            binding.tv8683cFeederIntervalTime.setText(interval.getOpenTime());
            binding.tv8683cFeederIntervalFre.setText(interval.getFrequency());
            // The duration is a numeric string parsed as a long; an empty value shows the
            // placeholder instead.
            if (!TextUtils.isEmpty(interval.getDuration())) {
                binding.tv8683cFeederIntervalDuration.setText(
                        SmartHomeUtils.formatDurationDhm(Long.parseLong(interval.getDuration()), getContext()));
            } else {
                binding.tv8683cFeederIntervalDuration.setText(R.string.settings_please_select);
            }

        } else {
            binding.cv8683cFeederInterval.setVisibility(View.GONE);
            binding.cv8683cFeederTiming.setVisibility(View.VISIBLE);
            binding.swb8683cFeederTiming.setChecked(bean.getIsFeed() == 1, false);
            binding.rg8683cFeederTimeMode.check(R.id.rb_8683c_feeder_time_mode2);
        }
    }

    /**
     * Returns true, and shows a prompt, only when the timer switch is off and the host is a
     * BaseActivity. The caller then skips navigation. In every other case it returns false and
     * navigation goes ahead.
     */
    private boolean showTimingLimitDialog(boolean isCheck) {
        if (!isCheck && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        // Confirming does nothing, and with an empty cancel text the dialog is
                        // closed through onCancel.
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
        StatusBarUtils.setLightStatusBar(activity);
        binding.swb8683cFeederTiming.setColor(getResources().getColor(R.color.color_1BD4FF),
                getResources().getColor(R.color.color_1BD4FF));
        binding.swb8683cFeederLackOfFeedReminderSwitch.setColor(getResources().getColor(R.color.color_1BD4FF),
                getResources().getColor(R.color.color_1BD4FF));
        binding.swb8683cFeederInterval.setColor(getResources().getColor(R.color.color_1BD4FF),
                getResources().getColor(R.color.color_1BD4FF));
        // Needed so the editor pages' AppointsShowAndSetEvent posts reach onEventMainThread.
        EventBus.getDefault().register(this);
        // The lack-of-feed reminder card is always hidden on this screen.
        getUiDelegate().hideView(binding.cv8683cFeederLackOfFeedReminder);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }


    @Override
    public void onBack() {
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * No thread mode is given, so EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(AppointsShowAndSetEvent event) {
        if (event != null && event.getAppointsMode() != null) {
            // Events for other appointment modes are ignored. A single event may carry a timer, an
            // interval or both, and each is handled separately.
            if (event.getAppointsMode() == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED) {
                if (event.getAppointmentTimingBean() != null) {
                    AppointmentTimingBean appointmentTimingBean = event.getAppointmentTimingBean();
                    if ("COMMAND_APPOINTS_ADD_OR_UPDATE".equals(event.getCommand())) {
                        // number "-1" marks a new timer
                        if ("-1".equals(appointmentTimingBean.getNumber())) {
                            mViewModel.addBlbyFeedSub(appointmentTimingBean);
                        } else {
                            mViewModel.modifyBlbyFeedSub(appointmentTimingBean);
                        }
                    } else if ("COMMAND_APPOINTS_DELETE".equals(event.getCommand())) {
                        // Deletion is keyed by the timer's number only.
                        mViewModel.deleteFeedTimeBlbsC(appointmentTimingBean.getNumber());
                    }
                }
                if (event.getIntervalBean() != null) {
                    // An interval is only applied for the interval add-or-update command.
                    if (event.getCommand().equals("COMMAND_INTERVAL_ADD_OR_UPDATE"))
                        mViewModel.updateBlbsCFeedInterval(event.getIntervalBean());
                }
            }
        }


    }


    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {

        rxClickById(R.id.iv_8683c_feeder_back).subscribe(view -> {
            onBack();
        });

        binding.rg8683cFeederTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // isPressed separates a user tap from a programmatic check. For example, a tap on mode
            // 1 opens the confirm dialog and leaves the cards unchanged until the user confirms.
            if (binding.rb8683cFeederTimeMode1.isPressed() || binding.rb8683cFeederTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                boolean isIntervalMode = R.id.rb_8683c_feeder_time_mode1 == checkedId;
                                binding.cv8683cFeederInterval.setVisibility(isIntervalMode ? View.VISIBLE : View.GONE);
                                binding.cv8683cFeederTiming.setVisibility(isIntervalMode ? View.GONE : View.VISIBLE);
                                mViewModel.updateBlbsFeedMode(isIntervalMode);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancel re-checks the other button. That re-fires this listener
                                // while neither button is pressed, so the else branch restores the
                                // matching card.
                                if (checkedId == R.id.rb_8683c_feeder_time_mode1) {
                                    binding.rg8683cFeederTimeMode.check(R.id.rb_8683c_feeder_time_mode2);
                                } else {
                                    binding.rg8683cFeederTimeMode.check(R.id.rb_8683c_feeder_time_mode1);
                                }
                            }
                        }).show();
            } else {
                boolean isIntervalMode = R.id.rb_8683c_feeder_time_mode1 == checkedId;
                binding.cv8683cFeederInterval.setVisibility(isIntervalMode ? View.VISIBLE : View.GONE);
                binding.cv8683cFeederTiming.setVisibility(isIntervalMode ? View.GONE : View.VISIBLE);
            }
        });
        // Every touch is consumed, so the switch never toggles itself. Lifting the finger opens
        // the interval editor with the current interval, which may be null.
        binding.swb8683cFeederInterval.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mViewModel.getSettingsLiveData().getValue() != null) {
                    goToFragment(BaseFeedSetIntervalFragment.newFragment(true, 0,
                            mViewModel.getSettingsLiveData().getValue().getInterval(),
                            AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED));
                }
            }
            return true;
        });

        rxClickById(binding.cv8683cFeederInterval).subscribe(view -> {
            // Navigation waits until settings have loaded at least once.
            if (mViewModel.getSettingsLiveData().getValue() != null) {
                goToFragment(BaseFeedSetIntervalFragment.newFragment(true, 0,
                        mViewModel.getSettingsLiveData().getValue().getInterval(),
                        AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED));
            }
        });

        binding.swb8683cFeederTiming.setOnCheckedChangeListener((SwitchButton buttonView, boolean isChecked) -> {
            // The update is sent only when deviceOfflineTips returns true.
            if (mViewModel.deviceOfflineTips()) {
                mViewModel.updateBlbsLampSub(isChecked, 1);
            }
        });
        rxClickById(R.id.ll_8683c_feeder_timing).subscribe(view -> {
            // With the timer switch off, the timer list stays closed and only the prompt shows.
            if (showTimingLimitDialog(binding.swb8683cFeederTiming.isChecked())) {
                return;
            }
            goToFragment(BaseAppointsFragment.newFragment(getString(R.string.txt_8683c_feed_timer),
                    AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED));
            // Re-queries with the feed mode so the opened list can load this device's timers.
            mViewModel.queryBlbsFeedEquipment(AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED);
        });
    }
}
