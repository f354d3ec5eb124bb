/*
 * Binds the settings fragment's eighteen view fields by id from a root view and nulls them on
 * unbind. Thirteen lookups check the view against a widget class: TextView, the project's
 * SwitchButton, CardView, one RadioGroup and its two RadioButtons. The other five use
 * findRequiredView and get a plain View. The constructor fills the fragment in one pass; unbind
 * first clears this binding's reference and then every field, so it succeeds exactly once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613s;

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

public class Device8613sSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which marks the binding as spent.
   */
  private Device8613sSettingsFragment target;

  @UiThread
  public Device8613sSettingsFragment_ViewBinding(Device8613sSettingsFragment target, View source) {
    this.target = target;

    // Each typed lookup throws through Butterknife if the id is absent from source or the view
    // cannot be cast, naming the quoted field in the message. Binding is all or nothing: a layout
    // missing any one of these eighteen ids aborts the constructor.
    target.mTv8613SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_device_name, "field 'mTv8613SettingsDeviceName'", TextView.class);
    target.mTv8613SettingsDeleteDevice = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_delete_device, "field 'mTv8613SettingsDeleteDevice'", TextView.class);
    target.mTv8613AppointsHint = Utils.findRequiredViewAsType(source, R.id.tv_8613_setting_preset_flowers, "field 'mTv8613AppointsHint'", TextView.class);
    // findRequiredView returns the view as View with no cast. For this field and the other four
    // fetched this way, the layout may use any widget type, as long as the fragment's field type
    // accepts the result.
    target.mCv8613SettingsInfo = Utils.findRequiredView(source, R.id.cv_8613_settings_info, "field 'mCv8613SettingsInfo'");
    target.mTvTimingSettingCount = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_timing_work_num, "field 'mTvTimingSettingCount'", TextView.class);
    target.mTvSettingsIntervalTime = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_interval, "field 'mTvSettingsIntervalTime'", TextView.class);
    target.mSwb8613TotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_8613_total_setting_timing, "field 'mSwb8613TotalTiming'", SwitchButton.class);
    target.mTvStartSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_8613_settings_single_times, "field 'mTvStartSingleTime'", TextView.class);
    target.mLl8613SettingConnectInternet = Utils.findRequiredView(source, R.id.ll_8613_setting_connect_internet, "field 'mLl8613SettingConnectInternet'");
    target.mCv8613SettingsInterval = Utils.findRequiredView(source, R.id.cv_8613_settings_interval, "field 'mCv8613SettingsInterval'");
    target.mLl8613LocationManager = Utils.findRequiredView(source, R.id.ll_8613_location_manager, "field 'mLl8613LocationManager'");
    target.mSwb8613SingleTimes = Utils.findRequiredViewAsType(source, R.id.swb_8613_single_times, "field 'mSwb8613SingleTimes'", SwitchButton.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    target.mCv8613sLeakWaterWorkMode = Utils.findRequiredViewAsType(source, R.id.cv_8613s_setting_leak_water_close_pump, "field 'mCv8613sLeakWaterWorkMode'", CardView.class);
    target.mCv8613sLeakWaterWorkMode2Timing = Utils.findRequiredViewAsType(source, R.id.cv_8613_setting_timing, "field 'mCv8613sLeakWaterWorkMode2Timing'", CardView.class);
    // The group and its two buttons come from three separate ids, each required in the layout, so
    // the fragment holds direct references to both the group and each button.
    target.mRg8613LeakWaterWokMode = Utils.findRequiredViewAsType(source, R.id.rg_8613s_pump_work_mode, "field 'mRg8613LeakWaterWokMode'", RadioGroup.class);
    target.rb8613sPumpWorkModeMode1 = Utils.findRequiredViewAsType(source, R.id.rb_8613s_pump_work_mode_mode1, "field 'rb8613sPumpWorkModeMode1'", RadioButton.class);
    target.rb8613sPumpWorkModeMode2 = Utils.findRequiredViewAsType(source, R.id.rb_8613s_pump_work_mode_mode2, "field 'rb8613sPumpWorkModeMode2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8613sSettingsFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is reset, including the five plain View ones, so none of the old view hierarchy
    // stays reachable through the fragment.
    target.mTv8613SettingsDeviceName = null;
    target.mTv8613SettingsDeleteDevice = null;
    target.mTv8613AppointsHint = null;
    target.mCv8613SettingsInfo = null;
    target.mTvTimingSettingCount = null;
    target.mTvSettingsIntervalTime = null;
    target.mSwb8613TotalTiming = null;
    target.mTvStartSingleTime = null;
    target.mLl8613SettingConnectInternet = null;
    target.mCv8613SettingsInterval = null;
    target.mLl8613LocationManager = null;
    target.mSwb8613SingleTimes = null;
    target.mLlSettingsDeviceShared = null;
    target.mCv8613sLeakWaterWorkMode = null;
    target.mCv8613sLeakWaterWorkMode2Timing = null;
    target.mRg8613LeakWaterWokMode = null;
    target.rb8613sPumpWorkModeMode1 = null;
    target.rb8613sPumpWorkModeMode2 = null;
  }
}
