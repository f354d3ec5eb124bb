/*
 * A settings screen for automatic start: PM2.5 and CO2 each get an on/off switch, a high and a low
 * threshold bar and a fan speed bar. initData obtains a view model scoped to the hosting activity,
 * observes its settings LiveData and then asks it to query; each result fills the controls and
 * copies the same values into mStartData. Afterwards, user changes to switches and bars write
 * straight into mStartData, the threshold handler keeps each high bar at or above its low bar, and
 * the save button sends mStartData through updateSelfStartingEquipment. CO2 bars hold the
 * threshold minus 400, so bar progress 0 means 400 ppm. Back removes the fragment with slide
 * animations.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3201SettingsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.viewmodel.wp3201.Activity3201ViewModel;

import java.text.MessageFormat;

/**
 * @ClassName Device3201SelfStartFragment
 * @Description 自启动开机设置fragment
 **/
@SuppressLint("NonConstantResourceId")
public class Device3201SelfStartFragment extends BaseFragment implements SwitchButton.OnCheckedChangeListener {

    /**
     * These fields are filled by id in the matching binding class and must not be used before
     * binding or after unbind.
     */
    @BindView(R.id.iv_3201_back_self_start)
    ImageView mIv3201BackSelfStart;
    @BindView(R.id.swb_3201_pm_ss)
    SwitchButton mSwb3201PmSs;
    @BindView(R.id.skb_3201_pm_high_ss)
    SeekBar mSkb3201PMHighSs;
    @BindView(R.id.tv_3201_pm_value_high_ss)
    TextView mTv3201PMValueHighSs;
    @BindView(R.id.skb_3201_pm_low_ss)
    SeekBar mSkb3201PMLowSs;
    @BindView(R.id.tv_3201_pm_value_low_ss)
    TextView mTv3201PMValueLowSs;
    @BindView(R.id.skb_3201_pm_fan_speed)
    SeekBar mSkb3201PMFanSpeed;
    @BindView(R.id.swb_3201_co2_ss)
    SwitchButton mSwb3201Co2Ss;
    @BindView(R.id.skb_3201_co2_high_ss)
    SeekBar mSkb3201Co2HighSs;
    @BindView(R.id.tv_3201_co2_value_high_ss)
    TextView mTv3201Co2ValueHighSs;
    @BindView(R.id.skb_3201_co2_low_ss)
    SeekBar mSkb3201Co2LowSs;
    @BindView(R.id.tv_3201_co2_value_low_ss)
    TextView mTv3201Co2ValueLowSs;
    @BindView(R.id.skb_3201_co2_fan_speed)
    SeekBar mSkb3201Co2FanSpeed;
    @BindView(R.id.btn_3201_save_ss)
    Button mBtn3201SaveSs;

    /**
     * Obtained from the provider for activity, so the same instance and its LiveData are shared
     * with anything else using that owner.
     */
    private Activity3201ViewModel mViewModel;
    /**
     * Pending self-start settings edited in place by every control listener and sent as is on
     * save; until the first query result arrives it holds whatever a new bean holds.
     */
    private Query3201SettingsBean.SelfStartingBean mStartData = new Query3201SettingsBean.SelfStartingBean();

