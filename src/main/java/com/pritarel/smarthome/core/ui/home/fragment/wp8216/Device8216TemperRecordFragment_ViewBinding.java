/*
 * Binds the temperature-record screen's views into the fragment and clears them in unbind. These
 * are a date label, a week/month RadioGroup with its two RadioButtons, an info container, a
 * DeviceRecordView, and a paging row with up and down labels. Lookups run in order and stop at the
 * first missing id or wrong class, so fields set by earlier lookups stay assigned when a later one
 * throws. Construct the binding first, and unbind it once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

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

public class Device8216TemperRecordFragment_ViewBinding implements Unbinder {
    private Device8216TemperRecordFragment target;

    @UiThread
    public Device8216TemperRecordFragment_ViewBinding(Device8216TemperRecordFragment target, View source) {
        this.target = target;

        target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        // The group and its two buttons are bound separately, so the fragment can read the checked
        // id from the group or the state of each button.
        target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
        target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        target.llDevice8216TempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8216_temp_record_info, "field 'llDevice8216TempRecordInfo'", LinearLayout.class);
        // DeviceRecordView is one of the app's own view classes, and the cast fails unless the
        // layout declares that class under this id.
        target.drvDevice8216TempRecordMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8216_temp_record_move, "field 'drvDevice8216TempRecordMove'", DeviceRecordView.class);
        // The page container and its two labels are each looked up from the root view, not from
        // inside the container.
        target.rlDevice8216TempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8216_temp_record_page, "field 'rlDevice8216TempRecordPage'", RelativeLayout.class);
        target.tvDevice8216TempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8216_temp_record_page_up, "field 'tvDevice8216TempRecordPageUp'", TextView.class);
        target.tvDevice8216TempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8216_temp_record_page_down, "field 'tvDevice8216TempRecordPageDown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8216TemperRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns any repeated unbind into the exception above instead of a
        // silent second clear.
        this.target = null;

        target.tvDeviceRecordSelectDate = null;
        target.rgDeviceRecordWeekMonth = null;
        target.rbTypeTwoWeek = null;
        target.rbTypeTwoMonth = null;
        target.llDevice8216TempRecordInfo = null;
        target.drvDevice8216TempRecordMove = null;
        target.rlDevice8216TempRecordPage = null;
        target.tvDevice8216TempRecordPageUp = null;
        target.tvDevice8216TempRecordPageDown = null;
    }
}
