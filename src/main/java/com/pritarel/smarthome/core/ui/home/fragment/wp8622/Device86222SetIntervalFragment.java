/*
 * Edits one timed-feeding setting held in a settings bean taken from the fragment arguments. The
 * screen shows the bean's values and gives three picker dialogs, for start time, frequency and
 * duration, and each picker writes its choice straight into the shared mSettingsData. Save checks
 * the bean, fills in a date if the time is time-only, passes the bean to the activity-scoped view
 * model and then removes the fragment. The switch listener and every picker callback act on the
 * same mSettingsData, so it must exist before any of them runs.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8622;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.ToastUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice86222SetIntervalBinding;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;

import logging.LogUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description: 设置里的定时喂食设置
 */
public class Device86222SetIntervalFragment extends BaseFragment<FragmentDevice86222SetIntervalBinding> {
  /**
   * 编辑数据
   */
  private static final String DEVICE_86222_INTERVAL_SETTING_ARG = "device_86222_interval_setting_arg";

  /**
   * Tag for the debug log written on save.
   */
  private static final String TAG = "Device86222SetIntervalFragment";

  /** 当前选中日期 */
  private final Calendar mSelectDate = Calendar.getInstance();

  /**
   * 频率列表
   */
  private final List<Integer> mFeedFreqList = new ArrayList<>();

  /**
   * Dialog for frequency; its options come from mFeedFreqList.
   */
  private OptionsPickerView mOpvFeedFreq;

  /**
   * Three-column dialog for days, hours and minutes, with no seconds column.
   */
  private OptionsPickerView mOpvDuration;

  private TimePickerView mTpvDailyAdd;

  private Activity86222ViewModel mViewModel;

  /**
   * 传进来的编辑数据
   */
  private Activity86222ViewModel.Device86222SettingsBean mSettingsData;

  @Override
  public FragmentDevice86222SetIntervalBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
    return FragmentDevice86222SetIntervalBinding.inflate(layoutInflater, container, false);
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
    if (null != getArguments()) {
      // Reads the bean stored under the key that newFragment uses.
      Activity86222ViewModel.Device86222SettingsBean device86222SettingsBean
        = getArguments().getParcelable(DEVICE_86222_INTERVAL_SETTING_ARG);
      if (null != device86222SettingsBean) {
        // The picker callbacks and the switch listener change the object returned by clone().
        mSettingsData = device86222SettingsBean.clone();
      }
    }

    // This runs before the default bean is created, so a missing argument takes the null branch
    // and shows placeholder text with the switch checked.
    setViewStatus(mSettingsData);

    if (null == mSettingsData) {
      mSettingsData = new Activity86222ViewModel.Device86222SettingsBean();
      // A new bean starts with interval 1, which matches the checked switch set for the null case.
      mSettingsData.setInterval(1);
    }

    // The pickers read mSettingsData for their starting positions, so they are built only after
    // the bean is known to be non-null.
    initPickView();

