/*
 * Binds the settings fragment's 13 annotated view fields by looking each id up in the given root
 * view, and clears them on unbind. Fields declared as TextView or SwitchButton are fetched with a
 * type check, the rest as plain View. unbind nulls the same 13 fields and drops its reference to
 * the fragment, so a second call throws instead of running again.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device3201SettingsFragment_ViewBinding implements Unbinder {
    private Device3201SettingsFragment target;

    @UiThread
    public Device3201SettingsFragment_ViewBinding(Device3201SettingsFragment target, View source) {
        this.target = target;

        target.mRl3201SettingsName = Utils.findRequiredView(source, R.id.rl_3201_settings_name, "field 'mRl3201SettingsName'");
        // The quoted field name is used only in the error message when the lookup or type check
        // fails.
        target.mTv3201SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3201_settings_device_name, "field 'mTv3201SettingsDeviceName'", TextView.class);
        target.mLl3201LocationManager = Utils.findRequiredView(source, R.id.ll_3201_location_manager, "field 'mLl3201LocationManager'");
        target.mCv3201SettingsInfo = Utils.findRequiredView(source, R.id.cv_3201_settings_info, "field 'mCv3201SettingsInfo'");
        target.mTv3201SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_3201_settings_delete, "field 'mTv3201SettingsDelete'", TextView.class);
        target.mTv3201Calibrate = Utils.findRequiredViewAsType(source, R.id.tv_3201_calibrate, "field 'mTv3201Calibrate'", TextView.class);
        target.mLl3201FanSelfStarting = Utils.findRequiredView(source, R.id.ll_3201_fan_self_starting, "field 'mLl3201FanSelfStarting'");
        target.mLl3201PushSettings = Utils.findRequiredView(source, R.id.ll_3201_push_settings, "field 'mLl3201PushSettings'");
        target.mSwb3201DeviceIndicator = Utils.findRequiredViewAsType(source, R.id.swb_3201_device_indicator, "field 'mSwb3201DeviceIndicator'", SwitchButton.class);
        target.mTv3201ResetFilter = Utils.findRequiredViewAsType(source, R.id.tv_3201_reset_filter, "field 'mTv3201ResetFilter'", TextView.class);
        target.mSwb3201TotalSettingTiming = Utils.findRequiredViewAsType(source, R.id.swb_3201_total_setting_timing, "field 'mSwb3201TotalSettingTiming'", SwitchButton.class);
        target.mTv3201ReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_3201_reverse_count, "field 'mTv3201ReverseCount'", TextView.class);
        target.mLl3201GoTiming = Utils.findRequiredView(source, R.id.ll_3201_go_timing, "field 'mLl3201GoTiming'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3201SettingsFragment target = this.target;
        // Clearing target first makes any repeated unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment must not use its view fields until it is bound again.
        target.mRl3201SettingsName = null;
        target.mTv3201SettingsDeviceName = null;
        target.mLl3201LocationManager = null;
        target.mCv3201SettingsInfo = null;
        target.mTv3201SettingsDelete = null;
        target.mTv3201Calibrate = null;
        target.mLl3201FanSelfStarting = null;
        target.mLl3201PushSettings = null;
        target.mSwb3201DeviceIndicator = null;
        target.mTv3201ResetFilter = null;
        target.mSwb3201TotalSettingTiming = null;
        target.mTv3201ReverseCount = null;
        target.mLl3201GoTiming = null;
    }
}
