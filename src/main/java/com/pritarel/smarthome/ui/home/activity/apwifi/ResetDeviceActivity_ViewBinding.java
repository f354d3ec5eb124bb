/*
 * Finds the five views of ResetDeviceActivity under a root view and assigns them to its fields,
 * failing if any view is missing or of the wrong type. unbind sets those fields back to null.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class ResetDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; it is null afterwards, which marks the binding as cleared.
   */
  private ResetDeviceActivity target;

  @UiThread
  public ResetDeviceActivity_ViewBinding(ResetDeviceActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetDeviceActivity_ViewBinding(ResetDeviceActivity target, View source) {
    this.target = target;

    target.ivResetDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_reset_device_pic, "field 'ivResetDevicePic'", ImageView.class);
    target.cbResetDeviceConfimr = Utils.findRequiredViewAsType(source, R.id.cb_reset_device_confirm, "field 'cbResetDeviceConfimr'", AppCompatCheckBox.class);
    target.tvResetDeviceNextStep = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_next_step, "field 'tvResetDeviceNextStep'", TextView.class);
    target.deviceTypeTv = Utils.findRequiredViewAsType(source, R.id.deviceTypeTv, "field 'deviceTypeTv'", TextView.class);
    target.tvResetDeviceOperateTip = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_operate_tip, "field 'tvResetDeviceOperateTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDeviceActivity target = this.target;
    // A second unbind call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object still exists.
    target.ivResetDevicePic = null;
    target.cbResetDeviceConfimr = null;
    target.tvResetDeviceNextStep = null;
    target.deviceTypeTv = null;
    target.tvResetDeviceOperateTip = null;
  }
}
