/*
 * Connects a Device8601WiFiWaterHistoryFragment to the views in its layout and releases them
 * again. The constructor looks up each view by resource id under the given root view and writes it
 * into a field of the fragment. unbind nulls those same thirteen fields and drops the held
 * fragment. The constructor must finish before the fragment touches any of these fields, and
 * unbind can succeed only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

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

public class Device8601WiFiWaterHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. The constructor sets it and unbind clears it, so
   * null here means the binding has already been released.
   */
  private Device8601WiFiWaterHistoryFragment fragment;

  /**
   * Must run on the UI thread, and source must be a view that contains every id below. Each lookup
   * is required: if an id is absent under source, or its view is not of the requested class,
   * ButterKnife throws an IllegalStateException whose message includes the quoted field
   * description.
   */
  @UiThread
  public Device8601WiFiWaterHistoryFragment_ViewBinding(Device8601WiFiWaterHistoryFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
    // mDateRightIv, mDateLeftIv and mLlTypeTwo use findRequiredView instead of
    // findRequiredViewAsType, so only the presence of these views is checked and they are stored
    // as plain View.
    fragment.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
    fragment.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
    fragment.mRgRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgRecordWeekMonth'", RadioGroup.class);
    fragment.mRbDeviceWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'mRbDeviceWeek'", RadioButton.class);
    fragment.mRbDeviceMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'mRbDeviceMonth'", RadioButton.class);
    fragment.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    fragment.mTvQueryUseWaterStartTime = Utils.findRequiredViewAsType(source, R.id.tv_query_8601_use_water_start, "field 'mTvQueryUseWaterStartTime'", TextView.class);
    fragment.mTvQueryUseWaterEndTime = Utils.findRequiredViewAsType(source, R.id.tv_query_8601_use_water_end, "field 'mTvQueryUseWaterEndTime'", TextView.class);
    fragment.mTvQuery8601UseWaterShow = Utils.findRequiredViewAsType(source, R.id.tv_query_8601_use_water_show, "field 'mTvQuery8601UseWaterShow'", TextView.class);
    fragment.mBtnQuery8601UseWater = Utils.findRequiredViewAsType(source, R.id.btn_query_8601_use_water, "field 'mBtnQuery8601UseWater'", Button.class);
    fragment.mLcvWaterView = Utils.findRequiredViewAsType(source, R.id.lcv_8601_wifi_use_water_history, "field 'mLcvWaterView'", LineChartView.class);
    fragment.mLlTypeTwo = Utils.findRequiredView(source, R.id.ll_type_two, "field 'mLlTypeTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied into a local before this.fragment is nulled, so the fields below can
    // still be cleared after the binding is marked as released.
    Device8601WiFiWaterHistoryFragment target = this.fragment;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    // After these assignments the fragment no longer references its layout's views, so any later
    // use of these fields by the fragment throws NullPointerException.
    target.mTvDeviceRecordSelectDate = null;
    target.mDateRightIv = null;
    target.mDateLeftIv = null;
    target.mRgRecordWeekMonth = null;
    target.mRbDeviceWeek = null;
    target.mRbDeviceMonth = null;
    target.mDrvMove = null;
    target.mTvQueryUseWaterStartTime = null;
    target.mTvQueryUseWaterEndTime = null;
    target.mTvQuery8601UseWaterShow = null;
    target.mBtnQuery8601UseWater = null;
    target.mLcvWaterView = null;
    target.mLlTypeTwo = null;
  }
}
