/*
 * Wraps the views of the dialog_8651_lack_water layout: a confirm button, one image view and three
 * text views, held in final fields under a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind, which can also bind a view inflated elsewhere. bind finds the five
 * children in a fixed order and builds the object only when all exist; otherwise it throws a
 * NullPointerException with the name of the first missing ID. getRoot returns the root for use as
 * the dialog's content.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Dialog8651LackWaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLackWaterConfirm;

  @NonNull
  public final ImageView ivLackWater;

  @NonNull
  public final TextView tvLackWater;

  @NonNull
  public final TextView tvLackWaterTip;

  @NonNull
  public final TextView tvRestartTheDeviceTip;

  private Dialog8651LackWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLackWaterConfirm, @NonNull ImageView ivLackWater,
      @NonNull TextView tvLackWater, @NonNull TextView tvLackWaterTip,
      @NonNull TextView tvRestartTheDeviceTip) {
    this.rootView = rootView;
    this.btnLackWaterConfirm = btnLackWaterConfirm;
    this.ivLackWater = ivLackWater;
    this.tvLackWater = tvLackWater;
    this.tvLackWaterTip = tvLackWaterTip;
    this.tvRestartTheDeviceTip = tvRestartTheDeviceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog8651LackWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog8651LackWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root correct layout params and still
    // returns the root itself; attaching happens next only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_8651_lack_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog8651LackWaterBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, the value left after a break is the absent view;
    // for example, a layout lacking only tv_restart_the_device_tip passes four checks and the
    // message names that last ID.
    missingId: {
      id = R.id.btn_lack_water_confirm;
      Button btnLackWaterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLackWaterConfirm == null) {
        break missingId;
      }

      id = R.id.iv_lack_water;
      ImageView ivLackWater = ViewBindings.findChildViewById(rootView, id);
      if (ivLackWater == null) {
        break missingId;
      }

      id = R.id.tv_lack_water;
      TextView tvLackWater = ViewBindings.findChildViewById(rootView, id);
      if (tvLackWater == null) {
        break missingId;
      }

      id = R.id.tv_lack_water_tip;
      TextView tvLackWaterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLackWaterTip == null) {
        break missingId;
      }

      id = R.id.tv_restart_the_device_tip;
      TextView tvRestartTheDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartTheDeviceTip == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new Dialog8651LackWaterBinding((ConstraintLayout) rootView, btnLackWaterConfirm,
          ivLackWater, tvLackWater, tvLackWaterTip, tvRestartTheDeviceTip);
    }
    // The ID is turned into its resource name so the message shows the name written in the layout,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
