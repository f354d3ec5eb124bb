/*
 * Gives typed access to the item_search_add_device_type layout, a FrameLayout root with one image
 * and two text views. inflate creates the layout and passes its root to bind. bind looks up the
 * three children in order and builds the instance only if all are present, otherwise throwing a
 * NullPointerException that names the missing one.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemSearchAddDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemSadtDevice;

  @NonNull
  public final TextView tvItemSadtType;

  @NonNull
  public final TextView tvItemSadtTypeName;

  private ItemSearchAddDeviceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemSadtDevice, @NonNull TextView tvItemSadtType,
      @NonNull TextView tvItemSadtTypeName) {
    this.rootView = rootView;
    this.ivItemSadtDevice = ivItemSadtDevice;
    this.tvItemSadtType = tvItemSadtType;
    this.tvItemSadtTypeName = tvItemSadtTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_search_add_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddDeviceTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so when a break exits here it identifies the child that was
    // not found.
    missingId: {
      id = R.id.iv_item_sadt_device;
      ImageView ivItemSadtDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSadtDevice == null) {
        break missingId;
      }

      id = R.id.tv_item_sadt_type;
      TextView tvItemSadtType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSadtType == null) {
        break missingId;
      }

      id = R.id.tv_item_sadt_type_name;
      TextView tvItemSadtTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSadtTypeName == null) {
        break missingId;
      }

      // This line runs only after all three views are found. The cast requires the root to be a
      // FrameLayout.
      return new ItemSearchAddDeviceTypeBinding((FrameLayout) rootView, ivItemSadtDevice,
          tvItemSadtType, tvItemSadtTypeName);
    }
    // For example, if the last lookup fails, the message ends with id/tv_item_sadt_type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
