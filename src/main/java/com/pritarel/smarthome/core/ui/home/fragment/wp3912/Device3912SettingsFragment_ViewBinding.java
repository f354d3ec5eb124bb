/*
 * Looks up ten views of the settings layout by id and stores them in fields of the given
 * Device3912SettingsFragment, then nulls the same fields on unbind. Five are cast to TextView or
 * SwitchButton, and five are kept as plain View. The constructor needs a root View that holds all
 * ten ids, and unbind undoes it once, throwing if it is called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3912;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3912SettingsFragment_ViewBinding implements Unbinder {
  private Device3912SettingsFragment target;

  @UiThread
  public Device3912SettingsFragment_ViewBinding(Device3912SettingsFragment target, View source) {
    this.target = target;

    target.mTv3912SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3912_settings_device_name, "field 'mTv3912SettingsDeviceName'", TextView.class);
    target.mTv3912SettingsDeleteDevice = Utils.findRequiredViewAsType(source, R.id.tv_3912_settings_delete_device, "field 'mTv3912SettingsDeleteDevice'", TextView.class);
    // findRequiredView returns the view without a cast, so any widget type at this id is accepted
    // and only a missing id throws. The fragment can then use it only through the View API.
    target.mCv3912SettingsInfo = Utils.findRequiredView(source, R.id.cv_3912_settings_info, "field 'mCv3912SettingsInfo'");
    target.mTvTimingSettingCount = Utils.findRequiredViewAsType(source, R.id.tv_3912_settings_timing_work_num, "field 'mTvTimingSettingCount'", TextView.class);
    target.mSwb3912TotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_3912_total_setting_timing, "field 'mSwb3912TotalTiming'", SwitchButton.class);
    target.mTvStartSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_3912_settings_single_times, "field 'mTvStartSingleTime'", TextView.class);
    target.mCv3912SettingsSingleTimes = Utils.findRequiredView(source, R.id.cv_3912_settings_single_times, "field 'mCv3912SettingsSingleTimes'");
    target.mCv3912SettingsReverse = Utils.findRequiredView(source, R.id.cv_3912_settings_reverse, "field 'mCv3912SettingsReverse'");
    target.mLl3911LocationManager = Utils.findRequiredView(source, R.id.ll_3912_location_manager, "field 'mLl3911LocationManager'");
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3912SettingsFragment target = this.target;
    // A null target means unbind already ran, so a double teardown fails with this exception
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first means this binding no longer keeps the fragment
    // reachable after teardown.
    this.target = null;

    target.mTv3912SettingsDeviceName = null;
    target.mTv3912SettingsDeleteDevice = null;
    target.mCv3912SettingsInfo = null;
    target.mTvTimingSettingCount = null;
    target.mSwb3912TotalTiming = null;
    target.mTvStartSingleTime = null;
    target.mCv3912SettingsSingleTimes = null;
    target.mCv3912SettingsReverse = null;
    target.mLl3911LocationManager = null;
    target.mLlSettingsDeviceShared = null;
  }
}
