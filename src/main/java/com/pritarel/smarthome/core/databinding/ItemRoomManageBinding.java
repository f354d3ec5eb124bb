/*
 * Gives typed access to the views of the item_room_manage layout. The layout has a FrameLayout
 * root with three images, two text views and one plain View. inflate builds the layout and hands
 * its root to bind. bind resolves the six children in the order they are declared and constructs
 * the instance only if all of them exist. Otherwise it raises a NullPointerException naming the
 * missing resource.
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

public final class ItemRoomManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRoomManageArrow;

  @NonNull
  public final ImageView ivRoomManageDelete;

  @NonNull
  public final ImageView ivRoomManageSort;

  @NonNull
  public final TextView tvRoomManageDeviceCount;

  @NonNull
  public final TextView tvRoomManageName;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View vRoomManageLine;

  private ItemRoomManageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRoomManageArrow,
      @NonNull ImageView ivRoomManageDelete, @NonNull ImageView ivRoomManageSort,
      @NonNull TextView tvRoomManageDeviceCount, @NonNull TextView tvRoomManageName,
      @NonNull View vRoomManageLine) {
    this.rootView = rootView;
    this.ivRoomManageArrow = ivRoomManageArrow;
    this.ivRoomManageDelete = ivRoomManageDelete;
    this.ivRoomManageSort = ivRoomManageSort;
    this.tvRoomManageDeviceCount = tvRoomManageDeviceCount;
    this.tvRoomManageName = tvRoomManageName;
    this.vRoomManageLine = vRoomManageLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce layout params for the root. Attaching happens
    // separately below if requested, and the root is bound in either case.
    View root = inflater.inflate(R.layout.item_room_manage, parent, false);
    // With attachToParent true, a null parent would make addView fail, so callers asking to attach
    // must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks straight out of this block to the error code, with id left on the
    // ID that was not found.
    missingId: {
      id = R.id.iv_room_manage_arrow;
      ImageView ivRoomManageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomManageArrow == null) {
        break missingId;
      }

      id = R.id.iv_room_manage_delete;
      ImageView ivRoomManageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomManageDelete == null) {
        break missingId;
      }

      id = R.id.iv_room_manage_sort;
      ImageView ivRoomManageSort = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomManageSort == null) {
        break missingId;
      }

      id = R.id.tv_room_manage_device_count;
      TextView tvRoomManageDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManageDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_room_manage_name;
      TextView tvRoomManageName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManageName == null) {
        break missingId;
      }

      id = R.id.v_room_manage_line;
      View vRoomManageLine = ViewBindings.findChildViewById(rootView, id);
      if (vRoomManageLine == null) {
        break missingId;
      }

      // Runs only after all six views are found. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ItemRoomManageBinding((FrameLayout) rootView, ivRoomManageArrow,
          ivRoomManageDelete, ivRoomManageSort, tvRoomManageDeviceCount, tvRoomManageName,
          vRoomManageLine);
    }
    // The error message carries the full resource name, such as one ending in
    // id/v_room_manage_line when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
