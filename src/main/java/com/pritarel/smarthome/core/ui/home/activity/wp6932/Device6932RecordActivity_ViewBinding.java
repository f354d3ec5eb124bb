/*
 * Attaches the record screen's date selector and arrows, week/month group, record chart, info
 * panel and paging controls to the activity's fields, and detaches all nine on unbind. The
 * constructor fills the fields in one pass from a single root view. Unbind must follow exactly one
 * binding, since a repeat call throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6932;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public class Device6932RecordActivity_ViewBinding implements Unbinder {
  private Device6932RecordActivity target;

  @UiThread
  public Device6932RecordActivity_ViewBinding(Device6932RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6932RecordActivity_ViewBinding(Device6932RecordActivity target, View source) {
    this.target = target;

    target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
    // The two arrow views use findRequiredView rather than the typed variant, so their fields
    // receive plain View objects and no type check is made.
    target.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
    target.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
    target.mRgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgDeviceRecordWeekMonth'", RadioGroup.class);
    // DeviceRecordView is a custom view class in this package tree, so the view under drv_move
    // must be that class or a subclass for the cast to succeed.
    target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6932RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, so none of the activity's fields still
    // point at these views afterward.
    target.mTvDeviceRecordSelectDate = null;
    target.mDateRightIv = null;
    target.mDateLeftIv = null;
    target.mRgDeviceRecordWeekMonth = null;
    target.mDrvMove = null;
    target.llDeviceRecordInfo = null;
    target.rlDeviceRecordPage = null;
    target.tvDeviceRecordPageUp = null;
    target.tvDeviceRecordPageDown = null;
  }
}
