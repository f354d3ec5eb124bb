/*
 * Finds the reset screen's confirmation checkbox and next-step text in the activity's layout and
 * stores them in its fields; unbind nulls both and makes any later unbind throw. Each view must
 * exist with the expected type, or construction throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8215;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class ResetDevice8215Activity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by the first unbind.
   */
  private ResetDevice8215Activity target;

  @UiThread
  public ResetDevice8215Activity_ViewBinding(ResetDevice8215Activity target) {
    // The decor view covers the whole window, so both ids are found wherever they sit in the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    ResetDevice8215Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even though the activity stays
    // alive.
    this.target = null;

    target.cbResetDeviceConfimr = null;
    target.tvResetDeviceNextStep = null;
  }

  @UiThread
  public ResetDevice8215Activity_ViewBinding(ResetDevice8215Activity target, View source) {
    this.target = target;

    // The checkbox must be an AppCompatCheckBox; the quoted name matches the field the activity
    // declares.
    target.cbResetDeviceConfimr = Utils.findRequiredViewAsType(source, R.id.cb_reset_device_confirm, "field 'cbResetDeviceConfimr'", AppCompatCheckBox.class);
    // Expects a TextView under tv_reset_device_next_step.
    target.tvResetDeviceNextStep = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_next_step, "field 'tvResetDeviceNextStep'", TextView.class);
  }
}
