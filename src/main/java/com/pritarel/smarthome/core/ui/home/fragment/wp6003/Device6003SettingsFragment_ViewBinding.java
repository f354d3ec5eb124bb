/*
 * Binds the settings fragment's device name, save interval, save days and temperature unit texts,
 * info card, location row, delete text and shared row to views in its layout, and clears them in
 * unbind. The constructor and unbind touch the same eight fields, and unbind throws if the binding
 * has already been cleared.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device6003SettingsFragment_ViewBinding implements Unbinder {
  private Device6003SettingsFragment target;

  @UiThread
  public Device6003SettingsFragment_ViewBinding(Device6003SettingsFragment target, View source) {
    this.target = target;

    target.tv6003SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6003_settings_device_name, "field 'tv6003SettingsDeviceName'", TextView.class);
    target.tv6003SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6003_settings_save_interval, "field 'tv6003SettingsSaveInterval'", TextView.class);
    target.tv6003SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_6003_settings_save_days, "field 'tv6003SettingsSaveDays'", TextView.class);
    target.tv6003SettingsTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_6003_settings_temp_unit, "field 'tv6003SettingsTempUnit'", TextView.class);
    // This field, the location row and the shared row come back as plain View with no type check;
    // the other five fields are checked as TextView.
    target.mCv6003SettingsInfo = Utils.findRequiredView(source, R.id.cv_6003_settings_info, "field 'mCv6003SettingsInfo'");
    target.mLl6003LocationManager = Utils.findRequiredView(source, R.id.ll_6003_location_manager, "field 'mLl6003LocationManager'");
    target.tv6003SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_6003_settings_delete_device, "field 'tv6003SettingsDelete'", TextView.class);
    // This id carries no device-specific prefix, so the layout must still contain a view with
    // exactly this id, or construction throws.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003SettingsFragment target = this.target;
    // Throws on a repeat call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the eight fields set in the constructor is nulled, so none of its views stays held
    // by the fragment after unbind.
    target.tv6003SettingsDeviceName = null;
    target.tv6003SettingsSaveInterval = null;
    target.tv6003SettingsSaveDays = null;
    target.tv6003SettingsTempUnit = null;
    target.mCv6003SettingsInfo = null;
    target.mLl6003LocationManager = null;
    target.tv6003SettingsDelete = null;
    target.mLlSettingsDeviceShared = null;
  }
}
