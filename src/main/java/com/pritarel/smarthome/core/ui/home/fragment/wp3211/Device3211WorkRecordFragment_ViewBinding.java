/*
 * Binds the work record fragment's refresh layout and its AutoLoadRecyclerView from the source
 * view. unbind releases both, throwing if the binding was already cleared.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

/**
 * 工作记录
 */
public class Device3211WorkRecordFragment_ViewBinding implements Unbinder {
    private Device3211WorkRecordFragment target;

    @UiThread
    public Device3211WorkRecordFragment_ViewBinding(Device3211WorkRecordFragment target, View source) {
        this.target = target;

        target.srlDevice3210WorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3210_work_record, "field 'srlDevice3210WorkRecord'", SmartRefreshLayout.class);
        // The list is cast to AutoLoadRecyclerView rather than a plain RecyclerView, so the view
        // at this id must be of that class or construction throws IllegalStateException.
        target.rvDevice3210WorkRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_3210_work_record_info, "field 'rvDevice3210WorkRecordInfo'", AutoLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3211WorkRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are nulled after the target reference is dropped, so the fragment stops
        // holding these views.
        target.srlDevice3210WorkRecord = null;
        target.rvDevice3210WorkRecordInfo = null;
    }
}
