/*
 * Lets the user create or edit an interval-feeding plan: an open time, a feeding frequency and a
 * duration in seconds. initView copies the bean passed in the arguments into mData, or makes a new
 * one that is switched on. It then fills the labels and builds the time picker and the two option
 * pickers. Each picker listener writes its choice straight into mData and its label. The save
 * click checks mData, hands it with the left/right type to the activity-scoped
 * Activity8686ViewModel, and removes the fragment. initView must run before setListener, because
 * the listeners read mData and the pickers that initView creates.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.feed;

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
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 喂食器-间隔喂食设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8686SetIntervalFragment extends BaseFragment<FragmentDevice8622SetIntervalBinding> {

    /**
     * 新增或者编辑设置数据
     */
    private static final String DEVICE_8686_INTERVAL_SETTING_ARG = "DEVICE_8686_INTERVAL_SETTING_ARG";

    /**
     * Key for the left/right type int that newFragment stores; it is read with a default of 0 and
     * passed unchanged to updateBlblFeedInterval.
     */
    private static final String ARG_8686_LEFT_RIGHT_TYPE = "ARG_8686_LEFT_RIGHT_TYPE";

    /**
     * 喂食频率、补动时间
     */
    private OptionsPickerView mOpvFeedFreq, mOpvDuration;

    /**
     * 每日添加计划的选择时间
     */
    private TimePickerView mTpvDailyAdd;

    /**
     * 记录选择的时分时间
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    /**
     * 喂食频率
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * 间隔喂食设置数据
     */
    private Device8621SettingsBean.IntervalBean mData;

    /**
     * Left/right type from the arguments, 0 when absent; it only travels to the view model on
     * save.
     */
    private int mLeftRightType;

    /**
     * 与UI通信
     */
    private Activity8686ViewModel mViewModel;

    @Override
    public FragmentDevice8622SetIntervalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetIntervalBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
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
        /**
         * 根据是否携带数据，判断是 新增 还是 编辑
         */
        if (getArguments() != null) {
            // No parcelable means add mode; in edit mode every change is made on the clone, not on
            // the bean placed in the arguments.
            Device8621SettingsBean.IntervalBean arg = getArguments().getParcelable(DEVICE_8686_INTERVAL_SETTING_ARG);
            mLeftRightType = getArguments().getInt(ARG_8686_LEFT_RIGHT_TYPE, 0);
            if (arg != null) {
                mData = arg.clone();
            }
        }
        // 更新界面status
        setViewStatus(mData);
        // setViewStatus has already run with null here, so the placeholders and the switched-on
        // state it shows match the isOpen "1" default set below.
        if (mData == null) {
            mData = new Device8621SettingsBean.IntervalBean();
            mData.setIsOpen("1");
        }
        // 初始化pickView
        initPickView();
        // 初始化UI通信
        initViewModel();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        /* 返回上一界面 */
        rxClickById(R.id.iv_8621_interval_back).subscribe((t) -> backSelf());

        /* 保存设置 */
        rxClickById(R.id.tv_8621_interval_save).subscribe((o) -> {
            /**
             * 判断时间不可以为空
             */
            if (mData.getOpenTime() == null) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_open_time));
                return;
            }
            /**
             * 判断频率不可以为空
             */
            if (mData.getFrequency() == null) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_frequency));
                return;
            }

            /**
             * 判断补动时间不可以为空且不能为0
             */
            if (TextUtils.isEmpty(mData.getDuration()) || "0".equals(mData.getDuration())) {
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_duration));
                return;
            }

            /**
             * 判断补动时间,必须大于(喂食频率 * 20) 单位秒
             */
            long calDuration = Long.parseLong(mData.getDuration());
            // The duration must exceed frequency × 20 seconds; for example, frequency 10 gives
            // 200, so a duration of 180 is rejected and 240 passes.
            long curDuration = Long.parseLong(mData.getFrequency()) * 20L;
            if (calDuration <= curDuration) {
                // toMinutes truncates, so 200 seconds appears as 3 in the tip.
                long minutes = TimeUnit.SECONDS.toMinutes(curDuration);
                ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_duration_tip, String.valueOf(minutes)));
                return;
            }

            // A five-character time is a bare HH:mm; this happens when an edited bean's time was
            // not picked again. It gets today's date and ":00", e.g. "08:30" becomes "yyyy-MM-dd
            // 08:30:00" in the same form the time picker writes.
            if (mData.getOpenTime().length() == 5) {
                Date date = Calendar.getInstance().getTime();
                String year = DateUtils.formatDate(date, "yyyy-MM-dd");
                String openTime = String.format("%s %s:00", year, mData.getOpenTime()); // 拼接yyyy-MM-dd HH:mm:00
                mData.setOpenTime(openTime);
            }

            /**
             * 保存喂食
             */
            mViewModel.updateBlblFeedInterval(mLeftRightType, mData);
            // The view model receives the bean before the fragment is removed, so the update
            // happens even as the screen closes.
            backSelf();
        });

        binding.sb8621WifiSettingsInterval.setOnCheckedChangeListener((compoundButton, b) -> {
            // The switch only sets the flag; it takes effect only if the user saves.
            mData.setIsOpen(b ? "1" : "0");
        });

        rxClickById(R.id.rl_8621_wifi_settings_interval_time).subscribe((o) -> {
            // mSelectDate starts as the current time and only changes after a pick, so the picker
            // does not open at an edited bean's stored time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(R.id.rl_8621_wifi_settings_interval_fre).subscribe((o) -> {
            mOpvFeedFreq.show();
        });

        rxClickById(R.id.rl_8621_wifi_settings_interval_duration).subscribe((o) -> {
            mOpvDuration.show();
        });
    }

    /**
     * 返回上一界面
     */
    private void backSelf() {
        // backSelf removes this fragment from the parent manager with the slide animations, both
        // for the back key and for a save.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(Device8686SetIntervalFragment.this)
                .commit();
    }

    /**
     * 初始化pickerView 的数据
     */
    private void initPickView() {
        // The picker shows hours and minutes only; its date part comes from the picked Date, so
        // the saved string always carries a full date.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String hm = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621WifiSettingsIntervalTime.setText(hm);
            // 拼接yyyy-MM-dd HH:mm:00
            String openTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").concat(":00");
            // The label shows HH:mm, but mData stores "yyyy-MM-dd HH:mm:00".
            mData.setOpenTime(openTime);
        }).setType(new boolean[]{false, false, false, true, true, false}) // 只显示时、分
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        /** 喂食频率数据源 */
        mFeedFreqList.clear();
        // The frequency list is cleared first, so calling this again does not append the values
        // twice.
        mFeedFreqList.addAll(SmartHomeUtils.rangeList(1, 31));

        /** 默认选中值 */
        int curPosition = 0;
        if (mData.getFrequency() != null) {
            // The stored frequency string is parsed and looked up by value, so the preset
            // selection is its position in the list, not the number itself.
            curPosition = mFeedFreqList.indexOf(Integer.parseInt(mData.getFrequency()));
        }

        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener(){
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is a list index; the value stored in it becomes the frequency string.
                String frequency = String.valueOf(mFeedFreqList.get(options1));
                binding.tv8621WifiSettingsIntervalFre.setText(frequency);
                mData.setFrequency(frequency);
            }
        }).setSelectOptions(curPosition).isAlphaGradient(true).build();

        mOpvFeedFreq.setPicker(mFeedFreqList);
        // Splits the stored seconds into day, hour and minute parts to preset the duration wheels;
        // for example, 93780 s gives DD 1, HH 26−24 = 2, and mm 1563−1560 = 3. A new bean leaves
        // all three at 0.
        long DD = 0;
        long HH = 0;
        long mm = 0;
        if (!TextUtils.isEmpty(mData.getDuration())) {
            /* 总秒数 */
            long duration = Long.parseLong(mData.getDuration());
            /* 天数、剩余小时 */
            DD = TimeUnit.SECONDS.toDays(duration);
            HH = TimeUnit.SECONDS.toHours(duration) - TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(duration));
            /* 剩余分钟 */
            mm = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(duration));
        }

        mOpvDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener(){
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three selected indexes are read as days, hours and minutes; for example, 1,
                // 2, 3 gives 86400 + 7200 + 180 = 93780 seconds.
                long second = options1 * 86400L + option2 * 3600L + options3 * 60L;
                mData.setDuration(String.valueOf(second));
                // A zero choice is still stored as "0" but shows the placeholder, and the save
                // check rejects it.
                if (second == 0) {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                } else {
                    binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(second, getContext()));
                }
            }
        })
                .setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute))
                .isAlphaGradient(true)
                .setSelectOptions((int) DD, (int) HH, (int) mm)
                .build();
        // Day, hour and minute wheels; the listener turns their positions back into seconds, so
        // the preset and the result use the same index-as-value rule.
        mOpvDuration.setNPicker(SmartHomeUtils.rangeList(0, 30), SmartHomeUtils.rangeList(0, 23), SmartHomeUtils.rangeList(0, 59));
    }

    private void initViewModel() {
        // The view model is taken from the activity scope, so it is the same instance that the
        // activity and sibling fragments use.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ViewModel.class);
    }

    /**
     * 根据数据更新界面状态
     */
    private void setViewStatus(Device8621SettingsBean.IntervalBean bean) {
        // A null bean means add mode: the switch is on without firing its listener, and all three
        // fields show the placeholder.
        if (bean == null) {
            binding.sb8621WifiSettingsInterval.setChecked(true, false);
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        } else {
            // The open time is shown exactly as stored; frequency and duration labels are filled
            // only from their stored strings.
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

    /**
     * 创建实例
     *
     * @param leftRight 左右类型
     * @param bean     喂食的数据
     */
    public static Device8686SetIntervalFragment newFragment(int leftRight, Device8621SettingsBean.IntervalBean bean) {
        // The bean may be null to open the screen for a new plan; the left/right value is stored
        // as given.
        Device8686SetIntervalFragment fragment = new Device8686SetIntervalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8686_INTERVAL_SETTING_ARG, bean);
        bundle.putInt(ARG_8686_LEFT_RIGHT_TYPE, leftRight);
        fragment.setArguments(bundle);
        return fragment;
    }
}
