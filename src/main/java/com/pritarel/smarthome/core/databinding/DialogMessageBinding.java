/*
 * Exposes the views of the dialog_message layout as typed fields: a bottom LinearLayout, four text
 * views for cancel, confirm, message and title, and a plain View used as a line. The bottom layout
 * is looked up under the same ll_dialog_bottom_layout id that DialogInputBinding uses. The inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind resolves the
 * six children in order and builds the instance, or throws for the first child it cannot find. An
 * instance keeps only final view references.
 */
package com.pritarel.smarthome.core.databinding;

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

import com.pritarel.smarthome.core.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDialogBottomLayout;

  @NonNull
  public final TextView tvDialogMessageCancel;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvDialogMessageMessage;

  @NonNull
  public final TextView tvDialogMessageTitle;

  /**
   * Declared as a plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View vDialogMessageLine;

  private DialogMessageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDialogBottomLayout, @NonNull TextView tvDialogMessageCancel,
      @NonNull TextView tvDialogMessageConfirm, @NonNull TextView tvDialogMessageMessage,
      @NonNull TextView tvDialogMessageTitle, @NonNull View vDialogMessageLine) {
    this.rootView = rootView;
    this.llDialogBottomLayout = llDialogBottomLayout;
    this.tvDialogMessageCancel = tvDialogMessageCancel;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvDialogMessageMessage = tvDialogMessageMessage;
    this.tvDialogMessageTitle = tvDialogMessageTitle;
    this.vDialogMessageLine = vDialogMessageLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root; a given parent is used only
    // for layout params before the optional addView.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // The order of lookups decides which id is reported when several are missing: with both the
    // cancel and title views absent, only the cancel id is named.
    missingId: {
      id = R.id.ll_dialog_bottom_layout;
      LinearLayout llDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_cancel;
      TextView tvDialogMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_message;
      TextView tvDialogMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_title;
      TextView tvDialogMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_message_line;
      View vDialogMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialogMessageLine == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast requires the layout root to be a
      // FrameLayout, and any other root type raises ClassCastException.
      return new DialogMessageBinding((FrameLayout) rootView, llDialogBottomLayout,
          tvDialogMessageCancel, tvDialogMessageConfirm, tvDialogMessageMessage,
          tvDialogMessageTitle, vDialogMessageLine);
    }
    // For example, if the first five lookups succeed and v_dialog_message_line is absent, id is
    // that line id and the exception names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
