/*
 * Maps the device settings layout onto sixteen typed public fields. One of them,
 * llDeviceSettingsRoot, is the root LinearLayout itself rather than a looked-up child. Both
 * inflate methods build the tree and hand it to bind. bind searches the fifteen other ids in a set
 * order and constructs the binding only if all are present; otherwise it throws with the name of
 * the first missing id. The root is held twice, privately as rootView for getRoot and publicly as
 * llDeviceSettingsRoot, and both refer to the same object.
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

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public final class FragmentDevice8216SettingsBinding implements ViewBinding {
  /**
   * Same object as llDeviceSettingsRoot; getRoot exposes it under the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv8216SettingsAppoint;

  @NonNull
  public final CardView cv8216SettingsName;

  @NonNull
  public final CardView cv8216SettingsSaveInterval;

  @NonNull
  public final CardView cvInfoSettings;

  @NonNull
  public final LinearLayout ll8216SettingsAppoint;

  /**
   * Not found by id but taken from the view passed to bind, so it always equals getRoot() and
   * never triggers the missing-view error.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llLocationSettings;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final RelativeLayout rl8216SettingsName;

  @NonNull
  public final RelativeLayout rl8216SettingsSaveInterval;

  /**
   * bind assigns the lookup result to this type, so a layout that declares some other view class
   * under swb_8216_settings_appoint fails there with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final SwitchButton swb8216SettingsAppoint;

  @NonNull
  public final TextView tv8216SettingsAppointCount;

  @NonNull
  public final TextView tv8216SettingsDelete;

  @NonNull
  public final TextView tv8216SettingsName;

  @NonNull
  public final TextView tv8216SettingsSaveDays;

  @NonNull
  public final TextView tv8216SettingsSaveInterval;

  /**
   * Private, so every instance comes from bind once all fifteen lookups have succeeded. Arguments
   * are stored as given, with no checks of its own.
   */
  private FragmentDevice8216SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cv8216SettingsAppoint, @NonNull CardView cv8216SettingsName,
      @NonNull CardView cv8216SettingsSaveInterval, @NonNull CardView cvInfoSettings,
      @NonNull LinearLayout ll8216SettingsAppoint, @NonNull LinearLayout llDeviceSettingsRoot,
      @NonNull LinearLayout llLocationSettings, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull RelativeLayout rl8216SettingsName,
      @NonNull RelativeLayout rl8216SettingsSaveInterval,
      @NonNull SwitchButton swb8216SettingsAppoint, @NonNull TextView tv8216SettingsAppointCount,
      @NonNull TextView tv8216SettingsDelete, @NonNull TextView tv8216SettingsName,
      @NonNull TextView tv8216SettingsSaveDays, @NonNull TextView tv8216SettingsSaveInterval) {
    this.rootView = rootView;
    this.cv8216SettingsAppoint = cv8216SettingsAppoint;
    this.cv8216SettingsName = cv8216SettingsName;
    this.cv8216SettingsSaveInterval = cv8216SettingsSaveInterval;
    this.cvInfoSettings = cvInfoSettings;
    this.ll8216SettingsAppoint = ll8216SettingsAppoint;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llLocationSettings = llLocationSettings;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.rl8216SettingsName = rl8216SettingsName;
    this.rl8216SettingsSaveInterval = rl8216SettingsSaveInterval;
    this.swb8216SettingsAppoint = swb8216SettingsAppoint;
    this.tv8216SettingsAppointCount = tv8216SettingsAppointCount;
    this.tv8216SettingsDelete = tv8216SettingsDelete;
    this.tv8216SettingsName = tv8216SettingsName;
    this.tv8216SettingsSaveDays = tv8216SettingsSaveDays;
    this.tv8216SettingsSaveInterval = tv8216SettingsSaveInterval;
  }

  /**
   * Returns the narrowed LinearLayout type so callers need no cast; this is the same reference as
   * llDeviceSettingsRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * and the caller must place getRoot() in a container.
   */
  @NonNull
  public static FragmentDevice8216SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8216SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false makes inflate return the new root instead
    // of the parent and leaves attachment to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_device_8216_settings, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and each sets id first, so the reported id is the earliest missing
   * one in that order. For example, if ll_location_settings and tv_8216_settings_delete are both
   * absent, the error names ll_location_settings.
   */
  @NonNull
  public static FragmentDevice8216SettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cv_8216_settings_appoint;
      CardView cv8216SettingsAppoint = ViewBindings.findChildViewById(rootView, id);
      if (cv8216SettingsAppoint == null) {
        break missingId;
      }

      id = R.id.cv_8216_settings_name;
      CardView cv8216SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (cv8216SettingsName == null) {
        break missingId;
      }

      id = R.id.cv_8216_settings_save_interval;
      CardView cv8216SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (cv8216SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.cv_info_settings;
      CardView cvInfoSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoSettings == null) {
        break missingId;
      }

      id = R.id.ll_8216_settings_appoint;
      LinearLayout ll8216SettingsAppoint = ViewBindings.findChildViewById(rootView, id);
      if (ll8216SettingsAppoint == null) {
        break missingId;
      }

      // The root is used as is, with no null check. The cast throws ClassCastException if the tree
      // is not rooted in a LinearLayout. id still holds the previous step's value, which does no
      // harm because this step cannot break out of the block.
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

      id = R.id.rl_8216_settings_name;
      RelativeLayout rl8216SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (rl8216SettingsName == null) {
        break missingId;
      }

      id = R.id.rl_8216_settings_save_interval;
      RelativeLayout rl8216SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (rl8216SettingsSaveInterval == null) {
        break missingId;
      }

      id = R.id.swb_8216_settings_appoint;
      SwitchButton swb8216SettingsAppoint = ViewBindings.findChildViewById(rootView, id);
      if (swb8216SettingsAppoint == null) {
        break missingId;
      }

      id = R.id.tv_8216_settings_appoint_count;
      TextView tv8216SettingsAppointCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8216SettingsAppointCount == null) {
        break missingId;
      }

      id = R.id.tv_8216_settings_delete;
      TextView tv8216SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8216SettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_8216_settings_name;
      TextView tv8216SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8216SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_8216_settings_save_days;
      TextView tv8216SettingsSaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tv8216SettingsSaveDays == null) {
        break missingId;
      }

      id = R.id.tv_8216_settings_save_interval;
      TextView tv8216SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv8216SettingsSaveInterval == null) {
        break missingId;
      }

      // Reached only after every check passed; the root is cast again here and passed both as
      // rootView and, through llDeviceSettingsRoot, as a public field.
      return new FragmentDevice8216SettingsBinding((LinearLayout) rootView, cv8216SettingsAppoint,
          cv8216SettingsName, cv8216SettingsSaveInterval, cvInfoSettings, ll8216SettingsAppoint,
          llDeviceSettingsRoot, llLocationSettings, llSettingsDeviceShared, rl8216SettingsName,
          rl8216SettingsSaveInterval, swb8216SettingsAppoint, tv8216SettingsAppointCount,
          tv8216SettingsDelete, tv8216SettingsName, tv8216SettingsSaveDays,
          tv8216SettingsSaveInterval);
    }
    // Turns the numeric id left by the failed step into its full package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives an unchecked NullPointerException and no binding, so a layout lacking
    // any of these ids cannot produce a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
