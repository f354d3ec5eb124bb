/*
 * Connects the six views of the 1320 timing row holder to a row view, and later disconnects them:
 * a switch, the clickable row container, three texts and the start-time area. The constructor
 * looks up each ID under source and fails with an exception naming the field if a view is missing
 * or has the wrong type. unbind nulls the holder reference first, then the same six fields.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Wp1320SettingsTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private Wp1320SettingsTimingAdapter.ViewHolder target;

  @UiThread
  public Wp1320SettingsTimingAdapter$ViewHolder_ViewBinding(
      Wp1320SettingsTimingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.swb1320SettingsTiming = Utils.findRequiredViewAsType(source, R.id.swb_1320_settings_timing, "field 'swb1320SettingsTiming'", SwitchButton.class);
    target.rl1320SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rl_1320_settings_timing, "field 'rl1320SettingsTiming'", RelativeLayout.class);
    target.tv1320SettingsTimingName = Utils.findRequiredViewAsType(source, R.id.tv_1320_settings_timing_name, "field 'tv1320SettingsTimingName'", TextView.class);
    target.tv1320SettingsTimingTime = Utils.findRequiredViewAsType(source, R.id.tv_1320_settings_timing_time, "field 'tv1320SettingsTimingTime'", TextView.class);
    target.tv1320SettingsTimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_1320_settings_timing_week, "field 'tv1320SettingsTimingWeek'", TextView.class);
    target.ll1320SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.ll_1320_settings_timing_start_time, "field 'll1320SettingsTimingStartTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp1320SettingsTimingAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swb1320SettingsTiming = null;
    target.rl1320SettingsTiming = null;
    target.tv1320SettingsTimingName = null;
    target.tv1320SettingsTimingTime = null;
    target.tv1320SettingsTimingWeek = null;
    target.ll1320SettingsTimingStartTime = null;
  }
}
