/*
 * Binds the two text views of the device Wi-Fi selection screen into a SelectDeviceWifiActivity
 * and clears them in unbind, which throws if it is repeated.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class SelectDeviceWifiActivity_ViewBinding implements Unbinder {
  private SelectDeviceWifiActivity target;

  @UiThread
  public SelectDeviceWifiActivity_ViewBinding(SelectDeviceWifiActivity target) {
    // Searches the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceWifiActivity_ViewBinding(SelectDeviceWifiActivity target, View source) {
    this.target = target;

    // Both ids must exist and resolve to TextView instances, or construction stops with an
    // IllegalStateException that names the field.
    target.tvSelectWifiTip = Utils.findRequiredViewAsType(source, R.id.tv_select_device_wifi_tip, "field 'tvSelectWifiTip'", TextView.class);
    target.tvSelectWifiType = Utils.findRequiredViewAsType(source, R.id.tv_select_device_wifi_type, "field 'tvSelectWifiType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceWifiActivity target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectWifiTip = null;
    target.tvSelectWifiType = null;
  }
}
