/*
 * Binds the card item layout item_8608_appoints_list to a holder of its eight typed child views,
 * so callers can reach them as fields instead of looking up ids again and again. Both inflate
 * overloads build the view tree and then pass its root to bind. bind looks up each required id in
 * a fixed order and builds the holder only when every view is found. Otherwise it throws a
 * NullPointerException naming the first missing id. The holder keeps the CardView root for getRoot
 * and shares no state between instances.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public final class Item8608AppointsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rl8608CloseTimeTimingList;

  @NonNull
  public final RelativeLayout rl8608StartTimeTimingList;

  @NonNull
  public final SwitchButton swb8608TimingList;

  @NonNull
  public final TextView tv8608CloseTimeTimingList;

  @NonNull
  public final TextView tv8608DateTimingList;

  @NonNull
  public final TextView tv8608StartTimeTimingList;

  @NonNull
  public final TextView tvOpenTimeTitle;

  @NonNull
  public final TextView tvStartTimeDec;

  /**
   * Private, so instances come only from bind, after every view has been found to be non-null.
   */
  private Item8608AppointsListBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout rl8608CloseTimeTimingList,
      @NonNull RelativeLayout rl8608StartTimeTimingList, @NonNull SwitchButton swb8608TimingList,
      @NonNull TextView tv8608CloseTimeTimingList, @NonNull TextView tv8608DateTimingList,
      @NonNull TextView tv8608StartTimeTimingList, @NonNull TextView tvOpenTimeTitle,
      @NonNull TextView tvStartTimeDec) {
    this.rootView = rootView;
    this.rl8608CloseTimeTimingList = rl8608CloseTimeTimingList;
    this.rl8608StartTimeTimingList = rl8608StartTimeTimingList;
    this.swb8608TimingList = swb8608TimingList;
    this.tv8608CloseTimeTimingList = tv8608CloseTimeTimingList;
    this.tv8608DateTimingList = tv8608DateTimingList;
    this.tv8608StartTimeTimingList = tv8608StartTimeTimingList;
    this.tvOpenTimeTitle = tvOpenTimeTitle;
    this.tvStartTimeDec = tvStartTimeDec;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8608AppointsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8608AppointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while still returning the item root rather than the parent. The root is then attached by
    // hand below.
    View root = inflater.inflate(R.layout.item_8608_appoints_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8608AppointsListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id. For
    // example, if the switch is absent, the two layout lookups succeed, id is set to the switch's
    // id, and the exception names that id.
    missingId: {
      id = R.id.rl_8608_close_time_timing_list;
      RelativeLayout rl8608CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl8608CloseTimeTimingList == null) {
        break missingId;
      }

      id = R.id.rl_8608_start_time_timing_list;
      RelativeLayout rl8608StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (rl8608StartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.swb_8608_timing_list;
      SwitchButton swb8608TimingList = ViewBindings.findChildViewById(rootView, id);
      if (swb8608TimingList == null) {
        break missingId;
      }

      id = R.id.tv_8608_close_time_timing_list;
      TextView tv8608CloseTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8608CloseTimeTimingList == null) {
        break missingId;
      }

      id = R.id.tv_8608_date_timing_list;
      TextView tv8608DateTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8608DateTimingList == null) {
        break missingId;
      }

      id = R.id.tv_8608_start_time_timing_list;
      TextView tv8608StartTimeTimingList = ViewBindings.findChildViewById(rootView, id);
      if (tv8608StartTimeTimingList == null) {
        break missingId;
      }

      id = R.id.tv_open_time_title;
      TextView tvOpenTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time_dec;
      TextView tvStartTimeDec = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDec == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, which keeps the NonNull contracts of
      // the fields.
      return new Item8608AppointsListBinding((CardView) rootView, rl8608CloseTimeTimingList,
          rl8608StartTimeTimingList, swb8608TimingList, tv8608CloseTimeTimingList,
          tv8608DateTimingList, tv8608StartTimeTimingList, tvOpenTimeTitle, tvStartTimeDec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
