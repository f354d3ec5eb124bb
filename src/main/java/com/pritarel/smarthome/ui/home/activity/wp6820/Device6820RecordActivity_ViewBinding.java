/*
 * Looks up the six views the record activity uses inside a given root view and stores them in the
 * activity's fields. Utils.findRequiredView and findRequiredViewAsType fail when a view is missing
 * or of the wrong type. The one-argument constructor uses the window's decor view as that root.
 * unbind clears the same six fields and drops the activity reference, so a second unbind throws
 * IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.activity.wp6820;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

public class Device6820RecordActivity_ViewBinding implements Unbinder {
  private Device6820RecordActivity target;

  @UiThread
  public Device6820RecordActivity_ViewBinding(Device6820RecordActivity target) {
    // Delegates with the decor view, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6820RecordActivity_ViewBinding(Device6820RecordActivity target, View source) {
    this.target = target;

    target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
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
    // The target is set to null next, so any later unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceRecordSelectDate = null;
    target.mDateRightIv = null;
    target.mDateLeftIv = null;
    target.mRgDeviceRecordWeekMonth = null;
    target.mDrvMove = null;
    target.mLcvAirCO2View = null;
  }
}
