/*
 * Assigns the record screen's refresh layout and list to the activity's fields from the inflated
 * layout and nulls them on unbind; calling unbind a second time throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3925;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device3925RecordActivity_ViewBinding implements Unbinder {
    private Device3925RecordActivity target;

    /**
     * Delegates with the decor view as root, so any view in the window with these ids can be
     * found, not just the content area.
     */
    @UiThread
    public Device3925RecordActivity_ViewBinding(Device3925RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3925RecordActivity_ViewBinding(Device3925RecordActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the exception thrown when the view is missing or
        // has the wrong class.
        target.srlDevice3925Record = Utils.findRequiredViewAsType(source, R.id.srl_device_3925_record, "field 'srlDevice3925Record'", SmartRefreshLayout.class);
        target.rvDevice3925RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_3925_record_list, "field 'rvDevice3925RecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3925RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlDevice3925Record = null;
        target.rvDevice3925RecordList = null;
    }
}
