/*
 * Wires nine views of the air-index records screen into fields of
 * Device6928AirIndexRecordsFragment and later releases them, under ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id inside the given root view and
 * assigns it to the fragment's field, so the fragment must already have inflated that root.
 * unbind() is the one counterpart: it may run once, after which the fragment's view fields are
 * null again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6928;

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

public class Device6928AirIndexRecordsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind(); a null here marks the bindings as already cleared.
     */
    private Device6928AirIndexRecordsFragment target;

    @UiThread
    public Device6928AirIndexRecordsFragment_ViewBinding(Device6928AirIndexRecordsFragment target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts to the given class; the quoted string only
        // names the field in the error raised when the id is absent or the view has another type.
        // The field name and the id differ here, so only the id decides which view is bound.
        target.tvDevice6928RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice6928RecordSelectDate'", TextView.class);
        target.rgDevice6928RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice6928RecordWeekMonth'", RadioGroup.class);
        target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        target.llDevice6928RecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_6928_record_info, "field 'llDevice6928RecordInfo'", LinearLayout.class);
        target.drvDevice6928RecordMove = Utils.findRequiredViewAsType(source, R.id.drv_device_6928_record_move, "field 'drvDevice6928RecordMove'", DeviceRecordView.class);
        target.tvDevice6928RecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_record_page_up, "field 'tvDevice6928RecordPageUp'", TextView.class);
        target.tvDevice6928RecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_6928_record_page_down, "field 'tvDevice6928RecordPageDown'", TextView.class);
        target.rlDevice6928RecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_6928_record_page, "field 'rlDevice6928RecordPage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6928AirIndexRecordsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes a second unbind() fail with the exception
        // above.
        this.target = null;

        target.tvDevice6928RecordSelectDate = null;
        target.rgDevice6928RecordWeekMonth = null;
        target.rbTypeTwoWeek = null;
        target.rbTypeTwoMonth = null;
        target.llDevice6928RecordInfo = null;
        target.drvDevice6928RecordMove = null;
        target.tvDevice6928RecordPageUp = null;
        target.tvDevice6928RecordPageDown = null;
        target.rlDevice6928RecordPage = null;
    }
}
