/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout: an
 * AutoLoadRecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which looks
 * up each child by id beneath the root and calls the private constructor only when both are found,
 * so a returned binding never holds a null field. When a child is absent, bind throws
 * NullPointerException naming the first id that failed instead of returning a partial binding.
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

public final class FragmentDevice6632InstantaneousDoseAlarmRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvDevice6632InstantaneousDoseAlarmRecordInfo;

  @NonNull
  public final SmartRefreshLayout srlDevice6632InstantaneousDoseAlarmRecord;

  private FragmentDevice6632InstantaneousDoseAlarmRecordBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLoadRecyclerView rvDevice6632InstantaneousDoseAlarmRecordInfo,
      @NonNull SmartRefreshLayout srlDevice6632InstantaneousDoseAlarmRecord) {
    this.rootView = rootView;
    this.rvDevice6632InstantaneousDoseAlarmRecordInfo = rvDevice6632InstantaneousDoseAlarmRecordInfo;
    this.srlDevice6632InstantaneousDoseAlarmRecord = srlDevice6632InstantaneousDoseAlarmRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice6632InstantaneousDoseAlarmRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6632InstantaneousDoseAlarmRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent; attaching is then done by hand, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_device_6632_instantaneous_dose_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6632InstantaneousDoseAlarmRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_device_6632_instantaneous_dose_alarm_record_info;
      AutoLoadRecyclerView rvDevice6632InstantaneousDoseAlarmRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice6632InstantaneousDoseAlarmRecordInfo == null) {
        break missingId;
      }

      id = R.id.srl_device_6632_instantaneous_dose_alarm_record;
      SmartRefreshLayout srlDevice6632InstantaneousDoseAlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlDevice6632InstantaneousDoseAlarmRecord == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a FrameLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new FragmentDevice6632InstantaneousDoseAlarmRecordBinding((FrameLayout) rootView,
          rvDevice6632InstantaneousDoseAlarmRecordInfo, srlDevice6632InstantaneousDoseAlarmRecord);
    }
    // id still holds the first failing lookup; if both children were absent, only the recycler
    // view's id is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
