/*
 * Wires the views of the 3912 settings screen into the fields of Device3912SettingsFragment, and
 * clears those fields again. The constructor looks up each view by id in the given root and
 * assigns it to the target. unbind nulls the same fields and drops the target, so each binding can
 * be unbound only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3912;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device3912SettingsFragment_ViewBinding implements Unbinder {
  private Device3912SettingsFragment target;

  @UiThread
  public Device3912SettingsFragment_ViewBinding(Device3912SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view is not of the given class. findRequiredView only checks that the view is present, so
    // the fields it fills stay typed as View.
    target.mTv3912SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3912_settings_device_name, "field 'mTv3912SettingsDeviceName'", TextView.class);
    target.mTv3912SettingsDeleteDevice = Utils.findRequiredView(source, R.id.tv_3912_settings_delete_device, "field 'mTv3912SettingsDeleteDevice'");
    target.mCv3912SettingsInfo = Utils.findRequiredView(source, R.id.cv_3912_settings_info, "field 'mCv3912SettingsInfo'");
    target.mTvTimingSettingCount = Utils.findRequiredViewAsType(source, R.id.tv_3912_settings_timing_work_num, "field 'mTvTimingSettingCount'", TextView.class);
    target.mSwb3912TotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_3912_total_setting_timing, "field 'mSwb3912TotalTiming'", SwitchButton.class);
    target.mTvStartSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_3912_settings_single_times, "field 'mTvStartSingleTime'", TextView.class);
    target.mCv3912SettingsSingleTimes = Utils.findRequiredView(source, R.id.cv_3912_settings_single_times, "field 'mCv3912SettingsSingleTimes'");
    target.mCv3912SettingsReverse = Utils.findRequiredView(source, R.id.cv_3912_settings_reverse, "field 'mCv3912SettingsReverse'");
    target.mLl3911LocationManager = Utils.findRequiredView(source, R.id.ll_3912_location_manager, "field 'mLl3911LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3912SettingsFragment target = this.target;
    // A second unbind finds the target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to the old view tree. Any code that
    // reads these fields after unbind sees null.
    target.mTv3912SettingsDeviceName = null;
    target.mTv3912SettingsDeleteDevice = null;
    target.mCv3912SettingsInfo = null;
    target.mTvTimingSettingCount = null;
    target.mSwb3912TotalTiming = null;
    target.mTvStartSingleTime = null;
    target.mCv3912SettingsSingleTimes = null;
    target.mCv3912SettingsReverse = null;
    target.mLl3911LocationManager = null;
  }
}
