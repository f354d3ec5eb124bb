/*
 * Attaches the add-child-device screen's views to fields of an AddChildDeviceActivity and later
 * detaches them, using ButterKnife's lookup helpers. The constructor looks up each view by id
 * under a source view and stores it in the activity. The unbind method nulls the same four fields.
 * Construction comes first, and unbind may run only once per instance.
 */
package com.pritarel.smarthome.core.ui.home.activity.gwadddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class AddChildDeviceActivity_ViewBinding implements Unbinder {
    private AddChildDeviceActivity target;

    @UiThread
    public AddChildDeviceActivity_ViewBinding(AddChildDeviceActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddChildDeviceActivity_ViewBinding(AddChildDeviceActivity target, View source) {
        this.target = target;

        // Each lookup throws if no view with this id exists under source or if it is not of the
        // given class; the quoted text names the field in that error.
        target.llAddGatewayDeviceSendOrder = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_child_device_send_order, "field 'llAddGatewayDeviceSendOrder'", LinearLayout.class);
        target.llAddGatewayDeviceAddDevice = Utils.findRequiredViewAsType(source, R.id.ll_add_gateway_child_device_add_device, "field 'llAddGatewayDeviceAddDevice'", LinearLayout.class);
        target.ivAddGatewayDeviceAddDevice = Utils.findRequiredViewAsType(source, R.id.iv_add_gateway_child_device_add_device, "field 'ivAddGatewayDeviceAddDevice'", ImageView.class);
        target.tvAddGatewayDeviceAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_gateway_child_device_add_device, "field 'tvAddGatewayDeviceAddDevice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddChildDeviceActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call finds null here and
        // throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAddGatewayDeviceSendOrder = null;
        target.llAddGatewayDeviceAddDevice = null;
        target.ivAddGatewayDeviceAddDevice = null;
        target.tvAddGatewayDeviceAddDevice = null;
    }
}
