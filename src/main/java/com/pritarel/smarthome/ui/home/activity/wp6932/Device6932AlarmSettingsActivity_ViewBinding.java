/*
 * Binds the alarm settings activity's five view fields by id from a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup requires the view to exist with the given type; if it does not, binding fails and the
 * quoted text names the field in the error.
 */
package com.pritarel.smarthome.ui.home.activity.wp6932;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device6932AlarmSettingsActivity_ViewBinding implements Unbinder {
  private Device6932AlarmSettingsActivity activity;

  @UiThread
  public Device6932AlarmSettingsActivity_ViewBinding(Device6932AlarmSettingsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Device6932AlarmSettingsActivity_ViewBinding(Device6932AlarmSettingsActivity activity,
      View source) {
    this.activity = activity;
    // Lookups run in field order; the first missing or mistyped view stops the binding, and the
    // fields after it stay unset.
    activity.swb6932AlarmSettingsOpen = Utils.findRequiredViewAsType(source, R.id.swb_6932_alarm_settings_open, "field 'swb6932AlarmSettingsOpen'", SwitchButton.class);
    activity.skb6932AlarmSettingsThreshold = Utils.findRequiredViewAsType(source, R.id.skb_6932_alarm_settings_threshold, "field 'skb6932AlarmSettingsThreshold'", SeekBar.class);
    activity.tv6932AlarmSettingsThresholdValue = Utils.findRequiredViewAsType(source, R.id.tv_6932_alarm_settings_threshold_value, "field 'tv6932AlarmSettingsThresholdValue'", TextView.class);
    activity.tv6932AlarmSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_6932_alarm_settings_duration, "field 'tv6932AlarmSettingsDuration'", TextView.class);
    activity.tv6932AlarmSettingsTone = Utils.findRequiredViewAsType(source, R.id.tv_6932_alarm_settings_tone, "field 'tv6932AlarmSettingsTone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6932AlarmSettingsActivity activity = this.activity;
    // The first call clears the activity reference, so any later unbind throws here; the fields
    // are then nulled so the activity no longer holds the views.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.swb6932AlarmSettingsOpen = null;
    activity.skb6932AlarmSettingsThreshold = null;
    activity.tv6932AlarmSettingsThresholdValue = null;
    activity.tv6932AlarmSettingsDuration = null;
    activity.tv6932AlarmSettingsTone = null;
  }
}
