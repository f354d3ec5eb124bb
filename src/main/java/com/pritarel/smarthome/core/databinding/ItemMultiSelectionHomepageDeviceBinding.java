/*
 * Binds a device card used in multi-selection on the home page: a CardView root with thirteen
 * required children, among them a checked-text selector, a mask layer, a switch icon, a picture
 * frame, light on and off labels, and name, info and room texts. inflate turns the layout resource
 * into a view, adds it to a parent only on request, and passes it to bind. bind looks up every
 * child by id in a fixed order and builds the binding only when all are found. The first missing
 * id ends the lookups and is reported by resource name in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemMultiSelectionHomepageDeviceBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatCheckedTextView, so bind accepts the device_select_check_view id only with
   * that type.
   */
  @NonNull
  public final AppCompatCheckedTextView deviceSelectCheckView;

  @NonNull
  public final FrameLayout flHomepageDeviceMaskLayer;

  @NonNull
  public final ImageView ivHomeSwitch;

  @NonNull
  public final ImageView ivHomepageDeviceLight;

  @NonNull
  public final ImageView ivHomepageDevicePic;

  @NonNull
  public final ImageView ivPhotoFrames;

  /**
   * Although named like a LinearLayout, this is a RelativeLayout, and bind requires the
   * ll_homepage_device_light view to have that type.
   */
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

  private ItemMultiSelectionHomepageDeviceBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckedTextView deviceSelectCheckView,
      @NonNull FrameLayout flHomepageDeviceMaskLayer, @NonNull ImageView ivHomeSwitch,
      @NonNull ImageView ivHomepageDeviceLight, @NonNull ImageView ivHomepageDevicePic,
      @NonNull ImageView ivPhotoFrames, @NonNull RelativeLayout llHomepageDeviceLight,
      @NonNull RelativeLayout rlPhotoFramesPic, @NonNull TextView tvHomepageDeviceInfo,
      @NonNull TextView tvHomepageDeviceInfoRoom, @NonNull TextView tvHomepageDeviceLightOff,
      @NonNull TextView tvHomepageDeviceLightOn, @NonNull TextView tvHomepageDeviceName) {
    this.rootView = rootView;
    this.deviceSelectCheckView = deviceSelectCheckView;
    this.flHomepageDeviceMaskLayer = flHomepageDeviceMaskLayer;
    this.ivHomeSwitch = ivHomeSwitch;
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
  public static ItemMultiSelectionHomepageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not turned into layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectionHomepageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached here; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_selection_homepage_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectionHomepageDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.device_select_check_view;
      // Each lookup searches rootView's children by id; a view of the wrong type fails the typed
      // assignment with ClassCastException instead of being reported as missing.
      AppCompatCheckedTextView deviceSelectCheckView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectCheckView == null) {
        break missingId;
      }

      id = R.id.fl_homepage_device_mask_layer;
      FrameLayout flHomepageDeviceMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (flHomepageDeviceMaskLayer == null) {
        break missingId;
      }

      id = R.id.iv_home_switch;
      ImageView ivHomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSwitch == null) {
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
      // ll_homepage_device_light must resolve to a RelativeLayout despite its ll prefix.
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

      // The root is cast only after all thirteen children are found, so a root that is not a
      // CardView throws ClassCastException here.
      return new ItemMultiSelectionHomepageDeviceBinding((CardView) rootView, deviceSelectCheckView,
          flHomepageDeviceMaskLayer, ivHomeSwitch, ivHomepageDeviceLight, ivHomepageDevicePic,
          ivPhotoFrames, llHomepageDeviceLight, rlPhotoFramesPic, tvHomepageDeviceInfo,
          tvHomepageDeviceInfoRoom, tvHomepageDeviceLightOff, tvHomepageDeviceLightOn,
          tvHomepageDeviceName);
    }
    // id holds the first missing child in lookup order: if iv_home_switch and
    // tv_homepage_device_name are both missing, the later lookups never run and the message ends
    // in id/iv_home_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
