/*
 * Binds the dialog_select_duration layout: a LinearLayout root with five buttons, each kept in a
 * final field. inflate produces the tree, and bind checks that each button exists before the
 * private constructor stores them. bind fills dialogAddressRoot from the root rather than by
 * lookup, so it and getRoot share one object. The first button not found ends bind with a
 * NullPointerException whose message names that button's resource.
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

public final class DialogSelectDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The digits in these field names come straight from the resource ids, for example
   * bt_select_duration_180 becomes btSelectDuration180.
   */
  @NonNull
  public final Button btSelectDuration180;

  @NonNull
  public final Button btSelectDuration19;

  @NonNull
  public final Button btSelectDuration60;

  @NonNull
  public final Button btSelectDurationCancel;

  @NonNull
  public final Button btSelectDurationCustomize;

  /**
   * Same instance as rootView; bind assigns it from the root, not from a child search.
   */
  @NonNull
  public final LinearLayout dialogAddressRoot;

  private DialogSelectDurationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSelectDuration180, @NonNull Button btSelectDuration19,
      @NonNull Button btSelectDuration60, @NonNull Button btSelectDurationCancel,
      @NonNull Button btSelectDurationCustomize, @NonNull LinearLayout dialogAddressRoot) {
    this.rootView = rootView;
    this.btSelectDuration180 = btSelectDuration180;
    this.btSelectDuration19 = btSelectDuration19;
    this.btSelectDuration60 = btSelectDuration60;
    this.btSelectDurationCancel = btSelectDurationCancel;
    this.btSelectDurationCustomize = btSelectDurationCustomize;
    this.dialogAddressRoot = dialogAddressRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no LayoutParams are generated, so the root's layout_width and
   * layout_height attributes have no effect.
   */
  @NonNull
  public static DialogSelectDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach flag given to the inflater is fixed at false, so the returned view is always the
   * layout root that bind expects. A true flag is honored by the explicit addView instead.
   */
  @NonNull
  public static DialogSelectDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_duration, parent, false);
    // Needs a non-null parent; a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDurationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order 180, 19, 60, cancel, customize. With 180 present and 19 missing, the
      // break leaves id set to R.id.bt_select_duration_19, and that is the name reported.
      id = R.id.bt_select_duration_180;
      Button btSelectDuration180 = ViewBindings.findChildViewById(rootView, id);
      if (btSelectDuration180 == null) {
        break missingId;
      }

      id = R.id.bt_select_duration_19;
      Button btSelectDuration19 = ViewBindings.findChildViewById(rootView, id);
      if (btSelectDuration19 == null) {
        break missingId;
      }

      id = R.id.bt_select_duration_60;
      Button btSelectDuration60 = ViewBindings.findChildViewById(rootView, id);
      if (btSelectDuration60 == null) {
        break missingId;
      }

      id = R.id.bt_select_duration_cancel;
      Button btSelectDurationCancel = ViewBindings.findChildViewById(rootView, id);
      if (btSelectDurationCancel == null) {
        break missingId;
      }

      id = R.id.bt_select_duration_customize;
      Button btSelectDurationCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btSelectDurationCustomize == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, before the constructor runs.
      LinearLayout dialogAddressRoot = (LinearLayout) rootView;

      return new DialogSelectDurationBinding((LinearLayout) rootView, btSelectDuration180,
          btSelectDuration19, btSelectDuration60, btSelectDurationCancel, btSelectDurationCustomize,
          dialogAddressRoot);
    }
    // Resource names take the form "package:id/entry", which makes the failure point to the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
