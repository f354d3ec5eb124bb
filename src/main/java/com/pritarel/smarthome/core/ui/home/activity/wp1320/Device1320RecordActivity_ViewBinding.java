/*
 * Wires the views of a Device1320RecordActivity screen into that activity's fields and later
 * clears them, following ButterKnife's Unbinder contract. A constructor looks up each view by
 * resource id under a root view and stores it on the activity. unbind reverses that and may run
 * only once per binding, since a second call throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1320;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device1320RecordActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; it is non-null from construction until the first unbind, which uses the
     * null value to detect a repeated call.
     */
    private Device1320RecordActivity activity;

    @UiThread
    public Device1320RecordActivity_ViewBinding(Device1320RecordActivity activity) {
        // Searches the whole window by using the decor view as root, so the lookups only succeed
        // once the activity's content view has been set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device1320RecordActivity_ViewBinding(Device1320RecordActivity activity, View source) {
        this.activity = activity;
        activity.tvDevice1320RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice1320RecordSelectDate'", TextView.class);
        activity.rgDevice1320RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice1320RecordWeekMonth'", RadioGroup.class);
        activity.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        activity.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        activity.rvDevice1320RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_1320_record_list, "field 'rvDevice1320RecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device1320RecordActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.tvDevice1320RecordSelectDate = null;
        activity.rgDevice1320RecordWeekMonth = null;
        activity.rbTypeTwoWeek = null;
        activity.rbTypeTwoMonth = null;
        activity.rvDevice1320RecordList = null;
    }
}
