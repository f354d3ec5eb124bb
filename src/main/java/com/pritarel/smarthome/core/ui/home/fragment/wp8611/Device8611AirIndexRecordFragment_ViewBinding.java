/*
 * Connects a Device8611AirIndexRecordFragment to the views of its inflated layout and later
 * releases them. The constructor looks up each view by resource id inside source and writes it
 * directly into the fragment's fields. unbind() reverses this by nulling each of those fields and
 * dropping the stored target. Build it once the layout exists, and call unbind() once when the
 * fragment's view goes away, because a second call throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8611;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;
import com.pritarel.smarthome.core.view.LineChartView2;

public class Device8611AirIndexRecordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null once unbind() has run, which is how a repeated unbind is
   * detected.
   */
  private Device8611AirIndexRecordFragment target;

  @UiThread
  public Device8611AirIndexRecordFragment_ViewBinding(Device8611AirIndexRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source. The typed variant also throws if the view found is of another class.
    target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
    target.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
    target.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
    target.mRgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgDeviceRecordWeekMonth'", RadioGroup.class);
    target.mRbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'mRbTypeTwoWeek'", RadioButton.class);
    target.mRbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'mRbTypeTwoMonth'", RadioButton.class);
    target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    target.mLcvAirHumidityView = Utils.findRequiredViewAsType(source, R.id.lcv_8611_air_record, "field 'mLcvAirHumidityView'", LineChartView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611AirIndexRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceRecordSelectDate = null;
    target.mDateRightIv = null;
    target.mDateLeftIv = null;
    target.mRgDeviceRecordWeekMonth = null;
    target.mRbTypeTwoWeek = null;
    target.mRbTypeTwoMonth = null;
    target.mDrvMove = null;
    target.mLcvAirHumidityView = null;
  }
}
