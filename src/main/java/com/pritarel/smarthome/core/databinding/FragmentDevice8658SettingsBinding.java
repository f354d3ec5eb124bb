/*
 * Holds typed references to the views of the fragment_device_8658_settings layout, so screen code
 * can use fields instead of repeated id lookups. inflate builds the layout from a LayoutInflater
 * and hands the resulting root to bind, and bind can also be called directly on a view tree
 * inflated elsewhere. bind looks up each required id under the root in a fixed order. It builds
 * the object only when all of them are present, and otherwise throws with the name of the first
 * missing id. Every field is final and set once in the private constructor, so instances come only
 * from bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public final class FragmentDevice8658SettingsBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, returned by getRoot; bind also passes this same object in as
   * llDeviceSettingsRoot, so both names refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four cards are found by id under the root, and bind fails before construction if any is
   * absent, which is what lets these fields be marked non-null.
   */
  @NonNull
  public final CardView cv8658SettingsAppoint;

  @NonNull
  public final CardView cv8658SettingsName;

  @NonNull
  public final CardView cv8658SettingsTempCompensate;

  @NonNull
  public final CardView cvInfoSettings;

  /**
   * Four image views in add and sub pairs, looked up like every other child; this class only holds
   * them, and any click handling is attached by whoever uses the binding.
   */
  @NonNull
  public final ImageView iv8658HighWaterTempAlarmAdd;

  @NonNull
  public final ImageView iv8658HighWaterTempAlarmSub;

  @NonNull
  public final ImageView iv8658LowWaterTempAlarmAdd;

  @NonNull
  public final ImageView iv8658LowWaterTempAlarmSub;

  @NonNull
  public final LinearLayout ll8658SettingsAppoint;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llLocationSettings;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RelativeLayout rl8658SettingsName;

  @NonNull
  public final RelativeLayout rl8658SettingsTempCompensate;

  /**
   * Plain SeekBar references; their range and progress come from the layout or from callers, never
   * from this class.
   */
  @NonNull
  public final SeekBar skb8658TempHigh;

  @NonNull
  public final SeekBar skb8658TempLow;

  /**
   * SwitchButton is the app's own view class from com.pritarel.smarthome.core.view; it is looked
   * up and null-checked like the standard widgets.
   */
  @NonNull
  public final SwitchButton swb8658SettingsAppoint;

  @NonNull
  public final SwitchButton swb8658TempHigh;

  @NonNull
  public final SwitchButton swb8658TempLow;

  @NonNull
  public final TextView tv8658HighWaterTempAlarm;

  @NonNull
  public final TextView tv8658LowWaterTempAlarm;

  @NonNull
  public final TextView tv8658SettingsAppointCount;

  @NonNull
  public final TextView tv8658SettingsDelete;

  @NonNull
  public final TextView tv8658SettingsName;

  @NonNull
  public final TextView tv8658SettingsTempCompensate;

  /**
   * Private so that instances only come from bind, which has already null-checked every argument;
   * the constructor just stores each reference.
   */
  private FragmentDevice8658SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cv8658SettingsAppoint, @NonNull CardView cv8658SettingsName,
      @NonNull CardView cv8658SettingsTempCompensate, @NonNull CardView cvInfoSettings,
      @NonNull ImageView iv8658HighWaterTempAlarmAdd, @NonNull ImageView iv8658HighWaterTempAlarmSub,
      @NonNull ImageView iv8658LowWaterTempAlarmAdd, @NonNull ImageView iv8658LowWaterTempAlarmSub,
      @NonNull LinearLayout ll8658SettingsAppoint, @NonNull LinearLayout llDeviceSettingsRoot,
      @NonNull LinearLayout llLocationSettings, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RelativeLayout rl8658SettingsName,
      @NonNull RelativeLayout rl8658SettingsTempCompensate, @NonNull SeekBar skb8658TempHigh,
      @NonNull SeekBar skb8658TempLow, @NonNull SwitchButton swb8658SettingsAppoint,
      @NonNull SwitchButton swb8658TempHigh, @NonNull SwitchButton swb8658TempLow,
      @NonNull TextView tv8658HighWaterTempAlarm, @NonNull TextView tv8658LowWaterTempAlarm,
      @NonNull TextView tv8658SettingsAppointCount, @NonNull TextView tv8658SettingsDelete,
      @NonNull TextView tv8658SettingsName, @NonNull TextView tv8658SettingsTempCompensate) {
    this.rootView = rootView;
    this.cv8658SettingsAppoint = cv8658SettingsAppoint;
    this.cv8658SettingsName = cv8658SettingsName;
    this.cv8658SettingsTempCompensate = cv8658SettingsTempCompensate;
    this.cvInfoSettings = cvInfoSettings;
    this.iv8658HighWaterTempAlarmAdd = iv8658HighWaterTempAlarmAdd;
    this.iv8658HighWaterTempAlarmSub = iv8658HighWaterTempAlarmSub;
    this.iv8658LowWaterTempAlarmAdd = iv8658LowWaterTempAlarmAdd;
    this.iv8658LowWaterTempAlarmSub = iv8658LowWaterTempAlarmSub;
    this.ll8658SettingsAppoint = ll8658SettingsAppoint;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llLocationSettings = llLocationSettings;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rl8658SettingsName = rl8658SettingsName;
    this.rl8658SettingsTempCompensate = rl8658SettingsTempCompensate;
    this.skb8658TempHigh = skb8658TempHigh;
    this.skb8658TempLow = skb8658TempLow;
    this.swb8658SettingsAppoint = swb8658SettingsAppoint;
    this.swb8658TempHigh = swb8658TempHigh;
    this.swb8658TempLow = swb8658TempLow;
    this.tv8658HighWaterTempAlarm = tv8658HighWaterTempAlarm;
    this.tv8658LowWaterTempAlarm = tv8658LowWaterTempAlarm;
    this.tv8658SettingsAppointCount = tv8658SettingsAppointCount;
    this.tv8658SettingsDelete = tv8658SettingsDelete;
    this.tv8658SettingsName = tv8658SettingsName;
    this.tv8658SettingsTempCompensate = tv8658SettingsTempCompensate;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
   * as a covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentDevice8658SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8658SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params that match it, and the view returned is this layout's
    // own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_device_8658_settings, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8658SettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below with id still holding the failed id. Lookups run in field order, so when
    // several views are missing only the first one checked is reported.
    missingId: {
      id = R.id.cv_8658_settings_appoint;
      // findChildViewById returns the matching view under rootView, typed to the variable's
      // declared type; null means no view with this id exists there.
      CardView cv8658SettingsAppoint = ViewBindings.findChildViewById(rootView, id);
      if (cv8658SettingsAppoint == null) {
        break missingId;
      }

      id = R.id.cv_8658_settings_name;
      CardView cv8658SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (cv8658SettingsName == null) {
        break missingId;
      }

      id = R.id.cv_8658_settings_temp_compensate;
      CardView cv8658SettingsTempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (cv8658SettingsTempCompensate == null) {
        break missingId;
      }

      id = R.id.cv_info_settings;
      CardView cvInfoSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoSettings == null) {
        break missingId;
      }

      id = R.id.iv_8658_high_water_temp_alarm_add;
      ImageView iv8658HighWaterTempAlarmAdd = ViewBindings.findChildViewById(rootView, id);
      if (iv8658HighWaterTempAlarmAdd == null) {
        break missingId;
      }

      id = R.id.iv_8658_high_water_temp_alarm_sub;
      ImageView iv8658HighWaterTempAlarmSub = ViewBindings.findChildViewById(rootView, id);
      if (iv8658HighWaterTempAlarmSub == null) {
        break missingId;
      }

      id = R.id.iv_8658_low_water_temp_alarm_add;
      ImageView iv8658LowWaterTempAlarmAdd = ViewBindings.findChildViewById(rootView, id);
      if (iv8658LowWaterTempAlarmAdd == null) {
        break missingId;
      }

      id = R.id.iv_8658_low_water_temp_alarm_sub;
      ImageView iv8658LowWaterTempAlarmSub = ViewBindings.findChildViewById(rootView, id);
      if (iv8658LowWaterTempAlarmSub == null) {
        break missingId;
      }

      id = R.id.ll_8658_settings_appoint;
      LinearLayout ll8658SettingsAppoint = ViewBindings.findChildViewById(rootView, id);
      if (ll8658SettingsAppoint == null) {
        break missingId;
      }

      // The root itself is used here, so no id lookup or null check is needed; this cast and the
      // one in the return throw ClassCastException if bind receives a root that is not a
      // LinearLayout.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_location_settings;
      LinearLayout llLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSettings == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.rl_8658_settings_name;
      RelativeLayout rl8658SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (rl8658SettingsName == null) {
        break missingId;
      }

      id = R.id.rl_8658_settings_temp_compensate;
      RelativeLayout rl8658SettingsTempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (rl8658SettingsTempCompensate == null) {
        break missingId;
      }

      id = R.id.skb_8658_temp_high;
      SeekBar skb8658TempHigh = ViewBindings.findChildViewById(rootView, id);
      if (skb8658TempHigh == null) {
        break missingId;
      }

      id = R.id.skb_8658_temp_low;
      SeekBar skb8658TempLow = ViewBindings.findChildViewById(rootView, id);
      if (skb8658TempLow == null) {
        break missingId;
      }

      id = R.id.swb_8658_settings_appoint;
      SwitchButton swb8658SettingsAppoint = ViewBindings.findChildViewById(rootView, id);
      if (swb8658SettingsAppoint == null) {
        break missingId;
      }

      id = R.id.swb_8658_temp_high;
      SwitchButton swb8658TempHigh = ViewBindings.findChildViewById(rootView, id);
      if (swb8658TempHigh == null) {
        break missingId;
      }

      id = R.id.swb_8658_temp_low;
      SwitchButton swb8658TempLow = ViewBindings.findChildViewById(rootView, id);
      if (swb8658TempLow == null) {
        break missingId;
      }

      id = R.id.tv_8658_high_water_temp_alarm;
      TextView tv8658HighWaterTempAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tv8658HighWaterTempAlarm == null) {
        break missingId;
      }

      id = R.id.tv_8658_low_water_temp_alarm;
      TextView tv8658LowWaterTempAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tv8658LowWaterTempAlarm == null) {
        break missingId;
      }

      id = R.id.tv_8658_settings_appoint_count;
      TextView tv8658SettingsAppointCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8658SettingsAppointCount == null) {
        break missingId;
      }

      id = R.id.tv_8658_settings_delete;
      TextView tv8658SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8658SettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_8658_settings_name;
      TextView tv8658SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8658SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_8658_settings_temp_compensate;
      TextView tv8658SettingsTempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (tv8658SettingsTempCompensate == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each constructor argument is non-null.
      return new FragmentDevice8658SettingsBinding((LinearLayout) rootView, cv8658SettingsAppoint,
          cv8658SettingsName, cv8658SettingsTempCompensate, cvInfoSettings,
          iv8658HighWaterTempAlarmAdd, iv8658HighWaterTempAlarmSub, iv8658LowWaterTempAlarmAdd,
          iv8658LowWaterTempAlarmSub, ll8658SettingsAppoint, llDeviceSettingsRoot,
          llLocationSettings, llSettingsDeviceShared, rl8658SettingsName,
          rl8658SettingsTempCompensate, skb8658TempHigh, skb8658TempLow, swb8658SettingsAppoint,
          swb8658TempHigh, swb8658TempLow, tv8658HighWaterTempAlarm, tv8658LowWaterTempAlarm,
          tv8658SettingsAppointCount, tv8658SettingsDelete, tv8658SettingsName,
          tv8658SettingsTempCompensate);
    }
    // Example: if every lookup up to skb_8658_temp_high succeeds but that one returns null, id
    // equals R.id.skb_8658_temp_high, and getResourceName turns it into its full
    // package:id/skb_8658_temp_high name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
