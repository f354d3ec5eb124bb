/*
 * Edits one interval feeding schedule: an open time, a frequency and a duration in seconds, plus
 * an on/off flag. The bean passed through newFragment is read back from the arguments, shown, and
 * held in mData. The time picker, the two options pickers and the switch all write their choices
 * into mData. On save, mData is checked, its open time is expanded to a full date-time, and it is
 * handed to the activity-scoped Activity8681ViewModel before the fragment removes itself. initView
 * has to run before the pickers or the save handler are used, because it creates both mData and
 * the pickers.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.feed;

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
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Keeps its working state in mData and mSelectDate; the pickers are built once in initView and
 * reused on every tap.
 */
@SuppressLint("NonConstantResourceId")
public class Device8681SetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {
    /**
     * Bundle key under which newFragment stores the bean and initView reads it back.
     */
    private static final String DEVICE_8621_INTERVAL_SETTING_ARG = "device_8621_interval_setting_arg";
    /**
     * Time last chosen in the time picker, so reopening the picker starts there; it begins as the
     * current time and is not set from the incoming open time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView mOpvFeedFreq;
    private OptionsPickerView mOpvDuration;
    private Activity8681ViewModel mViewModel;
    private Device8621SettingsBean.IntervalBean mData;
    /**
     * Values offered by the frequency picker; a selected position is mapped back to its value
     * through this list.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * Passing null is allowed: initView then shows placeholders and starts from a new bean with
     * the switch on.
     */
    public static Device8681SetIntervalFragment newFragment(Device8621SettingsBean.IntervalBean intervalBean) {
        Device8681SetIntervalFragment fragment = new Device8681SetIntervalFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_8621_INTERVAL_SETTING_ARG, intervalBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            Device8621SettingsBean.IntervalBean data = getArguments().getParcelable(DEVICE_8621_INTERVAL_SETTING_ARG);
            if (data != null) {
                // Only the clone() result is kept; data itself is not referenced again.
                mData = data.clone();
            }
        }
        // Runs before the default bean is created, so a missing argument shows placeholder texts
        // and a checked switch rather than the fields of an empty bean.
        setViewStatus(mData);
        // initPickView below reads mData's frequency and duration, so mData must be non-null by
        // then; a new bean starts with isOpen "1".
        if (mData == null) {
            mData = new Device8621SettingsBean.IntervalBean();
            mData.setIsOpen("1");
        }
        initPickView();
        initViewModel();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8621_interval_back).subscribe(o -> backSelf());
        // Checks run in order, and the first missing value shows its toast and stops the save.
        rxClickById(R.id.tv_8621_interval_save).subscribe(o -> {
            if (mData.getOpenTime() == null) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_open_time));
                return;
            }
            if (mData.getFrequency() == null) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_frequency));
                return;
            }
            // An empty or "0" duration counts as unset; the duration picker stores "0" when all
            // three wheels sit at position 0.
            if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_duration));
                return;
            }
            // Both strings are parsed as longs, so a non-numeric stored value throws
            // NumberFormatException here. The duration must exceed the frequency times 20: with
            // frequency 3 the product is 60, so a duration of 60 is rejected and the tip shows 1
            // (60 seconds in minutes), while 120 passes.
            long feedDuration = Long.parseLong(mData.getDuration());
            long feedFrequency = Long.parseLong(mData.getFrequency()) * 20;
            if (feedDuration <= feedFrequency) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_duration_tip, String.valueOf(TimeUnit.SECONDS.toMinutes(feedFrequency))));
                return;
            }
            // The time picker always stores a full yyyy-MM-dd HH:mm:00 value, so a five-character
            // value such as 08:30 can only come from the incoming bean; it is expanded to today's
            // date followed by 08:30:00.
            if (mData.getOpenTime().length() == 5) {
                String openTime = String.format("%s %s:00", DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"), mData.getOpenTime());
                mData.setOpenTime(openTime);
            }
            // The view model is shared through the activity, and the fragment closes right away
            // without waiting for any result.
            mViewModel.updateBlbyFeedInterval(mData);
            backSelf();
        });
        // The switch writes "1" or "0" into mData at once; the value is only sent on save.
        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener(
                (view, isChecked) -> mData.setIsOpen(isChecked ? "1" : "0")
        );
        rxClickById(R.id.rl_8621_wifi_settings_interval_time).subscribe(o -> {
            // Reset to mSelectDate each time so the picker reopens at the last chosen time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre).subscribe(o -> mOpvFeedFreq.show());
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration).subscribe(o -> mOpvDuration.show());
    }

    /**
     * Removes this fragment from the parent fragment manager with the slide animations; used by
     * the back icon, onBack and a successful save.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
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
     * 初始化选择组件
     */
    private void initPickView() {

        // Only the hour and minute wheels are enabled, but the chosen Date still has a date part,
        // which goes into the stored open time with seconds fixed at 00.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String selectTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(selectTime);
            mData.setOpenTime(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00"));
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();
        // Cleared first so that a repeated call does not append a second range.
        mFeedFreqList.clear();
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1,31));
        // Preselected position, which stays 0 when no frequency is stored. Integer.parseInt throws
        // on a non-numeric frequency, and List.indexOf gives -1 when the stored value is not in
        // the list.
        int freindex =0;
        if(mData.getFrequency()!=null){
            freindex = mFeedFreqList.indexOf(Integer.parseInt(mData.getFrequency()));
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The position is mapped through mFeedFreqList, so the stored frequency is the
                // list value, not the index.
                String feedFre = String.valueOf(mFeedFreqList.get(options1));
                binding.tv8621WifiSettingsIntervalFre.setText(feedFre);
                mData.setFrequency(feedFre);
            }
        })
                .setSelectOptions(freindex)
                .isAlphaGradient(true)
                .build();
        mOpvFeedFreq.setPicker(mFeedFreqList);
        // Splits the stored seconds into day, hour and minute remainders for preselection and
        // drops any leftover seconds; for 90061, toDays is 1, toHours gives 25 minus 24 = 1 and
        // toMinutes gives 1501 minus 1500 = 1, so the result is 1 day 1 hour 1 minute.
        long days = 0;
        long hours = 0;
        long minutes = 0;
        if(!TextUtils.isEmpty(mData.getDuration())){
            long durationTotal = Long.parseLong(mData.getDuration());
            days = TimeUnit.SECONDS.toDays(durationTotal);
            hours = TimeUnit.SECONDS.toHours(durationTotal)-TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(durationTotal));
            minutes = TimeUnit.SECONDS.toMinutes(durationTotal)-TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(durationTotal));
        }
        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Long durationSecond = Integer.valueOf(options1) * TimeUnit.DAYS.toSeconds(1) + Integer.valueOf(
                        options2) * TimeUnit.HOURS.toSeconds(1) + Integer.valueOf(options3) * TimeUnit.MINUTES.toSeconds(1);
                // Wheel positions, not list values, are used directly as day, hour and minute
                // counts, so a position must equal the count it stands for; positions 1, 2 and 30
                // give 86400 + 7200 + 1800 = 95400 seconds.
                mData.setDuration(String.valueOf(durationSecond));
                // A total of zero is stored as "0" but shown as the placeholder, and save then
                // rejects it.
                if (durationSecond == 0) {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                } else {
                    binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(durationSecond,getContext()));
                }
            }
        })
                .setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute))
                .isAlphaGradient(true)
                .setSelectOptions((int)days, (int)hours, (int)minutes)
                .build();
        // Set after build; the days, hours and minutes computed above serve as positions in these
        // lists.
        mOpvDuration.setNPicker(SmartHomeUtils.rangeList(0,30),
                SmartHomeUtils.rangeList(0,23),SmartHomeUtils.rangeList(0,59));
    }
    /**
     * Activity-scoped, so this fragment gets the same Activity8681ViewModel instance as other
     * fragments of the activity.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
    }

    /**
     * Fills the switch and texts from the incoming bean before any picker is used, with null
     * meaning nothing has been set yet. The open time is shown exactly as stored, while a later
     * pick shows only HH:mm.
     */
    private void setViewStatus(Device8621SettingsBean.IntervalBean data) {
        if (data == null) {
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        } else {
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(data.getIsOpen()), false);
            binding.tv8621WifiSettingsIntervalTime.setText(data.getOpenTime());
            binding.tv8621WifiSettingsIntervalFre.setText(data.getFrequency());
            // The duration is in seconds and is parsed as a long; an empty value shows the
            // placeholder.
            if (!TextUtils.isEmpty(data.getDuration())) {
                 binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(data.getDuration()),getContext()));
            }else{
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }
}
