/*
 * Attaches seven views of the device settings screen to its fragment, including a custom
 * SwitchButton and a CardView, and detaches them in unbind. The binder keeps only the fragment
 * reference. Unbind clears that reference first, so repeated calls are rejected.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8661;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8661SettingsFragment_ViewBinding implements Unbinder {
    private Device8661SettingsFragment fragment;

    @UiThread
    public Device8661SettingsFragment_ViewBinding(Device8661SettingsFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mTv8661SettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8661_settings_name, "field 'mTv8661SettingsName'", TextView.class);
        fragment.mTv8661SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8661_settings_delete, "field 'mTv8661SettingDelete'", TextView.class);
        // Plain View lookups like this one only check that the id exists, while
        // findRequiredViewAsType also checks the view's class.
        fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        // SwitchButton comes from the app's own view package, so the layout must declare that
        // class or a subclass at this id.
        fragment.mSwb8661SetPumpAppoint = Utils.findRequiredViewAsType(source, R.id.swb_8661_set_pump_appoint, "field 'mSwb8661SetPumpAppoint'", SwitchButton.class);
        fragment.mLl8661SetPumpAppoint = Utils.findRequiredView(source, R.id.ll_8661_set_pump_appoint, "field 'mLl8661SetPumpAppoint'");
        fragment.mTv8661SetPumpAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_8661_set_pump_appoint_count, "field 'mTv8661SetPumpAppointCount'", TextView.class);
        // The card bound from the reset-total id is stored as a CardView, so a different container
        // type at this id fails the lookup.
        fragment.mCv8661SetResetTotalDuration = Utils.findRequiredViewAsType(source, R.id.cv_settings_reset_total, "field 'mCv8661SetResetTotalDuration'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8661SettingsFragment target = fragment;
        // A null fragment means unbind already ran, and the exception stops a double release.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        target.mTv8661SettingsName = null;
        target.mTv8661SettingDelete = null;
        target.mLlSettingsDeviceShared = null;
        target.mSwb8661SetPumpAppoint = null;
        target.mLl8661SetPumpAppoint = null;
        target.mTv8661SetPumpAppointCount = null;
        target.mCv8661SetResetTotalDuration = null;
    }
}
