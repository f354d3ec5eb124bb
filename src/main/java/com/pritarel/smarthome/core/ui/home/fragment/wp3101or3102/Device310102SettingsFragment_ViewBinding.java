/*
 * Binds fourteen views of a Device310102SettingsFragment's settings layout into the fragment's
 * fields in the constructor, and nulls the same fields in unbind. Typed lookups cast to TextView,
 * RadioButton or the project's SwitchButton, while the container entries are bound as plain View.
 * The object holds the fragment only from construction until the first unbind, and a second unbind
 * throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device310102SettingsFragment_ViewBinding implements Unbinder {
  /**
   * This field is both the fragment reference and the bound/unbound flag: non-null means the
   * fields are set.
   */
  private Device310102SettingsFragment target;

  @UiThread
  public Device310102SettingsFragment_ViewBinding(Device310102SettingsFragment target,
      View source) {
    this.target = target;

    // Every lookup here is required. A missing id or a wrong view class throws an
    // IllegalStateException whose message includes the quoted field name, which points straight at
    // the mismatched layout entry.
    target.mTv3101And3102SettingDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_settings_device_name, "field 'mTv3101And3102SettingDeviceName'", TextView.class);
    target.mTv3101And3102SettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_settings_delete_device, "field 'mTv3101And3102SettingsDelete'", TextView.class);
    // This is an untyped lookup and the field takes a plain View, so only the id's presence is
    // checked, not the view's class.
    target.mCv3101And3102SettingsInfo = Utils.findRequiredView(source, R.id.cv_3101_3102_wifi_settings_info, "field 'mCv3101And3102SettingsInfo'");
    target.mTvTimingSettingCount = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_settings_timing_work_num, "field 'mTvTimingSettingCount'", TextView.class);
    target.mSwb3101And3102TotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_3101_3102_wifi_total_setting_timing, "field 'mSwb3101And3102TotalTiming'", SwitchButton.class);
    target.mTvStartSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_settings_single_times, "field 'mTvStartSingleTime'", TextView.class);
    target.mCv3101And3102SettingsSingleTimes = Utils.findRequiredView(source, R.id.cv_3101_3102_wifi_settings_single_times, "field 'mCv3101And3102SettingsSingleTimes'");
    target.mCv3101And3102WiFiSettingsWorkMode = Utils.findRequiredView(source, R.id.cv_3101_3102_wifi_settings_work_mode, "field 'mCv3101And3102WiFiSettingsWorkMode'");
    target.mCv3101And3102SettingsReverse = Utils.findRequiredView(source, R.id.cv_3101_3102_wifi_settings_reverse, "field 'mCv3101And3102SettingsReverse'");
    // The three radio buttons are bound one at a time and nothing here groups them. Any mutual
    // exclusion has to come from the layout or the fragment.
    target.mRb3101And3102WiFiSettingsManualMode = Utils.findRequiredViewAsType(source, R.id.rb_3101_3102_wifi_settings_manual_mode, "field 'mRb3101And3102WiFiSettingsManualMode'", RadioButton.class);
    target.mRb3101And3102SettingsAutoMode = Utils.findRequiredViewAsType(source, R.id.rb_3101_3102_wifi_settings_auto_mode, "field 'mRb3101And3102SettingsAutoMode'", RadioButton.class);
    target.mRb3101And3102IntelligentMode = Utils.findRequiredViewAsType(source, R.id.rb_3101_3102_wifi_settings_intelligent_mode, "field 'mRb3101And3102IntelligentMode'", RadioButton.class);
    target.mLl3101And3102LocationManager = Utils.findRequiredView(source, R.id.ll_3101_3102_location_manager, "field 'mLl3101And3102LocationManager'");
    // Device1320SettingsFragment_ViewBinding looks up this same id, so renaming it affects both
    // binders.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device310102SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call fails fast instead of nulling the
    // fields again.
    this.target = null;

    // This clears exactly the fourteen fields set in the constructor. A field added there must
    // also be added here, or it keeps its view after unbind.
    target.mTv3101And3102SettingDeviceName = null;
    target.mTv3101And3102SettingsDelete = null;
    target.mCv3101And3102SettingsInfo = null;
    target.mTvTimingSettingCount = null;
    target.mSwb3101And3102TotalTiming = null;
    target.mTvStartSingleTime = null;
    target.mCv3101And3102SettingsSingleTimes = null;
    target.mCv3101And3102WiFiSettingsWorkMode = null;
    target.mCv3101And3102SettingsReverse = null;
    target.mRb3101And3102WiFiSettingsManualMode = null;
    target.mRb3101And3102SettingsAutoMode = null;
    target.mRb3101And3102IntelligentMode = null;
    target.mLl3101And3102LocationManager = null;
    target.mLlSettingsDeviceShared = null;
  }
}
