/*
 * Binds the four text views of a Device1320TimeSettingsActivity screen to the activity's fields by
 * resource id and releases them in unbind, using ButterKnife's Unbinder pattern.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1320;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device1320TimeSettingsActivity_ViewBinding implements Unbinder {
    private Device1320TimeSettingsActivity activity;

    @UiThread
    public Device1320TimeSettingsActivity_ViewBinding(Device1320TimeSettingsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device1320TimeSettingsActivity_ViewBinding(Device1320TimeSettingsActivity activity,
                                                      View source) {
        this.activity = activity;
        // Each lookup throws an exception naming the field in the quoted string if the id is
        // absent under source or the view is not a TextView, so a layout lacking any of these four
        // ids stops construction.
        activity.tvDevice1320TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_1320_time_settings_point, "field 'tvDevice1320TimeSettingsPoint'", TextView.class);
        activity.tvDevice1320TimeSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_device_1320_time_settings_name, "field 'tvDevice1320TimeSettingsName'", TextView.class);
        activity.tvDevice1320TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_1320_time_settings_weekl, "field 'tvDevice1320TimeSettingsWeekl'", TextView.class);
        activity.tvDevice1320TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_1320_time_settings_delete, "field 'tvDevice1320TimeSettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device1320TimeSettingsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored reference before nulling the fields makes any later unbind call
        // throw instead of running twice, while the local copy keeps the activity reachable for
        // the remaining steps.
        this.activity = null;
        activity.tvDevice1320TimeSettingsPoint = null;
        activity.tvDevice1320TimeSettingsName = null;
        activity.tvDevice1320TimeSettingsWeekl = null;
        activity.tvDevice1320TimeSettingsDelete = null;
    }
}
