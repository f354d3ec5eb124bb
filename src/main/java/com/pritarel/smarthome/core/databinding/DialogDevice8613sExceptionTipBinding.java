/*
 * Binds the 8613s exception tip dialog, a FrameLayout with a confirm button, an image and tip and
 * title text views, to a typed holder. The inflate methods inflate the layout and defer to bind.
 * Bind looks up the four children in turn and either constructs the holder or throws naming the
 * first id not found. Callers then use getRoot to display the dialog content and the final fields
 * to fill text and set listeners.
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

public final class DialogDevice8613sExceptionTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn8613sExceptionConfirm;

  @NonNull
  public final ImageView iv8613sExceptionCancel;

  @NonNull
  public final TextView tv8613sExceptionTip;

  @NonNull
  public final TextView tv8613sExceptionTitle;

  /**
   * Private so that bind is the only path to an instance. Every reference is checked non-null
   * before it reaches here.
   */
  private DialogDevice8613sExceptionTipBinding(@NonNull FrameLayout rootView,
      @NonNull Button btn8613sExceptionConfirm, @NonNull ImageView iv8613sExceptionCancel,
      @NonNull TextView tv8613sExceptionTip, @NonNull TextView tv8613sExceptionTitle) {
    this.rootView = rootView;
    this.btn8613sExceptionConfirm = btn8613sExceptionConfirm;
    this.iv8613sExceptionCancel = iv8613sExceptionCancel;
    this.tv8613sExceptionTip = tv8613sExceptionTip;
    this.tv8613sExceptionTitle = tv8613sExceptionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevice8613sExceptionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout root itself, with layout params from
   * parent if one is given. The manual addView after it needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static DialogDevice8613sExceptionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_8613s_exception_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the button and image are present but tv_8613s_exception_tip is absent, the third
   * check breaks, tv_8613s_exception_title is never looked up, and the message names the tip id.
   */
  @NonNull
  public static DialogDevice8613sExceptionTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_8613s_exception_confirm;
      Button btn8613sExceptionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btn8613sExceptionConfirm == null) {
        break missingId;
      }

      id = R.id.iv_8613s_exception_cancel;
      ImageView iv8613sExceptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (iv8613sExceptionCancel == null) {
        break missingId;
      }

      id = R.id.tv_8613s_exception_tip;
      TextView tv8613sExceptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tv8613sExceptionTip == null) {
        break missingId;
      }

      id = R.id.tv_8613s_exception_title;
      TextView tv8613sExceptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8613sExceptionTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogDevice8613sExceptionTipBinding((FrameLayout) rootView,
          btn8613sExceptionConfirm, iv8613sExceptionCancel, tv8613sExceptionTip,
          tv8613sExceptionTitle);
    }
    // Only reachable through a break, so id is the id of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
