/*
 * Binds the four required children of the activity_device_8601_wifi_history layout (an
 * AppBarLayout, a FrameLayout, an ImageView and a TabLayout) to public fields under a
 * ConstraintLayout root. inflate builds the view tree from that layout and passes it to bind. bind
 * resolves the children in declaration order and throws on the first absent one, so a returned
 * object always has every field set. getRoot hands back the ConstraintLayout for attaching to a
 * window or container.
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

public final class ActivityDevice8601WifiHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl8601WifiHistory;

  /**
   * Found by the id fl_main, whose name is not specific to this screen. The lookup returns the
   * first descendant that carries it.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView iv8601WifiHistoryBack;

  @NonNull
  public final TabLayout tb8601WifiHistory;

  private ActivityDevice8601WifiHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl8601WifiHistory, @NonNull FrameLayout flMain,
      @NonNull ImageView iv8601WifiHistoryBack, @NonNull TabLayout tb8601WifiHistory) {
    this.rootView = rootView;
    this.abl8601WifiHistory = abl8601WifiHistory;
    this.flMain = flMain;
    this.iv8601WifiHistoryBack = iv8601WifiHistoryBack;
    this.tb8601WifiHistory = tb8601WifiHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8601WifiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8601WifiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below, so the inflater returns the new root rather than
    // parent, and that root is what bind must search.
    View root = inflater.inflate(R.layout.activity_device_8601_wifi_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8601WifiHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups search the root's descendants, never the root itself. If the root is not a
    // ViewGroup, every search returns null and abl_8601_wifi_history is reported.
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

      id = R.id.iv_8601_wifi_history_back;
      ImageView iv8601WifiHistoryBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8601WifiHistoryBack == null) {
        break missingId;
      }

      id = R.id.tb_8601_wifi_history;
      TabLayout tb8601WifiHistory = ViewBindings.findChildViewById(rootView, id);
      if (tb8601WifiHistory == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ActivityDevice8601WifiHistoryBinding((ConstraintLayout) rootView,
          abl8601WifiHistory, flMain, iv8601WifiHistoryBack, tb8601WifiHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
