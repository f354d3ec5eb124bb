/*
 * Gives typed access to the six views of item_8653_appoints_list (three TextViews, a SwitchButton
 * and two RelativeLayouts) under a LinearLayout root. Both inflate overloads inflate the resource
 * and end in bind, and bind can also wrap a tree inflated elsewhere. bind resolves the ids one by
 * one and breaks out at the first one missing, so the constructor sees only found views. The
 * fields are final and are set once, so an instance simply mirrors the tree it was bound to.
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
 * Views of item_8653_appoints_list, rooted at a LinearLayout.
 */
public final class Item8653AppointsListBinding implements ViewBinding {
  /**
   * This is the object given to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8653CloseTimeTimingList;

  @NonNull
  public final SwitchButton swb8653TimingList;

  @NonNull
  public final TextView tv8653DateTimingList;

  @NonNull
  public final TextView tv8653StartTimeTimingList;

  @NonNull
  public final RelativeLayout rl8653StartTimeTimingList;

  @NonNull
  public final RelativeLayout rl8653CloseTimeTimingList;

  /**
   * The constructor is private, so bind decides when an instance can exist, and that happens only
   * after all six lookups succeed.
   */
  private Item8653AppointsListBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8653CloseTimeTimingList, @NonNull SwitchButton swb8653TimingList, @NonNull TextView tv8653DateTimingList, @NonNull TextView tv8653StartTimeTimingList, @NonNull RelativeLayout rl8653StartTimeTimingList, @NonNull RelativeLayout rl8653CloseTimeTimingList) {
    this.rootView = rootView;
    this.tv8653CloseTimeTimingList = tv8653CloseTimeTimingList;
    this.swb8653TimingList = swb8653TimingList;
    this.tv8653DateTimingList = tv8653DateTimingList;
    this.tv8653StartTimeTimingList = tv8653StartTimeTimingList;
    this.rl8653StartTimeTimingList = rl8653StartTimeTimingList;
    this.rl8653CloseTimeTimingList = rl8653CloseTimeTimingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8653AppointsListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8653AppointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the parent only shapes layout parameters and the
    // return value is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_8653_appoints_list, parent, false);
    if (attachToParent) {
      // This call runs only on request, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8653AppointsListBinding bind(@NonNull View rootView) {
    // The id is declared before the labeled block so it survives a break and still identifies the
    // view that failed.
    int id;
    // The lookups run in field order. The first null breaks out, which skips both the constructor
    // and all later lookups. For example, if rl_8653_close_time_timing_list is absent, the first
    // five lookups succeed, id ends at R.id.rl_8653_close_time_timing_list, and only that id is
    // reported.
    missingId: {
      id = R.id.tv_8653_close_time_timing_list;
      TextView tv8653CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8653CloseTimeTimingList == null) {
        break missingId;
      }

      id = R.id.swb_8653_timing_list;
      SwitchButton swb8653TimingList = ViewBindings.findChildViewById(rootView, id);
      if (swb8653TimingList == null) {
        break missingId;
      }

      id = R.id.tv_8653_date_timing_list;
      TextView tv8653DateTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8653DateTimingList == null) {
        break missingId;
      }

      id = R.id.tv_8653_start_time_timing_list;
      TextView tv8653StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8653StartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.rl_8653_start_time_timing_list;
      RelativeLayout rl8653StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl8653StartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.rl_8653_close_time_timing_list;
      RelativeLayout rl8653CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl8653CloseTimeTimingList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new Item8653AppointsListBinding((LinearLayout) rootView, tv8653CloseTimeTimingList, swb8653TimingList, tv8653DateTimingList, tv8653StartTimeTimingList, rl8653StartTimeTimingList, rl8653CloseTimeTimingList);
    }
    // This line runs only after a break, and it turns the leftover id into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails when bind runs, not at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
