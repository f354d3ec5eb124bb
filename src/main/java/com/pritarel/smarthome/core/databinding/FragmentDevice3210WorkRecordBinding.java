/*
 * Gives typed access to the fragment_device_3210_work_record layout, whose root is a FrameLayout
 * containing an AutoLoadRecyclerView and a SmartRefreshLayout. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up both children and throws with the first
 * missing ID. It accepts only a FrameLayout root.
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

public final class FragmentDevice3210WorkRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvDevice3210WorkRecordInfo;

  @NonNull
  public final SmartRefreshLayout srlDevice3210WorkRecord;

  private FragmentDevice3210WorkRecordBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLoadRecyclerView rvDevice3210WorkRecordInfo,
      @NonNull SmartRefreshLayout srlDevice3210WorkRecord) {
    this.rootView = rootView;
    this.rvDevice3210WorkRecordInfo = rvDevice3210WorkRecordInfo;
    this.srlDevice3210WorkRecord = srlDevice3210WorkRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3210WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3210WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root stays the layout's own root. With attachToParent true and
    // a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_3210_work_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3210WorkRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The recycler is looked up first, so if both views are absent its ID is the one reported.
    missingId: {
      id = R.id.rv_device_3210_work_record_info;
      AutoLoadRecyclerView rvDevice3210WorkRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice3210WorkRecordInfo == null) {
        break missingId;
      }

      id = R.id.srl_device_3210_work_record;
      SmartRefreshLayout srlDevice3210WorkRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice3210WorkRecord == null) {
        break missingId;
      }

      // The root's type is not checked before this point, so a root of another class throws
      // ClassCastException here even after both lookups succeed.
      return new FragmentDevice3210WorkRecordBinding((FrameLayout) rootView,
          rvDevice3210WorkRecordInfo, srlDevice3210WorkRecord);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
