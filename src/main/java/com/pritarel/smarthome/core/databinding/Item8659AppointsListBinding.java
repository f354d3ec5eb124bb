/*
 * Gives typed access to the six views of item_8659_appoints_list (three TextViews, a SwitchButton
 * and two RelativeLayouts) under a LinearLayout root. Each inflate overload inflates the resource
 * and finishes in bind, and bind can also wrap a tree inflated elsewhere. bind resolves the ids
 * one after another and breaks out at the first one missing, so the constructor receives only
 * views that were found. The fields are final and set once, so an instance stays tied to the tree
 * it was bound to.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of item_8659_appoints_list, rooted at a LinearLayout.
 */
public final class Item8659AppointsListBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8659CloseTimeTimingList;

  @NonNull
  public final SwitchButton swb8659TimingList;

  @NonNull
  public final TextView tv8659DateTimingList;

  @NonNull
  public final TextView tv8659StartTimeTimingList;

  @NonNull
  public final RelativeLayout rl8659StartTimeTimingList;

  @NonNull
  public final RelativeLayout rl8659CloseTimeTimingList;

  /**
   * The constructor is private, so instances are created only by bind and only once all six
   * lookups have succeeded.
   */
  private Item8659AppointsListBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8659CloseTimeTimingList, @NonNull SwitchButton swb8659TimingList, @NonNull TextView tv8659DateTimingList, @NonNull TextView tv8659StartTimeTimingList, @NonNull RelativeLayout rl8659StartTimeTimingList, @NonNull RelativeLayout rl8659CloseTimeTimingList) {
    this.rootView = rootView;
    this.tv8659CloseTimeTimingList = tv8659CloseTimeTimingList;
    this.swb8659TimingList = swb8659TimingList;
    this.tv8659DateTimingList = tv8659DateTimingList;
    this.tv8659StartTimeTimingList = tv8659StartTimeTimingList;
    this.rl8659StartTimeTimingList = rl8659StartTimeTimingList;
    this.rl8659CloseTimeTimingList = rl8659CloseTimeTimingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8659AppointsListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, leaving the root unattached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8659AppointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only shapes layout parameters and the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.item_8659_appoints_list, parent, false);
    if (attachToParent) {
      // This manual attach needs a non-null parent, so calling with attachToParent true and a null
      // parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8659AppointsListBinding bind(@NonNull View rootView) {
    // The id lives outside the labeled block so that, after a break, it still names the view that
    // was not found.
    int id;
    // The lookups follow field order, and the first null breaks out, skipping the constructor and
    // every later lookup. For example, if swb_8659_timing_list is absent, only the close-time
    // TextView has been found, id is left at R.id.swb_8659_timing_list, and that id is the one
    // reported.
    missingId: {
      id = R.id.tv_8659_close_time_timing_list;
      TextView tv8659CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8659CloseTimeTimingList == null) {
        break missingId;
      }

      id = R.id.swb_8659_timing_list;
      SwitchButton swb8659TimingList = ViewBindings.findChildViewById(rootView, id);
      if (swb8659TimingList == null) {
        break missingId;
      }

      id = R.id.tv_8659_date_timing_list;
      TextView tv8659DateTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8659DateTimingList == null) {
        break missingId;
      }

      id = R.id.tv_8659_start_time_timing_list;
      TextView tv8659StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8659StartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.rl_8659_start_time_timing_list;
      RelativeLayout rl8659StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl8659StartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.rl_8659_close_time_timing_list;
      RelativeLayout rl8659CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl8659CloseTimeTimingList == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new Item8659AppointsListBinding((LinearLayout) rootView, tv8659CloseTimeTimingList, swb8659TimingList, tv8659DateTimingList, tv8659StartTimeTimingList, rl8659StartTimeTimingList, rl8659CloseTimeTimingList);
    }
    // This line is reached only via a break, and it maps the leftover id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here at bind time, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
