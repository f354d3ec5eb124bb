/*
 * Shows and edits a feeder's settings by binding two LiveData streams from an activity-scoped
 * ViewModel to the UI. Home data fills the lack-of-feed reminder switch and the water-change
 * period. Settings data fills the feeding mode, the interval card and the count of timed feedings.
 * User edits go back through the ViewModel only while the device is online; otherwise the host
 * activity's offline dialog is shown. Interval and timed-feeding editors open as child fragments
 * added on top of fl_top_layout, so returning from them reveals this screen unchanged.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.feed;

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
import com.pritarel.smarthome.core.bean.Device8681HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8681FeederBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681Activity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 喂食器设置界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8681FeederFragment extends BaseFragment<FragmentDevice8681FeederBinding> {
    /**
     * Viewmodel
     */
    private Activity8681ViewModel mViewModel;
    /**
     * 换水周期
     */
    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * 储存换水周期列表
     */
    private List<Integer> mChangeWaterPeriodList = new ArrayList<>();

    public static Device8681FeederFragment newFragment() {
        return new Device8681FeederFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8681FeederBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentDevice8681FeederBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        // The back arrow reuses onBack, so a tap and the system back key (handled because
        // monitorBackKey returns true) leave the same way.
        rxClickById(R.id.iv_8681_feeder_back).subscribe(o -> onBack());

        // The reminder setting is sent together with the period currently shown in the text view,
        // because the ViewModel call updates both at once. When offline, the switch keeps its new
        // position but nothing is sent.
        binding.swb8681FeederLackOfFeedReminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                mViewModel.updateBlbyFeedEquipment(getTxViewPeriod(), isChecked);
            }
        });

        // The picker is built in initPickView, so it must already exist before this row can be
        // clicked.
        rxClickById(R.id.ll_8681_wifi_settings_change_water).subscribe(o -> mOpvChangeWaterPeriod.show());

        binding.rg8681FeederTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // isPressed separates real user taps from programmatic check() calls made by
            // setRelativeUi and onCancel. Only taps ask for confirmation; programmatic changes
            // fall through to the plain visibility toggle below.
            if (binding.rb8681FeederTimeMode1.isPressed() || binding.rb8681FeederTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setContent(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Mode 1 is interval feeding and mode 2 is timed feeding; the
                                // confirmed choice swaps the visible card and is sent to the
                                // ViewModel.
                                boolean isTimeMode = R.id.rb_8681_feeder_time_mode1 == checkedId;
                                binding.cv8681FeederInterval.setVisibility(isTimeMode ? View.VISIBLE : View.GONE);
                                binding.cv8681FeederTiming.setVisibility(isTimeMode ? View.GONE : View.VISIBLE);
                                mViewModel.updateBlByFeedMode(isTimeMode);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancelling checks the other button to undo the tap. That button
                                // is not pressed, so the listener runs again through the
                                // non-dialog path and only restores the cards, without a second
                                // dialog.
                                if (checkedId == R.id.rb_8681_feeder_time_mode1) {
                                    binding.rg8681FeederTimeMode.check(R.id.rb_8681_feeder_time_mode2);
                                    return;
                                }
                                binding.rg8681FeederTimeMode.check(R.id.rb_8681_feeder_time_mode1);
                            }
                        }).show();
                return;
            }
            // This path updates only the views and never writes to the ViewModel, so refreshes
            // from settings data cannot echo back to the device.
            boolean isTimeMode = R.id.rb_8681_feeder_time_mode1 == checkedId;
            binding.cv8681FeederInterval.setVisibility(isTimeMode ? View.VISIBLE : View.GONE);
            binding.cv8681FeederTiming.setVisibility(isTimeMode ? View.GONE : View.VISIBLE);
        });

        // Returning true consumes every touch, so the switch never flips itself. Instead, a finger
        // lift opens the interval editor with the current interval, which may be null; nothing
        // happens while settings are still null.
        binding.swb8681FeederInterval.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mViewModel.getSettingsLiveData().getValue() != null) {
                goToFragment(Device8681SetIntervalFragment.newFragment(mViewModel.getSettingsLiveData().getValue().getInterval()));
            }
            return true;
        });

        rxClickById(binding.cv8681FeederInterval).subscribe(o -> {
            if (mViewModel.getSettingsLiveData().getValue() != null) {
                goToFragment(Device8681SetIntervalFragment.newFragment(mViewModel.getSettingsLiveData().getValue().getInterval()));
            }
        });

        binding.swb8681FeederTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                // Sends only the on/off state of timed feeding; the list of feeding times is
                // edited elsewhere.
                mViewModel.updateBlbyFeedIsOpen(isChecked);
            }
        });

        rxClickById(R.id.ll_8681_feeder_timing).subscribe(o -> {
            // 定时开关关闭时提示存在限制
            if (showTimingLimitDialog(binding.swb8681FeederTiming.isChecked())) {
                return;
            }
            // Reached only when the timing switch is on, or when the host is not a BaseActivity
            // and the dialog cannot be shown.
            goToFragment(Device8681FeedAppointsFragment.newFragment());
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The status bar style is restored before the fragment is removed.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoping to the activity shares one ViewModel instance with the host activity and the
        // sibling 8681 fragments, so their updates reach these observers.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        //监听首页数据并设置
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
        //监听设置数据并刷新界面
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
    }

    /**
     * 设置View内容
     *
     * @param data 设置内容
     */
    private void setViewData(Device8681HomeDataBean data) {
        if (data != null) {
            // A value of 1 means the reminder is on. The false argument is passed alongside
            // setting the state from device data.
            binding.swb8681FeederLackOfFeedReminderSwitch.setChecked(data.getIsMaterialRemind() == 1, false);
            binding.tv8681FeederChangePeriod.setText(String.valueOf(data.getPeriod()));
        }
    }

    /**
     * 检测是否处于在线状态
     *
     * @return 是否在线
     */
    private boolean isOnLine() {
        // Assumes the host activity is Device8681Activity, since the cast is unconditional.
        if (!mViewModel.isOnline()) {
            ((Device8681Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * 设置相关UI
     */
    private void setRelativeUi(Device8681SettingsBean data) {
        // The timed-feeding count falls back to 0 when the device sent no feed list.
        int timingNumber = 0;
        if (data.getBlbyFeed() != null) {
            timingNumber = data.getBlbyFeed().size();
        }
        binding.tv8681FeederTimingCount.setText(String.valueOf(timingNumber));

        // Mode 1 shows the interval card; any other value is treated as timed feeding.
        if (data.getMode() == 1) {
            binding.rg8681FeederTimeMode.check(R.id.rb_8681_feeder_time_mode1);
            Device8621SettingsBean.IntervalBean interval = data.getInterval();
            binding.cv8681FeederInterval.setVisibility(View.VISIBLE);
            binding.cv8681FeederTiming.setVisibility(View.GONE);
            if (interval == null) {
                binding.tv8681FeederIntervalTime.setText(R.string.settings_please_select);
                binding.tv8681FeederIntervalFre.setText(R.string.settings_please_select);
                binding.tv8681FeederIntervalDuration.setText(R.string.settings_please_select);
                // Returning early leaves the interval switch in whatever state it already had.
                return;
            }
            // isOpen arrives as a string, so only "1" turns the switch on.
            binding.swb8681FeederInterval.setChecked("1".equals(interval.getIsOpen()), false);
            binding.tv8681FeederIntervalTime.setText(interval.getOpenTime());
            binding.tv8681FeederIntervalFre.setText(interval.getFrequency());
            if (TextUtils.isEmpty(interval.getDuration())) {
                binding.tv8681FeederIntervalDuration.setText(R.string.settings_please_select);
            } else {
                // The duration must be a numeric string; it is parsed to a long and formatted by
                // formatDurationDhm for display.
                binding.tv8681FeederIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(interval.getDuration()), getContext()));
            }
        } else {
            binding.cv8681FeederInterval.setVisibility(View.GONE);
            binding.cv8681FeederTiming.setVisibility(View.VISIBLE);
            binding.swb8681FeederTiming.setChecked((data.getIsFeed() == 1), false);
            // This check is programmatic, so the mode listener only toggles visibility and shows
            // no dialog.
            binding.rg8681FeederTimeMode.check(R.id.rb_8681_feeder_time_mode2);
        }
    }

    /**
     * 初始化选择器
     */
    private void initPickView() {
        // Fills the picker with periods 1 to 60, so picker index i stands for period i + 1.
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i);
        }

        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is a list index; for example, index 0 gives period 1 and index 59 gives
                // period 60.
                int period = mChangeWaterPeriodList.get(options1);
                // The text is updated before the online check, so when offline it shows the picked
                // value even though the device was not updated.
                binding.tv8681FeederChangePeriod.setText(String.valueOf(period));
                if (isOnLine()) {
                    // The period is read back from the text view just set, paired with the current
                    // reminder switch state.
                    mViewModel.updateBlbyFeedEquipment(getTxViewPeriod(), binding.swb8681FeederLackOfFeedReminderSwitch.isChecked());
                }
            }
        })
                .isAlphaGradient(true)
                .build();

        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    private int getTxViewPeriod() {
        String period = binding.tv8681FeederChangePeriod.getText().toString();
        try {
            // For example, "15" gives 15. Empty or non-numeric text, such as a placeholder, gives
            // 0.
            return Integer.parseInt(period);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 显示定时喂食限制提示弹窗
     *
     * @param isOpen 定时开关是否打开
     * @return 是否弹出了提示
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        // The dialog appears only when the timing switch is off. It returns true so the caller
        // skips opening the timed-feeding list.
        if (!isOpen && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            // Cancel only dismisses the dialog.
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }

    private void goToFragment(Fragment fragment) {
        // add rather than replace keeps this fragment alive underneath, so its observers and views
        // stay intact while the child editor is on top.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }
}
