/*
 * Binds the four TextViews of the time settings activity to their views and releases them again.
 * The one-argument constructor searches the activity's decor view. The two-argument form looks up
 * each field by id in the given source and fails if a view is missing or has the wrong type.
 * unbind nulls all four fields and works only once.
 */
package com.pritarel.smarthome.ui.home.activity.wp6928;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6928TimeSettingsActivity_ViewBinding implements Unbinder {
    private Device6928TimeSettingsActivity target;

    @UiThread
    public Device6928TimeSettingsActivity_ViewBinding(Device6928TimeSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device6928TimeSettingsActivity_ViewBinding(Device6928TimeSettingsActivity target, View source) {
        this.target = target;

        // Each lookup passes its field's name for the error message raised when the view is
        // absent.
        target.tvDevice6928TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_time_settings_point, "field 'tvDevice6928TimeSettingsPoint'", TextView.class);
        target.tvDevice6928TimeSettingsDuration = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_time_settings_duration, "field 'tvDevice6928TimeSettingsDuration'", TextView.class);
        target.tvDevice6928TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_time_settings_weekl, "field 'tvDevice6928TimeSettingsWeekl'", TextView.class);
        target.tvDevice6928TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_time_settings_delete, "field 'tvDevice6928TimeSettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6928TimeSettingsActivity target = this.target;
        // target is read before it is cleared, so a second call throws here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevice6928TimeSettingsPoint = null;
        target.tvDevice6928TimeSettingsDuration = null;
        target.tvDevice6928TimeSettingsWeekl = null;
        target.tvDevice6928TimeSettingsDelete = null;
    }
}
