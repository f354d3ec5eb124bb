/*
 * Gives typed access to the views of the fragment_device_6820_settings layout, whose root is a
 * LinearLayout. The inflate overloads build that layout and pass its root to bind, and bind can
 * also be called on a root that already exists. bind looks up thirteen children by id in a fixed
 * order and throws as soon as one is missing, naming its id. It also reuses the root itself as
 * llDeviceSettingsRoot, so that field needs no lookup and can never be the reason bind fails.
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
 * One final field per view; the same root object is held both by the private rootView and by the
 * public llDeviceSettingsRoot.
 */
public final class FragmentDevice6820SettingsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl6820Settings;

  @NonNull
  public final CardView cv6820SettingsDeviceName;

  @NonNull
  public final CardView cv6820SettingsInfo;

  @NonNull
  public final LinearLayout ll6820LocationManager;

  /**
   * Not a child view: bind stores the root here, so this field and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RelativeLayout rl6820SettingsSaveInterval;

  @NonNull
  public final Toolbar tb6820Settings;

  @NonNull
  public final TextView tv6820Calibrate;

  @NonNull
  public final TextView tv6820Settings;

  @NonNull
  public final TextView tv6820SettingsDeleteDevice;

  @NonNull
  public final TextView tv6820SettingsDeviceName;

  @NonNull
  public final TextView tv6820SettingsSaveDays;

  @NonNull
  public final TextView tv6820SettingsSaveInterval;

  /**
   * Called only from bind after every lookup returned a non-null view; its first argument and
   * llDeviceSettingsRoot are the same object.
   */
  private FragmentDevice6820SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl6820Settings, @NonNull CardView cv6820SettingsDeviceName,
      @NonNull CardView cv6820SettingsInfo, @NonNull LinearLayout ll6820LocationManager,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RelativeLayout rl6820SettingsSaveInterval, @NonNull Toolbar tb6820Settings,
      @NonNull TextView tv6820Calibrate, @NonNull TextView tv6820Settings,
      @NonNull TextView tv6820SettingsDeleteDevice, @NonNull TextView tv6820SettingsDeviceName,
      @NonNull TextView tv6820SettingsSaveDays, @NonNull TextView tv6820SettingsSaveInterval) {
    this.rootView = rootView;
    this.abl6820Settings = abl6820Settings;
    this.cv6820SettingsDeviceName = cv6820SettingsDeviceName;
    this.cv6820SettingsInfo = cv6820SettingsInfo;
    this.ll6820LocationManager = ll6820LocationManager;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rl6820SettingsSaveInterval = rl6820SettingsSaveInterval;
    this.tb6820Settings = tb6820Settings;
    this.tv6820Calibrate = tv6820Calibrate;
    this.tv6820Settings = tv6820Settings;
    this.tv6820SettingsDeleteDevice = tv6820SettingsDeleteDevice;
    this.tv6820SettingsDeviceName = tv6820SettingsDeviceName;
    this.tv6820SettingsSaveDays = tv6820SettingsSaveDays;
    this.tv6820SettingsSaveInterval = tv6820SettingsSaveInterval;
  }

  /**
   * Returns LinearLayout rather than View, so callers can use it as a layout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated tree unattached; the caller decides where getRoot() is added.
   */
  @NonNull
  public static FragmentDevice6820SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6820SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated layout rather than the parent,
    // while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_device_6820_settings, parent, false);
    // Only this path needs a non-null parent. With attachToParent false, the parent may be null
    // and is then not touched at all.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6820SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves the failing id in it. For example,
      // with ll_6820_location_manager missing, the first three lookups pass, id holds
      // R.id.ll_6820_location_manager, and the exception names that entry.
      id = R.id.abl_6820_settings;
      // A null result means no view with this id was found. A view with the id but a different
      // class fails here with ClassCastException instead.
      AppBarLayout abl6820Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl6820Settings == null) {
        break missingId;
      }

      id = R.id.cv_6820_settings_device_name;
      CardView cv6820SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv6820SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_6820_settings_info;
      CardView cv6820SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv6820SettingsInfo == null) {
        break missingId;
      }

      id = R.id.ll_6820_location_manager;
      LinearLayout ll6820LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll6820LocationManager == null) {
        break missingId;
      }

      // Takes the root directly with a cast instead of a lookup, so no id is recorded for it and
      // it cannot cause a break. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.rl_6820_settings_save_interval;
      RelativeLayout rl6820SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl6820SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.tb_6820_settings;
      Toolbar tb6820Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb6820Settings == null) {
        break missingId;
      }

      id = R.id.tv_6820_calibrate;
      TextView tv6820Calibrate = ViewBindings.findChildViewById(rootView, id);
      if (tv6820Calibrate == null) {
        break missingId;
      }

      id = R.id.tv_6820_settings;
      TextView tv6820Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv6820Settings == null) {
        break missingId;
      }

      id = R.id.tv_6820_settings_delete_device;
      TextView tv6820SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv6820SettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_6820_settings_device_name;
      TextView tv6820SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv6820SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_6820_settings_save_days;
      TextView tv6820SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tv6820SettingsSaveDays == null) {
        break missingId;
      }

      id = R.id.tv_6820_settings_save_interval;
      TextView tv6820SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv6820SettingsSaveInterval == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is cast again here, to the same
      // type already given to llDeviceSettingsRoot.
      return new FragmentDevice6820SettingsBinding((LinearLayout) rootView, abl6820Settings,
          cv6820SettingsDeviceName, cv6820SettingsInfo, ll6820LocationManager, llDeviceSettingsRoot,
          llSettingsDeviceShared, rl6820SettingsSaveInterval, tb6820Settings, tv6820Calibrate,
          tv6820Settings, tv6820SettingsDeleteDevice, tv6820SettingsDeviceName,
          tv6820SettingsSaveDays, tv6820SettingsSaveInterval);
    }
    // Runs only after a break and converts the saved int id into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception keeps any binding with an unset non-null field from reaching a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
