/*
 * Gives typed access to the live status layout, with fifty-four views under a LinearLayout root.
 * inflate creates the tree from its layout resource and always passes the result to bind, and bind
 * can also be given a tree built elsewhere. bind runs fifty-four id lookups in a fixed order, and
 * the first that comes back null ends the whole call with a NullPointerException naming that id.
 * Only when every view is present, and the root is a LinearLayout, does it call the private
 * constructor. As a result, every public field of an instance is non-null and never reassigned.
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
import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Holds the views of fragment_device_8686_realtime; bind finds them all once.
 */
public final class FragmentDevice8686RealtimeBinding implements ViewBinding {
  /**
   * The only private field: getRoot returns it, and bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * BubbleSeekBar comes from the com.xw.repo library. The three seek bars are looked up first, so
   * a missing one is reported before any other view.
   */
  @NonNull
  public final BubbleSeekBar bsb8686RealtimeFan;

  @NonNull
  public final BubbleSeekBar bsb8686RealtimeFilterPump;

  @NonNull
  public final BubbleSeekBar bsb8686RealtimeOxyPump;

  /**
   * The CardView fields come in two groups, matching the two places bind looks them up: four near
   * the start and three near the end.
   */
  @NonNull
  public final CardView cv8686RealtimeFan;

  @NonNull
  public final CardView cv8686RealtimeGermicidalLamp;

  @NonNull
  public final CardView cv8686RealtimeHeat;

  @NonNull
  public final CardView cv8686RealtimeOxyPump;

  /**
   * The ImageView fields are split the same way: thirteen are looked up early, five later, and
   * iv8686RealtimeHeatIcon last of all.
   */
  @NonNull
  public final ImageView iv8686RealtimeConnectState;

  @NonNull
  public final ImageView iv8686RealtimeFanIcon;

  @NonNull
  public final ImageView iv8686RealtimeFanSwitch;

  @NonNull
  public final ImageView iv8686RealtimeFilterPumpIcon;

  @NonNull
  public final ImageView iv8686RealtimeFilterPumpSwitch;

  @NonNull
  public final ImageView iv8686RealtimeGermicidalLampIcon;

  @NonNull
  public final ImageView iv8686RealtimeGermicidalLampSwitch;

  @NonNull
  public final ImageView iv8686RealtimeHeatSwitch;

  @NonNull
  public final ImageView iv8686RealtimeLightIcon;

  @NonNull
  public final ImageView iv8686RealtimeLightSwitch;

  @NonNull
  public final ImageView iv8686RealtimeOxyPump;

  @NonNull
  public final ImageView iv8686RealtimeOxyPumpSwitch;

  @NonNull
  public final ImageView iv8686RealtimeWaterSync;

  /**
   * A NestedScrollView, so scrolling state belongs to that view; this binding only holds the
   * reference.
   */
  @NonNull
  public final NestedScrollView nsv8686RealtimeWave;

  /**
   * The nineteen TextView fields run in order of their ids, which is also the order in which bind
   * checks them.
   */
  @NonNull
  public final TextView tv8686RealtimeFanName;

  @NonNull
  public final TextView tv8686RealtimeFanPower;

  @NonNull
  public final TextView tv8686RealtimeFanPowerTitle;

  @NonNull
  public final TextView tv8686RealtimeFilterPumpName;

  @NonNull
  public final TextView tv8686RealtimeFilterPumpPower;

  @NonNull
  public final TextView tv8686RealtimeFilterPumpPowerTitle;

  @NonNull
  public final TextView tv8686RealtimeGermicidalLampTitle;

  @NonNull
  public final TextView tv8686RealtimeHeatAdjust;

  @NonNull
  public final TextView tv8686RealtimeLightTitle;

  @NonNull
  public final TextView tv8686RealtimeOxyPumpName;

  @NonNull
  public final TextView tv8686RealtimeOxyPumpPower;

  @NonNull
  public final TextView tv8686RealtimeOxyPumpPowerTitle;

