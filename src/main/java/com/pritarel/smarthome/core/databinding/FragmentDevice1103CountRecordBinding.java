/*
 * Binds the fragment_device_1103_count_record layout, whose root is a ConstraintLayout, to typed,
 * non-null view fields. One of those fields is a nested RecordSelectDateTypeTwoBinding rather than
 * a view. inflate creates the layout, optionally adds it to a parent and passes the root to bind.
 * bind resolves each id in a fixed sequence, builds the nested binding from its included view, and
 * throws on the first missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

public final class FragmentDevice1103CountRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuery1103CountRecord;

  @NonNull
  public final DeviceRecordView drvMove;

  @NonNull
  public final FrameLayout flDeviceRecordInfo;

  /**
   * Unlike the other fields, this holds a whole binding built by
   * RecordSelectDateTypeTwoBinding.bind from the view carrying the include id, so its views are
   * reached through it.
   */
  @NonNull
  public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

  @NonNull
  public final LineChartView lcvCurve1103CountRecord;

  @NonNull
  public final LinearLayout llDate1103CountRecord;

  @NonNull
  public final TextView tvDate1103CountRecord;

  @NonNull
  public final TextView tvEndTime1103CountRecord;

  @NonNull
  public final TextView tvStartTime1103CountRecord;

  @NonNull
  public final TextView tvTouch1103CountRecord;

  /**
   * Called only by bind once every lookup, including the include, has produced a non-null value.
   */
  private FragmentDevice1103CountRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQuery1103CountRecord, @NonNull DeviceRecordView drvMove,
      @NonNull FrameLayout flDeviceRecordInfo,
      @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
      @NonNull LineChartView lcvCurve1103CountRecord, @NonNull LinearLayout llDate1103CountRecord,
      @NonNull TextView tvDate1103CountRecord, @NonNull TextView tvEndTime1103CountRecord,
      @NonNull TextView tvStartTime1103CountRecord, @NonNull TextView tvTouch1103CountRecord) {
    this.rootView = rootView;
    this.btnQuery1103CountRecord = btnQuery1103CountRecord;
    this.drvMove = drvMove;
    this.flDeviceRecordInfo = flDeviceRecordInfo;
    this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
    this.lcvCurve1103CountRecord = lcvCurve1103CountRecord;
    this.llDate1103CountRecord = llDate1103CountRecord;
    this.tvDate1103CountRecord = tvDate1103CountRecord;
    this.tvEndTime1103CountRecord = tvEndTime1103CountRecord;
    this.tvStartTime1103CountRecord = tvStartTime1103CountRecord;
    this.tvTouch1103CountRecord = tvTouch1103CountRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, even when inflate has added it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentDevice1103CountRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-generated LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1103CountRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root; when attachToParent
    // is true the root is added below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_1103_count_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1103CountRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id holding the failing id; only a full pass reaches the
    // return inside the block.
    missingId: {
      id = R.id.btn_query_1103_count_record;
      Button btnQuery1103CountRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery1103CountRecord == null) {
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

      // The include id is looked up as a plain View, because the field stores a binding built from
      // it rather than the view itself.
      id = R.id.include_record_select_date_type_two;
      View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordSelectDateTypeTwo == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, so this call runs even
      // when a later id such as lcv_curve_1103_count_record turns out to be missing. Any exception
      // it throws leaves this method directly rather than through the missingId path.
      RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

      id = R.id.lcv_curve_1103_count_record;
      LineChartView lcvCurve1103CountRecord = ViewBindings.findChildViewById(rootView, id);
      if (lcvCurve1103CountRecord == null) {
        break missingId;
      }

      id = R.id.ll_date_1103_count_record;
      LinearLayout llDate1103CountRecord = ViewBindings.findChildViewById(rootView, id);
      if (llDate1103CountRecord == null) {
        break missingId;
      }

      id = R.id.tv_date_1103_count_record;
      TextView tvDate1103CountRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1103CountRecord == null) {
        break missingId;
      }

      id = R.id.tv_end_time_1103_count_record;
      TextView tvEndTime1103CountRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime1103CountRecord == null) {
        break missingId;
      }

      id = R.id.tv_start_time_1103_count_record;
      TextView tvStartTime1103CountRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime1103CountRecord == null) {
        break missingId;
      }

      id = R.id.tv_touch_1103_count_record;
      TextView tvTouch1103CountRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTouch1103CountRecord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new FragmentDevice1103CountRecordBinding((ConstraintLayout) rootView,
          btnQuery1103CountRecord, drvMove, flDeviceRecordInfo,
          binding_includeRecordSelectDateTypeTwo, lcvCurve1103CountRecord, llDate1103CountRecord,
          tvDate1103CountRecord, tvEndTime1103CountRecord, tvStartTime1103CountRecord,
          tvTouch1103CountRecord);
    }
    // Only ids looked up in this method reach here. If drv_move and tv_touch_1103_count_record are
    // both missing, the message ends with id/drv_move, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
