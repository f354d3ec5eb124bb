/*
 * Binds nine views of the history layout to fields of Device3201HistoryFragment, covering date
 * selection, a week or month choice, a DeviceRecordView and paging controls. The constructor looks
 * each one up by id in source. unbind nulls the same nine fields and the fragment reference, and a
 * second unbind throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.DeviceRecordView;

public class Device3201HistoryFragment_ViewBinding implements Unbinder {
  private Device3201HistoryFragment target;

  @UiThread
  public Device3201HistoryFragment_ViewBinding(Device3201HistoryFragment target, View source) {
    this.target = target;

    target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
    // The two arrow views are bound with findRequiredView, which checks only that the id exists,
    // so they are plain View fields with no cast.
    target.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
    target.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
    // The other views use findRequiredViewAsType, which also throws if the view is not of the
    // named class.
    target.mRgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgDeviceRecordWeekMonth'", RadioGroup.class);
    target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order they were bound, so the fragment holds no view
    // references from this binder.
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
