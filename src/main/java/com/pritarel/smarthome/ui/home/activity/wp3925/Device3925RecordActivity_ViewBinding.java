/*
 * Wires the record screen's refresh layout and list views into the activity's fields by id. Views
 * are taken from the window's decor view unless another root is given. Each lookup requires a view
 * of the named type at that id, and unbind clears the fields again.
 */
package com.pritarel.smarthome.ui.home.activity.wp3925;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;

public class Device3925RecordActivity_ViewBinding implements Unbinder {
    private Device3925RecordActivity activity;
    @UiThread
    public Device3925RecordActivity_ViewBinding(Device3925RecordActivity activity) {
        this(activity,activity.getWindow().getDecorView());
    }

    @UiThread
    public Device3925RecordActivity_ViewBinding(Device3925RecordActivity activity ,View source) {
        this.activity = activity;
        activity.srlDevice3925Record = Utils.findRequiredViewAsType(source,R.id.srl_device_3925_record, "field 'srlDevice3925Record'", SmartRefreshLayout.class);
        activity.rvDevice3925RecordList = Utils.findRequiredViewAsType(source,R.id.rv_device_3925_record_list, "field 'rvDevice3925RecordList'", RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        Device3925RecordActivity target = activity;
        // A second unbind fails here because the first call already set the activity reference to
        // null.
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.srlDevice3925Record = null;
        target.rvDevice3925RecordList = null;


    }

}
