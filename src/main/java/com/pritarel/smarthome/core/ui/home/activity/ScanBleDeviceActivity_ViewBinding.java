/*
 * Assigns ScanBleDeviceActivity's image, status text, RecyclerView and refresh layout from views
 * found by id, then nulls them on unbind. Lookups are sequential and each is required and
 * type-checked, so a failure stops binding partway. The stored target acts as the only bound flag:
 * unbind checks, clears, then releases fields.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class ScanBleDeviceActivity_ViewBinding implements Unbinder {
  private ScanBleDeviceActivity target;

  @UiThread
  public ScanBleDeviceActivity_ViewBinding(ScanBleDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanBleDeviceActivity_ViewBinding(ScanBleDeviceActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the root holds no view with this id, or holds one that is
    // not an ImageView.
    target.ivScanBleDevice = Utils.findRequiredViewAsType(source, R.id.iv_scan_ble_device, "field 'ivScanBleDevice'", ImageView.class);
    target.tvScanBleDevice = Utils.findRequiredViewAsType(source, R.id.tv_scan_ble_device, "field 'tvScanBleDevice'", TextView.class);
    target.rvScanBleDevice = Utils.findRequiredViewAsType(source, R.id.rv_scan_ble_device, "field 'rvScanBleDevice'", RecyclerView.class);
    // This field reads from R.id.srl_record_info, an id whose name differs from the other scan
    // ids, so renaming it in the layout must be matched here.
    target.srlRecordInfo = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'srlRecordInfo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanBleDeviceActivity target = this.target;
    // Nulling target before the fields ensures a second unbind is rejected by the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScanBleDevice = null;
    target.tvScanBleDevice = null;
    target.rvScanBleDevice = null;
    target.srlRecordInfo = null;
  }
}
