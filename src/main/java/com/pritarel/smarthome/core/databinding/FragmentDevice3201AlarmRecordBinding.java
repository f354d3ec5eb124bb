/*
 * Inflates the alarm-record layout and holds its RecyclerView and SmartRefreshLayout, with the
 * root typed as a FrameLayout. Each inflate overload ends in bind, which looks up both ids in
 * turn. It constructs the object only when both are found; otherwise it throws, naming the first
 * missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice3201AlarmRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv3201AlarmRecord;

  @NonNull
  public final SmartRefreshLayout srl3201AlarmRecord;

  private FragmentDevice3201AlarmRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv3201AlarmRecord,
      @NonNull SmartRefreshLayout srl3201AlarmRecord) {
    this.rootView = rootView;
    this.rv3201AlarmRecord = rv3201AlarmRecord;
    this.srl3201AlarmRecord = srl3201AlarmRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3201AlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3201AlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root, which bind then casts
    // to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_device_3201_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3201AlarmRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // The RecyclerView is checked first, so if both views are missing the error names
    // rv_3201_alarm_record.
    missingId: {
      id = R.id.rv_3201_alarm_record;
      RecyclerView rv3201AlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (rv3201AlarmRecord == null) {
        break missingId;
      }

      id = R.id.srl_3201_alarm_record;
      SmartRefreshLayout srl3201AlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (srl3201AlarmRecord == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a wrong root type surfaces as a
      // ClassCastException here.
      return new FragmentDevice3201AlarmRecordBinding((FrameLayout) rootView, rv3201AlarmRecord,
          srl3201AlarmRecord);
    }
    // Resolves the id that was current at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
