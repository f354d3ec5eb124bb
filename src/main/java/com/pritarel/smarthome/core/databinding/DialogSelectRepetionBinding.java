/*
 * Holds typed references to the dialog_select_repetion layout's four buttons and its LinearLayout
 * root. Callers get an instance from inflate or bind. inflate builds the views and always finishes
 * in bind. bind locates the buttons one by one, stopping at the first that is absent, then reuses
 * the root as dialogAddressRoot. Because the constructor is private and only reached after every
 * check passes, each field of a returned binding is non-null.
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

public final class DialogSelectRepetionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSelectRepetionCancel;

  @NonNull
  public final Button btSelectRepetionCustomize;

  @NonNull
  public final Button btSelectRepetionEveryDay;

  @NonNull
  public final Button btSelectRepetionOne;

  /**
   * Refers to the same LinearLayout as rootView, because bind takes it from the root rather than
   * finding it by id.
   */
  @NonNull
  public final LinearLayout dialogAddressRoot;

  private DialogSelectRepetionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSelectRepetionCancel, @NonNull Button btSelectRepetionCustomize,
      @NonNull Button btSelectRepetionEveryDay, @NonNull Button btSelectRepetionOne,
      @NonNull LinearLayout dialogAddressRoot) {
    this.rootView = rootView;
    this.btSelectRepetionCancel = btSelectRepetionCancel;
    this.btSelectRepetionCustomize = btSelectRepetionCustomize;
    this.btSelectRepetionEveryDay = btSelectRepetionEveryDay;
    this.btSelectRepetionOne = btSelectRepetionOne;
    this.dialogAddressRoot = dialogAddressRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view is not attached, and its root layout
   * attributes are discarded for lack of a parent.
   */
  @NonNull
  public static DialogSelectRepetionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's own attach flag is kept false so that it returns the layout root. Attaching
   * happens in the next step, so bind never sees the parent in place of the root.
   */
  @NonNull
  public static DialogSelectRepetionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_repetion, parent, false);
    // attachToParent true with a null parent leads to a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRepetionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Search order decides which id is reported. If cancel and customize exist but
      // bt_select_repetion_every_day does not, the message names every_day and the last button is
      // never looked up.
      id = R.id.bt_select_repetion_cancel;
      Button btSelectRepetionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btSelectRepetionCancel == null) {
        break missingId;
      }

      id = R.id.bt_select_repetion_customize;
      Button btSelectRepetionCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btSelectRepetionCustomize == null) {
        break missingId;
      }

      id = R.id.bt_select_repetion_every_day;
      Button btSelectRepetionEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (btSelectRepetionEveryDay == null) {
        break missingId;
      }

      id = R.id.bt_select_repetion_one;
      Button btSelectRepetionOne = ViewBindings.findChildViewById(rootView, id);
      if (btSelectRepetionOne == null) {
        break missingId;
      }

      // Taken from rootView, so a root of a different class fails with ClassCastException here.
      LinearLayout dialogAddressRoot = (LinearLayout) rootView;

      return new DialogSelectRepetionBinding((LinearLayout) rootView, btSelectRepetionCancel,
          btSelectRepetionCustomize, btSelectRepetionEveryDay, btSelectRepetionOne,
          dialogAddressRoot);
    }
    // Converts the recorded int id into its "package:id/name" form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
