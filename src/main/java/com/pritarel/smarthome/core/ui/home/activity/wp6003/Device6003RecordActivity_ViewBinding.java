/*
 * Binds nine views of the record screen into the activity's fields: a date label, a week/month
 * radio group with its two buttons, an info container, a DeviceRecordView, and a paging bar with
 * up and down labels. Unbind nulls each of them. The two constructors differ only in the root
 * searched, and unbind may run once, after which the binding drops its activity reference.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6003;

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

public class Device6003RecordActivity_ViewBinding implements Unbinder {
  private Device6003RecordActivity target;

  @UiThread
  public Device6003RecordActivity_ViewBinding(Device6003RecordActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6003RecordActivity_ViewBinding(Device6003RecordActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // the root or the view is not of the requested class.
    target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
    // The group and its two buttons are bound as separate fields, so the activity can use the
    // group and either button directly.
    target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
    target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    // Cast to DeviceRecordView, so the view at drv_move must be that class or a subclass of it.
    target.drvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
    target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003RecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    // These nine nulls match the nine bindings in the constructor. A field added there needs a
    // matching line here or it keeps its view after unbind.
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
