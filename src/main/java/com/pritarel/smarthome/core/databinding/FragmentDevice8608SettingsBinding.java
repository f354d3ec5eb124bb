/*
 * Wraps the 8608 device's settings layout in an object whose public final fields point at its
 * views, so callers reach each view without their own lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves every field in a fixed order and only then runs the private
 * constructor, so a returned object never holds a null field. A missing view instead ends the call
 * with a NullPointerException naming the first absent ID.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentDevice8608SettingsBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, returned by getRoot. bind casts it to LinearLayout,
   * so the layout's root must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8608WifiSettings;

  @NonNull
  public final CardView cv8608SingleStart;

  @NonNull
  public final CardView cv8608WifiSettingsDeviceName;

  @NonNull
  public final CardView cv8608WifiSettingsInfo;

  @NonNull
  public final CardView cv8608WifiSettingsReverse;

  @NonNull
  public final ImageView iv8606SettingBack;

  @NonNull
  public final LinearLayout ll8608LocationManager;

  @NonNull
  public final LinearLayout ll8608WifiSettingReverse;

  @NonNull
  public final LinearLayout ll8608WifiSettingsSingleTimes;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llDeviceSettingsRoot;

  @NonNull
  public final LinearLayout llSettingsDeviceShared;

  @NonNull
  public final SwitchButton swb8608WifiSingleTimes;

  @NonNull
  public final SwitchButton swb8608WifiTotalSettingTiming;

  @NonNull
  public final Toolbar tb8608WifiSettings;

  @NonNull
  public final TextView tv8608WifiSettings;

  @NonNull
  public final TextView tv8608WifiSettingsDelete;

  @NonNull
  public final TextView tv8608WifiSettingsDeviceName;

  @NonNull
  public final TextView tv8608WifiSettingsReverseCount;

  @NonNull
  public final TextView tv8608WifiSettingsSingleTimes;

  /**
   * Being private, the constructor is reached only from bind, which checks every view argument for
   * null before calling it; the constructor stores the references without checking them again.
   */
  private FragmentDevice8608SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8608WifiSettings, @NonNull CardView cv8608SingleStart,
      @NonNull CardView cv8608WifiSettingsDeviceName, @NonNull CardView cv8608WifiSettingsInfo,
      @NonNull CardView cv8608WifiSettingsReverse, @NonNull ImageView iv8606SettingBack,
      @NonNull LinearLayout ll8608LocationManager, @NonNull LinearLayout ll8608WifiSettingReverse,
      @NonNull LinearLayout ll8608WifiSettingsSingleTimes, @NonNull LinearLayout llDeviceSettingsRoot,
      @NonNull LinearLayout llSettingsDeviceShared, @NonNull SwitchButton swb8608WifiSingleTimes,
      @NonNull SwitchButton swb8608WifiTotalSettingTiming, @NonNull Toolbar tb8608WifiSettings,
      @NonNull TextView tv8608WifiSettings, @NonNull TextView tv8608WifiSettingsDelete,
      @NonNull TextView tv8608WifiSettingsDeviceName,
      @NonNull TextView tv8608WifiSettingsReverseCount,
      @NonNull TextView tv8608WifiSettingsSingleTimes) {
    this.rootView = rootView;
    this.abl8608WifiSettings = abl8608WifiSettings;
    this.cv8608SingleStart = cv8608SingleStart;
    this.cv8608WifiSettingsDeviceName = cv8608WifiSettingsDeviceName;
    this.cv8608WifiSettingsInfo = cv8608WifiSettingsInfo;
    this.cv8608WifiSettingsReverse = cv8608WifiSettingsReverse;
    this.iv8606SettingBack = iv8606SettingBack;
    this.ll8608LocationManager = ll8608LocationManager;
    this.ll8608WifiSettingReverse = ll8608WifiSettingReverse;
    this.ll8608WifiSettingsSingleTimes = ll8608WifiSettingsSingleTimes;
    this.llDeviceSettingsRoot = llDeviceSettingsRoot;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.swb8608WifiSingleTimes = swb8608WifiSingleTimes;
    this.swb8608WifiTotalSettingTiming = swb8608WifiTotalSettingTiming;
    this.tb8608WifiSettings = tb8608WifiSettings;
    this.tv8608WifiSettings = tv8608WifiSettings;
    this.tv8608WifiSettingsDelete = tv8608WifiSettingsDelete;
    this.tv8608WifiSettingsDeviceName = tv8608WifiSettingsDeviceName;
    this.tv8608WifiSettingsReverseCount = tv8608WifiSettingsReverseCount;
    this.tv8608WifiSettingsSingleTimes = tv8608WifiSettingsSingleTimes;
  }

  /**
   * Lets callers that only know the ViewBinding type still reach the top-level view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the caller must add it to a view tree.
   */
  @NonNull
  public static FragmentDevice8608SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root's layout attributes become layout parameters for
   * that parent even when nothing is attached. attachToParent true requires a non-null parent,
   * since addView is then called on it.
   */
  @NonNull
  public static FragmentDevice8608SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root rather than the
    // parent, which is what bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_device_8608_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing the required IDs, including one
   * a caller inflated itself.
   */
  @NonNull
  public static FragmentDevice8608SettingsBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding exactly the ID that failed. For example, if the app bar and the first
    // three cards are found but cv_8608_wifi_settings_reverse is not, id equals
    // R.id.cv_8608_wifi_settings_reverse when the exception is built.
    missingId: {
      id = R.id.abl_8608_wifi_settings;
      AppBarLayout abl8608WifiSettings = ViewBindings.findChildViewById(rootView, id);
      if (abl8608WifiSettings == null) {
        break missingId;
      }

      id = R.id.cv_8608_single_start;
      CardView cv8608SingleStart = ViewBindings.findChildViewById(rootView, id);
      if (cv8608SingleStart == null) {
        break missingId;
      }

      id = R.id.cv_8608_wifi_settings_device_name;
      CardView cv8608WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (cv8608WifiSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.cv_8608_wifi_settings_info;
      CardView cv8608WifiSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cv8608WifiSettingsInfo == null) {
        break missingId;
      }

      id = R.id.cv_8608_wifi_settings_reverse;
      CardView cv8608WifiSettingsReverse = ViewBindings.findChildViewById(rootView, id);
      if (cv8608WifiSettingsReverse == null) {
        break missingId;
      }

      id = R.id.iv_8606_setting_back;
      ImageView iv8606SettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8606SettingBack == null) {
        break missingId;
      }

      id = R.id.ll_8608_location_manager;
      LinearLayout ll8608LocationManager = ViewBindings.findChildViewById(rootView, id);
      if (ll8608LocationManager == null) {
        break missingId;
      }

      id = R.id.ll_8608_wifi_setting_reverse;
      LinearLayout ll8608WifiSettingReverse = ViewBindings.findChildViewById(rootView, id);
      if (ll8608WifiSettingReverse == null) {
        break missingId;
      }

      id = R.id.ll_8608_wifi_settings_single_times;
      LinearLayout ll8608WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (ll8608WifiSettingsSingleTimes == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup and cannot be missing. id
      // keeps its previous value here, which does no harm because no break follows before the next
      // assignment.
      LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

      id = R.id.ll_settings_device_shared;
      LinearLayout llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.swb_8608_wifi_single_times;
      SwitchButton swb8608WifiSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (swb8608WifiSingleTimes == null) {
        break missingId;
      }

      id = R.id.swb_8608_wifi_total_setting_timing;
      SwitchButton swb8608WifiTotalSettingTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8608WifiTotalSettingTiming == null) {
        break missingId;
      }

      id = R.id.tb_8608_wifi_settings;
      Toolbar tb8608WifiSettings = ViewBindings.findChildViewById(rootView, id);
      if (tb8608WifiSettings == null) {
        break missingId;
      }

      id = R.id.tv_8608_wifi_settings;
      TextView tv8608WifiSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv8608WifiSettings == null) {
        break missingId;
      }

      id = R.id.tv_8608_wifi_settings_delete;
      TextView tv8608WifiSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8608WifiSettingsDelete == null) {
        break missingId;
      }

      id = R.id.tv_8608_wifi_settings_device_name;
      TextView tv8608WifiSettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv8608WifiSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_8608_wifi_settings_reverse_count;
      TextView tv8608WifiSettingsReverseCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8608WifiSettingsReverseCount == null) {
        break missingId;
      }

      id = R.id.tv_8608_wifi_settings_single_times;
      TextView tv8608WifiSettingsSingleTimes = ViewBindings.findChildViewById(rootView, id);
      if (tv8608WifiSettingsSingleTimes == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentDevice8608SettingsBinding((LinearLayout) rootView, abl8608WifiSettings,
          cv8608SingleStart, cv8608WifiSettingsDeviceName, cv8608WifiSettingsInfo,
          cv8608WifiSettingsReverse, iv8606SettingBack, ll8608LocationManager,
          ll8608WifiSettingReverse, ll8608WifiSettingsSingleTimes, llDeviceSettingsRoot,
          llSettingsDeviceShared, swb8608WifiSingleTimes, swb8608WifiTotalSettingTiming,
          tb8608WifiSettings, tv8608WifiSettings, tv8608WifiSettingsDelete,
          tv8608WifiSettingsDeviceName, tv8608WifiSettingsReverseCount,
          tv8608WifiSettingsSingleTimes);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:type/entry, so the message names the view by its layout ID rather than by a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
