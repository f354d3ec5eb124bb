/*
 * Links ScanBleDeviceSettingsActivity's name and room text fields to views by id and clears both
 * on unbind. The one-argument constructor binds against the activity window's decor view; unbind
 * may run once only.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class ScanBleDeviceSettingsActivity_ViewBinding implements Unbinder {
  private ScanBleDeviceSettingsActivity target;

  @UiThread
  public ScanBleDeviceSettingsActivity_ViewBinding(ScanBleDeviceSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanBleDeviceSettingsActivity_ViewBinding(ScanBleDeviceSettingsActivity target, View source) {
    this.target = target;

    // If the name view is missing or is not a TextView, this throws IllegalStateException, and the
    // room field below is never assigned.
    target.tvScanBleDeviceSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_scan_ble_device_settings_name, "field 'tvScanBleDeviceSettingsName'", TextView.class);
    target.tvScanBleDeviceSettingsRoom = Utils.findRequiredViewAsType(source, R.id.tv_scan_ble_device_settings_room, "field 'tvScanBleDeviceSettingsRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanBleDeviceSettingsActivity target = this.target;
    // Once target is cleared, any further unbind fails with the exception above, so each binding
    // is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanBleDeviceSettingsName = null;
    target.tvScanBleDeviceSettingsRoom = null;
  }
}
