/*
 * Binds the LinearLayout-rooted realtime layout and exposes its twenty-one views as final fields:
 * text readouts, image switches and icons, a NestedScrollView, and a BubbleSeekBar from
 * com.xw.repo. Both inflate overloads only create the root and call bind. bind checks each id in a
 * fixed sequence and builds the binding only after every lookup returns a view. Because bind never
 * returns a partial result, callers can use every field without null checks. A layout that lacks
 * any one id, or whose root is not a LinearLayout, fails at binding time rather than later on use.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xw.repo.BubbleSeekBar;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8683_realtime; bind finds them all once.
 */
public final class FragmentDevice8683RealtimeBinding implements ViewBinding {
  /**
   * Holds the root handed to bind and returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8683RealtimeHeatAdjust;

  @NonNull
  public final TextView tv8683RealtimeTestInfo;

  @NonNull
  public final NestedScrollView nsv8683RealtimeWave;

  /**
   * The binding only locates this seek bar; setting its range or listeners is left to whoever
   * holds the binding.
   */
  @NonNull
  public final BubbleSeekBar bsb8683RealtimeOxyPump;

  @NonNull
  public final ImageView iv8683RealtimeConnectState;

  @NonNull
  public final ImageView iv8683RealtimeOxyPumpSwitch;

  @NonNull
  public final ImageView iv8683RealtimeLightSwitch;

  @NonNull
  public final ImageView iv8683RealtimeHeatSwitch;

  @NonNull
  public final ImageView iv8683RealtimeWaterSync;

  @NonNull
  public final TextView tv8683RealtimeWaterCycle;

  @NonNull
  public final TextView tv8683RealtimeTitle;

  @NonNull
  public final TextView tv8683RealtimeWaterTemp;

  @NonNull
  public final TextView tv8683RealtimeOxyPump;

  @NonNull
  public final TextView tv8683RealtimeOxyPumpPower;

  @NonNull
  public final ImageView iv8683RealtimeOxyPump;

  @NonNull
  public final TextView tv8683RealtimeOxyPumpPowerTitle;

  @NonNull
  public final TextView tv8683RealtimeLightTitle;

  @NonNull
  public final ImageView iv8683RealtimeLightIcon;

  @NonNull
  public final ImageView iv8683RealtimeHeatIcon;

  @NonNull
  public final TextView tv8683RealtimePowerConsumption;

  @NonNull
  public final TextView tv8683RealtimeWaterChanged;

