/*
 * Binds the 8611 reset screen's animation ImageView, confirmation AppCompatCheckBox and next-step
 * TextView into the activity, and clears the three fields on unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class ResetDevice8611Activity_ViewBinding implements Unbinder {
  private ResetDevice8611Activity target;

  @UiThread
  public ResetDevice8611Activity_ViewBinding(ResetDevice8611Activity target) {
    // Uses the decor view as the root, so it must be called after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetDevice8611Activity_ViewBinding(ResetDevice8611Activity target, View source) {
    this.target = target;

    target.mIvReset8611Anim = Utils.findRequiredViewAsType(source, R.id.iv_reset_8611_anim, "field 'mIvReset8611Anim'", ImageView.class);
    // The lookup casts to AppCompatCheckBox, so the view with this id must be of that class or a
    // subclass.
    target.cbResetDeviceConfirm = Utils.findRequiredViewAsType(source, R.id.cb_reset_device_confirm, "field 'cbResetDeviceConfirm'", AppCompatCheckBox.class);
    target.tvResetDeviceNextStep = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_next_step, "field 'tvResetDeviceNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetDevice8611Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references the three views.
    target.mIvReset8611Anim = null;
    target.cbResetDeviceConfirm = null;
    target.tvResetDeviceNextStep = null;
  }
}
