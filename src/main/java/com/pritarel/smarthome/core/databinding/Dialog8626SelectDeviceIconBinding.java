/*
 * Wraps the dialog_8626_select_device_icon layout, giving typed access to its confirm button and
 * its RecyclerView. inflate builds the layout and hands its root to bind; bind looks up the two
 * children in order and throws a NullPointerException naming the first one missing. The root must
 * be a FrameLayout and getRoot returns it. Filling the list, with an adapter and layout manager,
 * is left to the caller.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Dialog8626SelectDeviceIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn8626SelectIconConfirm;

  @NonNull
  public final RecyclerView rv8626SelectIcon;

  private Dialog8626SelectDeviceIconBinding(@NonNull FrameLayout rootView,
      @NonNull Button btn8626SelectIconConfirm, @NonNull RecyclerView rv8626SelectIcon) {
    this.rootView = rootView;
    this.btn8626SelectIconConfirm = btn8626SelectIconConfirm;
    this.rv8626SelectIcon = rv8626SelectIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog8626SelectDeviceIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog8626SelectDeviceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the returned view is the layout root;
    // a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_8626_select_device_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog8626SelectDeviceIconBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the list, so if both are missing the exception names
    // btn_8626_select_icon_confirm.
    missingId: {
      id = R.id.btn_8626_select_icon_confirm;
      Button btn8626SelectIconConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btn8626SelectIconConfirm == null) {
        break missingId;
      }

      id = R.id.rv_8626_select_icon;
      RecyclerView rv8626SelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (rv8626SelectIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new Dialog8626SelectDeviceIconBinding((FrameLayout) rootView, btn8626SelectIconConfirm,
          rv8626SelectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
