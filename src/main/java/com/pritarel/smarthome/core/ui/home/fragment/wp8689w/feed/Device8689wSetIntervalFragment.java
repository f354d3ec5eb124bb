/*
 * Edits one interval feeding entry (an on/off switch, an hour-and-minute open time, a frequency
 * and a duration) and hands the result to the shared activity view model. initView takes the bean
 * and a left/right type from the arguments that newFragment builds, fills the labels, and only
 * then builds the pickers. The picker callbacks write straight into mData and into the labels. The
 * save handler checks mData, rewrites a bare open time and calls updateBlbjFeedInterval before
 * removing the fragment, while the back arrow and onBack remove it without saving.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.feed;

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
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 定时投喂设置 - 设置时间和频率
 */
@SuppressLint("NonConstantResourceId")
public class Device8689wSetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {
    /**
     * Last time chosen in the open-time picker, starting at the moment the fragment was created;
     * it is loaded back into the picker each time the picker opens.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private static final String DEVICE_8686_INTERVAL_SETTING_ARG = "DEVICE_8686_INTERVAL_SETTING_ARG";
    private static final String ARG_8686_LEFT_RIGHT_TYPE = "ARG_8686_LEFT_RIGHT_TYPE";
    /**
     * Passed unchanged to updateBlbjFeedInterval together with the edited bean; it is 0 when the
     * argument is missing.
     */
    private int mLeftRightType;
    private Activity8689wViewModel mViewModel;
    private TimePickerView mTpvDailyAdd;
    /**
     * Working bean that the switch and every picker write into and that save reads from; it is
     * non-null once initView has finished.
     */
    private Device8621SettingsBean.IntervalBean mData;
    private OptionsPickerView mOpvFeedFreq;
    /**
     * Values shown by the frequency picker; the selected wheel index is mapped back through this
     * list.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();
    private OptionsPickerView mOpvDuration;

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8621_interval_back).subscribe(o -> backSelf());

        // The checks run in order, and the first missing field shows its own toast and stops the
        // save.
        rxClickById(R.id.tv_8621_interval_save).subscribe(o -> {
            if (mData.getOpenTime() == null) {
                ToastUtils.showShortToast(getContext(), getString(R.string.interval_settings_select_open_time));
                return;
            }

            if (mData.getFrequency() == null) {
                ToastUtils.showShortToast(getContext(), getString(R.string.interval_settings_select_frequency));
                return;
            }
            if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
                ToastUtils.showShortToast(getContext(), getString(R.string.interval_settings_select_duration));
                return;
            }
            // Duration is held in seconds and must be greater than 20 seconds per unit of
            // frequency. Example: frequency "3" gives 60, so a duration of "60" is rejected with a
            // tip showing 1 minute, while "120" passes.
            long startTimingTime = Long.parseLong(mData.getDuration());
            long spacingTime = 20 * Long.parseLong(mData.getFrequency());
            if (startTimingTime <= spacingTime) {
                ToastUtils.showShortToast(getContext(), getString(R.string.interval_settings_duration_tip, String.valueOf(TimeUnit.SECONDS.toMinutes(spacingTime))));
                return;
            }
            // Times picked on this screen already carry a date, so only a bare "HH:mm" loaded from
            // an existing entry is rewritten; "08:30" becomes today's date followed by "
            // 08:30:00".
            if (mData.getOpenTime().length() == 5) { //只考虑 "HH:mm" 的情况，其他的 hh:mm:ss 等，保持不变
                Date currentTime = Calendar.getInstance().getTime();
                String yyyyMMdd = DateUtils.formatDate(currentTime, "yyyy-MM-dd");

                String formatTime = String.format("%s %s:00", yyyyMMdd, mData.getOpenTime());
                mData.setOpenTime(formatTime);
            }

            mViewModel.updateBlbjFeedInterval(mLeftRightType, mData);
            backSelf();
        });

        //开关
        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((buttonView, isChecked) -> mData.setIsOpen(isChecked ? "1" : "0"));
        //时间
        rxClickById(R.id.rl_8621_wifi_settings_interval_time).subscribe(o -> {
            // Reopening starts the wheels on the last chosen time rather than on the current time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        //喂食频率
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre).subscribe(o -> {
            mOpvFeedFreq.show();
        });

        //持续时间
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration).subscribe(o -> {
            mOpvDuration.show();
        });
    }

    /**
     * Removes only this fragment from the parent manager, using the slide animations; nothing is
     * saved here.
     */
    private void backSelf() {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }


    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        Bundle nBundle = null;
        if (getArguments() != null) {
            nBundle = getArguments();
        }
        Device8621SettingsBean.IntervalBean dataIn = null;
        if (nBundle != null) {
            // Read under the same key that newFragment writes; mData is only ever set from
            // clone(), so a missing bean leaves mData null.
            dataIn = nBundle.getParcelable(DEVICE_8686_INTERVAL_SETTING_ARG);
            mLeftRightType = nBundle.getInt(ARG_8686_LEFT_RIGHT_TYPE, 0);
            if (dataIn != null) {
                mData = dataIn.clone();
            }
        }

