/*
 * Gives typed access to the views of the activity_6223_record layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind looks up five required
 * children by id and creates the binding through the private constructor, or throws if any of them
 * is absent.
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

/**
 * A view binding class for the layout <code>res/layout/activity_6223_record.xml</code>.
 */
public final class Activity6223RecordBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice3931Record;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivDevice6223RecordBack;

  @NonNull
  public final Toolbar tbDevice3931Record;

  @NonNull
  public final TabLayout tblDevice6223Record;

  private Activity6223RecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice3931Record, @NonNull FrameLayout flMain,
      @NonNull ImageView ivDevice6223RecordBack, @NonNull Toolbar tbDevice3931Record,
      @NonNull TabLayout tblDevice6223Record) {
    this.rootView = rootView;
    this.ablDevice3931Record = ablDevice3931Record;
    this.flMain = flMain;
    this.ivDevice6223RecordBack = ivDevice6223RecordBack;
    this.tbDevice3931Record = tbDevice3931Record;
    this.tblDevice6223Record = tblDevice6223Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity6223RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity6223RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_6223_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity6223RecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. Lookups run in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.abl_device_3931_record;
      AppBarLayout ablDevice3931Record = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice3931Record == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_device_6223_record_back;
      ImageView ivDevice6223RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice6223RecordBack == null) {
        break missingId;
      }

      id = R.id.tb_device_3931_record;
      Toolbar tbDevice3931Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice3931Record == null) {
        break missingId;
      }

      id = R.id.tbl_device_6223_record;
      TabLayout tblDevice6223Record = ViewBindings.findChildViewById(rootView, id);
      if (tblDevice6223Record == null) {
        break missingId;
      }

      return new Activity6223RecordBinding((LinearLayout) rootView, ablDevice3931Record, flMain,
          ivDevice6223RecordBack, tbDevice3931Record, tblDevice6223Record);
    }
    // Converts the id into its full resource name, in package:id/name form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
