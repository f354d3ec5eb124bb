/*
 * Looks up the FrameLayout with id fl_device under a root view, stores it in the activity's
 * containerLayout field, and clears that field again on unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp8215;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8215Activity_ViewBinding implements Unbinder {
  private Device8215Activity target;

  @UiThread
  public Device8215Activity_ViewBinding(Device8215Activity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8215Activity_ViewBinding(Device8215Activity target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.fl_device, "field 'containerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8215Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
  }
}
