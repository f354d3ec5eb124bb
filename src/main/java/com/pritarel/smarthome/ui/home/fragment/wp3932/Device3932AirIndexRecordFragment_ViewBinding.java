/*
 * Looks up each view the air-index record fragment needs inside the inflated source view and
 * stores it in the fragment's matching field, so the fragment can use them directly. The
 * constructor fills every field, and unbind later sets the same fields back to null. The two calls
 * must come in that order, and unbind may run only once per binding.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3932;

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

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.DeviceRecordView;

public class Device3932AirIndexRecordFragment_ViewBinding implements Unbinder {

  /**
   * The fragment that receives the views; it is set to null in unbind, and that null marks the
   * binding as cleared.
   */
  private Device3932AirIndexRecordFragment target;

  @UiThread
  public Device3932AirIndexRecordFragment_ViewBinding(Device3932AirIndexRecordFragment target, View
    source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field text names the field in that error, so a layout change surfaces here rather
    // than as a later null.
    target.tvDevice3932RecordSelectDate = Utils.findRequiredViewAsType(source, R.id
      .tv_type_two_date, "field 'tvDevice3932RecordSelectDate'", TextView.class);
    target.rgDevice3932RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id
      .rg_type_two_week_month, "field 'rgDevice3932RecordWeekMonth'", RadioGroup.class);
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week,
      "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month,
      "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice3932AirIndexRecordInfo = Utils.findRequiredViewAsType(source, R.id
        .ll_device_3932_air_index_record_info, "field 'llDevice3932AirIndexRecordInfo'",
      LinearLayout.class);
    target.drvDevice3932AirIndexMove = Utils.findRequiredViewAsType(source, R.id
      .drv_device_3932_air_index_move, "field 'drvDevice3932AirIndexMove'",
      DeviceRecordView.class);
    target.rlDevice3932AirIndexRecordPage = Utils.findRequiredViewAsType(source, R.id
        .rl_device_3932_air_index_record_page, "field 'rlDevice3932AirIndexRecordPage'",
      RelativeLayout.class);
    target.tvDevice3932AirIndexRecordPageUp = Utils.findRequiredViewAsType(source, R.id
        .tv_device_3932_air_index_record_page_up, "field 'tvDevice3932AirIndexRecordPageUp'",
      TextView.class);
    target.tvDevice3932AirIndexRecordPageDown = Utils.findRequiredViewAsType(source,
      R.id.tv_device_3932_air_index_record_page_down,
      "field 'tvDevice3932AirIndexRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3932AirIndexRecordFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference means the fragment holds no views after its layout is torn down, and
    // any later use of these fields fails fast with a null.
    target.tvDevice3932RecordSelectDate = null;
    target.rgDevice3932RecordWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice3932AirIndexRecordInfo = null;
    target.drvDevice3932AirIndexMove = null;
    target.rlDevice3932AirIndexRecordPage = null;
    target.tvDevice3932AirIndexRecordPageUp = null;
    target.tvDevice3932AirIndexRecordPageDown = null;
  }
}
