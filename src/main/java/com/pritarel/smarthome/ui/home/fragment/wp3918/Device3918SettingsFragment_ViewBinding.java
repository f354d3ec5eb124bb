/*
 * Binds the settings fragment's five annotated view fields to views found by id in the inflated
 * layout, and unbind sets them back to null. Each id matches the one in that field's BindView
 * annotation.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3918;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device3918SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private Device3918SettingsFragment target;

    @UiThread
    public Device3918SettingsFragment_ViewBinding(Device3918SettingsFragment target, View source) {
        this.target = target;

        // Each lookup fails if the layout lacks the id or the view has another type; the quoted
        // field name is used in that error.
        target.tv3918SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3918_settings_device_name, "field 'tv3918SettingsDeviceName'", TextView.class);
        target.tv3918SettingsSingleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3918_settings_single_start_time, "field 'tv3918SettingsSingleStartTime'", TextView.class);
        target.rv3918SettingsTiming = Utils.findRequiredViewAsType(source, R.id.rv_3918_settings_timing, "field 'rv3918SettingsTiming'", RecyclerView.class);
        target.mCv3918SettingsInfo = Utils.findRequiredView(source, R.id.cv_3918_settings_info, "field 'mCv3918SettingsInfo'");
        target.mLl3918LocationManager = Utils.findRequiredView(source, R.id.ll_3918_location_manager, "field 'mLl3918LocationManager'");
    }

    @CallSuper
    @Override
    public void unbind() {
        Device3918SettingsFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so later calls see the cleared
        // state.
        this.target = null;

        target.tv3918SettingsDeviceName = null;
        target.tv3918SettingsSingleStartTime = null;
        target.rv3918SettingsTiming = null;
        target.mCv3918SettingsInfo = null;
        target.mLl3918LocationManager = null;
    }
}
