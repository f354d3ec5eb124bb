/*
 * Gives typed access to the eight views of the item_timing_3912_layout card under a CardView root:
 * two RelativeLayout rows, a SwitchButton and five TextViews. inflate creates the view tree and
 * passes it to bind. bind resolves each child by id in a fixed order and builds the binding only
 * when all eight are found. Callers then read the public final fields, which never change after
 * construction, so one binding stays tied to one inflated view tree.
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

public final class ItemTiming3912LayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rlTimingOpenTime3912;

  @NonNull
  public final RelativeLayout rlTimingStartTime3912;

  /**
   * SwitchButton is the switch widget from the core view package, resolved by id like the plain
   * views.
   */
  @NonNull
  public final SwitchButton sbTimingOpen3912;

  @NonNull
  public final TextView tvOpenTimeTitle;

  @NonNull
  public final TextView tvTimingName3912;

  @NonNull
  public final TextView tvTimingOpenTime3912;

  @NonNull
  public final TextView tvTimingStartTime3912;

  @NonNull
  public final TextView tvTimingWeekTime3912;

  @NonNull
  public static ItemTiming3912LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiming3912LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflater. Attaching is done by
    // addView below, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_timing_3912_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so instances come only from bind, and bind only reaches this point
   * after every argument was found non-null.
   */
  private ItemTiming3912LayoutBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout rlTimingOpenTime3912, @NonNull RelativeLayout rlTimingStartTime3912,
      @NonNull SwitchButton sbTimingOpen3912, @NonNull TextView tvOpenTimeTitle,
      @NonNull TextView tvTimingName3912, @NonNull TextView tvTimingOpenTime3912,
      @NonNull TextView tvTimingStartTime3912, @NonNull TextView tvTimingWeekTime3912) {
    this.rootView = rootView;
    this.rlTimingOpenTime3912 = rlTimingOpenTime3912;
    this.rlTimingStartTime3912 = rlTimingStartTime3912;
    this.sbTimingOpen3912 = sbTimingOpen3912;
    this.tvOpenTimeTitle = tvOpenTimeTitle;
    this.tvTimingName3912 = tvTimingName3912;
    this.tvTimingOpenTime3912 = tvTimingOpenTime3912;
    this.tvTimingStartTime3912 = tvTimingStartTime3912;
    this.tvTimingWeekTime3912 = tvTimingWeekTime3912;
  }

  @NonNull
  public static ItemTiming3912LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view. For example,
    // if sb_timing_open_3912 is absent, the first two lookups succeed, id stays at
    // R.id.sb_timing_open_3912, and the break skips the constructor and goes to the throw.
    missingId: {
      id = R.id.rl_timing_open_time_3912;
      RelativeLayout rlTimingOpenTime3912 = ViewBindings.findChildViewById(rootView, id);
      if (rlTimingOpenTime3912 == null) {
        break missingId;
      }

      id = R.id.rl_timing_start_time_3912;
      RelativeLayout rlTimingStartTime3912 = ViewBindings.findChildViewById(rootView, id);
      if (rlTimingStartTime3912 == null) {
        break missingId;
      }

      id = R.id.sb_timing_open_3912;
      // The generic lookup takes its type from the variable, so a view with this id that is not a
      // SwitchButton fails with ClassCastException instead of returning null.
      SwitchButton sbTimingOpen3912 = ViewBindings.findChildViewById(rootView, id);
      if (sbTimingOpen3912 == null) {
        break missingId;
      }

      id = R.id.tv_open_time_title;
      TextView tvOpenTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_timing_name_3912;
      TextView tvTimingName3912 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingName3912 == null) {
        break missingId;
      }

      id = R.id.tv_timing_open_time_3912;
      TextView tvTimingOpenTime3912 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingOpenTime3912 == null) {
        break missingId;
      }

      id = R.id.tv_timing_start_time_3912;
      TextView tvTimingStartTime3912 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingStartTime3912 == null) {
        break missingId;
      }

      id = R.id.tv_timing_week_time_3912;
      TextView tvTimingWeekTime3912 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingWeekTime3912 == null) {
        break missingId;
      }

      // The root is cast to CardView, so inflating or binding a tree with a different root type
      // throws ClassCastException here.
      return new ItemTiming3912LayoutBinding((CardView) rootView, rlTimingOpenTime3912,
          rlTimingStartTime3912, sbTimingOpen3912, tvOpenTimeTitle, tvTimingName3912,
          tvTimingOpenTime3912, tvTimingStartTime3912, tvTimingWeekTime3912);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
