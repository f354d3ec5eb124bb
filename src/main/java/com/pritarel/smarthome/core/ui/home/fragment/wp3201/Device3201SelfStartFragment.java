/*
 * Lets the user edit a device's self-start rules: an on/off switch, a high and a low alarm
 * threshold and a fan speed for each of PM2.5 and CO2. On creation it observes the settings
 * LiveData of the activity-scoped view model and requests the settings. Each delivered bean fills
 * the switches, seek bars and labels, and is copied into mStartData. User edits from the switches
 * and seek bars write only into mStartData, and the save button hands that whole object to the
 * view model. The back icon and the back key both remove the fragment with a slide animation.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3201SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3201SelfStartBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.wp3201.Activity3201ViewModel;

import java.text.MessageFormat;

@SuppressLint("NonConstantResourceId")
public class Device3201SelfStartFragment extends BaseFragment<FragmentDevice3201SelfStartBinding> implements SwitchButton.OnCheckedChangeListener {

    private Activity3201ViewModel mViewModel;

    /**
     * Working copy that the save button sends. It starts as a freshly constructed bean, so a save
     * before the first settings delivery sends whatever that constructor leaves in place. Each
     * later delivery overwrites every field this page edits.
     */
    private Query3201SettingsBean.SelfStartingBean mStartData = new Query3201SettingsBean.SelfStartingBean();

    @Override
    public FragmentDevice3201SelfStartBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3201SelfStartBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.iv3201BackSelfStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });
        binding.btn3201SaveSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current working copy as a whole; fields the user never touched keep
                // the values setViewsData copied in.
                mViewModel.updateSelfStartingEquipment(mStartData);
            }
        });
        binding.swb3201PmSs.setOnCheckedChangeListener(this);
        binding.swb3201Co2Ss.setOnCheckedChangeListener(this);

        // One listener serves all four threshold bars, and handleSeekBarEvent tells them apart by
        // view id. Only user drags are handled, so the setProgress calls in handleSeekBarEvent and
        // setViewsData do not re-enter it.
        SeekBar.OnSeekBarChangeListener changeListener = new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    handleSeekBarEvent(seekBar);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.skb3201PmHighSs.setOnSeekBarChangeListener(changeListener);
        binding.skb3201PmLowSs.setOnSeekBarChangeListener(changeListener);
        binding.skb3201Co2HighSs.setOnSeekBarChangeListener(changeListener);
        binding.skb3201Co2LowSs.setOnSeekBarChangeListener(changeListener);

        //PM2.5风机转速
        binding.skb3201PmFanSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Fan speed is stored as raw progress, with no offset and no label to refresh.
                    mStartData.setPm25Fan(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //CO2风机转速
        binding.skb3201Co2FanSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mStartData.setCo2Fan(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Keeps each low threshold at or below its high one by snapping the dragged bar back to its
     * partner's position. For example, with the PM2.5 low bar at 30, dragging the high bar to 20
     * resets it to 30 and stores 30. The stored value and the label then use the corrected number.
     */
    private void handleSeekBarEvent(SeekBar seekBar) {
        int value = seekBar.getProgress();
        int id = seekBar.getId();
        if (id == R.id.skb_3201_pm_high_ss) {
            int pmLevel = binding.skb3201PmLowSs.getProgress();
            if (value < pmLevel) {
                seekBar.setProgress(pmLevel);
                value = pmLevel;
            }
            mStartData.setHighPm25AlarmValue(value);
            binding.tv3201PmValueHighSs.setText(MessageFormat.format("{0}{1}", value, getString(R.string.unit_ugm3)));
        } else if (id == R.id.skb_3201_pm_low_ss) {
            int pmLevel = binding.skb3201PmHighSs.getProgress();
            if (value > pmLevel) {
                seekBar.setProgress(pmLevel);
                value = pmLevel;
            }
            mStartData.setUnderPm25AlarmValue(value);
            binding.tv3201PmValueLowSs.setText(MessageFormat.format("{0}{1}", value, getString(R.string.unit_ugm3)));
        } else if (id == R.id.skb_3201_co2_high_ss) {
            int co2Level = binding.skb3201Co2LowSs.getProgress();
            if (value < co2Level) {
                seekBar.setProgress(co2Level);
                value = co2Level;
            }
            // CO2 seek bars start at 400 ppm
            mStartData.setHighCo2AlarmValue(value + 400);
            // The label shows the same offset value, e.g. progress 100 displays 500 with the ppm
            // unit.
            binding.tv3201Co2ValueHighSs.setText(MessageFormat.format("{0}{1}", value + 400, getString(R.string.unit_ppm)));
        } else if (id == R.id.skb_3201_co2_low_ss) {
            int co2Level = binding.skb3201Co2HighSs.getProgress();
            if (value > co2Level) {
                seekBar.setProgress(co2Level);
                value = co2Level;
            }
            // The clamp compares raw progress of both bars, and the 400 offset is added only
            // afterwards, so the two CO2 bars stay comparable in progress units.
            mStartData.setUnderCo2AlarmValue(value + 400);
            binding.tv3201Co2ValueLowSs.setText(MessageFormat.format("{0}{1}", value + 400, getString(R.string.unit_ppm)));
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton sw, boolean isChecked) {
        // Switch states are stored as 1 for on and 0 for off, the same encoding setViewsData reads
        // back with == 1.
        int id = sw.getId();
        if (id == R.id.swb_3201_pm_ss) {
            mStartData.setPm25IsOpen(isChecked ? 1 : 0);
        } else if (id == R.id.swb_3201_co2_ss) {
            mStartData.setCo2IsOpen(isChecked ? 1 : 0);
        }
    }

    @Override
    public boolean monitorBackKey() {
        // Returns true; onBack below then removes this fragment just as the back icon does.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void backSelf() {
        // Removes only this fragment from the parent manager, leaving the view it was added over
        // in place; unsaved edits in mStartData are dropped with it.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one view model and one settings LiveData
        // with the timing list fragment and any other fragment of that activity using the same
        // class.
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
        mViewModel.getSettingsPageLiveData().observe(this, new Observer<Query3201SettingsBean>() {
            @Override
            public void onChanged(Query3201SettingsBean bean) {
                setViewsData(bean);
            }
        });
        // The observer is registered before the query so that the result of this request reaches
        // setViewsData.
        mViewModel.querySettingsPageData();
    }

    public static Device3201SelfStartFragment newFragment() {
        return new Device3201SelfStartFragment();
    }

    /**
     * A missing bean or missing self-start section falls back to both switches off, PM2.5 values 0
     * and CO2 values 400. Values are then clamped to the bar minimums: negative PM2.5 or fan
     * numbers become 0 and CO2 below 400 becomes 400. For example, a CO2 high of 350 becomes 400
     * and sets progress 0.
     */
    private void setViewsData(Query3201SettingsBean bean) {
        int pmHigh;
        int pmLow;
        int co2High;
        int co2Low;
        int pm25IsOpen;
        int co2IsOpen;
        int pm25Fan;
        int co2Fan;
        if (bean != null && bean.getSelfStarting() != null) {
            Query3201SettingsBean.SelfStartingBean startingBean = bean.getSelfStarting();
            pm25IsOpen = startingBean.getPm25IsOpen();
            co2IsOpen = startingBean.getCo2IsOpen();
            pmHigh = startingBean.getHighPm25AlarmValue();
            pmLow = startingBean.getUnderPm25AlarmValue();
            co2High = startingBean.getHighCo2AlarmValue();
            co2Low = startingBean.getUnderCo2AlarmValue();
            pm25Fan = startingBean.getPm25Fan();
            co2Fan = startingBean.getCo2Fan();
        } else {
            pm25IsOpen = co2IsOpen = pmHigh = pmLow = pm25Fan = co2Fan = 0;
            co2High = co2Low = 400;
        }
        pmHigh = pmHigh < 0 ? 0 : pmHigh;
        pmLow = pmLow < 0 ? 0 : pmLow;
        co2High = co2High < 400 ? 400 : co2High;
        co2Low = co2Low < 400 ? 400 : co2Low;
        pm25Fan = pm25Fan < 0 ? 0 : pm25Fan;
        co2Fan = co2Fan < 0 ? 0 : co2Fan;
        binding.swb3201PmSs.setChecked(pm25IsOpen == 1, false);
        binding.swb3201Co2Ss.setChecked(co2IsOpen == 1, false);
        binding.skb3201PmHighSs.setProgress(pmHigh);
        binding.skb3201PmLowSs.setProgress(pmLow);
        // CO2 bars hold ppm minus 400, so 1000 ppm becomes progress 600.
        binding.skb3201Co2HighSs.setProgress(co2High - 400);
        binding.skb3201Co2LowSs.setProgress(co2Low - 400);
        binding.skb3201PmFanSpeed.setProgress(pm25Fan);
        binding.skb3201Co2FanSpeed.setProgress(co2Fan);
        // Programmatic setProgress reports fromUser as false, so handleSeekBarEvent does not run
        // and the labels must be written here.
        binding.tv3201PmValueHighSs.setText(MessageFormat.format("{0}{1}", pmHigh, getString(R.string.unit_ugm3)));
        binding.tv3201PmValueLowSs.setText(MessageFormat.format("{0}{1}", pmLow, getString(R.string.unit_ugm3)));
        binding.tv3201Co2ValueHighSs.setText(MessageFormat.format("{0}{1}", co2High, getString(R.string.unit_ppm)));
        binding.tv3201Co2ValueLowSs.setText(MessageFormat.format("{0}{1}", co2Low, getString(R.string.unit_ppm)));
        //初始化修改自启动数据
        mStartData.setPm25IsOpen(pm25IsOpen);
        mStartData.setCo2IsOpen(co2IsOpen);
        // The working copy receives the clamped values, so a save without edits sends them rather
        // than the negative or below-400 numbers that were received.
        mStartData.setHighPm25AlarmValue(pmHigh);
        mStartData.setUnderPm25AlarmValue(pmLow);
        mStartData.setHighCo2AlarmValue(co2High);
        mStartData.setUnderCo2AlarmValue(co2Low);
        mStartData.setPm25Fan(pm25Fan);
        mStartData.setCo2Fan(co2Fan);
    }

}
