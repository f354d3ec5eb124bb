/*
 * Binds a layout whose root is a FrameLayout to an AutoLoadRecyclerView and a SmartRefreshLayout
 * found inside it. Both inflate overloads end in bind. bind looks up each child by id and throws
 * at the first one it cannot find; if both are found it builds the binding. getRoot then returns
 * the FrameLayout that the caller attaches or uses as the fragment's view.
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

public final class FragmentDevice8215MoveRecordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvRecordInfo;

  @NonNull
  public final SmartRefreshLayout srlRecordInfo;

  private FragmentDevice8215MoveRecordsBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLoadRecyclerView rvRecordInfo, @NonNull SmartRefreshLayout srlRecordInfo) {
    this.rootView = rootView;
    this.rvRecordInfo = rvRecordInfo;
    this.srlRecordInfo = srlRecordInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8215MoveRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8215MoveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view; the add happens separately. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_device8215_move_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8215MoveRecordsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_record_info;
      AutoLoadRecyclerView rvRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordInfo == null) {
        break missingId;
      }

      id = R.id.srl_record_info;
      SmartRefreshLayout srlRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlRecordInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout.
      return new FragmentDevice8215MoveRecordsBinding((FrameLayout) rootView, rvRecordInfo,
          srlRecordInfo);
    }
    // id still holds the last id tried; if the refresh layout is absent it is
    // R.id.srl_record_info. getResourceName turns that id into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
