/*
 * Looks up nine views of the add-gateway screen in a view tree, stores them in fields of an
 * AddGatewayDeviceActivity, and sets those fields back to null on unbind. The constructors do
 * every lookup, so the fields are ready as soon as the binding object exists. Each lookup is
 * required: if an id is absent, or its view is not the stated class, construction stops with an
 * IllegalStateException that names the field. Unbind may run only once and leaves the activity
 * with null view fields.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class AddGatewayDeviceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddGatewayDeviceActivity target;

  @UiThread
  public AddGatewayDeviceActivity_ViewBinding(AddGatewayDeviceActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGatewayDeviceActivity_ViewBinding(AddGatewayDeviceActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error message raised when the id is missing or the
    // view is not a LinearLayout. The field is written directly, so it cannot be private in the
    // activity.
    target.llAddGatewayDeviceConnectDevice = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_device_connect_device, "field 'llAddGatewayDeviceConnectDevice'", LinearLayout.class);
    target.ivAddGatewayDeviceConnectDevice = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway_device_connect_device, "field 'ivAddGatewayDeviceConnectDevice'", ImageView.class);
    target.tvAddGatewayDeviceConnectDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_gateway_device_connect_device, "field 'tvAddGatewayDeviceConnectDevice'", TextView.class);
    target.llAddGatewayDeviceTransportInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_device_transport_info, "field 'llAddGatewayDeviceTransportInfo'", LinearLayout.class);
    target.ivAddGatewayDeviceTransportInfo = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway_device_transport_info, "field 'ivAddGatewayDeviceTransportInfo'", ImageView.class);
    target.tvAddGatewayDeviceTransportInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_gateway_device_transport_info, "field 'tvAddGatewayDeviceTransportInfo'", TextView.class);
    target.llAddGatewayDeviceConnectNetwork = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_device_connect_network, "field 'llAddGatewayDeviceConnectNetwork'", LinearLayout.class);
    target.ivAddGatewayDeviceConnectNetwork = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway_device_connect_network, "field 'ivAddGatewayDeviceConnectNetwork'", ImageView.class);
    // The field name does not follow the id name; the lookup uses the id exactly as written.
    target.tvApDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_ap_device_mac, "field 'tvApDeviceMac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGatewayDeviceActivity target = this.target;
    // A second unbind fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so the activity must not touch them
    // once unbind has run.
    target.llAddGatewayDeviceConnectDevice = null;
    target.ivAddGatewayDeviceConnectDevice = null;
    target.tvAddGatewayDeviceConnectDevice = null;
    target.llAddGatewayDeviceTransportInfo = null;
    target.ivAddGatewayDeviceTransportInfo = null;
    target.tvAddGatewayDeviceTransportInfo = null;
    target.llAddGatewayDeviceConnectNetwork = null;
    target.ivAddGatewayDeviceConnectNetwork = null;
    target.tvApDeviceMac = null;
  }
}
