/*
 * Binds the 6820 settings screen's device name, location and info containers, delete, calibrate,
 * save-interval and save-days labels, and a shared-device container into the fragment's fields,
 * and clears them on unbind. The constructor must see an inflated layout containing all eight ids.
 * unbind then empties the same eight fields once and throws if it is called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6820;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device6820SettingsFragment_ViewBinding implements Unbinder {
    private Device6820SettingsFragment boundFragment;

    @UiThread
    public Device6820SettingsFragment_ViewBinding(Device6820SettingsFragment fragment, View source) {
        this.boundFragment = fragment;
        fragment.mTv6820SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6820_settings_device_name, "field 'mTv6820SettingsDeviceName'", TextView.class);
        // findRequiredView returns an untyped View, so the location-manager, info and shared
        // containers are held as View rather than as a specific widget class.
        fragment.mLl6820LocationManager = Utils.findRequiredView(source, R.id.ll_6820_location_manager, "field 'mLl6820LocationManager'");
        fragment.mCv6820SettingsInfo = Utils.findRequiredView(source, R.id.cv_6820_settings_info, "field 'mCv6820SettingsInfo'");
        fragment.mTv6820SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_6820_settings_delete_device, "field 'mTv6820SettingsDelete'", TextView.class);
        fragment.mTv6820Calibrate = Utils.findRequiredViewAsType(source, R.id.tv_6820_calibrate, "field 'mTv6820Calibrate'", TextView.class);
        fragment.mTv6820SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_6820_settings_save_interval, "field 'mTv6820SettingsSaveInterval'", TextView.class);
        fragment.mTv6820SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_6820_settings_save_days, "field 'mTv6820SettingsSaveDays'", TextView.class);
        // This id has no device number and is also looked up by the 6810 settings binding, so both
        // screens' layouts must define a view under it.
        fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6820SettingsFragment fragment = this.boundFragment;
        // Reached when unbind runs after an earlier unbind has already nulled boundFragment.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundFragment = null;
            fragment.mTv6820SettingsDeviceName = null;
            fragment.mLl6820LocationManager = null;
            fragment.mCv6820SettingsInfo = null;
            fragment.mTv6820SettingsDelete = null;
            fragment.mTv6820Calibrate = null;
            fragment.mTv6820SettingsSaveInterval = null;
            fragment.mTv6820SettingsSaveDays = null;
            fragment.mLlSettingsDeviceShared = null;
        }
    }
}
