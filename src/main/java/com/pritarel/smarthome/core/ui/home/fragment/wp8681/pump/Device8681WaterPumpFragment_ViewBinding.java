/*
 * Binds the water-pump fragment's timing switch and timing count label by id from a root view, and
 * nulls both on unbind, which may be called only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8681WaterPumpFragment_ViewBinding implements Unbinder {
    private Device8681WaterPumpFragment target;

    @UiThread
    public Device8681WaterPumpFragment_ViewBinding(Device8681WaterPumpFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing from source or holds a
        // view of another type.
        target.swbTiming = Utils.findRequiredViewAsType(source, R.id.swb_8681_water_pump_timing, "field 'swbTiming'", SwitchButton.class);
        target.tvTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8681_water_pump_timing_count, "field 'tvTimingCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8681WaterPumpFragment target = this.target;
        if (target == null) {
            // Unbinding twice fails here because the first call set the target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swbTiming = null;
        target.tvTimingCount = null;
    }
}
