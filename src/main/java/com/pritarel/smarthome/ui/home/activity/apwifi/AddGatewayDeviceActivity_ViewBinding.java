/*
 * Assigns each view field of AddGatewayDeviceActivity from the layout by id and clears the fields
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up every id under the given root and casts it to the field's type, and unbind
 * sets each field to null.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class AddGatewayDeviceActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind; a null value means the bindings have already been cleared.
     */
    private AddGatewayDeviceActivity target;

    @UiThread
    public AddGatewayDeviceActivity_ViewBinding(AddGatewayDeviceActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGatewayDeviceActivity_ViewBinding(AddGatewayDeviceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // description string names the field in that error.
        target.llAddGatewayDeviceConnectDevice = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_device_connect_device, "field 'llAddGatewayDeviceConnectDevice'", LinearLayout.class);
        target.ivAddGatewayDeviceConnectDevice = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway_device_connect_device, "field 'ivAddGatewayDeviceConnectDevice'", ImageView.class);
        target.tvAddGatewayDeviceConnectDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_gateway_device_connect_device, "field 'tvAddGatewayDeviceConnectDevice'", TextView.class);
        target.llAddGatewayDeviceTransportInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_device_transport_info, "field 'llAddGatewayDeviceTransportInfo'", LinearLayout.class);
        target.ivAddGatewayDeviceTransportInfo = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway_device_transport_info, "field 'ivAddGatewayDeviceTransportInfo'", ImageView.class);
        target.tvAddGatewayDeviceTransportInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_gateway_device_transport_info, "field 'tvAddGatewayDeviceTransportInfo'", TextView.class);
        target.llAddGatewayDeviceConnectNetwork = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_device_connect_network, "field 'llAddGatewayDeviceConnectNetwork'", LinearLayout.class);
        target.ivAddGatewayDeviceConnectNetwork = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway_device_connect_network, "field 'ivAddGatewayDeviceConnectNetwork'", ImageView.class);
        target.tvApDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_ap_device_mac, "field 'tvApDeviceMac'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGatewayDeviceActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what the activity's null checks in showConnectDeviceSuccess and
        // showTransportInfoSuccess guard against.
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
