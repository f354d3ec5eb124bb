/*
 * Looks up a confirmation checkbox and a next-step text view in a ResetDevice8613Activity layout
 * and stores them in the activity's fields. unbind sets those fields to null again. Construct the
 * binding after the layout is inflated; unbind may run only once.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8613;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class ResetDevice8613Activity_ViewBinding implements Unbinder {
  private ResetDevice8613Activity target;

  @UiThread
  public ResetDevice8613Activity_ViewBinding(ResetDevice8613Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetDevice8613Activity_ViewBinding(ResetDevice8613Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so a layout without these views stops binding here.
    target.cbResetDeviceConfirm = Utils.findRequiredViewAsType(source, R.id.cb_reset_device_confirm, "field 'cbResetDeviceConfirm'", AppCompatCheckBox.class);
    target.tvResetDeviceNextStep = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_next_step, "field 'tvResetDeviceNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDevice8613Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbResetDeviceConfirm = null;
    target.tvResetDeviceNextStep = null;
  }
}
