/*
 * Binds a linear-layout row pairing an image view with a text view for a gateway's name. The
 * inflate overloads load the row layout and delegate to bind. bind resolves the image first and
 * the name second. It returns an immutable holder or throws a NullPointerException naming the
 * first ID absent from the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
   * View Binding object for res/layout/item_query_gateway_equipment_device.xml.
   */
  public final class ItemQueryGatewayEquipmentDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final TextView tvGatewayName;

  private ItemQueryGatewayEquipmentDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGateway, @NonNull TextView tvGatewayName) {
    this.rootView = rootView;
    this.ivGateway = ivGateway;
    this.tvGatewayName = tvGatewayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the row is created detached and without parent layout
   * parameters.
   */
  @NonNull
  public static ItemQueryGatewayEquipmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryGatewayEquipmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_query_gateway_equipment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryGatewayEquipmentDeviceBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
        int id;
    missingId: {
      // Lookup order fixes which ID is reported when several are absent: with both views missing,
      // the message names iv_gateway.
      id = R.id.iv_gateway;
      ImageView ivGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway == null) {
        break missingId;
      }

      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemQueryGatewayEquipmentDeviceBinding((LinearLayout) rootView, ivGateway,
          tvGatewayName);
    }
    // Runs only after a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
