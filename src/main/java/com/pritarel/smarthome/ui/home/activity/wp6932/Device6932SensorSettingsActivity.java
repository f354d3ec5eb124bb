/*
 * Displays sensor settings as paired seek bars and text labels: values for PM2.5 and formaldehyde,
 * and biases for formaldehyde, temperature and PM2.5. This class sets no listeners or values on
 * these views. The title bar's right action closes the screen.
 */
package com.pritarel.smarthome.ui.home.activity.wp6932;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;

/**
 * 设置 - 传感器状态
 */
public class Device6932SensorSettingsActivity extends BaseActivity {

    /**
     * Each seek bar is paired with the text view declared right after it; the matching binding
     * class fills and clears all ten fields.
     */
    @BindView(R.id.skb_6932_sensor_settings_pm25_value) SeekBar skb6932SensorSettingsPm25Value;
    @BindView(R.id.tv_6932_sensor_settings_pm25_value) TextView tv6932SensorSettingsPm25Value;
    @BindView(R.id.skb_6932_sensor_settings_formaldehyde_value) SeekBar skb6932SensorSettingsFormaldehydeValue;
    @BindView(R.id.tv_6932_sensor_settings_formaldehyde_value) TextView tv6932SensorSettingsFormaldehydeValue;
    @BindView(R.id.skb_6932_sensor_settings_formaldehyde_bias) SeekBar skb6932SensorSettingsFormaldehydeBias;
    @BindView(R.id.tv_6932_sensor_settings_formaldehyde_bias) TextView tv6932SensorSettingsFormaldehydeBias;
    @BindView(R.id.skb_6932_sensor_settings_temperature_bias) SeekBar skb6932SensorSettingsTemperatureBias;
    @BindView(R.id.tv_6932_sensor_settings_temperature_bias) TextView tv6932SensorSettingsTemperatureBias;
    @BindView(R.id.skb_6932_sensor_settings_pm25_bias) SeekBar skb6932SensorSettingsPm25Bias;
    @BindView(R.id.tv_6932_sensor_settings_pm25_bias) TextView tv6932SensorSettingsPm25Bias;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_6932_sensor_settings;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_6932_sensor_settings;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onRightClick(View v) {
        // A right title-bar click ends the activity; nothing on this screen is collected or passed
        // back.
        finish();
    }
}
