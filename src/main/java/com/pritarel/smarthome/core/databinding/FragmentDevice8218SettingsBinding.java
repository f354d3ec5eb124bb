/*
 * Binds the fragment_device_8218_settings layout, whose root is a LinearLayout, to public fields
 * for its required children. These include an app bar and toolbar, two cards, nested linear and
 * relative layouts, a radio group, two radio buttons, labels and a plain View. inflate builds the
 * layout and passes the root to bind, which can also be called directly on an existing root. bind
 * checks the children in declaration order and tracks the id of the one being sought, so the first
 * absent view is named in the thrown NullPointerException. One field, llDeviceSettingsRoot, is not
 * looked up at all but is the root itself.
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

/**
 * A private constructor means every instance passes through bind, so no public field is ever null.
 */
public final class FragmentDevice8218SettingsBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; bind passes this same object for llDeviceSettingsRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8218Settings;

  @NonNull
  public final CardView cv8218SettingsDeviceName;

  @NonNull
  public final CardView cv8218SettingsInfo;

  @NonNull
  public final LinearLayout ll8218AutoCloseBacklight;

  @NonNull
  public final LinearLayout ll8218LocationManager;

  /**
   * Refers to the same LinearLayout as rootView, since bind casts the root into this field instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RadioButton rb8218SettingsHumanInduction;

  @NonNull
  public final RadioButton rb8218SettingsPressMode;

  @NonNull
  public final RadioGroup rg3913WorkModeSetting;

  @NonNull
  public final RelativeLayout rl8218SettingsInterval;

  @NonNull
  public final RelativeLayout rl8218SettingsSetName;

  @NonNull
  public final Toolbar tb8218Settings;

  @NonNull
  public final TextView tv8218AutoCloseBacklight;

  @NonNull
  public final TextView tv8218Settings;

  @NonNull
  public final TextView tv8218SettingsDeleteDevice;

  @NonNull
  public final TextView tv8218SettingsInterval;

  @NonNull
  public final TextView tv8218SettingsSetName;

  /**
   * Declared as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View v8218AutoCloseBacklight;

  /**
   * Only assigns; the constructor receives llDeviceSettingsRoot and rootView as the same
   * reference.
   */
  private FragmentDevice8218SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8218Settings, @NonNull CardView cv8218SettingsDeviceName,
      @NonNull CardView cv8218SettingsInfo, @NonNull LinearLayout ll8218AutoCloseBacklight,
      @NonNull LinearLayout ll8218LocationManager, @NonNull LinearLayout llDeviceSettingsRoot,
      @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RadioButton rb8218SettingsHumanInduction,
      @NonNull RadioButton rb8218SettingsPressMode,
      @NonNull RadioGroup rg3913WorkModeSetting,
      @NonNull RelativeLayout rl8218SettingsInterval,
      @NonNull RelativeLayout rl8218SettingsSetName, @NonNull Toolbar tb8218Settings,
      @NonNull TextView tv8218AutoCloseBacklight, @NonNull TextView tv8218Settings,
      @NonNull TextView tv8218SettingsDeleteDevice, @NonNull TextView tv8218SettingsInterval,
      @NonNull TextView tv8218SettingsSetName, @NonNull View v8218AutoCloseBacklight) {
    this.rootView = rootView;
    this.abl8218Settings = abl8218Settings;
    this.cv8218SettingsDeviceName = cv8218SettingsDeviceName;
    this.cv8218SettingsInfo = cv8218SettingsInfo;
    this.ll8218AutoCloseBacklight = ll8218AutoCloseBacklight;
    this.ll8218LocationManager = ll8218LocationManager;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rb8218SettingsHumanInduction = rb8218SettingsHumanInduction;
    this.rb8218SettingsPressMode = rb8218SettingsPressMode;
    this.rg3913WorkModeSetting = rg3913WorkModeSetting;
    this.rl8218SettingsInterval = rl8218SettingsInterval;
    this.rl8218SettingsSetName = rl8218SettingsSetName;
    this.tb8218Settings = tb8218Settings;
    this.tv8218AutoCloseBacklight = tv8218AutoCloseBacklight;
    this.tv8218Settings = tv8218Settings;
    this.tv8218SettingsDeleteDevice = tv8218SettingsDeleteDevice;
    this.tv8218SettingsInterval = tv8218SettingsInterval;
    this.tv8218SettingsSetName = tv8218SettingsSetName;
    this.v8218AutoCloseBacklight = v8218AutoCloseBacklight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8218SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8218SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_device_8218_settings, parent, false);
    // The root is attached here by hand; with a null parent and true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing-view error leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8218SettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // This is the first lookup; when several views are absent, the error always names the
      // earliest one in this order.
      id = R.id.abl_8218_settings;
      AppBarLayout abl8218Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl8218Settings == null) {
        break missingId;
      }

      id = R.id.cv_8218_settings_device_name;
      CardView cv8218SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv8218SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_8218_settings_info;
      CardView cv8218SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv8218SettingsInfo == null) {
        break missingId;
      }

      id = R.id.ll_8218_auto_close_backlight;
      LinearLayout ll8218AutoCloseBacklight = ViewBindings.findChildViewById(rootView, id);
      if (ll8218AutoCloseBacklight == null) {
        break missingId;
      }

      id = R.id.ll_8218_location_manager;
      LinearLayout ll8218LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll8218LocationManager == null) {
        break missingId;
      }

      // The root is taken as this field directly, so no id is set and no null check runs. A root
      // that is not a LinearLayout throws a ClassCastException here, before the remaining lookups.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.rb_8218_settings_human_induction;
      RadioButton rb8218SettingsHumanInduction = ViewBindings.findChildViewById(rootView, id);
      if (rb8218SettingsHumanInduction == null) {
        break missingId;
      }

      id = R.id.rb_8218_settings_press_mode;
      RadioButton rb8218SettingsPressMode = ViewBindings.findChildViewById(rootView, id);
      if (rb8218SettingsPressMode == null) {
        break missingId;
      }

      id = R.id.rg_3913_work_mode_setting;
      // As with every lookup, the declared local type decides the cast inside findChildViewById,
      // so a view of another class under this id fails with a ClassCastException rather than the
      // missing-view error.
      RadioGroup rg3913WorkModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rg3913WorkModeSetting == null) {
        break missingId;
      }

      id = R.id.rl_8218_settings_interval;
      RelativeLayout rl8218SettingsInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl8218SettingsInterval == null) {
        break missingId;
      }

      id = R.id.rl_8218_settings_set_name;
      RelativeLayout rl8218SettingsSetName = ViewBindings.findChildViewById(rootView, id);
      if (rl8218SettingsSetName == null) {
        break missingId;
      }

      id = R.id.tb_8218_settings;
      Toolbar tb8218Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb8218Settings == null) {
        break missingId;
      }

      id = R.id.tv_8218_auto_close_backlight;
      TextView tv8218AutoCloseBacklight = ViewBindings.findChildViewById(rootView, id);
      if (tv8218AutoCloseBacklight == null) {
        break missingId;
      }

      id = R.id.tv_8218_settings;
      TextView tv8218Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv8218Settings == null) {
        break missingId;
      }

      id = R.id.tv_8218_settings_delete_device;
      TextView tv8218SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv8218SettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_8218_settings_interval;
      TextView tv8218SettingsInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv8218SettingsInterval == null) {
        break missingId;
      }

      id = R.id.tv_8218_settings_set_name;
      TextView tv8218SettingsSetName = ViewBindings.findChildViewById(rootView, id);
      if (tv8218SettingsSetName == null) {
        break missingId;
      }

      id = R.id.v_8218_auto_close_backlight;
      // Because the target type is View, this lookup can fail only by the view being absent, not
      // by a class mismatch.
      View v8218AutoCloseBacklight = ViewBindings.findChildViewById(rootView, id);
      if (v8218AutoCloseBacklight == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their views; llDeviceSettingsRoot is passed
      // twice, once as the root and once as its own field.
      return new FragmentDevice8218SettingsBinding(llDeviceSettingsRoot, abl8218Settings,
          cv8218SettingsDeviceName, cv8218SettingsInfo, ll8218AutoCloseBacklight,
          ll8218LocationManager, llDeviceSettingsRoot, llSettingsDeviceShared,
          rb8218SettingsHumanInduction, rb8218SettingsPressMode, rg3913WorkModeSetting,
          rl8218SettingsInterval, rl8218SettingsSetName, tb8218Settings, tv8218AutoCloseBacklight,
          tv8218Settings, tv8218SettingsDeleteDevice, tv8218SettingsInterval,
          tv8218SettingsSetName, v8218AutoCloseBacklight);
    }
    // id holds the failed lookup; for example, an absent delete label leaves
    // R.id.tv_8218_settings_delete_device, and the message appends its package:type/entry name. An
    // id not present in the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
