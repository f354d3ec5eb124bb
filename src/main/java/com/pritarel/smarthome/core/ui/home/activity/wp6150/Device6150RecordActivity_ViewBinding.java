/*
 * Connects the date label, the week/month selector, the info container, the DeviceRecordView and
 * the paging row of the 6150 record screen to Device6150RecordActivity fields, nine in all, and
 * sets every one back to null on unbind. Each lookup is required and typed, so the layout must
 * carry every id with a matching class. A second unbind throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6150;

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

public class Device6150RecordActivity_ViewBinding implements Unbinder {
  private Device6150RecordActivity target;

  @UiThread
  public Device6150RecordActivity_ViewBinding(Device6150RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6150RecordActivity_ViewBinding(Device6150RecordActivity target, View source) {
    this.target = target;

    target.tvDeviceRecordSelectDate =
        Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
    // The radio group and its two buttons are bound separately, so the activity holds both the
    // group and direct references to rbTypeTwoWeek and rbTypeTwoMonth. All three ids must exist in
    // the layout.
    target.rgDeviceRecordWeekMonth =
        Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
    target.rbTypeTwoWeek =
        Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth =
        Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDeviceRecordInfo =
        Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    // DeviceRecordView comes from the project's view package. The cast inside
    // findRequiredViewAsType requires the view at drv_move to be that class or a subclass.
    target.drvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
    target.rlDeviceRecordPage =
        Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    target.tvDeviceRecordPageUp =
        Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    target.tvDeviceRecordPageDown =
        Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6150RecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this point the binding holds nothing and all nine activity fields are null, so
    // activity code that reads them after unbind gets null.
    this.target = null;
    target.tvDeviceRecordSelectDate = null;
    target.rgDeviceRecordWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDeviceRecordInfo = null;
    target.drvMove = null;
    target.rlDeviceRecordPage = null;
    target.tvDeviceRecordPageUp = null;
    target.tvDeviceRecordPageDown = null;
  }
}
