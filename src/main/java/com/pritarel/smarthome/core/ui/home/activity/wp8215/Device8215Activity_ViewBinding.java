/*
 * Looks up the FrameLayout with id fl_device and stores it in the activity's containerLayout
 * field, after the base device binding has bound its own views; unbind clears that field and then
 * runs the base binding's unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8215;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity_ViewBinding;

public class Device8215Activity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private Device8215Activity target;

  @UiThread
  public Device8215Activity_ViewBinding(Device8215Activity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this is called.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    Device8215Activity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    super.unbind();
  }

  @UiThread
  public Device8215Activity_ViewBinding(Device8215Activity target, View source) {
    // The base binding runs first, so its views are bound before containerLayout is looked up.
    super(target, source);
    this.target = target;

    // Throws if fl_device is missing or is not a FrameLayout; the quoted field name goes into that
    // error.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.fl_device, "field 'containerLayout'", FrameLayout.class);
  }
}
