/*
 * Attaches the 8611 settings views to a Device8611SettingsFragment and detaches them in unbind().
 * These are the device name text and its container, the low-humidity switch, the threshold seek
 * bar and its value text, the delete text, and two more containers. Lookups run against source,
 * the inflated layout. unbind() nulls each field and clears target, and it throws if called a
 * second time.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8611;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

public class Device8611SettingsFragment_ViewBinding implements Unbinder {
  private Device8611SettingsFragment target;

  @UiThread
  public Device8611SettingsFragment_ViewBinding(Device8611SettingsFragment target, View source) {
    this.target = target;

    target.mTv8611SettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_8611_settings_device_name, "field 'mTv8611SettingsDeviceName'", TextView.class);
    // Container views are bound with the untyped lookup, so these fields receive a plain View and
    // only a missing id fails.
    target.mCv8611SettingsDeviceName = Utils.findRequiredView(source, R.id.cv_8611_settings_device_name, "field 'mCv8611SettingsDeviceName'");
    target.mSwb8611HumidityLow = Utils.findRequiredViewAsType(source, R.id.sb_8611_humidity_low, "field 'mSwb8611HumidityLow'", SwitchButton.class);
    // The field name and the id differ: the view found under bsk_8611_settings_threshold is what
    // the fragment sees as mBS8611HumidityLow.
    target.mBS8611HumidityLow = Utils.findRequiredViewAsType(source, R.id.bsk_8611_settings_threshold, "field 'mBS8611HumidityLow'", BubbleSeekBar.class);
    target.mTv8611HumidityLowTipValue = Utils.findRequiredViewAsType(source, R.id.tv_8611_settings_threshold_value, "field 'mTv8611HumidityLowTipValue'", TextView.class);
    target.mTv8611SettingDelete = Utils.findRequiredViewAsType(source, R.id.tv_8611_settings_delete_device, "field 'mTv8611SettingDelete'", TextView.class);
    target.mCv8611SettingsIntelligent = Utils.findRequiredView(source, R.id.cv_8611_settings_intelligent, "field 'mCv8611SettingsIntelligent'");
    target.mLlSettingsDeviceShared = Utils.findRequiredView(source, R.id.ll_settings_device_shared, "field 'mLlSettingsDeviceShared'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the nulling below proceed through
    // the local, while any repeat call already sees null.
    Device8611SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv8611SettingsDeviceName = null;
    target.mCv8611SettingsDeviceName = null;
    target.mSwb8611HumidityLow = null;
    target.mBS8611HumidityLow = null;
    target.mTv8611HumidityLowTipValue = null;
    target.mTv8611SettingDelete = null;
    target.mCv8611SettingsIntelligent = null;
    target.mLlSettingsDeviceShared = null;
  }
}
