/*
 * Binds the 8611 device's air record layout. After inflation, bind finds a DeviceRecordView and a
 * line chart directly and wraps an included section in its own RecordSelectDateTypeTwoBinding,
 * exposing all three as public final fields. Both inflate methods end in bind, and a missing view
 * stops the call with a NullPointerException naming the first ID not found.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView2;

public final class FragmentDevice8611AirRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceRecordView drvMove;

  /**
   * Held as a nested binding rather than a plain view, so the included section's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LineChartView2 lcv8611AirRecord;

  private FragmentDevice8611AirRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceRecordView drvMove,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LineChartView2 lcv8611AirRecord) {
    this.rootView = rootView;
    this.drvMove = drvMove;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.lcv8611AirRecord = lcv8611AirRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8611AirRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8611AirRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the layout root itself is returned.
    // attachToParent true then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_device_8611_air_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8611AirRecordBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.drv_move;
      DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
      if (drvMove == null) {
        break missingId;
      }

      id = R.id.include_record_select_date_type_two;
      // The included section is first found as a plain View, so its presence can be checked before
      // the nested binding is created from it.
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // The included view goes to the nested binding's bind before the chart is looked up, so that
      // call happens even when lcv_8611_air_record turns out to be missing afterwards.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.lcv_8611_air_record;
      LineChartView2 lcv8611AirRecord = ViewBindings.findChildViewById(rootView, id);
      if (lcv8611AirRecord == null) {
        break missingId;
      }

      return new FragmentDevice8611AirRecordBinding((ConstraintLayout) rootView, drvMove,
          binding_includeRecordSelectDateTypeTwo, lcv8611AirRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
