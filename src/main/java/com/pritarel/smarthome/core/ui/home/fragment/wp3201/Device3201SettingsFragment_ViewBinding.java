/*
 * Binds the views of a device settings layout into fields of Device3201SettingsFragment and clears
 * them again on unbind. The constructor looks up each view by resource id in the inflated root and
 * assigns it directly to a fragment field. Some views are requested as a specific widget class,
 * while others are kept as plain View. unbind() is allowed once: it forgets the fragment and nulls
 * every field the constructor set, leaving the fragment without view references.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class Device3201SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment; null once unbind() has run, and that null is the guard against unbinding
   * twice.
   */
  private Device3201SettingsFragment fragment;

  /**
   * Must be called on the UI thread after the layout is inflated; any missing id or wrong widget
   * class makes the lookup throw, naming the field from the quoted text.
   */
  @UiThread
  public Device3201SettingsFragment_ViewBinding(Device3201SettingsFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredView returns the view typed only as View, so no class check is made for rows and
    // cards bound this way, unlike the findRequiredViewAsType calls.
    fragment.mRl3201SettingsName = Utils.findRequiredView(source, R.id.rl_3201_settings_name, "field 'mRl3201SettingsName'");
    fragment.mTv3201SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3201_settings_device_name, "field 'mTv3201SettingsDeviceName'", TextView.class);
    fragment.mLl3201LocationManager = Utils.findRequiredView(source, R.id.ll_3201_location_manager, "field 'mLl3201LocationManager'");
    fragment.mCv3201SettingsInfo = Utils.findRequiredView(source, R.id.cv_3201_settings_info, "field 'mCv3201SettingsInfo'");
    fragment.mTv3201SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_3201_settings_delete, "field 'mTv3201SettingsDelete'", TextView.class);
    fragment.mTv3201Calibrate = Utils.findRequiredViewAsType(source, R.id.tv_3201_calibrate, "field 'mTv3201Calibrate'", TextView.class);
    fragment.mLl3201PushSettings = Utils.findRequiredView(source, R.id.ll_3201_push_settings, "field 'mLl3201PushSettings'");
    fragment.mSwb3201DeviceIndicator = Utils.findRequiredViewAsType(source, R.id.swb_3201_device_indicator, "field 'mSwb3201DeviceIndicator'", SwitchButton.class);
    fragment.mTv3201ResetFilter = Utils.findRequiredViewAsType(source, R.id.tv_3201_reset_filter, "field 'mTv3201ResetFilter'", TextView.class);
    fragment.mSwb3201TotalSettingTiming = Utils.findRequiredViewAsType(source, R.id.swb_3201_total_setting_timing, "field 'mSwb3201TotalSettingTiming'", SwitchButton.class);
    fragment.mTv3201ReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_3201_reverse_count, "field 'mTv3201ReverseCount'", TextView.class);
    fragment.mLl3201GoTiming = Utils.findRequiredView(source, R.id.ll_3201_go_timing, "field 'mLl3201GoTiming'");
    fragment.mCv3201SettingReverse = Utils.findRequiredView(source, R.id.cv_3201_setting_reverse, "field 'mCv3201SettingReverse'");
    fragment.mCv3201SettingAuto = Utils.findRequiredView(source, R.id.cv_3201_setting_auto, "field 'mCv3201SettingAuto'");
    // The radio group and both of its radio buttons are bound separately, so the fragment can read
    // the group and address each button directly.
    fragment.mRg3201SettingType = Utils.findRequiredViewAsType(source, R.id.rg_3201_setting_type, "field 'mRg3201SettingType'", RadioGroup.class);
    fragment.mRb3201SettingAuto = Utils.findRequiredViewAsType(source, R.id.rb_3201_setting_auto, "field 'mRb3201SettingAuto'", RadioButton.class);
    fragment.mRb3201SettingReverse = Utils.findRequiredViewAsType(source, R.id.rb_3201_setting_reverse, "field 'mRb3201SettingReverse'", RadioButton.class);
    fragment.mSwb3201SettingCo2 = Utils.findRequiredViewAsType(source, R.id.swb_3201_setting_co2, "field 'mSwb3201SettingCo2'", SwitchButton.class);
    // The CO2 high and low bars are BubbleSeekBar from a third-party library, not the platform
    // SeekBar, and each has its own label bound next to it.
    fragment.mSkb3201SettingCo2High = Utils.findRequiredViewAsType(source, R.id.skb_3201_setting_co2_high, "field 'mSkb3201SettingCo2High'", BubbleSeekBar.class);
    fragment.mTv3201SettingCo2High = Utils.findRequiredViewAsType(source, R.id.tv_3201_setting_co2_high, "field 'mTv3201SettingCo2High'", TextView.class);
    fragment.mSkb3201SettingCo2Low = Utils.findRequiredViewAsType(source, R.id.skb_3201_setting_co2_low, "field 'mSkb3201SettingCo2Low'", BubbleSeekBar.class);
    fragment.mTv3201SettingCo2Low = Utils.findRequiredViewAsType(source, R.id.tv_3201_setting_co2_low, "field 'mTv3201SettingCo2Low'", TextView.class);
    // This id lacks the 3201 part the other ids carry, yet it is still required, so a layout
    // without it fails at this line.
    fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201SettingsFragment fragment = this.fragment;
    // Throws on a second call because the first call set the reference to null just below.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRl3201SettingsName = null;
    fragment.mTv3201SettingsDeviceName = null;
    fragment.mLl3201LocationManager = null;
    fragment.mCv3201SettingsInfo = null;
    fragment.mTv3201SettingsDelete = null;
    fragment.mTv3201Calibrate = null;
    fragment.mLl3201PushSettings = null;
    fragment.mSwb3201DeviceIndicator = null;
    fragment.mTv3201ResetFilter = null;
    fragment.mSwb3201TotalSettingTiming = null;
    fragment.mTv3201ReverseCount = null;
    fragment.mLl3201GoTiming = null;
    fragment.mCv3201SettingReverse = null;
    fragment.mCv3201SettingAuto = null;
    fragment.mRg3201SettingType = null;
    fragment.mRb3201SettingAuto = null;
    fragment.mRb3201SettingReverse = null;
    fragment.mSwb3201SettingCo2 = null;
    fragment.mSkb3201SettingCo2High = null;
    fragment.mTv3201SettingCo2High = null;
    fragment.mSkb3201SettingCo2Low = null;
    fragment.mTv3201SettingCo2Low = null;
    fragment.mLlSettingsDeviceShared = null;
  }
}
