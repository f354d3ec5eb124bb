/*
 * Declares the settings screen's bound views: device name, low-humidity switch, slider and value
 * text, info, delete and intelligent entries. Every lifecycle hook is left empty, so this code
 * attaches no listener or data to any of them.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8611;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.view.SwitchButton;

@SuppressLint("NonConstantResourceId")
public class Device8611SettingsFragment extends BaseFragment {

    // UI
    @BindView(R.id.cv_8611_settings_device_name)
    View cv8611SettingsDeviceName;
    /**
     * The switch, slider and value text share the low-humidity id prefix and are bound as separate
     * fields.
     */
    @BindView(R.id.sb_8611_humidity_low)
    SwitchButton sb8611HumidityLow;
    @BindView(R.id.seekBar_8611_humidity_low)
    SeekBar seekBar8611HumidityLow;
    @BindView(R.id.tv_8611_humidity_low_tip_value)
    TextView tv8611HumidityLowTipValue;
    @BindView(R.id.cv_8611_settings_info)
    View cv8611SettingsInfo;
    /**
     * Typed as a plain View, so only View methods are reachable through this field.
     */
    @BindView(R.id.tv_8611_settings_delete_device)
    View tv8611SettingDelete;
    @BindView(R.id.cv_8611_settings_intelligent)
    View cv8611SettingsIntelligent;

    public static Device8611SettingsFragment newFragment() {
        return new Device8611SettingsFragment();
    }

    @Override
    public int getLayoutId() {
        // The settings layout must contain every id bound above, or binding throws.
        return R.layout.fragment_device_8611_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message message) {

    }
}
