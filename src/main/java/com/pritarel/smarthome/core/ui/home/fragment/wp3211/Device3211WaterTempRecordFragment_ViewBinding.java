/*
 * Attaches the water temperature record fragment to its date text, week/month radio group and its
 * two buttons, an info layout, a DeviceRecordView, and a paging row with up and down texts. The
 * constructor binds nine fields on the UI thread. unbind nulls the same nine fields and fails with
 * IllegalStateException on a second call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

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

/**
 * 水温记录
 */
public class Device3211WaterTempRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private Device3211WaterTempRecordFragment target;

  @UiThread
  public Device3211WaterTempRecordFragment_ViewBinding(Device3211WaterTempRecordFragment target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call resolves the id under source and casts the view to the
    // given class. The quoted string names the field in the error thrown if the id is missing or
    // its view has another class.
    target.tvDevice3931RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice3931RecordSelectDate'", TextView.class);
    // The radio group and its two buttons are bound separately, so the fragment can read the
    // checked button from the group or reach each button directly.
    target.rgDevice3931RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice3931RecordWeekMonth'", RadioGroup.class);
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice3211WaterTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_3211_water_temp_record_info, "field 'llDevice3211WaterTempRecordInfo'", LinearLayout.class);
    target.drvDevice3211WaterTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_3211_water_temp_move, "field 'drvDevice3211WaterTempMove'", DeviceRecordView.class);
    target.rlDevice3211WaterTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_3211_water_temp_record_page, "field 'rlDevice3211WaterTempRecordPage'", RelativeLayout.class);
    target.tvDevice3211WaterTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_3211_water_temp_record_page_up, "field 'tvDevice3211WaterTempRecordPageUp'", TextView.class);
    target.tvDevice3211WaterTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_3211_water_temp_record_page_down, "field 'tvDevice3211WaterTempRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3211WaterTempRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevice3931RecordSelectDate = null;
    target.rgDevice3931RecordWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice3211WaterTempRecordInfo = null;
    target.drvDevice3211WaterTempMove = null;
    target.rlDevice3211WaterTempRecordPage = null;
    target.tvDevice3211WaterTempRecordPageUp = null;
    target.tvDevice3211WaterTempRecordPageDown = null;
  }
}
