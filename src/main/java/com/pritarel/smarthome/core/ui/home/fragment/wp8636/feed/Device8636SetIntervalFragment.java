/*
 * Edits one interval-feeding setting of the 8636 device and saves it through the activity-scoped
 * view model. initView works on a clone of the interval bean passed by newFragment, or on a new
 * bean with isOpen "1", and fills the views. It then builds a time picker and two option pickers
 * whose selections write straight into mData and update the labels. The save handler validates
 * mData (open time, frequency, a duration above frequency × 20 seconds), completes a bare "HH:mm"
 * time with today's date, sends it and removes the fragment. The handlers in setListener use mData
 * and the pickers, which only exist after initView has run.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.feed;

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
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ViewModel;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Interval feeding settings of the 8636 device.
 */
@SuppressLint("NonConstantResourceId")
public class Device8636SetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {
    /**
     * Bundle key shared by newFragment, which stores the bean, and initView, which reads it back.
     */
    private static final String DEVICE_8686_INTERVAL_SETTING_ARG = "DEVICE_8686_INTERVAL_SETTING_ARG";
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView mOpvFeedFreq;
    private OptionsPickerView mOpvDuration;
    /**
     * Last time chosen in the time picker; it starts as the current time and presets the picker
     * each time it opens.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Working copy of the interval; after initView it is never null.
     */
    private Device8621SettingsBean.IntervalBean mData;

