/*
 * Binds nine views of the temperature record layout into a Device3210TemperatureRecordFragment and
 * clears them in unbind(). The RadioGroup and its two RadioButtons are bound as separate fields.
 * The others are a DeviceRecordView, a LinearLayout, a RelativeLayout and three TextViews. Each
 * lookup casts to the declared type, so a layout change that swaps a widget class fails here, when
 * the binding is built, rather than later in the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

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

public class Device3210TemperatureRecordFragment_ViewBinding implements Unbinder {
  private Device3210TemperatureRecordFragment target;

  @UiThread
  public Device3210TemperatureRecordFragment_ViewBinding(Device3210TemperatureRecordFragment target,
      View source) {
    this.target = target;

    // The quoted field name only labels the exception; the R.id argument alone decides which view
    // is taken from source.
    target.tvDevice3931RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice3931RecordSelectDate'", TextView.class);
    target.rgDevice3931RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice3931RecordWeekMonth'", RadioGroup.class);
    // Binding both buttons as well as the group gives the fragment a direct reference to each.
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice3210WaterTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_3210_water_temp_record_info, "field 'llDevice3210WaterTempRecordInfo'", LinearLayout.class);
    target.drvDevice3210WaterTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_3210_water_temp_move, "field 'drvDevice3210WaterTempMove'", DeviceRecordView.class);
    target.rlDevice3210WaterTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_3210_water_temp_record_page, "field 'rlDevice3210WaterTempRecordPage'", RelativeLayout.class);
    target.tvDevice3210WaterTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_3210_water_temp_record_page_up, "field 'tvDevice3210WaterTempRecordPageUp'", TextView.class);
    target.tvDevice3210WaterTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_3210_water_temp_record_page_down, "field 'tvDevice3210WaterTempRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, because the first one leaves this.target null.
    Device3210TemperatureRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's fields are null, so code that may run after unbind() must check
    // them before use.
    target.tvDevice3931RecordSelectDate = null;
    target.rgDevice3931RecordWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice3210WaterTempRecordInfo = null;
    target.drvDevice3210WaterTempMove = null;
    target.rlDevice3210WaterTempRecordPage = null;
    target.tvDevice3210WaterTempRecordPageUp = null;
    target.tvDevice3210WaterTempRecordPageDown = null;
  }
}
