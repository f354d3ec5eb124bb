/*
 * Wraps a FrameLayout-rooted layout holding a confirm button, a close image, two radio buttons, a
 * radio group and a title, and exposes each as a final field. An instance comes either from
 * inflate, which builds the tree and then binds it, or from bind on an existing tree. bind checks
 * all six ids before calling the private constructor, so no field is ever null. getRoot returns
 * the same view that was passed to bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Pop8626GermicidalChooseTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn8626GermicidalConfirm;

  @NonNull
  public final ImageView iv8626GermicidalClose;

  @NonNull
  public final RadioButton rb8626GermicidalLamp;

  @NonNull
  public final RadioButton rb8626WaterPump;

  @NonNull
  public final RadioGroup rg8626ChooseType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static Pop8626GermicidalChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree whose root has no parent-derived layout params, so the caller
    // places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pop8626GermicidalChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below runs at most once; a true
    // flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.pop_8626_germicidal_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private Pop8626GermicidalChooseTypeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btn8626GermicidalConfirm, @NonNull ImageView iv8626GermicidalClose,
      @NonNull RadioButton rb8626GermicidalLamp, @NonNull RadioButton rb8626WaterPump,
      @NonNull RadioGroup rg8626ChooseType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn8626GermicidalConfirm = btn8626GermicidalConfirm;
    this.iv8626GermicidalClose = iv8626GermicidalClose;
    this.rb8626GermicidalLamp = rb8626GermicidalLamp;
    this.rb8626WaterPump = rb8626WaterPump;
    this.rg8626ChooseType = rg8626ChooseType;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static Pop8626GermicidalChooseTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids are tried in field order, button first and title last; if the close image and the
      // title are both absent, the message names iv_8626_germicidal_close and the later ids are
      // never looked up.
      id = R.id.btn_8626_germicidal_confirm;
      Button btn8626GermicidalConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btn8626GermicidalConfirm == null) {
        break missingId;
      }

      id = R.id.iv_8626_germicidal_close;
      ImageView iv8626GermicidalClose = ViewBindings.findChildViewById(rootView, id);
      if (iv8626GermicidalClose == null) {
        break missingId;
      }

      id = R.id.rb_8626_germicidal_lamp;
      RadioButton rb8626GermicidalLamp = ViewBindings.findChildViewById(rootView, id);
      if (rb8626GermicidalLamp == null) {
        break missingId;
      }

      id = R.id.rb_8626_water_pump;
      RadioButton rb8626WaterPump = ViewBindings.findChildViewById(rootView, id);
      if (rb8626WaterPump == null) {
        break missingId;
      }

      id = R.id.rg_8626_choose_type;
      RadioGroup rg8626ChooseType = ViewBindings.findChildViewById(rootView, id);
      if (rg8626ChooseType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return views; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new Pop8626GermicidalChooseTypeBinding((FrameLayout) rootView, btn8626GermicidalConfirm,
          iv8626GermicidalClose, rb8626GermicidalLamp, rb8626WaterPump, rg8626ChooseType, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows in
    // readable form which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
