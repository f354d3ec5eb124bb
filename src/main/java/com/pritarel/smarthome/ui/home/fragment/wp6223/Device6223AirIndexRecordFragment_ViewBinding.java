/*
 * Binds the record screen's date label, week/month radio group, record list container, paging
 * controls and arrow views into a Device6223AirIndexRecordFragment, and clears them in unbind. The
 * constructor assigns each field from a lookup under source. unbind nulls the same fields and
 * throws if it is called a second time.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6223;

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

public class Device6223AirIndexRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private Device6223AirIndexRecordFragment target;

  @UiThread
  public Device6223AirIndexRecordFragment_ViewBinding(Device6223AirIndexRecordFragment target,
      View source) {
    this.target = target;

    // Several field names differ from their ids, for example tv_type_two_date binds
    // tvDeviceRecordSelectDate, so trace layout changes by id, not by field name. A missing id or
    // a view of the wrong class throws IllegalStateException naming the quoted field.
    target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
    target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
    target.rbDeviceWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbDeviceWeek'", RadioButton.class);
    target.rbDeviceMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbDeviceMonth'", RadioButton.class);
    target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    target.drvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
    target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
    // The two arrows use findRequiredView with no type, so they are bound as plain View and any
    // view class may sit at these ids. They must still be present.
    target.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
    target.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6223AirIndexRecordFragment target = this.target;
    // Throws on a second unbind because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment must not touch these views
    // after unbind.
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
