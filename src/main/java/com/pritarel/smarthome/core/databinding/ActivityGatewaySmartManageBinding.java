/*
 * Gives typed access to the five required child views of the gateway smart-manage layout: an app
 * bar, a frame, a back image, a toolbar and a TabLayout, under a LinearLayout root. inflate
 * creates the view tree detached, adds it to the parent only on request, and passes it to bind.
 * bind checks each id in a fixed order and constructs the binding only after all five are found. A
 * single missing view aborts with a NullPointerException carrying that view's resource name.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityGatewaySmartManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablGatewaySmartManage;

  @NonNull
  public final FrameLayout flGatewaySmartManage;

  @NonNull
  public final ImageView ivGatewaySmartManageBack;

  @NonNull
  public final Toolbar tbGatewaySmartManage;

  @NonNull
  public final TabLayout tblGatewaySmartManage;

  /**
   * Reachable only from bind, so every argument here has already passed a null check.
   */
  private ActivityGatewaySmartManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablGatewaySmartManage, @NonNull FrameLayout flGatewaySmartManage,
      @NonNull ImageView ivGatewaySmartManageBack, @NonNull Toolbar tbGatewaySmartManage,
      @NonNull TabLayout tblGatewaySmartManage) {
    this.rootView = rootView;
    this.ablGatewaySmartManage = ablGatewaySmartManage;
    this.flGatewaySmartManage = flGatewaySmartManage;
    this.ivGatewaySmartManageBack = ivGatewaySmartManageBack;
    this.tbGatewaySmartManage = tbGatewaySmartManage;
    this.tblGatewaySmartManage = tblGatewaySmartManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewaySmartManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewaySmartManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is deferred to the check
    // below.
    View root = inflater.inflate(R.layout.activity_gateway_smart_manage, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewaySmartManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If only tb_gateway_smart_manage is absent, the first three lookups succeed, the fourth
    // breaks out, and the message names tb_gateway_smart_manage.
    missingId: {
      id = R.id.abl_gateway_smart_manage;
      AppBarLayout ablGatewaySmartManage = ViewBindings.findChildViewById(rootView, id);
      if (ablGatewaySmartManage == null) {
        break missingId;
      }

      id = R.id.fl_gateway_smart_manage;
      FrameLayout flGatewaySmartManage = ViewBindings.findChildViewById(rootView, id);
      if (flGatewaySmartManage == null) {
        break missingId;
      }

      id = R.id.iv_gateway_smart_manage_back;
      ImageView ivGatewaySmartManageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewaySmartManageBack == null) {
        break missingId;
      }

      id = R.id.tb_gateway_smart_manage;
      Toolbar tbGatewaySmartManage = ViewBindings.findChildViewById(rootView, id);
      if (tbGatewaySmartManage == null) {
        break missingId;
      }

      id = R.id.tbl_gateway_smart_manage;
      TabLayout tblGatewaySmartManage = ViewBindings.findChildViewById(rootView, id);
      if (tblGatewaySmartManage == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout.
      return new ActivityGatewaySmartManageBinding((LinearLayout) rootView, ablGatewaySmartManage,
          flGatewaySmartManage, ivGatewaySmartManageBack, tbGatewaySmartManage,
          tblGatewaySmartManage);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
