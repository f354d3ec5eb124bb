/*
 * Binds the refresh layout and record list from a view tree into Device8613RecordActivity's
 * fields, and clears those fields again on unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp8613;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device8613RecordActivity_ViewBinding implements Unbinder {
    private Device8613RecordActivity target;

    @UiThread
    public Device8613RecordActivity_ViewBinding(Device8613RecordActivity target) {
        // Uses the window's decor view as root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device8613RecordActivity_ViewBinding(Device8613RecordActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and type; the quoted field name is used in the
        // error when it is missing.
        target.srlDevice8613Record = Utils.findRequiredViewAsType(source, R.id.srl_device_8613_record, "field 'srlDevice8613Record'", SmartRefreshLayout.class);
        target.rvDevice8613RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_8613_record_list, "field 'rvDevice8613RecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8613RecordActivity target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlDevice8613Record = null;
        target.rvDevice8613RecordList = null;
    }
}
