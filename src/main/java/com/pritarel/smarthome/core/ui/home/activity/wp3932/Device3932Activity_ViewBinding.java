/*
 * Looks up the bottom-bar LinearLayout under the given root and assigns it to the activity, after
 * the base device binding has bound its views. Unbind releases this field before the base unbind
 * runs, and a second call throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3932;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity_ViewBinding;

public class Device3932Activity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private Device3932Activity target;

  @UiThread
  public Device3932Activity_ViewBinding(Device3932Activity target) {
    // Takes the decor view as the root, which requires the activity's content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    Device3932Activity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Once target is null, any further unbind fails at the check above.
    this.target = null;

    target.llDevice3932BottomBar = null;
    super.unbind();
  }

  @UiThread
  public Device3932Activity_ViewBinding(Device3932Activity target, View source) {
    super(target, source);
    this.target = target;

    // Throws IllegalStateException naming the quoted field if ll_device_bottom_bar is absent or
    // not a LinearLayout.
    target.llDevice3932BottomBar = Utils.findRequiredViewAsType(source, R.id.ll_device_bottom_bar, "field 'llDevice3932BottomBar'", LinearLayout.class);
  }
}
