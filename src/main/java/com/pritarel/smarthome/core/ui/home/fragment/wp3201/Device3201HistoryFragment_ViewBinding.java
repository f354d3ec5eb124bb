/*
 * Connects the history fragment's date label, the two arrow views beside it, the week/month radio
 * group, the DeviceRecordView and the paging controls to its fields, taking each from the root
 * view by resource ID. The two arrows are fetched as plain View, so the fragment gets them without
 * a narrower type. Unbind sets all nine fields back to null and detaches the fragment from this
 * binder, so it can run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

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

public class Device3201HistoryFragment_ViewBinding implements Unbinder {
  private Device3201HistoryFragment fragment;

  @UiThread
  public Device3201HistoryFragment_ViewBinding(Device3201HistoryFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
    // findRequiredView checks only that the view is present, not its type, so any View subclass in
    // the layout satisfies these two fields.
    fragment.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
    fragment.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
    fragment.mRgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgDeviceRecordWeekMonth'", RadioGroup.class);
    fragment.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
    fragment.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    fragment.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    fragment.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    fragment.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201HistoryFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The null check above rejects a second unbind only because the binder's own reference is
    // cleared here, before the fields.
    this.fragment = null;

    fragment.mTvDeviceRecordSelectDate = null;
    fragment.mDateRightIv = null;
    fragment.mDateLeftIv = null;
    fragment.mRgDeviceRecordWeekMonth = null;
    fragment.mDrvMove = null;
    fragment.llDeviceRecordInfo = null;
    fragment.rlDeviceRecordPage = null;
    fragment.tvDeviceRecordPageUp = null;
    fragment.tvDeviceRecordPageDown = null;
  }
}
