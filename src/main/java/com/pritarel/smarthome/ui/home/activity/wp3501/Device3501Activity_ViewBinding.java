/*
 * Connects the three bottom-bar views that Device3501Activity declares with BindView, looked up by
 * id in the given view, and clears them on unbind. The one-argument constructor uses the
 * activity's window decor view. findRequiredView throws if an id is absent, so each field is
 * non-null once construction succeeds.
 */
package com.pritarel.smarthome.ui.home.activity.wp3501;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3501Activity_ViewBinding implements Unbinder {
  private Device3501Activity target;

  @UiThread
  public Device3501Activity_ViewBinding(Device3501Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3501Activity_ViewBinding(Device3501Activity target, View source) {
    this.target = target;

    target.realTimeView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_realtime, "field 'realTimeView'");
    target.recordView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_record, "field 'recordView'");
    target.settingView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_setting, "field 'settingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3501Activity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realTimeView = null;
    target.recordView = null;
    target.settingView = null;
  }
}
