/*
 * Binds a LinearLayout-rooted layout of eleven views and keeps them as final fields: title and
 * type texts, a timing SwitchButton with its count text, a RadioGroup with two RadioButtons, two
 * RelativeLayouts and two time texts. Either inflate overload hands the inflated root to bind.
 * bind resolves the views one by one in a fixed order and constructs the binding only after the
 * last lookup succeeds. Views are found anywhere under the root by id, so each field's type must
 * match the widget declared in the layout. One absent id aborts the whole binding with a
 * NullPointerException.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8683_oxy_pump; bind finds them all once.
 */
public final class FragmentDevice8683OxyPumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8683OxyPumpExternalPowerWorkTime;

  @NonNull
  public final RadioButton rb8683OxyPumppExternalPowerWorkModeMode1;

  @NonNull
  public final TextView tv8683OxyPumpExternalPowerStopTime;

  @NonNull
  public final TextView tv8683OxyPumpTitle;

  @NonNull
  public final TextView tv8683DeviceType;

  @NonNull
  public final SwitchButton swb8683WaterPumpTiming;

  @NonNull
  public final RadioGroup rg8683OxyPumppExternalPowerWorkMode;

  @NonNull
  public final RadioButton rb8683OxyPumppExternalPowerWorkModeMode2;

  @NonNull
  public final RelativeLayout rl8683OxyPumpExternalPowerWorkTime;

  @NonNull
  public final RelativeLayout rl8683OxyPumpExternalPowerStopTime;

  @NonNull
  public final TextView tv8683WaterPumpTimingCount;

  /**
   * Called only from bind, with every argument already checked non-null. The parameter order must
   * match the new-expression at the end of bind, because several parameters share a type and a
   * swap would still compile.
   */
  private FragmentDevice8683OxyPumpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8683OxyPumpExternalPowerWorkTime,
      @NonNull RadioButton rb8683OxyPumppExternalPowerWorkModeMode1,
      @NonNull TextView tv8683OxyPumpExternalPowerStopTime,
      @NonNull TextView tv8683OxyPumpTitle,
      @NonNull TextView tv8683DeviceType,
      @NonNull SwitchButton swb8683WaterPumpTiming,
      @NonNull RadioGroup rg8683OxyPumppExternalPowerWorkMode,
      @NonNull RadioButton rb8683OxyPumppExternalPowerWorkModeMode2,
      @NonNull RelativeLayout rl8683OxyPumpExternalPowerWorkTime,
      @NonNull RelativeLayout rl8683OxyPumpExternalPowerStopTime,
      @NonNull TextView tv8683WaterPumpTimingCount) {
    this.rootView = rootView;
    this.tv8683OxyPumpExternalPowerWorkTime = tv8683OxyPumpExternalPowerWorkTime;
    this.rb8683OxyPumppExternalPowerWorkModeMode1 = rb8683OxyPumppExternalPowerWorkModeMode1;
    this.tv8683OxyPumpExternalPowerStopTime = tv8683OxyPumpExternalPowerStopTime;
    this.tv8683OxyPumpTitle = tv8683OxyPumpTitle;
    this.tv8683DeviceType = tv8683DeviceType;
    this.swb8683WaterPumpTiming = swb8683WaterPumpTiming;
    this.rg8683OxyPumppExternalPowerWorkMode = rg8683OxyPumppExternalPowerWorkMode;
    this.rb8683OxyPumppExternalPowerWorkModeMode2 = rb8683OxyPumppExternalPowerWorkModeMode2;
    this.rl8683OxyPumpExternalPowerWorkTime = rl8683OxyPumpExternalPowerWorkTime;
    this.rl8683OxyPumpExternalPowerStopTime = rl8683OxyPumpExternalPowerStopTime;
    this.tv8683WaterPumpTimingCount = tv8683WaterPumpTimingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8683OxyPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8683OxyPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent while still returning the root itself; attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_device_8683_oxy_pump, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8683OxyPumpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: any null result jumps past the return to
    // the throw, with id still set to the id that failed.
    missingId: {
      id = R.id.tv_8683_oxy_pump_external_power_work_time;
      TextView tv8683OxyPumpExternalPowerWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8683OxyPumpExternalPowerWorkTime == null) {
        break missingId;
      }

      // Both RadioButtons are bound directly as well as their RadioGroup, so a caller can set or
      // read either mode button without searching the group.
      id = R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode1;
      RadioButton rb8683OxyPumppExternalPowerWorkModeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rb8683OxyPumppExternalPowerWorkModeMode1 == null) {
        break missingId;
      }

      id = R.id.tv_8683_oxy_pump_external_power_stop_time;
      TextView tv8683OxyPumpExternalPowerStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8683OxyPumpExternalPowerStopTime == null) {
        break missingId;
      }

      id = R.id.tv_8683_oxy_pump_title;
      TextView tv8683OxyPumpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683OxyPumpTitle == null) {
        break missingId;
      }

      id = R.id.tv_8683_device_type;
      TextView tv8683DeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tv8683DeviceType == null) {
        break missingId;
      }

      id = R.id.swb_8683_water_pump_timing;
      SwitchButton swb8683WaterPumpTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8683WaterPumpTiming == null) {
        break missingId;
      }

      // The group is looked up between the two buttons; the order only decides which id is
      // reported when more than one is missing.
      id = R.id.rg_8683_oxy_pumpp_external_power_work_mode;
      RadioGroup rg8683OxyPumppExternalPowerWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8683OxyPumppExternalPowerWorkMode == null) {
        break missingId;
      }

      id = R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode2;
      RadioButton rb8683OxyPumppExternalPowerWorkModeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rb8683OxyPumppExternalPowerWorkModeMode2 == null) {
        break missingId;
      }

      id = R.id.rl_8683_oxy_pump_external_power_work_time;
      RelativeLayout rl8683OxyPumpExternalPowerWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8683OxyPumpExternalPowerWorkTime == null) {
        break missingId;
      }

      id = R.id.rl_8683_oxy_pump_external_power_stop_time;
      RelativeLayout rl8683OxyPumpExternalPowerStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8683OxyPumpExternalPowerStopTime == null) {
        break missingId;
      }

      // This is the last lookup, and only when it succeeds is the binding built.
      id = R.id.tv_8683_water_pump_timing_count;
      TextView tv8683WaterPumpTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8683WaterPumpTimingCount == null) {
        break missingId;
      }

      // Twelve arguments, root first, in constructor order; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDevice8683OxyPumpBinding((LinearLayout) rootView, tv8683OxyPumpExternalPowerWorkTime, rb8683OxyPumppExternalPowerWorkModeMode1, tv8683OxyPumpExternalPowerStopTime, tv8683OxyPumpTitle, tv8683DeviceType, swb8683WaterPumpTiming, rg8683OxyPumppExternalPowerWorkMode, rb8683OxyPumppExternalPowerWorkModeMode2, rl8683OxyPumpExternalPowerWorkTime, rl8683OxyPumpExternalPowerStopTime, tv8683WaterPumpTimingCount);
    }
    // Reached only through a break, so id always holds a looked-up id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
