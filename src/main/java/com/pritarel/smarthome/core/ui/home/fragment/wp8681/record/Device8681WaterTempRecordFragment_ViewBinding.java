/*
 * Wires nine views of a water-temperature record screen into the fragment's fields and clears them
 * on unbind, following the water-quality binding but with water-temp ids. The ids
 * tv_type_two_date, rg_type_two_week_month, rb_type_two_week and rb_type_two_month are the same
 * ones that binding uses. The constructor must run before the fragment touches these fields, and
 * unbind works once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.record;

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

public class Device8681WaterTempRecordFragment_ViewBinding implements Unbinder {
  private Device8681WaterTempRecordFragment target;

  @UiThread
  public Device8681WaterTempRecordFragment_ViewBinding(Device8681WaterTempRecordFragment target,
      View source) {
    this.target = target;

    // The field named tvTypeTwoWeekMonth receives the view with id tv_type_two_date, so code that
    // reads that field gets the date label from the layout.
    target.tvTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvTypeTwoWeekMonth'", TextView.class);
    target.rgTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgTypeTwoWeekMonth'", RadioGroup.class);
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    // Any id absent from source, or bound to a view of another class, makes this lookup throw
    // IllegalStateException naming the quoted field.
    target.llDevice8626WaterTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8626_water_temp_record_info, "field 'llDevice8626WaterTempRecordInfo'", LinearLayout.class);
    target.drvDevice8626WaterTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8626_water_temp_move, "field 'drvDevice8626WaterTempMove'", DeviceRecordView.class);
    target.rlDevice8626WaterTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8626_water_temp_record_page, "field 'rlDevice8626WaterTempRecordPage'", RelativeLayout.class);
    target.tvDevice8626WaterTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_temp_record_page_up, "field 'tvDevice8626WaterTempRecordPageUp'", TextView.class);
    target.tvDevice8626WaterTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_temp_record_page_down, "field 'tvDevice8626WaterTempRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681WaterTempRecordFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTwoWeekMonth = null;
    target.rgTypeTwoWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice8626WaterTempRecordInfo = null;
    target.drvDevice8626WaterTempMove = null;
    target.rlDevice8626WaterTempRecordPage = null;
    target.tvDevice8626WaterTempRecordPageUp = null;
    target.tvDevice8626WaterTempRecordPageDown = null;
  }
}
