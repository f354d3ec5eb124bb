/*
 * Connects the view fields of Device6003cSettingsFragment to views in its inflated layout. The
 * constructor looks up each ID in source and assigns the matching field, and unbind sets them back
 * to null. The fields are null before the constructor runs and after unbind, so fragment code that
 * touches them must run between the two.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003c;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

public class Device6003cSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it.
   */
  private Device6003cSettingsFragment target;

  @UiThread
  public Device6003cSettingsFragment_ViewBinding(Device6003cSettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field given here, if the ID is missing from
    // source; the AsType variants also cast the view to the given class.
    target.mTv6003cSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_6003c_settings_device_name, "field 'mTv6003cSettingsDeviceName'", TextView.class);
    target.mLl6003cLocationManager = Utils.findRequiredView(source, R.id.ll_6003c_location_manager, "field 'mLl6003cLocationManager'");
    target.mCv6003cSettingsInfo = Utils.findRequiredView(source, R.id.cv_6003c_settings_info, "field 'mCv6003cSettingsInfo'");
    target.mTv6003cSettingsDelete = Utils.findRequiredViewAsType(source, R.id.tv_6003c_settings_delete_device, "field 'mTv6003cSettingsDelete'", TextView.class);
    target.mSwbCo2High = Utils.findRequiredViewAsType(source, R.id.swb_6003c_co2_high, "field 'mSwbCo2High'", SwitchButton.class);
    target.mSkbCo2High = Utils.findRequiredViewAsType(source, R.id.skb_6003c_co2_high, "field 'mSkbCo2High'", SeekBar.class);
    target.mTvCo2ValueHigh = Utils.findRequiredViewAsType(source, R.id.tv_6003c_co2_value_high, "field 'mTvCo2ValueHigh'", TextView.class);
    target.mSwbCo2Low = Utils.findRequiredViewAsType(source, R.id.swb_6003c_co2_low, "field 'mSwbCo2Low'", SwitchButton.class);
    target.mSkbCo2Low = Utils.findRequiredViewAsType(source, R.id.skb_6003c_co2_low, "field 'mSkbCo2Low'", SeekBar.class);
    target.mTvCo2ValueLow = Utils.findRequiredViewAsType(source, R.id.tv_6003c_co2_value_low, "field 'mTvCo2ValueLow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003cSettingsFragment target = this.target;
    // Unbinding is allowed once: a second call finds target already cleared and throws.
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
  }
}
