/*
 * Binds the activity_device_8659_record layout to typed references for an AppBarLayout, a
 * FrameLayout, a back ImageView, an androidx Toolbar and a TabLayout inside a LinearLayout root.
 * Inflating and binding are separate steps: inflate() creates the views and then calls bind(), and
 * bind() can also be given an existing tree. bind() checks the five ids one at a time and fails
 * fast on the first absent view.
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

public final class ActivityDevice8659RecordBinding implements ViewBinding {
  /**
   * Returned by getRoot(); each of the five public views was found by searching its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice8659Record;

  @NonNull
  public final FrameLayout flDevice8659Record;

  @NonNull
  public final ImageView ivDevice8659RecordBack;

  @NonNull
  public final Toolbar tbDevice8659Record;

  @NonNull
  public final TabLayout tblDevice8659Record;

  private ActivityDevice8659RecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice8659Record, @NonNull FrameLayout flDevice8659Record,
      @NonNull ImageView ivDevice8659RecordBack, @NonNull Toolbar tbDevice8659Record,
      @NonNull TabLayout tblDevice8659Record) {
    this.rootView = rootView;
    this.ablDevice8659Record = ablDevice8659Record;
    this.flDevice8659Record = flDevice8659Record;
    this.ivDevice8659RecordBack = ivDevice8659RecordBack;
    this.tbDevice8659Record = tbDevice8659Record;
    this.tblDevice8659Record = tblDevice8659Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8659RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so addView is never called and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8659RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_8659_record, parent, false);
    // Attaching after inflating, not during, keeps inflate() returning the layout root rather than
    // parent, and the layout root is the view bind() must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8659RecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each step sets id before searching, so when a view is missing the break carries that view's
    // id out. For example, a missing TabLayout leaves id as tbl_device_8659_record after the other
    // four were found.
    missingId: {
      id = R.id.abl_device_8659_record;
      AppBarLayout ablDevice8659Record = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice8659Record == null) {
        break missingId;
      }

      id = R.id.fl_device_8659_record;
      FrameLayout flDevice8659Record = ViewBindings.findChildViewById(rootView, id);
      if (flDevice8659Record == null) {
        break missingId;
      }

      id = R.id.iv_device_8659_record_back;
      ImageView ivDevice8659RecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice8659RecordBack == null) {
        break missingId;
      }

      id = R.id.tb_device_8659_record;
      Toolbar tbDevice8659Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8659Record == null) {
        break missingId;
      }

      id = R.id.tbl_device_8659_record;
      TabLayout tblDevice8659Record = ViewBindings.findChildViewById(rootView, id);
      if (tblDevice8659Record == null) {
        break missingId;
      }

      // All five views exist here; the root cast fails with ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new ActivityDevice8659RecordBinding((LinearLayout) rootView, ablDevice8659Record,
          flDevice8659Record, ivDevice8659RecordBack, tbDevice8659Record, tblDevice8659Record);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
