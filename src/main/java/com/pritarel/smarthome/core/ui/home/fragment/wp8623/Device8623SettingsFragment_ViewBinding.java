/*
 * Attaches the views of a Device8623SettingsFragment layout to the fragment's fields and later
 * detaches them. The constructor resolves every field from the source view by resource id,
 * checking the class where one is given, and stores the result directly on the fragment. unbind
 * clears exactly those fields and drops the binding's own reference to the fragment. The
 * constructor must come first; unbind may then be called once, and a repeat call throws. Between
 * the two calls the fragment can read and change its views through the fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8623;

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

public class Device8623SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; reset to null by unbind, which uses that null to
   * detect a repeated release.
   */
  private Device8623SettingsFragment target;

  /**
   * Call on the main thread once the settings layout is inflated under source. Each lookup throws
   * if its id is not found or the view is not of the requested class, leaving fields set on
   * earlier lines in place.
   */
  @UiThread
  public Device8623SettingsFragment_ViewBinding(Device8623SettingsFragment target, View source) {
    this.target = target;

    target.mTv8623WiFiSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_settings_name, "field 'mTv8623WiFiSettingsName'", TextView.class);
    // Bound as a plain View with no class check, which is enough for a field used only as a
    // generic view.
    target.mLl8623WiFiLocation = Utils.findRequiredView(source, R.id.ll_8623_wifi_location, "field 'mLl8623WiFiLocation'");
    target.mSwb8623WiFiShort = Utils.findRequiredViewAsType(source, R.id.swb_8623_wifi_short, "field 'mSwb8623WiFiShort'", SwitchButton.class);
    // The group itself is bound here, and its two buttons are bound separately on the next lines,
    // so both the group and each button are reachable from the fragment.
    target.mRb8623TimeSettingMode = Utils.findRequiredViewAsType(source, R.id.rb_8623_wifi_settings_time_mode, "field 'mRb8623TimeSettingMode'", RadioGroup.class);
    target.mRb8623TimeSettingMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8623_wifi_settings_time_mode1, "field 'mRb8623TimeSettingMode1'", RadioButton.class);
    target.mRb8623TimeSettingMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8623_wifi_settings_time_mode2, "field 'mRb8623TimeSettingMode2'", RadioButton.class);
    // Requested as CardView, so the layout element with this id must be a CardView or a subclass
    // of it, or the lookup throws.
    target.mCv8623TimeSettingModeInterval = Utils.findRequiredViewAsType(source, R.id.cv_8623_wifi_settings_interval, "field 'mCv8623TimeSettingModeInterval'", CardView.class);
    target.sb8623TimeSettingInterval = Utils.findRequiredViewAsType(source, R.id.sb_8623_wifi_settings_interval, "field 'sb8623TimeSettingInterval'", SwitchButton.class);
    target.mTv8623TimingModeIntervalOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_settings_interval_time, "field 'mTv8623TimingModeIntervalOpenTime'", TextView.class);
    target.mTv8623TimingModeIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_settings_interval_duration, "field 'mTv8623TimingModeIntervalDuration'", TextView.class);
    target.mTv8623TimingModeIntervalFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_settings_interval_fre, "field 'mTv8623TimingModeIntervalFeedFreq'", TextView.class);
    target.mCv8623TimeSettingModeReverse = Utils.findRequiredViewAsType(source, R.id.cv_8623_wifi_settings_reverse, "field 'mCv8623TimeSettingModeReverse'", CardView.class);
    target.mSwb8623WiFiSettingTiming = Utils.findRequiredViewAsType(source, R.id.swb_8623_wifi_setting_timing, "field 'mSwb8623WiFiSettingTiming'", SwitchButton.class);
    target.mLl8623WiFiSettingsTiming = Utils.findRequiredView(source, R.id.ll_8623_wifi_setting_timing, "field 'mLl8623WiFiSettingsTiming'");
    target.mTv8623WiFiSettingTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_settings_timing_count, "field 'mTv8623WiFiSettingTimingCount'", TextView.class);
    // Another untyped lookup; only the id has to exist, whatever class the view is.
    target.mCv8623WiFiSettingInfo = Utils.findRequiredView(source, R.id.cv_8623_wifi_settings_info, "field 'mCv8623WiFiSettingInfo'");
    target.mTv8623WiFiSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_settings_delete, "field 'mTv8623WiFiSettingDelete'", TextView.class);
    target.mTv8623WiFiChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_change_period, "field 'mTv8623WiFiChangePeriod'", TextView.class);
    target.mLl8623SettingsChangeWater = Utils.findRequiredView(source, R.id.ll_8623_wifi_settings_change_water, "field 'mLl8623SettingsChangeWater'");
    target.mCv8623SettingsSpeedGear = Utils.findRequiredView(source, R.id.cv_8623_wifi_settings_speed_gear, "field 'mCv8623SettingsSpeedGear'");
    target.mTv8623SettingsSpeedGear = Utils.findRequiredViewAsType(source, R.id.tv_8623_wifi_settings_speed_gear, "field 'mTv8623SettingsSpeedGear'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8623SettingsFragment target = this.target;
    // Guards against a second release; after the first unbind, target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the guard holds even for a call that arrives
    // later; the local variable still gives access to the fragment below.
    this.target = null;

    // Sets each bound field to null in the same order as the constructor filled it, so none keeps
    // a view from the released layout.
    target.mTv8623WiFiSettingsName = null;
    target.mLl8623WiFiLocation = null;
    target.mSwb8623WiFiShort = null;
    target.mRb8623TimeSettingMode = null;
    target.mRb8623TimeSettingMode1 = null;
    target.mRb8623TimeSettingMode2 = null;
    target.mCv8623TimeSettingModeInterval = null;
    target.sb8623TimeSettingInterval = null;
    target.mTv8623TimingModeIntervalOpenTime = null;
    target.mTv8623TimingModeIntervalDuration = null;
    target.mTv8623TimingModeIntervalFeedFreq = null;
    target.mCv8623TimeSettingModeReverse = null;
    target.mSwb8623WiFiSettingTiming = null;
    target.mLl8623WiFiSettingsTiming = null;
    target.mTv8623WiFiSettingTimingCount = null;
    target.mCv8623WiFiSettingInfo = null;
    target.mTv8623WiFiSettingDelete = null;
    target.mTv8623WiFiChangePeriod = null;
    target.mLl8623SettingsChangeWater = null;
    target.mCv8623SettingsSpeedGear = null;
    target.mTv8623SettingsSpeedGear = null;
    target.mLlSettingsDeviceShared = null;
  }
}
