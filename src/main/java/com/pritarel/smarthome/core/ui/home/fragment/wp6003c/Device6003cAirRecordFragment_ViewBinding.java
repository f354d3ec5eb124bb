/*
 * Binds six view fields of a Device6003cAirRecordFragment to views found by id under a root view,
 * and clears them again through the Butter Knife Unbinder contract. The constructor must run after
 * the layout is inflated, because every lookup is required and throws IllegalStateException when
 * the id is absent. unbind may run only once, and after it the fragment holds no references into
 * that view tree.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003c;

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

public class Device6003cAirRecordFragment_ViewBinding implements Unbinder {
  private Device6003cAirRecordFragment target;

  @UiThread
  public Device6003cAirRecordFragment_ViewBinding(Device6003cAirRecordFragment target,
      View source) {
    this.target = target;

    target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
    // mDateRightIv and mDateLeftIv are taken as plain View, so no cast happens and only the id has
    // to exist.
    target.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
    target.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
    target.mRgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgDeviceRecordWeekMonth'", RadioGroup.class);
    target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    target.mLcvAirCO2View = Utils.findRequiredViewAsType(source, R.id.lcv_6003c_air_record, "field 'mLcvAirCO2View'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003cAirRecordFragment target = this.target;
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
