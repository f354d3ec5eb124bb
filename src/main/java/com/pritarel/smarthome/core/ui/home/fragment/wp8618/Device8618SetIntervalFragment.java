/*
 * Edits a device's interval feeding settings (start time, frequency, duration, on/off) for one
 * side, working on the Device8618HomeDataBean that the activity-scoped view model emits as
 * home-page data. Each emission replaces the bean and redraws the labels, and the three pickers
 * are built once, on the first emission, seeded from that bean. Picker callbacks and the switch
 * write directly into the bean. Save checks the fields in a fixed order, hands the bean and the
 * side to updateBlybInterval, and closes the page.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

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
import com.pritarel.smarthome.core.bean.Device8618HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.ToastUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622SetIntervalBinding;
import com.pritarel.smarthome.core.viewmodel.wp8618.Activity8618ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class Device8618SetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {
    /**
     * Set by setViewStatus on every emission; all picker callbacks, the switch and the save checks
     * read or write this object.
     */
    private Device8618HomeDataBean device8618HomeDataBean;
    /**
     * Remembers the last picked start time so the time picker reopens there; before any pick it
     * holds the moment of creation.
     */
    private final Calendar mSelectDate = Calendar.getInstance();   //创建Calendar实例
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView mOpvFeedFreq;
    private OptionsPickerView mOpvDuration;
    private static final String ARG_8618_LEFT_RIGHT_TYPE = "ARG_8618_LEFT_RIGHT_TYPE";
    private int mLeftRightType;
    private Activity8618ViewModel mViewModel;

    /**
     * Frequency options, filled from SmartHomeUtils.rangeList(1, 31) in initPickView; the picker
     * index maps into this list.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * Called only once, so initial selections come from the first bean and later emissions do not
     * move the wheels.
     */
    private void initPickView() {
        // The type flags show only the hour and minute wheels, and the result is stored as "HH:mm"
        // text.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(time);
            device8618HomeDataBean.setStartTime(time);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2F)
                .isAlphaGradient(true)
                .build();

        mFeedFreqList.clear();
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, 31));
        // A frequency of 0 counts as unset and selects the first option; otherwise the stored
        // value's position in the list is selected.
        int selectFreIndex = device8618HomeDataBean.getFrequency() != 0 ? mFeedFreqList.indexOf(device8618HomeDataBean.getFrequency()) : 0;
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String freq = String.valueOf(mFeedFreqList.get(options1));
                binding.tv8621WifiSettingsIntervalFre.setText(freq);
                device8618HomeDataBean.setFrequency(Integer.parseInt(freq));

            }
        })
                .setSelectOptions(selectFreIndex)
                .isAlphaGradient(true)
                .build();
        mOpvFeedFreq.setPicker(mFeedFreqList);

        // Splits the stored seconds into days, leftover hours and leftover minutes to preselect
        // the wheels; 90000 s gives 1 day, 25 − 24 = 1 hour, and 1500 − 25·60 = 0 minutes.
        long day = 0, hour = 0, min = 0;
        if (!TextUtils.isEmpty(device8618HomeDataBean.getTime())) {
            long timeSeconds = Long.parseLong(device8618HomeDataBean.getTime());
            day = TimeUnit.SECONDS.toDays(timeSeconds);
            hour = TimeUnit.SECONDS.toHours(timeSeconds) - (TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(timeSeconds)));
            min = TimeUnit.SECONDS.toMinutes(timeSeconds) - (TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(timeSeconds)));
        }
        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The inverse of the split above, taking each option index as days, hours and
                // minutes: indexes 1, 1, 0 give 86400 + 3600 = 90000 s. Zero is still stored as
                // "0", but the label goes back to the prompt, and save rejects it.
                long timeSeconds = options1 * 24 * 60 * 60L + options2 * 60 * 60L + options3 * 60L;
                device8618HomeDataBean.setTime(String.valueOf(timeSeconds));
                if (timeSeconds == 0) {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                    return;
                }
                String durationText = SmartHomeUtils.formatDurationDhm(timeSeconds, getContext());
                binding.tv8621WifiSettingsIntervalDuration.setText(durationText);
            }
        })
                .setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute))
                .isAlphaGradient(true)
                .setSelectOptions((int) day, (int) hour, (int) min)
                .build();
        // Day, hour and minute wheels; the callback depends on each list's index matching its
        // value.
        mOpvDuration.setNPicker(SmartHomeUtils.rangeList(0, 30), SmartHomeUtils.rangeList(0, 23), SmartHomeUtils.rangeList(0, 59));

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, container, false);
    }

    /**
     * Left empty; the arguments are read in initView instead.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mLeftRightType = getArguments().getInt(ARG_8618_LEFT_RIGHT_TYPE, 0);
        }
        // Called after mLeftRightType is set; the side is only used when saving.
        initViewModel();
    }

    private void backSelf() {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8621_interval_back).subscribe(x -> {
            backSelf();
        });
        // Checks run in order: start time, nonzero frequency, duration not empty and not "0", then
        // duration greater than frequency × 20 s.
        rxClickById(R.id.tv_8621_interval_save).subscribe(x -> {
            // 保存
            if (TextUtils.isEmpty(device8618HomeDataBean.getStartTime())) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_open_time));
                return;
            }
            if (device8618HomeDataBean.getFrequency() == 0) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_frequency));
                return;
            }
            if (TextUtils.isEmpty(device8618HomeDataBean.getTime()) || "0".equals(device8618HomeDataBean.getTime())) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_duration));
                return;
            }

            long timeSeconds = Long.parseLong(device8618HomeDataBean.getTime());
            // 间隔须大于频次*20秒
            long duration = device8618HomeDataBean.getFrequency() * 20L;
            if (timeSeconds <= duration) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_duration_tip, String.valueOf(TimeUnit.SECONDS.toMinutes(duration))));
                return;
            }
            // The page closes right after handing off the bean, without waiting for any result
            // from the view model.
            mViewModel.updateBlybInterval(mLeftRightType, device8618HomeDataBean);
            // 关闭当前页面
            backSelf();
        });

        // Writes 1 or 0 into the bean at once; nothing is sent until save.
        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((view, isChecked) -> {
            device8618HomeDataBean.setIsOpen(isChecked ? 1 : 0);
        });

        // 开始时间
        rxClickById(R.id.rl_8621_wifi_settings_interval_time).subscribe(x -> {
            // Sets the wheels to the last picked time before showing the picker.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        // 喂粮频次
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre).subscribe(x -> {
            mOpvFeedFreq.show();
        });
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration).subscribe(x -> {
            mOpvDuration.show();
        });

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }


    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8618ViewModel.class);
        // Each home-page emission goes to setViewStatus, which also builds the pickers the first
        // time.
        mViewModel.getHomePageDataLiveData().observe(this, (data) -> {
            setViewStatus(data);
        });

    }

    public static Device8618SetIntervalFragment newFragment(int leftRightType) {
        Device8618SetIntervalFragment fragment = new Device8618SetIntervalFragment();
        Bundle arg = new Bundle();
        arg.putInt(ARG_8618_LEFT_RIGHT_TYPE, leftRightType);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * An empty start time means the bean is unconfigured: the switch is shown on, isOpen is set to
     * 1 on the bean, and all three labels show the prompt. Otherwise the labels are filled from
     * the bean's values.
     */
    private void setViewStatus(Device8618HomeDataBean data) {
        device8618HomeDataBean = data;
        if (mTpvDailyAdd == null) {
            initPickView();
        }
        if (TextUtils.isEmpty(data.getStartTime())) {
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            data.setIsOpen(1);
            binding.tv8621WifiSettingsIntervalTime.setText(getString(R.string.settings_please_select));
            binding.tv8621WifiSettingsIntervalFre.setText(getString(R.string.settings_please_select));
            binding.tv8621WifiSettingsIntervalDuration.setText(getString(R.string.settings_please_select));
            return;
        }
        binding.sb8621WifiSettingsInterval.setChecked(data.getIsOpen() == 1, false);
        binding.tv8621WifiSettingsIntervalTime.setText(data.getStartTime());
        binding.tv8621WifiSettingsIntervalFre.setText(String.valueOf(data.getFrequency()));
        // The duration label is filled only when the time string is present, formatted from
        // seconds by formatDurationDhm.
        if (!TextUtils.isEmpty(data.getTime())) {
            long timeSeconds = Long.parseLong(data.getTime());
            String durationText = SmartHomeUtils.formatDurationDhm(timeSeconds, getContext());
            binding.tv8621WifiSettingsIntervalDuration.setText(durationText);
        } else {
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        }

    }
}