    /**
     * Takes no arguments; all data comes from the view model query.
     */
    public static Device3201SelfStartFragment newFragment(){
        return new Device3201SelfStartFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3201_self_start;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * Only sets up the view model, which both subscribes to the settings and starts the query.
     */
    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void setListener() {
        mIv3201BackSelfStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });
        mBtn3201SaveSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No checks here: the values sent rely on the listeners and on
                // initViewsByQueryData having kept mStartData in step with the controls.
                mViewModel.updateSelfStartingEquipment(mStartData);
            }
        });

        // Both switches share this fragment as listener; onCheckedChanged tells them apart by view
        // id.
        mSwb3201PmSs.setOnCheckedChangeListener(this);
        mSwb3201Co2Ss.setOnCheckedChangeListener(this);
        // Shared by the four threshold bars. Only user drags (fromUser) are handled, so
        // setProgress calls made in initViewsByQueryData and the snap-back inside dealSeekBarEvent
        // do not re-enter the handler.
        SeekBar.OnSeekBarChangeListener changeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        mSkb3201PMHighSs.setOnSeekBarChangeListener(changeListener);
        mSkb3201PMLowSs.setOnSeekBarChangeListener(changeListener);
        mSkb3201Co2HighSs.setOnSeekBarChangeListener(changeListener);
        mSkb3201Co2LowSs.setOnSeekBarChangeListener(changeListener);
        // Fan speed progress is stored unchanged, with no offset and no text label to update.
        mSkb3201PMFanSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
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
        mSkb3201Co2FanSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
     * The back key leaves the screen the same way as the back icon, without saving.
     */
    @Override
    public void onBack() {
        backSelf();
    }

    /**
     * Stores switch states as 1 for on and 0 for off, the same encoding initViewsByQueryData
     * reads.
     */
    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        switch (switchButton.getId()){
            case R.id.swb_3201_pm_ss:
                mStartData.setPm25IsOpen(isChecked ? 1 : 0);
                break;
            case R.id.swb_3201_co2_ss:
                mStartData.setCo2IsOpen(isChecked ? 1 : 0);
                break;
        }
    }

    /**
     * Removes this fragment from the parent's manager with enter and exit animations; commit
     * schedules the transaction rather than running it at once.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    /**
     * 处理拖动条事件，保证高阈值不低于低阈值
     */
    private void dealSeekBarEvent(SeekBar seekBar){
        // Read from the bar itself because the switch below may replace this value with the
        // opposite bar's value.
        int progress = seekBar.getProgress();
        int barId = seekBar.getId();
        switch (barId) {
            // A high bar dragged below its low bar snaps back to it, e.g. low at 35 and high
            // dragged to 20 gives high 35, stored and shown as 35 plus the µg/m³ unit.
            case R.id.skb_3201_pm_high_ss:
                int progressPm2Low = mSkb3201PMLowSs.getProgress();
                if (progress < progressPm2Low){
                    progress = progressPm2Low;
                    seekBar.setProgress(progressPm2Low);
                }
                mStartData.setHighPm25AlarmValue(progress);
                mTv3201PMValueHighSs.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_ugm3)));
                break;
            // Mirror of the high case: low is capped at the current high progress, e.g. high 80
            // and low dragged to 90 gives 80.
            case R.id.skb_3201_pm_low_ss:
                int progressPm2High = mSkb3201PMHighSs.getProgress();
                if (progress > progressPm2High){
                    progress = progressPm2High;
                    seekBar.setProgress(progressPm2High);
                }
                mStartData.setUnderPm25AlarmValue(progress);
                mTv3201PMValueLowSs.setText(MessageFormat.format("{0}{1}", progress, getString(R.string.unit_ugm3)));
                break;
            // Snapping compares raw progress on both CO2 bars, which share the same offset, so
            // ordering holds for the ppm values too; progress 600 becomes 1000 ppm.
            case R.id.skb_3201_co2_high_ss:
                int progressCO2Low = mSkb3201Co2LowSs.getProgress();
                if (progress < progressCO2Low){
                    progress = progressCO2Low;
                    seekBar.setProgress(progressCO2Low);
                }
                // co2的阈值有400的偏移
                int co2HighValue = progress + 400;
                mStartData.setHighCo2AlarmValue(co2HighValue);
                mTv3201Co2ValueHighSs.setText(MessageFormat.format("{0}{1}", co2HighValue, getString(R.string.unit_ppm)));
                break;
            // Low CO2 is capped by the high bar's progress, then shifted by 400 before storing and
            // display, e.g. progress 0 gives 400 ppm.
            case R.id.skb_3201_co2_low_ss:
                int progressCO2High = mSkb3201Co2HighSs.getProgress();
                if (progress > progressCO2High){
                    progress = progressCO2High;
                    seekBar.setProgress(progressCO2High);
                }
                int co2LowValue = progress + 400;
                mStartData.setUnderCo2AlarmValue(co2LowValue);
                mTv3201Co2ValueLowSs.setText(MessageFormat.format("{0}{1}", co2LowValue, getString(R.string.unit_ppm)));
                break;
            default:
                break;
        }
    }
    /**
     * The observer is attached before the query is started so its result reaches this screen;
     * observing with this fragment as owner also delivers any value the shared LiveData already
     * holds.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
        mViewModel.getSettingsPageLiveData().observe(this, new Observer<Query3201SettingsBean>() {
            @Override
            public void onChanged(Query3201SettingsBean settingsBean) {
                initViewsByQueryData(settingsBean);
            }
        });
        mViewModel.querySettingsPageData();
    }

    /**
     * Runs on every settings result and overwrites both the controls and mStartData, discarding
     * unsaved edits.
     */
    private void initViewsByQueryData(Query3201SettingsBean settingsBean) {
        int isOpenPm;
        int isOpenCo2;
        int pm25High;
        int pm25Low;
        int co2High;
        int co2Low;
        int pm25Speed;
        int co2Speed;
        // A null result or one without self-start data falls back to switches off, PM2.5
        // thresholds 0, CO2 thresholds 400 and fan speeds 0.
        Query3201SettingsBean.SelfStartingBean selfStartingBean
                = settingsBean != null ? settingsBean.getSelfStarting() : null;
        if (selfStartingBean != null){
            isOpenPm = selfStartingBean.getPm25IsOpen();
            isOpenCo2 = selfStartingBean.getCo2IsOpen();
            pm25High = selfStartingBean.getHighPm25AlarmValue();
            pm25Low = selfStartingBean.getUnderPm25AlarmValue();
            co2High = selfStartingBean.getHighCo2AlarmValue();
            co2Low = selfStartingBean.getUnderCo2AlarmValue();
            pm25Speed = selfStartingBean.getPm25Fan();
            co2Speed = selfStartingBean.getCo2Fan();

        } else {
            isOpenPm = 0;
            isOpenCo2 = 0;
            pm25High = 0;
            pm25Low = 0;
            co2High = 400;
            co2Low = 400;
            pm25Speed = 0;
            co2Speed = 0;

        }

        // 处理异常数据
        if (pm25High < 0){
            pm25High = 0;
        }
        if (pm25Low < 0){
            pm25Low = 0;
        }
        // CO2 values below 400 are raised to 400 so the bar progress computed as value minus 400
        // is never negative, e.g. a stored 350 becomes 400 and progress 0.
        if (co2High < 400){
            co2High = 400;
        }
        if (co2Low < 400){
            co2Low = 400;
        }
        if (pm25Speed < 0){
            pm25Speed = 0;
        }
        if (co2Speed < 0){
            co2Speed = 0;
        }

        // Only the value 1 turns a switch on; any other number shows it off.
        mSwb3201PmSs.setChecked(isOpenPm == 1, false);
        mSwb3201Co2Ss.setChecked(isOpenCo2 == 1, false);

        // co2的阈值有400的偏移
        mSkb3201PMHighSs.setProgress(pm25High);
        // These programmatic calls report fromUser as false, so the high and low order from the
        // query is not enforced here.
        mSkb3201PMLowSs.setProgress(pm25Low);
        // Stored ppm minus 400 gives the bar position, e.g. a high threshold of 1000 sets progress
        // 600.
        mSkb3201Co2HighSs.setProgress(co2High - 400);
        mSkb3201Co2LowSs.setProgress(co2Low - 400);

        mSkb3201PMFanSpeed.setProgress(pm25Speed);
        mSkb3201Co2FanSpeed.setProgress(co2Speed);

        // 阈值旁边的字面值
        mTv3201PMValueHighSs.setText(MessageFormat.format(
                "{0}{1}", pm25High, getString(R.string.unit_ugm3)));
        mTv3201PMValueLowSs.setText(MessageFormat.format(
                "{0}{1}", pm25Low, getString(R.string.unit_ugm3)));
        mTv3201Co2ValueHighSs.setText(MessageFormat.format(
                "{0}{1}", co2High, getString(R.string.unit_ppm)));
        mTv3201Co2ValueLowSs.setText(MessageFormat.format(
                "{0}{1}", co2Low, getString(R.string.unit_ppm)));

        // mStartData takes the corrected values, so saving without edits sends what the labels
        // show, including CO2 values raised to 400.
        mStartData.setPm25IsOpen(isOpenPm);
        mStartData.setCo2IsOpen(isOpenCo2);
        mStartData.setHighPm25AlarmValue(pm25High);
        mStartData.setUnderPm25AlarmValue(pm25Low);
        mStartData.setHighCo2AlarmValue(co2High);
        mStartData.setUnderCo2AlarmValue(co2Low);
        mStartData.setPm25Fan(pm25Speed);
        mStartData.setCo2Fan(co2Speed);
    }
}
