/*
 * Binds the settings fragment's text rows, switches, containers, radio controls and cards from its
 * inflated layout, writing each lookup result directly into a package-visible field of the
 * fragment. The constructor must be given a root view that contains every listed ID, because each
 * lookup is required and throws when an ID is absent or its view is of the wrong class. unbind()
 * nulls the same set of fields in matching groups and drops the fragment reference, which makes a
 * second call throw.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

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

public class Device8621pSettingsFragment_ViewBinding implements Unbinder {
  private Device8621pSettingsFragment target;

  /**
   * Runs on the UI thread. The SwitchButton fields need the layout to use that app-defined class
   * at their IDs; otherwise the class check throws before any later field is bound.
   */
  @UiThread
  public Device8621pSettingsFragment_ViewBinding(Device8621pSettingsFragment target, View source) {
    this.target = target;

    target.mTv8621PlusSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_8621p_settings_name, "field 'mTv8621PlusSettingsName'", TextView.class);
    // This row and the timing row, info card, change-water row and shared row are fetched untyped
    // as plain View.
    target.mLl8621PlusLocation = Utils.findRequiredView(source, R.id.ll_8621p_location, "field 'mLl8621PlusLocation'");
    target.mSwb8621PlusShort = Utils.findRequiredViewAsType(source, R.id.swb_8621p_short, "field 'mSwb8621PlusShort'", SwitchButton.class);
    target.mSwb8621PlusSettingTiming = Utils.findRequiredViewAsType(source, R.id.swb_8621p_setting_timing, "field 'mSwb8621PlusSettingTiming'", SwitchButton.class);
    target.mLl8621PlusSettingsTiming = Utils.findRequiredView(source, R.id.ll_8621p_setting_timing, "field 'mLl8621PlusSettingsTiming'");
    target.mTv8621PlusTimingCount = Utils.findRequiredViewAsType(source, R.id.tv_8621p_timing_count, "field 'mTv8621PlusTimingCount'", TextView.class);
    // No class check is made for this card ID, whereas the card IDs bound further down must
    // resolve to CardView.
    target.mCv8621PlusSettingInfo = Utils.findRequiredView(source, R.id.cv_8621p_settings_info, "field 'mCv8621PlusSettingInfo'");
    target.mTv8621PlusSettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8621p_settings_delete, "field 'mTv8621PlusSettingDelete'", TextView.class);
    target.mTv8621PlusChangePeriod = Utils.findRequiredViewAsType(source, R.id.tv_8621p_change_period, "field 'mTv8621PlusChangePeriod'", TextView.class);
    target.mLl8621PlusChangeWater = Utils.findRequiredView(source, R.id.ll_8621p_change_water, "field 'mLl8621PlusChangeWater'");
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mTv8621PumpOutputType = Utils.findRequiredViewAsType(source, R.id.tv_8621p_output_type, "field 'mTv8621PumpOutputType'", TextView.class);

    // Binds the group and each of its two buttons as separate fields. Each ID must resolve to the
    // class named, or the lookup throws.
    target.mRb8621TimeSettingMode = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode, "field 'mRb8621TimeSettingMode'", RadioGroup.class);
    target.mRb8621TimeSettingMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode1, "field 'mRb8621TimeSettingMode1'", RadioButton.class);
    target.mRb8621TimeSettingMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8621_wifi_settings_time_mode2, "field 'mRb8621TimeSettingMode2'", RadioButton.class);
    target.mCv8621TimeSettingModeInterval = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_interval, "field 'mCv8621TimeSettingModeInterval'", CardView.class);

    // The interval switch and its three text rows are bound as one group, which matches a nulling
    // group in unbind().
    target.sb8621TimeSettingInterval = Utils.findRequiredViewAsType(source, R.id.sb_8621_wifi_settings_interval, "field 'sb8621TimeSettingInterval'", SwitchButton.class);
    target.mTv8621TimingModeIntervalOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_time, "field 'mTv8621TimingModeIntervalOpenTime'", TextView.class);
    target.mTv8621TimingModeIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_duration, "field 'mTv8621TimingModeIntervalDuration'", TextView.class);
    target.mTv8621TimingModeIntervalFeedFreq = Utils.findRequiredViewAsType(source, R.id.tv_8621_wifi_settings_interval_fre, "field 'mTv8621TimingModeIntervalFeedFreq'", TextView.class);

    target.mCv8621WifiSettingsTimeMode = Utils.findRequiredViewAsType(source, R.id.cv_8621_wifi_settings_time_mode, "field 'mCv8621WifiSettingsTimeMode'", CardView.class);
    target.mCv8621TimeSettingModeReverse = Utils.findRequiredViewAsType(source, R.id.cv_8621p_settings_reverse, "field 'mCv8621TimeSettingModeReverse'", CardView.class);
  }

  /**
   * Nulls fields in the same four groups the constructor binds. A field added to the constructor
   * but not here would keep pointing at a discarded view after unbind().
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8621pSettingsFragment target = this.target;
    // Throws on a repeated call, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8621PlusSettingsName = null;
    target.mLl8621PlusLocation = null;
    target.mSwb8621PlusShort = null;
    target.mSwb8621PlusSettingTiming = null;
    target.mLl8621PlusSettingsTiming = null;
    target.mTv8621PlusTimingCount = null;
    target.mCv8621PlusSettingInfo = null;
    target.mTv8621PlusSettingDelete = null;
    target.mTv8621PlusChangePeriod = null;
    target.mLl8621PlusChangeWater = null;
    target.mLlSettingsDeviceShared = null;
    target.mTv8621PumpOutputType = null;

    target.mRb8621TimeSettingMode = null;
    target.mRb8621TimeSettingMode1 = null;
    target.mRb8621TimeSettingMode2 = null;
    target.mCv8621TimeSettingModeInterval=null;

    target.sb8621TimeSettingInterval = null;
    target.mTv8621TimingModeIntervalOpenTime = null;
    target.mTv8621TimingModeIntervalDuration = null;
    target.mTv8621TimingModeIntervalFeedFreq = null;

    target.mCv8621WifiSettingsTimeMode=null;
    target.mCv8621TimeSettingModeReverse =null;
  }
}
