/*
 * Gives typed access to the activity_device_8608_wifi_history layout: a ConstraintLayout root with
 * an AppBarLayout, a FrameLayout, an ImageView and a TabLayout beneath it. Inflation feeds the new
 * root to bind. bind checks the four children in declaration order, throws naming the first absent
 * one, and otherwise builds the instance. Field types and lookup order match the 8601 wifi history
 * binding; only the ids differ.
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

/**
 * Only bind constructs this class, so code holding an instance can use every field without null
 * checks.
 */
public final class ActivityDevice8608WifiHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl8608WifiHistory;

  /**
   * Uses the id fl_main, whose name is not tied to this screen. Only the first descendant carrying
   * it is returned.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView iv8608WifiHistoryBack;

  @NonNull
  public final TabLayout tb8608WifiHistory;

  private ActivityDevice8608WifiHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl8608WifiHistory, @NonNull FrameLayout flMain,
      @NonNull ImageView iv8608WifiHistoryBack, @NonNull TabLayout tb8608WifiHistory) {
    this.rootView = rootView;
    this.abl8608WifiHistory = abl8608WifiHistory;
    this.flMain = flMain;
    this.iv8608WifiHistoryBack = iv8608WifiHistoryBack;
    this.tb8608WifiHistory = tb8608WifiHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8608WifiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no layout params come from a container, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8608WifiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root, which bind needs. Passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_device_8608_wifi_history, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8608WifiHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // An absent child ends the block early with id naming it. For example, a layout with no back
    // ImageView leaves id as R.id.iv_8608_wifi_history_back, and the tab lookup is skipped.
    missingId: {
      id = R.id.abl_8608_wifi_history;
      AppBarLayout abl8608WifiHistory = ViewBindings.findChildViewById(rootView, id);
      if (abl8608WifiHistory == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_8608_wifi_history_back;
      ImageView iv8608WifiHistoryBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8608WifiHistoryBack == null) {
        break missingId;
      }

      id = R.id.tb_8608_wifi_history;
      TabLayout tb8608WifiHistory = ViewBindings.findChildViewById(rootView, id);
      if (tb8608WifiHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivityDevice8608WifiHistoryBinding((ConstraintLayout) rootView,
          abl8608WifiHistory, flMain, iv8608WifiHistoryBack, tb8608WifiHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
