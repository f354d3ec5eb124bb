/*
 * Binds a shared-device list row: a LinearLayout root holding a device image, a name text and a
 * room text. inflate turns the layout resource into a view, adds it to a parent only on request,
 * and passes it to bind. bind looks up the three children by id, image first, and builds the
 * binding only when all exist. The first id that cannot be found is turned into its resource name
 * and thrown in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemMySharedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMySharedDevice;

  @NonNull
  public final TextView tvNameMySharedDevice;

  @NonNull
  public final TextView tvRoomMySharedDevice;

  private ItemMySharedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMySharedDevice, @NonNull TextView tvNameMySharedDevice,
      @NonNull TextView tvRoomMySharedDevice) {
    this.rootView = rootView;
    this.ivMySharedDevice = ivMySharedDevice;
    this.tvNameMySharedDevice = tvNameMySharedDevice;
    this.tvRoomMySharedDevice = tvRoomMySharedDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySharedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySharedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached here; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_my_shared_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySharedDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_my_shared_device;
      // findChildViewById searches rootView's children for the id; a view of another type fails
      // this assignment with ClassCastException rather than counting as missing.
      ImageView ivMySharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivMySharedDevice == null) {
        break missingId;
      }

      id = R.id.tv_name_my_shared_device;
      TextView tvNameMySharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMySharedDevice == null) {
        break missingId;
      }

      id = R.id.tv_room_my_shared_device;
      TextView tvRoomMySharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMySharedDevice == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemMySharedDeviceBinding((LinearLayout) rootView, ivMySharedDevice,
          tvNameMySharedDevice, tvRoomMySharedDevice);
    }
    // If iv_my_shared_device exists but tv_name_my_shared_device does not, id still holds the name
    // id, tv_room_my_shared_device is never looked up, and the message ends in
    // id/tv_name_my_shared_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
