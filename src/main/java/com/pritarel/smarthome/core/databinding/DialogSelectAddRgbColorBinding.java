/*
 * Wraps the dialog_select_add_rgb_color layout, whose LinearLayout root holds three buttons, in a
 * binding with one final field per view. inflate builds the tree and delegates to bind. bind
 * resolves the buttons by id in a fixed order and then reuses the root itself for
 * dialogAddressRoot. A missing button stops bind with a NullPointerException that carries the
 * resource name. A root of another type stops it with a ClassCastException.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class DialogSelectAddRgbColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSelectRepetionCancel;

  @NonNull
  public final Button btnSelectAddRgbDelete;

  @NonNull
  public final Button btnSelectAddRgbModify;

  /**
   * Not a separate view: bind fills it from rootView, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogAddressRoot;

  private DialogSelectAddRgbColorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSelectRepetionCancel, @NonNull Button btnSelectAddRgbDelete,
      @NonNull Button btnSelectAddRgbModify, @NonNull LinearLayout dialogAddressRoot) {
    this.rootView = rootView;
    this.btSelectRepetionCancel = btSelectRepetionCancel;
    this.btnSelectAddRgbDelete = btnSelectAddRgbDelete;
    this.btnSelectAddRgbModify = btnSelectAddRgbModify;
    this.dialogAddressRoot = dialogAddressRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so root layout_ attributes are ignored and the
   * caller must place the view.
   */
  @NonNull
  public static DialogSelectAddRgbColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for LayoutParams. Attaching is done here by hand so
   * that bind still receives the layout root and not the parent.
   */
  @NonNull
  public static DialogSelectAddRgbColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_add_rgb_color, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAddRgbColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If bt_select_repetion_cancel is found but btn_select_add_rgb_delete is not, id holds the
      // delete button's id when the block is left.
      id = R.id.bt_select_repetion_cancel;
      Button btSelectRepetionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btSelectRepetionCancel == null) {
        break missingId;
      }

      id = R.id.btn_select_add_rgb_delete;
      Button btnSelectAddRgbDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddRgbDelete == null) {
        break missingId;
      }

      id = R.id.btn_select_add_rgb_modify;
      Button btnSelectAddRgbModify = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddRgbModify == null) {
        break missingId;
      }

      // Cast from rootView instead of looked up by id, so a layout root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout dialogAddressRoot = (LinearLayout) rootView;

      return new DialogSelectAddRgbColorBinding((LinearLayout) rootView, btSelectRepetionCancel,
          btnSelectAddRgbDelete, btnSelectAddRgbModify, dialogAddressRoot);
    }
    // Turns the int id into a readable "package:id/name" string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
