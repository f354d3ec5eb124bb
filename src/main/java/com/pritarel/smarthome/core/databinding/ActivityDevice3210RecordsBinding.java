/*
 * Binds the activity_device_3210_records layout: a LinearLayout root with an AppBarLayout, an
 * appcompat Toolbar, a TabLayout, an ImageView and a FrameLayout. Both inflate overloads end in
 * bind, which looks up the five ids in order and returns a binding only when all exist. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id not found. getRoot
 * gives the LinearLayout for use as a content view.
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

public final class ActivityDevice3210RecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice3210Record;

  @NonNull
  public final FrameLayout flDevice3210Record;

  @NonNull
  public final ImageView ivDevice3210RecordBack;

  /**
   * The appcompat Toolbar; the TabLayout is the separate tblDevice3210Record despite the similar
   * prefix.
   */
  @NonNull
  public final Toolbar tbDevice3210Record;

  @NonNull
  public final TabLayout tblDevice3210Record;

  private ActivityDevice3210RecordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice3210Record, @NonNull FrameLayout flDevice3210Record,
      @NonNull ImageView ivDevice3210RecordBack, @NonNull Toolbar tbDevice3210Record,
      @NonNull TabLayout tblDevice3210Record) {
    this.rootView = rootView;
    this.ablDevice3210Record = ablDevice3210Record;
    this.flDevice3210Record = flDevice3210Record;
    this.ivDevice3210RecordBack = ivDevice3210RecordBack;
    this.tbDevice3210Record = tbDevice3210Record;
    this.tblDevice3210Record = tblDevice3210Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root keeps no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityDevice3210RecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the root is added with addView only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityDevice3210RecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_3210_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice3210RecordsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow this order, so with several views absent the first in sequence, here
      // abl_device_3210_record, is named.
      id = R.id.abl_device_3210_record;
      AppBarLayout ablDevice3210Record = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice3210Record == null) {
        break missingId;
      }

      id = R.id.fl_device_3210_record;
      FrameLayout flDevice3210Record = ViewBindings.findChildViewById(rootView, id);
      if (flDevice3210Record == null) {
        break missingId;
      }

      id = R.id.iv_device_3210_record_back;
      ImageView ivDevice3210RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice3210RecordBack == null) {
        break missingId;
      }

      id = R.id.tb_device_3210_record;
      Toolbar tbDevice3210Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice3210Record == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the four earlier views are all present.
      id = R.id.tbl_device_3210_record;
      TabLayout tblDevice3210Record = ViewBindings.findChildViewById(rootView, id);
      if (tblDevice3210Record == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new ActivityDevice3210RecordsBinding((LinearLayout) rootView, ablDevice3210Record,
          flDevice3210Record, ivDevice3210RecordBack, tbDevice3210Record, tblDevice3210Record);
    }
    // id still holds the failing lookup when control breaks out; getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
