/*
 * Connects the settings fragment's four @BindView fields to the views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each id as a required view, so a layout
 * that lacks any of these ids throws during binding. unbind nulls each field and refuses to run
 * twice.
 */
package com.pritarel.smarthome.ui.home.fragment.wp1215;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device1215SettingsFragment_ViewBinding implements Unbinder {
    private Device1215SettingsFragment target;

    @UiThread
    public Device1215SettingsFragment_ViewBinding(Device1215SettingsFragment target, View source) {
        this.target = target;

        target.settingsDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_settings_device_name, "field 'settingsDeviceNameTv'", TextView.class);
        target.settingsInfoView = Utils.findRequiredView(source, R.id.cv_1215_settings_info, "field 'settingsInfoView'");
        target.deleteDeviceTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_settings_delete_device, "field 'deleteDeviceTv'", TextView.class);
        target.mLl1215LocationManager = Utils.findRequiredView(source, R.id.ll_1215_location_manager, "field 'mLl1215LocationManager'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device1215SettingsFragment target = this.target;
        // Because target is cleared after the first unbind, a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingsDeviceNameTv = null;
        target.settingsInfoView = null;
        target.deleteDeviceTv = null;
        target.mLl1215LocationManager = null;
    }
}
