/*
 * Binds the fragment_device_8681_oxy_pump layout, exposing nineteen children as typed final fields
 * beside its LinearLayout root: time text views, one switch, three radio groups with their
 * buttons, and several row layouts. inflate builds the tree detached, adds it to the parent when
 * asked, and passes the root to bind; bind can also take a root inflated elsewhere. bind looks up
 * every id in a fixed order and calls the constructor only when all nineteen are present, so a
 * returned binding has no null field. A single missing id stops the lookups and throws a
 * NullPointerException naming it. The object keeps only these references.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.pritarel.smarthome.core.view.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8681_oxy_pump; bind finds them all once.
 */
public final class FragmentDevice8681OxyPumpBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored only after bind's cast to LinearLayout succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8681OxyPumpExternalPowerWorkTime;

  @NonNull
  public final TextView tv8681OxyPumpExternalPowerStopTime;

  @NonNull
  public final SwitchButton swb8681OxyPumpPowerOutage;

  /**
   * This field and the next use the id prefix rb_8681_oxy_pumpp_, which is distinct from the
   * rb_8681_oxy_pump_external_power_ prefix used by two fields further down. They are four
   * separate views, and the layout must contain all four ids.
   */
  @NonNull
  public final RadioButton rb8681OxyPumppExternalPowerWorkModeMode1;

  @NonNull
  public final RadioButton rb8681OxyPumppExternalPowerWorkModeMode2;

  /**
   * rg_8681_oxy_pumpp_external_power_work_mode and rg_8681_oxy_pump_ex_power_work_mode are
   * different ids, so this group and rg8681OxyPumpExPowerWorkMode are two distinct RadioGroups.
   */
  @NonNull
  public final RadioGroup rg8681OxyPumppExternalPowerWorkMode;

  @NonNull
  public final RadioButton rb8681OxyPumpWorkModeMode1;

  @NonNull
  public final RadioButton rb8681OxyPumpWorkModeMode2;

  @NonNull
  public final RadioGroup rg8681OxyPumpWorkMode;

  @NonNull
  public final TextView tv8681OxyPumpWorkTime;

  @NonNull
  public final TextView tv8681OxyPumpStopTime;

  /**
   * Pairs with rl8681OxyPumpExPowerWorkTime below, which has a different id; both RelativeLayouts
   * must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rl8681OxyPumpExternalPowerWorkTime;

  @NonNull
  public final RelativeLayout rl8681OxyPumpExternalPowerStopTime;

  /**
   * Typed LinearLayout, so the view with ll_oxy_pump_work_mode_mode1_settings must be a
   * LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llOxyPumpWorkModeMode1Settings;

  /**
   * Looked up separately from its buttons, so bind does not check that
   * rb8681OxyPumpExternalPowerWorkModeMode1 and Mode2 are inside this group.
   */
  @NonNull
  public final RadioGroup rg8681OxyPumpExPowerWorkMode;

  @NonNull
  public final RadioButton rb8681OxyPumpExternalPowerWorkModeMode1;

  @NonNull
  public final RadioButton rb8681OxyPumpExternalPowerWorkModeMode2;

  @NonNull
  public final RelativeLayout rl8681OxyPumpExPowerWorkTime;

  @NonNull
  public final RelativeLayout rl8681OxyPumpExPowerStopTime;

  /**
   * Private and positional: nineteen arguments, many sharing the RadioButton, RadioGroup, TextView
   * or RelativeLayout types. Reordering two of the same type still compiles but puts the wrong
   * view in a field, so bind's call must match this order.
   */
  private FragmentDevice8681OxyPumpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv8681OxyPumpExternalPowerWorkTime,
      @NonNull TextView tv8681OxyPumpExternalPowerStopTime,
      @NonNull SwitchButton swb8681OxyPumpPowerOutage,
      @NonNull RadioButton rb8681OxyPumppExternalPowerWorkModeMode1,
      @NonNull RadioButton rb8681OxyPumppExternalPowerWorkModeMode2,
      @NonNull RadioGroup rg8681OxyPumppExternalPowerWorkMode,
      @NonNull RadioButton rb8681OxyPumpWorkModeMode1,
      @NonNull RadioButton rb8681OxyPumpWorkModeMode2,
      @NonNull RadioGroup rg8681OxyPumpWorkMode,
      @NonNull TextView tv8681OxyPumpWorkTime,
      @NonNull TextView tv8681OxyPumpStopTime,
      @NonNull RelativeLayout rl8681OxyPumpExternalPowerWorkTime,
      @NonNull RelativeLayout rl8681OxyPumpExternalPowerStopTime,
      @NonNull LinearLayout llOxyPumpWorkModeMode1Settings,
      @NonNull RadioGroup rg8681OxyPumpExPowerWorkMode,
      @NonNull RadioButton rb8681OxyPumpExternalPowerWorkModeMode1,
      @NonNull RadioButton rb8681OxyPumpExternalPowerWorkModeMode2,
      @NonNull RelativeLayout rl8681OxyPumpExPowerWorkTime,
      @NonNull RelativeLayout rl8681OxyPumpExPowerStopTime) {
    this.rootView = rootView;
    this.tv8681OxyPumpExternalPowerWorkTime = tv8681OxyPumpExternalPowerWorkTime;
    this.tv8681OxyPumpExternalPowerStopTime = tv8681OxyPumpExternalPowerStopTime;
    this.swb8681OxyPumpPowerOutage = swb8681OxyPumpPowerOutage;
    this.rb8681OxyPumppExternalPowerWorkModeMode1 = rb8681OxyPumppExternalPowerWorkModeMode1;
    this.rb8681OxyPumppExternalPowerWorkModeMode2 = rb8681OxyPumppExternalPowerWorkModeMode2;
    this.rg8681OxyPumppExternalPowerWorkMode = rg8681OxyPumppExternalPowerWorkMode;
    this.rb8681OxyPumpWorkModeMode1 = rb8681OxyPumpWorkModeMode1;
    this.rb8681OxyPumpWorkModeMode2 = rb8681OxyPumpWorkModeMode2;
    this.rg8681OxyPumpWorkMode = rg8681OxyPumpWorkMode;
    this.tv8681OxyPumpWorkTime = tv8681OxyPumpWorkTime;
    this.tv8681OxyPumpStopTime = tv8681OxyPumpStopTime;
    this.rl8681OxyPumpExternalPowerWorkTime = rl8681OxyPumpExternalPowerWorkTime;
    this.rl8681OxyPumpExternalPowerStopTime = rl8681OxyPumpExternalPowerStopTime;
    this.llOxyPumpWorkModeMode1Settings = llOxyPumpWorkModeMode1Settings;
    this.rg8681OxyPumpExPowerWorkMode = rg8681OxyPumpExPowerWorkMode;
    this.rb8681OxyPumpExternalPowerWorkModeMode1 = rb8681OxyPumpExternalPowerWorkModeMode1;
    this.rb8681OxyPumpExternalPowerWorkModeMode2 = rb8681OxyPumpExternalPowerWorkModeMode2;
    this.rl8681OxyPumpExPowerWorkTime = rl8681OxyPumpExPowerWorkTime;
    this.rl8681OxyPumpExPowerStopTime = rl8681OxyPumpExPowerStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8681OxyPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8681OxyPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root rather than parent. Attaching is done
    // below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_8681_oxy_pump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8681OxyPumpBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the one that failed.
    int id;
    // Labeled block used as a jump target; any break skips the return and goes to the throw below
    // it.
    missingId: {
      id = R.id.tv_8681_oxy_pump_external_power_work_time;
      // findChildViewById searches below rootView and returns null for an absent id. The TextView
      // local adds a cast, so a view of the wrong class throws ClassCastException instead of
      // breaking.
      TextView tv8681OxyPumpExternalPowerWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8681OxyPumpExternalPowerWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_8681_oxy_pump_external_power_stop_time;
      TextView tv8681OxyPumpExternalPowerStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8681OxyPumpExternalPowerStopTime == null) {
        break missingId;
      }

      id = R.id.swb_8681_oxy_pump_power_outage;
      SwitchButton swb8681OxyPumpPowerOutage = ViewBindings.findChildViewById(rootView, id);
      if (swb8681OxyPumpPowerOutage == null) {
        break missingId;
      }

      // The pumpp ids are checked before the similarly named pump ids further down; if both were
      // absent, only this earlier one is reported.
      id = R.id.rb_8681_oxy_pumpp_external_power_work_mode_mode1;
      RadioButton rb8681OxyPumppExternalPowerWorkModeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rb8681OxyPumppExternalPowerWorkModeMode1 == null) {
        break missingId;
      }

      id = R.id.rb_8681_oxy_pumpp_external_power_work_mode_mode2;
      RadioButton rb8681OxyPumppExternalPowerWorkModeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rb8681OxyPumppExternalPowerWorkModeMode2 == null) {
        break missingId;
      }

      // This group is looked up after its buttons, whereas rg_8681_oxy_pump_ex_power_work_mode
      // below comes before its buttons. The order changes only which id a failure reports, not
      // whether bind succeeds.
      id = R.id.rg_8681_oxy_pumpp_external_power_work_mode;
      RadioGroup rg8681OxyPumppExternalPowerWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8681OxyPumppExternalPowerWorkMode == null) {
        break missingId;
      }

      id = R.id.rb_8681_oxy_pump_work_mode_mode1;
      RadioButton rb8681OxyPumpWorkModeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rb8681OxyPumpWorkModeMode1 == null) {
        break missingId;
      }

      id = R.id.rb_8681_oxy_pump_work_mode_mode2;
      RadioButton rb8681OxyPumpWorkModeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rb8681OxyPumpWorkModeMode2 == null) {
        break missingId;
      }

      id = R.id.rg_8681_oxy_pump_work_mode;
      RadioGroup rg8681OxyPumpWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8681OxyPumpWorkMode == null) {
        break missingId;
      }

      id = R.id.tv_8681_oxy_pump_work_time;
      TextView tv8681OxyPumpWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8681OxyPumpWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_8681_oxy_pump_stop_time;
      TextView tv8681OxyPumpStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8681OxyPumpStopTime == null) {
        break missingId;
      }

      id = R.id.rl_8681_oxy_pump_external_power_work_time;
      RelativeLayout rl8681OxyPumpExternalPowerWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8681OxyPumpExternalPowerWorkTime == null) {
        break missingId;
      }

      id = R.id.rl_8681_oxy_pump_external_power_stop_time;
      RelativeLayout rl8681OxyPumpExternalPowerStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8681OxyPumpExternalPowerStopTime == null) {
        break missingId;
      }

      id = R.id.ll_oxy_pump_work_mode_mode1_settings;
      LinearLayout llOxyPumpWorkModeMode1Settings = ViewBindings.findChildViewById(rootView, id);
      if (llOxyPumpWorkModeMode1Settings == null) {
        break missingId;
      }

      id = R.id.rg_8681_oxy_pump_ex_power_work_mode;
      RadioGroup rg8681OxyPumpExPowerWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8681OxyPumpExPowerWorkMode == null) {
        break missingId;
      }

      id = R.id.rb_8681_oxy_pump_external_power_work_mode_mode1;
      RadioButton rb8681OxyPumpExternalPowerWorkModeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rb8681OxyPumpExternalPowerWorkModeMode1 == null) {
        break missingId;
      }

      id = R.id.rb_8681_oxy_pump_external_power_work_mode_mode2;
      RadioButton rb8681OxyPumpExternalPowerWorkModeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rb8681OxyPumpExternalPowerWorkModeMode2 == null) {
        break missingId;
      }

      id = R.id.rl_8681_oxy_pump_ex_power_work_time;
      RelativeLayout rl8681OxyPumpExPowerWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8681OxyPumpExPowerWorkTime == null) {
        break missingId;
      }

      id = R.id.rl_8681_oxy_pump_ex_power_stop_time;
      RelativeLayout rl8681OxyPumpExPowerStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8681OxyPumpExPowerStopTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. Arguments follow the constructor's
      // order, and the cast requires rootView to be a LinearLayout.
      return new FragmentDevice8681OxyPumpBinding((LinearLayout) rootView, tv8681OxyPumpExternalPowerWorkTime, tv8681OxyPumpExternalPowerStopTime, swb8681OxyPumpPowerOutage, rb8681OxyPumppExternalPowerWorkModeMode1, rb8681OxyPumppExternalPowerWorkModeMode2, rg8681OxyPumppExternalPowerWorkMode, rb8681OxyPumpWorkModeMode1, rb8681OxyPumpWorkModeMode2, rg8681OxyPumpWorkMode, tv8681OxyPumpWorkTime, tv8681OxyPumpStopTime, rl8681OxyPumpExternalPowerWorkTime, rl8681OxyPumpExternalPowerStopTime, llOxyPumpWorkModeMode1Settings, rg8681OxyPumpExPowerWorkMode, rb8681OxyPumpExternalPowerWorkModeMode1, rb8681OxyPumpExternalPowerWorkModeMode2, rl8681OxyPumpExPowerWorkTime, rl8681OxyPumpExPowerStopTime);
    }
    // Turns the failed int id into its full resource name. For example, with only the last
    // RelativeLayout absent, the message names rl_8681_oxy_pump_ex_power_stop_time because every
    // earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
