/*
 * Pairs a refresh layout and a record list from the record screen with the activity's fields, and
 * undoes that pairing in unbind, which throws if run twice.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3928;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device3928RecordActivity_ViewBinding implements Unbinder {
    private Device3928RecordActivity target;

    @UiThread
    public Device3928RecordActivity_ViewBinding(Device3928RecordActivity target) {
        // Requires the activity to have a window with its content already set, since the lookups
        // start from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3928RecordActivity_ViewBinding(Device3928RecordActivity target, View source) {
        this.target = target;

        // Assigned in order; if this first lookup throws, the list field is never set.
        target.srlDevice3928Record = Utils.findRequiredViewAsType(source, R.id.srl_device_3928_record, "field 'srlDevice3928Record'", SmartRefreshLayout.class);
        target.rvDevice3928RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_3928_record_list, "field 'rvDevice3928RecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3928RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlDevice3928Record = null;
        target.rvDevice3928RecordList = null;
    }
}
