/*
 * Binds the views of a device settings layout whose root is a LinearLayout. The layout holds CO2
 * high and low seek bars, switches and value labels, along with cards and rows for name, info,
 * location and sharing. inflate inflates the layout detached, optionally attaches it to the
 * parent, and calls bind. bind looks up fifteen children by id in a fixed order and throws on the
 * first missing one. The root is exposed twice, through getRoot and through llDeviceSettingsRoot.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

public final class FragmentDevice6003cSettingsBinding implements ViewBinding {
  /**
   * This is the same object as llDeviceSettingsRoot; both are set from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl6003cSettings;

  @NonNull
  public final CardView cv6003cSettingsDeviceName;

  @NonNull
  public final CardView cv6003cSettingsInfo;

  @NonNull
  public final LinearLayout ll6003cLocationManager;

  /**
   * This is not a child: bind assigns it the root view, so changes made through it affect the
   * whole layout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final SeekBar skb6003cCo2High;

  @NonNull
  public final SeekBar skb6003cCo2Low;

  @NonNull
  public final SwitchButton swb6003cCo2High;

  @NonNull
  public final SwitchButton swb6003cCo2Low;

  @NonNull
  public final Toolbar tb6003cSettings;

  @NonNull
  public final TextView tv6003cCo2ValueHigh;

  @NonNull
  public final TextView tv6003cCo2ValueLow;

  @NonNull
  public final TextView tv6003cSettings;

  @NonNull
  public final TextView tv6003cSettingsDeleteDevice;

  @NonNull
  public final TextView tv6003cSettingsDeviceName;

  @NonNull
  public static FragmentDevice6003cSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6003cSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here and the view is added by hand, so the returned view stays the
    // layout root that bind casts. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_6003c_settings, parent, false);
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

  private FragmentDevice6003cSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl6003cSettings, @NonNull CardView cv6003cSettingsDeviceName,
      @NonNull CardView cv6003cSettingsInfo, @NonNull LinearLayout ll6003cLocationManager,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull SeekBar skb6003cCo2High, @NonNull SeekBar skb6003cCo2Low,
      @NonNull SwitchButton swb6003cCo2High, @NonNull SwitchButton swb6003cCo2Low,
      @NonNull Toolbar tb6003cSettings, @NonNull TextView tv6003cCo2ValueHigh,
      @NonNull TextView tv6003cCo2ValueLow, @NonNull TextView tv6003cSettings,
      @NonNull TextView tv6003cSettingsDeleteDevice, @NonNull TextView tv6003cSettingsDeviceName) {
    this.rootView = rootView;
    this.abl6003cSettings = abl6003cSettings;
    this.cv6003cSettingsDeviceName = cv6003cSettingsDeviceName;
    this.cv6003cSettingsInfo = cv6003cSettingsInfo;
    this.ll6003cLocationManager = ll6003cLocationManager;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.skb6003cCo2High = skb6003cCo2High;
    this.skb6003cCo2Low = skb6003cCo2Low;
    this.swb6003cCo2High = swb6003cCo2High;
    this.swb6003cCo2Low = swb6003cCo2Low;
    this.tb6003cSettings = tb6003cSettings;
    this.tv6003cCo2ValueHigh = tv6003cCo2ValueHigh;
    this.tv6003cCo2ValueLow = tv6003cCo2ValueLow;
    this.tv6003cSettings = tv6003cSettings;
    this.tv6003cSettingsDeleteDevice = tv6003cSettingsDeleteDevice;
    this.tv6003cSettingsDeviceName = tv6003cSettingsDeviceName;
  }

  @NonNull
  public static FragmentDevice6003cSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the failing view. For
    // example, if skb_6003c_co2_low is missing, id holds R.id.skb_6003c_co2_low and the message
    // names it, even though the high seek bar was found.
    missingId: {
      id = R.id.abl_6003c_settings;
      AppBarLayout abl6003cSettings = ViewBindings.findChildViewById(rootView, id);
      if (abl6003cSettings == null) {
        break missingId;
      }

      id = R.id.cv_6003c_settings_device_name;
      CardView cv6003cSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv6003cSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_6003c_settings_info;
      CardView cv6003cSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv6003cSettingsInfo == null) {
        break missingId;
      }

      id = R.id.ll_6003c_location_manager;
      LinearLayout ll6003cLocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll6003cLocationManager == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // below the root and would never match the root itself. If the root is not a LinearLayout,
      // the cast throws ClassCastException rather than the missing-view error, and it does so
      // before the remaining lookups run.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.skb_6003c_co2_high;
      // The high and low CO2 controls are looked up separately, each as a SeekBar, a SwitchButton
      // and a TextView. All six must be present or bind throws.
      SeekBar skb6003cCo2High = ViewBindings.findChildViewById(rootView, id);
      if (skb6003cCo2High == null) {
        break missingId;
      }

      id = R.id.skb_6003c_co2_low;
      SeekBar skb6003cCo2Low = ViewBindings.findChildViewById(rootView, id);
      if (skb6003cCo2Low == null) {
        break missingId;
      }

      id = R.id.swb_6003c_co2_high;
      SwitchButton swb6003cCo2High = ViewBindings.findChildViewById(rootView, id);
      if (swb6003cCo2High == null) {
        break missingId;
      }

      id = R.id.swb_6003c_co2_low;
      SwitchButton swb6003cCo2Low = ViewBindings.findChildViewById(rootView, id);
      if (swb6003cCo2Low == null) {
        break missingId;
      }

      id = R.id.tb_6003c_settings;
      Toolbar tb6003cSettings = ViewBindings.findChildViewById(rootView, id);
      if (tb6003cSettings == null) {
        break missingId;
      }

      id = R.id.tv_6003c_co2_value_high;
      TextView tv6003cCo2ValueHigh = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cCo2ValueHigh == null) {
        break missingId;
      }

      id = R.id.tv_6003c_co2_value_low;
      TextView tv6003cCo2ValueLow = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cCo2ValueLow == null) {
        break missingId;
      }

      id = R.id.tv_6003c_settings;
      TextView tv6003cSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cSettings == null) {
        break missingId;
      }

      id = R.id.tv_6003c_settings_delete_device;
      TextView tv6003cSettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cSettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_6003c_settings_device_name;
      TextView tv6003cSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cSettingsDeviceName == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. rootView is passed both as the root
      // and as llDeviceSettingsRoot, so both fields refer to one view.
      return new FragmentDevice6003cSettingsBinding((LinearLayout) rootView, abl6003cSettings,
          cv6003cSettingsDeviceName, cv6003cSettingsInfo, ll6003cLocationManager,
          llDeviceSettingsRoot, llSettingsDeviceShared, skb6003cCo2High, skb6003cCo2Low,
          swb6003cCo2High, swb6003cCo2Low, tb6003cSettings, tv6003cCo2ValueHigh, tv6003cCo2ValueLow,
          tv6003cSettings, tv6003cSettingsDeleteDevice, tv6003cSettingsDeviceName);
    }
    // The int id is turned into its resource name, such as one ending in
    // id/tv_6003c_settings_device_name, so the exception message names the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
