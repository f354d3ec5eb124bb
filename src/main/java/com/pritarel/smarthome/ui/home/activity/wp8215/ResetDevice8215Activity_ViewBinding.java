/*
 * Looks up the confirm checkbox with id cb_reset_device_confirm and the next-step TextView with id
 * tv_reset_device_next_step under a root view, stores them in the reset activity's fields, and
 * sets both to null on unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp8215;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class ResetDevice8215Activity_ViewBinding implements Unbinder {
  private ResetDevice8215Activity target;

  @UiThread
  public ResetDevice8215Activity_ViewBinding(ResetDevice8215Activity target) {
    // Binds against the window's decor view, which needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetDevice8215Activity_ViewBinding(ResetDevice8215Activity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not of the requested class, naming the field in
    // the message.
    target.cbResetDeviceConfimr = Utils.findRequiredViewAsType(source, R.id.cb_reset_device_confirm, "field 'cbResetDeviceConfimr'", AppCompatCheckBox.class);
    target.tvResetDeviceNextStep = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_next_step, "field 'tvResetDeviceNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDevice8215Activity target = this.target;
    // A repeated unbind throws because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbResetDeviceConfimr = null;
    target.tvResetDeviceNextStep = null;
  }
}
