/*
 * Binds a LinearLayout root holding two FrameLayout containers, one for a start time and one for
 * an end time. inflate creates the tree and passes it to bind. bind checks that both containers
 * exist before building the binding and otherwise throws, naming the missing id.
 */
package com.pritarel.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.R;

public final class PickerviewStartEndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEndTime;

  @NonNull
  public final FrameLayout flStartTime;

  private PickerviewStartEndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEndTime, @NonNull FrameLayout flStartTime) {
    this.rootView = rootView;
    this.flEndTime = flEndTime;
    this.flStartTime = flStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewStartEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewStartEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; true for attachToParent adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_start_end_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewStartEndTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The end-time container is checked before the start-time one, so when both are absent the
      // error names flEndTime.
      id = R.id.flEndTime;
      FrameLayout flEndTime = ViewBindings.findChildViewById(rootView, id);
      if (flEndTime == null) {
        break missingId;
      }

      id = R.id.flStartTime;
      FrameLayout flStartTime = ViewBindings.findChildViewById(rootView, id);
      if (flStartTime == null) {
        break missingId;
      }

      // The cast means a root other than a LinearLayout throws ClassCastException even when both
      // containers exist.
      return new PickerviewStartEndTimeBinding((LinearLayout) rootView, flEndTime, flStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
