/*
 * Binds the four TextViews Device3928TimeSettingsActivity uses, looking each one up by ID and
 * writing it into the matching field. The one-argument constructor searches the activity's window
 * decor view, and the two-argument form searches any given root. unbind clears all four fields and
 * forgets the target. The quoted field descriptions name the field in the error raised when a
 * required view is missing.
 */
package com.pritarel.smarthome.ui.home.activity.wp3928;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3928TimeSettingsActivity_ViewBinding implements Unbinder {
    private Device3928TimeSettingsActivity target;

    @UiThread
    public Device3928TimeSettingsActivity_ViewBinding(Device3928TimeSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3928TimeSettingsActivity_ViewBinding(Device3928TimeSettingsActivity target, View source) {
        this.target = target;

        // All four lookups are required, so the layout must contain every one of these IDs before
        // the activity can bind.
        target.tvDevice3928TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_3928_time_settings_point, "field 'tvDevice3928TimeSettingsPoint'", TextView.class);
        target.tvDevice3928TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_3928_time_settings_duration, "field 'tvDevice3928TimeSettingsDuration'", TextView.class);
        target.tvDevice3928TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_3928_time_settings_weekl, "field 'tvDevice3928TimeSettingsWeekl'", TextView.class);
        target.tvDevice3928TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_3928_time_settings_delete, "field 'tvDevice3928TimeSettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3928TimeSettingsActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevice3928TimeSettingsPoint = null;
        target.tvDevice3928TimeSettingsDuration = null;
        target.tvDevice3928TimeSettingsWeekl = null;
        target.tvDevice3928TimeSettingsDelete = null;
    }
}
