/*
 * Gives typed access to the views of R.layout.activity_device_1103_record. inflate creates the
 * tree and passes its root to bind, which looks up four required children by id. It hands them,
 * with the root cast to ConstraintLayout, to the private constructor. Callers holding an inflated
 * root can call bind directly; the result either has every field set or an exception is thrown.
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

public final class ActivityDevice1103RecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl1103Record;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivBack1103Record;

  @NonNull
  public final TabLayout tb1103Record;

  @NonNull
  public static ActivityDevice1103RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice1103RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the layout's
    // root, which bind casts, and not parent.
    View root = inflater.inflate(R.layout.activity_device_1103_record, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityDevice1103RecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl1103Record, @NonNull FrameLayout flMain,
      @NonNull ImageView ivBack1103Record, @NonNull TabLayout tb1103Record) {
    this.rootView = rootView;
    this.abl1103Record = abl1103Record;
    this.flMain = flMain;
    this.ivBack1103Record = ivBack1103Record;
    this.tb1103Record = tb1103Record;
  }

  @NonNull
  public static ActivityDevice1103RecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing view's id.
    int id;
    // The lookup order is abl_1103_record, fl_main, iv_back_1103_record, tb_1103_record; the first
    // absent one ends the block and is the only one reported.
    missingId: {
      id = R.id.abl_1103_record;
      AppBarLayout abl1103Record = ViewBindings.findChildViewById(rootView, id);
      if (abl1103Record == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_back_1103_record;
      ImageView ivBack1103Record = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1103Record == null) {
        break missingId;
      }

      id = R.id.tb_1103_record;
      TabLayout tb1103Record = ViewBindings.findChildViewById(rootView, id);
      if (tb1103Record == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityDevice1103RecordBinding((ConstraintLayout) rootView, abl1103Record, flMain,
          ivBack1103Record, tb1103Record);
    }
    // getResourceName yields the id's full resource name, so a missing fl_main produces a message
    // ending in id/fl_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
