/*
 * Connects the outlet sub-device settings layout to twenty typed fields. inflate creates the tree
 * from its layout resource and always ends in bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up nineteen children in the order of the fields: CardViews, TextViews,
 * SwitchButtons, a RadioGroup with its two RadioButtons, a SeekBar and an ImageView. It builds the
 * instance only when every child is found and the root is a LinearLayout. Otherwise it throws
 * before any instance exists, so a caller never holds a binding with a null field.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of fragment_device_8686_outlet_sub; bind finds them all once.
 */
public final class FragmentDevice8686OutletSubBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the view it was given to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv8686OutletSubDeviceSet;

  @NonNull
  public final CardView cv8686SettingsWaterPumpAutoClose;

  @NonNull
  public final TextView tv8686SettingsWaterPumpAutoClose;

  /**
   * SwitchButton comes from the app's core view package; bind checks only that the view it finds
   * is of that class.
   */
  @NonNull
  public final SwitchButton swb8686WaterPumpTiming;

  @NonNull
  public final SwitchButton swb8686SettingsWaterPumpAutoClose;

  @NonNull
  public final TextView tv8686SettingsWaterPumpAutoCloseTime;

  @NonNull
  public final TextView tv8686OutletSubTitle;

  @NonNull
  public final RadioGroup rg8686FanTimeMode;

  /**
   * A platform SeekBar, so its range and progress come from the layout and from whatever callers
   * set; this class reads neither.
   */
  @NonNull
  public final SeekBar skb8686TempAutoStart;

  @NonNull
  public final TextView tv8686HighTempStart;

  @NonNull
  public final CardView cv8686FanModeAuto;

  @NonNull
  public final CardView cv8686FanTimeMode;

  @NonNull
  public final CardView cv8686WaterPumpTiming;

  @NonNull
  public final TextView tv8686OutletSubDeviceName;

  @NonNull
  public final ImageView iv8686OutletSubDeviceIcon;

  @NonNull
  public final TextView tv8686WaterPumpTimingCount;

  /**
   * The two fan mode buttons are bound alongside rg8686FanTimeMode but found after it in bind, so
   * a missing group is reported before any missing button.
   */
  @NonNull
  public final RadioButton rb8686FanTimeMode1;

  @NonNull
  public final RadioButton rb8686FanTimeMode2;

  /**
   * Declared as plain View, so any widget class carrying this id satisfies the lookup; callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View ll8686SettingsWaterPumpAutoCloseTime;

  /**
   * Private, and called only from bind after all nineteen lookups returned non-null, which keeps
   * every field set for the binding's life.
   */
  private FragmentDevice8686OutletSubBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cv8686OutletSubDeviceSet,
      @NonNull CardView cv8686SettingsWaterPumpAutoClose,
      @NonNull TextView tv8686SettingsWaterPumpAutoClose,
      @NonNull SwitchButton swb8686WaterPumpTiming,
      @NonNull SwitchButton swb8686SettingsWaterPumpAutoClose,
      @NonNull TextView tv8686SettingsWaterPumpAutoCloseTime,
      @NonNull TextView tv8686OutletSubTitle,
      @NonNull RadioGroup rg8686FanTimeMode,
      @NonNull SeekBar skb8686TempAutoStart,
      @NonNull TextView tv8686HighTempStart,
      @NonNull CardView cv8686FanModeAuto,
      @NonNull CardView cv8686FanTimeMode,
      @NonNull CardView cv8686WaterPumpTiming,
      @NonNull TextView tv8686OutletSubDeviceName,
      @NonNull ImageView iv8686OutletSubDeviceIcon,
      @NonNull TextView tv8686WaterPumpTimingCount,
      @NonNull RadioButton rb8686FanTimeMode1,
      @NonNull RadioButton rb8686FanTimeMode2,
      @NonNull View ll8686SettingsWaterPumpAutoCloseTime) {
    this.rootView = rootView;
    this.cv8686OutletSubDeviceSet = cv8686OutletSubDeviceSet;
    this.cv8686SettingsWaterPumpAutoClose = cv8686SettingsWaterPumpAutoClose;
    this.tv8686SettingsWaterPumpAutoClose = tv8686SettingsWaterPumpAutoClose;
    this.swb8686WaterPumpTiming = swb8686WaterPumpTiming;
    this.swb8686SettingsWaterPumpAutoClose = swb8686SettingsWaterPumpAutoClose;
    this.tv8686SettingsWaterPumpAutoCloseTime = tv8686SettingsWaterPumpAutoCloseTime;
    this.tv8686OutletSubTitle = tv8686OutletSubTitle;
    this.rg8686FanTimeMode = rg8686FanTimeMode;
    this.skb8686TempAutoStart = skb8686TempAutoStart;
    this.tv8686HighTempStart = tv8686HighTempStart;
    this.cv8686FanModeAuto = cv8686FanModeAuto;
    this.cv8686FanTimeMode = cv8686FanTimeMode;
    this.cv8686WaterPumpTiming = cv8686WaterPumpTiming;
    this.tv8686OutletSubDeviceName = tv8686OutletSubDeviceName;
    this.iv8686OutletSubDeviceIcon = iv8686OutletSubDeviceIcon;
    this.tv8686WaterPumpTimingCount = tv8686WaterPumpTimingCount;
    this.rb8686FanTimeMode1 = rb8686FanTimeMode1;
    this.rb8686FanTimeMode2 = rb8686FanTimeMode2;
    this.ll8686SettingsWaterPumpAutoCloseTime = ll8686SettingsWaterPumpAutoCloseTime;
  }

  /**
   * Gives the same root that inflate created or that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8686OutletSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8686OutletSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, so the returned view is the layout
    // root, which bind requires, and never the parent.
    View root = inflater.inflate(R.layout.fragment_device_8686_outlet_sub, parent, false);
    // Requires a non-null parent when true. The root joins parent before bind runs, so a later
    // lookup failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8686OutletSubBinding bind(@NonNull View rootView) {
    int id;
    // Every missing view exits through break with id naming it, and the code after the block turns
    // that id into the exception message.
    missingId: {
      id = R.id.cv_8686_outlet_sub_device_set;
      // findChildViewById searches below rootView. Because its return is generic, a found view of
      // the wrong class fails this assignment with ClassCastException.
      CardView cv8686OutletSubDeviceSet = ViewBindings.findChildViewById(rootView, id);
      if (cv8686OutletSubDeviceSet == null) {
        break missingId;
      }

      id = R.id.cv_8686_settings_water_pump_auto_close;
      CardView cv8686SettingsWaterPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (cv8686SettingsWaterPumpAutoClose == null) {
        break missingId;
      }

      id = R.id.tv_8686_settings_water_pump_auto_close;
      TextView tv8686SettingsWaterPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (tv8686SettingsWaterPumpAutoClose == null) {
        break missingId;
      }

      id = R.id.swb_8686_water_pump_timing;
      SwitchButton swb8686WaterPumpTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb8686WaterPumpTiming == null) {
        break missingId;
      }

      id = R.id.swb_8686_settings_water_pump_auto_close;
      SwitchButton swb8686SettingsWaterPumpAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (swb8686SettingsWaterPumpAutoClose == null) {
        break missingId;
      }

      // Order matters for diagnosis: if tv_8686_settings_water_pump_auto_close_time and
      // iv_8686_outlet_sub_device_icon are both absent, only the first is reported, since bind
      // stops at the first failure.
      id = R.id.tv_8686_settings_water_pump_auto_close_time;
      TextView tv8686SettingsWaterPumpAutoCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8686SettingsWaterPumpAutoCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_8686_outlet_sub_title;
      TextView tv8686OutletSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8686OutletSubTitle == null) {
        break missingId;
      }

      id = R.id.rg_8686_fan_time_mode;
      RadioGroup rg8686FanTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (rg8686FanTimeMode == null) {
        break missingId;
      }

      id = R.id.skb_8686_temp_auto_start;
      SeekBar skb8686TempAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (skb8686TempAutoStart == null) {
        break missingId;
      }

      id = R.id.tv_8686_high_temp_start;
      TextView tv8686HighTempStart = ViewBindings.findChildViewById(rootView, id);
      if (tv8686HighTempStart == null) {
        break missingId;
      }

      id = R.id.cv_8686_fan_mode_auto;
      CardView cv8686FanModeAuto = ViewBindings.findChildViewById(rootView, id);
      if (cv8686FanModeAuto == null) {
        break missingId;
      }

      id = R.id.cv_8686_fan_time_mode;
      CardView cv8686FanTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (cv8686FanTimeMode == null) {
        break missingId;
      }

      id = R.id.cv_8686_water_pump_timing;
      CardView cv8686WaterPumpTiming = ViewBindings.findChildViewById(rootView, id);
      if (cv8686WaterPumpTiming == null) {
        break missingId;
      }

      id = R.id.tv_8686_outlet_sub_device_name;
      TextView tv8686OutletSubDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tv8686OutletSubDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_8686_outlet_sub_device_icon;
      ImageView iv8686OutletSubDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv8686OutletSubDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_8686_water_pump_timing_count;
      TextView tv8686WaterPumpTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv8686WaterPumpTimingCount == null) {
        break missingId;
      }

      id = R.id.rb_8686_fan_time_mode1;
      RadioButton rb8686FanTimeMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rb8686FanTimeMode1 == null) {
        break missingId;
      }

      id = R.id.rb_8686_fan_time_mode2;
      RadioButton rb8686FanTimeMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rb8686FanTimeMode2 == null) {
        break missingId;
      }

      id = R.id.ll_8686_settings_water_pump_auto_close_time;
      // The View type makes this lookup fail only on a missing id, never on the class of what is
      // found.
      View ll8686SettingsWaterPumpAutoCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (ll8686SettingsWaterPumpAutoCloseTime == null) {
        break missingId;
      }

      // Reached only when all nineteen views exist; the cast of rootView then fails with
      // ClassCastException unless the root is a LinearLayout.
      return new FragmentDevice8686OutletSubBinding((LinearLayout) rootView, cv8686OutletSubDeviceSet, cv8686SettingsWaterPumpAutoClose, tv8686SettingsWaterPumpAutoClose, swb8686WaterPumpTiming, swb8686SettingsWaterPumpAutoClose, tv8686SettingsWaterPumpAutoCloseTime, tv8686OutletSubTitle, rg8686FanTimeMode, skb8686TempAutoStart, tv8686HighTempStart, cv8686FanModeAuto, cv8686FanTimeMode, cv8686WaterPumpTiming, tv8686OutletSubDeviceName, iv8686OutletSubDeviceIcon, tv8686WaterPumpTimingCount, rb8686FanTimeMode1, rb8686FanTimeMode2, ll8686SettingsWaterPumpAutoCloseTime);
    }
    // Uses the full resource name, of the form package:id/entry, so the message points at the
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
