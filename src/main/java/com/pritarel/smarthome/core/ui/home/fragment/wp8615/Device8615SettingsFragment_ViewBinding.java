/*
 * Binds twenty-two views of the device settings screen into the fragment. They are the name and
 * delete labels, the location, sharing, single-start, water-change and info entries, a reverse
 * setting with its count, a time-mode radio group with two buttons, an interval card with its
 * switch and three labels, and a total-timing switch. All lookups run in the constructor, on the
 * UI thread, against the inflated source. Unbind nulls every field once and rejects a second call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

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

public class Device8615SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Live fragment while bound; null once unbind has run.
   */
  private Device8615SettingsFragment target;

  @UiThread
  public Device8615SettingsFragment_ViewBinding(Device8615SettingsFragment target, View source) {
    this.target = target;

    target.mTv8615WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8615_wifi_settings_device_name, "field 'mTv8615WiFiSettingsDeviceName'", TextView.class);
    // Entries bound with findRequiredView get no class check and come back as plain View, so these
    // ids may hold any widget.
    target.mLl8615LocationManager = Utils.findRequiredView(source, R.id.ll_8615_location_manager, "field 'mLl8615LocationManager'");
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mLlSettingsSingleStart = Utils.findRequiredView(source, R.id.cv_8615_single_start, "field 'mLlSettingsSingleStart'");
    target.mTv8621PlusChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_8621p_change_period, "field 'mTv8621PlusChangePeriod'", TextView.class);
    target.mLl8621PlusChangeWater = Utils.findRequiredView(source, R.id.ll_8621p_change_water, "field 'mLl8621PlusChangeWater'");
    target.mCv8615WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8615_wifi_settings_info, "field 'mCv8615WiFiSettingsInfo'");
    target.mTv8615WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8615_wifi_settings_delete, "field 'mTv8615WiFiSettingsDelete'", TextView.class);
    target.mTv8615TimingSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_8615_wifi_settings, "field 'mTv8615TimingSettingsTitle'", TextView.class);
    target.mLl8615WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8615_wifi_setting_reverse, "field 'mLl8615WiFiSettingReverse'");
    target.mTv8615WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8615_wifi_settings_reverse_count, "field 'mTv8615WiFiSettingReverseCount'", TextView.class);
    // Cards that the fragment stores as CardView are type-checked, so the layout must use CardView
    // at these ids.
    target.mCv8621TimeSettingModeReverse = Utils.findRequiredViewAsType(source, R.id.cv_8615_wifi_settings_reverse, "field 'mCv8621TimeSettingModeReverse'", CardView.class);
    target.mCv8621WifiSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_time_mode, "field 'mCv8621WifiSettingsTimeMode'", CardView.class);
    // The group is bound as RadioGroup and each option as RadioButton, so the fragment can reach
    // both the group and the individual buttons.
    target.mRb8621TimeSettingMode = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode, "field 'mRb8621TimeSettingMode'", RadioGroup.class);
    target.mRb8621TimeSettingMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode1, "field 'mRb8621TimeSettingMode1'", RadioButton.class);
    target.mRb8621TimeSettingMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode2, "field 'mRb8621TimeSettingMode2'", RadioButton.class);
    target.mCv8621TimeSettingModeInterval = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_interval, "field 'mCv8621TimeSettingModeInterval'", CardView.class);
    // These four ids are the same ones the interval fragment's binding looks up, so retyping or
    // removing one breaks both bindings.
    target.sb8621TimeSettingInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621TimeSettingInterval'", SwitchButton.class);
    target.mTv8621TimingModeIntervalOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'mTv8621TimingModeIntervalOpenTime'", TextView.class);
    target.mTv8621TimingModeIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'mTv8621TimingModeIntervalDuration'", TextView.class);
    target.mTv8621TimingModeIntervalFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'mTv8621TimingModeIntervalFeedFreq'", TextView.class);
    target.mSb8615WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8615_wifi_total_setting_timing, "field 'mSb8615WiFiTotalTiming'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8615SettingsFragment target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails at the check above.
    this.target = null;

    // Every bound field is nulled here; a field added to the constructor needs a matching line or
    // the fragment keeps a reference to the old view.
    target.mTv8615WiFiSettingsDeviceName = null;
    target.mLl8615LocationManager = null;
    target.mLlSettingsDeviceShared = null;
    target.mLlSettingsSingleStart = null;
    target.mTv8621PlusChangePeriod = null;
    target.mLl8621PlusChangeWater = null;
    target.mCv8615WiFiSettingsInfo = null;
    target.mTv8615WiFiSettingsDelete = null;
    target.mTv8615TimingSettingsTitle = null;
    target.mLl8615WiFiSettingReverse = null;
    target.mTv8615WiFiSettingReverseCount = null;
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
    target.mSb8615WiFiTotalTiming = null;
  }
}
