/*
 * Binds the settings fragment's nineteen views from source by resource id into the fragment's
 * fields, and nulls the same fields again in unbind. All lookups happen once, in the constructor,
 * which must run before the fragment touches these fields. A second unbind throws
 * IllegalStateException because the first call clears the stored target.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8621cSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the guard in unbind checks only this
     * reference.
     */
    private Device8621cSettingsFragment target;

    @UiThread
    public Device8621cSettingsFragment_ViewBinding(Device8621cSettingsFragment target, View source) {
        this.target = target;

        target.mTv8621cSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8621c_settings_name, "field 'mTv8621cSettingsName'", TextView.class);
        target.mSwb8621cShort = Utils.findRequiredViewAsType(source, R.id.swb_8621c_short, "field 'mSwb8621cShort'", SwitchButton.class);
        target.mSwb8621cSettingTiming = Utils.findRequiredViewAsType(source, R.id.swb_8621c_setting_timing, "field 'mSwb8621cSettingTiming'", SwitchButton.class);
        // This row is bound as an untyped View. The field name reads Ll8621cSettingsTiming, but
        // the id reads ll_8621c_setting_timing, so a search by one spelling alone will not find
        // the other.
        target.mLl8621cSettingsTiming = Utils.findRequiredView(source, R.id.ll_8621c_setting_timing, "field 'mLl8621cSettingsTiming'");
        target.mTv8621cSettingTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8621c_settings_timing_count,
            "field 'mTv8621cSettingTimingCount'", TextView.class);
        target.mTv8621cSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621c_settings_delete, "field 'mTv8621cSettingDelete'", TextView.class);
        target.mTv8621cChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_8621c_change_period, "field 'mTv8621cChangePeriod'", TextView.class);
        // These two rows are also plain Views, so only View-level calls apply to them without a
        // cast.
        target.mLl8621SettingsChangeWater = Utils.findRequiredView(source, R.id.ll_8621c_settings_change_water, "field 'mLl8621SettingsChangeWater'");
        target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        // Despite its rb prefix, this field is typed RadioGroup, while the two fields after it are
        // RadioButtons. A layout element of another class under this id makes the lookup throw.
        target.mRb8621TimeSettingMode = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode, "field 'mRb8621TimeSettingMode'", RadioGroup.class);
        target.mRb8621TimeSettingMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode1, "field 'mRb8621TimeSettingMode1'", RadioButton.class);
        target.mRb8621TimeSettingMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode2, "field 'mRb8621TimeSettingMode2'", RadioButton.class);
        target.mCv8621TimeSettingModeInterval = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_interval, "field 'mCv8621TimeSettingModeInterval'", CardView.class);
        // This switch and the three interval text views below use the same ids, with the same view
        // types, that Device8621hSetIntervalFragment_ViewBinding looks up. Renaming or retyping
        // these ids therefore affects both bindings.
        target.sb8621TimeSettingInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621TimeSettingInterval'", SwitchButton.class);
        target.mTv8621TimingModeIntervalOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'mTv8621TimingModeIntervalOpenTime'", TextView.class);
        target.mTv8621TimingModeIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'mTv8621TimingModeIntervalDuration'", TextView.class);
        target.mTv8621TimingModeIntervalFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'mTv8621TimingModeIntervalFeedFreq'", TextView.class);
        target.mCv8621WifiSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_time_mode, "field 'mCv8621WifiSettingsTimeMode'", CardView.class);
        target.mCv8621TimeSettingModeReverse = Utils.findRequiredViewAsType(source, R.id.cv_8621c_settings_reverse, "field 'mCv8621TimeSettingModeReverse'", CardView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        Device8621cSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here in the same order, so the fragment
        // keeps no view reference after unbinding. A field added to the constructor needs a
        // matching line here.
        target.mTv8621cSettingsName = null;
        target.mSwb8621cShort = null;
        target.mSwb8621cSettingTiming = null;
        target.mLl8621cSettingsTiming = null;
        target.mTv8621cSettingTimingCount = null;
        target.mTv8621cSettingDelete = null;
        target.mTv8621cChangePeriod = null;
        target.mLl8621SettingsChangeWater = null;
        target.mLlSettingsDeviceShared = null;
        target.mRb8621TimeSettingMode = null;
        target.mRb8621TimeSettingMode1 = null;
        target.mRb8621TimeSettingMode2 = null;
        target.mCv8621TimeSettingModeInterval = null;
        target.sb8621TimeSettingInterval = null;
        target.mTv8621TimingModeIntervalOpenTime = null;
        target.mTv8621TimingModeIntervalDuration = null;
        target.mTv8621TimingModeIntervalFeedFreq = null;
        target.mCv8621WifiSettingsTimeMode = null;
        target.mCv8621TimeSettingModeReverse = null;
    }
}
