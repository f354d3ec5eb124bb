/*
 * Wires six views of the time-settings screen, a title bar and five text views, into the
 * activity's fields from a given root, and nulls the same six on unbind. The binding holds the
 * activity only until unbind, which may be called once; a later call throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3931;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public class Device3931TimeSettingsActivity_ViewBinding implements Unbinder {
  private Device3931TimeSettingsActivity target;

  @UiThread
  public Device3931TimeSettingsActivity_ViewBinding(Device3931TimeSettingsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3931TimeSettingsActivity_ViewBinding(Device3931TimeSettingsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if its id is absent under
    // the root or the view has another type. All six ids must therefore exist in the layout.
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
    Device3931TimeSettingsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first sends any later unbind into the check above. The nulls below match the
    // six bindings in the constructor, so a binding added there needs a matching line here.
    this.target = null;

    target.tbDevice3931TimeSettings = null;
    target.tvDevice3931TimeSettingsPoint = null;
    target.tvDevice3931TimeSettingsDurationTitle = null;
    target.tvDevice3931TimeSettingsDuration = null;
    target.tvDevice3931TimeSettingsWeekl = null;
    target.tvDevice3931TimeSettingsDelete = null;
  }
}