  @NonNull
  public final TextView tv8686RealtimePowerConsumption;

  @NonNull
  public final TextView tv8686RealtimeTitle;

  @NonNull
  public final TextView tv8686RealtimeWaterChanged;

  @NonNull
  public final TextView tv8686RealtimeWaterCycle;

  @NonNull
  public final TextView tv8686RealtimeWaterFlow;

  /**
   * A separate view from tv8686RealtimeWaterFlow, with its own id and its own lookup.
   */
  @NonNull
  public final TextView tv8686RealtimeWaterFlowF;

  @NonNull
  public final TextView tv8686RealtimeWaterTemp;

  /**
   * Typed as plain View, so any class carrying the id passes; only View methods are available
   * without a cast.
   */
  @NonNull
  public final View view8686RealtimeFilter;

  @NonNull
  public final View view8686RealtimeGermicidalLamp;

  @NonNull
  public final View view8686RealtimeOxyPump;

  /**
   * Bound after the view8686 entries, so a layout missing both this card and an earlier view
   * reports the earlier one.
   */
  @NonNull
  public final CardView cv8686RealtimeFeeder;

  @NonNull
  public final CardView cv8686RealtimeFilterPump;

  @NonNull
  public final CardView cv8686RealtimeLight;

  /**
   * iv8686RealtimeBack and the following images are only referenced here; this class sets no
   * listeners or content on any view, leaving that to callers.
   */
  @NonNull
  public final ImageView iv8686RealtimeBack;

  @NonNull
  public final ImageView iv8686RealtimeFeederLeft;

  @NonNull
  public final ImageView iv8686RealtimeFeederRight;

  @NonNull
  public final ImageView iv8686RealtimeHeatAdd;

  @NonNull
  public final ImageView iv8686RealtimeHeatSub;

  /**
   * Two LinearLayouts inside the tree, separate from rootView even though they share its type:
   * they are found by id, while the root is obtained by cast.
   */
  @NonNull
  public final LinearLayout ll8686RealtimePowerConsumption;

  @NonNull
  public final LinearLayout ll8686RealtimeWaterCycle;

  /**
   * Declared and looked up last, so it is reported missing only when all fifty-three views before
   * it were found.
   */
  @NonNull
  public final ImageView iv8686RealtimeHeatIcon;

