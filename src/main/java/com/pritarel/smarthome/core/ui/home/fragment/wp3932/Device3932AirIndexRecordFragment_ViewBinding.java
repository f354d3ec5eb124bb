/*
 * Connects the record fragment's view fields to views in its inflated layout, and later clears
 * them. The constructor finds each view under source by resource id, using ButterKnife's Utils,
 * and writes it straight into a field of the target fragment. Those fields must therefore be
 * reachable from this class, and the layout must contain every id. unbind reverses this by setting
 * the same nine fields to null. Construction must come first, and unbind may run only once per
 * instance, because a second call finds target already null and throws.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3932;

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

public class Device3932AirIndexRecordFragment_ViewBinding implements Unbinder {
  private Device3932AirIndexRecordFragment target;

  @UiThread
  public Device3932AirIndexRecordFragment_ViewBinding(Device3932AirIndexRecordFragment target,
      View source) {
    // Kept so that unbind can reach the same fragment; unbind sets it to null, which also marks
    // this binding as spent.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view has another class, so a layout that drops or retypes one of
    // these views fails here rather than later with a null field.
    target.tvDevice3932RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice3932RecordSelectDate'", TextView.class);
    target.rgDevice3932RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice3932RecordWeekMonth'", RadioGroup.class);
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice3932AirIndexRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_3932_air_index_record_info, "field 'llDevice3932AirIndexRecordInfo'", LinearLayout.class);
    target.drvDevice3932AirIndexMove = Utils.findRequiredViewAsType(source, R.id.drv_device_3932_air_index_move, "field 'drvDevice3932AirIndexMove'", DeviceRecordView.class);
    target.rlDevice3932AirIndexRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_3932_air_index_record_page, "field 'rlDevice3932AirIndexRecordPage'", RelativeLayout.class);
    target.tvDevice3932AirIndexRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_air_index_record_page_up, "field 'tvDevice3932AirIndexRecordPageUp'", TextView.class);
    target.tvDevice3932AirIndexRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_3932_air_index_record_page_down, "field 'tvDevice3932AirIndexRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3932AirIndexRecordFragment target = this.target;
    // Reading target into a local first lets the nulling below go on after the field itself is
    // cleared; a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no views after
    // unbind; a field added above without a line here stays referenced.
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
