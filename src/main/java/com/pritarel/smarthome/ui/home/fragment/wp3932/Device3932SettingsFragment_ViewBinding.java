/*
 * Connects Device3932SettingsFragment to its layout. The constructor looks up two TextViews and
 * two plain Views under source by resource ID and assigns them to the fragment's fields, and
 * unbind sets those fields to null again. The quoted string names the field in the error raised
 * when a required view is missing.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3932;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3932SettingsFragment_ViewBinding implements Unbinder {
    private Device3932SettingsFragment target;

    @UiThread
    public Device3932SettingsFragment_ViewBinding(Device3932SettingsFragment target, View source) {
        this.target = target;

        target.tv3932SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3932_settings_device_name, "field 'tv3932SettingsDeviceName'", TextView.class);
        target.tv3932SettingsUvDisinfectionDuration = Utils.findRequiredViewAsType(source, R.id.tv_3932_settings_uv_disinfection_duration, "field 'tv3932SettingsUvDisinfectionDuration'", TextView.class);
        target.mCv3932SettingsInfo = Utils.findRequiredView(source, R.id.cv_3932_settings_info, "field 'mCv3932SettingsInfo'");
        target.mLl3932LocationManager = Utils.findRequiredView(source, R.id.ll_3932_location_manager, "field 'mLl3932LocationManager'");
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3932SettingsFragment target = this.target;
        // After the first unbind the stored target is null, so a second call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3932SettingsDeviceName = null;
        target.tv3932SettingsUvDisinfectionDuration = null;
        target.mCv3932SettingsInfo = null;
        target.mLl3932LocationManager = null;
    }
}
