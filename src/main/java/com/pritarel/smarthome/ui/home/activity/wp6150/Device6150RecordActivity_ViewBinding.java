/*
 * Wires nine views of the 6150 device record screen into Device6150RecordActivity: a date label, a
 * week/month RadioGroup with its two RadioButtons, an info LinearLayout, a DeviceRecordView, a
 * paging RelativeLayout, and page-up and page-down labels. The one-argument constructor searches
 * from the activity window's decor view. Each lookup throws, naming the field, when its id is
 * absent or has another view type, so the layout must hold all nine. unbind clears every field
 * once and throws if called again.
 */
package com.pritarel.smarthome.ui.home.activity.wp6150;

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

public class Device6150RecordActivity_ViewBinding implements Unbinder {
  private Device6150RecordActivity target;

  @UiThread
  public Device6150RecordActivity_ViewBinding(Device6150RecordActivity target) {
    // The decor view is the window's root, so views anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6150RecordActivity_ViewBinding(Device6150RecordActivity target, View source) {
    this.target = target;

    // The field names do not follow the ids (for example, tv_type_two_date becomes
    // tvDeviceRecordSelectDate), so renaming either side means updating this line too.
    target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
    target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
    // The two buttons are bound on their own as well as through the group, so the activity can
    // check or read each directly.
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    target.drvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
    target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6150RecordActivity target = this.target;
    // The null check makes a second unbind fail loudly rather than pass without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even if the work below stopped partway, a repeat
    // call would still throw.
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
