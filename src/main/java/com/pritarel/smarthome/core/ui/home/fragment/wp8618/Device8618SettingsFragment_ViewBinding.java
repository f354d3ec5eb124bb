/*
 * Populates the twenty-two view fields of Device8618SettingsFragment from an inflated settings
 * layout, and releases them in unbind. The constructor performs one required lookup per field in a
 * fixed order. It covers device name and location, then the sharing and single-start entries,
 * change-period and change-water rows, info and delete, the reverse section, and the time-mode
 * card with its radio group and two buttons. It ends with the interval card, its switch and three
 * values, and the total-timing switch. A missing id, or a typed view of another class, throws
 * IllegalStateException. unbind may run only once per instance.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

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

public class Device8618SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled. unbind sets it to null, and that is what makes
     * a later unbind call throw.
     */
    private Device8618SettingsFragment target;

    @UiThread
    public Device8618SettingsFragment_ViewBinding(Device8618SettingsFragment target, View source) {
        this.target = target;

        target.mTv8618WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8618_wifi_settings_device_name, "field 'mTv8618WiFiSettingsDeviceName'", TextView.class);
        target.mLl8618LocationManager = Utils.findRequiredView(source, R.id.ll_8618_location_manager, "field 'mLl8618LocationManager'");
        target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        // Bound uncast as plain View, so the view under this id may be of any class. Only its
        // presence in source is checked.
        target.mLlSettingsSingleStart = Utils.findRequiredView(source, R.id.cv_8618_single_start, "field 'mLlSettingsSingleStart'");
        target.mTv8621PlusChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_8621p_change_period, "field 'mTv8621PlusChangePeriod'", TextView.class);
        target.mLl8621PlusChangeWater = Utils.findRequiredView(source, R.id.ll_8621p_change_water, "field 'mLl8621PlusChangeWater'");
        target.mCv8618WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8618_wifi_settings_info, "field 'mCv8618WiFiSettingsInfo'");
        target.mTv8618WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8618_wifi_settings_delete, "field 'mTv8618WiFiSettingsDelete'", TextView.class);
        target.mTv8618TimingSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_8618_wifi_settings, "field 'mTv8618TimingSettingsTitle'", TextView.class);
        target.mLl8618WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8618_wifi_setting_reverse, "field 'mLl8618WiFiSettingReverse'");
        target.mTv8618WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8618_wifi_settings_reverse_count, "field 'mTv8618WiFiSettingReverseCount'", TextView.class);
        // These CardView casts require the reverse, time-mode and interval containers to be
        // CardView instances, or subclasses, in the layout. Otherwise binding throws.
        target.mCv8621TimeSettingModeReverse = Utils.findRequiredViewAsType(source, R.id.cv_8618_wifi_settings_reverse, "field 'mCv8621TimeSettingModeReverse'", CardView.class);
        target.mCv8621WifiSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_time_mode, "field 'mCv8621WifiSettingsTimeMode'", CardView.class);
        // The group and both of its buttons are three separate required lookups. Each of the three
        // ids must be found under source, or the constructor throws.
        target.mRb8621TimeSettingMode = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode, "field 'mRb8621TimeSettingMode'", RadioGroup.class);
        target.mRb8621TimeSettingMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode1, "field 'mRb8621TimeSettingMode1'", RadioButton.class);
        target.mRb8621TimeSettingMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode2, "field 'mRb8621TimeSettingMode2'", RadioButton.class);
        target.mCv8621TimeSettingModeInterval = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_interval, "field 'mCv8621TimeSettingModeInterval'", CardView.class);
        // This id and the three interval value ids below are also bound by the
        // Device8618SetIntervalFragment binding. The switch must be the project's SwitchButton
        // class.
        target.sb8621TimeSettingInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621TimeSettingInterval'", SwitchButton.class);

        // These three lookups are independent of one another, so their order (time, duration,
        // frequency) has no effect on which view each field receives.
        target.mTv8621TimingModeIntervalOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'mTv8621TimingModeIntervalOpenTime'", TextView.class);
        target.mTv8621TimingModeIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'mTv8621TimingModeIntervalDuration'", TextView.class);
        target.mTv8621TimingModeIntervalFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'mTv8621TimingModeIntervalFeedFreq'", TextView.class);

        // This is the last lookup. If any earlier lookup threw, this field is never assigned, and
        // the constructor returns no binding instance.
        target.mSb8618WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8618_wifi_total_setting_timing, "field 'mSb8618WiFiTotalTiming'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8618SettingsFragment target = this.target;
        // A second unbind finds target already null and throws, rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer references the fragment even if
        // something keeps the binding object alive.
        this.target = null;
        // Nulling every field drops the fragment's hold on the views. After this, fragment code
        // that reads any of these fields without a null check will fail.
        target.mTv8618WiFiSettingsDeviceName = null;
        target.mLl8618LocationManager = null;
        target.mLlSettingsDeviceShared = null;
        target.mLlSettingsSingleStart = null;
        target.mTv8621PlusChangePeriod = null;
        target.mLl8621PlusChangeWater = null;
        target.mCv8618WiFiSettingsInfo = null;
        target.mTv8618WiFiSettingsDelete = null;
        target.mTv8618TimingSettingsTitle = null;
        target.mLl8618WiFiSettingReverse = null;
        target.mTv8618WiFiSettingReverseCount = null;
        target.mCv8621TimeSettingModeReverse = null;
        target.mCv8621WifiSettingsTimeMode = null;
        target.mRb8621TimeSettingMode = null;
        target.mRb8621TimeSettingMode1 = null;
        target.mRb8621TimeSettingMode2 = null;
        target.mCv8621TimeSettingModeInterval = null;
        target.sb8621TimeSettingInterval = null;
        target.mTv8621TimingModeIntervalOpenTime = null;
        target.mTv8621TimingModeIntervalDuration = null;
        target.mTv8621TimingModeIntervalFeedFreq = null;

        // The last field is cleared like the others, so after unbind none of the twenty-two fields
        // set in the constructor still points at a view.
        target.mSb8618WiFiTotalTiming = null;
    }
}
