/*
 * Binds the settings screen to Device3211WSettingsFragment. It covers name and delete labels, an
 * auto-start value, three switch buttons, cards and rows for the device temperature and
 * save-interval sections, and labels for interval, days, temperature unit and compensation.
 * Lookups run in the order written, and one that throws stops the rest, leaving later fields
 * unset. unbind clears the same sixteen fields and throws if called twice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device3211WSettingsFragment_ViewBinding implements Unbinder {
  private Device3211WSettingsFragment fragment;

  @UiThread
  public Device3211WSettingsFragment_ViewBinding(Device3211WSettingsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mTv3211NameSettings = Utils.findRequiredViewAsType(source, R.id.tv_3211_name_settings, "field 'mTv3211NameSettings'", TextView.class);
    fragment.mTv3211DeleteSettings = Utils.findRequiredViewAsType(source, R.id.tv_3211_delete_settings, "field 'mTv3211DeleteSettings'", TextView.class);
    fragment.mTv3211AutoStartDValue = Utils.findRequiredViewAsType(source, R.id.tv_3211_auto_start_d_value, "field 'mTv3211AutoStartDValue'", TextView.class);
    // The shared-device row, the pump-appointment row and the save-interval row are taken as plain
    // Views. Only their ids matter here, not their layout class.
    fragment.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
    // The three switches are cast to the project's SwitchButton class. A standard switch placed
    // under these ids would fail the type check.
    fragment.mSwb3211AutoCloseFan = Utils.findRequiredViewAsType(source, R.id.swb_3211_auto_close_fan, "field 'mSwb3211AutoCloseFan'", SwitchButton.class);
    fragment.mSwb3211AutoClosePump = Utils.findRequiredViewAsType(source, R.id.swb_3211_auto_close_pump, "field 'mSwb3211AutoClosePump'", SwitchButton.class);
    fragment.mSwb3211SetPumpAppoint = Utils.findRequiredViewAsType(source, R.id.swb_3211_set_pump_appoint, "field 'mSwb3211SetPumpAppoint'", SwitchButton.class);
    fragment.mLl3211SetPumpAppoint = Utils.findRequiredView(source, R.id.ll_3211_set_pump_appoint, "field 'mLl3211SetPumpAppoint'");
    fragment.mTv3211SetPumpAppointCount = Utils.findRequiredViewAsType(source, R.id.tv_3211_set_pump_appoint_count, "field 'mTv3211SetPumpAppointCount'", TextView.class);
    // The two card sections are cast to the androidx CardView, so the layout must use that class
    // for both ids.
    fragment.cv3211SettingsDeviceTemp = Utils.findRequiredViewAsType(source, R.id.cv_3211_settings_device_temp, "field 'cv3211SettingsDeviceTemp'", CardView.class);
    fragment.cv3211SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.cv_3211_settings_save_interval, "field 'cv3211SettingsSaveInterval'", CardView.class);
    fragment.rl3211SettingsSaveInterval = Utils.findRequiredView(source, R.id.rl_3211_settings_save_interval, "field 'rl3211SettingsSaveInterval'");
    fragment.tv3211SettingsSaveInterval = Utils.findRequiredViewAsType(source, R.id.tv_3211_settings_save_interval, "field 'tv3211SettingsSaveInterval'", TextView.class);
    fragment.tv3211SettingsSaveDays = Utils.findRequiredViewAsType(source, R.id.tv_3211_settings_save_days, "field 'tv3211SettingsSaveDays'", TextView.class);
    fragment.mTv3211OTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_3211_settings_device_temp_unit, "field 'mTv3211OTempUnit'", TextView.class);
    fragment.tvTempCompensate = Utils.findRequiredViewAsType(source, R.id.tv_3211_temp_compensate, "field 'tvTempCompensate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3211WSettingsFragment target = fragment;
    // A null reference means this binding was already cleared, and a repeat call is treated as an
    // error.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    // Each field set in the constructor is nulled here. Any field added above needs a matching
    // line below, or the fragment keeps that view after unbind.
    target.mTv3211NameSettings = null;
    target.mTv3211DeleteSettings = null;
    target.mTv3211AutoStartDValue = null;
    target.mLlSettingsDeviceShared = null;
    target.mSwb3211AutoCloseFan = null;
    target.mSwb3211AutoClosePump = null;
    target.mSwb3211SetPumpAppoint = null;
    target.mLl3211SetPumpAppoint = null;
    target.mTv3211SetPumpAppointCount = null;
    target.cv3211SettingsDeviceTemp = null;
    target.cv3211SettingsSaveInterval = null;
    target.rl3211SettingsSaveInterval = null;
    target.tv3211SettingsSaveInterval = null;
    target.tv3211SettingsSaveDays = null;
    target.mTv3211OTempUnit = null;
    target.tvTempCompensate = null;
  }
}
