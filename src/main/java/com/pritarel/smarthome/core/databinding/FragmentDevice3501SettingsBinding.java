/*
 * Gives typed, final access to the views of the fragment_device_3501_settings layout, whose 28
 * required children include low and high controls for oxy, altitude and air pressure. Each of
 * those controls is a SwitchButton, a SeekBar and a TextView. inflate builds the tree and hands
 * its root to bind, and bind can also be used on a root inflated elsewhere. bind resolves every
 * child by id in a fixed order and returns an instance only if all exist; otherwise it throws,
 * naming the first missing id. Fields are assigned once in the private constructor and never
 * reassigned.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_3501_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice3501SettingsBinding implements ViewBinding {
  /**
   * Root of the tree: the object passed to bind, cast to LinearLayout, and what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3501SettingsDeleteDevice;

  /**
   * Resolved from ll_settings_device_shared, the same id FragmentDevice3211SettingsBinding looks
   * up. Each binding resolves it only within the root it was given.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  /**
   * ll3501LocationManager, tv3501Calibrate, cv3501SettingsInfo and cv3501SettingsDeviceName are
   * typed only as View. bind checks that these ids exist but not their classes, and callers must
   * cast before using class-specific methods.
   */
  @NonNull
  public final View ll3501LocationManager;

  @NonNull
  public final View tv3501Calibrate;

  @NonNull
  public final View cv3501SettingsInfo;

  @NonNull
  public final View cv3501SettingsDeviceName;

  /**
   * Each of the six SwitchButton and six SeekBar fields is cast from the generic lookup result. A
   * different class under any of their ids ends bind with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SwitchButton sb3501OxygentLow;

  /**
   * bind only stores the SeekBar references and sets no range or progress, so those come from the
   * layout until caller code changes them.
   */
  @NonNull
  public final SeekBar seekBar3501OxyLow;

  @NonNull
  public final TextView tv3501OxyLowTipValue;

  @NonNull
  public final SeekBar seekBar3501OxyHigh;

  @NonNull
  public final SwitchButton sb3501OxyHigh;

  @NonNull
  public final TextView tv3501OxyHighTipValue;

  @NonNull
  public final SwitchButton sb3501AltitudeLow;

  @NonNull
  public final SeekBar seekBar3501AltitudeLow;

  @NonNull
  public final TextView tv3501AltitudeLowTipValue;

  @NonNull
  public final SwitchButton sb3501AltitudeHigh;

  @NonNull
  public final SeekBar seekBar3501AltitudeHigh;

  @NonNull
  public final TextView tv3501AltitudeHighTipValue;

  @NonNull
  public final SwitchButton sb3501AirPressureLow;

  @NonNull
  public final SeekBar seekBar3501AirPressureLow;

  @NonNull
  public final TextView tv3501AirPressureLowTipValue;

  @NonNull
  public final SwitchButton sb3501AirPressureHigh;

  @NonNull
  public final SeekBar seekBar3501AirPressureHigh;

  @NonNull
  public final TextView tv3501AirPressureHighTipValue;

  @NonNull
  public final View rl3501SettingsSaveInterval;

  @NonNull
  public final TextView tv3501SettingsDeviceName;

  @NonNull
  public final TextView tv3501SettingsSaveInterval;

  @NonNull
  public final TextView tv3501SettingsSaveDays;

  /**
   * Private; bind is its only caller and has already ensured none of the 29 arguments is null.
   */
  private FragmentDevice3501SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3501SettingsDeleteDevice, @NonNull LinearLayout llSettingsDeviceShared, @NonNull View ll3501LocationManager, @NonNull View tv3501Calibrate, @NonNull View cv3501SettingsInfo, @NonNull View cv3501SettingsDeviceName, @NonNull SwitchButton sb3501OxygentLow, @NonNull SeekBar seekBar3501OxyLow, @NonNull TextView tv3501OxyLowTipValue, @NonNull SeekBar seekBar3501OxyHigh, @NonNull SwitchButton sb3501OxyHigh, @NonNull TextView tv3501OxyHighTipValue, @NonNull SwitchButton sb3501AltitudeLow, @NonNull SeekBar seekBar3501AltitudeLow, @NonNull TextView tv3501AltitudeLowTipValue, @NonNull SwitchButton sb3501AltitudeHigh, @NonNull SeekBar seekBar3501AltitudeHigh, @NonNull TextView tv3501AltitudeHighTipValue, @NonNull SwitchButton sb3501AirPressureLow, @NonNull SeekBar seekBar3501AirPressureLow, @NonNull TextView tv3501AirPressureLowTipValue, @NonNull SwitchButton sb3501AirPressureHigh, @NonNull SeekBar seekBar3501AirPressureHigh, @NonNull TextView tv3501AirPressureHighTipValue, @NonNull View rl3501SettingsSaveInterval, @NonNull TextView tv3501SettingsDeviceName, @NonNull TextView tv3501SettingsSaveInterval, @NonNull TextView tv3501SettingsSaveDays) {
    this.rootView = rootView;
    this.tv3501SettingsDeleteDevice = tv3501SettingsDeleteDevice;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.ll3501LocationManager = ll3501LocationManager;
    this.tv3501Calibrate = tv3501Calibrate;
    this.cv3501SettingsInfo = cv3501SettingsInfo;
    this.cv3501SettingsDeviceName = cv3501SettingsDeviceName;
    this.sb3501OxygentLow = sb3501OxygentLow;
    this.seekBar3501OxyLow = seekBar3501OxyLow;
    this.tv3501OxyLowTipValue = tv3501OxyLowTipValue;
    this.seekBar3501OxyHigh = seekBar3501OxyHigh;
    this.sb3501OxyHigh = sb3501OxyHigh;
    this.tv3501OxyHighTipValue = tv3501OxyHighTipValue;
    this.sb3501AltitudeLow = sb3501AltitudeLow;
    this.seekBar3501AltitudeLow = seekBar3501AltitudeLow;
    this.tv3501AltitudeLowTipValue = tv3501AltitudeLowTipValue;
    this.sb3501AltitudeHigh = sb3501AltitudeHigh;
    this.seekBar3501AltitudeHigh = seekBar3501AltitudeHigh;
    this.tv3501AltitudeHighTipValue = tv3501AltitudeHighTipValue;
    this.sb3501AirPressureLow = sb3501AirPressureLow;
    this.seekBar3501AirPressureLow = seekBar3501AirPressureLow;
    this.tv3501AirPressureLowTipValue = tv3501AirPressureLowTipValue;
    this.sb3501AirPressureHigh = sb3501AirPressureHigh;
    this.seekBar3501AirPressureHigh = seekBar3501AirPressureHigh;
    this.tv3501AirPressureHighTipValue = tv3501AirPressureHighTipValue;
    this.rl3501SettingsSaveInterval = rl3501SettingsSaveInterval;
    this.tv3501SettingsDeviceName = tv3501SettingsDeviceName;
    this.tv3501SettingsSaveInterval = tv3501SettingsSaveInterval;
    this.tv3501SettingsSaveDays = tv3501SettingsSaveDays;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The root comes back detached
   * and without container layout params.
   */
  @NonNull
  public static FragmentDevice3501SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only affects layout params. addView then
   * attaches the root, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentDevice3501SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_3501_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind happens after addView, leaving the root attached to parent.
    return bind(root);
  }

  /**
   * Walks the 28 ids with ViewBindings.findChildViewById, which searches the descendants of
   * rootView. A null result breaks the labeled block immediately, so later ids are never looked
   * up. id keeps the value of the failed lookup for the message below.
   */
  @NonNull
  public static FragmentDevice3501SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if tv_3501_settings_delete_device is missing, it is reported ahead of
      // any other gap.
      id = R.id.tv_3501_settings_delete_device;
      TextView tv3501SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv3501SettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.ll_3501_location_manager;
      View ll3501LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll3501LocationManager == null) {
        break missingId;
      }

      id = R.id.tv_3501_calibrate;
      View tv3501Calibrate = ViewBindings.findChildViewById(rootView, id);
      if (tv3501Calibrate == null) {
        break missingId;
      }

      id = R.id.cv_3501_settings_info;
      View cv3501SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv3501SettingsInfo == null) {
        break missingId;
      }

      id = R.id.cv_3501_settings_device_name;
      View cv3501SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv3501SettingsDeviceName == null) {
        break missingId;
      }

      // The control groups follow in the order oxy, altitude, air pressure, low before high. A
      // missing altitude control is therefore reported before a missing air pressure control.
      id = R.id.sb_3501_oxygent_low;
      SwitchButton sb3501OxygentLow = ViewBindings.findChildViewById(rootView, id);
      if (sb3501OxygentLow == null) {
        break missingId;
      }

      id = R.id.seekBar_3501_oxy_low;
      SeekBar seekBar3501OxyLow = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3501OxyLow == null) {
        break missingId;
      }

      id = R.id.tv_3501_oxy_low_tip_value;
      TextView tv3501OxyLowTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3501OxyLowTipValue == null) {
        break missingId;
      }

      // Checked before sb_3501_oxy_high, the reverse of the switch-then-seekbar order used for the
      // other five groups. This only decides which id is named when both are missing.
      id = R.id.seekBar_3501_oxy_high;
      SeekBar seekBar3501OxyHigh = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3501OxyHigh == null) {
        break missingId;
      }

      id = R.id.sb_3501_oxy_high;
      SwitchButton sb3501OxyHigh = ViewBindings.findChildViewById(rootView, id);
      if (sb3501OxyHigh == null) {
        break missingId;
      }

      id = R.id.tv_3501_oxy_high_tip_value;
      TextView tv3501OxyHighTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3501OxyHighTipValue == null) {
        break missingId;
      }

      id = R.id.sb_3501_altitude_low;
      SwitchButton sb3501AltitudeLow = ViewBindings.findChildViewById(rootView, id);
      if (sb3501AltitudeLow == null) {
        break missingId;
      }

      id = R.id.seekBar_3501_altitude_low;
      SeekBar seekBar3501AltitudeLow = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3501AltitudeLow == null) {
        break missingId;
      }

      id = R.id.tv_3501_altitude_low_tip_value;
      TextView tv3501AltitudeLowTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3501AltitudeLowTipValue == null) {
        break missingId;
      }

      id = R.id.sb_3501_altitude_high;
      SwitchButton sb3501AltitudeHigh = ViewBindings.findChildViewById(rootView, id);
      if (sb3501AltitudeHigh == null) {
        break missingId;
      }

      id = R.id.seekBar_3501_altitude_high;
      SeekBar seekBar3501AltitudeHigh = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3501AltitudeHigh == null) {
        break missingId;
      }

      id = R.id.tv_3501_altitude_high_tip_value;
      TextView tv3501AltitudeHighTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3501AltitudeHighTipValue == null) {
        break missingId;
      }

      id = R.id.sb_3501_air_pressure_low;
      SwitchButton sb3501AirPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (sb3501AirPressureLow == null) {
        break missingId;
      }

      id = R.id.seekBar_3501_air_pressure_low;
      SeekBar seekBar3501AirPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3501AirPressureLow == null) {
        break missingId;
      }

      id = R.id.tv_3501_air_pressure_low_tip_value;
      TextView tv3501AirPressureLowTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3501AirPressureLowTipValue == null) {
        break missingId;
      }

      id = R.id.sb_3501_air_pressure_high;
      SwitchButton sb3501AirPressureHigh = ViewBindings.findChildViewById(rootView, id);
      if (sb3501AirPressureHigh == null) {
        break missingId;
      }

      id = R.id.seekBar_3501_air_pressure_high;
      SeekBar seekBar3501AirPressureHigh = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3501AirPressureHigh == null) {
        break missingId;
      }

      id = R.id.tv_3501_air_pressure_high_tip_value;
      TextView tv3501AirPressureHighTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3501AirPressureHighTipValue == null) {
        break missingId;
      }

      id = R.id.rl_3501_settings_save_interval;
      View rl3501SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl3501SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tv_3501_settings_device_name;
      TextView tv3501SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv3501SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_3501_settings_save_interval;
      TextView tv3501SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv3501SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tv_3501_settings_save_days;
      TextView tv3501SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tv3501SettingsSaveDays == null) {
        break missingId;
      }

      // Only reached once all 28 lookups succeeded. The cast then requires the layout root to be a
      // LinearLayout.
      return new FragmentDevice3501SettingsBinding((LinearLayout) rootView, tv3501SettingsDeleteDevice, llSettingsDeviceShared, ll3501LocationManager, tv3501Calibrate, cv3501SettingsInfo, cv3501SettingsDeviceName, sb3501OxygentLow, seekBar3501OxyLow, tv3501OxyLowTipValue, seekBar3501OxyHigh, sb3501OxyHigh, tv3501OxyHighTipValue, sb3501AltitudeLow, seekBar3501AltitudeLow, tv3501AltitudeLowTipValue, sb3501AltitudeHigh, seekBar3501AltitudeHigh, tv3501AltitudeHighTipValue, sb3501AirPressureLow, seekBar3501AirPressureLow, tv3501AirPressureLowTipValue, sb3501AirPressureHigh, seekBar3501AirPressureHigh, tv3501AirPressureHighTipValue, rl3501SettingsSaveInterval, tv3501SettingsDeviceName, tv3501SettingsSaveInterval, tv3501SettingsSaveDays);
    }
    // getResourceName gives package:id/entry. Worked case: with tv_3501_calibrate and
    // tv_3501_settings_save_days both absent, lookups stop at the fourth id, tv_3501_calibrate,
    // and that is the only name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
