/*
 * Wires the views of the air-index record layout into a Device6223eAirIndexRecordFragment, and
 * later releases them. The constructor looks up each id inside the given source view and writes
 * the result straight into a field of the fragment, so the fragment can use those fields with no
 * lookups of its own. unbind reverses this by nulling every one of those fields and dropping the
 * fragment reference. The two calls pair one to one: build the binding once the layout exists, and
 * unbind once when those views are discarded.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223e;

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

public class Device6223eAirIndexRecordFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment's fields; it becomes null after the first unbind,
   * and the guard there relies on that.
   */
  private Device6223eAirIndexRecordFragment target;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException, with the quoted field
   * text in its message, if the id is missing from source or the view is of another class. Fields
   * assigned before the failing lookup stay set.
   */
  @UiThread
  public Device6223eAirIndexRecordFragment_ViewBinding(Device6223eAirIndexRecordFragment target,
      View source) {
    this.target = target;

    target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
    target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
    target.rbDeviceWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbDeviceWeek'", RadioButton.class);
    target.rbDeviceMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbDeviceMonth'", RadioButton.class);
    target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    target.drvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
    target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
    // Both arrow views come through findRequiredView, so only their presence is checked, and the
    // fields hold plain View objects.
    target.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
    target.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223eAirIndexRecordFragment target = this.target;
    // A second unbind on the same binding ends here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eleven fields means fragment code that runs after unbind sees null instead of
    // views from the old layout.
    target.tvDeviceRecordSelectDate = null;
    target.rgDeviceRecordWeekMonth = null;
    target.rbDeviceWeek = null;
    target.rbDeviceMonth = null;
    target.llDeviceRecordInfo = null;
    target.drvMove = null;
    target.rlDeviceRecordPage = null;
    target.tvDeviceRecordPageUp = null;
    target.tvDeviceRecordPageDown = null;
    target.dateRightIv = null;
    target.dateLeftIv = null;
  }
}
