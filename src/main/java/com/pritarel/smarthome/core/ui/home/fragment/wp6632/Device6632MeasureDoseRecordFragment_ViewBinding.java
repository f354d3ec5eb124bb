/*
 * Binds the nine views of the measured dose record screen to fields of
 * Device6632MeasureDoseRecordFragment: a date label, the week/month radio selection, an info
 * container, a DeviceRecordView and a paging row. The constructor resolves each view by id under
 * source and writes it into the fragment. unbind drops its own reference and then nulls the same
 * nine fields, so the fragment no longer holds any view from this layout.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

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

public class Device6632MeasureDoseRecordFragment_ViewBinding implements Unbinder {
  private Device6632MeasureDoseRecordFragment target;

  @UiThread
  public Device6632MeasureDoseRecordFragment_ViewBinding(
      Device6632MeasureDoseRecordFragment target, View source) {
    this.target = target;

    // The first four ids carry a type_two prefix instead of the fragment's own naming, so the
    // layout inflated into source must define them under exactly these ids. The field names play
    // no part in the lookup beyond the error text.
    target.tvDevice6632RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice6632RecordSelectDate'", TextView.class);
    target.rgDevice6632RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice6632RecordWeekMonth'", RadioGroup.class);
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice6632MeasureDoseRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_6632_measure_dose_record_info, "field 'llDevice6632MeasureDoseRecordInfo'", LinearLayout.class);
    target.drvDevice6632MeasureDoseRecordMove = Utils.findRequiredViewAsType(source, R.id.drv_device_6632_measure_dose_record_move, "field 'drvDevice6632MeasureDoseRecordMove'", DeviceRecordView.class);
    target.rlDevice6632MeasureDoseRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_6632_measure_dose_record_page, "field 'rlDevice6632MeasureDoseRecordPage'", RelativeLayout.class);
    target.tvDevice6632MeasureDoseRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_6632_measure_dose_record_page_up, "field 'tvDevice6632MeasureDoseRecordPageUp'", TextView.class);
    target.tvDevice6632MeasureDoseRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_6632_measure_dose_record_page_down, "field 'tvDevice6632MeasureDoseRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6632MeasureDoseRecordFragment target = this.target;
    // Throws if unbind already ran, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevice6632RecordSelectDate = null;
    target.rgDevice6632RecordWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice6632MeasureDoseRecordInfo = null;
    target.drvDevice6632MeasureDoseRecordMove = null;
    target.rlDevice6632MeasureDoseRecordPage = null;
    target.tvDevice6632MeasureDoseRecordPageUp = null;
    target.tvDevice6632MeasureDoseRecordPageDown = null;
  }
}
