/*
 * Binds the record screen's date text, week/month radio group and buttons, refresh layout and list
 * into a Device8215MoveRecordFragment, and clears them again on unbind(). The constructor looks up
 * each required view by id in the inflated source and assigns it to the matching field, and a
 * missing id fails at once. unbind() nulls target first and then each bound field, so a second
 * call throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class Device8215MoveRecordFragment_ViewBinding implements Unbinder {

    /**
     * This is non-null only between construction and the first unbind().
     */
    private Device8215MoveRecordFragment target;

    @UiThread
    public Device8215MoveRecordFragment_ViewBinding(Device8215MoveRecordFragment target, View source) {
        this.target = target;

        target.tvDeviceRecordSelectDate =
                Utils.findRequiredViewAsType(source, R.id
                        .tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        target.rgDeviceRecordWeekMonth =
                Utils.findRequiredViewAsType(source, R.id
                        .rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup
                        .class);
        target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id
                .rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id
                .rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        target.srlRecordInfo = Utils.findRequiredViewAsType(source, R.id
                .srl_record_info, "field 'srlRecordInfo'", SmartRefreshLayout.class);
        target.rvRecordInfo = Utils.findRequiredViewAsType(source, R.id
                .rv_record_info, "field 'rvRecordInfo'", AutoLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8215MoveRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These six fields mirror the six assignments in the constructor. Leaving one out would
        // keep a view of the destroyed layout reachable from the fragment.
        target.tvDeviceRecordSelectDate = null;
        target.rgDeviceRecordWeekMonth = null;
        target.rbTypeTwoWeek = null;
        target.rbTypeTwoMonth = null;
        target.srlRecordInfo = null;
        target.rvRecordInfo = null;
    }
}
