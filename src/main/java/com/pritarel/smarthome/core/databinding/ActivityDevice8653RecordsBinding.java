/*
 * Binds the activity_device_8653_records layout to five views under a LinearLayout root: an
 * AppBarLayout, a FrameLayout, a back ImageView, an androidx Toolbar and a TabLayout. The
 * inflate() overloads create the tree from that layout and hand its root to bind(). bind()
 * resolves each id in turn and builds the binding only if none is missing. A missing view stops
 * the search and ends in a NullPointerException whose message carries that view's resource name.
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

public final class ActivityDevice8653RecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice8653Record;

  @NonNull
  public final FrameLayout flDevice8653Record;

  @NonNull
  public final ImageView ivDevice8653RecordBack;

  @NonNull
  public final Toolbar tbDevice8653Record;

  @NonNull
  public final TabLayout tblDevice8653Record;

  /**
   * Only reached from bind(), once every argument has passed its null check.
   */
  private ActivityDevice8653RecordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice8653Record, @NonNull FrameLayout flDevice8653Record,
      @NonNull ImageView ivDevice8653RecordBack, @NonNull Toolbar tbDevice8653Record,
      @NonNull TabLayout tblDevice8653Record) {
    this.rootView = rootView;
    this.ablDevice8653Record = ablDevice8653Record;
    this.flDevice8653Record = flDevice8653Record;
    this.ivDevice8653RecordBack = ivDevice8653RecordBack;
    this.tbDevice8653Record = tbDevice8653Record;
    this.tblDevice8653Record = tblDevice8653Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8653RecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8653RecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this call never attaches, root is this layout's LinearLayout even when parent is
    // given. addView below does the attaching, and with attachToParent true a null parent makes
    // that call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_8653_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8653RecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups proceed AppBarLayout, FrameLayout, ImageView, Toolbar, TabLayout. Reordering them
    // changes which id the exception reports when more than one view is absent.
    missingId: {
      id = R.id.abl_device_8653_record;
      AppBarLayout ablDevice8653Record = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice8653Record == null) {
        break missingId;
      }

      id = R.id.fl_device_8653_record;
      FrameLayout flDevice8653Record = ViewBindings.findChildViewById(rootView, id);
      if (flDevice8653Record == null) {
        break missingId;
      }

      id = R.id.iv_device_8653_record_back;
      ImageView ivDevice8653RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice8653RecordBack == null) {
        break missingId;
      }

      id = R.id.tb_device_8653_record;
      Toolbar tbDevice8653Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8653Record == null) {
        break missingId;
      }

      id = R.id.tbl_device_8653_record;
      TabLayout tblDevice8653Record = ViewBindings.findChildViewById(rootView, id);
      if (tblDevice8653Record == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a root of another type passes all lookups and
      // then throws ClassCastException.
      return new ActivityDevice8653RecordsBinding((LinearLayout) rootView, ablDevice8653Record,
          flDevice8653Record, ivDevice8653RecordBack, tbDevice8653Record, tblDevice8653Record);
    }
    // A break leaves id holding the id of the failed lookup; getResourceName renders it as the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
