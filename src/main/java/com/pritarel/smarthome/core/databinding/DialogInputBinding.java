/*
 * Exposes the views of the dialog_input layout as typed fields: an EditText, a bottom
 * LinearLayout, three text views for cancel, confirm and title, and a plain View used as a line.
 * inflate turns the layout resource into views and hands the root to bind. bind resolves the six
 * children in a fixed order and builds the instance. If any child is missing, bind throws instead
 * of returning a partly filled binding. The instance keeps only final references.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDialogInputInput;

  @NonNull
  public final LinearLayout llDialogBottomLayout;

  @NonNull
  public final TextView tvDialogInputCancel;

  @NonNull
  public final TextView tvDialogInputConfirm;

  @NonNull
  public final TextView tvDialogInputTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDialogInputLine;

  private DialogInputBinding(@NonNull FrameLayout rootView, @NonNull EditText etDialogInputInput,
      @NonNull LinearLayout llDialogBottomLayout, @NonNull TextView tvDialogInputCancel,
      @NonNull TextView tvDialogInputConfirm, @NonNull TextView tvDialogInputTitle,
      @NonNull View vDialogInputLine) {
    this.rootView = rootView;
    this.etDialogInputInput = etDialogInputInput;
    this.llDialogBottomLayout = llDialogBottomLayout;
    this.tvDialogInputCancel = tvDialogInputCancel;
    this.tvDialogInputConfirm = tvDialogInputConfirm;
    this.tvDialogInputTitle = tvDialogInputTitle;
    this.vDialogInputLine = vDialogInputLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; getRoot() must then be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as attachToRoot so the returned view is the inflated root; any parent is
    // used only for its layout params until the addView step.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // A true attachToParent requires a non-null parent; the root is attached only after inflation
    // has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups run in the order of the constructor's parameters; the first one that returns null
    // breaks to the throw with id still set to that view's id.
    missingId: {
      id = R.id.et_dialog_input_input;
      EditText etDialogInputInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInputInput == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_layout;
      LinearLayout llDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_cancel;
      TextView tvDialogInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_confirm;
      TextView tvDialogInputConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_title;
      TextView tvDialogInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_input_line;
      View vDialogInputLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialogInputLine == null) {
        break missingId;
      }

      // All six views were found; the cast requires the layout root to be a FrameLayout, and any
      // other root type raises ClassCastException.
      return new DialogInputBinding((FrameLayout) rootView, etDialogInputInput,
          llDialogBottomLayout, tvDialogInputCancel, tvDialogInputConfirm, tvDialogInputTitle,
          vDialogInputLine);
    }
    // Only reached by a break: if the EditText and bottom layout are found but
    // tv_dialog_input_cancel is not, id is that cancel id and the message ends with its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
