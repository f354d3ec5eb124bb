/*
 * Assigns a title bar and five text views from the time-settings layout to the activity's fields,
 * and releases the same six on unbind. After unbind the binding no longer refers to the activity,
 * and calling unbind again throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3932;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public class Device3932TimeSettingsActivity_ViewBinding implements Unbinder {
  private Device3932TimeSettingsActivity target;

  @UiThread
  public Device3932TimeSettingsActivity_ViewBinding(Device3932TimeSettingsActivity target) {
    // The root is the window's decor view, so setting the content view must come first or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3932TimeSettingsActivity_ViewBinding(Device3932TimeSettingsActivity target,
      View source) {
    this.target = target;

    // Each call throws IllegalStateException with the quoted field name if the id is missing or
    // the view is not of the requested class. Every one of the six ids must be present in the
    // layout.
    target.tbDevice3932TimeSettings = Utils.findRequiredViewAsType(source, R.id.tb_device_3932_time_settings, "field 'tbDevice3932TimeSettings'", TitleBar.class);
    target.tvDevice3932TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_point, "field 'tvDevice3932TimeSettingsPoint'", TextView.class);
    target.tvDevice3932TimeSettingsDurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_duration_title, "field 'tvDevice3932TimeSettingsDurationTitle'", TextView.class);
    target.tvDevice3932TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_duration, "field 'tvDevice3932TimeSettingsDuration'", TextView.class);
    target.tvDevice3932TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_weekl, "field 'tvDevice3932TimeSettingsWeekl'", TextView.class);
    target.tvDevice3932TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_delete, "field 'tvDevice3932TimeSettingsDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3932TimeSettingsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields means a repeated unbind hits the check and throws. The six
    // nulls below mirror the constructor, so a field bound there needs clearing here too.
    this.target = null;

    target.tbDevice3932TimeSettings = null;
    target.tvDevice3932TimeSettingsPoint = null;
    target.tvDevice3932TimeSettingsDurationTitle = null;
    target.tvDevice3932TimeSettingsDuration = null;
    target.tvDevice3932TimeSettingsWeekl = null;
    target.tvDevice3932TimeSettingsDelete = null;
  }
}
