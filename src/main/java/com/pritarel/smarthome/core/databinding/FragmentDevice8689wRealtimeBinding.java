/*
 * Gives a fragment final, typed references to the thirty required views of its realtime layout, so
 * they can be read and updated without repeated lookups. Either inflate overload reads the layout
 * resource and passes its root to bind, and bind can also take a root inflated elsewhere. bind
 * searches each id in a fixed order, leaves at the first one absent and throws, naming it. Only
 * when all thirty are found does it call the private constructor. The object keeps only these
 * references, set once, and holds no other state.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xw.repo.BubbleSeekBar;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8689w_realtime; bind finds them all once.
 */
public final class FragmentDevice8689wRealtimeBinding implements ViewBinding {
  /**
   * Top view of the layout, stored after bind's LinearLayout cast and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final, assigned once from lookups that bind has already null-checked, and
   * declared in the same order in which bind searches for them.
   */
  @NonNull
  public final TextView tv8689wRealtimeWaterCycle;

  @NonNull
  public final TextView tv8689wRealtimeTitle;

  @NonNull
  public final ImageView iv8689wRealtimeWaterSync;

  @NonNull
  public final ImageView iv8689wRealtimeConnectState;

  /**
   * Both CardView fields keep the card type, so card methods are callable without a cast; a
   * different widget under either id would make bind's typed assignment throw ClassCastException.
   */
  @NonNull
  public final CardView cv8689wRealtimeHeat;

  @NonNull
  public final CardView cv8689wRealtimeOxyPump;

  @NonNull
  public final TextView tv8689wRealtimeWaterTemp;

  @NonNull
  public final TextView tv8689wRealtimeOxyPumpPower;

  /**
   * Typed to the BubbleSeekBar library class, like bsb8689wRealtimeFilterPump below, so its API
   * needs no cast.
   */
  @NonNull
  public final BubbleSeekBar bsb8689wRealtimeOxyPump;

  @NonNull
  public final ImageView iv8689wRealtimeOxyPump;

  @NonNull
  public final ImageView iv8689wRealtimeOxyPumpSwitch;

  @NonNull
  public final TextView tv8689wRealtimeOxyPumpName;

  @NonNull
  public final TextView tv8689wRealtimeOxyPumpPowerTitle;

  @NonNull
  public final TextView tv8689wRealtimeFilterPumpPower;

  @NonNull
  public final BubbleSeekBar bsb8689wRealtimeFilterPump;

  @NonNull
  public final ImageView iv8689wRealtimeFilterPumpIcon;

  @NonNull
  public final ImageView iv8689wRealtimeFilterPumpSwitch;

  @NonNull
  public final TextView tv8689wRealtimeFilterPumpName;

  @NonNull
  public final TextView tv8689wRealtimeFilterPumpPowerTitle;

  @NonNull
  public final TextView tv8689wRealtimeLightTitle;

  @NonNull
  public final ImageView iv8689wRealtimeLightIcon;

  @NonNull
  public final ImageView iv8689wRealtimeLightSwitch;

  @NonNull
  public final TextView tv8689wRealtimeHeatAdjust;

  @NonNull
  public final ImageView iv8689wRealtimeHeatIcon;

  @NonNull
  public final ImageView iv8689wRealtimeHeatSwitch;

  @NonNull
  public final TextView tv8689wRealtimePowerConsumption;

  @NonNull
  public final TextView tv8689wRealtimeWaterChanged;

  /**
   * Held as NestedScrollView so its scrolling methods are available directly.
   */
  @NonNull
  public final NestedScrollView nsv8689wRealtimeWave;

