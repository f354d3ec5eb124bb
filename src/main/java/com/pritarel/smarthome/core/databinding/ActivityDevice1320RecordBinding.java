/*
 * Holds typed references to the views of the activity_device_1320_record layout: a title bar, a
 * SmartRefreshLayout, an AutoLoadRecyclerView and an included selector wrapped in its own binding.
 * Either inflate overload builds the view tree and hands it to bind. bind looks each required view
 * up by id in a fixed order and stops at the first absent one, throwing with that id's resource
 * name instead of returning a partly filled object. Callers use getRoot as the content view and
 * the public fields to reach the children.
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

public final class ActivityDevice1320RecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a nested binding over the included layout, built in bind from the view found
   * under include_record_select_date_type_two.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final AutoLoadRecyclerView rvDevice1320RecordList;

  @NonNull
  public final SmartRefreshLayout srlRecordInfo;

  @NonNull
  public final TitleBar tbDevice1320Record;

  private ActivityDevice1320RecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull AutoLoadRecyclerView rvDevice1320RecordList,
      @NonNull SmartRefreshLayout srlRecordInfo, @NonNull TitleBar tbDevice1320Record) {
    this.rootView = rootView;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.rvDevice1320RecordList = rvDevice1320RecordList;
    this.srlRecordInfo = srlRecordInfo;
    this.tbDevice1320Record = tbDevice1320Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice1320RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, with parent passed only so the root can take layout params from
   * it, then added by hand when attachToParent is true; in that case parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityDevice1320RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_1320_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice1320RecordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // The included view is bound before the other lookups, so any exception from the nested bind
      // happens before the later ids are checked.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.rv_device_1320_record_list;
      AutoLoadRecyclerView rvDevice1320RecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice1320RecordList == null) {
        break missingId;
      }

      id = R.id.srl_record_info;
      SmartRefreshLayout srlRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlRecordInfo == null) {
        break missingId;
      }

      id = R.id.tb_device_1320_record;
      TitleBar tbDevice1320Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice1320Record == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDevice1320RecordBinding((LinearLayout) rootView,
          binding_includeRecordSelectDateTypeTwo, rvDevice1320RecordList, srlRecordInfo,
          tbDevice1320Record);
    }
    // Reached only through a break, with id naming the lookup that failed; for example, if
    // srl_record_info is absent, the message ends in a resource name of the form
    // <package>:id/srl_record_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
