/*
 * Binds the fragment's date label, refresh layout and record list to their fields by view id, and
 * clears them when unbound. The constructor fills all three fields from the given root view.
 * unbind may run only once, because it throws if the bindings have already been cleared.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6928;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device6928WorkRecordsFragment_ViewBinding implements Unbinder {
    private Device6928WorkRecordsFragment target;

    @UiThread
    public Device6928WorkRecordsFragment_ViewBinding(Device6928WorkRecordsFragment target, View source) {
        this.target = target;

        // Each lookup needs its view to exist with the given type; the quoted field name is used
        // in the error message.
        target.tvDevice6928WorkRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_one_date, "field 'tvDevice6928WorkRecordSelectDate'", TextView.class);
        target.srlDevice6928WorkRecordList = Utils.findRequiredViewAsType(source, R.id.srl_device_6928_work_record_list, "field 'srlDevice6928WorkRecordList'", SmartRefreshLayout.class);
        target.rvDevice6928WorkRecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_6928_work_record_list, "field 'rvDevice6928WorkRecordList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Device6928WorkRecordsFragment target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevice6928WorkRecordSelectDate = null;
        target.srlDevice6928WorkRecordList = null;
        target.rvDevice6928WorkRecordList = null;
    }
}
