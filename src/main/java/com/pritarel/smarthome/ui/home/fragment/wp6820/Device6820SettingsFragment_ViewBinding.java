/*
 * Binds the views of Device6820SettingsFragment's layout into its fields and clears them again.
 * The constructor finds seven views by id in source and assigns them, and unbind nulls the same
 * seven fields. Each binding object serves one bind and one unbind, because unbind refuses a
 * second call.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6820;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6820SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private Device6820SettingsFragment target;

  @UiThread
  public Device6820SettingsFragment_ViewBinding(Device6820SettingsFragment target, View source) {
    this.target = target;

    // Each lookup is required: Butterknife fails when the id is missing from source and names the
    // field using the quoted description. The AsType variants also cast the view to the given
    // class.
    target.mTv6820SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6820_settings_device_name, "field 'mTv6820SettingsDeviceName'", TextView.class);
    target.mLl6820LocationManager = Utils.findRequiredView(source, R.id.ll_6820_location_manager, "field 'mLl6820LocationManager'");
    target.mCv6820SettingsInfo = Utils.findRequiredView(source, R.id.cv_6820_settings_info, "field 'mCv6820SettingsInfo'");
    target.mTv6820SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_6820_settings_delete_device, "field 'mTv6820SettingsDelete'", TextView.class);
    target.mTv6820Calibrate = Utils.findRequiredViewAsType(source, R.id.tv_6820_calibrate, "field 'mTv6820Calibrate'", TextView.class);
    target.mTv6820SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6820_settings_save_interval, "field 'mTv6820SettingsSaveInterval'", TextView.class);
    target.mTv6820SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_6820_settings_save_days, "field 'mTv6820SettingsSaveDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6820SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the check above instead of
    // running a second time.
    this.target = null;

    target.mTv6820SettingsDeviceName = null;
    target.mLl6820LocationManager = null;
    target.mCv6820SettingsInfo = null;
    target.mTv6820SettingsDelete = null;
    target.mTv6820Calibrate = null;
    target.mTv6820SettingsSaveInterval = null;
    target.mTv6820SettingsSaveDays = null;
  }
}
