/*
 * Wraps the add-device-category list item so callers reach its RelativeLayout root, the name text
 * and the selection marker view through typed fields instead of repeated lookups. Both inflate
 * methods end in bind, and a view that is already inflated can go straight to bind. bind checks
 * each required child before the private constructor runs, so a binding built here never holds a
 * null field.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemAddDeviceCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAddDeviceCategory;

  @NonNull
  public final TextView tvAddDeviceCategoryName;

  @NonNull
  public final View vAddDeviceCategorySelected;

  private ItemAddDeviceCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAddDeviceCategory, @NonNull TextView tvAddDeviceCategoryName,
      @NonNull View vAddDeviceCategorySelected) {
    this.rootView = rootView;
    this.rlAddDeviceCategory = rlAddDeviceCategory;
    this.tvAddDeviceCategoryName = tvAddDeviceCategoryName;
    this.vAddDeviceCategorySelected = vAddDeviceCategorySelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root element of the layout are not applied,
    // because LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params without adding
    // the view yet; it is added by hand only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_add_device_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceCategoryBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with a ClassCastException before any child is
    // searched.
    RelativeLayout rlAddDeviceCategory = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if the name text is found but the selected view is not, id is left at
    // R.id.v_add_device_category_selected and the thrown message ends with that resource's full
    // name.
    missingId: {
      id = R.id.tv_add_device_category_name;
      TextView tvAddDeviceCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceCategoryName == null) {
        break missingId;
      }

      id = R.id.v_add_device_category_selected;
      View vAddDeviceCategorySelected = ViewBindings.findChildViewById(rootView, id);
      if (vAddDeviceCategorySelected == null) {
        break missingId;
      }

      return new ItemAddDeviceCategoryBinding((RelativeLayout) rootView, rlAddDeviceCategory,
          tvAddDeviceCategoryName, vAddDeviceCategorySelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
