/*
 * Binds the record screen's pull-to-refresh container and its list view to fields of the activity,
 * then releases them on unbind; the constructor must run after the layout is inflated, and unbind
 * may run only once.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3918;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device3918RecordActivity_ViewBinding implements Unbinder {
    private Device3918RecordActivity target;

    @UiThread
    public Device3918RecordActivity_ViewBinding(Device3918RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3918RecordActivity_ViewBinding(Device3918RecordActivity target, View source) {
        this.target = target;

        // Each lookup aborts the whole binding with an exception if its view is absent, so a
        // layout without both ids cannot be bound.
        target.srlDevice3918Record = Utils.findRequiredViewAsType(source, R.id.srl_device_3918_record, "field 'srlDevice3918Record'", SmartRefreshLayout.class);
        target.rvDevice3918RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_3918_record_list, "field 'rvDevice3918RecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3918RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call is caught by the null check above.
        this.target = null;

        target.srlDevice3918Record = null;
        target.rvDevice3918RecordList = null;
    }
}
