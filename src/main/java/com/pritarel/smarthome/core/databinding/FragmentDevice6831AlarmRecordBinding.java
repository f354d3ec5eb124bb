/*
 * Binds the fragment_device_6831_alarm_record layout, whose root is a FrameLayout, to two typed
 * fields: an AutoLoadRecyclerView and a SmartRefreshLayout. inflate builds the layout and hands
 * the root to bind. bind looks up both children by id and throws, naming the first id it cannot
 * find.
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

public final class FragmentDevice6831AlarmRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvRecordInfo;

  @NonNull
  public final SmartRefreshLayout srlRecordInfo;

  private FragmentDevice6831AlarmRecordBinding(@NonNull FrameLayout rootView,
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
  public static FragmentDevice6831AlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6831AlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout itself for bind. Attaching is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_6831_alarm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6831AlarmRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names rv_record_info.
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

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentDevice6831AlarmRecordBinding((FrameLayout) rootView, rvRecordInfo,
          srlRecordInfo);
    }
    // Converts the id saved before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