        // Runs while mData may still be null, because null selects the new-entry display; the
        // default bean is created only after this call.
        setViewStatus(mData);
        if (mData == null) {
            //填充初始化数据
            mData = new Device8621SettingsBean.IntervalBean();
            mData.setIsOpen("1");
        }


        // Must follow the creation of the default bean, because initPickView reads mData's
        // frequency and duration.
        initPickView();
        initViewModel();
    }

    private void initPickView() {
        //开启时间 (时分)
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
                    mSelectDate.setTime(date);

                    // The label shows only hour and minute, while the stored open time is the
                    // picker's full date with ":00" appended, so save leaves it as it is.
                    String timeLabel8621 = DateUtils.formatDate(date, "HH:mm");
                    binding.tv8621WifiSettingsIntervalTime.setText(timeLabel8621);
                    String timeLable = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00");
                    mData.setOpenTime(timeLable);
                }
        ).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2).isAlphaGradient(true).build();



        //喂食频率
        mFeedFreqList.clear();
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, 31));
        int currentSelectFeedFreqIndex = 0;
        if (mData.getFrequency() != null) {
            int currentFreq = Integer.parseInt(mData.getFrequency());
            // Maps the stored frequency to its wheel position in mFeedFreqList.
            currentSelectFeedFreqIndex = mFeedFreqList.indexOf(currentFreq);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is a wheel index, so it is translated back through mFeedFreqList and
                // stored as a string.
                int interval = mFeedFreqList.get(options1);
                String s = String.valueOf(interval);
                binding.tv8621WifiSettingsIntervalFre.setText(s);
                mData.setFrequency(s);
            }
        }).setSelectOptions(currentSelectFeedFreqIndex).isAlphaGradient(true).build();
        mOpvFeedFreq.setPicker(mFeedFreqList);


        long day = 0;
        long hour = 0;
        long minutes = 0;

        if (!TextUtils.isEmpty(mData.getDuration())) {
            // Splits the stored seconds into whole days, the hours left over and the minutes left
            // over to preselect the three wheels; leftover seconds are dropped. For example, 90061
            // gives 1 day, 25 - 24 = 1 hour and 1501 - 1500 = 1 minute.
            long duration = Long.parseLong(mData.getDuration());
            day = TimeUnit.SECONDS.toDays(duration);
            hour = TimeUnit.SECONDS.toHours(duration) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(duration));
            minutes = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(duration));
        }
        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The wheel indexes are used directly as day, hour and minute counts; for example,
                // 1, 2 and 30 give 86400 + 7200 + 1800 = 95400 seconds.
                long seconds = (options1 * 1L * 24 * 60 * 60) + (options2 * 1L * 60 * 60) + options3 * 1L * 60;
                mData.setDuration(String.valueOf(seconds));
                // A zero choice is still stored as "0", which save rejects, and the label goes
                // back to the prompt text.
                if (seconds == 0) {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                } else {
                    binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(seconds, getContext()));
                }
            }
        }).setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute)).isAlphaGradient(true)
                .setSelectOptions((int) day, (int) hour, (int) minutes).build();
        List<Integer> days = SmartHomeUtils.rangeList(0, 30);
        List<Integer> hours = SmartHomeUtils.rangeList(0, 23);
        List<Integer> minutesList = SmartHomeUtils.rangeList(0, 59);
        mOpvDuration.setNPicker(days, hours, minutesList);
    }

    private void initViewModel() {
        // Scoped to the host activity, so this screen shares one view model instance with the
        // other fragments of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wViewModel.class);
    }


    /**
     * The bean is parcelled under the key that initView reads; passing null opens the screen for a
     * new entry.
     */
    public static Device8689wSetIntervalFragment newFragment(int defaultLeftRightType, Device8621SettingsBean.IntervalBean data) {
        Device8689wSetIntervalFragment fragment = new Device8689wSetIntervalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8686_INTERVAL_SETTING_ARG, data);
        bundle.putInt(ARG_8686_LEFT_RIGHT_TYPE, defaultLeftRightType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置定时投喂的 ui
     */
    private void setViewStatus(Device8621SettingsBean.IntervalBean data) {
        // Null means a new entry, so the switch is on and all three fields show the prompt text.
        if (data == null) {
            //新增一组定时，不是修改之前的
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        } else {
            //是修改以前的定时
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(data.getIsOpen()), false);
            // An existing open time is shown exactly as stored, so it may include a date and
            // seconds.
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
}
