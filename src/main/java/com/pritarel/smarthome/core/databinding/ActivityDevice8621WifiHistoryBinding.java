/*
 * Holds typed references to the views of the activity_device_8621_wifi_history layout: a
 * ConstraintLayout root holding an app bar, a back image, a tab strip and a frame container. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order, then either builds the instance or throws naming the first id it
 * could not find. Every field is final and set once in the private constructor, so an instance
 * exists only when all four children were found.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice8621WifiHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, taken as a cast of the view given to bind; getRoot returns this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl8601WifiHistory;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView iv8621WifiHistoryBack;

  @NonNull
  public final TabLayout tb8621WifiHistory;

  private ActivityDevice8621WifiHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl8601WifiHistory, @NonNull FrameLayout flMain,
      @NonNull ImageView iv8621WifiHistoryBack, @NonNull TabLayout tb8621WifiHistory) {
    this.rootView = rootView;
    this.abl8601WifiHistory = abl8601WifiHistory;
    this.flMain = flMain;
    this.iv8621WifiHistoryBack = iv8621WifiHistoryBack;
    this.tb8621WifiHistory = tb8621WifiHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8621WifiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8621WifiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself below, so a non-null
    // parent only supplies layout params here; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_device_8621_wifi_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8621WifiHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so after a break id still holds the failed lookup:
    // with the app bar and frame found but the back image absent, id is
    // R.id.iv_8621_wifi_history_back and the tab strip is never searched.
    missingId: {
      id = R.id.abl_8601_wifi_history;
      AppBarLayout abl8601WifiHistory = ViewBindings.findChildViewById(rootView, id);
      if (abl8601WifiHistory == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_8621_wifi_history_back;
      ImageView iv8621WifiHistoryBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8621WifiHistoryBack == null) {
        break missingId;
      }

      id = R.id.tb_8621_wifi_history;
      TabLayout tb8621WifiHistory = ViewBindings.findChildViewById(rootView, id);
      if (tb8621WifiHistory == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityDevice8621WifiHistoryBinding((ConstraintLayout) rootView,
          abl8601WifiHistory, flMain, iv8621WifiHistoryBack, tb8621WifiHistory);
    }
    // Converts the numeric id to its resource name so the exception message names the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
