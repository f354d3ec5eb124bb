/*
 * Edits interval-feeding settings: open time, feed frequency, total duration and an on/off flag.
 * Edits go to a working bean, mData, cloned from the Parcelable argument, or created fresh when
 * there is none. A time picker, a frequency picker and a day/hour/minute duration picker each
 * write into mData and update their label. Save checks that every value is set and that the
 * duration is longer than 20 seconds per feed. It then normalises the open time, hands mData to
 * the shared Activity8689ViewModel and removes this fragment, so nothing is sent before save.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.feed;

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
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.ToastUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622SetIntervalBinding;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 设备8689 间隔模式
 */
@SuppressLint("NonConstantResourceId")
public class Device8689SetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {

    /**
     * Bundle key under which newFragment stores the interval bean and initView reads it back.
     */
    private static final String DEVICE_8621_INTERVAL_SETTING_ARG = "device_8621_interval_setting_arg";
    private Activity8689ViewModel mViewModel;
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView mOpvFeedFreq;
    /**
     * Last time picked; it starts at the current time and is fed back to the time picker each time
     * it opens, so the wheel reopens on the previous choice.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private List<Integer> mFeedFreqList = new ArrayList<>();
    private OptionsPickerView mOpvDuration;
    /**
     * Working copy for all edits, cloned from the argument so the object passed in is never
     * changed by the pickers.
     */
    private Device8621SettingsBean.IntervalBean mData;

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, container, false);
    }

    public static Device8689SetIntervalFragment newFragment(Device8621SettingsBean.IntervalBean data) {
        Device8689SetIntervalFragment fragment = new Device8689SetIntervalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8621_INTERVAL_SETTING_ARG, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            Device8621SettingsBean.IntervalBean jsonValue = getArguments().getParcelable(DEVICE_8621_INTERVAL_SETTING_ARG);
            if (null != jsonValue) {
                mData = jsonValue.clone();
            }
        }
        // The view state is set before the null fallback below, so a missing argument shows the
        // switch on with placeholders, and the fresh bean's isOpen "1" matches that switch.
        setViewStatus(mData);

        if (null == mData) {
            mData = new Device8621SettingsBean.IntervalBean();
            mData.setIsOpen("1");
        }

        // Must follow the mData setup, because the pickers preselect from mData's frequency and
        // duration and their callbacks write into it.
        initPickView();
        initViewModel();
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
        rxClickById(R.id.iv_8621_interval_back)
                .subscribe(rxView -> backSelf());
        rxClickById(R.id.tv_8621_interval_save).subscribe(rxView -> {
            // 是否已选择开启时间
            if (null == mData.getOpenTime()) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_open_time));
                return;
            }

            // 是否已选择喂食间隔频次
            if (null == mData.getFrequency()) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_frequency));
                return;
            }

            // 是否已选择喂食时长
            if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_duration));
                return;
            }

            // 检查喂食时长是否大于频次所需时长
            long durationTime = Long.parseLong(mData.getDuration());
            // Each feed needs 20 seconds, and the duration must be strictly longer than the total.
            // For example, frequency 30 gives 600 s, so the toast says 10 minutes; a duration of
            // 600 s is rejected and 660 s is accepted.
            long frequencyTime = 20 * Long.parseLong(mData.getFrequency());
            if (durationTime <= frequencyTime) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_duration_tip,
                        String.valueOf(TimeUnit.SECONDS.toMinutes(frequencyTime)))
                );
                return;
            }

            // A five-character open time is in "HH:mm" form; it is widened to "<today> HH:mm:00",
            // the same pattern the time picker writes, before saving.
            if (mData.getOpenTime().length() == 5) {
                String openTime = String.format("%s %s:00", DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"), mData.getOpenTime());
                mData.setOpenTime(openTime);
            }
            mViewModel.updateIntervalMode(mData);
            backSelf();
        });
        // The switch writes straight into mData; like every field here, it only reaches the view
        // model on save.
        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((compoundButton, b) -> mData.setIsOpen(b ? "1" : "0"));
        rxClickById(R.id.rl_8621_wifi_settings_interval_time).subscribe(rxVoid ->
        {
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre).subscribe(rxVoid -> mOpvFeedFreq.show());
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration).subscribe(rxVoid -> mOpvDuration.show());
    }

    private void backSelf() {
        // Removes only this fragment with the slide animation; the feeder screen it was added over
        // becomes visible again.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).remove(this).commit();
    }

    private void initPickView() {
        // The type flags show only the hour and minute wheels; the label shows "HH:mm", while
        // mData keeps the full date-time with ":00" seconds.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(time);
            mData.setOpenTime(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00"));
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();

        mFeedFreqList.clear();
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, 31));
        // Preselects the saved frequency by the index of its value in the list; with no saved
        // frequency the first entry is used.
        int startIndex = mData.getFrequency() != null ? mFeedFreqList.indexOf(Integer.parseInt(mData.getFrequency())) : 0;
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // option1 is an index into mFeedFreqList, so the stored frequency is the list
                // value at that index, as a string.
                String fre = String.valueOf(mFeedFreqList.get(options1));
                binding.tv8621WifiSettingsIntervalFre.setText(fre);
                mData.setFrequency(fre);
            }
        }).setSelectOptions(startIndex).isAlphaGradient(true).build();
        mOpvFeedFreq.setPicker(mFeedFreqList);

        long day = 0;
        long hour = 0;
        long minute = 0;
        // Splits the stored seconds into days, hours and minutes to preselect the wheels. For
        // 93784 s: days 1, hours 26 − 24 = 2, minutes 1563 − 1560 = 3, and the 4 leftover seconds
        // are dropped.
        if (!TextUtils.isEmpty(mData.getDuration())) {
            long duration = Long.parseLong(mData.getDuration());
            day = TimeUnit.SECONDS.toDays(duration);
            hour = TimeUnit.SECONDS.toHours(duration) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(duration));
            minute = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(duration));
        }
        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // The wheels start at 0, so each index equals its value. For example, options 1,
                // 2, 3 give 86400 + 7200 + 180 = 93780 seconds.
                long totalTime = (option1 * 24 * 60 * 60L) + (option2 * 60 * 60L) + (option3 * 60L);
                mData.setDuration(String.valueOf(totalTime));
                // A zero total shows the placeholder again, and save will refuse the stored "0".
                if (totalTime == 0) {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                } else {
                    binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(totalTime, getContext()));
                }
            }
        }).setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute)).isAlphaGradient(true).setSelectOptions((int) day, (int) hour, (int) minute).build();
        mOpvDuration.setNPicker(SmartHomeUtils.rangeList(0, 30), SmartHomeUtils.rangeList(0, 23), SmartHomeUtils.rangeList(0, 59));
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689ViewModel.class);
    }

    /**
     * Fills the labels and switch from the argument bean; null shows the switch on with all three
     * values as "please select", and an empty duration shows the placeholder.
     */
    private void setViewStatus(Device8621SettingsBean.IntervalBean data) {
        if (null == data) {
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            return;
        }
        binding.sb8621WifiSettingsInterval.setChecked("1".equals(data.getIsOpen()), false);
        binding.tv8621WifiSettingsIntervalTime.setText(data.getOpenTime());
        binding.tv8621WifiSettingsIntervalFre.setText(data.getFrequency());
        if (!TextUtils.isEmpty(data.getDuration())) {
            long duration = Long.parseLong(data.getDuration());
            binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(duration, getContext()));
        } else {
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        }
    }
}
