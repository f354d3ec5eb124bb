/*
 * Lets the user switch the alarm on or off, pick a threshold with a seek bar, and choose an action
 * duration and an alarm tone from one shared picker. Both choices use the same picker object.
 * showSettingDialog records which setting is open in mCurrentSettings and loads that setting's
 * list, so onOptionSelected knows where the chosen index belongs. Here a selection only updates a
 * field and its label.
 */
package com.pritarel.smarthome.ui.home.activity.wp6932;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import c.a.a.d.a;
import c.a.a.h.b;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.view.SwitchButton;

import java.util.Arrays;
import java.util.List;

/**
 * 设置 - 报警器
 */
public class Device6932AlarmSettingsActivity extends BaseActivity {

    @BindView(R.id.swb_6932_alarm_settings_open) SwitchButton swb6932AlarmSettingsOpen; // 开关报警
    @BindView(R.id.skb_6932_alarm_settings_threshold) SeekBar skb6932AlarmSettingsThreshold; // 设置阈值
    @BindView(R.id.tv_6932_alarm_settings_threshold_value) TextView tv6932AlarmSettingsThresholdValue; // 当前阈值
    @BindView(R.id.tv_6932_alarm_settings_duration) TextView tv6932AlarmSettingsDuration; // 设置动作时长
    @BindView(R.id.tv_6932_alarm_settings_tone) TextView tv6932AlarmSettingsTone; // 设置报警铃声
    // 下面是弹出层要写的
    private List<String> mDurationItemList; // 动作时长的数据源
    private List<String> mToneItemList; // 报警铃声的数据源
    private static final int SETTINGS_DURATION = 0;
    private static final int SETTINGS_TONE = 1;
    /**
     * Must be set before the picker is shown, because onOptionSelected reads it when a choice
     * comes back.
     */
    private int mCurrentSettings = SETTINGS_DURATION;
    private b mOpvSettings;

    // 当前选择的动作时长和报警铃声
    private String mDuration;
    /**
     * This and mDuration start as null, so the first time either picker opens, indexOf finds no
     * match and -1 is passed as the selected index.
     */
    private String mTone;
    // 弹出选择框后，分别处理
    private void onOptionSelected(int option1, int option2, int option3, View v) {
        // option1 indexes the list last loaded by showSettingDialog; the other options and the
        // view are ignored. Example: with the duration list loaded, option1 = 2 stores and shows
        // the third duration string.
        switch (mCurrentSettings) {
            case SETTINGS_DURATION:
                mDuration = mDurationItemList.get(option1);
                tv6932AlarmSettingsDuration.setText(mDuration);
                break;
            case SETTINGS_TONE:
                mTone = mToneItemList.get(option1);
                tv6932AlarmSettingsTone.setText(mTone);
                break;
        }
    }

    // 打开或关闭报警功能
    private void toggleAlarmSwitch(Object o) throws Exception {
        // Tapping the surrounding row inverts the switch's checked state.
        swb6932AlarmSettingsOpen.setChecked(!swb6932AlarmSettingsOpen.isChecked());
    }

    // 设置报警动作时长弹出层
    private void showDurationDialog(Object o) throws Exception {
        showSettingDialog(SETTINGS_DURATION, mDurationItemList, mDuration);
    }

    // 设置报警铃声弹出层
    private void showToneDialog(Object o) throws Exception {
        showSettingDialog(SETTINGS_TONE, mToneItemList, mTone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_6932_alarm_settings;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_6932_alarm_settings;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order of these items sets the index that onOptionSelected receives, so reordering
        // changes which string each picker position stores.
        mDurationItemList = Arrays.asList(
                getString(R.string.settings_one_seconds),
                getString(R.string.settings_thirty_seconds),
                getString(R.string.settings_one_minute)
        );
        mToneItemList = Arrays.asList(
                getString(R.string.settings_tone_one),
                getString(R.string.settings_tone_two),
                getString(R.string.settings_tone_three)
        );
        initSettingsDialog();
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @SuppressLint({"CheckResult"})
    @Override
    public void setListener() {
        // 报警开关
        rxClickById(R.id.swb_6932_alarm_settings_open).D5(o -> {});

        rxClickById(R.id.rl_6932_alarm_settings_open).D5(this::toggleAlarmSwitch);

        skb6932AlarmSettingsThreshold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // 基准值，报警值是这个值加上0.022的倍数
            private float thresholdBase = 0.08F;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The value is computed only when the finger is lifted, because onProgressChanged
                // is empty. Example: progress 0 gives 0.08 and progress 10 gives about 0.3;
                // because this is a float sum, the text may show extra rounding digits.
                float threshold = thresholdBase + 0.022F * progress;
                tv6932AlarmSettingsThresholdValue.setText(String.valueOf(threshold));
            }
        });

        rxClickById(R.id.rl_6932_alarm_settings_duration).D5(this::showDurationDialog);

        rxClickById(R.id.rl_6932_alarm_settings_tone).D5(this::showToneDialog);
    }


    private void initSettingsDialog(){
        mOpvSettings = new a(this, this::onOptionSelected)
                .c(true).b();
    }

    /**
     * 根据含义显示设置选项
     *
     * @param settingItem   设置项含义
     * @param list          设置项参数列表
     * @param data          设置项参数
     */
    private void showSettingDialog(int settingItem, List list, String data) {
        mCurrentSettings = settingItem;
        // 获取设置项参数列表
        //noinspection unchecked
        mOpvSettings.G(list);
        // 获取设置项参数索引
        int settingIndex = list.indexOf(data);
        // indexOf compares with equals, so the current text must be one of the list's strings; a
        // null or unknown value gives -1.
        mOpvSettings.J(settingIndex);
        mOpvSettings.x();
    }
}
