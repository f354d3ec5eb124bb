/*
 * Copies view references from an inflated root into the @BindView fields of
 * Device8613SettingsFragment and clears them again on unbind. The constructor looks up each ID
 * under `source` with ButterKnife's required-view helpers, which throw if an ID is missing,
 * casting where the field type needs it. unbind may run once: it nulls `target` first, so a second
 * call throws instead of touching the fragment.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8613;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device8613SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null once unbind has run, which marks the bindings as cleared.
     */
    private Device8613SettingsFragment target;

    @UiThread
    public Device8613SettingsFragment_ViewBinding(Device8613SettingsFragment target, View source) {
        this.target = target;

        // Each field name passed here appears in the error message if its view cannot be found.
        target.mTv8613SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_device_name, "field 'mTv8613SettingsDeviceName'", TextView.class);
        target.mTv8613SettingsDeleteDevice = Utils.findRequiredView(source, R.id.tv_8613_settings_delete_device, "field 'mTv8613SettingsDeleteDevice'");
        target.mCv8613SettingsInfo = Utils.findRequiredView(source, R.id.cv_8613_settings_info, "field 'mCv8613SettingsInfo'");
        target.mTvTimingSettingCount = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_timing_work_num, "field 'mTvTimingSettingCount'", TextView.class);
        target.mTvSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_interval, "field 'mTvSettingsIntervalTime'", TextView.class);
        target.mRl8613ComInterval = Utils.findRequiredView(source, R.id.ll_8613_interval, "field 'mRl8613ComInterval'");
        target.mSwb8613TotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8613_total_setting_timing, "field 'mSwb8613TotalTiming'", SwitchButton.class);
        target.mTvStartSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_single_times, "field 'mTvStartSingleTime'", TextView.class);
        target.mLl8613SettingConnectInternet = Utils.findRequiredView(source, R.id.ll_8613_setting_connect_internet, "field 'mLl8613SettingConnectInternet'");
        target.mCv8613SettingsInterval = Utils.findRequiredView(source, R.id.cv_8613_settings_interval, "field 'mCv8613SettingsInterval'");
        target.mLl8613LocationManager = Utils.findRequiredView(source, R.id.ll_8613_location_manager, "field 'mLl8613LocationManager'");
        target.mSwb8613SingleTimes = Utils.findRequiredViewAsType(source, R.id.swb_8613_single_times, "field 'mSwb8613SingleTimes'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8613SettingsFragment target = this.target;
        // A second unbind call lands here, because the first call nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same twelve fields the constructor set, so the fragment holds no view
        // references after unbinding.
        target.mTv8613SettingsDeviceName = null;
        target.mTv8613SettingsDeleteDevice = null;
        target.mCv8613SettingsInfo = null;
        target.mTvTimingSettingCount = null;
        target.mTvSettingsIntervalTime = null;
        target.mRl8613ComInterval = null;
        target.mSwb8613TotalTiming = null;
        target.mTvStartSingleTime = null;
        target.mLl8613SettingConnectInternet = null;
        target.mCv8613SettingsInterval = null;
        target.mLl8613LocationManager = null;
        target.mSwb8613SingleTimes = null;
    }
}
