/*
 * Binds the activity_shared_search_user layout to typed fields for its seven required child views.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child by id
 * in a fixed order and calls the private constructor only after every lookup succeeds, so each
 * instance holds a full set of non-null views. When a child is absent, bind throws instead of
 * returning a partial object.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class ActivitySharedSearchUserBinding implements ViewBinding {
  /**
   * The layout's top view, reached only through getRoot. Its type matches the cast that bind
   * applies to the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablSharedSearchUser;

  @NonNull
  public final Button btnSearchUserShared;

  @NonNull
  public final EditText etSearchUserNumber;

  @NonNull
  public final ImageView ivSearchUserSharedBack;

  @NonNull
  public final RecyclerView rvSharedSearchUserDeviceImg;

  @NonNull
  public final RecyclerView rvSharedSearchUserDeviceName;

  @NonNull
  public final TextView tvSharedSearchUserTitle;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private ActivitySharedSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablSharedSearchUser, @NonNull Button btnSearchUserShared,
      @NonNull EditText etSearchUserNumber, @NonNull ImageView ivSearchUserSharedBack,
      @NonNull RecyclerView rvSharedSearchUserDeviceImg,
      @NonNull RecyclerView rvSharedSearchUserDeviceName,
      @NonNull TextView tvSharedSearchUserTitle) {
    this.rootView = rootView;
    this.ablSharedSearchUser = ablSharedSearchUser;
    this.btnSearchUserShared = btnSearchUserShared;
    this.etSearchUserNumber = etSearchUserNumber;
    this.ivSearchUserSharedBack = ivSearchUserSharedBack;
    this.rvSharedSearchUserDeviceImg = rvSharedSearchUserDeviceImg;
    this.rvSharedSearchUserDeviceName = rvSharedSearchUserDeviceName;
    this.tvSharedSearchUserTitle = tvSharedSearchUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached to
    // anything, so the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that suit it.
    // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shared_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedSearchUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before testing the result, so a break leaves id naming the first
    // missing view. For example, if et_search_user_number is absent, the first two lookups
    // succeed, id stays at that view's id, and no later lookup runs.
    missingId: {
      id = R.id.abl_shared_search_user;
      AppBarLayout ablSharedSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (ablSharedSearchUser == null) {
        break missingId;
      }

      id = R.id.btn_search_user_shared;
      Button btnSearchUserShared = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchUserShared == null) {
        break missingId;
      }

      id = R.id.et_search_user_number;
      EditText etSearchUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUserNumber == null) {
        break missingId;
      }

      id = R.id.iv_search_user_shared_back;
      ImageView ivSearchUserSharedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchUserSharedBack == null) {
        break missingId;
      }

      id = R.id.rv_shared_search_user_device_img;
      RecyclerView rvSharedSearchUserDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (rvSharedSearchUserDeviceImg == null) {
        break missingId;
      }

      id = R.id.rv_shared_search_user_device_name;
      RecyclerView rvSharedSearchUserDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rvSharedSearchUserDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_shared_search_user_title;
      TextView tvSharedSearchUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedSearchUserTitle == null) {
        break missingId;
      }

      return new ActivitySharedSearchUserBinding((ConstraintLayout) rootView, ablSharedSearchUser,
          btnSearchUserShared, etSearchUserNumber, ivSearchUserSharedBack,
          rvSharedSearchUserDeviceImg, rvSharedSearchUserDeviceName, tvSharedSearchUserTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
