/*
 * Binds a record screen's views to an activity: a date label, left and right date arrows, a
 * week/month radio group, a DeviceRecordView, and a LineChartView found by id lcv_6820_air_record.
 * Unbind nulls the six fields and may be called only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6820;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

public class Device6820RecordActivity_ViewBinding implements Unbinder {
  private Device6820RecordActivity target;

  @UiThread
  public Device6820RecordActivity_ViewBinding(Device6820RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6820RecordActivity_ViewBinding(Device6820RecordActivity target, View source) {
    // Keeps the activity so that unbind can clear the same fields later.
    this.target = target;

    target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
    // The two arrow views are fetched without a type check, so their ids may point at any View
    // subclass, but they still must exist.
    target.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
    target.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
    target.mRgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgDeviceRecordWeekMonth'", RadioGroup.class);
    target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    target.mLcvAirCO2View = Utils.findRequiredViewAsType(source, R.id.lcv_6820_air_record, "field 'mLcvAirCO2View'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6820RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first is what makes a second unbind hit the exception above.
    this.target = null;

    target.mTvDeviceRecordSelectDate = null;
    target.mDateRightIv = null;
    target.mDateLeftIv = null;
    target.mRgDeviceRecordWeekMonth = null;
    target.mDrvMove = null;
    target.mLcvAirCO2View = null;
  }
}
