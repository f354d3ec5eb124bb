/*
 * Gives typed access to the thirteen required views of the fragment_device_3516_settings layout,
 * among them a SwitchButton, a nested LinearLayout and several rows held only as plain View.
 * Either inflate overload inflates the layout and passes its root to bind. bind finds each child
 * by ID in a fixed order and calls the private constructor only once all are found. A missing
 * child stops binding with a NullPointerException naming the first absent ID, and the root must be
 * a LinearLayout for the final cast to succeed.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_3516_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice3516SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3516WifiSettingsDeviceName;

  @NonNull
  public final TextView tv3516WifiSettingsDelete;

  /**
   * Typed as LinearLayout, unlike the ll3516 rows, so LinearLayout methods are available without a
   * cast.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final TextView tv3516WifiSettingsSingleTimes;

  @NonNull
  public final TextView tv3516WifiSettingsAirDiff;

  @NonNull
  public final ImageView iv3516SettingBack;

  /**
   * Held as plain View, so only View methods are available here; a caller that needs the layout's
   * own type must cast.
   */
  @NonNull
  public final View ll3516WifiSettingsSingleTimes;

  @NonNull
  public final View ll3516WifiSettingsAirDiff;

  @NonNull
  public final SwitchButton swb3516WifiTotalSettingTiming;

  @NonNull
  public final View ll3516WifiSettingReverse;

  @NonNull
  public final View ll3516LocationManager;

  @NonNull
  public final View cv3516WifiSettingsInfo;

  @NonNull
  public final TextView tv3516WifiSettingsReverseCount;

  /**
   * Private; bind is the only caller and passes arguments already checked for null.
   */
  private FragmentDevice3516SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3516WifiSettingsDeviceName, @NonNull TextView tv3516WifiSettingsDelete, @NonNull LinearLayout llSettingsDeviceShared, @NonNull TextView tv3516WifiSettingsSingleTimes, @NonNull TextView tv3516WifiSettingsAirDiff, @NonNull ImageView iv3516SettingBack, @NonNull View ll3516WifiSettingsSingleTimes, @NonNull View ll3516WifiSettingsAirDiff, @NonNull SwitchButton swb3516WifiTotalSettingTiming, @NonNull View ll3516WifiSettingReverse, @NonNull View ll3516LocationManager, @NonNull View cv3516WifiSettingsInfo, @NonNull TextView tv3516WifiSettingsReverseCount) {
    this.rootView = rootView;
    this.tv3516WifiSettingsDeviceName = tv3516WifiSettingsDeviceName;
    this.tv3516WifiSettingsDelete = tv3516WifiSettingsDelete;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.tv3516WifiSettingsSingleTimes = tv3516WifiSettingsSingleTimes;
    this.tv3516WifiSettingsAirDiff = tv3516WifiSettingsAirDiff;
    this.iv3516SettingBack = iv3516SettingBack;
    this.ll3516WifiSettingsSingleTimes = ll3516WifiSettingsSingleTimes;
    this.ll3516WifiSettingsAirDiff = ll3516WifiSettingsAirDiff;
    this.swb3516WifiTotalSettingTiming = swb3516WifiTotalSettingTiming;
    this.ll3516WifiSettingReverse = ll3516WifiSettingReverse;
    this.ll3516LocationManager = ll3516LocationManager;
    this.cv3516WifiSettingsInfo = cv3516WifiSettingsInfo;
    this.tv3516WifiSettingsReverseCount = tv3516WifiSettingsReverseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3516SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3516SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the inflater returns the new root instead of parent. When
    // an attach is asked for, addView does it, and addView throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_device_3516_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3516SettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so at a break it holds the ID that came back null. For
    // example, if ll_3516_location_manager is absent, cv_3516_wifi_settings_info and
    // tv_3516_wifi_settings_reverse_count are not searched and the message names the location row.
    missingId: {
      id = R.id.tv_3516_wifi_settings_device_name;
      TextView tv3516WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_settings_delete;
      TextView tv3516WifiSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiSettingsDelete == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      // The result is cast to LinearLayout on assignment, so a view of another class under this ID
      // throws ClassCastException instead of reaching the missing-ID path.
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_settings_single_times;
      TextView tv3516WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiSettingsSingleTimes == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_settings_air_diff;
      TextView tv3516WifiSettingsAirDiff = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiSettingsAirDiff == null) {
        break missingId;
      }

      id = R.id.iv_3516_setting_back;
      ImageView iv3516SettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3516SettingBack == null) {
        break missingId;
      }

      id = R.id.ll_3516_wifi_settings_single_times;
      // Assigned to a View variable, so any view class under this ID is accepted and only its
      // absence fails.
      View ll3516WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (ll3516WifiSettingsSingleTimes == null) {
        break missingId;
      }

      id = R.id.ll_3516_wifi_settings_air_diff;
      View ll3516WifiSettingsAirDiff = ViewBindings.findChildViewById(rootView, id);
      if (ll3516WifiSettingsAirDiff == null) {
        break missingId;
      }

      id = R.id.swb_3516_wifi_total_setting_timing;
      // A view under this ID that is not a SwitchButton likewise throws ClassCastException here.
      SwitchButton swb3516WifiTotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb3516WifiTotalSettingTiming == null) {
        break missingId;
      }

      id = R.id.ll_3516_wifi_setting_reverse;
      View ll3516WifiSettingReverse = ViewBindings.findChildViewById(rootView, id);
      if (ll3516WifiSettingReverse == null) {
        break missingId;
      }

      id = R.id.ll_3516_location_manager;
      View ll3516LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll3516LocationManager == null) {
        break missingId;
      }

      id = R.id.cv_3516_wifi_settings_info;
      View cv3516WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv3516WifiSettingsInfo == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_settings_reverse_count;
      TextView tv3516WifiSettingsReverseCount = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiSettingsReverseCount == null) {
        break missingId;
      }

      // The root is cast only now, after all thirteen children were found, so a root of another
      // class throws ClassCastException.
      return new FragmentDevice3516SettingsBinding((LinearLayout) rootView, tv3516WifiSettingsDeviceName, tv3516WifiSettingsDelete, llSettingsDeviceShared, tv3516WifiSettingsSingleTimes, tv3516WifiSettingsAirDiff, iv3516SettingBack, ll3516WifiSettingsSingleTimes, ll3516WifiSettingsAirDiff, swb3516WifiTotalSettingTiming, ll3516WifiSettingReverse, ll3516LocationManager, cv3516WifiSettingsInfo, tv3516WifiSettingsReverseCount);
    }
    // getResourceName gives package:id/name, so the message reads like "Missing required view with
    // ID: <package>:id/ll_3516_location_manager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
