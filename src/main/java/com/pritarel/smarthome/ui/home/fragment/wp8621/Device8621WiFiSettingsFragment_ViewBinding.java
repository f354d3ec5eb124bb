/*
 * Butter Knife view binding for Device8621WiFiSettingsFragment. The constructor looks up each of
 * the ten annotated views by id in the source view and assigns it to the fragment's
 * package-private field. unbind clears those fields and the stored target, and that cleared target
 * is how a repeated unbind is detected.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device8621WiFiSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the bindings have already
     * been released.
     */
    private Device8621WiFiSettingsFragment target;

    /**
     * Each lookup throws if the id is missing from source, naming the field in the message. The
     * typed variants also cast the view to TextView or SwitchButton.
     */
    @UiThread
    public Device8621WiFiSettingsFragment_ViewBinding(Device8621WiFiSettingsFragment target, View source) {
        this.target = target;
        target.mTv8621WiFiSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_name, "field 'mTv8621WiFiSettingsName'", TextView.class);
        target.mLl8621WiFiLocation = Utils.findRequiredView(source, R.id.ll_8621_wifi_location, "field 'mLl8621WiFiLocation'");
        target.mSwb8621WiFiShort = Utils.findRequiredViewAsType(source, R.id.swb_8621_wifi_short, "field 'mSwb8621WiFiShort'", SwitchButton.class);
        target.mSwb8621WiFiSettingTiming = Utils.findRequiredViewAsType(source, R.id.swb_8621_wifi_setting_timing, "field 'mSwb8621WiFiSettingTiming'", SwitchButton.class);
        target.mLl8621WiFiSettingsTiming = Utils.findRequiredView(source, R.id.ll_8621_wifi_setting_timing, "field 'mLl8621WiFiSettingsTiming'");
        target.mTv8621WiFiSettingTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_timing_count, "field 'mTv8621WiFiSettingTimingCount'", TextView.class);
        target.mCv8621WiFiSettingInfo = Utils.findRequiredView(source, R.id.cv_8621_wifi_settings_info, "field 'mCv8621WiFiSettingInfo'");
        target.mTv8621WiFiSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_delete, "field 'mTv8621WiFiSettingDelete'", TextView.class);
        target.mTv8621WiFiChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_change_period, "field 'mTv8621WiFiChangePeriod'", TextView.class);
        target.mLl8621SettingsChangeWater = Utils.findRequiredView(source, R.id.ll_8621_wifi_settings_change_water, "field 'mLl8621SettingsChangeWater'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that this.target can be cleared before the fragment's fields are
        // nulled.
        Device8621WiFiSettingsFragment target = this.target;
        if(target == null) {
            // A second unbind call lands here and throws instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            // Clearing the reference first is what makes any later unbind hit the check above.
            this.target = null;
            target.mTv8621WiFiSettingsName = null;
            target.mLl8621WiFiLocation = null;
            target.mSwb8621WiFiShort = null;
            target.mSwb8621WiFiSettingTiming = null;
            target.mLl8621WiFiSettingsTiming = null;
            target.mTv8621WiFiSettingTimingCount = null;
            target.mCv8621WiFiSettingInfo = null;
            target.mTv8621WiFiSettingDelete = null;
            target.mTv8621WiFiChangePeriod = null;
            target.mLl8621SettingsChangeWater = null;
        }
    }
}
