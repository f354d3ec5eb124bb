/*
 * Connects the record screen's activity to nine views in its layout. Construction looks up each
 * view by id under a root view and stores it in the matching field of the activity. unbind() sets
 * all of those fields back to null and drops the stored activity. The binding is meant to be built
 * once and cleared once, because a second unbind() call throws.
 */
package com.pritarel.smarthome.ui.home.activity.wp6810;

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

public class Device6810RecordActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity whose fields were filled in; it is set to null by unbind(), and that null
     * also marks the binding as already cleared.
     */
    private Device6810RecordActivity activity;

    @UiThread
    public Device6810RecordActivity_ViewBinding(Device6810RecordActivity target) {
        // Searches from the window's decor view, so any view in the activity's window can be found
        // by id.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        Device6810RecordActivity target = this.activity;
        // A second unbind() finds this field already null and fails with an exception instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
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

    @UiThread
    public Device6810RecordActivity_ViewBinding(Device6810RecordActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted field name goes into that error message. Every lookup below works the same way.
        target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
        target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
        target.drvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
        target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
        target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
        target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
    }
}
