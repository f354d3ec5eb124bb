/*
 * Binds the settings fragment's name label and two clickable containers from its layout by id, and
 * clears them in unbind, which may run only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6810;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6810SettingsFragment_ViewBinding implements Unbinder {
    private Device6810SettingsFragment target;

    @UiThread
    public Device6810SettingsFragment_ViewBinding(Device6810SettingsFragment target, View source) {
        this.target = target;

        target.tv6810SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6810_settings_device_name, "field 'tv6810SettingsDeviceName'", TextView.class);
        // These two are looked up as plain View with no cast, so any view type in the layout
        // satisfies them; they must still exist, or construction fails.
        target.mCv6810SettingsInfo = Utils.findRequiredView(source, R.id.cv_6810_settings_info, "field 'mCv6810SettingsInfo'");
        target.mLl6810LocationManager = Utils.findRequiredView(source, R.id.ll_6810_location_manager, "field 'mLl6810LocationManager'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6810SettingsFragment target = this.target;
        // Unbinding twice throws, which exposes double teardown instead of hiding it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv6810SettingsDeviceName = null;
        target.mCv6810SettingsInfo = null;
        target.mLl6810LocationManager = null;
    }
}
