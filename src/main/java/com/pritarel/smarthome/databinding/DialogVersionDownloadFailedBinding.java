/*
 * Binds the failed-download dialog layout, a FrameLayout root, to five child views: a bottom
 * button row, a message text, a divider line, and cancel and retry text views. Both inflate
 * overloads end in bind. bind resolves the children one at a time in a fixed order and stops at
 * the first one that is absent. The private constructor only stores references, so every field is
 * set exactly once and is non-null for the life of the binding.
 */
package com.pritarel.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.R;

public final class DialogVersionDownloadFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDialogBottomLayout;

  @NonNull
  public final TextView tvDialogMessageMessage;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup, unlike the
   * other fields, which are cast to the declared widget types.
   */
  @NonNull
  public final View vDialogMessageLine;

  /**
   * The cancel and retry controls are TextViews rather than Buttons, so click handling is attached
   * to text views.
   */
  @NonNull
  public final TextView versionchecklibFailedDialogCancel;

  @NonNull
  public final TextView versionchecklibFailedDialogRetry;

  private DialogVersionDownloadFailedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDialogBottomLayout, @NonNull TextView tvDialogMessageMessage,
      @NonNull View vDialogMessageLine, @NonNull TextView versionchecklibFailedDialogCancel,
      @NonNull TextView versionchecklibFailedDialogRetry) {
    this.rootView = rootView;
    this.llDialogBottomLayout = llDialogBottomLayout;
    this.tvDialogMessageMessage = tvDialogMessageMessage;
    this.vDialogMessageLine = vDialogMessageLine;
    this.versionchecklibFailedDialogCancel = versionchecklibFailedDialogCancel;
    this.versionchecklibFailedDialogRetry = versionchecklibFailedDialogRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionDownloadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout parameters, the usual case when the view
    // is handed to a dialog as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionDownloadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself; attachToParent true adds the root afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_version_download_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionDownloadFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from the bottom layout to the retry view. For example, if both the message
      // text and the retry view are absent, id still holds the message text id when the block is
      // left, so only that one is reported.
      id = R.id.ll_dialog_bottomLayout;
      LinearLayout llDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_message;
      TextView tvDialogMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageMessage == null) {
        break missingId;
      }

      id = R.id.v_dialog_message_line;
      View vDialogMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialogMessageLine == null) {
        break missingId;
      }

      id = R.id.versionchecklib_failed_dialog_cancel;
      TextView versionchecklibFailedDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (versionchecklibFailedDialogCancel == null) {
        break missingId;
      }

      id = R.id.versionchecklib_failed_dialog_retry;
      TextView versionchecklibFailedDialogRetry = ViewBindings.findChildViewById(rootView, id);
      if (versionchecklibFailedDialogRetry == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; a layout with a different root
      // type fails with ClassCastException even when all five children are found.
      return new DialogVersionDownloadFailedBinding((FrameLayout) rootView, llDialogBottomLayout,
          tvDialogMessageMessage, vDialogMessageLine, versionchecklibFailedDialogCancel,
          versionchecklibFailedDialogRetry);
    }
    // Gives a readable name such as "com.pritarel.smarthome:id/v_dialog_message_line" rather than a
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
