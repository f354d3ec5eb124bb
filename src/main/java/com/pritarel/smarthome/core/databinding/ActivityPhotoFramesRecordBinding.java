/*
 * Inflates the photo frames record layout and binds its app bar, Toolbar, TabLayout, back icon and
 * FrameLayout into final public fields. The single-argument inflate passes a null parent to the
 * three-argument inflate. That method inflates R.layout.activity_photo_frames_record, adds the
 * root to the parent only on request, and calls bind. bind checks the five views in order and
 * builds the instance only when every one of them exists.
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

public final class ActivityPhotoFramesRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablInfo;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivPhotoFramesBack;

  @NonNull
  public final Toolbar tbInfo;

  @NonNull
  public final TabLayout tblInfo;

  /**
   * Stores references only; the null checks happen in bind before this is called.
   */
  private ActivityPhotoFramesRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablInfo, @NonNull FrameLayout flMain,
      @NonNull ImageView ivPhotoFramesBack, @NonNull Toolbar tbInfo, @NonNull TabLayout tblInfo) {
    this.rootView = rootView;
    this.ablInfo = ablInfo;
    this.flMain = flMain;
    this.ivPhotoFramesBack = ivPhotoFramesBack;
    this.tbInfo = tbInfo;
    this.tblInfo = tblInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoFramesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoFramesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent only supplies layout parameters; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_photo_frames_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoFramesRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // Example: if abl_info and fl_main are found but iv_photo_frames_back is not, id holds
      // R.id.iv_photo_frames_back at the break and the two later lookups never run.
      id = R.id.abl_info;
      AppBarLayout ablInfo = ViewBindings.findChildViewById(rootView, id);
      if (ablInfo == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_photo_frames_back;
      ImageView ivPhotoFramesBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFramesBack == null) {
        break missingId;
      }

      id = R.id.tb_info;
      Toolbar tbInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbInfo == null) {
        break missingId;
      }

      id = R.id.tbl_info;
      TabLayout tblInfo = ViewBindings.findChildViewById(rootView, id);
      if (tblInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all five lookups succeeded.
      return new ActivityPhotoFramesRecordBinding((LinearLayout) rootView, ablInfo, flMain,
          ivPhotoFramesBack, tbInfo, tblInfo);
    }
    // Converts the failing id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
