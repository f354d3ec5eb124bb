/*
 * Binds the views of the 8601 Wi-Fi water-history layout to typed fields, including a nested
 * binding for an included date selector. The inflate overloads build the layout and call bind.
 * bind looks up each required id in order, wraps the included view in its own binding, and passes
 * everything to the private constructor. The first missing id stops the lookup, and bind throws a
 * NullPointerException naming it.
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

public final class FragmentDevice8601WifiWaterHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuery8601UseWater;

  @NonNull
  public final DeviceRecordView drvMove;

  @NonNull
  public final FrameLayout flDeviceRecordInfo;

  /**
   * Holds a binding object for the included layout rather than its raw root view, so that layout's
   * own children are reached through it.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LineChartView lcv8601WifiUseWaterHistory;

  @NonNull
  public final TextView tvQuery8601UseWaterEnd;

  @NonNull
  public final TextView tvQuery8601UseWaterShow;

  @NonNull
  public final TextView tvQuery8601UseWaterStart;

  /**
   * Only bind calls this, after checking each view; the root is a ConstraintLayout because bind
   * casts it to that type.
   */
  private FragmentDevice8601WifiWaterHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQuery8601UseWater, @NonNull DeviceRecordView drvMove,
      @NonNull FrameLayout flDeviceRecordInfo,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LineChartView lcv8601WifiUseWaterHistory,
      @NonNull TextView tvQuery8601UseWaterEnd, @NonNull TextView tvQuery8601UseWaterShow,
      @NonNull TextView tvQuery8601UseWaterStart) {
    this.rootView = rootView;
    this.btnQuery8601UseWater = btnQuery8601UseWater;
    this.drvMove = drvMove;
    this.flDeviceRecordInfo = flDeviceRecordInfo;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.lcv8601WifiUseWaterHistory = lcv8601WifiUseWaterHistory;
    this.tvQuery8601UseWaterEnd = tvQuery8601UseWaterEnd;
    this.tvQuery8601UseWaterShow = tvQuery8601UseWaterShow;
    this.tvQuery8601UseWaterStart = tvQuery8601UseWaterStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8601WifiWaterHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8601WifiWaterHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout params come from it, but attaches only through the explicit addView;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_8601_wifi_water_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in the order written, so a layout lacking several of them reports only the
   * first.
   */
  @NonNull
  public static FragmentDevice8601WifiWaterHistoryBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.btn_query_8601_use_water;
      Button btnQuery8601UseWater = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery8601UseWater == null) {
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
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // The included view is passed to RecordSelectDateTypeTwoBinding.bind, so its children are
      // resolved here, before the remaining lookups of this layout.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.lcv_8601_wifi_use_water_history;
      LineChartView lcv8601WifiUseWaterHistory = ViewBindings.findChildViewById(rootView, id);
      if (lcv8601WifiUseWaterHistory == null) {
        break missingId;
      }

      id = R.id.tv_query_8601_use_water_end;
      TextView tvQuery8601UseWaterEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery8601UseWaterEnd == null) {
        break missingId;
      }

      id = R.id.tv_query_8601_use_water_show;
      TextView tvQuery8601UseWaterShow = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery8601UseWaterShow == null) {
        break missingId;
      }

      id = R.id.tv_query_8601_use_water_start;
      TextView tvQuery8601UseWaterStart = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery8601UseWaterStart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentDevice8601WifiWaterHistoryBinding((ConstraintLayout) rootView,
          btnQuery8601UseWater, drvMove, flDeviceRecordInfo, binding_includeRecordSelectDateTypeTwo,
          lcv8601WifiUseWaterHistory, tvQuery8601UseWaterEnd, tvQuery8601UseWaterShow,
          tvQuery8601UseWaterStart);
    }
    // Any break lands here with id set to the view that was not found, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
