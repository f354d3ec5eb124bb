/*
 * Finds the work-record refresh layout and its auto-loading list in the root view, stores both in
 * the fragment, and clears both on unbind, which throws if it is called again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8653;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class Device8653WorkRecordFragment_ViewBinding implements Unbinder {
    private Device8653WorkRecordFragment target;

    /**
     * Call this on the main thread, before the fragment touches either field.
     */
    @UiThread
    public Device8653WorkRecordFragment_ViewBinding(Device8653WorkRecordFragment target, View source) {
        this.target = target;

        target.srlDevice8653WorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_8653_work_record, "field 'srlDevice8653WorkRecord'", SmartRefreshLayout.class);
        // The cast targets AutoLoadRecyclerView, so the layout element with this id must be that
        // class or a subclass, or binding throws.
        target.rvDevice8653WorkRecordInfo= Utils.findRequiredViewAsType(source, R.id.rv_device_8653_work_record_info, "field 'rvDevice8653WorkRecordInfo'", AutoLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8653WorkRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlDevice8653WorkRecord = null;
        target.rvDevice8653WorkRecordInfo = null;
    }
}
