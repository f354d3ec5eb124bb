/*
 * Wraps one inflated item_8683c_feed_timer row: the inflate methods build it, and bind finds its
 * switch and two texts by id. bind calls the private constructor only when all three views exist,
 * and otherwise throws with the first missing id's name.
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
 * Holds the views of the item_8683c_feed_timer layout: one timing row with its time, its detail
 * and an on/off switch.
 */
public final class Item8683cFeedTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton swb8683cTimer;

  @NonNull
  public final TextView tv8683cTimerDetail;

  @NonNull
  public final TextView tv8683cTimerTime;

  /**
   * Private, so every instance comes from bind with three non-null views.
   */
  private Item8683cFeedTimerBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton swb8683cTimer, @NonNull TextView tv8683cTimerDetail,
      @NonNull TextView tv8683cTimerTime) {
    this.rootView = rootView;
    this.swb8683cTimer = swb8683cTimer;
    this.tv8683cTimerDetail = tv8683cTimerDetail;
    this.tv8683cTimerTime = tv8683cTimerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8683cFeedTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8683cFeedTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. false makes the inflater return the row root, which
    // bind requires.
    View root = inflater.inflate(R.layout.item_8683c_feed_timer, parent, false);
    // True needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8683cFeedTimerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break reports the first view not found.
    missingId: {
      id = R.id.swb_8683c_timer;
      SwitchButton swb8683cTimer = ViewBindings.findChildViewById(rootView, id);
      if (swb8683cTimer == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timer_detail;
      TextView tv8683cTimerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimerDetail == null) {
        break missingId;
      }

      id = R.id.tv_8683c_timer_time;
      TextView tv8683cTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cTimerTime == null) {
        break missingId;
      }

      return new Item8683cFeedTimerBinding((LinearLayout) rootView, swb8683cTimer,
          tv8683cTimerDetail, tv8683cTimerTime);
    }
    // For example, a missing switch leaves id at R.id.swb_8683c_timer, and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
