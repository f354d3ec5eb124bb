/*
 * Binds the 8218 reset screen's confirmation checkbox and next-step text view and nulls them on
 * unbind. It looks up the same two ids as the 8215 reset binding, with the same view types, so
 * both screens need layouts that provide these ids.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8218;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class ResetDevice8218Activity_ViewBinding implements Unbinder {
  private ResetDevice8218Activity target;

  @UiThread
  public ResetDevice8218Activity_ViewBinding(ResetDevice8218Activity target) {
    // The decor view is the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    ResetDevice8218Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any unbind after the first throws at the check above.
    this.target = null;

    target.cbResetDeviceConfirm = null;
    target.tvResetDeviceNextStep = null;
  }

  @UiThread
  public ResetDevice8218Activity_ViewBinding(ResetDevice8218Activity target, View source) {
    this.target = target;

    // Requires an AppCompatCheckBox under cb_reset_device_confirm; a missing view or a different
    // class throws.
    target.cbResetDeviceConfirm = Utils.findRequiredViewAsType(source, R.id.cb_reset_device_confirm, "field 'cbResetDeviceConfirm'", AppCompatCheckBox.class);
    // Requires a TextView under tv_reset_device_next_step.
    target.tvResetDeviceNextStep = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_next_step, "field 'tvResetDeviceNextStep'", TextView.class);
  }
}
