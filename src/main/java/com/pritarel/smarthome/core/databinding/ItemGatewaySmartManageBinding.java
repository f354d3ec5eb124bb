/*
 * Binds a smart-management row for a gateway, a FrameLayout root holding an arrow icon, a
 * switch-status icon, a device count, a name, turn-on and turn-off labels and a divider line.
 * inflate creates the row, optionally adds it to a parent, and then calls bind. bind resolves the
 * seven children in field order, leaving the block at the first missing one to report its resource
 * name, and builds the binding only when all seven were found. Fields are final and set once in
 * the private constructor, so a binding cannot be rewired to other views.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemGatewaySmartManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRoomManageArrow;

  @NonNull
  public final ImageView ivSmartManageSwitchStatus;

  @NonNull
  public final TextView tvSmartManageDeviceCount;

  @NonNull
  public final TextView tvSmartManageName;

  @NonNull
  public final TextView tvSmartManageTurnoff;

  @NonNull
  public final TextView tvSmartManageTurnon;

  /**
   * Declared as plain View, so any view type under v_room_manage_line satisfies the lookup.
   */
  @NonNull
  public final View vRoomManageLine;

  private ItemGatewaySmartManageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRoomManageArrow, @NonNull ImageView ivSmartManageSwitchStatus,
      @NonNull TextView tvSmartManageDeviceCount, @NonNull TextView tvSmartManageName,
      @NonNull TextView tvSmartManageTurnoff, @NonNull TextView tvSmartManageTurnon,
      @NonNull View vRoomManageLine) {
    this.rootView = rootView;
    this.ivRoomManageArrow = ivRoomManageArrow;
    this.ivSmartManageSwitchStatus = ivSmartManageSwitchStatus;
    this.tvSmartManageDeviceCount = tvSmartManageDeviceCount;
    this.tvSmartManageName = tvSmartManageName;
    this.tvSmartManageTurnoff = tvSmartManageTurnoff;
    this.tvSmartManageTurnon = tvSmartManageTurnon;
    this.vRoomManageLine = vRoomManageLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewaySmartManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means the row's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewaySmartManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call so a binding for the new row is still returned; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_gateway_smart_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewaySmartManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Seven lookups: arrow, switch status, count, name, turn-off, turn-on, line. Example: with the
    // first five present and tv_smart_manage_turnon absent, id holds that resource and the line
    // view is never searched.
    missingId: {
      id = R.id.iv_room_manage_arrow;
      ImageView ivRoomManageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomManageArrow == null) {
        break missingId;
      }

      id = R.id.iv_smart_manage_switch_status;
      ImageView ivSmartManageSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartManageSwitchStatus == null) {
        break missingId;
      }

      id = R.id.tv_smart_manage_device_count;
      TextView tvSmartManageDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartManageDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_smart_manage_name;
      TextView tvSmartManageName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartManageName == null) {
        break missingId;
      }

      id = R.id.tv_smart_manage_turnoff;
      // Each text view lookup is typed by its field, so a non-TextView under one of these ids
      // throws ClassCastException instead of being reported as missing.
      TextView tvSmartManageTurnoff = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartManageTurnoff == null) {
        break missingId;
      }

      id = R.id.tv_smart_manage_turnon;
      TextView tvSmartManageTurnon = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartManageTurnon == null) {
        break missingId;
      }

      id = R.id.v_room_manage_line;
      View vRoomManageLine = ViewBindings.findChildViewById(rootView, id);
      if (vRoomManageLine == null) {
        break missingId;
      }

      // The FrameLayout cast runs last; every child check has already passed when a wrong root
      // type fails here.
      return new ItemGatewaySmartManageBinding((FrameLayout) rootView, ivRoomManageArrow,
          ivSmartManageSwitchStatus, tvSmartManageDeviceCount, tvSmartManageName,
          tvSmartManageTurnoff, tvSmartManageTurnon, vRoomManageLine);
    }
    // Reached only by a break, so id names exactly one missing child even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
