/*
 * Wraps the view tree of R.layout.fragment_device_8653_work_record, whose root is a FrameLayout.
 * inflate builds the tree, and bind finds two children by id, a SmartRefreshLayout and an
 * AutoLoadRecyclerView, and keeps them in final fields. If either id is absent, bind throws with
 * that id's resource name before any object is created.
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

public final class FragmentDevice8653WorkRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvDevice8653WorkRecordInfo;

  @NonNull
  public final SmartRefreshLayout srlDevice8653WorkRecord;

  private FragmentDevice8653WorkRecordBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLoadRecyclerView rvDevice8653WorkRecordInfo,
      @NonNull SmartRefreshLayout srlDevice8653WorkRecord) {
    this.rootView = rootView;
    this.rvDevice8653WorkRecordInfo = rvDevice8653WorkRecordInfo;
    this.srlDevice8653WorkRecord = srlDevice8653WorkRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8653WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8653WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is done in the next step, so the root handed
    // to bind is the inflated FrameLayout itself.
    View root = inflater.inflate(R.layout.fragment_device_8653_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The recycler id is checked before the refresh layout id, so when both are absent the message
   * names rv_device_8653_work_record_info.
   */
  @NonNull
  public static FragmentDevice8653WorkRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_device_8653_work_record_info;
      AutoLoadRecyclerView rvDevice8653WorkRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8653WorkRecordInfo == null) {
        break missingId;
      }

      id = R.id.srl_device_8653_work_record;
      SmartRefreshLayout srlDevice8653WorkRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8653WorkRecord == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException here
      // after both lookups succeed.
      return new FragmentDevice8653WorkRecordBinding((FrameLayout) rootView,
          rvDevice8653WorkRecordInfo, srlDevice8653WorkRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
