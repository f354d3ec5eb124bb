/*
 * Binds the record screen's views into the fragment and clears them on unbind: the date text, the
 * week/month radio group and its two buttons, the record info row, the record view, and a paging
 * row with up and down texts. Several ids use a "type_two" prefix while others carry the device
 * number, so the root view must contain both sets. Each lookup is typed and required, so a missing
 * id or a wrong class stops binding with an exception.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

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

public class Device8653TemperatureRecordFragment_ViewBinding implements Unbinder {
    private Device8653TemperatureRecordFragment target;

    @UiThread
    public Device8653TemperatureRecordFragment_ViewBinding(Device8653TemperatureRecordFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when this lookup fails.
        target.tvDevice8653RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice8653RecordSelectDate'", TextView.class);
        // The group and its two buttons are bound separately, so the fragment can reach each
        // button directly as well as through the group.
        target.rgDevice3931RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice3931RecordWeekMonth'", RadioGroup.class);
        target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        target.llDevice8653WaterTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8653_water_temp_record_info, "field 'llDevice8653WaterTempRecordInfo'", LinearLayout.class);
        target.drvDevice8653WaterTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8653_water_temp_move, "field 'drvDevice8653WaterTempMove'", DeviceRecordView.class);
        target.rlDevice8653WaterTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8653_water_temp_record_page, "field 'rlDevice8653WaterTempRecordPage'", RelativeLayout.class);
        target.tvDevice8653WaterTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8653_water_temp_record_page_up, "field 'tvDevice8653WaterTempRecordPageUp'", TextView.class);
        target.tvDevice8653WaterTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8653_water_temp_record_page_down, "field 'tvDevice8653WaterTempRecordPageDown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8653TemperatureRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reading any field after this returns null, so fragment code that runs after unbind must
        // check for it.
        this.target = null;

        target.tvDevice8653RecordSelectDate = null;
        target.rgDevice3931RecordWeekMonth = null;
        target.rbTypeTwoWeek = null;
        target.rbTypeTwoMonth = null;
        target.llDevice8653WaterTempRecordInfo = null;
        target.drvDevice8653WaterTempMove = null;
        target.rlDevice8653WaterTempRecordPage = null;
        target.tvDevice8653WaterTempRecordPageUp = null;
        target.tvDevice8653WaterTempRecordPageDown = null;
    }
}
