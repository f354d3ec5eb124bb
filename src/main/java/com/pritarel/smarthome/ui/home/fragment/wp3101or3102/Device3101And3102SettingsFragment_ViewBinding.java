/*
 * Connects the settings fragment to its layout. The constructor looks up each of the 13 views by
 * id in the given root and stores it in the matching fragment field, and unbind clears those
 * fields again. Utils.findRequiredView and findRequiredViewAsType throw, naming the field, when an
 * id is absent from the layout. A layout that drops or retypes one of these views therefore fails
 * at binding rather than at first use. The fragment's code reads these fields directly, so they
 * hold views only between construction of this binder and unbind.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3101or3102;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device3101And3102SettingsFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment being bound, and unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private Device3101And3102SettingsFragment target;

  @UiThread
  public Device3101And3102SettingsFragment_ViewBinding(Device3101And3102SettingsFragment target,
      View source) {
    this.target = target;

    // The quoted text goes into the error message if the id is missing, and the AsType variant
    // also checks that the view has the given class.
    target.mTv3101And3102WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_settings_device_name, "field 'mTv3101And3102WiFiSettingsDeviceName'", TextView.class);
    // Fields declared as plain View need no class check, so findRequiredView is used.
    target.mTv3101And3102WiFiSettingsDeleteDevice = Utils.findRequiredView(source, R.id.tv_3101_3102_wifi_settings_delete_device, "field 'mTv3101And3102WiFiSettingsDeleteDevice'");
    target.mCv3101And3102WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_3101_3102_wifi_settings_info, "field 'mCv3101And3102WiFiSettingsInfo'");
    target.mTvTimingSettingCount = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_settings_timing_work_num, "field 'mTvTimingSettingCount'", TextView.class);
    target.mSwb3101And3102WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_3101_3102_wifi_total_setting_timing, "field 'mSwb3101And3102WiFiTotalTiming'", SwitchButton.class);
    target.mTvStartSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_3101_3102_wifi_settings_single_times, "field 'mTvStartSingleTime'", TextView.class);
    target.mCv3101And3102WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.cv_3101_3102_wifi_settings_single_times, "field 'mCv3101And3102WiFiSettingsSingleTimes'");
    target.mCv3101And3102WiFiSettingsWorkMode = Utils.findRequiredView(source, R.id.cv_3101_3102_wifi_settings_work_mode, "field 'mCv3101And3102WiFiSettingsWorkMode'");
    target.mCv3101And3102WiFiSettingsReverse = Utils.findRequiredView(source, R.id.cv_3101_3102_wifi_settings_reverse, "field 'mCv3101And3102WiFiSettingsReverse'");
    target.mRb3101And3102WiFiSettingsManualMode = Utils.findRequiredViewAsType(source, R.id.rb_3101_3102_wifi_settings_manual_mode, "field 'mRb3101And3102WiFiSettingsManualMode'", RadioButton.class);
    target.mRb3101And3102WiFiSettingsAutoMode = Utils.findRequiredViewAsType(source, R.id.rb_3101_3102_wifi_settings_auto_mode, "field 'mRb3101And3102WiFiSettingsAutoMode'", RadioButton.class);
    target.mRb3101And3102WiFiIntelligentMode = Utils.findRequiredViewAsType(source, R.id.rb_3101_3102_wifi_settings_intelligent_mode, "field 'mRb3101And3102WiFiIntelligentMode'", RadioButton.class);
    target.mLl3101And3102LocationManager = Utils.findRequiredView(source, R.id.ll_3101_3102_location_manager, "field 'mLl3101And3102LocationManager'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3101And3102SettingsFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // fragment.
    this.target = null;

    // Every bound field is nulled so the fragment no longer holds the detached views, and fragment
    // code that reaches these fields afterwards gets null.
    target.mTv3101And3102WiFiSettingsDeviceName = null;
    target.mTv3101And3102WiFiSettingsDeleteDevice = null;
    target.mCv3101And3102WiFiSettingsInfo = null;
    target.mTvTimingSettingCount = null;
    target.mSwb3101And3102WiFiTotalTiming = null;
    target.mTvStartSingleTime = null;
    target.mCv3101And3102WiFiSettingsSingleTimes = null;
    target.mCv3101And3102WiFiSettingsWorkMode = null;
    target.mCv3101And3102WiFiSettingsReverse = null;
    target.mRb3101And3102WiFiSettingsManualMode = null;
    target.mRb3101And3102WiFiSettingsAutoMode = null;
    target.mRb3101And3102WiFiIntelligentMode = null;
    target.mLl3101And3102LocationManager = null;
  }
}
