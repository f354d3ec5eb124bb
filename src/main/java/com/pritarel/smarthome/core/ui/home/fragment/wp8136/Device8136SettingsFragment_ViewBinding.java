/*
 * Connects the views of the 8136 settings screen to fields of Device8136SettingsFragment, and
 * later clears them. The constructor looks up each view in the given content view by resource id
 * and writes it into the matching fragment field. unbind sets those same fields back to null, so
 * the fragment stops holding references to that view tree. The constructor must run before the
 * fragment reads any bound field, and unbind may run only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8136SettingsFragment_ViewBinding implements Unbinder
{
    /**
     * Holds the fragment from construction until unbind. A null value marks this binding as
     * already cleared, and unbind checks it to reject a second call.
     */
    private Device8136SettingsFragment boundFragment;
    
    /**
     * Must run on the UI thread, after the layout holding every listed id has been inflated into
     * contentView. Each required lookup throws IllegalStateException naming the field if the id is
     * absent or the view is not of the requested class. A layout change that drops or retypes one
     * of these views therefore fails here at bind time, not later when the field is used.
     */
    @UiThread
    public Device8136SettingsFragment_ViewBinding(final Device8136SettingsFragment boundFragment, final View contentView) {
        this.boundFragment = boundFragment;
        boundFragment.mTv8136SettingsDeviceName = Utils.findRequiredViewAsType(contentView, R.id.tv_8136_settings_device_name, "field 'mTv8136SettingsDeviceName'", TextView.class);
        boundFragment.mSwb8136BlueLight = Utils.findRequiredViewAsType(contentView, R.id.swb_8136_blue_light, "field 'mSwb8136BlueLight'", SwitchButton.class);
        boundFragment.mRg8136SettingsWorkMode = Utils.findRequiredViewAsType(contentView, R.id.rg_8136_settings_mode, "field 'mRg8136SettingsWorkMode'", RadioGroup.class);
        boundFragment.mRb8136SettingsModeManual = Utils.findRequiredViewAsType(contentView, R.id.rb_8136_settings_mode_manual, "field 'mRb8136SettingsModeManual'", RadioButton.class);
        boundFragment.mRb8136SettingsModeInfra = Utils.findRequiredViewAsType(contentView, R.id.rb_8136_settings_mode_infra, "field 'mRb8136SettingsModeInfra'", RadioButton.class);
        boundFragment.mRb8136SettingsModeInduction = Utils.findRequiredViewAsType(contentView, R.id.rb_8136_settings_mode_induction, "field 'mRb8136SettingsModeInduction'", RadioButton.class);
        // Bound as a plain View with no cast, so only the presence of the id is checked, not the
        // class of the view behind it.
        boundFragment.mLl8136SettingsInductionTime = Utils.findRequiredView(contentView, R.id.ll_8136_settings_induction_time, "field 'mLl8136SettingsInductionTime'");
        boundFragment.mTv8136SettingsInductionTime = Utils.findRequiredViewAsType(contentView, R.id.tv_8136_settings_induction_time, "field 'mTv8136SettingsInductionTime'", TextView.class);
        boundFragment.mSwb8136SettingsAppoint = Utils.findRequiredViewAsType(contentView, R.id.swb_8136_settings_appoint, "field 'mSwb8136SettingsAppoint'", SwitchButton.class);
        boundFragment.mTv8136SettingsAppointCount = Utils.findRequiredViewAsType(contentView, R.id.tv_8136_settings_appoint_count, "field 'mTv8136SettingsAppointCount'", TextView.class);
        boundFragment.mTv8136SettingsDeleteDevice = Utils.findRequiredViewAsType(contentView, R.id.tv_8136_settings_delete_device, "field 'mTv8136SettingsDeleteDevice'", TextView.class);
        // The same ll_settings_device_shared id is required by the 8215 settings binding too, so
        // both settings layouts must define it.
        boundFragment.mLlSettingsDeviceShared = Utils.findRequiredView(contentView, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        boundFragment.mTv8136SettingsManualTime = Utils.findRequiredViewAsType(contentView, R.id.tv_8136_settings_manual_time, "field 'mTv8136SettingsManualTime'", TextView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final Device8136SettingsFragment boundFragment = this.boundFragment;
        // Reaching this means unbind already ran on this binding, so a second call fails loudly
        // instead of doing nothing.
        if (boundFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later call to unbind stops at the
        // check above.
        this.boundFragment = null;
        // Every field the constructor sets is reset here. A field added to the constructor must
        // also be nulled in this list, or the fragment keeps that view after unbinding.
        boundFragment.mTv8136SettingsDeviceName = null;
        boundFragment.mSwb8136BlueLight = null;
        boundFragment.mRg8136SettingsWorkMode = null;
        boundFragment.mRb8136SettingsModeManual = null;
        boundFragment.mRb8136SettingsModeInfra = null;
        boundFragment.mRb8136SettingsModeInduction = null;
        boundFragment.mLl8136SettingsInductionTime = null;
        boundFragment.mTv8136SettingsInductionTime = null;
        boundFragment.mSwb8136SettingsAppoint = null;
        boundFragment.mTv8136SettingsAppointCount = null;
        boundFragment.mTv8136SettingsDeleteDevice = null;
        boundFragment.mLlSettingsDeviceShared = null;
        boundFragment.mTv8136SettingsManualTime = null;
    }
}
