/*
 * Wraps the view tree of one layout resource: the inflate overloads build the tree from
 * R.layout.fragment_device_8653_settings and hand its root to bind. bind looks up eighteen child
 * views by id, reuses the root itself as a nineteenth public field, and stores them all in final
 * fields, so callers reach each view through a field instead of searching the tree. bind can also
 * be called directly on a tree inflated elsewhere, as long as its root is a LinearLayout and it
 * holds every required id. Otherwise it throws before any binding object exists.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Holds no state beyond the view references set once in the constructor, so one instance stays
 * tied to one inflated tree for its whole life.
 */
public final class FragmentDevice8653SettingsBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind fills it with the same object it puts in
   * llDeviceSettingsRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8653Settings;

  @NonNull
  public final CardView cv8653DeviceNameSettings;

  @NonNull
  public final CardView cv8653WifiSettingsTimeMode;

  @NonNull
  public final CardView cv8653WorkModeTiming;

  @NonNull
  public final CardView cvInfoSettings;

  @NonNull
  public final LinearLayout ll8653SetWorkModeTiming;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() refer to
   * one object.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llLocationSettings;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RadioButton rb8653WorkModeConstantTemperature;

  @NonNull
  public final RadioButton rb8653WorkModeTiming;

  @NonNull
  public final RadioGroup rg8653WorkMode;

  @NonNull
  public final RelativeLayout rl8653NameSettings;

  /**
   * Typed as the app's own SwitchButton class, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton swb8653WorkModeTimingAppoint;

  @NonNull
  public final Toolbar tb8653Settings;

  @NonNull
  public final TextView tv8653DeleteSettings;

  @NonNull
  public final TextView tv8653NameSettings;

  @NonNull
  public final TextView tv8653SetWorkModeTimingCount;

  @NonNull
  public final TextView tv8653Settings;

  /**
   * Private, so instances come only from bind, which passes the views in only after checking that
   * none of them is null.
   */
  private FragmentDevice8653SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8653Settings, @NonNull CardView cv8653DeviceNameSettings,
      @NonNull CardView cv8653WifiSettingsTimeMode, @NonNull CardView cv8653WorkModeTiming,
      @NonNull CardView cvInfoSettings, @NonNull LinearLayout ll8653SetWorkModeTiming,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llLocationSettings,
      @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RadioButton rb8653WorkModeConstantTemperature,
      @NonNull RadioButton rb8653WorkModeTiming, @NonNull RadioGroup rg8653WorkMode,
      @NonNull RelativeLayout rl8653NameSettings,
      @NonNull SwitchButton swb8653WorkModeTimingAppoint, @NonNull Toolbar tb8653Settings,
      @NonNull TextView tv8653DeleteSettings, @NonNull TextView tv8653NameSettings,
      @NonNull TextView tv8653SetWorkModeTimingCount, @NonNull TextView tv8653Settings) {
    this.rootView = rootView;
    this.abl8653Settings = abl8653Settings;
    this.cv8653DeviceNameSettings = cv8653DeviceNameSettings;
    this.cv8653WifiSettingsTimeMode = cv8653WifiSettingsTimeMode;
    this.cv8653WorkModeTiming = cv8653WorkModeTiming;
    this.cvInfoSettings = cvInfoSettings;
    this.ll8653SetWorkModeTiming = ll8653SetWorkModeTiming;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llLocationSettings = llLocationSettings;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rb8653WorkModeConstantTemperature = rb8653WorkModeConstantTemperature;
    this.rb8653WorkModeTiming = rb8653WorkModeTiming;
    this.rg8653WorkMode = rg8653WorkMode;
    this.rl8653NameSettings = rl8653NameSettings;
    this.swb8653WorkModeTimingAppoint = swb8653WorkModeTimingAppoint;
    this.tb8653Settings = tb8653Settings;
    this.tv8653DeleteSettings = tv8653DeleteSettings;
    this.tv8653NameSettings = tv8653NameSettings;
    this.tv8653SetWorkModeTimingCount = tv8653SetWorkModeTimingCount;
    this.tv8653Settings = tv8653Settings;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentDevice8653SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8653SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the inflater can build the root's layout params from parent
    // without attaching it; attaching is done separately in the next step.
    View root = inflater.inflate(R.layout.fragment_device_8653_settings, parent, false);
    // Attaching here rather than through the inflater keeps the value handed to bind the inflated
    // root itself, because the inflater returns the parent when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first absent one. For example, if
   * abl_8653_settings is found but cv_8653_device_name_settings is not, id still holds the second
   * id when the block is left, and the exception names that id while the later ids are never
   * checked.
   */
  @NonNull
  public static FragmentDevice8653SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.abl_8653_settings;
      AppBarLayout abl8653Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl8653Settings == null) {
        break missingId;
      }

      id = R.id.cv_8653_device_name_settings;
      CardView cv8653DeviceNameSettings = ViewBindings.findChildViewById(rootView, id);
      if (cv8653DeviceNameSettings == null) {
        break missingId;
      }

      id = R.id.cv_8653_wifi_settings_time_mode;
      CardView cv8653WifiSettingsTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (cv8653WifiSettingsTimeMode == null) {
        break missingId;
      }

      id = R.id.cv_8653_work_mode_timing;
      CardView cv8653WorkModeTiming = ViewBindings.findChildViewById(rootView, id);
      if (cv8653WorkModeTiming == null) {
        break missingId;
      }

      id = R.id.cv_info_settings;
      CardView cvInfoSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoSettings == null) {
        break missingId;
      }

      id = R.id.ll_8653_set_work_mode_timing;
      LinearLayout ll8653SetWorkModeTiming = ViewBindings.findChildViewById(rootView, id);
      if (ll8653SetWorkModeTiming == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here even when every child id exists.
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

      id = R.id.rb_8653_work_mode_constant_temperature;
      RadioButton rb8653WorkModeConstantTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rb8653WorkModeConstantTemperature == null) {
        break missingId;
      }

      id = R.id.rb_8653_work_mode_timing;
      RadioButton rb8653WorkModeTiming = ViewBindings.findChildViewById(rootView, id);
      if (rb8653WorkModeTiming == null) {
        break missingId;
      }

      id = R.id.rg_8653_work_mode;
      RadioGroup rg8653WorkMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8653WorkMode == null) {
        break missingId;
      }

      id = R.id.rl_8653_name_settings;
      RelativeLayout rl8653NameSettings = ViewBindings.findChildViewById(rootView, id);
      if (rl8653NameSettings == null) {
        break missingId;
      }

      id = R.id.swb_8653_work_mode_timing_appoint;
      SwitchButton swb8653WorkModeTimingAppoint = ViewBindings.findChildViewById(rootView, id);
      if (swb8653WorkModeTimingAppoint == null) {
        break missingId;
      }

      id = R.id.tb_8653_settings;
      Toolbar tb8653Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb8653Settings == null) {
        break missingId;
      }

      id = R.id.tv_8653_delete_settings;
      TextView tv8653DeleteSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv8653DeleteSettings == null) {
        break missingId;
      }

      id = R.id.tv_8653_name_settings;
      TextView tv8653NameSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv8653NameSettings == null) {
        break missingId;
      }

      id = R.id.tv_8653_set_work_mode_timing_count;
      TextView tv8653SetWorkModeTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8653SetWorkModeTimingCount == null) {
        break missingId;
      }

      id = R.id.tv_8653_settings;
      TextView tv8653Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv8653Settings == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the root is cast again for the
      // private rootView field.
      return new FragmentDevice8653SettingsBinding((LinearLayout) rootView, abl8653Settings,
          cv8653DeviceNameSettings, cv8653WifiSettingsTimeMode, cv8653WorkModeTiming, cvInfoSettings,
          ll8653SetWorkModeTiming, llDeviceSettingsRoot, llLocationSettings,
          llSettingsDeviceShared, rb8653WorkModeConstantTemperature, rb8653WorkModeTiming,
          rg8653WorkMode, rl8653NameSettings, swb8653WorkModeTimingAppoint, tb8653Settings,
          tv8653DeleteSettings, tv8653NameSettings, tv8653SetWorkModeTimingCount, tv8653Settings);
    }
    // Turns the numeric id left over from the block into its resource name, so the message shows a
    // readable identifier rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
