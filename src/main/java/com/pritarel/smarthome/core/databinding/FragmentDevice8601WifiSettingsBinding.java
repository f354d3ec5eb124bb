/*
 * Binds the views of the 8601 Wi-Fi settings fragment layout to typed fields, so callers can reach
 * them without repeated id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each required child id in a fixed order and hands the found views to the
 * private constructor. If a child is missing, the lookup stops at once and bind throws a
 * NullPointerException naming that id, so a half-filled object is never returned. The fields are
 * final and are set once, when the object is built.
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

/**
 * Holds one reference per required view; each public field is non-null once the object exists,
 * because bind refuses to construct it otherwise.
 */
public final class FragmentDevice8601WifiSettingsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is a LinearLayout because bind casts the inflated
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8601WifiSettings;

  @NonNull
  public final CardView cv8601WifiSettingsDeviceName;

  @NonNull
  public final CardView cv8601WifiSettingsInfo;

  @NonNull
  public final CardView cv8601WifiSettingsReverse;

  @NonNull
  public final LinearLayout ll8601LocationManager;

  @NonNull
  public final LinearLayout ll8601WifiSettingMaxValue;

  @NonNull
  public final LinearLayout ll8601WifiSettingReverse;

  @NonNull
  public final LinearLayout ll8601WifiSettingsSingleTimes;

  /**
   * Refers to the same object as the root, since bind fills it with the cast root instead of a
   * lookup; changing the view through this field changes the root.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final SwitchButton swb8601WifiSettingsMaxWater;

  @NonNull
  public final SwitchButton swb8601WifiSingleTimes;

  @NonNull
  public final SwitchButton swb8601WifiTotalSettingTiming;

  @NonNull
  public final Toolbar tb8601WifiSettings;

  @NonNull
  public final TextView tv8601WifiSettings;

  @NonNull
  public final TextView tv8601WifiSettingsDelete;

  @NonNull
  public final TextView tv8601WifiSettingsDeviceName;

  @NonNull
  public final TextView tv8601WifiSettingsMaxValue;

  @NonNull
  public final TextView tv8601WifiSettingsReversCount;

  @NonNull
  public final TextView tv8601WifiSettingsSingleTimes;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor itself only stores them.
   */
  private FragmentDevice8601WifiSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8601WifiSettings, @NonNull CardView cv8601WifiSettingsDeviceName,
      @NonNull CardView cv8601WifiSettingsInfo, @NonNull CardView cv8601WifiSettingsReverse,
      @NonNull LinearLayout ll8601LocationManager,
      @NonNull LinearLayout ll8601WifiSettingMaxValue,
      @NonNull LinearLayout ll8601WifiSettingReverse,
      @NonNull LinearLayout ll8601WifiSettingsSingleTimes,
      @NonNull LinearLayout llDeviceSettingsRoot, @NonNull LinearLayout llSettingsDeviceShared,
      @NonNull SwitchButton swb8601WifiSettingsMaxWater, @NonNull SwitchButton swb8601WifiSingleTimes,
      @NonNull SwitchButton swb8601WifiTotalSettingTiming, @NonNull Toolbar tb8601WifiSettings,
      @NonNull TextView tv8601WifiSettings, @NonNull TextView tv8601WifiSettingsDelete,
      @NonNull TextView tv8601WifiSettingsDeviceName,
      @NonNull TextView tv8601WifiSettingsMaxValue,
      @NonNull TextView tv8601WifiSettingsReversCount,
      @NonNull TextView tv8601WifiSettingsSingleTimes) {
    this.rootView = rootView;
    this.abl8601WifiSettings = abl8601WifiSettings;
    this.cv8601WifiSettingsDeviceName = cv8601WifiSettingsDeviceName;
    this.cv8601WifiSettingsInfo = cv8601WifiSettingsInfo;
    this.cv8601WifiSettingsReverse = cv8601WifiSettingsReverse;
    this.ll8601LocationManager = ll8601LocationManager;
    this.ll8601WifiSettingMaxValue = ll8601WifiSettingMaxValue;
    this.ll8601WifiSettingReverse = ll8601WifiSettingReverse;
    this.ll8601WifiSettingsSingleTimes = ll8601WifiSettingsSingleTimes;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.swb8601WifiSettingsMaxWater = swb8601WifiSettingsMaxWater;
    this.swb8601WifiSingleTimes = swb8601WifiSingleTimes;
    this.swb8601WifiTotalSettingTiming = swb8601WifiTotalSettingTiming;
    this.tb8601WifiSettings = tb8601WifiSettings;
    this.tv8601WifiSettings = tv8601WifiSettings;
    this.tv8601WifiSettingsDelete = tv8601WifiSettingsDelete;
    this.tv8601WifiSettingsDeviceName = tv8601WifiSettingsDeviceName;
    this.tv8601WifiSettingsMaxValue = tv8601WifiSettingsMaxValue;
    this.tv8601WifiSettingsReversCount = tv8601WifiSettingsReversCount;
    this.tv8601WifiSettingsSingleTimes = tv8601WifiSettingsSingleTimes;
  }

  /**
   * Gives the layout's top view, the one a fragment returns as its content or that inflate added
   * to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDevice8601WifiSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and wraps it with bind; attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentDevice8601WifiSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params for the
    // root from parent, while the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_device_8601_wifi_settings, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in the order below and builds the binding only when all are found;
   * only the first missing id is reported, not all of them.
   */
  @NonNull
  public static FragmentDevice8601WifiSettingsBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Every break out of this block skips the return and reaches the throw after it; for example,
    // if the app bar is found but the device-name card is not, id still holds the card's id and
    // the message names it.
    missingId: {
      id = R.id.abl_8601_wifi_settings;
      AppBarLayout abl8601WifiSettings = ViewBindings.findChildViewById(rootView, id);
      if (abl8601WifiSettings == null) {
        break missingId;
      }

      id = R.id.cv_8601_wifi_settings_device_name;
      CardView cv8601WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv8601WifiSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_8601_wifi_settings_info;
      CardView cv8601WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv8601WifiSettingsInfo == null) {
        break missingId;
      }

      id = R.id.cv_8601_wifi_settings_reverse;
      CardView cv8601WifiSettingsReverse = ViewBindings.findChildViewById(rootView, id);
      if (cv8601WifiSettingsReverse == null) {
        break missingId;
      }

      id = R.id.ll_8601_location_manager;
      LinearLayout ll8601LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll8601LocationManager == null) {
        break missingId;
      }

      id = R.id.ll_8601_wifi_setting_max_value;
      LinearLayout ll8601WifiSettingMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (ll8601WifiSettingMaxValue == null) {
        break missingId;
      }

      id = R.id.ll_8601_wifi_setting_reverse;
      LinearLayout ll8601WifiSettingReverse = ViewBindings.findChildViewById(rootView, id);
      if (ll8601WifiSettingReverse == null) {
        break missingId;
      }

      id = R.id.ll_8601_wifi_settings_single_times;
      LinearLayout ll8601WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (ll8601WifiSettingsSingleTimes == null) {
        break missingId;
      }

      // The root itself is used here without a lookup, so this entry can never be reported as
      // missing; the cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.swb_8601_wifi_settings_max_water;
      SwitchButton swb8601WifiSettingsMaxWater = ViewBindings.findChildViewById(rootView, id);
      if (swb8601WifiSettingsMaxWater == null) {
        break missingId;
      }

      id = R.id.swb_8601_wifi_single_times;
      SwitchButton swb8601WifiSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (swb8601WifiSingleTimes == null) {
        break missingId;
      }

      id = R.id.swb_8601_wifi_total_setting_timing;
      SwitchButton swb8601WifiTotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8601WifiTotalSettingTiming == null) {
        break missingId;
      }

      id = R.id.tb_8601_wifi_settings;
      Toolbar tb8601WifiSettings = ViewBindings.findChildViewById(rootView, id);
      if (tb8601WifiSettings == null) {
        break missingId;
      }

      id = R.id.tv_8601_wifi_settings;
      TextView tv8601WifiSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv8601WifiSettings == null) {
        break missingId;
      }

      id = R.id.tv_8601_wifi_settings_delete;
      TextView tv8601WifiSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8601WifiSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_8601_wifi_settings_device_name;
      TextView tv8601WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv8601WifiSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_8601_wifi_settings_max_value;
      TextView tv8601WifiSettingsMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8601WifiSettingsMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_8601_wifi_settings_revers_count;
      TextView tv8601WifiSettingsReversCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8601WifiSettingsReversCount == null) {
        break missingId;
      }

      id = R.id.tv_8601_wifi_settings_single_times;
      TextView tv8601WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (tv8601WifiSettingsSingleTimes == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again, and the same root
      // also fills llDeviceSettingsRoot.
      return new FragmentDevice8601WifiSettingsBinding((LinearLayout) rootView, abl8601WifiSettings,
          cv8601WifiSettingsDeviceName, cv8601WifiSettingsInfo, cv8601WifiSettingsReverse,
          ll8601LocationManager, ll8601WifiSettingMaxValue, ll8601WifiSettingReverse,
          ll8601WifiSettingsSingleTimes, llDeviceSettingsRoot, llSettingsDeviceShared,
          swb8601WifiSettingsMaxWater, swb8601WifiSingleTimes, swb8601WifiTotalSettingTiming,
          tb8601WifiSettings, tv8601WifiSettings, tv8601WifiSettingsDelete,
          tv8601WifiSettingsDeviceName, tv8601WifiSettingsMaxValue, tv8601WifiSettingsReversCount,
          tv8601WifiSettingsSingleTimes);
    }
    // Converts the last assigned id to its full resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception at bind or inflate time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
