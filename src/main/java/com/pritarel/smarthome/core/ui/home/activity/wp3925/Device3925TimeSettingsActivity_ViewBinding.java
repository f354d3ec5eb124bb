/*
 * Fills the four text-view fields of this time-settings activity from its layout by resource id,
 * and empties them again on unbind; binding must happen on the main thread after the content view
 * is set.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3925;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3925TimeSettingsActivity_ViewBinding implements Unbinder {
    private Device3925TimeSettingsActivity target;

    @UiThread
    public Device3925TimeSettingsActivity_ViewBinding(Device3925TimeSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3925TimeSettingsActivity_ViewBinding(Device3925TimeSettingsActivity target, View source) {
        // The target is kept so that unbind can reach the same activity later.
        this.target = target;

        // Every id must resolve to a TextView; a missing one throws IllegalStateException that
        // names the field.
        target.tvDevice3925TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_3925_time_settings_point, "field 'tvDevice3925TimeSettingsPoint'", TextView.class);
        target.tvDevice3925TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_3925_time_settings_duration, "field 'tvDevice3925TimeSettingsDuration'", TextView.class);
        target.tvDevice3925TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_3925_time_settings_weekl, "field 'tvDevice3925TimeSettingsWeekl'", TextView.class);
        target.tvDevice3925TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_3925_time_settings_delete, "field 'tvDevice3925TimeSettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3925TimeSettingsActivity target = this.target;
        // After the first unbind, target is null, so this makes a second call fail loudly instead
        // of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references means the activity keeps no hold on these views after unbind.
        target.tvDevice3925TimeSettingsPoint = null;
        target.tvDevice3925TimeSettingsDuration = null;
        target.tvDevice3925TimeSettingsWeekl = null;
        target.tvDevice3925TimeSettingsDelete = null;
    }
}
