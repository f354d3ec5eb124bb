/*
 * Binds a place header row in the move-room list: a LinearLayoutCompat root holding a divider view
 * and a place-name text. inflate turns the layout resource into a view, adds it to a parent only
 * on request, and passes it to bind. bind looks up both children by id, divider first, and builds
 * the binding only when both exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemMoveRoomPlaceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View linePlace;

  @NonNull
  public final AppCompatTextView tvPlaceName;

  private ItemMoveRoomPlaceLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View linePlace, @NonNull AppCompatTextView tvPlaceName) {
    this.rootView = rootView;
    this.linePlace = linePlace;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveRoomPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveRoomPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the root gets layout params from parent without being attached; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_move_room_place_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveRoomPlaceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.line_place;
      // linePlace is typed as plain View, so any view with this id is accepted.
      View linePlace = ViewBindings.findChildViewById(rootView, id);
      if (linePlace == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      AppCompatTextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a LinearLayoutCompat fails
      // here with ClassCastException.
      return new ItemMoveRoomPlaceLayoutBinding((LinearLayoutCompat) rootView, linePlace,
          tvPlaceName);
    }
    // If only tv_place_name is missing, id was set to it just before the break, so the message
    // ends in id/tv_place_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
