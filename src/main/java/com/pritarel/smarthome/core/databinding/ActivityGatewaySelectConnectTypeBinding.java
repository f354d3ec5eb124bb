/*
 * Gives typed access to the seven required child views of the gateway connect-type selection
 * layout, whose root is a LinearLayout. Several of these views come from libraries: an
 * AppBarLayout, an appcompat Toolbar, a SmartRefreshLayout and the project's AutoLoadRecyclerView.
 * inflate builds the tree detached, attaches it only on request, then calls bind. bind resolves
 * each id in turn, builds the binding only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class ActivityGatewaySelectConnectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl6150Settings;

  @NonNull
  public final AutoLoadRecyclerView alrvGateway8215;

  @NonNull
  public final ImageView ivGatewaySelectionBack;

  @NonNull
  public final SmartRefreshLayout srlGateway8215;

  @NonNull
  public final Toolbar tb6150Settings;

  @NonNull
  public final TextView tvAddDeviceWithBt;

  @NonNull
  public final TextView tvGatewaySelectionTitle;

  /**
   * Keeps the root and children exactly as bind found them; nothing is configured here.
   */
  private ActivityGatewaySelectConnectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl6150Settings, @NonNull AutoLoadRecyclerView alrvGateway8215,
      @NonNull ImageView ivGatewaySelectionBack, @NonNull SmartRefreshLayout srlGateway8215,
      @NonNull Toolbar tb6150Settings, @NonNull TextView tvAddDeviceWithBt,
      @NonNull TextView tvGatewaySelectionTitle) {
    this.rootView = rootView;
    this.abl6150Settings = abl6150Settings;
    this.alrvGateway8215 = alrvGateway8215;
    this.ivGatewaySelectionBack = ivGatewaySelectionBack;
    this.srlGateway8215 = srlGateway8215;
    this.tb6150Settings = tb6150Settings;
    this.tvAddDeviceWithBt = tvAddDeviceWithBt;
    this.tvGatewaySelectionTitle = tvGatewaySelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewaySelectConnectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated standalone and never added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewaySelectConnectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent, while leaving the add to the step below.
    View root = inflater.inflate(R.layout.activity_gateway_select_connect_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewaySelectConnectTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow alphabetical order of id names. If both srl_gateway_8215 and tb_6150_settings
    // are missing, the message names srl_gateway_8215.
    missingId: {
      id = R.id.abl_6150_settings;
      AppBarLayout abl6150Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl6150Settings == null) {
        break missingId;
      }

      id = R.id.alrv_gateway_8215;
      AutoLoadRecyclerView alrvGateway8215 = ViewBindings.findChildViewById(rootView, id);
      if (alrvGateway8215 == null) {
        break missingId;
      }

      id = R.id.iv_gateway_selection_back;
      ImageView ivGatewaySelectionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewaySelectionBack == null) {
        break missingId;
      }

      id = R.id.srl_gateway_8215;
      SmartRefreshLayout srlGateway8215 = ViewBindings.findChildViewById(rootView, id);
      if (srlGateway8215 == null) {
        break missingId;
      }

      id = R.id.tb_6150_settings;
      Toolbar tb6150Settings = ViewBindings.findChildViewById(rootView, id);
      if (tb6150Settings == null) {
        break missingId;
      }

      id = R.id.tv_add_device_with_bt;
      TextView tvAddDeviceWithBt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceWithBt == null) {
        break missingId;
      }

      id = R.id.tv_gateway_selection_title;
      TextView tvGatewaySelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewaySelectionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityGatewaySelectConnectTypeBinding((LinearLayout) rootView, abl6150Settings,
          alrvGateway8215, ivGatewaySelectionBack, srlGateway8215, tb6150Settings, tvAddDeviceWithBt,
          tvGatewaySelectionTitle);
    }
    // id still holds the failing lookup's value, because every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
