/*
 * Connects a NewDevice1320RecordActivity's fields to the views in its layout by resource id,
 * including a SmartRefreshLayout container, and disconnects them in unbind so the activity holds
 * no view references afterwards. Construction and unbind run as a pair, and a second unbind
 * throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1320;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class NewDevice1320RecordActivity_ViewBinding implements Unbinder {
    private NewDevice1320RecordActivity activity;

    @UiThread
    public NewDevice1320RecordActivity_ViewBinding(NewDevice1320RecordActivity activity) {
        // The window's decor view serves as the search root, which covers the content view the
        // activity has set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NewDevice1320RecordActivity_ViewBinding(NewDevice1320RecordActivity activity,
                                                   View source) {
        this.activity = activity;
        activity.tvDevice1320RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice1320RecordSelectDate'", TextView.class);
        activity.rgDevice1320RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice1320RecordWeekMonth'", RadioGroup.class);
        activity.rvDevice1320RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_1320_record_list, "field 'rvDevice1320RecordList'", RecyclerView.class);
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // These two use the untyped lookup, so only the presence of the id is checked and the
        // fields receive a plain View with no type test.
        activity.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
        activity.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewDevice1320RecordActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.tvDevice1320RecordSelectDate = null;
        activity.rgDevice1320RecordWeekMonth = null;
        activity.rvDevice1320RecordList = null;
        // Every field assigned in the constructor is nulled here, so a field added there needs a
        // matching line here.
        activity.smartRefreshLayout = null;
        activity.dateRightIv = null;
        activity.dateLeftIv = null;
    }
}
