/*
 * Binds the 8651 high-temperature tip dialog, a FrameLayout root, to two buttons, an image and two
 * text views. Inflation through either inflate method hands the new root to bind, and a view
 * inflated elsewhere can go straight to bind. Bind searches for the five children in a fixed order
 * and builds the holder only when each one is found, so the fields are never null. Each field is
 * final and set once, and getRoot returns the FrameLayout for display.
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

public final class DialogDevice8651HighTempTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnHighTempCancel;

  @NonNull
  public final Button btnHighTempConfirm;

  @NonNull
  public final ImageView ivHighTempCancel;

  @NonNull
  public final TextView tvHighTempTip;

  @NonNull
  public final TextView tvHighTempTitle;

  /**
   * Private, so only bind creates instances and it has checked each argument first.
   */
  private DialogDevice8651HighTempTipBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnHighTempCancel, @NonNull Button btnHighTempConfirm,
      @NonNull ImageView ivHighTempCancel, @NonNull TextView tvHighTempTip,
      @NonNull TextView tvHighTempTitle) {
    this.rootView = rootView;
    this.btnHighTempCancel = btnHighTempCancel;
    this.btnHighTempConfirm = btnHighTempConfirm;
    this.ivHighTempCancel = ivHighTempCancel;
    this.tvHighTempTip = tvHighTempTip;
    this.tvHighTempTitle = tvHighTempTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevice8651HighTempTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's false flag keeps the returned view the layout root, so bind can cast it. A
   * supplied parent still provides layout params, and attaching happens by addView only when
   * requested, which fails if the parent is null.
   */
  @NonNull
  public static DialogDevice8651HighTempTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_8651_high_temp_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order sets the reported id. For example, with btn_high_temp_confirm and
   * tv_high_temp_title both absent, the second check breaks, the message names
   * btn_high_temp_confirm, and the later lookups are skipped.
   */
  @NonNull
  public static DialogDevice8651HighTempTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_high_temp_cancel;
      Button btnHighTempCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnHighTempCancel == null) {
        break missingId;
      }

      id = R.id.btn_high_temp_confirm;
      Button btnHighTempConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnHighTempConfirm == null) {
        break missingId;
      }

      id = R.id.iv_high_temp_cancel;
      ImageView ivHighTempCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivHighTempCancel == null) {
        break missingId;
      }

      id = R.id.tv_high_temp_tip;
      TextView tvHighTempTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTempTip == null) {
        break missingId;
      }

      id = R.id.tv_high_temp_title;
      TextView tvHighTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTempTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout, even after
      // every child was found.
      return new DialogDevice8651HighTempTipBinding((FrameLayout) rootView, btnHighTempCancel,
          btnHighTempConfirm, ivHighTempCancel, tvHighTempTip, tvHighTempTitle);
    }
    // The labelled block returns on success, so execution gets here only through a break with id
    // still holding the unresolved id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
