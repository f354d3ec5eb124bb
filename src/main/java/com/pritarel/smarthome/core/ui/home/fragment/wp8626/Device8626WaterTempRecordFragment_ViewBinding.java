/*
 * Binds nine views of the water-temperature record screen to the fragment, in the same shape as
 * the water-quality record binder: a date label, a week/month radio group and its buttons, an info
 * container, a DeviceRecordView, and a paging row with up and down labels. All lookups happen in
 * the constructor under one source view. Unbind drops the fragment reference, then nulls each of
 * the nine fields. Every lookup is required, so a missing or wrongly typed view throws at
 * construction.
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

public class Device8626WaterTempRecordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which the null check there uses to
   * detect a repeated call.
   */
  private Device8626WaterTempRecordFragment fragment;

  @UiThread
  public Device8626WaterTempRecordFragment_ViewBinding(
      Device8626WaterTempRecordFragment fragment, View source) {
    this.fragment = fragment;
    // tvTypeTwoWeekMonth is filled from the tv_type_two_date id, the same id the quality record
    // binder stores in tvTypeTwoDate.
    fragment.tvTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvTypeTwoWeekMonth'", TextView.class);
    fragment.rgTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgTypeTwoWeekMonth'", RadioGroup.class);
    fragment.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    fragment.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    fragment.llDevice8626WaterTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8626_water_temp_record_info, "field 'llDevice8626WaterTempRecordInfo'", LinearLayout.class);
    fragment.drvDevice8626WaterTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8626_water_temp_move, "field 'drvDevice8626WaterTempMove'", DeviceRecordView.class);
    fragment.rlDevice8626WaterTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8626_water_temp_record_page, "field 'rlDevice8626WaterTempRecordPage'", RelativeLayout.class);
    fragment.tvDevice8626WaterTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_temp_record_page_up, "field 'tvDevice8626WaterTempRecordPageUp'", TextView.class);
    fragment.tvDevice8626WaterTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_temp_record_page_down, "field 'tvDevice8626WaterTempRecordPageDown'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8626WaterTempRecordFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    // The field order here mirrors the constructor. A field bound there but not cleared here would
    // keep its view reference after unbind.
    fragment.tvTypeTwoWeekMonth = null;
    fragment.rgTypeTwoWeekMonth = null;
    fragment.rbTypeTwoWeek = null;
    fragment.rbTypeTwoMonth = null;
    fragment.llDevice8626WaterTempRecordInfo = null;
    fragment.drvDevice8626WaterTempMove = null;
    fragment.rlDevice8626WaterTempRecordPage = null;
    fragment.tvDevice8626WaterTempRecordPageUp = null;
    fragment.tvDevice8626WaterTempRecordPageDown = null;
  }
}
