/*
 * Binds the views of the activity_single_device_location layout to typed, final fields so callers
 * reach them without their own lookups. Callers start at either inflate overload, which inflates
 * the layout and hands its root to bind, or they call bind directly on a root that is already
 * inflated. bind resolves each required child by id in a fixed order. It then either builds the
 * binding through the private constructor or throws naming the first id it could not find. Once
 * built, the binding holds only view references in final fields.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class ActivitySingleDeviceLocationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot so callers can install
   * the whole layout at once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablSingleDeviceLocation;

  @NonNull
  public final ImageView iv3singleDeviceLocationBack;

  @NonNull
  public final LinearLayout llDeviceModel;

  @NonNull
  public final LinearLayout llDeviceVersion;

  @NonNull
  public final LinearLayout llLocationAndRoom;

  @NonNull
  public final Toolbar tbSingleDeviceLocation;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvLocationAndRoom;

  @NonNull
  public final TextView tvLocationInfoTitle;

  @NonNull
  public final TextView tvSingleDeviceLocationTitle;

  @NonNull
  public final View vLineModel;

  @NonNull
  public final View vLineVersion;

  private ActivitySingleDeviceLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablSingleDeviceLocation,
      @NonNull ImageView iv3singleDeviceLocationBack, @NonNull LinearLayout llDeviceModel,
      @NonNull LinearLayout llDeviceVersion, @NonNull LinearLayout llLocationAndRoom,
      @NonNull Toolbar tbSingleDeviceLocation, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceVersion,
      @NonNull TextView tvLocationAndRoom, @NonNull TextView tvLocationInfoTitle,
      @NonNull TextView tvSingleDeviceLocationTitle, @NonNull View vLineModel,
      @NonNull View vLineVersion) {
    this.rootView = rootView;
    this.ablSingleDeviceLocation = ablSingleDeviceLocation;
    this.iv3singleDeviceLocationBack = iv3singleDeviceLocationBack;
    this.llDeviceModel = llDeviceModel;
    this.llDeviceVersion = llDeviceVersion;
    this.llLocationAndRoom = llLocationAndRoom;
    this.tbSingleDeviceLocation = tbSingleDeviceLocation;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvLocationAndRoom = tvLocationAndRoom;
    this.tvLocationInfoTitle = tvLocationInfoTitle;
    this.tvSingleDeviceLocationTitle = tvSingleDeviceLocationTitle;
    this.vLineModel = vLineModel;
    this.vLineVersion = vLineVersion;
  }

  /**
   * Returns the same view that was passed to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, LayoutInflater ignores the
   * root's layout_* attributes, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivitySingleDeviceLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySingleDeviceLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // the parent instead of the layout's root. A non-null parent still supplies layout params
    // here, and the attach happens in the branch below.
    View root = inflater.inflate(R.layout.activity_single_device_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root was already added
    // to parent.
    return bind(root);
  }

  /**
   * Each of the fourteen lookups searches the descendants of rootView, and every view is required.
   * The first null ends the search, so when several views are missing, only the earliest in this
   * order is reported.
   */
  @NonNull
  public static ActivitySingleDeviceLocationBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      id = R.id.abl_single_device_location;
      AppBarLayout ablSingleDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (ablSingleDeviceLocation == null) {
        break missingId;
      }

      id = R.id.iv_3single_device_location_back;
      ImageView iv3singleDeviceLocationBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3singleDeviceLocationBack == null) {
        break missingId;
      }

      id = R.id.ll_device_model;
      LinearLayout llDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceModel == null) {
        break missingId;
      }

      id = R.id.ll_device_version;
      LinearLayout llDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceVersion == null) {
        break missingId;
      }

      id = R.id.ll_location_and_room;
      LinearLayout llLocationAndRoom = ViewBindings.findChildViewById(rootView, id);
      if (llLocationAndRoom == null) {
        break missingId;
      }

      id = R.id.tb_single_device_location;
      Toolbar tbSingleDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tbSingleDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tv_location_and_room;
      TextView tvLocationAndRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAndRoom == null) {
        break missingId;
      }

      id = R.id.tv_location_info_title;
      TextView tvLocationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_single_device_location_title;
      TextView tvSingleDeviceLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDeviceLocationTitle == null) {
        break missingId;
      }

      id = R.id.v_line_model;
      View vLineModel = ViewBindings.findChildViewById(rootView, id);
      if (vLineModel == null) {
        break missingId;
      }

      id = R.id.v_line_version;
      View vLineVersion = ViewBindings.findChildViewById(rootView, id);
      if (vLineVersion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's root to
      // be a ConstraintLayout, and any other type fails here with a ClassCastException.
      return new ActivitySingleDeviceLocationBinding((ConstraintLayout) rootView,
          ablSingleDeviceLocation, iv3singleDeviceLocationBack, llDeviceModel, llDeviceVersion,
          llLocationAndRoom, tbSingleDeviceLocation, tvDeviceMac, tvDeviceModel, tvDeviceVersion,
          tvLocationAndRoom, tvLocationInfoTitle, tvSingleDeviceLocationTitle, vLineModel,
          vLineVersion);
    }
    // Worked case: suppose abl_single_device_location and iv_3single_device_location_back are
    // found but ll_device_model is not. Then id still holds R.id.ll_device_model, getResourceName
    // turns it into a name of the form package:id/ll_device_model, and the exception message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
