/*
 * Connects the temperature-record fragment to its inflated layout. The constructor copies into the
 * fragment's fields a date label, a week/month radio group with its two buttons, a record
 * container, a DeviceRecordView, and a paging row with up and down texts. unbind nulls all nine
 * fields and drops the target, so calling unbind twice throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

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

public class Device8215TemperRecordFragment_ViewBinding implements Unbinder {
    private Device8215TemperRecordFragment target;

    @UiThread
    public Device8215TemperRecordFragment_ViewBinding(Device8215TemperRecordFragment target, View source) {
        this.target = target;

        // The ids use type_two names while the fields use DeviceRecord names, so renaming either
        // side means changing the other here.
        target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
        // Both buttons are bound on their own, in addition to their group, so the fragment can
        // reach each one directly.
        target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
        // DeviceRecordView is the app's own view; the view under drv_move must be that class or
        // this lookup fails.
        target.drvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
        target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
        target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
        target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields below be cleared after this.target is nulled, which is
        // what makes a second unbind fail.
        Device8215TemperRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nine nulled fields match the nine bound in the constructor one for one, so any field
        // added there must be cleared here as well.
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
