/*
 * Wraps the activity_move_room_layout layout, a LinearLayout holding an app bar, a toolbar, two
 * lists and a refresh container, in an object of typed view fields. Both inflate overloads create
 * the tree and hand its root to bind. bind looks up each required id under the root in a fixed
 * order and returns a complete binding, or throws on the first missing view. Fields are final and
 * are set only by the private constructor.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class ActivityMoveRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablMoveRoom;

  @NonNull
  public final FrameLayout flRomeManageAdd;

  @NonNull
  public final ImageView ivMoveRoomBack;

  @NonNull
  public final View linePlace;

  @NonNull
  public final LinearLayout llRoomManageAdd;

  /**
   * recyclePlace is a plain RecyclerView while recycleRoom is an AutoLoadRecyclerView. The layout
   * must use those classes, or a subclass of them, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclePlace;

  @NonNull
  public final AutoLoadRecyclerView recycleRoom;

  /**
   * Looked up like any other view; bind checks only that it exists, not how it nests with the
   * lists.
   */
  @NonNull
  public final SmartRefreshLayout srlMoveRoomInfo;

  @NonNull
  public final Toolbar tbMoveRoom;

  @NonNull
  public final TextView tvMoveRoomComplete;

  @NonNull
  public final TextView tvMoveRoomTitle;

  private ActivityMoveRoomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablMoveRoom, @NonNull FrameLayout flRomeManageAdd,
      @NonNull ImageView ivMoveRoomBack, @NonNull View linePlace,
      @NonNull LinearLayout llRoomManageAdd, @NonNull RecyclerView recyclePlace,
      @NonNull AutoLoadRecyclerView recycleRoom, @NonNull SmartRefreshLayout srlMoveRoomInfo,
      @NonNull Toolbar tbMoveRoom, @NonNull TextView tvMoveRoomComplete,
      @NonNull TextView tvMoveRoomTitle) {
    this.rootView = rootView;
    this.ablMoveRoom = ablMoveRoom;
    this.flRomeManageAdd = flRomeManageAdd;
    this.ivMoveRoomBack = ivMoveRoomBack;
    this.linePlace = linePlace;
    this.llRoomManageAdd = llRoomManageAdd;
    this.recyclePlace = recyclePlace;
    this.recycleRoom = recycleRoom;
    this.srlMoveRoomInfo = srlMoveRoomInfo;
    this.tbMoveRoom = tbMoveRoom;
    this.tvMoveRoomComplete = tvMoveRoomComplete;
    this.tvMoveRoomTitle = tvMoveRoomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Adding the root to the parent is a
   * separate step, so bind always receives the layout's own root, and attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityMoveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_move_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all eleven required views, and rootView itself must be a LinearLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityMoveRoomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. Order matters: if
    // line_place and tv_move_room_title are both absent, only line_place is reported.
    missingId: {
      id = R.id.abl_move_room;
      AppBarLayout ablMoveRoom = ViewBindings.findChildViewById(rootView, id);
      if (ablMoveRoom == null) {
        break missingId;
      }

      id = R.id.fl_rome_manage_add;
      FrameLayout flRomeManageAdd = ViewBindings.findChildViewById(rootView, id);
      if (flRomeManageAdd == null) {
        break missingId;
      }

      id = R.id.iv_move_room_back;
      ImageView ivMoveRoomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveRoomBack == null) {
        break missingId;
      }

      id = R.id.line_place;
      View linePlace = ViewBindings.findChildViewById(rootView, id);
      if (linePlace == null) {
        break missingId;
      }

      id = R.id.ll_room_manage_add;
      LinearLayout llRoomManageAdd = ViewBindings.findChildViewById(rootView, id);
      if (llRoomManageAdd == null) {
        break missingId;
      }

      id = R.id.recycle_place;
      RecyclerView recyclePlace = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlace == null) {
        break missingId;
      }

      id = R.id.recycle_room;
      AutoLoadRecyclerView recycleRoom = ViewBindings.findChildViewById(rootView, id);
      if (recycleRoom == null) {
        break missingId;
      }

      id = R.id.srl_move_room_info;
      SmartRefreshLayout srlMoveRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlMoveRoomInfo == null) {
        break missingId;
      }

      id = R.id.tb_move_room;
      Toolbar tbMoveRoom = ViewBindings.findChildViewById(rootView, id);
      if (tbMoveRoom == null) {
        break missingId;
      }

      id = R.id.tv_move_room_complete;
      TextView tvMoveRoomComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveRoomComplete == null) {
        break missingId;
      }

      id = R.id.tv_move_room_title;
      TextView tvMoveRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveRoomTitle == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups returned null.
      return new ActivityMoveRoomLayoutBinding((LinearLayout) rootView, ablMoveRoom,
          flRomeManageAdd, ivMoveRoomBack, linePlace, llRoomManageAdd, recyclePlace, recycleRoom,
          srlMoveRoomInfo, tbMoveRoom, tvMoveRoomComplete, tvMoveRoomTitle);
    }
    // Reached only through a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
