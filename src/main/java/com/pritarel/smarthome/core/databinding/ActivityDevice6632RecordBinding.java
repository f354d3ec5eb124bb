/*
 * Maps the activity_device_6632_record layout onto an immutable set of typed fields: an app bar, a
 * frame container, a back image, a toolbar and a tab strip under a LinearLayout root. The inflate
 * overloads create the view tree and delegate to bind, which can also be used on a tree inflated
 * elsewhere. bind checks each required id in turn. Its output is all-or-nothing: a complete
 * binding, or a NullPointerException that names the first absent view.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice6632RecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the LinearLayout that bind received, not a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice6632Record;

  @NonNull
  public final FrameLayout flDevice6632Record;

  @NonNull
  public final ImageView ivDevice6632RecordBack;

  @NonNull
  public final Toolbar tbDevice6632Record;

  @NonNull
  public final TabLayout tblDevice6632Record;

  /**
   * Private constructor only stores references; every null check happens in bind before it is
   * called.
   */
  private ActivityDevice6632RecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice6632Record, @NonNull FrameLayout flDevice6632Record,
      @NonNull ImageView ivDevice6632RecordBack, @NonNull Toolbar tbDevice6632Record,
      @NonNull TabLayout tblDevice6632Record) {
    this.rootView = rootView;
    this.ablDevice6632Record = ablDevice6632Record;
    this.flDevice6632Record = flDevice6632Record;
    this.ivDevice6632RecordBack = ivDevice6632RecordBack;
    this.tbDevice6632Record = tbDevice6632Record;
    this.tblDevice6632Record = tblDevice6632Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice6632RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which leaves the root detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice6632RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attached gives the root suitable LayoutParams; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_device_6632_record, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice6632RecordBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it holds the id that was not found.
    int id;
    // Any missing child jumps past the constructor call to the error path at the end of the
    // method.
    missingId: {
      // findChildViewById searches the views below rootView, so the root's own id could not
      // satisfy any of these lookups.
      id = R.id.abl_device_6632_record;
      AppBarLayout ablDevice6632Record = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice6632Record == null) {
        break missingId;
      }

      id = R.id.fl_device_6632_record;
      FrameLayout flDevice6632Record = ViewBindings.findChildViewById(rootView, id);
      if (flDevice6632Record == null) {
        break missingId;
      }

      id = R.id.iv_device_6632_record_back;
      ImageView ivDevice6632RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice6632RecordBack == null) {
        break missingId;
      }

      id = R.id.tb_device_6632_record;
      Toolbar tbDevice6632Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice6632Record == null) {
        break missingId;
      }

      id = R.id.tbl_device_6632_record;
      TabLayout tblDevice6632Record = ViewBindings.findChildViewById(rootView, id);
      if (tblDevice6632Record == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; any other root type throws ClassCastException
      // at this cast.
      return new ActivityDevice6632RecordBinding((LinearLayout) rootView, ablDevice6632Record,
          flDevice6632Record, ivDevice6632RecordBack, tbDevice6632Record, tblDevice6632Record);
    }
    // Resolves the id to its full resource name for the message; Resources.NotFoundException
    // replaces the intended error if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
