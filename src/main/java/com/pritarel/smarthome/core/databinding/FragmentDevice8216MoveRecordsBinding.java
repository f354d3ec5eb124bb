/*
 * Binds a FrameLayout-rooted layout to an AutoLoadRecyclerView and a SmartRefreshLayout found
 * inside it. Either inflate overload creates the view tree and calls bind. bind checks the two ids
 * in turn and throws on the first missing one; otherwise it builds the binding, whose getRoot
 * returns the FrameLayout.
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

public final class FragmentDevice8216MoveRecordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvDevice8216RecordInfo;

  @NonNull
  public final SmartRefreshLayout srlDevice8216RecordInfo;

  private FragmentDevice8216MoveRecordsBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLoadRecyclerView rvDevice8216RecordInfo,
      @NonNull SmartRefreshLayout srlDevice8216RecordInfo) {
    this.rootView = rootView;
    this.rvDevice8216RecordInfo = rvDevice8216RecordInfo;
    this.srlDevice8216RecordInfo = srlDevice8216RecordInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8216MoveRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8216MoveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is off, and the view is added only if
    // requested. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_8216_move_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8216MoveRecordsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The recycler view is checked first. If both views are missing, only this id appears in the
      // exception.
      id = R.id.rv_device_8216_record_info;
      AutoLoadRecyclerView rvDevice8216RecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice8216RecordInfo == null) {
        break missingId;
      }

      id = R.id.srl_device_8216_record_info;
      SmartRefreshLayout srlDevice8216RecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice8216RecordInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout.
      return new FragmentDevice8216MoveRecordsBinding((FrameLayout) rootView,
          rvDevice8216RecordInfo, srlDevice8216RecordInfo);
    }
    // id is whichever lookup failed, for example R.id.srl_device_8216_record_info when only the
    // refresh layout is absent. getResourceName expands it into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
