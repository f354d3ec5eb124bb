/*
 * Fills the four TextView fields of Device3918TimeSettingsActivity by id from a view tree, and
 * clears them again on unbind. The two-argument constructor does the lookups. unbind nulls the
 * fields and the stored activity, so a second call throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.activity.wp3918;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3918TimeSettingsActivity_ViewBinding implements Unbinder {
    private Device3918TimeSettingsActivity activity;

    @UiThread
    public Device3918TimeSettingsActivity_ViewBinding(Device3918TimeSettingsActivity activity) {
        // With no view given, lookups start from the window's decor view, so the layout must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device3918TimeSettingsActivity_ViewBinding(Device3918TimeSettingsActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws when an id is missing or the view is not a TextView, and
        // the quoted field name appears in that error.
        activity.tvDevice3918TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_3918_time_settings_point, "field 'tvDevice3918TimeSettingsPoint'", TextView.class);
        activity.tvDevice3918TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_3918_time_settings_duration, "field 'tvDevice3918TimeSettingsDuration'", TextView.class);
        activity.tvDevice3918TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_3918_time_settings_weekl, "field 'tvDevice3918TimeSettingsWeekl'", TextView.class);
        activity.tvDevice3918TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_3918_time_settings_delete, "field 'tvDevice3918TimeSettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3918TimeSettingsActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so the null check above catches any repeated call.
        this.activity = null;
        activity.tvDevice3918TimeSettingsPoint = null;
        activity.tvDevice3918TimeSettingsDuration = null;
        activity.tvDevice3918TimeSettingsWeekl = null;
        activity.tvDevice3918TimeSettingsDelete = null;
    }
}
