/*
 * Binds the dialog_toast layout — a LinearLayout root with an icon ImageView and a message
 * TextView — to two public final fields. inflate creates the tree and passes it to bind. bind
 * checks both children before the private constructor stores them. A missing child makes bind
 * throw NullPointerException with its resource name, and a root of another type fails the cast
 * with ClassCastException.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogToastIcon;

  @NonNull
  public final TextView tvDialogToastMessage;

  private DialogToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogToastIcon,
      @NonNull TextView tvDialogToastMessage) {
    this.rootView = rootView;
    this.ivDialogToastIcon = ivDialogToastIcon;
    this.tvDialogToastMessage = tvDialogToastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no LayoutParams are generated from a container, and the view is left
   * unattached.
   */
  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the layout root, not the parent, is returned and bound. A true
   * attachToParent adds the root afterwards and needs a non-null parent.
   */
  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The icon is checked before the message. If both are missing, the icon's id is the one
      // reported.
      id = R.id.iv_dialog_toast_icon;
      ImageView ivDialogToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogToastIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_toast_message;
      TextView tvDialogToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogToastMessage == null) {
        break missingId;
      }

      return new DialogToastBinding((LinearLayout) rootView, ivDialogToastIcon,
          tvDialogToastMessage);
    }
    // The int id becomes a "package:id/name" string so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
