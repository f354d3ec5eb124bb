/*
 * Binds a DeviceConnectTypeSelectActivity's refresh layout, auto-loading list, back image and text
 * view from its layout to the activity's fields. unbind() nulls them and the target. Binding
 * happens in the constructor, and unbind() may then be called only once.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class DeviceConnectTypeSelectActivity_ViewBinding implements Unbinder {
    private DeviceConnectTypeSelectActivity target;

    @UiThread
    public DeviceConnectTypeSelectActivity_ViewBinding(DeviceConnectTypeSelectActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceConnectTypeSelectActivity_ViewBinding(DeviceConnectTypeSelectActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is absent or its view is not a
        // SmartRefreshLayout.
        target.srlGateway8215 = Utils.findRequiredViewAsType(source, R.id.srl_gateway_8215, "field 'srlGateway8215'", SmartRefreshLayout.class);
        // The view found for this id must be an AutoLoadRecyclerView or a subclass of it, or the
        // lookup fails.
        target.alrvGateway8215 = Utils.findRequiredViewAsType(source, R.id.alrv_gateway_8215, "field 'alrvGateway8215'", AutoLoadRecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_gateway_selection_back, "field 'ivBack'", ImageView.class);
        target.tvAddDeviceWithBt = Utils.findRequiredViewAsType(source, R.id.tv_add_device_with_bt, "field 'tvAddDeviceWithBt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceConnectTypeSelectActivity target = this.target;
        // Rejects a second unbind(), because the first one set this.target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same four fields the constructor set.
        target.srlGateway8215 = null;
        target.alrvGateway8215 = null;
        target.ivBack = null;
        target.tvAddDeviceWithBt = null;
    }
}
