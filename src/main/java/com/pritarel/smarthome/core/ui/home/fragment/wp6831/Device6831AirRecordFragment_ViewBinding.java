/*
 * Wires the air-record screen's date label, left and right date arrows, week/month radio group,
 * record chart view, info layout and paging controls into the fragment, then releases them in
 * unbind. The constructor runs on the UI thread against the inflated layout. It fails if any of
 * the nine ids is missing or holds a view of another class. After unbind the nine fields are null
 * again, and the binding cannot be unbound a second time.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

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

public class Device6831AirRecordFragment_ViewBinding implements Unbinder {
    private Device6831AirRecordFragment boundFragment;

    @UiThread
    public Device6831AirRecordFragment_ViewBinding(Device6831AirRecordFragment fragment, View source) {
        this.boundFragment = fragment;
        // The type_two and device_record ids do not match the field names. Only the id decides
        // which view is found; the quoted field text is used only in error messages.
        fragment.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
        // Both arrows are fetched with findRequiredView, which skips the cast, so these two fields
        // hold plain View.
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
        Device6831AirRecordFragment fragment = this.boundFragment;
        // A binding that was already unbound has a null boundFragment and is rejected here rather
        // than cleared twice.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundFragment = null;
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
}
