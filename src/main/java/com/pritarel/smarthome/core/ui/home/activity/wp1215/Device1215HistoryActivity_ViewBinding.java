/*
 * Binds the record list and its pull-to-refresh wrapper of a Device1215HistoryActivity, then
 * clears them on unbind. Lookups run under one source view and throw if an id is missing or of
 * another class. unbind can run only once per binding instance.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1215;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device1215HistoryActivity_ViewBinding implements Unbinder {
    private Device1215HistoryActivity target;

    @UiThread
    public Device1215HistoryActivity_ViewBinding(Device1215HistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device1215HistoryActivity_ViewBinding(Device1215HistoryActivity target, View source) {
        this.target = target;

        target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_device_1215_record_list, "field 'recordRecyclerView'", RecyclerView.class);
        // Typed as the SmartRefreshLayout from the scwang refresh library; the view with this id
        // must be that class.
        target.recordRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_record_info, "field 'recordRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device1215HistoryActivity target = this.target;
        // Throws on a repeat call since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordRecyclerView = null;
        target.recordRefreshLayout = null;
    }
}
