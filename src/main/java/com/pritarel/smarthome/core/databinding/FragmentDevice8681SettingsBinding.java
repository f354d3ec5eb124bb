/*
 * Turns the fragment_device_8681_settings layout into one object holding typed references to 18 of
 * its views. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds every required id in a fixed order and builds an instance only when all of them
 * are present. Each public field is therefore non-null in every instance. The first id that cannot
 * be found stops bind, and it throws a NullPointerException naming that id. The root must be a
 * LinearLayout and is returned by getRoot.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.pritarel.smarthome.core.view.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8681_settings; bind finds them all once.
 */
public final class FragmentDevice8681SettingsBinding implements ViewBinding {
  /**
   * Private. It is the same view object passed to bind, cast to LinearLayout, and callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field after it, this is final and set only by the constructor. Only bind
   * calls the constructor, after all 18 lookups succeed, so these fields need no null checks.
   */
  @NonNull
  public final TextView tv8681SettingsName;

  @NonNull
  public final TextView tv8681SettingsDelete;

  /**
   * Typed as plain View, like ll8681SettingsWaterPumpAutoCloseTime and
   * ll8681SettingsOxyPumpFeedCloseTime. Only View methods are available without a cast, and bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View llSettingsDeviceShared;

  /**
   * One of five SwitchButton fields. bind assigns each one to a SwitchButton local, so a different
   * view class under its id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SwitchButton swb8681SettingsWaterPumpAutoClose;

  @NonNull
  public final CardView cv8681SettingsOxyPumpAutoClose;

  @NonNull
  public final TextView tv8681SettingsWaterPumpAutoCloseTime;

  @NonNull
  public final View ll8681SettingsWaterPumpAutoCloseTime;

  @NonNull
  public final SwitchButton swb8681SettingsOxyPumpAutoClose;

  @NonNull
  public final TextView tv8681SettingsOxyPumpAutoCloseTime;

  @NonNull
  public final View ll8681SettingsOxyPumpFeedCloseTime;

  @NonNull
  public final SwitchButton swb8681SettingsSpareWaterPumpAutoClose;

  @NonNull
  public final TextView tv8681SettingsDisplayScreen;

  @NonNull
  public final TextView tv8681SettingsDisplayScreenBrightness;

  @NonNull
  public final SwitchButton swb8681SettingsTimedShutdownDisplayScreen;

  @NonNull
  public final TextView tv8681SettingsDisplayScreenTimeInterval;

  @NonNull
  public final TextView tv8681SettingsDeviceTempUnit;

  @NonNull
  public final TextView tv8681TempCompensate;

  @NonNull
  public final SwitchButton swb8681SettingsLeakWater;

  /**
   * Private and called only from bind, whose argument list must follow this exact order. Swapping
   * two TextView, View or SwitchButton arguments would still compile but would bind fields to the
   * wrong views.
   */
  private FragmentDevice8681SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8681SettingsName,
      @NonNull TextView tv8681SettingsDelete,
      @NonNull View llSettingsDeviceShared,
      @NonNull SwitchButton swb8681SettingsWaterPumpAutoClose,
      @NonNull CardView cv8681SettingsOxyPumpAutoClose,
      @NonNull TextView tv8681SettingsWaterPumpAutoCloseTime,
      @NonNull View ll8681SettingsWaterPumpAutoCloseTime,
      @NonNull SwitchButton swb8681SettingsOxyPumpAutoClose,
      @NonNull TextView tv8681SettingsOxyPumpAutoCloseTime,
      @NonNull View ll8681SettingsOxyPumpFeedCloseTime,
      @NonNull SwitchButton swb8681SettingsSpareWaterPumpAutoClose,
      @NonNull TextView tv8681SettingsDisplayScreen,
      @NonNull TextView tv8681SettingsDisplayScreenBrightness,
      @NonNull SwitchButton swb8681SettingsTimedShutdownDisplayScreen,
      @NonNull TextView tv8681SettingsDisplayScreenTimeInterval,
      @NonNull TextView tv8681SettingsDeviceTempUnit,
      @NonNull TextView tv8681TempCompensate,
      @NonNull SwitchButton swb8681SettingsLeakWater) {
    this.rootView = rootView;
    this.tv8681SettingsName = tv8681SettingsName;
    this.tv8681SettingsDelete = tv8681SettingsDelete;
    this.llSettingsDeviceShared = llSettingsDeviceShared;
    this.swb8681SettingsWaterPumpAutoClose = swb8681SettingsWaterPumpAutoClose;
    this.cv8681SettingsOxyPumpAutoClose = cv8681SettingsOxyPumpAutoClose;
    this.tv8681SettingsWaterPumpAutoCloseTime = tv8681SettingsWaterPumpAutoCloseTime;
    this.ll8681SettingsWaterPumpAutoCloseTime = ll8681SettingsWaterPumpAutoCloseTime;
    this.swb8681SettingsOxyPumpAutoClose = swb8681SettingsOxyPumpAutoClose;
    this.tv8681SettingsOxyPumpAutoCloseTime = tv8681SettingsOxyPumpAutoCloseTime;
    this.ll8681SettingsOxyPumpFeedCloseTime = ll8681SettingsOxyPumpFeedCloseTime;
    this.swb8681SettingsSpareWaterPumpAutoClose = swb8681SettingsSpareWaterPumpAutoClose;
    this.tv8681SettingsDisplayScreen = tv8681SettingsDisplayScreen;
    this.tv8681SettingsDisplayScreenBrightness = tv8681SettingsDisplayScreenBrightness;
    this.swb8681SettingsTimedShutdownDisplayScreen = swb8681SettingsTimedShutdownDisplayScreen;
    this.tv8681SettingsDisplayScreenTimeInterval = tv8681SettingsDisplayScreenTimeInterval;
    this.tv8681SettingsDeviceTempUnit = tv8681SettingsDeviceTempUnit;
    this.tv8681TempCompensate = tv8681TempCompensate;
    this.swb8681SettingsLeakWater = swb8681SettingsLeakWater;
  }

  /**
   * Returns the root typed as LinearLayout instead of the View declared by ViewBinding, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no LayoutParams are built for the root from a parent, and the result
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentDevice8681SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8681SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams, and attaching is
    // left to the explicit addView below, which keeps the inflated layout root as the value given
    // to bind.
    View root = inflater.inflate(R.layout.fragment_device_8681_settings, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root whose subtree holds all 18 ids. It returns only when every lookup
   * is non-null.
   */
  @NonNull
  public static FragmentDevice8681SettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks here with id still holding the failing value, and control falls to the
    // throw after the block. Example: if only tv_8681_temp_compensate is absent, the first 16
    // lookups pass, id becomes R.id.tv_8681_temp_compensate, and the message names it.
    missingId: {
      id = R.id.tv_8681_settings_name;
      TextView tv8681SettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsName == null) {
        break missingId;
      }

      id = R.id.tv_8681_settings_delete;
      TextView tv8681SettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsDelete == null) {
        break missingId;
      }

      // The local is a plain View, so this step can fail only when the id is absent, never because
      // of the view's class.
      id = R.id.ll_settings_device_shared;
      View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDeviceShared == null) {
        break missingId;
      }

      id = R.id.swb_8681_settings_water_pump_auto_close;
      SwitchButton swb8681SettingsWaterPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (swb8681SettingsWaterPumpAutoClose == null) {
        break missingId;
      }

      id = R.id.cv_8681_settings_oxy_pump_auto_close;
      CardView cv8681SettingsOxyPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (cv8681SettingsOxyPumpAutoClose == null) {
        break missingId;
      }

      id = R.id.tv_8681_settings_water_pump_auto_close_time;
      TextView tv8681SettingsWaterPumpAutoCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsWaterPumpAutoCloseTime == null) {
        break missingId;
      }

      id = R.id.ll_8681_settings_water_pump_auto_close_time;
      View ll8681SettingsWaterPumpAutoCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (ll8681SettingsWaterPumpAutoCloseTime == null) {
        break missingId;
      }

      id = R.id.swb_8681_settings_oxy_pump_auto_close;
      SwitchButton swb8681SettingsOxyPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (swb8681SettingsOxyPumpAutoClose == null) {
        break missingId;
      }

      id = R.id.tv_8681_settings_oxy_pump_auto_close_time;
      TextView tv8681SettingsOxyPumpAutoCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsOxyPumpAutoCloseTime == null) {
        break missingId;
      }

      id = R.id.ll_8681_settings_oxy_pump_feed_close_time;
      View ll8681SettingsOxyPumpFeedCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (ll8681SettingsOxyPumpFeedCloseTime == null) {
        break missingId;
      }

      id = R.id.swb_8681_settings_spare_water_pump_auto_close;
      SwitchButton swb8681SettingsSpareWaterPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (swb8681SettingsSpareWaterPumpAutoClose == null) {
        break missingId;
      }

      id = R.id.tv_8681_settings_display_screen;
      TextView tv8681SettingsDisplayScreen = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsDisplayScreen == null) {
        break missingId;
      }

      id = R.id.tv_8681_settings_display_screen_brightness;
      TextView tv8681SettingsDisplayScreenBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsDisplayScreenBrightness == null) {
        break missingId;
      }

      id = R.id.swb_8681_settings_timed_shutdown_display_screen;
      SwitchButton swb8681SettingsTimedShutdownDisplayScreen = ViewBindings.findChildViewById(rootView, id);
      if (swb8681SettingsTimedShutdownDisplayScreen == null) {
        break missingId;
      }

      id = R.id.tv_8681_settings_display_screen_time_interval;
      TextView tv8681SettingsDisplayScreenTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsDisplayScreenTimeInterval == null) {
        break missingId;
      }

      id = R.id.tv_8681_settings_device_temp_unit;
      TextView tv8681SettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv8681SettingsDeviceTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_8681_temp_compensate;
      TextView tv8681TempCompensate = ViewBindings.findChildViewById(rootView, id);
      if (tv8681TempCompensate == null) {
        break missingId;
      }

      // Final check. Passing it means all 18 locals are non-null for the constructor call.
      id = R.id.swb_8681_settings_leak_water;
      SwitchButton swb8681SettingsLeakWater = ViewBindings.findChildViewById(rootView, id);
      if (swb8681SettingsLeakWater == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or the cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentDevice8681SettingsBinding((LinearLayout) rootView, tv8681SettingsName, tv8681SettingsDelete, llSettingsDeviceShared, swb8681SettingsWaterPumpAutoClose, cv8681SettingsOxyPumpAutoClose, tv8681SettingsWaterPumpAutoCloseTime, ll8681SettingsWaterPumpAutoCloseTime, swb8681SettingsOxyPumpAutoClose, tv8681SettingsOxyPumpAutoCloseTime, ll8681SettingsOxyPumpFeedCloseTime, swb8681SettingsSpareWaterPumpAutoClose, tv8681SettingsDisplayScreen, tv8681SettingsDisplayScreenBrightness, swb8681SettingsTimedShutdownDisplayScreen, tv8681SettingsDisplayScreenTimeInterval, tv8681SettingsDeviceTempUnit, tv8681TempCompensate, swb8681SettingsLeakWater);
    }
    // The local shares the label's name, which Java allows because labels have their own
    // namespace. getResourceName gives the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The only failure path of bind for a missing view. Only the first missing id in lookup order
    // is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
