/*
 * Binds the pickerview_start_end_time layout, a LinearLayout root with two FrameLayout slots,
 * flStartTime and flEndTime. inflate builds the tree and passes it to bind, which requires both
 * slots and throws if either id is missing. The fields are final, so a binding refers to the views
 * of a single inflation for its whole life.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class PickerviewStartEndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEndTime;

  @NonNull
  public final FrameLayout flStartTime;

  @NonNull
  public static PickerviewStartEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewStartEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. Attaching happens through
    // addView below, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.pickerview_start_end_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PickerviewStartEndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEndTime, @NonNull FrameLayout flStartTime) {
    this.rootView = rootView;
    this.flEndTime = flEndTime;
    this.flStartTime = flStartTime;
  }

  @NonNull
  public static PickerviewStartEndTimeBinding bind(@NonNull View rootView) {
    int id;
    // fl_end_time is checked before fl_start_time. So if both are missing, id stays at
    // R.id.fl_end_time and the message names only that one.
    missingId: {
      id = R.id.fl_end_time;
      FrameLayout flEndTime = ViewBindings.findChildViewById(rootView, id);
      if (flEndTime == null) {
        break missingId;
      }

      id = R.id.fl_start_time;
      FrameLayout flStartTime = ViewBindings.findChildViewById(rootView, id);
      if (flStartTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new PickerviewStartEndTimeBinding((LinearLayout) rootView, flEndTime, flStartTime);
    }
    // getResourceName turns the stored id into its resource name, so the error shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
