/*
 * Connects the views of an inflated settings layout to the fields of a
 * Device8615TimingSettingsFragment, then lets them be released. The constructor looks up each id
 * under the given root view and writes the result straight into the fragment's fields, so those
 * fields cannot be private. unbind clears the same 21 fields and can succeed only once for each
 * binding object.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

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

public class Device8615TimingSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; once it is null the binding is spent, and
   * unbind checks for that.
   */
  private Device8615TimingSettingsFragment target;

  /**
   * Lookups run top to bottom, and the first id that is absent from source, or whose view is not
   * of the requested class, throws IllegalStateException. Fields assigned before the failing one
   * stay set. The quoted "field '...'" text only feeds that exception's message.
   */
  @UiThread
  public Device8615TimingSettingsFragment_ViewBinding(
      Device8615TimingSettingsFragment target, View source) {
    this.target = target;

    // Every lookup searches the hierarchy under source, so source has to be the root (or an
    // ancestor) of all the ids bound here.
    target.mIv8615WiFiSettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_8615_setting_back, "field 'mIv8615WiFiSettingsBack'", ImageView.class);
    target.mCv8615WiFiSettings = Utils.findRequiredViewAsType(source, R.id.cv_8615_wifi_settings_device_name, "field 'mCv8615WiFiSettings'", CardView.class);
    target.mTv8615WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8615_wifi_settings_device_name, "field 'mTv8615WiFiSettingsDeviceName'", TextView.class);
    // The untyped lookup returns a plain View, so this field and the two after it need no cast,
    // and the layout may put any view class under these ids.
    target.mLl8615LocationManager = Utils.findRequiredView(source, R.id.ll_8615_location_manager, "field 'mLl8615LocationManager'");
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mCv8615WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_8615_wifi_settings_info, "field 'mCv8615WiFiSettingsInfo'");
    target.mTv8615WiFiSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_8615_wifi_settings_delete, "field 'mTv8615WiFiSettingsDelete'", TextView.class);
    target.mTv8615TimingSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_8615_wifi_settings, "field 'mTv8615TimingSettingsTitle'", TextView.class);
    target.mLl8615WiFiSettingReverse = Utils.findRequiredView(source, R.id.ll_8615_wifi_setting_reverse, "field 'mLl8615WiFiSettingReverse'");
    target.mTv8615WiFiSettingReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_8615_wifi_settings_reverse_count, "field 'mTv8615WiFiSettingReverseCount'", TextView.class);
    target.mCv8621TimeSettingModeReverse = Utils.findRequiredViewAsType(source, R.id.cv_8615_wifi_settings_reverse, "field 'mCv8621TimeSettingModeReverse'", CardView.class);
    target.mCv8621WifiSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_time_mode, "field 'mCv8621WifiSettingsTimeMode'", CardView.class);
    // The RadioGroup and its two RadioButtons are found by three separate id lookups; nothing here
    // checks that the buttons sit inside that group.
    target.mRb8621TimeSettingMode = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode, "field 'mRb8621TimeSettingMode'", RadioGroup.class);
    target.mRb8621TimeSettingMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode1, "field 'mRb8621TimeSettingMode1'", RadioButton.class);
    target.mRb8621TimeSettingMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode2, "field 'mRb8621TimeSettingMode2'", RadioButton.class);
    target.mCv8621TimeSettingModeInterval = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_interval, "field 'mCv8621TimeSettingModeInterval'", CardView.class);
    // The layout must declare com.pritarel.smarthome.core.view.SwitchButton, or a subclass, under this
    // id and the one on the last line. Otherwise the typed lookup throws.
    target.sb8621TimeSettingInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621TimeSettingInterval'", SwitchButton.class);
    target.mTv8621TimingModeIntervalOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'mTv8621TimingModeIntervalOpenTime'", TextView.class);
    target.mTv8621TimingModeIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'mTv8621TimingModeIntervalDuration'", TextView.class);
    target.mTv8621TimingModeIntervalFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'mTv8621TimingModeIntervalFeedFreq'", TextView.class);
    target.mSb8615WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8615_wifi_total_setting_timing, "field 'mSb8615WiFiTotalTiming'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8615TimingSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer keeps the old views reachable, but any
    // fragment code that reads these fields later gets null and must allow for it.
    target.mIv8615WiFiSettingsBack = null;
    target.mCv8615WiFiSettings = null;
    target.mTv8615WiFiSettingsDeviceName = null;
    target.mLl8615LocationManager = null;
    target.mLlSettingsDeviceShared = null;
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
