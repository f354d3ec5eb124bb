/*
 * Binds the light settings screen's appointment count label, the appointment switch, the over
 * clock switch and the over clock label into fields of the fragment, and releases them in unbind.
 * The bindings are valid from construction until the single permitted unbind call; a second unbind
 * throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8681LightSettingsFragment_ViewBinding implements Unbinder {
    private Device8681LightSettingsFragment target;

    @UiThread
    public Device8681LightSettingsFragment_ViewBinding(Device8681LightSettingsFragment target, View source) {
        this.target = target;

        target.mTv8681SetAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_light_appoint_count, "field 'mTv8681SetAppointCount'", TextView.class);
        // Both switches are cast to the app's SwitchButton type. A different view class at these
        // ids fails the cast, and binding throws.
        target.mSwb8681SetAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8681_settings_light_appoint, "field 'mSwb8681SetAppoint'", SwitchButton.class);
        target.mSwb8681SetOverClock = Utils.findRequiredViewAsType(source, R.id.swb_8681_settings_over_clock, "field 'mSwb8681SetOverClock'", SwitchButton.class);
        target.mTv8681SetOverClock = Utils.findRequiredViewAsType(source, R.id.tv_8681_settings_over_clock, "field 'mTv8681SetOverClock'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the fields drops the fragment's references to these views while the fragment
        // object itself may stay alive.
        Device8681LightSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv8681SetAppointCount = null;
        target.mSwb8681SetAppoint = null;
        target.mSwb8681SetOverClock = null;
        target.mTv8681SetOverClock = null;
    }
}
