/*
 * Binds the gateway smart-manage layout to typed fields, including a SmartRefreshLayout and the
 * project's AutoLoadRecyclerView. inflate feeds the new tree into bind, and bind can also be
 * called on a tree that is already inflated. bind checks six ids in a fixed order, then either
 * constructs the holder or throws an error that names the first id missing.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class FragmentGatewaySmartManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGatewaySmartManage;

  @NonNull
  public final RelativeLayout rlGatewaySmartManageAdd;

  @NonNull
  public final AutoLoadRecyclerView rvInfo6013Manage;

  @NonNull
  public final SmartRefreshLayout srlInfo6013Manage;

  @NonNull
  public final TextView tvGatewaySmartManage;

  @NonNull
  public final TextView tvGatewaySmartManageAdd;

  /**
   * Reachable only from bind, after every lookup succeeded, so each field is non-null for the
   * holder's whole life.
   */
  private FragmentGatewaySmartManageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGatewaySmartManage,
      @NonNull RelativeLayout rlGatewaySmartManageAdd,
      @NonNull AutoLoadRecyclerView rvInfo6013Manage,
      @NonNull SmartRefreshLayout srlInfo6013Manage, @NonNull TextView tvGatewaySmartManage,
      @NonNull TextView tvGatewaySmartManageAdd) {
    this.rootView = rootView;
    this.llGatewaySmartManage = llGatewaySmartManage;
    this.rlGatewaySmartManageAdd = rlGatewaySmartManageAdd;
    this.rvInfo6013Manage = rvInfo6013Manage;
    this.srlInfo6013Manage = srlInfo6013Manage;
    this.tvGatewaySmartManage = tvGatewaySmartManage;
    this.tvGatewaySmartManageAdd = tvGatewaySmartManageAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewaySmartManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewaySmartManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand below. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_gateway_smart_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewaySmartManageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id still set to its own id, which skips the constructor and
    // leaves id for the error message. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.ll_gateway_smart_manage;
      LinearLayout llGatewaySmartManage = ViewBindings.findChildViewById(rootView, id);
      if (llGatewaySmartManage == null) {
        break missingId;
      }

      id = R.id.rl_gateway_smart_manage_add;
      RelativeLayout rlGatewaySmartManageAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlGatewaySmartManageAdd == null) {
        break missingId;
      }

      id = R.id.rv_info_6013_manage;
      // The generic lookup result is cast to AutoLoadRecyclerView on assignment, so a plain
      // RecyclerView under this id throws ClassCastException rather than the missing-view error.
      AutoLoadRecyclerView rvInfo6013Manage = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo6013Manage == null) {
        break missingId;
      }

      id = R.id.srl_info_6013_manage;
      SmartRefreshLayout srlInfo6013Manage = ViewBindings.findChildViewById(rootView, id);
      if (srlInfo6013Manage == null) {
        break missingId;
      }

      id = R.id.tv_gateway_smart_manage;
      TextView tvGatewaySmartManage = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySmartManage == null) {
        break missingId;
      }

      id = R.id.tv_gateway_smart_manage_add;
      TextView tvGatewaySmartManageAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySmartManageAdd == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGatewaySmartManageBinding((RelativeLayout) rootView, llGatewaySmartManage,
          rlGatewaySmartManageAdd, rvInfo6013Manage, srlInfo6013Manage, tvGatewaySmartManage,
          tvGatewaySmartManageAdd);
    }
    // Turns the failing id into its full package:type/entry resource name. If only
    // srl_info_6013_manage is absent, for example, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
