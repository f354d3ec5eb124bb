/*
 * Binds the fragment_device_1222_settings layout: a LinearLayout root holding 22 views that are
 * reached through final public fields. They are a delete-device TextView, a shared-device
 * LinearLayout, several rows typed as plain View, the name, save-interval and save-days TextViews,
 * and four groups, altitude low and high and air pressure low and high, each made of a
 * SwitchButton, a SeekBar and a tip TextView. inflate builds the tree and passes it to bind. bind
 * checks every id in one fixed order and either builds the binding or throws naming the first
 * missing view, so a binding never holds a partial set.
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
 * Views of fragment_device_1222_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice1222SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1222SettingsDeleteDevice;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  /**
   * Declared as plain View, like ll1222LocationManager, tv1222Calibrate, cv1222SettingsDeviceName
   * and rl1222SettingsSaveInterval. Callers reach only View methods such as click listeners and
   * visibility without a cast, and bind accepts any widget type for these ids.
   */
  @NonNull
  public final View cv1222SettingsInfo;

  @NonNull
  public final View ll1222LocationManager;

  @NonNull
  public final View tv1222Calibrate;

  @NonNull
  public final View cv1222SettingsDeviceName;

  /**
   * In the two low groups the switch comes before the seek bar; in the two high groups the seek
   * bar comes first. Fields, constructor parameters and lookups all follow that same order.
   */
  @NonNull
  public final SwitchButton sb1222AltitudeLow;

  @NonNull
  public final SeekBar seekBar1222AltitudeLow;

  @NonNull
  public final TextView tv1222AltitudeLowTipValue;

  @NonNull
  public final SeekBar seekBar1222AltitudeHigh;

  @NonNull
  public final SwitchButton sb1222AltitudeHigh;

  @NonNull
  public final TextView tv1222AltitudeHighTipValue;

  @NonNull
  public final SwitchButton sb1222AirPressureLow;

  @NonNull
  public final SeekBar seekBar1222AirPressureLow;

  @NonNull
  public final TextView tv1222AirPressureLowTipValue;

  @NonNull
  public final SeekBar seekBar1222AirPressureHigh;

  @NonNull
  public final SwitchButton sb1222AirPressureHigh;

  @NonNull
  public final TextView tv1222AirPressureHighTipValue;

  @NonNull
  public final View rl1222SettingsSaveInterval;

  @NonNull
  public final TextView tv1222SettingsDeviceName;

  @NonNull
  public final TextView tv1222SettingsSaveInterval;

  @NonNull
  public final TextView tv1222SettingsSaveDays;

  /**
   * The 22 view parameters are assigned by position, and many share a type (TextView, SeekBar,
   * SwitchButton). The call in bind must keep this exact order, because swapping two arguments of
   * the same type would still compile but wire the wrong view to a field.
   */
  private FragmentDevice1222SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1222SettingsDeleteDevice, @NonNull LinearLayout llSettingsDeviceShared, @NonNull View cv1222SettingsInfo, @NonNull View ll1222LocationManager, @NonNull View tv1222Calibrate, @NonNull View cv1222SettingsDeviceName, @NonNull SwitchButton sb1222AltitudeLow, @NonNull SeekBar seekBar1222AltitudeLow, @NonNull TextView tv1222AltitudeLowTipValue, @NonNull SeekBar seekBar1222AltitudeHigh, @NonNull SwitchButton sb1222AltitudeHigh, @NonNull TextView tv1222AltitudeHighTipValue, @NonNull SwitchButton sb1222AirPressureLow, @NonNull SeekBar seekBar1222AirPressureLow, @NonNull TextView tv1222AirPressureLowTipValue, @NonNull SeekBar seekBar1222AirPressureHigh, @NonNull SwitchButton sb1222AirPressureHigh, @NonNull TextView tv1222AirPressureHighTipValue, @NonNull View rl1222SettingsSaveInterval, @NonNull TextView tv1222SettingsDeviceName, @NonNull TextView tv1222SettingsSaveInterval, @NonNull TextView tv1222SettingsSaveDays) {
    this.rootView = rootView;
    this.tv1222SettingsDeleteDevice = tv1222SettingsDeleteDevice;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.cv1222SettingsInfo = cv1222SettingsInfo;
    this.ll1222LocationManager = ll1222LocationManager;
    this.tv1222Calibrate = tv1222Calibrate;
    this.cv1222SettingsDeviceName = cv1222SettingsDeviceName;
    this.sb1222AltitudeLow = sb1222AltitudeLow;
    this.seekBar1222AltitudeLow = seekBar1222AltitudeLow;
    this.tv1222AltitudeLowTipValue = tv1222AltitudeLowTipValue;
    this.seekBar1222AltitudeHigh = seekBar1222AltitudeHigh;
    this.sb1222AltitudeHigh = sb1222AltitudeHigh;
    this.tv1222AltitudeHighTipValue = tv1222AltitudeHighTipValue;
    this.sb1222AirPressureLow = sb1222AirPressureLow;
    this.seekBar1222AirPressureLow = seekBar1222AirPressureLow;
    this.tv1222AirPressureLowTipValue = tv1222AirPressureLowTipValue;
    this.seekBar1222AirPressureHigh = seekBar1222AirPressureHigh;
    this.sb1222AirPressureHigh = sb1222AirPressureHigh;
    this.tv1222AirPressureHighTipValue = tv1222AirPressureHighTipValue;
    this.rl1222SettingsSaveInterval = rl1222SettingsSaveInterval;
    this.tv1222SettingsDeviceName = tv1222SettingsDeviceName;
    this.tv1222SettingsSaveInterval = tv1222SettingsSaveInterval;
    this.tv1222SettingsSaveDays = tv1222SettingsSaveDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1222SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1222SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; a non-null parent only
    // provides layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_device_1222_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1222SettingsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after any break it holds the id whose lookup returned
    // null.
    int id;
    missingId: {
      // The 22 lookups run top to bottom. The first null leaves the block, skipping the
      // constructor, so ids after it are never searched.
      id = R.id.tv_1222_settings_delete_device;
      TextView tv1222SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv1222SettingsDeleteDevice == null) {
        break missingId;
      }

      // Looks up ll_settings_device_shared, an id without the 1222 prefix; the 1320 settings
      // binding looks up the same id in its own layout.
      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      // For View-typed fields findChildViewById needs no narrowing, so only the presence of the id
      // is checked, not its widget class.
      id = R.id.cv_1222_settings_info;
      View cv1222SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv1222SettingsInfo == null) {
        break missingId;
      }

      id = R.id.ll_1222_location_manager;
      View ll1222LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll1222LocationManager == null) {
        break missingId;
      }

      id = R.id.tv_1222_calibrate;
      View tv1222Calibrate = ViewBindings.findChildViewById(rootView, id);
      if (tv1222Calibrate == null) {
        break missingId;
      }

      id = R.id.cv_1222_settings_device_name;
      View cv1222SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv1222SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.sb_1222_altitude_low;
      SwitchButton sb1222AltitudeLow = ViewBindings.findChildViewById(rootView, id);
      if (sb1222AltitudeLow == null) {
        break missingId;
      }

      // Example: if only seekBar_1222_altitude_low were missing, the first seven lookups succeed,
      // id stops at R.id.seekBar_1222_altitude_low, and the exception names that id.
      id = R.id.seekBar_1222_altitude_low;
      SeekBar seekBar1222AltitudeLow = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1222AltitudeLow == null) {
        break missingId;
      }

      id = R.id.tv_1222_altitude_low_tip_value;
      TextView tv1222AltitudeLowTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv1222AltitudeLowTipValue == null) {
        break missingId;
      }

      id = R.id.seekBar_1222_altitude_high;
      SeekBar seekBar1222AltitudeHigh = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1222AltitudeHigh == null) {
        break missingId;
      }

      id = R.id.sb_1222_altitude_high;
      SwitchButton sb1222AltitudeHigh = ViewBindings.findChildViewById(rootView, id);
      if (sb1222AltitudeHigh == null) {
        break missingId;
      }

      id = R.id.tv_1222_altitude_high_tip_value;
      TextView tv1222AltitudeHighTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv1222AltitudeHighTipValue == null) {
        break missingId;
      }

      id = R.id.sb_1222_air_pressure_low;
      SwitchButton sb1222AirPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (sb1222AirPressureLow == null) {
        break missingId;
      }

      id = R.id.seekBar_1222_air_pressure_low;
      SeekBar seekBar1222AirPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1222AirPressureLow == null) {
        break missingId;
      }

      id = R.id.tv_1222_air_pressure_low_tip_value;
      TextView tv1222AirPressureLowTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv1222AirPressureLowTipValue == null) {
        break missingId;
      }

      id = R.id.seekBar_1222_air_pressure_high;
      SeekBar seekBar1222AirPressureHigh = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1222AirPressureHigh == null) {
        break missingId;
      }

      id = R.id.sb_1222_air_pressure_high;
      SwitchButton sb1222AirPressureHigh = ViewBindings.findChildViewById(rootView, id);
      if (sb1222AirPressureHigh == null) {
        break missingId;
      }

      id = R.id.tv_1222_air_pressure_high_tip_value;
      TextView tv1222AirPressureHighTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tv1222AirPressureHighTipValue == null) {
        break missingId;
      }

      id = R.id.rl_1222_settings_save_interval;
      View rl1222SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl1222SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tv_1222_settings_device_name;
      TextView tv1222SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv1222SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_1222_settings_save_interval;
      TextView tv1222SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv1222SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tv_1222_settings_save_days;
      TextView tv1222SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tv1222SettingsSaveDays == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root throws
      // ClassCastException even when all 22 children were found.
      return new FragmentDevice1222SettingsBinding((LinearLayout) rootView, tv1222SettingsDeleteDevice, llSettingsDeviceShared, cv1222SettingsInfo, ll1222LocationManager, tv1222Calibrate, cv1222SettingsDeviceName, sb1222AltitudeLow, seekBar1222AltitudeLow, tv1222AltitudeLowTipValue, seekBar1222AltitudeHigh, sb1222AltitudeHigh, tv1222AltitudeHighTipValue, sb1222AirPressureLow, seekBar1222AirPressureLow, tv1222AirPressureLowTipValue, seekBar1222AirPressureHigh, sb1222AirPressureHigh, tv1222AirPressureHighTipValue, rl1222SettingsSaveInterval, tv1222SettingsDeviceName, tv1222SettingsSaveInterval, tv1222SettingsSaveDays);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the missing
    // view by its layout id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
