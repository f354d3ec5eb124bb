/*
 * Binds the 8580 time settings screen's views into the activity: five text views for open time,
 * duration, frequency, weeks and delete, plus four row views. Unbind nulls all nine fields in the
 * order they were bound. If any required id is missing, construction throws before the rest are
 * assigned.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8580;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8580TimeSettingsActivity_ViewBinding implements Unbinder {
  private Device8580TimeSettingsActivity target;

  @UiThread
  public Device8580TimeSettingsActivity_ViewBinding(Device8580TimeSettingsActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8580TimeSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    // The four row fields are cleared after the text views, mirroring the order in which they are
    // bound.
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

  @UiThread
  public Device8580TimeSettingsActivity_ViewBinding(Device8580TimeSettingsActivity target,
      View source) {
    this.target = target;

    // Each of these five lookups checks that the view is a TextView and throws otherwise, naming
    // the field in the error.
    target.tv8580TimeSettingOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_open_time, "field 'tv8580TimeSettingOpenTime'", TextView.class);
    target.tv8580TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_start_time_length, "field 'tv8580TimeSettingsDuration'", TextView.class);
    target.tv8580TimeSettingFreq = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_frequency, "field 'tv8580TimeSettingFreq'", TextView.class);
    // The field tv8580TimeSettingWeeks is bound to id tv_device_8580_time_settings_weekl.
    target.tv8580TimeSettingWeeks = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_weekl, "field 'tv8580TimeSettingWeeks'", TextView.class);
    target.tv8580TimeSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_8580_time_settings_delete, "field 'tv8580TimeSettingDelete'", TextView.class);
    // These four rows are fetched as plain View with no class check, so any view type under these
    // ids is accepted.
    target.rl8580TimeSettingWeek = Utils.findRequiredView(source, R.id.rl_device_8580_time_settings_week, "field 'rl8580TimeSettingWeek'");
    // rl8580TimeSettingOpenTime comes from the id ending in settings_point, not one ending in
    // open_time.
    target.rl8580TimeSettingOpenTime = Utils.findRequiredView(source, R.id.rl_device_8580_time_settings_point, "field 'rl8580TimeSettingOpenTime'");
    // rl8580TimeSettingStartLength is bound to the id ending in duration.
    target.rl8580TimeSettingStartLength = Utils.findRequiredView(source, R.id.rl_device_8580_time_settings_duration, "field 'rl8580TimeSettingStartLength'");
    target.rl8580TimeSettingFrequency = Utils.findRequiredView(source, R.id.rl_device_8580_time_settings_frequency, "field 'rl8580TimeSettingFrequency'");
  }
}
