/*
 * Connects AddChildDeviceActivity's four @BindView fields to the views in a given root, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. unbind may only run once per binding.
 */
package com.pritarel.smarthome.ui.home.activity.gwadddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class AddChildDeviceActivity_ViewBinding implements Unbinder {
  private AddChildDeviceActivity target;

  @UiThread
  public AddChildDeviceActivity_ViewBinding(AddChildDeviceActivity target) {
    // Delegates to the two-argument constructor with the activity's decor view, so the layout must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildDeviceActivity_ViewBinding(AddChildDeviceActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type; the quoted field name
    // identifies the field when the lookup fails.
    target.llAddGatewayDeviceSendOrder = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_child_device_send_order, "field 'llAddGatewayDeviceSendOrder'", LinearLayout.class);
    target.llAddGatewayDeviceAddDevice = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_child_device_add_device, "field 'llAddGatewayDeviceAddDevice'", LinearLayout.class);
    target.ivAddGatewayDeviceAddDevice = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway_child_device_add_device, "field 'ivAddGatewayDeviceAddDevice'", ImageView.class);
    target.tvAddGatewayDeviceAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_gateway_child_device_add_device, "field 'tvAddGatewayDeviceAddDevice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildDeviceActivity target = this.target;
    // A second unbind throws IllegalStateException because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddGatewayDeviceSendOrder = null;
    target.llAddGatewayDeviceAddDevice = null;
    target.ivAddGatewayDeviceAddDevice = null;
    target.tvAddGatewayDeviceAddDevice = null;
  }
}
