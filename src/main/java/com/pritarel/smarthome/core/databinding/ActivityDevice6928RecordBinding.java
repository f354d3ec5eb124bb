/*
 * Holds typed references to the views of activity_device_6928_record: an app bar, a main frame, a
 * back image, a Toolbar and a TabLayout. inflate creates the view tree and hands it to bind. bind
 * looks up the five views in a fixed order and returns a binding only if all are present.
 * Otherwise it throws a NullPointerException that carries the resource name of the first missing
 * view.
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

public final class ActivityDevice6928RecordBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed view to LinearLayout, so any other
   * root type fails with a ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice6928Record;

  @NonNull
  public final FrameLayout flDevice6928Main;

  @NonNull
  public final ImageView ivDevice6928RecordBack;

  /**
   * The Toolbar sits under the tb_ ID, while the TabLayout uses the separate tbl_ ID, so the two
   * fields must not be confused.
   */
  @NonNull
  public final Toolbar tbDevice6928Record;

  @NonNull
  public final TabLayout tblDevice6928Record;

  private ActivityDevice6928RecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice6928Record, @NonNull FrameLayout flDevice6928Main,
      @NonNull ImageView ivDevice6928RecordBack, @NonNull Toolbar tbDevice6928Record,
      @NonNull TabLayout tblDevice6928Record) {
    this.rootView = rootView;
    this.ablDevice6928Record = ablDevice6928Record;
    this.flDevice6928Main = flDevice6928Main;
    this.ivDevice6928RecordBack = ivDevice6928RecordBack;
    this.tbDevice6928Record = tbDevice6928Record;
    this.tblDevice6928Record = tblDevice6928Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice6928RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice6928RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the view is added to the parent at most once,
    // in the step below. That step runs only when attachToParent is true and a parent was given.
    View root = inflater.inflate(R.layout.activity_device_6928_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice6928RecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The views are checked in declaration order: app bar, frame, back image, toolbar, tabs. If
    // several are missing, only the first one in that order is reported.
    missingId: {
      id = R.id.abl_device_6928_record;
      AppBarLayout ablDevice6928Record = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice6928Record == null) {
        break missingId;
      }

      id = R.id.fl_device_6928_main;
      FrameLayout flDevice6928Main = ViewBindings.findChildViewById(rootView, id);
      if (flDevice6928Main == null) {
        break missingId;
      }

      id = R.id.iv_device_6928_record_back;
      ImageView ivDevice6928RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice6928RecordBack == null) {
        break missingId;
      }

      id = R.id.tb_device_6928_record;
      Toolbar tbDevice6928Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice6928Record == null) {
        break missingId;
      }

      id = R.id.tbl_device_6928_record;
      TabLayout tblDevice6928Record = ViewBindings.findChildViewById(rootView, id);
      if (tblDevice6928Record == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityDevice6928RecordBinding((LinearLayout) rootView, ablDevice6928Record,
          flDevice6928Main, ivDevice6928RecordBack, tbDevice6928Record, tblDevice6928Record);
    }
    // id still holds the value written just before the failed lookup, so the message always
    // matches the view that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
