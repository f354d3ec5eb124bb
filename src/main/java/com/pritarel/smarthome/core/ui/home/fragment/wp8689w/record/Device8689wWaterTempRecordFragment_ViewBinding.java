/*
 * Binds nine views of a water temperature record layout to a Device8689wWaterTempRecordFragment: a
 * date label, a week/month radio group and its two buttons, an info row, a DeviceRecordView, and a
 * paging bar with up and down labels. The constructor reads each view from source by id. unbind
 * clears the same fields and the target, and refuses to run twice.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.record;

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

public class Device8689wWaterTempRecordFragment_ViewBinding implements Unbinder {
  private Device8689wWaterTempRecordFragment target;

  /**
   * Must be called on the main thread with an inflated source that contains every id looked up
   * below.
   */
  @UiThread
  public Device8689wWaterTempRecordFragment_ViewBinding(Device8689wWaterTempRecordFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException whose message quotes the
    // field, so construction stops at the first bad entry.
    target.tvTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvTypeTwoWeekMonth'", TextView.class);
    target.rgTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgTypeTwoWeekMonth'", RadioGroup.class);
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice8626WaterTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8626_water_temp_record_info, "field 'llDevice8626WaterTempRecordInfo'", LinearLayout.class);
    target.drvDevice8626WaterTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8626_water_temp_move, "field 'drvDevice8626WaterTempMove'", DeviceRecordView.class);
    target.rlDevice8626WaterTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8626_water_temp_record_page, "field 'rlDevice8626WaterTempRecordPage'", RelativeLayout.class);
    target.tvDevice8626WaterTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_temp_record_page_up, "field 'tvDevice8626WaterTempRecordPageUp'", TextView.class);
    target.tvDevice8626WaterTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_temp_record_page_down, "field 'tvDevice8626WaterTempRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8689wWaterTempRecordFragment target = this.target;
    // Null here means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references the views, including the
    // DeviceRecordView and the paging labels, so they can be collected once released elsewhere.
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
