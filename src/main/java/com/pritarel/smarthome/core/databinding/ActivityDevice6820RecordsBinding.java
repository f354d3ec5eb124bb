/*
 * Binds the activity_device_6820_records layout: a DeviceRecordView, an included layout bound
 * through RecordSelectDateTypeTwoBinding, a LineChartView and a title bar under a LinearLayout
 * root. inflate builds the tree and calls bind, which resolves the children in order. For the
 * include, bind first finds the included root by its include id and then delegates to the nested
 * binding's own bind. The result is either a complete binding or a NullPointerException that names
 * the first id not found.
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
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

public final class ActivityDevice6820RecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceRecordView drvMove;

  /**
   * Holds the binding of the included layout rather than a view, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LineChartView lcv6820AirRecord;

  @NonNull
  public final TitleBar tbDevice6820Record;

  private ActivityDevice6820RecordsBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceRecordView drvMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LineChartView lcv6820AirRecord, @NonNull TitleBar tbDevice6820Record) {
    this.rootView = rootView;
    this.drvMove = drvMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.lcv6820AirRecord = lcv6820AirRecord;
    this.tbDevice6820Record = tbDevice6820Record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice6820RecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice6820RecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true, addView below does the attaching
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_device_6820_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice6820RecordsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so that the error path can report it.
    int id;
    missingId: {
      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      // The include id identifies the included layout's root, which is found like any other child
      // and then bound separately.
      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // The nested bind runs before the line chart and title bar lookups, so anything it throws
      // surfaces before they are checked.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.lcv_6820_air_record;
      LineChartView lcv6820AirRecord = ViewBindings.findChildViewById(rootView, id);
      if (lcv6820AirRecord == null) {
        break missingId;
      }

      id = R.id.tb_device_6820_record;
      TitleBar tbDevice6820Record = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice6820Record == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityDevice6820RecordsBinding((LinearLayout) rootView, drvMove,
          binding_includeRecordSelectDateTypeTwo, lcv6820AirRecord, tbDevice6820Record);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
