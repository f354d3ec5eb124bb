/*
 * Edits the push-alarm settings of one device: an on/off flag and a threshold for high and low
 * PM2.5, temperature, CO2 and humidity. The activity-scoped view model supplies the current
 * settings through LiveData, and initViewsByQueryData copies them into the switches, seek bars,
 * value labels and mPushData. The switch and seek-bar listeners then change only mPushData and the
 * labels. The save button hands mPushData to the view model, so mPushData is the single working
 * copy that every edit and the save share. Back navigation removes the fragment without saving.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3201SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3201PushSettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.wp3201.Activity3201ViewModel;

import java.text.MessageFormat;

/**
 * The lint suppression covers the switch statements on R.id constants in onCheckedChanged and
 * dealSeekBarEvent.
 */
@SuppressLint("NonConstantResourceId")
public class Device3201PushSettingsFragment extends BaseFragment<FragmentDevice3201PushSettingsBinding> implements SwitchButton.OnCheckedChangeListener {

    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same instance other
     * fragments of that activity get.
     */
    private Activity3201ViewModel mViewModel;
    /**
     * Starts as an empty bean and is fully overwritten by each query result; the user's edits go
     * into it and the save button sends it unchanged.
     */
    private Query3201SettingsBean.PushBean mPushData = new Query3201SettingsBean.PushBean();

    /**
     * Takes no arguments: all data comes from the shared view model once the fragment is set up.
     */
    public static Device3201PushSettingsFragment newFragment() {
        return new Device3201PushSettingsFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the view model is wired here; the views are filled later, when the query result
        // reaches the observer.
        initViewModel();
    }

