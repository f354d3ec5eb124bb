/*
 * Wraps the item_scan_ble_device layout, a FrameLayout root with one TextView, in a typed object.
 * inflate builds the layout and passes its root to bind, which requires that single child to
 * exist.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemScanBleDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvScanBleDeviceMac;

  private ItemScanBleDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvScanBleDeviceMac) {
    this.rootView = rootView;
    this.tvScanBleDeviceMac = tvScanBleDeviceMac;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanBleDeviceBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if replaces the labeled block. A null result throws at
    // once with that ID's resource name.
    int id = R.id.tv_scan_ble_device_mac;
    TextView tvScanBleDeviceMac = ViewBindings.findChildViewById(rootView, id);
    if (tvScanBleDeviceMac == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemScanBleDeviceBinding((FrameLayout) rootView, tvScanBleDeviceMac);
  }
}
