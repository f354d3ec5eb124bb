/*
 * Looks up four text views of the time-settings screen by id and stores them in the activity's
 * fields; unbind sets them and the stored target back to null so the activity no longer holds the
 * views.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3918;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device3918TimeSettingsActivity_ViewBinding implements Unbinder {
    private Device3918TimeSettingsActivity target;

    /**
     * Both constructors are meant for the main thread; this one searches the window's decor view,
     * which holds the content set by the activity.
     */
    @UiThread
    public Device3918TimeSettingsActivity_ViewBinding(Device3918TimeSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3918TimeSettingsActivity_ViewBinding(Device3918TimeSettingsActivity target, View source) {
        this.target = target;

        target.tvDevice3918TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_3918_time_settings_point, "field 'tvDevice3918TimeSettingsPoint'", TextView.class);
        target.tvDevice3918TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_3918_time_settings_duration, "field 'tvDevice3918TimeSettingsDuration'", TextView.class);
        target.tvDevice3918TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_3918_time_settings_weekl, "field 'tvDevice3918TimeSettingsWeekl'", TextView.class);
        // Lookups run in order, so a missing earlier id throws before later fields are assigned,
        // leaving those fields null.
        target.tvDevice3918TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_3918_time_settings_delete, "field 'tvDevice3918TimeSettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3918TimeSettingsActivity target = this.target;
        // Guards against a double unbind; because of @CallSuper, an overriding unbind must still
        // call this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevice3918TimeSettingsPoint = null;
        target.tvDevice3918TimeSettingsDuration = null;
        target.tvDevice3918TimeSettingsWeekl = null;
        target.tvDevice3918TimeSettingsDelete = null;
    }
}
