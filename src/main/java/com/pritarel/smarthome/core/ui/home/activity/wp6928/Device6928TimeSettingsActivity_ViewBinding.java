/*
 * Binds four text views of the time settings screen to fields of the activity by layout id, then
 * clears those fields on unbind so the binding no longer references the activity. Lookups start
 * from the root view passed in, which is the window's decor view by default.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6928;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device6928TimeSettingsActivity_ViewBinding implements Unbinder {
  private Device6928TimeSettingsActivity target;

  @UiThread
  public Device6928TimeSettingsActivity_ViewBinding(Device6928TimeSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6928TimeSettingsActivity_ViewBinding(Device6928TimeSettingsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // under source or the view found is not a TextView.
    target.tvDevice6928TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_time_settings_point, "field 'tvDevice6928TimeSettingsPoint'", TextView.class);
    target.tvDevice6928TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_time_settings_duration, "field 'tvDevice6928TimeSettingsDuration'", TextView.class);
    target.tvDevice6928TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_time_settings_weekl, "field 'tvDevice6928TimeSettingsWeekl'", TextView.class);
    target.tvDevice6928TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_time_settings_delete, "field 'tvDevice6928TimeSettingsDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6928TimeSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw on the check above.
    this.target = null;

    target.tvDevice6928TimeSettingsPoint = null;
    target.tvDevice6928TimeSettingsDuration = null;
    target.tvDevice6928TimeSettingsWeekl = null;
    target.tvDevice6928TimeSettingsDelete = null;
  }
}
