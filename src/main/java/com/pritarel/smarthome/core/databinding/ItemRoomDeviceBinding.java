/*
 * Holds typed references to the views of the item_room_device layout, a CardView root and eleven
 * children, so callers reach them without repeated lookups. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each child by ID and creates an instance only
 * when all eleven are found. Otherwise it throws a NullPointerException naming the absent ID.
 * Every field is final and set once by the private constructor, so an instance keeps the same
 * views for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemRoomDeviceBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout and is what getRoot returns. It is typed CardView
   * because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flHomepageDeviceMaskLayer;

  @NonNull
  public final ImageView ivPhotoFrames;

  @NonNull
  public final ImageView ivRoomDeviceLight;

  @NonNull
  public final ImageView ivRoomDevicePic;

  @NonNull
  public final RelativeLayout llRoomDeviceLight;

  @NonNull
  public final RelativeLayout rlPhotoFramesPic;

  @NonNull
  public final TextView tvRoomDeviceInfo;

  @NonNull
  public final TextView tvRoomDeviceInfoRoom;

  @NonNull
  public final TextView tvRoomDeviceLightOff;

  @NonNull
  public final TextView tvRoomDeviceLightOn;

  @NonNull
  public final TextView tvRoomDeviceName;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found. The constructor itself stores the references without checking them.
   */
  private ItemRoomDeviceBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flHomepageDeviceMaskLayer, @NonNull ImageView ivPhotoFrames,
      @NonNull ImageView ivRoomDeviceLight, @NonNull ImageView ivRoomDevicePic,
      @NonNull RelativeLayout llRoomDeviceLight, @NonNull RelativeLayout rlPhotoFramesPic,
      @NonNull TextView tvRoomDeviceInfo, @NonNull TextView tvRoomDeviceInfoRoom,
      @NonNull TextView tvRoomDeviceLightOff, @NonNull TextView tvRoomDeviceLightOn,
      @NonNull TextView tvRoomDeviceName) {
    this.rootView = rootView;
    this.flHomepageDeviceMaskLayer = flHomepageDeviceMaskLayer;
    this.ivPhotoFrames = ivPhotoFrames;
    this.ivRoomDeviceLight = ivRoomDeviceLight;
    this.ivRoomDevicePic = ivRoomDevicePic;
    this.llRoomDeviceLight = llRoomDeviceLight;
    this.rlPhotoFramesPic = rlPhotoFramesPic;
    this.tvRoomDeviceInfo = tvRoomDeviceInfo;
    this.tvRoomDeviceInfoRoom = tvRoomDeviceInfoRoom;
    this.tvRoomDeviceLightOff = tvRoomDeviceLightOff;
    this.tvRoomDeviceLightOn = tvRoomDeviceLightOn;
    this.tvRoomDeviceName = tvRoomDeviceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // not attached anywhere, and the caller must add it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container. Attach is always
    // false here so that attaching can happen below, and binding then runs the same way in both
    // cases.
    View root = inflater.inflate(R.layout.item_room_device, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is reassigned before each lookup. When a break leaves this labeled block, id therefore
    // still holds the ID that was being searched, and construction is skipped.
    missingId: {
      id = R.id.fl_homepage_device_mask_layer;
      FrameLayout flHomepageDeviceMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (flHomepageDeviceMaskLayer == null) {
        break missingId;
      }

      id = R.id.iv_photo_frames;
      ImageView ivPhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrames == null) {
        break missingId;
      }

      id = R.id.iv_room_device_light;
      ImageView ivRoomDeviceLight = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomDeviceLight == null) {
        break missingId;
      }

      id = R.id.iv_room_device_pic;
      ImageView ivRoomDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomDevicePic == null) {
        break missingId;
      }

      id = R.id.ll_room_device_light;
      RelativeLayout llRoomDeviceLight = ViewBindings.findChildViewById(rootView, id);
      if (llRoomDeviceLight == null) {
        break missingId;
      }

      id = R.id.rl_photo_frames_pic;
      RelativeLayout rlPhotoFramesPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoFramesPic == null) {
        break missingId;
      }

      id = R.id.tv_room_device_info;
      TextView tvRoomDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_room_device_info_room;
      TextView tvRoomDeviceInfoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeviceInfoRoom == null) {
        break missingId;
      }

      id = R.id.tv_room_device_light_off;
      TextView tvRoomDeviceLightOff = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeviceLightOff == null) {
        break missingId;
      }

      id = R.id.tv_room_device_light_on;
      TextView tvRoomDeviceLightOn = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeviceLightOn == null) {
        break missingId;
      }

      id = R.id.tv_room_device_name;
      TextView tvRoomDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeviceName == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed. The cast throws
      // ClassCastException if rootView is not a CardView, so bind must be given the root of this
      // layout.
      return new ItemRoomDeviceBinding((CardView) rootView, flHomepageDeviceMaskLayer,
          ivPhotoFrames, ivRoomDeviceLight, ivRoomDevicePic, llRoomDeviceLight, rlPhotoFramesPic,
          tvRoomDeviceInfo, tvRoomDeviceInfoRoom, tvRoomDeviceLightOff, tvRoomDeviceLightOn,
          tvRoomDeviceName);
    }
    // getResourceName turns the integer ID into its full package:type/name string. For example, if
    // the last lookup failed, the message ends with id/tv_room_device_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
