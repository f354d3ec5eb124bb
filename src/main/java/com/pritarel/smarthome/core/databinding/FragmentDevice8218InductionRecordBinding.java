/*
 * Binds the views of the fragment_device_8218_induction_record layout to typed, non-null fields.
 * An instance comes either from inflate, which builds the layout and passes its root to bind, or
 * from bind on a root the caller already holds. bind looks up every required child in a fixed
 * order and either returns a fully filled binding or throws, naming the first view it could not
 * find. The included layout gets its own binding object through
 * RecordSelectDateTypeTwoBinding.bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

/**
 * The constructor is private, so instances come only from bind, and every public field has already
 * been checked as non-null.
 */
public final class FragmentDevice8218InductionRecordBinding implements ViewBinding {
  /**
   * Root of the layout, reached through getRoot rather than through a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn8218RecordQuery;

  @NonNull
  public final DeviceRecordView drvMove;

  @NonNull
  public final FrameLayout flDeviceRecordInfo;

  /**
   * Holds the nested binding rather than a View, so the included children are reached through its
   * fields.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LineChartView lcv8218InductionRecord;

  @NonNull
  public final TextView tv8218RecordEndTime;

  @NonNull
  public final TextView tv8218RecordShow;

  @NonNull
  public final TextView tv8218RecordStartTime;

  private FragmentDevice8218InductionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btn8218RecordQuery, @NonNull DeviceRecordView drvMove,
      @NonNull FrameLayout flDeviceRecordInfo,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LineChartView lcv8218InductionRecord, @NonNull TextView tv8218RecordEndTime,
      @NonNull TextView tv8218RecordShow, @NonNull TextView tv8218RecordStartTime) {
    this.rootView = rootView;
    this.btn8218RecordQuery = btn8218RecordQuery;
    this.drvMove = drvMove;
    this.flDeviceRecordInfo = flDeviceRecordInfo;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.lcv8218InductionRecord = lcv8218InductionRecord;
    this.tv8218RecordEndTime = tv8218RecordEndTime;
    this.tv8218RecordShow = tv8218RecordShow;
    this.tv8218RecordStartTime = tv8218RecordStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8218InductionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8218InductionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use it for the root's layout params
    // while attaching is left to the step below; a null parent is allowed here.
    View root = inflater.inflate(R.layout.fragment_device_8218_induction_record, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8218InductionRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_8218_record_query;
      Button btn8218RecordQuery = ViewBindings.findChildViewById(rootView, id);
      if (btn8218RecordQuery == null) {
        break missingId;
      }

      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      id = R.id.fl_device_record_info;
      FrameLayout flDeviceRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceRecordInfo == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // The include is found as a plain View and then wrapped; the nested bind can throw its own
      // missing-view error for children of the included layout.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.lcv_8218_induction_record;
      LineChartView lcv8218InductionRecord = ViewBindings.findChildViewById(rootView, id);
      if (lcv8218InductionRecord == null) {
        break missingId;
      }

      id = R.id.tv_8218_record_end_time;
      TextView tv8218RecordEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8218RecordEndTime == null) {
        break missingId;
      }

      id = R.id.tv_8218_record_show;
      TextView tv8218RecordShow = ViewBindings.findChildViewById(rootView, id);
      if (tv8218RecordShow == null) {
        break missingId;
      }

      id = R.id.tv_8218_record_start_time;
      TextView tv8218RecordStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8218RecordStartTime == null) {
        break missingId;
      }

      // This cast expects the root to be a ConstraintLayout; another root type gives a
      // ClassCastException, not the missing-view error.
      return new FragmentDevice8218InductionRecordBinding((ConstraintLayout) rootView,
          btn8218RecordQuery, drvMove, flDeviceRecordInfo, binding_includeRecordSelectDateTypeTwo,
          lcv8218InductionRecord, tv8218RecordEndTime, tv8218RecordShow, tv8218RecordStartTime);
    }
    // getResourceName returns a package:type/entry string, so if the chart lookup failed the
    // message ends with id/lcv_8218_induction_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