    /**
     * Frequency choices, the values returned by rangeList(1, 31).
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    private Activity8636ViewModel mViewModel;

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Nothing happens here; the view model is fetched at the end of initView instead.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Removes this fragment with the slide animation; used by the back arrow, the back key and a
     * successful save.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            Device8621SettingsBean.IntervalBean arg = getArguments().getParcelable(DEVICE_8686_INTERVAL_SETTING_ARG);
            // The argument is cloned, so edits are made on the copy rather than on the bean passed
            // in.
            if (arg != null) {
                mData = arg.clone();
            }
        }
        // Runs before the default bean is created, so a missing argument shows placeholders with
        // the switch on.
        setViewStatus(mData);
        if (mData == null) {
            // The default isOpen "1" matches the switch that setViewStatus turned on for the null
            // case.
            mData = new Device8621SettingsBean.IntervalBean();
            mData.setIsOpen("1");
        }
        initPickView();
        initViewModel();
    }

    private void initPickView() {
        // The type flags show only the hour and minute wheels of the time picker.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(time);
            // The label shows "HH:mm", while mData stores the picked date as "yyyy-MM-dd HH:mm"
            // plus ":00", e.g. 08:30 becomes "<date> 08:30:00".
            mData.setOpenTime(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00"));
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        mFeedFreqList.clear();
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, 31));
        // Without a stored frequency the picker starts at index 0; with one, indexOf gives its
        // position, or -1 when the value is not in the list.
        int indexWithValue = 0;
        if (mData.getFrequency() != null) {
            indexWithValue = mFeedFreqList.indexOf(Integer.parseInt(mData.getFrequency()));
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into mFeedFreqList; the value at that index, not the index,
                // is stored as a string.
                String selectValue = String.valueOf(mFeedFreqList.get(options1));
                binding.tv8621WifiSettingsIntervalFre.setText(selectValue);
                mData.setFrequency(selectValue);
            }
        })
                .setSelectOptions(indexWithValue)
                .isAlphaGradient(true)
                .build();
        mOpvFeedFreq.setPicker(mFeedFreqList);

        // Split the stored duration (seconds) into days, hours and minutes for the picker.
        long dayCount = 0;
        long hourCount = 0;
        long minuteCount = 0;
        if (!TextUtils.isEmpty(mData.getDuration())) {
            // Example: 93784 s gives 1 day, 26 − 24 = 2 hours and 1563 − 1560 = 3 minutes;
            // leftover seconds are dropped.
            long seconds = Long.parseLong(mData.getDuration());
            dayCount = TimeUnit.SECONDS.toDays(seconds);
            hourCount = TimeUnit.SECONDS.toHours(seconds)
                    - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(seconds));
            minuteCount = TimeUnit.SECONDS.toMinutes(seconds)
                    - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds));
        }
        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Because every wheel list starts at 0, each index equals its value. Example: 1
                // day, 2 h and 3 min give 86400 + 7200 + 180 = 93780 s.
                long times = options1 * 24 * 60 * 60L + options2 * 60 * 60L + options3 * 60L;
                mData.setDuration(String.valueOf(times));
                // A total of 0 is still stored as "0" but shows the placeholder, and save rejects
                // it.
                if (times == 0) {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                } else {
                    binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(times, getContext()));
                }
            }
        })
                .setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute))
                .isAlphaGradient(true).setSelectOptions((int) dayCount, (int) hourCount, (int) minuteCount).build();

        // Day, hour and minute wheels, in the order of the labels and of the selected indices set
        // above.
        mOpvDuration.setNPicker(SmartHomeUtils.rangeList(0, 30), SmartHomeUtils.rangeList(0, 23),
                SmartHomeUtils.rangeList(0, 59));
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8636ViewModel.class);
    }

    /**
     * data may be null; initView then shows placeholders and creates a new bean.
     */
    public static Device8636SetIntervalFragment newFragment(Device8621SettingsBean.IntervalBean data) {
        Device8636SetIntervalFragment fragment = new Device8636SetIntervalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8686_INTERVAL_SETTING_ARG, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the views from a bean, or with null shows the switch on and every field as the
     * placeholder.
     */
    private void setViewStatus(Device8621SettingsBean.IntervalBean data) {
        if (data != null) {
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(data.getIsOpen()), false);
            binding.tv8621WifiSettingsIntervalTime.setText(data.getOpenTime());
            binding.tv8621WifiSettingsIntervalFre.setText(data.getFrequency());
            if (!TextUtils.isEmpty(data.getDuration())) {
                binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(data.getDuration()), getContext()));
            } else {
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        } else {
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        }
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8621_interval_back).subscribe(v -> backSelf());
        rxClickById(R.id.tv_8621_interval_save).subscribe(v -> {
            // Checks run in order (open time, frequency, then an empty or "0" duration), and each
            // failure shows one toast and stops the save.
            if (mData.getOpenTime() == null) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_open_time));
            } else if (mData.getFrequency() == null) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_frequency));
            } else if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_duration));
            } else {
                long durationInSecond = Long.parseLong(mData.getDuration());
                // The duration must exceed frequency × 20 seconds. Example: frequency 6 gives a
                // limit of 120 s, so 120 s is rejected with a tip of 2 minutes and 180 s is
                // accepted. The tip's minute count is truncated, so frequency 4 gives 80 s but
                // shows 1 minute.
                long upperDurationLimit = Long.parseLong(mData.getFrequency()) * 20;
                if (durationInSecond <= upperDurationLimit) {
                    ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_duration_tip
                            , String.valueOf(TimeUnit.SECONDS.toMinutes(upperDurationLimit))));
                } else {
                    // An open time of only "HH:mm" is completed with today's date.
                    if (mData.getOpenTime().length() == 5) {
                        // Only a time taken unchanged from the argument can be this short, since
                        // the time picker always stores the full form.
                        String date = DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
                        String fullOpenTime = String.format("%s %s:00", date, mData.getOpenTime());
                        mData.setOpenTime(fullOpenTime);
                    }
                    // Sends the edited copy and then closes the editor.
                    mViewModel.updateBlslInterval(mData);
                    backSelf();
                }
            }
        });
        // The switch writes "1" or "0" into the working copy; nothing is sent until save.
        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((buttonView, isChecked) -> mData.setIsOpen(isChecked ? "1" : "0"));
        rxClickById(R.id.rl_8621_wifi_settings_interval_time).subscribe(v -> {
            // Presets the picker to the last chosen time before showing it.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre).subscribe(v -> mOpvFeedFreq.show());
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration).subscribe(v -> mOpvDuration.show());
    }
}
