/*
 * Binds the activity_device_8651_record layout to five typed views under a LinearLayout root: an
 * AppBarLayout, a FrameLayout, an ImageView, an androidx Toolbar and a TabLayout. inflate() builds
 * the tree and passes its root to bind(). bind() finds each view by id, in the order the fields
 * are declared, and constructs the binding only when all five exist. Otherwise it throws a
 * NullPointerException naming the first id not found.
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

public final class ActivityDevice8651RecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice8651Record;

  @NonNull
  public final FrameLayout flDevice8651Record;

  @NonNull
  public final ImageView ivDevice8651RecordBack;

  @NonNull
  public final Toolbar tbDevice8651Record;

  @NonNull
  public final TabLayout tblDevice8651Record;

  /**
   * Private; bind() is the only caller, so each field is set once to a view that has passed a null
   * check.
   */
  private ActivityDevice8651RecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice8651Record, @NonNull FrameLayout flDevice8651Record,
      @NonNull ImageView ivDevice8651RecordBack, @NonNull Toolbar tbDevice8651Record,
      @NonNull TabLayout tblDevice8651Record) {
    this.rootView = rootView;
    this.ablDevice8651Record = ablDevice8651Record;
    this.flDevice8651Record = flDevice8651Record;
    this.ivDevice8651RecordBack = ivDevice8651RecordBack;
    this.tbDevice8651Record = tbDevice8651Record;
    this.tblDevice8651Record = tblDevice8651Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8651RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8651RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters derived from
    // parent while still returning the root itself, which bind() needs. The attach then happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_device_8651_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8651RecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The five lookups run in sequence. Suppose ablDevice8651Record and flDevice8651Record are
    // found but the back ImageView is absent: the break leaves id set to
    // iv_device_8651_record_back, and the Toolbar and TabLayout are never searched.
    missingId: {
      id = R.id.abl_device_8651_record;
      AppBarLayout ablDevice8651Record = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice8651Record == null) {
        break missingId;
      }

      id = R.id.fl_device_8651_record;
      FrameLayout flDevice8651Record = ViewBindings.findChildViewById(rootView, id);
      if (flDevice8651Record == null) {
        break missingId;
      }

      id = R.id.iv_device_8651_record_back;
      ImageView ivDevice8651RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice8651RecordBack == null) {
        break missingId;
      }

      id = R.id.tb_device_8651_record;
      Toolbar tbDevice8651Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8651Record == null) {
        break missingId;
      }

      id = R.id.tbl_device_8651_record;
      TabLayout tblDevice8651Record = ViewBindings.findChildViewById(rootView, id);
      if (tblDevice8651Record == null) {
        break missingId;
      }

      return new ActivityDevice8651RecordBinding((LinearLayout) rootView, ablDevice8651Record,
          flDevice8651Record, ivDevice8651RecordBack, tbDevice8651Record, tblDevice8651Record);
    }
    // Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
