/*
 * Wires the time settings screen's four text views into the activity's fields by id, using the
 * window's decor view as the default root. Each lookup requires a view of the named type at that
 * id. unbind drops the activity reference first, so a second call throws, and then clears every
 * bound field.
 */
package com.pritarel.smarthome.ui.home.activity.wp3925;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3925TimeSettingsActivity_ViewBinding implements Unbinder {
    private Device3925TimeSettingsActivity activity;

    @UiThread
    public Device3925TimeSettingsActivity_ViewBinding(Device3925TimeSettingsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device3925TimeSettingsActivity_ViewBinding(Device3925TimeSettingsActivity activity, View source) {
        this.activity = activity;
        // The quoted field name is the text used in the error raised when no view of that type
        // exists at the id.
        activity.tvDevice3925TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_3925_time_settings_point, "field 'tvDevice3925TimeSettingsPoint'", TextView.class);
        activity.tvDevice3925TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_3925_time_settings_duration, "field 'tvDevice3925TimeSettingsDuration'", TextView.class);
        activity.tvDevice3925TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_3925_time_settings_weekl, "field 'tvDevice3925TimeSettingsWeekl'", TextView.class);
        activity.tvDevice3925TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_3925_time_settings_delete, "field 'tvDevice3925TimeSettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3925TimeSettingsActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.tvDevice3925TimeSettingsPoint = null;
        target.tvDevice3925TimeSettingsDuration = null;
        target.tvDevice3925TimeSettingsWeekl = null;
        target.tvDevice3925TimeSettingsDelete = null;
    }
}
