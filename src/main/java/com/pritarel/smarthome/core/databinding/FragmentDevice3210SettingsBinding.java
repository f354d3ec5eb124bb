/*
 * Gives typed access to the views of the fragment_device_3210_settings layout, so callers read
 * fields instead of looking each view up by ID. Either inflate overload builds the layout and
 * passes its root to bind. bind finds every required child, takes the root as a LinearLayout and
 * hands all references to the private constructor. bind can also be called on a view already
 * inflated from this layout. All fields are final and set once, and bind throws rather than return
 * a binding with any view absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view field is
 * public, final and marked non-null because an instance is only built after every lookup in bind
 * has succeeded.
 */
public final class FragmentDevice3210SettingsBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind stores the same LinearLayout object here and in
   * llDeviceSettingsRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl3210Settings;

  @NonNull
  public final CardView cv3210Appoint;

  @NonNull
  public final CardView cv3210AutoClose;

  @NonNull
  public final CardView cv3210AutoStartDvalue;

  @NonNull
  public final CardView cv3210DeviceNameSettings;

  @NonNull
  public final CardView cvInfoSettings;

  @NonNull
  public final LinearLayout ll3210AutoStartDvalue;

  @NonNull
  public final LinearLayout ll3210SetPumpAppoint;

  /**
   * Not found among the children: bind fills it with the root view itself, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llLocationSettings;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RelativeLayout rl3210AutoCloseFan;

  @NonNull
  public final RelativeLayout rl3210AutoClosePump;

  @NonNull
  public final RelativeLayout rl3210NameSettings;

  @NonNull
  public final RelativeLayout rl3210SettingsSaveInterval;

  @NonNull
  public final SwitchButton swb3210AutoCloseFan;

  @NonNull
  public final SwitchButton swb3210AutoClosePump;

  @NonNull
  public final SwitchButton swb3210SetPumpAppoint;

  /**
   * Written with its full package name because no Toolbar type is imported; it is the androidx
   * appcompat toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar tb3210Settings;

  @NonNull
  public final TextView tv3210AutoStartDValue;

  @NonNull
  public final TextView tv3210DeleteSettings;

  @NonNull
  public final TextView tv3210NameSettings;

  @NonNull
  public final TextView tv3210SetPumpAppointCount;

  @NonNull
  public final TextView tv3210Settings;

  @NonNull
  public final TextView tv3210SettingsSaveDays;

  @NonNull
  public final TextView tv3210SettingsSaveInterval;

  /**
   * Private, so instances come only from bind, which has already found each argument. The
   * parameter order must match the argument order in bind's constructor call. Neighbouring
   * parameters often share a type (seven TextViews, five CardViews), so two swapped arguments
   * would still compile and give the wrong views to those fields.
   */
  private FragmentDevice3210SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl3210Settings, @NonNull CardView cv3210Appoint,
      @NonNull CardView cv3210AutoClose, @NonNull CardView cv3210AutoStartDvalue,
      @NonNull CardView cv3210DeviceNameSettings, @NonNull CardView cvInfoSettings,
      @NonNull LinearLayout ll3210AutoStartDvalue, @NonNull LinearLayout ll3210SetPumpAppoint,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llLocationSettings,
      @NonNull LinearLayout llSettingsDeviceShared, @NonNull RelativeLayout rl3210AutoCloseFan,
      @NonNull RelativeLayout rl3210AutoClosePump, @NonNull RelativeLayout rl3210NameSettings,
      @NonNull RelativeLayout rl3210SettingsSaveInterval, @NonNull SwitchButton swb3210AutoCloseFan,
      @NonNull SwitchButton swb3210AutoClosePump, @NonNull SwitchButton swb3210SetPumpAppoint,
      @NonNull androidx.appcompat.widget.Toolbar tb3210Settings,
      @NonNull TextView tv3210AutoStartDValue, @NonNull TextView tv3210DeleteSettings,
      @NonNull TextView tv3210NameSettings, @NonNull TextView tv3210SetPumpAppointCount,
      @NonNull TextView tv3210Settings, @NonNull TextView tv3210SettingsSaveDays,
      @NonNull TextView tv3210SettingsSaveInterval) {
    // Plain assignments with no null checks; the non-null promise rests on bind having rejected
    // every missing view first.
    this.rootView = rootView;
    this.abl3210Settings = abl3210Settings;
    this.cv3210Appoint = cv3210Appoint;
    this.cv3210AutoClose = cv3210AutoClose;
    this.cv3210AutoStartDvalue = cv3210AutoStartDvalue;
    this.cv3210DeviceNameSettings = cv3210DeviceNameSettings;
    this.cvInfoSettings = cvInfoSettings;
    this.ll3210AutoStartDvalue = ll3210AutoStartDvalue;
    this.ll3210SetPumpAppoint = ll3210SetPumpAppoint;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llLocationSettings = llLocationSettings;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rl3210AutoCloseFan = rl3210AutoCloseFan;
    this.rl3210AutoClosePump = rl3210AutoClosePump;
    this.rl3210NameSettings = rl3210NameSettings;
    this.rl3210SettingsSaveInterval = rl3210SettingsSaveInterval;
    this.swb3210AutoCloseFan = swb3210AutoCloseFan;
    this.swb3210AutoClosePump = swb3210AutoClosePump;
    this.swb3210SetPumpAppoint = swb3210SetPumpAppoint;
    this.tb3210Settings = tb3210Settings;
    this.tv3210AutoStartDValue = tv3210AutoStartDValue;
    this.tv3210DeleteSettings = tv3210DeleteSettings;
    this.tv3210NameSettings = tv3210NameSettings;
    this.tv3210SetPumpAppointCount = tv3210SetPumpAppointCount;
    this.tv3210Settings = tv3210Settings;
    this.tv3210SettingsSaveDays = tv3210SettingsSaveDays;
    this.tv3210SettingsSaveInterval = tv3210SettingsSaveInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * for the caller to place.
   */
  @NonNull
  public static FragmentDevice3210SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced directly.
   */
  @NonNull
  public static FragmentDevice3210SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind expects. Passing parent still lets the root receive layout params
    // that suit that container.
    View root = inflater.inflate(R.layout.fragment_device_3210_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root instead of the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs. The root must be a LinearLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static FragmentDevice3210SettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labelled block works as an early exit: a failed lookup breaks past the return to the
    // throw, and id still holds the ID that failed. Lookups run in field-name order, which decides
    // which ID is reported when several are absent. Example: if cv_3210_auto_close is missing,
    // abl_3210_settings and cv_3210_appoint are found first, then id becomes
    // R.id.cv_3210_auto_close, that lookup returns null, and the exception names that ID.
    missingId: {
      id = R.id.abl_3210_settings;
      // ViewBindings.findChildViewById searches only the descendants of the root, not the root
      // itself, and returns null when nothing has this ID. The result is cast to the local's type
      // on assignment, so a view of another class under this ID throws ClassCastException here.
      AppBarLayout abl3210Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl3210Settings == null) {
        break missingId;
      }

      id = R.id.cv_3210_appoint;
      CardView cv3210Appoint = ViewBindings.findChildViewById(rootView, id);
      if (cv3210Appoint == null) {
        break missingId;
      }

      id = R.id.cv_3210_auto_close;
      CardView cv3210AutoClose = ViewBindings.findChildViewById(rootView, id);
      if (cv3210AutoClose == null) {
        break missingId;
      }

      id = R.id.cv_3210_auto_start_dvalue;
      CardView cv3210AutoStartDvalue = ViewBindings.findChildViewById(rootView, id);
      if (cv3210AutoStartDvalue == null) {
        break missingId;
      }

      id = R.id.cv_3210_device_name_settings;
      CardView cv3210DeviceNameSettings = ViewBindings.findChildViewById(rootView, id);
      if (cv3210DeviceNameSettings == null) {
        break missingId;
      }

      id = R.id.cv_info_settings;
      CardView cvInfoSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoSettings == null) {
        break missingId;
      }

      id = R.id.ll_3210_auto_start_dvalue;
      LinearLayout ll3210AutoStartDvalue = ViewBindings.findChildViewById(rootView, id);
      if (ll3210AutoStartDvalue == null) {
        break missingId;
      }

      id = R.id.ll_3210_set_pump_appoint;
      LinearLayout ll3210SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
      if (ll3210SetPumpAppoint == null) {
        break missingId;
      }

      // Taken from the root directly, because the child search skips the root. This step has no
      // null check and leaves id unchanged.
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

      id = R.id.rl_3210_auto_close_fan;
      RelativeLayout rl3210AutoCloseFan = ViewBindings.findChildViewById(rootView, id);
      if (rl3210AutoCloseFan == null) {
        break missingId;
      }

      id = R.id.rl_3210_auto_close_pump;
      RelativeLayout rl3210AutoClosePump = ViewBindings.findChildViewById(rootView, id);
      if (rl3210AutoClosePump == null) {
        break missingId;
      }

      id = R.id.rl_3210_name_settings;
      RelativeLayout rl3210NameSettings = ViewBindings.findChildViewById(rootView, id);
      if (rl3210NameSettings == null) {
        break missingId;
      }

      id = R.id.rl_3210_settings_save_interval;
      RelativeLayout rl3210SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl3210SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.swb_3210_auto_close_fan;
      SwitchButton swb3210AutoCloseFan = ViewBindings.findChildViewById(rootView, id);
      if (swb3210AutoCloseFan == null) {
        break missingId;
      }

      id = R.id.swb_3210_auto_close_pump;
      SwitchButton swb3210AutoClosePump = ViewBindings.findChildViewById(rootView, id);
      if (swb3210AutoClosePump == null) {
        break missingId;
      }

      id = R.id.swb_3210_set_pump_appoint;
      SwitchButton swb3210SetPumpAppoint = ViewBindings.findChildViewById(rootView, id);
      if (swb3210SetPumpAppoint == null) {
        break missingId;
      }

      id = R.id.tb_3210_settings;
      androidx.appcompat.widget.Toolbar tb3210Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb3210Settings == null) {
        break missingId;
      }

      id = R.id.tv_3210_auto_start_d_value;
      TextView tv3210AutoStartDValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3210AutoStartDValue == null) {
        break missingId;
      }

      id = R.id.tv_3210_delete_settings;
      TextView tv3210DeleteSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv3210DeleteSettings == null) {
        break missingId;
      }

      id = R.id.tv_3210_name_settings;
      TextView tv3210NameSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv3210NameSettings == null) {
        break missingId;
      }

      id = R.id.tv_3210_set_pump_appoint_count;
      TextView tv3210SetPumpAppointCount = ViewBindings.findChildViewById(rootView, id);
      if (tv3210SetPumpAppointCount == null) {
        break missingId;
      }

      id = R.id.tv_3210_settings;
      TextView tv3210Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv3210Settings == null) {
        break missingId;
      }

      id = R.id.tv_3210_settings_save_days;
      TextView tv3210SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tv3210SettingsSaveDays == null) {
        break missingId;
      }

      id = R.id.tv_3210_settings_save_interval;
      TextView tv3210SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv3210SettingsSaveInterval == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, which yields the same object as llDeviceSettingsRoot.
      return new FragmentDevice3210SettingsBinding((LinearLayout) rootView, abl3210Settings,
          cv3210Appoint, cv3210AutoClose, cv3210AutoStartDvalue, cv3210DeviceNameSettings,
          cvInfoSettings, ll3210AutoStartDvalue, ll3210SetPumpAppoint, llDeviceSettingsRoot,
          llLocationSettings, llSettingsDeviceShared, rl3210AutoCloseFan, rl3210AutoClosePump,
          rl3210NameSettings, rl3210SettingsSaveInterval, swb3210AutoCloseFan, swb3210AutoClosePump,
          swb3210SetPumpAppoint, tb3210Settings, tv3210AutoStartDValue, tv3210DeleteSettings,
          tv3210NameSettings, tv3210SetPumpAppointCount, tv3210Settings, tv3210SettingsSaveDays,
          tv3210SettingsSaveInterval);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
