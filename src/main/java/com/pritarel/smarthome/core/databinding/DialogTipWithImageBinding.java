/*
 * Binds the dialog_tip_with_image layout, a ConstraintLayout holding a button, an image and a text
 * view, to final typed fields. inflate produces the tree and forwards it to bind. bind finds the
 * three children by id in order and then constructs the binding. If any child is missing, bind
 * throws a NullPointerException with its resource name instead of returning.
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

public final class DialogTipWithImageBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip;

  private DialogTipWithImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated without a parent, so the root's layout_ attributes are ignored and nothing is
   * attached.
   */
  @NonNull
  public static DialogTipWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so bind gets the layout root. When attachToParent
   * is true, the root is added by hand and parent must be non-null.
   */
  @NonNull
  public static DialogTipWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipWithImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Looked up in order btn_confirm, iv_tip, tv_tip. With the button present but iv_tip
      // missing, iv_tip's id is what gets reported.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogTipWithImageBinding((ConstraintLayout) rootView, btnConfirm, ivTip, tvTip);
    }
    // Produces "package:id/entry" from the int id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
