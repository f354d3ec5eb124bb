/*
 * Binds the views of the alarm record layout, whose root is a FrameLayout. inflate inflates the
 * layout without attaching it, optionally adds it to the given parent, and then passes it to bind.
 * bind looks up the recycler view and the refresh layout by id and hands both to the private
 * constructor. Instances come only from bind, so each field is set once and is never null.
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

public final class FragmentDevice6003cAlarmRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvRecordInfo;

  @NonNull
  public final SmartRefreshLayout srlRecordInfo;

  @NonNull
  public static FragmentDevice6003cAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6003cAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // to the next step, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_device_6003c_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentDevice6003cAlarmRecordBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLoadRecyclerView rvRecordInfo, @NonNull SmartRefreshLayout srlRecordInfo) {
    this.rootView = rootView;
    this.rvRecordInfo = rvRecordInfo;
    this.srlRecordInfo = srlRecordInfo;
  }

  @NonNull
  public static FragmentDevice6003cAlarmRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id on the first view that was
    // not found. The code after the block reports that id.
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

      return new FragmentDevice6003cAlarmRecordBinding((FrameLayout) rootView, rvRecordInfo,
          srlRecordInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
