/*
 * Binds an unpaired-device card in gateway management: a CardView with a checkbox, a device image,
 * a delete icon, a photo-frame image inside its own RelativeLayout, and a device name. inflate
 * creates the card from its layout, optionally adds it to a parent, and passes it to bind. bind
 * looks up the six children one by one in field order and throws a NullPointerException naming the
 * first that is absent, so the private constructor is reached only with every field set. Callers
 * reach the children through the public fields and the root through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemGatewayManageUnpairDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * AppCompatCheckBox, so a layout that declares a plain CheckBox under this id fails the cast
   * inside the lookup rather than returning null.
   */
  @NonNull
  public final AppCompatCheckBox cbGatewayManageUnpairDevice;

  @NonNull
  public final ImageView ivGatewayManageUnpairDevice;

  @NonNull
  public final ImageView ivGatewayManageUnpairDeviceDelete;

  @NonNull
  public final ImageView ivPhotoFrames;

  /**
   * Looked up as a separate child, although the layout may nest ivPhotoFrames inside it; the
   * search goes down through the root's children, so nesting does not matter.
   */
  @NonNull
  public final RelativeLayout rlPhotoFramesPic;

  @NonNull
  public final TextView tvGatewayManageUnpairDevice;

  private ItemGatewayManageUnpairDeviceBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox cbGatewayManageUnpairDevice,
      @NonNull ImageView ivGatewayManageUnpairDevice,
      @NonNull ImageView ivGatewayManageUnpairDeviceDelete, @NonNull ImageView ivPhotoFrames,
      @NonNull RelativeLayout rlPhotoFramesPic, @NonNull TextView tvGatewayManageUnpairDevice) {
    this.rootView = rootView;
    this.cbGatewayManageUnpairDevice = cbGatewayManageUnpairDevice;
    this.ivGatewayManageUnpairDevice = ivGatewayManageUnpairDevice;
    this.ivGatewayManageUnpairDeviceDelete = ivGatewayManageUnpairDeviceDelete;
    this.ivPhotoFrames = ivPhotoFrames;
    this.rlPhotoFramesPic = rlPhotoFramesPic;
    this.tvGatewayManageUnpairDevice = tvGatewayManageUnpairDevice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayManageUnpairDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-built layout params, so the card's own width and height attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayManageUnpairDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is a separate addView so that the card, not the parent,
    // is what reaches bind.
    View root = inflater.inflate(R.layout.item_gateway_manage_unpair_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayManageUnpairDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Six lookups in this order: checkbox, device image, delete image, frame image, frame layout,
    // name text. Example: if only rl_photo_frames_pic is missing, the first four succeed, id is
    // left at that resource, and the message names it.
    missingId: {
      id = R.id.cb_gateway_manage_unpair_device;
      AppCompatCheckBox cbGatewayManageUnpairDevice = ViewBindings.findChildViewById(rootView, id);
      if (cbGatewayManageUnpairDevice == null) {
        break missingId;
      }

      id = R.id.iv_gateway_manage_unpair_device;
      ImageView ivGatewayManageUnpairDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayManageUnpairDevice == null) {
        break missingId;
      }

      id = R.id.iv_gateway_manage_unpair_device_delete;
      ImageView ivGatewayManageUnpairDeviceDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayManageUnpairDeviceDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo_frames;
      ImageView ivPhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrames == null) {
        break missingId;
      }

      id = R.id.rl_photo_frames_pic;
      // Typed as RelativeLayout; a different view type under this id makes the generic lookup fail
      // with a ClassCastException, not a missing-view error.
      RelativeLayout rlPhotoFramesPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoFramesPic == null) {
        break missingId;
      }

      id = R.id.tv_gateway_manage_unpair_device;
      TextView tvGatewayManageUnpairDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayManageUnpairDevice == null) {
        break missingId;
      }

      // The root is cast to CardView only now, after all six children were found; another root
      // type fails here.
      return new ItemGatewayManageUnpairDeviceBinding((CardView) rootView,
          cbGatewayManageUnpairDevice, ivGatewayManageUnpairDevice, ivGatewayManageUnpairDeviceDelete,
          ivPhotoFrames, rlPhotoFramesPic, tvGatewayManageUnpairDevice);
    }
    // id still holds the child that failed, because each step assigns id before its lookup and the
    // block is left right away.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
