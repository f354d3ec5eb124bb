/*
 * Gives typed access to the seven required child views of the gateway rename-device layout, so
 * callers need no id lookups of their own. Either inflate overload inflates the layout without
 * attaching it, adds it to a parent if asked, and hands the root to bind. bind finds each child
 * and passes them to the private constructor. If a child is missing, bind throws a
 * NullPointerException naming that id, so any binding it returns has every field set. The root
 * must be a RelativeLayout because bind casts it.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ActivityGatewayRenameDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etGatewayRenameDeviceName;

  @NonNull
  public final FrameLayout flRootAlpha;

  @NonNull
  public final ImageView ivGatewayRenameTip;

  @NonNull
  public final ImageView ivPhotoFrames;

  @NonNull
  public final RelativeLayout rlGatewayRenameTip;

  @NonNull
  public final TextView tvGatewayRenameDeviceMac;

  @NonNull
  public final TextView tvGatewayRenameDeviceNext;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityGatewayRenameDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etGatewayRenameDeviceName, @NonNull FrameLayout flRootAlpha,
      @NonNull ImageView ivGatewayRenameTip, @NonNull ImageView ivPhotoFrames,
      @NonNull RelativeLayout rlGatewayRenameTip, @NonNull TextView tvGatewayRenameDeviceMac,
      @NonNull TextView tvGatewayRenameDeviceNext) {
    this.rootView = rootView;
    this.etGatewayRenameDeviceName = etGatewayRenameDeviceName;
    this.flRootAlpha = flRootAlpha;
    this.ivGatewayRenameTip = ivGatewayRenameTip;
    this.ivPhotoFrames = ivPhotoFrames;
    this.rlGatewayRenameTip = rlGatewayRenameTip;
    this.tvGatewayRenameDeviceMac = tvGatewayRenameDeviceMac;
    this.tvGatewayRenameDeviceNext = tvGatewayRenameDeviceNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // always false here, so the add below happens only when asked.
    View root = inflater.inflate(R.layout.activity_gateway_rename_device, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true fails here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayRenameDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before searching, so after a break, id still holds the one that
    // failed. For example, if et_gateway_rename_device_name is found but fl_root_alpha is not, the
    // message names fl_root_alpha.
    missingId: {
      id = R.id.et_gateway_rename_device_name;
      EditText etGatewayRenameDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etGatewayRenameDeviceName == null) {
        break missingId;
      }

      id = R.id.fl_root_alpha;
      FrameLayout flRootAlpha = ViewBindings.findChildViewById(rootView, id);
      if (flRootAlpha == null) {
        break missingId;
      }

      id = R.id.iv_gateway_rename_tip;
      ImageView ivGatewayRenameTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayRenameTip == null) {
        break missingId;
      }

      id = R.id.iv_photo_frames;
      ImageView ivPhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrames == null) {
        break missingId;
      }

      id = R.id.rl_gateway_rename_tip;
      RelativeLayout rlGatewayRenameTip = ViewBindings.findChildViewById(rootView, id);
      if (rlGatewayRenameTip == null) {
        break missingId;
      }

      id = R.id.tv_gateway_rename_device_mac;
      TextView tvGatewayRenameDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayRenameDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_gateway_rename_device_next;
      TextView tvGatewayRenameDeviceNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayRenameDeviceNext == null) {
        break missingId;
      }

      return new ActivityGatewayRenameDeviceBinding((RelativeLayout) rootView,
          etGatewayRenameDeviceName, flRootAlpha, ivGatewayRenameTip, ivPhotoFrames,
          rlGatewayRenameTip, tvGatewayRenameDeviceMac, tvGatewayRenameDeviceNext);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
