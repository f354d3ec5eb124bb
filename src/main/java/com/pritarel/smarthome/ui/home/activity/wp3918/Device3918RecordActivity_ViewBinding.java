/*
 * Binds the refresh layout and record list of Device3918RecordActivity. The views are looked up by
 * id in the given root, defaulting to the window decor view, and assigned to the activity fields;
 * unbind clears them and may run only once.
 */
package com.pritarel.smarthome.ui.home.activity.wp3918;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device3918RecordActivity_ViewBinding implements Unbinder {
    private Device3918RecordActivity target;

    @UiThread
    public Device3918RecordActivity_ViewBinding(Device3918RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3918RecordActivity_ViewBinding(Device3918RecordActivity target, View source) {
        // The target is kept so unbind can clear exactly the fields this binder set.
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type.
        target.srlDevice3918Record = Utils.findRequiredViewAsType(source, R.id.srl_device_3918_record, "field 'srlDevice3918Record'", SmartRefreshLayout.class);
        target.rvDevice3918RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_3918_record_list, "field 'rvDevice3918RecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3918RecordActivity target = this.target;
        // Guards against a second unbind, which would otherwise silently null fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlDevice3918Record = null;
        target.rvDevice3918RecordList = null;
    }
}
