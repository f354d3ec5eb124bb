/*
 * Binds the homepage room card layout: a CardView root holding an AutoLoadRecyclerView and two
 * text views. inflate creates the tree from R.layout.item_homepage_room and passes it to bind.
 * bind looks each child up by id and builds the binding only once all three are present; otherwise
 * it throws naming the first missing id. Because the recycler view is a field, a caller can set up
 * its adapter through the same binding it uses for the room texts.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class ItemHomepageRoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AutoLoadRecyclerView alrvHomepageDevicePic;

  @NonNull
  public final TextView tvHomepageRoomDevice;

  @NonNull
  public final TextView tvHomepageRoomName;

  private ItemHomepageRoomBinding(@NonNull CardView rootView,
      @NonNull AutoLoadRecyclerView alrvHomepageDevicePic, @NonNull TextView tvHomepageRoomDevice,
      @NonNull TextView tvHomepageRoomName) {
    this.rootView = rootView;
    this.alrvHomepageDevicePic = alrvHomepageDevicePic;
    this.tvHomepageRoomDevice = tvHomepageRoomDevice;
    this.tvHomepageRoomName = tvHomepageRoomName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return this layout's root, which bind then
    // casts to CardView. With true it would return the parent.
    View root = inflater.inflate(R.layout.item_homepage_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the view that
    // could not be found. For example, a missing tv_homepage_room_name gives "Missing required
    // view with ID: " followed by that resource's full name.
    missingId: {
      id = R.id.alrv_homepage_device_pic;
      // findChildViewById returns the found view typed as the local variable. So a view under this
      // id that is not an AutoLoadRecyclerView ends in a ClassCastException rather than the
      // missing-id message.
      AutoLoadRecyclerView alrvHomepageDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (alrvHomepageDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_homepage_room_device;
      TextView tvHomepageRoomDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageRoomDevice == null) {
        break missingId;
      }

      id = R.id.tv_homepage_room_name;
      TextView tvHomepageRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageRoomName == null) {
        break missingId;
      }

      return new ItemHomepageRoomBinding((CardView) rootView, alrvHomepageDevicePic,
          tvHomepageRoomDevice, tvHomepageRoomName);
    }
    // Reached only through a break, so id is always one of the three ids above here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
