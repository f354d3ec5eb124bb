/*
 * Binds the five required views of activity_device_6003c_records to public final fields under a
 * LinearLayout root: an app bar, a frame container, a back image, a toolbar and a tab strip.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up each
 * child by id in a fixed order and returns a populated binding, or throws for the first missing
 * id. The fields never change after construction, so one instance stays valid for as long as its
 * view tree.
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

public final class ActivityDevice6003cRecordsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot for use as the content view or as a child of
   * a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice6003cRecord;

  @NonNull
  public final FrameLayout flDevice6003cRecord;

  @NonNull
  public final ImageView ivDevice6003cRecordBack;

  @NonNull
  public final Toolbar tbDevice6003cRecord;

  @NonNull
  public final TabLayout tblDevice6003cRecord;

  /**
   * Reachable only through bind, which guarantees that none of the arguments is null.
   */
  private ActivityDevice6003cRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice6003cRecord, @NonNull FrameLayout flDevice6003cRecord,
      @NonNull ImageView ivDevice6003cRecordBack, @NonNull Toolbar tbDevice6003cRecord,
      @NonNull TabLayout tblDevice6003cRecord) {
    this.rootView = rootView;
    this.ablDevice6003cRecord = ablDevice6003cRecord;
    this.flDevice6003cRecord = flDevice6003cRecord;
    this.ivDevice6003cRecordBack = ivDevice6003cRecordBack;
    this.tbDevice6003cRecord = tbDevice6003cRecord;
    this.tblDevice6003cRecord = tblDevice6003cRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice6003cRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice6003cRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attach flag is applied by addView below, which needs a non-null
    // parent when it is true.
    View root = inflater.inflate(R.layout.activity_device_6003c_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice6003cRecordsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the failure path can name it.
    int id;
    // Breaking out of this block is the only way to reach the throw; a full pass through it
    // returns the binding.
    missingId: {
      // Order matters only for reporting: with several ids absent, the first in this sequence is
      // the one named.
      id = R.id.abl_device_6003c_record;
      AppBarLayout ablDevice6003cRecord = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice6003cRecord == null) {
        break missingId;
      }

      id = R.id.fl_device_6003c_record;
      FrameLayout flDevice6003cRecord = ViewBindings.findChildViewById(rootView, id);
      if (flDevice6003cRecord == null) {
        break missingId;
      }

      id = R.id.iv_device_6003c_record_back;
      ImageView ivDevice6003cRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice6003cRecordBack == null) {
        break missingId;
      }

      id = R.id.tb_device_6003c_record;
      Toolbar tbDevice6003cRecord = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice6003cRecord == null) {
        break missingId;
      }

      id = R.id.tbl_device_6003c_record;
      TabLayout tblDevice6003cRecord = ViewBindings.findChildViewById(rootView, id);
      if (tblDevice6003cRecord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ActivityDevice6003cRecordsBinding((LinearLayout) rootView, ablDevice6003cRecord,
          flDevice6003cRecord, ivDevice6003cRecordBack, tbDevice6003cRecord, tblDevice6003cRecord);
    }
    // Converts the failing id to its resource name so the message is readable; an id unknown to
    // these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
