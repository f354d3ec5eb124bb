/*
 * Exposes the views of the dialog_lack_water layout as typed fields: a confirm button, an image
 * and two text views under a ConstraintLayout root. The inflate overloads build the view tree and
 * pass its root to bind. bind resolves the four children by id and builds the instance through the
 * private constructor, or throws naming the first child it cannot find.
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

public final class DialogLackWaterBinding implements ViewBinding {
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

  private DialogLackWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLackWaterConfirm, @NonNull ImageView ivLackWater,
      @NonNull TextView tvLackWater, @NonNull TextView tvLackWaterTip) {
    this.rootView = rootView;
    this.btnLackWaterConfirm = btnLackWaterConfirm;
    this.ivLackWater = ivLackWater;
    this.tvLackWater = tvLackWater;
    this.tvLackWaterTip = tvLackWaterTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLackWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLackWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the ConstraintLayout root itself and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_lack_water, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on the parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLackWaterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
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

      // The root is cast to ConstraintLayout, so the layout root must be of that type or a
      // ClassCastException is raised.
      return new DialogLackWaterBinding((ConstraintLayout) rootView, btnLackWaterConfirm,
          ivLackWater, tvLackWater, tvLackWaterTip);
    }
    // id holds the lookup that failed: with the button and image present but tv_lack_water
    // missing, the message ends with tv_lack_water's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
