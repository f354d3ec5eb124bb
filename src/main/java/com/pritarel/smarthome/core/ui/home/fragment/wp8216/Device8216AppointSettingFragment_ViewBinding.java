/*
 * Binds the appointment-setting fragment's nine view fields to views in an inflated layout, and
 * releases them again. The constructor looks up each view by resource id inside source and assigns
 * it to the matching field of target, checking the class wherever a widget type is needed. unbind
 * nulls those same nine fields. The constructor must run before the fragment reads these fields,
 * and unbind may be called only once for each binding object.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8216AppointSettingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value here is how unbind recognises a second
     * call.
     */
    private Device8216AppointSettingFragment target;

    @UiThread
    public Device8216AppointSettingFragment_ViewBinding(Device8216AppointSettingFragment target, View source) {
        this.target = target;

        // Throws an IllegalStateException that names this field if the id is missing from source
        // or the view found is not an ImageView.
        target.tv8216TimingSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_8216_timing_setting_back, "field 'tv8216TimingSettingBack'", ImageView.class);
        target.tv8216TimingSettingSave = Utils.findRequiredViewAsType(source, R.id.tv_8216_timing_setting_save, "field 'tv8216TimingSettingSave'", TextView.class);
        target.tv8216TSOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8216_time_settings_open_time, "field 'tv8216TSOpenTime'", TextView.class);
        target.tv8216TSStartLength = Utils.findRequiredViewAsType(source, R.id.tv_8216_timing_settings_start_length, "field 'tv8216TSStartLength'", TextView.class);
        target.tv8216TimingSettingWeek = Utils.findRequiredViewAsType(source, R.id.tv_8216_timing_settings_week, "field 'tv8216TimingSettingWeek'", TextView.class);
        // The three rows are bound as plain View, so any widget class under these ids is accepted
        // and only a missing id fails.
        target.rl8216OpenTime = Utils.findRequiredView(source, R.id.rl_8216_timing_settings_open_time, "field 'rl8216OpenTime'");
        target.rl8216StartLength = Utils.findRequiredView(source, R.id.rl_8216_timing_settings_start_length, "field 'rl8216StartLength'");
        target.rl8216Week = Utils.findRequiredView(source, R.id.rl_8216_timing_settings_week, "field 'rl8216Week'");
        target.tvTimingSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8216_time_settings_delete, "field 'tvTimingSettingsDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its view fields can
        // still be nulled below.
        Device8216AppointSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments the fragment keeps no references into the old view hierarchy.
        target.tv8216TimingSettingBack = null;
        target.tv8216TimingSettingSave = null;
        target.tv8216TSOpenTime = null;
        target.tv8216TSStartLength = null;
        target.tv8216TimingSettingWeek = null;
        target.rl8216OpenTime = null;
        target.rl8216StartLength = null;
        target.rl8216Week = null;
        target.tvTimingSettingsDelete = null;
    }
}
