/*
 * Keeps typed references to the six child views of the activity_scan_ble_device layout plus its
 * LinearLayout root. Both inflate overloads end in bind, which looks up every child, casts the
 * root and calls the private constructor, so bind is the only way an instance is made. A missing
 * child aborts with a NullPointerException naming its id, so every field of a returned instance is
 * set.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityScanBleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScanBleDevice;

  @NonNull
  public final RecyclerView rvScanBleDevice;

  @NonNull
  public final SmartRefreshLayout srlRecordInfo;

  @NonNull
  public final TitleBar tbScanBleDevice;

  @NonNull
  public final TextView tvScanBleDevice;

  @NonNull
  public final TextView tvScanBleDeviceFail;

  private ActivityScanBleDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScanBleDevice, @NonNull RecyclerView rvScanBleDevice,
      @NonNull SmartRefreshLayout srlRecordInfo, @NonNull TitleBar tbScanBleDevice,
      @NonNull TextView tvScanBleDevice, @NonNull TextView tvScanBleDeviceFail) {
    this.rootView = rootView;
    this.ivScanBleDevice = ivScanBleDevice;
    this.rvScanBleDevice = rvScanBleDevice;
    this.srlRecordInfo = srlRecordInfo;
    this.tbScanBleDevice = tbScanBleDevice;
    this.tvScanBleDevice = tvScanBleDevice;
    this.tvScanBleDeviceFail = tvScanBleDeviceFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the layout's root
    // layout_ attributes apply only once a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true value makes inflate return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_scan_ble_device, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBleDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup; with rv_scan_ble_device and
    // tv_scan_ble_device_fail both absent, the break at rv_scan_ble_device fires first, so only it
    // is named and later children are not searched.
    missingId: {
      id = R.id.iv_scan_ble_device;
      ImageView ivScanBleDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBleDevice == null) {
        break missingId;
      }

      id = R.id.rv_scan_ble_device;
      RecyclerView rvScanBleDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvScanBleDevice == null) {
        break missingId;
      }

      id = R.id.srl_record_info;
      SmartRefreshLayout srlRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlRecordInfo == null) {
        break missingId;
      }

      id = R.id.tb_scan_ble_device;
      TitleBar tbScanBleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbScanBleDevice == null) {
        break missingId;
      }

      id = R.id.tv_scan_ble_device;
      TextView tvScanBleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBleDevice == null) {
        break missingId;
      }

      id = R.id.tv_scan_ble_device_fail;
      TextView tvScanBleDeviceFail = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBleDeviceFail == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must receive this layout's LinearLayout root or
      // it throws ClassCastException even when all children exist.
      return new ActivityScanBleDeviceBinding((LinearLayout) rootView, ivScanBleDevice,
          rvScanBleDevice, srlRecordInfo, tbScanBleDevice, tvScanBleDevice, tvScanBleDeviceFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
