/*
 * A screen for editing one interval feeding schedule: an on/off switch, a start time, a number of
 * feeds and a total duration. newFragment packs the settings into arguments, and initView unpacks
 * them. initView then fills the views and builds the pickers, so it must run before any picker row
 * is tapped. The switch and the three pickers all write into the shared mData bean. The save
 * button checks mData, posts it as an AppointsShowAndSetEvent on the default EventBus, and then
 * removes the fragment.
 */
package com.pritarel.smarthome.core.commons.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointsShowAndSetEvent;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.ToastUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622SetIntervalBinding;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class BaseFeedSetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {

    /**
     * Argument keys written by newFragment and read back by initView, so the two must use the same
     * constants.
     */
    private static final String DEVICE_8686_INTERVAL_SETTING_ARG = "DEVICE_8686_INTERVAL_SETTING_ARG";
    private static final String DEVICE_8686_INTERVAL_SETTING_SHOW_WHITE_ARG = "DEVICE_8686_INTERVAL_SETTING_SHOW_WHITE_ARG";
    private static final String ARG_8686_LEFT_RIGHT_TYPE = "ARG_8686_LEFT_RIGHT_TYPE";
    private static final String ARG_SHOW_APPOINTS_MODE = "ARG_SHOW_APPOINTS_MODE";

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private AppointsShowAndSetEvent.AppointsMode showAppointMode;
    @Override
    public void initView() {
        if (getArguments() != null) {
            // A missing bean or mode is allowed: both fall back to defaults below.
            Device8621SettingsBean.IntervalBean rangeBean = getArguments().getParcelable(DEVICE_8686_INTERVAL_SETTING_ARG);
            mLeftRightType = getArguments().getInt(ARG_8686_LEFT_RIGHT_TYPE, 0);
            showAppointMode = getArguments().getParcelable(ARG_SHOW_APPOINTS_MODE);
            showWhiteTitle = getArguments().getBoolean(DEVICE_8686_INTERVAL_SETTING_SHOW_WHITE_ARG, false);
            if(showAppointMode == null){
                // 未传入模式时使用普通模式
                showAppointMode = AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_NORMAL;
            }
            if (rangeBean != null) {
                // Edits go to the object returned by clone(), not to the argument bean itself.
                mData = rangeBean.clone();
            }
        }
        // This runs before the default bean is created, so a null mData shows the placeholders and
        // a checked switch, which matches the default isOpen of "1".
        setViewStatus(mData);
        if (mData == null) {
            // 设置默认开
            mData = new Device8621SettingsBean.IntervalBean();
            mData.setIsOpen("1");
        }

        if (showWhiteTitle) {
            binding.abl8621WifiSettingsInterval.setBackgroundColor(Color.WHITE);
            binding.tb8621WifiSettingsInterval.setBackgroundColor(Color.WHITE);
            binding.tv8621IntervalTitle.setTextColor(Color.BLACK);
            binding.iv8621IntervalBack.setImageResource(R.mipmap.ic_back_black);
        }
        if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED) {
            binding.tv8621WifiSettingsIntervalNum.setText(getString(R.string.interval_settings_frequency_fen));
        }
        initPickView();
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
                .subscribe(o -> backSelf());
        rxClickById(R.id.tv_8621_interval_save)
                .subscribe(o -> {
                    // The checks run in this order: start time, then frequency, then duration. A
                    // duration of "0" counts as unset, because the duration picker stores "0" when
                    // every wheel is at zero.
                    if (mData.getOpenTime() == null) {
                        ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_open_time));
                    } else if (mData.getFrequency() == null) {
                        ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_frequency));
                    } else if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
                        ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_duration));
                    } else {
                        long durationSeconds = Long.parseLong(mData.getDuration());
                        // 时长需大于 喂食次数 * 20 秒
                        long oneFeedTimeFilled = Long.parseLong(mData.getFrequency()) * 20;
                        if (durationSeconds <= oneFeedTimeFilled) {
                            ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_duration_tip, String.valueOf(TimeUnit.SECONDS.toMinutes(oneFeedTimeFilled))));
                        } else {
                            // 给拼上年月日
                            if (mData.getOpenTime().length() == 5) {
                                String s = DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
                                s = String.format("%s %s:00", s, mData.getOpenTime());
                                mData.setOpenTime(s);
                            }
                            // The event always carries the 8683C feed mode and this command
                            // string, whatever showAppointMode holds.
                            EventBus.getDefault().post(new AppointsShowAndSetEvent(AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED, "COMMAND_INTERVAL_ADD_OR_UPDATE", mData));
                            backSelf();
                        }
                    }
                });

        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The switch stores the open state as the string "1" or "0", the same form
            // setViewStatus reads.
            mData.setIsOpen(isChecked ? "1" : "0");
        });
        rxClickById(R.id.rl_8621_wifi_settings_interval_time)
                .subscribe(o -> {
                    // The picker reopens on the last time chosen. Before any choice, that is the
                    // time the fragment was created.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        rxClickById(R.id.rl_8621_wifi_settings_interval_fre)
                .subscribe(o -> mOpvFeedFreq.show());
        rxClickById(R.id.rl_8621_wifi_settings_interval_duration)
                .subscribe(o -> mOpvDuration.show());
    }


    /**
     * Shared exit path for the back key, the back icon and a successful save. It removes only this
     * fragment from its parent manager.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    private TimePickerView mTpvDailyAdd;
    private final Calendar mSelectDate = Calendar.getInstance();
    private OptionsPickerView mOpvFeedFreq;
    private OptionsPickerView mOpvDuration;

    private List<Integer> mFeedFreqList = new ArrayList<>();
    /**
     * Upper bound for the frequency list. It drops to 3 in 8683C feed mode.
     */
    private int mMaxFeedTimes = 31;

    private void initPickView() {
        // 选择时间，保存为 yyyy-MM-dd HH:mm:ss
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The label shows only HH:mm, while mData keeps a full yyyy-MM-dd HH:mm:00 string. The
            // builder flags below show only the hour and minute wheels.
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(time);
            mData.setOpenTime(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00"));
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
        // 喂食次数
        mFeedFreqList.clear();
        if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED) {
            mMaxFeedTimes = 3;
        }
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, mMaxFeedTimes));
        int currSelection = 0;
        if (mData.getFrequency() != null) {
            // indexOf gives -1 when the stored count is not in the list.
            currSelection = mFeedFreqList.indexOf(Integer.parseInt(mData.getFrequency()));
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into mFeedFreqList. The chosen count is stored as a string,
                // which the save check later parses.
                int selectValue = mFeedFreqList.get(options1);
                String value = String.valueOf(selectValue);
                binding.tv8621WifiSettingsIntervalFre.setText(value);
                mData.setFrequency(value);
            }
        })
                .setSelectOptions(currSelection)
                .isAlphaGradient(true)
                .build();
        mOpvFeedFreq.setPicker(mFeedFreqList);

        // 喂食时长
        long fd = 0;
        long fh = 0;
        long fm = 0;
        // Splits the stored seconds into whole days, hours left within the day, and minutes left
        // within the hour, so the wheels can start there. For example, 93784 gives 1 day; 26 minus
        // 24 is 2 hours; 1563 minus 1560 is 3 minutes. The last 4 seconds are dropped.
        if (!TextUtils.isEmpty(mData.getDuration())) {
            long durationSeconds = Long.parseLong(mData.getDuration());
            fd = TimeUnit.SECONDS.toDays(durationSeconds);
            fh = TimeUnit.SECONDS.toHours(durationSeconds) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(durationSeconds));
            fm = TimeUnit.SECONDS.toMinutes(durationSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(durationSeconds));
        }
        List<Integer> consecutiveNum = SmartHomeUtils.rangeList(0, 30);
        List<Integer> consecutiveNumHours = SmartHomeUtils.rangeList(0, 23);
        List<Integer> consecutiveNumMin = SmartHomeUtils.rangeList(0, 59);
        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The selected indexes are used directly as day, hour and minute counts. For
                // example, indexes 1, 2 and 3 give 86400 + 7200 + 180 = 93780 seconds. All zeros
                // store "0" and restore the placeholder label.
                long duration = (options1 * TimeUnit.DAYS.toSeconds(1)) + (option2 * TimeUnit.HOURS.toSeconds(1)) + (options3 * TimeUnit.MINUTES.toSeconds(1));
                mData.setDuration(String.valueOf(duration));
                if (duration == 0) {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                } else {
                    binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(duration, getContext()));
                }
            }
        })
                .setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute))
                .isAlphaGradient(true)
                .setSelectOptions((int) fd, (int) fh, (int) fm)
                .build();
        mOpvDuration.setNPicker(consecutiveNum, consecutiveNumHours, consecutiveNumMin);
    }


    /**
     * The bean being edited. The switch and the pickers write into it, and the save button
     * validates and posts it.
     */
    private Device8621SettingsBean.IntervalBean mData;
    private int mLeftRightType;

    private boolean showWhiteTitle;

    /**
     * Both intervalBean and appointsMode may be null. initView then uses a new open bean and the
     * normal mode.
     */
    public static BaseFeedSetIntervalFragment newFragment(boolean showWhiteTitle, int leftRightType, Device8621SettingsBean.IntervalBean intervalBean, AppointsShowAndSetEvent.AppointsMode appointsMode) {
        BaseFeedSetIntervalFragment justWifiBinding = new BaseFeedSetIntervalFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_8686_INTERVAL_SETTING_ARG, intervalBean);
        args.putBoolean(DEVICE_8686_INTERVAL_SETTING_SHOW_WHITE_ARG, showWhiteTitle);
        args.putInt(ARG_8686_LEFT_RIGHT_TYPE, leftRightType);
        args.putParcelable(ARG_SHOW_APPOINTS_MODE, appointsMode);
        justWifiBinding.setArguments(args);
        return justWifiBinding;
    }

    /**
     * A null bean shows placeholders and a checked switch. Otherwise the stored strings are shown
     * as they are, and the duration in seconds is formatted as days, hours and minutes.
     */
    private void setViewStatus(Device8621SettingsBean.IntervalBean intervalBean) {
        if (intervalBean == null) {
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        } else {
            binding.sb8621WifiSettingsInterval.setChecked("1".equals(intervalBean.getIsOpen()), false);
            binding.tv8621WifiSettingsIntervalTime.setText(intervalBean.getOpenTime());
            binding.tv8621WifiSettingsIntervalFre.setText(intervalBean.getFrequency());
            if (!TextUtils.isEmpty(intervalBean.getDuration())) {
                binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(intervalBean.getDuration()), getContext()));
            } else {
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            }
        }
    }

}
