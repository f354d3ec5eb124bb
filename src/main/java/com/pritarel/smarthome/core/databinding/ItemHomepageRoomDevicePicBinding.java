/*
 * Binds a layout whose whole content is one ImageView. There is nothing to look up, so bind only
 * checks for null and casts. getRoot and ivHomepageRoomDevicePic are the same object: changing one
 * changes what getRoot returns.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;

public final class ItemHomepageRoomDevicePicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivHomepageRoomDevicePic;

  private ItemHomepageRoomDevicePicBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivHomepageRoomDevicePic) {
    this.rootView = rootView;
    this.ivHomepageRoomDevicePic = ivHomepageRoomDevicePic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageRoomDevicePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageRoomDevicePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters here; the view is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_homepage_room_device_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageRoomDevicePicBinding bind(@NonNull View rootView) {
    // A null argument stops here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image view, so this cast throws ClassCastException if the layout's
    // top element is not an ImageView.
    ImageView ivHomepageRoomDevicePic = (ImageView) rootView;

    return new ItemHomepageRoomDevicePicBinding((ImageView) rootView, ivHomepageRoomDevicePic);
  }
}
