/*
 * Edits one bowl side's interval feeding setting: a start time, a feed frequency and a duration,
 * plus an on/off switch. initView takes a clone of the IntervalBean passed in the arguments, or a
 * new bean that is switched on, as the working copy mData. The three pickers and the switch write
 * straight into that copy. Save checks the copy, fills in today's date when the start time is only
 * hours and minutes, and hands it to the shared Activity8615ViewModel with the side before
 * closing.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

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
import com.pritarel.smarthome.core.viewmodel.wp8615.Activity8615ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 喂食间隔设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8615SetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {

    private static final String ARG_8615_LEFT_RIGHT_TYPE = "ARG_8615_LEFT_RIGHT_TYPE";

    private static final String DEVICE_8621_INTERVAL_SETTING_ARG = "device_8621_interval_setting_arg";
    /**
     * Picker for the feed frequency, built in initPickView from mFeedFreqList.
     */
    private OptionsPickerView mOpvFeedFreq;
    /**
     * Three-wheel picker for the duration in days, hours and minutes.
     */
    private OptionsPickerView mOpvDuration;
    /**
     * Time picker for the start time.
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * Backing list for the frequency picker. Index i of the picker maps to mFeedFreqList.get(i).
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * Working copy edited by the pickers and the switch. It is never null after initView.
     */
    private Device8621SettingsBean.IntervalBean mData;
    /**
     * Holds the last time picked, or the time the fragment was created until something is picked.
     * The time picker reopens on it.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private Activity8615ViewModel mViewModel;
    private int mLeftRightType;

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, container, false);
    }

    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initPickView() {
        // The picker wheels show only hours and minutes. The stored openTime is still a full
        // "yyyy-MM-dd HH:mm:00" string built from the picked date, while the label shows just
        // "HH:mm".
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String selectTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(selectTime);
            mData.setOpenTime(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00"));
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true).build();

        mFeedFreqList.clear();
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, 31));
        int opPosition = 0;
        // Preselects the saved frequency by its index in the list. A non-numeric frequency makes
        // Integer.parseInt throw.
        if (mData.getFrequency() != null) {
            opPosition = mFeedFreqList.indexOf(Integer.parseInt(mData.getFrequency()));
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String frequency = String.valueOf(mFeedFreqList.get(options1));
                binding.tv8621WifiSettingsIntervalFre.setText(frequency);
                mData.setFrequency(frequency);
            }
        }).setSelectOptions(opPosition).isAlphaGradient(true).build();
        mOpvFeedFreq.setPicker(mFeedFreqList);

        long day = 0, hour = 0, minute = 0;
        String settingDurationStr = mData.getDuration();
        // Splits the saved seconds into whole days, leftover hours and leftover minutes to
        // preselect the wheels. For example 90061 s gives 1 day (toHours 25 − 24 = 1 hour,
        // toMinutes 1501 − 1500 = 1 minute), and the final second is dropped.
        if (!TextUtils.isEmpty(settingDurationStr)) {
            long duration = Long.parseLong(settingDurationStr);
            day = TimeUnit.SECONDS.toDays(duration);
            hour = TimeUnit.SECONDS.toHours(duration) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(duration));
            minute = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(duration));
        }
        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The wheel indexes are turned into seconds directly. For example 1, 2, 30 gives
                // 86400 + 7200 + 1800 = 95400. All zeros store "0", which shows "please select"
                // and is later refused by saveInterval.
                long duration = options1 * 24 * 60 * 60L + options2 * 60 * 60L + options3 * 60L;
                mData.setDuration(String.valueOf(duration));
                if (duration == 0) {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                } else {
                    binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(duration, getContext()));
                }
            }
        }).setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute))
                .isAlphaGradient(true).setSelectOptions((int) day, (int) hour, (int) minute).build();
        mOpvDuration.setNPicker(SmartHomeUtils.rangeList(0, 30),
                SmartHomeUtils.rangeList(0, 23),
                SmartHomeUtils.rangeList(0, 59));
    }

    private void initViewModel() {
        // Uses the activity-scoped view model, so the update goes to the same instance the other
        // wp8615 screens use.
        mViewModel = new ViewModelProvider(activity).get(Activity8615ViewModel.class);
    }

    @Override
    public void initView() {
        // Arguments are read here because initData is empty. Without arguments the side stays 0.
        if (getArguments() != null) {
            Device8621SettingsBean.IntervalBean arg = getArguments().getParcelable(DEVICE_8621_INTERVAL_SETTING_ARG);
            mLeftRightType = getArguments().getInt(ARG_8615_LEFT_RIGHT_TYPE, 0);
            if (arg != null) {
                // Clones the bean so the caller's bean is not edited before save.
                mData = arg.clone();
            }
        }

        // Runs before the null default below, so a missing bean shows the switch on and every
        // field as "please select".
        setViewStatus(mData);
        if (mData == null) {
            mData = new Device8621SettingsBean.IntervalBean();
            mData.setIsOpen("1");   // 默认是打开状态
        }
        // Must come after mData is set, because the pickers read their initial values from it.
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

    /**
     * Checks run in this order, and each failure shows a toast and keeps the screen open: start
     * time, then frequency, then a non-empty, non-zero duration. The duration must also exceed 20
     * s times the frequency. For example, frequency 6 gives a limit of 120 s, so a duration of 120
     * is refused and the tip shows 2 minutes. TimeUnit.toMinutes truncates, so with frequency 1
     * the tip shows 0.
     */
    private void saveInterval(Object unused) throws Exception {
        if (mData.getOpenTime() == null) {
            ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_open_time));
            return;
        }
        if (mData.getFrequency() == null) {
            ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_frequency));
            return;
        }
        if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
            ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_duration));
            return;
        } else {
            // 时长必须大于 20s * 喂食频率
            long duration = Long.parseLong(mData.getDuration());
            long maxDuration = 20L * Long.parseLong(mData.getFrequency());
            if (duration <= maxDuration) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_duration_tip, String.valueOf(TimeUnit.SECONDS.toMinutes(maxDuration))));
                return;
            }
        }
        // 只有时分（HH:mm）时，补上当天的日期
        if (mData.getOpenTime().length() == 5) {
            String dateTimeStr = DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
            String date = String.format("%s %s:00", dateTimeStr, mData.getOpenTime());
            mData.setOpenTime(date);
        }
        // Hands the finished copy to the view model, then closes this screen.
        mViewModel.updateBleyInterval(mLeftRightType, mData);
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // These handlers go through rxClickById, and the switch uses a plain listener.
        rxClickById(R.id.iv_8621_interval_back)
                .subscribe(o -> {
                    backSelf();
                });
        rxClickById(R.id.tv_8621_interval_save)
                .subscribe(o -> saveInterval(o));
        // Writes only the flag into mData. Nothing is sent until save.
        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mData.setIsOpen(isChecked ? "1" : "0");
        });

        rxClickById(R.id.rl_8621_wifi_settings_interval_time)
                .subscribe(o -> {
                    // Reopens on the last picked time rather than one parsed from the saved
                    // openTime.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre)
                .subscribe(o -> {
                    mOpvFeedFreq.show();
                });
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration)
                .subscribe(o -> {
                    mOpvDuration.show();
                });


    }

    /**
     * Shows the incoming bean before any defaults are applied. Start time and frequency are shown
     * as stored, even when null. The duration is formatted from seconds by formatDurationDhm when
     * present.
     */
    private void setViewStatus(Device8621SettingsBean.IntervalBean data) {
        if (data == null) {
            // Null data shows the switch on, matching the default isOpen "1" that initView sets on
            // the new bean.
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        } else {
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(data.getIsOpen()), false);
            binding.tv8621WifiSettingsIntervalTime.setText(data.getOpenTime());
            binding.tv8621WifiSettingsIntervalFre.setText(data.getFrequency());
            if (!TextUtils.isEmpty(data.getDuration())) {
                binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(data.getDuration()), getContext()));
            } else {
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        }
    }

    /**
     * data may be null, which opens the screen for a new interval setting. The side is stored with
     * it and both are read back in initView.
     */
    public static Device8615SetIntervalFragment newFragment(int leftRightType, Device8621SettingsBean.IntervalBean data) {
        Device8615SetIntervalFragment fragment = new Device8615SetIntervalFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_8621_INTERVAL_SETTING_ARG, data);
        args.putInt(ARG_8615_LEFT_RIGHT_TYPE, leftRightType);
        fragment.setArguments(args);
        return fragment;
    }

}
