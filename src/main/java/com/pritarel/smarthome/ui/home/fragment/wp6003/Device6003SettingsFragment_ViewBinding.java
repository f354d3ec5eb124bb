/*
 * Binds the settings fragment's six annotated fields to views in its layout and clears them again
 * in unbind. Four are fetched as TextView, while the info card and the location row are fetched as
 * plain View, so any widget type is accepted for those ids. A missing id throws at bind time,
 * naming the field.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6003SettingsFragment_ViewBinding implements Unbinder {
  private Device6003SettingsFragment target;

  @UiThread
  public Device6003SettingsFragment_ViewBinding(Device6003SettingsFragment target, View source) {
    this.target = target;

    target.tv6003SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6003_settings_device_name, "field 'tv6003SettingsDeviceName'", TextView.class);
    target.tv6003SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6003_settings_save_interval, "field 'tv6003SettingsSaveInterval'", TextView.class);
    target.tv6003SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_6003_settings_save_days, "field 'tv6003SettingsSaveDays'", TextView.class);
    target.tv6003SettingsTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_6003_settings_temp_unit, "field 'tv6003SettingsTempUnit'", TextView.class);
    // No cast here, because the fragment only passes these views to hideProductInfo and
    // setOnClickListener.
    target.mCv6003SettingsInfo = Utils.findRequiredView(source, R.id.cv_6003_settings_info, "field 'mCv6003SettingsInfo'");
    target.mLl6003LocationManager = Utils.findRequiredView(source, R.id.ll_6003_location_manager, "field 'mLl6003LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003SettingsFragment target = this.target;
    // Guards against a double unbind: the target reference is dropped first, so the next call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv6003SettingsDeviceName = null;
    target.tv6003SettingsSaveInterval = null;
    target.tv6003SettingsSaveDays = null;
    target.tv6003SettingsTempUnit = null;
    target.mCv6003SettingsInfo = null;
    target.mLl6003LocationManager = null;
  }
}
