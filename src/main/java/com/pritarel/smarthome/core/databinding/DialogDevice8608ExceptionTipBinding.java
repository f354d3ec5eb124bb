/*
 * Binds the 8608 exception tip dialog, whose root is a FrameLayout, to its confirm button, an
 * image and a tip and title text view. Both inflate forms load the layout and hand the root to
 * bind, which resolves the four children in a set order. Bind either returns a holder with every
 * field non-null or throws naming the first missing id. The root is exposed through getRoot, and
 * the children through public final fields.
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

public final class DialogDevice8608ExceptionTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn8608ExceptionConfirm;

  @NonNull
  public final ImageView iv8608ExceptionCancel;

  @NonNull
  public final TextView tv8608ExceptionTip;

  @NonNull
  public final TextView tv8608ExceptionTitle;

  private DialogDevice8608ExceptionTipBinding(@NonNull FrameLayout rootView,
      @NonNull Button btn8608ExceptionConfirm, @NonNull ImageView iv8608ExceptionCancel,
      @NonNull TextView tv8608ExceptionTip, @NonNull TextView tv8608ExceptionTitle) {
    this.rootView = rootView;
    this.btn8608ExceptionConfirm = btn8608ExceptionConfirm;
    this.iv8608ExceptionCancel = iv8608ExceptionCancel;
    this.tv8608ExceptionTip = tv8608ExceptionTip;
    this.tv8608ExceptionTitle = tv8608ExceptionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: same as passing a null parent and false, so the result is a detached
   * view with no parent layout params.
   */
  @NonNull
  public static DialogDevice8608ExceptionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevice8608ExceptionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not the parent, depends on the false flag. Any attaching is
    // done after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_8608_exception_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout lacking iv_8608_exception_cancel passes the button check, breaks at the
   * second check, and the message names iv_8608_exception_cancel, whatever else is missing after
   * it.
   */
  @NonNull
  public static DialogDevice8608ExceptionTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_8608_exception_confirm;
      Button btn8608ExceptionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btn8608ExceptionConfirm == null) {
        break missingId;
      }

      id = R.id.iv_8608_exception_cancel;
      ImageView iv8608ExceptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (iv8608ExceptionCancel == null) {
        break missingId;
      }

      id = R.id.tv_8608_exception_tip;
      TextView tv8608ExceptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tv8608ExceptionTip == null) {
        break missingId;
      }

      id = R.id.tv_8608_exception_title;
      TextView tv8608ExceptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8608ExceptionTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after all children were found, so a wrong root
      // type surfaces as ClassCastException instead of the missing-view exception.
      return new DialogDevice8608ExceptionTipBinding((FrameLayout) rootView, btn8608ExceptionConfirm,
          iv8608ExceptionCancel, tv8608ExceptionTip, tv8608ExceptionTitle);
    }
    // The id variable keeps its value from the failed lookup, and getResourceName renders it as
    // the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
