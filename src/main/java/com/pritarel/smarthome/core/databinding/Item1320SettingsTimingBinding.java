/*
 * Holds the views of one timing entry under a LinearLayout root: an on/off SwitchButton, name,
 * time and week texts, and two container views. Either inflate overload inflates
 * item_1320_settings_timing and passes the root to bind. bind resolves six ids in a fixed order
 * that differs from the field order. It then either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of item_1320_settings_timing, rooted at a LinearLayout.
 */
public final class Item1320SettingsTimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SwitchButton is the project's own class; the binding stores the reference and attaches no
   * listener.
   */
  @NonNull
  public final SwitchButton swb1320SettingsTiming;

  @NonNull
  public final TextView tv1320SettingsTimingName;

  @NonNull
  public final TextView tv1320SettingsTimingTime;

  @NonNull
  public final TextView tv1320SettingsTimingWeek;

  /**
   * rl1320SettingsTiming and ll1320SettingsTimingStartTime are container views, so a caller can
   * act on a whole group, such as its click handling or visibility, without reaching into its
   * children.
   */
  @NonNull
  public final RelativeLayout rl1320SettingsTiming;

  @NonNull
  public final LinearLayout ll1320SettingsTimingStartTime;

  /**
   * Private; only bind calls it, after every argument has been null-checked.
   */
  private Item1320SettingsTimingBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton swb1320SettingsTiming, @NonNull TextView tv1320SettingsTimingName, @NonNull TextView tv1320SettingsTimingTime, @NonNull TextView tv1320SettingsTimingWeek, @NonNull RelativeLayout rl1320SettingsTiming, @NonNull LinearLayout ll1320SettingsTimingStartTime) {
    this.rootView = rootView;
    this.swb1320SettingsTiming = swb1320SettingsTiming;
    this.tv1320SettingsTimingName = tv1320SettingsTimingName;
    this.tv1320SettingsTimingTime = tv1320SettingsTimingTime;
    this.tv1320SettingsTimingWeek = tv1320SettingsTimingWeek;
    this.rl1320SettingsTiming = rl1320SettingsTiming;
    this.ll1320SettingsTimingStartTime = ll1320SettingsTimingStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1320SettingsTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row root's layout_ attributes are not resolved against any
    // container, and the row is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1320SettingsTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the row root that bind needs; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_1320_settings_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1320SettingsTimingBinding bind(@NonNull View rootView) {
    int id;
    // The switch is checked first and the two containers last; a break leaves id holding the
    // lookup that failed, so that order decides which id is reported when several are missing.
    missingId: {
      id = R.id.swb_1320_settings_timing;
      SwitchButton swb1320SettingsTiming = ViewBindings.findChildViewById(rootView, id);
      if (swb1320SettingsTiming == null) {
        break missingId;
      }

      id = R.id.tv_1320_settings_timing_name;
      TextView tv1320SettingsTimingName = ViewBindings.findChildViewById(rootView, id);
      if (tv1320SettingsTimingName == null) {
        break missingId;
      }

      id = R.id.tv_1320_settings_timing_time;
      TextView tv1320SettingsTimingTime = ViewBindings.findChildViewById(rootView, id);
      if (tv1320SettingsTimingTime == null) {
        break missingId;
      }

      id = R.id.tv_1320_settings_timing_week;
      TextView tv1320SettingsTimingWeek = ViewBindings.findChildViewById(rootView, id);
      if (tv1320SettingsTimingWeek == null) {
        break missingId;
      }

      id = R.id.rl_1320_settings_timing;
      // Cast to RelativeLayout on assignment, so a different layout class under this id throws
      // ClassCastException rather than breaking out.
      RelativeLayout rl1320SettingsTiming = ViewBindings.findChildViewById(rootView, id);
      if (rl1320SettingsTiming == null) {
        break missingId;
      }

      id = R.id.ll_1320_settings_timing_start_time;
      // The start-time container is the last lookup, so reaching the return below means all six
      // views exist.
      LinearLayout ll1320SettingsTimingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ll1320SettingsTimingStartTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the argument order must match the
      // constructor's parameter order.
      return new Item1320SettingsTimingBinding((LinearLayout) rootView, swb1320SettingsTiming, tv1320SettingsTimingName, tv1320SettingsTimingTime, tv1320SettingsTimingWeek, rl1320SettingsTiming, ll1320SettingsTimingStartTime);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
