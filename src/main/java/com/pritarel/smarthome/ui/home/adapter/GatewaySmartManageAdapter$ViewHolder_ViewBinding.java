/*
 * Connects the five views of one gateway smart-management row to the fields of
 * GatewaySmartManageAdapter.ViewHolder, and later disconnects them. The constructor finds each
 * view by resource id inside the row view `source` and keeps the holder in `target`. unbind then
 * sets every field to null. unbind may run only once, because it clears `target` and throws on a
 * second call.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

/**
 * Class name: com.pritarel.smarthome.ui.home.adapter.GatewaySmartManageAdapter$ViewHolder_ViewBinding
 * Describe：Gateway smart management adapter butterknife binding
 */
public class GatewaySmartManageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, so it is the only record of whether
     * the bindings are live.
     */
    private GatewaySmartManageAdapter.ViewHolder target;

    @UiThread
    public GatewaySmartManageAdapter$ViewHolder_ViewBinding(GatewaySmartManageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from `source`
        // or the view has another type, so the row layout must hold all five ids. Field names need
        // not match ids: tvRoomManageName is bound to tv_smart_manage_name.
        target.tvRoomManageName = Utils.findRequiredViewAsType(source, R.id.tv_smart_manage_name, "field 'tvRoomManageName'", TextView.class);
        target.tvRoomManageDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_smart_manage_device_count, "field 'tvRoomManageDeviceCount'", TextView.class);
        target.ivSmartManageBulb = Utils.findRequiredViewAsType(source, R.id.iv_smart_manage_bulb, "field 'ivSmartManageBulb'", ImageView.class);
        target.tvSmartManageTurnOn = Utils.findRequiredViewAsType(source, R.id.tv_smart_manage_turnon, "field 'tvSmartManageTurnOn'", TextView.class);
        target.tvSmartManageTurnOff = Utils.findRequiredViewAsType(source, R.id.tv_smart_manage_turnoff, "field 'tvSmartManageTurnOff'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GatewaySmartManageAdapter.ViewHolder target = this.target;
        // Reads and clears `target` before touching the fields, so a repeated call fails here
        // instead of writing to a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRoomManageName = null;
        target.tvRoomManageDeviceCount = null;
        target.ivSmartManageBulb = null;
        target.tvSmartManageTurnOn = null;
        target.tvSmartManageTurnOff = null;
    }
}
