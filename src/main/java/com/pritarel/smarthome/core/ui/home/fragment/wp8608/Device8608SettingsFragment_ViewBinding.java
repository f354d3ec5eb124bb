/*
 * Attaches a Device8608SettingsFragment's name, back, delete and container views to views under a
 * layout root, and detaches them on unbind. Four lookups cast to a concrete widget type. The other
 * four return a plain View, so any view type with that id is accepted. A second unbind throws
 * rather than doing nothing.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8608SettingsFragment_ViewBinding implements Unbinder {
    private Device8608SettingsFragment target;

    @UiThread
    public Device8608SettingsFragment_ViewBinding(Device8608SettingsFragment target, View source) {
        this.target = target;

        target.mTv8608WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_device_name, "field 'mTv8608WiFiSettingsDeviceName'", TextView.class);
        // findRequiredView does no cast, so the fragment field must be declared as View. It still
        // throws IllegalStateException if the id is absent from source.
        target.mCv8608WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8608_wifi_settings_info, "field 'mCv8608WiFiSettingsInfo'");
        // The ImageView cast happens at runtime. A view with this id but another type fails here
        // rather than at compile time.
        target.mTv8608PumpBack = Utils.findRequiredViewAsType(source, R.id.iv_8606_setting_back, "field 'mTv8608PumpBack'", ImageView.class);
        target.mTv8608WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8608_wifi_settings_delete, "field 'mTv8608WiFiSettingsDelete'", TextView.class);
        target.mLl8608LocationManager = Utils.findRequiredView(source, R.id.ll_8608_location_manager, "field 'mLl8608LocationManager'");
        target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        target.mLlSettingsSingleStart = Utils.findRequiredView(source, R.id.cv_8608_single_start, "field 'mLlSettingsSingleStart'");
        target.mLlSettingsReverse = Utils.findRequiredView(source, R.id.cv_8608_wifi_settings_reverse, "field 'mLlSettingsReverse'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8608SettingsFragment target = this.target;
        // The null check guards against double unbinding, because this.target is cleared just
        // after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the same set the constructor filled, so no view reference
        // outlives unbind.
        target.mTv8608WiFiSettingsDeviceName = null;
        target.mCv8608WiFiSettingsInfo = null;
        target.mTv8608PumpBack = null;
        target.mTv8608WiFiSettingsDelete = null;
        target.mLl8608LocationManager = null;
        target.mLlSettingsDeviceShared = null;
        target.mLlSettingsSingleStart = null;
        target.mLlSettingsReverse = null;
    }
}
