/*
 * Binds the fragment_device_1320_settings layout: a LinearLayout root holding a delete-device
 * TextView, a shared-device LinearLayout, a device-name TextView, an info row typed as plain View,
 * a RecyclerView and SwitchButton for push timing, and a location row typed as plain View. inflate
 * builds the tree and passes it to bind. bind looks up the seven ids in a fixed order and either
 * constructs the binding or throws naming the first missing one, so no field is ever null.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_1320_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice1320SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1320SettingsDeleteDevice;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final TextView tv1320SettingsDeviceName;

  /**
   * Typed as plain View, like ll1320LocationManager, so callers reach only View methods without
   * casting, and bind accepts any widget type at this id.
   */
  @NonNull
  public final View cv1320SettingsInfo;

  @NonNull
  public final RecyclerView rv1320SettingsPushTiming;

  /**
   * The field and its id, swb_3918_settings_push_timing, carry a different number from the rest of
   * this layout; bind still requires that id in this layout.
   */
  @NonNull
  public final SwitchButton swb3918SettingsPushTiming;

  @NonNull
  public final View ll1320LocationManager;

  private FragmentDevice1320SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1320SettingsDeleteDevice, @NonNull LinearLayout llSettingsDeviceShared, @NonNull TextView tv1320SettingsDeviceName, @NonNull View cv1320SettingsInfo, @NonNull RecyclerView rv1320SettingsPushTiming, @NonNull SwitchButton swb3918SettingsPushTiming, @NonNull View ll1320LocationManager) {
    this.rootView = rootView;
    this.tv1320SettingsDeleteDevice = tv1320SettingsDeleteDevice;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.tv1320SettingsDeviceName = tv1320SettingsDeviceName;
    this.cv1320SettingsInfo = cv1320SettingsInfo;
    this.rv1320SettingsPushTiming = rv1320SettingsPushTiming;
    this.swb3918SettingsPushTiming = swb3918SettingsPushTiming;
    this.ll1320LocationManager = ll1320LocationManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1320SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1320SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root and a non-null parent only
    // supplies layout params; attachToParent then requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_device_1320_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1320SettingsBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.tv_1320_settings_delete_device;
      TextView tv1320SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv1320SettingsDeleteDevice == null) {
        break missingId;
      }

      // The id ll_settings_device_shared has no 1320 prefix; the 1222 settings binding looks up
      // the same id in its own layout.
      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.tv_1320_settings_device_name;
      TextView tv1320SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv1320SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_1320_settings_info;
      View cv1320SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv1320SettingsInfo == null) {
        break missingId;
      }

      id = R.id.rv_1320_settings_push_timing;
      RecyclerView rv1320SettingsPushTiming = ViewBindings.findChildViewById(rootView, id);
      if (rv1320SettingsPushTiming == null) {
        break missingId;
      }

      // Example: if this switch were missing, id stops at R.id.swb_3918_settings_push_timing,
      // ll_1320_location_manager is never searched, and the message names the switch's id.
      id = R.id.swb_3918_settings_push_timing;
      SwitchButton swb3918SettingsPushTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb3918SettingsPushTiming == null) {
        break missingId;
      }

      id = R.id.ll_1320_location_manager;
      View ll1320LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll1320LocationManager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new FragmentDevice1320SettingsBinding((LinearLayout) rootView, tv1320SettingsDeleteDevice, llSettingsDeviceShared, tv1320SettingsDeviceName, cv1320SettingsInfo, rv1320SettingsPushTiming, swb3918SettingsPushTiming, ll1320LocationManager);
    }
    // getResourceName gives the package:type/entry name, so the NullPointerException message
    // identifies the absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
