/*
 * Extends the base device-activity binding with three bottom-bar views of a Device1222Activity.
 * The constructor lets the base binding run first with the same target and source, then looks up
 * its own views. unbind reverses that order: it clears this class's fields, then hands off to the
 * base binding's unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1222;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity_ViewBinding;

public class Device1222Activity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    /**
     * Kept apart from any reference the base binding holds, so this class checks its own bound
     * state.
     */
    private Device1222Activity target;

    @UiThread
    public Device1222Activity_ViewBinding(Device1222Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device1222Activity_ViewBinding(Device1222Activity target, View source) {
        // Must stay first, since Java requires the superclass constructor call before any other
        // statement.
        super(target, source);

        this.target = target;

        target.realTimeView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_realtime, "field 'realTimeView'");
        target.recordView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_record, "field 'recordView'");
        target.settingView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_setting, "field 'settingView'");
    }

    @Override
    public void unbind() {
        Device1222Activity target = this.target;
        // A repeat unbind throws here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.realTimeView = null;
        target.recordView = null;
        target.settingView = null;

        // Called last so the base binding's cleanup runs after this class's own fields are nulled.
        super.unbind();
    }
}
