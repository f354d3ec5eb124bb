/*
 * Connects a Wp3931SettingsTimingAdapter.ViewHolder to the eight views of one timing-settings row.
 * The constructor looks up each view by id under the given root view and stores it in the holder's
 * field, and unbind releases them all. Unbind must come after construction and may run only once.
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

public class Wp3931SettingsTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private Wp3931SettingsTimingAdapter.ViewHolder target;

  @UiThread
  public Wp3931SettingsTimingAdapter$ViewHolder_ViewBinding(
      Wp3931SettingsTimingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the requested class; the quoted field name goes into that message.
    target.tv3931SettingsTimingTitle = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_timing_title, "field 'tv3931SettingsTimingTitle'", TextView.class);
    target.swb3931SettingsTiming = Utils.findRequiredViewAsType(source, R.id.swb_3931_settings_timing, "field 'swb3931SettingsTiming'", SwitchButton.class);
    target.rl3931SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rl_3931_settings_timing, "field 'rl3931SettingsTiming'", RelativeLayout.class);
    target.tv3931SettingsTimingStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_timing_start_time_title, "field 'tv3931SettingsTimingStartTimeTitle'", TextView.class);
    target.tv3931SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_timing_start_time, "field 'tv3931SettingsTimingStartTime'", TextView.class);
    target.tv3931SettingsTimingTime = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_timing_time, "field 'tv3931SettingsTimingTime'", TextView.class);
    target.tv3931SettingsTimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_3931_settings_timing_week, "field 'tv3931SettingsTimingWeek'", TextView.class);
    target.ll3931SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.ll_3931_settings_timing_start_time, "field 'll3931SettingsTimingStartTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp3931SettingsTimingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above and throws instead of
    // quietly nulling an already released holder.
    this.target = null;

    target.tv3931SettingsTimingTitle = null;
    target.swb3931SettingsTiming = null;
    target.rl3931SettingsTiming = null;
    target.tv3931SettingsTimingStartTimeTitle = null;
    target.tv3931SettingsTimingStartTime = null;
    target.tv3931SettingsTimingTime = null;
    target.tv3931SettingsTimingWeek = null;
    target.ll3931SettingsTimingStartTime = null;
  }
}
