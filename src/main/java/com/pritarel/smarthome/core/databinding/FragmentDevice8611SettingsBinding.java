/*
 * Holds typed references to the views of the fragment_device_8611_settings layout, so callers use
 * fields instead of repeated id lookups. An instance comes from either inflate overload, which
 * builds the view tree and hands it to bind, or from calling bind directly on a tree that is
 * already inflated. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. If every view is found, it passes them
 * all to the private constructor. All fields are final, so a binding stays tied to the one tree it
 * was built from.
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
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public final class FragmentDevice8611SettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the root to LinearLayout, so a layout
   * whose root is another view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8611Settings;

  @NonNull
  public final BubbleSeekBar bsk8611SettingsThreshold;

  @NonNull
  public final CardView cv8611SettingsDeviceName;

  @NonNull
  public final CardView cv8611SettingsIntelligent;

  @NonNull
  public final CardView cv8611SettingsPlantSet;

  @NonNull
  public final CardView cvInfoSettings;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so it
   * can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llLocationSettings;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final SwitchButton sb8611HumidityLow;

  @NonNull
  public final Toolbar tb8611Settings;

  @NonNull
  public final TextView tv8611SettingsDeleteDevice;

  @NonNull
  public final TextView tv8611SettingsDeviceName;

  @NonNull
  public final TextView tv8611SettingsThresholdValue;

  @NonNull
  public final TextView tv8611SettingsTitle;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private FragmentDevice8611SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8611Settings, @NonNull BubbleSeekBar bsk8611SettingsThreshold,
      @NonNull CardView cv8611SettingsDeviceName, @NonNull CardView cv8611SettingsIntelligent,
      @NonNull CardView cv8611SettingsPlantSet, @NonNull CardView cvInfoSettings,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llLocationSettings,
      @NonNull LinearLayout llSettingsDeviceShared, @NonNull SwitchButton sb8611HumidityLow,
      @NonNull Toolbar tb8611Settings, @NonNull TextView tv8611SettingsDeleteDevice,
      @NonNull TextView tv8611SettingsDeviceName, @NonNull TextView tv8611SettingsThresholdValue,
      @NonNull TextView tv8611SettingsTitle) {
    this.rootView = rootView;
    this.abl8611Settings = abl8611Settings;
    this.bsk8611SettingsThreshold = bsk8611SettingsThreshold;
    this.cv8611SettingsDeviceName = cv8611SettingsDeviceName;
    this.cv8611SettingsIntelligent = cv8611SettingsIntelligent;
    this.cv8611SettingsPlantSet = cv8611SettingsPlantSet;
    this.cvInfoSettings = cvInfoSettings;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llLocationSettings = llLocationSettings;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.sb8611HumidityLow = sb8611HumidityLow;
    this.tb8611Settings = tb8611Settings;
    this.tv8611SettingsDeleteDevice = tv8611SettingsDeleteDevice;
    this.tv8611SettingsDeviceName = tv8611SettingsDeviceName;
    this.tv8611SettingsThresholdValue = tv8611SettingsThresholdValue;
    this.tv8611SettingsTitle = tv8611SettingsTitle;
  }

  /**
   * Returns the same LinearLayout for the binding's whole life; this is the view to attach to a
   * container or hand back as the screen's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentDevice8611SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentDevice8611SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the returned view is the layout's own root, which bind
    // requires; with true the parent would come back instead and the root cast in bind would fail.
    // Here parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_8611_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout; each lookup searches the descendants
   * of rootView and yields null when the id is absent.
   */
  @NonNull
  public static FragmentDevice8611SettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.abl_8611_settings;
      AppBarLayout abl8611Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl8611Settings == null) {
        break missingId;
      }

      id = R.id.bsk_8611_settings_threshold;
      BubbleSeekBar bsk8611SettingsThreshold = ViewBindings.findChildViewById(rootView, id);
      if (bsk8611SettingsThreshold == null) {
        break missingId;
      }

      id = R.id.cv_8611_settings_device_name;
      CardView cv8611SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv8611SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_8611_settings_intelligent;
      CardView cv8611SettingsIntelligent = ViewBindings.findChildViewById(rootView, id);
      if (cv8611SettingsIntelligent == null) {
        break missingId;
      }

      id = R.id.cv_8611_settings_plant_set;
      CardView cv8611SettingsPlantSet = ViewBindings.findChildViewById(rootView, id);
      if (cv8611SettingsPlantSet == null) {
        break missingId;
      }

      id = R.id.cv_info_settings;
      CardView cvInfoSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoSettings == null) {
        break missingId;
      }

      // The root itself fills this field, so no id is set or checked; id still holds
      // cv_info_settings, but the next step overwrites it before any break could read it.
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

      id = R.id.sb_8611_humidity_low;
      SwitchButton sb8611HumidityLow = ViewBindings.findChildViewById(rootView, id);
      if (sb8611HumidityLow == null) {
        break missingId;
      }

      id = R.id.tb_8611_settings;
      Toolbar tb8611Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb8611Settings == null) {
        break missingId;
      }

      id = R.id.tv_8611_settings_delete_device;
      TextView tv8611SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv8611SettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_8611_settings_device_name;
      TextView tv8611SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv8611SettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_8611_settings_threshold_value;
      TextView tv8611SettingsThresholdValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8611SettingsThresholdValue == null) {
        break missingId;
      }

      id = R.id.tv_8611_settings_title;
      TextView tv8611SettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8611SettingsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast is the same one already made for
      // llDeviceSettingsRoot.
      return new FragmentDevice8611SettingsBinding((LinearLayout) rootView, abl8611Settings,
          bsk8611SettingsThreshold, cv8611SettingsDeviceName, cv8611SettingsIntelligent,
          cv8611SettingsPlantSet, cvInfoSettings, llDeviceSettingsRoot, llLocationSettings,
          llSettingsDeviceShared, sb8611HumidityLow, tb8611Settings, tv8611SettingsDeleteDevice,
          tv8611SettingsDeviceName, tv8611SettingsThresholdValue, tv8611SettingsTitle);
    }
    // Only the first missing view is reported, following the lookup order above; getResourceName
    // gives the full package:type/name form, so a missing toolbar yields a message ending in
    // id/tb_8611_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
