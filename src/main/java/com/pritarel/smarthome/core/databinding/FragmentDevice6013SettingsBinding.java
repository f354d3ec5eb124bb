/*
 * Binds the views of a smaller settings layout with a LinearLayout root. It holds two cards,
 * location and sharing rows, and delete and device-name views whose ids are the gateway
 * smart-manage ones rather than 6013-specific ones. inflate inflates the layout detached,
 * optionally attaches it to the parent, and calls bind. bind finds six children by id, throws on
 * the first missing one, and reuses the root view as llDeviceSettingsRoot.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class FragmentDevice6013SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv6013SettingsInfo;

  @NonNull
  public final CardView cvGatewaySmartManageSettingsDeviceName;

  @NonNull
  public final LinearLayout ll6013LocationManager;

  /**
   * This is the root view itself, not a looked-up child; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final TextView tvGatewaySmartManageSettingsDeleteDevice;

  @NonNull
  public final TextView tvGatewaySmartManageSettingsDeviceName;

  @NonNull
  public static FragmentDevice6013SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6013SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step. So when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_device_6013_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentDevice6013SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cv6013SettingsInfo, @NonNull CardView cvGatewaySmartManageSettingsDeviceName,
      @NonNull LinearLayout ll6013LocationManager, @NonNull LinearLayout llDeviceSettingsRoot,
      @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull TextView tvGatewaySmartManageSettingsDeleteDevice,
      @NonNull TextView tvGatewaySmartManageSettingsDeviceName) {
    this.rootView = rootView;
    this.cv6013SettingsInfo = cv6013SettingsInfo;
    this.cvGatewaySmartManageSettingsDeviceName = cvGatewaySmartManageSettingsDeviceName;
    this.ll6013LocationManager = ll6013LocationManager;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.tvGatewaySmartManageSettingsDeleteDevice = tvGatewaySmartManageSettingsDeleteDevice;
    this.tvGatewaySmartManageSettingsDeviceName = tvGatewaySmartManageSettingsDeviceName;
  }

  @NonNull
  public static FragmentDevice6013SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the throw below reports the first view not found.
    // For example, if tv_gateway_smart_manage_settings_delete_device is absent, the four lookups
    // before it have passed and id holds R.id.tv_gateway_smart_manage_settings_delete_device.
    missingId: {
      id = R.id.cv_6013_settings_info;
      CardView cv6013SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv6013SettingsInfo == null) {
        break missingId;
      }

      id = R.id.cv_gateway_smart_manage_settings_device_name;
      CardView cvGatewaySmartManageSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cvGatewaySmartManageSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.ll_6013_location_manager;
      LinearLayout ll6013LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll6013LocationManager == null) {
        break missingId;
      }

      // The root is bound by cast because findChildViewById searches only the root's descendants.
      // If the root is not a LinearLayout, this throws ClassCastException rather than the
      // missing-view error.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.tv_gateway_smart_manage_settings_delete_device;
      TextView tvGatewaySmartManageSettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySmartManageSettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_gateway_smart_manage_settings_device_name;
      TextView tvGatewaySmartManageSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySmartManageSettingsDeviceName == null) {
        break missingId;
      }

      return new FragmentDevice6013SettingsBinding((LinearLayout) rootView, cv6013SettingsInfo,
          cvGatewaySmartManageSettingsDeviceName, ll6013LocationManager, llDeviceSettingsRoot,
          llSettingsDeviceShared, tvGatewaySmartManageSettingsDeleteDevice,
          tvGatewaySmartManageSettingsDeviceName);
    }
    // The int id is turned into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
