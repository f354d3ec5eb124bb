/*
 * Connects nine views of the water-quality record screen to the fragment: a date label, a
 * week/month radio group with its two buttons, an info container, a DeviceRecordView, and a paging
 * row with up and down labels. The constructor does all lookups in order under one source view and
 * writes them into the fragment's fields. Unbind reverses this by nulling each field. Because
 * every lookup is required, a layout lacking any of these ids fails at bind time rather than
 * later, when a field is first used.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public class Device8626WaterQualityRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private Device8626WaterQualityRecordFragment fragment;

  @UiThread
  public Device8626WaterQualityRecordFragment_ViewBinding(
      Device8626WaterQualityRecordFragment fragment, View source) {
    this.fragment = fragment;
    // The water-temperature record binder looks up the same type_two ids, so each of the two
    // layouts has to define them.
    fragment.tvTypeTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvTypeTwoDate'", TextView.class);
    fragment.rgTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgTypeTwoWeekMonth'", RadioGroup.class);
    fragment.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    fragment.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    fragment.llDevice8626WaterQualityRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8626_water_quality_record_info, "field 'llDevice8626WaterQualityRecordInfo'", LinearLayout.class);
    fragment.drvDevice8626WaterQualityMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8626_water_quality_move, "field 'drvDevice8626WaterQualityMove'", DeviceRecordView.class);
    fragment.rlDevice8626WaterQualityRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8626_water_quality_record_page, "field 'rlDevice8626WaterQualityRecordPage'", RelativeLayout.class);
    fragment.tvDevice8626WaterQualityRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_quality_record_page_up, "field 'tvDevice8626WaterQualityRecordPageUp'", TextView.class);
    fragment.tvDevice8626WaterQualityRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_quality_record_page_down, "field 'tvDevice8626WaterQualityRecordPageDown'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8626WaterQualityRecordFragment fragment = this.fragment;
    // Calling unbind a second time throws here, because the reference was nulled on the first
    // call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.tvTypeTwoDate = null;
    fragment.rgTypeTwoWeekMonth = null;
    fragment.rbTypeTwoWeek = null;
    fragment.rbTypeTwoMonth = null;
    fragment.llDevice8626WaterQualityRecordInfo = null;
    fragment.drvDevice8626WaterQualityMove = null;
    fragment.rlDevice8626WaterQualityRecordPage = null;
    fragment.tvDevice8626WaterQualityRecordPageUp = null;
    fragment.tvDevice8626WaterQualityRecordPageDown = null;
  }
}
