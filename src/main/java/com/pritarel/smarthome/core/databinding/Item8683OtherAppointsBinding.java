/*
 * Wraps one inflated item_8683_other_appoints view tree so callers reach its fourteen child views
 * through typed final fields: one LinearLayout, three RelativeLayouts, a SwitchButton and nine
 * TextViews. Both inflate methods build the tree and pass its root to bind. bind looks the views
 * up in a fixed order and is the only caller of the private constructor, so a binding exists only
 * when every view was found. The field names follow the 8621c view ids rather than the layout
 * name, so search by id when changing the layout.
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

import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.R;

/**
 * Holds the views of item_8683_other_appoints; bind finds them all once.
 */
public final class Item8683OtherAppointsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's outer element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup in bind, so none is ever
   * null on a constructed binding.
   */
  @NonNull
  public final LinearLayout ll8621cColorAppointsRgbw;

  @NonNull
  public final RelativeLayout rl8621cColorAppointEndTime;

  @NonNull
  public final RelativeLayout rl8621cColorAppointStartTime;

  @NonNull
  public final RelativeLayout rl8621cColorAppointsLightMode;

  @NonNull
  public final SwitchButton swb8621cColorAppoints;

  @NonNull
  public final TextView tv8621cColorAppointB;

  @NonNull
  public final TextView tv8621cColorAppointEndTime;

  @NonNull
  public final TextView tv8621cColorAppointG;

  @NonNull
  public final TextView tv8621cColorAppointR;

  @NonNull
  public final TextView tv8621cColorAppointStartTime;

  @NonNull
  public final TextView tv8621cColorAppointW;

  @NonNull
  public final TextView tv8621cColorAppointsLightMode;

  @NonNull
  public final TextView tv8621cColorAppointsStartDate;

  @NonNull
  public final TextView tv8621cColorAppointWF;

  /**
   * Arguments are positional and many share the TextView type. Swapping two of them here or in the
   * call in bind would still compile, but the wrong view would land in each field.
   */
  private Item8683OtherAppointsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll8621cColorAppointsRgbw,
      @NonNull RelativeLayout rl8621cColorAppointEndTime,
      @NonNull RelativeLayout rl8621cColorAppointStartTime,
      @NonNull RelativeLayout rl8621cColorAppointsLightMode,
      @NonNull SwitchButton swb8621cColorAppoints,
      @NonNull TextView tv8621cColorAppointB,
      @NonNull TextView tv8621cColorAppointEndTime,
      @NonNull TextView tv8621cColorAppointG,
      @NonNull TextView tv8621cColorAppointR,
      @NonNull TextView tv8621cColorAppointStartTime,
      @NonNull TextView tv8621cColorAppointW,
      @NonNull TextView tv8621cColorAppointsLightMode,
      @NonNull TextView tv8621cColorAppointsStartDate,
      @NonNull TextView tv8621cColorAppointWF) {
    this.rootView = rootView;
    this.ll8621cColorAppointsRgbw = ll8621cColorAppointsRgbw;
    this.rl8621cColorAppointEndTime = rl8621cColorAppointEndTime;
    this.rl8621cColorAppointStartTime = rl8621cColorAppointStartTime;
    this.rl8621cColorAppointsLightMode = rl8621cColorAppointsLightMode;
    this.swb8621cColorAppoints = swb8621cColorAppoints;
    this.tv8621cColorAppointB = tv8621cColorAppointB;
    this.tv8621cColorAppointEndTime = tv8621cColorAppointEndTime;
    this.tv8621cColorAppointG = tv8621cColorAppointG;
    this.tv8621cColorAppointR = tv8621cColorAppointR;
    this.tv8621cColorAppointStartTime = tv8621cColorAppointStartTime;
    this.tv8621cColorAppointW = tv8621cColorAppointW;
    this.tv8621cColorAppointsLightMode = tv8621cColorAppointsLightMode;
    this.tv8621cColorAppointsStartDate = tv8621cColorAppointsStartDate;
    this.tv8621cColorAppointWF = tv8621cColorAppointWF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8683OtherAppointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8683OtherAppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Passing false makes the
    // inflater return the item's own root, not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_8683_other_appoints, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8683OtherAppointsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A break leaves the block with id naming the view that
    // was not found and skips every later lookup.
    missingId: {
      // Lookups run in this fixed order. When several views are absent, the exception names only
      // the first one missing in this sequence.
      id = R.id.ll_8621c_color_appoints_rgbw;
      LinearLayout ll8621cColorAppointsRgbw = ViewBindings.findChildViewById(rootView, id);
      if (ll8621cColorAppointsRgbw == null) {
        break missingId;
      }

      id = R.id.rl_8621c_color_appoint_end_time;
      RelativeLayout rl8621cColorAppointEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8621cColorAppointEndTime == null) {
        break missingId;
      }

      id = R.id.rl_8621c_color_appoint_start_time;
      RelativeLayout rl8621cColorAppointStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8621cColorAppointStartTime == null) {
        break missingId;
      }

      id = R.id.rl_8621c_color_appoints_light_mode;
      RelativeLayout rl8621cColorAppointsLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rl8621cColorAppointsLightMode == null) {
        break missingId;
      }

      // The SwitchButton is looked up through the same generic call as the plain views; the
      // declared variable type decides what findChildViewById returns.
      id = R.id.swb_8621c_color_appoints;
      SwitchButton swb8621cColorAppoints = ViewBindings.findChildViewById(rootView, id);
      if (swb8621cColorAppoints == null) {
        break missingId;
      }

      id = R.id.tv_8621c_color_appoint_b;
      TextView tv8621cColorAppointB = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cColorAppointB == null) {
        break missingId;
      }

      id = R.id.tv_8621c_color_appoint_end_time;
      TextView tv8621cColorAppointEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cColorAppointEndTime == null) {
        break missingId;
      }

      id = R.id.tv_8621c_color_appoint_g;
      TextView tv8621cColorAppointG = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cColorAppointG == null) {
        break missingId;
      }

      id = R.id.tv_8621c_color_appoint_r;
      TextView tv8621cColorAppointR = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cColorAppointR == null) {
        break missingId;
      }

      id = R.id.tv_8621c_color_appoint_start_time;
      TextView tv8621cColorAppointStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cColorAppointStartTime == null) {
        break missingId;
      }

      id = R.id.tv_8621c_color_appoint_w;
      TextView tv8621cColorAppointW = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cColorAppointW == null) {
        break missingId;
      }

      id = R.id.tv_8621c_color_appoints_light_mode;
      TextView tv8621cColorAppointsLightMode = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cColorAppointsLightMode == null) {
        break missingId;
      }

      id = R.id.tv_8621c_color_appoints_start_date;
      TextView tv8621cColorAppointsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cColorAppointsStartDate == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all fourteen searches found a
      // view.
      id = R.id.tv_8621c_color_appoint_w_f;
      TextView tv8621cColorAppointWF = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cColorAppointWF == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root is any other view
      // type, even when every child was found.
      return new Item8683OtherAppointsBinding((LinearLayout) rootView, ll8621cColorAppointsRgbw, rl8621cColorAppointEndTime, rl8621cColorAppointStartTime, rl8621cColorAppointsLightMode, swb8621cColorAppoints, tv8621cColorAppointB, tv8621cColorAppointEndTime, tv8621cColorAppointG, tv8621cColorAppointR, tv8621cColorAppointStartTime, tv8621cColorAppointW, tv8621cColorAppointsLightMode, tv8621cColorAppointsStartDate, tv8621cColorAppointWF);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_8621c_color_appoint_w_f is reported under that name instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
