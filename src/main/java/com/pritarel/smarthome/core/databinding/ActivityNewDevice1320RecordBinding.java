/*
 * Wraps the activity_new_device_1320_record layout, a LinearLayout with a title bar, a refresh
 * layout, an auto-loading list and an included layout. bind finds each view under the root in
 * order and throws on the first missing one. The included layout is found by its include id and
 * handed to RecordSelectDateTypeTwoBinding.bind, so its field holds a nested binding rather than a
 * bare view.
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

public final class ActivityNewDevice1320RecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the included layout's own views are reached through this
   * object.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final AutoLoadRecyclerView rvDevice1320RecordList;

  @NonNull
  public final SmartRefreshLayout srlRecordInfo;

  @NonNull
  public final TitleBar tbDevice1320Record;

  private ActivityNewDevice1320RecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNewDevice1320RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params to the inflater, and attaching is done afterwards by
   * addView. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityNewDevice1320RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_device_1320_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDevice1320RecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // Runs only after the include's root was found. Views inside the include are resolved by the
      // nested binding's own bind, not by the lookups in this method, and that happens before the
      // remaining views here are checked.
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

      // Reached only when the include and the three other views were all found; rootView must be a
      // LinearLayout or this cast throws.
      return new ActivityNewDevice1320RecordBinding((LinearLayout) rootView,
          binding_includeRecordSelectDateTypeTwo, rvDevice1320RecordList, srlRecordInfo,
          tbDevice1320Record);
    }
    // Only reached through a break; the message names the first id that was missing in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
