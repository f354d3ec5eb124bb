/*
 * Binds the four TextView fields of Device1320TimeSettingsActivity to their views in the layout
 * and clears them again on unbind. A binding object holds the activity in target from construction
 * until unbind, and unbind can succeed only once.
 */
package com.pritarel.smarthome.ui.home.activity.wp1320;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device1320TimeSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null value is what marks the bindings
     * as cleared.
     */
    private Device1320TimeSettingsActivity target;

    @UiThread
    public Device1320TimeSettingsActivity_ViewBinding(Device1320TimeSettingsActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device1320TimeSettingsActivity_ViewBinding(Device1320TimeSettingsActivity activity, View source) {
        this.target = activity;
        // Each lookup is required: ButterKnife throws if the id is missing under source or the
        // view is not a TextView, naming the field in the message.
        activity.tvDevice1320TimeSettingsPoint = Utils.findRequiredViewAsType(source, R.id.tv_device_1320_time_settings_point, "field 'tvDevice1320TimeSettingsPoint'", TextView.class);
        activity.tvDevice1320TimeSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_device_1320_time_settings_name, "field 'tvDevice1320TimeSettingsName'", TextView.class);
        activity.tvDevice1320TimeSettingsWeekl = Utils.findRequiredViewAsType(source, R.id.tv_device_1320_time_settings_weekl, "field 'tvDevice1320TimeSettingsWeekl'", TextView.class);
        activity.tvDevice1320TimeSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_device_1320_time_settings_delete, "field 'tvDevice1320TimeSettingsDelete'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Device1320TimeSettingsActivity activity = this.target;
        // Clearing target first makes any second unbind fall through to the exception below;
        // nulling the fields means the activity no longer holds its views.
        if (activity != null) {
            this.target = null;
            activity.tvDevice1320TimeSettingsPoint = null;
            activity.tvDevice1320TimeSettingsName = null;
            activity.tvDevice1320TimeSettingsWeekl = null;
            activity.tvDevice1320TimeSettingsDelete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
