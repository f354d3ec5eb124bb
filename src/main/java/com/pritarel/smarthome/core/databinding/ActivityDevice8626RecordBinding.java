/*
 * Holds typed references to the activity_device_8626_record layout: a ConstraintLayout root with
 * an app bar, a back image, a tab strip and a frame container. inflate builds the views and hands
 * the root to bind. bind searches for the app bar, the frame, the back image and the tab strip in
 * that order, and throws with the resource name of the first one not found. Since the only
 * constructor is private and called after all four lookups succeed, every public field is non-null
 * for any instance.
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

public final class ActivityDevice8626RecordBinding implements ViewBinding {
  /**
   * Root view as a ConstraintLayout, the type the cast in bind requires; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl8626Record;

  /**
   * Container view under the root, found by R.id.fl_main; it is looked up only after the app bar
   * is found.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView iv8626RecordBack;

  @NonNull
  public final TabLayout tb8626Record;

  private ActivityDevice8626RecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl8626Record, @NonNull FrameLayout flMain,
      @NonNull ImageView iv8626RecordBack, @NonNull TabLayout tb8626Record) {
    this.rootView = rootView;
    this.abl8626Record = abl8626Record;
    this.flMain = flMain;
    this.iv8626RecordBack = iv8626RecordBack;
    this.tb8626Record = tb8626Record;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8626RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8626RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only yields layout params; the root is
    // added below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_device_8626_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8626RecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, each setting id first; for example, with the app bar missing
    // the break happens at once, id stays R.id.abl_8626_record, and the other three views are not
    // searched.
    missingId: {
      id = R.id.abl_8626_record;
      AppBarLayout abl8626Record = ViewBindings.findChildViewById(rootView, id);
      if (abl8626Record == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_8626_record_back;
      ImageView iv8626RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8626RecordBack == null) {
        break missingId;
      }

      id = R.id.tb_8626_record;
      TabLayout tb8626Record = ViewBindings.findChildViewById(rootView, id);
      if (tb8626Record == null) {
        break missingId;
      }

      // All four lookups passed; a root that is not a ConstraintLayout throws ClassCastException
      // at this cast.
      return new ActivityDevice8626RecordBinding((ConstraintLayout) rootView, abl8626Record, flMain,
          iv8626RecordBack, tb8626Record);
    }
    // Resolves the failed id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
