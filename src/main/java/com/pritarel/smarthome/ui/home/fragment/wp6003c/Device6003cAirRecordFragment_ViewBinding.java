/*
 * Copies views from the inflated layout into the fragment's six bound fields and later clears
 * them. The constructor looks up each id and assigns the result; unbind nulls the same fields and
 * drops the target, so calling unbind a second time throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6003c;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.DeviceRecordView;
import com.pritarel.smarthome.view.LineChartView;

public class Device6003cAirRecordFragment_ViewBinding implements Unbinder {
    private com.pritarel.smarthome.ui.home.fragment.wp6003c.Device6003cAirRecordFragment target;

    /**
     * Each required lookup throws if its id is absent from source or the view has the wrong type,
     * so every one of these ids must exist in the fragment's layout.
     */
    @UiThread
    public Device6003cAirRecordFragment_ViewBinding(Device6003cAirRecordFragment target, View source) {
        this.target = target;

        target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
        target.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
        target.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
        target.mRgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgDeviceRecordWeekMonth'", RadioGroup.class);
        target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
        target.mLcvAirCO2View = Utils.findRequiredViewAsType(source, R.id.lcv_6003c_air_record, "field 'mLcvAirCO2View'", LineChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.pritarel.smarthome.ui.home.fragment.wp6003c.Device6003cAirRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDeviceRecordSelectDate = null;
        target.mDateRightIv = null;
        target.mDateLeftIv = null;
        target.mRgDeviceRecordWeekMonth = null;
        target.mDrvMove = null;
        target.mLcvAirCO2View = null;
    }
}
