/*
 * Binds a layout made of a single TextView, so the binding's root and its one field are the same
 * view. inflate creates it from R.layout.item_homepage_room_manage. bind only rejects null and
 * casts, with no child lookups.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;

public final class ItemHomepageRoomManageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHomeRoomManage;

  private ItemHomepageRoomManageBinding(@NonNull TextView rootView,
      @NonNull TextView tvHomeRoomManage) {
    this.rootView = rootView;
    this.tvHomeRoomManage = tvHomeRoomManage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the returned view is this TextView itself, ready for the
    // cast in bind.
    View root = inflater.inflate(R.layout.item_homepage_room_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageRoomManageBinding bind(@NonNull View rootView) {
    // The message "rootView" tells a null argument apart from a failed cast, which throws
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to this one view; a view of another class throws
    // ClassCastException here.
    TextView tvHomeRoomManage = (TextView) rootView;

    return new ItemHomepageRoomManageBinding((TextView) rootView, tvHomeRoomManage);
  }
}
