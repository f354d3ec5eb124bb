/*
 * Wraps one inflated fragment_device_310102_setting layout and keeps direct references to thirteen
 * of its child views, so callers can reach them without repeated lookups. Instances come only from
 * bind, which both inflate overloads end in: inflate builds the tree from the layout resource, and
 * bind finds each required child by id and passes them all to the private constructor. If any
 * child id cannot be found, bind throws instead of returning a partial object, so every public
 * field of an existing binding is non-null. The fields are final and are never reassigned after
 * construction.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of fragment_device_310102_setting, rooted at a LinearLayout.
 */
public final class FragmentDevice310102SettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View rather than a concrete widget, so callers get only View methods such as
   * click listeners or visibility unless they cast it themselves.
   */
  @NonNull
  public final View ll31013102LocationManager;

  @NonNull
  public final View cv31013102WifiSettingsInfo;

  @NonNull
  public final TextView tv31013102WifiSettingsDeleteDevice;

  @NonNull
  public final TextView tv31013102WifiSettingsDeviceName;

  @NonNull
  public final TextView tv31013102WifiSettingsTimingWorkNum;

  /**
   * These three RadioButton fields are looked up independently; how they relate to one another is
   * set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rb31013102WifiSettingsIntelligentMode;

  @NonNull
  public final RadioButton rb31013102WifiSettingsManualMode;

  @NonNull
  public final RadioButton rb31013102WifiSettingsAutoMode;

  @NonNull
  public final View cv31013102WifiSettingsSingleTimes;

  @NonNull
  public final SwitchButton swb31013102WifiTotalSettingTiming;

  @NonNull
  public final TextView tv31013102WifiSettingsSingleTimes;

  /**
   * Unlike the other container fields, this one is typed LinearLayout, so callers can add or
   * remove children without casting.
   */
  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final View cv31013102WifiSettingsReverse;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that each
   * argument is a found, non-null view.
   */
  private FragmentDevice310102SettingBinding(@NonNull LinearLayout rootView, @NonNull View ll31013102LocationManager, @NonNull View cv31013102WifiSettingsInfo, @NonNull TextView tv31013102WifiSettingsDeleteDevice, @NonNull TextView tv31013102WifiSettingsDeviceName, @NonNull TextView tv31013102WifiSettingsTimingWorkNum, @NonNull RadioButton rb31013102WifiSettingsIntelligentMode, @NonNull RadioButton rb31013102WifiSettingsManualMode, @NonNull RadioButton rb31013102WifiSettingsAutoMode, @NonNull View cv31013102WifiSettingsSingleTimes, @NonNull SwitchButton swb31013102WifiTotalSettingTiming, @NonNull TextView tv31013102WifiSettingsSingleTimes, @NonNull LinearLayout llSettingsDeviceShared, @NonNull View cv31013102WifiSettingsReverse) {
    this.rootView = rootView;
    this.ll31013102LocationManager = ll31013102LocationManager;
    this.cv31013102WifiSettingsInfo = cv31013102WifiSettingsInfo;
    this.tv31013102WifiSettingsDeleteDevice = tv31013102WifiSettingsDeleteDevice;
    this.tv31013102WifiSettingsDeviceName = tv31013102WifiSettingsDeviceName;
    this.tv31013102WifiSettingsTimingWorkNum = tv31013102WifiSettingsTimingWorkNum;
    this.rb31013102WifiSettingsIntelligentMode = rb31013102WifiSettingsIntelligentMode;
    this.rb31013102WifiSettingsManualMode = rb31013102WifiSettingsManualMode;
    this.rb31013102WifiSettingsAutoMode = rb31013102WifiSettingsAutoMode;
    this.cv31013102WifiSettingsSingleTimes = cv31013102WifiSettingsSingleTimes;
    this.swb31013102WifiTotalSettingTiming = swb31013102WifiTotalSettingTiming;
    this.tv31013102WifiSettingsSingleTimes = tv31013102WifiSettingsSingleTimes;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.cv31013102WifiSettingsReverse = cv31013102WifiSettingsReverse;
  }

  /**
   * Returns the root passed to bind, which is the view a fragment would hand back as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container to resolve the root element's layout
   * attributes against, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentDevice310102SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice310102SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflated root itself is
    // returned rather than the parent; the parent is still passed so the root's layout parameters
    // are built for that container.
    View root = inflater.inflate(R.layout.fragment_device_310102_setting, parent, false);
    // A caller passing true must also pass a non-null parent, because the attach step calls
    // addView on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice310102SettingBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the child that was
    // not found and the error message can report it.
    int id;
    // Every lookup breaks out of this labeled block on its first failure; falling past the block
    // can happen only after such a break, which is why the throw sits right after it.
    missingId: {
      id = R.id.ll_3101_3102_location_manager;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // nothing matches, which is the case each check below handles.
      View ll31013102LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll31013102LocationManager == null) {
        break missingId;
      }

      id = R.id.cv_3101_3102_wifi_settings_info;
      View cv31013102WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv31013102WifiSettingsInfo == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_settings_delete_device;
      TextView tv31013102WifiSettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiSettingsDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_settings_device_name;
      TextView tv31013102WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_settings_timing_work_num;
      TextView tv31013102WifiSettingsTimingWorkNum = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiSettingsTimingWorkNum == null) {
        break missingId;
      }

      id = R.id.rb_3101_3102_wifi_settings_intelligent_mode;
      RadioButton rb31013102WifiSettingsIntelligentMode = ViewBindings.findChildViewById(rootView, id);
      if (rb31013102WifiSettingsIntelligentMode == null) {
        break missingId;
      }

      id = R.id.rb_3101_3102_wifi_settings_manual_mode;
      RadioButton rb31013102WifiSettingsManualMode = ViewBindings.findChildViewById(rootView, id);
      if (rb31013102WifiSettingsManualMode == null) {
        break missingId;
      }

      id = R.id.rb_3101_3102_wifi_settings_auto_mode;
      RadioButton rb31013102WifiSettingsAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (rb31013102WifiSettingsAutoMode == null) {
        break missingId;
      }

      id = R.id.cv_3101_3102_wifi_settings_single_times;
      View cv31013102WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (cv31013102WifiSettingsSingleTimes == null) {
        break missingId;
      }

      id = R.id.swb_3101_3102_wifi_total_setting_timing;
      SwitchButton swb31013102WifiTotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb31013102WifiTotalSettingTiming == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_settings_single_times;
      TextView tv31013102WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiSettingsSingleTimes == null) {
        break missingId;
      }

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.cv_3101_3102_wifi_settings_reverse;
      View cv31013102WifiSettingsReverse = ViewBindings.findChildViewById(rootView, id);
      if (cv31013102WifiSettingsReverse == null) {
        break missingId;
      }

      // The cast runs only after all children were found; a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new FragmentDevice310102SettingBinding((LinearLayout) rootView, ll31013102LocationManager, cv31013102WifiSettingsInfo, tv31013102WifiSettingsDeleteDevice, tv31013102WifiSettingsDeviceName, tv31013102WifiSettingsTimingWorkNum, rb31013102WifiSettingsIntelligentMode, rb31013102WifiSettingsManualMode, rb31013102WifiSettingsAutoMode, cv31013102WifiSettingsSingleTimes, swb31013102WifiTotalSettingTiming, tv31013102WifiSettingsSingleTimes, llSettingsDeviceShared, cv31013102WifiSettingsReverse);
    }
    // getResourceName turns the numeric id into a readable name, so a layout lacking
    // ll_3101_3102_location_manager yields a message ending in
    // ":id/ll_3101_3102_location_manager"; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
