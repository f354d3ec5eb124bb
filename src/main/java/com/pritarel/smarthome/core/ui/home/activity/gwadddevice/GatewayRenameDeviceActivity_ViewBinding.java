/*
 * Binds the views of a GatewayRenameDeviceActivity on construction and clears them on unbind. Both
 * constructors funnel into the two-argument one, which searches a source view by id and writes
 * each result into a field of the activity. After unbind the binding keeps no target, and the
 * activity's four fields are null until a new binding is built.
 */
package com.pritarel.smarthome.core.ui.home.activity.gwadddevice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class GatewayRenameDeviceActivity_ViewBinding implements Unbinder {
    private GatewayRenameDeviceActivity target;

    @UiThread
    public GatewayRenameDeviceActivity_ViewBinding(GatewayRenameDeviceActivity target) {
        // Searches the activity's whole window, so this form fits only after the activity's
        // content layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GatewayRenameDeviceActivity_ViewBinding(GatewayRenameDeviceActivity target, View source) {
        this.target = target;

        target.tvRenameDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_gateway_rename_device_mac, "field 'tvRenameDeviceMac'", TextView.class);
        target.etRenameDevice = Utils.findRequiredViewAsType(source, R.id.et_gateway_rename_device_name, "field 'etRenameDevice'", EditText.class);
        // This lookup only checks that the view exists and does no class cast, unlike the typed
        // lookups around it.
        target.mRlGatewayRenameTip = Utils.findRequiredView(source, R.id.rl_gateway_rename_tip, "field 'mRlGatewayRenameTip'");
        target.mIvGatewayRenameTip = Utils.findRequiredViewAsType(source, R.id.iv_gateway_rename_tip, "field 'mIvGatewayRenameTip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GatewayRenameDeviceActivity target = this.target;
        // Guards against a repeat unbind: the first call nulls target, so any later call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRenameDeviceMac = null;
        target.etRenameDevice = null;
        target.mRlGatewayRenameTip = null;
        target.mIvGatewayRenameTip = null;
    }
}
