/*
 * Wires the views of one settings screen into a Device8621bSettingsFragment and later releases
 * them. The constructor finds each view by resource id inside the given root view and writes it
 * straight into a field of the fragment, so those fields hold views only after construction.
 * unbind nulls the same fields and the stored fragment reference. The only state is that
 * reference, which is non-null from construction until the first unbind, so one instance serves a
 * single bind and unbind cycle.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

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

/**
 * Implements Unbinder so whoever holds it can release the fragment's views through one unbind call
 * without knowing the fragment type.
 */
public class Device8621bSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set in the constructor and nulled by unbind, which
   * uses that null state to reject a second call.
   */
  private Device8621bSettingsFragment settingsFragment;

  /**
   * Runs on the UI thread because it reads views. source is the fragment's inflated layout root,
   * and every id below must exist in it with the requested class, or ButterKnife's lookup throws
   * IllegalStateException naming the quoted field. Fields assigned before a failing lookup keep
   * their views.
   */
  @UiThread
  public Device8621bSettingsFragment_ViewBinding(Device8621bSettingsFragment settingsFragment,
      View source) {
    this.settingsFragment = settingsFragment;
    // findRequiredViewAsType finds and casts in one step, so the view behind this id must be a
    // TextView and the field's type must accept it.
    settingsFragment.mTv8621PlusSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8621_plus_settings_name, "field 'mTv8621PlusSettingsName'", TextView.class);
    // findRequiredView returns a plain View without a cast, so this row only has to exist,
    // whatever its widget class.
    settingsFragment.mLl8621PlusLocation = Utils.findRequiredView(source, R.id.ll_8621_plus_location, "field 'mLl8621PlusLocation'");
    settingsFragment.mSwb8621PlusShort = Utils.findRequiredViewAsType(source, R.id.swb_8621_plus_short, "field 'mSwb8621PlusShort'", SwitchButton.class);
    settingsFragment.mSwb8621PlusSettingTiming = Utils.findRequiredViewAsType(source, R.id.swb_8621_plus_setting_timing, "field 'mSwb8621PlusSettingTiming'", SwitchButton.class);
    settingsFragment.mLl8621PlusSettingsTiming = Utils.findRequiredView(source, R.id.ll_8621_plus_setting_timing, "field 'mLl8621PlusSettingsTiming'");
    settingsFragment.mTv8621PlusTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8621_plus_timing_count, "field 'mTv8621PlusTimingCount'", TextView.class);
    settingsFragment.mCv8621PlusSettingInfo = Utils.findRequiredView(source, R.id.cv_8621_plus_settings_info, "field 'mCv8621PlusSettingInfo'");
    settingsFragment.mTv8621PlusSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621_plus_settings_delete, "field 'mTv8621PlusSettingDelete'", TextView.class);
    settingsFragment.mTv8621PlusChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_8621_plus_change_period, "field 'mTv8621PlusChangePeriod'", TextView.class);
    settingsFragment.mLl8621PlusChangeWater = Utils.findRequiredView(source, R.id.ll_8621_plus_change_water, "field 'mLl8621PlusChangeWater'");
    settingsFragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    settingsFragment.mSwb8621PlusPumpFeed = Utils.findRequiredViewAsType(source, R.id.swb_8621_plus_pump_feed, "field 'mSwb8621PlusPumpFeed'", SwitchButton.class);
    settingsFragment.mTv8621PlusPumpClosedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_8621_plus_pump_closed_period, "field 'mTv8621PlusPumpClosedPeriod'", TextView.class);
    settingsFragment.mLl8621PlusPumpClosedPeriod = Utils.findRequiredView(source, R.id.ll_8621_plus_pump_closed_period, "field 'mLl8621PlusPumpClosedPeriod'");
    settingsFragment.mSwb8621PlusPumpTiming = Utils.findRequiredViewAsType(source, R.id.swb_8621_plus_pump_timing, "field 'mSwb8621PlusPumpTiming'", SwitchButton.class);
    settingsFragment.mLl8621PlusPumpTiming = Utils.findRequiredView(source, R.id.ll_8621_plus_pump_timing, "field 'mLl8621PlusPumpTiming'");
    settingsFragment.mTv8621PlusPumpTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8621_plus_pump_timing_count, "field 'mTv8621PlusPumpTimingCount'", TextView.class);
    // The group is cast to RadioGroup, while its two RadioButtons are looked up by their own ids
    // rather than taken from the group, so all three ids must be present.
    settingsFragment.mRb8621TimeSettingMode = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode, "field 'mRb8621TimeSettingMode'", RadioGroup.class);
    settingsFragment.mRb8621TimeSettingMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode1, "field 'mRb8621TimeSettingMode1'", RadioButton.class);
    settingsFragment.mRb8621TimeSettingMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode2, "field 'mRb8621TimeSettingMode2'", RadioButton.class);
    // These cards are cast to CardView, unlike the info card above, which is bound as a plain
    // View; putting another container type under one of these ids fails at bind time.
    settingsFragment.mCv8621TimeSettingModeInterval = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_interval, "field 'mCv8621TimeSettingModeInterval'", CardView.class);
    // This id is cast to the project's SwitchButton, the same class as the swb fields above, so
    // the layout element must be that switch.
    settingsFragment.sb8621TimeSettingInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621TimeSettingInterval'", SwitchButton.class);
    settingsFragment.mTv8621TimingModeIntervalOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'mTv8621TimingModeIntervalOpenTime'", TextView.class);
    settingsFragment.mTv8621TimingModeIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'mTv8621TimingModeIntervalDuration'", TextView.class);
    settingsFragment.mTv8621TimingModeIntervalFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'mTv8621TimingModeIntervalFeedFreq'", TextView.class);
    settingsFragment.mCv8621WifiSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_time_mode, "field 'mCv8621WifiSettingsTimeMode'", CardView.class);
    settingsFragment.mCv8621TimeSettingModeReverse = Utils.findRequiredViewAsType(source, R.id.cv_8621_plus_settings_reverse, "field 'mCv8621TimeSettingModeReverse'", CardView.class);
  }

  /**
   * Drops every view reference the fragment holds, so the views can be collected while the
   * fragment object stays. CallSuper means any override in a subclass must call this
   * implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared while the fragment's fields stay reachable
    // through the local.
    Device8621bSettingsFragment settingsFragment = this.settingsFragment;
    // A second call finds the reference already null and fails at once rather than doing nothing,
    // so each binding may be unbound at most once.
    if (settingsFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields, which is what makes every later unbind call fail the check
    // above.
    this.settingsFragment = null;
    // Each field set in the constructor is nulled here in the same order. A field added to one
    // list must also go into the other, or that view stays referenced after unbind.
    settingsFragment.mTv8621PlusSettingsName = null;
    settingsFragment.mLl8621PlusLocation = null;
    settingsFragment.mSwb8621PlusShort = null;
    settingsFragment.mSwb8621PlusSettingTiming = null;
    settingsFragment.mLl8621PlusSettingsTiming = null;
    settingsFragment.mTv8621PlusTimingCount = null;
    settingsFragment.mCv8621PlusSettingInfo = null;
    settingsFragment.mTv8621PlusSettingDelete = null;
    settingsFragment.mTv8621PlusChangePeriod = null;
    settingsFragment.mLl8621PlusChangeWater = null;
    settingsFragment.mLlSettingsDeviceShared = null;
    settingsFragment.mSwb8621PlusPumpFeed = null;
    settingsFragment.mTv8621PlusPumpClosedPeriod = null;
    settingsFragment.mLl8621PlusPumpClosedPeriod = null;
    settingsFragment.mSwb8621PlusPumpTiming = null;
    settingsFragment.mLl8621PlusPumpTiming = null;
    settingsFragment.mTv8621PlusPumpTimingCount = null;
    settingsFragment.mRb8621TimeSettingMode = null;
    settingsFragment.mRb8621TimeSettingMode1 = null;
    settingsFragment.mRb8621TimeSettingMode2 = null;
    settingsFragment.mCv8621TimeSettingModeInterval = null;
    settingsFragment.sb8621TimeSettingInterval = null;
    settingsFragment.mTv8621TimingModeIntervalOpenTime = null;
    settingsFragment.mTv8621TimingModeIntervalDuration = null;
    settingsFragment.mTv8621TimingModeIntervalFeedFreq = null;
    settingsFragment.mCv8621WifiSettingsTimeMode = null;
    settingsFragment.mCv8621TimeSettingModeReverse = null;
  }
}
