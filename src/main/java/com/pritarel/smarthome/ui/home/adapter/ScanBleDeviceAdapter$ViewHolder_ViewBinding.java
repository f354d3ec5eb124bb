/*
 * Connects a ScanBleDeviceAdapter row holder to its layout: the constructor finds the MAC TextView
 * in the row view and stores it in the holder, and unbind clears that reference.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class ScanBleDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanBleDeviceAdapter.ViewHolder target;

  @UiThread
  public ScanBleDeviceAdapter$ViewHolder_ViewBinding(ScanBleDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming tvScanBleDeviceMac if source has no TextView with this id.
    target.tvScanBleDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_scan_ble_device_mac, "field 'tvScanBleDeviceMac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanBleDeviceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanBleDeviceMac = null;
  }
}
