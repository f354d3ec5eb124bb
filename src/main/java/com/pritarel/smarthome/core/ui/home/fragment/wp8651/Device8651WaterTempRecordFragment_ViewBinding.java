/*
 * Binds the nine views of a Device8651WaterTempRecordFragment, covering a date text, a week/month
 * radio group, the record container and chart view, and the paging controls, from an inflated
 * layout. unbind clears them all again. The constructor must run before the fragment touches these
 * fields, and unbind may be called only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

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

public class Device8651WaterTempRecordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks a cleared binding.
   */
  private Device8651WaterTempRecordFragment target;

  @UiThread
  public Device8651WaterTempRecordFragment_ViewBinding(
      Device8651WaterTempRecordFragment target, View source) {
    this.target = target;

    // The date text and the week/month group use ids prefixed type_two rather than 8651 ids, so
    // the layout must contain views under those shared ids as well.
    target.tvDevice3931RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice3931RecordSelectDate'", TextView.class);
    target.rgDevice3931RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice3931RecordWeekMonth'", RadioGroup.class);
    // The two RadioButtons are bound separately from their RadioGroup so the fragment can reach
    // them directly. Nothing here checks that they sit inside that group.
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice8651WaterTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8651_water_temp_record_info, "field 'llDevice8651WaterTempRecordInfo'", LinearLayout.class);
    // DeviceRecordView is the project's own view; the layout must declare it, or a subclass, under
    // this id.
    target.drvDevice8651WaterTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8651_water_temp_move, "field 'drvDevice8651WaterTempMove'", DeviceRecordView.class);
    // The page container and both page texts are required lookups, so a layout without any one of
    // them throws IllegalStateException here.
    target.rlDevice8651WaterTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8651_water_temp_record_page, "field 'rlDevice8651WaterTempRecordPage'", RelativeLayout.class);
    target.tvDevice8651WaterTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8651_water_temp_record_page_up, "field 'tvDevice8651WaterTempRecordPageUp'", TextView.class);
    target.tvDevice8651WaterTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8651_water_temp_record_page_down, "field 'tvDevice8651WaterTempRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8651WaterTempRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check.
    this.target = null;

    target.tvDevice3931RecordSelectDate = null;
    target.rgDevice3931RecordWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice8651WaterTempRecordInfo = null;
    target.drvDevice8651WaterTempMove = null;
    target.rlDevice8651WaterTempRecordPage = null;
    target.tvDevice8651WaterTempRecordPageUp = null;
    target.tvDevice8651WaterTempRecordPageDown = null;
  }
}
