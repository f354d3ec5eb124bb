/*
 * Looks up the two label views of the device settings screen by id, checks their type and stores
 * them in the activity's fields, and clears those fields again on unbind. The one-argument
 * constructor searches the activity window's decor view; the other searches any given root view.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class ScanBleDeviceSettingsActivity_ViewBinding implements Unbinder {
  private ScanBleDeviceSettingsActivity target;

  @UiThread
  public ScanBleDeviceSettingsActivity_ViewBinding(ScanBleDeviceSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanBleDeviceSettingsActivity_ViewBinding(ScanBleDeviceSettingsActivity target,
      View source) {
    this.target = target;

    target.tvScanBleDeviceSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_scan_ble_device_settings_name, "field 'tvScanBleDeviceSettingsName'", TextView.class);
    target.tvScanBleDeviceSettingsRoom = Utils.findRequiredViewAsType(source, R.id.tv_scan_ble_device_settings_room, "field 'tvScanBleDeviceSettingsRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanBleDeviceSettingsActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanBleDeviceSettingsName = null;
    target.tvScanBleDeviceSettingsRoom = null;
  }
}
