/*
 * Binds the activity_room_manage layout: a RelativeLayout root holding two add-area containers, an
 * AutoLoadRecyclerView inside a SmartRefreshLayout, and a TitleBar. Both inflate overloads end in
 * bind, which checks the five children one by one and passes them to the private constructor. A
 * missing child stops the lookups at once and throws a NullPointerException that names its
 * resource, so no binding is left half-filled.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class ActivityRoomManageBinding implements ViewBinding {
  /**
   * The root of the inflated tree; it is reached only through getRoot, unlike the public child
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRomeManageAdd;

  @NonNull
  public final LinearLayout llRoomManageAdd;

  @NonNull
  public final AutoLoadRecyclerView rvRoomManage;

  @NonNull
  public final SmartRefreshLayout srlRoomManage;

  @NonNull
  public final TitleBar tbRoomManage;

  /**
   * Called only from bind, with five views that have each been checked for null.
   */
  private ActivityRoomManageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRomeManageAdd, @NonNull LinearLayout llRoomManageAdd,
      @NonNull AutoLoadRecyclerView rvRoomManage, @NonNull SmartRefreshLayout srlRoomManage,
      @NonNull TitleBar tbRoomManage) {
    this.rootView = rootView;
    this.flRomeManageAdd = flRomeManageAdd;
    this.llRoomManageAdd = llRoomManageAdd;
    this.rvRoomManage = rvRoomManage;
    this.srlRoomManage = srlRoomManage;
    this.tbRoomManage = tbRoomManage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is set, because attaching here would
    // return the parent instead of the root. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_room_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in the order declared, so the first missing view decides the error. For
    // example, if fl_rome_manage_add is present but ll_room_manage_add is not, the block breaks
    // with id set to ll_room_manage_add.
    missingId: {
      id = R.id.fl_rome_manage_add;
      FrameLayout flRomeManageAdd = ViewBindings.findChildViewById(rootView, id);
      if (flRomeManageAdd == null) {
        break missingId;
      }

      id = R.id.ll_room_manage_add;
      LinearLayout llRoomManageAdd = ViewBindings.findChildViewById(rootView, id);
      if (llRoomManageAdd == null) {
        break missingId;
      }

      id = R.id.rv_room_manage;
      AutoLoadRecyclerView rvRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomManage == null) {
        break missingId;
      }

      id = R.id.srl_room_manage;
      SmartRefreshLayout srlRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (srlRoomManage == null) {
        break missingId;
      }

      id = R.id.tb_room_manage;
      TitleBar tbRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (tbRoomManage == null) {
        break missingId;
      }

      // The root element of the layout must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new ActivityRoomManageBinding((RelativeLayout) rootView, flRomeManageAdd,
          llRoomManageAdd, rvRoomManage, srlRoomManage, tbRoomManage);
    }
    // Runs only after a break; id then names the view that failed, and getResourceName expands it
    // to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
