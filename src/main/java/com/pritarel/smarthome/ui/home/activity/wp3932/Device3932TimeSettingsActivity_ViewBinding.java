/*
 * Connects Device3932TimeSettingsActivity to its layout: it looks up six views by id under a root
 * view, the title bar and five text views, and stores each in the matching activity field. unbind
 * then sets the same six fields back to null.
 */
package com.pritarel.smarthome.ui.home.activity.wp3932;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.R;

public class Device3932TimeSettingsActivity_ViewBinding implements Unbinder {
    private Device3932TimeSettingsActivity activity;

    @UiThread
    public Device3932TimeSettingsActivity_ViewBinding(Device3932TimeSettingsActivity activity) {
        // The single-argument form passes the window's decor view, so the activity's content view
        // must already be in place.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3932TimeSettingsActivity activity = this.activity;
        // Unbinding twice throws, because the first call clears the activity reference before it
        // nulls the fields.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Every field set in the two-argument constructor is nulled here, so a field added to one
        // list must also be added to the other.
        activity.tbDevice3932TimeSettings = null;
        activity.tvDevice3932TimeSettingsPoint = null;
        activity.tvDevice3932TimeSettingsDurationTitle = null;
        activity.tvDevice3932TimeSettingsDuration = null;
        activity.tvDevice3932TimeSettingsWeekl = null;
        activity.tvDevice3932TimeSettingsDelete = null;
    }

    @UiThread
    public Device3932TimeSettingsActivity_ViewBinding(Device3932TimeSettingsActivity activity, View source) {
        this.activity = activity;
        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // field name appears in that error.
        activity.tbDevice3932TimeSettings = Utils.findRequiredViewAsType(source, R.id.tb_device_3932_time_settings, "field 'tbDevice3932TimeSettings'", TitleBar.class);
        activity.tvDevice3932TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_point, "field 'tvDevice3932TimeSettingsPoint'", TextView.class);
        activity.tvDevice3932TimeSettingsDurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_duration_title, "field 'tvDevice3932TimeSettingsDurationTitle'", TextView.class);
        activity.tvDevice3932TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_duration, "field 'tvDevice3932TimeSettingsDuration'", TextView.class);
        activity.tvDevice3932TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_weekl, "field 'tvDevice3932TimeSettingsWeekl'", TextView.class);
        activity.tvDevice3932TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_time_settings_delete, "field 'tvDevice3932TimeSettingsDelete'", TextView.class);
    }
}
