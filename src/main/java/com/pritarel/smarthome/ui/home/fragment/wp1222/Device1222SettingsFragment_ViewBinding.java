/*
 * Looks up every view the settings fragment uses in an inflated layout, writes each into the
 * matching fragment field, and clears those fields again on unbind. The constructor must run on
 * the UI thread and receive the root view that holds every listed id. unbind is the only way to
 * release the views and may be called once. Between the two calls the fragment's fields point at
 * live views; after unbind they are null, so fragment code that runs later must not rely on them.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1222;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device1222SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled by the first
   * unbind, so it also records whether the bindings are still live.
   */
  private Device1222SettingsFragment target;

  @UiThread
  public Device1222SettingsFragment_ViewBinding(Device1222SettingsFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from source, so a layout that lacks any of these ids fails here rather than with a later
    // null dereference.
    target.product1222Info = Utils.findRequiredView(source, R.id.cv_1222_settings_info, "field 'product1222Info'");
    target.cv1222SettingsDeviceName = Utils.findRequiredView(source, R.id.cv_1222_settings_device_name, "field 'cv1222SettingsDeviceName'");
    target.tvDeleteDevice = Utils.findRequiredView(source, R.id.tv_1222_settings_delete_device, "field 'tvDeleteDevice'");
    // The AsType variant also casts the found view to the given class and fails with the field
    // name in its message if the view under that id has another type, for example a plain View
    // under tv_1222_settings_device_name.
    target.tv1222SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_1222_settings_device_name, "field 'tv1222SettingsDeviceName'", TextView.class);
    target.sb1222AirPressureLow = Utils.findRequiredViewAsType(source, R.id.sb_1222_air_pressure_low, "field 'sb1222AirPressureLow'", SwitchButton.class);
    target.sb1222AirPressureHigh = Utils.findRequiredViewAsType(source, R.id.sb_1222_air_pressure_high, "field 'sb1222AirPressureHigh'", SwitchButton.class);
    target.seekBarAirPressureLow = Utils.findRequiredViewAsType(source, R.id.seekBar_1222_air_pressure_low, "field 'seekBarAirPressureLow'", SeekBar.class);
    target.seekBarAirPressureHigh = Utils.findRequiredViewAsType(source, R.id.seekBar_1222_air_pressure_high, "field 'seekBarAirPressureHigh'", SeekBar.class);
    target.sb1222AltitudeLow = Utils.findRequiredViewAsType(source, R.id.sb_1222_altitude_low, "field 'sb1222AltitudeLow'", SwitchButton.class);
    target.sb1222AltitudeHigh = Utils.findRequiredViewAsType(source, R.id.sb_1222_altitude_high, "field 'sb1222AltitudeHigh'", SwitchButton.class);
    target.seekBarAltitudeLow = Utils.findRequiredViewAsType(source, R.id.seekBar_1222_altitude_low, "field 'seekBarAltitudeLow'", SeekBar.class);
    target.seekBarAltitudeHigh = Utils.findRequiredViewAsType(source, R.id.seekBar_1222_altitude_high, "field 'seekBarAltitudeHigh'", SeekBar.class);
    target.rl1222SettingsSaveInterval = Utils.findRequiredView(source, R.id.rl_1222_settings_save_interval, "field 'rl1222SettingsSaveInterval'");
    target.tv1222Calibrate = Utils.findRequiredView(source, R.id.tv_1222_calibrate, "field 'tv1222Calibrate'");
    target.tv1222AirPressureLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_1222_air_pressure_low_tip_value, "field 'tv1222AirPressureLowTipValue'", TextView.class);
    target.tv1222AirPressureHighTipValue = Utils.findRequiredViewAsType(source, R.id.tv_1222_air_pressure_high_tip_value, "field 'tv1222AirPressureHighTipValue'", TextView.class);
    target.tv1222AltitudeLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_1222_altitude_low_tip_value, "field 'tv1222AltitudeLowTipValue'", TextView.class);
    target.tv1222AltitudeHighTipValue = Utils.findRequiredViewAsType(source, R.id.tv_1222_altitude_high_tip_value, "field 'tv1222AltitudeHighTipValue'", TextView.class);
    target.tv1222SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_1222_settings_save_interval, "field 'tv1222SettingsSaveInterval'", TextView.class);
    target.tv1222SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_1222_settings_save_days, "field 'tv1222SettingsSaveDays'", TextView.class);
    target.mLl1222LocationManager = Utils.findRequiredView(source, R.id.ll_1222_location_manager, "field 'mLl1222LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local first so the fields can still be cleared after
    // this.target is nulled.
    Device1222SettingsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the fragment before any
    // field is touched.
    this.target = null;

    // Nulling every view field lets the view tree be collected while the fragment object lives on,
    // for example across a view destroy and recreate.
    target.product1222Info = null;
    target.cv1222SettingsDeviceName = null;
    target.tvDeleteDevice = null;
    target.tv1222SettingsDeviceName = null;
    target.sb1222AirPressureLow = null;
    target.sb1222AirPressureHigh = null;
    target.seekBarAirPressureLow = null;
    target.seekBarAirPressureHigh = null;
    target.sb1222AltitudeLow = null;
    target.sb1222AltitudeHigh = null;
    target.seekBarAltitudeLow = null;
    target.seekBarAltitudeHigh = null;
    target.rl1222SettingsSaveInterval = null;
    target.tv1222Calibrate = null;
    target.tv1222AirPressureLowTipValue = null;
    target.tv1222AirPressureHighTipValue = null;
    target.tv1222AltitudeLowTipValue = null;
    target.tv1222AltitudeHighTipValue = null;
    target.tv1222SettingsSaveInterval = null;
    target.tv1222SettingsSaveDays = null;
    target.mLl1222LocationManager = null;
  }
}
