/*
 * Links the settings fragment to twelve views: name, delete and auto-start value texts, a
 * shared-device layout, three SwitchButton toggles, a pump appointment row and count text, and a
 * save-interval row with interval and days texts. Lookups happen once in the constructor, which
 * must be called on the UI thread, and unbind sets each of the twelve fields back to null. Because
 * the binding writes the fields directly, they have to be non-private members visible within this
 * package.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3211SettingsFragment_ViewBinding implements Unbinder {
  private Device3211SettingsFragment target;

  @UiThread
  public Device3211SettingsFragment_ViewBinding(Device3211SettingsFragment target, View source) {
    this.target = target;

    target.mTv3211NameSettings = Utils.findRequiredViewAsType(source, R.id.tv_3211_name_settings, "field 'mTv3211NameSettings'", TextView.class);
    target.mTv3211DeleteSettings = Utils.findRequiredViewAsType(source, R.id.tv_3211_delete_settings, "field 'mTv3211DeleteSettings'", TextView.class);
    target.mTv3211AutoStartDValue = Utils.findRequiredViewAsType(source, R.id.tv_3211_auto_start_d_value, "field 'mTv3211AutoStartDValue'", TextView.class);
    // Views fetched with findRequiredView are kept as plain View: these fields only need a
    // non-null view, not a specific widget class, and a missing id still throws
    // IllegalStateException.
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    // The switch lookups cast to the app's SwitchButton class, so swapping the widget type in the
    // layout would make construction fail.
    target.mSwb3211AutoCloseFan = Utils.findRequiredViewAsType(source, R.id.swb_3211_auto_close_fan, "field 'mSwb3211AutoCloseFan'", SwitchButton.class);
    target.mSwb3211AutoClosePump = Utils.findRequiredViewAsType(source, R.id.swb_3211_auto_close_pump, "field 'mSwb3211AutoClosePump'", SwitchButton.class);
    target.mSwb3211SetPumpAppoint = Utils.findRequiredViewAsType(source, R.id.swb_3211_set_pump_appoint, "field 'mSwb3211SetPumpAppoint'", SwitchButton.class);
    target.mLl3211SetPumpAppoint = Utils.findRequiredView(source, R.id.ll_3211_set_pump_appoint, "field 'mLl3211SetPumpAppoint'");
    target.mTv3211SetPumpAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_3211_set_pump_appoint_count, "field 'mTv3211SetPumpAppointCount'", TextView.class);
    target.rl3211SettingsSaveInterval = Utils.findRequiredView(source, R.id.rl_3211_settings_save_interval, "field 'rl3211SettingsSaveInterval'");
    target.tv3211SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_3211_settings_save_interval, "field 'tv3211SettingsSaveInterval'", TextView.class);
    target.tv3211SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_3211_settings_save_days, "field 'tv3211SettingsSaveDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3211SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv3211NameSettings = null;
    target.mTv3211DeleteSettings = null;
    target.mTv3211AutoStartDValue = null;
    target.mLlSettingsDeviceShared = null;
    target.mSwb3211AutoCloseFan = null;
    target.mSwb3211AutoClosePump = null;
    target.mSwb3211SetPumpAppoint = null;
    target.mLl3211SetPumpAppoint = null;
    target.mTv3211SetPumpAppointCount = null;
    target.rl3211SettingsSaveInterval = null;
    target.tv3211SettingsSaveInterval = null;
    target.tv3211SettingsSaveDays = null;
  }
}
