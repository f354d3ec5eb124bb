/*
 * Binds four text views for this time-settings activity to its fields using their resource ids,
 * and releases them in unbind; the binding object keeps the activity only until unbind clears it.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3928;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3928TimeSettingsActivity_ViewBinding implements Unbinder {
    private Device3928TimeSettingsActivity target;

    @UiThread
    public Device3928TimeSettingsActivity_ViewBinding(Device3928TimeSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view, so callers may pass something other than the decor view as long as it
     * contains all four ids.
     */
    @UiThread
    public Device3928TimeSettingsActivity_ViewBinding(Device3928TimeSettingsActivity target, View source) {
        this.target = target;

        // Each lookup checks both presence and type, throwing IllegalStateException with the field
        // name otherwise.
        target.tvDevice3928TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_3928_time_settings_point, "field 'tvDevice3928TimeSettingsPoint'", TextView.class);
        target.tvDevice3928TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_3928_time_settings_duration, "field 'tvDevice3928TimeSettingsDuration'", TextView.class);
        target.tvDevice3928TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_3928_time_settings_weekl, "field 'tvDevice3928TimeSettingsWeekl'", TextView.class);
        target.tvDevice3928TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_3928_time_settings_delete, "field 'tvDevice3928TimeSettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target locally so the field can be cleared before the views are nulled, which is
        // what makes a repeated unbind throw.
        Device3928TimeSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevice3928TimeSettingsPoint = null;
        target.tvDevice3928TimeSettingsDuration = null;
        target.tvDevice3928TimeSettingsWeekl = null;
        target.tvDevice3928TimeSettingsDelete = null;
    }
}
