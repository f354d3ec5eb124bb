/*
 * Fills the induction record fragment's fields with views found in an inflated root view, covering
 * date navigation, the week or month choice, time range labels, a query button and a line chart.
 * The constructor binds everything at once and unbind nulls every field, so the fragment may rely
 * on them only in between; a second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8218;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

public class Device8218InductionRecordFragment_ViewBinding implements Unbinder {
  private Device8218InductionRecordFragment target;

  /**
   * Must run on the main thread, since it reads views from source and assigns them.
   */
  @UiThread
  public Device8218InductionRecordFragment_ViewBinding(Device8218InductionRecordFragment target,
      View source) {
    this.target = target;

    // Every lookup below throws if its id is missing from source or the view found has the wrong
    // class, naming the quoted field.
    target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
    // The two arrow views are fetched without a cast, so their fields must accept a plain View.
    target.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
    target.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
    target.mRgRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgRecordWeekMonth'", RadioGroup.class);
    target.mRbDeviceWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'mRbDeviceWeek'", RadioButton.class);
    target.mRbDeviceMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'mRbDeviceMonth'", RadioButton.class);
    target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    target.mTv8218RecordStartTime = Utils.findRequiredViewAsType(source, R.id.tv_8218_record_start_time, "field 'mTv8218RecordStartTime'", TextView.class);
    target.mTv8218RecordEndTime = Utils.findRequiredViewAsType(source, R.id.tv_8218_record_end_time, "field 'mTv8218RecordEndTime'", TextView.class);
    target.mTv8218RecordShow = Utils.findRequiredViewAsType(source, R.id.tv_8218_record_show, "field 'mTv8218RecordShow'", TextView.class);
    target.mBtnRecordQuery = Utils.findRequiredViewAsType(source, R.id.btn_8218_record_query, "field 'mBtnRecordQuery'", Button.class);
    target.mLcvAirView = Utils.findRequiredViewAsType(source, R.id.lcv_8218_induction_record, "field 'mLcvAirView'", LineChartView.class);
    target.mLlTypeTwo = Utils.findRequiredView(source, R.id.ll_type_two, "field 'mLlTypeTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8218InductionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the exception above.
    this.target = null;

    // Nulling each field stops the fragment from holding these views after its layout is gone.
    target.mTvDeviceRecordSelectDate = null;
    target.mDateRightIv = null;
    target.mDateLeftIv = null;
    target.mRgRecordWeekMonth = null;
    target.mRbDeviceWeek = null;
    target.mRbDeviceMonth = null;
    target.mDrvMove = null;
    target.mTv8218RecordStartTime = null;
    target.mTv8218RecordEndTime = null;
    target.mTv8218RecordShow = null;
    target.mBtnRecordQuery = null;
    target.mLcvAirView = null;
    target.mLlTypeTwo = null;
  }
}
