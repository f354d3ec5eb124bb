/*
 * Connects the settings fragment's annotated view fields to the views in its layout, and clears
 * them again. The constructor finds each id under source and assigns the view to the matching
 * field. unbind nulls the same fields and may be called only once, since a second call throws.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6932;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

/**
 * 6932设置页面
 */
public class Device6932SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeated unbind fail.
   */
  private Device6932SettingsFragment target;

  @UiThread
  public Device6932SettingsFragment_ViewBinding(Device6932SettingsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if source has no view with that id
    // or the view is not a TextView.
    target.tv6932SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_device_name, "field 'tv6932SettingsDeviceName'", TextView.class);
    target.tv6932SettingsTvocCalibration = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_tvoc_calibration, "field 'tv6932SettingsTvocCalibration'", TextView.class);
    target.tv6932SettingsScreenOffTime = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_screen_off_time, "field 'tv6932SettingsScreenOffTime'", TextView.class);
    target.tv6932SettingsShutdownTime = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_shutdown_time, "field 'tv6932SettingsShutdownTime'", TextView.class);
    target.tv6932SettingsMeasuringSpeed = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_measuring_speed, "field 'tv6932SettingsMeasuringSpeed'", TextView.class);
    target.tv6932SettingsScreenBrightness = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_screen_brightness, "field 'tv6932SettingsScreenBrightness'", TextView.class);
    target.tv6932SettingsFactorySettings = Utils.findRequiredViewAsType(source, R.id.tv_6932_settings_factory_settings, "field 'tv6932SettingsFactorySettings'", TextView.class);
    // These two fields are typed as plain View, so they are looked up without a cast and any view
    // class in the layout is accepted.
    target.mCv6932SettingsInfo = Utils.findRequiredView(source, R.id.cv_6932_settings_info, "field 'mCv6932SettingsInfo'");
    target.mLl6932LocationManager = Utils.findRequiredView(source, R.id.ll_6932_location_manager, "field 'mLl6932LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared after the binding already reads as cleared.
    Device6932SettingsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing releases the fragment's references to the old views. Fragment code that reads these
    // fields afterwards sees null.
    target.tv6932SettingsDeviceName = null;
    target.tv6932SettingsTvocCalibration = null;
    target.tv6932SettingsScreenOffTime = null;
    target.tv6932SettingsShutdownTime = null;
    target.tv6932SettingsMeasuringSpeed = null;
    target.tv6932SettingsScreenBrightness = null;
    target.tv6932SettingsFactorySettings = null;
    target.mCv6932SettingsInfo = null;
    target.mLl6932LocationManager = null;
  }
}
