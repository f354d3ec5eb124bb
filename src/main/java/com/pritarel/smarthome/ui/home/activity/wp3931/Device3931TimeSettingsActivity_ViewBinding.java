/*
 * Finds the title bar and five text views of a Device3931TimeSettingsActivity by id and writes
 * them into its fields, so they are usable once binding has run. unbind clears the stored target
 * first and then nulls each field; calling it twice throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.activity.wp3931;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.R;

public class Device3931TimeSettingsActivity_ViewBinding implements Unbinder {
  private Device3931TimeSettingsActivity targetActivity;

  @UiThread
  public Device3931TimeSettingsActivity_ViewBinding(Device3931TimeSettingsActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3931TimeSettingsActivity_ViewBinding(Device3931TimeSettingsActivity target,
      View source) {
    this.targetActivity = target;

    // Each lookup throws if its id is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.tbDevice3931TimeSettings = Utils.findRequiredViewAsType(source, R.id.tb_device_3931_time_settings, "field 'tbDevice3931TimeSettings'", TitleBar.class);
    target.tvDevice3931TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_3931_time_settings_point, "field 'tvDevice3931TimeSettingsPoint'", TextView.class);
    target.tvDevice3931TimeSettingsDurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_3931_time_settings_duration_title, "field 'tvDevice3931TimeSettingsDurationTitle'", TextView.class);
    target.tvDevice3931TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_3931_time_settings_duration, "field 'tvDevice3931TimeSettingsDuration'", TextView.class);
    target.tvDevice3931TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_3931_time_settings_weekl, "field 'tvDevice3931TimeSettingsWeekl'", TextView.class);
    target.tvDevice3931TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_3931_time_settings_delete, "field 'tvDevice3931TimeSettingsDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the target before nulling the fields makes a repeated call fail fast
    // rather than touch the fields again.
    Device3931TimeSettingsActivity target = this.targetActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.tbDevice3931TimeSettings = null;
    target.tvDevice3931TimeSettingsPoint = null;
    target.tvDevice3931TimeSettingsDurationTitle = null;
    target.tvDevice3931TimeSettingsDuration = null;
    target.tvDevice3931TimeSettingsWeekl = null;
    target.tvDevice3931TimeSettingsDelete = null;
  }
}
