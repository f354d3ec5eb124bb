/*
 * Lets the user edit an interval feeding schedule: whether it is on, a start time, a feeding
 * frequency and an interval length, which is held in seconds. The fragment receives the schedule
 * through its arguments, shows it, and keeps the working values in mData, which the switch, the
 * three pickers and the save button all read or write. The pickers are built in initView after
 * mData is known, because they seed their starting selections from it. Saving checks the fields,
 * fills in a full start timestamp if needed, and hands mData to the activity-scoped view model
 * before closing.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621a;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.ToastUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622SetIntervalBinding;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 8622设备 间隔喂食
 */
@SuppressLint("NonConstantResourceId")
public class Device8622SetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {

    /**
     * Bundle key shared by newFragment, which writes the schedule, and initView, which reads it
     * back.
     */
    private static final String DEVICE_8621_INTERVAL_SETTING_ARG = "device_8621_interval_setting_arg";

    private Activity8621WiFiViewModel mViewModel;

    /**
     * Working copy of the schedule; every edit goes here and save sends it as is.
     */
    private Device8621SettingsBean.IntervalBean mData;
    /**
     * Last picked start time; it seeds the time picker each time it is opened so the wheel starts
     * at the previous choice.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    private TimePickerView mTpvDailyAdd;

    private OptionsPickerView mOpvFeedFreq;
    /**
     * Values behind the frequency picker; the select callback maps the chosen index back to a
     * value through this list.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    private OptionsPickerView mOpvDuration;

    @Override
    public void initView() {
        if (getArguments() != null) {
            Device8621SettingsBean.IntervalBean intervalBean = getArguments().getParcelable(DEVICE_8621_INTERVAL_SETTING_ARG);
            if (intervalBean != null) {
                // The clone, not the argument object itself, becomes the working data that later
                // edits change.
                mData = intervalBean.clone();
            }
        }

        // Runs before the null default below, so a missing argument shows the switch on and every
        // field as "please select".
        setViewStatus(mData);

        if (null == mData) {
            // New schedules start switched on, which matches the switch state set just above.
            mData = new Device8621SettingsBean.IntervalBean();
            mData.setIsOpen("1");
        }

        initPickView();
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8621_interval_back).subscribe(aVoid -> backSelf());
        rxClickById(R.id.tv_8621_interval_save).subscribe(aVoid -> {
            // The fields are checked in order (start time, frequency, interval), and only the
            // first missing one is reported.
            if (null == mData.getOpenTime()) {
                ToastUtils.showShortToast(getContext(), getString(R.string.interval_settings_select_open_time));
                return;
            }

            if (null == mData.getFrequency()) {
                ToastUtils.showShortToast(getContext(), getString(R.string.interval_settings_select_frequency));
                return;
            }

            // A zero interval counts as unset, since the duration picker writes "0" when all three
            // wheels are at zero.
            if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
                ToastUtils.showShortToast(getContext(), getString(R.string.interval_settings_select_duration));
                return;
            }

            // 间隔时长(秒)必须大于 频率 × 20 秒
            long minDuration = Long.parseLong(mData.getDuration());
            // Example: frequency 3 gives a bound of 60 seconds, so a 1-minute interval (60) is
            // rejected and the toast shows 1 minute, while 2 minutes (120) passes.
            long maxDuration = Long.parseLong(mData.getFrequency()) * 20L;

            if (minDuration > maxDuration) {
                // A five-character start time is in "HH:mm" form from the loaded schedule. Today's
                // date and ":00" are added so it matches the "yyyy-MM-dd HH:mm:ss" form that the
                // time picker produces.
                if (mData.getOpenTime().length() == 5) {
                    String openTime = String.format("%s %s:00",
                            DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"),
                            mData.getOpenTime());
                    mData.setOpenTime(openTime);
                }

                // The view model comes from the activity, so the update goes to state that
                // outlives this fragment, which is removed right after.
                mViewModel.updateBleyInterval(mData);
                backSelf();
            } else {
                ToastUtils.showShortToast(getContext(), getString(R.string.interval_settings_duration_tip,
                        String.valueOf(TimeUnit.SECONDS.toMinutes(maxDuration))));
            }
        });

        // This relies on initView having already set mData to a non-null value.
        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((buttonView, isChecked)
                -> mData.setIsOpen(isChecked ? "1" : "0"));

        rxClickById(R.id.rl_8621_wifi_settings_interval_time).subscribe(aVoid -> {
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre).subscribe(aVoid -> mOpvFeedFreq.show());
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration).subscribe(aVoid -> mOpvDuration.show());
    }

    private void initPickView() {
        // The wheel shows only hour and minute, so the date part of the stored time comes from the
        // date the picker was seeded with.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(time);
            mData.setOpenTime(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00"));
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // 喂食频率
        mFeedFreqList.clear();
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, 31));

        int feedFreqOptionSelected = 0;
        if (mData.getFrequency() != null) {
            // With no saved frequency, the picker starts on its first option.
            feedFreqOptionSelected = mFeedFreqList.indexOf(Integer.parseInt(mData.getFrequency()));
        }

        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String freq = String.valueOf(mFeedFreqList.get(options1));
                binding.tv8621WifiSettingsIntervalFre.setText(freq);
                mData.setFrequency(freq);
            }
        })
                .setSelectOptions(feedFreqOptionSelected)
                .isAlphaGradient(true)
                .build();
        // The list must be attached after build for the picker to have options to show.
        mOpvFeedFreq.setPicker(mFeedFreqList);

        long day = 0;
        long hour = 0;
        long minute = 0;

        if (!TextUtils.isEmpty(mData.getDuration())) {
            long seconds = Long.parseLong(mData.getDuration());
            day = TimeUnit.SECONDS.toDays(seconds);
            // The saved seconds are split into days, the hours left over after whole days, and the
            // minutes left over after whole hours. Example: 90000 s gives 1 day, 25−24 = 1 hour,
            // 1500−1500 = 0 minutes.
            hour = TimeUnit.SECONDS.toHours(seconds) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(seconds));
            minute = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds));
        }

        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Each wheel index is treated as that many days, hours or minutes. Example:
                // indices 1, 2, 5 give 86400 + 7200 + 300 = 93900 seconds.
                long duration = options1 * 24 * 3600L + option2 * 3600L + options3 * 60L;
                mData.setDuration(String.valueOf(duration));
                if (duration == 0L) {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                } else {
                    binding.tv8621WifiSettingsIntervalDuration
                            .setText(SmartHomeUtils.formatDurationDhm(duration, getContext()));
                }
            }
        })
                .setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute))
                .isAlphaGradient(true)
                .setSelectOptions((int) day, (int) hour, (int) minute)
                .build();
        // Wheel ranges (days 0–30, hours 0–23, minutes 0–59) bound the selections that the seconds
        // split above restores.
        mOpvDuration.setNPicker(
                SmartHomeUtils.rangeList(0, 30),
                SmartHomeUtils.rangeList(0, 23),
                SmartHomeUtils.rangeList(0, 59));
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
    }

    /**
     * Shared exit for the back icon, a successful save and the back key. It removes only this
     * fragment and leaves mData unsaved unless save already sent it.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Not attached here; the fragment machinery adds the view to the container.
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    /**
     * data may be null, in which case initView shows an empty form and builds a default schedule.
     */
    public static Device8622SetIntervalFragment newFragment(Device8621SettingsBean.IntervalBean data) {
        Device8622SetIntervalFragment fragment = new Device8622SetIntervalFragment();

        Bundle argument = new Bundle();
        argument.putParcelable(DEVICE_8621_INTERVAL_SETTING_ARG, data);
        fragment.setArguments(argument);

        return fragment;
    }

    private void setViewStatus(Device8621SettingsBean.IntervalBean data) {
        if (null == data) {
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            return;
        }

        // The switch is on only for the string "1", the same value the switch listener writes.
        binding.sb8621WifiSettingsInterval.setChecked("1".equals(data.getIsOpen()), false);

        binding.tv8621WifiSettingsIntervalTime.setText(data.getOpenTime());
        binding.tv8621WifiSettingsIntervalFre.setText(data.getFrequency());

        // Empty or missing interval text shows "please select" rather than being parsed.
        if (!TextUtils.isEmpty(data.getDuration())) {
            binding.tv8621WifiSettingsIntervalDuration
                    .setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(data.getDuration()), getContext()));
        } else {
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        }
    }

}