    @Override
    public void onBack() {
        // Back is handled the same way as the back icon, by removing this fragment, and pending
        // edits in mPushData are not sent.
        backSelf();
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean monitorBackKey() {
        // Returning true opts this fragment into back-key handling, which ends in onBack.
        return true;
    }

    @Override
    public FragmentDevice3201PushSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3201PushSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void setListener() {
        // Closes without saving, exactly like the back key.
        binding.iv3201BackPushSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });
        binding.tv3201SavePushSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole bean, including fields the user never touched, which still hold
                // the queried or default values; the fragment stays open afterwards.
                mViewModel.updateSelfPushEquipment(mPushData);
            }
        });
        // All eight switches share this fragment as listener and are told apart by view id in
        // onCheckedChanged.
        binding.swb3201PmHighPush.setOnCheckedChangeListener(this);
        binding.swb3201PmLowPush.setOnCheckedChangeListener(this);
        binding.swb3201TempHighPush.setOnCheckedChangeListener(this);
        binding.swb3201TempLowPush.setOnCheckedChangeListener(this);
        binding.swb3201Co2HighPush.setOnCheckedChangeListener(this);
        binding.swb3201Co2LowPush.setOnCheckedChangeListener(this);
        binding.swb3201HumidityHighPush.setOnCheckedChangeListener(this);
        binding.swb3201HumidityLowPush.setOnCheckedChangeListener(this);
        // One listener serves all eight bars; dealSeekBarEvent tells them apart by id.
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set in code, both by initViewsByQueryData and by the clamping inside
                // dealSeekBarEvent, reports fromUser as false, so it neither recurses nor
                // overwrites mPushData; only drags by the user are processed.
                if (fromUser) {
                    dealSeekBarEvent(seekBar);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.skb3201PmHighPush.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.skb3201PmLowPush.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.skb3201TempHighPush.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.skb3201TempLowPush.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.skb3201Co2HighPush.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.skb3201Co2LowPush.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.skb3201HumidityHighPush.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.skb3201HumidityLowPush.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    // 0 means push enabled, 1 means push disabled
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // A switch whose id is not listed here leaves mPushData untouched.
        switch (view.getId()) {
            case R.id.swb_3201_pm_high_push:
                mPushData.setIsHighPm25Alarm(isChecked ? 0 : 1);
                break;
            case R.id.swb_3201_pm_low_push:
                mPushData.setIsLowPm25Alarm(isChecked ? 0 : 1);
                break;
            case R.id.swb_3201_temp_high_push:
                mPushData.setIsHighTemAlarm(isChecked ? 0 : 1);
                break;
            case R.id.swb_3201_temp_low_push:
                mPushData.setIsLowTemAlarm(isChecked ? 0 : 1);
                break;
            case R.id.swb_3201_co2_high_push:
                mPushData.setIsHighCo2Alarm(isChecked ? 0 : 1);
                break;
            case R.id.swb_3201_co2_low_push:
                mPushData.setIsLowCo2Alarm(isChecked ? 0 : 1);
                break;
            case R.id.swb_3201_humidity_high_push:
                mPushData.setIsHighHumAlarm(isChecked ? 0 : 1);
                break;
            case R.id.swb_3201_humidity_low_push:
                mPushData.setIsLowHumAlarm(isChecked ? 0 : 1);
                break;
        }
    }

    private void backSelf() {
        // Removes this fragment from the parent manager with slide animations; nothing is saved
        // here.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).remove(this).commit();
    }

    /**
     * Turns a dragged bar's progress into a threshold. It keeps each high bar at or above its low
     * partner, adds the quantity's offset, and writes the result to mPushData and to the matching
     * label.
     */
    private void dealSeekBarEvent(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        switch (seekBar.getId()) {
            case R.id.skb_3201_pm_high_push:
                // A high bar may not drop below its low bar. Both bars in a pair use the same
                // offset, so comparing raw progress is the same as comparing real values. Example:
                // low at 30, dragging high to 20 snaps it back to 30 and stores 30.
                int low = binding.skb3201PmLowPush.getProgress();
                if (progress < low) {
                    progress = low;
                    seekBar.setProgress(low);
                }
                mPushData.setHighPm25AlarmValue(progress);
                binding.tv3201PmValueHighPush.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_ugm3)));
                break;
            case R.id.skb_3201_pm_low_push:
                // Mirror rule: a low bar may not rise above its high bar and is pushed back to it.
                int hight = binding.skb3201PmHighPush.getProgress();
                if (progress > hight) {
                    progress = hight;
                    seekBar.setProgress(hight);
                }
                mPushData.setLowPm25AlarmValue(progress);
                binding.tv3201PmValueLowPush.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_ugm3)));
                break;
            case R.id.skb_3201_temp_high_push:
                low = binding.skb3201TempLowPush.getProgress();
                if (progress < low) {
                    progress = low;
                    seekBar.setProgress(low);
                }
                mPushData.setHighTemAlarmValue(progress);
                binding.tv3201TempValueHighPush.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_temperature)));
                break;
            case R.id.skb_3201_temp_low_push:
                hight = binding.skb3201TempHighPush.getProgress();
                if (progress > hight) {
                    progress = hight;
                    seekBar.setProgress(hight);
                }
                mPushData.setLowTemAlarmValue(progress);
                binding.tv3201TempValueLowPush.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_temperature)));
                break;
            case R.id.skb_3201_co2_high_push:
                low = binding.skb3201Co2LowPush.getProgress();
                if (progress < low) {
                    progress = low;
                    seekBar.setProgress(low);
                }
                // CO2 bars start at 400, so stored value = progress + 400; for example, progress
                // 350 becomes 750. The offset is added after clamping, so the comparison above
                // stays in progress units.
                progress += 400;
                mPushData.setHighCo2AlarmValue(progress);
                // MessageFormat groups digits by locale, so a value such as 1200 may be shown as
                // 1,200 in front of the unit.
                binding.tv3201Co2ValueHighPush.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_ppm)));
                break;
            case R.id.skb_3201_co2_low_push:
                hight = binding.skb3201Co2HighPush.getProgress();
                if (progress > hight) {
                    progress = hight;
                    seekBar.setProgress(hight);
                }
                progress += 400;
                mPushData.setLowCo2AlarmValue(progress);
                binding.tv3201Co2ValueLowPush.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_ppm)));
                break;
            case R.id.skb_3201_humidity_high_push:
                low = binding.skb3201HumidityLowPush.getProgress();
                if (progress < low) {
                    progress = low;
                    seekBar.setProgress(low);
                }
                // Humidity bars start at 10, so stored value = progress + 10; for example,
                // progress 45 becomes 55.
                progress += 10;
                mPushData.setHighHumAlarmValue(progress);
                binding.tv3201HumidityValueHighPush.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_humidity)));
                break;
            case R.id.skb_3201_humidity_low_push:
                hight = binding.skb3201HumidityHighPush.getProgress();
                if (progress > hight) {
                    progress = hight;
                    seekBar.setProgress(hight);
                }
                progress += 10;
                mPushData.setLowHumAlarmValue(progress);
                binding.tv3201HumidityValueLowPush.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_humidity)));
                break;
        }
    }

    //初始化ViewModel
    private void initViewModel() {
        // Scoped to the activity, so settings loaded or changed elsewhere in that activity are
        // visible here.
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
        // The observer is tied to this fragment's lifecycle, and every new emission rebuilds the
        // whole screen and mPushData from the data, discarding unsaved edits.
        mViewModel.getSettingsPageLiveData().observe(this, new Observer<Query3201SettingsBean>() {
            @Override
            public void onChanged(Query3201SettingsBean data) {
                initViewsByQueryData(data);
            }
        });
        // The query is started only after the observer is registered, so its result is delivered
        // to initViewsByQueryData.
        mViewModel.querySettingsPageData();
    }

    //根据查询过来的数据初始化显示
    private void initViewsByQueryData(Query3201SettingsBean data) {
        // Each value is assigned on every branch below, either from the bean or from a default,
        // before any view is touched.
        int highPmValue;
        int lowPmValue;
        int highTempValue;
        int lowTempValue;
        int highCo2Value;
        int lowCo2Value;
        int highHumidityValue;
        int lowHumidityValue;
        int highPmPush;
        int lowPmPush;
        int highTempPush;
        int lowTempPush;
        int highCo2Push;
        int lowCo2Push;
        int highHumidityPush;
        int lowHumidityPush;
        // A null result or a null push bean falls back to the same defaults.
        if (data != null) {
            Query3201SettingsBean.PushBean bean = data.getPushBean();
            if (bean != null) {
                highPmValue = bean.getHighPm25AlarmValue();
                lowPmValue = bean.getLowPm25AlarmValue();
                highTempValue = bean.getHighTemAlarmValue();
                lowTempValue = bean.getLowTemAlarmValue();
                highCo2Value = bean.getHighCo2AlarmValue();
                lowCo2Value = bean.getLowCo2AlarmValue();
                highHumidityValue = bean.getHighHumAlarmValue();
                lowHumidityValue = bean.getLowHumAlarmValue();
                highPmPush = bean.getIsHighPm25Alarm();
                lowPmPush = bean.getIsLowPm25Alarm();
                highTempPush = bean.getIsHighTemAlarm();
                lowTempPush = bean.getIsLowTemAlarm();
                highCo2Push = bean.getIsHighCo2Alarm();
                lowCo2Push = bean.getIsLowCo2Alarm();
                highHumidityPush = bean.getIsHighHumAlarm();
                lowHumidityPush = bean.getIsLowHumAlarm();
            } else {
                // Defaults: every alert off (flag 1) and every threshold at the lowest value its
                // bar can show.
                highPmValue = 0;
                lowPmValue = 0;
                highTempValue = 0;
                lowTempValue = 0;
                highCo2Value = 400;
                lowCo2Value = 400;
                highHumidityValue = 10;
                lowHumidityValue = 10;
                highPmPush = 1;
                lowPmPush = 1;
                highTempPush = 1;
                lowTempPush = 1;
                highCo2Push = 1;
                lowCo2Push = 1;
                highHumidityPush = 1;
                lowHumidityPush = 1;
            }
        } else {
            // Same defaults as the null-bean branch above.
            highPmValue = 0;
            lowPmValue = 0;
            highTempValue = 0;
            lowTempValue = 0;
            highCo2Value = 400;
            lowCo2Value = 400;
            highHumidityValue = 10;
            lowHumidityValue = 10;
            highPmPush = 1;
            lowPmPush = 1;
            highTempPush = 1;
            lowTempPush = 1;
            highCo2Push = 1;
            lowCo2Push = 1;
            highHumidityPush = 1;
            lowHumidityPush = 1;
        }
        // Raises each value to its bar's minimum, so the offsets subtracted below never produce
        // negative progress; for example, a CO2 value of 350 becomes 400 and progress 0.
        if (highPmValue < 0) {
            highPmValue = 0;
        }
        if (lowPmValue < 0) {
            lowPmValue = 0;
        }
        if (highTempValue < 0) {
            highTempValue = 0;
        }
        if (lowTempValue < 0) {
            lowTempValue = 0;
        }
        if (highCo2Value < 400) {
            highCo2Value = 400;
        }
        if (lowCo2Value < 400) {
            lowCo2Value = 400;
        }
        if (highHumidityValue < 10) {
            highHumidityValue = 10;
        }
        if (lowHumidityValue < 10) {
            lowHumidityValue = 10;
        }
        // Flag 0 turns a switch on and any other value turns it off.
        binding.swb3201PmHighPush.setChecked(highPmPush == 0, false);
        binding.swb3201PmLowPush.setChecked(lowPmPush == 0, false);
        binding.swb3201TempHighPush.setChecked(highTempPush == 0, false);
        binding.swb3201TempLowPush.setChecked(lowTempPush == 0, false);
        binding.swb3201Co2HighPush.setChecked(highCo2Push == 0, false);
        binding.swb3201Co2LowPush.setChecked(lowCo2Push == 0, false);
        binding.swb3201HumidityHighPush.setChecked(highHumidityPush == 0, false);
        binding.swb3201HumidityLowPush.setChecked(lowHumidityPush == 0, false);
        // This is the inverse of dealSeekBarEvent: subtract the offset. For example, humidity 55
        // gives progress 45 and CO2 800 gives progress 400.
        binding.skb3201PmHighPush.setProgress(highPmValue);
        binding.skb3201PmLowPush.setProgress(lowPmValue);
        binding.skb3201TempHighPush.setProgress(highTempValue);
        binding.skb3201TempLowPush.setProgress(lowTempValue);
        binding.skb3201Co2HighPush.setProgress(highCo2Value - 400);
        binding.skb3201Co2LowPush.setProgress(lowCo2Value - 400);
        binding.skb3201HumidityHighPush.setProgress(highHumidityValue - 10);
        binding.skb3201HumidityLowPush.setProgress(lowHumidityValue - 10);
        // The labels show the real values after the lower-bound adjustment, not the bar progress.
        binding.tv3201PmValueHighPush.setText(MessageFormat.format("{0}{1}", highPmValue, getString(R.string.unit_ugm3)));
        binding.tv3201PmValueLowPush.setText(MessageFormat.format("{0}{1}", lowPmValue, getString(R.string.unit_ugm3)));
        binding.tv3201TempValueHighPush.setText(MessageFormat.format("{0}{1}", highTempValue, getString(R.string.unit_temperature)));
        binding.tv3201TempValueLowPush.setText(MessageFormat.format("{0}{1}", lowTempValue, getString(R.string.unit_temperature)));
        binding.tv3201Co2ValueHighPush.setText(MessageFormat.format("{0}{1}", highCo2Value, getString(R.string.unit_ppm)));
        binding.tv3201Co2ValueLowPush.setText(MessageFormat.format("{0}{1}", lowCo2Value, getString(R.string.unit_ppm)));
        binding.tv3201HumidityValueHighPush.setText(MessageFormat.format("{0}{1}", highHumidityValue, getString(R.string.unit_humidity)));
        binding.tv3201HumidityValueLowPush.setText(MessageFormat.format("{0}{1}", lowHumidityValue, getString(R.string.unit_humidity)));
        //赋值用于设置查询
        mPushData.setIsHighPm25Alarm(highPmPush);
        mPushData.setIsLowPm25Alarm(lowPmPush);
        mPushData.setIsHighTemAlarm(highTempPush);
        mPushData.setIsLowTemAlarm(lowTempPush);
        mPushData.setIsHighCo2Alarm(highCo2Push);
        mPushData.setIsLowCo2Alarm(lowCo2Push);
        mPushData.setIsHighHumAlarm(highHumidityPush);
        mPushData.setIsLowHumAlarm(lowHumidityPush);
        // Thresholds are stored as real values, with offsets included, the same form
        // dealSeekBarEvent writes.
        mPushData.setHighPm25AlarmValue(highPmValue);
        mPushData.setLowPm25AlarmValue(lowPmValue);
        mPushData.setHighTemAlarmValue(highTempValue);
        mPushData.setLowTemAlarmValue(lowTempValue);
        mPushData.setHighCo2AlarmValue(highCo2Value);
        mPushData.setLowCo2AlarmValue(lowCo2Value);
        mPushData.setHighHumAlarmValue(highHumidityValue);
        mPushData.setLowHumAlarmValue(lowHumidityValue);
    }
}
