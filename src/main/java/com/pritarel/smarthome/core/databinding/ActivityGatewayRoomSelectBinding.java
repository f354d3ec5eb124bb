/*
 * Gives typed access to the seven required child views of the gateway room-select layout, whose
 * root is a RelativeLayout. inflate creates the tree detached, optionally adds it to a parent, and
 * always ends in bind. bind checks every child in a fixed order before building the instance, and
 * throws as soon as one is absent. No binding exists with a null field. The RecyclerView is handed
 * over as found: this class sets no adapter or layout manager on it.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ActivityGatewayRoomSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRootAlpha;

  @NonNull
  public final ImageView ivGatewayRoomTip;

  @NonNull
  public final ImageView ivPhotoFrames;

  @NonNull
  public final RecyclerView rcvGatewayRoomName;

  @NonNull
  public final RelativeLayout rlGatewayRoomTip;

  @NonNull
  public final TextView tvGatewayRoomName;

  @NonNull
  public final TextView tvGatewayRoomSelectNext;

  /**
   * Only bind calls this, after it has confirmed every view, so the constructor just stores them.
   */
  private ActivityGatewayRoomSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRootAlpha, @NonNull ImageView ivGatewayRoomTip,
      @NonNull ImageView ivPhotoFrames, @NonNull RecyclerView rcvGatewayRoomName,
      @NonNull RelativeLayout rlGatewayRoomTip, @NonNull TextView tvGatewayRoomName,
      @NonNull TextView tvGatewayRoomSelectNext) {
    this.rootView = rootView;
    this.flRootAlpha = flRootAlpha;
    this.ivGatewayRoomTip = ivGatewayRoomTip;
    this.ivPhotoFrames = ivPhotoFrames;
    this.rcvGatewayRoomName = rcvGatewayRoomName;
    this.rlGatewayRoomTip = rlGatewayRoomTip;
    this.tvGatewayRoomName = tvGatewayRoomName;
    this.tvGatewayRoomSelectNext = tvGatewayRoomSelectNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches the returned root itself, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the add can be done separately below, only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_gateway_room_select, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, because addView is called on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayRoomSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If both fl_root_alpha and rcv_gateway_room_name are absent, only fl_root_alpha is reported,
    // because the block is left at the first miss.
    missingId: {
      id = R.id.fl_root_alpha;
      FrameLayout flRootAlpha = ViewBindings.findChildViewById(rootView, id);
      if (flRootAlpha == null) {
        break missingId;
      }

      id = R.id.iv_gateway_room_tip;
      ImageView ivGatewayRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayRoomTip == null) {
        break missingId;
      }

      id = R.id.iv_photo_frames;
      ImageView ivPhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrames == null) {
        break missingId;
      }

      id = R.id.rcv_gateway_room_name;
      RecyclerView rcvGatewayRoomName = ViewBindings.findChildViewById(rootView, id);
      if (rcvGatewayRoomName == null) {
        break missingId;
      }

      id = R.id.rl_gateway_room_tip;
      RelativeLayout rlGatewayRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (rlGatewayRoomTip == null) {
        break missingId;
      }

      id = R.id.tv_gateway_room_name;
      TextView tvGatewayRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayRoomName == null) {
        break missingId;
      }

      id = R.id.tv_gateway_room_select_next;
      TextView tvGatewayRoomSelectNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayRoomSelectNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even when all children were found.
      return new ActivityGatewayRoomSelectBinding((RelativeLayout) rootView, flRootAlpha,
          ivGatewayRoomTip, ivPhotoFrames, rcvGatewayRoomName, rlGatewayRoomTip, tvGatewayRoomName,
          tvGatewayRoomSelectNext);
    }
    // Reached only through a break, with id holding the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
