/*
 * Gives typed access to R.layout.activity_device_1215_history, whose three required children are
 * typed as AutoLoadRecyclerView, SmartRefreshLayout and TitleBar. inflate builds the tree and
 * passes its root to bind. bind finds each child by id and constructs the binding with the root
 * cast to LinearLayout, or throws naming the first missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public final class ActivityDevice1215HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLoadRecyclerView rvDevice1215RecordList;

  @NonNull
  public final SmartRefreshLayout srlRecordInfo;

  @NonNull
  public final TitleBar tbDevice1215Record;

  @NonNull
  public static ActivityDevice1215HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice1215HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's root instead of parent; a given parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_device_1215_history, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityDevice1215HistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLoadRecyclerView rvDevice1215RecordList,
      @NonNull SmartRefreshLayout srlRecordInfo, @NonNull TitleBar tbDevice1215Record) {
    this.rootView = rootView;
    this.rvDevice1215RecordList = rvDevice1215RecordList;
    this.srlRecordInfo = srlRecordInfo;
    this.tbDevice1215Record = tbDevice1215Record;
  }

  /**
   * rv_device_1215_record_list is checked before srl_record_info and tb_device_1215_record. Each
   * result is cast to the local's declared type, so a view with the right id but another class
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivityDevice1215HistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.rv_device_1215_record_list;
      AutoLoadRecyclerView rvDevice1215RecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice1215RecordList == null) {
        break missingId;
      }

      id = R.id.srl_record_info;
      SmartRefreshLayout srlRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlRecordInfo == null) {
        break missingId;
      }

      id = R.id.tb_device_1215_record;
      TitleBar tbDevice1215Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice1215Record == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDevice1215HistoryBinding((LinearLayout) rootView, rvDevice1215RecordList,
          srlRecordInfo, tbDevice1215Record);
    }
    // Reached only by a break; a missing srl_record_info yields a message ending in
    // id/srl_record_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
