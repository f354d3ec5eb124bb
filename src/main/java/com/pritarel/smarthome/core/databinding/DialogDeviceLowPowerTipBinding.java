/*
 * Exposes the views of the dialog_device_low_power_tip layout as typed fields: one confirm button,
 * two images and two text views. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each child by id and creates the instance
 * through the private constructor. Callers that already hold an inflated root can call bind
 * directly. An instance only holds final view references and keeps no other state.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class DialogDeviceLowPowerTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLowPowerConfirm;

  @NonNull
  public final ImageView ivLowPowerCancel;

  @NonNull
  public final ImageView ivLowPowerTip;

  @NonNull
  public final TextView tvLowPowerTip;

  @NonNull
  public final TextView tvLowPowerTitle;

  private DialogDeviceLowPowerTipBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnLowPowerConfirm, @NonNull ImageView ivLowPowerCancel,
      @NonNull ImageView ivLowPowerTip, @NonNull TextView tvLowPowerTip,
      @NonNull TextView tvLowPowerTitle) {
    this.rootView = rootView;
    this.btnLowPowerConfirm = btnLowPowerConfirm;
    this.ivLowPowerCancel = ivLowPowerCancel;
    this.ivLowPowerTip = ivLowPowerTip;
    this.tvLowPowerTip = tvLowPowerTip;
    this.tvLowPowerTitle = tvLowPowerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceLowPowerTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a parent; the
    // caller adds getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceLowPowerTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_device_low_power_tip, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceLowPowerTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_low_power_confirm;
      Button btnLowPowerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLowPowerConfirm == null) {
        break missingId;
      }

      id = R.id.iv_low_power_cancel;
      ImageView ivLowPowerCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivLowPowerCancel == null) {
        break missingId;
      }

      id = R.id.iv_low_power_tip;
      ImageView ivLowPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (ivLowPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_low_power_tip;
      TextView tvLowPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerTip == null) {
        break missingId;
      }

      id = R.id.tv_low_power_title;
      TextView tvLowPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast requires the layout's root to
      // be a FrameLayout, and any other root type raises ClassCastException.
      return new DialogDeviceLowPowerTipBinding((FrameLayout) rootView, btnLowPowerConfirm,
          ivLowPowerCancel, ivLowPowerTip, tvLowPowerTip, tvLowPowerTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed: if the button is
    // found but iv_low_power_cancel is not, the message ends with that id's full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