  /**
   * These two are typed as plain View, so bind accepts any view class under their ids, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View view8689wRealtimeFilter;

  @NonNull
  public final View view8689wRealtimeOxyPump;

  /**
   * Private, so instances come only from bind with every argument already non-null; nothing is
   * checked here. With thirty parameters, many of them TextView or ImageView, the order must match
   * the call in bind exactly, because swapping two of the same type still compiles and silently
   * wires the wrong view to a field.
   */
  private FragmentDevice8689wRealtimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8689wRealtimeWaterCycle,
      @NonNull TextView tv8689wRealtimeTitle,
      @NonNull ImageView iv8689wRealtimeWaterSync,
      @NonNull ImageView iv8689wRealtimeConnectState,
      @NonNull CardView cv8689wRealtimeHeat,
      @NonNull CardView cv8689wRealtimeOxyPump,
      @NonNull TextView tv8689wRealtimeWaterTemp,
      @NonNull TextView tv8689wRealtimeOxyPumpPower,
      @NonNull BubbleSeekBar bsb8689wRealtimeOxyPump,
      @NonNull ImageView iv8689wRealtimeOxyPump,
      @NonNull ImageView iv8689wRealtimeOxyPumpSwitch,
      @NonNull TextView tv8689wRealtimeOxyPumpName,
      @NonNull TextView tv8689wRealtimeOxyPumpPowerTitle,
      @NonNull TextView tv8689wRealtimeFilterPumpPower,
      @NonNull BubbleSeekBar bsb8689wRealtimeFilterPump,
      @NonNull ImageView iv8689wRealtimeFilterPumpIcon,
      @NonNull ImageView iv8689wRealtimeFilterPumpSwitch,
      @NonNull TextView tv8689wRealtimeFilterPumpName,
      @NonNull TextView tv8689wRealtimeFilterPumpPowerTitle,
      @NonNull TextView tv8689wRealtimeLightTitle,
      @NonNull ImageView iv8689wRealtimeLightIcon,
      @NonNull ImageView iv8689wRealtimeLightSwitch,
      @NonNull TextView tv8689wRealtimeHeatAdjust,
      @NonNull ImageView iv8689wRealtimeHeatIcon,
      @NonNull ImageView iv8689wRealtimeHeatSwitch,
      @NonNull TextView tv8689wRealtimePowerConsumption,
      @NonNull TextView tv8689wRealtimeWaterChanged,
      @NonNull NestedScrollView nsv8689wRealtimeWave,
      @NonNull View view8689wRealtimeFilter,
      @NonNull View view8689wRealtimeOxyPump) {
    // Each assignment copies one argument into its field; the constructor keeps no other state and
    // does no work on the views.
    this.rootView = rootView;
    this.tv8689wRealtimeWaterCycle = tv8689wRealtimeWaterCycle;
    this.tv8689wRealtimeTitle = tv8689wRealtimeTitle;
    this.iv8689wRealtimeWaterSync = iv8689wRealtimeWaterSync;
    this.iv8689wRealtimeConnectState = iv8689wRealtimeConnectState;
    this.cv8689wRealtimeHeat = cv8689wRealtimeHeat;
    this.cv8689wRealtimeOxyPump = cv8689wRealtimeOxyPump;
    this.tv8689wRealtimeWaterTemp = tv8689wRealtimeWaterTemp;
    this.tv8689wRealtimeOxyPumpPower = tv8689wRealtimeOxyPumpPower;
    this.bsb8689wRealtimeOxyPump = bsb8689wRealtimeOxyPump;
    this.iv8689wRealtimeOxyPump = iv8689wRealtimeOxyPump;
    this.iv8689wRealtimeOxyPumpSwitch = iv8689wRealtimeOxyPumpSwitch;
    this.tv8689wRealtimeOxyPumpName = tv8689wRealtimeOxyPumpName;
    this.tv8689wRealtimeOxyPumpPowerTitle = tv8689wRealtimeOxyPumpPowerTitle;
    this.tv8689wRealtimeFilterPumpPower = tv8689wRealtimeFilterPumpPower;
    this.bsb8689wRealtimeFilterPump = bsb8689wRealtimeFilterPump;
    this.iv8689wRealtimeFilterPumpIcon = iv8689wRealtimeFilterPumpIcon;
    this.iv8689wRealtimeFilterPumpSwitch = iv8689wRealtimeFilterPumpSwitch;
    this.tv8689wRealtimeFilterPumpName = tv8689wRealtimeFilterPumpName;
    this.tv8689wRealtimeFilterPumpPowerTitle = tv8689wRealtimeFilterPumpPowerTitle;
    this.tv8689wRealtimeLightTitle = tv8689wRealtimeLightTitle;
    this.iv8689wRealtimeLightIcon = iv8689wRealtimeLightIcon;
    this.iv8689wRealtimeLightSwitch = iv8689wRealtimeLightSwitch;
    this.tv8689wRealtimeHeatAdjust = tv8689wRealtimeHeatAdjust;
    this.iv8689wRealtimeHeatIcon = iv8689wRealtimeHeatIcon;
    this.iv8689wRealtimeHeatSwitch = iv8689wRealtimeHeatSwitch;
    this.tv8689wRealtimePowerConsumption = tv8689wRealtimePowerConsumption;
    this.tv8689wRealtimeWaterChanged = tv8689wRealtimeWaterChanged;
    this.nsv8689wRealtimeWave = nsv8689wRealtimeWave;
    this.view8689wRealtimeFilter = view8689wRealtimeFilter;
    this.view8689wRealtimeOxyPump = view8689wRealtimeOxyPump;
  }

  /**
   * Returns LinearLayout instead of the View declared by ViewBinding, in line with the cast bind
   * performs on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8689wRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build LayoutParams for the root, so its layout_
    // attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8689wRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so this returns the layout root that bind
    // must receive, not the parent; a given parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_device_8689w_realtime, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8689wRealtimeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still identifies the view whose
    // lookup failed.
    int id;
    // Each step assigns id, searches beneath rootView and breaks on null; the first absent view in
    // this sequence ends the whole bind. Example: if view_8689w_realtime_filter and
    // tv_8689w_realtime_title were both missing, the block would exit at the second step, and only
    // the title id would appear in the message.
    missingId: {
      id = R.id.tv_8689w_realtime_water_cycle;
      // The generic lookup is cast to the local's declared type, so a view of the wrong class
      // throws ClassCastException here instead of taking the null path.
      TextView tv8689wRealtimeWaterCycle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeWaterCycle == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_title;
      TextView tv8689wRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeTitle == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_water_sync;
      ImageView iv8689wRealtimeWaterSync = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeWaterSync == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_connect_state;
      ImageView iv8689wRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.cv_8689w_realtime_heat;
      CardView cv8689wRealtimeHeat = ViewBindings.findChildViewById(rootView, id);
      if (cv8689wRealtimeHeat == null) {
        break missingId;
      }

      id = R.id.cv_8689w_realtime_oxy_pump;
      CardView cv8689wRealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (cv8689wRealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_water_temp;
      TextView tv8689wRealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeWaterTemp == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_oxy_pump_power;
      TextView tv8689wRealtimeOxyPumpPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeOxyPumpPower == null) {
        break missingId;
      }

      id = R.id.bsb_8689w_realtime_oxy_pump;
      BubbleSeekBar bsb8689wRealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (bsb8689wRealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_oxy_pump;
      ImageView iv8689wRealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_oxy_pump_switch;
      ImageView iv8689wRealtimeOxyPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeOxyPumpSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_oxy_pump_name;
      TextView tv8689wRealtimeOxyPumpName = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeOxyPumpName == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_oxy_pump_power_title;
      TextView tv8689wRealtimeOxyPumpPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeOxyPumpPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_filter_pump_power;
      TextView tv8689wRealtimeFilterPumpPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeFilterPumpPower == null) {
        break missingId;
      }

      id = R.id.bsb_8689w_realtime_filter_pump;
      BubbleSeekBar bsb8689wRealtimeFilterPump = ViewBindings.findChildViewById(rootView, id);
      if (bsb8689wRealtimeFilterPump == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_filter_pump_icon;
      ImageView iv8689wRealtimeFilterPumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeFilterPumpIcon == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_filter_pump_switch;
      ImageView iv8689wRealtimeFilterPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeFilterPumpSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_filter_pump_name;
      TextView tv8689wRealtimeFilterPumpName = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeFilterPumpName == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_filter_pump_power_title;
      TextView tv8689wRealtimeFilterPumpPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeFilterPumpPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_light_title;
      TextView tv8689wRealtimeLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeLightTitle == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_light_icon;
      ImageView iv8689wRealtimeLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeLightIcon == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_light_switch;
      ImageView iv8689wRealtimeLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeLightSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_heat_adjust;
      TextView tv8689wRealtimeHeatAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeHeatAdjust == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_heat_icon;
      ImageView iv8689wRealtimeHeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeHeatIcon == null) {
        break missingId;
      }

      id = R.id.iv_8689w_realtime_heat_switch;
      ImageView iv8689wRealtimeHeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8689wRealtimeHeatSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_power_consumption;
      TextView tv8689wRealtimePowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimePowerConsumption == null) {
        break missingId;
      }

      id = R.id.tv_8689w_realtime_water_changed;
      TextView tv8689wRealtimeWaterChanged = ViewBindings.findChildViewById(rootView, id);
      if (tv8689wRealtimeWaterChanged == null) {
        break missingId;
      }

      // Searched twenty-eighth, so a missing view under this id is reported only when every
      // earlier view was found.
      id = R.id.nsv_8689w_realtime_wave;
      NestedScrollView nsv8689wRealtimeWave = ViewBindings.findChildViewById(rootView, id);
      if (nsv8689wRealtimeWave == null) {
        break missingId;
      }

      id = R.id.view_8689w_realtime_filter;
      View view8689wRealtimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (view8689wRealtimeFilter == null) {
        break missingId;
      }

      // Last required lookup; a new view in this layout needs its own step before the return and
      // an argument in the matching constructor position.
      id = R.id.view_8689w_realtime_oxy_pump;
      View view8689wRealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (view8689wRealtimeOxyPump == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the LinearLayout cast still throws
      // ClassCastException if the root given to bind is another kind of view.
      return new FragmentDevice8689wRealtimeBinding((LinearLayout) rootView, tv8689wRealtimeWaterCycle, tv8689wRealtimeTitle, iv8689wRealtimeWaterSync, iv8689wRealtimeConnectState, cv8689wRealtimeHeat, cv8689wRealtimeOxyPump, tv8689wRealtimeWaterTemp, tv8689wRealtimeOxyPumpPower, bsb8689wRealtimeOxyPump, iv8689wRealtimeOxyPump, iv8689wRealtimeOxyPumpSwitch, tv8689wRealtimeOxyPumpName, tv8689wRealtimeOxyPumpPowerTitle, tv8689wRealtimeFilterPumpPower, bsb8689wRealtimeFilterPump, iv8689wRealtimeFilterPumpIcon, iv8689wRealtimeFilterPumpSwitch, tv8689wRealtimeFilterPumpName, tv8689wRealtimeFilterPumpPowerTitle, tv8689wRealtimeLightTitle, iv8689wRealtimeLightIcon, iv8689wRealtimeLightSwitch, tv8689wRealtimeHeatAdjust, iv8689wRealtimeHeatIcon, iv8689wRealtimeHeatSwitch, tv8689wRealtimePowerConsumption, tv8689wRealtimeWaterChanged, nsv8689wRealtimeWave, view8689wRealtimeFilter, view8689wRealtimeOxyPump);
    }
    // getResourceName yields the id's full package:type/entry name, so the message names the
    // missing view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as an unchecked NullPointerException from bind and from both inflate
    // overloads, none of which declares an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
