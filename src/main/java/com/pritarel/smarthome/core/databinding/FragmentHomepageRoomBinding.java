/*
 * Binds a layout whose only view is its AutoLoadRecyclerView root. bind needs no ID lookups and
 * cannot report a missing view, and rootView and alrvHomepageRoom refer to the same object.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class FragmentHomepageRoomBinding implements ViewBinding {
  @NonNull
  private final AutoLoadRecyclerView rootView;

  @NonNull
  public final AutoLoadRecyclerView alrvHomepageRoom;

  private FragmentHomepageRoomBinding(@NonNull AutoLoadRecyclerView rootView,
      @NonNull AutoLoadRecyclerView alrvHomepageRoom) {
    this.rootView = rootView;
    this.alrvHomepageRoom = alrvHomepageRoom;
  }

  @Override
  @NonNull
  public AutoLoadRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homepage_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageRoomBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no child lookup or getResources call to fail first. A
    // null root gives a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AutoLoadRecyclerView throws ClassCastException here.
    AutoLoadRecyclerView alrvHomepageRoom = (AutoLoadRecyclerView) rootView;

    return new FragmentHomepageRoomBinding((AutoLoadRecyclerView) rootView, alrvHomepageRoom);
  }
}
