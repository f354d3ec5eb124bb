/*
 * Edits one interval setting (start time, frequency, duration and an on/off switch) and hands it
 * to the activity's shared view model. initView keeps the result of clone() on the argument bean
 * as mData, or builds a new bean that is switched on, and fills the views. It then builds the
 * three pickers, which read mData for their starting selections, so mData must exist first. Picker
 * callbacks and the switch write straight into mData. The save click checks the values, finishes
 * the start time, sends mData and removes the fragment; the back paths remove it without sending.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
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
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class Device8621hSetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {
    /**
     * Bundle key shared by newFragment, which stores the bean, and initView, which reads it back.
     */
    private final static String DEVICE_8621_INTERVAL_SETTING_ARG = "device_8621_interval_setting_arg";

    /**
     * Last time picked in the time picker, used to preset the picker when it is opened again; it
     * starts at the current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    private Activity8621cViewModel mViewModel;
    private TimePickerView mTpvDailyAdd;
    private OptionsPickerView mOpvFeedFreq, mOpvDuration;

    /**
     * Option index to frequency value: the picker's first option index is looked up here to get
     * the number that is stored.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * Working copy of the setting. The switch, the three pickers and the save check all read or
     * write it.
     */
    private Device8621SettingsBean.IntervalBean mData;

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater,
                                                                  ViewGroup parent) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Removes only this fragment, with slide animations. Called by the back icon, by onBack and
     * after a save.
     */
    private void backSelf() {
        final FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).remove(this).commit();
    }

    /**
     * Needs mData to be non-null, so it runs only from initView after the default bean is created.
     */
    private void initPickView() {
        /*---------------时间选择器-------------*/
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            // The label shows just hours and minutes, for example "07:30". The stored value below
            // is "yyyy-MM-dd HH:mm:00".
            String fad = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(fad);
            // 用户选择时间
            String command = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00");
            mData.setOpenTime(command);
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        /*---------------喂食频次选择器-------------*/
        // 喂食频次选择器
        mFeedFreqList.clear();
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, 31));
        int mFeedFreqIndex = 0;
        // 在列表中寻找匹配的数据并选中
        if (mData.getFrequency() != null){
            // Preselects the option holding the stored frequency, so a stored "5" selects the
            // index of 5 in the list.
            mFeedFreqIndex = mFeedFreqList.indexOf(Integer.parseInt(mData.getFrequency()));
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 选中的数字
                int selectValue = mFeedFreqList.get(options1);
                // Frequency is kept as a decimal string in the bean, the same form the save check
                // parses.
                String freqStr = String.valueOf(selectValue);
                binding.tv8621WifiSettingsIntervalFre.setText(freqStr);
                mData.setFrequency(freqStr);
            }
        }).setSelectOptions(mFeedFreqIndex).isAlphaGradient(true).build();
        mOpvFeedFreq.setPicker(mFeedFreqList);
        /*---------------间隔时长选择器-------------*/
        // 间隔时长选择器
        // 天，时，分
        long day = 0, hour = 0, min = 0;
        if (!TextUtils.isEmpty(mData.getDuration())) {
            // Splits the stored seconds into days, hours left over and minutes left over. For
            // example, 90061 s gives 1 day, 25 - 24 = 1 hour and 1501 - 1500 = 1 minute.
            long sot = Long.parseLong(mData.getDuration());
            day = TimeUnit.SECONDS.toDays(sot);
            hour = TimeUnit.SECONDS.toHours(sot) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(sot));
            min = TimeUnit.SECONDS.toMinutes(sot) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(sot));
        }

        // Option indices are used directly as day, hour and minute counts. For example, options 1,
        // 2 and 30 give 86400 + 7200 + 1800 = 95400 seconds.
        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 选中的 天  小时  分钟
                long dayToSecond = (long) options1 * 24 * 60 * 60;
                long hourToSecond = (long) options2 * 60 * 60;
                long sot = dayToSecond + hourToSecond + (long) options3 * 60;
                mData.setDuration(String.valueOf(sot));
                // A zero total shows the placeholder text again, and the save check rejects a
                // duration of "0".
                if (sot == 0){
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                } else {
                    binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(sot, getContext()));
                }
            }
        }).setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute)).isAlphaGradient(true).setSelectOptions((int) day, (int) hour, (int) min).build();
        // Three separate columns for days, hours and minutes. Their starting positions come from
        // the split above.
        mOpvDuration.setNPicker(SmartHomeUtils.rangeList(0, 30),
                SmartHomeUtils.rangeList(0, 23),
                SmartHomeUtils.rangeList(0, 59));
    }

    private void initViewModel() {
        // Scoped to the host activity, so the update goes to the view model the activity also
        // uses.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            Device8621SettingsBean.IntervalBean parcelable = getArguments().getParcelable(DEVICE_8621_INTERVAL_SETTING_ARG);
            if (parcelable != null) {
                mData = parcelable.clone();
            }
        }
        // Runs before the default bean is created, so with no argument the views show placeholders
        // and the switch is on.
        setViewStatus(mData);
        if (mData == null){
            mData = new Device8621SettingsBean.IntervalBean();
            // "1" means on, which matches the checked switch shown for a new setting.
            mData.setIsOpen("1");
        }
        // Pickers are built only now, because they read mData.
        initPickView();
        initViewModel();
    }

    private void setViewStatus(Device8621SettingsBean.IntervalBean bean) {
        if (bean == null) {
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        } else {
            // Only "1" turns the switch on; any other value or null turns it off.
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(bean.getIsOpen()), false);
            binding.tv8621WifiSettingsIntervalTime.setText(bean.getOpenTime());
            binding.tv8621WifiSettingsIntervalFre.setText(bean.getFrequency());
            if (!TextUtils.isEmpty(bean.getDuration())){
                binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(bean.getDuration()), getContext()));
            } else {
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        }
    }

    /**
     * A null bean opens the screen for a new setting.
     */
    public static Device8621hSetIntervalFragment newFragment(Device8621SettingsBean.IntervalBean bean) {
        Device8621hSetIntervalFragment fragment = new Device8621hSetIntervalFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_8621_INTERVAL_SETTING_ARG, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Closes without sending; edits in mData are dropped.
        backSelf();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_8621_interval_back).subscribe((v) -> backSelf());

        // Checks run in this order: start time, then frequency, then a duration that is neither
        // empty nor "0". Each failure shows its own toast.
        rxClickById(R.id.tv_8621_interval_save).subscribe((v) -> {
            if (mData.getOpenTime() == null) {
                ToastUtils.showLongToast(getContext(),
                        getString(R.string.interval_settings_select_open_time));
            } else if (mData.getFrequency() == null) {
                ToastUtils.showLongToast(getContext(),
                        getString(R.string.interval_settings_select_frequency));
            } else if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
                ToastUtils.showLongToast(getContext(),
                        getString(R.string.interval_settings_select_duration));
            } else {
                // 检查间隔时长是否满足条件, 间隔时长(秒) 必须大于 频次 * 20 秒
                long duration = Long.parseLong(mData.getDuration());
                // The limit is frequency × 20 seconds. For example, a frequency of 6 gives 120 s,
                // so the duration must be more than 120 s and the tip says 2 minutes. toMinutes
                // truncates, so 4 gives 80 s but the tip says 1 minute.
                long frequency = Long.parseLong(mData.getFrequency()) * 20;
                long min = TimeUnit.SECONDS.toMinutes(frequency);
                if (duration <= frequency) {
                    // 间隔时间必须大于 .. 分钟
                    ToastUtils.showLongToast(getContext(),
                            getString(R.string.interval_settings_duration_tip,
                                    String.valueOf(min)));
                    return;
                }
                // 发送指令
                if (mData.getOpenTime().length() == 5) {
                    Date now = Calendar.getInstance().getTime();
                    String date = DateUtils.formatDate(now, "yyyy-MM-dd");
                    String command = String.format("%s %s:00", date, mData.getOpenTime());
                    mData.setOpenTime(command);
                }
                // Sends the checked bean, then closes the screen.
                mViewModel.updateBleyInterval(mData);
                backSelf();
            }
        });
        // The switch stores "1" or "0", the same form setViewStatus reads.
        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((button, isChecked) -> mData.setIsOpen(isChecked ? "1" : "0"));

        // 间隔时间
        rxClickById(R.id.rl_8621_wifi_settings_interval_time).subscribe((v) -> {
            // Reopens at the last chosen time, or at the current time if none has been picked.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        // 间隔频率
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre).subscribe((v) -> {
            mOpvFeedFreq.show();
        });

        // 间隔时长
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration).subscribe((v) -> {
            mOpvDuration.show();
        });
    }
}
