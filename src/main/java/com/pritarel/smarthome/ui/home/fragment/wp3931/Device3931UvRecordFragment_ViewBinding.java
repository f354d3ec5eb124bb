/*
 * Binds Device3931UvRecordFragment's refresh layout and auto-load list fields to views found by id
 * under a root view, and clears them again. The constructor looks up both required views and casts
 * them to the field types. unbind nulls those fields and the stored target, so calling it a second
 * time throws.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class Device3931UvRecordFragment_ViewBinding implements Unbinder {
    private Device3931UvRecordFragment target;

    @UiThread
    public Device3931UvRecordFragment_ViewBinding(Device3931UvRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is of
        // another type; the string names the field in that error.
        target.srlDevice3931UvRecord = Utils.findRequiredViewAsType(source, R.id.srl_device_3931_uv_anion_move_record, "field 'srlDevice3931UvRecord'", SmartRefreshLayout.class);
        target.rvDevice3931UvRecord = Utils.findRequiredViewAsType(source, R.id.rv_device_3931_uv_anion_move_record, "field 'rvDevice3931UvRecord'", AutoLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3931UvRecordFragment target = this.target;
        // The target is nulled below, so this check turns a repeated unbind into an explicit
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlDevice3931UvRecord = null;
        target.rvDevice3931UvRecord = null;
    }
}
