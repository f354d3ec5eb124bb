/*
 * Binds the item_select_room_add layout, whose root is a single ImageView. bind casts that root
 * rather than searching for a child.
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

public final class ItemSelectRoomAddBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView tvSelectRoomAdd;

  private ItemSelectRoomAddBinding(@NonNull ImageView rootView,
      @NonNull ImageView tvSelectRoomAdd) {
    this.rootView = rootView;
    this.tvSelectRoomAdd = tvSelectRoomAdd;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRoomAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRoomAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_room_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRoomAddBinding bind(@NonNull View rootView) {
    // A null rootView throws here with the message "rootView", before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSelectRoomAdd and rootView end up as the same ImageView, so changes through either field
    // affect one view. A root of another class fails this cast.
    ImageView tvSelectRoomAdd = (ImageView) rootView;

    return new ItemSelectRoomAddBinding((ImageView) rootView, tvSelectRoomAdd);
  }
}
