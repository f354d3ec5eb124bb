/*
 * Puts the views of the air-index record screen into fields of a Device3931AirIndexRecordFragment
 * and takes them out again, following the ButterKnife Unbinder contract. The constructor finds
 * each view by id under the given root and writes it straight into the fragment, so the fields are
 * usable once it returns. unbind nulls the same nine fields and can succeed only once per
 * instance.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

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

public class Device3931AirIndexRecordFragment_ViewBinding implements Unbinder {
  private Device3931AirIndexRecordFragment target;

  /**
   * Call on the main thread with the inflated root holding every id below. A missing id, or a view
   * of another class, makes the lookup throw IllegalStateException naming the quoted field, and
   * any fields set before that point stay set.
   */
  @UiThread
  public Device3931AirIndexRecordFragment_ViewBinding(Device3931AirIndexRecordFragment target,
      View source) {
    this.target = target;

    target.tvDevice3931RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice3931RecordSelectDate'", TextView.class);
    target.rgDevice3931RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice3931RecordWeekMonth'", RadioGroup.class);
    // The week and month buttons get their own fields in addition to the RadioGroup bound on the
    // line above, so each lookup needs its own id in the layout.
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDevice3931AirIndexRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_3931_air_index_record_info, "field 'llDevice3931AirIndexRecordInfo'", LinearLayout.class);
    target.drvDevice3931AirIndexMove = Utils.findRequiredViewAsType(source, R.id.drv_device_3931_air_index_move, "field 'drvDevice3931AirIndexMove'", DeviceRecordView.class);
    target.rlDevice3931AirIndexRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_3931_air_index_record_page, "field 'rlDevice3931AirIndexRecordPage'", RelativeLayout.class);
    target.tvDevice3931AirIndexRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_3931_air_index_record_page_up, "field 'tvDevice3931AirIndexRecordPageUp'", TextView.class);
    target.tvDevice3931AirIndexRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_3931_air_index_record_page_down, "field 'tvDevice3931AirIndexRecordPageDown'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device3931AirIndexRecordFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views so they can be collected.
    // Code in the fragment must not touch these fields after unbind until a new binding fills
    // them.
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
