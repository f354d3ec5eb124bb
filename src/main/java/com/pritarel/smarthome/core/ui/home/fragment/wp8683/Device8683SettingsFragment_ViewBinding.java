/*
 * Attaches the 8683 settings fragment's name and delete labels, a shared-device container, the
 * temperature unit label and the temperature compensation label. All five are detached on unbind,
 * which may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8683SettingsFragment_ViewBinding implements Unbinder {
    private Device8683SettingsFragment target;

    @UiThread
    public Device8683SettingsFragment_ViewBinding(Device8683SettingsFragment target, View source) {
        this.target = target;

        target.mTv8683SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8683_settings_name, "field 'mTv8683SettingsName'", TextView.class);
        target.mTv8683SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8683_settings_delete, "field 'mTv8683SettingDelete'", TextView.class);
        // Unlike the other lookups, this one uses findRequiredView without a type. The field gets
        // a plain View of whatever kind the layout holds, and only a missing id throws.
        target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        target.mTv8683OTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_8683_settings_device_temp_unit, "field 'mTv8683OTempUnit'", TextView.class);
        target.tvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_8683_temp_compensate, "field 'tvTempCompensate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8683SettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first marks the binding as cleared before any field is nulled.
        this.target = null;

        target.mTv8683SettingsName = null;
        target.mTv8683SettingDelete = null;
        target.mLlSettingsDeviceShared = null;
        target.mTv8683OTempUnit = null;
        target.tvTempCompensate = null;
    }
}
