/*
 * Extends the shared device-screen binding with three bottom-bar entry views of the activity. The
 * base class binds its views first and this class adds its own; on unbind the order reverses.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6933;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity_ViewBinding;

public class Device6933Activity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private Device6933Activity deviceActivity;

  @UiThread
  public Device6933Activity_ViewBinding(Device6933Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6933Activity_ViewBinding(Device6933Activity target, View source) {
    super(target, source);

    // The target is kept in a field of its own, separate from anything the base class stores, so
    // this class can detect its own repeated unbind.
    this.deviceActivity = target;

    target.realTimeView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_realtime, "field 'realTimeView'");
    target.recordView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_record, "field 'recordView'");
    target.settingView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_setting, "field 'settingView'");
  }

  @Override
  public void unbind() {
    Device6933Activity target = this.deviceActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.deviceActivity = null;

    target.realTimeView = null;
    target.recordView = null;
    target.settingView = null;

    // Calling the base last lets it clear its own fields after the bottom-bar views are released.
    super.unbind();
  }
}
