/*
 * Binds the record list's RecyclerView and its SmartRefreshLayout container into a fragment, and
 * clears both in unbind. Construct the binding before the fields are used, and call unbind only
 * once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class Device8216MoveRecordFragment_ViewBinding implements Unbinder {
    private Device8216MoveRecordFragment target;

    @UiThread
    public Device8216MoveRecordFragment_ViewBinding(Device8216MoveRecordFragment target, View source) {
        this.target = target;

        target.mRvRecordInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_8216_record_info, "field 'mRvRecordInfo'", RecyclerView.class);
        // The view is cast to the library's SmartRefreshLayout, so any other container class under
        // this id makes the lookup throw.
        target.mSrlRecordInfo = Utils.findRequiredViewAsType(source, R.id.srl_device_8216_record_info, "field 'mSrlRecordInfo'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8216MoveRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once both are null, the fragment no longer holds the old layout's list or refresh
        // container.
        target.mRvRecordInfo = null;
        target.mSrlRecordInfo = null;
    }
}
