/*
 * Attaches the settings screen's views to a Device3911WiFiSettingsFragment and releases them again
 * through ButterKnife's Unbinder. The constructor resolves fourteen views from the root by
 * resource id and writes them into the fragment's fields. unbind clears the same fourteen fields
 * and drops the fragment reference. Text views, radio buttons and SwitchButton instances are
 * type-checked on lookup, while the six container views are fetched as plain View objects.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3911;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3911WiFiSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment, set in the constructor and nulled by unbind. Its null state marks a binding
   * that was already released.
   */
  private Device3911WiFiSettingsFragment settingsFragment;

  @UiThread
  public Device3911WiFiSettingsFragment_ViewBinding(Device3911WiFiSettingsFragment settingsFragment, View source) {
    this.settingsFragment = settingsFragment;
    // A missing id or a view of the wrong class throws IllegalStateException whose message names
    // the quoted field, stopping the bind at the first lookup that fails.
    settingsFragment.mTv3911WiFiSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_settings_device_name, "field 'mTv3911WiFiSettingsDeviceName'", TextView.class);
    settingsFragment.mTv3911SettingsDeleteDevice = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_settings_delete_device, "field 'mTv3911SettingsDeleteDevice'", TextView.class);
    // Looked up without a class argument, so only the id's presence is checked, and the field
    // receives whatever View the layout has there.
    settingsFragment.mCv3911WiFiSettingsInfo = Utils.findRequiredView(source, R.id.cv_3911_wifi_settings_info, "field 'mCv3911WiFiSettingsInfo'");
    settingsFragment.mTvTimingSettingCount = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_settings_timing_work_num, "field 'mTvTimingSettingCount'", TextView.class);
    // Cast to the project's SwitchButton class, so the layout entry must be that class or a
    // subclass or the lookup throws.
    settingsFragment.mSwb3911WiFiTotalTiming = Utils.findRequiredViewAsType(source, R.id.swb_3911_wifi_total_setting_timing, "field 'mSwb3911WiFiTotalTiming'", SwitchButton.class);
    settingsFragment.mTvStartSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_3911_wifi_settings_single_times, "field 'mTvStartSingleTime'", TextView.class);
    settingsFragment.mCv3911WiFiSettingsSingleTimes = Utils.findRequiredView(source, R.id.ll_3911_wifi_settings_single_times, "field 'mCv3911WiFiSettingsSingleTimes'");
    settingsFragment.mCv3911WiFiSettingsWorkMode = Utils.findRequiredView(source, R.id.cv_3911_wifi_settings_work_mode, "field 'mCv3911WiFiSettingsWorkMode'");
    settingsFragment.mCv3911WiFiSettingsReverse = Utils.findRequiredView(source, R.id.cv_3911_wifi_settings_reverse, "field 'mCv3911WiFiSettingsReverse'");
    settingsFragment.mRb3911WiFiSettingsManualMode = Utils.findRequiredViewAsType(source, R.id.rb_3911_wifi_settings_manual_mode, "field 'mRb3911WiFiSettingsManualMode'", RadioButton.class);
    settingsFragment.mRb3911WiFiSettingsAutoMode = Utils.findRequiredViewAsType(source, R.id.rb_3911_wifi_settings_auto_mode, "field 'mRb3911WiFiSettingsAutoMode'", RadioButton.class);
    settingsFragment.mSwbDeviceOpenShutDown = Utils.findRequiredViewAsType(source, R.id.swb_3911_wifi_open_shut_down, "field 'mSwbDeviceOpenShutDown'", SwitchButton.class);
    settingsFragment.mLl3911LocationManager = Utils.findRequiredView(source, R.id.ll_3911_location_manager, "field 'mLl3911LocationManager'");
    settingsFragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3911WiFiSettingsFragment settingsFragment = this.settingsFragment;
    if (settingsFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored reference first means a repeated unbind throws at the check above rather
    // than nulling the fields twice.
    this.settingsFragment = null;

    // Nulling every bound field stops the fragment from holding these views past unbind. Fragment
    // code that touches them afterwards sees null.
    settingsFragment.mTv3911WiFiSettingsDeviceName = null;
    settingsFragment.mTv3911SettingsDeleteDevice = null;
    settingsFragment.mCv3911WiFiSettingsInfo = null;
    settingsFragment.mTvTimingSettingCount = null;
    settingsFragment.mSwb3911WiFiTotalTiming = null;
    settingsFragment.mTvStartSingleTime = null;
    settingsFragment.mCv3911WiFiSettingsSingleTimes = null;
    settingsFragment.mCv3911WiFiSettingsWorkMode = null;
    settingsFragment.mCv3911WiFiSettingsReverse = null;
    settingsFragment.mRb3911WiFiSettingsManualMode = null;
    settingsFragment.mRb3911WiFiSettingsAutoMode = null;
    settingsFragment.mSwbDeviceOpenShutDown = null;
    settingsFragment.mLl3911LocationManager = null;
    settingsFragment.mLlSettingsDeviceShared = null;
  }
}
