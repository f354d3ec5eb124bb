/*
 * Butter Knife binding that finds the device activity's three bottom-bar views by id and assigns
 * them as plain views. unbind nulls them and drops the target, so it works only once.
 */
package com.pritarel.smarthome.ui.home.activity.wp1222;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device1222Activity_ViewBinding implements Unbinder {
  private Device1222Activity target;

  @UiThread
  public Device1222Activity_ViewBinding(Device1222Activity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device1222Activity_ViewBinding(Device1222Activity target, View source) {
    this.target = target;

    // Throws if the id is not in the layout; the quoted field name appears in that error.
    target.realTimeView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_realtime, "field 'realTimeView'");
    target.recordView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_record, "field 'recordView'");
    target.settingView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_setting, "field 'settingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1222Activity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realTimeView = null;
    target.recordView = null;
    target.settingView = null;
  }
}
