/*
 * Binds the views of the fragment_device_3931_settings layout into one object with typed, non-null
 * fields, so a fragment can reach each view without doing its own lookups. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated root to bind; both
 * inflate paths end in bind. bind looks up each required id in a fixed order and builds the object
 * only when every lookup succeeds; otherwise it throws, naming the first absent id. The root is
 * held twice, as rootView (returned by getRoot) and as the public llDeviceSettingsRoot field.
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
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Instances come only from bind, through the private constructor, so every public field holds a
 * view whenever a binding object exists.
 */
public final class FragmentDevice3931SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl3931Settings;

  @NonNull
  public final CardView cv3931SettingsDeviceName;

  @NonNull
  public final CardView cv3931SettingsInfo;

  @NonNull
  public final LinearLayout ll3931LocationManager;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RelativeLayout rl3931SettingsAnionPurificationDuration;

  @NonNull
  public final RelativeLayout rl3931SettingsAnionPurificationOpen;

  @NonNull
  public final RelativeLayout rl3931SettingsTvocWorkingInterval;

  @NonNull
  public final RelativeLayout rl3931SettingsUvDisinfectionDuration;

  @NonNull
  public final SwitchButton swb3931SettingsAnionPurificationOpen;

  @NonNull
  public final Toolbar tb3931Settings;

  @NonNull
  public final TextView tv3931Settings;

  @NonNull
  public final TextView tv3931SettingsAnionPurificationDuration;

  @NonNull
  public final TextView tv3931SettingsDeleteDevice;

  @NonNull
  public final TextView tv3931SettingsDeviceName;

  @NonNull
  public final TextView tv3931SettingsTvocCalibration;

  @NonNull
  public final TextView tv3931SettingsTvocWorkingInterval;

  @NonNull
  public final TextView tv3931SettingsUvDisinfectionDuration;

  @NonNull
  public final TextView tvAppointmentUvDisinfectionFunction;

  @NonNull
  public final TextView tvReserveAnionPurificationFunction;

  /**
   * Only stores its arguments; bind is the sole caller and passes the views it found, with
   * rootView as the layout root.
   */
  private FragmentDevice3931SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl3931Settings, @NonNull CardView cv3931SettingsDeviceName,
      @NonNull CardView cv3931SettingsInfo, @NonNull LinearLayout ll3931LocationManager,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RelativeLayout rl3931SettingsAnionPurificationDuration,
      @NonNull RelativeLayout rl3931SettingsAnionPurificationOpen,
      @NonNull RelativeLayout rl3931SettingsTvocWorkingInterval,
      @NonNull RelativeLayout rl3931SettingsUvDisinfectionDuration,
      @NonNull SwitchButton swb3931SettingsAnionPurificationOpen, @NonNull Toolbar tb3931Settings,
      @NonNull TextView tv3931Settings,
      @NonNull TextView tv3931SettingsAnionPurificationDuration,
      @NonNull TextView tv3931SettingsDeleteDevice, @NonNull TextView tv3931SettingsDeviceName,
      @NonNull TextView tv3931SettingsTvocCalibration,
      @NonNull TextView tv3931SettingsTvocWorkingInterval,
      @NonNull TextView tv3931SettingsUvDisinfectionDuration,
      @NonNull TextView tvAppointmentUvDisinfectionFunction,
      @NonNull TextView tvReserveAnionPurificationFunction) {
    // All fields are final, so a binding's view references never change after bind creates it.
    this.rootView = rootView;
    this.abl3931Settings = abl3931Settings;
    this.cv3931SettingsDeviceName = cv3931SettingsDeviceName;
    this.cv3931SettingsInfo = cv3931SettingsInfo;
    this.ll3931LocationManager = ll3931LocationManager;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rl3931SettingsAnionPurificationDuration = rl3931SettingsAnionPurificationDuration;
    this.rl3931SettingsAnionPurificationOpen = rl3931SettingsAnionPurificationOpen;
    this.rl3931SettingsTvocWorkingInterval = rl3931SettingsTvocWorkingInterval;
    this.rl3931SettingsUvDisinfectionDuration = rl3931SettingsUvDisinfectionDuration;
    this.swb3931SettingsAnionPurificationOpen = swb3931SettingsAnionPurificationOpen;
    this.tb3931Settings = tb3931Settings;
    this.tv3931Settings = tv3931Settings;
    this.tv3931SettingsAnionPurificationDuration = tv3931SettingsAnionPurificationDuration;
    this.tv3931SettingsDeleteDevice = tv3931SettingsDeleteDevice;
    this.tv3931SettingsDeviceName = tv3931SettingsDeviceName;
    this.tv3931SettingsTvocCalibration = tv3931SettingsTvocCalibration;
    this.tv3931SettingsTvocWorkingInterval = tv3931SettingsTvocWorkingInterval;
    this.tv3931SettingsUvDisinfectionDuration = tv3931SettingsUvDisinfectionDuration;
    this.tvAppointmentUvDisinfectionFunction = tvAppointmentUvDisinfectionFunction;
    this.tvReserveAnionPurificationFunction = tvReserveAnionPurificationFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3931SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3931SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view in a separate step, so the value
    // returned here is the layout root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_device_3931_settings, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3931SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves the failed id in place. For example,
    // if the app bar and both cards are found but the location manager row is absent, control
    // reaches the throw with id equal to R.id.ll_3931_location_manager, and views later in the
    // order are never checked.
    missingId: {
      id = R.id.abl_3931_settings;
      AppBarLayout abl3931Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl3931Settings == null) {
        break missingId;
      }

      id = R.id.cv_3931_settings_device_name;
      CardView cv3931SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv3931SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_3931_settings_info;
      CardView cv3931SettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv3931SettingsInfo == null) {
        break missingId;
      }

      id = R.id.ll_3931_location_manager;
      LinearLayout ll3931LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll3931LocationManager == null) {
        break missingId;
      }

      // This step leaves id unchanged and has no null check, because the root itself fills this
      // field; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.rl_3931_settings_anion_purification_duration;
      RelativeLayout rl3931SettingsAnionPurificationDuration = ViewBindings.findChildViewById(rootView, id);
      if (rl3931SettingsAnionPurificationDuration == null) {
        break missingId;
      }

      id = R.id.rl_3931_settings_anion_purification_open;
      RelativeLayout rl3931SettingsAnionPurificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (rl3931SettingsAnionPurificationOpen == null) {
        break missingId;
      }

      id = R.id.rl_3931_settings_tvoc_working_interval;
      RelativeLayout rl3931SettingsTvocWorkingInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl3931SettingsTvocWorkingInterval == null) {
        break missingId;
      }

      id = R.id.rl_3931_settings_uv_disinfection_duration;
      RelativeLayout rl3931SettingsUvDisinfectionDuration = ViewBindings.findChildViewById(rootView, id);
      if (rl3931SettingsUvDisinfectionDuration == null) {
        break missingId;
      }

      id = R.id.swb_3931_settings_anion_purification_open;
      SwitchButton swb3931SettingsAnionPurificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (swb3931SettingsAnionPurificationOpen == null) {
        break missingId;
      }

      id = R.id.tb_3931_settings;
      Toolbar tb3931Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb3931Settings == null) {
        break missingId;
      }

      id = R.id.tv_3931_settings;
      TextView tv3931Settings = ViewBindings.findChildViewById(rootView, id);
      if (tv3931Settings == null) {
        break missingId;
      }

      id = R.id.tv_3931_settings_anion_purification_duration;
      TextView tv3931SettingsAnionPurificationDuration = ViewBindings.findChildViewById(rootView, id);
      if (tv3931SettingsAnionPurificationDuration == null) {
        break missingId;
      }

      id = R.id.tv_3931_settings_delete_device;
      TextView tv3931SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv3931SettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_3931_settings_device_name;
      TextView tv3931SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv3931SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_3931_settings_tvoc_calibration;
      TextView tv3931SettingsTvocCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tv3931SettingsTvocCalibration == null) {
        break missingId;
      }

      id = R.id.tv_3931_settings_tvoc_working_interval;
      TextView tv3931SettingsTvocWorkingInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv3931SettingsTvocWorkingInterval == null) {
        break missingId;
      }

      id = R.id.tv_3931_settings_uv_disinfection_duration;
      TextView tv3931SettingsUvDisinfectionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tv3931SettingsUvDisinfectionDuration == null) {
        break missingId;
      }

      id = R.id.tv_appointment_uv_disinfection_function;
      TextView tvAppointmentUvDisinfectionFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentUvDisinfectionFunction == null) {
        break missingId;
      }

      id = R.id.tv_reserve_anion_purification_function;
      TextView tvReserveAnionPurificationFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveAnionPurificationFunction == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Argument order must match the constructor's
      // parameter order, because many parameters share a type and a swapped pair would still
      // compile.
      return new FragmentDevice3931SettingsBinding((LinearLayout) rootView, abl3931Settings,
          cv3931SettingsDeviceName, cv3931SettingsInfo, ll3931LocationManager, llDeviceSettingsRoot,
          llSettingsDeviceShared, rl3931SettingsAnionPurificationDuration,
          rl3931SettingsAnionPurificationOpen, rl3931SettingsTvocWorkingInterval,
          rl3931SettingsUvDisinfectionDuration, swb3931SettingsAnionPurificationOpen, tb3931Settings,
          tv3931Settings, tv3931SettingsAnionPurificationDuration, tv3931SettingsDeleteDevice,
          tv3931SettingsDeviceName, tv3931SettingsTvocCalibration, tv3931SettingsTvocWorkingInterval,
          tv3931SettingsUvDisinfectionDuration, tvAppointmentUvDisinfectionFunction,
          tvReserveAnionPurificationFunction);
    }
    // Turns the numeric id back into its full resource name, in package:type/entry form, so the
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example one ending in id/tv_3931_settings,
    // which points straight at the view absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
