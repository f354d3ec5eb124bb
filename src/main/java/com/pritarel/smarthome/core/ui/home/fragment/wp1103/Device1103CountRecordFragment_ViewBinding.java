/*
 * Binds the seven views of Device1103CountRecordFragment's count-record screen to fields on the
 * fragment: a record view, start and end time labels with a query button, a touch label, a line
 * chart and a date label. unbind reverses this by nulling the same seven fields and forgetting the
 * target, and it throws if it was already called.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView;

public class Device1103CountRecordFragment_ViewBinding implements Unbinder {
  private Device1103CountRecordFragment target;

  @UiThread
  public Device1103CountRecordFragment_ViewBinding(Device1103CountRecordFragment target,
      View source) {
    this.target = target;

    // The description string passed with each id appears in the exception message when the view is
    // absent or of another type, which is how a broken layout is traced back to a field.
    target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    target.mTvStartTime1103CountRecord = Utils.findRequiredViewAsType(source, R.id.tv_start_time_1103_count_record, "field 'mTvStartTime1103CountRecord'", TextView.class);
    target.mTvEndTime1103CountRecord = Utils.findRequiredViewAsType(source, R.id.tv_end_time_1103_count_record, "field 'mTvEndTime1103CountRecord'", TextView.class);
    target.mBtnQuery1103CountRecord = Utils.findRequiredViewAsType(source, R.id.btn_query_1103_count_record, "field 'mBtnQuery1103CountRecord'", Button.class);
    target.mTvTouch1103CountRecord = Utils.findRequiredViewAsType(source, R.id.tv_touch_1103_count_record, "field 'mTvTouch1103CountRecord'", TextView.class);
    target.mLcvCurve1103CountRecord = Utils.findRequiredViewAsType(source, R.id.lcv_curve_1103_count_record, "field 'mLcvCurve1103CountRecord'", LineChartView.class);
    target.mTvDate1103CountRecord = Utils.findRequiredViewAsType(source, R.id.tv_date_1103_count_record, "field 'mTvDate1103CountRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1103CountRecordFragment target = this.target;
    // target is read into a local before the field is cleared so the nulling below still reaches
    // the fragment after this binding has let go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrvMove = null;
    target.mTvStartTime1103CountRecord = null;
    target.mTvEndTime1103CountRecord = null;
    target.mBtnQuery1103CountRecord = null;
    target.mTvTouch1103CountRecord = null;
    target.mLcvCurve1103CountRecord = null;
    target.mTvDate1103CountRecord = null;
  }
}
