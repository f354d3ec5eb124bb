/*
 * Binds the fragment_device_8659_settings layout: twelve required child views, including
 * SwitchButton and SeekBar controls and a nested LinearLayout, under a LinearLayout root. The
 * inflate overloads inflate the layout and pass it to bind, which can also wrap an existing tree.
 * bind looks up each id in a fixed order and constructs the binding only when all twelve are
 * present, otherwise it throws naming the first missing view. After construction the binding never
 * changes and every public field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_8659_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice8659SettingsBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are filled from successful lookups, so none is ever null once the binding
   * exists.
   */
  @NonNull
  public final TextView tv8659SettingsName;

  /**
   * Typed as the project's SwitchButton; bind requires the view under this id to be of that class
   * or a subclass.
   */
  @NonNull
  public final SwitchButton swb8659TempHigh;

  @NonNull
  public final TextView tv8659HighTempAlarm;

  /**
   * A platform SeekBar; its range and progress come from the layout or from callers, not from this
   * class.
   */
  @NonNull
  public final SeekBar skb8659TempHigh;

  @NonNull
  public final SwitchButton swb8659TempLow;

  @NonNull
  public final TextView tv8659LowTempAlarm;

  @NonNull
  public final SeekBar skb8659TempLow;

  @NonNull
  public final TextView tv8659SettingsTempCompensate;

  @NonNull
  public final SwitchButton swb8659SettingsAppoint;

  @NonNull
  public final TextView tv8659SettingsAppointCount;

  @NonNull
  public final TextView tv8659SettingsDelete;

  /**
   * A LinearLayout child distinct from the root; it is found by id like the others, while the root
   * is only cast.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  /**
   * Private, so every instance comes from bind with all twelve views already checked for null.
   */
  private FragmentDevice8659SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8659SettingsName, @NonNull SwitchButton swb8659TempHigh, @NonNull TextView tv8659HighTempAlarm, @NonNull SeekBar skb8659TempHigh, @NonNull SwitchButton swb8659TempLow, @NonNull TextView tv8659LowTempAlarm, @NonNull SeekBar skb8659TempLow, @NonNull TextView tv8659SettingsTempCompensate, @NonNull SwitchButton swb8659SettingsAppoint, @NonNull TextView tv8659SettingsAppointCount, @NonNull TextView tv8659SettingsDelete, @NonNull LinearLayout llSettingsDeviceShared) {
    this.rootView = rootView;
    this.tv8659SettingsName = tv8659SettingsName;
    this.swb8659TempHigh = swb8659TempHigh;
    this.tv8659HighTempAlarm = tv8659HighTempAlarm;
    this.skb8659TempHigh = skb8659TempHigh;
    this.swb8659TempLow = swb8659TempLow;
    this.tv8659LowTempAlarm = tv8659LowTempAlarm;
    this.skb8659TempLow = skb8659TempLow;
    this.tv8659SettingsTempCompensate = tv8659SettingsTempCompensate;
    this.swb8659SettingsAppoint = swb8659SettingsAppoint;
    this.tv8659SettingsAppointCount = tv8659SettingsAppointCount;
    this.tv8659SettingsDelete = tv8659SettingsDelete;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8659SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8659SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, if any, only shapes the root's layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_device_8659_settings, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflater does not check for the required views; bind does, and throws if one is missing.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8659SettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path can name the missing view.
    int id;
    // The first null result breaks out of this block and skips the constructor, so code after the
    // block runs only when a view is missing. Because lookups go in declaration order, with
    // several views missing only the earliest is reported.
    missingId: {
      id = R.id.tv_8659_settings_name;
      TextView tv8659SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8659SettingsName == null) {
        break missingId;
      }

      id = R.id.swb_8659_temp_high;
      // findChildViewById's generic return is assigned straight to SwitchButton, so a view of
      // another class with this id fails with ClassCastException rather than the missing-view
      // error.
      SwitchButton swb8659TempHigh = ViewBindings.findChildViewById(rootView, id);
      if (swb8659TempHigh == null) {
        break missingId;
      }

      id = R.id.tv_8659_high_temp_alarm;
      TextView tv8659HighTempAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tv8659HighTempAlarm == null) {
        break missingId;
      }

      id = R.id.skb_8659_temp_high;
      // Same check as the other lookups; a SeekBar missing from the layout stops bind here, before
      // any later lookup runs.
      SeekBar skb8659TempHigh = ViewBindings.findChildViewById(rootView, id);
      if (skb8659TempHigh == null) {
        break missingId;
      }

      id = R.id.swb_8659_temp_low;
      SwitchButton swb8659TempLow = ViewBindings.findChildViewById(rootView, id);
      if (swb8659TempLow == null) {
        break missingId;
      }

      id = R.id.tv_8659_low_temp_alarm;
      TextView tv8659LowTempAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tv8659LowTempAlarm == null) {
        break missingId;
      }

      id = R.id.skb_8659_temp_low;
      SeekBar skb8659TempLow = ViewBindings.findChildViewById(rootView, id);
      if (skb8659TempLow == null) {
        break missingId;
      }

      id = R.id.tv_8659_settings_temp_compensate;
      TextView tv8659SettingsTempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (tv8659SettingsTempCompensate == null) {
        break missingId;
      }

      id = R.id.swb_8659_settings_appoint;
      SwitchButton swb8659SettingsAppoint = ViewBindings.findChildViewById(rootView, id);
      if (swb8659SettingsAppoint == null) {
        break missingId;
      }

      id = R.id.tv_8659_settings_appoint_count;
      TextView tv8659SettingsAppointCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8659SettingsAppointCount == null) {
        break missingId;
      }

      id = R.id.tv_8659_settings_delete;
      TextView tv8659SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8659SettingsDelete == null) {
        break missingId;
      }

      // Assigned to LinearLayout, so a view of another class carrying this id fails with
      // ClassCastException.
      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      // All twelve found; the root cast throws ClassCastException if the inflated root is not a
      // LinearLayout.
      return new FragmentDevice8659SettingsBinding((LinearLayout) rootView, tv8659SettingsName, swb8659TempHigh, tv8659HighTempAlarm, skb8659TempHigh, swb8659TempLow, tv8659LowTempAlarm, skb8659TempLow, tv8659SettingsTempCompensate, swb8659SettingsAppoint, tv8659SettingsAppointCount, tv8659SettingsDelete, llSettingsDeviceShared);
    }
    // The numeric id becomes its package:id/entry resource name so the error identifies which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is caught when it is bound, not later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
