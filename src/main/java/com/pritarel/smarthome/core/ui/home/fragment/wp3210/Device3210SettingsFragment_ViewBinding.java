/*
 * Binds twelve views of the settings layout into a Device3210SettingsFragment and clears them when
 * unbind() is called. Nine lookups cast to TextView or SwitchButton. The other three are bound as
 * plain View: mLlSettingsDeviceShared, mLl3210SetPumpAppoint and rl3210SettingsSaveInterval. The
 * fragment may use these fields only after this constructor returns and before unbind(), which
 * leaves every one null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3210SettingsFragment_ViewBinding implements Unbinder {
  private Device3210SettingsFragment target;

  @UiThread
  public Device3210SettingsFragment_ViewBinding(Device3210SettingsFragment target, View source) {
    // Set first because unbind() relies on it; a non-null value means the bindings are still live.
    this.target = target;

    target.mTv3210NameSettings = Utils.findRequiredViewAsType(source, R.id.tv_3210_name_settings, "field 'mTv3210NameSettings'", TextView.class);
    target.mTv3210DeleteSettings = Utils.findRequiredViewAsType(source, R.id.tv_3210_delete_settings, "field 'mTv3210DeleteSettings'", TextView.class);
    target.mTv3210AutoStartDValue = Utils.findRequiredViewAsType(source, R.id.tv_3210_auto_start_d_value, "field 'mTv3210AutoStartDValue'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    // Each SwitchButton lookup throws an exception naming the field if the view under that id is
    // not a SwitchButton.
    target.mSwb3210AutoCloseFan = Utils.findRequiredViewAsType(source, R.id.swb_3210_auto_close_fan, "field 'mSwb3210AutoCloseFan'", SwitchButton.class);
    target.mSwb3210AutoClosePump = Utils.findRequiredViewAsType(source, R.id.swb_3210_auto_close_pump, "field 'mSwb3210AutoClosePump'", SwitchButton.class);
    target.mSwb3210SetPumpAppoint = Utils.findRequiredViewAsType(source, R.id.swb_3210_set_pump_appoint, "field 'mSwb3210SetPumpAppoint'", SwitchButton.class);
    target.mLl3210SetPumpAppoint = Utils.findRequiredView(source, R.id.ll_3210_set_pump_appoint, "field 'mLl3210SetPumpAppoint'");
    target.mTv3210SetPumpAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_3210_set_pump_appoint_count, "field 'mTv3210SetPumpAppointCount'", TextView.class);
    target.rl3210SettingsSaveInterval = Utils.findRequiredView(source, R.id.rl_3210_settings_save_interval, "field 'rl3210SettingsSaveInterval'");
    target.tv3210SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_3210_settings_save_interval, "field 'tv3210SettingsSaveInterval'", TextView.class);
    target.tv3210SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_3210_settings_save_days, "field 'tv3210SettingsSaveDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a repeated unbind() fail at the null check
    // instead of running twice.
    Device3210SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv3210NameSettings = null;
    target.mTv3210DeleteSettings = null;
    target.mTv3210AutoStartDValue = null;
    target.mLlSettingsDeviceShared = null;
    target.mSwb3210AutoCloseFan = null;
    target.mSwb3210AutoClosePump = null;
    target.mSwb3210SetPumpAppoint = null;
    target.mLl3210SetPumpAppoint = null;
    target.mTv3210SetPumpAppointCount = null;
    // These last three lines must stay in step with the constructor. A field bound there but not
    // cleared here would keep its view reachable after unbind().
    target.rl3210SettingsSaveInterval = null;
    target.tv3210SettingsSaveInterval = null;
    target.tv3210SettingsSaveDays = null;
  }
}
