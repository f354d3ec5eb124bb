/*
 * Finds five views of the reset-device screen, among them a confirmation checkbox and a next-step
 * label, writes them into a ResetDeviceActivity, and nulls them again on unbind. All binding
 * happens in the constructor, and unbind works only once.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class ResetDeviceActivity_ViewBinding implements Unbinder {
  private ResetDeviceActivity target;

  @UiThread
  public ResetDeviceActivity_ViewBinding(ResetDeviceActivity target) {
    // The decor view must already hold the inflated layout, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetDeviceActivity_ViewBinding(ResetDeviceActivity target, View source) {
    this.target = target;

    target.ivResetDevicePic = Utils.findRequiredViewAsType(source, R.id.iv_reset_device_pic, "field 'ivResetDevicePic'", ImageView.class);
    // The view at this id must be an AppCompatCheckBox or a subclass; otherwise the type check
    // throws an IllegalStateException that names the field.
    target.cbResetDeviceConfimr = Utils.findRequiredViewAsType(source, R.id.cb_reset_device_confirm, "field 'cbResetDeviceConfimr'", AppCompatCheckBox.class);
    target.tvResetDeviceNextStep = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_next_step, "field 'tvResetDeviceNextStep'", TextView.class);
    target.deviceTypeTv = Utils.findRequiredViewAsType(source, R.id.deviceTypeTv, "field 'deviceTypeTv'", TextView.class);
    target.tvResetDeviceOperateTip = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_operate_tip, "field 'tvResetDeviceOperateTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDeviceActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference means the binding no longer holds the activity, even if the binding
    // object itself is kept.
    this.target = null;

    target.ivResetDevicePic = null;
    target.cbResetDeviceConfimr = null;
    target.tvResetDeviceNextStep = null;
    target.deviceTypeTv = null;
    target.tvResetDeviceOperateTip = null;
  }
}
