/*
 * Connects a Device3931AirIndexRecordFragment to nine views in its layout. The constructor finds
 * each view by id in the root, casts it to the stated class and writes it into the fragment.
 * unbind clears the same nine fields and drops the reference to the fragment. The constructor must
 * run on the UI thread before the fragment reads these fields. unbind may run only once.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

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

public class Device3931AirIndexRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. It doubles as the marker for whether unbind has
   * already run.
   */
  private Device3931AirIndexRecordFragment target;

  @UiThread
  public Device3931AirIndexRecordFragment_ViewBinding(Device3931AirIndexRecordFragment target,
      View source) {
    this.target = target;

    // The date label, the week/month group and its two buttons come from ids with a type_two
    // prefix, not from ids named after this fragment. The inflated layout must therefore contain
    // views with exactly those ids, or the lookup throws.
    target.tvDevice3931RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice3931RecordSelectDate'", TextView.class);
    target.rgDevice3931RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice3931RecordWeekMonth'", RadioGroup.class);
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice3931AirIndexRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_3931_air_index_record_info, "field 'llDevice3931AirIndexRecordInfo'", LinearLayout.class);
    // The lookup casts to the custom DeviceRecordView. The layout must declare that class, or a
    // subclass, under this id.
    target.drvDevice3931AirIndexMove = Utils.findRequiredViewAsType(source, R.id.drv_device_3931_air_index_move, "field 'drvDevice3931AirIndexMove'", DeviceRecordView.class);
    target.rlDevice3931AirIndexRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_3931_air_index_record_page, "field 'rlDevice3931AirIndexRecordPage'", RelativeLayout.class);
    target.tvDevice3931AirIndexRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_3931_air_index_record_page_up, "field 'tvDevice3931AirIndexRecordPageUp'", TextView.class);
    target.tvDevice3931AirIndexRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_3931_air_index_record_page_down, "field 'tvDevice3931AirIndexRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3931AirIndexRecordFragment target = this.target;
    // Calling unbind twice throws IllegalStateException here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field by field. Nulling them lets the views be released while the
    // fragment object lives on.
    target.tvDevice3931RecordSelectDate = null;
    target.rgDevice3931RecordWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice3931AirIndexRecordInfo = null;
    target.drvDevice3931AirIndexMove = null;
    target.rlDevice3931AirIndexRecordPage = null;
    target.tvDevice3931AirIndexRecordPageUp = null;
    target.tvDevice3931AirIndexRecordPageDown = null;
  }
}
