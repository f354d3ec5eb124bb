/*
 * Binds each @BindView field of Device6831SettingsFragment to its view in the given source view,
 * then clears those fields again in unbind. The constructor uses ButterKnife's findRequiredView
 * helpers, which throw when an id is absent from source, and the string argument names the field
 * in that error. unbind works only once per binding, because it drops target before a second call
 * can reach the fields.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6831SettingsFragment_ViewBinding implements Unbinder {
  private Device6831SettingsFragment target;

  @UiThread
  public Device6831SettingsFragment_ViewBinding(Device6831SettingsFragment target, View source) {
    this.target = target;

    target.mCv6831SettingsDeviceName = Utils.findRequiredView(source, R.id.cv_6831_settings_device_name, "field 'mCv6831SettingsDeviceName'");
    target.mTv6831SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6831_settings_device_name, "field 'mTv6831SettingsDeviceName'", TextView.class);
    target.mLl6831LocationManager = Utils.findRequiredView(source, R.id.ll_6831_location_manager, "field 'mLl6831LocationManager'");
    target.mLl6831SettingsClock = Utils.findRequiredView(source, R.id.ll_6831_settings_clock, "field 'mLl6831SettingsClock'");
    target.mLl6831SettingsAlarm = Utils.findRequiredView(source, R.id.ll_6831_settings_alarm, "field 'mLl6831SettingsAlarm'");
    target.mCv6831SettingsInfo = Utils.findRequiredView(source, R.id.cv_6831_wifi_settings_info, "field 'mCv6831SettingsInfo'");
    target.mTv6831SettingsDelete = Utils.findRequiredView(source, R.id.tv_6831_settings_delete, "field 'mTv6831SettingsDelete'");
    target.mLl6831SettingsTempUnit = Utils.findRequiredView(source, R.id.ll_6831_settings_temp_unit, "field 'mLl6831SettingsTempUnit'");
    target.mTv6831SettingTempUnit = Utils.findRequiredViewAsType(source, R.id.tV_6831_settings_temp_unit, "field 'mTv6831SettingTempUnit'", TextView.class);
    target.mLl6831SettingScreen = Utils.findRequiredView(source, R.id.ll_6831_settings_screen, "field 'mLl6831SettingScreen'");
    // The two mTv6820 fields are filled from the 6831 save interval and save days ids, matching
    // their @BindView annotations.
    target.mTv6820SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6831_settings_save_interval, "field 'mTv6820SettingsSaveInterval'", TextView.class);
    target.mTv6820SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_6831_settings_save_days, "field 'mTv6820SettingsSaveDays'", TextView.class);
    target.mTv6831Calibrate = Utils.findRequiredViewAsType(source, R.id.tv_6831_calibrate, "field 'mTv6831Calibrate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6831SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeated unbind fail the check above
    // with IllegalStateException.
    this.target = null;

    // Releases each view reference so the fragment no longer holds the old view hierarchy after
    // unbind.
    target.mCv6831SettingsDeviceName = null;
    target.mTv6831SettingsDeviceName = null;
    target.mLl6831LocationManager = null;
    target.mLl6831SettingsClock = null;
    target.mLl6831SettingsAlarm = null;
    target.mCv6831SettingsInfo = null;
    target.mTv6831SettingsDelete = null;
    target.mLl6831SettingsTempUnit = null;
    target.mTv6831SettingTempUnit = null;
    target.mLl6831SettingScreen = null;
    target.mTv6820SettingsSaveInterval = null;
    target.mTv6820SettingsSaveDays = null;
    target.mTv6831Calibrate = null;
  }
}
