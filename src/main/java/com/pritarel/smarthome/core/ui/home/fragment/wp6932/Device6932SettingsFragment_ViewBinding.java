/*
 * Binds the device settings screen's fourteen views from a root view into its fragment and clears
 * them on unbind. Most are TextViews found with the typed lookup. Four containers are found with
 * the untyped lookup, so their fields are plain View. As in the other binders, target holds the
 * fragment until the first unbind, and unbind resets the same fourteen fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6932;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device6932SettingsFragment_ViewBinding implements Unbinder {
  private Device6932SettingsFragment target;

  @UiThread
  public Device6932SettingsFragment_ViewBinding(Device6932SettingsFragment target, View source) {
    this.target = target;

    target.mTv6932DeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_device_name, "field 'mTv6932DeviceName'", TextView.class);
    target.tv6932SettingsTvocCalibration = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_tvoc_calibration, "field 'tv6932SettingsTvocCalibration'", TextView.class);
    target.tv6932SettingsScreenOffTime = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_screen_off_time, "field 'tv6932SettingsScreenOffTime'", TextView.class);
    target.tv6932SettingsShutdownTime = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_shutdown_time, "field 'tv6932SettingsShutdownTime'", TextView.class);
    target.tv6932SettingsMeasuringSpeed = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_measuring_speed, "field 'tv6932SettingsMeasuringSpeed'", TextView.class);
    target.tv6932SettingsScreenBrightness = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_screen_brightness, "field 'tv6932SettingsScreenBrightness'", TextView.class);
    target.tv6932SettingsFactorySettings = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_factory_settings, "field 'tv6932SettingsFactorySettings'", TextView.class);
    // findRequiredView returns a View with no type check or cast, so this field must be declared
    // as View or a supertype. The same holds for the location manager, shared-device and
    // save-interval containers.
    target.mCv6932SettingsInfo = Utils.findRequiredView(source, R.id.cv_6932_settings_info, "field 'mCv6932SettingsInfo'");
    target.mLl6932LocationManager = Utils.findRequiredView(source, R.id.ll_6932_location_manager, "field 'mLl6932LocationManager'");
    target.mTv6932Delete = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_delete_device, "field 'mTv6932Delete'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    // The save-interval container and the TextView on the next line come from separate ids, so
    // each can be reached on its own.
    target.rl6932SettingsSaveInterval = Utils.findRequiredView(source, R.id.rl_6932_settings_save_interval, "field 'rl6932SettingsSaveInterval'");
    target.tv6932SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_save_interval, "field 'tv6932SettingsSaveInterval'", TextView.class);
    target.tv6932SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_save_days, "field 'tv6932SettingsSaveDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6932SettingsFragment target = this.target;
    // A second unbind throws here, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen fields, the untyped containers included.
    target.mTv6932DeviceName = null;
    target.tv6932SettingsTvocCalibration = null;
    target.tv6932SettingsScreenOffTime = null;
    target.tv6932SettingsShutdownTime = null;
    target.tv6932SettingsMeasuringSpeed = null;
    target.tv6932SettingsScreenBrightness = null;
    target.tv6932SettingsFactorySettings = null;
    target.mCv6932SettingsInfo = null;
    target.mLl6932LocationManager = null;
    target.mTv6932Delete = null;
    target.mLlSettingsDeviceShared = null;
    target.rl6932SettingsSaveInterval = null;
    target.tv6932SettingsSaveInterval = null;
    target.tv6932SettingsSaveDays = null;
  }
}
