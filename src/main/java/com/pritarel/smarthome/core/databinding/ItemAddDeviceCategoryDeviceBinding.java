/*
 * Gives typed access to a CardView list item that shows a device picture, name and type while the
 * user adds a device by category. Callers obtain an instance through inflate, which inflates the
 * layout and then delegates to bind, or through bind on a view they inflated themselves. bind
 * searches the root for each of the three children in field order and stops at the first one
 * missing. The binding is created only after every child was found.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemAddDeviceCategoryDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAddDeviceCategoryDevicePic;

  @NonNull
  public final TextView tvAddDeviceCategoryDeviceName;

  @NonNull
  public final TextView tvAddDeviceCategoryDeviceType;

  private ItemAddDeviceCategoryDeviceBinding(@NonNull CardView rootView,
      @NonNull ImageView ivAddDeviceCategoryDevicePic,
      @NonNull TextView tvAddDeviceCategoryDeviceName,
      @NonNull TextView tvAddDeviceCategoryDeviceType) {
    this.rootView = rootView;
    this.ivAddDeviceCategoryDevicePic = ivAddDeviceCategoryDevicePic;
    this.tvAddDeviceCategoryDeviceName = tvAddDeviceCategoryDeviceName;
    this.tvAddDeviceCategoryDeviceType = tvAddDeviceCategoryDeviceType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceCategoryDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot build layout params, so the size attributes on the
    // CardView element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceCategoryDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding the view is left to the next step, so
    // the root is never added twice.
    View root = inflater.inflate(R.layout.item_add_device_category_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceCategoryDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run picture, name, type; if both text views are missing, the message names
    // tv_add_device_category_device_name because it is checked first.
    missingId: {
      id = R.id.iv_add_device_category_device_pic;
      ImageView ivAddDeviceCategoryDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDeviceCategoryDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_add_device_category_device_name;
      TextView tvAddDeviceCategoryDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceCategoryDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_add_device_category_device_type;
      TextView tvAddDeviceCategoryDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceCategoryDeviceType == null) {
        break missingId;
      }

      // The CardView cast comes after all three lookups, so a root of another type gets through
      // them and then fails here with a ClassCastException.
      return new ItemAddDeviceCategoryDeviceBinding((CardView) rootView,
          ivAddDeviceCategoryDevicePic, tvAddDeviceCategoryDeviceName, tvAddDeviceCategoryDeviceType);
    }
    // Reached only by a break, with id holding the first missing child; getResourceName turns that
    // number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
