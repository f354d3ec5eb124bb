/*
 * Binds the nine view fields of Device8580TimeSettingsActivity to views found by id in a source
 * view, and sets them back to null on unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp8580;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8580TimeSettingsActivity_ViewBinding implements Unbinder {
  private Device8580TimeSettingsActivity target;

  @UiThread
  public Device8580TimeSettingsActivity_ViewBinding(Device8580TimeSettingsActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8580TimeSettingsActivity_ViewBinding(Device8580TimeSettingsActivity target,
      View source) {
    this.target = target;

    // ButterKnife's Utils throws if the id is missing or the view has the wrong type; the quoted
    // field name appears in that error.
    target.tv8580TimeSettingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_open_time, "field 'tv8580TimeSettingOpenTime'", TextView.class);
    target.tv8580TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_start_time_length, "field 'tv8580TimeSettingsDuration'", TextView.class);
    target.tv8580TimeSettingFreq = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_frequency, "field 'tv8580TimeSettingFreq'", TextView.class);
    target.tv8580TimeSettingWeeks = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_weekl, "field 'tv8580TimeSettingWeeks'", TextView.class);
    target.tv8580TimeSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_delete, "field 'tv8580TimeSettingDelete'", TextView.class);
    // The four rows are bound as plain View because the activity only attaches click listeners to
    // them.
    target.rl8580TimeSettingWeek = Utils.findRequiredView(source, R.id.rl_device_8580_time_settings_week, "field 'rl8580TimeSettingWeek'");
    target.rl8580TimeSettingOpenTime = Utils.findRequiredView(source, R.id.rl_device_8580_time_settings_point, "field 'rl8580TimeSettingOpenTime'");
    target.rl8580TimeSettingStartLength = Utils.findRequiredView(source, R.id.rl_device_8580_time_settings_duration, "field 'rl8580TimeSettingStartLength'");
    target.rl8580TimeSettingFrequency = Utils.findRequiredView(source, R.id.rl_device_8580_time_settings_frequency, "field 'rl8580TimeSettingFrequency'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8580TimeSettingsActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above rather than
    // nulling fields again.
    this.target = null;

    target.tv8580TimeSettingOpenTime = null;
    target.tv8580TimeSettingsDuration = null;
    target.tv8580TimeSettingFreq = null;
    target.tv8580TimeSettingWeeks = null;
    target.tv8580TimeSettingDelete = null;
    target.rl8580TimeSettingWeek = null;
    target.rl8580TimeSettingOpenTime = null;
    target.rl8580TimeSettingStartLength = null;
    target.rl8580TimeSettingFrequency = null;
  }
}
