/*
 * Binds eleven fields of a Device6003cSettingsFragment to views in its inflated settings layout.
 * The fields cover the device name, the location and info entries, the delete action, the sharing
 * entry, and two sets of switch, seek bar and value text for the CO2 limits. unbind clears every
 * one of them and rejects a second call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003c;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6003cSettingsFragment_ViewBinding implements Unbinder {
  private Device6003cSettingsFragment target;

  @UiThread
  public Device6003cSettingsFragment_ViewBinding(Device6003cSettingsFragment target, View source) {
    this.target = target;

    target.mTv6003cSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6003c_settings_device_name, "field 'mTv6003cSettingsDeviceName'", TextView.class);
    // Three entries, mLl6003cLocationManager, mCv6003cSettingsInfo and mLlSettingsDeviceShared,
    // are bound as plain View, so the layout may use any view class for them.
    target.mLl6003cLocationManager = Utils.findRequiredView(source, R.id.ll_6003c_location_manager, "field 'mLl6003cLocationManager'");
    target.mCv6003cSettingsInfo = Utils.findRequiredView(source, R.id.cv_6003c_settings_info, "field 'mCv6003cSettingsInfo'");
    target.mTv6003cSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_6003c_settings_delete_device, "field 'mTv6003cSettingsDelete'", TextView.class);
    // The high and low CO2 groups follow the same order of switch, seek bar and value text. Any
    // new field must be added both here and in unbind, or the fragment keeps that view after
    // unbinding.
    target.mSwbCo2High = Utils.findRequiredViewAsType(source, R.id.swb_6003c_co2_high, "field 'mSwbCo2High'", SwitchButton.class);
    target.mSkbCo2High = Utils.findRequiredViewAsType(source, R.id.skb_6003c_co2_high, "field 'mSkbCo2High'", SeekBar.class);
    target.mTvCo2ValueHigh = Utils.findRequiredViewAsType(source, R.id.tv_6003c_co2_value_high, "field 'mTvCo2ValueHigh'", TextView.class);
    target.mSwbCo2Low = Utils.findRequiredViewAsType(source, R.id.swb_6003c_co2_low, "field 'mSwbCo2Low'", SwitchButton.class);
    target.mSkbCo2Low = Utils.findRequiredViewAsType(source, R.id.skb_6003c_co2_low, "field 'mSkbCo2Low'", SeekBar.class);
    target.mTvCo2ValueLow = Utils.findRequiredViewAsType(source, R.id.tv_6003c_co2_value_low, "field 'mTvCo2ValueLow'", TextView.class);
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003cSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv6003cSettingsDeviceName = null;
    target.mLl6003cLocationManager = null;
    target.mCv6003cSettingsInfo = null;
    target.mTv6003cSettingsDelete = null;
    target.mSwbCo2High = null;
    target.mSkbCo2High = null;
    target.mTvCo2ValueHigh = null;
    target.mSwbCo2Low = null;
    target.mSkbCo2Low = null;
    target.mTvCo2ValueLow = null;
    target.mLlSettingsDeviceShared = null;
  }
}
