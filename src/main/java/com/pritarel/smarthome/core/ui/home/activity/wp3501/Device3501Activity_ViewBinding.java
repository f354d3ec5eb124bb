/*
 * Extends the base device-screen binding with the 3501 screen's three bottom-bar views: realtime,
 * record and setting. The two-argument constructor lets the base bind first and then looks up
 * these three views. Unbind clears them before handing off to the base unbind, so a second call
 * throws here before the base is reached.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3501;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity_ViewBinding;

/**
 * 3501
 *
 */
public class Device3501Activity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private Device3501Activity target3;

    @UiThread
    public Device3501Activity_ViewBinding(Device3501Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3501Activity_ViewBinding(Device3501Activity target, View source) {
        super(target, source);
        this.target3 = target;

        // These are bound as plain View with no class cast, so any view type at these ids is
        // accepted, but a missing id still throws.
        target.realTimeView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_realtime, "field 'realTimeView'");
        target.recordView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_record, "field 'recordView'");
        target.settingView = Utils.findRequiredView(source, R.id.rl_device_bottom_bar_setting, "field 'settingView'");
    }

    @Override
    public void unbind() {
        Device3501Activity target = this.target3;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target.realTimeView = null;
        target.recordView = null;
        target.settingView = null;

        // Base cleanup runs last, after this subclass's own fields are cleared.
        super.unbind();
    }
}
