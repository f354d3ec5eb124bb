/*
 * Binds a move-room list item: a FrameLayout root holding a check icon, a room-name text and a
 * device-count text. inflate turns the layout resource into a view, adds it to a parent only on
 * request, and passes it to bind. bind looks up each child by id in a fixed order and builds the
 * binding only once all three are found. Otherwise it reports the first missing id by resource
 * name in a NullPointerException.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemMoveRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvRoomDeviceCount;

  @NonNull
  public final AppCompatTextView tvRoomName;

  private ItemMoveRoomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatTextView tvRoomDeviceCount,
      @NonNull AppCompatTextView tvRoomName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvRoomDeviceCount = tvRoomDeviceCount;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached here; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_move_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveRoomLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_check;
      // findChildViewById searches rootView's children for the id; a child found with another view
      // type fails this assignment with ClassCastException instead of counting as missing.
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_room_device_count;
      AppCompatTextView tvRoomDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ItemMoveRoomLayoutBinding((FrameLayout) rootView, ivCheck, tvRoomDeviceCount,
          tvRoomName);
    }
    // id holds the last id tried: if tv_room_device_count is missing, tv_room_name is never looked
    // up and the message ends in id/tv_room_device_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
