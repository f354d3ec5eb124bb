/*
 * Wraps one inflated item_8661_timing_list_layout row so callers reach its six child views through
 * typed final fields instead of repeated findViewById calls. Both inflate methods build the view
 * tree and pass its root to bind. bind is the only caller of the private constructor, so an
 * instance exists only when all six views were found. A row inflated elsewhere can be passed
 * straight to bind. Each binding holds references into exactly one view tree and shares nothing
 * with other instances.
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
 * Views of item_8661_timing_list_layout, rooted at a LinearLayout.
 */
public final class Item8661TimingListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it is given to LinearLayout, so a layout whose
   * outer element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8661PlusCloseTimeTimingList;

  @NonNull
  public final SwitchButton swb8661PlusTimingList;

  @NonNull
  public final TextView tv8661PlusDateTimingList;

  @NonNull
  public final TextView tv8661PlusStartTimeTimingList;

  @NonNull
  public final RelativeLayout rl8661PlusStartTimeTimingList;

  @NonNull
  public final RelativeLayout rl8661PlusCloseTimeTimingList;

  /**
   * Private, so instances come only from bind, which calls it after all six lookups returned
   * non-null views.
   */
  private Item8661TimingListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8661PlusCloseTimeTimingList, @NonNull SwitchButton swb8661PlusTimingList, @NonNull TextView tv8661PlusDateTimingList, @NonNull TextView tv8661PlusStartTimeTimingList, @NonNull RelativeLayout rl8661PlusStartTimeTimingList, @NonNull RelativeLayout rl8661PlusCloseTimeTimingList) {
    this.rootView = rootView;
    this.tv8661PlusCloseTimeTimingList = tv8661PlusCloseTimeTimingList;
    this.swb8661PlusTimingList = swb8661PlusTimingList;
    this.tv8661PlusDateTimingList = tv8661PlusDateTimingList;
    this.tv8661PlusStartTimeTimingList = tv8661PlusStartTimeTimingList;
    this.rl8661PlusStartTimeTimingList = rl8661PlusStartTimeTimingList;
    this.rl8661PlusCloseTimeTimingList = rl8661PlusCloseTimeTimingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8661TimingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is built without parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8661TimingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the row. Passing false
    // keeps the inflater from attaching it, so the inflater returns the row's own root rather than
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_8661_timing_list_layout, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8661TimingListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id holding the first id that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.tv_8661_plus_close_time_timing_list;
      TextView tv8661PlusCloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8661PlusCloseTimeTimingList == null) {
        break missingId;
      }

      id = R.id.swb_8661_plus_timing_list;
      SwitchButton swb8661PlusTimingList = ViewBindings.findChildViewById(rootView, id);
      if (swb8661PlusTimingList == null) {
        break missingId;
      }

      id = R.id.tv_8661_plus_date_timing_list;
      TextView tv8661PlusDateTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8661PlusDateTimingList == null) {
        break missingId;
      }

      id = R.id.tv_8661_plus_start_time_timing_list;
      TextView tv8661PlusStartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8661PlusStartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.rl_8661_plus_start_time_timing_list;
      RelativeLayout rl8661PlusStartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl8661PlusStartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.rl_8661_plus_close_time_timing_list;
      RelativeLayout rl8661PlusCloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl8661PlusCloseTimeTimingList == null) {
        break missingId;
      }

      return new Item8661TimingListLayoutBinding((LinearLayout) rootView, tv8661PlusCloseTimeTimingList, swb8661PlusTimingList, tv8661PlusDateTimingList, tv8661PlusStartTimeTimingList, rl8661PlusStartTimeTimingList, rl8661PlusCloseTimeTimingList);
    }
    // For example, if the switch is missing, id is still R.id.swb_8661_plus_timing_list, and the
    // message ends with that full resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
