/*
 * Binds the device settings screen's layout to typed view references. The static `inflate` methods
 * create the view tree and hand its root to `bind`. `bind` looks up each required child in a fixed
 * order and builds the binding only when all of them are present; otherwise it throws with the
 * resource name of the first missing id. Unlike the other lookups, one field is not searched for:
 * it is the root view itself.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

/**
 * Immutable holder; each public field is assigned once in the constructor from a view found under
 * the same root.
 */
public final class FragmentDevice6003SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl6003Settings;

  @NonNull
  public final CardView cv6003SettingsDeviceName;

  @NonNull
  public final CardView cv6003SettingsInfo;

  @NonNull
  public final LinearLayout ll6003LocationManager;

  /**
   * Holds the same object as `rootView`, so `getRoot()` and this field refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RelativeLayout rl6003SettingsSaveInterval;

  @NonNull
  public final Toolbar tb6003Settings;

  @NonNull
  public final TextView tv6003Settings;

  @NonNull
  public final TextView tv6003SettingsCalibration;

  @NonNull
  public final TextView tv6003SettingsDeleteDevice;

  @NonNull
  public final TextView tv6003SettingsDeviceName;

  @NonNull
  public final TextView tv6003SettingsSaveDays;

  @NonNull
  public final TextView tv6003SettingsSaveInterval;

  @NonNull
  public final TextView tv6003SettingsTempUnit;

  /**
   * Private, so instances come only from `bind`, which null-checks every view it passes in except
   * the root, which is cast from the caller's argument.
   */
  private FragmentDevice6003SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl6003Settings, @NonNull CardView cv6003SettingsDeviceName,
      @NonNull CardView cv6003SettingsInfo, @NonNull LinearLayout ll6003LocationManager,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RelativeLayout rl6003SettingsSaveInterval, @NonNull Toolbar tb6003Settings,
      @NonNull TextView tv6003Settings, @NonNull TextView tv6003SettingsCalibration,
      @NonNull TextView tv6003SettingsDeleteDevice, @NonNull TextView tv6003SettingsDeviceName,
      @NonNull TextView tv6003SettingsSaveDays, @NonNull TextView tv6003SettingsSaveInterval,
      @NonNull TextView tv6003SettingsTempUnit) {
    this.rootView = rootView;
    this.abl6003Settings = abl6003Settings;
    this.cv6003SettingsDeviceName = cv6003SettingsDeviceName;
    this.cv6003SettingsInfo = cv6003SettingsInfo;
    this.ll6003LocationManager = ll6003LocationManager;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rl6003SettingsSaveInterval = rl6003SettingsSaveInterval;
    this.tb6003Settings = tb6003Settings;
    this.tv6003Settings = tv6003Settings;
    this.tv6003SettingsCalibration = tv6003SettingsCalibration;
    this.tv6003SettingsDeleteDevice = tv6003SettingsDeleteDevice;
    this.tv6003SettingsDeviceName = tv6003SettingsDeviceName;
    this.tv6003SettingsSaveDays = tv6003SettingsSaveDays;
    this.tv6003SettingsSaveInterval = tv6003SettingsSaveInterval;
    this.tv6003SettingsTempUnit = tv6003SettingsTempUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice6003SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6003SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach set to false lets the inflater derive LayoutParams for that
    // parent while still returning the layout root; attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_device_6003_settings, parent, false);
    if (attachToParent) {
      // When this is true, parent must not be null, since `addView` is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6003SettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each `break` leaves this block with `id` set to the lookup that returned null, and that
    // value is used for the message below the block.
    missingId: {
      id = R.id.abl_6003_settings;
      AppBarLayout ablMinus6003Settings = ViewBindings.findChildViewById(rootView, id);
      if (ablMinus6003Settings == null) {
        break missingId;
      }

      id = R.id.cv_6003_settings_device_name;
      CardView cv6003SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv6003SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_6003_settings_info;
      CardView cv6003SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv6003SettingsInfo == null) {
        break missingId;
      }

      id = R.id.ll_6003_location_manager;
      LinearLayout ll6003LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll6003LocationManager == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up: `findChildViewById` searches only
      // descendants, so the root's own id would not be found there. This line therefore cannot
      // trigger the missing-view error. It does throw ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      // If both ll_settings_device_shared and tv_6003_settings_temp_unit are missing, `id` stops
      // here and the message names ll_settings_device_shared only.
      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.rl_6003_settings_save_interval;
      RelativeLayout rl6003SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl6003SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tb_6003_settings;
      Toolbar tb6003Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb6003Settings == null) {
        break missingId;
      }

      id = R.id.tv_6003_settings;
      TextView tv6003Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv6003Settings == null) {
        break missingId;
      }

      id = R.id.tv_6003_settings_calibration;
      TextView tv6003SettingsCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tv6003SettingsCalibration == null) {
        break missingId;
      }

      id = R.id.tv_6003_settings_delete_device;
      TextView tv6003SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv6003SettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_6003_settings_device_name;
      TextView tv6003SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv6003SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_6003_settings_save_days;
      TextView tv6003SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tv6003SettingsSaveDays == null) {
        break missingId;
      }

      id = R.id.tv_6003_settings_save_interval;
      TextView tv6003SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv6003SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tv_6003_settings_temp_unit;
      TextView tv6003SettingsTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv6003SettingsTempUnit == null) {
        break missingId;
      }

      // The root is cast a second time for the `rootView` field, so both root-based arguments are
      // the same instance.
      return new FragmentDevice6003SettingsBinding((LinearLayout) rootView, ablMinus6003Settings,
          cv6003SettingsDeviceName, cv6003SettingsInfo, ll6003LocationManager, llDeviceSettingsRoot,
          llSettingsDeviceShared, rl6003SettingsSaveInterval, tb6003Settings, tv6003Settings,
          tv6003SettingsCalibration, tv6003SettingsDeleteDevice, tv6003SettingsDeviceName,
          tv6003SettingsSaveDays, tv6003SettingsSaveInterval, tv6003SettingsTempUnit);
    }
    // `getResourceName` gives the full package:type/entry name for the id left by the last
    // `break`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
