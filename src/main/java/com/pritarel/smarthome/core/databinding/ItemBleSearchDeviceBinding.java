/*
 * Binds the Bluetooth search result row, a LinearLayout holding a device picture and two text
 * views for name and type. inflate creates the row from its layout, optionally adds it to a
 * parent, then hands it to bind. bind resolves each child by id below the root and either returns
 * a binding with all three set or throws a NullPointerException that names the first child it
 * could not find.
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

public final class ItemBleSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBleSearchDevicePic;

  @NonNull
  public final TextView tvBleSearchDeviceName;

  @NonNull
  public final TextView tvBleSearchDeviceType;

  private ItemBleSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBleSearchDevicePic, @NonNull TextView tvBleSearchDeviceName,
      @NonNull TextView tvBleSearchDeviceType) {
    this.rootView = rootView;
    this.ivBleSearchDevicePic = ivBleSearchDevicePic;
    this.tvBleSearchDeviceName = tvBleSearchDeviceName;
    this.tvBleSearchDeviceType = tvBleSearchDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the row then has no layout params from one until a
    // container assigns them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and done by addView below; a true attachToParent with a null
    // parent throws when addView is called.
    View root = inflater.inflate(R.layout.item_ble_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleSearchDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters for the error: with picture and name present but type absent, id ends at
    // R.id.tv_ble_search_device_type and only that name appears in the message.
    missingId: {
      id = R.id.iv_ble_search_device_pic;
      ImageView ivBleSearchDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivBleSearchDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_ble_search_device_name;
      TextView tvBleSearchDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBleSearchDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_ble_search_device_type;
      TextView tvBleSearchDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvBleSearchDeviceType == null) {
        break missingId;
      }

      // Casting only here means a root that is not a LinearLayout is caught after the child
      // checks, as a ClassCastException.
      return new ItemBleSearchDeviceBinding((LinearLayout) rootView, ivBleSearchDevicePic,
          tvBleSearchDeviceName, tvBleSearchDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