  private FragmentDevice8686RealtimeBinding(@NonNull LinearLayout rootView, @NonNull BubbleSeekBar bsb8686RealtimeFan, @NonNull BubbleSeekBar bsb8686RealtimeFilterPump, @NonNull BubbleSeekBar bsb8686RealtimeOxyPump, @NonNull CardView cv8686RealtimeFan, @NonNull CardView cv8686RealtimeGermicidalLamp, @NonNull CardView cv8686RealtimeHeat, @NonNull CardView cv8686RealtimeOxyPump, @NonNull ImageView iv8686RealtimeConnectState, @NonNull ImageView iv8686RealtimeFanIcon, @NonNull ImageView iv8686RealtimeFanSwitch, @NonNull ImageView iv8686RealtimeFilterPumpIcon, @NonNull ImageView iv8686RealtimeFilterPumpSwitch, @NonNull ImageView iv8686RealtimeGermicidalLampIcon, @NonNull ImageView iv8686RealtimeGermicidalLampSwitch, @NonNull ImageView iv8686RealtimeHeatSwitch, @NonNull ImageView iv8686RealtimeLightIcon, @NonNull ImageView iv8686RealtimeLightSwitch, @NonNull ImageView iv8686RealtimeOxyPump, @NonNull ImageView iv8686RealtimeOxyPumpSwitch, @NonNull ImageView iv8686RealtimeWaterSync, @NonNull NestedScrollView nsv8686RealtimeWave, @NonNull TextView tv8686RealtimeFanName, @NonNull TextView tv8686RealtimeFanPower, @NonNull TextView tv8686RealtimeFanPowerTitle, @NonNull TextView tv8686RealtimeFilterPumpName, @NonNull TextView tv8686RealtimeFilterPumpPower, @NonNull TextView tv8686RealtimeFilterPumpPowerTitle, @NonNull TextView tv8686RealtimeGermicidalLampTitle, @NonNull TextView tv8686RealtimeHeatAdjust, @NonNull TextView tv8686RealtimeLightTitle, @NonNull TextView tv8686RealtimeOxyPumpName, @NonNull TextView tv8686RealtimeOxyPumpPower, @NonNull TextView tv8686RealtimeOxyPumpPowerTitle, @NonNull TextView tv8686RealtimePowerConsumption, @NonNull TextView tv8686RealtimeTitle, @NonNull TextView tv8686RealtimeWaterChanged, @NonNull TextView tv8686RealtimeWaterCycle, @NonNull TextView tv8686RealtimeWaterFlow, @NonNull TextView tv8686RealtimeWaterFlowF, @NonNull TextView tv8686RealtimeWaterTemp, @NonNull View view8686RealtimeFilter, @NonNull View view8686RealtimeGermicidalLamp, @NonNull View view8686RealtimeOxyPump, @NonNull CardView cv8686RealtimeFeeder, @NonNull CardView cv8686RealtimeFilterPump, @NonNull CardView cv8686RealtimeLight, @NonNull ImageView iv8686RealtimeBack, @NonNull ImageView iv8686RealtimeFeederLeft, @NonNull ImageView iv8686RealtimeFeederRight, @NonNull ImageView iv8686RealtimeHeatAdd, @NonNull ImageView iv8686RealtimeHeatSub, @NonNull LinearLayout ll8686RealtimePowerConsumption, @NonNull LinearLayout ll8686RealtimeWaterCycle, @NonNull ImageView iv8686RealtimeHeatIcon) {
    this.rootView = rootView;
    this.bsb8686RealtimeFan = bsb8686RealtimeFan;
    this.bsb8686RealtimeFilterPump = bsb8686RealtimeFilterPump;
    this.bsb8686RealtimeOxyPump = bsb8686RealtimeOxyPump;
    this.cv8686RealtimeFan = cv8686RealtimeFan;
    this.cv8686RealtimeGermicidalLamp = cv8686RealtimeGermicidalLamp;
    this.cv8686RealtimeHeat = cv8686RealtimeHeat;
    this.cv8686RealtimeOxyPump = cv8686RealtimeOxyPump;
    this.iv8686RealtimeConnectState = iv8686RealtimeConnectState;
    this.iv8686RealtimeFanIcon = iv8686RealtimeFanIcon;
    this.iv8686RealtimeFanSwitch = iv8686RealtimeFanSwitch;
    this.iv8686RealtimeFilterPumpIcon = iv8686RealtimeFilterPumpIcon;
    this.iv8686RealtimeFilterPumpSwitch = iv8686RealtimeFilterPumpSwitch;
    this.iv8686RealtimeGermicidalLampIcon = iv8686RealtimeGermicidalLampIcon;
    this.iv8686RealtimeGermicidalLampSwitch = iv8686RealtimeGermicidalLampSwitch;
    this.iv8686RealtimeHeatSwitch = iv8686RealtimeHeatSwitch;
    this.iv8686RealtimeLightIcon = iv8686RealtimeLightIcon;
    this.iv8686RealtimeLightSwitch = iv8686RealtimeLightSwitch;
    this.iv8686RealtimeOxyPump = iv8686RealtimeOxyPump;
    this.iv8686RealtimeOxyPumpSwitch = iv8686RealtimeOxyPumpSwitch;
    this.iv8686RealtimeWaterSync = iv8686RealtimeWaterSync;
    this.nsv8686RealtimeWave = nsv8686RealtimeWave;
    this.tv8686RealtimeFanName = tv8686RealtimeFanName;
    this.tv8686RealtimeFanPower = tv8686RealtimeFanPower;
    this.tv8686RealtimeFanPowerTitle = tv8686RealtimeFanPowerTitle;
    this.tv8686RealtimeFilterPumpName = tv8686RealtimeFilterPumpName;
    this.tv8686RealtimeFilterPumpPower = tv8686RealtimeFilterPumpPower;
    this.tv8686RealtimeFilterPumpPowerTitle = tv8686RealtimeFilterPumpPowerTitle;
    this.tv8686RealtimeGermicidalLampTitle = tv8686RealtimeGermicidalLampTitle;
    this.tv8686RealtimeHeatAdjust = tv8686RealtimeHeatAdjust;
    this.tv8686RealtimeLightTitle = tv8686RealtimeLightTitle;
    this.tv8686RealtimeOxyPumpName = tv8686RealtimeOxyPumpName;
    this.tv8686RealtimeOxyPumpPower = tv8686RealtimeOxyPumpPower;
    this.tv8686RealtimeOxyPumpPowerTitle = tv8686RealtimeOxyPumpPowerTitle;
    this.tv8686RealtimePowerConsumption = tv8686RealtimePowerConsumption;
    this.tv8686RealtimeTitle = tv8686RealtimeTitle;
    this.tv8686RealtimeWaterChanged = tv8686RealtimeWaterChanged;
    this.tv8686RealtimeWaterCycle = tv8686RealtimeWaterCycle;
    this.tv8686RealtimeWaterFlow = tv8686RealtimeWaterFlow;
    this.tv8686RealtimeWaterFlowF = tv8686RealtimeWaterFlowF;
    this.tv8686RealtimeWaterTemp = tv8686RealtimeWaterTemp;
    this.view8686RealtimeFilter = view8686RealtimeFilter;
    this.view8686RealtimeGermicidalLamp = view8686RealtimeGermicidalLamp;
    this.view8686RealtimeOxyPump = view8686RealtimeOxyPump;
    this.cv8686RealtimeFeeder = cv8686RealtimeFeeder;
    this.cv8686RealtimeFilterPump = cv8686RealtimeFilterPump;
    this.cv8686RealtimeLight = cv8686RealtimeLight;
    this.iv8686RealtimeBack = iv8686RealtimeBack;
    this.iv8686RealtimeFeederLeft = iv8686RealtimeFeederLeft;
    this.iv8686RealtimeFeederRight = iv8686RealtimeFeederRight;
    this.iv8686RealtimeHeatAdd = iv8686RealtimeHeatAdd;
    this.iv8686RealtimeHeatSub = iv8686RealtimeHeatSub;
    this.ll8686RealtimePowerConsumption = ll8686RealtimePowerConsumption;
    this.ll8686RealtimeWaterCycle = ll8686RealtimeWaterCycle;
    this.iv8686RealtimeHeatIcon = iv8686RealtimeHeatIcon;
  }

