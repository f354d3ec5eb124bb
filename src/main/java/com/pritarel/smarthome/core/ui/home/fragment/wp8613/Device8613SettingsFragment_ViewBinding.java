/*
 * Binds the views of a Device8613SettingsFragment's settings layout into its fields and releases
 * them again. The screen holds the device name and delete texts, a hint text, the timing count,
 * interval and single-run texts, several container views, and three switches. The constructor
 * writes sixteen fields from source. unbind() nulls those sixteen and forgets the fragment, so no
 * view from a destroyed layout stays reachable through it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device8613SettingsFragment_ViewBinding implements Unbinder {
  private Device8613SettingsFragment target;

  /**
   * Call this on the UI thread after the layout is inflated. If any of the sixteen ids is missing,
   * or a typed view has another class, construction stops with an IllegalStateException that
   * quotes the field name. Fields assigned before the failure stay set.
   */
  @UiThread
  public Device8613SettingsFragment_ViewBinding(Device8613SettingsFragment target, View source) {
    this.target = target;

    target.mTv8613SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_device_name, "field 'mTv8613SettingsDeviceName'", TextView.class);
    target.mTv8613SettingsDeleteDevice = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_delete_device, "field 'mTv8613SettingsDeleteDevice'", TextView.class);
    target.mTv8613AppointsHint = Utils.findRequiredViewAsType(source, R.id.tv_8613_setting_preset_flowers, "field 'mTv8613AppointsHint'", TextView.class);
    // Containers such as this one use findRequiredView, so the field holds a plain View and only
    // the presence of the id is checked, not its class.
    target.mCv8613SettingsInfo = Utils.findRequiredView(source, R.id.cv_8613_settings_info, "field 'mCv8613SettingsInfo'");
    target.mTvTimingSettingCount = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_timing_work_num, "field 'mTvTimingSettingCount'", TextView.class);
    target.mTvSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_interval, "field 'mTvSettingsIntervalTime'", TextView.class);
    // The id begins with ll_ while the field begins with mRl. Because it is bound as an untyped
    // View, whatever layout class sits under ll_8613_interval is accepted.
    target.mRl8613ComInterval = Utils.findRequiredView(source, R.id.ll_8613_interval, "field 'mRl8613ComInterval'");
    target.mSwb8613TotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8613_total_setting_timing, "field 'mSwb8613TotalTiming'", SwitchButton.class);
    target.mTvStartSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_single_times, "field 'mTvStartSingleTime'", TextView.class);
    target.mLl8613SettingConnectInternet = Utils.findRequiredView(source, R.id.ll_8613_setting_connect_internet, "field 'mLl8613SettingConnectInternet'");
    target.mCv8613SettingsInterval = Utils.findRequiredView(source, R.id.cv_8613_settings_interval, "field 'mCv8613SettingsInterval'");
    target.mLl8613LocationManager = Utils.findRequiredView(source, R.id.ll_8613_location_manager, "field 'mLl8613LocationManager'");
    target.mSwb8613SingleTimes = Utils.findRequiredViewAsType(source, R.id.swb_8613_single_times, "field 'mSwb8613SingleTimes'", SwitchButton.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mCv8613LeakWaterClosePump = Utils.findRequiredViewAsType(source, R.id.cv_8613_setting_leak_water_close_pump, "field 'mCv8613LeakWaterClosePump'", CardView.class);
    target.mSwb8613LeakWaterClosePump = Utils.findRequiredViewAsType(source, R.id.swb_8613_setting_leak_water_close_pump, "field 'mSwb8613LeakWaterClosePump'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets this.target be cleared before the fields, while the
    // local still reaches the fragment.
    Device8613SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8613SettingsDeviceName = null;
    target.mTv8613SettingsDeleteDevice = null;
    target.mTv8613AppointsHint = null;
    target.mCv8613SettingsInfo = null;
    target.mTvTimingSettingCount = null;
    target.mTvSettingsIntervalTime = null;
    target.mRl8613ComInterval = null;
    target.mSwb8613TotalTiming = null;
    target.mTvStartSingleTime = null;
    target.mLl8613SettingConnectInternet = null;
    target.mCv8613SettingsInterval = null;
    target.mLl8613LocationManager = null;
    target.mSwb8613SingleTimes = null;
    target.mLlSettingsDeviceShared = null;
    target.mCv8613LeakWaterClosePump = null;
    target.mSwb8613LeakWaterClosePump = null;
  }
}
