/*
 * Binds a room-picker row for a gateway: a FrameLayout root with one room-name text view. inflate
 * creates the row and calls bind, which looks that one text view up by id and throws if it is
 * absent. With a single child, bind needs no labelled block and throws at the point of the check.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemGatewayPickRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGatewayPickRoomName;

  private ItemGatewayPickRoomBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGatewayPickRoomName) {
    this.rootView = rootView;
    this.tvGatewayPickRoomName = tvGatewayPickRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayPickRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the FrameLayout's layout params from the layout file are not
    // applied until a container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayPickRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; it gets the view through addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gateway_pick_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayPickRoomBinding bind(@NonNull View rootView) {
    // The id is kept in a variable so the same value serves both the lookup and the resource name
    // in the error.
    int id = R.id.tv_gateway_pick_room_name;
    TextView tvGatewayPickRoomName = ViewBindings.findChildViewById(rootView, id);
    if (tvGatewayPickRoomName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws a ClassCastException here, after the child was
    // found.
    return new ItemGatewayPickRoomBinding((FrameLayout) rootView, tvGatewayPickRoomName);
  }
}
