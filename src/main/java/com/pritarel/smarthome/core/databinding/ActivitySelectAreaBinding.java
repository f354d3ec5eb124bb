/*
 * Wraps the activity_select_area layout, exposing its RecyclerView and TitleBar under a
 * LinearLayout root. Both inflate overloads hand the inflated root to bind, which finds the two
 * children, casts the root and calls the private constructor; if either child is absent it throws
 * NullPointerException naming that id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivitySelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectArea;

  @NonNull
  public final TitleBar tbSelectArea;

  private ActivitySelectAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectArea, @NonNull TitleBar tbSelectArea) {
    this.rootView = rootView;
    this.rvSelectArea = rvSelectArea;
    this.tbSelectArea = tbSelectArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, goes to bind; parent, if given,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.activity_select_area, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With both children missing, the break at rv_select_area fires first, so the message names it
    // and tb_select_area is never searched.
    missingId: {
      id = R.id.rv_select_area;
      RecyclerView rvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectArea == null) {
        break missingId;
      }

      id = R.id.tb_select_area;
      TitleBar tbSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tbSelectArea == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new ActivitySelectAreaBinding((LinearLayout) rootView, rvSelectArea, tbSelectArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
