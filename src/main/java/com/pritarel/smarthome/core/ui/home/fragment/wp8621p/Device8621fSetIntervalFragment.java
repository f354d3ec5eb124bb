/*
 * Edits one interval setting for the device and saves it through the view model shared with the
 * host activity. initView reads an optional IntervalBean from the arguments and works on a clone
 * of it, or on a new bean that starts switched on. It fills the views and builds three pickers: a
 * time of day, a frequency and a day/hour/minute duration. Each picker callback writes both its
 * label and mData. The save handler in setListener checks mData and requires the duration to
 * exceed 20 seconds per frequency step. It then completes a bare "HH:mm" open time with today's
 * date, sends the bean to the view model and removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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
import com.pritarel.smarthome.core.viewmodel.wp8621p.Activity8621pViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class Device8621fSetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {
    /**
     * Bundle key that newFragment writes the bean under and initView reads it back from.
     */
    private final static String DEVICE_8621_INTERVAL_SETTING_ARG = "device_8621_interval_setting_arg";
    /**
     * Last time chosen in the time picker, starting at the current time, so reopening the picker
     * starts from the previous choice.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView mOpvFeedFreq, mOpvDuration;
    private Device8621SettingsBean.IntervalBean mData;
    private Activity8621pViewModel mViewModel;
    /**
     * Values offered by the frequency picker; the picker reports an index, which is mapped back to
     * a value through this list.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // The bean may be absent, since newFragment accepts null.
            Device8621SettingsBean.IntervalBean data = getArguments().getParcelable(DEVICE_8621_INTERVAL_SETTING_ARG);
            if (data != null) {
                // Edits go to the clone rather than to the bean the caller passed in; nothing is
                // sent until save.
                mData = data.clone();
            }
        }
        // Called before the default bean is created, so a missing argument shows "please select"
        // labels and a checked switch, which matches the default below.
        setViewStatus(mData);
        if (mData == null) {
            mData = new Device8621SettingsBean.IntervalBean();
            mData.setIsOpen("1");
        }
        // Must follow the defaulting above, because initPickView reads mData's frequency and
        // duration to preselect the pickers.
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
        rxClickById(R.id.iv_8621_interval_back).subscribe(unused -> backSelf());
        rxClickById(R.id.tv_8621_interval_save).subscribe(unused -> {
            // Checks run in order: open time, then frequency, then duration, and only the first
            // missing value is reported.
            if (mData.getOpenTime() == null) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_open_time));
            } else if (mData.getFrequency() == null) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_frequency));
            } else if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_duration));
            } else {
                long tmpDurationSeconds = Long.parseLong(mData.getDuration());
                // The duration must exceed 20 seconds per frequency step. For example, frequency 3
                // gives 60 s, so a 60 s duration is rejected and the tip shows toMinutes(60) = 1
                // minute, while 120 s passes.
                long intervalSeconds = 20 * Long.parseLong(mData.getFrequency());
                if (tmpDurationSeconds <= intervalSeconds) {
                    ToastUtils.showLongToast(getContext(),
                            getString(R.string.interval_settings_duration_tip, String.valueOf(TimeUnit.SECONDS.toMinutes(intervalSeconds)))
                    );
                } else {
                    // Only an open time loaded from the bean can be the 5-character "HH:mm" form;
                    // the time picker always stores "yyyy-MM-dd HH:mm:00". So "08:30" becomes
                    // today's date followed by " 08:30:00".
                    if (mData.getOpenTime().length() == 5) {
                        String tmpDateTime = DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
                        String finalTime = String.format("%s %s:00", tmpDateTime, mData.getOpenTime());
                        mData.setOpenTime(finalTime);
                    }
                    // Hands the edited bean to the view model, then closes this screen.
                    mViewModel.updateBleyInterval(mData);
                    backSelf();
                }
            }
        });
        // The switch state is stored as the string "1" or "0".
        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((buttonView, isChecked) -> mData.setIsOpen(isChecked ? "1" : "0"));
        rxClickById(R.id.rl_8621_wifi_settings_interval_time).subscribe(unused -> {
            // The picker opens at mSelectDate rather than at the bean's stored open time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre).subscribe(unused -> mOpvFeedFreq.show());
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration).subscribe(unused -> mOpvDuration.show());
    }

    private void backSelf() {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void initPickView() {
        // Stores "HH:mm" for display and the full date-time with seconds set to ":00" in mData.
        // The date part is the date the picker returns.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(time);
            time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00");
            mData.setOpenTime(time);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
        { // 选择频率
            mFeedFreqList.clear();
            mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, 31));
            // Preselects the stored frequency's position in the list, or the first entry when no
            // frequency is stored.
            int currentSelected = mData.getFrequency() != null ? mFeedFreqList.indexOf(Integer.parseInt(mData.getFrequency())) : 0;
            mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is an index into mFeedFreqList, not the frequency itself.
                    String tmpFrequency = String.valueOf(mFeedFreqList.get(options1));
                    binding.tv8621WifiSettingsIntervalFre.setText(tmpFrequency);
                    mData.setFrequency(tmpFrequency);
                }
            }).setSelectOptions(currentSelected).isAlphaGradient(true).build();
            mOpvFeedFreq.setPicker(mFeedFreqList);
        }
        { // 选择时长
            long defaultDay = 0, defaultHour = 0, defaultMinute = 0;
            if (!TextUtils.isEmpty(mData.getDuration())) {
                // Splits the stored seconds into whole days, then the hours and minutes left over.
                // For example, 90061 s gives 1 day, 25 − 24 = 1 hour and 1501 − 1500 = 1 minute.
                long durationSeconds = Long.parseLong(mData.getDuration());
                defaultDay = TimeUnit.SECONDS.toDays(durationSeconds);
                defaultHour = TimeUnit.SECONDS.toHours(durationSeconds) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(durationSeconds));
                defaultMinute = TimeUnit.SECONDS.toMinutes(durationSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(durationSeconds));
            }
            mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The wheels start at 0, so each index equals its value. For example, indices
                    // 1, 2, 30 give 86400 + 7200 + 1800 = 95400 seconds.
                    long finalDuration = options1 * 60 * 24 * 60L + options2 * 60L * 60 + options3 * 60L;
                    mData.setDuration(String.valueOf(finalDuration));
                    // A zero total shows the placeholder again, and save also rejects this value.
                    if (finalDuration == 0) {
                        binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                    } else {
                        binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(finalDuration, getContext()));
                    }
                }
            }).setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute))
                    .isAlphaGradient(true)
                    .setSelectOptions((int) defaultDay, (int) defaultHour, (int) defaultMinute)
                    .build();
            // Day, hour and minute wheels, in the order of the labels set above.
            mOpvDuration.setNPicker(SmartHomeUtils.rangeList(0, 30), SmartHomeUtils.rangeList(0, 23), SmartHomeUtils.rangeList(0, 59));
        }
    }

    private void initViewModel() {
        // Scoped to the host activity, so it is the same instance that other fragments of that
        // activity get.
        mViewModel = new ViewModelProvider(activity).get(Activity8621pViewModel.class);
    }

    /**
     * Packs the bean into the arguments; a null bean makes initView start from defaults.
     */
    public static Device8621fSetIntervalFragment newFragment(Device8621SettingsBean.IntervalBean data) {
        Device8621fSetIntervalFragment fragment = new Device8621fSetIntervalFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_8621_INTERVAL_SETTING_ARG, data);
        fragment.setArguments(args);
        return fragment;
    }

    private void setViewStatus(Device8621SettingsBean.IntervalBean bean) {
        if (bean == null) {
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        } else {
            // Shows the stored values as they are, with the duration converted from seconds to a
            // day/hour/minute text.
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(bean.getIsOpen()), false);
            binding.tv8621WifiSettingsIntervalTime.setText(bean.getOpenTime());
            binding.tv8621WifiSettingsIntervalFre.setText(bean.getFrequency());
            if (!TextUtils.isEmpty(bean.getDuration())) {
                binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(bean.getDuration()), getContext()));
            } else {
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        }
    }
}
