/*
 * Binds the two views Device3928RecordActivity uses by looking them up by ID and writing them into
 * its fields, and unbind clears those fields again. The one-argument constructor searches the
 * activity's window decor view, and the two-argument form searches any given root. The quoted
 * field descriptions name the field in the error raised when a required view cannot be found.
 */
package com.pritarel.smarthome.ui.home.activity.wp3928;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device3928RecordActivity_ViewBinding implements Unbinder {
    private Device3928RecordActivity target;

    @UiThread
    public Device3928RecordActivity_ViewBinding(Device3928RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3928RecordActivity_ViewBinding(Device3928RecordActivity target, View source) {
        this.target = target;

        target.srlDevice3928Record = Utils.findRequiredViewAsType(source, R.id.srl_device_3928_record, "field 'srlDevice3928Record'", SmartRefreshLayout.class);
        target.rvDevice3928RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_3928_record_list, "field 'rvDevice3928RecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3928RecordActivity target = this.target;
        // unbind may run only once. A second call throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlDevice3928Record = null;
        target.rvDevice3928RecordList = null;
    }
}
