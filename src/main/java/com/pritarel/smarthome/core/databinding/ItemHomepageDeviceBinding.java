/*
 * Turns the homepage device card layout into an object holding its CardView root and eleven typed
 * child views. These are an image layer, three images, two relative layouts and five text views.
 * inflate creates the tree from R.layout.item_homepage_device without attaching it, optionally
 * adds it to the parent, then passes it to bind. bind resolves every child by id before the
 * private constructor runs. So a binding exists only when all eleven views were found, and every
 * public field is non-null from the start. A caller keeps one binding per inflated card and reads
 * or updates the views through its fields.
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

public final class ItemHomepageDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flHomepageDeviceMaskLayer;

  @NonNull
  public final ImageView ivHomepageDeviceLight;

  @NonNull
  public final ImageView ivHomepageDevicePic;

  @NonNull
  public final ImageView ivPhotoFrames;

  @NonNull
  public final RelativeLayout llHomepageDeviceLight;

  @NonNull
  public final RelativeLayout rlPhotoFramesPic;

  @NonNull
  public final TextView tvHomepageDeviceInfo;

  @NonNull
  public final TextView tvHomepageDeviceInfoRoom;

  @NonNull
  public final TextView tvHomepageDeviceLightOff;

  @NonNull
  public final TextView tvHomepageDeviceLightOn;

  @NonNull
  public final TextView tvHomepageDeviceName;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private ItemHomepageDeviceBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flHomepageDeviceMaskLayer, @NonNull ImageView ivHomepageDeviceLight,
      @NonNull ImageView ivHomepageDevicePic, @NonNull ImageView ivPhotoFrames,
      @NonNull RelativeLayout llHomepageDeviceLight, @NonNull RelativeLayout rlPhotoFramesPic,
      @NonNull TextView tvHomepageDeviceInfo, @NonNull TextView tvHomepageDeviceInfoRoom,
      @NonNull TextView tvHomepageDeviceLightOff, @NonNull TextView tvHomepageDeviceLightOn,
      @NonNull TextView tvHomepageDeviceName) {
    this.rootView = rootView;
    this.flHomepageDeviceMaskLayer = flHomepageDeviceMaskLayer;
    this.ivHomepageDeviceLight = ivHomepageDeviceLight;
    this.ivHomepageDevicePic = ivHomepageDevicePic;
    this.ivPhotoFrames = ivPhotoFrames;
    this.llHomepageDeviceLight = llHomepageDeviceLight;
    this.rlPhotoFramesPic = rlPhotoFramesPic;
    this.tvHomepageDeviceInfo = tvHomepageDeviceInfo;
    this.tvHomepageDeviceInfoRoom = tvHomepageDeviceInfoRoom;
    this.tvHomepageDeviceLightOff = tvHomepageDeviceLightOff;
    this.tvHomepageDeviceLightOn = tvHomepageDeviceLightOn;
    this.tvHomepageDeviceName = tvHomepageDeviceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself rather than the parent. Attachment
    // is handled just below, so the card is added at most once.
    View root = inflater.inflate(R.layout.item_homepage_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both iv_photo_frames and
    // tv_homepage_device_name are missing, only iv_photo_frames is reported, and the second shows
    // up only after the first is restored. id is overwritten before each lookup, so after a break
    // it names exactly the view that was not found.
    missingId: {
      id = R.id.fl_homepage_device_mask_layer;
      // findChildViewById searches the views below rootView. The declared type of each local
      // decides the type it is returned as, so a view of another class under this id fails with a
      // ClassCastException, not the missing-view exception.
      FrameLayout flHomepageDeviceMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (flHomepageDeviceMaskLayer == null) {
        break missingId;
      }

      id = R.id.iv_homepage_device_light;
      ImageView ivHomepageDeviceLight = ViewBindings.findChildViewById(rootView, id);
      if (ivHomepageDeviceLight == null) {
        break missingId;
      }

      id = R.id.iv_homepage_device_pic;
      ImageView ivHomepageDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivHomepageDevicePic == null) {
        break missingId;
      }

      id = R.id.iv_photo_frames;
      ImageView ivPhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrames == null) {
        break missingId;
      }

      id = R.id.ll_homepage_device_light;
      RelativeLayout llHomepageDeviceLight = ViewBindings.findChildViewById(rootView, id);
      if (llHomepageDeviceLight == null) {
        break missingId;
      }

      id = R.id.rl_photo_frames_pic;
      RelativeLayout rlPhotoFramesPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoFramesPic == null) {
        break missingId;
      }

      id = R.id.tv_homepage_device_info;
      TextView tvHomepageDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_homepage_device_info_room;
      TextView tvHomepageDeviceInfoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageDeviceInfoRoom == null) {
        break missingId;
      }

      id = R.id.tv_homepage_device_light_off;
      TextView tvHomepageDeviceLightOff = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageDeviceLightOff == null) {
        break missingId;
      }

      id = R.id.tv_homepage_device_light_on;
      TextView tvHomepageDeviceLightOn = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageDeviceLightOn == null) {
        break missingId;
      }

      id = R.id.tv_homepage_device_name;
      TextView tvHomepageDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageDeviceName == null) {
        break missingId;
      }

      // All eleven views were found here. Casting the root to CardView throws ClassCastException
      // if the layout's top element is some other class.
      return new ItemHomepageDeviceBinding((CardView) rootView, flHomepageDeviceMaskLayer,
          ivHomepageDeviceLight, ivHomepageDevicePic, ivPhotoFrames, llHomepageDeviceLight,
          rlPhotoFramesPic, tvHomepageDeviceInfo, tvHomepageDeviceInfoRoom,
          tvHomepageDeviceLightOff, tvHomepageDeviceLightOn, tvHomepageDeviceName);
    }
    // getResourceName turns the numeric id into its full resource name, package, type and entry,
    // so the message shows a readable identifier rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
