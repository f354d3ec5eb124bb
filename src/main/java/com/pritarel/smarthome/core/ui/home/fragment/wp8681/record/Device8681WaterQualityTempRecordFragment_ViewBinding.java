/*
 * Binds nine views of a water-quality record screen into the fragment's fields and releases them:
 * a date label, a week/month radio group with its two buttons, an info container, a record view,
 * and a page-up/page-down bar. The ids and field names carry 8626 while the fragment is an 8681
 * one, so the layout behind source must contain those 8626 ids. The constructor comes first, then
 * at most one unbind.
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

public class Device8681WaterQualityTempRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a second call.
   */
  private Device8681WaterQualityTempRecordFragment target;

  @UiThread
  public Device8681WaterQualityTempRecordFragment_ViewBinding(
      Device8681WaterQualityTempRecordFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException when source lacks the id or the view has another class; the
    // quoted string only feeds that message.
    target.tvTypeTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvTypeTwoDate'", TextView.class);
    target.rgTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgTypeTwoWeekMonth'", RadioGroup.class);
    // The two radio buttons are bound separately from their group, so the fragment can reach each
    // button directly as well as through the group.
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice8626WaterQualityRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8626_water_quality_record_info, "field 'llDevice8626WaterQualityRecordInfo'", LinearLayout.class);
    target.drvDevice8626WaterQualityMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8626_water_quality_move, "field 'drvDevice8626WaterQualityMove'", DeviceRecordView.class);
    target.rlDevice8626WaterQualityRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8626_water_quality_record_page, "field 'rlDevice8626WaterQualityRecordPage'", RelativeLayout.class);
    target.tvDevice8626WaterQualityRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_quality_record_page_up, "field 'tvDevice8626WaterQualityRecordPageUp'", TextView.class);
    target.tvDevice8626WaterQualityRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_quality_record_page_down, "field 'tvDevice8626WaterQualityRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681WaterQualityTempRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of nulling does not matter; each assignment drops the fragment's reference to one
    // view of the hierarchy.
    target.tvTypeTwoDate = null;
    target.rgTypeTwoWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice8626WaterQualityRecordInfo = null;
    target.drvDevice8626WaterQualityMove = null;
    target.rlDevice8626WaterQualityRecordPage = null;
    target.tvDevice8626WaterQualityRecordPageUp = null;
    target.tvDevice8626WaterQualityRecordPageDown = null;
  }
}