  /**
   * Returns the LinearLayout that bind cast, the same object that inflate created or the caller
   * passed in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8686RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8686RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs, while a
    // non-null parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.fragment_device_8686_realtime, parent, false);
    // parent is used only here, so it must be non-null when attachToParent is true. The root is
    // added before bind, so a failed lookup still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates out of inflate unchanged; no partial binding exists to
    // return or clean up.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8686RealtimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all fifty-four checks one exit: break skips the constructor and
    // leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.bsb_8686_realtime_fan;
      // ViewBindings.findChildViewById is generic, so a view found with this id but of another
      // class fails this assignment with ClassCastException, not through the NullPointerException
      // path.
      BubbleSeekBar bsb8686RealtimeFan = ViewBindings.findChildViewById(rootView, id);
      if (bsb8686RealtimeFan == null) {
        break missingId;
      }

      id = R.id.bsb_8686_realtime_filter_pump;
      BubbleSeekBar bsb8686RealtimeFilterPump = ViewBindings.findChildViewById(rootView, id);
      if (bsb8686RealtimeFilterPump == null) {
        break missingId;
      }

      id = R.id.bsb_8686_realtime_oxy_pump;
      BubbleSeekBar bsb8686RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (bsb8686RealtimeOxyPump == null) {
        break missingId;
      }

      // Lookup order sets the report. If both cv_8686_realtime_fan and tv_8686_realtime_title were
      // absent, the message names cv_8686_realtime_fan, because bind never reaches the second.
      id = R.id.cv_8686_realtime_fan;
      CardView cv8686RealtimeFan = ViewBindings.findChildViewById(rootView, id);
      if (cv8686RealtimeFan == null) {
        break missingId;
      }

      id = R.id.cv_8686_realtime_germicidal_lamp;
      CardView cv8686RealtimeGermicidalLamp = ViewBindings.findChildViewById(rootView, id);
      if (cv8686RealtimeGermicidalLamp == null) {
        break missingId;
      }

      id = R.id.cv_8686_realtime_heat;
      CardView cv8686RealtimeHeat = ViewBindings.findChildViewById(rootView, id);
      if (cv8686RealtimeHeat == null) {
        break missingId;
      }

      id = R.id.cv_8686_realtime_oxy_pump;
      CardView cv8686RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (cv8686RealtimeOxyPump == null) {
        break missingId;
      }

      // Each step reassigns id before searching; without that assignment, a failure here would
      // name the previous view, which is present.
      id = R.id.iv_8686_realtime_connect_state;
      ImageView iv8686RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_fan_icon;
      ImageView iv8686RealtimeFanIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeFanIcon == null) {
        break missingId;
      }

      // Icon and switch images are separate lookups, so a layout that keeps
      // iv_8686_realtime_fan_icon but drops this id fails at this step.
      id = R.id.iv_8686_realtime_fan_switch;
      ImageView iv8686RealtimeFanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeFanSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_filter_pump_icon;
      ImageView iv8686RealtimeFilterPumpIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeFilterPumpIcon == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_filter_pump_switch;
      ImageView iv8686RealtimeFilterPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeFilterPumpSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_germicidal_lamp_icon;
      ImageView iv8686RealtimeGermicidalLampIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeGermicidalLampIcon == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_germicidal_lamp_switch;
      ImageView iv8686RealtimeGermicidalLampSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeGermicidalLampSwitch == null) {
        break missingId;
      }

      // Only the heat switch image is checked here; iv_8686_realtime_heat_icon is searched last of
      // all, so its absence is reported after every other view.
      id = R.id.iv_8686_realtime_heat_switch;
      ImageView iv8686RealtimeHeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeHeatSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_light_icon;
      ImageView iv8686RealtimeLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeLightIcon == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_light_switch;
      ImageView iv8686RealtimeLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeLightSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_oxy_pump;
      ImageView iv8686RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeOxyPump == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_oxy_pump_switch;
      ImageView iv8686RealtimeOxyPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeOxyPumpSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_water_sync;
      ImageView iv8686RealtimeWaterSync = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeWaterSync == null) {
        break missingId;
      }

      // Twenty-first of fifty-four lookups; when it fails, none of the TextViews below have been
      // searched yet.
      id = R.id.nsv_8686_realtime_wave;
      NestedScrollView nsv8686RealtimeWave = ViewBindings.findChildViewById(rootView, id);
      if (nsv8686RealtimeWave == null) {
        break missingId;
      }

      // The nineteen TextView lookups follow in id order, and each must succeed before the next
      // one starts.
      id = R.id.tv_8686_realtime_fan_name;
      TextView tv8686RealtimeFanName = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeFanName == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_fan_power;
      TextView tv8686RealtimeFanPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeFanPower == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_fan_power_title;
      TextView tv8686RealtimeFanPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeFanPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_filter_pump_name;
      TextView tv8686RealtimeFilterPumpName = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeFilterPumpName == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_filter_pump_power;
      TextView tv8686RealtimeFilterPumpPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeFilterPumpPower == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_filter_pump_power_title;
      TextView tv8686RealtimeFilterPumpPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeFilterPumpPowerTitle == null) {
        break missingId;
      }

      // Lookups stop at the first null, so nothing after this step is searched when it fails;
      // after one id is fixed, a rerun may report the next.
      id = R.id.tv_8686_realtime_germicidal_lamp_title;
      TextView tv8686RealtimeGermicidalLampTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeGermicidalLampTitle == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_heat_adjust;
      TextView tv8686RealtimeHeatAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeHeatAdjust == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_light_title;
      TextView tv8686RealtimeLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeLightTitle == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_oxy_pump_name;
      TextView tv8686RealtimeOxyPumpName = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeOxyPumpName == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_oxy_pump_power;
      TextView tv8686RealtimeOxyPumpPower = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeOxyPumpPower == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_oxy_pump_power_title;
      TextView tv8686RealtimeOxyPumpPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeOxyPumpPowerTitle == null) {
        break missingId;
      }

      // A missing view here yields a message naming tv_8686_realtime_power_consumption, even
      // though ll_8686_realtime_power_consumption is checked much later.
      id = R.id.tv_8686_realtime_power_consumption;
      TextView tv8686RealtimePowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimePowerConsumption == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_title;
      TextView tv8686RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_water_changed;
      TextView tv8686RealtimeWaterChanged = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeWaterChanged == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_water_cycle;
      TextView tv8686RealtimeWaterCycle = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeWaterCycle == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_water_flow;
      TextView tv8686RealtimeWaterFlow = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeWaterFlow == null) {
        break missingId;
      }

      // Searched by its own id, so it passes or fails independently of tv_8686_realtime_water_flow
      // just above.
      id = R.id.tv_8686_realtime_water_flow_f;
      TextView tv8686RealtimeWaterFlowF = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeWaterFlowF == null) {
        break missingId;
      }

      id = R.id.tv_8686_realtime_water_temp;
      TextView tv8686RealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8686RealtimeWaterTemp == null) {
        break missingId;
      }

      // The lookup type is View, so this step fails only when the id is absent, never because of
      // the class found.
      id = R.id.view_8686_realtime_filter;
      View view8686RealtimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (view8686RealtimeFilter == null) {
        break missingId;
      }

      id = R.id.view_8686_realtime_germicidal_lamp;
      View view8686RealtimeGermicidalLamp = ViewBindings.findChildViewById(rootView, id);
      if (view8686RealtimeGermicidalLamp == null) {
        break missingId;
      }

      id = R.id.view_8686_realtime_oxy_pump;
      View view8686RealtimeOxyPump = ViewBindings.findChildViewById(rootView, id);
      if (view8686RealtimeOxyPump == null) {
        break missingId;
      }

      // The second group of CardViews starts here, checked after the plain views; their position
      // in the class has no other effect.
      id = R.id.cv_8686_realtime_feeder;
      CardView cv8686RealtimeFeeder = ViewBindings.findChildViewById(rootView, id);
      if (cv8686RealtimeFeeder == null) {
        break missingId;
      }

      id = R.id.cv_8686_realtime_filter_pump;
      CardView cv8686RealtimeFilterPump = ViewBindings.findChildViewById(rootView, id);
      if (cv8686RealtimeFilterPump == null) {
        break missingId;
      }

      id = R.id.cv_8686_realtime_light;
      CardView cv8686RealtimeLight = ViewBindings.findChildViewById(rootView, id);
      if (cv8686RealtimeLight == null) {
        break missingId;
      }

      // From here the ImageView lookups resume with a second group of five, found after all
      // TextViews and the late CardViews.
      id = R.id.iv_8686_realtime_back;
      ImageView iv8686RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_feeder_left;
      ImageView iv8686RealtimeFeederLeft = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeFeederLeft == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_feeder_right;
      ImageView iv8686RealtimeFeederRight = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeFeederRight == null) {
        break missingId;
      }

      // iv_8686_realtime_heat_add and the next lookup are plain ImageViews; bind checks presence
      // and class only, not any pairing between them.
      id = R.id.iv_8686_realtime_heat_add;
      ImageView iv8686RealtimeHeatAdd = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeHeatAdd == null) {
        break missingId;
      }

      id = R.id.iv_8686_realtime_heat_sub;
      ImageView iv8686RealtimeHeatSub = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeHeatSub == null) {
        break missingId;
      }

      // These two LinearLayouts are found by id like any other child, unlike the root, which is
      // never searched for but cast.
      id = R.id.ll_8686_realtime_power_consumption;
      LinearLayout ll8686RealtimePowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (ll8686RealtimePowerConsumption == null) {
        break missingId;
      }

      id = R.id.ll_8686_realtime_water_cycle;
      LinearLayout ll8686RealtimeWaterCycle = ViewBindings.findChildViewById(rootView, id);
      if (ll8686RealtimeWaterCycle == null) {
        break missingId;
      }

      // The last lookup, so its failure can be reported only when every other view was present.
      id = R.id.iv_8686_realtime_heat_icon;
      ImageView iv8686RealtimeHeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8686RealtimeHeatIcon == null) {
        break missingId;
      }

      // Reached only after all fifty-four lookups succeed, and the cast throws ClassCastException
      // for a root that is not a LinearLayout. Many arguments share a type, so swapping two would
      // still compile but would bind the wrong views.
      return new FragmentDevice8686RealtimeBinding((LinearLayout) rootView, bsb8686RealtimeFan, bsb8686RealtimeFilterPump, bsb8686RealtimeOxyPump, cv8686RealtimeFan, cv8686RealtimeGermicidalLamp, cv8686RealtimeHeat, cv8686RealtimeOxyPump, iv8686RealtimeConnectState, iv8686RealtimeFanIcon, iv8686RealtimeFanSwitch, iv8686RealtimeFilterPumpIcon, iv8686RealtimeFilterPumpSwitch, iv8686RealtimeGermicidalLampIcon, iv8686RealtimeGermicidalLampSwitch, iv8686RealtimeHeatSwitch, iv8686RealtimeLightIcon, iv8686RealtimeLightSwitch, iv8686RealtimeOxyPump, iv8686RealtimeOxyPumpSwitch, iv8686RealtimeWaterSync, nsv8686RealtimeWave, tv8686RealtimeFanName, tv8686RealtimeFanPower, tv8686RealtimeFanPowerTitle, tv8686RealtimeFilterPumpName, tv8686RealtimeFilterPumpPower, tv8686RealtimeFilterPumpPowerTitle, tv8686RealtimeGermicidalLampTitle, tv8686RealtimeHeatAdjust, tv8686RealtimeLightTitle, tv8686RealtimeOxyPumpName, tv8686RealtimeOxyPumpPower, tv8686RealtimeOxyPumpPowerTitle, tv8686RealtimePowerConsumption, tv8686RealtimeTitle, tv8686RealtimeWaterChanged, tv8686RealtimeWaterCycle, tv8686RealtimeWaterFlow, tv8686RealtimeWaterFlowF, tv8686RealtimeWaterTemp, view8686RealtimeFilter, view8686RealtimeGermicidalLamp, view8686RealtimeOxyPump, cv8686RealtimeFeeder, cv8686RealtimeFilterPump, cv8686RealtimeLight, iv8686RealtimeBack, iv8686RealtimeFeederLeft, iv8686RealtimeFeederRight, iv8686RealtimeHeatAdd, iv8686RealtimeHeatSub, ll8686RealtimePowerConsumption, ll8686RealtimeWaterCycle, iv8686RealtimeHeatIcon);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // package:id/iv_8686_realtime_heat_icon; an id missing from these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
