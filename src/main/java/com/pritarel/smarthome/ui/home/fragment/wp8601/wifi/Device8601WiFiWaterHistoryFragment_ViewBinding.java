/*
 * Connects the water-history fragment's fields to views in its layout and later releases them. The
 * constructor looks up each view by resource id inside the given root view and writes it into the
 * fragment's fields. unbind clears the same fields and drops the fragment reference, so it works
 * only once per binding. Binding must follow layout inflation, and unbind must come before the
 * view hierarchy is discarded, so the fragment keeps no stale views.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

public class Device8601WiFiWaterHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private Device8601WiFiWaterHistoryFragment target;

  @UiThread
  public Device8601WiFiWaterHistoryFragment_ViewBinding(Device8601WiFiWaterHistoryFragment target,
      View source) {
    this.target = target;

    // Each findRequired call throws, naming the quoted field, if the id is absent from source. A
    // layout edit that drops an id therefore fails at bind time, not later as a null view. The
    // AsType variants also cast to the given class.
    target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
    // The two arrow views use findRequiredView, which returns a plain View with no cast.
    target.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
    target.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
    target.mRgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgDeviceRecordWeekMonth'", RadioGroup.class);
    target.mRbDeviceWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'mRbDeviceWeek'", RadioButton.class);
    target.mRbDeviceMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'mRbDeviceMonth'", RadioButton.class);
    target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    target.mTvQuery8601UseWaterStartTime = Utils.findRequiredViewAsType(source, R.id.tv_query_8601_use_water_start, "field 'mTvQuery8601UseWaterStartTime'", TextView.class);
    target.mTvQuery8601UseWaterEndTime = Utils.findRequiredViewAsType(source, R.id.tv_query_8601_use_water_end, "field 'mTvQuery8601UseWaterEndTime'", TextView.class);
    target.mTvQuery8601UseWaterShow = Utils.findRequiredViewAsType(source, R.id.tv_query_8601_use_water_show, "field 'mTvQuery8601UseWaterShow'", TextView.class);
    target.mBtnQuery8601UseWater = Utils.findRequiredViewAsType(source, R.id.btn_query_8601_use_water, "field 'mBtnQuery8601UseWater'", Button.class);
    target.mLcvWaterView = Utils.findRequiredViewAsType(source, R.id.lcv_8601_wifi_use_water_history, "field 'mLcvWaterView'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiWaterHistoryFragment target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so a view reached through the fragment after unbind
    // is null.
    target.mTvDeviceRecordSelectDate = null;
    target.mDateRightIv = null;
    target.mDateLeftIv = null;
    target.mRgDeviceRecordWeekMonth = null;
    target.mRbDeviceWeek = null;
    target.mRbDeviceMonth = null;
    target.mDrvMove = null;
    target.mTvQuery8601UseWaterStartTime = null;
    target.mTvQuery8601UseWaterEndTime = null;
    target.mTvQuery8601UseWaterShow = null;
    target.mBtnQuery8601UseWater = null;
    target.mLcvWaterView = null;
  }
}
