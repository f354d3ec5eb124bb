/*
 * Looks up the bottom-bar LinearLayout of a Device3931Activity by id and stores it in the
 * activity's field. On unbind it clears that field and its own target reference, so a second
 * unbind throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.activity.wp3931;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3931Activity_ViewBinding implements Unbinder {
  private Device3931Activity targetActivity;

  @UiThread
  public Device3931Activity_ViewBinding(Device3931Activity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3931Activity_ViewBinding(Device3931Activity target, View source) {
    this.targetActivity = target;

    target.llDevice3931BottomBar = Utils.findRequiredViewAsType(source, R.id.ll_device_3931_bottom_bar, "field 'llDevice3931BottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931Activity target = this.targetActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.llDevice3931BottomBar = null;
  }
}
