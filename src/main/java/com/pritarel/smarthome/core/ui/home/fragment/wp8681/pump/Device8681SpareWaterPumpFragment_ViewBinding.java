/*
 * Binds the spare-water-pump fragment's name label, icon, auto-close switch and auto-close time
 * label by id from a root view, then nulls those four fields on unbind. A binding serves one
 * fragment once: after unbind the stored target is null, and any further unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8681SpareWaterPumpFragment_ViewBinding implements Unbinder {
    private Device8681SpareWaterPumpFragment target;

    @UiThread
    public Device8681SpareWaterPumpFragment_ViewBinding(Device8681SpareWaterPumpFragment target, View source) {
        this.target = target;

        target.tv8681SpareWaterPumpDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8681_spare_water_pump_device_name, "field 'tv8681SpareWaterPumpDeviceName'", TextView.class);
        target.iv8681SpareWaterPumpDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_8681_spare_water_pump_device_icon, "field 'iv8681SpareWaterPumpDeviceIcon'", ImageView.class);
        // The switch is the project's own SwitchButton view, so the layout must declare that class
        // at this id for the typed lookup to succeed.
        target.swb8621cSubDeviceAutoClose = Utils.findRequiredViewAsType(source, R.id.swb_8621c_sub_device_auto_close, "field 'swb8621cSubDeviceAutoClose'", SwitchButton.class);
        target.tv8621cSubDeviceAutoCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_8621c_sub_device_auto_close_time, "field 'tv8621cSubDeviceAutoCloseTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8681SpareWaterPumpFragment target = this.target;
        if (target == null) {
            // Reached only on a repeated unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields leaves the fragment holding no views from the released layout.
        target.tv8681SpareWaterPumpDeviceName = null;
        target.iv8681SpareWaterPumpDeviceIcon = null;
        target.swb8621cSubDeviceAutoClose = null;
        target.tv8621cSubDeviceAutoCloseTime = null;
    }
}
