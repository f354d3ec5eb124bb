/*
 * Connects each bound field of Device3911WiFiSettingsFragment to its view in an inflated layout
 * and clears those fields again later. The constructor looks up every id under the given root
 * view, and unbind sets the same fields back to null. Unbinding works only once per binding.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3911;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * Each bound field of the fragment has one lookup here and one matching clear in unbind; adding a
 * field means adding to both.
 */
public class Device3911WiFiSettingsFragment_ViewBinding implements Unbinder {
  private Device3911WiFiSettingsFragment target;

  @UiThread
  public Device3911WiFiSettingsFragment_ViewBinding(Device3911WiFiSettingsFragment target,
      View source) {
    // Kept so that unbind can reach the same fragment; it also marks whether this binding is still
    // live.
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // is not a TextView.
    target.mTv3911WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_settings_device_name, "field 'mTv3911WiFiSettingsDeviceName'", TextView.class);
    // Fields declared as plain View use findRequiredView, which only checks that the id exists,
    // with no cast.
    target.mTv3911WiFiSettingsDeleteDevice = Utils.findRequiredView(source, R.id.tv_3911_wifi_settings_delete_device, "field 'mTv3911WiFiSettingsDeleteDevice'");
    target.mCv3911WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_3911_wifi_settings_info, "field 'mCv3911WiFiSettingsInfo'");
    target.mTvTimingSettingCount = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_settings_timing_work_num, "field 'mTvTimingSettingCount'", TextView.class);
    target.mSwb3911WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_3911_wifi_total_setting_timing, "field 'mSwb3911WiFiTotalTiming'", SwitchButton.class);
    target.mTvStartSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_settings_single_times, "field 'mTvStartSingleTime'", TextView.class);
    target.mCv3911WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.ll_3911_wifi_settings_single_times, "field 'mCv3911WiFiSettingsSingleTimes'");
    target.mCv3911WiFiSettingsWorkMode = Utils.findRequiredView(source, R.id.cv_3911_wifi_settings_work_mode, "field 'mCv3911WiFiSettingsWorkMode'");
    target.mCv3911WiFiSettingsReverse = Utils.findRequiredView(source, R.id.cv_3911_wifi_settings_reverse, "field 'mCv3911WiFiSettingsReverse'");
    target.mRb3911WiFiSettingsManualMode = Utils.findRequiredViewAsType(source, R.id.rb_3911_wifi_settings_manual_mode, "field 'mRb3911WiFiSettingsManualMode'", RadioButton.class);
    target.mRb3911WiFiSettingsAutoMode = Utils.findRequiredViewAsType(source, R.id.rb_3911_wifi_settings_auto_mode, "field 'mRb3911WiFiSettingsAutoMode'", RadioButton.class);
    target.mSwbDeviceOpenShutDown = Utils.findRequiredViewAsType(source, R.id.swb_3911_wifi_open_shut_down, "field 'mSwbDeviceOpenShutDown'", SwitchButton.class);
    target.mLl3911LocationManager = Utils.findRequiredView(source, R.id.ll_3911_location_manager, "field 'mLl3911LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3911WiFiSettingsFragment target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees null and fails at the check
    // above.
    this.target = null;

    // Nulling each field means the fragment keeps no references to views from a destroyed layout.
    target.mTv3911WiFiSettingsDeviceName = null;
    target.mTv3911WiFiSettingsDeleteDevice = null;
    target.mCv3911WiFiSettingsInfo = null;
    target.mTvTimingSettingCount = null;
    target.mSwb3911WiFiTotalTiming = null;
    target.mTvStartSingleTime = null;
    target.mCv3911WiFiSettingsSingleTimes = null;
    target.mCv3911WiFiSettingsWorkMode = null;
    target.mCv3911WiFiSettingsReverse = null;
    target.mRb3911WiFiSettingsManualMode = null;
    target.mRb3911WiFiSettingsAutoMode = null;
    target.mSwbDeviceOpenShutDown = null;
    target.mLl3911LocationManager = null;
  }
}
