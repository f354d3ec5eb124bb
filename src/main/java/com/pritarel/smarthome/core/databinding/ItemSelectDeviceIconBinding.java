/*
 * Binds the item_select_device_icon layout, a FrameLayout root around one ImageView. inflate
 * builds the layout and passes the root to bind, which requires that image to exist.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemSelectDeviceIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelectDeviceIcon;

  private ItemSelectDeviceIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelectDeviceIcon) {
    this.rootView = rootView;
    this.ivSelectDeviceIcon = ivSelectDeviceIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeviceIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeviceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater itself. The
    // addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_device_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeviceIconBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. A null result throws immediately with the full
    // resource name.
    int id = R.id.iv_select_device_icon;
    ImageView ivSelectDeviceIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivSelectDeviceIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new ItemSelectDeviceIconBinding((FrameLayout) rootView, ivSelectDeviceIcon);
  }
}
