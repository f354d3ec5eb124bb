/*
 * Ties the history screen's refresh layout and record list to the activity's fields by id lookup,
 * and clears both fields again in unbind, which each binding accepts only once.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3913;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device3913HistoryActivity_ViewBinding implements Unbinder {
    private Device3913HistoryActivity target;

    /**
     * Looks views up in the window's decor view, so the activity's layout must be set before this
     * runs.
     */
    @UiThread
    public Device3913HistoryActivity_ViewBinding(Device3913HistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3913HistoryActivity_ViewBinding(Device3913HistoryActivity target, View source) {
        this.target = target;

        // Fails with IllegalStateException naming this field if the id is missing or the view is
        // another type.
        target.mSrlDevice3913Record = Utils.findRequiredViewAsType(source, R.id.srl_device_3913_record, "field 'mSrlDevice3913Record'", SmartRefreshLayout.class);
        target.mRvDevice3913Record = Utils.findRequiredViewAsType(source, R.id.rv_device_3913_record, "field 'mRvDevice3913Record'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3913HistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrlDevice3913Record = null;
        target.mRvDevice3913Record = null;
    }
}
