/*
 * Binds the work-record layout, whose root is a FrameLayout, to two typed fields: an
 * AutoLoadRecyclerView and a SmartRefreshLayout. inflate loads the layout and delegates to bind,
 * which looks up the recycler first, then the refresh layout, and throws on the first one missing.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class FragmentDevice8651WorkRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvDevice8651WorkRecordInfo;

  @NonNull
  public final SmartRefreshLayout srlDevice8651WorkRecord;

  private FragmentDevice8651WorkRecordBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLoadRecyclerView rvDevice8651WorkRecordInfo,
      @NonNull SmartRefreshLayout srlDevice8651WorkRecord) {
    this.rootView = rootView;
    this.rvDevice8651WorkRecordInfo = rvDevice8651WorkRecordInfo;
    this.srlDevice8651WorkRecord = srlDevice8651WorkRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8651WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8651WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_8651_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8651WorkRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the view that was not found, and the code after the block turns it
    // into an error. The return inside the block skips that path when both views exist.
    missingId: {
      id = R.id.rv_device_8651_work_record_info;
      AutoLoadRecyclerView rvDevice8651WorkRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8651WorkRecordInfo == null) {
        break missingId;
      }

      id = R.id.srl_device_8651_work_record;
      SmartRefreshLayout srlDevice8651WorkRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8651WorkRecord == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentDevice8651WorkRecordBinding((FrameLayout) rootView, rvDevice8651WorkRecordInfo,
          srlDevice8651WorkRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
