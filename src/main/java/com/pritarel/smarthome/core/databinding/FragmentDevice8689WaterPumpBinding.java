/*
 * Binds the required views of the water pump layout, including two SwitchButton widgets, to final
 * fields for a fragment to read and update. Inflating through either inflate overload ends in
 * bind, which can also be called directly on a root inflated elsewhere. bind looks up seven ids in
 * a fixed order and throws on the first one absent, naming it. Only when all seven are found does
 * the private constructor store them.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8689_water_pump; bind finds them all once.
 */
public final class FragmentDevice8689WaterPumpBinding implements ViewBinding {
  /**
   * Returned by getRoot; a root that is not a LinearLayout makes bind throw ClassCastException at
   * the final cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8689WaterPumpTitle;

  @NonNull
  public final TextView tv8689SettingsWaterPumpAutoClose;

  @NonNull
  public final TextView tv8689SettingsWaterPumpAutoCloseTime;

  /**
   * Typed to the project's own SwitchButton class; an id placed on another widget class makes the
   * typed assignment in bind throw ClassCastException instead of taking the null path.
   */
  @NonNull
  public final SwitchButton swb8689SettingsWaterPumpAutoClose;

  @NonNull
  public final SwitchButton swb8689WaterPumpTiming;

  @NonNull
  public final TextView tv8689WaterPumpTimingCount;

  /**
   * Plain View type: callers get only View methods here unless they cast.
   */
  @NonNull
  public final View ll8689SettingsWaterPumpAutoCloseTime;

  /**
   * Only bind calls this, after its null checks. The argument order must match that call, because
   * same-typed parameters swapped by mistake would still compile.
   */
  private FragmentDevice8689WaterPumpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8689WaterPumpTitle,
      @NonNull TextView tv8689SettingsWaterPumpAutoClose,
      @NonNull TextView tv8689SettingsWaterPumpAutoCloseTime,
      @NonNull SwitchButton swb8689SettingsWaterPumpAutoClose,
      @NonNull SwitchButton swb8689WaterPumpTiming,
      @NonNull TextView tv8689WaterPumpTimingCount,
      @NonNull View ll8689SettingsWaterPumpAutoCloseTime) {
    this.rootView = rootView;
    this.tv8689WaterPumpTitle = tv8689WaterPumpTitle;
    this.tv8689SettingsWaterPumpAutoClose = tv8689SettingsWaterPumpAutoClose;
    this.tv8689SettingsWaterPumpAutoCloseTime = tv8689SettingsWaterPumpAutoCloseTime;
    this.swb8689SettingsWaterPumpAutoClose = swb8689SettingsWaterPumpAutoClose;
    this.swb8689WaterPumpTiming = swb8689WaterPumpTiming;
    this.tv8689WaterPumpTimingCount = tv8689WaterPumpTimingCount;
    this.ll8689SettingsWaterPumpAutoCloseTime = ll8689SettingsWaterPumpAutoCloseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8689WaterPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8689WaterPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; a non-null parent
    // still gives that root matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_device_8689_water_pump, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8689WaterPumpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first null lookup with id still set to that view's id; later
    // ids are not searched, so only one missing view is reported per failure.
    missingId: {
      id = R.id.tv_8689_water_pump_title;
      TextView tv8689WaterPumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689WaterPumpTitle == null) {
        break missingId;
      }

      id = R.id.tv_8689_settings_water_pump_auto_close;
      TextView tv8689SettingsWaterPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (tv8689SettingsWaterPumpAutoClose == null) {
        break missingId;
      }

      id = R.id.tv_8689_settings_water_pump_auto_close_time;
      TextView tv8689SettingsWaterPumpAutoCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8689SettingsWaterPumpAutoCloseTime == null) {
        break missingId;
      }

      id = R.id.swb_8689_settings_water_pump_auto_close;
      SwitchButton swb8689SettingsWaterPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (swb8689SettingsWaterPumpAutoClose == null) {
        break missingId;
      }

      id = R.id.swb_8689_water_pump_timing;
      SwitchButton swb8689WaterPumpTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8689WaterPumpTiming == null) {
        break missingId;
      }

      id = R.id.tv_8689_water_pump_timing_count;
      TextView tv8689WaterPumpTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8689WaterPumpTimingCount == null) {
        break missingId;
      }

      id = R.id.ll_8689_settings_water_pump_auto_close_time;
      View ll8689SettingsWaterPumpAutoCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (ll8689SettingsWaterPumpAutoCloseTime == null) {
        break missingId;
      }

      return new FragmentDevice8689WaterPumpBinding((LinearLayout) rootView, tv8689WaterPumpTitle, tv8689SettingsWaterPumpAutoClose, tv8689SettingsWaterPumpAutoCloseTime, swb8689SettingsWaterPumpAutoClose, swb8689WaterPumpTiming, tv8689WaterPumpTimingCount, ll8689SettingsWaterPumpAutoCloseTime);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
