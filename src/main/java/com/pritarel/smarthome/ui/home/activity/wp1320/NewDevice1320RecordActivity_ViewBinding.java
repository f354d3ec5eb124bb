/*
 * Binds the date label, the week/month radio group, the record list, the refresh layout and the
 * two arrow views of NewDevice1320RecordActivity, and nulls them again on unbind. The activity
 * stays in target from construction until the single allowed unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp1320;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class NewDevice1320RecordActivity_ViewBinding implements Unbinder {
    private NewDevice1320RecordActivity target;

    @UiThread
    public NewDevice1320RecordActivity_ViewBinding(NewDevice1320RecordActivity activity) {
        // Uses the window's decor view as the search root, so the content view must already be
        // inflated.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NewDevice1320RecordActivity_ViewBinding(NewDevice1320RecordActivity activity, View source) {
        this.target = activity;
        // Required lookups throw if an id is absent or the view has the wrong type; the quoted
        // field name appears in that message.
        activity.tvDevice1320RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice1320RecordSelectDate'", TextView.class);
        activity.rgDevice1320RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice1320RecordWeekMonth'", RadioGroup.class);
        activity.rvDevice1320RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_1320_record_list, "field 'rvDevice1320RecordList'", RecyclerView.class);
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The arrows are bound with findRequiredView without a type cast because their fields are
        // plain View.
        activity.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
        activity.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewDevice1320RecordActivity activity = this.target;
        // Nulling target first makes any second unbind reach the IllegalStateException; clearing
        // each field drops the activity's references to its views.
        if (activity != null) {
            this.target = null;
            activity.tvDevice1320RecordSelectDate = null;
            activity.rgDevice1320RecordWeekMonth = null;
            activity.rvDevice1320RecordList = null;
            activity.smartRefreshLayout = null;
            activity.dateRightIv = null;
            activity.dateLeftIv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
