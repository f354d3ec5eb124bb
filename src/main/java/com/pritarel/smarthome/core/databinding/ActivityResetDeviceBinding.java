/*
 * Binds the general activity_reset_device layout, which adds a device-type label, a picture and an
 * operation-tip text to the checkbox, TitleBar and next-step text that the numbered reset layouts
 * also use. inflate creates the tree, optionally adds it to a parent, and always passes it to
 * bind. bind checks the six children in declaration order, then builds the binding. The first
 * child it cannot find makes it throw a NullPointerException that carries that child's resource
 * name.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityResetDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers normally pass this view to setContentView or add it to a
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbResetDeviceConfirm;

  @NonNull
  public final TextView deviceTypeTv;

  @NonNull
  public final ImageView ivResetDevicePic;

  @NonNull
  public final TitleBar tbResetDevice;

  @NonNull
  public final TextView tvResetDeviceNextStep;

  @NonNull
  public final TextView tvResetDeviceOperateTip;

  /**
   * Each argument comes from a successful lookup in bind, so no field of a finished instance is
   * null.
   */
  private ActivityResetDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbResetDeviceConfirm, @NonNull TextView deviceTypeTv,
      @NonNull ImageView ivResetDevicePic, @NonNull TitleBar tbResetDevice,
      @NonNull TextView tvResetDeviceNextStep, @NonNull TextView tvResetDeviceOperateTip) {
    this.rootView = rootView;
    this.cbResetDeviceConfirm = cbResetDeviceConfirm;
    this.deviceTypeTv = deviceTypeTv;
    this.ivResetDevicePic = ivResetDevicePic;
    this.tbResetDevice = tbResetDevice;
    this.tvResetDeviceNextStep = tvResetDeviceNextStep;
    this.tvResetDeviceOperateTip = tvResetDeviceOperateTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's layout_ attributes are not resolved against any container until
    // the view is attached later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is used here even when attaching, because inflating with attach set would return the
    // parent and not this layout's root. With attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_reset_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Six lookups in the order the fields are declared. If both device_type_tv and
    // tv_reset_device_operate_tip are absent, only device_type_tv is reported, because the block
    // stops at the first miss.
    missingId: {
      id = R.id.cb_reset_device_confirm;
      AppCompatCheckBox cbResetDeviceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbResetDeviceConfirm == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.iv_reset_device_pic;
      ImageView ivResetDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivResetDevicePic == null) {
        break missingId;
      }

      id = R.id.tb_reset_device;
      TitleBar tbResetDevice = ViewBindings.findChildViewById(rootView, id);
      if (tbResetDevice == null) {
        break missingId;
      }

      id = R.id.tv_reset_device_next_step;
      TextView tvResetDeviceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDeviceNextStep == null) {
        break missingId;
      }

      id = R.id.tv_reset_device_operate_tip;
      TextView tvResetDeviceOperateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDeviceOperateTip == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root; a layout whose root has changed type
      // fails with ClassCastException here.
      return new ActivityResetDeviceBinding((RelativeLayout) rootView, cbResetDeviceConfirm,
          deviceTypeTv, ivResetDevicePic, tbResetDevice, tvResetDeviceNextStep,
          tvResetDeviceOperateTip);
    }
    // Turns the numeric id that was last set into its full resource name, so the error names the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