  /**
   * Twenty-two parameters with long runs of the same type, such as five ImageViews in a row. The
   * order must stay in step with the new-expression in bind, because swapped arguments of one type
   * compile but bind the wrong view to a field.
   */
  private FragmentDevice8683RealtimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8683RealtimeHeatAdjust,
      @NonNull TextView tv8683RealtimeTestInfo,
      @NonNull NestedScrollView nsv8683RealtimeWave,
      @NonNull BubbleSeekBar bsb8683RealtimeOxyPump,
      @NonNull ImageView iv8683RealtimeConnectState,
      @NonNull ImageView iv8683RealtimeOxyPumpSwitch,
      @NonNull ImageView iv8683RealtimeLightSwitch,
      @NonNull ImageView iv8683RealtimeHeatSwitch,
      @NonNull ImageView iv8683RealtimeWaterSync,
      @NonNull TextView tv8683RealtimeWaterCycle,
      @NonNull TextView tv8683RealtimeTitle,
      @NonNull TextView tv8683RealtimeWaterTemp,
      @NonNull TextView tv8683RealtimeOxyPump,
      @NonNull TextView tv8683RealtimeOxyPumpPower,
      @NonNull ImageView iv8683RealtimeOxyPump,
      @NonNull TextView tv8683RealtimeOxyPumpPowerTitle,
      @NonNull TextView tv8683RealtimeLightTitle,
      @NonNull ImageView iv8683RealtimeLightIcon,
      @NonNull ImageView iv8683RealtimeHeatIcon,
      @NonNull TextView tv8683RealtimePowerConsumption,
      @NonNull TextView tv8683RealtimeWaterChanged) {
    // Plain assignment of views that are already found; the constructor does no lookups and no
    // checks of its own.
    this.rootView = rootView;
    this.tv8683RealtimeHeatAdjust = tv8683RealtimeHeatAdjust;
    this.tv8683RealtimeTestInfo = tv8683RealtimeTestInfo;
    this.nsv8683RealtimeWave = nsv8683RealtimeWave;
    this.bsb8683RealtimeOxyPump = bsb8683RealtimeOxyPump;
    this.iv8683RealtimeConnectState = iv8683RealtimeConnectState;
    this.iv8683RealtimeOxyPumpSwitch = iv8683RealtimeOxyPumpSwitch;
    this.iv8683RealtimeLightSwitch = iv8683RealtimeLightSwitch;
    this.iv8683RealtimeHeatSwitch = iv8683RealtimeHeatSwitch;
    this.iv8683RealtimeWaterSync = iv8683RealtimeWaterSync;
    this.tv8683RealtimeWaterCycle = tv8683RealtimeWaterCycle;
    this.tv8683RealtimeTitle = tv8683RealtimeTitle;
    this.tv8683RealtimeWaterTemp = tv8683RealtimeWaterTemp;
    this.tv8683RealtimeOxyPump = tv8683RealtimeOxyPump;
    this.tv8683RealtimeOxyPumpPower = tv8683RealtimeOxyPumpPower;
    this.iv8683RealtimeOxyPump = iv8683RealtimeOxyPump;
    this.tv8683RealtimeOxyPumpPowerTitle = tv8683RealtimeOxyPumpPowerTitle;
    this.tv8683RealtimeLightTitle = tv8683RealtimeLightTitle;
    this.iv8683RealtimeLightIcon = iv8683RealtimeLightIcon;
    this.iv8683RealtimeHeatIcon = iv8683RealtimeHeatIcon;
    this.tv8683RealtimePowerConsumption = tv8683RealtimePowerConsumption;
    this.tv8683RealtimeWaterChanged = tv8683RealtimeWaterChanged;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8683RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root comes back unattached and
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8683RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_device_8683_realtime, parent, false);
    // Attachment is a separate step; a null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8683RealtimeBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives a break and can name the missing
    // view below.
    int id;
    // Twenty-one lookups, each setting id and then breaking on null. If only
    // tv_8683_realtime_title were absent, ten lookups would succeed, the eleventh would break, and
    // the remaining ten would never run.
    missingId: {
      id = R.id.tv_8683_realtime_heat_adjust;
      TextView tv8683RealtimeHeatAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeHeatAdjust == null) {
        break missingId;
      }

      id = R.id.tv_8683_realtime_test_info;
      TextView tv8683RealtimeTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeTestInfo == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the assignment casts to NestedScrollView; the
      // null check covers only absence, not a type mismatch.
      id = R.id.nsv_8683_realtime_wave;
      NestedScrollView nsv8683RealtimeWave = ViewBindings.findChildViewById(rootView, id);
      if (nsv8683RealtimeWave == null) {
        break missingId;
      }

      // BubbleSeekBar is found the same way as the platform widgets, since it is a View subclass
      // looked up by id.
      id = R.id.bsb_8683_realtime_oxy_pump;
      BubbleSeekBar bsb8683RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (bsb8683RealtimeOxyPump == null) {
        break missingId;
      }

      // The image views from here on are bound as plain ImageViews; this class attaches no click
      // handling, so any switch behavior is set up by whoever holds the binding.
      id = R.id.iv_8683_realtime_connect_state;
      ImageView iv8683RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8683RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_8683_realtime_oxy_pump_switch;
      ImageView iv8683RealtimeOxyPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8683RealtimeOxyPumpSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8683_realtime_light_switch;
      ImageView iv8683RealtimeLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8683RealtimeLightSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8683_realtime_heat_switch;
      ImageView iv8683RealtimeHeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8683RealtimeHeatSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8683_realtime_water_sync;
      ImageView iv8683RealtimeWaterSync = ViewBindings.findChildViewById(rootView, id);
      if (iv8683RealtimeWaterSync == null) {
        break missingId;
      }

      id = R.id.tv_8683_realtime_water_cycle;
      TextView tv8683RealtimeWaterCycle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeWaterCycle == null) {
        break missingId;
      }

      id = R.id.tv_8683_realtime_title;
      TextView tv8683RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_8683_realtime_water_temp;
      TextView tv8683RealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeWaterTemp == null) {
        break missingId;
      }

      id = R.id.tv_8683_realtime_oxy_pump;
      TextView tv8683RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.tv_8683_realtime_oxy_pump_power;
      TextView tv8683RealtimeOxyPumpPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeOxyPumpPower == null) {
        break missingId;
      }

      id = R.id.iv_8683_realtime_oxy_pump;
      ImageView iv8683RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (iv8683RealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.tv_8683_realtime_oxy_pump_power_title;
      TextView tv8683RealtimeOxyPumpPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeOxyPumpPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_8683_realtime_light_title;
      TextView tv8683RealtimeLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeLightTitle == null) {
        break missingId;
      }

      id = R.id.iv_8683_realtime_light_icon;
      ImageView iv8683RealtimeLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8683RealtimeLightIcon == null) {
        break missingId;
      }

      id = R.id.iv_8683_realtime_heat_icon;
      ImageView iv8683RealtimeHeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8683RealtimeHeatIcon == null) {
        break missingId;
      }

      id = R.id.tv_8683_realtime_power_consumption;
      TextView tv8683RealtimePowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimePowerConsumption == null) {
        break missingId;
      }

      // This is the last lookup; only once this view is found does control reach the return below.
      id = R.id.tv_8683_realtime_water_changed;
      TextView tv8683RealtimeWaterChanged = ViewBindings.findChildViewById(rootView, id);
      if (tv8683RealtimeWaterChanged == null) {
        break missingId;
      }

      // Arguments follow the field declaration order, root first; the LinearLayout cast is the
      // only check on the root view's type.
      return new FragmentDevice8683RealtimeBinding((LinearLayout) rootView, tv8683RealtimeHeatAdjust, tv8683RealtimeTestInfo, nsv8683RealtimeWave, bsb8683RealtimeOxyPump, iv8683RealtimeConnectState, iv8683RealtimeOxyPumpSwitch, iv8683RealtimeLightSwitch, iv8683RealtimeHeatSwitch, iv8683RealtimeWaterSync, tv8683RealtimeWaterCycle, tv8683RealtimeTitle, tv8683RealtimeWaterTemp, tv8683RealtimeOxyPump, tv8683RealtimeOxyPumpPower, iv8683RealtimeOxyPump, tv8683RealtimeOxyPumpPowerTitle, tv8683RealtimeLightTitle, iv8683RealtimeLightIcon, iv8683RealtimeHeatIcon, tv8683RealtimePowerConsumption, tv8683RealtimeWaterChanged);
    }
    // Resolves the numeric id left by the failed step into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
