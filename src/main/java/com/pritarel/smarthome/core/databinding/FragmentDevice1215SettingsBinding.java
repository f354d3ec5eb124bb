/*
 * Looks up the views of one device settings screen by ID and holds them in final fields, so
 * callers reach them without repeated searches. Both inflate overloads end in bind, which checks
 * each required child in a fixed order and either builds an instance or throws naming the first
 * absent ID. The root must be a LinearLayout, and it is kept twice: as the value of getRoot and as
 * llDeviceSettingsRoot. An instance exists only after every lookup has succeeded, because the
 * fields are set once in the private constructor.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice1215SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl1215Settings;

  @NonNull
  public final CardView cv1215SettingsDeviceName;

  @NonNull
  public final CardView cv1215SettingsInfo;

  @NonNull
  public final LinearLayout ll1215LocationManager;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so it and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final Toolbar tb1215Settings;

  @NonNull
  public final TextView tv1215Settings;

  @NonNull
  public final TextView tv1215SettingsDeleteDevice;

  @NonNull
  public final TextView tv1215SettingsDeviceName;

  @NonNull
  public final TextView tvProductInfo;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument unchanged with
   * no checks of its own.
   */
  private FragmentDevice1215SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl1215Settings, @NonNull CardView cv1215SettingsDeviceName,
      @NonNull CardView cv1215SettingsInfo, @NonNull LinearLayout ll1215LocationManager,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull Toolbar tb1215Settings, @NonNull TextView tv1215Settings,
      @NonNull TextView tv1215SettingsDeleteDevice, @NonNull TextView tv1215SettingsDeviceName,
      @NonNull TextView tvProductInfo) {
    this.rootView = rootView;
    this.abl1215Settings = abl1215Settings;
    this.cv1215SettingsDeviceName = cv1215SettingsDeviceName;
    this.cv1215SettingsInfo = cv1215SettingsInfo;
    this.ll1215LocationManager = ll1215LocationManager;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.tb1215Settings = tb1215Settings;
    this.tv1215Settings = tv1215Settings;
    this.tv1215SettingsDeleteDevice = tv1215SettingsDeleteDevice;
    this.tv1215SettingsDeviceName = tv1215SettingsDeviceName;
    this.tvProductInfo = tvProductInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentDevice1215SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1215SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever the flag says, so parent only supplies layout params. Attaching
    // happens in the next step, so bind still receives the inflated layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_device_1215_settings, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child ID is absent, and ClassCastException if
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static FragmentDevice1215SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.abl_1215_settings;
      AppBarLayout abl1215Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl1215Settings == null) {
        break missingId;
      }

      id = R.id.cv_1215_settings_device_name;
      CardView cv1215SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv1215SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_1215_settings_info;
      CardView cv1215SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv1215SettingsInfo == null) {
        break missingId;
      }

      id = R.id.ll_1215_location_manager;
      LinearLayout ll1215LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll1215LocationManager == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root of another type fails here with
      // ClassCastException even when later IDs would be missing too.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.tb_1215_settings;
      Toolbar tb1215Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb1215Settings == null) {
        break missingId;
      }

      id = R.id.tv_1215_settings;
      TextView tv1215Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv1215Settings == null) {
        break missingId;
      }

      id = R.id.tv_1215_settings_delete_device;
      TextView tv1215SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv1215SettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_1215_settings_device_name;
      TextView tv1215SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv1215SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_product_info;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      return new FragmentDevice1215SettingsBinding((LinearLayout) rootView, abl1215Settings,
          cv1215SettingsDeviceName, cv1215SettingsInfo, ll1215LocationManager, llDeviceSettingsRoot,
          llSettingsDeviceShared, tb1215Settings, tv1215Settings, tv1215SettingsDeleteDevice,
          tv1215SettingsDeviceName, tvProductInfo);
    }
    // The label and the local can share the name missingId because Java keeps labels in a separate
    // namespace. getResourceName gives the package:type/entry form, so a layout lacking
    // tb_1215_settings yields a message ending in :id/tb_1215_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