    initViewModel();
  }

  /**
   * Removes this fragment with slide animations. The back key, the back icon and a successful save
   * all call it.
   */
  private void backSelf() {
    getParentFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
      .remove(this)
      .commit();
  }

  private void initPickView() {
    mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
      // Seconds are read from mSelectDate as well, but the picker shows only hour and minute
      // columns.
      mSelectDate.setTime(date);

      String timeStr = DateUtils.formatDate(date, "HH:mm");

      binding.tv86222SettingsIntervalTime.setText(timeStr);

      mSettingsData.setHour(mSelectDate.get(Calendar.HOUR_OF_DAY));
      mSettingsData.setMinute(mSelectDate.get(Calendar.MINUTE));
      mSettingsData.setDelay(mSelectDate.get(Calendar.SECOND));

      // The stored time has a full date and ends in ":00", for example "yyyy/MM/dd 08:30:00", so
      // it is not the 5-character form that save expands.
      String format = DateUtils.formatDate(date, "yyyy/MM/dd HH:mm");
      // 总结格式存储
      mSettingsData.setTime(format.concat(":00"));
    })
      .setType(new boolean[]{false, false, false, true, true, false})
      .setLineSpacingMultiplier(2f)
      .isDialog(true)
      .build();

    // 喂食频率
    mFeedFreqList.clear();
    List<Integer> frequencies = SmartHomeUtils.rangeList(1, 31);
    mFeedFreqList.addAll(frequencies);
    // The starting position is the index of the saved sensitivity in the list, not the value
    // itself.
    int feedFreqPosition = mFeedFreqList.indexOf(mSettingsData.getSensitivity());
    mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
      // options1 is an index, so it is mapped back to the frequency value before display and
      // storage.
      int integer = mFeedFreqList.get(options1);
      binding.tv86222SettingsIntervalFre.setText(String.valueOf(integer));
      mSettingsData.setSensitivity(integer);
    })
      .setSelectOptions(feedFreqPosition)
      .isDialog(true)
      .build();
    mOpvFeedFreq.setPicker(mFeedFreqList);
    int day = 0, hour = 0, min = 0;

    // A duration of 0 leaves all three columns at their first entries.
    if (mSettingsData.getSensorValue() != 0) {
      long sensorValue = mSettingsData.getSensorValue();
      // 计算天数、小时和分钟
      long days = TimeUnit.SECONDS.toDays(sensorValue);
      // Whole hours are reduced by the hours already counted as days, for example 90061 s gives 25
      // h minus 24 = 1.
      long hours = TimeUnit.SECONDS.toHours(sensorValue) - TimeUnit.DAYS.toHours(days);
      // Minutes left after whole hours, for example 1501 minus 1500 = 1. So 90061 s opens at 1
      // day, 1 hour, 1 minute, and the extra second is dropped.
      long minutes = TimeUnit.SECONDS.toMinutes(sensorValue) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(sensorValue));
      day = (int) days;
      hour = (int) hours;
      min = (int) minutes;
    }

    // 喂食时长 剧透因为省了秒，所以没逢整的都扔掉了哈
    mOpvDuration = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
      // 这里的options1、options2、options3是你在日期时间选择器中选中的值
      int totalSeconds = options1 * 24 * 60 * 60 + options2 * 60 * 60 + options3 * 60;
      // Each list starts at 0, so an index equals its value, for example 1, 2 and 30 gives 86400 +
      // 7200 + 1800 = 95400 seconds.
      mSettingsData.setSensorValue(totalSeconds);
      if (totalSeconds == 0) {
        binding.tv86222SettingsIntervalDuration.setText(R.string.settings_please_select);
      } else {
        binding.tv86222SettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.valueOf(totalSeconds), getContext()));
      }
    })
      .setLabels(getString(R.string.day), getString(R.string.hour), getString(R.string.minute))
      .isDialog(true)
      .setSelectOptions(day, hour, min)
      .build();
    mOpvDuration.setNPicker(SmartHomeUtils.rangeList(0, 30), SmartHomeUtils.rangeList(0, 23), SmartHomeUtils.rangeList(0, 59));
  }

  private void initViewModel() {
    // Scoped to the host activity, so the setting is handed to the view model shared with the
    // activity.
    mViewModel = new ViewModelProvider(activity).get(Activity86222ViewModel.class);
  }

  /**
   * Puts the bean under the argument key that initView reads back.
   */
  public static Device86222SetIntervalFragment newFragment(Activity86222ViewModel.Device86222SettingsBean bean) {
    Device86222SetIntervalFragment device86222SetIntervalFragment = new Device86222SetIntervalFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(DEVICE_86222_INTERVAL_SETTING_ARG, bean);
    device86222SetIntervalFragment.setArguments(bundle);
    return device86222SetIntervalFragment;
  }

  /**
   * 设置显示状态
   * @param bean 数据
   */
  private void setViewStatus(Activity86222ViewModel.Device86222SettingsBean bean) {
    if (null == bean) {
      binding.sb86222SettingsInterval.setChecked(true, false);
      binding.tv86222SettingsIntervalTime.setText(R.string.settings_please_select);
      binding.tv86222SettingsIntervalFre.setText(R.string.settings_please_select);
      binding.tv86222SettingsIntervalDuration.setText(R.string.settings_please_select);
    } else {
      // The switch is checked only for interval 1, and any other value shows it as off.
      binding.sb86222SettingsInterval.setChecked(bean.getInterval() == 1, false);
      binding.tv86222SettingsIntervalTime.setText(bean.getTime());
      binding.tv86222SettingsIntervalFre.setText(String.valueOf(bean.getSensitivity()));

      // A duration of 0 counts as unset and shows the placeholder instead of "0".
      if (bean.getSensorValue() != 0) {
        binding.tv86222SettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.valueOf(bean.getSensorValue()), getContext()));
      } else {
        binding.tv86222SettingsIntervalDuration.setText(R.string.settings_please_select);
      }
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
    rxClickById(R.id.iv_86222_settings_interval_back)
      .subscribe(o -> {
        backSelf();
      });

    // 保存
    rxClickById(R.id.tv_86222_settings_interval_save)
      .subscribe(o -> {
        // The checks run in order: time, then frequency, then duration, and only the first one
        // that fails shows a toast.
        if (null == mSettingsData.getTime()) {
          ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_open_time));
          return;
        }

        if (mSettingsData.getSensitivity() == 0) {
          ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_frequency));
          return;
        }

        if (mSettingsData.getSensorValue() == 0) {
          ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_select_duration));
          return;
        }

        // 这里，先判断喂食时长和喂食时间
        // 比如频率5，喂食一次要20秒，所以喂食时长一定要大于100秒
        int sensorSeconds = mSettingsData.getSensorValue();
        // Each feed is counted as 20 seconds, so the duration must be strictly greater, for
        // example frequency 5 gives 100 s.
        int timeSeconds = mSettingsData.getSensitivity() * 20;
        if (sensorSeconds <= timeSeconds) {
          // The toast shows whole minutes truncated, so 100 s is shown as 1.
          long minutes = TimeUnit.SECONDS.toMinutes(timeSeconds);
          ToastUtils.showLongToast(getContext(), getString(R.string.interval_settings_duration_tip, String.valueOf(minutes)));
          return;
        }

        // A time of length 5 such as "08:30" becomes today's date in yyyy-MM-dd form followed by
        // "08:30:00".
        if (mSettingsData.getTime().length() == 5) {
          String currentDate = DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
          String combined = String.format("%s %s:00", currentDate, mSettingsData.getTime());
          mSettingsData.setTime(combined);
        }

        LogUtils.debug(TAG, "mSettingsData:" + GsonUtils.getInstance().getGson().toJson(mSettingsData));
        // Only a bean that has passed every check is sent, and the fragment then closes itself.
        mViewModel.setInterval(mSettingsData);
        backSelf();
      });

    // Keeps interval at 1 or 0 to match the switch state.
    binding.sb86222SettingsInterval
      .setOnCheckedChangeListener((v, isChecked) -> mSettingsData.setInterval(isChecked ? 1 : 0));

    // 定时喂食
    rxClickById(R.id.rl_86222_settings_interval_time)
      .subscribe(o -> {
        // Opens at mSelectDate, which is the current time until the first pick.
        mTpvDailyAdd.setDate(mSelectDate);
        mTpvDailyAdd.show();
      });

    // 喂食频率
    rxClickById(R.id.rl_86222_settings_interval_fre)
      .subscribe(o -> {
        mOpvFeedFreq.show();
      });

    // 喂食时长
    rxClickById(R.id.rl_86222_settings_interval_duration)
      .subscribe(o -> {
        mOpvDuration.show();
      });
  }
}
