/*
 * Binds the 6810 settings screen's device-name label, delete label and three container views from
 * an inflated layout into the fragment, and releases them in unbind. The constructor runs once on
 * the UI thread before the fields are used; unbind clears the same five fields and may run only
 * once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6810;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device6810SettingsFragment_ViewBinding implements Unbinder {
    private Device6810SettingsFragment boundFragment;

    @UiThread
    public Device6810SettingsFragment_ViewBinding(Device6810SettingsFragment fragment, View source) {
        this.boundFragment = fragment;
        fragment.tv6810SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6810_settings_device_name, "field 'tv6810SettingsDeviceName'", TextView.class);
        // findRequiredView does no cast and returns a plain View, so this field and the two other
        // untyped lookups must be declared as View or a supertype of it.
        fragment.mCv6810SettingsInfo = Utils.findRequiredView(source, R.id.cv_6810_settings_info, "field 'mCv6810SettingsInfo'");
        fragment.mLl6810LocationManager = Utils.findRequiredView(source, R.id.ll_6810_location_manager, "field 'mLl6810LocationManager'");
        fragment.tv6810SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_6810_settings_delete_device, "field 'tv6810SettingsDelete'", TextView.class);
        fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6810SettingsFragment fragment = this.boundFragment;
        // A second unbind reaches this branch because the first one set boundFragment to null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundFragment = null;
            fragment.tv6810SettingsDeviceName = null;
            fragment.mCv6810SettingsInfo = null;
            fragment.mLl6810LocationManager = null;
            fragment.tv6810SettingsDelete = null;
            fragment.mLlSettingsDeviceShared = null;
        }
    }
}
