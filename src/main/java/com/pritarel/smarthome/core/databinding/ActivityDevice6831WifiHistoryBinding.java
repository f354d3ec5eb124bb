/*
 * Gives typed access to the four required children of activity_device_6831_wifi_history: an app
 * bar, a frame container, a back image and a tab strip. Unlike the LinearLayout-rooted bindings,
 * its root is a ConstraintLayout, and getRoot returns that type. inflate creates the view tree and
 * passes it to bind. bind resolves each id in turn and either constructs the binding or throws
 * naming the first id that is missing.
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

public final class ActivityDevice6831WifiHistoryBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl6831History;

  @NonNull
  public final FrameLayout flDevice6831Record;

  @NonNull
  public final ImageView iv6831WifiHistoryBack;

  /**
   * Typed as TabLayout and filled from the tb_6831_wifi_history id in bind.
   */
  @NonNull
  public final TabLayout tb6831WifiHistory;

  private ActivityDevice6831WifiHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl6831History, @NonNull FrameLayout flDevice6831Record,
      @NonNull ImageView iv6831WifiHistoryBack, @NonNull TabLayout tb6831WifiHistory) {
    this.rootView = rootView;
    this.abl6831History = abl6831History;
    this.flDevice6831Record = flDevice6831Record;
    this.iv6831WifiHistoryBack = iv6831WifiHistoryBack;
    this.tb6831WifiHistory = tb6831WifiHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice6831WifiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice6831WifiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does so and fails
    // with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_device_6831_wifi_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice6831WifiHistoryBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves the id that failed.
    int id;
    // Leaving this block early is the only path to the throw; completing it returns the binding.
    missingId: {
      id = R.id.abl_6831_history;
      AppBarLayout abl6831History = ViewBindings.findChildViewById(rootView, id);
      if (abl6831History == null) {
        break missingId;
      }

      id = R.id.fl_device_6831_record;
      FrameLayout flDevice6831Record = ViewBindings.findChildViewById(rootView, id);
      if (flDevice6831Record == null) {
        break missingId;
      }

      id = R.id.iv_6831_wifi_history_back;
      ImageView iv6831WifiHistoryBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6831WifiHistoryBack == null) {
        break missingId;
      }

      id = R.id.tb_6831_wifi_history;
      TabLayout tb6831WifiHistory = ViewBindings.findChildViewById(rootView, id);
      if (tb6831WifiHistory == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDevice6831WifiHistoryBinding((ConstraintLayout) rootView, abl6831History,
          flDevice6831Record, iv6831WifiHistoryBack, tb6831WifiHistory);
    }
    // getResourceName gives the readable name for the missing id, or throws
    // Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
