/*
 * Exposes the views of the dialog_loading layout as typed fields: a LoadingView and a message
 * TextView under a LinearLayout root. Inflation goes through the layout resource and then bind.
 * bind resolves both children and builds the instance through the private constructor.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LoadingView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView lvDialogLoading;

  @NonNull
  public final TextView tvDialogLoadingMessage;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView lvDialogLoading, @NonNull TextView tvDialogLoadingMessage) {
    this.rootView = rootView;
    this.lvDialogLoading = lvDialogLoading;
    this.tvDialogLoadingMessage = tvDialogLoadingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root; attaching is done by
    // the addView step.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // This step needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.lv_dialog_loading;
      LoadingView lvDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvDialogLoading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_loading_message;
      TextView tvDialogLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLoadingMessage == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to be a LinearLayout, and any
      // other root type raises ClassCastException.
      return new DialogLoadingBinding((LinearLayout) rootView, lvDialogLoading,
          tvDialogLoadingMessage);
    }
    // If the LoadingView is found but the message view is not, id is tv_dialog_loading_message and
    // its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
