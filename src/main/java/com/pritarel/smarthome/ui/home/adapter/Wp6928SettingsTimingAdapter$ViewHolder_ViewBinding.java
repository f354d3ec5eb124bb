/*
 * Binds the six child views of one timing row to the fields of a
 * Wp6928SettingsTimingAdapter.ViewHolder, and later clears them. The constructor looks up each
 * view by id in the row's root view and writes it into the holder. unbind() must be called at most
 * once, since a second call throws.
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

/**
 * Holds the only reference to the bound holder; setting this reference to null marks the binding
 * as released.
 */
public class Wp6928SettingsTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(), so it is non-null only while the bindings are
   * live.
   */
  private Wp6928SettingsTimingAdapter.ViewHolder target;

  @UiThread
  public Wp6928SettingsTimingAdapter$ViewHolder_ViewBinding(Wp6928SettingsTimingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the layout lacks the id
    // or the view has a different class, so a mismatched layout fails here rather than at first
    // use.
    target.swb6928SettingsTiming = Utils.findRequiredViewAsType(source, R.id.swb_6928_settings_timing, "field 'swb6928SettingsTiming'", SwitchButton.class);
    target.rl6928SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rl_6928_settings_timing, "field 'rl6928SettingsTiming'", RelativeLayout.class);
    target.tv6928SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_6928_settings_timing_start_time, "field 'tv6928SettingsTimingStartTime'", TextView.class);
    target.tv6928SettingsTimingTime = Utils.findRequiredViewAsType(source, R.id.tv_6928_settings_timing_time, "field 'tv6928SettingsTimingTime'", TextView.class);
    target.tv6928SettingsTimingWeek = Utils.findRequiredViewAsType(source, R.id.tv_6928_settings_timing_week, "field 'tv6928SettingsTimingWeek'", TextView.class);
    target.ll6928SettingsTimingStartTime = Utils.findRequiredViewAsType(source, R.id.ll_6928_settings_timing_start_time, "field 'll6928SettingsTimingStartTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp6928SettingsTimingAdapter.ViewHolder target = this.target;
    // A second unbind() lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references to the row's views.
    target.swb6928SettingsTiming = null;
    target.rl6928SettingsTiming = null;
    target.tv6928SettingsTimingStartTime = null;
    target.tv6928SettingsTimingTime = null;
    target.tv6928SettingsTimingWeek = null;
    target.ll6928SettingsTimingStartTime = null;
  }
}
