/*
 * Gives typed access to item_3201_timing_list_layout: a LinearLayout root, three TextViews, the
 * imported SwitchButton and two views kept as plain View. inflate and bind follow one path.
 * inflate builds the tree without attaching, attaches it by hand if asked, then hands it to bind.
 * bind resolves six ids in order and builds the binding only when none is null, naming the first
 * id not found in a NullPointerException.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Views of item_3201_timing_list_layout, rooted at a LinearLayout.
 */
public final class Item3201TimingListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv3201CloseTimeTimingList;

  /**
   * The lookup in bind casts to this type, so the view with this id must be a SwitchButton or a
   * subclass of it.
   */
  @NonNull
  public final SwitchButton swb3201TimingList;

  @NonNull
  public final TextView tv3201DateTimingList;

  @NonNull
  public final TextView tv3201StartTimeTimingList;

  /**
   * Declared as plain View, so any widget type under this id is accepted; callers that need more
   * than View methods have to cast it themselves.
   */
  @NonNull
  public final View rl3201StartTimeTimingList;

  @NonNull
  public final View rl3201CloseTimeTimingList;

  private Item3201TimingListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3201CloseTimeTimingList, @NonNull SwitchButton swb3201TimingList, @NonNull TextView tv3201DateTimingList, @NonNull TextView tv3201StartTimeTimingList, @NonNull View rl3201StartTimeTimingList, @NonNull View rl3201CloseTimeTimingList) {
    this.rootView = rootView;
    this.tv3201CloseTimeTimingList = tv3201CloseTimeTimingList;
    this.swb3201TimingList = swb3201TimingList;
    this.tv3201DateTimingList = tv3201DateTimingList;
    this.tv3201StartTimeTimingList = tv3201StartTimeTimingList;
    this.rl3201StartTimeTimingList = rl3201StartTimeTimingList;
    this.rl3201CloseTimeTimingList = rl3201CloseTimeTimingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3201TimingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the result is detached, and its root has no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item3201TimingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_3201_timing_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item3201TimingListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it is the one whose view was absent, which is
    // why it is assigned before each findChildViewById call rather than after.
    int id;
    missingId: {
      id = R.id.tv_3201_close_time_timing_list;
      TextView tv3201CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv3201CloseTimeTimingList == null) {
        break missingId;
      }

      id = R.id.swb_3201_timing_list;
      // The generic result is cast to SwitchButton at this assignment, so a different widget under
      // this id throws ClassCastException rather than breaking out.
      SwitchButton swb3201TimingList = ViewBindings.findChildViewById(rootView, id);
      if (swb3201TimingList == null) {
        break missingId;
      }

      id = R.id.tv_3201_date_timing_list;
      TextView tv3201DateTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv3201DateTimingList == null) {
        break missingId;
      }

      id = R.id.tv_3201_start_time_timing_list;
      TextView tv3201StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv3201StartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.rl_3201_start_time_timing_list;
      View rl3201StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl3201StartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.rl_3201_close_time_timing_list;
      View rl3201CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl3201CloseTimeTimingList == null) {
        break missingId;
      }

      // Only reached once all six views are non-null; the root itself must be a LinearLayout or
      // the cast throws.
      return new Item3201TimingListLayoutBinding((LinearLayout) rootView, tv3201CloseTimeTimingList, swb3201TimingList, tv3201DateTimingList, tv3201StartTimeTimingList, rl3201StartTimeTimingList, rl3201CloseTimeTimingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
