/*
 * Wraps the activity_device_6851_record layout so callers reach its app bar, main frame, back
 * image and tab strip as typed fields instead of repeated ID lookups. Both inflate overloads end
 * in bind, which checks that each required view exists and only then builds the binding, whose
 * fields are final and never change. If a view is missing, construction stops with an exception
 * that names its ID.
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

public final class ActivityDevice6851RecordBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, so a layout with another root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl6851Record;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivBack6851Record;

  @NonNull
  public final TabLayout tb6851Record;

  private ActivityDevice6851RecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl6851Record, @NonNull FrameLayout flMain,
      @NonNull ImageView ivBack6851Record, @NonNull TabLayout tb6851Record) {
    this.rootView = rootView;
    this.abl6851Record = abl6851Record;
    this.flMain = flMain;
    this.ivBack6851Record = ivBack6851Record;
    this.tb6851Record = tb6851Record;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice6851RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice6851RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit that parent without adding the view. The add happens below only on request, and it then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_6851_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice6851RecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup writes id before it searches, so whichever check breaks out leaves id on the
    // view that was not found. For example, a missing fl_main leaves id equal to R.id.fl_main.
    missingId: {
      id = R.id.abl_6851_record;
      AppBarLayout abl6851Record = ViewBindings.findChildViewById(rootView, id);
      if (abl6851Record == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_back_6851_record;
      ImageView ivBack6851Record = ViewBindings.findChildViewById(rootView, id);
      if (ivBack6851Record == null) {
        break missingId;
      }

      id = R.id.tb_6851_record;
      TabLayout tb6851Record = ViewBindings.findChildViewById(rootView, id);
      if (tb6851Record == null) {
        break missingId;
      }

      return new ActivityDevice6851RecordBinding((ConstraintLayout) rootView, abl6851Record,
          flMain, ivBack6851Record, tb6851Record);
    }
    // Turns the numeric ID into its resource name, in the form "<package>:id/fl_main", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
