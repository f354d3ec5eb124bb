/*
 * Binds the views of the fragment_device_3928_settings layout, whose top view is a LinearLayout,
 * to typed public fields. inflate inflates the layout without attaching it, optionally adds it to
 * a parent, and hands the top view to bind. bind performs fourteen id lookups in a fixed order and
 * reuses the root itself as a fifteenth field, stopping at the first missing view with a
 * NullPointerException that names it. The private constructor receives only checked, non-null
 * views, so every field of a returned binding can be used directly.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice3928SettingsBinding implements ViewBinding {
  /**
   * Exposed as a LinearLayout through getRoot; it is the very same object as the public
   * llDeviceSettingsRoot field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl3928Settings;

  @NonNull
  public final CardView cv3928SettingsDeviceName;

  @NonNull
  public final CardView cv3928SettingsInfo;

  @NonNull
  public final CardView cv3928SettingsSingleStartTime;

  @NonNull
  public final ImageView iv3928SettingsAdd;

  @NonNull
  public final LinearLayout ll3928LocationManager;

  /**
   * Not looked up by id: bind fills it by casting the root, so it and getRoot always return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  /**
   * bind only finds this RecyclerView; nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rv3928SettingsTiming;

  @NonNull
  public final Toolbar tb3928Settings;

  @NonNull
  public final TextView tv3928Settings;

  @NonNull
  public final TextView tv3928SettingsAddReservation;

  @NonNull
  public final TextView tv3928SettingsDeleteDevice;

  @NonNull
  public final TextView tv3928SettingsDeviceName;

  @NonNull
  public final TextView tv3928SettingsSingleStartTime;

  /**
   * Private; bind is the only caller and has already resolved and null-checked each view it
   * passes.
   */
  private FragmentDevice3928SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl3928Settings, @NonNull CardView cv3928SettingsDeviceName,
      @NonNull CardView cv3928SettingsInfo, @NonNull CardView cv3928SettingsSingleStartTime,
      @NonNull ImageView iv3928SettingsAdd, @NonNull LinearLayout ll3928LocationManager,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RecyclerView rv3928SettingsTiming, @NonNull Toolbar tb3928Settings,
      @NonNull TextView tv3928Settings, @NonNull TextView tv3928SettingsAddReservation,
      @NonNull TextView tv3928SettingsDeleteDevice,
      @NonNull TextView tv3928SettingsDeviceName,
      @NonNull TextView tv3928SettingsSingleStartTime) {
    this.rootView = rootView;
    this.abl3928Settings = abl3928Settings;
    this.cv3928SettingsDeviceName = cv3928SettingsDeviceName;
    this.cv3928SettingsInfo = cv3928SettingsInfo;
    this.cv3928SettingsSingleStartTime = cv3928SettingsSingleStartTime;
    this.iv3928SettingsAdd = iv3928SettingsAdd;
    this.ll3928LocationManager = ll3928LocationManager;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rv3928SettingsTiming = rv3928SettingsTiming;
    this.tb3928Settings = tb3928Settings;
    this.tv3928Settings = tv3928Settings;
    this.tv3928SettingsAddReservation = tv3928SettingsAddReservation;
    this.tv3928SettingsDeleteDevice = tv3928SettingsDeleteDevice;
    this.tv3928SettingsDeviceName = tv3928SettingsDeviceName;
    this.tv3928SettingsSingleStartTime = tv3928SettingsSingleStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top view, never the optional parent given to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentDevice3928SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3928SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own top view;
    // passing true would return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_device_3928_settings, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3928SettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Each null lookup exits this labeled block with id set to the view that was not found; the
    // successful path returns from inside, so falling out of the block always means failure.
    missingId: {
      id = R.id.abl_3928_settings;
      AppBarLayout abl3928Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl3928Settings == null) {
        break missingId;
      }

      id = R.id.cv_3928_settings_device_name;
      CardView cv3928SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv3928SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_3928_settings_info;
      CardView cv3928SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv3928SettingsInfo == null) {
        break missingId;
      }

      id = R.id.cv_3928_settings_single_start_time;
      CardView cv3928SettingsSingleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cv3928SettingsSingleStartTime == null) {
        break missingId;
      }

      id = R.id.iv_3928_settings_add;
      ImageView iv3928SettingsAdd = ViewBindings.findChildViewById(rootView, id);
      if (iv3928SettingsAdd == null) {
        break missingId;
      }

      id = R.id.ll_3928_location_manager;
      LinearLayout ll3928LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll3928LocationManager == null) {
        break missingId;
      }

      // The cast happens here, in the middle of the lookups, so a root that is not a LinearLayout
      // throws ClassCastException before any later missing view could be reported.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      // A later lookup such as this one is reached only if every lookup above it succeeded; the
      // order fixes which missing id is reported when several are absent.
      id = R.id.rv_3928_settings_timing;
      RecyclerView rv3928SettingsTiming = ViewBindings.findChildViewById(rootView, id);
      if (rv3928SettingsTiming == null) {
        break missingId;
      }

      id = R.id.tb_3928_settings;
      Toolbar tb3928Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb3928Settings == null) {
        break missingId;
      }

      id = R.id.tv_3928_settings;
      TextView tv3928Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv3928Settings == null) {
        break missingId;
      }

      id = R.id.tv_3928_settings_add_reservation;
      TextView tv3928SettingsAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (tv3928SettingsAddReservation == null) {
        break missingId;
      }

      id = R.id.tv_3928_settings_delete_device;
      TextView tv3928SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv3928SettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_3928_settings_device_name;
      TextView tv3928SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv3928SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_3928_settings_single_start_time;
      TextView tv3928SettingsSingleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3928SettingsSingleStartTime == null) {
        break missingId;
      }

      // The root has already been cast once, so this cast cannot fail here; llDeviceSettingsRoot
      // and rootView are the same object.
      return new FragmentDevice3928SettingsBinding((LinearLayout) rootView, abl3928Settings,
          cv3928SettingsDeviceName, cv3928SettingsInfo, cv3928SettingsSingleStartTime,
          iv3928SettingsAdd, ll3928LocationManager, llDeviceSettingsRoot,
          llSettingsDeviceShared, rv3928SettingsTiming, tb3928Settings, tv3928Settings,
          tv3928SettingsAddReservation, tv3928SettingsDeleteDevice, tv3928SettingsDeviceName,
          tv3928SettingsSingleStartTime);
    }
    // Example: with the toolbar and everything before it present but tv_3928_settings absent, id
    // is R.id.tv_3928_settings, and the message is "Missing required view with ID: " plus its
    // resource name of the form package:id/tv_3928_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
