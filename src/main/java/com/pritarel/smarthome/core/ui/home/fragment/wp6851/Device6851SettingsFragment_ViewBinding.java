/*
 * Binds sixteen required views of the device settings screen into the settings fragment. They are
 * row containers for name, brightness, sleep and save interval, each with a text beside it, plus
 * calibration, clock, alarm, save-days and delete texts, a screen SwitchButton and two container
 * views. unbind nulls the same sixteen fields after clearing target, so it succeeds only once per
 * binder.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6851SettingsFragment_ViewBinding implements Unbinder {
    private Device6851SettingsFragment target;

    @UiThread
    public Device6851SettingsFragment_ViewBinding(Device6851SettingsFragment target, View source) {
        this.target = target;
        // Row containers such as rl_6851_settings_set_name go through findRequiredView into
        // untyped View fields, and only the text beside each gets the TextView cast check. The
        // row's layout class can therefore change without affecting this binder.
        target.mRl6851SettingsSetName = Utils.findRequiredView(source, R.id.rl_6851_settings_set_name, "field 'mRl6851SettingsSetName'");
        target.mTv6851SettingsSetName = Utils.findRequiredViewAsType(source, R.id.tv_6851_settings_set_name, "field 'mTv6851SettingsSetName'", TextView.class);
        // The calibration field is bound from tv_6851_settings_tvoc_calibration. The id, not the
        // field name, decides which view is fetched.
        target.mTv6851SettingsCalibration = Utils.findRequiredViewAsType(source, R.id.tv_6851_settings_tvoc_calibration, "field 'mTv6851SettingsCalibration'", TextView.class);
        target.mTv6851SettingsSetClock = Utils.findRequiredViewAsType(source, R.id.tv_6851_settings_set_clock, "field 'mTv6851SettingsSetClock'", TextView.class);
        target.mSwb6851SettingsOpenScreen = Utils.findRequiredViewAsType(source, R.id.swb_6851_settings_open_screen, "field 'mSwb6851SettingsOpenScreen'", SwitchButton.class);
        target.mRl6851SettingsBrightness = Utils.findRequiredView(source, R.id.rl_6851_settings_set_brightness, "field 'mRl6851SettingsBrightness'");
        target.mTv6851SettingsBrightness = Utils.findRequiredViewAsType(source, R.id.tv_6851_settings_set_brightness, "field 'mTv6851SettingsBrightness'", TextView.class);
        target.mRl6851SettingsSetSleep = Utils.findRequiredView(source, R.id.rl_6851_settings_set_sleep, "field 'mRl6851SettingsSetSleep'");
        target.mTv6851SettingsSleep = Utils.findRequiredViewAsType(source, R.id.tv_6851_settings_set_sleep, "field 'mTv6851SettingsSleep'", TextView.class);
        target.mTv6851SettingsAlarm = Utils.findRequiredViewAsType(source, R.id.tv_6851_settings_set_alarm, "field 'mTv6851SettingsAlarm'", TextView.class);
        target.mRl6851SettingsSaveInterval = Utils.findRequiredView(source, R.id.rl_6851_settings_save_interval, "field 'mRl6851SettingsSaveInterval'");
        target.mTv6851SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6851_settings_save_interval, "field 'mTv6851SettingsSaveInterval'", TextView.class);
        target.mTv6851SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_6851_settings_save_days, "field 'mTv6851SettingsSaveDays'", TextView.class);
        target.mTv6851SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_6851_settings_delete_device, "field 'mTv6851SettingsDelete'", TextView.class);
        // Both containers are required, so a settings layout that omits either one fails in this
        // constructor with IllegalStateException rather than leaving the field null.
        target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        target.mCv6851SettingsInfo = Utils.findRequiredView(source, R.id.cv_6851_settings_info, "field 'mCv6851SettingsInfo'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The local copy keeps a reference for clearing the fields after this.target is nulled. If
        // unbind already ran, the null check throws instead of silently doing nothing.
        Device6851SettingsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After the sixteen view references are released, the fragment must not read these fields:
        // they hold null unless another binder assigns them again.
        target.mRl6851SettingsSetName = null;
        target.mTv6851SettingsSetName = null;
        target.mTv6851SettingsCalibration = null;
        target.mTv6851SettingsSetClock = null;
        target.mSwb6851SettingsOpenScreen = null;
        target.mRl6851SettingsBrightness = null;
        target.mTv6851SettingsBrightness = null;
        target.mRl6851SettingsSetSleep = null;
        target.mTv6851SettingsSleep = null;
        target.mTv6851SettingsAlarm = null;
        target.mRl6851SettingsSaveInterval = null;
        target.mTv6851SettingsSaveInterval = null;
        target.mTv6851SettingsSaveDays = null;
        target.mTv6851SettingsDelete = null;
        target.mLlSettingsDeviceShared = null;
        target.mCv6851SettingsInfo = null;
    }
}
