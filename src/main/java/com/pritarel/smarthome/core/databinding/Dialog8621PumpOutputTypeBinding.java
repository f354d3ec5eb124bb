/*
 * Wraps the views of the dialog_8621_pump_output_type layout so a dialog can reach its eleven
 * child views through typed final fields. inflate builds the layout and passes its root to bind,
 * which is also usable on a view built elsewhere. bind searches for the ten children in a fixed
 * order and returns a new object only when all are present; the first missing one ends the search
 * with a NullPointerException naming that ID. The root must be a FrameLayout and getRoot returns
 * it. No checked state or text is set here, so whatever uses these fields has to set and read
 * them.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Dialog8621PumpOutputTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn8621OutputTypeDialogConfirm;

  /**
   * The three AppCompatCheckedTextView fields can hold a checked state, unlike the plain TextView
   * fields with the matching light, oxy and pump suffixes; keeping any one of them checked against
   * the others is left to the caller.
   */
  @NonNull
  public final AppCompatCheckedTextView ct8621OutputTypeDialogLight;

  @NonNull
  public final AppCompatCheckedTextView ct8621OutputTypeDialogOxy;

  @NonNull
  public final AppCompatCheckedTextView ct8621OutputTypeDialogPump;

  @NonNull
  public final ImageView iv8621OutputTypeDialogClose;

  @NonNull
  public final TextView tv6223OfflineMsg;

  @NonNull
  public final TextView tv8621OutputTypeDialogLight;

  @NonNull
  public final TextView tv8621OutputTypeDialogOxy;

  @NonNull
  public final TextView tv8621OutputTypeDialogPump;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every field is
   * non-null.
   */
  private Dialog8621PumpOutputTypeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btn8621OutputTypeDialogConfirm,
      @NonNull AppCompatCheckedTextView ct8621OutputTypeDialogLight,
      @NonNull AppCompatCheckedTextView ct8621OutputTypeDialogOxy,
      @NonNull AppCompatCheckedTextView ct8621OutputTypeDialogPump,
      @NonNull ImageView iv8621OutputTypeDialogClose, @NonNull TextView tv6223OfflineMsg,
      @NonNull TextView tv8621OutputTypeDialogLight, @NonNull TextView tv8621OutputTypeDialogOxy,
      @NonNull TextView tv8621OutputTypeDialogPump, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn8621OutputTypeDialogConfirm = btn8621OutputTypeDialogConfirm;
    this.ct8621OutputTypeDialogLight = ct8621OutputTypeDialogLight;
    this.ct8621OutputTypeDialogOxy = ct8621OutputTypeDialogOxy;
    this.ct8621OutputTypeDialogPump = ct8621OutputTypeDialogPump;
    this.iv8621OutputTypeDialogClose = iv8621OutputTypeDialogClose;
    this.tv6223OfflineMsg = tv6223OfflineMsg;
    this.tv8621OutputTypeDialogLight = tv8621OutputTypeDialogLight;
    this.tv8621OutputTypeDialogOxy = tv8621OutputTypeDialogOxy;
    this.tv8621OutputTypeDialogPump = tv8621OutputTypeDialogPump;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog8621PumpOutputTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog8621PumpOutputTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_8621_pump_output_type, parent, false);
    // Adding the view here rather than inflating with attachToRoot true keeps the returned value
    // as the layout root, which bind needs to find its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog8621PumpOutputTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first; if, say, the three checked text views are found but
    // iv_8621_output_type_dialog_close is missing, the break leaves id on that close view and the
    // remaining five lookups are skipped.
    missingId: {
      id = R.id.btn_8621_output_type_dialog_confirm;
      Button btn8621OutputTypeDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btn8621OutputTypeDialogConfirm == null) {
        break missingId;
      }

      id = R.id.ct_8621_output_type_dialog_light;
      AppCompatCheckedTextView ct8621OutputTypeDialogLight = ViewBindings.findChildViewById(rootView, id);
      if (ct8621OutputTypeDialogLight == null) {
        break missingId;
      }

      id = R.id.ct_8621_output_type_dialog_oxy;
      AppCompatCheckedTextView ct8621OutputTypeDialogOxy = ViewBindings.findChildViewById(rootView, id);
      if (ct8621OutputTypeDialogOxy == null) {
        break missingId;
      }

      id = R.id.ct_8621_output_type_dialog_pump;
      AppCompatCheckedTextView ct8621OutputTypeDialogPump = ViewBindings.findChildViewById(rootView, id);
      if (ct8621OutputTypeDialogPump == null) {
        break missingId;
      }

      id = R.id.iv_8621_output_type_dialog_close;
      ImageView iv8621OutputTypeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (iv8621OutputTypeDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_6223_offline_msg;
      TextView tv6223OfflineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tv6223OfflineMsg == null) {
        break missingId;
      }

      id = R.id.tv_8621_output_type_dialog_light;
      TextView tv8621OutputTypeDialogLight = ViewBindings.findChildViewById(rootView, id);
      if (tv8621OutputTypeDialogLight == null) {
        break missingId;
      }

      id = R.id.tv_8621_output_type_dialog_oxy;
      TextView tv8621OutputTypeDialogOxy = ViewBindings.findChildViewById(rootView, id);
      if (tv8621OutputTypeDialogOxy == null) {
        break missingId;
      }

      id = R.id.tv_8621_output_type_dialog_pump;
      TextView tv8621OutputTypeDialogPump = ViewBindings.findChildViewById(rootView, id);
      if (tv8621OutputTypeDialogPump == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even though
      // all ten children were found.
      return new Dialog8621PumpOutputTypeBinding((FrameLayout) rootView, btn8621OutputTypeDialogConfirm,
          ct8621OutputTypeDialogLight, ct8621OutputTypeDialogOxy, ct8621OutputTypeDialogPump,
          iv8621OutputTypeDialogClose, tv6223OfflineMsg, tv8621OutputTypeDialogLight,
          tv8621OutputTypeDialogOxy, tv8621OutputTypeDialogPump, tvTitle);
    }
    // getResourceName gives the readable package, type and entry name of the missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
