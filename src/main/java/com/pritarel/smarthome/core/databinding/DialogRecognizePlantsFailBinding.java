/*
 * Gives typed access to the views of the recognize-plants-fail dialog layout, so callers read
 * fields instead of calling findViewById again and again. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by id, casts the root to
 * ConstraintLayout and hands everything to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. If any child is absent, bind throws NullPointerException
 * naming that id, so no instance ever holds a null field.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRecognizePlantsFailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than as plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecognizePlantsConfirm;

  @NonNull
  public final CircleImageView civRecognizePlantsPic;

  @NonNull
  public final TextView tvRecognizePlants;

  @NonNull
  public final TextView tvRecognizePlantsTip;

  /**
   * Private, so bind is the only way to get an instance and every field has already passed its
   * null check.
   */
  private DialogRecognizePlantsFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecognizePlantsConfirm, @NonNull CircleImageView civRecognizePlantsPic,
      @NonNull TextView tvRecognizePlants, @NonNull TextView tvRecognizePlantsTip) {
    this.rootView = rootView;
    this.btnRecognizePlantsConfirm = btnRecognizePlantsConfirm;
    this.civRecognizePlantsPic = civRecognizePlantsPic;
    this.tvRecognizePlants = tvRecognizePlants;
    this.tvRecognizePlantsTip = tvRecognizePlantsTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the root's
   * own layout_ attributes are dropped.
   */
  @NonNull
  public static DialogRecognizePlantsFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but always a false attach flag, so LayoutParams still come from
   * the parent while the root is returned. inflate(..., true) would return the parent instead, and
   * bind would then search the wrong tree.
   */
  @NonNull
  public static DialogRecognizePlantsFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recognize_plants_fail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognizePlantsFailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id is the one reported.
      id = R.id.btn_recognize_plants_confirm;
      Button btnRecognizePlantsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRecognizePlantsConfirm == null) {
        break missingId;
      }

      id = R.id.civ_recognize_plants_pic;
      CircleImageView civRecognizePlantsPic = ViewBindings.findChildViewById(rootView, id);
      if (civRecognizePlantsPic == null) {
        break missingId;
      }

      id = R.id.tv_recognize_plants;
      TextView tvRecognizePlants = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizePlants == null) {
        break missingId;
      }

      id = R.id.tv_recognize_plants_tip;
      TextView tvRecognizePlantsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizePlantsTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a ConstraintLayout, for example when
      // bind is given some unrelated view.
      return new DialogRecognizePlantsFailBinding((ConstraintLayout) rootView,
          btnRecognizePlantsConfirm, civRecognizePlantsPic, tvRecognizePlants, tvRecognizePlantsTip);
    }
    // getResourceName returns "package:type/entry". If the button exists but
    // civ_recognize_plants_pic does not, id still holds that image's id, and the message ends in
    // ":id/civ_recognize_plants_pic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
