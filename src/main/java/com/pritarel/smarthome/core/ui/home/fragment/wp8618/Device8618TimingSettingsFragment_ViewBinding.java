/*
 * Binds the twenty-one view fields of Device8618TimingSettingsFragment to views in an inflated
 * layout, and clears them in unbind. One pass of required lookups starts with the back icon, the
 * device-name card and its text. It continues through the location, sharing, info and delete
 * entries, the reverse section, and the time-mode group with two buttons. It ends with the
 * interval card, its switch and three values, and the total-timing switch. Nineteen of these ids
 * and field names match the Device8618SettingsFragment binding, which lacks the back icon and name
 * card but adds single-start, change-period and change-water entries.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

import android.view.View;
import android.widget.ImageView;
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

public class Device8618TimingSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind. Its null state afterwards marks the binding as
     * cleared and blocks a second unbind.
     */
    private Device8618TimingSettingsFragment target;

    @UiThread
    public Device8618TimingSettingsFragment_ViewBinding(Device8618TimingSettingsFragment target, View source) {
        this.target = target;

        // This view must be an ImageView. The lookup throws IllegalStateException naming the field
        // if the id is missing or the view's class differs.
        target.mIv8618WiFiSettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_8618_setting_back, "field 'mIv8618WiFiSettingsBack'", ImageView.class);
        // The device-name card and the name text inside it are two separate required lookups with
        // distinct ids. Both must be present.
        target.mCv8618WiFiSettings = Utils.findRequiredViewAsType(source, R.id.cv_8618_wifi_settings_device_name, "field 'mCv8618WiFiSettings'", CardView.class);
        target.mTv8618WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8618_wifi_settings_device_name, "field 'mTv8618WiFiSettingsDeviceName'", TextView.class);
        // Bound uncast as plain View, so any container class is accepted. Only its presence under
        // the id is checked.
        target.mLl8618LocationManager = Utils.findRequiredView(source, R.id.ll_8618_location_manager, "field 'mLl8618LocationManager'");
        target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
        target.mCv8618WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8618_wifi_settings_info, "field 'mCv8618WiFiSettingsInfo'");
        target.mTv8618WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8618_wifi_settings_delete, "field 'mTv8618WiFiSettingsDelete'", TextView.class);
        target.mTv8618TimingSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_8618_wifi_settings, "field 'mTv8618TimingSettingsTitle'", TextView.class);
        target.mLl8618WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8618_wifi_setting_reverse, "field 'mLl8618WiFiSettingReverse'");
        target.mTv8618WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8618_wifi_settings_reverse_count, "field 'mTv8618WiFiSettingReverseCount'", TextView.class);
        // Cast to CardView, so the reverse container under this id must be a CardView or a
        // subclass, or binding throws.
        target.mCv8621TimeSettingModeReverse = Utils.findRequiredViewAsType(source, R.id.cv_8618_wifi_settings_reverse, "field 'mCv8621TimeSettingModeReverse'", CardView.class);
        target.mCv8621WifiSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_time_mode, "field 'mCv8621WifiSettingsTimeMode'", CardView.class);
        // The radio group and its two buttons are bound as three separate required views. Each id
        // must resolve under source.
        target.mRb8621TimeSettingMode = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode, "field 'mRb8621TimeSettingMode'", RadioGroup.class);
        target.mRb8621TimeSettingMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode1, "field 'mRb8621TimeSettingMode1'", RadioButton.class);
        target.mRb8621TimeSettingMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode2, "field 'mRb8621TimeSettingMode2'", RadioButton.class);
        target.mCv8621TimeSettingModeInterval = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_interval, "field 'mCv8621TimeSettingModeInterval'", CardView.class);
        // This id and the three interval value ids that follow are also looked up by the
        // Device8618SetIntervalFragment binding.
        target.sb8621TimeSettingInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621TimeSettingInterval'", SwitchButton.class);
        target.mTv8621TimingModeIntervalOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'mTv8621TimingModeIntervalOpenTime'", TextView.class);
        target.mTv8621TimingModeIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'mTv8621TimingModeIntervalDuration'", TextView.class);
        target.mTv8621TimingModeIntervalFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'mTv8621TimingModeIntervalFeedFreq'", TextView.class);
        // This is the last lookup. If an earlier one threw, this field stays unassigned, and no
        // binding instance exists to unbind later.
        target.mSb8618WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8618_wifi_total_setting_timing, "field 'mSb8618WiFiTotalTiming'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8618TimingSettingsFragment target = this.target;
        // Guards against a repeated unbind. Once target has been cleared, every further call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding stops referencing the fragment before its fields are
        // released.
        this.target = null;
        // Nulling each field releases the fragment's references to the views. Fragment code that
        // touches these fields after unbind without a null check will fail.
        target.mIv8618WiFiSettingsBack = null;
        target.mCv8618WiFiSettings = null;
        target.mTv8618WiFiSettingsDeviceName = null;
        target.mLl8618LocationManager = null;
        target.mLlSettingsDeviceShared = null;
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
        target.mSb8618WiFiTotalTiming = null;
    }
}
