/*
 * Holds typed references to the views of the home and room selection layout: a LinearLayout root
 * with an app bar, a toolbar, two recycler lists, images and texts. Both inflate overloads end in
 * bind, which finds every child by id and passes them all to the private constructor. A binding
 * therefore exists only once every view has been found. All fields are final and set once, so each
 * instance is tied to the one view tree it was built from.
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
import com.pritarel.smarthome.core.R;

public final class ActivitySelectHomeRoomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablSelectHomeRoom;

  @NonNull
  public final FrameLayout flSelectHomeRoomHome;

  @NonNull
  public final ImageView ivSelectHomeDeviceTypeTip;

  @NonNull
  public final ImageView ivSelectHomeRoom;

  @NonNull
  public final LinearLayout llSelectHomeRoom;

  /**
   * Recycler list for homes; the binding sets no adapter or layout manager on it, so it shows no
   * rows until its owner supplies them.
   */
  @NonNull
  public final RecyclerView rvSelectHomeRoomHomeList;

  /**
   * Second recycler list, for rooms; the same setup rule applies as for the home list.
   */
  @NonNull
  public final RecyclerView rvSelectHomeRoomRoomList;

  @NonNull
  public final Toolbar tbSelectHomeRoom;

  @NonNull
  public final TextView tvSelectHomeRoom;

  @NonNull
  public final TextView tvSelectHomeRoomNextStep;

  /**
   * Private, so only bind creates instances, and only after every child reference has been checked
   * against null.
   */
  private ActivitySelectHomeRoomBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablSelectHomeRoom, @NonNull FrameLayout flSelectHomeRoomHome,
      @NonNull ImageView ivSelectHomeDeviceTypeTip, @NonNull ImageView ivSelectHomeRoom,
      @NonNull LinearLayout llSelectHomeRoom, @NonNull RecyclerView rvSelectHomeRoomHomeList,
      @NonNull RecyclerView rvSelectHomeRoomRoomList, @NonNull Toolbar tbSelectHomeRoom,
      @NonNull TextView tvSelectHomeRoom, @NonNull TextView tvSelectHomeRoomNextStep) {
    this.rootView = rootView;
    this.ablSelectHomeRoom = ablSelectHomeRoom;
    this.flSelectHomeRoomHome = flSelectHomeRoomHome;
    this.ivSelectHomeDeviceTypeTip = ivSelectHomeDeviceTypeTip;
    this.ivSelectHomeRoom = ivSelectHomeRoom;
    this.llSelectHomeRoom = llSelectHomeRoom;
    this.rvSelectHomeRoomHomeList = rvSelectHomeRoomHomeList;
    this.rvSelectHomeRoomRoomList = rvSelectHomeRoomRoomList;
    this.tbSelectHomeRoom = tbSelectHomeRoom;
    this.tvSelectHomeRoom = tvSelectHomeRoom;
    this.tvSelectHomeRoomNextStep = tvSelectHomeRoomNextStep;
  }

  /**
   * Returns the same root view that was handed to bind, typed as LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so its layout_width and
   * layout_height attributes are ignored until a container adds it.
   */
  @NonNull
  public static ActivitySelectHomeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
   * the root is then added by hand, because inflating with true would return the parent and bind
   * would search the wrong view.
   */
  @NonNull
  public static ActivitySelectHomeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_home_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below the root, not the root itself; on success all ten views go to the
   * constructor, and the root is cast to LinearLayout, so a tree with another root type throws
   * ClassCastException.
   */
  @NonNull
  public static ActivitySelectHomeRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that failed;
      // if the app bar and frame are found but iv_select_home_device_type_tip is not, the block
      // stops at the third lookup and the message names that id.
      id = R.id.abl_select_home_room;
      AppBarLayout ablSelectHomeRoom = ViewBindings.findChildViewById(rootView, id);
      if (ablSelectHomeRoom == null) {
        break missingId;
      }

      id = R.id.fl_select_home_room_home;
      FrameLayout flSelectHomeRoomHome = ViewBindings.findChildViewById(rootView, id);
      if (flSelectHomeRoomHome == null) {
        break missingId;
      }

      id = R.id.iv_select_home_device_type_tip;
      ImageView ivSelectHomeDeviceTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHomeDeviceTypeTip == null) {
        break missingId;
      }

      id = R.id.iv_select_home_room;
      ImageView ivSelectHomeRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHomeRoom == null) {
        break missingId;
      }

      id = R.id.ll_select_home_room;
      LinearLayout llSelectHomeRoom = ViewBindings.findChildViewById(rootView, id);
      if (llSelectHomeRoom == null) {
        break missingId;
      }

      id = R.id.rv_select_home_room_home_list;
      RecyclerView rvSelectHomeRoomHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectHomeRoomHomeList == null) {
        break missingId;
      }

      id = R.id.rv_select_home_room_room_list;
      RecyclerView rvSelectHomeRoomRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectHomeRoomRoomList == null) {
        break missingId;
      }

      id = R.id.tb_select_home_room;
      Toolbar tbSelectHomeRoom = ViewBindings.findChildViewById(rootView, id);
      if (tbSelectHomeRoom == null) {
        break missingId;
      }

      id = R.id.tv_select_home_room;
      TextView tvSelectHomeRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHomeRoom == null) {
        break missingId;
      }

      id = R.id.tv_select_home_room_next_step;
      TextView tvSelectHomeRoomNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHomeRoomNextStep == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivitySelectHomeRoomBinding((LinearLayout) rootView, ablSelectHomeRoom,
          flSelectHomeRoomHome, ivSelectHomeDeviceTypeTip, ivSelectHomeRoom, llSelectHomeRoom,
          rvSelectHomeRoomHomeList, rvSelectHomeRoomRoomList, tbSelectHomeRoom, tvSelectHomeRoom,
          tvSelectHomeRoomNextStep);
    }
    // Converts the numeric id to its resource name, so the message says which view is absent from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
